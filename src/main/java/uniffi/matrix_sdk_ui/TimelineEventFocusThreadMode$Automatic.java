/*
 * Automatic variant of TimelineEventFocusThreadMode with one flag, hideThreadedEvents, which alone
 * decides equality, hash and text.
 */
package uniffi.matrix_sdk_ui;

public final class TimelineEventFocusThreadMode$Automatic extends TimelineEventFocusThreadMode {
   private final boolean hideThreadedEvents;

   public TimelineEventFocusThreadMode$Automatic(boolean hideThreadedEvents) {
      this.hideThreadedEvents = hideThreadedEvents;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TimelineEventFocusThreadMode$Automatic)) {
         return false;
      } else {
         TimelineEventFocusThreadMode$Automatic that = (TimelineEventFocusThreadMode$Automatic)o;
         // Two Automatic values are equal exactly when both hide threaded events or neither does.
         return this.hideThreadedEvents == that.hideThreadedEvents;
      }
   }

   public final boolean getHideThreadedEvents() {
      return this.hideThreadedEvents;
   }

   @Override
   public final int hashCode() {
      // Consistent with equals: 1231 when hiding threaded events and 1237 when not.
      return Boolean.hashCode(this.hideThreadedEvents);
   }

   @Override
   public final String toString() {
      return "Automatic(hideThreadedEvents=" + this.hideThreadedEvents + ')';
   }
}
