/*
 * Shows a paged list of the branches (POIs) that a coupon or offer applies to, with a floating
 * "position/total" counter and bookmark handling. initView builds the list, adapter, footer and
 * counter view, and loadData reads the ids and starts fetchPois. fetchPois sends search keys
 * through CouponManager, and onPoisLoaded or onLoadError append items or report the failure. The
 * load-more footer fetches the next page, with isLoading preventing overlapping requests.
 * selectedPoi and anchorView hold the context of a launched activity until onActivityResult
 * applies its bookmark result, and fetchPois needs the adapter that initView creates.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.SpacingItemDecoration;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import unnamed.PoiListItem;
import unnamed.RequestParams;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Hosts the list inside whichever activity it is added to, and changes its footer, title and
 * counter rules when that activity is a JobDetailPoiListActivity.
 */
public class ApplicablePoiBranchesFragment extends NorviTixSuperFragment {

    /**
     * Argument key for a fixed POI count; when it is above zero it replaces the server's total in
     * both the title and the counter.
     */
    public static final String MULTIPLE_POI_COUNT_KEY = "MULTIPLE_POI_COUNT";
    /**
     * Argument flag that selects the voucher_view_all_poi_list title, unless the fromRn flag is
     * also set.
     */
    public static final String CASH_VOUCHER_ENTRY_KEY = "isCashVoucherEntry";
    /**
     * Number of rows asked for per request; a reply with fewer rows than this hides the load-more
     * footer.
     */
    protected static final int PAGE_SIZE = 20;
    private final Pools.SimplePool<View> viewPool = new Pools.SimplePool<View>(PAGE_SIZE);

    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds only the most recent page, because onPoisLoaded replaces it; onLoadError checks its
     * size to tell whether anything has loaded yet.
     */
    protected List<PoiModel> pois = new ArrayList<>();
    protected MultiTypeAdapter adapter;

    /**
     * Set when a request starts and cleared when it succeeds or fails while the fragment is
     * active; the footer callback skips fetching while it is set.
     */
    protected boolean isLoading;

    /**
     * The same list is sent with every request, and its keys are put again on each fetchPois call
     * before sending.
     */
    public ArrayList<SearchKeyInfo> searchKeyInfos = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private TextView countView;

    /**
     * Denominator for the counter inside JobDetailPoiListActivity, read from the poiSize argument
     * in loadData.
     */
    private int poiSize = 0;
    private int poiCount = 0;
    /**
     * Server-reported total from the latest page, used whenever poiCount is zero or below.
     */
    private int totalCount = 0;

    private RequestParams requestParams = new RequestParams();
    /**
     * Running number given to each list item, incremented before use so the first item gets 1; it
     * is never reset here, so after two full pages the next item gets 41.
     */
    private int requestIndex = 0;
    /**
     * POI last opened in Sr2Activity, whose bookmark flag is updated when that activity returns
     * with request code 2312.
     */
    private PoiModel selectedPoi;
    /**
     * View passed to the category picker; its poi_model tag identifies the POI to bookmark when
     * request code 2666 returns.
     */
    private View anchorView;
    /**
     * Read in loadData; a value of zero leaves the matching key out of the request.
     */
    private int couponId;
    private int offerId = 0;

