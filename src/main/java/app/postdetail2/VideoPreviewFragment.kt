package app.postdetail2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractPlayerViewBinding
import app.click.BaseFragment
import bb.t_2
import com.talmetec.inreports.R
import com.google.android.exoplayer2.ui.PlayerView
import fa.i0_2
import ja.g_2
import media.seek.f_2
import postdetail.PostDetailItem
import qb.p_2
import qb.s_2

class VideoPreviewFragment : BaseFragment<VideoPreviewViewModel>() {
    private var player: i0_2? = null
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun O(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not kept; the player view is later found by id instead.
        return DataBindingUtil.inflate<AbstractPlayerViewBinding>(
            inflater,
            R.layout.fragment_video_preview,
            container,
            false,
        )
            .root
    }

    override fun a0(view: View, savedViewState: Bundle?) {
        val videoItem = arguments?.getParcelable<PostDetailItem.VideoItem>("KEY_BUNDLE_VIDEO_ITEM")
        // A new player is built on every view setup; Z releases it and clears the field.
        player = i0_2.b_2(i0()).a()
        // Look the player view up through the view cache, filling it on a miss
        var playerView = viewCache[R.id.playerView]
        if (playerView == null) {
            playerView = this.view?.findViewById<View>(R.id.playerView)
            if (playerView != null) {
                viewCache[R.id.playerView] = playerView
            }
        }
        (playerView as PlayerView).setPlayer(player)
        videoItem?.let {
            val url = it.url
            // Without a url no media source is set, though the player is already attached to the
            // view.
            if (url != null) {
                val uri = Uri.parse(url)
                val mediaSource = t_2(
                    uri,
                    p_2(l(), "inreport"),
                    f_2(),
                    g_2.a,
                    s_2(),
                    null,
                    1048576,
                    null)
                player?.J(mediaSource, false, false)
            }
        }
    }

    override fun getScreenName(): String? {
        return "PostDetailVideoPreviewFragment"
    }

    override fun getViewModelClass(): Class<VideoPreviewViewModel> {
        return VideoPreviewViewModel::class.java
    }

    override fun Q() {
        super.Q()
        // Cached views are dropped after base Q so a later a0 looks them up in the new view tree.
        viewCache.clear()
    }

    override fun Z() {
        R = true
        // After the first call player is null, so repeated Z calls do nothing.
        player?.let {
            it.R(false)
            player?.K()
            player = null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
