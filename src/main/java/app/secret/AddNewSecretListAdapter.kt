/*
 * RecyclerView adapter showing found users as rows. Each position's item state is bound into the
 * row binding, and each holder keeps the click callback it was given when created. The item list
 * is public and mutable, so whoever changes it must notify the adapter.
 */
package app.secret

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserBindingBase
import app.click.ActionClickListener
import app.common.inflateBinding
import com.talmetec.inreports.R

class AddNewSecretListAdapter : RecyclerView.Adapter<AddNewSecretListAdapter.ItemViewHolder>() {
    val itemViewStateList = ArrayList<AddNewSecretItemViewState>()
    @JvmField
    var itemClickedListener: ((AddNewSecretItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val user = itemViewStateList[position]
        holder.binding.setUser(user)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The listener is read once here, so replacing itemClickedListener later does not reach
        // holders that already exist.
        val userClickedListener = itemClickedListener
        return ItemViewHolder(
            parent.inflateBinding(R.layout.item_add_new_secret),
            userClickedListener
        )
    }

    class ItemViewHolder(
        @JvmField
        val binding: UserBindingBase,
        @JvmField
        val itemClickedListener: ((AddNewSecretItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        init {
            // The whole row is the click target, handled by a listener that receives this holder.
            binding.root.setOnClickListener(ActionClickListener(this))
        }
    }
}
