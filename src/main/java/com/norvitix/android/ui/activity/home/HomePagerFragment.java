/*
 * Runs the home screen's four-tab bottom bar. It builds four child pages (home, then either the
 * explore host or a list page depending on the region's config, then bookmark and profile) and
 * puts them in a ViewPager. It keeps the pager item, each tab view's selected state and
 * selectedTabId in step. Tab clicks and pager swipes both lead into selectTab, which also reads
 * one-shot hints that other code leaves in tab view tags, passes them to the target page and
 * clears them. initView must run first: it decides exploreEnabled before initPages builds the
 * list, then wires the tabs, toolbar, region check and floating action menu.
 */
package com.norvitix.android.ui.activity.home;

import unnamed.GoogleGpsManager;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.ApplicationInfoModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkFragment;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment;
import com.norvitix.android.ui.activity.home.viewmodel.HomePageViewModel;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1ListForHomeFragment;
import com.norvitix.android.ui.activity.webview.CommonWebViewFragment;
import com.norvitix.android.ui.activity.widget.ORFAButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfigManager;
import unnamed.ArcMenuViewBuilder;
import unnamed.ReceiverRegistration;
import unnamed.ToolbarContainerProvider;
import unnamed.ScreenUtils;
import unnamed.CommonUtils;
import unnamed.IntentHelper;
import unnamed.AnalyticsTracker;
import unnamed.HiltInjectableFragment;
import unnamed.HomePagerFragmentBinding;
import unnamed.PermissionDialogHelper;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;
import unnamed.Executable;
import unnamed.StreamBitmapDecoderUntrustedCallbacks;
import unnamed.ResetPasswordFlow;

