/*
 * Retrofit interface for the social API. Each method maps to one HTTP call and returns a Single
 * that emits either the parsed body or an error. @Path arguments fill path segments, @Query
 * arguments become single query parameters, and @QueryMap adds every entry of its map as a query
 * parameter. Relative paths resolve against the Retrofit base URL.
 */
package app.inject

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse
import com.talmetec.inreports.data.remote.friendship.model.FollowResponse
import com.talmetec.inreports.data.remote.friendship.model.UnfollowResponse
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse
import com.talmetec.inreports.data.remote.search.model.RecentSearchResponse
import com.talmetec.inreports.data.remote.search.model.SearchUserResponse
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse
import com.talmetec.inreports.data.remote.selfinfo.model.SelfUserResponse
import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStoryResponse
import com.talmetec.inreports.data.remote.story.model.StoryData
import com.talmetec.inreports.data.remote.story.model.BrinoNexResponse
import com.talmetec.inreports.data.remote.story.model.StoryMediaResponse
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse
import com.talmetec.inreports.data.remote.userinfo.model.UserInfoResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SocialApiService {

    @GET("accounts/current_user/")
    fun getCurrentUser(): Single<UserInfoResponse>

    @GET("feed/reels_tray/")
    fun getBrinoNex(): Single<BrinoNexResponse>

    /**
     * Same endpoint as getSelfUserInfo; the two differ only in the type the body is parsed into.
     */
    @GET("users/{userId}/info/")
    fun getUserInfo(@Path("userId") userId: String): Single<UserInfoResponse>

    @GET("archive/reel/day_shells/")
    fun getBravoRo(
        @Query("include_cover") includeCover: Int
    ): Single<ArchivedStoryResponse>

    @GET("feed/user/{userId}/reel_media/")
    fun getUserStories(
        @Path("userId") userId: String
    ): Single<StoryData>

    @GET("highlights/{userId}/highlights_tray/")
    fun getUserHighlights(
        @Path("userId") userId: String
    ): Single<UserHighlightsResponse>

    /**
     * params is sent as given, so an empty map adds no query string beyond the path.
     */
    @GET("friendships/{userId}/followers/")
    fun getFollowers(
        @Path("userId") userId: String,
        @QueryMap params: Map<String, String>
    ): Single<FollowerResponse>

    @GET("friendships/{userId}/following/")
    fun getFollowing(
        @Path("userId") userId: String,
        @QueryMap params: Map<String, String>
    ): Single<FollowingResponse>

    @GET("media/{storyId}/list_reel_media_viewer/")
    fun getTorvaBex(
        @Path("storyId") storyId: String?,
        @QueryMap queryParams: Map<String, String>
    ): Single<StoryViewerResponse>

    /**
     * POST with no body; the target user travels only in the path.
     */
    @POST("friendships/destroy/{userId}/")
    fun unfollowUser(@Path("userId") userId: String): Single<UnfollowResponse>

    @POST("friendships/create/{userId}/")
    fun followUser(@Path("userId") userId: String): Single<FollowResponse>

    /**
     * userIds goes out as one query value, so several ids must already be joined into a single
     * string by the caller.
     */
    @GET("feed/reels_media/")
    fun getStoriesMedia(
        @Query("user_ids") userIds: String
    ): Single<StoryMediaResponse>

    /**
     * The reel of one archived story day, asked for by its id as for getStoriesMedia.
     */
    @GET("feed/reels_media/")
    fun getArchivedTorvaBex(
        @Query("user_ids") archivedStoryId: String
    ): Single<StoryMediaResponse>

    /**
     * The leading slash makes Retrofit drop any path in the base URL and use this absolute path on
     * the same host.
     */
    @GET("/api/v1/fbsearch/recent_searches/")
    fun getRecentSearches():Single<RecentSearchResponse>

    /**
     * Both q and count are always sent, and Retrofit URL-encodes q.
     */
    @GET("users/search/")
    fun searchUsers(
        @Query("q") query: String,
        @Query("count") count: Int
    ): Single<SearchUserResponse>

    /**
     * This path has no trailing slash, so the URL ends right after the id.
     */
    @GET("friendships/show/{userId}")
    fun getFriendshipStatus(
        @Path("userId") userId: String
    ): Single<UserFriendshipStatus>

    @GET("media/{mediaId}/likers/")
    fun getBeldeVel(
        @Path("mediaId") mediaId: String
    ): Single<BeldeVelResponse>

    /**
     * As with getFriendshipStatus, the URL ends at the id, and params adds any further query
     * values.
     */
    @GET("feed/user/{userId}")
    fun getUserFeed(
        @Path("userId") userId: String,
        @QueryMap params: Map<String, String>
    ): Single<UserFeedResponse>

    @GET("users/{userId}/info/")
    fun getSelfUserInfo(@Path("userId") userId: String): Single<SelfUserResponse>


}
