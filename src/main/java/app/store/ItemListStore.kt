/*
 * Contract for a store of FollowingUser items: reading the list returns a Single, and each change
 * returns a Completable.
 */
package app.store

import io.reactivex.Completable as a_2
import io.reactivex.Single as t_2

abstract class ItemListStore {
    abstract fun observeItems(): t_2<List<FollowingUser>>

    abstract fun add(item: FollowingUser): a_2

    abstract fun replaceAll(items: List<FollowingUser>): a_2

    abstract fun remove(item: FollowingUser): a_2

    abstract fun clear(): a_2
}
