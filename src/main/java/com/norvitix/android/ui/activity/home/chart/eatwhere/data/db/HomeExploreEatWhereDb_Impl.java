/*
 * Describes the local SQLite store behind the eat-where explore data, using Room. The open helper
 * is built in createOpenHelper, and its delegate creates six tables plus their indices, drops them
 * when a migration is destructive, and checks on every open that each table's columns, keys and
 * indices still match what the entities declare. createInvalidationTracker registers the same six
 * table names so that observers of them are told when rows change. clearAllTables empties them in
 * one transaction. The two DAO getters each hand out one lazily built object, and both objects
 * share this database instance.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.db;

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

import unnamed.HomeExploreEatWhereDao;
import unnamed.HomeExploreEatWhereDao_Impl;
import unnamed.RemoteKeyRepository;
import unnamed.RemoteKeyDaoImpl;

/**
 * Room subclass of HomeExploreEatWhereDb. The schema text in createAllTables, the expectations in
 * onValidateSchema and the table lists in dropAllTables, createInvalidationTracker and
 * clearAllTables all describe the same six tables. A change to any table has to be made
 * consistently in every one of these places, or opening or validating the database will fail.
 */
public final class HomeExploreEatWhereDb_Impl extends HomeExploreEatWhereDb {
  /**
   * Cached DAO object, built on first use by getHomeExploreEatWhereDao. It is volatile so that a
   * thread taking the unlocked fast path sees a fully constructed object once another thread has
   * published it inside the synchronized block.
   */
  private volatile HomeExploreEatWhereDao homeExploreEatWhereDao;

  /**
   * Cached RemoteKeyRepository object, built on first use by getRemoteKeyRepository. It uses the
   * same volatile, double-checked pattern as the DAO field above.
   */
  private volatile RemoteKeyRepository remoteKeyRepository;

