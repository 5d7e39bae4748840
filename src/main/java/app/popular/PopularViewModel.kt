/*
 * Holds the state of one popular tab in a LiveData that starts with no type and a loading resource
 * over an empty list. The fragment sets the type, then passes each use-case result to updateState,
 * which replaces only the resource part and keeps the type.
 */
package app.popular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.UserFeedItemEntity
import app.popular2.PopularLikedPostViewState
import app.resource.Resource
import app.resource.Status
import fenmevel.TorveBexStateTransformer as GetLeastLikedPostUseCase
import fenmevel.TorveBexStoryTransformer as GetMostCommentedUseCase
import fenmevel.TorveBexFriendshipTransformer as GetMostLikedPostUseCase
import fenmevel.TorveBexResultTransformer as GetMostPopularPostUseCase
import fenmevel.TorveBexModelTransformer as GetMostViewedVideosUseCase

class PopularViewModel(val getMostLikedPostUseCase : GetMostLikedPostUseCase,
                       val getLeastLikedPostUseCase: GetLeastLikedPostUseCase,
                       val getMostCommentedUseCase: GetMostCommentedUseCase,
                       val getMostPopularPostUseCase: GetMostPopularPostUseCase,
                       val getMostViewedVideosUseCaseUseCase: GetMostViewedVideosUseCase) : ViewModel() {

    //region Fields

    val state = MutableLiveData<PopularLikedPostViewState>(
        PopularLikedPostViewState(
            popularType = null,
            likedPostResource = Resource(Status.LOADING, arrayListOf<UserFeedItemEntity>())))

    //endregion

    //region State

    fun updateState(resource : Resource<List<UserFeedItemEntity>>) {
        // Every shown write assigns a copy of the initial value, so the assertion holds. Because
        // this assigns LiveData.value, callers must be on the main thread.
        val value = state.value!!
        state.value = value.copy(likedPostResource = resource)
    }

    //endregion
}
