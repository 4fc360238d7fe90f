/*
 * Shows the signed-in user's saved jobs as a paged RecyclerView list. loadData asks JobManager for
 * one page using searchParams, appends the result to both jobs and the adapter, and stores the
 * server's next cursor back into searchParams so the following call continues from there. The
 * load-more row calls loadData again while more pages remain. Tapping a job opens its detail
 * screen with the whole loaded list, and the positions that screen reports back are used to update
 * bookmark flags in jobs. An empty first page shows a no-result panel, and a failed request shows
 * either a connection error or a retry on the load-more row.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.jobs.sr1.JobSr1Item;
import unnamed.JobRecordManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class MySavedJobFragment extends NorviTixSuperFragment {
    /**
     * Holds the JobSr1Item rows plus the load-more row, whose visibility also decides whether
     * another page may be requested.
     */
    NorviTixRecyclerViewAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Jobs in load order, one for each row, so an index here is the position sent to and received
     * from the detail screen.
     */
    ArrayList<JobModel> jobs;
    /**
     * Total reported by the server. It is taken from the first successful page whose paging count
     * is non-zero and is not overwritten after that.
     */
    int jobsCount;
    /**
     * Request parameters shared across pages: empty for the first call, then holding "next" and
     * usually "rows" from the latest page.
     */
    HashMap<String, String> searchParams;
    /**
     * Set at the start of loadData and cleared in both callbacks only while the fragment is
     * active, so overlapping page requests are blocked.
     */
    boolean loading;

    public MySavedJobFragment() {
        this.jobs = new ArrayList<>();
        this.searchParams = new HashMap<>();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // Captured so the anonymous load-more listener can reach the fields.
        MySavedJobFragment fragment = this;
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new NorviTixRecyclerViewAdapter();
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public final void loadMore() {

                // Both checks must pass: no request in flight, and the last page said a next
                // cursor exists. Otherwise scrolling to the end does nothing.
                if (!fragment.loading) {
                    if (fragment.adapter.isShowLoadMore()) {
                        fragment.loadData();
                    }
                }
            }
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadData() {
        // Set before the request so load-more callbacks fired during it are ignored.
        this.loading = true;
        swipeRefreshLayout.setRefreshing(true);
        // One object serves as the connection-error button listener and as a runnable that shows
        // the spinner again. A click retries with the same searchParams, so the same page is
        // requested again.
        class RetryLoad implements View.OnClickListener, Runnable {
            @Override
            public final void onClick(View view) {

                swipeRefreshLayout.post(this);
                loadData();
            }

            public final void run() {

                swipeRefreshLayout.setRefreshing(true);
            }
        }
        JobManager.getInstance().getMySavedJobsList(mRegionID, mCountryId, searchParams, new IResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, int requestId, byte[] responseBody, Object DATA) {

                JobListModel data = (JobListModel) DATA;
                // When the fragment is no longer active, the response is dropped without touching
                // any view or field.
                if (isActive()) {
                    // Hides the spinner 50 ms later rather than immediately.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public final void run() {

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 50);
                    // A null result or an empty page takes the else branch and ends paging.
                    if (data != null && data.data.size() > 0) {
                        if (data.paging != null) {
                            if (jobsCount == 0) {
                                jobsCount = data.paging.count;
                            }
                            // Example: paging next non-empty and rows 20 puts next and "20" into
                            // searchParams and shows the load-more row. If rows is 0, any earlier
                            // rows value stays. If paging is null, load-more keeps its previous
                            // state.
                            if (!TextUtils.isEmpty(data.paging.next)) {
                                searchParams.put("next", data.paging.next);
                                if (data.paging.rows > 0) {
                                    searchParams.put("rows", String.valueOf(data.paging.rows));
                                }
                                adapter.setShowLoadMore(true);
                            } else {
                                adapter.setShowLoadMore(false);
                            }
                        }
                        // Any exception while marking jobs read is swallowed, so the page is still
                        // shown.
                        try {
                            JobRecordManager.getInstance().markReadJobs(getActivity(), data.data);
                        } catch (Exception e) {
                        }
                        // Jobs are appended before their rows are built, so indexOf in the click
                        // handlers finds them.
                        jobs.addAll(data.data);
                        for (JobModel job : data.data) {
                            adapter.add(new JobSr1Item(job, null, new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {

                                    // The event is tracked for guests too, with Login:false, but
                                    // only signed-in users are sent to the apply form.
                                    if (job != null) {
                                        try {
                                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBAPPLY.getGaTagName(), "CityID:" + mRegionID + "; Sr:jobSaved; JobID:" + job.corpJobId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
                                        } catch (Exception unused) {

                                        }

                                        if (!AuthStore.getIsGuest()) {
                                            Intent intent = new Intent(getActivity(), JobApplyFormActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("corpjobid", job.corpJobId);
                                            bundle.putString("companyName", job.companyName);
                                            bundle.putString("jobName", job.name);
                                            bundle.putParcelable("jobModel", job);
                                            bundle.putInt("TEMP_REGION_ID_KEY", job.regionId);
                                            bundle.putParcelableArrayList("salaryTypes", job.salaryTypes);
                                            bundle.putParcelableArrayList("employmentTypes", job.employmentTypes);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }, new ListItemClickListener() {
                                @Override
                                public final void onItemClicked(Object obj) {

                                    // Position comes from the shared jobs list, which matches the
                                    // keys read back in onActivityResult.
                                    int position = jobs.indexOf(job);
                                    Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                                    intent.putExtra("position", position);
                                    intent.putExtra("GASource", "jobSaved");
                                    Bundle bundle = new Bundle();
                                    // The detail screen receives every loaded job, the total count
                                    // and the current paging parameters, not just the tapped job.
                                    bundle.putParcelableArrayList("jobModes", jobs);
                                    bundle.putString("source", "myjob");
                                    bundle.putInt("jobsCount", jobsCount);
                                    if (searchParams != null) {
                                        bundle.putSerializable("searchKey", searchParams);
                                    }
                                    intent.putExtras(bundle);
                                    // Request code 2904 is the one onActivityResult checks.
                                    startActivityForResult(intent, 2904);
                                }
                            }, false, job.regionId));
                        }
                    } else {
                        adapter.setShowLoadMore(false);
                        // The no-result panel appears only if nothing was loaded before. An empty
                        // later page just hides load-more and keeps the existing rows.
                        if (adapter.getFullList().size() == 0) {
                            showNoResult(MySavedJobFragment.this);
                        }
                    }
                    // Cleared only after all rows are added, then a single refresh rebinds the
                    // list.
                    loading = false;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onFailure(int statusCode, int requestId, Exception error, Object DATA) {

                if (isActive()) {
                    loading = false;
                    // With no rows yet, a full connection error with RetryLoad is shown. Otherwise
                    // the load-more row switches to its retry state and the rows stay.
                    if (adapter.getFullList().size() == 0) {
                        showConnectionError(statusCode, new RetryLoad());
                    } else {
                        NorviTixRecyclerViewLoadMoreItem loadMoreListener = adapter.getLoadingViewItem();
                        if (loadMoreListener != null) {
                            loadMoreListener.setShowRetry(true);
                        }
                    }
                    // Posted so the spinner is hidden on the view's message queue.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public final void run() {

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            }
        }, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the detail screen launched above, with RESULT_OK and extras, are
        // applied.
        if (requestCode == 2904 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            if (data != null && data.getExtras() != null && data.getExtras().getSerializable("savedStatusChangedList") != null) {
                Map<Integer, Boolean> statusChangedList = (Map<Integer, Boolean>) data.getExtras().getSerializable("savedStatusChangedList");
                if (statusChangedList.size() > 0) {
                    // Keys are positions in jobs and values are the new bookmark state. For
                    // example, {3: false} sets jobs[3].isBookmarked to false and isRead to 1. Keys
                    // outside 0 to size-1 are skipped.
                    for (Integer index : statusChangedList.keySet()) {

                        if (index >= 0 && index < jobs.size()) {
                            jobs.get(index).isBookmarked = statusChangedList.get(index);
                            jobs.get(index).isRead = 1;
                        }
                    }
                }

                // Rebinds rows after any status update, even an empty map.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the no-result panel with a 0 dp offset, so 0 px, and places it in
     * my_saved_jobs_container through the child fragment manager, replacing what is there. Its
     * button logs a search event and opens the job category screen.
     */
    static void showNoResult(MySavedJobFragment mySavedJobFragment) {
        NoResultFragment noResultFragment = NoResultFragment.newInstanceWithListener((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, mySavedJobFragment.getResources().getDisplayMetrics()), NoResultType.MY_SAVED_JOB_NO_RESULT_TYPE, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                AnalyticsTracker.getInstance().trackEvent(mySavedJobFragment.getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBSEARCH.getGaTagName(), "CityID:" + mySavedJobFragment.mRegionID + "; Sr:jobSaved");
                Intent intent = new Intent(mySavedJobFragment.getActivity(), JobsCategoryActivity.class);
                mySavedJobFragment.startActivity(intent);
            }
        });
        FragmentManager childFragmentManager = mySavedJobFragment.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.my_saved_jobs_container, noResultFragment, NoResultFragment.class.getName());
        transaction.commit();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_saved_jobs;
    }
}
