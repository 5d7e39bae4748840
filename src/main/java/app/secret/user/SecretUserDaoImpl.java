/*
 * Stores and reads User rows in the my_secret_user_entity table of a Room database. The two writes
 * (insert-or-replace of one user, and setting the deleted flag for a userId) run only when their
 * Completable is subscribed, each in its own transaction, and must not run on the main thread.
 * Reads map every row of the table to a User, either once as a Single or as a Flowable that
 * queries again when that table changes. The insertion adapter and the shared update statement are
 * built once in the constructor and reused by every call.
 */
package app.secret.user;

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

public final class SecretUserDaoImpl extends UserDao {

    /**
     * Every query, statement and transaction in this class goes through this database, so its
     * schema must contain my_secret_user_entity.
     */
    public final RoomDatabase database;

    /**
     * Binds a User's six fields to the INSERT OR REPLACE statement in column order and is reused
     * for each insertUser call.
     */
    public final EntityInsertionAdapter<User> insertionAdapter;

    /**
     * One compiled UPDATE statement shared across calls; each acquire must be paired with a
     * release so the statement can be handed out again.
     */
    public final SharedSQLiteStatement updateDeletedStatement;

    public SecretUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Placeholders 1 to 6 follow the column list in createQuery, and each nullable
                // string is bound as SQL NULL instead of being passed to bindString.
                User user = (User) entity;
                statement.bindLong(1, user.id);
                String userId = user.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String userName = user.userName;
                if (userName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userName);
                }
                String fullName = user.fullName;
                if (fullName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fullName);
                }
                String profilePicUrl = user.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profilePicUrl);
                }
                // The boolean is stored as 1 or 0, which matches the nonzero check used when rows
                // are read back.
                statement.bindLong(6, user.isDeleted ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a User built with id 0 is inserted
                // without that value; with OR REPLACE, a row that conflicts on a unique key is
                // replaced rather than failing the insert.
                return "INSERT OR REPLACE INTO `my_secret_user_entity` (`mySecretGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.updateDeletedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new isDeleted value and placeholder 2 is the userId; every
                // row with that userId is updated, and none are if no row matches.
                return "UPDATE my_secret_user_entity SET isDeleted = ? WHERE userId =?";
            }
        };
    }

    @Override
    public Completable findByName(final String userId, final boolean deleted) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = SecretUserDaoImpl.this.updateDeletedStatement.acquire();
                // Values are bound before the transaction starts; a null userId binds NULL, and
                // because "= NULL" never matches in SQL, no row changes.
                statement.bindLong(1, deleted ? 1L : 0L);
                String id = userId;
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                // This throws on the main thread, so the Completable must be subscribed on a
                // background scheduler.
                SecretUserDaoImpl.this.database.assertNotMainThread();
                SecretUserDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SecretUserDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // If setTransactionSuccessful was not reached, for example because
                    // executeUpdateDelete threw, ending the transaction rolls the update back.
                    SecretUserDaoImpl.this.database.endTransaction();
                    // release the shared statement so it can be acquired again
                    SharedSQLiteStatement sharedStatement = SecretUserDaoImpl.this.updateDeletedStatement;
                    sharedStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Single<List<User>> getUsers() {
        // The query is acquired when getUsers is called, not on subscription, and it is released
        // only when the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from my_secret_user_entity", 0);
        return RxRoom.createSingle(new Callable<List<User>>() {
            @Override
            public List<User> call() {
                // No copy of the cursor is made and no cancellation signal is passed.
                Cursor cursorQuery = DBUtil.query(SecretUserDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mySecretGenericId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fullName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profilePicUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDeleted");
                    // getCount sizes the list up front, and an empty table yields an empty list
                    // rather than an error.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        int id = cursorQuery.getInt(columnIndexOrThrow);
                        String userId = cursorQuery.getString(columnIndexOrThrow2);
                        String userName = cursorQuery.getString(columnIndexOrThrow3);
                        String fullName = cursorQuery.getString(columnIndexOrThrow4);
                        String profilePicUrl = cursorQuery.getString(columnIndexOrThrow5);
                        // Any nonzero isDeleted value counts as deleted.
                        boolean deleted = cursorQuery.getInt(columnIndexOrThrow6) != 0;
                        arrayList.add(new User(id, userId, userName, fullName, profilePicUrl, deleted));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursorQuery.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the query to Room's shared pool once this callable is garbage-collected.
                query.release();
            }
        });
    }

    @Override
    public Flowable<List<User>> observeUsers() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from my_secret_user_entity", 0);
        // false means the callable is not wrapped in a transaction; the table list makes the
        // Flowable run call again and emit a fresh list whenever my_secret_user_entity is
        // invalidated, including after insertUser or findByName.
        return RxRoom.createFlowable(this.database, false, new String[]{"my_secret_user_entity"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                // Same row-to-User mapping as getUsers, so a column change must be made here, in
                // getUsers and in the insertion adapter together.
                Cursor cursorQuery = DBUtil.query(SecretUserDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mySecretGenericId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fullName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profilePicUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDeleted");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        int id = cursorQuery.getInt(columnIndexOrThrow);
                        String userId = cursorQuery.getString(columnIndexOrThrow2);
                        String userName = cursorQuery.getString(columnIndexOrThrow3);
                        String fullName = cursorQuery.getString(columnIndexOrThrow4);
                        String profilePicUrl = cursorQuery.getString(columnIndexOrThrow5);
                        boolean deleted = cursorQuery.getInt(columnIndexOrThrow6) != 0;
                        arrayList.add(new User(id, userId, userName, fullName, profilePicUrl, deleted));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Completable insertUser(final User user) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SecretUserDaoImpl.this.database.assertNotMainThread();
                SecretUserDaoImpl.this.database.beginTransaction();
                try {
                    SecretUserDaoImpl.this.insertionAdapter.insert(user);
                    SecretUserDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SecretUserDaoImpl.this.database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }
}
