/*
 * Fills a RecyclerView with highlight rows, binding each UserProfileHighlightItemViewState from
 * the public list to an item_story_highlight binding. onHighlightClick is copied into each holder
 * when that holder is created, so it must be set before the first rows are made, and a later
 * change reaches only holders created afterwards. Each holder's root gets an ActionClickListener
 * built with the holder itself.
 */
package app.userprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import app.click.ActionClickListener
import app.common.inflateBinding
import com.talmetec.inreports.R

class UserProfileHighlightsAdapter : RecyclerView.Adapter<UserProfileHighlightsAdapter.HighlightItemViewHolder>() {

    /**
     * getItemCount reads this list directly, so callers must notify the adapter after changing it.
     */
    val highlightItemViewStateList = arrayListOf<UserProfileHighlightItemViewState>()

    override fun getItemCount(): Int {
        return highlightItemViewStateList.size
    }

    override fun onBindViewHolder(holder: HighlightItemViewHolder, position: Int) {
        holder.binding.setViewModel(highlightItemViewStateList[position])

        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightItemViewHolder {
        return HighlightItemViewHolder(
            inflateBinding(parent, R.layout.item_story_highlight),
            onHighlightClick
        )
    }

    var onHighlightClick: ((highlightItem: UserProfileHighlightItemViewState) -> Unit)? = null

    /**
     * ViewHolder class for user profile.
     *
     * [binding] contains the view items defined in the XML layout
     */
    class HighlightItemViewHolder(
        @JvmField
        val binding: ImageItemBinding,
        @JvmField
        val onItemClick: ((
            highlightItem: UserProfileHighlightItemViewState
        ) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}
