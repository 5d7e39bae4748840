/*
 * Deletes every row of subscription_entity inside a Room transaction, using the DAO's shared
 * delete statement, and returns null.
 */
package app.subscription;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllSubscriptionsCallable
    implements Callable<Object> {
  public final SubscriptionDao dao;

  public DeleteAllSubscriptionsCallable(SubscriptionDao dao) {
    this.dao = dao;
  }

  @Override
  public Object call() {
    SupportSQLiteStatement acquire = this.dao.deleteAllQuery.acquire();
    RoomDatabase roomDatabase = this.dao.database;
    // Throws if called on the main thread, so this must run on a background scheduler.
    roomDatabase.assertNotMainThread();
    roomDatabase.beginTransaction();

    try {
      acquire.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();

    } catch (Throwable th) {
      this.dao.database.endTransaction();
      this.dao.deleteAllQuery.release(acquire);

      throw th;
    }

    this.dao.database.endTransaction();
    this.dao.deleteAllQuery.release(acquire);

    return null;
  }
}
