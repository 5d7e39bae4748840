/*
 * Room database implementation with one record_entity table keyed by url. createOpenHelper builds
 * a schema-version-3 delegate that creates, drops, validates and opens that table, then passes it
 * to the configured SQLite helper factory. createInvalidationTracker observes record_entity,
 * clearAllTables empties it off the main thread, and recordDao lazily builds one shared
 * RecordDao2.
 */
package com.welbetro.filebox.recorder.client;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.recorder.RecordDao;
import app.recorder.RecordDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class RecordDatabase_Impl extends RecordDatabase {
  /**
   * Volatile so the unlocked read in recordDao sees an instance fully published by another thread.
   */
  public volatile RecordDao recordDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables and no views, so only
    // record_entity is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_entity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version. Of the two trailing hashes, the first is the identity hash
    // checked against room_master_table on open, and the second is an alternate that is also
    // accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must stay identical to the identity hash passed to RoomOpenHelper below,
        // since later opens compare against it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4824532f49b6be659dcdcc33eef29a4e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on destructive migration. Every registered callback is told through
        // onDestructiveMigration after the drop, because all rows are lost.
        db.execSQL("DROP TABLE IF EXISTS `record_entity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Only checks that each callback is non-null; no callback hook runs when the database
            // is first created.
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized and before callbacks
        // run, so both see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, affinity, not-null flag, primary-key position (1 only for url),
        // default and origin. All nine columns are NOT NULL, matching the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRecordEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsRecordEntity.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("encoded_file_name", new TableInfo.Column("encoded_file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_extension", new TableInfo.Column("file_extension", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("last_read_at", new TableInfo.Column("last_read_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_total_length", new TableInfo.Column("file_total_length", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecordEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordEntity = new TableInfo("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        // Any difference in columns, keys or indices between the table on disk and the expected
        // TableInfo fails validation, and the message reports both.
        final TableInfo _existingRecordEntity = TableInfo.read(db, "record_entity");
        if (! _infoRecordEntity.equals(_existingRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "record_entity(com.welbetro.filebox.recorder.client.RecordEntity).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4824532f49b6be659dcdcc33eef29a4e", "563562b0944b9ac5c81f40610d5dcca3");
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configuration's factory creates the helper, and _openCallback drives its create, migrate
    // and open steps.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calls from the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record_entity`");
      super.setTransactionSuccessful();
    } finally {
      // Because endTransaction sits in finally, a failed DELETE rolls back, yet the WAL checkpoint
      // still runs.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction
      // remains open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // Once the DAO exists, the fast path skips the lock; the check inside synchronized keeps two
    // threads from each building a RecordDao2.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new RecordDao2(this);
        }
        return recordDao;
      }
    }
  }
}
