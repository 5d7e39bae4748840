package app.billing

import app.subscription.DeleteAllSubscriptionsCallable
import app.subscription.SubscriptionDao
import com.android.billingclient.api.Purchase
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The paywall's answer: a plan counts as paid while its purchase is younger than the plan's
 * period (weekly 7, monthly 31, six_monthly 180, yearly 365 days); no purchase row, an older one
 * or an unknown product is unpaid. Purchases reach the table as the billing client's listener
 * stores them.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRuleTest {

    private val manager = run {
        // The database is a process-wide instance; this test's application gets its own.
        SubscriptionDatabase.instance = null
        BillingManager(RuntimeEnvironment.getApplication())
    }

    private fun paidWith(product: String?, ageDays: Double): Boolean {
        Completable.fromCallable(DeleteAllSubscriptionsCallable(manager.subscriptionStore.dao as SubscriptionDao))
            .subscribeOn(Schedulers.io()).blockingAwait()
        if (product != null) {
            val time = System.currentTimeMillis() - (ageDays * TimeUnit.DAYS.toMillis(1)).toLong()
            val purchase = Purchase(
                """{"orderId":"GPA.1","productId":"$product","purchaseTime":$time,"purchaseState":0,""" +
                    """"purchaseToken":"token-$product","acknowledged":true,"autoRenewing":true}""", "signature"
            )
            manager.subscriptionStore.savePurchases(listOf(purchase)).subscribeOn(Schedulers.io()).blockingAwait()
        }
        return manager.observeSubscriptions().blockingFirst()
    }

    @Test
    fun eachPlanIsPaidOnlyWithinItsPeriod() {
        assertEquals(false, paidWith(null, 0.0))
        for ((product, days) in listOf("weekly" to 7, "monthly" to 31, "six_monthly" to 180, "yearly" to 365)) {
            assertEquals(product, true, paidWith(product, days - 0.5))
            assertEquals(product, false, paidWith(product, days + 0.5))
        }
        assertEquals(false, paidWith("lifetime", 0.5))
    }
}
