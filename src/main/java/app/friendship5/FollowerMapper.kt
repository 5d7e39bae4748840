/*
 * Converts a friendship user from the remote follow lists into a follower list item, replacing a
 * missing profile picture id or URL with an empty string.
 */
package app.friendship5

import app.follower.FollowerItem
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser
import mapper.Mapper

class FollowerMapper : Mapper<Any, FollowerItem> {

    override fun map(o: Any): FollowerItem {
        // The unchecked cast throws ClassCastException for any input that is not a FriendshipUser.
        val user = o as FriendshipUser
        return FollowerItem(
            user.pk, user.userName, user.fullName, user.isPrivate,
            user.profilePicId ?: "", user.profilePicUrl ?: "", user.isVerified
        )
    }
}
