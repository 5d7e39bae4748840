/*
 * Provides Room data access for story viewer records in the story_viewer_entity table and exposes
 * each operation as an RxJava Completable or Single. Inserts go through an insertion adapter built
 * once in the constructor; inside one transaction it binds each entity's seven fields to an INSERT
 * OR REPLACE statement. Each read acquires a RoomSQLiteQuery and binds its arguments when the
 * method is called, but runs the query only when the returned Single is subscribed. Every cursor
 * row is mapped to a StoryViewerEntity or, for the grouped count, a TopStoryViewerUser. Each query
 * is released back to Room in the finalize of the callable that holds it.
 */
package app.stories2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

import storyviewer2.TopStoryViewerUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StoryViewerDaoImpl extends StoryViewerDao {
    /**
     * Every insert and query below runs against this one database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StoryViewerEntity> insertionAdapter;

    public StoryViewerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key overwrite that row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `story_viewer_entity` (`storyViewerGenericId`,`storyId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`seenUnixTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                StoryViewerEntity storyViewerEntity = (StoryViewerEntity) o;
                String genericId = storyViewerEntity.storyViewerGenericId;
                if (genericId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, genericId);
                }
                String storyId = storyViewerEntity.storyId;
                if (storyId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, storyId);
                }
                String userId = storyViewerEntity.userId;
                if (userId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userId);
                }
                String userName = storyViewerEntity.userName;
                if (userName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userName);
                }
                String fullName = storyViewerEntity.fullName;
                if (fullName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fullName);
                }
                String profilePicUrl = storyViewerEntity.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, profilePicUrl);
                }
                // The seventh column is bound with bindLong and has no null branch.
                statement.bindLong(7, storyViewerEntity.seenUnixTime);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Completable insertTorvaBex(final List<StoryViewerEntity> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Room's guard against opening this blocking transaction inside a suspending one;
                // it throws instead of continuing.
                StoryViewerDaoImpl.this.database.assertNotSuspendingTransaction();
                StoryViewerDaoImpl.this.database.beginTransaction();
                try {
                    StoryViewerDaoImpl.this.insertionAdapter.insert(list);
                    StoryViewerDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    StoryViewerDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<StoryViewerEntity>> getAllTorvaBex() {
        // Returns one row per userName. With a bare max() aggregate, SQLite takes the other
        // columns from the row holding that maximum, so a user seen at 100 and at 300 yields the
        // row from 300. Users come out most recent first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, max(seenUnixTime) as latest FROM story_viewer_entity GROUP BY userName ORDER BY latest DESC", 0);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                query.release();
            }

            public List<StoryViewerEntity> call() throws Exception {
                // The false argument asks for the cursor as it is, without copying it first; null
                // means no cancellation signal.
                Cursor cursor = DBUtil.query(StoryViewerDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are resolved by name once, before iterating. A missing
                    // column throws instead of reading the wrong one.
                    int genericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyViewerGenericId");
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int seenUnixTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenUnixTime");
                    // The list is sized to the row count. An empty result returns an empty list,
                    // never null.
                    ArrayList<StoryViewerEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new StoryViewerEntity(cursor.getString(genericIdIndex), cursor.getString(storyIdIndex), cursor.getString(userIdIndex), cursor.getString(userNameIndex), cursor.getString(fullNameIndex), cursor.getString(profilePicUrlIndex), cursor.getLong(seenUnixTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes even when mapping a row throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<StoryViewerEntity>> getTorvaBexByGenericId(String str) {
        // Filters on storyId. The argument is bound to the single placeholder before subscription.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from story_viewer_entity WHERE storyId = ?", 1);
        query.bindString(1, str);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                query.release();
            }

            public List<StoryViewerEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(StoryViewerDaoImpl.this.database, query, false, null);
                try {
                    int genericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyViewerGenericId");
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int seenUnixTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenUnixTime");
                    ArrayList<StoryViewerEntity> arrayList = new ArrayList<>(cursor.getCount());
                    // Uses the same column-to-constructor mapping as getAllTorvaBex, applied to
                    // every matching row.
                    while (cursor.moveToNext()) {
                        arrayList.add(new StoryViewerEntity(cursor.getString(genericIdIndex), cursor.getString(storyIdIndex), cursor.getString(userIdIndex), cursor.getString(userNameIndex), cursor.getString(fullNameIndex), cursor.getString(profilePicUrlIndex), cursor.getLong(seenUnixTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<StoryViewerEntity>> getTorvaBexByIds(List<String> list) {
        // The IN list is built at call time because the number of ids varies. Three ids give WHERE
        // userId IN (?,?,?) and an argument count of 3.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" from story_viewer_entity WHERE userId IN (");
        // With an empty list the clause reads IN (), which SQLite accepts and which matches no
        // rows.
        int size = list.size();
        // One "?" placeholder per id.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count must equal the number of placeholders appended above; it does,
        // because both come from size.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        // Arguments are numbered from 1 in list order. A null id is bound as NULL, which an IN
        // comparison never matches.
        int i = 1;
        for (String str : list) {
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                query.release();
            }

            public List<StoryViewerEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(StoryViewerDaoImpl.this.database, query, false, null);
                try {
                    int genericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyViewerGenericId");
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int seenUnixTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenUnixTime");
                    ArrayList<StoryViewerEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new StoryViewerEntity(cursor.getString(genericIdIndex), cursor.getString(storyIdIndex), cursor.getString(userIdIndex), cursor.getString(userNameIndex), cursor.getString(fullNameIndex), cursor.getString(profilePicUrlIndex), cursor.getLong(seenUnixTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<TopStoryViewerUser>> getSeenStatuses() {
        // Counts rows per userName into storyViewCount. The other columns come from one row of
        // each group, as SQLite allows for bare columns beside COUNT, and groups are ordered by
        // that row's rowid.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, COUNT(*) as storyViewCount FROM story_viewer_entity GROUP BY userName ORDER BY rowid", 0);
        return RxRoom.createSingle(new Callable() {
            @Override
            public void finalize() {
                query.release();
            }

            public List<TopStoryViewerUser> call() throws Exception {
                Cursor cursor = DBUtil.query(StoryViewerDaoImpl.this.database, query, false, null);
                try {
                    int genericIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyViewerGenericId");
                    int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int seenUnixTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenUnixTime");
                    // The extra storyViewCount column is read as an int and passed as the last
                    // constructor argument of TopStoryViewerUser.
                    int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyViewCount");
                    ArrayList<TopStoryViewerUser> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new TopStoryViewerUser(cursor.getString(genericIdIndex), cursor.getString(storyIdIndex), cursor.getString(userIdIndex), cursor.getString(userNameIndex), cursor.getString(fullNameIndex), cursor.getString(profilePicUrlIndex), cursor.getLong(seenUnixTimeIndex), cursor.getInt(viewCountIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
