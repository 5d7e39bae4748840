/*
 * Shows one follower row per item in the public list, binding each item to the row layout through
 * data binding. Taps on the row and on its action layout are forwarded to optional callbacks.
 */
package app.pritavik.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import com.talmetec.inreports.R
import app.binding.FollowItemBindingBase

class PritaVikDetailAdapter : RecyclerView.Adapter<PritaVikDetailAdapter.PritaVikViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so whoever changes it must notify
     * the adapter afterwards.
     */
    val pritaVikItemViewStateList: ArrayList<PritaVikDetailItemViewState> = ArrayList<PritaVikDetailItemViewState>()
    var onActionClick: ((item: PritaVikDetailItemViewState) -> Unit) ? = null
    var onItemClick: ((item: PritaVikDetailItemViewState) -> Unit) ? = null

    class PritaVikViewHolder(itemBinding: FollowItemBindingBase,
                                  itemClickListener: ((item: PritaVikDetailItemViewState) -> Unit)? ,
                                  actionClickListener: ((item: PritaVikDetailItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        init {

            // followItem is set in onBindViewHolder, so a tap assumes the holder has been bound;
            // otherwise the !! throws.
            itemBinding.root.setOnClickListener { itemClickListener?.invoke(binding.followItem!!) }

            itemBinding.followingLayout.setOnClickListener { actionClickListener?.invoke(binding.followItem!!) }
        }

    }

    override fun getItemCount(): Int {
        return pritaVikItemViewStateList.size
    }

    // Inflate xml layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PritaVikViewHolder {

        // The callbacks are captured when each holder is created, so assigning onItemClick or
        // onActionClick later does not reach holders that already exist.
        val i = onItemClick
        val j = onActionClick

        return PritaVikViewHolder(CommonUtils.inflateBinding(parent, R.layout.item_follower_state_detail) as FollowItemBindingBase, i, j)
    }

    // Binding the data to the layout
    override fun onBindViewHolder(holder: PritaVikViewHolder, position: Int) {
        val item = pritaVikItemViewStateList[position]


        holder.binding.followItem = item

        // Applies the new item at once rather than on the next frame, so a recycled row shows the
        // new values before it is drawn.
        holder.binding.executePendingBindings()

    }


}
