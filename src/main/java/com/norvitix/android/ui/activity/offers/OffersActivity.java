/*
 * Shows voucher, coupon and booking-offer lists as pages of a ViewPager, with a toolbar tag row
 * that switches every list between all results and bookmarked only. initView reads the region's
 * configuration to decide which of the three fragments to build, and page positions shift left for
 * each hidden one. Because of that, page selection, screen tracking and event tracking all map a
 * position back to a fragment by checking which fragments exist. Toolbar tag clicks push the
 * bookmarked flag into each fragment, reload or refresh them, and record a screen view. A guest
 * who picks the bookmarked tag is sent to login, and a successful login result clicks that tag
 * again.
 */
package com.norvitix.android.ui.activity.offers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;

public class OffersActivity extends NorviTixSuperActivity implements ViewPager.OnPageChangeListener {
    /**
     * Request code for the login screen opened when a guest selects the bookmarked tag;
     * onActivityResult matches it to re-select that tag.
     */
    public static final int REQUEST_CODE_LOGIN = 110;

    /**
     * Starts true so the first onResume after creation clears it without tracking; every later
     * resume tracks the current page.
     */
    boolean skipNextResume = true;

    /**
     * Each of the three fragment fields stays null when its tab is hidden, and the null checks
     * throughout the class rely on that; the booking list reuses the coupon fragment class with a
     * different offer type.
     */
    private OffersVoucherFragment voucherFragment;
    private OffersCouponFragment couponFragment;
    private OffersCouponFragment bookingCouponFragment;

    private CommonViewPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private CustomTabLayout slidingTabs;

    /**
     * Parallel lists where the same index is the same pager page; the order is voucher, coupon,
     * booking, with hidden ones left out.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    private ToolbarTagLayout tabLayout;

    private View containerView;
    
    /**
     * Set once in initView from the region config; they default to false, so a missing region or
     * config leaves the tabs shown.
     */
    private boolean hideBooking = false;
    private boolean hideVoucher = false;
    private boolean hideCoupon = false;

    /**
     * Index of the last toolbar tag whose click was fully handled; -1 makes the first click always
     * run, and repeat clicks on the same tag are ignored.
     */
    private int lastTabClicked = -1;

