package uniffi.ruma_events;

import java.nio.ByteBuffer;

/**
 * Encodes a timeline event type: the 4-byte tag 1 for a message-like type, then that type as
 * {@link FfiConverterTypeMessageLikeEventType} writes it.
 */
public final class FfiConverterTypeTimelineEventType {
    private FfiConverterTypeTimelineEventType() {
    }

    public static long allocationSize(TimelineEventType value) {
        return 4L + FfiConverterTypeMessageLikeEventType.allocationSize(((TimelineEventType$MessageLike) value).getV1());
    }

    public static void write(TimelineEventType value, ByteBuffer buf) {
        buf.putInt(1);
        FfiConverterTypeMessageLikeEventType.write(((TimelineEventType$MessageLike) value).getV1(), buf);
    }
}
