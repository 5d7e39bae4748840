package app.pritavik

import app.follower.FollowerItem
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser

data class PritaVikData(
    val localFollowers: List<FollowerItem>,
    @JvmField
    val remoteFollowers: List<FriendshipUser>
) {

    /** Remote followers whose id is not stored: the followers gained since the last sync. */
    fun gainedFollowers(): List<FollowerItem> {
        val localIds = localFollowers.map { it.userId }.toHashSet()
        return remoteFollowers.filter { it.pk !in localIds }.map {
            FollowerItem(it.pk, it.userName, it.fullName, it.isPrivate, it.profilePicId ?: "", it.profilePicUrl ?: "", it.isVerified)
        }
    }

    /** Stored followers whose id is no longer among the remote followers: the followers lost. */
    fun lostFollowers(): List<FollowerItem> {
        val remoteIds = remoteFollowers.map { it.pk }.toHashSet()
        return localFollowers.filter { it.userId !in remoteIds }
    }
}
