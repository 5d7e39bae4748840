/*
 * Drives the Search tab of a signed-in run, opened as tab 2 in setUp and stopped in tearDown. The
 * type helper sets the input text and waits until the view model's current query equals that text
 * and the result names match. The rows helper lays a list out at screen size so that every row has
 * a holder to click. The tests cover matching from three characters, the search history (from the
 * server's recent searches and from opened results), removing a history entry, and the daily
 * follow limit on a result row.
 */
package app.search

import analyze.SignedInRun
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.torvilio.TorviLioDialogFragment
import app.userprofile.UserProfileFragment
import com.talmetec.inreports.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Search tab, reached from the launcher with a signed-in account, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    private val run = SignedInRun()
    private val server = run.server
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        run.start()
        main = run.tab(2)
        run.waitFor("the search tab") { search() != null }
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Returns the visible SearchFragment, or null if none is visible.
     */
    private fun search() = main.supportFragmentManager.fragments.firstOrNull { it is SearchFragment && it.isVisible } as SearchFragment?

    /** The list's row views, laid out as a screen would lay them out. */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // A 1080 by 1920 layout gives every row a holder. For a row that is not laid out,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    private fun results(f: SearchFragment) = f.searchResultAdapter.items.map { it.searchUserModel.userName }

    private fun type(f: SearchFragment, text: String, expected: List<String>) {
        f.binding.inputField.setText(text)
        // Checking currentQuery as well prevents stale results of an earlier query from passing.
        // For example, "an" expecting an empty list could otherwise match a list that had not yet
        // been filled.
        run.waitFor("results of '$text'") { f.viewModel2.currentQuery == text && results(f) == expected }
    }

    @Test
    fun typingListsMatchingUsersFromThreeCharacters() {
        val f = search()!!
        type(f, "ann", listOf("anna.mutual"))
        // Two characters give no results, even though "an" matches the name found for "ann".
        type(f, "an", listOf())
        // Under three characters the history (the server's recent searches) shows.
        run.waitFor("the history") { f.binding.firstList.visibility == View.VISIBLE }
        // The match, feri.ghost, does not contain "kiss", so the search matches on more than the
        // user name.
        type(f, "kiss", listOf("feri.ghost"))
        f.binding.clearIcon.performClick()
        // The clear icon empties both the input field and the results.
        run.waitFor("the cleared query") { f.binding.inputField.text.toString() == "" && results(f).isEmpty() }
    }

    @Test
    fun theHistoryHoldsTheServersRecentSearchesAndOpenedResultsAndRemovingTakesOneOut() {
        val f = search()!!
        // The lambda reads the current view state on each call, so every wait sees fresh history.
        val history = { f.viewModel2.viewState.value!!.searchHistoryViewStateList.map { it.searchedUserEntity.userName } }
        // data.json's recent searches, most recent first.
        run.waitFor("the recent searches") { history() == listOf("cili.celeb", "emma.stranger") }
        type(f, "emma", listOf("emma.stranger"))
        // secondList holds the results. Opening a result moves that user to the front of the
        // history.
        rows(f.binding.secondList)[0].itemView.performClick()
        run.waitFor("the profile") { main.supportFragmentManager.fragments.any { it is UserProfileFragment && it.isVisible } }
        run.waitFor("the opened user first") { history() == listOf("emma.stranger", "cili.celeb") }
        main.onBackPressed()
        run.waitFor("the search tab again") { search() != null }
        // An empty query shows the history in firstList.
        type(f, "", listOf())
        val row = rows(f.binding.firstList)[0] as SearchHistoryAdapter.SearchHistoryViewHolder
        // The icon on the first history row removes that entry, emma.stranger.
        row.binding.iconView.performClick()
        run.waitFor("the entry removed") { history() == listOf("cili.celeb") }
    }

    @Test
    fun followingFromAResultChangesTheServersStateFiveTimesADay() {
        val f = search()!!
        type(f, "emma", listOf("emma.stranger"))
        // This reads the follow flag of the first result each time it is called.
        val following = { f.searchResultAdapter.items[0].searchUserModel.friendshipStatus!!.following }
        // Follow, unfollow, follow, unfollow, follow: each changes the server and the row's button.
        for (i in 1..5) {
            (rows(f.binding.secondList)[0] as SearchResultAdapter.SearchUserViewHolder).binding.mediaItemContainer.performClick()
            // Odd actions follow and even actions unfollow, so the fifth action leaves 1006
            // followed.
            val on = i % 2 == 1
            // Waiting until the row is no longer loading keeps the next click from landing on a
            // row that is still mid-request.
            run.waitFor("action $i") { server.isFollowing(server.selfPk, "1006") == on && following() == on && !f.searchResultAdapter.items[0].isRequestLoading }
        }
        // A non-subscriber's sixth action of the day opens the paywall and sends nothing.
        (rows(f.binding.secondList)[0] as SearchResultAdapter.SearchUserViewHolder).binding.mediaItemContainer.performClick()
        run.waitFor("the paywall") { main.supportFragmentManager.fragments.any { it is TorviLioDialogFragment } }
        // The server still shows the fifth action's follow, so the sixth click sent nothing.
        assertTrue(server.isFollowing(server.selfPk, "1006"))
    }
}
