package app.feed2

import app.feed3.InstagramApiHolder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One app-wide instance holding the injected remote data source.
 */
@Singleton
class FeedRepository @Inject constructor(
    private val feedRemoteDataSource: InstagramApiHolder,
)
