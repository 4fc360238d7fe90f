/*
 * Holds string keys and two integer limits as public static fields, read without creating an
 * instance. The strings include request parameter names, extra keys, sort and filter field names,
 * and payment gateway identifiers, plus a few literal contact values. No method here reads or
 * combines them, so a value matters only where some caller compares it or sends it. String keys
 * match exactly, so the case and spelling of each value must be kept. Several differently named
 * constants share one value, so they address the same map or bundle entry.
 */
package com.norvitix.android.network.manager;

public class Sr1Constant {
    /**
     * Snake-case value, unlike most camel-case keys nearby; a reader must match this exact
     * spelling.
     */
    public static final String FROM_CHECKOUT_FORM = "from_checkout_form";
    /**
     * One of only two int constants, the other being MAX_POI_COUNT; every other field is a String.
     */
    public static final int SR1_COMMON_ROWS_COUNT = 15;
    public static final String API_ENTRY_POINT = "apiEntryPoint";
    public static final String API_PARAMS = "apiParams";
    /**
     * This field is not final, so any assignment changes the key that every later reader sees.
     */
    public static String BOOKING_ID = "bookingId";
    /**
     * Has the same value as PARAM_BOOKING_DATE, so the two constants address one entry.
     */
    public static final String BOOKING_DATE = "bookingDate";
    public static final String PARAM_NIGHTMARKET = "nightmarket";

    /**
     * Lowercase single-word tokens; any comparison against them is case-sensitive.
     */
    public static final String PARAM_BUFFET = "buffet";
    public static final String PARTY_FOOD = "partyfood";
    public static final String PARAM_HOTPOT = "hotpot";
    /**
     * Its first segment is lowercase takeaway, while PARAM_TAKEAWAY uses takeAway, so exact
     * comparison treats them as unrelated strings.
     */
    public static final String EXTRA_CONTAINS_TAKEAWAY_PARTY_FOOD = "takeaway/partyfood";
    public static final String PARAM_TAKEAWAY = "takeAway";
    /**
     * The name and the value differ, so callers must use the constant rather than a literal built
     * from the name.
     */
    public static final String PARAM_DELIVERY = "fpDeliverable";
    public static final String PARAM_BOOKING_DATE = "bookingDate";

    public static final String PROMO_CODE = "promoCode";
    public static final String BOOKING_MENU_PARTNER = "bookingMenuPartner";
    public static final String CAMPAIGN_MODEL = "campaignModel";
    public static final String REMARK = "remark";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String SERVICE_TYPE_IN_INTEGER = "serviceTypeInInteger";
    public static final String SUBMIT_SOURCE = "submitSource";
    public static final String REQUIRE_CONTACT_INFO = "requireContactInfo";
    public static final String SPECIAL_REQUEST = "specialRequest";
    public static final String CONTACT_INFO = "contactInfo";
    /**
     * The value is the bare word name, so it can clash with any other key spelled the same in a
     * shared map.
     */
    public static final String CONTACT_NAME = "name";
    public static final String CONTENT = "content";

    /**
     * Short generic words that equal any other key spelled the same, such as CONTENT above.
     */
    public static final String SUCCESS = "success";
    public static final String BODY = "body";
    public static final String CODE = "code";

    /**
     * This value repeats the constant's own name, while the next constant carries a camel-case
     * value unlike its name.
     */
    public static final String EXTRA_IS_GUEST = "EXTRA_IS_GUEST";
    public static final String EXTRA_IS_BOOK_WITH_PREPAID_MENU_FIRST_OPTION_ENABLED = "isBookWithPrepaidMenuFirstOptionEnabled";

    public static final String FULL_NAME = "fullname";
    public static final String FACEBOOK_TOKEN = "facebookToken";
    public static final String EMAIL = "email";
    public static final String BOOK_WITH_PREPAID_MENU = "bookWithPrepaidMenu";
    public static final String COUNTRY_ID = "countryId";
    public static final String PHONE_CODE = "phoneCode";
    public static final String PHONE_NUM = "phoneNum";
    /**
     * The value says landmark while the name says campaign; only the string is matched, so the
     * name gives no hint of the wire key.
     */
    public static final String CORP_ACCOUNT_CAMPAIGN_ID = "corpAccountLandmarkId";
    public static final String FACEBOOK_USER_ID = "facebookUserId";
    public static final String IS_NEW_USER = "isNewUser";

