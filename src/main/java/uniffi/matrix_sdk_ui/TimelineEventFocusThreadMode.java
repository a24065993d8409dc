package uniffi.matrix_sdk_ui;

/**
 * How a focused timeline treats threads: {@code TimelineEventFocusThreadMode$Automatic} or
 * {@code TimelineEventFocusThreadMode$ForceThread}.
 */
public abstract class TimelineEventFocusThreadMode {
}
