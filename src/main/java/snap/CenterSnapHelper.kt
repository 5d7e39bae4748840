package snap

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list to the item nearest its centre and reports the snapped position once a
 * scroll settles. [recyclerView] attaches the helper; [scrollListener] must be added to the same list.
 */
class CenterSnapHelper(private val onSnapListener: OnSnapListener) : LinearSnapHelper() {

    interface OnSnapListener {
        fun onSnapPositionChanged(position: Int)
    }

    var snapPosition = RecyclerView.NO_POSITION

    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            attachToRecyclerView(value)
        }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = findSnapView(layoutManager) ?: return
                updateSnapPosition(layoutManager.getPosition(snapView))
            }
        }
    }

    fun snapToPosition(position: Int, smooth: Boolean) {
        val list = recyclerView ?: return
        if (smooth) {
            list.smoothScrollToPosition(position)
            // An item already in view needs no scroll, so no settling would report it.
            updateSnapPosition(position)
        } else {
            list.scrollToPosition(position)
            updateSnapPosition(position)
        }
    }

    private fun updateSnapPosition(position: Int) {
        if (position != snapPosition) {
            snapPosition = position
            onSnapListener.onSnapPositionChanged(position)
        }
    }
}
