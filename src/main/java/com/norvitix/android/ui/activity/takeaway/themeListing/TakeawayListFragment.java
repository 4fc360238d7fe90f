/*
 * Shows a paged list of restaurants for a takeaway, delivery, dine-in or food-court theme, built
 * from search keys kept in searchParams and fetched through RestaurantManager. Location drives the
 * search: the picker, GPS, a chosen address or a delivery address writes a geo key and a distance
 * sort, and refreshList clears the list and calls loadPois, which adds paging, theme and argument
 * keys before each request. Each successful page goes through bindListResult and appendPois, which
 * add header, filter-bar, banner, ad and POI rows to listAdapter; an empty first page shows a
 * no-result child fragment instead. The view model's delivery-mode value switches between takeaway
 * and delivery searches, and onActivityResult feeds the answers of the login, location, POI
 * search, bookmark and QR screens back into the search keys or the list. The selected address and
 * the filter-picked search keys are static, so every instance shares them.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.LocationManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.AddressSearchByLocationModel;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.delivery.location.ChangeLocationActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2;
import com.norvitix.android.ui.activity.sr2.MessageShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.SwitchButton;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import unnamed.AdBannerItem;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import unnamed.AnalyticsTracker;
import unnamed.HeaderBannerItem;
import unnamed.ThemeListingTncAdapter;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.ConfirmButton3;
import unnamed.ThemeFilterIconLoader;
import unnamed.CountFormatter;
import unnamed.LastSelectedLocation;
import unnamed.LocationServiceChecker;
import unnamed.GoogleGpsManager;
import unnamed.NearbyDistanceIndicator;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.DynamicClassLoader;
import unnamed.SearchConditionBuilder;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import unnamed.SearchKeyHelper;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.sr2.ShareIntentViewItem;
import unnamed.TakeAwaySpecialListAdapter;
import unnamed.TakeAwayBasketManager;
import unnamed.TakeawayListFragmentBinding;
import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;

public class TakeawayListFragment extends NorviTixSuperFragment {
    /**
     * Scales a POI's distance before it is compared with nearbyDistanceMeters in appendPois; a
     * distance of 0.6 becomes 600, which is past the default 500.
     */
    private static final float METERS_PER_KM = 1000.0f;
    public static final int DEFAULT_CODE = 104;
    /**
     * String form of the takeaway theme, matched against the theme_type argument when a POI click
     * is tracked and in trackPageView.
     */
    public static final String takeawayThemeType = TakeAwayTheme.Takeaway.toString();
    /**
     * Argument keys that buildSearchParams copies straight into every search. The set is filled
     * once by the static block below and is static, so all instances read the same set.
     */
    private static final Set<String> searchParamKeys = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Static, so the chosen address is shared by every instance and outlives a single fragment.
     * setSelectedAddress writes it and also records the point in LastSelectedLocation;
     * openPoiOrder and the basket bar read it to pass a delivery address on.
     */
    private static AddressModel selectedAddress = null;
    /**
     * Request codes whose answers are routed in onActivityResult; the other codes handled there
     * (1118, 2312, 2666, 3001, 49374) appear as literals.
     */
    private static final int LOGIN_REQUEST_CODE = 1;
    private static final int SEARCH_POI_REQUEST_CODE = 2;
    private static final int DELIVERY_ADDRESS_REQUEST_CODE = 527;
    /**
     * Argument flags read in onCreate and applyDeliveryState. Delivery on with the TAS flag off
     * opens the list in delivery mode, and both on always offers the delivery switch.
     */
    public static final String ENABLE_DELIVERY_KEY = "EnableDelivery";
    public static final String ENABLE_TAS_KEY = "EnableTAS";
    /**
     * Search keys added through banner photos and filter-bar options. Static, so shared by every
     * instance; cleared in onDestroy. When the location screen or the POI search returns new keys,
     * each key listed here is first removed from searchParams and the list is emptied.
     */
    private static final ArrayList<String> selectedSearchKeys = new ArrayList<>();
    /**
     * Resume-order bar views, found in initView and filled by updateBasketBar.
     */
    View basketBarContainer;
    TextView basketInfoText;
    TextView viewBasketButton;
    PartnerButton partnerButton;
    /**
     * Holds every row of the list: filter and banner header rows, the terms row, ad banners, POI
     * rows and promo banners, plus a load-more footer. Its item count sets ad positions in
     * appendPois and the page number in trackPageView.
     */
    protected MultiTypeAdapter listAdapter;
    private SwipeRefreshLayout refreshLayout;
    private SwitchButton themeSwitch;
    protected View noResultLayout;
    /**
     * True from the start of loadPois until a response for the current mode arrives; the load-more
     * footer and refreshLocationBar do nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Copy of mRegionID taken when the instance is built; the location picker sends this copy,
     * while the rest of the class reads mRegionID directly.
     */
    private final int regionId = mRegionID;
    /**
     * The live search request, a list of key/value entries edited through SearchKeyHelper.
     * Location code writes geo and sortBy, filters and banners write their own keys, and
     * buildSearchParams adds paging, region and theme keys before each request. The location
     * screen's district result can replace the whole list.
     */
    protected ArrayList<SearchKeyInfo> searchParams = new ArrayList<>();
    /**
     * Address last searched through handleLocationChange. When it differs from the static selected
     * address on resume or on becoming visible, the location pass runs again. Set to null after a
     * district result, which turns that check off until a new address is searched.
     */
    private AddressModel currentAddress;
    public static final String SCANNER_SUFFIX = "_SCANNER";
    /**
     * Tags returned with district keys by the location screen; their keys are removed from the
     * search when a new address is picked, and their presence makes the label show district names.
     */
    protected List<SearchTag> selectedTags = new ArrayList<>();
    /**
     * POI last tapped in the list; its id goes to the delivery address map and it takes the
     * bookmark state returned under request 2312.
     */
    protected PoiModel selectedPoi;
    protected TextView poiSearchButton;
    private TextView locationText;
    private View pickerView;
    /**
     * View whose bookmark button opened the category screen; its R.id.poi_model tag names the POI
     * that is bookmarked when request 2666 returns.
     */
    private View bookmarkAnchor;
    /**
     * POIs loaded so far across pages. Its size is the startat offset of the next request, and an
     * empty list marks the first page in bindListResult and appendPois.
     */
    private final List<PoiModel> poiList = new ArrayList<>();
    /**
     * Handles a tap on a POI row: sends an analytics event when delivery mode is off, then opens
     * ordering for that POI.
     */
    private final ListItemClickListener<PoiModel> poiClickListener = new ListItemClickListener() {
        public void trackPoiClick(PoiModel poi) {
            TakeawayListFragment.this.selectedPoi = poi;
            try {
                // Analytics are sent only when delivery mode is off or unset; a delivery-mode tap
                // goes straight to ordering.
                Boolean value = TakeawayListFragment.this.viewModel.getDeliveryMode().getValue();
                if (value == null || !value) {
                    boolean isTakeaway = true;
                    // Takeaway and food-court themes are tracked as takeaway; any other theme is
                    // tracked as self-order and adds the POI's dine-in mode to the label. Any
                    // exception in this block, such as missing arguments, is only logged, so
                    // ordering still opens.
                    if (!TakeawayListFragment.takeawayThemeType.equals(TakeawayListFragment.this.getArguments().getString("theme_type")) && !ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(TakeawayListFragment.this.getArguments().getString("theme_type"))) {
                        isTakeaway = false;
                    }
                    // For region 2, POI 7 and page name theme the label reads CityID:2; POIID:7
                    // ;Sr:themesr1.
                    String str = "CityID:" + TakeawayListFragment.this.mRegionID + "; POIID:" + TakeawayListFragment.this.selectedPoi.poiId + " ;Sr:" + TakeawayListFragment.this.getGaPageName() + "sr1";
                    if (!isTakeaway) {
                        str = str + "; Mode:" + TakeawayListFragment.this.selectedPoi.dineInInfo.getModeForGA();
                    }
                    AnalyticsTracker.getInstance().trackEvent(TakeawayListFragment.this.getContext(), isTakeaway ? GAActionGroupEnum.Takeaway.getGaTagName() : GAActionGroupEnum.SelfOrder.getGaTagName(), isTakeaway ? GAActionNameEnum.TAKEAWAYORDER.getGaTagName() : GAActionNameEnum.SELFORDER.getGaTagName(), str);
                }
            } catch (Exception e) {
                Log.d("error on GA");
            }
            TakeawayListFragment takeawayListFragment = TakeawayListFragment.this;
            takeawayListFragment.openPoiOrder(takeawayListFragment.selectedPoi);
        }

        @Override
        public void onItemClicked(Object obj) {
            trackPoiClick((PoiModel) obj);
        }
    };
    /**
     * Tracks the row where POIs beyond the nearby distance begin; its position decides when
     * scrolling shows or hides the floating header.
     */
    private NearbyDistanceIndicator distanceHelper;
    /**
     * Click handler for banner photos that carry a search key. A selected photo's key is removed
     * from the search and from selectedSearchKeys, an unselected one is added with an empty value,
     * and the list reloads from the first page. Views whose tag is not a PhotoModel, or whose
     * photo has no key, are ignored.
     */
    protected View.OnClickListener filterClickListener = view -> {
        Object tag = view.getTag();
        if (tag instanceof PhotoModel) {
            PhotoModel photoModel = (PhotoModel) tag;
            if (photoModel.getSearchKey() != null) {
                if (photoModel.getSelected()) {
                    selectedSearchKeys.remove(photoModel.getSearchKey());
                    SearchKeyHelper.removeSearchKey(this.searchParams, photoModel.getSearchKey());
                } else {
                    selectedSearchKeys.add(photoModel.getSearchKey());
                    SearchKeyHelper.putSearchKey(this.searchParams, photoModel.getSearchKey(), "");
                }
                refreshList();
            }
        }
    };
    /**
     * Distance in metres past which the indicator row is placed. Reset on every first page from
     * the country's defaultNearbyDistance, or 500 when that is missing or not positive.
     */
    private int nearbyDistanceMeters = 500;
    /**
     * Counts POI rows added since the last reset; promo banners go after the 2nd, 4th and 6th. The
     * location picker also passes it as count when a district key is set and it is above 0.
     */
    private int appliedFilterCount = 0;
    /**
     * Index of the next adsBanners entry to insert; reset together with the list.
     */
    private int bannerIndex = 0;
    /**
     * Icon-loading jobs keyed by the view id of each filter group, so binding a group again
     * cancels its earlier load; onDestroy cancels every job left in the map.
     */
    private final Map<Integer, Job> jobsByGroupId = new ConcurrentHashMap<>();
    /**
     * Menu actions bound in onCreateOptionsMenu, where a null listener hides its item. appendPois
     * sets the scan action for dine-in and food-court themes and clears share for them; share is
     * set only from a result with a short URL while no scan action exists.
     */
    private View.OnClickListener scanClickListener = null;
    private View.OnClickListener shareClickListener = null;
    /**
     * Guests go through login first with request code 1, and onActivityResult opens the orders
     * screen after a successful login.
     */
    private final View.OnClickListener orderClickListener = view -> {
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
            return;
        }
        openMyOrders();
    };
    private TakeawayListFragmentViewModel viewModel;
    /**
     * Set on every first page: true only when location services are available and the search sorts
     * by distance. Only then does appendPois place the distance indicator.
     */
    private boolean distanceFilterEnabled;
    /**
     * Guards the floating header so a show or hide animation does not start while another is
     * running; scroll events during an animation are dropped.
     */
    private boolean headerAnimating;
    /**
     * Sticky distance header created lazily by ensureFloatingHeader and added to the root view.
     */
    private TextView floatingHeader;
    /**
     * POI or chain chosen in the POI search screen; its key is removed again when the user clears
     * the filter with the search button.
     */
    private QuickSearchTipModel pendingSearchTip;
    /**
     * Filter option tapped by a guest; it is clicked again after a successful login under request
     * 1118.
     */
    private View pendingFilterView;

    static {
        // Promotion and delivery codes given as arguments are forwarded into every search by
        // buildSearchParams.
        searchParamKeys.add("promoCode");
        searchParamKeys.add("deliveryCode");
        searchParamKeys.add("promotionId");
    }

    /**
     * Always marks the instance as the takeaway theme, replacing any theme_type already in the
     * bundle. The key is put after setArguments, which still takes effect because the fragment
     * keeps the same Bundle object.
     */
    public static TakeawayListFragment newInstance(Bundle bundle) {
        TakeawayListFragment takeFragmentTake = new TakeawayListFragment();
        takeFragmentTake.setArguments(bundle);
        bundle.putString("theme_type", TakeAwayTheme.Takeaway.toString());
        return takeFragmentTake;
    }

    /**
     * Binds views, sets up the list with its load-more footer and scroll handling, registers the
     * opening POI with the basket manager for its theme, and starts the location handling.
     * viewModel must already exist, as onCreate creates it. The delivery-mode observer reruns the
     * search whenever the mode changes, and the final refreshLocation(true) runs the first
     * location pass.
     */
    @Override
    public void initView() {
        this.poiSearchButton = this.rootView.findViewById(R.id.poi_search_button);
        this.poiSearchButton.setOnClickListener(view -> {
            // The button acts as a toggle: while its text is the all-branches label a POI filter
            // is active, so a tap clears it and restores the magnifier icon; otherwise the tap
            // opens the POI search.
            boolean equals = this.poiSearchButton.getText().equals(getString(R.string.poi_all_branch));
            boolean takeaway = true;
            if (equals) {
                this.viewModel.getPoiFilterActive().setValue(false);
                this.poiSearchButton.setText(R.string.restaurant);
                this.poiSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.magnifier, 0, 0, 0);
                // The chosen POI's key is removed and the list reloads; with no chosen POI only
                // the button resets and the list is not reloaded.
                if (this.pendingSearchTip != null) {
                    SearchKeyHelper.removeSearchKey(this.searchParams, this.pendingSearchTip.getSearchKey());
                    refreshList();
                    return;
                }
                return;
            }
            Intent intent = new Intent(view.getContext(), SearchPoiActivity.class);
            // The current GPS position, when known, is passed as lat,lng so the POI search can
            // rank by distance; results are grouped by chain.
            NorviTixLocation location = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
            if (location != null) {
                intent.putExtra("EXTRA_GEO", location.getLatitude() + "," + location.getLongitude());
            }
            intent.putExtra("EXTRA_GROUP_BY_CHAIN", true);
            // The POI search is told to look for takeaway unless delivery mode is on.
            if (this.viewModel.getDeliveryMode().getValue() == Boolean.TRUE) {
                takeaway = false;
            }
            intent.putExtra("EXTRA_TAKE_WAY", takeaway);
            startActivityForResult(intent, SEARCH_POI_REQUEST_CODE);
        });
        // Text shrinks from 14 down to 1 in steps of 1 to fit the button; the last argument 2 is
        // TypedValue.COMPLEX_UNIT_SP, so the sizes are in sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.poiSearchButton, 1, 14, 1, 2);
        this.partnerButton = this.rootView.findViewById(R.id.partner_btn);
        this.partnerButton.setType("type_takeaway");
        // The partner button is shown only after a result that asks for it.
        this.partnerButton.setVisibility(View.GONE);
        this.themeSwitch = this.rootView.findViewById(R.id.switch_button_themelist);
        SwipeRefreshLayout swipeRefreshLayout = this.rootView.findViewById(R.id.swipe_refresh_layout);
        this.refreshLayout = swipeRefreshLayout;
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        RecyclerView recyclerView = this.rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        this.listAdapter = new MultiTypeAdapter();
        this.listAdapter.setHasStableIds(true);
        // The load-more footer asks for the next page in the current mode unless a request is
        // running; the offset comes from poiList.size() in buildSearchParams, so after one full
        // page startat becomes 20.
        this.listAdapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(() -> {
            if (!this.isLoading) {
                trackPageView();
                Boolean value = this.viewModel.getDeliveryMode().getValue();
                loadPois(value != null && value.booleanValue());
            }
        }));
        recyclerView.setAdapter(this.listAdapter);
        this.distanceHelper = new NearbyDistanceIndicator(FacebookSdk.getApplicationContext());
        // Scrolling up (negative dy) shows the partner button and hides the sticky header;
        // scrolling down hides the button and, once the first visible row reaches the distance
        // indicator row, shows the sticky header.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                if (i2 < 0) {
                    TakeawayListFragment.this.partnerButton.show();
                } else if (i2 > 0) {
                    TakeawayListFragment.this.partnerButton.dismiss();
                }
                // Acts only when an indicator row exists (a position of 0 or more) and the header
                // has been created.
                if (TakeawayListFragment.this.distanceHelper.getIndicatorPosition() >= 0 && TakeawayListFragment.this.floatingHeader != null) {
                    if (i2 < 0) {
                        TakeawayListFragment.this.hideStickyHeader();
                        return;
                    }
                    if (i2 > 0) {
                        int firstVisible = layoutManager.findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition gives -1 when no row is visible, which is
                        // skipped.
                        if (firstVisible != -1 && firstVisible >= TakeawayListFragment.this.distanceHelper.getIndicatorPosition()) {
                            TakeawayListFragment.this.showStickyHeader();
                        }
                    }
                }
            }
        });
        this.basketInfoText = this.rootView.findViewById(R.id.info);
        this.viewBasketButton = this.rootView.findViewById(R.id.view_basket);
        this.basketBarContainer = this.rootView.findViewById(R.id.basket_bar_container);
        this.noResultLayout = this.rootView.findViewById(R.id.no_result_layout);
        // Registers the opening POI with the basket manager for its theme: takeaway and food-court
        // share the takeaway basket, dine-in uses its own, and other themes register nothing.
        if (getArguments() != null) {
            if (TakeAwayTheme.Takeaway.toString().equals(getArguments().getString("theme_type")) || TakeAwayTheme.Foodcourt.toString().equals(getArguments().getString("theme_type"))) {
                TakeAwayBasketManager.getInstance().selectPoi(this.mRegionID, getArguments().getInt("poi_id"));
                TakeAwayBasketManager.getInstance().addPoi(getNorviTixSuperActivity().getPoiModel());
            } else if (TakeAwayTheme.Dinein.toString().equals(getArguments().getString("theme_type"))) {
                DineInBasketManager.getInstance().selectPoi(this.mRegionID, getArguments().getInt("poi_id"));
                DineInBasketManager.getInstance().addPoi(getNorviTixSuperActivity().getPoiModel());
            }
        }
        // Seeds geo and sortBy before any request, from the stored address or the device.
        updateLocationHeader();
        this.locationText = this.rootView.findViewById(R.id.picker_label);
        this.pickerView = this.rootView.findViewById(R.id.picker);
        // The picker stays hidden until showLocationFailure shows it.
        this.pickerView.setVisibility(View.GONE);
        setupThemeSwitch();
        this.viewModel.getDeliveryMode().observe(this, bool -> {
            if (bool.booleanValue()) {
                if (DeliveryBasketManager.getInstance().getSelectedAddress() == null) {
                    openDeliveryAddressMap();
                    return;
                }
                SupportedDeliveryAddressModel deliveryAddress = DeliveryBasketManager.getInstance().getSelectedAddress();
                if (!TextUtils.isEmpty(deliveryAddress.getLine3())) {
                    showLocationFailure(false);
                    this.locationText.setText(deliveryAddress.getLine3());
                }
                SearchKeyHelper.putSearchKey(this.searchParams, "geo", deliveryAddress.getMapLatitude() + "," + deliveryAddress.getMapLongitude(), false, "");
                SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
                refreshList();
                return;
            }
            refreshLocation(false);
        });
        refreshLocation(true);
    }

    @Override
    public void onDestroy() {
        // Static state shared with other instances is cleared here, so a new listing starts with
        // no filter picks and no last location.
        super.onDestroy();
        selectedSearchKeys.clear();
        LastSelectedLocation.clear();
        // The jobs are copied before the map is cleared so cancelling does not walk the live map.
        Collection<Job> values = new ArrayList<>(this.jobsByGroupId.values());
        this.jobsByGroupId.clear();
        for (Job next : values) {
            next.cancel(null);
        }
    }

    public void refreshDeliveryLocation() {
        TakeawayListFragmentViewModel takeawayListFragmentViewModel = this.viewModel;
        if (takeawayListFragmentViewModel != null && Objects.equals(takeawayListFragmentViewModel.getDeliveryMode().getValue(), Boolean.TRUE) && DeliveryBasketManager.getInstance().getSelectedAddress() != null && !TextUtils.equals(this.locationText.getText(), DeliveryBasketManager.getInstance().getSelectedAddress().getLine3())) {
            this.viewModel.getDeliveryMode().setValue(true);
        }
    }

    /**
     * Opens the address map with the current delivery address and the last tapped POI's id, or
     * null when none was tapped; the answer returns under DELIVERY_ADDRESS_REQUEST_CODE. Nothing
     * happens while detached.
     */
    private void openDeliveryAddressMap() {
        if (getContext() != null) {
            SupportedDeliveryAddressModel deliveryAddress = DeliveryBasketManager.getInstance().getSelectedAddress();
            Context context = getContext();
            PoiModel poiModel = this.selectedPoi;
            startActivityForResult(DeliveryAddressMapActivity.createIntent(context, poiModel == null ? null : Integer.valueOf(poiModel.poiId), deliveryAddress, false), DELIVERY_ADDRESS_REQUEST_CODE);
        }
    }

    /**
     * Decides whether the delivery switch is offered for the latest result. A link with both
     * delivery and TAS enabled always gets the switch; otherwise it needs isDeliveryEnabled() and
     * the server flag. The basket bar is refreshed afterwards because it hides while the switch is
     * offered.
     */
    private void applyDeliveryState(boolean deliveryEnabled) {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.getBoolean(ENABLE_DELIVERY_KEY, false) || !arguments.getBoolean(ENABLE_TAS_KEY, false)) {
            if (!isDeliveryEnabled() || !deliveryEnabled) {
                this.viewModel.getDeliverySwitchEnabled().setValue(false);
            } else {
                this.viewModel.getDeliverySwitchEnabled().setValue(true);
            }
            updateBasketBar();
            return;
        }
        Log.d("Deeplink with both delivery and TAS enabled.");
        this.viewModel.getDeliverySwitchEnabled().setValue(true);
        updateBasketBar();
    }

    /**
     * The left icon swings through -15, 10, -5 and 0 degrees over 600 ms around its top centre,
     * and choosing the right option plays a vertical shake. The switch is added as a lifecycle
     * observer of this fragment.
     */
    private void setupThemeSwitch() {
        AnimatorSet rotateAnimatorSet = new AnimatorSet();
        rotateAnimatorSet.playSequentially(ObjectAnimator.ofFloat(this.themeSwitch.getLeftImage(), "rotation", new float[]{-15.0f, 10.0f, -5.0f, 0.0f}));
        rotateAnimatorSet.setDuration(600);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_vertical);
        this.themeSwitch.setLeftAnimationSet(rotateAnimatorSet);
        final ImageView leftImage = this.themeSwitch.getLeftImage();
        // The pivot can only be placed once the image has a width, so this listener waits for a
        // layout with non-zero width and then removes itself.
        leftImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (leftImage.getWidth() != 0) {
                    TakeawayListFragment.this.themeSwitch.getLeftImage().setPivotX(((float) TakeawayListFragment.this.themeSwitch.getLeftImage().getWidth()) / 2.0f);
                    TakeawayListFragment.this.themeSwitch.getLeftImage().setPivotY(0.0f);
                    leftImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        this.themeSwitch.setRightOptionSelectedAnimation(shakeAnimation);
        getLifecycle().addObserver(this.themeSwitch);
    }

    protected AddressModel getSelectedAddress() {
        // Reads the static address shared by all instances.
        return selectedAddress;
    }

    /**
     * Also records the point in LastSelectedLocation: latitude and longitude are preferred, map
     * coordinates are used when those are both 0, and nothing is recorded when all four are 0. A
     * null address is stored as is.
     */
    protected void setSelectedAddress(AddressModel addressModel) {
        if (addressModel != null) {
            if (addressModel.latitude != 0.0d || addressModel.longitude != 0.0d) {
                LastSelectedLocation.update(addressModel.latitude, addressModel.longitude);
            } else if (addressModel.mapLatitude != 0.0d || addressModel.mapLongitude != 0.0d) {
                LastSelectedLocation.update(addressModel.mapLatitude, addressModel.mapLongitude);
            }
        }
        selectedAddress = addressModel;
    }

    /**
     * Chooses the starting geo and sort. A stored address with a formatted text gives its
     * coordinates and distance sorting; without one, location services on give a geo value from
     * the helper below and distance sorting, and services off remove geo and sort by score.
     */
    private void updateLocationHeader() {
        AddressModel selectedAddress2 = getSelectedAddress();
        if (selectedAddress2 == null || TextUtils.isEmpty(selectedAddress2.formattedAddress)) {
            if (LocationServiceChecker.INSTANCE.isLocationAvailable(FacebookSdk.getApplicationContext())) {
                // The geo value here is the string returned by the dispatch helper for the
                // context.
                SearchKeyHelper.putSearchKey(this.searchParams, "geo", (String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis()), true, "");
                SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                return;
            }
            SearchKeyHelper.removeSearchKey(this.searchParams, "geo");
            SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.ORScoreDesc.toString(), true, "");
            return;
        }
        // Map coordinates are used unless both are 0, in which case the plain latitude and
        // longitude are used.
        if (selectedAddress2.mapLatitude == 0.0d && selectedAddress2.mapLongitude == 0.0d) {
            SearchKeyHelper.putSearchKey(this.searchParams, "geo", selectedAddress2.latitude + "," + selectedAddress2.longitude, true, "");
        } else {
            SearchKeyHelper.putSearchKey(this.searchParams, "geo", selectedAddress2.mapLatitude + "," + selectedAddress2.mapLongitude, true, "");
        }
        SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
    }

    /**
     * Sends a search event only when a sortBy key is set. The label joins the region, the source
     * passed in, the sort value and the formatted filter keys, for example CityID:2
     * ;Sr:sortfilterbar ;sortFlt: followed by the sort and filters.
     */
    public void trackSearch(String str) {
        String sortBy = SearchKeyHelper.getValue(this.searchParams, "sortBy");
        if (sortBy != null) {
            // The search keys are turned into a map by the helper's dispatch call and then
            // formatted for the label.
            String filters = AnalyticsTracker.formatSearchKeys((Map) SearchKeyHelper.dispatch(new Object[]{this.searchParams}, 2101006937, -2101006930, (int) System.currentTimeMillis()));
            AnalyticsTracker.getInstance().trackEvent(FacebookSdk.getApplicationContext(), GAActionGroupEnum.SearchRelated.getGaTagName(), GAActionNameEnum.SEARCHTHEMETAKEAWAY.getGaTagName(), "CityID:" + this.mRegionID + " ;Sr:" + str + " ;sortFlt:" + sortBy + filters);
        }
    }

    /**
     * Fills one filter group with the server's options; the header row calls it for each group and
     * passes every group in list2 so a click can clear all of them. Icons load asynchronously: the
     * job is stored under the group's view id and an older unfinished job for that group is
     * cancelled. At most one option across all groups stays selected.
     */
    protected void bindFilterBar(List<FilterBarOptionModel> list, Sr1ListPoiModel.SearchHeaderModel searchHeaderModel, ViewGroup viewGroup, List<? extends ViewGroup> list2) {
        synchronized (this) {
            // No options hides the group.
            if (list == null || list.isEmpty()) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            viewGroup.setVisibility(View.VISIBLE);
            Job running = this.jobsByGroupId.get(viewGroup.getId());
            if (running != null) {
                running.cancel(null);
            }
            View.OnClickListener optionClickListener = view -> {
                // The selection state is read first because the loop below clears it.
                boolean isSelected = view.isSelected();
                // Clear every option in all filter groups before applying the clicked one
                for (ViewGroup group : list2) {
                    int childCount = group.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = group.getChildAt(i);
                        // Each option view is expected to hold an R.id.icon image, whose tint is
                        // cleared with the selection.
                        ImageView imageView = (ImageView) childAt.findViewById(R.id.icon);
                        if (childAt.getTag() instanceof FilterBarOptionModel) {
                            FilterBarOptionModel filterBarOptionModel = (FilterBarOptionModel) childAt.getTag();
                            SearchKeyHelper.removeSearchKey(this.searchParams, filterBarOptionModel.getSearchKey());
                            selectedSearchKeys.remove(filterBarOptionModel.getSearchKey());
                            if (childAt instanceof ViewGroup) {
                                for (int i2 = 0; i2 < ((ViewGroup) childAt).getChildCount(); i2++) {
                                    ((ViewGroup) childAt).getChildAt(i2).setSelected(false);
                                }
                            }
                            childAt.setSelected(false);
                            imageView.clearColorFilter();
                        }
                    }
                }
                if (view.getTag() instanceof FilterBarOptionModel) {
                    FilterBarOptionModel filterBarOptionModel2 = (FilterBarOptionModel) view.getTag();
                    Boolean value = this.viewModel.getDeliveryMode().getValue();
                    // A newly picked option of type 25 needs a logged-in user: guests log in first
                    // and the option is clicked again after a successful login under request 1118.
                    if (!isSelected) {
                        if (filterBarOptionModel2.getType() == 25 && AuthStore.getIsGuest()) {
                            this.pendingFilterView = view;
                            Intent intent = new Intent(getContext(), ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            startActivityForResult(intent, 1118);
                        } else {
                            // The option's key is stored with the option's name as its display
                            // value and remembered in selectedSearchKeys.
                            SearchKeyHelper.putSearchKey(this.searchParams, filterBarOptionModel2.getSearchKey(), filterBarOptionModel2.getName());
                            selectedSearchKeys.add(filterBarOptionModel2.getSearchKey());
                            // A key may hold several parts joined by &. If a header criterion of
                            // type 70 matches any part and has extra text, that text replaces the
                            // location label and locks the picker.
                            String[] keys = filterBarOptionModel2.getSearchKey().split("&");
                            Set<String> keySet = new HashSet<>();
                            Collections.addAll(keySet, keys);
                            boolean criterionApplied = false;
                            if (searchHeaderModel != null && searchHeaderModel.criteria != null) {
                                for (Sr1ListPoiModel.CriterionModel next : searchHeaderModel.criteria) {
                                    if (next.type == 70 && keySet.contains(next.searchKey) && next.extraData != null) {
                                        setLocationText(next.extraData);
                                        criterionApplied = true;
                                        break;
                                    }
                                }
                            }
                            // The list is emptied and the spinner shown. A reload starts here only
                            // when the criterion applied; otherwise setLocationText(null) below
                            // reruns the location pass, which reloads the list whenever it reaches
                            // handleLocationChange.
                            view.setSelected(true);
                            this.poiList.clear();
                            this.listAdapter.clearItems();
                            this.appliedFilterCount = 0;
                            this.bannerIndex = 0;
                            this.listAdapter.notifyDataSetChanged();
                            this.refreshLayout.setRefreshing(true);
                            if (criterionApplied) {
                                loadPois(value != null && value.booleanValue());
                            }
                            if (criterionApplied) {
                                trackPageView();
                                return;
                            }
                        }
                    } else {
                        // Tapping the selected option deselects it; its key was already removed by
                        // the loop above, so the list only needs to reload.
                        this.poiList.clear();
                        this.listAdapter.clearItems();
                        this.appliedFilterCount = 0;
                        this.bannerIndex = 0;
                        this.listAdapter.notifyDataSetChanged();
                        this.refreshLayout.setRefreshing(true);
                        loadPois(value != null && value.booleanValue());
                    }
                    // Unlocks the picker and reruns the location pass, then puts district names
                    // back on the label when tags are selected.
                    setLocationText(null);
                    if (this.selectedTags != null && !this.selectedTags.isEmpty()) {
                        updateSelectedTagsText();
                    }
                }
                trackPageView();
            };
            Context context = getContext();
            if (context != null) {
                Map<Integer, Job> map = this.jobsByGroupId;
                int id = viewGroup.getId();
                // The returned job replaces the group's entry; an older job still running is
                // cancelled.
                Job previous = map.put(id, ThemeFilterIconLoader.loadFilters(context, viewGroup, list, optionClickListener));
                if (previous != null && !previous.isCompleted()) {
                    previous.cancel(null);
                }
            }
        }
    }

    /**
     * Slides the header down from 40 dp above its place while fading it in over 500 ms. It turns
     * visible when the animation starts, and headerAnimating stays set until the end so scroll
     * events in between are ignored.
     */
    private void showStickyHeader() {
        synchronized (this) {
            if (!this.headerAnimating) {
                if (this.floatingHeader.getVisibility() != View.VISIBLE) {
                    this.headerAnimating = true;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(this.floatingHeader, "translationY", new float[]{TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40.0f, getResources().getDisplayMetrics()), 0.0f}), ObjectAnimator.ofFloat(this.floatingHeader, "alpha", new float[]{0.0f, 1.0f}));
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            TakeawayListFragment.this.floatingHeader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            TakeawayListFragment.this.headerAnimating = false;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        }
    }

    /**
     * Reverse of showStickyHeader: slides up 40 dp and fades out over 500 ms; the view turns GONE
     * only when the animation ends.
     */
    private void hideStickyHeader() {
        synchronized (this) {
            if (!this.headerAnimating) {
                if (this.floatingHeader.getVisibility() != View.GONE) {
                    this.headerAnimating = true;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(this.floatingHeader, "translationY", new float[]{0.0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40.0f, getResources().getDisplayMetrics())}), ObjectAnimator.ofFloat(this.floatingHeader, "alpha", new float[]{1.0f, 0.0f}));
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            TakeawayListFragment.this.floatingHeader.setVisibility(View.GONE);
                            TakeawayListFragment.this.headerAnimating = false;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        }
    }

    /**
     * Uses data binding so the layout can read the view model, with the view lifecycle as owner;
     * viewModel is set in onCreate, which runs before this.
     */
    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        TakeawayListFragmentBinding binding = (TakeawayListFragmentBinding) DataBindingUtil.inflate(layoutInflater, getRootViewLayoutId(), viewGroup, attachToRoot);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(this.viewModel);
        return binding.getRoot();
    }

    /**
     * Creates the view model before the view is inflated and bound. The list opens in delivery
     * mode when arguments enable delivery and either TAS is off or the id argument is 3.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new ViewModelProvider(this).get(TakeawayListFragmentViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(ENABLE_DELIVERY_KEY, false) && (!arguments.getBoolean(ENABLE_TAS_KEY, false) || arguments.getInt("id", 0) == 3)) {
            this.viewModel.getDeliveryMode().setValue(true);
        }
    }

    /**
     * When the page becomes visible, the location pass reruns only if the address last searched
     * differs from the stored one and a GPS location is known; the basket bar is refreshed and a
     * page view tracked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!(this.currentAddress == null || getSelectedAddress() == null || this.currentAddress.equals(getSelectedAddress()))) {
                refreshIfLocationKnown();
            }
            updateBasketBar();
            trackPageView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        if (getUserVisibleHint()) {
            trackPageView();
            updateBasketBar();
            if (this.currentAddress != null && getSelectedAddress() != null && !this.currentAddress.equals(getSelectedAddress())) {
                refreshIfLocationKnown();
            }
        }
    }

    /**
     * The screen name depends on whether this is a SelfOrderListFragment. The page number comes
     * from getPageNumForGA with the item count and page size; one row is taken off because
     * takeawayThemeType always equals the takeaway name, so 21 items with page size 20 pass 20.
     * With no adapter the page is 1.
     */
    void trackPageView() {
        String str;
        boolean equals = takeawayThemeType.equals(TakeAwayTheme.Takeaway.toString());
        MultiTypeAdapter listAdapter2 = this.listAdapter;
        GAScreenNameEnum gAScreenNameEnum = this instanceof SelfOrderListFragment ? GAScreenNameEnum.SELFORDERTHEMELIST : GAScreenNameEnum.TAKEAWAYTHEMELIST;
        if (listAdapter2 != null) {
            str = GAScreenNameEnum.getPageNumForGA(listAdapter2.getAdapterItems().size() - (equals ? 1 : 0), getPageSize());
        } else {
            str = "1";
        }
        AnalyticsTracker.getInstance().trackScreen(getContext(), gAScreenNameEnum.getGaTagName() + str);
    }

    // Back from a POI's order page with no tab switch (ThemeListingActivity): its basket may have changed.
    public void onDefaultResult() {
        updateBasketBar();
    }

    /**
     * Shows a resume-order bar for the takeaway basket POI that has items, unless the delivery
     * switch is offered. It needs the bar views and arguments. The template is filled with the POI
     * name and, when present, its district in brackets, such as Cafe (North). Tapping refreshes
     * that POI and opens ordering for it in mode 1 with the current arguments and the stored
     * address.
     */
    protected void updateBasketBar() {
        if (this.basketBarContainer != null && getArguments() != null) {
            Boolean value = this.viewModel.getDeliverySwitchEnabled().getValue();
            if (value != null && value.booleanValue()) {
                if (this.basketBarContainer != null) {
                    this.basketBarContainer.setVisibility(View.GONE);
                }
                return;
            }
            PoiModel basketPoi = TakeAwayBasketManager.getInstance().findPoiWithItems();
            if (basketPoi != null) {
                String str = "";
                if (!TextUtils.isEmpty(basketPoi.name)) {
                    str = "" + basketPoi.name;
                }
                if (!(basketPoi.district == null || TextUtils.isEmpty(basketPoi.district.getName()))) {
                    str = str + " (" + basketPoi.district.getName() + ")";
                }
                String string = getString(R.string.takeaway_listing_resume_order_bar, str);
                SpannableString spannableString = new SpannableString(string);
                // The span covers the POI name and district inside the template text.
                int indexOf = string.indexOf(str);
                spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), indexOf, str.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                this.viewBasketButton.setTextColor(getResources().getColor(R.color.or));
                this.basketInfoText.setText(spannableString);
                this.basketBarContainer.setVisibility(View.VISIBLE);
                // refreshPoi hands the POI back to the callback; only a non-null POI with an
                // attached activity opens the order screen.
                this.basketBarContainer.setOnClickListener(view -> TakeAwayBasketManager.getInstance().refreshPoi(poiModel -> {
                    if (poiModel != null) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + this.mRegionID + ";Sr:" + getGaPageName() + "resume");
                            Intent intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle arguments = getArguments();
                            if (arguments != null) {
                                intent.putExtras(arguments);
                            }
                            AddressModel addressModel = selectedAddress;
                            if (addressModel != null) {
                                // The stored address goes along as a delivery address, with an
                                // empty string in its fifth field.
                                intent.putExtra("SelectedSupportedDeliveryAddress", new SupportedDeliveryAddressModel(addressModel.area_id, Integer.valueOf(selectedAddress.id), selectedAddress.address_line1, selectedAddress.address_line2, "", selectedAddress.latitude, selectedAddress.longitude, selectedAddress.delivery_instructions));
                            }
                            intent.putExtra("isFromThemeListing", true);
                            intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 1));
                            intent.putExtra("takeaway_type", TakeAwayBasketManager.getInstance().getTakeawayType());
                            activity.startActivityForResult(intent, 1001);
                        }
                    }
                }));
                return;
            }
            this.basketBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hook read by applyDeliveryState; returns true here.
     */
    protected boolean isDeliveryEnabled() {
        return true;
    }

    /**
     * Adds the keys every request needs: region, entry point 21, the page offset and the page
     * size. With an empty poiList startat is 0, after one page 20. The takeaway theme switches
     * between Takeaway=true and Delivery=true by delivery mode; any other theme adds its own name
     * as a true key. Last, entries of a nested searchParams bundle and the known promo keys from
     * the arguments are copied in as strings.
     */
    protected void buildSearchParams() {
        SearchKeyHelper.putSearchKey(this.searchParams, "regionId", String.valueOf(this.mRegionID), true, "");
        SearchKeyHelper.putSearchKey(this.searchParams, "apiEntryPoint", "21", true, "");
        SearchKeyHelper.putSearchKey(this.searchParams, "startat", String.valueOf(this.poiList.size()), true, "");
        SearchKeyHelper.putSearchKey(this.searchParams, "rows", String.valueOf(getPageSize()), true, "");
        if (!SearchKeyHelper.containsKey(this.searchParams, "regionId")) {
            SearchKeyHelper.putSearchKey(this.searchParams, "regionId", String.valueOf(this.mRegionID), true, "");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("theme_type");
            if (string != null) {
                if (TakeAwayTheme.Takeaway.toString().equals(getArguments().getString("theme_type"))) {
                    Boolean value = this.viewModel.getDeliveryMode().getValue();
                    if (value != null && value.booleanValue()) {
                        SearchKeyHelper.removeSearchKey(this.searchParams, TakeAwayTheme.Takeaway.toString());
                        SearchKeyHelper.putSearchKey(this.searchParams, TakeAwayTheme.Delivery.toString(), "true", true, "");
                    } else {
                        SearchKeyHelper.removeSearchKey(this.searchParams, TakeAwayTheme.Delivery.toString());
                        SearchKeyHelper.putSearchKey(this.searchParams, TakeAwayTheme.Takeaway.toString(), "true", true, "");
                    }
                } else {
                    SearchKeyHelper.putSearchKey(this.searchParams, string, "true", true, "");
                }
            }
            // Null argument values are skipped; other keys not in searchParamKeys are ignored.
            for (String next : arguments.keySet()) {
                Object obj = arguments.get(next);
                if (obj != null) {
                    if ("searchParams".equals(next) && (obj instanceof Bundle)) {
                        Bundle bundle = (Bundle) obj;
                        for (String next2 : bundle.keySet()) {
                            Object obj2 = bundle.get(next2);
                            if (obj2 != null) {
                                SearchKeyHelper.putSearchKey(this.searchParams, next2, obj2.toString(), true, "");
                            }
                        }
                    } else if (searchParamKeys.contains(next)) {
                        SearchKeyHelper.putSearchKey(this.searchParams, next, obj.toString(), true, "");
                    }
                }
            }
        }
    }

    /**
     * Requests one page. Pending requests tagged with this fragment are cancelled first, so only
     * the latest search fills the list. A response is applied only while the fragment is active
     * and delivery mode still matches the mode the request was made with; otherwise it only
     * updates the view model's search result.
     */
    protected void loadPois(boolean deliveryMode) {
        ApiManager.getRequestQueue().cancelAll(this);
        this.partnerButton.setVisibility(View.GONE);
        removeNoResult();
        buildSearchParams();
        if (getUserVisibleHint()) {
            // Search analytics go out only for the visible page; getGaSource consumes the GASource
            // argument, so a given source is reported once.
            trackSearch(getGaSource());
        }
        this.isLoading = true;
        RestaurantManager.getInstance().getSR1PoiList(requireContext(), RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList, String.valueOf(this.mRegionID), this.searchParams, new IResponseHandler<Sr1ListPoiModel>() {
            @Override
            public void onFailure(int i, int i2, Exception exc, Sr1ListPoiModel sr1ListPoiModel) {
                TakeawayListFragment.this.viewModel.getSearchResult().setValue(sr1ListPoiModel);
                TakeawayListFragment.this.shareClickListener = null;
                if (TakeawayListFragment.this.isActive()) {
                    Boolean value = TakeawayListFragment.this.viewModel.getDeliveryMode().getValue();
                    if (value == null || value.booleanValue() == deliveryMode) {
                        TakeawayListFragment.this.refreshLayout.setRefreshing(false);
                        TakeawayListFragment.this.isLoading = false;
                        if (TakeawayListFragment.this.poiList.isEmpty()) {
                            TakeawayListFragment takeawayListFragment = TakeawayListFragment.this;
                            takeawayListFragment.showConnectionError(i, view -> {
                                TakeawayListFragment.this.refreshLayout.setRefreshing(true);
                                TakeawayListFragment.this.loadPois(deliveryMode);
                            });
                            return;
                        }
                        TakeawayListFragment.this.listAdapter.setFooterVisible(true);
                        TakeawayListFragment.this.listAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSuccess(int i, int i2, byte[] bArr, Sr1ListPoiModel sr1ListPoiModel) {
                TakeawayListFragment.this.viewModel.getSearchResult().setValue(sr1ListPoiModel);
                if (TakeawayListFragment.this.isActive()) {
                    Boolean value = TakeawayListFragment.this.viewModel.getDeliveryMode().getValue();
                    if (value == null || value.booleanValue() == deliveryMode) {
                        TakeawayListFragment.this.refreshLayout.setRefreshing(false);
                        TakeawayListFragment.this.isLoading = false;
                        if (sr1ListPoiModel != null) {
                            String str = sr1ListPoiModel.shortenUrl;
                            // A share action is kept only for a non-blank short URL and only while
                            // no scan action is set.
                            if (str == null || str.trim().isEmpty() || TakeawayListFragment.this.scanClickListener != null) {
                                TakeawayListFragment.this.shareClickListener = null;
                            } else {
                                TakeawayListFragment.this.shareClickListener = new ShareClickListener(str);
                            }
                            TakeawayListFragment.this.bindListResult(sr1ListPoiModel);
                        } else {
                            TakeawayListFragment.this.shareClickListener = null;
                            if (TakeawayListFragment.this.poiList.isEmpty()) {
                                TakeawayListFragment.this.applyEmptyState(null);
                            } else {
                                TakeawayListFragment.this.listAdapter.setShowFooter(false);
                            }
                        }
                        TakeawayListFragment.this.listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, this);
    }

    /**
     * Returns the GASource argument, or sortfilterbar, and removes the argument so later searches
     * report sortfilterbar.
     */
    private String getGaSource() {
        String str;
        if (getArguments() != null) {
            str = getArguments().getString("GASource", "sortfilterbar");
            getArguments().remove("GASource");
        } else {
            str = "sortfilterbar";
        }
        return str;
    }

    // Ad unit ids are looked up through a class resolved at runtime
    protected ArrayList<String> getBannerIds() {
        // Four ad unit ids are obtained in order by calling one resolved static method with a
        // fixed key name each time; appendPois uses them in this order. The Method is cached in
        // DynamicClassLoader.methodCache under one key, so only a call that finds the cache empty
        // resolves it.
        try {
            ArrayList list = new ArrayList<>();
            try {
                Object[] args = {"orhk_an_TakeawaySR1_banner_1"};
                Object method = DynamicClassLoader.methodCache.get(-216900312);
                if (method == null) {
                    int offset = 12 - View.resolveSizeAndState(0, 0, 0);
                    int alpha = Color.alpha(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) DynamicClassLoader.loadClass(offset, alpha,
                            (char) (13490 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                            .getMethod("isCompatVectorFromResourcesEnabled", String.class);
                    DynamicClassLoader.methodCache.put(-216900312, method);
                }
                list.add(((Method) method).invoke(null, args));

                args = new Object[]{"orhk_an_TakeawaySR1_banner_2"};
                method = DynamicClassLoader.methodCache.get(-216900312);
                if (method == null) {
                    method = ((Class) DynamicClassLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 12,
                            ViewConfiguration.getScrollDefaultDelay() >> 16,
                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13489)))
                            .getMethod("isCompatVectorFromResourcesEnabled", String.class);
                    DynamicClassLoader.methodCache.put(-216900312, method);
                }
                list.add(((Method) method).invoke(null, args));

                args = new Object[]{"orhk_an_TakeawaySR1_banner_3"};
                method = DynamicClassLoader.methodCache.get(-216900312);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) DynamicClassLoader.loadClass(13
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            48 - AndroidCharacter.getMirror('0'), (char) (TextUtils.getOffsetAfter("", 0) + 13489)))
                            .getMethod("isCompatVectorFromResourcesEnabled", String.class);
                    DynamicClassLoader.methodCache.put(-216900312, method);
                }
                list.add(((Method) method).invoke(null, args));

                args = new Object[]{"orhk_an_TakeawaySR1_banner_nativeAd"};
                method = DynamicClassLoader.methodCache.get(-216900312);
                if (method == null) {
                    method = ((Class) DynamicClassLoader.loadClass(12 - View.resolveSizeAndState(0, 0, 0),
                            KeyEvent.normalizeMetaState(0), (char) (13489 - Drawable.resolveOpacity(0, 0))))
                            .getMethod("isCompatVectorFromResourcesEnabled", String.class);
                    DynamicClassLoader.methodCache.put(-216900312, method);
                }
                list.add(((Method) method).invoke(null, args));
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return list;
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable leave this method unchanged without a checked
            // declaration.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rows per request; a page shorter than this ends paging in bindListResult.
     */
    protected int getPageSize() {
        return 20;
    }

    // Load-more after a full page; the dine-in and food-court lists turn it off
    protected boolean isFooterEnabled() {
        return true;
    }

    /**
     * Adds one page of POIs as rows. The theme comes from theme_type: takeaway, dine-in, or food
     * court for anything else; the last two enable the scan menu action. ADManager decides from
     * the row index, counted from the first POI row on the first page, where an ad goes, and each
     * ad takes the next unit id. The distance indicator marks the first POI past
     * nearbyDistanceMeters, and promo banners from list2 follow the 2nd, 4th and 6th POI rows.
     */
    protected void appendPois(List<PoiModel> list, List<PhotoModel> list2) {
        TakeAwayTheme takeAwayTheme;
        Bundle arguments = getArguments();
        int i = 0;
        if (arguments == null || !TakeAwayTheme.Takeaway.toString().equals(arguments.getString("theme_type"))) {
            if (arguments == null || !TakeAwayTheme.Dinein.toString().equals(arguments.getString("theme_type"))) {
                takeAwayTheme = TakeAwayTheme.Foodcourt;
                this.scanClickListener = new ScanClickListener();
                this.shareClickListener = null;
            } else {
                takeAwayTheme = TakeAwayTheme.Dinein;
                this.scanClickListener = new ScanClickListener();
                this.shareClickListener = null;
            }
        } else {
            takeAwayTheme = TakeAwayTheme.Takeaway;
            this.scanClickListener = null;
        }
        // A fresh list resets the indicator and hides the sticky header.
        if (this.poiList.isEmpty()) {
            this.distanceHelper.reset();
            if (this.floatingHeader != null) {
                this.floatingHeader.setVisibility(View.GONE);
            }
        }
        // On the first page, i is the number of header rows already in the adapter, so ad
        // positions count from the first POI row; on later pages it stays 0.
        if (this.poiList.size() == 0) {
            i = this.listAdapter.getAdapterItems().size();
        }
        this.poiList.addAll(list);
        ADManager aDManager = new ADManager(0);
        ArrayList<String> bannerIds = getBannerIds();
        for (PoiModel next : list) {
            if (aDManager.getItemType(this.listAdapter.getAdapterItems().size() - i) == ADManager.ADITEMTYPE.ADBANNER) {
                this.listAdapter.addItem(new AdBannerItem(bannerIds.get(0), this.listAdapter.getAdapterItems().size(), buildSearchCondition(), this.mRegionID, 0, 1, 0, 16, true, ProfileStore.isEnableNonPersonalAds(), GaAppLifecycleObserver.getInstance()));
                // The used id is removed so the next ad takes the following one.
                bannerIds.remove(0);
            }
            this.listAdapter.addItem(new TakeAwaySpecialListAdapter(this, next, takeAwayTheme, this.poiClickListener, getTakeAwayInfo(), this.viewModel.getDeliveryMode()));
            // With the default 500 m, a POI at 0.6 gives 600 > 500, so the indicator goes on that
            // POI's row, the last one added. Only the first such POI in a list counts, since
            // isIndicatorAdded then holds.
            if (this.distanceFilterEnabled && !this.distanceHelper.isIndicatorAdded() && next.distance * METERS_PER_KM > this.nearbyDistanceMeters) {
                this.distanceHelper.setIndicatorPosition(this.listAdapter.getAdapterItemsSize() - 1);
                this.distanceHelper.setIndicatorText(R.string.takeaway_special_listing_m, this.nearbyDistanceMeters);
                ensureFloatingHeader();
            }
            this.appliedFilterCount++;
            // With two adsBanners, the first follows the 2nd POI row and the second the 4th; the
            // 6th finds none left. A null entry still uses up its slot.
            if ((this.appliedFilterCount == 2 || this.appliedFilterCount == 4 || this.appliedFilterCount == 6) && list2 != null && this.bannerIndex < list2.size()) {
                PhotoModel photoModel = list2.get(this.bannerIndex);
                if (photoModel != null) {
                    this.listAdapter.addItem(new HeaderBannerItem(Collections.singletonList(photoModel)));
                }
                this.bannerIndex++;
            }
        }
    }

    private SearchConditionObject buildSearchCondition() {
        // Condition object given to every ad banner, built from the current search keys.
        return SearchConditionBuilder.INSTANCE.buildSearchCondition(this.searchParams);
    }

    protected PoiModel.TakeAwayInfo getTakeAwayInfo() {
        // Passed to every POI row; null here.
        return null;
    }

    /**
     * Opens a share sheet for the listing's short URL with an extra copy-link action; bottomSheet
     * keeps the sheet so the copy action can close it.
     */
    public class ShareClickListener implements View.OnClickListener {
        BottomSheetDialogFragment bottomSheet = null;
        private final String url;

        ShareClickListener(String str) {
            this.url = str;
        }

        @Override
        public void onClick(View view) {
            final FragmentActivity activity = TakeawayListFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            Log.d("Share: " + this.url);
            // The message is the share template filled with the URL; the same text is copied by
            // the copy action.
            final String string = activity.getString(R.string.takeaway_special_listing_share_template, this.url);
            ArrayList<ShareIntentViewItem> arrayList = new ArrayList<>();
            arrayList.add(new ShareIntentViewItem(ContextCompat.getDrawable(activity, R.drawable.popover_copy_link), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "clipboard" is the name of Context.CLIPBOARD_SERVICE; the toast shows only
                    // when the service exists.
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                    ClipData newPlainText = ClipData.newPlainText("url", string);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                        Toast.makeText(FacebookSdk.getApplicationContext(), activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                    }
                    BottomSheetDialogFragment bottomSheetDialogFragment = ShareClickListener.this.bottomSheet;
                    if (bottomSheetDialogFragment != null) {
                        bottomSheetDialogFragment.dismiss();
                        ShareClickListener.this.bottomSheet = null;
                    }
                }
            }, TakeawayListFragment.this.getString(R.string.copy), null));
            try {
                Bundle bundle = new Bundle();
                bundle.putString("Message", string);
                this.bottomSheet = MessageShareLayerBottomSheetFragment.newInstanceWithPresetItems(activity, bundle, arrayList);
            } catch (Exception e) {
                // A failure building the sheet is only logged and nothing is shown.
                Log.e("Error on showing share bottom dialog", e);
            }
        }
    }

    private void ensureFloatingHeader() {
        // Created on first use and added to the root view; later calls only update the text.
        if (this.floatingHeader == null) {
            this.floatingHeader = new TextView(getContext());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // A 40 dp full-width bar pinned to the top centre, about 90% opaque. The root view
            // must be a CoordinatorLayout.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, displayMetrics));
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            this.floatingHeader.setBackgroundColor(Color.parseColor("#e6ff8200"));
            this.floatingHeader.setGravity(Gravity.CENTER);
            TextViewCompat.setTextAppearance(this.floatingHeader, R.style.W16N);
            ((CoordinatorLayout) this.rootView).addView(this.floatingHeader, layoutParams);
        }
        // The text is refreshed from the indicator on every call and the header hidden until
        // scrolling reaches the indicator row.
        this.floatingHeader.setText(this.distanceHelper.getIndicatorText());
        this.floatingHeader.setVisibility(View.GONE);
    }

    /**
     * Opens the ordering screen for a POI: mode 1 unless delivery mode is on, then 2. The
     * fragment's arguments go in first and createArguments last, so its keys win on clashes. It is
     * started from the activity with code 1001, so the answer goes to the activity.
     */
    protected void openPoiOrder(PoiModel poiModel) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, Scan2OrderActivity.class);
            Boolean value = this.viewModel.getDeliveryMode().getValue();
            Bundle createArguments = Scan2OrderActivity.createArguments(poiModel, value == null || !value.booleanValue() ? 1 : 2);
            Bundle arguments = getArguments();
            if (arguments != null) {
                intent.putExtras(arguments);
            }
            AddressModel addressModel = selectedAddress;
            if (addressModel != null) {
                intent.putExtra("SelectedSupportedDeliveryAddress", new SupportedDeliveryAddressModel(addressModel.area_id, Integer.valueOf(selectedAddress.id), selectedAddress.address_line1, selectedAddress.address_line2, "", selectedAddress.latitude, selectedAddress.longitude, selectedAddress.delivery_instructions));
            }
            intent.putExtra("isFromThemeListing", true);
            intent.putExtras(createArguments);
            activity.startActivityForResult(intent, 1001);
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_theme_takeaway_list_fragment;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void gotoSr2Category(final PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
        if (view != null) {
            final BookmarkableModel bookmarkableModel = (BookmarkableModel) view.getTag(R.id.poi_model);
            if (poiBookmarkCategoryRootModel == null) {
                BookmarkWidgetHelper.loadPoiCategories(getmRegionID(), categories -> openBookmarkCategory(categories, view, bookmarkableModel));
            } else {
                openBookmarkCategory(poiBookmarkCategoryRootModel, view, bookmarkableModel);
            }
        }
    }

    /**
     * Remembers the view for request 2666 and opens the category screen with the arguments, the
     * POI id, a title and the categories.
     */
    protected void openBookmarkCategory(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view, BookmarkableModel bookmarkableModel) {
        this.bookmarkAnchor = view;
        Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        Bundle arguments = getArguments();
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        if (bookmarkableModel != null) {
            bundle.putInt("poiId", bookmarkableModel.poiId);
        }
        bundle.putString("title", getString(R.string.bookmark_button_categorize));
        bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2666);
    }

    /**
     * A null listener hides the item; otherwise the item is shown and the listener set on its
     * action view, which the menu must provide. Nothing changes while detached from an activity.
     */
    private void bindMenuItem(MenuItem menuItem, View.OnClickListener onClickListener) {
        if (menuItem != null) {
            if (onClickListener == null) {
                Log.d("Not menu action. Hide this menu: " + menuItem.getTitle());
                menuItem.setVisible(false);
            } else if (getActivity() != null) {
                menuItem.setVisible(true);
                menuItem.getActionView().setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Orders are always offered; scan and share depend on the latest result, which is why
        // onResume rebuilds the menu.
        menuInflater.inflate(R.menu.menu_theme_listing, menu);
        MenuItem findItem = menu.findItem(R.id.order);
        MenuItem findItem2 = menu.findItem(R.id.scan);
        MenuItem findItem3 = menu.findItem(R.id.share_url);
        bindMenuItem(findItem, this.orderClickListener);
        bindMenuItem(findItem2, this.scanClickListener);
        bindMenuItem(findItem3, this.shareClickListener);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Applies a successful page. On the first page it enables the menu and sets the distance
     * settings. With results it adds the header rows once, then the POIs; without results, an
     * empty list shows the no-result state and a non-empty one stops paging. The delivery switch
     * is updated for every response, and a landmark or promotion criterion can become the activity
     * title when the activity's entry type is 1.
     */
    protected void bindListResult(Sr1ListPoiModel sr1ListPoiModel) {
        this.noResultLayout.setVisibility(View.GONE);
        if (this.poiList.isEmpty()) {
            setHasOptionsMenu(true);
            boolean sortedByDistance = SearchKeyHelper.hasValue(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString());
            this.distanceFilterEnabled = LocationServiceChecker.INSTANCE.isLocationAvailable(FacebookSdk.getApplicationContext()) && sortedByDistance;
            CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountryById(this.mRegionID);
            if (country == null || country.defaultNearbyDistance <= 0) {
                this.nearbyDistanceMeters = 500;
            } else {
                this.nearbyDistanceMeters = country.defaultNearbyDistance;
            }
        }
        if (!(sr1ListPoiModel.paginationResult == null || sr1ListPoiModel.paginationResult.results == null || sr1ListPoiModel.paginationResult.results.isEmpty())) {
            // 12 results with a page size of 20 end paging; 20 results keep the footer if
            // isFooterEnabled allows it.
            if (sr1ListPoiModel.paginationResult.results.size() < getPageSize()) {
                this.listAdapter.setShowFooter(false);
            } else {
                this.listAdapter.setShowFooter(isFooterEnabled());
            }
            // Header rows go in only while the adapter is empty, that is before the first page.
            // Without banners only the filter row is added; format 1 puts the filter row above a
            // rotating banner, and other formats put a selectable banner row first.
            // bannerRotationTime is multiplied by 1000, so 5 gives 5000.
            if (this.listAdapter.getAdapterItems().size() == 0) {
                if (sr1ListPoiModel.banners == null || sr1ListPoiModel.banners.isEmpty()) {
                    this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                        bindFilterBar(options, header, group, groups);
                        return Unit.INSTANCE;
                    }));
                } else {
                    if (sr1ListPoiModel.bannerDisplayFormat == 1) {
                        this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                            bindFilterBar(options, header, group, groups);
                            return Unit.INSTANCE;
                        }));
                        this.listAdapter.addItem(new HeaderBannerItem(sr1ListPoiModel.banners, ((long) sr1ListPoiModel.bannerRotationTime) * 1000));
                    } else {
                        MultiTypeAdapter themeListAdapter = this.listAdapter;
                        List<PhotoModel> banners = sr1ListPoiModel.banners;
                        View.OnClickListener onClickListener = this.filterClickListener;
                        themeListAdapter.addItem(new BannerHeaderItemV2(banners, onClickListener, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()), ((long) sr1ListPoiModel.bannerRotationTime) * 1000));
                        this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                            bindFilterBar(options, header, group, groups);
                            return Unit.INSTANCE;
                        }));
                    }
                    // The terms row uses the first selected banner with a terms URL, else the last
                    // selected banner, else null.
                    PhotoModel photoModel = null;
                    for (PhotoModel next : sr1ListPoiModel.banners) {
                        if (next != null && next.getSelected()) {
                            if (next.getTncUrl() != null) {
                                photoModel = next;
                                break;
                            }
                            photoModel = next;
                        }
                    }
                    this.listAdapter.addItem(new ThemeListingTncAdapter(photoModel));
                }
            }
            appendPois(sr1ListPoiModel.paginationResult.results, sr1ListPoiModel.adsBanners);
            // The partner button appears only when the result asks for it; loadPois hides it again
            // before the next request.
            if (sr1ListPoiModel.showPartnerWithUs) {
                this.partnerButton.setVisibility(View.VISIBLE);
            }
        } else if (this.poiList.isEmpty()) {
            applyEmptyState(sr1ListPoiModel);
        } else {
            this.listAdapter.setShowFooter(false);
        }
        applyDeliveryState(sr1ListPoiModel.isDeliveryEnabled);
        List<Sr1ListPoiModel.CriterionModel> criteria = null;
        if (sr1ListPoiModel.searchHeader != null) {
            criteria = sr1ListPoiModel.searchHeader.criteria;
        }
        FragmentActivity activity = getActivity();
        // Only the first landmark or promotion criterion with a display name sets the title.
        if (criteria != null && (activity instanceof ThemeListingActivity) && ((ThemeListingActivity) activity).getEntryType() == 1) {
            for (Sr1ListPoiModel.CriterionModel next2 : criteria) {
                if ((next2.type == Sr1ListPoiModel.CriterionModel.SearchCriteriaType.LandmarkId.code || next2.type == Sr1ListPoiModel.CriterionModel.SearchCriteriaType.PomotionId.code) && !TextUtils.isEmpty(next2.displayName)) {
                    Log.d("Set criteria title: " + next2.displayName);
                    activity.setTitle(next2.displayName);
                    return;
                }
            }
        }
    }

    /**
     * Starts the zxing scanner for QR codes only, with a custom capture screen and prompt; the
     * answer returns to onActivityResult under the library's request code 49374. A failure to
     * start is only logged.
     */
    public void startQrScan() {
        try {
            IntentIntegrator.forSupportFragment(this).setDesiredBarcodeFormats("QR_CODE").addExtra("PROMPT_MESSAGE", getString(R.string.themlisting_dinein_qr_scanner_title)).setCaptureActivity(QRCodeScannerActivity.class).initiateScan();
        } catch (Exception e) {
            Log.e("Error on start QR scanning", e);
        }
    }

    /**
     * Opens the orders screen on tab 1 when both dine-in and takeaway themes are enabled, on tab 0
     * when only takeaway is, and not at all otherwise.
     */
    protected void openMyOrders() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        Bundle bundle = new Bundle();
        Bundle arguments = getArguments();
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        bundle.putInt("CURRENT_ITEM", 1);
        if (!isDineInThemeEnabled() || !isTakeawayThemeEnabled()) {
            if (isTakeawayThemeEnabled()) {
                bundle.putInt("CURRENT_ITEM", 0);
            } else {
                return;
            }
        }
        bundle.putInt("countryId", this.mRegionID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Scan action for the menu; scanning starts only when hosted by ThemeListingActivity.
     */
    class ScanClickListener implements View.OnClickListener {
        private ScanClickListener() {
        }

        @Override
        public void onClick(View view) {
            FragmentActivity activity = TakeawayListFragment.this.getActivity();
            if (activity instanceof ThemeListingActivity) {
                TakeawayListFragment.this.startQrScan();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            openMyOrders();
        } else if (requestCode == 49374 && resultCode == Activity.RESULT_OK) {
            FragmentActivity activity = getActivity();
            if (!(activity instanceof NorviTixSuperActivity)) {
                Log.w("This fragment not held by NorviTixSuperActivity any more.");
                return;
            }
            IntentResult parseActivityResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (parseActivityResult.getContents() == null) {
                Toast.makeText(activity, R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show();
                return;
            }
            HomeActivity.openUri((NorviTixSuperActivity) activity, this.mRegionID, Uri.parse(parseActivityResult.getContents()), null);
        } else if (requestCode == 2312) {
            PoiModel poiModel = this.selectedPoi;
            // For the bookmark screen, result 1 marks the POI bookmarked and RESULT_CANCELED
            // unmarks it; RESULT_OK changes nothing.
            if (poiModel != null && resultCode != Activity.RESULT_OK) {
                if (resultCode == 1) {
                    poiModel.isBookmarked = true;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    poiModel.isBookmarked = false;
                }
                this.listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2666) {
            // Category result: bookmarked categories from both lists are merged without
            // duplicates; with none bookmarked, the country's default category is used. The POI
            // comes from the anchor view's tag, and nothing is sent when the country is unknown.
            if (intent != null) {
                PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel = (PoiBookmarkCategoryRootModel) intent.getExtras().getParcelable("categories");
                if (poiBookmarkCategoryRootModel != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> hashSet = new HashSet<>();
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
                    View view = this.bookmarkAnchor;
                    BookmarkableModel bookmarkableModel = view != null ? (BookmarkableModel) view.getTag(R.id.poi_model) : null;
                    if (hashSet.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel country = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountry(this.mRegionID);
                        if (country != null) {
                            poiBookmarkCategoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                            hashSet.add(poiBookmarkCategoryModel);
                            BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, new ArrayList<>(hashSet), poiBookmarkCategoryRootModel.isPrivate(), this.bookmarkAnchor, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, new ArrayList<>(hashSet), poiBookmarkCategoryRootModel.isPrivate(), this.bookmarkAnchor, null);
                    }
                }
            } else {
                // With no data returned, the POI is bookmarked into the country's default category
                // as not private.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> arrayList = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel2 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country2 = RegionManager.getInstance(FacebookSdk.getApplicationContext()).getCountry(this.mRegionID);
                if (country2 != null) {
                    poiBookmarkCategoryModel2.setBookmarkCategoryId(country2.defaultBookmarkPoiCategoryId);
                    arrayList.add(poiBookmarkCategoryModel2);
                    View view2 = this.bookmarkAnchor;
                    BookmarkWidgetHelper.bookmark(view2 != null ? (BookmarkableModel) view2.getTag(R.id.poi_model) : null, this.mRegionID, arrayList, false, this.bookmarkAnchor, null);
                }
            }
        } else if (requestCode == 1118 && resultCode == Activity.RESULT_OK) {
            // After a guest logs in, the filter option they tapped is clicked again.
            View view3 = this.pendingFilterView;
            if (view3 != null) {
                view3.performClick();
            }
        } else if (requestCode == 3001) {
            if (!(intent == null || intent.getExtras() == null)) {
                // Location screen: result 111 brings district search keys and tags; otherwise a
                // changeLocationResultKey address replaces the location.
                if (resultCode == 111) {
                    ArrayList parcelableArrayList = intent.getExtras().getParcelableArrayList("searchKey");
                    this.selectedTags = (List) intent.getExtras().getSerializable("tag");
                    // An empty key list keeps the old searchParams but marks no district as
                    // selected.
                    if (!parcelableArrayList.isEmpty()) {
                        this.searchParams = parcelableArrayList;
                        this.viewModel.getDistrictSelected().setValue(SearchKeyHelper.containsKey(parcelableArrayList, "districtId"));
                    } else {
                        this.viewModel.getDistrictSelected().setValue(false);
                    }
                    // Clearing currentAddress stops the resume checks from searching by address.
                    // startat, rows and sortBy are reset here, and buildSearchParams writes
                    // startat again when refreshList loads.
                    this.currentAddress = null;
                    SearchKeyHelper.putSearchKey(this.searchParams, "startat", String.valueOf(this.poiList.size()), true, "");
                    SearchKeyHelper.putSearchKey(this.searchParams, "rows", String.valueOf(getPageSize()), true, "");
                    SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString(), true, "");
                    // Filter-bar and banner picks are dropped so the district keys stand alone.
                    for (String next4 : selectedSearchKeys) {
                        if (next4 != null) {
                            SearchKeyHelper.removeSearchKey(this.searchParams, next4);
                        }
                    }
                    selectedSearchKeys.clear();
                    refreshList();
                    updateSelectedTagsText();
                } else if (intent.getParcelableExtra("changeLocationResultKey") instanceof AddressModel) {
                    // A new address drops the district tag keys before searching at that address.
                    if (this.selectedTags != null) {
                        for (SearchTag next5 : this.selectedTags) {
                            if (!(next5 == null || TextUtils.isEmpty(next5.searchKey))) {
                                SearchKeyHelper.removeSearchKey(this.searchParams, next5.searchKey);
                            }
                        }
                        this.selectedTags.clear();
                    }
                    AddressModel addressModel = (AddressModel) intent.getParcelableExtra("changeLocationResultKey");
                    setSelectedAddress(addressModel);
                    if (!(addressModel == null || TextUtils.isEmpty(addressModel.formattedAddress))) {
                        showLocationFailure(false);
                        this.locationText.setText(addressModel.formattedAddress);
                    }
                    handleLocationChange(addressModel, DeliveryLocationChangedMode.AddressDeliverable, 200);
                }
            }
        } else if (requestCode == DELIVERY_ADDRESS_REQUEST_CODE) {
            // Delivery address: a chosen address is saved to the basket manager, shown on the
            // label and used as geo with distance sorting. A cancel with no saved address leaves
            // the delivery tab when the switch is not offered, or else turns delivery mode off.
            if (resultCode == Activity.RESULT_OK && intent != null && intent.getParcelableExtra("SelectedSupportedDeliveryAddress") != null) {
                SupportedDeliveryAddressModel supportedDeliveryAddressModel = (SupportedDeliveryAddressModel) intent.getParcelableExtra("SelectedSupportedDeliveryAddress");
                DeliveryBasketManager.getInstance().setSelectedAddress(supportedDeliveryAddressModel);
                if (!(supportedDeliveryAddressModel == null || TextUtils.isEmpty(supportedDeliveryAddressModel.getLine3()))) {
                    showLocationFailure(false);
                    this.locationText.setText(supportedDeliveryAddressModel.getLine3());
                }
                if (supportedDeliveryAddressModel != null) {
                    SearchKeyHelper.putSearchKey(this.searchParams, "geo", supportedDeliveryAddressModel.getMapLatitude() + "," + supportedDeliveryAddressModel.getMapLongitude(), false, "");
                    SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
                }
                refreshList();
            } else if (DeliveryBasketManager.getInstance().getSelectedAddress() == null) {
                Log.d("No delivery address selected.");
                TakeawayListFragmentViewModel takeawayListFragmentViewModel = this.viewModel;
                if (takeawayListFragmentViewModel != null) {
                    Boolean value = takeawayListFragmentViewModel.getDeliverySwitchEnabled().getValue();
                    if (value == null || !value.booleanValue()) {
                        Log.d("User cancel select address. Dismiss delivery theme list.");
                        FragmentActivity activity2 = getActivity();
                        if (activity2 instanceof ThemeListingActivity) {
                            ((ThemeListingActivity) activity2).selectNonTakeawayTab();
                        } else if (activity2 != null) {
                            activity2.finish();
                        }
                    } else {
                        takeawayListFragmentViewModel.getDeliveryMode().setValue(false);
                    }
                }
            }
        } else if (requestCode == SEARCH_POI_REQUEST_CODE) {
            // POI search: the chosen item's key replaces all filter picks and the button turns
            // into a clear control.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                this.pendingSearchTip = (QuickSearchTipModel) intent.getParcelableExtra("EXTRA_ITEM_MODEL");
                if (this.pendingSearchTip != null && this.pendingSearchTip.getSearchKey() != null) {
                    this.viewModel.getPoiFilterActive().setValue(true);
                    this.poiSearchButton.setText(R.string.poi_all_branch);
                    this.poiSearchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_cross, 0);
                    for (String next3 : selectedSearchKeys) {
                        if (next3 != null) {
                            SearchKeyHelper.removeSearchKey(this.searchParams, next3);
                        }
                    }
                    selectedSearchKeys.clear();
                    SearchKeyHelper.putSearchKey(this.searchParams, this.pendingSearchTip.getSearchKey(), false, this.pendingSearchTip.getName());
                    refreshList();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Reads the region's takeaway config; false when detached or the config is missing.
     */
    protected boolean isTakeawayThemeEnabled() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        CountryModel country = RegionManager.getInstance(activity).getCountry(this.mRegionID);
        if (country != null && country.takeAwayConfig != null) {
            return country.takeAwayConfig.themeListingEnabled;
        }
        return false;
    }

    /**
     * Same as isTakeawayThemeEnabled for the dine-in config.
     */
    protected boolean isDineInThemeEnabled() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        CountryModel country = RegionManager.getInstance(activity).getCountry(this.mRegionID);
        if (country != null && country.dineInConfig != null) {
            return country.dineInConfig.themeListingEnabled;
        }
        return false;
    }

    /**
     * Ignored while a request is running. Hides the picker, reruns the location pass and reseeds
     * geo and sort.
     */
    public void refreshLocationBar() {
        if (!this.isLoading) {
            this.pickerView.setVisibility(View.GONE);
            refreshLocation(false);
            updateLocationHeader();
        }
    }

    /**
     * Replaces the list with header rows and shows a no-result child fragment. With a geo key the
     * message offers the restaurant info screen; without one it opens the device location
     * settings.
     */
    protected void applyEmptyState(final Sr1ListPoiModel sr1ListPoiModel) {
        synchronized (this) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                this.basketBarContainer.setVisibility(View.GONE);
                this.listAdapter.clearItems();
                this.listAdapter.setShowFooter(false);
                // With no result nothing is added; a result without banners adds only the filter
                // row.
                if (sr1ListPoiModel == null || sr1ListPoiModel.banners == null || sr1ListPoiModel.banners.isEmpty() || !this.listAdapter.getAdapterItems().isEmpty()) {
                    if (sr1ListPoiModel != null) {
                        this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                            bindFilterBar(options, header, group, groups);
                            return Unit.INSTANCE;
                        }));
                    }
                } else {
                    if (sr1ListPoiModel.bannerDisplayFormat == 1) {
                        this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                            bindFilterBar(options, header, group, groups);
                            return Unit.INSTANCE;
                        }));
                        this.listAdapter.addItem(new HeaderBannerItem(sr1ListPoiModel.banners, ((long) sr1ListPoiModel.bannerRotationTime) * 1000));
                    } else {
                        this.listAdapter.addItem(new BannerHeaderItemV2(sr1ListPoiModel.banners, this.filterClickListener, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics()), ((long) sr1ListPoiModel.bannerRotationTime) * 1000));
                        this.listAdapter.addItem(new ConfirmButton3(sr1ListPoiModel, (options, header, group, groups) -> {
                            bindFilterBar(options, header, group, groups);
                            return Unit.INSTANCE;
                        }));
                    }
                    PhotoModel photoModel = null;
                    for (PhotoModel next : sr1ListPoiModel.banners) {
                        if (next != null && next.getSelected()) {
                            if (next.getTncUrl() != null) {
                                photoModel = next;
                                break;
                            }
                            photoModel = next;
                        }
                    }
                    this.listAdapter.addItem(new ThemeListingTncAdapter(photoModel));
                }
                NoResultFragment noResultFragment = SearchKeyHelper.containsKey(this.searchParams, "geo") ? NoResultFragment.newInstanceWithListener(0, NoResultType.NO_THEME_TYPE, view -> {
                    Intent intent = new Intent(getContext(), RestaurantInfoActivity.class);
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        intent.putExtras(arguments);
                    }
                    startActivity(intent);
                }) : NoResultFragment.newInstanceWithListener(0, NoResultType.NO_GPS_TYPE,
                        view -> activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32534));
                this.noResultLayout.setVisibility(View.VISIBLE);
                // commitAllowingStateLoss lets the swap run even after the state has been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.no_result_layout, noResultFragment, NoResultFragment.class.getName()).commitAllowingStateLoss();
            }
        }
    }

    private void removeNoResult() {
        synchronized (this) {
            // The child fragment manager is touched only while the fragment is active.
            if (isActive()) {
                Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(NoResultFragment.class.getName());
                if (findFragmentByTag != null) {
                    getChildFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Reruns the location pass only when a GPS location is known.
     */
    public void refreshIfLocationKnown() {
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation() != null) {
            refreshLocation(false);
        }
    }

    /**
     * Location pass; food-court lists skip it. The picker opens the location screen (3001) outside
     * delivery mode and the delivery map in it. A first pass with location services on is handed
     * to refreshLocationBar. Otherwise a stored address within 1000 m of the GPS fix is kept; a
     * farther one, or none, is replaced by the current position, or by a no-GPS search when no
     * position is available.
     */
    private void refreshLocation(boolean initial) {
        if (!(this instanceof ThemeListingFoodCourtTypeFragment)) {
            this.pickerView.setOnClickListener(view -> {
                Boolean value = this.viewModel.getDeliveryMode().getValue();
                if (value == null || !value.booleanValue()) {
                    Intent intent = new Intent(getActivity(), ChangeLocationActivity.class);
                    intent.putExtra("IS_THEME", true);
                    intent.putExtra("theme_type", getArguments().getString("theme_type"));
                    intent.putExtra("regionId", this.regionId);
                    intent.putExtra("searchKey", this.searchParams);
                    intent.putExtra("tag", (Serializable) this.selectedTags);
                    intent.putExtra("enabledDistrictSearch", this.viewModel.getDistrictSearchEnabled());
                    // The applied-row count is sent only while a district key is set.
                    if (SearchKeyHelper.containsKey(this.searchParams, "districtId") && this.appliedFilterCount > 0) {
                        intent.putExtra("count", this.appliedFilterCount);
                    }
                    startActivityForResult(intent, 3001);
                    return;
                }
                openDeliveryAddressMap();
            });
            // refreshLocationBar calls back with initial false, so the hand-off happens once per
            // call.
            if (!initial || !LocationServiceChecker.INSTANCE.isLocationAvailable(FacebookSdk.getApplicationContext())) {
                Boolean value = this.viewModel.getDeliveryMode().getValue();
                NorviTixLocation location = GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).getBestLocation();
                AddressModel selectedAddress2 = getSelectedAddress();
                String str = selectedAddress2 == null ? null : selectedAddress2.formattedAddress;
                if (!StringUtils.isBlank(str)) {
                    // Without a GPS fix the distance stays 0, so the stored address is kept.
                    float[] fArr = {0.0f};
                    if (location != null) {
                        Location.distanceBetween(selectedAddress2.mapLatitude, selectedAddress2.mapLongitude, location.getLatitude(), location.getLongitude(), fArr);
                    }
                    Log.v("Distance of last location and current: " + fArr[0]);
                    // An address 800 m from the fix is kept and, after the first pass, searched
                    // again; one 1500 m away is replaced.
                    if (((double) fArr[0]) <= 1000.0d) {
                        if (!initial && (value == null || !value.booleanValue())) {
                            handleLocationChange(selectedAddress2, DeliveryLocationChangedMode.AddressDeliverable, 200);
                        }
                        showLocationFailure(false);
                        this.locationText.setText(str);
                        return;
                    }
                    Log.d("Force update location bar as out of range.");
                }
                // In delivery mode nothing more happens, as the mode observer handles the delivery
                // address.
                if (value == null || !value.booleanValue()) {
                    if (LocationServiceChecker.INSTANCE.isLocationAvailable(FacebookSdk.getApplicationContext()) && location != null) {
                        AddressModel addressModel = new AddressModel();
                        addressModel.formattedAddress = getString(R.string.tas_theme_mycurrentlocation);
                        addressModel.latitude = location.getLatitude();
                        addressModel.longitude = location.getLongitude();
                        setSelectedAddress(addressModel);
                        showLocationFailure(false);
                        this.locationText.setText(addressModel.formattedAddress);
                        // Status 0 is passed here; the status is only read for network errors.
                        handleLocationChange(addressModel, DeliveryLocationChangedMode.AddressDeliverable, 0);
                        return;
                    }
                    handleLocationChange(null, DeliveryLocationChangedMode.NoGPS, 200);
                    showLocationFailure(true);
                    return;
                }
                return;
            }
            Log.d("init refreshWhenOpenGPS");
            refreshLocationBar();
        }
    }

    /**
     * Looks up the address for a two-element latitude and longitude array and applies the first
     * match. A failure shows a dialog and a network-error state; no match shows an undeliverable
     * state. skipReload keeps the list when a named address is found; an unnamed one gets a
     * generic label and a reload.
     */
    private void reverseGeocode(final double[] dArr, final boolean skipReload) {
        if (dArr != null && dArr.length == 2) {
            LocationManager.getInstance().getAddressByLocation(this.mRegionID, dArr[0] + "," + dArr[1], new IResponseHandler<AddressSearchByLocationModel>() {
                @Override
                public void onFailure(int i, int i2, Exception exc, AddressSearchByLocationModel addressSearchByLocationModel) {
                    if (TakeawayListFragment.this.isActive()) {
                        TakeawayListFragment takeawayListFragment = TakeawayListFragment.this;
                        takeawayListFragment.showSingleConfirmButtonDialog(takeawayListFragment.getString(R.string.takeaway_special_listing_location_error), TakeawayListFragment.this.getString(R.string.ok), null);
                        TakeawayListFragment.this.showLocationFailure(true);
                        TakeawayListFragment.this.handleLocationChange(null, DeliveryLocationChangedMode.NetWorkError, i);
                    }
                }

                @Override
                public void onSuccess(int i, int i2, byte[] bArr, AddressSearchByLocationModel addressSearchByLocationModel) {
                    if (TakeawayListFragment.this.isActive()) {
                        if (addressSearchByLocationModel == null || addressSearchByLocationModel.results == null || addressSearchByLocationModel.results.isEmpty() || addressSearchByLocationModel.results.get(0) == null) {
                            TakeawayListFragment.this.showLocationFailure(true);
                            TakeawayListFragment.this.handleLocationChange(null, DeliveryLocationChangedMode.AddressUndeliverable, i);
                            return;
                        }
                        AddressModel addressModel = addressSearchByLocationModel.results.get(0);
                        TakeawayListFragment.this.setSelectedAddress(addressModel);
                        if (!StringUtils.isBlank(addressModel.formattedAddress)) {
                            TakeawayListFragment.this.showLocationFailure(false);
                            TakeawayListFragment.this.locationText.setText(addressModel.formattedAddress);
                            if (!skipReload) {
                                TakeawayListFragment.this.handleLocationChange(addressModel, DeliveryLocationChangedMode.AddressDeliverable, i);
                                return;
                            }
                            return;
                        }
                        addressModel.formattedAddress = TakeawayListFragment.this.getString(R.string.uber_your_location);
                        TakeawayListFragment.this.showLocationFailure(false);
                        TakeawayListFragment.this.locationText.setText(addressModel.formattedAddress);
                        TakeawayListFragment.this.handleLocationChange(addressModel, DeliveryLocationChangedMode.AddressDeliverable, i);
                    }
                }
            });
        }
    }

    /**
     * A non-null text locks the picker and shows the text; null unlocks it and reruns the location
     * pass. Does nothing before initView binds the views.
     */
    private void setLocationText(String str) {
        View view = this.pickerView;
        TextView textView = this.locationText;
        if (view != null && textView != null) {
            if (str == null) {
                view.setEnabled(true);
                refreshLocation(false);
                return;
            }
            view.setEnabled(false);
            textView.setText(str);
        }
    }

    /**
     * With true, the label reads a failure message followed by a change-address prompt in the
     * accent colour; either way the picker is shown.
     */
    private void showLocationFailure(boolean showFailure) {
        if (showFailure) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getString(R.string.takeaway_special_listing_fail));
            spannableStringBuilder.append(' ');
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(getString(R.string.takeaway_special_listing_change_address));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.or)), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.locationText.setText(spannableStringBuilder);
        }
        this.pickerView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts again from the first page in the current mode with the spinner on.
     */
    public void refreshList() {
        resetList();
        this.refreshLayout.setRefreshing(true);
        Boolean value = this.viewModel.getDeliveryMode().getValue();
        loadPois(value != null && value.booleanValue());
    }

    /**
     * Clears POIs, rows and the banner counters, so the next startat is 0.
     */
    private void resetList() {
        this.poiList.clear();
        this.listAdapter.clearItems();
        this.appliedFilterCount = 0;
        this.bannerIndex = 0;
        this.listAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the connection error and the no-result fragment before a new error state is shown.
     */
    private void clearErrorState() {
        removeConnectionError();
        removeNoResult();
    }

    /**
     * Turns a location outcome into list state. A deliverable address becomes the geo key, map
     * coordinates first, with distance sorting, and reloads; a null address does nothing. NoGPS
     * reloads with the keys already set. Network errors clear the list and show a retry unless the
     * status is 200, and an undeliverable address shows the empty state.
     */
    private void handleLocationChange(AddressModel addressModel, DeliveryLocationChangedMode deliveryLocationChangedMode, int statusCode) {
        if (deliveryLocationChangedMode != null) {
            switch (deliveryLocationChangedMode) {
                case AddressDeliverable:
                    if (addressModel != null) {
                        this.currentAddress = addressModel;
                        if (addressModel.mapLatitude != 0.0d || addressModel.mapLongitude != 0.0d) {
                            SearchKeyHelper.putSearchKey(this.searchParams, "geo", addressModel.mapLatitude + "," + addressModel.mapLongitude, false, "");
                        } else {
                            SearchKeyHelper.putSearchKey(this.searchParams, "geo", addressModel.latitude + "," + addressModel.longitude, false, "");
                        }
                        SearchKeyHelper.putSearchKey(this.searchParams, "sortBy", String.valueOf(SearchSortModeEnum.Distance.value), false, "");
                        refreshList();
                        return;
                    }
                    return;
                case NoGPS:
                    refreshList();
                    return;
                case NetWorkError:
                case NoNetwork:
                    resetList();
                    clearErrorState();
                    if (statusCode != 200) {
                        showConnectionError(statusCode, view -> refreshIfLocationKnown());
                        return;
                    }
                    return;
                case AddressUndeliverable:
                    resetList();
                    clearErrorState();
                    applyEmptyState(null);
                    return;
                default:
                    return;
            }
        }
    }

    void hideFilterBar() {
        // Hides the filter bar in the root layout.
        this.rootView.findViewById(R.id.filter_bar).setVisibility(View.GONE);
    }

    private void updateSelectedTagsText() {
        // The location label lists the selected districts (the filter result's districtId keys).
        Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getDistrictMap();
        // Names are taken from each condition's map under the language key and joined with commas
        // in map order, such as A,B. A name already contained in the text is skipped, so one that
        // is part of an earlier name is dropped too. The label is unchanged when nothing is
        // selected.
        if (conditionMap != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<SearchCondition, List<SearchCondition>> entry : conditionMap.entrySet()) {
                for (SearchCondition next : entry.getValue()) {
                    if (next.selected) {
                        String str = next.name.get(getString(R.string.name_lang_dict_key));
                        if (str != null && !sb.toString().contains(str)) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(str);
                        }
                    }
                }
            }
            if (sb.length() > 0) {
                this.locationText.setText(sb);
            }
        }
    }

    /**
     * Page name used in analytics labels, giving themesr1 for POI taps and themeresume for the
     * basket bar.
     */
    protected String getGaPageName() {
        return "theme";
    }

    /**
     * Rethrows any throwable unchecked: the cast to T is erased, so the original exception
     * escapes, and the return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
