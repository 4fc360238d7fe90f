package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.FacebookSdk;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import unnamed.BannerCarouselItem;
import unnamed.ListStateController;
import unnamed.LocationHelper;
import unnamed.ReportRestaurantItem;
import unnamed.SearchKeyInfoHelper;
import unnamed.Sr1BaseFragment;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1ListCallback;
import unnamed.Sr1ListHeaderViews;
import unnamed.Sr1ListHost;
import unnamed.Sr1ListPopupHelper;
import unnamed.Sr1TrackingHelper;
import unnamed.TextChecker;

/**
 * SR1 restaurant list screen. It loads pages of POIs, builds header items such as banners and a
 * report row, and sends search tracking.
 */
public class Sr1ListFragment extends Sr1BaseFragment implements ADManager.AdListener, Sr1ListHost,
        Sr1ListCallback {
    // Paired counters that steer the branch checks below
    static int flip = 1;
    private static final int RESERVED_VALUE = 14;
    static int flop;
    private boolean isRefreshing;
    protected boolean resultInOtherRegions;
    protected Sr1ListPoiModel poiListResult;
    protected RecyclerView recyclerView;
    public Sr1ListAdapter adapter;
    protected Sr1ListHeaderViews headerViews;
    private ListStateController listStateController;
    private long lastRequestTime;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PoiModel> poiList = new ArrayList<>();
    protected int pageIndex = 0;
    private final SearchConditionObject searchCondition = new SearchConditionObject();
    public boolean pendingUpdate = false;

    /**
     * Builds the search condition from the current search keys and requests one page of the SR1
     * POI list. A non-null status is added as a search key, and the response handler checks it
     * when merging results.
     */
    private void requestPoiList(ApiConstants.ApiMethod method, String status) {
        int i = 2 % 2;
        handleLoggingExtras();
        // Stamped before the canRequest check, so even a call that returns early replaces the
        // stored request time. The handler below keeps this value and drops any response whose
        // request time no longer matches it.
        long requestTime = lastRequestTime = System.currentTimeMillis();
        // When no request is allowed, the spinner is cleared here, since no handler will do it.
        if (!canRequest()) {
            setLoading(false);
            return;
        }
        List<SearchKeyInfo> list = getSearchKeyInfos();
        // A null status removes the key, so a status from an earlier call does not carry into a
        // plain search. Whether status is null also decides whether pagination counts are
        // refreshed and whether tracking runs.
        if (status != null) {
            SearchKeyInfoHelper.putValue(list, "status", status, true, "");
        } else {
            SearchKeyInfoHelper.removeKey(list, "status");
        }
        // Copies every entry with a non-null key and value, selected or not, into the shared
        // searchCondition. Fields are only ever set, never cleared, so a key absent from this list
        // keeps whatever value an earlier request left.
        for (SearchKeyInfo info : list) {
            String key = SearchKeyInfoHelper.getKey(info);
            String value = SearchKeyInfoHelper.getValue(info);
            if (key != null && value != null) {
                int step = flip + 71;
                flop = step % 128;
                int parity = step % 2;
                if (matchesKey(key, "amenityId")) {
                    searchCondition.AmtID = value;
                    int next = flop + 47;
                    flip = next % 128;
                    int nextParity = next % 2;
                }
                if (matchesKey(key, "dishId")) {
                    searchCondition.DishID = value;
                }
                if (matchesKey(key, "districtId")) {
                    searchCondition.DistID = value;
                }
                if (matchesKey(key, "landmarkId")) {
                    searchCondition.LndID = value;
                }
                if (matchesKey(key, "cuisineId")) {
                    int next = flip + 115;
                    flop = next % 128;
                    if (next % 2 != 0) {
                        searchCondition.CsnID = value;
                        throw null;
                    }
                    searchCondition.CsnID = value;
                }
                if (matchesKey(key, "categoryGroupId")) {
                    int next = flop + 59;
                    flip = next % 128;
                    if (next % 2 == 0) {
                        searchCondition.CategoryGroupID = value;
                        int quotient = 51 / 0;
                    } else {
                        searchCondition.CategoryGroupID = value;
                    }
                }
                if (matchesKey(key, "promotionId")) {
                    searchCondition.PromotionId = value;
                }
                if (matchesKey(key, "conditionId")) {
                    searchCondition.ConditionId = value;
                }
                if (matchesKey(key, "priceRangeId")) {
                    searchCondition.PriceRangeID = value;
                    int next = flip + 65;
                    flop = next % 128;
                    int nextParity = next % 2;
                }
                if (matchesKey(key, "chainId")) {
                    searchCondition.chainID = value;
                }
            }
        }
        searchCondition.BizService = getBizService();
        // Worked out from the list as it is at request time, not at response time, and used later
        // for tracking.
        boolean isPage1 = GAScreenNameEnum.isPage1(list);
        String pageNum = GAScreenNameEnum.getPageNum(list);
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                handleFailure(i, i1, e, (Sr1ListPoiModel) o);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bs, Object o) {
                handleSuccess(i, i1, bs, (Sr1ListPoiModel) o);
            }

            // Runs the merge only if the fragment is active, the result is non-null, and no newer
            // request has replaced this one.
            public void handleSuccess(int statusCode, int requestCode, byte[] bs, Sr1ListPoiModel result) {
                // Ignore responses to requests that have since been replaced
                if (Sr1ListFragment.this.isActive() && result != null
                        && Sr1ListFragment.getRequestTime(Sr1ListFragment.this) == requestTime) {
                    // Read again at response time, since the keys may have changed while the
                    // request was in flight.
                    List<SearchKeyInfo> list2 = Sr1ListFragment.this.getSearchKeyInfos();
                    Sr1ListFragment.setLatestResult(Sr1ListFragment.this, result);
                    if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())) {
                        Sr1ListFragment.this.resultInOtherRegions = result.resultInOtherRegions;
                    }
                    // Mirrors the result's other-regions flag into the allregionsearch key. The
                    // savehistory key is dropped before the keys are stored back.
                    if (Sr1ListFragment.this.resultInOtherRegions) {
                        SearchKeyInfoHelper.putValue(list2, "allregionsearch", "true", false, "");
                    } else {
                        SearchKeyInfoHelper.removeKey(list2, "allregionsearch");
                    }
                    SearchKeyInfoHelper.removeKey(list2, "savehistory");
                    Sr1ListFragment.this.updateSearchKeys(list2);
                    if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())
                            && Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                        Sr1ListFragment.this.bindSearchHeader(result);
                        Sr1ListFragment.this.updateResumeOrderBar();
                    }
                    // The first response becomes poiListResult. Later plain requests only refresh
                    // its two counts. Requests with a status leave it untouched apart from the
                    // first-page fields copied below.
                    if (Sr1ListFragment.this.poiListResult == null) {
                        Sr1ListFragment.this.poiListResult = result;
                    } else if (status == null) {
                        Sr1ListFragment.this.poiListResult.paginationResult.totalReturnCount = result.paginationResult.totalReturnCount;
                        Sr1ListFragment.this.poiListResult.paginationResult.count = result.paginationResult.count;
                    }
                    // An empty poiList marks the first page. Nearby settings, header reset and
                    // banners are set up only then, so later pages append without rebuilding the
                    // header.
                    if (Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                        boolean takeAway = SearchKeyInfoHelper.hasValue(list2, "takeAway", "true");
                        boolean dineIn = SearchKeyInfoHelper.hasValue(list2, "dineIn", "true");
                        boolean sortByDistance = SearchKeyInfoHelper.hasValue(list2, "sortBy",
                                SearchSortModeEnum.Distance.toString());
                        // Nearby needs all of these: fine location granted (0 is
                        // PERMISSION_GRANTED), location services on, take-away or dine-in chosen,
                        // and sorting by distance.
                        Sr1ListFragment.setNearbyEnabled(Sr1ListFragment.this,
                                ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                                "android.permission.ACCESS_FINE_LOCATION") == 0
                                && LocationHelper.getInstance(FacebookSdk.getApplicationContext())
                                .isLocationEnabled() && (takeAway || dineIn) && sortByDistance);
                        CountryModel country = RegionManager.from(FacebookSdk.getApplicationContext())
                                .getCountry(Sr1ListFragment.getSearchRegionId(Sr1ListFragment.this));
                        // A missing country or a non-positive default falls back to 500.
                        if (country != null && country.defaultNearbyDistance > 0) {
                            Sr1ListFragment.setNearbyDistance(Sr1ListFragment.this, country.defaultNearbyDistance);
                        } else {
                            Sr1ListFragment.setNearbyDistance(Sr1ListFragment.this, 500);
                        }
                        Sr1ListFragment.this.poiListResult.searchTitle = result.searchTitle;
                        Sr1ListFragment.this.poiListResult.searchHeader = result.searchHeader;
                        Sr1ListFragment.this.poiListResult.filterBarOptions = result.filterBarOptions;
                        // The header controller is reset and cleared before the first page
                        // rebuilds the header.
                        Sr1ListFragment.getHeaderController(Sr1ListFragment.this).reset();
                        Sr1ListFragment.getHeaderController(Sr1ListFragment.this).clear();
                        ((ListStateController) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, -1422016857,
                                1422016860, (int) System.currentTimeMillis())).reset();
                        // The first page's data replaces any empty view left from before.
                        if (Sr1ListFragment.getEmptyView(Sr1ListFragment.this) != null) {
                            Sr1ListFragment.getEmptyView(Sr1ListFragment.this).setVisibility(View.GONE);
                        }
                        // Banners are added only while the adapter has no header items, so a
                        // second first-page load does not stack another banner.
                        if (Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners != null
                                && !Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners.isEmpty()
                                && Sr1ListFragment.this.adapter.getHeaderItems().size() == 0) {
                            int bannerPosition;
                            // Format 1 gives a carousel; any other value gives the grid item with
                            // spacing.
                            if (Sr1ListFragment.getLatestResult(Sr1ListFragment.this).bannerDisplayFormat == 1) {
                                BannerCarouselItem carouselItem = new BannerCarouselItem(Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners,
                                        Sr1ListFragment.getLatestResult(Sr1ListFragment.this).bannerRotationTime * 1000L);
                                bannerPosition = Sr1ListFragment.this.adapter.addHeaderItem(carouselItem);
                            } else {
                                List<PhotoModel> banners = Sr1ListFragment.getLatestResult(Sr1ListFragment.this).banners;
                                // Unit 1 is dip, so 8 dp at density 2.0 gives 16 px, with any
                                // fraction truncated by the cast.
                                int horizontalSpacing = (int) TypedValue.applyDimension(1, 8.0F,
                                        Sr1ListFragment.this.getResources().getDisplayMetrics());
                                int verticalSpacing = (int) TypedValue.applyDimension(1, 8.0F,
                                        Sr1ListFragment.this.getResources().getDisplayMetrics());
                                Sr1ListFragment fragment = Sr1ListFragment.this;
                                BannerHeaderItemV2 bannerItem = new BannerHeaderItemV2(banners, null, horizontalSpacing, verticalSpacing,
                                        Sr1ListFragment.getLatestResult(fragment).bannerRotationTime * 1000L);
                                bannerPosition = Sr1ListFragment.this.adapter.addHeaderItem(bannerItem);
                            }
                            // Rows start after the banner, so a banner at position 0 gives an
                            // offset of 1.
                            Sr1ListFragment.getHeaderController(Sr1ListFragment.this)
                                    .setHeaderOffset(bannerPosition + 1);
                            if (Sr1ListFragment.this.headerViews != null) {
                                Sr1ListFragment.this.headerViews.bannerPlaceholder.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Filled only when this page has results. The impression callback at the end
                    // reads it.
                    List poiItems = new ArrayList<>();
                    if (result.paginationResult != null
                            && result.paginationResult.results != null) {
                        if (!result.paginationResult.results.isEmpty()) {
                            if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                    1449381715, -1449381714, (int) System.currentTimeMillis())
                                    && Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                                Sr1ListFragment fragment = Sr1ListFragment.this;
                                Sr1ListPopupHelper.showIfNeeded(fragment, Sr1ListFragment.getPageSource(fragment),
                                        Sr1ListFragment.this.getFilterState(),
                                        Sr1ListFragment.getSr1Mode(Sr1ListFragment.this),
                                        Sr1ListFragment.getPoiList(Sr1ListFragment.this)::isEmpty,
                                        () -> Sr1ListFragment.this.onPopupDismissed());
                            }
                            // Cleared on every non-empty page and then read again from the stored
                            // search header. If several criteria match, the last one wins.
                            Sr1ListFragment.setDedicatedPromotionId(Sr1ListFragment.this, "");
                            if (Sr1ListFragment.this.poiListResult.searchHeader != null
                                    && Sr1ListFragment.this.poiListResult.searchHeader.criteria != null) {
                                for (int index = 0; index
                                        < Sr1ListFragment.this.poiListResult.searchHeader.criteria.size(); index++) {
                                    Sr1ListPoiModel.CriterionModel criterion = Sr1ListFragment.this.poiListResult.searchHeader.criteria.get(index);
                                    if (criterion != null && criterion.name != null
                                            && criterion.name.equals("dedicatedPromotionId")) {
                                        Sr1ListFragment.setDedicatedPromotionId(Sr1ListFragment.this, criterion.value);
                                    }
                                }
                            }
                            if (!TextChecker.isEmpty(Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this))) {
                                ((SearchConditionObject) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                        1140536, -1140524, (int) System.currentTimeMillis())).DedicatedPromotionId = Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this);
                            }
                            // The raw models are appended before items are built, so poiList is
                            // non-empty from here on and later responses take the next-page
                            // branches.
                            Sr1ListFragment.getPoiList(Sr1ListFragment.this)
                                    .addAll(result.paginationResult.results);
                            poiItems.addAll(Sr1ListFragment.this.buildPoiItems(result.paginationResult.results));
                            if (Sr1ListFragment.this.headerViews != null) {
                                Sr1ListFragment.this.headerViews.partnerWithUsView.setVisibility(result.showPartnerWithUs
                                        && Sr1ListFragment.this.isPartnerEntryEnabled() ? View.VISIBLE : View.GONE);
                            }
                            // A short page means the end of the list. With a page size of 20, 12
                            // results stop paging, while exactly 20 asks for more; that next
                            // request may come back empty and take the branch further down.
                            if (result.paginationResult.results.size()
                                    < Sr1ListFragment.this.getPageSize()) {
                                if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                        1449381715, -1449381714, (int) System.currentTimeMillis())) {
                                    // Outside Delivery mode, the end of the list gets a
                                    // report-restaurant row. Delivery mode just turns off
                                    // load-more.
                                    if (Sr1ListFragment.getSr1Mode(Sr1ListFragment.this) != Sr1ModeEnum.Delivery) {
                                        // Results from other regions use the anchor POI's region
                                        // when there is one.
                                        int regionId = Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this) != null
                                                && Sr1ListFragment.this.resultInOtherRegions
                                                ? Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this).regionId
                                                : ((Integer) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                                1755194993, -1755194983, (int) System.currentTimeMillis())).intValue();
                                        ReportRestaurantItem reportItem = new ReportRestaurantItem("ReportResItem",
                                                regionId, Sr1ListFragment.getReportParam(Sr1ListFragment.this));
                                        Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                                        Sr1ListFragment.this.refreshFooter();
                                    } else {
                                        Sr1ListFragment.this.adapter.setHasMore(false);
                                    }
                                } else {
                                    Sr1ListFragment.this.adapter.setHasMore(false);
                                }
                            } else {
                                Sr1ListFragment.this.adapter.setHasMore(true);
                            }
                        } else if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                1449381715, -1449381714, (int) System.currentTimeMillis())) {
                            // No results on the first page: non-Delivery modes refresh the footer,
                            // while Delivery shows the no-result view.
                            if (Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                                if (Sr1ListFragment.getSr1Mode(Sr1ListFragment.this) != Sr1ModeEnum.Delivery) {
                                    Sr1ListFragment.this.refreshFooter();
                                } else {
                                    Sr1ListFragment.this.showNoResult();
                                }
                            } else if (Sr1ListFragment.getSr1Mode(Sr1ListFragment.this) != Sr1ModeEnum.Delivery) {
                                int regionId = Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this) != null
                                        && Sr1ListFragment.this.resultInOtherRegions
                                        ? Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this).regionId
                                        : Sr1ListFragment.getCurrentRegionId(Sr1ListFragment.this);
                                ReportRestaurantItem reportItem = new ReportRestaurantItem("ReportResItem",
                                        regionId, Sr1ListFragment.getReportParam(Sr1ListFragment.this));
                                Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                                Sr1ListFragment.this.refreshFooter();
                            } else {
                                Sr1ListFragment.this.adapter.setHasMore(false);
                            }
                        } else if (!Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                            Sr1ListFragment.this.adapter.setHasMore(false);
                        } else {
                            Sr1ListFragment.this.showNoResult();
                        }
                    } else if (!(Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1449381715,
                            -1449381714, (int) System.currentTimeMillis())) {
                        if (Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                            if (Sr1ListFragment.getSr1Mode(Sr1ListFragment.this) != Sr1ModeEnum.Delivery) {
                                Sr1ListFragment.this.refreshFooter();
                            } else {
                                Sr1ListFragment.this.showNoResult();
                            }
                        } else if (Sr1ListFragment.getSr1Mode(Sr1ListFragment.this) != Sr1ModeEnum.Delivery) {
                            int regionId = Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this) != null
                                    && Sr1ListFragment.this.resultInOtherRegions
                                    ? Sr1ListFragment.getAnchorPoi(Sr1ListFragment.this).regionId
                                    : ((Integer) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this},
                                    2031722036, -2031722034, (int) System.currentTimeMillis())).intValue();
                            ReportRestaurantItem reportItem = new ReportRestaurantItem("ReportResItem",
                                    regionId, Sr1ListFragment.getReportParam(Sr1ListFragment.this));
                            Sr1ListFragment.this.adapter.addHeaderItem(reportItem);
                            Sr1ListFragment.this.refreshFooter();
                        } else {
                            Sr1ListFragment.this.adapter.setHasMore(false);
                        }
                    } else if (!Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                        Sr1ListFragment.this.adapter.setHasMore(false);
                    } else {
                        Sr1ListFragment.this.showNoResult();
                    }
                    Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 4334828, -4334821,
                            (int) System.currentTimeMillis());
                    // Tracking is only done for the plain search request
                    if (status == null) {
                        try {
                            Triple<Boolean, GAScreenNameEnum, GAActionNameEnum> tracking = Sr1TrackingHelper.resolve(
                                    Sr1ListFragment.this, result, list2,
                                    Sr1ListFragment.getScreenName(Sr1ListFragment.this),
                                    Sr1ListFragment.getActionGroup(Sr1ListFragment.this),
                                    Sr1ListFragment.getActionName(Sr1ListFragment.this),
                                    Sr1ListFragment.getDedicatedPromotionId(Sr1ListFragment.this),
                                    Sr1ListFragment.isSpecialSearch(Sr1ListFragment.this),
                                    Sr1ListFragment.getSearchSource(Sr1ListFragment.this).equals("openricepay"),
                                    Sr1ListFragment.isQuickSearch(Sr1ListFragment.this),
                                    Sr1ListFragment.getSearchType(Sr1ListFragment.this),
                                    Sr1ListFragment.this.isBookmarkedOnly(), isPage1, pageNum);
                            ((Boolean) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this,
                                    tracking.getFirst()}, -2076504768, 2076504773,
                                    (int) System.currentTimeMillis())).booleanValue();
                            GAScreenNameEnum screenName = (GAScreenNameEnum) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this,
                                    tracking.getSecond()}, 2061571326, -2061571322,
                                    (int) System.currentTimeMillis());
                            Sr1ListFragment.setActionName(Sr1ListFragment.this, tracking.getThird());
                        } catch (Exception e) {}
                    }
                    Sr1ListFragment.this.updateResumeOrderBar();
                    Sr1ListFragment.this.adapter.notifyDataSetChanged();
                    // delayedRunnable runs after 1 s. Loading is cleared and impressions for this
                    // page's items are sent after 500 ms.
                    Sr1ListFragment.this.mainHandler.postDelayed(Sr1ListFragment.this.delayedRunnable,
                            1000L);
                    Sr1ListFragment.this.mainHandler.postDelayed(() -> Sr1ListFragment.this.setLoading(false),
                            500L);
                    ((View) Sr1ListFragment.dispatch(new Object[]{Sr1ListFragment.this}, 1654137982, -1654137971,
                            (int) System.currentTimeMillis()))
                            .postDelayed(() -> Sr1ListFragment.this.trackImpressions(poiItems, false), 500L);
                }
            }

            // On failure the loading state is always cleared. A 504 shows the timeout view with a
            // reload. An empty list shows a full connection error with retry. Otherwise only the
            // load-more footer is marked as failed, so rows already shown stay.
            public void handleFailure(int statusCode, int requestCode, Exception e, Sr1ListPoiModel result) {
                if (Sr1ListFragment.this.isActive()) {
                    Sr1ListFragment.this.setLoading(false);
                    Sr1ListFragment.this.updateResumeOrderBar();
                    // 504 is the HTTP gateway timeout status.
                    if (statusCode == 504) {
                        Sr1ListFragment.onRequestTimeout(Sr1ListFragment.this);
                        Sr1ListFragment.this.showErrorView(NoResultType.TIMEOUT_TYPE,
                                view -> Sr1ListFragment.this.reload(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList));
                    } else if (Sr1ListFragment.getPoiList(Sr1ListFragment.this).isEmpty()) {
                        Sr1ListFragment.this.showConnectionError(statusCode, view -> Sr1ListFragment.this.retryRequest());
                    } else {
                        Sr1ListFragment.this.adapter.setLoadMoreFailed(true);
                        Sr1ListFragment.this.adapter.notifyDataSetChanged();
                    }
                    FragmentActivity activity = Sr1ListFragment.this.getActivity();
                    if (activity != null) {
                        // Rebuilds the options menu after a failure; getActivity() is null once
                        // the fragment is detached.
                        activity.invalidateOptionsMenu();
                    }
                }
            }
        };
        // The request is sent only while the fragment has a context.
        if (getContext() != null) {
            // Only the selected search keys are sent
            List<SearchKeyInfo> selectedKeys = new ArrayList<>();
            for (SearchKeyInfo info : list) {
                if (info.isSelect()) {
                    selectedKeys.add(info);
                }
            }
            RestaurantManager instance = RestaurantManager.getInstance();
            Context context = getContext();
            // The region id goes to the API as a string.
            int mRegionID = this.mRegionID;
            // The request is tagged with this fragment instance's string form.
            String tag = toString();
            instance.getSR1PoiList(context, method, String.valueOf(mRegionID), selectedKeys, responseHandler, tag);
        }
        int step = flop + 79;
        flip = step % 128;
        int parity = step % 2;
    }
}
