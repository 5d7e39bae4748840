/*
 * Room DAO for SelfInfo: insert replaces any row with a conflicting key, and getAll reads all rows
 * as a Single.
 */
package app.selfinfo2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single as t_2

@Dao
abstract class SelfInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(it: SelfInfo)

    @Query("select * from SelfInfo")
    abstract fun getAll(): t_2<List<SelfInfo>>
}
