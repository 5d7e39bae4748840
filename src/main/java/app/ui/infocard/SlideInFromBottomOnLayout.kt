/*
 * A global-layout listener that starts the bottom slide-in once the card has a real size. It waits
 * for a non-zero measurement, then removes itself so the animation starts only once. It then
 * slides the card from one card height below into place after delayMillis, and SlideDownListener
 * handles showing and later dismissing it.
 */
package app.ui.infocard

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation

class SlideInFromBottomOnLayout(val view: View, val delayMillis: Long) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Before measurement the sizes are 0, which would animate over no distance, so it returns
        // and waits for a later layout pass.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The cast requires the observed view to be an InfoCardView, because the duration and
        // listeners come from it.
        val cardView = view as InfoCardView

        val animate = TranslateAnimation(
            0f,
            0f,
            cardView.measuredHeight.toFloat(),
            0f
        )

        animate.duration = cardView.slideDuration
        animate.fillAfter = true
        animate.startOffset = delayMillis
        // The easing is set explicitly for this slide-in.
        animate.interpolator = AccelerateDecelerateInterpolator()
        animate.setAnimationListener(SlideDownListener(cardView))

        cardView.startAnimation(animate)
    }
}
