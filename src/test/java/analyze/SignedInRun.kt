package analyze

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cookies.CookieStore
import app.dispatch.TaskDispatcher
import app.net.ServerSetting
import app.network.NetworkConfig
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import com.talmetec.inreports.ui.initial.TelroTixActivity
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer

/**
 * Test support: the stand-in server, the account signed in as sign-in stores it (cookies, user
 * info, a device id), the initial analysis and the main screen it leads to.
 */
class SignedInRun {
    val server = StubServer()
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    fun start() {
        // The system starts the manifest's content providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        // The subscription database is process-wide; each test starts unpaid.
        SubscriptionDatabase.instance = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson()))))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences.put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO,
            AuthUserInfo(server.selfPk, "me.account", "Mia Example", server.rootUrl + "media/profile_${server.selfPk}.png"))
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
    }

    /** Runs the main thread's due work while the io threads work, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The initial analysis (it stores the followers and followings); returns the intent it opens the main screen with. */
    fun initialAnalysis() = Robolectric.buildActivity(TelroTixActivity::class.java).setup().get().let { initial ->
        waitFor("the initial analysis") { shadowOf(initial).peekNextStartedActivity() != null }
        shadowOf(initial).nextStartedActivity
    }

    /** Signed in, then MainActivity through the launcher; [before] runs before the app starts. */
    fun launch(before: () -> Unit = {}): MainActivity {
        start()
        before()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return main(shadowOf(splash).nextStartedActivity)
    }

    /** The main screen, by default as the launcher opens it for a signed-in account. */
    fun main(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The visible fragment of that type, once it is there. */
    fun <T : Fragment> shown(main: MainActivity, type: Class<T>): T {
        var found: T? = null
        waitFor(type.simpleName) {
            found = main.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isVisible }?.let { type.cast(it) }
            found != null
        }
        return found!!
    }
}

/** The texts of the visible text views under [v], in layout order. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> listOfNotNull((v as? TextView)?.text?.toString())
}
