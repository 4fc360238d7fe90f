/*
 * Keeps the app's user settings in one private SharedPreferences file and mirrors the most-read
 * ones in fields. The constructor builds a map from language display names to Locales out of two
 * string-array resources, then calls restoreSettings. restoreSettings loads every mirrored value,
 * compares the installed app version with the stored one and rebuilds the coach-mark cache; each
 * setter updates its field and writes the same key with apply(). Timestamps, JSON-encoded models,
 * per-user flags and tri-state options are instead read straight from the file on each call. A
 * temporary region id overrides the saved one while it is zero or more, and sendDeviceToken posts
 * the push token with the device's Android ID and region, then stores the device id the backend
 * returns.
 */
package com.norvitix.android.manager;

import unnamed.GoogleGpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.belritec.util.Log;
import com.norvitix.android.AppVariantInit;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.manager.PersonalizeManager;
import com.norvitix.android.network.models.DeviceTokenModel;
import com.norvitix.android.network.models.MessageCount;
import com.norvitix.android.network.store.ProfileStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.UserFlagKeyHelper;

public class SettingManager {

    private static final String TAG = SettingManager.class.getSimpleName();

    /**
     * Appended to the package name to form the file name, so the file is
     * "<package>.SHARED_PREFERENCES_SETTING".
     */
    private static final String SHARED_PREFERENCES_SETTING = ".SHARED_PREFERENCES_SETTING";

    /**
     * Stored app version code and name, written whenever setAppUpdated(false) runs;
     * restoreSettings compares the stored code with the installed one.
     */
    private static final String SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY = "SETTING_APP_VERSION_CODE_KEY";
    private static final String SHARED_PREFERENCES_SETTING_APP_VERSION_NAME_KEY = "SETTING_APP_VERSION_NAME_KEY";
    /** Version of the SoftPOS set-up (MineSecUtil) that last completed on this install. */
    private static final String SHARED_PREFERENCES_SETTING_SETUP_VERSION_KEY = "SETTING_SETUP_VERSION_KEY";
    private static final String SHARED_PREFERENCES_SETTING_COUNTRY_ID_KEY = "SETTING_COUNTRY_ID_KEY";
    private static final String SHARED_PREFERENCES_SETTING_REGION_ID_KEY = "SETTING_REGION_ID_KEY";
    private static final String SHARED_PREFERENCES_SETTING_LANGUAGE_KEY = "SETTING_LANGUAGE_KEY";
    private static final String SHARED_PREFERENCES_SETTING_PUSH_NEW_NORVITIX_KEY = "SETTING_PUSH_NEW_NORVITIX_KEY";
    private static final String SHARED_PREFERENCES_SETTING_PUSH_NEW_RESTAURANT_KEY = "SETTING_PUSH_NEW_RESTAURANT_KEY";
    private static final String SHARED_PREFERENCES_SETTING_PUSH_INVITATION_KEY = "SETTING_PUSH_INVITATION_KEY";
    private static final String SHARED_PREFERENCES_SETTING_FB_SHARE_MY_BOOKMARKS_KEY = "SETTING_FB_SHARE_MY_BOOKMARKS_KEY";
    private static final String SHARED_PREFERENCES_SETTING_FB_SHARE_LIKES_KEY = "SETTING_FB_SHARE_LIKES_KEY";
    private static final String SHARED_PREFERENCES_SETTING_FB_PUBLISH_APPROVED_REVIEW_KEY = "FB_PUBLISH_APPROVED_REVIEW_KEY";
    private static final String SHARED_PREFERENCES_SETTING_PUSH_COMMENT_PHOTO_KEY = "SETTING_PUSH_COMMENT_PHOTO_KEY";
    private static final String SHARED_PREFERENCES_SETTING_PUSH_ALERT_RESERVATION_KEY = "SETTING_PUSH_ALERT_RESERVATION_KEY";
    /**
     * Defaults to true below, so a fresh install reads as a first launch until
     * setFirstLaunch(false) is stored.
     */
    private static final String SHARED_PREFERENCES_SETTING_FIRST_LAUNCH_KEY = "SETTING_FIRST_LAUNCH_KEY";
    private static final String SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY = "SETTING_LATEST_UPDATE_REMIND_TIME_KEY";
    /**
     * Holds the device id returned by the backend after the push token is sent; it reads as ""
     * until the first successful registration.
     */
    private static final String SHARED_PREFERENCES_USER_DEVICE_ID = "SHARED_PREFERENCES_USER_DEVICE_ID";
    private static final String SHARED_PREFERENCES_SETTING_LATEST_ENTER_BACKGROUND_TIME_KEY = "SETTING_LATEST_ENTER_BACKGROUND_TIME_KEY";
    /**
     * Prefix for coach-mark flags: setShowCoachMark prepends it, and restoreSettings copies every
     * key starting with it into the cache, so any key written with this prefix must hold a
     * boolean.
     */
    private static final String SHARED_PREFERENCES_SETTING_COACH_MARK_KEY = "SETTING_COACH_MARK_KEY_";

    /**
     * Zero is the country and region id before the user picks one; getRegionId returns it unless a
     * temporary region of zero or more is set.
     */
    private static final int DEFAULT_COUNTRY_ID = 0;
    private static final int DEFAULT_REGION_ID = 0;
    /**
     * Fallback display name used as a key into the languages map, so getLanguageCode finds a
     * Locale for it only if the language list resource holds this exact name.
     */
    private static final String DEFAULT_LANGUAGE = "English";
    /**
     * Every push and sharing switch defaults to on, so a key that was never written reads as
     * enabled.
     */
    private static final boolean DEFAULT_PUSH_NEW_NORVITIX = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_NEW_RESTAURANT = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_INVITATION = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_COMMENT_PHOTO = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_ALERT_RESERVATION = Boolean.TRUE;
    private static final boolean DEFAULT_FB_SHARE_MY_BOOKMARKS = Boolean.TRUE;
    private static final boolean DEFAULT_FB_SHARE_LIKES = Boolean.TRUE;
    private static final boolean DEFAULT_FB_PUBLISH_APPROVED_REVIEW = Boolean.TRUE;
    /**
     * Zero means no update reminder is recorded; resetLatestUpdateRemindTime brings the value back
     * to this.
     */
    private static final long DEFAULT_LATEST_UPDATE_REMIND_TIME = 0;
    private static final boolean DEFAULT_FIRST_LAUNCH = Boolean.TRUE;

    /**
     * The one backing file for every value; opened in the constructor and never replaced.
     */
    final private SharedPreferences sharedPreferences;

    /**
     * Loaded from the file; stays true until setFirstLaunch(false) is stored.
     */
    private boolean firstLaunch;

    /**
     * True when the installed version code differed from the stored one at the last
     * restoreSettings; stays true until setAppUpdated(false) runs.
     */
    private boolean appUpdated;

    /**
     * Installed package version, read from PackageManager in restoreSettings; the fields stay 0
     * and null if that lookup throws on the first run.
     */
    private int currentAppVersionCode;

    private String currentAppVersionName;

    /**
     * Version last stored in the file; it defaults to the installed version when nothing is
     * stored, so a first install never counts as an update.
     */
    private int appVersionCode;
    private String appVersionName;

    private int countryId;
    private int regionId;
    private String language;

    private boolean pushNewPromotionFromNorvitix;
    private boolean pushNewPromotionFromRestaurant;
    private boolean pushInvitation;
    private boolean pushAlertReservation;
    private boolean pushCommentInPhotos;

