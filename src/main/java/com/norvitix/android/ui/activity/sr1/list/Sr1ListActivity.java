/*
 * Hosts the search-result list page. It turns the launch intent's search keys and mode into
 * view-model state and places a fresh Sr1ListFragment in the list container. For a nearby search
 * made outside the current region, it holds the list back behind a region-switch dialog. A static
 * queued POI drives the queuing flow: overlay permission, an optional location fetch, a status
 * check, then a queuing web view whose return refreshes the ticket and may start the floating
 * chat-head service. Menu actions hand the filtered POI list to a map page through PoiFilterCache,
 * which finish() clears, or launch a nearby search. Results of launched screens come back through
 * onActivityResult, keyed by request code.
 */
package com.norvitix.android.ui.activity.sr1.list;

import unnamed.GpsOpener;
import unnamed.LocationCallbackBase;
import unnamed.GoogleGpsManager;
import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.Eats365Manager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.map.MapPoiSource;
import com.norvitix.android.ui.activity.map.PoiLocationActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppIndexManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.ChatHeadManager;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.GpsPermissionCallback;
import unnamed.OrderManager;
import unnamed.PointUtils;
import unnamed.GpsCallbackDefaults;
import unnamed.LoadingCallbackDefaults;
import unnamed.LocationPermissionHelper;
import unnamed.PoiFilterCache;
import unnamed.PermissionDialogHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyUtils;
import unnamed.Sr1ListHost;
import com.norvitix.android.ui.activity.profile.Util;
import unnamed.StringUtils;

