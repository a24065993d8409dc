/*
 * Include variant of TimelineEventFilter holding an ArrayList of conditions, which supplies its
 * equality, hash and printed form.
 */
package uniffi.matrix_sdk_ui;

import java.util.ArrayList;
import java.util.List;

public final class TimelineEventFilter$Include extends TimelineEventFilter {
   private final ArrayList v1;

   public TimelineEventFilter$Include(ArrayList v1) {
      // The given ArrayList is stored as is, not copied, so changes made through the caller's
      // reference show here.
      this.v1 = v1;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof TimelineEventFilter$Include) {
            TimelineEventFilter$Include that = (TimelineEventFilter$Include)o;
            if (this.v1.equals(that.v1)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the stored list itself as List<TimelineEventCondition>, without checking the element
    * types.
    */
   public final List<TimelineEventCondition> getV1() {
      return this.v1;
   }

   @Override
   public final int hashCode() {
      return this.v1.hashCode();
   }

   @Override
   public final String toString() {
      return "Include(v1=" + this.v1 + ')';
   }
}
