package com.welbetro.filebox.recorder.client;

import app.dispatch.b0_2;
import app.dispatch.c0_2;
import app.dispatch.p_2;
import app.dispatch.w_2;

import android.content.Context;

import app.recorder.RecordDao;
import recorder.RecordDao_Impl;

import c1.c_2;
import c1.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class RecordDatabase_Impl extends RecordDatabase {
  public volatile RecordDao recordDao;

  @Override
  public w_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new w_2(this, _shadowTablesMap, _viewTables, "record_entity");
  }

  @Override
  public d1.b_2 f(p_2 config) {
    final c0_2 _openCallback = new c0_2(config, new c0_2.a_2(3) {
      @Override
      public void a(final d1.a_2 db) {
        // The columns, types and NOT NULL flags here must match the expected set built in g, or
        // validation fails on a fresh database.
        db.r("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed below; the row always uses id 42,
        // so REPLACE keeps a single row.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4824532f49b6be659dcdcc33eef29a4e')");
      }

      @Override
      public void b(final d1.a_2 db) {
        // The table is dropped first, and only then does each registered callback's a run, on the
        // same database.
        db.r("DROP TABLE IF EXISTS `record_entity`");
        final List<? extends b0_2.b_2> _callbacks = RecordDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void c(final d1.a_2 db) {
        final List<? extends b0_2.b_2> _callbacks = RecordDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void d(final d1.a_2 db) {
        // The open database is stored in a before j and the callbacks' b run.
        RecordDatabase_Impl.this.a = db;
        RecordDatabase_Impl.this.j(db);
        final List<? extends b0_2.b_2> _callbacks = RecordDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void e(final d1.a_2 db) {
      }

      @Override
      public void f(final d1.a_2 db) {
        c_2.a(db);
      }

      @Override
      public c0_2.b_2 g(final d1.a_2 db) {
        // Position 1 marks url as the only primary-key column; every other column has 0.
        final HashMap<String, e_2.a_2> _columnsRecordEntity = new HashMap<String, e_2.a_2>(9);
        _columnsRecordEntity.put("url", new e_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsRecordEntity.put("file_name", new e_2.a_2("file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("encoded_file_name", new e_2.a_2("encoded_file_name", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_extension", new e_2.a_2("file_extension", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_path", new e_2.a_2("file_path", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("created_at", new e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("last_read_at", new e_2.a_2("last_read_at", "INTEGER", true, 0, null, 1));
        _columnsRecordEntity.put("etag", new e_2.a_2("etag", "TEXT", true, 0, null, 1));
        _columnsRecordEntity.put("file_total_length", new e_2.a_2("file_total_length", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so an extra index on the table also counts as a
        // mismatch.
        final HashSet _foreignKeysRecordEntity = new HashSet(0);
        final HashSet<e_2.d_2> _indicesRecordEntity = new HashSet<e_2.d_2>(0);
        final e_2 _infoRecordEntity = new e_2("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        final e_2 _existingRecordEntity = e_2.a(db, "record_entity");
        // A mismatch is returned as a failed result, not thrown; the message holds both the
        // expected and the found table description.
        if (! _infoRecordEntity.equals(_existingRecordEntity)) {
          return new c0_2.b_2(false, "record_entity(com.welbetro.filebox.recorder.client.RecordEntity).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        return new c0_2.b_2(true, null);
      }
    }, "4824532f49b6be659dcdcc33eef29a4e", "563562b0944b9ac5c81f40610d5dcca3");
    final Context _context = config.b;
    final String _name = config.c;
    // The context is checked before the helper is built, so a null one fails here.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d1.b_2.b_3 _sqliteConfig = new d1.b_2.b_3(_context, _name, _openCallback, false);
    final d1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public RecordDao recordDao() {
    // Double-checked lazy creation. Because the field is volatile, the unlocked read sees a fully
    // built instance, and at most one RecordDao_Impl is ever created per database.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new RecordDao_Impl(this);
        }
        return recordDao;
      }
    }
  }
}
