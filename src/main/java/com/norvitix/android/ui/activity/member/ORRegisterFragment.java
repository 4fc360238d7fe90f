/*
 * Builds a tabbed registration page. The phone registration page is always first; the email
 * registration page is added second only outside SDK mode. The pages live in a list served by the
 * inner FragmentPagerAdapter, with a parallel list of titles. When there are two pages, the tab
 * strip is wired to the pager and each tab change reports its own analytics screen; with one page
 * the strip is hidden.
 */
package com.norvitix.android.ui.activity.member;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;

public class ORRegisterFragment extends NorviTixSuperFragment{
    private static final String TAG = "ORRegisterFragment";
    /**
     * pages and pageTitles line up by position: 0 is phone and 1 is email. pageTitles always holds
     * both titles, but the adapter's count comes from pages, so with one page the second title is
     * never requested.
     */
    private ArrayList<Fragment> pages;
    private ArrayList<String> pageTitles;
    private ViewPager viewPager;

    @Override
    public int getRootViewLayoutId() {

        return R.layout.verification_fragment;
    }

    @Override
    public void initView() {
        pages = new ArrayList<Fragment>();
        pageTitles = new ArrayList<String>();

        pageTitles.add(getString(R.string.tablemap_booking_phone_number));
        pageTitles.add(getString(R.string.contactus_email));

        PhoneRegisterFragment phoneRegisterFragment = new PhoneRegisterFragment();
        // Uses the fragment's own arguments when present, so the phone page sees every launch
        // extra.
        Bundle phoneRegisterBundle = getArguments();
        if(phoneRegisterBundle == null){
            phoneRegisterBundle = new Bundle();
        }

        // isMustInputMoreInfo defaults to true when the key, or the whole arguments bundle, is
        // missing.
        if(getArguments() != null){
            phoneRegisterBundle.putBoolean("isMustInputMoreInfo",getArguments().getBoolean("isMustInputMoreInfo",true));
        }else{
            phoneRegisterBundle.putBoolean("isMustInputMoreInfo",true);
        }
        phoneRegisterFragment.setArguments(phoneRegisterBundle);

        pages.add(phoneRegisterFragment);

        // Requires the host to be a NorviTixSuperActivity; in SDK mode only the phone page exists.
        if(!((NorviTixSuperActivity)getActivity()).isEnableSDKMode){
            RegisterFragment registerFragment = (RegisterFragment) RegisterFragment.newInstance(new Object[]{getArguments()}, -1408302251, 1408302251, (int) System.currentTimeMillis());
            pages.add(registerFragment);
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager keeps the pages scoped to this fragment.
        RegisterPagerAdapter adapter = new RegisterPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        final CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(R.id.sliding_tabs);
        if (pages.size() > 1) {
            tabLayout.setCustomView(R.layout.bookmark_tab);
            tabLayout.setupWithViewPager(viewPager);
            //set underline
            if (getArguments() != null && getArguments().getBoolean("request_from_open_job", false)
                    && tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup) {
                // Child 0 of the tab layout holds the tab views. Each tab view must contain an
                // R.id.underline view for the open-job recolouring below, or that call fails with
                // a NullPointerException.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                for (int j = 0; j < vg.getChildCount(); j++) {
                    View tabView = vg.getChildAt(j);
                    View underLine = tabView.findViewById(R.id.underline);
                    underLine.setBackgroundResource(R.drawable.open_job_tab_underline);
                }
            }

            //listen when tab is change
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is reported as the mobile signup screen and any other position as
                    // the email signup screen.
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SIGNUPMOBILE.getGaTagName());
                    } else {
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SIGNUPEMAIL.getGaTagName());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        // The first visible page is always phone, so the initial screen is reported as mobile
        // signup whether or not tabs are shown.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SIGNUPMOBILE.getGaTagName());
    }

    @Override
    public void loadData() {

    }

    /**
     * Does nothing before initView has created the pager.
     */
    public void setCurrentPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    /**
     * Inner class that reads the enclosing fragment's pages and pageTitles on every call, so it
     * must be built after initView has filled them.
     */
    public class RegisterPagerAdapter extends FragmentPagerAdapter {
        public RegisterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

}
