/*
 * Hosts one restaurant's ordering screen as a swipeable pager of up to four pages: menu photos,
 * dine-in, take-away and delivery. Callers build the launch extras with createArguments, and
 * initView turns those flags into pages, tab buttons and the first selected page. The bottom bar
 * is redrawn from the dine-in, take-away or delivery basket manager that matches the current page.
 * Its buttons start basket, checkout or order-record activities under fixed request codes, and
 * onActivityResult routes each result back to the matching page. While the take-away page is
 * shown, a walking distance to the restaurant is refreshed on a 15-minute timer and can gate
 * checkout behind a confirmation dialog.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import unnamed.GoogleGpsManager;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.WalkingDistanceDialog;
import com.norvitix.android.ui.activity.emenu.fragment.DeliveryFragment;
import com.norvitix.android.ui.activity.emenu.fragment.DineInFragment;
import com.norvitix.android.ui.activity.emenu.fragment.S2OTakeAwayFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.sr2.MessageShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.takeaway.TakeAwayFragment;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.FoodCourtDineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketActivity;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.activity.widget.OfferReminder;
import com.norvitix.android.ui.activity.widget.SwipeDirectionViewPager;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.MenuProvider;
import unnamed.SnackbarBuilder;
import com.norvitix.android.ui.activity.emenu.adapter.EMenuFragmentAdapter;
import com.norvitix.android.ui.activity.emenu.adapter.ViewPagerTabInfo;
import unnamed.PermissionDialogHelper;
import unnamed.ScreenUtil;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.sr2.ShareIntentViewItem;
import unnamed.TakeAwayBasketManager;

/**
 * Implements both fragment interfaces so the pager pages can call back into this host. The fields
 * below are shared by the tab and bar click handlers, the network callbacks, the timer runnable
 * and onActivityResult, all of which run on the main thread through the activity, the handler and
 * the response handlers.
 */
