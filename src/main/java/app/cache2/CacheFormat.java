/*
 * Lists the two cache file formats, each holding the extension that toString also returns.
 */
package app.cache2;

public enum CacheFormat {
   JSON(".json"),
   ZIP(".zip");

   public final String extension;

   private CacheFormat(String extension) {
      this.extension = extension;
   }

   @Override
   public String toString() {
      return this.extension;
   }
}
