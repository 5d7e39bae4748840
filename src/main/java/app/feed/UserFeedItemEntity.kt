/*
 * Describes one stored feed item as a Room entity: pk is the primary key, and every other field is
 * nullable, so a row may lack any of them. The media candidates are embedded as columns of the
 * same row, and the carousel and video lists are kept as list-typed fields.
 */
package app.feed

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talmetec.inreports.data.remote.feed.model.CarouselMediaItem
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates
import com.talmetec.inreports.data.remote.feed.model.VideoMediaItem
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_feed")
data class UserFeedItemEntity(
        @PrimaryKey
        @JvmField
        val pk: String,
        @JvmField
        val takenAt: Long?,
        @JvmField
        val feedItemId: String?,
        @JvmField
        val deviceTimestamp: Long?,
        @JvmField
        val mediaType: Int?,
        @JvmField
        val code: String?,
        @JvmField
        val clientCacheKey: String?,
        @JvmField
        val filterType: Int?,
        @JvmField
        val originalWidth: Int?,
        @JvmField
        val originalHeight: Int?,
        @JvmField
        val lat: Double?,
        @JvmField
        val lng: Double?,
        @JvmField
        val commentCount: Int?,
        @JvmField
        val likeCount: Int?,
        @JvmField
        val hasLiked: Boolean?,

        @Embedded @JvmField val imageVersions2: UserFeedItemMediaCandidates?,

        @JvmField
        val carouselMediaCount: Int?,
        @JvmField
        val carouselMedia: List<CarouselMediaItem>?,

        @JvmField
        val hasAudio: Boolean?,
        @JvmField
        val videoDuration: Double?,

        @SerializedName("view_count")
        @JvmField
        val viewCount: Int?,
        @JvmField
        val videoVersions: List<VideoMediaItem>?
)
