package app.cache

import feed.SelfUserFeedRepository
import fetchedtime.FetchedTimeHolder
import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable
class TorveBexLoader(
    val myFriendshipRepository: FriendshipListRepository,
    val feedRepositorySelf: SelfUserFeedRepository,
    val fetchedTimePreferencesController: FetchedTimeHolder
) : Transformer<Void?, Observable<Resource<Unit>>> {
    override fun transform(params: Void?): Observable<Resource<Unit>> {
        val followers = myFriendshipRepository.getFollowers()
        // The order matters: TorveBexCombiner receives followers, followings and feed in this
        // order, and any one loading or failing sets the result.
        return Observable.combineLatest(
            followers.toObservable(),
            myFriendshipRepository.getFollowings().toObservable(),
            feedRepositorySelf.feed,
            TorveBexCombiner()
        )
    }
}
