package app.stories

import app.renravio.FriendshipMapper
import app.storyviewer.StoryListSource
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import app.resource.Resource
import io.reactivex.Observable
import storyviewer2.TopStoryViewerUser

class StoryRefreshAction(private val storyViewerRepository: StoryViewerRepository) :
    Transformer<Void?, Observable<Resource<List<TopStoryViewerUser>>>> {
    /**
     * params is ignored; every call builds a fresh source over the repository.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(params: Void?): Observable<Resource<List<TopStoryViewerUser>>> {
        return Observable.create<Any>(StoryListSource(storyViewerRepository, 1)).map(FriendshipMapper.MAP_ITEMS) as Observable<Resource<List<TopStoryViewerUser>>>
    }
}
