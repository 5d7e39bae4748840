/*
 * Room access for the user table: reads all users or one by pk, inserts one or many while
 * replacing rows with the same key, updates only a user's timestamp and deletes a user.
 */
package repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.UserEntity
import dh.t_2
import io.reactivex.Completable

@Dao
interface UserDao {

    @Query("SELECT * FROM user")
    fun getAll(): t_2<List<UserEntity>>

    /**
     * Changes only timestamp; when no row has that pk, nothing changes.
     */
    @Query("UPDATE user SET timestamp=:timestamp WHERE pk=:pk")
    fun updateTimestamp(pk: String, timestamp: Long): Completable

    @Query("SELECT * FROM user WHERE pk=:pk")
    fun getByPk(pk: String): t_2<UserEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<UserEntity>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity): Completable

    @Delete
    fun delete(user: UserEntity): Completable
}
