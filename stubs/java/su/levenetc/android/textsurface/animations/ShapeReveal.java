/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Reveals or hides a text over the duration. */
public class ShapeReveal extends TextStep {
    private ShapeReveal(Text text, long duration, boolean show) {
        super(text, duration, show);
    }

    public static ShapeReveal create(Text text, int duration, SideCut shape, boolean hideOnEnd) {
        return new ShapeReveal(text, duration, shape.show && !hideOnEnd);
    }
}
