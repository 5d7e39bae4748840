package app.feed

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talmetec.inreports.data.remote.feed.model.CarouselMediaItem
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates
import com.talmetec.inreports.data.remote.feed.model.VideoMediaItem
import com.google.gson.annotations.SerializedName

/**
 * pk is the only non-null column. Inserting an item with an existing pk overwrites the stored
 * item.
 */
@Entity(tableName = "user_feed")
data class UserFeedItemEntity(
        @PrimaryKey
        val pk: String,
        val takenAt: Long?,
        val feedItemId: String?,
        val deviceTimestamp: Long?,
        @JvmField val mediaType: Int?,
        val code: String?,
        val clientCacheKey: String?,
        val filterType: Int?,
        val originalWidth: Int?,
        val originalHeight: Int?,
        val lat: Double?,
        val lng: Double?,
        val commentCount: Int?,
        @JvmField val likeCount: Int?,
        val hasLiked: Boolean?,

        @Embedded val imageVersions2: UserFeedItemMediaCandidates?,

        val carouselMediaCount: Int?,
        @JvmField val carouselMedia: List<CarouselMediaItem>?,

        val hasAudio: Boolean?,
        val videoDuration: Double?,

        @SerializedName("view_count")
        @JvmField val viewCount: Int?,
        val videoVersions: List<VideoMediaItem>?
)
