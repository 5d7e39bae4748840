package app.feed.remote

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.auth2.FriendshipDependencies
import app.dispatch.TaskDispatcher
import app.resource.Resource
import io.reactivex.ObservableOnSubscribe
import com.talmetec.inreports.data.remote.story.model.StoryData
import io.reactivex.Observable as n_2
import io.reactivex.Observable.create as d_2

class SelfStoryRepository(@JvmField val selfStoryRemoteDataSource: FriendshipDependencies) {

    /**
     * Each call builds a new source; nothing is cached here.
     */
    fun getSelfStories(): n_2<Resource<StoryData>> {
        return d_2(FeedEmitter(this, 0))
    }

    /**
     * The stories of one archived day (TaskDispatcher kind 22): LOADING, then the day's reel.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchArchivedStory(archivedStoryId: String): n_2<Resource<StoryData>> =
        d_2(TaskDispatcher(this, archivedStoryId) as ObservableOnSubscribe<Resource<StoryData>>)
            // Callers set their view state from it: loaded on io, delivered on the main thread.
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
