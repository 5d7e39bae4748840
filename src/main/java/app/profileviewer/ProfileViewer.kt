package app.profileviewer

import of.b_2

/**
 * position is the only field without a b_2 annotation; it and profileViewTime are the only mutable
 * ones.
 */
class ProfileViewer(
    var position: Int,
    @b_2("userId") val userId: String,
    @b_2("userName") val userName: String,
    @b_2("fullName") val fullName: String,
    @b_2("profilePicUrl") val profilePicUrl: String,
    @b_2("profileViewTime") var profileViewTime: Long,
)
