package followers

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable
class FollowingAndFollowersLoader(val myFriendshipRepository: FriendshipListRepository) :
        Transformer<Void?, Observable<Resource<*>>> {

    /**
     * Upstream is ignored. Both lists are combined into one Resource by NonMutualFollowingMerger.
     */
    override fun transform(upstream: Void?): Observable<Resource<*>> {
        val followingList = myFriendshipRepository.getFollowings().toObservable()
        val followerList = myFriendshipRepository.getFollowers().toObservable()

        return Observable.combineLatest(followingList, followerList, NonMutualFollowingMerger())
    }

}
