package story

import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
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
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.ui.splash.SplashActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import stubserver.StubServer
import java.time.Duration

/**
 * Test side of a signed-in start against the stand-in server: what sign-in stores, the device id,
 * and the launcher leading to the main screen with the Story tab selected.
 */
class SignedInStart(private val server: StubServer) {
    val app = RuntimeEnvironment.getApplication()

    init {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ServerSetting.server = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "4f1c2b3a5d6e7f80")
        SubscriptionDatabase.instance = null
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        Completable.create(TaskDispatcher(server.sessionCookie(), NetworkConfig(Gson(), CookieStore(JsonPreferenceStore(prefs, Gson()))))).blockingAwait()
        AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson())).preferences
            .put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo(server.selfPk, "me.account", "Mia Example", ""))
    }

    /** Test code only: a current weekly purchase, as the billing client's listener stores it. */
    fun subscribe() {
        BillingManager(app).subscriptionStore.savePurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly",
            "purchaseToken":"t1","purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"acknowledged":true,"autoRenewing":true}""", "sig")))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    fun storyTab(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        main.binding.tabLayout.getTabAt(1)!!.select()
        return main
    }

    fun stop() {
        server.stop()
        ServerSetting.server = null
        // The subscription database is process-wide: no purchase recorded here reaches later tests.
        SubscriptionDatabase.instance = null
    }

    companion object {
        /** Runs the main looper (moving its clock by [step]) while io threads work, until [condition]. */
        fun waitFor(what: String, step: Duration = Duration.ZERO, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
                if (step.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
                Thread.sleep(10)
            }
        }
    }
}
