package profileviewer

import android.view.View
import analyze.AnalyzeFragment
import androidx.work.ListenableWorker
import analyze.SignedInRun
import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorker
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Profile viewers: the worker stores one viewer drawn from the engagement candidates (accounts
 * that liked, viewed or follow, never the account itself) and notifies about it; the screen, opened from Analyze, lists the stored viewers for a subscriber only.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewersTest {
    private val run = SignedInRun()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    private fun storedViewers() =
        run.await("stored viewers", run.worker(ProfileViewerWorker::class.java).profileViewerRepository.observeProfileViewers()
            .filter { it.isComplete() }.firstOrError()).data!!

    @Test
    fun theWorkerStoresOneCandidateOncePerDayAndNotifies() {
        // The live stories' viewers stored first, as the story-viewer worker stores them.
        assertEquals(ListenableWorker.Result.success(), run.runWorker(StoryViewerWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), run.runWorker(ProfileViewerWorker::class.java))
        val stored = storedViewers()
        assertEquals(1, stored.size)
        val engaged = setOf("1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009")
        assertTrue(stored[0].userId, stored[0].userId in engaged)
        assertEquals(1, run.notifications.allNotifications.size)
        // Within a day of the stored viewer, a second run stores none.
        assertEquals(ListenableWorker.Result.success(), run.runWorker(ProfileViewerWorker::class.java))
        assertEquals(1, storedViewers().size)
    }

    @Test
    fun theScreenListsTheStoredViewerForASubscriberAndIsLockedOtherwise() {
        run.runWorker(ProfileViewerWorker::class.java)
        val viewer = storedViewers().single().userId
        fun openFromAnalyze(): ProfileViewerFragment {
            val main = run.main()
            run.waitFor("Analyze") { run.visible(main, AnalyzeFragment::class.java) != null }
            run.visible(main, AnalyzeFragment::class.java)!!.binding.analyzeBinding.rowEight.performClick()
            lateinit var screen: ProfileViewerFragment
            run.waitFor("profile viewers") {
                run.visible(main, ProfileViewerFragment::class.java)?.also { screen = it }?.viewModel?.getCurrentState()?.profileViewersResource?.isSuccess() == true
            }
            return screen
        }

        val locked = openFromAnalyze()
        assertEquals(View.VISIBLE, locked.binding.content.visibility)
        assertEquals(View.GONE, locked.binding.recyclerView.visibility)

        run.subscribe()
        val open = openFromAnalyze()
        run.waitFor("the list") { open.profileViewerAdapter.items.isNotEmpty() }
        assertEquals(listOf(viewer), open.profileViewerAdapter.items.map { it.profileViewerEntity.userId })
        assertEquals(View.VISIBLE, open.binding.recyclerView.visibility)
    }
}
