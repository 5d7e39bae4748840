package app.story

import com.talmetec.inreports.data.remote.highlights.model.HighlightStory
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory
import com.talmetec.inreports.data.remote.story.model.StoryData

/**
 * Each subclass overrides fullscreen through its constructor, so isFullscreen returns the subclass
 * value. The default is false.
 */
sealed class StoryItemFragmentConfig(protected open val fullscreen: Boolean) {
    class UserConfig(val userId: String? = null, override val fullscreen: Boolean = false) :
        StoryItemFragmentConfig(fullscreen)

    class HighlightConfig(val highlightStory: HighlightStory? = null, override val fullscreen: Boolean = false) :
        StoryItemFragmentConfig(fullscreen)

    class StoryDataConfig(val storyData: StoryData? = null, override val fullscreen: Boolean = false) :
        StoryItemFragmentConfig(fullscreen)

    class ArchivedStoryConfig(val archivedStory: ArchivedStory? = null, override val fullscreen: Boolean = false) :
        StoryItemFragmentConfig(fullscreen)

    fun isFullscreen() = fullscreen
}
