/*
 * Shows one post full screen. The post is read from the arguments in onCreate and feeds the pager
 * adapter in onViewCreated. The adapter turns each item into a photo or video page fragment that
 * carries that item in its own arguments. The back and download views share one click-listener
 * class, told apart by an index.
 */
package app.postdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.binding.MediaDetailBaseBinding
import app.click.BaseFragment
import app.postdetail2.PhotoPreviewFragment
import app.postdetail2.VideoPreviewFragment
import com.talmetec.inreports.R
import postdetail.PostDetailData
import postdetail.PostDetailItem

/**
 * One post full screen: a pager with a page per photo or video of the post
 * (KEY_BUNDLE_POST_DETAIL_DATA), a back button and a download button for all of its media.
 */
class PostDetailFragment : BaseFragment<PostDetailDelegate>() {

    lateinit var binding: MediaDetailBaseBinding

    lateinit var postDetailData: PostDetailData

    override fun getViewModelClass(): Class<PostDetailDelegate> = PostDetailDelegate::class.java

    override fun showsBottomBar(): Boolean = false

    override fun getScreenName(): String = "PostDetailFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The post is read before super.onCreate, so it is already set when the base class runs.
        // requireArguments throws IllegalStateException when there are no arguments, and !! throws
        // when the key is missing.
        postDetailData = requireArguments().getParcelable(KEY_BUNDLE_POST_DETAIL_DATA)!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_detail_view_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pages are nested fragments, so they use childFragmentManager, and the adapter keeps
        // only the current page resumed.
        binding.viewPagerMediaDetail.adapter = PostDetailPagerAdapter(childFragmentManager, postDetailData.postDetailItemList)
        binding.viewPagerMediaDetail.currentItem = DEFAULT_POSITION
        binding.imageViewBack.setOnClickListener(PostDetailClickListener(this, 0))
        // The second argument picks the action: 0 for the back image and 1 for the download
        // layout.
        binding.layoutPostDownload.setOnClickListener(PostDetailClickListener(this, 1))
    }

    /**
     * A photo page or a video page per item, in the post's order.
     */
    class PostDetailPagerAdapter(fragmentManager: FragmentManager, private val items: List<PostDetailItem>) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = items.size

        /**
         * The when is an expression with no else branch, so PostDetailItem must allow only these
         * two subtypes. Adding a subtype means adding a branch here.
         */
        override fun getItem(position: Int): Fragment = when (val item = items[position]) {
            is PostDetailItem.PhotoItem -> PhotoPreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("KEY_BUNDLE_PHOTO_ITEM", item) }
            }
            is PostDetailItem.VideoItem -> VideoPreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("KEY_BUNDLE_VIDEO_ITEM", item) }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
        private const val KEY_BUNDLE_POST_DETAIL_DATA = "KEY_BUNDLE_POST_DETAIL_DATA"
    }
}
