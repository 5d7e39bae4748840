/*
 * Keeps a list of follow/unfollow timestamps in a JSON preference store under one key and offers a
 * reactive limit check. Adding an action reads the stored wrapper, appends the current time and
 * writes the whole wrapper back under the same key. The limit check hands the repository itself to
 * ActionDispatcher, which is the subscribe logic of the returned Single.
 */
package app.followaction

import app.billing.BillingManager
import app.common.ImageBindingAdapters.currentUnixTime as currentTimeInUnix
import preferences.JsonPreferenceStore
import app.dispatch.ActionDispatcher
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

class FollowUnfollowActionRepository(
    @JvmField val storage: BillingManager,
    private val cache: JsonPreferenceStore<FollowUnfollowActionWrapper>
) {
    fun addFollowUnfollowAction() {
        val actions = getFollowUnfollowActions()
        // Each call appends exactly one entry stamped with the current Unix time.
        actions.followUnfollowActions.add(
            FollowUnfollowAction(
                actionTimeInUnix = currentTimeInUnix()
            )
        )
        // Stores the whole wrapper, not just the new entry, under the key that
        // getFollowUnfollowActions reads.
        cache.put("FOLLOW_UNFOLLOW_ACTION", actions)
    }

    fun getFollowUnfollowActions(): FollowUnfollowActionWrapper {
        // Passes a wrapper with an empty list as the default, and the wrapper class so the stored
        // JSON can be turned back into it.
        return cache.get(
            "FOLLOW_UNFOLLOW_ACTION",
            
            FollowUnfollowActionWrapper(
                followUnfollowActions = ArrayList()
            ),

            FollowUnfollowActionWrapper::class.java
        )
    }

    /**
     * True when a user without subscription made 5 follow/unfollow actions within the last day
     * (ActionDispatcher kind 7, then TaskDispatcher kind 8).
     */
    fun hasReachedLimit(): Single<Boolean> = Single.create(ActionDispatcher(this) as SingleOnSubscribe<Boolean>)
}
