package app.search

import app.pritavik.ui.TaskDispatcher
import app.resource.Resource
import app.resource.Status
import app.util.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import mappers.SearchedUser

/**
 * The search tab's consumers, by kind. 0 takes a debounced query: it is kept as the current
 * query, and one of three characters or more is searched (the result goes to
 * onSearchResultsChanged through pritavik.ui.TaskDispatcher kind 3), a shorter one gives an empty
 * result. 1 takes the searched users to show as history.
 */
class FriendshipViewModel(val viewModel: SearchFragmentViewModel, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        if (kind == 0) {
            val query = value as String
            viewModel.currentQuery = query
            if (query.length < 3) {
                viewModel.onSearchResultsChanged(query, Resource(Status.SUCCESS, ArrayList()))
            } else {
                AppUtils.addDisposable(
                    viewModel.disposables,
                    viewModel.searchUserRepository.search(query).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TaskDispatcher(viewModel, query))
                )
            }
        } else {
            val searchedUsers = value as List<SearchedUser>
            viewModel.viewState.value = viewModel.viewState.value?.copy(
                searchHistoryViewStateList = searchedUsers.map { SearchHistoryItemViewState(it) })
        }
    }
}
