/*
 * Renders friendship user rows through a data-bound item layout and reports taps through two
 * optional callbacks. submitList replaces the backing list and triggers a full rebind, and
 * onBindViewHolder then pushes each row's state into its binding. Holders capture the callbacks
 * when they are created, so callbacks assigned after holders exist reach only holders created
 * later. Clicks read the binding's current itemState, so a recycled holder reports the row it now
 * shows.
 */
package app.friendship.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarBinding
import app.common.CommonUtils
import com.talmetec.inreports.R

class FriendshipUserListAdapter :
    RecyclerView.Adapter<FriendshipUserListAdapter.FriendshipUserViewHolder>() {

    var onItemClickListener: ((FriendshipUserListItemViewState) -> Unit)? = null
    var onActionClickListener: ((FriendshipUserListItemViewState) -> Unit)? = null
    /**
     * Backing list owned by the adapter; editing it directly skips the notification that
     * submitList sends.
     */
    val friendshipUserViewStateList = ArrayList<FriendshipUserListItemViewState>()

    override fun getItemCount(): Int = friendshipUserViewStateList.size

    /** Shows these rows (none for null) in place of the current ones. */
    fun submitList(list: List<FriendshipUserListItemViewState>?) {
        friendshipUserViewStateList.clear()
        list?.let { friendshipUserViewStateList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FriendshipUserViewHolder, position: Int) {
        val item = friendshipUserViewStateList[position]
        holder.binding.itemState = item
        // Applies the new state at once so a recycled view does not draw the previous row's data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendshipUserViewHolder {
        val clickListener = onItemClickListener
        val actionClickListener = onActionClickListener
        val binding = CommonUtils.inflateBinding(
            parent,
            R.layout.item_friendship_user_list
        ) as AvatarBinding
        return FriendshipUserViewHolder(binding, clickListener, actionClickListener)
    }

    class FriendshipUserViewHolder(
        val binding: AvatarBinding,
        val onItemClickListener: ((FriendshipUserListItemViewState) -> Unit)?,
        val onActionClickListener: ((FriendshipUserListItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                binding.itemState?.let { onItemClickListener?.invoke(it) }
            }
            // The whole item and rootLayout route to different callbacks, and a tap that lands on
            // rootLayout goes to the action callback.
            binding.rootLayout.setOnClickListener {
                binding.itemState?.let { onActionClickListener?.invoke(it) }
            }
        }
    }
}
