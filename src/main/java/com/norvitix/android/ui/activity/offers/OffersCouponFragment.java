/*
 * Shows a paged list of offer coupons for one offer type, mixing header banners and ad banners
 * into the list, and opens the filter, offer-detail and bookmark-category screens. loadData reads
 * the fragment arguments and calls loadOffers, which writes region, paging, type and location keys
 * into the shared searchKeys list and hands it to fetchCoupons. The response handler appends each
 * page to coupons, and appendCoupons turns the new page into adapter items. The paging offset is
 * the adapter item count minus bannerCount, so coupons, couponIndex, bannerCount and the adapter
 * items must stay in step; refreshCoupons clears them together. Results from launched screens come
 * back through onActivityResult, told apart by request code.
 */
package com.norvitix.android.ui.activity.offers;

import unnamed.GoogleGpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdBannerItem;
import unnamed.AdConsentSettings;
import unnamed.HeaderBannerItem;
import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.MultiTypeAdapter;
import unnamed.OfferCouponItem;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import unnamed.SearchKeyHelper;
import unnamed.SearchKeyHelperKt;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import unnamed.SearchSession;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Also supplies ad banners with the current search condition and ad unit ids through the
 * ADManager.SearchConditionProvider methods at the end of the class.
 */
public class OffersCouponFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider {

    /**
     * Request code for OfferDetailActivity. onActivityResult tests the detail screen's result
     * codes 2 and 1 separately from this value.
     */
    public final static int OFFER_DETAIL_REQUEST_CODE = 2;

    /**
     * Rows asked for per request. A page returning at least this many results keeps the load-more
     * footer visible.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * When true, the request carries bookmarkedOnly=true, and the empty state switches to the
     * bookmark-specific messages.
     */
    private boolean bookmarkedOnly = false;
    /**
     * Shared request state. Every load overwrites its paging, region and type entries in place,
     * and the filter screen can replace the whole list.
     */
    private ArrayList<SearchKeyInfo> searchKeys = new ArrayList<>();
    /**
     * A value of -1 means the region comes from the inherited mRegionID rather than from
     * RegionManager's mapping of this id.
     */
    private int countryId;
    /**
     * Every coupon loaded so far, across pages. Set from the first response and then extended with
     * addAll, so it is null until the first non-empty page arrives.
     */
    private List<CouponModel> coupons;
    /**
     * The coupon whose detail screen was opened last. onActivityResult copies the returned
     * bookmark state onto this same object.
     */
    private CouponModel selectedCoupon;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the tapped coupon, or -1 before any tap. It is sent to the detail screen
     * and used to refresh that single row.
     */
    private int selectedPosition = -1;
    /**
     * Coupon type id as a numeric string. The code compares it with "1", "4" and the retention
     * type value, and parses it with Integer.parseInt for the empty state, so it must be non-null
     * and numeric.
     */
    private String offerType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MultiTypeAdapter adapter;
    /**
     * Set when a request starts and cleared in both response paths. The load-more footer checks it
     * so that only one page request runs at a time.
     */
    private boolean isLoading;
    /**
     * Replaced with a fresh session each time the filter screen returns results.
     */
    private SearchSession syncHelper = new SearchSession(SessionTracker.getInstance().getSessionId());
    private List<SearchTag> tagList;
    /**
     * The bookmark button view kept from gotoSr2Category. Its R.id.poi_model tag gives the item to
     * bookmark when the category screen returns.
     */
    private View bookmarkAnchorView;
    /**
     * Index into coupons of the next coupon still to be placed in the adapter. A non-zero value
     * means earlier pages have been shown.
     */
    private int couponIndex = 0;
    /**
     * Number of ad banner items in the adapter. It is capped by ADManager.MAX_BANNER_COUNT and
     * subtracted from the adapter size to get the server offset.
     */
    private int bannerCount = 0;
    /**
     * Filled from the search keys in fetchCoupons and handed to ad banners. A field keeps its last
     * value when a later request has no ids for its key.
     */
    private final SearchConditionObject searchCondition = new SearchConditionObject();
    /**
     * Latest non-null response. The filter button does nothing until this is set by a first
     * successful load.
     */
    private SearchCouponModel searchCouponModel;
    /**
     * Taken from the first non-null response only; later responses do not replace it.
     */
    private SearchCouponModel.SearchFilterModel searchFilter;

