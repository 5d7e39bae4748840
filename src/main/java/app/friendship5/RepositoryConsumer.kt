package app.friendship5

import io.reactivex.functions.Consumer

/**
 * Clears the followers fetch time before the synced followers replace the stored ones (kind 4 is
 * the one use), so a sync that fails on the way leaves the list counted as never fetched.
 */
class RepositoryConsumer(val repository: FriendshipListRepository, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        repository.fetchedTimePreferencesController.fetchedTimeResource.remove("FETCHED_TIME_KEY_FOLLOWERS")
    }
}
