/*
 * Declares an RxWorker with three dependencies whose work is delegated to TaskDispatcher, which is
 * given the worker and installed as the Single's subscribe callback. The nested factory injects
 * its own instances into each worker it builds.
 */
package com.talmetec.inreports.worker.storyviewer

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.dispatch2.TaskDispatcher
import app.factory.RxWorkerCreator
import app.feed.remote.SelfStoryRepository
import app.promo.PromoCardManager
import app.storyviewer.StoryViewerRepository
import io.reactivex.Single

class StoryViewerWorker(appContext: Context, workerParams: WorkerParameters,
  @JvmField
  val selfStoryRepository: SelfStoryRepository,
  @JvmField
  val storyViewerRepository: StoryViewerRepository,
  @JvmField
  val remoteConfigDataSource: PromoCardManager) :
  RxWorker(appContext, workerParams) {

  override fun createWork(): Single<ListenableWorker.Result> {
    return Single.create(TaskDispatcher(this)) as Single<Result>
  }

  class StoryViewerWorkerFactory(
    private val selfStoryRepository: SelfStoryRepository,
    private val storyViewerRepository: StoryViewerRepository,
    private val remoteConfigDataSource: PromoCardManager
  ) : RxWorkerCreator {

    override fun create(appContext: Context, workerParams: WorkerParameters): RxWorker {
      return StoryViewerWorker(appContext = appContext, workerParams = workerParams,
        selfStoryRepository = selfStoryRepository,
        storyViewerRepository = storyViewerRepository, remoteConfigDataSource = remoteConfigDataSource)
    }
  }
}
