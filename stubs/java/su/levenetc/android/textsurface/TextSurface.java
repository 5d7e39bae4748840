/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** The view that shows the texts of the animations played on it. */
public class TextSurface extends View {
    final ArrayList<Text> texts = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    public TextSurface(Context context) {
        super(context);
    }

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops every text and every pending animation step. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        texts.clear();
        invalidate();
    }

    public void play(ISurfaceAnimation animation) {
        animation.start(this, () -> { });
    }

    /** Puts a text on the surface (once) with the given alpha. */
    public void show(Text text, int alpha) {
        if (!texts.contains(text)) {
            texts.add(text);
        }
        text.alpha = alpha;
        invalidate();
    }

    /** Runs action after the delay, unless the surface is reset first. */
    public void after(long delayMs, Runnable action) {
        handler.postDelayed(action, delayMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Text text : texts) {
            text.draw(canvas, getWidth(), getHeight());
        }
    }
}
