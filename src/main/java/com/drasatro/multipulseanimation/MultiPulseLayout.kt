/*
 * A ConstraintLayout that paints a list of PulseDrawable shapes behind its child views. The
 * constructor reads the pulse count, duration, color, paint style and start and end radii from XML
 * attributes. dispatchDraw paints every drawable in pulses before the children. DrawableCallback
 * turns a drawable's invalidation request into a redraw of the whole layout.
 */
package com.drasatro.multipulseanimation

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.inreports.R
import pulse.PulseDrawable
import pulse.PulseTimer

class MultiPulseLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val pulseTimer = PulseTimer()
    val pulses = mutableListOf<PulseDrawable>()
    val drawableCallback = DrawableCallback()

    var animatorSet: AnimatorSet = AnimatorSet()
    var pulseCount = 1
    var duration = 1000L
    var color = -65536
    var style: Paint.Style = Paint.Style.FILL
    var startRadius = 0.0f
    var endRadius = 0.0f

    /**
     * Attributes are read only when the layout is inflated with an AttributeSet; otherwise the
     * field defaults stay in place.
     */
    init {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiPulseLayout)
            pulseCount = typedArray.getInt(3, 1)
            duration=typedArray.getInt(0, DEFAULT_ANIMATION_DURATION_IN_MILLI_SECOND).toLong()
            color=typedArray.getColor(2, -65536)
            startRadius=typedArray.getDimension(4, 0f)
            endRadius=typedArray.getDimension(5, 0f)

            // A style attribute of 1 selects STROKE, and any other value, including a missing one,
            // selects FILL.
            style =when(typedArray.getInt(1, 0)) {
                1 -> Paint.Style.STROKE
                else -> Paint.Style.FILL
            }
            // Recycling returns the TypedArray to the framework's pool, so it must come after
            // every read above.
            typedArray.recycle()
        }
    }

    /**
     * Pulses are drawn before super.dispatchDraw, so the child views paint over them.
     */
    override fun dispatchDraw(canvas: Canvas?) {

        canvas?.let { nonNullCanvas ->
            pulses.forEach { it.draw(nonNullCanvas) }
        }

        super.dispatchDraw(canvas)
    }

    /**
     * postInvalidate can be called off the UI thread, so a drawable may request a redraw from any
     * thread.
     */
    inner class DrawableCallback : Drawable.Callback {

        override fun invalidateDrawable(who: Drawable) {
            this@MultiPulseLayout.postInvalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {

        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION_IN_MILLI_SECOND = 1000
    }
}
