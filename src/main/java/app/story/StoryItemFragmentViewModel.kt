/*
 * Holds the story screen's repositories, its config and the LiveData state that the fragment fills
 * from them.
 */
package app.story

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.feed.remote.SelfStoryRepository
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.story.model.StoryItem
import highlights.HighlightsDataSourceHolder
import brinonex.UserStoryRepository

class StoryItemFragmentViewModel(
    val selfStoryRepository: SelfStoryRepository,
    val userStoryRepository: UserStoryRepository,
    val userHighlightsRepository: HighlightsDataSourceHolder,
) : DisposableViewModel() {

    val viewState: MutableLiveData<StoryItemFragmentViewState> = MutableLiveData()
    lateinit var storyItemFragmentConfig: StoryItemFragmentConfig

    init {
        // Starting at LOADING gives the fragment's value?.copy calls a non-null state to copy.
        viewState.value = StoryItemFragmentViewState(Resource(Status.LOADING, null))
    }


    /**
     * Null for every config but UserConfig, so the fragment's flow updates fire only for user
     * stories.
     */
    fun getFlowUserId(): String? =
        (storyItemFragmentConfig as? StoryItemFragmentConfig.UserConfig)?.userId

    /**
     * Null until story data arrives; position must be a valid index into storyList.
     */
    fun getStoryItem(position: Int): StoryItem? =
        viewState.value?.storyDataResource?.data?.storyList?.get(position)


}
