/*
 * Shows a paged list of vouchers of one coupon type inside the offers screens, with ad banners and
 * an optional promo banner mixed into the list. The search keys come from the arguments or are
 * built here. loadCoupons fills in paging, region and location keys and calls loadSearchCoupons,
 * which sends the request. Each successful page is appended to coupons and passed to
 * insertAdsAndCoupons, which places coupons and ads into the adapter. The shared fields
 * couponCursor, adCount, the banner items and isLoading keep paging consistent between pages.
 * Results from the filter, detail and cart screens come back through onActivityResult, which
 * reloads the list or patches single items.
 */
package com.norvitix.android.ui.activity.offers;

import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.Intent;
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
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdBannerItem;
import unnamed.AdPreloader;
import unnamed.AdConsentSettings;
import unnamed.HeaderBannerItem;
import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;
import unnamed.SearchKeyFilters;
import unnamed.SearchKeyUtils;
import unnamed.SearchKeyHelper;
import unnamed.SearchKeyHelperKt;
import unnamed.SearchSession;
import unnamed.SessionTracker;
import unnamed.OfferVoucherAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * As the ad search-condition provider, it hands ad banners the searchCondition object that
 * loadSearchCoupons fills from the current search keys.
 */
public class OffersVoucherFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider {
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_ONE = 1;
    /**
     * Rows asked for per request. A page with at least this many results keeps the load-more
     * footer visible.
     */
    private static final int PAGE_SIZE = 20;
    private static final int MAX_ITEMS = 350;

    /**
     * Set from the "bookmarkedOnly" argument or the setter. It is sent as a search key on every
     * load and decides which empty-state text is shown.
     */
    private boolean bookmarkedOnly = false;

    private ImageView noResultIcon;
    private TextView emptyTitle;
    private TextView emptyMessage;
    /**
     * Found only when the host is MyBookingActivity, so it stays null elsewhere and
     * updateEmptyState checks for null before using it.
     */
    private Button loginButton;

    private SearchCouponModel.SearchFilterModel searchFilter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private BannerHeaderItemV2 bannerHeader;
    private HeaderBannerItem bannerItem;
    private NorviTixRecyclerViewLoadMoreItem footerItem;
    private List<CouponModel> coupons;
    /**
     * Adapter position of the coupon last opened in the detail screen. A result with RESULT_OK
     * refreshes the row at this position.
     */
    private int selectedPosition = -1;
    private CouponModel selectedCoupon;
    private int countryId;
    private boolean isLoading;
    private List<SearchTag> tags;
    private ArrayList<SearchKeyInfo> searchKeys;

    /**
     * Index in coupons of the next coupon insertAdsAndCoupons will add to the adapter. It is reset
     * to 0 when the list holds only the latest page.
     */
    private int couponCursor = 0;
    /**
     * Number of ad banners already placed in the adapter. It is subtracted from the adapter size
     * when loadCoupons computes the paging offset, and it is capped by ADManager.MAX_BANNER_COUNT.
     */
    private int adCount = 0;
    /**
     * One instance kept for the fragment's lifetime and handed to ad banners by reference, so ads
     * see the search filters written into it later.
     */
    private final SearchConditionObject searchCondition = new SearchConditionObject();

    /**
     * Last response model from a successful search. The filter button does nothing until this is
     * set.
     */
    private SearchCouponModel searchCoupon;

    private String couponTypeId;

    public View contentView;

