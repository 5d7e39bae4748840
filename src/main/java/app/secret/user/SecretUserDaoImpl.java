package app.secret.user;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.h0_2;
import app.dispatch.t_2;
import c1.b_2;
import c1.c_2;
import d1.e_2;
import dh.g_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes my_secret_user_entity. The column names in the SQL strings and in the cursor
 * lookups must match that table.
 */
public final class SecretUserDaoImpl extends UserDao {

    public final b0_2 database;

    public final t_2<User> insertionAdapter;

    public final h0_2 updateDeletedStatement;

    public SecretUserDaoImpl(b0_2 database) {
        this.database = database;
        this.insertionAdapter = new t_2(database) {
            @Override
            public void d(e_2 statement, Object entity) {
                User user = (User) entity;
                // Bind indices are 1-based and follow the column list of the INSERT below. A null
                // field is bound as SQL NULL, not as a string.
                statement.Z(1, user.id);
                String userId = user.userId;
                if (userId == null) {
                    statement.B(2);
                } else {
                    statement.s(2, userId);
                }
                String userName = user.userName;
                if (userName == null) {
                    statement.B(3);
                } else {
                    statement.s(3, userName);
                }
                String fullName = user.fullName;
                if (fullName == null) {
                    statement.B(4);
                } else {
                    statement.s(4, fullName);
                }
                String profilePicUrl = user.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.B(5);
                } else {
                    statement.s(5, profilePicUrl);
                }
                // deleted is stored as 1 or 0, and both readers treat any non-zero value as true.
                statement.Z(6, user.deleted ? 1L : 0L);
            }

            @Override
            public String b() {
                // nullif(?, 0) binds an id of 0 as NULL instead of 0. OR REPLACE deletes any
                // existing row that conflicts on a key or unique column before the new row is
                // inserted.
                return "INSERT OR REPLACE INTO `my_secret_user_entity` (`mySecretGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.updateDeletedStatement = new h0_2(database) {
            @Override
            public String b() {
                return "UPDATE my_secret_user_entity SET isDeleted = ? WHERE userId =?";
            }
        };
    }

    @Override
    public dh.a_2 findByName(final String userId, final boolean deleted) {
        return dh.a_2.j(new Callable<Void>() {
            @Override
            public Void call() {
                e_2 statement = SecretUserDaoImpl.this.updateDeletedStatement.a();
                statement.Z(1, deleted ? 1L : 0L);
                String id = userId;
                if (id == null) {
                    statement.B(2);
                } else {
                    statement.s(2, id);
                }
                SecretUserDaoImpl.this.database.a();
                // m() runs only after w() returns without throwing. i() sits in finally, so it
                // runs on both paths.
                SecretUserDaoImpl.this.database.h();
                try {
                    statement.w();
                    SecretUserDaoImpl.this.database.m();
                    return null;
                } finally {
                    SecretUserDaoImpl.this.database.i();
                    // release the shared statement so it can be acquired again
                    h0_2 sharedStatement = SecretUserDaoImpl.this.updateDeletedStatement;
                    // Only the shared statement held in c is released; any other statement
                    // instance is left untouched.
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
            }
        });
    }

    @Override
    public dh.t_2<List<User>> getUsers() {
        // Each call builds its own query object. Its N() runs from finalize, which happens only
        // when the callable is garbage-collected, not after each call.
        final d0_2 query = d0_2.a("SELECT * from my_secret_user_entity", 0);
        return f0_2.b(new Callable<List<User>>() {
            @Override
            public List<User> call() {
                Cursor cursorQuery = c_2.b(SecretUserDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order returned by SELECT * does
                    // not matter.
                    int columnIndexOrThrow = b_2.b(cursorQuery, "mySecretGenericId");
                    int columnIndexOrThrow2 = b_2.b(cursorQuery, "userId");
                    int columnIndexOrThrow3 = b_2.b(cursorQuery, "userName");
                    int columnIndexOrThrow4 = b_2.b(cursorQuery, "fullName");
                    int columnIndexOrThrow5 = b_2.b(cursorQuery, "profilePicUrl");
                    int columnIndexOrThrow6 = b_2.b(cursorQuery, "isDeleted");
                    // The list is presized from the row count. An empty table gives an empty list,
                    // never null.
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
                    // Closed in finally so the cursor is released even when reading a row throws.
                    cursorQuery.close();
                }
            }

            @Override
            public void finalize() {
                query.N();
            }
        });
    }

    @Override
    public g_2<List<User>> observeUsers() {
        final d0_2 query = d0_2.a("SELECT * from my_secret_user_entity", 0);
        // Uses the same row mapping as getUsers. The table array names my_secret_user_entity, the
        // only table the query reads.
        return f0_2.a(this.database, false, new String[]{"my_secret_user_entity"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                Cursor cursorQuery = c_2.b(SecretUserDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = b_2.b(cursorQuery, "mySecretGenericId");
                    int columnIndexOrThrow2 = b_2.b(cursorQuery, "userId");
                    int columnIndexOrThrow3 = b_2.b(cursorQuery, "userName");
                    int columnIndexOrThrow4 = b_2.b(cursorQuery, "fullName");
                    int columnIndexOrThrow5 = b_2.b(cursorQuery, "profilePicUrl");
                    int columnIndexOrThrow6 = b_2.b(cursorQuery, "isDeleted");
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
                query.N();
            }
        });
    }

    @Override
    public dh.a_2 insertUser(final User user) {
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same ordering as findByName: m() runs only after the insert returns, and i()
                // always runs.
                SecretUserDaoImpl.this.database.a();
                SecretUserDaoImpl.this.database.h();
                try {
                    SecretUserDaoImpl.this.insertionAdapter.f(user);
                    SecretUserDaoImpl.this.database.m();
                    return null;
                } finally {
                    SecretUserDaoImpl.this.database.i();
                }
            }
        };
        return new oh.c_2(callable, 1);
    }
}
