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
import com.talmetec.inreports.ui.SignedInMain
import cyvedor.CyveDorDialogFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
    private val main = SignedInMain()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = main.start()

    @After
    fun tearDown() = main.stop()

    private fun MainActivity.dialogs(type: Class<*>) = supportFragmentManager.fragments.filter { type.isInstance(it) && it.isAdded }

    @Test
    fun eachDeepLinkSelectsItsTab() {
        val controller = main.launch()
        val activity = controller.get()
        val tabs = listOf("analyze" to AnalyzeFragment::class.java, "stories" to StoryFragment::class.java,
            "search" to SearchFragment::class.java, "insights" to InsightsFragment::class.java, "settings" to SettingsFragment::class.java)
        for (tab in tabs.indices.reversed()) {
            val (link, screen) = tabs[tab]
            controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deeplink_data", """{"deepLinkUrl":"inreports://$link"}"""))
            main.waitFor(link) {
                activity.binding.tabLayout.selectedTabPosition == tab &&
                    activity.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isVisible }
            }
        }
    }

    @Test
    fun aNotificationTapOpensTheTabsAndReportsTheClick() {
        val reported = mutableListOf<Any?>()
        InReportsAnalytics.reporters[AnalyticsProvider.FIREBASE] = object : AnalyticsTracker {
            override fun track(wrapper: AnalyticsEventWrapper) { reported += wrapper.event.params["item_id"] }
        }
        NotificationChannelConfig(app, "title", "text", NotificationChannelConfig.TYPE_COME_BACK).show()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        main.launch(tap)
        assertEquals(listOf("shown_2001", "clicked_2001"), reported.filter { it.toString().contains("2001") })
    }

    @Test
    fun rateUsOnTheSettingsTabUntilNotNowThenADayLater() {
        val activity = main.launch().get()
        fun chooseSettings() {
            activity.binding.tabLayout.getTabAt(0)!!.select()
            activity.binding.tabLayout.getTabAt(4)!!.select()
            main.waitFor("the Settings tab") { activity.supportFragmentManager.fragments.any { it is SettingsFragment && it.isVisible } }
        }
        chooseSettings()
        main.waitFor("the rate-us sheet") { activity.dialogs(RateUsDialogFragment::class.java).any { it.isResumed } }
        val sheet = activity.dialogs(RateUsDialogFragment::class.java).single() as RateUsDialogFragment
        sheet.binding.primaryButton.performClick()
        val stored = sheet.viewModel.rateUsPreferences.store
        assertEquals(false, stored.get("RATE_US_DATA", RateUsActionData(true, 0), RateUsActionData::class.java).isUserRated)
        main.waitFor("the sheet closed") { activity.dialogs(RateUsDialogFragment::class.java).isEmpty() }
        chooseSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dialogs(RateUsDialogFragment::class.java).isEmpty())
        stored.put("RATE_US_DATA", RateUsActionData(false, ImageBindingAdapters.now() - TimeUnit.HOURS.toSeconds(25)))
        chooseSettings()
        main.waitFor("the sheet a day later") { activity.dialogs(RateUsDialogFragment::class.java).size == 1 }
    }

    @Test
    fun enableBackgroundWorkSheetOpensTheAutoStartScreenOncePerHour() {
        val autoStart = ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(autoStart)
        val activity = main.launch().get()
        val sheet = activity.dialogs(CyveDorDialogFragment::class.java).single() as CyveDorDialogFragment
        main.waitFor("the background-work sheet") { sheet.isResumed }
        sheet.binding.positiveButton.performClick()
        assertEquals(autoStart, shadowOf(activity).nextStartedActivity.component)
        main.waitFor("the sheet closed") { activity.dialogs(CyveDorDialogFragment::class.java).isEmpty() }
        assertTrue(main.launch().get().dialogs(CyveDorDialogFragment::class.java).isEmpty())
    }
}
