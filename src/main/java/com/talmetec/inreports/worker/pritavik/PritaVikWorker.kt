/*
 * Worker whose job body lives in an ObserverDispatcher: createWork hands that dispatcher, built
 * around the worker itself, to Single.create, so the work's result is whatever the dispatcher
 * emits. The worker only carries seven dependencies as public properties, and the nested factory
 * holds the same seven and passes them to each new worker.
 */
package com.talmetec.inreports.worker.pritavik

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.di.PritaVikTask
import app.downloading.ObserverDispatcher
import app.factory.RxWorkerCreator
import app.follower2.ClearPritaVikFunction
import torbetra.TorbeTraHolder
import app.promo.PromoCardManager
import app.readtime.LastReadTimeHolder
import app.settings.SettingsDataStore
import follower.PritaVikRefresher
import io.reactivex.Single

class PritaVikWorker(
    @JvmField
    val context: Context,
    workerParams: WorkerParameters,
    val gainedFollowersUseCase: PritaVikTask,
    val lostFollowersUseCase: PritaVikRefresher,
    val blockedMeFollowersUseCase: ClearPritaVikFunction,
    val lastReadTimePreferencesController: LastReadTimeHolder,
    @JvmField
    val torbeTraPreferencesController: TorbeTraHolder,
    @JvmField
    val settingsPreferencesController: SettingsDataStore,
    val remoteConfigDataSource: PromoCardManager
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        return Single.create<Result>(ObserverDispatcher(this))
    }

    class PritaVikWorkerFactory(
        private val gainedFollowersUseCase: PritaVikTask,
        private val lostFollowersUseCase: PritaVikRefresher,
        private val blockedMeFollowersUseCase: ClearPritaVikFunction,
        private val lastReadTimePreferencesController: LastReadTimeHolder,
        private val torbeTraPreferencesController: TorbeTraHolder,
        private val settingsPreferencesController: SettingsDataStore,
        private val remoteConfigDataSource: PromoCardManager
    ) : RxWorkerCreator {

        override fun create(context: Context, parameters: WorkerParameters): RxWorker {
            // The arguments are positional, but each dependency has a distinct type, so a swapped
            // order fails to compile.
            return PritaVikWorker(context, parameters, gainedFollowersUseCase,
                lostFollowersUseCase,
                blockedMeFollowersUseCase,
                lastReadTimePreferencesController,
                torbeTraPreferencesController,
                settingsPreferencesController,
                remoteConfigDataSource)
        }
    }
}
