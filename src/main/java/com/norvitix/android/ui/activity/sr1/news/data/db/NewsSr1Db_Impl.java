/*
 * Builds, checks and serves the SQLite database behind NewsSr1Db, using Room's open-helper
 * classes. createOpenHelper wraps a RoomOpenHelper whose delegate creates five tables with their
 * indexes, drops them, forwards lifecycle events to registered callbacks, and checks that the
 * tables on disk match the expected columns, primary keys and indexes. createInvalidationTracker
 * watches the same five tables so observers hear of writes. clearAllTables empties them in one
 * transaction, then checkpoints and vacuums. The two DAO getters each build their implementation
 * lazily, once per database object, behind double-checked locking on volatile fields. The table
 * list must stay identical in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, or a table is left out of creation, dropping,
 * checking, change tracking or clearing.
 */
package com.norvitix.android.ui.activity.sr1.news.data.db;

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

/**
 * Concrete database class for the news screen's cache. It owns the schema text for newsSr1News,
 * poiLightModel, remoteKeyModel, filterBarOptionModel and hideAndSelectedSearchOptionModel. It
 * also holds the two DAO singletons handed out by newsDao and remoteKeyDao. The warnings
 * suppressed here cover the unchecked generic maps and deprecated Room calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsSr1Db_Impl extends NewsSr1Db {
    // Cached news DAO. It is volatile so the unlocked null check in newsDao sees a fully built
    // instance published by another thread. It stays null until newsDao is first called.
    private volatile NewsSr1NewsDao _newsSr1NewsDao;

    // Cached remote-key DAO, published the same way as the news DAO field: volatile, null until
    // remoteKeyDao first runs, then never replaced for the life of this database object.
    private volatile NewsSr1RemoteKeyDao _newsSr1RemoteKeyDao;

    // Called by Room while the database object is being set up. It returns the
    // SupportSQLiteOpenHelper that later opens the file. No table is touched here. Creation,
    // upgrade checks and validation only happen when the helper first opens a connection and fires
    // the delegate's hooks.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 68 passed to the delegate is the schema version RoomOpenHelper compares with the
        // stored version to decide between onCreate and onUpgrade. The two strings passed after
        // the delegate are the identity hash and the legacy hash. On open, RoomOpenHelper compares
        // the hash stored in room_master_table with the identity hash and throws
        // IllegalStateException if they differ. The identity hash therefore has to match the value
        // written in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
            // Runs only when RoomOpenHelper creates a fresh database, or rebuilds one after a
            // destructive migration. Every statement uses IF NOT EXISTS, so running it on a
            // database that already has some of these tables leaves those tables and their rows
            // untouched.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // News rows keyed by the five columns regionId, hash, itemId, apiEntryPoint and
                // isRelated, in that order. The same itemId can be stored many times under
                // different regions, hashes or entry points. hash uses NOCASE, so keys differing
                // only in ASCII letter case collide: a row with hash "ab" and one with "AB" and
                // otherwise equal key parts cannot both exist. The photo_, author_avatar_author_
                // and author_author_ groups repeat the same field list under different prefixes,
                // and every column in those groups accepts NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `newsSr1News` (`type` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `typeId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `url` TEXT, `searchId` TEXT, `hash` TEXT NOT NULL COLLATE NOCASE, `regionId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `isRelated` INTEGER NOT NULL, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, `author_authorId` INTEGER, `author_authorName` TEXT, `author_intro` TEXT, `author_url` TEXT, `author_articleCount` INTEGER, `author_avatar_author_id` TEXT, `author_avatar_author_photoId` INTEGER, `author_avatar_author_photoPendingId` INTEGER, `author_avatar_author_reviewId` INTEGER, `author_avatar_author_regionId` INTEGER, `author_avatar_author_poiId` INTEGER, `author_avatar_author_poiTypeId` INTEGER, `author_avatar_author_photoTypeId` INTEGER, `author_avatar_author_formLanguage` TEXT, `author_avatar_author_userId` INTEGER, `author_avatar_author_caption` TEXT, `author_avatar_author_flag` INTEGER, `author_avatar_author_priority` INTEGER, `author_avatar_author_pos` INTEGER, `author_avatar_author_source` INTEGER, `author_avatar_author_submitTime` TEXT, `author_avatar_author_submitIP` TEXT, `author_avatar_author_boRead` INTEGER, `author_avatar_author_syncId` INTEGER, `author_avatar_author_mEventId` INTEGER, `author_avatar_author_scoreSmile` INTEGER, `author_avatar_author_scoreCry` INTEGER, `author_avatar_author_commentCount` INTEGER, `author_avatar_author_briefReviewId` INTEGER, `author_avatar_author_isForORScore` INTEGER, `author_avatar_author_otherCaption` TEXT, `author_avatar_author_ratingUpCount` INTEGER, `author_avatar_author_submitSource` INTEGER, `author_avatar_author_snapPhotoId` INTEGER, `author_avatar_author_snapPhotoStatus` INTEGER, `author_avatar_author_allPhotoId` INTEGER, `author_avatar_author_isPoiRecordPendingInSnap` INTEGER, `author_avatar_author_isUserNotFound` INTEGER, `author_avatar_author_width` INTEGER, `author_avatar_author_height` INTEGER, `author_avatar_author_rating` INTEGER, `author_avatar_author_url` TEXT, `author_avatar_author_isLiked` INTEGER, `author_avatar_author_likeCount` INTEGER, `author_avatar_author_hitCount` INTEGER, `author_avatar_author_mediaType` INTEGER, `author_avatar_author_publishTime` TEXT, `author_avatar_author_guestName` TEXT, `author_avatar_author_shortenUrl` TEXT, `author_avatar_author_isSeclect` INTEGER, `author_avatar_author_status` INTEGER, `author_avatar_author_isRmsMenu` INTEGER, `author_avatar_author_actionUrl` TEXT, `author_avatar_author_logoUrl` TEXT, `author_avatar_author_featureItemId` INTEGER, `author_avatar_author_selected` INTEGER, `author_avatar_author_searchKey` TEXT, `author_avatar_author_tncUrl` TEXT, `author_avatar_author_imageUrl` TEXT, `author_avatar_author_fileSrc` TEXT, `author_avatar_author_corpJobPhotoId` INTEGER, `author_avatar_author_typeId` INTEGER, `author_avatar_author_fileName` TEXT, `author_avatar_author_userKey` TEXT, `author_avatar_author_fileExt` TEXT, `author_avatar_author_thumbnailUrl` TEXT, `author_avatar_author_allowCallSr2Detail` INTEGER, `author_avatar_author_isAutoPlay` INTEGER, `author_avatar_author_mediaId` INTEGER, `author_avatar_author_isPoiFirstMedia` INTEGER, `author_avatar_author_hash` TEXT COLLATE NOCASE, `author_avatar_author_parentId` INTEGER, `author_avatar_author_indexInResponse` INTEGER, `author_avatar_author_requestRegionId` INTEGER, `author_avatar_author_priceAsFloat` REAL, `author_avatar_author_avatarUrl` TEXT, `author_avatar_author_ssoUserId` TEXT, `author_avatar_author_username` TEXT, `author_avatar_author_searchId` TEXT, `author_avatar_author_autoPlayMethod` INTEGER, `author_avatar_author_url_full` TEXT, `author_avatar_author_url_standard` TEXT, `author_avatar_author_url_thumbnail` TEXT, `author_avatar_author_url_icon` TEXT, `author_avatar_author_url_thumbnailGif` TEXT, `author_avatar_author_logo_full` TEXT, `author_avatar_author_logo_standard` TEXT, `author_avatar_author_logo_thumbnail` TEXT, `author_avatar_author_logo_icon` TEXT, `author_avatar_author_logo_thumbnailGif` TEXT, `author_avatar_author_full` TEXT, `author_avatar_author_standard` TEXT, `author_avatar_author_thumbnail` TEXT, `author_avatar_author_icon` TEXT, `author_avatar_author_thumbnailGif` TEXT, `author_author_id` TEXT, `author_author_photoId` INTEGER, `author_author_photoPendingId` INTEGER, `author_author_reviewId` INTEGER, `author_author_regionId` INTEGER, `author_author_poiId` INTEGER, `author_author_poiTypeId` INTEGER, `author_author_photoTypeId` INTEGER, `author_author_formLanguage` TEXT, `author_author_userId` INTEGER, `author_author_caption` TEXT, `author_author_flag` INTEGER, `author_author_priority` INTEGER, `author_author_pos` INTEGER, `author_author_source` INTEGER, `author_author_submitTime` TEXT, `author_author_submitIP` TEXT, `author_author_boRead` INTEGER, `author_author_syncId` INTEGER, `author_author_mEventId` INTEGER, `author_author_scoreSmile` INTEGER, `author_author_scoreCry` INTEGER, `author_author_commentCount` INTEGER, `author_author_briefReviewId` INTEGER, `author_author_isForORScore` INTEGER, `author_author_otherCaption` TEXT, `author_author_ratingUpCount` INTEGER, `author_author_submitSource` INTEGER, `author_author_snapPhotoId` INTEGER, `author_author_snapPhotoStatus` INTEGER, `author_author_allPhotoId` INTEGER, `author_author_isPoiRecordPendingInSnap` INTEGER, `author_author_isUserNotFound` INTEGER, `author_author_width` INTEGER, `author_author_height` INTEGER, `author_author_rating` INTEGER, `author_author_url` TEXT, `author_author_isLiked` INTEGER, `author_author_likeCount` INTEGER, `author_author_hitCount` INTEGER, `author_author_mediaType` INTEGER, `author_author_publishTime` TEXT, `author_author_guestName` TEXT, `author_author_shortenUrl` TEXT, `author_author_isSeclect` INTEGER, `author_author_status` INTEGER, `author_author_isRmsMenu` INTEGER, `author_author_actionUrl` TEXT, `author_author_logoUrl` TEXT, `author_author_featureItemId` INTEGER, `author_author_selected` INTEGER, `author_author_searchKey` TEXT, `author_author_tncUrl` TEXT, `author_author_imageUrl` TEXT, `author_author_fileSrc` TEXT, `author_author_corpJobPhotoId` INTEGER, `author_author_typeId` INTEGER, `author_author_fileName` TEXT, `author_author_userKey` TEXT, `author_author_fileExt` TEXT, `author_author_thumbnailUrl` TEXT, `author_author_allowCallSr2Detail` INTEGER, `author_author_isAutoPlay` INTEGER, `author_author_mediaId` INTEGER, `author_author_isPoiFirstMedia` INTEGER, `author_author_hash` TEXT COLLATE NOCASE, `author_author_parentId` INTEGER, `author_author_indexInResponse` INTEGER, `author_author_requestRegionId` INTEGER, `author_author_priceAsFloat` REAL, `author_author_avatarUrl` TEXT, `author_author_ssoUserId` TEXT, `author_author_username` TEXT, `author_author_searchId` TEXT, `author_author_autoPlayMethod` INTEGER, `author_author_url_full` TEXT, `author_author_url_standard` TEXT, `author_author_url_thumbnail` TEXT, `author_author_url_icon` TEXT, `author_author_url_thumbnailGif` TEXT, `author_author_logo_full` TEXT, `author_author_logo_standard` TEXT, `author_author_logo_thumbnail` TEXT, `author_author_logo_icon` TEXT, `author_author_logo_thumbnailGif` TEXT, `author_author_full` TEXT, `author_author_standard` TEXT, `author_author_thumbnail` TEXT, `author_author_icon` TEXT, `author_author_thumbnailGif` TEXT, PRIMARY KEY(`regionId`, `hash`, `itemId`, `apiEntryPoint`, `isRelated`))");
                // Non-unique index whose leading columns regionId and hash match the first two key
                // columns, with indexInResponse after them. Queries that filter on a region and
                // hash and sort by response position can read rows in index order instead of
                // sorting them.
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_newsSr1News_regionId_hash_indexInResponse` ON `newsSr1News` (`regionId`, `hash`, `indexInResponse`)");
                // Two-column non-unique index on regionId and hash. Its columns are a prefix of
                // the index above, so it matches any equality lookup on those two columns.
                // Removing it also means updating the matching entry in onValidateSchema.
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_newsSr1News_regionId_hash` ON `newsSr1News` (`regionId`, `hash`)");
                // POI rows keyed by requestRegionId, hash, parentId, poiId and apiEntryPoint.
                // Plain regionId is stored but is not part of the key, so two rows can share a
                // poiId and regionId as long as another key column differs. hash is NOCASE here
                // too. The district_ and photo_ column groups all accept NULL, while the top-level
                // counters, coordinates and distance are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `poiLightModel` (`poiId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `name` TEXT, `nameLangIndex` INTEGER NOT NULL, `nameOtherLang` TEXT, `nameOtherLangIndex` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `tableMapPoiId` INTEGER NOT NULL, `distance` REAL NOT NULL, `mapLatitude` REAL NOT NULL, `mapLongitude` REAL NOT NULL, `priceRangeId` INTEGER NOT NULL, `statusText` TEXT, `shortenUrl` TEXT, `bookmarkedUserCount` INTEGER NOT NULL, `searchId` TEXT, `districtName` TEXT, `scoreSmile` INTEGER NOT NULL, `scoreCry` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `district_searchKey` TEXT, `district_districtId` INTEGER, `district_name` TEXT, `district_callName` TEXT, `district_regionId` INTEGER, `district_mapLatitude` REAL, `district_mapLongitude` REAL, `district_mapZoom` INTEGER, `district_status` INTEGER, `district_searchStart` INTEGER, `district_searchEnd` INTEGER, `district_sortOrder` INTEGER, `district_nameLangDict` TEXT, `district_metadata` TEXT, `district_mapArea` TEXT, `district_mapData` TEXT, `district_callNameLangDict` TEXT, `district_sortOrderLangDict` TEXT, `district_districtGroupId` INTEGER, `district_radius` INTEGER, `district_isSelected` INTEGER, `district_isExpand` INTEGER, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`requestRegionId`, `hash`, `parentId`, `poiId`, `apiEntryPoint`))");
                // Three non-unique indexes follow. Each begins with requestRegionId and hash, then
                // adds parentId with poiId, parentId alone, or indexInResponse. They cover lookups
                // by parent item, by specific POI under a parent, and ordering by response
                // position within one request region and hash.
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId_poiId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`, `poiId`)");
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`)");
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_indexInResponse` ON `poiLightModel` (`requestRegionId`, `hash`, `indexInResponse`)");
                // One paging row per hash, compared case-insensitively because of NOCASE. Writing
                // a second row whose hash differs only in letter case hits the same primary key.
                // nextPageKey and pageToken are both nullable, so either or both can be absent for
                // a stored hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `remoteKeyModel` (`hash` TEXT NOT NULL COLLATE NOCASE, `nextPageKey` INTEGER, `pageToken` TEXT, PRIMARY KEY(`hash`))");
                // Filter options keyed by eight columns: regionId, hash, type, filterId,
                // searchKey, name, parentName and parentType, in that order. Every key column is
                // NOT NULL. Two options differing only in parentName, or only in parentType, are
                // stored as separate rows. The three nameLang columns, icon, colours and
                // exclusiveFilterIds are the only nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `filterBarOptionModel` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `icon` TEXT, `selected` INTEGER NOT NULL, `showAlways` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `loginRequired` INTEGER NOT NULL, `locationRequired` INTEGER NOT NULL, `allowMultiSelect` INTEGER NOT NULL, `bgColor` TEXT, `textColor` TEXT, `fixed` INTEGER NOT NULL, `nameLang1` TEXT, `nameLang2` TEXT, `nameLang3` TEXT, `filterId` TEXT NOT NULL, `exclusiveFilterIds` TEXT, `hide` INTEGER NOT NULL, `count` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentType` TEXT NOT NULL, `parentName` TEXT NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`, `parentName`, `parentType`))");
                // The first index repeats the first six key columns. It can serve lookups that fix
                // those six without naming parentName or parentType. The second index orders a
                // region and hash's options by indexInResponse.
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name` ON `filterBarOptionModel` (`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`)");
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_indexInResponse` ON `filterBarOptionModel` (`regionId`, `hash`, `indexInResponse`)");
                // Hide and selected state keyed by regionId, hash, type and id. Unlike the other
                // tables, hash here carries no COLLATE clause, so SQLite's default BINARY
                // comparison applies: "ab" and "AB" are different keys in this table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hideAndSelectedSearchOptionModel` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, `filterId` TEXT, `name` TEXT, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `id`))");
                // The first index lists exactly the four primary key columns in key order. The
                // second covers only regionId and hash, for queries that fetch every entry under
                // one region and hash.
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash_type_id` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`, `type`, `id`)");
                _db.execSQL("CREATE  INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`)");
                // Room's bookkeeping table, created last so that the identity hash is written only
                // after every schema statement above has run.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in Room's fixed master row. INSERT OR REPLACE
                // overwrites any earlier value, so a rebuilt database always ends up holding the
                // hash the open check at the end of the RoomOpenHelper construction expects.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc18449eb8f5ceea3ff9f9e77b97282c')");
            }

            // Used when RoomOpenHelper falls back to a destructive migration. All five tables are
            // dropped, so every cached row and paging key is lost. The indexes go with their
            // tables. room_master_table is not dropped here; createAllTables runs afterwards and
            // its INSERT OR REPLACE refreshes the stored hash.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `newsSr1News`");
                _db.execSQL("DROP TABLE IF EXISTS `poiLightModel`");
                _db.execSQL("DROP TABLE IF EXISTS `remoteKeyModel`");
                _db.execSQL("DROP TABLE IF EXISTS `filterBarOptionModel`");
                _db.execSQL("DROP TABLE IF EXISTS `hideAndSelectedSearchOptionModel`");
                // mCallbacks is the inherited list of callbacks registered when the database was
                // built. It may be null when none were given, so each loop in this delegate is
                // guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback is told about the destructive migration after the drops,
                        // so any code reacting to it sees the tables already gone. Callbacks run
                        // in registration order.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new database. It only forwards the event, so
            // registered callbacks can seed rows into tables that already exist by then.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks are invoked in list order on the same SupportSQLiteDatabase that was
                // just created. The list size is read once before the loop begins.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection is opened, after any creation or migration has finished.
            // The order inside matters: the connection is recorded, then change tracking is set
            // up, and only then are user callbacks told of the open.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the inherited field. It is set before the tracker
                // setup and the callbacks below run, so they run after the open database has been
                // recorded.
                mDatabase = _db;
                // Prepares the invalidation tracker built by createInvalidationTracker on this
                // connection. Writes to the five tracked tables can then be reported to observers.
                internalInitInvalidationTracker(_db);
                // Callbacks are notified last. By then the connection is recorded and the tracker
                // is prepared, so a callback that queries or observes tables works against a fully
                // set-up database.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before RoomOpenHelper applies migrations. It gives the library a chance to
            // clear its own triggers on the old schema before any migration statement runs.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the synchronisation triggers Room keeps for full-text tables, so
                // migration steps that alter tables do not collide with stale triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's actual shape on disk with the shape expected here and stops at
            // the first mismatch. RoomOpenHelper calls it after creating or migrating tables. A
            // false result makes RoomOpenHelper throw IllegalStateException with the message built
            // below. Tables are checked in this order: newsSr1News, poiLightModel, remoteKeyModel,
            // filterBarOptionModel, hideAndSelectedSearchOptionModel.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity 288 equals the number of columns put into this map: 13 top-level
                // columns, 90 photo_ columns and 185 author columns (5 plain, then 90 under
                // author_avatar_author_ and 90 under author_author_). Adding a column to the
                // CREATE statement without adding it here makes validation fail.
                final HashMap<String, TableInfo.Column> _columnsNewsSr1News = new HashMap<String, TableInfo.Column>(288);
                // Each Column takes the name, declared type, NOT NULL flag, primary key position,
                // expected default and the source marker. Position 0 means not part of the key.
                // Here type is NOT NULL but outside the key, and no DEFAULT clause is expected.
                _columnsNewsSr1News.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // itemId is third in the primary key. The position must match its place in PRIMARY
                // KEY(regionId, hash, itemId, apiEntryPoint, isRelated), or the comparison with
                // the table read from disk fails.
                _columnsNewsSr1News.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("searchId", new TableInfo.Column("searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // hash is key position 2 and NOT NULL. The NOCASE collation in the CREATE
                // statement has no counterpart in this constructor; only the name, type,
                // nullability, key position and default are given here.
                _columnsNewsSr1News.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // regionId is position 1, the leading key column. Key positions count from 1:
                // regionId 1, hash 2, itemId 3, apiEntryPoint 4, isRelated 5.
                _columnsNewsSr1News.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // apiEntryPoint is position 4 in the key. Rows for the same item, region and hash
                // can therefore exist once per entry point.
                _columnsNewsSr1News.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                // isRelated closes the key at position 5. One item can be stored twice under the
                // same region, hash and entry point: once with isRelated 0 and once with 1.
                _columnsNewsSr1News.put("isRelated", new TableInfo.Column("isRelated", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                // The photo_ group starts here and runs to photo_thumbnailGif. Every column in it
                // is declared with the NOT NULL flag false, matching the CREATE statement, where
                // none of the photo_ columns carry NOT NULL.
                _columnsNewsSr1News.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_photoId", new TableInfo.Column("photo_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_photoPendingId", new TableInfo.Column("photo_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_reviewId", new TableInfo.Column("photo_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_regionId", new TableInfo.Column("photo_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_poiId", new TableInfo.Column("photo_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_poiTypeId", new TableInfo.Column("photo_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_photoTypeId", new TableInfo.Column("photo_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_formLanguage", new TableInfo.Column("photo_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_userId", new TableInfo.Column("photo_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_caption", new TableInfo.Column("photo_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_flag", new TableInfo.Column("photo_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_priority", new TableInfo.Column("photo_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_pos", new TableInfo.Column("photo_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_source", new TableInfo.Column("photo_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_submitTime", new TableInfo.Column("photo_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_submitIP", new TableInfo.Column("photo_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_boRead", new TableInfo.Column("photo_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_syncId", new TableInfo.Column("photo_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_mEventId", new TableInfo.Column("photo_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_scoreSmile", new TableInfo.Column("photo_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_scoreCry", new TableInfo.Column("photo_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_commentCount", new TableInfo.Column("photo_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_briefReviewId", new TableInfo.Column("photo_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isForORScore", new TableInfo.Column("photo_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_otherCaption", new TableInfo.Column("photo_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_ratingUpCount", new TableInfo.Column("photo_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_submitSource", new TableInfo.Column("photo_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_snapPhotoId", new TableInfo.Column("photo_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_snapPhotoStatus", new TableInfo.Column("photo_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_allPhotoId", new TableInfo.Column("photo_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isPoiRecordPendingInSnap", new TableInfo.Column("photo_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isUserNotFound", new TableInfo.Column("photo_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_rating", new TableInfo.Column("photo_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isLiked", new TableInfo.Column("photo_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_likeCount", new TableInfo.Column("photo_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_hitCount", new TableInfo.Column("photo_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_mediaType", new TableInfo.Column("photo_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_publishTime", new TableInfo.Column("photo_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_guestName", new TableInfo.Column("photo_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_shortenUrl", new TableInfo.Column("photo_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isSeclect", new TableInfo.Column("photo_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isRmsMenu", new TableInfo.Column("photo_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_actionUrl", new TableInfo.Column("photo_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logoUrl", new TableInfo.Column("photo_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_featureItemId", new TableInfo.Column("photo_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_selected", new TableInfo.Column("photo_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_searchKey", new TableInfo.Column("photo_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_tncUrl", new TableInfo.Column("photo_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_imageUrl", new TableInfo.Column("photo_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_fileSrc", new TableInfo.Column("photo_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_corpJobPhotoId", new TableInfo.Column("photo_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_typeId", new TableInfo.Column("photo_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_fileName", new TableInfo.Column("photo_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_userKey", new TableInfo.Column("photo_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_fileExt", new TableInfo.Column("photo_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_thumbnailUrl", new TableInfo.Column("photo_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_allowCallSr2Detail", new TableInfo.Column("photo_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isAutoPlay", new TableInfo.Column("photo_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_mediaId", new TableInfo.Column("photo_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_isPoiFirstMedia", new TableInfo.Column("photo_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // photo_hash is nullable here, while the top-level hash is not. The CREATE
                // statement gives it NOCASE as well, so comparisons on it also ignore ASCII case.
                _columnsNewsSr1News.put("photo_hash", new TableInfo.Column("photo_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_parentId", new TableInfo.Column("photo_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_indexInResponse", new TableInfo.Column("photo_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_requestRegionId", new TableInfo.Column("photo_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // priceAsFloat is the only REAL column in the photo_ group. Its type string must
                // stay "REAL" to match the CREATE statement.
                _columnsNewsSr1News.put("photo_priceAsFloat", new TableInfo.Column("photo_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_avatarUrl", new TableInfo.Column("photo_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_ssoUserId", new TableInfo.Column("photo_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_username", new TableInfo.Column("photo_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_searchId", new TableInfo.Column("photo_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_autoPlayMethod", new TableInfo.Column("photo_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The next fifteen photo_ columns split into three size sets of five, under
                // photo_url_, photo_logo_ and bare photo_ prefixes, each ending in full, standard,
                // thumbnail, icon and thumbnailGif. All are nullable TEXT.
                _columnsNewsSr1News.put("photo_url_full", new TableInfo.Column("photo_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_url_standard", new TableInfo.Column("photo_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_url_thumbnail", new TableInfo.Column("photo_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_url_icon", new TableInfo.Column("photo_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_url_thumbnailGif", new TableInfo.Column("photo_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logo_full", new TableInfo.Column("photo_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logo_standard", new TableInfo.Column("photo_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logo_thumbnail", new TableInfo.Column("photo_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logo_icon", new TableInfo.Column("photo_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_logo_thumbnailGif", new TableInfo.Column("photo_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_standard", new TableInfo.Column("photo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_icon", new TableInfo.Column("photo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("photo_thumbnailGif", new TableInfo.Column("photo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Five plain author_ columns come first: authorId, authorName, intro, url and
                // articleCount. All are nullable. Two prefixed groups of 90 columns follow them.
                _columnsNewsSr1News.put("author_authorId", new TableInfo.Column("author_authorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_authorName", new TableInfo.Column("author_authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_intro", new TableInfo.Column("author_intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_url", new TableInfo.Column("author_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_articleCount", new TableInfo.Column("author_articleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The author_avatar_author_ group repeats the photo_ field list, 90 columns from
                // id to thumbnailGif, with identical types and nullability. A field added to one
                // of these groups in the CREATE statement has to be added to its group here too.
                _columnsNewsSr1News.put("author_avatar_author_id", new TableInfo.Column("author_avatar_author_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_photoId", new TableInfo.Column("author_avatar_author_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_photoPendingId", new TableInfo.Column("author_avatar_author_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_reviewId", new TableInfo.Column("author_avatar_author_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_regionId", new TableInfo.Column("author_avatar_author_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_poiId", new TableInfo.Column("author_avatar_author_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_poiTypeId", new TableInfo.Column("author_avatar_author_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_photoTypeId", new TableInfo.Column("author_avatar_author_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_formLanguage", new TableInfo.Column("author_avatar_author_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_userId", new TableInfo.Column("author_avatar_author_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_caption", new TableInfo.Column("author_avatar_author_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_flag", new TableInfo.Column("author_avatar_author_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_priority", new TableInfo.Column("author_avatar_author_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_pos", new TableInfo.Column("author_avatar_author_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_source", new TableInfo.Column("author_avatar_author_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_submitTime", new TableInfo.Column("author_avatar_author_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_submitIP", new TableInfo.Column("author_avatar_author_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_boRead", new TableInfo.Column("author_avatar_author_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_syncId", new TableInfo.Column("author_avatar_author_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_mEventId", new TableInfo.Column("author_avatar_author_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_scoreSmile", new TableInfo.Column("author_avatar_author_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_scoreCry", new TableInfo.Column("author_avatar_author_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_commentCount", new TableInfo.Column("author_avatar_author_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_briefReviewId", new TableInfo.Column("author_avatar_author_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isForORScore", new TableInfo.Column("author_avatar_author_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_otherCaption", new TableInfo.Column("author_avatar_author_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_ratingUpCount", new TableInfo.Column("author_avatar_author_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_submitSource", new TableInfo.Column("author_avatar_author_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_snapPhotoId", new TableInfo.Column("author_avatar_author_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_snapPhotoStatus", new TableInfo.Column("author_avatar_author_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_allPhotoId", new TableInfo.Column("author_avatar_author_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isPoiRecordPendingInSnap", new TableInfo.Column("author_avatar_author_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isUserNotFound", new TableInfo.Column("author_avatar_author_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_width", new TableInfo.Column("author_avatar_author_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_height", new TableInfo.Column("author_avatar_author_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_rating", new TableInfo.Column("author_avatar_author_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url", new TableInfo.Column("author_avatar_author_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isLiked", new TableInfo.Column("author_avatar_author_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_likeCount", new TableInfo.Column("author_avatar_author_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_hitCount", new TableInfo.Column("author_avatar_author_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_mediaType", new TableInfo.Column("author_avatar_author_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_publishTime", new TableInfo.Column("author_avatar_author_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_guestName", new TableInfo.Column("author_avatar_author_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_shortenUrl", new TableInfo.Column("author_avatar_author_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isSeclect", new TableInfo.Column("author_avatar_author_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_status", new TableInfo.Column("author_avatar_author_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isRmsMenu", new TableInfo.Column("author_avatar_author_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_actionUrl", new TableInfo.Column("author_avatar_author_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logoUrl", new TableInfo.Column("author_avatar_author_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_featureItemId", new TableInfo.Column("author_avatar_author_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_selected", new TableInfo.Column("author_avatar_author_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_searchKey", new TableInfo.Column("author_avatar_author_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_tncUrl", new TableInfo.Column("author_avatar_author_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_imageUrl", new TableInfo.Column("author_avatar_author_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_fileSrc", new TableInfo.Column("author_avatar_author_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_corpJobPhotoId", new TableInfo.Column("author_avatar_author_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_typeId", new TableInfo.Column("author_avatar_author_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_fileName", new TableInfo.Column("author_avatar_author_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_userKey", new TableInfo.Column("author_avatar_author_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_fileExt", new TableInfo.Column("author_avatar_author_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_thumbnailUrl", new TableInfo.Column("author_avatar_author_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_allowCallSr2Detail", new TableInfo.Column("author_avatar_author_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isAutoPlay", new TableInfo.Column("author_avatar_author_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_mediaId", new TableInfo.Column("author_avatar_author_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_isPoiFirstMedia", new TableInfo.Column("author_avatar_author_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_hash", new TableInfo.Column("author_avatar_author_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_parentId", new TableInfo.Column("author_avatar_author_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_indexInResponse", new TableInfo.Column("author_avatar_author_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_requestRegionId", new TableInfo.Column("author_avatar_author_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_priceAsFloat", new TableInfo.Column("author_avatar_author_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_avatarUrl", new TableInfo.Column("author_avatar_author_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_ssoUserId", new TableInfo.Column("author_avatar_author_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_username", new TableInfo.Column("author_avatar_author_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_searchId", new TableInfo.Column("author_avatar_author_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_autoPlayMethod", new TableInfo.Column("author_avatar_author_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url_full", new TableInfo.Column("author_avatar_author_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url_standard", new TableInfo.Column("author_avatar_author_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url_thumbnail", new TableInfo.Column("author_avatar_author_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url_icon", new TableInfo.Column("author_avatar_author_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_url_thumbnailGif", new TableInfo.Column("author_avatar_author_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logo_full", new TableInfo.Column("author_avatar_author_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logo_standard", new TableInfo.Column("author_avatar_author_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logo_thumbnail", new TableInfo.Column("author_avatar_author_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logo_icon", new TableInfo.Column("author_avatar_author_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_logo_thumbnailGif", new TableInfo.Column("author_avatar_author_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_full", new TableInfo.Column("author_avatar_author_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_standard", new TableInfo.Column("author_avatar_author_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_thumbnail", new TableInfo.Column("author_avatar_author_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_icon", new TableInfo.Column("author_avatar_author_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_avatar_author_thumbnailGif", new TableInfo.Column("author_avatar_author_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The author_author_ group is the third copy of the same 90-column list. Together
                // with the 90 photo_ columns and 90 avatar columns, it accounts for 270 of the 288
                // entries.
                _columnsNewsSr1News.put("author_author_id", new TableInfo.Column("author_author_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_photoId", new TableInfo.Column("author_author_photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_photoPendingId", new TableInfo.Column("author_author_photoPendingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_reviewId", new TableInfo.Column("author_author_reviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_regionId", new TableInfo.Column("author_author_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_poiId", new TableInfo.Column("author_author_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_poiTypeId", new TableInfo.Column("author_author_poiTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_photoTypeId", new TableInfo.Column("author_author_photoTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_formLanguage", new TableInfo.Column("author_author_formLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_userId", new TableInfo.Column("author_author_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_caption", new TableInfo.Column("author_author_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_flag", new TableInfo.Column("author_author_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_priority", new TableInfo.Column("author_author_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_pos", new TableInfo.Column("author_author_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_source", new TableInfo.Column("author_author_source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_submitTime", new TableInfo.Column("author_author_submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_submitIP", new TableInfo.Column("author_author_submitIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_boRead", new TableInfo.Column("author_author_boRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_syncId", new TableInfo.Column("author_author_syncId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_mEventId", new TableInfo.Column("author_author_mEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_scoreSmile", new TableInfo.Column("author_author_scoreSmile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_scoreCry", new TableInfo.Column("author_author_scoreCry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_commentCount", new TableInfo.Column("author_author_commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_briefReviewId", new TableInfo.Column("author_author_briefReviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isForORScore", new TableInfo.Column("author_author_isForORScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_otherCaption", new TableInfo.Column("author_author_otherCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_ratingUpCount", new TableInfo.Column("author_author_ratingUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_submitSource", new TableInfo.Column("author_author_submitSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_snapPhotoId", new TableInfo.Column("author_author_snapPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_snapPhotoStatus", new TableInfo.Column("author_author_snapPhotoStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_allPhotoId", new TableInfo.Column("author_author_allPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isPoiRecordPendingInSnap", new TableInfo.Column("author_author_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isUserNotFound", new TableInfo.Column("author_author_isUserNotFound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_width", new TableInfo.Column("author_author_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_height", new TableInfo.Column("author_author_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_rating", new TableInfo.Column("author_author_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url", new TableInfo.Column("author_author_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isLiked", new TableInfo.Column("author_author_isLiked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_likeCount", new TableInfo.Column("author_author_likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_hitCount", new TableInfo.Column("author_author_hitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_mediaType", new TableInfo.Column("author_author_mediaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_publishTime", new TableInfo.Column("author_author_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_guestName", new TableInfo.Column("author_author_guestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_shortenUrl", new TableInfo.Column("author_author_shortenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isSeclect", new TableInfo.Column("author_author_isSeclect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_status", new TableInfo.Column("author_author_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isRmsMenu", new TableInfo.Column("author_author_isRmsMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_actionUrl", new TableInfo.Column("author_author_actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logoUrl", new TableInfo.Column("author_author_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_featureItemId", new TableInfo.Column("author_author_featureItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_selected", new TableInfo.Column("author_author_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_searchKey", new TableInfo.Column("author_author_searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_tncUrl", new TableInfo.Column("author_author_tncUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_imageUrl", new TableInfo.Column("author_author_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_fileSrc", new TableInfo.Column("author_author_fileSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_corpJobPhotoId", new TableInfo.Column("author_author_corpJobPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_typeId", new TableInfo.Column("author_author_typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_fileName", new TableInfo.Column("author_author_fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_userKey", new TableInfo.Column("author_author_userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_fileExt", new TableInfo.Column("author_author_fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_thumbnailUrl", new TableInfo.Column("author_author_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_allowCallSr2Detail", new TableInfo.Column("author_author_allowCallSr2Detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isAutoPlay", new TableInfo.Column("author_author_isAutoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_mediaId", new TableInfo.Column("author_author_mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_isPoiFirstMedia", new TableInfo.Column("author_author_isPoiFirstMedia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_hash", new TableInfo.Column("author_author_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_parentId", new TableInfo.Column("author_author_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_indexInResponse", new TableInfo.Column("author_author_indexInResponse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_requestRegionId", new TableInfo.Column("author_author_requestRegionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_priceAsFloat", new TableInfo.Column("author_author_priceAsFloat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_avatarUrl", new TableInfo.Column("author_author_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_ssoUserId", new TableInfo.Column("author_author_ssoUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_username", new TableInfo.Column("author_author_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_searchId", new TableInfo.Column("author_author_searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_autoPlayMethod", new TableInfo.Column("author_author_autoPlayMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url_full", new TableInfo.Column("author_author_url_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url_standard", new TableInfo.Column("author_author_url_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url_thumbnail", new TableInfo.Column("author_author_url_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url_icon", new TableInfo.Column("author_author_url_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_url_thumbnailGif", new TableInfo.Column("author_author_url_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logo_full", new TableInfo.Column("author_author_logo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logo_standard", new TableInfo.Column("author_author_logo_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logo_thumbnail", new TableInfo.Column("author_author_logo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logo_icon", new TableInfo.Column("author_author_logo_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_logo_thumbnailGif", new TableInfo.Column("author_author_logo_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_full", new TableInfo.Column("author_author_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_standard", new TableInfo.Column("author_author_standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_thumbnail", new TableInfo.Column("author_author_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_icon", new TableInfo.Column("author_author_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsSr1News.put("author_author_thumbnailGif", new TableInfo.Column("author_author_thumbnailGif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set means the table must have no foreign keys. A foreign key added to
                // the CREATE statement without an entry here makes the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSr1News = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 2 matches the two indexes created for this table in createAllTables.
                final HashSet<TableInfo.Index> _indicesNewsSr1News = new HashSet<TableInfo.Index>(2);
                // Each Index takes the name, the unique flag, the ordered column list and the sort
                // order of each column. These entries must match the CREATE INDEX statements
                // exactly in name, non-uniqueness, column order and ascending order.
                _indicesNewsSr1News.add(new TableInfo.Index("index_newsSr1News_regionId_hash_indexInResponse", false, Arrays.asList("regionId","hash","indexInResponse"), Arrays.asList("ASC","ASC","ASC")));
                _indicesNewsSr1News.add(new TableInfo.Index("index_newsSr1News_regionId_hash", false, Arrays.asList("regionId","hash"), Arrays.asList("ASC","ASC")));
                // Groups the expected name, columns, foreign keys and indexes into one TableInfo,
                // which is compared as a whole against the version read from disk.
                final TableInfo _infoNewsSr1News = new TableInfo("newsSr1News", _columnsNewsSr1News, _foreignKeysNewsSr1News, _indicesNewsSr1News);
                final TableInfo _existingNewsSr1News = TableInfo.read(_db, "newsSr1News");
                // Any difference in a column, key position, foreign key or index fails the check.
                // The method returns at once, so the tables after this one are not inspected on
                // that call.
                if (!_infoNewsSr1News.equals(_existingNewsSr1News)) {
                    // The message names the table and the model class meant to hold it, then
                    // prints the expected and the found TableInfo. Reading the two dumps side by
                    // side shows which column or index differs.
                    return new RoomOpenHelper.ValidationResult(false, "newsSr1News(com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel).\n"
                            + " Expected:\n" + _infoNewsSr1News + "\n"
                            + " Found:\n" + _existingNewsSr1News);
                }
                // Capacity 137 equals this table's column count: 25 top-level columns, 22
                // district_ columns and 90 photo_ columns.
                final HashMap<String, TableInfo.Column> _columnsPoiLightModel = new HashMap<String, TableInfo.Column>(137);
                // poiId is key position 4. The full key order is requestRegionId 1, hash 2,
                // parentId 3, poiId 4, apiEntryPoint 5, matching the PRIMARY KEY clause.
                _columnsPoiLightModel.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                // regionId is NOT NULL but has position 0, so it is not part of the key. The key
                // uses requestRegionId instead, which is declared further down.
                _columnsPoiLightModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("nameLangIndex", new TableInfo.Column("nameLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("nameOtherLang", new TableInfo.Column("nameOtherLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("nameOtherLangIndex", new TableInfo.Column("nameOtherLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("tableMapPoiId", new TableInfo.Column("tableMapPoiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // distance, mapLatitude and mapLongitude are NOT NULL REAL columns. Unlike the
                // nested district_ coordinates, they must be present on every row.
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
                // hash is key position 2 and NOT NULL. As in the news table, NOCASE comes from the
                // CREATE statement and is not passed to this constructor.
                _columnsPoiLightModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // parentId is key position 3, so one POI can be stored once under each parent for
                // the same request region and hash.
                _columnsPoiLightModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPoiLightModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // apiEntryPoint closes the key at position 5. The same POI can be stored once per
                // entry point.
                _columnsPoiLightModel.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                // requestRegionId is the leading key column, position 1. It also leads all three
                // indexes checked below.
                _columnsPoiLightModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The district_ group runs to district_isExpand, 22 columns in all. Every one of
                // them is nullable, including the REAL coordinates district_mapLatitude and
                // district_mapLongitude.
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
                // The same 90 photo_ columns as the news table, with the same types and
                // nullability. These entries must be kept in step with that table's photo_ group
                // and with this table's CREATE statement.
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
                // No foreign keys are expected for poiLightModel, matching its CREATE statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPoiLightModel = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 3 matches the three CREATE INDEX statements for this table.
                final HashSet<TableInfo.Index> _indicesPoiLightModel = new HashSet<TableInfo.Index>(3);
                // The three expected indexes follow. All are non-unique and ascending and begin
                // with requestRegionId and hash. Their names and column lists must match
                // createAllTables.
                _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId_poiId", false, Arrays.asList("requestRegionId","hash","parentId","poiId"), Arrays.asList("ASC","ASC","ASC","ASC")));
                _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId", false, Arrays.asList("requestRegionId","hash","parentId"), Arrays.asList("ASC","ASC","ASC")));
                _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_indexInResponse", false, Arrays.asList("requestRegionId","hash","indexInResponse"), Arrays.asList("ASC","ASC","ASC")));
                // The TableInfo built here is compared in full with the table read from disk, in
                // the same way as newsSr1News.
                final TableInfo _infoPoiLightModel = new TableInfo("poiLightModel", _columnsPoiLightModel, _foreignKeysPoiLightModel, _indicesPoiLightModel);
                // Reads the actual poiLightModel layout from the open database.
                final TableInfo _existingPoiLightModel = TableInfo.read(_db, "poiLightModel");
                // A mismatch ends validation here. The three remaining tables are not checked on
                // that call.
                if (!_infoPoiLightModel.equals(_existingPoiLightModel)) {
                    // Reports the table and its model class, with both layouts, so the differing
                    // column or index can be found in the message text.
                    return new RoomOpenHelper.ValidationResult(false, "poiLightModel(com.norvitix.android.network.models.PoiLightModel).\n"
                            + " Expected:\n" + _infoPoiLightModel + "\n"
                            + " Found:\n" + _existingPoiLightModel);
                }
                // Three columns: hash, nextPageKey and pageToken.
                final HashMap<String, TableInfo.Column> _columnsRemoteKeyModel = new HashMap<String, TableInfo.Column>(3);
                // hash is the single-column key, position 1, and NOT NULL. Each hash holds at most
                // one paging row.
                _columnsRemoteKeyModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // nextPageKey and pageToken are both nullable, so a stored row may carry neither,
                // either or both.
                _columnsRemoteKeyModel.put("nextPageKey", new TableInfo.Column("nextPageKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemoteKeyModel.put("pageToken", new TableInfo.Column("pageToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyModel = new HashSet<TableInfo.ForeignKey>(0);
                // No index is expected for this table. The CREATE statement adds none beyond its
                // primary key.
                final HashSet<TableInfo.Index> _indicesRemoteKeyModel = new HashSet<TableInfo.Index>(0);
                // The expected layout for remoteKeyModel is assembled and compared in the same way
                // as the tables above.
                final TableInfo _infoRemoteKeyModel = new TableInfo("remoteKeyModel", _columnsRemoteKeyModel, _foreignKeysRemoteKeyModel, _indicesRemoteKeyModel);
                // Reads the current remoteKeyModel layout from the open database.
                final TableInfo _existingRemoteKeyModel = TableInfo.read(_db, "remoteKeyModel");
                // A mismatch returns at once, so filterBarOptionModel and
                // hideAndSelectedSearchOptionModel are not checked on that call.
                if (!_infoRemoteKeyModel.equals(_existingRemoteKeyModel)) {
                    // Names the table and its model class in the failure text, followed by the
                    // expected and found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "remoteKeyModel(com.norvitix.android.network.models.RemoteKeyModel).\n"
                            + " Expected:\n" + _infoRemoteKeyModel + "\n"
                            + " Found:\n" + _existingRemoteKeyModel);
                }
                // Capacity 26 matches the column count. Eight of those columns form the primary
                // key.
                final HashMap<String, TableInfo.Column> _columnsFilterBarOptionModel = new HashMap<String, TableInfo.Column>(26);
                // id is NOT NULL but is not part of the key. Two options with the same id can
                // coexist if any key column differs.
                _columnsFilterBarOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // type is key position 3. It follows regionId 1 and hash 2.
                _columnsFilterBarOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                // name is key position 6. Key order is regionId 1, hash 2, type 3, filterId 4,
                // searchKey 5, name 6, parentName 7, parentType 8.
                _columnsFilterBarOptionModel.put("name", new TableInfo.Column("name", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                // searchKey is key position 5 and NOT NULL, unlike the nullable searchKey columns
                // in the nested photo_ groups.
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
                // filterId is key position 4 and NOT NULL. exclusiveFilterIds, declared next, is
                // nullable and not part of the key.
                _columnsFilterBarOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("exclusiveFilterIds", new TableInfo.Column("exclusiveFilterIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // regionId leads the key at position 1.
                _columnsFilterBarOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // hash is key position 2. Its NOCASE collation comes from the CREATE statement.
                _columnsFilterBarOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // parentType is declared before parentName but holds position 8, the last, while
                // parentName holds 7. Positions follow the PRIMARY KEY clause, not the order of
                // declaration.
                _columnsFilterBarOptionModel.put("parentType", new TableInfo.Column("parentType", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterBarOptionModel.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
                // indexInResponse is NOT NULL and outside the key. It is the third column of the
                // second index.
                _columnsFilterBarOptionModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilterBarOptionModel = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 2 matches the two indexes for this table: the six-column key-prefix
                // index and the regionId, hash, indexInResponse index.
                final HashSet<TableInfo.Index> _indicesFilterBarOptionModel = new HashSet<TableInfo.Index>(2);
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name", false, Arrays.asList("regionId","hash","type","filterId","searchKey","name"), Arrays.asList("ASC","ASC","ASC","ASC","ASC","ASC")));
                _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId","hash","indexInResponse"), Arrays.asList("ASC","ASC","ASC")));
                // The filterBarOptionModel layout is assembled and compared in the same way as the
                // tables above.
                final TableInfo _infoFilterBarOptionModel = new TableInfo("filterBarOptionModel", _columnsFilterBarOptionModel, _foreignKeysFilterBarOptionModel, _indicesFilterBarOptionModel);
                // Reads the current filterBarOptionModel layout from the open database.
                final TableInfo _existingFilterBarOptionModel = TableInfo.read(_db, "filterBarOptionModel");
                // A mismatch returns at once, so hideAndSelectedSearchOptionModel is not checked
                // on that call.
                if (!_infoFilterBarOptionModel.equals(_existingFilterBarOptionModel)) {
                    // Failure text names filterBarOptionModel and its model class, followed by
                    // both layouts.
                    return new RoomOpenHelper.ValidationResult(false, "filterBarOptionModel(com.norvitix.android.network.models.FilterBarOptionModel).\n"
                            + " Expected:\n" + _infoFilterBarOptionModel + "\n"
                            + " Found:\n" + _existingFilterBarOptionModel);
                }
                // Capacity 9 matches the column count. Four of those columns form the key.
                final HashMap<String, TableInfo.Column> _columnsHideAndSelectedSearchOptionModel = new HashMap<String, TableInfo.Column>(9);
                // type is key position 3 and id is position 4. The full key is regionId 1, hash 2,
                // type 3, id 4.
                _columnsHideAndSelectedSearchOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // searchKey is NOT NULL but outside the key. filterId and name, which follow, are
                // nullable.
                _columnsHideAndSelectedSearchOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // regionId and hash take key positions 1 and 2. This hash column has no collation
                // in the CREATE statement, so its values compare case-sensitively.
                _columnsHideAndSelectedSearchOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHideAndSelectedSearchOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHideAndSelectedSearchOptionModel = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 2 matches the two indexes: one over all four key columns, and one over
                // regionId and hash.
                final HashSet<TableInfo.Index> _indicesHideAndSelectedSearchOptionModel = new HashSet<TableInfo.Index>(2);
                _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash_type_id", false, Arrays.asList("regionId","hash","type","id"), Arrays.asList("ASC","ASC","ASC","ASC")));
                _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash", false, Arrays.asList("regionId","hash"), Arrays.asList("ASC","ASC")));
                // The hideAndSelectedSearchOptionModel layout is assembled and compared in the
                // same way as the tables above.
                final TableInfo _infoHideAndSelectedSearchOptionModel = new TableInfo("hideAndSelectedSearchOptionModel", _columnsHideAndSelectedSearchOptionModel, _foreignKeysHideAndSelectedSearchOptionModel, _indicesHideAndSelectedSearchOptionModel);
                // Reads the current layout of this last table from the open database.
                final TableInfo _existingHideAndSelectedSearchOptionModel = TableInfo.read(_db, "hideAndSelectedSearchOptionModel");
                // A mismatch here fails validation after the other four tables have already
                // passed.
                if (!_infoHideAndSelectedSearchOptionModel.equals(_existingHideAndSelectedSearchOptionModel)) {
                    // Failure text names the table and its model class, then both layouts.
                    return new RoomOpenHelper.ValidationResult(false, "hideAndSelectedSearchOptionModel(com.norvitix.android.network.models.HideAndSelectedSearchOptionModel).\n"
                            + " Expected:\n" + _infoHideAndSelectedSearchOptionModel + "\n"
                            + " Found:\n" + _existingHideAndSelectedSearchOptionModel);
                }
                // Reached only when all five tables match. A true result with no message lets
                // RoomOpenHelper continue opening the database.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is needed after migrations. Nothing removed in onPreMigrate is restored
            // here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "dc18449eb8f5ceea3ff9f9e77b97282c", "817d0eaf20a2179538c09ab233cf910a");
        // Builds the helper configuration from the context and file name Room was given, with the
        // RoomOpenHelper above as the callback. Every create, upgrade and open event goes through
        // that callback. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the Room configuration builds the actual helper. No connection is
        // opened here; the first getWritableDatabase or getReadableDatabase call opens it and
        // triggers the callback chain.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Supplies the tracker that records writes to tables and tells observers. Only tables named
    // here are watched, so a table added to createAllTables but not listed here never triggers
    // observers.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table to map back to an owner, and no
        // database view needs its underlying tables listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The five watched tables, the same ones created in createAllTables. onOpen later prepares
        // this tracker on each opened connection.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "newsSr1News","poiLightModel","remoteKeyModel","filterBarOptionModel","hideAndSelectedSearchOptionModel");
    }

    // Deletes every row from the five tables, keeping their structure, then tries to shrink the
    // file. It throws if run on the main thread.
    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, since the deletes and the VACUUM that follow
        // can block for a long time on large tables.
        super.assertNotMainThread();
        // Obtaining the writable database opens it on first use, which can run the create, upgrade
        // and validation callbacks before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so either every table is emptied or, if one
            // statement throws, none are.
            super.beginTransaction();
            // DELETE with no WHERE clause removes every row but keeps the table, its indexes and
            // room_master_table. This is unlike dropAllTables, which removes the tables
            // themselves.
            _db.execSQL("DELETE FROM `newsSr1News`");
            _db.execSQL("DELETE FROM `poiLightModel`");
            _db.execSQL("DELETE FROM `remoteKeyModel`");
            _db.execSQL("DELETE FROM `filterBarOptionModel`");
            _db.execSQL("DELETE FROM `hideAndSelectedSearchOptionModel`");
            // Marks the transaction for commit only after all five deletes succeed. If any delete
            // throws, this line is skipped and endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete fails. It commits or rolls back and lets the tracker report
            // the changed tables.
            super.endTransaction();
            // A FULL write-ahead-log checkpoint copies committed changes into the main database
            // file. The returned cursor is closed straight away, since only the side effect
            // matters. This also runs after a rollback.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction
            // open, it is still active after the inner endTransaction, and the file is not
            // compacted.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file to reclaim pages freed by the deletes. On a large cache
                // this can take noticeable time, which is one reason the main-thread check comes
                // first.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation needs. Room uses the map
    // to check that required converters were supplied when the database was built.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO implementation reports its own required converters. A DAO added to this
        // database needs its own entry here as well.
        _typeConvertersMap.put(NewsSr1NewsDao.class, NewsSr1NewsDao_Impl.getRequiredConverters());
        // Second and last entry: the remote-key DAO's converter list, taken from its
        // implementation class.
        _typeConvertersMap.put(NewsSr1RemoteKeyDao.class, NewsSr1RemoteKeyDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Returns an empty set because this database declares no automatic-migration specification
    // classes.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Returns a new empty list on each call. With no automatic migrations, moving between schema
    // versions relies on migrations supplied elsewhere, or on the destructive fallback that calls
    // dropAllTables.
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    // Returns the one news DAO for this database object. It is created on first call and reused
    // afterwards. The outer check without locking keeps later calls from taking the monitor.
    @Override
    public NewsSr1NewsDao newsDao() {
        // Fast path: once the volatile field is set, every caller returns the same instance
        // without locking.
        if (_newsSr1NewsDao != null) {
            return _newsSr1NewsDao;
        } else {
            // Locks on the database object, the same monitor remoteKeyDao uses, so both lazy
            // creations are serialised with each other.
            synchronized(this) {
                // Checked again under the lock. Two threads may both see null above; only the
                // first one into the block creates the instance, and the second finds it already
                // set.
                if(_newsSr1NewsDao == null) {
                    _newsSr1NewsDao = new NewsSr1NewsDao_Impl(this);
                }
                // Returns from inside the lock, so the caller gets the instance stored in the
                // field, never a second copy.
                return _newsSr1NewsDao;
            }
        }
    }

    // Same lazy pattern as newsDao for the remote-key DAO: one instance per database object,
    // created under the shared monitor on first use.
    @Override
    public NewsSr1RemoteKeyDao remoteKeyDao() {
        // Unlocked read of the volatile field. A non-null value is returned as is.
        if (_newsSr1RemoteKeyDao != null) {
            return _newsSr1RemoteKeyDao;
        } else {
            // Same monitor as newsDao, so a first call to either getter briefly blocks a first
            // call to the other.
            synchronized(this) {
                // Checked again inside the lock so that concurrent first callers do not each
                // construct a DAO.
                if(_newsSr1RemoteKeyDao == null) {
                    _newsSr1RemoteKeyDao = new NewsSr1RemoteKeyDao_Impl(this);
                }
                // Returns the single stored instance while still holding the lock.
                return _newsSr1RemoteKeyDao;
            }
        }
    }
}
