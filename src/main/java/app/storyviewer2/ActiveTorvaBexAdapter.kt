/*
 * Shows viewer rows in a RecyclerView by binding each ActiveStoryViewerItemViewState in
 * viewStateList into an item_story_viewer_user layout. The list is filled from outside, through
 * the public field or getViewStateList, and the adapter never calls notify methods itself. The
 * click callback has to be set with setOnItemClick before any holders are created, because each
 * holder keeps the listener it was given at construction.
 */
package app.storyviewer2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.common.CommonUtils
import com.talmetec.inreports.R

class ActiveTorvaBexAdapter() :
    RecyclerView.Adapter<ActiveTorvaBexAdapter.ViewHolder>() {

    @JvmField
    val viewStateList = ArrayList<ActiveStoryViewerItemViewState>()
    private var onItemClick: ((ActiveStoryViewerItemViewState) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommonUtils.inflateBinding<ImageBinding>(parent, R.layout.item_story_viewer_user)
        // The listener is passed by value, so holders created before setOnItemClick keep a null
        // listener and ignore clicks.
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewState = this.viewStateList[position]
        holder.binding.setImageItem(viewState)
        // Applies the new item at once instead of on the next frame, so a recycled row never shows
        // the previous viewer's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return viewStateList.size
    }

    class ViewHolder(
        internal val binding: ImageBinding,
        listener: ((ActiveStoryViewerItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            binding.root.setOnClickListener {
                listener?.let {
                    // Reads the item from the binding when the click happens, so a recycled holder
                    // reports the row it currently shows.
                    listener.invoke(binding.mImageItem)
                }
            }
        }

        companion object {
            internal const val VIEW_TYPE = 0
        }
    }

    fun getViewStateList(): ArrayList<ActiveStoryViewerItemViewState> {
        return viewStateList
    }

    fun setOnItemClick(listener: ((ActiveStoryViewerItemViewState) -> Unit)) {
        this.onItemClick = listener
    }
}
