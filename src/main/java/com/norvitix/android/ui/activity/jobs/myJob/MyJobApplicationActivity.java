/*
 * Shows one job application as two tabs: the job's details at index 0 and the application's
 * details at index 1. initView builds one JobModel from the intent's corpjobid and regionId extras
 * and hands that same object to both fragments. The activity keeps its own reference to the job
 * detail fragment so it can forward menu callbacks to it. It saves and restores that reference
 * through the FragmentManager when the activity is recreated.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailFragment;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;

public class MyJobApplicationActivity extends NorviTixSuperActivity {

    private ViewPager viewPager;

    private JobDetailFragment jobDetailFragment;

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.JobRecord.getGaTagName());
    }

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_my_job_application);
        viewPager = findViewById(R.id.viewpager);

        List<Fragment> fragmentList = new ArrayList<>();
        Fragment fragment = new MyJobApplicationDetailFragment();
        fragment.setArguments(getIntent().getExtras());

        jobDetailFragment = new JobDetailFragment();

        Bundle bundle1 = new Bundle();
        JobModel jobModel = new JobModel();
        // Missing extras default to -1 for both ids, so a launch without them still builds a model
        // rather than failing.
        jobModel.corpJobId = getIntent().getIntExtra("corpjobid", -1);
        jobModel.regionId = getIntent().getIntExtra("regionId", -1);
        bundle1.putParcelable("jobModel", jobModel);
        jobDetailFragment.setArguments(bundle1);

        fragmentList.add(jobDetailFragment);
        fragmentList.add(fragment);

        // When the intent carried no extras, the fragment's arguments are null, so a new Bundle is
        // attached before the model is added.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putParcelable("jobModel", jobModel);

        String[] tabTitles = new String[] {
                getString(R.string.job_application_history_job_details),
                getString(R.string.job_application_history_application_details)
        };

        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(pagerAdapter);

        SlidingTabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // Every tab position gets the same indicator colour.
        tabLayout.setCustomTabColorizer(position -> getResources().getColor(R.color.y));
        tabLayout.setTextColorizer(new SlidingTabLayout.TextColorizer() {
            @Override
            public int getSelectedStyle() {
                return R.style.sliding_tab_selected_text;
            }

            @Override
            public int getDefaultStyle() {
                return R.style.sliding_tab_default_text;
            }
        });
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forwarding happens only while index 1 is the current page, and the result always comes
        // from the superclass.
        if (jobDetailFragment != null && viewPager.getCurrentItem() == 1) {
            jobDetailFragment.onPrepareOptionsMenu(menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the superclass result whether or not the fragment handled the item.
        if (jobDetailFragment != null && viewPager.getCurrentItem() == 1) {
            jobDetailFragment.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Replaces the field with the instance stored under the class-name key in
            // onSaveInstanceState, so forwarding reaches the fragment the FragmentManager
            // restored.
            jobDetailFragment = (JobDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, JobDetailFragment.class.getName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment records jobDetailFragment under its class name for onCreate to read back.
        getSupportFragmentManager().putFragment(outState, JobDetailFragment.class.getName(), jobDetailFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
