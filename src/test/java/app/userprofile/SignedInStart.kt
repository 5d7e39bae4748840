package app.userprofile

import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.cookies.CookieStore
import app.dispatch.TaskDispatcher
import app.network.NetworkConfig
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer

/** The signed-in start of AppStartTest, for the tests that go on from the tabs. */
object SignedInStart {
    /** Signed in as sign-in stores it (the device has an id); the tabs opened through the launcher. */
    fun start(server: StubServer): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson())))))
            .blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Idles the main looper while Rx io threads work, until [condition] holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.firstOrNull { it is T && it.isVisible } as T?
}
