/*
 * Draws one anti-aliased circle of the current radius, centred in its bounds, with a paint set up
 * once at construction. Callers change radius, progress and paint alpha directly and must
 * invalidate the drawable to redraw it.
 */
package pulse

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class PulseDrawable(color: Int, paintStyle: Paint.Style, strokeWidthParam: Float?, val maxRadius: Float) : Drawable() {
    var paint: Paint
    var radius: Float = 0.0f
    var progress = 0f

    init {
        // A null stroke width becomes 0, which Paint treats as a one-pixel hairline for stroked
        // styles.
        val strokeWidth = strokeWidthParam ?: 0f
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = paintStyle
        paint.color = color
        paint.strokeWidth = strokeWidth
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }


}
