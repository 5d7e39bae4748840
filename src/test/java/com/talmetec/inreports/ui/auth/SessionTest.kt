package com.talmetec.inreports.ui.auth

import analyze.SignedInRun
import analyze.texts
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.auth.AuthActivityConfig
import analyze.AnalyzeFragment
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.resource.Status
import app.settings2.SettingsFragment
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import com.talmetec.inreports.data.db.InReportsDatabase
import com.talmetec.inreports.ui.initial.TelroTixActivity
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import java.time.Duration
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.JsonPreferenceStore
import sessionexpired.SessionExpiredDialogFragment
import stubserver.webSignIn

/**
 * Sign-in and session from the launcher: the first sign-in with its initial analysis, a failed
 * sign-in, the session-expired dialog and its re-sign-in, and logout.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val run = SignedInRun()
    private val server = run.server
    private val app = run.app
    private val prefs = run.prefs

    @Before
    fun setUp() = run.serve()

    @After
    fun tearDown() = run.stop()

    private fun waitFor(what: String, condition: () -> Boolean) = run.waitFor(what, Duration.ofMillis(100), condition)

    /** Every activity the test started, in order. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { started += it }.get()
    }

    /** The host's part of the web sign-in (the start run's). */
    private fun signIn(auth: AuthWebViewActivity, cookies: String) = webSignIn(auth, server.rootUrl, cookies)

    private fun count(table: String): Int {
        val db = DaoProvider(DatabaseModule(), Provider<Context> { app }, 0).get() as InReportsDatabase
        return db.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
            .also { db.close() }
    }

    /** From the launcher through sign-in and the initial analysis to the tabs. */
    private fun firstSignIn(
        splash: SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get(),
        beforeTheTabs: () -> Unit = {}
    ): MainActivity {
        splash.binding.layoutCenter.performClick()
        val auth = next<AuthWebViewActivity>(splash)
        signIn(auth, server.sessionCookie())
        waitFor("the initial analysis") { shadowOf(auth).peekNextStartedActivity() != null }
        val initial = next<TelroTixActivity>(auth)
        waitFor("the main screen") { shadowOf(initial).peekNextStartedActivity() != null }
        beforeTheTabs()
        return next(initial)
    }

    @Test
    fun firstSignInStoresTheAccountAndBothListsThenOpensTheTabs() {
        firstSignIn {
            // data.json: five followers and four followings, in pages of three.
            assertEquals(5, count("follower"))
            assertEquals(4, count("following"))
        }
        assertEquals(server.selfPk, AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).getAuthUserInfo().userId)
        assertTrue(prefs.getString("KEY_COOKIE", "")!!.contains("sessionid"))
        // The launcher now goes straight to the tabs.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedSignInShowsItsErrorAndForgetsTheCookieAndUser() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.layoutCenter.performClick()
        val auth = next<AuthWebViewActivity>(splash)
        // The walkthrough pager moves on by itself.
        waitFor("the walkthrough's next page") { auth.binding.viewPagerWalkThrough.currentItem == 1 }
        // A session the server does not know.
        signIn(auth, "sessionid=stale; ds_user_id=${server.selfPk}")
        // The info card shows the error.
        waitFor("the error") { texts(auth.binding.infoCard).contains("Please try again later") }
        assertFalse(prefs.contains("KEY_COOKIE"))
        assertFalse(prefs.contains(AuthenticationPreferenceController.KEY_AUTH_USER_INFO))
        assertEquals(null, shadowOf(auth).peekNextStartedActivity())
    }

    @Test
    fun anExpiredSessionDuringATabLoadAsksToSignInAgain() {
        val main = firstSignIn()
        server.endSessions()
        // The stories tab loads the tray: the server answers 401 login_required.
        main.binding.tabLayout.getTabAt(1)!!.select()
        fun dialog() = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .plus(main.supportFragmentManager.fragments).filterIsInstance<SessionExpiredDialogFragment>().firstOrNull { it.isAdded }
        waitFor("the session-expired dialog") { dialog() != null }
        dialog()!!.binding.containerLayout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginMode.REFRESH_COOKIE, intent.getParcelableExtra<AuthActivityConfig>("KEY_BUNDLE_AUTH_TYPE")!!.authenticationType)
        val auth = Robolectric.buildActivity(AuthWebViewActivity::class.java, intent).setup().get()
        val cookies = server.sessionCookie()
        signIn(auth, cookies)
        waitFor("the return") { auth.isFinishing }
        assertEquals(null, dialog())
        assertTrue(prefs.getString("KEY_COOKIE", "")!!.contains(cookies.substringBefore(";").substringAfter("=")))
    }

    @Test
    fun logoutWhileTheSettingsSyncRunsEmptiesTheTablesAndRestartsAtTheLauncher() {
        val main = firstSignIn()
        // Settings opens once the first tab's lists have loaded (their sync writes the tables).
        val analyze = main.supportFragmentManager.fragments.first { it is AnalyzeFragment } as AnalyzeFragment
        waitFor("the first tab's lists") {
            analyze.viewModel.uiState.value!!.run { listOf(notFollowingBackList, notFollowingMeBackList, followingEachOtherList) }
                .all { it != null && it.status != Status.LOADING }
        }
        // Holding the server keeps the Settings sync's calls waiting until the main screen is gone;
        // then they answer 401, as its calls without the cookie do.
        val splash = synchronized(server) {
            main.binding.tabLayout.getTabAt(4)!!.select()
            waitFor("settings") { main.supportFragmentManager.fragments.any { it is SettingsFragment && it.isVisible } }
            val settings = main.supportFragmentManager.fragments.first { it is SettingsFragment } as SettingsFragment
            // Settings starts its sync by itself; the user signs out at once.
            settings.binding.rowOne.performClick()
            waitFor("the launcher") { shadowOf(main).peekNextStartedActivity() != null }
            next<SplashActivity>(main).also { started.first { it.get() === main }.pause().stop().destroy() }
                .also { server.endSessions() }
        }
        assertEquals(0, count("follower"))
        assertEquals(0, count("following"))
        assertFalse(prefs.contains("KEY_COOKIE"))
        assertFalse(prefs.contains(AuthenticationPreferenceController.KEY_AUTH_USER_INFO))
        // No crash from the finished screen, and a new sign-in reaches the tabs.
        firstSignIn(splash)
    }
}
