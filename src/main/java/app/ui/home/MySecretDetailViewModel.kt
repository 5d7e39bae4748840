/*
 * Holds the detail screen's state and runs its loads. Each fetch subscribes to a repository stream
 * on io, observes on the main thread and writes into viewState, through StateObserver or directly.
 * Load subscriptions live in refreshDisposables, which is itself inside the base's disposables, so
 * clearing it cancels only the loads. viewState and mySecretUserEntity must be set before any
 * fetch, refreshAll or deleteSecret.
 */
package app.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.feed.remote.SelfStoryRepository
import app.friendship3.FriendshipDependencies
import app.profileviewer.data.ProfileViewerRepository
import app.secret.user.User
import app.storyviewer.StoryViewerRepository
import app.userinfo.UserInfoHolder
import localdata.LocalDataRepository
import app.util.plusAssign
import app.util.subscribeIoObserveMainObservable
import app.resource.Resource
import app.resource.toResource
import app.storydetail.AvatarModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Each load reports through a StateObserver with its own index: 0 friendship, 1 subscription, 2
 * profile viewers, 3 user info; the viewed stories set the state themselves.
 */
class MySecretDetailViewModel(
    application: Application,
    private val paymentProvider: BillingManager,
    private val friendshipRepository: FriendshipDependencies,
    private val userInfoRepository: UserInfoHolder,
    private val profileViewerRepository: ProfileViewerRepository,
    private val mySecretRepository: LocalDataRepository,
    private val selfStoryRepository: SelfStoryRepository,
    private val storyViewerRepository: StoryViewerRepository
) : ViewModelWithDisposables(application) {

    @JvmField
    val viewState = MutableLiveData<MySecretDetailViewState>()
    lateinit var mySecretUserEntity: User

    /**
     * A nested composite lets refreshAll drop the loads with clear while staying reusable, unlike
     * dispose.
     */
    private val refreshDisposables = CompositeDisposable().also { disposables += it }

    fun fetchFriendship(userId: String) {
        // Every call adds a new subscription; earlier ones stay until refreshAll clears them rather
        // than being replaced.
        refreshDisposables += friendshipRepository.fetchFriendshipStatus(userId).subscribeIoObserveMainObservable()
            .subscribe(
                StateObserver(this@MySecretDetailViewModel, 0),
            )
    }

    fun fetchProfileViewers(userId: String) {
        // Streams all stored profile viewers and passes a UserIdFilter for this user into each
        // toResource call.
        refreshDisposables += profileViewerRepository.observeProfileViewers()
            .map { it.toResource(UserIdFilter(userId)) }.subscribeIoObserveMainObservable().subscribe(
                StateObserver(this@MySecretDetailViewModel, 2)
            )
    }

    fun fetchUserInfo(userId: String) {
        refreshDisposables += userInfoRepository.fetchUserInfo(userId).subscribeIoObserveMainObservable().subscribe(
            StateObserver(this@MySecretDetailViewModel, 3),
        )
    }

    /**
     * Viewed my stories: my current stories that the stored story viewers show she saw.
     */
    fun fetchViewedMyStories(userId: String) {
        // Loading emissions are skipped; each loaded story list is paired with this user's stored
        // viewer rows, one AvatarModel per matching storyId. For example, stories A and B with one
        // viewer row for B give a single model for B. The story resource's status and throwable
        // are kept, and null data gives an empty list.
        refreshDisposables += selfStoryRepository.getSelfStories().filter { !it.isLoading() }
            .flatMapSingle { stories ->
                storyViewerRepository.localDataSource.storyViewerDao.getTorvaBexByIds(listOf(userId)).map { viewers ->
                    Resource(stories.status, stories.data?.storyList.orEmpty().flatMap { story ->
                        viewers.filter { it.storyId == story.id }.map { AvatarModel(story, it) }
                    }, stories.throwable)
                }
            }.subscribeIoObserveMainObservable()
            .subscribe { viewState.value = getViewState().copy(viewedMyStoriesViewStateListResource = it) }
    }

    fun getViewState(): MySecretDetailViewState {
        // Throws NullPointerException if called before the fragment seeds the state.
        return viewState.value!!
    }

    fun fetchSubscription() {
        refreshDisposables += paymentProvider.hasSubscription()
            .subscribeIoObserveMainObservable()
            .subscribe(
                StateObserver(this@MySecretDetailViewModel, 1)
            )
    }

    /**
     * Reruns all five loads for the stored user, for pull to refresh and auth recovery.
     */
    fun refreshAll() {
        // Clearing first stops the old subscriptions, so rerunning the loads adds no duplicate
        // observers.
        refreshDisposables.clear()
        fetchSubscription()
        fetchFriendship(mySecretUserEntity.userId)
        fetchUserInfo(mySecretUserEntity.userId)
        fetchProfileViewers(mySecretUserEntity.userId)
        fetchViewedMyStories(mySecretUserEntity.userId)
    }

    /** Delete secret (ClickHandler's last branch): the row is flagged deleted. */
    fun deleteSecret() {
        // Added to disposables rather than refreshDisposables, so refreshAll never cancels a
        // pending delete; the !! throws if the dao returns null.
        disposables += mySecretRepository.mySecretLocalDataSource.userDao.findByName(mySecretUserEntity.userId, true)!!
            .subscribeOn(Schedulers.io()).subscribe()
    }
}
