/*
 * Shows search results in a RecyclerView. Each row binds one SearchFragmentItemViewState through
 * data binding. Taps on the row root or its media container are routed through ItemClickListener
 * with the callbacks captured when the holder was made.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaItemBaseBinding
import app.common.CommonUtils
import com.talmetec.inreports.R

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.SearchUserViewHolder>() {

    var onUserClickListener: ((SearchFragmentItemViewState) -> Unit)? = null
    var onFollowClickListener: ((SearchFragmentItemViewState) -> Unit)? = null
    /**
     * Callers fill this list directly. The adapter never calls any notify method itself, so
     * callers must do it after changing items.
     */
    val items = ArrayList<SearchFragmentItemViewState>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        val searchFragmentItemViewState = items[position]
        holder.binding.setMediaItemState(searchFragmentItemViewState)
        // Binding immediately keeps a recycled row from showing the previous item's data for a
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): SearchUserViewHolder {
        // The callbacks are read when the holder is created. Holders made before a listener is
        // assigned keep null, and assigning a listener later does not reach them.
        val onItemClick = onUserClickListener
        val onFollowClick = onFollowClickListener
        val binding = CommonUtils.inflateBinding(parent, R.layout.item_search_user_fragment) as MediaItemBaseBinding
        return SearchUserViewHolder(binding, onItemClick, onFollowClick)
    }

    class SearchUserViewHolder(val binding: MediaItemBaseBinding,
                               val onItemClick: ((SearchFragmentItemViewState) -> Unit)?,
                               val onFollowClick: ((SearchFragmentItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The root and the media container get separate ItemClickListener instances, with
            // codes 0 and 1.
            binding.root.setOnClickListener(ItemClickListener(this, 0))
            binding.mediaItemContainer.setOnClickListener(ItemClickListener(this, 1))
        }

    }
}
