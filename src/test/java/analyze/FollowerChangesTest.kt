package analyze

import android.view.View
import app.billing.BillingManager
import app.pritavik.ui.PritaVikDetailFragment
import app.torvilio.ProLaunchType
import app.torvilio.TorviLioDialogFragment
import com.android.billingclient.api.Purchase
import com.talmetec.inreports.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Analyze tab's follower changes: its sync compares the stored followers with the server's,
 * its cards count gained, lost and blocked-me rows with "new" badges, and each card opens its list.
 */
@RunWith(RobolectricTestRunner::class)
class FollowerChangesTest {
    private val run = SignedInRun()
    private val server = run.server

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aSyncFromTheAnalyzeTabListsGainedLostAndBlockedMe() {
        val intent = run.initialAnalysis()
        // After the initial analysis: 1006 starts following, 1003 unfollows, 1007 disappears.
        server.setFollow("1006", server.selfPk, true)
        server.setFollow("1003", server.selfPk, false)
        server.remove("1007")
        val main = run.main(intent)
        val cards = run.shown(main, AnalyzeFragment::class.java).binding.analyzeBinding
        // Followers now 1002 1005 1006 1008, followings 1002 1004 1005 1008.
        val counts = listOf(listOf("New followers", "1 new", "1"), listOf("Lost followers", "1 new", "1"), listOf("Not following back", "1"),
            listOf("Not following me back", "1"), listOf("Following each other", "3"))
        run.waitFor("the counts") { listOf(cards.rowThree, cards.rowFour, cards.rowFive, cards.rowSix, cards.rowTwo).map { texts(it) } == counts }
        assertEquals("?", texts(cards.rowOne).last())

        fun open(card: View): PritaVikDetailFragment {
            card.performClick()
            return run.shown(main, PritaVikDetailFragment::class.java)
        }
        fun users(screen: PritaVikDetailFragment): List<String> {
            run.waitFor("the list") { screen.adapter!!.pritaVikItemViewStateList.isNotEmpty() }
            return screen.adapter!!.pritaVikItemViewStateList.map { it.pritaVikEntity.userId }
        }
        assertEquals(listOf("1006"), users(open(cards.rowThree)))
        main.onBackPressed()
        assertEquals(listOf("1003"), users(open(cards.rowFour)))
        main.onBackPressed()
        // Opening a list stores its read time: no more "new" badge.
        run.waitFor("the badges read") { texts(cards.rowThree) == listOf("New followers", "1") && texts(cards.rowFour) == listOf("Lost followers", "1") }

        // Blocked me is locked for a non-subscriber; its button opens the paywall.
        val blocked = open(cards.rowOne)
        run.waitFor("the locked view") { blocked.binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, blocked.binding.recyclerView.visibility)
        blocked.binding.root.findViewById<View>(R.id.buttonPurchase).performClick()
        val paywall = run.shown(main, TorviLioDialogFragment::class.java)
        assertEquals(ProLaunchType.BLOCK_ME, paywall.requireArguments().getSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE"))
        paywall.dismiss()
        main.onBackPressed()

        // A subscriber sees who.
        BillingManager(run.app).subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",""" +
            """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"t1","acknowledged":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("1007"), users(open(cards.rowOne)))
    }
}
