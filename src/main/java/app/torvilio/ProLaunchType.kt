package app.torvilio

import androidx.annotation.Keep

/**
 * Lists the places a pro offer can be opened from, each paired with the string sent as the
 * analytics item_id; GHOST_FOLLOWER's key differs from its name, being GHOST_FOLLOWERS.
 */
enum class ProLaunchType(val serverKey: String) {
    @Keep FOLLOW_LIMIT("FOLLOW_LIMIT"),
    @Keep DOWNLOAD_LIMIT("DOWNLOAD_LIMIT"),
    @Keep VIEWER_SEARCH("VIEWER_SEARCH"),
    @Keep VIEWER_SECRET("VIEWER_SECRET"),
    @Keep TOP_LIKERS("TOP_LIKERS"),
    @Keep STORY_STALKERS("STORY_STALKERS"),
    @Keep BLOCK_ME("BLOCK_ME"),
    @Keep STALKER("STALKER"),
    @Keep GHOST_FOLLOWER("GHOST_FOLLOWERS"),
    @Keep BECOME_PRO("BECOME_PRO"),
    @Keep PROFILE_VIEWERS("PROFILE_VIEWERS");
}
