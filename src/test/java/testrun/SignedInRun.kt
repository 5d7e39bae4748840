package testrun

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
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer

/** Test run against the stand-in server: signed in as sign-in leaves it, MainActivity through the launcher. */
class SignedInRun {
    val server = StubServer()
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** MainActivity through the launcher; [before] runs once the server is up, before the app starts. */
    fun start(before: () -> Unit = {}): MainActivity {
        signIn()
        before()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** The server up and the signed-in state stored (cookies, account) as sign-in leaves them. */
    fun signIn() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val cookies = CookieStore(JsonPreferenceStore(prefs, Gson()))
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), cookies))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
