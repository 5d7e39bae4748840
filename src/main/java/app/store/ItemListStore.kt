package app.store

import io.reactivex.Completable
import io.reactivex.Single
/**
 * Each change returns an Completable; current items come from observeItems.
 */
abstract class ItemListStore {
    abstract fun observeItems(): Single<List<FollowingUser>>

    abstract fun add(item: FollowingUser): Completable

    abstract fun replaceAll(items: List<FollowingUser>): Completable

    abstract fun remove(item: FollowingUser): Completable

    abstract fun clear(): Completable
}
