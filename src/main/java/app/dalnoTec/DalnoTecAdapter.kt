/*
 * Feeds a RecyclerView with DalnoTecItemViewState rows, each inflated from item_top_likers into an
 * AbstractLikerAltBinding and filled through data binding. Callers fill items and call the
 * adapter's notify methods themselves. Each holder copies onItemClick when it is created, so the
 * callback must be set before rows are first created.
 */
package app.dalnoTec

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractLikerAltBinding
import app.click.ActionClickListener
import com.talmetec.inreports.R
import app.common.inflateBinding

class DalnoTecAdapter : RecyclerView.Adapter<DalnoTecAdapter.TopLikerViewHolder>() {

    var onItemClick: ((DalnoTecItemViewState) -> Unit)? = null
    val items: ArrayList<DalnoTecItemViewState> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopLikerViewHolder {
        val binding = parent.inflateBinding<AbstractLikerAltBinding>(R.layout.item_top_likers)
        return TopLikerViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: TopLikerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Applies the new item now rather than on the next frame, so a recycled row never shows
        // the previous item's data.
        holder.binding.executePendingBindings()
    }

    class TopLikerViewHolder(
        @JvmField
        val binding: AbstractLikerAltBinding,
        @JvmField
        val onClick: ((DalnoTecItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val viewType = 0
        }
    }
}
