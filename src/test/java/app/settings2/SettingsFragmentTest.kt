/*
 * Drives the Settings tab (tab 4) of a signed-in run. It checks the restore answer through the
 * latest toast, the intent that each action row starts, and how the notification switches gate
 * what PritaVikWorker posts. The notification test turns two switches off, waits for the Analyze
 * tab's sync to store the followers, and then runs the worker twice. Between the two runs it
 * changes the server's followers and clears the posted notifications, so only the second run's
 * notifications are counted.
 */
package app.settings2

import android.content.Context
import android.app.NotificationManager
import android.content.Intent
import android.view.ViewGroup
import android.widget.Switch
import androidx.work.ListenableWorker
import app.settings.SettingsData
import com.talmetec.inreports.R
import com.talmetec.inreports.worker.pritavik.PritaVikWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import analyze.AnalyzeFragment
import analyze.SignedInRun
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Settings tab: each row runs its own action, restoring purchases with no purchase at the
 * store answers "not found", and each notification switch stores the setting its worker reads
 * before posting.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val run = SignedInRun()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    /**
     * This opens tab 4 and returns the SettingsFragment shown there.
     */
    private fun settingsTab() = run.shown(run.tab(4), SettingsFragment::class.java)

    @Test
    fun restorePurchasesAnswersNotFoundWithoutAPurchase() {
        val settings = settingsTab()
        settings.binding.root.findViewById<ViewGroup>(R.id.layoutRestoreSubscription).performClick()
        val notFound = settings.getString(R.string.message_restore_not_found)
        // The latest toast is compared with the string resource, so the check follows the app's
        // own text.
        run.waitFor("the restore answer") { ShadowToast.getTextOfLatestToast() == notFound }
    }

    @Test
    fun eachRowRunsItsOwnAction() {
        val settings = settingsTab()
        val started = shadowOf(settings.requireActivity())
        // Each call consumes one intent from the activity's started queue, so the rows must be
        // tapped in the order the assertions expect.
        fun tap(row: Int): Intent {
            settings.binding.root.findViewById<ViewGroup>(row).performClick()
            return started.nextStartedActivity
        }
        assertEquals("https://play.google.com/store/account/subscriptions", tap(R.id.layoutMySubscriptions).dataString)
        assertEquals(Intent.ACTION_SEND, tap(R.id.layoutShare).action)
        assertEquals("market://details?id=com.talmetec.inreports", tap(R.id.layoutRateUs).dataString)
        // The report row starts an intent that carries the mail intent in EXTRA_INTENT. The mail
        // intent's scheme-specific part is the recipient address.
        val mail = tap(R.id.layoutReport).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", mail.data!!.schemeSpecificPart)
        assertTrue(tap(R.id.layoutPolicy).dataString!!.contains("privacypolicy"))
    }

    @Test
    fun switchedOffNotificationsAreNotPosted() {
        val settings = settingsTab()
        fun switchIn(row: Int) = settings.binding.root.findViewById<ViewGroup>(row).getChildAt(0) as Switch
        val rows = listOf(R.id.layoutNotifyBlock, R.id.layoutNotifyUnfollow, R.id.layoutNotifyGained)
        // This waits until all three switches show the stored settings as on before any of them is
        // toggled.
        run.waitFor("the stored switches") { rows.all { switchIn(it).isChecked } }
        switchIn(R.id.layoutNotifyGained).performClick()
        switchIn(R.id.layoutNotifyBlock).performClick()
        val store = settings.viewModel.settingsPreferencesController
        // Turning off gained and block leaves only the unfollow switch on. That matches the single
        // true, in the middle.
        assertEquals(SettingsData(false, true, false), store.getSettings())
        // A first run stores the followers as they are; then one new follower and one lost on the
        // server: the second run posts the lost one only.
        // The Analyze tab's follower sync (started with the main screen) stores the followers first.
        run.waitFor("the Analyze tab's sync") { settings.requireActivity().supportFragmentManager.fragments
            .filterIsInstance<AnalyzeFragment>().single().viewModel.uiStateValue.followingEachOtherList?.isSuccess() == true }
        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (pass in 1..2) {
            if (pass == 2) {
                manager.cancelAll()
                run.server.setFollow("1006", run.server.selfPk, true)
                run.server.setFollow("1002", run.server.selfPk, false)
            }
            // Each run must return success. The first run stores the baseline, and the second sees
            // 1006 gained and 1002 lost.
            assertEquals(ListenableWorker.Result.success(), run.runWorker(PritaVikWorker::class.java))
        }
        // Only the lost follower's notification is posted, with channel id "1002". The gained 1006
        // posts nothing because its switch is off.
        assertEquals(listOf("1002"), shadowOf(manager).allNotifications.map { it.channelId })
    }
}
