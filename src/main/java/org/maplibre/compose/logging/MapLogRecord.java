package org.maplibre.compose.logging;

/**
 * A log record. Fields are typed Object as in the shrunk class, which another use once shared;
 * classId 0, the log record, is the only kind left.
 */
public final class MapLogRecord {
    // 0 for a log record.
    public final int classId;
    public final Object level;
    public Object message;
    public Object throwable;
    public Object source;
    public String category;

    public MapLogRecord(MapLogLevel level, MapLogSource source, String category, String message, Throwable throwable) {
        this.classId = 0;
        this.level = level;
        this.source = source;
        this.category = category;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // The casts below hold only for classId 0; any other classId falls back to Object's
        // identity string.
        switch (classId) {
            case 0: {
                StringBuilder builder = new StringBuilder("MapLogRecord(level=");
                builder.append((MapLogLevel) level);
                builder.append(", source=");
                builder.append((MapLogSource) source);
                builder.append(", category=");
                builder.append(category);
                builder.append(", message=");
                builder.append((String) message);
                builder.append(", throwable=");
                return builder.append((Throwable) throwable).append(")").toString();
            }
            default:
                return super.toString();
        }
    }
}
