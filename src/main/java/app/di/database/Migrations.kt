/*
 * Holds the Room schema migrations from version 1 up to 8, one Migration object per step, and each
 * step runs raw SQL on the open database. Room chains the steps a device needs in order, so a
 * database at version 3 runs 3→4 through 7→8 in sequence. Steps 1→2, 3→4, 4→5, 6→7 and 7→8 create
 * tables. Steps 2→3 and 5→6 add a column to a table made by an earlier step, so each step depends
 * on the ones before it having run.
 */
package app.di.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    /**
     * Creates the story viewer table keyed by a text id, and IF NOT EXISTS lets the statement
     * succeed when the table is already present.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `story_viewer_entity`" +
                        " (`storyViewerGenericId` TEXT NOT NULL," +
                        " `storyId` TEXT NOT NULL," +
                        " `userId` TEXT NOT NULL," +
                        " `userName` TEXT NOT NULL," +
                        " `fullName` TEXT NOT NULL," +
                        " `profilePicUrl` TEXT NOT NULL," +
                        " PRIMARY KEY(`storyViewerGenericId`))"
            )
        }
    }

    /**
     * SQLite only accepts a NOT NULL column added by ALTER TABLE if it has a default, so every
     * existing viewer row receives a seenUnixTime of 0.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE `story_viewer_entity`" +
                        " ADD COLUMN seenUnixTime INTEGER NOT NULL DEFAULT '0'"
            )

        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `self_media_likers` (" +
                        "`mediaUserLikeGenericId` TEXT NOT NULL, " +
                        "`mediaId` TEXT NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
                        "`userName` TEXT NOT NULL, " +
                        "`fullName` TEXT NOT NULL, " +
                        "`profilePicUrl` TEXT NOT NULL, " +
                        "PRIMARY KEY(`mediaUserLikeGenericId`))"
            )
        }
    }

    /**
     * Makes two tables in one step, both keyed by an integer id rather than the text ids used by
     * the earlier tables.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `profile_viewer_entity`" +
                        " (`profileViewerGenericId` INTEGER NOT NULL," +
                        " `userId` TEXT NOT NULL," +
                        " `userName` TEXT NOT NULL," +
                        " `fullName` TEXT NOT NULL," +
                        " `profilePicUrl` TEXT NOT NULL," +
                        " `profileViewTime` INTEGER NOT NULL," +
                        " PRIMARY KEY(`profileViewerGenericId`))"
            )
            // The search table also stores a search time and follower and following counts. The
            // followerCount piece has no leading space, but it still parses because the previous
            // piece ends with a comma.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `searched_user_entity`" +
                        " (`searchedUserGenericId` INTEGER NOT NULL," +
                        " `userId` TEXT NOT NULL," +
                        " `userName` TEXT NOT NULL," +
                        " `fullName` TEXT NOT NULL," +
                        " `profilePicUrl` TEXT NOT NULL," +
                        " `searchedTime` INTEGER NOT NULL," +
                         "`followerCount` INTEGER NOT NULL,"+
                         " `followingCount` INTEGER NOT NULL,"+
                        " PRIMARY KEY(`searchedUserGenericId`))"
            )
        }
    }

    /**
     * Existing search rows receive showInHistory 1 through the default, which SQLite needs for a
     * NOT NULL column added to a table that may already hold rows.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE `searched_user_entity`" +
                        " ADD COLUMN showInHistory INTEGER NOT NULL DEFAULT '1'"
            )

        }
    }

    /**
     * isDeleted has no default, which is allowed here because the table is new and has no rows to
     * fill.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {

            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `my_secret_user_entity`" +
                        " (`mySecretGenericId` INTEGER NOT NULL," +
                        " `userId` TEXT NOT NULL," +
                        " `userName` TEXT NOT NULL," +
                        " `fullName` TEXT NOT NULL," +
                        " `profilePicUrl` TEXT NOT NULL," +
                        " isDeleted INTEGER NOT NULL," +
                        " PRIMARY KEY(`mySecretGenericId`))"
            )

        }
    }

    /**
     * Has the same shape as the previous table plus created_date, and both NOT NULL integer
     * columns must be supplied on every insert.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `notify_story_renravio_user_entity` " +
                        "(`notifyStoryRenravioGenericId` INTEGER NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
                        "`userName` TEXT NOT NULL, " +
                        "`fullName` TEXT NOT NULL, " +
                        "`profilePicUrl` TEXT NOT NULL, " +
                        "isDeleted INTEGER NOT NULL, " +
                        "created_date INTEGER NOT NULL, " +
                        "PRIMARY KEY(`notifyStoryRenravioGenericId`))"
            )

        }
    }
}
