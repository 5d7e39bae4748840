/*
 * Merges a follower list and a following list into the followers the user does not follow back,
 * returned in a Resource. If either side is loading, the result is loading and empty. If either
 * side has an error, the result is an empty error carrying the first error found, or a fallback.
 * Otherwise follower ids go into a set, ids on the following list are removed, and followers whose
 * id is left are kept in their original order.
 */
package friendship

import app.follower.FollowerItem
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import io.reactivex.functions.BiFunction

class FollowListCombiner : BiFunction<Resource<List<FollowerItem>>, Resource<List<FollowingUser>>, Resource<List<FollowerItem>>> {
    override fun apply(followerListResource: Resource<List<FollowerItem>>,
                       followingListResource: Resource<List<FollowingUser>>): Resource<List<FollowerItem>> {
        if (followerListResource.status == Status.LOADING || followingListResource.status == Status.LOADING)
            return Resource(Status.LOADING, ArrayList())
        if (followerListResource.status == Status.ERROR || followingListResource.status == Status.ERROR)
            return Resource(Status.ERROR, ArrayList(),
                    followerListResource.error ?: followingListResource.error ?: IllegalStateException("Try again later"))
        // followers that are not followed back
        val nonFollowers = HashSet<String>()

        // Example: followers A, B, C and following B, D leave {A, C}. D is never added, so
        // removing it does nothing.
        for (follower in followerListResource.data.orEmpty()) {
            nonFollowers.add(follower.userId)
        }
        for (following in followingListResource.data.orEmpty()) {
            if (nonFollowers.contains(following.userId))
                nonFollowers.remove(following.userId)
        }
        val queryUsers = ArrayList<FollowerItem>()

        for (follower in followerListResource.data.orEmpty()) {
            if (nonFollowers.contains(follower.userId)) {
                queryUsers.add(follower)
            }
        }
        val status = if (!followerListResource.isLoading() && !followingListResource.isLoading()) {
            if (!followerListResource.isError() && !followerListResource.isError()) Status.SUCCESS else Status.ERROR
        } else {
            Status.LOADING
        }
        return when (status) {
            Status.SUCCESS -> Resource(Status.SUCCESS, queryUsers)
            Status.ERROR -> Resource(Status.ERROR, queryUsers, (followerListResource.error ?: followingListResource.error)!!)
            Status.LOADING -> Resource(Status.LOADING, queryUsers)
        }
    }
}
