/*
 * Turns a string key into a stream of story viewers. It combines the repository's viewers for that
 * key with the current followings through StoryViewerResourceCombiner. combineLatest emits nothing
 * until both sides have emitted once, then re-emits whenever either changes.
 */
package storyviewer

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.storyviewer.StoryViewerRepository
import app.storyviewer3.StoryViewerResourceCombiner
import app.stories2.StoryViewerEntity
import app.transform.Transformer
import io.reactivex.Observable as n_2

class TorvaBexUseCase(
    val storyViewerRepository: StoryViewerRepository,
    val myFriendshipRepository: FriendshipListRepository
) : Transformer<String, n_2<Resource<List<StoryViewerEntity>>>> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(s: String?): n_2<Resource<List<StoryViewerEntity>>> {
        // A null s throws at the !! before any stream is built.
        return n_2.combineLatest(
            storyViewerRepository.getStoryViewer(s!!).toObservable(),
            myFriendshipRepository.getFollowings().toObservable(),
            StoryViewerResourceCombiner(1)
        ) as n_2<Resource<List<StoryViewerEntity>>>
    }
}
