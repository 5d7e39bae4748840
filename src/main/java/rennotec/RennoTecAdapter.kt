/*
 * Feeds RennoTecItemViewState rows into a RecyclerView. Callers fill items directly and set
 * onItemClick before any rows are created. Each holder keeps its own copy of the callback, and the
 * click handler reads back the item last bound into that holder.
 */
package rennotec

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.AbstractLikerBinding
import app.common.inflateBinding

import com.talmetec.inreports.R

import java.util.ArrayList

/**
 * Each row binds one RennoTecItemViewState, and a click on a row reports that row's item.
 */
class RennoTecAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this list does not tell the RecyclerView anything, so callers must call a notify
     * method after they change it.
     */
    val items : ArrayList<RennoTecItemViewState> = ArrayList()

    var onItemClick: ((RennoTecItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read once for each new holder; a later change to onItemClick reaches only holders
        // created after it.
        val clickListener = onItemClick
        val binding: AbstractLikerBinding = inflateBinding(parent, R.layout.item_ghost_followers)
        return DraleRaViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding : AbstractLikerBinding = ((holder as DraleRaViewHolder).binding)
        binding.setItem(item)
        binding.executePendingBindings()
    }

    class DraleRaViewHolder(val binding: AbstractLikerBinding, val clickListener: ((RennoTecItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        init {
            binding.root.setOnClickListener {
                // Does nothing until an item has been bound or when the callback is null.
                binding.item?.let { clickListener?.invoke(it) }
            }
        }
    }
}
