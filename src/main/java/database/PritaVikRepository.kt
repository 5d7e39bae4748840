package database

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Repository class for persisting follower state entities.
 */
class PritaVikRepository(@JvmField val pritaVikDao: PritaVikDao) {

    fun insertFollowerStates(followerList: List<PritaVikEntity>): Completable {
        return insertInChunks(0, followerList).subscribeOn(Schedulers.io())
    }

    /** Inserts the entities from [index] on in chunks of 900, one chunk after another. */
    fun insertInChunks(index: Int, followerList: List<PritaVikEntity>): Completable {
        // Past the last chunk (and for an empty list) nothing more reaches the DAO.
        if (index >= followerList.size) {
            return Completable.complete().delay(100, TimeUnit.MILLISECONDS)
        }

        // End of this chunk, clamped to the size: 2000 items give 0-900, 900-1800, 1800-2000.
        var fromIndex = index + 900
        if (fromIndex >= followerList.size) {
            fromIndex = followerList.size
        }

        return pritaVikDao
            .insertAll(followerList.subList(index, fromIndex))
            .andThen(
                Completable.defer {
                    // The next chunk starts from this chunk's end.
                    insertInChunks(fromIndex, followerList)
                }
            )
    }
}
