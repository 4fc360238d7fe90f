/*
 * Builds and checks the on-device SQLite store for quick-search boost records and category
 * records, on top of the Room persistence library. createOpenHelper hands Room a delegate whose
 * callbacks create both tables and their indexes on first open, drop them on destructive
 * migration, record the open database, and compare the live schema column by column against the
 * expected one. createInvalidationTracker names the same two tables so observers learn when they
 * change, and clearAllTables empties them in one transaction. The single DAO is built lazily on
 * first request and then handed to every later caller, so all DAO work shares this database
 * instance.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import unnamed.QuickSearchBoostDao;
import unnamed.QuickSearchBoostDao_Impl;

/**
 * Concrete database for the abstract QuickSearchBoostDb; Room instantiates it and calls the
 * overridden hooks below during build and open, so the table names, column lists and index names
 * used in this class must agree with each other exactly, because the create statements, the
 * validation tables and the invalidation tracker are each written out separately with no shared
 * constant.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickSearchBoostDb_Impl extends QuickSearchBoostDb {
  // Lazily created DAO, read without a lock on the fast path in quickSearchBoostDao; volatile
  // makes a fully constructed instance written under the lock visible to threads that then read it
  // unlocked.
  private volatile QuickSearchBoostDao _quickSearchBoostDao;

  // Called by Room while the database is being built; the helper it returns opens the file, and on
  // each open Room routes create, upgrade, open and validation events into the delegate defined
  // inside, so nothing here touches disk until the helper is first asked for a database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version; opening a file stored at a lower
    // version triggers migration, and validation then runs against the tables below. The two
    // trailing strings are the identity hash this schema writes into room_master_table and a
    // second hash RoomOpenHelper also accepts when comparing, so any edit to a table here without
    // a matching change to both strings and the version makes the stored hash disagree and the
    // open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // Runs once, when the file is created fresh; every statement uses IF NOT EXISTS so a
      // partially created file does not make a repeated call fail on an existing table or index.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is the pair (categoryId, id), so two rows may share a categoryId as long as
        // id differs; inserting a second row with both values equal conflicts on the key. Only
        // name may hold NULL; every other column is declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categoryModel` (`categoryId` INTEGER NOT NULL, `categoryTypeId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `searchStart` INTEGER NOT NULL, `searchEnd` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `bookmarkCategoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `landmarkId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `id`))");
        // Index on regionId alone, so lookups that filter categories by region can avoid a full
        // table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categoryModel_regionId` ON `categoryModel` (`regionId`)");
        // Composite index with id first, then indexInResponse; a query can use it for filtering on
        // id and ordering by indexInResponse, but not for indexInResponse alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categoryModel_id_indexInResponse` ON `categoryModel` (`id`, `indexInResponse`)");
        // Second composite index also led by id, here paired with landmarkId; its name and column
        // order must match the TableInfo.Index entries in onValidateSchema or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categoryModel_id_landmarkId` ON `categoryModel` (`id`, `landmarkId`)");
        // One wide table in which three column groups share the prefixes doorPhoto_, photo_ and
        // quicksearch_; every column in those groups is nullable, so a row can store the group as
        // absent. The key is (poiId, landmarkId), and searchKey is the only TEXT column that must
        // be non-null. The two _hash columns carry NOCASE collation, so comparisons on them ignore
        // letter case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quickSearchBoost` (`name` TEXT, `isBoosted` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `boostId` INTEGER NOT NULL, `landmarkId` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, `isMMS` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `bookmarkedUserCount` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `doorPhoto_id` TEXT, `doorPhoto_photoId` INTEGER, `doorPhoto_photoPendingId` INTEGER, `doorPhoto_reviewId` INTEGER, `doorPhoto_regionId` INTEGER, `doorPhoto_poiId` INTEGER, `doorPhoto_poiTypeId` INTEGER, `doorPhoto_photoTypeId` INTEGER, `doorPhoto_formLanguage` TEXT, `doorPhoto_userId` INTEGER, `doorPhoto_caption` TEXT, `doorPhoto_flag` INTEGER, `doorPhoto_priority` INTEGER, `doorPhoto_pos` INTEGER, `doorPhoto_source` INTEGER, `doorPhoto_submitTime` TEXT, `doorPhoto_submitIP` TEXT, `doorPhoto_boRead` INTEGER, `doorPhoto_syncId` INTEGER, `doorPhoto_mEventId` INTEGER, `doorPhoto_scoreSmile` INTEGER, `doorPhoto_scoreCry` INTEGER, `doorPhoto_commentCount` INTEGER, `doorPhoto_briefReviewId` INTEGER, `doorPhoto_isForORScore` INTEGER, `doorPhoto_otherCaption` TEXT, `doorPhoto_ratingUpCount` INTEGER, `doorPhoto_submitSource` INTEGER, `doorPhoto_snapPhotoId` INTEGER, `doorPhoto_snapPhotoStatus` INTEGER, `doorPhoto_allPhotoId` INTEGER, `doorPhoto_isPoiRecordPendingInSnap` INTEGER, `doorPhoto_isUserNotFound` INTEGER, `doorPhoto_width` INTEGER, `doorPhoto_height` INTEGER, `doorPhoto_rating` INTEGER, `doorPhoto_url` TEXT, `doorPhoto_isLiked` INTEGER, `doorPhoto_likeCount` INTEGER, `doorPhoto_hitCount` INTEGER, `doorPhoto_mediaType` INTEGER, `doorPhoto_publishTime` TEXT, `doorPhoto_guestName` TEXT, `doorPhoto_shortenUrl` TEXT, `doorPhoto_isSeclect` INTEGER, `doorPhoto_status` INTEGER, `doorPhoto_isRmsMenu` INTEGER, `doorPhoto_actionUrl` TEXT, `doorPhoto_logoUrl` TEXT, `doorPhoto_featureItemId` INTEGER, `doorPhoto_selected` INTEGER, `doorPhoto_searchKey` TEXT, `doorPhoto_tncUrl` TEXT, `doorPhoto_imageUrl` TEXT, `doorPhoto_fileSrc` TEXT, `doorPhoto_corpJobPhotoId` INTEGER, `doorPhoto_typeId` INTEGER, `doorPhoto_fileName` TEXT, `doorPhoto_userKey` TEXT, `doorPhoto_fileExt` TEXT, `doorPhoto_thumbnailUrl` TEXT, `doorPhoto_allowCallSr2Detail` INTEGER, `doorPhoto_isAutoPlay` INTEGER, `doorPhoto_mediaId` INTEGER, `doorPhoto_isPoiFirstMedia` INTEGER, `doorPhoto_hash` TEXT COLLATE NOCASE, `doorPhoto_parentId` INTEGER, `doorPhoto_indexInResponse` INTEGER, `doorPhoto_requestRegionId` INTEGER, `doorPhoto_priceAsFloat` REAL, `doorPhoto_avatarUrl` TEXT, `doorPhoto_ssoUserId` TEXT, `doorPhoto_username` TEXT, `doorPhoto_searchId` TEXT, `doorPhoto_autoPlayMethod` INTEGER, `doorPhoto_url_full` TEXT, `doorPhoto_url_standard` TEXT, `doorPhoto_url_thumbnail` TEXT, `doorPhoto_url_icon` TEXT, `doorPhoto_url_thumbnailGif` TEXT, `doorPhoto_logo_full` TEXT, `doorPhoto_logo_standard` TEXT, `doorPhoto_logo_thumbnail` TEXT, `doorPhoto_logo_icon` TEXT, `doorPhoto_logo_thumbnailGif` TEXT, `doorPhoto_full` TEXT, `doorPhoto_standard` TEXT, `doorPhoto_thumbnail` TEXT, `doorPhoto_icon` TEXT, `doorPhoto_thumbnailGif` TEXT, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, `quicksearch_searchKey` TEXT, `quicksearch_districtId` INTEGER, `quicksearch_name` TEXT, `quicksearch_callName` TEXT, `quicksearch_regionId` INTEGER, `quicksearch_mapLatitude` REAL, `quicksearch_mapLongitude` REAL, `quicksearch_mapZoom` INTEGER, `quicksearch_status` INTEGER, `quicksearch_searchStart` INTEGER, `quicksearch_searchEnd` INTEGER, `quicksearch_sortOrder` INTEGER, `quicksearch_nameLangDict` TEXT, `quicksearch_metadata` TEXT, `quicksearch_mapArea` TEXT, `quicksearch_mapData` TEXT, `quicksearch_callNameLangDict` TEXT, `quicksearch_sortOrderLangDict` TEXT, `quicksearch_districtGroupId` INTEGER, `quicksearch_radius` INTEGER, `quicksearch_isSelected` INTEGER, `quicksearch_isExpand` INTEGER, PRIMARY KEY(`poiId`, `landmarkId`))");
        // Index on regionId followed by indexInResponse, matching the single TableInfo.Index
        // checked for this table during validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quickSearchBoost_regionId_indexInResponse` ON `quickSearchBoost` (`regionId`, `indexInResponse`)");
        // Bookkeeping table that Room reads on later opens to learn which schema the file holds;
        // it is created here alongside the data tables so it exists from the first open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, overwriting any earlier hash
        // instead of adding a second row; this hash must equal the first string passed to
        // RoomOpenHelper above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72f931fc6700b7af779541b7c7c491de')");
      }

      // Used when Room falls back to destructive migration; it drops the two data tables but
      // leaves room_master_table in place, and Room recreates the tables by calling
      // createAllTables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `categoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `quickSearchBoost`");
        // mCallbacks holds the callbacks registered on the database builder and stays null when
        // none were added, hence the check; the loop uses an index over a cached size rather than
        // an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is told the drop happened, after both tables are already
            // gone, so a callback that re-seeds data sees empty or missing tables.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards first-time creation to registered callbacks; it runs after createAllTables, so
      // callbacks can insert seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished and the schema has passed
      // validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class before anything else, because the
        // invalidation tracker set up next and any callback that queries through this database
        // rely on mDatabase being set.
        mDatabase = _db;
        // Prepares change tracking on this connection; without it the observers registered through
        // the tracker built in createInvalidationTracker would not be notified when the two tables
        // change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks run last, after the connection is stored and tracking is ready, so
            // they may safely run queries.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; it removes Room's FTS sync triggers so they cannot fire while
      // tables are altered. The schema created above declares no FTS tables, so this normally has
      // nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table, reads the actual shape from the open file and
      // compares them; it stops at the first table that differs. RoomOpenHelper treats a false
      // result as a failed create or migration and raises an error carrying the message built
      // here, so the app never proceeds with a mismatched schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity of 12 equals the number of columns put into this map for categoryModel.
        final HashMap<String, TableInfo.Column> _columnsCategoryModel = new HashMap<String, TableInfo.Column>(12);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not part of the key), default value (null here, none declared), and a marker that
        // the expectation comes from an entity. categoryId takes key position 1 because it is
        // listed first in PRIMARY KEY(categoryId, id).
        _columnsCategoryModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("categoryTypeId", new TableInfo.Column("categoryTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name is the one column in this table with the not-null flag false, matching the TEXT
        // column without NOT NULL in the create statement.
        _columnsCategoryModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("searchStart", new TableInfo.Column("searchStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("searchEnd", new TableInfo.Column("searchEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("bookmarkCategoryId", new TableInfo.Column("bookmarkCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id takes key position 2 as the second member of the composite key; swapping the
        // positions here and the order in the create statement independently would make validation
        // fail.
        _columnsCategoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("landmarkId", new TableInfo.Column("landmarkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys, so the expected sets are empty and any foreign key
        // found in the file would be reported as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 3 matches the three indexes created for categoryModel.
        final HashSet<TableInfo.Index> _indicesCategoryModel = new HashSet<TableInfo.Index>(3);
        // Index arguments are index name, whether it is unique, its columns in order and the sort
        // order of each; false here matches CREATE INDEX without UNIQUE.
        _indicesCategoryModel.add(new TableInfo.Index("index_categoryModel_regionId", false, Arrays.asList("regionId"), Arrays.asList("ASC")));
        _indicesCategoryModel.add(new TableInfo.Index("index_categoryModel_id_indexInResponse", false, Arrays.asList("id", "indexInResponse"), Arrays.asList("ASC", "ASC")));
        _indicesCategoryModel.add(new TableInfo.Index("index_categoryModel_id_landmarkId", false, Arrays.asList("id", "landmarkId"), Arrays.asList("ASC", "ASC")));
        // Expected description assembled from the four parts above; equality with the table read
        // from disk decides validity.
        final TableInfo _infoCategoryModel = new TableInfo("categoryModel", _columnsCategoryModel, _foreignKeysCategoryModel, _indicesCategoryModel);
        // Reads the live table definition from the open database; if the table is missing, its
        // column map comes back empty and the comparison below fails instead of throwing.
        final TableInfo _existingCategoryModel = TableInfo.read(_db, "categoryModel");
        // Comparison covers table name, columns, foreign keys and indexes; a single differing
        // column, for example one declared nullable on disk but not here, is enough to reject the
        // schema.
        if (!_infoCategoryModel.equals(_existingCategoryModel)) {
          // The message names the table and the model class it stores, then prints the expected
          // and found descriptions so the differing part can be located by reading both.
          return new RoomOpenHelper.ValidationResult(false, "categoryModel(com.norvitix.android.network.models.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryModel + "\n"
                  + " Found:\n" + _existingCategoryModel);
        }
        // Capacity 213 equals the columns put below: 11 top-level, 90 with the doorPhoto_ prefix,
        // 90 with the photo_ prefix and 22 with the quicksearch_ prefix, for 11 + 90 + 90 + 22 =
        // 213.
        final HashMap<String, TableInfo.Column> _columnsQuickSearchBoost = new HashMap<String, TableInfo.Column>(213);
        _columnsQuickSearchBoost.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("isBoosted", new TableInfo.Column("isBoosted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // poiId is key position 1 as the first member of PRIMARY KEY(poiId, landmarkId).
        _columnsQuickSearchBoost.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("boostId", new TableInfo.Column("boostId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // landmarkId is key position 2; together with poiId it makes each row unique, so storing a
        // second record with the same poiId and landmarkId conflicts on the key.
        _columnsQuickSearchBoost.put("landmarkId", new TableInfo.Column("landmarkId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // searchKey is declared not-null, the only TEXT column in this table with that flag,
        // matching TEXT NOT NULL in the create statement.
        _columnsQuickSearchBoost.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("isMMS", new TableInfo.Column("isMMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("bookmarkedUserCount", new TableInfo.Column("bookmarkedUserCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here every doorPhoto_ column has the not-null flag false, matching the create
        // statement where none of them carries NOT NULL; a row with no door photo holds NULL
        // across this whole group.
        _columnsQuickSearchBoost.put("doorPhoto_id", new TableInfo.Column("doorPhoto_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_photoId", new TableInfo.Column("doorPhoto_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_photoPendingId", new TableInfo.Column("doorPhoto_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_reviewId", new TableInfo.Column("doorPhoto_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_regionId", new TableInfo.Column("doorPhoto_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_poiId", new TableInfo.Column("doorPhoto_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_poiTypeId", new TableInfo.Column("doorPhoto_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_photoTypeId", new TableInfo.Column("doorPhoto_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_formLanguage", new TableInfo.Column("doorPhoto_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_userId", new TableInfo.Column("doorPhoto_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_caption", new TableInfo.Column("doorPhoto_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_flag", new TableInfo.Column("doorPhoto_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_priority", new TableInfo.Column("doorPhoto_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_pos", new TableInfo.Column("doorPhoto_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_source", new TableInfo.Column("doorPhoto_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_submitTime", new TableInfo.Column("doorPhoto_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_submitIP", new TableInfo.Column("doorPhoto_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_boRead", new TableInfo.Column("doorPhoto_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_syncId", new TableInfo.Column("doorPhoto_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_mEventId", new TableInfo.Column("doorPhoto_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_scoreSmile", new TableInfo.Column("doorPhoto_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_scoreCry", new TableInfo.Column("doorPhoto_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_commentCount", new TableInfo.Column("doorPhoto_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_briefReviewId", new TableInfo.Column("doorPhoto_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isForORScore", new TableInfo.Column("doorPhoto_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_otherCaption", new TableInfo.Column("doorPhoto_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_ratingUpCount", new TableInfo.Column("doorPhoto_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_submitSource", new TableInfo.Column("doorPhoto_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_snapPhotoId", new TableInfo.Column("doorPhoto_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_snapPhotoStatus", new TableInfo.Column("doorPhoto_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_allPhotoId", new TableInfo.Column("doorPhoto_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isPoiRecordPendingInSnap", new TableInfo.Column("doorPhoto_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isUserNotFound", new TableInfo.Column("doorPhoto_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_width", new TableInfo.Column("doorPhoto_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_height", new TableInfo.Column("doorPhoto_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_rating", new TableInfo.Column("doorPhoto_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_url", new TableInfo.Column("doorPhoto_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isLiked", new TableInfo.Column("doorPhoto_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_likeCount", new TableInfo.Column("doorPhoto_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_hitCount", new TableInfo.Column("doorPhoto_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_mediaType", new TableInfo.Column("doorPhoto_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_publishTime", new TableInfo.Column("doorPhoto_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_guestName", new TableInfo.Column("doorPhoto_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_shortenUrl", new TableInfo.Column("doorPhoto_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isSeclect", new TableInfo.Column("doorPhoto_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_status", new TableInfo.Column("doorPhoto_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isRmsMenu", new TableInfo.Column("doorPhoto_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_actionUrl", new TableInfo.Column("doorPhoto_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logoUrl", new TableInfo.Column("doorPhoto_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_featureItemId", new TableInfo.Column("doorPhoto_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_selected", new TableInfo.Column("doorPhoto_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_searchKey", new TableInfo.Column("doorPhoto_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_tncUrl", new TableInfo.Column("doorPhoto_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_imageUrl", new TableInfo.Column("doorPhoto_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_fileSrc", new TableInfo.Column("doorPhoto_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_corpJobPhotoId", new TableInfo.Column("doorPhoto_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_typeId", new TableInfo.Column("doorPhoto_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_fileName", new TableInfo.Column("doorPhoto_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_userKey", new TableInfo.Column("doorPhoto_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_fileExt", new TableInfo.Column("doorPhoto_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_thumbnailUrl", new TableInfo.Column("doorPhoto_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_allowCallSr2Detail", new TableInfo.Column("doorPhoto_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isAutoPlay", new TableInfo.Column("doorPhoto_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_mediaId", new TableInfo.Column("doorPhoto_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_isPoiFirstMedia", new TableInfo.Column("doorPhoto_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The create statement gives this column NOCASE collation, but these arguments carry no
        // collation, so the comparison for this column checks name, type, nullability and key
        // position only.
        _columnsQuickSearchBoost.put("doorPhoto_hash", new TableInfo.Column("doorPhoto_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_parentId", new TableInfo.Column("doorPhoto_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_indexInResponse", new TableInfo.Column("doorPhoto_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_requestRegionId", new TableInfo.Column("doorPhoto_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared REAL, the one floating-point column in the doorPhoto_ group, so its type here
        // must stay REAL or validation reports a mismatch.
        _columnsQuickSearchBoost.put("doorPhoto_priceAsFloat", new TableInfo.Column("doorPhoto_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_avatarUrl", new TableInfo.Column("doorPhoto_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_ssoUserId", new TableInfo.Column("doorPhoto_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_username", new TableInfo.Column("doorPhoto_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_searchId", new TableInfo.Column("doorPhoto_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_autoPlayMethod", new TableInfo.Column("doorPhoto_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The url_, logo_ and unprefixed size variants that follow repeat the same five suffixes,
        // full, standard, thumbnail, icon and thumbnailGif, once per variant, giving fifteen TEXT
        // columns in this group.
        _columnsQuickSearchBoost.put("doorPhoto_url_full", new TableInfo.Column("doorPhoto_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_url_standard", new TableInfo.Column("doorPhoto_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_url_thumbnail", new TableInfo.Column("doorPhoto_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_url_icon", new TableInfo.Column("doorPhoto_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_url_thumbnailGif", new TableInfo.Column("doorPhoto_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logo_full", new TableInfo.Column("doorPhoto_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logo_standard", new TableInfo.Column("doorPhoto_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logo_thumbnail", new TableInfo.Column("doorPhoto_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logo_icon", new TableInfo.Column("doorPhoto_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_logo_thumbnailGif", new TableInfo.Column("doorPhoto_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_full", new TableInfo.Column("doorPhoto_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_standard", new TableInfo.Column("doorPhoto_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_thumbnail", new TableInfo.Column("doorPhoto_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_icon", new TableInfo.Column("doorPhoto_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("doorPhoto_thumbnailGif", new TableInfo.Column("doorPhoto_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The photo_ group repeats the doorPhoto_ suffixes in the same order with the same types
        // and nullability, so a column added to one group without the other would leave the two
        // groups unequal in shape.
        _columnsQuickSearchBoost.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with doorPhoto_hash, the NOCASE collation given in the create statement is not part
        // of what is compared for this column.
        _columnsQuickSearchBoost.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Last group of 22 nullable columns under the quicksearch_ prefix; it has its own
        // searchKey and regionId, separate from the top-level columns of the same names.
        _columnsQuickSearchBoost.put("quicksearch_searchKey", new TableInfo.Column("quicksearch_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_districtId", new TableInfo.Column("quicksearch_districtId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_name", new TableInfo.Column("quicksearch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_callName", new TableInfo.Column("quicksearch_callName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_regionId", new TableInfo.Column("quicksearch_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Latitude and longitude are REAL, the only floating-point columns in this group; mapZoom
        // and radius beside them are INTEGER.
        _columnsQuickSearchBoost.put("quicksearch_mapLatitude", new TableInfo.Column("quicksearch_mapLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_mapLongitude", new TableInfo.Column("quicksearch_mapLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_mapZoom", new TableInfo.Column("quicksearch_mapZoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_status", new TableInfo.Column("quicksearch_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_searchStart", new TableInfo.Column("quicksearch_searchStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_searchEnd", new TableInfo.Column("quicksearch_searchEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_sortOrder", new TableInfo.Column("quicksearch_sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_nameLangDict", new TableInfo.Column("quicksearch_nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_metadata", new TableInfo.Column("quicksearch_metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_mapArea", new TableInfo.Column("quicksearch_mapArea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_mapData", new TableInfo.Column("quicksearch_mapData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_callNameLangDict", new TableInfo.Column("quicksearch_callNameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_sortOrderLangDict", new TableInfo.Column("quicksearch_sortOrderLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_districtGroupId", new TableInfo.Column("quicksearch_districtGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_radius", new TableInfo.Column("quicksearch_radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_isSelected", new TableInfo.Column("quicksearch_isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickSearchBoost.put("quicksearch_isExpand", new TableInfo.Column("quicksearch_isExpand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickSearchBoost = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 matches the one index created for quickSearchBoost.
        final HashSet<TableInfo.Index> _indicesQuickSearchBoost = new HashSet<TableInfo.Index>(1);
        _indicesQuickSearchBoost.add(new TableInfo.Index("index_quickSearchBoost_regionId_indexInResponse", false, Arrays.asList("regionId", "indexInResponse"), Arrays.asList("ASC", "ASC")));
        // Expected description for the wide table; any column added to the create statement must
        // also be added to the map above, or the count and contents disagree and validation fails.
        final TableInfo _infoQuickSearchBoost = new TableInfo("quickSearchBoost", _columnsQuickSearchBoost, _foreignKeysQuickSearchBoost, _indicesQuickSearchBoost);
        // Read happens only after categoryModel passed, so a failure there returns first and this
        // table is not examined.
        final TableInfo _existingQuickSearchBoost = TableInfo.read(_db, "quickSearchBoost");
        // Same comparison as for categoryModel; a mismatch here returns an invalid result and
        // stops the open.
        if (!_infoQuickSearchBoost.equals(_existingQuickSearchBoost)) {
          return new RoomOpenHelper.ValidationResult(false, "quickSearchBoost(com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel).\n"
                  + " Expected:\n" + _infoQuickSearchBoost + "\n"
                  + " Found:\n" + _existingQuickSearchBoost);
        }
        // Reached only when both tables match their expected shape, so the open continues with
        // onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty because nothing needs restoring after migrations; the FTS triggers removed in
      // onPreMigrate belong to tables this schema does not have.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "72f931fc6700b7af779541b7c7c491de", "93c1c20b5d4fb94caa435237fb35e963");
    // Wraps the delegate in a configuration that carries the app context and database name from
    // the builder; when the builder has no name, as with an in-memory database, name is null and
    // the helper opens no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The helper factory also comes from the builder, so whichever SQLite backend was configured
    // there performs the actual file access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Called by Room during construction to create the tracker that watches these tables for
  // changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; the varargs
    // that follow list every table observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names here must match the create statements exactly; a table missing from this list
    // would produce no change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categoryModel","quickSearchBoost");
  }

  // Deletes every row from both tables while keeping their structure, indexes and the stored
  // identity hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes sit in one transaction, so either both tables end up empty or, if a delete
    // throws, neither change is kept.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categoryModel`");
      _db.execSQL("DELETE FROM `quickSearchBoost`");
      // Without this mark, endTransaction in the finally block would roll the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, so the connection is not left
      // holding an open transaction after an exception.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted rows are written into the main
      // file before compaction; the returned cursor is closed at once because only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller was already
      // inside an outer transaction when clearAllTables was entered.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO needs, so it can match them against converter
  // instances supplied on the builder; the one entry maps the DAO interface to the list
  // QuickSearchBoostDao_Impl reports.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuickSearchBoostDao.class, QuickSearchBoostDao_Impl.getTypeConverters());
    return _typeConvertersMap;
  }

  // The schema declares no auto-migration specs, so a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are provided, so an empty list is returned; upgrading a file stored at
  // an older version depends on migrations added on the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read serves every call after the first, and the
  // lock is taken only while the field is still null.
  @Override
  public QuickSearchBoostDao quickSearchBoostDao() {
    // Fast path; the volatile read means a non-null value here is a DAO that was fully constructed
    // under the lock.
    if (_quickSearchBoostDao != null) {
      return _quickSearchBoostDao;
    } else {
      // Locks on the database object itself, so two threads calling this at once cannot each build
      // a separate DAO.
      synchronized(this) {
        // Re-checked inside the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_quickSearchBoostDao == null) {
          // The DAO is given this database, so every query it runs goes through this instance's
          // connection and invalidation tracker.
          _quickSearchBoostDao = new QuickSearchBoostDao_Impl(this);
        }
        // Returned inside the lock so the value read is the one just written or the one written by
        // the thread that won the race.
        return _quickSearchBoostDao;
      }
    }
  }
}
