/*
 * Holds one fixed int array, shared as a public static field.
 */
package app.particle;

public final class ThemeAttributes {
  public static final int[] attrs = {
      2130968648, 2130969180, 2130969181, 2130969250, 2130969260, 2130969340, 2130969341
  };
}
