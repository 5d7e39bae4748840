/*
 * Holds the top-viewers screen state, which starts as LOADING with no data and gets its resource
 * replaced by each value from topStoryViewerUseCase.transform().
 */
package app.ui.listeners

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.resource.Resource
import app.resource.Status
import app.util.plusAssign
import app.util.subscribeIoObserveMain
import app.stories.StoryRefreshAction

class TopTorvaBexViewModel(
    app: Application,
    val paymentProvider: BillingManager,
    topStoryViewerUseCase: StoryRefreshAction
) : ViewModelWithDisposables(app) {

    val state = MutableLiveData<TopTorvaBexFragmentViewState>(TopTorvaBexFragmentViewState(Resource(Status.LOADING, null)))

    init {
        // copy keeps isUserPro, which the fragment sets on its own.
        disposables += topStoryViewerUseCase.transform().subscribeIoObserveMain().subscribe { state.value = state.value!!.copy(fenmeTroResource = it) }
    }
}
