/*
 * Turns a media id into a stream that pairs the story's viewers with the user's followings and
 * re-combines them through StoryViewerResourceCombiner whenever either source emits.
 */
package app.storyviewer3

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import app.store.FollowingUser
import io.reactivex.Observable as n_2

/**
 * Hikayeyi görüntülemeyen takip edilenlerin listesini döndürür.
 */
class StoryViewerFollowingsLoader(
    private val storyViewerRepository: StoryViewerRepository,
    private val myFriendshipRepository: FriendshipListRepository
) : Transformer<String, n_2<Resource<List<FollowingUser>>>> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(mediaId: String?): n_2<Resource<List<FollowingUser>>> {
        // Type 0 selects the followings-not-viewed rule; combineLatest emits nothing until both
        // sources have emitted once. A null mediaId throws NullPointerException while the stream
        // is being built.
        return (n_2.combineLatest(
            storyViewerRepository.getStoryViewer(mediaId!!).toObservable(),
            myFriendshipRepository.getFollowings().toObservable(),
            StoryViewerResourceCombiner(0)
        )) as n_2<Resource<List<FollowingUser>>>
    }
}
