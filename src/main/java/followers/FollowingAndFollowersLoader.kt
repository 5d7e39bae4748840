package followers

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.transform.Transformer
import dh.n_2
import sh.q_2

class FollowingAndFollowersLoader(val myFriendshipRepository: FriendshipListRepository) :
        Transformer<Void?, n_2<Resource<*>>> {

    /**
     * Upstream is ignored. Both lists are combined into one Resource by NonMutualFollowingMerger.
     */
    override fun transform(upstream: Void?): n_2<Resource<*>> {
        val followingList = q_2(myFriendshipRepository.getFollowings())
        val followerList = q_2(myFriendshipRepository.getFollowers())

        return n_2.i(followingList, followerList, NonMutualFollowingMerger())
    }

}
