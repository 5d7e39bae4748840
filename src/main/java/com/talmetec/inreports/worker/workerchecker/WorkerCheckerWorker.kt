/*
 * A WorkManager RxWorker that keeps a CyveDorDependencies instance. Its Factory passes the same
 * instance to every worker it creates.
 */
package com.talmetec.inreports.worker.workerchecker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.dispatch2.TaskDispatcher
import app.factory.RxWorkerCreator
import cyvedor.CyveDorDependencies
import io.reactivex.Single

class WorkerCheckerWorker(
    context: Context,
    workerParameters: WorkerParameters,
    @JvmField
    val cyveDorController: CyveDorDependencies
) : RxWorker(context, workerParameters) {

    class Factory(val cyveDorController: CyveDorDependencies) : RxWorkerCreator {
        override fun create(
            context: Context,
            params: WorkerParameters
        ): RxWorker = WorkerCheckerWorker(context, params, cyveDorController)
    }

    /**
     * TaskDispatcher receives this worker and acts as the Single's subscribe logic, so the work's
     * Result comes from TaskDispatcher each time the Single is subscribed.
     */
    override fun createWork(): Single<ListenableWorker.Result> {

        return Single.create(
            TaskDispatcher(this)
        ) as Single<Result>
    }
}
