package app.avatarscroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps AvatarScroller.position at the strip's horizontal scroll offset.
 */
class AvatarScrollListener(private val scroller: AvatarScroller) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scroller.position += dx
    }
}
