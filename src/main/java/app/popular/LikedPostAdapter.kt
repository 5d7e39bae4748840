/*
 * Feeds a RecyclerView with liked-post view states, inflating each row through data binding and
 * pushing the row's item into its binding on bind. The layout resource id is also the view type,
 * so onCreateViewHolder gets the layout to inflate straight from getItemViewType. The click
 * listener is passed to each holder when it is created, so it should be set before any rows exist.
 */
package app.popular

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.click.BindingViewHolder
import app.popular2.PopularLikedPostItemViewState
import com.talmetec.inreports.R

class LikedPostAdapter(
    val items : ArrayList<PopularLikedPostItemViewState> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so holders created earlier keep the listener value they
     * were given.
     */
    var itemClickListener : ((PopularLikedPostItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = viewHolder as BindingViewHolder<PopularLikedPostItemViewState>
        val item = items[position]
        bindingViewHolder.item = item
        // data binding variable id of the item layout
        bindingViewHolder.binding.setVariable(4, item)
        // Applies the binding immediately, so a recycled row shows its new item at once.
        bindingViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder<PopularLikedPostItemViewState>(binding, itemClickListener)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_liked_post
    }
}
