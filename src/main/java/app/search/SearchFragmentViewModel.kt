/*
 * Holds the search screen state in one LiveData, fed by streams started in init. Debounced query
 * text goes to a FriendshipViewModel with mode 0. Locally stored search history goes through three
 * mappers to a FriendshipViewModel with mode 1. A one-shot fetch of the account's recent searches
 * runs alongside them. onSearchResultsChanged turns a resource of users into row states and copies
 * them into the view state. Every subscription is kept in disposables.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.resource.Status
import app.secret.user.UserMapper
import app.util.AppUtils
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import mappers.ModelMapper
import mappers.ResultMapper
import search.SearchUserRepository
import java.util.concurrent.TimeUnit
import app.search.SearchViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SearchFragmentViewModel(val searchUserRepository: SearchUserRepository,
                              val myFriendshipRepository: FriendshipListRepository) :

    DisposableViewModel() {
    var currentQuery = ""
    val queryPublisher = PublishSubject.create<String>()
    @JvmField
    val viewState = MutableLiveData<SearchViewState>().apply {
        // Starts with an empty query, a successful empty result list and an empty history, so
        // observers always get a non-null state.
        value = SearchViewState(currentQuery, Resource(Status.SUCCESS, ArrayList()), false,
            ArrayList<SearchHistoryItemViewState>())
    }


    init {
        // With a 300 ms debounce, typing "a", "ab", "abc" quickly emits only "abc", once 300 ms
        // pass with no new text.
        AppUtils.addDisposable(disposables, queryPublisher.debounce(300L, TimeUnit.MILLISECONDS).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FriendshipViewModel(this, 0)))

        AppUtils.addDisposable(disposables,
            searchUserRepository.searchedUserRepository.searchedUserDao.getSearchedUsers()
            .map(ResultMapper.ZERO).map(ModelMapper.ZERO).map(UserMapper.ENABLED_ONLY).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(FriendshipViewModel(this,
                1)))
        // The account's recent searches on the server join that history.
        AppUtils.addDisposable(disposables, searchUserRepository.fetchRecentSearches().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }


    fun onSearchResultsChanged(query: String,
                               searchUserModelList: Resource<List<SearchUserModel>>) {
        val friendshipViewStates = ArrayList<SearchFragmentItemViewState>()
        // Null data yields an empty row list. Every row starts with isRequestLoading false.
        searchUserModelList.data?.forEach { searchUserModel ->
            friendshipViewStates.add(SearchFragmentItemViewState(searchUserModel, false))
        }
        val resultDataState = when (searchUserModelList.status) {
            Status.SUCCESS -> Resource(Status.SUCCESS, friendshipViewStates.toList())
            // An ERROR resource must carry a throwable, or the !! throws NullPointerException
            // here.
            Status.ERROR -> Resource(Status.ERROR, friendshipViewStates.toList(),
                searchUserModelList.throwable!!)
            Status.LOADING -> Resource(Status.LOADING, friendshipViewStates.toList())
        }
        // The copy keeps the history part of the state and always resets shouldShowPremiumDialog
        // to false. If the LiveData value were null, nothing would be set.
        viewState.value = viewState.value?.copy(query = query, searchResource = resultDataState,
            shouldShowPremiumDialog = false)
    }
}
