/*
 * Checks the two factories that build objects from maps of class to Provider. ViewModelFactory is
 * given a single registered subclass and is asked for that class, for its supertype and for an
 * unrelated class. RxWorkerFactory is given one registered worker and is asked for it by class
 * name, for a name with no class behind it, and for a real worker class that was never registered.
 * Failures are expected as IllegalArgumentException, which the local assertThrows checks.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.reactivex.Single
import java.util.UUID
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FactoriesTest {

    /**
     * ScreenViewModel is open so that DetailViewModel can extend it; OtherViewModel shares no type
     * with either.
     */
    open class ScreenViewModel : ViewModel()
    class DetailViewModel : ScreenViewModel()
    class OtherViewModel : ViewModel()

    class SyncWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {
        override fun createWork(): Single<ListenableWorker.Result> = Single.just(ListenableWorker.Result.success())
    }

    /**
     * Identical to SyncWorker but absent from the factory's map.
     */
    class UnregisteredWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {
        override fun createWork(): Single<ListenableWorker.Result> = Single.just(ListenableWorker.Result.success())
    }

    @Test
    fun viewModelFactoryBuildsTheRegisteredClassOrItsRegisteredSubtype() {
        val factory = ViewModelFactory(mapOf(
            DetailViewModel::class.java to Provider<ViewModel> { DetailViewModel() }
        ))

        assertEquals(DetailViewModel::class.java, factory.create(DetailViewModel::class.java).javaClass)
        // Asking for the supertype still builds a DetailViewModel: the registered class is
        // assignable to the requested one and is used for it.
        assertEquals(DetailViewModel::class.java, factory.create(ScreenViewModel::class.java).javaClass)
        // No registered class is assignable to OtherViewModel.
        assertThrows { factory.create(OtherViewModel::class.java) }
    }

    @Test
    fun workerFactoryBuildsTheNamedWorkerAndLeavesUnknownNamesToWorkManager() {
        val context = RuntimeEnvironment.getApplication()
        // Built by hand with same-thread executors and updaters that return futures that are never
        // set, which is enough for the factory to construct a worker.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val factory = RxWorkerFactory(mapOf(
            SyncWorker::class.java to Provider<RxWorkerCreator> {
                object : RxWorkerCreator {
                    override fun create(context: Context, workerParameters: WorkerParameters) =
                        SyncWorker(context, workerParameters)
                }
            }
        ))

        assertTrue(factory.createWorker(context, SyncWorker::class.java.name, params) is SyncWorker)
        // A name with no class behind it gives null, which WorkManager takes as a cue to fall back
        // to its default factory.
        assertNull(factory.createWorker(context, "com.example.NoSuchWorker", params))
        // The class exists and is a worker, but it has no creator in the map, so this is an error
        // rather than a null.
        assertThrows { factory.createWorker(context, UnregisteredWorker::class.java.name, params) }
    }

    /**
     * Passes only on IllegalArgumentException; any other exception propagates and fails the test,
     * and no exception at all ends in an AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (expected: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
