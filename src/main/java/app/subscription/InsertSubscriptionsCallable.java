package app.subscription;

import app.dispatch.b0_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list inside one h() and i() bracket on the DAO's database. It returns null.
 */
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
    b0_2 roomDatabase = this.dao.database;
    roomDatabase.a();
    roomDatabase.h();

    // m() is reached only when the insert returns normally, while i() runs on both paths.
    try {
      this.dao.insertAdapter.e(this.entities);
      this.dao.database.m();

    } finally {
      this.dao.database.i();
    }

    return null;
  }
}
