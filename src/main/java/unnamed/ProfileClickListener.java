/*
 * Routes taps on the profile screen's views through one View.OnClickListener. onClick first
 * reloads the fragment's current profile. For a signed-in private profile with no profile loaded
 * yet, it falls back to the cached user profile. It then switches on the tapped view's id to open
 * a screen, toggle follow or like, ask for permissions or rebind the enlarged photo card. Per-item
 * data reaches each case through view tags (photo, booking, poi, offer and menu models), so the
 * code that sets those tags and this switch must use the same tag keys. The profile, the last
 * tapped like-count view and the last bound photo are kept on the instance between taps.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.TextViewCompat;

import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoComment;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.settings.record.PaymentRecordListActivity;
import com.norvitix.android.ui.activity.springyheads.MyQueueActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;
import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves many views, so every field below holds state shared by all of them. It can
 * only be created through newInstance, and it keeps the fragment for its whole life to reach the
 * activity, profile and callbacks.
 */
public final class ProfileClickListener implements View.OnClickListener {

    private static final String TAG = ProfileActivity.class.getName();

    /**
     * Compared only against the literals "private" and "public". A null value makes onClick return
     * before any case runs. "private" enables avatar and cover editing and the cached-profile
     * fallback. Any other value makes the SSO id below come from the loaded profile.
     */
    private final String profileType;
    /**
     * Used only in analytics labels. For example, a cityId of 3 gives "CityID:3;Sr:MYOR" for the
     * job tap and "CityId:3; Sr:myOR" for the QR tap.
     */
    private final int cityId;
    /**
     * Set once in the constructor and never null afterwards. It is invoked with a null view from
     * the cover-photo case and from maybeEditBIO, and it is handed to
     * ProfileBean.goToEditCoverPhoto.
     */
    private final View.OnClickListener coverClickListener;
    private final View.OnClickListener avatarClickListener;
    private final ProfileFragment fragment;
    /**
     * Replaced from the fragment at the start of every onClick, so the helper methods see the
     * profile as of the latest tap. It can stay null while the fragment has none and there is no
     * cached fallback.
     */
    private ProfileBean profile;
    /**
     * Holds the like-count TextView from the most recent like tap and is returned by getCountView.
     * It stays null until the first such tap.
     */
    private TextView countView;
    /**
     * Identity of the photo model that bindPhotoItem last bound. It is compared with ==, so a
     * repeated tap on the same model object does nothing. An equal but different object still
     * rebinds.
     */
    private Object boundPhoto;

