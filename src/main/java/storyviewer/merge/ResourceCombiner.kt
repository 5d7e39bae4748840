/*
 * Merges two Resource values as an RxJava BiFunction. apply picks the branch from type, and both
 * branches give LOADING priority over ERROR and ERROR over SUCCESS. Type 0 gives a filtered viewer
 * list, and any other type gives only a Boolean status.
 */
package storyviewer.merge

import app.resource.Resource
import app.resource.Status
import app.follower.FollowerItem
import app.store.FollowingUser
import app.stories2.StoryViewerEntity
import io.reactivex.functions.BiFunction as c_2
import java.util.ArrayList
import java.util.HashSet

/**
 * Combines two resources: [type] 0 keeps the story viewers who aren't followers,
 * any other type merges the follower and following resources into a single state
 */
class ResourceCombiner(val type: Int) : c_2<Resource<*>, Resource<*>, Resource<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Resource<*>, second: Resource<*>): Resource<*> {
        // The casts are unchecked because of type erasure, so a mismatch with the list element
        // types fails only when the elements are read, not here.
        return when (type) {
            0 -> combine(
                first as Resource<List<StoryViewerEntity>>,
                second as Resource<List<FollowerItem>>
            )
            else -> combineFollowStatus(
                first as Resource<List<FollowerItem>>,
                second as Resource<List<FollowingUser>>
            )
        }
    }

    fun combine(
        allTorvaBexResource: Resource<List<StoryViewerEntity>>,
        myFollowersResource: Resource<List<FollowerItem>>
    ): Resource<List<StoryViewerEntity>> {
        // LOADING is checked first, so one side still loading hides an error on the other side.
        // For example, viewers LOADING and followers ERROR give LOADING with an empty list.
        return when {
            allTorvaBexResource.status == Status.LOADING ||
                    myFollowersResource.status == Status.LOADING -> Resource(
                Status.LOADING,
                ArrayList<StoryViewerEntity>()
            )
            // The viewers' throwable wins over the followers' throwable. If neither side carries
            // one, an IllegalStateException is supplied, so an ERROR result here always has a
            // cause.
            allTorvaBexResource.status == Status.ERROR ||
                    myFollowersResource.status == Status.ERROR -> Resource(
                Status.ERROR,
                ArrayList(),
                allTorvaBexResource.throwable
                    ?: myFollowersResource.throwable ?: IllegalStateException("Try again later")
            )
            else -> {
                // Follower ids go into a hash set so that each viewer check takes constant time. A
                // null data list counts as empty.
                val followingIdSet: HashSet<String> = HashSet()
                myFollowersResource.data?.forEach {
                    followingIdSet.add(it.userId)
                }

                val storyViewerWithoutFollowingList: ArrayList<StoryViewerEntity> = ArrayList()
                // For example, viewers a, b and c with follower b give SUCCESS with a and c, in
                // the viewers' original order.
                allTorvaBexResource.data?.forEach {
                    if (!followingIdSet.contains(it.userId))
                        storyViewerWithoutFollowingList.add(it)
                }
                Resource(
                    Status.SUCCESS,
                    storyViewerWithoutFollowingList
                )
            }
        }
    }

    fun combineFollowStatus(
        followerResource: Resource<List<FollowerItem>>,
        followingResource: Resource<List<FollowingUser>>
    ): Resource<Boolean> {
        // Uses the same precedence as combine, but only a Boolean comes back and the list contents
        // are never read.
        return when {
            isLoading(followerResource, followingResource) -> Resource(
                Status.LOADING,
                false
            )
            hasError(followerResource, followingResource) -> Resource(
                Status.ERROR,
                true,
                getError(followerResource, followingResource)
            )
            else -> {
                Resource(Status.SUCCESS, true)
            }
        }
    }

    fun hasError (followerResource: Resource<List<FollowerItem>>, followingResource: Resource<List<FollowingUser>>) =
        followerResource.isError() || followingResource.isError()

    fun isLoading (followerResource: Resource<List<FollowerItem>>, followingResource: Resource<List<FollowingUser>>) =
        followerResource.isLoading() || followingResource.isLoading()

    /**
     * The follower error is reported before the following error. The empty IllegalStateException
     * is returned only when neither resource is in error.
     */
    fun getError(followerResource: Resource<List<FollowerItem>>, followingResource: Resource<List<FollowingUser>>) : Throwable {
        when {
            followerResource.isError() -> return followerResource.throwable!!
            followingResource.isError() -> return followingResource.throwable!!
        }
        return IllegalStateException("")
    }
}
