/*
 * Stores and reads profile records of type SelfInfo in the self_info table through Room. The
 * constructor builds an insertion adapter whose SQL text and bind method map the 31 fields to
 * positional parameters. insert runs that adapter inside a transaction. getAll returns an Rx
 * Single whose callable queries every row and rebuilds SelfInfo objects, looking columns up by
 * name. Writing and reading use matching conversions: nullable Booleans as 0/1 integers, nullable
 * Integers as longs, and the two picture fields as Gson JSON text, so a change to one side needs
 * the same change on the other.
 */
package app.selfinfo2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.database.Cursor;

import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.gson.Gson;
import io.reactivex.Single;
import telrorex.TelroRexList;

/**
 * Concrete DAO bound to a single RoomDatabase. Its only state is the database and the adapter,
 * both final and set in the constructor, so every call goes through the same database object.
 */
@SuppressWarnings("all")
public final class SelfInfoDaoImpl extends SelfInfoDao {
    /**
     * Used by insert to open and close transactions, and captured by the getAll callable to run
     * its query.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert call, so its SQL and bind order are
     * fixed for the life of this DAO.
     */
    public final EntityInsertionAdapter<SelfInfo> insertionAdapter;

    /**
     * The database passed in must contain the self_info table with the columns named in the INSERT
     * text and read back in getAll. Otherwise the statement or the column lookups fail when first
     * used.
     */
    public SelfInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SelfInfo>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row conflicting with a uniqueness or primary key
                // constraint replaces the existing one instead of failing. Inserting the same
                // record twice therefore leaves one row. The nth column in this list pairs with
                // parameter n in bind, so columns and bind positions must be reordered together.
                return "INSERT OR REPLACE INTO `self_info` (`pk`,`username`,`full_name`,`is_private`"
                        + ",`profile_pic_url`,`profile_pic_id`,`is_verified`,`has_anonymous_profile_picture`,`media_count`,`geo_media_count`"
                        + ",`follower_count`,`following_count`,`following_tag_count`,`biography`,`total_ig_tv_videos`,`total_ar_effects`,`reel_auto_archive`,`is_profile_action_needed`,`user_tags_count`,`user_tag_review_enabled`,`allowed_commenter_type`,`is_video_creator`,`has_profile_video_feed`,`has_highlight_reels`,`is_business`,`account_type`,`besties_count`,`show_besties_badge`,`recently_besties_by_count`,`hd_profile_pic_versions`,`hd_profilee_pic_url_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SelfInfo value) {
                // Parameter indexes are 1-based and follow the column list above. A null field is
                // bound as SQL NULL explicitly, so the stored value is NULL and not whatever the
                // statement held from a previous bind.
                if (value.pk == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.pk);
                }
                if (value.username == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.username);
                }
                if (value.fullName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.fullName);
                }
                // Booleans are stored as nullable 0/1 integers
                final Integer _tmp;
                // The null test comes before unboxing, so a null Boolean never throws. Example:
                // TRUE gives 1 and bindLong(4, 1), FALSE gives 0, and null gives bindNull(4).
                _tmp = value.isPrivate == null ? null : (value.isPrivate ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (value.profilePicUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.profilePicUrl);
                }

                if (value.profilePicId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.profilePicId);
                }
                final Integer _tmp_1;
                _tmp_1 = value.isVerified == null ? null : (value.isVerified ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                final Integer _tmp_2;
                _tmp_2 = value.hasAnonymousProfilePicture == null ? null : (value.hasAnonymousProfilePicture ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                // Integer counts are widened to long by bindLong. For example, 1200 is stored as
                // 1200, and getAll reads it back with getInt, which holds any value that started
                // as an Integer.
                if (value.mediaCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.mediaCount);
                }
                if (value.geoMediaCount == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.geoMediaCount);
                }
                if (value.followerCount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.followerCount);
                }
                if (value.followingCount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.followingCount);
                }
                if (value.followingTagCount == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.followingTagCount);
                }
                if (value.biography == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.biography);
                }
                if (value.totalIgTvVideos == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.totalIgTvVideos);
                }
                if (value.totalArEffects == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.totalArEffects);
                }
                // reelAutoArchive is a String field, so unlike the surrounding counts it is bound
                // as text.
                if (value.reelAutoArchive == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.reelAutoArchive);
                }
                final Integer _tmp_3;
                _tmp_3 = value.isProfileActionNeeded == null ? null : (value.isProfileActionNeeded ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_3);
                }
                if (value.userTagsCount == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.userTagsCount);
                }
                final Integer _tmp_4;
                // Same 0/1 conversion as above. Each Boolean gets its own temporary, and each
                // temporary's index must match its column's position.
                _tmp_4 = value.userTagReviewEnabled == null ? null : (value.userTagReviewEnabled ? 1 : 0);
                if (_tmp_4 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp_4);
                }
                // allowedCommenterType is stored as text, whereas accountType further down is an
                // Integer bound as a number.
                if (value.allowedCommenterType == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.allowedCommenterType);
                }
                final Integer _tmp_5;
                _tmp_5 = value.isVideoCreator == null ? null : (value.isVideoCreator ? 1 : 0);
                if (_tmp_5 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmp_5);
                }
                final Integer _tmp_6;
                _tmp_6 = value.hasProfileVideoFeed == null ? null : (value.hasProfileVideoFeed ? 1 : 0);
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final Integer _tmp_7;
                _tmp_7 = value.hasHighlightReels == null ? null : (value.hasHighlightReels ? 1 : 0);
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_7);
                }
                final Integer _tmp_8;
                _tmp_8 = value.isBusiness == null ? null : (value.isBusiness ? 1 : 0);
                if (_tmp_8 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_8);
                }
                // accountType is numeric and read back with getInt, so it must stay within int
                // range.
                if (value.accountType == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, value.accountType);
                }
                if (value.bestiesCount == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.bestiesCount);
                }
                final Integer _tmp_9;
                _tmp_9 = value.showBestiesBadge == null ? null : (value.showBestiesBadge ? 1 : 0);
                if (_tmp_9 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_9);
                }
                if (value.recentlyBestiesByCount == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, value.recentlyBestiesByCount);
                }
                // The picture list and the picture are stored as JSON
                final String _tmp_10;
                // No null check precedes this. Gson turns a null list into the text "null", so
                // column 30 then holds that string rather than SQL NULL, and reading it back with
                // fromJson yields null again.
                _tmp_10 = new Gson().toJson(value.profilePicList);
                statement.bindString(30, _tmp_10);
                final String _tmp_11;
                // Same handling for the single picture object, which goes to column 31,
                // hd_profilee_pic_url_info. getAll reads that exact column name.
                _tmp_11 = new Gson().toJson(value.profilePic);
                statement.bindString(31, _tmp_11);
            }
        };
    }

    @Override
    public void insert(final SelfInfo selfInfo) {
        // Both asserts run before any work. Room throws IllegalStateException when the call is
        // made on the main thread, unless the database was built to allow main-thread queries.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        // The transaction makes the insert commit as a unit. setTransactionSuccessful runs only if
        // insertionAdapter.insert returns normally. If it throws, endTransaction in the finally
        // block ends the transaction without marking it successful, so the write is rolled back
        // and the exception propagates to the caller.
        database.beginTransaction();
        try {
            insertionAdapter.insert(selfInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<SelfInfo>> getAll() {
        // The query has no placeholders, so the statement is acquired with zero arguments.
        final String _sql = "SELECT * from self_info";
        // The statement is acquired once per getAll call, not per subscription. It is released
        // only in the callable's finalize, so every subscription to the returned Single reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable does not run when getAll is called. The query runs each time the Single is
        // subscribed and on the subscriber's thread, so callers choose the thread with their own
        // scheduler.
        return RxRoom.createSingle(new Callable<List<SelfInfo>>() {
            @Override
            public List<SelfInfo> call() throws Exception {
                // Passing false means the cursor is used directly rather than copied into memory
                // first; the null argument means no cancellation signal is supplied.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved once by name, before the loop, so the loop only
                    // does indexed reads. getColumnIndexOrThrow throws if any column is absent,
                    // which turns the whole Single into an error instead of producing partial
                    // objects.
                    int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
                    int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
                    int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
                    int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic_url");
                    int _cursorIndexOfProfilePicId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic_id");
                    int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
                    int _cursorIndexOfHasAnonymousProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "has_anonymous_profile_picture");
                    int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "media_count");
                    int _cursorIndexOfGeoMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_media_count");
                    int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
                    int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
                    int _cursorIndexOfFollowingTagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_tag_count");
                    int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    int _cursorIndexOfTotalIgTvVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ig_tv_videos");
                    int _cursorIndexOfTotalArEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ar_effects");
                    int _cursorIndexOfReelAutoArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "reel_auto_archive");
                    int _cursorIndexOfIsProfileActionNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_action_needed");
                    int _cursorIndexOfUserTagsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tags_count");
                    int _cursorIndexOfUserTagReviewEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tag_review_enabled");
                    int _cursorIndexOfAllowedCommenterType = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_commenter_type");
                    int _cursorIndexOfIsVideoCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_creator");
                    int _cursorIndexOfHasProfileVideoFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_profile_video_feed");
                    int _cursorIndexOfHasHighlightReels = CursorUtil.getColumnIndexOrThrow(_cursor, "has_highlight_reels");
                    int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "is_business");
                    int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
                    int _cursorIndexOfBestiesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "besties_count");
                    int _cursorIndexOfShowBestiesBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "show_besties_badge");
                    int _cursorIndexOfRecentlyBestiesByCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recently_besties_by_count");
                    // The list and picture fields live in the hd_ columns, the same names used for
                    // parameters 30 and 31 in the INSERT.
                    int _cursorIndexOfProfilePicList = CursorUtil.getColumnIndexOrThrow(_cursor, "hd_profile_pic_versions");
                    int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "hd_profilee_pic_url_info");
                    // Sized from the row count. An empty table yields an empty list, never null.
                    final List<SelfInfo> _result = new ArrayList<SelfInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpPk;
                        // getString returns null for a NULL column, so the String fields need no
                        // isNull check, unlike the numeric and Boolean fields below.
                        _tmpPk = _cursor.getString(_cursorIndexOfPk);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        final Boolean _tmpIsPrivate;
                        final Integer _tmp;
                        // The isNull check is needed because getInt returns 0 for NULL, which
                        // would turn a stored null into false. Example: 1 gives true, 0 gives
                        // false, NULL gives null; any nonzero value such as 2 also reads as true.
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
                        final String _tmpProfilePicUrl;
                        _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
                        final String _tmpProfilePicId;
                        _tmpProfilePicId = _cursor.getString(_cursorIndexOfProfilePicId);
                        final Boolean _tmpIsVerified;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
                        }
                        _tmpIsVerified = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpHasAnonymousProfilePicture;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHasAnonymousProfilePicture)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAnonymousProfilePicture);
                        }
                        _tmpHasAnonymousProfilePicture = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Integer _tmpMediaCount;
                        // The same guard applies to the Integer counts. Without it a NULL count
                        // would come back as 0, and the object would not match what was inserted.
                        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
                            _tmpMediaCount = null;
                        } else {
                            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
                        }
                        final Integer _tmpGeoMediaCount;
                        if (_cursor.isNull(_cursorIndexOfGeoMediaCount)) {
                            _tmpGeoMediaCount = null;
                        } else {
                            _tmpGeoMediaCount = _cursor.getInt(_cursorIndexOfGeoMediaCount);
                        }
                        final Integer _tmpFollowerCount;
                        if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
                            _tmpFollowerCount = null;
                        } else {
                            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                        }
                        final Integer _tmpFollowingCount;
                        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
                            _tmpFollowingCount = null;
                        } else {
                            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
                        }
                        final Integer _tmpFollowingTagCount;
                        if (_cursor.isNull(_cursorIndexOfFollowingTagCount)) {
                            _tmpFollowingTagCount = null;
                        } else {
                            _tmpFollowingTagCount = _cursor.getInt(_cursorIndexOfFollowingTagCount);
                        }
                        // biography is text like the other String fields; a NULL column arrives
                        // here as null.
                        final String _tmpBiography;
                        _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                        final Integer _tmpTotalIgTvVideos;
                        if (_cursor.isNull(_cursorIndexOfTotalIgTvVideos)) {
                            _tmpTotalIgTvVideos = null;
                        } else {
                            _tmpTotalIgTvVideos = _cursor.getInt(_cursorIndexOfTotalIgTvVideos);
                        }
                        final Integer _tmpTotalArEffects;
                        if (_cursor.isNull(_cursorIndexOfTotalArEffects)) {
                            _tmpTotalArEffects = null;
                        } else {
                            _tmpTotalArEffects = _cursor.getInt(_cursorIndexOfTotalArEffects);
                        }
                        // Read as text, matching the bindString used for parameter 17.
                        final String _tmpReelAutoArchive;
                        _tmpReelAutoArchive = _cursor.getString(_cursorIndexOfReelAutoArchive);
                        final Boolean _tmpIsProfileActionNeeded;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsProfileActionNeeded)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsProfileActionNeeded);
                        }
                        _tmpIsProfileActionNeeded = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Integer _tmpUserTagsCount;
                        if (_cursor.isNull(_cursorIndexOfUserTagsCount)) {
                            _tmpUserTagsCount = null;
                        } else {
                            _tmpUserTagsCount = _cursor.getInt(_cursorIndexOfUserTagsCount);
                        }
                        final Boolean _tmpUserTagReviewEnabled;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUserTagReviewEnabled)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfUserTagReviewEnabled);
                        }
                        _tmpUserTagReviewEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
                        final String _tmpAllowedCommenterType;
                        _tmpAllowedCommenterType = _cursor.getString(_cursorIndexOfAllowedCommenterType);
                        final Boolean _tmpIsVideoCreator;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsVideoCreator)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVideoCreator);
                        }
                        _tmpIsVideoCreator = _tmp_5 == null ? null : _tmp_5 != 0;
                        final Boolean _tmpHasProfileVideoFeed;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHasProfileVideoFeed)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfHasProfileVideoFeed);
                        }
                        _tmpHasProfileVideoFeed = _tmp_6 == null ? null : _tmp_6 != 0;
                        final Boolean _tmpHasHighlightReels;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfHasHighlightReels)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfHasHighlightReels);
                        }
                        _tmpHasHighlightReels = _tmp_7 == null ? null : _tmp_7 != 0;
                        final Boolean _tmpIsBusiness;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBusiness);
                        }
                        _tmpIsBusiness = _tmp_8 == null ? null : _tmp_8 != 0;
                        // Read as a number, matching the bindLong used for parameter 26.
                        final Integer _tmpAccountType;
                        if (_cursor.isNull(_cursorIndexOfAccountType)) {
                            _tmpAccountType = null;
                        } else {
                            _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                        }
                        final Integer _tmpBestiesCount;
                        if (_cursor.isNull(_cursorIndexOfBestiesCount)) {
                            _tmpBestiesCount = null;
                        } else {
                            _tmpBestiesCount = _cursor.getInt(_cursorIndexOfBestiesCount);
                        }
                        final Boolean _tmpShowBestiesBadge;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfShowBestiesBadge)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfShowBestiesBadge);
                        }
                        _tmpShowBestiesBadge = _tmp_9 == null ? null : _tmp_9 != 0;
                        // This is the last numeric column; the two JSON columns follow.
                        final Integer _tmpRecentlyBestiesByCount;
                        if (_cursor.isNull(_cursorIndexOfRecentlyBestiesByCount)) {
                            _tmpRecentlyBestiesByCount = null;
                        } else {
                            _tmpRecentlyBestiesByCount = _cursor.getInt(_cursorIndexOfRecentlyBestiesByCount);
                        }
                        final List<TelroRex> _tmpProfilePicList;
                        final String _tmp_10;
                        // This is the JSON text written in bind. Gson returns null both for a null
                        // string and for the text "null". Malformed JSON throws out of the
                        // callable, and the Single then signals an error.
                        _tmp_10 = _cursor.getString(_cursorIndexOfProfilePicList);
                        // getType() on a new TelroRexList supplies the generic Type that Gson uses
                        // to build the list, so its elements are created as TelroRex objects. The
                        // cast itself is unchecked.
                        _tmpProfilePicList = (List<TelroRex>) new Gson().fromJson(_tmp_10, new TelroRexList().getType());
                        final TelroRex _tmpProfilePic;
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfProfilePic);
                        // A plain class token is enough here because the target is a single
                        // non-generic object.
                        _tmpProfilePic = (TelroRex) new Gson().fromJson(_tmp_11, TelroRex.class);
                        // The arguments must follow the order of the SelfInfo constructor
                        // parameters. Adjacent arguments of the same type, such as the Integer
                        // counts, would compile if swapped but store values in the wrong fields.
                        _result.add(new SelfInfo(_tmpPk,_tmpUsername,_tmpFullName,_tmpIsPrivate,_tmpProfilePicUrl,_tmpProfilePicId,_tmpIsVerified,_tmpHasAnonymousProfilePicture,_tmpMediaCount,_tmpGeoMediaCount,_tmpFollowerCount,_tmpFollowingCount,_tmpFollowingTagCount,_tmpBiography,_tmpTotalIgTvVideos,_tmpTotalArEffects,_tmpReelAutoArchive,_tmpIsProfileActionNeeded,_tmpUserTagsCount,_tmpUserTagReviewEnabled,_tmpAllowedCommenterType,_tmpIsVideoCreator,_tmpHasProfileVideoFeed,_tmpHasHighlightReels,_tmpIsBusiness,_tmpAccountType,_tmpBestiesCount,_tmpShowBestiesBadge,_tmpRecentlyBestiesByCount,_tmpProfilePicList,_tmpProfilePic));
                    }
                    // Rows appear in whatever order SQLite returns them, since the query has no
                    // ORDER BY.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or JSON parse
                    // throws partway through.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
