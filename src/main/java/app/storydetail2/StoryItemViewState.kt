/*
 * Per-row state for the story detail list, wrapping one StoryItem.
 */
package app.storydetail2

import com.talmetec.inreports.data.remote.story.model.StoryItem

class StoryItemViewState(
    @JvmField
    val storyItem: StoryItem
)
