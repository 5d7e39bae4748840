/*
 * Holds the LiveData state for a user profile screen: header, feed, highlights and friendship
 * status. On construction it subscribes to the self info stream through AppUtils, hands the
 * results to UserProfileResultConsumer, and registers the subscription in disposables.
 * handleFeedResource folds each feed page into feedState. On success it appends the new items
 * after those already shown and stores the next cursor in maxId. On loading and on error it keeps
 * the items already shown.
 */
package app.userprofile

import androidx.lifecycle.MutableLiveData as q_2
import app.click.DisposableViewModel
import app.feed2.FeedRepository
import app.friendship3.FriendshipDependencies
import highlights.HighlightsDataSourceHolder
import app.resource.Resource
import app.resource.Status
import app.selfinfo.SelfInfoRepository
import app.userinfo.UserInfoHolder
import app.util.AppUtils
import com.talmetec.inreports.data.remote.feed.model.UserFeedItem
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse
import search.SearchUserRepository
import brinonex.UserStoryRepository

class UserFeedViewModel(
    val userInfoRepository: UserInfoHolder,
    selfInfoRepository: SelfInfoRepository,
    val userFeedRepository: FeedRepository,
    val userHighlightsRepository: HighlightsDataSourceHolder,
    @JvmField
    val friendshipRepository: FriendshipDependencies,
    val userStoriesRepository: UserStoryRepository,
    val searchUserRepository: SearchUserRepository


) : DisposableViewModel() {

    /**
     * Both header resources start as LOADING with no data, so observers see a loading header
     * before any result arrives.
     */
    @JvmField
    val profileState = q_2(
            UserProfileHeaderViewState(
                    Resource(Status.LOADING, null),
                    Resource(Status.LOADING, null)
            )
    )
    val feedState = q_2<UserProfileFeedViewState>()
    val storiesState = q_2<UserProfileHighlightsViewState>()
    @JvmField
    val searchState = q_2<UserFriendshipStatusViewState>()
    @JvmField var userId: String? = null
    var pendingQuery: String? = null
    /**
     * Set from nextMaxId after each successful page. It stays null until the first page arrives.
     */
    var maxId: String? = null

    init {
        AppUtils.addDisposable(
                disposables,
                AppUtils.subscribeIoObserveMainObservable(
                        selfInfoRepository.getSelfInfo()
                ).subscribe(
                        UserProfileResultConsumer(this, 5)
                )
        )
    }

    fun handleFeedResource(feedResource: Resource<UserFeedResponse>) {
        when (feedResource.status) {
            Status.SUCCESS -> {
                // Items already in feedState come first. With no prior state the list starts
                // empty, so the first page is shown alone. For example, 10 shown items plus a
                // 12-item page give 22 items.
                val oldFeedItems = feedState.value?.let {
                    it.userFeedResource?.data?.items
                } ?: mutableListOf()

                // checkNotNull throws IllegalStateException when a SUCCESS resource carries no
                // data.
                val newFeedItems = checkNotNull(feedResource.data).items
                val allItems = mutableListOf<UserFeedItem>().apply {
                    addAll(oldFeedItems)
                    addAll(newFeedItems)
                }

                val feed = checkNotNull(feedResource.data)
                // The paging fields come only from the newest page, so nextMaxId and moreAvailable
                // describe the next load. numResult is also taken from that page and is not
                // summed.
                val allNextMaxId = feed.nextMaxId
                val allMoreAvailable = feed.moreAvailable
                val allAutoLoadMoreEnabled = feed.autoLoadMoreEnabled
                val allNumResults = feed.numResult
                feedState.setValue(
                        UserProfileFeedViewState(
                                Resource(
                                        Status.SUCCESS,
                                        UserFeedResponse(
                                                allNextMaxId,
                                                allMoreAvailable,
                                                allAutoLoadMoreEnabled,
                                                allNumResults,
                                                allItems
                                        )
                                )
                        )
                )
                // setValue updates value synchronously, so this read returns the new page's
                // nextMaxId. setValue must be called on the main thread.
                maxId = feedState.value?.userFeedResource?.data?.nextMaxId
            }
            Status.ERROR -> {
                val oldFeed = feedState.value?.let {
                    // The feed already shown is preferred. The error resource's own data is used
                    // only when nothing is shown yet.
                    it.userFeedResource?.data ?: feedResource.data
                } ?: feedResource.data
                feedState.setValue(
                        UserProfileFeedViewState(
                                Resource(
                                        Status.ERROR,
                                        oldFeed,
                                        checkNotNull(feedResource.throwable)
                                )
                        )
                )
            }
            Status.LOADING -> {
                // While loading, the previously shown feed stays visible.
                val oldFeed = feedState.value?.userFeedResource?.data ?: feedResource.data
                feedState.setValue(
                        UserProfileFeedViewState(
                                Resource(
                                        Status.LOADING,
                                        oldFeed
                                )
                        )
                )
            }
        }
    }
}
