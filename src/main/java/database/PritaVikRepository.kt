package database

import java.util.concurrent.TimeUnit

/**
 * Repository class for persisting follower state entities.
 */
class PritaVikRepository(val pritaVikDao: PritaVikDao) {

    fun insertFollowerStates(followerList: List<PritaVikEntity>): dh.a_2 {
        return insertInChunks(0, followerList).p(ci.a_2.c)
    }

    /** Inserts the entities from [index] on in chunks of 900, one chunk after another. */
    fun insertInChunks(index: Int, followerList: List<PritaVikEntity>): dh.a_2 {
        // An empty list never reaches the DAO.
        if (followerList.isEmpty()) {
            return dh.a_2.g().h(100, TimeUnit.MILLISECONDS)
        }

        // End of this chunk, clamped to the size: 2000 items give 0-900, 900-1800, 1800-2000.
        var fromIndex = index + 900
        if (fromIndex >= followerList.size) {
            fromIndex = followerList.size
        }

        return pritaVikDao
            .insertAll(followerList.subList(index, fromIndex))
            .c(
                oh.c_2({
                    // The next chunk starts from this chunk's end.
                    insertInChunks(fromIndex, followerList)
                }, 0)
            )
    }
}
