package app.cache

import feed.SelfUserFeedRepository
import fetchedtime.FetchedTimeHolder
import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable as n_2

class TorveBexLoader(
    val myFriendshipRepository: FriendshipListRepository,
    val feedRepositorySelf: SelfUserFeedRepository,
    val fetchedTimePreferencesController: FetchedTimeHolder
) : Transformer<Void?, n_2<Resource<Unit>>> {
    override fun transform(params: Void?): n_2<Resource<Unit>> {
        val followers = myFriendshipRepository.getFollowers()
        // The order matters: TorveBexCombiner receives followers, followings and feed in this
        // order, and any one loading or failing sets the result.
        return n_2.combineLatest(
            followers.toObservable(),
            myFriendshipRepository.getFollowings().toObservable(),
            feedRepositorySelf.feed,
            TorveBexCombiner()
        )
    }
}
