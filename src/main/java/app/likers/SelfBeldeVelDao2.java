/*
 * Stores and reads liked-by records in the self_media_likers table through a Room database. It can
 * query by a list of user ids, by one media id, or as a per-userName like tally, and it can batch
 * insert-or-replace. Every query builds a pooled RoomSQLiteQuery, binds its arguments at call time
 * and hands a Callable to RxRoom.createSingle, so the SQL runs only when the Single is subscribed,
 * on the subscriber's thread. Rows map by column name into SelfBeldeVelEntity or TopLikerUser, and
 * the pooled statement is released from the Callable's finalize. Inserts go through one shared
 * EntityInsertionAdapter inside a transaction.
 */
package app.likers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import app.likers2.TopLikerUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelfBeldeVelDao2 extends SelfBeldeVelDao {
   /**
    * Database handle shared by every query and by insertAll.
    */
   public final RoomDatabase __db;
   /**
    * Built once in the constructor against __db and reused by insertAll for each batch.
    */
   public final EntityInsertionAdapter<SelfBeldeVelEntity> __insertionAdapterOfSelfBeldeVelEntity;

   public SelfBeldeVelDao2(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSelfBeldeVelEntity = new EntityInsertionAdapter<SelfBeldeVelEntity>(__db) {
         @Override
         public String createQuery() {
            // Placeholders map to the listed columns in order, 1 to 6; on a key conflict SQLite
            // replaces the old row instead of failing the batch.
            return "INSERT OR REPLACE INTO `self_media_likers` (`mediaUserLikeGenericId`,`mediaId`,`userId`,`userName`,`fullName`,`profilePicUrl`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SelfBeldeVelEntity value) {
            // Each String field binds as SQL NULL when null, because bindString does not take a
            // null value; the six checks follow the column order of the INSERT.
            if (value.mediaUserLikeGenericId == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.mediaUserLikeGenericId);
            }

            if (value.mediaId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.mediaId);
            }

            if (value.userId == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.userId);
            }

            if (value.userName == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.userName);
            }

            if (value.fullName == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.fullName);
            }

            if (value.profilePicUrl == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.profilePicUrl);
            }

         }
      };
   }

   @Override
   public Single<List<SelfBeldeVelEntity>> getLikersByIds(List<String> profileIds) {
      // The IN list is built per call because its length follows the input, e.g. three ids give
      // "SELECT * FROM self_media_likers WHERE userId IN (?,?,?)".
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM self_media_likers WHERE userId IN (");
      // An empty list appends no placeholders and binds nothing, leaving "IN ()", which SQLite
      // evaluates as false, so the Single emits an empty list.
      int _inputSize = profileIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      // SQLite arguments are 1-based, so the first id goes to index 1 and the n-th to n.
      int _argIndex = 1;

      for(String _item : profileIds) {
         // A null id binds as NULL, and since "userId IN (NULL)" is never true it matches no row,
         // not the rows with a null userId.
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      return RxRoom.createSingle(new Callable<List<SelfBeldeVelEntity>>() {
         @Override
         public void finalize() {
            // The pooled statement is released only when this Callable is garbage-collected, so
            // repeated subscriptions reuse the same bound arguments until then.
            _statement.release();
         }

         @Override
         public List<SelfBeldeVelEntity> call() {
            // Runs on whichever thread subscribes, without copying the cursor and without a
            // cancellation signal.
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ArrayList _list;
            try {
               // Columns are found by name so SELECT * column order does not matter; a missing
               // column throws IllegalArgumentException.
               int _cursorIndexOfMediaUserLikeGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUserLikeGenericId");
               int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
               int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
               int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
               // Presized to the row count so the list does not grow while rows are added.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpMediaUserLikeGenericId = _cursor.getString(_cursorIndexOfMediaUserLikeGenericId);
                  String _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                  String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  String _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                  String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                  String _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
                  SelfBeldeVelEntity _item = new SelfBeldeVelEntity(_tmpMediaUserLikeGenericId, _tmpMediaId, _tmpUserId, _tmpUserName, _tmpFullName, _tmpProfilePicUrl);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               // Closing in finally frees the cursor even when a read or constructor call throws
               // mid-loop.
               _cursor.close();
            }

            return _list;
         }
      });
   }

   @Override
   public Single<List<SelfBeldeVelEntity>> getLikersByMediaId(String mediaId) {
      // Plain equality on one media id; the argument is bound here at call time, not at
      // subscription.
      final String _sql = "SELECT * from self_media_likers WHERE mediaId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, mediaId);

      return RxRoom.createSingle(new Callable<List<SelfBeldeVelEntity>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<SelfBeldeVelEntity> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ArrayList _list;
            try {
               // Same name-based column lookup and row mapping as getLikersByIds.
               int _cursorIndexOfMediaUserLikeGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUserLikeGenericId");
               int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
               int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
               int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpMediaUserLikeGenericId = _cursor.getString(_cursorIndexOfMediaUserLikeGenericId);
                  String _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                  String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  String _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                  String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                  String _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
                  SelfBeldeVelEntity _item = new SelfBeldeVelEntity(_tmpMediaUserLikeGenericId, _tmpMediaId, _tmpUserId, _tmpUserName, _tmpFullName, _tmpProfilePicUrl);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               _cursor.close();
            }

            return _list;
         }
      });
   }

   @Override
   public Single<List<TopLikerUser>> getAllLikers() {
      // Gives one row per distinct userName, with likeCount holding how many rows share it,
      // highest first; e.g. a user with rows for three media (3) comes before one with a single
      // row (1). The other columns come from one arbitrary row of each group, ties in likeCount
      // have no set order, and all null userNames fall into one group.
      final String _sql = "SELECT *, COUNT(*) as likeCount FROM self_media_likers GROUP BY userName ORDER BY likeCount DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new Callable<List<TopLikerUser>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         public List<TopLikerUser> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ArrayList _list;
            try {
               int _cursorIndexOfMediaUserLikeGenericId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUserLikeGenericId");
               int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
               int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
               int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
               // likeCount exists only through the alias in the SQL, so renaming it there makes
               // this lookup throw.
               int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpMediaUserLikeGenericId = _cursor.getString(_cursorIndexOfMediaUserLikeGenericId);
                  String _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                  String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  String _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                  String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                  String _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
                  // COUNT(*) is read as int and passed as TopLikerUser's last constructor
                  // argument.
                  int _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                  TopLikerUser _item = new TopLikerUser(_tmpMediaUserLikeGenericId, _tmpMediaId, _tmpUserId, _tmpUserName, _tmpFullName, _tmpProfilePicUrl, _tmpLikeCount);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               _cursor.close();
            }

            return _list;
         }
      });
   }

   @Override
   public Completable insertAll(final List<SelfBeldeVelEntity> likers) {
      // fromCallable defers the insert until subscription and routes any exception to onError
      // instead of throwing here.
      return Completable.fromCallable(new Callable<Void>() {
         @Override
         public Void call() {
            // Room throws here when subscribed on the main thread unless the database allows
            // main-thread queries.
            __db.assertNotMainThread();
            // The whole list goes in one transaction, so a failure partway leaves none of the rows
            // written.
            __db.beginTransaction();

            try {
               __insertionAdapterOfSelfBeldeVelEntity.insert(likers);
               // Marking success before endTransaction is what commits; skipping it would make
               // endTransaction roll back.
               __db.setTransactionSuccessful();
               return null;
            } finally {
               // In finally so a throwing insert still ends the transaction, which then rolls
               // back.
               __db.endTransaction();
            }
         }
      });
   }
}
