/*
 * Exercises profiles through a signed-in session's main activity and its mock server, driving the
 * UI by clicks and waiting on fragment state. One test opens the user's own profile from the
 * avatar, checks its counts and first page, and opens a carousel post. It then sends the activity
 * through stop, restart and start, checks that the video player's playback thread is still alive,
 * and scrolls back on the profile to load the second page. The other opens an account from the
 * followings list and toggles following twice, checking the server's state after each tap.
 */
package app.userprofile

import analyze.AnalyzeFragment
import app.friendship.FriendshipListFragment
import app.postdetail.PostDetailFragment
import app.postdetail2.VideoPreviewFragment
import analyze.SignedInRun
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.talmetec.inreports.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.talmetec.inreports.ui.main.MainActivity

/**
 * A user profile opened from the app: its numbers and its posts page by page, a carousel post's
 * detail with a page per item whose video survives leaving the app, and following from the profile.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest {
    private val session = SignedInRun()
    /**
     * The server belongs to the session, so follow state can be asked of it directly.
     */
    private val server = session.server

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() {
        session.stop()
    }

    /** The tabs opened through the launcher. */
    private fun start(): MainActivity = session.main()

    /**
     * Gives the first visible fragment of type T, or null while none is shown.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && it.isVisible } as T?

    @Test
    fun ownProfileShowsItsNumbersPagesItsPostsAndOpensACarouselWithAPagePerItem() {
        val main = start()
        // The wait lets the account's numbers load before the avatar is tapped.
        session.waitFor("the account's numbers") { main.shown<AnalyzeFragment>()?.binding?.profileBinding?.postsText?.text?.toString() == "5" }
        main.shown<AnalyzeFragment>()!!.binding.profileBinding.avatarImage.performClick()
        session.waitFor("the profile") { main.shown<UserProfileFragment>() != null }
        val profile = main.shown<UserProfileFragment>()!!
        // data.json: the account has 4 posts, 5 followers and follows 4; the server pages by 3.
        session.waitFor("the numbers") { profile.binding.badgeText.text.toString() != "-" }
        // Posts, followers and followings: 4, 5 and 4.
        assertEquals(listOf("4", "5", "4"), listOf(profile.binding.badgeText, profile.binding.subtitleText, profile.binding.countText).map { it.text.toString() })
        // With paging by 3, the first page holds three posts.
        session.waitFor("the first page") { profile.feedAdapter.itemCount == 3 }
        val list = profile.binding.commentsList
        // The third post is the carousel; its detail has one media page per item, two here.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        session.waitFor("the post detail") { main.shown<PostDetailFragment>() != null }
        val detail = main.shown<PostDetailFragment>()!!
        assertEquals(2, detail.binding.viewPagerMediaDetail.adapter!!.count)
        // The video page's player outlives leaving the app and coming back.
        session.waitFor("the video page") { detail.childFragmentManager.fragments.any { it is VideoPreviewFragment && it.view != null } }
        val video = detail.childFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        // The player's playback looper thread is kept so it can be checked after the activity
        // comes back.
        val playback = (video.requireView().findViewById<PlayerView>(R.id.playerView).player as SimpleExoPlayer).playbackLooper.thread
        // Stop, restart and start stand for leaving the app and coming back.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
        // join waits up to 500 ms for the thread to end; the check after it requires the thread
        // still alive.
        playback.join(500)
        assertTrue("the video's player was released", playback.isAlive)
        detail.binding.imageViewBack.performClick()
        session.waitFor("the profile again") { main.shown<UserProfileFragment>() != null }
        val back = main.shown<UserProfileFragment>()!!
        // Scrolling the list by 200 pixels makes the profile ask for its second page.
        back.binding.commentsList.scrollBy(0, 200)
        session.waitFor("the second page") { back.feedAdapter.itemCount >= 4 }
        // The fourth post, from the second page, follows the first three.
        assertEquals(listOf("2101", "2102", "2103", "2104"), back.feedAdapter.userProfileFeedViewStateList.map { it.userFeedItem.pk })
    }

    @Test
    fun followingFromAProfileChangesTheServersState() {
        val main = start()
        session.waitFor("the account's numbers") { main.shown<AnalyzeFragment>()?.binding?.profileBinding?.postsText?.text?.toString() == "5" }
        // The header opens the list of accounts the user follows.
        main.shown<AnalyzeFragment>()!!.binding.profileBinding.layoutHeader.performClick()
        session.waitFor("the followings") { (main.shown<FriendshipListFragment>()?.adapter?.itemCount ?: 0) > 0 }
        val list = main.shown<FriendshipListFragment>()!!
        val row = list.adapter!!.friendshipUserViewStateList.indexOfFirst { it.friendshipUserModel.data?.userId == "1004" }
        list.binding.friendshipList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The profile is used once its friendship status has loaded, so the first tap acts on the
        // known state.
        session.waitFor("the profile") { main.shown<UserProfileFragment>()?.viewModel?.searchState?.value?.friendshipStatusResource?.data != null }
        val profile = main.shown<UserProfileFragment>()!!
        // Since 1004 is followed, the first tap unfollows it on the server.
        profile.binding.toolbarLayout.performClick()
        session.waitFor("the unfollow on the server") { !server.follows(server.selfPk, "1004") }
        session.waitFor("the new status") { profile.viewModel.searchState.value!!.friendshipStatusResource.data?.following == false }
        // A second tap follows 1004 again.
        profile.binding.toolbarLayout.performClick()
        session.waitFor("the follow on the server") { server.follows(server.selfPk, "1004") }
    }
}
