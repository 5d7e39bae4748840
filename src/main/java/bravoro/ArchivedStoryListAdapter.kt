/*
 * Shows archived-story view states as RecyclerView rows and reports which row was clicked. Each
 * new view holder gets the adapter's current onItemClick callback. Each bind writes the item at
 * that position into the row's binding, and the click handler reads that item back from the
 * binding.
 */
package bravoro

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemBinding2
import app.common.inflateBinding

import com.talmetec.inreports.R

import java.util.ArrayList

class ArchivedStoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items : ArrayList<ArchivedStoryListItemViewState> = ArrayList()

    var onItemClick: ((ArchivedStoryListItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemBinding2 = inflateBinding(parent, R.layout.item_archived_story_list)
        // The callback is copied into each holder when it is created, so assigning onItemClick
        // afterwards does not reach holders that already exist.
        return ArchivedStoryViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding : ItemBinding2 = ((holder as ArchivedStoryViewHolder).binding)
        binding.setItemModel(item)
        // Applies the new item right away rather than on the next frame, so a recycled row does
        // not keep showing its previous item.
        binding.executePendingBindings()
    }

    class ArchivedStoryViewHolder(val binding: ItemBinding2, val clickListener: ((ArchivedStoryListItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        init {
            binding.root.setOnClickListener {
                // Does nothing if no item has been bound yet or if no callback was passed in.
                binding.itemModel?.let { clickListener?.invoke(it) }
            }
        }
    }
}
