/*
 * The start run of the README's second command (not a test of the suite): it starts the app under
 * Robolectric from its launcher activity with the stand-in server running and the API setting
 * pointed at it, plays only the host's part (the user's taps; at sign-in, the web view's cookies
 * and its navigation to the site's root), and saves a PNG of each screen it reaches into
 * target/screens.
 */
package stubserver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import app.net.ServerSetting
import com.squareup.picasso.PicassoProvider
import com.talmetec.inreports.ui.auth.AuthWebViewActivity
import com.talmetec.inreports.ui.initial.TelroTixActivity
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class AppStartRun {
    private val screens = File("target/screens").apply { mkdirs() }

    /** Runs the main thread's due work and lets time pass, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == T::class.java.name) { "expected ${T::class.java.simpleName}, got $intent" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun run() {
        val server = StubServer()
        ServerSetting.server = server.start()
        // The system starts the manifest's content providers; Robolectric leaves that to the run.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            save(splash, "1-splash")
            splash.binding.layoutCenter.performClick()

            val auth = next<AuthWebViewActivity>(splash)
            save(auth, "2-sign-in")
            webSignIn(auth, server.rootUrl, server.sessionCookie())
            waitFor("the initial analysis") { shadowOf(auth).peekNextStartedActivity() != null }

            val initial = next<TelroTixActivity>(auth)
            save(initial, "3-initial-analysis")
            waitFor("the main screen") { shadowOf(initial).peekNextStartedActivity() != null }

            val main = next<MainActivity>(initial)
            for ((index, name) in listOf("analyze", "stories", "search", "insights", "settings").withIndex()) {
                main.binding.tabLayout.getTabAt(index)!!.select()
                waitFor(name) { (main as FragmentActivity).supportFragmentManager.fragments.count { it.isVisible } > 0 }
                save(main, "${4 + index}-$name")
            }
            println("screens saved in ${screens.absolutePath}")
        } finally {
            server.stop()
            ServerSetting.server = null
        }
    }
}

/** The host's part of the web sign-in: the page sets the cookies and navigates to the site's root. */
fun webSignIn(auth: AuthWebViewActivity, rootUrl: String, cookies: String) {
    cookies.split(";").forEach { CookieManager.getInstance().setCookie(rootUrl, it.trim()) }
    val root = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(rootUrl)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    auth.binding.webViewAuth.webViewClient.shouldOverrideUrlLoading(auth.binding.webViewAuth, root)
}
