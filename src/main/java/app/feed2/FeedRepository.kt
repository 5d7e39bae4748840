package app.feed2

import app.feed3.InstagramApiHolder
import app.pages.DispatchTask
import app.resource.Resource
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One app-wide instance holding the injected remote data source.
 */
@Singleton
class FeedRepository @Inject constructor(
    @JvmField val feedRemoteDataSource: InstagramApiHolder,
) {

    /**
     * One page of a user's posts; a null or empty maxId asks for the first page.
     */
    fun fetchUserFeed(userId: String, maxId: String?): Observable<Resource<UserFeedResponse>> =
        Observable.create(DispatchTask(this, userId, maxId) as ObservableOnSubscribe<Resource<UserFeedResponse>>)
}
