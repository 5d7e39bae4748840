/*
 * Calls the host RevealView's onRevealStart when an animation starts and onRevealEnd when it ends.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final RevealView host;

    public RevealAnimatorListener(RevealView revealView) {
        this.host = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.host.onRevealEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.onRevealStart();
    }
}
