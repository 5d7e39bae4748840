package app.avatarscroll

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * Auto-scrolls the become-pro dialog's avatar strip: runnable moves recycler on by a few pixels
 * and posts itself again on handler. The dialog starts it, AvatarTouchListener pauses it while the
 * strip is touched, and position follows the scrolled distance (AvatarScrollListener).
 */
class AvatarScroller {
    var recycler: RecyclerView? = null
    var position = 0
    val handler = Handler(Looper.getMainLooper())

    val runnable: Runnable = object : Runnable {
        override fun run() {
            recycler?.scrollBy(STEP_PX, 0)
            handler.postDelayed(this, STEP_DELAY_MS)
        }
    }

    companion object {
        const val STEP_PX = 2
        const val STEP_DELAY_MS = 16L
        const val RESUME_DELAY_MS = 1000L
    }
}
