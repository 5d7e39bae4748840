package app.inject

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cookies.Cookie
import app.cookies.CookieStore
import app.device.DeviceDensityInfo
import app.net.ServerSetting
import app.network.ErrorLoggingInterceptor
import app.network.RequestHeaderInterceptor
import app.util.map.AuthErrorController
import com.google.gson.Gson
import di.InjectionModule
import jobs.RequestHandler
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.JsonPreferenceStore
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val server = MockWebServer()
    private val authErrorController = AuthErrorController()
    private lateinit var service: SocialApiService

    @Before
    fun setUp() {
        server.start()
        ServerSetting.server = server.url("/").toString()
        val cookieStore = CookieStore(JsonPreferenceStore(prefs, Gson()))
        cookieStore.preferences.put("KEY_COOKIE", Cookie(mutableListOf(
            Cookie.CookieItem("sessionid", "s1", null, null, null),
            Cookie.CookieItem("ds_user_id", "42", null, null, null))))
        // The interceptors in the order DependencyProvider kind 0 adds them.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestHeaderInterceptor(cookieStore, DeviceDensityInfo(context)))
            .addInterceptor(RequestHandler(context, null, null, null, null, 30))
            .addInterceptor(ErrorLoggingInterceptor())
            .addInterceptor(authErrorController)
            .build()
        val retrofit = ServiceProvider(InjectionModule(), Provider { client }, 2).get()
        service = ServiceProvider(InjectionModule(), Provider { retrofit }, 1).get() as SocialApiService
    }

    @After
    fun tearDown() {
        server.shutdown()
        ServerSetting.server = null
    }

    @Test
    fun requestsCarryTheHeadersAndTheStoredCookies() {
        server.enqueue(MockResponse().setBody("""{"status":"ok"}"""))

        service.getCurrentUser().blockingGet()

        val request = server.takeRequest()
        assertEquals("/api/v1/accounts/current_user/", request.path)
        assertEquals("sessionid=s1;ds_user_id=42", request.getHeader("Cookie"))
        assertTrue(request.getHeader("User-Agent")!!.endsWith("; 125398467)"))
        assertEquals("application/json", request.getHeader("Content-Type"))
        assertEquals("no-cache", request.getHeader("Cache-Control"))
        assertEquals("en", request.getHeader("Content-Language"))
    }

    @Test
    fun anExpiredSessionReachesTheListenerOnce() {
        val codes = ArrayList<Int>()
        authErrorController.listener = object : AuthErrorController.Listener {
            override fun onAuthError(errorCode: Int) {
                codes += errorCode
            }
        }
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"login_required"}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"login_required"}"""))

        service.getCurrentUser().test().await()
        service.getBrinoNex().test().await()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(401), codes)
    }
}
