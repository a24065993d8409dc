/*
 * Idle pagination state for the search service that carries only whether the end was reached; two
 * instances are equal exactly when that flag matches.
 */
package uniffi.matrix_sdk_ui;

public final class SearchServicePaginationState$Idle extends SearchServicePaginationState {
   private final boolean endReached;

   public SearchServicePaginationState$Idle(boolean endReached) {
      this.endReached = endReached;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SearchServicePaginationState$Idle)) {
         return false;
      } else {
         SearchServicePaginationState$Idle idle = (SearchServicePaginationState$Idle)o;
         return this.endReached == idle.endReached;
      }
   }

   public final boolean getEndReached() {
      return this.endReached;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances share a hash.
      return Boolean.hashCode(this.endReached);
   }

   @Override
   public final String toString() {
      return "Idle(endReached=" + this.endReached + ')';
   }
}
