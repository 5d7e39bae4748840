package app.story

import android.content.Context
import android.util.Range
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.talmetec.inreports.R
import display.DisplayUtils

class StoryTouchController(context: Context) {

    var onNextTap: (() -> Unit)? = null
    var onPreviousTap: (() -> Unit)? = null
    var onPauseChanged: ((Boolean) -> Unit)? = null
    /**
     * Any tap in the left or right zone resets this flag.
     */
    var pausedByTouch = false

    // Taps on the left edge go back, taps on the right edge go forward
    val leftZone = Range(
        0f,
        context.resources.getDimension(R.dimen.story_control_width)
    )
    /**
     * Computed once from the screen width at construction, so it does not follow a later change in
     * width. Range throws if the control width exceeds the screen width.
     */
    val rightZone = Range(
        DisplayUtils.getScreenWidth().toFloat()
                - context.resources.getDimension(R.dimen.story_control_width),
        DisplayUtils.getScreenWidth().toFloat()
    )

    var gestureDetector = GestureDetectorCompat(context, object :
        GestureDetector.SimpleOnGestureListener() {
        // rawX is in screen coordinates, which matches zones built from the screen width.
        // Taking the down event lets the rest of the gesture (tap, hold) reach this detector.
        override fun onDown(e: MotionEvent): Boolean = true

        // Holding pauses the story until the finger is lifted (see onTouch).
        override fun onLongPress(e: MotionEvent) {
            pausedByTouch = true
            onPauseChanged?.invoke(true)
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            e ?: return false

            return when {
                // Range bounds are inclusive. If the two zones overlap, the left zone is checked
                // first and wins.
                leftZone.contains(e.rawX) -> {
                    pausedByTouch = false
                    onPreviousTap?.invoke()
                    true
                }
                rightZone.contains(e.rawX) -> {
                    pausedByTouch = false
                    onNextTap?.invoke()
                    true
                }
                else -> false
            }
        }
    })

    /**
     * The story view's touches: the gestures above, and the end of a hold resumes the story.
     */
    fun onTouch(event: MotionEvent): Boolean {
        val released = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        if (released && pausedByTouch) {
            pausedByTouch = false
            onPauseChanged?.invoke(false)
        }
        return gestureDetector.onTouchEvent(event)
    }
}
