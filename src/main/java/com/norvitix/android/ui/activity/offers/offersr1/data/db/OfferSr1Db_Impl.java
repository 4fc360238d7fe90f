/*
 * Opens and manages a SQLite database through Room that holds eight tables: offerModel,
 * poiLightModel, remoteKeyModel, photoModel, filterBarOptionModel,
 * hideAndSelectedSearchOptionModel, bookingMenuModel and offerBadgeModel. It also hands out the
 * two data-access objects that work on these tables. Room calls createOpenHelper when the database
 * is built, and the RoomOpenHelper built there calls back into the anonymous delegate each time
 * the file is opened, to create tables, drop them, run callbacks or check the schema.
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * each list the same eight tables, so a table added to one must be added to all of them, or
 * creation, checking, change tracking or clearing will disagree. The DAO getters build their
 * objects lazily, once per database instance, and the DAOs share this instance's open helper and
 * transactions.
 */
package com.norvitix.android.ui.activity.offers.offersr1.data.db;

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

import unnamed.OfferSr1Dao;
import unnamed.OfferSr1Dao_Impl;
import unnamed.RemoteKeyDaoImpl;
import unnamed.RemoteKeyRepository;

/**
 * Overrides the RoomDatabase hooks for OfferSr1Db. Its own state is limited to the two cached DAO
 * references. The open database (mDatabase), the callback list (mCallbacks) and transaction
 * handling live in the base class and are reached through the super calls below.
 */
public final class OfferSr1Db_Impl extends OfferSr1Db {
  /**
   * Stays null until the first offerSr1Dao call, then holds the same OfferSr1Dao_Impl for the life
   * of this database object. It is volatile so a thread that skips the lock in the getter still
   * sees a fully constructed object.
   */
  private volatile OfferSr1Dao _offerSr1Dao;

  /**
   * Declared as RemoteKeyRepository but filled with a RemoteKeyDaoImpl by offerSr1SearchDao. It is
   * volatile for the same reason as _offerSr1Dao: the getter reads it without holding a lock.
   */
  private volatile RemoteKeyRepository _offerSr1SearchDao;

