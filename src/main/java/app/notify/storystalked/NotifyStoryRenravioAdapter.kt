/*
 * Shows one data-bound row for each entry in itemViewStateList. Row clicks and right-icon clicks
 * go to RenravioClickListener.
 */
package app.notify.storystalked

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import com.talmetec.inreports.R
import app.binding.StalkerRowBinding as IconRowBinding

class NotifyStoryRenravioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when each holder is created, so a value set later does not reach holders that
     * already exist.
     */
    var onDeleteClicked : ((NotifyStoryRenravioItemViewState)->Unit)? = null

    /**
     * Callers change this list directly; the adapter indexes it by position and keeps no copy.
     */
    val itemViewStateList = ArrayList<NotifyStoryRenravioItemViewState>()

    override fun getItemCount(): Int = itemViewStateList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail, because onCreateViewHolder only returns RenravioViewHolder.
        val friendshipHolder = holder as RenravioViewHolder
        val mediaActivityItem = itemViewStateList[position]
        friendshipHolder.binding.handler = mediaActivityItem
        friendshipHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommonUtils.inflateBinding(parent, R.layout.item_notify_story_renravio) as IconRowBinding

        // No item-click callback is passed, only the delete callback.
        return RenravioViewHolder(binding, null, onDeleteClicked)
    }

    class RenravioViewHolder(val binding: IconRowBinding,
                            val onItemClick : ((NotifyStoryRenravioItemViewState)->Unit)?,
                            val onDeleteClick: ((NotifyStoryRenravioItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Code 0 marks the root view and code 1 the right icon, so one RenravioClickListener
            // class serves both views.
            binding.root.setOnClickListener(RenravioClickListener(this, 0))
            binding.rightIcon.setOnClickListener(RenravioClickListener(this, 1))
        }
    }
}
