package uniffi.matrix_sdk_ui;

/**
 * Which events a timeline shows: {@code TimelineEventFilter$Include} or {@code TimelineEventFilter$Exclude}.
 */
public abstract class TimelineEventFilter {
}
