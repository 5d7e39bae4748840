/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

/** The side a reveal starts from, and whether it shows or hides its text. */
public class SideCut {
    final int side;
    final boolean show;

    private SideCut(int side, boolean show) {
        this.side = side;
        this.show = show;
    }

    public static SideCut show(int side) {
        return new SideCut(side, true);
    }

    public static SideCut hide(int side) {
        return new SideCut(side, false);
    }
}
