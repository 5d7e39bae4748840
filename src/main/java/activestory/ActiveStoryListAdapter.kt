/*
 * Shows StoryItemViewState rows in a RecyclerView. Callers fill items and set
 * onStoryClickListener. Each holder is inflated from item_active_story_list and bound to the state
 * at its position, and a row tap hands the bound state to the listener.
 */
package activestory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractItemBinding2
import app.common.inflateBinding
import app.storydetail2.StoryItemViewState
import com.talmetec.inreports.R

/**
 * The user's own current story items on the Story tab; a tap reports the row's state.
 */
class ActiveStoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not watch this list, so whoever changes it must also call a notify method
     * before the rows update.
     */
    val items: ArrayList<StoryItemViewState> = ArrayList()

    var onStoryClickListener: ((StoryItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AbstractItemBinding2 = inflateBinding(parent, R.layout.item_active_story_list)
        // The listener is read once, when the holder is created, so a listener set later never
        // reaches holders that already exist.
        return ActiveStoryViewHolder(binding, onStoryClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ActiveStoryViewHolder).binding
        binding.setItemData(items[position])
        binding.executePendingBindings()
    }

    class ActiveStoryViewHolder(
        val binding: AbstractItemBinding2,
        val onClickListener: ((StoryItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A tap does nothing while no state is bound or no listener is set.
                binding.viewData?.let { onClickListener?.invoke(it) }
            }
        }
    }
}
