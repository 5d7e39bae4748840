/*
 * Combines story viewers with the friendship list into one resource stream. Each source is built
 * with Observable.create. combineLatest emits only after both sources have emitted, then again
 * whenever either one does, and it passes the latest pair to ResourceCombiner(1). The Void input
 * is ignored, and the final cast to the result type is unchecked.
 */
package garrelor

import app.friendship5.FriendshipListRepository
import app.friendship5.FriendshipLoader
import app.storyviewer.StoryListSource
import app.storyviewer.StoryViewerRepository
import app.torvabex.ResourceCombiner
import app.transform.Transformer
import io.reactivex.Observable as n_2
import app.resource.Resource
import app.stories2.StoryViewerEntity

class StoryViewerFriendsUseCase constructor(val myFriendshipRepository: FriendshipListRepository, val storyViewerRepository: StoryViewerRepository) : Transformer<Void, n_2<Resource<List<StoryViewerEntity>>>> {

    // Loads the story viewers and the friendships and combines both results
    override fun transform(obs: Void?): n_2<Resource<List<StoryViewerEntity>>> {
        return n_2.combineLatest(n_2.create(StoryListSource(storyViewerRepository, 0)), n_2.create(FriendshipLoader(myFriendshipRepository, 0)), ResourceCombiner(1)) as n_2<Resource<List<StoryViewerEntity>>>
    }

}
