package uniffi.matrix_sdk_ui;

import kotlin.text.RegexKt;

/**
 * Mode with no fields, so the one shared INSTANCE serves every use.
 */
public final class TimelineEventFocusThreadMode$ForceThread extends RegexKt {
   public static final TimelineEventFocusThreadMode$ForceThread INSTANCE = new TimelineEventFocusThreadMode$ForceThread();
}
