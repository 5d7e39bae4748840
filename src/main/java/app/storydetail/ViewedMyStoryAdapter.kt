/*
 * Binds each AvatarModel in items to one inflated AvatarImageBinding row.
 */
package app.storydetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarImageBinding
import app.common.inflateBinding
import com.talmetec.inreports.R

/**
 * The secret detail's "viewed my stories" row: one image per story of mine that she viewed.
 */
class ViewedMyStoryAdapter : RecyclerView.Adapter<ViewedMyStoryAdapter.ViewHolder>() {

    /**
     * Callers fill this list. The adapter sends no change notifications itself, so whoever edits
     * the list must notify it afterwards.
     */
    val items: ArrayList<AvatarModel> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflateBinding(parent, R.layout.item_my_secret_viewed_my_story))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setAvatar(items[position])
        // Applies the binding at once, so a recycled row shows its new avatar in this layout pass
        // rather than a frame later.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AvatarImageBinding) : RecyclerView.ViewHolder(binding.root)
}
