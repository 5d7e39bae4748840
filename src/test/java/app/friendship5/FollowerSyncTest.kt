/*
 * Checks that the follower sync steps, run against a MockWebServer and a database from
 * DaoProvider, store one state per changed user id. Users 1 and 2 are stored but missing remotely,
 * 3 is on both sides and 4 is remote only. The dispatcher answers 404 for user 1's info and a user
 * body for every other user. The three steps are chained as Completables, and the stored states
 * are then read back from the DAO.
 */
package app.friendship5

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.follower.FollowerItem
import app.inject.SocialApiService
import app.pritavik.PritaVikData
import app.userinfo2.UserInfoRemoteDataSource
import com.talmetec.inreports.data.db.InReportsDatabase
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser
import database.PritaVik
import database.PritaVikRepository
import io.reactivex.Completable
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class FollowerSyncTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and
     * database.
     */
    private val server = MockWebServer()
    private lateinit var db: InReportsDatabase

    @Before
    fun setUp() {
        // users/1/info answers "not found"; every other user exists.
        server.dispatcher = object : Dispatcher() {
            // The dispatcher answers by path rather than from a queue, so any number of info
            // requests, in any order, each get an answer.
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/users/1/info")) MockResponse().setResponseCode(404)
                else MockResponse().setBody("""{"status":"ok","user":{"pk":"2","username":"u2"}}""")
        }
        server.start()
        // DaoProvider with index 0 yields the database. tearDown closes it before shutting the
        // server down.
        db = DaoProvider(DatabaseModule(), Provider<Context> { ApplicationProvider.getApplicationContext() }, 0)
            .get() as InReportsDatabase
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Only the id and the username are filled in. The remaining arguments are fixed placeholders
     * that the assertions never read.
     */
    private fun stored(id: String) = FollowerItem(id, "u$id", null, false, "", "", false)
    private fun remote(id: String) = FriendshipUser(null, null, null, false, false, null, id, null, null, "u$id")

    @Test
    fun syncStoresGainedAndLostAndALostUserNotFoundAsBlockedMe() {
        // The Retrofit targets the mock server's root with the Gson and RxJava2 adapters, so the
        // service methods return Rx types that the steps can subscribe to.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SocialApiService::class.java)
        val controller = PritaVikController(PritaVikRepository(db.pritaVikDao()), UserInfoRemoteDataSource(api))
        // 1 and 2 left, 3 stayed, 4 is new.
        val data = PritaVikData(listOf(stored("1"), stored("2"), stored("3")), listOf(remote("3"), remote("4")))

        // The order FollowSyncCallback runs the steps in: gained, lost, blocked-me check.
        val done = Completable.create(FollowerSyncStep(data, controller, 2))
            .andThen(Completable.create(FollowerSyncStep(data, controller, 0)))
            .andThen(Completable.create(FollowerSyncStep(data, controller, 1)))
            .blockingAwait(10, TimeUnit.SECONDS)

        assertEquals(true, done)
        // blockingFirst takes the first list that loadAll emits. associate keeps the last state if
        // a user id appears twice.
        val states = db.pritaVikDao().loadAll().blockingFirst().associate { it.userId to it.pritaVik }
        // User 3 stayed and has no row. User 1's info lookup got a 404, so 1 is stored as
        // BLOCKED_ME rather than LOST, while 2's info exists and 2 is stored as LOST.
        assertEquals(mapOf("4" to PritaVik.GAINED, "2" to PritaVik.LOST, "1" to PritaVik.BLOCKED_ME), states)
    }
}
