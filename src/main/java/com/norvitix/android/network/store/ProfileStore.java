/*
 * Keeps the signed-in member's profile in static fields, so every caller in the process shares one
 * copy through plain static getters and setters. The first group of fields is persisted: save
 * writes them to an app-private preferences file and restore reads them back, so the getters only
 * show a previous session's values after restore has run. saveUserDetail copies a parsed
 * UserProfileModel into these fields, saves them, then sends two local broadcasts so listening
 * screens refresh; pushUpdate sends the same pair without saving. clear erases the persisted keys
 * and the in-memory values together, and resets three sharing flags in a second preferences file.
 */
package com.norvitix.android.network.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.network.models.UserProfileModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Every member declared here is static, so state lives with the class rather than with any
 * instance.
 */
public class ProfileStore extends BasicStore {

    /**
     * Persisted under shared_preference_expanded. Both restore and clear default it to true, so a
     * first run with nothing stored starts expanded.
     */
    private static boolean IsExpanded;

    /**
     * Held as strings because SharedPreferences stores only string sets. saveUserDetail converts
     * the model's Integer ids, so 3 and 12 become "3" and "12". The field is null until something
     * is saved or restored, and restore leaves it null when the key is absent.
     */
    private static Set<String> ActivePoiBookmarkRegionIds;

    private static Set<String> ActiveVoucherBookmarkRegionIds;

    /**
     * Copied from the model without conversion. It is null after clear, or when restore finds no
     * stored set.
     */
    private static Set<String> ActiveBookingCountryCodes;

    private static Set<String> ActiveEventCountryCodes;

    private static String ShortenUrl;

    private static int AgeId;

    /**
     * Stored with putLong. 0 is what restore and clear give when nothing is stored.
     */
    private static long AmlMembershipNo;

    private static String SnapUserId;

    private static String OrUserId;

    private static String SsoUserId;

    private static String AvatarUrl;
    private static String CoverPhotoUrl;

    private static String FacebookId;

    private static String GoogleId;

    private static String SmartLockUsername;

    /**
     * restore and clear both fall back to HK, so this is non-null after either one. save relies on
     * that, because it calls toString on the value.
     */
    private static CountryEnum RegisterCountryType;

    /**
     * Restore and clear default this to 1, while createGuestProfile sets -999, so a guest can be
     * told apart from a restored or cleared profile.
     */
    private static int UserGrade;

    private static String UserStatus;

    private static String Username;

    private static String UserFullname;

    private static String Email;

    /**
     * There is no setter, and because the field is private it only changes in restore and clear.
     * saveUserDetail leaves it alone, so save writes back whatever restore loaded.
     */
    private static String LatestFolloweeSeqNum;

    private static boolean isVIP;

    private static String phone;

    /**
     * saveUserDetail copies this on every call. phone, by contrast, keeps its old value when the
     * model's phone is null.
     */
    private static int phoneAreaCodeId;

    public static boolean isExpanded() {
        return IsExpanded;
    }

    public static void setExpanded(boolean isExpanded) {
        IsExpanded = isExpanded;
    }

    public static Set<String> getActivePoiBookmarkRegionIds() {
        return ActivePoiBookmarkRegionIds;
    }

    public static void setActivePoiBookmarkRegionIds(Set<String> activePoiBookmarkRegionIds) {
        ActivePoiBookmarkRegionIds = activePoiBookmarkRegionIds;
    }

    public static Set<String> getActiveVoucherBookmarkRegionIds() {
        return ActiveVoucherBookmarkRegionIds;
    }

    public static void setActiveVoucherBookmarkRegionIds(Set<String> activeVoucherBookmarkRegionIds) {
        ActiveVoucherBookmarkRegionIds = activeVoucherBookmarkRegionIds;
    }

    public static Set<String> getActiveBookingCountryCodes() {
        return ActiveBookingCountryCodes;
    }

    public static void setActiveBookingCountryCodes(Set<String> activeBookingCountryCodes) {
        ActiveBookingCountryCodes = activeBookingCountryCodes;
    }

    public static Set<String> getActiveEventCountryCodes() {
        return ActiveEventCountryCodes;
    }

