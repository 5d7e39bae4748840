package com.talmetec.inreports.data.remote.userinfo.model

/**
 * Find candidate, that has highest resolution for [UserInfo.hdProfilePicVersions].
 * Falls back to [UserInfo.profilePicUrl] when there are no versions.
 */
fun UserInfo.highestProfileQualityCandidate(): UserProfilePic? {
    var candidate: UserProfilePic? = null
    var maxWidth = 0
    hdProfilePicVersions?.forEach { pic ->
        if ((pic.width ?: 0) > maxWidth) {
            maxWidth = pic.width ?: 0
            candidate = pic
        }
    }
    return if (hdProfilePicVersions.isNullOrEmpty()) UserProfilePic(
        width = null,
        height = null,
        url = profilePicUrl
    )
    else
        candidate
}