  /**
   * Builds the platform open helper, which later decides whether the file needs creating,
   * upgrading or only opening. The configuration supplies the context, file name, callbacks and
   * helper factory. This is called during database construction, before any DAO can run a query.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version. RoomOpenHelper hands it to the
    // platform callback, which compares it with the file's stored user_version to choose between
    // creating, upgrading and downgrading. Raising it without a matching migration or fallback in
    // the configuration makes the next open fail or rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // Runs only when the file has no schema yet, inside the transaction the platform helper
      // opens for first creation. If any statement throws, nothing is kept and the next open tries
      // again.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every identifier is backquoted, so names that clash with SQL keywords, such as desc,
        // still parse as columns. The key has seven columns, so rows that differ only in isRelated
        // can coexist. For example (regionId 1, hash 'h', couponId 7, apiEntryPoint 0, title 'T',
        // bookingMenuId 0, isRelated 0) and the same tuple with isRelated 1 are two rows. All
        // seven key columns are NOT NULL, because SQLite does not forbid nulls in a non-rowid
        // composite key by itself. The hash column uses NOCASE, so 'ABC' and 'abc' count as the
        // same key. Every column with the offer_ or offer_booking_ prefix is nullable, so a row
        // may carry none of that nested data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offerModel` (`couponId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `desc` TEXT, `tc` TEXT, `mobileTitle` TEXT, `mobileTc` TEXT, `couponUrl` TEXT, `snapUrl` TEXT, `hitCount` INTEGER NOT NULL, `isExclusive` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `multiplePoiDisplayName` TEXT, `multiplePoiDistrictName` TEXT, `redeemMethodId` INTEGER NOT NULL, `couponType` INTEGER NOT NULL, `startTime` TEXT, `expireTime` TEXT, `publishTime` TEXT, `publishEndTime` TEXT, `publishDate` TEXT, `publishEndDate` TEXT, `bookmarkedUserCount` INTEGER NOT NULL, `soldAmount` INTEGER NOT NULL, `isChain` INTEGER NOT NULL, `isTMOffer` INTEGER NOT NULL, `packageNo` INTEGER NOT NULL, `extraInfo` TEXT, `searchId` TEXT, `hash` TEXT NOT NULL COLLATE NOCASE, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `bookingMenuId` INTEGER NOT NULL, `isRelated` INTEGER NOT NULL, `offer_couponId` INTEGER, `offer_offerId` INTEGER, `offer_tag` TEXT, `offer_offerType` INTEGER, `offer_discountType` INTEGER, `offer_discountValue` REAL, `offer_isAllowPrint` INTEGER, `offer_isFewStock` INTEGER, `offer_isQuotaEnabled` INTEGER, `offer_isMaxQuotaPerUserEnabled` INTEGER, `offer_referenceNo` TEXT, `offer_startTime` TEXT, `offer_expireTime` TEXT, `offer_quotaType` INTEGER, `offer_maxQuotaPerUser` INTEGER, `offer_howToRedeem` TEXT, `offer_showAlcoholTnc` INTEGER, `offer_originalPrice` REAL, `offer_validInMonth` INTEGER, `offer_originalPriceTag` TEXT, `offer_isMultiPoi` INTEGER, `offer_discountPriceTag` TEXT, `offer_title` TEXT, `offer_sourceType` INTEGER, `offer_source` TEXT, `offer_quota` INTEGER, `offer_isEnableShare` INTEGER, `offer_isDisabled` INTEGER, `offer_isSelected` INTEGER, `offer_quotaLeft` INTEGER, `offer_entityId` INTEGER, `offer_offerWalletStatus` INTEGER, `offer_transferCode` TEXT, `offer_url` TEXT, `offer_deposit` INTEGER, `offer_offerPhotoUrl` TEXT, `offer_isOfferRedeemable` INTEGER, `offer_currentStatus` INTEGER, `offer_regionId` INTEGER, `offer_publishTime` TEXT, `offer_redeemTime` TEXT, `offer_transferTime` TEXT, `offer_offerWalletExpireTime` TEXT, `offer_discountPrice` REAL, `offer_discountTag` TEXT, `offer_redemptionLimit` INTEGER, `offer_pointTag` TEXT, `offer_preSalesPeriodInHour` INTEGER, `offer_desc` TEXT, `offer_descTag` TEXT, `offer_promoCode` TEXT, `offer_redeemMethodId` INTEGER, `offer_depositTag` TEXT, `offer_priceTag` TEXT, `offer_typeTag` TEXT, `offer_packageNo` INTEGER, `offer_offerSubType` INTEGER, `offer_showPromoCodeMsg` INTEGER, `offer_showBindCardBtn` INTEGER, `offer_isValidToday` INTEGER, `offer_minSpendPerVoucher` REAL, `offer_isAllPoi` INTEGER, `offer_offerCodeWalletId` INTEGER, `offer_endRedeemTime` TEXT, `offer_maxQuotaPerHead` INTEGER, `offer_minSpendingAmount` REAL, `offer_minSpend` REAL, `offer_currencySymbol` TEXT, `offer_isBookmarked` INTEGER, `offer_discountDesc` TEXT, `offer_highlight` TEXT, `offer_icon` TEXT, `offer_membershipPointType` TEXT, `offer_bindingStatus` INTEGER, `offer_booking_bookingMenuId` INTEGER, `offer_booking_poiId` INTEGER, `offer_booking_regionId` INTEGER, `offer_booking_title` TEXT, `offer_booking_period` INTEGER, `offer_booking_tc` TEXT, `offer_booking_maxQuantity` INTEGER, `offer_booking_originalPrice` REAL, `offer_booking_originalPriceTag` TEXT, `offer_booking_price` REAL, `offer_booking_priceTag` TEXT, `offer_booking_totalPriceTag` TEXT, `offer_booking_totalPrice` REAL, `offer_booking_status` INTEGER, `offer_booking_desc` TEXT, `offer_booking_redeemMethodId` INTEGER, `offer_booking_tag` TEXT, `offer_booking_quantity` INTEGER, `offer_booking_redemptionLimit` INTEGER, `offer_booking_validInMonth` INTEGER, `offer_booking_preSalesPeriodInHour` INTEGER, `offer_booking_isMultiMenu` INTEGER, `offer_booking_quotaLeft` INTEGER, `offer_booking_showAlcoholTnc` INTEGER, `offer_booking_currentStatus` INTEGER, `offer_booking_optionalTc` TEXT, `offer_booking_requiredTc` TEXT, `offer_booking_defaultQuantity` INTEGER, `offer_booking_minQuantity` INTEGER, `offer_booking_minPurchaseQuantity` INTEGER, `offer_booking_promotionTag` TEXT, `offer_booking_type` INTEGER, `offer_booking_specialNote` TEXT, `offer_booking_poiGroupName` TEXT, `offer_booking_isShowUp` INTEGER, `offer_booking_discountPriceTag` TEXT, `offer_booking_priceTierTitle` TEXT, `offer_booking_titleLang2` TEXT, `offer_booking_isMultiPrice` INTEGER, `offer_booking_hkdPrice` REAL, `offer_booking_hkdPriceTag` TEXT, `offer_booking_partnerBookingMenuId` INTEGER, `offer_booking_partnerPackageTypeEnum` INTEGER, `offer_booking_menuLink` TEXT, `offer_booking_partnerMenuType` INTEGER, `offer_booking_isPayNow` INTEGER, `offer_booking_hash` TEXT COLLATE NOCASE, `offer_booking_parentId` INTEGER, `offer_booking_isError` INTEGER, `offer_booking_isErrorShown` INTEGER, PRIMARY KEY(`regionId`, `hash`, `couponId`, `apiEntryPoint`, `title`, `bookingMenuId`, `isRelated`))");
        // An index on (regionId, hash) lets queries that filter on just those two columns reach
        // matching rows without scanning the table. Its hash part compares with the column's
        // NOCASE collation, matching how the key treats hash.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offerModel_regionId_hash` ON `offerModel` (`regionId`, `hash`)");
        // Covers the first four key columns in key order, so equality lookups on region, hash,
        // coupon and entry point are served by an index. The names and column lists here must
        // match the entries onValidateSchema builds, or validation reports a mismatch.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offerModel_regionId_hash_couponId_apiEntryPoint` ON `offerModel` (`regionId`, `hash`, `couponId`, `apiEntryPoint`)");
        // Puts indexInResponse after (regionId, hash), so rows for one region and hash can be read
        // back in indexInResponse order from the index without a separate sort step.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offerModel_regionId_hash_indexInResponse` ON `offerModel` (`regionId`, `hash`, `indexInResponse`)");
        // The key is (requestRegionId, hash, parentId, poiId, apiEntryPoint). The plain regionId
        // column is not part of it, so two rows with the same key values but a different regionId
        // cannot coexist. Columns prefixed district_ and photo_ are all nullable, so a row may
        // lack either nested group. photo_hash carries NOCASE like the main hash column but may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poiLightModel` (`poiId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `name` TEXT, `nameLangIndex` INTEGER NOT NULL, `nameOtherLang` TEXT, `nameOtherLangIndex` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `tableMapPoiId` INTEGER NOT NULL, `distance` REAL NOT NULL, `mapLatitude` REAL NOT NULL, `mapLongitude` REAL NOT NULL, `priceRangeId` INTEGER NOT NULL, `statusText` TEXT, `shortenUrl` TEXT, `bookmarkedUserCount` INTEGER NOT NULL, `searchId` TEXT, `districtName` TEXT, `scoreSmile` INTEGER NOT NULL, `scoreCry` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `apiEntryPoint` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `district_searchKey` TEXT, `district_districtId` INTEGER, `district_name` TEXT, `district_callName` TEXT, `district_regionId` INTEGER, `district_mapLatitude` REAL, `district_mapLongitude` REAL, `district_mapZoom` INTEGER, `district_status` INTEGER, `district_searchStart` INTEGER, `district_searchEnd` INTEGER, `district_sortOrder` INTEGER, `district_nameLangDict` TEXT, `district_metadata` TEXT, `district_mapArea` TEXT, `district_mapData` TEXT, `district_callNameLangDict` TEXT, `district_sortOrderLangDict` TEXT, `district_districtGroupId` INTEGER, `district_radius` INTEGER, `district_isSelected` INTEGER, `district_isExpand` INTEGER, `photo_id` TEXT, `photo_photoId` INTEGER, `photo_photoPendingId` INTEGER, `photo_reviewId` INTEGER, `photo_regionId` INTEGER, `photo_poiId` INTEGER, `photo_poiTypeId` INTEGER, `photo_photoTypeId` INTEGER, `photo_formLanguage` TEXT, `photo_userId` INTEGER, `photo_caption` TEXT, `photo_flag` INTEGER, `photo_priority` INTEGER, `photo_pos` INTEGER, `photo_source` INTEGER, `photo_submitTime` TEXT, `photo_submitIP` TEXT, `photo_boRead` INTEGER, `photo_syncId` INTEGER, `photo_mEventId` INTEGER, `photo_scoreSmile` INTEGER, `photo_scoreCry` INTEGER, `photo_commentCount` INTEGER, `photo_briefReviewId` INTEGER, `photo_isForORScore` INTEGER, `photo_otherCaption` TEXT, `photo_ratingUpCount` INTEGER, `photo_submitSource` INTEGER, `photo_snapPhotoId` INTEGER, `photo_snapPhotoStatus` INTEGER, `photo_allPhotoId` INTEGER, `photo_isPoiRecordPendingInSnap` INTEGER, `photo_isUserNotFound` INTEGER, `photo_width` INTEGER, `photo_height` INTEGER, `photo_rating` INTEGER, `photo_url` TEXT, `photo_isLiked` INTEGER, `photo_likeCount` INTEGER, `photo_hitCount` INTEGER, `photo_mediaType` INTEGER, `photo_publishTime` TEXT, `photo_guestName` TEXT, `photo_shortenUrl` TEXT, `photo_isSeclect` INTEGER, `photo_status` INTEGER, `photo_isRmsMenu` INTEGER, `photo_actionUrl` TEXT, `photo_logoUrl` TEXT, `photo_featureItemId` INTEGER, `photo_selected` INTEGER, `photo_searchKey` TEXT, `photo_tncUrl` TEXT, `photo_imageUrl` TEXT, `photo_fileSrc` TEXT, `photo_corpJobPhotoId` INTEGER, `photo_typeId` INTEGER, `photo_fileName` TEXT, `photo_userKey` TEXT, `photo_fileExt` TEXT, `photo_thumbnailUrl` TEXT, `photo_allowCallSr2Detail` INTEGER, `photo_isAutoPlay` INTEGER, `photo_mediaId` INTEGER, `photo_isPoiFirstMedia` INTEGER, `photo_hash` TEXT COLLATE NOCASE, `photo_parentId` INTEGER, `photo_indexInResponse` INTEGER, `photo_requestRegionId` INTEGER, `photo_priceAsFloat` REAL, `photo_avatarUrl` TEXT, `photo_ssoUserId` TEXT, `photo_username` TEXT, `photo_searchId` TEXT, `photo_autoPlayMethod` INTEGER, `photo_url_full` TEXT, `photo_url_standard` TEXT, `photo_url_thumbnail` TEXT, `photo_url_icon` TEXT, `photo_url_thumbnailGif` TEXT, `photo_logo_full` TEXT, `photo_logo_standard` TEXT, `photo_logo_thumbnail` TEXT, `photo_logo_icon` TEXT, `photo_logo_thumbnailGif` TEXT, `photo_full` TEXT, `photo_standard` TEXT, `photo_thumbnail` TEXT, `photo_icon` TEXT, `photo_thumbnailGif` TEXT, PRIMARY KEY(`requestRegionId`, `hash`, `parentId`, `poiId`, `apiEntryPoint`))");
        // Matches the first four key columns in order. Lookups that fix requestRegionId, hash,
        // parentId and poiId can go through it, and its NOCASE comparison of hash follows the
        // column definition.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId_poiId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`, `poiId`)");
        // A three-column prefix of the key. It serves queries that list every row under one parent
        // within a region and hash.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_parentId` ON `poiLightModel` (`requestRegionId`, `hash`, `parentId`)");
        // Pairs the region and hash filter with indexInResponse, so rows under one request can
        // come back in stored response order without sorting.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poiLightModel_requestRegionId_hash_indexInResponse` ON `poiLightModel` (`requestRegionId`, `hash`, `indexInResponse`)");
        // One row per hash value, compared case-insensitively, so 'Key' and 'key' share a row.
        // Both nextPageKey and pageToken may be null, so a row can exist with no continuation
        // value at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remoteKeyModel` (`hash` TEXT NOT NULL COLLATE NOCASE, `nextPageKey` INTEGER, `pageToken` TEXT, PRIMARY KEY(`hash`))");
        // The key is (requestRegionId, hash, parentId, photoId, mediaId). The same photoId may
        // therefore appear more than once under one parent if mediaId differs. Apart from id and
        // the text URL columns, most scalar columns are NOT NULL, so inserts must supply a value
        // for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photoModel` (`id` TEXT, `photoId` INTEGER NOT NULL, `photoPendingId` INTEGER NOT NULL, `reviewId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `poiTypeId` INTEGER NOT NULL, `photoTypeId` INTEGER NOT NULL, `formLanguage` TEXT, `userId` INTEGER NOT NULL, `caption` TEXT, `flag` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `source` INTEGER NOT NULL, `submitTime` TEXT, `submitIP` TEXT, `boRead` INTEGER NOT NULL, `syncId` INTEGER NOT NULL, `mEventId` INTEGER NOT NULL, `scoreSmile` INTEGER NOT NULL, `scoreCry` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `briefReviewId` INTEGER NOT NULL, `isForORScore` INTEGER NOT NULL, `otherCaption` TEXT, `ratingUpCount` INTEGER NOT NULL, `submitSource` INTEGER NOT NULL, `snapPhotoId` INTEGER NOT NULL, `snapPhotoStatus` INTEGER NOT NULL, `allPhotoId` INTEGER NOT NULL, `isPoiRecordPendingInSnap` INTEGER NOT NULL, `isUserNotFound` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `url` TEXT, `isLiked` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `hitCount` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `publishTime` TEXT, `guestName` TEXT, `shortenUrl` TEXT, `isSeclect` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isRmsMenu` INTEGER NOT NULL, `actionUrl` TEXT, `logoUrl` TEXT, `featureItemId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `searchKey` TEXT, `tncUrl` TEXT, `imageUrl` TEXT, `fileSrc` TEXT, `corpJobPhotoId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `fileName` TEXT, `userKey` TEXT, `fileExt` TEXT, `thumbnailUrl` TEXT, `allowCallSr2Detail` INTEGER NOT NULL, `isAutoPlay` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `isPoiFirstMedia` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, `requestRegionId` INTEGER NOT NULL, `priceAsFloat` REAL NOT NULL, `avatarUrl` TEXT, `ssoUserId` TEXT, `username` TEXT, `searchId` TEXT, `autoPlayMethod` INTEGER NOT NULL, `url_full` TEXT, `url_standard` TEXT, `url_thumbnail` TEXT, `url_icon` TEXT, `url_thumbnailGif` TEXT, `logo_full` TEXT, `logo_standard` TEXT, `logo_thumbnail` TEXT, `logo_icon` TEXT, `logo_thumbnailGif` TEXT, `full` TEXT, `standard` TEXT, `thumbnail` TEXT, `icon` TEXT, `thumbnailGif` TEXT, PRIMARY KEY(`requestRegionId`, `hash`, `parentId`, `photoId`, `mediaId`))");
        // The key spans eight columns: regionId, hash, type, filterId, searchKey, name, parentName
        // and parentType. Every one of them is NOT NULL, so an option missing any of them cannot
        // be stored. Two options identical in all eight but differing in, say, count collapse to
        // one key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filterBarOptionModel` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `searchKey` TEXT NOT NULL, `icon` TEXT, `selected` INTEGER NOT NULL, `showAlways` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `loginRequired` INTEGER NOT NULL, `locationRequired` INTEGER NOT NULL, `allowMultiSelect` INTEGER NOT NULL, `bgColor` TEXT, `textColor` TEXT, `fixed` INTEGER NOT NULL, `nameLang1` TEXT, `nameLang2` TEXT, `nameLang3` TEXT, `filterId` TEXT NOT NULL, `exclusiveFilterIds` TEXT, `hide` INTEGER NOT NULL, `count` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentType` TEXT NOT NULL, `parentName` TEXT NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`, `parentName`, `parentType`))");
        // Covers the first six key columns in key order. It leaves out parentName and parentType,
        // which close the primary key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name` ON `filterBarOptionModel` (`regionId`, `hash`, `type`, `filterId`, `searchKey`, `name`)");
        // Like the other tables, this adds an index ending in indexInResponse, so options for one
        // region and hash can be returned in their stored order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_filterBarOptionModel_regionId_hash_indexInResponse` ON `filterBarOptionModel` (`regionId`, `hash`, `indexInResponse`)");
        // The key is (regionId, hash, type, id). This hash column has no NOCASE clause, so it
        // compares case-sensitively here, unlike the hash columns of the other seven tables.
        // filterId and name may be null, but searchKey may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hideAndSelectedSearchOptionModel` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, `filterId` TEXT, `name` TEXT, `regionId` INTEGER NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`regionId`, `hash`, `type`, `id`))");
        // Lists the same columns in the same order as the primary key of this table.
        // onValidateSchema expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash_type_id` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`, `type`, `id`)");
        // A two-column prefix index. It serves queries that fetch every hidden or selected entry
        // for one region and hash.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_hideAndSelectedSearchOptionModel_regionId_hash` ON `hideAndSelectedSearchOptionModel` (`regionId`, `hash`)");
        // The key is (regionId, hash, parentId) and does not include bookingMenuId. So two menus
        // with different bookingMenuId but the same region, hash and parentId cannot both be
        // stored. The column list matches the offer_booking_ columns of offerModel by name, but
        // here several of them are NOT NULL where the embedded copies are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookingMenuModel` (`bookingMenuId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `regionId` INTEGER NOT NULL, `title` TEXT, `period` INTEGER NOT NULL, `tc` TEXT, `maxQuantity` INTEGER NOT NULL, `originalPrice` REAL, `originalPriceTag` TEXT, `price` REAL, `priceTag` TEXT, `totalPriceTag` TEXT, `totalPrice` REAL, `status` INTEGER NOT NULL, `desc` TEXT, `redeemMethodId` INTEGER NOT NULL, `tag` TEXT, `quantity` INTEGER NOT NULL, `redemptionLimit` INTEGER NOT NULL, `validInMonth` INTEGER NOT NULL, `preSalesPeriodInHour` INTEGER NOT NULL, `isMultiMenu` INTEGER NOT NULL, `quotaLeft` INTEGER, `showAlcoholTnc` INTEGER NOT NULL, `currentStatus` INTEGER, `optionalTc` TEXT, `requiredTc` TEXT, `defaultQuantity` INTEGER NOT NULL, `minQuantity` INTEGER, `minPurchaseQuantity` INTEGER, `promotionTag` TEXT, `type` INTEGER NOT NULL, `specialNote` TEXT, `poiGroupName` TEXT, `isShowUp` INTEGER NOT NULL, `discountPriceTag` TEXT, `priceTierTitle` TEXT, `titleLang2` TEXT, `isMultiPrice` INTEGER NOT NULL, `hkdPrice` REAL, `hkdPriceTag` TEXT, `partnerBookingMenuId` INTEGER, `partnerPackageTypeEnum` INTEGER NOT NULL, `menuLink` TEXT, `partnerMenuType` INTEGER, `isPayNow` INTEGER NOT NULL, `hash` TEXT NOT NULL COLLATE NOCASE, `parentId` INTEGER NOT NULL, `isError` INTEGER NOT NULL, `isErrorShown` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `parentId`))");
        // The key is (regionId, hash, bookingMenuId, text). text is NOT NULL because it is part of
        // the key, while width and height are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offerBadgeModel` (`borderColor` TEXT, `text` TEXT NOT NULL, `textColor` TEXT, `icon` TEXT, `width` INTEGER, `height` INTEGER, `regionId` INTEGER NOT NULL, `moreItem` TEXT, `hash` TEXT NOT NULL COLLATE NOCASE, `bookingMenuId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`regionId`, `hash`, `bookingMenuId`, `text`))");
        // Repeats the primary-key column order as a named index. onValidateSchema checks that an
        // index by this name exists with these four columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offerBadgeModel_regionId_hash_bookingMenuId_text` ON `offerBadgeModel` (`regionId`, `hash`, `bookingMenuId`, `text`)");
        // Supports reading one region and hash's badges in indexInResponse order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offerBadgeModel_regionId_hash_indexInResponse` ON `offerBadgeModel` (`regionId`, `hash`, `indexInResponse`)");
        // Room's bookkeeping table. It is created alongside the entity tables so the identity row
        // can be written in the same creation transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed and INSERT OR REPLACE is used, so the table only ever holds one row,
        // overwritten in place. The stored text must equal the first hash passed to RoomOpenHelper
        // below, which reads this row on later opens to decide whether the file's schema matches
        // this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d3c47f4caf3f37e74f2631c63c42770')");
      }

      // Used when the configuration allows a destructive rebuild. The helper drops the tables and
      // then recreates them through createAllTables. room_master_table is not dropped here; its
      // row is rewritten by the INSERT OR REPLACE in createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each drop uses IF EXISTS, so a file missing some of these tables, for example one from
        // an older schema, does not stop the rebuild.
        _db.execSQL("DROP TABLE IF EXISTS `offerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `poiLightModel`");
        _db.execSQL("DROP TABLE IF EXISTS `remoteKeyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `photoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `filterBarOptionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `hideAndSelectedSearchOptionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `bookingMenuModel`");
        _db.execSQL("DROP TABLE IF EXISTS `offerBadgeModel`");
        // mCallbacks comes from the RoomDatabase base and is null when no callbacks were
        // registered, so the loop is guarded. Callbacks run after all eight drops, so they see the
        // database with every entity table gone.
        if (mCallbacks != null) {
          // The size is read once before looping, so the callback list is not expected to change
          // while callbacks run.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built the tables and written the identity row. Registered
      // callbacks can therefore insert seed data or query the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class, where the DAOs' queries and transactions reach
        // it. This must happen before the tracker setup below, which works on the same database.
        mDatabase = _db;
        // Sets up Room's change tracking on this connection before user callbacks run. Queries or
        // writes a callback makes are then tracked like any other.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes triggers whose names follow Room's FTS
      // content-sync pattern, so a migration that rebuilds tables does not trip over them. None of
      // the tables created here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table from the column, index and foreign-key lists
      // below. It reads the live description with TableInfo.read, which queries SQLite's table and
      // index metadata, and compares the two. It returns at the first table that differs, in the
      // order offerModel, poiLightModel, remoteKeyModel, photoModel, filterBarOptionModel,
      // hideAndSelectedSearchOptionModel, bookingMenuModel, offerBadgeModel, so a later mismatch
      // only shows once earlier tables agree. RoomOpenHelper treats a false result as a failed
      // open and reports the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the number of columns put below, 159. In each entry the
        // boolean marks NOT NULL, and the number is the column's 1-based place in the PRIMARY KEY
        // clause, or 0 when the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsOfferModel = new HashMap<String, TableInfo.Column>(159);
        // Position 3 matches couponId's third place in the PRIMARY KEY list of the CREATE
        // statement. A different number here than the live schema reports makes validation fail
        // even though the column exists.
        _columnsOfferModel.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // regionId is first in the key. Position 1 here and its first place in the CREATE
        // statement must agree.
        _columnsOfferModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL and key position 5. Because title is part of the key, two offers alike in every
        // other key column but with different titles are kept as separate rows.
        _columnsOfferModel.put("title", new TableInfo.Column("title", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable, non-key column records as notNull false with position 0. That pattern holds
        // for every column without NOT NULL in the CREATE statement.
        _columnsOfferModel.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("tc", new TableInfo.Column("tc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("mobileTitle", new TableInfo.Column("mobileTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("mobileTc", new TableInfo.Column("mobileTc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("couponUrl", new TableInfo.Column("couponUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("snapUrl", new TableInfo.Column("snapUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL with no default value. An insert that leaves hitCount out fails the constraint
        // rather than storing a fallback value.
        _columnsOfferModel.put("hitCount", new TableInfo.Column("hitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("isExclusive", new TableInfo.Column("isExclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("multiplePoiDisplayName", new TableInfo.Column("multiplePoiDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("multiplePoiDistrictName", new TableInfo.Column("multiplePoiDistrictName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("redeemMethodId", new TableInfo.Column("redeemMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("couponType", new TableInfo.Column("couponType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("expireTime", new TableInfo.Column("expireTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("publishEndTime", new TableInfo.Column("publishEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("publishDate", new TableInfo.Column("publishDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("publishEndDate", new TableInfo.Column("publishEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("bookmarkedUserCount", new TableInfo.Column("bookmarkedUserCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("soldAmount", new TableInfo.Column("soldAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("isChain", new TableInfo.Column("isChain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("isTMOffer", new TableInfo.Column("isTMOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("packageNo", new TableInfo.Column("packageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("searchId", new TableInfo.Column("searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Recorded as TEXT with key position 2. The column entries here carry no collation, so the
        // NOCASE clause in the CREATE statement is not part of this comparison.
        _columnsOfferModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 4, matching apiEntryPoint's fourth place in the PRIMARY KEY clause.
        _columnsOfferModel.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 6 and 7, for bookingMenuId and isRelated, close out the seven-column key.
        _columnsOfferModel.put("bookingMenuId", new TableInfo.Column("bookingMenuId", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("isRelated", new TableInfo.Column("isRelated", "INTEGER", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        // From here to the end of the map, every column with the offer_ prefix is recorded as
        // nullable with position 0, mirroring the CREATE statement, where none of them carries NOT
        // NULL.
        _columnsOfferModel.put("offer_couponId", new TableInfo.Column("offer_couponId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerId", new TableInfo.Column("offer_offerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_tag", new TableInfo.Column("offer_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerType", new TableInfo.Column("offer_offerType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountType", new TableInfo.Column("offer_discountType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountValue", new TableInfo.Column("offer_discountValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isAllowPrint", new TableInfo.Column("offer_isAllowPrint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isFewStock", new TableInfo.Column("offer_isFewStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isQuotaEnabled", new TableInfo.Column("offer_isQuotaEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isMaxQuotaPerUserEnabled", new TableInfo.Column("offer_isMaxQuotaPerUserEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_referenceNo", new TableInfo.Column("offer_referenceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_startTime", new TableInfo.Column("offer_startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_expireTime", new TableInfo.Column("offer_expireTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_quotaType", new TableInfo.Column("offer_quotaType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_maxQuotaPerUser", new TableInfo.Column("offer_maxQuotaPerUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_howToRedeem", new TableInfo.Column("offer_howToRedeem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_showAlcoholTnc", new TableInfo.Column("offer_showAlcoholTnc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_originalPrice", new TableInfo.Column("offer_originalPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_validInMonth", new TableInfo.Column("offer_validInMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_originalPriceTag", new TableInfo.Column("offer_originalPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isMultiPoi", new TableInfo.Column("offer_isMultiPoi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountPriceTag", new TableInfo.Column("offer_discountPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_title", new TableInfo.Column("offer_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_sourceType", new TableInfo.Column("offer_sourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_source", new TableInfo.Column("offer_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_quota", new TableInfo.Column("offer_quota", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isEnableShare", new TableInfo.Column("offer_isEnableShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isDisabled", new TableInfo.Column("offer_isDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isSelected", new TableInfo.Column("offer_isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_quotaLeft", new TableInfo.Column("offer_quotaLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_entityId", new TableInfo.Column("offer_entityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerWalletStatus", new TableInfo.Column("offer_offerWalletStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_transferCode", new TableInfo.Column("offer_transferCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_url", new TableInfo.Column("offer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_deposit", new TableInfo.Column("offer_deposit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerPhotoUrl", new TableInfo.Column("offer_offerPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isOfferRedeemable", new TableInfo.Column("offer_isOfferRedeemable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_currentStatus", new TableInfo.Column("offer_currentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_regionId", new TableInfo.Column("offer_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_publishTime", new TableInfo.Column("offer_publishTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_redeemTime", new TableInfo.Column("offer_redeemTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_transferTime", new TableInfo.Column("offer_transferTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerWalletExpireTime", new TableInfo.Column("offer_offerWalletExpireTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountPrice", new TableInfo.Column("offer_discountPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountTag", new TableInfo.Column("offer_discountTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_redemptionLimit", new TableInfo.Column("offer_redemptionLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_pointTag", new TableInfo.Column("offer_pointTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_preSalesPeriodInHour", new TableInfo.Column("offer_preSalesPeriodInHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_desc", new TableInfo.Column("offer_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_descTag", new TableInfo.Column("offer_descTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_promoCode", new TableInfo.Column("offer_promoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_redeemMethodId", new TableInfo.Column("offer_redeemMethodId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_depositTag", new TableInfo.Column("offer_depositTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_priceTag", new TableInfo.Column("offer_priceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_typeTag", new TableInfo.Column("offer_typeTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_packageNo", new TableInfo.Column("offer_packageNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerSubType", new TableInfo.Column("offer_offerSubType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_showPromoCodeMsg", new TableInfo.Column("offer_showPromoCodeMsg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_showBindCardBtn", new TableInfo.Column("offer_showBindCardBtn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isValidToday", new TableInfo.Column("offer_isValidToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_minSpendPerVoucher", new TableInfo.Column("offer_minSpendPerVoucher", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isAllPoi", new TableInfo.Column("offer_isAllPoi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_offerCodeWalletId", new TableInfo.Column("offer_offerCodeWalletId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_endRedeemTime", new TableInfo.Column("offer_endRedeemTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_maxQuotaPerHead", new TableInfo.Column("offer_maxQuotaPerHead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_minSpendingAmount", new TableInfo.Column("offer_minSpendingAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_minSpend", new TableInfo.Column("offer_minSpend", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_currencySymbol", new TableInfo.Column("offer_currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_isBookmarked", new TableInfo.Column("offer_isBookmarked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_discountDesc", new TableInfo.Column("offer_discountDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_highlight", new TableInfo.Column("offer_highlight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_icon", new TableInfo.Column("offer_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_membershipPointType", new TableInfo.Column("offer_membershipPointType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_bindingStatus", new TableInfo.Column("offer_bindingStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns with the offer_booking_ prefix follow the same names as bookingMenuModel. Here
        // they are all nullable, whereas several of the bookingMenuModel columns are NOT NULL.
        _columnsOfferModel.put("offer_booking_bookingMenuId", new TableInfo.Column("offer_booking_bookingMenuId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_poiId", new TableInfo.Column("offer_booking_poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_regionId", new TableInfo.Column("offer_booking_regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_title", new TableInfo.Column("offer_booking_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_period", new TableInfo.Column("offer_booking_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_tc", new TableInfo.Column("offer_booking_tc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_maxQuantity", new TableInfo.Column("offer_booking_maxQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_originalPrice", new TableInfo.Column("offer_booking_originalPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_originalPriceTag", new TableInfo.Column("offer_booking_originalPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_price", new TableInfo.Column("offer_booking_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_priceTag", new TableInfo.Column("offer_booking_priceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_totalPriceTag", new TableInfo.Column("offer_booking_totalPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_totalPrice", new TableInfo.Column("offer_booking_totalPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_status", new TableInfo.Column("offer_booking_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_desc", new TableInfo.Column("offer_booking_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_redeemMethodId", new TableInfo.Column("offer_booking_redeemMethodId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_tag", new TableInfo.Column("offer_booking_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_quantity", new TableInfo.Column("offer_booking_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_redemptionLimit", new TableInfo.Column("offer_booking_redemptionLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_validInMonth", new TableInfo.Column("offer_booking_validInMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_preSalesPeriodInHour", new TableInfo.Column("offer_booking_preSalesPeriodInHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isMultiMenu", new TableInfo.Column("offer_booking_isMultiMenu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_quotaLeft", new TableInfo.Column("offer_booking_quotaLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_showAlcoholTnc", new TableInfo.Column("offer_booking_showAlcoholTnc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_currentStatus", new TableInfo.Column("offer_booking_currentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_optionalTc", new TableInfo.Column("offer_booking_optionalTc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_requiredTc", new TableInfo.Column("offer_booking_requiredTc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_defaultQuantity", new TableInfo.Column("offer_booking_defaultQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_minQuantity", new TableInfo.Column("offer_booking_minQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_minPurchaseQuantity", new TableInfo.Column("offer_booking_minPurchaseQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_promotionTag", new TableInfo.Column("offer_booking_promotionTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_type", new TableInfo.Column("offer_booking_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_specialNote", new TableInfo.Column("offer_booking_specialNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_poiGroupName", new TableInfo.Column("offer_booking_poiGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isShowUp", new TableInfo.Column("offer_booking_isShowUp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_discountPriceTag", new TableInfo.Column("offer_booking_discountPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_priceTierTitle", new TableInfo.Column("offer_booking_priceTierTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_titleLang2", new TableInfo.Column("offer_booking_titleLang2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isMultiPrice", new TableInfo.Column("offer_booking_isMultiPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_hkdPrice", new TableInfo.Column("offer_booking_hkdPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_hkdPriceTag", new TableInfo.Column("offer_booking_hkdPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_partnerBookingMenuId", new TableInfo.Column("offer_booking_partnerBookingMenuId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_partnerPackageTypeEnum", new TableInfo.Column("offer_booking_partnerPackageTypeEnum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_menuLink", new TableInfo.Column("offer_booking_menuLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_partnerMenuType", new TableInfo.Column("offer_booking_partnerMenuType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isPayNow", new TableInfo.Column("offer_booking_isPayNow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only the type and nullability are checked here, not the NOCASE collation the CREATE
        // statement gives this column.
        _columnsOfferModel.put("offer_booking_hash", new TableInfo.Column("offer_booking_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_parentId", new TableInfo.Column("offer_booking_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isError", new TableInfo.Column("offer_booking_isError", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferModel.put("offer_booking_isErrorShown", new TableInfo.Column("offer_booking_isErrorShown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, because the CREATE statement declares no foreign keys. If one is added
        // there, it must be added here too or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferModel = new HashSet<TableInfo.ForeignKey>(0);
        // Holds the three indices created for offerModel. Each is non-unique, and its column and
        // order lists must match the live index exactly.
        final HashSet<TableInfo.Index> _indicesOfferModel = new HashSet<TableInfo.Index>(3);
        // false marks the index as non-unique. Each "ASC" pairs with a column in order, so both
        // lists must have the same length.
        _indicesOfferModel.add(new TableInfo.Index("index_offerModel_regionId_hash", false, Arrays.asList("regionId", "hash"), Arrays.asList("ASC", "ASC")));
        _indicesOfferModel.add(new TableInfo.Index("index_offerModel_regionId_hash_couponId_apiEntryPoint", false, Arrays.asList("regionId", "hash", "couponId", "apiEntryPoint"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesOfferModel.add(new TableInfo.Index("index_offerModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
        // The expected description of offerModel, assembled from the column map, foreign keys and
        // indices built above.
        final TableInfo _infoOfferModel = new TableInfo("offerModel", _columnsOfferModel, _foreignKeysOfferModel, _indicesOfferModel);
        // Reads the table as it exists in the file. If the table is missing, the resulting
        // description has no columns and cannot equal the expected one.
        final TableInfo _existingOfferModel = TableInfo.read(_db, "offerModel");
        // Equality compares the table name, columns, foreign keys and indices, so any extra,
        // missing or altered column or index produces a mismatch.
        if (! _infoOfferModel.equals(_existingOfferModel)) {
          // The message prints both descriptions one after the other, so the differing column or
          // index can be found by comparing the Expected and Found blocks.
          return new RoomOpenHelper.ValidationResult(false, "offerModel(com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel).\n"
                  + " Expected:\n" + _infoOfferModel + "\n"
                  + " Found:\n" + _existingOfferModel);
        }
        // Capacity 137 equals the number of poiLightModel columns put below. Key positions run
        // requestRegionId 1, hash 2, parentId 3, poiId 4, apiEntryPoint 5.
        final HashMap<String, TableInfo.Column> _columnsPoiLightModel = new HashMap<String, TableInfo.Column>(137);
        // poiId is fourth in this table's key, unlike its place in other tables.
        _columnsPoiLightModel.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0: regionId is not part of this table's key, unlike in offerModel.
        // requestRegionId takes its place.
        _columnsPoiLightModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameLangIndex", new TableInfo.Column("nameLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameOtherLang", new TableInfo.Column("nameOtherLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("nameOtherLangIndex", new TableInfo.Column("nameOtherLangIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("tableMapPoiId", new TableInfo.Column("tableMapPoiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL NOT NULL columns, distance and the two map coordinates, must always be present.
        // A row cannot be stored without a location value.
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
        // hash is second in the key here as in every other table. Only its position number is
        // checked, not its collation.
        _columnsPoiLightModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // parentId is third in the key.
        _columnsPoiLightModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiLightModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // apiEntryPoint closes the key at position 5.
        _columnsPoiLightModel.put("apiEntryPoint", new TableInfo.Column("apiEntryPoint", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        // requestRegionId opens the key at position 1.
        _columnsPoiLightModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The district_ group begins here. Each column is nullable with position 0, matching the
        // CREATE statement.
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
        // The photo_ group begins here, all nullable with position 0. Its names match the
        // photoModel columns with the prefix added.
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
        // Like offer_booking_hash in offerModel, this nullable text column has NOCASE in the
        // CREATE statement, which these entries do not check.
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
        // No foreign keys are declared for poiLightModel.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiLightModel = new HashSet<TableInfo.ForeignKey>(0);
        // Three non-unique indices, matching those created for poiLightModel. All of them begin
        // with requestRegionId and hash.
        final HashSet<TableInfo.Index> _indicesPoiLightModel = new HashSet<TableInfo.Index>(3);
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId_poiId", false, Arrays.asList("requestRegionId", "hash", "parentId", "poiId"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_parentId", false, Arrays.asList("requestRegionId", "hash", "parentId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesPoiLightModel.add(new TableInfo.Index("index_poiLightModel_requestRegionId_hash_indexInResponse", false, Arrays.asList("requestRegionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
        // Expected description of poiLightModel.
        final TableInfo _infoPoiLightModel = new TableInfo("poiLightModel", _columnsPoiLightModel, _foreignKeysPoiLightModel, _indicesPoiLightModel);
        // The description of poiLightModel as it exists in the file.
        final TableInfo _existingPoiLightModel = TableInfo.read(_db, "poiLightModel");
        // Reached only after offerModel matched. Any difference here stops validation with a
        // poiLightModel message.
        if (! _infoPoiLightModel.equals(_existingPoiLightModel)) {
          return new RoomOpenHelper.ValidationResult(false, "poiLightModel(com.norvitix.android.network.models.PoiLightModel).\n"
                  + " Expected:\n" + _infoPoiLightModel + "\n"
                  + " Found:\n" + _existingPoiLightModel);
        }
        // The smallest table: three columns, hash as the whole key, and no indices beyond the one
        // SQLite builds for the primary key.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeyModel = new HashMap<String, TableInfo.Column>(3);
        // Position 1 makes hash the single-column key. nextPageKey and pageToken may both be null.
        _columnsRemoteKeyModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyModel.put("nextPageKey", new TableInfo.Column("nextPageKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeyModel.put("pageToken", new TableInfo.Column("pageToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeyModel = new HashSet<TableInfo.ForeignKey>(0);
        // An empty set. The primary key's automatic index is not listed, so no index should appear
        // here unless it is also created in createAllTables.
        final HashSet<TableInfo.Index> _indicesRemoteKeyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeyModel = new TableInfo("remoteKeyModel", _columnsRemoteKeyModel, _foreignKeysRemoteKeyModel, _indicesRemoteKeyModel);
        final TableInfo _existingRemoteKeyModel = TableInfo.read(_db, "remoteKeyModel");
        if (! _infoRemoteKeyModel.equals(_existingRemoteKeyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "remoteKeyModel(com.norvitix.android.network.models.RemoteKeyModel).\n"
                  + " Expected:\n" + _infoRemoteKeyModel + "\n"
                  + " Found:\n" + _existingRemoteKeyModel);
        }
        // Capacity 90 equals the photoModel column count. Key positions run requestRegionId 1,
        // hash 2, parentId 3, photoId 4, mediaId 5.
        final HashMap<String, TableInfo.Column> _columnsPhotoModel = new HashMap<String, TableInfo.Column>(90);
        // id is nullable TEXT and not part of the key, even though its name suggests an
        // identifier. Rows are told apart by the five key columns instead.
        _columnsPhotoModel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photoId is fourth in the key.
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
        // mediaId closes the key at position 5. The same photoId with two mediaId values is
        // therefore two rows.
        _columnsPhotoModel.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("isPoiFirstMedia", new TableInfo.Column("isPoiFirstMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is second in the key.
        _columnsPhotoModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // parentId is third in the key.
        _columnsPhotoModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // requestRegionId opens the key at position 1.
        _columnsPhotoModel.put("requestRegionId", new TableInfo.Column("requestRegionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL NOT NULL. Every stored photo row needs a numeric value here, even when no price
        // applies.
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
        // An empty set, because createAllTables makes no extra index for photoModel.
        final HashSet<TableInfo.Index> _indicesPhotoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoModel = new TableInfo("photoModel", _columnsPhotoModel, _foreignKeysPhotoModel, _indicesPhotoModel);
        final TableInfo _existingPhotoModel = TableInfo.read(_db, "photoModel");
        if (! _infoPhotoModel.equals(_existingPhotoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "photoModel(com.norvitix.android.network.models.PhotoModel).\n"
                  + " Expected:\n" + _infoPhotoModel + "\n"
                  + " Found:\n" + _existingPhotoModel);
        }
        // Capacity 26 equals the column count. The key positions follow the CREATE statement:
        // regionId 1, hash 2, type 3, filterId 4, searchKey 5, name 6, parentName 7, parentType 8.
        final HashMap<String, TableInfo.Column> _columnsFilterBarOptionModel = new HashMap<String, TableInfo.Column>(26);
        _columnsFilterBarOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is third in the key.
        _columnsFilterBarOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // name is sixth in the key and NOT NULL. An option without a name cannot be stored.
        _columnsFilterBarOptionModel.put("name", new TableInfo.Column("name", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        // searchKey is fifth in the key.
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
        // filterId is stored as TEXT and is fourth in the key. It is NOT NULL here, whereas it is
        // nullable in hideAndSelectedSearchOptionModel.
        _columnsFilterBarOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("exclusiveFilterIds", new TableInfo.Column("exclusiveFilterIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // regionId opens the key at position 1.
        _columnsFilterBarOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is second in the key.
        _columnsFilterBarOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // parentType is eighth and last, even though it is put into the map before parentName. The
        // order of put calls does not matter; only the position numbers do.
        _columnsFilterBarOptionModel.put("parentType", new TableInfo.Column("parentType", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        // parentName is seventh in the key.
        _columnsFilterBarOptionModel.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterBarOptionModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterBarOptionModel = new HashSet<TableInfo.ForeignKey>(0);
        // Two non-unique indices, matching the two created for filterBarOptionModel.
        final HashSet<TableInfo.Index> _indicesFilterBarOptionModel = new HashSet<TableInfo.Index>(2);
        _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_type_filterId_searchKey_name", false, Arrays.asList("regionId", "hash", "type", "filterId", "searchKey", "name"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        _indicesFilterBarOptionModel.add(new TableInfo.Index("index_filterBarOptionModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoFilterBarOptionModel = new TableInfo("filterBarOptionModel", _columnsFilterBarOptionModel, _foreignKeysFilterBarOptionModel, _indicesFilterBarOptionModel);
        final TableInfo _existingFilterBarOptionModel = TableInfo.read(_db, "filterBarOptionModel");
        if (! _infoFilterBarOptionModel.equals(_existingFilterBarOptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "filterBarOptionModel(com.norvitix.android.network.models.FilterBarOptionModel).\n"
                  + " Expected:\n" + _infoFilterBarOptionModel + "\n"
                  + " Found:\n" + _existingFilterBarOptionModel);
        }
        // Capacity 9 equals the column count. The key is regionId 1, hash 2, type 3, id 4.
        final HashMap<String, TableInfo.Column> _columnsHideAndSelectedSearchOptionModel = new HashMap<String, TableInfo.Column>(9);
        // type is third in the key.
        _columnsHideAndSelectedSearchOptionModel.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // id is fourth in the key.
        _columnsHideAndSelectedSearchOptionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // searchKey is NOT NULL but outside the key, so it is required yet does not tell rows
        // apart.
        _columnsHideAndSelectedSearchOptionModel.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // filterId and name are nullable here, unlike in filterBarOptionModel, where both are NOT
        // NULL key columns.
        _columnsHideAndSelectedSearchOptionModel.put("filterId", new TableInfo.Column("filterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHideAndSelectedSearchOptionModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This hash column lacks NOCASE in the CREATE statement. That difference is invisible to
        // this check, which records no collation.
        _columnsHideAndSelectedSearchOptionModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHideAndSelectedSearchOptionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHideAndSelectedSearchOptionModel = new HashSet<TableInfo.Index>(2);
        _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash_type_id", false, Arrays.asList("regionId", "hash", "type", "id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesHideAndSelectedSearchOptionModel.add(new TableInfo.Index("index_hideAndSelectedSearchOptionModel_regionId_hash", false, Arrays.asList("regionId", "hash"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHideAndSelectedSearchOptionModel = new TableInfo("hideAndSelectedSearchOptionModel", _columnsHideAndSelectedSearchOptionModel, _foreignKeysHideAndSelectedSearchOptionModel, _indicesHideAndSelectedSearchOptionModel);
        final TableInfo _existingHideAndSelectedSearchOptionModel = TableInfo.read(_db, "hideAndSelectedSearchOptionModel");
        if (! _infoHideAndSelectedSearchOptionModel.equals(_existingHideAndSelectedSearchOptionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "hideAndSelectedSearchOptionModel(com.norvitix.android.network.models.HideAndSelectedSearchOptionModel).\n"
                  + " Expected:\n" + _infoHideAndSelectedSearchOptionModel + "\n"
                  + " Found:\n" + _existingHideAndSelectedSearchOptionModel);
        }
        // Capacity 50 equals the bookingMenuModel column count. Only regionId 1, hash 2 and
        // parentId 3 form the key.
        final HashMap<String, TableInfo.Column> _columnsBookingMenuModel = new HashMap<String, TableInfo.Column>(50);
        // Position 0: bookingMenuId is NOT NULL but not part of the key, so it does not by itself
        // tell menus apart.
        _columnsBookingMenuModel.put("bookingMenuId", new TableInfo.Column("bookingMenuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // regionId opens the key at position 1.
        _columnsBookingMenuModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("tc", new TableInfo.Column("tc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("maxQuantity", new TableInfo.Column("maxQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("originalPrice", new TableInfo.Column("originalPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("originalPriceTag", new TableInfo.Column("originalPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("priceTag", new TableInfo.Column("priceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("totalPriceTag", new TableInfo.Column("totalPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("redeemMethodId", new TableInfo.Column("redeemMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("redemptionLimit", new TableInfo.Column("redemptionLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("validInMonth", new TableInfo.Column("validInMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("preSalesPeriodInHour", new TableInfo.Column("preSalesPeriodInHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isMultiMenu", new TableInfo.Column("isMultiMenu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quotaLeft is one of the few numeric columns left nullable in this table. Callers must
        // expect null as well as a count.
        _columnsBookingMenuModel.put("quotaLeft", new TableInfo.Column("quotaLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("showAlcoholTnc", new TableInfo.Column("showAlcoholTnc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("currentStatus", new TableInfo.Column("currentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("optionalTc", new TableInfo.Column("optionalTc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("requiredTc", new TableInfo.Column("requiredTc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("defaultQuantity", new TableInfo.Column("defaultQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("minQuantity", new TableInfo.Column("minQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("minPurchaseQuantity", new TableInfo.Column("minPurchaseQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("promotionTag", new TableInfo.Column("promotionTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("specialNote", new TableInfo.Column("specialNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("poiGroupName", new TableInfo.Column("poiGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isShowUp", new TableInfo.Column("isShowUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("discountPriceTag", new TableInfo.Column("discountPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("priceTierTitle", new TableInfo.Column("priceTierTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("titleLang2", new TableInfo.Column("titleLang2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isMultiPrice", new TableInfo.Column("isMultiPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("hkdPrice", new TableInfo.Column("hkdPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("hkdPriceTag", new TableInfo.Column("hkdPriceTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("partnerBookingMenuId", new TableInfo.Column("partnerBookingMenuId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("partnerPackageTypeEnum", new TableInfo.Column("partnerPackageTypeEnum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("menuLink", new TableInfo.Column("menuLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("partnerMenuType", new TableInfo.Column("partnerMenuType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isPayNow", new TableInfo.Column("isPayNow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is second in the key.
        _columnsBookingMenuModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // parentId closes the key at position 3.
        _columnsBookingMenuModel.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isError", new TableInfo.Column("isError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingMenuModel.put("isErrorShown", new TableInfo.Column("isErrorShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingMenuModel = new HashSet<TableInfo.ForeignKey>(0);
        // No indices besides the primary key are created for bookingMenuModel, so this set stays
        // empty.
        final HashSet<TableInfo.Index> _indicesBookingMenuModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingMenuModel = new TableInfo("bookingMenuModel", _columnsBookingMenuModel, _foreignKeysBookingMenuModel, _indicesBookingMenuModel);
        final TableInfo _existingBookingMenuModel = TableInfo.read(_db, "bookingMenuModel");
        if (! _infoBookingMenuModel.equals(_existingBookingMenuModel)) {
          return new RoomOpenHelper.ValidationResult(false, "bookingMenuModel(com.norvitix.android.network.models.BookingMenuModel).\n"
                  + " Expected:\n" + _infoBookingMenuModel + "\n"
                  + " Found:\n" + _existingBookingMenuModel);
        }
        // Capacity 11 equals the column count. The key is regionId 1, hash 2, bookingMenuId 3,
        // text 4.
        final HashMap<String, TableInfo.Column> _columnsOfferBadgeModel = new HashMap<String, TableInfo.Column>(11);
        _columnsOfferBadgeModel.put("borderColor", new TableInfo.Column("borderColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // text is fourth in the key and NOT NULL. A badge with no text cannot be stored.
        _columnsOfferBadgeModel.put("text", new TableInfo.Column("text", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // regionId opens the key at position 1.
        _columnsOfferBadgeModel.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("moreItem", new TableInfo.Column("moreItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hash is second in the key.
        _columnsOfferBadgeModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // bookingMenuId is third in the key.
        _columnsOfferBadgeModel.put("bookingMenuId", new TableInfo.Column("bookingMenuId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferBadgeModel.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferBadgeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferBadgeModel = new HashSet<TableInfo.Index>(2);
        _indicesOfferBadgeModel.add(new TableInfo.Index("index_offerBadgeModel_regionId_hash_bookingMenuId_text", false, Arrays.asList("regionId", "hash", "bookingMenuId", "text"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesOfferBadgeModel.add(new TableInfo.Index("index_offerBadgeModel_regionId_hash_indexInResponse", false, Arrays.asList("regionId", "hash", "indexInResponse"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoOfferBadgeModel = new TableInfo("offerBadgeModel", _columnsOfferBadgeModel, _foreignKeysOfferBadgeModel, _indicesOfferBadgeModel);
        final TableInfo _existingOfferBadgeModel = TableInfo.read(_db, "offerBadgeModel");
        if (! _infoOfferBadgeModel.equals(_existingOfferBadgeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "offerBadgeModel(com.norvitix.android.network.models.OfferBadgeModel).\n"
                  + " Expected:\n" + _infoOfferBadgeModel + "\n"
                  + " Found:\n" + _existingOfferBadgeModel);
        }
        // Reached only when all eight tables matched. A true result with no message lets the open
        // go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty. Nothing in the schema needs restoring after migrations, since no FTS triggers
      // were set up.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7d3c47f4caf3f37e74f2631c63c42770", "aacb8faf7f91b7665f2248283f768917");
    // Passes the configured file name and the RoomOpenHelper callback into the platform
    // configuration. The callback is how creation, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper, so the backing SQLite
    // implementation is chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the eight tables for writes so observers of queries can be
   * told to re-run.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // An empty map, because no FTS shadow tables exist in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // An empty map, because the schema defines no views that would depend on these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names passed here must match the tables created in createAllTables. A table left out
    // would be written without notifying observers of queries on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offerModel","poiLightModel","remoteKeyModel","photoModel","filterBarOptionModel","hideAndSelectedSearchOptionModel","bookingMenuModel","offerBadgeModel");
  }

  /**
   * Empties all eight tables in one transaction, then flushes the write-ahead log and compacts the
   * file where possible. The table definitions and room_master_table stay, so the schema and its
   * identity survive.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Opening the writable handle may trigger creation or migration if the database has not been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw handle, so the base class's
      // change tracking stays in step with the deletes.
      super.beginTransaction();
      // Each DELETE has no WHERE clause and removes every row in its table. The eight run in the
      // same order as the table list elsewhere.
      _db.execSQL("DELETE FROM `offerModel`");
      _db.execSQL("DELETE FROM `poiLightModel`");
      _db.execSQL("DELETE FROM `remoteKeyModel`");
      _db.execSQL("DELETE FROM `photoModel`");
      _db.execSQL("DELETE FROM `filterBarOptionModel`");
      _db.execSQL("DELETE FROM `hideAndSelectedSearchOptionModel`");
      _db.execSQL("DELETE FROM `bookingMenuModel`");
      _db.execSQL("DELETE FROM `offerBadgeModel`");
      // Marks the transaction for commit only after all eight deletes succeeded. If any of them
      // throws, endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open. The
      // checkpoint and VACUUM below also run after a failure, before the exception propagates.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, the compaction is skipped and only the deletes and checkpoint take
      // effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type to the converter classes its implementation reports needing, so
   * RoomDatabase can match them against the converters supplied when the database was built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // OfferSr1Dao's needs come from the static list on OfferSr1Dao_Impl.
    _typeConvertersMap.put(OfferSr1Dao.class, OfferSr1Dao_Impl.getRequiredConverters());
    // The key is the RemoteKeyRepository type, and its list comes from
    // RemoteKeyDaoImpl.getDependencyClasses, the same class offerSr1SearchDao instantiates.
    _typeConvertersMap.put(RemoteKeyRepository.class, RemoteKeyDaoImpl.getDependencyClasses());
    return _typeConvertersMap;
  }

  /**
   * Returns a new empty set, so no auto-migration spec classes have to be provided when building
   * the database.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Contributes no automatic migrations. Moving past schema version 68 therefore relies on
   * whatever migrations or destructive fallback the DatabaseConfiguration carries.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh list on each call, so callers may add to it without affecting later calls.
    return new ArrayList<Migration>();
  }

  /**
   * Lazily creates the DAO once per database instance using double-checked locking. Later calls
   * return the cached object without locking.
   */
  @Override
  public OfferSr1Dao offerSr1Dao() {
    // Fast path: once the field is set, no lock is taken. This read is only reliable because the
    // field is volatile.
    if (_offerSr1Dao != null) {
      return _offerSr1Dao;
    } else {
      // Locks on this database object, the same monitor offerSr1SearchDao uses, so a first call to
      // one getter briefly waits while the other getter is constructing its DAO.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // first check and entering this block. Without the second check two instances could be
        // built and one lost.
        if(_offerSr1Dao == null) {
          _offerSr1Dao = new OfferSr1Dao_Impl(this);
        }
        // Returns the value set by this thread or by the thread that got there first. Every caller
        // receives the same instance.
        return _offerSr1Dao;
      }
    }
  }

  /**
   * Same lazy pattern as offerSr1Dao, but the declared RemoteKeyRepository field is filled with a
   * RemoteKeyDaoImpl built on this database.
   */
  @Override
  public RemoteKeyRepository offerSr1SearchDao() {
    // Lock-free path once the field is set, relying on the volatile field for safe publication.
    if (_offerSr1SearchDao != null) {
      return _offerSr1SearchDao;
    } else {
      synchronized(this) {
        if(_offerSr1SearchDao == null) {
          // Built only while holding the lock and only if still null, so at most one
          // RemoteKeyDaoImpl exists per database instance.
          _offerSr1SearchDao = new RemoteKeyDaoImpl(this);
        }
        return _offerSr1SearchDao;
      }
    }
  }
}
