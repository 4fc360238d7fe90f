/*
 * Shows a paged list of jobs for one point of interest in one of two modes, picked by the "type"
 * argument: 17 loads the point's jobs from section 1 and then same-group jobs from section 5, and
 * 18 loads similar jobs. loadData sends the request, and the success callback stores the paging
 * block, updates the counts and hands the response to populate or populateSimilarJobs. Those
 * append to the backing lists and the adapter, and for type 17 populate switches to section 5 and
 * loads again once section 1 has no next cursor. The loading flag keeps load-more and chained
 * loads from overlapping. A row tap opens the detail page with its source list, and bookmark
 * changes come back through onActivityResult by index into that list.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.sr1.list.FilterBarFragment;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyDeco;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.sr1.list.FilterBarData;
import unnamed.JobRecordManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class JobsSimpleSr1Fragment extends FilterBarFragment {
    /**
     * Read from the "mActionId" argument in initView; sent as the poiId request parameter and used
     * in the analytics screen names.
     */
    private int poiId;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the optional sticky header, the job rows and the no-result item; its load-more footer
     * calls loadData when reached.
     */
    private NorviTixRecyclerViewAdapter adapter;
    private JobsSimpleSr1Activity activity;
    /**
     * The apply button that was last tapped; onActivityResult reads its JobModel tag again for
     * request code 7.
     */
    private View clickedView;
    /**
     * Last paging block from the server, shared by both sections; its next cursor drives
     * buildRequestParams and the section switch in populate.
     */
    private PointsHistoryRoot.Paging paging;
    /**
     * Section 1 jobs when type is 17, every similar job when type is 18.
     */
    private ArrayList<JobModel> jobs;
    private ArrayList<JobModel> sameGroupJobs;  // 有和該店相同企業的job list
    /**
     * Set true before a load-more or a chained section-5 load, and cleared at the start of both
     * callbacks so populate can chain the next request.
     */
    private boolean loading;
    /**
     * One map reused across calls and changed in place by buildRequestParams; it stays null until
     * the first type 17 request, which openJobDetail uses as its test.
     */
    private Map<String, List<String>> requestParams;
    private int jobSection = 1;    // job section 1 / job section 5
    private int listType; // 1 = all jobs, 5 = job section 5, source list of the job opened in detail page
    /**
     * Starts from the host activity's jobCount in initView and is replaced by the count on the
     * first section-1 page.
     */
    private int totalJobsCount; // 全部job的數量
    /**
     * Added to only on the first section-5 page, while sameGroupJobs is still empty.
     */
    private int sectionJobsCount; // 相同集團的job 數量

    private int type;   // 17 = same group jobs , 18 = similar jobs
    /**
     * Its result count is set through setTagTotal and passed to setData after each type 18
     * success.
     */
    private FilterBarData filterData;
    String regionName;

    /**
     * Lists are created up front so the size checks in the callbacks, trackScreen and getPageCount
     * never see null.
     */
    public JobsSimpleSr1Fragment() {
        jobs = new ArrayList<>();
        sameGroupJobs = new ArrayList<>();
        filterData = new FilterBarData();
    }

    @Override
    public final RecyclerView getTagRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void setTagTotal(int count) {
        // Only updates the held filter data; the type 18 success path then passes that data to
        // setData.
        filterData.mResultCount = count;
    }

    @Override
    public final void setData(FilterBarData filterData, FilterBarFragment.FilterBarListener callback) {
        super.setData(filterData, callback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so initView keeps totalJobsCount at 0 until the
        // first page arrives.
        if (context instanceof JobsSimpleSr1Activity) {
            activity = (JobsSimpleSr1Activity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // trackScreen reports only when a list is non-empty, so a resume before data arrives sends
        // nothing.
        trackScreen();
    }

    @Override
    public void initView() {
        // Without arguments, type stays 0, and loadData then sends no request.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            poiId = getArguments().getInt("mActionId");
        }
        if(activity != null) {
            totalJobsCount = activity.jobCount;
        }
        // The filter row of the shared layout is hidden because this list has no filters.
        rootView.findViewById(R.id.linear_filter).setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView.addItemDecoration(new NorviTixRecyclerViewStickyDeco());
        setupSwipeRefreshLayout(swipeRefreshLayout,false, true);

        adapter = new NorviTixRecyclerViewAdapter();
        // Stable ids let the RecyclerView keep row views across the frequent notifyDataSetChanged
        // calls.
        adapter.setHasStableIds(true);
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // Ignores footer callbacks while a request is in flight, so the same page is not
                // requested twice.
                if (loading == false) {
                    loading = true;
                    loadData();
                }
            }
        }));
        recyclerView.setAdapter(adapter);
        // Resolves the display name of the current region from mRegionID.
        regionName = RegionManager.AudioAttributesCompatParcelizer(getContext()).getRegionName(mRegionID);
    }

    @Override
    public void loadData() {
        // Only types 17 and 18 send a request; any other type does nothing.
        if (type == 17) {   // same group jobs
            // call server API
            final Map<String, List<String>> params = buildRequestParams(jobSection);
            JobManager.getInstance().getPoiJobList(params, new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int retCode, byte[] content, Object object) {
                    if (JobsSimpleSr1Fragment.this.isActive()) {
                        JobListModel response = (JobListModel)object;
                        loading = false;
                        if (response != null) {
                            if(response.paging != null) {
                                JobsSimpleSr1Fragment.this.paging = response.paging;
                                // 用來判斷全部job數目, 只有section 1的
                                if(response.paging.count > 0 && jobs.size() == 0 && jobSection == 1) {
                                    totalJobsCount = response.paging.count;
                                }

                                // params is the shared requestParams map, so this checks the
                                // section actually sent, and the empty-list test limits it to the
                                // first page of that section.
                                if(params.containsKey("jobSection")
                                        && sameGroupJobs.size() == 0
                                        && params.get("jobSection").contains("5")) {
                                    sectionJobsCount = sectionJobsCount + response.paging.count;
                                }

                                // In section 1 the footer stays shown even on the last page,
                                // because populate then chains into section 5; it is hidden only
                                // when section 5 runs out of cursors.
                                if(TextUtils.isEmpty(paging.next)
                                        && jobSection == 5) {
                                    adapter.setShowLoadMore(false);
                                } else {
                                    adapter.setShowLoadMore(true);
                                }

                            }

                            populate(response);
                        }

                        // The spinner is stopped after a short delay, and isActive is checked
                        // again because the fragment may be gone by then.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(JobsSimpleSr1Fragment.this.isActive()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 50);
                    }
                }

                @Override
                public void onFailure(int statusCode, int retCode, Exception error, Object object) {

                    if (JobsSimpleSr1Fragment.this.isActive()) {
                        loading = false;

                        // With nothing loaded yet, the full-page connection error with retry is
                        // shown; otherwise only the load-more footer switches to its retry state.
                        if (jobs.size() == 0) {
                            RetryListener retryListener = new RetryListener();
                            showConnectionError(statusCode, retryListener);
                        } else {
                            if(adapter.getLoadingViewItem() != null) {
                                adapter.getLoadingViewItem().setShowRetry(true);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(JobsSimpleSr1Fragment.this.isActive()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 50);
                        // A failed load is still tracked, with page suffix 0 in place of the page
                        // count.
                        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.PoiJobSr1.getGaTagName() + poiId + "." + 0);
                    }

                }
            }, this);
        } else if(type == 18) { // similar jobs
            // call server API
            JobManager.getInstance().getSimilarJobSr1(poiId, mCountryId, mRegionID, new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int retCode, byte[] content, Object object) {
                    if (JobsSimpleSr1Fragment.this.isActive()) {
                        JobListModel response = (JobListModel)object;
                        loading = false;
                        if (response != null) {
                            if(response.paging != null) {
                                JobsSimpleSr1Fragment.this.paging = response.paging;
                                // The first page sets both the total and the tag count; setData
                                // then passes the updated filter data on after every page that has
                                // paging.
                                if(response.paging.count > 0 && jobs.size() == 0) {
                                    totalJobsCount = response.paging.count;
                                    JobsSimpleSr1Fragment.this.setTagTotal(response.paging.count);
                                }
                                JobsSimpleSr1Fragment.this.setData(filterData, null);

                            }
                            // Runs even without a paging block, so data or the no-result item
                            // still appears.
                            populateSimilarJobs(response);
                        }

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(JobsSimpleSr1Fragment.this.isActive()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 50);
                    }
                }

                @Override
                public void onFailure(int statusCode, int retCode, Exception error, Object object) {
                    if (JobsSimpleSr1Fragment.this.isActive()) {
                        loading = false;

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(JobsSimpleSr1Fragment.this.isActive()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 50);
                    }
                }
            }, this);
        }
    }

    /**
     * Each call overwrites jobSection, poiId, regionId and jobStatus in the shared map. With a
     * cursor it adds next, and rows when positive; with paging but no cursor it removes next; with
     * no paging yet it leaves any cursor as it is. For example, after section 1's last page (next
     * empty), a call with 5 sends jobSection=5 with no next, so section 5 starts from its first
     * page. A rows entry is never removed once set.
     */
    private Map<String, List<String>> buildRequestParams(int section) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }

        List<String> sectionList = new ArrayList<>();
        sectionList.add(String.valueOf(section));
        requestParams.put("jobSection", sectionList);

        List<String> poiList = new ArrayList<>();
        poiList.add(String.valueOf(poiId));
        requestParams.put("poiId", poiList);

        List<String> regionList = new ArrayList<>();
        regionList.add(String.valueOf(mRegionID));
        requestParams.put("regionId", regionList);

        List<String> jobStatusList = new ArrayList<>();
        jobStatusList.add("10");
        requestParams.put("jobStatus", jobStatusList);

        PointsHistoryRoot.Paging pagingObj = this.paging;
        if(pagingObj != null && !TextUtils.isEmpty(pagingObj.next)) {
            List<String> nextList = new ArrayList<>();
            nextList.add(pagingObj.next);
            requestParams.put("next", nextList);

            if (pagingObj.rows > 0) {
                List<String> rowsList = new ArrayList<>();
                rowsList.add(String.valueOf(pagingObj.rows));
                requestParams.put("rows", rowsList);
            }
        } else if(pagingObj != null && TextUtils.isEmpty(pagingObj.next)) {
            if(requestParams.containsKey("next")) {
                requestParams.remove("next");
            }
        }

        return requestParams;
    }

    private void populate(JobListModel response) {
        if(response != null && response.data != null && response.data.size() > 0) {
            try {
                // Failures while recording read jobs are swallowed so they never block showing the
                // page.
                JobRecordManager.getInstance().markReadJobs(getActivity(), response.data);
            } catch (Exception e) { }

            if(type == 17) {
                if (jobSection == 5) {
                    // The same-group header, with 16dp on each side, is added once, just before
                    // the first section-5 batch.
                    if(sameGroupJobs.size() == 0) {
                        adapter.add(new JobStickyItem(getString(R.string.job_from_same_group),
                                (int) CommonUtils.dpToPxFloat(getContext(), 16),
                                (int) CommonUtils.dpToPxFloat(getContext(), 16),
                                (int) CommonUtils.dpToPxFloat(getContext(), 16),
                                (int) CommonUtils.dpToPxFloat(getContext(), 16)));
                    }
                    sameGroupJobs.addAll(response.data);
                } else {
                    jobs.addAll(response.data);

                }
            } else {
                jobs.addAll(response.data);
            }

            // Rows are appended in response order, each with an apply handler on its button tag
            // and a row handler that opens the detail page.
            for (int i = 0, count = response.data.size(); i < count; i++) {
                adapter.add(new JobSr1Item(
                        response.data.get(i), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(v.getTag() instanceof JobModel) {
                                    clickedView = v;
                                    applyJob((JobModel)v.getTag());
                                }
                            }
                        },
                        new ListItemClickListener() {
                            @Override
                            public void onItemClicked(Object object) {
                                if(object != null) {
                                    openJobDetail((JobModel) object);
                                }
                            }
                        },
                        false, mRegionID));
            }

            //ga_tracking screen list
            if(type == 17 && jobSection == 5) {
                if(jobs.size() == 0) {
                    trackScreen();
                }
            } else {
                trackScreen();
            }

        } else {
            // Shows the empty page only in section 5 with both lists empty. Example: section 1
            // returns nothing, the switch below loads section 5, and that also returns nothing.
            if(jobs.size() == 0 && sameGroupJobs.size() == 0 && jobSection == 5) {
                adapter.setShowLoadMore(false);
                adapter.add(new NoResultItem(
                        R.drawable.common_emptypage_job,
                        getString(R.string.job_sr1_no_result_title),
                        getString(R.string.job_sr1_no_result_message)
                ));
            }
        }

        adapter.notifyDataSetChanged();
        // A missing cursor means the current section is used up. Section 1 moves to 5 and loads at
        // once, because the callback already cleared loading; section 5 goes back to 1, so a later
        // load starts again with section 1.
        if(type == 17 && (paging == null || TextUtils.isEmpty(paging.next))) {
            if(jobSection == 1) {
                // all jobs of section 1 loaded, continue with section 5
                jobSection = 5;
                if(loading == false) {
                    loading = true;

                    loadData();
                }
            } else if(jobSection == 5) {
                jobSection = 1;
            }
        }
    }

    private void populateSimilarJobs(JobListModel response) {
        if (response != null) {
            if (response.data != null && response.data.size() > 0) {
                try {
                    JobRecordManager.getInstance().markReadJobs(getActivity(), response.data);
                } catch (Exception e) { }

                jobs.addAll(response.data);

                for (int i = 0, count = response.data.size(); i < count; i++) {
                    // position of the job within all similar jobs
                    final int position = jobs.size() - count + i + 1;
                    adapter.add(new JobSr1Item(
                            response.data.get(i), null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(v.getTag() instanceof JobModel) {
                                        clickedView = v;
                                        applyJob((JobModel)v.getTag());
                                    }
                                }
                            },
                            new ListItemClickListener() {
                                @Override
                                public void onItemClicked(Object object) {
                                    if(object != null) {
                                        openJobDetail((JobModel) object);
                                    }
                                }
                            },
                            false, mRegionID) {
                        @Override
                        public int getCount() {
                            return position;
                        }
                    });
                }
            } else if (jobs.size() == 0) {
                adapter.setShowLoadMore(false);
                adapter.add(new NoResultItem(
                        R.drawable.common_emptypage_job,
                        getString(R.string.job_sr1_no_result_title),
                        getString(R.string.job_sr1_no_result_message)
                ));
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores a null job; tracking errors are swallowed so the apply form still opens.
     */
    private void applyJob(JobModel jobModel) {
        if(jobModel != null) {
            //track ga
            try {
                // The login flag is the inverse of the guest state in AuthStore.
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBAPPLY.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + "poiJobs" + "; JobID:" + jobModel.corpJobId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
            } catch (Exception e) {}

            // start apply form page
            Intent intent = new Intent(getActivity(), JobApplyFormActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("corpjobid", jobModel.corpJobId);
            bundle.putString("companyName", jobModel.companyName);
            bundle.putString("jobName", jobModel.name);
            bundle.putParcelable("jobModel", jobModel);
            bundle.putParcelableArrayList("salaryTypes", jobModel.salaryTypes);
            bundle.putParcelableArrayList("employmentTypes", jobModel.employmentTypes);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Detail gets the whole source list plus an index into it. Lists are checked in order, jobs
     * before sameGroupJobs; a job in neither falls back to jobs with index -1. section is 1 for
     * jobs and 5 for sameGroupJobs, and listType records the same choice for onActivityResult.
     */
    private void openJobDetail(JobModel jobData) {
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("GASource", "poiJobs");
        Bundle bundle = new Bundle();
        int section = 5;
        int jobIndex;
        if (jobs.contains(jobData)) {
            listType = 1;
            bundle.putParcelableArrayList("jobModes", jobs);
            jobIndex = jobs.indexOf(jobData);
            intent.putExtra("jobsCount", totalJobsCount);
            section = 1;
        } else if (sameGroupJobs.contains(jobData)) {
            listType = 5;
            jobIndex = sameGroupJobs.indexOf(jobData);
            bundle.putParcelableArrayList("jobModes", sameGroupJobs);
            intent.putExtra("jobsCount", sectionJobsCount);
        } else {
            listType = 1;
            bundle.putParcelableArrayList("jobModes", jobs);
            jobIndex = jobs.indexOf(jobData);
            intent.putExtra("jobsCount", totalJobsCount);
            section = 1;
        }

        // pass the search parameters when not all jobs are loaded yet
        if(requestParams != null) {
            int jobSectionCount = intent.getIntExtra("jobsCount", 0);
            ArrayList<JobModel> list = bundle.getParcelableArrayList("jobModes");
            int listSize = list.size();
            if(jobSectionCount != listSize) {
                Map<String, List<String>> params = buildRequestParams(section);
                bundle.putSerializable("searchKey", (Serializable)params);
            }
        }

        intent.putExtra("position", jobIndex);
        intent.putExtras(bundle);
        // Request code 10 brings bookmark changes back into onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success for code 7, the apply form opens for the job tagged on the last tapped apply
        // button; the return skips the detail-result handling.
        if(requestCode == 7) {
            if(resultCode == Activity.RESULT_OK) {
                if(clickedView != null) {
                    JobModel jobModel = (JobModel) clickedView.getTag();
                    // start apply form page
                    Intent intent = new Intent(getActivity(), JobApplyFormActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("corpjobid", jobModel.corpJobId);
                    bundle.putString("companyName", jobModel.companyName);
                    bundle.putString("jobName", jobModel.name);
                    bundle.putParcelable("jobModel", jobModel);
                    bundle.putParcelableArrayList("salaryTypes", jobModel.salaryTypes);
                    bundle.putParcelableArrayList("employmentTypes", jobModel.employmentTypes);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                return;
            }
        }
        if(requestCode == 10 && resultCode == Activity.RESULT_OK) { //Job detail

            if(data != null && data.getExtras() != null && data.getExtras().getSerializable("savedStatusChangedList") != null) {
                // Keys are indices into the list chosen by listType; keys out of range are
                // skipped, and each matched job is also marked as read.
                Map<Integer, Boolean> savedStatusToOtherPageMap = (Map<Integer, Boolean>) data.getExtras().getSerializable("savedStatusChangedList");

                if(savedStatusToOtherPageMap.size() > 0 ) {
                    for (int key : savedStatusToOtherPageMap.keySet()) {
                        if (listType == 1) {
                            if(key >= 0 && key < jobs.size()) {
                                jobs.get(key).isBookmarked = savedStatusToOtherPageMap.get(key);
                                jobs.get(key).isRead = 1; //job section all jobs 觀看過
                            }
                        } else if (listType == 5) {
                            if(key >= 0 && key < sameGroupJobs.size()) {
                                sameGroupJobs.get(key).isBookmarked = savedStatusToOtherPageMap.get(key);
                                sameGroupJobs.get(key).isRead = 1; // section 5 same group job 觀看過
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host reference so the destroyed fragment does not keep the activity.
        if(activity != null) {
            activity = null;
        }
    }

    /**
     * A tap posts the spinner on and reloads; loadData clears it again in either callback.
     */
    private class RetryListener implements View.OnClickListener, Runnable {
        @Override
        public void onClick(View v) {
            swipeRefreshLayout.post(this);
            JobsSimpleSr1Fragment.this.loadData();
        }

        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    void trackScreen() {
        // ga_tracking screen list
        if (jobs.size() > 0 || sameGroupJobs.size() > 0) {
            // Screen name is the point id plus the page count, e.g. ".3" after 45 jobs.
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.PoiJobSr1.getGaTagName() + poiId + "." + getPageCount());
        }
    }

    /**
     * Counts pages of 20 over jobs only, rounded up, with a minimum of 1. Example: 45 jobs gives 2
     * full pages plus 1 for the remaining 5, so 3; no jobs gives 1.
     */
    private int getPageCount() {
        int pageCount = 1;
        try {
            pageCount = jobs.size() / 20;
            if (jobs.size() % 20 > 0) {
                pageCount += 1;
            }
            if (pageCount == 0) {
                pageCount += 1;
            }
        } catch (Exception e) {

        }
        return pageCount;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.jobs_category_layout;
    }

}
