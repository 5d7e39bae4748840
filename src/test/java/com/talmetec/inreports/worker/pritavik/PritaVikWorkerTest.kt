package com.talmetec.inreports.worker.pritavik

import analyze.SignedInRun
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.settings.SettingsData
import com.google.gson.Gson
import com.talmetec.inreports.ui.InReportsApp
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore

/** The follower-changes worker, as WorkManager builds it from the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class PritaVikWorkerTest {
    private val run = SignedInRun()
    private val app = run.app
    private val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
        WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aGainedFollowerIsNotifiedOnlyWhileItsSwitchIsOn() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val settings = JsonPreferenceStore<SettingsData>(run.prefs, Gson())
        fun work(): ListenableWorker.Result {
            val worker = (app as InReportsApp).rxWorkerFactory.createWorker(app, PritaVikWorker::class.java.name, params) as PritaVikWorker
            var result: ListenableWorker.Result? = null
            worker.createWork().subscribe { r -> result = r }
            run.waitFor("the work") { result != null }
            return result!!
        }
        run.initialAnalysis()
        run.server.setFollow("1006", run.server.selfPk, true)

        settings.put("SETTINGS_KEY", SettingsData(isGainedNotificationsEnabled = false))
        assertEquals(ListenableWorker.Result.success(), work())
        assertEquals(0, notifications.allNotifications.size)

        settings.put("SETTINGS_KEY", SettingsData(isGainedNotificationsEnabled = true))
        work()
        assertEquals("New follower", shadowOf(notifications.allNotifications.single()).contentTitle)
    }
}
