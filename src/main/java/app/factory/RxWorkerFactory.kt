package app.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import javax.inject.Provider
import androidx.work.WorkerFactory
class RxWorkerFactory(
    private val rxWorkerFactories: Map<Class<out RxWorker>, @JvmSuppressWildcards Provider<RxWorkerCreator>>
) : WorkerFactory() {

    /**
     * A class name that cannot be loaded yields null. A loadable class with no matching key throws
     * instead.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        try {
            val workerClass = Class.forName(workerClassName)
            // Takes the first key that is the named class or a subtype of it. With several such
            // keys, map iteration order decides.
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
