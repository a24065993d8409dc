/*
 * Idle state of space room list pagination with one flag, endReached, which alone decides
 * equality, hash and printed form.
 */
package uniffi.matrix_sdk_ui;

public final class SpaceRoomListPaginationState$Idle extends SpaceRoomListPaginationState {
   private final boolean endReached;

   public SpaceRoomListPaginationState$Idle(boolean endReached) {
      this.endReached = endReached;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SpaceRoomListPaginationState$Idle)) {
         return false;
      } else {
         SpaceRoomListPaginationState$Idle idle = (SpaceRoomListPaginationState$Idle)o;
         // Only the flag is compared; because the class is final, only this exact type can pass
         // the instanceof check.
         return this.endReached == idle.endReached;
      }
   }

   public final boolean getEndReached() {
      return this.endReached;
   }

   @Override
   public final int hashCode() {
      // True hashes to 1231 and false to 1237.
      return Boolean.hashCode(this.endReached);
   }

   @Override
   public final String toString() {
      return "Idle(endReached=" + this.endReached + ')';
   }
}
