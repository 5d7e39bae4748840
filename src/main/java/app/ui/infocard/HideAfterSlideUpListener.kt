/*
 * Last step of the top-entry sequence: once the slide-out ends, the card is set GONE so it no
 * longer takes space in layout.
 */
package app.ui.infocard

import android.view.View
import android.view.animation.Animation

class HideAfterSlideUpListener(val card: InfoCardView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        card.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
