/*
 * Turns taps on the profile screen into navigation, analytics events, follow and like requests,
 * permission prompts and in-place updates of a multi-photo card. On every click, onClick takes the
 * fragment's current profile bean, country id, region id and busy flag. It then switches on the
 * clicked view's id and reads model objects from that view's tags. Two inner callbacks are handed
 * to the profile bean for cover-photo and avatar editing, and each opens its editor only once
 * storage and camera permissions are both granted. updateThumbNails rewrites a card's main photo
 * and details for a tapped thumbnail, using mData to skip the photo already shown.
 */
package com.norvitix.android.ui.activity.profile;

import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PhotoComment;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.profile.viewHolder.ActivityMultipleHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;

import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import com.norvitix.android.network.LoggerUtil;
import unnamed.ViewTagData;

/**
 * One instance is meant to be set on many views of one fragment; it keeps state across clicks in
 * mLikeBtn, mProfileBean and mData, so it is tied to that fragment rather than to a single view.
 */
public final class ProfileOnClickListener implements View.OnClickListener {

    private static final String TAG = ProfileActivity.class.getName();
    /**
     * Passed to the profile bean's goToEditCoverPhoto in both cover cases of onClick; it runs
     * checkPermission and opens the cover editor only when both permissions are already granted.
     */
    private final View.OnClickListener mGoToEditCoverPhotoCallBack;
    /**
     * Passed to the profile bean's goToEditAvatar; it works like the cover callback but opens the
     * avatar editor.
     */
    private final View.OnClickListener mGoToEditAvatarCallBack;
    private final ProfileFragment mProfileFragment;
    /**
     * Compared with "private" and "public" in several cases. If it is null, onClick does nothing
     * at all, and the equals calls rely on that guard.
     */
    private final String mProfileMode;
    /**
     * Fixed when the listener is built and used for the my-job screen and the QR analytics label;
     * the other cases use the region id read from the fragment on each click instead.
     */
    private final int mRegionID;
    /**
     * Holds the last like view tapped, so it stays null until the first like click and is then
     * overwritten by each later one.
     */
    private TextView mLikeBtn;
    /**
     * Refreshed from the fragment at the start of every onClick with a view, so between clicks it
     * may lag behind the fragment's copy.
     */
    private ProfileBean mProfileBean;
    /**
     * The photo last shown by updateThumbNails, compared by identity; it is an Object but only
     * PhotoModel values are stored in it.
     */
    private Object mData;

