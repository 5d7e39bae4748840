/*
 * Wraps the action list so that it is stored and read back as one JSON value.
 */
package app.followaction

data class FollowUnfollowActionWrapper(
    val followUnfollowActions: ArrayList<FollowUnfollowAction?>
)
