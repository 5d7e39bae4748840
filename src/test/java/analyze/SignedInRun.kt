package analyze

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.billing.BillingManager
import app.cookies.CookieStore
import app.dispatch.TaskDispatcher
import app.net.ServerSetting
import app.network.NetworkConfig
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import com.talmetec.inreports.ui.InReportsApp
import com.talmetec.inreports.ui.initial.TelroTixActivity
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer

/**
 * Test support: the stand-in server, the account signed in as sign-in stores it (cookies, user
 * info, a device id), the main screen through the launcher, workers built by the app's own worker
 * factory.
 */
class SignedInRun {
    val server = StubServer()
    val app = RuntimeEnvironment.getApplication() as InReportsApp
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The stand-in server as this machine's server, a device id, no purchase; nobody signed in. */
    fun serve() {
        // The system starts the manifest's content providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        // The subscription database is process-wide; each test starts unpaid.
        SubscriptionDatabase.instance = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    fun start() {
        serve()
        signIn()
    }

    /** The account signed in as sign-in stores it: the session cookies and the user. */
    fun signIn() {
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson()))))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences.put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO,
            AuthUserInfo(server.selfPk, "me.account", "Mia Example", server.rootUrl + "media/profile_${server.selfPk}.png"))
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
        // No purchase recorded here reaches later tests.
        SubscriptionDatabase.instance = null
    }

    /** Test code only: a current weekly purchase, stored as the billing client's listener stores it. */
    fun subscribe() {
        BillingManager(app).subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",
            "purchaseToken":"t1","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"acknowledged":true,"autoRenewing":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** Runs the main thread's due work (moving its clock by [step]) while the io threads work, until the condition holds. */
    fun waitFor(what: String, step: Duration = Duration.ZERO, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            if (step.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** The first value of a stream that may hand its result to the main thread. */
    fun <T> await(what: String, single: Single<T>): T {
        val observer = single.test()
        waitFor(what) { observer.valueCount() + observer.errorCount() > 0 }
        observer.assertNoErrors()
        return observer.values()[0]
    }

    fun <W : RxWorker> worker(type: Class<W>): W {
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        return type.cast(app.rxWorkerFactory.createWorker(app, type.name, params))!!
    }

    fun runWorker(type: Class<out RxWorker>): ListenableWorker.Result = await(type.simpleName, worker(type).createWork())

    /** The initial analysis (it stores the followers and followings); returns the intent it opens the main screen with. */
    fun initialAnalysis() = Robolectric.buildActivity(TelroTixActivity::class.java).setup().get().let { initial ->
        waitFor("the initial analysis") { shadowOf(initial).peekNextStartedActivity() != null }
        shadowOf(initial).nextStartedActivity
    }

    /** Signed in, then MainActivity through the launcher; [before] runs before the app starts. */
    fun launch(before: () -> Unit = {}): MainActivity {
        start()
        before()
        return main(launcher())
    }

    /** The intent the launcher (SplashActivity) opens the main screen with. */
    fun launcher(): Intent = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity

    /** The main screen, by default as the launcher opens it. */
    fun main(intent: Intent = launcher()): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The main screen from the launcher with tab [index] selected. */
    fun tab(index: Int): MainActivity = main().also { it.binding.tabLayout.getTabAt(index)!!.select() }

    /** The visible fragment of that type, once it is there. */
    fun <T : Fragment> shown(main: MainActivity, type: Class<T>): T {
        var found: T? = null
        waitFor(type.simpleName) { visible(main, type)?.also { found = it } != null }
        return found!!
    }

    /** The visible fragment of that type, also among child fragments; null while there is none. */
    fun <F : Fragment> visible(main: MainActivity, type: Class<F>): F? = visible(main.supportFragmentManager, type)

    private fun <F : Fragment> visible(manager: FragmentManager, type: Class<F>): F? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
            visible(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}

/** The texts of the visible text views under [v], in layout order. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> listOfNotNull((v as? TextView)?.text?.toString())
}

/** A finger's tap on the middle of [v] as its window delivers it: to [v], or to the clickable view around it. */
fun tap(v: View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
}
