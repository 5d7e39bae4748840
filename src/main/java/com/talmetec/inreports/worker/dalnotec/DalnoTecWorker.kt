/*
 * Builds a WorkManager RxWorker whose work is run by TaskDispatcher, which receives the worker
 * itself and is installed as the Single's subscribe callback. The nested factory keeps one set of
 * dependencies and injects the same instances into every worker it creates. WorkManager's default
 * reflection-based construction cannot supply these extra arguments, so the worker has to be built
 * through that factory.
 */
package com.talmetec.inreports.worker.dalnotec

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.billing.BillingManager
import app.dispatch2.TaskDispatcher
import app.factory.RxWorkerCreator
import app.promo.PromoCardManager
import app.torvebex.TorveBexLikersUseCase
import io.reactivex.Single
import torbetra.TorbeTraHolder

class DalnoTecWorker(val appContext: Context, workerParams: WorkerParameters,
  @JvmField
  val dalnoTecUseCase: TorveBexLikersUseCase,
  @JvmField
  val torbeTraPreferencesController: TorbeTraHolder,
  @JvmField
  val paymentProvider: BillingManager, @JvmField val remoteConfigDataSource: PromoCardManager) :
  RxWorker(appContext, workerParams) {

  override fun createWork(): Single<ListenableWorker.Result> {
    // The cast gives the override its declared Result type; generic casts are unchecked at run
    // time.
    return Single.create(TaskDispatcher(this)) as Single<Result>
  }

  class DalnoTecWorkerFactory(
    private val dalnoTecUseCase: TorveBexLikersUseCase,
    private val torbeTraPreferencesController: TorbeTraHolder,
    private val paymentProvider: BillingManager, private val remoteConfigDataSource: PromoCardManager
  ) : RxWorkerCreator {

    override fun create(appContext: Context, workerParams: WorkerParameters): RxWorker {
      return DalnoTecWorker(appContext = appContext, workerParams = workerParams,
        dalnoTecUseCase = dalnoTecUseCase,
        torbeTraPreferencesController = torbeTraPreferencesController,
        paymentProvider = paymentProvider, remoteConfigDataSource = remoteConfigDataSource)
    }
  }
}
