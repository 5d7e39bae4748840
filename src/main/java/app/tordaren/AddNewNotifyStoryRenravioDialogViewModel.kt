/*
 * Holds the search state for the add-user dialog. Text from searchQueryPublisher is debounced and
 * handed to ObserverDispatcher(this) on the main thread. updateSearchResult wraps each found
 * SearchUserModel as a row state and publishes it together with the query it answers. viewState
 * starts with an empty query and an empty SUCCESS list, so the first observer gets a value at
 * once. All subscriptions go into the disposables inherited from DisposableViewModel.
 */
package app.tordaren

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import app.notifystalked.NotifyStoryRenravioRepository as NotifyStoryStalkedRepository
import app.downloading.ObserverDispatcher
import app.util.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import search.SearchUserRepository
import java.util.concurrent.TimeUnit

class AddNewNotifyStoryRenravioDialogViewModel(
    val searchUserRepository: SearchUserRepository,
    val notifyStoryRenravioRepository: NotifyStoryStalkedRepository
) : DisposableViewModel() {

    /**
     * Starts false, and nothing in this class changes it.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val viewState: MutableLiveData<AddNewNotifyStoryRenravioDialogViewState> =
        MutableLiveData<AddNewNotifyStoryRenravioDialogViewState>().apply {
            this.setValue(
                AddNewNotifyStoryRenravioDialogViewState(
                    "",
                    Resource<List<AddNewNotifyStoryRenravioItemViewState>>(
                        Status.SUCCESS,
                        ArrayList<AddNewNotifyStoryRenravioItemViewState>()
                    )
                )
            )
        }

    var searchQuery: String = ""
    @JvmField
    val searchQueryPublisher: PublishSubject<String> = PublishSubject.create()

    /** Set to true once the picked user is stored (TaskAction kind 5); the dialog then closes. */
    @JvmField
    val completed = MutableLiveData<Boolean>()

    /**
     * For example, typing "a" then "ab" within 300 ms lets only "ab" through. The debounce timer
     * runs on RxJava's computation scheduler, and observeOn then moves delivery to the main
     * thread.
     */
    init {
        // Search queries are debounced by 300 ms before being handled on the main thread
        AppUtils.addDisposable(
            disposables,
            searchQueryPublisher
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ObserverDispatcher(this))
        )
    }

    /**
     * A null data list becomes an empty row list, and the same rows are built for every status.
     */
    fun updateSearchResult(
        searchQuery: String,
        searchResource: Resource<List<SearchUserModel>>
    ) {
        val list = ArrayList<AddNewNotifyStoryRenravioItemViewState>()
        searchResource.data?.forEach {
            list.add(AddNewNotifyStoryRenravioItemViewState(it))
        }
        val resultResourceInternal: Resource<List<AddNewNotifyStoryRenravioItemViewState>> =
            when (searchResource.status) {
                Status.SUCCESS -> Resource(Status.SUCCESS, list.toList())
                // An ERROR resource must carry a throwable, because the !! throws a
                // NullPointerException otherwise.
                Status.ERROR -> Resource(
                    Status.ERROR,
                    list.toList(), searchResource.throwable!!
                )
                Status.LOADING -> Resource(Status.LOADING, list.toList())
            }
        // setValue must run on the main thread. The current value only gates the update and
        // nothing is copied from it: if it were null, null would be set again.
        viewState.setValue(
            viewState.value?.let {
                AddNewNotifyStoryRenravioDialogViewState(
                    searchQuery,
                    resultResourceInternal
                )
            }
        )
    }

}
