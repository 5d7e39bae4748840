/*
 * Shows story viewer rows in a RecyclerView. The owner fills items and sets onItemClick,
 * onCreateViewHolder inflates one layout into a TordaRenViewHolder that keeps the click callback,
 * and onBindViewHolder pushes the item at each position into that binding. There is only one view
 * type, so every row uses the same holder.
 */
package fenmetro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserInfoBindingBase
import app.click.ActionClickListener
import app.common.CommonUtils
import com.talmetec.inreports.R
import javax.inject.Inject

class FenmeTroAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<FenmeTroItemViewState>()

    var onItemClick: ((FenmeTroItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onItemClick is read when each holder is created, so holders made before it is set keep null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TordaRenViewHolder(
            CommonUtils.inflateBinding(
                parent,
                R.layout.item_story_stalkers
            ),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TordaRenViewHolder.
        val viewHolder = holder as TordaRenViewHolder
        val item = items[position]
        viewHolder.binding.setUserInfo(item)
        viewHolder.binding.executePendingBindings()
    }

    class TordaRenViewHolder(
        @JvmField
        val binding: UserInfoBindingBase,
        @JvmField
        val onClick: ((FenmeTroItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        companion object {
            const val viewType = 0
        }
    }
}
