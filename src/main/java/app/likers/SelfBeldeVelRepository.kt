/*
 * Wraps the DAO: it reads one media's likers as an Observable and writes long liker lists in
 * chained slices of 900.
 */
package app.likers

import io.reactivex.Completable as a_2
import io.reactivex.Observable as n_2
import java.util.concurrent.TimeUnit

class SelfBeldeVelRepository(@JvmField val selfBeldeVelDao: SelfBeldeVelDao) {
    fun getLikers(mediaId: String): n_2<List<SelfBeldeVelEntity>> {
        return selfBeldeVelDao.getLikersByMediaId(mediaId).toObservable()
    }

    fun insertLikersBatch(limit: Int, beldeVelList: List<SelfBeldeVelEntity>): a_2 {
        if (beldeVelList.isEmpty()) {
            // An empty list still completes, after a 100 ms delay.
            return a_2.complete().delay(100L, TimeUnit.MILLISECONDS)
        }
        // limit is the slice start. For example, 2000 rows insert [0,900), [900,1800) and
        // [1800,2000), and defer starts each slice only after the previous one completes.
        val end = if (limit + 900 < beldeVelList.size) limit + 900 else beldeVelList.size
        // Inserts at most 900 rows, then continues with the next batch
        return selfBeldeVelDao.insertAll(beldeVelList.subList(limit, end))
            .andThen(a_2.defer {
                if (end < beldeVelList.size) insertLikersBatch(end, beldeVelList) else a_2.complete()
            })
    }
}
