package app.likers

import androidx.room.Entity
import androidx.room.PrimaryKey
import of.b_2

/**
 * Many rows may share a mediaId; only mediaUserLikeGenericId must be unique.
 */
@Entity(tableName = "selfMedia_likers")
data class SelfBeldeVelEntity(
    @PrimaryKey
    val mediaUserLikeGenericId: String,
    val mediaId: String,
    @field:b_2("userId")
    val userId: String,
    @field:b_2("userName")
    val userName: String,
    @field:b_2("fullName")
    val fullName: String,
    @field:b_2("profilePicUrl")
    val profilePicUrl: String
)
