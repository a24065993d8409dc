package io.element.android.libraries.dateformatter.impl;

/**
 * DefaultDateFormatter's second input (classId 18), built from the string provider, the local date
 * and time and the date formats. Other classes of three values are merged into it: classId tells
 * which one an instance is (13 from the command parser factory's id 6), and ShareNodeAssistedFactory
 * reads the three fields as the providers of LeaveSpaceNode's dependencies.
 */
public final class DefaultDateFormatterInput2 {
    public final Object stringProvider;
    public final Object localDateTimeProvider;
    public final Object dateFormatters;
    public final int classId;

    public DefaultDateFormatterInput2(Object stringProvider, Object localDateTimeProvider, Object dateFormatters, int classId) {
        this.stringProvider = stringProvider;
        this.localDateTimeProvider = localDateTimeProvider;
        this.dateFormatters = dateFormatters;
        this.classId = classId;
    }
}
