package com.norvitix.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.StringUtils;

public class SettingManager {

    private static final String TAG = SettingManager.class.getSimpleName();

    private static final String SHARED_PREFERENCES_SETTING = ".SHARED_PREFERENCES_SETTING";

    private static final String SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY = "SETTING_APP_VERSION_CODE_KEY";
    private static final String SHARED_PREFERENCES_SETTING_APP_VERSION_NAME_KEY = "SETTING_APP_VERSION_NAME_KEY";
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
    private static final String SHARED_PREFERENCES_SETTING_FIRST_LAUNCH_KEY = "SETTING_FIRST_LAUNCH_KEY";
    private static final String SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY = "SETTING_LATEST_UPDATE_REMIND_TIME_KEY";
    private static final String SHARED_PREFERENCES_USER_DEVICE_ID = "SHARED_PREFERENCES_USER_DEVICE_ID";
    private static final String SHARED_PREFERENCES_SETTING_LATEST_ENTER_BACKGROUND_TIME_KEY = "SETTING_LATEST_ENTER_BACKGROUND_TIME_KEY";
    /**
     * This is a prefix: setShowCoachMark() appends the caller's key to it, and restoreSettings()
     * matches on it.
     */
    private static final String SHARED_PREFERENCES_SETTING_COACH_MARK_KEY = "SETTING_COACH_MARK_KEY_";

    private static final int DEFAULT_COUNTRY_ID = 0;
    private static final int DEFAULT_REGION_ID = 0;
    private static final String DEFAULT_LANGUAGE = "English";
    private static final boolean DEFAULT_PUSH_NEW_NORVITIX = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_NEW_RESTAURANT = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_INVITATION = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_COMMENT_PHOTO = Boolean.TRUE;
    private static final boolean DEFAULT_PUSH_ALERT_RESERVATION = Boolean.TRUE;
    private static final boolean DEFAULT_FB_SHARE_MY_BOOKMARKS = Boolean.TRUE;
    private static final boolean DEFAULT_FB_SHARE_LIKES = Boolean.TRUE;
    private static final boolean DEFAULT_FB_PUBLISH_APPROVED_REVIEW = Boolean.TRUE;
    private static final long DEFAULT_LATEST_UPDATE_REMIND_TIME = 0;
    private static final boolean DEFAULT_FIRST_LAUNCH = Boolean.TRUE;

    final private SharedPreferences sharedPreferences;

    private boolean firstLaunch;

    private boolean appUpdated;

    private int currentAppVersionCode;

    private String currentAppVersionName;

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
    private LinkedHashMap<String, Locale> languages = new LinkedHashMap<>();

    /**
     * These are static, so every instance shares them.
     */
    private static int totalNotificationCount;
    private static int privateNotificationCount;
    private static int publicNotificationCount;
    private static String privateLastSyncTime;
    private static String publicLastSyncTime;
    public static final String SHARED_PREFERENCE_NOTIFICATION_TOTAL = "shared_preference_notification_total";
    public static final String SHARED_PREFERENCE_NOTIFICATION_PRIVATE = "shared_preference_notification_private";
    public static final String SHARED_PREFERENCE_NOTIFICATION_PUBLIC = "shared_preference_notification_public";
    public static final String SHARED_PREFERENCE_LASTSYNCTIME = "shared_preference_lastSyncTime";
    public static final String SHARED_PREFERENCE_PRIVATE_LASTSYNCTIME = "shared_preference_private_lastSyncTime";
    public static final String SHARED_PREFERENCE_PENDING_SHORT_REVIEW = "shared_preference_pending_short_review";
    private Context context;


    private final Map<String, Boolean> coachMarks = new HashMap<>();

    /**
     * -1 means no temporary region. It is held in memory only and never persisted.
     */
    private Integer tempRegionId = -1;


    public SettingManager(Context context) {
        // The preferences file is named after the package plus a fixed suffix. Every key below,
        // including the per-user and coach-mark keys, lives in this one private file.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
        this.context = context.getApplicationContext();
        // This must run after the context is set and before restoreSettings().
        // getDefaultLanguage() looks up the system locale in this map, so with an empty map the
        // default language would always be "English".
        initLanguages();
        restoreSettings();
    }

    public synchronized int getTempRegionId() {

        return tempRegionId;
    }

    public synchronized void setTempRegionId(int tempRegionId) {

        this.tempRegionId = tempRegionId;
    }

