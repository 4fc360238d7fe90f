/*
 * Defines the concrete Room database behind SearchMetaDataDb, which holds five tables of search
 * metadata: cuisine or dish entries, their groups, districts, landmarks and filter bar options.
 * When Room sets the database up it calls createOpenHelper, whose delegate creates the tables on a
 * new file and drops them on a destructive migration. The same delegate turns foreign keys on at
 * every open and checks the on-disk schema against the shape this class expects.
 * createInvalidationTracker names the same five tables so Room can observe changes to them, and
 * clearAllTables empties all five in one transaction. The DAO returned by dao() is built once, on
 * first use, and every later caller of this instance gets that same object.
 */
package com.norvitix.android.ui.activity.search.data.db;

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

import unnamed.SearchMetaDataDao;
import unnamed.SearchMetaDataDao_Impl;

/**
 * Room creates this subclass and drives it through the abstract hooks of RoomDatabase.
 * createOpenHelper and createInvalidationTracker are used during setup, before any query runs;
 * clearAllTables and dao() are for application code. The five table names appear as string
 * literals in several places: create, drop, validate, track and clear. Renaming or adding a table
 * means updating every one of those lists together. Otherwise creation, validation, observation or
 * clearing will miss the table.
 */
public final class SearchMetaDataDb_Impl extends SearchMetaDataDb {
    /**
     * volatile is what makes the unsynchronized read in dao() sound.
     * A thread that sees a non-null reference is then guaranteed to see the object fully
     * constructed. Without it, another thread could observe the reference before the constructor
     * has finished.
     */
    private volatile SearchMetaDataDao _searchMetaDataDao;

