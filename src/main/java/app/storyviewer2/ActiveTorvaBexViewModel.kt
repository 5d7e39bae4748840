/*
 * Loads one story's viewers for the chosen ViewersListType and publishes every change as a new
 * copy of the ActiveTorvaBexFragmentViewState held in viewStateLiveData. loadViewers records the
 * id and type, then subscribes to whichever repository or use case serves that type. Each result
 * is routed to torvaBexResourceLoaded, except the not-viewed-yet result, which goes through
 * StateConsumer. Search text arrives on searchQueryRelay and is debounced before StateConsumer
 * handles it. The pro status is observed from the billing manager from construction onwards. All
 * subscriptions go into the inherited disposables.
 */
package app.storyviewer2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import story.viewer.StoryViewerSearchActionRepository
import app.click.ViewModelWithDisposables
import app.resource.Resource
import app.resource.Status
import app.util.subscribeIoObserveMain
import app.sort.StoryViewerLoader
import app.stories2.StoryViewerEntity
import app.billing.BillingManager
import app.storyviewer.StoryViewerRepository
import storyviewer.merge.StoryViewerWithFollowingUseCase
import app.storyviewer3.StoryViewerFollowingsLoader
import storyviewer.TorvaBexUseCase
import app.store.FollowingUser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ActiveTorvaBexViewModel(
    app: Application,
    private val paymentProvider: BillingManager,
    private val storyViewerRepository: StoryViewerRepository,
    private val secretStoryFansUseCase: StoryViewerWithFollowingUseCase,
    private val viewersIAmNotFollowingUseCase: TorvaBexUseCase,
    private val notViewedStoryUseCase: StoryViewerFollowingsLoader,
    private val firstViewersUseCase: StoryViewerLoader,
    @JvmField val storyViewerSearchLimitPreferencesController: StoryViewerSearchActionRepository
) : ViewModelWithDisposables(app) {

    /**
     * Kept so that refresh and re-enabled auth listening can repeat the last load.
     */
    var storyId = ""
    var viewersListType: ViewersListType = ViewersListType.ALL_VIEWERS
    @JvmField var searchQuery: String = ""
    /**
     * Starts as LOADING with an empty list until the first response arrives.
     */
    @JvmField var viewersResource: Resource<List<StoryViewerEntity>> = Resource(Status.LOADING, ArrayList())
    /**
     * Declared after searchQuery and viewersResource so that both are already initialised when
     * this initial state is built from them. The state therefore starts with no pro access and no
     * premium dialog.
     */
    @JvmField
    val viewStateLiveData = MutableLiveData<ActiveTorvaBexFragmentViewState>(
        ActiveTorvaBexFragmentViewState(
            query = searchQuery,
            viewersListType = viewersListType,
            torvaBexResponseResource = this.viewersResource,
            isUserPro = false,
            shouldShowPremiumDialog = false
        )
    )

    @JvmField
    val searchQueryRelay = PublishSubject.create<String>()

    /**
     * With the debounce, typing "a", "ab" and "abc" within 300 ms delivers only "abc", 300 ms
     * after the last key.
     */
    init {
        disposables.add(
            searchQueryRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The story-viewer search limit check, then the query (StateConsumer id 0).
                .subscribe(StateConsumer(this, 0))
        )
        // Runs at construction, so isUserPro is updated even before the fragment enables auth
        // listening.
        observeProStatus()
    }

    fun getViewState(): ActiveTorvaBexFragmentViewState {
        // Never null, because the LiveData is created with a value and is only ever replaced by
        // copies of it.
        return this.viewStateLiveData.value!!
    }

    @Suppress("UNCHECKED_CAST")
    fun loadViewers(storyId: String, viewersListType: ViewersListType) {
        this.storyId = storyId
        this.viewersListType = viewersListType
        // The type reaches the state before the empty-id check, so the premium visibility follows
        // the tab even when nothing is fetched.
        viewStateLiveData.value = viewStateLiveData.value!!.copy(
            viewersListType = viewersListType
        )

        if (storyId.isEmpty()) return

        // Each call adds a new subscription; calling it again adds another alongside those already
        // made.
        when (viewersListType) {
            ViewersListType.ALL_VIEWERS -> {
                disposables.add(
                    storyViewerRepository.getStoryViewer(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onAllTorvaBexLoaded(response) }
                )
            }

            ViewersListType.I_AM_NOT_FOLLOWING -> {
                disposables.add(
                    viewersIAmNotFollowingUseCase.transform(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onViewersIamNotFollowingLoaded(response) }
                )
            }

            ViewersListType.FIRST_VIEWERS -> {
                disposables.add(
                    (firstViewersUseCase.transform(storyId) as Observable<Resource<List<StoryViewerEntity>>>)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onFirstViewersLoaded(response) }
                )
            }

            ViewersListType.NOT_VIEWED_YET -> {
                disposables.add(
                    notViewedStoryUseCase.transform(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onNotViewedYetLoaded(response) }
                )
            }

            ViewersListType.NOT_FOLLOWING_ME -> {
                disposables.add(
                    secretStoryFansUseCase.transform(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onSecretFansLoaded(response) })
            }
        }
    }

    private fun onSecretFansLoaded(data: Resource<List<StoryViewerEntity>>) {
        torvaBexResourceLoaded(data)
    }

    private fun onViewersIamNotFollowingLoaded(data: Resource<List<StoryViewerEntity>>) {
        torvaBexResourceLoaded(data)
    }

    /**
     * Like every other path, this one passes the resource through with its own status.
     */
    private fun onAllTorvaBexLoaded(viewersList: Resource<List<StoryViewerEntity>>) {
        torvaBexResourceLoaded(viewersList)
    }

    private fun onFirstViewersLoaded(viewersList: Resource<List<StoryViewerEntity>>) {
        torvaBexResourceLoaded(viewersList)
    }

    /**
     * Followings who have not seen the story, turned into viewer rows (StateConsumer kind 4).
     */
    private fun onNotViewedYetLoaded(data: Resource<List<FollowingUser>>) {
        StateConsumer(this, 4).accept(data)
    }

    /**
     * Keeps the latest resource in viewersResource and copies it into the state, leaving query,
     * type and pro flags as they were.
     */
    private fun torvaBexResourceLoaded(responseResource: Resource<List<StoryViewerEntity>>) {
        this.viewersResource = responseResource
        viewStateLiveData.value = viewStateLiveData.value!!.copy(torvaBexResponseResource = responseResource)
    }

    fun observeProStatus() {
        disposables.add(
            paymentProvider.hasSubscription()
                .subscribeIoObserveMain()
                .subscribe {
                    // Every emission replaces only isUserPro, so a later subscription change
                    // updates the premium visibility while the screen is open.
                    viewStateLiveData.value = viewStateLiveData.value!!.copy(
                        isUserPro = it
                    )
                }
        )
    }
}