    private String[] titleArray = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offers);

        tabLayout = findViewById(R.id.tabs);

        setTitle(R.string.offers_title);
        // -1 means no tab was requested and the page from the "pagerIndex" extra stays selected.
        final int selectedTab = getIntent().getIntExtra("tabid", -1);
        // If regionPref is null, all three lists are shown; if only tmConfig is null, booking and
        // voucher are shown and coupons follow isCouponEnabled.
        CountryModel regionPref = RegionManager.getInstance(this).getCountryModel(mRegionID);
        if (regionPref != null && regionPref.tmConfig != null) {
            if (!regionPref.tmConfig.isEnabled) {
                hideBooking = true;
            }
        }
        
        if (regionPref != null && regionPref.tmConfig != null) {
            if (!regionPref.tmConfig.isVoucherEnabled) {
                hideVoucher = true;
            }
        }

        if (regionPref !=null && !regionPref.isCouponEnabled) {
            hideCoupon = true;
        }
        

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Each block builds the fragment's arguments from the intent extras, or from an empty
        // bundle when there are none, adds its offer type and the bookmarked flag, and then sets
        // countryId to -1 through getArguments after setArguments.
        if (!hideVoucher) {
            voucherFragment = new OffersVoucherFragment();
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("offerType", "3");
            bundle.putBoolean("bookmarkedOnly", getIntent().getBooleanExtra("bookmarkedOnly", false));
            voucherFragment.setArguments(bundle);
            voucherFragment.getArguments().putInt("countryId", -1);
            fragments.add(voucherFragment);
            tabTitles.add(getString(R.string.voucher_header_dollar));
        }

        if (!hideCoupon) {
            couponFragment = new OffersCouponFragment();
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("offerType", "1");
            bundle.putBoolean("bookmarkedOnly", getIntent().getBooleanExtra("bookmarkedOnly", false));
            couponFragment.setArguments(bundle);
            couponFragment.getArguments().putInt("countryId", -1);
            fragments.add(couponFragment);
            tabTitles.add(getString(R.string.restaurant_info_coupons));
        }

        if (!hideBooking) {
            bookingCouponFragment = new OffersCouponFragment();
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("offerType", "4");
            bundle.putBoolean("bookmarkedOnly", getIntent().getBooleanExtra("bookmarkedOnly", false));
            bookingCouponFragment.setArguments(bundle);
            bookingCouponFragment.getArguments().putInt("countryId", -1);
            fragments.add(bookingCouponFragment);
            tabTitles.add(getString(R.string.coupon_section_booking_offer));
        }

        // With no fragments, the plain container replaces the pager and tab host, and
        // setContainerVisibility shows the toolbar tag row.
        if (fragments.size() == 0) {
            containerView = findViewById(R.id.container);
            containerView.setVisibility(View.VISIBLE);
            findViewById(R.id.offers_pager).setVisibility(View.GONE);
            findViewById(R.id.tab_host).setVisibility(View.GONE);
            setContainerVisibility(View.VISIBLE);
        } else {
            // A single page needs no tab strip, so the tab host is hidden but the pager is still
            // set up.
            if (fragments.size() == 1) {
                findViewById(R.id.tab_host).setVisibility(View.GONE);
            }
            setupViewPager();
            setupSlidingTabs();

            // Maps the "tabid" extra to a shifted page index. Example: tabid 3 with all three
            // shown gives page 2; with voucher or coupon hidden it gives page 1. tabid 0 gives
            // page 1 when voucher is shown, else page 0. tabid 2 always gives page 0, and other
            // values keep the page chosen in setupViewPager.
            if (selectedTab != -1) {
                if (selectedTab == 0) {
                    if (!hideVoucher) {
                        viewPager.setCurrentItem(1, false);
                    } else {
                        viewPager.setCurrentItem(0, false);
                    }
                } else if (selectedTab == 2){
                    viewPager.setCurrentItem(0, false);
                } else if (selectedTab == 3) {
                    if (!hideVoucher && !hideCoupon) {
                        viewPager.setCurrentItem(2, false);
                    } else if (hideVoucher || hideCoupon) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        }

        // The session tracker is reset here on creation and again in onBackPressed.
        SessionTracker.getInstance().reset();

    }

    /**
     * The offscreen limit equals the page count, so every page stays loaded while swiping. The
     * starting page comes from "pagerIndex" (default 0) and may then be overridden by the tabid
     * handling in initView.
     */
    private void setupViewPager () {
        titleArray = tabTitles.toArray(new String[tabTitles.size()]);
        viewPager = findViewById(R.id.offers_pager);
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titleArray, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("pagerIndex", 0));
    }

    /**
     * The sliding tabs are hidden when booking and voucher are both hidden, which leaves at most
     * the coupon page. The custom tab view is set before setupWithViewPager so the created tabs
     * use it, and the selection listener records both a screen view and an event for the newly
     * selected position.
     */
    private void setupSlidingTabs() {
        slidingTabs = findViewById(R.id.sliding_tabs);
        if (hideBooking && hideVoucher){
            slidingTabs.setVisibility(View.GONE);
        } else {
            slidingTabs.setVisibility(View.VISIBLE);
        }
        slidingTabs.setCustomView(R.layout.view_offer_tab);
        slidingTabs.setupWithViewPager(viewPager);

        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackScreen(tab.getPosition());

                trackTabAction(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are built from the adapter, so each custom view gets its text shown and its icon
        // hidden; tabs without a custom view are skipped.
        for(int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = slidingTabs.getTabAt(i);
            if(tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if (view != null) {
                view.findViewById(android.R.id.text1).setVisibility(View.VISIBLE);
                ImageView iconView = view.findViewById(R.id.icon);
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            // The first resume after creation is not tracked
            skipNextResume = false;
            return;
        }

        // viewPager is null when no fragment was created, so nothing is tracked then.
        if (null != viewPager) {
            int currentItem = viewPager.getCurrentItem();
            trackScreen(currentItem);
        }
    }

    /**
     * Resolves a pager position to the fragment showing there and records "<screen tag>.<page
     * number>". Position 0 is the first existing of voucher, coupon, booking. Position 1 is
     * coupon, or booking if coupon is hidden, when voucher is shown; with voucher hidden it is
     * booking if shown. Any other position is booking. Example: voucher hidden and coupon shown,
     * position 1 tracks the booking list. Exceptions from tracking are logged, not thrown.
     */
    public void trackScreen(int position) {
        if (position == 0) {
            if (voucherFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackScreen(this,
                            GAScreenNameEnum.VoucherList.getGaTagName() + "." + voucherFragment.getPageNum());
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
            } else if (couponFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackScreen(this,
                            GAScreenNameEnum.CouponList.getGaTagName() + "." + couponFragment.getPageNum());
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
            } else {
                try {
                    AnalyticsTracker.getInstance().trackScreen(this,
                            GAScreenNameEnum.BookingCouponList.getGaTagName() + "." + bookingCouponFragment.getPageNum());
                } catch (Exception ex) { Log.e("Error", ex); }
            }

        } else if (position == 1) {
            if (!hideVoucher) {
                if (couponFragment != null) {
                    try {
                        AnalyticsTracker.getInstance().trackScreen(this,
                                GAScreenNameEnum.CouponList.getGaTagName() + "." + couponFragment.getPageNum());
                    } catch (Exception ex) {
                        Log.e("Error", ex);
                    }
                } else {
                    try {
                        AnalyticsTracker.getInstance().trackScreen(this,
                                GAScreenNameEnum.BookingCouponList.getGaTagName() + "." + bookingCouponFragment.getPageNum());
                    } catch (Exception ex) { Log.e("Error", ex); }
                }
            } else {
                if (!hideBooking) {
                    if (bookingCouponFragment != null) {
                        try {
                            AnalyticsTracker.getInstance().trackScreen(this,
                                    GAScreenNameEnum.BookingCouponList.getGaTagName() + "." + bookingCouponFragment.getPageNum());
                        } catch (Exception ex) { Log.e("Error", ex); }
                    }
                }
            }

        } else {
            if (bookingCouponFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackScreen(this,
                            GAScreenNameEnum.BookingCouponList.getGaTagName() + "." + bookingCouponFragment.getPageNum());
                } catch (Exception ex) { Log.e("Error", ex); }
            }
        }


    }

    /**
     * Uses the same position-to-fragment mapping as trackScreen but sends an event with the label
     * "CityID:<region>; Page No.:<page>" plus the referer suffix.
     */
    public void trackTabAction(int position) {
        String referer = "";
        try {
            // String concatenation turns a missing "GASource" extra into ";Sr:null" rather than an
            // empty suffix.
            referer = ";Sr:" + getIntent().getStringExtra("GASource");
        } catch (Exception ex) {

        }

        if (position == 0) {
            if (voucherFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.VoucherRelated.getGaTagName(),
                            GAActionNameEnum.VOUCHERLIST.getGaTagName(),
                            "CityID:" + mRegionID + "; Page No.:" + voucherFragment.getPageNum() + referer);
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
            } else if (couponFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                            GAActionNameEnum.OFFERGETLIST.getGaTagName(),
                            "CityID:" + mRegionID + "; Page No.:" + couponFragment.getPageNum() + referer);
                } catch (Exception ex) { Log.e("Error", ex); }
            } else {
                try {
                    AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                            GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                            "CityID:" + mRegionID + "; Page No.:" + bookingCouponFragment.getPageNum() + referer);
                } catch (Exception ex) { Log.e("Error", ex); }
            }
        } else if (position == 1) {
            if (!hideVoucher) {
                if (couponFragment != null) {
                    try {
                        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                                GAActionNameEnum.OFFERGETLIST.getGaTagName(),
                                "CityID:" + mRegionID + "; Page No.:" + couponFragment.getPageNum() + referer);
                    } catch (Exception ex) { Log.e("Error", ex); }
                } else {
                    try {
                        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                                GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                                "CityID:" + mRegionID + "; Page No.:" + bookingCouponFragment.getPageNum() + referer);
                    } catch (Exception ex) { Log.e("Error", ex); }
                }
            } else {
                if (!hideBooking) {
                    if (bookingCouponFragment != null) {
                        try {
                            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                                    GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                                    "CityID:" + mRegionID + "; Page No.:" + bookingCouponFragment.getPageNum() + referer);
                        } catch (Exception ex) { Log.e("Error", ex); }
                    }
                }
            }
        } else {

            if (bookingCouponFragment != null) {
                try {
                    AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.CouponRelated.getGaTagName(),
                            GAActionNameEnum.COUPONBOOKING.getGaTagName(),
                            "CityID:" + mRegionID + "; Page No.:" + bookingCouponFragment.getPageNum() + referer);
                } catch (Exception ex) { Log.e("Error", ex); }
            }
        }

    }

    /**
     * Clears the title and installs two toolbar tags; the click handler in setupTabs relies on
     * index 0 meaning all results and index 1 meaning bookmarked.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();

        setTitle("");

        final String allResult = getString(R.string.button_all_result);
        final String bookmarked =  getResources().getString(R.string.button_bookmarked);

        setupTabs(new String[]{
                allResult,
                bookmarked
        });
    }

    /**
     * A successful login clicks tag 1 so the bookmarked filter that the guest asked for is
     * applied.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    tabLayout.getTab(1).performClick();
                }
                break;
            // An OK result for this request code triggers the bookmark widget's icon click.
            case 1118:
                if (resultCode == RESULT_OK) {
                    BookmarkWidgetHelper.clickBookmarkIcon();
                }
                break;
        }
    }

    /**
     * Only the toolbar tag row changes visibility here; the pager and tab host are handled in
     * initView.
     */
    public void setContainerVisibility(final int visible) {
        tabLayout.setVisibility(visible);
    }

    /**
     * Both text styles are the same, so selected and unselected tags differ only through the
     * indicator colour; setTags starts with tag 0 selected.
     */
    public void setupTabs(String[] aList) {
        // if the activity is finished, we don't process the setupTab
        if (isFinishing()) {
            return;
        }

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(final int position) {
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
            @Override
            public void onTabClick(int selectTab, View view) {

                if (lastTabClicked != selectTab) {
                    // A guest cannot see bookmarks, so the all-results tag is clicked and login
                    // starts; returning here leaves the fragments' flags and lastTabClicked
                    // unchanged.
                    if (selectTab == 1 && AuthStore.getIsGuest()) {
                        tabLayout.getTab(0).performClick();
                        Intent intent = new Intent(OffersActivity.this, ORLoginActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                        return;
                    }

                    // The voucher list reloads at once, while the two coupon lists only get the
                    // flag here and are refreshed after tracking.
                    if (voucherFragment != null) {
                        voucherFragment.setBookmarkedOnly(selectTab == 1);
                        voucherFragment.reload();
                    }
                    if (couponFragment != null) {
                        couponFragment.setBookmarkedOnly(selectTab == 1);
                    }
                    if (bookingCouponFragment != null) {
                        bookingCouponFragment.setBookmarkedOnly(selectTab == 1);
                    }

                    // Picks a screen name for the current page using the same position shifting as
                    // trackScreen. Example: voucher hidden, coupon shown, page 0 and tag 1 tracks
                    // CouponList followed by the bookmark tag and ".1".
                    try {
                        String GacurrentScreen = "";
                        final int currentItem = viewPager.getCurrentItem();
                        if (currentItem == 0) {
                            // The bookmarked voucher list has its own screen name, so it is
                            // tracked directly and the name is cleared to skip the generic call
                            // below.
                            if (!hideVoucher && selectTab != 1) {
                                GacurrentScreen = GAScreenNameEnum.VoucherList.getGaTagName();
                            } else if (!hideVoucher) {
                                GacurrentScreen = GAScreenNameEnum.VoucherBookmarkList.getGaTagName();
                                AnalyticsTracker.getInstance().trackScreen(view == null ? null : view.getContext(), GacurrentScreen);
                                // already tracked, so the generic tracking below is skipped
                                GacurrentScreen = "";
                            } else {
                                if (!hideCoupon) {
                                    GacurrentScreen = GAScreenNameEnum.CouponList.getGaTagName();
                                } else {
                                    GacurrentScreen = GAScreenNameEnum.BookingCouponList.getGaTagName();
                                }
                            }
                        } else if (currentItem == 1) {
                            if (!hideVoucher) {
                                if (!hideCoupon) {
                                    GacurrentScreen = GAScreenNameEnum.CouponList.getGaTagName();
                                } else {
                                    GacurrentScreen = GAScreenNameEnum.BookingCouponList.getGaTagName();
                                }
                            } else {
                                GacurrentScreen = GAScreenNameEnum.BookingCouponList.getGaTagName();
                            }
                        } else {
                            GacurrentScreen = GAScreenNameEnum.BookingCouponList.getGaTagName();
                        }
                        if (!StringUtils.isEmpty(GacurrentScreen)) {
                            final Context context = view != null ? view.getContext() : null;
                            if (selectTab == 1) {
                                AnalyticsTracker.getInstance().trackScreen(context,
                                        GacurrentScreen + GAScreenNameEnum.Bookmark.getGaTagName() + ".1");
                            } else {
                                AnalyticsTracker.getInstance().trackScreen(context, GacurrentScreen + ".1");
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("Error", ex);
                    }


                    if (couponFragment != null) {
                        couponFragment.refreshCoupons();
                    }
                    if (bookingCouponFragment != null) {
                        bookingCouponFragment.refreshCoupons();
                    }

                    // Updated only after the full handling, so a failed or redirected guest click
                    // can be retried.
                    lastTabClicked = selectTab;
                }
            }
        });


        tabLayout.setTags(aList, 0);
    }

    /**
     * Returns to the all-results tag and sets lastTabClicked to 0 so a later click on that tag is
     * ignored. It then clears the bookmarked filter on every existing fragment and reloads or
     * refreshes each one.
     */
    public void resetTabs() {
        tabLayout.scrollToTab(0, 0);
        lastTabClicked = 0;
        if (!hideVoucher && voucherFragment != null) {
            voucherFragment.setBookmarkedOnly(false);
            voucherFragment.reload();
        }
        if (couponFragment != null) {
            couponFragment.setBookmarkedOnly(false);
            couponFragment.refreshCoupons();
        }
        if (bookingCouponFragment != null) {
            bookingCouponFragment.setBookmarkedOnly(false);
            bookingCouponFragment.refreshCoupons();
        }
    }

    /**
     * Requires at least one fragment, since viewPager is only assigned by setupViewPager.
     */
    public void setCurrentPage(final int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * The session tracker is reset before the activity leaves, matching the reset done at
     * creation.
     */
    @Override
    public void onBackPressed() {
        SessionTracker.getInstance().reset();
        super.onBackPressed();
    }

    /**
     * The pager listener callbacks do nothing; page-change tracking goes through the sliding tabs'
     * selection listener.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
