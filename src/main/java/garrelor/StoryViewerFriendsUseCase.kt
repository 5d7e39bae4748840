package garrelor

import app.friendship5.FriendshipListRepository
import app.friendship5.FriendshipLoader
import app.storyviewer.StoryListSource
import app.storyviewer.StoryViewerRepository
import app.torvabex.ResourceCombiner
import app.transform.Transformer
import io.reactivex.Observable as n_2
import sh.d_2

/**
 * The input is ignored, so callers may pass null.
 */
class StoryViewerFriendsUseCase constructor(val myFriendshipRepository: FriendshipListRepository, val storyViewerRepository: StoryViewerRepository) : Transformer<Void, n_2<Pair<List<FriendshipStoryViewer>, List<FriendshipMinifiedModel>>>> {

    // Loads the story viewers and the friendships and combines both results
    override fun transform(obs: Void?): n_2<Pair<List<FriendshipStoryViewer>, List<FriendshipMinifiedModel>>> {
        // Argument order matches the Pair: story viewers come first, friendships second.
        return n_2.i(d_2(StoryListSource(storyViewerRepository, 0)), d_2(FriendshipLoader(myFriendshipRepository, 0)), ResourceCombiner(1))
    }

}
