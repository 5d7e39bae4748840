/*
 * Defines a WorkManager RxWorker that carries a BillingManager, along with a nested factory that
 * builds it. The worker's result is a Single created from an ActionDispatcher given this worker,
 * then cast to Single<Result>.
 */
package com.talmetec.inreports.payment

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.billing.BillingManager
import app.dispatch.ActionDispatcher
import app.factory.RxWorkerCreator
import io.reactivex.Single

class PaymentAcknowledgeWorker(
    context: Context, params: WorkerParameters,
    @JvmField
    val paymentProvider: BillingManager
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> =
        Single.create(ActionDispatcher(this)) as Single<Result>

    /**
     * Lets a shared worker factory build this worker with the BillingManager it holds, since
     * WorkManager's default reflection cannot supply that argument.
     */
    class PaymentWorkerFactory(val paymentProvider: BillingManager) : RxWorkerCreator {

        override fun create(appContext: Context, params: WorkerParameters): RxWorker =
            PaymentAcknowledgeWorker(
                appContext,
                params,
                paymentProvider
            )
    }
}