    /**
     * Builds the two permission-gated editor listeners once. They reach the fragment through the
     * outer instance and ignore the view they receive, which lets callers pass null.
     */
    private ProfileClickListener(final ProfileFragment fragment, final String profileType, final int cityId) {
        this.fragment = fragment;
        this.profileType = profileType;
        this.cityId = cityId;
        this.coverClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // checkPermissions only sends a request, and its answer arrives later through the
                // activity. On a tap where a permission is missing, the check below fails and the
                // editor does not open. The user must tap again after granting.
                checkPermissions();
                // Both permissions must already be granted: storage is checked through
                // PermissionUtil and camera through ActivityCompat. Only then does the cover
                // editor open.
                if (PermissionUtil.isGranted(ProfileClickListener.this.fragment.getActivity()
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && ActivityCompat.checkSelfPermission(ProfileClickListener.this.fragment.getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    ProfileNavigator.openCoverPhotoEditor(ProfileClickListener.this.fragment);
                }
            }
        };

        // Same permission gate as the cover listener, but it opens the avatar editor instead.
        this.avatarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                checkPermissions();
                if (PermissionUtil.isGranted(ProfileClickListener.this.fragment.getActivity()
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && ActivityCompat.checkSelfPermission(ProfileClickListener.this.fragment.getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    ProfileNavigator.openAvatarEditor(ProfileClickListener.this.fragment);
                }
            }
        };
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static ProfileClickListener newInstance(final ProfileFragment fragment, final String profileType, final int cityId) {
        return new ProfileClickListener(fragment, profileType, cityId);

    }

    /**
     * Returns null until a like_count view has been tapped. After that it returns the last one
     * tapped, even if later taps went to other cases.
     */
    public TextView getCountView() {
        return countView;
    }

    /**
     * Asks for at most one permission per call: storage first, and camera only once storage is
     * granted. With both missing, the first tap asks for storage and a second tap asks for camera.
     * Only a third tap can open an editor.
     */
    private void checkPermissions() {
        if (!PermissionUtil.isGranted(this.fragment.getActivity()
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else if (ActivityCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    private void requestStoragePermission() {
        // Results go to the activity's permission callback under request code 2342, not to this
        // listener. Nothing here reacts to the answer.
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2342);
    }

    private void requestCameraPermission() {
        // Camera request, sent under its own request code 6544 so the activity can tell it apart
        // from the storage request.
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 6544);
    }

    @Override
    public void onClick(final View view) {
        // Nothing can be routed without the fragment, the profile type or the tapped view, so the
        // tap is dropped silently.
        if (this.fragment == null || this.profileType == null || view == null) {
            return;
        }

        // Read on every tap because the fragment may load or replace the profile after this
        // listener was built. Every case below and the helpers use this fresh value.
        this.profile = this.fragment.getProfile();
        // Later cases build intents, request permissions and start activities against the
        // activity. A fragment that is not attached returns null here, so the tap is ignored.
        if (this.fragment.getActivity() == null) {
            return;
        }

        // Reads the index, request code and ownership flag once and passes them to the navigator
        // calls of several cases. The index also serves as the last dispatch argument in the
        // booking, cancel and following calls.
        final int initialItemIndexToBeClicked = this.fragment.getInitialItemIndex();

        final int requestCode = this.fragment.getRequestCode();

        final boolean isMine = this.fragment.isMine();

        // For the signed-in owner whose profile has not loaded, builds a ProfileBean from the
        // locally stored model and writes it back to the fragment. Later taps then find it
        // directly. Guests and public profiles skip this, so their profile can stay null.
        if ("private".equals(this.profileType) && this.profile == null && !AuthStore.getIsGuest()) {
            // Use user information in local storage
            final UserProfileModel model = ProfileStore.getUserProfileModel();
            if (model != null) {
                this.profile = ProfileBeanMapper.fromUserProfile(model);
                this.fragment.setProfile(this.profile);
            }
        }

        // Stays null for the private profile even when a profile is loaded. For other types it is
        // the profile's SSO user id, or null with no profile. Photos, reviews, videos and
        // bookmarks receive this value.
        String ssoId = null;
        if (!"private".equals(this.profileType)) {
            if (this.profile != null) {
                ssoId = this.profile.getSsoUserId();
            }
        }

        // Each case is handled on its own. A return inside a case ends the tap with no further
        // work, and ids not listed do nothing.
        switch (view.getId()) {
            // Avatar editing is only for the private profile. When offline, a bottom message with
            // the network-error text is shown and no permission is requested. Public profiles
            // ignore the tap.
            case R.id.profile_overview_user_avatar_img: {
                if ("private".equals(this.profileType)) {
                    if (!NetworkUtil.isConnected(view.getContext())) {
                        MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                                view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                        return;
                    } else if (this.avatarClickListener != null) {
                        avatarClickListener.onClick(null);
                    }
                }
            }
            break;
            // Same network gate as the avatar, then the cover listener runs its permission check
            // and may open the cover editor.
            case R.id.user_cover_photo: {
                if ("private".equals(this.profileType)) {
                    if (!NetworkUtil.isConnected(view.getContext())) {
                        MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                                view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                        return;
                    } else if (this.coverClickListener != null) {
                        coverClickListener.onClick(null);
                    }
                }
            }
            break;
            // Clears both the fragment's badge and the app-wide unread notification count to 0
            // before the notification list opens.
            case R.id.action_notification: {
                this.fragment.setNotificationCount(0);
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppState().setUnreadNotificationCount(0);
                ProfileNavigator.openNotifications(fragment, initialItemIndexToBeClicked, requestCode);
            }
            break;
            // The follow toggle needs a loaded profile, since both the flag flip and the server
            // toggle read it.
            case R.id.edit_bio_or_follow: {
                if (this.profile == null) {
                    return;
                }

                // On a public profile the button updates at once, before the server toggle. It
                // flips the followed flag, then sets the selected state, icon, background and
                // label. The text is fixed at 17sp when the fragment reports no overflow;
                // otherwise it auto-sizes uniformly between 12sp and 17sp in 1sp steps.
                if (this.profileType.equals("public")) {
                    final AppCompatTextView textView = view.findViewById(R.id.edit_bio_or_follow_txt);
                    final LinearLayout followLayout = view.findViewById(R.id.edit_bio_or_follow);
                    final ImageSwitcher imageSwitcher = view.findViewById(R.id.img_sw);
                    // The new state after the tap. For a profile not yet followed this is true,
                    // which picks the "following" icon, background and button_following text.
                    final boolean needFollowBean = !this.profile.isFollowed();
                    this.profile.setFollowed(needFollowBean);
                    followLayout.setSelected(this.profile.isFollowed());
                    imageSwitcher.setImageDrawable(ContextCompat.getDrawable(this.fragment.getActivity(), needFollowBean ? R.drawable.i_myor_btn_following_wt : R.drawable.i_myor_btn_follow_wt));
                    followLayout.setBackground(ContextCompat.getDrawable(this.fragment.getActivity(), needFollowBean ? R.drawable.bg_enlarge_following_btn : R.drawable.bg_enlarge_follow_btn));
                    if (!this.fragment.isFollowTextOverflowing(this.fragment.getActivity(), needFollowBean, followLayout, imageSwitcher, textView)) {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    } else {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 12, 17, 1, TypedValue.COMPLEX_UNIT_SP);
                    }
                    textView.setText(needFollowBean ? this.fragment.getContext().getString(
                            com.daltelor.R.string.button_following) : this.fragment.getContext().getString(
                            com.daltelor.R.string.button_follow));
                }

                // Runs for any profile type with a loaded profile, not only the public branch
                // above. The view is disabled to block repeated taps, and nothing in this listener
                // enables it again.
                SocialActionManager.getInstance().toggleFollow(this.fragment, this.profile,
                        initialItemIndexToBeClicked, this.fragment.getFollowCallback());
                view.setEnabled(false);
            }
            break;
            // Five different point views open the same point screen.
            case R.id.aml_point_container:
            case R.id.hase_cash_dollar_container:
            case R.id.point_container:
            case R.id.points:
            case R.id.my_point_container: {
                if (this.fragment.getActivity() == null || this.profile == null) {
                    return;
                }
                final Intent beanIntent = new Intent(this.fragment.getActivity(), MyPointActivity.class);
                // Logs the member-list event (labelled with the app's current region id) before
                // the point screen starts.
                trackMemberList();
                final Bundle bundle = new Bundle();
                if (this.profile != null) {
                    // The point screen receives a country list built from the profile's active
                    // booking country codes, under the key "profile_country_list".
                    bundle.putParcelableArrayList("profile_country_list", ProfileUiHelper
                            .getCountryList(this.fragment.getActivity(), this.profile.getActiveBookingCountryCodes()));
                }
                beanIntent.putExtras(bundle);
                this.fragment.getActivity().startActivity(beanIntent);
            }
            break;
            case R.id.bio:
                maybeEditBIO();
                break;
            // On a public profile with no loaded profile, the network-error message is shown
            // instead of opening the list. A private profile with no profile goes on with an empty
            // country list and a null SSO id.
            case R.id.photo: {
                if (this.profile == null && this.profileType.equals("public")) {
                    MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                            view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                    return;
                }
                // The country list comes from ProfileUiHelper.dispatch, given the activity and the
                // active photo country codes, and is cast to ArrayList. An empty list is passed
                // when there is no profile.
                ProfileNavigator.openPhotos(this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActivePhotoCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        ssoId,
                        initialItemIndexToBeClicked,
                        this.profileType);
            }
            break;
            // Same pattern as photos, but the country list is built from the profile's active
            // review country codes.
            case R.id.review: {
                if (this.profile == null && this.profileType.equals("public")) {
                    MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                            view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                    return;
                }
                ProfileNavigator.openReviews(this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveReviewCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        ssoId, initialItemIndexToBeClicked, this.profileType);
            }
            break;
            // Same pattern as photos, but the country list is built from the profile's active
            // video country codes.
            case R.id.video: {
                if (this.profile == null && this.profileType.equals("public")) {
                    MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                            view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                    return;
                }
                ProfileNavigator.openVideos(this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveVideoCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        ssoId,
                        initialItemIndexToBeClicked,
                        this.profileType);
            }
            break;
            // Reads the photo model from the tag that bindPhotoItem puts on the comment count and
            // the more-comments button. The analytics event is sent even when the tag is missing
            // and nothing opens.
            case R.id.comment_cont:
            case R.id.more: {
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCOMMNETPHOTO.getGaTagName(), "");
                Object tag = view.getTag(R.id.photo_model);
                if (tag != null && tag instanceof PhotoModel) {
                    PhotoModel photoModel = (PhotoModel) tag;
                    ProfileNavigator.dispatch(new Object[]{this.fragment, photoModel},
                            -1223363700, 1223363703, (int) System.currentTimeMillis());
                }
            }
            break;
            // The chooser opens only when the photo has share messages with a non-empty large
            // text. Otherwise the tap only logs the share event.
            case R.id.share: {
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREPHOTO.getGaTagName(), "");
                Object tag = view.getTag(R.id.photo_model);
                if (tag != null && tag instanceof PhotoModel) {
                    PhotoModel model = (PhotoModel) tag;
                    if (model.getShareMessages() != null && !StringUtils.isEmpty(model.getShareMessages().large)) {
                        final Intent shareIntent
                                = ShareManager.createShareIntent(model, true, this.fragment.getActivity(), null);
                        this.fragment.startActivity(Intent.createChooser(shareIntent, this.fragment.getString(com.daltelor.R.string.menu_share)));
                    }
                }
            }
            break;
            // Both helpers return without action when no profile is loaded.
            case R.id.layout_follower:
                onFollowerClicked(initialItemIndexToBeClicked);
                break;
            case R.id.layout_following:
                onFollowingClicked(initialItemIndexToBeClicked);
                break;
            // Logs the upcoming-booking screen and event, then calls ProfileNavigator.dispatch
            // with the fragment, the booking country list (empty without a profile) and the
            // clicked index.
            case R.id.booking: {
                AnalyticsTracker.getInstance().trackScreen(this.fragment.getActivity(), GAScreenNameEnum.MyUpcomingBooking.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(),
                        GAActionNameEnum.ORMYORUPCOMINGBOOKING.getGaTagName(),
                        "");
                ProfileNavigator.dispatch(new Object[]{this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveBookingCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        initialItemIndexToBeClicked}, 1222525992, -1222525988, initialItemIndexToBeClicked);
            }
            break;
            // Meals use the profile's active event country codes.
            case R.id.meal: {
                ProfileNavigator.openMeals(this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveEventCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        initialItemIndexToBeClicked);
            }
            break;
            // Orders also build their country list from the active event country codes, the same
            // as meals.
            case R.id.order: {
                AnalyticsTracker.getInstance().trackScreen(this.fragment.getActivity(), GAScreenNameEnum.MyOrderList.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(),
                        GAActionNameEnum.MYORORDERLIST.getGaTagName());
                ProfileNavigator.openOrders(this.fragment,
                        this.profile != null ? (ArrayList) ProfileUiHelper
                                .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveEventCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis()) : new ArrayList(),
                        initialItemIndexToBeClicked);
            }
            break;
            // The target user comes from the sso_id tag on the avatar, not from the loaded
            // profile. An empty or non-String tag, or any tap on the private profile, does
            // nothing.
            case R.id.user_avatar_img: {
                final Object tag = view.getTag(R.id.sso_id);
                if (tag != null && tag instanceof String) {
                    final String userId = (String) tag;
                    // Navigation goes to the user id from the view's tag when it is non-empty.
                    // Nothing happens on the private profile.
                    if (!StringUtils.isEmpty(userId) && !this.profileType.equals("private")) {
                        ProfileNavigator.openUserProfile(this.fragment.getActivity(), userId, "",
                                null, null, null, null);
                    }
                }
            }
            break;
            // Same offline rule as photos. The loaded profile itself and the request code go to
            // the bookmark screen as well.
            case R.id.bookmark: {
                if (this.profile == null && this.profileType.equals("public")) {
                    MessageUtil.show(view.getContext(), Gravity.BOTTOM,
                            view.getContext().getString(com.daltelor.R.string.general_network_error), -1);
                    return;
                }
                ProfileNavigator.openBookmarks(this.fragment, ssoId,
                        this.profile, initialItemIndexToBeClicked, requestCode, this.profileType);
            }
            break;
            // Hides the error view before reloading so the reload starts without the old error on
            // screen.
            case R.id.button_retry:
                this.fragment.hideErrorView();
                this.fragment.loadProfile(true);
                break;
            // bindPhotoItem sets the poi_model tag on the photo card's poi name text. The detail
            // screen also gets the loaded profile's SSO id, so no profile means no navigation.
            case R.id.poi_name:
            case R.id.district: {
                final Object tag = view.getTag(R.id.poi_model);
                if (tag != null && tag instanceof PoiModel && this.profile != null) {
                    ProfileNavigator.openPoiDetail(this.fragment, (PoiModel) tag, this.profile.getSsoUserId());
                }
            }
            break;
            // The region switcher opens only on someone else's profile, with countries from all
            // active country codes. A tap on one's own profile does nothing.
            case R.id.layout_switcher: {
                if (this.profile == null) {
                    return;
                }

                if (!isMine) {
                    final ArrayList countries = (ArrayList) ProfileUiHelper
                            .dispatch(new Object[]{this.fragment.getActivity(), this.profile.getActiveCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis());
                    ProfileNavigator.openRegionSwitcher(this.fragment, countries, initialItemIndexToBeClicked);
                }
            }
            break;
            // The booking comes from the booking_model tag. It is passed with the clicked index to
            // ProfileNavigator.dispatch.
            case R.id.cancel_booking:
                if (view.getTag(R.id.booking_model) != null && view.getTag(R.id.booking_model) instanceof BookingModel) {
                    ProfileNavigator.dispatch(new Object[]{this.fragment, (BookingModel) view.getTag(R.id.booking_model),
                            initialItemIndexToBeClicked}, 1499330401, -1499330399, initialItemIndexToBeClicked);
                }
                break;
            case R.id.layout_reminder:
                // This tag variable is declared in the switch's shared scope and reassigned by the
                // like_count case below. Moving or renaming this declaration would break that
                // case.
                Object tag = view.getTag(R.id.booking_model);
                if (tag != null && tag instanceof BookingModel) {
                    ProfileNavigator.openBookingReminder(this.fragment, (BookingModel) tag, initialItemIndexToBeClicked);
                }
                break;
            // A missing tag or a non-photo tag fails instanceof and ends the tap. Otherwise the
            // view is kept in countView before the like toggle starts, then disabled against
            // repeated taps.
            case R.id.like_count:
                tag = view.getTag(R.id.photo_model);
                if (!(tag instanceof PhotoModel)) {
                    return;
                }
                countView = (TextView) view;
                SocialActionManager.getInstance().toggleLike(this.fragment,
                        (PhotoModel) tag, this.fragment.getLikeCallback());
                view.setEnabled(false);
                break;
            // Logs the application event with the city id, then opens the job application history
            // route through the mini program launcher.
            case R.id.job: {
                AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBAPPLIED.getGaTagName(), "CityID:" + this.cityId + ";Sr:MYOR");
                MiniProgramLauncher.Companion.getInstance().open("openjob",
                        MpSdkRouteName.JobApplicationHistory.toString());
            }
            break;
            case R.id.qr_code_container:
                AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.USERQR.getGaTagName(), "CityId:" + this.cityId + "; Sr:myOR");
                // The three tags are cast to String, so a tag of another type throws
                // ClassCastException here.
                openQrScanner((String) view.getTag(R.id.shorten_url),
                        (String) view.getTag(R.id.sso_id), (String) view.getTag(R.id.name));
                break;
            // The coupon_model tag holds either an offer or a booking menu. A promo offer opens
            // its URL in the common web view, and does nothing if the URL is empty. Other offer
            // types go to the offer screen. A premium menu opens with menuId and PoiID in a
            // bundle, and any other menu opens the menu detail activity.
            case R.id.offer:
                Object object = view.getTag(R.id.coupon_model);
                if (object instanceof TMOfferModel) {
                    TMOfferModel offer = (TMOfferModel) object;
                    if (offer.getOfferType() == TMOfferTypeEnum.TMOfferTypePromoOffer.value()) {
                        if (!TextUtils.isEmpty(offer.getUrl())) {
                            final Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", offer.getUrl());
                            this.fragment.startActivity(intent);
                        }
                    } else {
                        ProfileNavigator.openOffer(this.fragment, offer);
                    }
                } else if (object instanceof BookingMenuModel) {
                    BookingMenuModel menuModel = (BookingMenuModel) object;
                    if (menuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("menuId", menuModel.getBookingMenuId());
                        bundle.putInt("PoiID", menuModel.getPoiId());
                        ProfileNavigator.openPremiumMenu(this.fragment.getContext(), bundle);
                    } else {
                        BookingMenuDetailActivity.Companion.start(
                                menuModel, this.fragment.getActivity(), false, null, null, null, null, false);
                    }
                }
                break;
            // Only the first element's exact class is checked before the list is passed on. An
            // empty list is ignored.
            case R.id.more_pois:
                final Object tagPois = view.getTag(R.id.poi_model);
                if (tagPois != null && tagPois instanceof List) {
                    final List<PoiModel> poiModels = (List<PoiModel>) tagPois;
                    if (!poiModels.isEmpty() && PoiModel.class == poiModels.get(0).getClass()) {
                        ProfileNavigator.openPoiList(this.fragment, poiModels);
                    }
                }
                break;
            // The index passed on is the first photo whose select flag is set, which bindPhotoItem
            // maintains. For example, with the third photo selected it is 2. If none is selected,
            // -1 is passed.
            case R.id.door_img:
                final Object tagPhotos = view.getTag(R.id.photo_model);
                if (tagPhotos != null && tagPhotos instanceof List) {
                    final List<PhotoModel> poiModels = (List<PhotoModel>) tagPhotos;
                    if (!poiModels.isEmpty() && PhotoModel.class == poiModels.get(0).getClass()) {
                        int selectIndex = -1;
                        for (int i = 0; i < poiModels.size(); i++) {
                            final PhotoModel model = poiModels.get(i);
                            if (model != null && model.isSeclect()) {
                                selectIndex = i;
                                break;
                            }
                        }
                        ProfileNavigator.openPhotoViewer(fragment.hashCode(), this.fragment, poiModels, selectIndex);
                    }
                }
                break;
            // A thumbnail tap rebinds the enlarged card above it instead of opening a new screen.
            case R.id.thumbnail_item:
                bindPhotoItem(view);
                break;
            // Opens the bio screen like maybeEditBIO's last step, but without its empty-about
            // branch. The variable named currencySign holds what RegionManager.getCountryName
            // returns for the lower-cased register country, or null when no country is set.
            case com.talnenor.ui.R.id.layout:
                if (this.profile == null) {
                    return;
                }
                final String countryName = this.profile.getRegisterCountry();
                final String currencySign;
                if (countryName != null) {
                    currencySign = RegionManager.getInstance(this.fragment.getContext()).getCountryName(countryName.toLowerCase());
                } else {
                    currencySign = null;
                }

