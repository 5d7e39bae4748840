/*
 * Shows one user's profile. onCreate reads the user id from the arguments and starts five
 * repository loads into UserFeedViewModel, each feeding a UserProfileResultConsumer with its own
 * index. onViewCreated builds the feed and highlight lists, and onActivityCreated then observes
 * four view-model states through ProfileStateObserver. The EndlessScrollListener callback requests
 * further feed pages from maxId until a loaded page reports that no more items are available.
 * Tapping a post collects media URLs for download behind a storage permission request or opens
 * PostDetailFragment, and tapping a highlight opens StoryItemFragment.
 */
package app.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProfileBinding
import app.click.BaseFragment
import app.downloading.DownloadData
import app.downloading.DownloadDataItem
import app.paging.EndlessScrollListener
import app.postdetail.PostDetailFragment
import app.util.subscribeIoObserveMain as applySchedulers
import app.util.plusAssign
import app.story.StoragePermissionRequest
import app.userprofile.ProfileClickListener as UserProfileClickListener
import app.userprofile.ProfileStateObserver as UserProfileStateObserver
import app.story.StoryItemFragment
import com.talmetec.inreports.R
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import com.talmetec.inreports.data.remote.feed.model.createPostDetail
import com.talmetec.inreports.data.remote.feed.model.highestQualityCandidate
import com.talmetec.inreports.data.remote.feed.model.highestVideoQualityCandidate

/**
 * The fragment of fetching and showing user profile.
 */
class UserProfileFragment : BaseFragment<UserFeedViewModel>() {

    companion object {

        private const val KEY_BUNDLE_USER_ID = "KEY_BUNDLE_USER_ID"

        // Read by the Java listeners of this screen; it carries no value of its own.
        const val companionMarker = 0

        /**
         * Stores userId in the arguments under KEY_BUNDLE_USER_ID, where onCreate reads it back;
         * the arguments bundle is kept when the fragment is recreated, so the id survives
         * recreation.
         */
        fun newInstance(userId: String): UserProfileFragment {
            val userProfileFragment = UserProfileFragment()

            val bundle = Bundle()
            bundle.putString(KEY_BUNDLE_USER_ID, userId)
            userProfileFragment.arguments = bundle

            return userProfileFragment
        }
    }

    override fun getViewModelClass(): Class<UserFeedViewModel> {
        return UserFeedViewModel::class.java
    }

    override fun getScreenName() = "UserProfileFragment"

    lateinit var binding: ProfileBinding

    lateinit var userId: String

    lateinit var feedAdapter: UserProfileFeedAdapter

    lateinit var highlightsAdapter: UserProfileHighlightsAdapter

