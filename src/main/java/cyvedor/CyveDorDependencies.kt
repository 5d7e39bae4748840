package cyvedor

import android.content.Context
import app.launch.AppLaunchTimeStore
import app.worker.WorkerCheckerTimeSource

/**
 * Groups the context and the two time stores used by the enable-worker screen.
 */
class CyveDorDependencies(
    val appContext: Context,
    @JvmField
    val appLaunchPreferencesController: AppLaunchTimeStore,
    @JvmField
    val cyveDorPreferencesController: WorkerCheckerTimeSource
) {

}
