package highlights

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resource.Resource
import app.resource.toResourceObservable
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse
import com.talmetec.inreports.data.remote.story.model.StoryData
import instagram.InstagramRepository
import io.reactivex.Observable

/**
 * Exposes the given repository unchanged as highlightsDataSource.
 */
class HighlightsDataSourceHolder(highlightsRemoteDataSource: InstagramRepository) {
    val highlightsDataSource = highlightsRemoteDataSource

    /**
     * The highlights tray of a user's profile.
     */
    fun fetchUserHighlights(userId: String): Observable<Resource<UserHighlightsResponse>> =
        highlightsDataSource.instagramAPI.getUserHighlights(userId).toResourceObservable()

    /**
     * The stories of one highlight: its reel, looked up by the highlight id.
     */
    fun fetchHighlightStory(highlightId: String): Observable<Resource<StoryData>> =
        highlightsDataSource.instagramAPI.getStoriesMedia(highlightId)
            .map { it.results.getValue(highlightId) }
            .toResourceObservable()
            // Callers set their view state from it: loaded on io, delivered on the main thread.
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
