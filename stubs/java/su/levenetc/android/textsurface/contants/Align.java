/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.contants;

/** Placement flags of a text: on the surface centre, or beside another text. */
public final class Align {
    public static final int SURFACE_CENTER = 1;
    public static final int CENTER_OF = 2;
    public static final int BOTTOM_OF = 4;
    public static final int RIGHT_OF = 8;

    private Align() {
    }
}
