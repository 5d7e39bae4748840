/*
 * Each test starts with a SignedInRun and builds MainActivity from a chosen intent, then reads
 * results from Robolectric shadows, the fragment manager and stored preferences. Deep links go
 * through the splash intent on a cold start and through newIntent on a running controller. The
 * notification test swaps in a recording analytics tracker before posting and replaying the tap
 * intent. The sheets are found with dialogs(), and their persisted state is changed directly in
 * their preference store to move the clock.
 */
package com.talmetec.inreports.ui.main

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import analyze.AnalyzeFragment
import app.analytics.AnalyticsEventWrapper
import app.analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.analytics.InReportsAnalytics
import app.common.ImageBindingAdapters
import app.notification2.NotificationChannelConfig
import app.rateus.RateUsActionData
import app.rateus2.RateUsDialogFragment
import app.search.SearchFragment
import app.settings2.SettingsFragment
import app.ui.support.InsightsFragment
import analyze.SignedInRun
import com.talmetec.inreports.ui.splash.SplashActivity
import cyvedor.CyveDorDialogFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import story.StoryFragment

/**
 * MainActivity's own jobs: deep links select their tab, a notification tap opens it and reports
 * the click, the rate-us sheet on the Settings tab stores "not now", and the enable-background-work
 * sheet opens the device's auto-start screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val run = SignedInRun()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    /**
     * Only added fragments count, so the result becomes empty once a sheet is dismissed and
     * removed.
     */
    private fun MainActivity.dialogs(type: Class<*>) = supportFragmentManager.fragments.filter { type.isInstance(it) && it.isAdded }

    @Test
    fun eachDeepLinkSelectsItsTab() {
        // At a cold start the launcher hands the link on, and the new main screen opens its tab.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("deeplink_data", """{"deepLinkUrl":"inreports://stories"}""")).setup().get()
        val cold = run.main(shadowOf(splash).nextStartedActivity)
        // Position 1 is the stories tab, matching the order of the tabs list below.
        run.waitFor("stories at a cold start") { cold.binding.tabLayout.selectedTabPosition == 1 && cold.supportFragmentManager.fragments.any { it is StoryFragment && it.isVisible } }
        // A second MainActivity without a link is kept in its controller, so the later links
        // arrive through newIntent as they would to a running screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val activity = controller.get()
        val tabs = listOf("analyze" to AnalyzeFragment::class.java, "stories" to StoryFragment::class.java,
            "search" to SearchFragment::class.java, "insights" to InsightsFragment::class.java, "settings" to SettingsFragment::class.java)
        // Going from settings down to analyze makes every link change the selection. Since the
        // screen opens on position 0, an analyze link sent first would already match.
        for (tab in tabs.indices.reversed()) {
            val (link, screen) = tabs[tab]
            controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deeplink_data", """{"deepLinkUrl":"inreports://$link"}"""))
            run.waitFor(link) {
                activity.binding.tabLayout.selectedTabPosition == tab &&
                    activity.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isVisible }
            }
        }
    }

    @Test
    fun aNotificationTapOpensTheTabsAndReportsTheClick() {
        val reported = mutableListOf<Any?>()
        // Replaces the reporter under AnalyticsProvider.FIREBASE with one that records each
        // event's item_id parameter, so the events can be checked in memory.
        InReportsAnalytics.reporters[AnalyticsProvider.FIREBASE] = object : AnalyticsTracker {
            override fun track(wrapper: AnalyticsEventWrapper) { reported += wrapper.event.params["item_id"] }
        }
        NotificationChannelConfig(app, "title", "text", NotificationChannelConfig.TYPE_COME_BACK).show()
        // single() also fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // savedIntent is the intent wrapped by the notification's PendingIntent, which run.main
        // then starts as a tap would.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        run.main(tap)
        // Only ids containing 2001 are compared, so other events recorded during start-up do not
        // matter. The shown event must come before the clicked one.
        assertEquals(listOf("shown_2001", "clicked_2001"), reported.filter { it.toString().contains("2001") })
    }

    @Test
    fun rateUsOnTheSettingsTabUntilNotNowThenADayLater() {
        val activity = run.main(Intent(app, MainActivity::class.java))
        // Selecting tab 0 first makes every call a real switch to Settings, even when Settings was
        // already selected.
        fun chooseSettings() {
            activity.binding.tabLayout.getTabAt(0)!!.select()
            activity.binding.tabLayout.getTabAt(4)!!.select()
            run.waitFor("the Settings tab") { activity.supportFragmentManager.fragments.any { it is SettingsFragment && it.isVisible } }
        }
        chooseSettings()
        run.waitFor("the rate-us sheet") { activity.dialogs(RateUsDialogFragment::class.java).any { it.isResumed } }
        val sheet = activity.dialogs(RateUsDialogFragment::class.java).single() as RateUsDialogFragment
        sheet.binding.primaryButton.performClick()
        val stored = sheet.viewModel.rateUsPreferences.store
        // The fallback has isUserRated true, so reading false proves the press stored a value.
        assertEquals(false, stored.get("RATE_US_DATA", RateUsActionData(true, 0), RateUsActionData::class.java).isUserRated)
        run.waitFor("the sheet closed") { activity.dialogs(RateUsDialogFragment::class.java).isEmpty() }
        chooseSettings()
        // Idling the main looper runs pending work first, so an empty result means the sheet was
        // not shown rather than not shown yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialogs(RateUsDialogFragment::class.java).isEmpty())
        // Back-dates the stored answer by 25 hours, which is 90,000 seconds and more than a day,
        // so the next visit to Settings brings the sheet back.
        stored.put("RATE_US_DATA", RateUsActionData(false, ImageBindingAdapters.now() - TimeUnit.HOURS.toSeconds(25)))
        chooseSettings()
        run.waitFor("the sheet a day later") { activity.dialogs(RateUsDialogFragment::class.java).size == 1 }
    }

    @Test
    fun enableBackgroundWorkSheetOpensTheAutoStartScreenOncePerHour() {
        // Registering this component with the shadow package manager makes it resolvable, so the
        // sheet has a screen to launch.
        val autoStart = ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(autoStart)
        val activity = run.main(Intent(app, MainActivity::class.java))
        // The sheet is already added right after the screen is built, and single() also asserts
        // there is only one.
        val sheet = activity.dialogs(CyveDorDialogFragment::class.java).single() as CyveDorDialogFragment
        run.waitFor("the background-work sheet") { sheet.isResumed }
        assertEquals(listOf("Enable", "Later"), listOf(sheet.binding.positiveButton, sheet.binding.negativeButton).map { it.text.toString() })
        sheet.binding.positiveButton.performClick()
        assertEquals(autoStart, shadowOf(activity).nextStartedActivity.component)
        run.waitFor("the sheet closed") { activity.dialogs(CyveDorDialogFragment::class.java).isEmpty() }
        // A second main screen built straight afterwards does not add the sheet again.
        assertTrue(run.main(Intent(app, MainActivity::class.java)).dialogs(CyveDorDialogFragment::class.java).isEmpty())
    }
}
