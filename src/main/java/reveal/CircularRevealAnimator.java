/*
 * Builds an animator that grows or shrinks a circular reveal on a RevealView, playing the view's
 * RevealInfo property animation and the platform circular clip reveal at the same time.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealAnimator {
    public static Animator createRevealAnimator(RevealView revealView, float centerX, float centerY, float endRadius) {
        ObjectAnimator ofObject = ObjectAnimator.ofObject(revealView, RevealView.RevealProperties.INFO, RevealView.RevealEvaluators.INFO, new RevealView.RevealInfo[]{new RevealView.RevealInfo(centerX, centerY, endRadius)});
        RevealView.RevealInfo revealInfo = revealView.getRevealInfo();
        // The start radius comes from the current RevealInfo, so the view must have one set before
        // this call.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The center is truncated to whole pixels, e.g. 10.7 becomes 10.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) revealView, (int) centerX, (int) centerY, revealInfo.radius, endRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofObject, createCircularReveal);
        return animatorSet;
    }
}
