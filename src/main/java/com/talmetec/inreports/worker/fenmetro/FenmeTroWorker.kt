/*
 * Defines a WorkManager RxWorker that holds four dependencies and starts its work by passing
 * itself to TaskDispatcher, whose instance becomes the Single's subscribe callback. A nested
 * RxWorkerCreator keeps one instance of each dependency and hands those same instances to every
 * worker it builds, so all workers made by one factory share that state.
 */
package com.talmetec.inreports.worker.fenmetro

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.dispatch2.TaskDispatcher
import app.factory.RxWorkerCreator
import app.readtime.LastReadTimeHolder
import app.promo.PromoCardManager
import io.reactivex.Single
import garrelor.StoryViewerFriendsUseCase
import torbetra.TorbeTraHolder

/**
 * fenmeTroUseCase is a StoryViewerFriendsUseCase, not the FenmeTroUseCase that
 * NotifyStoryRenravioWorker takes. The extra constructor parameters mean only
 * FenmeTroWorkerFactory can create it.
 */
class FenmeTroWorker(val appContext: Context, workerParams: WorkerParameters,
  @JvmField
  val fenmeTroUseCase: StoryViewerFriendsUseCase,
  @JvmField
  val lastReadTimePreferencesController: LastReadTimeHolder,
  @JvmField
  val torbeTraPreferencesController: TorbeTraHolder,
  @JvmField
  val remoteConfigDataSource: PromoCardManager) :
  RxWorker(appContext, workerParams) {

  override fun createWork(): Single<ListenableWorker.Result> {
    // The dispatcher runs only when RxWorker subscribes to this Single, and the value it emits
    // becomes the worker's Result; the cast only fixes the declared type and is not checked at run
    // time.
    return Single.create(TaskDispatcher(this)) as Single<Result>
  }

  class FenmeTroWorkerFactory(
    private val fenmeTroUseCase: StoryViewerFriendsUseCase,
    private val lastReadTimePreferencesController: LastReadTimeHolder,
    private val torbeTraPreferencesController: TorbeTraHolder,
    private val remoteConfigDataSource: PromoCardManager
  ) : RxWorkerCreator {

    /**
     * Called once per worker instance, and named arguments bind each field explicitly, so argument
     * order does not matter.
     */
    override fun create(appContext: Context, workerParams: WorkerParameters): RxWorker {
      return FenmeTroWorker(
        appContext = appContext,
        workerParams = workerParams,
        fenmeTroUseCase = fenmeTroUseCase,
        lastReadTimePreferencesController = lastReadTimePreferencesController,
        torbeTraPreferencesController = torbeTraPreferencesController,
        remoteConfigDataSource = remoteConfigDataSource)
    }
  }
}