    private PartnerButton partnerButton;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_offer_coupons;
    }

    /**
     * Replaced with a fresh session after the filter screen returns results.
     */
    private SearchSession regionHolder = new SearchSession(SessionTracker.getInstance().getSessionId());

    @Override
    public void initView() {
        // The partner button stays hidden until a search response sets showPartnerWithUs.
        partnerButton = rootView.findViewById(R.id.partner_btn);
        partnerButton.setVisibility(View.GONE);
        partnerButton.setType("type_voucher");
        Bundle bundle = getArguments();

        if (bundle != null) {
            try {
                // Preset search keys, if any, replace the ones buildSearchKeys would make. A
                // non-empty list shows the filter button right away.
                searchKeys = bundle.getParcelableArrayList("searchKey");
                if (searchKeys != null && searchKeys.size() > 0) {
                    rootView.findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("Error on set seach key", e);
            }

        }

        // Opens the restaurant search list with a reservation-only filter. The filter is parsed
        // from the query "tmReservation=true" and adjusted for reservations. The region for this
        // fragment's country is passed under two keys.
        View.OnClickListener onClickButton = view -> {
            final FragmentActivity thisActivity = getActivity();
            if (thisActivity == null) {
                return;
            }
            Intent intent = new Intent(thisActivity, Sr1ListActivity.class);
            Bundle data = new Bundle();

            List searchKeyInfoList = SearchKeyFilters.searchKeysFromMap(HomeCuisinesFragment.parseQuery("tmReservation=true"));
            searchKeyInfoList = SearchKeyUtils.adjustReservationList(searchKeyInfoList);
            data.putParcelableArrayList("searchKey", new ArrayList<>(searchKeyInfoList));

            int tempRegionId = RegionManager.getInstance(thisActivity).getRegionIdByCountryId(countryId);
            data.putInt("TEMP_REGION_ID_KEY", tempRegionId);

            data.putInt("regionId", RegionManager.getInstance(thisActivity).getRegionIdByCountryId(countryId));
            intent.putExtras(data);
            thisActivity.startActivity(intent);
        };

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        noResultIcon = rootView.findViewById(R.id.no_result_icon);
        emptyTitle = rootView.findViewById(R.id.no_result_title);
        emptyMessage = rootView.findViewById(R.id.no_result_content);

        noResultIcon.setImageResource(R.drawable.delivery);
        emptyTitle.setText(R.string.empty_mybookmark_offer_title);
        emptyMessage.setText(R.string.empty_mybookmark_offer_message);

        // The login button is wired only inside MyBookingActivity. updateEmptyState later relabels
        // it and shows it.
        if (activity instanceof MyBookingActivity) {
            loginButton = rootView.findViewById(R.id.no_result_loginBtn);
            loginButton.setOnClickListener(onClickButton);
        }

        swipeRefreshLayout = rootView.findViewById(R.id.swipelayout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        recyclerView = rootView.findViewById(R.id.restaurants_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter();
        // The load-more footer asks for the next page only when no request is running, so
        // scrolling past the end repeatedly cannot start overlapping requests.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            if (!isLoading) {
                loadCoupons();
            }
        }));

        adapter.setHeader(new NorviTixRecyclerViewEmptyItem(60, true));
        recyclerView.setAdapter(adapter);

        // A "couponId" argument means a single coupon is shown. The same check adds a couponId
        // search key and changes a flag passed to each OfferVoucherAdapter.
        if (bundle != null && bundle.getInt("couponId", -1) != -1) {
            // hide sort and filter buttons if this fragment details one coupon
            rootView.findViewById(R.id.layout_filter_sort).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.layout_filter_sort).setVisibility(View.VISIBLE);
        }

        setupListeners();
    }

    @Override
    public void loadData() {
        // Without arguments nothing is loaded. With them, countryId, bookmarkedOnly and the coupon
        // type must be set before loadCoupons, because every search key depends on them.
        if (getArguments() == null) {
            return;
        }
        countryId = getArguments().getInt("countryId");
        bookmarkedOnly = getArguments().getBoolean("bookmarkedOnly", false);
        couponTypeId = getArguments().getString("offerType");

        loadCoupons();
    }

    /**
     * Replaces searchKeys with a new list holding the first-page keys: offset, page size, region,
     * bookmark flag, coupon type, device location if known, and any couponId or PoiID argument.
     * The offset is the adapter's item count minus the ADManager item count, clamped to 0, so an
     * empty adapter gives startat 0.
     */
    private ArrayList<SearchKeyInfo> buildSearchKeys() {
        final Bundle bundle = getArguments();
        searchKeys = new ArrayList<>();
        int couponCounts = (adapter != null && adapter.getAdapterItems() != null)
                ? adapter.getAdapterItems().size() - new ADManager(0).getItemCount() : 0;

        SearchKeyUtils.putSearchKey(searchKeys, "startat", "" + Math.max(couponCounts, 0), true, "");
        SearchKeyUtils.putSearchKey(searchKeys, "rows", "" + PAGE_SIZE, true, "");
        // A countryId of -1 falls back to the fragment's mRegionID. Any other value is mapped to a
        // region through RegionManager.
        String regionIdStr = countryId != -1 ?
                "" + RegionManager.getInstance((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionIdByCountryId(countryId) :
                "" + mRegionID;
        SearchKeyUtils.putSearchKey(searchKeys, "regionId", regionIdStr, true, "");
        SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", String.valueOf(bookmarkedOnly), true, getString(R.string.button_bookmarked));
        SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", String.valueOf(couponTypeId), true, "");

        // The geo key is added only if a best location is known. Without it the search runs
        // without a position.
        if (!SearchKeyUtils.contains(searchKeys, "geo")) {
            NorviTixLocation location = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
            if (location != null) {
                SearchKeyUtils.putSearchKey(searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), true, "");
            }
        }
        if (bundle != null) {
            if (bundle.getInt("couponId", -1) != -1) {
                SearchKeyUtils.putSearchKey(searchKeys, "couponId", String.valueOf(bundle.getInt("couponId", -1)), true, "");
            }

            if (bundle.getInt("PoiID", -1) != -1) {
                SearchKeyUtils.putSearchKey(searchKeys, "PoiID", String.valueOf(bundle.getInt("PoiID", -1)), true, "");
            }
        }

        return searchKeys;
    }

    /**
     * Before any search keys exist this reports page "1". Otherwise the page number is read from
     * the keys.
     */
    public String getPageNum() {
        if (searchKeys != null) {
            String pageTarget = GAScreenNameEnum.getPageNum(searchKeys);
            return pageTarget;
        } else {
            return "1";
        }
    }

    private void setupListeners() {
        // Scrolling up (negative dy) shows the partner button and scrolling down hides it. A dy of
        // 0 leaves it unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    partnerButton.show();
                } else if (dy > 0) {
                    partnerButton.dismiss();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Opens the filter screen with the current keys and the last response. The result returns
        // under request code 2412. It does nothing until a search has succeeded, because
        // searchCoupon supplies the filter conditions and result count.
        rootView.findViewById(R.id.filter_btn).setOnClickListener(view -> {
            final FragmentActivity thisActivity = getActivity();
            if (thisActivity == null) {
                return;
            }
            if (searchCoupon == null) {
                return;
            }

            final Bundle bundle = getArguments();

            // A "searchHead" argument replaces the response's header, which is then used below to
            // find a default sort.
            if (bundle != null && bundle.getParcelable("searchHead") != null) {
                searchCoupon.searchHeader = (SearchCouponModel.SearchHeaderModel) bundle.getParcelable("searchHead");
            }

            // Options listed here are removed from the keys passed as the current selection and
            // are passed separately, so the filter screen treats them as fixed.
            ArrayList hideAndSelectedSearchOptions = new ArrayList<>();
            if (searchCoupon.hideAndSelectedSearchOptions != null) {
                hideAndSelectedSearchOptions.addAll(searchCoupon.hideAndSelectedSearchOptions);
            }

            CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryByRegionId(mRegionID);
            CountryModel.TmConfig tmConfig = countryModel != null ? countryModel.tmConfig : null;
            Intent intent = FilterActivity.buildIntent(getActivity(),
                    new ArrayList<>(SearchKeyHelperKt.withoutSearchKeys(searchKeys, hideAndSelectedSearchOptions)),
                    hideAndSelectedSearchOptions,
                    tmConfig, mRegionID, true, false,
                    true, true, 4
                    , 36, 0, false);
            intent.putExtra("searCoupon", searchCoupon);
            intent.putExtra("couponTypeId", couponTypeId);
            // Coupon type "4" opens the filter in booking mode.
            intent.putExtra("isBooking", couponTypeId.equals("4"));
            if (searchCoupon.paginationResult != null) {
                intent.putExtra("count", searchCoupon.paginationResult.count);
            }
            // The first header criterion named "sortBy" becomes a defaultSortBy key, added only
            // once because later opens find the key already present.
            if (searchCoupon != null && searchCoupon.searchHeader != null && searchCoupon.searchHeader.criteria != null && !SearchKeyUtils.contains(searchKeys, "defaultSortBy")) {
                for (int i = 0; i < searchCoupon.searchHeader.criteria.size(); i++) {
                    if (searchCoupon.searchHeader.criteria.get(i) != null && "sortBy".equals(searchCoupon.searchHeader.criteria.get(i).name)) {
                        SearchKeyUtils.putSearchKey(searchKeys, "defaultSortBy", searchCoupon.searchHeader.criteria.get(i).value, true, "");
                        break;
                    }
                }
            }

            if (searchCoupon != null && searchCoupon.refineSearchFilter != null) {
                ArrayList cnd = (ArrayList) searchCoupon.refineSearchFilter.conditions;
                intent.putExtra("condition", cnd);
            }
            intent.putExtra("gaTagScreenName", GAScreenNameEnum.VoucherRefineList);
            startActivityForResult(intent, 2412);
        });
    }

    /**
     * Starts the list again from the first page. It clears the adapter, coupons and footer,
     * re-applies the bookmark and region keys, shows the refresh spinner and loads. Existing keys
     * are kept, so filters chosen earlier stay in force.
     */
    public void reload() {
        if (rootView != null) {
            rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        footerItem = null;
        if (coupons != null) {
            coupons.clear();
        }
        // Any earlier connection-error view is removed before the new request, which may show a
        // new one on failure.
        removeConnectionError();
        final Bundle bundle = getArguments();
        // A missing bundle gives countryId 0, not -1, so the region is then looked up for country
        // 0 instead of using mRegionID.
        countryId = bundle == null ? 0 : bundle.getInt("countryId");
        if (searchKeys == null) {
            searchKeys = buildSearchKeys();
        }

        SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", String.valueOf(bookmarkedOnly), true, getString(R.string.button_bookmarked));

        final FragmentActivity activity = getActivity();
        String regionIdStr = "";
        if (activity != null && countryId != -1) {
            regionIdStr = "" + RegionManager.getInstance(activity).getRegionIdByCountryId(countryId);
        } else {
            regionIdStr = "" + mRegionID;
        }

        SearchKeyUtils.putSearchKey(searchKeys, "regionId", regionIdStr, true, "");

        swipeRefreshLayout.setRefreshing(true);
        loadCoupons();
        adapter.notifyDataSetChanged();
    }

    /**
     * Works out the next request and sends it. When keys already exist, paging, region, bookmark,
     * type and location keys are refreshed in place. When none exist, a first-page key list is
     * built. A distance sort without GPS stops here and shows the location-service dialog instead
     * of searching.
     */
    private void loadCoupons() {
        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
        final FragmentActivity activity = getActivity();
        if (searchKeys != null) {
            String regionIdStr = "";
            if (activity != null && countryId != -1) {
                regionIdStr = "" + RegionManager.getInstance(activity).getRegionIdByCountryId(countryId);
            } else {
                regionIdStr = "" + mRegionID;
            }

            SearchKeyUtils.putSearchKey(searchKeys, "regionId", regionIdStr, true, "");
            SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", String.valueOf(bookmarkedOnly), true, getString(R.string.button_bookmarked));
            // The offset counts only coupon rows: adapter items minus ads, minus the footer item
            // if set, minus one header banner. For example, 20 coupons, 2 ads and a banner make 23
            // items, giving startat 23-2-0-1 = 20. After reload the adapter is empty but adCount
            // and the banner fields keep their old values, so 0-2-0-1 = -3, which the clamp turns
            // into 0.
            int couponCounts = adapter.getAdapterItems().size();
            couponCounts = couponCounts - adCount;
            couponCounts = couponCounts - (footerItem == null ? 0 : 1);
            couponCounts = couponCounts - (bannerItem == null && bannerHeader == null ? 0 : 1);
            SearchKeyUtils.putSearchKey(searchKeys, "startat", "" + Math.max(couponCounts, 0), true, "");
            SearchKeyUtils.putSearchKey(searchKeys, "rows", String.valueOf(PAGE_SIZE), true, "");
            SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", couponTypeId, true, "");
            if (!SearchKeyUtils.contains(searchKeys, "geo")) {
                NorviTixLocation location = activity == null ? null : GoogleGpsManager.getInstance(activity).getBestLocation();
                if (location != null) {
                    SearchKeyUtils.putSearchKey(searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), true, "");
                }
            }
            // The spinner is stopped before returning because no response will arrive to stop it.
            if (SearchKeyUtils.contains(searchKeys, "sortBy") && activity != null) {
                if (!GoogleGpsManager.getInstance(activity).isGpsAvailable() && SearchKeyHelper.hasValue(searchKeys, "sortBy", SearchSortModeEnum.Distance.toString())) {
                    if (activity instanceof NorviTixSuperActivity) {
                        ((NorviTixSuperActivity) activity).showLocationServiceDialog();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
            }
            loadSearchCoupons(searchKeys);

        } else {
            searchKeys = buildSearchKeys();
            loadSearchCoupons(searchKeys);
        }

        // A cursor past 0 means coupons were already placed, so the offers host is moved back to
        // its first page.
        if (activity instanceof OffersActivity && couponCursor != 0) {
            ((OffersActivity) activity).setCurrentPage(0);
        }
    }

    /**
     * Called after coupons already contains the new page. It walks adapter slots from the first
     * new coupon, and at each slot ADManager decides between an ad banner and the next coupon.
     * With 20 coupons after the first page, the loop starts at 0. After a second page of 20, it
     * starts at 20.
     */
    public void insertAdsAndCoupons(List<CouponModel> couponModelList) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        } else if ((coupons.size() - couponModelList.size()) == 0) {
            couponCursor = 0;
            adCount = 0;
        }

        final Bundle bundle = getArguments();
        ADManager adManager = new ADManager(0);
        // Ad unit ids are fetched fresh on each call and used from the front, one per banner. When
        // the list is empty, as in HMS builds, ad slots are skipped and nothing is added for them.
        ArrayList<String> adUnitIdArr = getAdUnitIds();
        for (int i = coupons.size() - couponModelList.size(); i < coupons.size() + adManager.getItemCount(); ++i) {
            if (adManager.getItemType(i) == ADManager.ADITEMTYPE.ADBANNER &&
                    adCount < ADManager.MAX_BANNER_COUNT) {
                if (adUnitIdArr.size() > 0) {
                    ++adCount;
                    String adUnitId = adUnitIdArr.get(0);
                    SearchConditionObject conditionObject = getSearchCondition();
                    int currentRegionId = countryId != -1 ?
                            RegionManager.getInstance(activity).getRegionIdByCountryId(countryId) : mRegionID;
                    boolean isNonPersonalAds = ProfileStore.isEnableNonPersonalAds();
                    adapter.addItem(new AdBannerItem(adUnitId, i, conditionObject, currentRegionId, 0, 0, 0, 6, true, isNonPersonalAds, AdConsentSettings.INSTANCE.getConsentStatus()));
                    adUnitIdArr.remove(0);
                }
            } else {
                // The loop runs past the coupon count to allow room for ad slots. It stops here
                // once every coupon has been placed.
                if (couponCursor >= coupons.size()) {
                    return;
                }

                final int regionId = countryId != -1 ? RegionManager.getInstance(activity).getRegionIdByCountryId(countryId) : mRegionID;
                adapter.addItem(new OfferVoucherAdapter(coupons.get(couponCursor), regionId,
                        (ItemClickListener<CouponModel>) (item, view) -> {
                            if (item != null) {
                                selectedPosition = recyclerView.getChildAdapterPosition(view);
                                selectedCoupon = item;
                                openVoucherDetail(item);
                            }
                        }, (ItemClickListener<CouponModel>) (item, view) -> {
                    if (item != null) {
                        openVoucherEditCart(item);
                    }
                }, couponTypeId, this, bundle != null && bundle.getInt("couponId", -1) == -1, false));
                couponCursor++;
            }
        }
    }

    /**
     * Switches the host's pager only when the host is OffersActivity.
     */
    public void openOffersTab(int tabPosition) {
        if (getActivity() != null && getActivity() instanceof OffersActivity) {
            ((OffersActivity) getActivity()).setCurrentPage(tabPosition);
        }
    }

    /**
     * Copies the district, category group, cuisine, dish, landmark and amenity values from the
     * keys into searchCondition. Values are joined with commas, for example ["12","15"] becomes
     * "12,15". It then requests coupons, sending only the selected keys. isLoading is set before
     * the call and cleared by both callbacks.
     */
    private void loadSearchCoupons(List<SearchKeyInfo> searchKeyInfoList) {
        for (String key : SearchKeyHelper.toValueMap(searchKeys, true).keySet()) {
            List<String> values = (List) SearchKeyHelper.toValueMap(searchKeys, true).get(key);
            // Keys with no values leave the matching condition field untouched.
            if (values == null || values.isEmpty()) {
                continue;
            }

            switch (key) {
                case "districtId":
                    searchCondition.DistID = StringUtils.join(values, ',');
                    break;
                case "categoryGroupId":
                    searchCondition.CategoryGroupID = StringUtils.join(values, ',');
                    break;
                case "cuisineId":
                    searchCondition.CsnID = StringUtils.join(values, ',');
                    break;
                case "dishId":
                    searchCondition.DishID = StringUtils.join(values, ',');
                    break;
                case "landmarkId":
                    searchCondition.LndID = StringUtils.join(values, ',');
                    break;
                case "amenityId":
                    searchCondition.AmtID = StringUtils.join(values, ',');
                    break;
            }
        }
        isLoading = true;

        ArrayList<SearchKeyInfo> searchKeyInfoArrayList = new ArrayList<>();
        for (SearchKeyInfo searchKeyInfo : searchKeyInfoList) {
            if (searchKeyInfo.isSelect()) {
                searchKeyInfoArrayList.add(searchKeyInfo);
            }

        }
        // The fragment's toString() goes with the request as its tag.
        CouponManager.getInstance().getSearchCoupons(CouponManager.OffersCouponManagerApiMethod.SearchCouponV3, searchKeyInfoArrayList, mRegionID, new IResponseHandler() {
            @Override
            public void onFailure(int errorCode, int statusCode, Exception error, Object userData) {
                handleSearchFailure(errorCode, statusCode, error, (SearchCouponModel) userData);
            }

            @Override
            public void onSuccess(int errorCode, int statusCode, byte[] body, Object userData) {
                handleSearchSuccess(errorCode, statusCode, body, (SearchCouponModel) userData);
            }

            // Ignored once the fragment is no longer active, apart from clearing isLoading. A
            // response with results appends them to coupons and places them in the adapter. An
            // empty response shows the empty state if nothing is listed yet, or otherwise marks
            // the end of the list.
            public void handleSearchSuccess(int errorCode, int statusCode, byte[] body, SearchCouponModel searchCouponModel) {
                isLoading = false;


                if (isActive()) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (searchCouponModel != null) {
                        if (searchCouponModel.showPartnerWithUs) {
                            partnerButton.setVisibility(View.VISIBLE);
                        }
                        searchCoupon = searchCouponModel;
                        // The first response's filter object is kept. Later responses replace only
                        // its conditions, so the object itself stays the same.
                        if (searchFilter == null) {
                            searchFilter = searchCoupon.refineSearchFilter;
                        } else {
                            if (searchCoupon.refineSearchFilter != null) {
                                searchFilter.conditions = searchCoupon.refineSearchFilter.conditions;
                            }
                        }

                    }

                    //Handle coupons
                    if (searchCouponModel != null && searchCouponModel.paginationResult != null && searchCouponModel.paginationResult.results != null && searchCouponModel.paginationResult.results.size() > 0) {
                        // The filter button is shown only for coupon types "1", "3" and "4".
                        if (couponTypeId.equals("1") || couponTypeId.equals("4")
                                || couponTypeId.equals("3")) {
                            rootView.findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                        }
                        rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.GONE);
                        // The footer stays visible only for a full page. For example, 20 results
                        // keep it and 13 hide it.
                        adapter.setShowFooter(searchCouponModel.paginationResult.results.size() >= PAGE_SIZE);

                        // Banners are added only with the first page, before any coupons, so they
                        // sit at the top of the list. Format 1 uses HeaderBannerItem and other
                        // formats use BannerHeaderItemV2. Rotation time is multiplied by 1000 to
                        // get milliseconds, and spacing is converted from dp to pixels.
                        if (coupons == null || coupons.isEmpty()) {
                            // Handle banners
                            if (searchCouponModel.banners != null && !searchCouponModel.banners.isEmpty()) {
                                if (searchCouponModel.bannerDisplayFormat == 1) {
                                    bannerItem = new HeaderBannerItem(searchCouponModel.banners,
                                            searchCouponModel.bannerRotationTime * 1000L, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
                                    adapter.addItem(bannerItem);
                                } else {
                                    bannerHeader = new BannerHeaderItemV2(searchCouponModel.banners, null, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()),
                                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()),
                                            searchCouponModel.bannerRotationTime * 1000L);
                                    adapter.addItem(bannerHeader);
                                }
                            }
                        }

                        // The first page's result list itself becomes coupons, and later pages are
                        // appended to it.
                        if (coupons == null) {
                            coupons = searchCouponModel.paginationResult.results;
                        } else {
                            coupons.addAll(searchCouponModel.paginationResult.results);
                        }

                        insertAdsAndCoupons(searchCouponModel.paginationResult.results);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The empty state is chosen from couponTypeId parsed as an integer, so the
                        // type must be numeric.
                        if (adapter.getAdapterItems().size() == 0) {
                            searchCoupon = searchCouponModel;
                            rootView.findViewById(R.id.sr1_no_result_layout).setVisibility(View.VISIBLE);
                            updateEmptyState(Integer.parseInt(couponTypeId));
                        } else {
                            adapter.setShowFooter(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    openOffersTab(0);
                }
            }

            // If coupons are already listed, the footer is shown so loading can be retried. With
            // no coupons, a connection error view is shown whose retry runs loadCoupons again.
            public void handleSearchFailure(int errorCode, int statusCode, Exception error, SearchCouponModel userData) {
                if (coupons != null && coupons.size() != 0) {
                    adapter.setFooterVisible(true);
                } else {
                    showConnectionError(errorCode, view -> {
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
                        loadCoupons();
                    });
                }

                adapter.notifyDataSetChanged();
                // Spinner changes are posted to the layout's queue, not set directly.
                swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));

                isLoading = false;
                openOffersTab(0);
            }
        }, toString());
    }

    /**
     * Opens the detail screen under request code 2, passing the coupon, its id and its list
     * position. Without a bundle, or with countryId -1, the region is mRegionID. Otherwise the
     * region comes from the "countryId" argument.
     */
    private void openVoucherDetail(CouponModel item) {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Bundle bundle = getArguments();
        Intent intent = new Intent(activity, VoucherDetailActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("offer", item);
        data.putInt("couponId", item.couponId);
        if (selectedPosition >= 0) {
            data.putInt("position", selectedPosition);
        }
        data.putBoolean("isOfferSr1", true);
        intent.putExtra("GASource", "voucherSr1");
        int activityRegionId = countryId != -1 && bundle != null ?
                RegionManager.getInstance(activity).getRegionIdByCountryId(bundle.getInt("countryId", countryId)) :
                mRegionID;
        data.putInt("regionId", activityRegionId);
        intent.putExtras(data);
        startActivityForResult(intent, 2);
    }

    /**
     * Chooses the icon and text for an empty list from the bookmark flag and the coupon type.
     * Bookmarked types 5, 4 or 1, and 3 each have their own text. When bookmarks are off, type 3
     * says no voucher is available and any other type shows the general message and the login
     * button.
     */
    private void updateEmptyState(int couponType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (bookmarkedOnly && couponType == 5) {
            noResultIcon.setImageResource(R.drawable.common_emptypage_booking);
            emptyTitle.setText(R.string.empty_booking_retention_offer_title);
            emptyMessage.setText(R.string.empty_booking_message);
            emptyMessage.setTextColor(ContextCompat.getColor(activity, R.color.o));
            if (loginButton != null) {
                loginButton.setText(R.string.empty_booking_action);
                loginButton.setVisibility(View.VISIBLE);
            }
        } else if (bookmarkedOnly && (couponType == 4 || couponType == 1)) {
            noResultIcon.setImageResource(R.drawable.emptypage_voucher);
            emptyTitle.setText(R.string.empty_mybookmark_offer_title);
            emptyMessage.setText(R.string.empty_mybookmark_offer_message);
            emptyMessage.setTextColor(ContextCompat.getColor(activity, R.color.o));
            // Tapping the message resets the tabs of OffersActivity. The listener stays on the
            // view after later updates.
            emptyMessage.setOnClickListener(view -> {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof OffersActivity) {
                    ((OffersActivity) fragmentActivity).resetTabs();
                }
            });
        } else if (bookmarkedOnly && couponType == STATE_THREE) {
            noResultIcon.setImageResource(R.drawable.delivery);
            emptyTitle.setText(R.string.empty_bookmarked_voucher_message);
            emptyMessage.setText(R.string.empty_bookmarked_voucher_action);
            emptyMessage.setTextColor(ContextCompat.getColor(activity, R.color.o));
            emptyMessage.setOnClickListener(view -> {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof OffersActivity) {
                    ((OffersActivity) fragmentActivity).resetTabs();
                }
            });
        } else {
            if (couponType == STATE_THREE) {
                noResultIcon.setImageResource(R.drawable.delivery);
                emptyTitle.setText(R.string.voucher_no_available_voucher);
                emptyMessage.setText("");
            } else {
                noResultIcon.setImageResource(R.drawable.emptypage_voucher);
                emptyTitle.setText(R.string.empty_general_title);
                emptyMessage.setText(R.string.empty_general_message);
                if (loginButton != null) {
                    loginButton.setText(R.string.empty_booking_action);
                    loginButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Handles three request codes. 2412 is the filter screen, whose new tags and keys trigger a
     * reload. 10108 is the cart screen. 2 is the detail screen: result code 2 replaces a row, 1
     * moves the host to page 1, and RESULT_OK copies bookmark changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (requestCode == 2412 && data != null) {
            regionHolder = new SearchSession(SessionTracker.getInstance().getSessionId());
            // Each extra replaces its field only when present, so a result without tags or keys
            // keeps the current ones.
            tags = data.getSerializableExtra("tag") != null ? (List<SearchTag>) data.getSerializableExtra("tag") : tags;
            searchKeys = data.getParcelableArrayListExtra("searchKey") != null ? data.getParcelableArrayListExtra("searchKey") : searchKeys;
            if (coupons != null) {
                coupons.clear();
            }
            swipeRefreshLayout.setRefreshing(true);
            reload();
        } else if (requestCode == 10108 && resultCode == Activity.RESULT_OK && data != null) {
            // The cart's isNewUser and isBizRegister flags are saved into the arguments so the
            // next openVoucherEditCart passes them back.
            getArguments().putBoolean("isNewUser", data.getBooleanExtra("isNewUser", false));
            getArguments().putBoolean("isBizRegister", data.getBooleanExtra("isBizRegister", false));
        } else if (requestCode == 2) {
            if (resultCode == 2 && data != null) {
                int position = data.getIntExtra("position", -1);
                if (position < 0) {
                    Log.w("Invalide updated position: " + position);
                    return;
                }
                CouponModel coupon = data.getParcelableExtra("coupon");
                if (coupon == null) {
                    Log.w("couponModel null");
                    return;
                }

                final Bundle bundle = getArguments();
                int regionId = countryId != -1 ? RegionManager.getInstance(activity).getRegionIdByCountryId(countryId) : mRegionID;
                // The row at the returned position is rebuilt from the returned coupon. Its detail
                // listener reopens that coupon, not the tapped item.
                adapter.setItem(position, new OfferVoucherAdapter(coupon, regionId, (ItemClickListener<CouponModel>) (item, view) -> {
                    selectedPosition = position;
                    selectedCoupon = item;
                    openVoucherDetail(coupon);
                }, (ItemClickListener<CouponModel>) (item, view) -> {
                    if (item != null) {
                        openVoucherEditCart(item);
                    }
                }, couponTypeId, this, bundle != null && bundle.getInt("couponId", -1) == -1, false));
                adapter.notifyDataSetChanged();
            } else if (resultCode == 1) {
                if (activity instanceof OffersActivity) {
                    ((OffersActivity) activity).setCurrentPage(1);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // Bookmark state is copied onto the coupon object already in the list, so
                // refreshing one row is enough. The returned position becomes selectedPosition
                // only when both coupons exist. Otherwise the previous position is refreshed.
                int position = data != null ? data.getIntExtra("position", -1) : -1;
                if (position < 0) {
                    Log.w("Invalide updated position: " + position);
                    return;
                }
                CouponModel coupon = data.getParcelableExtra("coupon");
                if (coupon != null && selectedCoupon != null) {
                    selectedPosition = position;
                    selectedCoupon.isBookmarked = coupon.isBookmarked;
                    selectedCoupon.bookmarkedUserCount = coupon.bookmarkedUserCount;
                }
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * Affects only later loads. reload and loadCoupons write this value into the search keys.
     */
    public void setBookmarkedOnly(boolean bookmarkedOnly) {
        this.bookmarkedOnly = bookmarkedOnly;
    }

    @Override
    public void onDestroy() {
        // Clears the shared session tracker when this fragment is destroyed.
        SessionTracker.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            ArrayList<String> AdUnitId = new ArrayList<>();
            if (!getResources().getBoolean(R.bool.is_hms)) {
                // ad unit ids are read from static fields of resolved classes
                int firstOffset = TextUtils.lastIndexOf("", '0') + 13;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                AdUnitId.add((String) ((Class<?>) ClassResolver.resolve(firstOffset,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 13489))).getField("ConcurrentKt").get(null));
                AdUnitId.add((String) ((Class<?>) ClassResolver.resolve(12 - (ViewConfiguration.getEdgeSlop() >> 16),
                        ViewConfiguration.getTapTimeout() >> 16, (char) (13489 - (android.os.Process.myTid() >> 22))))
                        .getField("getOpPackageName").get(null));
                int thirdOffset = 12 - Gravity.getAbsoluteGravity(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                AdUnitId.add((String) ((Class<?>) ClassResolver.resolve(thirdOffset,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13488)))
                        .getField("DispatchIntCommandMountItem").get(null));
                int fourthOffset = 11 - TextUtils.lastIndexOf("", '0');
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                AdUnitId.add((String) ((Class<?>) ClassResolver.resolve(fourthOffset, offsetBefore,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13488)))
                        .getField("DebugCoroutineInfoImpl").get(null));
            }
            return AdUnitId;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public SearchConditionObject getSearchCondition() {
        return searchCondition;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads ads for the current region each time the fragment resumes, with this fragment
        // supplying the search condition.
        AdPreloader.preload(mRegionID, this);
    }

    /**
     * The checkout tracking event is sent before the offer-detail check, so it is recorded even
     * when a coupon without tmOfferDetail makes this return early. The cart opens under request
     * code 10108.
     */
    private void openVoucherEditCart(CouponModel item) {
        //tracking
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERCHECKOUT.getGaTagName(), "CityID:" + mRegionID + "; VoucherID:" + item.couponId);

        if (item.tmOfferDetail == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), VoucherEditCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", item.couponId);
        bundle.putInt("regionId", item.regionId);
        bundle.putInt("PoiID", item.poiId);
        if (item.pois != null) {
            bundle.putInt("poiSize", item.pois.size());
        }
        // The photo is the first door photo's full URL if there is one, then the first POI's door
        // photo, and otherwise an empty string.
        bundle.putString("photo_url", item.doorPhotos != null && item.doorPhotos.size() > 0 && item.doorPhotos.get(0).urls != null
                ? item.doorPhotos.get(0).urls.getFull()
                : (item.pois != null && !item.pois.isEmpty()
                && item.pois.get(0).doorPhoto != null && item.pois.get(0).doorPhoto.getUrls() != null
                ? item.pois.get(0).doorPhoto.getUrls().getFull()
                : ""));
        bundle.putParcelable("COUPON_MODEL", item);
        bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser", false));
        bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister", false));

        intent.putExtras(bundle);
        startActivityForResult(intent, 10108);
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