    /**
     * The bundle becomes the arguments, which are later read for couponId, offerId, poiSize, geo,
     * fromRn, MULTIPLE_POI_COUNT_KEY and CASH_VOUCHER_ENTRY_KEY.
     */
    public static ApplicablePoiBranchesFragment newInstance(Bundle bundle) {
        ApplicablePoiBranchesFragment fragment = new ApplicablePoiBranchesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MultiTypeAdapter();
        // Read here, before the updateTitle call below, which uses it.
        poiCount = optArguments().getInt(MULTIPLE_POI_COUNT_KEY, 0);
        // Inside JobDetailPoiListActivity no load-more footer is added and no title is set here;
        // there the title changes only after a load with fromRn set.
        if (!(getActivity() instanceof JobDetailPoiListActivity)) {
            // Footer callback for the next page; it does nothing while a request is in flight.
            adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
                if (!isLoading) {
                    fetchPois();
                }
            }));
            updateTitle();
        }
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, 1, 0, 1, true, getActivity().getApplicationContext());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Must run after setLayoutManager and setAdapter. createScrollListener returns null unless
        // both are a LinearLayoutManager and a MultiTypeAdapter.
        scrollListener = createScrollListener(recyclerView);
        // The scroll listener is attached one second later, and only if the fragment is still
        // active, so scrolling before then shows no counter.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    recyclerView.addOnScrollListener(scrollListener);
                }
            }
        }, 1000);
        // The counter is given RelativeLayout rules, which place it only when the root view is a
        // RelativeLayout.
        addCountView((ViewGroup) rootView);
    }

    protected void fetchPois() {
        isLoading = true;
        // The offset is the number of items already in the adapter, so after a first page of 20
        // items the next request asks from startat 20.
        SearchKeyHelper.putSearchKey(searchKeyInfos, "startat", String.valueOf(adapter.getAdapterItems().size()), true, "");
        SearchKeyHelper.putSearchKey(searchKeyInfos, "rows", String.valueOf(PAGE_SIZE), true, "");
        SearchKeyHelper.putSearchKey(searchKeyInfos, "regionId", String.valueOf(mRegionID), true, "");
        SearchKeyHelper.putSearchKey(searchKeyInfos, "sortBy", SearchSortModeEnum.ScoreAllDesc.toString(), true, "");
        if (couponId != 0) {
            SearchKeyHelper.putSearchKey(searchKeyInfos, "couponId", String.valueOf(couponId), true, "");
        }
        if (offerId != 0) {
            SearchKeyHelper.putSearchKey(searchKeyInfos, "offerId", String.valueOf(offerId), true, "");
        }
        // geo is sent only when the arguments carry it.
        if (optArguments().getString("geo") != null) {
            SearchKeyHelper.putSearchKey(searchKeyInfos, "geo", optArguments().getString("geo"), true, "");
        }
        CouponManager.getInstance().getVoucherDetailPois(searchKeyInfos, mRegionID, new IResponseHandler<Sr1ListPoiModel>() {
            @Override
            public void onSuccess(int callbackId, int statusCode, byte[] rawData, Sr1ListPoiModel reformedData) {
                onPoisLoaded(reformedData);
            }

            @Override
            public void onFailure(int callbackId, int statusCode, Exception exception, Sr1ListPoiModel errorData) {
                onLoadError(callbackId);
            }
        }, this);
    }

    /**
     * Does nothing when the fragment is no longer active, and isLoading then stays set.
     */
    public void onPoisLoaded(Sr1ListPoiModel data) {
        if (isActive()) {
            // When either part is null nothing is appended, but the spinner is still cleared and
            // isLoading reset.
            if (data.paginationResult != null && data.paginationResult.results != null) {
                pois = data.paginationResult.results;
                // For example, 20 results keep the footer for another page, while 13 results hide
                // it.
                if (data.paginationResult.results.size() < PAGE_SIZE) {
                    adapter.setShowFooter(false);
                } else {
                    adapter.setShowFooter(true);
                }
                totalCount = data.paginationResult.totalReturnCount;
                addPois(data.paginationResult.results);
                // Refreshes the title with the new totalCount outside JobDetailPoiListActivity, or
                // inside it when fromRn is set.
                if (!(getActivity() instanceof JobDetailPoiListActivity) || optArguments().getBoolean("fromRn")) {
                    updateTitle();
                }
            }
            // Clearing is posted so it runs on the view's message queue.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            isLoading = false;
        }
    }

    /**
     * With nothing loaded yet, a connection error with a retry is shown, and the retry turns the
     * spinner on and fetches again; otherwise the footer is made visible again so loading more can
     * be retried.
     */
    public void onLoadError(int callbackId) {
        if (isActive()) {
            if (pois.size() == 0) {
                showConnectionError(callbackId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        fetchPois();
                    }
                });
            } else {
                adapter.setFooterVisible(true);
            }

            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            isLoading = false;
        }
    }

    /**
     * Each model becomes a PoiListItem carrying the next requestIndex and the shared click
     * listener; the adapter is notified even when data is null.
     */
    public void addPois(List<PoiModel> data) {
        if (data != null) {
            for (PoiModel poiModel : data) {
                adapter.addItem(new PoiListItem(null, mRegionID, false, false, poiModel, ++requestIndex, poiClickListener, ApplicablePoiBranchesFragment.this, null, 0, this.hashCode()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.recycler_view_layout;
    }

    @Override
    public void loadData() {
        // Read before fetchPois because fetchPois puts these fields into the request.
        couponId = optArguments().getInt("couponId", 0);
        offerId = optArguments().getInt("offerId", 0);

        // Falls back to 0 when the argument is absent.
        poiSize = optArguments().getInt("poiSize");
        fetchPois();
    }

    /**
     * The pair's first value is the clicked POI and its second is the redirect type passed on to
     * Sr2Activity.
     */
    private ListItemClickListener<Pair<PoiModel, Integer>> poiClickListener = new ListItemClickListener<Pair<PoiModel, Integer>>() {
        @Override
        public void onItemClicked(Pair<PoiModel, Integer> data) {
            if (data != null) {
                openPoiSr2(data.first, data.second);
            }
        }
    };

    /**
     * Logs an analytics event with the region and POI id, remembers the POI for onActivityResult,
     * and opens Sr2Activity under request code 2312, using the POI's own region rather than
     * mRegionID.
     */
    private void openPoiSr2(PoiModel poiModel, int redirectType) {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERBRANCHGETPOI.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiModel.poiId);
        selectedPoi = poiModel;
        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        intent.putExtra("TEMP_REGION_ID_KEY", poiModel.regionId);
        Bundle bundle = Sr2Activity.buildArguments(poiModel);
        bundle.putInt("REDIRECT_TYPE_KEY", redirectType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2312);
    }

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel poiCategoryModel, View v){
        // Without a view there is no poi_model tag to bookmark, so nothing happens.
        if (v == null) {
            return;
        }
        BookmarkableModel poi = (BookmarkableModel) v.getTag(R.id.poi_model);
        if (poiCategoryModel == null) {
            // When no categories are supplied they are loaded for the region first, and the picker
            // opens in the callback.
            BookmarkWidgetHelper.loadPoiCategories(getmRegionID(), model -> openCategoryPicker(model, v, poi));
        } else {
            openCategoryPicker(poiCategoryModel, v, poi);
        }
    }

    /**
     * Stores the anchor so onActivityResult can find the POI again, then opens the picker under
     * request code 2666; poiId is added only when a POI is known.
     */
    protected void openCategoryPicker(PoiBookmarkCategoryRootModel poiCat, View view, BookmarkableModel poi) {
        anchorView = view;
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        if (poi != null) {
            bundle.putInt("poiId", poi.poiId);
        }
        bundle.putString("title", getString(R.string.bookmark_button_categorize));
        bundle.putParcelable("categories", poiCat);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2666);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2312) {
            // RESULT_OK leaves the flag alone. 1 sets it, RESULT_CANCELED
            // clears it, and any other code only redraws.
            if (selectedPoi != null && resultCode != Activity.RESULT_OK) {
                if (resultCode == 1) {
                    selectedPoi.isBookmarked = true;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    selectedPoi.isBookmarked = false;
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2666) {
            if (data != null) {
                PoiBookmarkCategoryRootModel tempPoiCategory = data.getExtras().getParcelable("categories");
                if (tempPoiCategory != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiCategories = new HashSet<>();
                    if (tempPoiCategory.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : tempPoiCategory.getBookmarkCategories()) {
                            if (categoryModel != null && categoryModel.isBookmarked()) {
                                poiCategories.add(categoryModel);
                            }
                        }
                    }
                    if (tempPoiCategory.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : tempPoiCategory.getLatestBookmarkCategories()) {
                            if (categoryModel != null && categoryModel.isBookmarked()) {
                                poiCategories.add(categoryModel);
                            }
                        }
                    }
                    BookmarkableModel poi = anchorView != null ? (BookmarkableModel) anchorView.getTag(R.id.poi_model) : null;
                    // When no category is bookmarked, the country's default category is used; if
                    // the region has no country, no bookmark is made.
                    if (poiCategories.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountry(mRegionID);
                        if (country != null) {
                            categoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                            poiCategories.add(categoryModel);
                            BookmarkWidgetHelper.bookmark(poi, mRegionID, new ArrayList<>(poiCategories), tempPoiCategory.isPrivate(), anchorView, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(poi, mRegionID, new ArrayList<>(poiCategories), tempPoiCategory.isPrivate(), anchorView, null);
                    }
                }
            } else {
                // Without result data, the POI is bookmarked in the country's default category as
                // not private, and nothing happens if the region has no country.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiCategories = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountry(mRegionID);
                if (country != null) {
                    categoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                    poiCategories.add(categoryModel);
                    BookmarkableModel poi = anchorView != null ? (BookmarkableModel) anchorView.getTag(R.id.poi_model) : null;
                    BookmarkWidgetHelper.bookmark(poi, mRegionID, poiCategories, false, anchorView, null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates the hidden counter at the top centre with a 10dp top margin and padding of 10dp by
     * 4dp; at a density of 2.0 that is 20px and 8px.
     */
    private void addCountView(ViewGroup parent) {
        countView = new TextView(getContext());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics), 0, 0);

        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        countView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        countView.setBackgroundResource(R.drawable.upload_photo_count_bg);
        TextViewCompat.setTextAppearance(countView, R.style.W14N);
        setCountVisible(false);
        parent.addView(countView, params);
    }

    /**
     * Shows "index/total", where total is poiSize inside JobDetailPoiListActivity and otherwise
     * poiCount when positive, else totalCount; for example index 25 with poiCount 0 and totalCount
     * 87 gives "25/87". An index of -1 or an empty adapter hides the counter.
     */
    private void updateCountText(int firstItemIndex) {
        if (firstItemIndex != -1 && adapter.getAdapterItemsSize() > 0) {
            String newCountTxt;
            if (getActivity() instanceof JobDetailPoiListActivity) {
                newCountTxt = String.valueOf(firstItemIndex) + "/" + poiSize ;
            } else {
                newCountTxt = String.valueOf(firstItemIndex) + "/" + (poiCount > 0 ? poiCount : totalCount);
            }
            // The text is set only when it differs from what is already shown.
            if (!countView.getText().toString().equals(newCountTxt)) {
                countView.setText(newCountTxt);
            }
            setCountVisible(true);
        } else {
            setCountVisible(false);
        }
    }

    /**
     * Cancels any pending hide first, so a hide scheduled by an earlier idle cannot remove a
     * counter that was just shown again.
     */
    private void setCountVisible(boolean visible) {
        rootView.removeCallbacks(hideCountRunnable);
        countView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Posted two seconds after scrolling stops; it checks isActive because it can run after the
     * fragment has gone.
     */
    private final Runnable hideCountRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActive()) {
                setCountVisible(false);
            }
        }
    };

    /**
     * Returns null unless the list already has a LinearLayoutManager and a MultiTypeAdapter, which
     * is why initView calls it after setting both.
     */
    private RecyclerView.OnScrollListener createScrollListener(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || !(recyclerView.getAdapter() instanceof MultiTypeAdapter)) {
            return null;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final MultiTypeAdapter listAdapter = (MultiTypeAdapter) recyclerView.getAdapter();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rootView.postDelayed(hideCountRunnable, 2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemIndex = -1;
                int firstVisibleItemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                // A first visible item that is not a Counter leaves the index at -1, which hides
                // the counter.
                if (firstVisibleItemIndex != RecyclerView.NO_POSITION && listAdapter.getItem(firstVisibleItemIndex) instanceof Counter) {
                    firstItemIndex = ((Counter) listAdapter.getItem(firstVisibleItemIndex)).getCount();
                    // A count of -2 marks an item without a number; for example, if position 5
                    // returns -2 and position 4 returns 3, the counter shows 3.
                    if (firstItemIndex == -2) {
                        // first visible item has no number, look for the nearest numbered item above it
                        for (int i = firstVisibleItemIndex; i >= 0; i-- ) {
                            if (listAdapter.getItem(i) instanceof Counter) {
                                firstItemIndex = ((Counter) listAdapter.getItem(i)).getCount();
                                if (firstItemIndex != -2) {
                                    break;
                                }
                            }
                        }
                    }
                    // When no numbered item lies above, the -2 becomes -1 so that updateCountText
                    // hides the counter.
                    if (firstItemIndex == -2) {
                        firstItemIndex = -1;
                    }
                }
                // A dy of zero leaves the counter as it is.
                if (dy < 0) {
                    // scrolling up
                    setCountVisible(false);
                } else if (dy > 0) {
                    // scrolling down
                    updateCountText(firstItemIndex);
                }
            }
        };
    }

    private void updateTitle() {
        // For example, with poiCount 0 and totalCount 12 the default title ends with " (12)";
        // before the first load totalCount is still 0.
        int amount = poiCount > 0 ? poiCount : totalCount;
        // fromRn takes priority over the cash voucher flag, and the default branch is used when
        // neither is set.
        if (optArguments().getBoolean("fromRn")) {
            getActivity().setTitle(getString(R.string.job_details_poi_list_title, String.valueOf(amount)));
        } else if (optArguments().getBoolean(CASH_VOUCHER_ENTRY_KEY, false)) {
            getActivity().setTitle(getString(R.string.voucher_view_all_poi_list, String.valueOf(amount)));
        } else {
            getActivity().setTitle(getString(R.string.voucher_all_available_branches) + " (" + amount +")");
        }
    }

}
