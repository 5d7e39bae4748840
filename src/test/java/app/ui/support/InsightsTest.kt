package app.ui.support

import analyze.SignedInRun
import androidx.work.ListenableWorker
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.StoryInsightsBindingBase as InsightsBinding
import app.popular.PopularFragment
import app.popular.PopularType
import app.userprofile.UserProfileFragment
import besttime.BestSharingTimeFragment
import com.talmetec.inreports.ui.main.MainActivity
import app.dalnoTec.DalnoTecFragment
import app.stories.StoryRefreshAction
import app.ui.listeners.TopTorvaBexFragment
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rennotec.RennoTecFragment

/**
 * The Insights tab and its three ranked lists, on the stand-in data: my four posts are liked by
 * anna (3), bela (2), gabi, dani and emma (1 each); my live stories are viewed by anna, emma and gabi
 * (2 each), bela, cili and dani (1 each); of my five followers feri never liked a post.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsTest {
    /**
     * The run is started in setUp and stopped in tearDown around each test.
     */
    private val run = SignedInRun()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    /** The Insights tab with its summaries loaded, then a tap on one of its buttons. */
    private fun <F : androidx.fragment.app.Fragment> open(type: Class<F>, button: (InsightsFragment) -> View): F {
        val main = run.tab(3)
        lateinit var insights: InsightsFragment
        run.waitFor("the Insights summaries") {
            // also keeps the last visible InsightsFragment, so the button can be taken from it
            // once the wait ends.
            val state = run.visible(main, InsightsFragment::class.java)?.also { insights = it }?.viewModel?.getCurrentState()
            // All four resources must succeed; the tap happens only after the summaries are
            // loaded.
            state != null && listOf(state.dalnoTecListResource, state.topTorvaBexResource, state.rennoTecResource,
                state.bestTimeToSharePostResource).all { it.isSuccess() }
        }
        button(insights).performClick()
        lateinit var screen: F
        run.waitFor(type.simpleName) { run.visible(main, type)?.also { screen = it } != null }
        return screen
    }

    @Test
    fun eachButtonOpensItsScreen() {
        val main = run.tab(3)
        // The binding is fetched again on each call because Insights is shown anew after each back
        // press.
        fun insights(): InsightsBinding? = run.visible(main, InsightsFragment::class.java)?.binding
        run.waitFor("Insights") { insights() != null }
        // Each entry pairs a button with the screen it opens and the popular type the screen
        // should get; null where the screen gets no such argument.
        val buttons = listOf<Triple<(InsightsBinding) -> View, Class<out Fragment>, PopularType?>>(
            Triple({ it.layoutDalnoTec }, DalnoTecFragment::class.java, null),
            Triple({ it.layoutTopTorvaBex }, TopTorvaBexFragment::class.java, null),
            Triple({ it.layoutRennoTec }, RennoTecFragment::class.java, null),
            Triple({ it.layoutMostLikedPhotos }, PopularFragment::class.java, PopularType.POPULAR_MOST_LIKED),
            Triple({ it.layoutMostViewedVideos }, PopularFragment::class.java, PopularType.POPULAR_MOST_VIEWED_VIDEOS),
            Triple({ it.layoutBestTimeToSharePost }, BestSharingTimeFragment::class.java, null))
        for ((button, screen, popularType) in buttons) {
            button(insights()!!).performClick()
            run.waitFor(screen.simpleName) { run.visible(main, screen) != null }
            // A screen without the popular-type argument yields null, matching the null entries.
            assertEquals(popularType, run.visible(main, screen)!!.arguments?.getSerializable("KEY_BUNDLE_POPULAR_TYPE"))
            main.onBackPressed()
            // Waiting for both the screen to be gone and Insights to be back keeps the next click
            // from landing on a stale binding.
            run.waitFor("Insights again") { run.visible(main, screen) == null && insights() != null }
        }
    }

    @Test
    fun topLikersAreRankedByLikesOnMyPosts() {
        // The ranking lists are shown only to subscribers, so each ranking test subscribes first.
        run.subscribe()
        val screen = open(DalnoTecFragment::class.java) { it.binding.layoutDalnoTec }
        // Five likers: anna, bela, gabi, dani and emma.
        run.waitFor("top likers") { screen.dalnoTecAdapter.items.size == 5 }
        val ranked = screen.dalnoTecAdapter.items.map { it.topLikerUser }
        // The first two follow from the counts, 3 then 2.
        assertEquals(listOf("anna.mutual" to 3, "bela.fan" to 2), ranked.take(2).map { it.userName to it.likeCount })
        // The other three are tied at 1 like each, so only the set is checked, not their order.
        assertEquals(setOf("gabi.viewer", "dani.private", "emma.stranger"), ranked.drop(2).map { it.userName }.toSet())
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
    }

    @Test
    fun topStoryViewersAreRankedByStoriesSeen() {
        // Viewers of my live stories are stored as the story-viewer worker collects them.
        val collector = run.worker(StoryViewerWorker::class.java)
        // The worker is created and run directly, storing the viewers the ranking reads.
        assertEquals(ListenableWorker.Result.success(), run.await("the story-viewer worker", collector.createWork()))
        // The first complete result of the refresh action already holds six viewers before the
        // screen is opened.
        assertEquals(6, run.await("top story viewers", StoryRefreshAction(collector.storyViewerRepository).transform(null)
            .filter { it.isComplete() }.firstOrError()).data!!.size)
        run.subscribe()
        val screen = open(TopTorvaBexFragment::class.java) { it.binding.layoutTopTorvaBex }
        run.waitFor("top story viewers") { screen.topTorvaBexAdapter.items.size == 6 }
        val ranked = screen.topTorvaBexAdapter.items.map { it.topStoryViewer }
        // Counts from the data: anna, emma and gabi 2 each, then bela, cili and dani 1 each.
        assertEquals(listOf(2, 2, 2, 1, 1, 1), ranked.map { it.storyViewCount })
        // The three tied at 2 are compared as a set.
        assertEquals(setOf("anna.mutual", "emma.stranger", "gabi.viewer"), ranked.take(3).map { it.userName }.toSet())
    }

    @Test
    fun ghostFollowersComeFirst() {
        run.subscribe()
        val screen = open(RennoTecFragment::class.java) { it.binding.layoutRennoTec }
        // One row per follower, five in all.
        run.waitFor("ghost followers") { screen.rennoTecAdapter.items.size == 5 }
        val ranked = screen.rennoTecAdapter.items.map { it.draleRaModel }
        assertEquals("feri.ghost", ranked.first().username)
        // Ascending like counts: feri with 0 first, then the two followers with 1, then bela's 2
        // and anna's 3.
        assertEquals(listOf(0, 1, 1, 2, 3), ranked.map { it.likeCount })
        assertEquals("anna.mutual", ranked.last().username)

        // A row opens that follower's profile.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor("the ghost's profile") {
            run.visible(screen.requireActivity() as MainActivity, UserProfileFragment::class.java)?.arguments?.getString("KEY_BUNDLE_USER_ID") == "1007"
        }
    }

    @Test
    fun withoutASubscriptionEachListIsBehindThePaywall() {
        val likers = open(DalnoTecFragment::class.java) { it.binding.layoutDalnoTec }
        run.waitFor("top likers state") { likers.viewModel.currentState.dalnoTecResource.isSuccess() }
        // Without a subscription the locked layout is shown and the list is hidden, even though
        // the data loaded.
        assertEquals(View.VISIBLE, likers.binding.layoutContainer.visibility)
        assertEquals(View.GONE, likers.binding.recyclerView.visibility)

        val viewers = open(TopTorvaBexFragment::class.java) { it.binding.layoutTopTorvaBex }
        run.waitFor("top story viewers state") { viewers.viewModel.state.value!!.fenmeTroResource.isSuccess() }
        // The story-viewer screen shows its free layout instead.
        assertEquals(View.VISIBLE, viewers.binding.freeLayout.visibility)

        val ghosts = open(RennoTecFragment::class.java) { it.binding.layoutRennoTec }
        run.waitFor("ghost followers state") { ghosts.viewModel.getCurrentState().rennoTecResource.isSuccess() }
        // The ghost-follower screen shows its content layout and hides its list.
        assertEquals(View.VISIBLE, ghosts.binding.contentLayout.visibility)
        assertEquals(View.GONE, ghosts.binding.recyclerView.visibility)
    }
}
