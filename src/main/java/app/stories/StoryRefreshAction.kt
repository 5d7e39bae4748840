/*
 * Transformer that ignores its parameter and returns the stream built from
 * StoryListSource(repository, 1), with each emission mapped through FriendshipMapper.MAP_ITEMS.
 */
package app.stories

import app.renravio.FriendshipMapper
import app.storyviewer.StoryListSource
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import app.resource.Resource
import io.reactivex.Observable as n_2
import io.reactivex.Observable.create as d_2
import storyviewer2.TopStoryViewerUser

class StoryRefreshAction(private val storyViewerRepository: StoryViewerRepository) :
    Transformer<Void?, n_2<Resource<List<TopStoryViewerUser>>>> {
    @Suppress("UNCHECKED_CAST")
    override fun transform(params: Void?): n_2<Resource<List<TopStoryViewerUser>>> {
        // The cast is unchecked, so element types are checked only when subscribers read the
        // items.
        return d_2<Any>(StoryListSource(storyViewerRepository, 1)).map(FriendshipMapper.MAP_ITEMS) as n_2<Resource<List<TopStoryViewerUser>>>
    }
}
