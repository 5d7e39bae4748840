/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Moves the surface's camera onto a text over the duration (no drawn move here). */
public class TransSurface extends TextStep {
    public TransSurface(int duration, Text text, int pivot) {
        super(null, duration, true);
    }

    public static TransSurface toCenter(Text text, int duration) {
        return new TransSurface(duration, text, 0);
    }
}
