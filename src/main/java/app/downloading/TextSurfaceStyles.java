/*
 * Sets size, alpha and color on a text builder in one chain and returns what the chain yields.
 */
package app.downloading;

import su.levenetc.android.textsurface.TextBuilder;

public final class TextSurfaceStyles {
  public static TextBuilder style(TextBuilder builder, float size, int alpha, int color) {
    return builder.setSize(size).setAlpha(alpha).setColor(color);
  }
}
