package app.secret

import androidx.lifecycle.q_2
import app.click.DisposableViewModel
import localdata.LocalDataRepository
import app.query.SearchQueryConsumer
import app.resource.Resource
import app.resource.Status
import search.SearchUserRepository
import app.util.AppUtils
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import di.b_2
import java.util.concurrent.TimeUnit

class AddNewSecretViewModel(
    val searchUserRepository: SearchUserRepository,
    val mySecretRepository: LocalDataRepository
) : DisposableViewModel() {
    val isLoading = q_2(false)
    val viewState: q_2<AddNewSecretDialogViewState?> =
        q_2()

    val searchQuerySubject = b_2<String>()
    var lastSearchQuery: String = ""


    /**
     * Seeds an empty query with an empty SUCCESS list, so updateSearchResult has a state to copy
     * from.
     */
    init {
        viewState.j(
            AddNewSecretDialogViewState(
                "",
                Resource(Status.SUCCESS, ArrayList())
            )
        )

        // Queries are consumed through SearchQueryConsumer after a 300 ms window. The subscription
        // is kept in disposables for the view model's lifetime.
        searchQuerySubject
            .m(300, TimeUnit.MILLISECONDS)
            .A(ci.a_2.c)
            .v(fh.a_2.a())
            .y(SearchQueryConsumer(this),
                lh.a_2.e,
                lh.a_2.c,
                lh.a_2.d
            ).also { AppUtils.addDisposable(disposables, it) }
    }

    fun updateSearchResult(searchQuery: String, resource: Resource<List<SearchUserModel>>) {
        val addNewSecrets = ArrayList<AddNewSecretItemViewState>()
        // A resource with null data becomes an empty list, not an error.
        val dataList = resource.data
        if (dataList != null) {
            for (it in dataList) {
                addNewSecrets.add(AddNewSecretItemViewState(it))
            }
        }

        // Each branch copies the items into a read-only list, so later changes to addNewSecrets
        // can't reach the state.
        val searchResource = when (resource.status) {
            Status.SUCCESS -> {
                val newList = addNewSecrets.toList()
                Resource(Status.SUCCESS, newList)
            }
            Status.ERROR -> {
                val newList = addNewSecrets.toList()
                // An ERROR resource must carry a throwable, or the !! throws.
                Resource(
                    Status.ERROR,
                    newList,
                    resource.throwable!!
                )
            }
            Status.LOADING -> {
                val newList = addNewSecrets.toList()
                Resource(Status.LOADING, newList)
            }
        }
        viewState.j(
            viewState.d()?.copy(
                searchQuery = searchQuery,
                searchResource = searchResource
            )
        )
    }
}
