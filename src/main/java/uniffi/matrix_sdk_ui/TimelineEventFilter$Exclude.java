/*
 * Exclude variant of TimelineEventFilter that wraps a list of conditions; equality, hash and text
 * all come from that list.
 */
package uniffi.matrix_sdk_ui;

import java.util.List;

public final class TimelineEventFilter$Exclude extends TimelineEventFilter {
   private final List<TimelineEventCondition> v1;

   public TimelineEventFilter$Exclude(List<? extends TimelineEventCondition> v1) {
      // Keeps the caller's list object itself after an unchecked cast, so later changes to that
      // list show in getV1, equals and hashCode.
      this.v1 = (List<TimelineEventCondition>)v1;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof TimelineEventFilter$Exclude) {
            TimelineEventFilter$Exclude that = (TimelineEventFilter$Exclude)o;
            // List equality is element by element in order, so the same conditions in a different
            // order are not equal.
            if (this.v1.equals(that.v1)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final List<TimelineEventCondition> getV1() {
      return this.v1;
   }

   @Override
   public final int hashCode() {
      return this.v1.hashCode();
   }

   @Override
   public final String toString() {
      return "Exclude(v1=" + this.v1 + ')';
   }
}
