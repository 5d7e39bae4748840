package app.stories2

import io.reactivex.Completable
import io.reactivex.Single
import storyviewer2.TopStoryViewerUser

abstract class StoryViewerDao {

    /**
     * Must complete only after the rows are written, because the next batch is chained with
     * andThen.
     */
    abstract fun insertTorvaBex(storyViewerEntities: List<StoryViewerEntity>): Completable

    abstract fun getAllTorvaBex(): Single<List<StoryViewerEntity>>

    abstract fun getTorvaBexByGenericId(storyViewerGenericId: String): Single<List<StoryViewerEntity>>

    abstract fun getTorvaBexByIds(ids: List<String>): Single<List<StoryViewerEntity>>

    abstract fun getSeenStatuses(): Single<List<TopStoryViewerUser>>
}
