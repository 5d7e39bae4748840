package app.follower

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Data access for the `follower` table; FollowerDao is its Room implementation.
 */
abstract class DaoBase {
    abstract fun deleteAll(): Completable

    abstract fun getAllFollowers(): Flowable<List<FollowerItem>>

    abstract fun insertAll(followers: List<FollowerItem>): Completable
}
