package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.manager.PersonalizeManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DeviceTokenModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.network.models.MessageCount;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.store.ProfileStore;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SettingManager is responsible for reading and writing app's setting. It stores setting in Shared preference.
 *
 */
public class SettingManager {
    private static final String TAG = "SettingManager";
    static final String settingsFileSuffix = ".SHARED_PREFERENCES_SETTING";
    private static final String defaultLanguage = "English";
    public static final String lastSyncTimeKey = "shared_preference_lastSyncTime";
    public static final String privateLastSyncTimeKey = "shared_preference_private_lastSyncTime";
    public static final String notificationTotalKey = "shared_preference_notification_total";
    public static final String notificationPrivateKey = "shared_preference_notification_private";
    public static final String notificationPublicKey = "shared_preference_notification_public";
    public static final String latestDateForVoucherKey = "shared_preference_latest_date_for_voucher";
    public static final String latestDateForTasKey = "shared_preference_latest_date_for_tas";
    public static final String showBiometricWhenLoginKey = "shared_preference_show_biometric_when_login";
    private static final String cashVoucherShowTutorialKey = "SHARED_PREFERENCES_CASH_VOUCHER_SHOW_TUTORIAL_KEY";
    private static final String countryIdKey = "SETTING_COUNTRY_ID_KEY";
    private static final String regionIdKey = "SETTING_REGION_ID_KEY";
    private static final String languageKey = "SETTING_LANGUAGE_KEY";
    private static final String pushNewPromotionFromNorvitixKey = "SETTING_PUSH_NEW_NORVITIX_KEY";
    private static final String pushNewRestaurantKey = "SETTING_PUSH_NEW_RESTAURANT_KEY";
    private static final String pushInvitationKey = "SETTING_PUSH_INVITATION_KEY";
    private static final String pushAlertReservationKey = "SETTING_PUSH_ALERT_RESERVATION_KEY";
    private static final String pushCommentPhotoKey = "SETTING_PUSH_COMMENT_PHOTO_KEY";
    private static final String fbShareLikesKey = "SETTING_FB_SHARE_LIKES_KEY";
    private static final String fbShareBookmarksKey = "SETTING_FB_SHARE_MY_BOOKMARKS_KEY";
    private static final String fbPublishApprovedReviewKey = "FB_PUBLISH_APPROVED_REVIEW_KEY";
    private static final String appVersionNameKey = "SETTING_APP_VERSION_NAME_KEY";
    private static final String appVersionCodeKey = "SETTING_APP_VERSION_CODE_KEY";
    private static final String firstLaunchKey = "SETTING_FIRST_LAUNCH_KEY";
    private static final String coachMarkKeyPrefix = "SETTING_COACH_MARK_KEY_";
    private static final String latestEnterBackgroundTimeKey = "SETTING_LATEST_ENTER_BACKGROUND_TIME_KEY";
    private static final String latestUpdateRemindTimeKey = "SETTING_LATEST_UPDATE_REMIND_TIME_KEY";
    private static final String userDeviceIdKey = "SHARED_PREFERENCES_USER_DEVICE_ID";
    private static final String currentLocationKey = "SHARED_PREFERENCES_CURRENT_LOCATION";
    private static final String paymentAuthEnabledKey = "SHARED_PREFERENCES_ENABLED_PAYMENT_AUTH";
    private static final String loginAuthEnabledKey = "SHARED_PREFERENCES_ENABLED_LOGIN_AUTH";
    private static final String timePickerNoGpsTimeKey = "SHARED_PREFERENCES_TIME_PICKER_NO_GPS_TIME";
    private static final String poiDistanceTimeKey = "SHARED_PREFERENCES_POI_DISTANCE_TIME";
    public static final String enterSameBookingKey = "SHARED_PREFERENCE_ENTER_SAME_BOOKING";
    public static final String enterSameBookmarkCategoriesKey = "SHARED_PREFERENCE_ENTER_SAME_BOOKMARK_CATEGORIES";
    public static final String enterSameSr2Key = "SHARED_PREFERENCE_ENTER_SAME_SR2";
    public static final String enterSameTasKey = "SHARED_PREFERENCE_ENTER_SAME_TAS";
    public static final String enterSameReelKey = "SHARED_PREFERENCE_ENTER_SAME_REEL";
    public static final String enterVotingSr1Key = "SHARED_PREFERENCE_ENTER_VOTING_SR1";
    private static final String dineOrderTableInfoKey = "SHARED_PREFERENCES_DINE_ORDER_TABLE_INFO";
    /**
     * These caches are static, so all instances share them. Each loadSettings call overwrites them
     * from storage, and the instance setters update them alongside the stored value.
     */
    private static String cachedLatestDateForVoucher = null;
    private static String cachedLatestDateForTas = null;
    private static int cachedNotificationTotal = 0;
    private static int cachedNotificationPrivate = 0;
    private static int cachedNotificationPublic = 0;
    private static String cachedPrivateLastSyncTime = null;
    private static String cachedLastSyncTime = null;
    public static final String pendingShortReviewKey = "shared_preference_pending_short_review";
    public static final String faceIdVerifiedHeader = "X-IsFaceIdVerified";
    public static final String bookmarkTabClickedCountKey = "SHARED_PREFERENCE_INDEX_BOOKMARK_TAB_CLICKED_COUNT";
    public static final String weakPasswordDialogKeyPrefix = "shared_preference_show_weak_password_dialog";
    public static final String takePhotoPermissionDeniedKey = "shared_preference_take_photo_permissition_denied";
    public static final String takeVideoPermissionDeniedKey = "shared_preference_take_video_permissition_denied";
    public static final String mineSecVersionKey = "SHARED_PREFERENCE_MINE_SEC_VERSION";
    public static final String allCountriesOriginalKey = "SHARED_PREFERENCE_ALL_COUNTRIES_ORIGINAL";
    public static final String countriesKey = "SHARED_PREFERENCE_COUNTRIES";
    private final SharedPreferences prefs;
    private final Map<String, java.lang.Boolean> coachMarks = new HashMap<String, java.lang.Boolean>();
    private LinkedHashMap<String, Locale> localeByLanguage = new LinkedHashMap<String, Locale>();
    private int countryId;
    private int regionId;
    private String language;
    private boolean pushNewPromotionFromNorvitix;
    private boolean pushNewPromotionFromRestaurant;
    private boolean pushInvitationEnabled;
    private boolean pushAlertReservation;
    private boolean pushCommentInPhotos;
    private boolean fbShareLikes;
    private boolean fbShareBookmarks;
    private boolean fbPublishApprovedReview;
    private boolean appUpdated;
    private int currentAppVersionCode;
    private int appVersionCode;
    private String currentAppVersionName;
    private String appVersionName;
    private boolean firstLaunch;
    private long latestUpdateRemindTime;
    private String userDeviceId;
    private Context appContext;
    private boolean showBiometricWhenLogin;
    private String mineSecVersion;
    private static final long zeroLongValue = 0L;

