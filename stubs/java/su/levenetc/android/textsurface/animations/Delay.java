/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

/** Waits for the duration. */
public class Delay extends TextStep {
    private Delay(long duration) {
        super(null, duration, true);
    }

    public static Delay duration(int duration) {
        return new Delay(duration);
    }
}
