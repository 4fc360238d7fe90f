/*
 * Lists the similar jobs on the apply-success page, taken from the hosting
 * ApplyJobSuccessActivity's similarJobs. Each job row has two listeners. Tapping the apply button
 * tracks an event and opens JobApplyFormActivity with request code 2; tapping the row opens
 * JobDetailActivity with the whole list and request code 1000. Results then come back here: an OK
 * from code 2 closes the host page, and an OK from code 7 reopens the form while suppressing one
 * host screen event. An OK from code 1000 writes bookmark changes back into the list by index.
 * selectedJob is shared between the apply-button listener and openApplyForm.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.jobs.sr1.JobSr1Item;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class ApplySuccessPageJobListFragment extends NorviTixSuperFragment {
    /**
     * The job whose apply button was tapped last. openApplyForm reads it both on that tap and when
     * request code 7 returns.
     */
    private JobModel selectedJob;
    /**
     * Index of the last opened job within jobs, sent to the detail screen as "position".
     */
    private int position;
    /**
     * Same list object the host activity holds. Indexes in detail results refer to positions in
     * this list.
     */
    private ArrayList<JobModel> jobs;
    private NorviTixRecyclerViewAdapter adapter;
    private String regionName;
    private RecyclerView recyclerView;

    @Override
    public void initView() {

        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

        regionName = RegionManager.AudioAttributesCompatParcelizer(getContext()).getRegionName(mRegionID);

        // The cast assumes the host is ApplyJobSuccessActivity; nothing is added while its
        // similarJobs is null.
        if (((ApplyJobSuccessActivity) getActivity()).similarJobs != null) {
            jobs = (ArrayList<JobModel>) ((ApplyJobSuccessActivity) getActivity()).similarJobs;
            int size = jobs.size();
            // A spacer item goes between consecutive jobs but not after the last. For example, 3
            // jobs give job, spacer, job, spacer, job: 5 adapter items.
            for (int i = 0; i < size; i++) {
                adapter.add(new JobSr1Item(jobs.get(i), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view's tag carries the job, and any other tag is ignored.
                        if (v.getTag() instanceof JobModel) {
                            JobModel job = (JobModel) v.getTag();
                            if (job != null) {
                                selectedJob = job;
                                // An analytics failure is swallowed, so the apply form still
                                // opens.
                                try {
                                    AnalyticsTracker.getInstance().trackEvent
                                            (getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                                                    GAActionNameEnum.JOBAPPLY.getGaTagName(),
                                                    "CityID:" + mRegionID + "; Sr:jobSuccess; JobID:" + selectedJob.corpJobId
                                                            + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
                                } catch (Exception ignored) {
                                }
                                openApplyForm();
                            }
                        }
                    }
                }, new ListItemClickListener() {
                    @Override
                    public void onItemClicked(Object item) {
                        if (item == null) {
                            return;
                        }
                        JobModel job = (JobModel) item;
                        // indexOf matches by equals and gives -1 when the job is not in the list.
                        position = jobs.indexOf(job);

                        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                        intent.putExtra("GASource", "jobSucess");
                        intent.putExtra("position", position);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromSuccess", true);
                        // The detail screen receives the whole list along with the tapped
                        // position.
                        bundle.putParcelableArrayList("jobModes", jobs);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1000);
                    }
                }, mRegionID));

                if (i != jobs.size() - 1) {
                    adapter.add(new NorviTixRecyclerViewEmptyItem(5, true));
                }
            }
        }
    }

    /**
     * Packs the selected job's fields, with "isFromSuccess" set to true, and starts the form with
     * request code 2. selectedJob must be non-null when this runs.
     */
    private void openApplyForm() {
        Intent intent = new Intent(getActivity(), JobApplyFormActivity.class);
        Bundle b = new Bundle();
        b.putInt("corpjobid", selectedJob.corpJobId);
        b.putString("companyName", selectedJob.companyName);
        b.putParcelable("jobModel", selectedJob);
        b.putString("jobName", selectedJob.name);
        b.putBoolean("isFromSuccess", true);
        b.putParcelableArrayList("salaryTypes", selectedJob.salaryTypes);
        b.putParcelableArrayList("employmentTypes", selectedJob.employmentTypes);

        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.jobs_category_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful apply, back is pressed on the host, which returns
                    // RESULT_OK and closes the success page.
                    getActivity().onBackPressed();
                }
                break;

            case 7:
                if (resultCode == Activity.RESULT_OK) {

                    // onActivityResult runs before the host's onResume, so this flag suppresses
                    // the screen event from that resume while the form opens straight away.
                    if (getActivity() instanceof ApplyJobSuccessActivity) {
                        ((ApplyJobSuccessActivity) getActivity()).skipNextResume = true;
                    }
                    openApplyForm();
                }
                break;

            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    // With no result map, the method returns without refreshing anything.
                    if (data == null || data.getExtras() == null || data.getExtras().getSerializable("savedStatusChangedList") == null) {
                        return;
                    }
                    // Keys are list indexes and values are the new bookmark states. For example,
                    // {2: true} marks jobs[2] as bookmarked, while a key of -1 or of jobs.size()
                    // or more is skipped.
                    Map map = (Map) data.getExtras().getSerializable("savedStatusChangedList");

                    if (map.size() > 0) {
                        Iterator iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            int position = (int) iterator.next();
                            if (position >= 0 && position < jobs.size()) {
                                jobs.get(position).isBookmarked = (Boolean) map.get(position);
                            }
                        }
                        // A full refresh is used because spacers make adapter positions differ
                        // from list indexes: job index 2 sits at adapter position 4.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }
}
