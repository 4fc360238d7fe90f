/*
 * Static navigation helpers for the profile screens, each of which opens another activity. Every
 * entry point first checks that the caller is usable (a non-null, active fragment, or a non-null
 * context), then builds an Intent with extras and starts it, sometimes logging an analytics event
 * or screen too. Photo editing runs in two steps. goToEditAvatar and goToEditCoverPhoto show a
 * PhotoPicker, store the camera temp path in shared static state, and start the camera or gallery
 * with request codes 12/4 or 8/16. When the result returns, goToProfileEdit turns that request
 * code and data into the extras for the photo editor. A POI list is handed to BookmarkPoiActivity
 * through a static field instead of intent extras.
 */
package com.norvitix.android.ui.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookmarks.BookmarksActivity;
import com.norvitix.android.ui.activity.gathering.GatheringActivity;
import com.norvitix.android.ui.activity.home.MyOrBoxFragment;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.profile.bookmarkPoi.BookmarkPoiActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.profile.follow.FollowActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.overview.BioDetailActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileEditPhotoActivity;
import com.norvitix.android.ui.activity.review.ReviewsActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr1.list.photo.Sr1PhotoActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import unnamed.ReviewDetailManager;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoPicker;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;

/**
 * Final with a private constructor, so it is used only through static calls; its two static fields
 * are state shared by every caller, not per-screen state.
 */
public final class ActivityHelper {

    /**
     * Holds the list reference last passed to goToBookmarkPoi(fragment, list), which is set just
     * before BookmarkPoiActivity starts and read through getPoiModel; it is null until the first
     * such call and is never cleared here.
     */
    private static List<PoiModel> mPoiModel = null;

    /**
     * Path of the camera output file for the current picker flow: cleared when a picker opens, set
     * in launchCamera, and read by goToProfileEdit for non-gallery results; only one flow is
     * tracked, so a newer picker overwrites an older one.
     */
    private static String mTempFilePath;

    /**
     * Private so the class cannot be instantiated.
     */
    private ActivityHelper() {
    }

    /**
     * Returns the shared reference as stored, so callers see null before any hand-off and any
     * later changes made to the caller's list.
     */
    public static List<PoiModel> getPoiModel() {
        return mPoiModel;
    }

    /**
     * The camera temp path; ProfileFragment reads it for camera results as goToProfileEdit does.
     */
    public static String getTempFilePath() {
        return mTempFilePath;
    }

