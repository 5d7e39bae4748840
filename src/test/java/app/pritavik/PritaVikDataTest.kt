/*
 * Checks how PritaVikData compares stored followers with remote ones by user id only.
 * gainedFollowers gives the remote-only users in remote order, built from the remote side, and
 * lostFollowers gives the stored-only ones. A renamed user still matches, and an empty store makes
 * every remote follower gained.
 */
package app.pritavik

import app.follower.FollowerItem
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser
import org.junit.Assert.assertEquals
import org.junit.Test

class PritaVikDataTest {

    /**
     * The name defaults to "user" plus the id, so only user 3 differs by name between the two
     * sides.
     */
    private fun stored(id: String, name: String = "user$id") = FollowerItem(id, name, null, false, "", "", false)

    private fun remote(id: String, name: String = "user$id") =
        FriendshipUser(null, null, null, false, false, null, id, null, null, name)

    @Test
    fun gainedAreRemoteOnlyAndLostAreStoredOnlyComparedByUserId() {
        // 2 and 3 follow on both sides (3 renamed meanwhile), 1 left, 4 and 5 are new.
        val data = PritaVikData(
            listOf(stored("1"), stored("2"), stored("3", "old")),
            listOf(remote("2"), remote("4"), remote("3", "new"), remote("5"))
        )

        // 4 comes before 5 because that is their order in the remote list (2, 4, 3, 5).
        assertEquals(listOf("4", "5"), data.gainedFollowers().map { it.userId })
        // The gained item carries the remote user's name.
        assertEquals("user4", data.gainedFollowers()[0].userName)
        assertEquals(listOf("1"), data.lostFollowers().map { it.userId })

        // Nothing stored yet: every remote follower counts as gained, none as lost.
        val first = PritaVikData(emptyList(), listOf(remote("7")))
        assertEquals(listOf("7"), first.gainedFollowers().map { it.userId })
        assertEquals(emptyList<FollowerItem>(), first.lostFollowers())
    }
}
