/*
 * Creates and checks the SQLite schema of a one-table Room database and hands out its DAO.
 * createOpenHelper builds a RoomOpenHelper delegate that creates the table from the COLUMNS rows,
 * runs registered callbacks on create, open and destructive migration, and validates an existing
 * table against the same rows. clearAllTables empties the table inside a transaction away from the
 * main thread. dao() builds the DAO once, on first use.
 */
package com.norvitix.android.ui.activity.search.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import unnamed.HtmlBlockDao_Impl;
import unnamed.HtmlBlockDataDao;

/**
 * The Room implementation of HtmlBlockDataDb, which the first commit lacks (Room.databaseBuilder
 * loads it by this name). Its one table, htmlBlockData, has the columns of the first commit's
 * HtmlBlockDao_Impl insert; the primary key (regionId, htmlBlockId) is chosen here.
 */
public final class HtmlBlockDataDb_Impl extends HtmlBlockDataDb {
  /**
   * This value is written to room_master_table when the tables are created and is passed as both
   * the identity hash and the legacy hash. On each open, Room compares the stored value with it,
   * and a database storing a different hash fails to open.
   */
  private static final String HASH = "htmlBlockData-1";

  /**
   * One row per column: the name, the SQLite type, and then either null for a nullable column or
   * the column's 1-based primary-key position ("0" if it is not in the key). For example,
   * {"regionId","INTEGER","1"} becomes regionId INTEGER NOT NULL, the first key column.
   * createAllTables and onValidateSchema both read these rows, so the created table and the
   * expected table come from one source.
   */
  private static final String[][] COLUMNS = {
      {"htmlBlockId", "INTEGER", "2"}, {"htmlBlockGroupId", "INTEGER", "0"}, {"status", "INTEGER", "0"},
      {"name", "TEXT", null}, {"body", "TEXT", null}, {"remarks", "TEXT", null}, {"metadata", "TEXT", null},
      {"sortOrder", "INTEGER", "0"}, {"createTime", "TEXT", null}, {"publishTime", "TEXT", null},
      {"expireTime", "TEXT", null}, {"modifyTime", "TEXT", null}, {"boUsername", "TEXT", null},
      {"regionId", "INTEGER", "1"}, {"indexInResponse", "INTEGER", "0"}};

  /**
   * volatile, so the double-checked creation in dao() publishes a fully built DAO to other
   * threads.
   */
  private volatile HtmlBlockDataDao _dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper calls createAllTables and then onCreate for a new database
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `htmlBlockData` (");
        for (String[] column : COLUMNS) {
          // Every column ends with a comma, so the primary-key clause can follow directly; the row
          // {"name","TEXT",null} appends `name` TEXT, .
          sql.append('`').append(column[0]).append("` ").append(column[1]).append(column[2] != null ? " NOT NULL, " : ", ");
        }
        _db.execSQL(sql.append("PRIMARY KEY(`regionId`, `htmlBlockId`))").toString());
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // 42 is the row id where Room reads the identity hash; INSERT OR REPLACE keeps that row
        // unique.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Callbacks are told about the destructive migration only after the table has been
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `htmlBlockData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before the registered
        // onOpen callbacks run, so a callback works against an initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected table from COLUMNS, with no foreign keys and no indices, and
        // compares it with what SQLite reports. Any difference fails validation, and the message
        // shows both descriptions.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(COLUMNS.length);
        for (String[] column : COLUMNS) {
          // The third value serves as both the NOT NULL flag and the primary-key position; a
          // nullable column gets position 0.
          _columns.put(column[0], new TableInfo.Column(column[0], column[1], column[2] != null,
              column[2] != null ? Integer.parseInt(column[2]) : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _info = new TableInfo("htmlBlockData", _columns, new java.util.HashSet<TableInfo.ForeignKey>(),
            new java.util.HashSet<TableInfo.Index>());
        final TableInfo _existing = TableInfo.read(_db, "htmlBlockData");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "htmlBlockData\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    // The configuration's open-helper factory and file name are used, so the SQLite implementation
    // is the one the database builder chose.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only htmlBlockData is tracked; the empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "htmlBlockData");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread. The delete runs in a transaction, and endTransaction in the
    // finally block rolls it back if execSQL fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `htmlBlockData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public HtmlBlockDataDao dao() {
    // Double-checked locking: at most one DAO is created for each database instance.
    if (_dao == null) {
      synchronized (this) {
        if (_dao == null) {
          _dao = new HtmlBlockDao_Impl(this);
        }
      }
    }
    return _dao;
  }
}
