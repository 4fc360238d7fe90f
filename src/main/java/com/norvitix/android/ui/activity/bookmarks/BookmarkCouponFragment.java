/*
 * Shows a paged list of the user's bookmarked coupons and lets the user remove them. Pages come
 * from a coupon search whose query is the `searchKeys` list: 20 rows, bookmarked only, newest
 * bookmark first, with an optional GPS position and filter-screen options. `renderCoupons` keeps
 * `coupons` and the adapter rows in step, and the size of `coupons` is the offset for the next
 * page. Single removals go through a confirm dialog and `unbookmarkCoupon`. Batch removals go
 * through an action mode backed by `selectionTracker` and `deleteSelectedCoupons`. `initView` must
 * run before any load, since the loading methods use the adapter and views it creates.
 */
package com.norvitix.android.ui.activity.bookmarks;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.offers.CouponListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import unnamed.EditModeHost;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.ActionModeCallback;
import unnamed.MultiSelector;
import unnamed.Executable;
import unnamed.SearchKeyHelper;
import unnamed.SearchKeyHelperKt;
import unnamed.SearchSession;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class BookmarkCouponFragment extends LazyLoadFragment implements Executable {
    /**
     * Key of the saved-state bundle from which `onActivityCreated` restores the selection state.
     */
    private static final String TAG;
    /**
     * Sent as the "rows" key. A response shorter than this hides the load-more footer.
     * `trackScreen` divides the item count by it to get a page number.
     */
    private static final int PAGE_SIZE = 20;

    static {
        TAG = "BookmarkCouponFragment";
    }

    public RecyclerView recyclerView;
    /**
     * Its selected positions are indexes into `coupons`: `deleteSelectedCoupons` resolves each one
     * with `coupons.get(pos)`, so row order must match list order.
     */
    private final MultiSelector selectionTracker = new MultiSelector();
    /**
     * Replaced with a fresh session whenever filters are reset or a filter result arrives.
     */
    private SearchSession session = new SearchSession(SessionTracker.getInstance().getSessionId());
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout filterSortLayout;
    /**
     * The accumulated query sent to the coupon search. `putSearchKey` is called with a true flag
     * for single-valued keys such as "startat" and "rows". A filter-screen result replaces the
     * whole list.
     */
    private ArrayList<SearchKeyInfo> searchKeys = new ArrayList<>();
    private ActionMode actionMode = null;
    private MultiTypeAdapter adapter;
    /**
     * Every coupon loaded so far, in display order. Its size is the "startat" offset of the next
     * request, so it must only hold what the server has returned.
     */
    private List<CouponModel> coupons = new ArrayList<>();
    private List<SearchTag> tagList;
    public List<Sr1ListPoiModel.FilterModel> offerList;
    /**
     * Set only when the host activity implements `EditModeHost`. Tabs are disabled while selecting
     * and re-enabled on exit; without a host, that step is skipped.
     */
    private EditModeHost listener;
    /**
     * Found in `onPrepareOptionsMenu`. It stays null until the menu is prepared, so every use
     * checks for null first.
     */
    private MenuItem editMenuItem;
    /**
     * The first response is kept whole; later pages only refresh its refine filter and count.
     * While it is null, clicks on the filter bar do nothing.
     */
    private SearchCouponModel searchResult;
    /**
     * The value "private" switches every analytics label to the MY variants. The empty default
     * lets `equals` be called on it directly.
     */
    private String countryId = "";
    /**
     * A comma-separated list; `loadFirstPage` adds one couponTypeId key per element, and the raw
     * string is passed on to the filter screen.
     */
    private String offerType;
    private String sr;
    private GAActionGroupEnum gaActionGroup;
    private GAActionNameEnum gaActionName;
    private boolean isToolbarVisible;
    /**
     * True from the start of a fetch until its response is handled. The load-more footer ignores
     * requests while it is set, so the same startat is not fetched twice.
     */
    private boolean loading;

    /**
     * Creating the action mode turns selection on and hides the filter bar. Destroying it returns
     * to normal mode through `exitSelectionMode`.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback(selectionTracker) {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            selectionTracker.setSelectionMode(true);
            filterSortLayout.setVisibility(View.GONE);
            actionMode = mode;
            // The title shows the number of selected positions, or 0 when there is no position
            // list yet.
            mode.setTitle(getString(R.string.title_selected, selectionTracker.getSelectedPositions() != null ? selectionTracker.getSelectedPositions().size() : 0));
            // The delete item is inflated only when something is selected. A mode started with
            // nothing selected has no delete action until a tap rebuilds the menu.
            inflateDeleteMenu(mode);
            super.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            super.onDestroyActionMode(mode);
            exitSelectionMode();
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the delete item is handled. Any other item returns false, so it is left to
            // other handlers.
            if (item.getItemId() != R.id.men_delete) {
                return false;
            }
            // Pressing delete with nothing selected just leaves selection mode; no dialog and no
            // request follow.
            if (selectionTracker.getSelectedPositions() == null || selectionTracker.getSelectedPositions().size() == 0) {
                mode.finish();
                exitSelectionMode();
            } else {
                //show dialog
                if (isActive()) {
                    // On confirm, a loading view appears and one batch request is sent for the
                    // "regionId" argument, falling back to `mRegionID`. Cancel does nothing and
                    // keeps the selection.
                    ConfirmDialogFragment.newInstance(getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
                        @Override
                        public void onPositive() {
                            showLoadingView(View.VISIBLE);
                            deleteSelectedCoupons(getActivity(), getArguments().getInt("regionId", mRegionID));
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
            }
            return true;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is optional: without `EditModeHost`, `listener` stays null and tab toggling is
        // skipped.
        if (activity instanceof EditModeHost) {
            listener = (EditModeHost) activity;
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark_coupon;
    }

    /**
     * Clears the selected positions before leaving selection mode, so the next selection starts
     * empty. Also re-enables the host's tabs.
     */
    private void exitSelectionMode() {
        selectionTracker.clearSelection();
        selectionTracker.setSelectionMode(false);
        filterSortLayout.setVisibility(View.GONE);
        actionMode = null;
        if (listener != null) {
            listener.setTabsEnabled(true);
        }
    }

    private void inflateDeleteMenu(ActionMode mode) {
        if (selectionTracker.getSelectedPositions() != null && selectionTracker.getSelectedPositions().size() > 0) {
            getActivity().getMenuInflater().inflate(R.menu.delete, mode.getMenu());
        }
    }

    /**
     * Launches the coupon list from the empty-state view. Whatever result comes back, `reload`
     * rebuilds the list from scratch, so bookmarks added there show up.
     */
    private ActivityResultLauncher couponListLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object o) {
                    handleResult((ActivityResult) o);
                }
                public void handleResult(ActivityResult result) {
                    reload();
                }
            });
    /**
     * Removes one bookmark with couponId and the fragment's `mRegionID`. The local coupon and its
     * row change only after the server answers.
     */
    private void unbookmarkCoupon(Context context, CouponModel coupon) {
        if (context == null || coupon == null) {
            return;
        }
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("couponId", String.valueOf(coupon.couponId));
        paramsMap.put("regionId", String.valueOf(mRegionID));
        BookmarkManager.getInstance().unBookmarkCoupon(context, paramsMap, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] rawData, Boolean data) {
                onUnbookmarkSuccess(method, statusCode, rawData, data);
            }

            @Override
            public void onFailure(int method, int statusCode, Exception error, Boolean data) {
                onUnbookmarkFailure(method, statusCode, error, data);
            }

            public void onUnbookmarkSuccess(int method, int statusCode, byte[] rawData, Boolean data) {
                // The response can arrive after the activity has gone or is finishing; UI work is
                // skipped then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showLoadingView(View.GONE);
                // The flag is cleared only on success; the failure path sets it back to true.
                coupon.isBookmarked = false;
                // Looks the coupon up by `indexOf`. The list and the adapter drop it at the same
                // index, so the two stay aligned; when it is not found, nothing is removed.
                int couponIndex = coupons.indexOf(coupon);
                if (couponIndex != -1 || couponIndex >= 0) {
                    coupons.remove(couponIndex);
                    adapter.removeItem(couponIndex);
                }
                if (coupons.size() == 0) {
                    // No bookmarked coupons left: show the empty view
                    String msg = getArguments().getString("sso_user_id") != null ? "" : getString(R.string.empty_mybookmark_offer_message);
                    adapter.addItem(new NoResultToMoreItem(R.drawable.emptypage_voucher, getString(R.string.empty_mybookmark_offer_title), msg,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the full coupon list on its first tab, not limited to
                                    // bookmarks. Its result comes back through
                                    // `couponListLauncher`, which reloads.
                                    Intent offersIntent = new Intent(getActivity(), CouponListActivity.class);
                                    offersIntent.putExtra("tabid", 0);
                                    offersIntent.putExtra("bookmarkedOnly", false);
                                    couponListLauncher.launch(offersIntent);
                                }
                            }));
                    // With nothing left, the filter bar is hidden and the edit item is blanked and
                    // disabled.
                    filterSortLayout.setVisibility(View.GONE);
                    if (editMenuItem != null) {
                        editMenuItem.setEnabled(false);
                        editMenuItem.setTitle("");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            public void onUnbookmarkFailure(int method, int statusCode, Exception error, Boolean data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                coupon.isBookmarked = true;
                showLoadingView(View.GONE);
            }
        });
    }

    /**
     * Resolves the selected positions to coupons before sending, sends one request that removes
     * all their ids, and on success re-renders the remaining list.
     */
    public void deleteSelectedCoupons(Context context, int regionId) {
        final List<CouponModel> selected = new ArrayList<>();
        CouponModel.BookmarkOrUnBookmark bookmarkOrUnBookmark = new CouponModel.BookmarkOrUnBookmark();
        // For example, selected positions {0, 2} over coupons [A, B, C] give `selected` [A, C] and
        // `toRemove` [A.couponId, C.couponId].
        for (int pos : selectionTracker.getSelectedPositions()) {
            selected.add(coupons.get(pos));
            bookmarkOrUnBookmark.toRemove.add(coupons.get(pos).couponId);
        }
        // The region id is sent as a string. The body is the Gson JSON of the `toRemove` holder.
        BookmarkManager.getInstance().bookmarkOrUnbookmarkCoupons(context, String.valueOf(regionId), new Gson().toJson(bookmarkOrUnBookmark), new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] rawData, Boolean data) {
                onDeleteSuccess(method, statusCode, rawData, data);
            }

            @Override
            public void onFailure(int method, int statusCode, Exception error, Boolean data) {
                onDeleteFailure(method, statusCode, error, data);
            }

            public void onDeleteSuccess(int method, int statusCode, byte[] rawData, Boolean data) {
                if (isActive()) {
                    // Finishing the mode triggers `onDestroyActionMode`, which already runs
                    // `exitSelectionMode`. The direct call covers the case where no mode exists.
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    exitSelectionMode();
                    // The removed objects are dropped from `coupons` and every row is cleared.
                    // Passing `coupons` itself to `renderCoupons` then redraws rows without
                    // appending to the list.
                    coupons.removeAll(selected);
                    adapter.clearItems();
                    renderCoupons(coupons);
                    adapter.notifyDataSetChanged();
                    showLoadingView(View.INVISIBLE);
                }
            }

            public void onDeleteFailure(int method, int statusCode, Exception error, Boolean data) {
                if (isActive()) {
                    // On failure, a toast appears and the selection stays, so the user can confirm
                    // the delete again.
                    Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                    showLoadingView(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Sets the region holder's temporary region id back to -1. `onCouponClicked` sets it to the
     * coupon's region before opening details, so returning here undoes that.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()))
		.getRegionHolder()
		.setTempRegionId(-1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is tracked each time the page becomes visible, not only on creation.
        if (isVisibleToUser) {
            trackScreen();
        }
    }

    /**
     * Reads the launch arguments and builds the adapter, footer and listeners. Later loads depend
     * on the adapter, `swipeRefreshLayout` and `filterSortLayout` created here.
     */
    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            countryId = args.getString("country_id", "");
            gaActionGroup = (GAActionGroupEnum) args.getSerializable("gaTagActionGroup");
            gaActionName = (GAActionNameEnum) args.getSerializable("gaTagActionName");
            // An absent "Sr" becomes "", so analytics labels never contain "null".
            sr = args.getString("Sr") != null ? args.getString("Sr") : "";
            offerType = args.getString("offerType");
        }

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        filterSortLayout = (LinearLayout) rootView.findViewById(R.id.layout_filter_sort);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        adapter = new MultiTypeAdapter();
        // The footer requests the next page with the current keys; `fetchCoupons` moves startat
        // forward to the size of `coupons`.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // Ignored while a fetch is in flight, so repeated footer binds send no duplicate
                // page requests.
                if (!loading) {
                    fetchCoupons(searchKeys);
                    trackScreen();
                    boolean isPrivateMode = isPrivateMode();
                    // The label uses the "regionId" argument with `mRegionID` as fallback; for
                    // example, region 5 gives "CityID:5; Sr:Others".
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), isPrivateMode ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                            isPrivateMode ? GAActionNameEnum.MYORBKMOFFER.getGaTagName() : GAActionNameEnum.USERBKMOFFER.getGaTagName(),
                            "CityID:" + getArguments().getInt("regionId", mRegionID) + "; Sr:Others");
                }
            }
        }));
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(65, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setupListeners();
    }

    private boolean isPrivateMode() {
        // True only when `countryId` is exactly "private"; null or any other value gives false.
        return countryId != null ? countryId.equals("private") : false;
    }

    private void trackScreen() {
        boolean isPrivateMode = isPrivateMode();
        //BookmarkedOffer.1
        String screenNameLabel = isPrivateMode ? GAScreenNameEnum.MyBookmarkedOffer.getGaTagName() : GAScreenNameEnum.BookmarkedOffer.getGaTagName();
        // The page number is the item count divided by 20, plus one. For example, 25 items give
        // ".2", while 0 to 19 items or a null adapter give ".1".
        String pageNumberLabel = adapter != null ? "." + (adapter.getItemCount() / PAGE_SIZE + 1) : ".1";
        AnalyticsTracker.getInstance().trackScreen(getActivity(), screenNameLabel + pageNumberLabel);
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The filter bar is dimmed to 0.9 while the list moves and set back to full
                // opacity when it stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The RecyclerView is not currently scrolling.
                        filterSortLayout.setAlpha(1.0f);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // The RecyclerView is currently being dragged by outside input such as user touch input.
                        filterSortLayout.setAlpha(0.9f);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The RecyclerView is currently animating to a final position while not under outside control.
                        filterSortLayout.setAlpha(0.9f);
                        break;
                }
            }
        });

        filterSortLayout.setOnClickListener(view -> {
            // Nothing happens until a first response has been stored in `searchResult`.
            if (getActivity() == null || searchResult == null) {
                return;
            }
            // Starts from the hidden and selected search options of the last response; these go to
            // the filter screen separately from the plain keys.
            ArrayList filterList = new ArrayList<>();
            if (searchResult.hideAndSelectedSearchOptions != null) {
                filterList.addAll(searchResult.hideAndSelectedSearchOptions);
            }
            CountryModel country = RegionManager.getInstance(getActivity()).findCountryByRegion(mRegionID);
            // The keys handed over leave out any that also appear in `filterList`, via
            // `withoutSearchKeys`. The country's config comes from the region lookup, or null when
            // no country matches.
            Intent intent = FilterActivity.buildIntent(getActivity(),
                    new ArrayList<>(SearchKeyHelperKt.withoutSearchKeys(searchKeys, filterList)),
                    filterList, country != null ? country.tmConfig : null,
                    mRegionID, true, false, true, true, 4, 37, 0, false);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("bookmarkedOnly", "true");
            intent.putExtra("couponTypeId", offerType);
            // The result count of the last response, or 0 when it has no pagination result.
            intent.putExtra("count", searchResult.paginationResult != null ? searchResult.paginationResult.count : 0);
            intent.putExtra("searchKey", new ArrayList<>(searchKeys));
            intent.putExtra("gaTagScreenName", countryId.equals("private") ?
                    GAScreenNameEnum.MyBookmarkedOffer : GAScreenNameEnum.BookmarkedOffer);
            intent.putExtra("gaTagActionGroup", countryId.equals("private") ?
                    GAActionGroupEnum.MYORrelated : GAActionGroupEnum.UserRelated);
            intent.putExtra("gaTagActionName", countryId.equals("private") ?
                    GAActionNameEnum.MYORBKMOFFER : GAActionNameEnum.USERBKMOFFER);
            // The filter screen's answer is handled in `onActivityResult` under request code 2412.
            startActivityForResult(intent, 2412);
        });
    }

    /**
     * Clears tags and keys, starts a new search session, deselects every offer filter in the last
     * response, and drops `offerList`. `reload` calls it before nulling `searchResult`, so the
     * deselect loop still reaches the old result.
     */
    private void resetFilters() {
        if (tagList != null) {
            tagList.clear();
        }
        if (searchKeys != null) {
            searchKeys.clear();
        }
        SessionTracker.getInstance().reset();
        session = new SearchSession(SessionTracker.getInstance().getSessionId());
        if (searchResult != null && searchResult.refineSearchFilter != null && searchResult.refineSearchFilter.offers != null) {
            for (Sr1ListPoiModel.FilterModel value : searchResult.refineSearchFilter.offers) {
                value.selected = false;
            }
        }
        offerList = null;
    }

    @Override
    public void updateToolbar(Toolbar mToolbar, boolean isToolBarVisible) {
        super.updateToolbar(mToolbar, isToolBarVisible);
        // Stored for `onPrepareOptionsMenu`, and the menu is invalidated so that method runs
        // again. Hiding the toolbar also ends any selection mode.
        isToolbarVisible = isToolBarVisible;
        getActivity().invalidateOptionsMenu();
        if (!isToolbarVisible && actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onVisibilityChanged(boolean shouldReload) {
        // When a reload is not forced but coupons are in memory and the adapter is empty, rows are
        // rebuilt from memory and the spinner is stopped after one second. Otherwise the
        // first-page query is sent.
        if (!shouldReload) {
            if (adapter.getAdapterItems().size() == 0 && coupons.size() > 0) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
                // Passing `coupons` itself redraws rows without copying anything into the list.
                renderCoupons(coupons);
            } else {
                loadFirstPage();
            }
        } else {
            // A forced reload clears filters and all loaded coupons before fetching again.
            reload();
        }
    }

    private void loadFirstPage() {
        // Fixed query keys come first. Region and user keys are added just before each fetch, once
        // any GPS lookup has settled.
        SearchKeyHelper.putSearchKey(searchKeys, "rows", String.valueOf(PAGE_SIZE), true, "");
        if (offerType != null) {
            // For example, offerType "10,12" adds two couponTypeId keys, "10" and "12". A null
            // offerType adds none.
            String[] couponTypes = offerType.split(",");
            for (String element : couponTypes) {
                // Adds a couponTypeId search key for each offer type
                SearchKeyHelper.dispatch(new Object[]{searchKeys, "couponTypeId", element, ""},
                        566731622, -566731609, (int) System.currentTimeMillis());
            }
        }
        SearchKeyHelper.putSearchKey(searchKeys, "sortBy", SearchSortModeEnum.BookmarkTimeDesc.toString(), true, "");
        SearchKeyHelper.putSearchKey(searchKeys, "bookmarkedOnly", "true", true,
                getString(R.string.button_bookmarked));
        // Location is requested only when no geo key exists yet, so a geo key supplied by the
        // filter screen is kept.
        if (!SearchKeyHelper.containsKey(searchKeys, "geo") && GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            // Without an NorviTixSuperActivity host, no request is sent at all.
            if (activity == null) {
                return;
            }
            GpsOpener.INSTANCE.fetchGps(activity, new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                    if (norviTixLocation != null) {
                        // Geo is sent as "latitude,longitude". A null location adds no geo key,
                        // but the fetch still goes ahead.
                        SearchKeyHelper.putSearchKey(searchKeys, "geo", norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude(), true, "");
                    }
                    SearchKeyHelper.putSearchKey(searchKeys, "regionId",
                            String.valueOf(getArguments().getInt("regionId", mRegionID)), true, "");
                    // The user id comes from the "sso_user_id" argument, else from `ProfileStore`,
                    // else from `AuthStore`. When the argument is present, editing and selection
                    // are turned off elsewhere in this class.
                    SearchKeyHelper.putSearchKey(searchKeys, "ssoUserId",
                            getArguments().getString("sso_user_id") != null
                                    ? getArguments().getString("sso_user_id")
                                    : (ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID()),
                            true, "");
                    fetchCoupons(searchKeys);

                }

                @Override
                public void onPermissionRequestFailed() {
                    // A refused permission still loads, just without a geo key.
                    SearchKeyHelper.putSearchKey(searchKeys, "regionId",
                            String.valueOf(getArguments().getInt("regionId", mRegionID)), true, "");
                    SearchKeyHelper.putSearchKey(searchKeys, "ssoUserId",
                            getArguments().getString("sso_user_id") != null
                                    ? getArguments().getString("sso_user_id")
                                    : (ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID()),
                            true, "");
                    fetchCoupons(searchKeys);
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDismiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            // Without GPS, or when geo is already set, region and user keys are filled in and the
            // request goes out at once.
            SearchKeyHelper.putSearchKey(searchKeys, "regionId",
                    String.valueOf(getArguments().getInt("regionId", mRegionID)), true, "");
            SearchKeyHelper.putSearchKey(searchKeys, "ssoUserId",
                    getArguments().getString("sso_user_id") != null
                            ? getArguments().getString("sso_user_id")
                            : (ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID()),
                    true, "");
            fetchCoupons(searchKeys);
        }
    }

    /**
     * Every caller passes the `searchKeys` field itself, so the startat written to
     * `this.searchKeys` below reaches the request. An analytics event is logged only when both tag
     * enums came from the arguments.
     */
    private void fetchCoupons(ArrayList<SearchKeyInfo> searchKeys) {
        if (gaActionGroup != null && gaActionName != null) {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), gaActionGroup.getGaTagName(), gaActionName.getGaTagName(),
                    "CityID:" + getArguments().getInt("regionId", mRegionID) + "; "
                            + "Page:" + GAScreenNameEnum.getPageNum(this.searchKeys) + "; "
                            + "Sr:" + sr);
        }

        loading = true;
        // The offset is the number of coupons already held. For example, with 40 loaded, the
        // request asks for startat 40 with 20 rows.
        SearchKeyHelper.putSearchKey(this.searchKeys, "startat", String.valueOf(coupons.size()), true, "");
        CouponManager.getInstance().getSearchCoupons(CouponManager.OffersCouponManagerApiMethod.SearchCouponV3, searchKeys, mRegionID, new IResponseHandler<SearchCouponModel>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] rawData, SearchCouponModel data) {
                onCouponsLoaded(method, statusCode, rawData, data);
            }

            @Override
            public void onFailure(int method, int statusCode, Exception error, SearchCouponModel data) {
                onCouponsError(method, statusCode, error, data);
            }

            public void onCouponsLoaded(int method, int statusCode, byte[] rawData, SearchCouponModel data) {
                if (isActive()) {
                    if (data != null) {
                        // The first response is kept whole. Later pages copy only the refine
                        // filter and total count into it, so the filter bar shows the latest
                        // count.
                        if (searchResult == null) {
                            searchResult = data;
                        } else {
                            searchResult.refineSearchFilter = data.refineSearchFilter;
                            searchResult.paginationResult.count = data.paginationResult.count;
                        }
                    }
                    if (data != null && data.paginationResult != null && data.paginationResult.results != null) {
                        // A short page means there are no more pages. For example, 13 results hide
                        // the footer. Exactly 20 keep it; the next request then returns fewer and
                        // hides it.
                        if (data.paginationResult.results.size() < PAGE_SIZE) {
                            adapter.setShowFooter(false);
                        } else {
                            adapter.setShowFooter(true);
                        }
                    }
                    if (data != null && data.paginationResult != null && data.paginationResult.results != null) {
                        // New coupons are appended. Ones already in `coupons` are skipped, so an
                        // overlapping page adds no duplicate rows.
                        renderCoupons(data.paginationResult.results);
                        adapter.notifyDataSetChanged();
                    }

                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    // Cleared only after rendering, so load-more can fire again. The menu is
                    // invalidated so the edit item matches the new count.
                    loading = false;
                    getActivity().invalidateOptionsMenu();
                }
            }

            public void onCouponsError(int method, int statusCode, Exception error, SearchCouponModel data) {
                if (isActive()) {
                    // With nothing loaded, a full connection error is shown. Its retry shows the
                    // spinner and calls `onVisibilityChanged(false)`, which reaches
                    // `loadFirstPage` because `coupons` is empty. With rows already shown, only
                    // the footer is made visible.
                    if (coupons.size() == 0) {
                        showConnectionError(method, new View.OnClickListener() {
                            @Override
                            public void onClick(View victim) {
                                swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                    }
                                });
                                onVisibilityChanged(false);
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
                    loading = false;
                    getActivity().invalidateOptionsMenu();
                }
            }
        }, BookmarkCouponFragment.class);
    }

    /**
     * Counts tags that are non-null and have a non-empty display name. A null or empty list gives
     * 0.
     */
    private int countValidTags(List<SearchTag> tags) {
        int validTagsCount = 0;
        if (tags != null && !tags.isEmpty())
            for (SearchTag tag : tags) {
                if (tag != null && !TextUtils.isEmpty(tag.displayName)) {
                    validTagsCount++;
                }
            }
        return validTagsCount;
    }

    /**
     * Either appends a new page (a separate list) or redraws `coupons` itself (the same instance).
     * When both are empty, it shows the empty placeholder, disables the edit item and returns. An
     * empty page on top of loaded coupons adds no rows but still enables editing.
     */
    private void renderCoupons(List<CouponModel> newCoupons) {
        if (newCoupons.size() == 0 && coupons.size() == 0) {
            adapter.addItem(new NoResultToMoreItem(R.drawable.emptypage_voucher, getString(R.string.empty_mybookmark_offer_title), getString(R.string.empty_mybookmark_offer_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent offersIntent = new Intent(getActivity(), CouponListActivity.class);
                            offersIntent.putExtra("bookmarkedOnly", false);
                            offersIntent.putExtra("tabid", 0);
                            couponListLauncher.launch(offersIntent);
                        }
                    }));
            if (countValidTags(tagList) > 0) {
                filterSortLayout.setVisibility(View.GONE);
            } else {
                filterSortLayout.setVisibility(View.GONE);
            }

            if (editMenuItem != null) {
                editMenuItem.setEnabled(false);
                editMenuItem.setTitle("");
            }
            return;
        } else {
            if (editMenuItem != null) {
                editMenuItem.setEnabled(true);
                editMenuItem.setTitle(R.string.edit);
            }
            for (int i = 0; i < newCoupons.size(); i++) {
                // Nothing is appended when re-rendering coupons itself, and an element already in
                // the list gets no second row.
                if (newCoupons != coupons) {
                    if (coupons.contains(newCoupons.get(i))) {
                        continue;
                    }
                    coupons.add(newCoupons.get(i));
                }
                // The position shown is 1-based across the whole list. When redrawing, it is i +
                // 1. When appending, it is the list size after the add; for example, with 20
                // loaded and a page of 5 new coupons, the rows are numbered 21 to 25.
                adapter.addItem(new BookmarkCouponItem(newCoupons.get(i), mRegionID, newCoupons == coupons ? i + 1 : coupons.size(), new ListItemClickListener() {
                    @Override
                    public void onItemClicked(Object item) {
                        onCouponClicked((CouponModel) item);
                    }


                    public void onCouponClicked(CouponModel coupon) {
                        // In selection mode, a tap only refreshes the title count and rebuilds the
                        // menu, so the delete item appears only while something is selected.
                        if (selectionTracker.isSelectionMode()) {
                            if (actionMode != null) {
                                String title = getString(R.string.title_selected, selectionTracker.getSelectedPositions() != null ? selectionTracker.getSelectedPositions().size() : 0);
                                actionMode.setTitle(title);
                                actionMode.getMenu().clear();
                                inflateDeleteMenu(actionMode);
                                getActivity().invalidateOptionsMenu();
                            }
                        } else {
                            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()))
                		    .getRegionHolder()
                		    .setTempRegionId(coupon.regionId);
                            // Otherwise the tap opens the offer detail. The detail gets the
                            // transfer code and entity id when a transfer code exists, else the
                            // couponId, plus the coupon itself. Its result (request code 2)
                            // refetches the list.
                            Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
                            intent.putExtra("TEMP_REGION_ID_KEY", coupon.regionId);
                            Bundle bundle = new Bundle();
                            if (coupon.tmOfferDetail != null && !StringUtils.isNullOrEmpty(coupon.tmOfferDetail.getTransferCode())) {
                                bundle.putString("transferCode", coupon.tmOfferDetail.getTransferCode());
                                bundle.putInt("entityId", coupon.tmOfferDetail.getEntityId());
                            } else {
                                bundle.putInt("couponId", coupon.couponId);
                            }
                            bundle.putParcelable("offer", coupon);
                            intent.putExtras(bundle);
                            intent.putExtra("GASource", "Bookmark");
                            startActivityForResult(intent, 2);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's remove button asks for confirmation, then unbookmarks the
                        // coupon stored in the clicked view's tag.
                        if (isActive()) {
                            ConfirmDialogFragment.newInstance(getNorviTixSuperActivity(), new ConfirmDialogFragment.ConfirmDialogListener() {
                                @Override
                                public void onPositive() {
                                    showLoadingView(View.VISIBLE);
                                    unbookmarkCoupon(getActivity(), (CouponModel) view.getTag());
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                        }

                    }
                }, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View victim) {
                        // A long press starts selection only when there is no "sso_user_id"
                        // argument. It returns true either way, so the long press is always
                        // consumed.
                        if (getArguments().getString("sso_user_id") == null) {
                            startSelection();
                        }
                        return true;
                    }
                }, selectionTracker, getArguments().getString("sso_user_id") == null));
            }
        }
        if (!selectionTracker.isSelectionMode()) {
            filterSortLayout.setVisibility(View.GONE);
        }
        // The menu is invalidated so the edit item reflects the new coupon count.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Request 2412 (the filter screen) clears all results, takes over the filter's keys, tags and
     * offer list, and refetches from offset 0. Request 2 (offer detail) clears and refetches with
     * the current keys. Any other result only resets the session tracker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2412 && data != null) {
            session = new SearchSession(SessionTracker.getInstance().getSessionId());
            SessionTracker.getInstance().reset();
            coupons.clear();
            adapter.clearItems();
            searchResult = null;
            if (data.getExtras() != null) {
                offerList = data.getExtras().getParcelableArrayList("offerList");
                tagList = (List) data.getExtras().getSerializable("tag");
                searchKeys = data.getExtras().getParcelableArrayList("searchKey");
            } else {
                searchKeys = new ArrayList<>();
            }
            // The offset goes back to 0 because `coupons` was just cleared.
            SearchKeyHelper.putSearchKey(searchKeys, "startat", String.valueOf(coupons.size()), true, "");
            SearchKeyHelper.putSearchKey(searchKeys, "rows", String.valueOf(PAGE_SIZE), true, "");
            // Geo is requested only when the returned keys lack it; the bookmarked-only key is
            // re-added in every branch below.
            if (!SearchKeyHelper.containsKey(searchKeys, "geo")) {
                if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                    GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                        @Override
                        public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                            if (norviTixLocation != null) {
                                SearchKeyHelper.putSearchKey(searchKeys, "geo", norviTixLocation.getLatitude() + "," + norviTixLocation.getLongitude(), true, "");
                            }
                            // Re-added so the query stays limited to bookmarked coupons whatever
                            // keys the filter screen returned.
                            SearchKeyHelper.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
                            adapter.notifyDataSetChanged();
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            fetchCoupons(searchKeys);
                        }

                        @Override
                        public void onPermissionRequestFailed() {
                            SearchKeyHelper.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
                            adapter.notifyDataSetChanged();
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            fetchCoupons(searchKeys);
                        }

                        @Override
                        public void onLoadingShowing() {
                            LoadingCallbackDefaults.onLoadingShowing(this);
                        }

                        @Override
                        public void onLoadingDissmiss() {
                            LoadingCallbackDefaults.onLoadingDismiss(this);
                        }

                        @Override
                        public void onEnableGpsFailed() {
                            GpsCallbackDefaults.onEnableGpsFailed(this);
                        }
                    });
                } else {
                    SearchKeyHelper.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                    fetchCoupons(searchKeys);
                }
            } else {
                SearchKeyHelper.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
                fetchCoupons(searchKeys);
            }
        } else if (requestCode == 2 && data != null) {
            // After returning from the offer detail, the whole list is cleared and refetched from
            // offset 0.
            coupons.clear();
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
            if (searchKeys != null) {
                // When no keys exist, `onVisibilityChanged(false)` goes to `loadFirstPage`,
                // because `coupons` was just cleared.
                fetchCoupons(searchKeys);
            } else {
                onVisibilityChanged(false);
            }
        } else {
            SessionTracker.getInstance().reset();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (selectionTracker != null) {
            // Restores the selection state saved under `TAG`. If selection mode is restored and
            // editing is allowed, the action mode is started again before the super call.
            if (savedInstanceState != null && savedInstanceState.getBundle(TAG) != null) {
                selectionTracker.restoreInstanceState(savedInstanceState.getBundle(TAG));
            }
            if (selectionTracker.isSelectionMode() && getArguments().getString("sso_user_id") == null) {
                startSelection();
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The edit menu is handled only when no "sso_user_id" argument was given.
        if (isActive() && getArguments().getString("sso_user_id") == null) {
            // The edit item exists only while the toolbar is visible and coupons are loaded;
            // otherwise it is removed.
            if (isToolbarVisible && coupons.size() > 0) {
                // Inflated only if missing, so repeated menu preparations do not add a second edit
                // item.
                if (menu.findItem(R.id.menu_edit) == null) {
                    getActivity().getMenuInflater().inflate(R.menu.edit, menu);
                }
                editMenuItem = menu.findItem(R.id.menu_edit);
                if (editMenuItem != null) {
                    editMenuItem.setEnabled(false);
                    editMenuItem.setTitle("");
                    if (coupons.size() == 0) {
                        editMenuItem.setEnabled(false);
                        editMenuItem.setTitle("");
                    } else {
                        editMenuItem.setEnabled(true);
                        editMenuItem.setTitle(R.string.edit);
                    }
                }
            } else {
                menu.removeItem(R.id.menu_edit);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selection starts only when no mode is active, coupons exist, the parent
        // `BookmarkFragment` is not dragging between pages, and editing is allowed. The cast
        // requires the parent fragment to be a `BookmarkFragment`.
        if (actionMode == null && item.getItemId() == R.id.menu_edit && coupons.size() > 0 && !((BookmarkFragment) getParentFragment()).isDraggingPage() && getArguments().getString("sso_user_id") == null) {
            startSelection();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the support action mode through the shared callback. Tabs stay disabled until
     * `exitSelectionMode` re-enables them.
     */
    private void startSelection() {
        if (actionModeCallback != null) {
            actionModeCallback.setEnabled(false);
            ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            if (listener != null) {
                listener.setTabsEnabled(false);
            }
        }
    }

    private void reload() {
        // A null adapter means `initView` has not run, so there is nothing to reload yet.
        if (adapter == null) {
            return;
        }
        // Filters are reset before `searchResult` is nulled, so their deselection still reaches
        // the old result.
        resetFilters();

        if (editMenuItem != null) {
            editMenuItem.setEnabled(false);
            editMenuItem.setTitle("");
        }
        searchResult = null;
        coupons.clear();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Set early so the load-more footer ignores requests during the reload.
        loading = true;
        removeConnectionError();
        // Because `coupons` was just cleared, this check falls through to `loadFirstPage`.
        if (adapter.getAdapterItems().size() == 0 && coupons.size() > 0) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
            renderCoupons(coupons);
        } else {
            loadFirstPage();
        }
    }

    @Override
    public void execute() {
        // Scrolls the list back to its first row.
        recyclerView.scrollToPosition(0);
    }
}
