/*
 * A log event made of a fixed level and a fixed classId, plus a source, category, message and
 * throwable that can be reassigned after construction. toString writes out every field.
 */
package org.maplibre.compose.logging;

/**
 * A log record; classId 0, the log record, is its only kind.
 */
public final class MapLogRecord {
    // 0 for a log record.
    public final int classId;
    public final MapLogLevel level;
    public String message;
    public Throwable throwable;
    public MapLogSource source;
    public String category;

    public MapLogRecord(MapLogLevel level, MapLogSource source, String category, String message, Throwable throwable) {
        // This is the only constructor and classId is final, so classId is always 0 and toString
        // always takes its first branch.
        this.classId = 0;
        this.level = level;
        this.source = source;
        this.category = category;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // Any classId other than 0 falls back to Object's identity string.
        switch (classId) {
            case 0: {
                StringBuilder builder = new StringBuilder("MapLogRecord(level=");
                builder.append(level);
                builder.append(", source=");
                builder.append(source);
                builder.append(", category=");
                builder.append(category);
                builder.append(", message=");
                builder.append(message);
                builder.append(", throwable=");
                // StringBuilder.append(Object) writes "null" when there is no throwable, and the
                // same holds for the other fields.
                return builder.append(throwable).append(")").toString();
            }
            default:
                return super.toString();
        }
    }
}
