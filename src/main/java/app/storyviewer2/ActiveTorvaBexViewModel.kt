package app.storyviewer2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import story.viewer.StoryViewerSearchActionRepository
import app.click.ViewModelWithDisposables
import app.mapper.StoryViewerMappers
import app.resource.Resource
import app.resource.Status
import app.rx.subscribeIoObserveMain
import app.sort.StoryViewerLoader
import app.stories2.StoryViewerEntity
import app.billing.BillingManager
import app.storyviewer.StoryViewerRepository
import storyviewer.merge.StoryViewerWithFollowingUseCase
import app.storyviewer3.StoryViewerFollowingsLoader
import storyviewer.TorvaBexUseCase
import di.b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Loads one viewer list for a story by viewersListType and publishes it, with the search query and
 * pro status, as a single view state.
 */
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

    var storyId = ""
    var viewersListType: ViewersListType = ViewersListType.ALL_VIEWERS
    @JvmField var searchQuery: String = ""
    /**
     * Starts as LOADING with an empty list, so the first state has something to bind before any
     * response.
     */
    @JvmField var torvaBexResource: Resource<List<StoryViewerEntity>> = Resource(Status.LOADING, ArrayList())
    /**
     * Seeded with a full state, so the `!!` reads here and in getViewState never see null.
     */
    @JvmField
    val viewStateLiveData = MutableLiveData<ActiveTorvaBexFragmentViewState>(
        ActiveTorvaBexFragmentViewState(
            query = searchQuery,
            viewersListType = viewersListType,
            torvaBexResponseResource = this.torvaBexResource,
            isUserPro = false,
            shouldShowPremiumDialog = false
        )
    )

    val searchQueryRelay = b_2<String>()

    init {
        // Debounced by 300 ms: typing "abc" quickly gives one query update, 300 ms after the last
        // key.
        disposables.add(
            searchQueryRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(ci.a_2.c)
                .observeOn(AndroidSchedulers.mainThread())
                // The story-viewer search limit check, then the query (StateConsumer id 0).
                .subscribe(StateConsumer(this, 0))
        )
        // Runs after viewStateLiveData is initialised, because the callback copies its value.
        observeProStatus()
    }

    fun getViewState(): ActiveTorvaBexFragmentViewState {
        return this.viewStateLiveData.value!!
    }

    /**
     * Stores the arguments even for an empty id, so a later reload from the fragment reuses them.
     */
    fun loadViewers(storyId: String, viewersListType: ViewersListType) {
        this.storyId = storyId
        this.viewersListType = viewersListType
        viewStateLiveData.value = viewStateLiveData.value!!.copy(
            viewersListType = viewersListType
        )

        // With an empty id, the tab type is published but nothing is fetched and the resource
        // keeps its previous value.
        if (storyId.isEmpty()) return

        // Each call adds a subscription without disposing earlier ones; results are applied in
        // arrival order.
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
                    viewersIAmNotFollowingUseCase.loadTorvaBex(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onViewersIamNotFollowingLoaded(response) }
                )
            }

            ViewersListType.FIRST_VIEWERS -> {
                // Fetches the full viewer list and reduces it with firstViewersMapper before it is
                // delivered.
                disposables.add(
                    firstViewersUseCase.storyViewerRepository.getStoryViewer(storyId)
                        .map(StoryViewerMappers.firstViewersMapper)
                        .toObservable()
                        .subscribeIoObserveMain()
                        .subscribe { response -> onFirstViewersLoaded(response) }
                )
            }

            ViewersListType.NOT_VIEWED_YET -> {
                disposables.add(
                    notViewedStoryUseCase.loadTorvaBex(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onNotViewedYetLoaded(response) }
                )
            }

            ViewersListType.NOT_FOLLOWING_ME -> {
                disposables.add(
                    secretStoryFansUseCase.loadTorvaBex(storyId)
                        .subscribeIoObserveMain()
                        .subscribe { response -> onSecretFansLoaded(response) })
            }
        }
    }

    private fun onSecretFansLoaded(data: StoryViewerEntityWithDataList) {
        torvaBexResourceLoaded(data.responseResource)
    }

    private fun onViewersIamNotFollowingLoaded(data: TorvaBexList) {
        torvaBexResourceLoaded(data.responseResource)
    }

    /**
     * This path and the first-viewers path always wrap results as SUCCESS; the others pass their
     * own resource status through.
     */
    private fun onAllTorvaBexLoaded(viewersList: List<StoryViewerEntity>) {
        torvaBexResourceLoaded(Resource(Status.SUCCESS, viewersList))
    }

    private fun onFirstViewersLoaded(viewersList: List<StoryViewerEntity>) {
        torvaBexResourceLoaded(Resource(Status.SUCCESS, viewersList))
    }

    private fun onNotViewedYetLoaded(data: StoryViewerEntityWithDataList) {
        torvaBexResourceLoaded(data.responseResource)
    }

    private fun torvaBexResourceLoaded(responseResource: Resource<List<StoryViewerEntity>>) {
        this.torvaBexResource = responseResource
        viewStateLiveData.value = viewStateLiveData.value!!.copy(torvaBexResponseResource = responseResource)
    }

    /**
     * Public so the fragment can request it again; each call adds another subscription.
     */
    fun observeProStatus() {
        disposables.add(
            paymentProvider.observeSubscriptions()
                .subscribeIoObserveMain()
                .subscribe {
                    viewStateLiveData.value = viewStateLiveData.value!!.copy(
                        isUserPro = it
                    )
                }
        )
    }
}
