/*
 * Maps an input string to an Observable of story viewers by querying the repository, mapping the
 * result with UserMapper.RESOURCE_USER_LIST, and casting it.
 */
package app.sort

import app.secret.user.UserMapper
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import io.reactivex.Observable as q_2

class StoryViewerLoader(
    private val repository: StoryViewerRepository
) : Transformer<String, q_2<List<StoryViewerEntity>>> {

    override fun transform(input: String?): q_2<List<StoryViewerEntity>> {
        // A null input throws NullPointerException here, before the repository is queried.
        return repository.getStoryViewer(input!!).map(UserMapper.RESOURCE_USER_LIST).toObservable() as q_2<List<StoryViewerEntity>>
    }
}
