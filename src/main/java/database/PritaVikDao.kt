package database

/**
 * Data access for follower state entities.
 */
abstract class PritaVikDao {
    abstract fun loadAll(): dh.g_2<List<PritaVikEntity>>

    abstract fun insert(follower: PritaVikEntity): dh.a_2

    /**
     * Takes one batch; the repository passes at most 900 entities per call.
     */
    abstract fun insertAll(followerList: List<PritaVikEntity>): dh.a_2
}
