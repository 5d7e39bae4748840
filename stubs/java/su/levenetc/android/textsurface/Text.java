/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import su.levenetc.android.textsurface.contants.Align;

/** A text with its paint and placement; alpha 0 hides it. */
public final class Text {
    final String value;
    final Paint paint;
    final int align;
    final Text anchor;
    int alpha;

    Text(String value, Paint paint, int alpha, int align, Text anchor) {
        this.value = value;
        this.paint = paint;
        this.alpha = alpha;
        this.align = align;
        this.anchor = anchor;
    }

    float width() {
        return paint.measureText(value);
    }

    float height() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** Left edge on a surface of the given size. */
    float x(int surfaceWidth, int surfaceHeight) {
        if (anchor == null) {
            return (surfaceWidth - width()) / 2f;
        }
        float anchorX = anchor.x(surfaceWidth, surfaceHeight);
        if ((align & Align.RIGHT_OF) != 0) {
            return anchorX + anchor.width();
        }
        return anchorX + (anchor.width() - width()) / 2f;
    }

    /** Top edge on a surface of the given size. */
    float y(int surfaceWidth, int surfaceHeight) {
        if (anchor == null) {
            return (surfaceHeight - height()) / 2f;
        }
        float anchorY = anchor.y(surfaceWidth, surfaceHeight);
        if ((align & Align.BOTTOM_OF) != 0) {
            return anchorY + anchor.height();
        }
        return anchorY + (anchor.height() - height()) / 2f;
    }

    void draw(Canvas canvas, int surfaceWidth, int surfaceHeight) {
        if (alpha <= 0) {
            return;
        }
        int saved = paint.getAlpha();
        paint.setAlpha(alpha * saved / 255);
        canvas.drawText(value, x(surfaceWidth, surfaceHeight), y(surfaceWidth, surfaceHeight) - paint.getFontMetrics().ascent, paint);
        paint.setAlpha(saved);
    }
}
