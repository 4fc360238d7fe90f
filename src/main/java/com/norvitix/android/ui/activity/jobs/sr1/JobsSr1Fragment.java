/*
 * Shows a paged, filterable list of job search results in a fragment, with sponsored jobs mixed in
 * among the regular results. Loading runs in a fixed order: fetchSponsorJobs gets the sponsored
 * jobs and keeps an iterator over them, then fetchJobs gets a page of jobs, and applyJobList turns
 * that page into adapter rows, pulling sponsored jobs from the iterator as it goes. The shared
 * searchParams map holds the current query. buildSearchParams adds paging and fixed keys to it
 * before each request, and the filter screen, the nearby switch and deeplink data all edit it. Any
 * change of query goes through resetSearch, which clears the list and paging state and starts the
 * sponsor-then-jobs sequence again. Results from the detail and apply screens come back through
 * onActivityResult and update bookmark flags in place.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.models.job.JobListModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.models.job.JobSearchCriteria;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.sr1.list.FilterBarFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.StringUtils;
import unnamed.GpsOpener;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.ColorEvaluator;
import unnamed.HeaderBannerItem;
import com.norvitix.android.ui.activity.sr1.list.FilterBarData;
import unnamed.LocationCallbackBase;
import unnamed.JobRecordManager;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class JobsSr1Fragment extends FilterBarFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filter bar container. It stays invisible until the first successful job response, and its
     * layout height sets both scrollRange and the count badge offset.
     */
    private View relativeFilter;

    private LinearLayout editFilter;
    private TextView filterText;
    private ImageView arrowDown;
    /**
     * Sum of scroll deltas, kept within 0..scrollRange by onTagListScrolled and used as the colour
     * blend progress.
     */
    private int scrollOffset;
    private int scrollRange;

    /**
     * Sent as the Sr field of the job list analytics event. It changes to NearbyToggle or
     * JobFilter and is never set back to its first value.
     */
    private String categoryLabel = "JobCateg";

    SwitchCompat nearbySwitch;

    RecyclerView recyclerView;

    JobCategoryModel jobCategory;

    /**
     * Holds the result count that is handed to setData; both setTagTotal and applyJobList
     * overwrite it.
     */
    FilterBarData pageState = new FilterBarData();

    /**
     * Built from the display names of the response's search criteria and shown in the title row.
     * resetSearch empties it.
     */
    StringBuffer criteriaText = new StringBuffer();

    ArrayList<JobSearchCriteria> searchCriteriaList;

    NorviTixRecyclerViewAdapter adapter;
    /**
     * Every regular job loaded so far, across pages, in list order. Indexes into this list are the
     * keys read from a BOOKMARK_CHANGED result.
     */
    ArrayList<JobModel> jobs = new ArrayList<>();

    /**
     * Iterator over the sponsored jobs from the last sponsor request. It is null when no sponsor
     * list was received since the last reset, and the retry path uses that to decide whether to
     * request sponsors again.
     */
    Iterator<JobModel> sponsorIterator;

    String regionName;
    /**
     * Sends a screen view whose name carries the estimated page count. It runs only once
     * loadedCount is positive, so an empty first load sends nothing from here.
     */
    void trackPageView() {
        if (loadedCount > 0) {
            AnalyticsTracker.getInstance().trackScreen(getActivity() , GAScreenNameEnum.JobSr1.getGaTagName() + pageCount());
        }
    }

    /**
     * Estimates how many 20-row pages are shown from the adapter item count, adding a page when
     * the remainder exceeds initialJobCount. With 45 items and initialJobCount 2, 45 / 20 is 2 and
     * the remainder 5 exceeds 2, so the result is 3. A result of 0 is raised to 1, and any
     * exception also returns 1.
     */
    private int pageCount() {
        try {
            int count = adapter.getItemCount() / 20;
            int itemCount = adapter.getItemCount();
            if (itemCount % 20 > initialJobCount)
                count++;

            if (count == 0)
                count++;

            return count;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Paging data from the last job response. Its next cursor and rows value feed
     * buildSearchParams; null means the next request starts from the first page.
     */
    PointsHistoryRoot.Paging paging;
    /**
     * True from the start of a sponsor or job request until the job response arrives. While it is
     * true, the load-more row does not start another fetch.
     */
    boolean loading;

    /**
     * Starts at 0 and becomes the paging count of the first page of a search. It is sent as
     * jobsCount to the detail screen.
     */
    int loadedCount;

    String deeplinkData;

    /**
     * Set just before the apply form opens after login, so the onResume that follows that result
     * skips one page-view event.
     */
    private boolean skipResumeReload = false;
    String resultTitle = "";

    boolean bookmarkedOnly = false;

    public JobsSr1Fragment(){
        super();
        new ColorEvaluator();
    }

    @Override
    public void initView() {
        // Deeplink data goes both into the query and into the tag list, so the first request and
        // the filter screen both see it.
        if (getArguments() != null){
            getArguments().getString("enter");
            jobCategory = getArguments().getParcelable("category");

            deeplinkData = getArguments().getString("deeplinkExtraData", "");
            if (!TextUtils.isEmpty(deeplinkData)) {
                if (searchParams == null)
                    searchParams = new HashMap<>();

                SearchKeyUtil.appendSearchKeyString(searchParams, deeplinkData);

                if (filterTags == null)
                    filterTags = new ArrayList<>();

                addTagsFromQuery(filterTags, deeplinkData);
            }
        }
        // This screen uses relative_filter, so linear_filter is hidden.
        View linearFilter = rootView.findViewById(R.id.linear_filter);
        linearFilter.setVisibility(View.GONE);
        relativeFilter = rootView.findViewById(R.id.relative_filter);
        relativeFilter.setVisibility(View.INVISIBLE);

        editFilter = (LinearLayout) rootView.findViewById(R.id.edit_filter);
        filterText = (TextView) rootView.findViewById(R.id.filter_text);
        rootView.findViewById(R.id.filter_job_icon);
        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);

        editFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // A paging cursor must not reach the filter screen. With nearby on, district ids
                // are dropped as well, because the location search replaces them.
                if (searchParams != null) {
                    if (searchParams.containsKey("next"))
                        searchParams.remove("next");

                    if (nearbyEnabled && searchParams.containsKey("orDistrictIds"))
                        searchParams.remove("orDistrictIds");
                }
                // On the first open with no tags, a category passed in through the arguments is
                // turned into a tag and merged with searchParams through SearchTag.add.
                if (filterTags == null) {
                    filterTags = new ArrayList<>();
                    if (jobCategory != null) {
                        filterTags.add(new SearchTag("jobCategoryGroupIds=" + jobCategory.jobCategoryGroupId, null, null));
                        SearchTag.add(searchParams, filterTags, false);
                    }
                }

                // Keeps the nearby tag in filterTags in step with whether withinDistance is set.
                // Removal relies on SearchTag equality.
                SearchTag nearbyTag = new SearchTag("withinDistance=3", "withinDistance=3", null);
                if (searchParams.containsKey("withinDistance")) {
                    if (!filterTags.contains(nearbyTag))
                        filterTags.add(nearbyTag);
                } else {
                    filterTags.remove(nearbyTag);
                }


                // The criteria list from the last response is passed on only when it is non-empty.
                if ((searchCriteriaList != null) && (searchCriteriaList.size()>0)) {
                    b.putStringArrayList("searchCriteria", (ArrayList) searchCriteriaList);
                }

                // This snapshot is taken only once, on the first open. It holds the current tags
                // plus any deeplink tags, minus tags whose key starts with withinDistance or
                // sortBy, and every later open sends this same list.
                if (savedTags == null) {
                    savedTags = new ArrayList<>();
                    savedTags.addAll(filterTags);
                    if (!TextUtils.isEmpty(deeplinkData))
                        addTagsFromQuery(savedTags, deeplinkData);

                    // The loop walks backwards, so removing an item does not shift the items still
                    // to be checked.
                    for (int i = savedTags.size() - 1; i >= 0; --i) {
                        SearchTag obj = savedTags
                                .get(i);
                        if (obj != null && (obj.searchKey != null)
                                && (obj.searchKey.startsWith("withinDistance")||obj.searchKey.startsWith("sortBy")))
                            savedTags.remove(obj);

                    }
                }

                // Like savedTags, this map is copied from searchParams only once, with
                // withinDistance and sortBy removed.
                if (savedSearchParams == null) {
                    savedSearchParams = new HashMap<>();
                    savedSearchParams.putAll(searchParams);
                    if (!TextUtils.isEmpty(deeplinkData))
                        SearchKeyUtil.appendSearchKeyString(searchParams, deeplinkData);
                    savedSearchParams.remove("withinDistance");
                    savedSearchParams.remove("sortBy");
                }

                b.putString("deeplinkExtraData", deeplinkData);
                b.putSerializable("tag", (Serializable) filterTags);
                b.putSerializable("searchKey", (Serializable) searchParams);
                b.putSerializable("ENTER_SAVED_SEARCHTAG", (Serializable) savedTags);
                b.putSerializable("ENTER_SAVED_SEARCHKEY", (Serializable) savedSearchParams);
                b.putParcelable("category", jobCategory);
                FilterActivity.start2(12, JobsSr1Fragment.this, b);
            }
        });

        nearbySwitch = (SwitchCompat) rootView.findViewById(R.id.btn_nearby);
        nearbySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A Boolean tag matching the new state marks a programmatic change, which is not tracked
                if (nearbySwitch.getTag(tagKey) != null && (nearbySwitch.getTag(tagKey) instanceof Boolean)
                        && (Boolean) nearbySwitch.getTag(tagKey) == isChecked) {
                    // Clearing the marker means the next toggle made by the user is tracked and
                    // applied.
                    nearbySwitch.setTag(tagKey, null);
                } else {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                            GAActionNameEnum.JOBNEARBY.getGaTagName(),
                            "CityID:" + mRegionID);
                    // Only toggles made by the user reach this branch. Removing isFilter stops the
                    // next job list event from being labelled JobFilter, and the try block covers
                    // a null searchParams.
                    nearbyEnabled = isChecked;
                    categoryLabel = "NearbyToggle";
                    try {
                        searchParams.remove("isFilter");
                    } catch (Exception e) {
                    }
                    applyNearbyFilter(isChecked);
                }
            }
        });


        recyclerView = (RecyclerView) rootView.findViewById(R.id.sr1_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonItemDecoration itemDecoration = new CommonItemDecoration(0, 5, 0, 0, true, getActivity());
        recyclerView.addItemDecoration(itemDecoration);

        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        adapter = new NorviTixRecyclerViewAdapter();

        // The load-more row asks for the next page unless a request is already running.
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!JobsSr1Fragment.this.loading)
                    fetchJobs();
            }
        }));

        recyclerView.setAdapter(adapter);

        regionName = RegionManager.AudioAttributesCompatParcelizer(getContext()).getRegionName(mRegionID);
        // Range over which the filter colours blend: twice the filter bar's layout height, so a 60
        // px bar gives 120 px of scrolling.
        scrollRange = relativeFilter.getLayoutParams().height * 2;

        // Starts the arrow white, to match the filter text at scroll offset 0. mutate keeps the
        // tint from reaching other users of the same drawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Call some material design APIs here
            Drawable arrow = arrowDown.getDrawable().mutate();
            int fontColor = Color.WHITE;
            DrawableCompat.setTint(arrow, fontColor);
            arrowDown.invalidate();
        } else {
            // Implement this feature without material design
            Drawable arrow = arrowDown.getDrawable().getCurrent();
            int fontColor = Color.WHITE;
            ColorStateList csl = ColorStateList.valueOf(fontColor);
            Drawable wrappedArrow = DrawableCompat.wrap(arrow);
            DrawableCompat.setTintList(wrappedArrow, csl);
            arrowDown.setImageDrawable(wrappedArrow);
        }
    }

    /**
     * Turns the nearby search on or off and restarts the search. Turning it on needs an
     * AppCompatActivity. GpsOpener then fetches the location, and the callback either applies lat,
     * long and withinDistance=3, or turns the switch back off when no location arrives, GPS fails
     * or permission is refused. Turning it off, or turning it on from any other activity type,
     * drops withinDistance, lat and long at once.
     */
    private void applyNearbyFilter(boolean isChecked) {

        FragmentActivity activity = getActivity();

        if (activity instanceof AppCompatActivity && isChecked) {

            GpsOpener locationHelper = GpsOpener.INSTANCE;
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            LocationCallbackBase locationCallback = new LocationCallbackBase(activity) {
                        @Override
                        public void onGpsAndPermissionSuccess(NorviTixLocation myLocation) {
                            if (myLocation != null) {
                                // An existing withinDistance value is left unchanged.
                                if (!searchParams.containsKey("withinDistance"))
                                    SearchKeyUtil.putSingleSearchKey(searchParams, "withinDistance=3");

                                // The nearby search replaces any district filter, so district ids
                                // leave both the query and the tag list. The tag loop runs
                                // backwards so removals do not skip items.
                                searchParams.remove("orDistrictIds");
                                if (filterTags != null) {
                                    for (int i = filterTags.size() - 1; i >= 0; --i) {
                                        final SearchTag bitmask = filterTags.get(i);
                                        if (bitmask.searchKey.startsWith("orDistrictIds")) {
                                            filterTags.remove(bitmask);
                                        }

                                    }
                                }

                                SearchKeyUtil.putSingleSearchKey(searchParams, "lat",
                                        String.valueOf(myLocation.getLatitude()));
                                SearchKeyUtil.putSingleSearchKey(searchParams, "long",
                                        String.valueOf(myLocation.getLongitude()));

                                resetSearch();
                            } else {
                                applyNearbyState();
                            }
                        }

                        @Override
                        public void onEnableGpsFailed() {
                            applyNearbyState();
                        }

                        @Override
                        public void onPermissionRequestFailed() {
                            applyNearbyState();
                        }

                        // Undoes the nearby toggle after a failed location lookup. It clears
                        // nearbyEnabled and unchecks the switch, setting a Boolean tag first so
                        // the listener ignores the change, and then shows the location error.
                        // searchParams is not touched and no reload starts.
                        private void applyNearbyState() {

                            if (nearbyEnabled) {
                                nearbyEnabled = false;

                                if (nearbySwitch.isChecked() != nearbyEnabled) {
                                    nearbySwitch.setTag(tagKey, nearbyEnabled);
                                    nearbySwitch.setChecked(nearbyEnabled);
                                }
                            }

                            showLocationError();
                        }
                    };

            synchronized (locationHelper) {
                GpsOpener.INSTANCE.fetchGps(appCompatActivity, locationCallback);
            }
        } else {

            searchParams.remove("withinDistance");
            searchParams.remove("lat");
            searchParams.remove("long");

            resetSearch();
        }
    }

    /**
     * No-op for a null target or an empty query. "a=1&b=2" adds two tags. "a=1&" splits to one
     * part and adds nothing, because split drops trailing empty strings. A query without "&" is
     * added only if it contains "=". Parts already in target, by SearchTag equality, are
     * skipped.
     */
    public static void addTagsFromQuery(List<SearchTag> target, String query) {
        if (target != null && !TextUtils.isEmpty(query)) {
            if (query.contains("&")) {
                String[] array = query.split("&");
                if (array.length >= 2) {
                    for (String item : array) {
                        SearchTag bitmask = new SearchTag(item, null, null);
                        if (!target.contains(bitmask)) {
                            target.add(bitmask);
                        }
                    }
                }
            } else if (query.contains("=")) {
                SearchTag bitmask = new SearchTag(query, null, null);
                if (!target.contains(bitmask)) {
                    target.add(bitmask);
                }
            }
        }
    }

    /**
     * Number of adapter rows, such as a title or banner, present when the first jobs of a search
     * were added. It is 0 until then, resetSearch sets it back to 0, and pageCount uses it.
     */
    int initialJobCount;

    @Override
    public void loadData() {
        // The first load starts with the sponsor request, which then chains to the job request.
        fetchSponsorJobs();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.jobs_category_filter_layout;
    }

    @Override
    public final RecyclerView getTagRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void setTagTotal(int tab) {
        pageState.mResultCount = tab;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag skips exactly one page-view event and is then cleared.
        if (!skipResumeReload) {
            trackPageView();
        } else {
            skipResumeReload = false;
        }
    }

    Map<String, List<String>> searchParams;

    List<SearchTag> filterTags;

    List<SearchTag> savedTags;

    Map<String, List<String>> savedSearchParams;

    /**
     * Completes searchParams in place and returns that same map, so callers that pass it on share
     * later edits. When a next cursor exists, next and rows are set, with rows falling back to 20
     * when paging.rows is 0 or less. Without a cursor, any old next is removed, so the request
     * starts from the first page. statuses is always 10, bookmarkedOnly mirrors the field, and the
     * category id is added only when no jobCategoryGroupIds key is present.
     */
    Map<String, List<String>> buildSearchParams() {
        if (searchParams == null)
            searchParams = new HashMap<>();

        List<String> list;
        if (paging != null && !TextUtils.isEmpty(paging.next)) {
            list = new ArrayList<>();
            list.add(paging.next);
            searchParams.put("next", list);
            if (paging.rows > 0) {
                list = new ArrayList<>();
                list.add(String.valueOf(paging.rows));
                searchParams.put("rows", list);
            } else {
                list = new ArrayList<>();
                list.add("20");
                searchParams.put("rows", list);
            }
        } else if (searchParams.containsKey("next"))
            searchParams.remove("next");

        list = new ArrayList<>();
        list.add("10");
        searchParams.put("statuses", list);

        if (!searchParams.containsKey("jobCategoryGroupIds") && jobCategory != null)
            SearchKeyUtil.putSearchKey(searchParams, "jobCategoryGroupIds", jobCategory.jobCategoryGroupId);

        list = new ArrayList<>();
        list.add(String.valueOf(bookmarkedOnly));
        searchParams.put("bookmarkedOnly", list);

        return searchParams;
    }

    /**
     * View tag key under which a Boolean marks a switch change made by code rather than by the
     * user.
     */
    int tagKey = R.id.tag1;

    /**
     * Whether the nearby search is on. The switch listener, the location callback and the filter
     * screen result all set it.
     */
    boolean nearbyEnabled;

    /**
     * Starts the search over. It clears the jobs, counters, paging cursor, title text and every
     * adapter row, shows the refresh spinner and drops the sponsor iterator, then requests
     * sponsors and jobs again. Every change to searchParams goes through here, because a paging
     * cursor left over from the old query would otherwise be sent with the new one.
     */
    void resetSearch() {
        resultTitle = "";
        criteriaText = new StringBuffer();

        jobs.clear();
        loadedCount = 0;
        paging = null;

        // Clearing this stops a later login result from opening the apply form for a job from the
        // old list.
        lastClickedView = null;

        adapter.clearAll();
        adapter.notifyDataSetChanged();

        // Lets applyJobList count the header rows again for the new first page.
        initialJobCount = 0;

        swipeRefreshLayout.setRefreshing(true);

        sponsorIterator = null;

        fetchSponsorJobs();
    }

    /**
     * Requests sponsored jobs with the same query and keeps an iterator over them for
     * applyJobList, then requests the regular jobs. A failed sponsor request still moves on to the
     * job request, leaving sponsorIterator null so no sponsored rows are drawn. Both callbacks do
     * nothing once isActive() returns false.
     */
    void fetchSponsorJobs() {
        loading = true;

        JobManager.getInstance().getSponsorJobsSr1(mCountryId, mRegionID, buildSearchParams(), new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] responseBody,
                                  Object responseObject) {
                JobListModel listModel = (JobListModel) responseObject;

                if (isActive()) {

                    if (listModel != null) {
                        if (listModel.data != null) {
                            sponsorIterator = listModel.data.iterator();
                        }
                    }

                    fetchJobs();
                }
            }

            @Override
            public void onFailure(int requestCode, int responseCode,
                                  Exception e, Object responseObject) {

                if (isActive())
                    fetchJobs();
            }
        }, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2412: {
                // Filter screen result. The returned query, tags, saved snapshots and category
                // replace the current ones, the switch is synced to whether withinDistance is
                // present, and the search restarts.
                if (resultCode == Activity.RESULT_OK) {
                    searchParams = (Map<String, List<String>>) data.getExtras().getSerializable("searchKey");
                    filterTags = (List<SearchTag>) data.getExtras().getSerializable("tag");
                    savedSearchParams = (Map<String, List<String>>) data.getExtras().getSerializable(
                            "ENTER_SAVED_SEARCHKEY");
                    savedTags = (List<SearchTag>) data.getExtras().getSerializable(
                            "ENTER_SAVED_SEARCHTAG");

                    jobCategory = data.getExtras().getParcelable("category");

                    if (filterTags != null && searchParams != null) {
                        nearbyEnabled = searchParams.containsKey("withinDistance");
                        // The tag is set before setChecked, so the listener skips this change
                        // instead of starting a location lookup.
                        if (nearbySwitch.isChecked() != nearbyEnabled) {
                            nearbySwitch.setTag(tagKey, nearbyEnabled);
                            nearbySwitch.setChecked(nearbyEnabled);
                        }
                    }

                    resetSearch();
                }

                break;
            }

            case SPONSOR_BOOKMARK_CHANGED: {

                // Only the sponsored job stored in openedSponsor takes the returned bookmark flag
                // and read mark. After that, every row is redrawn.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                        && data.getExtras().getSerializable("savedStatusChangedList") != null){
                    Map<Integer, Boolean> map = (Map<Integer, Boolean>)data.getExtras().getSerializable("savedStatusChangedList");

                    // The sponsored job was opened alone, so key 0 refers to it, not to jobs.
                    if (openedSponsor != null && map.get(0) != null) {
                        openedSponsor.isBookmarked = map.get(0);
                        openedSponsor.isRead = 1;
                    }
                    adapter.notifyDataSetChanged();
                }

                break;
            }

            case BOOKMARK_CHANGED: {

                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                        && data.getExtras().getSerializable("savedStatusChangedList") != null){
                    Map<Integer, Boolean> map = (Map<Integer, Boolean>)data.getExtras().getSerializable("savedStatusChangedList");

                    // Keys are treated as indexes into jobs, and keys outside 0..jobs.size()-1 are
                    // ignored. Each listed job gets the returned bookmark flag and is marked as
                    // read.
                    if (map.size() > 0){

                        for (Integer thisKey : map.keySet()) {
                            if(thisKey >= 0 && thisKey < jobs.size()) {
                                jobs.get(thisKey).isBookmarked = map.get(thisKey);
                                jobs.get(thisKey).isRead = 1;
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                }

                break;
            }

            case JOB_LOGIN_REQ_CODE:

                // Login succeeded for the job tapped last. Its model is read from the view tag and
                // the apply form opens with the same extras that applyForJob sends.
                if (resultCode == Activity.RESULT_OK) {
                    if (lastClickedView != null) {
                        skipResumeReload = true;
                        JobModel jobModel = (JobModel) lastClickedView.getTag();

                        Intent intent = new Intent(getActivity(), JobApplyFormActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("corpjobid", jobModel.corpJobId);
                        bundle.putString("companyName", jobModel.companyName);
                        bundle.putParcelable("jobModel", jobModel);
                        bundle.putString("jobName", jobModel.name);
                        bundle.putParcelableArrayList("salaryTypes", jobModel.salaryTypes);
                        bundle.putParcelableArrayList("employmentTypes", jobModel.employmentTypes);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;

            case 32534:
                // The nearby lookup runs again whatever the result code is.
                applyNearbyFilter(true);
                break;
        }
    }

    @Override
    public final void addCountBadge(ViewGroup view){
        super.addCountBadge(view);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)countBadge.getLayoutParams();
        // Pushes this view below the filter bar by its height plus CommonUtils.dpToPx(getContext(), 10).
        params.topMargin = CommonUtils.dpToPx(getContext(), 10) + relativeFilter.getLayoutParams().height;
        countBadge.requestLayout();
    }

    @Override
    public final void onTagListScrolled(RecyclerView recyclerView,
                                    LinearLayoutManager layoutManager, NorviTixRecyclerViewAdapter adapter,
            int lastPosition, int totalItemCount, int dy) {
        super.onTagListScrolled(recyclerView, layoutManager, adapter, lastPosition, totalItemCount, dy);

        // Keeps the offset within 0..scrollRange, so fast flings cannot push the blend past either
        // end.
        scrollOffset += dy;
        if (scrollOffset < 0)
            scrollOffset = 0;
        else if (scrollOffset > scrollRange)
            scrollOffset = scrollRange;

        // The filter button background blends from 0xFF3E75D9 to white as the list scrolls. With
        // scrollRange 120 and scrollOffset 30, progress is 0.25. Only a GradientDrawable
        // background is recoloured.
        if (editFilter.getBackground() instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) editFilter.getBackground();
            float progress = (float) scrollOffset / scrollRange;
            int startColor = 0xFF3E75D9;
            int endColor = Color.WHITE;
            int newColor = ((Integer) new ColorEvaluator().evaluate(progress, startColor, endColor)).intValue();
            drawable.setColor(newColor);
        }

        // The text and the arrow blend the opposite way, from white to 0xFF3E75D9.
        float progress = (float) scrollOffset / scrollRange;
        int fontColor = Color.WHITE;
        int startColor = 0xFF3E75D9;
        int newColor = ((Integer) new ColorEvaluator().evaluate(progress, fontColor, startColor)).intValue();
        filterText.setTextColor(newColor);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Drawable arrow = arrowDown.getDrawable().mutate();
            DrawableCompat.setTint(arrow, newColor);
            arrowDown.invalidate();
        } else {
            // Implement this feature without material design
            Drawable arrow = arrowDown.getDrawable().getCurrent();
            ColorStateList csl = ColorStateList.valueOf(newColor);
            Drawable wrappedArrow = DrawableCompat.wrap(arrow);
            DrawableCompat.setTintList(wrappedArrow, csl);
            arrowDown.setImageDrawable(wrappedArrow);
        }

    }

    /**
     * Requests the next page of regular jobs using buildSearchParams and passes the result to
     * applyJobList. A failure while no jobs are loaded shows the host activity's connection error
     * with a retry action. A failure after some pages have loaded switches the load-more row to
     * retry instead. Every call also sends a job list analytics event built from searchParams,
     * right after the request is queued and whatever its outcome.
     */
    void fetchJobs() {
        loading = true;

        JobManager.getInstance().getJobsSr1(mCountryId, mRegionID, buildSearchParams(), new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] responseBody,
                                  Object responseObject) {
                JobListModel listModel = (JobListModel) responseObject;

                if (isActive()) {

                    loading = false;

                    // The filter bar stays invisible until the first successful response.
                    relativeFilter.setVisibility(View.VISIBLE);

                    applyJobList(listModel);

                    // The spinner is stopped 50 ms later, and only if the fragment is still active
                    // at that point.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive())
                                swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 50);

                    trackPageView();

                }
            }

            @Override
            public void onFailure(int requestCode, int responseCode,
                                  Exception e, Object responseObject) {

                if (isActive()) {

                    loading = false;

                    if (jobs.size() == 0) {
                        getNorviTixSuperActivity().showConnectionError(requestCode, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                swipeRefreshLayout.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                    }
                                });

                                // A retry starts again from the sponsor request when no sponsor
                                // list was received. Otherwise only the jobs are requested again.
                                if (sponsorIterator == null)
                                    fetchSponsorJobs();
                                else
                                    fetchJobs();

                            }
                        });
                    } else if (adapter.getLoadingViewItem() != null) {
                        adapter.getLoadingViewItem().setShowRetry(true);
                    }

                    adapter.notifyDataSetChanged();

                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive())
                                swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 50);

                    // A failed request is tracked as page 0.
                    AnalyticsTracker.getInstance().trackScreen(getActivity() , GAScreenNameEnum.JobSr1.getGaTagName() + Integer.valueOf(0));
                }
            }
        }, this);

        // Each filter's value list is joined with commas, and a missing key gives an empty string.
        // searchParams is non-null here because buildSearchParams created it.
        String categTag = jobCategory != null ? jobCategory.jobCategoryGroupId + "" : "";
        String category = searchParams.get("jobFunctionIds") != null ? StringUtils.join(searchParams.get("jobFunctionIds"), ',') : "";
        String district = searchParams.get("orDistrictIds") != null ? StringUtils.join(searchParams.get("orDistrictIds"), ',') : "";
        String jobType = searchParams.get("jobEmploymentTypeIds") != null ? StringUtils.join(searchParams.get("jobEmploymentTypeIds"), ',') : "";
        String salaryType = searchParams.get("jobSalaryTypeIds") != null ? StringUtils.join(searchParams.get("jobSalaryTypeIds"), ',') : "";
        String minSalary = searchParams.get("minSalary") != null ? StringUtils.join(searchParams.get("minSalary"), ',') : "";
        String maxSalary = searchParams.get("maxSalary") != null ? StringUtils.join(searchParams.get("maxSalary"), ',') : "";
        String geoTag = searchParams.get("lat") != null && searchParams.get("long") != null ? StringUtils.join(searchParams.get("lat"), ',') + "," + StringUtils.join(searchParams.get("long"), ',') : "";

        if (searchParams.get("isFilter")!=null) {
            categoryLabel = "JobFilter";
        }

        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(),
                GAActionNameEnum.JOBGETLIST.getGaTagName(),
                "CityID:" + mRegionID +
                        "; Sr:" + categoryLabel +
                        "; GroupID:" + categTag +
                        "; CatID:" + category +
                        "; DistID:" + district +
                        "; JobType:" + jobType +
                        "; SalaryType:" + salaryType +
                        "; Min:" + minSalary +
                        "; Max:" + maxSalary +
                        "; geo:" + geoTag);
    }

    /**
     * Turns one job response into adapter rows, and a null response changes nothing. On the first
     * page of a search, while jobs is still empty, it may add a title row and a banner row,
     * records the total count, then adds the jobs. Later pages only append jobs together with
     * their sponsored rows. An empty first page adds a no-result row instead.
     */
    private void applyJobList(JobListModel listModel) {

        if (listModel != null) {
            recyclerView.setNestedScrollingEnabled(true);

            if (listModel.searchCriteria != null) {
                ArrayList<JobSearchCriteria> list = listModel.searchCriteria;
                if (null == criteriaText) {
                    criteriaText = new StringBuffer();
                }

                String nearbyPrefix = getString(R.string.nearby);
                //Prepare the search criteria
                if ((null != list) && (list.size() > 0)) {
                    searchCriteriaList = list;
                    int size = list.size();
                    // Display names are joined with ", ", and null entries or empty names are
                    // skipped.
                    for (int i = 0; i < size; i++) {
                        if ((list.get(i) != null) && !TextUtils.isEmpty(list.get(i).displayName)) {
                            if (i == 0) {
                                criteriaText.append(list.get(i).displayName);
                            } else {
                                criteriaText.append(", ").append(list.get(i).displayName);
                            }
                        }
                    }
                } else {
                    // An empty criteria list yields the search-all text.
                    criteriaText.append(getString(R.string.job_sr1_search_all));
                }

                // With nearby on, the nearby text is put in front of the criteria unless the
                // criteria already contain it.
                if (nearbyEnabled && !criteriaText.toString().contains(nearbyPrefix)) {
                    criteriaText.insert(0, nearbyPrefix + ", ");
                }
            }

            if (listModel.paging != null) {

                paging = listModel.paging;

                // The load-more row shows only while the server returns a next cursor.
                if (!TextUtils.isEmpty(listModel.paging.next))
                    adapter.setShowLoadMore(true);
                else
                    adapter.setShowLoadMore(false);

                // This runs only on the first page. The title row combines the total count with
                // the criteria, and because loadedCount starts at 0 it becomes that total: a count
                // of 57 gives loadedCount 57.
                if ((listModel.paging.count > 0) && (jobs.size() == 0)) {

                    int total = listModel.paging.count;
                    if (criteriaText.length() > 0) {
                        resultTitle = String.format(getString(R.string.job_sr1_search_criteria_tab), total, criteriaText.toString());
                        if (adapter.getItemCount() == 0) {
                            adapter.add(new JobSr1FilterContentItem(resultTitle, criteriaText.toString()));
                        }

                    }
                    loadedCount += listModel.paging.count;
                    pageState.mResultCount = loadedCount;
                }
                setData(pageState, null);
            }

            if ((listModel.banners != null && !listModel.banners.isEmpty()) && jobs.size() == 0) {
                adapter.add(new HeaderBannerItem(listModel.banners));
            }

            if (listModel.data != null && listModel.data.size() > 0) {

                try {
                    JobRecordManager.getInstance().markReadJobs(getActivity(), listModel.data);
                } catch (Exception e) {
                }

                jobs.addAll(listModel.data);

                // Rows already in the adapter before the first job, such as a title or banner, are
                // counted once per search.
                if (initialJobCount == 0)
                    initialJobCount = adapter.getItemCount();

                int count = listModel.data.size();

                for (int i = 0; i < count; i++) {

                    // posit is the job's 1-based place in jobs. A page of 20 after 20 earlier jobs
                    // gives posit 21 through 40, so sponsors go before jobs 21, 25, 29, 33 and 37.
                    // When the sponsors run out, the inserts just stop.
                    final int posit = jobs.size() - count + i + 1;

                    // A sponsored job goes before every fourth job
                    if (posit % 4 == 1) {
                        if (sponsorIterator != null && sponsorIterator.hasNext()) {
                            JobModel modelSponsor = sponsorIterator.next();
                            adapter.add(new JobSr1Item(modelSponsor, regionName, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Object object = v.getTag();
                                    if (object instanceof JobModel) {
                                        lastClickedView = v;

                                        applyForJob((JobModel) object);
                                    }
                                }
                            }, new ListItemClickListener() {
                                @Override
                                public void onItemClicked(Object object) {
                                    if (object != null)
                                        openJobDetail((JobModel) object);
                                }
                            }, mRegionID) {

                                // Sponsored rows report -2 instead of a list position.
                                @Override
                                public int getCount() {
                                    return -2;
                                }
                            });
                        }
                    }

                    adapter.add(new JobSr1Item(listModel.data.get(i), regionName, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Object object = v.getTag();
                            if (object instanceof JobModel) {
                                lastClickedView = v;

                                applyForJob((JobModel) object);
                            }
                        }
                    }, new ListItemClickListener() {
                        @Override
                        public void onItemClicked(Object object) {
                            // Regular rows open the detail screen over the whole loaded list,
                            // while sponsored rows open only themselves.
                            if (object != null)
                                openJobDetailAt((JobModel) object);
                        }
                    }, mRegionID) {

                        @Override
                        public int getCount() {
                            return posit;
                        }
                    });
                }
            } else if (jobs.size() == 0) {

                // An empty first page turns off load-more and nested scrolling and shows the
                // no-result row.
                adapter.setShowLoadMore(false);

                recyclerView.setNestedScrollingEnabled(false);

                adapter.add(new NoResultItem(R.drawable.common_emptypage_job, getString(R.string.job_sr1_no_result_title),
                        getString(R.string.job_sr1_no_result_message)));
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Request code whose OK result opens the apply form for the job held by lastClickedView.
     */
    private static final int JOB_LOGIN_REQ_CODE = 7;

    /**
     * Last row view whose apply action was tapped. Its tag holds the JobModel, and resetSearch
     * clears it.
     */
    View lastClickedView;

    /**
     * Sends the apply event, with Login false for guests, then opens the apply form with the job's
     * id, company, name, model and type lists. The analytics call is wrapped so that an exception
     * there cannot stop the form from opening.
     */
    private void applyForJob(JobModel jobModel) {
        if (jobModel != null) {
            try {
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.JobRelated.getGaTagName(),
                        GAActionNameEnum.JOBAPPLY.getGaTagName(),
                        "CityID:" + mRegionID +
                                "; Sr:jobs" +
                                "; JobID:" + jobModel.corpJobId +
                                "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));
            } catch (Exception e) {
            }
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

    private static final int BOOKMARK_CHANGED = 10;

    private static final int SPONSOR_BOOKMARK_CHANGED = 11;

    /**
     * Sponsored job last opened in the detail screen. A SPONSOR_BOOKMARK_CHANGED result updates
     * it.
     */
    JobModel openedSponsor;

    /**
     * Opens the detail screen for one sponsored job on its own: position 0, a list holding just
     * that model, and jobsCount 1, so key 0 in the returned map means this job. Calling
     * buildSearchParams here also writes paging keys into the shared searchParams.
     */
    private void openJobDetail(JobModel jobMody) {

        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        int position = 0;
        String GASource = "jobs";
        intent.putExtra("position", position);
        intent.putExtra("GASource", GASource);

        Bundle bundle = new Bundle();

        if (searchParams != null)
            bundle.putSerializable("searchKey", (Serializable) buildSearchParams());
        ArrayList<JobModel> models = new ArrayList<>();
        models.add(jobMody);
        openedSponsor = jobMody;

        bundle.putParcelableArrayList("jobModes", models);
        intent.putExtra("jobsCount", 1);

        bundle.putString("source", "sr1");
        intent.putExtras(bundle);

        startActivityForResult(intent, SPONSOR_BOOKMARK_CHANGED);
    }

    /**
     * Opens the detail screen at the tapped job among all loaded jobs. position comes from
     * indexOf, which depends on JobModel equality. The list sent holds one new model per loaded
     * job, in order, each carrying only corpJobId. jobsCount is the first-page total, not the
     * number loaded: for example 57 against 20 loaded.
     */
    private void openJobDetailAt(JobModel jobMody) {

        int position = jobs.indexOf(jobMody);
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("position", position);
        String GASource = "jobs";
        intent.putExtra("GASource", GASource);
        Bundle bundle = new Bundle();
        if (searchParams != null)
            bundle.putSerializable("searchKey", (Serializable) buildSearchParams());
        ArrayList<JobModel> models = new ArrayList<>();
        for (JobModel jobModel : jobs) {
            JobModel model = new JobModel();
            model.corpJobId = jobModel.corpJobId;
            models.add(model);
        }

        bundle.putParcelableArrayList("jobModes", models);
        intent.putExtra("jobsCount", loadedCount);

        bundle.putString("source", "sr1");
        intent.putExtras(bundle);
        startActivityForResult(intent, BOOKMARK_CHANGED);
    }

}
