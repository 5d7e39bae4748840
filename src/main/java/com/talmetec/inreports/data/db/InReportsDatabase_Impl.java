package com.talmetec.inreports.data.db;

import app.dispatch.c0_2;
import app.dispatch.p_2;
import app.dispatch.w_2;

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
 * Room-style database class over eleven tables. The table names appear in five places: the list in
 * e(), the CREATE statements in a(), the DROP statements in b(), the DELETE statements in c(), and
 * the checks in g(). Adding, renaming or removing a table means changing all five together, or the
 * lists and the file drift apart.
 */
public final class InReportsDatabase_Impl extends InReportsDatabase {
  /**
   * Each DAO field is volatile because its getter reads it first without the lock. Without
   * volatile, a thread could see the reference before the object behind it is fully built. Each
   * field is written only inside its getter's synchronized block.
   */
  public volatile UserFeedDao _userFeedDao;

  public volatile DaoBase _followerDao;

  public volatile PritaVikDao _pritaVikDao;

  public volatile ItemListStore _itemListStore;

  public volatile StoryViewerDao _storyViewerDao;

  public volatile SelfBeldeVelDao _selfBeldeVelDao;

  public volatile ProfileViewerDao _profileViewerDao;

  public volatile SearchedUserDao _searchedUserDao;

  public volatile UserDao _userDao;

  public volatile NotifyStoryRenravioUserDao _notifyStoryRenravioUserDao;

  public volatile SelfInfoDao selfInfoDao;

  @Override
  public w_2 e() {
    // Both maps are created empty, so nothing is registered under them. The eleven names after
    // them must be spelled exactly as in the CREATE statements, without the backticks.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new w_2(this, _shadowTablesMap, _viewTables, "self_info", "follower","following","user_feed","follower_state","story_viewer_entity","self_media_likers","profile_viewer_entity","searched_user_entity","my_secret_user_entity","notify_story_renravio_user_entity");
  }

