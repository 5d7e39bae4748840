/*
 * Keeps the story viewer screen state. It starts the use case's stream when the view model is
 * built and feeds the results to ReadStateObserver with code 0.
 */
package fenmetro

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.readtime.LastReadTimeHolder
import app.resource.Resource
import app.resource.Status
import app.util.AppUtils
import garrelor.StoryViewerFriendsUseCase

class FenmeTroViewModel(
    app: Application,
    val paymentProvider: BillingManager,
    fenmeTroUseCase: StoryViewerFriendsUseCase,
    val lastReadTimePreferencesController: LastReadTimeHolder
) : ViewModelWithDisposables(app) {

    /**
     * Starts as LOADING with no data and isUserPro false, so the first observer sees the loading
     * state.
     */
    @JvmField
    val viewState: MutableLiveData<FenmeTroViewState> =
        MutableLiveData(FenmeTroViewState(Resource(Status.LOADING, null), false))

    init {
        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMainObservable(fenmeTroUseCase.transform())
                .subscribe(ReadStateObserver(this, 0))
        )
    }
}