public class Scan2OrderActivity extends NorviTixSuperActivity implements TakeAwayFragment.HostListener,
        TakeAwayFragment.ActivityCallbacks {

    public static final String TAKE_AWAY_MODEL_KEY = "take_away_model";
    public static final String IS_FROM_THEME_LISTING_KEY = "isFromThemeListing";
    public static final int UNUSED_DST_CODE = 43443;
    public static final int UNUSED_ALPHA_CODE = 22425;
    /**
     * Used as an extra key in two places: to forward the launch intent's value to the dine-in
     * page, and as the request field that carries the scanned QR contents in decodeQrCode.
     */
    public static final String DATA_KEY = "data";
    /**
     * These values match the literal cases in createArguments: 1 selects take-away, 2 delivery, 3
     * dine-in, and 4 take-away with the party-food type.
     */
    public static final int MODE_FIRST = 1, MODE_SECOND = 2, MODE_THIRD = 3, MODE_FOURTH = 4;
    /**
     * 15 * 60 * 1000 = 900,000 ms between walking-distance refreshes scheduled through handler.
     */
    private static final int REFRESH_DELAY_MS = 15 * 60 * 1000;
    /**
     * Built with the no-argument constructor while the activity is constructed, so posted
     * runnables run on that thread's looper. The walking-distance runnable is posted here and
     * removed in onDestroy and onWalkingDistanceRequested.
     */
    private final Handler handler = new Handler();
    private SwipeDirectionViewPager viewPager;
    private TextView checkoutButton, itemCountText, priceText, originalPriceText, walkingDistanceText;
    private ImageView basketButton;
    private View fabView, shadowView, s2oBar, photoTab, dineInTab, takeAwayTab, deliveryTab, tagContainer, tagScrollContainer, walkingDistanceContainer;
    private OfferReminder offerReminder;
    private List<ViewPagerTabInfo> pageItems;
    private MenuOffersModel takeAwayOffers, dineInOffers, deliveryOffers;
    /**
     * Index of the last page reported by onPageSelected or set by selectInitialTab. It stays -1
     * until one of them runs, and onNewIntent returns the pager to it.
     */
    private int currentPosition = -1;
    /**
     * Device location at the last successful distance response. refreshWalkingDistance skips the
     * network call while the user stays within 200 m of it.
     */
    private NorviTixLocation lastLocation;
    private PoiModel poiModel;
    /**
     * Set only in onNewIntent from the new intent's HIDE_DELIVERY flag. The page list stays as
     * built at launch, so this flag only hides the delivery tab and limits swiping toward the last
     * page.
     */
    boolean hideDelivery;
    /**
     * Take-away basket poi id captured at the start of initView, before any page can change it.
     * updateTakeAwayPrice uses it to select that poi again when it differs from this screen's poi.
     */
    private int savedPoiId;
    /**
     * Walking part of the last distance response. Null means no distance is known yet. This
     * matters because onWalkingDistanceRequested only refreshes while it is null, and both
     * bottom-bar click handlers compare its timeInSeconds against 900 s.
     */
    private PoiDistanceModel.WalkingModel walkingModel;
    /**
     * Full distance response, passed to every basket and checkout activity as
     * walking_distance_model, and exposed through the getter and setter at the end of the class.
     */
    private PoiDistanceModel poiDistanceModel;
    /**
     * Copied from the phone verification result (request 10002) and passed on to the full-service
     * order record activity.
     */
    private boolean isNewUser, isBizRegister;
    /**
     * Created in initView. It re-runs refreshWalkingDistance unless the activity is finishing, and
     * each run posts it again, which forms the 15-minute refresh loop.
     */
    private Runnable autoRefreshRunnable;

    /**
     * Builds the launch extras that initView, buildFragmentList and setupTabClicks read back. The
     * HAS_* flags decide which pages exist, and the IS_* flags decide which page opens first. A
     * null poiModel writes no poi keys, so the activity later finishes in initView. An unknown
     * mode adds no IS_* flag, and selectInitialTab then uses its fallback order.
     */
    public static Bundle createArguments(PoiModel poiModel, int mode) {
        Bundle bundle = new Bundle();
        // Setup Poi
        if (poiModel != null) {
            bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            bundle.putInt("poi_id", poiModel.poiId);
            bundle.putDouble("longitude", poiModel.mapLongitude);
            bundle.putDouble("latitude", poiModel.mapLatitude);
            bundle.putInt("regionId", poiModel.regionId);
            // A take-away mode above the default ordinal takes the dual-mode branches below. Any
            // other mode, or a missing takeAwayInfo, uses the plain branch at the bottom.
            if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                bundle.putInt("takeaway_mode", poiModel.takeAwayInfo.takeAwayMode);
                if (poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDual.ordinal()) {
                    bundle.putBoolean("HAS_DINE_IN", true);
                    // Inside this branch takeAwayInfo is already known to be non-null, so
                    // HAS_TAKEAWAY is stored as true.
                    bundle.putBoolean("HAS_TAKEAWAY", poiModel.takeAwayInfo != null || poiModel.partyFoodInfo != null);
                    bundle.putBoolean("IS_S2O", true);

                } else if (poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualDineInOnly.ordinal()) {
                    bundle.putBoolean("HAS_DINE_IN", true);
                    bundle.putBoolean("HAS_TAKEAWAY", false);
                    bundle.putBoolean("IS_S2O", true);
                } else {
                    // Dine-in is offered when dineInInfo exists, or when the emenu info exists
                    // with status equal to 10.
                    bundle.putBoolean("HAS_DINE_IN", poiModel.dineInInfo != null || (poiModel.emenuInfo != null && poiModel.emenuInfo.status == 10));
                    bundle.putBoolean("HAS_TAKEAWAY", poiModel.takeAwayInfo != null || poiModel.partyFoodInfo != null);
                    bundle.putBoolean("IS_S2O", true);
                }
            } else {
                bundle.putBoolean("HAS_DINE_IN", poiModel.dineInInfo != null || (poiModel.emenuInfo != null && poiModel.emenuInfo.status == 10));
                bundle.putBoolean("HAS_TAKEAWAY", poiModel.takeAwayInfo != null || poiModel.partyFoodInfo != null);
                // Only in the non-dual case does IS_S2O depend on the data: it needs dineInInfo
                // with status equal to 10. The dual branches above set it to true unconditionally.
                bundle.putBoolean("IS_S2O", poiModel.dineInInfo != null && poiModel.dineInInfo.status == 10);
            }
            // HAS_DELIVERY only records that deliveryInfo exists. Whether ordering is suspended is
            // decided later in buildFragmentList from the delivery status.
            bundle.putBoolean("HAS_DELIVERY", poiModel.deliveryInfo != null);
        }

        // Set selected tab
        switch (mode) {
            case 1:
                bundle.putBoolean("IS_TAKEAWAY", true);
                break;
            case 2:
                bundle.putBoolean("IS_DELIVERY", true);
                break;
            case 3:
                bundle.putBoolean("IS_DINE_IN", true);
                break;
            case 4:
                bundle.putBoolean("IS_TAKEAWAY", true);
                // Mode 4 opens the take-away page like mode 1 but also stores the party-food
                // ordinal under takeaway_type for the page to read.
                bundle.putInt("takeaway_type", TakeawayTypeEnum.PARTY_FOOD.ordinal());
                break;
        }

        // Written for any mode, so a poi with party food carries this flag even when the dine-in
        // or delivery tab is selected.
        if (poiModel != null && poiModel.partyFoodInfo != null) {
            bundle.putBoolean("takeaway/partyfood", true);
        }

        return bundle;
    }

    /**
     * Chooses the title from the same IS_* flags that select the first page, checked in the order
     * dine-in, take-away, delivery. With none of them set, the title from the superclass stays.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (getIntent().getBooleanExtra("IS_DINE_IN", false)) {
            setTitle(R.string.my_photo_menu);
        } else if (getIntent().getBooleanExtra("IS_TAKEAWAY", false)) {
            setTitle(R.string.sr2_takeaway_button);
        } else if (getIntent().getBooleanExtra("IS_DELIVERY", false)) {
            setTitle(R.string.emenu_menu_delivery_tab);
        }
    }

    /**
     * Order matters here. The pager must be looked up before buildFragmentList attaches the
     * adapter. pageItems must be set before selectInitialTab, because it calls refreshBottomBar,
     * which indexes pageItems. The page-change listener is added only after the first page is
     * chosen, so the opening selection sends no page analytics. A missing poi model finishes the
     * activity before any layout is set.
     */
    @Override
    public void initView(Bundle bundle) {
        // Read before any page is built or any basket is touched, so it holds the poi the
        // take-away basket belonged to when this screen opened.
        savedPoiId = TakeAwayBasketManager.getInstance().getPoiId();

        poiModel = getIntent().getParcelableExtra("PARAM_POI_MODEL_KEY");
        if (poiModel == null) {
            Log.wtf("mPoiModel is null! finish");
            finish();
            return;
        }

        setContentView(R.layout.layout_scan_to_order_activity);

        walkingDistanceText = findViewById(R.id.walking_distance);
        offerReminder = findViewById(R.id.offer_reminder);
        fabView = findViewById(R.id.fab);

        viewPager = findViewById(R.id.pager);

        s2oBar = findViewById(R.id.s2o_bar);
        originalPriceText = findViewById(R.id.original_price);
        // Adds the strike-through flag to the existing paint flags, so the pre-discount total
        // appears crossed out next to the discounted price.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceText = findViewById(R.id.price);
        basketButton = findViewById(R.id.basket);
        itemCountText = findViewById(R.id.item_count);
        // Lets the basket badge shrink its text between 1 sp and 12 sp in steps of 1 sp, so counts
        // with more digits still fit the circle.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemCountText, 1, 12, 1, TypedValue.COMPLEX_UNIT_SP);
        checkoutButton = findViewById(R.id.checkout);
        shadowView = findViewById(R.id.shadow);

        photoTab = findViewById(R.id.photo);
        dineInTab = findViewById(R.id.dine_in);
        takeAwayTab = findViewById(R.id.take_away);
        deliveryTab = findViewById(R.id.delivery);

        walkingDistanceContainer = findViewById(R.id.walking_distance_container);
        tagContainer = findViewById(R.id.tag_container);
        tagScrollContainer = findViewById(R.id.tag_scroll_container);

        pageItems = buildFragmentList();

        setupTabClicks(pageItems);
        selectInitialTab(pageItems);
        setupPagerListeners(pageItems);

        // Checks isFinishing before refreshing, so a timer that fires during shutdown does not
        // touch the views. onDestroy also removes any pending post.
        autoRefreshRunnable = () -> {
            if (!isFinishing()) {
                refreshWalkingDistance();
            }
        };

        // The distance is fetched right away only when the launch is not a deeplink, a take-away
        // page exists, take-away or party food has status equal to 10, and the screen is not
        // opened from the food-court theme. In every other case the first fetch waits for a menu
        // page to call onMenuChanged.
        if (!getIntent().getBooleanExtra("isDeeplink", false)
                && getIntent().getBooleanExtra("HAS_TAKEAWAY", false)
                && ((poiModel != null && poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.status == 10)
                || (poiModel != null && poiModel.partyFoodInfo != null && poiModel.partyFoodInfo.status == 10))
                && !ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
            refreshWalkingDistance();
        }
    }

    /**
     * Removes the pending refresh so the handler no longer holds the runnable, and through it the
     * activity, after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(autoRefreshRunnable);
    }

    /**
     * Empties the state bundle after the superclass has written to it. A recreated activity
     * therefore receives no saved fragment or view state, and the pager pages are built again from
     * their arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Forces onPrepareOptionsMenu to run again, so the share item reflects the current page's
     * record timestamp after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    /**
     * The share item starts hidden. onPrepareOptionsMenu decides its real visibility every time
     * the menu is prepared.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_s2o_tas_fragment, menu);
        final MenuItem item = menu.findItem(R.id.share_tas);
        item.setVisible(false);
        return true;
    }

    /**
     * Shows the share item only when the current page is a TakeAwayFragment whose
     * getRecordTimeStamp returns non-null. On any other page, or with a null timestamp, the item
     * stays hidden and no listener is set.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String timeStamp = null;
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof TakeAwayFragment) {
            TakeAwayFragment takeAwayFragment = (TakeAwayFragment) currentFragment;
            timeStamp = takeAwayFragment.getRecordTimeStamp();
        }
        boolean isShareShow = timeStamp != null;

        final MenuItem item = menu.findItem(R.id.share_tas);
        item.setVisible(isShareShow);
        if (isShareShow) {
            // A new listener is built on each preparation, so the sheet shares the timestamp that
            // was current when the menu was last prepared.
            item.getActionView().setOnClickListener(new ShareClickListener(timeStamp));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs only when the current page is take-away, fine location permission is granted and GPS is
     * available. A poi in another region gets a region-name message instead of a distance. In its
     * own region a network request is made only if the user has moved more than 200 m since the
     * last result and is more than 100 m from the poi. Every path that does not return early
     * reaches the postDelayed at the end, so the loop keeps going even when nothing is shown.
     */
    private void refreshWalkingDistance() {
        if (pageItems != null && pageItems.get(viewPager.getCurrentItem()).getClss() == S2OTakeAwayFragment.class
                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && GoogleGpsManager.getInstance(getApplicationContext()).isGpsAvailable()) {
            // mRegionID comes from the superclass. When it differs from the poi's region, no
            // distance is computed and the walking icon is removed from the message.
            if (poiModel != null && poiModel.regionId != mRegionID) {
                String countryName = RegionManager.getInstance(getApplicationContext()).getRegionName(poiModel.regionId);
                walkingDistanceText.setText(getString(R.string.phone_layer_overseas_message, countryName));
                walkingDistanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                walkingDistanceText.setVisibility(View.VISIBLE);
            } else {
                boolean loadCache = false;
                // loadCache is true when neither the take-away nor the dine-in basket manager has
                // its flag set for this poi. In that case the request below is skipped and only
                // the next refresh is scheduled.
                if (!TakeAwayBasketManager.getInstance().getFlag(poiModel.poiId) && !DineInBasketManager.getInstance().getFlag(poiModel.poiId)) {
                    loadCache = true;
                }

                final NorviTixLocation location = GoogleGpsManager.getInstance(getApplicationContext()).getBestLocation();
                if (location != null) {
                    // Example: the last result was taken 150 m from here, so 150 <= 200 and the
                    // call is skipped. At 250 m the code goes on to the poi-distance check, unless
                    // loadCache is set.
                    if (lastLocation != null) {
                        float[] results = new float[1];
                        Location.distanceBetween(lastLocation.getLatitude(),
                                lastLocation.getLongitude(), location.getLatitude(),
                                location.getLongitude(), results);
                        if (Double.compare(results[0], 200) <= 0 || loadCache) {
                            handler.postDelayed(autoRefreshRunnable, REFRESH_DELAY_MS);
                            return;
                        }
                    } else if (loadCache) {
                        handler.postDelayed(autoRefreshRunnable, REFRESH_DELAY_MS);
                        return;
                    }

                    // Poi coordinates come from the launch extras written by createArguments. If
                    // they are missing they default to 0, 0.
                    final double poiLng = getIntent().getDoubleExtra("longitude", 0);
                    final double poiLat = getIntent().getDoubleExtra("latitude", 0);
                    float[] results = new float[1];
                    Location.distanceBetween(poiLat,
                            poiLng, location.getLatitude(),
                            location.getLongitude(), results);

                    // Call update only if user location is x100 metres beyond poi
                    if (Double.compare(results[0], 100) > 0) {
                        // Sends the device position as one latitude,longitude string. The
                        // callbacks check isFinishing because the response can arrive after the
                        // user has left the screen.
                        RestaurantManager.getInstance().getPoiDistance(mRegionID, getIntent().getIntExtra("poi_id", -1), location.getLatitude() + "," + location.getLongitude(), new IResponseHandler<PoiDistanceModel>() {
                            public void handleWalkingDistance(int statusCode, int requestCode, byte[] body, PoiDistanceModel model) {
                                if (!isFinishing()) {
                                    // The response is stored even when it has no walking part.
                                    // Only a walking part updates lastLocation, walkingModel and
                                    // the label.
                                    poiDistanceModel = model;
                                    if (poiDistanceModel != null && poiDistanceModel.walking != null) {
                                        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getWalkingDistanceTracker().refresh(getApplicationContext());
                                        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getWalkingDistanceTracker().setPoiId(getIntent().getIntExtra("poi_id", -1));

                                        // lastLocation moves only after a usable response, so a
                                        // failed request does not suppress the next attempt inside
                                        // the 200 m window.
                                        lastLocation = location;
                                        walkingModel = model.walking;
                                        // Example: 850 m gives the formatted distance followed by
                                        // the time in parentheses when formatTime returns text. A
                                        // value of -1 hides the label. Any other value up to 100
                                        // shows the "<" message built with 100 m.
                                        if (model.walking.distanceInMeters > 100) {
                                            StringBuilder builder = new StringBuilder(WalkingDistanceDialog.formatDistance(getApplicationContext(), walkingModel));
                                            String time = WalkingDistanceDialog.formatTime(getApplicationContext(), walkingModel);
                                            if (!TextUtils.isEmpty(time)) {
                                                builder.append(" (");
                                                builder.append(time);
                                                builder.append(')');
                                            }
                                            walkingDistanceText.setText(builder);
                                            walkingDistanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking_gy, 0, 0, 0);
                                            walkingDistanceText.setVisibility(View.VISIBLE);
                                        } else if (model.walking.distanceInMeters == -1) {
                                            walkingDistanceText.setVisibility(View.GONE);
                                        } else {
                                            walkingDistanceText.setText(getString(R.string.phone_layer_walking_distance_a, "<" + getString(R.string.phone_layer_walking_distance_m, 100)));
                                            walkingDistanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking_gy, 0, 0, 0);
                                            walkingDistanceText.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            // A failed request hides the label but keeps walkingModel and
                            // lastLocation from the earlier result.
                            public void handleWalkingDistanceError(int statusCode, int requestCode, Exception error, PoiDistanceModel model) {
                                if (!isFinishing()) {
                                    walkingDistanceText.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onSuccess(int statusCode, int requestCode, byte[] body, PoiDistanceModel model) {
                                handleWalkingDistance(statusCode, requestCode, body, model);
                            }

                            @Override
                            public void onFailure(int statusCode, int requestCode, Exception error, PoiDistanceModel model) {
                                handleWalkingDistanceError(statusCode, requestCode, error, model);
                            }
                        }, null);
                    } else {
                        // The user is 100 m or less from the poi by the device's own calculation,
                        // so the "<" 100 m message is shown without asking the server.
                        walkingDistanceText.setText(getString(R.string.phone_layer_walking_distance_a, "<" + getString(R.string.phone_layer_walking_distance_m, 100)));
                        walkingDistanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking_gy, 0, 0, 0);
                        walkingDistanceText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Reached after the request is sent, after the local "<" 100 m message, and when any of
        // the permission, GPS or page checks fail. It schedules the next run 900,000 ms later.
        handler.postDelayed(autoRefreshRunnable, REFRESH_DELAY_MS);
    }

    /**
     * Stores the delivery offer list and redraws the bottom bar. When the response includes point
     * info, it is also passed to the delivery page if that page exists. Errors leave
     * deliveryOffers unchanged.
     */
    private void loadDeliveryOffers() {
        TakeAwayManager.getInstance().getDeliveryOfferList(mRegionID, getIntent().getIntExtra("poi_id", -1), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                handleDeliveryOffers(statusCode, requestCode, body, model);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                onDeliveryOffersError(statusCode, requestCode, error, model);
            }

            public void handleDeliveryOffers(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                if (!isFinishing()) {
                    deliveryOffers = model;
                    refreshBottomBar();

                    // model is read without a null check, so this step expects the success
                    // callback to always receive a parsed model.
                    if (model.pointInfo != null) {
                        DeliveryFragment fragment = getDeliveryFragment();
                        if (fragment != null) {
                            fragment.updatePointInfo(model.pointInfo);
                        }
                    }
                }
            }

            public void onDeliveryOffersError(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                // NO-OP
            }
        });
    }

    /**
     * Fetches dine-in offers into dineInOffers, which updateDineInPrice passes to the offer
     * reminder. buildFragmentList calls it only when the take-away mode is not above the default.
     */
    private void loadDineInOffers() {
        TakeAwayManager.getInstance().getDineInOfferList(mRegionID, getIntent().getIntExtra("poi_id", -1), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                handleDineInOffers(statusCode, requestCode, body, model);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                handleDineInOffersError(statusCode, requestCode, error, model);
            }

            public void handleDineInOffers(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                if (!isFinishing()) {
                    dineInOffers = model;
                    refreshBottomBar();
                }
            }

            public void handleDineInOffersError(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                // NO-OP
            }
        });
    }

    /**
     * Used by buildFragmentList for a dine-in page in food-court mode. The take-away offer list is
     * fetched but stored in dineInOffers, so the dine-in page's reminder shows these offers.
     */
    private void loadTakeAwayOffers() {
        TakeAwayManager.getInstance().getTakeAwayOfferList(mRegionID, getIntent().getIntExtra("poi_id", -1), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                handleTakeAwayOffers(statusCode, requestCode, body, model);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                handleTakeAwayOffersError(statusCode, requestCode, error, model);
            }

            public void handleTakeAwayOffers(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                if (!isFinishing()) {
                    dineInOffers = model;
                    refreshBottomBar();
                }
            }

            public void handleTakeAwayOffersError(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                // NO-OP
            }
        });
    }

    /**
     * Fetches the same take-away offer list for the take-away page. It fills takeAwayOffers and
     * gives any point info to that page.
     */
    private void loadTakeAwayOffersForFragment() {
        TakeAwayManager.getInstance().getTakeAwayOfferList(mRegionID, getIntent().getIntExtra("poi_id", -1), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                handleFragmentOffers(statusCode, requestCode, body, model);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                handleFragmentOffersError(statusCode, requestCode, error, model);
            }

            public void handleFragmentOffers(int statusCode, int requestCode, byte[] body, MenuOffersModel model) {
                if (!isFinishing()) {
                    takeAwayOffers = model;
                    refreshBottomBar();

                    if (model.pointInfo != null) {
                        S2OTakeAwayFragment fragment = getTakeAwayFragment();
                        if (fragment != null) {
                            fragment.updatePointInfo(model.pointInfo);
                        }
                    }
                }
            }

            public void handleFragmentOffersError(int statusCode, int requestCode, Exception error, MenuOffersModel model) {
                // NO-OP
            }
        });
    }

    /**
     * Returns the menu of the page at the pager's current index, or null when the adapter is not
     * an EMenuFragmentAdapter or that page's fragment is not a MenuProvider. The photo page, for
     * example, gives null unless it implements MenuProvider.
     */
    private MenuListModel getCurrentMenuList() {
        MenuListModel data = null;
        if (viewPager.getAdapter() instanceof EMenuFragmentAdapter) {
            EMenuFragmentAdapter adapter = (EMenuFragmentAdapter) viewPager.getAdapter();
            int position = viewPager.getCurrentItem();
            Fragment pagerFragment = adapter.getItem(position);
            if (pagerFragment instanceof MenuProvider) {
                data = ((MenuProvider) pagerFragment).getMenuList();
            }
        }
        return data;
    }

    private void setupPagerListeners(List<ViewPagerTabInfo> pageItems) {
        fabView.setOnClickListener(v -> {
            MenuListModel data = getCurrentMenuList();
            if (data != null) {
                Intent intent = new Intent(Scan2OrderActivity.this, EMenuCategoryListingActivity.class);
                intent.putExtra("menus_list", EMenuCategoryListingActivity.buildMenuList(data));
                // Request 2900 comes back in onActivityResult as a section index in the "position"
                // extra. The current page scrolls to it only if it is a TakeAwayFragment.
                startActivityForResult(intent, 2900);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping is restricted only when delivery has been hidden by a later intent but
                // its page still exists from launch. Delivery is added last in buildFragmentList,
                // so in that case it sits at the last index.
                if (hideDelivery) {
                    if (getIntent().getBooleanExtra("HAS_DELIVERY", false)) {
                        // Example: four pages (photo, dine-in, take-away, delivery). On index 2, 4
                        // - 2 = 2, so swiping is limited to SwipeDirection.left. Any other index
                        // allows every direction.
                        if ((pageItems.size() - i) == 2) {
                            viewPager.setAllowedSwipeDirection(SwipeDirectionViewPager.SwipeDirection.left);
                        } else {
                            viewPager.setAllowedSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
                        }
                    } else {
                        viewPager.setAllowedSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
                    }
                } else {
                    viewPager.setAllowedSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
                }

                // All four tab views are cleared first, then only the tab that matches the page's
                // fragment class is selected, so exactly one highlight remains for a known page.
                currentPosition = i;
                photoTab.setSelected(false);
                dineInTab.setSelected(false);
                takeAwayTab.setSelected(false);
                deliveryTab.setSelected(false);
                ViewPagerTabInfo data = pageItems.get(i);
                Class fragmentClass = data.getClss();
                // The photo page hides the shadow, bar, offer reminder and distance row. The other
                // branches change only the distance row and leave the bar to refreshBottomBar.
                if (fragmentClass == Sr2PhotoFragment.class) {
                    // Google analytics
                    if (poiModel != null) {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIEMENUPHOTO.getGaTagName(),
                                "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ; PageNo: 1");
                    }
                    shadowView.setVisibility(View.GONE);
                    s2oBar.setVisibility(View.GONE);
                    offerReminder.setVisibility(View.GONE);
                    walkingDistanceContainer.setVisibility(View.GONE);
                    photoTab.setSelected(true);
                } else if (fragmentClass == DineInFragment.class) {
                    if (poiModel != null) {
                        String mode = poiModel.dineInInfo != null ? poiModel.dineInInfo.getModeForGA() : "";
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                                GAActionNameEnum.SELFORDER.getGaTagName(),
                                "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ; Sr:menu; Mode:" + mode);

                    }
                    walkingDistanceContainer.setVisibility(View.GONE);
                    dineInTab.setSelected(true);
                } else if (fragmentClass == S2OTakeAwayFragment.class) {
                    if (poiModel != null) {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                                "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ; Sr:menu");
                    }
                    walkingDistanceContainer.setVisibility(View.VISIBLE);
                    takeAwayTab.setSelected(true);
                } else if (fragmentClass == DeliveryFragment.class) {
                    if (poiModel != null) {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.DeliveryRelated.getGaTagName(),
                                GAActionNameEnum.DELIVERYORDER.getGaTagName(),
                                "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ; Sr:menu");
                    }
                    walkingDistanceContainer.setVisibility(View.GONE);
                    deliveryTab.setSelected(true);
                }

                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter instanceof EMenuFragmentAdapter) {
                    EMenuFragmentAdapter fm = (EMenuFragmentAdapter) adapter;
                    // Looks up the page's fragment in the adapter's map by the tab's tag. A page
                    // that waits until allowed starts loading only when it first becomes the
                    // selected page.
                    Fragment fragment = fm.getAllFragments().get(data.getTag());
                    if (fragment instanceof NotLoadingUntilAllowedFragment) {
                        NotLoadingUntilAllowedFragment notLoadingUntilAllowedFragment = (NotLoadingUntilAllowedFragment) fragment;
                        notLoadingUntilAllowedFragment.allowLoad();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The checkout bar routes by the current page. When the last known walk is over 900 s (15
        // * 60) and that page's basket manager has its flag set, the walking-distance dialog is
        // shown first and the flag is cleared, so the next tap goes straight through. Dine-in
        // prefers the order record when an order is active and the basket is empty, then the
        // basket for full-service mode, then checkout.
        s2oBar.setOnClickListener(v -> {
            // Example: timeInSeconds = 1200 is over 900, so the flag check runs. With no walking
            // model, or 600 s, the else branch routes directly.
            if (walkingModel != null && walkingModel.timeInSeconds > 15 * 60) {
                ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
                boolean isTriggerBefore = false;
                if (data.getClss() == DineInFragment.class) {
                    isTriggerBefore = DineInBasketManager.getInstance().getFlag(poiModel.poiId);
                } else if (data.getClss() == DeliveryFragment.class) {
                    isTriggerBefore = DeliveryBasketManager.getInstance().getFlag(poiModel.poiId);
                } else if (data.getClss() == S2OTakeAwayFragment.class) {
                    isTriggerBefore = TakeAwayBasketManager.getInstance().getFlag(poiModel.poiId);
                }
                // The flag is cleared right after the dialog is shown, so the dialog appears at
                // most once per setting of the flag for this poi.
                if (isTriggerBefore) {
                    showWalkingDistanceDialog(false);
                    if (data.getClss() == DineInFragment.class) {
                        DineInBasketManager.getInstance().setFlag((poiModel.poiId), false);
                    } else if (data.getClss() == DeliveryFragment.class) {
                        DeliveryBasketManager.getInstance().setFlag(poiModel.poiId, false);
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        TakeAwayBasketManager.getInstance().setFlag(poiModel.poiId, false);
                    }
                } else {
                    if (data.getClss() == DineInFragment.class) {
                        DineInFragment fragment = getDineInFragment();
                        if ((fragment != null && fragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                            openFullServiceOrderRecord();
                        } else if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                            openDineInBasket(Integer.MAX_VALUE, false, false);
                        } else {
                            openDineInCheckout();
                        }
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        openTakeAwayCheckout();
                    } else if (data.getClss() == DeliveryFragment.class) {
                        // In the slow-walk branch a delivery tap opens the delivery basket, while
                        // the normal branch below opens delivery checkout.
                        openDeliveryBasket(Integer.MAX_VALUE, false, false);
                    }

                }
            } else {
                ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
                if (data.getClss() == DineInFragment.class) {
                    DineInFragment fragment = getDineInFragment();
                    if ((fragment != null && fragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                        openFullServiceOrderRecord();
                    } else if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                        openDineInBasket(Integer.MAX_VALUE, false, false);
                    } else {
                        openDineInCheckout();
                    }
                } else if (data.getClss() == S2OTakeAwayFragment.class) {
                    openTakeAwayCheckout();
                } else if (data.getClss() == DeliveryFragment.class) {
                    openDeliveryCheckout();
                }
            }
        });

        // The basket icon follows the same walking-distance gate as the bar, but opens baskets
        // rather than checkout. In this path dine-in goes to the food-court basket when the
        // take-away mode is above the default, otherwise to the order record or the dine-in
        // basket. Take-away and delivery open their baskets.
        basketButton.setOnClickListener(v -> {
            if (walkingModel != null && walkingModel.timeInSeconds > 15 * 60) {
                ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
                boolean isTriggerBefore = false;
                if (data.getClss() == DineInFragment.class) {
                    isTriggerBefore = DineInBasketManager.getInstance().getFlag(poiModel.poiId);
                } else if (data.getClss() == DeliveryFragment.class) {
                    isTriggerBefore = DeliveryBasketManager.getInstance().getFlag(poiModel.poiId);
                } else if (data.getClss() == S2OTakeAwayFragment.class) {
                    isTriggerBefore = TakeAwayBasketManager.getInstance().getFlag(poiModel.poiId);
                }
                if (isTriggerBefore) {
                    showWalkingDistanceDialog(true);
                    if (data.getClss() == DineInFragment.class) {
                        DineInBasketManager.getInstance().setFlag((poiModel.poiId), false);
                    } else if (data.getClss() == DeliveryFragment.class) {
                        DeliveryBasketManager.getInstance().setFlag(poiModel.poiId, false);
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        TakeAwayBasketManager.getInstance().setFlag(poiModel.poiId, false);
                    }
                } else {
                    // Google analytics
                    if (data.getClss() == DineInFragment.class) {
                        // A take-away mode above the default marks a food-court poi, whose dine-in
                        // basket is a separate activity.
                        if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                            // Food court
                            AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                                    GAActionNameEnum.SELFORDERBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ;Sr:menu");
                            openFoodCourtBasket(Integer.MAX_VALUE, false, false);
                        } else {
                            DineInFragment fragment = getDineInFragment();
                            if ((fragment != null && fragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                                openFullServiceOrderRecord();
                            } else {
                                openDineInBasket(Integer.MAX_VALUE, false, false);
                            }
                        }
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ;Sr:menu");

                        openTakeAwayBasket(Integer.MAX_VALUE, false, false);
                    } else if (data.getClss() == DeliveryFragment.class) {
                        openDeliveryBasket(Integer.MAX_VALUE, false, false);
                    }
                }
            } else {
                // Only this branch checks poiModel before use. initView finishes the activity when
                // it is null, so the listener is not normally reached without a poi.
                if (poiModel == null) {
                    Log.e("mPoiModel is null! Do nothing");
                    return;
                }
                ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
                if (data.getClss() == DineInFragment.class) {
                    if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                        // Food court
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                                GAActionNameEnum.SELFORDERBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ;Sr:menu");
                        openFoodCourtBasket(Integer.MAX_VALUE, false, false);
                    } else {
                        DineInFragment fragment = getDineInFragment();
                        if ((fragment != null && fragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                            openFullServiceOrderRecord();
                        } else {
                            openDineInBasket(Integer.MAX_VALUE, false, false);
                        }
                    }
                } else if (data.getClss() == S2OTakeAwayFragment.class) {
                    // Analytics errors are caught and logged here, so a tracking failure still
                    // lets the basket open.
                    try {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + " ;Sr:menu");
                    } catch (Exception e) {
                        Log.e("Analytics tracking error", e);
                    }
                    openTakeAwayBasket(Integer.MAX_VALUE, false, false);
                } else if (data.getClss() == DeliveryFragment.class) {
                    openDeliveryBasket(Integer.MAX_VALUE, false, false);
                }
            }
        });
    }

    /**
     * Tracks a view-record event with the poi stored in the dine-in basket manager. The GA call
     * sits inside the try, so a missing poi only logs. It then opens the full-service order record
     * under request 1000. When that returns, onActivityResult refreshes or reopens the dine-in
     * page.
     */
    private void openFullServiceOrderRecord() {
        // This local poiModel is the dine-in basket manager's poi and shadows the activity field
        // of the same name.
        PoiModel poiModel = DineInBasketManager.getInstance().getPoi();
        try {
            String gaSource = getIntent() == null || getIntent().getExtras() == null ? "menu" : getIntent().getExtras().getString("GASource", "menu");
            String mode = poiModel.dineInInfo != null ? poiModel.dineInInfo.getModeForGA() : "";
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERVIEWRECORD.getGaTagName(),
                    "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:" + gaSource + "; Mode:" + mode);
        } catch (Exception e) {
            Log.d("Error on GA: goToOrderRecord()" + e);
        }

        Intent intent = new Intent(this, FullServiceOrderRecordActivity.class);
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("isBizRegister", isBizRegister);
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        startActivityForResult(intent, 1000);
    }

    /**
     * Starts phone verification for dine-in under request 10002. A RESULT_OK answer copies
     * isNewUser and isBizRegister from the result and then opens the order record.
     */
    private void openPhoneVerification() {
        final Intent intent = new Intent(this, PhoneVerificationActivity.class);

        Bundle extras = new Bundle();
        extras.putBoolean("FS_GLAG", true);
        extras.putString("verification_type", "dinein");
        intent.putExtras(extras);
        startActivityForResult(intent, 10002);
    }

    /**
     * errorCode Integer.MAX_VALUE means "no error": no dialog extras are added. Any other code
     * sets showDialog and error_code, and codes 1 and 2 also set timeInvalid. clear_adapter adds
     * isFromCheckout. Results return under request 212.
     */
    private void openTakeAwayBasket(int errorCode, boolean clear_adapter, boolean clear_fail_item) {
        int poiId = getIntent().getIntExtra("poi_id", 0);
        Intent intent = new Intent(this, TakeAwayBasketActivity.class);
        S2OTakeAwayFragment data = getTakeAwayFragment();
        if (data != null) {
            String selectedDate = data.getDisplayDate();
            String selectedTime = data.getDisplayTime();
            intent.putExtra("DISPLAY_DATE", selectedDate);
            intent.putExtra("DISPLAY_TIME", selectedTime);
        }
        // All launch extras are copied after DISPLAY_DATE and DISPLAY_TIME, so launch extras with
        // the same keys replace the page's values. The keys written after this copy override the
        // launch extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("clear_fail_item", clear_fail_item);
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("poi_id", poiId);
        if (errorCode != Integer.MAX_VALUE) {
            if ((errorCode == 2) || errorCode == 1) {
                intent.putExtra("timeInvalid", true);
            }
            intent.putExtra("showDialog", true);
            intent.putExtra("error_code", errorCode);
        }
        // May be null when no distance response has arrived yet.
        intent.putExtra("walking_distance_model", poiDistanceModel);
        // -2 is the "absent" default used for promotionId, and the extra is forwarded only when
        // the launch intent set a different value.
        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
        }
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        if (clear_adapter) {
            intent.putExtra("isFromCheckout", true);
        }
        startActivityForResult(intent, 212);
    }

    /**
     * Same extras pattern as the take-away basket, with checkout_type "dinein". The analytics step
     * reads the dine-in basket manager's poi inside a try, so a failure there does not block the
     * launch. Shares request 213 with the food-court basket, so onActivityResult handles both the
     * same way.
     */
    private void openDineInBasket(int errorCode, boolean clear_adapter, boolean clear_fail_item) {
        int poiId = getIntent().getIntExtra("poi_id", 0);
        Intent intent = new Intent(this, DineInBasketActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (errorCode != Integer.MAX_VALUE) {
            intent.putExtra("showDialog", true);
            intent.putExtra("error_code", errorCode);
        }
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("walking_distance_model", poiDistanceModel);
        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
        }
        intent.putExtra("clear_fail_item", clear_fail_item);
        try {
            PoiModel poi = DineInBasketManager.getInstance().getPoi();
            String mode = poi.dineInInfo != null ? poi.dineInInfo.getModeForGA() : "";
            AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; Sr:menu; Mode:" + mode);
        } catch (Exception e) {
            Log.e("GA error", e);
        }
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        intent.putExtra("poi_id", poiId);
        if (clear_adapter) {
            intent.putExtra("isFromCheckout", true);
        }
        intent.putExtra("checkout_type", "dinein");
        startActivityForResult(intent, 213);
    }

    /**
     * Food-court variant of the dine-in basket. It also forwards the food-court theme marker when
     * the launch intent carries it, so the next screen knows it came from that theme. Results
     * return under request 213.
     */
    private void openFoodCourtBasket(int errorCode, boolean clear_adapter, boolean clear_fail_item) {
        int poiId = getIntent().getIntExtra("poi_id", 0);
        Intent intent = new Intent(this, FoodCourtDineInBasketActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (errorCode != Integer.MAX_VALUE) {
            intent.putExtra("showDialog", true);
            intent.putExtra("error_code", errorCode);
        }
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("walking_distance_model", poiDistanceModel);

        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
        }
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
            intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
        }
        intent.putExtra("checkout_type", "dinein");
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        intent.putExtra("poi_id", poiId);
        intent.putExtra("clear_fail_item", clear_fail_item);
        if (clear_adapter) {
            intent.putExtra("isFromCheckout", true);
        }
        startActivityForResult(intent, 213);
    }

    /**
     * Delivery basket launcher using the same error-code pattern as openTakeAwayBasket. It
     * forwards the selected delivery address that buildFragmentList or the request-3231 result
     * stored in the launch intent. Results return under request 214.
     */
    private void openDeliveryBasket(int errorCode, boolean clear_adapter, boolean clearFail) {
        int poiId = getIntent().getIntExtra("poi_id", 0);
        Intent intent = new Intent(this, DeliveryBasketActivity.class);
        DeliveryFragment data = getDeliveryFragment();
        if (data != null) {
            String selectedDate = data.getDisplayDate();
            String selectedTime = data.getDisplayTime();
            intent.putExtra("DISPLAY_DATE", selectedDate);
            intent.putExtra("DISPLAY_TIME", selectedTime);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }

        // The explicit cast makes the call use the Parcelable overload of putExtra. The value may
        // be null when no address has been chosen.
        intent.putExtra("SelectedSupportedDeliveryAddress", (SupportedDeliveryAddressModel) getIntent().getParcelableExtra("SelectedSupportedDeliveryAddress"));

        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("poi_id", poiId);
        if (errorCode != Integer.MAX_VALUE) {
            if ((errorCode == 2) || errorCode == 1) {
                intent.putExtra("timeInvalid", true);
            }
            intent.putExtra("showDialog", true);
            intent.putExtra("error_code", errorCode);
        }
        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        intent.putExtra("clear_fail_item", clearFail);

        if (clear_adapter) {
            intent.putExtra("isFromCheckout", true);
        }
        startActivityForResult(intent, 214);
    }

    /**
     * When launched from the Sr2 screen, Back brings that activity to the front with
     * REORDER_TO_FRONT instead of calling super, so this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("IS_FROM_SR2", false)) {
            Intent intent = new Intent(this, Sr2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without camera permission it only requests it under code 6544, and scanning starts from
     * onRequestPermissionsResult when the user grants it. With permission it starts the scanner
     * directly.
     */
    private void scanTableQrCode() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6544);
        } else {
            Intent intent = new IntentIntegrator(this).setCaptureActivity(DineInScanQrCodeActivity.class).createScanIntent();
            intent.putExtra("PROMPT_MESSAGE", getString(R.string.themlisting_dinein_qr_scanner_title));
            intent.putExtra("scannerSlipMessage", getString(R.string.dinein_qr_table_slip));
            // 49374 is the request code that IntentIntegrator.parseActivityResult accepts, which
            // is why the result branch parses with that library call.
            startActivityForResult(intent, 49374);
        }
    }

    /**
     * Picks the page named by the IS_* flag. If none is set or that page is absent, it falls back
     * in order: dine-in, take-away, delivery, photos. The position is set directly because this
     * runs before the page-change listener exists in initView. refreshBottomBar then draws the bar
     * for that page.
     */
    private void selectInitialTab(List<ViewPagerTabInfo> list) {
        int position = -1;
        Intent intent = getIntent();
        if (intent.getBooleanExtra("IS_DINE_IN", false)) {
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == DineInFragment.class) {
                    position = i;
                    break;
                }
            }
        } else if (getIntent().getBooleanExtra("IS_TAKEAWAY", false)) {
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == S2OTakeAwayFragment.class) {
                    position = i;
                    break;
                }
            }
        } else if (getIntent().getBooleanExtra("IS_DELIVERY", false)) {
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == DeliveryFragment.class) {
                    position = i;
                    break;
                }
            }
        }
        if (position == -1) {
            // Fall back to dine-in, then take-away, then delivery, then photos
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == DineInFragment.class) {
                    position = i;
                    break;
                }
            }

            if (position == -1) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == S2OTakeAwayFragment.class) {
                        position = i;
                        break;
                    }
                }
            }

            if (position == -1) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == DeliveryFragment.class) {
                        position = i;
                        break;
                    }
                }
            }

            // Example: IS_DELIVERY set but delivery hidden, with only the photo page present,
            // gives position 0 here. buildFragmentList adds the photo page first every time, so
            // this last search finds index 0 whenever nothing else matched.
            if (position == -1) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == Sr2PhotoFragment.class) {
                        position = i;
                        break;
                    }
                }
            }
        }


        // setCurrentItem with the current index may not fire onPageSelected, so currentPosition
        // and the bar are updated here directly.
        if (position >= 0) {
            currentPosition = position;
            viewPager.setCurrentItem(position);
            refreshBottomBar();
        }
    }

    /**
     * Wires each tab to jump to its page and sets the highlight at once, without waiting for
     * onPageSelected. Dine-in, take-away and delivery tabs are made visible and clickable only
     * when their HAS_* flag allows it. Delivery also requires HIDE_DELIVERY to be unset. The
     * initial highlight below mirrors the fallback order in selectInitialTab.
     */
    private void setupTabClicks(List<ViewPagerTabInfo> list) {
        photoTab.setOnClickListener(v -> {
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == Sr2PhotoFragment.class) {
                    viewPager.setCurrentItem(i);
                    photoTab.setSelected(true);
                    dineInTab.setSelected(false);
                    takeAwayTab.setSelected(false);
                    deliveryTab.setSelected(false);
                    break;
                }
            }
        });
        Intent intent = getIntent();
        if (intent.getBooleanExtra("HAS_DINE_IN", false)) {
            dineInTab.setVisibility(View.VISIBLE);
            dineInTab.setOnClickListener(v -> {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == DineInFragment.class) {
                        viewPager.setCurrentItem(i);
                        photoTab.setSelected(false);
                        dineInTab.setSelected(true);
                        takeAwayTab.setSelected(false);
                        deliveryTab.setSelected(false);
                        break;
                    }
                }
            });
        }
        if (getIntent().getBooleanExtra("HAS_TAKEAWAY", false)) {
            takeAwayTab.setVisibility(View.VISIBLE);
            takeAwayTab.setOnClickListener(v -> {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == S2OTakeAwayFragment.class) {
                        viewPager.setCurrentItem(i);
                        photoTab.setSelected(false);
                        dineInTab.setSelected(false);
                        takeAwayTab.setSelected(true);
                        deliveryTab.setSelected(false);
                        break;
                    }
                }
            });
        }

        // Uses the same two flags as buildFragmentList, so the delivery tab is shown exactly when
        // its page exists.
        if (getIntent().getBooleanExtra("HAS_DELIVERY", false) && !getIntent().getBooleanExtra("HIDE_DELIVERY", false)) {
            deliveryTab.setVisibility(View.VISIBLE);
            deliveryTab.setOnClickListener(v -> {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == DeliveryFragment.class) {
                        viewPager.setCurrentItem(i);
                        photoTab.setSelected(false);
                        dineInTab.setSelected(false);
                        takeAwayTab.setSelected(false);
                        deliveryTab.setSelected(true);
                        break;
                    }
                }
            });
        }

        // A flag counts only when its tab was made visible above. Example: IS_DINE_IN with no
        // dine-in page falls through to the page search below.
        if (dineInTab.getVisibility() == View.VISIBLE && getIntent().getBooleanExtra("IS_DINE_IN", false)) {
            dineInTab.setSelected(true);
        } else if (takeAwayTab.getVisibility() == View.VISIBLE && getIntent().getBooleanExtra("IS_TAKEAWAY", false)) {
            takeAwayTab.setSelected(true);
        } else if (deliveryTab.getVisibility() == View.VISIBLE && getIntent().getBooleanExtra("IS_DELIVERY", false)) {
            deliveryTab.setSelected(true);
        } else {
            int position = -1;

            // Fall back to dine-in, then take-away, then delivery, then photos
            for (int i = 0, n = list.size(); i < n; i++) {
                ViewPagerTabInfo data = list.get(i);
                if (data.getClss() == DineInFragment.class) {
                    dineInTab.setSelected(true);
                    position = i;
                    break;
                }
            }

            if (position == -1) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == S2OTakeAwayFragment.class) {
                        takeAwayTab.setSelected(true);
                        position = i;
                        break;
                    }
                }
            }

            if (position == -1) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ViewPagerTabInfo data = list.get(i);
                    if (data.getClss() == DeliveryFragment.class) {
                        deliveryTab.setSelected(true);
                        position = i;
                        break;
                    }
                }
            }

            if (position == -1) {
                photoTab.setSelected(true);
            }
        }
    }

    /**
     * Builds the page list in a fixed order: photos first, then dine-in, take-away and delivery
     * when their launch flags allow them. Each page's arguments start as a copy of all launch
     * extras, with page keys added on top. Offer downloads start as each page is added. The
     * adapter is attached here, so callers may use viewPager.getAdapter() after this returns.
     */
    private List<ViewPagerTabInfo> buildFragmentList() {
        List<ViewPagerTabInfo> list = new ArrayList<>();

        int poiId = getIntent().getIntExtra("poi_id", 0);

        final String photoTitle = getString(R.string.emenu_menu_photo_tab);
        Bundle args = new Bundle();
        Bundle extras = getIntent().getExtras();
        // putAll copies every launch extra, including the HAS_* and IS_* flags, into the photo
        // page arguments before its own keys are set.
        if (extras != null) {
            args.putAll(extras);
        }
        args.putString("GASource", getIntent().getStringExtra("GASource"));
        args.putInt("current_index", getIntent().getIntExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_FOOD.getValue()));
        args.putBoolean("EXTRA_SCROLLABLE", Boolean.FALSE);
        list.add(new ViewPagerTabInfo(photoTitle, Sr2PhotoFragment.class.getName(), Sr2PhotoFragment.class, args));

        if (getIntent().getBooleanExtra("HAS_DINE_IN", false)) {
            final String dineInTitle = getString(R.string.emenu_menu_dinein_tab);
            Bundle bundle = new Bundle();
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                bundle.putAll(extra);
            }
            bundle.putParcelable("payment_qr_code_result", getIntent().getParcelableExtra("payment_qr_code_result"));
            bundle.putString(DATA_KEY, getIntent().getStringExtra(DATA_KEY));
            bundle.putInt("poi_id", poiId);
            bundle.putInt("custom_menu_id", -1);
            bundle.putInt("takeaway_mode", getIntent().getIntExtra("takeaway_mode", 0));
            bundle.putBoolean(IS_FROM_THEME_LISTING_KEY, getIntent().getBooleanExtra(IS_FROM_THEME_LISTING_KEY, false));
            // Dine-in is marked suspended when there is no poi. With no dineInInfo it is suspended
            // unless take-away has status equal to 10. Otherwise it is suspended unless dineInInfo
            // itself has status equal to 10.
            if (poiModel == null) {
                bundle.putBoolean("is_suspended", true);
            } else if (poiModel.dineInInfo == null) {
                bundle.putBoolean("is_suspended", (poiModel.takeAwayInfo == null || poiModel.takeAwayInfo.status != 10));
            } else {
                bundle.putBoolean("is_suspended", poiModel.dineInInfo.status != 10);
            }
            bundle.putString("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
            bundle.putString("GASource", getIntent().getStringExtra("GASource"));
            list.add(new ViewPagerTabInfo(dineInTitle, DineInFragment.class.getName(), DineInFragment.class, bundle));

            // Uses the takeaway_mode extra written by createArguments. Above the default it is a
            // food-court poi, and the take-away offer list feeds the dine-in reminder.
            if (getIntent().getIntExtra("takeaway_mode", 0) > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                loadTakeAwayOffers();
            } else {
                loadDineInOffers();
            }
        }

        if (getIntent().getBooleanExtra("HAS_TAKEAWAY", false)) {
            final String takeAwayTitle = getString(R.string.myorder_subtitle_takeaway);
            Bundle bundle = new Bundle();
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                bundle.putAll(extra);
            }
            bundle.putInt("poi_id", poiId);
            bundle.putInt("custom_menu_id", -1);
            // Take-away is suspended unless its info exists with status equal to 10.
            // updateTakeAwayPrice keeps the bar hidden while the page reports itself suspended.
            bundle.putBoolean("is_suspended", this.poiModel == null || this.poiModel.takeAwayInfo == null || this.poiModel.takeAwayInfo.status != 10);
            bundle.putBoolean(IS_FROM_THEME_LISTING_KEY, getIntent().getBooleanExtra(IS_FROM_THEME_LISTING_KEY, false));
            list.add(new ViewPagerTabInfo(takeAwayTitle, S2OTakeAwayFragment.class.getName(), S2OTakeAwayFragment.class, bundle));
            loadTakeAwayOffersForFragment();
        }

        if (getIntent().getBooleanExtra("HAS_DELIVERY", false) && !getIntent().getBooleanExtra("HIDE_DELIVERY", false)) {
            final String takeAwayTitle = getString(R.string.myorder_subtitle_delivery);
            Bundle bundle = new Bundle();
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                bundle.putAll(extra);
            }
            bundle.putInt("poi_id", poiId);
            bundle.putBoolean("is_suspended", this.poiModel == null || this.poiModel.deliveryInfo == null || this.poiModel.deliveryInfo.status != 10);

            // A previously chosen delivery address is copied into the launch intent as well as the
            // page arguments. updateDeliveryPrice and openDeliveryBasket read it from the intent.
            if (DeliveryBasketManager.getInstance().getSelectedAddress() != null) {
                getIntent().putExtra("SelectedSupportedDeliveryAddress", DeliveryBasketManager.getInstance().getSelectedAddress());
                bundle.putParcelable("SelectedSupportedDeliveryAddress", DeliveryBasketManager.getInstance().getSelectedAddress());
            }

            bundle.putBoolean(IS_FROM_THEME_LISTING_KEY, getIntent().getBooleanExtra(IS_FROM_THEME_LISTING_KEY, false));
            list.add(new ViewPagerTabInfo(takeAwayTitle, DeliveryFragment.class.getName(), DeliveryFragment.class, bundle));

            loadDeliveryOffers();
        }

        Context context = getApplicationContext();
        EMenuFragmentAdapter adapter = new EMenuFragmentAdapter(context, getSupportFragmentManager());
        adapter.addAllTab(list);
        // An off-screen limit equal to the page count keeps every page's fragment alive. This lets
        // the getter methods below find pages that are not currently visible.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        return list;
    }

    /**
     * Fetches the delivery page from the adapter's fragment map by class name. It returns null
     * when the adapter is of another type, the page was not built, or the entry is not a
     * DeliveryFragment. getTakeAwayFragment and getDineInFragment below work the same way for
     * their pages.
     */
    public DeliveryFragment getDeliveryFragment() {
        if (viewPager.getAdapter() instanceof EMenuFragmentAdapter) {
            EMenuFragmentAdapter fragmentAdapter = (EMenuFragmentAdapter) viewPager.getAdapter();
            Fragment fragment = fragmentAdapter.getAllFragments().get(DeliveryFragment.class.getName());
            if (fragment instanceof DeliveryFragment) {
                return (DeliveryFragment) fragment;
            }
        }
        return null;
    }

    public S2OTakeAwayFragment getTakeAwayFragment() {
        if (viewPager.getAdapter() instanceof EMenuFragmentAdapter) {
            EMenuFragmentAdapter fragmentAdapter = (EMenuFragmentAdapter) viewPager.getAdapter();
            Fragment fragment = fragmentAdapter.getAllFragments().get(S2OTakeAwayFragment.class.getName());
            if (fragment instanceof S2OTakeAwayFragment) {
                return (S2OTakeAwayFragment) fragment;
            }
        }
        return null;
    }

    private DineInFragment getDineInFragment() {
        if (viewPager.getAdapter() instanceof EMenuFragmentAdapter) {
            EMenuFragmentAdapter fragmentAdapter = (EMenuFragmentAdapter) viewPager.getAdapter();
            Fragment fragment = fragmentAdapter.getAllFragments().get(DineInFragment.class.getName());
            if (fragment instanceof DineInFragment) {
                return (DineInFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Resolves the fragment at the pager's current index. Any exception from the adapter is logged
     * and turned into null, which onPrepareOptionsMenu treats as "no share item".
     */
    private Fragment getCurrentFragment() {
        PagerAdapter adapter = viewPager.getAdapter();
        EMenuFragmentAdapter fragmentAdapter = adapter instanceof EMenuFragmentAdapter ? (EMenuFragmentAdapter) adapter : null;
        try {
            return fragmentAdapter != null ? fragmentAdapter.getItem(viewPager.getCurrentItem()) : null;
        } catch (Exception e) {
            Log.e("Error on get currnet fragment", e);
            return null;
        }
    }

    /**
     * Hides the reminder, shadow and bar first, then lets the update method for the current page
     * show them again if its basket needs them. The photo page therefore ends with everything
     * hidden. Afterwards the tag row is centred in the width that is left.
     */
    @Override
    public void refreshBottomBar() {
        offerReminder.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
        s2oBar.setVisibility(View.GONE);

        // Example: screen 1080 px, side width 120 px gives 960 px. On take-away the side width is
        // subtracted again, giving 840 px. A 400 px tag row then gets a left margin of (840 - 400)
        // / 2 = 220. A tag row wider than the space gets a margin of 0.
        int left = ScreenUtil.getSideWidth(this);
        int leftMargin = CommonUtils.getScreenWidth(getApplication()) - left;

        ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
        if (data.getClss() == DineInFragment.class) {
            updateDineInPrice();
        } else if (data.getClss() == S2OTakeAwayFragment.class) {
            updateTakeAwayPrice();
            leftMargin = leftMargin - left;
        } else if (data.getClss() == DeliveryFragment.class) {
            updateDeliveryPrice();
        }
        // getWidth is 0 before the first layout pass, so an early call centres using a width of 0.
        if (leftMargin >= tagContainer.getWidth()) {
            ((ViewGroup.MarginLayoutParams) tagContainer.getLayoutParams()).leftMargin = (leftMargin - tagContainer.getWidth()) / 2;
        } else {
            ((ViewGroup.MarginLayoutParams) tagContainer.getLayoutParams()).leftMargin = 0;
        }
        tagContainer.requestLayout();
    }

    @Override
    public void updateWalkingDistance(boolean shouldUpdate) {
    }

    /**
     * Refreshes only while no walking model is known. Removing the pending callback first prevents
     * two refresh loops from running once refreshWalkingDistance posts again.
     */
    @Override
    public void onWalkingDistanceRequested() {
        if (walkingModel == null) {
            handler.removeCallbacks(autoRefreshRunnable);
            refreshWalkingDistance();
        }
    }

    /**
     * Shows the bar when the dine-in basket's pending count plus quantity is above zero. Failing
     * that, it shows an order-record bar when the page has an active order. Price views are
     * updated only when the quantity is non-zero, and the discounted total is shown with the
     * original struck through when the set total is higher. The button reads "basket" for
     * full-service pois and "checkout" otherwise.
     */
    private void updateDineInPrice() {
        int cartCost = DineInBasketManager.getInstance().getPendingCount();
        int cartCount = DineInBasketManager.getInstance().getTotalQuantity(false);

        DineInFragment dineInFragment = getDineInFragment();
        if ((cartCost + cartCount) > 0) {
            if (cartCount != 0) {
                if (Double.compare(DineInBasketManager.getInstance().getBasketTotal(), 0) > 0) {
                    String currency = RegionManager.getInstance(getApplicationContext()).getCurrencySymbol(mRegionID);
                    // Example: set total 120 and basket total 100 give currency + 100 in priceText
                    // and a struck-through currency + 120. Equal totals hide the original price.
                    if (Double.compare(DineInBasketManager.getInstance().getBasketSetTotal(), DineInBasketManager.getInstance().getBasketTotal()) > 0) {
                        priceText.setText(currency + DineInBasketManager.getInstance().getFormattedBasketTotal());
                        priceText.setTextAppearance(getBaseContext(), R.style.BR26B);
                        priceText.setVisibility(View.VISIBLE);

                        originalPriceText.setText(currency + DineInBasketManager.getInstance().getFormattedBasketSetTotal());
                        originalPriceText.setVisibility(View.VISIBLE);
                    } else {
                        priceText.setText(currency + DineInBasketManager.getInstance().getFormattedBasketTotal());
                        priceText.setTextAppearance(getBaseContext(), R.style.BR26B);
                        priceText.setVisibility(View.VISIBLE);

                        originalPriceText.setVisibility(View.GONE);
                    }
                } else {
                    priceText.setVisibility(View.GONE);
                    originalPriceText.setVisibility(View.GONE);
                }

                if (cartCount > 0) {
                    itemCountText.setText(String.valueOf(cartCount));
                    itemCountText.setBackgroundResource(R.drawable.bg_dine_in_circle);
                    itemCountText.setVisibility(View.VISIBLE);
                } else {
                    itemCountText.setVisibility(View.GONE);
                }
            }

            // The label depends only on the poi's service type: full-service shows the basket
            // text, any other type shows the checkout text.
            if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                checkoutButton.setText(R.string.dinein_basket);
            } else {
                checkoutButton.setText(R.string.takeaway_order_checkout);
            }
            checkoutButton.setVisibility(View.VISIBLE);
            Drawable background = checkoutButton.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(getResources().getColor(R.color.dineIn_theme));
            }
            basketButton.setImageResource(R.drawable.basketbutton);
            shadowView.setVisibility(View.VISIBLE);
            s2oBar.setVisibility(View.VISIBLE);
        } else if (dineInFragment != null && dineInFragment.isOrderActive()) {
            // With an empty basket but an active order, priceText becomes a "view order record"
            // label in a different style and the basket icon switches to the order-record image.
            priceText.setVisibility(View.VISIBLE);
            originalPriceText.setVisibility(View.GONE);
            priceText.setTextAppearance(getBaseContext(), R.style.BGY16B);
            priceText.setText(R.string.dinein_view_order_record);
            // The checkout button stays hidden only while the service status equals
            // FullServiceNoSubmittedOrder.
            if (DineInBasketManager.getInstance().getServiceStatus() != TASOrderStatusEnum.FullServiceNoSubmittedOrder.value()) {
                checkoutButton.setText(R.string.dinein_fs_checkout);
                checkoutButton.setVisibility(View.VISIBLE);
            } else {
                checkoutButton.setVisibility(View.GONE);
            }

            Drawable background = checkoutButton.getBackground();
            if(background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(getResources().getColor(R.color.dineIn_theme));
            }

            basketButton.setImageResource(R.drawable.bottombarbutton_orderrecord);
            shadowView.setVisibility(View.VISIBLE);
            s2oBar.setVisibility(View.VISIBLE);
            itemCountText.setVisibility(View.GONE);
        }

        // The second updateDiscount argument is true only for a poi whose dine-in service type is
        // known and not full-service.
        if (dineInFragment != null && dineInFragment.hasOffers()) {
            offerReminder.setThemeColor(ContextCompat.getColor(this, R.color.o));
            offerReminder.setModel(dineInOffers);
            offerReminder.updateDiscount(DineInBasketManager.getInstance().getBasketTotal(), poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType != DineInServiceEnum.fullService.value());
        }
    }

    /**
     * Keeps the bar hidden while the take-away basket holds items for another poi. Otherwise it
     * shows the bar when the page is not suspended and the basket is non-empty, using the same
     * price and badge rules as dine-in with the take-away colours. The offer reminder is checked
     * separately and may show even when the bar stays hidden.
     */
    private void updateTakeAwayPrice() {
        S2OTakeAwayFragment fragment = getTakeAwayFragment();
        TakeAwayBasketManager takeAwayShoppingCart = TakeAwayBasketManager.getInstance();
        int cartCost = takeAwayShoppingCart.getPendingCount();
        int cartCount = takeAwayShoppingCart.getTotalQuantity(false);
        int takeAwayPoiId = takeAwayShoppingCart.getPoiId();

        int sr2PoiId = poiModel.poiId;

        // Example: basket poi 5 with 3 items while this screen is poi 8 hides the bar. An empty
        // basket for poi 5 falls through to the normal checks.
        if ((takeAwayPoiId != sr2PoiId) && ((cartCost + cartCount) > 0)) {
            shadowView.setVisibility(View.GONE);
            s2oBar.setVisibility(View.GONE);
        } else {
            if (fragment != null && !fragment.isSuspended()) {
                if ((cartCost + cartCount) > 0) {
                    if (cartCount != 0) {
                        if (Double.compare(takeAwayShoppingCart.getBasketTotal(), 0) > 0) {
                            String currency = RegionManager.getInstance(getApplicationContext()).getCurrencySymbol(mRegionID);
                            if (Double.compare(takeAwayShoppingCart.getBasketSetTotal(), takeAwayShoppingCart.getBasketTotal()) > 0) {
                                priceText.setText(currency + takeAwayShoppingCart.getFormattedBasketTotal());
                                priceText.setVisibility(View.VISIBLE);

                                originalPriceText.setText(currency + takeAwayShoppingCart.getFormattedBasketSetTotal());
                                originalPriceText.setVisibility(View.VISIBLE);
                            } else {
                                priceText.setText(currency + takeAwayShoppingCart.getFormattedBasketTotal());
                                priceText.setVisibility(View.VISIBLE);

                                originalPriceText.setVisibility(View.GONE);
                            }
                        } else {
                            priceText.setVisibility(View.GONE);
                            originalPriceText.setVisibility(View.GONE);
                        }

                        if (cartCount > 0) {
                            itemCountText.setText(String.valueOf(cartCount));
                            itemCountText.setBackgroundResource(R.drawable.bg_takeaway_circle);
                            itemCountText.setVisibility(View.VISIBLE);
                        } else {
                            itemCountText.setVisibility(View.GONE);
                        }
                    }

                    checkoutButton.setText(R.string.takeaway_order_checkout);
                    checkoutButton.setVisibility(View.VISIBLE);
                    Drawable background = checkoutButton.getBackground();
                    if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(getResources().getColor(R.color.or));
                    }
                    shadowView.setVisibility(View.VISIBLE);
                    s2oBar.setVisibility(View.VISIBLE);

                    // Runs only once the bar is shown. When the basket belonged to a different,
                    // non-zero poi at launch, selectPoi is called with that poi again.
                    if (this.savedPoiId != 0 && this.savedPoiId != poiModel.poiId) {
                        takeAwayShoppingCart.selectPoi(mRegionID, this.savedPoiId);
                    }
                }
            }
        }

        if (fragment != null && fragment.shouldShowOfferReminder()) {
            offerReminder.setThemeColor(ContextCompat.getColor(this, R.color.or));
            offerReminder.setModel(takeAwayOffers);
            offerReminder.updateDiscount(takeAwayShoppingCart.getBasketTotal(), true);
        }
    }

    /**
     * Same bar rules as take-away, with two gates: the launch intent must hold a selected delivery
     * address, and the delivery page must exist without reporting ordering as disabled.
     */
    private void updateDeliveryPrice() {
        int cartCost = DeliveryBasketManager.getInstance().getPendingCount();
        int cartCount = DeliveryBasketManager.getInstance().getTotalQuantity(false);

        // Despite its name, isTimeChosen tests only that a delivery address is stored in the
        // launch intent. buildFragmentList and the request-3231 result put it there.
        boolean isTimeChosen = getIntent().getParcelableExtra("SelectedSupportedDeliveryAddress") != null;
        DeliveryFragment fragment = getDeliveryFragment();
        if (isTimeChosen && (fragment != null && !fragment.isOrderDisabled())) {
            if ((cartCost + cartCount) > 0) {
                if (cartCount != 0) {
                    if (Double.compare(DeliveryBasketManager.getInstance().getBasketTotal(), 0) > 0) {
                        String currency = RegionManager.getInstance(getApplicationContext()).getCurrencySymbol(mRegionID);
                        if (Double.compare(DeliveryBasketManager.getInstance().getBasketSetTotal(), DeliveryBasketManager.getInstance().getBasketTotal()) > 0) {
                            priceText.setText(currency + DeliveryBasketManager.getInstance().getFormattedBasketTotal());
                            priceText.setVisibility(View.VISIBLE);

                            originalPriceText.setText(currency + DeliveryBasketManager.getInstance().getFormattedBasketSetTotal());
                            originalPriceText.setVisibility(View.VISIBLE);
                        } else {
                            priceText.setText(currency + DeliveryBasketManager.getInstance().getFormattedBasketTotal());
                            priceText.setVisibility(View.VISIBLE);

                            originalPriceText.setVisibility(View.GONE);
                        }

                    } else {
                        priceText.setVisibility(View.GONE);
                        originalPriceText.setVisibility(View.GONE);
                    }

                    if (cartCount > 0) {
                        itemCountText.setText(String.valueOf(cartCount));
                        itemCountText.setBackgroundResource(R.drawable.bg_takeaway_circle);
                        itemCountText.setVisibility(View.VISIBLE);
                    } else {
                        itemCountText.setVisibility(View.GONE);
                    }
                }

                checkoutButton.setText(R.string.takeaway_order_checkout);
                checkoutButton.setVisibility(View.VISIBLE);
                Drawable background = checkoutButton.getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(getResources().getColor(R.color.or));
                }
                shadowView.setVisibility(View.VISIBLE);
                s2oBar.setVisibility(View.VISIBLE);
            }
        }

        if (fragment != null && fragment.shouldShowOfferReminder()) {
            offerReminder.setThemeColor(ContextCompat.getColor(this, R.color.or));
            offerReminder.setModel(deliveryOffers);
            offerReminder.updateDiscount(DeliveryBasketManager.getInstance().getBasketTotal(), true);
        }
    }

    // The menu pages call their host through ActivityCallbacks, the same four callbacks that this
    // host answers as HostListener (three without arguments and one flag).
    @Override
    public void onNoResultRetry() {
        // A menu page's retry with no results switches the pager to the photo page.
        showPhotoPage();
    }

    @Override
    public void onMenuChanged() {
        // Starts a distance fetch when a menu page changes, but only while no walking model has
        // been received.
        onWalkingDistanceRequested();
    }

    @Override
    public void onCartChanged() {
        refreshBottomBar();
    }

    @Override
    public void onMenuStateChanged(boolean isPopulated) {
        updateWalkingDistance(isPopulated);
    }

    /**
     * Switches to the first photo page if the list has been built. Before initView builds
     * pageItems this call does nothing.
     */
    @Override
    public void showPhotoPage() {
        if (pageItems != null) {
            int target = -1;
            for (int i = 0, n = pageItems.size(); i < n; i++) {
                ViewPagerTabInfo data = pageItems.get(i);
                if (data.getClss() == Sr2PhotoFragment.class) {
                    target = i;
                    break;
                }
            }
            if (target >= 0) {
                viewPager.setCurrentItem(target);
            }
        }
    }

    /**
     * Dispatches results by the request codes this activity starts: 2900 category listing,
     * 212/213/214 baskets, 3446/3447/4002 checkouts, 49374 QR scanner, 1000 order record, 10002
     * phone verification and 3231 delivery address. Numeric result codes other than RESULT_OK and
     * RESULT_CANCELED are passed back by those screens and mapped here to reload, refresh or
     * reopen actions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned section index is applied to the page current at return time, which may
        // differ from the page that opened the listing.
        if (requestCode == 2900) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (viewPager.getAdapter() instanceof EMenuFragmentAdapter) {
                    EMenuFragmentAdapter adapter = (EMenuFragmentAdapter) viewPager.getAdapter();
                    int section = data.getIntExtra("position", 0);
                    int position = viewPager.getCurrentItem();
                    Fragment pagerFragment = adapter.getItem(position);
                    if (pagerFragment instanceof TakeAwayFragment) {
                        TakeAwayFragment currentDetailPage = (TakeAwayFragment) pagerFragment;
                        currentDetailPage.scrollToItem(section);
                    }
                }
            }
        } else if (requestCode == 212) {
            // Result 1 from the take-away basket reloads the menu. Any other result carrying data
            // passes the chosen date and time back to the page and refreshes it. The bar is
            // redrawn in all cases.
            if (resultCode == 1) {
                S2OTakeAwayFragment fragment = getTakeAwayFragment();
                if (fragment != null) {
                    fragment.reloadMenu();
                }
            } else if (data != null) {
                S2OTakeAwayFragment fragment = getTakeAwayFragment();
                if (fragment != null) {
                    String selectedDate = data.getStringExtra("DISPLAY_DATE");
                    String selectedTime = data.getStringExtra("DISPLAY_TIME");
                    fragment.updateDateTime(selectedDate, selectedTime);
                    fragment.refreshMenu();
                }
            }
            refreshBottomBar();
        } else if (requestCode == 213) {
            // Handles both the dine-in and food-court baskets, since they share request 213.
            // Without a dine-in page nothing happens, not even a bar refresh.
            DineInFragment fragment = getDineInFragment();
            if (fragment != null) {
                if (resultCode == 1) {
                    fragment.reloadMenu();
                    refreshBottomBar();
                }

                // A full-service poi with a scanned table whose status is PaymentFailed or
                // FullServicePreparingBill reopens dine-in and reloads, unless the page was built
                // as suspended, in which case it is only refreshed.
                if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value() && DineInBasketManager.getInstance().getDineQrCodeResult() != null &&
                        (DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.PaymentFailed.value() || DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.FullServicePreparingBill.value())) {
                    if (!fragment.getArguments().getBoolean("is_suspended")) {
                        fragment.setDineInReopen(true);
                        fragment.reloadMenu();
                    } else {
                        fragment.refreshMenu();
                    }
                } else {
                    fragment.refreshMenu();
                    refreshBottomBar();
                }
            }
        } else if (requestCode == 214) {
            // Delivery basket results 1 and 9 both reload the delivery menu. Otherwise returned
            // date and time are applied as for take-away.
            if (resultCode == 1 || resultCode == 9) {
                DeliveryFragment fragment = getDeliveryFragment();
                if (fragment != null) {
                    fragment.reloadMenu();
                }
            } else if (data != null) {
                DeliveryFragment fragment = getDeliveryFragment();
                if (fragment != null) {
                    String selectedDate = data.getStringExtra("DISPLAY_DATE");
                    String selectedTime = data.getStringExtra("DISPLAY_TIME");
                    fragment.updateDateTime(selectedDate, selectedTime);
                    fragment.refreshMenu();
                }
            }
            refreshBottomBar();
        } else if (requestCode == 3446) {
            // Take-away checkout result 1 empties this poi's basket and restarts the activity.
            // Result 2 clears the page's date and time picker.
            if (resultCode == 1) {
                TakeAwayBasketManager.getInstance().clearPoiItems();
                restartActivity();
            } else {
                S2OTakeAwayFragment fragment = getTakeAwayFragment();
                refreshBottomBar();
                if (resultCode == 2) {
                    if (fragment != null) {
                        fragment.clearPickerDateTime();
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    // Any result other than 1, 2 or RESULT_CANCELED first syncs the page with the
                    // basket's pick-up date and time. Result 4 also marks unavailable items, and
                    // results 5 and 6 reload the menu.
                    if (fragment != null) {
                        fragment.updateDateTime(TakeAwayBasketManager.getInstance().getPickUpDate(), TakeAwayBasketManager.getInstance().getPickUpTime());
                        fragment.refreshMenu();
                    }
                    if (resultCode == 4) {
                        TakeAwayBasketManager.getInstance().setHasUnavailableItems(true);
                        refreshBottomBar();
                    } else if (resultCode == 5) {
                        if (fragment != null) {
                            fragment.reloadMenu();
                        }
                    } else if (resultCode == 6) {
                        if (fragment != null) {
                            fragment.reloadMenu();
                        }
                    }
                    // The result code becomes the basket's error_code. Example: result 4 opens the
                    // basket with showDialog, isFromCheckout and clear_fail_item all set.
                    // RESULT_OK (-1) opens it with error code -1 and no failed-item clearing.
                    openTakeAwayBasket(resultCode, true, resultCode == 4);
                } else {
                    if (fragment != null) {
                        fragment.updateDateTime(TakeAwayBasketManager.getInstance().getPickUpDate(),
                                TakeAwayBasketManager.getInstance().getPickUpTime());
                        fragment.refreshMenu();
                    }
                }
            }
        } else if (requestCode == 3447) {
            // Dine-in checkout mirrors take-away: result 1 clears and restarts. Other results
            // refresh the page and redraw the bar, which happens twice for result 4 after marking
            // unavailable items.
            if (resultCode == 1) {
                DineInBasketManager.getInstance().clearPoiItems();
                restartActivity();
            } else {
                DineInFragment fragment = getDineInFragment();
                if (fragment != null) {
                    fragment.refreshMenu();
                }
                if (resultCode == 4) {
                    DineInBasketManager.getInstance().setHasUnavailableItems(true);
                    refreshBottomBar();
                }
                refreshBottomBar();
                // A non-cancelled result reopens the matching basket with the code as error_code.
                // Food-court pois go to their own basket, and an active order with an empty basket
                // goes to the order record instead.
                if (resultCode != Activity.RESULT_CANCELED) {
                    if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                        openFoodCourtBasket(resultCode, true, resultCode == 4);
                    } else if ((fragment != null && fragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                        openFullServiceOrderRecord();
                    } else {
                        openDineInBasket(resultCode, true, resultCode == 4);
                    }
                }
            }
        } else if (requestCode == 4002) {
            // Delivery checkout results: 1 clears and restarts, 2 clears the picker, 9 reloads, 5
            // reloads and reopens the basket without clearing failed items, 10 reopens the address
            // picker. Any other non-cancelled code syncs date and time and reopens the basket with
            // that code.
            if (resultCode == 1) {
                DeliveryBasketManager.getInstance().clearPoiItems();
                restartActivity();
            } else {
                DeliveryFragment fragment = getDeliveryFragment();
                refreshBottomBar();
                if (resultCode == 2) {
                    if (fragment != null) {
                        fragment.clearPickerDateTime();
                    }
                } else if (resultCode == 9) {
                    if (fragment != null) {
                        fragment.reloadMenu();
                    }
                } else if (resultCode == 5) {
                    if (fragment != null) {
                        fragment.reloadMenu();
                    }
                    openDeliveryBasket(resultCode, true, false);
                } else if (resultCode == 10) {
                    if (fragment != null) {
                        // The delivery basket's twin: result 10 reopens the address picker.
                        fragment.openAddressPicker();
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    if (fragment != null) {
                        fragment.updateDateTime(DeliveryBasketManager.getInstance().getPickUpDate(), DeliveryBasketManager.getInstance().getPickUpTime());
                        fragment.refreshMenu();
                    }
                    if (resultCode == 4) {
                        DeliveryBasketManager.getInstance().setHasUnavailableItems(true);
                        refreshBottomBar();
                    }
                    openDeliveryBasket(resultCode, true, resultCode == 4);
                } else {
                    if (fragment != null) {
                        fragment.updateDateTime(DeliveryBasketManager.getInstance().getPickUpDate(), DeliveryBasketManager.getInstance().getPickUpTime());
                        fragment.refreshMenu();
                    }
                }
            }
        } else if (requestCode == 49374 && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK from the scanner reaches this branch. A result without contents shows
            // a toast instead of sending a decode request.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                decodeQrCode(result.getContents());
            } else {
                Toast.makeText(getApplicationContext(), R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1000) {
            // Returning from the order record uses the same reopen check as request 213. In the
            // ordinary case the page is refreshed and, for result 1, reloaded as well.
            DineInFragment fragment = getDineInFragment();
            if (fragment != null) {
                if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value() && DineInBasketManager.getInstance().getDineQrCodeResult() != null &&
                        (DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.PaymentFailed.value() || DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.FullServicePreparingBill.value())) {
                    if (!fragment.getArguments().getBoolean("is_suspended")) {
                        fragment.setDineInReopen(true);
                        fragment.reloadMenu();
                    } else {
                        fragment.refreshMenu();
                    }
                } else {
                    fragment.refreshMenu();
                    if (resultCode == 1) {
                        fragment.reloadMenu();
                    }
                }
            }
        } else if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                // data is read without a null check, relying on PhoneVerificationActivity
                // returning an intent with RESULT_OK.
                isNewUser = data.getBooleanExtra("isNewUser", false);
                isBizRegister = data.getBooleanExtra("isBizRegister", false);
                openFullServiceOrderRecord();
            }
        } else if (requestCode == 3231) {
            if (resultCode == Activity.RESULT_OK) {
                // A chosen address is written to three places: the delivery basket manager, the
                // launch intent and the page arguments. The delivery page receives it directly
                // too. Each later reader then sees the same address, including a page rebuilt from
                // its arguments.
                DeliveryFragment fragment = getDeliveryFragment();
                if (fragment != null && data != null) {
                    SupportedDeliveryAddressModel address = data.getParcelableExtra("SelectedSupportedDeliveryAddress");
                    if (address != null) {
                        DeliveryBasketManager.getInstance().setSelectedAddress(address);
                        getIntent().putExtra("SelectedSupportedDeliveryAddress", address);
                        if (fragment.getArguments() != null) {
                            fragment.getArguments().putParcelable("SelectedSupportedDeliveryAddress", address);
                        }
                        fragment.setDeliveryAddress(address);
                    }
                }
            }
        }
    }

    /**
     * Opens take-away checkout under request 3446 with all launch extras plus the poi and distance
     * models. Example: a searchParams extra that is not a HashMap makes the cast fail inside the
     * try, which only logs, so checkout still starts without it.
     */
    private void openTakeAwayCheckout() {
        // The tracked poi id comes from the take-away basket manager, which can differ from this
        // screen's poi when the basket belongs to another restaurant.
        int mPoiId = TakeAwayBasketManager.getInstance().getPoiId();
        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.Takeaway.getGaTagName(),
                GAActionNameEnum.TAKEAWAYCHECKOUT.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + mPoiId + "; Sr:menu");
        Intent intent = new Intent(this, CheckoutFormActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("poiModel", poiModel);
        intent.putExtra("walking_distance_model", poiDistanceModel);
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
        }
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
            intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
        }
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("checkout_type", "takeaway");
        try {
            HashMap<String, String> searchParams = getIntent() == null ? null : ((HashMap<String, String>) getIntent().getSerializableExtra("searchParams"));
            if (searchParams != null) {
                intent.putExtra("searchParams", searchParams);
            }
        } catch (Exception e) {
            Log.e("Error on pass searchParams", e);
        }
        startActivityForResult(intent, 3446);
    }

    /**
     * When the poi requires table info and no table QR result is stored, checkout is replaced by a
     * scan. After a successful decode, decodeQrCode stores the result and calls this method again,
     * which then passes the check and opens checkout under request 3447.
     */
    private void openDineInCheckout() {
        if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.requiredTableInfo && DineInBasketManager.getInstance().getDineQrCodeResult() == null) {
            // A table QR code has to be scanned before checking out
            scanTableQrCode();
        } else {
            if (poiModel != null && poiModel.dineInInfo != null) {
                try {
                    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), GAActionGroupEnum.SelfOrder.getGaTagName(),
                            GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(),
                            "CityID:" + mRegionID + "; POIID:" + poiModel.poiId + "; Sr:menu; Mode:" + poiModel.dineInInfo.getModeForGA());
                } catch (Exception e) {
                    Log.e("Analytics track error", e);
                }
            }

            Intent intent = new Intent(this, CheckoutFormActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("poiModel", poiModel);
            // A new random UUID is generated on every call, so each checkout launch carries a
            // different client order id.
            intent.putExtra("clientOrderId", UUID.randomUUID().toString());
            intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
            if (getIntent().getIntExtra("promotionId", -2) != -2) {
                intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
            }
            if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
                intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
            }
            if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
                intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
            }
            intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
            intent.putExtra("walking_distance_model", poiDistanceModel);
            intent.putExtra("checkout_type", "dinein");
            try {
                HashMap<String, String> searchParams = getIntent() == null ? null : ((HashMap<String, String>) getIntent().getSerializableExtra("searchParams"));
                if (searchParams != null) {
                    intent.putExtra("searchParams", searchParams);
                }
            } catch (Exception e) {
                Log.e("Error on pass searchParams", e);
            }
            startActivityForResult(intent, 3447);
        }
    }

    /**
     * Delivery checkout under request 4002. It follows the take-away pattern but adds a fresh
     * client order id and uses checkout_type "takeaway/delivery".
     */
    private void openDeliveryCheckout() {
        Intent intent = new Intent(this, CheckoutFormActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("poiModel", poiModel);
        intent.putExtra("clientOrderId", UUID.randomUUID().toString());
        intent.putExtra("walking_distance_model", poiDistanceModel);
        intent.putExtra("isDeeplink", getIntent().getBooleanExtra("isDeeplink", false));
        if (getIntent().getIntExtra("promotionId", -2) != -2) {
            intent.putExtra("promotionId", getIntent().getIntExtra("promotionId", -2));
        }
        if (getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", getIntent().getBooleanExtra("is_show_top_poi_layout_and_hide_distance", false));
        }
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {
            intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME, ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
        }
        intent.putExtra("ReferrerPackageId", getIntent().getStringExtra("ReferrerPackageId"));
        intent.putExtra("checkout_type", "takeaway/delivery");
        try {
            HashMap<String, String> searchParams = getIntent() == null ? null : ((HashMap<String, String>) getIntent().getSerializableExtra("searchParams"));
            if (searchParams != null) {
                intent.putExtra("searchParams", searchParams);
            }
        } catch (Exception e) {
            Log.e("Error on pass searchParams", e);
        }
        startActivityForResult(intent, 4002);
    }

    /**
     * Shows the poi's door photo, when present, and address with the walking model. Continue
     * repeats the routing the tapped button would have done. basketClick picks the basket route
     * over the checkout route, and only dine-in and take-away pages are handled. Close opens the
     * map for the poi instead.
     */
    private void showWalkingDistanceDialog(boolean basketClick) {
        if (poiModel == null) return;
        String doorImg = poiModel.doorPhoto != null ? poiModel.doorPhoto.getUrl() : null;
        String address = poiModel.address;
        WalkingDistanceDialog.show(this, new WalkingDistanceDialog.WalkingDistanceCallback() {
            @Override
            public void onContinue() {
                // The page is read when Continue is pressed, not when the dialog opened, so a page
                // change while the dialog is up changes the route.
                ViewPagerTabInfo data = pageItems.get(viewPager.getCurrentItem());
                DineInFragment dineInFragment = getDineInFragment();
                if (basketClick) {
                    if (data.getClss() == DineInFragment.class) {
                        if (poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                            openFoodCourtBasket(Integer.MAX_VALUE, false, false);
                        } else {
                            if ((dineInFragment != null && dineInFragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                                openFullServiceOrderRecord();
                            } else {
                                openDineInBasket(Integer.MAX_VALUE, false, false);
                            }
                        }
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        openTakeAwayBasket(Integer.MAX_VALUE, false, false);
                    }
                } else {
                    if (data.getClss() == DineInFragment.class) {
                        if ((dineInFragment != null && dineInFragment.isOrderActive()) && (DineInBasketManager.getInstance().getPendingCount() + DineInBasketManager.getInstance().getTotalQuantity(false)) == 0) {
                            openFullServiceOrderRecord();
                        } else if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                            openDineInBasket(Integer.MAX_VALUE, false, false);
                        } else {
                            openDineInCheckout();
                        }
                    } else if (data.getClss() == S2OTakeAwayFragment.class) {
                        openTakeAwayCheckout();
                    }
                }
            }

            @Override
            public void onClose() {
                Sr2MapActivity.start(Scan2OrderActivity.this, poiModel);
            }
        }, walkingModel, doorImg, address);
    }

    /**
     * Anchors the snackbar to priceText and restyles its text and background with the app's
     * colours. If the snackbar layout has no text view with that id, only the background is
     * changed.
     */
    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(priceText, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView text = snackbarView.findViewById(R.id.snackbar_text);
        if (text != null) {
            TextViewCompat.setTextAppearance(text, R.style.W14N);
        }
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.o));
        snackbar.show();
    }

    /**
     * Handles a relaunch of this live instance. Page lists and tabs are not rebuilt: only delivery
     * visibility, the refresh-on-resume flags and the selected page change. Pages reload on resume
     * only when the new intent does not come from Sr2.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored for onPageSelected, which uses it to stop swiping onto the delivery page that
        // still exists from launch.
        hideDelivery = intent.getBooleanExtra("HIDE_DELIVERY", false);
        boolean isFromSr2 = intent.getBooleanExtra("IS_FROM_SR2", false);
        S2OTakeAwayFragment fragment = getTakeAwayFragment();
        if (fragment != null) {
            fragment.setRefreshOnResume(!isFromSr2);
        }

        DineInFragment fragment1 = getDineInFragment();
        if (fragment1 != null) {
            fragment1.setRefreshOnResume(!isFromSr2);
        }

        if (isFromSr2) {
            if (hideDelivery) {
                deliveryTab.setVisibility(View.GONE);
            }
            // selectInitialTab reads getIntent(), not the new intent, so the tab flags are copied
            // into the launch intent before it runs.
            getIntent().putExtra("IS_TAKEAWAY", intent.getBooleanExtra("IS_TAKEAWAY", false));
            getIntent().putExtra("IS_DINE_IN", intent.getBooleanExtra("IS_DINE_IN", false));
            getIntent().putExtra("IS_DELIVERY", intent.getBooleanExtra("IS_DELIVERY", false));
            selectInitialTab(pageItems);
        } else {
            if (!hideDelivery && getIntent().getBooleanExtra("HAS_DELIVERY", false)) {
                deliveryTab.setVisibility(View.VISIBLE);
                viewPager.setAllowedSwipeDirection(SwipeDirectionViewPager.SwipeDirection.all);
            }
            // Returns to the page last reported by onPageSelected or selectInitialTab. Example:
            // the user left from take-away at index 2, so the pager shows index 2 again.
            viewPager.setCurrentItem(currentPosition);
        }

        // Stores the new value so onBackPressed reflects the most recent launch source.
        getIntent().putExtra("IS_FROM_SR2", isFromSr2);

    }

    /**
     * Handles only the camera request from scanTableQrCode. The scanner starts only when exactly
     * one result comes back and it is granted. Otherwise the permission-denied dialog is shown
     * with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 6544) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new IntentIntegrator(this).setCaptureActivity(DineInScanQrCodeActivity.class).createScanIntent();
                intent.putExtra("PROMPT_MESSAGE", getString(R.string.dinein_qr_table_slip));
                intent.putExtra("errorMessage", getString(R.string.dinein_qr_table_receipt_errorinvalid));
                startActivityForResult(intent, 49374);
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, 6544);
            }
        }
    }

    /**
     * Shows the loading view and sends the scanned text with the region, country and poi ids to be
     * decoded. Both callbacks hide the loading view again unless the activity is finishing.
     */
    private void decodeQrCode(String data) {
        showLoadingView(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("regionId", String.valueOf(mRegionID));
        map.put("countryId", String.valueOf(mCountryId));
        map.put(DATA_KEY, data);
        // poiModel is dereferenced directly; it was set in initView, which finishes the activity
        // when it is null.
        map.put("PoiID", String.valueOf(poiModel.poiId));
        TakeAwayManager.getInstance().decodeDineQrCode(map, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] body, DecodeDineQrCodeResultModel model) {
                handleDecodeSuccess(statusCode, requestCode, body, model);
            }

            public void handleDecodeSuccess(int statusCode, int requestCode, byte[] body, DecodeDineQrCodeResultModel model) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                    // Only a decoded poi with dine-in info counts as a valid table code. Storing
                    // it lets the next openDineInCheckout pass the requiredTableInfo check.
                    if (model.poi != null && model.poi.dineInInfo != null) {
                        DineInBasketManager.getInstance().setDineQrCodeResult(model);
                        openDineInCheckout();
                    } else {
                        SnackbarBuilder.showMessage(getRootView(), getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception error, DecodeDineQrCodeResultModel model) {
                handleDecodeError(statusCode, requestCode, error, model);
            }

            public void handleDecodeError(int statusCode, int requestCode, Exception error, DecodeDineQrCodeResultModel model) {
                if (!isFinishing()) {
                    showLoadingView(View.GONE);
                    // Status 499 is handed to the shared API handler. Every other failure maps to
                    // a snackbar message chosen below.
                    if (statusCode == 499) {
                        ApiManagerKt.handle499Error(Scan2OrderActivity.this, model, null);
                    } else {
                        getString(R.string.empty_api_error_message, statusCode);
                        int drawable = R.drawable.common_toast_error;
                        String message;
                        // Example: status 504 shows the request-timeout text with the error icon,
                        // and status 403 falls to the invalid table number text. Statuses -1 and
                        // 9999 use the no-network icon instead.
                        if (statusCode == -1) {
                            message = getString(R.string.empty_network_unavailable_title);
                        } else if (statusCode == 0) {
                            message = getString(R.string.empty_network_unavailable_message);
                        } else if (statusCode == 504) {
                            message = getString(R.string.alert_request_timeout);
                        } else if(statusCode == 9999){
                            message = getString(R.string.empty_wifi_no_connection_title);
                        }else {
                            message = getString(R.string.dinein_qr_tableno_invalid);
                        }
                        if(statusCode == -1 || statusCode == 9999){
                            drawable = R.drawable.no_network_toast_icon;
                        }
                        new SnackbarBuilder(getApplicationContext(), getRootView())
                                .show(Snackbar.LENGTH_SHORT, message, drawable);
                        Log.e("Error on handling HTTP 417 error", error);
                    }
                }
            }
        }, this);
    }

    /**
     * Builds the share sheet for one text, the record timestamp taken from the current take-away
     * page, with a single copy action.
     */
    public class ShareClickListener implements View.OnClickListener {
        private final String shareText;
        /**
         * Holds the open sheet so the copy action can dismiss it. The reference is cleared after
         * dismissal so a second tap does not dismiss it again.
         */
        BottomSheetDialogFragment sheet = null;

        ShareClickListener(String text) {
            this.shareText = text;
        }

        @Override
        public void onClick(View v) {
            Log.d("Share: " + shareText);
            ArrayList<ShareIntentViewItem> menu = new ArrayList<>();
            Drawable drawable = ContextCompat.getDrawable(Scan2OrderActivity.this, R.drawable.popover_copy_link);
            // Puts the text on the clipboard under the label "url" and confirms with a toast only
            // when the clipboard service is available. The sheet is dismissed in both cases.
            View.OnClickListener listener = v1 -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", shareText);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                }
                if (sheet != null) {
                    sheet.dismiss();
                    sheet = null;
                }
            };
            ShareIntentViewItem item = new ShareIntentViewItem(drawable, listener, getString(R.string.copy), null);
            menu.add(item);
            try {
                Bundle args = new Bundle();
                args.putString("Message", shareText);
                // newInstanceWithPresetItems creates the sheet from the activity, the message
                // argument and the one-item menu. Any exception is logged and sheet stays as it
                // was.
                sheet = MessageShareLayerBottomSheetFragment.newInstanceWithPresetItems(Scan2OrderActivity.this, args, menu);
            } catch (Exception e) {
                Log.e("Error on showing share bottom dialog", e);
            }
        }
    }


    /**
     * The same model that is forwarded as walking_distance_model. Replacing it through the setter
     * changes what later basket and checkout launches receive, but not walkingModel or the label.
     */
    public PoiDistanceModel getPoiDistanceModel() {
        return this.poiDistanceModel;
    }

    public void setPoiDistanceModel(PoiDistanceModel model) {
        this.poiDistanceModel = model;
    }

    /**
     * Changes only the enabled state of the checkout bar view. Whether that also blocks the basket
     * icon depends on the bar's layout.
     */
    public void setBottomButtonEnabled(boolean enabled) {
        s2oBar.setEnabled(enabled);
    }
}
