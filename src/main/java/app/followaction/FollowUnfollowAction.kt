/*
 * Holds the Unix timestamp of one follow or unfollow event for the repository's cached list.
 */
package app.followaction

data class FollowUnfollowAction(
    val actionTimeInUnix: Long
)
