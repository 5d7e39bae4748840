package friendship

import app.follower.FollowerItem
import app.friendship2.FriendListMerger
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import followers.NonMutualFollowingMerger
import org.junit.Assert.assertEquals
import org.junit.Test

class FriendshipModesTest {

    private fun follower(id: String) = FollowerItem(id, id, null, false, "", "", false)
    private fun following(id: String) = FollowingUser(id, id, null, false, "me", "", "", false)

    private val followers = Resource(Status.SUCCESS, listOf(follower("a"), follower("b"), follower("c")))
    private val followings = Resource(Status.SUCCESS, listOf(following("c"), following("d"), following("b"), following("e")))

    @Test
    fun modesAreSetOperationsOfFollowersAndFollowingsInListOrder() {
        // I am not following back: followers - followings, in follower order.
        assertEquals(listOf("a"), FollowListCombiner().apply(followers, followings).data!!.map { it.userId })
        // Not following me back: followings - followers, in following order.
        val notFollowingMeBack = NonMutualFollowingMerger().apply(followings, followers)
        assertEquals(listOf("d", "e"), (notFollowingMeBack.data as List<FollowingUser>).map { it.userId })
        // Following each other: followings that are also followers, in following order.
        assertEquals(listOf("c", "b"), FriendListMerger().apply(followings, followers).data!!.map { it.userId })

        // A side still loading makes every mode loading with no rows.
        val loading = Resource<List<FollowerItem>>(Status.LOADING, null)
        assertEquals(Status.LOADING, FollowListCombiner().apply(loading, followings).status)
        assertEquals(Status.LOADING, NonMutualFollowingMerger().apply(followings, loading).status)
        assertEquals(Status.LOADING, FriendListMerger().apply(followings, loading).status)
    }
}
