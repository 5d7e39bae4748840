package app.recorder

import androidx.room.RoomDatabase as Database
import androidx.sqlite.db.SupportSQLiteDatabase
import java.sql.SQLWarning

/**
 * Builds a warning carrying the database version when a destructive migration happens.
 */
class DatabaseFallbackCallback : Database.Callback() {
  /**
   * Changes no data; it only reads db.version into the warning message.
   */
  override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
    SQLWarning("Database fallback happened. " + db.version + " ")
  }
}