    public void restoreSettings() {
        countryId = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_COUNTRY_ID_KEY, DEFAULT_COUNTRY_ID);
        regionId = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_REGION_ID_KEY, DEFAULT_REGION_ID);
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
        // An empty string means the server has not yet assigned a device id.
        userDeviceId = sharedPreferences.getString(SHARED_PREFERENCES_USER_DEVICE_ID, "");
        // If this fails, currentAppVersionCode stays 0 and currentAppVersionName stays null. Those
        // values then become the defaults read just below.
        try {
            currentAppVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            currentAppVersionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        appVersionCode = sharedPreferences.getInt(SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY, currentAppVersionCode);
        appVersionName = sharedPreferences.getString(SHARED_PREFERENCES_SETTING_APP_VERSION_NAME_KEY, currentAppVersionName);
        // The stored version defaults to the installed one, so a fresh install with no stored key
        // counts as not updated. Example: stored 100, installed 101 gives appUpdated true.
        appUpdated = (currentAppVersionCode != appVersionCode);
        // Only the not-updated case writes the current version back. After an update the old
        // version stays stored, so appUpdated stays true on every restart until
        // setAppUpdated(false) is called.
        if (!appUpdated) {
            setAppUpdated(Boolean.FALSE);
        }
        // This rebuilds the coach-mark cache from every key carrying the prefix. The cast assumes
        // only booleans are stored under that prefix, which setShowCoachMark() guarantees; any
        // other type there would throw ClassCastException.
        Map<String, ?> all = this.sharedPreferences.getAll();
        for (String key : all.keySet()) {
            if (key.startsWith(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY)) {
                coachMarks.put(key, (Boolean) all.get(key));
            }
        }
        // The counters and sync times are static, so each instance's restore overwrites the values
        // every other instance sees.
        totalNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_TOTAL, 0);
        privateNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_PRIVATE, 0);
        publicNotificationCount = sharedPreferences.getInt(SHARED_PREFERENCE_NOTIFICATION_PUBLIC, 0);
        privateLastSyncTime = sharedPreferences.getString(SHARED_PREFERENCE_PRIVATE_LASTSYNCTIME, "");
        // The public sync time uses the unprefixed key, the same one setPublicLastSyncTime()
        // writes.
        publicLastSyncTime = sharedPreferences.getString(SHARED_PREFERENCE_LASTSYNCTIME, "");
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
     * Returns the first display name, in resource order, whose locale equals the system locale
     * exactly, including country and variant. Example: a system locale "en_US" does not match an
     * entry "en", and falls back to DEFAULT_LANGUAGE.
     */
    private String getDefaultLanguage(Context context) {
        String defaultLanguage = null;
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
     * Passing true only sets the in-memory flag. Passing false also persists the current version,
     * which acknowledges the update.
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

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        sharedPreferences.edit().putInt(SHARED_PREFERENCES_SETTING_APP_VERSION_CODE_KEY, appVersionCode).apply();
    }

    /**
     * Defaults to true until setFirstLaunch(false) is persisted.
     */
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_FIRST_LAUNCH_KEY, firstLaunch).apply();
    }

    /**
     * The two resource arrays are parallel: entry i of the locale list belongs to entry i of the
     * language list. The locale list must be at least as long, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initLanguages() {
        String[] languageList = this.context.getResources().getStringArray(R.array.setting_language_list);
        String[] localeList = this.context.getResources().getStringArray(R.array.locale_country_list);
        for (int i = 0; i < languageList.length; i++) {
            // Example: "zh_HK" becomes Locale("zh", "HK") and "en" becomes Locale("en"). A fourth
            // or later underscore part is ignored.
            String[] locales = localeList[i].split("_");
            Locale locale;
            if (locales.length > 2) {
                locale = new Locale(locales[0], locales[1], locales[2]);
            } else if (locales.length > 1) {
                locale = new Locale(locales[0], locales[1]);
            } else {
                locale = new Locale(locales[0]);
            }
            // A repeated display name replaces the earlier locale but keeps its first position in
            // the map.
            languages.put(languageList[i], locale);
        }
    }

    /**
     * This returns the live map, so changes made by a caller also change what getLanguageCode()
     * resolves.
     */
    public LinkedHashMap<String, Locale> getLanguages() {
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
     * A non-negative temporary region overrides the saved one. Clearing it means setting it back
     * to any negative value.
     */
    public int getRegionId() {
        if (tempRegionId > -1) {
            return tempRegionId;
        } else {
            return regionId;
        }
    }

    /**
     * Always returns the persisted user choice and ignores the temporary override.
     */
    public int getOrgUserSelectedRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
        sharedPreferences.edit().putInt(SHARED_PREFERENCES_SETTING_REGION_ID_KEY, regionId).apply();
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        sharedPreferences.edit().putString(SHARED_PREFERENCES_SETTING_LANGUAGE_KEY, language).apply();
    }

    /**
     * Returns null when the stored language is not a key in the current language list.
     */
    public Locale getLanguageCode() {
        return languages.get(language);
    }

    public boolean isPushNewPromotionFromNorvitix() {
        return pushNewPromotionFromNorvitix;
    }

    public void setPushNewPromotionFromNorvitix(boolean pushNewPromotionFromNorvitix) {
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
        this.latestUpdateRemindTime = lastUpdateRemindTime;
        sharedPreferences.edit().putLong(SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY, lastUpdateRemindTime).apply();
    }

    /**
     * Skips the write when the value is already 0.
     */
    public void resetLatestUpdateRemindTime() {
        if (latestUpdateRemindTime != 0) {
            this.latestUpdateRemindTime = 0;
            sharedPreferences.edit().putLong(SHARED_PREFERENCES_SETTING_LATEST_UPDATE_REMIND_TIME_KEY, this.latestUpdateRemindTime).apply();
        }
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
        sharedPreferences.edit().putString(SHARED_PREFERENCES_USER_DEVICE_ID, userDeviceId).apply();
    }

    /**
     * Does nothing for a null context or an empty token. The region sent comes from getRegionId(),
     * so a temporary region takes precedence over the saved one.
     */
    public void sendDeviceToken(Context context, String deviceToken) {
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
        int selectedRegionId = NorviTixApplication.getInstance().getSettingManager().getRegionId();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        PersonalizeManager.getInstance().sendDeviceToken(context, androidId, deviceToken, pushType, selectedRegionId, "5.9.6(4361)", new IResponseHandler<DeviceTokenModel>() {
            @Override
            public void onFailure(int requestId, int statusCode, Exception ex, DeviceTokenModel data) {
                handleDeviceTokenError(requestId, statusCode, ex, data);
            }

            @Override
            public void onSuccess(int requestId, int statusCode, byte[] response, DeviceTokenModel data) {
                handleDeviceTokenResponse(requestId, statusCode, response, data);
            }

            public void handleDeviceTokenResponse(int requestId, int statusCode, byte[] response, DeviceTokenModel data) {
                // A reply without an id leaves the stored device id unchanged.
                if (data == null || data.userDeviceId == null) {
                    return;
                }
                // The id is stored through the application's setting manager, not necessarily
                // through this instance.
                NorviTixApplication.getInstance().getSettingManager().setUserDeviceId(data.userDeviceId);

            }

            public void handleDeviceTokenError(int requestId, int statusCode, Exception ex, DeviceTokenModel data) {
                // A failed registration clears the global push-registered flag.
                NorviTixApplication.IsPushRegistered = false;

            }
        });

    }

    /**
     * A null count is ignored. Each of the three values is written with its own apply().
     */
    public void saveNotificationCount(MessageCount messageCount) {
        if (messageCount != null) {
            setTotalNotificationCount(messageCount.total);
            setPublicNotificationCount(messageCount.Public);
            setPrivateNotificationCount(messageCount.Private);
        }
    }

    public void clearNotificationCount() {
        setTotalNotificationCount(0);
        setPublicNotificationCount(0);
        setPrivateNotificationCount(0);
    }

    /**
     * This writes the static counter, so every instance's getter sees the new value.
     */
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

    /**
     * Null or empty times are ignored and the previous value is kept.
     */
    public void setPublicLastSyncTime(String time) {

        if (!StringUtils.isEmpty(time)) {
            publicLastSyncTime = time;
            sharedPreferences.edit().putString(SHARED_PREFERENCE_LASTSYNCTIME, time).apply();
        }

    }

    public static int getPublicNotificationCount() {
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
            sendDeviceToken(context, AppVariantInit.getPushToken(context));
        }
    }

    /**
     * Empty keys are ignored. The cache and the preferences both store the key with the prefix, so
     * both stay in step.
     */
    public void setShowCoachMark(String key, boolean showCoachMark) {
        if (!StringUtils.isEmpty(key)) {
            coachMarks.put(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key, showCoachMark);
            sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key, showCoachMark).apply();
        }
    }

    /**
     * Defaults to showing the coach mark. Only an explicit false hides it: an empty key or a key
     * never set returns true.
     */
    public boolean isShowCoachMark(String key) {
        return StringUtils.isEmpty(key) || coachMarks.get(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key) == null || coachMarks.get(SHARED_PREFERENCES_SETTING_COACH_MARK_KEY + key);
    }

    /**
     * The flag is keyed by the current SSO user id, so each signed-in user has their own value. It
     * defaults to false.
     */
    public boolean isNoCheckConnectAMLC() {
        return this.sharedPreferences.getBoolean(ProfileStore.getSsoUserId(), false);
    }

    /**
     * Writes under the same per-user key that isNoCheckConnectAMLC() reads.
     */
    public void setCheckConnectAMKCStatus(boolean notCheck) {
        this.sharedPreferences.edit().putBoolean(ProfileStore.getSsoUserId(), notCheck).apply();
    }

    public long getPendingShortReviewLastTime() {
        return this.sharedPreferences.getLong(SHARED_PREFERENCE_PENDING_SHORT_REVIEW, 0L);
    }

    /**
     * Zero and negative times are ignored. The getter returns 0 when nothing has been stored.
     */
    public void setPendingShortReviewLastTime(long lastTime) {
        if (lastTime > 0) {
            this.sharedPreferences.edit().putLong(SHARED_PREFERENCE_PENDING_SHORT_REVIEW, lastTime).apply();
        }
    }

}
