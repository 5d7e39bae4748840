/*
 * Defines a Room row of selfMedia_likers keyed by mediaUserLikeGenericId. Rows sharing that key
 * replace each other on insert, and Gson maps the four user fields by name.
 */
package app.likers

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as b_2

@Entity(tableName = "selfMedia_likers")
data class SelfBeldeVelEntity(
    @PrimaryKey
    @JvmField
    val mediaUserLikeGenericId: String,
    @JvmField
    val mediaId: String,
    @field:b_2("userId")
    @JvmField
    val userId: String,
    @field:b_2("userName")
    @JvmField
    val userName: String,
    @field:b_2("fullName")
    @JvmField
    val fullName: String,
    @field:b_2("profilePicUrl")
    @JvmField
    val profilePicUrl: String
)
