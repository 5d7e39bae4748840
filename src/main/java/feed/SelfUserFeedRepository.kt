/*
 * Hands out one feed stream, created from a FeedLoader given this repository and kept in
 * cachedFeed, so every read of feed after the first returns the same stream.
 */
package feed

import app.feed3.UserFeedRepository
import app.feed.UserFeedBatchInserter
import app.feed.UserFeedItemEntity
import app.resource.Resource
import io.reactivex.Observable as n_2
import fetchedtime.FetchedTimeHolder
import io.reactivex.Observable.create as d_2

class SelfUserFeedRepository(
    @JvmField
    val fetchedTimePreferencesController: FetchedTimeHolder,
    @JvmField
    val selfUserFeedRemoteDataSource: UserFeedRepository,
    @JvmField
    val selfUserFeedLocalDataSource: UserFeedBatchInserter,
    @JvmField
    val selfUserFeedMapper: UserFeedItemMapper,
) {

    @JvmField
    var cachedFeed: n_2<Resource<List<UserFeedItemEntity>>>? = null

    val feed: n_2<Resource<List<UserFeedItemEntity>>> get() {
        cachedFeed?.let {
            return it
        }
        // share() lets all current subscribers use one upstream subscription. Setting cachedFeed
        // to null makes the next read build a fresh stream.
        return d_2<Resource<List<UserFeedItemEntity>>>(FeedLoader(this, 0)).share().also {
            cachedFeed = it
        }
    }

}
