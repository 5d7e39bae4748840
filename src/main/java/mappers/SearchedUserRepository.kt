/*
 * Saves a searched user and then marks it for history.
 */
package mappers

import io.reactivex.Completable as a_2
import io.reactivex.schedulers.Schedulers

class SearchedUserRepository constructor(
    @JvmField val searchedUserDao: SearchedUserDao
) {

    /**
     * andThen starts the showInHistory update only after the insert completes. Nothing runs until
     * subscribed, and subscription happens on the io scheduler.
     */
    fun saveSearchedUser(searchedUser: SearchedUser): a_2 {
        return searchedUserDao
            .insertSearchedUser(searchedUser)
            .andThen(
                searchedUserDao.updateShowInHistory(
                    searchedUser.userId,
                    true
                )
            )
            .subscribeOn(Schedulers.io())
    }
}
