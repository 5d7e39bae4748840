package brinonex

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dispatch.TaskDispatcher
import app.instagram3.InstagramClient
import app.resource.Resource
import com.talmetec.inreports.data.remote.story.model.StoryData
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

/**
 * Holds only the client that story loads go through.
 */
class UserStoryRepository(@JvmField val userStoryRemoteDataSource: InstagramClient) {

    /**
     * A user's current stories (TaskDispatcher kind 24): LOADING, then the reel or the error.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchUserStory(userId: String): Observable<Resource<StoryData>> =
        Observable.create(TaskDispatcher(this, userId) as ObservableOnSubscribe<Resource<StoryData>>)
            // Callers set their view state from it: loaded on io, delivered on the main thread.
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