                ProfileNavigator.openBio(this.fragment, this.profile.getUsername(), this.profile.getAbout()
                        , this.profile.getUserGradeName(), currencySign,
                        this.profile.getSpecialist() != null ? this.profile.getSpecialist().userBadgeIconObjs : null);
                break;
            // The tag is a Pair. Its first value is an ActivityTypeEnum ordinal and its second the
            // related model. An ordinal outside the enum's range, such as -1, is ignored. Enum
            // values not listed below do nothing.
            case R.id.layout_activity_review_multiple_item:
            case R.id.layout_activity_review_single_item: {
                final Object pair = view.getTag(R.id.poi_or_review_model);
                if (pair != null && pair instanceof Pair) {
                    final Pair<Object, Object> pplPair = (Pair<Object, Object>) pair;
                    if (pplPair.first != null && pplPair.first instanceof Integer) {
                        final int types = ActivityTypeEnum.values().length;
                        final int indexTypes = (Integer) pplPair.first;
                        if (indexTypes >= 0 && indexTypes < types) {
                            final ActivityTypeEnum activityType = ActivityTypeEnum.values()[indexTypes];
                            switch (activityType) {
                                // The pois list is read from the view's poi_model tag, not from
                                // the pair's second value.
                                case BookmarkPois:
                                    final Object poisTag = view.getTag(R.id.poi_model);
                                    if (poisTag != null && poisTag instanceof List) {
                                        final List<PoiModel> poiModels = (List<PoiModel>) poisTag;
                                        if (!poiModels.isEmpty() && PoiModel.class == poiModels.get(0).getClass()) {
                                            ProfileNavigator.openPoiList(this.fragment, poiModels);
                                        }
                                    }
                                    break;
                                case BookmarkPoi:
                                    if (pplPair.second != null && pplPair.second instanceof PoiModel && this.profile != null) {
                                        final PoiModel poiModel = ((PoiModel) pplPair.second);
                                        ProfileNavigator.openPoiDetail(this.fragment, poiModel, this.profile.getSsoUserId());
                                    }
                                    break;
                                case ReviewChosen:
                                case ReviewPublished:
                                case ReviewSubmitted:
                                case ReviewShared:
                                    if (pplPair.second != null && pplPair.second instanceof ReviewModel) {
                                        // The literal "Activity" is passed as the third argument
                                        // of openReview.
                                        ProfileNavigator.openReview(this.fragment, (ReviewModel) pplPair.second, "Activity");
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
            break;
            // Opens the reward list with EXTRA_TYPE set to 5 in the bundle.
            case R.id.reward:
                if (this.fragment.getActivity() != null) {
                    final Intent intent = new Intent(this.fragment.getActivity(), RewardListActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_TYPE", 5);
                    intent.putExtras(bundle);
                    this.fragment.getActivity().startActivity(intent);
                }
                break;
            case R.id.payment:
                final Intent intent = new Intent(this.fragment.getActivity(), PaymentRecordListActivity.class);
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().startActivity(intent);
                }
                break;
            case R.id.edit_booking: {
                if (view.getTag(R.id.booking_model) != null && view.getTag(R.id.booking_model) instanceof BookingModel) {
                    ProfileNavigator.editBooking(this.fragment, (BookingModel) view.getTag(R.id.booking_model),
                            initialItemIndexToBeClicked);
                }
            }
            break;

            // On API 23 and later without the overlay permission, the overlay settings screen
            // opens for this package under request code 5453. MyQueueActivity is still started
            // right after, in either case.
            case R.id.queue: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this.fragment.getActivity())) {
                        final String packageName = this.fragment.getActivity().getPackageName();
                        final Intent settingIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                        this.fragment.getActivity().startActivityForResult(settingIntent, 5453);
                    }
                }

                // Any exception from tracking is swallowed so it cannot stop the queue screen from
                // opening.
                try {
                    AnalyticsTracker.getInstance().trackEvent(this.fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.USERENTERMYQUEUE.getGaTagName(), "Sr:MYOR");
                } catch (Exception ignored) {
                }

                final Intent intentQueue = new Intent(this.fragment.getActivity(), MyQueueActivity.class);
                // Started for a result under request code 103, which the activity receives.
                this.fragment.getActivity().startActivityForResult(intentQueue, 103);
            }
            break;

            case R.id.voucher:
                ProfileNavigator.openVouchers(this.fragment, initialItemIndexToBeClicked);
                break;

            // Reads the unkeyed view tag, unlike the other cases. The cast throws if that tag is
            // some other type. A non-empty URL opens through ACTION_VIEW from the view's context.
            case R.id.promo_code: {
                TMOfferModel offerPromo = (TMOfferModel) view.getTag();
                if (offerPromo != null && !StringUtils.isEmpty(offerPromo.getUrl())) {
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(offerPromo.getUrl());
                    intent2.setData(content_url);
                    view.getContext().startActivity(intent2);
                }
            }
            break;
        }
    }

