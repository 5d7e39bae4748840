/*
 * Persists PritaVikEntity rows in the follower_state SQLite table through Room and exposes the
 * work as RxJava types. An insertion adapter built once in the constructor binds an entity's nine
 * fields to an INSERT OR REPLACE statement, and insert and insertAll both run it inside a
 * transaction when their Completable is subscribed. loadAll maps every row back to an entity,
 * turning 0/1 integers into Booleans and the stored state text back into a PritaVik, and its
 * Flowable re-runs the query whenever Room reports follower_state as changed.
 */
package database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FollowerDaoImpl extends PritaVikDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PritaVikEntity> followerInsertionAdapter;

    public FollowerDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.followerInsertionAdapter = new EntityInsertionAdapter<PritaVikEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a unique or primary
                // key replace it instead of failing the insert.
                return "INSERT OR REPLACE INTO `follower_state` (`user_id`,`user_name`,`user_full_name`,`is_private`,`profile_pic_id`,`profile_pic_url`,`is_verified`,`follower_state_type`,`created_date`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PritaVikEntity pritaVikEntity) {
                // Parameter indexes are 1-based and follow the column order of the statement
                // above; each nullable field binds NULL when null.
                if (pritaVikEntity.userId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, pritaVikEntity.userId);
                }
                if (pritaVikEntity.username == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, pritaVikEntity.username);
                }
                if (pritaVikEntity.fullName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, pritaVikEntity.fullName);
                }
                Boolean bool = pritaVikEntity.isPrivate;
                Integer num = null;
                // Booleans are stored as integers: true as 1, false as 0, and a null Boolean as
                // NULL, so all three states survive the round trip.
                Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, valueOf.intValue());
                }
                if (pritaVikEntity.profilePicId == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, pritaVikEntity.profilePicId);
                }
                if (pritaVikEntity.profilePicUrl == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, pritaVikEntity.profilePicUrl);
                }
                Boolean isVerified = pritaVikEntity.isVerified;
                if (isVerified != null) {
                    num = Integer.valueOf(isVerified.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, num.intValue());
                }
                PritaVik pritaVik = pritaVikEntity.pritaVik;
                // pritaVik must be non-null before stateName is read. A null stateName itself
                // is stored as NULL.
                Intrinsics.checkNotNullParameter(pritaVik, "pritaVik");
                String stateName = pritaVik.getValue();
                if (stateName == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, stateName);
                }
                // The creation time is bound straight as a long with no null branch; loadAll reads
                // it back with getLong.
                supportSQLiteStatement.bindLong(9, pritaVikEntity.createdDateUnix);
            }
        };
        new AtomicBoolean(false);
    }

    @Override // database.FollowerDao
    public Flowable<List<PritaVikEntity>> loadAll() {
        // Pooled query with no arguments; it is released only from the Callable's finalize, so the
        // same instance is reused each time the Flowable re-runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM follower_state", 0);
        // false means the query is not wrapped in a transaction; the table list tells Room which
        // invalidations trigger a new emission.
        return RxRoom.createFlowable(this.database, false, new String[]{"follower_state"}, new Callable<List<PritaVikEntity>>() {
            @Override // java.lang.Object
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<PritaVikEntity> call() {
                Boolean bool;
                // No cursor copy is requested and no cancellation signal is passed, so rows are
                // read straight from the live cursor.
                Cursor cursor = DBUtil.query(FollowerDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name once per run, so the column order of SELECT *
                    // does not matter; a missing column throws before any row is read.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_full_name");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
                    int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_id");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_url");
                    int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_verified");
                    int stateTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_state_type");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(userIdIndex);
                        String string2 = cursor.getString(userNameIndex);
                        String string3 = cursor.getString(fullNameIndex);
                        Boolean bool2 = null;
                        // NULL maps to a null Boolean and any non-zero integer to true, so a
                        // stored 2 also reads back as true.
                        Integer valueOf = cursor.isNull(isPrivateIndex) ? null : Integer.valueOf(cursor.getInt(isPrivateIndex));
                        if (valueOf == null) {
                            bool = null;
                        } else {
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                        String string4 = cursor.getString(profilePicIdIndex);
                        String string5 = cursor.getString(profilePicUrlIndex);
                        Integer valueOf2 = cursor.isNull(isVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(isVerifiedIndex));
                        if (valueOf2 != null) {
                            bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                        }
                        String pritaVikName = cursor.getString(stateTypeIndex);
                        // The stored text must be non-null and exactly match a PritaVik for
                        // valueOf. Any bad row aborts the whole load.
                        Intrinsics.checkNotNullParameter(pritaVikName, "pritaVikName");
                        PritaVik pritaVik = PritaVik.valueOf(pritaVikName);
                        // Fields are passed in the same order as the INSERT columns.
                        arrayList.add(new PritaVikEntity(string, string2, string3, bool, string4, string5, bool2, pritaVik, cursor.getLong(createdDateIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a bad state name or a
                    // missing column throws.
                    cursor.close();
                }
            }
        });
    }

    @Override // database.FollowerDao
    public Completable insert(final PritaVikEntity pritaVikEntity) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // Fails fast when a suspending Room transaction is already open, since this
                // blocking transaction cannot run inside one.
                FollowerDaoImpl.this.database.assertNotSuspendingTransaction();
                FollowerDaoImpl.this.database.beginTransaction();
                try {
                    FollowerDaoImpl.this.followerInsertionAdapter.insert(pritaVikEntity);
                    // Marking success before endTransaction is what commits; if insert throws,
                    // this is skipped and endTransaction rolls the write back.
                    FollowerDaoImpl.this.database.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value; only completion or an
                    // exception is signalled.
                    return null;
                } finally {
                    FollowerDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override // database.FollowerDao
    public Completable insertAll(final List<PritaVikEntity> list) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                FollowerDaoImpl.this.database.assertNotSuspendingTransaction();
                FollowerDaoImpl.this.database.beginTransaction();
                try {
                    // All rows go in under one transaction, so a failure on any row rolls back the
                    // whole batch; an empty list commits nothing.
                    FollowerDaoImpl.this.followerInsertionAdapter.insert(list);
                    FollowerDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FollowerDaoImpl.this.database.endTransaction();
                }
            }
        });
    }
}
