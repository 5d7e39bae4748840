/*
 * Tells whether the calling thread is Android's main thread by comparing loopers.
 */
package app.purchase

import android.os.Looper

open class ThreadUtils {

    companion object {
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
