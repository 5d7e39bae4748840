/*
 * Opens the pro sheet from the Settings tab's premium card and checks what it does when no store
 * answers the billing client. The test swaps in a recording analytics reporter before anything is
 * tapped, waits for a resumed sheet, then waits for its avatars and product answer before tapping
 * buy. The checks show that the sheet reported only its showing and the purchase start, launched
 * no activity and left the subscription flag false.
 */
package app.torvilio

import app.analytics.AnalyticsEventWrapper
import app.analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.analytics.InReportsAnalytics
import app.resource.Status
import app.settings2.SettingsFragment
import analyze.SignedInRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "become pro" sheet from the Settings tab: the avatars of the accounts the user follows, the
 * billing client's products (none here: no store answers), and a buy tap that reports its start
 * but records no purchase.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallSheetTest {
    /**
     * Unlike some other suites, the run here starts in setUp, so each test begins signed in.
     */
    private val run = SignedInRun()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    @Test
    fun upgradeOpensThePaywallWhichBuysNothingWithoutAStore() {
        val reported = mutableListOf<String>()
        // Replacing the Firebase reporter records each event as "event_name:item_id", so the order
        // of pro events can be compared.
        InReportsAnalytics.reporters[AnalyticsProvider.FIREBASE] = object : AnalyticsTracker {
            override fun track(wrapper: AnalyticsEventWrapper) { reported += "${wrapper.event.params["event_name"]}:${wrapper.event.params["item_id"]}" }
        }
        val activity = run.tab(4)
        run.shown(activity, SettingsFragment::class.java).binding.premiumLayout.performClick()
        var sheet: TorviLioDialogFragment? = null
        // The sheet is captured inside the wait, taking only one that is resumed.
        run.waitFor("the paywall") {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<TorviLioDialogFragment>().firstOrNull { it.isResumed }
            sheet != null
        }
        val paywall = sheet!!
        // Four avatars, one per followed account; the product request must have stopped loading,
        // whatever its outcome.
        run.waitFor("the followed accounts' avatars and the products' answer") {
            paywall.userAvatarAdapter.itemCount == 4 &&
                paywall.viewModel.requireViewState().productListDataResource.status != Status.LOADING
        }
        // With no store answer, no product rows are added.
        assertEquals(0, paywall.binding.purchaseList.binding.productsContainer.childCount)
        paywall.binding.layoutContainer.performClick()
        assertEquals(listOf("pro_dialog_shown:BECOME_PRO", "pro_dialog_result:started"), reported.filter { it.startsWith("pro_") })
        // The buy tap starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(paywall.viewModel.paymentProvider.observeSubscriptions().blockingFirst())
    }
}
