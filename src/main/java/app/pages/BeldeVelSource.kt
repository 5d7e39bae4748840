/*
 * Supplies one Observable of Resource lists of DraleRaModel, created from an ActionDispatcher that
 * is given this source and its three repositories. The stream is built on the first transform call
 * and cached, so every later caller gets the same instance.
 */
package app.pages

import app.friendship5.FriendshipListRepository
import app.dralera.DraleRaModel
import app.beldevel.BeldeVelRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable as n_2
import feed.SelfUserFeedRepository
import app.dispatch.ActionDispatcher
import io.reactivex.ObservableOnSubscribe

class BeldeVelSource(
    selfBeldeVelRepository: BeldeVelRepository,
    selfUserFeedRepository: SelfUserFeedRepository,
    myFriendshipRepository: FriendshipListRepository
) : Transformer<Void, n_2<Resource<List<DraleRaModel>>>> {
    @JvmField
    val beldeVelRepository = selfBeldeVelRepository
    @JvmField
    val userFeedRepository = selfUserFeedRepository
    @JvmField
    val friendshipRepository = myFriendshipRepository
    @JvmField
    val likers = ArrayList<DraleRaModel>()
    @JvmField
    var likersCache: n_2<Resource<List<DraleRaModel>>>? = null

    // Builds the likers stream on first use and reuses it afterwards.
    override fun transform(obj: Void?): n_2<Resource<List<DraleRaModel>>> {
        return likersCache ?: kotlin.run {
                    // share() lets all subscribers use one upstream subscription, which lasts
                    // while at least one subscriber remains.
                    n_2.create<Resource<List<DraleRaModel>>>(
                            ActionDispatcher(this) as ObservableOnSubscribe<Resource<List<DraleRaModel>>>
                    )
                            .share()
                }.also { likersCache = it }
    }

}
