package app.subscription;

import app.dispatch.b0_2;
import app.dispatch.h0_2;

import d1.e_2;

import java.util.concurrent.Callable;

public class DeleteAllSubscriptionsCallable
    implements Callable<Object> {
  public final SubscriptionDao dao;

  public DeleteAllSubscriptionsCallable(SubscriptionDao dao) {
    this.dao = dao;
  }

  @Override
  public Object call() {
    e_2 acquire = this.dao.deleteAllQuery.a();
    b0_2 roomDatabase = this.dao.database;
    roomDatabase.a();
    roomDatabase.h();

    // On failure, i() and c(acquire) run before the rethrow. The success path never calls c(). It
    // only resets a when acquire is the query's c.
    try {
      acquire.w();
      this.dao.database.m();

    } catch (Throwable th) {
      this.dao.database.i();
      this.dao.deleteAllQuery.c(acquire);

      throw th;
    }

    this.dao.database.i();
    h0_2 sharedSQLiteStatement = this.dao.deleteAllQuery;

    if (acquire == sharedSQLiteStatement.c) {
      sharedSQLiteStatement.a.set(false);
    }

    return null;
  }
}
