package app.search

import android.view.View

/**
 * Clicks on a search result row: kind 0 the row (opens the profile), kind 1 its follow button.
 * The item is the one bound at click time; before the first bind the click is dropped.
 */
class ItemClickListener(val holder: SearchResultAdapter.SearchUserViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = holder.binding.mMediaItemState ?: return
        if (kind == 0) holder.onItemClick?.invoke(item) else holder.onFollowClick?.invoke(item)
    }
}
