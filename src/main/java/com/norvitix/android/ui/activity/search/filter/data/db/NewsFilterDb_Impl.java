/*
 * Room implementation of a database with one table, filterBarOptionModel. createOpenHelper builds
 * a RoomOpenHelper delegate that creates, drops, opens and validates that table, and passes it to
 * the configured SQLite helper factory. createInvalidationTracker registers the same table so
 * observers are told about writes to it. The database also owns one lazily built FilterRepository,
 * a FilterBarOptionDao bound to this instance, and clearAllTables empties the table off the main
 * thread. No foreign keys, views, shadow tables or auto-migrations are declared.
 */
package com.norvitix.android.ui.activity.search.filter.data.db;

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

import unnamed.FilterRepository;
import unnamed.FilterBarOptionDao;

public final class NewsFilterDb_Impl extends NewsFilterDb {
    /**
     * Set on the first call to filterRepository(); volatile so the unlocked null check there sees
     * an instance that another thread fully published.
     */
    private volatile FilterRepository _filterRepository;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 68 is the schema version handed to Room. The two hex strings after the delegate are the
        // identity hashes RoomOpenHelper compares with room_master_table, and the first must equal
        // the literal written in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key spans eight columns, so id, count, flags and display fields are
                // not part of row identity. hash uses NOCASE, so 'AB' and 'ab' with the other
                // seven key columns equal address the same key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `filterBarOptionModel` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `icon` TEXT, `selected` INTEGER NOT NULL, `showAlways` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `loginRequired` INTEGER NOT NULL, `locationRequired` INTEGER NOT NULL, `allowMultiSelect` INTEGER NOT NULL, `bgColor` TEXT, `textColor` TEXT, `fixed` INTEGER NOT NULL, `nameLang1` TEXT, `nameLang2` TEXT, `nameLang3` TEXT, `filterId` TEXT NOT NULL, `exclusiveFilterIds` TEXT, `hide` INTEGER NOT NULL, `count` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentType` TEXT NOT NULL, `parentName` TEXT NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`, `parentName`, `parentType`))");
                // Non-unique index over the first six primary-key columns, in the same order as
                // the key.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name` ON `filterBarOptionModel` (`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`)");
                // Lets a scan filtered on regionId and hash read its rows already ordered by
                // indexInResponse.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_indexInResponse` ON `filterBarOptionModel` (`regionId`, `hash`, `indexInResponse`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash Room reads on open. It must stay identical to
                // the first hash passed to RoomOpenHelper below, or the stored schema is treated
                // as different.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73cc6dd94323183807164ef4f099533c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `filterBarOptionModel`");
                // Callbacks run only after the table is dropped, so listeners see the destructive
                // migration already applied.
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
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run, because both work against the open database.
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
                // Removes Room's FTS sync triggers before any migration step touches the schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected schema is built by hand and compared with what TableInfo.read finds
                // on disk. The fourth Column argument is the 1-based primary-key position, with 0
                // for non-key columns: regionId 1, hash 2, type 3, filterId 4, searchKey 5, name
                // 6, parentName 7, parentType 8. This matches the PRIMARY KEY clause above.
                final HashMap<String, TableInfo.Column> _columnsFilterBarOptionModel = new HashMap<String, TableInfo.Column>(26);
                _columnsFilterBarOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("name", new TableInfo.Column("name", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false here and on the other TEXT columns without NOT NULL mirrors the
                // CREATE statement. Changing one side without the other fails validation.
                _columnsFilterBarOptionModel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("showAlways", new TableInfo.Column("showAlways", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("loginRequired", new TableInfo.Column("loginRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("locationRequired", new TableInfo.Column("locationRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("allowMultiSelect", new TableInfo.Column("allowMultiSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("fixed", new TableInfo.Column("fixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("nameLang1", new TableInfo.Column("nameLang1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("nameLang2", new TableInfo.Column("nameLang2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("nameLang3", new TableInfo.Column("nameLang3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("exclusiveFilterIds", new TableInfo.Column("exclusiveFilterIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("parentType", new TableInfo.Column("parentType", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty set, so an on-disk table that carries any foreign key does not match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilterBarOptionModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilterBarOptionModel = new HashSet<TableInfo.Index>(2);
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name", false, Arrays.asList("regionId", "hash", "type", "filterId", "searchKey", "name"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoFilterBarOptionModel = new TableInfo("filterBarOptionModel", _columnsFilterBarOptionModel, _foreignKeysFilterBarOptionModel, _indicesFilterBarOptionModel);
                final TableInfo _existingFilterBarOptionModel = TableInfo.read(_db, "filterBarOptionModel");
                // Any difference in columns, types, nullability, key positions or indices gives a
                // failed result whose message prints both the expected and the found schema.
                if (!_infoFilterBarOptionModel.equals(_existingFilterBarOptionModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "filterBarOptionModel(com.norvitix.android.network.models.FilterBarOptionModel).\n"
                            + " Expected:\n" + _infoFilterBarOptionModel + "\n"
                            + " Found:\n" + _existingFilterBarOptionModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "73cc6dd94323183807164ef4f099533c", "7153f253e7d04f1c7666eb2fe26c682f");
        // Only the context, database name and callback are set; every other open-helper option
        // keeps its builder default.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker watches exactly one table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "filterBarOptionModel");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming can block, so a call from the main thread is rejected before any
        // work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes rows only; the table, its indices and the room_master_table entry remain.
            _db.execSQL("DELETE FROM `filterBarOptionModel`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, so the transaction is always closed; without
            // setTransactionSuccessful it rolls back.
            super.endTransaction();
            // Flush the WAL and reclaim space once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
            // transaction, only the checkpoint runs and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the FilterRepository type to the DAO's converter list, so Room can check that the
        // converters the DAO needs are registered.
        _typeConvertersMap.put(FilterRepository.class, FilterBarOptionDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration specs are declared.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so Room gets no generated step between schema versions from
        // this class.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public FilterRepository filterRepository() {
        // Double-checked locking. The fast path skips the lock once the field is set, and the
        // second check inside the lock stops two threads from each building a DAO, so one
        // FilterBarOptionDao exists per database instance.
        if (_filterRepository != null) {
            return _filterRepository;
        } else {
            synchronized(this) {
                if(_filterRepository == null) {
                    _filterRepository = new FilterBarOptionDao(this);
                }
                return _filterRepository;
            }
        }
    }
}
