package app.renravio;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.h0_2;
import app.dispatch.t_2;

import android.database.Cursor;

import d1.e_2;
import c1.b_2;
import c1.c_2;
import dh.a_2;
import dh.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class handles data access for notify_story_renravio_user_entity. The SQL column lists, bind
 * indices and cursor column names must stay in step with that table.
 */
public final class RenravioUserDaoImpl extends NotifyStoryRenravioUserDao {
  public final b0_2 __db;

  public final t_2<StoryRenravioUser> __insertionAdapterOfStoryRenravioUser;

  public final h0_2 __updateAdapterOfStoryRenravioUser;

  public RenravioUserDaoImpl(final b0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryRenravioUser = new t_2<StoryRenravioUser>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns a rowId of 0 into NULL. INSERT OR REPLACE overwrites a row that
        // conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `notify_story_renravio_user_entity` (`notifyStoryRenravioGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`isDeleted`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(final e_2 stmt, final StoryRenravioUser value) {
        // Bind indices are 1-based and follow the column list. Index 7, value.timestamp, goes to
        // created_date.
        stmt.Z(1, value.rowId);
        if (value.userId == null) {
          stmt.B(2);
        } else {
          stmt.s(2, value.userId);
        }
        if (value.userName == null) {
          stmt.B(3);
        } else {
          stmt.s(3, value.userName);
        }
        if (value.fullName == null) {
          stmt.B(4);
        } else {
          stmt.s(4, value.fullName);
        }
        if (value.profilePicUrl == null) {
          stmt.B(5);
        } else {
          stmt.s(5, value.profilePicUrl);
        }
        // The boolean is stored as 1 or 0. The read path treats any nonzero value as true.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.Z(6, _tmp);
        stmt.Z(7, value.timestamp);
      }
    };
    this.__updateAdapterOfStoryRenravioUser = new h0_2(__db) {
      @Override
      public String b() {
        // This updates every row with a matching userId, not just one. Parameter 1 is isDeleted
        // and parameter 2 is userId.
        return "UPDATE notify_story_renravio_user_entity SET isDeleted = ? WHERE userId =?";
      }
    };
  }

  @Override
  public a_2 insertRenravioUser(final StoryRenravioUser renravioUser) {
    return new oh.c_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.a();
        __db.h();
        try {
          __insertionAdapterOfStoryRenravioUser.f(renravioUser);
          __db.m();
          return null;
        } finally {
          __db.i();
        }
      }
    }, 1);
  }

  @Override
  public a_2 updateNotifyState(final String userId, final boolean isDeleted) {
    return a_2.j(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final e_2 _stmt = __updateAdapterOfStoryRenravioUser.a();
        final int _argIndex = 1;
        final int _tmp = isDeleted ? 1 : 0;
        _stmt.Z(_argIndex, _tmp);
        int _argIndex_1 = 2;
        // In SQL, "userId = NULL" never matches, so a null userId updates no rows.
        if (userId == null) {
          _stmt.B(_argIndex_1);
        } else {
          _stmt.s(_argIndex_1, userId);
        }
        __db.a();
        __db.h();
        try {
          _stmt.w();
          __db.m();
          return null;
        } finally {
          __db.i();
          // release the shared statement so it can be acquired again
          if (_stmt == __updateAdapterOfStoryRenravioUser.c) {
            __updateAdapterOfStoryRenravioUser.a.set(false);
          }
        }
      }
    });
  }

  @Override
  public g_2<List<StoryRenravioUser>> getRenravioUsers() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * from notify_story_renravio_user_entity";
    final d0_2 _statement = d0_2.a(_sql, 0);
    return f0_2.a(__db, false, new String[]{"notify_story_renravio_user_entity"}, new Callable<List<StoryRenravioUser>>() {
      @Override
      public List<StoryRenravioUser> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. Renaming a
          // column in the table breaks this lookup.
          final int _cursorIndexOfNotifyStoryRenravioGenericId = b_2.b(_cursor, "notifyStoryRenravioGenericId");
          final int _cursorIndexOfUserId = b_2.b(_cursor, "userId");
          final int _cursorIndexOfUserName = b_2.b(_cursor, "userName");
          final int _cursorIndexOfFullName = b_2.b(_cursor, "fullName");
          final int _cursorIndexOfProfilePicUrl = b_2.b(_cursor, "profilePicUrl");
          final int _cursorIndexOfIsDeleted = b_2.b(_cursor, "isDeleted");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "created_date");
          // The list is pre-sized to the row count and is empty, not null, when the table has no
          // rows.
          final List<StoryRenravioUser> _result = new ArrayList<StoryRenravioUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoryRenravioUser _item;
            final int _tmpNotifyStoryRenravioGenericId;
            _tmpNotifyStoryRenravioGenericId = _cursor.getInt(_cursorIndexOfNotifyStoryRenravioGenericId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpProfilePicUrl;
            _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero value counts as deleted, matching the 1/0 written on insert and update.
            _tmpIsDeleted = _tmp != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The argument order must match the StoryRenravioUser constructor. A swapped String
            // column would compile but store the wrong field.
            _item = new StoryRenravioUser(_tmpNotifyStoryRenravioGenericId,_tmpUserId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpIsDeleted,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.N();
      }
    });
  }
}
