/*
 * A global-layout listener that starts the top slide-in once the card has a real size. It waits
 * for a non-zero measurement and removes itself so the animation runs once. It then slides the
 * card down from one card height above after delayMillis, and SlideUpListener handles showing and
 * later dismissing it.
 */
package app.ui.infocard

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation

class SlideInFromTopOnLayout(val view: View, val delayMillis: Long) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unmeasured sizes of 0 would give a zero-distance slide, so it returns and waits for a
        // later layout pass.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val cardView = view as InfoCardView

        // slide from top
        val animate = TranslateAnimation(
            0f,
            0f,
            -cardView.measuredHeight.toFloat(),
            0f
        )

        animate.duration = cardView.slideDuration
        animate.fillAfter = true
        // delayMillis comes from the creator of this listener, not from the card's dismissDelay.
        animate.startOffset = delayMillis
        animate.setAnimationListener(SlideUpListener(cardView))

        cardView.startAnimation(animate)
    }
}
