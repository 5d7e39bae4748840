/*
 * Builds the anti-aliased paints and pixel text sizes used to draw the initial analysis info.
 * Everything is resolved once in the constructor, so callers read ready values instead of looking
 * up fonts and dimensions while drawing.
 */
package app.telrotix

import android.content.Context
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat as g_2
import com.talmetec.inreports.R

class TelroTixInfoStyle(context: Context) {

    /**
     * Keeping the application context means a passed Activity is not held by this object.
     */
    val context: Context = context.applicationContext
    val boldPaint: Paint
    val regularPaint: Paint
    val bigTextSize: Float
    val textSize: Float

    /**
     * Inside init, the constructor parameter shadows the context property, so fonts and dimensions
     * come from the context that was passed in.
     */
    init {
        boldPaint = Paint().apply {
            isAntiAlias = true
            typeface = g_2.getFont(context, R.font.product_sans_bold)
        }
        val italicPaint = Paint().apply {
            isAntiAlias = true
            typeface = g_2.getFont(context, R.font.product_sans_italic)
        }
        regularPaint = Paint().apply {
            isAntiAlias = true
            typeface = g_2.getFont(context, R.font.product_sans_regular)
        }

        // getDimensionPixelSize rounds to whole pixels, so 16dp at density 2.625 (42.0) becomes
        // 42f.
        bigTextSize = context.resources.getDimensionPixelSize(R.dimen.size_initial_analyze_info_big).toFloat()
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.size_initial_analyze_info_normal).toFloat()
        context.resources.getDimensionPixelSize(R.dimen.size_initial_analyze_info_small)
    }
}
