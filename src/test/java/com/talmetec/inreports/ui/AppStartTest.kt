/*
 * Each test works with the app under Robolectric, with a SignedInRun serving before it and stopped
 * after. Starting work is checked by calling onCreate again and counting WorkInfos per unique
 * name. The splash screen's routing is checked through the intent it records as started, which the
 * signed-in test then uses to build MainActivity and walk the tabs.
 */
package com.talmetec.inreports.ui

import androidx.work.WorkManager
import analyze.AnalyzeFragment
import analyze.SignedInRun
import app.search.SearchFragment
import app.settings2.SettingsFragment
import app.ui.support.InsightsFragment
import com.talmetec.inreports.ui.auth.AuthWebViewActivity
import story.StoryFragment
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher screen leads a new user to sign-in, and a signed-in user straight to the
 * five tabs, the first showing the account's numbers from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val run = SignedInRun()

    @Before
    fun setUp() = run.serve()

    @After
    fun tearDown() = run.stop()

    @Test
    fun eachStartKeepsOnePeriodicWorkPerName() {
        val app = RuntimeEnvironment.getApplication() as InReportsApp
        // Robolectric has already created the application for this test, so this is a second
        // onCreate. Finding one WorkInfo per name afterwards shows a repeated start leaves no
        // duplicate work under any of the three names.
        app.onCreate()
        for (name in listOf("PritaVikWorker", "PaymentAcknowledgeWorker", "NotifyStoryRenravioWorker")) {
            assertEquals(name, 1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().size)
        }
    }

    @Test
    fun notSignedInTheSplashTapOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.layoutCenter.performClick()
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so only the
        // activity launched by the tap is checked.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AuthWebViewActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signedInTheSplashOpensTheTabs() {
        run.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf(AnalyzeFragment::class.java, StoryFragment::class.java, SearchFragment::class.java,
            InsightsFragment::class.java, SettingsFragment::class.java)
        // A tab counts as shown only when a fragment of its class is visible, not merely present
        // in the fragment manager.
        fun shown(tab: Int) = main.supportFragmentManager.fragments.firstOrNull { tabs[tab].isInstance(it) && it.isVisible }
        // The account's follower count from the stand-in server (data.json: five accounts follow it).
        run.waitFor("the account's numbers") {
            (shown(0) as? AnalyzeFragment)?.binding?.profileBinding?.postsText?.text?.toString() == "5"
        }
        // Tabs 1 to 4 are selected in order, and each waits until its fragment is visible before
        // the next is selected.
        for (tab in 1..4) {
            main.binding.tabLayout.getTabAt(tab)!!.select()
            run.waitFor(tabs[tab].simpleName) { shown(tab) != null }
        }
    }
}