    /**
     * Private so that instances come from newInstance; the two edit callbacks are built once here
     * and capture this listener.
     */
    private ProfileOnClickListener(ProfileFragment profileFragment, String profileMode, int regionID) {
        this.mProfileFragment = profileFragment;
        this.mProfileMode = profileMode;
        this.mRegionID = regionID;
        this.mGoToEditCoverPhotoCallBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission requests are answered later by a system dialog. When a permission is
                // missing, the check below still sees it as denied, so this tap ends and the
                // editor opens only on a later tap once both are granted.
                ProfileOnClickListener.this.checkPermission();
                if (ActivityCompat.checkSelfPermission(ProfileOnClickListener.this.mProfileFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(ProfileOnClickListener.this.mProfileFragment.getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Reached only when storage and camera permissions are both granted at the moment
                // of the tap.
                ActivityHelper.goToEditCoverPhoto(ProfileOnClickListener.this.mProfileFragment);
            }
        };
        this.mGoToEditAvatarCallBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileOnClickListener.this.checkPermission();
                // This is the same gate as the cover callback, written as a positive test: both
                // permissions must already be granted for the avatar editor to open.
                if (ActivityCompat.checkSelfPermission(ProfileOnClickListener.this.mProfileFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(ProfileOnClickListener.this.mProfileFragment.getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    ActivityHelper.goToEditAvatar(ProfileOnClickListener.this.mProfileFragment);
                }
            }
        };
    }

    /**
     * Callers pass the profile mode ("private" or "public" as the cases test it) and the region id
     * used for the my-job and QR cases.
     */
    public static ProfileOnClickListener newInstance(ProfileFragment fragment, String profileMode, int regionId) {
        return new ProfileOnClickListener(fragment, profileMode, regionId);
    }

    /**
     * Returns null until a like click has happened, and after that the TextView of the most recent
     * like tap.
     */
    public TextView getLikeBtn() {
        return this.mLikeBtn;
    }

    // Requests the storage permission first, then the camera permission.
    private void checkPermission() {
        // Only one permission is requested per call. If storage is missing, the camera is not
        // asked for even when it is also missing, so getting both can take two taps.
        if (ActivityCompat.checkSelfPermission(this.mProfileFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestWriteExternalStoragePermission();
            return;
        }
        // Reached only when storage is already granted; if the camera is granted too, nothing is
        // requested.
        if (ActivityCompat.checkSelfPermission(this.mProfileFragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
            return;
        }
    }

    private void requestWriteExternalStoragePermission() {
        // The system delivers the user's answer to the activity's permission-result callback
        // together with this request code.
        ActivityCompat.requestPermissions(this.mProfileFragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2342);
    }

    private void requestCameraPermission() {
        // This uses a different request code from the storage request, so the result callback can
        // tell the two answers apart.
        ActivityCompat.requestPermissions(this.mProfileFragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 6544);
    }

    /**
     * Every case reads live state from mProfileFragment, so nothing happens unless the fragment,
     * the profile mode and the view are all non-null.
     */
    @Override
    public void onClick(View v) {
        if (this.mProfileFragment != null) {
            if (this.mProfileMode != null) {
                if (v != null) {
                    // Takes the profile currently held by the fragment's onBackPressed field;
                    // cases that need the profile check this copy for null on their own.
                    this.mProfileBean = this.mProfileFragment.onBackPressed;
                    // Without a loaded profile only the retry button and the home screen are handled.
                    boolean isHavingProfile = this.mProfileBean != null || v.getId() == R.id.profile_on_click_listener_view_0207 || this.mProfileFragment.getActivity() instanceof HomeActivity;
                    if (isHavingProfile) {
                        // The country id comes from the fragment's static helper and is passed to
                        // most navigation targets below.
                        int tempCountryId = ProfileFragment.AudioAttributesCompatParcelizer(this.mProfileFragment);
                        int tempRegionId = this.mProfileFragment.onRetainCustomNonConfigurationInstance;
                        // Read for every click but used only by the country-picker case, which
                        // does nothing while it is true.
                        boolean isBusy = this.mProfileFragment.read();
                        Object data;
                        Object tag;
                        // Each case is a literal view id that v.getId() must equal exactly. Any id
                        // not listed falls to the default branch and does nothing. Several cases
                        // share one branch because two views do the same job.
                        switch (v.getId()) {
                            case 2131296328:
                                // The badge count is cleared in both the fragment and the stored
                                // settings before the notification screen opens, so the badge
                                // shows zero on return.
                                this.mProfileFragment.setNotificationCount(0);
                                NorviTixApplication.getInstance().getSettingManager().setTotalNotificationCount(0);
                                ActivityHelper.goToNotification(this.mProfileFragment, tempCountryId, tempRegionId);
                                return;
                            case 2131296551:
                            case 2131297835:
                                if (this.mProfileBean != null) {
                                    // The linear_layout_062b view always opens the bio detail. The
                                    // other view opens it only when the profile has an about text;
                                    // without one it offers cover-photo editing instead. Country
                                    // names are looked up by the lower-cased register-country
                                    // code, and specialist badges are passed only when a
                                    // specialist object exists.
                                    if (v.getId() == R.id.linear_layout_062b || !TextUtils.isEmpty(this.mProfileBean.getAbout())) {
                                        String countryName;
                                        if (this.mProfileBean.getRegisterCountry() != null) {
                                            countryName = RegionManager.getInstance(this.mProfileFragment.getContext()).getCountryName(this.mProfileBean.getRegisterCountry().toLowerCase());
                                        } else {
                                            countryName = null;
                                        }
                                        ActivityHelper.goToBioDetail(this.mProfileFragment, this.mProfileBean.getUsername(), this.mProfileBean.getAbout(), this.mProfileBean.getUserGradeName(), countryName, this.mProfileBean.getSpecialist() != null ? this.mProfileBean.getSpecialist().userBadgeIconObjs : null);
                                        return;
                                    } else {
                                        try {
                                            // Any exception from the bean here is only logged, so
                                            // the tap then has no visible effect.
                                            this.mProfileBean.goToEditCoverPhoto(this.mGoToEditCoverPhotoCallBack);
                                            return;
                                        } catch (Exception e) {
                                            LoggerUtil.log("can not edit cover in public profile");
                                            return;
                                        }
                                    }
                                } else {
                                    return;
                                }
                            case 2131296621:
                                if (this.mProfileBean != null && this.mProfileBean != null) {
                                    // The screen view and the event are recorded before
                                    // navigation. The booking screen gets the profile's active
                                    // booking country codes, turned into a country list by
                                    // Util.getCountryList.
                                    AnalyticsTracker.getInstance().trackScreen(this.mProfileFragment.getActivity(), GAScreenNameEnum.MyUpcomingBooking.getGaTagName());
                                    AnalyticsTracker.getInstance().trackEvent(this.mProfileFragment.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORUPCOMINGBOOKING.getGaTagName(), "");
                                    ActivityHelper.goToBooking(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActiveBookingCountryCodes()), tempCountryId);
                                    return;
                                } else {
                                    return;
                                }
                            case 2131296655:
                                if (this.mProfileBean != null) {
                                    // In private mode the user id passed is null; in any other
                                    // mode it is the profile's SSO id. The photo and review cases
                                    // use the same rule.
                                    ActivityHelper.goToBookmarkPoi(this.mProfileFragment, this.mProfileMode.equals("private") ? null : this.mProfileBean.getSsoUserId(), this.mProfileBean, tempCountryId, tempRegionId, this.mProfileMode);
                                    return;
                                }
                                return;
                            case 2131296775:
                                // This reloads the profile and then redraws the toolbar of the
                                // hosting activity; it runs without a profile, since the check
                                // near the top lets this id through.
                                this.mProfileFragment.refreshProfile();
                                this.mProfileFragment.updateToolbar(this.mProfileFragment.getNorviTixSuperActivity().getToolbar(), true);
                                return;
                            case 2131296907:
                            case 2131298053:
                                // The event is sent before the tag is checked, so it is recorded
                                // even when no PhotoModel is attached and nothing opens.
                                AnalyticsTracker.getInstance().trackEvent(this.mProfileFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCOMMNETPHOTO.getGaTagName(), "");
                                data = v.getTag(R.id.tag_photo_model);
                                if (data != null && (data instanceof PhotoModel)) {
                                    ActivityHelper.goToPhotoComment(this.mProfileFragment, (PhotoModel) data);
                                    return;
                                }
                                return;
                            case 2131297165:
                            case 2131298496:
                                tag = v.getTag(R.id.tag_poi_model);
                                // This needs a loaded profile, because the poi screen is opened
                                // with the profile owner's SSO id.
                                if (tag != null && (tag instanceof PoiModel) && this.mProfileBean != null) {
                                    ActivityHelper.goToSr2(this.mProfileFragment, (PoiModel) tag, this.mProfileBean.getSsoUserId());
                                    return;
                                }
                                return;
                            case 2131297186:
                                tag = v.getTag(R.id.tag_photo_model);
                                if (tag != null && (tag instanceof List)) {
                                    List<Object> objects = (List) tag;
                                    // The first element's class must be exactly PhotoModel, so a
                                    // list of subclasses is ignored. The start position is the
                                    // first photo flagged isSeclect, or -1 when none is. For
                                    // example, [p0, p1 selected, p2] opens at 1.
                                    if (!objects.isEmpty() && objects.get(0).getClass() == PhotoModel.class) {
                                        int position = -1;
                                        List<PhotoModel> photoList = (List) tag;
                                        for (int i = 0; i < photoList.size(); i++) {
                                            PhotoModel photo = photoList.get(i);
                                            if (photo != null && photo.isSeclect) {
                                                position = i;
                                                break;
                                            }
                                        }
                                        // The fragment's hashCode is passed as the first argument,
                                        // so the enlarged view is tied to this fragment instance.
                                        ActivityHelper.goToEnlargePhoto(this.mProfileFragment.hashCode(), this.mProfileFragment, photoList, position);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2131297212:
                                if (this.mProfileBean != null) {
                                    // Only in public mode is the button redrawn at once: the
                                    // followed flag is flipped on the bean, and the background,
                                    // icon and label are switched to match the new state before
                                    // the request is sent.
                                    if (this.mProfileMode.equals("public")) {
                                        AppCompatTextView tvFollow = (AppCompatTextView) v.findViewById(R.id.edit_bio_or_follow_txt);
                                        LinearLayout frameLayout = (LinearLayout) v.findViewById(R.id.edit_bio_or_follow);
                                        ImageSwitcher imageSwitcher = (ImageSwitcher) v.findViewById(R.id.img_sw);
                                        boolean isFollowed = !this.mProfileBean.isFollowed();
                                        this.mProfileBean.setFollowed(isFollowed);
                                        frameLayout.setSelected(this.mProfileBean.isFollowed());
                                        imageSwitcher.setImageDrawable(isFollowed ? ContextCompat.getDrawable(this.mProfileFragment.getActivity(), R.drawable.profile_on_click_listener_get_drawable_038f) : ContextCompat.getDrawable(this.mProfileFragment.getActivity(), R.drawable.profile_on_click_listener_get_drawable_038d));
                                        frameLayout.setBackground(isFollowed ? ContextCompat.getDrawable(this.mProfileFragment.getActivity(), R.drawable.profile_on_click_listener_get_drawable_00cc) : ContextCompat.getDrawable(this.mProfileFragment.getActivity(), R.drawable.profile_on_click_listener_get_drawable_00cb));
                                        // When the fragment's helper returns true, the label
                                        // auto-sizes uniformly between 12 and 17 sp in 1 sp steps.
                                        // Otherwise auto-sizing is turned off and the label is
                                        // fixed at 17 sp.
                                        if (ProfileFragment.AudioAttributesCompatParcelizer(this.mProfileFragment.getActivity(), isFollowed, frameLayout, imageSwitcher, tvFollow)) {
                                            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvFollow, 1);
                                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvFollow, 12, 17, 1, 2);
                                        } else {
                                            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvFollow, 0);
                                            tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                                        }
                                        tvFollow.setText(isFollowed ? this.mProfileFragment.getContext().getString(R.string.button_following) : this.mProfileFragment.getContext().getString(R.string.button_follow));
                                    }
                                    // The follow request is sent in both modes with the updated
                                    // bean. The button is then disabled, so further taps do
                                    // nothing until something enables it again.
                                    UserStatusContext.INSTANCE.profileFollow(this.mProfileFragment, this.mProfileBean, tempCountryId, this.mProfileFragment.PlaybackStateCompat);
                                    v.setEnabled(false);
                                    return;
                                }
                                return;
                            case 2131297796:
                                // This uses the region id given at construction, not the one read
                                // from the fragment for this click.
                                ActivityHelper.goToMyJob(this.mProfileFragment, this.mRegionID);
                                return;
                            case 2131297836:
                            case 2131297837:
                                tag = v.getTag(R.id.tag_tag_08c2);
                                if (tag != null && (tag instanceof ViewTagData)) {
                                    ViewTagData viewTagData = (ViewTagData) tag;
                                    // typeIndex is an ordinal of ActivityTypeEnum. Any value
                                    // outside 0..values().length-1 is ignored, and reordering the
                                    // enum changes which item type each stored index maps to.
                                    if (viewTagData.typeIndex != null && (viewTagData.typeIndex instanceof Integer)) {
                                        ActivityTypeEnum[] typeArray = ActivityTypeEnum.values();
                                        int count = typeArray.length;
                                        int index = ((Integer) viewTagData.typeIndex).intValue();
                                        if (index >= 0 && index < count) {
                                            ActivityTypeEnum type = typeArray[index];
                                            // For BookmarkPoi the model comes from
                                            // viewTagData.data, while for BookmarkPois the list is
                                            // read from a separate poi tag on the view itself.
                                            // Types not listed here do nothing.
                                            switch (type) {
                                                case BookmarkPoi:
                                                    if (viewTagData.data != null && (viewTagData.data instanceof PoiModel) && this.mProfileBean != null) {
                                                        ActivityHelper.goToSr2(this.mProfileFragment, (PoiModel) viewTagData.data, this.mProfileBean.getSsoUserId());
                                                        return;
                                                    }
                                                    return;
                                                case BookmarkPois:
                                                    data = v.getTag(R.id.tag_poi_model);
                                                    if (data != null && (data instanceof List)) {
                                                        List<Object> objects2 = (List) data;
                                                        // As in the photo list case, the first element's
                                                        // class must be exactly PoiModel before the list
                                                        // opens the bookmark screen.
                                                        if (!objects2.isEmpty() && objects2.get(0).getClass() == PoiModel.class) {
                                                            ActivityHelper.goToBookmarkPoi(this.mProfileFragment, (List) data);
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    return;
                                                case ReviewChosen:
                                                case ReviewPublished:
                                                case ReviewSubmitted:
                                                case ReviewShared:
                                                    if (viewTagData.data != null && (viewTagData.data instanceof ReviewModel)) {
                                                        // All four review types open the same detail screen
                                                        // with the source label "Activity".
                                                        ActivityHelper.goToReviewDetail(this.mProfileFragment, (ReviewModel) viewTagData.data, "Activity");
                                                        return;
                                                    }
                                                    return;
                                                default:
                                                    return;
                                            }
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2131297855:
                                if (this.mProfileBean == null) {
                                    return;
                                }
                                // The follower and following screens get the profile's SSO id and
                                // the current mode, so the mode decides how those screens treat
                                // the owner.
                                ActivityHelper.goToFollower(this.mProfileFragment, this.mProfileBean.getSsoUserId(), tempCountryId, this.mProfileMode);
                                return;
                            case 2131297856:
                                if (this.mProfileBean == null) {
                                    return;
                                }
                                ActivityHelper.goToFollowing(this.mProfileFragment, this.mProfileBean.getSsoUserId(), tempCountryId, this.mProfileMode);
                                return;
                            case 2131297864:
                                tag = v.getTag(R.id.tag_tag_0173);
                                if (tag != null && (tag instanceof BookingModel)) {
                                    // The booking comes from its own tag on the view, so this case
                                    // works without a loaded profile.
                                    ActivityHelper.gotToBookingSr2(this.mProfileFragment, (BookingModel) tag, tempCountryId);
                                    return;
                                }
                                return;
                            case 2131297868:
                                if (this.mProfileBean == null) {
                                    return;
                                }
                                // The picker is built from the profile's active country codes and
                                // is skipped while the fragment reports itself busy.
                                if (!isBusy) {
                                    ActivityHelper.goToCountryPicker(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActiveCountryCodes()), tempCountryId);
                                    return;
                                }
                                return;
                            case 2131297878:
                                Object obj = v.getTag(R.id.tag_photo_model);
                                if (obj != null && (obj instanceof PhotoModel)) {
                                    // The view is kept in mLikeBtn so code that later handles the
                                    // like result can reach it through getLikeBtn. It is disabled
                                    // until then.
                                    this.mLikeBtn = (TextView) v;
                                    UserStatusContext.INSTANCE.like(this.mProfileFragment, (PhotoModel) obj, this.mProfileFragment.ComponentActivity);
                                    v.setEnabled(false);
                                    return;
                                }
                                return;
                            case 2131298001:
                                if (this.mProfileBean != null) {
                                    // The gathering list is built from the profile's active event
                                    // country codes.
                                    ActivityHelper.goToGathering(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActiveEventCountryCodes()), tempCountryId);
                                    return;
                                }
                                return;
                            case 2131298059:
                                data = v.getTag(R.id.tag_poi_model);
                                if (data != null && (data instanceof List)) {
                                    List<Object> objects3 = (List) data;
                                    if (!objects3.isEmpty() && objects3.get(0).getClass() == PoiModel.class) {
                                        ActivityHelper.goToBookmarkPoi(this.mProfileFragment, (List) data);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2131298220:
                                Object object = v.getTag(R.id.tag_object);
                                if (object != null && (object instanceof TMOfferModel)) {
                                    ActivityHelper.goToOfferDetail(this.mProfileFragment, (TMOfferModel) object);
                                    return;
                                }
                                return;
                            case 2131298300:
                                if (this.mProfileBean != null) {
                                    AnalyticsTracker.getInstance().trackScreen(this.mProfileFragment.getActivity(), GAScreenNameEnum.MyOrderList.getGaTagName());
                                    AnalyticsTracker.getInstance().trackEvent(this.mProfileFragment.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORORDERLIST.getGaTagName());
                                    // The order list is built from the same active event country
                                    // codes as the gathering case, after the screen view and event
                                    // are recorded.
                                    ActivityHelper.goToOrder(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActiveEventCountryCodes()), tempCountryId);
                                    return;
                                }
                                return;
                            case 2131298408:
                                if (this.mProfileBean != null) {
                                    // The photo screen gets the active photo country codes and, as
                                    // with bookmarks, a null user id in private mode.
                                    ActivityHelper.goToPhoto(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActivePhotoCountryCodes()), this.mProfileMode.equals("private") ? null : this.mProfileBean.getSsoUserId(), tempCountryId, this.mProfileMode);
                                    return;
                                }
                                return;
                            case 2131298574:
                                if (this.mProfileBean != null) {
                                    try {
                                        this.mProfileBean.goToEditAvatar(this.mGoToEditAvatarCallBack);
                                        return;
                                    } catch (Exception e2) {
                                        LoggerUtil.log("can not edit avatar in public profile");
                                        return;
                                    }
                                }
                                return;
                            case 2131298585:
                                // The offer is read from the view's plain tag, not a keyed one. A
                                // VIEW intent opens its url only when that url is non-empty.
                                TMOfferModel tmOfferModel = (TMOfferModel) v.getTag();
                                if (tmOfferModel != null && !StringUtils.isEmpty(tmOfferModel.url)) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(tmOfferModel.url));
                                    v.getContext().startActivity(intent);
                                    return;
                                }
                                return;
                            case 2131298607:
                                // The event label joins the construction region id into fixed
                                // text; for a region id of 12 it reads "CityId:12; Sr:myOR".
                                AnalyticsTracker.getInstance().trackEvent(this.mProfileFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERQR.getGaTagName(), "CityId:" + this.mRegionID + "; Sr:myOR");
                                // The three keyed tags feed goToMyQr in the order username, SSO
                                // user id and photo url, so each tag must hold a String in that
                                // role.
                                goToMyQr((String) v.getTag(R.id.tag_profile_on_click_listener_0ab1), (String) v.getTag(R.id.tag_profile_on_click_listener_0b06), (String) v.getTag(R.id.name_0739));
                                return;
                            case 2131298787:
                                if (this.mProfileBean != null) {
                                    ActivityHelper.goToReview(this.mProfileFragment, Util.getCountryList(this.mProfileFragment.getActivity(), this.mProfileBean.getActiveReviewCountryCodes()), this.mProfileMode.equals("private") ? null : this.mProfileBean.getSsoUserId(), tempCountryId, this.mProfileMode);
                                    return;
                                }
                                return;
                            case 2131298971:
                                AnalyticsTracker.getInstance().trackEvent(this.mProfileFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREPHOTO.getGaTagName(), "");
                                obj = v.getTag(R.id.tag_photo_model);
                                if (obj != null && (obj instanceof PhotoModel)) {
                                    PhotoModel photoModel2 = (PhotoModel) obj;
                                    if (photoModel2.shareMessages != null && !StringUtils.isEmpty(photoModel2.shareMessages.large)) {
                                        // The share chooser opens only when the photo has share
                                        // messages with a non-empty large text; the event is
                                        // recorded even when it does not open.
                                        Intent generateShareIntent = ShareManager.createShareIntent(photoModel2, true, this.mProfileFragment.getActivity(), null);
                                        this.mProfileFragment.startActivity(Intent.createChooser(generateShareIntent, this.mProfileFragment.getString(R.string.menu_share)));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2131299253:
                                updateThumbNails(v);
                                return;
                            case 2131299462:
                                tag = v.getTag(R.id.tag_profile_on_click_listener_0b06);
                                if (tag != null && (tag instanceof String)) {
                                    String ssoUserId = (String) tag;
                                    // Another user's profile opens from a tagged SSO id only
                                    // outside private mode and only when the id is non-empty.
                                    if (!StringUtils.isEmpty(ssoUserId) && !this.mProfileMode.equals("private")) {
                                        ActivityHelper.goToProfile(this.mProfileFragment.getActivity(), ssoUserId, "");
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 2131299467:
                                if (this.mProfileBean != null) {
                                    try {
                                        // This is the same guarded cover edit as the bio case's
                                        // fallback; failures from the bean are only logged.
                                        this.mProfileBean.goToEditCoverPhoto(this.mGoToEditCoverPhotoCallBack);
                                        return;
                                    } catch (Exception e3) {
                                        LoggerUtil.log("can not edit cover in public profile");
                                        return;
                                    }
                                }
                                return;
                            case 2131299575:
                                if (this.mProfileBean != null) {
                                    // The voucher screen needs only the country id, but it still
                                    // waits for a loaded profile.
                                    ActivityHelper.goToVoucher(this.mProfileFragment, tempCountryId);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The QR dialog is added through the fragment's manager under its class name as the tag.
     * commit schedules the transaction, so the dialog appears after this method returns.
     */
    private void goToMyQr(String username, String ssoUserId, String photoUrl) {
        if (this.mProfileFragment != null) {
            this.mProfileFragment.getFragmentManager().beginTransaction().add(MyQrDialog.newInstance(username, ssoUserId, photoUrl), MyQrDialog.class.getName()).commit();
        }
    }

    // Shows the tapped thumbnail as the main photo and refreshes the holder's details for it.
    private void updateThumbNails(View v) {
        // The thumbnail carries a reference to the card's main image view under this tag. Without
        // it, or without a PhotoModel tag, nothing changes.
        Object obj = v.getTag(R.id.door_img_03a2);
        if (obj != null && (obj instanceof NetworkImageView)) {
            NetworkImageView networkImageView = (NetworkImageView) obj;
            obj = v.getTag(R.id.tag_photo_model);
            if (obj != null && (obj instanceof PhotoModel)) {
                PhotoModel photoModel = (PhotoModel) obj;
                // The same photo object tapped twice in a row is ignored. mData is set before the
                // url check, so a photo with an empty url is still remembered and a repeat tap on
                // it does nothing.
                if (this.mData != photoModel) {
                    this.mData = photoModel;
                    String url = photoModel.url;
                    if (!StringUtils.isEmpty(url)) {
                        networkImageView.loadImageUrl(url);
                        // The card's view holder is found through a tag on the main image; without
                        // it only the main image is reloaded.
                        Object holderObj = networkImageView.getTag(R.id.tag_holder_obj);
                        if (holderObj != null && (holderObj instanceof ActivityMultipleHolder)) {
                            ActivityMultipleHolder holder = (ActivityMultipleHolder) holderObj;
                            // url is reused as scratch text from here on, first for the formatted
                            // price and then for the poi name, so it is cleared first.
                            url = null;
                            // When the photo has no caption, the holder's subject data is shown.
                            // If both are empty, the subject keeps whatever text it had before.
                            if (!StringUtils.isEmpty(photoModel.caption)) {
                                holder.mSubject.setText(photoModel.caption);
                            } else if (!StringUtils.isEmpty(holder.getSubjectData())) {
                                holder.mSubject.setText(holder.getSubjectData());
                            }
                            // The like and share views are tagged again, so their next click in
                            // onClick acts on the newly shown photo.
                            holder.mLikeCount.setTag(R.id.tag_photo_model, photoModel);
                            holder.mLikeCount.setSelected(photoModel.isLiked);
                            holder.mShare.setTag(R.id.tag_photo_model, photoModel);
                            List<PhotoModel> photoList = holder.getPhotoModels();
                            if (photoList != null) {
                                // All selection flags are cleared before the new photo is flagged.
                                // This keeps exactly one flagged photo for the enlarge case when
                                // it is in the list, and the stored index is -1 when it is not.
                                for (PhotoModel item2 : photoList) {
                                    if (item2 != null) {
                                        item2.isSeclect = false;
                                    }
                                }
                                photoModel.isSeclect = true;
                                networkImageView.setTag(R.id.tag_value_of, Integer.valueOf(photoList.indexOf(photoModel)));
                                // Each thumbnail is a FrameLayout tagged with its photo and
                                // holding the image as its first child. Only the thumbnail whose
                                // photo is this one gets a border, and the image is redrawn only
                                // when its border state actually changes.
                                int count = holder.mThumbnails.getChildCount();
                                for (int index = 0; index < count; index++) {
                                    View childView = holder.mThumbnails.getChildAt(index);
                                    if (childView != null && (childView instanceof FrameLayout) && ((FrameLayout) childView).getChildCount() > 0) {
                                        boolean isSelected;
                                        Object data = childView.getTag(R.id.tag_photo_model);
                                        childView = ((FrameLayout) childView).getChildAt(0);
                                        if (childView != null && (childView instanceof RatioNetWorkImageView)) {
                                            RatioNetWorkImageView image = (RatioNetWorkImageView) childView;
                                            if (data == photoModel) {
                                                isSelected = true;
                                            } else {
                                                isSelected = false;
                                            }
                                            if (isSelected != image.getBorderVisible()) {
                                                image.setBorderVisible(isSelected);
                                                image.invalidate();
                                            }
                                        }
                                    }
                                }
                            }
                            // A status of 1 shows the pending label; any other value hides it.
                            if (photoModel.status == 1) {
                                holder.mStatus.setText(v.getContext().getString(R.string.my_photo_pending));
                                holder.mStatus.setVisibility(View.VISIBLE);
                            } else {
                                holder.mStatus.setVisibility(View.GONE);
                            }
                            // The sns row and its divider are shown together only for status 10.
                            if (photoModel.status == 10) {
                                holder.mSns.setVisibility(View.VISIBLE);
                                holder.mDivider1.setVisibility(View.VISIBLE);
                            } else {
                                holder.mSns.setVisibility(View.GONE);
                                holder.mDivider1.setVisibility(View.GONE);
                            }
                            holder.mCommentCount.setTag(R.id.tag_photo_model, photoModel);
                            holder.mMore.setTag(R.id.tag_photo_model, photoModel);
                            // Zero counts show as blank text rather than "0".
                            holder.mLikeCount.setText(photoModel.likeCount > 0 ? String.valueOf(photoModel.likeCount) : "");
                            holder.mLikeCount.setSelected(photoModel.isLiked);
                            holder.mCommentCount.setText(photoModel.commentCount > 0 ? String.valueOf(photoModel.commentCount) : "");
                            // The rating bar is shown only for a positive rating.
                            if (photoModel.rating > 0) {
                                holder.mRate.setRating(photoModel.rating);
                                holder.mRate.setVisibility(View.VISIBLE);
                            } else {
                                holder.mRate.setVisibility(View.GONE);
                            }
                            // A price is formatted only when the photo's region has price ranges,
                            // the first range exists and has a sign, and the price is above zero.
                            // Otherwise url stays null and the price view is hidden below.
                            List<CountryModel.PriceRange> list = RegionManager.getInstance(this.mProfileFragment.getContext()).getPriceRanges(photoModel.regionId);
                            if (list != null && !list.isEmpty() && Float.compare(photoModel.price.floatValue(), 0.0f) > 0) {
                                CountryModel.PriceRange range = list.get(0);
                                if (!(range == null || range.sign == null)) {
                                    url = FormatUtils.formatDecimalWithPlaces(holder.itemView.getContext(), photoModel.price, photoModel.regionId);
                                    holder.mPrice.setText(url);
                                }
                            }
                            int i2;
                            // This sets the same text again when a price was formatted; the
                            // visibility step is what matters here.
                            if (!StringUtils.isEmpty(url)) {
                                holder.mPrice.setText(url);
                                holder.mPrice.setVisibility(View.VISIBLE);
                            } else {
                                holder.mPrice.setVisibility(View.GONE);
                            }
                            // otherCaption is shown in its own view and hidden when empty.
                            if (!StringUtils.isEmpty(photoModel.otherCaption)) {
                                holder.mCaption.setText(photoModel.otherCaption);
                                holder.mCaption.setVisibility(View.VISIBLE);
                            } else {
                                holder.mCaption.setVisibility(View.GONE);
                            }
                            // url is reset so that it now holds the poi name, which decides the
                            // poi name's visibility further down.
                            url = null;
                            String district = null;
                            StringBuilder categories = new StringBuilder();
                            SpannableStringBuilder spannableStringBuilder = null;
                            PoiModel poiModel = photoModel.poi;
                            if (poiModel != null) {
                                url = poiModel.name;
                                if (poiModel.district != null) {
                                    district = poiModel.district.name;
                                }
                                List<CategoryModel> categoryModels = poiModel.categories;
                                if (categoryModels != null) {
                                    int count = categoryModels.size();
                                    // At most the first two categories are looked at.
                                    for (i2 = 0; i2 < count; i2++) {
                                        CategoryModel categoryModel = categoryModels.get(i2);
                                        if (!(categoryModel == null || categoryModel.name == null)) {
                                            // Type-4 categories are left out of the text but still
                                            // count toward the two-entry limit, as do null
                                            // entries. For example [A (type 4), B, C] gives "B",
                                            // and [A, null, C] gives "A".
                                            if (categoryModel.categoryTypeId != 4) {
                                                if (categories.length() > 0) {
                                                    categories.append(" / ");
                                                }
                                                categories.append(categoryModel.name);
                                            }
                                        }
                                        if (i2 == 1) {
                                            break;
                                        }
                                    }
                                }
                                // The district icon is the bitmap stored under key 6 in the
                                // fragment's map; the district line is built only when that entry
                                // exists.
                                Map<Integer, Bitmap> bitmapMap = this.mProfileFragment.ParcelableVolumeInfo;
                                // When the poi has no name, the name view keeps its old text and
                                // tag but is hidden below.
                                if (!StringUtils.isEmpty(url)) {
                                    holder.mPoiName.setText(url);
                                    holder.mPoiName.setTag(R.id.tag_poi_model, poiModel);
                                }
                                String addressInfo = categories.toString();
                                // The district line needs a district name or at least one
                                // category, plus the icon. Otherwise spannableStringBuilder stays
                                // null and the district view is hidden.
                                if ((!StringUtils.isEmpty(district) || categories.length() > 0) && bitmapMap != null && bitmapMap.get(Integer.valueOf(6)) != null) {
                                    Drawable poiDrawable = new BitmapDrawable(holder.mDistrict.getContext().getResources(), bitmapMap.get(Integer.valueOf(6)));
                                    // Five dp is turned into pixels for padding on both sides of
                                    // the icon; at a density of 2 that is 10 px. So a 24 px icon
                                    // gets bounds 44 px wide.
                                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, holder.mDistrict.getResources().getDisplayMetrics());
                                    Drawable poi = new InsetDrawable(poiDrawable, padding, 0, padding, 0);
                                    poi.setBounds(0, 0, (poiDrawable.getIntrinsicWidth() + padding) + padding, poiDrawable.getIntrinsicHeight());
                                    spannableStringBuilder = Util.setPoiInfo(district, addressInfo, poi);
                                    if (spannableStringBuilder != null) {
                                        holder.mDistrict.setText(spannableStringBuilder);
                                    }
                                }
                            }
                            // Visibility is set even when there is no poi, so values from the
                            // previous photo do not stay on screen.
                            holder.mPoiName.setVisibility(StringUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
                            holder.mDistrict.setVisibility(spannableStringBuilder == null ? View.GONE : View.VISIBLE);
                            boolean hasComment = false;
                            // Every comment and user-name view is hidden first, so slots left over
                            // from the previous photo vanish when this one has fewer comments.
                            for (TextView textView2 : holder.mComment) {
                                textView2.setVisibility(View.GONE);
                            }
                            for (TextView textView22 : holder.mUserName) {
                                textView22.setVisibility(View.GONE);
                            }
                            int commentCount = 0;
                            List<PhotoComment> photoComments = photoModel.photoComments;
                            if (photoComments != null) {
                                // At most three comments are shown, so mComment and mUserName need
                                // at least three entries each whenever a photo has three or more
                                // comments.
                                commentCount = Math.min(photoComments.size(), 3);
                                for (i2 = 0; i2 < commentCount; i2++) {
                                    PhotoComment photoComment = photoComments.get(i2);
                                    if (photoComment != null) {
                                        if (!StringUtils.isEmpty(photoComment.body)) {
                                            holder.mComment[i2].setText(photoComment.body);
                                            holder.mComment[i2].setVisibility(View.VISIBLE);
                                            hasComment = true;
                                        }
                                        if (photoComment.user != null && !StringUtils.isEmpty(photoComment.user.username)) {
                                            holder.mUserName[i2].setText(photoComment.user.username);
                                            holder.mUserName[i2].setVisibility(View.VISIBLE);
                                            hasComment = true;
                                        }
                                    }
                                }
                            }
                            // The divider shows only when at least one body or user name was
                            // actually written.
                            holder.mDivider2.setVisibility(hasComment ? View.VISIBLE : View.GONE);
                            // The more button depends on the number of comment slots looked at,
                            // not on the text shown. For example, two comments with empty bodies
                            // and no user names still show it while hiding the divider.
                            holder.mMore.setVisibility(commentCount > 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        }
    }
}
