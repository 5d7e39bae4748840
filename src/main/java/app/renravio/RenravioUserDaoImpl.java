/*
 * Implements the NotifyStoryRenravioUserDao operations on a Room database with RxJava types: an
 * insert of one user, an update of the isDeleted flag by userId, and a Flowable that reads every
 * row. The constructor builds the insertion adapter and the shared update statement once, and
 * later calls reuse them. Both writes run inside a transaction within a Completable callable, so
 * nothing touches the database until subscription, and assertNotMainThread rejects a run on the
 * main thread. The read maps each row to a StoryRenravioUser by looking up columns by name.
 */
package app.renravio;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class handles data access for notify_story_renravio_user_entity. The SQL column lists, bind
 * indices and cursor column names must stay in step with that table.
 */
public final class RenravioUserDaoImpl extends NotifyStoryRenravioUserDao {
  /**
   * Every adapter, statement and query here runs against this database, and each write opens its
   * own transaction on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StoryRenravioUser> __insertionAdapterOfStoryRenravioUser;

  /**
   * A single statement is shared across calls, so each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __updateAdapterOfStoryRenravioUser;

  public RenravioUserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryRenravioUser = new EntityInsertionAdapter<StoryRenravioUser>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing, and nullif turns a
        // bound rowId of 0 into NULL before it is stored.
        return "INSERT OR REPLACE INTO `notify_story_renravio_user_entity` (`notifyStoryRenravioGenericId`,`userId`,`userName`,`fullName`,`profilePicUrl`,`isDeleted`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StoryRenravioUser value) {
        // Bind indices follow the column list in the query above, so reordering one side without
        // the other stores values in the wrong columns.
        stmt.bindLong(1, value.rowId);
        // Each nullable string is bound as SQL NULL when absent, so a missing name or picture URL
        // is stored as NULL.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        if (value.fullName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fullName);
        }
        if (value.profilePicUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.profilePicUrl);
        }
        // The boolean is stored as 1 or 0; the reader treats any non-zero value as true.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The timestamp field goes into the created_date column.
        stmt.bindLong(7, value.timestamp);
      }
    };
    this.__updateAdapterOfStoryRenravioUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates every row with a matching userId, which may be none or several, and inserts
        // nothing; a null userId matches no row, since comparing with NULL in SQL is never true.
        return "UPDATE notify_story_renravio_user_entity SET isDeleted = ? WHERE userId =?";
      }
    };
  }

  @Override
  public Completable insertRenravioUser(final StoryRenravioUser renravioUser) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws when run on the main thread, so the Completable must be subscribed on a
        // background scheduler.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
          // transaction back, and the error reaches the Completable's subscriber.
          __insertionAdapterOfStoryRenravioUser.insert(renravioUser);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateNotifyState(final String userId, final boolean isDeleted) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateAdapterOfStoryRenravioUser.acquire();
        final int _argIndex = 1;
        final int _tmp = isDeleted ? 1 : 0;
        // Index 1 is the SET value and index 2 the WHERE userId, matching the order of the
        // question marks.
        _stmt.bindLong(_argIndex, _tmp);
        int _argIndex_1 = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex_1);
        } else {
          _stmt.bindString(_argIndex_1, userId);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored, so an update that matches nothing still
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be acquired again
          __updateAdapterOfStoryRenravioUser.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<StoryRenravioUser>> getRenravioUsers() {
    final String _sql = "SELECT * from notify_story_renravio_user_entity";
    // The query has no parameters, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name makes Room re-run the callable and emit a fresh list whenever this table is
    // invalidated; the false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"notify_story_renravio_user_entity"}, new Callable<List<StoryRenravioUser>>() {
      @Override
      public List<StoryRenravioUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * column order does not matter, but a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfNotifyStoryRenravioGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyStoryRenravioGenericId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          // Sized to the cursor's row count so the list does not grow while filling.
          final List<StoryRenravioUser> _result = new ArrayList<StoryRenravioUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoryRenravioUser _item;
            final int _tmpNotifyStoryRenravioGenericId;
            // The id is read as an int even though it was bound with bindLong.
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
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized by the garbage
        // collector, not when a subscription ends.
        _statement.release();
      }
    });
  }
}
