/*
 * Builds the app's network stack by hand against a MockWebServer, whose root URL is set in
 * ServerSetting.server. The stack is an OkHttp client with four interceptors, a Retrofit from
 * ServiceProvider, and the SocialApiService made from that Retrofit. Cookies and the signed-in
 * user are kept in a shared-preferences store, the same way the app stores them. The tests check
 * follower paging by max_id, the headers and cookie on each request, and that two 401 answers
 * reach the auth error listener only once. tearDown puts ServerSetting.server back to null so that
 * no later test targets the shut-down server.
 */
package app.inject

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.cookies.Cookie
import app.cookies.CookieStore
import app.device.AppContextHolder
import app.device.DeviceDensityInfo
import app.net.ServerSetting
import app.network.ErrorLoggingInterceptor
import app.network.RequestHeaderInterceptor
import app.resource.Status
import app.util.map.AuthErrorController
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import di.InjectionModule
import followlist.FollowListRepository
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
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val server = MockWebServer()
    /**
     * Kept as a field so that a test can attach its listener. It is also the last interceptor
     * added to the client.
     */
    private val authErrorController = AuthErrorController()
    private lateinit var service: SocialApiService

    @Before
    fun setUp() {
        server.start()
        // This is set before the Retrofit and the service are built below.
        ServerSetting.server = server.url("/").toString()
        val cookieStore = CookieStore(JsonPreferenceStore(prefs, Gson()))
        // The expected Cookie header joins these two items with ";" in this same order.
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
        // Index 2 builds the Retrofit on the given client, and index 1 turns that Retrofit into
        // the service.
        val retrofit = ServiceProvider(InjectionModule(), Provider { client }, 2).get()
        service = ServiceProvider(InjectionModule(), Provider { retrofit }, 1).get() as SocialApiService
    }

    @After
    fun tearDown() {
        server.shutdown()
        ServerSetting.server = null
    }

    /**
     * A null nextMaxId is interpolated as a JSON null. For example, page(listOf("5"), null) gives
     * "next_max_id":null and the users [{"pk":"5","username":"u5"}].
     */
    private fun page(users: List<String>, nextMaxId: String?) = MockResponse().setBody(
        """{"big_list":true,"next_max_id":${nextMaxId?.let { "\"$it\"" }},"page_size":2,"status":"ok",
           "users":[${users.joinToString(",") { """{"pk":"$it","username":"u$it"}""" }}]}""")

    @Test
    fun followerPagesAreFetchedByMaxIdAndMergedInOrder() {
        // MockWebServer answers queued responses in order, so each page's next_max_id points to
        // the following page, and the third page ends the chain with null.
        server.enqueue(page(listOf("1", "2"), "c2"))
        server.enqueue(page(listOf("3", "4"), "c3"))
        server.enqueue(page(listOf("5"), null))
        // The android_id value is expected back as each request's rank_token.
        Settings.Secure.putString(context.contentResolver, "android_id", "device-1")
        val auth = AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson()))
        // The stored user id 42 is what puts 42 into the followers path.
        auth.preferences.put(AuthenticationPreferenceController.KEY_AUTH_USER_INFO, AuthUserInfo("42", "me", "Me", ""))

        // blockingLast waits for the final emission, which is the merged list after any earlier
        // emissions.
        val result = FollowListRepository(service, auth, AppContextHolder(context)).getFollowers()
            .timeout(10, TimeUnit.SECONDS).blockingLast()

        assertEquals(Status.SUCCESS, result.status)
        assertEquals(listOf("1", "2", "3", "4", "5"), result.data!!.friendshipUserList.map { it.pk })
        // The first request sends an empty max_id, and each later request sends the previous
        // page's next_max_id. takeRequest returns the requests in the order they arrived.
        for (maxId in listOf("", "c2", "c3")) {
            val request = server.takeRequest()
            assertEquals("/api/v1/friendships/42/followers/", request.requestUrl.encodedPath())
            assertEquals(maxId, request.requestUrl.queryParameter("max_id"))
            assertEquals("device-1", request.requestUrl.queryParameter("rank_token"))
        }
    }

    @Test
    fun requestsCarryTheHeadersAndTheStoredCookies() {
        server.enqueue(MockResponse().setBody("""{"status":"ok"}"""))

        service.getCurrentUser().blockingGet()

        val request = server.takeRequest()
        assertEquals("/api/v1/accounts/current_user/", request.path)
        assertEquals("sessionid=s1;ds_user_id=42", request.getHeader("Cookie"))
        // Only the end of the User-Agent is checked. The rest of the string comes from device
        // values.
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
        // Both calls get 401 login_required, yet the listener must record the code only once.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"login_required"}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"login_required"}"""))

        service.getCurrentUser().test().await()
        service.getBrinoNex().test().await()
        // Draining the main looper runs any callback posted there. Without it, codes could still
        // be empty when the assertion runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(401), codes)
    }
}