    /**
     * Builds the SupportSQLiteOpenHelper that Room uses for its connections. Most of the logic
     * sits in the RoomOpenHelper callback. When the file is first opened, that callback compares
     * the stored version and identity with the values given here. It then decides whether to
     * create the schema, run migrations or accept the file as it is. Nothing is opened in this
     * method; the delegate methods below first run when a readable or writable database is first
     * requested from the helper.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer passed to the Delegate is the schema version that RoomOpenHelper records in
        // the file. When an existing file carries a lower version, RoomOpenHelper looks for
        // migrations instead of calling createAllTables. If any CREATE statement below changes
        // without this value being raised, existing installs keep the old shape, and opening them
        // then fails Room's identity or schema checks. The two strings after the delegate are the
        // current and legacy identity hashes that RoomOpenHelper checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This is the child table of the group table created next. Each row is keyed by
                // regionId, categoryGroupId, categoryId and foodType. Its three columns regionId,
                // categoryGroupId and foodType must name an existing group row. The foreign key
                // may refer to a table that does not exist yet, because SQLite only resolves the
                // reference when rows are written. ON DELETE CASCADE removes a group's children
                // when that group row is deleted, but only on connections with foreign keys
                // enabled, which onOpen arranges. photo_hash is compared with NOCASE collation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchCuisineOrDishMetaData` (`searchKey` TEXT, `categoryId` INTEGER NOT NULL, `categoryTypeId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `nameLangDict` TEXT, `status` INTEGER NOT NULL, `isPopularLangDict` TEXT, `foodType` INTEGER NOT NULL, `categoryGroupId` INTEGER NOT NULL, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`regionId`, `categoryGroupId`, `categoryId`, `foodType`), FOREIGN KEY(`regionId`, `categoryGroupId`, `foodType`) REFERENCES `searchCuisineOrDishGroupMetaData`(`regionId`, `categoryGroupId`, `foodType`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Serves reads filtered by regionId and foodType together. The primary key puts
                // categoryGroupId and categoryId between those two columns, so it cannot cover
                // that filter fully, but this index can.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchCuisineOrDishMetaData_regionId_foodType` ON `searchCuisineOrDishMetaData` (`regionId`, `foodType`)");
                // Its columns match the foreign key's child columns exactly. When a group row is
                // deleted and the cascade runs, SQLite searches this table by those three columns.
                // Without an index over them, every cascade would have to scan the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchCuisineOrDishMetaData_regionId_categoryGroupId_foodType` ON `searchCuisineOrDishMetaData` (`regionId`, `categoryGroupId`, `foodType`)");
                // This is the parent table for the foreign key above. Its primary key is exactly
                // (regionId, categoryGroupId, foodType), the column set the child references.
                // SQLite requires the referenced columns to be the parent's primary key or to
                // carry a unique index. Otherwise writes to the child table fail with a foreign
                // key mismatch error. A given categoryGroupId can therefore appear once for each
                // pair of region and food type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchCuisineOrDishGroupMetaData` (`searchKey` TEXT, `categoryGroupId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `nameLangDict` TEXT, `status` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isPopularLangDict` TEXT, `foodType` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`regionId`, `categoryGroupId`, `foodType`))");
                // Serves reads of every group for one region and food type. In the primary key,
                // categoryGroupId sits between regionId and foodType, so the key alone can only
                // narrow such a read by regionId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchCuisineOrDishGroupMetaData_regionId_foodType` ON `searchCuisineOrDishGroupMetaData` (`regionId`, `foodType`)");
                // District rows are keyed by (regionId, districtId), so the same district id can
                // exist in several regions without clashing. mapLatitude, mapLongitude and mapZoom
                // are NOT NULL, so a write that supplies NULL for any of them fails with a
                // constraint error and stores nothing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchDistrictMetaData` (`searchKey` TEXT, `districtId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `nameLangDict` TEXT, `status` INTEGER NOT NULL, `isPopularLangDict` TEXT, `mapLatitude` REAL NOT NULL, `mapLongitude` REAL NOT NULL, `mapZoom` INTEGER NOT NULL, `districtGroupId` INTEGER NOT NULL, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`regionId`, `districtId`))");
                // Serves reads that take every district of one region, ordered by the index rather
                // than by a sort step.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchDistrictMetaData_regionId` ON `searchDistrictMetaData` (`regionId`)");
                // Serves reads of the districts in one district group within a region.
                // districtGroupId is not part of the primary key, so without this index such a
                // read would have to check every district of the region.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchDistrictMetaData_regionId_districtGroupId` ON `searchDistrictMetaData` (`regionId`, `districtGroupId`)");
                // Landmark rows are keyed by (regionId, landmarkId). districtId is stored NOT NULL
                // and indexed, but it is not declared as a foreign key. Deleting rows from
                // searchDistrictMetaData therefore leaves landmarks untouched, and a landmark can
                // name a district that has no row. Like the three tables before it, this one
                // carries the full set of nullable photo_ columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchLandmarkMetaData` (`searchKey` TEXT, `landmarkId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `districtId` INTEGER NOT NULL, `nameLangDict` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `hot` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `mapZoom` INTEGER NOT NULL, `mapLatitude` REAL NOT NULL, `mapLongitude` REAL NOT NULL, `isMMS` INTEGER NOT NULL, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`regionId`, `landmarkId`))");
                // Serves reads of all landmarks in one region.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchLandmarkMetaData_regionId` ON `searchLandmarkMetaData` (`regionId`)");
                // Serves reads that select landmarks by region and district together. Without it,
                // such a read would use only the regionId part of the primary key and would check
                // every landmark of the region.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_searchLandmarkMetaData_regionId_districtId` ON `searchLandmarkMetaData` (`regionId`, `districtId`)");
                // Filter option rows use an eight-column primary key, so two rows are distinct
                // whenever any of the following differ: regionId, hash, type, filterId, searchKey,
                // name, parentName or parentType. hash uses NOCASE collation, so two hash values
                // that differ only in ASCII letter case count as the same key value. A second
                // insert of such a row conflicts with the first. Every key column is declared NOT
                // NULL, which SQLite does not enforce by itself for primary key columns of tables
                // like this one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `filterBarOptionModel` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `icon` TEXT, `selected` INTEGER NOT NULL, `showAlways` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `loginRequired` INTEGER NOT NULL, `locationRequired` INTEGER NOT NULL, `allowMultiSelect` INTEGER NOT NULL, `bgColor` TEXT, `textColor` TEXT, `fixed` INTEGER NOT NULL, `nameLang1` TEXT, `nameLang2` TEXT, `nameLang3` TEXT, `filterId` TEXT NOT NULL, `exclusiveFilterIds` TEXT, `hide` INTEGER NOT NULL, `count` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentType` TEXT NOT NULL, `parentName` TEXT NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`, `parentName`, `parentType`))");
                // Its column order is the first six key columns in key order. A lookup on a
                // leading part of them, such as regionId and hash only, can therefore be answered
                // from this index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name` ON `filterBarOptionModel` (`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`)");
                // Orders the options of one region and hash by indexInResponse. A read that
                // returns them in that order can walk this index instead of sorting the rows.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_indexInResponse` ON `filterBarOptionModel` (`regionId`, `hash`, `indexInResponse`)");
                // Room keeps the identity of the schema in this bookkeeping table. It is created
                // together with the entity tables, so a new file gets both in the same step.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps the table to one row, even when
                // createAllTables runs again after a destructive migration. The stored string
                // equals the first hash passed to RoomOpenHelper at the end of the delegate. On
                // later opens, RoomOpenHelper reads the stored value back and refuses to open the
                // file if it matches neither hash passed there, so both literals must change
                // together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c957841cdb32591cb0c7da4e8a5e6e3')");
            }

            // Runs when Room falls back to a destructive migration; RoomOpenHelper then calls
            // createAllTables to rebuild the schema. The five entity tables are dropped, and each
            // registered callback is told about it. room_master_table stays, and its row is
            // overwritten when the tables are created again.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The child table goes first, so dropping its parent on the next line leaves no
                // dependent rows for the cascade to visit.
                db.execSQL("DROP TABLE IF EXISTS `searchCuisineOrDishMetaData`");
                db.execSQL("DROP TABLE IF EXISTS `searchCuisineOrDishGroupMetaData`");
                db.execSQL("DROP TABLE IF EXISTS `searchDistrictMetaData`");
                db.execSQL("DROP TABLE IF EXISTS `searchLandmarkMetaData`");
                db.execSQL("DROP TABLE IF EXISTS `filterBarOptionModel`");
                // mCallbacks is RoomDatabase's list of callbacks from the builder, and it is null
                // when none were added, hence the guard. The size is read once before the loop, so
                // the list must not change while the loop runs.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run after every drop and before the tables are created again,
                        // so none of the five entity tables exists when they are called.
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Called once for a brand-new file, right after createAllTables has built the schema.
            // Callbacks therefore see every table and can seed rows into it. Opening an existing
            // file or migrating one does not reach this method.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Callbacks are invoked in list order, which is the order they were added to the
                // builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time the file is opened, after RoomOpenHelper has finished creating or
            // migrating it. The order of steps matters. mDatabase is assigned first, so
            // RoomDatabase methods reach this connection. Foreign keys are then switched on before
            // any callback or query can write. The invalidation tracker is prepared on this
            // connection before the callbacks receive it.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // By this point, foreign keys are enforced and the tracker is prepared, so
                        // writes made by a callback obey the cascade rule.
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers Room
            // uses to keep full-text search tables in step with their content tables. The schema
            // created above declares no full-text tables, so this call can only find such triggers
            // if the file already contains them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the file with the shape this class expects, one table at a time;
            // RoomOpenHelper calls it after migration steps. Each block builds a TableInfo from
            // literals, reads the live table with TableInfo.read and compares the two with equals.
            // The first difference returns an invalid result carrying both shapes, which
            // RoomOpenHelper turns into an IllegalStateException. The literals must therefore
            // mirror createAllTables column for column.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity hint equals the table's column count, 99: nine named columns plus
                // ninety photo_ columns.
                final HashMap<String, TableInfo.Column> _columnsSearchCuisineOrDishMetaData = new HashMap<String, TableInfo.Column>(99);
                // The Column arguments are, in order: name, declared type, NOT NULL flag, 1-based
                // position in the primary key (0 when the column is not in the key), default
                // value, and origin. searchKey is nullable text outside the key, matching its
                // plain TEXT declaration in CREATE TABLE.
                _columnsSearchCuisineOrDishMetaData.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // categoryId has key position 3 because the PRIMARY KEY clause lists regionId,
                // categoryGroupId, categoryId and foodType in that order. By the same rule,
                // regionId below is 1, categoryGroupId is 2 and foodType is 4. Reordering the key
                // in CREATE TABLE without renumbering these positions makes validation fail.
                _columnsSearchCuisineOrDishMetaData.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                // NOT NULL but outside the key, so its position is 0; most named columns of this
                // table follow the same pattern.
                _columnsSearchCuisineOrDishMetaData.put("categoryTypeId", new TableInfo.Column("categoryTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // regionId leads both the primary key and the foreign key, and it is the first
                // column of both indices on this table.
                _columnsSearchCuisineOrDishMetaData.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("isPopularLangDict", new TableInfo.Column("isPopularLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // foodType holds the last key position, 4, and is also the third column of the
                // foreign key to the group table.
                _columnsSearchCuisineOrDishMetaData.put("foodType", new TableInfo.Column("foodType", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("categoryGroupId", new TableInfo.Column("categoryGroupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // Every photo_ column is declared with NOT NULL false and key position 0, so a row
                // can hold no photo at all. Declared types still have to match CREATE TABLE
                // exactly: photo_id is TEXT while photo_photoId is INTEGER, and a swap between
                // them would fail validation.
                _columnsSearchCuisineOrDishMetaData.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // In CREATE TABLE, photo_hash carries COLLATE NOCASE. A Column built here holds
                // only name, type, nullability, key position and default, so collation is not
                // among the values this check compares.
                _columnsSearchCuisineOrDishMetaData.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // photo_priceAsFloat is the only REAL column among the photo_ columns; it is
                // matched on its REAL declaration like every other column.
                _columnsSearchCuisineOrDishMetaData.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishMetaData.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The capacity hint is 1 because this table declares a single foreign key.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCuisineOrDishMetaData = new HashSet<TableInfo.ForeignKey>(1);
                // The ForeignKey arguments are, in order: referenced table, ON DELETE action, ON
                // UPDATE action, local columns and referenced columns. They mirror the FOREIGN KEY
                // clause of CREATE TABLE. Changing the cascade rule or the column order on only
                // one side makes validation fail when the file is next opened.
                _foreignKeysSearchCuisineOrDishMetaData.add(new TableInfo.ForeignKey("searchCuisineOrDishGroupMetaData", "CASCADE", "NO ACTION", Arrays.asList("regionId", "categoryGroupId", "foodType"), Arrays.asList("regionId", "categoryGroupId", "foodType")));
                // Each Index is given its name, a unique flag, its columns and their sort orders.
                // Both indices of this table are non-unique and fully ascending.
                final HashSet<TableInfo.Index> _indicesSearchCuisineOrDishMetaData = new HashSet<TableInfo.Index>(2);
                _indicesSearchCuisineOrDishMetaData.add(new TableInfo.Index("index_searchCuisineOrDishMetaData_regionId_foodType", false, Arrays.asList("regionId", "foodType"), Arrays.asList("ASC", "ASC")));
                // This is the index over the foreign key columns. Index names are part of the
                // comparison, so its name must match the one used in createAllTables, character
                // for character.
                _indicesSearchCuisineOrDishMetaData.add(new TableInfo.Index("index_searchCuisineOrDishMetaData_regionId_categoryGroupId_foodType", false, Arrays.asList("regionId", "categoryGroupId", "foodType"), Arrays.asList("ASC", "ASC", "ASC")));
                // Assembles the expected shape from the three collections built above. The next
                // line gathers the same three parts from the live file.
                final TableInfo _infoSearchCuisineOrDishMetaData = new TableInfo("searchCuisineOrDishMetaData", _columnsSearchCuisineOrDishMetaData, _foreignKeysSearchCuisineOrDishMetaData, _indicesSearchCuisineOrDishMetaData);
                // Reads the columns, foreign keys and indices of the existing table from SQLite.
                // For a missing table the result has no columns, so it cannot equal the expected
                // info, and the check below reports it.
                final TableInfo _existingSearchCuisineOrDishMetaData = TableInfo.read(db, "searchCuisineOrDishMetaData");
                // Returning here stops at the first table that does not match. Tables checked
                // later in this method are not examined or reported.
                if (!_infoSearchCuisineOrDishMetaData.equals(_existingSearchCuisineOrDishMetaData)) {
                    // The message names the table, then the entity class in parentheses, then the
                    // expected and found shapes. The exception Room raises from it therefore shows
                    // which attribute differs.
                    return new RoomOpenHelper.ValidationResult(false, "searchCuisineOrDishMetaData(com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel).\n"
                            + " Expected:\n" + _infoSearchCuisineOrDishMetaData + "\n"
                            + " Found:\n" + _existingSearchCuisineOrDishMetaData);
                }
                // The group table also has 99 columns: nine named columns plus the same ninety
                // photo_ columns the child table has.
                final HashMap<String, TableInfo.Column> _columnsSearchCuisineOrDishGroupMetaData = new HashMap<String, TableInfo.Column>(99);
                _columnsSearchCuisineOrDishGroupMetaData.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Key positions follow PRIMARY KEY(regionId, categoryGroupId, foodType): regionId
                // is 1, categoryGroupId 2 and foodType 3. These are the three columns that the
                // child table's foreign key references.
                _columnsSearchCuisineOrDishGroupMetaData.put("categoryGroupId", new TableInfo.Column("categoryGroupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // sortOrder is NOT NULL here, and the group table has no index over it.
                _columnsSearchCuisineOrDishGroupMetaData.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("isPopularLangDict", new TableInfo.Column("isPopularLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("foodType", new TableInfo.Column("foodType", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // This photo_ block repeats the child table's ninety columns, name for name and
                // type for type. A change to one photo column has to be made in all four
                // photo-bearing tables here and in createAllTables.
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchCuisineOrDishGroupMetaData.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The capacity hint is 0: the group table declares no foreign key of its own and
                // is only referenced by the child table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCuisineOrDishGroupMetaData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchCuisineOrDishGroupMetaData = new HashSet<TableInfo.Index>(1);
                // The single index of the group table, over regionId and foodType.
                _indicesSearchCuisineOrDishGroupMetaData.add(new TableInfo.Index("index_searchCuisineOrDishGroupMetaData_regionId_foodType", false, Arrays.asList("regionId", "foodType"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSearchCuisineOrDishGroupMetaData = new TableInfo("searchCuisineOrDishGroupMetaData", _columnsSearchCuisineOrDishGroupMetaData, _foreignKeysSearchCuisineOrDishGroupMetaData, _indicesSearchCuisineOrDishGroupMetaData);
                final TableInfo _existingSearchCuisineOrDishGroupMetaData = TableInfo.read(db, "searchCuisineOrDishGroupMetaData");
                // This comparison is reached only after the child table has passed. A failure here
                // therefore points at the group table alone.
                if (!_infoSearchCuisineOrDishGroupMetaData.equals(_existingSearchCuisineOrDishGroupMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "searchCuisineOrDishGroupMetaData(com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel).\n"
                            + " Expected:\n" + _infoSearchCuisineOrDishGroupMetaData + "\n"
                            + " Found:\n" + _existingSearchCuisineOrDishGroupMetaData);
                }
                // 100 columns: ten named district columns plus the ninety photo_ columns.
                final HashMap<String, TableInfo.Column> _columnsSearchDistrictMetaData = new HashMap<String, TableInfo.Column>(100);
                _columnsSearchDistrictMetaData.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // districtId has key position 2 and regionId position 1, matching PRIMARY
                // KEY(regionId, districtId).
                _columnsSearchDistrictMetaData.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("isPopularLangDict", new TableInfo.Column("isPopularLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // mapLatitude and mapLongitude are the only REAL columns of this table that are
                // NOT NULL; the REAL photo column stays nullable.
                _columnsSearchDistrictMetaData.put("mapLatitude", new TableInfo.Column("mapLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("mapLongitude", new TableInfo.Column("mapLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("mapZoom", new TableInfo.Column("mapZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // districtGroupId is NOT NULL and outside the key. The second index of this table
                // is built over it together with regionId.
                _columnsSearchDistrictMetaData.put("districtGroupId", new TableInfo.Column("districtGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchDistrictMetaData.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected. A district table on disk that declared one would
                // fail validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchDistrictMetaData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchDistrictMetaData = new HashSet<TableInfo.Index>(2);
                _indicesSearchDistrictMetaData.add(new TableInfo.Index("index_searchDistrictMetaData_regionId", false, Arrays.asList("regionId"), Arrays.asList("ASC")));
                // The second index; its name and column order must match CREATE INDEX in
                // createAllTables.
                _indicesSearchDistrictMetaData.add(new TableInfo.Index("index_searchDistrictMetaData_regionId_districtGroupId", false, Arrays.asList("regionId", "districtGroupId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSearchDistrictMetaData = new TableInfo("searchDistrictMetaData", _columnsSearchDistrictMetaData, _foreignKeysSearchDistrictMetaData, _indicesSearchDistrictMetaData);
                final TableInfo _existingSearchDistrictMetaData = TableInfo.read(db, "searchDistrictMetaData");
                if (!_infoSearchDistrictMetaData.equals(_existingSearchDistrictMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "searchDistrictMetaData(com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel).\n"
                            + " Expected:\n" + _infoSearchDistrictMetaData + "\n"
                            + " Found:\n" + _existingSearchDistrictMetaData);
                }
                // 103 columns: thirteen named landmark columns plus the ninety photo_ columns.
                final HashMap<String, TableInfo.Column> _columnsSearchLandmarkMetaData = new HashMap<String, TableInfo.Column>(103);
                _columnsSearchLandmarkMetaData.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // landmarkId has key position 2 and regionId position 1, matching PRIMARY
                // KEY(regionId, landmarkId).
                _columnsSearchLandmarkMetaData.put("landmarkId", new TableInfo.Column("landmarkId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // districtId is required but has key position 0, and no foreign key entry is added
                // below. Validation therefore expects no constraint tying it to
                // searchDistrictMetaData.
                _columnsSearchLandmarkMetaData.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // hot, sortOrder and the map fields are all NOT NULL INTEGER or REAL, outside the
                // key.
                _columnsSearchLandmarkMetaData.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("mapZoom", new TableInfo.Column("mapZoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("mapLatitude", new TableInfo.Column("mapLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("mapLongitude", new TableInfo.Column("mapLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("isMMS", new TableInfo.Column("isMMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchLandmarkMetaData.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The set is empty, so a landmark table on disk that carried any foreign key would
                // fail the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchLandmarkMetaData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchLandmarkMetaData = new HashSet<TableInfo.Index>(2);
                _indicesSearchLandmarkMetaData.add(new TableInfo.Index("index_searchLandmarkMetaData_regionId", false, Arrays.asList("regionId"), Arrays.asList("ASC")));
                // Mirrors the index over regionId and districtId in createAllTables, with both
                // columns ascending.
                _indicesSearchLandmarkMetaData.add(new TableInfo.Index("index_searchLandmarkMetaData_regionId_districtId", false, Arrays.asList("regionId", "districtId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSearchLandmarkMetaData = new TableInfo("searchLandmarkMetaData", _columnsSearchLandmarkMetaData, _foreignKeysSearchLandmarkMetaData, _indicesSearchLandmarkMetaData);
                final TableInfo _existingSearchLandmarkMetaData = TableInfo.read(db, "searchLandmarkMetaData");
                // This comparison is reached only after the three metadata tables before it have
                // passed.
                if (!_infoSearchLandmarkMetaData.equals(_existingSearchLandmarkMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "searchLandmarkMetaData(com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel).\n"
                            + " Expected:\n" + _infoSearchLandmarkMetaData + "\n"
                            + " Found:\n" + _existingSearchLandmarkMetaData);
                }
                // 26 columns and no photo_ block: this table does not share the layout of the four
                // metadata tables.
                final HashMap<String, TableInfo.Column> _columnsFilterBarOptionModel = new HashMap<String, TableInfo.Column>(26);
                // id is NOT NULL but has key position 0. Rows are identified by the composite key,
                // not by id, so two rows may share an id value.
                _columnsFilterBarOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Key positions follow the PRIMARY KEY clause: regionId 1, hash 2, type 3,
                // filterId 4, searchKey 5, name 6, parentName 7, parentType 8. parentName precedes
                // parentType in the key even though parentType is declared first in the column
                // list.
                _columnsFilterBarOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("name", new TableInfo.Column("name", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                // searchKey is NOT NULL here, unlike the nullable searchKey of the four metadata
                // tables, because it is part of this table's key.
                _columnsFilterBarOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                // icon, bgColor, textColor, the three nameLang columns and exclusiveFilterIds are
                // the only nullable columns of this table; the other nineteen are NOT NULL.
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
                // hash is NOT NULL TEXT at key position 2. Its NOCASE collation in CREATE TABLE
                // has no counterpart in this Column.
                _columnsFilterBarOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("parentType", new TableInfo.Column("parentType", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
                // indexInResponse is NOT NULL and outside the key. It is the last column of the
                // second index, which orders options within one region and hash.
                _columnsFilterBarOptionModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys: filter options are independent of the four metadata tables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilterBarOptionModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilterBarOptionModel = new HashSet<TableInfo.Index>(2);
                // Six ascending columns in the same order as the first six key columns. The order
                // list must have one entry per column.
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name", false, Arrays.asList("regionId", "hash", "type", "filterId", "searchKey", "name"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoFilterBarOptionModel = new TableInfo("filterBarOptionModel", _columnsFilterBarOptionModel, _foreignKeysFilterBarOptionModel, _indicesFilterBarOptionModel);
                final TableInfo _existingFilterBarOptionModel = TableInfo.read(db, "filterBarOptionModel");
                if (!_infoFilterBarOptionModel.equals(_existingFilterBarOptionModel)) {
                    // The entity class named in this message sits in a different package from the
                    // other four, but its table lives in this same database file.
                    return new RoomOpenHelper.ValidationResult(false, "filterBarOptionModel(com.norvitix.android.network.models.FilterBarOptionModel).\n"
                            + " Expected:\n" + _infoFilterBarOptionModel + "\n"
                            + " Found:\n" + _existingFilterBarOptionModel);
                }
                // Reached only when all five tables have matched; a valid result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Left empty: after migrations finish there is nothing to recreate or reinstall.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "5c957841cdb32591cb0c7da4e8a5e6e3", "e12d3b593263ebedb107d4f86cd88b16");
        // The configuration carries only the context, the file name and the RoomOpenHelper
        // callback. A null name makes the framework helper keep the database in memory instead of
        // in a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room builder, so the SQLite binding underneath can be swapped
        // without changing this class. The helper is returned unopened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells Room which tables to watch, so that queries observing them are re-run after writes.
     * The names must match the CREATE statements exactly; a table left out of this list is not
     * tracked.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table map is empty because no full-text table has a content table to map to.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // The view map is empty because the schema defines no database views whose underlying
        // tables would need tracking.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchCuisineOrDishMetaData","searchCuisineOrDishGroupMetaData","searchDistrictMetaData","searchLandmarkMetaData","filterBarOptionModel");
    }

    /**
     * Deletes every row from the five entity tables but keeps the schema and room_master_table,
     * then compacts the file. Observers of these tables are notified through the invalidation
     * tracker once the transaction ends.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        // The deletions and the VACUUM below can take a long time on a large file.
        super.assertNotMainThread();
        // Opens the file if no connection exists yet, so this method also works before any other
        // query has run.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through RoomDatabase rather than the raw connection lets the invalidation
            // tracker see where the transaction begins and ends.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The child table is emptied before its parent. By the time the group rows are
            // deleted, the cascade has no children left to visit.
            _db.execSQL("DELETE FROM `searchCuisineOrDishMetaData`");
            _db.execSQL("DELETE FROM `searchCuisineOrDishGroupMetaData`");
            _db.execSQL("DELETE FROM `searchDistrictMetaData`");
            _db.execSQL("DELETE FROM `searchLandmarkMetaData`");
            // filterBarOptionModel has no foreign keys, so its position in this sequence does not
            // matter.
            _db.execSQL("DELETE FROM `filterBarOptionModel`");
            // Marks the transaction for commit. If any DELETE threw, this line is skipped, and
            // endTransaction rolls all five deletions back, leaving every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally, so the connection is never left inside it, even
            // when a DELETE fails.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. If this method was called within an outer
            // transaction, that transaction is still open after endTransaction, and the compaction
            // is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so that the space held by the deleted rows is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are DAO classes and values list the type converter classes each DAO needs.
        // RoomDatabase reads this map when it initialises, to match converters supplied through
        // the builder. The only entry maps SearchMetaDataDao to the list returned by
        // SearchMetaDataDao_Impl.getRequiredConverters().
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchMetaDataDao.class, SearchMetaDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set, so no AutoMigrationSpec class needs to be supplied through the
     * builder.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so Room has no automatic migrations for this database. An older file
     * can only move forward through Migration objects given to the builder or through a
     * destructive fallback, which runs dropAllTables. With neither available, opening an older
     * file throws.
     */
    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Lazily creates the DAO once, using double-checked locking.
    @Override
    public SearchMetaDataDao dao() {
        // This first check takes no lock. The field only ever goes from null to an instance and is
        // never reset, so once it is non-null every later call returns the same object.
        if (_searchMetaDataDao != null) {
            return _searchMetaDataDao;
        } else {
            // The lock is the database object itself, so other code that synchronizes on this
            // instance contends with the first DAO creation.
            synchronized(this) {
                // Checked again under the lock because two threads can both have seen null. The
                // thread that enters second finds the field set and returns the first thread's DAO
                // instead of building another one.
                if(_searchMetaDataDao == null) {
                    // The DAO instance is a SearchMetaDataDao_Impl constructed with this
                    // database; the field's declared type is SearchMetaDataDao.
                    _searchMetaDataDao = new SearchMetaDataDao_Impl(this);
                }
                // Returned while the lock is still held. The value is either the one just written
                // or the one a competing thread wrote first.
                return _searchMetaDataDao;
            }
        }
    }
}
