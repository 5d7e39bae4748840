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

class InsightsViewModel constructor(app: Application, val paymentProvider: BillingManager, bestTimeToPostUseCase: FeedRefreshAction, dalnoTecUseCase: TorveBexLikersUseCase, topStoryViewerUseCase: StoryRefreshAction, rennoTecUseCase: BeldeVelSource, myFriendshipRepository: FriendshipListRepository) : DisposableViewModel() {

    val viewState: MutableLiveData<InsightsFragmentViewState>

    init {
        // All five lists start as LOADING with empty lists and the user as not pro, so the state
        // exists before any source emits.
        var state: InsightsFragmentViewState = InsightsFragmentViewState(Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), Resource(Status.LOADING, mutableListOf()), false)
        viewState = MutableLiveData<InsightsFragmentViewState>(state)

        // Default error, completion and subscription handlers of the subscriptions below
        val onErrorMissing = lh.a_2.e
        val emptyAction = lh.a_2.c
        val emptyConsumer = lh.a_2.d

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(paymentProvider.observeSubscriptions()).y({
            // Each callback copies the latest state and replaces one field, so results already
            // delivered by the other sources are kept.
            viewState.value = getCurrentState().copy(isUserPro = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(bestTimeToPostUseCase.transform()).y({
            viewState.value = getCurrentState().copy(bestTimeToSharePostResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(dalnoTecUseCase.transform()).y({
            viewState.value = getCurrentState().copy(dalnoTecListResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(topStoryViewerUseCase.transform()).y({
            viewState.value = getCurrentState().copy(topTorvaBexResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        AppUtils.addDisposable(disposables, AppUtils.applySchedulers(rennoTecUseCase.transform()).y({
            viewState.value = getCurrentState().copy(rennoTecResource = it)
        }, onErrorMissing, emptyAction, emptyConsumer))

        // Followings use the flowable scheduler helper and a different fourth handler from the
        // other subscriptions.
        AppUtils.addDisposable(disposables, AppUtils.applyFlowableSchedulers(myFriendshipRepository.getFollowings()).h({
            viewState.value = getCurrentState().copy(myFollowingsResource = it)
        }, onErrorMissing, emptyAction, ph.j_2.INSTANCE))
    }

    /**
     * The non-null assertion relies on init setting viewState before any subscription starts. The
     * lock covers only this read, not the copy-and-set done by callers.
     */
    @Synchronized
    fun getCurrentState(): InsightsFragmentViewState = viewState.value!!
}
