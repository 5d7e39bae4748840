package app.subscription;

import app.dispatch.b0_2;
import app.dispatch.h0_2;

import d1.e_2;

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
    final e_2 statement = this.dao.updateAcknowledgedQuery.a();
    // Both values are bound before h(): acknowledged as 1 or 0 at index 1, and the token at index
    // 2. A null token binds NULL and updates no row.
    statement.Z(1, this.acknowledged ? 1L : 0L);
    String str = this.purchasedToken;

    if (str == null) {
      statement.B(2);
    } else {
      statement.s(2, str);
    }

    b0_2 roomDatabase = this.dao.database;
    roomDatabase.a();
    roomDatabase.h();

    try {
      statement.w();
      this.dao.database.m();

    } finally {
      // This runs on success and failure alike, so i() always follows h() and the reset of a
      // happens either way.
      this.dao.database.i();
      h0_2 sharedSQLiteStatement = this.dao.updateAcknowledgedQuery;

      if (statement == sharedSQLiteStatement.c) {
        sharedSQLiteStatement.a.set(false);
      }
    }

    return null;
  }
}
