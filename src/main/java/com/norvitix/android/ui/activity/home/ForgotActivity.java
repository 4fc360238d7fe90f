/*
 * Runs the password-recovery screen as two tabs, phone and email, on a ViewPager. Each tab is a
 * fragment that receives this activity's intent extras. The activity chooses the starting page,
 * restyles the tab underlines for the open-job flow, and reports a screen view to analytics
 * whenever a tab is selected. The window is marked secure, and the title depends on SDK mode.
 */
package com.norvitix.android.ui.activity.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;

public class ForgotActivity extends NorviTixSuperActivity {
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private String[] titles;

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.verification_forgot_password_fragment);

        fragments = new ArrayList<>();
        // Titles pair with fragments by position in the adapter: index 0 is phone, index 1 is
        // email, so both arrays must keep this order.
        titles = new String[] {getString(R.string.registration_exp_input_tel_header), getString(R.string.contactus_email)};

        // Both fragments get the same extras bundle, which is null when the intent carries no
        // extras.
        FindPasswordByPhoneFragment findPasswordByPhoneFragment = FindPasswordByPhoneFragment.newInstance(getIntent().getExtras());
        fragments.add(findPasswordByPhoneFragment);

        FindPasswordByEmailFragment findPasswordByEmailFragment = FindPasswordByEmailFragment.newInstance(getIntent().getExtras());
        fragments.add(findPasswordByEmailFragment);

        viewPager = findViewById(R.id.view_pager);
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);

        // A quick-login model opens the phone tab; without one, SDK mode also opens the phone tab,
        // and otherwise the email tab opens. For example, a plain launch with SDK mode off starts
        // on page 1, the email tab.
        Parcelable quickLoginModel = getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
        if (quickLoginModel != null) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem((isEnableSDKMode ? 0 : 1));
        }
        tabLayout = findViewById(R.id.tabs);

        tabLayout.setCustomView(R.layout.bookmark_tab);
        // setupWithViewPager builds the tabs from the adapter titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
        // For the open-job flow, the first child of the tab layout is taken as the tab strip, and
        // each tab's underline view gets the open-job drawable. This runs after setupWithViewPager
        // so the tabs already exist.
        if (getIntent() != null && getIntent().getBooleanExtra("request_from_open_job", false)
                && tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View txFrame = viewGroup.getChildAt(i).findViewById(R.id.underline);
                txFrame.setBackgroundResource(R.drawable.open_job_tab_underline);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position is read from the layout rather than the tab argument:
                // position 0 logs the mobile screen, and any other position logs the email screen.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    AnalyticsTracker.getInstance().trackScreen(ForgotActivity.this, GAScreenNameEnum.NEWPWDMOBILE.getGaTagName());
                } else {
                    AnalyticsTracker.getInstance().trackScreen(ForgotActivity.this, GAScreenNameEnum.NEWPWDEMAIL.getGaTagName());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One screen event is logged at setup as the email screen, whichever page was chosen
        // above.
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.NEWPWDEMAIL.getGaTagName());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // SDK mode shows the toolbar logo with an empty title; otherwise the forgotten-password
        // title is shown.
        if (isEnableSDKMode) {
            ((NorviTixToolBar) toolbar).setLogoVisiblity(true);
            setTitle("");
        } else {
            setTitle(R.string.login_forget_button_message);
        }

    }
}
