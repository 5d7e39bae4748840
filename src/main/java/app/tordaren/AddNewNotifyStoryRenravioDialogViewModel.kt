package app.tordaren

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import notify.NotifyStoryStalkedRepository
import search.SearchUserRepository
import java.util.concurrent.TimeUnit

class AddNewNotifyStoryRenravioDialogViewModel(
    val searchUserRepository: SearchUserRepository,
    val notifyStoryRenravioRepository: NotifyStoryStalkedRepository
) : DisposableViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starting state is an empty query with an empty SUCCESS list.
     */
    val viewState: MutableLiveData<AddNewNotifyStoryRenravioDialogViewState> =
        MutableLiveData<AddNewNotifyStoryRenravioDialogViewState>().apply {
            this.j(
                AddNewNotifyStoryRenravioDialogViewState(
                    "",
                    Resource<List<AddNewNotifyStoryRenravioItemViewState>>(
                        Status.SUCCESS,
                        ArrayList<AddNewNotifyStoryRenravioItemViewState>()
                    )
                )
            )
        }

    /**
     * Holds only the latest debounced text. updateSearchResult takes its own query argument
     * instead.
     */
    var searchQuery: String = ""
    val searchQueryPublisher: di.b_2<String> = di.b_2()

    init {
        // Search queries are debounced by 300 ms before being handled on the main thread
        dc.c_2.m(
            disposables,
            searchQueryPublisher
                .m(300L, TimeUnit.MILLISECONDS)
                .A(ci.a_2.c)
                .v(fh.a_2.a())
                .y(
                    { v ->
                        searchQuery = v
                    },
                    lh.a_2.e,
                    lh.a_2.c,
                    lh.a_2.d
                )
        )
    }

    /**
     * Null data becomes an empty list, and the status is carried over. An ERROR resource must
     * carry a throwable, or the !! throws NullPointerException.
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
                Status.SUCCESS -> Resource(Status.SUCCESS, gi.j_2.w(list))
                Status.ERROR -> Resource(
                    Status.ERROR,
                    gi.j_2.w(list), searchResource.throwable!!
                )
                Status.LOADING -> Resource(Status.LOADING, gi.j_2.w(list))
            }
        // If viewState has no value yet, let yields null, and null is passed on instead of a new
        // state.
        viewState.j(
            viewState.value?.let {
                AddNewNotifyStoryRenravioDialogViewState(
                    searchQuery,
                    resultResourceInternal
                )
            }
        )
    }

}
