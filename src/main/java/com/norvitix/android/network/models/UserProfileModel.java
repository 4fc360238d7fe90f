/*
 * Holds one user's profile as plain fields and carries it between Android components through a
 * Parcel. The fields are filled by setters or by direct assignment to the public ones. This class
 * performs no network work itself: the static loaders and the instance actions pass their
 * arguments to the HomeManager, FollowManager or BookingManager singletons, together with a
 * response handler and a tag. Results come back only through that handler. writeToParcel and the
 * protected Parcel constructor form a pair that must write and read the same types in the same
 * sequence, and CREATOR rebuilds instances through that constructor. The tag field is not part of
 * that sequence, so it does not survive a parcel round trip.
 */
package com.norvitix.android.network.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.manager.HomeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserProfileModel implements ProfileBean, Parcelable
{
    /**
     * Returns at once without a profile. The result or failure comes through handler, and tag goes
     * to HomeManager unchanged so the caller can match the reply to this request.
     */
    public static void getProfileWithSsoId(int siteId, String ssoId, IResponseHandler<UserProfileModel> handler, Object tag)
    {
        HomeManager.getInstance().getUserProfileWithSsoId(siteId, ssoId, handler, tag);
    }

    /**
     * Same as getProfileWithSsoId but without an SSO id: only siteId is passed, so which profile
     * comes back is decided by HomeManager.getUserProfile.
     */
    public static void getProfile(int siteId, IResponseHandler<UserProfileModel> handler, Object tag)
    {
        HomeManager.getInstance().getUserProfile(siteId, handler, tag);
    }

    /**
     * Caller-owned marker reached through getTag and setTag. writeToParcel never writes it, so an
     * instance recreated from a Parcel has a null tag even if the sender had set one.
     */
    private Object tag;
    /**
     * These four region id lists are public and also have setters. The Parcel constructor assigns
     * a fresh ArrayList to each before reading, so after unparceling none of them is null.
     */
    public List<Integer> activePoiBookmarkRegionIds;
    public List<Integer> activeCouponBookmarkRegionIds;
    public List<Integer> activeVoucherBookmarkRegionIds;
    public List<Integer> activeLandmarkBookmarkRegionIds;
    public boolean isEmailVerified;
    public int userType;
    public boolean isUsernameEditable;
    public boolean isUsernameEditedByUser;
    public boolean hasPassword;
    public String facebookName;
    public String followerDisplayText;
    public boolean isMutuallyFollowed;
    public boolean isFacebookFriend;
    public String membershipUrl;

    private int userId;
    private int status;
    private String username;
    private String fullname;
    private String passwordMd5;
    private int genderId;
    private String email;
    private String about;
    private int regionId;
    private String emailLanguage;
    private int siteId;
    private String ssoUserId;
    private String registerCountry;
    private int registerCountryUserId;
    private String phone;
    private String phoneConfirmTime;
    private int phoneConfirmStatus;
    private int phoneAreaCode;
    private int phoneAreaCodeId;
    private PhotoModel photo;
    private PhotoModel photoSquare;
    private PhotoModel coverPhoto;
    private int userGrade;
    private String userGradeName;
    private boolean isFollowed;
    private int hasPhoto;
    private String photoIcon;
    private String facebookId;
    private String huaweiId;
    private String googleId;
    private int idolCount;
    private int fanCount;
    private int hitCount;
    private int reviewCount;
    private int editorChoiceReviewCount;
    private int bookmarkedRestaurantCount;
    private int bookmarkedOfferCount;
    private int bookmarkedVoucherCount;
    private int uploadedPhotoCount;
    private int eventCount;
    private int messageCount;
    private int likeCount;
    private List<String> activeCountryCodes;
    private List<String> activeReviewCountryCodes;
    private List<String> activePhotoCountryCodes;
    private List<String> activeBookingCountryCodes;
    private List<String> activeEventCountryCodes;
    private List<String> activeInboxCountryCodes;
    private List<String> activeVideoCountryCodes;
    private boolean isFollower;
    private boolean isVIP;
    /**
     * Written to the parcel as an int right after isVIP, so a locally set value survives a round
     * trip, unlike tag.
     */
    private int mTempCountryId;
    private SpecialistModel specialist;
    private long amlMembershipNo;
    private int ageId;
    private int userTitle;
    private String shortenUrl;
    /**
     * Nested Parcelable point holders that stay null until set. The constructor reads each with
     * the class loader of its declared type, so changing a declared type means changing the
     * matching readParcelable call too.
     */
    private PointsRoot.UserPoint userPoint;
    private PointsRoot.UserAml asiaMiles;
    private PointsRoot.UserAml aiaToken;
    private PointsRoot.UserAml cashdollar;

    public String appleId;
    public boolean isAmlTrueBinding;

    public boolean showPrivacyPolicyUpdateDialog;

    /**
     * Read back by the constructor into a new ArrayList using ShareSettingListModel's class
     * loader, so like the region id lists it is non-null after unparceling.
     */
    public List<ShareSettingListModel> personalSettings;

    public boolean isWeakPassword;

    public boolean isAiaSimpleBound;

    public String aiaId;

    @Override
    public String getShortenUrl() {
        return shortenUrl;
    }

    @Override
    public int getUserTitle() {
        return userTitle;
    }

    @Override
    public int getAgeId() {
        return ageId;
    }

    @Override
    public int getGenderId() {
        return this.genderId;
    }

    @Override
    public int getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(int phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    @Override
    public int getPhoneAreaCodeId() {
        return phoneAreaCodeId;
    }

    public void setPhoneAreaCodeId(int phoneAreaCodeId) {
        this.phoneAreaCodeId = phoneAreaCodeId;
    }

    @Override
    public SpecialistModel getSpecialist() {
        return specialist;
    }

    public void setSpecialist(SpecialistModel specialist) {
        this.specialist = specialist;
    }

    /**
     * Reads the same field that both setTempCountryId and setmTempCountryId write, so whichever
     * setter ran last decides the value returned here.
     */
    @Override
    public int getTempCountryId(){
        return this.mTempCountryId;
    }

    @Override
    public void setTempCountryId(int tempCountryId){
        this.mTempCountryId = tempCountryId;
    }

    @Override
    public Object getTag()
    {
        return tag;
    }

    @Override
    public void setTag(Object object)
    {
        tag = object;
    }

    @Override
    public boolean isVIP() {
        return isVIP;
    }
    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isFollower() {
        return isFollower;
    }
    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    @Override
    public int getUserId()
    {
        return userId;
    }

    @Override
    public int getVideoCount(){
        return mediaCount;
    }

    @Override
    public int getStatus()
    {
        return status;
    }

    @Override
    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    @Override
    public String getFullname()
    {
        return fullname;
    }

    @Override
    public String getEmail()
    {
        return email;
    }

    @Override
    public String getAbout()
    {
        return about;
    }

    /**
     * Changes only this object. Nothing here sends the new text to the server; updateBio does that
     * separately.
     */
    @Override
    public void setAbout(String about)
    {
        this.about = about;
    }

    @Override
    public int getRegionId()
    {
        return regionId;
    }

    @Override
    public String getSsoUserId()
    {
        return ssoUserId;
    }

    @Override
    public String getRegisterCountry()
    {
        return registerCountry;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public PhotoModel getPhoto()
    {
        return photo;
    }

    @Override
    public PhotoModel getCoverPhoto()
    {
        return coverPhoto;
    }

    @Override
    public int getUserGrade()
    {
        return userGrade;
    }

    @Override
    public String getUserGradeName()
    {
        return userGradeName;
    }

    @Override
    public boolean isFollowed()
    {
        return isFollowed;
    }

    @Override
    public void setFollowed(boolean followed)
    {
        isFollowed = followed;
    }

    @Override
    public String getFacebookId()
    {
        return facebookId;
    }

    @Override
    public String getHuaweiId() { return huaweiId; }

    @Override
    public String getGoogleId()
    {
        return googleId;
    }

    @Override
    public int getIdolCount()
    {
        return idolCount;
    }

    @Override
    public int getFanCount()
    {
        return fanCount;
    }

    @Override
    public int getReviewCount()
    {
        return reviewCount;
    }

    @Override
    public int getBookmarkedRestaurantCount()
    {
        return bookmarkedRestaurantCount;
    }

    @Override
    public int getBookmarkedOfferCount()
    {
        return bookmarkedOfferCount;
    }

    @Override
    public int getBookmarkedVoucherCount()
    {
        return bookmarkedVoucherCount;
    }

    @Override
    public int getUploadedPhotoCount()
    {
        return uploadedPhotoCount;
    }

    @Override
    public int getEventCount()
    {
        return eventCount;
    }

    public long getAmlMembershipNo() {
        return amlMembershipNo;
    }

    public void setAmlMembershipNo(long amlMembershipNo) {
        this.amlMembershipNo = amlMembershipNo;
    }

    /**
     * Sends newBio through HomeManager.uploadUserBio without touching this.about. getAbout keeps
     * returning the old text until setAbout is called or a freshly loaded profile replaces this
     * one.
     */
    @Override
    public void updateBio(String newBio, IResponseHandler<UserProfileModel> handler, Object tag)
    {
        HomeManager.getInstance().uploadUserBio(newBio, handler, tag);
    }

    /**
     * Returns the stored list itself rather than a copy. Changes a caller makes to it show up in
     * this object and in the next writeToParcel; the other list getters behave the same way.
     */
    @Override
    public List<String> getActiveCountryCodes()
    {
        return activeCountryCodes;
    }

    @Override
    public List<String> getActiveReviewCountryCodes()
    {
        return activeReviewCountryCodes;
    }

    @Override
    public List<String> getActivePhotoCountryCodes()
    {
        return activePhotoCountryCodes;
    }

    @Override
    public List<String> getActiveEventCountryCodes()
    {
        return activeEventCountryCodes;
    }

    @Override
    public List<String> getActiveVideoCountryCodes(){
        return activeVideoCountryCodes;
    }

    /**
     * The path is wrapped in a File without checking that it exists or is readable, and a null
     * path makes the File constructor throw NullPointerException before anything is sent. type
     * goes to uploadAvatarCover unchanged, and photo and coverPhoto on this object are left as
     * they were.
     */
    @Override
    public void updateAvatarCoverPhoto(String filePath, int type, IResponseHandler<UserProfileModel> handler, Object tag)
    {
        File photo = new File(filePath);
        HomeManager.getInstance().uploadAvatarCover(type, photo, handler, tag);
    }

    @Override
    public void getUserUpcomingServiceCount(int cacheTime)
    {

    }

    /**
     * Calls the listener at once, on the calling thread, with a null View, so any listener passed
     * here must not use its view argument. A null listener makes this a no-op.
     */
    @Override
    public void goToEditCoverPhoto(View.OnClickListener listener)
    {
        if (listener != null)
            listener.onClick(null);
    }

    /**
     * Behaves exactly like goToEditCoverPhoto: an immediate onClick(null) on the calling thread,
     * skipped when listener is null.
     */
    @Override
    public void goToEditAvatar(View.OnClickListener listener)
    {
        if (listener != null)
            listener.onClick(null);
    }

    /**
     * Same pattern as the other two edit methods. The listener runs synchronously with a null
     * View, and nothing happens when it is null.
     */
    @Override
    public void goToEditBio(View.OnClickListener listener)
    {
        if (listener != null)
            listener.onClick(null);
    }

    /**
     * context serves only to build the request tag through toString, so a null context throws
     * NullPointerException before any request. FollowManager takes siteId before ssoUserId, the
     * reverse of this method's parameter order.
     */
    @Override
    public void follow(Context context, String ssoUserId, int siteId, IResponseHandler<FollowModel> handler)
    {
        FollowManager.getInstance().follow(siteId, ssoUserId, handler, context.toString());
    }

    /**
     * Builds its tag the same way as follow. A follow and an unfollow issued from the same context
     * therefore carry identical tag strings.
     */
    @Override
    public void unFollow(Context context, String ssoUserId, int siteId, IResponseHandler<FollowModel> handler)
    {
        FollowManager.getInstance().unFollow(siteId, ssoUserId, handler, context.toString());
    }

    /**
     * Every paging and date-range argument passes through untouched. page, itemsPerPage, start and
     * end are not validated here, so their format is whatever HomeManager.getActivities accepts.
     */
    @Override
    public void getActivities(int justPublic, int page, int itemsPerPage, String start, String end, IResponseHandler<ActivitiesModel> handler, Object tag)
    {
        HomeManager.getInstance().getActivities(justPublic, page, itemsPerPage, start, end, handler, tag);
    }

    /**
     * Uses the userId argument rather than this object's userId field, so it can request bookings
     * for a user other than the one this profile holds.
     */
    @Override
    public void getBooking(int userId, IResponseHandler<BookingsModel> handler, Object tag)
    {
        BookingManager.getInstance().getBooking(userId, handler, tag);
    }

    public int getPhoneConfirmStatus() {
        return phoneConfirmStatus;
    }

    public void setPhoneConfirmStatus(int phoneConfirmStatus) {
        this.phoneConfirmStatus = phoneConfirmStatus;
    }

    @Override
    public List<Integer> getActivePoiBookmarkRegionIds() {
        return activePoiBookmarkRegionIds;
    }

    @Override
    public List<Integer> getActiveCouponBookmarkRegionIds() {
        return activeCouponBookmarkRegionIds;
    }

    @Override
    public List<String> getActiveBookingCountryCodes()
    {
        return activeBookingCountryCodes;
    }

    @Override
    public void setActiveBookingCountryCodes(List<String> activeBookingCountryCodes)
    {
        this.activeBookingCountryCodes = activeBookingCountryCodes;
    }

    /**
     * Returns userPoint. The getters below map asiaMiles, aiaToken and cashdollar in that order,
     * so getter names differ from field names, for example getAiaPoint returns aiaToken.
     */
    public PointsRoot.UserPoint getMyPoint() {
        return userPoint;
    }

    public PointsRoot.UserAml getAsiaMilesPoint() {
        return asiaMiles;
    }

    public PointsRoot.UserAml getAiaPoint() {
        return aiaToken;
    }

    public PointsRoot.UserAml getCashDollar() {
        return cashdollar;
    }




    @Override
    public List<Integer> getActiveVoucherBookmarkRegionIds() {
        return activeVoucherBookmarkRegionIds;
    }


    /**
     * Stores the caller's list instance, not a copy, so later changes the caller makes to that
     * list are visible here. The other list setters work the same way.
     */
    public void setActivePoiBookmarkRegionIds(List<Integer> activePoiBookmarkRegionIds) {
        this.activePoiBookmarkRegionIds = activePoiBookmarkRegionIds;
    }

    public void setActiveCouponBookmarkRegionIds(List<Integer> activeCouponBookmarkRegionIds) {
        this.activeCouponBookmarkRegionIds = activeCouponBookmarkRegionIds;
    }

    public void setActiveVoucherBookmarkRegionIds(List<Integer> activeVoucherBookmarkRegionIds) {
        this.activeVoucherBookmarkRegionIds = activeVoucherBookmarkRegionIds;
    }

    public void setActiveLandmarkBookmarkRegionIds(List<Integer> activeLandmarkBookmarkRegionIds) {
        this.activeLandmarkBookmarkRegionIds = activeLandmarkBookmarkRegionIds;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsernameEditable(boolean usernameEditable) {
        isUsernameEditable = usernameEditable;
    }

    public void setUsernameEditedByUser(boolean usernameEditedByUser) {
        isUsernameEditedByUser = usernameEditedByUser;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    public void setFollowerDisplayText(String followerDisplayText) {
        this.followerDisplayText = followerDisplayText;
    }

    public void setMutuallyFollowed(boolean mutuallyFollowed) {
        isMutuallyFollowed = mutuallyFollowed;
    }

    public void setFacebookFriend(boolean facebookFriend) {
        isFacebookFriend = facebookFriend;
    }

    public void setMembershipUrl(String membershipUrl) {
        this.membershipUrl = membershipUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setEmailLanguage(String emailLanguage) {
        this.emailLanguage = emailLanguage;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSsoUserId(String ssoUserId) {
        this.ssoUserId = ssoUserId;
    }

    public void setRegisterCountry(String registerCountry) {
        this.registerCountry = registerCountry;
    }

    public void setRegisterCountryUserId(int registerCountryUserId) {
        this.registerCountryUserId = registerCountryUserId;
    }

    public void setPhoneConfirmTime(String phoneConfirmTime) {
        this.phoneConfirmTime = phoneConfirmTime;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public void setPhotoSquare(PhotoModel photoSquare) {
        this.photoSquare = photoSquare;
    }

    public void setCoverPhoto(PhotoModel coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public void setUserGradeName(String userGradeName) {
        this.userGradeName = userGradeName;
    }

    public void setHasPhoto(int hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public void setPhotoIcon(String photoIcon) {
        this.photoIcon = photoIcon;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setHuaweiId(String huaweiId) { this.huaweiId = huaweiId; }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setIdolCount(int idolCount) {
        this.idolCount = idolCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setEditorChoiceReviewCount(int editorChoiceReviewCount) {
        this.editorChoiceReviewCount = editorChoiceReviewCount;
    }

    public void setBookmarkedRestaurantCount(int bookmarkedRestaurantCount) {
        this.bookmarkedRestaurantCount = bookmarkedRestaurantCount;
    }

    public void setBookmarkedOfferCount(int bookmarkedOfferCount) {
        this.bookmarkedOfferCount = bookmarkedOfferCount;
    }

    public void setBookmarkedVoucherCount(int bookmarkedVoucherCount) {
        this.bookmarkedVoucherCount = bookmarkedVoucherCount;
    }

    public void setUploadedPhotoCount(int uploadedPhotoCount) {
        this.uploadedPhotoCount = uploadedPhotoCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setActiveCountryCodes(List<String> activeCountryCodes) {
        this.activeCountryCodes = activeCountryCodes;
    }

    public void setActiveReviewCountryCodes(List<String> activeReviewCountryCodes) {
        this.activeReviewCountryCodes = activeReviewCountryCodes;
    }

    public void setActivePhotoCountryCodes(List<String> activePhotoCountryCodes) {
        this.activePhotoCountryCodes = activePhotoCountryCodes;
    }

    public void setActiveEventCountryCodes(List<String> activeEventCountryCodes) {
        this.activeEventCountryCodes = activeEventCountryCodes;
    }

    public void setActiveInboxCountryCodes(List<String> activeInboxCountryCodes) {
        this.activeInboxCountryCodes = activeInboxCountryCodes;
    }

    public void setActiveVideoCountryCodes(List<String> activeVideoCountryCodes) {
        this.activeVideoCountryCodes = activeVideoCountryCodes;
    }

    /**
     * Writes the same field as setTempCountryId, so calling either one changes what
     * getTempCountryId returns and what writeToParcel stores.
     */
    public void setmTempCountryId(int mTempCountryId) {
        this.mTempCountryId = mTempCountryId;
    }

    public void setAgeId(int ageId) {
        this.ageId = ageId;
    }

    public void setUserTitle(int userTitle) {
        this.userTitle = userTitle;
    }

    public void setShortenUrl(String shortenUrl) {
        this.shortenUrl = shortenUrl;
    }

    public void setUserPoint(PointsRoot.UserPoint userPoint) {
        this.userPoint = userPoint;
    }

    public void setAsiaMiles(PointsRoot.UserAml asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public void setAiaToken(PointsRoot.UserAml aiaToken) {
        this.aiaToken = aiaToken;
    }

    public void setCashdollar(PointsRoot.UserAml cashdollar) {
        this.cashdollar = cashdollar;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public void setAmlTrueBinding(boolean amlTrueBinding) {
        isAmlTrueBinding = amlTrueBinding;
    }

    public void setPersonalSettings(List<ShareSettingListModel> personalSettings) {
        this.personalSettings = personalSettings;
    }

    public void setWeakPassword(boolean weakPassword) {
        isWeakPassword = weakPassword;
    }

    public void setAiaSimpleBound(boolean aiaSimpleBound) {
        isAiaSimpleBound = aiaSimpleBound;
    }

    public void setAiaId(String aiaId) {
        this.aiaId = aiaId;
    }

    /**
     * Unlike every other setter here, returns this so calls can be chained. For example, new
     * UserProfileModel().setShowPrivacyPolicyUpdateDialog(true) gives a profile with this flag
     * true and every other field at its default.
     */
    public UserProfileModel setShowPrivacyPolicyUpdateDialog(boolean showPrivacyPolicyUpdateDialog) {
        this.showPrivacyPolicyUpdateDialog = showPrivacyPolicyUpdateDialog;
        return this;
    }

    /**
     * Reports no special contents such as file descriptors. The parcel holds only primitives,
     * strings, lists and nested Parcelables.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order of calls here defines the parcel format: each write needs a read of the same type
     * at the same position in the Parcel constructor. Swapping writeInt(userId) and
     * writeInt(status) alone would silently exchange the two values, since both are ints. Swapping
     * writes of different types, such as writeLong(amlMembershipNo) and writeInt(ageId), would
     * misalign every field read after that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Integer region lists use the generic writeList. The constructor reads them back with
        // Integer's class loader into lists it creates itself.
        dest.writeList(this.activePoiBookmarkRegionIds);
        dest.writeList(this.activeCouponBookmarkRegionIds);
        dest.writeList(this.activeVoucherBookmarkRegionIds);
        dest.writeList(this.activeLandmarkBookmarkRegionIds);
        // Each boolean is stored as byte 1 for true or 0 for false, and the constructor turns any
        // nonzero byte back into true. All the other boolean fields below use the same encoding.
        dest.writeByte(this.isEmailVerified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userType);
        dest.writeByte(this.isUsernameEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUsernameEditedByUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPassword ? (byte) 1 : (byte) 0);
        dest.writeString(this.facebookName);
        dest.writeString(this.followerDisplayText);
        dest.writeByte(this.isMutuallyFollowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFacebookFriend ? (byte) 1 : (byte) 0);
        dest.writeString(this.membershipUrl);
        dest.writeInt(this.userId);
        dest.writeInt(this.status);
        dest.writeString(this.username);
        dest.writeString(this.fullname);
        dest.writeString(this.passwordMd5);
        dest.writeInt(this.genderId);
        dest.writeString(this.email);
        dest.writeString(this.about);
        dest.writeInt(this.regionId);
        dest.writeString(this.emailLanguage);
        dest.writeInt(this.siteId);
        dest.writeString(this.ssoUserId);
        dest.writeString(this.registerCountry);
        dest.writeInt(this.registerCountryUserId);
        dest.writeString(this.phone);
        dest.writeString(this.phoneConfirmTime);
        dest.writeInt(this.phoneConfirmStatus);
        dest.writeInt(this.phoneAreaCode);
        dest.writeInt(this.phoneAreaCodeId);
        // The incoming flags are passed on to every nested Parcelable, so photo, specialist and
        // the point holders are written under the same conditions as this object.
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.photoSquare, flags);
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeInt(this.userGrade);
        dest.writeString(this.userGradeName);
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hasPhoto);
        dest.writeString(this.photoIcon);
        dest.writeString(this.facebookId);
        dest.writeString(this.huaweiId);
        dest.writeString(this.googleId);
        dest.writeInt(this.idolCount);
        dest.writeInt(this.fanCount);
        dest.writeInt(this.hitCount);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.editorChoiceReviewCount);
        dest.writeInt(this.bookmarkedRestaurantCount);
        dest.writeInt(this.bookmarkedOfferCount);
        dest.writeInt(this.bookmarkedVoucherCount);
        dest.writeInt(this.uploadedPhotoCount);
        dest.writeInt(this.eventCount);
        dest.writeInt(this.messageCount);
        dest.writeInt(this.likeCount);
        // The seven country code lists use the typed writeStringList. The constructor reads them
        // with createStringArrayList in the same order, from activeCountryCodes through
        // activeVideoCountryCodes.
        dest.writeStringList(this.activeCountryCodes);
        dest.writeStringList(this.activeReviewCountryCodes);
        dest.writeStringList(this.activePhotoCountryCodes);
        dest.writeStringList(this.activeBookingCountryCodes);
        dest.writeStringList(this.activeEventCountryCodes);
        dest.writeStringList(this.activeInboxCountryCodes);
        dest.writeStringList(this.activeVideoCountryCodes);
        dest.writeByte(this.isFollower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVIP ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTempCountryId);
        dest.writeParcelable(this.specialist, flags);
        // amlMembershipNo is the only long in the format. Its read must stay readLong, because any
        // int read at this slot would shift every field after it.
        dest.writeLong(this.amlMembershipNo);
        dest.writeInt(this.ageId);
        dest.writeInt(this.userTitle);
        dest.writeString(this.shortenUrl);
        dest.writeParcelable(this.userPoint, flags);
        dest.writeParcelable(this.asiaMiles, flags);
        dest.writeParcelable(this.aiaToken, flags);
        dest.writeParcelable(this.cashdollar, flags);
        dest.writeString(this.appleId);
        dest.writeByte(this.isAmlTrueBinding ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPrivacyPolicyUpdateDialog ? (byte) 1 : (byte) 0);
        // Written with the generic writeList, so each element must be a value Parcel.writeValue
        // accepts. The constructor reads the list back with ShareSettingListModel's class loader.
        dest.writeList(this.personalSettings);
        dest.writeByte(this.isAiaSimpleBound ? (byte) 1 : (byte) 0);
        dest.writeString(this.aiaId);
        // These three fields are declared below CREATOR but are written after aiaId. Declaration position
        // in the class does not matter, only the order of the write calls here, which the
        // constructor mirrors at its end.
        dest.writeByte(this.isVlogger ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaCount);
        dest.writeString(this.videoShortenUrl);
        // Last entry in the format even though the field is declared near the top of the class.
        // The constructor reads it last for the same reason.
        dest.writeByte(this.isWeakPassword ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default (0, false or null). Values are filled in afterwards
     * through setters or the public fields.
     */
    public UserProfileModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. It is protected, so outside
     * code normally gets unparceled instances through CREATOR.
     */
    protected UserProfileModel(Parcel in) {
        // readList adds into the list it is given rather than creating one, so a fresh ArrayList
        // is assigned first. The field is therefore non-null after this constructor, whatever was
        // written.
        this.activePoiBookmarkRegionIds = new ArrayList<Integer>();
        in.readList(this.activePoiBookmarkRegionIds, Integer.class.getClassLoader());
        this.activeCouponBookmarkRegionIds = new ArrayList<Integer>();
        in.readList(this.activeCouponBookmarkRegionIds, Integer.class.getClassLoader());
        this.activeVoucherBookmarkRegionIds = new ArrayList<Integer>();
        in.readList(this.activeVoucherBookmarkRegionIds, Integer.class.getClassLoader());
        this.activeLandmarkBookmarkRegionIds = new ArrayList<Integer>();
        in.readList(this.activeLandmarkBookmarkRegionIds, Integer.class.getClassLoader());
        this.isEmailVerified = in.readByte() != 0;
        this.userType = in.readInt();
        this.isUsernameEditable = in.readByte() != 0;
        this.isUsernameEditedByUser = in.readByte() != 0;
        this.hasPassword = in.readByte() != 0;
        this.facebookName = in.readString();
        this.followerDisplayText = in.readString();
        this.isMutuallyFollowed = in.readByte() != 0;
        this.isFacebookFriend = in.readByte() != 0;
        this.membershipUrl = in.readString();
        this.userId = in.readInt();
        this.status = in.readInt();
        this.username = in.readString();
        this.fullname = in.readString();
        this.passwordMd5 = in.readString();
        this.genderId = in.readInt();
        this.email = in.readString();
        this.about = in.readString();
        this.regionId = in.readInt();
        this.emailLanguage = in.readString();
        this.siteId = in.readInt();
        this.ssoUserId = in.readString();
        this.registerCountry = in.readString();
        this.registerCountryUserId = in.readInt();
        this.phone = in.readString();
        this.phoneConfirmTime = in.readString();
        this.phoneConfirmStatus = in.readInt();
        this.phoneAreaCode = in.readInt();
        this.phoneAreaCodeId = in.readInt();
        // readParcelable needs a class loader that can load the concrete type. PhotoModel's loader
        // serves all three photo fields, which were written in the same photo, photoSquare,
        // coverPhoto order.
        this.photo = in.readParcelable(PhotoModel.class.getClassLoader());
        this.photoSquare = in.readParcelable(PhotoModel.class.getClassLoader());
        this.coverPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        this.userGrade = in.readInt();
        this.userGradeName = in.readString();
        this.isFollowed = in.readByte() != 0;
        this.hasPhoto = in.readInt();
        this.photoIcon = in.readString();
        this.facebookId = in.readString();
        this.huaweiId = in.readString();
        this.googleId = in.readString();
        this.idolCount = in.readInt();
        this.fanCount = in.readInt();
        this.hitCount = in.readInt();
        this.reviewCount = in.readInt();
        this.editorChoiceReviewCount = in.readInt();
        this.bookmarkedRestaurantCount = in.readInt();
        this.bookmarkedOfferCount = in.readInt();
        this.bookmarkedVoucherCount = in.readInt();
        this.uploadedPhotoCount = in.readInt();
        this.eventCount = in.readInt();
        this.messageCount = in.readInt();
        this.likeCount = in.readInt();
        // Each createStringArrayList returns a newly built list, so these fields do not share
        // instances with the sender's lists.
        this.activeCountryCodes = in.createStringArrayList();
        this.activeReviewCountryCodes = in.createStringArrayList();
        this.activePhotoCountryCodes = in.createStringArrayList();
        this.activeBookingCountryCodes = in.createStringArrayList();
        this.activeEventCountryCodes = in.createStringArrayList();
        this.activeInboxCountryCodes = in.createStringArrayList();
        this.activeVideoCountryCodes = in.createStringArrayList();
        this.isFollower = in.readByte() != 0;
        this.isVIP = in.readByte() != 0;
        this.mTempCountryId = in.readInt();
        this.specialist = in.readParcelable(SpecialistModel.class.getClassLoader());
        this.amlMembershipNo = in.readLong();
        this.ageId = in.readInt();
        this.userTitle = in.readInt();
        this.shortenUrl = in.readString();
        this.userPoint = in.readParcelable(PointsRoot.UserPoint.class.getClassLoader());
        this.asiaMiles = in.readParcelable(PointsRoot.UserAml.class.getClassLoader());
        this.aiaToken = in.readParcelable(PointsRoot.UserAml.class.getClassLoader());
        this.cashdollar = in.readParcelable(PointsRoot.UserAml.class.getClassLoader());
        this.appleId = in.readString();
        this.isAmlTrueBinding = in.readByte() != 0;
        this.showPrivacyPolicyUpdateDialog = in.readByte() != 0;
        this.personalSettings = new ArrayList<ShareSettingListModel>();
        in.readList(this.personalSettings, ShareSettingListModel.class.getClassLoader());
        this.isAiaSimpleBound = in.readByte() != 0;
        this.aiaId = in.readString();
        // Must stay in this position, matching the same three writes in writeToParcel. New
        // fields go after them in both methods.
        this.isVlogger = in.readByte() != 0;
        this.mediaCount = in.readInt();
        this.videoShortenUrl = in.readString();
        // Read last because writeToParcel writes it last. Any new field must be added after this
        // line here and after the matching write there.
        this.isWeakPassword = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<UserProfileModel> CREATOR = new Creator<UserProfileModel>() {
        @Override
        public UserProfileModel createFromParcel(Parcel source) {
            return new UserProfileModel(source);
        }

        @Override
        public UserProfileModel[] newArray(int size) {
            return new UserProfileModel[size];
        }
    };


    /**
     * These fields are parceled after aiaId in both writeToParcel and the constructor. getVideoCount
     * returns mediaCount.
     */
    public boolean isVlogger;
    public int mediaCount;
    public String videoShortenUrl;

    @Override
    public String getVideoShortenUrl() {
        return videoShortenUrl;
    }

    @Override
    public void setVideoShortenUrl(String videoShortenUrl) {
        this.videoShortenUrl = videoShortenUrl;
    }
}
