/*
 * Constructs WorkerCheckerWorker and ComeBackWorker directly, with no factory, over stores that
 * share one SharedPreferences file. Each test back-dates the stored launch time and runs its
 * worker once below its threshold and once above it. The checker's outcome is read from its
 * WORKER_CHECKER_TIME record, and the reminder's from the notifications recorded by the shadow
 * NotificationManager.
 */
package com.talmetec.inreports.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.common.ImageBindingAdapters
import app.launch.AppLaunchTime
import app.launch.AppLaunchTimeStore
import app.worker.WorkerCheckerTime
import app.worker.WorkerCheckerTimeSource
import com.google.gson.Gson
import com.talmetec.inreports.worker.comeback.ComeBackWorker
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker
import cyvedor.CyveDorDependencies
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore

/**
 * The two workers that read the last app start (APP_LAUNCH_TIME, Unix seconds as MainActivity
 * stores it): the worker checker proves background work runs once 30 minutes have passed, and the
 * come-back reminder is posted after a day away.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTimeWorkersTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both stores below write JSON through this same file, so launch and checker times live side
     * by side.
     */
    private val prefs = app.getSharedPreferences("launch-time-test", Context.MODE_PRIVATE)
    private val launchTimes = AppLaunchTimeStore(JsonPreferenceStore(prefs, Gson()))
    private val checkerTimes = WorkerCheckerTimeSource(JsonPreferenceStore(prefs, Gson()))
    /**
     * The executors run each task on the calling thread, and the progress and foreground updaters
     * return futures that are never completed.
     */
    private val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
        WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

    /**
     * Stores now minus the given minutes converted to seconds. For example, 31 minutes stores now
     * - 1860.
     */
    private fun launchedMinutesAgo(minutes: Long) =
        launchTimes.store.put("APP_LAUNCH_TIME", AppLaunchTime(ImageBindingAdapters.now() - TimeUnit.MINUTES.toSeconds(minutes)))

    @Test
    fun workerCheckerValidatesOnlyHalfAnHourAfterTheLastStart() {
        val worker = WorkerCheckerWorker(app, params, CyveDorDependencies(app, launchTimes, checkerTimes))
        // A fallback of 0 stands for no recorded check, so 0 after a run means the worker wrote
        // nothing.
        fun checkedTime() = checkerTimes.checkerTimes.get("WORKER_CHECKER_TIME", WorkerCheckerTime(0L), WorkerCheckerTime::class.java)
            .checkedTimeSystemMillis

        // 10 minutes is under half an hour, so the run reports success but leaves the checked time
        // at 0.
        launchedMinutesAgo(10)
        assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet())
        assertEquals(0L, checkedTime())
        // 31 minutes is past half an hour, so this run writes a non-zero checked time.
        launchedMinutesAgo(31)
        worker.createWork().blockingGet()
        assertNotEquals(0L, checkedTime())
    }

    @Test
    fun comeBackReminderIsPostedOnlyAfterADayAway() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val worker = ComeBackWorker(app, params, launchTimes)

        // 20 hours (1200 minutes) is under a day, so nothing is posted. 25 hours (1500 minutes) is
        // over, so exactly one notification on channel 2001 appears.
        launchedMinutesAgo(TimeUnit.HOURS.toMinutes(20))
        worker.createWork().blockingGet()
        assertEquals(0, notifications.allNotifications.size)
        launchedMinutesAgo(TimeUnit.HOURS.toMinutes(25))
        worker.createWork().blockingGet()
        assertEquals("2001", notifications.allNotifications.single().channelId)
    }
}
