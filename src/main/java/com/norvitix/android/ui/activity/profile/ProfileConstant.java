/*
 * Holds fixed values for the profile package: request codes, string keys, a few sizes and counts,
 * a photo ratio and small sets of int codes. It has no behavior. Public values can be read from
 * anywhere, while the package-private edit codes and most bookmark-list keys are visible only
 * inside this package.
 */
package com.norvitix.android.ui.activity.profile;

public final class ProfileConstant {

    public static final int REQUEST_PROFILE_EDIT = 0x2715;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0x926;
    public static final String EXTRA_PHOTO_TYPE = "photo_type";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final int REQUEST_CAMERA = 0x1990;
    static final int REQUEST_PROFILE_AVATAR_LIB_EDIT = 4;
    /**
     * Compile-time constant 8 + 4 = 12, which keeps it distinct from the other edit codes 4, 8, 16
     * and 32, so code matching on a request code can tell all five apart.
     */
    static final int REQUEST_PROFILE_AVATAR_CAM_EDIT = 8 + REQUEST_PROFILE_AVATAR_LIB_EDIT;
    static final int REQUEST_PROFILE_COVER_LIB_EDIT = 16;
    static final int REQUEST_PROFILE_COVER_CAM_EDIT = 8;
    public static final int REQUEST_PROFILE_BIO_EDIT = 32;
    public static final String EXTRA_IS_FOLLOWER = "follower";

    public static final int REQUEST_COUNTRY_PICKER = 10006;
    public static final String EXTRA_COUNTRY_MODEL = "countryModel";
    public static final String PROFILE_COUNTRY_LIST = "profile_country_list";
    public static final String EXTRA_BADGE_ICONS = "badge_icon";

    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_SSO_USER_ID = "sso_user_id";
    public static final String EXTRA_USER_LEVEL = "user_level";
    public static final String EXTRA_USER_REGION = "user_region";
    public static final String EXTRA_BIO = "bio";
    public static final String EXTRA_COUNTRY_ID = "country_id";
    public static final String ACTIVE_COUPON_BOOKMARK_REGIONS = "ACTIVE_COUPON_BOOKMARK_REGIONS";
    public static final String ACTIVE_VOUCHER_BOOKMARK_REGIONS = "ACTIVE_VOUCHER_BOOKMARK_REGIONS";
    public static final String ACTIVE_POI_BOOKMARK_REGIONS = "ACTIVE_POI_BOOKMARK_REGIONS";

    public static final int TRANSITION_DP = 135;
    public static final int EMPTY_HEADER_TRANSITION_DP = 90;
    public static final String EXTRA_ENTRANCE_TYPE_MYOR = "MyOr";
    public static final String PROFILE_MODE = "country_id";
    public static final String PROFILE_MODE_PUBLIC = "public";
    public static final String PROFILE_MODE_PRIVATE = "private";

    /**
     * The private constructor, together with the final class, means the type is never instantiated
     * or subclassed and only holds static values.
     */
    private ProfileConstant() {
    }

    public static final int REQUEST_BOOKMARK_LIST_ITEM_LOGIN = 1118;

    // bookmark list
    static final String EXTRA_URL = "url";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_IS_OFFER_DETAIL = "isOfferDetail";
    public static final String EXTRA_IS_POI = "isPoi";
    static final String EXTRA_BOOKMARK_ONLY = "bookmarkedOnly";

    public static final int POOL_SIZE = 100;

    public static final int LOAD_COUNT = 20;

    // photo aspect ratio
    public static final float PHOTO_RADIO = 4.0f / 3.0f;


    /**
     * Eight consecutive codes from 0 through 7, each distinct, so they can index an array of
     * length 8.
     */
    public static final int BITMAP_THUMBNAIL = 0;
    public static final int BITMAP_DOOR_IMG = 1;
    public static final int BITMAP_AVATAR = 2;
    public static final int BITMAP_THUMB_UP = 3;
    public static final int BITMAP_THUMB_DOWN = 4;
    public static final int BITMAP_GREY = 5;
    public static final int BITMAP_YELLOW_DOT = 6;
    public static final int BITMAP_ERROR = 7;

    /**
     * These three codes, 0, 1 and 2, differ from each other and from the edit codes 4, 8, 12, 16
     * and 32.
     */
    public static final int LOGIN_REQUEST_CODE = 0;
    public static final int FOLLOW_LOGIN_REQUEST_CODE = 1;
    public static final int LIKE_LOGIN_REQUEST_CODE = 2;
}
