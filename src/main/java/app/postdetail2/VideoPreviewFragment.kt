/*
 * Plays one video item, passed in the fragment arguments, in an ExoPlayer shown in the layout's
 * player view. onViewCreated builds the player, attaches it to the view and prepares a progressive
 * source from the item's URL. onStop only pauses, so the same player can carry on later, while
 * onDestroyView pauses and releases it and empties the view cache.
 */
package app.postdetail2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractPlayerViewBinding
import app.click.BaseFragment
import com.talmetec.inreports.R
import com.google.android.exoplayer2.drm.DrmSessionManager as g_2
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as f_2
import com.google.android.exoplayer2.SimpleExoPlayer as i0_2
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory as p_2
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy as s_2
import postdetail.PostDetailItem

class VideoPreviewFragment : BaseFragment<VideoPreviewViewModel>() {
    /**
     * Null before onViewCreated and again after onDestroyView releases it.
     */
    private var player: i0_2? = null
    /**
     * Keyed by view id; it holds views from the current view hierarchy only, so it is cleared when
     * that hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<AbstractPlayerViewBinding>(
            inflater,
            R.layout.fragment_video_preview,
            container,
            false,
        )
            .root
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        val videoItem = arguments?.getParcelable<PostDetailItem.VideoItem>("KEY_BUNDLE_VIDEO_ITEM")
        // A new player is built each time the view is created; the previous one was already
        // released in onDestroyView.
        player = i0_2.Builder(requireContext()).build()
        // Look the player view up through the view cache, filling it on a miss
        var playerView = viewCache[R.id.playerView]
        if (playerView == null) {
            playerView = this.view?.findViewById<View>(R.id.playerView)
            if (playerView != null) {
                viewCache[R.id.playerView] = playerView
            }
        }
        (playerView as PlayerView).setPlayer(player)
        // Without an item or a URL, the player is attached but never prepared, so the view stays
        // empty.
        videoItem?.let {
            val url = it.url
            if (url != null) {
                val uri = Uri.parse(url)
                // The data source sends "inreport" as its user agent. The load check interval is
                // 1048576 bytes, which is 1 MiB.
                val mediaSource = ProgressiveMediaSource.Factory(p_2(requireContext(), "inreport"), f_2())
                    .setDrmSessionManager(g_2.DUMMY)
                    .setLoadErrorHandlingPolicy(s_2())
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(uri)
                // Both flags are false, so neither the position nor the state is reset. Nothing
                // here sets playWhenReady to true.
                player?.prepare(mediaSource, false, false)
            }
        }
    }

    override fun getScreenName(): String {
        return "PostDetailVideoPreviewFragment"
    }

    override fun getViewModelClass(): Class<VideoPreviewViewModel> {
        return VideoPreviewViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        // The player is paused before it is released. Setting the field to null makes later onStop
        // calls do nothing.
        player?.let {
            it.setPlayWhenReady(false)
            player?.release()
            player = null
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is paused but kept, so it is freed only when the view is destroyed.
        player?.setPlayWhenReady(false)
    }
}
