package com.talmetec.inreports.payment.db;

import app.dispatch.c0_2;
import app.dispatch.p_2;
import app.dispatch.w_2;

import android.content.Context;

import c1.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.subscription.SubscriptionDao;
import subscription.SubscriptionDaoApi;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
    /**
     * Volatile so that the unlocked read in subscriptionDao() sees a fully constructed instance.
     */
    public volatile SubscriptionDaoApi subscriptionDao;

    @Override
    public w_2 e() {
        // There are no shadow tables and no views, so subscription_entity is the only table passed
        // on.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new w_2(this, shadowTablesMap, viewTables, "subscription_entity");
    }

    @Override
    public d1.b_2 f(p_2 config) {
        // The first hash given to c0_2 must equal the identity_hash stored in room_master_table
        // during creation.
        c0_2 openHelper = new c0_2(config, new c0_2.a_2(1) {
            @Override
            public void a(d1.a_2 _db) {
                // Creates the table first and then records the schema hash for later opens to
                // compare.
                _db.r("CREATE TABLE IF NOT EXISTS `subscription_entity` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `isAutoRenewing` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key keeps a single row, so a repeated run
                // overwrites it instead of failing.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02053bd89735f5f3eee7201864f428dd')");
            }

            @Override
            public void b(d1.a_2 _db) {
                // All stored subscription rows are lost here. Each entry of g is then given the
                // database in list order, and g may be null.
                _db.r("DROP TABLE IF EXISTS `subscription_entity`");
                if (SubscriptionDatabase_Impl.this.g != null) {
                    int size = SubscriptionDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        SubscriptionDatabase_Impl.this.g.get(i).a(_db);
                    }
                }
            }

            @Override
            public void c(d1.a_2 _db) {
                if (SubscriptionDatabase_Impl.this.g != null) {
                    int size = SubscriptionDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        // This only checks the entries for null. A null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void d(d1.a_2 _db) {
                // The database is stored before j runs and before any entry of g receives it.
                SubscriptionDatabase_Impl.this.a = _db;
                SubscriptionDatabase_Impl.this.j(_db);
                if (SubscriptionDatabase_Impl.this.g != null) {
                    int size = SubscriptionDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        SubscriptionDatabase_Impl.this.g.get(i).b(_db);
                    }
                }
            }

            @Override
            public void f(d1.a_2 _db) {
                c1.c_2.a(_db);
            }

            @Override
            public void e(d1.a_2 _db) {
            }

            @Override
            public c0_2.b_2 g(d1.a_2 _db) {
                // These column facts must agree with the CREATE TABLE statement. Any difference in
                // type, NOT NULL or primary-key position makes the comparison below fail. Only
                // orderId has key position 1.
                HashMap<String, e_2.a_2> _columnsSubscriptionEntity = new HashMap<>(7);
                _columnsSubscriptionEntity.put("orderId", new e_2.a_2("orderId", "TEXT", true, 1, null, 1));
                _columnsSubscriptionEntity.put("productId", new e_2.a_2("productId", "TEXT", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchasedToken", new e_2.a_2("purchasedToken", "TEXT", true, 0, null, 1));
                _columnsSubscriptionEntity.put("isAcknowledged", new e_2.a_2("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchaseTime", new e_2.a_2("purchaseTime", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchaseState", new e_2.a_2("purchaseState", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("isAutoRenewing", new e_2.a_2("isAutoRenewing", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSubscriptionEntity = new HashSet(0);
                HashSet<e_2.d_2> _indicesSubscriptionEntity = new HashSet<>(0);
                e_2 _infoSubscriptionEntity = new e_2("subscription_entity", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
                e_2 _existingSubscriptionEntity = e_2.a(_db, "subscription_entity");
                // A mismatch is reported as false with the expected and found schema in the
                // message, not thrown.
                if (!_infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
                    return new c0_2.b_2(false, "subscription_entity(com.talmetec.inreports.payment.db.SubscriptionEntity).\n Expected:\n" + _infoSubscriptionEntity + "\n Found:\n" + _existingSubscriptionEntity);
                }
                return new c0_2.b_2(true, null);
            }
        }, "02053bd89735f5f3eee7201864f428dd", "04abe2710655a35ff2e9c326cd7f3fa7");
        Context context = config.b;
        String name = config.c;
        // A null context fails here, after the open helper has already been built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        d1.b_2.b_3 configuration = new d1.b_2.b_3(context, name, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public SubscriptionDaoApi subscriptionDao() {
        SubscriptionDaoApi subscriptionDaoApi;
        if (this.subscriptionDao != null) {
            return this.subscriptionDao;
        }
        // Double-checked locking creates at most one SubscriptionDao per database instance, and
        // later calls skip the lock.
        synchronized (this) {
            if (this.subscriptionDao == null) {
                this.subscriptionDao = new SubscriptionDao(this);
            }
            subscriptionDaoApi = this.subscriptionDao;
        }
        return subscriptionDaoApi;
    }
}
