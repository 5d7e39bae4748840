/*
 * Starts loading as soon as it is built. init casts the FeedRefreshAction stream to Resource lists
 * of SharingTimePostModel and subscribes through AppUtils. Each emission goes to
 * ObserverDispatcher, and the subscription is kept in disposables. The fragment observes
 * viewState.
 */
package besttime

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.downloading.ObserverDispatcher
import app.resource.Resource
import app.util.AppUtils
import feed.clock.FeedRefreshAction
import feed.item.SharingTimePostModel
import io.reactivex.Observable

class BestSharingTimeViewModel(
    bestTimeToPostUseCase: FeedRefreshAction
) : DisposableViewModel() {
    val viewState = MutableLiveData<BestSharingTimeFragmentViewState>()

    init {
        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMainObservable(
                bestTimeToPostUseCase.transform() as Observable<Resource<List<SharingTimePostModel>>>
            ).subscribe(
                ObserverDispatcher(this)
            )
        )
    }
}
