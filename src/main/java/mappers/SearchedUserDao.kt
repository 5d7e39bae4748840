/*
 * Declares the RxJava storage calls for SearchedUser records. observeSearchedUsers yields a Single
 * that emits one list, and getSearchedUsers yields a Flowable that can emit many.
 */
package mappers

import io.reactivex.Completable as a_2
import io.reactivex.Flowable as g_2
import io.reactivex.Single as t_2

abstract class SearchedUserDao {

    abstract fun observeSearchedUsers(): t_2<MutableList<SearchedUser>>

    abstract fun getSearchedUsers(): g_2<MutableList<SearchedUser>>

    abstract fun insertSearchedUser(searchedUser: SearchedUser): a_2

    abstract fun updateShowInHistory(
        userId: String,
        showInHistory: Boolean
    ): a_2
}
