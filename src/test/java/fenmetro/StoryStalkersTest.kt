/*
 * Drives MainActivity through SignedInRun. Viewers of story 3101 are written to the app's
 * database, the stalkers screen is opened from Analyze while locked, then a purchase is saved and
 * the screen is reopened. SubscriptionDatabase.instance is cleared before and after each test, so
 * the locked step starts with no purchase left from another test in the same process. The expected
 * stalker 1006 is the only stored viewer who is not among the server's followers.
 */
package fenmetro

import analyze.AnalyzeFragment
import analyze.ProfileActionClickListener
import app.billing.BillingManager
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.stories2.StoryViewerEntity
import com.android.billingclient.api.Purchase
import com.talmetec.inreports.data.db.InReportsDatabase
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import com.talmetec.inreports.ui.main.MainActivity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View
import javax.inject.Provider
import analyze.SignedInRun
import analyze.tap
import app.torvilio.ProLaunchType
import app.torvilio.TorviLioDialogFragment

/**
 * Story stalkers: the stored viewers of my stories who do not follow me (stand-in server's
 * followers), listed for a subscriber; a non-subscriber sees the paywall footer instead.
 */
@RunWith(RobolectricTestRunner::class)
class StoryStalkersTest {
    private val run = SignedInRun()

    @Before
    fun setUp() {
        // Cleared before launch so the app builds a fresh subscription database with no earlier
        // purchases.
        SubscriptionDatabase.instance = null
    }

    @After
    fun tearDown() {
        run.stop()
        // The purchase recorded here stays in the process-wide database instance otherwise.
        SubscriptionDatabase.instance = null
    }

    /** Viewers of story 3101 as the story viewer list stores them: two followers and one stranger (data.json). */
    private fun storeViewers() {
        val db = DaoProvider(DatabaseModule(), Provider { run.app }, 0).get() as InReportsDatabase
        // The row key joins the story id and the user id with &&, giving one row per viewer per
        // story.
        db.storyViewerDao().insertTorvaBex(listOf("1002" to "anna.mutual", "1006" to "emma.stranger", "1003" to "bela.fan").map { (id, name) ->
            StoryViewerEntity("3101&&$id", "3101", id, name, name, "${run.server.rootUrl}media/profile_$id.png", 1000L)
        }).subscribeOn(Schedulers.io()).blockingAwait()
        // The rows are already written, because blockingAwait waited for the insert before this
        // handle is closed.
        db.close()
    }

    /**
     * Each wait requires a resumed fragment, so the binding and view exist before they are read.
     * The listener built with 7 is the action that opens FenmeTroFragment, as the second wait
     * checks.
     */
    private fun openStalkers(main: MainActivity): FenmeTroFragment {
        run.waitFor("the analyze tab") { main.supportFragmentManager.fragments.any { it is AnalyzeFragment && it.isResumed } }
        val analyze = main.supportFragmentManager.fragments.first { it is AnalyzeFragment } as AnalyzeFragment
        ProfileActionClickListener(analyze, 7).onClick(analyze.view)
        run.waitFor("the stalkers screen") { main.supportFragmentManager.fragments.any { it is FenmeTroFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is FenmeTroFragment } as FenmeTroFragment
    }

    @Test
    fun subscriberSeesTheStalkersNonSubscriberTheLockedList() {
        // Viewers are stored inside launch's callback, so they are in the table before the screens
        // load.
        val main = run.launch { storeViewers() }
        val locked = openStalkers(main)
        // The visibility is read only after the list resource succeeds; before that, the footer
        // and list may not be in their final state.
        run.waitFor("the locked list") { locked.binding.listModel?.fenmeTroResource?.isSuccess() == true }
        assertEquals(View.VISIBLE, locked.binding.footerLayout.visibility)
        assertEquals(View.GONE, locked.binding.itemsList.visibility)
        // Finds the single footer view whose text is Get full access and taps it. single() fails
        // if that text is missing or repeated.
        tap(ArrayList<View>().also { locked.binding.footerLayout.findViewsWithText(it, "Get full access", View.FIND_VIEWS_WITH_TEXT) }.single())
        run.waitFor("the paywall") { main.supportFragmentManager.fragments.any { it is TorviLioDialogFragment } }
        val paywall = main.supportFragmentManager.fragments.first { it is TorviLioDialogFragment } as TorviLioDialogFragment
        // The paywall's arguments record which feature opened it.
        assertEquals(ProLaunchType.STORY_STALKERS, paywall.requireArguments().getSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE"))
        paywall.dismiss()

        BillingManager(run.app).subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",""" +
            """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"t1","acknowledged":true}""", "s")))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Going back leaves the locked screen, so reopening it loads again with the purchase
        // present.
        main.onBackPressed()
        val open = openStalkers(main)
        run.waitFor("the stalkers") { open.binding.itemsList.visibility == View.VISIBLE && open.fenmeTroAdapter.itemCount > 0 }
        // Of anna, emma and bela, only 1006 does not follow me, so it is the only row.
        assertEquals(listOf("1006"), open.fenmeTroAdapter.items.map { it.tordaRen.userId })
        assertEquals(View.GONE, open.binding.footerLayout.visibility)
    }
}
