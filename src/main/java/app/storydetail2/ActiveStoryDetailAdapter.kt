/*
 * RecyclerView adapter that shows each StoryItemViewState in itemViewStateList as one row of a
 * single layout, bound through ItemBinding. The click callback is copied into each holder when
 * that holder is created, so onItemClick must be set before rows are first created. Holders made
 * earlier keep the older value.
 */
package app.storydetail2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemBinding
import app.click.ActionClickListener
import app.common.inflateBinding
import com.talmetec.inreports.R

class ActiveStoryDetailAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Callers change this list directly, and the adapter never notifies itself, so callers must
     * issue the notify calls after each change.
     */
    @JvmField val itemViewStateList = ArrayList<StoryItemViewState>()
    var onItemClick: ((Int, StoryItemViewState) -> Unit)? = null

    override fun getItemCount() = itemViewStateList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder returns only HeaderViewHolder.
        holder as HeaderViewHolder
        val headerItemViewState = itemViewStateList[position]
        holder.binding.setItem(headerItemViewState)
        // Applies the binding now rather than on the next frame, so a recycled row never shows its
        // previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return HeaderViewHolder(
            parent.inflateBinding(
                R.layout.item_active_story_detail
            ), onItemClick
        )
    }

    class HeaderViewHolder(
        @JvmField
        val binding: ItemBinding,
        @JvmField
        var onClick: ((Int, StoryItemViewState) -> Unit)?
    ) : ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val VIEW_TYPE = 0
            const val viewType = VIEW_TYPE
        }
    }
}
