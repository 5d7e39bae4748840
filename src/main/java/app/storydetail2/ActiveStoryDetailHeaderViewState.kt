/*
 * Header state holding a resource that wraps the story's StoryData.
 */
package app.storydetail2

import app.resource.Resource
import com.talmetec.inreports.data.remote.story.model.StoryData

data class ActiveStoryDetailHeaderViewState(
    @JvmField
    val activeStoryDetailResource: Resource<StoryData>
)
