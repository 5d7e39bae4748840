/*
 * Shows profile viewers in a RecyclerView with a single data-bound row layout. The adapter reads
 * its public items list by position and creates each ViewHolder through the companion inflate,
 * which receives the current onItemClick. Each row is bound by passing its item state to the
 * binding.
 */
package profileviewer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractImageBinding
import app.click.ActionClickListener
import app.common.CommonUtils
import com.talmetec.inreports.R
import kotlin.jvm.functions.Function1
import java.util.ArrayList

class ProfileViewerAdapter : RecyclerView.Adapter<ProfileViewerAdapter.ViewHolder>() {
    /**
     * Changes to items are not announced here, so whoever edits the list must call the adapter's
     * notify methods.
     */
    val items = ArrayList<ProfileViewerItemViewState>()
    var onItemClick: Function1<in ProfileViewerItemViewState, Unit>? = null

    /**
     * onItemClick is copied into each holder when the holder is created, so setting it later does
     * not reach holders already built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewerAdapter.ViewHolder =
        ViewHolder.inflate(parent, onItemClick)

    override fun onBindViewHolder(holder: ProfileViewerAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(
        @JvmField
        val binding: AbstractImageBinding,
        @JvmField
        val onClick: Function1<in ProfileViewerItemViewState, Unit>? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            private const val layout = R.layout.item_profile_viewer
            const val viewType = 0

            fun inflate(
                parent: ViewGroup,
                onClick: Function1<in ProfileViewerItemViewState, Unit>? = null
            ) = ViewHolder(CommonUtils.inflateBinding(parent, layout) as AbstractImageBinding, onClick)
        }

        init {
            binding.root.setOnClickListener(ActionClickListener(this))
        }

        fun bind(profileViewerItemViewState: ProfileViewerItemViewState) {
            binding.setImageData(profileViewerItemViewState)
            // Applies the new item at once, so the row is correct before it is drawn.
            binding.executePendingBindings()
        }
    }
}
