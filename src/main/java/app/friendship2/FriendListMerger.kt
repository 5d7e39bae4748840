/*
 * Merges a followings resource and a followers resource into one resource of mutual friends.
 * LOADING on either side wins over ERROR. An ERROR takes the follower throwable, else the
 * following throwable, else a fallback IllegalStateException. When neither side is loading or
 * failed, the result keeps the followings whose userId appears among the follower ids, in
 * followings order.
 */
package app.friendship2

import app.follower.FollowerItem
import app.resource.Resource
import app.resource.Status
import app.resource.Status.ERROR
import app.resource.Status.LOADING
import app.resource.Status.SUCCESS
import app.store.FollowingUser
import io.reactivex.functions.BiFunction as Combiner

/**
 * Keeps the followed users whose id is also among the followers.
 */
class FriendListMerger : Combiner<Resource<List<FollowingUser>>, Resource<List<FollowerItem>>, Resource<List<FollowingUser>>> {

    override fun apply(followingListResource: Resource<List<FollowingUser>>, followerListResource: Resource<List<FollowerItem>>): Resource<List<FollowingUser>> {
        val status: Status
        return when {
            followerListResource.status == LOADING ||
                    followingListResource.status == LOADING ->
                Resource(LOADING, ArrayList<FollowingUser>())
            followerListResource.status == ERROR ||
                    followingListResource.status == ERROR ->
                Resource(ERROR, ArrayList<FollowingUser>(),
                        followerListResource.throwable
                                ?: followingListResource.throwable ?: IllegalStateException("Try again later"))
            else -> {
                // Follower ids go into a hash set so that each following is checked in constant
                // time; a null follower list leaves the set empty, and the result is then empty.
                val followerList = HashSet<Any?>()
                if (followerListResource.data != null) {
                    for (follower in followerListResource.data!!) {
                        followerList.add(follower.userId)
                    }
                }
                val summaryList = ArrayList<FollowingUser>()
                if (followingListResource.data != null) {
                    for (following in followingListResource.data!!) {
                        // Example: followings with ids a, b, c and followers with ids c, a give
                        // [a, c]; duplicate followings are each kept.
                        if (followerList.contains(following.userId)) {
                            summaryList.add(following)
                        }
                    }
                }
                status = if (followerListResource.isLoading() || followingListResource.isLoading()) {
                    LOADING
                } else if (followerListResource.isError() || followerListResource.isError()) {
                    ERROR
                } else {
                    SUCCESS
                }
                when (status) {
                    SUCCESS -> Resource(SUCCESS, summaryList)
                    ERROR -> Resource(ERROR, summaryList, followerListResource.throwable ?: followingListResource.throwable!!)
                    LOADING -> Resource(LOADING, summaryList)
                }
            }
        }
    }
}
