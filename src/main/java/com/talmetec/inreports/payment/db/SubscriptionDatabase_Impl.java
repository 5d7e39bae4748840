/*
 * Room database implementation that manages a single table, subscription_entity. createOpenHelper
 * wires a RoomOpenHelper delegate that creates the table, validates the on-disk schema against the
 * expected columns and forwards open and destructive-migration events to the registered callbacks.
 * createInvalidationTracker watches the same table. clearAllTables deletes every row in a
 * transaction, then checkpoints the log and vacuums. subscriptionDao lazily builds one DAO per
 * database instance and shares it across threads.
 */
package com.talmetec.inreports.payment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.subscription.SubscriptionDao;
import app.subscription.SubscriptionDaoInterface;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
    /**
     * Volatile so the unlocked first read in subscriptionDao sees a fully constructed DAO
     * published by another thread.
     */
    public volatile SubscriptionDaoInterface subscriptionDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views, so observers are notified only of changes to
        // subscription_entity.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "subscription_entity");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version; the first string passed after the delegate is
        // the identity hash that is also written into room_master_table below.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // orderId is the primary key, so no two rows share an orderId; the boolean flags
                // and the purchase time are stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_entity` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `isAutoRenewing` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same hash given to RoomOpenHelper, keeping the stored identity and
                // the expected one in step.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02053bd89735f5f3eee7201864f428dd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `subscription_entity`");
                // A null callback list means none were registered, and the drop still happens.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback must be non-null, or this throws
                        // NullPointerException; no callback method is invoked here.
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // mDatabase is set first because the invalidation tracker is initialised on the
                // open database; callbacks run last and see a tracked database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsSubscriptionEntity = new HashMap<>(7);
                // Only orderId has primary-key position 1; the other columns use 0, and every
                // column is NOT NULL with no default.
                _columnsSubscriptionEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                _columnsSubscriptionEntity.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchasedToken", new TableInfo.Column("purchasedToken", "TEXT", true, 0, null, 1));
                _columnsSubscriptionEntity.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
                _columnsSubscriptionEntity.put("isAutoRenewing", new TableInfo.Column("isAutoRenewing", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSubscriptionEntity = new HashSet(0);
                HashSet<TableInfo.Index> _indicesSubscriptionEntity = new HashSet<>(0);
                TableInfo _infoSubscriptionEntity = new TableInfo("subscription_entity", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
                TableInfo _existingSubscriptionEntity = TableInfo.read(_db, "subscription_entity");
                // Example: if the stored table lacks isAutoRenewing, TableInfo.read returns six
                // columns, equals fails, and the result is invalid with both the Expected and
                // Found layouts in its message.
                if (!_infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscription_entity(com.talmetec.inreports.payment.db.SubscriptionEntity).\n Expected:\n" + _infoSubscriptionEntity + "\n Found:\n" + _existingSubscriptionEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "02053bd89735f5f3eee7201864f428dd", "04abe2710655a35ff2e9c326cd7f3fa7");
        Context context = config.context;
        String name = config.name;
        // Checked before building the configuration, because the configuration builder is given
        // this context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // Because openHelper is set as the callback, table creation, opening and migration events
        // from the platform helper reach the delegate above.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `subscription_entity`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so a failing DELETE still ends the transaction; without
            // setTransactionSuccessful the delete is rolled back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SubscriptionDaoInterface subscriptionDao() {
        SubscriptionDaoInterface subscriptionDaoApi;
        // Fast path with no lock once the DAO exists.
        if (this.subscriptionDao != null) {
            return this.subscriptionDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check create only
            // one SubscriptionDao.
            if (this.subscriptionDao == null) {
                this.subscriptionDao = new SubscriptionDao(this);
            }
            subscriptionDaoApi = this.subscriptionDao;
        }
        return subscriptionDaoApi;
    }
}
