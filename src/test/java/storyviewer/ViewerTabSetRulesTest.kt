/*
 * Applies the viewer-tab combiners to viewers a, b and x and to small follower or following lists,
 * comparing the resulting ids in order. ids reads both entity kinds because, depending on mode, a
 * combiner returns viewers or followings.
 */
package storyviewer

import app.follower.FollowerItem
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import app.stories2.StoryViewerEntity
import app.storyviewer3.StoryViewerResourceCombiner
import org.junit.Assert.assertEquals
import org.junit.Test
import storyviewer.merge.ResourceCombiner

/**
 * The set rules of the story viewer tabs, each applied to the story's viewers and the user's own
 * followers or followings.
 */
class ViewerTabSetRulesTest {

    private fun viewer(id: String) = StoryViewerEntity("s&&$id", "s", id, id, id, "", 1L)
    private fun follower(id: String) = FollowerItem(id, id, null, false, "", "", false)
    private fun following(id: String) = FollowingUser(id, id, id, false, "me", "", "", false)

    private val viewers = Resource(Status.SUCCESS, listOf(viewer("a"), viewer("b"), viewer("x")))

    @Suppress("UNCHECKED_CAST")
    private fun ids(resource: Any) = (resource as Resource<List<Any>>).data!!.map {
        if (it is StoryViewerEntity) it.userId else (it as FollowingUser).userId
    }

    @Test
    fun notFollowingMeKeepsTheViewersWhoAreNotFollowers() {
        val followers = Resource(Status.SUCCESS, listOf(follower("a"), follower("c")))
        // a is a follower and c never viewed, so b and x remain, in viewer order.
        assertEquals(listOf("b", "x"), ids(ResourceCombiner(0).apply(viewers, followers)))
    }

    @Test
    fun iAmNotFollowingKeepsTheViewersIDoNotFollowAndNotViewedYetTheFollowingsWhoDidNotView() {
        val followings = Resource(Status.SUCCESS, listOf(following("b"), following("c"), following("d")))
        // Mode 1 keeps viewers not in followings, which are a and x. Mode 0 keeps followings who
        // did not view, which are c and d; b viewed, so it is dropped.
        assertEquals(listOf("a", "x"), ids(StoryViewerResourceCombiner(1).apply(viewers, followings)))
        assertEquals(listOf("c", "d"), ids(StoryViewerResourceCombiner(0).apply(viewers, followings)))
    }

    @Test
    fun aSideStillLoadingOrFailedGivesNoList() {
        val loading = Resource<List<FollowerItem>>(Status.LOADING, null)
        val failed = Resource<List<FollowingUser>>(Status.ERROR, null, IllegalStateException("down"))
        assertEquals(Status.LOADING, ResourceCombiner(0).apply(viewers, loading).status)
        // A failed side yields ERROR with no list, just as a loading side yields LOADING.
        assertEquals(Status.ERROR, (StoryViewerResourceCombiner(1).apply(viewers, failed) as Resource<*>).status)
    }
}