public class HomePagerFragment extends HiltInjectableFragment implements ToolbarContainerProvider {
    /**
     * Pager positions of the four pages. They match the order in which initPages adds pages and
     * tab ids, so position 3 is the profile page and position 2 the bookmark page.
     */
    private static final int HOME_PAGE_INDEX = 0;
    private static final int ME_PAGE_INDEX = 3;
    private static final int EXPLORE_PAGE_INDEX = 1;
    /**
     * Request code handed to phone registration when a guest taps the upload-photo action of the
     * floating menu.
     */
    public static final int REQUEST_CODE_PHOTO_LOGIN = 104;
    private static final int BOOKMARK_PAGE_INDEX = 2;
    /**
     * Request code handed to phone registration when a guest taps the write-review action of the
     * floating menu.
     */
    static final int REQUEST_CODE_REVIEW_LOGIN = 105;
    /**
     * Static, so every instance shares it. Maps a pager position to its tab view id (0 home, 1
     * explore, 2 bookmark, 3 me), and back again through indexOf. initPages appends the four ids
     * each time it runs.
     */
    private static final List<Integer> tabIds = new ArrayList<>();
    /**
     * Tab views are looked up in setupTabClicks and may be null when the layout lacks them, so
     * every use is null-checked.
     */
    private View homeTabView;
    private View exploreTabView;
    View bookmarkTabView;
    private View meTabView;
    /**
     * Null until initPages runs. Most getters and canGoBack test it, and every index-based cast
     * assumes the fixed order described above.
     */
    private List<Fragment> pages;
    private ViewPager viewPager;
    /**
     * Kept in a field so the thank-you receiver can unregister itself after its first broadcast.
     */
    private ReceiverRegistration restaurantLauncher;
    /**
     * Held so showLocationChangeDialog can skip building a second dialog while one is still
     * showing.
     */
    private AlertDialog locationDialog;
    private AlertDialog confirmDialog;
    /**
     * setupToolbar fills only slot 2, with a mutated, wrapped copy of the toolbar's navigation
     * icon; slots 0 and 1 are never set in this class.
     */
    private final Drawable[] navigationIcons = new Drawable[3];
    private ImageView floatingMenuIcon;
    /**
     * Read live by the app bar drag callback. selectTab sets it true only when the me tab is
     * selected and the user is not a guest.
     */
    private boolean canDragAppBar;
    private AppBarLayout appBarLayout;
    /**
     * Stays -1 until a tab is first selected; while it is -1, onBackPressed gets index -1 and
     * delegates to no page. selectDesignatedTabDelayed writes it directly, bypassing selectTab.
     */
    private int selectedTabId = -1;
    /**
     * Copied into the bookmark page's arguments when initPages builds them, so only a value set
     * before initView reaches that first bundle; onRegionChanged updates the bundle afterwards.
     */
    private int regionId = -1;
    /**
     * Returned by getToolbarContainer for the ToolbarContainerProvider contract.
     */
    private ViewGroup toolbarContainer;
    private ORFAButton floatingMenu;
    /**
     * Appended to the home-tab analytics label. A bottom-bar click sets it to "; Sr:btmBar" and
     * nothing here resets it.
     */
    private String gaSourceSuffix = "";
    /**
     * Decided in initView before initPages reads it to choose the explore host or the list page
     * for position 1.
     */
    private boolean exploreEnabled = false;
    /**
     * True until the first onPageSelected. While true, selectTab skips the home screen analytics
     * and onPageSelected skips the header and banner refresh.
     */
    boolean initialSelection = true;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_home_pager_fragment;
    }

    @Override
    public void initView() {
        // DataBindingUtil.bind returns null when the root view is not a data-binding layout. In
        // that case the view model is simply not attached, and the rest of setup still runs.
        HomePagerFragmentBinding binding = DataBindingUtil.bind(rootView);

        if (binding != null) {
            binding.setLifecycleOwner(this);

            // Scoped to the activity rather than this fragment, so other fragments of the same
            // activity get the same HomePageViewModel instance.
            HomePageViewModel homePageViewModel = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
            binding.setViewModel(homePageViewModel);
        }

        toolbarContainer = rootView.findViewById(R.id.toolbar_container);

        // The country config wins whenever it carries an explore flag. For example, a country
        // whose flag says false gets the list page even when CommonUtils would class the region as
        // an explore region.
        CountryModel countryModel = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                .getCountryByRegionId(mRegionID);
        if (countryModel != null && countryModel.featureConfigs != null
                && countryModel.featureConfigs.isExploreEnabled() != null) {
            exploreEnabled = Objects.requireNonNull(countryModel.featureConfigs.isExploreEnabled())
                    .getEnable();
        } else {
            // Fallback used when there is no country, no feature config or no explore flag:
            // explore is on if either CommonUtils check passes.
            exploreEnabled = CommonUtils.isExploreRegion(mRegionID)
                    || CommonUtils.isExploreDefaultEnabled();
        }

        // Clears page fragments that the child FragmentManager restored from an earlier instance.
        // Without this, those stale copies would sit beside the new pages built next.
        removeChildFragments();

        // Must come before setupTabClicks, because that method ends by calling selectTab, which
        // needs viewPager and pages.
        initPages();

        setupTabClicks();

        setupToolbar();
        registerRegionListener();
        setupFloatingMenu();

        // Posted so that it runs after setupTabClicks has already selected the home tab in this
        // pass. The isActive check drops the switch if the fragment has gone by then.
        if (getArguments() != null && getArguments().getBoolean("selectExploreTab")) {
            rootView.post(() -> {
                if (isActive()) {
                    selectTab(R.id.bottom_bar_explore_tab);
                }
            });
        }
    }

    private void setupToolbar() {
        // The same toolbar is given to the activity both as its stored toolbar and as its support
        // action bar.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar_layout);
        getNorviTixSuperActivity().setToolbar(toolbar);
        getNorviTixSuperActivity().setSupportActionBar(toolbar);

        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate keeps later tinting of this icon from changing other drawables that share its
            // state; wrap lets DrawableCompat tint it on older platforms.
            navigationIcon = DrawableCompat.wrap(navigationIcon.mutate());
            navigationIcons[2] = navigationIcon;
        }

        CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
        // The collapsing layout shows no title of its own.
        collapsingToolbar.setTitleEnabled(false);

        appBarLayout = rootView.findViewById(R.id.appbar);
        if (appBarLayout != null) {
            // Collapsed without animation both before and after the height change below, so the
            // resized bar still starts collapsed.
            appBarLayout.setExpanded(false, false);
            // The CoordinatorLayout behavior exists only once the bar is laid out. The listener
            // waits for layout and a non-null behavior, then removes itself so the drag callback
            // is installed only once.
            appBarLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (ViewCompat.isLaidOut(appBarLayout)) {
                                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                                        .getLayoutParams())
                                        .getBehavior();
                                if (behavior != null) {
                                    appBarLayout.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                                        @Override
                                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                            // Returns the field at drag time, so each later
                                            // selectTab call changes draggability without
                                            // reinstalling the callback.
                                            return canDragAppBar;
                                        }
                                    });
                                }
                            }
                        }
                    });
            // The new height only takes effect once setLayoutParams is called again with the
            // edited params.
            appBarLayout.getLayoutParams().height = ScreenUtils.getAppBarHeight(getActivity());
            appBarLayout.setLayoutParams(appBarLayout.getLayoutParams());
            appBarLayout.setExpanded(false, false);
        }
    }

    private void removeChildFragments() {
        // Removes only instances of the six page classes named below; any other child fragment
        // stays. commitAllowingStateLoss avoids an exception if the state was already saved.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null
                        && (fragment.getClass() == HomeFragment.class
                                || fragment.getClass() == CommonWebViewFragment.class
                                || fragment.getClass() == BookmarkFragment.class
                                || fragment.getClass() == HomeExploreHostFragment.class
                                || fragment.getClass() == Sr1ListForHomeFragment.class
                                || fragment.getClass() == ProfileFragment.class)) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void registerRegionListener() {
        // The GPS region check runs only when arguments exist and IS_RESTART_ACTIVITY_KEY is false
        // or absent.
        if (getArguments() != null && !getArguments().getBoolean("IS_RESTART_ACTIVITY_KEY", false)) {
            RegionManager.getInstance(FacebookSdk.getApplicationContext())
                    .getRegion((regionName, tempRegionId) -> {
                        // The prompt appears only when the detected region id differs from the
                        // current mRegionID.
                        if (mRegionID != tempRegionId) {
                            showLocationChangeDialog(regionName, tempRegionId);
                        }
                    });
        }
    }

    private void showLocationChangeDialog(String regionName, final int tempRegionId) {
        // Needs an active fragment, a non-empty region name and an id of 0 or more. It skips when
        // a location dialog is already showing, so repeated callbacks do not stack dialogs.
        if (isActive() && !StringUtils.isEmpty(regionName) && tempRegionId > -1
                && (locationDialog == null || !locationDialog.isShowing())) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getNorviTixSuperActivity());
            builder.setMessage(getString(R.string.alert_gps_location_detect, regionName));

            // Yes stores the detected region id, plus the country id the activity currently
            // reports, then restarts HomeActivity so the pages rebuild for the new region.
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                dialog.dismiss();
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager().setRegionId(tempRegionId);
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getSettingManager()
                        .setCountryId(getNorviTixSuperActivity().getCountryId());
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).restartActivity();
                }
            });

            // No only dismisses. The region stays as it is, and the prompt can come back the next
            // time the check runs.
            builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

            locationDialog = builder.create();
            locationDialog.show();
        }
    }

    private void setupTabClicks() {
        View.OnClickListener tabClickListener = v -> {
            // Tapping the current tab again calls execute on that page. Every page is assumed to
            // implement Executable. Bookmark and me do nothing for guests.
            if (v.getId() == selectedTabId) {
                // Reselect branch: each case casts the page at the fixed index, so each of those
                // pages has to implement Executable.
                switch (selectedTabId) {
                    case R.id.bottom_bar_home_tab:
                        ((Executable) pages.get(HOME_PAGE_INDEX)).execute();
                        break;
                    case R.id.bottom_bar_explore_tab:
                        ((Executable) pages.get(EXPLORE_PAGE_INDEX)).execute();
                        break;
                    case R.id.bottom_bar_bookmark_tab:
                        if (!AuthStore.getIsGuest()) {
                            ((Executable) pages.get(BOOKMARK_PAGE_INDEX)).execute();
                        }
                        break;
                    case R.id.bottom_bar_me_tab:
                        if (!AuthStore.getIsGuest()) {
                            ((Executable) pages.get(ME_PAGE_INDEX)).execute();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Only clicks that change the tab tag the home analytics with the bottom-bar
                // source.
                gaSourceSuffix = "; Sr:btmBar";
                selectTab(v.getId());
            }
        };
        // The QR icon in the bottom bar opens the scanner with request code 5555, passing ShowPage
        // 1 to guests and to region 0, and ShowPage 2 to everyone else.
        rootView.findViewById(R.id.action_tab_icon).setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            AnalyticsTracker.getInstance()
                    .trackScreen(getContext(), GAScreenNameEnum.MyQR.getGaTagName());
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.SCANQR.getGaTagName(), "CityID:" + mRegionID + "; Sr:BottomBar");
            // Example: a signed-in user in region 7 gets ShowPage 2; a guest in the same region
            // gets ShowPage 1.
            if (mRegionID == 0 || AuthStore.getIsGuest()) {
                new ArcMenuViewBuilder(getActivity())
                        .setCaptureActivity(GeneralQrCodeScannerActivity.class)
                        .setRequestCode(5555)
                        .addExtra("ShowPage", 1)
                        .initiateScan();
            } else {
                new ArcMenuViewBuilder(getActivity())
                        .setCaptureActivity(GeneralQrCodeScannerActivity.class)
                        .addExtra("ShowPage", 2)
                        .setRequestCode(5555)
                        .initiateScan();
            }
        });
        // Each tab view shares the one listener above, so a reselect and a first selection are
        // told apart only by comparing ids with selectedTabId.
        homeTabView = rootView.findViewById(R.id.bottom_bar_home_tab);
        bookmarkTabView = rootView.findViewById(R.id.bottom_bar_bookmark_tab);
        exploreTabView = rootView.findViewById(R.id.bottom_bar_explore_tab);
        meTabView = rootView.findViewById(R.id.bottom_bar_me_tab);
        if (homeTabView != null) {
            homeTabView.setOnClickListener(tabClickListener);
        }
        if (bookmarkTabView != null) {
            bookmarkTabView.setOnClickListener(tabClickListener);
        }
        if (exploreTabView != null) {
            exploreTabView.setOnClickListener(tabClickListener);
        }
        if (meTabView != null) {
            meTabView.setOnClickListener(tabClickListener);
        }

        // RESTART_HOME_AT_DESIGNATED_TAB of -1, or a missing value, means no designated tab, and
        // the home tab is selected at once.
        if (getArguments() != null
                && getArguments().getInt("RESTART_HOME_AT_DESIGNATED_TAB", -1) != (-1)) {
            // The value 31 does not select any of this fragment's tabs. After 1500 ms it moves the
            // activity's own pager to item 1, but only if the country has newsfeed enabled.
            // selectedTabId stays -1 in this path.
            if (getArguments().getInt("RESTART_HOME_AT_DESIGNATED_TAB", -1) == 31) {
                try {
                    // new Handler() binds to the calling thread's looper. The try only covers
                    // posting; an exception thrown later inside the delayed body is not caught
                    // here.
                    new Handler().postDelayed(() -> {
                        CountryModel country = RegionManager.getInstance(getActivity())
                                .getCountryModel(mRegionID);
                        if (country != null && country.isNewsfeedEnabled && getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).getViewPager().setCurrentItem(1, true);
                        }
                    }, 1500);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            } else {
                selectDesignatedTabDelayed();
            }
        } else {
            // With no designated tab, home is selected right away. initialSelection is still true
            // at this point, so no home analytics are sent.
            selectTab(R.id.bottom_bar_home_tab);
        }
    }

    /**
     * The id is stored in selectedTabId before the click, so a later selectTab for this id returns
     * early. Tab ids are not clicked, since the listener's reselect branch would execute the page
     * too. That is why each case below executes the page, sets the selected state and the pager
     * item itself. The 300 ms delay runs this after the
     * current pass, once the pages are attached to the pager.
     */
    private void selectDesignatedTabDelayed() {
        if (getArguments() != null) {
            selectedTabId = getArguments().getInt("RESTART_HOME_AT_DESIGNATED_TAB", -1);
        }
        viewPager.postDelayed(() -> {
            // Stored ids that are not among the four tabs but match a view in this layout get that
            // view clicked, so its own listener handles them.
            if (!tabIds.contains(selectedTabId) && rootView.findViewById(selectedTabId) != null) {
                rootView.findViewById(selectedTabId).performClick();
            }
            // Each case sets the tab view's selected state and the pager item directly, without
            // clearing the other tabs or calling selectTab.
            switch (selectedTabId) {
                case R.id.bottom_bar_home_tab:
                    ((Executable) pages.get(HOME_PAGE_INDEX)).execute();
                    if (homeTabView != null) {
                        homeTabView.setSelected(true);
                        viewPager.setCurrentItem(0, false);
                    }
                    break;
                case R.id.bottom_bar_explore_tab:
                    // For guests, a designated explore or bookmark tab does nothing, so the pager
                    // stays on the default item 0.
                    if (!AuthStore.getIsGuest()) {
                        ((Executable) pages.get(EXPLORE_PAGE_INDEX)).execute();
                        if (exploreTabView != null) {
                            exploreTabView.setSelected(true);
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                    break;
                case R.id.bottom_bar_bookmark_tab:
                    if (!AuthStore.getIsGuest()) {
                        ((Executable) pages.get(BOOKMARK_PAGE_INDEX)).execute();
                        if (bookmarkTabView != null) {
                            bookmarkTabView.setSelected(true);
                            viewPager.setCurrentItem(2, false);
                        }
                    }
                    break;
                case R.id.bottom_bar_me_tab:
                    // Example: a guest with RESTART_HOME_AT_LOGIN_TAB true still reaches the
                    // profile page, where execute runs and pager item 3 is shown. Without that
                    // flag, the guest breaks out here.
                    if (AuthStore.getIsGuest()) {
                        if (getArguments() == null || !getArguments().getBoolean(
                                "RESTART_HOME_AT_LOGIN_TAB", false)) {
                            break;
                        }
                    }
                    ((Executable) pages.get(ME_PAGE_INDEX)).execute();
                    if (meTabView != null) {
                        meTabView.setSelected(true);
                        viewPager.setCurrentItem(3, false);
                    }
                    break;
                default:
                    break;
            }
        }, 300);
    }

    public void selectTab(int tabId) {
        // Serializes tab changes on this fragment's monitor; no other code in this class locks it.
        synchronized (this) {
            if (!isActive()) {
                return;
            }
            // Checked before the same-tab test, so a guest always lands on login (request 101) for
            // bookmarks. onActivityResult then selects bookmarks on RESULT_OK.
            if (tabId == R.id.bottom_bar_bookmark_tab && AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivityForResult(intent, 101);
                return;
            }
            // setCurrentItem below fires onPageSelected, which calls selectTab again with the same
            // id. Setting selectedTabId before the switch makes that nested call return here
            // instead of repeating the work.
            if (selectedTabId == tabId) {
                return;
            }
            selectedTabId = tabId;
            if (homeTabView != null) {
                homeTabView.setSelected(false);
            }
            if (bookmarkTabView != null) {
                bookmarkTabView.setSelected(false);
            }
            if (exploreTabView != null) {
                exploreTabView.setSelected(false);
            }
            if (meTabView != null) {
                meTabView.setSelected(false);
            }
            // The app bar can be dragged only on the me tab, and only for a signed-in user; every
            // other tab locks it.
            canDragAppBar = (selectedTabId == R.id.bottom_bar_me_tab) && !AuthStore.getIsGuest();

            switch (tabId) {
                case R.id.bottom_bar_home_tab:
                    if (homeTabView == null) {
                        break;
                    }
                    homeTabView.setSelected(true);

                    viewPager.setCurrentItem(0, false);

                    // Home analytics are skipped for the very first selection and sent for every
                    // later one.
                    if (!initialSelection) {
                        AnalyticsTracker.getInstance()
                                .trackScreen(FacebookSdk.getApplicationContext(),
                                        GAScreenNameEnum.Home.getGaTagName());
                        AnalyticsTracker.getInstance().trackEvent(
                                FacebookSdk.getApplicationContext(),
                                GAActionGroupEnum.Home.getGaTagName(), GAActionNameEnum.PAGEHOME.getGaTagName(),
                                "CityID:" + mRegionID + gaSourceSuffix);
                    }
                    // Checked on every home selection, as well as in onResume while home is the
                    // current page.
                    showWeakPasswordPromptIfNeeded();
                    break;
                case R.id.bottom_bar_explore_tab:
                    if (exploreTabView == null) {
                        break;
                    }
                    // trackExploreGa also chooses the explore sub-page, and any exception from it
                    // is caught so the tab still switches.
                    try {
                        trackExploreGa();
                    } catch (Exception ex) {
                        Log.d("error GA");
                    }
                    // Runs before the explore page is shown, so a popAd flag in its arguments is
                    // already set when it appears.
                    applyPopAdFlag(exploreTabView);
                    exploreTabView.setSelected(true);
                    if (getExploreFragment() != null) {
                        // Each one-shot tag is read and then cleared. When absent, the defaults
                        // are a null chart section, ignoreExploreGa false, post-click type "-1_-1"
                        // and a null search key list.
                        final String chartSection = exploreTabView.getTag(R.id.chart_section) instanceof String
                                ? (String) exploreTabView.getTag(R.id.chart_section)
                                : null;
                        exploreTabView.setTag(R.id.chart_section, null);
                        final boolean ignoreExploreGa = exploreTabView
                                .getTag(R.id.tag_ignore_explore_ga) instanceof Boolean
                                        ? (Boolean) exploreTabView.getTag(R.id.tag_ignore_explore_ga)
                                        : false;
                        exploreTabView.setTag(R.id.tag_ignore_explore_ga, null);
                        final String postClickType = exploreTabView
                                .getTag(R.id.post_click_type) instanceof String
                                        ? (String) exploreTabView.getTag(R.id.post_click_type)
                                        : "-1_-1";
                        exploreTabView.setTag(R.id.post_click_type, null);
                        // Any non-null tag under this key is cast to List<String> unchecked, so
                        // callers must store only that type here.
                        final List<String> searchKeyList = exploreTabView.getTag(R.id.tag_search_key_list) != null
                                ? (List<String>) exploreTabView.getTag(R.id.tag_search_key_list)
                                : null;
                        exploreTabView.setTag(R.id.tag_search_key_list, null);
                        // Posted so the values reach the explore host after the pager switch
                        // below, and only if the fragment is still active.
                        rootView.post(() -> {
                            if (isActive()) {
                                getExploreFragment().setRankTag(chartSection,
                                        ignoreExploreGa);
                                getExploreFragment().setSearchKeyList(searchKeyList);
                                getExploreFragment().setFilterTag(postClickType);
                            }
                        });
                    }
                    // The pager moves to item 1 even when position 1 holds the list page and the
                    // block above was skipped.
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.bottom_bar_bookmark_tab:
                    // Guests never reach this case because of the earlier login redirect. The
                    // bookmark page's own arguments bundle is edited in place, and the tab breaks
                    // out if that bundle is missing.
                    Bundle bookmarkBundle = pages.get(2).getArguments();
                    if (bookmarkTabView == null || bookmarkBundle == null) {
                        break;
                    }
                    // A tag on the bookmark tab becomes its GASource and is then cleared; the
                    // value "myevent" also sets isOfferDetail. Without a tag, GASource is reset to
                    // "btmBar".
                    if (bookmarkTabView.getTag(R.id.bottom_bar_bookmark_tab) != null) {
                        if (bookmarkTabView.getTag(R.id.bottom_bar_bookmark_tab)
                                .equals("myevent")) {
                            bookmarkBundle.putBoolean("isOfferDetail", true);
                        }
                        bookmarkBundle.putString("GASource",
                                bookmarkTabView.getTag(R.id.bottom_bar_bookmark_tab).toString());
                        bookmarkTabView.setTag(R.id.bottom_bar_bookmark_tab, null);
                    } else {
                        bookmarkBundle.putString("GASource", "btmBar");
                    }
                    bookmarkTabView.setSelected(true);
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.bottom_bar_me_tab:
                    if (meTabView == null) {
                        break;
                    }
                    meTabView.setSelected(true);
                    viewPager.setCurrentItem(3, false);
                    // Guests on the me tab are tracked as the login screen, with the bottom-bar
                    // source label.
                    if (AuthStore.getIsGuest()) {
                        AnalyticsTracker.getInstance()
                                .trackScreen(FacebookSdk.getApplicationContext(),
                                        GAScreenNameEnum.Login.getGaTagName());
                        AnalyticsTracker.getInstance().trackEvent(
                                FacebookSdk.getApplicationContext(),
                                GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.MYOR.getGaTagName(),
                                "CityID:" + mRegionID + "; Sr:btmBar");
                    }
                    ProfileFragment profileFragment = getProfileFragment();
                    // A Bundle left in the me tab's tag by sendBundleToMeTab is handed to the
                    // profile page once, then cleared.
                    if (profileFragment != null && meTabView.getTag() instanceof Bundle) {
                        profileFragment.handleArguments((Bundle) meTabView.getTag());
                        meTabView.setTag(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A true force_show_ad tag sets popAd in the explore host's arguments and flips the tag to
     * false. If the host or its arguments are missing, the tag stays true for the next selection.
     * Any exception, such as a tag that is not a Boolean, is ignored.
     */
    private void applyPopAdFlag(View tab) {
        try {
            if (tab.getTag(R.id.force_show_ad) != null
                    && ((Boolean) tab.getTag(R.id.force_show_ad))) {
                if (getExploreFragment() != null
                        && getExploreFragment().getArguments() != null) {
                    getExploreFragment().getArguments().putBoolean("popAd", true);
                    tab.setTag(R.id.force_show_ad, false);
                }
            }
        } catch (Exception ex) {
        }
    }

    private void initPages() {
        // Appended in pager order, so position n in pages and index n here refer to the same tab.
        tabIds.add(R.id.bottom_bar_home_tab);
        tabIds.add(R.id.bottom_bar_explore_tab);
        tabIds.add(R.id.bottom_bar_bookmark_tab);
        tabIds.add(R.id.bottom_bar_me_tab);
        pages = new ArrayList<>();
        Bundle bookmarkArgs;
        Fragment fragment;
        // The bookmark page is built first but added third, after home and position 1.
        BookmarkFragment bookmarkFragment = new BookmarkFragment();
        bookmarkArgs = new Bundle();
        fragment = bookmarkFragment;
        bookmarkArgs.putString("entrance_type", "Index");
        bookmarkArgs.putString("GASource", "btmBar");
        bookmarkArgs.putString("country_id", "private");
        bookmarkArgs.putBoolean("noTitle", true);
        bookmarkArgs.putInt("regionId", regionId);
        fragment.setArguments(bookmarkArgs);
        // This fragment's own arguments are changed in place. Position 1 receives them too: as a
        // full copy for the explore host, while the list page gets only mRegionID.
        if (getArguments() != null && getContext() != null) {
            getArguments().putString("GASource", "btmBar");
            getArguments().putInt("startSubPage", 6);
            NorviTixLocation location = GoogleGpsManager.getInstance(getContext()).getBestLocation();
            if (location != null) {
                // Stored as "latitude,longitude"; for example, a fix at 22.3 and 114.1 gives
                // "22.3,114.1". With no best location, geo is left out.
                String geo = location.getLatitude() + "," + location.getLongitude();
                getArguments().putString("geo", geo);
            }
        }
        pages.add(new HomeFragment());
        if (exploreEnabled) {
            Bundle exploreArgs = new Bundle();
            if (getArguments() != null) {
                exploreArgs.putAll(getArguments());
            }
            // Marks the explore host as embedded in home, on top of everything copied from this
            // fragment's arguments.
            exploreArgs.putBoolean("EXTRA_IS_HOME", true);
            pages.add(HomeExploreHostFragment.newInstance(exploreArgs));
        } else {
            pages.add(Sr1ListForHomeFragment.newInstance(mRegionID));
        }
        pages.add(fragment);
        pages.add(new ProfileFragment());
        viewPager = rootView.findViewById(R.id.viewpager);
        // An offscreen limit equal to the page count keeps all four pages alive. The getters and
        // index casts therefore always find the same instances.
        viewPager.setOffscreenPageLimit(pages.size());
        // The adapter holds this same list and uses the child FragmentManager, so pages are
        // children of this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe or a setCurrentItem call both become a tab selection. The nested call
                // made during selectTab returns early because the id already matches.
                selectTab(tabIds.get(position));

                final FragmentActivity activity = getActivity();

                // The first page change only consumes the flag. Later ones, inside HomeActivity,
                // schedule a home header and banner refresh after 800 ms.
                if (initialSelection) {
                    initialSelection = false;
                } else if (activity instanceof HomeActivity) {
                    getHomeFragment().scheduleHeaderUpdate(800L);
                    getHomeFragment().scheduleBannerUpdate(800L);
                }

                if (activity == null) {
                    return;
                }

                HomeFragment homeFragment = getHomeFragment();
                if (homeFragment != null && homeFragment.isActive()) {
                    // The home page is told whether it is visible. Position 2 also gets the
                    // bookmark-shown callback on top of the hidden one.
                    if (position == 0) {
                        homeFragment.onPageShown();
                    } else {
                        homeFragment.onPageHidden();
                        if (position == 2) {
                            homeFragment.onBookmarkPageShown();
                        }
                    }
                }
                // On API 23 and up, the window gets FLAG_SECURE while the profile page shows its
                // login form, which blocks screenshots of it. The flag is cleared on every other
                // page and whenever the check throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = activity.getWindow();
                    try {
                        Fragment page = pages.get(position);
                        if (page instanceof ProfileFragment && ((ProfileFragment) page).isLoginPage()) {
                            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception ex) {
                        Log.e("Error on check if page is login page.", ex);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void trackExploreGa() {
        // A true tag_ignore_ga suppresses exactly one explore analytics event, because the tag is
        // reset to false right after.
        boolean isIgnoreGa = exploreTabView.getTag(R.id.tag_ignore_ga) instanceof Boolean
                ? (Boolean) exploreTabView.getTag(R.id.tag_ignore_ga)
                : false;
        if (!isIgnoreGa) {
            String homeGaScreenName = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                    .getGaRegionPrefix(mRegionID);

            AnalyticsTracker.getInstance().trackEvent(getContext(),
                    GAActionGroupEnum.ExploreRelated.getGaTagName(), GAActionNameEnum.EXPLOREBTMBAR.getGaTagName(),
                    "CityId:" + mRegionID + "; Sr:btmBar", homeGaScreenName + GAScreenNameEnum.Home.getGaTagName());
        }
        exploreTabView.setTag(R.id.tag_ignore_ga, false);

        int pageIndex;

        // Explore sub-page index handed over through the tab's tag
        if (exploreTabView.getTag(-2003110355) instanceof Integer) {
            pageIndex = (int) exploreTabView.getTag(-2003110355);
        } else {
            pageIndex = -1;
        }

        // Example: a sub-page tag of 2 calls selectPage(1, 2, isFromMore) and resets the tag to
        // -1. The next plain tap then calls selectPage(0, -1, false).
        HomeExploreHostFragment fragment = getExploreFragment();
        if (pageIndex >= 0) {
            if (fragment != null) {
                boolean isFromMore = exploreTabView.getTag(R.id.tag_is_from_more) instanceof Boolean
                        ? (boolean) exploreTabView.getTag(R.id.tag_is_from_more)
                        : false;
                // Cleared together with the sub-page tag, so the next plain tap starts with
                // isFromMore false.
                exploreTabView.setTag(R.id.tag_is_from_more, false);
                fragment.selectPage(1, pageIndex,
                        isFromMore);
            }
            exploreTabView.setTag(-2003110355, -1);
        } else {
            if (fragment != null) {
                fragment.selectPage(0, -1, false);
            }
        }
    }

    /**
     * Order: the current page, then the navigation-icon flag, then an expanded floating menu, then
     * explore's own back history, then the activity. Every page is cast to NorviTixSuperFragment.
     * Nothing is delegated to a page while no tab is selected.
     */
    @Override
    public boolean onBackPressed() {
        try {
            // Maps the selected tab id back to its pager position; -1 before any tab is selected.
            int selectedTab = tabIds.indexOf(selectedTabId);
            boolean superConsumed = false;
            if (pages != null && selectedTab >= 0) {
                Fragment currentFragment = pages.get(selectedTab);
                NorviTixSuperFragment norviTixSuperFragment = (NorviTixSuperFragment) currentFragment;
                // The page gets the first chance to use the back press; its result decides whether
                // the steps below run.
                superConsumed = norviTixSuperFragment.onBackPressed();
            }
            if (!superConsumed) {
                // A pending navigation-icon flag uses up this back press and is cleared.
                if (getNorviTixSuperActivity().isNavigationIconClicked()) {
                    getNorviTixSuperActivity().setNavigationIconClicked(false);
                } else if (getActivity() instanceof HomeActivity) {
                    if (floatingMenu != null && floatingMenu.isExpanded()) {
                        floatingMenu.collapse();
                        animateFloatingMenu(false);
                    } else {
                        // Explore history is used only on position 1 and only when that position
                        // holds the explore host, since getExploreFragment is null for the list
                        // page.
                        if (selectedTab == 1
                                && getExploreFragment() != null
                                && getExploreFragment().canGoBack()) {
                            getExploreFragment().goBack();
                        } else {
                            ((HomeActivity) getActivity()).confirmLeaveApp();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Failures such as a page that cannot be cast are logged, and the method still returns
            // false.
            Log.e("Error", ex);
        }
        // Returns false in every path, whether or not a step above handled the press.
        return false;
    }

    /**
     * Whether a back press is for the tabs: once the pages exist, onBackPressed handles it (the
     * page, the floating menu, explore's history, then the leave-app confirmation).
     */
    public boolean canGoBack() {
        return pages != null;
    }

    /**
     * Back with no page to hand it to: home asks whether to leave the app.
     */
    public void onExitRequested() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).confirmLeaveApp();
        }
    }

    public Drawable[] getNavigationIcons() {
        // Returns the field itself, so callers see, and may change, the slots this class holds.
        return navigationIcons;
    }

    public void showDeleteConfirmDialog(final DialogInterface.OnClickListener listener, String title) {
        if (!isActive()) {
            return;
        }
        // Only one confirm dialog is kept: a showing one is dismissed before the new one replaces
        // the field.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getNorviTixSuperActivity());
        // Delete runs the caller's listener first, then dismisses. A null listener just dismisses.
        builder.setTitle(title).setPositiveButton(R.string.alert_delete, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            confirmDialog.dismiss();
        }).setNegativeButton(R.string.cancel, (dialog, which) -> confirmDialog.dismiss());
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 6544, the denied dialog appears unless there is exactly one result and it is
        // granted. An empty result array, such as after a cancelled request, also shows it.
        if (requestCode == 6544) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, -1);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen analytics on resume follow the pager's current item, not selectedTabId, and only
        // while the user visible hint is true. The explore page logs nothing here.
        if (viewPager != null && getUserVisibleHint()) {
            switch (viewPager.getCurrentItem()) {
                case HOME_PAGE_INDEX:
                    AnalyticsTracker.getInstance()
                            .trackScreen(getActivity(), GAScreenNameEnum.Home.getGaTagName());
                    showWeakPasswordPromptIfNeeded();
                    break;
                case EXPLORE_PAGE_INDEX:
                    break;
                case BOOKMARK_PAGE_INDEX:
                    // The bookmark sub-tab index chooses the screen name: 0 to 3 map to the four
                    // names below, and -1 or any other value logs nothing. Index 3 adds the page's
                    // own suffix.
                    if (((BookmarkFragment) pages.get(2)).getCurrentTabIndex() != -1) {
                        if (((BookmarkFragment) pages.get(2)).getCurrentTabIndex() == 0) {
                            AnalyticsTracker.getInstance()
                                    .trackScreen(FacebookSdk.getApplicationContext(),
                                            GAScreenNameEnum.MybookmarkedCat.getGaTagName() + ".1");
                        } else if (((BookmarkFragment) pages.get(2)).getCurrentTabIndex() == 1) {
                            AnalyticsTracker.getInstance()
                                    .trackScreen(FacebookSdk.getApplicationContext(),
                                            GAScreenNameEnum.MyBookmarkedVoucher.getGaTagName());
                        } else if (((BookmarkFragment) pages.get(2)).getCurrentTabIndex() == 2) {
                            AnalyticsTracker.getInstance()
                                    .trackScreen(FacebookSdk.getApplicationContext(),
                                            GAScreenNameEnum.MyBookmarkedOffer.getGaTagName());
                        } else if (((BookmarkFragment) pages.get(2)).getCurrentTabIndex() == 3) {
                            AnalyticsTracker.getInstance().trackScreen(
                                    FacebookSdk.getApplicationContext(), GAScreenNameEnum.MyBookmarkLandmark.getGaTagName()
                                            + ((BookmarkFragment) pages.get(2)).getCurrentGaSuffix());
                        }
                    }
                    break;
                case ME_PAGE_INDEX:
                    AnalyticsTracker.getInstance()
                            .trackScreen(FacebookSdk.getApplicationContext(), GAScreenNameEnum.Me.getGaTagName());
                    break;
                default:
                    break;
            }
        } else if (getUserVisibleHint()) {
            AnalyticsTracker.getInstance()
                    .trackScreen(getActivity(), GAScreenNameEnum.Home.getGaTagName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the login that selectTab launches for guest bookmark taps.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            selectTab(R.id.bottom_bar_bookmark_tab);
        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            selectTab(R.id.bottom_bar_me_tab);
        }

        // On RESULT_OK, the current SSO user is recorded as identity-verified, then the
        // reset-password dialog is closed.
        if (requestCode == 19101 && resultCode == Activity.RESULT_OK) {
            final String ssoUserId = ProfileStore.getSsoUserId();
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettingManager().setIdentityVerified(ssoUserId);
            ResetPasswordFlow.dismissResetPasswordDialog(getNorviTixSuperActivity());
        }
    }

    /**
     * Example: 5 gives "5", 99 gives "99", 150 gives the three-dot overflow marker, and 0 or any
     * negative count gives an empty string.
     */
    public static String formatBadgeCount(int count) {
        if (count > 0 && count <= 99) {
            return Integer.toString(count);
        } else if (count > 99) {
            return "\u00B7\u00B7\u00B7";
        }
        return "";
    }

    ProfileFragment getProfileFragment() {
        // Casts position 3 without a type check, so it relies on initPages putting ProfileFragment
        // last.
        if (pages != null) {
            return (ProfileFragment) pages.get(ME_PAGE_INDEX);
        } else {
            return null;
        }
    }

    public HomeExploreHostFragment getExploreFragment() {
        // Null both before initPages and when position 1 holds the list page because explore is
        // off.
        if (pages != null && pages.get(EXPLORE_PAGE_INDEX) instanceof HomeExploreHostFragment) {
            return (HomeExploreHostFragment) pages.get(EXPLORE_PAGE_INDEX);
        } else {
            return null;
        }
    }

    public HomeFragment getHomeFragment() {
        // Null before initPages or if position 0 is not a HomeFragment; callers must handle that
        // null.
        if (pages != null && pages.size() > 0 && pages.get(HOME_PAGE_INDEX) != null
                && pages.get(HOME_PAGE_INDEX) instanceof HomeFragment) {
            return (HomeFragment) pages.get(HOME_PAGE_INDEX);
        } else {
            return null;
        }
    }

    /**
     * Serves the prebuilt page instances. FragmentPagerAdapter calls getItem only when its
     * FragmentManager has no fragment saved for that position, and getCount follows the shared
     * list's size.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        final List<Fragment> fragments;

        TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public void setRegionId(int id) {
        // Changes only the field; after initPages, only onRegionChanged also updates the bookmark
        // arguments.
        this.regionId = id;
    }

    /** The bookmark page's region pick, kept for the bookmark arguments. */
    public void onRegionChanged(int id) {
        setRegionId(id);
        // Needs at least three pages so that index 2 is the bookmark page; otherwise only the
        // field changes.
        Bundle bookmarkArgs = pages != null && pages.size() > 2 ? pages.get(2).getArguments() : null;
        if (bookmarkArgs != null) {
            bookmarkArgs.putInt("regionId", id);
        }
    }

    public int getSelectedTabId() {
        return selectedTabId;
    }

    private void setupFloatingMenu() {
        // The icon's parent is shown and hidden by animateFloatingMenu.
        floatingMenuIcon = rootView.findViewById(R.id.o_add_btn);

        floatingMenu = rootView.findViewById(R.id.multiple_actions);
        final FloatingActionButton actionA = rootView.findViewById(R.id.action_a);
        final FloatingActionButton actionB = rootView.findViewById(R.id.action_b);
        final FloatingActionButton actionC = rootView.findViewById(R.id.action_c);
        final FloatingActionButton actionD = rootView.findViewById(R.id.action_d);
        FragmentActivity activity = getActivity();
        // Each of the four action buttons gets the same bottom padding, computed by
        // CommonUtils.dispatch from the activity and paddingDp.
        Integer paddingDp = 5;
        actionA.setPadding(0, 0, 0,
                ((Integer) CommonUtils.dispatch(new Object[]{activity, paddingDp}, -1099337556, 1099337559, 5))
                        .intValue());
        actionB.setPadding(0, 0, 0,
                ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), paddingDp}, -1099337556, 1099337559, 5))
                        .intValue());
        actionC.setPadding(0, 0, 0,
                ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), paddingDp}, -1099337556, 1099337559, 5))
                        .intValue());
        actionD.setPadding(0, 0, 0,
                ((Integer) CommonUtils.dispatch(new Object[]{getActivity(), paddingDp}, -1099337556, 1099337559, 5))
                        .intValue());
        final View floatingMenuContainer = rootView.findViewById(R.id.floating_menu_container);
        final View floatingMenuMask = rootView.findViewById(R.id.floating_menu_mask);

        // The menu's built-in expand button is hidden, so that button gives no visible toggle.
        rootView.findViewById(R.id.fab_expand_menu_button).setVisibility(View.INVISIBLE);
        // While expanded, the container and mask become clickable and collapse the menu on tap,
        // and the activity's short list is hidden. Collapsing reverses each of these.
        floatingMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.ORPLUS.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:Newsfeed");
                floatingMenuContainer.setClickable(true);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showShortList(false);
                }
                floatingMenuContainer.setOnClickListener(v -> {
                    floatingMenu.collapse();
                    animateFloatingMenu(false);
                });
                floatingMenuMask.setClickable(true);
                floatingMenuMask.setOnClickListener(v -> {
                    floatingMenu.collapse();
                    animateFloatingMenu(false);
                });
            }

            @Override
            public void onMenuCollapsed() {
                animateFloatingMenu(false);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showShortList(true);
                }
                floatingMenuContainer.setClickable(false);
                floatingMenuMask.setClickable(false);
            }
        });

        // Upload-POI action: collapses the menu, tracks the event and opens RestaurantInfoActivity
        // with a receiver registered for the thank-you broadcast.
        actionA.setOnClickListener(v -> {
            floatingMenu.collapse();
            animateFloatingMenu(false);
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.REPORTNEWPOI.getGaTagName(),
                    "CityID:" + mRegionID + "; Sr:Newsfeed");
            Intent intent = new Intent(getActivity(), RestaurantInfoActivity.class);
            // A new registration replaces the field on every tap; the receiver unregisters
            // whichever registration the field holds when its broadcast arrives.
            restaurantLauncher = new ReceiverRegistration(new ReportPoiThankYouReceiver());
            restaurantLauncher.launchIntent(getActivity(), intent);
        });

        actionC.setOnClickListener(v -> {
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.UPLOADPHOTO.getGaTagName(),
                    "CityID:" + mRegionID + "; Sr:Newsfeed");
            floatingMenu.collapse();
            animateFloatingMenu(false);
            // Guests go to phone registration with REQUEST_CODE_PHOTO_LOGIN. Signed-in users go
            // through the email-verification check, with callbacks built around this fragment.
            if (AuthStore.getIsGuest()) {
                IntentHelper.startPhoneRegistrationForResult(getActivity(), REQUEST_CODE_PHOTO_LOGIN);
            } else {
                new CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(),
                        new StreamBitmapDecoderUntrustedCallbacks(this));
            }
        });

        actionB.setOnClickListener(v -> {
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWWRITE.getGaTagName(),
                    "CityID:" + mRegionID + "; Sr:Newsfeed");
            floatingMenu.collapse();
            animateFloatingMenu(false);
            // Same split as the photo action, but it uses REQUEST_CODE_REVIEW_LOGIN and, once
            // verification passes, opens review writing.
            if (AuthStore.getIsGuest()) {
                IntentHelper.startPhoneRegistrationForResult(getActivity(), REQUEST_CODE_REVIEW_LOGIN);
            } else {
                new CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(),
                        this::openWriteReviewForRegion);
            }
        });

        // Unlike the bottom-bar QR icon, this action always passes ShowPage 1, whatever the region
        // or login state.
        actionD.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            AnalyticsTracker.getInstance()
                    .trackScreen(getContext(), GAScreenNameEnum.MyQR.getGaTagName());
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.SCANQR.getGaTagName(), "CityID:" + mRegionID + "; Sr:BottomBar");
            floatingMenu.collapse();
            animateFloatingMenu(false);
            new ArcMenuViewBuilder(getActivity())
                    .setCaptureActivity(GeneralQrCodeScannerActivity.class)
                    .setRequestCode(5555)
                    .addExtra("ShowPage", 1)
                    .initiateScan();
        });

        // Move the floating menu container up to the activity so it can overlay the whole screen
        if (getActivity() != null) {
            ((ViewGroup) floatingMenuContainer.getParent()).removeView(floatingMenuContainer);
            ((ViewGroup) getActivity().findViewById(R.id.home_activity_container))
                    .addView(floatingMenuContainer);
        }
    }

    public void openUploadPhotoForRegion(String regionName, final int tempRegionId) {
        // Both parameters are ignored; the search opens for the current mRegionID.
        IntentHelper.openUploadPhotoSearch(getActivity(), mRegionID);
    }

    public void openWriteReviewForRegion(String regionName, final int tempRegionId) {
        // Same as the photo variant: the parameters are ignored and mRegionID is used, so it can
        // match the verification callback's signature.
        IntentHelper.openWriteReviewSearch(getActivity(), mRegionID);
    }

    private void animateFloatingMenu(boolean open) {
        ((View) floatingMenuIcon.getParent()).setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        // Both pivots use half the width; a 48 px wide icon rotates about (24, 24).
        floatingMenuIcon.setPivotX(floatingMenuIcon.getWidth() >> 1);
        floatingMenuIcon.setPivotY(floatingMenuIcon.getWidth() >> 1);
        if (open) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(floatingMenuIcon, "alpha", 1f),
                    ObjectAnimator.ofFloat(floatingMenuIcon, "rotation", 0f));
        } else {
            // Closing fades to 0 and turns the icon -45 degrees. Its parent is set to GONE after
            // 300 ms, the same length as the animation.
            animatorSet.playTogether(ObjectAnimator.ofFloat(floatingMenuIcon, "alpha", 0f),
                    ObjectAnimator.ofFloat(floatingMenuIcon, "rotation", -45f));
            new Handler().postDelayed(() -> ((View) floatingMenuIcon.getParent()).setVisibility(View.GONE),
                    300);
        }
        animatorSet.setDuration(300).start();
    }

    /**
     * Private constructor, so only this fragment creates the receiver for the report-POI launch.
     */
    class ReportPoiThankYouReceiver extends BroadcastReceiver {
        private ReportPoiThankYouReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // When the fragment is no longer active, the broadcast is ignored and the receiver
            // stays registered.
            if (isActive()) {
                new SnackbarBuilder(getActivity(), rootView).show(3000,
                        getString(R.string.reportpoi_common_thankyoumessage), null);
                restaurantLauncher.unregister(getActivity());
            }
        }
    }

    private void showWeakPasswordPromptIfNeeded() {
        // The prompt needs all of: a weak password, a country with a my-page config, points
        // enabled, a point balance above 0, and the setting manager agreeing for this SSO user.
        if (ProfileStore.isWeakPassword()) {
            CountryModel country = RegionManager
                    .getInstance(getContext())
                    .getCountryModel(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()))
                            .getSettingManager().getRegionId());
            if (country == null || country.myORConfig == null) {
                return;
            }
            if (!country.isORPointEnabled || ProfileStore.getMyPoint() <= 0) {
                return;
            }
            if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager()
                    .shouldShowWeakPasswordPrompt(ProfileStore.getSsoUserId())) {
                ApplicationInfoModel applicationInfo = AppConfigManager
                        .getInstance().getApplicationInfo();
                // Application info that allows skipping picks the first flag set below; missing
                // info or no skip permission picks the second.
                if (applicationInfo != null && applicationInfo.getCanSkipWeakPasswordPrompt()) {
                    ResetPasswordFlow
                            .showResetPasswordDialogOrNavigate(getNorviTixSuperActivity(), false,
                                    true, mRegionID,
                                    this, true, null);
                } else {
                    ResetPasswordFlow.showResetPasswordDialogOrNavigate(getNorviTixSuperActivity(),
                            true, false, mRegionID,
                            this, true, null);
                }
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager()
                        .setWeakPasswordPromptShown(ProfileStore
                                .getSsoUserId());
            }
        }
    }

    public boolean isHomeTabSelected() {
        // Reads the pager item rather than selectedTabId, so it follows swipes as well as tab
        // clicks.
        return viewPager.getCurrentItem() == 0;
    }

    public void clickHomeTab() {
        if (homeTabView != null) {
            // Goes through the tab listener: if home is already selected, this executes the home
            // page instead of selecting it.
            homeTabView.performClick();
        }
    }

    @Override
    public ViewGroup getToolbarContainer() {
        return toolbarContainer;
    }

    @Override
    public void setBookmarkRefreshing(boolean isRefreshing) {
        if (pages != null) {
            ((BookmarkFragment) pages.get(2)).setRefreshing(isRefreshing);
        }
    }

    public void sendBundleToMeTab(Bundle bundle) {
        if (meTabView != null) {
            // The Bundle travels in the tab's tag; selectTab hands it to the profile page and
            // clears it when this click selects the me tab.
            meTabView.setTag(bundle);
            meTabView.performClick();
        }
    }
}
