package display

import android.content.res.Resources

/**
 * Screen size in pixels.
 */
object DisplayUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
