/*
 * Idle thread list pagination state whose single boolean, endReached, makes up all of its value
 * semantics.
 */
package uniffi.matrix_sdk_ui;

public final class ThreadListPaginationState$Idle extends ThreadListPaginationState {
   private final boolean endReached;

   public ThreadListPaginationState$Idle(boolean endReached) {
      this.endReached = endReached;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ThreadListPaginationState$Idle)) {
         return false;
      } else {
         ThreadListPaginationState$Idle idle = (ThreadListPaginationState$Idle)o;
         return this.endReached == idle.endReached;
      }
   }

   public final boolean getEndReached() {
      return this.endReached;
   }

   @Override
   public final int hashCode() {
      // Kept consistent with equals because both depend only on endReached: true hashes to 1231
      // and false to 1237.
      return Boolean.hashCode(this.endReached);
   }

   @Override
   public final String toString() {
      // Prints, for example, Idle(endReached=true), without the name of the outer state type.
      return "Idle(endReached=" + this.endReached + ')';
   }
}
