package app.feed

import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class UserFeedBatchInserter(@JvmField val userFeedDao: UserFeedDao) {

    // Inserts up to 900 items starting at the given index, then runs the follow-up task
    fun insertBatch(cancel: Int, list: List<UserFeedItemEntity>): Completable {


        return if (list.isEmpty()) {
            Completable.complete().delay(100, TimeUnit.MILLISECONDS)
        }
        else {
            // cancel must be in 0..list.size or subList throws. For example, with 2000 items the
            // ranges are 0–900, then 900–1800, then 1800–2000 after clamping.
            var advance = cancel + 900

            if (advance > list.size) {
                advance = list.size
            }

            // defer builds the next step only after this insert completes.
            userFeedDao.insertFeedItems(list.subList(cancel, advance)).andThen(Completable.defer(PagedFetchTask(advance, list, this)))
        }
    }
}
