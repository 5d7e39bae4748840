package app.subscription;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.h0_2;
import app.dispatch.t_2;

import d1.e_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding indices and column names below must stay in step with the SQL strings in this class.
 */
public final class SubscriptionDao
    implements SubscriptionDaoInterface {
  public final b0_2 database;
  public final t_2<SubscriptionEntity> insertAdapter;
  public final h0_2 deleteAllQuery;
  public final h0_2 updateAcknowledgedQuery;

  public SubscriptionDao(final b0_2 roomDatabase) {
    this.database = roomDatabase;
    this.insertAdapter = new t_2(roomDatabase) {

      @Override
      public void d(e_2 statement, Object obj) {
        SubscriptionEntity value = (SubscriptionEntity) obj;
        if (value.orderId == null) {
          statement.B(1);
        } else {
          statement.s(1, value.orderId);
        }
        if (value.productId == null) {
          statement.B(2);
        } else {
          statement.s(2, value.productId);
        }
        if (value.purchasedToken == null) {
          statement.B(3);
        } else {
          statement.s(3, value.purchasedToken);
        }
        statement.Z(4, value.isAcknowledged ? 1L : 0L);
        statement.Z(5, value.purchaseTime);
        statement.Z(6, value.purchaseState);
        statement.Z(7, value.isAutoRenewing ? 1L : 0L);
      }

      @Override
      public String b() {
        // OR REPLACE means a row that conflicts with an existing key replaces it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `subscription_entity` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`,`isAutoRenewing`) VALUES (?,?,?,?,?,?,?)";
      }

    };
    this.deleteAllQuery = new h0_2(roomDatabase) {

      @Override
      public String b() {
        return "DELETE FROM subscription_entity";
      }

    };
    this.updateAcknowledgedQuery = new h0_2(roomDatabase) {

      @Override
      public String b() {

        // A null token never matches, because NULL = NULL is not true in SQL.
        String query = "UPDATE subscription_entity SET isAcknowledged=? WHERE purchasedToken = ?";

        return query;
      }

    };
  }

  public List<SubscriptionEntity> getSubscriptions() {
    d0_2 statement = d0_2.a("SELECT * from subscription_entity", 0);
    database.b();
    Cursor columnIndexOrThrow = c1.c_2.b(database, statement, false, null);
    try {
      int columnIndexOrThrow2 = c1.b_2.b(columnIndexOrThrow, "orderId");
      int columnIndexOrThrow3 = c1.b_2.b(columnIndexOrThrow, "productId");
      int columnIndexOrThrow4 = c1.b_2.b(columnIndexOrThrow, "purchasedToken");
      int columnIndexOrThrow5 = c1.b_2.b(columnIndexOrThrow, "isAcknowledged");
      int columnIndexOrThrow6 = c1.b_2.b(columnIndexOrThrow, "purchaseTime");
      int columnIndexOrThrow7 = c1.b_2.b(columnIndexOrThrow, "purchaseState");
      int columnIndexOrThrow8 = c1.b_2.b(columnIndexOrThrow, "isAutoRenewing");
      ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
      while (columnIndexOrThrow.moveToNext()) {
        // Integer columns turn back into booleans with != 0, mirroring the 1 or 0 written on
        // insert. Argument order must match SubscriptionEntity's constructor.
        arrayList.add(new SubscriptionEntity(
            columnIndexOrThrow.getString(columnIndexOrThrow2), columnIndexOrThrow.getString(columnIndexOrThrow3),
            columnIndexOrThrow.getString(columnIndexOrThrow4), columnIndexOrThrow.getInt(columnIndexOrThrow5) != 0,
            columnIndexOrThrow.getLong(columnIndexOrThrow6), columnIndexOrThrow.getInt(columnIndexOrThrow7),
            columnIndexOrThrow.getInt(columnIndexOrThrow8) != 0));
      }
      return arrayList;
    } finally {
      // This runs whether reading succeeds or throws, so the cursor is always closed.
      columnIndexOrThrow.close();
      statement.N();
    }
  }
}