    /**
     * @param context 对象context
     */
    public SettingManager(final Context context) {
        // The file name is the package name followed by the suffix, for example
        // "<package>.SHARED_PREFERENCES_SETTING". Every key in this class lives in this one file.
        prefs = context.getSharedPreferences(context.getPackageName()
                + settingsFileSuffix,
                Context.MODE_PRIVATE);
        appContext = context.getApplicationContext();
        // Order matters here. appContext must be set before initLocales reads its resources.
        // initLocales must fill localeByLanguage before loadSettings, because findDefaultLanguage
        // walks that map.
        initLocales();
        loadSettings();
    }

    /**
     * setCachedNotificationPublic
     *
     * @param cachedNotificationPublic int cachedNotificationPublic
     */
    public void setCachedNotificationPublic(int cachedNotificationPublic) {
        SettingManager.cachedNotificationPublic = cachedNotificationPublic;
        prefs.edit()
                .putInt(notificationPublicKey, cachedNotificationPublic)
                .apply();
    }

    /**
     * setCachedNotificationTotal
     *
     * @param cachedNotificationTotal int cachedNotificationTotal
     */
    public void setCachedNotificationTotal(int cachedNotificationTotal) {
        SettingManager.cachedNotificationTotal = cachedNotificationTotal;
        prefs.edit()
                .putInt(notificationTotalKey, cachedNotificationTotal)
                .apply();
    }

    /**
     * setCachedNotificationPrivate
     *
     * @param cachedNotificationPrivate int cachedNotificationPrivate
     */
    public void setCachedNotificationPrivate(int cachedNotificationPrivate) {
        SettingManager.cachedNotificationPrivate = cachedNotificationPrivate;
        prefs.edit()
                .putInt(notificationPrivateKey, cachedNotificationPrivate)
                .apply();
    }

    public static int getCachedNotificationPublic() {
        return cachedNotificationPublic;
    }

    public static int getCachedNotificationTotal() {
        return cachedNotificationTotal;
    }

    public static int getCachedNotificationPrivate() {
        return cachedNotificationPrivate;
    }

    /**
     * getCachedLastSyncTime
     */
    public static String getCachedLastSyncTime() {
        return cachedLastSyncTime;
    }

    /**
     * setCachedLatestDateForVoucher
     *
     * @param cachedLatestDateForVoucher String cachedLatestDateForVoucher
     */
    public void setCachedLatestDateForVoucher(String cachedLatestDateForVoucher) {
        // An empty or null date is ignored, and both the cached and the stored value stay as they
        // were. Through this setter the value can only be replaced, never cleared.
        if (!TextHelper.isEmpty(cachedLatestDateForVoucher)) {
            SettingManager.cachedLatestDateForVoucher = cachedLatestDateForVoucher;
            prefs.edit()
                    .putString(latestDateForVoucherKey, cachedLatestDateForVoucher)
                    .apply();
        }
    }

    public static String getCachedLatestDateForVoucher() {
        return cachedLatestDateForVoucher;
    }

    /**
     * setCachedLatestDateForTas
     *
     * @param latestDateForTas String latestDateForTas
     */
    public void setCachedLatestDateForTas(String latestDateForTas) {
        // Empty input is ignored here as well, so the previous date is kept.
        if (!TextHelper.isEmpty(latestDateForTas)) {
            SettingManager.cachedLatestDateForTas = latestDateForTas;
            prefs.edit()
                    .putString(latestDateForTasKey, latestDateForTas)
                    .apply();
        }
    }

    /**
     * getCachedLatestDateForTas
     */
    public static String getCachedLatestDateForTas() {
        return cachedLatestDateForTas;
    }

    /**
     * setCachedLastSyncTime
     *
     * @param cachedLastSyncTime String cachedLastSyncTime
     */
    public void setCachedLastSyncTime(String cachedLastSyncTime) {
        // Empty input is ignored, so the last sync time is never cleared through this setter.
        if (!TextHelper.isEmpty(cachedLastSyncTime)) {
            SettingManager.cachedLastSyncTime = cachedLastSyncTime;
            prefs.edit()
                    .putString(lastSyncTimeKey, cachedLastSyncTime)
                    .apply();
        }
    }

    private Integer regionOverride = -1;

    public int getRegionOverride() {
        synchronized (this) {
            return regionOverride;
        }
    }

    /**
     * setRegionOverride
     *
     * @param regionOverride int regionOverride
     */
    public void setRegionOverride(int regionOverride) {
        synchronized (this) {
            this.regionOverride = regionOverride;
        }
    }

