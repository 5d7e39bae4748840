package search

import app.billing.TaskAction
import app.cache.CacheLookup
import app.dispatch.TaskDispatcher
import app.resource.Resource
import app.secret.user.StateMapper
import app.secret.user.UserMapper
import app.stories2.ResponseMapper
import com.talmetec.inreports.data.remote.search.model.RecentSearchModel
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import fetchedtime.FetchedTime
import fetchedtime.FetchedTimeHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit
import mappers.ModelMapper
import mappers.ResultMapper
import mappers.SearchedUser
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

    /**
     * The account's recent searches into the history once the last fetch (TaskAction kind 1) is
     * two hours old: oldest first, each at its search time, so the history keeps their order.
     */
    fun fetchRecentSearches(): Completable = Completable.defer {
        val fetched = CacheLookup.loadCached(0L, fetchedTimePreferences.fetchedTimeResource, "FETCHED_TIME_KEY_RECENT_SEARCH", FetchedTime::class.java) as FetchedTime
        if (System.currentTimeMillis() - fetched.fetchedTimeSystemMillis <= TimeUnit.MINUTES.toMillis(120L)) Completable.complete()
        else searchRemoteDataSource.instagramApi.getRecentSearches().map(ResultMapper.ONE).map(ModelMapper.ONE)
            .flatMapObservable { ResultMapper.SIX.apply(it) as Observable<RecentSearchModel> }
            .concatMapCompletable { recent ->
                val user = StateMapper.SEARCH_TO_USER.apply(UserMapper.SEARCH_USER.apply(recent)) as SearchedUser
                recent.clientTime?.toLongOrNull()?.let { user.searchedTime = it }
                ResponseMapper(this).apply(user) as Completable
            }.doOnComplete(TaskAction(this))
    }
}
