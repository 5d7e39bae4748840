/*
 * Builds the worker through the application's rxWorkerFactory and saves a purchase into the very
 * SubscriptionStore the worker holds. It then runs createWork to completion and reads the
 * subscription rows back on an io thread. Hand-made WorkerParameters supply executors that run
 * each task on the calling thread, and progress and foreground updaters that return futures which
 * are never completed.
 */
package com.talmetec.inreports.payment

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.subscription.SubscriptionDao
import com.android.billingclient.api.Purchase
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import com.talmetec.inreports.ui.InReportsApp
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The acknowledgement worker, as the app's worker factory builds it, goes through the stored
 * purchases not yet acknowledged; with no store to answer, the purchase stays unacknowledged and
 * the run still ends.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAcknowledgeWorkerTest {

    @Test
    fun anUnacknowledgedPurchaseStaysSoWithoutTheStore() {
        // Clears the static database instance before the factory builds the worker's store.
        SubscriptionDatabase.instance = null
        val app = RuntimeEnvironment.getApplication() as InReportsApp
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = app.rxWorkerFactory.createWorker(app, PaymentAcknowledgeWorker::class.java.name, params) as PaymentAcknowledgeWorker
        // Saving through the worker's own store puts the purchase in the database the worker later
        // reads.
        val store = worker.paymentProvider.subscriptionStore
        // Test code records the purchase, as the billing client's listener would.
        store.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"monthly","purchaseToken":"t1",""" +
            """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"acknowledged":false,"autoRenewing":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()

        // blockingGet waits for the whole run. Success is expected even though no purchase got
        // acknowledged.
        assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet())
        val rows = Single.fromCallable { (store.dao as SubscriptionDao).getSubscriptions() }
            .subscribeOn(Schedulers.io()).blockingGet()
        // Exactly one row, still with isAcknowledged false.
        assertEquals(listOf(false), rows.map { it.isAcknowledged })
    }
}