    public static void setActiveEventCountryCodes(Set<String> activeEventCountryCodes) {
        ActiveEventCountryCodes = activeEventCountryCodes;
    }

    public static int getAgeId() {
        return AgeId;
    }

    public static void setAgeId(int ageId) {
        AgeId = ageId;
    }

    public static long getAmlMembershipNo() {
        return AmlMembershipNo;
    }

    public static void setAmlMembershipNo(long amlMembershipNo) {
        AmlMembershipNo = amlMembershipNo;
    }

    public static String getSnapUserId() {
        return SnapUserId;
    }

    public static void setSnapUserId(String snapUserId) {
        SnapUserId = snapUserId;
    }

    public static String getOrUserId() {
        return OrUserId;
    }

    public static void setOrUserId(String orUserId) {
        OrUserId = orUserId;
    }

    public static String getAvatarUrl() {
        return AvatarUrl;
    }

    public static void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public static int getUserGrade() {
        return UserGrade;
    }

    public static void setUserGrade(int userGrade) {
        UserGrade = userGrade;
    }

    public static boolean isVIP() {
        return isVIP;
    }

    public static void setIsVIP(boolean isVIP) {
        ProfileStore.isVIP = isVIP;
    }

    public static String getCoverPhotoUrl() {
        return CoverPhotoUrl;
    }

    public static void setCoverPhotoUrl(String coverPhotoUrl) {
        CoverPhotoUrl = coverPhotoUrl;
    }

    public static String getFacebookId() {
        return FacebookId;
    }

    public static void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public static String getGoogleId() {
        return GoogleId;
    }

    public static void setGoogleId(String googleId) {
        GoogleId = googleId;
    }


    public static String getSsoUserId() {
        return SsoUserId;
    }

    public static void setSsoUserId(String ssoUserId) {
        SsoUserId = ssoUserId;
    }

    public static String getShortenUrl() {
        return ShortenUrl;
    }

    public static void setShortenUrl(String shortenUrl) {
        ShortenUrl = shortenUrl;
    }

    public static CountryEnum getRegisterCountryType() {
        return RegisterCountryType;
    }

    public static void setRegisterCountryType(CountryEnum registerCountryType) {
        RegisterCountryType = registerCountryType;
    }

    public static String getUsername() {
        return Username;
    }

    public static void setUsername(String username) {
        Username = username;
    }

    public static String getSmartLockUsername() {
        return SmartLockUsername;
    }

    public static void setSmartLockUsername(String username) {
        SmartLockUsername = username;
    }

    public static String getUserFullname() {
        return UserFullname;
    }

    public static void setUserFullname(String userFullname) {
        UserFullname = userFullname;
    }

    public static String getEmail() {
        return Email;
    }

    public static void setEmail(String email) {
        Email = email;
    }

    public static String getUserStatus() {
        return UserStatus;
    }

    public static void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    public static String getLatestFolloweeSeqNum() {
        return LatestFolloweeSeqNum;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        ProfileStore.phone = phone;
    }

    public static int getPhoneAreaCodeId() {
        return phoneAreaCodeId;
    }

    public static void setPhoneAreaCodeId(int phoneAreaCodeId) {
        ProfileStore.phoneAreaCodeId = phoneAreaCodeId;
    }

    // The values below live for the session only: the profile kept by saveUserDetail, and what
    // the login, registration, points and privacy flows set. clear resets them.
    private static UserProfileModel userProfileModel;
    private static boolean isNewUser;
    private static boolean weakPassword;
    /**
     * hasPassword and emailVerified have no setters. saveUserDetail copies them from the model and
     * clear resets them, but save has no keys for them, so after a restart they read false until
     * saveUserDetail runs again.
     */
    private static boolean hasPassword;
    private static boolean emailVerified;
    private static String appleId;
    private static String membershipUrl;
    private static String temporaryRegisterUserPassword;
    /**
     * Starts as an empty list, never null. The getter hands out this same list, and clear swaps in
     * a new empty one rather than emptying it, so references taken before clear still hold the old
     * entries.
     */
    private static List<ShareSettingListModel> personalSettings = new ArrayList<>();
    private static boolean enableNonPersonalAds;
    private static boolean showPrivacyUpdateDialog;
    /**
     * Defaults to true. clear does not reset it, so within one process its value carries past a
     * clear.
     */
    private static boolean showQrCodeGuide = true;
    private static boolean amlTrueBinding;
    private static int myPoint;
    private static int asiaMilesPoint;
    /**
     * Kept at -1, apart from a real count of 0. clear puts it back to -1, not 0.
     */
    private static int hasePoint = -1;
    private static boolean showDollar;
    private static float orDollar;
    private static String orDollarCurrency;
    private static String totalDollarString;

