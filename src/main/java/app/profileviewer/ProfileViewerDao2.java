/*
 * Room-backed storage for profile viewer rows, with one read and one write exposed as RxJava
 * types. The insertion adapter binds a ProfileViewer to an INSERT OR REPLACE statement.
 * insertProfileViewer runs that statement inside a transaction when the returned Completable is
 * subscribed. getProfileViewers runs its query on each subscription of the returned Single and
 * maps every row back to a ProfileViewer, latest view time first.
 */
package app.profileviewer;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileViewerDao2 extends ProfileViewerDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ProfileViewer> insertionAdapter;

    public ProfileViewerDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ProfileViewer profileViewer = (ProfileViewer) entity;
                statement.bindLong(1, profileViewer.position);
                String userId = profileViewer.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String userName = profileViewer.userName;
                if (userName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userName);
                }
                String fullName = profileViewer.fullName;
                if (fullName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fullName);
                }
                String profilePicUrl = profileViewer.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profilePicUrl);
                }
                statement.bindLong(6, profileViewer.profileViewTime);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a position of 0 into NULL, so SQLite assigns a key when the
                // column is an integer primary key. A row whose id already exists is replaced.
                return "INSERT OR REPLACE INTO `profile_viewer_entity` (`profileViewerGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`profileViewTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public Single<List<ProfileViewer>> getProfileViewers() {
        // The query is acquired once per getProfileViewers call and released from the callable's
        // finalize, not after each run, so the same Single can be subscribed repeatedly.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from profile_viewer_entity ORDER BY profileViewTime DESC", 0);
        return RxRoom.createSingle(new Callable<List<ProfileViewer>>() {
            @Override
            public List<ProfileViewer> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws IllegalArgumentException.
                    int columnIndexForView = CursorUtil.getColumnIndexOrThrow(cursor, "profileViewerGenericId");
                    int columnIndexForView2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int columnIndexForView3 = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int columnIndexForView4 = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int columnIndexForView5 = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int columnIndexForView6 = CursorUtil.getColumnIndexOrThrow(cursor, "profileViewTime");
                    ArrayList viewers = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor argument order mirrors the entity's columns; an empty table
                        // yields an empty list.
                        viewers.add(new ProfileViewer(cursor.getInt(columnIndexForView), cursor.getString(columnIndexForView2), cursor.getString(columnIndexForView3), cursor.getString(columnIndexForView4), cursor.getString(columnIndexForView5), cursor.getLong(columnIndexForView6)));
                    }
                    return viewers;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Completable insertProfileViewer(final ProfileViewer profileViewer) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                // The work runs only when the Completable is subscribed, and subscribing on the
                // main thread throws here before the database is touched.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(profileViewer);
                    // If insert throws, the transaction is never marked successful, so
                    // endTransaction in finally rolls it back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
