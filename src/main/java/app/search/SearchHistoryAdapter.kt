/*
 * Shows search history rows in a RecyclerView, each inflated from item_search_history and bound to
 * one SearchHistoryItemViewState through StoryViewerBindingBase. Callers fill
 * searchHistoryViewStateList and set both listener properties. onCreateViewHolder copies the
 * current listeners into each new holder, which sends a row tap to the click listener and an
 * iconView tap to the remove listener. Listeners set after a holder exists never reach that
 * holder.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryViewerBindingBase
import app.common.CommonUtils
import com.talmetec.inreports.R

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {
    var onItemClickListener: ((SearchHistoryItemViewState) -> Unit)? = null
    var onItemRemoveListener: ((SearchHistoryItemViewState) -> Unit)? = null
    val searchHistoryViewStateList = ArrayList<SearchHistoryItemViewState>()

    override fun getItemCount(): Int {
        return searchHistoryViewStateList.size
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val searchHistoryViewState = searchHistoryViewStateList[position]
        holder.binding.setViewer(searchHistoryViewState)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val onItemClickListener = onItemClickListener
        val onItemRemoveListener = onItemRemoveListener
        return SearchHistoryViewHolder(CommonUtils.inflateBinding(parent, R.layout.item_search_history), onItemClickListener, onItemRemoveListener)
    }

    class SearchHistoryViewHolder(val binding: StoryViewerBindingBase,
                                  val onItemClickListener: ((SearchHistoryItemViewState) -> Unit)?,
                                  val onItemRemoveListener: ((SearchHistoryItemViewState) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                if (onItemClickListener != null) {
                    // viewer is set only in onBindViewHolder, so the non-null assertion relies on
                    // the holder having been bound.
                    onItemClickListener.invoke(binding.viewer!!)
                }
            }
            binding.iconView.setOnClickListener {
                if (onItemRemoveListener != null) {
                    onItemRemoveListener.invoke(binding.viewer!!)
                }
            }
        }
    }
}
