/*
 * Shows the signed-in user's bookings screen: a two-page tabbed pager (upcoming bookings and
 * retention coupons) under a collapsing app bar, with a toolbar region button that opens a country
 * switcher. The content, app bar listener and view model are built either in initView or in
 * onActivityResult once login returns RESULT_OK. The chosen countryId is the shared state:
 * setupFragments resolves it, passes it to both fragments through their arguments and feeds its
 * country to the standing view model. When the switcher returns, the new id replaces it and
 * refreshFragments reloads everything. Title and region button come from a country list in the
 * intent, or else from a profile fetch that writes the resolved list back into the intent.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OffersCouponFragment;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BookingViewpagerActivityBinding;
import unnamed.AnalyticsTracker;
import unnamed.RegionHelper;
import unnamed.TabPagerAdapter;

public class MyBookingActivity extends NorviTixSuperActivity {
    /**
     * Kept apart from request code 1, which the region switcher uses, so onActivityResult can tell
     * the two results apart.
     */
    private static final int REQUEST_LOGIN = 1001;
    private ViewPager bookmarkPager;
    private RegionManager regionManager;
    /**
     * Countries offered by the region switcher. It is empty when the intent carries none, is
     * replaced by the list resolved from the profile response, and is sent to the switcher under
     * "profile_country_list".
     */
    private ArrayList<CountryModel> countryList;
    private TabPagerAdapter pagerAdapter;
    private Button regionButton;
    private MyBookingFragment upcomingFragment;
    /**
     * Held in a field so onPause removes the same instance that setupAppBarListener and onResume
     * add.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private BookingViewpagerActivityBinding binding;
    private String countryName;
    /**
     * Starts from the base activity's mCountryId, can be overridden by the intent, and is replaced
     * by the switcher's result; getCountryId returns it.
     */
    private int countryId;
    private CustomTabLayout tabLayout;
    private OffersCouponFragment couponFragment;
    private List<String> activeBookingCountryCodes;

    @Override
    public void initView(final Bundle savedInstanceState) {
        // The binding has to exist before setupAppBarListener, initViewModel and the lifecycle
        // callbacks, which all read its views or view model.
        this.binding = DataBindingUtil.setContentView(this, R.layout.booking_viewpager_activity);
        this.regionManager = RegionManager.getInstance(getApplicationContext());
        this.regionButton = findViewById(R.id.toolbar_region_button);
        // Sends the current country list and countryId so the switcher can offer the choices; its
        // result comes back through onActivityResult under request code 1.
        this.regionButton.setOnClickListener(v -> {
            final Intent profileCountrySwitchIntent = new Intent(MyBookingActivity.this, ProfileCountrySwitchActivity.class);
            final Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("profile_country_list", MyBookingActivity.this.countryList);
            bundle.putInt("countryId", countryId);
            bundle.putString("GASource", "Others");
            profileCountrySwitchIntent.putExtras(bundle);
            startActivityForResult(profileCountrySwitchIntent, 1);
        });

        // Guests see a 403 error in place of the content and are sent to login. On this path the
        // app bar listener and view model are set up only after a successful login, with the
        // content.
        if (AuthStore.getIsGuest()) {
            // Guest mode need to login first
            Log.i("Guest mode need to login first");
            findViewById(R.id.layout_content).setVisibility(View.GONE);
            findViewById(R.id.layout_full_error).setVisibility(View.VISIBLE);
            showConnectionErrorAtLayout(R.id.layout_full_error, 403, null);
            Intent loginIntent = new Intent(this, ORLoginActivity.class);
            startActivityForResult(loginIntent, REQUEST_LOGIN);
            return;
        } else {
            setupAppBarListener();
            showContent();

            initViewModel();
        }
    }

    private void setupAppBarListener() {
        binding.collapsedHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.appBarLayout.setExpanded(true, true);
            }
        });

        // The ratio is how far the bar has collapsed. Example: with a total scroll range of 300,
        // an offset of -300 gives 1.0 and shows the collapsed header, and -150 gives 0.5 and hides
        // it. With a range of 0 and an offset of 0 the float division gives NaN, which fails the
        // test and hides the header.
        offsetListener = (appBarLayout, vOffset) -> {
            final float scrollRatio = Math.abs((float) vOffset / (float) binding.appBarLayout.getTotalScrollRange());
            if (scrollRatio >= 1.0F) {
                binding.collapsedHeader.setVisibility(View.VISIBLE);
            } else {
                binding.collapsedHeader.setVisibility(View.GONE);
            }
        };
        // Registers the listener for the first display; after that, onResume and onPause add and
        // remove the same instance.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    private void initViewModel() {
        // A provider scoped to this activity hands back the same instance that observeCountry
        // configures, so the model bound here is the one whose country was already set during
        // setupFragments.
        BookingStandingViewModel bookingStandingViewModel = new ViewModelProvider(this).get(BookingStandingViewModel.class);
        if (this.binding != null) {
            this.binding.setLifecycleOwner(this);
            this.binding.setViewModel(bookingStandingViewModel);
        }
    }

    /**
     * Gives the shared view model the country and starts loading standing. It runs once during
     * setup and again after each country change.
     */
    private void observeCountry(CountryModel countryModel) {
        BookingStandingViewModel bookingStandingViewModel = new ViewModelProvider(this).get(BookingStandingViewModel.class);
        bookingStandingViewModel.setCountryModel(countryModel);
        bookingStandingViewModel.loadStanding(this);
    }

    /**
     * Order matters: the pager needs its adapter before setupTabs links the tabs to it, and
     * initTitleBar runs last because it reads countryName and countryList, which setupFragments
     * fills.
     */
    private void showContent() {
        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_full_error).setVisibility(View.GONE);
        setupViewPager();
        setupTabs();
        initTitleBar();
    }


    private void setupTabs() {
        this.tabLayout = findViewById(R.id.bookmark_sliding_tabs);
        this.tabLayout.setCustomView(R.layout.view_sr2_tab, R.id.tab);
        this.tabLayout.setupWithViewPager(this.bookmarkPager);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab p0) {
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab p0) {
                // Analytics report the tab being left, not the one being entered. Positions 1 and
                // 2 get their own tags, and every other position, including 0, falls to the
                // default case.
                final int tabPosition = p0.getPosition();
                switch (tabPosition) {
                    default:
                        AnalyticsTracker.getInstance().trackScreen(MyBookingActivity.this, GAScreenNameEnum.MyUpcomingBooking.getGaTagName());
                        AnalyticsTracker.getInstance().trackEvent(MyBookingActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORUPCOMINGBOOKING.getGaTagName());
                        break;
                    case 1:
                        AnalyticsTracker.getInstance().trackScreen(MyBookingActivity.this, GAScreenNameEnum.MyPoints.getGaTagName());
                        AnalyticsTracker.getInstance().trackEvent(MyBookingActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORPOINTS.getGaTagName());
                        break;
                    case 2:
                        AnalyticsTracker.getInstance().trackScreen(MyBookingActivity.this, GAScreenNameEnum.MyRetentionCoupon.getGaTagName());
                        AnalyticsTracker.getInstance().trackEvent(MyBookingActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.ORMYORRETENTIONCOUPON.getGaTagName());
                        break;
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab p0) {

            }
        });
    }

    private void setupViewPager() {
        this.bookmarkPager = findViewById(R.id.bookmark_pager);
        // A limit of 3 covers both pages of this adapter, so neither fragment is recreated when
        // the user switches tabs.
        this.bookmarkPager.setOffscreenPageLimit(3);
        setupFragments();
        this.bookmarkPager.setAdapter(this.pagerAdapter);
    }

    private void setupFragments() {
        // Example: an intent extra countryId of 5 gives 5. If the extra is absent, the default -1
        // fails the check and mCountryId stays in place.
        countryId = mCountryId;

        // A countryId passed in the intent overrides the default one.
        if (getIntent().getIntExtra("countryId", -1) != -1) {
            countryId = getIntent().getIntExtra("countryId", -1);
        }

        // Resolved once here; updateTitleAndRegionButton later shows it on the button or as the
        // title.
        countryName = regionManager.getMappedCountryNameByCountryId(this, countryId);

        final Bundle b = new Bundle();
        b.putInt("countryId", countryId);

        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelableArrayList("profile_country_list") != null) {
            countryList = getIntent().getExtras().getParcelableArrayList("profile_country_list");
            getIntent().getExtras().remove("profile_country_list");
        } else {
            countryList = new ArrayList<>();
        }

        final List<Fragment> fragments = new ArrayList<>();
        upcomingFragment = new MyUpcomingBookingFragment();
        couponFragment = new OffersCouponFragment();
        upcomingFragment.setArguments(b);

        b.putString("offerType", "5");
        b.putBoolean("bookmarkedOnly", true);
        couponFragment.setArguments(b);

        fragments.add(upcomingFragment);
        fragments.add(couponFragment);

        // The titles follow the order of the fragments list, so the first tab is upcoming bookings
        // and the second is the coupon page.
        final String[] name = new String[]{this.getString(R.string.my_booking_tab), this.getString(R.string.my_booking_retention_offer)};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(name));

        // Runs after the fragments exist so standing loads for the same country the fragments were
        // given.
        observeCountry(getCountryModel(countryId));
    }

    @Override
    public void initTitleBar() {
        // Guests get no title bar setup. The login path reaches this method again through
        // showContent.
        if (!AuthStore.getIsGuest()) {
            super.initTitleBar();
            // With a list already in the intent, the title is built from it directly; otherwise
            // the profile request resolves the list first.
            if (getIntent().getExtras() != null && getIntent().getExtras().getParcelableArrayList("profile_country_list") != null) {
                updateTitleAndRegionButton();
            } else {
                loadUserProfile();
            }
        }
    }

    /**
     * Title and region button follow countryList. If it is null or empty, the button is hidden and
     * the title is countryName. With one entry equal to countryId, the button is hidden and the
     * title is set; with one different entry, the button is shown so the user can switch to it.
     * With two or more entries, no branch runs, so the title stays empty and the button shows
     * countryName.
     */
    private void updateTitleAndRegionButton() {
        try {
            this.regionButton.setText(this.countryName);
        } catch (final Exception e) {
            Log.e("Error", e);
        }

        setTitle("");

        if (countryList == null) {//this page has no country list
            this.regionButton.setVisibility(View.GONE);
            setTitle(countryName);
        } else {
            if (countryList.size() == 0) {
                //no country list for tab in profile
                this.regionButton.setVisibility(View.GONE);
                try {
                    setTitle(countryName);
                } catch (final Exception e) {
                    Log.e("Error", e);
                }
            } else if (countryList.size() == 1) {
                this.regionButton.setVisibility(View.GONE);
                if (countryId == countryList.get(0).countryId) {
                    // not allow to switch
                    this.regionButton.setVisibility(View.GONE);
                    setTitle(countryName);
                } else {
                    this.regionButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Result from the region switcher, which was started with request code 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                CountryModel countryModel = data.getParcelableExtra("countryModel");

                // When no model comes back, countryId falls back to 0 and the button text becomes
                // empty.
                this.countryId = countryModel == null ? 0 : countryModel.countryId;
                // The display name is read from nameLangDict under the key held in a string
                // resource.
                this.regionButton.setText(countryModel == null ? "" : countryModel.nameLangDict.get(this.getString(R.string.name_lang_dict_key)));

                // Fragments and standing reload for the new country before the title is adjusted.
                this.refreshFragments();

                // title update
                if (countryList != null && countryList.size() == 1 && countryList.get(0).countryId == countryId) {
                    this.regionButton.setVisibility(View.GONE);
                    setTitle(countryList.get(0).nameLangDict.get(this.getString(R.string.name_lang_dict_key)));
                }
            }
        } else if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                //User just login, go to booking page
                setupAppBarListener();
                showContent();
                initViewModel();
            } else {
                // User not login
                Log.w("User not login");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the new countryId into each fragment's arguments so later reads pick it up, then asks
     * both fragments to reload and points the standing view model at the new country.
     */
    private void refreshFragments() {
        if (upcomingFragment.getArguments() != null) {
            upcomingFragment.getArguments().putInt("countryId", countryId);
        }

        if (couponFragment.getArguments() != null) {
            couponFragment.getArguments().putInt("countryId", countryId);
        }

        this.upcomingFragment.refresh();
        this.couponFragment.refreshCoupons();
        observeCountry(getCountryModel(countryId));
    }

    /**
     * Requests the profile for countryId and the stored SSO user id. The active booking countries
     * in the response decide the title and the region button.
     */
    private void loadUserProfile() {
        // Normal user
        UserProfileModel.getProfileWithSsoId(countryId, ProfileStore.getSsoUserId(),
                new IResponseHandler() {
                    @Override
                    public void onFailure(final int id, final int statusCode, final Exception e, final Object responseObject) {
                        handleFailure(id, statusCode, e, (UserProfileModel) responseObject);
                    }

                    private void handleFailure(final int id, final int statusCode, final Exception e,
                                               final UserProfileModel responseObject) {

                    }

                    @Override
                    public void onSuccess(final int id, final int statusCode, final byte[] response, final Object responseObject) {
                        handleProfile(id, statusCode, response, (UserProfileModel) responseObject);
                    }

                    private void handleProfile(final int id,
                                               final int statusCode, final byte[] response,
                                               final UserProfileModel responseObject) {
                        // Ignores an empty response and any callback that arrives after the
                        // activity has started finishing or been destroyed, so views are not
                        // touched on a screen that is going away.
                        if (responseObject != null && !MyBookingActivity.this.isFinishing()
                                && !MyBookingActivity.this.isDestroyed()) {
                            activeBookingCountryCodes = responseObject.getActiveBookingCountryCodes();
                            // Resolves the country list for the active booking country codes
                            countryList = (ArrayList<CountryModel>) RegionHelper.dispatch(
                                    new Object[]{MyBookingActivity.this, activeBookingCountryCodes},
                                    -971868762, 971868764, (int) System.currentTimeMillis());
                            // Putting the list back into the intent makes later initTitleBar calls
                            // take the intent branch instead of fetching again. The region button
                            // also sends the updated field.
                            getIntent().putParcelableArrayListExtra("profile_country_list", countryList);
                            if (activeBookingCountryCodes != null && activeBookingCountryCodes.size() > 0 &&
                                    countryList != null && countryList.size() > 0) {
                                final CountryModel defaultCountry = countryList.get(0);

                                // With one active country, its name becomes the title and the
                                // button is hidden. With several, the button shows the current
                                // country if it is listed, else the first one. Example: listed ids
                                // 3 and 7 with countryId 7 shows 7's name; with countryId 9 it
                                // shows 3's name.
                                if (activeBookingCountryCodes.size() == 1) {
                                    if (defaultCountry != null && defaultCountry.nameLangDict != null) {
                                        setTitle(regionManager.getMappedCountryNameByCountryId(MyBookingActivity.this, defaultCountry.countryId));
                                    }
                                    regionButton.setVisibility(View.GONE);
                                } else {
                                    setTitle("");
                                    regionButton.setVisibility(View.VISIBLE);
                                    boolean find = false;
                                    for (CountryModel countryModel : countryList) {
                                        if (countryId == countryModel.countryId) {
                                            regionButton.setText(regionManager.getMappedCountryNameByCountryId(MyBookingActivity.this, countryId));
                                            find = true;
                                            break;
                                        }
                                    }
                                    if (!find && defaultCountry.nameLangDict != null) {
                                        regionButton.setText(regionManager.getMappedCountryNameByCountryId(MyBookingActivity.this, defaultCountry.countryId));
                                    }
                                }
                            } else {
                                // With no active booking countries or no resolved list, the screen
                                // falls back to the generic bookings title with no switcher.
                                regionButton.setVisibility(View.GONE);
                                setTitle(R.string.my_booking_title);
                            }
                        }
                    }
                }, this.toString());
    }

    /**
     * Looks the model up through the RegionManager singleton. It feeds both observeCountry calls.
     */
    private CountryModel getCountryModel(int countryId) {
        return RegionManager.getInstance(this).getCountryById(countryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adds the listener that onPause removed, so collapse tracking resumes while the screen
        // is visible.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener while paused stops offset callbacks from reaching the header when
        // the screen is not in front.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public int getCountryId() {
        return countryId;
    }

    /**
     * Reads the view model from the binding, so it depends on initViewModel having run. It reloads
     * standing with the application context.
     */
    public void refreshStanding() {
        this.binding.getViewModel().loadStanding(getApplicationContext());
    }
}
