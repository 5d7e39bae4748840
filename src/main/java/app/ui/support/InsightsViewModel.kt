/*
 * Builds the insights state and keeps it current. The init block starts with every list loading
 * and empty, then subscribes to six sources, and each emission copies the latest state with one
 * field replaced. All subscriptions are kept in the inherited disposables. getCurrentState is
 * non-null from construction on, because the LiveData is created with the initial value.
 */
package app.ui.support

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.DisposableViewModel
import app.friendship5.FriendshipListRepository
import app.pages.BeldeVelSource
import app.resource.Resource
import app.resource.Status
import app.torvebex.TorveBexLikersUseCase
import app.stories.StoryRefreshAction
import app.util.AppUtils
import feed.clock.FeedRefreshAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import feed.item.SharingTimePostModel
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class InsightsViewModel constructor(app: Application, val paymentProvider: BillingManager, bestTimeToPostUseCase: FeedRefreshAction, dalnoTecUseCase: TorveBexLikersUseCase, topStoryViewerUseCase: StoryRefreshAction, rennoTecUseCase: BeldeVelSource, myFriendshipRepository: FriendshipListRepository) : DisposableViewModel() {

    val viewState: MutableLiveData<InsightsFragmentViewState>

    init {
        // Each list starts as an empty mutable list with LOADING status, and isUserPro stays false
        // until the billing stream emits.
        var state: InsightsFragmentViewState = InsightsFragmentViewState(Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), false)
        viewState = MutableLiveData<InsightsFragmentViewState>(state)

        // Default error, completion and subscription handlers of the subscriptions below
        val onErrorMissing = Consumer<Throwable> { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
        val emptyAction = Action { }
        val emptyConsumer = Consumer<Disposable> { }

        // LiveData.setValue must run on the main thread, so the schedulers that AppUtils applies
        // have to deliver results there. The error handler wraps each failure in
        // OnErrorNotImplementedException and passes it to the global RxJava error handler.
        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(paymentProvider.observeSubscriptions()).subscribe({
            viewState.value = getCurrentState().copy(isUserPro = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        // The cast only checks that the result is an Observable; the element type is not checked
        // at runtime.
        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(bestTimeToPostUseCase.transform() as Observable<Resource<List<SharingTimePostModel>>>).subscribe({
            viewState.value = getCurrentState().copy(bestTimeToSharePostResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(dalnoTecUseCase.transform()).subscribe({
            viewState.value = getCurrentState().copy(dalnoTecListResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(topStoryViewerUseCase.transform()).subscribe({
            viewState.value = getCurrentState().copy(topTorvaBexResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(rennoTecUseCase.transform()).subscribe({
            viewState.value = getCurrentState().copy(rennoTecResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        // This source is a Flowable, so its subscribe callback receives a Subscription and must
        // request items. Requesting Long.MAX_VALUE asks for unbounded demand, and without any
        // request nothing would be emitted.
        AppUtils.addDisposable(disposables, AppUtils.applyFlowableSchedulers(myFriendshipRepository.getFollowings()).subscribe({
            viewState.value = getCurrentState().copy(myFollowingsResource = it)
        }, onErrorMissing, emptyAction, { it.request(Long.MAX_VALUE) }))
    }

    /**
     * The lock covers only this read, and !! would throw if the value were ever set to null.
     */
    @Synchronized
    fun getCurrentState(): InsightsFragmentViewState = viewState.value!!
}
