/*
 * Keeps followed users in the following table through Room and exposes reads and writes as Rx
 * types that do nothing until subscribed. The constructor builds three statements that the methods
 * share. The insert adapter serves add and replaceAll, the delete adapter serves remove, and the
 * shared DELETE statement serves clear, each run in its own transaction. Text and flag columns
 * pass through the static helpers, which map null to SQL NULL and booleans to 1 or 0; readFlag
 * maps them back when observeItems reads every row.
 */
package store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.store.FollowingUser;
import app.store.ItemListStore;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room implementation of ItemListStore over the `following` table.
 */
public final class ItemListStoreImpl extends ItemListStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FollowingUser> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<FollowingUser> deletionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public ItemListStoreImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FollowingUser>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts with a stored one on a unique key replaces it instead of
                // failing. The bind indexes 1 to 8 in bind must follow this column order.
                return "INSERT OR REPLACE INTO `following` (`user_id`,`user_name`,`user_full_name`,`is_private`,`session_owner_user_id`,`profile_pic_id`,`profile_pic_url`,`is_verified`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FollowingUser user) {
                bindText(statement, 1, user.userId);
                bindText(statement, 2, user.username);
                bindText(statement, 3, user.fullName);
                bindFlag(statement, 4, user.isPrivate);
                bindText(statement, 5, user.sessionOwnerUserId);
                bindText(statement, 6, user.profilePicId);
                bindText(statement, 7, user.profilePicUrl);
                bindFlag(statement, 8, user.isVerified);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FollowingUser>(database) {
            @Override
            public String createQuery() {
                // Only user_id is bound, so the other fields of the user passed in play no part.
                return "DELETE FROM `following` WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FollowingUser user) {
                bindText(statement, 1, user.userId);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row, whichever session owner it belongs to.
                return "DELETE FROM following";
            }
        };
    }

    /**
     * Null is bound as SQL NULL explicitly instead of being passed to bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            // A stored flag is 1 for true and 0 for false, so isVerified false is written as 0.
            statement.bindLong(index, value ? 1 : 0);
        }
    }

    static Boolean readFlag(Cursor cursor, int index) {
        // NULL reads back as null and any nonzero value as true, so a stored 2 reads true.
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    @Override
    public Single<List<FollowingUser>> observeItems() {
        // Each subscription runs the query again. An empty table yields an empty list, never an
        // error.
        return RxRoom.createSingle(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM following", 0);
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // A missing column throws here, which ends the Single with an error.
                int userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                int userName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                int fullName = CursorUtil.getColumnIndexOrThrow(cursor, "user_full_name");
                int isPrivate = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                int owner = CursorUtil.getColumnIndexOrThrow(cursor, "session_owner_user_id");
                int picId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                int picUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                int isVerified = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                List<FollowingUser> users = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    users.add(new FollowingUser(cursor.getString(userId), cursor.getString(userName),
                            cursor.getString(fullName), readFlag(cursor, isPrivate), cursor.getString(owner),
                            cursor.getString(picId), cursor.getString(picUrl), readFlag(cursor, isVerified)));
                }
                return users;
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Completable add(FollowingUser item) {
        // One user goes through the same transactional insert, so an existing row for it is
        // replaced under the same rule.
        return replaceAll(Collections.singletonList(item));
    }

    @Override
    public Completable replaceAll(List<FollowingUser> items) {
        return Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(items);
                // Marking success before endTransaction commits the changes. If the insert throws,
                // the transaction ends unmarked and is rolled back, so no partial batch is kept
                // and the Completable errors.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable remove(FollowingUser item) {
        return Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                // Deleting a user who is not stored changes nothing and raises no error.
                deletionAdapter.handle(item);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(() -> {
            // The statement is acquired before the transaction and released in finally, so the
            // shared statement can be reused even after a failure.
            SupportSQLiteStatement statement = clearStatement.acquire();
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                clearStatement.release(statement);
            }
        });
    }
}