    /**
     * Despite its name, the local holds the region id from app state. For example, region 7 gives
     * the label "RegionId:7; Sr:MyOR".
     */
    private void trackMemberList() {
        final int initialItemIndexToBeClicked = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppState().getRegionId();
        AnalyticsTracker.getInstance().trackEvent(ProcessUtils.getContext(), GAActionGroupEnum.Member.getGaTagName(),
                GAActionNameEnum.MEMBERLIST.getGaTagName(), "RegionId:" + initialItemIndexToBeClicked + "; Sr:MyOR");
    }

    /**
     * Has three outcomes. With no profile, the cover listener runs, which may request permissions
     * or open the cover editor. With an empty about text, the profile's goToEditCoverPhoto gets
     * the cover listener, and any exception it throws is logged and swallowed. Otherwise the bio
     * screen opens.
     */
    private void maybeEditBIO() {
        if (this.profile == null) {
            if (this.coverClickListener != null) {
                coverClickListener.onClick(null);
            }
            return;
        }

        if (TextUtils.isEmpty(this.profile.getAbout())) {
            try {
                this.profile.goToEditCoverPhoto(this.coverClickListener);
            } catch (Exception e) {
                Log.i("can not edit cover in public profile");
            }
            return;
        }

        final String countryName = this.profile.getRegisterCountry();
        final String currencySign;
        if (countryName != null) {
            currencySign = RegionManager.getInstance(this.fragment.getContext()).getCountryName(countryName.toLowerCase());
        } else {
            currencySign = null;
        }

        ProfileNavigator.openBio(this.fragment, this.profile.getUsername(), this.profile.getAbout()
                , this.profile.getUserGradeName(), currencySign,
                this.profile.getSpecialist() != null ? this.profile.getSpecialist().userBadgeIconObjs : null);
    }

