package search

import app.dispatch.TaskDispatcher
import app.resource.Resource
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import fetchedtime.FetchedTimeHolder
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import mappers.SearchedUserRepository
import searchremote.SearchRemoteDataSource

/**
 * User search for the search tab and the add-secret / add-watch-list dialogs, with the history of
 * users opened from it (searched_user_entity).
 */
class SearchUserRepository(
    @JvmField val searchRemoteDataSource: SearchRemoteDataSource,
    @JvmField val searchedUserRepository: SearchedUserRepository,
    @JvmField val fetchedTimePreferences: FetchedTimeHolder
) {
    /** The searched-users store under the name ResponseMapper case 9 saves a user through. */
    @JvmField val searchUserLocalDataSource = searchedUserRepository

    /** users/search for the query (at most 50): LOADING, then the users (TaskDispatcher kind 19). */
    fun search(query: String): Observable<Resource<List<SearchUserModel>>> =
        Observable.create(TaskDispatcher(this, query) as ObservableOnSubscribe<Resource<List<SearchUserModel>>>)
}
