/*
 * Shows one restaurant's reviews in a ViewPager, with one tab per Sr2ReviewEnum value. Each tab is
 * backed by a Sr2ReviewFragment that the inner pager adapter creates on first request and then
 * caches. initView reads the starting tab from the launching intent and wires the tab strip to the
 * pager. After that, the page-change listener keeps currentTab, the title, analytics and fragment
 * loading in step. The write-review menu action sends guests through login first, and every user
 * through an email verification check, before the review editor opens.
 */
package com.norvitix.android.ui.activity.sr2.reviews;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.text.NumberFormat;

import unnamed.AnalyticsTracker;
import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.RestaurantModelHolder;
import unnamed.TabStateManager;

public class Sr2ReviewActivity extends NorviTixSuperActivity {

    /**
     * Intent extra holding a serialized Sr2ReviewEnum for the tab to open first; when it is
     * absent, initView falls back to ALL.
     */
    public static final String EXTRA_REVIEW_TAB_KEY = "PARAM_REVIEW_TAB_KEY";
    /**
     * Request code for the login screen started from the menu; onActivityResult matches it to
     * continue into the review editor once login succeeds.
     */
    public static final int REQUEST_LOGIN = 43645;

    private Sr2ReviewActivity.Sr2ReviewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private PoiModel poi = null;
    private CustomTabLayout tabLayout;

    /**
     * The tab on screen, first from the intent and then from onPageSelected. Its ordinal is used
     * as the pager position, so enum order and page order must agree. getFragment compares against
     * it to decide which fragment may load.
     */
    private RestaurantManager.Sr2ReviewEnum currentTab;
    /**
     * Lets onResume skip its first call, because initView has already sent the screen hit for the
     * starting tab.
     */
    private boolean isFirstResume = true;
    public RestaurantManager.Sr2ReviewEnum getCurrentTab() {
        return currentTab;
    }

    // ============================================================
    // Override Methods
    // ============================================================

