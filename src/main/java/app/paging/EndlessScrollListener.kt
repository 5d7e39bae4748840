package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll comes within [threshold] rows of the end of the
 * list. [loading] stays true until the owner has received that page and clears it.
 */
class EndlessScrollListener(private val threshold: Int = 5) : RecyclerView.OnScrollListener() {

    @JvmField
    var loading = false

    private var onLoadNextPage: (() -> Unit)? = null

    fun setOnLoadNextPage(onLoadNextPage: () -> Unit) {
        this.onLoadNextPage = onLoadNextPage
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || loading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - threshold) {
            loading = true
            onLoadNextPage?.invoke()
        }
    }
}
