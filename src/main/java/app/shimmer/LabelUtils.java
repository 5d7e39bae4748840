/*
 * Appends the decimal text of n to s, e.g. "id" and 42 give "id42".
 */
package app.shimmer;

public final class LabelUtils {
   public static String concat(String s, long n) {
      return s + n;
   }
}
