package app.ui.support

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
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
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer

/**
 * Test side of a signed-in device against the stand-in server, set up as AppStartTest does: the
 * sign-in's cookies and user stored as sign-in stores them, a device id, the main screen through
 * the launcher, workers built by the app's own worker factory.
 */
class SignedInRun {
    val server = StubServer()
    val app = RuntimeEnvironment.getApplication() as InReportsApp
    val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    fun start() {
        // One subscription database instance lives per class loader; each test's application gets its own.
        SubscriptionDatabase.instance = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson()))))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
    }

    /** Test code only: a current weekly purchase, stored as the billing client's listener stores it. */
    fun subscribe() {
        BillingManager(app).subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",
            "purchaseToken":"t1","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"acknowledged":true,"autoRenewing":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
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

    /** The main screen, opened by the launcher for a signed-in user. */
    fun main(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    fun <F : Fragment> shown(main: MainActivity, type: Class<F>): F? = visible(main.supportFragmentManager, type)

    private fun <F : Fragment> visible(manager: FragmentManager, type: Class<F>): F? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
            visible(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