  @Override
  public d1.b_2 f(p_2 configuration) {
    final c0_2 _openDelegate = new c0_2(configuration, new c0_2.a_2(8) {
      @Override
      public void a(d1.a_2 _db) {
        // IF NOT EXISTS lets this run on a file that already has some of the tables without
        // failing. Every column's type, NOT NULL and PRIMARY KEY here must match its entry in g(),
        // or g() reports a mismatch for the table. hd_profilee_pic_url_info must be spelled the
        // same in both places.
        _db.r("CREATE TABLE IF NOT EXISTS `self_info` (`pk` TEXT NOT NULL, `username` TEXT, `full_name` TEXT, `is_private` INTEGER, `profile_pic_url` TEXT, `profile_pic_id` TEXT, `is_verified` INTEGER, `has_anonymous_profile_picture` INTEGER, `media_count` INTEGER, `geo_media_count` INTEGER, `follower_count` INTEGER, `following_count` INTEGER, `following_tag_count` INTEGER, `biography` TEXT, `total_ig_tv_videos` INTEGER, `total_ar_effects` INTEGER, `reel_auto_archive` TEXT, `is_profile_action_needed` INTEGER, `user_tags_count` INTEGER, `user_tag_review_enabled` INTEGER, `allowed_commenter_type` TEXT, `is_video_creator` INTEGER, `has_profile_video_feed` INTEGER, `has_highlight_reels` INTEGER, `is_business` INTEGER, `account_type` INTEGER, `besties_count` INTEGER, `show_besties_badge` INTEGER, `recently_besties_by_count` INTEGER, `hd_profile_pic_versions` TEXT, `hd_profilee_pic_url_info` TEXT, PRIMARY KEY(`pk`))");
        _db.r("CREATE TABLE IF NOT EXISTS `follower` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, PRIMARY KEY(`user_id`))");
        _db.r("CREATE TABLE IF NOT EXISTS `following` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `session_owner_user_id` TEXT, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, PRIMARY KEY(`user_id`))");
        _db.r("CREATE TABLE IF NOT EXISTS `user_feed` (`pk` TEXT NOT NULL, `taken_at` INTEGER, `feedItemId` TEXT, `device_timestamp` INTEGER, `media_type` INTEGER, `code` TEXT, `client_cache_key` TEXT, `filter_type` INTEGER, `original_width` INTEGER, `original_height` INTEGER, `lat` REAL, `lng` REAL, `comment_count` INTEGER, `like_count` INTEGER, `has_liked` INTEGER, `image_versions2` TEXT, `carousel_media_count` INTEGER, `carousel_media` TEXT, `has_audio` INTEGER, `video_duration` REAL, `viewCount` INTEGER, `video_versions` TEXT, PRIMARY KEY(`pk`))");
        // user_id is the only key, so follower_state holds one row per user whatever
        // follower_state_type is. A second insert for the same user conflicts on the key, even
        // with a different type.
        _db.r("CREATE TABLE IF NOT EXISTS `follower_state` (`user_id` TEXT NOT NULL, `user_name` TEXT, `user_full_name` TEXT, `is_private` INTEGER, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `is_verified` INTEGER, `follower_state_type` TEXT NOT NULL, `created_date` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Only storyViewerGenericId is unique here, so nothing in the table stops the same userId
        // from appearing twice for one storyId.
        _db.r("CREATE TABLE IF NOT EXISTS `story_viewer_entity` (`storyViewerGenericId` TEXT NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `seenUnixTime` INTEGER NOT NULL, PRIMARY KEY(`storyViewerGenericId`))");
        _db.r("CREATE TABLE IF NOT EXISTS `self_media_likers` (`mediaUserLikeGenericId` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, PRIMARY KEY(`mediaUserLikeGenericId`))");
        // AUTOINCREMENT ids are never reused, and the DELETE in c() does not reset them. If the
        // last profileViewerGenericId was 57, the first row after a wipe gets 58, not 1. The same
        // holds for the other three AUTOINCREMENT tables.
        _db.r("CREATE TABLE IF NOT EXISTS `profile_viewer_entity` (`profileViewerGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `profileViewTime` INTEGER NOT NULL)");
        _db.r("CREATE TABLE IF NOT EXISTS `searched_user_entity` (`searchedUserGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `searchedTime` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `showInHistory` INTEGER NOT NULL)");
        _db.r("CREATE TABLE IF NOT EXISTS `my_secret_user_entity` (`mySecretGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL)");
        _db.r("CREATE TABLE IF NOT EXISTS `notify_story_renravio_user_entity` (`notifyStoryRenravioGenericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `created_date` INTEGER NOT NULL)");
        // This table is left out of the DROP and DELETE lists, so it survives b() and c().
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The string stored is the
        // same literal passed as the first of the two strings at the end of the delegate. Any
        // schema change needs both literals changed together.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0d9e4fc693ee005bdfac6fd96f7a0b3')");
      }

      @Override
      public void b(d1.a_2 _db) {
        // IF EXISTS lets this drop a file where only some tables were ever created. The callbacks
        // run only after all eleven drops.
        _db.r("DROP TABLE IF EXISTS `self_info`");
        _db.r("DROP TABLE IF EXISTS `follower`");
        _db.r("DROP TABLE IF EXISTS `following`");
        _db.r("DROP TABLE IF EXISTS `user_feed`");
        _db.r("DROP TABLE IF EXISTS `follower_state`");
        _db.r("DROP TABLE IF EXISTS `story_viewer_entity`");
        _db.r("DROP TABLE IF EXISTS `self_media_likers`");
        _db.r("DROP TABLE IF EXISTS `profile_viewer_entity`");
        _db.r("DROP TABLE IF EXISTS `searched_user_entity`");
        _db.r("DROP TABLE IF EXISTS `my_secret_user_entity`");
        _db.r("DROP TABLE IF EXISTS `notify_story_renravio_user_entity`");
        if (InReportsDatabase_Impl.this.g != null) {
          // The size is read once before the loop, so the list in g must not grow or shrink while
          // the callbacks run.
          for (int _i = 0, _size = InReportsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            InReportsDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(d1.a_2 _db)
      {
        // Each registered callback is only checked for null here.
        if (InReportsDatabase_Impl.this.g != null) {
          // A null entry makes requireNonNull throw a NullPointerException, which ends the loop
          // and leaves later entries unchecked.
          for (int _i = 0, _size = InReportsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(InReportsDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(d1.a_2 _db) {
        // Keeps the opened database and passes it on to every registered callback.
        InReportsDatabase_Impl.this.a = _db;
        InReportsDatabase_Impl.this.j(_db);
        if (InReportsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = InReportsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            InReportsDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void f(d1.a_2 _db)
      {
        c1.c_2.a(_db);
      }

      @Override
      public c0_2.b_2 g(d1.a_2 _db) {
        // Each block builds the expected shape of one table and compares it with what c1.e_2.a
        // reads from the file. The first table that differs returns false with a message naming
        // the table, its entity class, and the expected and found shapes. Tables after it are not
        // checked. Each map's initial capacity equals its column count, 31 for self_info.
        final HashMap<String, c1.e_2.a_2> _columnsSelfInfoEntity = new HashMap<String, c1.e_2.a_2>(31);
        // The third argument is true exactly for columns declared NOT NULL or as the primary key.
        // The fourth is 1 only on the primary key column and 0 elsewhere. Keep both in step with
        // the CREATE statement.
        _columnsSelfInfoEntity.put("pk", new c1.e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsSelfInfoEntity.put("username", new c1.e_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("full_name", new c1.e_2.a_2("full_name", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_private", new c1.e_2.a_2("is_private", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("profile_pic_url", new c1.e_2.a_2("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("profile_pic_id", new c1.e_2.a_2("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_verified", new c1.e_2.a_2("is_verified", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_anonymous_profile_picture", new c1.e_2.a_2("has_anonymous_profile_picture", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("media_count", new c1.e_2.a_2("media_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("geo_media_count", new c1.e_2.a_2("geo_media_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("follower_count", new c1.e_2.a_2("follower_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("following_count", new c1.e_2.a_2("following_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("following_tag_count", new c1.e_2.a_2("following_tag_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("biography", new c1.e_2.a_2("biography", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("total_ig_tv_videos", new c1.e_2.a_2("total_ig_tv_videos", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("total_ar_effects", new c1.e_2.a_2("total_ar_effects", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("reel_auto_archive", new c1.e_2.a_2("reel_auto_archive", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_profile_action_needed", new c1.e_2.a_2("is_profile_action_needed", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("user_tags_count", new c1.e_2.a_2("user_tags_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("user_tag_review_enabled", new c1.e_2.a_2("user_tag_review_enabled", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("allowed_commenter_type", new c1.e_2.a_2("allowed_commenter_type", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_video_creator", new c1.e_2.a_2("is_video_creator", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_profile_video_feed", new c1.e_2.a_2("has_profile_video_feed", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("has_highlight_reels", new c1.e_2.a_2("has_highlight_reels", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("is_business", new c1.e_2.a_2("is_business", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("account_type", new c1.e_2.a_2("account_type", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("besties_count", new c1.e_2.a_2("besties_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("show_besties_badge", new c1.e_2.a_2("show_besties_badge", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("recently_besties_by_count", new c1.e_2.a_2("recently_besties_by_count", "INTEGER", false, 0, null, 1));
        _columnsSelfInfoEntity.put("hd_profile_pic_versions", new c1.e_2.a_2("hd_profile_pic_versions", "TEXT", false, 0, null, 1));
        _columnsSelfInfoEntity.put("hd_profilee_pic_url_info", new c1.e_2.a_2("hd_profilee_pic_url_info", "TEXT", false, 0, null, 1));
        // The expected foreign key and index sets list none, matching the CREATE statement. An
        // index added in SQL but not here leaves the expected and found shapes unequal.
        final HashSet _foreignKeysSelfInfoEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesSelfInfoEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoSelfInfoEntity = new c1.e_2("self_info", _columnsSelfInfoEntity, _foreignKeysSelfInfoEntity, _indicesSelfInfoEntity);
        // The map keys and the first constructor argument must both equal the column name, or this
        // comparison fails even when the SQL is right.
        final c1.e_2 _existingSelfInfoEntity = c1.e_2.a(_db, "self_info");
        if (!_infoSelfInfoEntity.equals(_existingSelfInfoEntity)) {
          return new c0_2.b_2(false, "self_info(com.talmetec.inreports.data.db.selfinfo.SelfInfoEntity).\n"
                  + " Expected:\n" + _infoSelfInfoEntity + "\n"
                  + " Found:\n" + _existingSelfInfoEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsFollowerEntity = new HashMap<String, c1.e_2.a_2>(7);
        _columnsFollowerEntity.put("user_id", new c1.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsFollowerEntity.put("user_name", new c1.e_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("user_full_name", new c1.e_2.a_2("user_full_name", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("is_private", new c1.e_2.a_2("is_private", "INTEGER", false, 0, null, 1));
        _columnsFollowerEntity.put("profile_pic_id", new c1.e_2.a_2("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("profile_pic_url", new c1.e_2.a_2("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsFollowerEntity.put("is_verified", new c1.e_2.a_2("is_verified", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFollowerEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesFollowerEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoFollowerEntity = new c1.e_2("follower", _columnsFollowerEntity, _foreignKeysFollowerEntity, _indicesFollowerEntity);
        final c1.e_2 _existingFollowerEntity = c1.e_2.a(_db, "follower");
        if (!_infoFollowerEntity.equals(_existingFollowerEntity)) {
          return new c0_2.b_2(false, "follower(com.talmetec.inreports.data.db.myfriendship.follower.FollowerEntity).\n"
                  + " Expected:\n" + _infoFollowerEntity + "\n"
                  + " Found:\n" + _existingFollowerEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsFollowingEntity = new HashMap<String, c1.e_2.a_2>(8);
        _columnsFollowingEntity.put("user_id", new c1.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsFollowingEntity.put("user_name", new c1.e_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("user_full_name", new c1.e_2.a_2("user_full_name", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("is_private", new c1.e_2.a_2("is_private", "INTEGER", false, 0, null, 1));
        _columnsFollowingEntity.put("session_owner_user_id", new c1.e_2.a_2("session_owner_user_id", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("profile_pic_id", new c1.e_2.a_2("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("profile_pic_url", new c1.e_2.a_2("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsFollowingEntity.put("is_verified", new c1.e_2.a_2("is_verified", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFollowingEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesFollowingEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoFollowingEntity = new c1.e_2("following", _columnsFollowingEntity, _foreignKeysFollowingEntity, _indicesFollowingEntity);
        final c1.e_2 _existingFollowingEntity = c1.e_2.a(_db, "following");
        if (!_infoFollowingEntity.equals(_existingFollowingEntity)) {
          return new c0_2.b_2(false, "following(com.talmetec.inreports.data.db.myfriendship.following.FollowingEntity).\n"
                  + " Expected:\n" + _infoFollowingEntity + "\n"
                  + " Found:\n" + _existingFollowingEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsUserFeedItemEntity = new HashMap<String, c1.e_2.a_2>(22);
        _columnsUserFeedItemEntity.put("pk", new c1.e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsUserFeedItemEntity.put("taken_at", new c1.e_2.a_2("taken_at", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("feedItemId", new c1.e_2.a_2("feedItemId", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("device_timestamp", new c1.e_2.a_2("device_timestamp", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("media_type", new c1.e_2.a_2("media_type", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("code", new c1.e_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("client_cache_key", new c1.e_2.a_2("client_cache_key", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("filter_type", new c1.e_2.a_2("filter_type", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("original_width", new c1.e_2.a_2("original_width", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("original_height", new c1.e_2.a_2("original_height", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("lat", new c1.e_2.a_2("lat", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("lng", new c1.e_2.a_2("lng", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("comment_count", new c1.e_2.a_2("comment_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("like_count", new c1.e_2.a_2("like_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("has_liked", new c1.e_2.a_2("has_liked", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("image_versions2", new c1.e_2.a_2("image_versions2", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("carousel_media_count", new c1.e_2.a_2("carousel_media_count", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("carousel_media", new c1.e_2.a_2("carousel_media", "TEXT", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("has_audio", new c1.e_2.a_2("has_audio", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("video_duration", new c1.e_2.a_2("video_duration", "REAL", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("viewCount", new c1.e_2.a_2("viewCount", "INTEGER", false, 0, null, 1));
        _columnsUserFeedItemEntity.put("video_versions", new c1.e_2.a_2("video_versions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserFeedItemEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesUserFeedItemEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoUserFeedItemEntity = new c1.e_2("user_feed", _columnsUserFeedItemEntity, _foreignKeysUserFeedItemEntity, _indicesUserFeedItemEntity);
        final c1.e_2 _existingUserFeedItemEntity = c1.e_2.a(_db, "user_feed");
        if (!_infoUserFeedItemEntity.equals(_existingUserFeedItemEntity)) {
          return new c0_2.b_2(false, "user_feed(com.talmetec.inreports.data.db.feed.UserFeedItemEntity).\n"
                  + " Expected:\n" + _infoUserFeedItemEntity + "\n"
                  + " Found:\n" + _existingUserFeedItemEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsPritaVikEntity = new HashMap<String, c1.e_2.a_2>(9);
        _columnsPritaVikEntity.put("user_id", new c1.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsPritaVikEntity.put("user_name", new c1.e_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("user_full_name", new c1.e_2.a_2("user_full_name", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("is_private", new c1.e_2.a_2("is_private", "INTEGER", false, 0, null, 1));
        _columnsPritaVikEntity.put("profile_pic_id", new c1.e_2.a_2("profile_pic_id", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("profile_pic_url", new c1.e_2.a_2("profile_pic_url", "TEXT", false, 0, null, 1));
        _columnsPritaVikEntity.put("is_verified", new c1.e_2.a_2("is_verified", "INTEGER", false, 0, null, 1));
        // follower_state_type and created_date carry true because they are declared NOT NULL; the
        // other non-key columns here may be null.
        _columnsPritaVikEntity.put("follower_state_type", new c1.e_2.a_2("follower_state_type", "TEXT", true, 0, null, 1));
        _columnsPritaVikEntity.put("created_date", new c1.e_2.a_2("created_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPritaVikEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesPritaVikEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoPritaVikEntity = new c1.e_2("follower_state", _columnsPritaVikEntity, _foreignKeysPritaVikEntity, _indicesPritaVikEntity);
        final c1.e_2 _existingPritaVikEntity = c1.e_2.a(_db, "follower_state");
        if (!_infoPritaVikEntity.equals(_existingPritaVikEntity)) {
          return new c0_2.b_2(false, "follower_state(com.talmetec.inreports.data.db.pritavik.PritaVikEntity).\n"
                  + " Expected:\n" + _infoPritaVikEntity + "\n"
                  + " Found:\n" + _existingPritaVikEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsStoryViewerEntity = new HashMap<String, c1.e_2.a_2>(7);
        // storyViewerGenericId is a TEXT key, unlike the INTEGER keys of the four AUTOINCREMENT
        // tables below.
        _columnsStoryViewerEntity.put("storyViewerGenericId", new c1.e_2.a_2("storyViewerGenericId", "TEXT", true, 1, null, 1));
        _columnsStoryViewerEntity.put("storyId", new c1.e_2.a_2("storyId", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsStoryViewerEntity.put("seenUnixTime", new c1.e_2.a_2("seenUnixTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStoryViewerEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesStoryViewerEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoStoryViewerEntity = new c1.e_2("story_viewer_entity", _columnsStoryViewerEntity, _foreignKeysStoryViewerEntity, _indicesStoryViewerEntity);
        final c1.e_2 _existingStoryViewerEntity = c1.e_2.a(_db, "story_viewer_entity");
        if (!_infoStoryViewerEntity.equals(_existingStoryViewerEntity)) {
          return new c0_2.b_2(false, "story_viewer_entity(com.talmetec.inreports.data.db.storyviewer.StoryViewerEntity).\n"
                  + " Expected:\n" + _infoStoryViewerEntity + "\n"
                  + " Found:\n" + _existingStoryViewerEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsSelfBeldeVelEntity = new HashMap<String, c1.e_2.a_2>(6);
        _columnsSelfBeldeVelEntity.put("mediaUserLikeGenericId", new c1.e_2.a_2("mediaUserLikeGenericId", "TEXT", true, 1, null, 1));
        _columnsSelfBeldeVelEntity.put("mediaId", new c1.e_2.a_2("mediaId", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsSelfBeldeVelEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSelfBeldeVelEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesSelfBeldeVelEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoSelfBeldeVelEntity = new c1.e_2("self_media_likers", _columnsSelfBeldeVelEntity, _foreignKeysSelfBeldeVelEntity, _indicesSelfBeldeVelEntity);
        final c1.e_2 _existingSelfBeldeVelEntity = c1.e_2.a(_db, "self_media_likers");
        if (!_infoSelfBeldeVelEntity.equals(_existingSelfBeldeVelEntity)) {
          return new c0_2.b_2(false, "self_media_likers(com.talmetec.inreports.data.db.selfmedialikers.SelfBeldeVelEntity).\n"
                  + " Expected:\n" + _infoSelfBeldeVelEntity + "\n"
                  + " Found:\n" + _existingSelfBeldeVelEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsProfileViewerEntity = new HashMap<String, c1.e_2.a_2>(6);
        // The entry records INTEGER and key position 1 but says nothing of AUTOINCREMENT, which
        // lives only in the CREATE statement.
        _columnsProfileViewerEntity.put("profileViewerGenericId", new c1.e_2.a_2("profileViewerGenericId", "INTEGER", true, 1, null, 1));
        _columnsProfileViewerEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsProfileViewerEntity.put("profileViewTime", new c1.e_2.a_2("profileViewTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProfileViewerEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesProfileViewerEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoProfileViewerEntity = new c1.e_2("profile_viewer_entity", _columnsProfileViewerEntity, _foreignKeysProfileViewerEntity, _indicesProfileViewerEntity);
        final c1.e_2 _existingProfileViewerEntity = c1.e_2.a(_db, "profile_viewer_entity");
        if (!_infoProfileViewerEntity.equals(_existingProfileViewerEntity)) {
          return new c0_2.b_2(false, "profile_viewer_entity(com.talmetec.inreports.data.db.profileviewers.ProfileViewerEntity).\n"
                  + " Expected:\n" + _infoProfileViewerEntity + "\n"
                  + " Found:\n" + _existingProfileViewerEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsSearchedUserEntity = new HashMap<String, c1.e_2.a_2>(9);
        _columnsSearchedUserEntity.put("searchedUserGenericId", new c1.e_2.a_2("searchedUserGenericId", "INTEGER", true, 1, null, 1));
        _columnsSearchedUserEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsSearchedUserEntity.put("searchedTime", new c1.e_2.a_2("searchedTime", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("followerCount", new c1.e_2.a_2("followerCount", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("followingCount", new c1.e_2.a_2("followingCount", "INTEGER", true, 0, null, 1));
        _columnsSearchedUserEntity.put("showInHistory", new c1.e_2.a_2("showInHistory", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchedUserEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesSearchedUserEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoSearchedUserEntity = new c1.e_2("searched_user_entity", _columnsSearchedUserEntity, _foreignKeysSearchedUserEntity, _indicesSearchedUserEntity);
        final c1.e_2 _existingSearchedUserEntity = c1.e_2.a(_db, "searched_user_entity");
        if (!_infoSearchedUserEntity.equals(_existingSearchedUserEntity)) {
          return new c0_2.b_2(false, "searched_user_entity(com.talmetec.inreports.data.db.search.SearchedUserEntity).\n"
                  + " Expected:\n" + _infoSearchedUserEntity + "\n"
                  + " Found:\n" + _existingSearchedUserEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsMySecretUserEntity = new HashMap<String, c1.e_2.a_2>(6);
        _columnsMySecretUserEntity.put("mySecretGenericId", new c1.e_2.a_2("mySecretGenericId", "INTEGER", true, 1, null, 1));
        _columnsMySecretUserEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsMySecretUserEntity.put("isDeleted", new c1.e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMySecretUserEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesMySecretUserEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoMySecretUserEntity = new c1.e_2("my_secret_user_entity", _columnsMySecretUserEntity, _foreignKeysMySecretUserEntity, _indicesMySecretUserEntity);
        final c1.e_2 _existingMySecretUserEntity = c1.e_2.a(_db, "my_secret_user_entity");
        if (!_infoMySecretUserEntity.equals(_existingMySecretUserEntity)) {
          return new c0_2.b_2(false, "my_secret_user_entity(com.talmetec.inreports.data.db.zalsanex.MySecretUserEntity).\n"
                  + " Expected:\n" + _infoMySecretUserEntity + "\n"
                  + " Found:\n" + _existingMySecretUserEntity);
        }
        final HashMap<String, c1.e_2.a_2> _columnsNotifyStoryRenravioUserEntity = new HashMap<String, c1.e_2.a_2>(7);
        _columnsNotifyStoryRenravioUserEntity.put("notifyStoryRenravioGenericId", new c1.e_2.a_2("notifyStoryRenravioGenericId", "INTEGER", true, 1, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("userId", new c1.e_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("userName", new c1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("fullName", new c1.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("profilePicUrl", new c1.e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("isDeleted", new c1.e_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsNotifyStoryRenravioUserEntity.put("created_date", new c1.e_2.a_2("created_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotifyStoryRenravioUserEntity = new HashSet(0);
        final HashSet<c1.e_2.d_2> _indicesNotifyStoryRenravioUserEntity = new HashSet<c1.e_2.d_2>(0);
        final c1.e_2 _infoNotifyStoryRenravioUserEntity = new c1.e_2("notify_story_renravio_user_entity", _columnsNotifyStoryRenravioUserEntity, _foreignKeysNotifyStoryRenravioUserEntity, _indicesNotifyStoryRenravioUserEntity);
        final c1.e_2 _existingNotifyStoryRenravioUserEntity = c1.e_2.a(_db, "notify_story_renravio_user_entity");
        if (!_infoNotifyStoryRenravioUserEntity.equals(_existingNotifyStoryRenravioUserEntity)) {
          return new c0_2.b_2(false, "notify_story_renravio_user_entity(com.talmetec.inreports.data.db.notifystorystalked.NotifyStoryRenravioUserEntity).\n"
                  + " Expected:\n" + _infoNotifyStoryRenravioUserEntity + "\n"
                  + " Found:\n" + _existingNotifyStoryRenravioUserEntity);
        }
        // Reached only when all eleven tables matched.
        return new c0_2.b_2(true, null);
      }

      @Override
      public void e(d1.a_2 _db)
      {
      }
    }, "a0d9e4fc693ee005bdfac6fd96f7a0b3", "9603f940584c45a09914c819c5ca2b1c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws IllegalArgumentException before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d1.b_2.b_3 _sqliteConfig = new d1.b_2.b_3(_context, _name, _openDelegate, false);
    final d1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // Deletes every row of every table, then checkpoints the WAL and vacuums when no transaction is open.
  @Override
  public void c() {
    a();
    // d.n0() is taken after the first a() and before the try, so if it throws, neither the finally
    // block nor i() runs.
    final d1.a_2 _db = d.n0();
    try {
      a();
      // The DELETEs sit between h() and m(); i() is in finally, so it runs even when a DELETE
      // throws. If one DELETE throws, the tables after it in the list are not reached.
      h();
      // The order of the DELETEs does not matter, because none of the tables declare foreign keys
      // on one another.
      _db.r("DELETE FROM `self_info`");
      _db.r("DELETE FROM `follower`");
      _db.r("DELETE FROM `following`");
      _db.r("DELETE FROM `user_feed`");
      _db.r("DELETE FROM `follower_state`");
      _db.r("DELETE FROM `story_viewer_entity`");
      _db.r("DELETE FROM `self_media_likers`");
      _db.r("DELETE FROM `profile_viewer_entity`");
      _db.r("DELETE FROM `searched_user_entity`");
      _db.r("DELETE FROM `my_secret_user_entity`");
      _db.r("DELETE FROM `notify_story_renravio_user_entity`");
      // DELETE FROM empties rows but leaves the AUTOINCREMENT counters in place, so new rows
      // continue from the old highest ids.
      m();
    } finally {
      i();
      _db.q0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is skipped rather than allowed to
      // throw from the finally block. In that case the rows are gone but the file keeps its size.
      if (!_db.M()) {
        _db.r("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read avoids locking once the DAO exists, and the
   * second check inside the lock stops two threads from each creating one. Each database object
   * holds at most one instance. All getters lock on this, so a slow DAO constructor delays every
   * other first-time getter.
   */
  @Override
  public DaoBase getFirstDao() {
    // _followerDao is typed DaoBase while getFirstDao creates a FollowerDao; callers only see the
    // DaoBase type.
    if (_followerDao != null) {
      return _followerDao;
    } else {
      synchronized(this) {
        if(_followerDao == null) {
          _followerDao = new FollowerDao(this);
        }
        return _followerDao;
      }
    }
  }

  @Override
  public PritaVikDao getSecondDao() {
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

  @Override
  public ItemListStore getThirdDao() {
    if(_itemListStore != null){
      return _itemListStore;
    }else {
      synchronized (this) {
        if (_itemListStore == null) {
          // Same pattern as getFirstDao. ItemListStoreImpl is built here with this database, so it
          // lives as long as this object.
          _itemListStore = new ItemListStoreImpl(this);
        }
        return _itemListStore;
      }
    }
  }

  @Override
  public UserDao getFourthDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The UserDao here is a SecretUserDaoImpl; which table it reads is decided inside that
          // class.
          _userDao = new SecretUserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public NotifyStoryRenravioUserDao getFifthDao() {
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

  @Override
  public ProfileViewerDao getSixthDao() {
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

  @Override
  public SearchedUserDao getSeventhDao() {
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

  @Override
  public SelfInfoDao getEighthDao() {
    // This field has no leading underscore, unlike the others; the getter still follows the same
    // locked second check.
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

  @Override
  public SelfBeldeVelDao getNinthDao() {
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

  @Override
  public StoryViewerDao getTenthDao() {
    if (_storyViewerDao != null) {
      return _storyViewerDao;
    } else {
      synchronized(this) {
        if(_storyViewerDao == null) {
          // Same pattern as getFirstDao; one StoryViewerDaoImpl per database object.
          _storyViewerDao = new StoryViewerDaoImpl(this);
        }
        return _storyViewerDao;
      }
    }
  }

  @Override
  public UserFeedDao getEleventhDao() {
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
