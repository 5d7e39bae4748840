/*
 * Builds StoryViewerRepository by hand from the app database, a Retrofit SocialApiService aimed at
 * MockWebServer, a FetchedTimeHolder and the auth controller, all backed by one SharedPreferences
 * file. Story s starts with one stored viewer, a, seen at 100. The fetch time under STORY_VIEWER_s
 * selects the path. At five minutes, the table answers with no request. At eleven minutes, the
 * server is asked, its users are merged with the stored rows, and a keeps its earlier seen time.
 */
package storyviewer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.inject.SocialApiService
import app.resource.Resource
import app.resource.Status
import app.secret.user.UserMapper
import app.stories2.StoryViewerEntity
import app.storyviewer.StoryViewerDataSource
import app.storyviewer.StoryViewerRepository
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController
import com.google.gson.Gson
import com.talmetec.inreports.data.db.InReportsDatabase
import fetchedtime.FetchedTime
import io.reactivex.schedulers.Schedulers
import fetchedtime.FetchedTimeHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.JsonPreferenceStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import storyviewer3.StoryViewerRemoteDataSource
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The story's viewers come from the stored table; after 10 minutes they are fetched again, and a
 * viewer seen before keeps the time it was first seen. The first-viewers tab lists them by that time.
 */
@RunWith(RobolectricTestRunner::class)
class StoryViewerRefreshTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("viewers", Context.MODE_PRIVATE)
    private val server = MockWebServer()
    private lateinit var db: InReportsDatabase
    /**
     * Holds the last fetch time per story; the tests move it back to choose the path.
     */
    private lateinit var fetched: FetchedTimeHolder
    private lateinit var repository: StoryViewerRepository

    @Before
    fun setUp() {
        server.start()
        db = DaoProvider(DatabaseModule(), Provider<Context> { context }, 0).get() as InReportsDatabase
        // The base URL is the server's root, so every service call reaches MockWebServer. The
        // RxJava2 adapter lets the service return the Rx types the repository chains.
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SocialApiService::class.java)
        val auth = AuthenticationPreferenceController(JsonPreferenceStore(prefs, Gson()))
        // The remote data source is given this auth controller, which carries signed-in user 42.
        auth.preferences.put("KEY_AUTH_USER_INFO", AuthUserInfo("42", "me", "Me", ""))
        fetched = FetchedTimeHolder(JsonPreferenceStore(prefs, Gson()))
        repository = StoryViewerRepository(
            app.stories2.StoryViewerRepository(db.storyViewerDao()),
            StoryViewerRemoteDataSource(service, auth), fetched, StoryViewerDataSource()
        )
        // The seed row is stored with blockingAwait, so it is in the table before any test runs.
        db.storyViewerDao().insertTorvaBex(listOf(StoryViewerEntity("s&&a", "s", "a", "a", "A", "", 100L))).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun tearDown() {
        server.shutdown()
        db.close()
    }

    /**
     * For example, 11 stores now minus 660000 ms, which is past the ten-minute window; 5 is within
     * it.
     */
    private fun fetchedMinutesAgo(minutes: Long) = fetched.fetchedTimeResource.put(
        "STORY_VIEWER_s", FetchedTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes)))

    @Test
    fun withinTenMinutesTheStoredViewersAreServed() {
        fetchedMinutesAgo(5)
        // blockingLast waits for the final emission, after any loading state.
        val result = repository.getStoryViewer("s").blockingLast()
        assertEquals(Status.SUCCESS, result.status)
        assertEquals(listOf("a"), result.data!!.map { it.userId })
        // Zero requests shows the stored table answered on its own.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun afterTenMinutesTheViewersAreFetchedAndTheEarlierSeenTimeIsKept() {
        fetchedMinutesAgo(11)
        // The server lists b before a, and a is the viewer already stored.
        server.enqueue(MockResponse().setBody("""{"user_count":2,"total_viewer_count":2,"next_max_id":null,"users":[
            {"pk":"b","username":"b","full_name":"B","profile_pic_url":""},
            {"pk":"a","username":"a","full_name":"A","profile_pic_url":""}]}"""))

        val result = repository.getStoryViewer("s").blockingLast()

        assertEquals(Status.SUCCESS, result.status)
        val seen = result.data!!.associate { it.userId to it.seenUnixTime }
        // a was fetched again but keeps seen time 100. b is new, so it gets a later time.
        assertEquals(100L, seen["a"])
        assertTrue(seen.getValue("b") > 100L)
        assertTrue(server.takeRequest().path!!.startsWith("/media/s/list_reel_media_viewer/"))

        @Suppress("UNCHECKED_CAST")
        val firstViewers = UserMapper.RESOURCE_USER_LIST.apply(result) as Resource<List<StoryViewerEntity>>
        assertEquals(listOf("a", "b"), firstViewers.data!!.map { it.userId })
    }
}
