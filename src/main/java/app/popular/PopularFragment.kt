/*
 * Shows one ranked list of posts and opens a post detail screen when a row is tapped. newInstance
 * stores the ranking type in the arguments. onCreate reads it back, writes it into the view model
 * state and starts the matching use case, whose results reach the LiveData state through
 * updateState. onActivityCreated observes that state, and onViewCreated attaches the adapter,
 * whose click listener turns the tapped feed item into PostDetailData.
 */
package app.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractLikedPostsBinding
import app.click.ActionClickListener
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.postdetail.PostDetailFragment
import com.talmetec.inreports.R
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import com.talmetec.inreports.data.remote.feed.model.VideoMediaItem
import com.talmetec.inreports.data.remote.feed.model.highestQualityCandidate
import com.talmetec.inreports.data.remote.feed.model.highestVideoQualityCandidate
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import postdetail.PostDetailData
import postdetail.PostDetailItem

class PopularFragment : BaseFragment<PopularViewModel>() {

    companion object {

        //region Ints

        const val defaultPosition = 0

        //endregion

        //region Constructors

        fun newInstance(popularType: PopularType) : PopularFragment {
            // The type is stored as a Serializable argument under this key, so it survives
            // fragment re-creation. onCreate reads back the same key.
            val fragment = PopularFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_POPULAR_TYPE", popularType)
            fragment.arguments = bundle
            return fragment
        }

        //endregion
    }

    //region Fields

    lateinit var binding : AbstractLikedPostsBinding
    private lateinit var popularType : PopularType
    lateinit var likedPostAdapter: LikedPostAdapter

    //endregion

    //region Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the fragment as lifecycle owner, values arrive only while it is started. LiveData
        // hands over its latest value when the observer becomes active, so results from the load
        // begun in onCreate are not missed.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun getViewModelClass(): Class<PopularViewModel> = PopularViewModel::class.java

    /**
     * Precondition: the fragment was built through newInstance, so the type argument exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("KEY_BUNDLE_POPULAR_TYPE") as? PopularType)?.let { popularType = it }
        viewModel.apply {
            val updatedPopularType = popularType!!
            // state.value is not null here because the view model creates it with an initial
            // value. Only the type is replaced, and the loading resource stays in place.
            state.value = state.value!!.run {
                copy(
                    popularType = updatedPopularType
                )
            }
            // Each branch loads on the io scheduler and switches to the main thread before
            // updateState, because assigning LiveData.value must happen on the main thread. Every
            // PopularType has a branch.
            when (updatedPopularType) {
                PopularType.POPULAR_LEAST_LIKED ->
                    getLeastLikedPostUseCase.transform()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateState(it) }

                PopularType.POPULAR_MOST_POPULAR ->
                    getMostPopularPostUseCase.transform()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateState(it) }

                PopularType.POPULAR_MOST_COMMENT ->
                    getMostCommentedUseCase.transform()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateState(it) }

                PopularType.POPULAR_MOST_LIKED ->
                    getMostLikedPostUseCase.transform()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateState(it) }

                PopularType.POPULAR_MOST_VIEWED_VIDEOS ->
                    getMostViewedVideosUseCaseUseCase.transform()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateState(it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popular, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        likedPostAdapter = LikedPostAdapter().apply {
            // Turns a carousel into one item per photo or video child, and a single photo or video
            // post into one item. Any other media type leaves the list empty.
            itemClickListener = itemClickListener@{
                val feedItem = it.feedItemEntity
                val postDetailItems = arrayListOf<PostDetailItem>()
                when (MediaTypeProvider.getMediaType(feedItem.mediaType)) {
                    MediaType.CAROUSEL -> {
                        // A null carouselMedia adds nothing, and children that are neither photo
                        // nor video are skipped. Child items use the child's id, while single
                        // posts use feedItemId.
                        feedItem.carouselMedia?.forEach { mediaItem ->
                            when (MediaTypeProvider.getMediaType(mediaItem.mediaType)) {
                                MediaType.PHOTO ->
                                    postDetailItems.add(
                                        PostDetailItem.PhotoItem(mediaItem.id, mediaItem.imageVersions2?.highestQualityCandidate()?.url))
                                MediaType.VIDEO ->
                                    postDetailItems.add(
                                        PostDetailItem.VideoItem(mediaItem.id, mediaItem.highestVideoQualityCandidate()?.url))
                                else ->
                                    Unit
                            }
                        }
                    }
                    MediaType.PHOTO ->
                        postDetailItems.add(
                            PostDetailItem.PhotoItem(feedItem.feedItemId, feedItem.imageVersions2?.highestQualityCandidate()?.url))
                    MediaType.VIDEO -> {
                        // widest video version; none when no version has a positive width
                        var maxWidth = 0
                        var videoItem: VideoMediaItem? = null
                        // Example: widths 640, null, 1080, 1080 move maxWidth through 0, 640, 640,
                        // 1080, 1080. The first 1080 version is kept because a tie never replaces
                        // it, and a null width counts as 0.
                        feedItem.videoVersions?.let { videoVersions ->
                            for (mediaItem in videoVersions) {
                                if ((mediaItem.width ?: 0) > maxWidth) {
                                    maxWidth = mediaItem.width ?: 0
                                    videoItem = mediaItem
                                }
                            }
                        }
                        postDetailItems.add(
                            PostDetailItem.VideoItem(feedItem.feedItemId, videoItem?.url))
                    }
                    else ->
                        Unit
                }
                // The detail data is keyed by pk, not feedItemId.
                val postDetailData =
                    PostDetailData(
                        id = feedItem.pk,
                        takenAt = feedItem.takenAt,
                        commentCount = feedItem.commentCount,
                        likeCount = feedItem.likeCount,
                        postDetailItemList = postDetailItems)
                // The data goes in a Parcelable argument under this key, so PostDetailFragment
                // must read the same key.
                navigateToFragment(PostDetailFragment().apply {
                    this.arguments = Bundle().apply {
                        putParcelable("KEY_BUNDLE_POST_DETAIL_DATA", postDetailData)
                    }
                })
            }
        }
        // The RecyclerView is found by id under the binding root. The adapter starts with an empty
        // items list.
        binding.root.findViewById<RecyclerView>(R.id.recyclerViewLikedPosts).adapter = likedPostAdapter
        binding.imageView.setOnClickListener(ActionClickListener(this))
    }

    //endregion

    //region Screen Name

    override fun getScreenName(): String = "PopularFragment"

    //endregion
}