    /**
     * Returns when the fragment is null. Otherwise it starts the general QR scanner activity with
     * the extra ShowPage set to 2.
     */
    private void openQrScanner(final String profileUrl, final String ssoUserId, final String name) {
        if (this.fragment == null) {
            return;
        }
        new QrScanIntentBuilder(this.fragment.getActivity())
                .setCaptureActivity(GeneralQrCodeScannerActivity.class)
                .addExtra("ShowPage", 2)
                .initiateScan();
    }

    /**
     * Opens the follower list for the loaded profile's SSO id. The profile type is passed too, so
     * the screen receives the same type as the profile.
     */
    private void onFollowerClicked(final int initialItemIndexToBeClicked) {
        if (this.profile == null) {
            return;
        }

        ProfileNavigator.openFollowers(this.fragment, this.profile.getSsoUserId(), initialItemIndexToBeClicked, this.profileType);
    }

    /**
     * The following list goes through ProfileNavigator.dispatch with the fragment, SSO id, clicked
     * index and profile type.
     */
    private void onFollowingClicked(final int initialItemIndexToBeClicked) {
        if (this.profile == null) {
            return;
        }
        ProfileNavigator.dispatch(new Object[]{this.fragment, this.profile.getSsoUserId(), initialItemIndexToBeClicked, this.profileType}, -1478826059, 1478826060, initialItemIndexToBeClicked);
    }

