/*
 * Builds a user feed view model against a MockWebServer and a real database to check that a user's
 * posts are paged by cursor. The dispatcher returns two posts with cursor "p2" for user 7, then a
 * last page of one post without a cursor when the request carries max_id=p2. Each fetch is passed
 * item by item to a result consumer that updates the view model. The next call's cursor is read
 * back from viewModel.maxId.
 */
package app.userprofile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.feed2.FeedRepository
import app.followaction.FollowUnfollowActionRepository
import app.friendship3.FriendshipDependencies
import app.inject.SocialApiService
import app.instagram3.InstagramClient
import app.selfinfo.SelfInfoRepository
import app.selfinfo.SelfUserInfoMapper
import app.userinfo.UserInfoHolder
import app.userinfo2.UserInfoRemoteDataSource
import auth.AuthenticationPreferenceController
import brinonex.UserStoryRepository
import com.google.gson.Gson
import com.talmetec.inreports.data.db.InReportsDatabase
import fetchedtime.FetchedTimeHolder
import highlights.HighlightsDataSourceHolder
import instagram.InstagramRepository
import mappers.SearchedUserRepository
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
import preferences.JsonPreferenceStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import search.SearchUserRepository
import searchremote.SearchRemoteDataSource
import javax.inject.Provider

/**
 * A user's posts are loaded page by page: each next page is asked for with the cursor of the last
 * page loaded, and the pages add up.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePostPagingTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every Retrofit request from the view model goes to this server.
     */
    private val server = MockWebServer()
    private lateinit var db: InReportsDatabase
    private lateinit var viewModel: UserFeedViewModel

    /**
     * A null next gives "next_max_id":null and more_available false; for example page(listOf("1",
     * "2"), "p2") gives cursor "p2", more_available true, num_results 2 and items with pk 1 and 2.
     */
    private fun page(ids: List<String>, next: String?) = MockResponse().setBody(
        """{"next_max_id":${next?.let { "\"$it\"" }},"more_available":${next != null},"auto_load_more_enabled":true,
        "num_results":${ids.size},"items":[${ids.joinToString { """{"pk":"$it","id":"$it","media_type":1}""" }}]}""")

    @Before
    fun setUp() {
        // The max_id=p2 case must be tested first, since its path also starts with "/feed/user/7"
        // and would otherwise get the first page again.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/feed/user/7?max_id=p2") -> page(listOf("3"), null)
                request.path!!.startsWith("/feed/user/7") -> page(listOf("1", "2"), "p2")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The server is started before its URL is read for the Retrofit base URL.
        server.start()
        // The database is built through the app's DAO provider for the test context.
        db = DaoProvider(DatabaseModule(), Provider<Context> { context }, 0).get() as InReportsDatabase
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SocialApiService::class.java)
        // One preference store backs every preference-based holder below; it is cast to each
        // holder's element type.
        val prefs = JsonPreferenceStore<Any>(context.getSharedPreferences("paging", Context.MODE_PRIVATE), Gson())
        @Suppress("UNCHECKED_CAST")
        val fetched = FetchedTimeHolder(prefs as JsonPreferenceStore<fetchedtime.FetchedTime>)
        val auth = AuthenticationPreferenceController(prefs as JsonPreferenceStore<auth.AuthUserInfo>)
        val billing = BillingManager(context)
        // Only the feed repository and the paging state are exercised; the other dependencies are
        // built just to construct the view model.
        viewModel = UserFeedViewModel(
            UserInfoHolder(UserInfoRemoteDataSource(service)),
            SelfInfoRepository(fetched, app.auth2.FriendshipDependencies(service, auth),
                app.selfinfo2.SelfInfoRepository(db.selfInfoDao()), SelfUserInfoMapper()),
            FeedRepository(app.feed3.InstagramApiHolder(service)),
            HighlightsDataSourceHolder(InstagramRepository(service)),
            FriendshipDependencies(app.api.InstagramApiHolder(service),
                FollowUnfollowActionRepository(billing, prefs as JsonPreferenceStore<app.followaction.FollowUnfollowActionWrapper>)),
            UserStoryRepository(InstagramClient(service)),
            SearchUserRepository(SearchRemoteDataSource(service), SearchedUserRepository(db.searchedUserDao()), fetched)
        )
    }

    @After
    fun tearDown() {
        // The server is shut down and the database closed after each test.
        server.shutdown()
        db.close()
    }

    @Test
    fun theNextPageIsAskedForWithTheCursorOfTheLastPageLoaded() {
        // The first request carries the view model's starting cursor and gets the page with posts
        // 1 and 2.
        viewModel.userFeedRepository.fetchUserFeed("7", viewModel.maxId)
            .blockingForEach { UserProfileResultConsumer(viewModel, 2).accept(it) }
        // The cursor now holds that page's next_max_id.
        assertEquals("p2", viewModel.maxId)

        // This request carries max_id=p2 and gets the last page, post 3.
        viewModel.userFeedRepository.fetchUserFeed("7", viewModel.maxId)
            .blockingForEach { UserProfileResultConsumer(viewModel, 7).accept(it) }

        // The second page is appended to the first instead of replacing it.
        assertEquals(listOf("1", "2", "3"), viewModel.feedState.value!!.userFeedResource.data!!.items.map { it.pk })
        // The last page has a null cursor, so maxId is null again.
        assertEquals(null, viewModel.maxId)
    }
}
