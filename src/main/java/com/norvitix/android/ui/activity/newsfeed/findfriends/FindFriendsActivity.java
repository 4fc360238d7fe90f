/*
 * Hosts the find-friends screen as a tabbed pager of suggested users, Facebook friends and a QR
 * code tab, dropping the Facebook tab when the region's country model turns that feature off.
 * setupViewPager builds the fragment list and titles and picks the starting page. It also attaches
 * a page listener that sends analytics and asks for the camera permission on the QR tab.
 * currentPosition remembers the last list tab, so a denied camera request can return the pager
 * there. The activity is also the FacebookLoginHost: the Facebook fragment's prompt calls
 * startFacebookLogin, and a successful result makes that fragment reload its friends.
 */
package com.norvitix.android.ui.activity.newsfeed.findfriends;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.FacebookLoginHelper;
import unnamed.FacebookLoginHost;
import unnamed.FullServiceSettleAccountsDialog;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;
import unnamed.PermissionDialogHelper;

public class FindFriendsActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback, FacebookLoginHost {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Last selected tab that is not the QR tab; QR selections leave it unchanged, and
     * onRequestPermissionsResult sends the pager back here after a denial. It starts at 0 and is
     * not updated by the starting setCurrentItem, which runs before the listener is attached.
     */
    private int currentPosition = 0;
    private SuggestedUserFragment suggestedFragment;
    /**
     * Null when the country has Facebook friends turned off, so every use must check for null.
     */
    private FacebookUserFragment facebookFragment;
    private NewsfoodQrCodeFragment qrCodeFragment;
    /**
     * Parallel to tabTitles: index i of each describes the same tab.
     */
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_friends);

        // Must exist before setupViewPager, which fills it.
        fragments = new ArrayList<Fragment>();

        setupViewPager();
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        CountryModel countryModel = RegionManager.getInstance(this.getApplicationContext()).getCountryModel(mRegionID);

        // Only a non-null model with the flag off yields two tabs. A missing model falls to the
        // three-tab branch, which is also how onPageSelected treats it.
        if (countryModel != null && !countryModel.isFacebookFriendEnabled) {
            tabTitles = new String[]{getString(R.string.newsfeed_findfriends_suggested), getString(R.string.newsfeed_findfriends_qr)};
            suggestedFragment = SuggestedUserFragment.newInstance(getIntent().getExtras());
            qrCodeFragment = NewsfoodQrCodeFragment.newInstance(getIntent().getExtras());
            fragments.add(suggestedFragment);
            fragments.add(qrCodeFragment);
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
            // The offscreen limit covers every other tab, so no page is torn down while swiping.
            viewPager.setOffscreenPageLimit(2);

        } else {
            tabTitles = new String[]{getString(R.string.newsfeed_findfriends_suggested), getString(R.string.newsfeed_findfriends_facebook), getString(R.string.newsfeed_findfriends_qr)};
            suggestedFragment = SuggestedUserFragment.newInstance(getIntent().getExtras());
            facebookFragment = FacebookUserFragment.newInstance(getIntent().getExtras());
            qrCodeFragment = NewsfoodQrCodeFragment.newInstance(getIntent().getExtras());
            fragments.add(suggestedFragment);
            fragments.add(facebookFragment);
            fragments.add(qrCodeFragment);
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
            viewPager.setOffscreenPageLimit(3);
        }

        int initPage = -1;
        try {
            // The default page is the Facebook tab (index 1) when the feature is on, otherwise -1.
            // A null country model throws here and is caught, leaving -1. Example: an enabled
            // country with no tabid extra opens page 1, while tabid 5 with three tabs fails the
            // range check below and opens page 0.
            initPage = getIntent().getIntExtra("tabid", countryModel.isFacebookFriendEnabled ? fragments.indexOf(facebookFragment) : (-1));
        } catch (Exception e) {
            Log.e("Error on get isFacebookFriendEnabled", e);
        }
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(adapter);

        if (initPage != -1 && initPage < fragments.size()) {
            viewPager.setCurrentItem(initPage);
        } else {
            viewPager.setCurrentItem(0);
        }

        // setupWithViewPager repopulates the tab strip from the adapter, so the tabs added above
        // are rebuilt from its pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Attached after the starting page is set, so that first selection sends no analytics.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                String gaAction = "";
                String gaScreenName = "";
                switch (position) {
                    case 0:
                        gaAction = GAActionNameEnum.USERFOLLOWGETRECLIST.getGaTagName();
                        gaScreenName = GAScreenNameEnum.FOLLOWLISTREC.getGaTagName();
                        currentPosition = position;
                        break;
                    case 1:
                        // Tab 1 is the QR tab in the two-tab layout and the Facebook tab
                        // otherwise; the same null-model rule as setupViewPager keeps the two in
                        // step. Example: with Facebook off, swiping to tab 1 asks for the camera
                        // and leaves currentPosition at 0.
                        CountryModel countryModel = RegionManager.getInstance(getApplicationContext()).getCountryModel(mRegionID);
                        if (countryModel != null && !countryModel.isFacebookFriendEnabled) {
                            gaAction = GAActionNameEnum.USERFOLLOWSCANQR.getGaTagName();
                            gaScreenName = GAScreenNameEnum.FOLLOWLISTQR.getGaTagName();
                            if (ActivityCompat.checkSelfPermission(FindFriendsActivity.this, android.Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestCameraPermission();
                            }
                        } else {
                            gaAction = GAActionNameEnum.USERFOLLOWGETFBLIST.getGaTagName();
                            currentPosition = position;
                            gaScreenName = GAScreenNameEnum.FOLLOWLISTFB.getGaTagName();
                        }
                        break;
                    case 2:
                        // Tab 2 exists only in the three-tab layout and is always the QR tab;
                        // currentPosition is not updated, so a denial can return to the previous
                        // list tab.
                        gaAction = GAActionNameEnum.USERFOLLOWSCANQR.getGaTagName();
                        gaScreenName = GAScreenNameEnum.FOLLOWLISTQR.getGaTagName();
                        if (ActivityCompat.checkSelfPermission(FindFriendsActivity.this, android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestCameraPermission();
                        }
                        break;
                    default:
                        break;
                }

                // Both calls run for every selection; an index outside 0 to 2 sends empty screen
                // and action names.
                AnalyticsTracker.getInstance().trackScreen(FindFriendsActivity.this, gaScreenName);
                AnalyticsTracker.getInstance().trackEvent(FindFriendsActivity.this, GAActionGroupEnum.UserRelated.getGaTagName(), gaAction, "CityId:" + mRegionID + " ;Sr:Newsfeed");

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Index of the last list tab, as kept in currentPosition.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The request code must match the one checked in onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(FindFriendsActivity.this,
                new String[]{android.Manifest.permission.CAMERA},
                6544);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 6544) {
            // An empty result, as when the request is interrupted, counts as a denial. Example: on
            // Facebook tab 1, swipe to QR tab 2 and deny; the dialog shows and the pager returns
            // to tab 1.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
                viewPager.setCurrentItem(currentPosition);
            }
        } else {
            // Other request codes go to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.newsfeed_findfriends_header);
    }


    @Override
    public void startFacebookLogin() {
        // The helper reports to a social-login client; the result is passed on to this host.
        FacebookLoginHelper.getInstance().logInWithPermissions(this, new FullServiceSettleAccountsDialog() {
            @Override
            public void onFacebookLoginResult(boolean isError, String message, String userId) {
                FindFriendsActivity.this.onFacebookLoginResult(isError, message, userId);
            }

            // Only the result callback is forwarded; this host leaves both login triggers empty.
            @Override
            public void loginWithFacebook() {
            }

            @Override
            public void loginWithGoogle() {
            }
        });
    }

    @Override
    public void onFacebookLoginResult(boolean hasError, String str, String type) {
        // Errors are ignored. On success only the Facebook tab reloads, and that tab is absent in
        // the two-tab layout.
        if (!hasError) {
            if (facebookFragment != null) {
                facebookFragment.refreshFacebookFriends();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so the helper can finish a login started by
        // startFacebookLogin.
        FacebookLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFacebookLoginCancel() {
    }

    /** The shown list: the pager's current tab (0 is the suggested users). */
    public int getListType() {
        return viewPager.getCurrentItem();
    }
}
