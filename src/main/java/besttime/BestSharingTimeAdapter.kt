/*
 * Shows best-sharing-time items in a RecyclerView. Each row is inflated from
 * item_best_sharing_time as a ContainerBinding2 and gets its BestSharingTimeItemViewState as the
 * view model. Nothing in the adapter fills the public list or calls notify methods, so any code
 * that changes the list must also notify the adapter.
 */
package besttime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerBinding2
import app.click.ActionClickListener
import app.common.CommonUtils
import com.talmetec.inreports.R

class BestSharingTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val bestSharingTimeItemViewStateList = ArrayList<BestSharingTimeItemViewState>()

    override fun getItemCount(): Int {
        return bestSharingTimeItemViewStateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CommonUtils.inflateBinding(parent, R.layout.item_best_sharing_time) as ContainerBinding2
        // Every holder is built with a null item callback.
        return BestSharingTimeViewHolder(binding, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only BestSharingTimeViewHolder,
        // whatever the viewType.
        val viewHolder = holder as BestSharingTimeViewHolder
        val item = bestSharingTimeItemViewStateList[position]
        viewHolder.binding.setViewModel(item)
        // Applies the new view model now rather than on the next frame, so a recycled row does not
        // briefly show its old item.
        viewHolder.binding.executePendingBindings()
    }

    class BestSharingTimeViewHolder(
        @JvmField
        val binding: ContainerBinding2,
        @JvmField
        val onItemClick: ((BestSharingTimeItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val DEFAULT_TYPE = 0
        }
    }
}
