/*
 * Room implementation of the quick-search suggested-choice database, which holds a single table,
 * choiceModel. createOpenHelper builds the SQLite open helper, whose delegate creates, validates
 * and drops that table and forwards lifecycle events to registered callbacks.
 * createInvalidationTracker watches the same table so observers learn of writes. dao lazily
 * creates the one DAO instance that queries go through, and clearAllTables empties the table off
 * the main thread.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.QuickSearchSuggestedChoiceDao_Impl;
import unnamed.QuickSearchSuggestedChoiceDao;

public final class QuickSearchSuggestedChoiceDb_Impl extends QuickSearchSuggestedChoiceDb {
  /**
   * Volatile so that dao can return an already published instance without taking the lock.
   */
  private volatile QuickSearchSuggestedChoiceDao _quickSearchSuggestedChoiceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 68 is the schema version; Room compares it with the version stored in the file to decide
    // whether migrations or destructive recreation must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the triple regionId, type, searchKey, so the same search key can
        // appear once per region and type; a second insert of that triple conflicts rather than
        // adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `choiceModel` (`searchKey` TEXT NOT NULL, `isBookmarked` INTEGER NOT NULL, `type` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `type`, `searchKey`))");
        // Non-unique index; it must match the index declared in onValidateSchema, or validation
        // fails on open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_choiceModel_regionId_type_indexInResponse` ON `choiceModel` (`regionId`, `type`, `indexInResponse`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, which must equal the first hash passed to RoomOpenHelper
        // below, or Room rejects the file when it opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57edaa0c5cd0e9f2e16a201dbd98e119')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `choiceModel`");
        // Callbacks hear of the destructive migration only after the table has been dropped.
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
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so a callback that queries or observes finds a ready database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the fourth argument is the 1-based position in the primary key: regionId
        // is 1, type 2 and searchKey 3, while 0 marks isBookmarked and indexInResponse as outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsChoiceModel = new HashMap<String, TableInfo.Column>(5);
        _columnsChoiceModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChoiceModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChoiceModel.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChoiceModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChoiceModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChoiceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChoiceModel = new HashSet<TableInfo.Index>(1);
        _indicesChoiceModel.add(new TableInfo.Index("index_choiceModel_regionId_type_indexInResponse", false, Arrays.asList("regionId", "type", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoChoiceModel = new TableInfo("choiceModel", _columnsChoiceModel, _foreignKeysChoiceModel, _indicesChoiceModel);
        // Any difference in columns, types, nullability, key order or indices makes this check
        // fail, and Room then throws with the Expected/Found text built below.
        final TableInfo _existingChoiceModel = TableInfo.read(_db, "choiceModel");
        if (! _infoChoiceModel.equals(_existingChoiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "choiceModel(com.norvitix.android.network.models.ChoiceModel).\n"
                  + " Expected:\n" + _infoChoiceModel + "\n"
                  + " Found:\n" + _existingChoiceModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "57edaa0c5cd0e9f2e16a201dbd98e119", "2e7638ee08a61f19ac98653587563a2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper implementation comes from the factory in the builder's configuration, not
    // from this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only writes to choiceModel trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "choiceModel");
  }

  @Override
  public void clearAllTables() {
    // The delete and the vacuum block, so the method refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `choiceModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded; the full checkpoint
      // moves the write-ahead log into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, so Room can check that each one was supplied
    // to the builder.
    _typeConvertersMap.put(QuickSearchSuggestedChoiceDao.class, QuickSearchSuggestedChoiceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because the database declares no auto-migrations, and getAutoMigrations likewise
    // returns an empty list.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public QuickSearchSuggestedChoiceDao dao() {
    // The fast path skips locking once the DAO exists, and the check inside synchronized(this)
    // keeps two threads from building two DAOs.
    if (_quickSearchSuggestedChoiceDao != null) {
      return _quickSearchSuggestedChoiceDao;
    } else {
      synchronized(this) {
        if(_quickSearchSuggestedChoiceDao == null) {
          _quickSearchSuggestedChoiceDao = new QuickSearchSuggestedChoiceDao_Impl(this);
        }
        return _quickSearchSuggestedChoiceDao;
      }
    }
  }
}
