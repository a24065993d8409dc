package io.element.android.libraries.troubleshoot.impl;

/**
 * The factory of TroubleshootNotificationsPresenter (classId 18), merged with other factories that
 * wrap one provider; classId tells which one an instance is, provider holds the provider it wraps.
 */
public final class TroubleshootNotificationsPresenter$MetroFactory {
    public final int classId;
    public final Object provider;

    public TroubleshootNotificationsPresenter$MetroFactory(int classId, Object provider) {
        this.classId = classId;
        this.provider = provider;
    }
}
