/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Fades a text in or out over the duration. */
public class Alpha extends TextStep {
    private Alpha(Text text, long duration, boolean show) {
        super(text, duration, show);
    }

    public static Alpha show(Text text, int duration) {
        return new Alpha(text, duration, true);
    }

    public static Alpha hide(Text text, int duration) {
        return new Alpha(text, duration, false);
    }
}
