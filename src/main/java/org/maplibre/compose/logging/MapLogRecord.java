package org.maplibre.compose.logging;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.FlowControlListener$None;
import okhttp3.internal.http2.Http2Connection$Listener;

/**
 * Fields are typed Object because two unrelated uses share them; classId decides what each field
 * holds.
 */
public final class MapLogRecord {
    // 0 for a log record, 1 for the task runner holder sharing this class.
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

    /**
     * Here level holds the TaskRunner, and message and throwable hold fixed listener singletons.
     * source and category stay null.
     */
    public MapLogRecord(TaskRunner logger) {
        this.classId = 1;
        this.level = logger;
        this.message = Http2Connection$Listener.REFUSE_INCOMING_STREAMS;
        this.throwable = FlowControlListener$None.INSTANCE;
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
