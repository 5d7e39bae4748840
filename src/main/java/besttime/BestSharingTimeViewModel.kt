package besttime

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.downloading.ObserverDispatcher
import app.resource.Resource
import app.util.AppUtils
import feed.clock.FeedRefreshAction
import feed.item.SharingTimePostModel
import lh.a_2

class BestSharingTimeViewModel(
    bestTimeToPostUseCase: FeedRefreshAction
) : DisposableViewModel() {
    val viewState = MutableLiveData<BestSharingTimeFragmentViewState>()

    init {
        // Subscribes once at construction; the disposable goes into disposables, so it is released
        // along with the view model.
        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMainObservable(
                bestTimeToPostUseCase.transform()
            ).y(
                ObserverDispatcher(this),
                a_2.e,
                a_2.c,
                a_2.d
            )
        )
    }
}
