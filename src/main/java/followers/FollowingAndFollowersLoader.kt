/*
 * Turns the repository's followings and followers into two observables and merges their latest
 * values with NonMutualFollowingMerger.
 */
package followers

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable as n_2

class FollowingAndFollowersLoader(val myFriendshipRepository: FriendshipListRepository) :
        Transformer<Void?, n_2<Resource<*>>> {

    override fun transform(upstream: Void?): n_2<Resource<*>> {
        val followingList = myFriendshipRepository.getFollowings().toObservable()
        val followerList = myFriendshipRepository.getFollowers().toObservable()

        // combineLatest emits nothing until both lists have emitted once, then re-merges whenever
        // either emits.
        return n_2.combineLatest(followingList, followerList, NonMutualFollowingMerger())
    }

}
