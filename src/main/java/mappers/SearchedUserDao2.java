/*
 * Room data-access implementation for the searched_user_entity table. Inserts go through an
 * EntityInsertionAdapter that binds the nine columns of a SearchedUser into an INSERT OR REPLACE.
 * Updates to showInHistory reuse one SharedSQLiteStatement matched on userId. Writes are wrapped
 * in Completables that do nothing until they are subscribed, then assert they are off the main
 * thread and run inside a transaction. Reads return every row, either once as a Single or as a
 * Flowable that re-queries whenever Room invalidates the table.
 */
package mappers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This dao is used to store {@link SearchedUser}.
 */
@SuppressWarnings("unchecked")
public final class SearchedUserDao2 extends SearchedUserDao {
    public final RoomDatabase database;

    /**
     * Inserts one SearchedUser per call. bind fills the nine placeholders in the column order of
     * createQuery.
     */
    public final EntityInsertionAdapter<SearchedUser> insertionAdapter;

    /**
     * Shared UPDATE statement. Each use must be bracketed by acquire and release, as
     * updateShowInHistory does.
     */
    public final SharedSQLiteStatement updateShowInHistoryStatement;

    public SearchedUserDao2(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                SearchedUser searchedUser = (SearchedUser) value;
                // rowId binds to placeholder 1, which the query wraps in nullif(?, 0). For
                // example, a rowId of 0 is inserted as NULL, while 7 is inserted as 7.
                statement.bindLong(1, searchedUser.rowId);
                String userId = searchedUser.userId;
                // Each nullable string column needs bindNull when its value is null. Placeholders
                // 2 to 5 follow the column list of the INSERT.
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String userName = searchedUser.userName;
                if (userName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userName);
                }
                String fullName = searchedUser.fullName;
                if (fullName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fullName);
                }
                String profilePicUrl = searchedUser.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profilePicUrl);
                }
                statement.bindLong(6, searchedUser.searchedTime);
                statement.bindLong(7, searchedUser.followerCount);
                statement.bindLong(8, searchedUser.followingCount);
                // The boolean is stored as 1 or 0. Reads map any non-zero value back to true.
                statement.bindLong(9, searchedUser.showInHistory ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // The column list fixes placeholder indexes 1 to 9 used by bind, so reordering one
                // side means reordering the other. OR REPLACE makes an insert that conflicts with
                // an existing row overwrite that row.
                return "INSERT OR REPLACE INTO `searched_user_entity` (`searchedUserGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`searchedTime`,`followerCount`,`followingCount`,`showInHistory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.updateShowInHistoryStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new showInHistory value and placeholder 2 the userId. Every
                // row with that userId is updated.
                return "UPDATE searched_user_entity SET showInHistory = ? WHERE userId =?";
            }
        };
    }

    @Override
    public final Single<List<SearchedUser>> observeSearchedUsers() {
        // A query with no arguments is taken from Room's pool. The callable's finalize hands it
        // back with release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from searched_user_entity", 0);
        return RxRoom.createSingle(new Callable<List<SearchedUser>>() {
            @Override
            public final void finalize() {
                RoomSQLiteQuery queryStatement = query;
                queryStatement.release();
            }

            /**
             * @return List<SearchedUser> as per implementation, the data to be fetched from database and then added in complete list
             */
            @Override
            public final List<SearchedUser> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name once per query, so the mapping does not
                    // depend on the column order of SELECT *. A missing column throws
                    // IllegalArgumentException.
                    int searchedUserGenericId = CursorUtil.getColumnIndexOrThrow(cursor, "searchedUserGenericId");
                    int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullName = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int searchedTime = CursorUtil.getColumnIndexOrThrow(cursor, "searchedTime");
                    int followerCount = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    int followingCount = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
                    int showInHistory = CursorUtil.getColumnIndexOrThrow(cursor, "showInHistory");
                    // Sized to the row count. An empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchedUser(cursor.getInt(searchedUserGenericId), cursor.getString(userId), cursor.getString(userName), cursor.getString(fullName), cursor.getString(profilePicUrl), cursor.getLong(searchedTime), cursor.getInt(followerCount), cursor.getInt(followingCount), cursor.getInt(showInHistory) != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final Flowable<List<SearchedUser>> getSearchedUsers() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from searched_user_entity", 0);
        // Room watches searched_user_entity and runs call again after each invalidation. Inserts
        // and showInHistory updates therefore lead to a fresh full list being emitted.
        return RxRoom.createFlowable(this.database, false, new String[]{"searched_user_entity"}, new Callable<List<SearchedUser>>() {
            @Override
            public final void finalize() {
                RoomSQLiteQuery queryStatement = query;
                queryStatement.release();
            }

            @Override
            public final List<SearchedUser> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int searchedUserGenericId = CursorUtil.getColumnIndexOrThrow(cursor, "searchedUserGenericId");
                    int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int userName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int fullName = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int profilePicUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int searchedTime = CursorUtil.getColumnIndexOrThrow(cursor, "searchedTime");
                    int followerCount = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    int followingCount = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
                    int showInHistory = CursorUtil.getColumnIndexOrThrow(cursor, "showInHistory");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchedUser(cursor.getInt(searchedUserGenericId), cursor.getString(userId), cursor.getString(userName), cursor.getString(fullName), cursor.getString(profilePicUrl), cursor.getLong(searchedTime), cursor.getInt(followerCount), cursor.getInt(followingCount), cursor.getInt(showInHistory) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final Completable insertSearchedUser(final SearchedUser searchedUser) {
        Completable completable;
        // Nothing runs until the Completable is subscribed, and each subscription performs the
        // insert again.
        completable = Completable.fromCallable(new Callable<Object>() {
            public Object call() {
                RoomDatabase appDatabase = database;
                // Room throws here when this runs on the main thread, unless main-thread queries
                // were allowed, so subscribers need a background scheduler.
                appDatabase.assertNotMainThread();
                appDatabase.beginTransaction();
                try {
                    insertionAdapter.insert(searchedUser);
                    // Marking success before endTransaction commits the insert. If insert throws,
                    // endTransaction runs without that mark and the transaction is rolled back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
        return completable;
    }

    @Override
    public Completable updateShowInHistory(final String userId, final boolean showInHistory) {
        return Completable.fromCallable(new Callable<Object>() {
            public Object call() {
                // Values are bound before the transaction opens. The finally block below returns
                // the statement whether the update succeeds or throws.
                SupportSQLiteStatement statement = updateShowInHistoryStatement.acquire();
                statement.bindLong(1, showInHistory ? 1 : 0);
                String id = userId;
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                RoomDatabase appDatabase = database;
                appDatabase.assertNotMainThread();
                appDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Hands the shared statement back for reuse
                    updateShowInHistoryStatement.release(statement);
                }
                return null;
            }
        });
    }
}