    private LinearLayout emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyTitle;
    private TextView emptyContent;
    private Button emptyLoginButton;

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gives the analytics page number derived from the search keys. It falls back to "1" when
     * there are no keys.
     */
    public String getPageNum() {
        if (searchKeys != null) {
            return GAScreenNameEnum.getPageNum(searchKeys);
        }
        return "1";
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_offer_coupons;
    }

    /**
     * Binds the list, the pull-to-refresh layout and the empty-state views, and installs a
     * load-more footer that calls loadOffers when no request is running.
     */
    @Override
    public void initView() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipelayout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        recyclerView = rootView.findViewById(R.id.restaurants_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyIcon = rootView.findViewById(R.id.no_result_icon);
        emptyTitle = rootView.findViewById(R.id.no_result_title);
        emptyContent = rootView.findViewById(R.id.no_result_content);
        emptyIcon.setImageResource(R.drawable.emptypage_voucher);
        emptyTitle.setText(R.string.empty_mybookmark_offer_title);
        emptyContent.setText(R.string.empty_mybookmark_offer_message);
        // Inside MyBookingActivity, the empty state gains a button that opens the restaurant list
        // filtered by tmReservation=true for this country's region. The button and the message
        // start hidden; updateEmptyState shows them later.
        if (getActivity() instanceof MyBookingActivity) {
            emptyLoginButton = rootView.findViewById(R.id.no_result_loginBtn);
            emptyLoginButton.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                Bundle bundle = new Bundle();
                List fixedKeys = SearchKeyFilters.searchKeysFromMap(HomeCuisinesFragment.parseQuery("tmReservation=true"));
                bundle.putParcelableArrayList("searchKey", new ArrayList<>(fixedKeys));
                bundle.putInt("TEMP_REGION_ID_KEY", RegionManager.getInstance(getActivity().getApplicationContext()).getRegionId(countryId));
                bundle.putInt("regionId", RegionManager.getInstance(getActivity().getApplicationContext()).getRegionId(countryId));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            });
            emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            emptyContent.setVisibility(View.GONE);
            emptyLoginButton.setVisibility(View.GONE);
        }
        adapter = new MultiTypeAdapter();
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            if (!isLoading) {
                loadOffers();
            }
        }));
        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(60, true));
        recyclerView.setAdapter(adapter);
        setupFilterButton();
    }

    /**
     * Without arguments nothing loads. A missing countryId reads as 0 through getInt's default,
     * which is not the -1 that selects mRegionID.
     */
    @Override
    public void loadData() {
        if (getArguments() == null) {
            return;
        }
        countryId = getArguments().getInt("countryId");
        bookmarkedOnly = getArguments().getBoolean("bookmarkedOnly", false);
        offerType = getArguments().getString("offerType");

        loadOffers();
    }

    /**
     * Fills searchKeys with the same paging, region, type and location entries as loadOffers and
     * returns that same list. loadOffers calls it only when searchKeys is null. It computes the
     * offset from ADManager's item count rather than bannerCount.
     */
    private ArrayList<SearchKeyInfo> buildSearchKeys() {
        int currentItemCount = adapter.getAdapterItems().size();
        int adBanner = new ADManager(0).getItemCount();
        int startAt = Math.max(currentItemCount - adBanner, 0); // ads take adapter positions, so they are left out of the start offset
        SearchKeyUtils.putSearchKey(searchKeys, "startat", startAt + "", true, "");
        SearchKeyUtils.putSearchKey(searchKeys, "rows", PAGE_SIZE + "", true, "");
        // A countryId of -1 falls back to mRegionID; any other value is mapped to a region id
        // through RegionManager.
        String region = countryId != -1 ? (RegionManager.getInstance((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionId(countryId) + "") :
                (mRegionID + "");
        SearchKeyUtils.putSearchKey(searchKeys, "regionId", region, true, "");
        SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", bookmarkedOnly + "", true,  getString(R.string.button_bookmarked));
        SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", offerType + "", true, "");

        // An existing geo key, for example one chosen in the filter, is kept. Otherwise the best
        // known device location is added as "lat,lng", and no key is added if no location is
        // available.
        if (!SearchKeyUtils.contains(searchKeys, "geo")) {
            NorviTixLocation location = GoogleGpsManager
                    .getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
            if (location != null) {
                SearchKeyUtils.putSearchKey(
                        searchKeys,
                        "geo",
                        location.getLatitude() + ","
                                + location.getLongitude(), true, "");
            }
        }
        return searchKeys;
    }


    /**
     * Opens the category picker for the item tagged on the anchor view, passing its poiId when
     * there is one. It does nothing if either argument is null. The result returns under request
     * code 2666.
     */
    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View anchorView) {

        if (rootModel != null && anchorView != null) {
            bookmarkAnchorView = anchorView;
            BookmarkableModel poi = (BookmarkableModel) anchorView.getTag(R.id.poi_model);

            Intent intent = new Intent(this.getActivity(), Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            if (poi != null) {
                bundle.putInt("poiId", poi.poiId);
            }
            bundle.putString("title", getString(R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", rootModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2666);
        }
    }

    /**
     * The filter button sends FilterActivity the current keys minus the hidden-and-selected
     * options, with those options passed separately. The results return under request code 2412
     * and lead to refreshCoupons.
     */
    private void setupFilterButton() {
        rootView.findViewById(R.id.filter_btn).setOnClickListener(v -> {
            if (getActivity() == null || searchCouponModel == null) {
                return;
            }
            Bundle bundle = getArguments();
            // A searchHead argument overrides the header from the last response before the model
            // is passed on.
            if (bundle != null && bundle.getParcelable("searchHead") != null) {
                searchCouponModel.searchHeader = bundle.getParcelable("searchHead");
            }

            ArrayList selectedSearchOptions = new ArrayList<>();
            if (searchCouponModel.hideAndSelectedSearchOptions != null) {
                selectedSearchOptions.addAll(searchCouponModel.hideAndSelectedSearchOptions);
            }

            CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
            CountryModel.TmConfig tmConfig = countryModel != null ? countryModel.tmConfig : null;

            Intent intent = FilterActivity.buildIntent(
                    getActivity(),
                    new ArrayList<>(SearchKeyHelperKt.withoutSearchKeys(searchKeys, selectedSearchOptions)),
                    selectedSearchOptions,
                    tmConfig,
                    mRegionID,
                    true,
                    false,
                    true,
                    true,
                    4,
                    37,
                    0,
                    false);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("searCoupon", searchCouponModel);
            intent.putExtra("couponTypeId", offerType);
            // Type "4" is treated as the booking list. It also sets the analytics screen name, so
            // offerType must not be null here.
            intent.putExtra("isBooking", offerType.equals("4"));
            if (offerType.equals("4")) {
                intent.putExtra("gaTagScreenName", GAScreenNameEnum.BookingCouponList);
            }
            intent.putExtra("count", searchCouponModel.paginationResult.count);
            startActivityForResult(intent, 2412);
        });
    }

    /**
     * Restarts from the first page. Clearing both the adapter and coupons makes the next offset 0,
     * and setting bookmarkedOnly and regionId again picks up any change made through
     * setBookmarkedOnly.
     */
    public void refreshCoupons() {
        if (rootView == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = getArguments();

        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
        adapter.clearItems();
        if (this.coupons != null) {
            this.coupons.clear();
        }
        removeConnectionError();
        // Unlike loadData, missing arguments give countryId 1 here rather than 0.
        countryId = bundle == null ? 1 : bundle.getInt("countryId");
        SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", bookmarkedOnly + "", true,  getString(R.string.button_bookmarked));

        String region = countryId != -1 ? ("" + RegionManager.getInstance(activity).getRegionId(countryId)) :
                (mRegionID + "");
        SearchKeyUtils.putSearchKey(searchKeys, "regionId", region, true, "");

        swipeRefreshLayout.setRefreshing(true);

        loadOffers();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the request for the next page and starts it. It returns early, without fetching, when
     * the activity is gone or when distance sorting is selected without GPS.
     */
    private void loadOffers() {
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }
        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
        if (searchKeys != null) {
            String region = countryId != -1 ? ("" + RegionManager.getInstance(activity).getRegionId(countryId)) :
                    (mRegionID + "");
            SearchKeyUtils.putSearchKey(searchKeys, "regionId", region, true, "");

            SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", bookmarkedOnly + "", true,  getString(R.string.button_bookmarked));

            // Offset trace: after one page of 20 coupons and 2 ad banners the adapter holds 22
            // items, so startat is 22 - 2 = 20. Math.max keeps the offset from going below 0.
            int currentItemCount = adapter.getAdapterItems().size();
            int adBanner = bannerCount;
            int startAt = Math.max(currentItemCount - adBanner, 0);
            SearchKeyUtils.putSearchKey(searchKeys, "startat", startAt + "", true, "");
            SearchKeyUtils.putSearchKey(searchKeys, "rows", PAGE_SIZE + "", true, "");
            SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", offerType + "", true, "");

            if (!SearchKeyUtils.contains(searchKeys, "geo")) {
                NorviTixLocation location = GoogleGpsManager
                        .getInstance(activity).getBestLocation();
                if (location != null) {
                    SearchKeyUtils
                            .putSearchKey(
                                    searchKeys,
                                    "geo",
                                    location.getLatitude() + ","
                                            + location.getLongitude(), true, "");
                }
            }
            // Sorting by distance without GPS stops the load and turns off the refresh spinner,
            // because the request cannot be served. The user is asked to enable location instead.
            if (SearchKeyUtils.contains(searchKeys, "sortBy")
                    && !GoogleGpsManager.getInstance(activity)
                    .isGpsAvailable()
                    && SearchKeyHelper.hasValue(searchKeys,
                    "sortBy",
                    SearchSortModeEnum.Distance.toString())) {
                swipeRefreshLayout.setRefreshing(false);
                activity.showLocationServiceDialog();
                return;
            }

            fetchCoupons(searchKeys);
        } else {
            fetchCoupons(buildSearchKeys());
        }
        // Once coupons have been placed, the host OffersActivity is moved to page 2 for type "4"
        // and to page 1 otherwise. handleSuccess later calls setActivityTab(0) when the response
        // arrives.
        if (activity instanceof OffersActivity && couponIndex != 0) {
            ((OffersActivity) activity).setCurrentPage(offerType.equals("4") ? 2 : 1);
        }
    }

    /**
     * Turns the latest page into adapter items. coupons must already contain resultCoupons at its
     * end, as handleSuccess arranges. The loop covers positions from the first new coupon up to
     * the total coupon count plus ADManager's item count, and lets ADManager decide which
     * positions hold ad banners.
     */
    public void appendCoupons(final List<CouponModel> resultCoupons) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When the page is the whole list, this is a first page, so both counters restart at 0.
        if (coupons.size() - resultCoupons.size() == 0) {
            couponIndex = 0;
            bannerCount = 0;
        }
        ADManager adBuilder = new ADManager(0);
        ArrayList<String> unitIds = getAdUnitIds();
        // Example: on a first page of 20 coupons, i starts at 0. At each position ADManager marks
        // as a banner, an ad is added, until MAX_BANNER_COUNT is reached; every other position
        // takes coupons.get(couponIndex).
        for (int i = coupons.size() - resultCoupons.size();
             i < coupons.size() + adBuilder.getItemCount(); i++) {
            if (adBuilder.getItemType(i) == ADManager.ADITEMTYPE.ADBANNER && bannerCount < ADManager.MAX_BANNER_COUNT) {
                // Each banner uses up the first remaining unit id. When no ids remain, that banner
                // position adds no item.
                if (unitIds.size() > 0) {
                    bannerCount++;
                    adapter.addItem(new AdBannerItem(
                            unitIds.get(0),
                            i,
                            getSearchCondition(),
                            countryId != -1 ? RegionManager.getInstance(activity).getRegionId(countryId) : mRegionID,
                            0,
                            6,
                            0,
                            0,
                            true,
                            ProfileStore.isEnableNonPersonalAds(),
                            AdConsentSettings.INSTANCE.getConsentStatus()));
                    unitIds.remove(0);
                }
            } else {
                // Stops once every loaded coupon has been placed, so extra loop positions past the
                // list add nothing.
                if (couponIndex >= coupons.size()) {
                    break;
                }
                adapter.addItem(new OfferCouponItem(coupons.get(couponIndex),
                        countryId != -1 ? RegionManager.getInstance(activity).getRegionId(countryId) : mRegionID,
                        (couponModel, view) -> {
                            if (couponModel != null) {
                                // Stores the tapped row's adapter position so the detail screen's
                                // result can refresh that row. The analytics source is
                                // "RetentionCoupon" for the retention offer type and "Bookmark"
                                // for any other type.
                                selectedPosition = recyclerView.getChildAdapterPosition(view);
                                selectedCoupon = couponModel;
                                openOfferDetail(selectedCoupon, offerType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))
                                        ? "RetentionCoupon" : "Bookmark");
                            }
                        },
                        offerType, this));
                couponIndex++;
            }
        }
    }

    /**
     * Switches the host's page only when the host is an OffersActivity. Any other host is left
     * alone.
     */
    public void setActivityTab(int offerType) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof OffersActivity)) {
            return;
        }
        ((OffersActivity) activity).setCurrentPage(offerType);
    }

    /**
     * Copies the selected ids for the district, category group, cuisine, landmark, amenity and
     * dish keys into searchCondition as comma-joined strings. It then sends only the entries of
     * the given list that are marked selected. The id map is built from the searchKeys field, not
     * from the parameter.
     */
    private void fetchCoupons(List<SearchKeyInfo> searchKeyInfoList) {
        for (String key : SearchKeyHelper.toValueMap(searchKeys, true).keySet()) {
            List<String> idList = SearchKeyHelper.toValueMap(searchKeys, true).get(key);
            if (idList == null || idList.isEmpty()) {
                continue;
            }
            switch (key) {
                case "districtId":
                    searchCondition.DistID = StringUtils.join(idList, ',');
                    break;
                case "categoryGroupId":
                    searchCondition.CategoryGroupID = StringUtils.join(idList, ',');
                    break;
                case "cuisineId":
                    searchCondition.CsnID = StringUtils.join(idList, ',');
                    break;
                case "landmarkId":
                    searchCondition.LndID = StringUtils.join(idList, ',');
                    break;
                case "amenityId":
                    searchCondition.AmtID = StringUtils.join(idList, ',');
                    break;
                case "dishId":
                    searchCondition.DishID = StringUtils.join(idList, ',');
                    break;
            }
        }

        // Set before the call so the load-more footer cannot start a second request while this one
        // is pending.
        isLoading = true;
        ArrayList<SearchKeyInfo> searchInfoList = new ArrayList<>();
        for (SearchKeyInfo searchInfo : searchKeyInfoList) {
            if (searchInfo.isSelect()) {
                searchInfoList.add(searchInfo);
            }
        }
        CouponManager.getInstance().getSearchCoupons(CouponManager.OffersCouponManagerApiMethod.SearchCouponV3, searchInfoList, mRegionID,
                new IResponseHandler() {
            @Override
            public void onFailure(int requestKey, int responseKey, Exception exception, Object model) {
                handleFailure(requestKey, responseKey, exception, (SearchCouponModel) model);
            }

            @Override
            public void onSuccess(int requestKey, int responseKey, byte[] rawResult, Object model) {
                handleSuccess(requestKey, responseKey, rawResult, (SearchCouponModel) model);
            }

            // isLoading is cleared before the isActive check, so loading can resume even when the
            // fragment is no longer active.
            public void handleSuccess(int requestKey, int responseKey, byte[] rawResult, SearchCouponModel model) {
                isLoading = false;
                if (!isActive()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (model != null) {
                    searchCouponModel = model;
                    if (searchFilter == null) {
                        searchFilter = searchCouponModel.refineSearchFilter;
                    }
                }

                // A non-empty page shows the filter button for types "1" and "4". The footer stays
                // only when the page was full: 20 results keep it, 13 hide it.
                if (model != null && model.paginationResult != null && model.paginationResult.results != null
                        && model.paginationResult.results.size() > 0) {
                    if (offerType.equals("1")
                            || offerType.equals("4")) {
                        rootView.findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                    }
                    rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
                    adapter.setShowFooter(model.paginationResult.results.size() >= PAGE_SIZE);
                    // Banners are added only before any coupon is loaded, so they head the list
                    // once. Format 1 uses HeaderBannerItem; any other format uses
                    // BannerHeaderItemV2 with 7dp values. The rotation time is multiplied by 1000,
                    // so it is read as seconds.
                    if ((coupons == null || coupons.isEmpty()) && model.banners != null && !model.banners.isEmpty()) {

                        if (model.bannerDisplayFormat == 1) {
                            adapter.addItem(new HeaderBannerItem(model.banners, model.bannerRotationTime * 1000L));
                        } else {
                            adapter.addItem(new BannerHeaderItemV2(model.banners, null,
                                    (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            7, getResources().getDisplayMetrics()),
                                    (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            7, getResources().getDisplayMetrics()),
                                    model.bannerRotationTime * 1000L));
                        }
                    }
                    // The model's results list itself becomes coupons on the first page and is
                    // extended with addAll on later pages. appendCoupons relies on the new results
                    // being at the end of coupons.
                    if (coupons == null) {
                        coupons = model.paginationResult.results;
                    } else {
                        coupons.addAll(model.paginationResult.results);
                    }
                    appendCoupons(model.paginationResult.results);

                    adapter.notifyDataSetChanged();
                } else {
                    // An empty response with nothing in the adapter shows the no-result layout
                    // with type-specific text. An empty later page just removes the footer.
                    if (adapter.getAdapterItems().size() == 0) {
                        searchCouponModel = model;
                        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.VISIBLE);
                        updateEmptyState(Integer.parseInt(offerType));
                    } else {
                        adapter.setShowFooter(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                setActivityTab(0);
            }

            // With nothing loaded, a connection error view is shown whose retry calls loadOffers
            // again. With coupons already shown, the footer is kept so the user can retry paging.
            public void handleFailure(int requestKey, int responseKey, Exception exception, SearchCouponModel model) {
                if (coupons == null || coupons.size() == 0) {
                    showConnectionError(requestKey, view -> {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                        loadOffers();
                    });
                } else {
                    adapter.setFooterVisible(true);
                }
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                isLoading = false;
                setActivityTab(0);
            }
        }, toString());
    }

    /**
     * Chooses the empty-state text by type. Bookmarked type 5 gives the retention message.
     * Bookmarked types 4 and 1 give a tappable message that resets the host's tabs. Every other
     * case gives the general message and, when present, shows the booking button.
     */
    private void updateEmptyState(int couponType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (bookmarkedOnly && couponType == 5) {
            emptyTitle.setText(R.string.empty_booking_retention_offer_title);
            emptyContent.setText(R.string.empty_booking_message);
            if (emptyLoginButton != null) {
                emptyLoginButton.setVisibility(View.GONE);
            }
        } else if (bookmarkedOnly && (couponType == 4 || couponType == 1)) {
            emptyTitle.setText(R.string.empty_mybookmark_offer_title);
            emptyContent.setText(R.string.empty_mybookmark_offer_message);
            emptyContent.setTextColor(ContextCompat.getColor(activity, R.color.o));
            emptyContent.setOnClickListener(view -> {
                FragmentActivity activity1 = getActivity();
                if (activity1 instanceof OffersActivity) {
                    ((OffersActivity) activity1).resetTabs();
                }
            });
        } else {
            emptyTitle.setText(R.string.offer_empty_title);
            emptyContent.setTextColor(ContextCompat.getColor(activity, R.color.dgy));
            emptyContent.setText(R.string.empty_general_message);
            emptyContent.setOnClickListener(null);
            if (emptyLoginButton != null) {
                emptyLoginButton.setText(R.string.empty_booking_action);
                emptyLoginButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Handles results from the filter screen (2412), the offer detail screen
     * (OFFER_DETAIL_REQUEST_CODE) and the bookmark category picker (2666). Nothing is done if the
     * fragment is detached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (requestCode == 2412 && data != null) {
            syncHelper = new SearchSession(SessionTracker
                    .getInstance().getSessionId());
            // Only non-null extras replace the current tags and keys, so a filter result without
            // them keeps the previous search keys.
            if (data.getExtras().getSerializable("tag") != null) {
                tagList = (List<SearchTag>) data.getExtras().getSerializable("tag");
            }
            if (data.getExtras().getParcelableArrayList("searchKey") != null) {
                searchKeys = data.getExtras().getParcelableArrayList("searchKey");
            }
            if (coupons != null) {
                coupons.clear();
            }
            swipeRefreshLayout.setRefreshing(true);
            refreshCoupons();
        } else if (requestCode == OFFER_DETAIL_REQUEST_CODE) {
            // Result 2 copies the bookmark flag and count onto selectedCoupon and redraws the row
            // at the returned position. Result 1 moves an OffersActivity host to page 1.
            if (resultCode == 2 && data != null) {
                if (data.getExtras().getParcelable("coupon") != null && selectedCoupon != null) {
                    selectedPosition = data.getExtras().getInt("position");
                    selectedCoupon.isBookmarked = ((CouponModel) data.getExtras().getParcelable("coupon")).isBookmarked;
                    selectedCoupon.bookmarkedUserCount = ((CouponModel) data.getExtras().getParcelable("coupon")).bookmarkedUserCount;
                }
                adapter.notifyItemChanged(selectedPosition);
            } else if (resultCode == 1) {
                if (activity instanceof OffersActivity) {
                    ((OffersActivity) activity).setCurrentPage(1);
                }
            }
        } else if (requestCode == 2666) {
            if (data != null) {
                PoiBookmarkCategoryRootModel rootModel = data.getExtras().getParcelable("categories");
                if (rootModel != null) {
                    // Bookmarked categories from both lists are merged into one set, so a category
                    // appearing in both is added once as far as the model's equality allows.
                    Set<PoiBookmarkCategoryModel> selectedBookmarkCategories = new HashSet<>();

                    if (rootModel.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryModel categoryModel : rootModel.getBookmarkCategories()) {
                            if (categoryModel != null && categoryModel.isBookmarked()) {
                                selectedBookmarkCategories.add(categoryModel);
                            }
                        }
                    }
                    if (rootModel.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryModel categoryModel : rootModel.getLatestBookmarkCategories()) {
                            if (categoryModel != null && categoryModel.isBookmarked()) {
                                selectedBookmarkCategories.add(categoryModel);
                            }
                        }
                    }

                    BookmarkableModel poiModel = null;
                    if (bookmarkAnchorView != null) {
                        poiModel = (BookmarkableModel) bookmarkAnchorView.getTag(R.id.poi_model);
                    }
                    // When the user left every category unticked, the item goes into the region's
                    // default category. If the region is unknown, no bookmark is made.
                    if (selectedBookmarkCategories.isEmpty()) {
                        PoiBookmarkCategoryModel defaultCategory = new PoiBookmarkCategoryModel();
                        // update bookmarkCategoryId with default category id.
                        CountryModel region = RegionManager.getInstance(activity.getApplicationContext()).getCountry(mRegionID);
                        if (null != region) {
                            defaultCategory.setBookmarkCategoryId(region.defaultBookmarkPoiCategoryId);
                            selectedBookmarkCategories.add(defaultCategory);
                            BookmarkWidgetHelper.bookmark(poiModel, mRegionID, new ArrayList<>(selectedBookmarkCategories), rootModel.isPrivate(), bookmarkAnchorView, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(poiModel, mRegionID, new ArrayList<>(selectedBookmarkCategories), rootModel.isPrivate(), bookmarkAnchorView, null);
                    }
                }
            } else { // no categories returned: bookmark into the default category
                // The picker returned no data, so the item is bookmarked in the default category
                // as not private. This depends on the region being known.
                List<PoiBookmarkCategoryModel> defaultCategories = new ArrayList<>(1);
                PoiBookmarkCategoryModel defaultCategory = new PoiBookmarkCategoryModel();
                // update bookmarkCategoryId with default category id.
                CountryModel region = RegionManager.getInstance(activity.getApplicationContext()).getCountry(mRegionID);
                if (null != region) {
                    defaultCategory.setBookmarkCategoryId(region.defaultBookmarkPoiCategoryId);
                    defaultCategories.add(defaultCategory);
                    BookmarkableModel poiModel = null;
                    if (bookmarkAnchorView != null) {
                        poiModel = (BookmarkableModel) bookmarkAnchorView.getTag(R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(poiModel, mRegionID, defaultCategories, false, bookmarkAnchorView, null);
                }
            }
        }
    }


    /**
     * Opens the detail screen for a coupon under OFFER_DETAIL_REQUEST_CODE. It passes the row
     * position only when one was recorded.
     */
    private void openOfferDetail(CouponModel couponModel, String GASource) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = getArguments();
        Intent intent = new Intent(activity, OfferDetailActivity.class);
        Bundle dataBundle = new Bundle();
        dataBundle.putParcelable("offer", couponModel);
        dataBundle.putString("offerType", offerType);
        if (selectedPosition >= 0) {
            dataBundle.putInt("position", selectedPosition);
        }
        dataBundle.putBoolean("isOfferSr1", true);
        intent.putExtra("GASource", GASource);
        // The region id comes from the argument countryId when arguments exist, otherwise from the
        // field. A field value of -1 uses mRegionID directly.
        dataBundle.putInt("regionId", countryId != -1 ? RegionManager.getInstance(activity.getApplicationContext()).getRegionId(bundle == null ? countryId : bundle.getInt("countryId", countryId)) : mRegionID);
        // Retention offers, whether identified by list type or by redeem method, also carry the
        // transfer code and entity id when the coupon has TM offer details.
        if (offerType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))
                || couponModel.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
            if (couponModel.tmOfferDetail != null) {
                dataBundle.putString("transferCode", couponModel.tmOfferDetail.getTransferCode());
                dataBundle.putInt("entityId", couponModel.tmOfferDetail.getEntityId());
            }
        }
        intent.putExtras(dataBundle);
        startActivityForResult(intent, OFFER_DETAIL_REQUEST_CODE);
    }

    /**
     * Takes effect on the next loadOffers or refreshCoupons call, which write the flag into
     * searchKeys.
     */
    public void setBookmarkedOnly(boolean bookmarkedOnly) {
        this.bookmarkedOnly = bookmarkedOnly;
    }

    /**
     * Clears the shared SessionTracker state when this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        SessionTracker
                .getInstance().reset();
        super.onDestroy();
    }


    /**
     * Supplies the ad unit ids consumed in order by appendCoupons. On builds whose is_hms resource
     * is true the list is empty, so no ad banners are added. Otherwise it holds four values, each
     * read from a static field of a class obtained through ClassResolver.
     */
    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            // ad unit ids are read by reflection from decoded classes
            ArrayList unitIds = new ArrayList<>();
            if (!getResources().getBoolean(R.bool.is_hms)) {
                unitIds.add(((Class) ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 12, TextUtils.getOffsetBefore("", 0), (char) (13489 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))).getField("ConcurrentKt").get(null));
                unitIds.add(((Class) ClassResolver.resolve(12 - View.resolveSizeAndState(0, 0, 0), ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (13489 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))))).getField("getOpPackageName").get(null));
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                unitIds.add(((Class) ClassResolver.resolve(12 - TextUtils.indexOf("", ""), ViewConfiguration.getWindowTouchSlop() >> 8, (char) ((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 13489))).getField("DispatchIntCommandMountItem").get(null));
                unitIds.add(((Class) ClassResolver.resolve(13 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), Color.blue(0), (char) (13489 - View.resolveSize(0, 0)))).getField("DebugCoroutineInfoImpl").get(null));
            }
            return unitIds;
        } catch (Throwable throwable) {
            // Any reflection failure, checked or not, escapes as the original throwable rather
            // than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the same object fetchCoupons fills, so ad banners see the most recent filter ids.
     */
    @Override
    public SearchConditionObject getSearchCondition() {
        return searchCondition;
    }

    /**
     * Finds the coupon by equals and redraws the whole list when it is present. coupons must be
     * non-null when this is called.
     */
    public void updateCoupon(CouponModel couponModel) {
        int position = coupons.indexOf(couponModel);
        if (position >= 0) {
            adapter.notifyDataSetChanged();
        }
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
