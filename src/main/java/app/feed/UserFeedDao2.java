/*
 * Reads and writes the user_feed table through Room, for UserFeedItemEntity rows with 22 columns.
 * Writes go through an insertion adapter that binds each field by position into an INSERT OR
 * REPLACE, and reads rebuild entities from a SELECT * cursor in the same column order. Nested
 * media values are stored as Gson JSON text. Boolean flags are stored as 0 or 1, and nullable
 * numbers keep SQL NULL. Every operation is wrapped in an Rx Completable or Single, so no database
 * work happens until the caller subscribes.
 */
package app.feed;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.feed.media.CarouselMediaItemListType;
import app.feed.media.VideoMediaItemListType;

import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates;
import com.google.gson.Gson;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserFeedDao2 extends UserFeedDao {
    /**
     * Shared by every operation for queries and for transaction begin and end calls.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor. It holds the column-to-field mapping used by insertFeedItems.
     */
    public final EntityInsertionAdapter<UserFeedItemEntity> insertionAdapter;
    /**
     * A reusable DELETE statement. deleteAll must acquire it before use and release it afterwards.
     */
    public final SharedSQLiteStatement clearStatement;

    public UserFeedDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserFeedItemEntity>(database) {
            @Override
            public String createQuery() {
                // The 22 placeholders are filled by bind in this exact order. A row that conflicts
                // with an existing one replaces it instead of failing, so inserting the same feed
                // twice leaves one copy of each row.
                return "INSERT OR REPLACE INTO `user_feed` (`pk`,`taken_at`,`feedItemId`,`device_timestamp`,`media_type`,`code`,`client_cache_key`,`filter_type`,`original_width`,`original_height`,`lat`,`lng`,`comment_count`,`like_count`,`has_liked`,`image_versions2`,`carousel_media_count`,`carousel_media`,`has_audio`,`video_duration`,`viewCount`,`video_versions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFeedItemEntity userFeedItemEntity) {
                UserFeedItemEntity entity = userFeedItemEntity;
                String pk = entity.pk;
                if (pk == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pk);
                }
                if (entity.takenAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.takenAt.longValue());
                }
                String feedItemId = entity.feedItemId;
                if (feedItemId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, feedItemId);
                }
                if (entity.deviceTimestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.deviceTimestamp.longValue());
                }
                if (entity.mediaType == null) {
                    statement.bindNull(5);
                } else {
                    // Integer fields are bound with bindLong, which widens the int value. A
                    // mediaType of 2 is stored as the long 2.
                    statement.bindLong(5, entity.mediaType.intValue());
                }
                String code = entity.code;
                if (code == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, code);
                }
                String clientCacheKey = entity.clientCacheKey;
                if (clientCacheKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, clientCacheKey);
                }
                if (entity.filterType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.filterType.intValue());
                }
                if (entity.originalWidth == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.originalWidth.intValue());
                }
                if (entity.originalHeight == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.originalHeight.intValue());
                }
                if (entity.lat == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity.lat.doubleValue());
                }
                if (entity.lng == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.lng.doubleValue());
                }
                if (entity.commentCount == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.commentCount.intValue());
                }
                if (entity.likeCount == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.likeCount.intValue());
                }
                Boolean hasLiked = entity.hasLiked;
                // Maps true to 1 and false to 0, and keeps null as null so the column stays NULL.
                // getAll reverses this mapping.
                Integer hasLikedInt = hasLiked == null ? null : (hasLiked.booleanValue() ? 1 : 0);
                if (hasLikedInt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, hasLikedInt.intValue());
                }
                UserFeedItemMediaCandidates userFeedItemMediaCandidates = entity.imageVersions2;
                // This column is always bound as a string, even when imageVersions2 is null. Gson
                // writes a null object as the text "null", which parses back to null on read.
                String json = new Gson().toJson(userFeedItemMediaCandidates);
                statement.bindString(16, json);
                if (entity.carouselMediaCount == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.carouselMediaCount.intValue());
                }
                // Missing or empty lists are stored as an empty string
                Collection<?> src = entity.carouselMedia;
                // Because of this, a null list and an empty list both read back from getAll as an
                // empty ArrayList. A null carouselMedia therefore never round-trips as null.
                String json2 = (src == null || src.isEmpty()) ? "" : new Gson().toJson(src);
                statement.bindString(18, json2);
                Boolean hasAudio = entity.hasAudio;
                // Same 0/1/NULL mapping as hasLiked. The boxed check decides between NULL and a
                // value, and the boolean decides 1 or 0.
                if ((hasAudio == null ? null : hasAudio.booleanValue() ? 1 : 0) == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) ((int) (hasAudio.booleanValue() ? 1 : 0)));
                }
                if (entity.videoDuration == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindDouble(20, entity.videoDuration.doubleValue());
                }
                if (entity.viewCount == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.viewCount.intValue());
                }
                Collection<?> src2 = entity.videoVersions;

                // Follows the same empty-string rule as carousel_media, so getAll turns a null or
                // empty videoVersions into an empty list.
                String json3 = (src2 == null || src2.isEmpty()) ? "" : new Gson().toJson(src2);

                statement.bindString(22, json3);
            }
        };
        // Removes every row in the table. There is no WHERE clause, so nothing in user_feed is
        // kept.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_feed";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement acquire = UserFeedDao2.this.clearStatement.acquire();
                // Room's guard against being called from inside a suspending transaction. It must
                // run before beginTransaction.
                UserFeedDao2.this.database.assertNotSuspendingTransaction();
                UserFeedDao2.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    UserFeedDao2.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    UserFeedDao2.this.database.endTransaction();
                    UserFeedDao2.this.clearStatement.release(acquire);
                }
            }
        });
    }

    @Override
    public Single<List<UserFeedItemEntity>> getAll() {
        // The query object is acquired when getAll is called, not when the Single is subscribed.
        // It is held by the callable until that callable is finalized.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_feed", 0);
        return RxRoom.createSingle(new Callable<List<UserFeedItemEntity>>() {
            @Override
            public void finalize() {
                // Returns the query to Room's pool once the callable is garbage collected. Because
                // of this, one returned Single can be subscribed more than once with the same
                // query.
                acquire.release();
            }

            @Override
            public List<UserFeedItemEntity> call() {
                // The cursor is closed in the finally block, even if a column lookup or JSON parse
                // throws partway through.
                Cursor cursor = DBUtil.query(UserFeedDao2.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop. A missing
                    // column throws here rather than returning bad data.
                    int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
                    int takenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taken_at");
                    int feedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedItemId");
                    int deviceTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_timestamp");
                    int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int clientCacheKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_cache_key");
                    int filterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                    int originalWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_width");
                    int originalHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_height");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
                    int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
                    int hasLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_liked");
                    int imageVersionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_versions2");
                    int carouselMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carousel_media_count");
                    int carouselMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carousel_media");
                    int hasAudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_audio");
                    int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_duration");
                    int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
                    int videoVersionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_versions");
                    // The list is sized to the row count, so an empty table yields an empty list
                    // rather than null.
                    ArrayList<UserFeedItemEntity> entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String pk = cursor.getString(pkIndex);
                        // Checking isNull first keeps SQL NULL as a null Long. Calling getLong on
                        // a NULL column would return 0 instead.
                        Long takenAt = cursor.isNull(takenAtIndex) ? null : Long.valueOf(cursor.getLong(takenAtIndex));
                        String feedItemId = cursor.getString(feedItemIdIndex);
                        Long deviceTimestamp = cursor.isNull(deviceTimestampIndex) ? null : Long.valueOf(cursor.getLong(deviceTimestampIndex));
                        Integer mediaType = cursor.isNull(mediaTypeIndex) ? null : Integer.valueOf(cursor.getInt(mediaTypeIndex));
                        String code = cursor.getString(codeIndex);
                        String clientCacheKey = cursor.getString(clientCacheKeyIndex);
                        Integer filterType = cursor.isNull(filterTypeIndex) ? null : Integer.valueOf(cursor.getInt(filterTypeIndex));
                        Integer originalWidth = cursor.isNull(originalWidthIndex) ? null : Integer.valueOf(cursor.getInt(originalWidthIndex));
                        Integer originalHeight = cursor.isNull(originalHeightIndex) ? null : Integer.valueOf(cursor.getInt(originalHeightIndex));
                        Double lat = cursor.isNull(latIndex) ? null : Double.valueOf(cursor.getDouble(latIndex));
                        Double lng = cursor.isNull(lngIndex) ? null : Double.valueOf(cursor.getDouble(lngIndex));
                        Integer commentCount = cursor.isNull(commentCountIndex) ? null : Integer.valueOf(cursor.getInt(commentCountIndex));
                        Integer likeCount = cursor.isNull(likeCountIndex) ? null : Integer.valueOf(cursor.getInt(likeCountIndex));
                        Integer hasLikedInt = cursor.isNull(hasLikedIndex) ? null : Integer.valueOf(cursor.getInt(hasLikedIndex));
                        // Any nonzero value counts as true, so a stored 1 (or 2) gives true and 0
                        // gives false. NULL stays null.
                        Boolean hasLiked = hasLikedInt == null ? null : Boolean.valueOf(hasLikedInt.intValue() != 0);
                        String imageVersionsJson = cursor.getString(imageVersionsIndex);
                        // This reverses the Gson serialization done in bind. The stored text
                        // "null" yields a null mediaCandidates.
                        UserFeedItemMediaCandidates mediaCandidates = new Gson().fromJson(imageVersionsJson, UserFeedItemMediaCandidates.class);
                        Integer carouselMediaCount = cursor.isNull(carouselMediaCountIndex) ? null : Integer.valueOf(cursor.getInt(carouselMediaCountIndex));
                        String carouselMediaJson = cursor.getString(carouselMediaIndex);
                        // An empty string stands for an empty list
                        List carouselMedia;
                        // Rows written through the adapter always hold a string in this column,
                        // either JSON or the empty string that bind writes for a missing or empty
                        // list.
                        if (carouselMediaJson.length() == 0) {
                            carouselMedia = new ArrayList<>();
                        } else {
                            // Gson needs the full generic list type to build typed elements. That
                            // type is supplied by CarouselMediaItemListType.
                            carouselMedia = new Gson().fromJson(carouselMediaJson, new CarouselMediaItemListType().getType());
                        }
                        Integer hasAudioInt = cursor.isNull(hasAudioIndex) ? null : Integer.valueOf(cursor.getInt(hasAudioIndex));
                        Boolean hasAudio = hasAudioInt == null ? null : Boolean.valueOf(hasAudioInt.intValue() != 0);
                        Double videoDuration = cursor.isNull(videoDurationIndex) ? null : Double.valueOf(cursor.getDouble(videoDurationIndex));
                        Integer viewCount = cursor.isNull(viewCountIndex) ? null : Integer.valueOf(cursor.getInt(viewCountIndex));
                        String videoVersionsJson = cursor.getString(videoVersionsIndex);
                        List videoVersions;
                        // Same empty-string rule as carousel_media. The video list type comes from
                        // VideoMediaItemListType.
                        if (videoVersionsJson.length() == 0) {
                            videoVersions = new ArrayList<>();
                        } else {
                            videoVersions = new Gson().fromJson(videoVersionsJson, new VideoMediaItemListType().getType());
                        }
                        // Arguments follow the constructor's parameter order, which matches the
                        // table's column order. Swapping two same-typed values, such as lat and
                        // lng, would compile without error but store them in the wrong fields.
                        entities.add(new UserFeedItemEntity(pk, takenAt, feedItemId, deviceTimestamp, mediaType, code, clientCacheKey, filterType, originalWidth, originalHeight, lat, lng, commentCount, likeCount, hasLiked, mediaCandidates, carouselMediaCount, carouselMedia, hasAudio, videoDuration, viewCount, videoVersions));
                    }
                    return entities;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Completable insertFeedItems(final List<UserFeedItemEntity> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                UserFeedDao2.this.database.assertNotSuspendingTransaction();
                UserFeedDao2.this.database.beginTransaction();
                try {
                    // Runs the adapter's INSERT OR REPLACE once per entity, in list order. Each
                    // entity is bound through bind above, so a later duplicate in the same list
                    // replaces an earlier one.
                    UserFeedDao2.this.insertionAdapter.insert(list);
                    UserFeedDao2.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    UserFeedDao2.this.database.endTransaction();
                }
            }
        });
    }
}
