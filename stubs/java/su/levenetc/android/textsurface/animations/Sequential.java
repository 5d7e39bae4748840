/*
 * Stand-in for the TextSurface text-animation view (su.levenetc.android:textsurface, which no
 * registry here serves). Only the members the app calls (the analyze screen's greeting in
 * ObserverDispatcher kind 5). Texts are laid out relative to the surface or to each other and drawn
 * with their paint; animations run on the main thread for their durations, showing and hiding
 * texts at their ends (no drawn reveal, slide or camera effects).
 */
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.interfaces.ISurfaceAnimation;

/** Runs its animations one after another. */
public class Sequential implements ISurfaceAnimation {
    private final ISurfaceAnimation[] animations;

    public Sequential(ISurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long total = 0;
        for (ISurfaceAnimation animation : animations) {
            total += animation.getDuration();
        }
        return total;
    }

    @Override
    public void start(TextSurface surface, Runnable onEnd) {
        startAt(0, surface, onEnd);
    }

    private void startAt(int index, TextSurface surface, Runnable onEnd) {
        if (index == animations.length) {
            onEnd.run();
            return;
        }
        animations[index].start(surface, () -> startAt(index + 1, surface, onEnd));
    }
}
