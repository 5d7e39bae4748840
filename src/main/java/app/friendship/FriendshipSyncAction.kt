package app.friendship

import app.friendship5.FriendshipListRepository
import fetchedtime.FetchedTime
import io.reactivex.functions.Action

/**
 * Stores the current time as the followings fetch time once the synced followings are saved
 * (kind 0 is the one use).
 */
class FriendshipSyncAction(val repository: FriendshipListRepository, val kind: Int) : Action {
    override fun run() {
        repository.fetchedTimePreferencesController.fetchedTimeResource
            .put("FETCHED_TIME_KEY_FOLLOWING", FetchedTime(System.currentTimeMillis()))
    }
}