    /**
     * loadSettings
     */
    public void loadSettings() {
        countryId = prefs.getInt(countryIdKey, 0);
        regionId = prefs.getInt(regionIdKey, 0);
        // The default language is worked out only when no language has been stored yet.
        language = prefs.getString(languageKey, findDefaultLanguage());
        pushNewPromotionFromNorvitix = prefs.getBoolean(pushNewPromotionFromNorvitixKey, true);
        pushNewPromotionFromRestaurant = prefs.getBoolean(pushNewRestaurantKey, true);
        pushInvitationEnabled = prefs.getBoolean(pushInvitationKey, true);
        fbShareLikes = prefs.getBoolean(fbShareLikesKey, true);
        fbShareBookmarks = prefs.getBoolean(fbShareBookmarksKey, true);
        fbPublishApprovedReview = prefs.getBoolean(fbPublishApprovedReviewKey, true);
        pushAlertReservation = prefs.getBoolean(pushAlertReservationKey, true);
        pushCommentInPhotos = prefs.getBoolean(pushCommentPhotoKey, true);
        // Both the first launch flag and the biometric prompt flag default to true until they are
        // stored.
        firstLaunch = prefs.getBoolean(firstLaunchKey, true);
        showBiometricWhenLogin = prefs.getBoolean(showBiometricWhenLoginKey, true);
        // A stored value of 0 means no update reminder has been recorded.
        latestUpdateRemindTime = prefs.getLong(latestUpdateRemindTimeKey, 0L);
        userDeviceId = prefs.getString(userDeviceIdKey, "");

        try {
            currentAppVersionCode = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(),
                            0)
                    .versionCode;
            currentAppVersionName = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(),
                            0)
                    .versionName;
        } catch (Exception e) {
            // If the package lookup fails, currentAppVersionCode stays 0 and currentAppVersionName
            // stays null. Those values then become the defaults used just below.
            Log.e("Error", e);
        }
        appVersionCode = prefs.getInt(appVersionCodeKey, currentAppVersionCode);
        appVersionName = prefs.getString(appVersionNameKey, currentAppVersionName);
        // appVersionCode falls back to the running build's code when nothing is stored. A fresh
        // install therefore counts as not updated, and only a stored code that differs from the
        // running one sets this flag.
        appUpdated = currentAppVersionCode != appVersionCode;

        // When the version is unchanged, the current version name and code are written back to
        // storage. After an update, the older stored values are kept until setAppUpdated(false) is
        // called.
        if (!appUpdated) {
            setAppUpdated(false);
        }

        final Map<String, ?> all = prefs.getAll();
        for (final String key : all.keySet()) {
            if (key.startsWith(coachMarkKeyPrefix)) {
                // Every stored value whose key has the coach mark prefix must be a Boolean. Any
                // other type under that prefix makes this cast throw while settings load.
                coachMarks.put(key, (java.lang.Boolean) all.get(key));
            }
        }

        // An absent key loads the counts as 0 and the date and sync strings as "", never as null.
        cachedNotificationTotal = prefs.getInt(notificationTotalKey, 0);
        cachedNotificationPrivate = prefs.getInt(notificationPrivateKey, 0);
        cachedNotificationPublic = prefs.getInt(notificationPublicKey, 0);
        cachedPrivateLastSyncTime = prefs.getString(privateLastSyncTimeKey, "");
        cachedLastSyncTime = prefs.getString(lastSyncTimeKey, "");
        cachedLatestDateForVoucher = prefs.getString(latestDateForVoucherKey, "");
        cachedLatestDateForTas = prefs.getString(latestDateForTasKey, "");

        LogManager.debug(TAG, "regionId=" + regionId);
        LogManager.debug(TAG, "language=" + language);
        LogManager.debug(TAG, "locale=" + getLocale());
        LogManager.debug(TAG, "pushNewPromotionFromNorvitix=" + pushNewPromotionFromNorvitix);
        LogManager.debug(TAG, "pushNewPromotionFromRestaurant=" + pushNewPromotionFromRestaurant);
        LogManager.debug(TAG, "pushInvitation=" + pushInvitationEnabled);
        LogManager.debug(TAG, "pushAlertReservation=" + pushAlertReservation);
        LogManager.debug(TAG, "pushCommentInPhotos=" + pushCommentInPhotos);
        LogManager.debug(TAG, "fBShareLikes=" + fbShareLikes);
        LogManager.debug(TAG, "fBShareBookmarks=" + fbShareBookmarks);
        LogManager.debug(TAG, "fBPublishApprovedReview=" + fbPublishApprovedReview);
        LogManager.debug(TAG, "appUpdated=" + appUpdated);
        LogManager.debug(TAG, "currentAppVersionCode=" + currentAppVersionCode);
        LogManager.debug(TAG, "appVersionCode=" + appVersionCode);
        LogManager.debug(TAG, "currentAppVersionName=" + currentAppVersionName);
        LogManager.debug(TAG, "appVersionName=" + appVersionName);
        LogManager.debug(TAG, "latestUpdateRemindTime=" + latestUpdateRemindTime);
        LogManager.debug(TAG, "userDeviceId=" + userDeviceId);
        LogManager.debug(TAG, "coachMarks=" + coachMarks);
        // Defaults to "0" when no value has been stored yet.
        mineSecVersion = prefs.getString(mineSecVersionKey, "0");
    }

    private String findDefaultLanguage() {
        final Locale locale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{},
                -2146534999,
                2146535001,
                (int) System.currentTimeMillis())).getDefaultLocale();
        // The map keeps the order of the languages array, so the first entry that matches wins.
        // When nothing matches, the result is "English".
        for (final Map.Entry<String, Locale> entrry : localeByLanguage.entrySet()) {
            final boolean result = CacheControl.isCompatVectorFromResourcesEnabled(entrry.getValue(),
                    locale,
                    true,
                    country -> {
                        if (country == null) {
                            return "TW";
                        }
                        switch (country) {
                            case "TW": {
                                return "TW";
                            }
                            default: {
                                return "HK";
                            }
                        }
                    });
            if (result) {
                return entrry.getKey();
            }
        }
        return defaultLanguage;
    }

    public int getCurrentAppVersionCode() {
        return currentAppVersionCode;
    }

    public String getCurrentAppVersionName() {
        return currentAppVersionName;
    }

    public boolean isAppUpdated() {
        return appUpdated;
    }

    /**
     * setAppUpdated
     *
     * @param appUpdated boolean appUpdated
     */
    public void setAppUpdated(boolean appUpdated) {
        // Passing true changes only the in-memory flag. Passing false also stores the running
        // version name and code, so the next load reads as not updated.
        this.appUpdated = appUpdated;
        if (!appUpdated) {
            setAppVersionName(currentAppVersionName);
            setAppVersionCode(currentAppVersionCode);
        }
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    /**
     * setAppVersionName
     *
     * @param appVersionName String appVersionName
     */
    public void setAppVersionName(final String appVersionName) {
        this.appVersionName = appVersionName;
        prefs.edit()
                .putString(appVersionNameKey, appVersionName)
                .apply();
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * setAppVersionCode
     *
     * @param appVersionCode int appVersionCode
     */
    public void setAppVersionCode(final int appVersionCode) {
        this.appVersionCode = appVersionCode;
        prefs.edit()
                .putInt(appVersionCodeKey, appVersionCode)
                .apply();
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * setFirstLaunch
     *
     * @param firstLaunch boolean firstLaunch
     */
    public void setFirstLaunch(final boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        prefs.edit()
                .putBoolean(firstLaunchKey, firstLaunch)
                .apply();
    }

    public boolean isShowBiometricWhenLogin() {
        return showBiometricWhenLogin;
    }

    /**
     * setShowBiometricWhenLogin
     *
     * @param showBiometricWhenLogin boolean showBiometricWhenLogin
     */
    public void setShowBiometricWhenLogin(final boolean showBiometricWhenLogin) {
        this.showBiometricWhenLogin = showBiometricWhenLogin;
        prefs.edit()
                .putBoolean(showBiometricWhenLoginKey, showBiometricWhenLogin)
                .apply();
    }

    private void initLocales() {
        final String[] languages = appContext.getResources()
                .getStringArray(R.array.languages);
        final String[] locales = appContext.getResources()
                .getStringArray(R.array.locales);

        // The languages and locales arrays are paired by index. The locales array must be at least
        // as long as languages, or locales[i] throws.
        for (int i = 0; i < languages.length; i++) {
            // "zh_HK" splits into Locale("zh", "HK") and "en" into Locale("en"). Any parts after
            // the third are dropped.
            final String[] localeParts = locales[i].split("_");
            final Locale locale;
            if (localeParts.length > 2) {
                locale = new Locale(localeParts[0],
                        localeParts[1],
                        localeParts[2]);
            } else if (localeParts.length > 1) {
                locale = new Locale(localeParts[0],
                        localeParts[1]);
            } else {
                locale = new Locale(localeParts[0]);
            }

            localeByLanguage.put(languages[i], locale);
        }
    }

    public static Locale parseLocale(final String language) {
        // Every non-word character becomes an underscore first, so "zh-TW" is read as "zh_TW",
        // giving Locale("zh", "TW"). A null language throws here.
        final String[] localeParts = language.replaceAll("\\W",
                "_")
                .split("_");
        final Locale locale;
        if (localeParts.length > 2) {
            locale = new Locale(localeParts[0],
                    localeParts[1],
                    localeParts[2]);
        } else if (localeParts.length > 1) {
            locale = new Locale(localeParts[0],
                    localeParts[1]);
        } else {
            locale = new Locale(localeParts[0]);
        }

        return locale;
    }

    /**
     * This returns the internal map itself, so changes a caller makes show up in getLocale and in
     * language matching.
     */
    public HashMap<String, Locale> getLocaleByLanguage() {
        return localeByLanguage;
    }

    public int getResolvedRegionId() {
        return RegionManager.getInstance(appContext)
                .resolveRegionId(getEffectiveRegionId());
    }

    public int getEffectiveRegionId() {
        // The field starts at -1, which means no override. Any value of 0 or more replaces the
        // stored regionId, even after setRegionId has been called.
        if (regionOverride > -1) {
            return regionOverride;
        }
        return getRegionId();
    }

    /**
     * setRegionId
     *
     * @param regionId int regionId
     */
    public void setRegionId(final int regionId) {
        this.regionId = regionId;
        prefs.edit()
                .putInt(regionIdKey, regionId)
                .apply();
    }

    public int getRegionId() {
        return regionId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * setLanguage
     *
     * @param language String language
     */
    public void setLanguage(String language) {
        Log.d("setLanguage: " + language);
        this.language = language;
        prefs.edit()
                .putString(languageKey, language)
                .apply();
    }

    public Locale getLocale() {
        // A language that is null or not in the table falls back to English rather than returning
        // null.
        if (language == null) {
            return Locale.ENGLISH;
        }

        final Locale locale = localeByLanguage.get(language);
        return locale == null ? Locale.ENGLISH : locale;
    }

    public boolean isPushNewPromotionFromNorvitix() {
        return pushNewPromotionFromNorvitix;
    }

    /**
     * setPushNewPromotionFromNorvitix
     *
     * @param pushNewPromotionFromNorvitix boolean pushNewPromotionFromNorvitix
     */
    public void setPushNewPromotionFromNorvitix(boolean pushNewPromotionFromNorvitix) {
        this.pushNewPromotionFromNorvitix = pushNewPromotionFromNorvitix;
        prefs.edit()
                .putBoolean(pushNewPromotionFromNorvitixKey, pushNewPromotionFromNorvitix)
                .apply();
    }

    public boolean isPushNewPromotionFromRestaurant() {
        return pushNewPromotionFromRestaurant;
    }

    /**
     * setPushNewPromotionFromRestaurant
     *
     * @param pushNewPromotionFromRestaurant boolean pushNewPromotionFromRestaurant
     */
    public void setPushNewPromotionFromRestaurant(boolean pushNewPromotionFromRestaurant) {
        this.pushNewPromotionFromRestaurant = pushNewPromotionFromRestaurant;
        prefs.edit()
                .putBoolean(pushNewRestaurantKey, pushNewPromotionFromRestaurant)
                .apply();
    }

    public boolean isPushInvitation() {
        return pushInvitationEnabled;
    }

    /**
     * setPushInvitation
     *
     * @param pushInvitation boolean pushInvitation
     */
    public void setPushInvitation(final boolean pushInvitation) {
        this.pushInvitationEnabled = pushInvitation;
        prefs.edit()
                .putBoolean(pushInvitationKey, pushInvitation)
                .apply();
    }

    public boolean isPushAlertReservation() {
        return pushAlertReservation;
    }

    /**
     * setPushAlertReservation
     *
     * @param pushAlertReservation boolean pushAlertReservation
     */
    public void setPushAlertReservation(boolean pushAlertReservation) {
        this.pushAlertReservation = pushAlertReservation;
        prefs.edit()
                .putBoolean(pushAlertReservationKey, pushAlertReservation)
                .apply();
    }

    public boolean isPushCommentInPhotos() {
        return pushCommentInPhotos;
    }

    /**
     * setPushCommentInPhotos
     *
     * @param pushCommentInPhotos boolean pushCommentInPhotos
     */
    public void setPushCommentInPhotos(boolean pushCommentInPhotos) {
        this.pushCommentInPhotos = pushCommentInPhotos;
        prefs.edit()
                .putBoolean(pushCommentPhotoKey, pushCommentInPhotos)
                .apply();
    }

    public boolean isFbPublishApprovedReview() {
        return fbPublishApprovedReview;
    }

    /**
     * setFbPublishApprovedReview
     *
     * @param fbPublishApprovedReview boolean fbPublishApprovedReview
     */
    public void setFbPublishApprovedReview(boolean fbPublishApprovedReview) {
        this.fbPublishApprovedReview = fbPublishApprovedReview;
        prefs.edit()
                .putBoolean(fbPublishApprovedReviewKey, fbPublishApprovedReview)
                .apply();
    }

    public boolean isFbShareBookmarks() {
        return fbShareBookmarks;
    }

    /**
     * setFbShareBookmarks
     *
     * @param fbShareBookmarks boolean fbShareBookmarks
     */
    public void setFbShareBookmarks(boolean fbShareBookmarks) {
        this.fbShareBookmarks = fbShareBookmarks;
        prefs.edit()
                .putBoolean(fbShareBookmarksKey, fbShareBookmarks)
                .apply();
    }

    public boolean isFbShareLikes() {
        return fbShareLikes;
    }

    /**
     * setFbShareLikes
     *
     * @param fbShareLikes boolean fbShareLikes
     */
    public void setFbShareLikes(boolean fbShareLikes) {
        this.fbShareLikes = fbShareLikes;
        prefs.edit()
                .putBoolean(fbShareLikesKey, fbShareLikes)
                .apply();
    }

    public long getLatestUpdateRemindTime() {
        return latestUpdateRemindTime;
    }

    /**
     * setLatestUpdateRemindTime
     *
     * @param latestUpdateRemindTime long latestUpdateRemindTime
     */
    public void setLatestUpdateRemindTime(long latestUpdateRemindTime) {
        this.latestUpdateRemindTime = latestUpdateRemindTime;
        prefs.edit()
                .putLong(latestUpdateRemindTimeKey, latestUpdateRemindTime)
                .apply();
    }

    /**
     * clearLatestUpdateRemindTime
     */
    public void clearLatestUpdateRemindTime() {
        // The write is skipped when the time is already 0.
        if (latestUpdateRemindTime != zeroLongValue) {
            latestUpdateRemindTime = zeroLongValue;
            prefs.edit()
                    .putLong(latestUpdateRemindTimeKey, latestUpdateRemindTime)
                    .apply();
        }
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    /**
     * setUserDeviceId
     *
     * @param userDeviceId String userDeviceId
     */
    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
        prefs.edit()
                .putString(userDeviceIdKey, userDeviceId)
                .apply();
    }

    /**
     * registerDeviceToken
     *
     * @param context Context对象
     * @param token   String token
     */
    public void registerDeviceToken(final Context context, final String token) {
        // A null context or an empty token returns before any request is made, and nothing is
        // stored.
        if (context == null || TextHelper.isEmpty(token)) {
            return;
        }
        // the build flavor decides which push service is used
        ApiConstants.PUSH_TYPE pushType = ApiConstants.PUSH_TYPE.GCM;
        if ("googlePlay".toUpperCase().equals("GOOGLEPLAY")) {
            pushType = ApiConstants.PUSH_TYPE.GCM;
        } else if ("googlePlay".toUpperCase().equals("CN")) {
            pushType = ApiConstants.PUSH_TYPE.JPUSH;
        }
        // The region sent with the token is the effective region of the application's setting
        // manager. It includes any override.
        final int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{},
                -2146534999,
                2146535001,
                (int) System.currentTimeMillis())).getSettingManager()
                .getEffectiveRegionId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        PersonalizeManager.getInstance()
                .sendDeviceToken(context,
                        androidId,
                        token,
                        pushType,
                        regionId,
                        "7.8.0(6191)",
                        new IResponseHandler<DeviceTokenModel>() {
                            @Override
                            public void onSuccess(int statusCode,
                                                  int reqCode,
                                                  byte[] binaryData,
                                                  DeviceTokenModel data) {
                                saveDeviceToken(statusCode,
                                        reqCode,
                                        binaryData,
                                        data);
                            }

                            @Override
                            public void onFailure(int httpStatusCode,
                                                  int reqCode,
                                                  Exception ex,
                                                  DeviceTokenModel data) {
                                onDeviceTokenFailure(httpStatusCode,
                                        reqCode,
                                        ex,
                                        data);
                            }

                            /**
                             * saveDeviceToken
                             *
                             * @param statusCode int statusCode
                             * @param reqCode int reqCode
                             * @param binaryData byte[] binaryData
                             * @param data DeviceTokenModel对象data
                             */
                            public void saveDeviceToken(int statusCode,
                                                        int reqCode,
                                                        byte[] binaryData,
                                                        DeviceTokenModel data) {
                                // A response with no data, or with no userDeviceId, leaves the
                                // stored device id unchanged.
                                if (data == null) {
                                    return;
                                }
                                if (data.userDeviceId != null) {
                                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{},
                                            -2146534999,
                                            2146535001,
                                            (int) System.currentTimeMillis())).getSettingManager()
                                            .setUserDeviceId(data.userDeviceId);
                                }
                            }

                            public void onDeviceTokenFailure(int statusCode,
                                                             int reqCode,
                                                             Exception ex,
                                                             DeviceTokenModel data) {
                                // Only the application-wide registered flag is reset on failure.
                                // The stored device id is left as it was.
                                NorviTixApplication.deviceTokenRegistered = false;
                            }
                        });
    }

    /**
     * updateMessageCount
     *
     * @param messageCount MessageCount messageCount
     */
    public void updateMessageCount(MessageCount messageCount) {
        // A null count is ignored. Otherwise each of the three totals is cached and stored through
        // its own setter.
        if (messageCount != null) {
            setCachedNotificationTotal(messageCount.total);
            setCachedNotificationPublic(messageCount.Public);
            setCachedNotificationPrivate(messageCount.Private);
        }
    }

    /**
     * clearMessageCount
     */
    public void clearMessageCount() {
        setCachedNotificationTotal(0);
        setCachedNotificationPublic(0);
        setCachedNotificationPrivate(0);
    }

    /**
     * registerDeviceToken
     *
     * @param context Context对象
     */
    public void registerDeviceToken(final Context context) {
        // A null context falls back to the application context for both the token lookup and the
        // registration.
        if (context != null) {
            final String regId = PushTokenHelper.getToken(context);
            registerDeviceToken(context, regId);
        } else {
            final String regId = PushTokenHelper.getToken(appContext);
            registerDeviceToken(appContext, regId);
        }
    }

    /**
     * setCoachMarkShown
     *
     * @param key   String key
     * @param shown boolean shown
     */
    public void setCoachMarkShown(final String key, boolean shown) {
        // An empty key is ignored. The in-memory map is updated together with storage, so
        // shouldShowCoachMark sees the change without a reload.
        if (!TextHelper.isEmpty(key)) {
            coachMarks.put(coachMarkKeyPrefix + key, shown);
            prefs.edit()
                    .putBoolean(coachMarkKeyPrefix + key, shown)
                    .apply();
        }
    }

    /**
     * shouldShowCoachMark
     *
     * @param key 键key
     */
    public boolean shouldShowCoachMark(String key) {
        // This is true for an empty key, for a key that was never recorded, or for one recorded as
        // true. It is false only after the key has been recorded as false.
        return TextHelper.isEmpty(key)
                || coachMarks.get(coachMarkKeyPrefix + key) == null
                || coachMarks.get(coachMarkKeyPrefix + key);
    }

    /**
     * getSsoUserFlag
     */
    public boolean getSsoUserFlag() {
        // The SSO user id itself is the preference key, so each user has a separate flag that
        // defaults to false.
        String ssoUserId = ProfileStore.getSsoUserId();
        return prefs.getBoolean(ssoUserId, false);
    }

    /**
     * setSsoUserFlag
     *
     * @param isSsoUser boolean isSsoUser
     */
    public void setSsoUserFlag(boolean isSsoUser) {
        String ssoUserId = ProfileStore.getSsoUserId();
        prefs.edit()
                .putBoolean(ssoUserId, isSsoUser)
                .apply();
    }

    /**
     * getPendingShortReviewTime
     */
    public long getPendingShortReviewTime() {
        return prefs.getLong(pendingShortReviewKey, 0L);
    }

    /**
     * setPendingShortReviewTime
     *
     * @param time long time
     */
    public void setPendingShortReviewTime(long time) {
        // Zero or negative times are ignored, so this setter cannot reset the stored time back to
        // 0.
        if (time > 0) {
            prefs.edit()
                    .putLong(pendingShortReviewKey, time)
                    .apply();
        }
    }

    /**
     * saveCheckoutCode
     *
     * @param key 键key
     * @param checkoutCodeModel BillingModel.CheckoutCodeModel对象checkoutCodeModel
     */
    public void saveCheckoutCode(String key, TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel) {
        // The caller's key is used as is, with no prefix, so it shares one namespace with every
        // other key in this file.
        prefs.edit()
                .putString(key, new Gson().toJson(checkoutCodeModel))
                .apply();
    }

    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel getCheckoutCode(String key) {
        String checkoutCodeModelStr = prefs.getString(key, "");
        // Returns null when nothing is stored under the key or the stored string is empty.
        if (!TextHelper.isEmpty(checkoutCodeModelStr)) {
            return new Gson().fromJson(checkoutCodeModelStr,
                    TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel.class);
        }
        return null;
    }

    /**
     * saveDineOrderTableInfo
     *
     * @param key 键key
     * @param dineInOrderTableInfoModel DineInOrderTableInfoModel对象dineInOrderTableInfoModel
     */
    public void saveDineOrderTableInfo(String key, DineInOrderTableInfoModel dineInOrderTableInfoModel) {
        // The stored key is the caller key followed by the suffix, so "42" becomes
        // "42SHARED_PREFERENCES_DINE_ORDER_TABLE_INFO".
        prefs.edit()
                .putString(key + dineOrderTableInfoKey, new Gson().toJson(dineInOrderTableInfoModel))
                .apply();
    }

    public DineInOrderTableInfoModel getDineOrderTableInfo(String key) {
        String dineInOrderTableInfoModelStr = prefs.getString(key + dineOrderTableInfoKey, "");
        if (!TextHelper.isEmpty(dineInOrderTableInfoModelStr)) {
            return new Gson().fromJson(dineInOrderTableInfoModelStr, DineInOrderTableInfoModel.class);
        }
        return null;
    }

    /**
     * removeDineOrderTableInfo
     *
     * @param key 键key
     */
    public void removeDineOrderTableInfo(String key) {
        prefs.edit().remove(key + dineOrderTableInfoKey).apply();
    }

    /**
     * setPoiDistanceTime
     *
     * @param poiId int poiId
     */
    public void setPoiDistanceTime(int poiId) {
        long now = System.currentTimeMillis();
        // There is one timestamp per POI id, so POI 123 is stored under
        // "SHARED_PREFERENCES_POI_DISTANCE_TIME123".
        prefs.edit().putLong(poiDistanceTimeKey + poiId, now).apply();
    }

    /**
     * getPoiDistanceTime
     *
     * @param poiId int poiId
     */
    public long getPoiDistanceTime(int poiId) {
        // Returns -1 when no time has been recorded for this POI.
        long timestamp = prefs.getLong(poiDistanceTimeKey + poiId, -1);
        return timestamp;
    }

    /**
     * removePoiDistanceTime
     *
     * @param poiId int poiId
     */
    public void removePoiDistanceTime(int poiId) {
        prefs.edit().remove(poiDistanceTimeKey + poiId).apply();
    }

    /**
     * setTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public void setTimePickerNoGpsTime(int bookingId) {
        long now = System.currentTimeMillis();
        // There is one timestamp per booking id, with the id appended to the prefix.
        prefs.edit().putLong(timePickerNoGpsTimeKey + bookingId, now).apply();
    }

    /**
     * getTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public long getTimePickerNoGpsTime(int bookingId) {
        // Returns -1 when no time has been recorded for this booking.
        long timestamp = prefs.getLong(timePickerNoGpsTimeKey + bookingId, -1);
        return timestamp;
    }

    /**
     * removeTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public void removeTimePickerNoGpsTime(int bookingId) {
        prefs.edit().remove(timePickerNoGpsTimeKey + bookingId).apply();
    }

    /**
     * updateCurrentLocation
     *
     * @param context 对象context
     */
    public void updateCurrentLocation(Context context) {
        String location = "";
        NorviTixLocation norvitixLocation = LocationHelper.getInstance(context.getApplicationContext())
                .getLastLocation();
        if (norvitixLocation != null) {
            // The location is stored as "latitude,longitude". When there is no last location, an
            // empty string is written over any earlier value.
            location = norvitixLocation.getLatitude()
                    + ","
                    + norvitixLocation.getLongitude();
        }
        prefs.edit().putString(currentLocationKey, location).apply();
    }

    /**
     * clearCurrentLocation
     */
    public void clearCurrentLocation() {
        prefs.edit().remove(currentLocationKey).apply();
    }

    /**
     * getCurrentLocation
     */
    public String getCurrentLocation() {
        return prefs.getString(currentLocationKey, "");
    }

    /**
     * setPaymentAuthEnabled
     *
     * @param enabled Boolean enabled
     */
    public void setPaymentAuthEnabled(java.lang.Boolean enabled) {
        // This is a three-state setting. Null removes the key, so the getter reports null, meaning
        // never chosen, instead of false.
        if (enabled == null) {
            prefs.edit().remove(paymentAuthEnabledKey).apply();
        } else {
            prefs.edit().putBoolean(paymentAuthEnabledKey, enabled).apply();
        }
    }

    /**
     * getPaymentAuthEnabled
     */
    public java.lang.Boolean getPaymentAuthEnabled() {
        // Returns null only when the key is absent. A stored false comes back as Boolean.FALSE.
        return prefs.contains(paymentAuthEnabledKey)
                ? java.lang.Boolean.valueOf(prefs.getBoolean(paymentAuthEnabledKey, false)) : null;
    }

    /**
     * setLoginAuthEnabled
     *
     * @param enabled boolean enabled
     */
    public void setLoginAuthEnabled(boolean enabled) {
        prefs.edit().putBoolean(loginAuthEnabledKey, enabled).apply();
    }

    /**
     * isLoginAuthEnabled
     */
    public boolean isLoginAuthEnabled() {
        // Defaults to false until a value is stored.
        return prefs.getBoolean(loginAuthEnabledKey, false);
    }

    /**
     * setCashVoucherShowTutorial
     *
     * @param key String value stored for the user
     * @param userId String userId
     */
    public void setCashVoucherShowTutorial(String key, String userId) {
        // The first argument is the stored value, and the key is built from the prefix plus
        // userId. Note that the parameter order runs value first, then user.
        prefs.edit().putString(cashVoucherShowTutorialKey + userId, key).apply();
    }

    /**
     * getCashVoucherShowTutorial
     *
     * @param userId String userId
     */
    public String getCashVoucherShowTutorial(String userId) {
        // Returns "" when nothing has been stored for this user.
        return prefs.getString(cashVoucherShowTutorialKey + userId, "");
    }

    /**
     * shouldShowWeakPasswordDialog
     *
     * @param key 键key
     */
    public boolean shouldShowWeakPasswordDialog(String key) {
        long value = prefs.getLong(weakPasswordDialogKeyPrefix + key, 0);
        long diff = System.currentTimeMillis() - value;
        // true once more than 720 hours have passed since the dialog was last shown
        long interval = 3600000L;
        // The interval works out to 720 × 3,600,000 = 2,592,000,000 ms, which is 30 days. A key
        // that was never stored reads as 0, so the difference is the whole current epoch time and
        // the dialog is due at once.
        return diff / 720 > interval;
    }

    /**
     * setWeakPasswordDialogShown
     *
     * @param key 键key
     */
    public void setWeakPasswordDialogShown(String key) {
        prefs.edit()
                .putLong(weakPasswordDialogKeyPrefix + key, System.currentTimeMillis())
                .apply();
    }

    /**
     * clearWeakPasswordDialog
     *
     * @param key 键key
     */
    public void clearWeakPasswordDialog(String key) {
        prefs.edit().remove(weakPasswordDialogKeyPrefix + key).apply();
    }

    /**
     * setTakePhotoPermissionDenied
     */
    public void setTakePhotoPermissionDenied() {
        prefs.edit().putBoolean(takePhotoPermissionDeniedKey, true).apply();
    }

    /**
     * clearTakePhotoPermissionDenied
     */
    public void clearTakePhotoPermissionDenied() {
        prefs.edit().remove(takePhotoPermissionDeniedKey).apply();
    }

    /**
     * isTakePhotoPermissionDenied
     */
    public boolean isTakePhotoPermissionDenied() {
        // Reads as false until the denial is recorded, and reads as false again after it is
        // cleared.
        return prefs.getBoolean(takePhotoPermissionDeniedKey, false);
    }

    /**
     * setTakeVideoPermissionDenied
     */
    public void setTakeVideoPermissionDenied() {
        prefs.edit().putBoolean(takeVideoPermissionDeniedKey, true).apply();
    }

    /**
     * clearTakeVideoPermissionDenied
     */
    public void clearTakeVideoPermissionDenied() {
        prefs.edit().remove(takeVideoPermissionDeniedKey).apply();
    }

    /**
     * isTakeVideoPermissionDenied
     */
    public boolean isTakeVideoPermissionDenied() {
        // Reads as false until the denial is recorded, and reads as false again after it is
        // cleared.
        return prefs.getBoolean(takeVideoPermissionDeniedKey, false);
    }

    /**
     * setUserEventFlag
     *
     * @param keyEvent int类型的keyEvent
     */
    public void setUserEventFlag(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        // With no signed-in SSO user, nothing is written.
        if (TextUtils.isEmpty(ssoUserId)) {
            return;
        }
        // The key has the form "<ssoUserId>,<key part>,<keyEvent>", so each flag is tied to both
        // the signed-in user and the event.
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        prefs.edit().putBoolean(key, true).apply();
    }

    /**
     * clearUserEventFlag
     *
     * @param keyEvent int类型的keyEvent
     */
    public void clearUserEventFlag(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        // With no signed-in SSO user, nothing is removed.
        if (TextUtils.isEmpty(ssoUserId)) {
            return;
        }
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        prefs.edit().remove(key).apply();
    }

    /**
     * isUserEventFlagSet
     *
     * @param keyEvent int类型的keyEvent
     */
    public boolean isUserEventFlagSet(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        // With no signed-in SSO user, the flag always reads as not set.
        if (TextUtils.isEmpty(ssoUserId)) {
            return false;
        }
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        return prefs.getBoolean(key, false);
    }

    /**
     * setAllCountries
     *
     * @param countries List<List<CountryModel>> countries
     */
    public void setAllCountries(List<List<CountryModel>> countries) {
        // A null list is ignored, so the stored original list is kept.
        if (countries != null) {
            prefs.edit()
                    .putString(allCountriesOriginalKey, new Gson().toJson(countries))
                    .apply();
        }
    }

    public List<List<CountryModel>> getAllCountriesOriginal() {
        String countriesStr = prefs.getString(allCountriesOriginalKey, "");
        try {
            Type type = new TypeToken<List<List<CountryModel>>>() {
            }.getType();
            // Gson returns null for the empty default string, so this yields null when nothing is
            // stored. A parse error is logged and also yields null.
            return new Gson().fromJson(countriesStr, type);
        } catch (Exception e) {
            Log.e("error", e);
        }

        return null;
    }

    /**
     * setCountries
     *
     * @param countries List<CountryModel> countries
     */
    public void setCountries(List<CountryModel> countries) {
        // A null list is stored as the JSON text "null", and getCountries reads that back as an
        // empty list.
        prefs.edit()
                .putString(countriesKey, new Gson().toJson(countries))
                .apply();
    }

    /**
     * This always returns a new, non-null list. It is empty when nothing is stored or the stored
     * JSON decodes to null.
     */
    public List<CountryModel> getCountries() {
        List<CountryModel> list = new ArrayList<>();
        String countriesStr = prefs.getString(countriesKey, "");
        if (!TextUtils.isEmpty(countriesStr)) {
            Type type = new TypeToken<List<CountryModel>>() {
            }.getType();
            List<CountryModel> data = new Gson().fromJson(countriesStr, type);
            if (data != null) {
                list.addAll(data);
            }
        }
        return list;
    }

    public String getMineSecVersion() {
        return mineSecVersion;
    }

    /**
     * setMineSecVersion
     *
     * @param mineSecVersion String mineSecVersion
     */
    public void setMineSecVersion(final String mineSecVersion) {
        this.mineSecVersion = mineSecVersion;
        prefs.edit()
                .putString(mineSecVersionKey, mineSecVersion)
                .apply();
    }

    /**
     * @param index int index
     */
    public void onIndexChanged(int index) {
    }

    public void incrementBookmarkTabClickedCount() {
        // The count starts from 0 when the key is absent and is stored again after adding one.
        int item = prefs.getInt(bookmarkTabClickedCountKey, 0);
        prefs.edit()
                .putInt(bookmarkTabClickedCountKey, item + 1)
                .apply();
    }

    /**
     * getBookmarkTabClickedCount
     */
    public int getBookmarkTabClickedCount() {
        // Reads as 0 when nothing has been counted yet.
        return prefs.getInt(bookmarkTabClickedCountKey, 0);
    }

    /**
     * resetBookmarkTabClickedCount
     */
    public void resetBookmarkTabClickedCount() {
        prefs.edit()
                .putInt(bookmarkTabClickedCountKey, 0)
                .apply();
    }

}
