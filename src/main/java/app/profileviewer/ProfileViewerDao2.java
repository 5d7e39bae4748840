package app.profileviewer;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.t_2;

import android.database.Cursor;

import d1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileViewerDao2 extends ProfileViewerDao {
    public final b0_2 database;
    public final t_2<ProfileViewer> insertionAdapter;

    public ProfileViewerDao2(b0_2 database) {
        this.database = database;
        // Binding indices 1 to 6 follow the column order of the INSERT in b(); a null string takes
        // the B() path instead of s().
        this.insertionAdapter = new t_2(database) {
            @Override
            public void d(e_2 statement, Object entity) {
                ProfileViewer profileViewer = (ProfileViewer) entity;
                statement.Z(1, profileViewer.position);
                String userId = profileViewer.userId;
                if (userId == null) {
                    statement.B(2);
                } else {
                    statement.s(2, userId);
                }
                String userName = profileViewer.userName;
                if (userName == null) {
                    statement.B(3);
                } else {
                    statement.s(3, userName);
                }
                String fullName = profileViewer.fullName;
                if (fullName == null) {
                    statement.B(4);
                } else {
                    statement.s(4, fullName);
                }
                String profilePicUrl = profileViewer.profilePicUrl;
                if (profilePicUrl == null) {
                    statement.B(5);
                } else {
                    statement.s(5, profilePicUrl);
                }
                statement.Z(6, profileViewer.profileViewTime);
            }

            @Override
            public String b() {
                // nullif turns a position of 0 into NULL, so an entity without a set position is
                // never stored with id 0. OR REPLACE overwrites a row with a conflicting key.
                return "INSERT OR REPLACE INTO `profile_viewer_entity` (`profileViewerGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`profileViewTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public dh.t_2<List<ProfileViewer>> getProfileViewers() {
        // Newest view first.
        d0_2 statement = d0_2.a("SELECT * from profile_viewer_entity ORDER BY profileViewTime DESC", 0);
        return f0_2.b(new Callable<List<ProfileViewer>>() {
            @Override
            public List<ProfileViewer> call() {
                Cursor cursor = c1.c_2.b(database, statement, false, null);
                try {
                    // Column positions are resolved by name once, before iterating rows.
                    int columnIndexForView = c1.b_2.b(cursor, "profileViewerGenericId");
                    int columnIndexForView2 = c1.b_2.b(cursor, "userId");
                    int columnIndexForView3 = c1.b_2.b(cursor, "userName");
                    int columnIndexForView4 = c1.b_2.b(cursor, "fullName");
                    int columnIndexForView5 = c1.b_2.b(cursor, "profilePicUrl");
                    int columnIndexForView6 = c1.b_2.b(cursor, "profileViewTime");
                    ArrayList viewers = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        viewers.add(new ProfileViewer(cursor.getInt(columnIndexForView), cursor.getString(columnIndexForView2), cursor.getString(columnIndexForView3), cursor.getString(columnIndexForView4), cursor.getString(columnIndexForView5), cursor.getLong(columnIndexForView6)));
                    }
                    return viewers;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.N();
            }
        });
    }

    @Override
    public dh.a_2 insertProfileViewer(final ProfileViewer profileViewer) {
        return new oh.c_2(new Callable<Object>() {
            @Override
            public Object call() {
                // i() sits in finally so it runs even if f() throws; m() is reached only after f()
                // returns normally.
                database.a();
                database.h();
                try {
                    insertionAdapter.f(profileViewer);
                    database.m();
                    return null;
                } finally {
                    database.i();
                }
            }
        }, 1);
    }
}
