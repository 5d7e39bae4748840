/*
 * Plays one set of stories in a fragment. onCreate turns the arguments into a config and starts
 * loading story data into the view model's viewState. onActivityCreated hands that state to a
 * StoryObserver and wires StoryPlayer callbacks, which fill the progress bars, switch between the
 * image and video views and decide what happens when playback ends. StoryTouchController taps step
 * the player back or forward, and a hold pauses it. onStop stops and rewinds the player and clears
 * its handler, so the progress loop does not keep running while the fragment is stopped.
 */
package app.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import app.binding.StoryItemBaseBinding
import app.click.BaseFragment
import app.resource.Resource
import app.resource.Status
import app.util.AppUtils
import com.talmetec.inreports.R
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import com.talmetec.inreports.data.remote.story.model.midImageQualityCandidate
import com.google.android.exoplayer2.C
import com.squareup.picasso.Picasso
import tormevex.TormeVexEvent
import tormevex.TormeVexViewModel

class StoryItemFragment : BaseFragment<StoryItemFragmentViewModel>() {


    /**
     * When listening is turned off, the player is paused with false, the same argument a hold
     * uses; a tap past either end of the list passes true.
     */
    override fun toggleAuthErrorListening(enable: Boolean) {
        super.toggleAuthErrorListening(enable)
        if (enable.not())
            storyVideoController.pause(false)
    }

    /**
     * Both controllers are created in onCreate, before any view callback reads them; reading
     * either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var storyTouchController: StoryTouchController
    lateinit var storyVideoController: StoryPlayer

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onActivityCreated use it.
     */
    lateinit var binding: StoryItemBaseBinding
    lateinit var storyItemFragmentConfig: StoryItemFragmentConfig

    /**
     * Nothing in this class assigns it; while it is null, every flow update below is skipped by
     * the safe calls.
     */
    @JvmField
    var flowViewModel: TormeVexViewModel? = null

    override fun getViewModelClass(): Class<StoryItemFragmentViewModel> =
        StoryItemFragmentViewModel::class.java

    override fun showsBottomBar(): Boolean = false

    override fun getScreenName(): String = "StoryItemFragment"


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window gets FLAG_FULLSCREEN only when the config's flag is false; onStop clears it
        // under the same test, so the add and the clear stay paired.
        if (viewModel.storyItemFragmentConfig.isFullscreen().not())
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        viewModel.viewState.observe(viewLifecycleOwner, StoryObserver(this, 0))

        // Entry i of progressList drives the ProgressBar inside child i of layoutStoryProgress, so
        // that layout needs at least as many children as entries; a missing child makes getChildAt
        // return null and the call fails. Both values are truncated by toInt, e.g. 1500.7 of
        // 5000.0 gives progress 1500 and max 5000.
        storyVideoController.onStoryChanged = { storyDataProgress ->
            binding.let { pBinding ->
                val progressLayout = pBinding.layoutStoryProgress
                storyDataProgress.progressList.forEachIndexed { i, progressData ->
                    progressLayout.getChildAt(i).findViewById<ProgressBar>(R.id.progressBar).run {
                        progress = progressData.currentProgress.toInt()
                        max = progressData.totalProgress.toInt()
                    }
                }
            }
        }

        // executePendingBindings applies the new item to the layout at once, before the view
        // switching below runs.
        storyVideoController.onItemChanged = { currentStoryItem, nextStoryItem ->
            binding.setStoryItem(currentStoryItem)

            binding.executePendingBindings()

            // Preload the next photo so it shows without delay
            if (nextStoryItem != null && MediaTypeProvider.getMediaType(nextStoryItem.mediaType) == MediaType.PHOTO) {
                Picasso.get().load(nextStoryItem.imageVersions?.midImageQualityCandidate()?.url).fetch()
            }

            if (MediaTypeProvider.getMediaType(currentStoryItem.mediaType) == MediaType.PHOTO) {
                binding.storyImageView.visibility = View.VISIBLE
                binding.storyExoPlayer.visibility = View.GONE

                Picasso.get().load(currentStoryItem.imageVersions?.midImageQualityCandidate()?.url)
                    .into(binding.storyImageView)
            } else {
                binding.storyImageView.visibility = View.GONE
                binding.storyExoPlayer.visibility = View.VISIBLE
            }

            showStoryControls()
        }

        // When the fullscreen flag is false, the screen closes. Otherwise the flow is told to
        // select this user, but only for a UserConfig: highlight, archived and story-data configs
        // do nothing here.
        storyVideoController.onPlaybackEnded = {
            if (viewModel.storyItemFragmentConfig.isFullscreen().not()) goBack()
            else {
                viewModel.getFlowUserId()?.let {
                    flowViewModel?.selectedUserId?.value = it
                }

            }
        }