  /**
   * Room calls this once while building the database. It returns the SupportSQLiteOpenHelper whose
   * callback runs table creation, upgrade and validation for this schema.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version that RoomOpenHelper compares with
    // the version stored in the file. The two strings passed after the delegate are the identity
    // hash and the legacy hash. The identity hash must be the same string written into
    // room_master_table in createAllTables, because RoomOpenHelper checks the stored value against
    // it when an existing database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // Runs on a brand-new database, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so running it against a file that already
      // has some of these tables or indices does not fail on them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The five-column primary key means one row per combination of requestRegionId, hash,
        // parentId, poiId and apiEntryPoint, so the same poiId can be stored once per request
        // context. Because hash uses COLLATE NOCASE, key comparisons ignore ASCII case: values
        // "AB" and "ab" with the other four columns equal would count as the same key. The
        // district_ and photo_ columns are all nullable, so a row can be stored with no district
        // or photo values at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poiLightModel` (`poiId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `name` TEXT, `nameLangIndex` INTEGER NOT NULL, `nameOtherLang` TEXT, `nameOtherLangIndex` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `tableMapPoiId` INTEGER NOT NULL, `distance` REAL NOT NULL, `mapLatitude` REAL NOT NULL, `mapLongitude` REAL NOT NULL, `priceRangeId` INTEGER NOT NULL, `statusText` TEXT, `shortenUrl` TEXT, `bookmarkedUserCount` INTEGER NOT NULL, `searchId` TEXT, `districtName` TEXT, `scoreSmile` INTEGER NOT NULL, `scoreCry` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `district_searchKey` TEXT, `district_districtId` INTEGER, `district_name` TEXT, `district_callName` TEXT, `district_regionId` INTEGER, `district_mapLatitude` REAL, `district_mapLongitude` REAL, `district_mapZoom` INTEGER, `district_status` INTEGER, `district_searchStart` INTEGER, `district_searchEnd` INTEGER, `district_sortOrder` INTEGER, `district_nameLangDict` TEXT, `district_metadata` TEXT, `district_mapArea` TEXT, `district_mapData` TEXT, `district_callNameLangDict` TEXT, `district_sortOrderLangDict` TEXT, `district_districtGroupId` INTEGER, `district_radius` INTEGER, `district_isSelected` INTEGER, `district_isExpand` INTEGER, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`requestRegionId`, `hash`, `parentId`, `poiId`, `apiEntryPoint`))");
        // Non-unique index. With it SQLite can find rows by requestRegionId, hash, parentId and
        // poiId, or by any leading prefix of those columns, without scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId_poiId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`, `poiId`)");
        // Non-unique index covering the first three key columns, for lookups by requestRegionId,
        // hash and parentId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`)");
        // With this index SQLite can filter on requestRegionId and hash and return the matching
        // rows already ordered by indexInResponse, instead of sorting them afterwards.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_indexInResponse` ON `poiLightModel` (`requestRegionId`, `hash`, `indexInResponse`)");
        // Stand-alone photo table. Most of its columns have the same names as the photo_ columns
        // in poiLightModel, but the primitive ones here are NOT NULL. Its key is requestRegionId,
        // hash, parentId, photoId and mediaId, so two rows with the same photoId can coexist when
        // their mediaId differs. No index besides the primary key is created, and onValidateSchema
        // expects none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photoModel` (`id` TEXT, `photoId` INTEGER NOT NULL, `photoPendingId` INTEGER NOT NULL, `reviewId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `poiTypeId` INTEGER NOT NULL, `photoTypeId` INTEGER NOT NULL, `formLanguage` TEXT, `userId` INTEGER NOT NULL, `caption` TEXT, `flag` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `source` INTEGER NOT NULL, `submitTime` TEXT, `submitIP` TEXT, `boRead` INTEGER NOT NULL, `syncId` INTEGER NOT NULL, `mEventId` INTEGER NOT NULL, `scoreSmile` INTEGER NOT NULL, `scoreCry` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `briefReviewId` INTEGER NOT NULL, `isForORScore` INTEGER NOT NULL, `otherCaption` TEXT, `ratingUpCount` INTEGER NOT NULL, `submitSource` INTEGER NOT NULL, `snapPhotoId` INTEGER NOT NULL, `snapPhotoStatus` INTEGER NOT NULL, `allPhotoId` INTEGER NOT NULL, `isPoiRecordPendingInSnap` INTEGER NOT NULL, `isUserNotFound` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `url` TEXT, `isLiked` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `hitCount` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `publishTime` TEXT, `guestName` TEXT, `shortenUrl` TEXT, `isSeclect` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isRmsMenu` INTEGER NOT NULL, `actionUrl` TEXT, `logoUrl` TEXT, `featureItemId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `searchKey` TEXT, `tncUrl` TEXT, `imageUrl` TEXT, `fileSrc` TEXT, `corpJobPhotoId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `fileName` TEXT, `userKey` TEXT, `fileExt` TEXT, `thumbnailUrl` TEXT, `allowCallSr2Detail` INTEGER NOT NULL, `isAutoPlay` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `isPoiFirstMedia` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `priceAsFloat` REAL NOT NULL, `avatarUrl` TEXT, `ssoUserId` TEXT, `username` TEXT, `searchId` TEXT, `autoPlayMethod` INTEGER NOT NULL, `url_full` TEXT, `url_standard` TEXT, `url_thumbnail` TEXT, `url_icon` TEXT, `url_thumbnailGif` TEXT, `logo_full` TEXT, `logo_standard` TEXT, `logo_thumbnail` TEXT, `logo_icon` TEXT, `logo_thumbnailGif` TEXT, `full` TEXT, `standard` TEXT, `thumbnail` TEXT, `icon` TEXT, `thumbnailGif` TEXT, PRIMARY KEY(`requestRegionId`, `hash`, `parentId`, `photoId`, `mediaId`))");
        // One label row per requestRegionId, hash, typeId, parentId and type. desc is NOT NULL,
        // while the two colour columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exploreLabelModel` (`typeId` INTEGER NOT NULL, `desc` TEXT NOT NULL, `textColor` TEXT, `backgroundColor` TEXT, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`requestRegionId`, `hash`, `typeId`, `parentId`, `type`))");
        // Non-unique index over the same five columns, in the same order, as the primary key of
        // exploreLabelModel.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exploreLabelModel_requestRegionId_hash_typeId_parentId_type` ON `exploreLabelModel` (`requestRegionId`, `hash`, `typeId`, `parentId`, `type`)");
        // Lets rows for one requestRegionId, hash, parentId and type be read in indexInResponse
        // order from the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exploreLabelModel_requestRegionId_hash_parentId_type_indexInResponse` ON `exploreLabelModel` (`requestRegionId`, `hash`, `parentId`, `type`, `indexInResponse`)");
        // Keyed by hash alone, so storing a second row for the same hash (ignoring case) conflicts
        // with the first. nextPageKey and pageToken are both nullable, so a row can exist with
        // neither value set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remoteKeyModel` (`hash` TEXT NOT NULL COLLATE NOCASE, `nextPageKey` INTEGER, `pageToken` TEXT, PRIMARY KEY(`hash`))");
        // The primary key spans eight columns: regionId, hash, type, filterId, searchKey, name,
        // parentName and parentType. Two options collide only when all eight match, and hash
        // matching ignores case. All eight key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filterBarOptionModel` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `icon` TEXT, `selected` INTEGER NOT NULL, `showAlways` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `loginRequired` INTEGER NOT NULL, `locationRequired` INTEGER NOT NULL, `allowMultiSelect` INTEGER NOT NULL, `bgColor` TEXT, `textColor` TEXT, `fixed` INTEGER NOT NULL, `nameLang1` TEXT, `nameLang2` TEXT, `nameLang3` TEXT, `filterId` TEXT NOT NULL, `exclusiveFilterIds` TEXT, `hide` INTEGER NOT NULL, `count` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentType` TEXT NOT NULL, `parentName` TEXT NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`, `parentName`, `parentType`))");
        // Non-unique index over the first six primary-key columns, for lookups that do not
        // constrain parentName or parentType.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name` ON `filterBarOptionModel` (`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`)");
        // Lets the options for one regionId and hash be read in indexInResponse order from the
        // index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_indexInResponse` ON `filterBarOptionModel` (`regionId`, `hash`, `indexInResponse`)");
        // Here hash has no NOCASE collation, so in this table hash values compare
        // case-sensitively, unlike in the other five tables. The primary key is regionId, hash,
        // type and id. filterId and name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hideAndSelectedSearchOptionModel` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, `filterId` TEXT, `name` TEXT, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `id`))");
        // Non-unique index matching the four primary-key columns in order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash_type_id` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`, `type`, `id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`)");
        // Bookkeeping table that RoomOpenHelper reads on later opens to compare the stored
        // identity hash with the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is a fixed constant and the statement is INSERT OR REPLACE, so the table always
        // holds a single row and each run overwrites its hash. This string has to stay equal to
        // the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06de514e6e698eb9439b8940c4ae3848')");
      }

      // Used when Room falls back to a destructive migration. It removes every table of this
      // schema, and createAllTables then rebuilds them empty, so all cached rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE also removes that table's indices, so no separate DROP INDEX statements are
        // needed.
        _db.execSQL("DROP TABLE IF EXISTS `poiLightModel`");
        _db.execSQL("DROP TABLE IF EXISTS `photoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `exploreLabelModel`");
        _db.execSQL("DROP TABLE IF EXISTS `remoteKeyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `filterBarOptionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `hideAndSelectedSearchOptionModel`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each callback is told about the destructive migration after all six
        // tables have been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs on a new database after createAllTables, and forwards the creation event to every
      // registered builder callback in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored before the invalidation tracker is set up and before
        // callbacks run. Code triggered from either step that goes through this RoomDatabase
        // therefore reaches an open connection.
        mDatabase = _db;
        // Prepares change tracking on this connection so that later writes to the tables listed in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS content-sync triggers, if any exist,
      // so they cannot fire while tables are being rewritten.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds, for each table, the structure the entities expect and compares it with what SQLite
      // reports for the file. The tables are checked in a fixed order, and the first mismatch ends
      // the check with a message naming the table, its entity class, and the expected and found
      // structures. A true result means all six tables matched.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The map is keyed by column name. The number passed is only an initial capacity and does
        // not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsPoiLightModel = new HashMap<String, TableInfo.Column>(137);
        // Column arguments, in order: name, SQL type affinity, NOT NULL flag, position in the
        // primary key (0 means not part of the key), default value, and origin. For example, poiId
        // is NOT NULL at key position 4, which matches its fourth place in PRIMARY
        // KEY(requestRegionId, hash, parentId, poiId, apiEntryPoint) in createAllTables.
        _columnsPoiLightModel.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameLangIndex", new TableInfo.Column("nameLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameOtherLang", new TableInfo.Column("nameOtherLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameOtherLangIndex", new TableInfo.Column("nameOtherLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("tableMapPoiId", new TableInfo.Column("tableMapPoiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("mapLatitude", new TableInfo.Column("mapLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("mapLongitude", new TableInfo.Column("mapLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("priceRangeId", new TableInfo.Column("priceRangeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("shortenUrl", new TableInfo.Column("shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("bookmarkedUserCount", new TableInfo.Column("bookmarkedUserCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("searchId", new TableInfo.Column("searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("scoreSmile", new TableInfo.Column("scoreSmile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("scoreCry", new TableInfo.Column("scoreCry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is key position 2 and parentId is position 3, after requestRegionId at position 1.
        // These positions must follow the order of the PRIMARY KEY clause exactly, or validation
        // fails even though the same columns are keyed.
        _columnsPoiLightModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, every district_ and photo_ column is declared with NOT NULL false,
        // matching the nullable columns in the CREATE TABLE statement.
        _columnsPoiLightModel.put("district_searchKey", new TableInfo.Column("district_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_districtId", new TableInfo.Column("district_districtId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_callName", new TableInfo.Column("district_callName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_regionId", new TableInfo.Column("district_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_mapLatitude", new TableInfo.Column("district_mapLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_mapLongitude", new TableInfo.Column("district_mapLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_mapZoom", new TableInfo.Column("district_mapZoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_status", new TableInfo.Column("district_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_searchStart", new TableInfo.Column("district_searchStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_searchEnd", new TableInfo.Column("district_searchEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_sortOrder", new TableInfo.Column("district_sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_nameLangDict", new TableInfo.Column("district_nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_metadata", new TableInfo.Column("district_metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_mapArea", new TableInfo.Column("district_mapArea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_mapData", new TableInfo.Column("district_mapData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_callNameLangDict", new TableInfo.Column("district_callNameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_sortOrderLangDict", new TableInfo.Column("district_sortOrderLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_districtGroupId", new TableInfo.Column("district_districtGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_radius", new TableInfo.Column("district_radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_isSelected", new TableInfo.Column("district_isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("district_isExpand", new TableInfo.Column("district_isExpand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike hash in the key, photo_hash is nullable and is not part of any key or index here.
        _columnsPoiLightModel.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected. A foreign key added to the table in
        // SQLite without also being declared here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiLightModel = new HashSet<TableInfo.ForeignKey>(0);
        // The three expected indices must match the CREATE INDEX statements by name, uniqueness,
        // column list and sort order. Each one is non-unique and ascending on every column.
        final HashSet<TableInfo.Index> _indicesPoiLightModel = new HashSet<TableInfo.Index>(3);
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId_poiId", false, Arrays.asList("requestRegionId","hash","parentId","poiId"), Arrays.asList("ASC","ASC","ASC","ASC")));
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId", false, Arrays.asList("requestRegionId","hash","parentId"), Arrays.asList("ASC","ASC","ASC")));
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_indexInResponse", false, Arrays.asList("requestRegionId","hash","indexInResponse"), Arrays.asList("ASC","ASC","ASC")));
        // Expected structure of poiLightModel, built from the column map, foreign-key set and
        // index set above.
        final TableInfo _infoPoiLightModel = new TableInfo("poiLightModel", _columnsPoiLightModel, _foreignKeysPoiLightModel, _indicesPoiLightModel);
        final TableInfo _existingPoiLightModel = TableInfo.read(_db, "poiLightModel");
        // TableInfo equality compares the table name, columns, foreign keys and indices. Any
        // missing column, changed affinity, changed NOT NULL flag or shifted key position makes it
        // unequal, and the method stops here, so tables later in the sequence are not checked.
        if (! _infoPoiLightModel.equals(_existingPoiLightModel)) {
          return new RoomOpenHelper.ValidationResult(false, "poiLightModel(com.norvitix.android.network.models.PoiLightModel).\n"
                  + " Expected:\n" + _infoPoiLightModel + "\n"
                  + " Found:\n" + _existingPoiLightModel);
        }
        // Expected columns of photoModel. Most primitive columns here are NOT NULL, which differs
        // from the nullable photo_ columns in poiLightModel.
        final HashMap<String, TableInfo.Column> _columnsPhotoModel = new HashMap<String, TableInfo.Column>(90);
        _columnsPhotoModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photoId is key position 4, and mediaId below is position 5, matching PRIMARY
        // KEY(requestRegionId, hash, parentId, photoId, mediaId).
        _columnsPhotoModel.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("photoPendingId", new TableInfo.Column("photoPendingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("reviewId", new TableInfo.Column("reviewId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("poiTypeId", new TableInfo.Column("poiTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("photoTypeId", new TableInfo.Column("photoTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("formLanguage", new TableInfo.Column("formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("submitTime", new TableInfo.Column("submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("submitIP", new TableInfo.Column("submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("boRead", new TableInfo.Column("boRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("syncId", new TableInfo.Column("syncId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("mEventId", new TableInfo.Column("mEventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("scoreSmile", new TableInfo.Column("scoreSmile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("scoreCry", new TableInfo.Column("scoreCry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("briefReviewId", new TableInfo.Column("briefReviewId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isForORScore", new TableInfo.Column("isForORScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("otherCaption", new TableInfo.Column("otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("ratingUpCount", new TableInfo.Column("ratingUpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("submitSource", new TableInfo.Column("submitSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("snapPhotoId", new TableInfo.Column("snapPhotoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("snapPhotoStatus", new TableInfo.Column("snapPhotoStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("allPhotoId", new TableInfo.Column("allPhotoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isPoiRecordPendingInSnap", new TableInfo.Column("isPoiRecordPendingInSnap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isUserNotFound", new TableInfo.Column("isUserNotFound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("hitCount", new TableInfo.Column("hitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("guestName", new TableInfo.Column("guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("shortenUrl", new TableInfo.Column("shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isSeclect", new TableInfo.Column("isSeclect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isRmsMenu", new TableInfo.Column("isRmsMenu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("featureItemId", new TableInfo.Column("featureItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("tncUrl", new TableInfo.Column("tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("fileSrc", new TableInfo.Column("fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("corpJobPhotoId", new TableInfo.Column("corpJobPhotoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("fileExt", new TableInfo.Column("fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("allowCallSr2Detail", new TableInfo.Column("allowCallSr2Detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isAutoPlay", new TableInfo.Column("isAutoPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isPoiFirstMedia", new TableInfo.Column("isPoiFirstMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("priceAsFloat", new TableInfo.Column("priceAsFloat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("ssoUserId", new TableInfo.Column("ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("searchId", new TableInfo.Column("searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("autoPlayMethod", new TableInfo.Column("autoPlayMethod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url_full", new TableInfo.Column("url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url_standard", new TableInfo.Column("url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url_thumbnail", new TableInfo.Column("url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url_icon", new TableInfo.Column("url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("url_thumbnailGif", new TableInfo.Column("url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logo_full", new TableInfo.Column("logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logo_standard", new TableInfo.Column("logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logo_thumbnail", new TableInfo.Column("logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logo_icon", new TableInfo.Column("logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("logo_thumbnailGif", new TableInfo.Column("logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("full", new TableInfo.Column("full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("thumbnailGif", new TableInfo.Column("thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoModel = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set: createAllTables creates no index on photoModel, and the primary key
        // is not listed here as an index.
        final HashSet<TableInfo.Index> _indicesPhotoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoModel = new TableInfo("photoModel", _columnsPhotoModel, _foreignKeysPhotoModel, _indicesPhotoModel);
        final TableInfo _existingPhotoModel = TableInfo.read(_db, "photoModel");
        if (! _infoPhotoModel.equals(_existingPhotoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "photoModel(com.norvitix.android.network.models.PhotoModel).\n"
                  + " Expected:\n" + _infoPhotoModel + "\n"
                  + " Found:\n" + _existingPhotoModel);
        }
        // Expected columns of exploreLabelModel. Its key positions run requestRegionId 1, hash 2,
        // typeId 3, parentId 4 and type 5.
        final HashMap<String, TableInfo.Column> _columnsExploreLabelModel = new HashMap<String, TableInfo.Column>(9);
        _columnsExploreLabelModel.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreLabelModel.put("type", new TableInfo.Column("type", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreLabelModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreLabelModel = new HashSet<TableInfo.Index>(2);
        _indicesExploreLabelModel.add(new TableInfo.Index("index_exploreLabelModel_requestRegionId_hash_typeId_parentId_type", false, Arrays.asList("requestRegionId","hash","typeId","parentId","type"), Arrays.asList("ASC","ASC","ASC","ASC","ASC")));
        _indicesExploreLabelModel.add(new TableInfo.Index("index_exploreLabelModel_requestRegionId_hash_parentId_type_indexInResponse", false, Arrays.asList("requestRegionId","hash","parentId","type","indexInResponse"), Arrays.asList("ASC","ASC","ASC","ASC","ASC")));
        final TableInfo _infoExploreLabelModel = new TableInfo("exploreLabelModel", _columnsExploreLabelModel, _foreignKeysExploreLabelModel, _indicesExploreLabelModel);
        final TableInfo _existingExploreLabelModel = TableInfo.read(_db, "exploreLabelModel");
        if (! _infoExploreLabelModel.equals(_existingExploreLabelModel)) {
          return new RoomOpenHelper.ValidationResult(false, "exploreLabelModel(com.norvitix.android.network.models.ExploreLabelModel).\n"
                  + " Expected:\n" + _infoExploreLabelModel + "\n"
                  + " Found:\n" + _existingExploreLabelModel);
        }
        // remoteKeyModel has a single-column key, so hash is position 1 and no other column is
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeyModel = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeyModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyModel.put("nextPageKey", new TableInfo.Column("nextPageKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyModel.put("pageToken", new TableInfo.Column("pageToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeyModel = new TableInfo("remoteKeyModel", _columnsRemoteKeyModel, _foreignKeysRemoteKeyModel, _indicesRemoteKeyModel);
        final TableInfo _existingRemoteKeyModel = TableInfo.read(_db, "remoteKeyModel");
        if (! _infoRemoteKeyModel.equals(_existingRemoteKeyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "remoteKeyModel(com.norvitix.android.network.models.RemoteKeyModel).\n"
                  + " Expected:\n" + _infoRemoteKeyModel + "\n"
                  + " Found:\n" + _existingRemoteKeyModel);
        }
        // Expected columns of filterBarOptionModel. The key positions 1 to 8 run regionId, hash,
        // type, filterId, searchKey, name, parentName and parentType.
        final HashMap<String, TableInfo.Column> _columnsFilterBarOptionModel = new HashMap<String, TableInfo.Column>(26);
        _columnsFilterBarOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("name", new TableInfo.Column("name", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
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
        // parentType is key position 8 and parentName is position 7, so parentName comes first in
        // the key even though parentType is listed first in the map. Map order does not matter,
        // and only the position numbers are compared.
        _columnsFilterBarOptionModel.put("parentType", new TableInfo.Column("parentType", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterBarOptionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterBarOptionModel = new HashSet<TableInfo.Index>(2);
        _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name", false, Arrays.asList("regionId","hash","type","filterId","searchKey","name"), Arrays.asList("ASC","ASC","ASC","ASC","ASC","ASC")));
        _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId","hash","indexInResponse"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoFilterBarOptionModel = new TableInfo("filterBarOptionModel", _columnsFilterBarOptionModel, _foreignKeysFilterBarOptionModel, _indicesFilterBarOptionModel);
        final TableInfo _existingFilterBarOptionModel = TableInfo.read(_db, "filterBarOptionModel");
        if (! _infoFilterBarOptionModel.equals(_existingFilterBarOptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "filterBarOptionModel(com.norvitix.android.network.models.FilterBarOptionModel).\n"
                  + " Expected:\n" + _infoFilterBarOptionModel + "\n"
                  + " Found:\n" + _existingFilterBarOptionModel);
        }
        // Expected columns of hideAndSelectedSearchOptionModel, with the key positions regionId 1,
        // hash 2, type 3 and id 4.
        final HashMap<String, TableInfo.Column> _columnsHideAndSelectedSearchOptionModel = new HashMap<String, TableInfo.Column>(9);
        _columnsHideAndSelectedSearchOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expectation records the declared type and key position but no collation, so the
        // NOCASE difference between this hash and the others is not part of this check.
        _columnsHideAndSelectedSearchOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHideAndSelectedSearchOptionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHideAndSelectedSearchOptionModel = new HashSet<TableInfo.Index>(2);
        _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash_type_id", false, Arrays.asList("regionId","hash","type","id"), Arrays.asList("ASC","ASC","ASC","ASC")));
        _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash", false, Arrays.asList("regionId","hash"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoHideAndSelectedSearchOptionModel = new TableInfo("hideAndSelectedSearchOptionModel", _columnsHideAndSelectedSearchOptionModel, _foreignKeysHideAndSelectedSearchOptionModel, _indicesHideAndSelectedSearchOptionModel);
        final TableInfo _existingHideAndSelectedSearchOptionModel = TableInfo.read(_db, "hideAndSelectedSearchOptionModel");
        if (! _infoHideAndSelectedSearchOptionModel.equals(_existingHideAndSelectedSearchOptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "hideAndSelectedSearchOptionModel(com.norvitix.android.network.models.HideAndSelectedSearchOptionModel).\n"
                  + " Expected:\n" + _infoHideAndSelectedSearchOptionModel + "\n"
                  + " Found:\n" + _existingHideAndSelectedSearchOptionModel);
        }
        // Reached only when all six tables matched. The null message means there is no error to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No steps are needed after migrations, so this is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "06de514e6e698eb9439b8940c4ae3848", "5389382800ebf44fa639887236aca0fe");
    // Passes the database name from the builder configuration and the callback built above to the
    // helper configuration. Per SupportSQLiteOpenHelper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the builder configuration creates the actual helper. The database
    // file is not opened here but on first access to a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes Room reports to observers. A table left out of this list would
   * not trigger refreshes of queries that read it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty map because no table here has an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six names must match the table names used in createAllTables, including their letter
    // case.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "poiLightModel","photoModel","exploreLabelModel","remoteKeyModel","filterBarOptionModel","hideAndSelectedSearchOptionModel");
  }

  /**
   * Deletes every row from the six tables but keeps the tables themselves, their indices and the
   * room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if it is not already open, which runs the
    // create, migrate and validate steps above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletions run in one transaction. Either every table is emptied or, if a statement
      // throws, endTransaction rolls all of them back. The validation expects no foreign keys, so
      // the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `poiLightModel`");
      _db.execSQL("DELETE FROM `photoModel`");
      _db.execSQL("DELETE FROM `exploreLabelModel`");
      _db.execSQL("DELETE FROM `remoteKeyModel`");
      _db.execSQL("DELETE FROM `filterBarOptionModel`");
      _db.execSQL("DELETE FROM `hideAndSelectedSearchOptionModel`");
      // Only reached when all six deletes succeeded. Without this call, endTransaction rolls the
      // deletions back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file
      // before VACUUM. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction that is still open. In that case the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type to the converter classes its implementation reports needing. Room uses this
   * list to check that those converters are available when the DAO is built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for HomeExploreEatWhereDao comes from its implementation class.
    _typeConvertersMap.put(HomeExploreEatWhereDao.class, HomeExploreEatWhereDao_Impl.getRequiredConverters());
    // RemoteKeyRepository is paired with the class list reported by RemoteKeyDaoImpl, the same
    // class that getRemoteKeyRepository builds.
    _typeConvertersMap.put(RemoteKeyRepository.class, RemoteKeyDaoImpl.getDependencyClasses());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the returned set is always empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The list is always empty, so upgrading from an older schema version depends on migrations
   * supplied in the builder configuration or on a destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns one DAO object per database instance and creates it on the first call.
   */
  @Override
  public HomeExploreEatWhereDao getHomeExploreEatWhereDao() {
    // Fast path without a lock once the object exists. The volatile field makes the published
    // object visible here.
    if (homeExploreEatWhereDao != null) {
      return homeExploreEatWhereDao;
    } else {
      // Locks on this database instance, which getRemoteKeyRepository also uses, so first-time
      // creation of the two objects is serialized.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the object after
        // the unlocked check above. Without this second check two objects could be built, and one
        // caller could keep a different instance.
        if(homeExploreEatWhereDao == null) {
          homeExploreEatWhereDao = new HomeExploreEatWhereDao_Impl(this);
        }
        return homeExploreEatWhereDao;
      }
    }
  }

  /**
   * Returns one RemoteKeyDaoImpl per database instance, created lazily on the first call.
   */
  @Override
  public RemoteKeyRepository getRemoteKeyRepository() {
    if (remoteKeyRepository != null) {
      return remoteKeyRepository;
    } else {
      // Same double-checked creation as the DAO getter. The null test is repeated under the lock
      // so that at most one object is ever assigned.
      synchronized(this) {
        if(remoteKeyRepository == null) {
          remoteKeyRepository = new RemoteKeyDaoImpl(this);
        }
        return remoteKeyRepository;
      }
    }
  }
}