    private boolean fBShareLikes;
    private boolean fBShareBookmarks;
    private boolean fBPublishApprovedReview;

    private long latestUpdateRemindTime;
    private String userDeviceId;
    /**
     * Maps each display name to its Locale in resource order; filled once by initLanguages and
     * handed out as the same instance by getLanguages and getLocaleByLanguage.
     */
    private LinkedHashMap<String, Locale> languages = new LinkedHashMap<>();

    /**
     * Static, so every instance and the static getters share one set of counts and sync times:
     * whatever the latest restoreSettings or setter stored, and 0 or null before any instance is
     * built.
     */
    private static int totalNotificationCount;
    private static int privateNotificationCount;
    private static int publicNotificationCount;
    private static String privateLastSyncTime;
    private static String publicLastSyncTime;
    /**
     * The public sync time is stored under SHARED_PREFERENCE_LASTSYNCTIME, the private one under
     * SHARED_PREFERENCE_PRIVATE_LASTSYNCTIME.
     */
    public static final String SHARED_PREFERENCE_NOTIFICATION_TOTAL = "shared_preference_notification_total";
    public static final String SHARED_PREFERENCE_NOTIFICATION_PRIVATE = "shared_preference_notification_private";
    public static final String SHARED_PREFERENCE_NOTIFICATION_PUBLIC = "shared_preference_notification_public";
    public static final String SHARED_PREFERENCE_LASTSYNCTIME = "shared_preference_lastSyncTime";
    public static final String SHARED_PREFERENCE_PRIVATE_LASTSYNCTIME = "shared_preference_private_lastSyncTime";
    /**
     * Holds a long time value; its setter below writes only positive values, and 0 is returned
     * when the key is absent.
     */
    public static final String SHARED_PREFERENCE_PENDING_SHORT_REVIEW = "shared_preference_pending_short_review";
    /**
     * Application context taken from the constructor argument, so no Activity is held; resource
     * reads, package lookups and region lookups use it.
     */
    private Context context;


    /**
     * Cache of coach-mark flags keyed by the full prefixed key; filled in restoreSettings and kept
     * in step by setShowCoachMark.
     */
    private final Map<String, Boolean> coachMarks = new HashMap<>();

    /**
     * -1 means no temporary region; any value of zero or more overrides regionId in getRegionId.
     * It lives only in memory, so a new instance starts at -1.
     */
    private Integer tempRegionId = -1;


    /**
     * Order matters here: the application context must be set before initLanguages reads
     * resources, and the languages map must be filled before restoreSettings, because the default
     * language is looked up in it.
     */
    public SettingManager(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        this.context = context.getApplicationContext();
        initLanguages();
        restoreSettings();
    }

    public synchronized int getTempRegionId() {

        // Returns the raw override, -1 when none is set.
        return tempRegionId;
    }

    public synchronized void setTempRegionId(int tempRegionId) {

        this.tempRegionId = tempRegionId;
    }

