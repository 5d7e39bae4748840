/*
 * Fills a RecyclerView with post rows, binding each UserProfileFeedItemViewState from the public
 * list to an item_user_profile_post binding. The owner fills the list and sets both click
 * callbacks. Each callback is copied into a holder when that holder is created, so it must be
 * assigned before the first rows are made, and a later change reaches only holders created
 * afterwards. Each holder gives its root and its downloadImage view a PostClickListener built with
 * the holder itself.
 */
package app.userprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaPostBindingBase
import app.common.inflateBinding
import com.talmetec.inreports.R

class UserProfileFeedAdapter : RecyclerView.Adapter<UserProfileFeedAdapter.UserProfilePostViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so any change to it must be
     * followed by a notify call.
     */
    val userProfileFeedViewStateList = arrayListOf<UserProfileFeedItemViewState>()

    override fun getItemCount(): Int {
        return userProfileFeedViewStateList.size
    }

    override fun onBindViewHolder(holder: UserProfilePostViewHolder, position: Int) {
        holder.binding.setPost(userProfileFeedViewStateList[position])
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserProfilePostViewHolder {
        return UserProfilePostViewHolder(
            inflateBinding(parent, R.layout.item_user_profile_post),
            onMediaClick, onPostDetailClick
        )
    }

    var onMediaClick: ((feedItem: UserProfileFeedItemViewState) -> Unit)? = null

    var onPostDetailClick: ((feedItem: UserProfileFeedItemViewState) -> Unit)? = null

    /**
     * ViewHolder class for user profile.
     *
     * [binding] contains the view items defined in the XML layout
     */
    class UserProfilePostViewHolder(
        @JvmField
        val binding: MediaPostBindingBase,
        @JvmField
        val onMediaClick: ((feedItem: UserProfileFeedItemViewState) -> Unit)?,
        @JvmField
        val onPostDetailClick: ((feedItem: UserProfileFeedItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The index (0 here, 1 for downloadImage) is the only thing that tells these two
            // listeners apart.
            binding.root.setOnClickListener(PostClickListener(this, 0))

            binding.downloadImage.setOnClickListener(PostClickListener(this, 1))
        }
    }
}
