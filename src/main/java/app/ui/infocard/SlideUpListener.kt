/*
 * Top-entry animation listener: it shows the card when the slide-in starts. When the slide-in
 * ends, it starts a slide back up by the card's height after dismissDelay and hands off to
 * HideAfterSlideUpListener.
 */
package app.ui.infocard

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class SlideUpListener(val card: InfoCardView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        card.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Moves from the resting spot to one card height above, so a 120 px card ends at y = -120.
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            -card.measuredHeight.toFloat()
        )
        animate.duration = card.slideDuration
        animate.fillAfter = true
        // The slide-out waits dismissDelay, 3000 ms by default, after the slide-in ends.
        animate.startOffset = card.dismissDelay

        animate.setAnimationListener(HideAfterSlideUpListener(card))
        card.startAnimation(animate)
    }
}
