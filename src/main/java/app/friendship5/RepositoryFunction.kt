package app.friendship5

import fetchedtime.FetchedTime
import io.reactivex.functions.Action

/**
 * Stores the current time as the followers fetch time once the synced followers are saved (kind 1
 * is the one use).
 */
class RepositoryFunction(val repository: FriendshipListRepository, val kind: Int) : Action {
    override fun run() {
        repository.fetchedTimePreferencesController.fetchedTimeResource
            .put("FETCHED_TIME_KEY_FOLLOWERS", FetchedTime(System.currentTimeMillis()))
    }
}
