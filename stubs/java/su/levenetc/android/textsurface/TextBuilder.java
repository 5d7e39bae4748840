/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface;

import android.graphics.Paint;

/** Builds a Text: its paint, size, alpha, colour and placement. */
public final class TextBuilder {
    private final String value;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float size = -1;
    private int alpha = 255;
    private Integer color;
    private int align = 1;
    private Text anchor;

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String value) {
        return new TextBuilder(value);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = new Paint(paint);
        return this;
    }

    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public TextBuilder setPosition(int align) {
        return setPosition(align, null);
    }

    public TextBuilder setPosition(int align, Text anchor) {
        this.align = align;
        this.anchor = anchor;
        return this;
    }

    public Text build() {
        if (size > 0) {
            paint.setTextSize(size);
        }
        if (color != null) {
            paint.setColor(color);
        }
        return new Text(value, paint, alpha, align, anchor);
    }
}
