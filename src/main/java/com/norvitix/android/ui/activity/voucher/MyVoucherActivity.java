/*
 * Shows the user's vouchers in three swipeable tabs (available, redeemed, others), each a
 * MyVoucherFragment told apart only by a voucher type code. Guests are first sent to a login
 * screen, and the pager is built only when that login returns RESULT_OK; signed-in users get it at
 * once. Screen-view analytics are sent on setup, on each tab selection and on each resume after
 * the first, with the current tab's type code as suffix. Results for request code 1000 refresh the
 * first two tabs and switch to the redeemed tab.
 */
package com.norvitix.android.ui.activity.voucher;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.SnackbarBuilder;

public class MyVoucherActivity extends NorviTixSuperActivity {

    /**
     * Type codes handed to each fragment; sendPageGa appends the fragment's code, or the code plus
     * one, to the analytics tag.
     */
    public static int REDEEMED_VOUCHER_TYPE = 241;
    public static int AVAILABLE_VOUCHER_TYPE = 240;
    public static int OTHERS_VOUCHER_TYPE = 242;

    /**
     * List order fixes tab positions: 0 available, 1 redeemed, 2 others, matching getPageTitle and
     * sendPageGa.
     */
    private ArrayList<MyVoucherFragment> fragments;
    public ViewPager viewPager;

    private MyVoucherFragment availableFragment;
    private MyVoucherFragment redeemedFragment;
    private MyVoucherFragment othersFragment;

    private VoucherPagerAdapter adapter;
    private CustomTabLayout tabLayout;

    /**
     * The first resume follows initView, so only later resumes, such as returning from another
     * screen, resend the current tab's screen view.
     */
    boolean firstResume = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_voucher);

        if (AuthStore.getIsGuest()) {
            // The pager is not built here, so viewPager stays null until the login callback
            // reports RESULT_OK.
            loginLauncher.launch(new Intent(MyVoucherActivity.this, ORLoginActivity.class));
        } else {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        createFragments(getIntent().getExtras());

        adapter = new VoucherPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager = (ViewPager) this.findViewById(R.id.pager);
        // With a limit of 3 and only three pages, every tab stays alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // The optional "pageIndex" extra picks the opening tab and defaults to 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("pageIndex", 0));

        tabLayout = (CustomTabLayout) this.findViewById(R.id.sliding_tabs);
        tabLayout.setCustomView(R.layout.bookmark_tab);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab changes always report the plain type code, never the marked variant.
                sendPageGa(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // GA
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyAvailableVoucher.getGaTagName() + ".1");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            if (viewPager != null) {
                // Guests who have not logged in have no pager, which the null check above covers.
                int pageIndex = viewPager.getCurrentItem();
                sendPageGa(pageIndex, false);
            }
        }
    }

    /**
     * Maps a tab position to its fragment and tracks that screen, adding one to the type code when
     * isMark is set. For example, position 0 with type 240 sends ".240", or ".241" if marked.
     * Positions other than 0 to 2 and fragments not yet created send nothing.
     */
    public void sendPageGa(int pageIndex, boolean isMark) {
        if (pageIndex == 0) {
            if (availableFragment != null) {
                int type = availableFragment.getVoucherType();
                AnalyticsTracker.getInstance().trackScreen(MyVoucherActivity.this, GAScreenNameEnum.MyAvailableVoucher.getGaTagName() + "." + (isMark ? type + 1 : type));
            }
        } else if (pageIndex == 1) {
            if (redeemedFragment != null) {
                int type = redeemedFragment.getVoucherType();
                AnalyticsTracker.getInstance().trackScreen(MyVoucherActivity.this, GAScreenNameEnum.MyRedeemedVoucher.getGaTagName() + "." + (isMark ? type + 1 : type));
            }
        } else if (pageIndex == 2) {
            if (othersFragment != null) {
                int type = othersFragment.getVoucherType();
                AnalyticsTracker.getInstance().trackScreen(MyVoucherActivity.this, GAScreenNameEnum.MyOthersVoucher.getGaTagName() + "." + (isMark ? type + 1 : type));
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.voucher_header_text));
    }

    public class VoucherPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<MyVoucherFragment> fragments;

        /**
         * Keeps the activity's own list, so the adapter and the activity refer to the same
         * fragment instances.
         */
        public VoucherPagerAdapter(FragmentManager fm, ArrayList fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the fixed list order; any other position gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.voucher_available_voucher);
                case 1:
                    return getString(R.string.voucher_redeemed);
                case 2:
                    return getString(R.string.voucher_other);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created up front rather than building new ones.
            return fragments.get(position);
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. A result other
     * than RESULT_OK leaves the screen without tabs.
     */
    private ActivityResultLauncher loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            handleResult((ActivityResult) o);
        }

        public void handleResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                MyVoucherActivity.this.setupViewPager();
            }
        }
    });

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // adapter.getItem returns the list entries directly, so refresh acts on the same fragments
        // the pager shows.
        if (requestCode == 1000) {
            if (responseCode == 1112) {
                // For code 1112 the refresh and switch to the redeemed tab happen only while the
                // first tab is showing; code 5 does them from any tab.
                if (viewPager.getCurrentItem() == 0) {
                    if (adapter.getItem(0) instanceof MyVoucherFragment) {
                        ((MyVoucherFragment) adapter.getItem(0)).refresh();
                    }
                    if (adapter.getItem(1) instanceof MyVoucherFragment) {
                        ((MyVoucherFragment) adapter.getItem(1)).refresh();
                    }
                    viewPager.setCurrentItem(1);
                }
            } else if (responseCode == 5) {
                if (adapter.getItem(0) instanceof MyVoucherFragment) {
                    ((MyVoucherFragment) adapter.getItem(0)).refresh();
                }
                if (adapter.getItem(1) instanceof MyVoucherFragment) {
                    ((MyVoucherFragment) adapter.getItem(1)).refresh();
                }
                viewPager.setCurrentItem(1);
            }
        }
        // Runs after the local handling so the base class still receives every result.
        super.onActivityResult(requestCode, responseCode, intent);
    }

    /**
     * The bundle is the intent extras from setupViewPager, so all three fragments get the same
     * arguments and differ only by type code.
     */
    private void createFragments(Bundle bundle) {
        fragments = new ArrayList<MyVoucherFragment>();
        availableFragment = new MyVoucherFragment();
        availableFragment.setArguments(getIntent().getExtras());
        availableFragment.setVoucherType(AVAILABLE_VOUCHER_TYPE);

        redeemedFragment = new MyVoucherFragment();
        redeemedFragment.setArguments(bundle);
        redeemedFragment.setVoucherType(REDEEMED_VOUCHER_TYPE);

        othersFragment = new MyVoucherFragment();
        othersFragment.setArguments(bundle);
        othersFragment.setVoucherType(OTHERS_VOUCHER_TYPE);

        fragments.add(availableFragment);
        fragments.add(redeemedFragment);
        fragments.add(othersFragment);

        // setContentView has already run in initView, so the container view exists for the
        // snackbar.
        if (getIntent().getBooleanExtra("mark_trd_party_voucher_redeemed", false)) {
            new SnackbarBuilder(getApplicationContext(), findViewById(R.id.container)).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_3rdparty_is_marked), R.drawable.success_toast_icon);
        }
    }

}
