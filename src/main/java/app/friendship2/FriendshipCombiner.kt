/*
 * Builds the mutual-friends stream by combining the repository's followings and followers through
 * FriendListMerger.
 */
package app.friendship2

import app.follower.FollowerItem
import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.store.FollowingUser
import app.transform.Transformer
import io.reactivex.Observable

class FriendshipCombiner(val friendshipRepository: FriendshipListRepository) : Transformer<Void?, Observable<Resource<List<FollowingUser>>>> {

    /**
     * Nothing is emitted until both sources have emitted once; after that, each new emission from
     * either side is merged with the latest value of the other.
     */
    override fun transform(value: Void?): Observable<Resource<List<FollowingUser>>> {
        val zipperFollowingsCall: Observable<Resource<List<FollowingUser>>> =
                friendshipRepository.getFollowings().toObservable()
        val zipperFollowerCall: Observable<Resource<List<FollowerItem>>> =
                friendshipRepository.getFollowers().toObservable()
        // The latest of each shared list, as the sibling use cases combine them.
        return Observable.combineLatest(zipperFollowingsCall,
                zipperFollowerCall,
                FriendListMerger())
    }
}
