package app.followaction

import app.billing.BillingManager
import app.util.currentTimeInUnix
import preferences.JsonPreferenceStore

class FollowUnfollowActionRepository(
    private val storage: BillingManager,
    private val cache: JsonPreferenceStore<FollowUnfollowActionWrapper>
) {
    /**
     * Reads the whole list, appends the current time, then writes the whole list back.
     */
    fun addFollowUnfollowAction() {
        val actions = getFollowUnfollowActions()
        actions.followUnfollowActions.add(
            FollowUnfollowAction(
                actionTimeInUnix = currentTimeInUnix()
            )
        )
        // This key must match the one read in getFollowUnfollowActions.
        cache.put("FOLLOW_UNFOLLOW_ACTION", actions)
    }

    /**
     * Returns an empty wrapper when nothing is stored yet, so callers never receive null.
     */
    fun getFollowUnfollowActions(): FollowUnfollowActionWrapper {
        return cache.get(
            "FOLLOW_UNFOLLOW_ACTION",
            
            FollowUnfollowActionWrapper(
                followUnfollowActions = ArrayList()
            ),

            FollowUnfollowActionWrapper::class.java
        )
    }
}
