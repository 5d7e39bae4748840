/*
 * Room queries for the selfMedia_likers table: lookups by one or several media ids, a join against
 * top_likers, and a bulk insert that replaces rows. Every method returns an RxJava type, so each
 * query runs only when subscribed.
 */
package app.likers

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.likers2.TopLikerUser
import io.reactivex.Completable as a_2
import io.reactivex.Single as t_2

@Dao
abstract class SelfBeldeVelDao {
    @Query("SELECT * FROM selfMedia_likers WHERE mediaId IN (:mediaIds)")
    abstract fun getLikersByIds(mediaIds: List<String>): t_2<List<SelfBeldeVelEntity>>

    @Query("SELECT * FROM selfMedia_likers WHERE mediaId = :mediaId")
    abstract fun getLikersByMediaId(mediaId: String): t_2<List<SelfBeldeVelEntity>>

    /**
     * The WHERE on topLiker.id turns the LEFT JOIN into a plain match, so only likers found in
     * top_likers appear. There is one row per userId, sorted by likeCount, highest first.
     */
    @Query("SELECT topLiker.id AS id,full_name,instagram_user_id,instagram_user_name,profile_pic_url " +
            "FROM selfMedia_likers AS selfMediaLiker LEFT JOIN top_likers AS topLiker " +
            "ON selfMediaLiker.userId = topLiker.instagram_user_id " +
            "WHERE topLiker.id IS NOT NULL " +
            "GROUP BY selfMediaLiker.userId " +
            "ORDER BY likeCount DESC")
    abstract fun getAllLikers(): t_2<List<TopLikerUser>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entityList: List<SelfBeldeVelEntity>): a_2
}
