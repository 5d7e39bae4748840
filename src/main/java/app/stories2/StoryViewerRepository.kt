/*
 * Writes story viewer rows through StoryViewerDao in chunks of up to 900, chaining each insert
 * before the next.
 */
package app.stories2

import app.feed.PagedFetchTask
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class StoryViewerRepository constructor(@JvmField val storyViewerDao: StoryViewerDao) {

    fun insertInBatches(from: Int, storyViewerList: List<StoryViewerEntity>): Completable {
        if (storyViewerList.isEmpty()) {
            // An empty list still completes, but only after a 100 ms delay.
            return Completable.complete().delay(100, TimeUnit.MILLISECONDS)
        }
        // at most 900 rows per insert; the rest follows once this batch is done
        var to = from + 900
        // Clamps the end index, e.g. 2000 rows from 1800 gives to=2000, so 200 rows are inserted.
        if (to >= storyViewerList.size) {
            to = storyViewerList.size
        }
        // The deferred task gets the end index, the list and this repository, and is created only
        // after this chunk's insert completes.
        return storyViewerDao
                .insertTorvaBex(storyViewerList.subList(from, to))
                .andThen(Completable.defer(PagedFetchTask(to, storyViewerList, this)))
    }
}
