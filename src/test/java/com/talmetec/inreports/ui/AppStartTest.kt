package com.talmetec.inreports.ui

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import app.cookies.CookieStore
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import app.dispatch.TaskDispatcher
import app.net.ServerSetting
import app.network.NetworkConfig
import androidx.work.WorkManager
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import analyze.AnalyzeFragment
import app.search.SearchFragment
import app.settings2.SettingsFragment
import app.ui.support.InsightsFragment
import com.talmetec.inreports.ui.auth.AuthWebViewActivity
import story.StoryFragment
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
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
import preferences.JsonPreferenceStore
import stubserver.StubServer

/**
 * The start: the launcher screen leads a new user to sign-in, and a signed-in user straight to the
 * five tabs, the first showing the account's numbers from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        // The system starts the manifest's content providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        ServerSetting.server = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun eachStartKeepsOnePeriodicWorkPerName() {
        val app = RuntimeEnvironment.getApplication() as InReportsApp
        app.onCreate()
        for (name in listOf("PritaVikWorker", "PaymentAcknowledgeWorker", "NotifyStoryRenravioWorker")) {
            assertEquals(name, 1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().size)
        }
    }

    @Test
    fun notSignedInTheSplashTapOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.layoutCenter.performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AuthWebViewActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signedInTheSplashOpensTheTabs() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val cookies = CookieStore(JsonPreferenceStore(prefs, Gson()))
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), cookies))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf(AnalyzeFragment::class.java, StoryFragment::class.java, SearchFragment::class.java,
            InsightsFragment::class.java, SettingsFragment::class.java)
        fun shown(tab: Int) = main.supportFragmentManager.fragments.firstOrNull { tabs[tab].isInstance(it) && it.isVisible }
        // The account's follower count from the stand-in server (data.json: five accounts follow it).
        waitFor("the account's numbers") {
            (shown(0) as? AnalyzeFragment)?.binding?.profileBinding?.postsText?.text?.toString() == "5"
        }
        for (tab in 1..4) {
            main.binding.tabLayout.getTabAt(tab)!!.select()
            waitFor(tabs[tab].simpleName) { shown(tab) != null }
        }
    }
}