public class Sr1ListActivity extends Hilt_Sr1ListActivity implements Sr1ListHost,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Suffixes appended to getCoachMarkKey() to form per-feature coach-mark keys in settings;
     * isShowCoachMark reads five of them.
     */
    public static final String QUEUING_INTRO_SUFFIX = "_QUEUING_INTRO";
    public static final String TAKE_AWAY_SUFFIX = "_TAKE_AWAY";
    public static final String TAG_SUFFIX = "_TAG";
    public static final String DELIVERY_SUFFIX = "_DELIVERY";
    public static final String OFFER_SUFFIX = "_OFFER";
    public static final String DELIVERY_SERVICE_SUFFIX = "_DELIVERY_SERVICE";
    public static final String SHARE_BUTTON_SUFFIX = "_SHARE_BUTTON";
    public static final String TM_NEW_SUFFIX = "_TM_NEW";
    public static final String BOOKMARK_SUFFIX = "_BOOKMARK";
    /**
     * Request codes passed to startActivityForResult; onActivityResult dispatches on them together
     * with the literal codes 1118 and 5455 used below.
     */
    public static final int OVERLAY_REQUEST_CODE = 5453;
    public static final int QUEUING_REQUEST_CODE = 64543;
    private static final int LOGIN_REQUEST_CODE = 1117;
    private static final int MAP_REQUEST_CODE = 1119;
    /**
     * Static, so it outlives this instance: set when queuing starts and read again when the
     * overlay or queuing screens return, by refreshQueuingStatus and loadQueuingStatus.
     */
    private static PoiModel queuingPoi = null;
    /**
     * Views waiting on the result of request 1118: clicked again on RESULT_OK, re-enabled
     * otherwise, and cleared in both cases.
     */
    private final ArrayList<View> pendingViews = new ArrayList<>();

    protected ToolbarTagLayout tabLayout;
    /**
     * Set from the withinDistance search key. When true, handleIntent runs the region check, and
     * onResume requests a location if no geo key is present.
     */
    public boolean withinDistance;
    protected View containerView;
    protected Sr1ListFragment listFragment;
    private AlertDialog gpsDialog;
    private TextView countryTitle;
    private TextView titleView;
    private MenuItem bookmarkMenuItem;
    private boolean showBookmarkAction;
    private boolean bookmarkedOnly;
    /**
     * Starts as Default; replaced only by an in-range sr1Mode extra, and saved by ordinal in
     * onSaveInstanceState.
     */
    private Sr1ModeEnum mode = Sr1ModeEnum.Default;
    /**
     * Gates both the map and the nearby menu actions; set through setMapEnabled.
     */
    private boolean mapEnabled = false;
    private ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listState;
    /**
     * Copy of the list's search keys taken before the map action edits them; restored when the map
     * page is cancelled.
     */
    private List<SearchKeyInfo> pendingSearchKeys = new ArrayList<>();
    /**
     * True after showChatHead binds the service through the application context, so onDestroy
     * unbinds only once.
     */
    private boolean chatHeadBound = false;

    public static void setQueuingPoi(PoiModel queuingPoi) {
        Sr1ListActivity.queuingPoi = queuingPoi;
    }

    public static PoiModel getQueuingPoi() {
        return queuingPoi;
    }

    /**
     * Entry point for queuing at a POI; it always goes through the overlay check first.
     */
    public static void startQueuing(final PoiModel poi, final Sr1ListActivity activity) {
        checkOverlayAndQueue(poi, activity, true);
    }

    /**
     * checkOverlay is false only when called back after the overlay settings screen, so that path
     * continues whether or not the permission was granted instead of reopening settings.
     */
    private static void checkOverlayAndQueue(final PoiModel poi, final Sr1ListActivity activity, boolean checkOverlay) {
        // Stored before the permission check so onActivityResult can resume with the same POI.
        Sr1ListActivity.queuingPoi = poi;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkOverlay && !Settings.canDrawOverlays(activity)) {
            final String packageName = activity.getPackageName();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + packageName));
            activity.startActivityForResult(intent, OVERLAY_REQUEST_CODE);
            return;
        }

        // A POI without queuingInfo stops here and nothing is shown.
        if (poi.queuingInfo != null) {
            // Coordinates are fetched only when the GPS manager reports GPS available. Otherwise,
            // or when permission is refused, the status request goes out with null latitude and
            // longitude.
            boolean needRequestGPS = GoogleGpsManager.getInstance(activity).isGpsAvailable();
            if (needRequestGPS) {
                GpsOpener.INSTANCE.fetchGps(activity, new GpsPermissionCallback() {

                    @Override
                    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        Double latitude = null;
                        Double longitude = null;
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        fetchQueuingStatus(poi, activity, latitude, longitude);
                    }

                    @Override
                    public void onPermissionRequestFailed() {
                        fetchQueuingStatus(poi, activity, null, null);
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
                fetchQueuingStatus(poi, activity, null, null);
            }
        }
    }

    /**
     * Asks for the POI's queuing status and picks one outcome: a location prompt, an unavailable
     * or out-of-range dialog, or the queuing web view. Nothing is shown once the activity is
     * finishing.
     */
    private static void fetchQueuingStatus(final PoiModel poi, final Sr1ListActivity activity, Double latitude,
                                        Double longitude) {
        Eats365Manager.getInstance().getPoiQueuingStatus(poi.regionId, poi.queuingInfo.vendorPoiId, latitude, longitude, new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] responseBody, Object obj) {
                QueuingStatusModel queuingStatusModel = (QueuingStatusModel) obj;
                if (!activity.isFinishing()) {
                    // The location prompt wins whenever fine location is not granted, even with a
                    // null model. Otherwise it needs a model with no ticket, distance_limit above
                    // zero and location services off. Example: no ticket, distance_limit 500,
                    // location off gives the prompt; the same with location on falls to the next
                    // test.
                    if ((queuingStatusModel != null && !queuingStatusModel.is_ticket_exist && queuingStatusModel
                            .distance_limit > 0 && !activity.isLocationEnabled()) ||
                            ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        activity.showLocationServiceDialog();

                    } else if (queuingStatusModel != null && !queuingStatusModel.within_range && !queuingStatusModel
                            .is_ticket_exist) {
                        // Without a ticket and out of range, is_issuing picks the message: false
                        // gives service unavailable, true gives out of range.
                        if (!queuingStatusModel.is_issuing) {
                            activity.showNorviTixDialog(activity.getString(R.string.sr2_biz_service_unavailable), null,
                                    null, view -> {
                                    }, null, null, false, -1);
                        } else {
                            activity.showNorviTixDialog(activity.getString(R.string.sr1_out_of_range), null,
                                    null, view -> {
                                    }, null, null, false, -1);
                        }

                    } else {
                        // Every other case, including a null model or an existing ticket, opens
                        // the queuing web view keyed by the vendor POI id; its result returns
                        // under QUEUING_REQUEST_CODE.
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.QUEUING);
                        intent.putExtra("url", "");
                        intent.putExtra("title", poi.name);
                        intent.putExtra("PARAM_VENDOR_POI_ID_KEY", poi.queuingInfo.vendorPoiId);
                        activity.startActivityForResult(intent, QUEUING_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, Object obj) {
                // A failed request shows the same service-unavailable dialog as a queue that is
                // not issuing.
                if (!activity.isFinishing()) {
                    activity.showNorviTixDialog(activity.getString(R.string.sr2_biz_service_unavailable), null,
                            null, view -> {
                            }, null, null, false, -1);
                }
            }
        }, activity.toString());
    }

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getListState() {
        return listState;
    }

    public void setListState(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listState) {
        this.listState = listState;
    }

    @Override
    public void initCoachMark(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> list) {
        listState = list;
    }

    // True once any of the list page coach marks has been shown
    @Override
    public boolean isShowCoachMark() {
        // Keys are getCoachMarkKey() plus a suffix, checked in the order TAG, BOOKMARK, OFFER,
        // TM_NEW, DELIVERY. Each later lookup runs only while every earlier one was false, so the
        // first shown key ends the checks.
        boolean tagCoachMarkLock = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
        }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().isCoachMarkShown(getCoachMarkKey() + TAG_SUFFIX);
        if (!tagCoachMarkLock) {
            tagCoachMarkLock = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
            }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().isCoachMarkShown(getCoachMarkKey() + BOOKMARK_SUFFIX);
        }
        if (!tagCoachMarkLock) {
            tagCoachMarkLock = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
            }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().isCoachMarkShown(getCoachMarkKey() + OFFER_SUFFIX);
        }
        if (!tagCoachMarkLock) {
            tagCoachMarkLock = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
            }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().isCoachMarkShown(getCoachMarkKey() + TM_NEW_SUFFIX);
        }
        if (!tagCoachMarkLock) {
            tagCoachMarkLock = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
            }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().isCoachMarkShown(getCoachMarkKey() + DELIVERY_SUFFIX);
        }
        return tagCoachMarkLock;
    }

    /**
     * Overridable factory; showListFragment calls it every time it builds a list, so subclasses
     * can supply their own fragment type.
     */
    protected Sr1ListFragment createListFragment() {
        return new Sr1ListFragment();
    }

    @Override
    public void initView(Bundle bundle) {
        // The views are looked up before handleIntent, which may show the list or the dialog. A
        // layout from getLayoutResId must provide these ids; only containerView and tabLayout are
        // null-checked later.
        setContentView(getLayoutResId());
        // Clears the window background; handleIntent may set a colour again while the region
        // dialog is pending.
        getWindow().setBackgroundDrawable(null);
        containerView = findViewById(R.id.container);
        titleView = (TextView) findViewById(R.id.searchTitle);
        tabLayout = (ToolbarTagLayout) findViewById(R.id.tabs);
        countryTitle = (TextView) findViewById(R.id.otherRegionTitle);
        handleIntent(getIntent(), bundle);
    }

    protected int getLayoutResId() {
        return R.layout.sr1_list_result_page;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity re-parses the new intent; with no bundle, the mode can only come from
        // the intent's extras.
        handleIntent(intent, null);
    }

    private void handleIntent(Intent intent, Bundle bundle) {
        // Fade transition only when launched from the quick-search screen, compared by enum
        // identity.
        Object fromScreen = intent.getSerializableExtra("gaTagScreenName");
        if (fromScreen == GAScreenNameEnum.QckSearchSR1Page) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.abc_fade_out);
        }

        // Stored before any early return so the GPS callback, onResume and the menu actions later
        // work from this intent.
        currentIntent = intent;
        ArrayList<SearchKeyInfo> searchKeys = null;
        if (intent != null && intent.getExtras() != null) {
            searchKeys = intent.getExtras().getParcelableArrayList("searchKey");
            // An already active list takes the new keys at once; a list created below gets them
            // through the view model and its arguments instead.
            if (listFragment != null && listFragment.isActive()) {
                listFragment.setSearchKeys(searchKeys);
            }
            int sr1Mode = intent.getExtras().getInt("sr1Mode", -1);
            // The -1 default marks a missing extra; only ordinals inside Sr1ModeEnum.values() are
            // accepted, so an out-of-range value leaves mode as it was.
            if (sr1Mode >= 0 && sr1Mode < Sr1ModeEnum.values().length) {
                mode = Sr1ModeEnum.values()[sr1Mode];
            }
            if (mode == null && bundle != null) {
                mode = Sr1ModeEnum.values()[bundle.getInt("sr1Mode")];
            }
        }
        // bookmarkedOnly needs the exact value "true", while withinDistance needs any non-empty
        // value. Without search keys, both keep their previous values and an empty list is used.
        if (searchKeys != null) {
            bookmarkedOnly = SearchKeyUtils.hasSearchKeyValue(searchKeys, "bookmarkedOnly", "true");
            withinDistance = !TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue
                    (searchKeys, "withinDistance"));
        } else {
            searchKeys = new ArrayList<>();
        }
        // A nearby search with no name filter never reaches the delivery branch, even in Delivery
        // mode.
        if (withinDistance && !hasPoiNameFilter()) {
            // The detected region differs from the current one: ask before showing the list
            if (RegionManager.getInstance(getApplicationContext()).getDetectedRegionId() >= 0
                    && RegionManager.getInstance(getApplicationContext()).getDetectedRegionId() != mRegionID && !StringUtils.isEmpty(RegionManager.getInstance(getApplicationContext()).getRegionName
                    (RegionManager.getInstance(getApplicationContext()).getDetectedRegionId()))) {
                // Keys and count are stored before the early return so the view model is ready
                // when Sr1GpsCallback shows the list after the dialog. The grey background stays
                // until then.
                getViewModel().setSearchKeys(searchKeys);
                getViewModel().updateResultCount();
                showGpsDialog(RegionManager.getInstance(getApplicationContext()).getDetectedRegionName());
                getWindow().setBackgroundDrawableResource(R.color.lgy);
                return;
            }
        } else if (mode == Sr1ModeEnum.Delivery) {
            // With a selected address at latitude 22.3 and longitude 114.1, the geo key becomes
            // "22.3,114.1"; without an address, no geo key is added.
            AddressModel selectedAddress = OrderManager.getInstance().getAddress();
            if (selectedAddress != null) {
                SearchKeyUtils.putSearchKey(searchKeys, "geo",
                        selectedAddress.latitude + "," + selectedAddress.longitude, true, "");
            }
        }

        // Normal path: the view model is filled first, then a new fragment is built from the
        // intent's extras.
        getViewModel().setSearchKeys(searchKeys);
        getViewModel().updateResultCount();
        showListFragment(intent);
    }

    private boolean hasPoiNameFilter(){
        // Reads the keys held by the view model rather than the intent's, and is true for any
        // non-empty poiName value.
        List<SearchKeyInfo> searchKeyInfos = getViewModel().getSearchKeys().getValue();
        return !TextUtils.isEmpty(SearchKeyUtils.getSearchKeyValue
                (searchKeyInfos, "poiName"));
    }

    /**
     * Re-reads the status for the static queuingPoi so the list can show the current ticket. Does
     * nothing when no POI was queued or it has no queuingInfo.
     */
    public void refreshQueuingStatus() {
        if (queuingPoi == null){
            return;
        }
        if (queuingPoi.queuingInfo != null) {
            // Same location rule as checkOverlayAndQueue: coordinates only when GPS is available,
            // nulls when permission is refused.
            boolean needRequestGPS = GoogleGpsManager.getInstance(getApplicationContext()).isGpsAvailable();
            if (needRequestGPS) {
                GpsOpener.INSTANCE.fetchGps(this, new GpsPermissionCallback() {

                    @Override
                    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        Double latitude = null;
                        Double longitude = null;
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        loadQueuingStatus(latitude, longitude);
                    }

                    @Override
                    public void onPermissionRequestFailed() {
                        loadQueuingStatus(null, null);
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
                loadQueuingStatus(null, null);
            }
        }
    }

    /**
     * Writes the status into queuingPoi in place. An existing ticket is rebuilt from the
     * response's remaining, current number, type and number fields; no ticket clears it.
     * total_remaining is updated either way, and failures leave the old values.
     */
    private void loadQueuingStatus(Double latitude, Double longitude) {
        Eats365Manager.getInstance().getPoiQueuingStatus(queuingPoi.regionId, queuingPoi.queuingInfo
                .vendorPoiId, latitude, longitude, new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] responseBody, Object obj) {
                QueuingStatusModel queuingStatusModel = (QueuingStatusModel) obj;
                // queuingPoi is rechecked because it is static and may have been replaced or set
                // to null while the request ran.
                if (!Sr1ListActivity.this.isFinishing() && queuingStatusModel != null && queuingPoi != null) {
                    if (queuingStatusModel.is_ticket_exist) {
                        PoiModel.TicketModel ticket = new PoiModel.TicketModel();
                        ticket.vendorPoiId = queuingPoi.queuingInfo.vendorPoiId;
                        ticket.remaining = queuingStatusModel.remaining;
                        ticket.currentNo = queuingStatusModel.current_no;
                        ticket.type = queuingStatusModel.type;
                        ticket.number = queuingStatusModel.number;
                        queuingPoi.ticket = ticket;
                        queuingPoi.queuingInfo.total_remaining = queuingStatusModel.total_remaining;
                    } else {
                        queuingPoi.ticket = null;
                        if (queuingPoi.queuingInfo != null) {
                            queuingPoi.queuingInfo.total_remaining =
                                    queuingStatusModel.total_remaining;
                        }
                    }
                    // Only an active list is told about the change; an absent or inactive list is
                    // skipped.
                    if (listFragment != null && listFragment.isActive()) {
                        listFragment.notifyQueuingUpdated();
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, Object obj) {

            }
        }, toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // geo is true when the keys hold no geo value, meaning no coordinates are known yet for
        // this nearby search.
        boolean geo = TextUtils.isEmpty(SearchKeyUtils
                .getSearchKeyValue(getViewModel().getSearchKeys().getValue(), "geo"));
        if (withinDistance && geo) {
            // Avoids starting a second request while one is still pending, since onResume can run
            // again around the permission dialog.
            if (LocationPermissionHelper.INSTANCE.isRequestPending(this)) {
                return;
            }

            LocationPermissionHelper.INSTANCE.requestLocationAndPermission(this, new LocationCallbackBase(this) {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    try {
                        // Same region test as handleIntent: a valid detected region different from
                        // mRegionID with a non-empty name shows the switch dialog; otherwise the
                        // list appears.
                        if (RegionManager.getInstance(getApplicationContext()).getDetectedRegionId() >= 0
                                && RegionManager.getInstance(getApplicationContext()).getDetectedRegionId() != mRegionID
                                && !StringUtils.isEmpty(RegionManager.getInstance(getApplicationContext()).
                                getRegionName(RegionManager.getInstance(getApplicationContext())
                                        .getDetectedRegionId()))) {
                            showGpsDialog(RegionManager.getInstance(getApplicationContext()).getDetectedRegionName());
                        } else {
                            showListFragment(currentIntent);
                            getWindow().setBackgroundDrawable(null);
                        }
                    } catch (Exception e) {
                        Log.e("Error on show SR1", e);
                    }
                }

                @Override
                public void onEnableGpsFailed() {
                    // Without GPS or permission a nearby search cannot continue, so the page
                    // closes after the base handling.
                    super.onEnableGpsFailed();
                    finish();
                }

                @Override
                public void onPermissionRequestFailed() {
                    super.onPermissionRequestFailed();
                    finish();
                }
            });
        }
    }

    @Override
    public void initTitleBar() {
        // The tabs are built here but stay hidden until showCountryTitle(false) makes them
        // visible; position 0 is all results and 1 is bookmarked.
        super.initTitleBar();
        setTitle("");

        setupTabs(new String[]{getString(R.string.button_all_result), getResources().getString(R.string
                .button_bookmarked)});
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved by ordinal so it can be mapped back through Sr1ModeEnum.values().
        if (mode != null) {
            outState.putInt("sr1Mode", mode.ordinal());
        }
    }

    /**
     * Asks whether to switch to the detected region. Returns without a dialog when the name is
     * empty or no region is detected, and does not create a second dialog while one is showing.
     */
    private void showGpsDialog(String cityName) {
        if (!isFinishing()) {
            if (StringUtils.isEmpty(cityName)
                    || RegionManager.getInstance(getApplicationContext()).getDetectedRegionId() < 0) {
                return;
            }

            if (gpsDialog == null || !gpsDialog.isShowing()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.alert_gps_location_detect, cityName));
                // OK stores the detected region id and getCountryId() in settings, then reloads
                // mRegionID from settings so later region checks and the map extras use the new
                // region.
                builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
                    }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings()
                            .setRegionId(RegionManager.getInstance(getApplicationContext()).getDetectedRegionId());
                    ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
                    }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().setCountryId(getCountryId());
                    mRegionID = ((NorviTixApplication) NorviTixApplication.resolveInstance(new Object[]{
                    }, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
                // Runs on any dismissal (OK, Cancel or back), so a location request always
                // follows, and Sr1GpsCallback shows the list whether it succeeds or fails.
                builder.setOnDismissListener(dialogInterface -> {
                    GoogleGpsManager.getInstance(getApplicationContext()).requestLocationWithCode(new Sr1GpsCallback(this), 1000, true);
                });
                gpsDialog = builder.create();
                gpsDialog.show();
            }
        }
    }

    protected void setupTabs(String[] availableTabs) {
        // Returns early when finishing or when the layout has no tabs. The initial selection is
        // tab 1 when the intent asked for bookmarked results only.
        if (isFinishing() || tabLayout == null) {
            return;
        }

        tabLayout.setCustomTabColorizer(position -> getResources().getColor(R.color.y));
        tabLayout.setTextColorizer(new ToolbarTagLayout.TextColorizer() {
            @Override
            public int getDefaultStyle() {
                return R.style.BR17N;
            }

            @Override
            public int getSelectedStyle() {
                return R.style.BR17N;
            }
        });
        tabLayout.setOnTabClickListener(new ToolbarTagLayout.OnTabClickListener() {
            // Remembers the last applied tab for this listener, starting at -1 so the first click
            // always applies.
            private int selectedTab = -1;

            @Override
            public void onTabClick(int position, View view) {
                if (selectedTab != position) {
                    // A guest choosing bookmarked is sent back to tab 0 and on to login, with
                    // selectedTab unchanged; a successful login clicks tab 1 again from
                    // onActivityResult.
                    if (position == 1 && AuthStore.getIsGuest()) {
                        tabLayout.getTab(0).performClick();
                        Intent intent = new Intent(Sr1ListActivity.this, ORLoginActivity.class);
                        startActivityForResult(intent, LOGIN_REQUEST_CODE);
                    } else {
                        if (listFragment != null && listFragment.isActive()) {
                            // Position 1 filters the list to bookmarks; position 0 shows all.
                            listFragment.setBookmarkedOnly(position == 1);
                        }
                        selectedTab = position;
                    }
                }
            }
        });
        tabLayout.setTags(availableTabs, bookmarkedOnly ? 1 : 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (tabLayout != null) {
                        tabLayout.getTab(1).performClick();
                    }
                }
                break;
            case 1118:
                // Any exception thrown by a replayed click is swallowed here.
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        for (View view : pendingViews) {
                            view.performClick();
                        }
                        pendingViews.clear();
                    } else {
                        for (View view : pendingViews) {
                            view.setEnabled(true);
                        }
                        pendingViews.clear();
                    }
                } catch (Exception ignored) {
                }
                break;
            case MAP_REQUEST_CODE:
                // RESULT_OK from the map closes this list and opens the pager page with the map's
                // extras; finish also clears PoiFilterCache.
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                    if (data != null) {
                        Intent intent = new Intent(this, Sr1PagerActivity.class);
                        intent.putExtras(data.getExtras());
                        startActivity(intent);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancel restores the keys copied before the map action removed landmark and
                    // district and forced the status filter.
                    if (listFragment != null && listFragment.isActive()) {
                        listFragment.setSearchKeys(pendingSearchKeys);
                    }
                }
                break;
        }

        // These codes are handled outside the switch because it has no cases for them.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            // Resumes queuing with the overlay check off, so it continues even if the permission
            // was not granted.
            checkOverlayAndQueue(queuingPoi, this, false);
        } else if (requestCode == QUEUING_REQUEST_CODE) {
            // Back from the queuing page: the ticket is refreshed first, then the active-queue
            // count decides on the chat head.
            refreshQueuingStatus();
            checkQueuingCount();
        }else if (requestCode == 5455){
            // 5455 is the overlay settings request from checkQueuingCount; without the permission
            // nothing more happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                return;
            }
            showChatHead();
            updateCount();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sr1_list, menu);

        // The bookmark action is the menu's first item; its visibility comes from the flag
        // setBookmarkMenuVisible may have set before the menu existed.
        bookmarkMenuItem = menu.getItem(0);
        bookmarkMenuItem.setVisible(showBookmarkAction);
        return true;
    }

    @Override
    public void showCountryTitle(boolean visible) {
        // When visible, shows the country text for the country of mRegionID and hides the tab
        // bar's parent. When hidden, shows the tabs and their parent and hides the country text.
        if (visible) {
            countryTitle.setText(String.format(getResources().getString(R.string.sr1_result_in_country),
                    Util.getCountryName(RegionManager.getInstance(getApplicationContext()), this,
                            RegionManager.getInstance(getApplicationContext()).getCountryId(mRegionID))));
            countryTitle.setVisibility(View.VISIBLE);
            if (tabLayout != null) {
                ((View) tabLayout.getParent()).setVisibility(View.GONE);
            }
        } else {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
            }
            countryTitle.setVisibility(View.GONE);
            if (tabLayout != null) {
                ((View) tabLayout.getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setScreenTitle(String title) {
        // A null or empty title hides the view rather than showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A POI's bookmark changed in its detail page: the bookmarked-only list is loaded again, so a
     * removed bookmark leaves it (the rows of the full list were already updated in place).
     */
    public void refreshBookmarks() {
        if (listFragment != null && listFragment.isActive() && listFragment.isBookmarkedOnly()) {
            listFragment.reloadList();
        }
    }

    @Override
    public void setBookmarkMenuVisible(boolean visible) {
        // The flag is kept so onCreateOptionsMenu applies it if the menu is built later.
        showBookmarkAction = visible;
        if (bookmarkMenuItem != null) {
            bookmarkMenuItem.setVisible(visible);
        }
    }

    @Override
    public void setMapEnabled(boolean mapEnabled) {
        this.mapEnabled = mapEnabled;
    }

    private void checkQueuingCount() {
        // Asks for the number of active queues in mRegionID. A positive count shows the chat head,
        // first sending the user to overlay settings when needed; request 5455 resumes from there.
        // updateCount follows for any count, but not after the settings redirect.
        RestaurantManager.getInstance().getQueuingCount(this, mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] responseBody, Object obj) {
                CountModel count = (CountModel) obj;
                if (!isFinishing() && count != null) {
                    if (count.count > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays
                                (Sr1ListActivity.this)) {
                            final String packageName = getPackageName();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + packageName));
                            startActivityForResult(intent, 5455);
                            return;
                        }
                        showChatHead();
                    }
                    updateCount();
                }
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception exception, Object obj) {
            }
        }, toString());
    }

    private void showChatHead() {
        // Worked out, this is true when there is no service or the service has zero heads: with a
        // service holding 2 heads it is false, and with no service it is true.
        boolean headServiceCountZero = !(ChatHeadManager.getInstance().getService() != null &&
                (ChatHeadManager.getInstance().getService() == null
                        || ChatHeadManager.getInstance().getService().getHeadCount() !=
                        0));
        // Nothing is drawn without overlay permission on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (headServiceCountZero) {
            ChatHeadService.startAnimation(rootView, this, ((ImageView) findViewById(R.id.screenview)));
        }
        // A service that already holds a head needs nothing added.
        if (ChatHeadManager.getInstance().getService() != null &&
                ChatHeadManager.getInstance().getService().getHeadCount() > 0) {
            return;
        }
        if (ChatHeadManager.getInstance().getService() != null) {
            // A connected service gets a new head; showQueuingFloating is called with false, then
            // with true 200 ms later.
            ChatHeadManager.getInstance().getService().addChatHead();
            showQueuingFloating(false);
            new Handler().postDelayed(() -> showQueuingFloating(true),200);
        } else {
            // Without a service, it is started and bound through the application context; the flow
            // continues in chatHeadConnection and the binding is released in onDestroy.
            Intent pay = new Intent(getApplicationContext(), ChatHeadService.class);
            getApplicationContext().startService(pay);
            getApplicationContext().bindService(pay, chatHeadConnection, Context.BIND_AUTO_CREATE);
            chatHeadBound = true;
        }
        // Half a second later the active list's updateLastPosition runs, whichever of the two
        // branches above ran.
        new Handler().postDelayed(() -> {
            if (listFragment != null && listFragment.isActive()) {
                listFragment.updateLastPosition();
            }
        },500);
    }

    private void updateCount(){
        // No-op until a service has been registered with ChatHeadManager.
        if (ChatHeadManager.getInstance().getService() != null) {
            ChatHeadManager.getInstance().getService().update365Count();
        }
    }

    /**
     * On connect, the service is minimised and registered with ChatHeadManager so later calls find
     * it, then the same hide-and-reshow of the floating view runs. Disconnection is not handled
     * here.
     */
    private final ServiceConnection chatHeadConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            ChatHeadService.LocalBinder binder = (ChatHeadService.LocalBinder) service;
            binder.getService().minimize();
            ChatHeadManager.getInstance().setService(binder.getService());
            showQueuingFloating(false);
            new Handler().postDelayed(() -> showQueuingFloating(true),200);
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no active list, every item is consumed and ignored.
        if (listFragment != null && listFragment.isActive()) {
            if (item.getItemId() == R.id.action_settings && mapEnabled) {
                List<SearchKeyInfo> searchKeys = listFragment.getSearchKeys();
                // Copy taken before the edits below so cancelling the map can restore the list's
                // keys.
                pendingSearchKeys = new ArrayList<>();
                pendingSearchKeys.addAll(searchKeys);
                // The map receives the keys without landmark and district and with status forced
                // to "2,3,10".
                SearchKeyUtils.removeSearchKey(searchKeys, "landmarkId");
                SearchKeyUtils.removeSearchKey(searchKeys, "districtId");
                SearchKeyUtils.putSearchKey(searchKeys, "status", "2,3,10", true, "");

                // "Nearby" only when mode is set and the search is within distance; every other
                // case is "Advance".
                String gaSourceName = mode == null ? "Advance" : withinDistance ? "Nearby" : "Advance";


                AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum
                        .SEARCHRESULTMAP.getGaTagName(),
                        "CityID:" + mRegionID + "; " + "Sr:" + gaSourceName);

                List<PoiModel> poiList = new ArrayList<>();
                // Null entries are dropped. POIs with no status text are kept; those with status
                // text are kept only if their status is none of Closed, Moved or Normal.
                for (PoiModel poi : listFragment.getPoiList()) {
                    if (poi != null) {
                        if (StringUtils.isEmpty(poi.statusText)) {
                            poiList.add(poi);
                        } else if (!(poi.status == PoiStatusEnum.Closed.value()
                                || poi.status == PoiStatusEnum.Moved.value()
                                || poi.status == PoiStatusEnum.Normal.value())) {
                            poiList.add(poi);
                        }
                    }
                }
                // The map page reads the POIs and filter options from this shared cache, which
                // finish() clears.
                PoiFilterCache.getInstance().setPois(poiList);
                PoiFilterCache.getInstance().setFilterOptions(listFragment.getFilterBarOptions());

                Intent intent = new Intent(this, PoiLocationActivity.class);

                // The current extras minus is_show_time_picker are forwarded; the map-specific
                // extras below overwrite any same-named ones.
                Bundle bundle = currentIntent != null ? currentIntent.getExtras() : null;
                if (bundle != null) {
                    bundle.remove("is_show_time_picker");
                    intent.putExtras(bundle);
                }
                intent.putExtra("poi_source", MapPoiSource.NEARBY.name());
                intent.putExtra("searchKey", new ArrayList<>(searchKeys));
                intent.putExtra("GASource", gaSourceName);
                intent.putExtra("regionId", mRegionID);
                intent.putExtra("TEMP_REGION_ID_KEY", mRegionID);
                startActivityForResult(intent, MAP_REQUEST_CODE);

                return true;
            } else if (item.getItemId() == R.id.action_nearby && mapEnabled) {
                // Adds a 0.5 distance key and distance sorting to the list's keys and opens
                // another list page with the current extras. With no extras nothing opens, but the
                // item is still consumed.
                Bundle bundle = currentIntent != null ? currentIntent.getExtras() : null;
                if (bundle != null) {
                    List<SearchKeyInfo> searchKeys = listFragment.getSearchKeys();
                    SearchKeyUtils.putSearchKey(searchKeys, "withindistance",
                            "0.5", true, PointUtils.formatDistance(0.5f));
                    SearchKeyUtils.putSearchKey(searchKeys, "sortBy",
                            SearchSortModeEnum.Distance.toString(), true, "");

                    Intent intent = new Intent(this, Sr1ListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                return true;
            }
        } else {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Every close path clears the POI cache shared with the map page, including the finish
        // triggered by a map result.
        PoiFilterCache.getInstance().clear();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppIndexManager.get().onActivityResumed(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop pass the same page title and URI, so each start is matched by a stop.
        AppIndexManager.get().onLinkReceived(this, "Sr1List Page", Uri.parse("http://[ENTER-YOUR-URL-HERE]"));

    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndexManager.get().onLinkHandled(this, "Sr1List Page", Uri.parse("http://[ENTER-YOUR-URL-HERE]"));
    }

    @Override
    public void onDestroy() {
        // Unbinds with the same application context used to bind; the flag is reset first so a
        // second call does nothing.
        if (chatHeadBound) {
            chatHeadBound = false;
            getApplicationContext().unbindService(chatHeadConnection);
        }
        super.onDestroy();
    }

    /**
     * Package-private so Sr1GpsCallback can rebuild the list from it; null until handleIntent
     * runs.
     */
    Intent currentIntent = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For 1323, a single granted result refreshes the active list's filter suggestion. Any
        // other outcome, including an empty result array, shows the denied-permission dialog.
        // Other codes go to the superclass.
        if (requestCode == 1323) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listFragment != null && listFragment.isActive()) {
                    listFragment.updateFilterSuggestion();
                }
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, 32534);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void showListFragment(Intent intent) {
        // Always builds a new fragment and replaces whatever is in the list container, so each
        // call restarts the list with the shared view model and the intent's extras as arguments.
        listFragment = createListFragment();
        listFragment.setSr1ActivityViewModel(getViewModel());
        if (intent != null) {
            listFragment.setArguments(intent.getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.sr1_list_container, listFragment).commit();
    }


    protected Sr1ActivityViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same instance on every call, so
        // the activity and its fragments share search keys and counts.
        return new ViewModelProvider(this).get(Sr1ActivityViewModel.class);
    }

    public void setVotingButtonVisibility(int visibility) {
        VotingFloatingButton floatingButton = findViewById(R.id.voting_floating_button);
        // Visibility changes only when the button has a floating-button event; otherwise it is
        // left alone.
        if (floatingButton.getFloatingButtonEvent() != null) {
            floatingButton.setVisibility(visibility);
        }
    }

    public int getContainerHeight(){
        // Returns 0 before initView finds the container, and also before the container has been
        // laid out.
        return (containerView != null) ? containerView.getHeight() : 0;
    }
}
