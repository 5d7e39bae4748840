/*
 * Room database implementation that defines eleven tables, creates, drops and validates them
 * through an open-helper delegate, wipes all their rows on request, and hands out lazily built DAO
 * objects that each receive this database. createOpenHelper wraps the delegate in a RoomOpenHelper
 * and passes it as the callback to the helper made by the configured factory. The framework then
 * calls createAllTables and onCreate for a new file, onPreMigrate, onValidateSchema and
 * onPostMigrate around a migration, and onOpen once the database is usable. Every table name
 * appears in five places that must agree: the invalidation tracker, createAllTables,
 * dropAllTables, onValidateSchema and clearAllTables. All DAO getters lock the same monitor, this
 * instance.
 */
package com.talmetec.inreports.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import database.FollowerDaoImpl;
import database.PritaVikDao;
import app.feed.UserFeedDao;
import app.feed.UserFeedDao2;
import app.follower.DaoBase;
import app.follower.FollowerDao;
import app.likers.SelfBeldeVelDao;
import app.likers.SelfBeldeVelDao2;
import mappers.SearchedUserDao;
import mappers.SearchedUserDao2;
import app.profileviewer.ProfileViewerDao;
import app.profileviewer.ProfileViewerDao2;
import app.secret.user.SecretUserDaoImpl;
import app.secret.user.UserDao;
import app.selfinfo2.SelfInfoDao;
import app.selfinfo2.SelfInfoDaoImpl;
import app.renravio.NotifyStoryRenravioUserDao;
import app.renravio.RenravioUserDaoImpl;
import app.stories2.StoryViewerDao;
import app.stories2.StoryViewerDaoImpl;
import app.store.ItemListStore;
import store.ItemListStoreImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete subclass of InReportsDatabase that implements its abstract getters; each getter caches
 * its DAO in one of the volatile fields below, so a given instance of this class creates at most
 * one object per DAO type.
 */
public final class InReportsDatabase_Impl extends InReportsDatabase {
  /**
   * Each DAO field stays null until its getter first runs and is then never reassigned by this
   * class; volatile lets the unlocked null check in a getter see an object that was fully built
   * inside the synchronized block.
   */
  public volatile UserFeedDao _userFeedDao;

  /**
   * Declared as DaoBase but filled by daoBase() with a FollowerDao.
   */
  public volatile DaoBase _followerDao;

  /**
   * Filled by pritaVikDao() with a FollowerDaoImpl, a different class from the one daoBase()
   * creates.
   */
  public volatile PritaVikDao _pritaVikDao;

  /**
   * Filled by itemListStore() with an ItemListStoreImpl.
   */
  public volatile ItemListStore _itemListStore;

  public volatile StoryViewerDao _storyViewerDao;

  public volatile SelfBeldeVelDao _selfBeldeVelDao;

  public volatile ProfileViewerDao _profileViewerDao;

  public volatile SearchedUserDao _searchedUserDao;

  /**
   * Filled by userDao() with a SecretUserDaoImpl.
   */
  public volatile UserDao _userDao;

  public volatile NotifyStoryRenravioUserDao _notifyStoryRenravioUserDao;

