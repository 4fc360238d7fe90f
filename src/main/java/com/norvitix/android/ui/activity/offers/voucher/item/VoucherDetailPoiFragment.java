/*
 * Shows the branches where a voucher can be used as a vertical list, fetched from CouponManager 20
 * at a time, with each request starting at the number of POIs already held. loadData reads
 * "couponId" and "poiSize" from the arguments and calls loadPois. The response goes to
 * onPoisLoaded or onPoisLoadFailed, which append rows or show a retry, then stop the refresh
 * spinner and clear the loading flag. Tapping a row opens Sr2Activity for a result that updates
 * that row's bookmark flag, and the category picker's result is passed to
 * BookmarkWidgetHelper.bookmark. While the list scrolls down, VoucherDetailPoiScrollListener calls
 * updateCount to show an "index/total" counter over the list, and hideCountRunnable hides it
 * again.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.mobile.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;

public class VoucherDetailPoiFragment extends NorviTixSuperFragment {
    /**
     * Holds one VoucherDetailPoiItem per loaded POI, plus a load-more footer except under
     * JobDetailPoiListActivity.
     */
    NorviTixRecyclerViewAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Every POI received so far. Its size is sent as "startat", so it must grow only by pages that
     * have actually loaded; otherwise pages are skipped or repeated.
     */
    public List<PoiModel> pois = new ArrayList<>();
    /**
     * Set by loadPois and cleared only when an active fragment handles the response. The load-more
     * callback checks it, so a second page request cannot start while one is running.
     */
    public boolean loading;
    /**
     * Reused for every request. loadPois overwrites each key it sets, so only keys it never
     * rewrites carry over between calls.
     */
    public Map<String, List<String>> requestParams = new HashMap<>();
    /**
     * Read from the "poiSize" argument. Under JobDetailPoiListActivity it is the total shown by
     * the counter in place of the adapter's count.
     */
    int poiSize = 0;
    /**
     * Collects the id of every appended POI. The same instance is handed to each row through
     * setIMPHelper, so all rows share one id list.
     */
    private ImpHelper poiIds = new ImpHelper();
    private int couponId;
    private View bookmarkView;
    private PoiModel selectedPoi;
    /**
     * 1-based index given to the next new row. It keeps counting across pages, so the first row of
     * the second page gets 21.
     */
    private int itemIndex = 1;
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView recyclerView;
    /**
     * The row's tag must be a PoiModel, otherwise the tap is ignored. The POI is kept in
     * selectedPoi so that onActivityResult for request 2312 can set its bookmark flag.
     */
    private View.OnClickListener branchClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            if (view.getTag() != null && (view.getTag() instanceof PoiModel)) {
                PoiModel poiModel = (PoiModel) view.getTag();
                AnalyticsTracker.getInstance().trackEvent(VoucherDetailPoiFragment.this.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERBRANCHGETPOI.getGaTagName(), new StringBuilder().append("CityID:").append(VoucherDetailPoiFragment.this.mRegionID).append("; POIID:").append(poiModel.poiId).toString());
                VoucherDetailPoiFragment.this.selectedPoi = poiModel;
                Intent intent = new Intent(VoucherDetailPoiFragment.this.getActivity(), Sr2Activity.class);
                intent.putExtra("TEMP_REGION_ID_KEY", poiModel.regionId);
                intent.putExtras(Sr2Activity.buildArguments(poiModel));
                VoucherDetailPoiFragment.this.startActivityForResult(intent, 2312);
            }
        }
    };
    /**
     * Posted by the scroll listener 2000 ms after scrolling stops. The isActive check keeps it
     * from touching the view when it runs after the fragment is no longer active.
     */
    final Runnable hideCountRunnable = new Runnable() {
        public final void run() {
            if (VoucherDetailPoiFragment.this.isActive()) {
                VoucherDetailPoiFragment.this.setCountVisible(false);
            }
        }
    };
    TextView countTextView;

    /**
     * The bundle supplies "couponId", "poiSize" and an optional "geo", which are read later by
     * loadData and loadPois.
     */
    public static VoucherDetailPoiFragment newInstance(Bundle bundle) {
        VoucherDetailPoiFragment voucherDetailPoiFragment = new VoucherDetailPoiFragment();
        voucherDetailPoiFragment.setArguments(bundle);
        return voucherDetailPoiFragment;
    }

    public int getRootViewLayoutId() {
        return R.layout.voucher_detail_poi_fragment;
    }

    /**
     * Builds the list, the load-more footer, the delayed scroll listener and the floating counter.
     * The counter must exist before the scroll listener can call updateCount or setCountVisible.
     */
    public void initView() {
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipeRefreshLayout);
        setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.adapter = new NorviTixRecyclerViewAdapter();
        // Under JobDetailPoiListActivity no footer is set, so the footer never asks for more
        // pages.
        if (!(getActivity() instanceof JobDetailPoiListActivity)) {
            this.adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
                public final void loadMore() {
                    if (!VoucherDetailPoiFragment.this.loading) {
                        VoucherDetailPoiFragment.this.loadPois();
                    }
                }
            }));
        }
        this.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = this.recyclerView;
        // The listener is built only when the layout manager and adapter have the expected types.
        // Both were set just above, so the else branch is the one taken here.
        if (recyclerView2 == null || !(recyclerView2.getLayoutManager() instanceof LinearLayoutManager) || !(recyclerView2.getAdapter() instanceof NorviTixRecyclerViewAdapter)) {
            this.scrollListener = null;
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
            this.scrollListener = new VoucherDetailPoiScrollListener(this, (LinearLayoutManager) recyclerView2.getLayoutManager(), (NorviTixRecyclerViewAdapter) recyclerView2.getAdapter());
        }
        // Attaches the scroll listener after 1000 ms, and only if the fragment is still active, so
        // scrolling before then does not show the counter.
        this.rootView.postDelayed(new Runnable() {
            public final void run() {
                if (VoucherDetailPoiFragment.this.isActive()) {
                    VoucherDetailPoiFragment.this.recyclerView.addOnScrollListener(VoucherDetailPoiFragment.this.scrollListener);
                }
            }
        }, 1000);
        // The counter is added over the list. rootView is cast to ViewGroup and given
        // RelativeLayout params, so the top-aligned, centred rules take effect only under
        // a RelativeLayout.
        ViewGroup viewGroup = (ViewGroup) this.rootView;
        // Sized with 10dp horizontal and 4dp vertical padding and a 10dp top margin. It starts
        // hidden and is shown only by updateCount.
        this.countTextView = new TextView(getContext());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, displayMetrics), 0, 0);
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, displayMetrics);
        int applyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics);
        this.countTextView.setPadding(applyDimension, applyDimension2, applyDimension, applyDimension2);
        this.countTextView.setBackgroundResource(R.drawable.item_index_indicator_background);
        TextViewCompat.setTextAppearance(this.countTextView, R.style.Theme_Norvitix_Holo_Light_ItemIndexIndicatoreStyle);
        setCountVisible(false);
        viewGroup.addView(this.countTextView, layoutParams);
    }

    /**
     * Each call asks for the next page of 20 POIs. For example, after two full pages pois.size()
     * is 40, so "startat" is 40. "geo" is sent only when that argument exists, and getArguments()
     * must not be null.
     */
    protected void loadPois() {
        this.loading = true;
        ArrayList arrayList = new ArrayList();
        arrayList.add(String.valueOf(this.pois.size()));
        this.requestParams.put("startat", arrayList);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("20");
        this.requestParams.put("rows", arrayList2);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(String.valueOf(this.mRegionID));
        this.requestParams.put("regionId", arrayList3);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(SearchSortModeEnum.ScoreAllDesc.toString());
        this.requestParams.put("sortBy", arrayList4);
        ArrayList arrayList5 = new ArrayList();
        arrayList5.add(String.valueOf(this.couponId));
        this.requestParams.put("couponId", arrayList5);
        if (getArguments().getString("geo") != null) {
            ArrayList arrayList6 = new ArrayList();
            arrayList6.add(getArguments().getString("geo"));
            this.requestParams.put("geo", arrayList6);
        }
        // Both callbacks only forward to onPoisLoaded or onPoisLoadFailed, which ignore the result
        // once the fragment is inactive.
        CouponManager.getInstance().getVoucherDetailPois(this.requestParams, new IResponseHandler() {
            public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
                VoucherDetailPoiFragment.this.onPoisLoaded((Sr1ListPoiModel) obj);
            }

            public final void onFailure(int i, int i2, Exception exc, Object obj) {
                VoucherDetailPoiFragment.this.onPoisLoadFailed(i);
            }
        }, this);
    }

    /**
     * A page with fewer than 20 results hides the footer, and a full page keeps it. For example,
     * 45 POIs arrive as 20, 20 and 5, and the third page turns the footer off. A null result list
     * leaves the rows and footer unchanged but still stops the spinner and clears loading.
     */
    public final void onPoisLoaded(Sr1ListPoiModel sr1ListPoiModel) {
        if (isActive()) {
            if (!(sr1ListPoiModel.paginationResult == null || sr1ListPoiModel.paginationResult.results == null)) {
                this.pois.addAll(sr1ListPoiModel.paginationResult.results);
                if (sr1ListPoiModel.paginationResult.results.size() < 20) {
                    this.adapter.setShowLoadMore(false);
                } else {
                    this.adapter.setShowLoadMore(true);
                }
                appendPois(sr1ListPoiModel.paginationResult.results);
            }
            // The spinner is turned off through a post on the layout, so the change runs on that
            // view's message queue.
            this.swipeRefreshLayout.post(new Runnable() {
                public final void run() {
                    VoucherDetailPoiFragment.this.swipeRefreshLayout.setRefreshing(false);
                }
            });
            this.loading = false;
        }
    }

    /**
     * With nothing loaded yet, a full connection error with a retry is shown. Once some rows
     * exist, only the footer switches to its retry state, so the rows already loaded stay visible.
     */
    public final void onPoisLoadFailed(int i) {
        if (isActive()) {
            if (this.pois.size() == 0) {
                // The status code from the failed request is passed to the error display, and the
                // retry listener reloads the same page.
                showConnectionError(i, new RetryClickListener(this));
            } else {
                NorviTixRecyclerViewLoadMoreItem cast = this.adapter.getLoadingViewItem();
                if (cast != null) {
                    cast.setShowRetry(true);
                }
            }
            this.adapter.notifyDataSetChanged();
            this.swipeRefreshLayout.post(new Runnable() {
                public final void run() {
                    VoucherDetailPoiFragment.this.swipeRefreshLayout.setRefreshing(false);
                }
            });
            this.loading = false;
        }
    }

    /**
     * Each POI's id goes into the shared ImpHelper, and its row gets the next itemIndex. A null
     * list adds nothing but still redraws and retitles.
     */
    public void appendPois(List<PoiModel> list) {
        if (list != null) {
            for (PoiModel next : list) {
                this.poiIds.poiIds.add(next.poiId);
                VoucherDetailPoiItem graphRequest = new VoucherDetailPoiItem(this, next, this.branchClickListener, this.itemIndex);
                graphRequest.setIMPHelper(this.poiIds);
                this.adapter.add(graphRequest);
                this.itemIndex++;
            }
        }
        this.adapter.notifyDataSetChanged();
        if (!(getActivity() instanceof JobDetailPoiListActivity)) {
            // The title becomes the "all available branches" text followed by the size of the
            // adapter's display list in brackets, for example "… (40)".
            getActivity().setTitle(new StringBuilder().append(getString(R.string.voucher_all_available_branches)).append(" (").append(this.adapter.getDisplayList().size()).append(")").toString());
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent "couponId" is sent as 0.
     */
    public void loadData() {
        this.couponId = getArguments().getInt("couponId");
        this.poiSize = getArguments().getInt("poiSize");
        loadPois();
    }

    /**
     * The view's R.id.bookmark tag must be a BookmarkableModel, and a null view does nothing. When
     * no categories are passed, they are loaded for the current region and the picker opens from
     * that callback.
     */
    public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
        if (view != null) {
            BookmarkableModel bookmarkableModel = (BookmarkableModel) view.getTag(R.id.bookmark);
            if (poiBookmarkCategoryRootModel == null) {
                BookmarkWidgetHelper.loadPoiCategories(getmRegionID(), model -> openCategoryPicker(model, view, bookmarkableModel));
            } else {
                openCategoryPicker(poiBookmarkCategoryRootModel, view, bookmarkableModel);
            }
        }
    }

    /**
     * The view is kept in bookmarkView because the picker's result for request 2666 reads the
     * model back from that view's tag. "poiId" is put only when a model exists.
     */
    public void openCategoryPicker(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view, BookmarkableModel bookmarkableModel) {
        this.bookmarkView = view;
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        if (bookmarkableModel != null) {
            bundle.putInt("poiId", bookmarkableModel.poiId);
        }
        bundle.putString("title", getString(R.string.bookmark_button_categorize));
        bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2666);
    }

    /**
     * Handles request 2312 from the POI page and 2666 from the category picker. Every other
     * request goes to the superclass.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == 2312) {
            // Returning from the POI page: mirror its bookmark state on the selected branch
            if (this.selectedPoi != null && i2 != Activity.RESULT_OK) {
                // RESULT_OK was excluded above. Code 1 marks the POI as bookmarked and
                // RESULT_CANCELED unmarks it. Any other code leaves the flag as it was and only
                // redraws.
                if (i2 == 1) {
                    this.selectedPoi.isBookmarked = true;
                } else if (i2 == Activity.RESULT_CANCELED) {
                    this.selectedPoi.isBookmarked = false;
                }
                this.adapter.notifyDataSetChanged();
            }
        } else if (i == 2666) {
            // Stays null if bookmarkView is null, in which case bookmark is called with a null
            // model.
            BookmarkableModel bookmarkableModel = null;
            if (intent != null) {
                // When an intent is returned, its extras are assumed to be non-null.
                PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel = (PoiBookmarkCategoryRootModel) intent.getExtras().getParcelable("categories");
                if (poiBookmarkCategoryRootModel != null) {
                    boolean isPrivate = poiBookmarkCategoryRootModel.isPrivate();
                    // Gathers the categories marked as bookmarked from both the full list and the
                    // latest list into one set, so an entry that is equal in both is kept once.
                    HashSet hashSet = new HashSet();
                    if (poiBookmarkCategoryRootModel.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel next : poiBookmarkCategoryRootModel.getBookmarkCategories()) {
                            if (next != null && next.isBookmarked()) {
                                hashSet.add(next);
                            }
                        }
                    }
                    if (poiBookmarkCategoryRootModel.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel next2 : poiBookmarkCategoryRootModel.getLatestBookmarkCategories()) {
                            if (next2 != null && next2.isBookmarked()) {
                                hashSet.add(next2);
                            }
                        }
                    }
                    View view = this.bookmarkView;
                    if (view != null) {
                        bookmarkableModel = (BookmarkableModel) view.getTag(R.id.bookmark);
                    }
                    // With at least one chosen category the POI is bookmarked into those.
                    // Otherwise it falls back to the region's default category. When the region
                    // has no country model, nothing is bookmarked.
                    if (!hashSet.isEmpty()) {
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, new ArrayList(hashSet), isPrivate, this.bookmarkView, null);
                        return;
                    }
                    PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                    CountryModel IconCompatParcelizer = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryModel(this.mRegionID);
                    if (IconCompatParcelizer != null) {
                        poiBookmarkCategoryModel.setBookmarkCategoryId(IconCompatParcelizer.defaultBookmarkPoiCategoryId);
                        hashSet.add(poiBookmarkCategoryModel);
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, new ArrayList(hashSet), isPrivate, this.bookmarkView, null);
                    }
                }
            } else {
                // No intent came back, so the POI is bookmarked into the region's default category
                // as not private, using the application context from FacebookSdk.
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel2 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel IconCompatParcelizer2 = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryModel(this.mRegionID);
                if (IconCompatParcelizer2 != null) {
                    poiBookmarkCategoryModel2.setBookmarkCategoryId(IconCompatParcelizer2.defaultBookmarkPoiCategoryId);
                    ArrayList arrayList = new ArrayList(1);
                    arrayList.add(poiBookmarkCategoryModel2);
                    View view2 = this.bookmarkView;
                    if (view2 != null) {
                        bookmarkableModel = (BookmarkableModel) view2.getTag(R.id.bookmark);
                    }
                    BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, arrayList, false, this.bookmarkView, null);
                }
            }
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    /**
     * Every call first cancels a pending hideCountRunnable, so a hide posted earlier cannot hide a
     * counter that was shown again afterwards.
     */
    void setCountVisible(boolean z) {
        this.rootView.removeCallbacks(this.hideCountRunnable);
        this.countTextView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * The index comes from the scroll listener and the total depends on the host activity.
     */
    void updateCount(int i) {
        String str;
        // -1 means no item index was found; that, or an adapter getDataCount() of 0 or less, hides the
        // counter.
        if (i == -1 || this.adapter.getDataCount() <= 0) {
            setCountVisible(false);
            return;
        }
        // Under JobDetailPoiListActivity the total is the "poiSize" argument; elsewhere it is
        // adapter.getDataCount(). Example: "5/20".
        if (getActivity() instanceof JobDetailPoiListActivity) {
            str = String.valueOf(i) + "/" + this.poiSize;
        } else {
            str = String.valueOf(i) + "/" + this.adapter.getDataCount();
        }
        if (!this.countTextView.getText().toString().equals(str)) {
            this.countTextView.setText(str);
        }
        setCountVisible(true);
    }

    /**
     * Shown with the full-screen connection error. A tap posts itself to start the spinner and
     * immediately requests the same page again, since pois is unchanged.
     */
    final class RetryClickListener implements View.OnClickListener, Runnable {
        private VoucherDetailPoiFragment fragment;

        RetryClickListener(VoucherDetailPoiFragment voucherDetailPoiFragment) {
            this.fragment = voucherDetailPoiFragment;
        }

        public final void onClick(View view) {
            this.fragment.swipeRefreshLayout.post(this);
            this.fragment.loadPois();
        }

        public final void run() {
            this.fragment.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