    // Shows the tapped thumbnail's photo in the enlarged photo card and refreshes its details.
    private void bindPhotoItem(final View view) {
        // The thumbnail carries two tags: the enlarged NetworkImageView under door_img and its
        // PhotoModel. Without both, the tap is ignored.
        final Object tagImage = view.getTag(R.id.door_img);
        if (tagImage != null && tagImage instanceof NetworkImageView) {
            final NetworkImageView imageView = (NetworkImageView) tagImage;
            final Object tagModel = view.getTag(R.id.photo_model);
            if (tagModel != null && tagModel instanceof PhotoModel) {
                final PhotoModel model = (PhotoModel) tagModel;
                if (boundPhoto == model) {
                    return;
                }

                // Recorded before the URL check, so a model with an empty URL is also remembered,
                // and tapping it again still does nothing. One listener serves all cards, so a
                // single last-bound photo is shared by all of them.
                boundPhoto = model;

                final String url = model.getUrl();
                if (!StringUtils.isEmpty(url)) {
                    // The card details are rebound only when the URL is non-empty. An empty URL
                    // leaves the card showing the previous photo.
                    imageView.loadImageUrl(url);

                    // The view holder is found through the view_holder tag on the enlarged image.
                    // Without it, only the image is reloaded.
                    final Object object = imageView.getTag(R.id.view_holder);
                    if (object != null && object instanceof PhotoItemViewHolder) {
                        final PhotoItemViewHolder holder = (PhotoItemViewHolder) object;

                        // With no caption and no default caption, the previous photo's caption
                        // stays on screen.
                        if (!StringUtils.isEmpty(model.getCaption())) {
                            holder.captionText.setText(model.getCaption());
                        } else if (!StringUtils.isEmpty(holder.getDefaultCaption())) {
                            holder.captionText.setText(holder.getDefaultCaption());
                        }

                        // The like, share, comment and more-comments views get this model as their
                        // tag, so onClick's cases act on the photo now shown.
                        holder.likeCountText.setTag(R.id.photo_model, model);
                        holder.likeCountText.setSelected(model.isLiked());

                        holder.shareButton.setTag(R.id.photo_model, model);

                        // Clears every select flag, then marks the tapped model. The door_img case
                        // relies on this to find the selected photo. The stored position is
                        // indexOf, which is -1 when the model is not in the holder's list.
                        final List<PhotoModel> models = holder.getPhotos();
                        if (models != null) {
                            for (PhotoModel item : models) {
                                if (item != null) {
                                    item.setSeclect(false);
                                }
                            }

                            model.setSeclect(true);
                            imageView.setTag(com.talnenor.ui.R.id.position, models.indexOf(model));

                            // Draws the border only on the thumbnail whose frame tag is this same
                            // model object. Only FrameLayout children with at least one child
                            // count, and only if that first child is a RatioNetWorkImageView.
                            // invalidate runs only when the border state changes.
                            final int count = holder.thumbnailContainer.getChildCount();
                            for (int i = 0; i < count; i++) {
                                final View mView = holder.thumbnailContainer.getChildAt(i);
                                if (mView != null && mView instanceof FrameLayout) {
                                    final FrameLayout content = (FrameLayout) mView;
                                    if (content.getChildCount() <= 0) {
                                        continue;
                                    }

                                    final Object modelTag = mView.getTag(R.id.photo_model);
                                    final View v = content.getChildAt(0);
                                    if (v != null && v instanceof RatioNetWorkImageView) {
                                        RatioNetWorkImageView item = (RatioNetWorkImageView) v;
                                        final boolean mSelected = modelTag == model;
                                        if (mSelected != item.getBorderVisible()) {
                                            item.setBorderVisible(mSelected);
                                            item.invalidate();
                                        }
                                    }
                                }
                            }
                        }

                        // Status 1 shows the my_photo_pending text. Status 10 shows the removed
                        // overlay and label. Every other status hides all three.
                        if (model.getStatus() == 1) {
                            holder.statusText.setText(view.getContext().getString(com.daltelor.R.string.my_photo_pending));
                            holder.statusText.setVisibility(View.VISIBLE);
                        } else {
                            holder.statusText.setVisibility(View.GONE);
                        }

                        if (model.getStatus() != 10) {
                            holder.removedOverlay.setVisibility(View.GONE);
                            holder.removedLabel.setVisibility(View.GONE);
                        } else {
                            holder.removedOverlay.setVisibility(View.VISIBLE);
                            holder.removedLabel.setVisibility(View.VISIBLE);
                        }

                        holder.commentCountText.setTag(R.id.photo_model, model);
                        holder.moreCommentsButton.setTag(R.id.photo_model, model);

                        // Counts of zero or less show an empty label instead of "0".
                        holder.likeCountText.setText(model.getLikeCount() > 0 ? String.valueOf(model.getLikeCount()) : "");
                        holder.likeCountText.setSelected(model.isLiked());
                        holder.commentCountText.setText(model.getCommentCount() > 0 ? String.valueOf(model.getCommentCount()) : "");

                        // The rating bar appears only for a rating above 0.
                        if (model.getRating() > 0) {
                            holder.ratingBar.setRating(model.getRating());
                            holder.ratingBar.setVisibility(View.VISIBLE);
                        } else {
                            holder.ratingBar.setVisibility(View.GONE);
                        }

                        // A price shows only when it is greater than 0, the photo's region has at
                        // least one price range, and the first range has a sign. For example, a
                        // price of 0 or a region with no ranges hides the price text.
                        final RegionManager regionManager = RegionManager.getInstance(this.fragment.getContext());
                        final List<CountryModel.PriceRange> priceSeparators = regionManager.getPriceRanges(model.getRegionId());

                        String priceText = null;
                        if (model.getPrice() != null && priceSeparators != null &&
                                !priceSeparators.isEmpty() && Float.compare(model.getPrice().floatValue(), 0F) > 0) {
                            final CountryModel.PriceRange first = priceSeparators.get(0);
                            if (first != null && first.sign != null) {
                                priceText = FormatUtils.formatDecimalWithPlaces(
                                        holder.itemView.getContext(), model.getPrice(), model.getRegionId());
                                holder.priceText.setText(priceText);
                            }
                        }

                        if (!StringUtils.isEmpty(priceText)) {
                            holder.priceText.setText(priceText);
                            holder.priceText.setVisibility(View.VISIBLE);
                        } else {
                            holder.priceText.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isEmpty(model.getOtherCaption())) {
                            holder.otherCaptionText.setText(model.getOtherCaption());
                            holder.otherCaptionText.setVisibility(View.VISIBLE);
                        } else {
                            holder.otherCaptionText.setVisibility(View.GONE);
                        }

                        // Category names are joined with " / ", skipping type id 4. The loop stops
                        // after index 1 only when that entry is non-null with a name. So [A(1),
                        // B(4), C(2)] gives "A", while [A(1), null, C(2)] gives "A / C".
                        String poiName = null;
                        SpannableStringBuilder poiText = null;
                        final PoiModel poi = model.getPoi();
                        if (poi != null) {
                            String distinctText = null;
                            poiName = poi.name;
                            if (poi.district != null) {
                                distinctText = poi.district.getName();
                            }

                            final StringBuilder stringBuilder = new StringBuilder();
                            final List<CategoryModel> categories = poi.categories;
                            if (categories != null && !categories.isEmpty()) {
                                final int max = categories.size();
                                for (int i = 0; i < max; i++) {
                                    final CategoryModel categoryModel = categories.get(i);
                                    if (categoryModel != null && categoryModel.getName() != null) {
                                        if (categoryModel.getCategoryTypeId() != 4) {
                                            if (stringBuilder.length() > 0) {
                                                stringBuilder.append(" / ");
                                            }
                                            stringBuilder.append(categoryModel.getName());
                                        }
                                        if (i == 1) {
                                            break;
                                        }
                                    }
                                }
                            }

                            // Entry 6 of the fragment's poi icons is used as the inline icon,
                            // padded by 5dp on each side. Its bounds are therefore its intrinsic
                            // width plus 10dp.
                            final SparseArray<Bitmap> poiImages = this.fragment.getPoiIcons();

                            if (!StringUtils.isEmpty(poiName)) {
                                holder.poiNameText.setText(poiName);
                                holder.poiNameText.setTag(R.id.poi_model, poi);
                            }

                            if ((!StringUtils.isEmpty(distinctText) || stringBuilder.length() > 0)
                                    && poiImages != null && poiImages.get(6) != null) {
                                final Resources resources = holder.poiInfoText.getContext().getResources();
                                Bitmap image = poiImages.get(6);
                                final Drawable drawable = new BitmapDrawable(resources, image);
                                final int mOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                        holder.poiInfoText.getResources().getDisplayMetrics());

                                final InsetDrawable insetDrawable = new InsetDrawable(drawable, mOffset, 0, mOffset, 0);
                                insetDrawable.setBounds(0, 0, drawable.getIntrinsicWidth() + mOffset + mOffset, drawable.getIntrinsicHeight());

                                // The info label is built only when there is a district or a
                                // category text and the icon exists. Otherwise poiText stays null
                                // and the info line is hidden below.
                                poiText = ProfileUiHelper.buildSpannedLabel(distinctText, stringBuilder.toString(), insetDrawable);
                                if (poiText != null) {
                                    holder.poiInfoText.setText(poiText);
                                }
                            }
                        }

                        // Visibility is decided after the poi block. When the poi has an empty
                        // name, the name view is hidden without its old text being cleared.
                        holder.poiNameText.setVisibility(StringUtils.isEmpty(poiName) ? View.GONE : View.VISIBLE);
                        holder.poiInfoText.setVisibility(poiText == null ? View.GONE : View.VISIBLE);

                        // All comment previews are hidden first, so slots left over from the
                        // previous photo never remain. At most three slots are then filled, so
                        // both arrays need at least three entries. A slot shows only when its text
                        // is non-empty.
                        boolean isShow = false;
                        for (final TextView e : holder.commentBodyTexts) {
                            e.setVisibility(View.GONE);
                        }

                        for (final TextView e : holder.commentUserTexts) {
                            e.setVisibility(View.GONE);
                        }

                        int commentCount = 0;

                        final List<PhotoComment> comments = model.getPhotoComments();
                        if (comments != null && !comments.isEmpty()) {
                            commentCount = Math.min(comments.size(), 3);
                            for (int i = 0; i < commentCount; i++) {
                                final PhotoComment comment = comments.get(i);
                                if (comment != null) {
                                    final String body = comment.getBody();
                                    if (!StringUtils.isEmpty(body)) {
                                        isShow = true;
                                        holder.commentBodyTexts[i].setText(body);
                                        holder.commentBodyTexts[i].setVisibility(View.VISIBLE);
                                    }

                                    final User user = comment.getUser();
                                    if (user != null) {
                                        final String username = user.getUsername();

                                        if (!StringUtils.isEmpty(username)) {
                                            isShow = true;
                                            holder.commentUserTexts[i].setText(username);
                                            holder.commentUserTexts[i].setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        holder.commentsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        // commentCount also counts comments with empty bodies or missing users.
                        // With 5 comments it is 3 and the button shows. With a single comment it
                        // is 1 and the button hides.
                        holder.moreCommentsButton.setVisibility(commentCount <= 1 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

}
