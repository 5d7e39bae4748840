/*
 * Merges a followings resource and a followers resource into one resource that lists the followed
 * users who do not follow back. Loading in either input takes priority, then error, and both of
 * those cases carry an empty list. Otherwise the followed ids are gathered in a set, the follower
 * ids are removed from it, and the followings list is filtered by the ids that remain.
 */
package followers

import app.follower.FollowerItem
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import io.reactivex.functions.BiFunction as c_2

class NonMutualFollowingMerger : c_2<Resource<*>, Resource<*>, Resource<*>> {
    override fun apply(followingListResource: Resource<*>, followerListResource: Resource<*>): Resource<*>
    {
        val success = Status.SUCCESS
        val error = Status.ERROR
        val loading = Status.LOADING

        when {
            // Checked before error, so if one list is loading and the other has failed, the result
            // is still loading with an empty list.
            followerListResource.status === loading || followingListResource.status === loading -> {
                return Resource(loading, ArrayList<FollowingUser>())
            }
            followerListResource.status === error || followingListResource.status === error ->
            {
                // Prefers the followers' throwable, then the followings' throwable, and creates a
                // new exception when neither input carries one.
                val throwable = followerListResource.throwable
                        ?: followingListResource.throwable ?: IllegalStateException("Try again later")
                return Resource(error, ArrayList<FollowingUser>(), throwable)
            }

            else -> {
                val followingUserSet = HashSet<String>()
                // Null data on either side is treated as an empty list.
                val followingList = followingListResource.data as List<FollowingUser>?

                // Collect the ids of all followed users
                if (followingList != null)
                    for (followingUser in followingList)
                        followingUserSet.add(followingUser.id)

                // Drop the ids of users who follow back
                val followerList = followerListResource.data as List<FollowerItem>?
                if (followerList != null)
                    for (followerUser in followerList)
                        if (followingUserSet.contains(followerUser.id))
                            followingUserSet.remove(followerUser.id)

                // Filtering the original list keeps the followings order and any duplicate
                // entries. For example, followings a, b, c and followers b, d leave the set {a,
                // c}, so the result is [a, c].
                val filteredList = ArrayList<FollowingUser>()
                if (followingList != null)
                    for (followingUser in followingList)
                        if (followingUserSet.contains(followingUser.id))
                            filteredList.add(followingUser)

                val status = when {
                        followerListResource.isLoading() || followingListResource.isLoading() -> loading
                        followerListResource.isError() || followerListResource.isError() -> error
                        else -> success
                    }

                return when (status) {
                    Status.SUCCESS -> Resource(status, filteredList)
                    Status.LOADING -> Resource(status, filteredList)
                    Status.ERROR -> {
                        val throwable = followerListResource.throwable
                                ?: followingListResource.throwable!!
                        Resource(status, filteredList, throwable)
                    }
                }
            }
        }
    }
}
