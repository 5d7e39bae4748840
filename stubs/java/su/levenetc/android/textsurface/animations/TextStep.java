/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** A timed step on one text: it shows the text at its start or hides it at its end. */
class TextStep implements ISurfaceAnimation {
    private final Text text;
    private final long duration;
    private final boolean show;

    TextStep(Text text, long duration, boolean show) {
        this.text = text;
        this.duration = duration;
        this.show = show;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void start(TextSurface surface, Runnable onEnd) {
        if (show && text != null) {
            surface.show(text, 255);
        }
        surface.after(duration, () -> {
            if (!show && text != null) {
                surface.show(text, 0);
            }
            onEnd.run();
        });
    }
}
