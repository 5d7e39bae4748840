/*
 * Hands its work to an ObserverDispatcher built around the worker itself via Single.create, so the
 * dispatcher decides the result. The worker carries three dependencies, which its nested factory
 * supplies to each new instance.
 */
package com.talmetec.inreports.worker.rennotec

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.downloading.ObserverDispatcher
import app.factory.RxWorkerCreator
import torbetra.TorbeTraHolder
import app.pages.BeldeVelSource
import app.promo.PromoCardManager
import io.reactivex.Single

class RennoTecWorker(
    @JvmField
    val context: Context,
    workerParams: WorkerParameters,
    val rennoTecUseCase: BeldeVelSource,
    @JvmField
    val torbeTraPreferencesController: TorbeTraHolder,
    val remoteConfigDataSource: PromoCardManager
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        return Single.create<Result>(ObserverDispatcher(this))
    }

    class RennoTecWorkerFactory(
        private val rennoTecUseCase: BeldeVelSource,
        private val torbeTraPreferencesController: TorbeTraHolder,
        private val remoteConfigDataSource: PromoCardManager
    ) : RxWorkerCreator {

        override fun create(context: Context, parameters: WorkerParameters): RxWorker {
            // The factory reuses the same three dependency instances for every worker it builds.
            return RennoTecWorker(
                context,
                parameters,
                rennoTecUseCase,
                torbeTraPreferencesController,
                remoteConfigDataSource
            )
        }
    }
}
