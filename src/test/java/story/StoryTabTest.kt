package story

import app.story.StoryItemFragment
import app.story.StoryItemFragmentConfig
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import analyze.SignedInRun
import tormevex.TormeVexFragment
import java.time.Duration

/**
 * The Story tab and the story flow: the tray of followed accounts with live stories (my own entry
 * dropped), my live items and my archive days; a tray user's items play in order, a photo for
 * 5 seconds, and the next user follows the last item.
 */
@RunWith(RobolectricTestRunner::class)
class StoryTabTest {
    private val run = SignedInRun().apply { start() }
    private val main = run.tab(1)

    @After
    fun tearDown() = run.stop()

    private fun storyTab() = main.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().first { it.isVisible }

    @Test
    fun theTabListsTheTrayWithoutMeMyLiveItemsAndMyArchiveDays() {
        run.waitFor("the three lists") {
            storyTab().let { it.brinoNexAdapter.itemCount > 0 && it.activeStoryListAdapter.itemCount > 0 && it.recentStoryListAdapter.itemCount > 0 }
        }
        val tab = storyTab()
        assertEquals(listOf("1002", "1004", "1005"), tab.brinoNexAdapter.items.map { it.story.storyUser?.pk })
        assertEquals(listOf("3101", "3102"), tab.activeStoryListAdapter.items.map { it.storyItem.pk })
        // data.json: my stories were taken 2 and 5, 30, and 54 hours ago: three days.
        assertEquals(3, tab.recentStoryListAdapter.itemCount)
    }

    @Test
    fun aTrayUsersPhotosPlayFiveSecondsEachThenTheNextUserFollows() {
        run.waitFor("the tray") { storyTab().binding.recentStoriesList.findViewHolderForAdapterPosition(0) != null }
        storyTab().binding.recentStoriesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor("the story flow") { main.supportFragmentManager.fragments.any { it is TormeVexFragment && it.isVisible } }
        val flow = main.supportFragmentManager.fragments.filterIsInstance<TormeVexFragment>().single()
        fun page(user: String) = flow.childFragmentManager.fragments.filterIsInstance<StoryItemFragment>()
            .firstOrNull { (it.storyItemFragmentConfig as? StoryItemFragmentConfig.UserConfig)?.userId == user }
        run.waitFor("the first user's items ready to play") {
            page("1002")?.storyVideoController?.player?.let { it.playbackState == Player.STATE_READY && it.playWhenReady } == true
        }
        val player = page("1002")!!.storyVideoController
        assertEquals(listOf("3201", "3203"), player.storyData!!.storyList!!.map { it.pk })

        // The test moves the clock: the first photo stays for its 5 seconds, then the second plays.
        var shownOnFirst = 0L
        run.waitFor("the second photo", Duration.ofMillis(100)) {
            if (player.player.currentWindowIndex == 0) shownOnFirst = player.player.currentPosition
            player.player.currentWindowIndex == 1
        }
        assertTrue("first photo shown for $shownOnFirst ms", shownOnFirst >= 4_500)
        assertEquals("1002", flow.viewModel.currentUserId.value)
        run.waitFor("the next user after the last item", Duration.ofMillis(100)) { flow.viewModel.currentUserId.value == "1004" }
        // data.json: 1004's one story is a square video, so no version suits the player; the placeholder clip stands in.
        run.waitFor("the square video's page ready") {
            page("1004")?.storyVideoController?.player?.playbackState == Player.STATE_READY
        }
    }
}
