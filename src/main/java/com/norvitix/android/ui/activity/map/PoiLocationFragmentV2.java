/*
 * Shows points of interest on a child map fragment, with a horizontal pager of location groups
 * under it, and lets the user switch between all results and bookmarked ones, search the visible
 * area, or toggle an offer filter. A reload starts at setLoading(true), which clears the group
 * lists and calls fetchPois; that writes paging, bookmark, offer, geo and map-corner keys into the
 * static searchKeyInfos list, and fetchPoisRequest sends it. The response is cached in
 * PoiFilterCache, a map fragment is created if none exists, onPoisLoaded groups POIs by
 * coordinates, and updateMapGroups pushes the chosen groups to both the pager adapter and the map
 * markers. A request timestamp drops stale responses. initView must run first, since every later
 * step uses the views and sizes it binds.
 */
package com.norvitix.android.ui.activity.map;

import unnamed.DateTextUtils;
import unnamed.LocationCallbackBase;
import unnamed.GpsOpener;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.overview.map.FloatingActionButton;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.CommonUtils;
import unnamed.CoordinateCallback;
import unnamed.AnalyticsTracker;
import unnamed.GpsPermissionCallback;
import com.google.android.gms.maps.model.LatLng;
import unnamed.GoogleGpsManager;
import unnamed.PoiFilterCache;
import unnamed.PoiEvent;
import unnamed.ScreenUtils;
import unnamed.SearchKeyUtils;
import unnamed.StringUtils;
import unnamed.TagContainerProvider;

/**
 * Acts both as the list pages' listener and as the map's coordinate callback, so a row tap, a
 * marker tap or a map move all come back here to move the pager, resize the bottom menu or enable
 * a new search.
 */
public class PoiLocationFragmentV2 extends LazyLoadFragment implements PoiMapListFragment.Listener, CoordinateCallback {
    public static final String TAG = "NearbyRestaurantMapFragment";

    /**
     * State codes passed to updateEmptyState to choose what the no-result panel shows; only their
     * distinctness matters.
     */
    private static final int STATE_NO_RESULT = 1;
    private static final int STATE_LOCATION_ERROR = 2;
    private static final int STATE_NETWORK_ERROR = 3;
    private static final int STATE_HIDDEN = 4;
    private static final int STATE_API_ERROR = 5;

    private View placeholderView;
    private View retryView;
    private FloatingActionButton fabLocation;
    private LinearLayout noResultLayout;
    private RelativeLayout bottomMenu;
    private UntouchableViewPager poiPager;
    private PoiMapPagerAdapter pagerAdapter;
    private Button searchMoreButton;
    private Button searchOfferButton;
    private MenuItem mapMenuItem;
    private ImageView locationIcon;
    private TextView noResultText;
    private ToolbarTagLayout tagLayout;
    private ViewGroup tagContainer;
    private View divider;
    private View bottomMask;

    /**
     * Each inner list holds POIs that share a map position (built by groupByLocation, so never
     * empty when built). bookmarkedGroups keeps bookmarked POIs, groupedPois the latest page of
     * results, allGroups the union across loads; mode chooses whether allGroups or
     * bookmarkedGroups drives the pager and markers.
     */
    private ArrayList<ArrayList<PoiModel>> bookmarkedGroups = new ArrayList<>();
    private ArrayList<ArrayList<PoiModel>> groupedPois = new ArrayList<>();
    private ArrayList<ArrayList<PoiModel>> allGroups = new ArrayList<>();
    /**
     * Static, so every instance shares them; initView sets both. listItemHeight is the measured
     * height of one list row and is the usual bottom-menu target; mapHeight is the screen height
     * less the status bar and 100dp.
     */
    static int listItemHeight;
    static int mapHeight;
    /**
     * Screen-pixel corners of the area that fetchPois converts to map coordinates; initView sets
     * them to the full screen, (0,0) through (width,height).
     */
    private int topY;
    private int left;
    private int bottom;
    private int right;
    /**
     * Last page chosen in the pager; animateBottomMenu reads it to decide whether the mask over a
     * multi-POI page is shown.
     */
    private int currentPage;
    /**
     * Static analytics source appended as "Sr:" to the search-button events; newInstance sets it
     * when given a non-null value and a "GASource" argument overrides it in initView.
     */
    private static String gaSource = "";
    /**
     * Centre handed to every list page; read from the arguments in initView, or filled from the
     * country centre or the best GPS fix when the nearby search runs.
     */
    Location userLocation;
    private int pendingCount;
    /**
     * Read by onPoisLoaded to pick allGroups or bookmarkedGroups; setMode writes it and
     * onVisibilityChanged forces 1 for bookmarked-only data.
     */
    private int mode = 0; // 0 is nearby, 1 is bookmark

    /**
     * Parsed from the "poi_source" argument; fetchPois adds map-corner keys only for the NEARBY
     * and OFFER sources.
     */
    private MapPoiSource poiSource;

    /**
     * Set by both search buttons and by setMode; onOptionsItemSelected uses it to decide between
     * returning the search to the caller and simply finishing.
     */
    private boolean searchRequested;
    private boolean searchByOffer = false;
    /**
     * Taken from the arguments, switched by setMode, sent as the "bookmarkedOnly" key, and also
     * passed by setLoading as fetchPois's flag, which becomes the animate flag in onPoisLoaded.
     */
    private boolean bookmarkedOnly;
    /**
     * offerFilter is the offer button's on/off state; offerFilterApplied turns true on the first
     * offer-button tap, and only then does fetchPois write the "offerFilter" key, so before that
     * the key list keeps whatever value it came with.
     */
    private boolean offerFilter;
    private boolean offerFilterApplied;
    /**
     * Centre for the "geo" key: cleared by loadLocationAndData, set from the map's location
     * whenever fetchPois finds a map, and set by onCoordinateChanged when the map moves.
     */
    private Location searchLocation;
    /**
     * Timestamp of the newest request; a response is applied only when its captured time still
     * equals this field.
     */
    private long requestTime;

    /**
     * Static search key list shared with whoever called newInstance and mutated in place by nearly
     * every search step; when it is null, fetchPois sends nothing.
     */
    static List<SearchKeyInfo> searchKeyInfos;