    public static final String PARAM_WALLET_REGION = "walletRegion";
    public static final String SOURCE = "source";
    public static final String PASSWORD = "password";
    public static final String PARTNER_ID = "partnerId";

    public static final String TRD_PARTY_VOUCHER = "trdPartyVoucher";

    public static final String PARTNER_PROMOTION_SERVICE = "partnerPromotionService";
    /**
     * Snake-case value among camel-case neighbours.
     */
    public static final String BOOKING_PAYMENT_RESULT_URL = "booking_payment_result_url";
    public static final String IS_WITHIN_5RECORDS = "isWithin5Records";
    /**
     * An uppercase value equal to its own name, like EXTRA_IS_GUEST.
     */
    public static final String VOUCHER_MODEL = "VOUCHER_MODEL";
    public static final String IS_DISPLAY_AD = "isDisplayAd";
    public static final String HAS_NAME_SORT = "hasNameSort";
    public static final String PARAM_WHATWHERE = "whatwhere";
    /**
     * Second numeric constant; no code in this class applies it as a bound.
     */
    public static final int MAX_POI_COUNT = 250;
    /**
     * A literal phone number, not a key; the leading plus is part of the value.
     */
    public static final String WHATSAPP_NUM = "+85255550100";
    public static final String EXTRA_TAKEAWAY_TYPE = "takeaway_type";
    public static final String CHANNEL = "channel";
    /**
     * Shares its value with PARAM_TIME_SLOT, and TIME is a separate, shorter key.
     */
    public static final String TIMESLOT = "timeSlot";
    public static final String TIME = "time";
    public static final String IS_FROM_SR1 = "IS_FROM_SR1";


    /**
     * Same value as PARAM_LISTING_CATEGORY_ID further down, so both reach one entry.
     */
    public static final String PARAM_CATEGORY_ID = "listingCategoryId";
    public static final String PARAM_SUBLISTING_CATEGORY_ID = "subListingCategoryId";
    public static final String PARAM_LISTING_CATEGORIES_TITLE = "listingCategoriesTitle";
    public static final String PARAM_LISTING_CATEGORIES = "listingCategories";

    public static final String EXTRA_POS = "EXTRA_POS";
    public static final String BOOKING_MENU = "bookingMenu";
    public static final String MENU_ID = "menuId";


    /**
     * Card keys are camel case; CARD_EXPIRY holds cardExpire, not a form ending in y.
     */
    public static final String CARD_SESSION = "cardSession";
    public static final String CARD_TYPE = "cardType";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_EXPIRY = "cardExpire";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NAME = "cardName";
    public static final String CARD_MODEL = "cardModel";
    /**
     * Snake case, unlike the card keys above it.
     */
    public static final String PHOTO_URL = "photo_url";

    /**
     * Both map-bound values are all lowercase, with no separator between words.
     */
    public static final String PARAM_MAP_LOWER_LEFT = "maplowerleft";
    public static final String PARAM_MAP_UPPER_RIGHT = "mapupperright";

    public static final String PARAM_MAP_MODE_SR1 = "sr1";
    public static final String PARAM_MAP_MODE_SR2 = "sr2";
    public static final String PARAM_MAP_MODE = "mapMode";

    public static final String COMMODITY_TYPE = "type";
    public static final String REFERENCE_ID = "referenceId";
    public static final String INTERNAL_REFERENCE_ID = "internalReferenceId";
    /**
     * Mixed-case value; a lowercase comparison would not match it.
     */
    public static final String MYOR = "MyOr";
    public static final String WORK_FLOW_ID = "workFlowId";
    public static final String TRANSACTION_ID = "transactionId";


