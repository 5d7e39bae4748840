/*
 * Inserts the given entity list through the DAO's insert adapter in a single transaction. Because
 * endTransaction runs in finally and commits only after setTransactionSuccessful, one failing row
 * rolls back the whole list.
 */
package app.subscription;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertSubscriptionsCallable
    implements Callable<Object> {
  public final SubscriptionDao dao;
  public final List entities;

  public InsertSubscriptionsCallable(SubscriptionDao dao, List entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public Object call() {
    RoomDatabase roomDatabase = this.dao.database;
    roomDatabase.assertNotMainThread();
    roomDatabase.beginTransaction();

    try {
      this.dao.insertAdapter.insert(this.entities);
      this.dao.database.setTransactionSuccessful();

    } finally {
      this.dao.database.endTransaction();
    }

    return null;
  }
}
