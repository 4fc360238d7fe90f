/*
 * Shows one job's details as a list of recycler items, refreshes them from JobManager, and drives
 * the toolbar share and bookmark actions plus the phone and location taps. newInstance stores the
 * job and its pager position in the arguments. loadData reads them back and requests the detail;
 * on success it replaces the job, writes it back into the arguments and calls bindJob, which
 * rebuilds the adapter and enables the options menu. onPrepareOptionsMenu then builds the action
 * views, whose listeners read and change the shared job field. A guest who bookmarks is sent to
 * login, and onActivityResult finishes or cancels the bookmark; when hosted by JobDetailActivity,
 * the fragment also updates that activity's apply bar, read state and title.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import com.norvitix.android.ui.activity.jobs.BookmarkJobDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.jobs.detail.item.JobDetailBaseInfoItem;
import com.norvitix.android.ui.activity.jobs.detail.item.JobDetailCompanyDescriptionItem;
import com.norvitix.android.ui.activity.jobs.detail.item.JobDetailRequirementItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class JobDetailFragment extends NorviTixSuperFragment {

    /**
     * Request code for the login screen started from the bookmark switch; onActivityResult matches
     * it to decide whether to resume or cancel the pending bookmark.
     */
    private static final int REQUEST_CODE_BOOKMARK = 1118;

    /**
     * Job being shown. It starts as the argument copy and is replaced by the server response.
     * Every listener below reads it when it fires, not when it was built.
     */
    JobModel job;
    /**
     * Index of this page in the host's pager; bindJob compares it with pager.getCurrentItem(), and
     * the bookmark listener passes it to setReadState.
     */
    int position;
    NorviTixRecyclerViewAdapter adapter;
    /**
     * Number picked by phoneClickListener or the chooser dialog just before dialPhone reads it.
     */
    String phoneNumber;
    private RecyclerView recyclerView;
    private String regionName;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept so bindJob can change its visibility after the menu exists; stays null until
     * onPrepareOptionsMenu runs.
     */
    MenuItem shareMenuItem;
    /**
     * Rebuilt on each menu prepare and set to null when the menu has no bookmark item, so
     * bindJob's null check skips it.
     */
    AnimationSwitch bookmarkSwitch;


    /**
     * Packs the job and position into the arguments under the keys loadData and dialPhone read, so
     * both survive fragment recreation.
     */
    public static JobDetailFragment newInstance(JobModel jobModel, int i) {
        JobDetailFragment fragment = new JobDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("jobModel", jobModel);
        bundle.putInt("position", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_job_detail;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // The "view all" button opens the job category screen with no extras.
        rootView.findViewById(R.id.view_all_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JobsCategoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The job is taken from the arguments only when none is held, so a retry through
        // showConnectionError keeps the current job. After recreation the arguments hold the last
        // server response, because onSuccess writes it back.
        if (job == null) {
            job = getArguments().getParcelable("jobModel");
        }
        position = getArguments().getInt("position");
        // Region name is looked up before the request and later passed to JobDetailRequirementItem
        // in bindJob.
        regionName = RegionManager.AudioAttributesCompatParcelizer(getContext()).getRegionName(job.regionId);
        // Job id defaults to 0 when the arguments hold no parcel. After a success the arguments
        // hold the response, so later reloads use its corpJobId.
        int id = 0;
        if (getArguments().getParcelable("jobModel") != null) {
            id = ((JobModel)getArguments().getParcelable("jobModel")).corpJobId;
        }

        JobManager.getInstance().getJobDetail(job.regionId, id, new IResponseHandler() {
            @Override
            public void onSuccess(final int i, int i1, byte[] bytes, Object o) {
                JobModel jobModel = (JobModel) o;
                // Results are dropped unless isActive() is true, and a null model on success
                // changes nothing, not even the refresh spinner.
                if (isActive()) {
                    if (jobModel != null) {
                        rootView.findViewById(R.id.expired_one_year_layout).setVisibility(View.GONE);
                        // The spinner is stopped through post, which runs the call later on the
                        // view's UI thread.
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        // The response keeps the regionId the request used. For example, if the
                        // held job was in region 5, the new job is set to region 5 whatever the
                        // response carried.
                        int regionId = job.regionId;
                        job = jobModel;
                        job.regionId = regionId;
                        // Set response data into parcelable
                        getArguments().putParcelable("jobModel", job);
                        bindJob(job);
                        // The options menu is enabled only after data arrives, so
                        // onPrepareOptionsMenu first runs with a loaded job.
                        setHasOptionsMenu(true);
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                if (isActive()) {
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    // A failure code of 491 hides the menu and the host's apply bar and shows the
                    // expired layout; isExpiredOneYearVisible reports exactly this state.
                    if (i == 491) {
                        setHasOptionsMenu(false);
                        if (getActivity() instanceof JobDetailActivity) {
                            getActivity().findViewById(R.id.apply_layout).setVisibility(View.GONE);
                        }
                        rootView.findViewById(R.id.expired_one_year_layout).setVisibility(View.VISIBLE);
                    } else {
                        // Other failures show the connection error only when no job name is held
                        // yet. A failed refresh of a job already shown leaves its content in
                        // place, and the retry listener simply calls loadData again.
                        if (StringUtils.isEmpty(job.name)) {
                            setHasOptionsMenu(false);
                            if (getActivity() instanceof JobDetailActivity) {
                                getActivity().findViewById(R.id.apply_layout).setVisibility(View.GONE);
                            }
                            rootView.findViewById(R.id.expired_one_year_layout).setVisibility(View.GONE);
                            getNorviTixSuperActivity().showLoadingView(View.GONE);
                            showConnectionError(i, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }
                    }
                }
            }
        }, JobDetailFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs an analytics event, sends a call statistic whose callbacks ignore the result, then
     * opens the dialer with phoneNumber filled in; ACTION_DIAL does not place the call itself.
     * Callers must set phoneNumber first.
     */
    public final void dialPhone() {

        // Job id comes from the arguments as in loadData, 0 when absent.
        int corpJobId = 0;
        if (getArguments().getParcelable("jobModel") != null) {
            corpJobId = ((JobModel) getArguments().getParcelable("jobModel")).corpJobId;
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                GAActionNameEnum.JOBPHONE.getGaTagName(),
                "CityID:" + mRegionID + "; Sr:job; JobID:" + corpJobId);

        JobManager.getInstance().makeJobCallStat(job.regionId, corpJobId, new IResponseHandler() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, Object o) {

            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {

            }
        }, this);

        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phoneNumber));
        getActivity().startActivity(i);
    }

    /**
     * The menu is inflated only when it is not present yet. Both action views are rebuilt with fresh
     * listeners each time the menu is invalidated.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);
        if (menu.findItem(R.id.action_share) == null) {
            getActivity().getMenuInflater().inflate(R.menu.menu_job_detail, menu);
        }

        //=================================== Share Menu ==============================
        MenuItem item = menu.findItem(R.id.action_share);
        // Stored even when null, so the later visibility code and bindJob both skip a missing
        // share item.
        this.shareMenuItem = item;
        if (item != null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.menu_common_share,
                    ((NorviTixSuperActivity) getActivity()).getToolbar(), false);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing unless the job has a non-empty large share message, the
                    // same rule that decides the item's visibility.
                    if (job != null && job.shareMessages != null &&
                            !StringUtils.isEmpty(job.shareMessages.large)) {
                        // The Sr tag is "job" inside JobDetailActivity and "jobApplied" in any
                        // other host.
                        if (getActivity() instanceof JobDetailActivity) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                                    GAActionNameEnum.JOBSHARE.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:job; JobID:" + job.corpJobId);

                        } else {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                                    GAActionNameEnum.JOBSHARE.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:jobApplied; JobID:" + job.corpJobId);
                        }
                        Intent intent = ShareManager.createShareIntent(job.shareMessages.large, getNorviTixSuperActivity());
                        startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
                    }
                }
            });
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // The custom action view takes the toolbar's current height so it fills the bar
            // vertically.
            layoutParams.height = getNorviTixSuperActivity().getToolbar().getHeight();
            v.setLayoutParams(layoutParams);
            item.setActionView(v);
            v.findViewById(R.id.share_icon);
        }

        if (shareMenuItem != null) {
            // Visibility follows the large share message: for example, a job with no shareMessages
            // hides the share action.
            if (job != null && job.shareMessages != null && !StringUtils.isEmpty(job.shareMessages.large)) {
                shareMenuItem.setVisible(true);
            } else {
                shareMenuItem.setVisible(false);
            }
        }
        //=================================== Share Menu ==============================

        //=================================== Bookmark Menu ==============================
        MenuItem bookmarkMenuItem = menu.findItem(R.id.action_bookmark);
        if (bookmarkMenuItem != null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.menu_job_bookmark,
                    ((NorviTixSuperActivity) getActivity()).getToolbar(), false);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = getNorviTixSuperActivity().getToolbar().getHeight();
            v.setLayoutParams(layoutParams);
            bookmarkMenuItem.setActionView(v);

            // The switch is replaced with a new view each time the menu is prepared, so its
            // listener always captures this fragment's current state.
            bookmarkSwitch = v.findViewById(R.id.bookmark_icon);
            bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(AnimationSwitch buttonView, boolean isChecked) {
                    if (job != null) {
                        //bookmark with GA
                        String page;
                        if (getActivity() instanceof JobDetailActivity) {
                            page = "job";
                        } else {
                            page = "jobRecord";
                        }
                        // The analytics event follows the switch's isChecked. The bookmark action
                        // below follows job.isBookmarked instead, so the model flag decides
                        // whether to bookmark or unbookmark.
                        if (isChecked) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                                    GAActionNameEnum.SAVEJOB.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:" + page + "; JobID:" + job.corpJobId);
                        } else {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                                    GAActionNameEnum.UNSAVEJOB.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:" + page + "; JobID:" + job.corpJobId);
                        }
                        Map<String, String> param = new HashMap<>();
                        param.put("corpjobid", String.valueOf(job.corpJobId));
                        if (!job.isBookmarked) {
                            // A guest is not bookmarked here. BookmarkJobDelegate.setBookmarkIcon
                            // receives the switch, login opens in phone-only mode,
                            // job.isBookmarked stays false, and no request is sent until
                            // onActivityResult.
                            if (AuthStore.getIsGuest()) {
                                BookmarkJobDelegate.setBookmarkIcon(buttonView);
                                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                                intent.putExtra("registerPhoneOnly", true);
                                startActivityForResult(intent, REQUEST_CODE_BOOKMARK);
                                return;
                            }
                            // The flag flips before the request is sent, so the next toggle takes
                            // the other branch. The host's read state is updated for this
                            // position.
                            job.isBookmarked = true;
                            int regionId = job.regionId;
                            BookmarkJobDelegate.bookmarkJob(regionId, param);
                            if (getActivity() instanceof JobDetailActivity) {
                                ((JobDetailActivity) getActivity()).setReadState(position, job.isBookmarked);
                            }
                        } else {
                            // Unbookmarking needs no login check: it clears the flag, sends the
                            // request with the same corpjobid parameter and updates the host's
                            // read state.
                            job.isBookmarked = false;
                            int regionId = job.regionId;
                            BookmarkJobDelegate.unbookmarkJob(regionId, param);
                            if (getActivity() instanceof JobDetailActivity) {
                                ((JobDetailActivity) getActivity()).setReadState(position, job.isBookmarked);
                            }
                        }
                    }
                }
            });
        } else {
            bookmarkSwitch = null;
        }
        // The switch's selected state mirrors the model flag each time the menu is prepared.
        if (job != null && bookmarkSwitch != null) {
            bookmarkSwitch.setSelected(job.isBookmarked);
        }
        //=================================== Bookmark Menu ==============================
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listener fields are nulled, so any bindJob after this point would pass null
        // listeners to the new items.
        phoneClickListener = null;
        poiClickListener = null;
    }

    /**
     * Acts only when the tapped view's tag is a JobContactModel; views with other tags or no tag
     * are ignored.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            if (view.getTag() != null) {
                if (view.getTag() instanceof JobModel.JobContactModel) {
                    JobModel.JobContactModel tag = (JobModel.JobContactModel) view.getTag();

                    // If either number matches the check, the first one that does not is dialled
                    // directly. If both match, nothing is dialled. The chooser
                    // appears only when neither matches.
                    if (StringUtils.isEmpty(tag.phone1) || StringUtils.isEmpty(tag.phone2)) {
                        if (!StringUtils.isEmpty(tag.phone1)) {
                            phoneNumber = tag.phone1;
                        } else if (!StringUtils.isEmpty(tag.phone2)) {
                            phoneNumber = tag.phone2;
                        } else {
                            return;
                        }
                        dialPhone();
                        return;
                    }

                    // Each dialog button sets phoneNumber to its own number before calling
                    // dialPhone. The dialog is added through a transaction tagged with its class
                    // name.
                    ThreeChooseDialog listButtonDialog = new ThreeChooseDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("message", getString(com.norvitix.android.R.string.job_employer_call_to));
                    bundle.putString("button1String", tag.phone1);
                    bundle.putString("button2String", tag.phone2);
                    bundle.putString("cancelString", getString(com.norvitix.android.R.string.cancel));
                    listButtonDialog.setIconResId(com.norvitix.android.R.drawable.a_common_phone);
                    listButtonDialog.setArguments(bundle);
                    listButtonDialog.setButton1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneNumber = tag.phone1;
                            dialPhone();
                        }
                    });
                    listButtonDialog.setButton2Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneNumber = tag.phone2;
                            dialPhone();
                        }
                    });

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction $fragmentTransaction = fragmentManager.beginTransaction();
                    $fragmentTransaction.add(listButtonDialog, ThreeChooseDialog.class.getName());
                    $fragmentTransaction.commit();
                }
            }
        }
    };
    View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            // A job with one location opens Sr2Activity for it, built from its regionId, orPoiId
            // and isPaidAccount. Any other count, including zero, takes the list branch.
            if (job.pois.size() == 1) {
                Intent i = new Intent(getActivity(), Sr2Activity.class);
                PoiModel poi = new PoiModel();
                poi.regionId = job.pois.get(0).regionId;
                poi.poiId = job.pois.get(0).orPoiId;
                poi.isPaidAccount = job.pois.get(0).isPaidAccount;
                i.putExtra("TEMP_REGION_ID_KEY", poi.regionId);
                i.putExtras(Sr2Activity.buildArguments(poi));
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), JobDetailPoiListActivity.class);
                Bundle bundle = new Bundle();

                // Location ids are joined with commas. For example, ids 7, 9 and 12 give "7,9,12",
                // and an empty list gives "" with poiSize 0.
                StringBuilder poiIds = new StringBuilder();
                for (JobModel.PoiModel p : job.pois) {
                    if (poiIds.length() > 0) {
                        poiIds.append(",");
                    }
                    poiIds.append(p.orPoiId);
                }
                bundle.putString("pois", poiIds.toString());
                i.putExtra("poiSize", job.pois.size());
                // The list screen gets the job's regionId, while the single-location path uses
                // that location's own regionId.
                i.putExtra("TEMP_REGION_ID_KEY", job.regionId);
                i.putExtras(bundle);
                startActivity(i);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BOOKMARK) {
            // Any result other than RESULT_OK, such as backing out of login, calls cancelBookmark
            // instead.
            if (resultCode == Activity.RESULT_OK) {
                // Repeat the bookmark action after login
                BookmarkJobDelegate.clickBookmarkIcon();

            } else {
                BookmarkJobDelegate.cancelBookmark();

            }
        }
    }

    /**
     * In this code the expired layout becomes visible only after a 491 failure; a success or any
     * other failure sets it GONE.
     */
    public final boolean isExpiredOneYearVisible() {
        return rootView.findViewById(R.id.expired_one_year_layout).getVisibility() == View.VISIBLE;
    }

    private void bindJob(JobModel job) {
        // Returns early for a job with an empty name, leaving the adapter and menu as they were.
        if (StringUtils.isEmpty(job.name)) {
            return;
        }

        if (job != null && job.shareMessages != null && !StringUtils.isEmpty(job.shareMessages.large)) {
            if (shareMenuItem != null) {
                shareMenuItem.setVisible(true);
            }

        } else {
            if (shareMenuItem != null) {
                shareMenuItem.setVisible(false);
            }
        }
        // The share and bookmark state is updated here as well, because the menu may already exist
        // when new data arrives.
        if (bookmarkSwitch != null) {
            bookmarkSwitch.setSelected(job.isBookmarked);
        }

        // The adapter is emptied and notified before items are re-added, so a refresh never shows
        // duplicates. The order is base info, requirements, then the company block only when
        // companyName is non-empty.
        adapter.clearAll();
        adapter.notifyDataSetChanged();

        adapter.add(new JobDetailBaseInfoItem(job, getActivity(), poiClickListener));
        adapter.add(new JobDetailRequirementItem(job, regionName));
        if (!StringUtils.isEmpty(job.companyName)) {
            adapter.add(new JobDetailCompanyDescriptionItem(job, phoneClickListener, poiClickListener, getActivity()));
        }

        adapter.notifyDataSetChanged();
        if (getActivity() instanceof JobDetailActivity) {
            // A spacer item of 80 is appended only inside JobDetailActivity.
            adapter.add(new NorviTixRecyclerViewEmptyItem(80, true));
            JobDetailActivity activity = (JobDetailActivity) getActivity();
            // Only while the activity reports a pending detail, and only for the page its pager
            // currently shows, does this job reach the activity's apply bar. An expired job hides
            // the apply bar instead.
            if (activity.isDetailPending()) {
                if (position == activity.pager.getCurrentItem()) {
                    if (!isExpiredOneYearVisible()) {
                        activity.showJobDetail(job);
                    } else {
                        getActivity().findViewById(R.id.apply_layout).setVisibility(View.GONE);
                    }
                }
            }
            // The title is set from the job name only when the activity holds exactly one job.
            if (activity.jobs.size() == 1) {
                if (!TextUtils.isEmpty(job.name)) {
                    activity.setTitle(job.name);
                }
            }
        }
    }


}