    /** The profile last passed to saveUserDetail, or null before the first one. */
    public static UserProfileModel getUserProfileModel() {
        return userProfileModel;
    }

    /**
     * These four getters read through to the last saved profile. Each falls back to null or 0
     * while no profile is held, including right after clear.
     */
    public static String getHuaweiId() {
        return userProfileModel == null ? null : userProfileModel.getHuaweiId();
    }

    public static int getPhoneConfirmStatus() {
        return userProfileModel == null ? 0 : userProfileModel.getPhoneConfirmStatus();
    }

    public static int getPhoneAreaCode() {
        return userProfileModel == null ? 0 : userProfileModel.getPhoneAreaCode();
    }

    public static int getRegionId() {
        return userProfileModel == null ? 0 : userProfileModel.getRegionId();
    }

    public static boolean isIsNewUser() {
        return isNewUser;
    }

    public static void setIsNewUser(boolean isNewUser) {
        ProfileStore.isNewUser = isNewUser;
    }

    public static boolean isWeakPassword() {
        return weakPassword;
    }

    public static void setWeakPassword(boolean weakPassword) {
        ProfileStore.weakPassword = weakPassword;
    }

    public static boolean isHasPassword() {
        return hasPassword;
    }

    public static boolean isEmailVerified() {
        return emailVerified;
    }

    public static String getAppleId() {
        return appleId;
    }

    public static String getMembershipUrl() {
        return membershipUrl;
    }

    public static String getTemporaryRegisterUserPassword() {
        return temporaryRegisterUserPassword;
    }

    /**
     * Held only in memory and never written to preferences. clear sets it back to null.
     */
    public static void setTemporaryRegisterUserPassword(String password) {
        temporaryRegisterUserPassword = password;
    }

    public static List<ShareSettingListModel> getPersonalSettings() {
        return personalSettings;
    }

    public static boolean isEnableNonPersonalAds() {
        return enableNonPersonalAds;
    }

    /** Personalised ads are off exactly when the member chose non-personalised ones. */
    public static boolean disabledPersonalAds() {
        return enableNonPersonalAds;
    }

    public static boolean isShowPrivacyUpdateDialog() {
        return showPrivacyUpdateDialog;
    }

    public static void setShowPrivacyUpdateDialog(boolean show) {
        showPrivacyUpdateDialog = show;
    }

    public static boolean showQrCodeGuide() {
        return showQrCodeGuide;
    }

    public static void setShowQrCodeGuide(boolean show) {
        showQrCodeGuide = show;
    }

    public static boolean isAmlTrueBinding() {
        return amlTrueBinding;
    }

    public static void setAmlTrueBinding(boolean amlTrueBinding) {
        ProfileStore.amlTrueBinding = amlTrueBinding;
    }

    public static int getMyPoint() {
        return myPoint;
    }

    public static void setMyPoint(int myPoint) {
        ProfileStore.myPoint = myPoint;
    }

    public static int getAsiaMilesPoint() {
        return asiaMilesPoint;
    }

    public static void setAsiaMilesPoint(int asiaMilesPoint) {
        ProfileStore.asiaMilesPoint = asiaMilesPoint;
    }

    /** -1 until the partner's points are known. */
    public static int getHasePoint() {
        return hasePoint;
    }

    public static void setHasePoint(int hasePoint) {
        ProfileStore.hasePoint = hasePoint;
    }

    public static void setShowDollar(boolean showDollar) {
        ProfileStore.showDollar = showDollar;
    }

