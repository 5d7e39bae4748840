package app.avatarscroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Pauses the avatar auto-scroll while the strip is touched and resumes it a second after the
 * finger is lifted. The touch itself is left to the RecyclerView.
 */
class AvatarTouchListener(private val scroller: AvatarScroller) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> scroller.handler.removeCallbacks(scroller.runnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scroller.handler.removeCallbacks(scroller.runnable)
                scroller.handler.postDelayed(scroller.runnable, AvatarScroller.RESUME_DELAY_MS)
            }
        }
        return false
    }
}
