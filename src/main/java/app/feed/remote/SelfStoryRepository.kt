package app.feed.remote

import app.auth2.FriendshipDependencies
import app.resource.Resource
import com.talmetec.inreports.data.remote.story.model.StoryData
import io.reactivex.Observable as n_2
import io.reactivex.Observable.create as d_2

class SelfStoryRepository(val selfStoryRemoteDataSource: FriendshipDependencies) {

    /**
     * Each call builds a new source; nothing is cached here.
     */
    fun getSelfStories(): n_2<Resource<StoryData>> {
        return d_2(FeedEmitter(this, 0))
    }
}
