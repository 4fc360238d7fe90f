/*
 * Hosts a JobsCategoryFragment built from the intent's category, tab id and FROM_CHANGE flag. The
 * toolbar menu holds a bookmark item and an employer-enquiry item. onPrepareOptionsMenu hides
 * both, and showMenuItems reveals them: the employer item slides in when the region's country has
 * a free-trial URL for the current language key, and when that slide ends the bookmark item
 * appears and its count fades in. A menu selection sends guests to login first and opens My Jobs
 * on success. Returning with REQUEST_CODE_MY_ORDER clears and reloads the fragment's list, and
 * deep-link launches clear shared job caches on destroy.
 */
package com.norvitix.android.ui.activity.jobs.category;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.JobCategoryLoader;
import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class JobsCategoryActivity extends NorviTixSuperActivity {
    public FeatureItemHotModel.HotModel hotModel;
    /**
     * The REQUEST_CODE_MY_ORDER branch of onActivityResult returns early while this is null.
     */
    public JobCategoryModel category;
    private MenuItem bookmarkItem;
    /**
     * Holds the saved_count view inside the bookmark action view, not the action view itself.
     */
    private View savedCountView;
    private MenuItem employerEnquiryItem;
    private View employersView;
    /**
     * Set from the "deeplink" extra and checked in onDestroy to decide whether shared caches are
     * cleared.
     */
    private boolean deepLink = false;
    private JobsCategoryFragment fragment;
    private JobCategoryModel intentCategory;

    private static final int USER_LOGIN = 1;
    protected static final int REQUEST_CODE_MY_ORDER = 0x02;

    public final void showMenuItems() {
        // Both views are assigned only in onPrepareOptionsMenu. If they are not yet set, the
        // update is posted to the toolbar's queue one time and skipped if the activity is already
        // finishing.
        if (employersView == null || savedCountView == null) {
            // menu views are not ready yet, retry once the toolbar has been laid out
            this.getToolbar().post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        updateEmployerItemVisibility();
                    }
                }
            });
        } else {
            updateEmployerItemVisibility();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the bookmark-count request entirely.
        if (!AuthStore.getIsGuest()) {
            JobManager.getInstance().getJobBookMarkCount(mCountryId, new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int respondId, byte[] stringData, Object requestData) {
                    if (!isFinishing()) {

                    }
                }

                @Override
                public void onFailure(int statusCode, int respondId, Exception e, Object requestData) {
                    if (!isFinishing()) {
                    }
                }
            }, this);
        }
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.JobFunction.getGaTagName());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            intentCategory = getIntent().getParcelableExtra("category");
        }

        setContentView(R.layout.common_activity);
        // tabid stays -1 and deepLink stays false when the extras are missing or reading them
        // throws, since the catch swallows the exception.
        int tabid = -1;

        try {
            tabid = getIntent().getIntExtra("tabid", -1);
            deepLink = getIntent().getBooleanExtra("deeplink", false);
        } catch (Exception e) {
        }

        // FROM_CHANGE defaults to false when absent.
        fragment = JobsCategoryFragment.newInstance(intentCategory, tabid, getIntent().getBooleanExtra("FROM_CHANGE", false));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, (String) null);
        transaction.commit();
    }

    private void updateEmployerItemVisibility() {
        // Looks up the CountryModel for mRegionID through RegionManager.
        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getApplicationContext()).RemoteActionCompatParcelizer(mRegionID);
        // The employer item is shown only when jobFreeTrialUrl has a non-empty entry under the
        // name_lang_dict_key string.
        if (null != countryModel && null != countryModel.jobFreeTrialUrl && !StringUtils.isEmpty(countryModel.jobFreeTrialUrl.get(getString(R.string.name_lang_dict_key)))) {
            employerEnquiryItem.setVisible(true);

            //逐漸顯示link
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(1000);//設置動畫持續時間
            animation.setFillAfter(true);//設置動畫結束後保持狀態
            employersView.startAnimation(animation);//開始動畫
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bookmark item becomes visible only after the employer slide finishes,
                    // then its count fades from transparent to opaque over one second.
                    bookmarkItem.setVisible(true);

                    Animation deleteAnim = new AlphaAnimation(0, 1.0f);// fade in from fully transparent to opaque
                    deleteAnim.setDuration(1000);//設置動畫持續時間
                    savedCountView.startAnimation(deleteAnim);//開始動畫
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            // Without a trial URL neither item is revealed, because the bookmark is only shown
            // from the animation's end callback.
            employerEnquiryItem.setVisible(false);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jobs, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every call hides both items again, so showMenuItems must run after this for them to
        // appear.
        bookmarkItem = menu.findItem(R.id.action_bookmark);
        savedCountView = bookmarkItem.getActionView();
        savedCountView = savedCountView.findViewById(R.id.saved_count);
        // Tapping the count routes through onOptionsItemSelected exactly as if the bookmark item
        // were chosen.
        savedCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobsCategoryActivity.this.onOptionsItemSelected(bookmarkItem);
            }
        });

        employerEnquiryItem = menu.findItem(R.id.action_employer_enquiery);
        employersView = employerEnquiryItem.getActionView();
        employersView = employersView.findViewById(R.id.linear_job_employers);
        employersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country and its URL are looked up again at click time rather than cached
                // from the visibility check.
                CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getApplicationContext()).RemoteActionCompatParcelizer(mRegionID);

                if (null != countryModel && null != countryModel.jobFreeTrialUrl && !StringUtils.isEmpty(countryModel.jobFreeTrialUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(JobsCategoryActivity.this, countryModel.jobFreeTrialUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        });

        employerEnquiryItem.setVisible(false);
        bookmarkItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item goes through this guest check, and guests go to login with
        // USER_LOGIN so onActivityResult can continue to My Jobs.
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(this, ORLoginActivity.class);
            intent.putExtra("isMustInputMoreInfo", false);
            startActivityForResult(intent, USER_LOGIN);
        } else {
            openMyJobs();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        try {
            // Only deep-link launches clear the job metadata and category caches. Any exception is
            // swallowed so super.onDestroy still runs.
            if (deepLink) {
                JobMetaDataRequester.clear();
                JobCategoryLoader.clearCache();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login does nothing, and only RESULT_OK opens My Jobs.
        if (requestCode == USER_LOGIN && resultCode == Activity.RESULT_OK) {
            openMyJobs();
        } else if (requestCode == REQUEST_CODE_MY_ORDER) {

            // Needs both a category and a fragment, otherwise the list is left as is.
            if (this.category == null || fragment == null) return;
            NorviTixRecyclerViewAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Empties and redraws the adapter before loadData refetches, so stale rows are not
                // shown or duplicated.
                adapter.clearAll();
                adapter.notifyDataSetChanged();
            }

            fragment.loadData();
        }
    }

    private void openMyJobs() {
        // Every My Jobs opening is tracked as JOBSAVED with the fixed source "jobApplied".
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBSAVED.getGaTagName(), "CityID:" + mRegionID + "; Sr:jobApplied");
        Intent intent = new Intent(this, MyJobActivity.class);
        // Passes currentItem 2 to MyJobActivity.
        intent.putExtra("currentItem", 2);
        startActivity(intent);
    }

}
