package mappers;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.h0_2;
import app.dispatch.t_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This dao is used to store {@link SearchedUser}.
 */
@SuppressWarnings("unchecked")
public final class SearchedUserDao2 extends SearchedUserDao {
    public final b0_2 database;

    public final t_2<SearchedUser> insertionAdapter;

    public final h0_2 updateShowInHistoryStatement;

    public SearchedUserDao2(b0_2 appDatabase) {
        this.database = appDatabase;
        // Binds one SearchedUser into the insert in b(). Positions 1 to 9 follow that column list,
        // so adding or reordering a column means changing both places.
        this.insertionAdapter = new t_2(appDatabase) {
            @Override
            public void d(d1.e_2 statement, Object value) {
                SearchedUser searchedUser = (SearchedUser) value;
                statement.Z(1, searchedUser.searchedUserGenericId);
                String userId = searchedUser.userId;
                // userId, userName, fullName and profilePicUrl may each be null. Each has its own
                // null branch, so none is passed on as a null string.
                if (userId == null) {
                    statement.B(2);
                } else {
                    statement.s(2, userId);
                }
                String userName = searchedUser.userName;
                if (userName == null) {
                    statement.B(3);
                } else {
                    statement.s(3, userName);
                }
                String fullName = searchedUser.fullName;
                if (fullName == null) {
                    statement.B(4);
                } else {
                    statement.s(4, fullName);
                }
                String profilePicUrl = searchedUser.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.B(5);
                } else {
                    statement.s(5, profilePicUrl);
                }
                statement.Z(6, searchedUser.searchedTime);
                statement.Z(7, searchedUser.followerCount);
                statement.Z(8, searchedUser.followingCount);
                // The boolean is stored as 1 or 0. Readers treat any nonzero value as true.
                statement.Z(9, searchedUser.showInHistory ? 1 : 0);
            }

            @Override
            public String b() {
                // nullif(?, 0) turns a generic id of 0 into NULL, so a SearchedUser with id 0 is
                // not written with the literal key 0. OR REPLACE deletes a row clashing on a
                // unique or primary key and inserts the new row in its place, without merging.
                return "INSERT OR REPLACE INTO `searched_user_entity` (`searchedUserGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`searchedTime`,`followerCount`,`followingCount`,`showInHistory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.updateShowInHistoryStatement = new h0_2(appDatabase) {
            @Override
            public String b() {
                // Touches every row with the given userId. That is no rows if the id is unknown,
                // and several if more than one row carries it.
                return "UPDATE searched_user_entity SET showInHistory = ? WHERE userId =?";
            }
        };
    }

    @Override
    public final dh.t_2<List<SearchedUser>> getSearchedUsers() {
        // The query has no ORDER BY, so the order of the returned users is not defined by the
        // query.
        d0_2 query = d0_2.a("SELECT * from searched_user_entity", 0);
        return f0_2.b(new Callable<List<SearchedUser>>() {
            @Override
            public final void finalize() {
                d0_2 queryStatement = query;
                queryStatement.N();
            }

            /**
             * @return List<SearchedUser> as per implementation, the data to be fetched from database and then added in complete list
             */
            @Override
            public final List<SearchedUser> call() {
                Cursor cursor = c1.c_2.b(database, query, false, null);
                try {
                    int searchedUserGenericId = c1.b_2.b(cursor, "searchedUserGenericId");
                    int userId = c1.b_2.b(cursor, "userId");
                    int userName = c1.b_2.b(cursor, "userName");
                    int fullName = c1.b_2.b(cursor, "fullName");
                    int profilePicUrl = c1.b_2.b(cursor, "profilePicUrl");
                    int searchedTime = c1.b_2.b(cursor, "searchedTime");
                    int followerCount = c1.b_2.b(cursor, "followerCount");
                    int followingCount = c1.b_2.b(cursor, "followingCount");
                    int showInHistory = c1.b_2.b(cursor, "showInHistory");
                    // The list is presized from the row count. An empty table yields an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow column order. searchedTime is read as a long, while the
                        // generic id and counts are read as ints, and showInHistory becomes true
                        // for any nonzero value.
                        arrayList.add(new SearchedUser(cursor.getInt(searchedUserGenericId), cursor.getString(userId), cursor.getString(userName), cursor.getString(fullName), cursor.getString(profilePicUrl), cursor.getLong(searchedTime), cursor.getInt(followerCount), cursor.getInt(followingCount), cursor.getInt(showInHistory) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so a failure while mapping a row does not leave the cursor
                    // open.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final dh.g_2<List<SearchedUser>> observeSearchedUsers() {
        final d0_2 query = d0_2.a("SELECT * from searched_user_entity", 0);
        // The table list names the same table the query reads. Keep the two in step if the query
        // changes.
        return f0_2.a(this.database, false, new String[]{"searched_user_entity"}, new Callable<List<SearchedUser>>() {
            @Override
            public final void finalize() {
                d0_2 queryStatement = query;
                queryStatement.N();
            }

            @Override
            public final List<SearchedUser> call() {
                Cursor cursor = c1.c_2.b(database, query, false, null);
                try {
                    int searchedUserGenericId = c1.b_2.b(cursor, "searchedUserGenericId");
                    int userId = c1.b_2.b(cursor, "userId");
                    int userName = c1.b_2.b(cursor, "userName");
                    int fullName = c1.b_2.b(cursor, "fullName");
                    int profilePicUrl = c1.b_2.b(cursor, "profilePicUrl");
                    int searchedTime = c1.b_2.b(cursor, "searchedTime");
                    int followerCount = c1.b_2.b(cursor, "followerCount");
                    int followingCount = c1.b_2.b(cursor, "followingCount");
                    int showInHistory = c1.b_2.b(cursor, "showInHistory");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Same mapping as getSearchedUsers. A column change has to be made here,
                        // there, and in the insert binding.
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
    public final dh.a_2 insertSearchedUser(final SearchedUser searchedUser) {
        oh.c_2 completable;
        completable = new oh.c_2(new Callable<Object>() {
            public Object call() {
                b0_2 appDatabase = database;
                appDatabase.a();
                appDatabase.h();
                try {
                    insertionAdapter.f(searchedUser);
                    // m() is reached only when the insert did not throw, while i() in finally runs
                    // either way.
                    database.m();
                } finally {
                    database.i();
                }
                return null;
            }
        }, 1);
        return completable;
    }

    @Override
    public dh.a_2 updateShowInHistory(final String userId, final boolean showInHistory) {
        return dh.a_2.j(new Callable<Object>() {
            public Object call() {
                d1.e_2 statement = updateShowInHistoryStatement.a();
                statement.Z(1, showInHistory ? 1 : 0);
                String id = userId;
                if (id == null) {
                    statement.B(2);
                } else {
                    statement.s(2, id);
                }
                b0_2 appDatabase = database;
                appDatabase.a();
                appDatabase.h();
                try {
                    // Same order as the insert: m() only after w() returns, and i() always.
                    statement.w();
                    database.m();
                } finally {
                    database.i();
                    // Hands the shared statement back for reuse
                    h0_2 sharedStatement = updateShowInHistoryStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
                return null;
            }
        });
    }
}
