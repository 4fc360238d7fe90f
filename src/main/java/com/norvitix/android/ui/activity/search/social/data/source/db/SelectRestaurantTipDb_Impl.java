/*
 * Defines the on-disk layout of one SQLite table, `quickSearchTip`, for a Room database and
 * supplies the database's DAO. `createOpenHelper` builds a `RoomOpenHelper` delegate that creates
 * the table and its index, stamps `room_master_table` with the identity hash, and drops the table
 * on destructive migration. On every migration the delegate checks the live table against the
 * expected column set in `onValidateSchema`. `onOpen` records the database and initialises
 * invalidation tracking before any registered callbacks run. `clearAllTables` deletes every row
 * and then compacts the file. `selectRestaurantTipDao` lazily creates a single DAO per database
 * instance.
 */
package com.norvitix.android.ui.activity.search.social.data.source.db;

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

/**
 * Concrete database for the abstract `SelectRestaurantTipDb`; every Room lifecycle hook below is
 * written against the single table `quickSearchTip`, so adding a table means touching create,
 * drop, validate, the invalidation tracker and `clearAllTables` together.
 */
public final class SelectRestaurantTipDb_Impl extends SelectRestaurantTipDb {
    /**
     * Holds the lazily built DAO; `volatile` lets the unsynchronised first check in
     * `selectRestaurantTipDao` see a fully constructed instance published by another thread.
     */
    private volatile SelectRestaurantTipDao _selectRestaurantTipDao;

