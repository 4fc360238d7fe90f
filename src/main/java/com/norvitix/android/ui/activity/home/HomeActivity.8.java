package com.norvitix.android.ui.activity.home;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.I499Model;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.home.viewmodel.HomeViewModel;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.settings.region.RegionPickerFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import unnamed.ActivityReferenceHolder;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.MembershipPointTypeMapper;
import unnamed.RNViewConfigurationHelper;

/**
 * Home screen activity. It restarts itself when a successful country update is broadcast, routes
 * deep-link intents by their "or_type" extra, shows snackbars over the coordinator layout, and
 * shows or hides the queuing chat head.
 */
public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        FullServiceSettleAccountsDialog {
    static int stateCounter;
    static int rotatingIndexB;
    public static final String NEWS_FEED_SUFFIX = "_NEWS_FEED";
    public static final String ORDER_STATUS_SUFFIX = "_ORDER_STATUS";
    public static final String NEARBY_SUFFIX = "_NEARBY";
    /**
     * Set after the first onStart that comes from the splash screen. APP_FROM_SPLASH stays in the
     * intent, so without this flag every later onStart would set up the splash ad again.
     */
    private boolean isRestarting = false;

    private CoordinatorLayout coordinatorLayout;
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<>());
    private final HomeActivity.UpdateCountriesReceiver updateCountriesReceiver =
            new HomeActivity.UpdateCountriesReceiver();
    public static final int REQUEST_CODE_DEFAULT = 103;
    public static final int REQUEST_CODE_QUEUE = 107;
    private boolean isLoading;
    private HomeViewModel viewModel;
    private NoScrollViewPager viewPager;

    /**
     * Listens for the local country-update broadcast. It restarts the activity only on success; a
     * missing extra counts as failure.
     */
    class UpdateCountriesReceiver extends BroadcastReceiver {
        private UpdateCountriesReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The key must match the sender's spelling exactly, or every broadcast reads as
            // unsuccessful.
            boolean successful = intent.getBooleanExtra("UpdateContriesSuccessful", false);
            if (!successful) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
                return;
            }
            // Skips the restart while the activity is already finishing, so a closing instance is
            // not brought back.
            if (!HomeActivity.this.isFinishing()) {
                restartActivity();
            }
        }
    }

    /**
     * Hides the navigation bars, then lets the view apply the given insets.
     */
    private static Object applyInsetsHidingNavigationBars(Object[] args) {
        WindowInsetsControllerCompat controller = (WindowInsetsControllerCompat) args[0];
        View view = (View) args[1];
        WindowInsets insets = (WindowInsets) args[2];
        int i2 = 2 % 2;
        int i3 = stateCounter + 41;
        rotatingIndexB = i3 % 128;
        int i4 = i3 % 2;
        controller.hide(WindowInsetsCompat.Type.navigationBars());
        WindowInsets appliedInsets = view.onApplyWindowInsets(insets);
        int i5 = rotatingIndexB + 31;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return appliedInsets;
    }

    private void registerCountriesReceiver() {
        int i2 = 2 % 2;
        // Only broadcasts sent through LocalBroadcastManager with this exact action reach the
        // receiver; other apps cannot deliver it.
        IntentFilter filter = new IntentFilter("com.norvitix.android.ui.activity.home.UPDATE_COUNTRIES_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateCountriesReceiver, filter);
        int i3 = stateCounter + 109;
        rotatingIndexB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void unregisterCountriesReceiver() {
        int i2 = 2 % 2;
        int i3 = rotatingIndexB + 95;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        if (i4 != 0) {
            instance.unregisterReceiver(updateCountriesReceiver);
            throw null;
        } else {
            instance.unregisterReceiver(updateCountriesReceiver);
        }
    }

    @Override
    public void onStart() {
        int i2 = 2 % 2;
        int i3 = stateCounter + 59;
        rotatingIndexB = i3 % 128;
        int i4 = i3 % 2;
        super.onStart();
        // Runs on every start, so the region picker follows mRegionID after the user returns from
        // other screens.
        RegionPickerFragment.setSelectedRegion(RegionManager.getInstance(getApplicationContext()).getRegion(mRegionID));
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("APP_FROM_SPLASH", false)) {
                int i5 = rotatingIndexB + 107;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                if (!isRestarting) {
                    Bundle extra = intent.getExtras();
                    // The splash ad is skipped when there are no extras at all or when the launch
                    // came from a deep link.
                    if (extra != null && !extra.getBoolean("isDeeplink", false)) {
                        String fullUnitId = getFullAdsUnit();
                        initSplashAD(fullUnitId);
                    }
                }
                isRestarting = true;
            }
            // One key is read both as a String and as an int resource id. A String value takes
            // precedence. Bundle returns the default 0 when the stored type does not match.
            String strMsg = intent.getStringExtra("SnackbarMsg");
            int i7 = intent.getIntExtra("SnackbarMsg", 0);
            if (strMsg != null) {
                // Removing the extra shows the message once instead of on every later onStart.
                intent.removeExtra("SnackbarMsg");
                showSnackbar(strMsg, 0);
            } else if (i7 != 0) {
                intent.removeExtra("SnackbarMsg");
                int i9 = stateCounter + 51;
                rotatingIndexB = i9 % 128;
                int i10 = i9 % 2;
                showSnackbar(i7, 0);
            }
            // This extra is not removed here, so it is handled on each onStart while the intent
            // stays the same.
            I499Model model = intent.getParcelableExtra("EXTRA_CUSTOME_ERROR");
            if (model != null) {
                ApiManagerKt.handle499Error(this, model, null);
            }
        }
    }

    /**
     * Routes a deep-link intent by its numeric "or_type". "or_type" is removed afterwards, so
     * handling the same intent again does nothing. If the held activity reference is a
     * WebViewActivity, that reference is cleared and this instance finishes.
     */
    private void handleDeepLinkIntent(Intent intent) {
        int i3 = 2 % 2;
        ((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getAppState().setState(-1);
        Bundle bundle = intent.getExtras();
        Intent startActivityIntent = new Intent();
        // Copied before the bundle check, so every target started through this intent carries the
        // flag.
        startActivityIntent.putExtra("isDeeplinkStandAlone", intent.getBooleanExtra("isDeeplinkStandAlone", false));
        if (bundle != null) {
            // -1 when the link gives no region.
            int countryId = bundle.getInt("deepLinkRegionID", -1);
            boolean isDeeplink = bundle.getBoolean("isDeeplink", false);
            if (bundle.containsKey("or_type")) {
                // A missing or non-numeric "or_type" leaves 0, which falls through to the default
                // dispatcher.
                int deepLinkType = 0;
                try {
                    deepLinkType = Integer.parseInt(bundle.getString("or_type"));
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
                switch (deepLinkType) {
                    case 75: {
                        // Empty or unparseable values fall back to point type 0.
                        int pointType = 0;
                        String pointTypeStr = bundle.getString("pointType");
                        if (!TextUtils.isEmpty(pointTypeStr)) {
                            try {
                                pointType = Integer.parseInt(pointTypeStr);
                            } catch (Exception e) {
                                Log.e(e.toString());
                            }
                        }
                        Intent intent3 = PartnerHistoryActivity.Companion.createIntent(getApplicationContext(), pointType);
                        intent3.putExtra("isBinded", true);
                        intent3.putExtra("membershipPointType", MembershipPointTypeMapper.toMembershipPointType(pointType));
                        intent3.putExtra("isDeeplinkEntry", isDeeplink);
                        startActivity(intent3);
                        break;
                    }
                    case 10012:
                        // Delayed by 1500 ms so the pager has its pages before switching. It moves
                        // to page 2 only if the region has the news feed enabled and the pager has
                        // children. The runnable keeps this activity reachable for that delay.
                        new Handler().postDelayed(() -> {
                            int i14 = 2 % 2;
                            int i15 = stateCounter + 81;
                            rotatingIndexB = i15 % 128;
                            int i16 = i15 % 2;
                            CountryModel countryModel = RegionManager.getInstance(HomeActivity.this).getCountry(mRegionID);
                            if (countryModel != null && countryModel.isNewsfeedEnabled) {
                                int i17 = stateCounter + 47;
                                rotatingIndexB = i17 % 128;
                                int i18 = i17 % 2;
                                if (viewPager != null) {
                                    int i19 = rotatingIndexB + 61;
                                    stateCounter = i19 % 128;
                                    if (i19 % 2 != 0) {
                                        viewPager.getChildCount();
                                        throw null;
                                    }
                                    if (viewPager.getChildCount() > 0) {
                                        viewPager.setCurrentItem(2);
                                    }
                                }
                            }
                        }, 1500L);
                        break;
                    case 32: {
                        // The "url" extra carries the booking id, for example "12345". A blank
                        // value skips navigation.
                        String pageUrl = bundle.getString("url", "");
                        boolean isBlankUrl = RNViewConfigurationHelper.isBlank(pageUrl);
                        if (isBlankUrl) {
                            break;
                        }
                        int i27 = rotatingIndexB + 89;
                        stateCounter = i27 % 128;
                        int i28 = i27 % 2;
                        try {
                            if (i28 == 0) {
                                // A non-numeric id, or any failure in the country lookup, ends in
                                // the catch below; it is logged and no screen opens.
                                if (Integer.parseInt(pageUrl) != -1) {
                                    BookingModel bookingModel = new BookingModel();
                                    bookingModel.setBookingId(pageUrl);
                                    startActivityIntent.setClass(this, BookingDetailActivity.class);
                                    Bundle args = new Bundle();
                                    args.putString("bookingId", bookingModel.getBookingId());
                                    args.putInt("countryId", RegionManager.getInstance(getApplicationContext()).getCountry(countryId).countryId);
                                    args.putString("gaTagLabelName", "Sr:Push");
                                    startActivityIntent.putExtras(args);
                                    startActivityIntent.putExtra("isDeeplinkEntry", isDeeplink);
                                    // Request code 2001 identifies the booking-detail result.
                                    startActivityForResult(startActivityIntent, 2001);
                                }
                            } else {
                                Integer.parseInt(pageUrl);
                                ((Object) null).hashCode();
                                throw null;
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        break;
                    }
                    case 10013: {
                        HashMap objHashMap = null;
                        try {
                            // The value may be absent or not a HashMap. A failed cast is logged
                            // and leaves null, and a null map is never attached below.
                            objHashMap = (HashMap) bundle.getSerializable("searchParams");
                            int i33 = stateCounter + 93;
                            rotatingIndexB = i33 % 128;
                            int i34 = i33 % 2;
                        } catch (Exception e) {
                            Log.e("Error on pass searchParams", e);
                        }
                        DecodeDineQrCodeResultModel qrCodeResultModel = bundle.getParcelable("payment_qr_code_result");
                        // Request type 40 goes to the payment flow; everything else opens
                        // Scan2OrderActivity.
                        if (qrCodeResultModel != null && qrCodeResultModel.requestTypeId == 40) {
                            openPaymentQrCode(qrCodeResultModel, objHashMap, bundle.getString("ReferrerPackageId"), isDeeplink);
                        } else {
                            String poiId = bundle.getString("poiId", "");
                            PoiModel poiModel = bundle.getParcelable("PARAM_POI_MODEL_KEY");
                            // sr2Action defaults to 32, which takes the takeaway branch (orderType
                            // 1). 34 is self-order (orderType 3) and 104 is party food (orderType
                            // 4).
                            int i35 = bundle.getInt("sr2Action", 32);
                            String myGaTagLabelName = "";
                            int orderType = 0;
                            String gaTagActionGroup = "";
                            String gaTagActionName = "";
                            if (i35 == 34) {
                                orderType = 3;
                                gaTagActionName = GAActionNameEnum.SELFORDER.getGaTagName();
                                if (poiModel != null && poiModel.dineInInfo != null) {
                                    myGaTagLabelName = poiModel.dineInInfo.getModeForGA();
                                }
                                gaTagActionGroup = GAActionGroupEnum.SelfOrder.getGaTagName();
                            } else {
                                int i36 = stateCounter + 87;
                                rotatingIndexB = i36 % 128;
                                if (i36 % 2 == 0 ? i35 != 8 : i35 != 44) {
                                    int i37 = rotatingIndexB + 65;
                                    stateCounter = i37 % 128;
                                    int i38 = i37 % 2;
                                    if (i35 != 104) {
                                        orderType = 1;
                                        gaTagActionName = GAActionNameEnum.TAKEAWAYORDER.getGaTagName();
                                        if (poiModel != null && poiModel.takeAwayInfo != null) {
                                            myGaTagLabelName = poiModel.takeAwayInfo.getModeForGA();
                                        }
                                        gaTagActionGroup = GAActionGroupEnum.Takeaway.getGaTagName();
                                    } else {
                                        orderType = 4;
                                        if (poiModel != null && poiModel.partyFoodInfo != null) {
                                            int i39 = stateCounter + 101;
                                            rotatingIndexB = i39 % 128;
                                            int i40 = i39 % 2;
                                            myGaTagLabelName = poiModel.partyFoodInfo.getModeForGA();
                                        }
                                    }
                                } else {
                                    orderType = 2;
                                    if (poiModel == null || poiModel.deliveryInfo == null) {
                                        int i41 = stateCounter + 39;
                                        rotatingIndexB = i41 % 128;
                                        int i42 = i41 % 2;
                                    } else {
                                        myGaTagLabelName = poiModel.deliveryInfo.getModeForGA();
                                    }
                                }
                            }
                            // Only the self-order and takeaway branches set an action group.
                            // Delivery (orderType 2) and party food leave it empty, so no event is
                            // sent. The label reads like "CityId:5; POIID:123; Sr:deeplink;
                            // Mode:<mode>".
                            try {
                                if (gaTagActionGroup.length() > 0) {
                                    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), gaTagActionGroup, gaTagActionName, ("CityId:" + mRegionID + "; POIID:" + poiId + "; " + "Sr:deeplink" + "; " + "Mode:" + myGaTagLabelName));
                                }
                            } catch (Exception ex) {
                                Log.e("Analytics Error", ex);
                            }
                            startActivityIntent.setClass(this, Scan2OrderActivity.class);
                            if (objHashMap != null) {
                                startActivityIntent.putExtra("searchParams", objHashMap);
                            }
                            startActivityIntent.putExtra("ReferrerPackageId", bundle.getString("ReferrerPackageId"));
                            startActivityIntent.putExtra("isFromThemeListing", true);
                            // putExtras overwrites keys of the same name. The putExtra calls after
                            // it win over any matching keys from createArguments, so keep this
                            // order.
                            startActivityIntent.putExtras(Scan2OrderActivity.createArguments(poiModel, orderType));
                            startActivityIntent.putExtra("PoiID", poiId);
                            startActivityIntent.putExtra("isDeeplink", isDeeplink);
                            startActivityIntent.putExtra("sr2Action", i35);
                            startActivityIntent.putExtra("gaTagActionGroup", GAActionGroupEnum.SR2source);
                            startActivityIntent.putExtra("gaTagActionName", GAActionNameEnum.INDEXGETPOI);
                            startActivityIntent.putExtra("GASource", "QRScan");
                            startActivityIntent.putExtra("TEMP_REGION_ID_KEY", countryId);
                            startActivityIntent.putExtra("data", bundle.getString("data"));
                            startActivityIntent.putExtra("isDeeplinkEntry", isDeeplink);
                            // Request code 1001 identifies the Scan2Order result.
                            startActivityForResult(startActivityIntent, 1001);
                        }
                        break;
                    }
                    default: {
                        // Other deep-link types are routed through the dispatcher
                        int currentRegionId = this.mRegionID;
                        int currentCountryId = this.mCountryId;
                        dispatch(new Object[]{this, Integer.valueOf(currentRegionId), Integer.valueOf(currentCountryId), bundle},
                                2039850746, -2039850741, currentRegionId);
                        break;
                    }
                }
            }
        }
        // Removed even when there were no extras, so a re-delivered intent is not routed twice.
        intent.removeExtra("or_type");
        // The weak reference may already be cleared. Then get() is null, the instanceof test fails
        // and nothing is finished.
        if (ActivityReferenceHolder.Companion.getActivityReference() != null
                && ActivityReferenceHolder.Companion.getActivityReference().get() instanceof WebViewActivity) {
            ActivityReferenceHolder.Companion.setActivityReference((WeakReference) null);
            finish();
        }
    }

    /**
     * Returns the height of the coordinator layout.
     */
    public int getCoordinatorHeight() {
        int i2 = 2 % 2;
        int i3 = rotatingIndexB + 73;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        int height = coordinatorLayout.getHeight();
        int i5 = rotatingIndexB + 63;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return height;
    }

    /**
     * Falls back to the root view when the coordinator layout is absent and returns without
     * showing anything if neither exists. Both overloads force the text colour R.color.w; keep
     * them consistent.
     */
    public void showSnackbar(int messageResId, int duration) {
        int i3 = 2 % 2;
        int counter = stateCounter;
        int i4 = counter + 71;
        rotatingIndexB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        View view = coordinatorLayout;
        if (view == null) {
            int i5 = counter + 37;
            rotatingIndexB = i5 % 128;
            if (i5 % 2 == 0) {
                view = getRootView();
                int i6 = 13 / 0;
            } else {
                view = getRootView();
            }
        }
        if (view == null) {
            return;
        }
        // With a CoordinatorLayout as anchor the snackbar joins its behaviours, such as
        // swipe-to-dismiss. Any other view makes Material search upward for a suitable parent.
        Snackbar snackbar = Snackbar.make(view, messageResId, duration);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (textView != null) {
            int i7 = stateCounter + 61;
            rotatingIndexB = i7 % 128;
            if (i7 % 2 == 0) {
                textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.w));
                ((Object) null).hashCode();
                throw null;
            } else {
                textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.w));
            }
            int i9 = rotatingIndexB + 63;
            stateCounter = i9 % 128;
            int i10 = i9 % 2;
        }
        snackbar.show();
    }

    public void showSnackbar(String message, int duration) {
        int i3 = 2 % 2;
        View view = coordinatorLayout;
        int i4 = rotatingIndexB;
        int i5 = i4 + 31;
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        if (view == null) {
            int i6 = i4 + 43;
            stateCounter = i6 % 128;
            if (i6 % 2 != 0) {
                getRootView();
                ((Object) null).hashCode();
                throw null;
            }
            view = getRootView();
        }
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, duration);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.w));
        }
        snackbar.show();
    }

    /**
     * Requests the queuing count for mRegionID, tagged with this activity's toString(). Failures
     * are ignored and the chat head keeps its current state.
     */
    public void refreshQueuingCount() {
        // Fetches the queuing count and updates the chat head
        int i2 = 2 % 2;
        RestaurantManager.getInstance().getQueuingCount(HomeActivity.this, mRegionID, new IResponseHandler() {
            @Override
            public void onFailure(int requestType, int statusCode, Exception exception, Object countModel) {
                handleQueuingFailure(requestType, statusCode, exception, (CountModel) countModel);
            }

            @Override
            public void onSuccess(int requestType, int statusCode, byte[] bytes, Object countModel) {
                handleQueuingSuccess(requestType, statusCode, bytes, (CountModel) countModel);
            }

            public void handleQueuingSuccess(int requestType, int statusCode, byte[] bytes, CountModel countModel) {
                // A null model leaves the chat head untouched.
                if (countModel != null) {
                    if (countModel.count > 0) {
                        showChatHead();
                    }
                    hideChatHead();
                }
            }

            public void handleQueuingFailure(int requestType, int statusCode, Exception exception, CountModel countModel) {
            }
        }, toString());
        int i5 = stateCounter + 89;
        rotatingIndexB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

}
