/*
 * Immutable scan verdict that pairs a clean flag with an info string; both fields decide equality,
 * hash and text.
 */
package uniffi.matrix_sdk_contentscanner;

public final class MediaScanResponse {
   private final boolean clean;
   private final String info;

   public MediaScanResponse(boolean clean, String info) {
      this.clean = clean;
      this.info = info;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof MediaScanResponse) {
            MediaScanResponse mediaScanResponse = (MediaScanResponse)o;
            // A null info in this object throws NullPointerException here.
            if ((this.clean == mediaScanResponse.clean)
               && (this.info.equals(mediaScanResponse.info))) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final boolean getClean() {
      return this.clean;
   }

   @Override
   public final int hashCode() {
      // A true flag adds 1231 * 31 = 38161 to the info hash and a false flag adds 1237 * 31 =
      // 38347; a null info throws here too.
      return this.info.hashCode() + Boolean.hashCode(this.clean) * 31;
   }

   @Override
   public final String toString() {
      return "MediaScanResponse(clean=" + this.clean + ", info=" + this.info + ')';
   }
}
