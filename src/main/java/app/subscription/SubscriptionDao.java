/*
 * Room DAO for subscription_entity. It holds the database, an insertion adapter and two shared
 * statements, one that deletes all rows and one that updates isAcknowledged by purchase token. The
 * Callable classes use these fields to run writes inside transactions, while getSubscriptions
 * reads all rows directly.
 */
package app.subscription;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionDao
    implements SubscriptionDaoInterface {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<SubscriptionEntity> insertAdapter;
  public final SharedSQLiteStatement deleteAllQuery;
  public final SharedSQLiteStatement updateAcknowledgedQuery;

  public SubscriptionDao(final RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Bind positions 1 to 7 follow the column order in createQuery. Null strings are bound as SQL
    // NULL, and booleans are stored as 1 or 0.
    this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {

      @Override
      public void bind(SupportSQLiteStatement statement, Object obj) {
        SubscriptionEntity value = (SubscriptionEntity) obj;
        if (value.orderId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.orderId);
        }
        if (value.productId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.productId);
        }
        if (value.purchasedToken == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.purchasedToken);
        }
        statement.bindLong(4, value.isAcknowledged ? 1L : 0L);
        statement.bindLong(5, value.purchaseTime);
        statement.bindLong(6, value.purchaseState);
        statement.bindLong(7, value.isAutoRenewing ? 1L : 0L);
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row replace that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `subscription_entity` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`,`isAutoRenewing`) VALUES (?,?,?,?,?,?,?)";
      }

    };
    this.deleteAllQuery = new SharedSQLiteStatement(roomDatabase) {

      @Override
      public String createQuery() {
        return "DELETE FROM subscription_entity";
      }

    };
    this.updateAcknowledgedQuery = new SharedSQLiteStatement(roomDatabase) {

      @Override
      public String createQuery() {

        // Placeholder 1 takes the acknowledged flag and placeholder 2 takes the purchase token.
        String query = "UPDATE subscription_entity SET isAcknowledged=? WHERE purchasedToken = ?";

        return query;
      }

    };
  }

  @Override
  public List<SubscriptionEntity> getSubscriptions() {
    // The query takes no bind arguments, hence a count of 0.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from subscription_entity", 0);
    database.assertNotSuspendingTransaction();
    Cursor columnIndexOrThrow = DBUtil.query(database, statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws.
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "orderId");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "productId");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "purchasedToken");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "isAcknowledged");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "purchaseTime");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "purchaseState");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "isAutoRenewing");
      // Sized to the row count, so an empty table yields an empty list.
      ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
      while (columnIndexOrThrow.moveToNext()) {
        // Stored integers become booleans where any non-zero value means true.
        arrayList.add(new SubscriptionEntity(
            columnIndexOrThrow.getString(columnIndexOrThrow2), columnIndexOrThrow.getString(columnIndexOrThrow3),
            columnIndexOrThrow.getString(columnIndexOrThrow4), columnIndexOrThrow.getInt(columnIndexOrThrow5) != 0,
            columnIndexOrThrow.getLong(columnIndexOrThrow6), columnIndexOrThrow.getInt(columnIndexOrThrow7),
            columnIndexOrThrow.getInt(columnIndexOrThrow8) != 0));
      }
      return arrayList;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      columnIndexOrThrow.close();
      statement.release();
    }
  }
}
