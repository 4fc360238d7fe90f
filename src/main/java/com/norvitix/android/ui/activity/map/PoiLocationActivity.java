/*
 * Hosts the POI map screen. It reads the launch intent into a location, an optional MapPoiSource,
 * search keys and flags, then installs a PoiLocationFragmentV2 in the container. A two-tab toolbar
 * (all results, bookmarked) switches the fragment's mode and keeps the bookmarkedOnly search key
 * in step with the selected tab. When a guest picks the bookmark tab, the screen goes back to the
 * first tab and opens login. A successful login result then selects the bookmark tab again.
 */
package com.norvitix.android.ui.activity.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyHelper;
import unnamed.StringUtils;

public class PoiLocationActivity extends NorviTixSuperActivity {

    /**
     * Coach-mark listener stored by initCoachMark and exposed through getListener.
     */
    private ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener;
    private ToolbarTagLayout tabLayout;
    /**
     * Initial tab choice; true selects the bookmarked tab when the tabs are built.
     */
    private Boolean bookmarkedOnly = false;
    /**
     * The same list is passed to the fragment; tab clicks update its bookmarkedOnly entry.
     */
    private List<SearchKeyInfo> searchKeys;
    private GAScreenNameEnum gaScreenName;

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getListener() {
        return listener;
    }

    public void setListener(
            ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener) {
        this.listener = listener;
    }

    @Override
    public void initCoachMark(
            ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener) {
        setListener(listener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_poi_location);

        tabLayout = (ToolbarTagLayout) findViewById(R.id.tabs);

        Intent intent = getIntent();
        // Optional; when it is absent, gaScreenName stays null and tab clicks send no screen
        // tracking.
        Serializable intentGaTagScreenName = intent.getSerializableExtra("gaTagScreenName");
        if (intentGaTagScreenName != null) {
            gaScreenName = (GAScreenNameEnum) intentGaTagScreenName;
        }
        // Missing coordinates default to 0.0, so the fragment then gets a location at 0,0.
        double latitude = intent.getDoubleExtra("latitude", 0.0);
        double longitude = intent.getDoubleExtra("longitude", 0.0);
        String poiSource = intent.getStringExtra("poi_source");
        String gaSource = intent.getStringExtra("GASource");

        searchKeys =
                intent.getParcelableArrayListExtra("searchKey");
        // Takes the starting tab from a bookmarkedOnly entry of "true" in the search keys; without
        // search keys it stays false.
        if (searchKeys != null) {
            bookmarkedOnly = SearchKeyHelper.hasValue(searchKeys,
                    "bookmarkedOnly", String.valueOf(true));
        }

        boolean offerFilter = intent.getBooleanExtra("offerFilter", false);

        // Empty provider name; this Location only carries the coordinates to the fragment.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        MapPoiSource poiSourceEnum = null;

        if (!StringUtils.isEmpty(poiSource)) {
            // valueOf needs the exact constant name, e.g. "SEARCH"; any other non-empty text
            // throws IllegalArgumentException.
            poiSourceEnum = MapPoiSource.valueOf(poiSource);
        }
        PoiLocationFragmentV2 fragment = PoiLocationFragmentV2.newInstance(searchKeys, location, poiSourceEnum, gaSource, bookmarkedOnly, offerFilter);

        // replace drops whatever fragment is already in the container, and commitAllowingStateLoss
        // lets the commit run even after state is saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "NearbyRestaurantMapFragment"
        ).commitAllowingStateLoss();
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
        // Tab 0 lists all results and tab 1 lists bookmarks; the click listener and
        // onActivityResult rely on these positions.
        setupTabs(new String[]{
                getString(R.string.button_all_result),
                this.getResources().getString(R.string.button_bookmarked)
        });
    }

    public void setupTabs(String[] titles) {
        // Skips setup once the activity is finishing; it uses tabLayout, which initView assigns,
        // so initView must have run first.
        if (isFinishing()) {
            return;
        }
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.y);
            }
        });
        tabLayout.setTextColorizer(new ToolbarTagLayout.TextColorizer() {
            @Override
            public int getDefaultStyle() {
                return R.style.BR17N;
            }

            @Override
            public int getSelectedStyle() {
                return R.style.BR17N;
            }
        });
        tabLayout.setOnTabClickListener(new ToolbarTagLayout.OnTabClickListener() {
            // Last tab handled; starts at -1 so the first click on any tab is handled, and repeat
            // clicks on the current tab are ignored.
            private int selectedIndex = -1;

            @Override
            public void onTabClick(int position, View view) {
                if (selectedIndex != position) {
                    if (gaScreenName != null) {
                        // Screen name is the root tag plus the Maps tag, with the Bookmark tag
                        // appended for tab 1.
                        if (position == 1) {
                            AnalyticsTracker.getInstance().trackScreen(PoiLocationActivity.this,
                                    gaScreenName.getRootGaTagName() + GAScreenNameEnum.Maps.getGaTagName() + GAScreenNameEnum.Bookmark.getGaTagName());
                        } else {
                            AnalyticsTracker.getInstance().trackScreen(PoiLocationActivity.this,
                                    gaScreenName.getRootGaTagName() + GAScreenNameEnum.Maps.getGaTagName());
                        }
                    }
                    if (position == 1) {
                        // guests must log in before viewing bookmarks
                        if (AuthStore.getIsGuest()) {
                            // Returns before selectedIndex is set, so after login succeeds the
                            // click on tab 1 is treated as new.
                            tabLayout.getTab(0).performClick();
                            Intent intent = new Intent(PoiLocationActivity.this, ORLoginActivity.class);
                            // 2312 links this request to the branch in onActivityResult that
                            // selects tab 1 again.
                            startActivityForResult(intent, 2312);
                            return;
                        }
                    }
                    // Acts only if the container holds the map fragment; otherwise the tab change
                    // touches neither the mode nor the search keys.
                    if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PoiLocationFragmentV2) {
                        PoiLocationFragmentV2 poiLocationFragment = (PoiLocationFragmentV2) getSupportFragmentManager()
                                .findFragmentById(R.id.container);
                        poiLocationFragment.setMode(position);

                        if (searchKeys != null) {
                            SearchKeyHelper.putSearchKey(searchKeys,
                                    "bookmarkedOnly", String.valueOf(position == 1),
                                    true, PoiLocationActivity.this.getString(R.string.button_bookmarked));
                        }
                    }
                    selectedIndex = position;
                }
            }
        });
        // Starts on tab 1 when the launch search keys asked for bookmarks only.
        tabLayout.setTags(titles, bookmarkedOnly ? 1 : 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a guest who backs out of login stays on tab 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1118) {
                BookmarkWidgetHelper.clickBookmarkIcon();
            } else if (requestCode == 2312) {
                tabLayout.getTab(1).performClick();
            }
        }
    }
}
