/*
 * Declares Rx data access for StoryViewerEntity rows: a Completable insert of a list, and Single
 * reads of all rows, by generic id or by id list, plus seen statuses as TopStoryViewerUser.
 */
package app.stories2

import io.reactivex.Completable
import io.reactivex.Single as t_2
import storyviewer2.TopStoryViewerUser

abstract class StoryViewerDao {

    abstract fun insertTorvaBex(storyViewerEntities: List<StoryViewerEntity>): Completable

    abstract fun getAllTorvaBex(): t_2<List<StoryViewerEntity>>

    abstract fun getTorvaBexByGenericId(storyViewerGenericId: String): t_2<List<StoryViewerEntity>>

    abstract fun getTorvaBexByIds(ids: List<String>): t_2<List<StoryViewerEntity>>

    abstract fun getSeenStatuses(): t_2<List<TopStoryViewerUser>>
}