    /**
     * DELIVERY_CODE and TRANSFER_CODE are camel case, while QR_CODE holds the all-lowercase
     * qrcode.
     */
    public static final String DELIVERY_CODE = "deliveryCode";
    public static final String TRANSFER_CODE = "transferCode";
    public static final String QR_CODE = "qrcode";
    /**
     * These two hold literal email values rather than keys.
     */
    public static final String SCAN_TO_ORDER_HELP_EMAIL = "order-help@support.example";
    public static final String TAKEAWAY_HELP_EMAIL = "takeaway-help@support.example";
    public static final String TAKEAWAY_CHECKOUT_MODEL = "takeaway_checkout_model";

    public static final String ORDER_MODEL = "orderModel";
    public static final String POI_MODEL = "poiModel";
    public static final String OR_POI_ID = "orPoiId";
    /**
     * Uppercase value equal to its own name.
     */
    public static final String SR1_TAB_TYPE = "SR1_TAB_TYPE";

    public static final String IS_FORFEIT_CHARGED = "isForfeitCharged";
    /**
     * All lowercase with no word break, unlike most PARAM_ keys.
     */
    public static final String PARAM_SAVE_HISTORY = "savehistory";
    public static final String PARAM_KEYWORD = "keyword";
    public static final String PARAM_MOBILE = "mobile";
    public static final String ENTITY_ID = "entityId";
    public static final String BOOKING_MENU_ID = "bookingMenuId";

    public static final String MARK_REDEEM = "mark_redeem";
    public static final String MARK_TRD_PARTY_VOUCHER_REDEEMED = "mark_trd_party_voucher_redeemed";

    public static final String JOBS_COUNT = "jobsCount";
    public static final String PARAM_MEDIA_ID = "mediaId";
    public static final String PARAM_POI_NAME = "poiName";
    public static final String PARAM_CUISINE = "cuisineId";
    /**
     * PARAM_ROW holds the plural rows, and PARAM_START holds lowercase startat.
     */
    public static final String PARAM_ROW = "rows";
    public static final String PARAM_START = "startat";
    public static final String PARAM_PHONE = "phone";
    /**
     * These five values start with a capital letter, unlike PARAM_AWARD right after them, so case
     * must be kept when sending or comparing.
     */
    public static final String PARAM_EXPIRED_DATE = "ExpiredDate";
    public static final String PARAM_PULISH_TIME = "MobilePublishTime";
    public static final String PARAM_OVERALL = "Overall";
    public static final String PARAM_DISTANCE = "Distance";
    public static final String PARAM_DISCOUNT = "Discount";
    public static final String PARAM_AWARD = "award";

    public static final String PARAM_COUNT = "count";
    public static final String PARAM_PERIOD = "period";

    /**
     * Shares the value seat with PARAM_SEAT_NUM below.
     */
    public static final String SEAT = "seat";

    public static final String PARAM_MIN_SALARY = "minSalary";
    public static final String PARAM_MAX_SALARY = "maxSalary";

    /**
     * Each of these three values repeats its constant's name in uppercase.
     */
    public static final String EXTRA_IS_SR1 = "EXTRA_IS_SR1";
    public static final String EXTRA_IS_HOME = "EXTRA_IS_HOME";
    public static final String EXTRA_IS_OTHER_REGION = "EXTRA_IS_OTHER_REGION";

    /**
     * The acronym stays uppercase inside the camel-case value.
     */
    public static final String PARAM_IS_RMS = "isRMS";
    public static final String PARAM_IS_BOOKING = "isBooking";
    public static final String PARAM_IS_FILTER = "isFilter";

    /**
     * A capitalised value in the same style as the group holding PARAM_EXPIRED_DATE, though the
     * name does not say so.
     */
    public static final String PARAM_MOST_RECENT = "BookmarkTimeDesc";
    public static final String PHONE_AREA_CODE = "phoneAreaCode";
    public static final String PHONE_AREA_LIST = "phoneAreaList";


    public static final String PARAM_QUANTITY = "quantity";
    public static final String TYPE_ID = "typeId";

    /**
     * The value differs in case from PARAM_CATEGORIES_POI_ID, so the two are distinct keys.
     */
    public static final String PARAM_POI_ID = "PoiID";

