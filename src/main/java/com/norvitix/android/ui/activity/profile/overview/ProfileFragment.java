/*
 * Shows a profile: a collapsing header (avatar, cover, bio, follow or edit button, counts, point
 * boxes) above a list. The list's first row is a header item, which carries bookings on one's own
 * profile, and pages of activity rows follow it. initView binds the views, picks "private" or
 * "public" from the sso_user_id argument and builds the reply handlers. Each load stamps a
 * time-based tag and requests the profile. The profile handler binds the header, fetches bookings
 * when private, adds the header row and requests activities, through GpsOpener when location is
 * allowed. Successful replies carrying an older tag are dropped, and resetProfileState clears the
 * rows and the bean between loads.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.google.gson.Gson;
import android.widget.Toast;
import java.util.HashMap;
import java.util.Map;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.ActivitiesModel;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.member.LoginWorkerFragment;
import com.norvitix.android.ui.activity.profile.UserStatusEnum;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.springyheads.MyQueueActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.MyOrBoxLayout;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.List;

import com.norvitix.android.ui.activity.profile.UserStatusContext;
import com.norvitix.android.ui.activity.profile.ProfileOnClickListener;
import unnamed.AnalyticsTracker;
import unnamed.AppEventsManager$1;
import unnamed.AppEventsManager$1$2;
import unnamed.ImpHelper;
import unnamed.Executable;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.profile.viewItem.ActivityItemFactory;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.CountFormatter;
import unnamed.access$500;
import com.norvitix.android.ui.activity.profile.IUserStatus;
import unnamed.StringUtils;
import unnamed.GpsOpener;
import com.norvitix.android.ui.activity.profile.viewItem.HeaderItem;
import com.norvitix.android.ui.activity.profile.Status;
import androidx.core.view.ViewCompat;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.GpsPermissionCallback;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.graphics.drawable.DrawableCompat;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.location.NorviTixLocation;

public final class ProfileFragment extends LoginWorkerFragment implements Executable {

    /**
     * Request code for the system overlay-permission screen, which the queue menu item opens on
     * API 23 and later; onActivityResult answers it.
     */
    private static final int RC_REDIRECT_TO_SETTINGS = 5453;
    /**
     * Reply handler for photo likes (ProfileFragment$6). It updates the like count and state on
     * the PhotoModel tagged on the click listener's like button, then re-enables that button.
     */
    public IResponseHandler<LikePhotoModel> ComponentActivity;
    /**
     * List adapter. The header row goes in at position 0 after each profile load, activity rows
     * are appended after it, and a load-more row calls loadMoreActivities.
     */
    public NorviTixRecyclerViewAdapter MediaMetadataCompat;
    /**
     * Number of activity rows added since the last reset. loadMoreActivities sends it as the start
     * offset, so a first page of 7 rows makes the next page start at 7. It is set back to 0
     * whenever the rows are cleared.
     */
    public int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    /**
     * Reply handler for activity pages (ProfileFragment$5); both the direct requests and the
     * GpsOpener path deliver to it.
     */
    public IResponseHandler<ActivitiesModel> MediaSessionCompat$Token;
    /**
     * Profile mode: "private" for one's own profile and "public" for another user's. It is fixed
     * in initView and passed to the click listener, the header row and the binding code.
     */
    public String getOnBackPressedDispatcher;
    /**
     * Click listener shared by the header views and the activity rows. Its getLikeBtn() gives the
     * like button that login results click and like replies update.
     */
    public ProfileOnClickListener getSavedStateRegistry;
    /**
     * Host activity, stored in onAttach. It serves as the context, supplies the status bar height
     * and posts work to the UI thread.
     */
    public NorviTixSuperActivity RatingCompat;
    /**
     * Loaded profile bean. It is null before the first matching profile reply and again after
     * resetProfileState, and bookings and activities are requested through it.
     */
    public ProfileBean onBackPressed;
    /**
     * Country name shown in the header row, built by updateCountryName or replaced by the country
     * picker's result.
     */
    public String onSaveInstanceState;
    /**
     * Set by access$5200 when an activity page with the current tag arrives; resetProfileState
     * clears it.
     */
    public boolean getLastCustomNonConfigurationInstance;
    /**
     * Region id captured by updateCountryName; it becomes -1 once the user picks a country.
     */
    public int onRetainCustomNonConfigurationInstance;
    /**
     * Country id sent with the profile, booking and activity requests. It starts as mCountryId and
     * changes when a different country is picked.
     */
    public int getViewModelStore;
    /**
     * The sso_user_id argument. When it is non-empty the profile is fetched by that id, and public
     * activity requests pass it.
     */
    public String getLifecycle;
    /**
     * Follow reply handler (ProfileFragment$7), which re-enables the edit or follow button.
     */
    public IResponseHandler<FollowModel> PlaybackStateCompat;
    public access$500 MediaSessionCompat$QueueItem;
    /**
     * True while a profile or activity load is running, as read() reports. It is cleared once an
     * activity page or a failure has been handled on the UI thread.
     */
    public boolean getDefaultViewModelProviderFactory;
    /**
     * Bitmaps keyed 2 to 6, filled in initView and handed to ActivityItemFactory for every activity
     * row. Entries can be missing if decoding ran out of memory.
     */
    public Map<Integer, Bitmap> ParcelableVolumeInfo;
    /**
     * Profile reply handler (ProfileFragment$2); photo uploads started in onActivityResult report
     * to it too.
     */
    public IResponseHandler<UserProfileModel> MediaSessionCompat$ResultReceiverWrapper;
    /**
     * Set when a profile reply with the current tag is accepted; resetProfileState clears it.
     */
    public boolean access$001;
    /**
     * App bar. Its height is the measured header height when logged in, and only the status bar
     * height on the login page.
     */
    public AppBarLayout MediaDescriptionCompat;
    /**
     * Back button taken from ProfileActivity; it stays null inside HomeActivity.
     */
    public ImageButton MediaBrowserCompat$SearchResultReceiver;
    /**
     * Edit-profile or follow button container. Follow replies, onActivityResult and
     * resetProfileState re-enable it, and login result code 1 replays a click on it.
     */
    LinearLayout InspectableProperty$ValueType;
    /**
     * Queue item at index 0 and settings item at index 1, filled by onCreateOptionsMenu. They stay
     * null until the menu exists, so IconCompatParcelizer checks them.
     */
    private final MenuItem[] menuItems = new MenuItem[2];
    /**
     * Offset listener built in initView from the header offsets; onCreateOptionsMenu asks it
     * whether the bar is collapsed.
     */
    private ProfileOnOffsetChangedListener appBarOffsetListener;
    /**
     * Second offset listener. Both listeners are added in onResume and removed in onPause, so each
     * is registered once while the fragment is resumed.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener;
    private NetworkImageView avatarImage;
    private NetworkImageView coverImage;
    private ImageView vipIcon;
    private NetworkImageView specialistIcon;
    private AppCompatTextView followButtonText;
    private TextView regionText;
    private RecyclerView recyclerView;
    private EllipsizingTextView bioText;
    private View coverPhotoLayout;
    private CollapsingToolbarLayout collapsingToolbar;

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return collapsingToolbar;
    }

    /**
     * Unread notifications of this profile screen. ProfileOnClickListener zeroes it, with the stored
     * total, when the notification list opens.
     */
    private int notificationCount;

    public void setNotificationCount(int count) {
        this.notificationCount = count;
    }
    private TextView userNameText;
    private TextView userLevelText;
    private ImageView qrCodeImage;
    private TextView followerCount;
    private TextView followerLabel;
    private TextView followingCount;
    private TextView followingLabel;
    private LinearLayout followerLayout;
    private LinearLayout followingLayout;
    private RelativeLayout avatarLayout;
    private ScrollView loginLayout;

    private ImageSwitcher followSwitcher;
    private Drawable followingDrawable;
    private Drawable followDrawable;

    /**
     * Left margin of the avatar block: 20dp in pixels, so 60px at density 3.
     */
    private int userAvatarMarginLeft;
    private TextView myPointText;
    private TextView amlLabel;
    private TextView amlPointText;
    private TextView cashDollarText;
    private View myPointContainer;
    private View amlPointContainer;
    private View pointContainer;
    private View cashDollarContainer;
    private View cashDollarDivider;

    /**
     * White tint for the toolbar icons over the expanded cover; refreshProfile applies it.
     */
    private int defaultTintColor;
    /**
     * Dark grey tint for the icons, used on the login page or when the bar is collapsed.
     */
    private int menuTintColor;

    /**
     * Height of the toolbar layout, taken from its layout params in initView. It feeds the avatar
     * margin and the collapse offsets.
     */
    private int toolbarHeight;
    /**
     * Helper handed to ActivityItemFactory with each activity row.
     */
    ImpHelper getContext;
    /**
     * Navigation icons shared with the host (HomePagerFragment or ProfileActivity);
     * onCreateOptionsMenu replaces entries 0 and 1 with the tintable menu icons.
     */
    private Drawable[] menuIcons;

    /**
     * Status bar height added above the header; it is 0 inside HomeActivity and below API 21.
     */
    private int statusBarHeight;
    /**
     * Height of the cover-photo layout, measured without limits. The app bar takes it as its
     * height, and it is measured again when the bio changes.
     */
    private int headerHeight;
    /**
     * Extra 37dp of avatar top margin, used when the bio line is hidden.
     */
    private int bioExtraOffset;
    private boolean isInHomeActivity;
    /**
     * Set after a new avatar or cover is uploaded, so the next onResume does not call
     * refreshProfile. That call would reset the state and cancel requests under the current tag.
     * onResume clears the flag.
     */
    private boolean avatarUpdated;
    /**
     * Tag of the current load: the time in milliseconds, as text. Each new load replaces it and
     * every request carries it. Replies with another tag are ignored, and cancelRequest uses it to
     * drop the old load.
     */
    public String PlaybackStateCompat$CustomAction;
    /**
     * Booking reply handler (ProfileFragment$3).
     */
    private IResponseHandler<BookingsModel> bookingCallback;
    /**
     * Whether the region config enables the queue menu item. onCreateOptionsMenu reads it, and it
     * keeps its last value when the region has no such config.
     */
    private boolean eats365Enabled;

    public ProfileFragment() {
        this.getContext = new ImpHelper();
        // The tag starts as an empty string, not null, because reply handlers call equals on it.
        this.PlaybackStateCompat$CustomAction = "";
    }

    /**
     * Static accessors through which the nested reply classes read or set this fragment's fields.
     */
    public static int AudioAttributesCompatParcelizer(ProfileFragment fragment) {
        return fragment.getViewModelStore;
    }

    public static IResponseHandler IconCompatParcelizer(ProfileFragment fragment) {
        return fragment.bookingCallback;
    }

    static String MediaBrowserCompat$CustomActionResultReceiver(ProfileFragment fragment) {
        return fragment.getLifecycle;
    }

    static ProfileOnClickListener MediaBrowserCompat$ItemReceiver(ProfileFragment fragment) {
        return fragment.getSavedStateRegistry;
    }

    public static ProfileBean MediaBrowserCompat$MediaItem(ProfileFragment fragment) {
        return fragment.onBackPressed;
    }

    /**
     * Marks a profile reply as accepted and returns true.
     */
    static boolean MediaBrowserCompat$SearchResultReceiver(ProfileFragment fragment) {
        fragment.access$001 = true;
        return true;
    }

    public static NorviTixSuperActivity MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(ProfileFragment fragment) {
        return fragment.RatingCompat;
    }

    public static String MediaMetadataCompat(ProfileFragment fragment) {
        return fragment.getOnBackPressedDispatcher;
    }

    /**
     * Stores the loaded bean and returns it, so applyProfile can keep it before binding.
     */
    public static ProfileBean read(ProfileFragment fragment, ProfileBean profile) {
        fragment.onBackPressed = profile;
        return profile;
    }

    /**
     * Marks an activity page as received and returns true.
     */
    static boolean access$5200(ProfileFragment fragment) {
        fragment.getLastCustomNonConfigurationInstance = true;
        return true;
    }

    private static boolean hasBirthday(ProfileBean profile, Context context) {
        // An age id of 0 or below means none was chosen. Otherwise the id must appear in
        // login_birthday_id, so an id missing from that array also counts as no birthday.
        if (profile.getAgeId() <= 0) return false;

        for (int birthdayId : context.getResources().getIntArray(R.array.login_birthday_id)) {
            if (profile.getAgeId() == birthdayId) {
                return true;
            }
        }

        return false;
    }

    public static boolean isProfileInfoComplete(ProfileBean profile, Context context) {
        // The profile is complete only if email, phone, a positive area code, full name, a listed
        // age id and a positive title are all present. IconCompatParcelizer shows the edit coach
        // mark when this is false.
        return !TextUtils.isEmpty(profile.getEmail()) &&
            !TextUtils.isEmpty(profile.getPhone()) &&
            profile.getPhoneAreaCode() > 0 &&
            !TextUtils.isEmpty(profile.getFullname()) &&
            hasBirthday(profile, context) &&
            profile.getUserTitle() > 0;
    }

    public final boolean read() {
        // True while a load is running.
        return this.getDefaultViewModelProviderFactory;
    }

    public final void updateToolbar(Toolbar toolbar, boolean isLoggedIn) {
        // The base toolbar update runs first; after it, this method resizes the app bar.
        super.updateToolbar(toolbar, isLoggedIn);
        View view;
        // && binds tighter than ||. The collapsed layout is therefore used when not logged in, or
        // for a guest inside HomeActivity. A guest in ProfileActivity who counts as logged in gets
        // the full header.
        if (!isLoggedIn || AuthStore.getIsGuest() && this.isInHomeActivity) {
            view = this.MediaDescriptionCompat;
            // The app bar shrinks to the status bar height and stays collapsed without animation.
            // The cover is hidden, the bar gets 4dp elevation, and any connection error overlay is
            // removed.
            view.getLayoutParams().height = CommonUtils.getStatusBarHeight(this.getActivity());
            this.MediaDescriptionCompat.setLayoutParams(this.MediaDescriptionCompat.getLayoutParams());
            this.MediaDescriptionCompat.setExpanded(false, false);
            this.coverPhotoLayout.setVisibility(View.GONE);
            ViewCompat.setElevation(this.MediaDescriptionCompat, CommonUtils.dpToPx(this.getActivity(), 4));
            this.removeConnectionError();
        } else {
            // Logged in: the view findRiceBowlView finds is hidden and the toolbar gets a 20dp
            // start inset. The app bar returns to the measured header height, expanded, without a
            // title and with no elevation.
            view = this.findRiceBowlView(toolbar);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            toolbar.setContentInsetsAbsolute((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, this.getResources()
                .getDisplayMetrics()), 0);
            this.MediaDescriptionCompat.getLayoutParams().height = this.headerHeight;
            this.MediaDescriptionCompat.setLayoutParams(this.MediaDescriptionCompat.getLayoutParams());
            this.MediaDescriptionCompat.setExpanded(true, false);
            this.collapsingToolbar.setTitle("");
            this.collapsingToolbar.setTitleEnabled(false);
            this.coverPhotoLayout.setVisibility(View.VISIBLE);
            ViewCompat.setElevation(this.MediaDescriptionCompat, CommonUtils.dpToPx(this.getActivity(), 0));
        }

    }

    /**
     * The host and the isInHomeActivity flag are stored before super.onAttach, so they are already
     * set when the base class attach logic runs. A host that is not an NorviTixSuperActivity
     * throws ClassCastException here.
     */
    public final void onAttach(Activity activity) {
        NorviTixSuperActivity norviTixSuperActivity = (NorviTixSuperActivity) activity;
        this.RatingCompat = norviTixSuperActivity;
        this.isInHomeActivity = norviTixSuperActivity instanceof HomeActivity;
        super.onAttach(activity);
    }

    public final void onLoginCompleted() {
        // Reloads the profile for the new session. Inside HomeActivity the queue count is
        // refreshed one second later through a Handler on the calling thread's looper.
        this.refreshProfile();
        if (this.getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) this.getActivity();
            (new Handler()).postDelayed(homeActivity::refreshQueuingCount, 1000L);
        }

    }

    public final boolean isLoginPage() {
        // The login page is showing when the login layout exists and is visible, as it is for
        // guests.
        return this.loginLayout != null && this.loginLayout
            .getVisibility() == View.VISIBLE;
    }

    /**
     * Binds every view, decides the profile mode, and builds the bitmaps, listeners, reply
     * handlers and adapter. It must run before any load: setUserVisibleHint ignores the hint while
     * recyclerView is null, and the reply handlers are created here.
     */
    public final void initView() {
        this.coverPhotoLayout = this.rootView.findViewById(R.id.layout_user_cover_photo);
        this.userNameText = (TextView) this.rootView.findViewById(R.id.user_name);
        this.userLevelText = (TextView) this.rootView.findViewById(R.id.user_level);
        this.bioText = this.rootView.findViewById(R.id.bio);
        // The bio starts as a single line.
        this.bioText.setMaxLines(1);
        Bundle args = this.getArguments();
        ProfileStore.restore(this.RatingCompat);
        String currentSsoUserId = ProfileStore.getSsoUserId();
        // Mode rule: no arguments, no sso_user_id, an empty id or the signed-in user's own id give
        // "private"; any other id gives "public". For example, the id "u2" while the stored id is
        // "u1" gives "public".
        if (args != null) {
            this.getLifecycle = args.getString("sso_user_id");
            if (this.getLifecycle == null) {
                this.getOnBackPressedDispatcher = "private";
            } else if (this.getLifecycle.length() != 0 && (currentSsoUserId == null || !currentSsoUserId.equals(this.getLifecycle))) {
                this.getOnBackPressedDispatcher = "public";
            } else {
                this.getOnBackPressedDispatcher = "private";
            }
        } else {
            this.getOnBackPressedDispatcher = "private";
        }

        // Sets the request country id and the country name before any request uses them.
        this.updateCountryName();

        // The shared busy flag (set by a fast fling, ScrollStatusController) starts cleared, so the
        // rows load their images.
        Status.INSTANCE.setBusy(false);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        this.bioExtraOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37.0F, displayMetrics);
        this.userAvatarMarginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, displayMetrics);
        // Only ProfileActivity on API 21 or later adds the status bar height to the header
        // offsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !this.isInHomeActivity) {
            this.statusBarHeight = this.RatingCompat.getStatusBarHeight();
        } else {
            this.statusBarHeight = 0;
        }

        this.toolbarHeight = this.rootView.findViewById(R.id.toolbar_layout)
            .getLayoutParams().height;
        // Outside the home pager the host must be a ProfileActivity, or the cast throws.
        if (this.isInHomeActivity && this.getParentFragment() instanceof HomePagerFragment) {
            this.menuIcons = ((HomePagerFragment) this.getParentFragment()).getNavigationIcons();
        } else {
            this.menuIcons = ((ProfileActivity) this.RatingCompat).getNavigationIcons();
        }

        // The screen width sizes the grey row placeholder below.
        int screenWidth = CommonUtils.getScreenWidth(this.RatingCompat);
        // The icons are loaded on the first initView only; later calls reuse them.
        if (this.followingDrawable == null) {
            this.followingDrawable = ContextCompat.getDrawable(this.RatingCompat,
                R.drawable.i_myor_btn_following_wt);
        }

        if (this.followDrawable == null) {
            this.followDrawable = ContextCompat.getDrawable(this.RatingCompat,
                R.drawable.i_myor_btn_follow_wt);
        }

        Bitmap bm;
        try {
            // Keys 2 to 6 hold the circular default avatar, two icons, a grey square and a dot.
            // The square is a quarter of the screen width, so a 1080px-wide screen gives 270 by
            // 270.
            this.ParcelableVolumeInfo = new HashMap<>();
            bm = CountFormatter.makeCircularBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.myor_avatar));
            this.ParcelableVolumeInfo.put(2, bm);
            bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.i_myor_image_recommend);
            this.ParcelableVolumeInfo.put(3, bm);
            bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.i_myor_image_discourage);
            this.ParcelableVolumeInfo.put(4, bm);
            int placeholderSize = screenWidth >> 2;
            bm = Bitmap.createBitmap(placeholderSize, placeholderSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            this.getResources();
            canvas.drawColor(0xFFE2E2E2);
            this.ParcelableVolumeInfo.put(5, bm);
            bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.sr2_sub_yellow_dot);
            this.ParcelableVolumeInfo.put(6, bm);
        } catch (OutOfMemoryError ignored) {
        }

        // (1 << 30) - 1 is the largest size a MeasureSpec holds, so AT_MOST with it lets the cover
        // layout report its natural height, which becomes headerHeight.
        int measureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        this.coverPhotoLayout.measure(measureSpec, measureSpec);
        this.headerHeight = this.coverPhotoLayout.getMeasuredHeight();
        this.getResources();
        this.menuTintColor = 0xFF3E3E3E;
        this.getResources();
        this.defaultTintColor = 0xFFFFFFFF;
        this.avatarImage = this.rootView.findViewById(R.id.profile_overview_user_avatar_img);
        // The default avatar serves as both the placeholder and the error image.
        Drawable avatarPlaceholder = ContextCompat.getDrawable(this.RatingCompat, R.drawable.myor_avatar);
        this.avatarImage.setPlaceholderDrawable(avatarPlaceholder);
        this.avatarImage.setErrorDrawable(avatarPlaceholder);
        this.coverImage = this.rootView.findViewById(R.id.user_cover_photo);
        this.vipIcon = this.rootView.findViewById(R.id.user_level_img);
        this.specialistIcon = this.rootView.findViewById(R.id.specialist_icon);
        this.regionText = this.rootView.findViewById(R.id.region);
        this.followButtonText = this.rootView.findViewById(R.id.edit_bio_or_follow_txt);
        this.InspectableProperty$ValueType = this.rootView.findViewById(R.id.edit_bio_or_follow);

        this.followSwitcher = this.rootView.findViewById(R.id.img_sw);
        // Clearing first lets initView run again: setFactory adds two views, and a ViewSwitcher
        // refuses more than two children.
        this.followSwitcher.removeAllViews();
        this.followSwitcher.setFactory(() -> {
            ImageView followIcon = new ImageView(this.RatingCompat);
            followIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return followIcon;
        });
        // New icons slide in from the bottom while old ones slide up and out.
        this.followSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.RatingCompat, R.anim.slide_in_bottom));
        this.followSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.RatingCompat, R.anim.slide_out_up));
        this.followerCount = this.rootView.findViewById(R.id.follower_count);
        this.followingCount = this.rootView.findViewById(R.id.following_count);
        this.followerLabel = this.rootView.findViewById(R.id.follower_txt);
        this.followingLabel = this.rootView.findViewById(R.id.following_txt);
        this.followerLayout = this.rootView.findViewById(R.id.layout_follower);
        this.followingLayout = this.rootView.findViewById(R.id.layout_following);
        this.collapsingToolbar = this.rootView.findViewById(R.id.collapsing_toolbar);
        this.collapsingToolbar.setTitle("");
        this.avatarLayout = this.rootView.findViewById(R.id.layout_user_avatar);
        // The avatar block starts just below the status bar and the toolbar, plus 8dp.
        this.setBioTopMargin(this.statusBarHeight + this.toolbarHeight);
        this.MediaDescriptionCompat = this.rootView.findViewById(R.id.appbar);

        this.qrCodeImage = this.rootView.findViewById(R.id.qr_code);
        if (!this.isInHomeActivity) {
            // Only ProfileActivity supplies a back button; the cast throws for any other host.
            this.MediaBrowserCompat$SearchResultReceiver = ((ProfileActivity) this.RatingCompat).getBackButton();
        }
        this.recyclerView = this.rootView.findViewById(R.id.appbar_recycler_view);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.RatingCompat));
        this.loginLayout = this.rootView.findViewById(R.id.login_layout);

        this.myPointText = this.rootView.findViewById(R.id.my_point);
        this.amlPointText = this.rootView.findViewById(R.id.aml_point);
        this.amlLabel = this.rootView.findViewById(R.id.aml_label);
        this.cashDollarText = this.rootView.findViewById(R.id.hase_cash_dollar);
        this.myPointContainer = this.rootView.findViewById(R.id.my_point_container);
        this.amlPointContainer = this.rootView.findViewById(R.id.aml_point_container);
        this.pointContainer = this.rootView.findViewById(R.id.point_container);
        this.cashDollarContainer = this.rootView.findViewById(R.id.hase_cash_dollar_container);
        this.cashDollarDivider = this.rootView.findViewById(R.id.hase_cash_dollar_divider);
        this.rootView.findViewById(R.id.bio_container);
        // One listener instance, built for this mode and region, serves every clickable header
        // view below and the activity rows.
        this.getSavedStateRegistry = ProfileOnClickListener.newInstance(this, this.getOnBackPressedDispatcher, this.mRegionID);
        this.bioText.setOnClickListener(this.getSavedStateRegistry);
        this.avatarImage.setOnClickListener(this.getSavedStateRegistry);
        this.coverImage.setOnClickListener(this.getSavedStateRegistry);
        this.InspectableProperty$ValueType.setOnClickListener(this.getSavedStateRegistry);
        this.followingLayout.setOnClickListener(this.getSavedStateRegistry);
        this.followerLayout.setOnClickListener(this.getSavedStateRegistry);
        this.myPointContainer.setOnClickListener(this.getSavedStateRegistry);
        this.amlPointContainer.setOnClickListener(this.getSavedStateRegistry);
        this.cashDollarContainer.setOnClickListener(this.getSavedStateRegistry);
        View parentView = (View) this.userLevelText.getParent();
        parentView.setOnClickListener(this.getSavedStateRegistry);
        parentView = (View) this.qrCodeImage.getParent();
        parentView.setOnClickListener(this.getSavedStateRegistry);
        // Collapse offsets: minOffset is minus the part of the header above 135dp, and maxOffset
        // adds the header minus the toolbar to it. With headerHeight 900px, 135dp as 405px and
        // toolbarHeight 168px, minOffset is -495 and maxOffset is 237.
        int minOffset = (int) (this.headerHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135.0F, this.getResources()
            .getDisplayMetrics())) * -1;
        int maxOffset = this.headerHeight - this.toolbarHeight + minOffset;
        this.getResources();
        AppEventsManager$1$2 offsetCallback = new AppEventsManager$1$2(this);
        this.appBarOffsetListener = ProfileOnOffsetChangedListener.newInstance(this.getResources(), this.menuIcons, minOffset, maxOffset, offsetCallback);
        this.appBarListener = new AppEventsManager$1(this);
        // The reply handlers exist only from here on, which is why loads wait for initView.
        this.MediaSessionCompat$ResultReceiverWrapper = new ProfileFragment$2(this);
        this.MediaSessionCompat$Token = new ProfileFragment$5(this);
        this.bookingCallback = new ProfileFragment$3(this);
        this.MediaMetadataCompat = new NorviTixRecyclerViewAdapter();
        // Stable ids are declared, so the adapter's ids must keep identifying rows across
        // notifyDataSetChanged calls.
        this.MediaMetadataCompat.setHasStableIds(true);
        this.MediaMetadataCompat.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(this::loadMoreActivities));
        this.recyclerView.setAdapter(this.MediaMetadataCompat);
        this.PlaybackStateCompat = new ProfileFragment$7(this);
        this.ComponentActivity = new ProfileFragment$6(this);
        // Fling speed that counts as a fast swipe: 20 times the platform minimum, so 150 px/s
        // gives 3000.
        int swipeThreshold = ViewConfiguration.get(this.RatingCompat)
            .getScaledMinimumFlingVelocity() * 20;
        ScrollStatusController swipeListener = ScrollStatusController.newInstance(this.recyclerView, swipeThreshold);
        // The velocity tracker and both listeners are attached only when the swipe listener holds
        // a RecyclerView (start() checks it).
        swipeListener.start();

        // A guest in the home tab sees the login layout instead of the list, and the base class
        // sets it up.
        if (this.isInHomeActivity && AuthStore.getIsGuest()) {
            this.recyclerView.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.VISIBLE);
            this.setupViews();
        }

    }

    public final void loadData() {
        // Inside HomeActivity nothing happens here; the page waits for the pager's visibility
        // hint.
        if (!this.isInHomeActivity) {
            this.setUserVisibleHint(true);
        }

    }

    /**
     * A page marked visible (by loadData, or the home pager once the page has its views) loads
     * through RemoteActionCompatParcelizer.
     */
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.recyclerView != null) {
            this.RemoteActionCompatParcelizer(false);
        }
    }

    /**
     * With hidden false and the list visible, this stamps a new tag, logs the screen and entry
     * event, and requests the profile by sso id or for the current user. It does not cancel
     * earlier requests or clear rows. Otherwise, as on the login page, it falls back to
     * refreshProfile.
     */
    public final void RemoteActionCompatParcelizer(boolean hidden) {
        String gaSource = "";
        if (!hidden && this.recyclerView.getVisibility() == View.VISIBLE) {
            this.PlaybackStateCompat$CustomAction = String.valueOf(System.currentTimeMillis());
            this.getDefaultViewModelProviderFactory = true;
            if (this.getOnBackPressedDispatcher.equals("private")) {
                AnalyticsTracker.getInstance()
                    .trackScreen(this.RatingCompat, GAScreenNameEnum.Me.getGaTagName());
            }

            try {
                // Missing arguments throw inside the try and leave the source empty, which is then
                // logged as "btmBar".
                gaSource = this.getArguments().getString("GASource", "");
            } catch (Exception ignored) {
            }
            String sourceOfEntry = gaSource;
            if (StringUtils.isEmpty(gaSource)) {
                sourceOfEntry = "btmBar";
            }

            String actionName;
            if (this.getOnBackPressedDispatcher.equals("private")) {
                actionName = GAActionNameEnum.MYOR.getGaTagName();
            } else {
                actionName = GAActionNameEnum.ENTERPROFILE.getGaTagName();
            }

            // Example event label: region 3 with no GASource gives "CityID:3; Sr:btmBar".
            StringBuilder sb = (new StringBuilder("CityID:")).append(this.mRegionID)
                .append("; Sr:");
            sb.append(sourceOfEntry);
            AnalyticsTracker.getInstance().trackEvent(this.RatingCompat,
                GAActionGroupEnum.UserRelated.getGaTagName(), actionName, sb.toString());
            if (!StringUtils.isEmpty(this.getLifecycle)) {
                UserProfileModel.getProfileWithSsoId(this.getViewModelStore, this.getLifecycle,
                    this.MediaSessionCompat$ResultReceiverWrapper, this.PlaybackStateCompat$CustomAction);
            } else {
                UserProfileModel.getProfile(this.getViewModelStore, this.MediaSessionCompat$ResultReceiverWrapper,
                    this.PlaybackStateCompat$CustomAction);
            }
        } else {
            this.refreshProfile();
        }
    }

    /**
     * Parameters a deep link hands to the Me tab (HomeActivity's job application detail, 10025):
     * the job mini program opens on its deep-link entry with them, as HomeActivity's other job
     * deep links open it.
     */
    public final void handleArguments(Bundle args) {
        Bundle launchArgs = new Bundle();
        // The incoming bundle travels whole under deeplinkParams; isDeeplinkEntry copies its
        // deeplink flag, which is false when absent.
        launchArgs.putParcelable("deeplinkParams", args);
        launchArgs.putString("source", "deeplink");
        launchArgs.putBoolean("isDeeplinkEntry", args.getBoolean("deeplink", false));
        unnamed.MiniProgramLauncher.Companion.getInstance().open("openjob",
                com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName.JobLanding.toString(), launchArgs);
    }

    /**
     * Clears the shared collection on ActivityHelper before the base class tears down.
     */
    public final void onDestroy() {
        if (ActivityHelper.getPoiModel() != null) {
            ActivityHelper.getPoiModel()
                .clear();
        }

        super.onDestroy();
    }

    private void setBioTopMargin(int topMargin) {
        // Sets the avatar block's left margin, and its top margin to topMargin plus 8dp. With a
        // 72px status bar, a 168px toolbar and density 3, the top margin is 72 + 168 + 24 = 264px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.avatarLayout.getLayoutParams();
        params.setMargins(this.userAvatarMarginLeft, topMargin + (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, this.getResources()
                .getDisplayMetrics()), 0, 0);
        this.avatarLayout.setLayoutParams(params);
    }

    private void updateCountryName() {
        // Captures the region and country ids, then builds the name from each listed country whose
        // id matches mCountryId and has a name under the app's language key. The names are joined
        // with '/'.
        this.onRetainCustomNonConfigurationInstance = this.mRegionID;
        this.getViewModelStore = this.mCountryId;
        this.onSaveInstanceState = "";
        List<CountryModel> list = RegionManager.AudioAttributesCompatParcelizer(this.RatingCompat)
            .getCountries();
        if (list != null) {
            for (CountryModel model : list) {
                if (model != null && model.countryId == this.mCountryId && model
                    .nameLangDict != null) {
                    String name = model.nameLangDict.get(this.getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(name)) {
                        StringBuilder sb = new StringBuilder(this.onSaveInstanceState);
                        sb.append(name);
                        sb.append('/');
                        this.onSaveInstanceState = sb.toString();
                    }
                }
            }
        }

        // Drop the trailing separator
        if (!StringUtils.isEmpty(this.onSaveInstanceState)) {
            // Two matches "A" and "B" build "A/B/", which becomes "A/B"; with no match the name
            // stays the empty string.
            this.onSaveInstanceState = this.onSaveInstanceState.substring(0, this.onSaveInstanceState.length() - 1);
        }

    }

    public final void onResume() {
        super.onResume();
        // The status branch runs when an avatar was just uploaded, in ProfileActivity, for a
        // guest, or while the page is not visible. It publishes the login state and, for guests,
        // shows the login page. Only a visible home tab with a signed-in user refreshes here.
        if (this.avatarUpdated || !this.isInHomeActivity || AuthStore.getIsGuest() || !this
            .getUserVisibleHint()) {
            UserStatusContext queue = UserStatusContext.INSTANCE;
            UserStatusEnum userStatusEnum = AuthStore.getIsGuest() ? UserStatusEnum.LOGOUT : UserStatusEnum.LOGIN;
            IUserStatus userStatusEvent = userStatusEnum.getUserState();
            Intrinsics.checkNotNullExpressionValue(userStatusEvent, "status");
            queue.setStatus(userStatusEvent);
            if (AuthStore.getIsGuest()) {
                this.updateToolbar(this.getNorviTixSuperActivity().getToolbar(), false);
                this.recyclerView.setVisibility(View.GONE);
                this.loginLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.refreshProfile();
        }

        // The upload flag lasts one resume. The listeners go on here and come off in onPause.
        this.avatarUpdated = false;
        this.MediaDescriptionCompat.addOnOffsetChangedListener(this.appBarOffsetListener);
        this.MediaDescriptionCompat.addOnOffsetChangedListener(this.appBarListener);
    }

    public final void onPause() {
        super.onPause();
        this.MediaDescriptionCompat.removeOnOffsetChangedListener(this.appBarOffsetListener);
        this.MediaDescriptionCompat.removeOnOffsetChangedListener(this.appBarListener);
    }

    /**
     * Results for 5453 open the queue whatever the result code. For any other code, only RESULT_OK
     * with a code other than 3 is handled. Everything else just re-enables the edit or follow
     * button.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int topMargin;
        if (requestCode == RC_REDIRECT_TO_SETTINGS) {
            try {
                AnalyticsTracker.getInstance()
                    .trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERENTERMYQUEUE.getGaTagName(), "Sr:MYOR");
            } catch (Exception ignored) {
            }

            Intent queueIntent = new Intent(this.getActivity(), MyQueueActivity.class);
            this.getActivity().startActivityForResult(queueIntent, 103);
        } else if (resultCode == Activity.RESULT_OK && requestCode != 3) {
            if (requestCode == 32) {
                if (data != null) {
                    // Bio editor result: the new bio sets the header layout the way
                    // IconCompatParcelizer does. Then the header is measured again and the bean
                    // keeps the bio.
                    String bio = data.getStringExtra("bio");
                    CountryModel model = RegionManager.AudioAttributesCompatParcelizer(this.getContext())
                        .RemoteActionCompatParcelizer(this.mRegionID);
                    boolean isPointEnabled;
                    boolean isAmlEnabled;
                    // Point features count only when the region has a config block.
                    if (model != null && model.myORConfig != null) {
                        isPointEnabled = model.isORPointEnabled;
                        isAmlEnabled = model.isAmlEnabled;
                    } else {
                        isAmlEnabled = false;
                        isPointEnabled = false;
                    }

                    // Three layouts. A non-empty bio shows below the toolbar. An empty bio on
                    // one's own profile with point features keeps an empty line. Otherwise the
                    // line is hidden and the avatar moves down 37dp.
                    if (!TextUtils.isEmpty(bio)) {
                        topMargin = this.statusBarHeight + this.toolbarHeight;
                        this.setBioTopMargin(topMargin);
                        this.bioText.setText(bio);
                        this.bioText.setVisibility(View.VISIBLE);
                    } else if (this.getOnBackPressedDispatcher.equals("private") && (isAmlEnabled || isPointEnabled)) {
                        topMargin = this.statusBarHeight + this.toolbarHeight;
                        this.setBioTopMargin(topMargin);
                        this.bioText.setText("");
                        this.bioText.setVisibility(View.VISIBLE);
                    } else {
                        topMargin = this.statusBarHeight + this.toolbarHeight + this.bioExtraOffset;
                        this.setBioTopMargin(topMargin);
                        this.bioText.setVisibility(View.GONE);
                    }

                    // Bio visibility changes the header height, so the header is measured again
                    // and the app bar resized.
                    int measureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                    this.coverPhotoLayout.measure(measureSpec, measureSpec);
                    this.headerHeight = this.coverPhotoLayout.getMeasuredHeight();
                    this.MediaDescriptionCompat.getLayoutParams().height = this.headerHeight;
                    this.MediaDescriptionCompat.setLayoutParams(this.MediaDescriptionCompat.getLayoutParams());
                    this.onBackPressed.setAbout(bio);
                    this.InspectableProperty$ValueType.setEnabled(true);
                } else {
                    // No data came back, so everything is reloaded.
                    this.refreshProfile();
                }
            } else if (requestCode == 10005) {
                // Photo editor result: the upload goes out under a fresh tag, so its profile reply
                // reaches the profile handler, and then the list is reset. Any exception while
                // starting it is ignored.
                String filePath = data.getStringExtra("file_path");
                int photoType = data.getIntExtra("photo_type", 0);
                if (this.onBackPressed != null) {
                    try {
                        this.avatarUpdated = true;
                        this.PlaybackStateCompat$CustomAction = String.valueOf(System.currentTimeMillis());
                        this.onBackPressed.updateAvatarCoverPhoto(filePath, photoType,
                            this.MediaSessionCompat$ResultReceiverWrapper, this.PlaybackStateCompat$CustomAction);
                        this.getDefaultViewModelProviderFactory = true;
                        this.resetProfileState();
                    } catch (Exception ignored) {
                    }
                }
            } else if (requestCode == 10006) {
                // Country picker: nothing reloads unless the picked country differs from the
                // current one. Then the old requests are cancelled, the state is reset and
                // loadData is called.
                this.onRetainCustomNonConfigurationInstance = -1;
                Bundle extras = data.getExtras();
                if (extras != null) {
                    CountryModel country = (CountryModel) extras.get("countryModel");
                    if (country != null && this.getViewModelStore != country.countryId) {
                        this.getViewModelStore = country.countryId;
                        String countryName;
                        if (country.nameLangDict != null) {
                            // The name falls back to null when the country has no name map.
                            countryName = country.nameLangDict.get(this.getString(R.string.name_lang_dict_key));
                        } else {
                            countryName = null;
                        }

                        this.onSaveInstanceState = countryName;
                        NorviTixLegacyApiManager.getInstance()
                            .cancelRequest(this.PlaybackStateCompat$CustomAction);
                        this.resetProfileState();
                        this.loadData();
                    }
                }
            } else {
                // Login finished. When viewing one's own profile by sso id, the screen closes and
                // is reopened through ActivityHelper.goToProfile. Otherwise the original click is replayed.
                if (requestCode == 1) {
                    UserStatusContext queue = UserStatusContext.INSTANCE;
                    IUserStatus userStatusEvent = UserStatusEnum.LOGIN.getUserState();
                    Intrinsics.checkNotNullExpressionValue(userStatusEvent, "status");
                    queue.setStatus(userStatusEvent);
                    if (this.getLifecycle != null && ProfileStore.getSsoUserId() != null && this.getLifecycle
                        .equals(ProfileStore.getSsoUserId())) {
                        this.RatingCompat.finish();
                        ActivityHelper
                            .goToProfile(this.RatingCompat, ProfileStore.getSsoUserId(), "");
                        return;
                    }

                    this.InspectableProperty$ValueType.performClick();
                    return;
                }

                if (requestCode == 2) {
                    // Login for a like: the state becomes logged in, and the like button the click
                    // listener holds is clicked again.
                    UserStatusContext queue = UserStatusContext.INSTANCE;
                    IUserStatus userStatusEvent = UserStatusEnum.LOGIN.getUserState();
                    Intrinsics.checkNotNullExpressionValue(userStatusEvent, "status");
                    queue.setStatus(userStatusEvent);
                    View pendingView = this.getSavedStateRegistry.getLikeBtn();
                    if (pendingView != null) {
                        pendingView.performClick();
                    }
                } else if (requestCode == 2000) {
                    // Clears all rows and refetches bookings with the bean's tag.
                    if (this.onBackPressed != null) {
                        try {
                            this.MediaMetadataCompat.clearAll();
                            this.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 0;
                            this.MediaMetadataCompat.notifyDataSetChanged();
                            this.getDefaultViewModelProviderFactory = true;
                            this.onBackPressed.getBooking(this.getViewModelStore, this.bookingCallback, this.onBackPressed.getTag());
                        } catch (Exception ignored) {
                        }
                    }
                } else if (requestCode == 0) {
                    // Code 0 just reloads the profile.
                    this.refreshProfile();
                } else if (this.isActive()) {
                    Intent intent = new Intent(this.getActivity(), ProfileEditPhotoActivity.class);
                    if (requestCode != 12 && requestCode != 4) {
                        intent.putExtra("photo_type", 2);
                    } else {
                        intent.putExtra("photo_type", 1);
                    }

                    // Codes 4 and 16 take the URI returned in data. Other codes take the path held
                    // in ActivityHelper.getTempFilePath().
                    if (requestCode != 4 && requestCode != 16) {
                        intent.putExtra("file_path", ActivityHelper.getTempFilePath());
                    } else if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            intent.putExtra("file_path", imageUri.toString());
                        }
                    }

                    this.startActivityForResult(intent, 10005);
                }
            }

        } else {
            this.InspectableProperty$ValueType.setEnabled(true);
        }
    }

    private void resetProfileState() {
        // Does nothing before initView has built the adapter.
        if (this.MediaMetadataCompat == null) return;

        // Clears both received flags, every row and the row count, re-enables the like and edit
        // buttons, drops the bean and brings back the load-more row, so the next load starts from
        // an empty list.
        this.getLastCustomNonConfigurationInstance = false;
        this.access$001 = false;
        this.MediaMetadataCompat.clearAll();
        this.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 0;
        TextView pendingView = this.getSavedStateRegistry.getLikeBtn();
        if (pendingView != null) {
            pendingView.setEnabled(true);
        }

        this.InspectableProperty$ValueType.setEnabled(true);
        this.onBackPressed = null;
        this.MediaMetadataCompat.setShowLoadMore(true);
        this.MediaMetadataCompat.notifyDataSetChanged();
    }

    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu, then reads the queue switch from the region config when the region
        // has one.
        inflater.inflate(R.menu.menu_profile, menu);
        if (RegionManager.AudioAttributesCompatParcelizer(this.getActivity()).RemoteActionCompatParcelizer(this.mRegionID) != null && RegionManager.AudioAttributesCompatParcelizer(this.getActivity()).RemoteActionCompatParcelizer(this.mRegionID).eats365Config != null) {
            this.eats365Enabled = RegionManager.AudioAttributesCompatParcelizer(this.getActivity()).RemoteActionCompatParcelizer(this.mRegionID).eats365Config.enabled;
        }

        this.menuItems[0] = menu.findItem(R.id.queue);
        this.menuItems[1] = menu.findItem(R.id.setting);
        // The queue item shows only on one's own profile with the switch on. The settings item
        // shows on one's own profile or on the login page.
        this.menuItems[0].setVisible(this.eats365Enabled && this.getOnBackPressedDispatcher.equals("private"));
        this.menuItems[1].setVisible(this.getOnBackPressedDispatcher.equals("private") || this.recyclerView.getVisibility() == View.GONE);
        // mutate() gives each icon its own state, so tinting here does not tint other users of the
        // same drawable. The wrapped icons replace entries 0 and 1 of the shared array.
        Drawable queueIcon = DrawableCompat.wrap(this.menuItems[0].getIcon()
            .mutate());
        Drawable settingIcon = DrawableCompat.wrap(this.menuItems[1].getIcon()
            .mutate());
        this.menuIcons[0] = queueIcon;
        this.menuIcons[1] = settingIcon;
        // The icons turn grey when the list is hidden or the bar is collapsed; otherwise they keep
        // their current tint.
        if (this.recyclerView.getVisibility() == View.GONE || this.appBarOffsetListener
            .isCollCollapsed()) {
            if (queueIcon != null) {
                DrawableCompat.setTint(queueIcon, this.menuTintColor);
            }

            if (settingIcon != null) {
                DrawableCompat.setTint(settingIcon, this.menuTintColor);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        // In ProfileActivity, before a profile is loaded, menu taps are consumed without any
        // action.
        if (this.onBackPressed == null && !this.isInHomeActivity) {
            return true;
        }

        int itemId = item.getItemId();
        if (itemId == R.id.queue) {
            // From API 23 the queue needs the draw-over-apps permission. Without it, the system
            // settings page for this package opens, addressed as "package:" followed by the app
            // id, and the queue opens on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.getActivity())) {
                StringBuilder sb = (new StringBuilder("package:")).append(this.getActivity()
                    .getPackageName());
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(sb
                    .toString())), 5453);
                return true;
            }

            try {
                AnalyticsTracker.getInstance()
                    .trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERENTERMYQUEUE.getGaTagName(), "Sr:MYOR");
            } catch (Exception ignored) {
            }

            Intent queueIntent = new Intent(this.getActivity(), MyQueueActivity.class);
            this.getActivity().startActivityForResult(queueIntent, 103);
        } else if (itemId == R.id.setting) {
            FragmentActivity fragmentActivity = this.getActivity();
            // Settings opens only while the fragment is attached to an activity.
            if (fragmentActivity != null) {
                Intent settingIntent = new Intent(fragmentActivity, SettingsActivity.class);
                startActivity(settingIntent);
            }
        }

        // Every item counts as handled.
        return true;
    }

    public final void showConnectionError(int errorCode, View.OnClickListener retryClickListener) {
        // Both overlay methods lock on the fragment and act only while it is active. The error
        // fragment goes into myor_fragment_container, tagged with its class name, and its retry
        // listener is the caller's.
        synchronized (this) {
            if (this.isActive()) {
                ConnectionErrorFragment fragment = ConnectionErrorFragment.newInstance(0,
                    errorCode, null);
                fragment.setResubmitListener(retryClickListener);
                FragmentManager fragmentManager = this.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.myor_fragment_container, fragment,
                    ConnectionErrorFragment.class.getName());
                transaction.commit();
            }

        }
    }

    public final void removeConnectionError() {
        synchronized (this) {
            if (this.isActive()) {
                // Removes whatever fragment currently sits in the container, if there is one.
                Fragment frag = this.getChildFragmentManager()
                    .findFragmentById(R.id.myor_fragment_container);
                if (frag != null) {
                    FragmentManager fm = this.getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(frag)
                        .commit();
                }
            }

        }
    }

    public final void refreshProfile() {
        String gaSource = "";
        // Skipped for guests, and until initView and onAttach have set the list, the login layout
        // and the host.
        if (!AuthStore.getIsGuest() && this.recyclerView != null && this.loginLayout != null && this.RatingCompat != null) {
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {

                // Clear FLAG_SECURE
                currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                // Order matters: the old tag's requests are cancelled and the state reset before a
                // new tag is made, so late replies to the old load fail the tag check.
                this.updateToolbar(this.getNorviTixSuperActivity().getToolbar(), true);
                NorviTixLegacyApiManager.getInstance()
                    .cancelRequest(this.PlaybackStateCompat$CustomAction);
                this.resetProfileState();
                // The list replaces the login page, and the country name is rebuilt from the
                // current ids.
                this.recyclerView.setVisibility(View.VISIBLE);
                this.loginLayout.setVisibility(View.GONE);
                this.updateCountryName();
                if (this.recyclerView.getVisibility() == View.GONE) {
                    return;
                }

                // Same request and analytics as RemoteActionCompatParcelizer, plus publishing the
                // login state and tinting the icons white.
                this.PlaybackStateCompat$CustomAction = String.valueOf(System.currentTimeMillis());
                this.getDefaultViewModelProviderFactory = true;
                if (!StringUtils.isEmpty(this.getLifecycle)) {
                    UserProfileModel.getProfileWithSsoId(this.getViewModelStore, this.getLifecycle,
                        this.MediaSessionCompat$ResultReceiverWrapper, this.PlaybackStateCompat$CustomAction);
                } else {
                    UserProfileModel.getProfile(this.getViewModelStore, this.MediaSessionCompat$ResultReceiverWrapper,
                        this.PlaybackStateCompat$CustomAction);
                }

                UserStatusContext queue = UserStatusContext.INSTANCE;
                IUserStatus userStatusEvent = UserStatusEnum.LOGIN.getUserState();
                Intrinsics.checkNotNullExpressionValue(userStatusEvent, "status");
                queue.setStatus(userStatusEvent);
                if (this.getOnBackPressedDispatcher.equals("private")) {
                    AnalyticsTracker.getInstance()
                        .trackScreen(this.RatingCompat, GAScreenNameEnum.Me.getGaTagName());
                }

                try {
                    gaSource = this.getArguments().getString("GASource", "");
                } catch (Exception ignored) {
                }
                String sourceOfEntry = gaSource;
                if (StringUtils.isEmpty(gaSource)) {
                    sourceOfEntry = "btmBar";
                }

                String actionName;
                if (this.getOnBackPressedDispatcher.equals("private")) {
                    actionName = GAActionNameEnum.MYOR.getGaTagName();
                } else {
                    actionName = GAActionNameEnum.ENTERPROFILE.getGaTagName();
                }

                StringBuilder sb = (new StringBuilder("CityID:")).append(this.mRegionID)
                    .append("; Sr:");
                sb.append(sourceOfEntry);
                AnalyticsTracker.getInstance().trackEvent(this.RatingCompat,
                    GAActionGroupEnum.UserRelated.getGaTagName(), actionName, sb.toString());
                if (this.menuIcons != null) {
                    for (Drawable icon : this.menuIcons) {
                        if (icon != null) {
                            DrawableCompat.setTint(icon, this.defaultTintColor);
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs after the user confirms the cancel dialog on a booking row. The booking is cancelled
     * the way MyUpcomingBookingFragment does it (no forced cancel); a successful reply reloads
     * the profile so the booking drops out of the list.
     */
    public final void updateBooking(BookingModel booking) {
        // A booking without an id is ignored.
        if (booking == null || booking.getBookingId() == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("bookingId", booking.getBookingId());
        // Integer.parseInt throws NumberFormatException for a non-numeric id, before any request
        // is sent. The request body is the Gson JSON of the cancel model.
        BookingManager.getInstance().cancelBooking(params, this.mCountryId,
            new Gson().toJson(new CancleBookingRequestModel(false, Integer.parseInt(booking.getBookingId()))),
            new IResponseHandler<ConfirmBookingResultModel>() {
                @Override
                public void onSuccess(int statusCode, int dataSize, byte[] result, ConfirmBookingResultModel model) {
                    // Replies that arrive after the fragment left are ignored. Only status 200
                    // with success true shows the toast and reloads.
                    if (!isActive()) return;
                    if (statusCode == 200 && model != null && model.success) {
                        Toast.makeText(getActivity(), getString(R.string.tablemap_booking_booking_cancelled),
                            Toast.LENGTH_SHORT).show();
                        refreshProfile();
                    }
                }

                // A failed cancel shows nothing.
                @Override
                public void onFailure(int errorType, int errorCode, Exception e, ConfirmBookingResultModel model) {
                }
            }, this);
    }

    /**
     * Checks whether the follow text fits beside the icon at 17sp. The space is the button width
     * minus both paddings, the icon width and 5dp: width 600, paddings 40 and 40, icon 60 and 5dp
     * as 15px leave 445, so 300px of text fits and false is returned. Otherwise the text view
     * switches to wrap_content and true is returned, as it is for a null layout.
     */
    public static boolean AudioAttributesCompatParcelizer(Context context, boolean isFollowing, LinearLayout followLayout, ImageSwitcher followSwitcher, AppCompatTextView followButtonText) {
        if (followLayout != null) {
            int buttonWidth = followLayout.getWidth();
            int paddingStart = followLayout.getPaddingLeft();
            int paddingEnd = followLayout.getPaddingRight();
            int followIconWidth = followSwitcher.getWidth();
            int iconsPadding = CommonUtils.dpToPx(followLayout.getContext(), 5);
            int availableSpace = buttonWidth - paddingStart - paddingEnd - followIconWidth - iconsPadding;
            String buttonText = context.getString(isFollowing ? R.string.button_following : R.string.button_follow);
            Paint textPaint = followButtonText.getPaint();
            float fontSize = CommonUtils.spToPx(followLayout.getContext(), 17.0F);
            // Setting the size on the view's own paint makes measureText measure at 17sp.
            textPaint.setTextSize(fontSize);
            int textWidth = (int) textPaint.measureText(buttonText);
            if (availableSpace > textWidth) {
                return false;
            }
            followButtonText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return true;
    }

    public final int getRootViewLayoutId() {
        return R.layout.fragment_profile;
    }

    public final boolean write() {
        return true;
    }

    /**
     * Returns to the top: the list scrolls to its first row and the app bar expands.
     */
    public final void execute() {
        this.recyclerView.scrollToPosition(0);
        this.MediaDescriptionCompat.setExpanded(true);
    }

    /**
     * Binds the header from a profile bean for the given mode. It returns at once when the
     * fragment is inactive or either argument is null. An exception stops the binding where it
     * happened, and fields set before it stay set.
     */
    public static void IconCompatParcelizer(ProfileFragment fragment, ProfileBean profile, String profileType) {
        try {
            if (!fragment.isActive() || profile == null || profileType == null) {
                return;
            }

            CountryModel country = RegionManager.AudioAttributesCompatParcelizer(fragment.getContext()).RemoteActionCompatParcelizer(fragment.mRegionID);
            // The AML box is live only when the region has a config block and enables it.
            boolean isAmlEnabled = country != null && country.myORConfig != null && country.isAmlEnabled;

            if (profileType.equals("private")) {
                // The menu items may not exist yet, hence the null checks.
                if (fragment.menuItems[1] != null) {
                    fragment.menuItems[1].setVisible(true);
                }
                if (fragment.eats365Enabled && fragment.getOnBackPressedDispatcher.equals("private")) {
                    if (fragment.menuItems[0] != null) {
                        fragment.menuItems[0].setVisible(true);
                    }
                }
                fragment.followSwitcher.setVisibility(View.GONE);
                fragment.followButtonText.setText(fragment.getResources().getString(R.string.personal_edit_profile));
                // The coach mark key is the class name plus "_ME_EDIT_INFO". The bubble shows on a
                // visible page while the key is on and the profile lacks details, and the key is
                // switched off one second later.
                boolean shouldShowEditCoachMark = NorviTixApplication.getInstance().settings().isShowCoachMark(
                    fragment.getClass().getName() + "_ME_EDIT_INFO");

                if (fragment.getUserVisibleHint() && shouldShowEditCoachMark && !isProfileInfoComplete(profile, fragment.getContext())) {
                    new BubbleMaker(fragment.getActivity(), fragment.getString(R.string.me_edit_info_coach_mark))
                        .make(fragment.InspectableProperty$ValueType, 0);

                    fragment.rootView.postDelayed(() -> {
                        NorviTixApplication.getInstance().settings().setShowCoachMark(
                            ProfileFragment.class.getName() + "_ME_EDIT_INFO", false);
                    }, 1000L);
                }
            } else if (profileType.equals("public")) {
                // Follow state drives the selection, the icon and the background. The text stays
                // at a fixed 17sp when AudioAttributesCompatParcelizer returns false; otherwise it
                // autosizes from 12 to 17sp in 1sp steps, unit 2 being SP.
                fragment.InspectableProperty$ValueType.setSelected(profile.isFollowed());
                fragment.followSwitcher.setVisibility(View.VISIBLE);
                fragment.followSwitcher.setImageDrawable(profile.isFollowed() ? fragment.followingDrawable : fragment.followDrawable);
                fragment.InspectableProperty$ValueType.setBackground(ContextCompat.getDrawable(fragment.getActivity(), profile.isFollowed() ? R.drawable.bg_enlarge_following_btn : R.drawable.bg_enlarge_follow_btn));
                if (!AudioAttributesCompatParcelizer(fragment.getActivity(), profile.isFollowed(), fragment.InspectableProperty$ValueType, fragment.followSwitcher, fragment.followButtonText)) {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(fragment.followButtonText, 0);

                    fragment.followButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                } else {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(fragment.followButtonText, 1);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.followButtonText, 12, 17, 1, 2);

                }

                fragment.followButtonText.setText(profile.isFollowed() ? fragment.getString(R.string.button_following) : fragment
                    .getString(R.string.button_follow));
            }

            String avatarUrl = null;
            PhotoModel avatar = profile.getPhoto();
            if (avatar != null) {
                avatarUrl = avatar.url;
            }

            String coverUrl = null;
            PhotoModel cover = profile.getCoverPhoto();
            if (cover != null) {
                coverUrl = cover.url;
            }

            String userName = profile.getUsername();
            String bio = profile.getAbout();

            String registerCountryCode = profile.getRegisterCountry();
            String registerCountry = null;
            if (registerCountryCode != null) {
                registerCountry = RegionManager.AudioAttributesCompatParcelizer(fragment.RatingCompat)
                    .getCountryName(registerCountryCode.toLowerCase());
            }

            String userLevel = profile.getUserGradeName();

            fragment.coverImage.setErrorDrawable((Drawable) null);
            if (profile.isVIP()) {
                fragment.vipIcon.setVisibility(View.VISIBLE);
            } else {
                fragment.vipIcon.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(avatarUrl)) {
                if (!avatarUrl.trim()
                    .startsWith("http")) {
                    avatarUrl = new StringBuilder("http://").append(avatarUrl)
                        .toString();
                }

                fragment.avatarImage.loadImageUrl(avatarUrl);
            }

            if (!StringUtils.isEmpty(coverUrl)) {
                fragment.coverImage.loadImageUrl(coverUrl);
            } else {
                // Without a cover URL, the built-in cover image shows.
                fragment.coverImage.setImageResource(R.drawable.my_coverphoto);
            }

            if (userName != null) {
                fragment.userNameText.setText(userName);
            }

            // Same bio layouts as the bio editor result, except that an empty bio on one's own
            // profile keeps the empty line whatever point features the region has.
            if (TextUtils.isEmpty(bio)) {
                if (profileType.equals("private")) {
                    int toolbarHeightTemp = fragment.statusBarHeight + fragment.toolbarHeight;
                    fragment.setBioTopMargin(toolbarHeightTemp);
                    fragment.bioText.setText("");
                    fragment.bioText.setVisibility(View.VISIBLE);
                } else {
                    int toolbarHeightTemp = fragment.statusBarHeight + fragment.toolbarHeight + fragment.bioExtraOffset;
                    fragment.setBioTopMargin(toolbarHeightTemp);
                    fragment.bioText.setVisibility(View.GONE);
                }
            } else {
                int toolbarHeightTemp = fragment.statusBarHeight + fragment.toolbarHeight;
                fragment.setBioTopMargin(toolbarHeightTemp);
                fragment.bioText.setText(bio);
                fragment.bioText.setVisibility(View.VISIBLE);
            }
            if (registerCountry != null) {
                fragment.regionText.setText(registerCountry);
            }

            if (userLevel != null) {
                fragment.userLevelText.setText(userLevel);
            }

            if (profileType.equals("private")) {
                // One's own profile shows the point boxes: points with a 20dp icon, then the AML
                // box. The AML box has three states: a bound membership shows its points, an
                // unbound one asks for verification, and no membership or a disabled region shows
                // not connected.
                String myPoint = MyOrBoxLayout.point2Text(ProfileStore.getMyPoint());
                fragment.myPointText.setText(myPoint);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.myPointText, 1, 20, 1, 2);

                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, fragment.getResources()
                    .getDisplayMetrics());
                Bitmap notScaledPoint = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.icon_point);
                Bitmap scaledPoint = Bitmap.createScaledBitmap(notScaledPoint, size, size, true);
                BitmapDrawable pointD = new BitmapDrawable(fragment.getResources(), scaledPoint);
                fragment.myPointText.setCompoundDrawablesWithIntrinsicBounds(pointD, null, null, null);
                if (isAmlEnabled) {
                    if (ProfileStore.getAmlMembershipNo() > 0L) {
                        if (!ProfileStore.isAmlTrueBinding()) {
                            fragment.amlLabel.setText(R.string.general_asia_miles);
                            fragment.amlPointText.setText(R.string.myor_aml_verify);
                            TextViewCompat.setTextAppearance(fragment.amlPointText, R.style.DGY16B);
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.amlPointText, 1, 16, 1, 2);
                        } else {
                            fragment.amlLabel.setText(R.string.myor_aml_display);
                            String amlPoint = MyOrBoxLayout.point2Text(ProfileStore.getAsiaMilesPoint());
                            fragment.amlPointText.setText(amlPoint);
                            TextViewCompat.setTextAppearance(fragment.amlPointText, R.style.BGY20B);
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.amlPointText, 1, 20, 1, 2);
                        }
                    } else {
                        fragment.amlLabel.setText(R.string.general_asia_miles);
                        fragment.amlPointText.setText(R.string.myor_aml_notconnected);

                        TextViewCompat.setTextAppearance(fragment.amlPointText, R.style.DGY16B);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.amlPointText, 1, 16, 1, 2);
                    }
                } else {
                    fragment.amlLabel.setText(R.string.general_asia_miles);
                    fragment.amlPointText.setText(R.string.myor_aml_notconnected);

                    TextViewCompat.setTextAppearance(fragment.amlPointText, R.style.DGY16B);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.amlPointText, 1, 16, 1, 2);
                }

                Bitmap notScaledAmlPoint = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.icon_aml_fullcolor);
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, fragment.getResources()
                    .getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, fragment.getResources()
                    .getDisplayMetrics());

                Bitmap scaledAmlPoint = Bitmap.createScaledBitmap(notScaledAmlPoint, width, height, true);
                BitmapDrawable amlPointD = new BitmapDrawable(fragment.getResources(), scaledAmlPoint);
                fragment.amlPointText.setCompoundDrawablesWithIntrinsicBounds(amlPointD, null, null, null);

                // The cash box appears for a non-negative balance, with "$" put before the
                // formatted point text.
                if (ProfileStore.getHasePoint() >= 0) {
                    String hasePoint = MyOrBoxLayout.point2Text(ProfileStore.getHasePoint());
                    StringBuilder hasePointSB = new StringBuilder("$");
                    hasePointSB.append(hasePoint);
                    hasePoint = hasePointSB.toString();
                    fragment.cashDollarText.setText(hasePoint);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.cashDollarText, 1, 20, 1, 2);

                    Bitmap notScaledCashDollar = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.icon_cd);
                    Bitmap scaledCashDollar = Bitmap.createScaledBitmap(notScaledCashDollar, size, size, true);
                    BitmapDrawable cashDollarD = new BitmapDrawable(fragment.getResources(), scaledCashDollar);
                    fragment.cashDollarText.setCompoundDrawablesWithIntrinsicBounds(cashDollarD, null, null, null);
                    fragment.cashDollarContainer.setVisibility(View.VISIBLE);
                    fragment.cashDollarDivider.setVisibility(View.VISIBLE);
                }

                fragment.myPointText.setVisibility(View.VISIBLE);
                fragment.amlPointText.setVisibility(View.VISIBLE);
                fragment.pointContainer.setVisibility(View.VISIBLE);
            }

            // Empty formatted counts show "0". The labels are singular for counts of 0 or 1 and
            // plural from 2.
            String followerCount = CountFormatter.format(profile.getFanCount());
            String followingCount = CountFormatter.format(profile.getIdolCount());
            if (followerCount.length() <= 0) {
                followerCount = "0";
            }

            fragment.followerCount.setText(followerCount);
            if (followingCount.length() <= 0) {
                followingCount = "0";
            }

            fragment.followingCount.setText(followingCount);
            fragment.followerLabel.setText(profile.getFanCount() <= 1 ? fragment.getString(R.string.my_follower) : fragment.getString(R.string.my_followers));
            fragment.followingLabel.setText(profile.getIdolCount() <= 1 ? fragment.getString(R.string.my_following) : fragment.getString(R.string.my_followings));
            // The specialist badge starts hidden and shows only when an icon URL is present.
            fragment.specialistIcon.setVisibility(View.GONE);
            if (profile.getSpecialist() != null) {
                PhotoModel specialistIconObj = profile.getSpecialist().specialistIconObj;
                if (specialistIconObj != null) {
                    if (!StringUtils.isEmpty(specialistIconObj.url)) {
                        fragment.specialistIcon.loadImageUrl(specialistIconObj.url);
                        fragment.specialistIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            String currentProfileType = fragment.getOnBackPressedDispatcher;
            String shortenUrl = fragment.onBackPressed.getShortenUrl();
            // The QR container is hidden, then, on one's own profile only, tagged with the stored
            // bean's short URL, the avatar URL and the name and shown.
            View qrCodeContainer = (View) fragment.qrCodeImage.getParent();
            qrCodeContainer.setVisibility(View.GONE);
            if (TextUtils.equals(currentProfileType, "private")) {
                qrCodeContainer.setTag(R.id.sso_id, shortenUrl);
                qrCodeContainer.setTag(R.id.shorten_url, avatarUrl);
                qrCodeContainer.setTag(R.id.name, userName);
                qrCodeContainer.setVisibility(View.VISIBLE);
            }

            // Only a visible page measures the header again and resizes the app bar.
            if (fragment.getUserVisibleHint()) {
                int measureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                fragment.coverPhotoLayout.measure(measureSpec, measureSpec);
                fragment.headerHeight = fragment.coverPhotoLayout.getMeasuredHeight();
                fragment.MediaDescriptionCompat.getLayoutParams().height = fragment.headerHeight;
                fragment.MediaDescriptionCompat.setLayoutParams(fragment.MediaDescriptionCompat.getLayoutParams());
            }

        } catch (Exception ignore) {
        }
    }

    public static void write(ProfileFragment fragment, BookingsModel booking, Object requestTag) {
        // Booking reply: the country id is stamped on the bean first.
        if (fragment.onBackPressed != null) {
            fragment.onBackPressed.setTempCountryId(fragment.getViewModelStore);
        }

        // Bookings with the current tag build the list on the UI thread, posted from a new
        // max-priority thread. Otherwise the list is built without bookings when the tag is null
        // or current, and a reply for an older load is dropped. A failed booking request with no
        // model therefore still shows the header row.
        if (booking != null && (booking.tag != null && fragment.PlaybackStateCompat$CustomAction.equals(booking.tag))) {
            Thread thread = new Thread(() -> fragment.RatingCompat.runOnUiThread(() -> showProfileList(fragment, booking, booking.tag)));
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } else {
            if (requestTag == null || requestTag.equals(fragment.PlaybackStateCompat$CustomAction)) {
                showProfileList(fragment, null, requestTag);
            }
        }
    }

    /**
     * Puts the header row (with the bookings, when loaded) at position 0 and requests the first
     * page of activities.
     */
    private static void showProfileList(ProfileFragment fragment, BookingsModel booking, Object requestTag) {
        // The header row is added even without a bean, but activities need one, so a reset in the
        // meantime stops here.
        if (fragment.isActive()) {
            fragment.MediaMetadataCompat.add(0, HeaderItem.newInstance(booking, fragment.onBackPressed,
                fragment.onSaveInstanceState, fragment.getOnBackPressedDispatcher, fragment.getSavedStateRegistry, fragment.mRegionID));
            fragment.MediaMetadataCompat.notifyDataSetChanged();
            if (fragment.onBackPressed == null) {
                return;
            }

            // Private pages leave the sso id out of activity requests.
            boolean isPrivate = false;
            if (fragment.getOnBackPressedDispatcher != null && fragment.getOnBackPressedDispatcher.equals("private")) {
                isPrivate = true;
            }

            Context context = FacebookSdk.getApplicationContext();
            boolean hasLocationAccess = GpsOpener.INSTANCE.hasLocationAccess(context);
            // With location access, activities are fetched through GpsOpener (with a fix) while
            // holding its lock, or directly from the bean.
            if (hasLocationAccess) {
                GpsOpener queueStore = GpsOpener.INSTANCE;
                NorviTixSuperActivity activity = fragment.getNorviTixSuperActivity();
                ProfileFragment$10 callback = new ProfileFragment$10(fragment, isPrivate, requestTag);
                synchronized (queueStore) {
                    Intrinsics.checkNotNullExpressionValue(activity, "activity");
                    GpsOpener.INSTANCE.fetchGpsNoFragment(activity, callback);
                }
            } else {
                String tempSsoUserId = isPrivate ? null : fragment.getLifecycle;
                Object activitiesTag = requestTag == null ? fragment.PlaybackStateCompat$CustomAction : requestTag;
                // First page: 7 activities from offset 0, with no location, tagged with the given
                // tag or else the current one.
                fragment.onBackPressed.getActivities(fragment.getViewModelStore, 0, 7, tempSsoUserId, null,
                    fragment.MediaSessionCompat$Token, activitiesTag);
            }
        }
    }

    /**
     * The list's load-more row: the next 20 activities from the rows loaded so far, through
     * GpsOpener when location may be used, as the first page is requested.
     */
    private void loadMoreActivities() {
        if (!this.isActive() || this.onBackPressed == null) {
            return;
        }
        // The next page starts at the number of rows already added: after a first page of 7 rows
        // it asks for 20 from offset 7. The load-running flag is set before the request.
        boolean isPrivate = "private".equals(this.getOnBackPressedDispatcher);
        int startAt = this.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
        this.getDefaultViewModelProviderFactory = true;
        if (GpsOpener.INSTANCE.hasLocationAccess(this.RatingCompat)) {
            GpsOpener.INSTANCE.fetchGpsNoFragment(this.getNorviTixSuperActivity(),
                new ProfileFragment$10(this, isPrivate, null, startAt, 20));
        } else {
            this.onBackPressed.getActivities(this.getViewModelStore, startAt, 20, isPrivate ? null : this.getLifecycle, null,
                this.MediaSessionCompat$Token, this.PlaybackStateCompat$CustomAction);
        }
    }

    /**
     * Keeps the loaded profile and, on the UI thread, binds the header and goes on: one's own
     * profile loads its bookings first (the header shows them), another user's goes straight to
     * the header row and activities.
     */
    private static void applyProfile(ProfileFragment fragment, UserProfileModel profile) {
        // The bean is kept on the calling background thread. Binding waits for the UI thread and
        // stops if the fragment went inactive.
        read(fragment, profile);
        fragment.RatingCompat.runOnUiThread(() -> {
            if (!fragment.isActive()) {
                return;
            }
            IconCompatParcelizer(fragment, profile, fragment.getOnBackPressedDispatcher);
            // Bookings are requested under the current tag, so ProfileFragment$3 accepts them;
            // public pages call write directly with the current tag.
            if ("private".equals(fragment.getOnBackPressedDispatcher)) {
                profile.getBooking(fragment.getViewModelStore, fragment.bookingCallback, fragment.PlaybackStateCompat$CustomAction);
            } else {
                write(fragment, null, fragment.PlaybackStateCompat$CustomAction);
            }
        });
    }

    /**
     * Turns an activity page into rows. Every non-null result gets the bean as its user, but only
     * types inside ActivityTypeEnum are kept: for types 1, 99 and 2 with a 10-value enum, 99 is
     * skipped and up to two rows are added. Bodies from getReview lose their markup and dates
     * become relative text before ActivityItemFactory builds each row. Each added row raises the
     * row count.
     */
    static void access$5300(ProfileFragment fragment, ActivitiesModel activities) {
        if (fragment.isActive() && activities != null) {
            List<ActivityModel> results = activities.getResults();
            boolean hasResults = false;
            if (results != null) {
                if (results.size() > 0) {
                    hasResults = true;
                }

                int typeCount = ActivityTypeEnum.values().length;
                for (ActivityModel activity : results) {
                    if (activity != null) {
                        activity.setUser(fragment.onBackPressed);
                        int type = activity.getType();
                        if (type >= 0 && type < typeCount) {
                            ReviewModel review = activity.getReview();
                            if (review != null) {
                                String body = review.body;
                                if (!StringUtils.isEmpty(body)) {
                                    review.body = CountFormatter.stripMarkup(fragment.RatingCompat, body);
                                }
                            }

                            String dateTime = activity.getDateTime();
                            if (dateTime != null) {
                                activity.setDateTime(CountFormatter.formatTimeAgo(dateTime, fragment.RatingCompat));
                            }

                            NorviTixRecyclerViewItem item = ActivityItemFactory.createItem(activity,
                                fragment.getSavedStateRegistry, ActivityTypeEnum.values()[type],
                                fragment.ParcelableVolumeInfo, fragment.getContext);
                            if (item != null) {
                                fragment.MediaMetadataCompat.add(item);
                                fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver++;
                            }
                        }
                    }
                }
            }

            try {
                if (fragment.isActive()) {
                    // moreRows counts results, not added rows, so a page whose results were all
                    // skipped still keeps the load-more row.
                    final boolean moreRows = hasResults;
                    fragment.RatingCompat.runOnUiThread(() -> {
                        // The load is over; a page without rows ends the list.
                        fragment.getDefaultViewModelProviderFactory = false;
                        fragment.MediaMetadataCompat.setShowLoadMore(moreRows);
                        fragment.MediaMetadataCompat.notifyDataSetChanged();
                    });
                }
            } catch (Exception ignored) {
            }
        }
    }

    static void access$5400(ProfileFragment fragment, int errorCode) {
        // Failure path for profile and activity requests. It runs on the UI thread while the
        // fragment is active and ends the running load.
        try {
            if (fragment.isActive()) {
                fragment.RatingCompat.runOnUiThread(() -> {
                    fragment.getDefaultViewModelProviderFactory = false;
                    // Without a profile the whole screen offers a retry; a failed page turns the
                    // load-more row into its retry button.
                    if (fragment.onBackPressed == null) {
                        fragment.showConnectionError(errorCode, v -> {
                            fragment.removeConnectionError();
                            fragment.refreshProfile();
                        });
                    } else if (fragment.MediaMetadataCompat.getLoadingViewItem() != null) {
                        fragment.MediaMetadataCompat.getLoadingViewItem().setShowRetry(true);
                        fragment.MediaMetadataCompat.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Location callback for activity requests. Success passes the location string, while a refused
     * permission or disabled GPS requests without one. isRefresh true, as on one's own page,
     * leaves out the sso id, and a null hint falls back to the current tag.
     */
    static final class ProfileFragment$10 implements GpsPermissionCallback {
        private ProfileFragment fragment;
        private boolean isRefresh;
        private Object hint;
        private int startAt = 0;
        /**
         * The defaults request the first page: 7 rows from offset 0.
         */
        private int rows = 7;

        ProfileFragment$10(ProfileFragment fragment, boolean z, Object obj) {
            this.fragment = fragment;
            this.isRefresh = z;
            this.hint = obj;
        }

        /** A later page: rows from startAt (the load-more request). */
        ProfileFragment$10(ProfileFragment fragment, boolean z, Object obj, int startAt, int rows) {
            this(fragment, z, obj);
            this.startAt = startAt;
            this.rows = rows;
        }

        public final void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
            ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.startAt, this.rows, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), CountFormatter.getLocationString(norviTixLocation), this.fragment.MediaSessionCompat$Token, this.hint == null ? this.fragment.PlaybackStateCompat$CustomAction : this.hint);
        }

        /**
         * The loading callbacks need no action.
         */
        public final void onLoadingShowing() {
        }

        public final void onLoadingDissmiss() {
        }

        public final void onPermissionRequestFailed() {
            ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.startAt, this.rows, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), null, this.fragment.MediaSessionCompat$Token, this.hint == null ? this.fragment.PlaybackStateCompat$CustomAction : this.hint);
        }

        public final void onEnableGpsFailed() {
            onPermissionRequestFailed();
        }
    }


    /**
     * Profile reply: only a reply tagged with the current load counts. It is marked accepted, and
     * applyProfile runs on a new thread once the mode string exists. Failures go to access$5400
     * with the status code.
     */
    public static final class ProfileFragment$2 implements IResponseHandler {
        public final ProfileFragment this$0;

        ProfileFragment$2(ProfileFragment profileFragment) {
            this.this$0 = profileFragment;
        }

        public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
            UserProfileModel userProfileModel = (UserProfileModel) hint;
            if (userProfileModel != null && userProfileModel.getTag() != null &&
                    this$0.PlaybackStateCompat$CustomAction.equals(userProfileModel.getTag())) {
                ProfileFragment.MediaBrowserCompat$SearchResultReceiver(this.this$0);
                if (ProfileFragment.MediaMetadataCompat(this.this$0) != null) {
                    new Thread(() -> applyProfile(this.this$0, userProfileModel)).start();
                }
            }
        }

        public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
            ProfileFragment.access$5400(this.this$0, statusCode);
        }
    }

    /**
     * Booking reply: a success with the current tag goes to write. A failure passes the model's
     * tag, or null when there is no model, and write treats null as current.
     */
    static final class ProfileFragment$3 implements IResponseHandler {
        private ProfileFragment fragment;

        ProfileFragment$3(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
            BookingsModel bookingsModel = (BookingsModel) hint;
            if (bookingsModel != null && fragment.PlaybackStateCompat$CustomAction.equals(bookingsModel.tag)) {
                ProfileFragment.write(this.fragment, bookingsModel, bookingsModel.tag);
            }
        }

        public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
            BookingsModel bookingsModel = (BookingsModel) hint;
            ProfileFragment.write(this.fragment, null, bookingsModel != null ? bookingsModel.tag : null);
        }
    }

    /**
     * Activity page reply: a success with the current tag marks the page received and builds rows;
     * failures go to access$5400.
     */
    static final class ProfileFragment$5 implements IResponseHandler {
        private ProfileFragment fragment;

        ProfileFragment$5(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
            ActivitiesModel activitiesModel = (ActivitiesModel) hint;
            if (activitiesModel != null && this.fragment.PlaybackStateCompat$CustomAction.equals(activitiesModel.getTag())) {
                ProfileFragment.access$5200(this.fragment);
                ProfileFragment.access$5300(this.fragment, activitiesModel);
            }
        }

        public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
            ProfileFragment.access$5400(this.fragment, statusCode);
        }
    }

    /**
     * Like reply: the PhotoModel stored under photo_model on the like button gets the new count
     * and a flipped liked state. The text is empty for zero likes, and the button is enabled
     * again. A failure only re-enables the button.
     */
    static final class ProfileFragment$6 implements IResponseHandler {
        private ProfileFragment fragment;

        ProfileFragment$6(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
            LikePhotoModel likePhotoModel = (LikePhotoModel) hint;
            TextView textView;
            try {
                if (!this.fragment.isActive() || ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment) == null ||
                        (textView = ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment).getLikeBtn()) == null || likePhotoModel == null) {
                    return;
                }
                Object tag = textView.getTag(R.id.photo_model);
                if (tag == null || !(tag instanceof PhotoModel)) {
                    return;
                }
                PhotoModel photoModel = (PhotoModel) tag;
                photoModel.likeCount = likePhotoModel.photoLikeCount;
                textView.setText(likePhotoModel.photoLikeCount > 0 ? String.valueOf(likePhotoModel.photoLikeCount) : "");
                photoModel.isLiked = !photoModel.isLiked;
                textView.setSelected(photoModel.isLiked);
                textView.setEnabled(true);
            } catch (Exception e) {
            }
        }

        public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
            try {
                if (this.fragment.isActive() && ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment) != null) {
                    TextView textView = ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment).getLikeBtn();
                    if (textView != null && this.fragment.isActive()) {
                        textView.setEnabled(true);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Follow reply: a success re-enables the follow button once a profile is loaded, and a failure
     * re-enables it while the fragment is active.
     */
    static final class ProfileFragment$7 implements IResponseHandler {
        private ProfileFragment fragment;

        ProfileFragment$7(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
            try {
                if (ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment) != null && this.fragment.isActive()) {
                    this.fragment.InspectableProperty$ValueType.setEnabled(true);
                }
            } catch (Exception e) {
            }
        }

        public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
            try {
                if (this.fragment.isActive()) {
                    this.fragment.InspectableProperty$ValueType.setEnabled(true);
                }
            } catch (Exception e) {
            }
        }
    }
}
