/*
 * On each animation frame, stretches the pulse drawable over the whole layout, fades it and moves
 * its radius, then invalidates it. The animated fraction d sets alpha to |1 − d| × 255.
 */
package pulse

import android.animation.ValueAnimator
import android.graphics.Rect
import com.drasatro.multipulseanimation.MultiPulseLayout

class PulseUpdateListener(val layout: MultiPulseLayout, progress: Int, val pulseDrawable: PulseDrawable) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A non-Float animated value counts as 0, giving full opacity at radius maxRadius.
        val diff = valueAnimator.animatedValue as? Float ?: 0f
        val expandedBounds = Rect(0, 0, layout.width, layout.height)
        pulseDrawable.bounds = expandedBounds
        pulseDrawable.paint.alpha = (Math.abs(1 - diff) * 255).toInt()
        pulseDrawable.progress = diff
        // For example, a 200×100 layout with maxRadius 10 at d = 0.5 gives alpha 127 and radius 10
        // + (50 − 10) × 0.5 = 30.
        val minBound: Int = Math.min(
            pulseDrawable.bounds.width(),
                pulseDrawable.bounds.height()
        )
        // Moves the radius from maxRadius towards half of the smaller side as progress reaches 1.
        pulseDrawable.radius = ((minBound / 2).toFloat() - pulseDrawable.maxRadius) * pulseDrawable.progress + pulseDrawable.maxRadius
        pulseDrawable.invalidateSelf()
    }

}
