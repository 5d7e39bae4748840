package story

import app.resource.Resource
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory
import com.talmetec.inreports.data.remote.story.model.StoryData

/**
 * An immutable snapshot whose fields are swapped through copy. StoryViewModel never changes
 * isUserPro.
 */
data class StoryFragmentViewState(
    val brinoNex: Resource<List<StoryData>>,
    val activeStories: Resource<StoryData?>,
    val recentStories: Resource<List<ArchivedStory>>,
    val isUserPro: Boolean
)
