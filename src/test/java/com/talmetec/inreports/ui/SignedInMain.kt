package com.talmetec.inreports.ui

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import app.cookies.CookieStore
import app.dispatch.TaskDispatcher
import app.net.ServerSetting
import app.network.NetworkConfig
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import com.talmetec.inreports.ui.main.MainActivity
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.JsonPreferenceStore
import stubserver.StubServer

/** Test setup shared by the shell's tests: the stand-in server, a signed-in account, MainActivity. */
class SignedInMain {
    val server = StubServer()

    fun start() {
        // The subscription database is a process-wide instance; this test's application gets its
        // own (no purchase recorded by an earlier test).
        SubscriptionDatabase.instance = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        val app = RuntimeEnvironment.getApplication()
        // A device has an id; Robolectric has none (the follower loads send it).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson())))))
            .blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
    }

    fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
