/*
 * Runs the follower-changes worker after an initial analysis, with the server then reporting that
 * account 1006 follows the signed-in user. The gained-follower switch is stored as JSON under
 * SETTINGS_KEY before each run. The second run still notifies about 1006, so a run with the switch
 * off does not use up the change.
 */
package com.talmetec.inreports.worker.pritavik

import analyze.SignedInRun
import androidx.work.ListenableWorker
import app.settings.SettingsData
import com.google.gson.Gson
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

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aGainedFollowerIsNotifiedOnlyWhileItsSwitchIsOn() {
        val notifications = run.notifications
        val settings = JsonPreferenceStore<SettingsData>(run.prefs, Gson())
        fun work() = run.runWorker(PritaVikWorker::class.java)
        // The analysis must come before the follow. Otherwise 1006 would already be in the stored
        // follower list and there would be nothing gained.
        run.initialAnalysis()
        run.server.setFollow("1006", run.server.selfPk, true)

        settings.put("SETTINGS_KEY", SettingsData(isGainedNotificationsEnabled = false))
        assertEquals(ListenableWorker.Result.success(), work())
        assertEquals(0, notifications.allNotifications.size)

        settings.put("SETTINGS_KEY", SettingsData(isGainedNotificationsEnabled = true))
        work()
        // single() also fails unless exactly one notification was posted. shadowOf exposes its
        // title.
        assertEquals("New follower", shadowOf(notifications.allNotifications.single()).contentTitle)
    }
}
