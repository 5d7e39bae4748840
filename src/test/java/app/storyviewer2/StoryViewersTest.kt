/*
 * Drives the story detail of the signed-in user's live story through a signed-in run, in four
 * scenarios. One has a subscriber read every viewer tab. One has a non-subscriber meet the overlay
 * and the paywall. One counts searches until the paywall opens, and one runs the story-viewer
 * worker and reads its table. Every UI check polls with run.waitFor every 20 ms instead of
 * asserting at once, because lists, pages and dialogs arrive asynchronously. The tab helper finds
 * a page by type and story id "3101_1001", and the rows helper compares sorted user ids.
 */
package app.storyviewer2

import analyze.SignedInRun
import analyze.tap
import android.view.View
import android.view.ViewGroup
import androidx.work.ListenableWorker
import app.playback.ActiveStoryDetailFragment
import app.torvilio.ProLaunchType
import app.torvilio.TorviLioDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import story.StoryFragment
import java.time.Duration

/**
 * My live story's detail: five viewer tabs for the snapped item, three of them for subscribers
 * only, a search limited to 10 a day for non-subscribers, and the worker that stores the viewers.
 * data.json: story 3101 was viewed by 1002, 1003, 1006 and 1008; 1002, 1003, 1005, 1007 and 1008
 * follow me; I follow 1002, 1004, 1005 and 1008.
 */
@RunWith(RobolectricTestRunner::class)
class StoryViewersTest {
    private val run = SignedInRun().apply { start() }
    private val step = Duration.ofMillis(20)
    /**
     * The order here is the order of the detail's tabs, so tabs.indexOf(type) is the tab position
     * passed to getTabAt and compared with the pager's current item.
     */
    private val tabs = listOf(ViewersListType.ALL_VIEWERS, ViewersListType.NOT_FOLLOWING_ME, ViewersListType.NOT_VIEWED_YET,
        ViewersListType.FIRST_VIEWERS, ViewersListType.I_AM_NOT_FOLLOWING)

    @After
    fun tearDown() = run.stop()

    /**
     * first throws if no StoryFragment is visible, which fails a test instead of returning null.
     */
    private fun MainActivity.storyTab() = supportFragmentManager.fragments.filterIsInstance<StoryFragment>().first { it.isVisible }

    /** Taps my first live item on the Story tab (or the header card) and waits for the detail. */
    private fun openDetail(main: MainActivity, headerCard: Boolean = false): ActiveStoryDetailFragment {
        // Waiting for the view holder at position 0 ensures the row exists before it is clicked
        // with !!.
        run.waitFor("my live items", step) { main.storyTab().binding.storiesList.findViewHolderForAdapterPosition(0) != null }
        if (headerCard) main.storyTab().binding.headerView.performClick()
        else main.storyTab().binding.storiesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor("the story detail", step) { main.supportFragmentManager.fragments.any { it is ActiveStoryDetailFragment && it.isVisible } }
        // single also fails the test if more than one detail fragment has been added.
        return main.supportFragmentManager.fragments.filterIsInstance<ActiveStoryDetailFragment>().single()
    }

    private fun ActiveStoryDetailFragment.tab(type: ViewersListType): ActiveTorvaBexFragment {
        binding.tabLayout.getTabAt(tabs.indexOf(type))!!.select()
        try {
            // A page only counts once it is resumed and bound to both the chosen list type and
            // story 3101_1001, so a page left from another tab or story is not taken.
            run.waitFor("tab $type of story 3101", step) {
                childFragmentManager.fragments.any { it is ActiveTorvaBexFragment && it.isResumed && it.viewersListType == type && it.storyId == "3101_1001" }
            }
        } catch (e: AssertionError) {
            // On timeout the error is rethrown with the snapped position and each child page's
            // story, type and resumed flag, to show which page was actually there.
            throw AssertionError(e.message + ": snapped " + centerSnapHelper.snapPosition + ", pages " +
                childFragmentManager.fragments.map { (it as? ActiveTorvaBexFragment)?.run { "$storyId/$viewersListType/$isResumed" } })
        }
        return childFragmentManager.fragments.filterIsInstance<ActiveTorvaBexFragment>()
            .first { it.isResumed && it.viewersListType == type && it.storyId == "3101_1001" }
    }

    private fun ActiveTorvaBexFragment.shown(expected: List<String>): List<String> {
        // rows() is sorted, so expected must be given in ascending order or the wait never
        // succeeds.
        run.waitFor("$viewersListType rows", step) { rows() == expected }
        return rows()
    }

    private fun ActiveTorvaBexFragment.rows() = activeTorvaBexAdapter.viewStateList.map { it.storyViewerEntity.userId }.sorted()

    /**
     * Returns null both when there is no paywall and when it has no launch-type argument.
     */
    private fun TorviLioDialogFragment?.launchType() = this?.arguments?.getSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE")

    /**
     * lastOrNull picks the most recently added paywall and gives null while none is open.
     */
    private fun MainActivity.paywall() = supportFragmentManager.fragments.filterIsInstance<TorviLioDialogFragment>().lastOrNull()

