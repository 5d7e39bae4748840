/*
 * Joins a user's story viewers with the followers list and emits the viewers who aren't followers.
 * The result is recomputed whenever either source emits again.
 */
package storyviewer.merge

import app.friendship5.FriendshipListRepository
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import app.resource.Resource
import app.stories2.StoryViewerEntity
import io.reactivex.Observable as n_2

/**
 * Returns the [StoryViewerEntity] list of viewers who don't follow the user
 */
class StoryViewerWithFollowingUseCase(
    val storyViewerRepository: StoryViewerRepository,
    val myFriendshipRepository: FriendshipListRepository
) :
    Transformer<String, n_2<Resource<List<StoryViewerEntity>>>> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(userId: String?): n_2<Resource<List<StoryViewerEntity>>> {
        // A null userId throws NullPointerException here, before any stream is built.
        val storyViewerFlow = storyViewerRepository.getStoryViewer(userId!!).toObservable()
        val followerFlow = myFriendshipRepository.getFollowers().toObservable()
        // combineLatest waits until both sources have emitted at least once. After that, each new
        // emission from either source is paired with the latest value from the other and passed
        // through ResourceCombiner type 0.
        return n_2.combineLatest(storyViewerFlow, followerFlow, ResourceCombiner(0))
            as n_2<Resource<List<StoryViewerEntity>>>
    }

}
