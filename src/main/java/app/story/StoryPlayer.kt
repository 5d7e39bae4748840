/*
 * Wraps an ExoPlayer instance for story playback and forwards its events to optional callbacks. It
 * registers itself as the player's listener at construction. play starts playback and posts a
 * progress runnable on the handler, while pause stops playback, optionally rewinds the current
 * window to its start, and removes every pending handler callback. Track changes report the
 * current and next StoryItem from storyData, and reaching the ended state while playing fires
 * onPlaybackEnded.
 */
package app.story

import android.content.Context
import android.os.Handler

import app.story.StoryProgressRunnable as a1_2

import com.talmetec.inreports.data.remote.story.model.StoryData
import com.talmetec.inreports.data.remote.story.model.StoryItem

import com.google.android.exoplayer2.Player as PlaybackControl
import com.google.android.exoplayer2.SimpleExoPlayer as StreamPlayer

import com.google.android.exoplayer2.trackselection.TrackSelectionArray as TrackSelections

import com.google.android.exoplayer2.source.TrackGroupArray as TrackGroups

class StoryPlayer(@JvmField val context: Context) : PlaybackControl.Listener {

    @JvmField
    var player = StreamPlayer.Builder(context).build()

    lateinit var playerProgressRunnable: Runnable

    @JvmField
    val handler = Handler()

    @JvmField
    var storyData: StoryData? = null

    @JvmField
    var currentStory: StoryDataProgress? = null

    var onStoryChanged: ((StoryDataProgress) -> Unit)? = null

    var onItemChanged: ((StoryItem, StoryItem?) -> Unit)? = null

    var onPlaybackEnded: (() -> Unit)? = null

    init {
        // Register this object for the player's events
        this.player.addListener(this)
        // The runnable is given this player; play posts it after clearing the handler.
        this.playerProgressRunnable = a1_2(this)
    }

    fun pause(resetPosition: Boolean) {
        if (resetPosition) {
            player.seekTo(player.currentWindowIndex, 0L)
        }
        player.setPlayWhenReady(false)
        // Removing all callbacks stops the progress runnable from running while paused.
        handler.removeCallbacksAndMessages(null)
    }

    fun play() {
        player.setPlayWhenReady(true)
        // Clearing first means repeated play calls leave only one pending progress runnable.
        handler.removeCallbacksAndMessages(null)
        handler.post(playerProgressRunnable)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 4 is Player.STATE_ENDED; the playWhenReady check ignores an end reached while paused.
        if (playbackState == 4 && playWhenReady) {
            onPlaybackEnded?.invoke()
        }
    }

    // Passes the current and the next story item to onItemChanged; -1 means there is no next item
    override fun onTracksChanged(trackGroups: TrackGroups, trackSelections: TrackSelections) {
        // Assumes storyList is in the same order as the player's windows, so a window index
        // selects its item; an index past the list's end throws.
        if (storyData?.storyList.isNullOrEmpty().not()) {
            val currentIndex = player.currentWindowIndex
            val currentItem = storyData!!.storyList!![currentIndex]
            val nextIndex = player.nextWindowIndex
            // With three items and repeat off, at window 2 nextIndex is -1, so onItemChanged
            // receives item 2 and null.
            val nextItem = if (nextIndex == -1) null else storyData?.storyList?.get(nextIndex)
            onItemChanged?.invoke(currentItem, nextItem)
        }
    }
}
