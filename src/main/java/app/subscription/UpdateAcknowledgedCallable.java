/*
 * Sets isAcknowledged on every subscription_entity row whose purchasedToken matches the given
 * token, using the DAO's shared update statement inside a transaction.
 */
package app.subscription;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateAcknowledgedCallable
    implements Callable<Object> {
  public final SubscriptionDao dao;
  public final boolean acknowledged;
  public final String purchasedToken;

  public UpdateAcknowledgedCallable(final SubscriptionDao subscriptionDao_Impl,
                                    boolean acknowledged, String purchasedToken) {
    this.dao = subscriptionDao_Impl;
    this.acknowledged = acknowledged;
    this.purchasedToken = purchasedToken;
  }

  @Override
  public Object call() {
    final SupportSQLiteStatement statement = this.dao.updateAcknowledgedQuery.acquire();
    // true is bound as 1 and false as 0.
    statement.bindLong(1, this.acknowledged ? 1L : 0L);
    String str = this.purchasedToken;

    if (str == null) {
      // A null token is bound as NULL, and because in SQL "= NULL" never matches, no rows are
      // updated.
      statement.bindNull(2);
    } else {
      statement.bindString(2, str);
    }

    RoomDatabase roomDatabase = this.dao.database;
    roomDatabase.assertNotMainThread();
    roomDatabase.beginTransaction();

    try {
      statement.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();

    } finally {
      // Ends the transaction and releases the shared statement even when the update throws.
      this.dao.database.endTransaction();
      this.dao.updateAcknowledgedQuery.release(statement);
    }

    return null;
  }
}
