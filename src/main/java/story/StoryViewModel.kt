/*
 * Loads the story feed, the user's own active stories, the archived stories and the subscription
 * status as four independent Rx streams, and merges them into one LiveData snapshot. Each stream
 * starts when the view model is constructed, does its work on the io scheduler and writes on the
 * main thread. Each write copies the current snapshot with only its own field replaced, so arrival
 * order does not matter. The subscriptions are kept in compositeDisposable.
 */
package story

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.dispatch.ActionDispatcher
import app.feed.remote.FeedEmitter
import app.feed.remote.SelfStoryRepository
import app.resource.Resource
import app.resource.Status
import app.util.addDisposable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory
import com.talmetec.inreports.data.remote.story.model.StoryData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import brinonex.BrinoNexRepository
import app.billing.BillingManager

class StoryViewModel(
    brinoNexRepository: BrinoNexRepository,
    selfStoryRepository: SelfStoryRepository,
    billingManager: BillingManager,
) : DisposableViewModel() {

    /**
     * Starts with every section LOADING and isUserPro false, so the fragment can render before any
     * stream emits. Because the initial value is set, the copy calls below always apply.
     */
    @JvmField
    val viewState = MutableLiveData(
        StoryFragmentViewState(
            brinoNex = Resource(Status.LOADING, ArrayList()),
            activeStories = Resource(Status.LOADING, null),
            recentStories = Resource(Status.LOADING, ArrayList()),
            isUserPro = false
        )
    )

    init {
        compositeDisposable.addDisposable(
            Observable.create(ActionDispatcher(brinoNexRepository) as ObservableOnSubscribe<Resource<List<StoryData>>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.value = viewState.value?.copy(brinoNex = it) }
        )

        compositeDisposable.addDisposable(
            selfStoryRepository.getSelfStories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.value = viewState.value?.copy(activeStories = it) }
        )

        compositeDisposable.addDisposable(
            Observable.create(FeedEmitter<Resource<List<ArchivedStory>>>(selfStoryRepository, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.value = viewState.value?.copy(recentStories = it) }
        )

        // Subscribers get no promotion card.
        compositeDisposable.addDisposable(
            billingManager.observeSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.value = viewState.value?.copy(isUserPro = it) }
        )
    }
}