    /**
     * Neither value matches its constant's name word for word.
     */
    public static final String PARAM_QUEUING = "queuingEnabled";
    public static final String PARAM_TM = "tmReservation";
    public static final String DINER_TITLE = "dinerTitle";
    public static final String DINER_NAME = "dinerName";
    public static final String DINER_PHONE_AREA_CODE = "dinerPhoneAreaCode";
    public static final String DINER_PHONE = "dinerPhone";

    public static final String PARAM_SEAT_NUM = "seat";
    public static final String RATING = "rating";
    public static final String REFERENCE_ID_TYPE = "referenceIdType";

    /**
     * Same value as TIMESLOT above.
     */
    public static final String PARAM_TIME_SLOT = "timeSlot";
    public static final String PARAM_PROMOTION = "promotionId";
    public static final String PARAM_COUPON = "couponId";
    public static final String PARAM_THEME = "themeId";
    public static final String PARAM_PRICE_RANGE = "priceRangeId";
    public static final String PARAM_AMENITY = "amenityId";
    public static final String PARAM_CHAIN_ID = "chainId";
    public static final String PARAM_DISH = "dishId";
    public static final String PARAM_SHOWTAG = "showTag";
    public static final String PARAM_GEO = "geo";
    /**
     * PARAM_WITHINDISTANCE and PARAM_WITH_IN_DISTANCE hold the same string and can be used
     * interchangeably.
     */
    public static final String PARAM_WITHINDISTANCE = "withinDistance";
    public static final String PARAM_WITH_IN_DISTANCE = "withinDistance";
    public static final String PARAM_WITHIN_POIIDS = "withinPoiIds";
    /**
     * All lowercase with no word breaks.
     */
    public static final String PARAM_ALL_REGION_SEARCH = "allregionsearch";


    public static final String CARD_ID = "cardId";
    public static final String PAID_RESULT_MODEL = "paidResultModel";

    /**
     * Snake case, matching MARK_REDEEM and MARK_TRD_PARTY_VOUCHER_REDEEMED.
     */
    public static final String MARK_REDEEM_ENABLE = "mark_redeem_enable";
    /**
     * Same value as RESUME_ORDER_SEARCH_ID below.
     */
    public static final String ORDER_SEARCH_ID = "orderSearchId";
    public static final String PARTNER_MODEL = "partnerModel";

    /**
     * The value reads isResumePayment, not the words of the constant's name.
     */
    public static final String ORDER_RESUME_PAYMENT = "isResumePayment";

    public static final String RESUME_ORDER_SEARCH_ID = "orderSearchId";

    public static final String PARAM_DEFAULT_SORT_BY = "defaultSortBy";
    /**
     * Both sort keys are capitalised, unlike PARAM_DEFAULT_SORT_BY and PARAM_SORT_BY.
     */
    public static final String PARAM_NEWS_SORT_BY = "FilterType";
    public static final String PARAM_OFFER_SORT_BY = "OfferSort";

    public static final String PARAM_REGION_ID = "regionId";
    public static final String PARAM_OFFER_FILTER = "offerFilter";
    public static final String PARAM_OUT_PUT_GEO_SYS = "outPutGeoSys";
    public static final String PARAM_TAG = "tag";
    /**
     * Snake-case value among camel-case keys.
     */
    public static final String EXTRA_IS_SHOW_TIME_PICKER = "is_show_time_picker";
    public static final String CORP_JOB_CV_ID = "corpJobCVId";
    public static final String CORP_JOB_APPLICATION_ID = "corpJobApplyId";
    /**
     * All lowercase, while the two corp job keys above use camel case.
     */
    public static final String JOB_ID = "corpjobid";
    public static final String PHONE_AREA_CODE_ID = "phoneAreaCodeId";


    /**
     * Plural filter keys, each distinct from the singular id keys that follow, such as districtId.
     */
    public static final String PARAM_FILTER_CUISINES = "cuisines";
    public static final String PARAM_FILTER_DISHS = "dishes";
    public static final String PARAM_FILTER_DISTRICTS = "districts";
    public static final String PARAM_FILTER_LANDMARKS = "landmarks";