    /**
     * Lives as long as the fragment; onViewCreated resets its load-next-page callback and attaches
     * it to each newly created list.
     */
    @JvmField val endlessScrollListener = EndlessScrollListener()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These observers are registered after onViewCreated has set binding and both lateinit
        // adapters, and they are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.profileState.observe(viewLifecycleOwner, UserProfileStateObserver(this, 0))
        viewModel.feedState.observe(viewLifecycleOwner, UserProfileStateObserver(this, 1))
        viewModel.storiesState.observe(viewLifecycleOwner, UserProfileStateObserver(this, 2))
        viewModel.searchState.observe(viewLifecycleOwner, UserProfileStateObserver(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing arguments give an empty id rather than leaving the lateinit unset, which would
        // throw on first read.
        userId = arguments?.getString(KEY_BUNDLE_USER_ID, "") ?: ""
        super.onCreate(savedInstanceState)

        // maxId is cleared so the first feed request below starts from the first page; each page
        // stored by handleFeedResource then moves maxId on for the paging callback.
        val userFeedViewModel = viewModel
        userFeedViewModel.userId = userId
        userFeedViewModel.maxId = null
        userFeedViewModel.userId = userId

        // Each load is run with subscribeIoObserveMain, and its subscription is held in the view
        // model's disposable containers rather than the fragment's.
        userFeedViewModel.compositeDisposable += userFeedViewModel.userInfoRepository
            .fetchUserInfo(userId)
            .applySchedulers()
            .subscribe(UserProfileResultConsumer(userFeedViewModel, 4))
        userFeedViewModel.compositeDisposable += userFeedViewModel.userStoriesRepository
            .fetchUserStory(userId)
            .applySchedulers()
            .subscribe(UserProfileResultConsumer(userFeedViewModel, 1))
        userFeedViewModel.compositeDisposable += userFeedViewModel.userHighlightsRepository
            .fetchUserHighlights(userId)
            .applySchedulers()
            .subscribe(UserProfileResultConsumer(userFeedViewModel, 3))
        userFeedViewModel.disposables += userFeedViewModel.friendshipRepository
            .fetchFriendshipStatus(userId)
            .applySchedulers()
            .subscribe(UserProfileResultConsumer(userFeedViewModel, 0))
        userFeedViewModel.compositeDisposable += userFeedViewModel.userFeedRepository
            .fetchUserFeed(userId, userFeedViewModel.maxId)
            .applySchedulers()
            .subscribe(UserProfileResultConsumer(userFeedViewModel, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)

        // All four profile click targets (three here, statsLayout in onViewCreated) use
        // UserProfileClickListener with this fragment and differ only by index.
        binding.avatarImage.setOnClickListener(UserProfileClickListener(this, 0))

        binding.toolbarLayout.setOnClickListener(UserProfileClickListener(this, 1))

        binding.settingsLayout.setOnClickListener(UserProfileClickListener(this, 2))

        return binding.root
    }

    /**
     * Called immediately after [.onCreateView]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no page data is held yet, feedResponse is null and a request with the current maxId
        // is still sent. Once a page arrives with moreAvailable false, the callback sends nothing.
        endlessScrollListener.setOnLoadNextPage {
            val userFeedViewModel = viewModel
            val feedResponse = userFeedViewModel.feedState.value?.userFeedResource?.data
            // Paging stops only once a loaded page reports that no more items are available
            if (feedResponse == null || feedResponse.moreAvailable) {
                userFeedViewModel.compositeDisposable += userFeedViewModel.userFeedRepository
                    .fetchUserFeed(userId, userFeedViewModel.maxId)
                    .applySchedulers()
                    .subscribe(UserProfileResultConsumer(userFeedViewModel, 7))
            }
        }

        // Both callbacks are assigned before setAdapter, so every holder the list creates receives
        // non-null callbacks.
        feedAdapter = UserProfileFeedAdapter()

        // A photo yields its highest-quality image and a video its highest-quality video. A
        // carousel yields one entry for each photo or video child. Other types and missing
        // candidates add nothing, and a null URL becomes an empty string. For example, a carousel
        // with two photos and one child of another type gives two items.
        feedAdapter.onMediaClick = { feedItem ->
            val items = ArrayList<DownloadDataItem>()

            when (MediaTypeProvider.getMediaType(feedItem.userFeedItem.mediaType)) {
                MediaType.PHOTO -> {
                    feedItem.userFeedItem.imageVersions2?.highestQualityCandidate()?.let {
                        items.add(DownloadDataItem(it.url ?: ""))
                    }
                }

                MediaType.CAROUSEL -> {
                    feedItem.userFeedItem.carouselMedia?.let { carouselImages ->
                        carouselImages.forEach { carouselItem ->
                            when (MediaTypeProvider.getMediaType(carouselItem.mediaType)) {
                                MediaType.PHOTO -> {
                                    carouselItem.imageVersions2?.highestQualityCandidate()?.let {
                                        items.add(DownloadDataItem(it.url ?: ""))
                                    }
                                }

                                MediaType.VIDEO -> {
                                    carouselItem.highestVideoQualityCandidate()?.let {
                                        items.add(DownloadDataItem(it.url ?: ""))
                                    }
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }

                MediaType.VIDEO -> {
                    feedItem.userFeedItem.highestVideoQualityCandidate()?.let {
                        items.add(DownloadDataItem(it.url ?: ""))
                    }
                }

                else -> {
                }
            }

            val data = DownloadData(items)
            requestStoragePermission(data)
        }

        // Converts the tapped post to parcelable detail data and passes it in PostDetailFragment's
        // arguments under KEY_BUNDLE_POST_DETAIL_DATA before navigating.
        feedAdapter.onPostDetailClick = { feedItem ->
            val postDetailData = feedItem.userFeedItem.createPostDetail()
            val postDetailFragment = PostDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_BUNDLE_POST_DETAIL_DATA", postDetailData)
            postDetailFragment.arguments = bundle
            navigateToFragment(postDetailFragment)
        }

        // commentsList shows the post feed and carries the paging scroll listener; postsList below
        // holds the highlights.
        binding.commentsList.setAdapter(feedAdapter)
        binding.commentsList.addOnScrollListener(endlessScrollListener)

        highlightsAdapter = UserProfileHighlightsAdapter()

        // Opens the tapped highlight's story with KEY_BUNDLE_IS_IN_STORY_FLOW set to false.
        highlightsAdapter.onHighlightClick = { highlightItem ->
            val highlightStory = highlightItem.highlightStory
            val storyItemFragment = StoryItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_BUNDLE_HIGHLIGHT_STORY", highlightStory)
            bundle.putBoolean("KEY_BUNDLE_IS_IN_STORY_FLOW", false)
            storyItemFragment.arguments = bundle
            navigateToFragment(storyItemFragment)
        }

        binding.postsList.setAdapter(highlightsAdapter)

        binding.statsLayout.setOnClickListener(UserProfileClickListener(this, 3))
    }

    /**
     * Hands the collected download items and this fragment to StoragePermissionRequest.
     */
    fun requestStoragePermission(data: DownloadData) {
        StoragePermissionRequest.request(this, data)
    }
}
