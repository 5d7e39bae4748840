package app.pritavik

import app.follower.FollowerItem
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser

data class PritaVikData(
    val localFollowers: List<FollowerItem>,
    val remoteFollowers: List<FriendshipUser>
)
