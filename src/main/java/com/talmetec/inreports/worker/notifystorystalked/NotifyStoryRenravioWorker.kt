/*
 * Wires a WorkManager RxWorker whose work is run by ObserverDispatcher, which is given the worker
 * and passed to Single.create so that it produces the Result when RxWorker subscribes. The factory
 * keeps one instance of each of the four dependencies and injects those instances into every
 * worker it creates.
 */
package com.talmetec.inreports.worker.notifystorystalked

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.downloading.ObserverDispatcher
import app.factory.RxWorkerCreator
import app.readtime.LastReadTimeHolder
import app.promo.PromoCardManager
import io.reactivex.Single
import torbetra.TorbeTraHolder
import evdano.FenmeTroUseCase

/**
 * The constructor takes four dependencies beyond Context and WorkerParameters, so WorkManager's
 * default factory cannot build it; NotifyStoryRenravioWorkerFactory does.
 */
class NotifyStoryRenravioWorker(val appContext: Context, workerParams: WorkerParameters,
  val notifyStoryRenravioFollowersUseCase: FenmeTroUseCase,
  @JvmField
  val lastReadTimePreferencesController: LastReadTimeHolder,
  @JvmField
  val torbeTraPreferencesController: TorbeTraHolder,
  val remoteConfigDataSource: PromoCardManager) :
  RxWorker(appContext, workerParams) {

  override fun createWork(): Single<ListenableWorker.Result> {
    // With the explicit Result type argument no cast is needed, so ObserverDispatcher compiles
    // here as a subscribe callback for Result. Only two properties carry @JvmField, and the others
    // are reached from Java through getters.
    return Single.create<Result>(ObserverDispatcher(this))
  }

  class NotifyStoryRenravioWorkerFactory(
    private val notifyStoryRenravioFollowersUseCase: FenmeTroUseCase,
    private val lastReadTimePreferencesController: LastReadTimeHolder,
    private val torbeTraPreferencesController: TorbeTraHolder,
    private val remoteConfigDataSource: PromoCardManager

  ) : RxWorkerCreator {

    /**
     * Each call yields a new worker but reuses the factory's dependency instances; the Context and
     * WorkerParameters are the only per-call inputs.
     */
    override fun create(appContext: Context, workerParams: WorkerParameters): RxWorker {
      return NotifyStoryRenravioWorker(
        appContext = appContext,
        workerParams = workerParams,
        notifyStoryRenravioFollowersUseCase = notifyStoryRenravioFollowersUseCase,
        lastReadTimePreferencesController = lastReadTimePreferencesController,
        torbeTraPreferencesController = torbeTraPreferencesController,
        remoteConfigDataSource = remoteConfigDataSource)
    }
  }
}
