package app.sort

import app.secret.user.UserMapper
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerRepository
import app.transform.Transformer
import ph.l_2
import sh.q_2

class StoryViewerLoader(
    private val repository: StoryViewerRepository
) : Transformer<String, q_2<List<StoryViewerEntity>>> {

    /**
     * A null input throws NullPointerException here before the repository is queried.
     */
    override fun transform(input: String?): q_2<List<StoryViewerEntity>> {
        return q_2(l_2(repository.getStoryViewer(input!!), UserMapper.RESOURCE_USER_LIST))
    }
}
