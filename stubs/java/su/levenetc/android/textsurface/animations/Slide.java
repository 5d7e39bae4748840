/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Slides a text in from a side over the duration. */
public class Slide extends TextStep {
    private Slide(Text text, long duration) {
        super(text, duration, true);
    }

    public static Slide showFrom(int side, Text text, int duration) {
        return new Slide(text, duration);
    }
}