    /**
     * Shows the no-result or error message for the given state.
     */
    private void updateEmptyState(int state) {
        // Only STATE_NO_RESULT is asynchronous: its text depends on a region lookup, so the panel
        // appears only when that callback runs; the other states update the panel at once.
        switch (state) {
            case STATE_NO_RESULT:
                RegionManager.getInstance(FacebookSdk.getApplicationContext()).getRegion(new RegionManager.RegionCallback() {
                    @Override
                    public void onRegion(String sc, int regionID) {
                        // The region callback can arrive after the fragment has left the screen,
                        // and the views below must not be touched then.
                        if (!isActive()) {
                            return;
                        }
                        // When the looked-up region equals the current one, the plain no-result
                        // text is used; otherwise the current country's default nearby distance
                        // goes into the message, e.g. 1000 becomes "1km" through getDistanceText.
                        // No country model falls back to the plain text.
                        if (mRegionID == regionID) {
                            noResultText.setText(R.string.result_no_result_map);
                        } else {
                            CountryModel countryModel = RegionManager.getInstance(getContext())
                                    .getCountryModel(mRegionID);
                            if (countryModel != null) {
                                noResultText.setText(getString(R.string.empty_nearby_title, getDistanceText(countryModel.defaultNearbyDistance)));
                            } else {
                                noResultText.setText(R.string.result_no_result_map);
                            }
                        }
                        // The no-result and location-error states hide the retry button and its
                        // divider; only the network and API error states show them.
                        retryView.setVisibility(View.GONE);
                        divider.setVisibility(View.GONE);
                        noResultLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case STATE_LOCATION_ERROR:
                noResultText.setText("You location could not be determined.");
                retryView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_NETWORK_ERROR:
                noResultText.setText(R.string.empty_network_unavailable_title);
                retryView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_HIDDEN:
                // Hides the panel and leaves its text and retry button as they were.
                noResultLayout.setVisibility(View.GONE);
                break;
            case STATE_API_ERROR:
                noResultText.setText(R.string.general_api_error);
                retryView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Coordinates, source name and the two flags go into the argument bundle, but the search keys
     * and the analytics source are written to static fields, so a later call to this method
     * replaces them for every instance. A null location writes no coordinates and initView then
     * leaves userLocation unset; a null gaSourceString keeps the previous static value.
     */
    public static PoiLocationFragmentV2 newInstance(List<SearchKeyInfo> searchKeyInfo, Location location, MapPoiSource source, String gaSourceString, boolean bookmarkedOnly, boolean offerFilter) {
        PoiLocationFragmentV2 mapFragment = new PoiLocationFragmentV2();
        Bundle bundle = new Bundle();
        if (location != null) {
            bundle.putDouble("latitude", location.getLatitude());
            bundle.putDouble("longitude", location.getLongitude());
        }
        if (source != null) {
            bundle.putString("poi_source", source.name());
        }
        if (gaSourceString != null) {
            gaSource = gaSourceString;
        }
        bundle.putBoolean("offerFilter", offerFilter);
        bundle.putBoolean("bookmarked_only", bookmarkedOnly);
        searchKeyInfos = searchKeyInfo;
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    public boolean shouldRetainState() {
        return true;
    }

    public boolean isOfferFilter() {
        return offerFilter;
    }

    /**
     * One page per location group, each page a PoiMapListFragment built from that group and the
     * current userLocation.
     */
    class PoiMapPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<ArrayList<PoiModel>> groups = new ArrayList<>();

        public PoiMapPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // With no groups getCount is 0, so the pager has no position to request and the null
            // branch is not used in normal paging.
            if (groups.size() > 0) {
                return PoiMapListFragment.newInstance(groups.get(i), userLocation);
            } else {
                return null;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so pages
            // follow new groups even when their positions are unchanged.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        /**
         * True only for an in-range page whose group holds two or more POIs; for groups
         * [[a,b],[c]] page 0 is true and pages 1 and 2 are false. Drives the bottom mask.
         */
        public boolean hasMultiple(int page) {
            return !groups.isEmpty() && groups.size() > page && groups.get(page).size() > 1;
        }

        /**
         * Copies the outer list, so when setLoading later clears the fragment's lists the pager
         * keeps its groups until the next setGroups; the inner lists themselves are shared.
         */
        public void setGroups(ArrayList<ArrayList<PoiModel>> groups) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
    }

    public boolean isSearchRequested() {
        return searchRequested;
    }

    /**
     * Takes the first child fragment as the map, so it relies on the map being the first fragment
     * held by the child fragment manager.
     */
    public Location getMapCenter() {
        PoiMapFragmentV2 mapFragment = (PoiMapFragmentV2) getChildFragmentManager().getFragments().get(0);
        return mapFragment.getMarkerLocation();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sr1_map, menu);
        // Keeps the first menu item so updateMenuState and fetchPoisRequest can dim or enable it
        // later.
        mapMenuItem = menu.getItem(0);
        // Applies the current data state at once, since the menu can be created after results have
        // already arrived.
        updateMenuState();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Disables the item and drops its icon to alpha 0x7f (127 of 255) when both group lists are
     * empty, and restores full alpha otherwise; mutate() keeps the alpha change from spreading to
     * other users of the same drawable.
     */
    private void updateMenuState() {
        if (mapMenuItem == null) {
            return;
        }
        if (bookmarkedGroups.isEmpty() && allGroups.isEmpty()) {
            Drawable icon = mapMenuItem.getIcon();
            icon.mutate().setAlpha(0x7f);
            mapMenuItem.setEnabled(false);
        } else {
            mapMenuItem.getIcon().mutate().setAlpha(0xff);
            mapMenuItem.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Inside HomeActivity the item opens the plain list screen with the bookmark flag;
        // elsewhere it either returns the search to the calling activity or just closes.
        if (getActivity() instanceof HomeActivity) {
            Intent intent = new Intent(getActivity(), SimpleSr1ListActivity.class);
            intent.putExtra("bookmarkedOnly", bookmarkedOnly);
            startActivity(intent);
        } else {
            if (isSearchRequested()) {
                Bundle bundle = getActivity().getIntent().getExtras();
                // Without intent extras or search keys, nothing happens on this path beyond the
                // super call.
                if (bundle != null && searchKeyInfos != null) {
                    String amenityId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "amenityId");
                    String cuisineId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "cuisineId");
                    String dishId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "dishId");
                    String districtId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "districtId");
                    String landmarkId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "landmarkId");
                    String catId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "listingCategoryId");
                    String conId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "conditionId");
                    String promotionId = SearchKeyUtils.getSearchKeyValue(searchKeyInfos, "promotionId");
                    // Missing keys become empty fields, e.g. region 3 with only cuisine 12 gives
                    // "CityID:3; AmtID:; CsnID:12; DishID:; ..." followed by the page number taken
                    // from the keys.
                    String label = "CityID:" + mRegionID + "; AmtID:" + (amenityId == null ? "" : amenityId) + "; CsnID:" + (cuisineId == null ? "" : cuisineId)
                            + "; DishID:" + (dishId == null ? "" : dishId) + "; DistID:" + (districtId == null ? "" : districtId) + "; LndID:" + (landmarkId == null ? "" : landmarkId)
                            + "; catFlt:" + (catId == null ? "" : catId) + "; ConFlt:" + (conId == null ? "" : conId) + "; OfferFlt:" + (promotionId == null ? "" : promotionId)
                            + "; Page:" + GAScreenNameEnum.getPageNum(searchKeyInfos);

                    AnalyticsTracker.getInstance().trackEvent(getActivity(),
                            GAActionGroupEnum.SearchRelated.getGaTagName(),
                            GAActionNameEnum.SEARCHRESULTLIST.getGaTagName(), label);

                    // switch to Sr1 list
                    Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                    // The extras that started this screen are reused, with the current offer state
                    // and the region id added under two keys, and handed back as the activity
                    // result before finishing.
                    bundle.putBoolean("offerFilter", isOfferFilter());
                    bundle.putInt("regionId", mRegionID);
                    bundle.putInt("TEMP_REGION_ID_KEY", mRegionID);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else {
                // Finishing is posted to run after the current menu callback, and the activity is
                // checked again because the fragment may be detached by then.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });

            }
        }
        // Every path still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateToolbar(Toolbar toolbar, boolean shown) {
        super.updateToolbar(toolbar, shown);

        // Toolbar changes apply only when hosted by HomeActivity; other hosts keep the base
        // behaviour.
        if (!(getActivity() instanceof HomeActivity)) {
            return;
        }

        if (shown) {
            View riceBowl = findRiceBowlView(toolbar);
            if (riceBowl != null) {
                riceBowl.setVisibility(View.GONE);
            }
            // A 20dp left inset, converted to pixels with the current display metrics.
            toolbar.setContentInsetsAbsolute((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics()), 0);
            if (getActivity() != null) {
                AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
                if (appBarLayout != null) {
                    appBarLayout.getLayoutParams().height = ScreenUtils.getAppBarHeight(getActivity());
                    appBarLayout.setLayoutParams(appBarLayout.getLayoutParams());
                }
            }
            // The tag strip is re-added each time the toolbar is shown; clearing the container
            // first detaches it, because a view that still has a parent cannot be added again.
            if (tagContainer != null) {
                tagContainer.removeAllViews();
                if (tagLayout != null) {
                    tagContainer.addView(tagLayout);
                }
            }
        } else {
            if (tagContainer != null) {
                tagContainer.removeAllViews();
            }
        }
    }

    /**
     * Builds the two-tab strip (all results, bookmarked) whose clicks switch the mode; tab index 1
     * means bookmarked.
     */
    private void setupTagLayout(String[] tags) {
        tagLayout = new ToolbarTagLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tagLayout.setLayoutParams(layoutParams);
        tagLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.y);
            }
        });
        tagLayout.setTextColorizer(new ToolbarTagLayout.TextColorizer() {
            @Override
            public int getSelectedStyle() {
                return R.style.BR17N;
            }

            @Override
            public int getDefaultStyle() {
                return R.style.BR17N;
            }
        });
        tagLayout.setOnTabClickListener(new ToolbarTagLayout.OnTabClickListener() {
            // Starts at -1 so the first click on either tab is handled; repeated clicks on the
            // selected tab are ignored.
            private int selectedTab = -1;

            @Override
            public void onTabClick(int i, View view) {
                if (selectedTab != i) {

                    // A guest picking the bookmarked tab is sent back to tab 0 and to login with
                    // request 2312; selectedTab is not updated here, so the click onActivityResult
                    // makes on tab 1 after a successful login goes through.
                    if (i == 1 && AuthStore.getIsGuest()) {
                        tagLayout.getTab(0).performClick();
                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        startActivityForResult(intent, 2312);
                        return;
                    }
                    // setMode starts a reload; the search key is updated as well so list screens
                    // opened later see the same bookmark choice.
                    PoiLocationFragmentV2.this.setMode(i);
                    if (searchKeyInfos != null) {
                        SearchKeyUtils.putSearchKey(searchKeyInfos, "bookmarkedOnly", String.valueOf(i == 1), true,
                                getString(R.string.button_bookmarked));
                    }
                    selectedTab = i;
                }
            }
        });

        tagLayout.setTags(tags, 0);
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);

        // The tag strip exists only when the parent fragment supplies a container for it;
        // otherwise tagLayout stays null.
        if (getParentFragment() instanceof TagContainerProvider) {
            tagContainer = ((TagContainerProvider) getParentFragment()).getTagContainer();
            if (tagContainer != null) {
                setupTagLayout(new String[]{
                        getString(R.string.button_all_result),
                        getResources().getString(R.string.button_bookmarked)});
            }
        }

        // Measures a throwaway list row with AT_MOST and (1 << 30) - 1, the largest size a
        // MeasureSpec can hold, so the row takes its natural height; that height is the bottom
        // menu's usual target.
        View testItem = LayoutInflater.from(getContext())
                .inflate(R.layout.nearby_map_poi_list_item, (ViewGroup) rootView, false);
        int measureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                View.MeasureSpec.AT_MOST);
        testItem.measure(measureSpec, measureSpec);
        listItemHeight = testItem.getMeasuredHeight();
        // Example: a 1920px screen with a 72px status bar at density 3 (100dp = 300px) gives
        // 1548px.
        mapHeight = DeviceUtil.getScreenHeight(getActivity()) - DateTextUtils.getStatusBarHeight(getActivity()) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100, getResources().getDisplayMetrics());
        if (getArguments() != null && getArguments().containsKey("GASource")) {
            gaSource = getArguments().getString("GASource");
        }
        if (getArguments() != null) {
            offerFilter = getArguments().getBoolean("offerFilter", false);
        }
        // The search area is the whole screen in pixels; fetchPois turns the top-right and
        // bottom-left corners into coordinates.
        left = 0;
        bottom = ScreenUtils.getScreenHeight(getActivity());
        right = ScreenUtils.getScreenWidth(getActivity());
        topY = 0;

        poiPager = rootView.findViewById(R.id.view_pager_poi);

        bottomMenu = rootView.findViewById(R.id.view_bottom_poi_menu);
        bottomMask = rootView.findViewById(R.id.view_bottom_poi_menu_mask);
        noResultLayout = rootView.findViewById(R.id.no_result_layout);
        noResultText = rootView.findViewById(R.id.no_result_tv);
        divider = rootView.findViewById(R.id.divider);
        retryView = rootView.findViewById(R.id.map_retry);

        searchMoreButton = rootView.findViewById(R.id.search_more);
        searchOfferButton = rootView.findViewById(R.id.search_offer);
        fabLocation = rootView.findViewById(R.id.fab_location);
        locationIcon = rootView.findViewById(R.id.fab_location_icon);

        // Missing coordinate keys read as 0.0, so the zero check leaves userLocation unset when
        // newInstance got no location.
        if (getArguments() != null) {
            double userLatitude = getArguments().getDouble("latitude");
            double userLongitude = getArguments().getDouble("longitude");
            if (userLatitude != 0 && userLongitude != 0) {
                userLocation = new Location("");
                userLocation.setLatitude(userLatitude);
                userLocation.setLongitude(userLongitude);
            }

            // Reverses the name() stored by newInstance; an empty or missing value leaves
            // poiSource unchanged.
            String source = getArguments().getString("poi_source");
            if (!StringUtils.isEmpty(source)) {
                poiSource = MapPoiSource.valueOf(source);
            }
            bookmarkedOnly = getArguments().getBoolean("bookmarked_only");
        }
        // Retry reuses the search-this-area handler rather than repeating its steps.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchMoreButton != null) {
                    searchMoreButton.performClick();
                }
            }
        });

        // On a page change, selects the marker of that group's first POI and resets the location
        // icon when the map has left Normal mode. This listener is separate from the one added in
        // onVisibilityChanged, and both run.
        poiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PoiMapFragmentV2 mapFragment = getChildFragmentManager().findFragmentById(R.id.map_container) instanceof PoiMapFragmentV2 ? (PoiMapFragmentV2) getChildFragmentManager().findFragmentById(
                        R.id.map_container) : null;
                // Guards against a missing map, a missing adapter, an out-of-range page or an
                // empty group before reading element 0.
                if (mapFragment != null && pagerAdapter != null && pagerAdapter.groups != null && position < pagerAdapter.groups.size() &&
                        pagerAdapter.groups.get(position) != null && pagerAdapter.groups.get(position).size() > 0) {
                    final PoiModel model = pagerAdapter.groups.get(position).get(0);
                    if (model != null) {
                        if (mapFragment.getMapMode() != PoiMapBaseFragment.MapMode.Normal) {
                            locationIcon.setImageResource(R.drawable.map_btn_currentloacation);
                        }
                        mapFragment.selectMarkerAt(model.mapLatitude, model.mapLongitude);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The offer button starts out showing the offerFilter value read from the arguments.
        searchOfferButton.setSelected(offerFilter);
        searchOfferButton.setCompoundDrawablesWithIntrinsicBounds(offerFilter ? R.drawable.map_offer_on : R.drawable.booking_offer, 0, 0, 0);

        searchMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear keyword searching
                SearchKeyUtils.removeSearchKey(searchKeyInfos, "whatwhere");
                SearchKeyUtils.putSearchKey(searchKeyInfos, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, ""); // reset sort to ORScoreDesc
                // Marks that the user asked for a search, so the menu item later returns it to the
                // caller.
                searchRequested = true;
                searchByOffer = false;

                // Label example: region 2 with source "home" gives "CityID:2; Sr:home".
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.SEARCHRESULTMAP.getGaTagName() + ".area", "CityID:" + mRegionID + "; Sr:" + gaSource);
                searchOfferButton.setCompoundDrawablesWithIntrinsicBounds(offerFilter ? R.drawable.map_offer_on : R.drawable.booking_offer, 0, 0, 0);
                // setLoading(true) runs the fetch with the current map bounds; both buttons stay
                // hidden until the map moves again and onCoordinateChanged brings them back.
                setLoading(true);
                updateButtonsVisibility(false);
            }
        });
        searchOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchRequested = true;
                searchByOffer = true;
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.SR2related.getGaTagName(),
                        GAActionNameEnum.SEARCHRESULTMAP.getGaTagName() + ".offer", "CityID:" + mRegionID + "; Sr:" + gaSource);
                // Flips the filter and marks it applied, so from now on fetchPois writes the
                // "offerFilter" key on every request.
                offerFilter = !offerFilter;
                offerFilterApplied = true;
                searchOfferButton.setSelected(offerFilter);
                searchOfferButton.setCompoundDrawablesWithIntrinsicBounds(offerFilter ? R.drawable.map_offer_on : R.drawable.booking_offer, 0, 0, 0);

                setLoading(true);
                updateButtonsVisibility(false);
            }
        });
        fabLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoiMapFragmentV2 mapFragment = getMapFragment();
                if (mapFragment == null) {
                    return;
                }
                // The icon shows the state reached from the current mode; the map fragment decides
                // which mode follows in toggleMapMode.
                PoiMapBaseFragment.MapMode mapMode = mapFragment.getMapMode();
                NorviTixLocation location = mapFragment.getCurrentLocation();
                // Normal mode shows the active icon only when a location is known; toggleMapMode
                // is called in every mode.
                if (mapMode == PoiMapBaseFragment.MapMode.Normal) {
                    if (location != null) {
                        locationIcon.setImageResource(R.drawable.map_btn_currentlocation_on);
                    }
                } else if (mapMode == PoiMapBaseFragment.MapMode.Two_Point) {
                    locationIcon.setImageResource(R.drawable.map_btn_direction_on);
                } else if (mapMode == PoiMapBaseFragment.MapMode.Compass) {
                    locationIcon.setImageResource(R.drawable.map_btn_currentlocation);
                }
                mapFragment.toggleMapMode();
            }
        });
    }

    @Override
    public void loadData() {
        // Outside the home screen the fragment marks itself user-visible as soon as data is asked
        // for.
        if (!(getActivity() instanceof HomeActivity)) {
            setUserVisibleHint(true);
        }
    }

    public boolean isBookmarkedOnly() {
        return bookmarkedOnly;
    }

    @Override
    public void onVisibilityChanged(boolean filterChanged) {
        // false rebuilds the groups from the POIs already in PoiFilterCache; true starts a fresh
        // location lookup and fetch.
        if (!filterChanged) {
            List<PoiModel> poiModels = PoiFilterCache.getInstance().getPois();
            if (poiModels == null) {
                poiModels = new ArrayList<>();
            }
            // Numbers non-sponsored POIs from 1 in list order, skipping sponsored ones: [A,
            // S(sponsored), B] gives A=1 and B=2.
            int poiId = 1;
            for (PoiModel poi : poiModels) {
                if (poi != null && !poi.isSponsored) {
                    poi.mId = poiId;
                    poiId++;
                }
            }
            // Drops later duplicates of a poiId and keeps the first. Going from the end against a
            // snapshot keeps the indices valid, since removing index a never shifts any lower
            // index: [x1, y, x2] with equal ids for x1 and x2 loses index 2.
            List<PoiModel> tempPoiModels = new ArrayList<>(poiModels);
            for (int a = tempPoiModels.size() - 1; a >= 0; a--) {
                for (int b = a - 1; b >= 0; b--) {
                    if (tempPoiModels.get(a).poiId == tempPoiModels.get(b).poiId) {
                        poiModels.remove(a);
                        break;
                    }
                }
            }
            allGroups = new ArrayList<>();
            pagerAdapter = new PoiMapPagerAdapter(getChildFragmentManager());
            groupedPois = groupByLocation(poiModels);
            allGroups.addAll(groupedPois);
            // In bookmarked-only mode the pager shows only bookmarked groups, mode is forced to 1
            // and the cache is narrowed to the bookmarked list; otherwise bookmarkedGroups is
            // still built, so switching tabs later has data ready.
            if (bookmarkedOnly) {
                ArrayList<PoiModel> bookmarked = new ArrayList<>();
                for (PoiModel poiModel : poiModels) {
                    if (poiModel.isBookmarked) {
                        bookmarked.add(poiModel);
                    }
                }
                bookmarkedGroups = groupByLocation(bookmarked);
                mode = 1;
                pagerAdapter.setGroups(bookmarkedGroups);
                PoiFilterCache.getInstance().setPois(bookmarked);
            } else {
                ArrayList<PoiModel> bookmarked = new ArrayList<>();
                for (PoiModel poiModel : poiModels) {
                    if (poiModel.isBookmarked) {
                        bookmarked.add(poiModel);
                    }
                }
                bookmarkedGroups = groupByLocation(bookmarked);
                pagerAdapter.setGroups(allGroups);
            }
            poiPager.setAdapter(pagerAdapter);

            // Opens the bottom menu to one row; the mask is then hidden when page 0 holds a single
            // POI.
            animateBottomMenu(listItemHeight);
            if (!pagerAdapter.hasMultiple(0)) {
                bottomMask.setVisibility(View.GONE);
            }
            // Tracks the current page and shows the mask only on pages that hold more than one
            // POI.
            poiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    if (pagerAdapter.hasMultiple(position)) {
                        bottomMask.setVisibility(View.VISIBLE);
                    } else {
                        bottomMask.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The home screen reloads location and data; other hosts show the cached groups on a
            // new map zoomed to the country's zoom, or 18.0 when no country model exists.
            if (getActivity() instanceof HomeActivity) {
                loadLocationAndData();
            } else {
                CountryModel countryModel = RegionManager.getInstance(getActivity())
                        .getCountryModel(mRegionID);
                PoiMapFragmentV2 map = PoiMapFragmentV2.newInstance(countryModel != null ? countryModel.mapZoom : 18.0);
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.map_container, map)
                        .commit();
                // Runs the transaction now so getMapFragment and the coach marks find the map
                // straight away.
                getChildFragmentManager().executePendingTransactions();
                // The cached data is already shown, so the menu item is enabled without waiting
                // for a request.
                if (mapMenuItem != null) {
                    Drawable icon = mapMenuItem.getIcon();
                    icon.mutate().setAlpha(0xff);
                    mapMenuItem.setEnabled(true);
                }
                addCoachMarks();
            }
        } else {
            loadLocationAndData();
        }
    }

    /**
     * Returns null when the container is empty or holds another fragment type, so every caller has
     * to check.
     */
    private PoiMapFragmentV2 getMapFragment() {
        return getChildFragmentManager().findFragmentById(R.id.map_container) instanceof PoiMapFragmentV2 ? (PoiMapFragmentV2) getChildFragmentManager().findFragmentById(
                R.id.map_container) : null;
    }

    private void loadLocationAndData() {
        // Removes the current map before the lookup; a response then creates a fresh map, and
        // fetchPois, finding no map, keeps the "geo" key written by the nearby search and sends no
        // map-corner keys.
        PoiMapFragmentV2 mapFragment = getMapFragment();
        if (mapFragment != null) {
            try {
                getChildFragmentManager().beginTransaction()
                        .remove(mapFragment)
                        .commit();
                getChildFragmentManager().executePendingTransactions();
            } catch (Exception e) {
                Log.e("Error on remove map fragment.", e);
            }
        }
        searchLocation = null;
        // Clearing the cache means a later onVisibilityChanged(false) starts from an empty list
        // until new results arrive.
        PoiFilterCache.getInstance().setPois(null);

        // Runs only after a usable location fix: restores the offer state from the arguments, then
        // rewrites the search keys for a distance-sorted radius search around the user.
        final Runnable loadNearby = () -> {
            if (getArguments() != null) {

                offerFilter = getArguments().getBoolean("offerFilter", false);
            }
            searchOfferButton.setSelected(offerFilter);
            searchOfferButton.setCompoundDrawablesWithIntrinsicBounds(offerFilter ? R.drawable.map_offer_on : R.drawable.booking_offer, 0, 0, 0);

            if (searchKeyInfos != null) {
                CountryModel countryModel = RegionManager.getInstance(getActivity())
                        .getCountryModel(mRegionID);
                // Converts the country's default distance from metres to kilometres: 1500 gives
                // "1.5"; no country model or a 0 distance gives 0.5.
                SearchKeyUtils.putSearchKey(searchKeyInfos, "withinDistance",
                        String.valueOf(countryModel != null && countryModel.defaultNearbyDistance != 0 ? (double) countryModel.defaultNearbyDistance
                                / 1000.0 : 0.5),
                        true, "");
                SearchKeyUtils.putSearchKey(searchKeyInfos, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                // Drops old map corners so the radius, not a previous visible area, bounds the
                // nearby search.
                SearchKeyUtils.removeSearchKey(searchKeyInfos, "mapupperright");
                SearchKeyUtils.removeSearchKey(searchKeyInfos, "maplowerleft");

                RegionManager.getInstance(FacebookSdk.getApplicationContext())
                        .getRegion(new RegionManager.RegionCallback() {
                            @Override
                            public void onRegion(String sc, int regionID) {
                                // getRegion answers asynchronously, so the fragment may no
                                // longer be active by the time this runs.
                                if (!isActive()) {
                                    return;
                                }
                                if (userLocation == null) {
                                    userLocation = new Location("");
                                }
                                // When the detected region differs from the current one, the
                                // search centres on the current country's map coordinates (left
                                // unchanged without a country model); otherwise it uses the best
                                // GPS fix.
                                if (mRegionID != regionID) {
                                    if (countryModel != null) {
                                        userLocation.setLatitude(countryModel.mapLatitude);
                                        userLocation.setLongitude(countryModel.mapLongitude);
                                    }
                                } else {
                                    NorviTixLocation location = GoogleGpsManager.getInstance(
                                            FacebookSdk.getApplicationContext())
                                            .getBestLocation();
                                    userLocation.setLatitude(location.getLatitude());
                                    userLocation.setLongitude(location.getLongitude());
                                }
                                // The centre goes in as "latitude,longitude", e.g. "22.28,114.15",
                                // and setLoading(true) then sends the request.
                                SearchKeyUtils.putSearchKey(searchKeyInfos, "geo", userLocation.getLatitude() + "," + userLocation.getLongitude(), true, "");
                                setLoading(true);
                                updateButtonsVisibility(false);
                            }
                        });
            }
        };

        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        // Without a host activity no lookup or fetch is started.
        if (activity == null) {
            Log.w("No activity");
            return;
        }
        // A non-null fix runs the nearby search; a null fix, a refused GPS prompt or a refused
        // permission all go to onLocationUnavailable.
        GpsOpener.INSTANCE.fetchGps(activity, new LocationCallbackBase(activity) {
            @Override
            public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                if (location == null) {
                    // Last location not found.
                    onLocationUnavailable();
                } else {
                    loadNearby.run();
                }
            }

            @Override
            public void onEnableGpsFailed() {
                // User deny enable GPS
                onLocationUnavailable();
            }

            @Override
            public void onPermissionRequestFailed() {
                // user deny permission request
                onLocationUnavailable();
            }

            // Still starts a fetch with the existing search keys, then shows the location error.
            private void onLocationUnavailable() {
                setLoading(true);
                updateButtonsVisibility(false);
                showLocationError();
            }
        });
    }
    @Override
    public void onBookmarkChanged(PoiEvent event) {
        PoiModel poi = event.poi;
        // Unbookmarking removes the POI from its bookmarked group and drops the group when it
        // becomes empty; bookmarking finds the POI in allGroups and appends it to the bookmarked
        // group whose first POI sits at exactly the same coordinates. Each path stops at the first
        // match, and neither refreshes the pager or the markers.
        if (!poi.isBookmarked) {
            ArrayList<ArrayList<PoiModel>> copiedBookmarkedGroups = new ArrayList<>(bookmarkedGroups);
            for (int a = 0; a < copiedBookmarkedGroups.size(); a++) {
                for (int b = 0; b < copiedBookmarkedGroups.get(a).size(); b++) {
                    if (copiedBookmarkedGroups.get(a).get(b).poiId == poi.poiId) {
                        // Do the removal.
                        bookmarkedGroups.get(a).remove(b);
                        if (bookmarkedGroups.get(a).size() == 0) {
                            bookmarkedGroups.remove(a);
                        }
                        return;
                    }
                }
            }
        } else {
            ArrayList<ArrayList<PoiModel>> copiedBookmarkedGroups = new ArrayList<>(bookmarkedGroups);

            ArrayList<ArrayList<PoiModel>> copiedGroups = new ArrayList<>(allGroups);
            for (int a = 0; a < copiedGroups.size(); a++) {
                for (int b = 0; b < copiedGroups.get(a).size(); b++) {
                    PoiModel model = copiedGroups.get(a).get(b);
                    if (model.poiId == poi.poiId) {
                        for (int c = 0; c < copiedBookmarkedGroups.size(); c++) {
                            PoiModel model2 = copiedBookmarkedGroups.get(c).get(0);
                            if (model.mapLatitude == model2.mapLatitude && model.mapLongitude == model2.mapLongitude) {
                                bookmarkedGroups.get(c).add(model);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps first-seen order and compares each POI with every group's first POI, joining it when
     * both latitude and longitude differ by less than 1e-6 degrees. Example: A(22.0, 114.0),
     * B(22.0000005, 114.0), C(22.1, 114.0) gives [[A, B], [C]]. Null input gives an empty list.
     */
    private ArrayList<ArrayList<PoiModel>> groupByLocation(List<PoiModel> models) {
        ArrayList<ArrayList<PoiModel>> groupedPois = new ArrayList<>();
        if (models != null) {
            outer:
            for (PoiModel poi : models) {
                for (int i = 0; i < groupedPois.size(); i++) {
                    if (Math.abs(poi.mapLatitude - groupedPois.get(i).get(0).mapLatitude) < 1e-6
                            && Math.abs(poi.mapLongitude - groupedPois.get(i).get(0).mapLongitude) < 1e-6) {
                        groupedPois.get(i).add(poi);
                        continue outer;
                    }
                }
                ArrayList<PoiModel> poisAtSameLocation = new ArrayList<>();
                poisAtSameLocation.add(poi);
                groupedPois.add(poisAtSameLocation);
            }
        }
        return groupedPois;
    }

    @Override
    public void onCoordinateChanged(double lat, double lng) {
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The moved map centre becomes the next search centre, and the search buttons appear so
        // the user can query the new area.
        setSearchLocation(location);
        updateButtonsVisibility(true);
    }

    /** A row picked in the list pages to that POI's group, as a marker tap does. */
    @Override
    public void onPoiItemSelected(PoiMapListItem item) {
        onCoordinateSelected(item.poi.mapLatitude, item.poi.mapLongitude);
    }

    @Override
    public void onCoordinateSelected(double lat, double lng) {
        // Matches exact coordinates against each group's first POI. The index found is taken from
        // the groups the pager shows.
        for (int a = 0; a < pagerAdapter.groups.size(); a++) {
            ArrayList<PoiModel> listItem = pagerAdapter.groups.get(a);
            double mapLat = listItem.get(0).mapLatitude;
            double mapLon = listItem.get(0).mapLongitude;
            if (lat == mapLat && lng == mapLon) {
                // setCurrentItem fires the page listeners, which select the group's marker and
                // update the mask.
                poiPager.setCurrentItem(a);
                break;
            }
        }
    }

    @Override
    public void animateBottomMenu(final int targetHeight) {
        // Animates the bottom menu's height from its current value to targetHeight over 300 ms;
        // with start 0 and target 240, interpolated time 0.5 gives 120.
        final int startHeight = bottomMenu.getLayoutParams().height;
        // At full map height the mask and location button are hidden for the animation; other
        // targets show the mask only when the current page holds several POIs.
        if (targetHeight == mapHeight) {
            bottomMask.setVisibility(View.GONE);
            fabLocation.setVisibility(View.GONE);
        } else {
            if (pagerAdapter.hasMultiple(currentPage)) {
                bottomMask.setVisibility(View.VISIBLE);
            } else {
                bottomMask.setVisibility(View.GONE);
            }
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomMenu.getLayoutParams();
                params.height = (int) ((targetHeight - startHeight) * interpolatedTime + startHeight);
                bottomMenu.setLayoutParams(params);
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the exact target, since the last interpolated frame can round short, then
                // makes the pager touchable and shows the location button and both search buttons.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomMenu.getLayoutParams();
                params.height = targetHeight;
                bottomMenu.setLayoutParams(params);
                poiPager.setTouchAble(true);
                fabLocation.setVisibility(View.VISIBLE);
                searchMoreButton.setVisibility(View.VISIBLE);
                searchOfferButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomMenu.startAnimation(animation);
        // Invalidates the menu and its parent so the resized area is redrawn.
        bottomMenu.invalidate();
        ((View) bottomMenu.getParent()).invalidate();
    }

    @Override
    public int getBottomMenuHeight() {
        // Current layout height, which can be an intermediate value while an animation is running.
        return bottomMenu.getLayoutParams().height;
    }

    public void setMode(int mode) {
        try {
            // Screen names depend on whether the region has offers and on the mode; any exception
            // from this analytics step is swallowed so the mode switch still goes ahead.
            if (RegionManager.getInstance(FacebookSdk.getApplicationContext()).isOfferEnabled(mRegionID)) {
                if (mode == 1) {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MapNearbyOfferBookmark.getGaTagName());
                } else {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MapOfferNearby.getGaTagName());
                }
            } else {
                if (mode == 1) {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MapNearbyBookmark.getGaTagName());
                } else {
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MapNearby.getGaTagName());
                }
            }
        } catch (Exception ex) {

        }
        searchRequested = true;
        this.mode = mode;
        PoiMapFragmentV2 mapFragment = getMapFragment();
        if (mapFragment != null) {
            mapFragment.clearSelectedMarker();
        }

        // Request tags are the class name plus "true" or "false", the same form fetchPoisRequest
        // uses with its animate flag; mode 0 cancels the "true" request.
        RestaurantManager.getInstance().cancelRequest(PoiLocationFragmentV2.class.getName() + (mode == 0 ? "true" : "false"));

        // Values other than 0 and 1 leave bookmarkedOnly as it was.
        if (mode == 0) {
            bookmarkedOnly = false;
        } else if (mode == 1) {
            bookmarkedOnly = true;
        }
        // Re-applies the offer button's state and icon, then setLoading(true) reloads for the new
        // mode.
        searchOfferButton.setSelected(offerFilter);
        searchOfferButton.setCompoundDrawablesWithIntrinsicBounds(offerFilter ? R.drawable.map_offer_on : R.drawable.booking_offer, 0, 0, 0);

        setLoading(true);
        updateButtonsVisibility(false);
    }

    private void updateMapGroups(ArrayList<ArrayList<PoiModel>> groups, boolean animate) {
        PoiMapFragmentV2 mapFragment = getMapFragment();
        // Without a map nothing changes, including the pager.
        if (mapFragment == null) {
            return;
        }
        // The pager and the markers get the same groups, so page index a always matches group a on
        // the map.
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
        mapFragment.updateMarkers(groups, animate);
        setContentVisible(groups.size() > 0);
        if (groups.size() > 0) {
            noResultLayout.setVisibility(View.GONE);
        } else {
            // An empty result opens the bottom menu to one row and shows the no-result panel.
            animateBottomMenu(listItemHeight);
            noResultLayout.setVisibility(View.VISIBLE);
        }
        // Returns the pager to the first group only when the animate flag is set.
        if (pagerAdapter.groups.size() > 0 && animate) {
            poiPager.setCurrentItem(0);
        }
    }

    private void setContentVisible(boolean visible) {
        // Hides the pager when there is nothing to page; the location button is shown in both
        // cases.
        poiPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            animateBottomMenu(listItemHeight);
        }
        // Reassigning the same layout params requests a new layout of the button.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fabLocation.getLayoutParams();
        fabLocation.setLayoutParams(layoutParams);
        fabLocation.setVisibility(View.VISIBLE);
    }

    public void setSearchLocation(Location location) {
        this.searchLocation = location;
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // Clears the selected marker, then empties all three group lists in place; the pager
            // keeps its own copied list, so its pages stay until updateMapGroups replaces them.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.map_container);
            if (fragment != null) {
                ((PoiMapFragmentV2) getChildFragmentManager().findFragmentById(R.id.map_container)).clearSelectedMarker();
            }
            if (groupedPois != null) {
                groupedPois.clear();
            }
            if (bookmarkedGroups != null) {
                bookmarkedGroups.clear();
            }
            if (allGroups != null) {
                allGroups.clear();
            }
            PoiMapFragmentV2 mapFragment = getMapFragment();
            if (mapFragment != null) {
                mapFragment.clearSelectedMarker();
            }
            // bookmarkedOnly is passed as fetchPois's flag, so bookmark-mode results take
            // onPoisLoaded's animate branch and are merged into bookmarkedGroups.
            fetchPois(bookmarkedOnly);
            // While loading, the pager, the no-result panel, both search buttons and the location
            // button are hidden until the response or failure handlers bring them back.
            poiPager.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            searchMoreButton.setVisibility(View.GONE);
            searchOfferButton.setVisibility(View.GONE);
            fabLocation.setVisibility(View.GONE);
        } else {
            searchMoreButton.setVisibility(View.VISIBLE);
            searchOfferButton.setVisibility(View.VISIBLE);
        }
        showLoadingView(isLoading ? View.VISIBLE : View.GONE);
    }

    public void updateButtonsVisibility(boolean showSearchButton) {
        // The location icon returns to its default image whenever the button visibility changes.
        locationIcon.setImageResource(R.drawable.map_btn_currentlocation);
        searchMoreButton.setVisibility(showSearchButton ? View.VISIBLE : View.GONE);
        searchOfferButton.setVisibility(showSearchButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fetchPois(boolean filterChanged) {
        // Cancels an earlier request with the same tag so at most one request per flag value is in
        // flight.
        RestaurantManager.getInstance().cancelRequest(PoiLocationFragmentV2.class.getName() + filterChanged);
        PoiMapFragmentV2 mapFragment = getMapFragment();
        if (mapFragment != null) {
            // With a map on screen its location becomes the search centre, replacing any earlier
            // centre.
            searchLocation = mapFragment.getMapLocation();
        }
        // With no search keys the method returns without sending, and the loading state set by the
        // caller stays.
        if (searchKeyInfos == null) {
            return;
        }
        // Always asks for the first page of 50 results.
        SearchKeyUtils.putSearchKey(searchKeyInfos, "startat", "0", true, "");
        SearchKeyUtils.putSearchKey(searchKeyInfos, "rows", "50", true, "");
        SearchKeyUtils.putSearchKey(searchKeyInfos, "bookmarkedOnly", String.valueOf(bookmarkedOnly), true, getString(R.string.button_bookmarked));
        if (offerFilterApplied) {
            SearchKeyUtils.putSearchKey(searchKeyInfos, "offerFilter", String.valueOf(offerFilter), true, "");
        }
        if (searchLocation != null) {
            SearchKeyUtils.putSearchKey(searchKeyInfos, "geo", searchLocation.getLatitude() + "," + searchLocation.getLongitude(), true, "");
        }
        // compareTo returning 0 means the source is that enum constant.
        if (poiSource.compareTo(MapPoiSource.NEARBY) == 0 || poiSource.compareTo(MapPoiSource.OFFER) == 0) {
            if (mapFragment != null) {
                // Converts the top-right and bottom-left screen corners to map coordinates; once
                // either is known the radius key is removed, so the visible area bounds the search
                // instead.
                LatLng itemInfoUR = mapFragment.getLatLngAt(new Point(right, topY));
                if (itemInfoUR != null) {
                    SearchKeyUtils.putSearchKey(searchKeyInfos, "mapupperright", itemInfoUR.latitude + "," + itemInfoUR.longitude, true, "");
                    SearchKeyUtils.removeSearchKey(searchKeyInfos, "withinDistance");
                }
                LatLng itemInfoLL = mapFragment.getLatLngAt(new Point(left, bottom));
                if (itemInfoLL != null) {
                    SearchKeyUtils.putSearchKey(searchKeyInfos, "maplowerleft", itemInfoLL.latitude + "," + itemInfoLL.longitude, true, "");
                    SearchKeyUtils.removeSearchKey(searchKeyInfos, "withinDistance");
                }
            }
        }
        fetchPoisRequest(searchKeyInfos, filterChanged);
    }

    private void fetchPoisRequest(List<SearchKeyInfo> params, final boolean animate) {

        // The menu item stays dimmed and disabled until a successful response runs
        // updateMenuState.
        if (mapMenuItem != null) {
            Drawable icon = mapMenuItem.getIcon();
            icon.mutate().setAlpha(0x7f);
            mapMenuItem.setEnabled(false);
        }

        // The local copy is captured by the callback; if another request starts first the field
        // changes and this response is ignored. Example: requests at 1000 and 1005 ms, and the
        // 1000 response sees 1005 in the field and is dropped.
        long requestTime = System.currentTimeMillis();
        this.requestTime = requestTime;
        RestaurantManager.getInstance()
                .getMapSR1PoiList(
                        requireContext(),
                        String.valueOf(mRegionID),
                        params,
                        new IResponseHandler<Sr1ListPoiModel>() {
                            @Override
                            public void onSuccess(int method, int statusCode,
                                                  byte[] responseData, Sr1ListPoiModel object) {

                                onResponse(method, statusCode, responseData, object);

                            }

                            @Override
                            public void onFailure(int statusCode, int errorCode, Exception exception, Sr1ListPoiModel object) {
                                // A failure while the fragment is active still ensures a map
                                // exists, using commitAllowingStateLoss because the callback can
                                // come after the state is saved, and then shows the error state.
                                if (isActive()) {
                                    if (getMapFragment() == null) {
                                        CountryModel countryModel = RegionManager.getInstance(getActivity())
                                                .getCountryModel(mRegionID);
                                        PoiMapFragmentV2 map = PoiMapFragmentV2.newInstance(countryModel != null ? countryModel.mapZoom : 18.0);
                                        getChildFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.map_container, map)
                                                .commitAllowingStateLoss();
                                        getChildFragmentManager().executePendingTransactions();
                                    }
                                    onLoadFailed(animate, statusCode);
                                }
                            }

                            // Despite its name, errorObject carries the result page; its list is
                            // cached before the map is created, so the cache and the markers
                            // describe the same data.
                            private void onResponse(int method, int statusCode, byte[] response, Sr1ListPoiModel errorObject) {
                                if (isActive() && PoiLocationFragmentV2.this.requestTime == requestTime) {
                                    PoiFilterCache.getInstance().setPois(errorObject.paginationResult.results);
                                    if (getMapFragment() == null) {
                                        CountryModel countryModel = RegionManager.getInstance(getActivity())
                                                .getCountryModel(mRegionID);
                                        PoiMapFragmentV2 map = PoiMapFragmentV2.newInstance(countryModel != null ? countryModel.mapZoom : 18.0);
                                        getChildFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.map_container, map)
                                                .commitAllowingStateLoss();
                                        getChildFragmentManager().executePendingTransactions();

                                    }
                                    // Grouping and display come first; the menu item is then
                                    // re-enabled if any group exists, and coach marks are
                                    // scheduled.
                                    onPoisLoaded(errorObject.paginationResult.results, animate);
                                    updateMenuState();
                                    addCoachMarks();
                                }
                            }
                        },
                        PoiLocationFragmentV2.class.getName() + animate
                );
    }

    public void onLoadFailed(boolean loadMore, int statusCode) {
        // Restores the search buttons and hides the loading view; the error panel is shown only
        // when no groups exist at all, with status -1 mapped to the network message and any other
        // status to the API message.
        setLoading(false);
        if (bookmarkedGroups != null && allGroups != null) {
            if (bookmarkedGroups.isEmpty() && allGroups.isEmpty()) {
                setContentVisible(false);
                updateEmptyState(statusCode == -1 ? STATE_NETWORK_ERROR : STATE_API_ERROR);
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.map_container);
                if (fragment != null && fragment instanceof PoiMapFragmentV2) {
                    ((PoiMapFragmentV2) fragment).clearSelectedMarker();
                }
            }
        }
    }

    /**
     * Drops null entries and POIs whose status text is non-empty and whose status equals 10; POIs
     * with empty status text are kept whatever their status.
     */
    private List<PoiModel> filterPois(List<PoiModel> pois) {
        List<PoiModel> filteredList = new ArrayList<>();
        for (PoiModel model : pois) {
            if (model != null) {
                if (!StringUtils.isEmpty(model.statusText)) {
                    if (model.status != 10) {
                        filteredList.add(model);
                    }
                } else {
                    filteredList.add(model);
                }
            }
        }
        return filteredList;
    }

    private void onPoisLoaded(List<PoiModel> pois, boolean animate) {
        // With no results the held groups, if any, are shown again by mode (bookmarked ones only
        // on the animate path); with none held, the empty state is shown. Both cases then ask for
        // the region-dependent no-result text.
        if (pois == null || pois.size() <= 0) {
            if (bookmarkedGroups == null) {
                bookmarkedGroups = new ArrayList<>();
            }
            if (allGroups == null) {
                allGroups = new ArrayList<>();
            }
            if (bookmarkedGroups.isEmpty() && allGroups.isEmpty()) {
                setContentVisible(false);
                animateBottomMenu(listItemHeight);
                noResultLayout.setVisibility(View.VISIBLE);
                if (getChildFragmentManager().findFragmentById(R.id.map_container) instanceof PoiMapFragmentV2) {
                    ((PoiMapFragmentV2) getChildFragmentManager().findFragmentById(R.id.map_container)).clearSelectedMarker();
                }
            } else {
                if (mode == 0) {
                    updateMapGroups(allGroups, true);
                } else if (mode == 1) {
                    if (animate) {
                        updateMapGroups(bookmarkedGroups, true);
                    }
                }
            }
            updateEmptyState(STATE_NO_RESULT);
        } else {
            // Numbers non-sponsored POIs from 1 as onVisibilityChanged does, before filtering, so
            // filtered-out POIs still use up a number.
            int poiId = 1;
            for (PoiModel poi : pois) {
                if (poi != null && !poi.isSponsored) {
                    poi.mId = poiId;
                    poiId++;
                }
            }
            pois = filterPois(pois);
            List<PoiModel> tempAllGroup = new ArrayList<>();

            // On the animate path, bookmarked POIs already held are taken out of the new list,
            // then appended back, and the whole set is regrouped into bookmarkedGroups; on the
            // other path new POIs already in allGroups are removed and the rest grouped into
            // groupedPois.
            if (animate) {
                removePoisInGroups(pois, bookmarkedGroups);
                if (bookmarkedGroups.size() > 0) {
                    for (ArrayList<PoiModel> group : bookmarkedGroups) {
                        pois.addAll(group);
                    }
                }
                bookmarkedGroups = groupByLocation(pois);
                for (ArrayList<PoiModel> group : bookmarkedGroups) {
                    tempAllGroup.addAll(group);
                }
            } else {
                removePoisInGroups(pois, allGroups);
                groupedPois = groupByLocation(pois);
                for (ArrayList<PoiModel> group : groupedPois) {
                    tempAllGroup.addAll(group);
                }
            }
            // Only POIs not yet in allGroups are grouped and appended, so allGroups grows across
            // loads without duplicate ids. Example: empty allGroups and new [A, B] at one spot
            // plus C elsewhere gives [[A, B], [C]].
            removePoisInGroups(tempAllGroup, allGroups);
            allGroups.addAll(groupByLocation(tempAllGroup));
            if (mode == 0) {
                updateMapGroups(allGroups, true);
            } else if (mode == 1) {
                if (animate) {
                    updateMapGroups(bookmarkedGroups, true);
                }
            }
            // Returns the pager to the first group and hides the no-result panel.
            poiPager.setCurrentItem(0);
            updateEmptyState(STATE_HIDDEN);
        }
        // Ends loading on both branches: restores the search buttons and hides the loading view.
        setLoading(false);
    }

    /**
     * Removes from removeTarget every POI whose poiId appears in any group. Walking the snapshot
     * backwards means removing index a never shifts the lower indices still to be checked; an
     * exception is logged for that POI and the walk goes on.
     */
    private void removePoisInGroups(List<PoiModel> removeTarget, ArrayList<ArrayList<PoiModel>> groups) {
        List<PoiModel> tempPoiModels = new ArrayList<>(removeTarget);
        for (int a = tempPoiModels.size() - 1; a >= 0; a--) {
            PoiModel poi = tempPoiModels.get(a);
            try {
                outer:
                for (ArrayList<PoiModel> group : groups) {
                    for (PoiModel model : group) {
                        if (model.poiId == poi.poiId) {
                            removeTarget.remove(a);
                            break outer;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 2312 is the login started by the bookmarked tab, so success opens that tab again;
            // 32534 triggers a full reload. Other codes and cancelled results are ignored.
            if (requestCode == 2312) {
                tagLayout.getTab(1).performClick();
            } else if (requestCode == 32534) {
                onVisibilityChanged(true);
            }
        }
    }

    private String getDistanceText(int meters) {
        // Only 300, 500, 1000, 1500 and 2000 metres have labels; any other value yields an empty
        // string.
        switch (meters) {
            case 300:
                return "300m";
            case 500:
                return "500m";
            case 1000:
                return "1km";
            case 1500:
                return "1.5km";
            case 2000:
                return "2km";
        }
        return "";
    }

    private void addCoachMarks() {
        // Runs only when the session tracker reports both this screen's activity and the home map
        // key as tracked.
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionTracker().isActivityTracked(PoiLocationActivity.class.getName())
                && ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionTracker().isActivityTracked(HomeActivity.class.getName() + "_MAP")) {
            // Three layout listeners share this list; each waits until its view has a size,
            // removes itself, then after 50 ms records the view's screen position. Whichever task
            // adds the third mark hands the whole list to the host's callback, so the list order
            // follows completion order, not source order.
            final ArrayList<ImageCoachMarkModel> coachMarks = new ArrayList<>();
            searchMoreButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (searchMoreButton.getHeight() > 0 && searchMoreButton.getWidth() > 0) {
                        searchMoreButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isActive()) {
                                    int xy[] = new int[2];
                                    searchMoreButton.getLocationOnScreen(xy);
                                    coachMarks.add(new ImageCoachMarkModel(R.string.coach_mark_sr1_map_search_this_area, (float) xy[0], (float) xy[1], searchMoreButton.getWidth(),
                                            searchMoreButton.getHeight()));
                                    if (getActivity() instanceof PoiLocationActivity && !getActivity().isFinishing() && ((PoiLocationActivity) getNorviTixSuperActivity()).getListener() != null) {
                                        if (coachMarks.size() == 3) {
                                            ((PoiLocationActivity) getNorviTixSuperActivity()).getListener().onCallback(coachMarks);
                                        }
                                    } else if (getActivity() instanceof HomeActivity && !getActivity().isFinishing() && ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback() != null) {
                                        // Under HomeActivity the home map key is cleared before
                                        // the callback, so the tracker check above fails on later
                                        // calls and the marks are not built again.
                                        if (coachMarks.size() == 3) {
                                            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionTracker().setActivityTracked(HomeActivity.class.getName() + "_MAP", false);
                                            ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback().onCallback(coachMarks);
                                        }
                                    }
                                }
                            }
                        }, 50);
                    }
                }
            });

            searchOfferButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (searchOfferButton.getHeight() > 0 && searchOfferButton.getWidth() > 0) {
                        searchOfferButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isActive()) {
                                    int xy[] = new int[2];
                                    searchOfferButton.getLocationOnScreen(xy);
                                    // This mark also passes a 150dp width value, converted to
                                    // pixels, ahead of the button's position and size.
                                    coachMarks.add(
                                            new ImageCoachMarkModel(R.string.coach_mark_sr1_map_offer, CommonUtils.dpToPx(getActivity().getApplicationContext(), 150), (float) xy[0], (float) xy[1],
                                                    searchOfferButton.getWidth(),
                                                    searchOfferButton.getHeight()));

                                    if (getActivity() instanceof PoiLocationActivity && !getActivity().isFinishing() && ((PoiLocationActivity) getNorviTixSuperActivity()).getListener() != null) {
                                        if (coachMarks.size() == 3) {
                                            ((PoiLocationActivity) getNorviTixSuperActivity()).getListener().onCallback(coachMarks);
                                        }
                                    } else if (getActivity() instanceof HomeActivity && !getActivity().isFinishing() && ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback() != null) {
                                        if (coachMarks.size() == 3) {
                                            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionTracker().setActivityTracked(HomeActivity.class.getName() + "_MAP", false);
                                            ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback().onCallback(coachMarks);
                                        }

                                    }
                                }
                            }
                        }, 50);
                    }
                }
            });

            poiPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits until the pager has a height and the offer button a width before
                    // measuring.
                    if (poiPager.getHeight() > 0 && searchOfferButton.getWidth() > 0) {
                        poiPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isActive()) {
                                    int xy[] = new int[2];
                                    poiPager.getLocationOnScreen(xy);

                                    // The listing mark sits 10dp right and 30dp below the pager's
                                    // top-left corner and is 10dp square.
                                    xy[0] = xy[0] + CommonUtils.dpToPx(getActivity().getApplicationContext(), 10);
                                    xy[1] = xy[1] + CommonUtils.dpToPx(getActivity().getApplicationContext(), 30);

                                    coachMarks.add(new ImageCoachMarkModel(R.string.coach_mark_sr1_map_listing, (float) xy[0], (float) xy[1], CommonUtils.dpToPx(getActivity().getApplicationContext(), 10),
                                            CommonUtils.dpToPx(getActivity().getApplicationContext(), 10)));

                                    if (getActivity() instanceof PoiLocationActivity && !getActivity().isFinishing() && ((PoiLocationActivity) getNorviTixSuperActivity()).getListener() != null) {
                                        if (coachMarks.size() == 3) {
                                            ((PoiLocationActivity) getNorviTixSuperActivity()).getListener().onCallback(coachMarks);
                                        }
                                    } else if (getActivity() instanceof HomeActivity && !getActivity().isFinishing() && ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback() != null) {
                                        if (coachMarks.size() == 3) {
                                            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSessionTracker().setActivityTracked(HomeActivity.class.getName() + "_MAP", false);
                                            ((HomeActivity) getNorviTixSuperActivity()).getCoachMarkCallback().onCallback(coachMarks);
                                        }

                                    }
                                }
                            }
                        }, 50);
                    }
                }
            });

        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_nearby_restaurant_map;
    }
}
