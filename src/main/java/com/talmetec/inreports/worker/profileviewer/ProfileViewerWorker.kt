/*
 * Declares an RxWorker that hands itself to ObserverDispatcher, which Single.create installs as
 * the subscribe callback, so the dispatcher yields the Result when WorkManager subscribes. Its
 * five dependencies are fixed at construction. The nested factory keeps one instance of each and
 * passes the same ones into every worker it creates, so all workers from one factory share them.
 */
package com.talmetec.inreports.worker.profileviewer

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.data.sources.ProfileViewerCandidatesSource
import app.downloading.ObserverDispatcher
import app.factory.RxWorkerCreator
import app.profileviewer.data.ProfileViewerRepository
import app.readtime.LastReadTimeHolder
import app.promo.PromoCardManager
import io.reactivex.Single
import torbetra.TorbeTraHolder

/**
 * Five dependencies beyond Context and WorkerParameters rule out WorkManager's default factory, so
 * ProfileViewerWorkerFactory builds it. Like the story-renravio worker, it uses ObserverDispatcher
 * rather than TaskDispatcher.
 */
class ProfileViewerWorker(val appContext: Context, workerParams: WorkerParameters,
  val profileViewerUseCase: ProfileViewerCandidatesSource,
  @JvmField
  val profileViewerRepository: ProfileViewerRepository,
  @JvmField
  val lastReadTimePreferencesController: LastReadTimeHolder,
  @JvmField
  val torbeTraPreferencesController: TorbeTraHolder,
  val remoteConfigDataSource: PromoCardManager) :
  RxWorker(appContext, workerParams) {

  override fun createWork(): Single<ListenableWorker.Result> {
    // The explicit Result type argument removes the need for the cast that the TaskDispatcher
    // workers use.
    return Single.create<Result>(ObserverDispatcher(this))
  }

  class ProfileViewerWorkerFactory(
    private val profileViewerUseCase: ProfileViewerCandidatesSource,
    private val profileViewerRepository: ProfileViewerRepository,
    private val lastReadTimePreferencesController: LastReadTimeHolder,
    private val torbeTraPreferencesController: TorbeTraHolder,
    private val remoteConfigDataSource: PromoCardManager
  ) : RxWorkerCreator {

    override fun create(appContext: Context, workerParams: WorkerParameters): RxWorker {
      // Named arguments let profileViewerRepository come last here although it is second in the
      // constructor, so reordering these lines does not change which field each value binds to.
      return ProfileViewerWorker(
        appContext = appContext,
        workerParams = workerParams,
        profileViewerUseCase = profileViewerUseCase,
        lastReadTimePreferencesController = lastReadTimePreferencesController,
        torbeTraPreferencesController = torbeTraPreferencesController,
        remoteConfigDataSource = remoteConfigDataSource,
        profileViewerRepository = profileViewerRepository)
    }
  }
}
