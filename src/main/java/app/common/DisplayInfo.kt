package app.common

import android.content.res.Resources

/**
 * The screen size the request headers report.
 */
object DisplayInfo {
    fun widthPixels(): Int = Resources.getSystem().displayMetrics.widthPixels
}
