package app.sort

import app.secret.user.UserMapper
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import io.reactivex.Observable
class StoryViewerLoader(
    private val repository: StoryViewerRepository
) : Transformer<String, Observable<List<StoryViewerEntity>>> {

    /**
     * A null input throws NullPointerException here before the repository is queried.
     */
    override fun transform(input: String?): Observable<List<StoryViewerEntity>> {
        return repository.getStoryViewer(input!!).map(UserMapper.RESOURCE_USER_LIST).toObservable() as Observable<List<StoryViewerEntity>>
    }
}