    public static void setOrDollar(float orDollar) {
        ProfileStore.orDollar = orDollar;
    }

    public static void setOrDollarCurrency(String currency) {
        orDollarCurrency = currency;
    }

    public static void setTotalDollarString(String totalDollarString) {
        ProfileStore.totalDollarString = totalDollarString;
    }

    /***
     * Save the current status to shared preference
     * @param context Application Context
     */
    public static void save(Context context) {
        // Every persisted field goes through one editor and is committed synchronously, so the
        // values are on disk when save returns; commit also blocks the calling thread. A null
        // string or set passed to the editor removes its key instead of storing null.
        SharedPreferences preferences = context.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shared_preference_expanded", isExpanded());
        editor.putStringSet("shared_preference_active_bookmark_Ids", getActivePoiBookmarkRegionIds());
        editor.putStringSet("shared_preference_active_booking_Ids", getActiveBookingCountryCodes());
        editor.putStringSet("shared_preference_active_voucher_Ids", getActiveVoucherBookmarkRegionIds());
        editor.putStringSet("shared_preference_active_event_Ids", getActiveEventCountryCodes());
        editor.putInt("shared_preference_age_id", getAgeId());
        editor.putLong("shared_preference_aml_id", getAmlMembershipNo());
        editor.putString("shared_preference_phone", getPhone());
        editor.putInt("shared_preference_phone_area_code_id", getPhoneAreaCodeId());
        editor.putString("shared_preference_snap_user_id", getSnapUserId());
        editor.putString("shared_preference_snap_user_oruserid", getOrUserId());
        editor.putString("shared_preference_open_main_user_sso_user_id", getSsoUserId());
        editor.putString("shared_preference_shorten_url", getShortenUrl());
        editor.putString("shared_preference_snap_user_facebook_id", getFacebookId());
        editor.putString("shared_preference_snap_user_google_id", getGoogleId());
        // getRegisterCountryType must be non-null here, since toString is called on it. restore
        // reads the text back with CountryEnum.valueOf, so the text written must match a
        // constant's name.
        editor.putString("shared_preference_snap_user_register_country", getRegisterCountryType().toString());
        editor.putString("shared_preference_snap_user_status", getUserStatus());
        editor.putString("shared_preference_snap_user_name", getUsername());
        editor.putString("shared_preference_smartlock_user_name", getSmartLockUsername());
        editor.putString("shared_preference_user_fullname", getUserFullname());
        editor.putString("shared_preference_snap_user_email", getEmail());
        editor.putInt("shared_preference_snap_user_grade", getUserGrade());
        editor.putBoolean("shared_preference_vip", isVIP());
        editor.putString("shared_preference_snap_latest_followee_seq_num", getLatestFolloweeSeqNum());
        // Avatar and cover use v2_ keys, unlike the rest. restore and clear use the same two keys,
        // so a rename has to change all three methods.
        editor.putString("v2_prof_avatar", getAvatarUrl());
        editor.putString("v2_prof_cover", getCoverPhotoUrl());
        editor.commit();
    }

    /**
     * Sets only name, empty status, grade -999 and country HK, then saves everything, so every
     * other field keeps whatever it held before the call.
     */
    public static void createGuestProfile(Context context) {
        setUsername("Guest");
        setUserStatus("");
        setUserGrade(-999);
        setRegisterCountryType(CountryEnum.HK);
        save(context);
    }

    /***
     * Save User Image url to Profile
     */
    public static void saveUserImage(Context context, UserProfileModel model) {
        // The avatar takes the thumbnail size and the cover takes the standard size. When a photo
        // or its urls are missing, the previous url stays. save then rewrites all persisted
        // fields, not only these two.
        if (model.getPhoto() != null && model.getPhoto().urls != null) {
            setAvatarUrl(model.getPhoto().urls.thumbnail);
        }

        if (model.getCoverPhoto() != null && model.getCoverPhoto().urls != null) {
            setCoverPhotoUrl(model.getCoverPhoto().urls.standard);
        }
        save(context);
    }

    /**
     * The form most callers use, with the response body the profile was parsed from; the stored
     * profile is the parsed model, and nothing reads the body back.
     */
    public static void saveUserDetail(Context context, UserProfileModel model, String rawJson) {
        saveUserDetail(context, model);
    }

