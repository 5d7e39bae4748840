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

/** Runs its animations together; it ends with the longest. */
public class Parallel implements ISurfaceAnimation {
    private final ISurfaceAnimation[] animations;

    public Parallel(ISurfaceAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public long getDuration() {
        long longest = 0;
        for (ISurfaceAnimation animation : animations) {
            longest = Math.max(longest, animation.getDuration());
        }
        return longest;
    }

    @Override
    public void start(TextSurface surface, Runnable onEnd) {
        int[] running = {animations.length};
        if (running[0] == 0) {
            onEnd.run();
            return;
        }
        for (ISurfaceAnimation animation : animations) {
            animation.start(surface, () -> {
                if (--running[0] == 0) {
                    onEnd.run();
                }
            });
        }
    }
}
