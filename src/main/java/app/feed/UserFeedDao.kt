/*
 * Room access for the user_feed table: reads all rows newest first by takenAt, inserts lists of
 * items and clears the whole table.
 */
package app.feed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single as t_2
import io.reactivex.Completable

@Dao
abstract class UserFeedDao {

    @Query("SELECT * FROM user_feed order by takenAt desc")
    abstract fun getAll(): t_2<List<UserFeedItemEntity>>

    /**
     * REPLACE overwrites a stored row that has the same pk instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFeedItems(entities: List<UserFeedItemEntity>): Completable

    @Query("DELETE FROM user_feed")
    abstract fun deleteAll(): Completable
}
