/*
 * Shows one voucher's detail and lets the user act on it. loadData reads the arguments and, when
 * GPS is available, asks for a location first. It then requests the voucher from CouponManager
 * through buildVoucherParams and fetchVoucherDetail. On success, bindCoupon stores the model,
 * bindVoucherDetails rebuilds the RecyclerView rows, and bindPriceAndDate fills the buy bar in the
 * host activity, then loadVoucherOffers fills the offer reminder and appends a bottom spacer.
 * couponModel, arguments, regionId and geo are shared by all of these steps and by the click
 * listeners, which reach some of them through dispatch.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.OfferReminder;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import unnamed.AVMDLTaskEventID;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdBannerItem;
import unnamed.AdConsentSettings;
import unnamed.AnalyticsTracker;
import unnamed.CipherMixer;
import unnamed.CipherState;
import unnamed.ClassResolver;
import unnamed.UiUtil;
import unnamed.CommonUtils;
import unnamed.CountFormatter;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDetailOtherLayoutItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.StringUtils;
import unnamed.UrlOpener;
import unnamed.MultiTypeAdapter;
import unnamed.VoucherDetailHeadItemBinder;
import unnamed.TextToolbar;
import unnamed.TncItem;

/**
 * Voucher detail screen
 */
public class VoucherDetailFragment extends NorviTixSuperFragment {
    // Key for decodeString
    private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    private CouponModel couponModel;// coupon data model
    static final int CODE_10 = 10;
    static final int CODE_14 = 14;
    /**
     * Passed to showError as the spacer code when the offer reminder is not filled; showError(90)
     * is used when it is.
     */
    static final int CODE_66 = 66;
    /**
     * Taken from the "regionId" argument, falling back to mRegionID. It is sent with both requests
     * and handed to the rows and child screens.
     */
    private int regionId;// region id
    public static final String VOUCHER = "voucher";
    public static final String ORDER_PREVIEW_MODEL = "orderPreviewModel";
    private RecyclerView recyclerView;// recycler view
    private MultiTypeAdapter adapter;// adapter
    private SwipeRefreshLayout swipeRefreshLayout;// swipe refresh layout
    /**
     * This and the views down to offerReminder live in the host activity's layout, not in
     * rootView, so initView finds them through activity.findViewById.
     */
    private View buyVoucherLayout;// buy voucher layout
    private TextView discountPriceView;// discount price view
    private TextView originalPriceView;// original price view
    private TextView soldAmountView;// sold amount view
    private Button buyButton;// buy button
    private OfferReminder offerReminder;// offer reminder
    /**
     * Cached getArguments(), refreshed by loadData and again by each successful detail fetch.
     */
    private Bundle arguments;// fragment arguments
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while attached; bindCoupon and
     * handleLoadError check isActive first.
     */
    private VoucherDetailActivity activity;
    /**
     * Last location string built by buildVoucherParams; null or empty means no location is known,
     * which TextToolbar and openApplicableBranches both check.
     */
    private String geo;
    /**
     * Convenience instance builder
     *
     * @param argument fragment arguments
     * @return return an initialized VoucherDetailFragment instance
     */
    public static VoucherDetailFragment newInstance(Bundle argument) {
        VoucherDetailFragment fragment = new VoucherDetailFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes VoucherDetailActivity the only possible host; any other activity throws
        // ClassCastException here.
        this.activity = (VoucherDetailActivity) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 returns the bookmark state. The local count changes only when the state
            // flips, so repeated results don't double-count: isBookmarked false and count 5, with
            // a true result, give true and 6; a second true result leaves 6. couponModel must
            // already be bound when this result arrives.
            if (requestCode == 1) {
                if (data != null) {
                    if (data.getBooleanExtra("isBookmarkPoi", false)) {
                        if (!couponModel.isBookmarked) {
                            couponModel.isBookmarked = true;
                            couponModel.bookmarkedUserCount++;
                        }
                    } else if (couponModel.isBookmarked) {
                        couponModel.isBookmarked = false;
                        couponModel.bookmarkedUserCount--;
                    }
                    // The activity is notified even when the state did not change.
                    activity.onCouponUpdated(couponModel);
                }
            } else if (requestCode == 10108 && data != null) {
                getArguments().putBoolean("isNewUser", data.getBooleanExtra("isNewUser", false));
                getArguments().putBoolean("isBizRegister", data.getBooleanExtra("isBizRegister", false));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_detail;
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Item changes don't resize the RecyclerView itself, which lets it skip a full relayout
        // when the rows change.
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        // These views belong to the activity, so the activity must already have set its content
        // view by the time initView runs.
        buyVoucherLayout = activity.findViewById(R.id.buy_voucher_layout);
        discountPriceView = (TextView) activity.findViewById(R.id.voucher_price);
        originalPriceView = (TextView) activity.findViewById(R.id.original_price);
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        buyButton = (Button) activity.findViewById(R.id.btn_buy);
        soldAmountView = (TextView) activity.findViewById(R.id.sold_amount);
        offerReminder = (OfferReminder) activity.findViewById(R.id.offer_reminder);
        offerReminder.setThemeColor(ContextCompat.getColor(getActivity(), R.color.dr));

    }

    @Override
    public void loadData() {
        arguments = getArguments();
        arguments.getString("GASource", "voucherSr1");
        // Falls back to mRegionID when the argument is absent.
        regionId = arguments.getInt("regionId", mRegionID);

        // Every load, including refresh, goes through the GPS check again.
        loadGeoOrLocation();
    }

    @Override
    public void onResume() {
        //call GA to check screen view
        super.onResume();
        // The screen name is the tag followed by the couponId argument; a missing couponId gives
        // 0.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.VoucherId.getGaTagName() +
                String.valueOf(getArguments().getInt("couponId")));
    }

