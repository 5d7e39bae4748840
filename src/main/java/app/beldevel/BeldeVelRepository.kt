/*
 * Exposes per-media streams of Resource-wrapped entity lists and a stream of top-liker users, both
 * built with RxJava create from emitter objects that receive this repository. Media streams are
 * memoized by media id in likersFlowCache and shared, so repeat callers and concurrent subscribers
 * reuse one upstream; the top-liker stream is rebuilt on every call.
 */
package app.beldevel

import app.likers.SelfBeldeVelEntity
import app.likers.SelfBeldeVelRepository
import app.likers2.TopLikerUser
import app.resource.Resource
import io.reactivex.Flowable as g_2
import io.reactivex.Observable as n_2
import fetchedtime.FetchedTimeHolder
import instagram2.InstagramApiHolder
import app.dispatch.ActionDispatcher
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableOnSubscribe
import io.reactivex.ObservableOnSubscribe

class BeldeVelRepository(
    @JvmField val beldeVelRemoteDataSource: InstagramApiHolder,
    @JvmField val beldeVelLocalDataSource: SelfBeldeVelRepository,
    @JvmField
    val fetchedTimePreferencesController: FetchedTimeHolder,
    @JvmField val mediaLikerMapper: StoryViewModel
) {
    @JvmField var likersFlowCache = HashMap<String, g_2<Resource<List<SelfBeldeVelEntity>>>>()

    fun getBeldeVel(mediaId: String): g_2<Resource<List<SelfBeldeVelEntity>>> {
        if (likersFlowCache.containsKey(mediaId)) {
            return likersFlowCache[mediaId]!!
        } else {
            // share() keeps one upstream subscription while any subscriber remains; after the last
            // one leaves, the next subscriber runs the emitter again.
            likersFlowCache[mediaId] = g_2.create<Resource<List<SelfBeldeVelEntity>>>(StoryLoadOnSubscribe(this, mediaId, 0) as FlowableOnSubscribe<Resource<List<SelfBeldeVelEntity>>>,
                BackpressureStrategy.BUFFER).share()
        }
        return likersFlowCache[mediaId]!!
    }

    fun getTorveBexFlow(): n_2<Resource<List<TopLikerUser>>> =
        n_2.create(ActionDispatcher(this) as ObservableOnSubscribe<Resource<List<TopLikerUser>>>)
}
