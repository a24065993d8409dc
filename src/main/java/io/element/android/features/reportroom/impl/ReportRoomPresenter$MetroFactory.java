package io.element.android.features.reportroom.impl;

import dev.zacsweers.metro.Provider;

/**
 * The factory of ReportRoomPresenter, merged with other factories that hold one provider; classId
 * tells which factory an instance is (29: the report room presenter's).
 */
public final class ReportRoomPresenter$MetroFactory {
    public final int classId;
    public final Provider<?> provider;

    public ReportRoomPresenter$MetroFactory(int classId, Provider<?> provider) {
        this.classId = classId;
        this.provider = provider;
    }
}
