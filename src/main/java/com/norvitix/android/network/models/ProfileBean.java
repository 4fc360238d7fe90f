/*
 * Declares what any user profile object must supply: read-only counts, ids and lists, a few
 * setters, and asynchronous actions. Each action takes an IResponseHandler typed to its result
 * model and returns void, so results can reach the caller only through that handler. The goToEdit
 * methods take View.OnClickListener instances supplied by the caller.
 */
package com.norvitix.android.network.models;

import android.content.Context;
import android.view.View;

import com.norvitix.android.network.IResponseHandler;

import java.util.List;

public interface ProfileBean {
    /**
     * Returns nothing, so any BookingsModel result must come back through iResponseHandler; tag is
     * passed along untouched by this declaration.
     */
    void getBooking(int userId, IResponseHandler<BookingsModel> iResponseHandler, Object tag);

    int getUserId();

    String getSsoUserId();

    String getFullname();

    String getUsername();

    String getEmail();

    String getPhone();

    int getPhoneAreaCode();

    String getGoogleId();

    String getHuaweiId();

    String getFacebookId();

    String getRegisterCountry();

    int getStatus();

    int getUserGrade();

    int getPhoneAreaCodeId();

    int getGenderId();

    int getAgeId();

    int getRegionId();

    int getFanCount();

    int getIdolCount();

    int getBookmarkedRestaurantCount();

    int getBookmarkedOfferCount();

    int getReviewCount();

    PhotoModel getCoverPhoto();

    PhotoModel getPhoto();

    String getVideoShortenUrl();

    String getAbout();

    String getShortenUrl();

    String getUserGradeName();

    SpecialistModel getSpecialist();

    int getUploadedPhotoCount();

    int getVideoCount();

    int getBookmarkedVoucherCount();

    int getUserTitle();

    /**
     * This and the following active-code getters return Lists of String country codes, while the
     * three bookmark region getters below return Integer region ids.
     */
    List<String> getActiveCountryCodes();

    List<String> getActiveBookingCountryCodes();

    List<String> getActiveReviewCountryCodes();

    List<String> getActivePhotoCountryCodes();

    List<String> getActiveEventCountryCodes();

    List<String> getActiveVideoCountryCodes();

    List<Integer> getActivePoiBookmarkRegionIds();

    List<Integer> getActiveCouponBookmarkRegionIds();

    List<Integer> getActiveVoucherBookmarkRegionIds();

    int getTempCountryId();

    /**
     * Takes both a numeric userId and an ssoUserId string, along with a region id and a language,
     * and delivers ActivitiesModel through the handler.
     */
    void getActivities(int userRegisterServerId, int userId, int regionId, String ssoUserId,
      String regionLanguage, IResponseHandler<ActivitiesModel> HttpResponseHandler, Object o);

    void updateBio(String text, IResponseHandler<UserProfileModel> iResponseHandler, Object activity);

    /**
     * The int type argument chooses what the url applies to; the updated UserProfileModel comes
     * back through the handler.
     */
    void updateAvatarCoverPhoto(String url, int type, IResponseHandler<UserProfileModel> iResponseHandler, Object activity);

    /**
     * Receives a listener from the caller rather than returning one, so the implementer decides
     * where it is attached.
     */
    void goToEditCoverPhoto(View.OnClickListener editCoverPhotoListener);

    void goToEditAvatar(View.OnClickListener editAvatarListener);

    void goToEditBio(View.OnClickListener editBioListener);

    /**
     * Returns void and takes no handler, so any count it obtains is not returned to the caller
     * through this method.
     */
    void getUserUpcomingServiceCount(int userId);

    int getEventCount();

    boolean isFollowed() ;
    boolean isVIP() ;

    void setTempCountryId(int tempCountryId);

    /**
     * Pairs with getTag to store one arbitrary object on the profile.
     */
    void setTag(Object t);

    Object getTag();

    void setActiveBookingCountryCodes(List<String> activeBookingCountryCodes);

    void setFollowed(boolean followed);

    /**
     * Uses the same signature as unFollow; both take a Context and both user ids and report
     * FollowModel through the handler.
     */
    void follow(Context context, String ssoUserId, int userId, IResponseHandler<FollowModel> iResponseHandler);

    void unFollow(Context context, String ssoUserId, int userId, IResponseHandler<FollowModel> iResponseHandler);

    void setVideoShortenUrl(String videoShortenUrl);

    void setAbout(String about);
}
