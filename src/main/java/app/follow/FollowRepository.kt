/*
 * Keeps the locally stored follower and following lists and exposes them as Rx streams. Each
 * replace method clears its store, then inserts the new list in chunks of 900. Each chunk starts
 * only after the previous one completes, and the whole chain is subscribed on the io scheduler.
 * Both streams come from FollowObservable, with mode 0 for followers and 1 for followings.
 */
package app.follow

import app.follower.DaoBase
import app.follower.FollowerItem
import app.store.FollowingUser
import app.store.ItemListStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit

class FollowRepository(
    val followerDao: DaoBase,
    val followingDao: ItemListStore
) {

    /**
     * BUFFER keeps every emitted list until the subscriber requests it, so a slow consumer makes
     * the buffer grow instead of losing updates.
     */
    fun observeFollowers(): Flowable<List<FollowerItem>> =
        Flowable.create(FollowObservable(this, 0) as FlowableOnSubscribe<List<FollowerItem>>, BackpressureStrategy.BUFFER)

    fun observeFollowings(): Observable<List<FollowingUser>> =
         Observable.create(FollowObservable(this, 1) as ObservableOnSubscribe<List<FollowingUser>>)


    /**
     * The clear finishes before the first insert, so readers may briefly see an empty store. An
     * insert error ends the chain, and later chunks are not attempted.
     */
    fun replaceFollowers(newList: List<FollowerItem>): Completable {
        return followerDao.deleteAll()
            .andThen(insertFollowersBatch(0, newList))
            .subscribeOn(Schedulers.io())
    }

    // Inserts the list in chunks of 900 rows, starting at index
    fun insertFollowersBatch(
        index: Int,
        list: List<FollowerItem>
    ): Completable {

        // An empty list still completes, after a 100 ms delay on the computation scheduler.
        if (list.isEmpty()) return Completable.complete().delay(100,TimeUnit.MILLISECONDS)

        // For 2000 items the chunks are 0..900, then 900..1800, then 1800..2000. At that point
        // nextIndex equals size and the chain completes.
        val nextIndex = (index + 900).coerceAtMost(list.size)
        val batch = list.subList(index, nextIndex)

        return followerDao.insertAll(batch)
            .andThen(Completable.defer {
                if (nextIndex >= list.size) {
                    Completable.complete()
                } else {
                    insertFollowersBatch(nextIndex, list)
                }
            })
    }

    fun replaceFollowings(newList: List<FollowingUser>): Completable {
        return followingDao.clear()
            .andThen(insertFollowingsBatch(0, newList))
            .subscribeOn(Schedulers.io())
    }

    // Inserts the list in chunks of 900 rows, starting at index
    fun insertFollowingsBatch(
        index: Int,
        list: List<FollowingUser>
    ): Completable {

        if (list.isEmpty()) return Completable.complete().delay(100,TimeUnit.MILLISECONDS)

        val nextIndex = (index + 900).coerceAtMost(list.size)
        val batch = list.subList(index, nextIndex)

        // Following chunks go through replaceAll, whereas follower chunks use insertAll.
        return followingDao.replaceAll(batch)
            .andThen(Completable.defer {
                if (nextIndex >= list.size) {
                    Completable.complete()
                } else {
                    insertFollowingsBatch(nextIndex, list)
                }
            })
    }
}
