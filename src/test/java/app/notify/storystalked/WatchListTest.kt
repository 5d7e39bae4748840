/*
 * Drives the watch list screen from the Analyze tab of a signed-in run. The test launches the run
 * itself, since there is no @Before, and tearDown stops it. The add helper opens the add sheet
 * from the list, types a query and, when given a user name, waits for that result, taps it and
 * waits for the sheet to close. After two adds, the test deletes the first row through its icon
 * and checks which entry is left.
 */
package app.notify.storystalked

import analyze.AnalyzeFragment
import analyze.ProfileActionClickListener
import app.tordaren.AddNewNotifyStoryRenravioDialogFragment
import com.talmetec.inreports.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import analyze.SignedInRun

/**
 * The watch list ("notify me when they view my story"): the add sheet searches the stand-in
 * server from three characters on, a result row adds that user and closes the sheet; the row's
 * delete icon takes the user off the list.
 */
@RunWith(RobolectricTestRunner::class)
class WatchListTest {
    private val run = SignedInRun()

    @After
    fun tearDown() = run.stop()

    /**
     * Returns the first resumed fragment of type T, or null if there is none. The isResumed filter
     * skips fragments that are still attached but are leaving or not yet shown.
     */
    private inline fun <reified T> MainActivity.shown(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && it.isResumed } as T?

    private fun MainActivity.add(query: String, pick: String?): AddNewNotifyStoryRenravioDialogFragment {
        shown<NotifyStoryRenravioFragment>()!!.binding.addTordaRenB.performClick()
        run.waitFor("the add sheet") { shown<AddNewNotifyStoryRenravioDialogFragment>() != null }
        val sheet = shown<AddNewNotifyStoryRenravioDialogFragment>()!!
        sheet.binding.searchInput.setText(query)
        // With no pick, the sheet is returned open with the query typed, so the caller can inspect
        // it and dismiss it.
        if (pick == null) return sheet
        val rows = sheet.addNewNotifyStoryRenravioListAdapter.itemViewStateList
        run.waitFor("results for $query") { rows.any { it.searchUserModel.userName == pick } }
        // The same predicate as in the wait finds the row's position, so the click lands on the
        // matching user.
        sheet.binding.resultsList.findViewHolderForAdapterPosition(rows.indexOfFirst { it.searchUserModel.userName == pick })!!
            .itemView.performClick()
        run.waitFor("the sheet to close") { shown<AddNewNotifyStoryRenravioDialogFragment>() == null }
        return sheet
    }

    @Test
    fun twoAddedFromSearchOneDeletedLeavesOneAndShortQueriesSearchNothing() {
        val main = run.launch()
        run.waitFor("the analyze tab") { main.shown<AnalyzeFragment>() != null }
        val analyze = main.shown<AnalyzeFragment>()!!
        // The listener index 8 is the action that opens the watch list from Analyze.
        ProfileActionClickListener(analyze, 8).onClick(analyze.view)
        run.waitFor("the watch list") { main.shown<NotifyStoryRenravioFragment>() != null }
        val list = main.shown<NotifyStoryRenravioFragment>()!!

        // "an" would match three accounts; two characters search nothing.
        val sheet = main.add("an", null)
        // This waits 800 ms of wall time so that the query debounce has passed. A count of zero
        // means nothing only after that point.
        val until = System.currentTimeMillis() + 800
        run.waitFor("the debounce") { System.currentTimeMillis() > until }
        assertEquals(0, sheet.addNewNotifyStoryRenravioListAdapter.itemCount)
        sheet.dismiss()
        run.waitFor("the sheet to close") { main.shown<AddNewNotifyStoryRenravioDialogFragment>() == null }

        main.add("anna", "anna.mutual")
        main.add("emma", "emma.stranger")
        val rows = list.selectedTordaRenAdapter.itemViewStateList
        run.waitFor("two rows") { rows.size == 2 }
        // emma was added after anna yet comes first, so the newest addition is at the top of the
        // list.
        assertEquals(listOf("1006", "1002"), rows.map { it.renravioUserEntity.userId })

        // The first row's holder must be laid out before its delete icon can be clicked.
        run.waitFor("the rows laid out") { list.binding.recyclerview.findViewHolderForAdapterPosition(0) != null }
        (list.binding.recyclerview.findViewHolderForAdapterPosition(0) as NotifyStoryRenravioAdapter.RenravioViewHolder)
            .binding.rightIcon.performClick()
        // The first row (1006) was deleted, so 1002 is the only user left.
        run.waitFor("one row") { rows.size == 1 }
        assertEquals("1002", rows.single().renravioUserEntity.userId)
    }
}
