/*
 * Shows three job lists as swipeable tabs and reports analytics as the user moves between them.
 * initView builds the fragment list and the title array in the same order, so index 0 is similar
 * jobs, 1 is history and 2 is saved jobs. Both the page listener and trackCurrentPage depend on
 * index 2 being saved jobs. A page change logs an event and then a screen view, while onResume
 * logs only the screen view for the current page.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;

public class MyJobActivity extends NorviTixSuperActivity {

    private NoScrollViewPager viewPager;
    private CommonViewPagerAdapter pagerAdapter;
    private String[] tabTitles;
    private CustomTabLayout tabLayout;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_my_job);

        viewPager = findViewById(R.id.pager);
        fragments.add(new MyJobSimilarFragment());
        fragments.add(new MyJobHistoryFragment());
        fragments.add(new MySavedJobFragment());

        // Titles are positional: entry n labels fragments.get(n), so adding or reordering a tab
        // means changing both together.
        tabTitles = new String[] {
                getString(R.string.job_application_similar_jobs_tab),
                getString(R.string.job_application_history_header),
                getString(R.string.job_saved_jobs_listing_header)
        };

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    // Both branches send the same label text with mRegionID; only the action name
                    // differs, JOBSAVED for position 2 and JOBAPPLIED for positions 0 and 1.
                    AnalyticsTracker.getInstance().trackEvent(MyJobActivity.this, GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBSAVED.getGaTagName(), String.format("CityID:%s; Sr:jobApplied", mRegionID));
                } else {
                    AnalyticsTracker.getInstance().trackEvent(MyJobActivity.this, GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBAPPLIED.getGaTagName(), String.format("CityID:%s; Sr:jobApplied", mRegionID));
                }
                trackCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(true);
        // With three pages, a limit of 2 keeps every page alive: even from page 0 the pages up to
        // index 2 are retained, so switching tabs never recreates a list fragment.
        viewPager.setOffscreenPageLimit(2);
        // The starting tab comes from the intent's currentItem extra and falls back to 0 when it
        // is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentItem", 0));

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setCustomView(R.layout.bookmark_tab);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackCurrentPage();
    }

    final void trackCurrentPage() {
        // Returns without logging until initView has assigned the pager.
        if (viewPager == null) {
            return;
        }

        // Index 2 logs JobSaved; every other index logs JobApplied.
        if (viewPager.getCurrentItem() == 2) {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.JobSaved.getGaTagName());
        } else {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.JobApplied.getGaTagName());
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.job_application_history_listing_header));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
