/*
 * Shows the user's job application history as a paged list, fetching pages through JobManager and
 * appending them to a recycler adapter. Each call to loadData sends queryParams, and the success
 * handler stores the server's next cursor and row count in that map so the following load-more
 * call continues from there. A shared loading flag keeps the load-more item from starting a second
 * request while one is running. An empty first page swaps in a no-result fragment. A failure shows
 * a full connection error with retry when nothing is listed yet, and otherwise shows a retry on
 * the load-more item.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.job.JobApplicationListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.jobs.detail.item.MyJobHistoryItem;
import com.norvitix.android.ui.activity.jobs.category.TitledDividerViewItem;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.JobRecordManager;

public class MyJobHistoryFragment extends NorviTixSuperFragment {

    SwipeRefreshLayout swipeRefreshLayout;
    NorviTixRecyclerViewAdapter adapter;
    /**
     * Paging state kept for the fragment's lifetime; it starts empty, so the first request carries
     * no cursor, and later requests reuse whatever "next" and "rows" the last successful page set.
     */
    HashMap<String, String> queryParams = new HashMap<>();

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_job_history;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new NorviTixRecyclerViewAdapter();
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // Ignores load-more triggers while a request is running, so scrolling past the
                // loading item cannot queue duplicate page fetches.
                if (!loading) {
                    loadData();
                }
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set true at the start of loadData; both callbacks clear it only inside their isActive
     * branch.
     */
    boolean loading = false;

    @Override
    public void loadData() {
        loading = true;
        JobManager.getInstance().getMyJobHistory(mRegionID, mCountryId, queryParams, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int headerCode, byte[] responseBody, Object object) {
                final JobApplicationListModel model = (JobApplicationListModel) object;
                if (isActive()) {
                    loading = false;
                    // Spinner stop is posted with a 50 ms delay here, while the failure path posts
                    // it with no delay.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 50);
                    // An empty or null page ends paging; if nothing was added before, this means
                    // the user has no applications, so the no-result screen replaces the list.
                    if (model == null || model.data.size() <= 0) {
                        adapter.setShowLoadMore(false);
                        if (adapter.getFullList().size() == 0) {
                            noResult();
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A missing paging block or blank next cursor marks the last page; otherwise
                    // the cursor is saved so the next loadMore fetches the following page.
                    if (model.paging == null || TextUtils.isEmpty(model.paging.next)) {
                        adapter.setShowLoadMore(false);
                    } else {
                        adapter.setShowLoadMore(true);
                        PointsHistoryRoot.Paging paging = model.paging;
                        queryParams.put("next", paging.next);
                        // Rows is only updated when positive; a zero or negative value leaves any
                        // earlier "rows" entry unchanged.
                        if (paging.rows > 0) {
                            queryParams.put("rows", String.valueOf(paging.rows));
                        }
                    }
                    // The titled divider is added once, before the first page's rows, because
                    // later pages find the list non-empty.
                    if (adapter.getFullList().size() == 0) {
                        adapter.add(new TitledDividerViewItem(getString(R.string.job_application_history_recent_record)));
                    }
                    for (final JobApplicationListModel.JobApplicationModel item : model.data) {
                        // Each row's listener captures its own item, so the click opens the
                        // application screen for that row's ids.
                        adapter.add(new MyJobHistoryItem(item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), MyJobApplicationActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("corpJobApplyId", item.corpJobApplicationId);
                                bundle.putInt("corpjobid", item.corpJobId);
                                bundle.putInt("regionId", item.regionId);
                                intent.putExtras(bundle);
                                // A minimal JobModel holding only the region and corp job id is
                                // enough for recording the job as applied.
                                JobModel jobModel = new JobModel();
                                jobModel.regionId = item.regionId;
                                jobModel.corpJobId = item.corpJobId;
                                saveJobsAppliedStoreCorJobIds(getContext(), jobModel);
                                startActivity(intent);
                            }
                        }));
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int errorCode, final int statusCode, Exception e, Object object) {
                if (isActive()) {
                    if (adapter.getFullList().size() == 0) {
                        // With an empty list the whole area shows the error, and RetryAction
                        // restarts loading from the current queryParams.
                        showConnectionError(errorCode, new RetryAction());
                    } else {
                        NorviTixRecyclerViewLoadMoreItem helper = adapter.getLoadingViewItem();
                        if (helper != null) {
                            helper.setShowRetry(true);
                        }
                    }
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    loading = false;
                }
            }
        }, null);
    }

    /**
     * Records the corp job id and region pair only when it is not already stored. Any exception
     * from the record store is swallowed, so opening the application screen still proceeds.
     */
    private static void saveJobsAppliedStoreCorJobIds(Context context, JobModel model) {
        try {
            if (!JobRecordManager.getInstance().hasRecord(context, model.corpJobId, model.regionId)) {
                JobRecordManager.getInstance().addRecord(context, model.corpJobId, model.regionId);
            }
        } catch (Exception e) {
            // store errors are ignored
        }
    }

    private void noResult() {
        FragmentManager fm = getChildFragmentManager();
        // Converts 0 dip to pixels, which yields 0 at any screen density.
        int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        NoResultFragment frag = NoResultFragment.newInstanceWithListener(paddingTop, NoResultType.MY_JOB_NO_RESULT_TYPE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the search event with the region id and a fixed "jobApplied" source before
                // opening the job category screen.
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBSEARCH.getGaTagName(), "CityID:" + mRegionID + "; Sr:jobApplied");
                Intent intent = new Intent(getActivity(), JobsCategoryActivity.class);
                startActivity(intent);

            }
        });
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces whatever is in list_container with the no-result fragment, using the child
        // fragment manager, so it lives within this fragment.
        ft.replace(R.id.list_container, frag, null);
        ft.commit();
    }

    /**
     * Serves both as the retry button's listener and as the Runnable it posts: clicking posts
     * itself to turn the spinner on, then reloads directly.
     */
    class RetryAction implements View.OnClickListener, Runnable {
        @Override
        public void onClick(View v) {
            swipeRefreshLayout.post(this);
            loadData();
        }

        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
