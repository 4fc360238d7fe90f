/*
 * Runs after a job application: it fetches jobs similar to the applied one and picks which layout
 * to show from the result. A non-empty list shows the main content, with
 * ApplyJobSuccessHeadFragment in the header and ApplySuccessPageJobListFragment in the container.
 * That list fragment reads similarJobs from this activity, so the field has to be set before the
 * fragment is committed. An empty list or a failed request shows only the success page, holding
 * the head fragment. skipNextResume is a one-shot flag the list fragment sets to suppress a single
 * screen-view event.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import com.norvitix.android.ui.activity.jobs.BookmarkJobDelegate;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.jobs.ApplyJobSuccessHeadFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.List;

import unnamed.AnalyticsTracker;

public class ApplyJobSuccessActivity extends NorviTixSuperActivity {
    /**
     * Set only in the success callback, just before the list fragment is committed. It stays null
     * until a non-empty result arrives.
     */
    public List<JobModel> similarJobs;
    /**
     * When true, the next onResume skips screen tracking and resets the flag, so it suppresses
     * exactly one event. ApplySuccessPageJobListFragment sets it when request code 7 returns OK.
     */
    public boolean skipNextResume = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // From Lollipop on, the layout is drawn behind the status bar, and the window paints the
        // status bar background with the colour passed to setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(options);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(0x26000000);
        }
        // Clears the window background, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_apply_job_success);

        // The loading view stays visible until one of the two callbacks hides it.
        showLoadingView(View.VISIBLE);
        // The request is keyed on the applied job's "corpjobid" extra plus the current country and
        // region. This activity itself is passed as the last argument.
        JobManager.getInstance().getSimilarJobSr1(getIntent().getExtras().getInt("corpjobid"), mCountryId, mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] rawBody, Object response) {
                JobListModel jobListModel = (JobListModel) response;
                // A response can arrive after the activity has begun finishing; in that case the
                // callback touches no views and commits no fragments.
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                    // Only a non-null, non-empty list selects the list layout. For example, data
                    // with zero entries falls to the else branch and looks the same as a failure.
                    if (jobListModel != null && jobListModel.data != null && !jobListModel.data.isEmpty()) {
                        // Must be assigned before the list fragment below is added, because that
                        // fragment's loadData reads it.
                        similarJobs = jobListModel.data;
                        findViewById(R.id.main_content).setVisibility(View.VISIBLE);
                        findViewById(R.id.success_page).setVisibility(View.GONE);
                        FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                        setTabContainer.replace(R.id.header, ApplyJobSuccessHeadFragment.newInstance(getIntent().getExtras()), null);
                        // commitAllowingStateLoss lets the commit go through even if the response
                        // lands after the activity saved its state. The cost is that the
                        // transaction may be lost when that state is restored.
                        setTabContainer.commitAllowingStateLoss();

                        FragmentTransaction setTabContainer2 = getSupportFragmentManager().beginTransaction();
                        setTabContainer2.replace(R.id.container, new ApplySuccessPageJobListFragment(), null);
                        setTabContainer2.commitAllowingStateLoss();

                    } else {
                        findViewById(R.id.main_content).setVisibility(View.GONE);
                        findViewById(R.id.success_page).setVisibility(View.VISIBLE);
                        FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                        setTabContainer.replace(R.id.success_page, ApplyJobSuccessHeadFragment.newInstance(getIntent().getExtras()), null);
                        setTabContainer.commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception error, Object response) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                    findViewById(R.id.main_content).setVisibility(View.GONE);
                    findViewById(R.id.success_page).setVisibility(View.VISIBLE);
                    FragmentTransaction setTabContainer = getSupportFragmentManager().beginTransaction();
                    setTabContainer.replace(R.id.success_page, ApplyJobSuccessHeadFragment.newInstance(getIntent().getExtras()), null);
                    setTabContainer.commitAllowingStateLoss();
                }
            }
        }, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag consumes this resume without tracking; a false flag records the success
        // screen as usual.
        if (!skipNextResume) {
            AnalyticsTracker.getInstance().trackScreen(ApplyJobSuccessActivity.this, GAScreenNameEnum.JobSuccess.getGaTagName());
        } else {
            skipNextResume = false;
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.btn_close_page_br);
        }
        setTitle("");
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whatever happened on this page.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of request code 1118 settles a pending bookmark: RESULT_OK completes the
        // bookmark click, and any other result cancels it.
        if (requestCode == 1118) {
            if (resultCode == Activity.RESULT_OK) {
                BookmarkJobDelegate.clickBookmarkIcon();
            } else {
                BookmarkJobDelegate.cancelBookmark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
