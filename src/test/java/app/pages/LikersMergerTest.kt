/*
 * Checks that LikersMerger.apply, given successful likers and followers resources, returns one
 * entry per follower ordered by like count ascending, counts 0 for a follower who never liked, and
 * drops likers who do not follow.
 */
package app.pages

import app.dralera.DraleRaModel
import app.follower.FollowerItem
import app.likers2.TopLikerUser
import app.resource.Resource
import app.resource.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class LikersMergerTest {

    private fun follower(id: String) = FollowerItem(id, id, null, false, "", "", false)
    private fun liker(id: String, likes: Int) = TopLikerUser("m&&$id", "m", id, id, id, "", likes)

    @Test
    fun everyFollowerIsRankedByLikesAscendingSoTheGhostsComeFirst() {
        // "stranger" likes 9 times but is not among the followers, so 9 appears nowhere in the
        // result.
        val likers = Resource(Status.SUCCESS, listOf(liker("a", 5), liker("stranger", 9), liker("c", 1)))
        val followers = Resource(Status.SUCCESS, listOf(follower("a"), follower("b"), follower("c")))

        // apply returns an untyped value, so the result is cast to read its entries.
        @Suppress("UNCHECKED_CAST")
        val ranked = LikersMerger().apply(likers, followers) as Resource<List<DraleRaModel>>

        // b never liked (0), c once, a five times; a liker who does not follow is left out.
        assertEquals(listOf("b" to 0, "c" to 1, "a" to 5), ranked.data!!.map { it.userId to it.likeCount })
        assertEquals(Status.SUCCESS, ranked.status)
    }
}
