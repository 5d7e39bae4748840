/*
 * Describes where a story screen's data comes from: a user id, a highlight, ready story data or an
 * archived story. Each case also carries a fullscreen flag, and fromArguments builds the right
 * case from the fragment's arguments.
 */
package app.story

import android.os.Bundle
import com.talmetec.inreports.data.remote.highlights.model.HighlightStory
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory
import com.talmetec.inreports.data.remote.story.model.StoryData

/**
 * Each subclass overrides fullscreen with its own constructor value, so isFullscreen returns the
 * subclass's flag.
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

    companion object {
        /**
         * The config the fragment's arguments describe: KEY_BUNDLE_USER_ID, KEY_BUNDLE_HIGHLIGHT_STORY,
         * KEY_BUNDLE_STORY_DATA or KEY_BUNDLE_ARCHIVED_STORY, with KEY_BUNDLE_IS_IN_STORY_FLOW as the
         * fullscreen flag.
         */
        fun fromArguments(arguments: Bundle): StoryItemFragmentConfig {
            // A missing flow key means false.
            val inFlow = arguments.getBoolean("KEY_BUNDLE_IS_IN_STORY_FLOW", false)
            // Keys are checked in a fixed order, so a bundle with both KEY_BUNDLE_HIGHLIGHT_STORY
            // and KEY_BUNDLE_STORY_DATA gives a HighlightConfig. A bundle with none of the three
            // object keys becomes a UserConfig, whose userId is null when KEY_BUNDLE_USER_ID is
            // absent.
            return when {
                arguments.containsKey("KEY_BUNDLE_HIGHLIGHT_STORY") ->
                    HighlightConfig(arguments.getParcelable("KEY_BUNDLE_HIGHLIGHT_STORY"), inFlow)
                arguments.containsKey("KEY_BUNDLE_STORY_DATA") ->
                    StoryDataConfig(arguments.getParcelable("KEY_BUNDLE_STORY_DATA"), inFlow)
                arguments.containsKey("KEY_BUNDLE_ARCHIVED_STORY") ->
                    ArchivedStoryConfig(arguments.getParcelable("KEY_BUNDLE_ARCHIVED_STORY"), inFlow)
                else -> UserConfig(arguments.getString("KEY_BUNDLE_USER_ID"), inFlow)
            }
        }
    }
}
