/*
 * Drives the five friendship lists opened from the Analyze screen of a signed-in run, which is
 * started before and stopped after each test. A list is opened by clicking its entry view, and the
 * rows are read straight from the adapter's view states once they arrive. The first test compares
 * each list's sorted user ids with the fixture's follower and following sets and then opens a
 * profile from the last list left on screen. The second test taps a row's follow button until the
 * daily limit opens the paywall, then ages the oldest stored action so that one more action is
 * allowed.
 */
package app.friendship

import analyze.AnalyzeFragment
import analyze.SignedInRun
import android.view.View
import app.binding.ProfileHeaderBinding
import app.followaction.FollowUnfollowActionWrapper
import app.friendship.list.FriendshipUserListAdapter
import app.torvilio.ProLaunchType
import app.torvilio.TorviLioDialogFragment
import app.userprofile.UserProfileFragment
import com.google.gson.Gson
import com.talmetec.inreports.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.JsonPreferenceStore

/** The five friendship lists from the Analyze tab, and following from a list under the daily limit. */
@RunWith(RobolectricTestRunner::class)
class FriendshipListTest {
    private val run = SignedInRun()
    private val server = run.server

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    /**
     * Clicking the entry view pushes the list fragment. The rows load asynchronously, so without
     * the wait ids() would read an empty adapter.
     */
    private fun open(main: MainActivity, view: View): FriendshipListFragment {
        view.performClick()
        val list = run.shown(main, FriendshipListFragment::class.java)
        run.waitFor("the rows") { list.adapter!!.friendshipUserViewStateList.isNotEmpty() }
        return list
    }

    /**
     * User ids come in adapter order, and data!! assumes every row's model already holds its data.
     */
    private fun ids(list: FriendshipListFragment) = list.adapter!!.friendshipUserViewStateList.map { it.friendshipUserModel.data!!.userId }

    /**
     * Turns a user id into its adapter position and then into the bound view holder. An unknown id
     * gives -1, and a position that is not laid out gives a null holder, so the cast throws in
     * both cases.
     */
    private fun row(list: FriendshipListFragment, userId: String) = list.binding.friendshipList
        .findViewHolderForAdapterPosition(ids(list).indexOf(userId)) as FriendshipUserListAdapter.FriendshipUserViewHolder

    @Test
    fun eachListShowsItsUsersAndARowOpensTheProfile() {
        val main = run.main()
        val screen = run.shown(main, AnalyzeFragment::class.java).binding
        // data.json: followers 1002 1003 1005 1007 1008, followings 1002 1004 1005 1008.
        for ((entry, users) in listOf(screen.profileBinding.layoutBody to listOf("1002", "1003", "1005", "1007", "1008"),
            screen.profileBinding.layoutHeader to listOf("1002", "1004", "1005", "1008"),
            screen.analyzeBinding.rowFive to listOf("1003", "1007"),
            screen.analyzeBinding.rowSix to listOf("1004"),
            screen.analyzeBinding.rowTwo to listOf("1002", "1005", "1008"))) {
            // The expected sets are plain set arithmetic on the fixture: rowFive is the followers
            // minus the followings (1003, 1007), rowSix is the followings minus the followers
            // (1004), and rowTwo is the users in both (1002, 1005, 1008).
            val list = open(main, entry)
            // The ids are sorted before comparing because the test does not check the order of the
            // rows.
            assertEquals(users, ids(list).sorted())
            // Backing out returns to Analyze so that the next entry view is on screen. rowSix
            // comes last and its list stays open for the profile step below.
            if (entry != screen.analyzeBinding.rowSix) main.onBackPressed()
        }
        // 1004 is the only row in the rowSix list that was left open.
        row(run.shown(main, FriendshipListFragment::class.java), "1004").itemView.performClick()
        // The profile fragment receives the clicked user's id through its arguments.
        assertEquals("1004", run.shown(main, UserProfileFragment::class.java).requireArguments().getString("KEY_BUNDLE_USER_ID"))
    }

    @Test
    fun theRowButtonFollowsAndUnfollowsFiveTimesADayThenOpensThePaywall() {
        val main = run.main()
        val list = open(main, run.shown(main, AnalyzeFragment::class.java).binding.analyzeBinding.rowFive)
        // The wait requires both the server's relation and a successful adapter row with the same
        // following flag. The next tap therefore starts from a settled row.
        fun tap(userId: String, following: Boolean) {
            row(list, userId).binding.rootLayout.performClick()
            run.waitFor("$userId following $following") { server.follows(server.selfPk, userId) == following &&
                list.adapter!!.friendshipUserViewStateList.any {
                it.friendshipUserModel.isSuccess() && it.friendshipUserModel.data!!.userId == userId && it.friendshipUserModel.data!!.following == following } }
        }
        // These are five alternating actions within the day: follow, unfollow, follow, unfollow,
        // follow. They leave 1003 followed.
        tap("1003", true)
        assertEquals("Following", (row(list, "1003").binding as ProfileHeaderBinding).followText.text.toString())
        tap("1003", false)
        tap("1003", true)
        tap("1003", false)
        tap("1003", true)

        // The sixth action within 24 hours: the paywall with the follow-limit text; nothing is sent.
        row(list, "1003").binding.rootLayout.performClick()
        val paywall = run.shown(main, TorviLioDialogFragment::class.java)
        assertEquals(ProLaunchType.FOLLOW_LIMIT, paywall.requireArguments().getSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE"))
        assertEquals("Daily follow limit reached", paywall.requireArguments().getString("KEY_BUNDLE_TITLE"))
        // The server still shows the follow from the fifth tap, which proves that the sixth click
        // sent nothing.
        assertEquals(true, server.follows(server.selfPk, "1003"))
        paywall.dismiss()

        // Once the oldest action is more than a day old, one more is allowed.
        val store = JsonPreferenceStore<FollowUnfollowActionWrapper>(run.prefs, Gson())
        // The action log is read under the same key, with an empty wrapper as the default when
        // nothing is stored yet.
        val actions = store.get("FOLLOW_UNFOLLOW_ACTION", FollowUnfollowActionWrapper(ArrayList()), FollowUnfollowActionWrapper::class.java)
        val oldest = actions.followUnfollowActions.minByOrNull { it!!.actionTimeInUnix }!!
        // Moving the oldest action back by 25 hours (90000 seconds) puts it outside the 24-hour
        // window. copy returns a new object, so the entry is replaced by its index in the list.
        actions.followUnfollowActions[actions.followUnfollowActions.indexOf(oldest)] = oldest.copy(actionTimeInUnix = oldest.actionTimeInUnix - TimeUnit.HOURS.toSeconds(25))
        store.put("FOLLOW_UNFOLLOW_ACTION", actions)
        // This unfollow succeeds on the server only if the aged action freed a slot.
        tap("1003", false)
    }
}
