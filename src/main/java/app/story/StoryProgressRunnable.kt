package app.story

import com.google.android.exoplayer2.C
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider

/**
 * The story player's progress loop (StoryPlayer.playerProgressRunnable): fills the progress entry
 * of the item being played from the player's position, marks earlier items done and later ones
 * not started, reports the story through onStoryChanged, moves past a photo once its time is over,
 * and posts itself again on the player's handler.
 */
class StoryProgressRunnable(private val storyPlayer: StoryPlayer) : Runnable {

    override fun run() {
        val player = storyPlayer.player
        val story = storyPlayer.currentStory ?: return
        val index = player.currentWindowIndex
        story.progressList.forEachIndexed { i, item ->
            item.currentProgress = when {
                i < index -> item.totalProgress
                i > index -> 0L
                else -> player.currentPosition.coerceIn(0L, item.totalProgress)
            }
        }
        storyPlayer.onStoryChanged?.invoke(story)
        val current = story.progressList.getOrNull(index)
        val item = storyPlayer.storyData?.storyList?.getOrNull(index)
        // A photo plays the placeholder clip; once its 5 s are shown the next item starts.
        if (current != null && item != null && current.currentProgress >= current.totalProgress &&
            MediaTypeProvider.getMediaType(item.mediaType) == MediaType.PHOTO &&
            player.nextWindowIndex != C.INDEX_UNSET
        ) {
            player.next()
        }
        storyPlayer.handler.postDelayed(this, PERIOD_MS)
    }

    companion object {
        const val PERIOD_MS = 50L
    }
}
