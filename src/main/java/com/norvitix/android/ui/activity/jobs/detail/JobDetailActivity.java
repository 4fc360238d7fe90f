/*
 * Shows a swipeable pager of job details. The pager starts from a parcelled list in the launching
 * intent or, when none is given, from a first network page, and keeps fetching 10-job pages as the
 * user nears the end. loadMore picks one of three loaders by the intent's "source" extra; each
 * stores the paging cursor in nextPage, appends to jobs, sets reachedEnd when the server has no
 * more, and refreshes the adapter and title. JobDetailPageListener keeps the 1-based
 * currentPosition, marks jobs read and triggers preloads, while the apply and WhatsApp listeners
 * act on the job at that position. Read and bookmark changes collected in readStates are handed
 * back to the caller on back press.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.sticker.whatsapp.WhatsAppCheck;
import unnamed.StringUtils;

public class JobDetailActivity extends NorviTixSuperActivity {
    /**
     * Loaded jobs in pager order; this list is passed to the adapter, and each loader appends to
     * it and then calls notifyDataSetChanged.
     */
    ArrayList<JobModel> jobs = new ArrayList<>();
    JobDetailFragmentAdapter adapter;
    ViewPager pager;
    /**
     * 1-based index of the shown page (pager index + 1), used by the title, apply and WhatsApp
     * actions; the page listener keeps it in sync.
     */
    int currentPosition = 1;
    private Button applyButton;
    private View whatsappButton;
    /**
     * Set once a response has no jobs or no paging cursor; the page listener stops preloading
     * while it is true.
     */
    private boolean reachedEnd = false;
    /**
     * True while a page request is in flight, so the page listener does not start a second one;
     * cleared through stopLoading.
     */
    boolean loading = false;
    /**
     * Analytics label from the "GASource" extra, sent as "Sr" in events; separate from the
     * "source" extra that loadMore reads to pick a loader.
     */
    String source = "";
    /**
     * Total result count for the "3/25" style title; a value of 1 switches the title to the job
     * name.
     */
    private int totalCount = 1;
    private String poiId;
    /**
     * Paging cursor from the last response, written into the "next" query parameter of the
     * following request.
     */
    private String nextPage;
    /**
     * Query map taken from the "searchKey" extra on the first sr1 or POI load, then reused and
     * mutated by later loads.
     */
    private Map<String, List<String>> queryParams;
    /**
     * True until showJobDetail first runs; readable through isDetailPending.
     */
    private boolean detailPending = true;
    /**
     * Bookmark state per 0-based pager position for jobs first marked read on this screen,
     * returned to the caller in onBackPressed.
     */
    private Map<Integer, Boolean> readStates = new HashMap<>();

    /**
     * Package-level accessors let the listener classes read this activity's state.
     */
    static int getRegionId(JobDetailActivity activity) {
        return activity.mRegionID;
    }

    static int getCurrentPosition(JobDetailActivity activity) {
        return activity.currentPosition;
    }

    static boolean isReachedEnd(JobDetailActivity activity) {
        return activity.reachedEnd;
    }

    /**
     * Clears the loading flag so the next preload can start; callers use it only for this side
     * effect, not the returned false.
     */
    static boolean stopLoading(JobDetailActivity activity) {
        activity.loading = false;
        return false;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_sr2_job);
        pager = findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one created and retained.
        pager.setOffscreenPageLimit(1);

        // The apply bar stays hidden until showJobDetail has a job to show.
        findViewById(R.id.apply_layout).setVisibility(View.GONE);
        applyButton = findViewById(R.id.apply_job);
        whatsappButton = findViewById(R.id.whatsapp);

        // A missing extras bundle throws here and is swallowed, leaving source empty and poiId
        // null.
        try {
            if (this.getIntent().getExtras().getString("GASource") != null)
                source = this.getIntent().getExtras().getString("GASource");
            poiId = this.getIntent().getStringExtra("PoiID");
        } catch (Exception ex) {
        }

        // Without a parcelled list the screen starts empty and the first page comes from loadMore;
        // otherwise the given list is shown at once.
        ArrayList<JobModel> jobsModel = this.getIntent().getExtras().getParcelableArrayList("jobModes");

        if (jobsModel == null) {
            loadMore();
        } else {
            this.jobs.addAll(jobsModel);
            this.adapter = new JobDetailFragmentAdapter(getSupportFragmentManager(), jobs);
            pager.setAdapter(adapter);

            // The "position" extra is 0-based; for example 4 becomes currentPosition 5 and pager
            // item 4.
            if (this.getIntent().getIntExtra("position", -1) != -1)
                currentPosition = this.getIntent().getIntExtra("position", -1) + 1;

            // Falls back to the number of parcelled jobs when no count is passed.
            totalCount = this.getIntent().getIntExtra("jobsCount", jobs.size());

            updateTitle(currentPosition);

            if (currentPosition > 0) {
                pager.setCurrentItem(currentPosition - 1);
            }

            // Pre-load data when reaching the last three loaded entries
            if (currentPosition == jobs.size() || currentPosition + 3 > jobs.size()) {
                // For example with 10 jobs, position 8 gives 8 + 3 > 10 and requests the next
                // page, while position 7 gives 10, which is not greater, so nothing is requested.
                loadMore();
            }
        }

        pager.addOnPageChangeListener(new JobDetailPageListener(this));
        applyButton.setOnClickListener(new JobDetailApplyClickListener(this));
        whatsappButton.setOnClickListener(new JobDetailWhatsAppClickListener(this));

        // jobId stays 0 while jobs is empty because the first page is still loading; the index
        // error is swallowed, no event is sent here, and the loaders send it once that page
        // arrives.
        int jobId = 0;
        try {
            jobId = jobs.get(currentPosition - 1).corpJobId;
        } catch (Exception ex) {
        }

        if (jobId != 0) {
            if (source != null) {
                AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBDETAIL.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:" + source + "; JobID:" + jobId + "; poiId:" + poiId);

                AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.JobDetail.getGaTagName() + jobId);
            }
        }
    }

    // Loads the next page of jobs from the list that opened this screen
    final void loadMore() {

        // A size that is not a multiple of the page size of 10 means the last page came back
        // short, so nothing more is requested; for example 23 jobs stops here while 20 goes on.
        if (jobs.size() > 0 && jobs.size() % 10 != 0) {
            return;
        }

        if (this.getIntent().getExtras() == null) {
            return;
        }

        // Set before dispatch; the loaders clear it through stopLoading once a response is
        // handled.
        loading = true;
        // This local "source" chooses the loader and shadows the GASource field only inside this
        // method.
        String source = this.getIntent().getExtras().getString("source");

        if ("sr1".equals(source)) {
            loadSr1Jobs();
        } else if ("myjob".equals(source)) {
            loadMySavedJobs();
        } else {
            loadPoiJobs();
        }
    }

    /**
     * Loads the next sr1 search page with the cached query map, 10 rows per request.
     */
    private void loadSr1Jobs() {
        if (this.getIntent().getSerializableExtra("searchKey") == null) {
            return;
        }

        if (this.queryParams == null) {
            this.queryParams = (Map<String, List<String>>)
                    this.getIntent().getSerializableExtra("searchKey");
        }

        // Continues only when the map holds a "next" key at all, so the launching list must supply
        // one even for the first fetch.
        if (this.queryParams.get("next") == null) {
            return;
        }

        List<String> rows = new ArrayList<>();

        rows.add("10");
        this.queryParams.put("rows", rows);
        // After the first response, the stored cursor replaces the "next" value taken from the
        // intent.
        if (!StringUtils.isNullOrEmpty(this.nextPage)) {
            List<String> next = new ArrayList<>();
            next.add(nextPage);
            this.queryParams.put("next", next);
        }
        JobManager.getInstance().getJobsSr1(mCountryId, mRegionID, queryParams, new IResponseHandler() {
            @Override
            public void onSuccess(final int requestCode, final int statusCode, final byte[] responseBytes, final Object data) {
                final JobListModel jobListModel = (JobListModel) data;
                // A closing screen or an empty page both mark the end of the list.
                if (JobDetailActivity.this.isFinishing() || jobListModel == null || jobListModel.data == null || jobListModel.data.isEmpty()) {
                    JobDetailActivity.this.reachedEnd = true;
                } else {
                    try {
                        // When the screen opened without a list, the detail event is sent here for
                        // the first fetched job; any error in it is ignored so the page is still
                        // added.
                        if (JobDetailActivity.this.jobs.size() == 0) {
                            AnalyticsTracker.getInstance().trackEvent(JobDetailActivity.this,
                                    GAActionGroupEnum.JobRelated.getGaTagName(),
                                    GAActionNameEnum.JOBDETAIL.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:" + source + "; JobID:" + jobListModel.data.get(0).corpJobId);

                            AnalyticsTracker.getInstance().trackScreen(JobDetailActivity.this,
                                    GAScreenNameEnum.JobDetail.getGaTagName() + jobListModel.data.get(0).corpJobId);
                        }
                    } catch (Exception ex) {

                    }

                    // No cursor means this was the last page.
                    if (jobListModel.paging == null || StringUtils.isNullOrEmpty(jobListModel.paging.next)) {
                        JobDetailActivity.this.reachedEnd = true;
                    } else {
                        nextPage = jobListModel.paging.next;
                    }

                    stopLoading(JobDetailActivity.this);
                    JobDetailActivity.this.jobs.addAll(jobListModel.data);

                    // The adapter is created on the first page when the screen had no initial
                    // list.
                    if (adapter == null) {
                        adapter = new JobDetailFragmentAdapter(getSupportFragmentManager(), jobs);
                        pager.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Sets the title now that jobs is non-empty, which updateTitle needs before it
                    // shows anything.
                    updateTitle(getCurrentPosition(JobDetailActivity.this));
                }
            }

            @Override
            public void onFailure(final int requestCode, final int statusCode, final Exception ex,
                                  final Object data) {
                // Failures only clear the loading flag, so a later preload can retry.
                if (!JobDetailActivity.this.isFinishing()) {
                    stopLoading(JobDetailActivity.this);
                }
            }
        }, this);
    }

    /**
     * Loads the next POI job page; unlike the sr1 loader, the first call proceeds without a "next"
     * key and only later calls need one.
     */
    private void loadPoiJobs() {
        if (this.getIntent().getSerializableExtra("searchKey") == null) {
            return;
        }

        if (this.queryParams == null) {
            this.queryParams = (Map<String, List<String>>)
                    this.getIntent().getSerializableExtra("searchKey");
        } else {
            if (this.queryParams.get("next") == null) {
                return;
            }
        }

        // The region is rewritten from mRegionID on every call.
        List<String> regionId = new ArrayList<>();
        regionId.add(String.valueOf(mRegionID));
        this.queryParams.put("regionId", regionId);

        if (!StringUtils.isNullOrEmpty(this.nextPage)) {
            List<String> nextPages = new ArrayList<>();
            nextPages.add(nextPage);
            this.queryParams.put("next", nextPages);
        }
        List<String> rows = new ArrayList<>();
        rows.add("10");
        this.queryParams.put("rows", rows);

        JobManager.getInstance().getPoiJobList(queryParams, new IResponseHandler() {
            @Override
            public void onSuccess(final int requestCode, final int statusCode, final byte[] responseBytes, final Object data) {
                if (JobDetailActivity.this.isFinishing()) {
                    return;
                }
                // Loading is cleared before the response is checked, so even a null response
                // leaves a later preload free to retry.
                stopLoading(JobDetailActivity.this);

                final JobListModel jobListModel = (JobListModel) data;

                if (jobListModel == null) {
                    return;
                }

                if (jobListModel.data == null || jobListModel.data.isEmpty()) {
                    JobDetailActivity.this.reachedEnd = true;
                    return;
                }
                try {
                    if (JobDetailActivity.this.jobs.size() == 0) {
                        AnalyticsTracker.getInstance().trackEvent(JobDetailActivity.this,
                                GAActionGroupEnum.JobRelated.getGaTagName(),
                                GAActionNameEnum.JOBDETAIL.getGaTagName(),
                                "CityID:" + getRegionId(JobDetailActivity.this) + "; Sr:" + source + "; JobID:" + jobListModel.data.get(0).corpJobId);

                        AnalyticsTracker.getInstance().trackScreen(JobDetailActivity.this,
                                GAScreenNameEnum.JobDetail.getGaTagName() + jobListModel.data.get(0).corpJobId);
                    }
                } catch (Exception ex) {

                }

                if (jobListModel.paging == null || StringUtils.isNullOrEmpty(jobListModel.paging.next)) {
                    JobDetailActivity.this.reachedEnd = true;
                } else {
                    nextPage = jobListModel.paging.next;
                }

                // A single entry, such as one job the screen was opened with, is dropped from both
                // the adapter data and jobs so the fetched page replaces it instead of following
                // it.
                if (JobDetailActivity.this.jobs.size() == 1) {
                    if (adapter != null) {
                        adapter.data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    JobDetailActivity.this.jobs.clear();
                }
                JobDetailActivity.this.jobs.addAll(jobListModel.data);

                if (adapter == null) {
                    adapter = new JobDetailFragmentAdapter(getSupportFragmentManager(), jobs);
                    pager.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                updateTitle(getCurrentPosition(JobDetailActivity.this));
            }

            @Override
            public void onFailure(final int requestCode, final int statusCode, final Exception ex,
                                  final Object data) {
                if (!JobDetailActivity.this.isFinishing()) {
                    stopLoading(JobDetailActivity.this);
                }
            }
        }, this);

    }

    /**
     * Loads the next saved jobs page; its String-to-String query map is read from the intent on
     * each call rather than cached, and the stored cursor supplies the page.
     */
    private void loadMySavedJobs() {
        if (this.getIntent().getSerializableExtra("searchKey") == null) {
            return;
        }

        HashMap<String, String> queryParams = (HashMap<String, String>)
                this.getIntent().getSerializableExtra("searchKey");

        // Stops when the intent gives no non-empty cursor.
        if (StringUtils.isNullOrEmpty(queryParams.get("next"))) {
            return;
        }

        queryParams.put("regionId", String.valueOf(mRegionID));
        if (!StringUtils.isNullOrEmpty(this.nextPage)) {
            queryParams.put("next", nextPage);
        }
        queryParams.put("rows", "10");

        JobManager.getInstance().getMySavedJobsList(mRegionID, mCountryId, queryParams, new IResponseHandler() {
            @Override
            public void onSuccess(final int requestCode, final int statusCode, final byte[] responseBytes, final Object data) {
                final JobListModel jobListModel = (JobListModel) data;
                if (JobDetailActivity.this.isFinishing() || jobListModel == null || jobListModel.data == null || jobListModel.data.isEmpty()) {
                    JobDetailActivity.this.reachedEnd = true;
                } else {
                    try {
                        if (JobDetailActivity.this.jobs.size() == 0) {
                            AnalyticsTracker.getInstance().trackEvent(JobDetailActivity.this,
                                    GAActionGroupEnum.JobRelated.getGaTagName(),
                                    GAActionNameEnum.JOBDETAIL.getGaTagName(),
                                    "CityID:" + getRegionId(JobDetailActivity.this) + "; Sr:" + source + "; JobID:" + jobListModel.data.get(0).corpJobId);

                            AnalyticsTracker.getInstance().trackScreen(JobDetailActivity.this,
                                    GAScreenNameEnum.JobDetail.getGaTagName() + jobListModel.data.get(0).corpJobId);
                        }
                    } catch (Exception ex) {

                    }

                    if (jobListModel.paging == null || StringUtils.isNullOrEmpty(jobListModel.paging.next)) {
                        JobDetailActivity.this.reachedEnd = true;
                    } else {
                        nextPage = jobListModel.paging.next;
                    }

                    stopLoading(JobDetailActivity.this);
                    JobDetailActivity.this.jobs.addAll(jobListModel.data);
                    if (adapter == null) {
                        adapter = new JobDetailFragmentAdapter(getSupportFragmentManager(), jobs);
                        pager.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    updateTitle(getCurrentPosition(JobDetailActivity.this));
                }
            }

            @Override
            public void onFailure(final int requestCode, final int statusCode, final Exception ex,
                                  final Object data) {
                if (!JobDetailActivity.this.isFinishing()) {
                    stopLoading(JobDetailActivity.this);
                }
            }
        }, this);
    }

    /**
     * Shows the job name when there is a single result, otherwise "position/total", for example
     * "3/25"; does nothing until a job is loaded.
     */
    final void updateTitle(int position) {

        if (jobs.isEmpty()) {
            return;
        }

        if (totalCount == 1) {
            setTitle(jobs.get(0).name);
        } else {
            setTitle(position + "/" + totalCount);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // Reapplies the position title after the base class has set up the title bar.
        updateTitle(currentPosition);
    }

    /**
     * Opens the apply form for the job held by the current page's fragment, passing its id, names,
     * region and salary and employment type lists, with request code 2.
     */
    final void applyForJob() {
        if (currentPosition > adapter.getCount()) {
            return;
        }

        JobModel jobModel = null;

        // currentPosition is 1-based, so the fragment index is one less; a position of 0 uses
        // index 0, and a fragment not yet created ends the call.
        if (currentPosition > 0 && adapter.fragments[currentPosition - 1] != null) {
            jobModel = adapter.fragments[currentPosition - 1].getArguments().getParcelable("jobModel");
        } else if (currentPosition == 0) {
            jobModel = adapter.fragments[currentPosition].getArguments().getParcelable("jobModel");
        } else {
            return;
        }

        if (jobModel == null) {
            return;
        }

        Intent intent = new Intent(this, JobApplyFormActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("corpjobid", jobModel.corpJobId);
        bundle.putString("companyName", jobModel.companyName);
        bundle.putString("jobName", jobModel.name);
        bundle.putParcelable("jobModel", jobModel);
        bundle.putInt("TEMP_REGION_ID_KEY", jobModel.regionId);
        bundle.putParcelableArrayList("salaryTypes", jobModel.salaryTypes);
        bundle.putParcelableArrayList("employmentTypes", jobModel.employmentTypes);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 1 that comes back OK runs the apply flow for the current job
        // again.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            applyForJob();
        }
    }

    /**
     * Called with a job's details to set up the apply bar for the current page.
     */
    public final void showJobDetail(JobModel jobModel) {
        detailPending = false;
        // The bar is made visible before the range check, so it shows even when the position is
        // out of range.
        findViewById(R.id.apply_layout).setVisibility(View.VISIBLE);
        if (currentPosition < 0 || currentPosition > adapter.getCount()) {
            return;
        }

        // Status 3: the job posting has expired
        if (jobModel.status == 3) {
            applyButton.setText(R.string.job_apply_button_expired);
            applyButton.setEnabled(false);
            whatsappButton.setVisibility(View.GONE);
            applyButton.setTextColor(0xFF8E8E8E);
            return;
        }
        // The WhatsApp button appears only when the job has a phone and WhatsApp is installed.
        String whatsappPhone = jobModel.whatsappPhone;

        if (!StringUtils.isNullOrEmpty(whatsappPhone)) {
            if (!WhatsAppCheck.isWhatsAppInstalled(getPackageManager())) {
                whatsappButton.setVisibility(View.GONE);
            } else {
                whatsappButton.setVisibility(View.VISIBLE);

                final String whatsappCoachkey = getCoachMarkKey() + "_WHATS_APP_COACH_MARK";

                // The coach mark shows while its per-key preference is true, and the flag is then
                // cleared, so it appears once per key.
                if (NorviTixApplication.getInstance().getPreferenceStore().getBoolean(whatsappCoachkey)) {
                    Resources resources = getResources();
                    final BubbleMaker whatsappTip = new BubbleMaker(this, resources.getString(R.string.job_sr2_whatsapp_coachmark));
                    whatsappTip.make(whatsappButton, BubbleStyle.ArrowDirection.Down, 0);
                    NorviTixApplication.getInstance().getPreferenceStore().putBoolean(whatsappCoachkey, false);
                }
            }
        } else {
            whatsappButton.setVisibility(View.GONE);
        }
        // Reaching here restores the apply button from any expired styling left by a previously
        // shown job.
        applyButton.setEnabled(true);
        applyButton.setText(R.string.job_apply_button);
        applyButton.setTextColor(0xFFFFFFFF);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The read and bookmark map goes back with RESULT_OK so the opening list can update its
        // entries.
        bundle.putSerializable("savedStatusChangedList", (Serializable) readStates);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Keys are 0-based pager positions; positions outside the loaded list are ignored.
     */
    public final void setReadState(int positionID, boolean bookmarkedState) {
        if (positionID >= 0 && positionID < jobs.size()) {
            readStates.put(positionID, bookmarkedState);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the fragment array and detaches the adapter from the pager before the activity
        // is torn down.
        if (adapter != null) {
            adapter.fragments = null;
        }
        adapter = null;
        pager.setAdapter(null);
        super.onDestroy();
    }

    public final boolean isDetailPending() {
        return detailPending;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