    /**
     * Turns a picker result into ProfileEditPhotoActivity extras: photo_type 1 for the avatar
     * codes 12 and 4, and 2 for any other code, including the cover codes 8 and 16. The file path
     * comes either from mTempFilePath or from the result uri. Nothing happens if the fragment is
     * null or inactive.
     */
    public static void goToProfileEdit(NorviTixSuperFragment fragment, int requestCode, Intent data) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), ProfileEditPhotoActivity.class);
        // 12 / 4: avatar taken by camera / picked from album
        if (requestCode == 12 || requestCode == 4) {
            // Example: requestCode 12 gives photo_type 1 and file_path = mTempFilePath, and
            // requestCode 16 gives photo_type 2 and file_path = data.getData().toString().
            intent.putExtra("photo_type", 1);
        } else {
            intent.putExtra("photo_type", 2);
        }

        // 4 / 16: photo picked from album, its uri comes with the result data
        if (requestCode != 4 && requestCode != 16) {
            // A camera result has no uri for the saved image, so the path recorded in launchCamera
            // is used; if that path was null, the extra is still added, with a null value.
            intent.putExtra("file_path",
                    mTempFilePath);
        } else {
            // For a gallery code with null data or a null uri, file_path is left out entirely, and
            // the editor starts with only photo_type.
            if (data != null) {
                final Uri filePathUri = data.getData();
                if (filePathUri != null) {
                    intent.putExtra("file_path",
                            filePathUri.toString());
                }
            }
        }
        // The edited-photo result comes back to this fragment under 10005, separate from the
        // picker codes 4, 8, 12 and 16.
        fragment.startActivityForResult(intent, 10005);
    }

    /**
     * Cover variant of the picker flow: the camera result uses 8 and the gallery result uses 16,
     * so both end up as photo_type 2 in goToProfileEdit.
     */
    static void goToEditCoverPhoto(final NorviTixSuperFragment fragment) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        // Cleared before the picker opens, so a gallery pick or a cancel cannot reuse a camera
        // path left from an earlier flow.
        mTempFilePath = null;
        PhotoPicker.show(fragment.getActivity(),
                fragment.getString(R.string.upload_photo_new_cover),
                new PhotoPicker.PickerCallback() {
                    @Override
                    public void launchCamera(Intent cameraIntent, File tempFile) {
                        // A null temp file also clears the path, so goToProfileEdit passes null
                        // rather than a stale file.
                        if (tempFile != null) {
                            mTempFilePath = tempFile.getPath();
                        } else {
                            mTempFilePath = null;
                        }

                        // Started from the fragment, so the camera result is delivered to the
                        // fragment's onActivityResult with code 8.
                        fragment.startActivityForResult(cameraIntent, 8);
                    }

                    @Override
                    public void launchGallery(Intent albumIntent) {
                        fragment.startActivityForResult(albumIntent, 16);
                    }

                    // Cancelling needs no cleanup because mTempFilePath was already set to null
                    // before the picker opened.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Avatar variant of the picker flow: the camera result uses 12 and the gallery result uses 4,
     * which goToProfileEdit maps to photo_type 1.
     */
    static void goToEditAvatar(final NorviTixSuperFragment fragment) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        mTempFilePath = null;
        PhotoPicker.show(fragment.getActivity(),
                fragment.getString(R.string.upload_photo_new_avatar),
                new PhotoPicker.PickerCallback() {
                    @Override
                    public void launchCamera(Intent cameraIntent, File tempFile) {
                        // Same rule as the cover flow: the path is kept only when the picker
                        // supplied a temp file.
                        if (tempFile != null) {
                            mTempFilePath = tempFile.getPath();
                        } else {
                            mTempFilePath = null;
                        }

                        // Code 12 must match the camera check in goToProfileEdit; otherwise the
                        // avatar would be treated as a cover.
                        fragment.startActivityForResult(cameraIntent, 12);
                    }

                    @Override
                    public void launchGallery(Intent albumIntent) {
                        // Code 4 marks a gallery pick, so goToProfileEdit reads the image uri from
                        // the result data instead of mTempFilePath.
                        fragment.startActivityForResult(albumIntent, 4);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Opens the bio editor for a result under code 32, passing the caller's bio together with the
     * stored full name.
     */
    static void goToEditBio(NorviTixSuperFragment fragment, String bio) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), EditProfileActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("bio", bio);
        // The full name is read from ProfileStore at call time rather than taken from the caller.
        bundle.putString("fullName", ProfileStore.getUserFullname());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 32);
    }

    /**
     * Logs an inbox-entry event labelled "Sr:MYOR", then opens NotificationActivity with no
     * extras.
     */
    public static void goToNotification(NorviTixSuperFragment fragment, int countryId, int regionId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        AnalyticsTracker.getInstance().trackEvent(fragment.getActivity()
                , GAActionGroupEnum.UserRelated.getGaTagName()
                , GAActionNameEnum.ENTERINBOX.getGaTagName()
                , "Sr:MYOR");

        fragment.startActivity(new Intent(fragment.getActivity(), NotificationActivity.class));
    }

    /**
     * Opens settings with no extras and no request code.
     */
    public static void goToSetting(NorviTixSuperFragment fragment) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
    }

    /**
     * Opens BookmarksActivity in POI mode from the profile. It returns early on a null
     * profileBean, because the three active-region lists come from it.
     */
    static void goToBookmarkPoi(NorviTixSuperFragment fragment,
                                String ssoUserId, ProfileBean profileBean,
                                int regionId, int countryId, String countryIdString) {
        if (fragment == null || !fragment.isActive() || profileBean == null) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), BookmarksActivity.class);
        intent.putExtra("isPoi", true);
        intent.putExtra("entrance_type", "MyOr");
        intent.putExtra("sso_user_id", ssoUserId);
        intent.putExtra("country_id", countryIdString);
        intent.putExtra("GASource", "Profile");
        // Each region-id getter must return an ArrayList or null; any other List type makes these
        // casts throw ClassCastException.
        intent.putIntegerArrayListExtra("ACTIVE_COUPON_BOOKMARK_REGIONS", (ArrayList<Integer>) profileBean.getActiveCouponBookmarkRegionIds());
        intent.putIntegerArrayListExtra("ACTIVE_POI_BOOKMARK_REGIONS", (ArrayList<Integer>) profileBean.getActivePoiBookmarkRegionIds());
        intent.putIntegerArrayListExtra("ACTIVE_VOUCHER_BOOKMARK_REGIONS", (ArrayList<Integer>) profileBean.getActiveVoucherBookmarkRegionIds());
        intent.putExtra("countryId", regionId);
        intent.putExtra("regionId", countryId);
        fragment.startActivity(intent);
    }

    /**
     * Opens the user's reviews; the country list goes in a Bundle that is merged into the intent's
     * extras alongside the single extras set before it.
     */
    static void goToReview(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, String ssoUserId, int regionId, String countryIdString) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), ReviewsActivity.class);
        intent.putExtra("sso_user_id", ssoUserId);
        Bundle bundle = new Bundle();
        // Parcelable list key shared with the gathering, order, booking and photo helpers.
        bundle.putParcelableArrayList("profile_country_list", countryModels);

        intent.putExtra("GASource", "Profile");
        intent.putExtra("country_id", countryIdString);
        intent.putExtra("countryId", regionId);
        // putExtras merges rather than replaces, so sso_user_id, GASource, country_id and
        // countryId set earlier stay present.
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Opens GatheringActivity with the country list and the selected country id, both packed into
     * one Bundle.
     */
    public static void goToGathering(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int countryId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), GatheringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("profile_country_list", countryModels);
        bundle.putInt("countryId", countryId);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Same extras layout as goToGathering, but targets the order list.
     */
    public static void goToOrder(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int countryId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("profile_country_list", countryModels);
        bundle.putInt("countryId", countryId);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Opens MyVoucherActivity with only countryId in its bundle.
     */
    public static void goToVoucher(NorviTixSuperFragment fragment, int countryId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        // Voucher tracking is skipped when the caller is a MyOrBoxFragment. The city id is looked
        // up from countryId through RegionManager.
        if (!(fragment instanceof MyOrBoxFragment)) {
            AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(),
                    GAActionGroupEnum.MYORrelated.getGaTagName(),
                    GAActionNameEnum.MYORVOUCHER.getGaTagName(),
                    "CityID:" + RegionManager.getInstance(fragment.getActivity()).getCityId(countryId));
        }
        // Starts the voucher screen whether or not the event was logged.
        Intent intent = new Intent(fragment.getActivity(), MyVoucherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("countryId", countryId);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Opens the booking list; the country list goes in the bundle and countryId is added directly
     * afterwards, and both end up in the same extras.
     */
    public static void goToBooking(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int countryId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), MyBookingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("profile_country_list", countryModels);
        intent.putExtras(bundle);
        intent.putExtra("countryId", countryId);
        fragment.startActivity(intent);
    }

    /**
     * Opens the user's photo list. sso_user_id and country_id travel in the bundle, while regionId
     * goes out under the countryId key, matching goToReview and the follow helpers.
     */
    static void goToPhoto(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, String ssoUserId, int regionId, String countryIdString) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), Sr1PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("profile_country_list", countryModels);
        bundle.putString("sso_user_id", ssoUserId);
        bundle.putString("country_id", countryIdString);
        intent.putExtras(bundle);
        intent.putExtra("countryId", regionId);
        fragment.startActivity(intent);
    }

    /**
     * Opens the bio detail screen; the badge photos are sent as a parcelable list, so photoModels
     * must be an ArrayList or null for the cast to succeed.
     */
    static void goToBioDetail(NorviTixSuperFragment fragment, String userName, String bio, String userLevel, String userRegion, List<PhotoModel> photoModels) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), BioDetailActivity.class);
        intent.putExtra("user_name", userName);
        intent.putExtra("bio", bio);
        intent.putExtra("user_level", userLevel);
        intent.putExtra("user_region", userRegion);
        intent.putParcelableArrayListExtra("badge_icon", (ArrayList<PhotoModel>) photoModels);

        fragment.startActivity(intent);
    }

    /**
     * The only helper that takes a Context instead of a fragment, so a null context is the only
     * check before ProfileActivity starts.
     */
    public static void goToProfile(Context context, String ssoUserId, String gaSource) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("sso_user_id", ssoUserId);
        intent.putExtra("GASource", gaSource);
        context.startActivity(intent);
    }

    /**
     * Opens FollowActivity listing followers; goToFollowing uses the same extras with
     * follower=false, and that flag alone chooses the list.
     */
    static void goToFollower(NorviTixSuperFragment fragment, String ssoUserId, int regionId, String countryIdString) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), FollowActivity.class);
        intent.putExtra("follower", true);
        intent.putExtra("sso_user_id", ssoUserId);
        intent.putExtra("countryId", regionId);
        intent.putExtra("country_id", countryIdString);
        fragment.startActivity(intent);
    }

    /**
     * Counterpart of goToFollower: identical extras except follower=false.
     */
    static void goToFollowing(NorviTixSuperFragment fragment, String ssoUserId, int regionId, String countryIdString) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        final Intent intent = new Intent(fragment.getActivity(), FollowActivity.class);
        intent.putExtra("follower", false);
        intent.putExtra("sso_user_id", ssoUserId);
        intent.putExtra("countryId", regionId);
        intent.putExtra("country_id", countryIdString);
        fragment.startActivity(intent);
    }

    /**
     * Opens the country switcher for a result under 10006. A null list returns early, and a
     * non-null list must be an ArrayList for the cast in the extras.
     */
    static void goToCountryPicker(NorviTixSuperFragment fragment, List<CountryModel> countryModels, int countryId) {
        if (fragment == null || !fragment.isActive() || countryModels == null) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), ProfileCountrySwitchActivity.class);
        intent.putExtra("profile_country_list", (ArrayList<CountryModel>) countryModels);
        intent.putExtra("countryId", countryId);
        // The GASource here is "Activity", unlike the "Profile" used by the bookmark, review and
        // follow paths.
        intent.putExtra("GASource", "Activity");
        fragment.startActivityForResult(intent, 10006);
    }

    /**
     * Opens the full-screen photo viewer at the given index. The GA event and the viewer's GA info
     * are set only when the selected photo is non-null, and the viewer always starts once the
     * bounds check passes.
     */
    public static void goToEnlargePhoto(int placeId, NorviTixSuperFragment fragment, List<PhotoModel> photoModelList, int index) {

        if (fragment == null || !fragment.isActive()) {
            return;
        }
        // Bounds check: with a list of size 3, index 3 or -1 returns without opening anything.
        if (photoModelList == null || index < 0 || index >= photoModelList.size()) {
            return;
        }
        final PhotoModel photoModel = photoModelList.get(index);
        if (photoModel != null) {
            //Add GA Tracker
            AnalyticsTracker.getInstance()
                    .trackEvent(fragment.getActivity(),
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIPHOTODETAIL.getGaTagName() + " label=" +
                                    "POIID:" + photoModel.poiId + "; " +
                                    "CityID:" + photoModel.regionId + "; " +
                                    "PhotoID:" + photoModel.photoId +
                                    "; Sr:Activity");
            // Stores the GA group, action and label on ImageScaleActivity before it starts, so the
            // viewer has them from its first screen; the label omits PhotoID.
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photoModel.poiId + "; " +
                            "CityID:" + photoModel.regionId +
                            "; Sr:Activity");
        }

        // A detached View, used only to carry the selected index as its tag into
        // startFromActivityWithRegion.
        View view = new View(fragment.getActivity());
        view.setTag(index);

        // The region passed to the viewer is read from the selected element itself.
        ImageScaleActivity.startFromActivityWithRegion(placeId, fragment.getActivity(), view, photoModelList, true, false, 0, false,
                false, photoModelList.get(index).regionId, false);
    }

    /**
     * Hands a POI list to BookmarkPoiActivity by storing it in mPoiModel instead of intent extras;
     * unlike most helpers here, it also requires getActivity() to be non-null.
     */
    static void goToBookmarkPoi(NorviTixSuperFragment fragment, final List<PoiModel> poiModelList) {
        if (fragment == null || !fragment.isActive() || fragment.getActivity() == null) {
            return;
        }

        // Set before startActivity so the list is already in place when the new screen reads
        // getPoiModel.
        mPoiModel = poiModelList;
        fragment.startActivity(
                new Intent(fragment.getActivity(), BookmarkPoiActivity.class));
    }

    /**
     * Opens the login screen in phone-only registration mode, returning under whatever request
     * code the caller chooses.
     */
    static void goToLogin(NorviTixSuperFragment fragment, int requestCode) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the single-review detail screen. The review is passed through ReviewDetailManager
     * rather than the intent, and it logs a screen view before starting and an event after. A null
     * review or gaSource returns early.
     */
    public static void goToReviewDetail(NorviTixSuperFragment fragment,
                                        ReviewModel reviewModel, String gaSource) {
        if (fragment == null || !fragment.isActive()
                || reviewModel == null || gaSource == null) {
            return;
        }

        ArrayList<ReviewModel> reviewList = new ArrayList<>();
        reviewList.add(reviewModel);
        Intent intent = new Intent(fragment.getActivity(), Sr2ReviewDetailActivity.class);
        intent.putExtra("currentIndex", 0);
        // The fragment's hashCode is the key under which the review list is stored on the next
        // line; the detail screen receives the same key, and currentIndex 0 points at the only
        // element.
        intent.putExtra("hashcode", fragment.hashCode());
        // Stored before startActivity so the list is registered before the detail screen opens.
        ReviewDetailManager.getInstance().putReviews(fragment.hashCode(), reviewList);
        // The POI name is used as the title when present, and the generic review-section string
        // otherwise.
        if (reviewModel.poi != null && !StringUtils.isEmpty(reviewModel.poi.name)) {
            intent.putExtra("title", reviewModel.poi.name);
        } else {
            intent.putExtra("title",
                    fragment.getString(R.string.restaurant_info_review_section));
        }
        // Example: reviewId 57 gives reviewType 10, while reviewId 0 or negative gives 2.
        intent.putExtra("reviewType",
                reviewModel.reviewId > 0 ? 10 : 2);
        intent.putExtra("GASource",
                gaSource);
        intent.putExtra(Sr2ReviewDetailActivity.EXTRA_SHOW_POI_INFO, true);
        intent.putExtra("TEMP_REGION_ID_KEY", reviewModel.regionId);
        // The screen label uses the current city from RegionManager, while the event below uses
        // the review's own regionId.
        AnalyticsTracker.getInstance().trackScreen(fragment.getActivity(),
                GAScreenNameEnum.SR2ReviewShopId.getGaTagName() +
                        "POIID:" + reviewModel.poiId + ";" +
                        "reviewId:" + reviewModel.reviewId + "; " +
                        "CityID:" + RegionManager.getInstance(fragment.getContext()).getCurrentCityId());
        fragment.startActivity(intent);
        AnalyticsTracker.getInstance()
                .trackEvent(fragment.getActivity(),
                        GAActionGroupEnum.SR2related.getGaTagName(),
                        GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(),
                        "POIID:" + reviewModel.poiId + "; " +
                                "CityID:" + reviewModel.regionId + "; " +
                                "RvwID:" + reviewModel.reviewId +
                                "; Sr:" + gaSource);
    }

    /**
     * Opens the comments for one photo, passing its photo, review and POI ids; a null photo
     * returns early.
     */
    static void goToPhotoComment(NorviTixSuperFragment fragment, PhotoModel photoModel) {
        if (fragment == null || !fragment.isActive() || photoModel == null) {
            return;
        }

        CommentsActivity.startActivity(0, fragment.getActivity(), photoModel.photoId, photoModel.reviewId, photoModel.poiId);
    }

    /**
     * Logs the POI-open event, then opens the POI page. A null poiModel or addr returns before
     * anything is logged; addr appears in the label as UserID.
     */
    static void goToSr2(NorviTixSuperFragment fragment, PoiModel poiModel, String addr) {
        if (fragment == null || !fragment.isActive() || poiModel == null || addr == null) {
            return;
        }

        AnalyticsTracker.getInstance()
                .trackEvent(fragment.getActivity(),
                        GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.ORACTIVITYGETPOI.getGaTagName(),
                        "CityID:" + poiModel.regionId
                                + "; POIID:" + poiModel.poiId +
                                "; UserID:" + addr);

        Intent intent = new Intent(fragment.getActivity(), Sr2Activity.class);
        Bundle bundle = new Bundle();
        // A fresh PoiModel carrying only poiId and isPaidAccount is sent, not the caller's full
        // model.
        PoiModel param = new PoiModel();
        param.poiId = poiModel.poiId;
        param.isPaidAccount = poiModel.isPaidAccount;
        bundle.putParcelable("PARAM_POI_MODEL_KEY", param);
        // savehistory is put only for non-guest users; for guests the key is absent rather than
        // false.
        if (!AuthStore.getIsGuest()) {
            bundle.putBoolean("savehistory", true);
        }
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }


    /**
     * Rebuilds a BookingModel into the extras and a minimal PoiModel for BookingFlowActivity; a
     * null bookingModel returns early.
     */
    static void goToBookingFlow(NorviTixSuperFragment fragment, BookingModel bookingModel) {
        if (fragment == null || !fragment.isActive() || bookingModel == null) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), BookingFlowActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putInt("timeSlotId",
                bookingModel.timeSlotId);
        bundle.putInt("seat_num",
                bookingModel.seat);
        bundle.putString("time_slot",
                bookingModel.timeSlot);
        // regionId is sent as a String here, while seat_num, timeSlotId and poi_id are ints.
        bundle.putString("regionId",
                String.valueOf(bookingModel.regionId));
        PoiModel poiModel = new PoiModel();
        // doorPhoto and its Urls are always created, so the assignment to urls.standard below
        // cannot fail on a null; with no poi, the name and standard URL keep their defaults.
        PhotoModel doorPhoto = new PhotoModel();
        doorPhoto.urls = new com.norvitix.android.network.models.Urls();
        poiModel.doorPhoto = doorPhoto;
        if (bookingModel.poi != null) {
            poiModel.doorPhoto.urls.standard =
                    bookingModel.poi.doorPhoto != null
                            ? bookingModel.poi.doorPhoto.url : null;
            poiModel.name = bookingModel.poi.name;
        }
        DistrictModel districtModel = new DistrictModel();
        districtModel.name = districtModel.districtGroup != null ?
                districtModel.districtGroup.name :
                "";
        // A district is always attached, so the parcelled PoiModel carries a non-null district.
        poiModel.district = districtModel;
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
        bundle.putString("booking_date",
                bookingModel.bookingDate);
        bundle.putInt("poi_id",
                bookingModel.poiId);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }


    /**
     * Opens the booking detail for a result under 2000, tagging the source as "Sr:Reminder" and
     * passing regionId under countryId.
     */
    static void gotToBookingSr2(NorviTixSuperFragment fragment, BookingModel bookingModel, int regionId) {
        if (fragment == null || !fragment.isActive() || bookingModel == null) {
            return;
        }
        // Uses getContext() instead of getActivity() to build the intent.
        Intent intent = new Intent(fragment.getContext(), BookingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingModel.bookingId);
        bundle.putInt("bookingg_type", 1);
        bundle.putString("gaTagLabelName", "Sr:Reminder");
        bundle.putInt("countryId", regionId);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 2000);
    }


    /**
     * Opens an offer's detail; which id is sent depends on whether the offer has a transfer code.
     */
    static void goToOfferDetail(NorviTixSuperFragment fragment, TMOfferModel tmOfferModel) {
        if (fragment == null || !fragment.isActive() || tmOfferModel == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        // Example: an empty transferCode sends only couponId, while a non-empty one sends
        // transferCode and entityId and no couponId; regionId is sent in both cases.
        if (StringUtils.isEmpty(tmOfferModel.transferCode)) {
            bundle.putInt("couponId", tmOfferModel.couponId);
        } else {
            bundle.putString("transferCode", tmOfferModel.transferCode);
            bundle.putInt("entityId", tmOfferModel.entityId);
        }
        bundle.putInt("regionId", tmOfferModel.regionId);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Logs the job event with a label chosen by caller type, then opens the job list.
     */
    public static void goToMyJob(NorviTixSuperFragment fragment, int countryId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        // The event is the same in both branches and only the Sr label differs: "mypop" from
        // MyOrBoxFragment, "MYOR" otherwise. countryId is logged as CityID directly, without a
        // RegionManager lookup.
        if (fragment instanceof MyOrBoxFragment) {
            AnalyticsTracker.getInstance().trackEvent(fragment.getActivity()
                    , GAActionGroupEnum.JobRelated.getGaTagName()
                    , GAActionNameEnum.JOBAPPLIED.getGaTagName()
                    , "CityID:" + countryId + "; Sr:mypop");
        } else {
            AnalyticsTracker.getInstance().trackEvent(fragment.getContext()
                    , GAActionGroupEnum.JobRelated.getGaTagName()
                    , GAActionNameEnum.JOBAPPLIED.getGaTagName()
                    , "CityID:" + countryId + "; Sr:MYOR");
        }
        // Opens MyJobActivity with no extras, so countryId reaches only the analytics label.
        fragment.startActivity(new Intent(fragment.getContext(), MyJobActivity.class));
    }

}
