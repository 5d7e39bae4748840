package mappers

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
abstract class SearchedUserDao {

    abstract fun observeSearchedUsers(): Single<MutableList<SearchedUser>>

    abstract fun getSearchedUsers(): Flowable<MutableList<SearchedUser>>

    abstract fun insertSearchedUser(searchedUser: SearchedUser): Completable

    /**
     * Sets the history flag by userId rather than by rowId.
     */
    abstract fun updateShowInHistory(
        userId: String,
        showInHistory: Boolean
    ): Completable
}
