/*
 * Binds each entry of items to an item_story_feed row and passes the tapped row's bound state to
 * onStoryClickListener. The listener is read once per holder in onCreateViewHolder, so it must be
 * set before rows are created; holders made earlier keep the old listener or none. Changes to
 * items show only after the caller notifies the adapter.
 */
package storylist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarBinding3
import app.common.inflateBinding
import app.storyusers.StoryUserItemViewState
import com.talmetec.inreports.R

/**
 * The story tray: one row per followed account with a current story; a tap reports the row's state.
 */
class StoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<StoryUserItemViewState> = ArrayList()

    var onStoryClickListener: ((StoryUserItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AvatarBinding3 = inflateBinding(parent, R.layout.item_story_feed)
        return ViewHolder(binding, onStoryClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        binding.setAvatarModel(items[position])
        binding.executePendingBindings()
    }

    class ViewHolder(val binding: AvatarBinding3, val onClick: ((StoryUserItemViewState) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A row that has no model bound yet reports nothing.
                binding.avatarModel?.let { onClick?.invoke(it) }
            }
        }
    }
}