  /**
   * Unlike the other fields this one has no leading underscore and shares its name with the getter
   * selfInfoDao(); inside that getter the bare name refers to this field, not the method.
   */
  public volatile SelfInfoDao selfInfoDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps stay empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the eleven tables observers can watch; each name must match the CREATE statement
    // exactly, since a table left out here would not trigger invalidation when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "self_info", "follower","following","user_feed","follower_state","story_viewer_entity","self_media_likers","profile_viewer_entity","searched_user_entity","my_secret_user_entity","notify_story_renravio_user_entity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with version 8; the two strings passed after it are the identity
    // hashes RoomOpenHelper checks against the value stored in room_master_table when the database
    // opens.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key pk is the only NOT NULL column; every other column may hold null, and
        // flag-like fields are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `self_info` (`pk` TEXT NOT NULL, `username` TEXT, `full_name` TEXT, `is_private` INTEGER, `profile_pic_url` TEXT, `profile_pic_id` TEXT, `is_verified` INTEGER, `has_anonymous_profile_picture` INTEGER, `media_count` INTEGER, `geo_media_count` INTEGER, `follower_count` INTEGER, `following_count` INTEGER, `following_tag_count` INTEGER, `biography` TEXT, `total_ig_tv_videos` INTEGER, `total_ar_effects` INTEGER, `reel_auto_archive` TEXT, `is_profile_action_needed` INTEGER, `user_tags_count` INTEGER, `user_tag_review_enabled` INTEGER, `allowed_commenter_type` TEXT, `is_video_creator` INTEGER, `has_profile_video_feed` INTEGER, `has_highlight_reels` INTEGER, `is_business` INTEGER, `account_type` INTEGER, `besties_count` INTEGER, `show_besties_badge` INTEGER, `recently_besties_by_count` INTEGER, `hd_profile_pic_versions` TEXT, `hd_profilee_pic_url_info` TEXT, PRIMARY KEY(`pk`))");
        // Rows are keyed by user_id alone, so inserting the same user_id again hits the primary
        // key rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follower` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, PRIMARY KEY(`user_id`))");
        // Same layout as follower plus session_owner_user_id, placed fifth in the column list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `following` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `session_owner_user_id` TEXT, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, PRIMARY KEY(`user_id`))");
        // lat, lng and video_duration are REAL; image_versions2, carousel_media and video_versions
        // are stored as TEXT, so any structure they carry is serialized elsewhere before storage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_feed` (`pk` TEXT NOT NULL, `taken_at` INTEGER, `feedItemId` TEXT, `device_timestamp` INTEGER, `media_type` INTEGER, `code` TEXT, `client_cache_key` TEXT, `filter_type` INTEGER, `original_width` INTEGER, `original_height` INTEGER, `lat` REAL, `lng` REAL, `comment_count` INTEGER, `like_count` INTEGER, `has_liked` INTEGER, `image_versions2` TEXT, `carousel_media_count` INTEGER, `carousel_media` TEXT, `has_audio` INTEGER, `video_duration` REAL, `viewCount` INTEGER, `video_versions` TEXT, PRIMARY KEY(`pk`))");
        // Repeats the follower columns and adds follower_state_type and created_date, both NOT
        // NULL, so a row cannot be written without them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follower_state` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, `follower_state_type` TEXT NOT NULL, `created_date` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Every column is NOT NULL and the key is a caller-supplied text id, not a generated
        // number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `story_viewer_entity` (`storyViewerGenericId` TEXT NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `seenUnixTime` INTEGER NOT NULL, PRIMARY KEY(`storyViewerGenericId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `self_media_likers` (`mediaUserLikeGenericId` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, PRIMARY KEY(`mediaUserLikeGenericId`))");
        // The key is generated by AUTOINCREMENT, and userId carries no unique constraint, so
        // saving the same user twice yields two rows with different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_viewer_entity` (`profileViewerGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `profileViewTime` INTEGER NOT NULL)");
        // Also keyed by an AUTOINCREMENT integer; showInHistory is an INTEGER NOT NULL column, so
        // a boolean value is stored as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searched_user_entity` (`searchedUserGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `searchedTime` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `showInHistory` INTEGER NOT NULL)");
        // isDeleted is a NOT NULL INTEGER column kept alongside the row rather than the row being
        // removed; the schema itself does not filter on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_secret_user_entity` (`mySecretGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notify_story_renravio_user_entity` (`notifyStoryRenravioGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `created_date` INTEGER NOT NULL)");
        // Room's bookkeeping table, created after the entity tables in the same call.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id even if the statement runs again; the
        // stored hash must equal the identity hash passed to RoomOpenHelper so the check on open
        // finds a match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0d9e4fc693ee005bdfac6fd96f7a0b3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter here because no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `self_info`");
        _db.execSQL("DROP TABLE IF EXISTS `follower`");
        _db.execSQL("DROP TABLE IF EXISTS `following`");
        _db.execSQL("DROP TABLE IF EXISTS `user_feed`");
        _db.execSQL("DROP TABLE IF EXISTS `follower_state`");
        _db.execSQL("DROP TABLE IF EXISTS `story_viewer_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `self_media_likers`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_viewer_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `searched_user_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `my_secret_user_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `notify_story_renravio_user_entity`");
        // mCallbacks is null when no callback was registered, hence the guard; callbacks are told
        // about the destructive migration only after every table is gone.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks added during iteration are not
          // visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db)
      {
        // Each registered callback is only checked for null here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and passes it on to every registered callback.
        mDatabase = _db;
        // Sets up the invalidation tracker on the opened database before any callback runs, so the
        // tracker is ready by the time a callback's onOpen executes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db)
      {
        // Removes full-text-search sync triggers before a migration step runs, the standard Room
        // preparation step ahead of schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, in the same order as createAllTables, builds the expected TableInfo, reads
      // the real one from the database and compares them; the first mismatch ends the method with
      // a failure result, so success means all eleven tables matched.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 31 equals the number of columns in the self_info CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSelfInfoEntity = new HashMap<String, TableInfo.Column>(31);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // created-from marker; here pk is TEXT, not null (true), first and only key column (1) and
        // has no default (null).
        _columnsSelfInfoEntity.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        // Position 0 marks a non-key column and false means nullable, matching the plain TEXT
        // declaration in the CREATE statement.
        _columnsSelfInfoEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_private", new TableInfo.Column("is_private", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_anonymous_profile_picture", new TableInfo.Column("has_anonymous_profile_picture", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("media_count", new TableInfo.Column("media_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("geo_media_count", new TableInfo.Column("geo_media_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("following_count", new TableInfo.Column("following_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("following_tag_count", new TableInfo.Column("following_tag_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("total_ig_tv_videos", new TableInfo.Column("total_ig_tv_videos", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("total_ar_effects", new TableInfo.Column("total_ar_effects", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("reel_auto_archive", new TableInfo.Column("reel_auto_archive", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_profile_action_needed", new TableInfo.Column("is_profile_action_needed", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("user_tags_count", new TableInfo.Column("user_tags_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("user_tag_review_enabled", new TableInfo.Column("user_tag_review_enabled", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("allowed_commenter_type", new TableInfo.Column("allowed_commenter_type", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_video_creator", new TableInfo.Column("is_video_creator", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_profile_video_feed", new TableInfo.Column("has_profile_video_feed", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_highlight_reels", new TableInfo.Column("has_highlight_reels", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_business", new TableInfo.Column("is_business", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("account_type", new TableInfo.Column("account_type", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("besties_count", new TableInfo.Column("besties_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("show_besties_badge", new TableInfo.Column("show_besties_badge", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("recently_besties_by_count", new TableInfo.Column("recently_besties_by_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("hd_profile_pic_versions", new TableInfo.Column("hd_profile_pic_versions", "TEXT", false, 0, null, 1));
        // Names are compared exactly, so this one must stay spelled identically to the CREATE
        // statement or validation fails.
        _columnsSelfInfoEntity.put("hd_profilee_pic_url_info", new TableInfo.Column("hd_profilee_pic_url_info", "TEXT", false, 0, null, 1));
        // An empty foreign-key set and an empty index set mean the table is expected to have
        // neither; adding an index to the CREATE SQL without adding it here would fail validation.
        final HashSet _foreignKeysSelfInfoEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSelfInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelfInfoEntity = new TableInfo("self_info", _columnsSelfInfoEntity, _foreignKeysSelfInfoEntity, _indicesSelfInfoEntity);
        // Reads the live table definition from the open database for comparison.
        final TableInfo _existingSelfInfoEntity = TableInfo.read(_db, "self_info");
        // TableInfo equality compares the table name, columns, foreign keys and indices; any
        // difference in type, nullability or key position counts as a mismatch.
        if (!_infoSelfInfoEntity.equals(_existingSelfInfoEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "self_info(com.talmetec.inreports.data.db.selfinfo.SelfInfoEntity).\n"
                  + " Expected:\n" + _infoSelfInfoEntity + "\n"
                  + " Found:\n" + _existingSelfInfoEntity);
        }
        // Seven columns with user_id as the sole key, mirroring the follower CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFollowerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFollowerEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsFollowerEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("is_private", new TableInfo.Column("is_private", "INTEGER", false, 0, null, 1));
        _columnsFollowerEntity.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFollowerEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFollowerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowerEntity = new TableInfo("follower", _columnsFollowerEntity, _foreignKeysFollowerEntity, _indicesFollowerEntity);
        final TableInfo _existingFollowerEntity = TableInfo.read(_db, "follower");
        if (!_infoFollowerEntity.equals(_existingFollowerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "follower(com.talmetec.inreports.data.db.myfriendship.follower.FollowerEntity).\n"
                  + " Expected:\n" + _infoFollowerEntity + "\n"
                  + " Found:\n" + _existingFollowerEntity);
        }
        // Eight columns: the follower set plus session_owner_user_id, which is nullable like the
        // rest apart from the key.
        final HashMap<String, TableInfo.Column> _columnsFollowingEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsFollowingEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsFollowingEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("is_private", new TableInfo.Column("is_private", "INTEGER", false, 0, null, 1));
        _columnsFollowingEntity.put("session_owner_user_id", new TableInfo.Column("session_owner_user_id", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFollowingEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFollowingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowingEntity = new TableInfo("following", _columnsFollowingEntity, _foreignKeysFollowingEntity, _indicesFollowingEntity);
        final TableInfo _existingFollowingEntity = TableInfo.read(_db, "following");
        if (!_infoFollowingEntity.equals(_existingFollowingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "following(com.talmetec.inreports.data.db.myfriendship.following.FollowingEntity).\n"
                  + " Expected:\n" + _infoFollowingEntity + "\n"
                  + " Found:\n" + _existingFollowingEntity);
        }
        // Capacity 22 matches the column count of user_feed, including the two REAL coordinate
        // columns and the REAL video_duration.
        final HashMap<String, TableInfo.Column> _columnsUserFeedItemEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsUserFeedItemEntity.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsUserFeedItemEntity.put("taken_at", new TableInfo.Column("taken_at", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("feedItemId", new TableInfo.Column("feedItemId", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("device_timestamp", new TableInfo.Column("device_timestamp", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("media_type", new TableInfo.Column("media_type", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("client_cache_key", new TableInfo.Column("client_cache_key", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("filter_type", new TableInfo.Column("filter_type", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("original_width", new TableInfo.Column("original_width", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("original_height", new TableInfo.Column("original_height", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("like_count", new TableInfo.Column("like_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("has_liked", new TableInfo.Column("has_liked", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("image_versions2", new TableInfo.Column("image_versions2", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("carousel_media_count", new TableInfo.Column("carousel_media_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("carousel_media", new TableInfo.Column("carousel_media", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("has_audio", new TableInfo.Column("has_audio", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("video_duration", new TableInfo.Column("video_duration", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("video_versions", new TableInfo.Column("video_versions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserFeedItemEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUserFeedItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFeedItemEntity = new TableInfo("user_feed", _columnsUserFeedItemEntity, _foreignKeysUserFeedItemEntity, _indicesUserFeedItemEntity);
        final TableInfo _existingUserFeedItemEntity = TableInfo.read(_db, "user_feed");
        if (!_infoUserFeedItemEntity.equals(_existingUserFeedItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_feed(com.talmetec.inreports.data.db.feed.UserFeedItemEntity).\n"
                  + " Expected:\n" + _infoUserFeedItemEntity + "\n"
                  + " Found:\n" + _existingUserFeedItemEntity);
        }
        // follower_state is validated against PritaVikEntity; it has the follower columns plus two
        // more, nine in all.
        final HashMap<String, TableInfo.Column> _columnsPritaVikEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPritaVikEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsPritaVikEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("is_private", new TableInfo.Column("is_private", "INTEGER", false, 0, null, 1));
        _columnsPritaVikEntity.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", false, 0, null, 1));
        // The not-null flag is true for follower_state_type and created_date, matching the NOT
        // NULL they carry in the CREATE statement.
        _columnsPritaVikEntity.put("follower_state_type", new TableInfo.Column("follower_state_type", "TEXT", true, 0, null, 1));
        _columnsPritaVikEntity.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPritaVikEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPritaVikEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPritaVikEntity = new TableInfo("follower_state", _columnsPritaVikEntity, _foreignKeysPritaVikEntity, _indicesPritaVikEntity);
        final TableInfo _existingPritaVikEntity = TableInfo.read(_db, "follower_state");
        if (!_infoPritaVikEntity.equals(_existingPritaVikEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "follower_state(com.talmetec.inreports.data.db.pritavik.PritaVikEntity).\n"
                  + " Expected:\n" + _infoPritaVikEntity + "\n"
                  + " Found:\n" + _existingPritaVikEntity);
        }
        // Every column in story_viewer_entity is marked not null, and storyViewerGenericId is the
        // text primary key.
        final HashMap<String, TableInfo.Column> _columnsStoryViewerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsStoryViewerEntity.put("storyViewerGenericId", new TableInfo.Column("storyViewerGenericId", "TEXT", true, 1, null, 1));
        _columnsStoryViewerEntity.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("seenUnixTime", new TableInfo.Column("seenUnixTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStoryViewerEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStoryViewerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryViewerEntity = new TableInfo("story_viewer_entity", _columnsStoryViewerEntity, _foreignKeysStoryViewerEntity, _indicesStoryViewerEntity);
        final TableInfo _existingStoryViewerEntity = TableInfo.read(_db, "story_viewer_entity");
        if (!_infoStoryViewerEntity.equals(_existingStoryViewerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "story_viewer_entity(com.talmetec.inreports.data.db.storyviewer.StoryViewerEntity).\n"
                  + " Expected:\n" + _infoStoryViewerEntity + "\n"
                  + " Found:\n" + _existingStoryViewerEntity);
        }
        // self_media_likers is validated against SelfBeldeVelEntity; mediaUserLikeGenericId is its
        // text key and all six columns are not null.
        final HashMap<String, TableInfo.Column> _columnsSelfBeldeVelEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSelfBeldeVelEntity.put("mediaUserLikeGenericId", new TableInfo.Column("mediaUserLikeGenericId", "TEXT", true, 1, null, 1));
        _columnsSelfBeldeVelEntity.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSelfBeldeVelEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSelfBeldeVelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelfBeldeVelEntity = new TableInfo("self_media_likers", _columnsSelfBeldeVelEntity, _foreignKeysSelfBeldeVelEntity, _indicesSelfBeldeVelEntity);
        final TableInfo _existingSelfBeldeVelEntity = TableInfo.read(_db, "self_media_likers");
        if (!_infoSelfBeldeVelEntity.equals(_existingSelfBeldeVelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "self_media_likers(com.talmetec.inreports.data.db.selfmedialikers.SelfBeldeVelEntity).\n"
                  + " Expected:\n" + _infoSelfBeldeVelEntity + "\n"
                  + " Found:\n" + _existingSelfBeldeVelEntity);
        }
        // profileViewerGenericId is checked as an INTEGER key at position 1; the remaining five
        // columns are not-null values.
        final HashMap<String, TableInfo.Column> _columnsProfileViewerEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsProfileViewerEntity.put("profileViewerGenericId", new TableInfo.Column("profileViewerGenericId", "INTEGER", true, 1, null, 1));
        _columnsProfileViewerEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("profileViewTime", new TableInfo.Column("profileViewTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProfileViewerEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesProfileViewerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileViewerEntity = new TableInfo("profile_viewer_entity", _columnsProfileViewerEntity, _foreignKeysProfileViewerEntity, _indicesProfileViewerEntity);
        final TableInfo _existingProfileViewerEntity = TableInfo.read(_db, "profile_viewer_entity");
        if (!_infoProfileViewerEntity.equals(_existingProfileViewerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_viewer_entity(com.talmetec.inreports.data.db.profileviewers.ProfileViewerEntity).\n"
                  + " Expected:\n" + _infoProfileViewerEntity + "\n"
                  + " Found:\n" + _existingProfileViewerEntity);
        }
        // Nine not-null columns, including the counts and the showInHistory flag, all declared
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSearchedUserEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSearchedUserEntity.put("searchedUserGenericId", new TableInfo.Column("searchedUserGenericId", "INTEGER", true, 1, null, 1));
        _columnsSearchedUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("searchedTime", new TableInfo.Column("searchedTime", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("showInHistory", new TableInfo.Column("showInHistory", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchedUserEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSearchedUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchedUserEntity = new TableInfo("searched_user_entity", _columnsSearchedUserEntity, _foreignKeysSearchedUserEntity, _indicesSearchedUserEntity);
        final TableInfo _existingSearchedUserEntity = TableInfo.read(_db, "searched_user_entity");
        if (!_infoSearchedUserEntity.equals(_existingSearchedUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "searched_user_entity(com.talmetec.inreports.data.db.search.SearchedUserEntity).\n"
                  + " Expected:\n" + _infoSearchedUserEntity + "\n"
                  + " Found:\n" + _existingSearchedUserEntity);
        }
        // my_secret_user_entity is checked against MySecretUserEntity with six not-null columns
        // keyed by mySecretGenericId.
        final HashMap<String, TableInfo.Column> _columnsMySecretUserEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMySecretUserEntity.put("mySecretGenericId", new TableInfo.Column("mySecretGenericId", "INTEGER", true, 1, null, 1));
        _columnsMySecretUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMySecretUserEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMySecretUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMySecretUserEntity = new TableInfo("my_secret_user_entity", _columnsMySecretUserEntity, _foreignKeysMySecretUserEntity, _indicesMySecretUserEntity);
        final TableInfo _existingMySecretUserEntity = TableInfo.read(_db, "my_secret_user_entity");
        if (!_infoMySecretUserEntity.equals(_existingMySecretUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "my_secret_user_entity(com.talmetec.inreports.data.db.zalsanex.MySecretUserEntity).\n"
                  + " Expected:\n" + _infoMySecretUserEntity + "\n"
                  + " Found:\n" + _existingMySecretUserEntity);
        }
        // Last table checked; it shares the isDeleted column with my_secret_user_entity and adds
        // created_date, seven columns in all.
        final HashMap<String, TableInfo.Column> _columnsNotifyStoryRenravioUserEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifyStoryRenravioUserEntity.put("notifyStoryRenravioGenericId", new TableInfo.Column("notifyStoryRenravioGenericId", "INTEGER", true, 1, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotifyStoryRenravioUserEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNotifyStoryRenravioUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyStoryRenravioUserEntity = new TableInfo("notify_story_renravio_user_entity", _columnsNotifyStoryRenravioUserEntity, _foreignKeysNotifyStoryRenravioUserEntity, _indicesNotifyStoryRenravioUserEntity);
        final TableInfo _existingNotifyStoryRenravioUserEntity = TableInfo.read(_db, "notify_story_renravio_user_entity");
        if (!_infoNotifyStoryRenravioUserEntity.equals(_existingNotifyStoryRenravioUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_story_renravio_user_entity(com.talmetec.inreports.data.db.notifystorystalked.NotifyStoryRenravioUserEntity).\n"
                  + " Expected:\n" + _infoNotifyStoryRenravioUserEntity + "\n"
                  + " Found:\n" + _existingNotifyStoryRenravioUserEntity);
        }
        // Reached only when every table matched, so no error message is attached.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to happen after a migration step for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db)
      {
      }
    }, "a0d9e4fc693ee005bdfac6fd96f7a0b3", "9603f940584c45a09914c819c5ca2b1c");
    // Only the context and name are taken from the configuration here; the context is mandatory,
    // while the name is passed through unchanged even when null.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper is installed as the helper's callback, so every create, upgrade and open
    // event from the helper reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openDelegate).build();
    // The configured factory decides which SupportSQLiteOpenHelper implementation is built; this
    // method returns it without opening the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row of every table, then checkpoints the WAL and vacuums when no transaction is open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Opening the writable database here may itself trigger creation, migration and validation
    // through the delegate.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.assertNotMainThread();
      // Runs all deletes in one transaction so they take effect together or not at all.
      super.beginTransaction();
      // No foreign keys link these tables, so the delete order has no effect on the outcome.
      _db.execSQL("DELETE FROM `self_info`");
      _db.execSQL("DELETE FROM `follower`");
      _db.execSQL("DELETE FROM `following`");
      _db.execSQL("DELETE FROM `user_feed`");
      _db.execSQL("DELETE FROM `follower_state`");
      _db.execSQL("DELETE FROM `story_viewer_entity`");
      _db.execSQL("DELETE FROM `self_media_likers`");
      _db.execSQL("DELETE FROM `profile_viewer_entity`");
      _db.execSQL("DELETE FROM `searched_user_entity`");
      _db.execSQL("DELETE FROM `my_secret_user_entity`");
      _db.execSQL("DELETE FROM `notify_story_renravio_user_entity`");
      // Reached only if every DELETE succeeded; after an exception this line is skipped and
      // endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends, whether or not a delete failed.
      super.endTransaction();
      // The checkpoint runs even after a failed clear; its cursor is closed at once because only
      // the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an enclosing transaction
      // from the caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one DaoBase for this database, creating a FollowerDao on first use through
   * double-checked locking.
   */
  @Override
  public DaoBase daoBase() {
    // Fast path without locking once the field is set; the volatile read makes the fully built
    // object visible.
    if (_followerDao != null) {
      return _followerDao;
    } else {
      // Every DAO getter locks this same instance, so two threads creating different DAOs at once
      // wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited; without it two instances could be built.
        if(_followerDao == null) {
          _followerDao = new FollowerDao(this);
        }
        return _followerDao;
      }
    }
  }

  /**
   * Returns the cached PritaVikDao, built once as a FollowerDaoImpl bound to this database.
   */
  @Override
  public PritaVikDao pritaVikDao() {
    if (_pritaVikDao != null) {
      return _pritaVikDao;
    } else {
      synchronized(this) {
        if(_pritaVikDao == null) {
          // The PritaVikDao field is filled with a FollowerDaoImpl, so edits to
          // follower_state access belong in that class, not in FollowerDao.
          _pritaVikDao = new FollowerDaoImpl(this);
        }
        return _pritaVikDao;
      }
    }
  }

  /**
   * Returns the one ItemListStore for this database, lazily built as ItemListStoreImpl under the
   * shared lock.
   */
  @Override
  public ItemListStore itemListStore() {
    if(_itemListStore != null){
      return _itemListStore;
    }else {
      synchronized (this) {
        if (_itemListStore == null) {
          _itemListStore = new ItemListStoreImpl(this);
        }
        return _itemListStore;
      }
    }
  }

  /**
   * Returns the UserDao, which is backed by a SecretUserDaoImpl created on first call and reused
   * afterwards.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new SecretUserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the NotifyStoryRenravioUserDao, lazily built as a RenravioUserDaoImpl with the same
   * double-checked pattern.
   */
  @Override
  public NotifyStoryRenravioUserDao notifyStoryRenravioUserDao() {
    if (_notifyStoryRenravioUserDao != null) {
      return _notifyStoryRenravioUserDao;
    } else {
      synchronized(this) {
        if(_notifyStoryRenravioUserDao == null) {
          _notifyStoryRenravioUserDao = new RenravioUserDaoImpl(this);
        }
        return _notifyStoryRenravioUserDao;
      }
    }
  }

  /**
   * Returns the ProfileViewerDao, built once as a ProfileViewerDao2 bound to this database.
   */
  @Override
  public ProfileViewerDao profileViewerDao() {
    if (_profileViewerDao != null) {
      return _profileViewerDao;
    } else {
      synchronized(this) {
        if(_profileViewerDao == null) {
          _profileViewerDao = new ProfileViewerDao2(this);
        }
        return _profileViewerDao;
      }
    }
  }

  /**
   * Returns the SearchedUserDao, built once as a SearchedUserDao2 bound to this database.
   */
  @Override
  public SearchedUserDao searchedUserDao() {
    if (_searchedUserDao != null) {
      return _searchedUserDao;
    } else {
      synchronized(this) {
        if(_searchedUserDao == null) {
          _searchedUserDao = new SearchedUserDao2(this);
        }
        return _searchedUserDao;
      }
    }
  }

  /**
   * Returns the SelfInfoDao; every bare selfInfoDao in this body is the field, so the method does
   * not call itself.
   */
  @Override
  public SelfInfoDao selfInfoDao() {
    if (selfInfoDao != null) {
      return selfInfoDao;
    } else {
      synchronized(this) {
        if(selfInfoDao == null) {
          selfInfoDao = new SelfInfoDaoImpl(this);
        }
        return selfInfoDao;
      }
    }
  }

  /**
   * Returns the SelfBeldeVelDao, built once as a SelfBeldeVelDao2 under the shared lock.
   */
  @Override
  public SelfBeldeVelDao selfBeldeVelDao() {
    if (_selfBeldeVelDao != null) {
      return _selfBeldeVelDao;
    } else {
      synchronized(this) {
        if(_selfBeldeVelDao == null) {
          _selfBeldeVelDao = new SelfBeldeVelDao2(this);
        }
        return _selfBeldeVelDao;
      }
    }
  }

  /**
   * Returns the StoryViewerDao, built once as a StoryViewerDaoImpl under the shared lock.
   */
  @Override
  public StoryViewerDao storyViewerDao() {
    if (_storyViewerDao != null) {
      return _storyViewerDao;
    } else {
      synchronized(this) {
        if(_storyViewerDao == null) {
          _storyViewerDao = new StoryViewerDaoImpl(this);
        }
        return _storyViewerDao;
      }
    }
  }

  /**
   * Returns the UserFeedDao, built once as a UserFeedDao2; like every getter here it passes this
   * database to the constructor.
   */
  @Override
  public UserFeedDao userFeedDao() {
    if (_userFeedDao != null) {
      return _userFeedDao;
    } else {
      synchronized(this) {
        if(_userFeedDao == null) {
          _userFeedDao = new UserFeedDao2(this);
        }
        return _userFeedDao;
      }
    }
  }
}
