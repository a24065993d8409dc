package uniffi.matrix_sdk_ui;

/**
 * Declares nothing beyond the FfiConverterRustBuffer contract for TimelineEventFilter values.
 */
public abstract class FfiConverterTypeTimelineEventFilter implements FfiConverterRustBuffer<TimelineEventFilter> {
}
