/*
 * Combines a Resource of top likers with a Resource of followers into one Resource holding one
 * DraleRaModel per follower, sorted by like count. Loading on either side takes priority over an
 * error, and an error takes priority over success. On success, each follower is looked up by user
 * id among the likers. A follower with no liker entry gets a count of 0, and likers who are not
 * followers are dropped.
 */
package app.pages

import app.follower.FollowerItem
import app.dralera.DraleRaModel
import app.likers2.TopLikerUser
import app.resource.Resource
import app.resource.Status
import io.reactivex.functions.BiFunction as c_2
import java.util.HashMap

class LikersMerger : c_2<Any?, Any?, Any?> {
    public override fun apply(first: Any, second: Any): Any {
        val likersResource: Resource<List<TopLikerUser>> = (first as Resource<List<TopLikerUser>>)
        val followerResource: Resource<List<FollowerItem>> = (second as Resource<List<FollowerItem>>)
        // If either side is still loading, the result is LOADING with an empty list, even when the
        // other side has already failed.
        val resource: Resource<List<DraleRaModel>> = if (likersResource.isLoading() || followerResource.isLoading()) {
            Resource(Status.LOADING, mutableListOf<DraleRaModel>())
        } else if (likersResource.isError() || followerResource.isError()) {
            // The likers' throwable is preferred over the followers'. The fallback exception means
            // an ERROR result always carries a throwable.
            var t: Throwable? = likersResource.throwable
            if (t == null) {
                t = followerResource.throwable
            }
            if (t == null) {
                t = IllegalStateException("Try again later")
            }
            Resource(Status.ERROR, mutableListOf<DraleRaModel>(), t)
        } else {
            val newLikers: MutableList<DraleRaModel> = mutableListOf<DraleRaModel>()
            val likerIndex: HashMap<String, TopLikerUser> = HashMap<String, TopLikerUser>()
            val likers: List<TopLikerUser>? = likersResource.data
            if (likers != null) {
                for (liker:TopLikerUser in likers) {
                    // When two likers share a user id, the later one in the list replaces the
                    // earlier one.
                    likerIndex.put(liker.userId, liker)
                }
            }
            val f1: List<FollowerItem>? = followerResource.data
            if (f1 != null) {
                for (follower:FollowerItem in f1) {
                    var match: TopLikerUser? = likerIndex.get(follower.userId)
                    if (likerIndex.containsKey(follower.userId)) {
                        newLikers.add(
                            DraleRaModel(
                                follower.userId,
                                follower.username,
                                follower.fullName,
                                follower.isPrivate,
                                follower.profilePicId,
                                follower.profilePicUrl,
                                if (match != null) match.likeCount else 0
                            )
                        )
                    } else {
                        newLikers.add(
                            DraleRaModel(
                                follower.userId,
                                follower.username,
                                follower.fullName,
                                follower.isPrivate,
                                follower.profilePicId,
                                follower.profilePicUrl,
                                0
                            )
                        )
                    }
                }
            }
            // compareValues sorts in ascending order, so the least-liked come first. The sort is
            // stable, so followers with equal counts keep their follower order. For example,
            // counts 5, 0, 2 come out as 0, 2, 5.
            Resource(
                Status.SUCCESS,
                newLikers.sortedWith(LikeCountComparator<Any?>())
            )
        }
        return resource
    }
}
