/*
 * Contract for building one RxWorker from a context and worker parameters.
 */
package app.factory

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters

interface RxWorkerCreator {
    fun create(context: Context, workerParameters: WorkerParameters): RxWorker
}
