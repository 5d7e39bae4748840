/*
 * Checks DownloadActionStore's daily limit by writing download times straight into the JSON
 * preference store under DOWNLOAD_ACTION and then reading observeState, where true means the limit
 * is reached. Each downloadedHoursAgo call replaces the whole stored list, so each step stands
 * alone. BillingManager supplies the subscription state that lifts the limit.
 */
package download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.common.ImageBindingAdapters
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import download.action.DownloadAction
import download.action.DownloadActionStore
import download.action.DownloadActionWrapper
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.JsonPreferenceStore

/**
 * Without a subscription three downloads a day are allowed; with one there is no limit.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadLimitTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val billing = run {
        // The database is a process-wide instance; this test's application gets its own.
        SubscriptionDatabase.instance = null
        BillingManager(context)
    }
    private val storage = JsonPreferenceStore<DownloadActionWrapper>(
        context.getSharedPreferences("downloads", Context.MODE_PRIVATE), Gson())
    private val store = DownloadActionStore(billing, storage)

    /**
     * Each offset becomes unix seconds that many hours before now, so 30 hours falls outside the
     * last day.
     */
    private fun downloadedHoursAgo(vararg hours: Long) = storage.put("DOWNLOAD_ACTION", DownloadActionWrapper(
        ArrayList(hours.map { DownloadAction(ImageBindingAdapters.nowUnix() - it * 3600) })))

    @Test
    fun threeDownloadsWithinADayReachTheLimitUnlessPro() {
        downloadedHoursAgo(1, 2)
        assertEquals(false, store.observeState().blockingGet())
        // Three entries, but only two are within a day, so the limit is not reached.
        downloadedHoursAgo(1, 2, 30)
        assertEquals(false, store.observeState().blockingGet())
        // Three downloads at 1, 2 and 3 hours ago reach the limit; the 30-hour entry does not
        // count.
        downloadedHoursAgo(1, 2, 3, 30)
        assertEquals(true, store.observeState().blockingGet())

        // Test code records a purchase; a subscriber is never limited.
        billing.subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",
            "purchaseToken":"t1","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"acknowledged":true,"autoRenewing":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Five recent downloads, which would exceed the limit, still give false after the saved
        // purchase.
        downloadedHoursAgo(1, 2, 3, 4, 5)
        assertEquals(false, store.observeState().blockingGet())
    }
}