    /**
     * Called by `RoomDatabase` during initialisation to obtain the helper through which every
     * connection is opened; the returned helper wraps `RoomOpenHelper`, which decides between
     * create, migrate and validate.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate is built for schema version 68 and is paired, after its body, with an
        // identity hash and a legacy hash; `RoomOpenHelper` compares the hash stored in
        // `room_master_table` with these on open and fails if neither matches, so the values must
        // change whenever the table layout changes.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key spans seven columns in this order: id, type, quickSearchTipType,
                // searchKey, keyword, regionId, apiEntryPoint. Two tips with the same id and type
                // but different keywords are therefore separate rows. Because `keyword` is
                // `COLLATE NOCASE`, "Pizza" and "pizza" compare equal, so two rows that differ
                // only in keyword case collide on the key. Every `doorPhoto_` column is nullable,
                // while the scalar flags and the key columns are `NOT NULL`.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quickSearchTip` (`name` TEXT, `districtName` TEXT, `address` TEXT, `isExactMatch` INTEGER NOT NULL, `withOffer` INTEGER NOT NULL, `formerName` TEXT, `formerNameLangDict` TEXT, `regionName` TEXT, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `nameLangDict` TEXT, `searchKey` TEXT NOT NULL, `isMMS` INTEGER NOT NULL, `isMMSByKeyword` INTEGER NOT NULL, `isPaidAccount` INTEGER NOT NULL, `shortenUrl` TEXT, `icon` TEXT, `isVirtualPoi` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `keyword` TEXT NOT NULL COLLATE NOCASE, `quickSearchTipType` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `doorPhoto_id` TEXT, `doorPhoto_photoId` INTEGER, `doorPhoto_photoPendingId` INTEGER, `doorPhoto_reviewId` INTEGER, `doorPhoto_regionId` INTEGER, `doorPhoto_poiId` INTEGER, `doorPhoto_poiTypeId` INTEGER, `doorPhoto_photoTypeId` INTEGER, `doorPhoto_formLanguage` TEXT, `doorPhoto_userId` INTEGER, `doorPhoto_caption` TEXT, `doorPhoto_flag` INTEGER, `doorPhoto_priority` INTEGER, `doorPhoto_pos` INTEGER, `doorPhoto_source` INTEGER, `doorPhoto_submitTime` TEXT, `doorPhoto_submitIP` TEXT, `doorPhoto_boRead` INTEGER, `doorPhoto_syncId` INTEGER, `doorPhoto_mEventId` INTEGER, `doorPhoto_scoreSmile` INTEGER, `doorPhoto_scoreCry` INTEGER, `doorPhoto_commentCount` INTEGER, `doorPhoto_briefReviewId` INTEGER, `doorPhoto_isForORScore` INTEGER, `doorPhoto_otherCaption` TEXT, `doorPhoto_ratingUpCount` INTEGER, `doorPhoto_submitSource` INTEGER, `doorPhoto_snapPhotoId` INTEGER, `doorPhoto_snapPhotoStatus` INTEGER, `doorPhoto_allPhotoId` INTEGER, `doorPhoto_isPoiRecordPendingInSnap` INTEGER, `doorPhoto_isUserNotFound` INTEGER, `doorPhoto_width` INTEGER, `doorPhoto_height` INTEGER, `doorPhoto_rating` INTEGER, `doorPhoto_url` TEXT, `doorPhoto_isLiked` INTEGER, `doorPhoto_likeCount` INTEGER, `doorPhoto_hitCount` INTEGER, `doorPhoto_mediaType` INTEGER, `doorPhoto_publishTime` TEXT, `doorPhoto_guestName` TEXT, `doorPhoto_shortenUrl` TEXT, `doorPhoto_isSeclect` INTEGER, `doorPhoto_status` INTEGER, `doorPhoto_isRmsMenu` INTEGER, `doorPhoto_actionUrl` TEXT, `doorPhoto_logoUrl` TEXT, `doorPhoto_featureItemId` INTEGER, `doorPhoto_selected` INTEGER, `doorPhoto_searchKey` TEXT, `doorPhoto_tncUrl` TEXT, `doorPhoto_imageUrl` TEXT, `doorPhoto_fileSrc` TEXT, `doorPhoto_corpJobPhotoId` INTEGER, `doorPhoto_typeId` INTEGER, `doorPhoto_fileName` TEXT, `doorPhoto_userKey` TEXT, `doorPhoto_fileExt` TEXT, `doorPhoto_thumbnailUrl` TEXT, `doorPhoto_allowCallSr2Detail` INTEGER, `doorPhoto_isAutoPlay` INTEGER, `doorPhoto_mediaId` INTEGER, `doorPhoto_isPoiFirstMedia` INTEGER, `doorPhoto_hash` TEXT COLLATE NOCASE, `doorPhoto_parentId` INTEGER, `doorPhoto_indexInResponse` INTEGER, `doorPhoto_requestRegionId` INTEGER, `doorPhoto_priceAsFloat` REAL, `doorPhoto_avatarUrl` TEXT, `doorPhoto_ssoUserId` TEXT, `doorPhoto_username` TEXT, `doorPhoto_searchId` TEXT, `doorPhoto_autoPlayMethod` INTEGER, `doorPhoto_url_full` TEXT, `doorPhoto_url_standard` TEXT, `doorPhoto_url_thumbnail` TEXT, `doorPhoto_url_icon` TEXT, `doorPhoto_url_thumbnailGif` TEXT, `doorPhoto_logo_full` TEXT, `doorPhoto_logo_standard` TEXT, `doorPhoto_logo_thumbnail` TEXT, `doorPhoto_logo_icon` TEXT, `doorPhoto_logo_thumbnailGif` TEXT, `doorPhoto_full` TEXT, `doorPhoto_standard` TEXT, `doorPhoto_thumbnail` TEXT, `doorPhoto_icon` TEXT, `doorPhoto_thumbnailGif` TEXT, PRIMARY KEY(`id`, `type`, `quickSearchTipType`, `searchKey`, `keyword`, `regionId`, `apiEntryPoint`))");
                // A non-unique composite index whose leading columns are regionId then keyword.
                // SQLite can use it for filters on a prefix of these columns, with indexInResponse
                // last for ordering. Its name, columns and order must stay identical to the
                // `TableInfo.Index` built in `onValidateSchema`, or validation fails.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quickSearchTip_regionId_keyword_quickSearchTipType_apiEntryPoint_indexInResponse` ON `quickSearchTip` (`regionId`, `keyword`, `quickSearchTipType`, `apiEntryPoint`, `indexInResponse`)");
                // Bookkeeping table read by `RoomOpenHelper` to learn which schema hash the file
                // was created with.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes a single row under a fixed id; `INSERT OR REPLACE` overwrites that row
                // instead of adding another, so re-running creation leaves exactly one stored
                // hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '599f120e84f16e3896f95635ed2e6dbc')");
            }

            // Used on the destructive-migration path, when no migration covers the version gap and
            // destructive fallback is allowed; `RoomOpenHelper` calls `createAllTables`
            // afterwards, so every cached row is lost.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // `IF EXISTS` keeps the drop from failing when the table was never created.
                _db.execSQL("DROP TABLE IF EXISTS `quickSearchTip`");
                // `mCallbacks` may be null when no callback was registered on the builder, hence
                // the check before iterating.
                List<? extends RoomDatabase.Callback> list = SelectRestaurantTipDb_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _cb : list) {
                        // Each callback learns that data was wiped rather than migrated, so it can
                        // reset any state that depended on the old rows.
                        _cb.onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only the first time the file is created, after `createAllTables`; it only
            // forwards to user callbacks.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = SelectRestaurantTipDb_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _cb : list) {
                        _cb.onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migrate step has finished.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the invalidation tracker is initialised and
                // before callbacks run, since both may issue queries through this instance.
                SelectRestaurantTipDb_Impl.this.mDatabase = _db;
                // Sets up change tracking on this connection so that observers of `quickSearchTip`
                // are notified after writes.
                SelectRestaurantTipDb_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = SelectRestaurantTipDb_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _cb : list) {
                        // Callbacks run last, so they see a database whose tracking is already in
                        // place.
                        _cb.onOpen(_db);
                    }
                }
            }

            // Runs before any migration step; it removes FTS content-sync triggers so migrations
            // can alter tables freely. This schema declares no FTS table, so there is normally
            // nothing to remove.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing to rebuild after migration, because no FTS tables or views are declared
            // whose triggers would need recreating.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after migrations to confirm the live table matches what the entity expects. A
            // `false` result makes Room fail the open with the message built below, rather than
            // run with a mismatched schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the 113 columns put below; every column in the `CREATE TABLE`
                // statement needs a matching entry, or the comparison with the live table fails.
                HashMap<String, TableInfo.Column> _columnsQuickSearchTip = new HashMap<>(113);
                // Column arguments are name, declared type, not-null flag, position in the primary
                // key (0 when not part of the key), default value, and where the column came from;
                // these must agree with the DDL above.
                _columnsQuickSearchTip.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("isExactMatch", new TableInfo.Column("isExactMatch", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("withOffer", new TableInfo.Column("withOffer", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("formerName", new TableInfo.Column("formerName", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("formerNameLangDict", new TableInfo.Column("formerNameLangDict", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, 1));
                // Primary-key positions 1 through 7 (id=1, type=2, quickSearchTipType=3,
                // searchKey=4, keyword=5, regionId=6, apiEntryPoint=7) reproduce the order of the
                // `PRIMARY KEY(...)` clause. Swapping two numbers would fail validation even
                // though the column set is unchanged.
                _columnsQuickSearchTip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuickSearchTip.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1));
                _columnsQuickSearchTip.put("nameLangDict", new TableInfo.Column("nameLangDict", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 4, null, 1));
                _columnsQuickSearchTip.put("isMMS", new TableInfo.Column("isMMS", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("isMMSByKeyword", new TableInfo.Column("isMMSByKeyword", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("isPaidAccount", new TableInfo.Column("isPaidAccount", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("shortenUrl", new TableInfo.Column("shortenUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("isVirtualPoi", new TableInfo.Column("isVirtualPoi", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 6, null, 1));
                _columnsQuickSearchTip.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 5, null, 1));
                _columnsQuickSearchTip.put("quickSearchTipType", new TableInfo.Column("quickSearchTipType", "INTEGER", true, 3, null, 1));
                // indexInResponse is `NOT NULL` but not part of the key (position 0), so two rows
                // with equal keys but different positions still collide.
                _columnsQuickSearchTip.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, 1));
                _columnsQuickSearchTip.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 7, null, 1));
                // From here on, each `doorPhoto_` entry is declared nullable (`false`), matching
                // the DDL, where none of these columns carry `NOT NULL`.
                _columnsQuickSearchTip.put("doorPhoto_id", new TableInfo.Column("doorPhoto_id", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_photoId", new TableInfo.Column("doorPhoto_photoId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_photoPendingId", new TableInfo.Column("doorPhoto_photoPendingId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_reviewId", new TableInfo.Column("doorPhoto_reviewId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_regionId", new TableInfo.Column("doorPhoto_regionId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_poiId", new TableInfo.Column("doorPhoto_poiId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_poiTypeId", new TableInfo.Column("doorPhoto_poiTypeId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_photoTypeId", new TableInfo.Column("doorPhoto_photoTypeId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_formLanguage", new TableInfo.Column("doorPhoto_formLanguage", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_userId", new TableInfo.Column("doorPhoto_userId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_caption", new TableInfo.Column("doorPhoto_caption", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_flag", new TableInfo.Column("doorPhoto_flag", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_priority", new TableInfo.Column("doorPhoto_priority", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_pos", new TableInfo.Column("doorPhoto_pos", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_source", new TableInfo.Column("doorPhoto_source", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_submitTime", new TableInfo.Column("doorPhoto_submitTime", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_submitIP", new TableInfo.Column("doorPhoto_submitIP", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_boRead", new TableInfo.Column("doorPhoto_boRead", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_syncId", new TableInfo.Column("doorPhoto_syncId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_mEventId", new TableInfo.Column("doorPhoto_mEventId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_scoreSmile", new TableInfo.Column("doorPhoto_scoreSmile", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_scoreCry", new TableInfo.Column("doorPhoto_scoreCry", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_commentCount", new TableInfo.Column("doorPhoto_commentCount", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_briefReviewId", new TableInfo.Column("doorPhoto_briefReviewId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isForORScore", new TableInfo.Column("doorPhoto_isForORScore", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_otherCaption", new TableInfo.Column("doorPhoto_otherCaption", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_ratingUpCount", new TableInfo.Column("doorPhoto_ratingUpCount", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_submitSource", new TableInfo.Column("doorPhoto_submitSource", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_snapPhotoId", new TableInfo.Column("doorPhoto_snapPhotoId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_snapPhotoStatus", new TableInfo.Column("doorPhoto_snapPhotoStatus", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_allPhotoId", new TableInfo.Column("doorPhoto_allPhotoId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isPoiRecordPendingInSnap", new TableInfo.Column("doorPhoto_isPoiRecordPendingInSnap", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isUserNotFound", new TableInfo.Column("doorPhoto_isUserNotFound", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_width", new TableInfo.Column("doorPhoto_width", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_height", new TableInfo.Column("doorPhoto_height", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_rating", new TableInfo.Column("doorPhoto_rating", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url", new TableInfo.Column("doorPhoto_url", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isLiked", new TableInfo.Column("doorPhoto_isLiked", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_likeCount", new TableInfo.Column("doorPhoto_likeCount", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_hitCount", new TableInfo.Column("doorPhoto_hitCount", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_mediaType", new TableInfo.Column("doorPhoto_mediaType", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_publishTime", new TableInfo.Column("doorPhoto_publishTime", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_guestName", new TableInfo.Column("doorPhoto_guestName", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_shortenUrl", new TableInfo.Column("doorPhoto_shortenUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isSeclect", new TableInfo.Column("doorPhoto_isSeclect", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_status", new TableInfo.Column("doorPhoto_status", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isRmsMenu", new TableInfo.Column("doorPhoto_isRmsMenu", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_actionUrl", new TableInfo.Column("doorPhoto_actionUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logoUrl", new TableInfo.Column("doorPhoto_logoUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_featureItemId", new TableInfo.Column("doorPhoto_featureItemId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_selected", new TableInfo.Column("doorPhoto_selected", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_searchKey", new TableInfo.Column("doorPhoto_searchKey", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_tncUrl", new TableInfo.Column("doorPhoto_tncUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_imageUrl", new TableInfo.Column("doorPhoto_imageUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_fileSrc", new TableInfo.Column("doorPhoto_fileSrc", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_corpJobPhotoId", new TableInfo.Column("doorPhoto_corpJobPhotoId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_typeId", new TableInfo.Column("doorPhoto_typeId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_fileName", new TableInfo.Column("doorPhoto_fileName", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_userKey", new TableInfo.Column("doorPhoto_userKey", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_fileExt", new TableInfo.Column("doorPhoto_fileExt", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_thumbnailUrl", new TableInfo.Column("doorPhoto_thumbnailUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_allowCallSr2Detail", new TableInfo.Column("doorPhoto_allowCallSr2Detail", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isAutoPlay", new TableInfo.Column("doorPhoto_isAutoPlay", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_mediaId", new TableInfo.Column("doorPhoto_mediaId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_isPoiFirstMedia", new TableInfo.Column("doorPhoto_isPoiFirstMedia", "INTEGER", false, 0, null, 1));
                // The DDL gives this column `COLLATE NOCASE`, but the column descriptor carries no
                // collation; only name, type, nullability and key position are described here.
                _columnsQuickSearchTip.put("doorPhoto_hash", new TableInfo.Column("doorPhoto_hash", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_parentId", new TableInfo.Column("doorPhoto_parentId", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_indexInResponse", new TableInfo.Column("doorPhoto_indexInResponse", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_requestRegionId", new TableInfo.Column("doorPhoto_requestRegionId", "INTEGER", false, 0, null, 1));
                // The only `REAL` column in the table; changing its affinity would break
                // validation.
                _columnsQuickSearchTip.put("doorPhoto_priceAsFloat", new TableInfo.Column("doorPhoto_priceAsFloat", "REAL", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_avatarUrl", new TableInfo.Column("doorPhoto_avatarUrl", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_ssoUserId", new TableInfo.Column("doorPhoto_ssoUserId", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_username", new TableInfo.Column("doorPhoto_username", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_searchId", new TableInfo.Column("doorPhoto_searchId", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_autoPlayMethod", new TableInfo.Column("doorPhoto_autoPlayMethod", "INTEGER", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url_full", new TableInfo.Column("doorPhoto_url_full", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url_standard", new TableInfo.Column("doorPhoto_url_standard", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url_thumbnail", new TableInfo.Column("doorPhoto_url_thumbnail", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url_icon", new TableInfo.Column("doorPhoto_url_icon", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_url_thumbnailGif", new TableInfo.Column("doorPhoto_url_thumbnailGif", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logo_full", new TableInfo.Column("doorPhoto_logo_full", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logo_standard", new TableInfo.Column("doorPhoto_logo_standard", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logo_thumbnail", new TableInfo.Column("doorPhoto_logo_thumbnail", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logo_icon", new TableInfo.Column("doorPhoto_logo_icon", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_logo_thumbnailGif", new TableInfo.Column("doorPhoto_logo_thumbnailGif", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_full", new TableInfo.Column("doorPhoto_full", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_standard", new TableInfo.Column("doorPhoto_standard", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_thumbnail", new TableInfo.Column("doorPhoto_thumbnail", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_icon", new TableInfo.Column("doorPhoto_icon", "TEXT", false, 0, null, 1));
                _columnsQuickSearchTip.put("doorPhoto_thumbnailGif", new TableInfo.Column("doorPhoto_thumbnailGif", "TEXT", false, 0, null, 1));
                // No foreign keys are declared, so an empty set is expected; the live table must
                // have none either.
                HashSet<TableInfo.ForeignKey> _foreignKeysQuickSearchTip = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuickSearchTip = new HashSet<>(1);
                // Expected index: non-unique (`false`), five columns all ascending, in the same
                // order as the `CREATE INDEX` statement.
                _indicesQuickSearchTip.add(new TableInfo.Index("index_quickSearchTip_regionId_keyword_quickSearchTipType_apiEntryPoint_indexInResponse", false, Arrays.asList("regionId", "keyword", "quickSearchTipType", "apiEntryPoint", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
                // Bundles the expected name, columns, foreign keys and indices into one
                // description for comparison.
                TableInfo _infoQuickSearchTip = new TableInfo("quickSearchTip", _columnsQuickSearchTip, _foreignKeysQuickSearchTip, _indicesQuickSearchTip);
                TableInfo _existingQuickSearchTip = TableInfo.read(_db, "quickSearchTip");
                // Any difference in columns, key positions, nullability, foreign keys or indices
                // makes the two descriptions unequal.
                if (!_infoQuickSearchTip.equals(_existingQuickSearchTip)) {
                    // The message names the entity class and prints both the expected and found
                    // descriptions, so the mismatching column or index can be read directly from
                    // the exception.
                    return new RoomOpenHelper.ValidationResult(false, "quickSearchTip(com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel).\n Expected:\n" + _infoQuickSearchTip + "\n Found:\n" + _existingQuickSearchTip);
                }
                // A match lets the open continue into `onOpen`.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "599f120e84f16e3896f95635ed2e6dbc", "c373263ad4d455b3d4b1cf4c1ffed69e");
        // The SQLite configuration takes the context and database name from Room's configuration
        // and routes open, create and upgrade events through `openHelper`, so the delegate above
        // handles them.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        // The helper factory from the configuration builds the real helper; no connection is
        // opened here, only on the first readable or writable database request.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Called once by `RoomDatabase` to build change tracking for this database.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only `quickSearchTip` is tracked, with empty shadow-table and view maps because the
        // schema has no FTS tables or views; a new table must also be listed here for its
        // observers to fire.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "quickSearchTip");
    }

    /**
     * Removes every row while keeping the schema; callers must be off the main thread.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Opened through the database wrapper, not the raw connection, so the invalidation
            // tracker records the delete and notifies observers once the transaction ends.
            super.beginTransaction();
            // Deletes rows without dropping the table, so the identity hash and index remain and
            // no re-validation is needed.
            _db.execSQL("DELETE FROM `quickSearchTip`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in `finally` either commits, if `setTransactionSuccessful` was reached, or
            // rolls back, so a failing delete leaves the rows intact and never leaves the
            // transaction open.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deleted pages are written back to
            // the main file before compaction; the returned cursor is closed at once because only
            // the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects `VACUUM` inside a transaction. If the caller was already inside an
            // outer transaction, `endTransaction` above only ended the nested level, so compaction
            // is skipped rather than raising an error.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Reports which type converters each DAO needs, so Room can check at build time that the
     * builder was given instances of them.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Only one DAO exists; its converter list comes from the DAO implementation itself.
        _typeConvertersMap.put(SelectRestaurantTipDao.class, SelectRestaurantTipDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are declared, so an empty set is returned and Room expects none from
     * the builder.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * No auto-migrations are declared; version changes rely on migrations added on the builder or
     * on destructive fallback through `dropAllTables`.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    /**
     * Returns one DAO per database instance, created on first use with double-checked locking.
     */
    @Override // com.norvitix.android.ui.activity.search.social.data.source.db.SelectRestaurantTipDb
    public SelectRestaurantTipDao selectRestaurantTipDao() {
        SelectRestaurantTipDao selectRestaurantTipDao;
        // Fast path reads the volatile field once it is set, so later calls take no lock.
        if (this._selectRestaurantTipDao != null) {
            return this._selectRestaurantTipDao;
        }
        synchronized (this) {
            // Re-checked under the lock because another thread may have created the DAO between
            // the first check and acquiring the monitor; without this, two DAO instances could be
            // created.
            if (this._selectRestaurantTipDao == null) {
                this._selectRestaurantTipDao = new SelectRestaurantTipDao_Impl(this);
            }
            // The result is copied into a local while still holding the lock and returned after it
            // is released.
            selectRestaurantTipDao = this._selectRestaurantTipDao;
        }
        return selectRestaurantTipDao;
    }
}
