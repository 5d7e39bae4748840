/*
 * The screen's single state: the story data and its load status.
 */
package app.story

import app.resource.Resource
import com.talmetec.inreports.data.remote.story.model.StoryData

data class StoryItemFragmentViewState(
    @JvmField
    val storyDataResource: Resource<StoryData>,
)
