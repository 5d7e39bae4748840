/*
 * Declares reactive load and insert operations on follower state entities for a subclass to
 * implement.
 */
package database

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Data access for follower state entities.
 */
abstract class PritaVikDao {
    abstract fun loadAll(): Flowable<List<PritaVikEntity>>

    abstract fun insert(follower: PritaVikEntity): Completable

    abstract fun insertAll(followerList: List<PritaVikEntity>): Completable
}
