/*
 * Backs a Room database that holds one table, quickSearchTip, whose rows store search tips along
 * with a wide set of nullable doorPhoto_ columns. createOpenHelper hands Room a delegate that
 * creates the table, its index and the room_master_table row on first open, and drops the table on
 * a destructive migration. On every open the delegate stores the database handle, starts
 * invalidation tracking and forwards the event to registered callbacks. Validation compares a
 * TableInfo built in code against the schema SQLite reports, so the column map and the CREATE
 * statement must always change together. clearAllTables empties the table off the main thread, and
 * dao() lazily builds a single DAO that all callers share.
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

import unnamed.QuickSearchTipsDao;
import unnamed.QuickSearchTipsDao_Impl;

/**
 * Concrete database type whose schema lives entirely in the SQL strings and TableInfo objects
 * below; the parent type declares the abstract dao() implemented at the end.
 */
public final class QuickSearchTipsDb_Impl extends QuickSearchTipsDb {
  /**
   * volatile lets the unsynchronized read in dao() see a fully built DAO rather
   * than a partly constructed one.
   */
  private volatile QuickSearchTipsDao _quickSearchTipDao;

  /**
   * Builds the SupportSQLiteOpenHelper Room uses for every connection, wiring the anonymous
   * delegate into a RoomOpenHelper callback so that create, open, migrate and validate events run
   * the schema code below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with version 68, and RoomOpenHelper also receives two hash
    // strings after the delegate body; the first of these is the same value createAllTables writes
    // into room_master_table, so changing one without the other makes opening an existing file
    // fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // Runs only when the database file has no tables yet, or after dropAllTables during a
      // destructive migration; each statement uses IF NOT EXISTS so rerunning it on a partly built
      // file does not throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans seven columns, so two tips count as duplicates only when id, type,
        // quickSearchTipType, searchKey, keyword, regionId and apiEntryPoint all match. Because
        // keyword is COLLATE NOCASE, a row with keyword "Cafe" and one with "cafe" and otherwise
        // equal key columns collide on that key, while a different regionId keeps them apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quickSearchTip` (`name` TEXT, `districtName` TEXT, `address` TEXT, `isExactMatch` INTEGER NOT NULL, `withOffer` INTEGER NOT NULL, `formerName` TEXT, `formerNameLangDict` TEXT, `regionName` TEXT, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `nameLangDict` TEXT, `searchKey` TEXT NOT NULL, `isMMS` INTEGER NOT NULL, `isMMSByKeyword` INTEGER NOT NULL, `isPaidAccount` INTEGER NOT NULL, `shortenUrl` TEXT, `icon` TEXT, `isVirtualPoi` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `keyword` TEXT NOT NULL COLLATE NOCASE, `quickSearchTipType` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `doorPhoto_id` TEXT, `doorPhoto_photoId` INTEGER, `doorPhoto_photoPendingId` INTEGER, `doorPhoto_reviewId` INTEGER, `doorPhoto_regionId` INTEGER, `doorPhoto_poiId` INTEGER, `doorPhoto_poiTypeId` INTEGER, `doorPhoto_photoTypeId` INTEGER, `doorPhoto_formLanguage` TEXT, `doorPhoto_userId` INTEGER, `doorPhoto_caption` TEXT, `doorPhoto_flag` INTEGER, `doorPhoto_priority` INTEGER, `doorPhoto_pos` INTEGER, `doorPhoto_source` INTEGER, `doorPhoto_submitTime` TEXT, `doorPhoto_submitIP` TEXT, `doorPhoto_boRead` INTEGER, `doorPhoto_syncId` INTEGER, `doorPhoto_mEventId` INTEGER, `doorPhoto_scoreSmile` INTEGER, `doorPhoto_scoreCry` INTEGER, `doorPhoto_commentCount` INTEGER, `doorPhoto_briefReviewId` INTEGER, `doorPhoto_isForORScore` INTEGER, `doorPhoto_otherCaption` TEXT, `doorPhoto_ratingUpCount` INTEGER, `doorPhoto_submitSource` INTEGER, `doorPhoto_snapPhotoId` INTEGER, `doorPhoto_snapPhotoStatus` INTEGER, `doorPhoto_allPhotoId` INTEGER, `doorPhoto_isPoiRecordPendingInSnap` INTEGER, `doorPhoto_isUserNotFound` INTEGER, `doorPhoto_width` INTEGER, `doorPhoto_height` INTEGER, `doorPhoto_rating` INTEGER, `doorPhoto_url` TEXT, `doorPhoto_isLiked` INTEGER, `doorPhoto_likeCount` INTEGER, `doorPhoto_hitCount` INTEGER, `doorPhoto_mediaType` INTEGER, `doorPhoto_publishTime` TEXT, `doorPhoto_guestName` TEXT, `doorPhoto_shortenUrl` TEXT, `doorPhoto_isSeclect` INTEGER, `doorPhoto_status` INTEGER, `doorPhoto_isRmsMenu` INTEGER, `doorPhoto_actionUrl` TEXT, `doorPhoto_logoUrl` TEXT, `doorPhoto_featureItemId` INTEGER, `doorPhoto_selected` INTEGER, `doorPhoto_searchKey` TEXT, `doorPhoto_tncUrl` TEXT, `doorPhoto_imageUrl` TEXT, `doorPhoto_fileSrc` TEXT, `doorPhoto_corpJobPhotoId` INTEGER, `doorPhoto_typeId` INTEGER, `doorPhoto_fileName` TEXT, `doorPhoto_userKey` TEXT, `doorPhoto_fileExt` TEXT, `doorPhoto_thumbnailUrl` TEXT, `doorPhoto_allowCallSr2Detail` INTEGER, `doorPhoto_isAutoPlay` INTEGER, `doorPhoto_mediaId` INTEGER, `doorPhoto_isPoiFirstMedia` INTEGER, `doorPhoto_hash` TEXT COLLATE NOCASE, `doorPhoto_parentId` INTEGER, `doorPhoto_indexInResponse` INTEGER, `doorPhoto_requestRegionId` INTEGER, `doorPhoto_priceAsFloat` REAL, `doorPhoto_avatarUrl` TEXT, `doorPhoto_ssoUserId` TEXT, `doorPhoto_username` TEXT, `doorPhoto_searchId` TEXT, `doorPhoto_autoPlayMethod` INTEGER, `doorPhoto_url_full` TEXT, `doorPhoto_url_standard` TEXT, `doorPhoto_url_thumbnail` TEXT, `doorPhoto_url_icon` TEXT, `doorPhoto_url_thumbnailGif` TEXT, `doorPhoto_logo_full` TEXT, `doorPhoto_logo_standard` TEXT, `doorPhoto_logo_thumbnail` TEXT, `doorPhoto_logo_icon` TEXT, `doorPhoto_logo_thumbnailGif` TEXT, `doorPhoto_full` TEXT, `doorPhoto_standard` TEXT, `doorPhoto_thumbnail` TEXT, `doorPhoto_icon` TEXT, `doorPhoto_thumbnailGif` TEXT, PRIMARY KEY(`id`, `type`, `quickSearchTipType`, `searchKey`, `keyword`, `regionId`, `apiEntryPoint`))");
        // Non-unique index whose leading columns regionId, keyword, quickSearchTipType and
        // apiEntryPoint let SQLite find matching rows already ordered by indexInResponse; its name
        // and column order must match the Index built in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quickSearchTip_regionId_keyword_quickSearchTipType_apiEntryPoint_indexInResponse` ON `quickSearchTip` (`regionId`, `keyword`, `quickSearchTipType`, `apiEntryPoint`, `indexInResponse`)");
        // Room keeps one bookkeeping row here and reads identity_hash on later opens to detect a
        // schema that no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, overwriting any earlier
        // hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '599f120e84f16e3896f95635ed2e6dbc')");
      }

      // Called when Room falls back to a destructive migration; it removes the only table and then
      // tells each callback that data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `quickSearchTip`");
        // mCallbacks is null when no callbacks were registered with the builder, so each loop in
        // this delegate is guarded before reading its size.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the list must not change while callbacks
          // run.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-creation event to registered callbacks after the tables exist, so
      // callbacks can seed or inspect the fresh schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation or migration and validation have
      // completed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialized, so the tracker and any callback see
        // the opened database instead of a null handle.
        mDatabase = _db;
        // Installs the tracking setup that lets observers of quickSearchTip be told when its rows
        // change; it must run before callbacks so their writes are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, Room's FTS sync triggers are removed so migration statements do not
      // fire them against a changing schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration work is needed because this schema has no FTS tables whose triggers
      // would have to be recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected table description and compares it with what SQLite reports; a false
      // result carries a message listing both, and Room refuses to use the database on such a
      // mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 113 equals the number of columns added below, one entry per column in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsQuickSearchTipModel = new HashMap<String, TableInfo.Column>(113);
        // Each Column lists name, SQL affinity, not-null flag, position in the primary key (0 for
        // none), default value (none here) and origin; all of these must agree with the CREATE
        // statement or validation fails.
        _columnsQuickSearchTipModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primitive-backed columns such as isExactMatch are not-null (true), matching INTEGER NOT
        // NULL in the table definition.
        _columnsQuickSearchTipModel.put("isExactMatch", new TableInfo.Column("isExactMatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("withOffer", new TableInfo.Column("withOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("formerName", new TableInfo.Column("formerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("formerNameLangDict", new TableInfo.Column("formerNameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key positions 1 to 7 follow the order in the PRIMARY KEY clause: id 1, type 2,
        // quickSearchTipType 3, searchKey 4, keyword 5, regionId 6, apiEntryPoint 7.
        _columnsQuickSearchTipModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // searchKey is position 4 of the key and not-null, so inserts must supply it.
        _columnsQuickSearchTipModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("isMMS", new TableInfo.Column("isMMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("isMMSByKeyword", new TableInfo.Column("isMMSByKeyword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("isPaidAccount", new TableInfo.Column("isPaidAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("shortenUrl", new TableInfo.Column("shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("isVirtualPoi", new TableInfo.Column("isVirtualPoi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        // keyword is position 5 of the key; its NOCASE collation lives only in the CREATE
        // statement and is not part of this column description.
        _columnsQuickSearchTipModel.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("quickSearchTipType", new TableInfo.Column("quickSearchTipType", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // indexInResponse is not-null but takes no part in the primary key (position 0); it
        // appears only as the last column of the index.
        _columnsQuickSearchTipModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        // Every doorPhoto_ column from here on is declared nullable (false), matching the
        // unconstrained columns in the CREATE statement, so a row can carry NULL across the whole
        // group.
        _columnsQuickSearchTipModel.put("doorPhoto_id", new TableInfo.Column("doorPhoto_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_photoId", new TableInfo.Column("doorPhoto_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_photoPendingId", new TableInfo.Column("doorPhoto_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_reviewId", new TableInfo.Column("doorPhoto_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_regionId", new TableInfo.Column("doorPhoto_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_poiId", new TableInfo.Column("doorPhoto_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_poiTypeId", new TableInfo.Column("doorPhoto_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_photoTypeId", new TableInfo.Column("doorPhoto_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_formLanguage", new TableInfo.Column("doorPhoto_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_userId", new TableInfo.Column("doorPhoto_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_caption", new TableInfo.Column("doorPhoto_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_flag", new TableInfo.Column("doorPhoto_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_priority", new TableInfo.Column("doorPhoto_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_pos", new TableInfo.Column("doorPhoto_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_source", new TableInfo.Column("doorPhoto_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_submitTime", new TableInfo.Column("doorPhoto_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_submitIP", new TableInfo.Column("doorPhoto_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_boRead", new TableInfo.Column("doorPhoto_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_syncId", new TableInfo.Column("doorPhoto_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_mEventId", new TableInfo.Column("doorPhoto_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_scoreSmile", new TableInfo.Column("doorPhoto_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_scoreCry", new TableInfo.Column("doorPhoto_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_commentCount", new TableInfo.Column("doorPhoto_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_briefReviewId", new TableInfo.Column("doorPhoto_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isForORScore", new TableInfo.Column("doorPhoto_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_otherCaption", new TableInfo.Column("doorPhoto_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_ratingUpCount", new TableInfo.Column("doorPhoto_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_submitSource", new TableInfo.Column("doorPhoto_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_snapPhotoId", new TableInfo.Column("doorPhoto_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_snapPhotoStatus", new TableInfo.Column("doorPhoto_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_allPhotoId", new TableInfo.Column("doorPhoto_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isPoiRecordPendingInSnap", new TableInfo.Column("doorPhoto_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isUserNotFound", new TableInfo.Column("doorPhoto_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_width", new TableInfo.Column("doorPhoto_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_height", new TableInfo.Column("doorPhoto_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_rating", new TableInfo.Column("doorPhoto_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url", new TableInfo.Column("doorPhoto_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isLiked", new TableInfo.Column("doorPhoto_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_likeCount", new TableInfo.Column("doorPhoto_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_hitCount", new TableInfo.Column("doorPhoto_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_mediaType", new TableInfo.Column("doorPhoto_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_publishTime", new TableInfo.Column("doorPhoto_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_guestName", new TableInfo.Column("doorPhoto_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_shortenUrl", new TableInfo.Column("doorPhoto_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isSeclect", new TableInfo.Column("doorPhoto_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_status", new TableInfo.Column("doorPhoto_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isRmsMenu", new TableInfo.Column("doorPhoto_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_actionUrl", new TableInfo.Column("doorPhoto_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logoUrl", new TableInfo.Column("doorPhoto_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_featureItemId", new TableInfo.Column("doorPhoto_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_selected", new TableInfo.Column("doorPhoto_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_searchKey", new TableInfo.Column("doorPhoto_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_tncUrl", new TableInfo.Column("doorPhoto_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_imageUrl", new TableInfo.Column("doorPhoto_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_fileSrc", new TableInfo.Column("doorPhoto_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_corpJobPhotoId", new TableInfo.Column("doorPhoto_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_typeId", new TableInfo.Column("doorPhoto_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_fileName", new TableInfo.Column("doorPhoto_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_userKey", new TableInfo.Column("doorPhoto_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_fileExt", new TableInfo.Column("doorPhoto_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_thumbnailUrl", new TableInfo.Column("doorPhoto_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_allowCallSr2Detail", new TableInfo.Column("doorPhoto_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isAutoPlay", new TableInfo.Column("doorPhoto_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_mediaId", new TableInfo.Column("doorPhoto_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_isPoiFirstMedia", new TableInfo.Column("doorPhoto_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_hash", new TableInfo.Column("doorPhoto_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_parentId", new TableInfo.Column("doorPhoto_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_indexInResponse", new TableInfo.Column("doorPhoto_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_requestRegionId", new TableInfo.Column("doorPhoto_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // doorPhoto_priceAsFloat is the only REAL column; the rest of the group uses TEXT or
        // INTEGER.
        _columnsQuickSearchTipModel.put("doorPhoto_priceAsFloat", new TableInfo.Column("doorPhoto_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_avatarUrl", new TableInfo.Column("doorPhoto_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_ssoUserId", new TableInfo.Column("doorPhoto_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_username", new TableInfo.Column("doorPhoto_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_searchId", new TableInfo.Column("doorPhoto_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_autoPlayMethod", new TableInfo.Column("doorPhoto_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url_full", new TableInfo.Column("doorPhoto_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url_standard", new TableInfo.Column("doorPhoto_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url_thumbnail", new TableInfo.Column("doorPhoto_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url_icon", new TableInfo.Column("doorPhoto_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_url_thumbnailGif", new TableInfo.Column("doorPhoto_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logo_full", new TableInfo.Column("doorPhoto_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logo_standard", new TableInfo.Column("doorPhoto_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logo_thumbnail", new TableInfo.Column("doorPhoto_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logo_icon", new TableInfo.Column("doorPhoto_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_logo_thumbnailGif", new TableInfo.Column("doorPhoto_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_full", new TableInfo.Column("doorPhoto_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_standard", new TableInfo.Column("doorPhoto_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_thumbnail", new TableInfo.Column("doorPhoto_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_icon", new TableInfo.Column("doorPhoto_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchTipModel.put("doorPhoto_thumbnailGif", new TableInfo.Column("doorPhoto_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys, so the expected set is empty and the existing table
        // must report none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickSearchTipModel = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 fits the single index this table declares.
        final HashSet<TableInfo.Index> _indicesQuickSearchTipModel = new HashSet<TableInfo.Index>(1);
        // Unique is false and every column sorts ASC, matching the plain CREATE INDEX above;
        // renaming the index or reordering its columns in only one place makes validation fail.
        _indicesQuickSearchTipModel.add(new TableInfo.Index("index_quickSearchTip_regionId_keyword_quickSearchTipType_apiEntryPoint_indexInResponse", false, Arrays.asList("regionId", "keyword", "quickSearchTipType", "apiEntryPoint", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        // Combines columns, foreign keys and indices into the description the on-disk table is
        // compared against.
        final TableInfo _infoQuickSearchTipModel = new TableInfo("quickSearchTip", _columnsQuickSearchTipModel, _foreignKeysQuickSearchTipModel, _indicesQuickSearchTipModel);
        // Reads the live table's columns, foreign keys and indices from SQLite, for comparison
        // with the expected description.
        final TableInfo _existingQuickSearchTipModel = TableInfo.read(_db, "quickSearchTip");
        // Equality covers columns, foreign keys and indices together, so one differing column
        // type, nullability or key position is enough to fail.
        if (!_infoQuickSearchTipModel.equals(_existingQuickSearchTipModel)) {
          // The message names the table and the model class and prints the expected and found
          // descriptions, which shows which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "quickSearchTip(com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel).\n"
                  + " Expected:\n" + _infoQuickSearchTipModel + "\n"
                  + " Found:\n" + _existingQuickSearchTipModel);
        }
        // A matching schema reports success with no message, letting the open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "599f120e84f16e3896f95635ed2e6dbc", "c373263ad4d455b3d4b1cf4c1ffed69e");
    // The SQLite configuration reuses the context and file name from Room's configuration and
    // attaches the RoomOpenHelper callback, so every create, upgrade and open passes through the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder settings, so the concrete helper implementation is chosen
    // outside this class; the returned helper has not opened the file yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches only quickSearchTip; it is told there are no FTS shadow tables and no
   * views, so both maps stay empty.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has an FTS shadow table that would need mapping back to a
    // content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing the single table name means observers registered for quickSearchTip get notified
    // when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quickSearchTip");
  }

  /**
   * Deletes every row of the only table, then reclaims file space; it blocks on disk work, so it
   * must not be called on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file and run creation or migration first if it is
    // not already open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside Room's transaction, so either every row goes or, on failure, none
      // do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `quickSearchTip`");
      // Without marking success, endTransaction would roll back the DELETE.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when the DELETE throws,
      // committing only if success was marked.
      super.endTransaction();
      // A full checkpoint moves pending write-ahead-log pages into the main database file; the
      // cursor is closed right away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when this call is nested in an outer
      // transaction the vacuum is skipped and only the DELETE takes effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps the DAO interface to the converter classes its implementation needs, so Room can check at
   * build time that each required converter was supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // QuickSearchTipsDao is the only DAO, so the map holds exactly one entry.
    _typeConvertersMap.put(QuickSearchTipsDao.class, QuickSearchTipsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list and ignores the given specs map, since no auto-migrations are defined;
   * schema changes rely on migrations passed to the builder or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the volatile read skips locking once the DAO exists, and the
   * locked second check stops two threads from each building one.
   */
  @Override
  public QuickSearchTipsDao dao() {
    // Fast path for every call after the first; it needs no lock because the field is volatile.
    if (_quickSearchTipDao != null) {
      return _quickSearchTipDao;
    } else {
      // Locks on the database instance itself, so any other code synchronizing on this object
      // shares the lock.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_quickSearchTipDao == null) {
          _quickSearchTipDao = new QuickSearchTipsDao_Impl(this);
        }
        return _quickSearchTipDao;
      }
    }
  }
}
