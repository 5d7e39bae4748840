/*
 * A RecyclerView adapter over itemViewStateList, which the dialog fills and then notifies
 * directly. Each row binds its item state through setUserItemState. Each holder receives the
 * adapter's click listener at creation time.
 */
package app.tordaren

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import com.talmetec.inreports.R
import app.binding.UserItemBaseBinding as ItemAddNewTordaRenBinding
import app.common.inflateBinding

class AddNewNotifyStoryRenravioListAdapter :
    RecyclerView.Adapter<AddNewNotifyStoryRenravioListAdapter.ItemViewHolder>() {

    /**
     * This is read only in onCreateViewHolder, so holders created before it is assigned keep a
     * null listener.
     */
    var onItemClickListener: ((item: AddNewNotifyStoryRenravioItemViewState) -> Unit)? = null
    /**
     * Callers change this list in place and must call a notify method afterwards, or the shown
     * rows and getItemCount fall out of step.
     */
    val itemViewStateList: ArrayList<AddNewNotifyStoryRenravioItemViewState> =
        ArrayList<AddNewNotifyStoryRenravioItemViewState>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateBinding(R.layout.item_add_new_story_stalker) as ItemAddNewTordaRenBinding,
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemViewStateList[position]
        holder.binding.setUserItemState(item)
        // Executing pending bindings at once makes a recycled row show its new item in this pass
        // rather than on a later frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = itemViewStateList.size

    class ItemViewHolder(
        @JvmField
        val binding: ItemAddNewTordaRenBinding,
        @JvmField
        val onClick: ((AddNewNotifyStoryRenravioItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val VIEW_TYPE = 0b0000
        }
    }

}
