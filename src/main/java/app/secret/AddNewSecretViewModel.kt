/*
 * Backs the add-secret dialog. Queries enter through searchQuerySubject, are debounced and reach
 * SearchQueryConsumer on the main thread. Results return through updateSearchResult, which
 * rewrites viewState. The dialog uses mySecretRepository to store the picked user.
 */
package app.secret

import androidx.lifecycle.MutableLiveData as q_2
import app.click.DisposableViewModel
import localdata.LocalDataRepository
import app.downloading.ObserverDispatcher as SearchQueryConsumer
import app.resource.Resource
import app.resource.Status
import search.SearchUserRepository
import app.util.AppUtils
import com.talmetec.inreports.data.remote.search.model.SearchUserModel
import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AddNewSecretViewModel(
    val searchUserRepository: SearchUserRepository,
    val mySecretRepository: LocalDataRepository
) : DisposableViewModel() {
    val isLoading = q_2(false)
    val viewState: q_2<AddNewSecretDialogViewState?> =
        q_2()

    @JvmField
    val searchQuerySubject = b_2.create<String>()

    /** Set to true once the picked user is stored as a secret (TaskAction kind 4). */
    @JvmField
    val completed = q_2<Boolean>()
    var lastSearchQuery: String = ""


    /**
     * Seeds a non-null state, which updateSearchResult needs: it copies viewState.value, so a null
     * value would stay null.
     */
    init {
        viewState.setValue(
            AddNewSecretDialogViewState(
                "",
                Resource(Status.SUCCESS, ArrayList())
            )
        )

        // Debounce passes only a query followed by 300 ms of quiet, so typing a, ab and abc within
        // that span emits just abc. Delivery on the main thread lets the consumer use setValue,
        // which LiveData allows only there.
        searchQuerySubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchQueryConsumer(this)
            ).also { AppUtils.addDisposable(disposables, it) }
    }

    fun updateSearchResult(searchQuery: String, resource: Resource<List<SearchUserModel>>) {
        val addNewSecrets = ArrayList<AddNewSecretItemViewState>()
        // Null data gives an empty item list, whatever the status.
        val dataList = resource.data
        if (dataList != null) {
            for (it in dataList) {
                addNewSecrets.add(AddNewSecretItemViewState(it))
            }
        }

        val searchResource = when (resource.status) {
            Status.SUCCESS -> {
                val newList = addNewSecrets.toList()
                Resource(Status.SUCCESS, newList)
            }
            // ERROR requires a throwable; the !! throws NullPointerException if the resource has
            // none.
            Status.ERROR -> {
                val newList = addNewSecrets.toList()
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
        viewState.setValue(
            viewState.value?.copy(
                searchQuery = searchQuery,
                searchResource = searchResource
            )
        )
    }
}
