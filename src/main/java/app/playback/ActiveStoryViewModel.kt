/*
 * Loads the user's own stories once, at construction, by subscribing to the repository stream and
 * passing each emission to an ActionDispatcher; storyState is the LiveData the detail fragment
 * observes.
 */
package app.playback

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.dispatch.ActionDispatcher
import app.feed.remote.SelfStoryRepository
import app.storydetail2.ActiveStoryDetailHeaderViewState
import app.util.AppUtils

class ActiveStoryViewModel(selfStoryRepository: SelfStoryRepository) : DisposableViewModel() {
    @JvmField
    val storyState = MutableLiveData<ActiveStoryDetailHeaderViewState>()

    init {
        // The subscription is kept in disposables.
        AppUtils.addDisposable(disposables, AppUtils.subscribeIoObserveMainObservable(selfStoryRepository.getSelfStories()).subscribe(ActionDispatcher(this)))
    }
}
