/*
 * Converts a friendship user into a stored following record tagged with the signed-in account's
 * user id; missing picture id or URL become empty strings.
 */
package app.friendship5

import app.store.FollowingUser
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser
import mapper.Mapper
import auth.AuthenticationPreferenceController

class FollowingMapper(val authenticationPreferenceController: AuthenticationPreferenceController) : Mapper<Any, FollowingUser> {

    override fun map(o: Any): FollowingUser {
        val user = o as FriendshipUser
        // The signed-in user id is read from the authentication controller on every map call, so
        // records mapped after an account switch carry the new id.
        return FollowingUser(
            user.pk, user.userName, user.fullName, user.isPrivate, authenticationPreferenceController.getAuthUserInfo().userId,
            user.profilePicId ?: "", user.profilePicUrl ?: "", user.isVerified
        )
    }
}