        // With no next item, the player pauses and a ShowError event carrying the user id goes to
        // the flow. Otherwise the player advances and resumes.
        storyTouchController.onNextTap = {
            val nextPosition = storyVideoController.player.nextWindowIndex
            if (nextPosition == C.INDEX_UNSET) {
                storyVideoController.pause(true)
                viewModel.getFlowUserId()?.let {
                    flowViewModel?.events?.value = TormeVexEvent.ShowError(it)
                }
            } else {
                storyVideoController.run {
                    if (storyData?.storyList.isNullOrEmpty().not()) {
                        if (player.nextWindowIndex == C.INDEX_UNSET) {
                            player.next()
                        } else {
                            player.next()
                            player.playWhenReady = true
                            // Clearing every pending callback before posting
                            // playerProgressRunnable keeps a single progress loop running after
                            // the jump.
                            handler.removeCallbacksAndMessages(null)
                            handler.post(playerProgressRunnable)
                        }
                    }
                }
            }
        }
        // Mirrors onNextTap. At the first item it pauses and sends ShowMessage instead of
        // ShowError.
        storyTouchController.onPreviousTap = {

            val prevPosition = storyVideoController.player.previousWindowIndex
            if (prevPosition == C.INDEX_UNSET) {
                storyVideoController.pause(true)
                viewModel.getFlowUserId()?.let {
                    flowViewModel?.events?.value = TormeVexEvent.ShowMessage(it)
                }
            } else {
                storyVideoController.run {
                    if (storyData?.storyList.isNullOrEmpty().not() && player.previousWindowIndex != C.INDEX_UNSET) {
                        player.previous()
                        player.playWhenReady = true
                        handler.removeCallbacksAndMessages(null)
                        handler.post(playerProgressRunnable)
                    }
                }
            }
        }
        // A hold fades the info layout out after 200 ms over 300 ms. Releasing resumes playback
        // and fades the layout back in the same way.
        storyTouchController.onPauseChanged = { pause ->
            if (pause) {
                storyVideoController.pause(false)
                binding.storyInfoLayout.animate().alpha(0f).setDuration(300).setStartDelay(200)
                    .start()
            } else if (pause.not()) {
                storyVideoController.play()
                showStoryControls()
            }
        }
    }

    fun showStoryControls() {
        binding.storyInfoLayout.animate().alpha(1f).setDuration(300).setStartDelay(200).start()
    }

    /**
     * The config and both controllers are set up before super.onCreate; the view model is used
     * only after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        storyItemFragmentConfig = StoryItemFragmentConfig.fromArguments(requireArguments())
        storyVideoController = StoryPlayer(requireContext())
        storyTouchController = StoryTouchController(requireContext())
        super.onCreate(savedInstanceState)

        // Copying the config to the view model lets getFlowUserId and the fullscreen checks read
        // it there.
        viewModel.storyItemFragmentConfig = storyItemFragmentConfig

        // Every branch writes its result into viewState through value?.copy, which relies on the
        // LOADING state set in the view model's init. A null id or object in the config throws at
        // the !! here. Each subscription is added to viewModel.disposables.
        when (val config = viewModel.storyItemFragmentConfig) {
            is StoryItemFragmentConfig.ArchivedStoryConfig ->
                AppUtils.addDisposable(
                    viewModel.disposables,
                    viewModel.selfStoryRepository.fetchArchivedStory(config.archivedStory!!.id!!)
                        .subscribe { resource ->
                            viewModel.viewState.run { value = value?.copy(storyDataResource = resource) }
                        }
                )
            is StoryItemFragmentConfig.HighlightConfig ->
                AppUtils.addDisposable(
                    viewModel.disposables,
                    viewModel.userHighlightsRepository.fetchHighlightStory(config.highlightStory!!.id!!)
                        .subscribe { resource ->
                            viewModel.viewState.run { value = value?.copy(storyDataResource = resource) }
                        }
                )
            is StoryItemFragmentConfig.StoryDataConfig ->
                viewModel.viewState.run {
                    // Story data passed in the arguments needs no fetch and is wrapped directly as
                    // SUCCESS.
                    value = value?.copy(
                        storyDataResource = Resource(Status.SUCCESS, config.storyData!!)
                    )
                }
            is StoryItemFragmentConfig.UserConfig ->
                AppUtils.addDisposable(
                    viewModel.disposables,
                    viewModel.userStoryRepository.fetchUserStory(config.userId!!)
                        .subscribe { resource ->
                            viewModel.viewState.run { value = value?.copy(storyDataResource = resource) }
                        })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_story_item,
            container,
            false
        )
        return binding.root
    }

    override fun onStop() {
        super.onStop()

        if (viewModel.storyItemFragmentConfig.isFullscreen().not()) requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The listener is removed and playback is stopped and rewound to the default position.
        // Clearing the handler stops the progress runnable.
        storyVideoController.run {
            player.removeListener(this)
            player.playWhenReady = false
            player.stop()
            player.seekToDefaultPosition()
            handler.removeCallbacksAndMessages(null)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Attaches the controller's player to the video view, so onItemChanged only has to toggle
        // visibility.
        with(storyVideoController) { binding.storyExoPlayer.player = this.player }

        val touchController = storyTouchController
        // Every touch on viewStoryController goes through the touch controller, which turns it
        // into the tap and pause callbacks wired in onActivityCreated.
        binding.viewStoryController
            .setOnTouchListener { _, event -> touchController.onTouch(event) }

        // StoryClickListener tells the download button and the profile view apart by the tags 0
        // and 1.
        binding.layoutStoryDownload.setOnClickListener(StoryClickListener(this, 0))

        binding.viewUserProfile.setOnClickListener(StoryClickListener(this, 1))
    }

    companion object
}