    public static final String PARAM_DISTRICT = "districtId";
    /**
     * Same value as LANDMARK_ID further down.
     */
    public static final String PARAM_LANDMARK_ID = "landmarkId";
    public static final String PARAM_CATEGORY_GROUP_ID = "categoryGroupId";

    public static final String PARAMS_JOBSECTION = "jobSection";
    public static final String PARAM_JOB_CATEGORY_ID = "jobCategoryId";
    /**
     * The value begins with or, not job, unlike the keys beside it.
     */
    public static final String PARAM_JOB_DISTRICT_IDS = "orDistrictIds";
    public static final String PARAM_JOB_EMPLOYMENT_TYPE_ID = "jobEmploymentTypeIds";
    public static final String PARAM_JOB_SALARY_TYPE_ID = "jobSalaryTypeIds";
    public static final String PARAM_JOB_FUCTION_ID = "jobFunctionIds";
    public static final String PARAM_JOB_CATEGORY_GROUP_ID = "jobCategoryGroupIds";

    public static final String PARAM_DATE = "date";
    public static final String PARAM_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String PARAM_DELIVERY_LOCATION = "deliveryLocation";
    public static final String PARAMS_NEXT = "next";


    /**
     * Both values start with a capital letter.
     */
    public static final String SRC_PHOTO_ID = "SrcPhotoId";
    public static final String SRC_MEDIA_ID = "SrcMediaId";
    public static final String PARAMS_POI_IMAGE_URL = "params_poi_image_url";
    public static final String CAMPAIGN_MODEL_ID = "campaignModelId";
    public static final String PARAM_CATEGORIES = "categories";

    /**
     * Short generic values; title and poiId can collide with other keys in a shared map.
     */
    public static final String PARAM_CATEGORIES_TITLE = "title";
    public static final String PARAM_CATEGORIES_POI_ID = "poiId";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_HIDE_ITEM_OF_SEARCH_KEYS = "hideItemsOfSearchKeys";
    public static final String PARAM_ALWAYS_SHOW_SEARCH_BUTTON = "PARAM_ALWAYS_SHOW_SEARCH_BUTTON";
    /**
     * The value contains ALWAYS although the constant's name does not.
     */
    public static final String PARAM_HIDE_CONTINUE_BUTTON = "PARAM_ALWAYS_HIDE_CONTINUE_BUTTON";
    public static final String PARAM_HIDE_SELECT_MODEL = "PARAM_HIDE_SELECT_MODEL";
    public static final String ITEM_ID = "itemId";
    public static final String ITEM_TYPE = "itemType";


    public static final String NUMBER_OF_CARD = "numberOfCard";
    public static final String PAGE_CONFIG = "pageConfig";

    /**
     * POI_LIST repeats its own name, while CURRENT_INDEX below is snake case.
     */
    public static final String POI_LIST = "POI_LIST";
    public static final String VERIFICATION_CODE = "verificationCode";
    public static final String CURRENT_INDEX = "current_index";

    public static final String PARAM_DINEIN = "dineIn";

    /**
     * The separate what and where keys differ from the single whatwhere key in PARAM_WHATWHERE.
     */
    public static final String PARAM_WHAT = "what";
    public static final String PARAM_WHERE = "where";
    public static final String PARAM_SORT_BY = "sortBy";
    public static final String PARAMS_COUPON_TYPE_ID = "couponTypeId";
    public static final String LANDMARK_ID = "landmarkId";

    public static final String COUPON_MODEL = "COUPON_MODEL";


    /**
     * Same value as OFFER_TYPE below.
     */
    public static final String PARAM_OFFER_TYPE = "offerType";
    public static final String OFFER_ID = "offerId";
    public static final String PARAM_GATEWAY = "gateway";
    /**
     * Snake case, so it differs from PHONE_CODE, which holds phoneCode.
     */
    public static final String PARAM_PHONE_CODE = "phone_code";

    public static final String OFFER_TYPE = "offerType";
    public static final String PARAM_PHONE_VERIFICATION_CODE = "phone_verification_code";

