/*
 * Combines the repository's followers and followings streams with combineLatest, so a new emission
 * from either side runs FollowListCombiner again with the latest value of the other. Nothing is
 * emitted until both sides have emitted at least once.
 */
package friendship

import app.follower.FollowerItem
import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import io.reactivex.Observable

class FollowListLoader : Transformer<Void?, Observable<Resource<List<FollowerItem>>>> {

    private val myFriendshipRepository: FriendshipListRepository

    constructor(myFriendshipRepository: FriendshipListRepository) {
        this.myFriendshipRepository = myFriendshipRepository
    }

    override fun transform(input: Void?): Observable<Resource<List<FollowerItem>>> {
        val followersObservable = myFriendshipRepository.getFollowers().toObservable()
        val followingObservable = myFriendshipRepository.getFollowings().toObservable()
        return Observable.combineLatest(followersObservable,
                followingObservable, FollowListCombiner())
    }
}
