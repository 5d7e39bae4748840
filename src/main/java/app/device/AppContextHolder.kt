package app.device

import android.content.Context

/**
 * Simple wrapper for Application context.
 */
class AppContextHolder(context: Context) {
    /**
     * Keeps only the application context, so a passed Activity isn't retained.
     */
    @JvmField
    val appContext: Context = context.applicationContext

}
