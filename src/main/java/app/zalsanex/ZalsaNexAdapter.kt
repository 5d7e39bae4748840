/*
 * Shows a list of row states, each bound into an item layout through data binding, and reports a
 * tapped row with that row's state. The owner fills the list through getItemViewStateList() and
 * must notify the adapter itself; the click listener is handed to each view holder when it is
 * created.
 */
package app.zalsanex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateBinding
import com.talmetec.inreports.R
import app.binding.AvatarBinding2 as ItemZalsaNexBinding
import javax.inject.Inject

class ZalsaNexAdapter @Inject constructor() : RecyclerView.Adapter<ZalsaNexAdapter.ZalsaNexViewHolder>() {

    private var onItemClickListener: ((ZalsaNexItemViewState) -> Unit)? = null

    private val itemViewStateList: ArrayList<ZalsaNexItemViewState> = ArrayList()

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    fun setOnItemClickListener(onItemClickListener: ((ZalsaNexItemViewState) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns the live backing list, not a copy; changes appear only after the caller notifies the
     * adapter.
     */
    fun getItemViewStateList(): ArrayList<ZalsaNexItemViewState> {
        return itemViewStateList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZalsaNexViewHolder {
        // The listener is captured here, so a listener set after holders exist does not reach
        // them.
        return ZalsaNexViewHolder.create(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ZalsaNexViewHolder, position: Int) {
        val item = itemViewStateList[position]
        holder.bind(item)
    }

    class ZalsaNexViewHolder(
        val binding: ItemZalsaNexBinding,
        val onItemClick: ((ZalsaNexItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reads the model bound at tap time, so a recycled holder reports its current row;
                // before the first bind nothing fires.
                binding.avatarModel?.let { onItemClick?.invoke(it) }
            }
        }

        fun bind(zalsaNexItemViewState: ZalsaNexItemViewState) {
            binding.setAvatarModel(zalsaNexItemViewState)
            binding.executePendingBindings()
        }

        companion object {

            fun create(
                parent: ViewGroup,
                onItemClick: ((ZalsaNexItemViewState) -> Unit)?
            ): ZalsaNexViewHolder {
                val binding = inflateBinding(parent, R.layout.item_my_secrets) as ItemZalsaNexBinding
                return ZalsaNexViewHolder(binding, onItemClick)
            }
        }
    }
}