    /**
     * Builds the detail query. couponId comes from the arguments (0 if missing) and regionId from
     * the field. A "geo" key is added only when isGeoAvailable is true and CountFormatter.dispatch
     * returns a non-empty string.
     */
    private Map<String, String> buildVoucherParams(boolean isGeoAvailable) {
        Map<String, String> params = new HashMap<>();
        // Add coupon info
        params.put("couponId", String.valueOf(arguments.getInt("couponId")));
        params.put("regionId", String.valueOf(regionId));
        if (isGeoAvailable) {
            // The geo field keeps this value after the call. TextToolbar (the POI row) and
            // openApplicableBranches read it later, and a call with isGeoAvailable false leaves
            // the previous value in place.
            geo = (String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis());
            if (!StringUtils.isEmpty(geo)) {
                params.put("geo", geo);
            }
        }
        return params;
    }

    private void loadGeoOrLocation() {
        // Without GPS the fetch starts at once, with no geo.
        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            // Only two callbacks start a fetch: permission failure fetches without geo, and
            // success fetches with it. The Location passed to onGpsAndPermissionSuccess is not
            // used; buildVoucherParams reads geo on its own.
            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onPermissionRequestFailed() {
                    fetchVoucherDetail(buildVoucherParams(false));
                }

                @Override
                public void onEnableGpsFailed() {
                    // Only the default handling runs here, and no fetch is started from this
                    // callback.
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
                    fetchVoucherDetail(buildVoucherParams(true));
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDissmiss(this);
                }
            });
        } else {
            fetchVoucherDetail(buildVoucherParams(false));
        }
    }

    private void fetchVoucherDetail(final Map<String, String> params) {
        final CouponManager couponManager = CouponManager.getInstance();
        couponManager.getVoucherDetail(params, new IResponseHandler<CouponModel>() {
            @Override
            public void onFailure(int statusCode, int errorType, Exception error, CouponModel responseObj) {
                // Status 499 with an API-controlled body picks its handling by reason code. A URL
                // reason opens the link, a dialog reason shows the server message with a retry,
                // and a toast reason shows the message briefly. Any other case shows the generic
                // network message with a retry.
                if (statusCode == 499 && responseObj != null && responseObj.aPIControlledModel != null) {
                    final NorviTixSuperActivity activity = getNorviTixSuperActivity();
                    // Returning here also skips handleLoadError.
                    if (activity == null) {
                        return;
                    }
                    if (responseObj.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL
                            && responseObj.aPIControlledModel.additionalInfo != null
                            && responseObj.aPIControlledModel.additionalInfo.url != null) {
                        UrlOpener.openUrl(activity, responseObj.aPIControlledModel.additionalInfo.url);
                    } else if (responseObj.aPIControlledModel.message != null && responseObj.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        activity.showPromptDialog(-1, null, responseObj.aPIControlledModel.message, null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying reuses the same params map, so geo keeps the value from
                                // the first attempt.
                                fetchVoucherDetail(params);
                            }
                        }, null, null, false);
                    } else if (responseObj.aPIControlledModel.message != null && responseObj.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(activity, responseObj.aPIControlledModel.message, Toast.LENGTH_LONG).show();
                    } else {
                        activity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fetchVoucherDetail(params);
                            }
                        }, null, null, false);
                    }
                }
                // Runs for every failure, including a 499 whose dialog or toast has already been
                // shown.
                handleLoadError(statusCode);
            }

            @Override
            public void onSuccess(int statusCode, int statusCode1, byte[] rawData, CouponModel responseObj) {
                // Fetch voucher detail success
                if (responseObj != null) {
                    try {
                        arguments = getArguments();
                        // couponModel is the previously bound model, so on the first load it is
                        // null and the source comes from the "GASource" argument, defaulting to
                        // "sr2OV".
                        String gaSource = couponModel != null && couponModel.isBookmarked ? "BookmarkedVoucher" : arguments.getString("GASource", "sr2OV");
                        boolean recommend = arguments.getBoolean("recommend", false);
                        // Null or empty pois throws here; the catch below skips only the analytics
                        // event, and bindCoupon still runs.
                        String poiID = "POIID:" + String.valueOf(responseObj
                                .pois
                                .get(0).poiId) + ";";
                        // Screens opened with recommend=true send no detail event.
                        if (!recommend) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(),
                                    GAActionNameEnum.VOUCHERDETAIL.getGaTagName(), poiID + "CityID:" + mRegionID + "; VoucherID:"
                                            + getArguments().getInt("couponId") + "; Sr:" + gaSource);
                        }
                    } catch (Exception e) {
                        Log.d("anal", "error GA");
                    }
                    // A null response does nothing: the spinner and loading view are left as they
                    // are.
                    bindCoupon(responseObj);
                }
            }
        }, this);
    }

    private void bindCoupon(CouponModel coupon) {
        // Guards against a response that arrives after the fragment has left the screen, when the
        // views and activity may be gone.
        if (!isActive()) {
            return;
        }
        // fill data source to view
        if (coupon == null) {
            return;
        }
        // The activity gets the new model before any row is rebuilt.
        activity.onCouponUpdated(coupon);
        // Posting defers the spinner change to the view's message queue, after any pending layout
        // pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        showLoadingView(View.GONE);
        couponModel = coupon;
        // The first POI's id is copied into poiId, which checkout, the detail sheet and the photo
        // viewer read. With no POIs, poiId keeps whatever the response set.
        if (coupon.pois != null && couponModel.pois.size() != 0) {
            couponModel.poiId = couponModel.pois.get(0).poiId;
        }
        // couponModel must be assigned above before this call, because every bind step reads the
        // field.
        bindVoucherDetails();
    }

    private void bindVoucherDetails() {
        try {
            // The two flags classify the offer by type: cash voucher, or third-party voucher.
            boolean showLilyLabel = (couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value());
            boolean showThirdPartyVoucherLabel = (couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeThirdPartyVoucher.value());


            // Clearing first lets refresh rebuild the list without duplicate rows. It also removes
            // the spacers that showError appended earlier.
            adapter.clearItems();
            // The header row always sits at index 0; the ad banner is later inserted at index 1
            // right after it.
            adapter.addItem(new VoucherDetailHeadItemBinder(couponModel, regionId, termsListener, voucherDetailListener, photoListener, webViewClient));
            PoiModel poiModel = null;
            if (couponModel.pois != null && couponModel.pois.size() > 0) {
                poiModel = couponModel.pois.get(0);
            }
            String source=arguments.getString("GASource", "sr2OV");
            boolean showPoiItem = false;
            // A cash voucher always gets the POI row, even with poiModel null. For other offers
            // with POIs, a non-third-party voucher gets the row, and a third-party voucher gets it
            // only with more than one POI. For example, a third-party voucher with one POI gets no
            // row, and showPoiItem stays false.
            if (showLilyLabel) {
                adapter.addItem(new TextToolbar(couponModel, !StringUtils.isEmpty(geo), poiClickListener,
                        checkoutListener, poiModel, couponModel.multiplePoiCount,source));
                showPoiItem = true;
            } else if (couponModel.pois != null && !couponModel.pois.isEmpty()) {
                if (showLilyLabel) {
                    adapter.addItem(new TextToolbar(couponModel, !StringUtils.isEmpty(geo), poiClickListener,
                            checkoutListener, couponModel.pois.get(0), couponModel.multiplePoiCount,source));
                    showPoiItem = true;
                } else if (!showThirdPartyVoucherLabel) {
                    adapter.addItem(new TextToolbar(couponModel, !StringUtils.isEmpty(geo), poiClickListener,
                            checkoutListener, couponModel.pois.get(0), couponModel.multiplePoiCount,source));
                    showPoiItem = true;
                } else if (couponModel.pois.size() > 1) {
                    adapter.addItem(new TextToolbar(couponModel, !StringUtils.isEmpty(geo), poiClickListener,
                            checkoutListener, couponModel.pois.get(0), couponModel.multiplePoiCount,source));
                    showPoiItem = true;
                }
            }

            // The ad request is tied to this coupon through its id as a string.
            SearchConditionObject searchCondition = new SearchConditionObject();
            searchCondition.couponId = couponModel.couponId + "";
            Class resolvedClass;
            String fieldName;
            // The class and field name depend on whether the offer is a cash voucher.
            // resolvedClass comes from ClassResolver with arguments built from platform values.
            if (showLilyLabel) {
                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
                int second = KeyEvent.getMaxKeyCode() >> 16;
                long threadTime = SystemClock.currentThreadTimeMillis();
                resolvedClass = (Class) ClassResolver.resolve(first, second,
                        (char) (13490 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                fieldName = "containsObjectForKey";
            } else {
                int first = 12 - Drawable.resolveOpacity(0, 0);
                int second = ViewConfiguration.getDoubleTapTimeout() >> 16;
                long threadTime = SystemClock.currentThreadTimeMillis();
                resolvedClass = (Class) ClassResolver.resolve(first, second,
                        (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13488));
                fieldName = "setShowAsActionFlags";
            }
            // Reads a public static String field by reflection, hence the null receiver. Any
            // reflection failure lands in the catch below.
            String resolvedValue = (String) resolvedClass.getField(fieldName).get(null);
            // The banner goes in at position 1, between the header and the POI row. One argument
            // is 0 when a POI row follows and 6 otherwise.
            adapter.addItem(1, new AdBannerItem(resolvedValue, 0, searchCondition, regionId, 0, 6, 0,
                    showPoiItem ? 0 : 6, true, ProfileStore.isEnableNonPersonalAds(),
                    AdConsentSettings.INSTANCE.getConsentStatus()));


            // Related vouchers are listed only for non-cash offers that have any.
            if (couponModel.relatedVoucher != null && couponModel.relatedVoucher.size() > 0 && !showLilyLabel) {
                adapter.addItem(new VoucherDetailOtherLayoutItem(voucherListListener,
                        voucherClickListener, couponModel.relatedVoucher, couponModel.currentStatus, regionId));
            }
            // The terms row is skipped only when tc is empty and no alcohol notice applies. An
            // empty tc with the alcohol flag set still adds a TncItem, with isDrinkAgeRestricted
            // true.
            if (StringUtils.isEmpty(couponModel.tc)) {
                if (couponModel.tmOfferDetail == null || !couponModel.tmOfferDetail.getShowAlcoholTnc()) {
                    adapter.notifyDataSetChanged();
                    bindPriceAndDate();
                    return;
                }
            }
            boolean isDrinkAgeRestricted = couponModel.tmOfferDetail != null ? couponModel.tmOfferDetail.getShowAlcoholTnc() : false;


            adapter.addItem(new TncItem(couponModel.tc, couponModel.currentStatus,
                    couponModel.tmOfferDetail != null, isDrinkAgeRestricted));

            adapter.notifyDataSetChanged();
            bindPriceAndDate();
        } catch (Throwable throwable) {
            // Rethrows any throwable, including reflection's checked exceptions, unchanged.
            // Writing it as a throw tells the compiler this path does not return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handed to the header row so its description WebView uses these rules.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link tapped in the description goes through UrlOpener and never loads inside
            // the WebView itself.
            UrlOpener.openUrl(getActivity(), url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A WebView that finished loading with zero height gets another layout pass so it can
            // measure its content.
            if (view.getHeight() == 0) {
                view.requestLayout();
            }
        }
    };

    private void bindPriceAndDate() {
        // When a publish date exists, it is parsed with a pattern string produced by decodeString.
        // A date still in the future hides the buy bar and returns early, so no price is shown and
        // no offers are loaded. An unparsable date (null) falls through to the status checks.
        if (!TextUtils.isEmpty(couponModel.publishDate)) {
            String publishDate = couponModel.publishDate;
            float maxVolume = AudioTrack.getMaxVolume();
            // The length is 11 minus the sign of AudioTrack.getMaxVolume(): 10 for a positive
            // maximum, 11 for zero, 12 for a negative one.
            int decodedLength = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int[] encoded = {-575623373, 504954108, -27923090, 1398067519, -1739186874, -950761905};
            Object[] decoded = new Object[1];
            decodeString(decodedLength, encoded, decoded);
            Date publishTime = (Date) UiUtil.dispatch(new Object[]{publishDate,
                    ((String) decoded[0]).intern()}, -880500771, 880500781, (int) System.currentTimeMillis());
            if (publishTime != null && publishTime.getTime() > System.currentTimeMillis()) {
                buyVoucherLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Expired, sold out, or no tmOfferDetail hides the bar. The same three tests decide
        // bottom_margin in voucherDetailListener.
        if (couponModel.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                || couponModel.currentStatus == OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()
                || couponModel.tmOfferDetail == null) {
            buyVoucherLayout.setVisibility(View.GONE);
        } else {
            buyVoucherLayout.setVisibility(View.VISIBLE);
            discountPriceView.setText(couponModel.tmOfferDetail.getDiscountPriceTag());
            if (!StringUtils.isEmpty(couponModel.tmOfferDetail.getOriginalPriceTag())) {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText(couponModel.tmOfferDetail.getOriginalPriceTag());
            } else {
                originalPriceView.setVisibility(View.GONE);
            }
            buyButton.setOnClickListener(buyListener);
            // The sold count appears only when positive and is formatted by CountFormatter.format.
            if (couponModel.soldAmount > 0) {
                soldAmountView.setVisibility(View.VISIBLE);
                soldAmountView.setText(getString(R.string.voucher_bought, CountFormatter.format(couponModel.soldAmount)));
            } else {
                soldAmountView.setVisibility(View.GONE);
            }
            // The price row gets bottom padding only when the original price and the sold count
            // are both visible. The padding value comes from CommonUtils.dispatch with the context
            // and 3; every other combination resets it to 0.
            if (originalPriceView.getVisibility() == View.VISIBLE) {
                if (soldAmountView.getVisibility() == View.VISIBLE) {
                    ((ViewGroup) originalPriceView.getParent()).setPadding(0, 0, 0, ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(3)}, -1099337556, 1099337559, 3)).intValue());
                } else {
                    ((ViewGroup) originalPriceView.getParent()).setPadding(0, 0, 0, 0);
                }
            } else {
                ((ViewGroup) originalPriceView.getParent()).setPadding(0, 0, 0, 0);
            }
            // Offers load only when the bar is visible, so a hidden bar never gets a bottom spacer
            // from loadVoucherOffers.
            loadVoucherOffers();
        }
    }

    private void handleLoadError(int statusCode) {
        if (!isActive()) {
            return;
        }
        // With nothing bound yet, the spinner stops and the activity shows its full error state
        // for the status code. If a model is already shown, the existing content stays and only
        // the loading view is hidden.
        if (couponModel == null) {
            // Show error handler component
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });

            ((VoucherDetailActivity) getActivity()).showError(statusCode);
        } else {
            showLoadingView(View.GONE);
        }

    }

    private void openSr2(PoiModel selectedPoiModel) {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERGETPOI.getGaTagName(),
                "CityID:" + mRegionID + "; POIID:" + selectedPoiModel.poiId);
        Intent intent = new Intent(activity, Sr2Activity.class);
        // The region comes from the "regionId" argument, not the regionId field, so a missing
        // argument sends 0 instead of mRegionID.
        intent.putExtra("TEMP_REGION_ID_KEY", arguments.getInt("regionId"));
        intent.putExtras(Sr2Activity.buildArguments(selectedPoiModel));
        startActivity(intent);
    }

    private void openApplicableBranches() {
        Intent intent = new Intent(activity, ApplicablePoiBranchesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponModel.couponId);
        bundle.putBoolean("isCashVoucherEntry", couponModel.tmOfferDetail != null &&
                couponModel.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value());
        bundle.putInt("MULTIPLE_POI_COUNT", couponModel.multiplePoiCount);
        // The POI list gets the same location the detail request used, when one exists.
        if (!StringUtils.isEmpty(geo)) {
            bundle.putString("geo", geo);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openCheckoutOrLoad() {
        // The checkout event is tracked before the tmOfferDetail check, so a tap without offer
        // details is still counted.
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERCHECKOUT.getGaTagName(), "CityID:" + mRegionID
                + "; VoucherID:" + couponModel.couponId);
        if (couponModel.tmOfferDetail == null) {
            return;
        }
        Intent intent = null;
        intent = new Intent(activity, VoucherEditCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponModel.couponId);
        bundle.putInt("regionId", couponModel.regionId);
        bundle.putInt("PoiID", couponModel.poiId);
        if (couponModel.pois != null) {
            bundle.putInt("poiSize", couponModel.pois.size());
        }
        String photoUrl = "";
        // The photo URL prefers the coupon's first door photo, then the first POI's door photo,
        // and is otherwise empty.
        if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 &&
                couponModel.doorPhotos.get(0).urls != null) {
            photoUrl = couponModel.doorPhotos.get(0).urls.getFull();
        } else if (couponModel.pois != null && couponModel.pois.size() > 0 && couponModel.pois.get(0).doorPhoto != null && couponModel.pois.get(0).doorPhoto.getUrls() != null) {
            photoUrl = couponModel.pois.get(0).doorPhoto.getUrls().getFull();
        }
        bundle.putString("photo_url", photoUrl);
        bundle.putParcelable("COUPON_MODEL", couponModel);
        // These flags are the ones onActivityResult stored after an earlier checkout, or false by
        // default.
        bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser", false));
        bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister", false));
        intent.putExtras(bundle);
        // The result comes back to onActivityResult under request code 10108.
        startActivityForResult(intent, 10108);
    }

    private View.OnClickListener termsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, TncActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.coupon_terms_and_conditions));
            // The terms are read from couponModel through dispatch at click time, so they reflect
            // the latest bind.
            bundle.putString("tnc", ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tc);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener voucherListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, VoucherListActivity.class);
            Bundle bundle = new Bundle();
            // Opens the voucher list for this coupon, flagged with IS_SAME_POI.
            bundle.putBoolean("IS_SAME_POI", true);
            bundle.putInt("couponId", couponModel.couponId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener voucherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only views whose tag is a CouponModel react; the related-vouchers row supplies that
            // tag.
            if (view.getTag() == null || !(view.getTag() instanceof CouponModel)) {
                return;
            }
            Intent intent = null;
            intent = new Intent(getActivity(), VoucherDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser"));
            bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister"));

            CouponModel model = (CouponModel) view.getTag();
            bundle.putParcelable("offer", model);
            // GASource is set on the intent itself, and putExtras below merges the bundle in, so
            // both become extras.
            intent.putExtra("GASource", "VoucherSr2");
            bundle.putInt("couponId", model.couponId);
            bundle.putBoolean("isOfferSr1", true);
            bundle.putInt("regionId", model.regionId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views tagged with a PoiModel open the restaurant page.
            if (v.getTag() == null || !(v.getTag() instanceof PoiModel)) {
                return;
            }
            openSr2((PoiModel) v.getTag());
        }
    };
    private View.OnClickListener checkoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The action is routed through dispatch and the result is ignored.
            dispatch(new Object[]{VoucherDetailFragment.this}, 2065954234, -2065954231, (int) System.currentTimeMillis());
        }
    };
    private View.OnClickListener buyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same routing as checkoutListener but with other codes; the result is ignored.
            dispatch(new Object[]{VoucherDetailFragment.this}, 211193727, -211193725, (int) System.currentTimeMillis());
        }
    };
    private View.OnClickListener voucherDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Every dispatch call in this listener reads couponModel or regionId again at click
            // time. The results are cast to CouponModel or Integer, so each code pair must land on
            // the matching accessor or the cast throws.
            bundle.putString("voucherDisc", ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).desc);
            // Dish photos are copied into a new list; without tmOfferDetail an empty list is sent.
            bundle.putParcelableArrayList("voucherDishPhotos", ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tmOfferDetail != null
                    ? new ArrayList<DishPhotoModel>(((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tmOfferDetail.getDishPhotos())
                    : new ArrayList<DishPhotoModel>());
            bundle.putInt("regionId", ((Integer) dispatch(new Object[]{VoucherDetailFragment.this}, 218251927, -218251923, (int) System.currentTimeMillis())).intValue());
            bundle.putInt("PoiID", ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).poiId);
            bundle.putParcelable("COUPON_MODEL", (CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis()));
            // bottom_margin is set only under the same conditions that show the buy bar in
            // bindPriceAndDate. The publish-date check is not repeated here.
            if (((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                    && ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).currentStatus != OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()
                    && ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tmOfferDetail != null) {
                bundle.putInt("bottom_margin", 68);
            }

            // The sheet opens only inside VoucherDetailActivity; any other host ignores the tap.
            if (getActivity() instanceof VoucherDetailActivity) {
                ((VoucherDetailActivity) getActivity()).showContentDetail(bundle);
            }
        }
    };
    private View.OnClickListener photoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<PhotoModel> photos = new ArrayList<>();
            // tmOfferDetail must be non-null here, and the loop copies each dish photo's caption,
            // URLs, POI and region into a PhotoModel.
            for (DishPhotoModel photo : ((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tmOfferDetail.getDishPhotos()) {
                PhotoModel model = new PhotoModel();
                model.setCaption(photo.caption);
                model.setUrls(photo.urls);
                model.setUrl(photo.url);
                model.setPoiId(((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).poiId);
                model.setRegionId(((Integer) dispatch(new Object[]{VoucherDetailFragment.this}, 218251927, -218251923, (int) System.currentTimeMillis())).intValue());
                photos.add(model);
            }

            // At least one dish photo is required; the first photo supplies the ids for the
            // analytics and viewer labels.
            PhotoModel photo = photos.get(0);
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + photo.getPoiId() + "; CityID:" + ((Integer) dispatch(new Object[]{VoucherDetailFragment.this}, 218251927, -218251923, (int) System.currentTimeMillis())).intValue() + "; PhotoID:" + photo.getPhotoId() + "; Sr:Album; Lang:"
                    + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + photo.getPoiId() + "; CityID:" +
                            ((Integer) dispatch(new Object[]{VoucherDetailFragment.this}, 218251927, -218251923, (int) System.currentTimeMillis())).intValue() + "; Sr:Album; Lang:" + getString(R.string.accept_language) +
                            "; Ver:" + ApiConstants.APP_VERSION);

            // Opens the photo viewer from this view on the list built above, using the first
            // photo's region.
            ImageScaleActivity.startFromActivityWithRegion(hashCode(), getActivity(), view, photos, true, false, 0, false, false, photo.getRegionId(), false);
        }
    };
    private void loadVoucherOffers() {
        // Without a bound model or offer details there is nothing to load.
        if (couponModel == null || couponModel.tmOfferDetail == null) {
            return;
        }
        Map<String, String> voucherParams = new HashMap<>();
        voucherParams.put("couponId", String.valueOf(couponModel.couponId));
        voucherParams.put("regionId", String.valueOf(regionId));
        CouponManager.getInstance().getVoucherOffers(voucherParams, new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onFailure(int statusCode, int errorType, Exception error, MenuOffersModel responseObj) {
                // On failure the list still gets the smaller bottom spacer, but only while the
                // fragment is active.
                if (isActive()) {
                    showError(CODE_66);
                }
            }

            @Override
            public void onSuccess(int statusCode, int errorType, byte[] rawData, MenuOffersModel responseObj) {
                if (isActive()) {
                    if (responseObj != null) {
                        // The reminder receives the offers and then the voucher's discount value
                        // from the current couponModel.
                        offerReminder.setModel(responseObj);
                        offerReminder.updateDiscount(((CouponModel) dispatch(new Object[]{VoucherDetailFragment.this}, -1838804845, 1838804845, (int) System.currentTimeMillis())).tmOfferDetail.getDiscountValue(), false);
                        showError(90);
                    } else {
                        showError(CODE_66);
                    }
                }
            }
        }, getClass().getName());
    }

    private void showError(int statusCode) {
        // Appends at the end of the list. Only bindVoucherDetails clears the list, so rows added
        // between binds pile up.
        // The code is the bottom spacer's height in dp: 90 under the offer reminder, else 66.
        adapter.addItem(new NorviTixRecyclerViewEmptyItem(statusCode, true));
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the spinner and reruns the whole load, GPS check included. bindVoucherDetails clears
     * the old rows once the new data arrives.
     */
    public void refresh() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        loadData();
    }

    /**
     * Mixes code, offset and timestamp into a selector. Values 1 to 4 pick the arguments,
     * open-checkout, open-branches and regionId branches in that order, and any other value
     * returns couponModel. args[0] must be this fragment, and callers cast the result to the type
     * the chosen branch returns.
     */
    public static Object dispatch(Object[] args, int code, int offset, int timestamp) {
        int invertedCode = ~code;
        int invertedTimestamp = ~timestamp;
        int selector = code * 784 + offset * -782 + ~offset * -783
                + ~(invertedCode | invertedTimestamp | offset) * -783
                + (invertedCode | ~(offset | invertedTimestamp)) * 783;
        switch (selector) {
            case 1:
                return getArgumentsField(args);
            case 2:
                return openCheckoutDispatch(args);
            case 3:
                return openBranchesDispatch(args);
            case 4:
                return getRegionIdField(args);
            default:
                return getCouponField(args);
        }
    }

    /**
     * Like the other accessors below, this reads the fragment's field at call time rather than a
     * copy taken earlier.
     */
    private static Object getArgumentsField(Object[] args) {
        VoucherDetailFragment fragment = (VoucherDetailFragment) args[0];
        return fragment.arguments;
    }

    /**
     * Runs the checkout launch for the fragment passed in args[0] and returns null.
     */
    private static Object openCheckoutDispatch(Object[] args) {
        VoucherDetailFragment fragment = (VoucherDetailFragment) args[0];
        fragment.openCheckoutOrLoad();
        return null;
    }

    /**
     * Runs the branches launch for the fragment passed in args[0] and returns null.
     */
    private static Object openBranchesDispatch(Object[] args) {
        VoucherDetailFragment fragment = (VoucherDetailFragment) args[0];
        fragment.openApplicableBranches();
        return null;
    }

    private static Object getCouponField(Object[] args) {
        VoucherDetailFragment fragment = (VoucherDetailFragment) args[0];
        return fragment.couponModel;
    }

    /**
     * The int is boxed on return, which is why callers cast the result to Integer.
     */
    private static Object getRegionIdField(Object[] args) {
        VoucherDetailFragment fragment = (VoucherDetailFragment) args[0];
        return fragment.regionId;
    }

    // Decodes an encoded string with a block cipher keyed by cipherKey
    private static void decodeString(int length, int[] encoded, Object[] result) {
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Two chars come from each int, and the result keeps only the first `length` of them.
        char[] decoded = new char[encoded.length * 2];
        int[] key = cipherKey;
        // Each key word goes through AVMDLTaskEventID.d before use.
        if (key != null) {
            int keyLength = key.length;
            int[] transformed = new int[keyLength];
            for (int index = 0; index < keyLength; index++) {
                transformed[index] = AVMDLTaskEventID.d(key[index]);
            }
            key = transformed;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = cipherKey;
        if (source != null) {
            int sourceLength = source.length;
            int[] transformed = new int[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
                transformed[index] = AVMDLTaskEventID.d(source[index]);
            }
            source = transformed;
        }
        // The same transform is applied to a second copy, which becomes the working round-key
        // array.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.index = 0;
        // Each pass decodes two ints into four chars; StickyHeaderItemDecorationKt.nextBlock
        // advances state.index to the next block.
        while (state.index < encoded.length) {
            block[0] = (char) (encoded[state.index] >> 16);
            block[1] = (char) encoded[state.index];
            block[2] = (char) (encoded[state.index + 1] >> 16);
            block[3] = (char) encoded[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The keys are reversed before the rounds and again after them, so every block starts
            // from the same key order.
            CipherState.reverseKeys(roundKeys);
            // Sixteen Feistel rounds: the left half is keyed, mixed through roundFunction and
            // CipherMixer, and then the halves trade places.
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                int mixed = CipherMixer.mix(state, CipherState.roundFunction(state.left), state, state);
                state.left = state.right;
                state.right = mixed;
            }
            // This swap undoes the exchange made by the last round.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            // Final whitening uses round keys 16 and 17, so the key needs 18 words, the length of
            // cipherKey.
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverseKeys(roundKeys);
            decoded[state.index * 2] = block[0];
            decoded[state.index * 2 + 1] = block[1];
            decoded[state.index * 2 + 2] = block[2];
            decoded[state.index * 2 + 3] = block[3];
            StickyHeaderItemDecorationKt.nextBlock(state, state);
        }
        // Any chars beyond `length` are dropped.
        result[0] = new String(decoded, 0, length);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast has no runtime effect
        // because of erasure, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
