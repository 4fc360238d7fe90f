/*
 * Hosts the bookmark screen as a swipeable pager with one tab per BookmarkFragmentsEnum constant
 * that yields a fragment, and places a region selector button into a toolbar container supplied by
 * the parent fragment or activity. The enum constants act as shared state: each holds its tab
 * fragment and its list of active bookmark regions, read and written by this fragment and by the
 * profile request. initView must run first to resolve the container and starting region;
 * onVisibilityChanged(false) then builds the pager, tabs and page listener, and a later
 * onVisibilityChanged(true) reuses that adapter. Whether the toolbar shows a region title or the
 * selector depends on how many bookmark regions the current tab has. Picking a region in
 * ActiveRegionSwitchActivity comes back through onActivityResult, which rebuilds only the current
 * tab.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.profile.countrySwitch.ActiveRegionSwitchActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.PoiBookmarkManager;
import unnamed.Executable;
import unnamed.ToolbarContainerProvider;
import unnamed.ScreenUtils;

public class BookmarkFragment extends LazyLoadFragment implements Executable {

    /**
     * Views waiting on the result for request code 1118: on RESULT_OK they are clicked again,
     * otherwise re-enabled, and in both cases the list is then cleared.
     */
    private final ArrayList<View> pendingViews = new ArrayList<>();
    private CustomTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Read from the "country_id" argument; trackTabView treats the value "private" as the user's
     * own bookmarks. Stays empty when there are no arguments.
     */
    private String accessType = "";
    private RegionManager regionManager;
    /**
     * Region the screen shows. It starts from mRegionID, can be overridden by arguments, tab
     * selection or the region switch result, and is copied into every new tab through
     * buildTabArguments.
     */
    private int currentRegionId;
    private CommonViewPagerAdapter pagerAdapter;
    private TextView regionSelectorButton;
    /**
     * Analytics source label, refreshed from the "GASource" argument on each tracked tab view.
     */
    private String gaSource = "";
    private ViewGroup toolbarContainer;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * True from the start of a drag until the pager is idle again, settling included.
     */
    private boolean isDragging;

    /**
     * Returns -1 until setupViewPager has created the pager.
     */
    public int getCurrentTabIndex() {
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    /** While a bookmark page refreshes, swiping to another tab is locked. */
    public void setRefreshing(boolean refreshing) {
        // Only swiping is locked; the tab strip stays visible and clickable.
        if (viewPager != null) {
            viewPager.setScrollable(!refreshing);
        }
    }

    /**
     * Swiping is switched together with tab visibility, so hidden tabs cannot still be changed by
     * a swipe.
     */
    public void setTabsVisible(boolean visible) {
        if (tabLayout != null) {
            tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (viewPager != null) {
            viewPager.setScrollable(visible);
        }
    }

    /**
     * The parent fragment takes precedence over the activity as toolbar container provider. The
     * button is created only when a container exists, so a non-null regionSelectorButton always
     * implies a non-null toolbarContainer, which the rest of the class relies on when it checks
     * only the button.
     */
    @Override
    public void initView() {
        if (getParentFragment() instanceof ToolbarContainerProvider) {
            toolbarContainer = ((ToolbarContainerProvider) getParentFragment()).getToolbarContainer();
            if (toolbarContainer != null) {
                // rootView is passed only for layout params; with attachToRoot false the button
                // stays detached until updateToolbar adds it to the container.
                regionSelectorButton = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_region_selector_btn, (ViewGroup) rootView, false);
            }
        } else if (getActivity() instanceof ToolbarContainerProvider) {
            toolbarContainer = ((ToolbarContainerProvider) getActivity()).getToolbarContainer();
            if (toolbarContainer != null) {
                regionSelectorButton = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_region_selector_btn, (ViewGroup) rootView, false);
            }
        }
        regionManager = RegionManager.getInstance(getActivity());
        // Precedence is regionId argument, then the region of the countryId argument, then
        // mRegionID; for example countryId 5 with regionId 12 ends at 12.
        currentRegionId = mRegionID;
        if (getArguments() != null) {
            accessType = getArguments().getString("country_id", "");
            if (getArguments().getInt("countryId", -1) != -1) {
                currentRegionId = regionManager.getRegionIdByCountryId(getArguments().getInt("countryId", -1));
            }
            if (getArguments().getInt("regionId", -1) != -1) {
                currentRegionId = getArguments().getInt("regionId", -1);
            }
            // Load the active bookmark regions passed in the arguments
            BookmarkFragmentsEnum.CATEGORY.setRegionIds(getArguments().getIntegerArrayList("ACTIVE_POI_BOOKMARK_REGIONS"));
            BookmarkFragmentsEnum.COUPON.setRegionIds(getArguments().getIntegerArrayList("ACTIVE_COUPON_BOOKMARK_REGIONS"));
            BookmarkFragmentsEnum.VOUCHERS.setRegionIds(getArguments().getIntegerArrayList("ACTIVE_VOUCHER_BOOKMARK_REGIONS"));
        }
    }


    /**
     * Hidden: empties the container, marks tab fragments not user-visible and clears the title.
     * Visible: sets insets, app bar height and elevation, then shows the selector button in place
     * of the home logo and search.
     */
    @Override
    public void updateToolbar(Toolbar toolbar, boolean visible) {
        super.updateToolbar(toolbar, visible);

        if (!visible) {
            if (toolbarContainer != null) {
                toolbarContainer.removeAllViews();
            }
            // Tabs whose fragment was never created are skipped.
            for (BookmarkFragmentsEnum b : BookmarkFragmentsEnum.values()) {
                if (b.getFragment() != null) {
                    b.getFragment().setUserVisibleHint(false);
                }
            }
            getActivity().setTitle("");
        } else {
            View riceBowlView = findRiceBowlView(toolbar);
            if (riceBowlView != null) {
                riceBowlView.setVisibility(View.GONE);
            }
            // 20dp converted to pixels and truncated; at density 3.0 this is 60px on the start
            // side, 0 on the end.
            toolbar.setContentInsetsAbsolute((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), 0);
            if (getActivity() != null) {
                AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
                if (appBarLayout != null) {
                    appBarLayout.getLayoutParams().height = ScreenUtils.getAppBarHeight(getActivity());
                    // Reassigning the params makes the app bar lay out again; changing the height
                    // field alone would not.
                    appBarLayout.setLayoutParams(appBarLayout.getLayoutParams());
                    ViewCompat.setElevation(appBarLayout, 4);
                }
            }
            if (toolbarContainer != null) {
                // Clearing first keeps the button from being added twice and avoids adding a view
                // that already has this parent.
                toolbarContainer.removeAllViews();
                if (regionSelectorButton != null) {
                    toolbarContainer.addView(regionSelectorButton);
                }
            }
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).setToolbarLogoVisible(false);
                ((HomeActivity) getActivity()).setToolbarSearchVisible(false);
            }
        }
    }

    /**
     * Outside HomeActivity nothing else makes this fragment visible, so it does so itself to start
     * loading.
     */
    @Override
    public void loadData() {
        if (!(getActivity() instanceof HomeActivity)) {
            setUserVisibleHint(true);
        }
    }

    /**
     * First call (reload false) builds pager, tabs and page listener in that order, since the
     * latter two need the pager. Reload resets the region to mRegionID and swaps fresh tab
     * fragments into the existing adapter, so it needs a prior first call. Both end by refreshing
     * the selector and title.
     */
    @Override
    public void onVisibilityChanged(boolean reload) {
        if (!reload) {
            setupViewPager();
            setupTabLayout();
            setupPageChangeListener();
        } else {
            currentRegionId = mRegionID;
            pagerAdapter.setFragments(createTabFragments());
        }
        updateRegionSelector();
    }

    /**
     * Requests the profile for the country of currentRegionId; nothing happens when that region
     * has no country model or the fragment is detached. The SSO id is taken from the CATEGORY
     * tab's "sso_user_id" argument, else ProfileStore, else AuthStore. The activity's toString()
     * is passed as the request tag.
     */
    private void loadRegionProfile() {
        if ((regionManager.getCountryModel(currentRegionId)) != null && getActivity() != null) {
            UserProfileModel.getProfileWithSsoId(regionManager.getCountryModel(currentRegionId).countryId
                    , BookmarkFragmentsEnum.CATEGORY.getFragment() != null && BookmarkFragmentsEnum.CATEGORY.getFragment().getArguments().getString("sso_user_id") != null ?
                            BookmarkFragmentsEnum.CATEGORY.getFragment().getArguments().getString("sso_user_id") : ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID(), new IResponseHandler<UserProfileModel>() {
                        @Override
                        public void onSuccess(int taskId, int statusCode, byte[] responseAsByte, UserProfileModel model) {
                            // Responses arriving after the fragment stopped being active are
                            // dropped before touching views.
                            if (!isActive()) {
                                return;
                            }
                            // Sets the region lists of the four tabs named here, then picks the
                            // title from the POI list: none gives the generic bookmarks title;
                            // exactly the current region gives its name; one other region or
                            // several give a blank title and the selector showing the current
                            // region.
                            if (model != null) {
                                // Update the active bookmark regions of all tabs
                                BookmarkFragmentsEnum.CATEGORY.setRegionIds(model.activePoiBookmarkRegionIds);
                                BookmarkFragmentsEnum.COUPON.setRegionIds(model.activeCouponBookmarkRegionIds);
                                BookmarkFragmentsEnum.VOUCHERS.setRegionIds(model.activeVoucherBookmarkRegionIds);
                                BookmarkFragmentsEnum.LANDMARK.setRegionIds(model.activeLandmarkBookmarkRegionIds);

                                if (model.activePoiBookmarkRegionIds == null || model.activePoiBookmarkRegionIds.isEmpty()) {
                                    getNorviTixSuperActivity().setTitle(R.string.my_bookmarks);
                                } else if (model.activePoiBookmarkRegionIds.size() == 1) {
                                    CountryModel regionModel = regionManager.getCountryModel(currentRegionId);
                                    // The Integer is unboxed, so regions are compared by value;
                                    // for list [7] and current region 12 the selector is shown.
                                    if (model.activePoiBookmarkRegionIds.get(0) != currentRegionId) {
                                        getNorviTixSuperActivity().setTitle("");
                                        if (regionSelectorButton != null) {
                                            toolbarContainer.setVisibility(View.VISIBLE);
                                            if (regionModel != null && regionModel.nameLangDict != null) {
                                                regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                                            }
                                        }
                                    } else {
                                        if (regionModel != null && regionModel.nameLangDict != null) {
                                            getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                                        } else {
                                            getNorviTixSuperActivity().setTitle(R.string.my_bookmarks);
                                        }
                                    }
                                } else {
                                    getNorviTixSuperActivity().setTitle("");
                                    if (regionSelectorButton != null) {
                                        toolbarContainer.setVisibility(View.VISIBLE);
                                        CountryModel regionModel = regionManager.getCountryModel(currentRegionId);
                                        if (regionModel != null && regionModel.nameLangDict != null) {
                                            regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                                        }
                                    }
                                }
                            }
                        }

                        // Failures are ignored, so tab region lists and title stay as they were.
                        @Override
                        public void onFailure(int taskId, int statusCode, Exception error, UserProfileModel rawResults) {

                        }
                    }, getActivity().toString());
        }
    }

    /**
     * The event label has the form "CityID:12; Sr:Others". Own bookmarks (accessType "private")
     * use the MYOR group and names, others the user ones. Coupon sends only an event, vouchers
     * always use the MYOR group, and landmark only a screen view.
     */
    private void trackTabView(BookmarkFragmentsEnum tab) {
        boolean isMine = accessType.equals("private");
        // The catch covers missing arguments, keeping the previous gaSource.
        try {
            gaSource = getArguments().getString("GASource", "Others");
        } catch (Exception e) {
        }
        switch (tab) {
            case CATEGORY:
                // The ".1" suffix matches the default returned by getCurrentGaSuffix.
                AnalyticsTracker.getInstance().trackScreen(getActivity(), (isMine ? GAScreenNameEnum.MybookmarkedCat.getGaTagName() : GAScreenNameEnum.BookmarkedCat.getGaTagName()) + ".1");
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        isMine ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                        isMine ? GAActionNameEnum.MYORBKMPOI.getGaTagName() : GAActionNameEnum.USERBKMPOI.getGaTagName(),
                        "CityID:" + currentRegionId + "; Sr:" + gaSource);
                break;
            case COUPON:
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        isMine ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                        isMine ? GAActionNameEnum.MYORBKMOFFER.getGaTagName() : GAActionNameEnum.USERBKMOFFER.getGaTagName(),
                        "CityID:" + currentRegionId + "; Sr:" + gaSource);
                break;
            case VOUCHERS:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), (isMine ? GAScreenNameEnum.MyBookmarkedVoucher.getGaTagName() : GAScreenNameEnum.BookmarkedVoucher.getGaTagName()) + ".1");
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.MYORrelated.getGaTagName(),
                        GAActionNameEnum.MYORVOUCHERBKM.getGaTagName(),
                        "CityID:" + currentRegionId + "; Sr:" + gaSource);
                break;
            case LANDMARK:
                // Relies on the LANDMARK fragment being a BookmarkLandmarkFragment; its current
                // page becomes the screen name suffix.
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyBookmarkLandmark.getGaTagName() + ((BookmarkLandmarkFragment) tab.getFragment()).getCurrentPage());
                break;
        }
    }

    /**
     * Linear search by tab index; returns null when no constant has that index.
     */
    private BookmarkFragmentsEnum getFragmentEnumByIndex(int index) {
        for (BookmarkFragmentsEnum b : BookmarkFragmentsEnum.values()) {
            if (b.getIndex() == index) {
                return b;
            }
        }
        return null;
    }

    /**
     * The tab's own "regionId" argument becomes the current region (0 if the key is missing), so
     * the selected fragment must exist. The title is then chosen from that tab's region list.
     */
    private void onTabSelected(BookmarkFragmentsEnum b) {
        if (b != null) {
            currentRegionId = b.getFragment().getArguments().getInt("regionId");
            updateTitleForRegion(currentRegionId, b.getRegionIds());
        }
    }

    private void setupPageChangeListener() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BookmarkFragmentsEnum b = getFragmentEnumByIndex(position);
                if (b != null) {
                    onTabSelected(b);
                    trackTabView(b);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling counts as dragging, so isDraggingPage stays true until the page comes
                // to rest.
                isDragging = state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Reapplies region and title for the shown tab; needs the pager already set up.
     */
    public void refreshCurrentTab() {
        onTabSelected(getFragmentEnumByIndex(viewPager.getCurrentItem()));
    }

    private void setupTabLayout() {
        // The custom tab view is set before linking, so tabs created from the pager use it.
        tabLayout.setCustomView(R.layout.bookmark_tab);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {

        // Without arguments the screen opens on the first tab with POIs shown.
        boolean showPoi = true;
        boolean isOfferDetail = false;
        if (getArguments() != null) {
            showPoi = getArguments().getBoolean("isPoi", true);
            isOfferDetail = getArguments().getBoolean("isOfferDetail", false);
        }

        tabLayout = (CustomTabLayout) rootView.findViewById(R.id.bookmark_sliding_tabs);
        viewPager = (NoScrollViewPager) rootView.findViewById(R.id.bookmark_pager);
        viewPager.setScrollable(true);
        List<Fragment> fragments = createTabFragments();
        List<String> titles = new ArrayList<>();
        // Titles are collected in the same enum order as the fragments, one per constant with a
        // non-null getFragment(), so they line up with the fragment list only while this matches
        // the constants that produced a fragment.
        for (BookmarkFragmentsEnum f : BookmarkFragmentsEnum.values()) {
            if (f.getFragment() != null) { // Only display titles for available fragment (in available region)
                titles.add(getString(f.getTitleId()));
            }
        }
        pagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), titles.toArray(new String[titles.size()]), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on vouchers at index 2 when that tab exists, else index 1; for example with
        // category, coupon and vouchers tabs the pager starts on vouchers.
        if (!showPoi || isOfferDetail) {
            viewPager.setCurrentItem(BookmarkFragmentsEnum.VOUCHERS.getFragment() != null ? 2 : 1);
        }
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Builds the common argument Bundle shared by all bookmark tab fragments.
     */
    private Bundle buildTabArguments() {
        // A new Bundle per call, so tabs never share arguments. It requires this fragment's
        // arguments to be non-null, and regionId is the value of currentRegionId at call time.
        Bundle bundle = new Bundle();
        bundle.putInt("regionId", currentRegionId);
        bundle.putString("sso_user_id", getArguments().getString("sso_user_id"));
        bundle.putString("country_id", getArguments().getString("country_id"));
        bundle.putString("GASource", getArguments().getString("GASource"));
        return bundle;
    }

    /**
     * Each constant gets its own argument bundle; constants whose newFragment returns null get no
     * tab.
     */
    private List<Fragment> createTabFragments() {
        // Create new list of fragments for adapter
        List<Fragment> fragments = new ArrayList<>();
        for (BookmarkFragmentsEnum f : BookmarkFragmentsEnum.values()) {
            final Fragment fragment = f.newFragment(buildTabArguments(), this);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Same count rules as the profile response, except an empty or null list shows the region name
     * rather than the generic bookmarks title, and the selector is hidden whenever the title shows
     * a name.
     */
    private void updateTitleForRegion(int regionId, List<Integer> bookmarkRegionIds) {
        CountryModel regionModel = regionManager.getCountryModel(regionId);
        if (bookmarkRegionIds == null || bookmarkRegionIds.isEmpty()) {
            if (regionSelectorButton != null) {
                toolbarContainer.setVisibility(View.GONE);
            }
            if (regionModel != null && regionModel.nameLangDict != null) {
                getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        } else if (bookmarkRegionIds.size() == 1) {
            // Unboxed comparison; a single bookmark region that differs from the shown one still
            // needs the selector to switch back.
            if (bookmarkRegionIds.get(0) != regionId) {
                getNorviTixSuperActivity().setTitle("");
                if (regionSelectorButton != null) {
                    toolbarContainer.setVisibility(View.VISIBLE);
                    if (regionModel != null && regionModel.nameLangDict != null) {
                        regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            } else {
                if (regionSelectorButton != null) {
                    toolbarContainer.setVisibility(View.GONE);
                }
                if (regionModel != null && regionModel.nameLangDict != null) {
                    getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                }
            }
        } else {
            getNorviTixSuperActivity().setTitle("");
            if (regionSelectorButton != null) {
                toolbarContainer.setVisibility(View.VISIBLE);
                if (regionModel != null && regionModel.nameLangDict != null) {
                    regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }
    }

    /**
     * Does nothing when inactive and, apart from clearing the title, nothing without a selector
     * button. The CATEGORY region list decides the state; when it is still unknown the selector is
     * hidden and the profile fetched. Ends by reapplying the current tab's title.
     */
    private void updateRegionSelector() {
        if (!isActive()) {
            return;
        }
        getActivity().setTitle("");
        if (regionSelectorButton != null) {
            regionSelectorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the current tab's region and its region list to the switch screen
                    // under "ACTIVITE_REGION"; the result comes back to onActivityResult with
                    // request code 1. The cast requires the stored list to be an ArrayList.
                    Intent intent = new Intent(getActivity(), ActiveRegionSwitchActivity.class);
                    Bundle bundle = new Bundle();
                    for (BookmarkFragmentsEnum b : BookmarkFragmentsEnum.values()) {
                        if (b.getIndex() == viewPager.getCurrentItem()) {
                            if (b.getFragment() != null) {
                                bundle.putInt("currentRegionId", b.getFragment().getArguments().getInt("regionId"));
                            }
                            if (b.getRegionIds() != null && !b.getRegionIds().isEmpty()) {
                                bundle.putIntegerArrayList("ACTIVITE_REGION", (ArrayList<Integer>) b.getRegionIds());
                            }
                            break;
                        }
                    }
                    intent.putExtras(bundle);
                    intent.putExtra("GASource", "Others");
                    startActivityForResult(intent, 1);
                }
            });
            CountryModel regionModel = regionManager.getCountryModel(currentRegionId);
            List<Integer> bookmarkRegionIds = BookmarkFragmentsEnum.CATEGORY.getRegionIds();
            if (bookmarkRegionIds == null) {
                toolbarContainer.setVisibility(View.GONE);
                // Defers the profile request until after the current call has returned, and
                // rechecks isActive since the fragment may have gone inactive meanwhile.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActive()) {
                            loadRegionProfile();
                        }
                    }
                });
            } else if (bookmarkRegionIds.size() == 1) {
                if (bookmarkRegionIds.get(0) != currentRegionId) {
                    if (regionSelectorButton != null) {
                        toolbarContainer.setVisibility(View.VISIBLE);
                        if (regionModel != null && regionModel.nameLangDict != null) {
                            regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                } else {
                    if (regionSelectorButton != null) {
                        toolbarContainer.setVisibility(View.GONE);
                    }
                    if (regionModel != null && regionModel.nameLangDict != null) {
                        getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            } else if (bookmarkRegionIds.isEmpty()) {
                if (regionSelectorButton != null) {
                    toolbarContainer.setVisibility(View.GONE);
                }
                if (regionModel != null && regionModel.nameLangDict != null) {
                    getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                }
                if (BookmarkFragmentsEnum.CATEGORY.getFragment() != null) {
                    // Update current region id in poi bookmark fragment
                    BookmarkFragmentsEnum.CATEGORY.getFragment().getArguments().putInt("regionId", currentRegionId);
                }
            } else {
                if (regionSelectorButton != null) {
                    toolbarContainer.setVisibility(View.VISIBLE);
                    if (regionModel != null && regionModel.nameLangDict != null) {
                        regionSelectorButton.setText(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    }
                }
                if (BookmarkFragmentsEnum.CATEGORY.getFragment() != null) {
                    // Update current region id in category bookmark fragment
                    BookmarkFragmentsEnum.CATEGORY.getFragment().getArguments().putInt("regionId", currentRegionId);
                }
            }
            // The shown tab's own region list can override the title and selector state set above.
            refreshCurrentTab();
        }
    }

    public boolean isDraggingPage() {
        return isDragging;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the queued views are clicked again only when the host intent has no extras
        // or no "sso_user_id", or the logged-in SSO id differs from this fragment's "sso_user_id"
        // argument; otherwise they stay queued.
        if (requestCode == 1118) {
            if (resultCode == Activity.RESULT_OK) {
                if (getNorviTixSuperActivity().getIntent().getExtras() == null || getNorviTixSuperActivity().getIntent().getExtras().getString("sso_user_id") == null || !TextUtils.equals(ProfileStore.getSsoUserId(), getArguments().getString("sso_user_id"))) {
                    try {
                        for (View v : pendingViews) {
                            v.performClick();
                        }
                        pendingViews.clear();
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                }
            } else {
                // Any other result re-enables the queued views so they can be tapped again.
                try {
                    for (View v : pendingViews) {
                        v.setEnabled(true);
                    }
                    pendingViews.clear();
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int newRegionId = data.getIntExtra("regionId", currentRegionId);
                if (newRegionId != currentRegionId) {
                    currentRegionId = newRegionId;
                    PoiBookmarkManager.getInstance().clear();
                }
                if (this.getParentFragment() instanceof HomePagerFragment) {
                    ((HomePagerFragment) this.getParentFragment()).onRegionChanged(currentRegionId);
                }

                for (BookmarkFragmentsEnum b : BookmarkFragmentsEnum.values()) {
                    if (b.getIndex() == viewPager.getCurrentItem()) {
                        // Exactly one bookmark region equal to the chosen one shows the region as
                        // title and hides the selector; otherwise the selector shows the chosen
                        // region's name from getRegionName.
                        if (b.getRegionIds().size() == 1 && b.getRegionIds().get(0) == currentRegionId) {
                            if (regionSelectorButton != null) {
                                toolbarContainer.setVisibility(View.GONE);
                            }
                            CountryModel regionModel = regionManager.getCountryModel(currentRegionId);
                            if (regionModel != null && regionModel.nameLangDict != null) {
                                getNorviTixSuperActivity().setTitle(regionModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                            }
                        } else {
                            if (regionSelectorButton != null) {
                                regionSelectorButton.setText(regionManager.getRegionName(currentRegionId));
                            }
                        }
                        Fragment oldF = b.getFragment();
                        // buildTabArguments now carries the updated currentRegionId, so the
                        // replacement tab loads the chosen region.
                        Fragment newF = b.newFragment(buildTabArguments(), this);
                        pagerAdapter.replaceFragment(oldF, newF);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clears PoiBookmarkManager when the fragment leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        PoiBookmarkManager.getInstance().clear();

    }

    /**
     * Forwards to the shown tab's fragment, which must implement Executable; a no-op until the
     * pager exists or when that tab has no fragment.
     */
    @Override
    public void execute() {
        if (viewPager == null) {
            return;
        }
        for (BookmarkFragmentsEnum p : BookmarkFragmentsEnum.values()) {
            if (p != null) {
                if (p.getIndex() == viewPager.getCurrentItem()) {
                    if (p.getFragment() != null) {
                        ((Executable) p.getFragment()).execute();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Landmark tabs report their current page; every other tab and the no-pager case give ".1",
     * the suffix used in trackTabView.
     */
    public String getCurrentGaSuffix() {
        BookmarkFragmentsEnum current = getFragmentEnumByIndex(getCurrentTabIndex());
        if (current != null && current.getFragment() != null) {
            if (current.getFragment() instanceof BookmarkLandmarkFragment) {
                return ((BookmarkLandmarkFragment) current.getFragment()).getCurrentPage();
            }
        }
        return ".1";
    }

    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark;
    }
}