    /***
     * Save User Information to Profile
     */
    public static void saveUserDetail(Context context, UserProfileModel model) {
        // The model is kept by reference, so later changes to it show through getUserProfileModel
        // and the four derived getters.
        userProfileModel = model;
        if (model.getPhoto() != null && model.getPhoto().urls != null) {
            setAvatarUrl(model.getPhoto().urls.thumbnail);
        }

        if (model.getCoverPhoto() != null && model.getCoverPhoto().urls != null) {
            setCoverPhotoUrl(model.getCoverPhoto().urls.standard);
        }

        // Most fields below are only overwritten when the model supplies a value, so a partial
        // model keeps earlier values. The full name is the exception and becomes "" when missing.
        // The user id is only taken when it is above 0, and is stored as its decimal string.
        if (model.getUsername() != null) {
            setUsername(model.getUsername());
        }
        if (model.getUserId() > 0) {
            setOrUserId(String.valueOf(model.getUserId()));
        }
        if (model.getFullname() != null) {
            setUserFullname(model.getFullname());
        } else {
            setUserFullname("");
        }
        if (model.getUserGradeName() != null) {
            setUserStatus(model.getUserGradeName());
        }
        if (model.getEmail() != null) {
            setEmail(model.getEmail());
        }
        if (model.getFacebookId() != null) {
            setFacebookId(model.getFacebookId());
        }

        if (model.getSsoUserId() != null) {
            setSsoUserId(model.getSsoUserId());
        }

        if (model.getGoogleId() != null) {
            setGoogleId(model.getGoogleId());
        }
        // The code is upper-cased before matching, so "sg" selects CountryEnum.SG. A code outside
        // these eleven leaves the previous country in place.
        if (model.getRegisterCountry() != null) {
            switch (model.getRegisterCountry().toUpperCase()) {
                case "HK":
                    setRegisterCountryType(CountryEnum.HK);
                    break;
                case "MO":
                    setRegisterCountryType(CountryEnum.MO);
                    break;
                case "CN":
                    setRegisterCountryType(CountryEnum.CN);
                    break;
                case "TW":
                    setRegisterCountryType(CountryEnum.TW);
                    break;
                case "ID":
                    setRegisterCountryType(CountryEnum.ID);
                    break;
                case "IN":
                    setRegisterCountryType(CountryEnum.IN);
                    break;
                case "SG":
                    setRegisterCountryType(CountryEnum.SG);
                    break;
                case "MY":
                    setRegisterCountryType(CountryEnum.MY);
                    break;
                case "PH":
                    setRegisterCountryType(CountryEnum.PH);
                    break;
                case "TH":
                    setRegisterCountryType(CountryEnum.TH);
                    break;
                case "JP":
                    setRegisterCountryType(CountryEnum.JP);
                    break;
            }
        }
        if (model.getPhone() != null) {
            setPhone(model.getPhone());
        }
        // The area code id and shorten url are copied without checks, so a null shorten url in the
        // model clears the stored one.
        setPhoneAreaCodeId(model.getPhoneAreaCodeId());
        setShortenUrl(model.getShortenUrl());
        // Integer ids become a new string set, so [3, 12, 3] gives {"3", "12"} because the HashSet
        // drops repeats. A null list keeps the earlier set.
        if (model.getActivePoiBookmarkRegionIds() != null) {
            Set<String> activePoiBookmarkRegionIds = new HashSet<String>();
            for (Integer regionId : model.getActivePoiBookmarkRegionIds()) {

                activePoiBookmarkRegionIds.add(String.valueOf(regionId));
            }
            setActivePoiBookmarkRegionIds(activePoiBookmarkRegionIds);
        }
        // Booking and event codes are copied into new HashSets with no null check. The model must
        // therefore supply both collections, because the HashSet constructor rejects null.
        setActiveBookingCountryCodes(new HashSet<String>(model.getActiveBookingCountryCodes()));
        if (model.getActiveVoucherBookmarkRegionIds() != null) {
            Set<String> activeVoucherBookmarkRegionIds = new HashSet<String>();
            for (Integer regionId : model.getActiveVoucherBookmarkRegionIds()) {

                activeVoucherBookmarkRegionIds.add(String.valueOf(regionId));
            }
            setActiveVoucherBookmarkRegionIds(activeVoucherBookmarkRegionIds);
        }
        setActiveEventCountryCodes(new HashSet<String>(model.getActiveEventCountryCodes()));

        // Grade, age id, AML number and VIP flag are copied unconditionally, so whatever the model
        // holds replaces the earlier values.
        setUserGrade(model.getUserGrade());
        setAgeId(model.getAgeId());
        setAmlMembershipNo(model.getAmlMembershipNo());
        setIsVIP(model.isVIP());
        // These two are held only in memory; save writes no keys for them.
        emailVerified = model.isEmailVerified;
        hasPassword = model.hasPassword;

        // The fields and the preferences file are both updated before the two local broadcasts go
        // out, so receivers that read the store see the new profile.
        save(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.MyOrBoxFragment.UPDATE_ACTION"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.MyOrBoxFragment.UPDATE_BASE_INFO_ACTION"));

    }

    /**
     * Lets listeners refresh after changes made only through the setters. Nothing is written to
     * preferences.
     */
    public static void pushUpdate(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.MyOrBoxFragment.UPDATE_ACTION"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.norvitix.android.ui.activity.home.MyOrBoxFragment.UPDATE_BASE_INFO_ACTION"));
    }

    /***
     * Restore the stored profile data from the shared preference
     */
    public static void restore(Context context) {
        // Loads every persisted field into the static fields, using defaults when a key is absent:
        // true for expanded, 1 for grade, HK for country, 0 for other numbers, and null for
        // strings and sets. Fields that live only in memory are left as they are.
        SharedPreferences preferences = context.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
        IsExpanded = preferences.getBoolean("shared_preference_expanded", true);
        // These sets are the preferences' own instances, and SharedPreferences requires that they
        // not be modified in place. Change them by passing a new set to the matching setter.
        ActivePoiBookmarkRegionIds = preferences.getStringSet("shared_preference_active_bookmark_Ids", null);
        ActiveBookingCountryCodes = preferences.getStringSet("shared_preference_active_booking_Ids", null);
        ActiveVoucherBookmarkRegionIds = preferences.getStringSet("shared_preference_active_voucher_Ids", null);
        ActiveEventCountryCodes = preferences.getStringSet("shared_preference_active_event_Ids", null);
        AgeId = preferences.getInt("shared_preference_age_id", 0);
        AmlMembershipNo = preferences.getLong("shared_preference_aml_id", 0);
        SnapUserId = preferences.getString("shared_preference_snap_user_id", null);
        OrUserId = preferences.getString("shared_preference_snap_user_oruserid", null);
        SsoUserId = preferences.getString("shared_preference_open_main_user_sso_user_id", null);
        ShortenUrl = preferences.getString("shared_preference_shorten_url", null);
        FacebookId = preferences.getString("shared_preference_snap_user_facebook_id", null);
        GoogleId = preferences.getString("shared_preference_snap_user_google_id", null);
        phone = preferences.getString("shared_preference_phone", null);
        phoneAreaCodeId = preferences.getInt("shared_preference_phone_area_code_id", 0);
        // The stored text must be a CountryEnum constant name, as save writes it. valueOf throws
        // IllegalArgumentException for any other text.
        if (preferences.getString("shared_preference_snap_user_register_country", null) != null) {
            RegisterCountryType = CountryEnum.valueOf(preferences.getString("shared_preference_snap_user_register_country", null));
        } else {
            RegisterCountryType = CountryEnum.HK;
        }
        UserStatus = preferences.getString("shared_preference_snap_user_status", null);
        Username = preferences.getString("shared_preference_snap_user_name", null);
        SmartLockUsername = preferences.getString("shared_preference_smartlock_user_name", null);

        UserFullname = preferences.getString("shared_preference_user_fullname", null);
        Email = preferences.getString("shared_preference_snap_user_email", null);
        LatestFolloweeSeqNum = preferences.getString("shared_preference_snap_latest_followee_seq_num", null);

        AvatarUrl = preferences.getString("v2_prof_avatar", null);
        CoverPhotoUrl = preferences.getString("v2_prof_cover", null);

        UserGrade = preferences.getInt("shared_preference_snap_user_grade", 1);
        isVIP = preferences.getBoolean("shared_preference_vip", false);
    }

    /***
     * Clear the stored data
     * @param context Application Context
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes the same defaults restore would give for missing keys: true, 1, 0, or null, which
        // removes the key. A later restore therefore yields a blank profile.
        editor.putBoolean("shared_preference_expanded", true);
        editor.putStringSet("shared_preference_active_bookmark_Ids", null);
        editor.putStringSet("shared_preference_active_booking_Ids", null);
        editor.putStringSet("shared_preference_active_voucher_Ids", null);
        editor.putStringSet("shared_preference_active_event_Ids", null);
        editor.putInt("shared_preference_age_id", 0);
        editor.putLong("shared_preference_aml_id", 0);
        editor.putString("shared_preference_phone", null);
        editor.putInt("shared_preference_phone_area_code_id", 0);
        editor.putString("shared_preference_snap_user_id", null);
        editor.putString("shared_preference_snap_user_oruserid", null);
        editor.putString("shared_preference_open_main_user_sso_user_id", null);
        editor.putString("shared_preference_shorten_url", null);
        editor.putString("shared_preference_snap_user_facebook_id", null);
        editor.putString("shared_preference_snap_user_google_id", null);
        editor.putString("shared_preference_snap_user_register_country", null);
        editor.putString("shared_preference_snap_user_status", null);
        editor.putString("shared_preference_snap_user_name", null);
        editor.putString("shared_preference_user_fullname", null);
        editor.putString("shared_preference_snap_user_email", null);
        editor.putString("shared_preference_snap_latest_followee_seq_num", null);
        editor.putString("v2_prof_avatar", null);
        editor.putString("v2_prof_cover", null);
        editor.putInt("shared_preference_snap_user_grade", 1);
        editor.putBoolean("shared_preference_vip", false);

        // The static fields are reset in the same call, so no restore is needed afterwards.
        // Register country goes back to HK and hasePoint to -1, matching restore's fallbacks and
        // the field initialiser.
        IsExpanded = true;
        ActivePoiBookmarkRegionIds = null;
        ActiveBookingCountryCodes = null;
        ActiveVoucherBookmarkRegionIds = null;
        ActiveEventCountryCodes = null;
        ShortenUrl = null;
        AgeId = 0;
        AmlMembershipNo = 0;
        SnapUserId = null;
        OrUserId = null;
        SsoUserId = null;
        FacebookId = null;
        GoogleId = null;
        UserGrade = 1;
        RegisterCountryType = CountryEnum.HK;
        UserStatus = null;
        Username = null;
        UserFullname = null;
        Email = null;
        LatestFolloweeSeqNum = null;
        AvatarUrl = null;
        CoverPhotoUrl = null;
        isVIP = false;
        phone = null;
        phoneAreaCodeId = 0;
        userProfileModel = null;
        isNewUser = false;
        weakPassword = false;
        hasPassword = false;
        emailVerified = false;
        appleId = null;
        membershipUrl = null;
        temporaryRegisterUserPassword = null;
        personalSettings = new ArrayList<>();
        amlTrueBinding = false;
        myPoint = 0;
        asiaMilesPoint = 0;
        hasePoint = -1;
        // apply writes to disk in the background, unlike the commit in save. The in-memory values
        // above are already reset, so readers see the cleared state at once.
        editor.apply();

        // Sharing settings live in a separate preferences file. clear turns all three of its flags
        // back to true.
        SharedPreferences mysetting = context.getSharedPreferences("SettingShareType", Context.MODE_PRIVATE);
        SharedPreferences.Editor settingEditor = mysetting.edit();
        settingEditor.putBoolean("shared_preference_sharemylikes", true);
        settingEditor.putBoolean("shared_preference_sharemymookmarks", true);
        settingEditor.putBoolean("shared_preference_autopublish", true);

        settingEditor.apply();
    }

}