    /**
     * Snake case; THIRD_PARTY_PACKAGE holds the bare word package.
     */
    public static final String THIRD_PARTY_TOKEN = "third_party_token";
    public static final String THIRD_PARTY_PACKAGE = "package";
    public static final String EXTRA_ORDER_TYPE = "orderType";
    public static final String PARAM_GATEWAY_APP_INSTALLED = "gatewayAppInstalled";

    /**
     * The gateway identifiers are uppercase, with underscores in some, except PARAM_OR_PAY, which
     * is camel case.
     */
    public static final String PARAM_GATEWAY_ALIPAY_HK = "ALIPAYHK";
    public static final String PARAM_GATEWAY_ALIPAY_CN = "ALIPAYCN";

    public static final String PARAM_GATEWAY_WECHAT_PAY = "WECHATPAY";
    public static final String PARAM_GATEWAY_UNION_PAY = "UNION_PAY";
    public static final String PARAM_OR_PAY = "norviTixPay";
    public static final String PARAM_GATEWAY_MINESEC = "MINESEC";
    public static final String PARAM_GATEWAY_PAYME = "PAYME";
    public static final String PARAM_GATEWAY_BOC_PAY = "BOC_PAY";
    public static final String PARAM_GATEWAY_OCTOPUS_APP = "OCTOPUS_APP";


    public static final String PARAM_CONDITION = "condition";
    public static final String PARAM_CONDITION_ID = "conditionId";
    /**
     * Short coordinate keys; the second is the word long.
     */
    public static final String PARAM_GEO_LAT = "lat";
    public static final String PARAM_GEO_LONG = "long";

    public static final String IS_FROM_OR_PAY_THEME_LIST = "isFromOrPayThemeList";
    public static final String PARAM_BOOKMARKED_CATEGORY_ID = "bookmarkedCategoryId";
    /**
     * Starts with a capital letter, unlike the other bookmarked keys.
     */
    public static final String PARAM_BOOKMARKED_CATEGORY_TITLE = "BookmarkedCategoryTitle";
    public static final String PARAM_BOOKMARKED_SSO_USER_ID = "ssoUserId";
    public static final String PARAM_SEARCH_KEY = "searchKey";
    public static final String PARAM_SEARCH_KEY_FOR_EXPLORE = "searchKeyForExplore";
    public static final String PARAM_SEARCH_CONDITION_MAP = "searchConditionMap";
    public static final String PARAM_BOOKMARK_ONLY = "bookmarkedOnly";

    public static final String FINISH_SELF = "finishSelf";

    public static final String IS_BIZ_REGISTER = "isBizRegister";
    public static final String PARAM_LISTING_CATEGORY_ID = "listingCategoryId";
    public static final String PARAM_LISTING_TYPE = "listingType";

    public static final String PARAM_PREMIUM_BOOKING_MENU_CATEGORY_ID = "premiumBookingMenuCategoryId";
    public static final String PARAM_PREMIUM_BOOKING_MENU_MEAL_TYPE_ID = "premiumBookingMenuMealTypeId";
    public static final String PARAM_PREMIUM_BOOKING_MENU_POI_GROUP_ID = "premiumBookingMenuPoiGroupId";
    /**
     * Distinct from BOOK_WITH_PREPAID_MENU and
     * EXTRA_IS_BOOK_WITH_PREPAID_MENU_FIRST_OPTION_ENABLED, though all three share a stem.
     */
    public static final String PARAM_BOOK_WITH_PREPAID_MENU_FIRST = "bookWithPrepaidMenuFirst";

    public static final String PARAM_SR1_MODE = "sr1Mode";

    /**
     * The value names a redeem method id, not the constant's own words.
     */
    public static final String PARAM_REDEEM_ID = "redeemMethodId";
    public static final String TABLE_NAME = "tableName";
    /**
     * Mixed-case value: snake case with a capital L.
     */
    public static final String SPECIAL_LISTING_SR1 = "special_Listing_sr1";
    public static final String PENDING_REVIEW = "pending_review";
    public static final String PENDING_REVIEW_LIST = "pending_review_list";
    public static final String POST_ID = "postId";
}