    @Test
    fun aSubscriberSeesEachTabsViewers() {
        // Subscribing before the tab is opened means the Story tab is first built for a
        // subscriber.
        run.subscribe()
        val main = run.tab(1)
        // A subscriber gets no promotion card on the Story tab.
        run.waitFor("my live items without the card", step) {
            main.storyTab().activeStoryListAdapter.itemCount > 0 && main.storyTab().binding.headerView.visibility == View.GONE
        }
        val detail = openDetail(main)
        val expected = mapOf(
            ViewersListType.ALL_VIEWERS to listOf("1002", "1003", "1006", "1008"),
            ViewersListType.NOT_FOLLOWING_ME to listOf("1006"),
            ViewersListType.NOT_VIEWED_YET to listOf("1004", "1005"),
            ViewersListType.FIRST_VIEWERS to listOf("1002", "1003", "1006", "1008"),
            ViewersListType.I_AM_NOT_FOLLOWING to listOf("1003", "1006"))
        for ((type, users) in expected) {
            val tab = detail.tab(type)
            assertEquals(type.name, users, tab.shown(users))
            // For a subscriber no tab, including the three subscriber-only ones, shows the
            // overlay.
            assertEquals(type.name, View.GONE, tab.binding.premiumLayout.visibility)
        }
    }

    @Test
    fun aNonSubscriberGetsTheOverlayOnTheSecretFansTab() {
        val main = run.tab(1)
        // The detail is opened from the header card, which a non-subscriber sees on the Story tab.
        val detail = openDetail(main, headerCard = true)
        // The tab titles (white when selected) stand on a strip of another colour.
        assertNotEquals(detail.binding.tabLayout.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0),
            (detail.binding.tabLayout.background as MaterialShapeDrawable).fillColor!!.defaultColor)
        // Opened this way, the detail starts on the not-following-me tab, position 1.
        assertEquals(tabs.indexOf(ViewersListType.NOT_FOLLOWING_ME), detail.binding.viewPager.currentItem)
        val fans = detail.tab(ViewersListType.NOT_FOLLOWING_ME)
        run.waitFor("the overlay", step) { fans.binding.premiumLayout.visibility == View.VISIBLE }
        // The all-viewers tab is free, so it shows no overlay.
        assertEquals(View.GONE, detail.tab(ViewersListType.ALL_VIEWERS).binding.premiumLayout.visibility)
        val locked = detail.tab(ViewersListType.FIRST_VIEWERS)
        run.waitFor("the overlay", step) { locked.binding.premiumLayout.visibility == View.VISIBLE }
        // The overlay's switch button on a locked tab opens the paywall with the secret-viewer
        // launch type.
        locked.binding.switchButton.performClick()
        run.waitFor("the paywall", step) { main.paywall() != null }
        assertEquals(ProLaunchType.VIEWER_SECRET, main.paywall().launchType())
    }

    @Test
    fun theEleventhSearchOfADayOpensThePaywall() {
        val main = run.tab(1)
        val all = openDetail(main).tab(ViewersListType.ALL_VIEWERS)
        all.shown(listOf("1002", "1003", "1006", "1008"))
        fun search(query: String) {
            all.binding.searchEditText.setText(query)
            // The query is taken 300 ms after the last key (real time: the relay's debounce).
            Thread.sleep(400)
            // The wait also ends when a paywall appears, because a blocked search never updates
            // searchQuery.
            run.waitFor("search '$query' taken", step) { all.viewModel.searchQuery == query || main.paywall() != null }
        }
        search("gabi")
        assertEquals(listOf("1008"), all.rows())
        search("Kovacs")
        assertEquals(listOf("1002"), all.rows())
        // The clear icon in the field empties the query (the day's third search) and the full list returns.
        tap((all.binding.searchEditText.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) })
        Thread.sleep(400)
        all.shown(listOf("1002", "1003", "1006", "1008"))
        assertEquals("", all.binding.searchEditText.text.toString())
        // Searches four to ten stay within the daily ten, so no paywall is open yet.
        for (i in 4..10) search("a$i")
        assertEquals(null, main.paywall())
        // This is the eleventh search of the day.
        search("bela")
        run.waitFor("the paywall", step) { main.paywall() != null }
        assertEquals(ProLaunchType.VIEWER_SEARCH, main.paywall().launchType())
    }

    @Test
    fun aWorkerRunStoresTheViewersTheAllViewersTabShows() {
        assertEquals(ListenableWorker.Result.success(), run.runWorker(StoryViewerWorker::class.java))
        // The worker's output is read straight from the app database, independent of the UI.
        val db = run.app.openOrCreateDatabase("inreports.db", 0, null)
        // Each row becomes "storyId:userId", in the query's order.
        val stored = db.rawQuery("SELECT storyId, userId FROM story_viewer_entity ORDER BY storyId, userId", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + ":" + c.getString(1) else null }.toList()
        }
        db.close()
        // containsAll rather than equality, so rows beyond these four do not fail the check; the
        // 3102 pairs show a second story's viewers are stored too.
        assertTrue(stored.toString(), stored.containsAll(listOf("3101_1001:1002", "3101_1001:1008", "3102_1001:1004", "3102_1001:1005")))

        val all = openDetail(run.tab(1)).tab(ViewersListType.ALL_VIEWERS)
        // After the worker has stored viewers, the all-viewers tab still shows the same four
        // users.
        assertEquals(listOf("1002", "1003", "1006", "1008"), all.shown(listOf("1002", "1003", "1006", "1008")))
    }
}
