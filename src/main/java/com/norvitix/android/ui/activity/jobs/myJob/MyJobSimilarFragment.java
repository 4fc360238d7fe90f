/*
 * Shows a paged list of similar jobs from JobManager, with a description header above the first
 * page and a no-result fragment when nothing has been shown. initView must run before loadData,
 * since loadData uses swipeRefreshLayout and adapter. Each successful page is appended to both
 * jobs and the adapter, and the server's next link is stored in searchParams so the following
 * request continues from there. The load-more item calls loadData only while no request is in
 * flight. Tapping a row opens the detail screen with the whole accumulated list, and its result
 * updates bookmark flags by position in jobs.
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

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.jobs.sr1.JobSr1Item;
import unnamed.JobRecordManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class MyJobSimilarFragment extends NorviTixSuperFragment {

	/**
	 * Holds every job received across pages, in arrival order; its indices are the positions sent
	 * to and returned from the detail screen.
	 */
	ArrayList<JobModel> jobs = new ArrayList<>();
	/**
	 * Sent with every request and never cleared here; after each page it holds the paging "next"
	 * value, so a later call continues instead of restarting.
	 */
	HashMap<String, String> searchParams = new HashMap<>();

	SwipeRefreshLayout swipeRefreshLayout;
	NorviTixRecyclerViewAdapter adapter;
	/**
	 * Total from the first page that carries paging; zero means not yet set, so later pages cannot
	 * overwrite it.
	 */
	int jobsCount ;
	/**
	 * True while a request is in flight, so loadMore cannot start a second request for the same
	 * page.
	 */
	boolean loading;

	@Override
	public void initView() {
		RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
		swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
		setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
		adapter = new NorviTixRecyclerViewAdapter();
		// Loads the next page when the list reaches its end
		adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
			@Override
			public void loadMore() {
				if (!loading) {
					// The flag is set only when the last response carried a next link, so this
					// stops after the final page.
					boolean hasNext = adapter.isShowLoadMore();
					if (hasNext) {
						loadData();
					}
				}
			}
		}));
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public void loadData() {
		loading = true;
		swipeRefreshLayout.setRefreshing(true);
		JobManager.getInstance().getMySimilarJobsList(mRegionID, mCountryId, searchParams, new IResponseHandler<JobListModel>() {
			@Override
			public void onSuccess(int requestCode, int statusCode, byte[] byteArray, final JobListModel object) {
				if (!isActive()) {
					return;
				}
				// The spinner is turned off 50 ms later rather than at once.
				swipeRefreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(false);
					}
				}, 50);
				// A null result and an empty data list both take the else branch, which ends
				// paging.
				if (object != null && object.data.size() > 0) {
					if (object.paging != null) {
						// For example, if the first page reports a count of 37, jobsCount becomes
						// 37, and a different count on a later page is ignored.
						if (jobsCount==0){
							jobsCount = object.paging.count;
						}
						// An empty or null next link means this was the last page; otherwise the
						// next request sends it, so it asks for the page after this one.
						if (!TextUtils.isEmpty(object.paging.next)) {
							searchParams.put("next", object.paging.next);
							adapter.setShowLoadMore(true);
						} else {
							adapter.setShowLoadMore(false);
						}
					}
					// Marking jobs as read is best-effort; any exception is swallowed so the list
					// still updates.
					try {
						JobRecordManager.getInstance().markReadJobs(getActivity(), object.data);
					} catch (Exception e) {
					}
					jobs.addAll(object.data);
					// The header is added only while the adapter is empty, before the first page's
					// items, so it appears once.
					if (adapter.getFullList().size() == 0) {
						adapter.add(new HeaderView(getString(R.string.job_application_similar_jobs_desc), (byte) 0));
					}
					for (final JobModel model : object.data) {
						adapter.add(new JobSr1Item(model, null, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A tap on apply logs an analytics event, then opens the apply
								// form only for signed-in users; guests get the event alone.
								if (model != null) {
									try {
										AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBAPPLY.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + "jobSaved" + "; JobID:" + model.corpJobId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
									} catch (Exception e) {
									}

									if (!AuthStore.getIsGuest()) {
										Intent newIntent = new Intent(getActivity(), JobApplyFormActivity.class);
										Bundle bundle = new Bundle();
										bundle.putInt("corpjobid", model.corpJobId);
										bundle.putParcelable("jobModel", model);
										bundle.putString("companyName", model.companyName);
										bundle.putString("jobName", model.name);
										bundle.putInt("TEMP_REGION_ID_KEY", model.regionId);
										bundle.putParcelableArrayList("salaryTypes", model.salaryTypes);
										bundle.putParcelableArrayList("employmentTypes", model.employmentTypes);

										newIntent.putExtras(bundle);
										startActivity(newIntent);
									}
								}
							}
						}, new ListItemClickListener() {
							@Override
							public void onItemClicked(Object object) {
								// The detail screen receives the whole list and this index, e.g.
								// the third job gives position 2; request code 2904 matches the
								// check in onActivityResult.
								int position = jobs.indexOf(model);
								Intent intent = new Intent(getActivity(), JobDetailActivity.class);
								intent.putExtra("position", position);
								intent.putExtra("GASource", "jobSaved");
								Bundle bundle = new Bundle();
								bundle.putParcelableArrayList("jobModes", jobs);
								bundle.putString("source", "myjob");
								bundle.putInt("jobsCount", jobsCount);
								intent.putExtras(bundle);
								startActivityForResult(intent, 2904);
							}
						}, false, model.regionId));
					}
				} else {
					// Stops load-more; the no-result fragment replaces the container only if no
					// items were ever added.
					adapter.setShowLoadMore(false);
					if (adapter.getFullList().size() == 0) {
						// Converts 0 dp to pixels, which is zero at any density.
						int topPaddingInDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
						NoResultFragment fragment = NoResultFragment.newInstanceWithListener(topPaddingInDP, NoResultType.MY_JOB_NO_SIMILAR_TYPE, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBSEARCH.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + "jobSaved");
								Intent jobsIntent = new Intent(getActivity(), JobsCategoryActivity.class);
								startActivity(jobsIntent);
							}
						});
						FragmentManager childFragmentManager = getChildFragmentManager();
						FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
						fragmentTransaction.replace(R.id.my_saved_jobs_container, fragment, NoResultFragment.class.getName());
						fragmentTransaction.commit();
					}
				}
				// Cleared only after the items are added, so a load-more callback cannot overlap
				// this page.
				loading = false;
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int requestCode, int statusCode, Exception exception, JobListModel object) {
				if (!isActive()) {
					return;
				}
				loading = false;
				// With nothing loaded, a full connection error with retry is shown; otherwise only
				// the footer switches to retry, so loaded items stay visible.
				if (adapter.getFullList().size() == 0) {
					showConnectionError(requestCode, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							swipeRefreshLayout.post(new Runnable() {
								@Override
								public void run() {
									swipeRefreshLayout.setRefreshing(true);
								}
							});
							// searchParams is unchanged after a failure, so the retry requests the
							// same page.
							loadData();
						}
					});
				} else if (adapter.getLoadingViewItem() != null) {
					adapter.getLoadingViewItem().setShowRetry(true);
				}
				swipeRefreshLayout.post(new Runnable() {
					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(false);
					}
				});
			}
		}, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Applies bookmark changes made on the job detail screen
		if (requestCode == 2904 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getSerializable("savedStatusChangedList") != null) {
			// Keys are positions in jobs and values are the new bookmark state; out-of-range keys
			// are skipped, e.g. key 5 with 3 jobs loaded is ignored.
			Map<Integer, Boolean> savedStatusChangedList = (Map<Integer, Boolean>) data.getExtras().getSerializable("savedStatusChangedList");
			if (savedStatusChangedList.size() > 0) {
				for (int count : savedStatusChangedList.keySet()) {
					if (count >= 0 && count < jobs.size()) {
						jobs.get(count).isBookmarked = savedStatusChangedList.get(count);
						// Every job whose bookmark state came back is also marked as read.
						jobs.get(count).isRead = 1;
					}
				}
			}
			// Redraws whenever a map was returned, even an empty one.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getRootViewLayoutId() {
		return R.layout.fragment_my_saved_jobs;
	}
}
