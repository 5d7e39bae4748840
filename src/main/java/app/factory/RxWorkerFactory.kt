/*
 * Builds RxWorker instances for WorkManager from an injected map of creator providers:
 * createWorker loads the named class and asks the provider of the first matching entry for a
 * creator.
 */
package app.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import javax.inject.Provider as a_2
import androidx.work.WorkerFactory as n_2

class RxWorkerFactory(
    private val rxWorkerFactories: Map<Class<out RxWorker>, @JvmSuppressWildcards a_2<RxWorkerCreator>>
) : n_2() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        try {
            val workerClass = Class.forName(workerClassName)
            // A key matches when it is the named class or a subtype of it; with several matches,
            // map iteration order decides. A name that loads but matches no entry throws instead
            // of returning null.
            val factory = rxWorkerFactories.entries
                .firstOrNull { workerClass.isAssignableFrom(it.key) }
                ?.value
                ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")

            return factory.get().create(appContext, workerParameters)
        } catch (e: ClassNotFoundException) {
            // do nothing
            return null
        }
    }
}
