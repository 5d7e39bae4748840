package story

import app.resource.Resource
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory
import com.talmetec.inreports.data.remote.story.model.StoryData

/**
 * An immutable snapshot whose fields are swapped through copy. StoryViewModel sets isUserPro
 * from the subscription.
 */
data class StoryFragmentViewState(
    @JvmField
    val brinoNex: Resource<List<StoryData>>,
    @JvmField
    val activeStories: Resource<StoryData>,
    @JvmField
    val recentStories: Resource<List<ArchivedStory>>,
    @JvmField
    val isUserPro: Boolean
)
