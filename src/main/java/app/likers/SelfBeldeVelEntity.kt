package app.likers

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
/**
 * Many rows may share a mediaId; only mediaUserLikeGenericId must be unique.
 */
@Entity(tableName = "selfMedia_likers")
data class SelfBeldeVelEntity(
    @PrimaryKey
    @JvmField
    val mediaUserLikeGenericId: String,
    @JvmField
    val mediaId: String,
    @field:SerializedName("userId")
    @JvmField
    val userId: String,
    @field:SerializedName("userName")
    @JvmField
    val userName: String,
    @field:SerializedName("fullName")
    @JvmField
    val fullName: String,
    @field:SerializedName("profilePicUrl")
    @JvmField
    val profilePicUrl: String
)