    // Overriding from NorviTixSuperActivity
    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_sr2_review);
        // A missing extra gives null here, which the next check replaces with ALL.
        currentTab = (RestaurantManager.Sr2ReviewEnum) getIntent().getSerializableExtra(EXTRA_REVIEW_TAB_KEY);

        if (currentTab == null) {
            currentTab = RestaurantManager.Sr2ReviewEnum.ALL;
        }

        poi = getPoiModel();
        // Splash ads are only for POIs without a paid account. getFullAdsUnit reads poi.regionId,
        // so it must only run after this null check.
        if (poi != null && !poi.isPaidAccount) {
            initSplashAD(getFullAdsUnit());
        }

        pagerAdapter = new Sr2ReviewPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to five pages on each side of the current one attached, so switching tabs does
        // not destroy their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (CustomTabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setCustomView(R.layout.view_latest_review_tab);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes straight into the enum values, e.g. position 3 gives
                // the fourth constant.
                currentTab = RestaurantManager.Sr2ReviewEnum.values()[position];
                updateTitle(currentTab);
                trackPage(position, false);
                // Looks up the attached instance by the "android:switcher:<viewId>:<position>" tag
                // that FragmentPagerAdapter gives its fragments. This instance can differ from the
                // adapter's cache after the fragment manager restores fragments on recreation.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
                if (fragment instanceof NotLoadingUntilAllowedFragment) {
                    ((NotLoadingUntilAllowedFragment) fragment).allowLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The pager moves to the requested tab, and the tab icons are styled only after
        // setupWithViewPager has created the tabs.
        viewPager.setCurrentItem(currentTab.ordinal());
        updateTabIcons();

        try {
            // The initial hit for the starting tab is a screen view only: isSendEvent is false, so
            // no event is sent.
            trackPage(currentTab.ordinal(), false, false);
        } catch (Exception e) {
            Log.d("error on GA");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstResume) { //reduce 1 more screen tracking
            isFirstResume = false;
            return;
        }

        // trackPage builds its strings from poi, so it is skipped when no POI was loaded.
        if (poi != null) {
            trackPage(currentTab.ordinal(), false);
        }
    }

    /**
     * Same as the three-argument form with the event enabled; onPageSelected and onResume use
     * this.
     */
    public void trackPage(int currentPosition, boolean isGoNextPage) {
        trackPage(currentPosition, isGoNextPage, true);
    }

    /**
     * Sends the screen name for a tab and, if isSendEvent is true, a GA event whose label carries
     * the POI id, the region id and a page number. For example, SMILE with a fragment page count
     * of 3 and isGoNextPage true gives the label "...Page No.:4" and the screen name prefix +
     * "smile." + poiId.
     */
    public void trackPage(int currentPosition, boolean isGoNextPage, boolean isSendEvent) {

        Sr2ReviewFragment fragment = null;

        try {
            // getFragment creates the fragment if it does not exist. An out-of-range position
            // throws there; the exception is swallowed and fragment stays null.
            fragment = pagerAdapter.getFragment(currentPosition);
        } catch (Exception e) {
            // no fragment for this position; nothing to track
        }

        if (fragment == null) {
            return;
        }

        // Starts at 1 and is then replaced by the fragment's own page count.
        int currentPaging = 1;
        if (fragment instanceof Sr2ReviewFragment) {
            Sr2ReviewFragment f = fragment;
            currentPaging = f.getPageCount();
        }

        try {

            // isGoNextPage reports the page about to be requested, one past the pages already
            // counted.
            if (isGoNextPage) {
                currentPaging++;
            }

            // ALL keeps this empty, so its screen name is the prefix followed directly by the POI
            // id.
            String uniqueId = "";

            switch (RestaurantManager.Sr2ReviewEnum.values()[currentPosition]) {

                case ALL:
                    if (isSendEvent) AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETREVIEWS.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";" + "Sr:sr2reviewTab;" + "Page No.:" + currentPaging);
                    uniqueId = "";
                    break;
                case EDITOR:
                    if (isSendEvent) AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETREVIEWSEDITIOR.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";" + "Sr:sr2reviewTab;" + "Page No.:" + currentPaging);
                    uniqueId = "editorChoice.";
                    break;
                case SMILE:
                    if (isSendEvent) AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETREVIEWSSMILE.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";" + "Sr:sr2reviewTab;" + "Page No.:" + currentPaging);
                    uniqueId = "smile.";
                    break;
                case OK:
                    if (isSendEvent) AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETREVIEWSOK.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";" + "Sr:sr2reviewTab;" + "Page No.:" + currentPaging);
                    uniqueId = "ok.";
                    break;
                case CRY:
                    if (isSendEvent) AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETREVIEWSCRY.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";" + "Sr:sr2reviewTab;" + "Page No.:" + currentPaging);
                    uniqueId = "cry.";
                    break;
            }

            // The screen hit is sent whether or not the event was, so the three-argument call with
            // false still counts a screen view.
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SR2ReviewShopId.getGaTagName() + uniqueId + poi.poiId);

        } catch (Exception e) {
            Log.d("error on GA");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.menu_write_review, menu);
        return true;
    }

    /**
     * Any menu item starts the write-review flow and is reported as handled. Without a POI nothing
     * happens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (poi != null) {
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(this, ORLoginActivity.class);
                // The login screen is asked for its email-only registration mode, and its result
                // returns under REQUEST_LOGIN.
                intent.putExtra("registerEmailOnly", true);
                startActivityForResult(intent, REQUEST_LOGIN);
            } else {
                openCreateReview();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, including 1 from the review editor, are passed to the base
        // activity.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                openCreateReview();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // The back event is only sent when TabStateManager reports no restaurant tab.
        boolean hasRestaurantTab = TabStateManager.getInstance().hasRestaurantTab();

        if (!hasRestaurantTab) {
            try {
                AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIREVIEWBACK.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + poi.regionId);
            } catch (Exception e) {
                Log.e("Error on GA", e);
            }
        }

        super.onBackPressed();
    }

    // ============================================================
    // Inner Classes
    // ============================================================
    class Sr2ReviewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments keyed by position, shared by getItem, trackPage and updateTitle, so all of
         * them see the same instance for a tab.
         */
        final SparseArray<Sr2ReviewFragment> fragments = new SparseArray<>();

        Sr2ReviewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // One page per enum constant.
            return RestaurantManager.Sr2ReviewEnum.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            // Only EDITOR and ALL have title text; the other tabs show an icon instead (see
            // updateTabIcons).
            switch (RestaurantManager.Sr2ReviewEnum.values()[position]) {
                case EDITOR:
                    title = getString(R.string.latest_review_title_editor);
                    break;
                case ALL:
                    title = getString(R.string.my_photo_all);
                    break;
                default:
                    break;
            }
            return title;
        }

        public Sr2ReviewFragment getFragment(int position) {

            Sr2ReviewFragment fragment;

            if (fragments.get(position) == null) {
                fragment = new Sr2ReviewFragment();
                fragment.setTabIndex(position);
                // Each tab receives a copy of the activity's intent extras as its arguments, so it
                // sees the same POI data. Its filter is set from the enum at the same position.
                fragment.setArguments(getIntent().getExtras());
                fragment.setReviewFilter(RestaurantManager.Sr2ReviewEnum.values()[position]);

                fragments.put(position, fragment);
            } else {
                fragment = fragments.get(position);
            }

            // Runs on every request, so fetching the current tab's fragment again keeps it allowed
            // to load.
            if (position == currentTab.ordinal()) fragment.allowLoad();

            return fragment;
        }
    }

    private void openCreateReview() {

        // Falls back to country 1 if the region lookup throws, e.g. on a null poi or an unknown
        // region.
        int countryId = 1; // default

        try {
            countryId = RegionManager.getInstance(Sr2ReviewActivity.this).getRegion(poi.regionId).countryId;
        } catch (Exception e) {
            // keep the default country
        }

        // The editor opens only from the delegate's callback, so users who fail the email
        // verification check never reach it.
        new CheckEmailVerificationStatusDelegate(countryId, ProfileStore.getSsoUserId(), this, new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String ssoUserId, int balance) {
                Intent intent = new Intent(Sr2ReviewActivity.this, CreateReviewActivity.class);

                RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poi);
                // The model is stored in the shared holder as well as being put in the bundle
                // below.
                RestaurantModelHolder.getInstance().setRestaurantModel(restaurantModel);

                Bundle bundle = new Bundle();
                bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "review");
                bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
                bundle.putInt("regionId", poi.regionId);

                intent.putExtras(bundle);
                // The result under request code 1 is not matched here and goes to the base class.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onCanceled() {
                CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
            }
        });
    }

    /**
     * The first two tabs show their title text and hide the icon; tabs 2 to 4 hide the text and
     * show a selector drawable. Each tab needs the custom view set in initView.
     */
    private void updateTabIcons() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View text2 = tabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            ImageView icon = (ImageView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon);
            switch (i) {
                case 0:
                case 1:
                    text2.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.GONE);
                    break;
                case 2:
                    text2.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.smile_icon_selector);
                    break;
                case 3:
                    text2.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.ok_icon_selector);
                    break;
                case 4:
                    text2.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.cry_icon_selector);
                    break;
            }
        }
    }

    /**
     * Only acts when reviewTab is the current tab, so a late call for another tab cannot overwrite
     * the title. A count of 1234 is formatted with the app's locale, e.g. "1,234" under English,
     * and a zero count uses the separate header string.
     */
    public void updateTitle(RestaurantManager.Sr2ReviewEnum reviewTab) {
        if (currentTab == reviewTab) {
            Sr2ReviewFragment fragment = pagerAdapter.getFragment(reviewTab.ordinal());
            if (fragment != null) {
                if (fragment.getReviewCount() > 0) {
                    NumberFormat format = NumberFormat.getInstance(((NorviTixApplication)
                            NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale());
                    String titleFormat = getString(R.string.sr2_review_listing_header, format.format(fragment.getReviewCount()));
                    setTitle(titleFormat);
                } else {
                    setTitle(getString(R.string.sr2_review_listing_header_0));
                }
            } else {
                setTitle(getString(R.string.sr2_review_listing_header_0));
            }
        }
    }

    /**
     * On HMS builds, picks a slot from regionId 0 or 1, or from mCountryId 2, each with a
     * production and a non-production value. Any other case returns an empty unit.
     */
    @Override
    public String getFullAdsUnit() {
        if (getResources().getBoolean(R.bool.is_hms)) {
            if (poi.regionId == 0) {
                if (getResources().getBoolean(R.bool.is_production)) {
                    return "YOUR_AD_SLOT_ID_1";
                } else {
                    return "YOUR_AD_SLOT_ID_2";
                }
            } else if (poi.regionId == 1) {
                if (getResources().getBoolean(R.bool.is_production)) {
                    return "YOUR_AD_SLOT_ID_3";
                } else {
                    return "YOUR_AD_SLOT_ID_4";
                }
            } else if (mCountryId == 2) {
                if (getResources().getBoolean(R.bool.is_production)) {
                    return "YOUR_AD_SLOT_ID_5";
                } else {
                    return "YOUR_AD_SLOT_ID_6";
                }
            }

            return "";
        }

        // On other builds, the unit is a static String field on a class resolved at run time. Any
        // failure is rethrown unchecked instead of returning a fallback.
        try {
            int group = 12 - ExpandableListView.getPackedPositionGroup(0L);
            float length = PointF.length(0.0F, 0.0F);
            Class<?> holder = (Class<?>) ClassResolver.resolve(group, (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), (char) (13489 - Color.green(0)));
            return (String) holder.getField("ViewDataBinding3").get(null);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private void initAd() {
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(ex).
        throw (T) thrown;
    }
}