    /**
     * Re-reads every mirrored field and static value from the file; keys that are absent take the
     * defaults above. onAppLaunch calls it again, and it leaves tempRegionId as it is.
     */
    public void restoreSettings() {
        countryId = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_COUNTRY_ID_KEY, DEFAULT_COUNTRY_ID);
        regionId = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_REGION_ID_KEY, DEFAULT_REGION_ID);
        // With no stored language, getDefaultLanguage picks the display name that matches the
        // system locale.
        language = sharedPreferences.getString(SHARED_PREFERENCES_SETTING_LANGUAGE_KEY, getDefaultLanguage(this.context));
        pushNewPromotionFromNorvitix = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_PUSH_NEW_NORVITIX_KEY, DEFAULT_PUSH_NEW_NORVITIX);
        pushNewPromotionFromRestaurant = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_PUSH_NEW_RESTAURANT_KEY, DEFAULT_PUSH_NEW_RESTAURANT);
        pushInvitation = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_PUSH_INVITATION_KEY, DEFAULT_PUSH_INVITATION);
        fBShareLikes = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_FB_SHARE_LIKES_KEY, DEFAULT_FB_SHARE_LIKES);
        fBShareBookmarks = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_FB_SHARE_MY_BOOKMARKS_KEY, DEFAULT_FB_SHARE_MY_BOOKMARKS);
        fBPublishApprovedReview = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_FB_PUBLISH_APPROVED_REVIEW_KEY, DEFAULT_FB_PUBLISH_APPROVED_REVIEW);
        pushAlertReservation = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_PUSH_ALERT_RESERVATION_KEY, DEFAULT_PUSH_ALERT_RESERVATION);
        pushCommentInPhotos = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_PUSH_COMMENT_PHOTO_KEY, DEFAULT_PUSH_COMMENT_PHOTO);
        firstLaunch = sharedPreferences.getBoolean(SHARED_PREFERENCES_SETTING_FIRST_LAUNCH_KEY, DEFAULT_FIRST_LAUNCH);
        latestUpdateRemindTime = sharedPreferences.getLong(SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY, DEFAULT_LATEST_UPDATE_REMIND_TIME);
        userDeviceId = sharedPreferences.getString(SHARED_PREFERENCES_USER_DEVICE_ID, "");
        // If the package lookup throws, the error is only printed and both fields keep their
        // earlier values (0 and null on the first run).
        try {
            currentAppVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            currentAppVersionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing key defaults to the installed version: with nothing stored and installed code
        // 120, appVersionCode becomes 120 and appUpdated is false.
        appVersionCode = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY, currentAppVersionCode);
        appVersionName = sharedPreferences.getString(SHARED_PREFERENCES_SETTING_APP_VERSION_NAME_KEY, currentAppVersionName);
        // Example: stored 119 and installed 120 give appUpdated true; the stored code stays 119,
        // so the flag is set again on every launch until a caller runs setAppUpdated(false).
        appUpdated = (currentAppVersionCode != appVersionCode);
        // When the versions match, the current name and code are written back, which also stores
        // them on the very first run.
        if (!appUpdated) {
            setAppUpdated(Boolean.FALSE);
        }
        // Each entry whose key starts with the coach-mark prefix is copied into the cache; the
        // cast throws ClassCastException if such a value is not a Boolean.
        Map<String, ?> all = this.sharedPreferences.getAll();
        for (String key : all.keySet()) {
            if (key.startsWith(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY)) {
                coachMarks.put(key, (Boolean) all.get(key));
            }
        }
        // Counters default to 0 and sync times to "" when absent.
        totalNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_TOTAL, 0);
        privateNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_PRIVATE, 0);
        publicNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_PUBLIC, 0);
        privateLastSyncTime = sharedPreferences.getString(SHARED_PREFERENCE_PRIVATE_LASTSYNCTIME, "");
        publicLastSyncTime = sharedPreferences.getString(SHARED_PREFERENCE_LASTSYNCTIME, "");
        // These keys are static fields declared further down; static fields are set when the class
        // loads, so they are ready here even though they appear later in the file.
        cachedLatestDateForVoucher = sharedPreferences.getString(latestDateForVoucherKey, "");
        cachedLatestDateForTas = sharedPreferences.getString(latestDateForTasKey, "");
        // The biometric prompt defaults to shown, and the MineSec version string defaults to "0".
        showBiometricWhenLogin = sharedPreferences.getBoolean(showBiometricWhenLoginKey, true);
        mineSecVersion = sharedPreferences.getString(mineSecVersionKey, "0");
        // Writes the restored values through LogManager.debug, including the device id.
        LogManager.debug(TAG, "regionId=" + regionId);
        LogManager.debug(TAG, "language=" + language);
        LogManager.debug(TAG, "locale=" + getLanguageCode());
        LogManager.debug(TAG, "pushNewPromotionFromNorvitix=" + pushNewPromotionFromNorvitix);
        LogManager.debug(TAG, "pushNewPromotionFromRestaurant=" + pushNewPromotionFromRestaurant);
        LogManager.debug(TAG, "pushInvitation=" + pushInvitation);
        LogManager.debug(TAG, "pushAlertReservation=" + pushAlertReservation);
        LogManager.debug(TAG, "pushCommentInPhotos=" + pushCommentInPhotos);
        LogManager.debug(TAG, "fBShareLikes=" + fBShareLikes);
        LogManager.debug(TAG, "fBShareBookmarks=" + fBShareBookmarks);
        LogManager.debug(TAG, "fBPublishApprovedReview=" + fBPublishApprovedReview);
        LogManager.debug(TAG, "appUpdated=" + appUpdated);
        LogManager.debug(TAG, "currentAppVersionCode=" + currentAppVersionCode);
        LogManager.debug(TAG, "appVersionCode=" + appVersionCode);
        LogManager.debug(TAG, "currentAppVersionName=" + currentAppVersionName);
        LogManager.debug(TAG, "appVersionName=" + appVersionName);
        LogManager.debug(TAG, "latestUpdateRemindTime=" + latestUpdateRemindTime);
        LogManager.debug(TAG, "userDeviceId=" + userDeviceId);
        LogManager.debug(TAG, "coachMarks=" + coachMarks);
    }

    /**
     * Walks the map in resource order and returns the first display name whose Locale equals the
     * system locale; language, country and variant must all match. With no match it returns
     * DEFAULT_LANGUAGE. Example: a system locale fr_FR against entries for only Locale("fr") and
     * Locale("en") finds no equal value and gives DEFAULT_LANGUAGE.
     */
    private String getDefaultLanguage(Context context) {
        String defaultLanguage = null;
        // containsValue is a quick pre-check; the loop then finds the key of the matching value.
        if (languages.containsValue(NorviTixApplication.getInstance().getSystemLocale())) {
            for (String key : languages.keySet()) {
                Locale value = languages.get(key);
                if (value.equals(NorviTixApplication.getInstance().getSystemLocale())) {
                    defaultLanguage = key;
                    break;
                }
            }
        }
        return defaultLanguage == null ? DEFAULT_LANGUAGE : defaultLanguage;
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
     * Only the false case writes to the file: it stores the installed name and code, so the next
     * restoreSettings sees no difference. Passing true changes only the in-memory flag.
     */
    public void setAppUpdated(boolean appUpdated) {
        this.appUpdated = appUpdated;
        if (!appUpdated) {
            setAppVersionName(currentAppVersionName);
            setAppVersionCode(currentAppVersionCode);
        }
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        sharedPreferences.edit().putString(SHARED_PREFERENCES_SETTING_APP_VERSION_NAME_KEY, appVersionName).apply();
    }

    public String getSetupVersion() {
        // Returns null when nothing has been stored. This value has no mirrored field and is read
        // from the file on each call.
        return sharedPreferences.getString(SHARED_PREFERENCES_SETTING_SETUP_VERSION_KEY, null);
    }

    public void saveSetupVersion(String setupVersion) {
        sharedPreferences.edit().putString(SHARED_PREFERENCES_SETTING_SETUP_VERSION_KEY, setupVersion).apply();
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        sharedPreferences.edit().putInt(SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY, appVersionCode).apply();
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_FIRST_LAUNCH_KEY, firstLaunch).apply();
    }

    /**
     * Pairs the two resource arrays by index and splits each locale string on "_" into language,
     * country and variant: "zh_HK" gives Locale("zh","HK") and "en" gives Locale("en"); any parts
     * after the third are ignored. The locale array must be at least as long as the language
     * array. A repeated display name keeps its first position but takes the later Locale.
     */
    private void initLanguages() {
        String[] languageList = this.context.getResources().getStringArray(R.array.setting_language_list);
        String[] localeList = this.context.getResources().getStringArray(R.array.locale_country_list);
        for (int i = 0; i < languageList.length; i++) {
            String[] locales = localeList[i].split("_");
            Locale locale;
            if (locales.length > 2) {
                locale = new Locale(locales[0], locales[1], locales[2]);
            } else if (locales.length > 1) {
                locale = new Locale(locales[0], locales[1]);
            } else {
                locale = new Locale(locales[0]);
            }
            languages.put(languageList[i], locale);
        }
    }

    public LinkedHashMap<String, Locale> getLanguages() {
        // Returns the live map rather than a copy, so a caller's changes affect getLocale and
        // getLanguageCode.
        return languages;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
        sharedPreferences.edit().putInt(SHARED_PREFERENCES_SETTING_COUNTRY_ID_KEY, countryId).apply();
    }

    /**
     * The temporary region wins whenever it is zero or more: tempRegionId 5 with saved regionId 2
     * returns 5, and after setTempRegionId(-1) the call returns 2.
     */
    public int getRegionId() {
        if (tempRegionId > -1) {
            return tempRegionId;
        } else {
            return regionId;
        }
    }

    public int getOrgUserSelectedRegionId() {
        // Always the saved user choice, ignoring any temporary region.
        return regionId;
    }

    public void setRegionId(int regionId) {
        // Persists the user's region but leaves tempRegionId alone, so getRegionId keeps returning
        // an active override until it is set back to -1.
        this.regionId = regionId;
        sharedPreferences.edit().putInt(SHARED_PREFERENCES_SETTING_REGION_ID_KEY, regionId).apply();
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        // The argument should be a display name from getLanguages; otherwise getLanguageCode
        // returns null and getLocale falls back to English.
        this.language = language;
        sharedPreferences.edit().putString(SHARED_PREFERENCES_SETTING_LANGUAGE_KEY, language).apply();
    }

    public Locale getLanguageCode() {
        // Returns null when the stored display name is not in the map.
        return languages.get(language);
    }

    public boolean isPushNewPromotionFromNorvitix() {
        return pushNewPromotionFromNorvitix;
    }

    public void setPushNewPromotionFromNorvitix(boolean pushNewPromotionFromNorvitix) {
        // Each switch setter below updates its field and writes the same key with apply(), so the
        // field changes at once and the file is saved in the background.
        this.pushNewPromotionFromNorvitix = pushNewPromotionFromNorvitix;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_PUSH_NEW_NORVITIX_KEY, pushNewPromotionFromNorvitix).apply();
    }

    public boolean isPushNewPromotionFromRestaurant() {
        return pushNewPromotionFromRestaurant;
    }

    public void setPushNewPromotionFromRestaurant(boolean pushNewPromotionFromRestaurant) {
        this.pushNewPromotionFromRestaurant = pushNewPromotionFromRestaurant;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_PUSH_NEW_RESTAURANT_KEY, pushNewPromotionFromRestaurant).apply();
    }

    public boolean isPushInvitation() {
        return pushInvitation;
    }

    public void setPushInvitation(boolean pushInvitation) {
        this.pushInvitation = pushInvitation;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_PUSH_INVITATION_KEY, pushInvitation).apply();
    }

    public boolean isPushAlertReservation() {
        return pushAlertReservation;
    }

    public void setPushAlertReservation(boolean pushAlertReservation) {
        this.pushAlertReservation = pushAlertReservation;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_PUSH_ALERT_RESERVATION_KEY, pushAlertReservation).apply();
    }

    public boolean isPushCommentInPhotos() {
        return pushCommentInPhotos;
    }

    public void setPushCommentInPhotos(boolean pushCommentInPhotos) {
        this.pushCommentInPhotos = pushCommentInPhotos;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_PUSH_COMMENT_PHOTO_KEY, pushCommentInPhotos).apply();
    }

    public boolean isFBPublishApprovedReview() {
        return fBPublishApprovedReview;
    }

    public void setFBPublishApprovedReview(boolean fBPublishApprovedReview) {
        this.fBPublishApprovedReview = fBPublishApprovedReview;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_FB_PUBLISH_APPROVED_REVIEW_KEY, fBPublishApprovedReview).apply();
    }

    public boolean isFBShareBookmarks() {
        return fBShareBookmarks;
    }

    public void setFBShareBookmarks(boolean fBShareBookmarks) {
        this.fBShareBookmarks = fBShareBookmarks;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_FB_SHARE_MY_BOOKMARKS_KEY, fBShareBookmarks).apply();
    }

    public boolean isFBShareLikes() {
        return fBShareLikes;
    }

    public void setFBShareLikes(boolean fBShareLikes) {
        this.fBShareLikes = fBShareLikes;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_FB_SHARE_LIKES_KEY, fBShareLikes).apply();
    }

    public long getLatestUpdateRemindTime() {
        return latestUpdateRemindTime;
    }

    public void setLatestUpdateRemindTime(long lastUpdateRemindTime) {
        // Stores the value unchanged; 0 is both the default and the value
        // resetLatestUpdateRemindTime restores.
        this.latestUpdateRemindTime = lastUpdateRemindTime;
        sharedPreferences.edit().putLong(SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY, lastUpdateRemindTime).apply();
    }

    public void resetLatestUpdateRemindTime() {
        // Skips the write when the value is already 0.
        if (latestUpdateRemindTime != 0) {
            this.latestUpdateRemindTime = 0;
            sharedPreferences.edit().putLong(SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY, this.latestUpdateRemindTime).apply();
        }
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        // The success callback in sendDeviceToken calls this through the SettingManager held by
        // NorviTixApplication.
        this.userDeviceId = userDeviceId;
        sharedPreferences.edit().putString(SHARED_PREFERENCES_USER_DEVICE_ID, userDeviceId).apply();
    }

    public void sendDeviceToken(Context context, String deviceToken) {
        // Returns without a request for a null context or an empty token. Otherwise it sends the
        // token, the Android ID, the current region and the push type through PersonalizeManager;
        // the handler then stores the returned device id, or on failure clears the application's
        // push-registered flag.
        if (context == null || StringUtils.isEmpty(deviceToken)) {
            return;
        }
        ApiConstants.PUSH_TYPE pushType = ApiConstants.PUSH_TYPE.GCM;
        // The build flavor decides which push service is used
        if ("international".toUpperCase().equals("INTERNATIONAL")) {
            pushType = ApiConstants.PUSH_TYPE.GCM;
        } else if ("international".toUpperCase().equals("CN")) {
            pushType = ApiConstants.PUSH_TYPE.JPUSH;
        }
        // The region comes from the SettingManager held by NorviTixApplication through
        // getRegionId, so a temporary region is sent when one is set.
        int selectedRegionId = NorviTixApplication.getInstance().getSettingManager().getRegionId();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        PersonalizeManager.getInstance().sendDeviceToken(context, androidId, deviceToken, pushType, selectedRegionId, "7.8.0(6191)", new IResponseHandler<DeviceTokenModel>() {
            @Override
            public void onFailure(int requestId, int statusCode, Exception ex, DeviceTokenModel data) {
                handleDeviceTokenError(requestId, statusCode, ex, data);
            }

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] response, DeviceTokenModel data) {
                handleDeviceTokenResponse(requestId, statusCode, response, data);
            }

            public void handleDeviceTokenResponse(int requestId, int statusCode, byte[] response, DeviceTokenModel data) {
                // A missing body or a null device id leaves the stored id unchanged.
                if (data == null || data.userDeviceId == null) {
                    return;
                }
                NorviTixApplication.getInstance().getSettingManager().setUserDeviceId(data.userDeviceId);

            }

            public void handleDeviceTokenError(int requestId, int statusCode, Exception ex, DeviceTokenModel data) {
                // A failed request only clears NorviTixApplication.IsPushRegistered; nothing here
                // retries.
                NorviTixApplication.IsPushRegistered = false;

            }
        });

    }

    public void saveNotificationCount(MessageCount messageCount) {
        // Null input leaves all counts untouched; otherwise the three counts are written by three
        // separate apply() calls.
        if (messageCount != null) {
            setTotalNotificationCount(messageCount.total);
            setPublicNotificationCount(messageCount.Public);
            setPrivateNotificationCount(messageCount.Private);
        }
    }

    public void clearNotificationCount() {
        // Zeroes all three counts in the shared fields and in the file.
        setTotalNotificationCount(0);
        setPublicNotificationCount(0);
        setPrivateNotificationCount(0);
    }

    public void setTotalNotificationCount(int messageTotal) {
        totalNotificationCount = messageTotal;
        sharedPreferences.edit().putInt(SHARED_PREFERENCE_NOTIFICATION_TOTAL, totalNotificationCount).apply();
    }

    public void setPublicNotificationCount(int publicCount) {
        publicNotificationCount = publicCount;
        sharedPreferences.edit().putInt(SHARED_PREFERENCE_NOTIFICATION_PUBLIC, publicNotificationCount).apply();

    }

    public void setPrivateNotificationCount(int privateCount) {
        privateNotificationCount = privateCount;
        sharedPreferences.edit().putInt(SHARED_PREFERENCE_NOTIFICATION_PRIVATE, privateNotificationCount).apply();
    }

    public void setPublicLastSyncTime(String time) {

        // An empty time is ignored, so the last stored sync time is kept.
        if (!StringUtils.isEmpty(time)) {
            publicLastSyncTime = time;
            sharedPreferences.edit().putString(SHARED_PREFERENCE_LASTSYNCTIME, time).apply();
        }

    }

    public static int getPublicNotificationCount() {
        // The static getters return the shared values last loaded by restoreSettings or written by
        // the setters.
        return publicNotificationCount;
    }

    public static int getTotalNotificationCount() {
        return totalNotificationCount;
    }

    public static int getPrivateNotificationCount() {
        return privateNotificationCount;
    }

    public static String getPublicLastSyncTime() {
        return publicLastSyncTime;
    }

    public void sendDeviceToken(Context context) {
        if (context != null) {
            // Reads the token from AppVariantInit; an empty token makes the two-argument overload
            // return without a request.
            sendDeviceToken(context, AppVariantInit.getPushToken(context));
        }
    }

    public void setShowCoachMark(String key, boolean showCoachMark) {
        // Writes the prefixed key to both the cache and the file, so restoreSettings restores it
        // later; an empty key is ignored.
        if (!StringUtils.isEmpty(key)) {
            coachMarks.put(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key, showCoachMark);
            sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key, showCoachMark).apply();
        }
    }

    public boolean isShowCoachMark(String key) {
        // Defaults to true: an empty key or a key never set means show. Example:
        // isShowCoachMark("home") is true until setShowCoachMark("home", false) stores false under
        // SETTING_COACH_MARK_KEY_home.
        return StringUtils.isEmpty(key) || coachMarks.get(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key) == null || coachMarks.get(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key);
    }

    public boolean isNoCheckConnectAMLC() {
        // The flag is stored under the signed-in user's SSO id itself, so each user has a separate
        // value, defaulting to false.
        return this.sharedPreferences.getBoolean(ProfileStore.getSsoUserId(), false);
    }

    public void setCheckConnectAMKCStatus(boolean notCheck) {
        this.sharedPreferences.edit().putBoolean(ProfileStore.getSsoUserId(), notCheck).apply();
    }

    public long getPendingShortReviewLastTime() {
        return this.sharedPreferences.getLong(SHARED_PREFERENCE_PENDING_SHORT_REVIEW, 0L);
    }

    public void setPendingShortReviewLastTime(long lastTime) {
        // Values of 0 or less are ignored, so this method can move the stored time but not clear
        // it.
        if (lastTime > 0) {
            this.sharedPreferences.edit().putLong(SHARED_PREFERENCE_PENDING_SHORT_REVIEW, lastTime).apply();
        }
    }

    /**
     * Keys for values that are mostly read straight from the file. Per-id and per-user keys get
     * the id joined directly to the prefix with no separator; the dine-in key is appended after
     * the caller's key.
     */
    public static final String latestDateForVoucherKey = "shared_preference_latest_date_for_voucher";
    public static final String latestDateForTasKey = "shared_preference_latest_date_for_tas";
    public static final String showBiometricWhenLoginKey = "shared_preference_show_biometric_when_login";
    private static final String cashVoucherShowTutorialKey = "SHARED_PREFERENCES_CASH_VOUCHER_SHOW_TUTORIAL_KEY";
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
    public static final String faceIdVerifiedHeader = "X-IsFaceIdVerified";
    public static final String bookmarkTabClickedCountKey = "SHARED_PREFERENCE_INDEX_BOOKMARK_TAB_CLICKED_COUNT";
    public static final String weakPasswordDialogKeyPrefix = "shared_preference_show_weak_password_dialog";
    public static final String takePhotoPermissionDeniedKey = "shared_preference_take_photo_permissition_denied";
    public static final String takeVideoPermissionDeniedKey = "shared_preference_take_video_permissition_denied";
    public static final String mineSecVersionKey = "SHARED_PREFERENCE_MINE_SEC_VERSION";
    public static final String allCountriesOriginalKey = "SHARED_PREFERENCE_ALL_COUNTRIES_ORIGINAL";
    public static final String countriesKey = "SHARED_PREFERENCE_COUNTRIES";
    /**
     * Static caches shared by all instances and loaded from the file by restoreSettings.
     */
    private static String cachedLatestDateForVoucher = null;
    private static String cachedLatestDateForTas = null;
    private boolean showBiometricWhenLogin;
    private String mineSecVersion;

    /**
     * setCachedLatestDateForVoucher
     *
     * @param cachedLatestDateForVoucher String cachedLatestDateForVoucher
     */
    public void setCachedLatestDateForVoucher(String cachedLatestDateForVoucher) {
        // An empty date is ignored, so the cache and the file keep the previous date.
        if (!StringUtils.isEmpty(cachedLatestDateForVoucher)) {
            SettingManager.cachedLatestDateForVoucher = cachedLatestDateForVoucher;
            sharedPreferences.edit()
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
        // An empty date is ignored here too, keeping the previous value.
        if (!StringUtils.isEmpty(latestDateForTas)) {
            SettingManager.cachedLatestDateForTas = latestDateForTas;
            sharedPreferences.edit()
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

    public boolean isShowBiometricWhenLogin() {
        return showBiometricWhenLogin;
    }

    /**
     * setShowBiometricWhenLogin
     *
     * @param showBiometricWhenLogin boolean showBiometricWhenLogin
     */
    public void setShowBiometricWhenLogin(final boolean showBiometricWhenLogin) {
        // Updates the field that restoreSettings loads with a default of true, and persists it.
        this.showBiometricWhenLogin = showBiometricWhenLogin;
        sharedPreferences.edit()
                .putBoolean(showBiometricWhenLoginKey, showBiometricWhenLogin)
                .apply();
    }

    public static Locale parseLocale(final String language) {
        // Replaces each non-word character with "_" before splitting, so "en-US" and "en_US" both
        // give Locale("en","US"). Splitting drops trailing empty parts, so "en-" gives
        // Locale("en"), while "en--US" keeps the empty middle part and gives Locale("en","","US").
        // A null argument throws NullPointerException, and an empty string gives Locale("").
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

    public HashMap<String, Locale> getLocaleByLanguage() {
        // Same map instance as getLanguages, typed as HashMap.
        return languages;
    }

    public int getResolvedRegionId() {
        // Passes the effective region, which includes any temporary region, to
        // RegionManager.resolveRegionId and returns its answer.
        return RegionManager.getInstance(context)
                .resolveRegionId(getEffectiveRegionId());
    }

    public int getEffectiveRegionId() {
        // Same result as getRegionId, which also prefers the temporary region.
        if (tempRegionId > -1) {
            return tempRegionId;
        }
        return getRegionId();
    }

    public Locale getLocale() {
        // Never returns null: a null language, or one missing from the map, gives Locale.ENGLISH,
        // unlike getLanguageCode.
        if (language == null) {
            return Locale.ENGLISH;
        }

        final Locale locale = languages.get(language);
        return locale == null ? Locale.ENGLISH : locale;
    }

    /**
     * saveCheckoutCode
     *
     * @param key 键key
     * @param checkoutCodeModel BillingModel.CheckoutCodeModel对象checkoutCodeModel
     */
    public void saveCheckoutCode(String key, TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel) {
        // The caller's key is used unchanged, so it shares the file's key space with every other
        // setting; the model is stored as Gson JSON.
        sharedPreferences.edit()
                .putString(key, new Gson().toJson(checkoutCodeModel))
                .apply();
    }

    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel getCheckoutCode(String key) {
        // Returns null when the key is absent or empty; Gson throws on stored text that is not
        // valid JSON for the model.
        String checkoutCodeModelStr = sharedPreferences.getString(key, "");
        if (!StringUtils.isEmpty(checkoutCodeModelStr)) {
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
        // Appends the fixed suffix to the caller's key: key "42" is stored as
        // "42SHARED_PREFERENCES_DINE_ORDER_TABLE_INFO", so get and remove must pass the same key.
        sharedPreferences.edit()
                .putString(key + dineOrderTableInfoKey, new Gson().toJson(dineInOrderTableInfoModel))
                .apply();
    }

    public DineInOrderTableInfoModel getDineOrderTableInfo(String key) {
        // Returns null when nothing is stored under the suffixed key.
        String dineInOrderTableInfoModelStr = sharedPreferences.getString(key + dineOrderTableInfoKey, "");
        if (!StringUtils.isEmpty(dineInOrderTableInfoModelStr)) {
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
        sharedPreferences.edit().remove(key + dineOrderTableInfoKey).apply();
    }

    /**
     * setPoiDistanceTime
     *
     * @param poiId int poiId
     */
    public void setPoiDistanceTime(int poiId) {
        // Stores the current wall-clock time in milliseconds under the prefix plus the id; id 12
        // gives "SHARED_PREFERENCES_POI_DISTANCE_TIME12".
        long now = System.currentTimeMillis();
        sharedPreferences.edit().putLong(poiDistanceTimeKey + poiId, now).apply();
    }

    /**
     * getPoiDistanceTime
     *
     * @param poiId int poiId
     */
    public long getPoiDistanceTime(int poiId) {
        // -1 means no time is stored for this id, which no real timestamp equals.
        long timestamp = sharedPreferences.getLong(poiDistanceTimeKey + poiId, -1);
        return timestamp;
    }

    /**
     * removePoiDistanceTime
     *
     * @param poiId int poiId
     */
    public void removePoiDistanceTime(int poiId) {
        sharedPreferences.edit().remove(poiDistanceTimeKey + poiId).apply();
    }

    /**
     * setTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public void setTimePickerNoGpsTime(int bookingId) {
        // Same scheme as the POI timestamps, keyed by booking id, with -1 returned when absent.
        long now = System.currentTimeMillis();
        sharedPreferences.edit().putLong(timePickerNoGpsTimeKey + bookingId, now).apply();
    }

    /**
     * getTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public long getTimePickerNoGpsTime(int bookingId) {
        long timestamp = sharedPreferences.getLong(timePickerNoGpsTimeKey + bookingId, -1);
        return timestamp;
    }

    /**
     * removeTimePickerNoGpsTime
     *
     * @param bookingId int bookingId
     */
    public void removeTimePickerNoGpsTime(int bookingId) {
        sharedPreferences.edit().remove(timePickerNoGpsTimeKey + bookingId).apply();
    }

    /**
     * updateCurrentLocation
     *
     * @param context 对象context
     */
    public void updateCurrentLocation(Context context) {
        // Stores "latitude,longitude" from GoogleGpsManager's best location, or "" when there is
        // none, so getCurrentLocation returns "" both in that case and after clearCurrentLocation.
        String location = "";
        NorviTixLocation norvitixLocation = GoogleGpsManager.getInstance(context.getApplicationContext())
                .getBestLocation();
        if (norvitixLocation != null) {
            location = norvitixLocation.getLatitude()
                    + ","
                    + norvitixLocation.getLongitude();
        }
        sharedPreferences.edit().putString(currentLocationKey, location).apply();
    }

    /**
     * clearCurrentLocation
     */
    public void clearCurrentLocation() {
        sharedPreferences.edit().remove(currentLocationKey).apply();
    }

    /**
     * getCurrentLocation
     */
    public String getCurrentLocation() {
        return sharedPreferences.getString(currentLocationKey, "");
    }

    /**
     * setPaymentAuthEnabled
     *
     * @param enabled Boolean enabled
     */
    public void setPaymentAuthEnabled(java.lang.Boolean enabled) {
        // Three states: null removes the key so the getter returns null, while true and false are
        // stored as booleans.
        if (enabled == null) {
            sharedPreferences.edit().remove(paymentAuthEnabledKey).apply();
        } else {
            sharedPreferences.edit().putBoolean(paymentAuthEnabledKey, enabled).apply();
        }
    }

    /**
     * getPaymentAuthEnabled
     */
    public java.lang.Boolean getPaymentAuthEnabled() {
        // contains separates the unset case, which gives null, from a stored false.
        return sharedPreferences.contains(paymentAuthEnabledKey)
                ? java.lang.Boolean.valueOf(sharedPreferences.getBoolean(paymentAuthEnabledKey, false)) : null;
    }

    /**
     * setLoginAuthEnabled
     *
     * @param enabled boolean enabled
     */
    public void setLoginAuthEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean(loginAuthEnabledKey, enabled).apply();
    }

    /**
     * isLoginAuthEnabled
     */
    public boolean isLoginAuthEnabled() {
        // False when never set.
        return sharedPreferences.getBoolean(loginAuthEnabledKey, false);
    }

    /**
     * setCashVoucherShowTutorial
     *
     * @param key String value stored for the user
     * @param userId String userId
     */
    public void setCashVoucherShowTutorial(String key, String userId) {
        // The first argument is the stored value and the second is appended to the key, giving one
        // entry per user id; the getter returns "" for a user with no entry.
        sharedPreferences.edit().putString(cashVoucherShowTutorialKey + userId, key).apply();
    }

    /**
     * getCashVoucherShowTutorial
     *
     * @param userId String userId
     */
    public String getCashVoucherShowTutorial(String userId) {
        return sharedPreferences.getString(cashVoucherShowTutorialKey + userId, "");
    }

    /**
     * shouldShowWeakPasswordDialog
     *
     * @param key 键key
     */
    public boolean shouldShowWeakPasswordDialog(String key) {
        // A missing timestamp reads as 0, so diff is the whole current epoch time and the result
        // is true. The test diff / 720 > 3600000 passes only once diff exceeds 720 × 3,600,000 =
        // 2,592,000,000 ms, which is 30 days; a dialog shown 29 days ago gives false.
        long value = sharedPreferences.getLong(weakPasswordDialogKeyPrefix + key, 0);
        long diff = System.currentTimeMillis() - value;
        // true once more than 720 hours have passed since the dialog was last shown
        long interval = 3600000L;
        return diff / 720 > interval;
    }

    /**
     * setWeakPasswordDialogShown
     *
     * @param key 键key
     */
    public void setWeakPasswordDialogShown(String key) {
        // Records the current time as last shown under the prefix plus key; setIdentityVerified
        // writes the same key.
        sharedPreferences.edit()
                .putLong(weakPasswordDialogKeyPrefix + key, System.currentTimeMillis())
                .apply();
    }

    /**
     * clearWeakPasswordDialog
     *
     * @param key 键key
     */
    public void clearWeakPasswordDialog(String key) {
        // Removing the key makes the next shouldShowWeakPasswordDialog call return true.
        sharedPreferences.edit().remove(weakPasswordDialogKeyPrefix + key).apply();
    }

    /**
     * setTakePhotoPermissionDenied
     */
    public void setTakePhotoPermissionDenied() {
        // The photo and video denial flags use separate keys; each reads true only after its
        // setter and false after its clear method or when never set.
        sharedPreferences.edit().putBoolean(takePhotoPermissionDeniedKey, true).apply();
    }

    /**
     * clearTakePhotoPermissionDenied
     */
    public void clearTakePhotoPermissionDenied() {
        sharedPreferences.edit().remove(takePhotoPermissionDeniedKey).apply();
    }

    /**
     * isTakePhotoPermissionDenied
     */
    public boolean isTakePhotoPermissionDenied() {
        return sharedPreferences.getBoolean(takePhotoPermissionDeniedKey, false);
    }

    /**
     * setTakeVideoPermissionDenied
     */
    public void setTakeVideoPermissionDenied() {
        sharedPreferences.edit().putBoolean(takeVideoPermissionDeniedKey, true).apply();
    }

    /**
     * clearTakeVideoPermissionDenied
     */
    public void clearTakeVideoPermissionDenied() {
        sharedPreferences.edit().remove(takeVideoPermissionDeniedKey).apply();
    }

    /**
     * isTakeVideoPermissionDenied
     */
    public boolean isTakeVideoPermissionDenied() {
        return sharedPreferences.getBoolean(takeVideoPermissionDeniedKey, false);
    }

    /**
     * setUserEventFlag
     *
     * @param keyEvent int类型的keyEvent
     */
    public void setUserEventFlag(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        if (TextUtils.isEmpty(ssoUserId)) {
            return;
        }
        // The key is "<ssoUserId>,<key part>,<event>": user u1, part p and event 7 give "u1,p,7".
        // Nothing is written when no user is signed in.
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        sharedPreferences.edit().putBoolean(key, true).apply();
    }

    /**
     * clearUserEventFlag
     *
     * @param keyEvent int类型的keyEvent
     */
    public void clearUserEventFlag(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        if (TextUtils.isEmpty(ssoUserId)) {
            // Does nothing when no user is signed in.
            return;
        }
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * isUserEventFlagSet
     *
     * @param keyEvent int类型的keyEvent
     */
    public boolean isUserEventFlagSet(int keyEvent) {
        String ssoUserId = ProfileStore.getSsoUserId();
        if (TextUtils.isEmpty(ssoUserId)) {
            // False when no user is signed in, or when this user's flag for the event was never
            // set.
            return false;
        }
        String key = ssoUserId + "," + UserFlagKeyHelper.getKeyPart() + "," + keyEvent;
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * setAllCountries
     *
     * @param countries List<List<CountryModel>> countries
     */
    public void setAllCountries(List<List<CountryModel>> countries) {
        // A null list is ignored, keeping the previous JSON.
        if (countries != null) {
            sharedPreferences.edit()
                    .putString(allCountriesOriginalKey, new Gson().toJson(countries))
                    .apply();
        }
    }

    public List<List<CountryModel>> getAllCountriesOriginal() {
        // With nothing stored the text is empty and Gson returns null; any parse error is logged
        // and null is returned, so callers must handle null.
        String countriesStr = sharedPreferences.getString(allCountriesOriginalKey, "");
        try {
            Type type = new TypeToken<List<List<CountryModel>>>() {
            }.getType();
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
        // A null list is written as Gson's "null", which getCountries reads back as an empty list.
        sharedPreferences.edit()
                .putString(countriesKey, new Gson().toJson(countries))
                .apply();
    }

    public List<CountryModel> getCountries() {
        // Always returns a new, non-null list: it is empty when nothing is stored or the JSON
        // decodes to null.
        List<CountryModel> list = new ArrayList<>();
        String countriesStr = sharedPreferences.getString(countriesKey, "");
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
        // Loaded in restoreSettings, "0" when unset.
        return mineSecVersion;
    }

    /**
     * setMineSecVersion
     *
     * @param mineSecVersion String mineSecVersion
     */
    public void setMineSecVersion(final String mineSecVersion) {
        this.mineSecVersion = mineSecVersion;
        sharedPreferences.edit()
                .putString(mineSecVersionKey, mineSecVersion)
                .apply();
    }

    /**
     * @param index int index
     */
    public void onIndexChanged(int index) {
    }

    public void incrementBookmarkTabClickedCount() {
        // Read then write; apply() updates the in-memory preferences at once, so back-to-back
        // calls on one thread count 0, 1, 2 correctly.
        int item = sharedPreferences.getInt(bookmarkTabClickedCountKey, 0);
        sharedPreferences.edit()
                .putInt(bookmarkTabClickedCountKey, item + 1)
                .apply();
    }

    /**
     * getBookmarkTabClickedCount
     */
    public int getBookmarkTabClickedCount() {
        return sharedPreferences.getInt(bookmarkTabClickedCountKey, 0);
    }

    /**
     * resetBookmarkTabClickedCount
     */
    public void resetBookmarkTabClickedCount() {
        // Writes 0 rather than removing the key; the getter returns 0 either way.
        sharedPreferences.edit()
                .putInt(bookmarkTabClickedCountKey, 0)
                .apply();
    }

    // Callers reach this store under many names (see NorviTixApplication) and call its members
    // under the names below as well.
    public boolean hasPendingFlag() {
        return isAppUpdated();
    }

    public void setPendingFlag(boolean pending) {
        // Passing false stores the installed version as seen; passing true only sets the in-memory
        // flag.
        setAppUpdated(pending);
    }

    public boolean needsOnboarding() {
        // This and isSkipLoginEnabled both read the same first-launch flag.
        return isFirstLaunch();
    }

    public boolean isSkipLoginEnabled() {
        return isFirstLaunch();
    }

    public int getCityId() {
        // The region aliases from here through getRequestId all return getRegionId, so each
        // includes any temporary region.
        return getRegionId();
    }

    public int getCurrentRegionId() {
        return getRegionId();
    }

    public int currentRegionId() {
        return getRegionId();
    }

    public int getRequestId() {
        return getRegionId();
    }

    public void setRegionType(int regionId) {
        // Persists the saved region, unlike switchRegion and setState, which set only the
        // in-memory override that a new instance does not keep.
        setRegionId(regionId);
    }

    public void switchRegion(int regionId) {
        // Sets only the temporary override; pass -1 to go back to the saved region.
        setTempRegionId(regionId);
    }

    public void setState(int regionId) {
        setTempRegionId(regionId);
    }

    public Locale getForInit() {
        // Falls back to Locale.ENGLISH and never returns null.
        return getLocale();
    }

    public String getAppLanguage() {
        // These language aliases return the display name, not a Locale.
        return getLanguage();
    }

    public String getLanguageName() {
        return getLanguage();
    }

    public String currentLanguage() {
        return getLanguage();
    }

    public LinkedHashMap<String, Locale> getLanguageMap() {
        return getLanguages();
    }

    public String getAppVersion() {
        // Installed version name from PackageManager, which is null if that lookup failed on the
        // first run.
        return getCurrentAppVersionName();
    }

    public int getCurrentVersionCode() {
        return getCurrentAppVersionCode();
    }

    public int getNewVersionCode() {
        // The stored code, which equals the installed code except after an update that
        // setAppUpdated(false) has not yet recorded.
        return getAppVersionCode();
    }

    public void setShareLikes(boolean shareLikes) {
        // The sharing aliases write the same keys as the FB setters they call.
        setFBShareLikes(shareLikes);
    }

    public void setShareBookmarks(boolean shareBookmarks) {
        setFBShareBookmarks(shareBookmarks);
    }

    public void setAutoPublishReview(boolean autoPublish) {
        setFBPublishApprovedReview(autoPublish);
    }

    public boolean isEnabled() {
        // Reads only the push-invitation switch.
        return isPushInvitation();
    }

    public void setNoConnectChecked(boolean notCheck) {
        // Stored under the signed-in user's SSO id, as setCheckConnectAMKCStatus does.
        setCheckConnectAMKCStatus(notCheck);
    }

    public long getLastPendingReviewTime() {
        return getPendingShortReviewLastTime();
    }

    public void setLastPendingReviewTime(long lastTime) {
        // Values of 0 or less are ignored.
        setPendingShortReviewLastTime(lastTime);
    }

    public void setUnreadNotificationCount(int count) {
        // Sets only the total count; the public and private counts are left as they are.
        setTotalNotificationCount(count);
    }

    public void setLastPromoCodeDate(String date) {
        // An empty date is ignored.
        setCachedLatestDateForVoucher(date);
    }

    public boolean shouldShowWeakPasswordPrompt(String key) {
        return shouldShowWeakPasswordDialog(key);
    }

    public void setWeakPasswordPromptShown(String key) {
        setWeakPasswordDialogShown(key);
    }

    public void setIdentityVerified(String key) {
        // Writes the same timestamp as setWeakPasswordDialogShown, so shouldShowWeakPasswordDialog
        // then returns false for this key for 30 days.
        setWeakPasswordDialogShown(key);
    }

    // Coach marks and the other show-once flags share one key space.
    public boolean shouldShowCoachMark(String key) {
        // Each reading alias below uses the same prefixed cache and returns true for an empty or
        // never-set key.
        return isShowCoachMark(key);
    }

    public boolean shouldShow(String key) {
        return isShowCoachMark(key);
    }

    public boolean isCoachMarkShown(String key) {
        return isShowCoachMark(key);
    }

    public boolean getBoolean(String key) {
        return isShowCoachMark(key);
    }

    public boolean isEnabled(String key) {
        return isShowCoachMark(key);
    }

    public boolean isFlagSet(String key) {
        return isShowCoachMark(key);
    }

    public boolean isActivityTracked(String key) {
        return isShowCoachMark(key);
    }

    public boolean isFeatureEnabled(String key) {
        return isShowCoachMark(key);
    }

    public boolean canKeepMediaPeriodHolder(String key) {
        return isShowCoachMark(key);
    }

    public void setCoachMarkShown(String key, boolean show) {
        // Each writing alias below stores the same prefixed key in the cache and the file; empty
        // keys are ignored.
        setShowCoachMark(key, show);
    }

    public void putBoolean(String key, boolean show) {
        setShowCoachMark(key, show);
    }

    public void setEnabled(String key, boolean show) {
        setShowCoachMark(key, show);
    }

    public void setFlag(String key, boolean show) {
        setShowCoachMark(key, show);
    }

    public void setActivityTracked(String key, boolean show) {
        setShowCoachMark(key, show);
    }

    public void setFeatureEnabled(String key, boolean show) {
        setShowCoachMark(key, show);
    }

    public void onAppLaunch() {
        // Re-reads every field and the static counters from the file; tempRegionId is not reset.
        restoreSettings();
    }

    // After login, logout or a profile change the device token is sent again, so the backend
    // ties it to the current user.
    public void refresh(Context context) {
        // Each of these forwards to sendDeviceToken(Context), which reads a new push token and
        // returns early for a null context or an empty token.
        sendDeviceToken(context);
    }

    public void sync(Context context) {
        sendDeviceToken(context);
    }

    public void update(Context context) {
        sendDeviceToken(context);
    }

    public void onUserLoggedIn(Context context) {
        sendDeviceToken(context);
    }

    public void onProfileUpdated(Context context) {
        sendDeviceToken(context);
    }

    public void onUserProfileUpdated(Context context) {
        sendDeviceToken(context);
    }

    public void onProfileChanged(Context context) {
        sendDeviceToken(context);
    }

    public void updateGtmUserContext(Context context) {
        sendDeviceToken(context);
    }

    // A finished registration (EditProfileFragment, after updateGtmUserContext): the new user's
    // context goes out once more, as for the other profile changes above.
    public void notifyGtmRegistrationCompleted(boolean fromSns) {
        // Uses the application context stored at construction, because no context is passed in.
        sendDeviceToken(context);
    }

    public void refreshGaUserProfile() {
        // Also uses the stored application context.
        sendDeviceToken(context);
    }

    public void getAuthRequestContext(Context context) {
        // Returns nothing; it sends the device token with the given context.
        sendDeviceToken(context);
    }

    // The location cache and the walking-distance tracker: "lat,lng" plus per-id timestamps.
    public String getLastCoordinates() {
        // The "lat,lng" text, or "" when cleared or when no location was available.
        return getCurrentLocation();
    }

    public void updateLocation(Context context) {
        updateCurrentLocation(context);
    }

    public long getGpsPromptTimestamp(int id) {
        // Time-picker timestamp for the id, -1 if none.
        return getTimePickerNoGpsTime(id);
    }

    public void saveGpsPromptTimestamp(int id) {
        setTimePickerNoGpsTime(id);
    }

    public long getLocationTimestamp(int id) {
        // POI distance timestamp for the id, -1 if none.
        return getPoiDistanceTime(id);
    }

    public void saveLocationTimestamp(int id) {
        setPoiDistanceTime(id);
    }

    public void setPoiId(int poiId) {
        // Stores the current time for this POI id; the id itself is not kept.
        setPoiDistanceTime(poiId);
    }

    public void clearMenu(int poiId) {
        // Removes only the POI distance timestamp for this id.
        removePoiDistanceTime(poiId);
    }

    public void clearBasket(int poiId) {
        // Removes only the time-picker timestamp stored under this id.
        removeTimePickerNoGpsTime(poiId);
    }

    public void reset() {
        // Clears only the cached location string.
        clearCurrentLocation();
    }

    // Dine-in table info kept under a caller's key.
    public DineInOrderTableInfoModel getPercentDownloaded(String key) {
        // Null when nothing is stored under the key plus the table-info suffix.
        return getDineOrderTableInfo(key);
    }

    public void getJSHierarchy(String key, DineInOrderTableInfoModel model) {
        // Stores the model as JSON under the key plus the table-info suffix and returns nothing.
        saveDineOrderTableInfo(key, model);
    }

    public void resizeBeatTrackingNum(String key) {
        // Removes the table-info entry for the key.
        removeDineOrderTableInfo(key);
    }

    // Votes are flags of the signed-in user, one per restaurant.
    public void trackVote(int poiId) {
        // The POI id becomes the event number in the per-user key, so votes are kept per signed-in
        // user and ignored when nobody is signed in.
        setUserEventFlag(poiId);
    }

    public void trackUnvote(int poiId) {
        clearUserEventFlag(poiId);
    }

    public boolean hasVoted(int poiId) {
        return isUserEventFlagSet(poiId);
    }

    public void markPermissionDenied() {
        // These three aliases use the video-permission flag.
        setTakeVideoPermissionDenied();
    }

    public void clearPermissionDenied() {
        clearTakeVideoPermissionDenied();
    }

    public boolean isPermissionDenied() {
        return isTakeVideoPermissionDenied();
    }

    public void onCameraPermissionDenied() {
        // These three aliases use the photo-permission flag.
        setTakePhotoPermissionDenied();
    }

    public void onCameraPermissionGranted() {
        clearTakePhotoPermissionDenied();
    }

    public boolean isCameraPermissionDenied() {
        return isTakePhotoPermissionDenied();
    }

    public void setCountryGroups(List<List<CountryModel>> countries) {
        // A null list is ignored.
        setAllCountries(countries);
    }

    public List<List<CountryModel>> getCountryGroups() {
        // Null when unset or unreadable.
        return getAllCountriesOriginal();
    }

    /**
     * Decimal places of the current region's currency, from the region's country code (for
     * example 2 for HKD, 0 for JPY).
     */
    public int getCurrencyDecimals() {
        // Uses the country code of the region from getRegionId, so any temporary region counts. A
        // null code makes toUpperCase throw, and an invalid code makes Currency.getInstance throw;
        // both are caught and the method answers 2.
        String countryCode = RegionManager.getInstance(context).getCountryCode(getRegionId());
        try {
            return Currency.getInstance(new Locale("", countryCode.toUpperCase(Locale.ENGLISH))).getDefaultFractionDigits();
        } catch (Exception e) {
            return 2;
        }
    }
}
