/*
 * Holds the profile viewers screen state as LiveData. On creation it subscribes to the billing
 * manager's subscription stream and to the repository's profile viewers stream. Each stream is
 * handled by a ProfileViewerConsumer with its own mode index, and both disposables are kept in
 * disposables.
 */
package profileviewer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.profileviewer.data.ProfileViewerRepository
import app.readtime.LastReadTimeHolder
import app.resource.Resource
import app.resource.Status
import app.util.AppUtils

class ProfileViewerViewModel(
    app: Application,
    val paymentProvider: BillingManager,
    profileViewerRepository: ProfileViewerRepository,
    val lastReadTimePreferencesController: LastReadTimeHolder
) : ViewModelWithDisposables(app) {

    /**
     * Starts as loading with no data and a non-pro user, so the first value is never null.
     */
    val viewState = MutableLiveData(
        ProfileViewerFragmentViewState(
            Resource(
                Status.LOADING, null
            ), false
        )
    )

    init {

        val disposable = AppUtils.subscribeIoObserveMainObservable(paymentProvider.observeSubscriptions())
            .subscribe(
                ProfileViewerConsumer(this, 0)
            )
        AppUtils.addDisposable(disposables, disposable)

        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMainObservable(
                profileViewerRepository.observeProfileViewers()
            )
                .subscribe(
                    ProfileViewerConsumer(this, 1)
                )
        )
    }

    /**
     * The !! throws if viewState holds null, but its initial value is a non-null state.
     */
    fun getCurrentState(): ProfileViewerFragmentViewState = viewState.value!!
}
