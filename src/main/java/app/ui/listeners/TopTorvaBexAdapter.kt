/*
 * Shows TopTorvaBexItemViewState rows in a RecyclerView: callers fill the public items list and
 * set onStalkerClick, and each holder inflates item_top_story_viewers and binds the item at its
 * position.
 */
package app.ui.listeners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractItemBinding as ItemTopTorvaBexBinding
import app.click.ActionClickListener
import app.common.CommonUtils
import com.talmetec.inreports.R

class TopTorvaBexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<TopTorvaBexItemViewState>()
    var onStalkerClick: ((TopTorvaBexItemViewState) -> Unit)? = null

    class ViewHolder(@JvmField val binding: ItemTopTorvaBexBinding, @JvmField val onClick: ((TopTorvaBexItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val VIEW_TYPE_ITEM = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // onStalkerClick is passed in as it is at this moment, so setting it later does not reach
        // holders that were already created.
        return ViewHolder(CommonUtils.inflateBinding(parent, R.layout.item_top_story_viewers), onStalkerClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val item = items[position]

        viewHolder.binding.setItem(item)
        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
