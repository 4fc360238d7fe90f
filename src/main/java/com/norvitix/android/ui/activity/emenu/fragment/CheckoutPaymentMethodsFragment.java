/*
 * Runs the payment step of a checkout for dine-in, delivery and takeaway orders, including party
 * food. The "checkout_type" argument and the POI's takeaway mode choose the endpoint and the
 * request shape. loadData reads the contact, cutlery and POI details from the arguments.
 * loadPaymentPreview, loadPaymentInfo and loadLoyaltyPreview then build requests from the promo
 * code, selected rewards, tips, card and gateway state held in the parent class and its view
 * model. submitCheckout posts the order one at a time, guarded by paymentInProgress, and sends the
 * response to a payment page, an in-app web view, WeChat, Alipay, UnionPay, a 3-D Secure flow or a
 * bypass completion. Failures are mapped from HTTP status and reason codes to dialogs, toasts,
 * retries, cancel calls or activity results.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CheckoutManager;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.EmenuCheckoutFormDataModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.LoyaltyPointEarn;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointInfoModel;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.network.models.TASOrderStatusModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.services.module.LoyaltyPreviewManager;
import com.norvitix.android.network.services.module.PaymentPreviewManager;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AlipayPayer;
import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.CheckoutFormDataCache;
import unnamed.TakeAwayBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.InAppWebPayment;
import unnamed.ThirdPartyPaymentHelper;
import unnamed.SnackbarBuilder;
import unnamed.FragmentPaymentMethodsBinding;
import unnamed.AnalyticsTracker;
import unnamed.UnionPayLauncher;
import unnamed.ToastUtils;
import unnamed.UnionPayHandler;
import unnamed.UrlOpener;
import unnamed.StringUtils;

public class CheckoutPaymentMethodsFragment extends PaymentMethodsFragment {
    /**
     * Names used as keys in the checkout request JSON. submitCheckout and loadPaymentInfo put
     * values under them, some inside nested objects such as contactInfo and mpgsData.
     */
    public static final String useMembershipPointKey = "useMembershipPoint";
    public static final String deliveryCodeKey = "deliveryCode";
    public static final String sessionIdKey = "sessionId";
    public static final String membershipPointTypeKey = "membershipPointType";
    public static final String gatewayKey = "gateway";
    public static final String contactInfoKey = "contactInfo";
    public static final String offerIdKey = "offerId";
    public static final String numOfCutleryKey = "numOfCutlery";
    public static final String countryIdKey = "countryId";
    public static final String nameKey = "name";
    public static final String partnerPromotionIdKey = "partnerPromotionId";
    public static final String promotionIdKey = "promotionId";
    public static final String cardTypeKey = "cardType";
    public static final String remarkKey = "remark";
    public static final String saveCardKey = "saveCard";
    public static final String isRequiredPackingKey = "isRequiredPacking";
    public static final String codeKey = "code";
    public static final String phoneKey = "phone";
    public static final String mpgsDataKey = "mpgsData";
    public static final String bankCodeKey = "bankCode";
    public static final String paymentGatewayAccountIdKey = "paymentGatewayAccountId";
    public static final String userCreditCardIdKey = "userCreditCardId";

    /**
     * Analytics tag strings. loadData puts the takeaway loyalty-burn tag in extraInfo for every
     * checkout type, and puts the S2O, delivery or TAS checkout tag in emptyText depending on
     * checkout_type.
     */
    public static final String takeawayLoyaltyBurnGaTag = "v5_Takeaway_Loyaltyburn_Android";
    public static final String deliveryCheckoutGaTag = "v5_DEL_Checkout_AN";
    public static final String orPayPaymentGaTag = "v5_ORPay_Payment_Android";
    public static final String orPayLoyaltyBurnGaTag = "v5_ORPay_Loyaltyburn_Android";
    public static final String voucherPaymentGaTag = "v5_Voucher_Payment_Android";
    public static final String voucherLoyaltyBurnGaTag = "v5_Voucher_Loyaltyburn_Android";
    public static final String orAiaPaymentGaTag = "v5_ORAIA_Payment_Android";
    public static final String bookingPaymentGaTag = "v5_Booking_Payment_Android";
    public static final String bookingMenuLoyaltyBurnGaTag = "v5_Bookingmenu_Loyaltyburn_Android";
    public static final String s2oCheckoutGaTag = "v5_S2O_Checkout_Android";
    public static final String tasOrderSr2GaTag = "v5_tas_order_sr2_an";
    public static final String tasCheckoutGaTag = "v5_TAS_Checkout_Android";

    /**
     * POI of the active basket, read in loadData. When its takeAwayInfo.takeAwayMode is above 0,
     * the preview, payment-list, submit and order-detail paths treat a non-delivery checkout as
     * "takeaway".
     */
    private PoiModel poiModel;

    /**
     * Contact details copied from the arguments in loadData. They are sent as contactInfo on
     * submit and saved to the form cache on pause.
     */
    private String phoneNum;
    private int phoneAreaCodeId;
    private int phoneAreaCode;
    private String userName;
    private String specialRequest;
    /**
     * Stays -1 when the "culery_num" argument is absent. Only the value 0 adds numOfCutlery "0" to
     * the submit request. saveCheckoutForm records hasCutlery as true for every other value,
     * including -1.
     */
    private int cutleryNum = -1;
    /**
     * Text line that shows the points or miles earned. It is found in initView and filled by
     * updatePointView.
     */
    private TextView pointView;
    /**
     * Starts as the "point_model" argument. updatePriceAndGateways replaces it with the pointInfo
     * of each payment-list response, even when that is null, and it decides whether the earn line
     * is shown.
     */
    private PointInfoModel pointInfo;

    /**
     * Last successful submit response. The bypass path and the third-party confirm and cancel
     * callbacks take the order search ID from it.
     */
    private TakeAwayCheckOutModel checkoutResult;
    /**
     * The -1 start value lasts only until loadData, which reads the argument with getInt and so
     * stores 0 when it is absent. When it equals the dine-in-only or takeaway-only reason code,
     * submitCheckout forces isRequiredPacking to false or true. The two service-choice dialogs set
     * it before resubmitting.
     */
    private int serviceNotAvailableReasonCode = -1;

    /**
     * Set by the payment-list error handler when it shows an order-completed or payment-failed
     * outcome. While it is true, that handler skips its first loading-dialog dismissal.
     */
    private boolean errorViewShown = false;
    // Set in loadData when the checkout type's session is not logged in.
    private boolean loginRequired;
    /**
     * Taken from a successful login or verification result in onActivityResult and returned to the
     * caller in finishWithOrderId's result intent, together with isBizRegister.
     */
    private boolean isNewUser = false;
    private boolean isBizRegister;
    /**
     * Order search ID stored by startAlipay. Delivery checkouts finish with it after a
     * method-not-supported error or a successful cancel in handlePaymentResult. It stays null
     * until startAlipay runs.
     */
    private String pendingOrderId;
    /**
     * Client-side order ID that loadData takes from the argument or from a random UUID, but only
     * when the view model exists. Otherwise it stays null and the payment-list and submit requests
     * leave it out.
     */
    private String clientOrderId;
    /**
     * True from the moment submitCheckout starts building a request until the success handler, the
     * failure handler or the request-building catch clears it. A second submit while it is true
     * logs and returns without sending.
     */
    private final AtomicBoolean paymentInProgress = new AtomicBoolean(false);

    /**
     * Creates the fragment with the given bundle as its arguments. loadData reads that bundle
     * without a null check, and nearly every method below takes checkout_type and related keys
     * from it.
     */
    public static CheckoutPaymentMethodsFragment newInstance(Bundle bundle) {
        CheckoutPaymentMethodsFragment fragment = new CheckoutPaymentMethodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restyles the pay button with the same dine-in or takeaway background that
     * getButtonBackground chooses.
     */
    @Override
    protected void updatePayButton() {
        payButton.setBackgroundResource(getButtonBackground());
    }

    /**
     * Dine-in styling applies when either checkout_type or themeMode equals "dinein". For example,
     * a takeaway checkout whose themeMode is "dinein" still gets the dine-in selector. The colour
     * and drawable getters below use the same two-key test.
     */
    @Override
    protected int getButtonBackground() {
        final Bundle bundle = this.getArguments();
        if ((bundle != null) && ("dinein".equals(bundle.getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.drawable.dinein_selector;
        } else {
            return R.drawable.semi_o_selector;
        }
    }

    /**
     * Theme colour that follows the dine-in test above. Both keys are read from the arguments, so
     * a bundle with neither key gives the semi_o colour.
     */
    @Override
    protected int getTextColor() {
        final Bundle bundle = this.getArguments();
        if ((bundle != null) && ("dinein".equals(bundle.getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.color.dineIn_theme;
        } else {
            return R.color.semi_o;
        }
    }

    /**
     * Offer-amount icon, chosen by the same dine-in test.
     */
    @Override
    protected int getOfferIconResId() {
        if ((this.getArguments() != null) && ("dinein".equals(this.getArguments().getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.drawable.icon_offer_amount_o;
        } else {
            return R.drawable.icon_offer_amount_or;
        }
    }

    /**
     * Reduce-tag background, dine-in or takeaway variant.
     */
    @Override
    protected int getNormalBgResId() {
        if ((this.getArguments() != null) && ("dinein".equals(this.getArguments().getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.drawable.dinein_reduce_tag;
        } else {
            return R.drawable.tas_reduce_tag;
        }
    }

    /**
     * Arrow icon variant that follows the dine-in test.
     */
    @Override
    protected int getArrowIcon() {
        if ((this.getArguments() != null) && ("dinein".equals(this.getArguments().getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.drawable.icon_arrow_r_o;
        } else {
            return R.drawable.icon_arrow_r_or;
        }
    }

    /**
     * Border drawable for the payment-method list, dine-in or takeaway variant.
     */
    @Override
    protected int getBorderBackground() {
        if ((this.getArguments() != null) && ("dinein".equals(this.getArguments().getString("checkout_type")) || "dinein".equals(this.getArguments().getString("themeMode")))) {
            return R.drawable.payment_methods_border_dgr_dinein;
        } else {
            return R.drawable.payment_methods_border_dgr_tas;
        }
    }

    /**
     * Loads the form values from the arguments. It then asks the basket of the matching checkout
     * type whether the user is logged in, which sets loginRequired and the GA tag in emptyText.
     * Last, it requests a reloaded payment preview.
     */
    @Override
    public void loadData() {
        super.loadData();
        serviceNotAvailableReasonCode = getArguments().getInt("serviceNotAvailableReasonCode");

        poiModel = getCheckoutApi().getPoi();
        userName = getArguments().getString("userName");
        phoneNum = getArguments().getString("phoneNum");
        phoneAreaCodeId = getArguments().getInt("phone_area_code_id");
        phoneAreaCode = getArguments().getInt("phone_area_code");
        specialRequest = getArguments().getString("special_request");
        // The argument key is "culery_num". The default of -1 marks it as absent.
        cutleryNum = getArguments().getInt("culery_num", -1);

        // The client order ID is only chosen when the binding and its view model exist. It is
        // published through the view model's clientOrderId LiveData, which cancelOrder reads
        // later.
        PaymentMethodsViewModel vm = paymentViewModel == null ? null : paymentViewModel.getViewModel();
        if (vm != null) {
            clientOrderId = optArguments().getString("clientOrderId", UUID.randomUUID().toString());
            vm.getClientOrderId().setValue(clientOrderId);
        }

        bindPoiModel(poiModel);
        // Each branch asks its own basket singleton about login. Any checkout_type other than
        // "dinein" or "takeaway/delivery" falls to the takeaway basket.
        if ("dinein".equals(getArguments().getString("checkout_type"))) {
            if (DineInBasketManager.getInstance().isLoggedIn()) {
                loginRequired = false;
            } else {
                loginRequired = true;
            }
            emptyText = s2oCheckoutGaTag;

        } else if ("takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
            if (DeliveryBasketManager.getInstance().isLoggedIn()) {
                loginRequired = false;
            } else {
                loginRequired = true;
            }
            emptyText = deliveryCheckoutGaTag;

        } else {
            if (TakeAwayBasketManager.getInstance().isLoggedIn()) {
                loginRequired = false;
            } else {
                loginRequired = true;
            }
            emptyText = tasCheckoutGaTag;
        }

        extraInfo = takeawayLoyaltyBurnGaTag;
        // This argument value is shown only until the first payment-list response replaces it.
        pointInfo = getArguments().getParcelable("point_model");
        // The first preview is always requested with reload set to true.
        loadPaymentPreview(true);
    }

    /**
     * Maps checkout_type to its basket singleton. Missing arguments or an unknown type give the
     * takeaway basket. The dine-in and delivery managers are returned as TakeAwayBasketManager, so
     * getPoi and getPoiId are called the same way for all three.
     */
    private TakeAwayBasketManager getCheckoutApi() {
        String checkoutType = "";
        if (getArguments() != null) {
            checkoutType = getArguments().getString("checkout_type");
        }
        if ("dinein".equals(checkoutType)) {
            return DineInBasketManager.getInstance();
        } else if ("takeaway/delivery".equals(checkoutType)) {
            return DeliveryBasketManager.getInstance();
        } else {
            return TakeAwayBasketManager.getInstance();
        }
    }

    @Override
    public void initView() {
        super.initView();
        pointView = rootView.findViewById(R.id.point);
    }

    /**
     * Refresh always requests the preview with reload set to true.
     */
    @Override
    public void refreshPreview() {
        loadPaymentPreview(true);
    }

    /**
     * Builds the preview request from the reward selections in the preview LiveData, the tips
     * option and the miles toggle. It then calls the PaymentPreviewManager method that matches the
     * checkout type. One shared handler clears the view model's previewLoading flag on both
     * outcomes, and on failure offers a retry with the same reload flag.
     */
    @Override
    public void loadPaymentPreview(final boolean reload) {
        MutableLiveData<RewardListRewardResponse> redeemableRewardLiveData = getPreviewLiveData();
        final Context context = getContext();
        // Starts from promoCode, but the first selected promo code in the loaded reward data
        // replaces it.
        String couponCode = promoCode;
        List<String> installedThirdPartyAppList = ThirdPartyPaymentHelper.getAvailableAppIds();
        // Both stay null when no reward data has loaded. Loaded data with nothing selected gives
        // an empty list and an empty array instead, and the preview calls receive that difference
        // as it is.
        List<RewardListRewardResponse.RewardModelRequestModel> cashVoucherRequestModel = null;
        int[] programRequestModel = null;
        if ((redeemableRewardLiveData != null) && (redeemableRewardLiveData.getValue() != null)) {
            RewardListRewardResponse rewardData = redeemableRewardLiveData.getValue();

            if (rewardData.getPromoCodes() != null) {
                // Only the first selected promo code is used. The break ignores any later selected
                // one.
                for (RewardListRewardResponse.RewardModel promo : rewardData.getPromoCodes()) {
                    if (promo.isSelected()) {
                        couponCode = promo.getPromoCode();
                        break;
                    }
                }
            }

            cashVoucherRequestModel = new ArrayList<>();
            if (rewardData.getCashVouchers() != null) {
                for (RewardListRewardResponse.RewardModel cashVoucher : rewardData.getCashVouchers()) {
                    if (cashVoucher.isSelected()) {
                        cashVoucherRequestModel.add(cashVoucher.toRequestModel());
                    }
                }
            }

            // Offer IDs from extra offers come first, then revisit offers. For example, selected
            // extra offers 12 and 7 and a selected revisit offer 3 give the array [12, 7, 3].
            List<Integer> programs = new ArrayList<>();
            if (rewardData.getExtraOffers() != null) {
                for (RewardListRewardResponse.RewardModel program : rewardData.getExtraOffers()) {
                    if (program.isSelected()) {
                        programs.add(program.getOfferId());
                    }
                }
            }
            if (rewardData.getRevisitOffers() != null) {
                for (RewardListRewardResponse.RewardModel program : rewardData.getRevisitOffers()) {
                    if (program.isSelected()) {
                        programs.add(program.getOfferId());
                    }
                }
            }
            programRequestModel = Ints.toArray(programs);
        }

        Double percentTips = null;
        Double amountTips = null;
        Boolean amlAutomatically = null;
        if ((paymentViewModel != null) && (paymentViewModel.getViewModel() != null)) {
            // Tips are only filled from a non-null tips option. Otherwise both values stay null
            // and the request carries no tip.
            if (paymentViewModel.getViewModel().getTipsOption().getValue() != null) {
                RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getTipsOption().getValue();
                percentTips = tipsOption.getPercent();
                amountTips = tipsOption.getAmount();
            }

            // The miles toggle value is passed on as read, so it can be null even when the view
            // model exists.
            amlAutomatically = paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
        }

        String searchId = null;
        if (paymentViewModel != null) {
            searchId = paymentViewModel.getViewModel().getOrderSearchId().getValue();
        }

        // No request is made without a context and arguments. In that case the previewLoading flag
        // is never set.
        if ((context != null) && (getArguments() != null)) {
            // Loading is shown through the view model's previewLoading flag, so the full-screen
            // loading view and the dialog are hidden first.
            showLoadingView(View.GONE);
            dismissLoadingDialog();
            if (paymentViewModel != null) {
                paymentViewModel.getViewModel().getPreviewLoading().setValue(true);
            }
            String checkoutType = getArguments().getString("checkout_type");
            // A POI with takeAwayMode above 0 turns any non-delivery type into "takeaway". For
            // example, checkout_type "dinein" with takeAwayMode 1 calls the takeaway or party food
            // preview, not the dine-in one.
            if (poiModel != null && poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > 0 && !"takeaway/delivery".equals(checkoutType)) {
                checkoutType = "takeaway";
            }

            // One handler is built and passed to whichever preview call matches below.
            IResponseHandler<RewardListRewardResponse> handler = new IResponseHandler<RewardListRewardResponse>() {
                @Override
                public void onFailure(int i, int i1, Exception e, RewardListRewardResponse RewardListRewardResponse) {
                    handlePreviewError(i, i1, e, RewardListRewardResponse);
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bytes, RewardListRewardResponse RewardListRewardResponse) {
                    handlePreviewSuccess(i, i1, bytes, RewardListRewardResponse);
                }

                void handlePreviewSuccess(int responseCode, int requestIndex, byte[] bytes, RewardListRewardResponse rewardListResponse) {
                    onRewardListLoaded(rewardListResponse);
                    showLoadingView(View.GONE);
                    dismissLoadingDialog();
                    if (paymentViewModel != null) {
                        paymentViewModel.getViewModel().getPreviewLoading().setValue(false);
                    }
                }

                private void handlePreviewError(int responseCode, int requestIndex, Exception e, RewardListRewardResponse rewardListResponse) {
                    showLoadingView(View.GONE);
                    dismissLoadingDialog();
                    if (paymentViewModel != null) {
                        paymentViewModel.getViewModel().getPreviewLoading().setValue(false);
                    }
                    // The retry click sends the same preview request again with the original
                    // reload flag.
                    showConnectionError(responseCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPaymentPreview(reload);
                        }
                    });
                }
            };

            // The four preview calls take the same arguments and differ only in the endpoint. When
            // the clientOrderId argument is absent, each call passes a newly generated UUID.
            if ("dinein".equals(checkoutType)) {
                PaymentPreviewManager.INSTANCE.getDineInPaymentPreview(
                    context,
                    cityId,
                    couponCode,
                    cashVoucherRequestModel,
                    programRequestModel,
                    reload,
                    installedThirdPartyAppList,
                    null,
                    null,
                    percentTips,
                    amountTips,
                    amlAutomatically,
                    getPoiId(),
                    getRedeemableLoyaltyPoints(),
                    searchId,
                    optArguments().getString("clientOrderId", UUID.randomUUID()
                        .toString()),
                    "PaymentMethodsFragment",
                    handler
                );
            } else if ("takeaway/delivery".equals(checkoutType)) {
                PaymentPreviewManager.INSTANCE.getDeliveryPaymentPreview(
                    context,
                    cityId,
                    couponCode,
                    cashVoucherRequestModel,
                    programRequestModel,
                    reload,
                    installedThirdPartyAppList,
                    null,
                    null,
                    percentTips,
                    amountTips,
                    amlAutomatically,
                    getPoiId(),
                    getRedeemableLoyaltyPoints(),
                    searchId,
                    optArguments().getString("clientOrderId", UUID.randomUUID()
                        .toString()),
                    "PaymentMethodsFragment",
                    handler
                );
            } else {
                // Party food is chosen from the takeaway basket's takeaway type, compared with the
                // enum ordinal.
                if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                    PaymentPreviewManager.INSTANCE.getTakeawayPartyFoodPaymentPreview(
                        context,
                        cityId,
                        couponCode,
                        cashVoucherRequestModel,
                        programRequestModel,
                        reload,
                        installedThirdPartyAppList,
                        null,
                        null,
                        percentTips,
                        amountTips,
                        amlAutomatically,
                        getPoiId(),
                        getRedeemableLoyaltyPoints(),
                        searchId,
                        optArguments().getString("clientOrderId", UUID.randomUUID()
                            .toString()),
                        "PaymentMethodsFragment",
                        handler
                    );
                } else {
                    PaymentPreviewManager.INSTANCE.getTakeawayPaymentPreview(
                        context,
                        cityId,
                        couponCode,
                        cashVoucherRequestModel,
                        programRequestModel,
                        reload,
                        installedThirdPartyAppList,
                        null,
                        null,
                        percentTips,
                        amountTips,
                        amlAutomatically,
                        getPoiId(),
                        getRedeemableLoyaltyPoints(),
                        searchId,
                        optArguments().getString("clientOrderId", UUID.randomUUID()
                            .toString()),
                        "PaymentMethodsFragment",
                        handler
                    );
                }
            }
        }
    }

    /**
     * Builds the payment-list request from the QR code arguments, the promo and delivery codes,
     * the selected gateway or stored card, the card promotion and the installed payment apps.
     * CheckoutManager then fetches the list for the checkout type. Success stores the response and
     * updates price, gateways, points and loyalty-earn options. Failure is mapped by status and
     * reason code, and an exception while building the JSON is handled in the outer catch.
     */
    @Override
    public void loadPaymentInfo(final boolean reload) {
        try {
            JSONObject responseModel = new JSONObject();
            DecodeDineQrCodeResultModel qrCodeParams = null;
            if (getArguments() != null) {
                // QR code result parcelable. It adds the POI, table reference and region to the
                // request when present.
                qrCodeParams = getArguments().getParcelable("payment_qr_code_result");
            }
            if (qrCodeParams != null) {
                if (qrCodeParams.poi != null) {
                    responseModel.put("PoiID", qrCodeParams.poi.poiId);
                    if (qrCodeParams.poi.dineInInfo != null) {
                        responseModel.put("referenceIdType", qrCodeParams.poi.dineInInfo.referenceIdType);
                        responseModel.put("referenceId", qrCodeParams.poi.dineInInfo.referenceId);
                        responseModel.put("tableName", qrCodeParams.poi.dineInInfo.tableName);
                    }
                }
                // This region is later replaced by cityId, because the regionId key is put again
                // below.
                responseModel.put("regionId", qrCodeParams.regionId);
            }

            if (promoCode != null) {
                responseModel.put(codeKey, promoCode);
            }

            if (checkoutCode != null) {
                responseModel.put(deliveryCodeKey, checkoutCode.code);
            }

            if (gatewayModel != null) {
                responseModel.put(gatewayKey, gatewayModel.gateway);
                // Google Pay metadata is added only when Google Pay is the gateway and the card
                // carries metadata. Each card field is copied into a nested metaData object.
                if (gatewayModel.gateway == PaymentGateway.GooglePay.value()) {
                    if (cardInfo != null && cardInfo.metaData != null) {
                        JSONObject googlePayMetaData = new JSONObject();
                        googlePayMetaData.put("ccn", cardInfo.metaData.ccn);
                        googlePayMetaData.put(cardTypeKey, cardInfo.metaData.cardType);
                        googlePayMetaData.put("expiry", cardInfo.metaData.expiry);
                        googlePayMetaData.put("cvv", cardInfo.metaData.cvv);
                        googlePayMetaData.put("cardDisplayName", cardInfo.metaData.cardDisplayName);
                        googlePayMetaData.put("bankBranchCode", cardInfo.metaData.bankBranchCode);
                        googlePayMetaData.put(bankCodeKey, cardInfo.metaData.bankCode);
                        googlePayMetaData.put("bankName", cardInfo.metaData.bankName);
                        googlePayMetaData.put("expiryMonth", cardInfo.metaData.expiryMonth);
                        googlePayMetaData.put("expiryYear", cardInfo.metaData.expiryYear);
                        googlePayMetaData.put(userCreditCardIdKey, cardInfo.metaData.userCreditCardId);
                        googlePayMetaData.put("isExpired", cardInfo.metaData.isExpired);
                        responseModel.put("metaData", googlePayMetaData);
                    }
                }
            }

            if (mpgsModel != null) {
                // A stored card goes under mpgsData. saveCard is added only when a card session
                // exists, and appendCardData receives the object before it is attached.
                JSONObject mpgsData = new JSONObject();
                mpgsData.put(userCreditCardIdKey, mpgsModel.userCreditCardId);
                mpgsData.put(cardTypeKey, mpgsModel.cardType);
                mpgsData.put(bankCodeKey, mpgsModel.bankCode);
                if (creditCardSession != null) {
                    mpgsData.put(saveCardKey, creditCardSession.saveCard);
                }
                appendCardData(mpgsData);
                responseModel.put(mpgsDataKey, mpgsData);
                // With no gateway chosen, the gateway is derived from the card type. An American
                // Express card sends the Amex gateway, a UnionPay card the UnionPay gateway, and
                // any other card the MPGS gateway.
                if (gatewayModel == null) {
                    if (mpgsModel.cardType == PaymentCardType.AmericanExpress.getId()) {
                        responseModel.put(gatewayKey, PaymentGateway.Amex.value());
                    } else if (mpgsModel.cardType == PaymentCardType.UnionPay.getId()) {
                        responseModel.put(gatewayKey, PaymentGateway.UnionPay.value());
                    } else {
                        responseModel.put(gatewayKey, PaymentGateway.MPGS.value());
                    }
                }
            }

            if (cardInfo != null && cardInfo.walletRegion != null) {
                responseModel.put("walletRegion", cardInfo.walletRegion);
            }

            if (cardInfo != null && cardInfo.getPromotions() != null) {
                // Only the first selected card promotion is sent, as partnerPromotionId.
                for (CreditCardPromotionModel promo : cardInfo.getPromotions()) {
                    if (promo.isSelected()) {
                        responseModel.put(partnerPromotionIdKey, promo.getPromotionId());
                        break;
                    }
                }
            }
            // This replaces any regionId taken from the QR code, so the sent request always
            // carries cityId.
            responseModel.put("regionId", cityId);

            String checkoutType = getArguments().getString("checkout_type");
            // Same takeaway-mode override as the preview, so a dine-in checkout on a POI in
            // takeaway mode fetches the takeaway or party food list.
            if (poiModel != null && poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > 0 && !"takeaway/delivery".equals(checkoutType)) {
                checkoutType = "takeaway";
            }

            List<String> installedThirdPartyAppList = ThirdPartyPaymentHelper.getAvailableAppIds();
            // Installed payment apps are sent only when the list is non-empty.
            if (installedThirdPartyAppList != null && !installedThirdPartyAppList.isEmpty()) {
                responseModel.put("gatewayAppInstalled", new JSONArray(installedThirdPartyAppList));
            }

            String searchId = null;
            if (paymentViewModel != null) {
                searchId = paymentViewModel.getViewModel().getOrderSearchId().getValue();
            }

            if (searchId != null) {
                responseModel.put("orderSearchId", searchId);
            }

            // Uses the field chosen in loadData, not the argument, so the ID is absent when
            // loadData found no view model.
            String clientOrderId = this.clientOrderId;
            if (clientOrderId != null) {
                responseModel.put("clientOrderId", clientOrderId);
            }

            // Called after every key above, so if it sets one of those keys again, its value is
            // the one sent.
            appendExtraParams(responseModel);

            // The takeaway list is the default. Dine-in, delivery and then party food replace it
            // in that order of checks.
            CheckoutManager.CheckoutApiMethod apiMethod = CheckoutManager.CheckoutApiMethod.GetTakeawayCheckoutPaymentList;
            if ("dinein".equals(checkoutType)) {
                apiMethod = CheckoutManager.CheckoutApiMethod.GetDineinCheckoutPaymentList;
            } else if ("takeaway/delivery".equals(checkoutType)) {
                apiMethod = CheckoutManager.CheckoutApiMethod.GetDeliveryCheckoutPaymentList;
            } else if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                apiMethod = CheckoutManager.CheckoutApiMethod.GetTakeawayPartyFoodCheckoutPaymentList;
            }
            showLoadingView(View.GONE);
            dismissLoadingDialog();
            if (paymentViewModel != null) {
                // The view model's paymentListLoading flag stays true until one of the handlers or
                // the catch clears it.
                paymentViewModel.getViewModel().getPaymentListLoading().setValue(true);
            }
            CheckoutManager.getInstance().getCheckoutPayment(
                apiMethod,
                cityId,
                responseModel.toString(),
                new IResponseHandler<CheckoutPaymentInfoModel>() {
                    @Override
                    public void onFailure(int i, int i1, Exception e, CheckoutPaymentInfoModel paymentInfo) {
                        handleLoadError(i, i1, e, paymentInfo);
                    }

                    @Override
                    public void onSuccess(int i, int i1, byte[] bytes, CheckoutPaymentInfoModel paymentInfo) {
                        handleLoadSuccess(i, i1, bytes, paymentInfo);
                    }

                    void handleLoadSuccess(int responseCode, int requestIndex, byte[] bytes, CheckoutPaymentInfoModel checkoutPaymentInfo) {
                        // Responses that arrive after the fragment has left its activity are
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // After the first success, later failures no longer show the full
                        // connection-error view. The new-card flag is also cleared.
                        isFirstLoad = false;

                        hasNewCard = false;
                        // checkoutPaymentInfo must be assigned before updatePriceAndGateways,
                        // because this class's override reads pointInfo from it.
                        CheckoutPaymentMethodsFragment.this.checkoutPaymentInfo = checkoutPaymentInfo;
                        // Without billing, prices, gateways and the point line stay as they were.
                        if ((checkoutPaymentInfo != null) && (checkoutPaymentInfo.billing != null)) {
                            updatePriceAndGateways(checkoutPaymentInfo.billing.totalPrice, checkoutPaymentInfo.billing.finalPrice, checkoutPaymentInfo.gateway, checkoutPaymentInfo.availableOffers);
                        }
                        showLoadingView(View.GONE);
                        dismissLoadingDialog();
                        if (paymentViewModel != null) {
                            paymentViewModel.getViewModel().getPaymentListLoading().setValue(false);
                            if (checkoutPaymentInfo != null) {
                                // Earn options are rebuilt with every option unselected. When the
                                // response has no earn data, the previous list stays in the view
                                // model.
                                if (checkoutPaymentInfo.loyaltyPointEarn != null && checkoutPaymentInfo.loyaltyPointEarn.getAvailableLoyaltyPointEarn() != null) {
                                    List<PaymentMethodsViewModel.LoyaltyPointEarnOption> rewards = new ArrayList<>();
                                    for (LoyaltyPointEarn.AvailableLoyaltyPointEarn availableLoyaltyPointEarn : checkoutPaymentInfo.loyaltyPointEarn.getAvailableLoyaltyPointEarn()) {
                                        rewards.add(new PaymentMethodsViewModel.LoyaltyPointEarnOption(false, availableLoyaltyPointEarn));
                                    }
                                    paymentViewModel.getViewModel().getLoyaltyPointEarnOptions().setValue(rewards);
                                }
                            }
                        }
                    }

                    void handleLoadError(int responseCode, int requestIndex, Exception e, CheckoutPaymentInfoModel paymentInfo) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Status 499 is handled in this order: a URL in additionalInfo is opened;
                        // otherwise a message of the dialog reason type is shown in a dialog;
                        // otherwise a message of the toast reason type is shown in a toast;
                        // otherwise a generic network dialog appears.
                        if (responseCode == 499) {
                            NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                            if (norviTixSuperActivity == null) {
                                return;
                            }
                            if (paymentInfo != null && paymentInfo.additionalInfo != null && paymentInfo.additionalInfo.getUrl() != null) {
                                UrlOpener.open(getActivity(), paymentInfo.additionalInfo.getUrl());
                            } else if (paymentInfo != null && (paymentInfo.message != null) && (paymentInfo.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE)) {
                                norviTixSuperActivity.showPromptDialog(-1,
                                    null,
                                    paymentInfo.message,
                                    null,
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming clears this fragment's child back stack
                                            // and reopens the reward list with the response's
                                            // additional info.
                                            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            showRewardList(paymentInfo.additionalInfo, false, false);
                                        }
                                    },
                                    null,
                                    null,
                                    true
                                );
                            } else if ((paymentInfo != null) && (paymentInfo.message != null) && (paymentInfo.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST)) {
                                Toast.makeText(norviTixSuperActivity, paymentInfo.message, Toast.LENGTH_LONG).show();
                            } else {
                                norviTixSuperActivity.showPromptDialog(-1,
                                    null,
                                    getString(R.string.empty_network_unavailable_message),
                                    null,
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            showRewardList(paymentInfo != null ? paymentInfo.additionalInfo : null, false, false);
                                        }
                                    },
                                    null,
                                    null,
                                    true
                                );
                            }
                        } else if (paymentInfo != null && responseCode == 417) {
                            // Status 417 branches on the reason code. Loyalty failures show the
                            // unavailable point types, and SMS verification or a missing login
                            // starts the matching activity for a result.
                            if (paymentInfo.reasonCode == OrderErrorEnum.LoyaltyProgramInsufficientAmount.value() ||
                                paymentInfo.reasonCode == OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
                                showLoyaltyError(paymentInfo.additionalInfo == null ? null : paymentInfo.additionalInfo.getUnavailableMembershipPointTypes(), paymentInfo.reasonCode);
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()) {
                                if (paymentInfo.arguments != null) {
                                    // Server-supplied phone details start a prefilled
                                    // verification. Without them, a plain dine-in verification
                                    // starts.
                                    startPhoneVerification(paymentInfo.arguments.phoneNumber, paymentInfo.arguments.phoneAreaCode, paymentInfo.arguments.phoneAreaCodeId);
                                } else {
                                    startDineInVerification();
                                }
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorNoLogin.value()) {
                                Intent intent = new Intent(activity, ORLoginActivity.class);
                                intent.putExtra("registerPhoneOnly", true);
                                // Request code 10001. onActivityResult reloads the payment list on
                                // success and goes back otherwise.
                                CheckoutPaymentMethodsFragment.this.startActivityForResult(intent, 10001);
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.ApiErrorFSOrderHasBeenCompletedException.value()) {
                                // For an already completed order: when the source argument is
                                // "HomeActivity", the service status is set to Completed and the
                                // detail opens as a re-scan entry. Any other source finishes with
                                // the order ID.
                                errorViewShown = true;
                                if ("HomeActivity".equals(getArguments().getString("source"))) {
                                    notifyOrderStatus(TASOrderStatusEnum.Completed.value());
                                    openOrderDetail(paymentInfo.detail.orderSearchId, true);
                                } else {
                                    finishWithOrderId(paymentInfo.detail.orderSearchId);
                                }
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.OrderPaymentFailedException.value()) {
                                // The status becomes PaymentFailed in every case. The dialog that
                                // leads to the order detail appears only when the detail carries
                                // an order search ID.
                                errorViewShown = true;
                                notifyOrderStatus(TASOrderStatusEnum.PaymentFailed.value());
                                if (paymentInfo.detail != null && !TextUtils.isEmpty(paymentInfo.detail.orderSearchId)) {
                                    String message = getString(R.string.dinein_error_billsubmitted_incomplete) + "\n" + getString(R.string.dinein_error_contactfororder);
                                    showSingleConfirmButtonDialog(message, getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openOrderDetail(paymentInfo.detail.orderSearchId, false);
                                        }
                                    }, false);
                                }
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.EmenuOrderPaymentMethodNotSupportException.value()) {
                                // Delivery finishes with pendingOrderId, which is set only by
                                // startAlipay. Other types open the order detail.
                                if ("takeaway/delivery".equals(CheckoutPaymentMethodsFragment.this.getArguments().getString("checkout_type"))) {
                                    finishWithOrderId(pendingOrderId);
                                } else {
                                    openOrderDetail(paymentInfo.detail.orderSearchId, false);
                                }
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.BizApiErrorPaymentOrderQRCodeException.value()) {
                                // An invalid table QR code ends the whole activity after the
                                // toast.
                                ToastUtils.showIconToast(getContext(), Gravity.BOTTOM,
                                    getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                                activity.finish();
                            } else if (paymentInfo.reasonCode == OrderErrorEnum.ApiErrorUnavailableOffer.value()) {
                                showUnavailableOfferDialog(paymentInfo.message, paymentInfo.additionalInfo, false);
                            } else if (paymentInfo.reasonCode >= 500 &&
                                paymentInfo.reasonCode <= 560) {
                                showPaymentInfoError(paymentInfo);
                            } else {
                                // Any other 417 reason shows the generic API error text with 417
                                // as its argument.
                                SnackbarBuilder.showMessage(rootView,
                                    getString(R.string.empty_api_error_message, 417),
                                    R.drawable.common_toast_error);
                            }
                        } else {
                            // Statuses other than 499 and 417 are handled in order. The first load
                            // shows a retry view, a newly added card shows a retry dialog, a
                            // chosen gateway shows an offer or card dialog for four reason codes,
                            // and otherwise a retry view appears.
                            if (isFirstLoad) {
                                showConnectionError(responseCode, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        refreshPaymentMethods();
                                    }
                                });
                            } else if (hasNewCard) {
                                showSingleConfirmButtonDialog(getString(R.string.credit_card_cannot_get_info), getString(R.string.retry_upload), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        refreshPaymentMethods();
                                    }
                                }, b -> refreshPaymentMethods(), true);
                            } else if (gatewayModel != null) {
                                if (paymentInfo != null) {
                                    if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value()) {
                                        showOfferInvalidDialog();
                                    } else if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value()) {
                                        showOfferQuotaFilledDialog();
                                    } else if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value()) {
                                        showOfferUsedDialog();
                                    } else if (paymentInfo.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value()) {
                                        showCreditCardError(paymentInfo.reasonCode);
                                    }
                                }
                            } else {
                                showConnectionError(responseCode, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        refreshPaymentMethods();
                                    }
                                });
                            }
                        }
                        if (!errorViewShown) {
                            dismissLoadingDialog();
                        }

                        // Loading UI and the paymentListLoading flag are cleared for every error
                        // outcome.
                        showLoadingView(View.GONE);
                        dismissLoadingDialog();
                        if (paymentViewModel != null) {
                            paymentViewModel.getViewModel().getPaymentListLoading().setValue(false);
                        }
                    }
                },
                this,
                reload
            );
        } catch (Exception e) {
            // Reached when building the request throws. Without a gateway a retry view is shown.
            // With one, only the loading state is cleared.
            if (gatewayModel == null) {
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getPaymentListLoading().setValue(false);
                }
                showConnectionError(-1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshPaymentMethods();
                    }
                });
            } else {
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getPaymentListLoading().setValue(false);
                }
            }
        }
    }

    /**
     * Calls the parent first, then takes pointInfo from checkoutPaymentInfo and redraws the point
     * line. It relies on checkoutPaymentInfo being non-null, which handleLoadSuccess ensures by
     * assigning it first.
     */
    @Override
    public void updatePriceAndGateways(double totalPrice, double finalPrice, List<GatewayModel> gateway, List<TakeAwayCheckOutModel.BillingModel.OfferModel> availableOffers) {
        super.updatePriceAndGateways(totalPrice, finalPrice, gateway, availableOffers);
        pointInfo = checkoutPaymentInfo.pointInfo;
        updatePointView();
    }

    /**
     * Shows how many miles or points the order earns. The line stays hidden without point info or
     * billing, or when the final price is below the base amount.
     */
    private void updatePointView() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        pointView.setVisibility(View.GONE);

        // The test is strictly less than. For example, with baseAmountForPointMiles 100 a final
        // price of 80 hides the line and a final price of 100 shows it.
        if ((pointInfo == null) ||
            (checkoutPaymentInfo == null) ||
            (checkoutPaymentInfo.billing == null) ||
            (checkoutPaymentInfo.billing.finalPrice < pointInfo.baseAmountForPointMiles)) {
            pointView.setVisibility(View.GONE);
            return;
        }

        pointView.setVisibility(View.VISIBLE);

        SpannableStringBuilder pointText = null;
        // A member with a miles number above 0 sees miles when baseAsiaMilesPoint is above 0, and
        // falls back to points otherwise. Other users only ever see points.
        if (ProfileStore.getAmlMembershipNo() > 0) {
            if (pointInfo.baseAsiaMilesPoint > 0) {
                // The placeholder token written into the string resource is the same token passed
                // to appendImageSpan, together with the drawable, the count and 15f.
                SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.takeaway_payment_aml, "{mile icon}"));

                pointText = S2OTakeAwayFragment.appendImageSpan(ContextCompat.getDrawable(context, R.drawable.currency_aml_s),
                    text, "{mile icon}", pointInfo.baseAsiaMilesPoint, 15f);
            } else if (pointInfo.basePoint > 0) {
                SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.takeaway_payment_point, "{point icon}"));

                pointText = S2OTakeAwayFragment.appendImageSpan(ContextCompat.getDrawable(context, R.drawable.currency_or_s),
                    text, "{point icon}", pointInfo.basePoint, 15f);
            }
        } else if (pointInfo.basePoint > 0) {
            SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.takeaway_payment_point, "{point icon}"));

            pointText = S2OTakeAwayFragment.appendImageSpan(ContextCompat.getDrawable(context, R.drawable.currency_or_s),
                text, "{point icon}", pointInfo.basePoint, 15f);
        }

        // Both branches set the container padding through CommonUtils.dispatch. Only the bottom
        // input differs: 84 when the point text is shown and 60 when it is not. With no text, for
        // example when basePoint is 0 for a non-member, the line is hidden again.
        if (pointText != null) {
            pointView.setText(pointText);
            rootView.findViewById(R.id.container_layout).setPadding(0,
                ((Integer) CommonUtils.dispatch(new Object[]{context, 16}, -1099337556, 1099337559, 16)).intValue(),
                0,
                ((Integer) CommonUtils.dispatch(new Object[]{context, 84}, -1099337556, 1099337559, 84)).intValue());
        } else {
            rootView.findViewById(R.id.container_layout).setPadding(0,
                ((Integer) CommonUtils.dispatch(new Object[]{context, 16}, -1099337556, 1099337559, 16)).intValue(),
                0,
                ((Integer) CommonUtils.dispatch(new Object[]{context, 60}, -1099337556, 1099337559, 60)).intValue());
            pointView.setVisibility(View.GONE);
        }
    }

    /**
     * A normal submit always sends the chosen gateway, card data and promotion parameters.
     */
    @Override
    protected void submitOrder() {
        submitCheckout(false);
    }

    /**
     * Forwards skipThisTime as skipForNow, which makes submitCheckout leave out the payment
     * details.
     */
    @Override
    protected void placeOrder(boolean skipThisTime) {
        submitCheckout(skipThisTime);
    }

    /**
     * Returns 10 when the takeaway basket is set to party food and 1 otherwise. The takeaway
     * basket is read even for dine-in and delivery checkouts.
     */
    @Override
    protected int getPaymentFlowType() {
        if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
            return 10;
        } else {
            return 1;
        }
    }

    /**
     * A chosen gateway's poiId replaces the basket's. For example, basket POI 120 with a gateway
     * whose poiId is 45 returns 45.
     */
    @Override
    protected int getPoiId() {
        int poiId = getCheckoutApi().getPoiId();
        if (gatewayModel != null) {
            poiId = gatewayModel.poiId;
        }
        return poiId;
    }

    /**
     * Returns -1 when no gateway has been chosen.
     */
    @Override
    protected int getCommodityType() {
        if (gatewayModel != null) {
            return gatewayModel.commodityType;
        }
        return -1;
    }

    /**
     * Maps the checkout type to its analytics group. Missing arguments or an unknown type give
     * Takeaway.
     */
    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        String checkoutType = "";
        if (getArguments() != null) {
            checkoutType = getArguments().getString("checkout_type");
        }
        try {
            if ("dinein".equals(checkoutType)) {
                return GAActionGroupEnum.SelfOrder;
            } else if ("takeaway/delivery".equals(checkoutType)) {
                return GAActionGroupEnum.Delivery;
            }
            return GAActionGroupEnum.Takeaway;
        } catch (Exception e) {
            Log.d("error on GA");
        }
        return null;
    }

    /**
     * Dine-in first sets the service status to Completed, even when the activity is already gone.
     * The host activity then finishes with RESULT_OK, the order ID and the two sign-up flags.
     */
    @Override
    protected void finishWithOrderId(String orderId) {
        if ("dinein".equals(getArguments().getString("checkout_type"))) {
            notifyOrderStatus(TASOrderStatusEnum.Completed.value());
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("orderSearchId", orderId);
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("isBizRegister", isBizRegister);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The form is saved to CheckoutFormDataCache on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveCheckoutForm();
    }

    /**
     * The Alipay payer's timeout is restarted only once startAlipay has created it. The screen
     * view is tracked on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bookingTime != null) {
            bookingTime.startTimeout();
        }
        trackScreenView();
    }

    /**
     * Delivery checkouts are not tracked. For the others, the screen name is the dine-in or
     * takeaway payment tag with the basket's POI ID appended, for example the takeaway tag
     * followed by 120.
     */
    private void trackScreenView() {
        if (getArguments() != null) {
            if ("takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
                return;
            }
            int i;
            if ("dinein".equals(getArguments().getString("checkout_type"))) {
                i = DineInBasketManager.getInstance().getPoiId();
            } else {
                i = TakeAwayBasketManager.getInstance().getPoiId();
            }
            AnalyticsTracker.getInstance().trackScreen(getContext(),
                "dinein".equals(getArguments().getString("checkout_type")) ? (GAScreenNameEnum.SELFORDERPAYMENT.getGaTagName() + i)
                    : (GAScreenNameEnum.TAKEAWAYPAYMENT.getGaTagName() + i));
        }
    }

    /**
     * Copies the contact fields into a new form model. A blank special request is left unset.
     * hasCutlery is true unless cutleryNum is exactly 0.
     */
    private void saveCheckoutForm() {
        EmenuCheckoutFormDataModel formData = new EmenuCheckoutFormDataModel();
        TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPersonModel = new TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel();
        contactPersonModel.name = userName;
        contactPersonModel.phone = phoneNum;
        contactPersonModel.phoneAreaCodeId = phoneAreaCodeId;
        contactPersonModel.phoneAreaCode = phoneAreaCode;
        formData.contactPersonModel = contactPersonModel;

        if (!StringUtils.isBlank(specialRequest)) {
            formData.specialReques = specialRequest;
        }
        formData.hasCutlery = cutleryNum != 0;
        CheckoutFormDataCache.getInstance().save(formData);
    }

    @Override
    protected void updateBottomSheetState() {
        super.updateBottomSheetState();
    }

    /**
     * Builds and posts the order from the form values, codes, packing rules, payment details and
     * client order ID. It then routes the response to a payment path or an error handler. The
     * method body is synchronized and the atomic flag is set on entry, so only one submit can be
     * in flight at a time.
     */
    private void submitCheckout(boolean skipForNow) {
        synchronized (this) {
            // getAndSet returns the old value. A true here means an earlier submit has not
            // finished, so this one is dropped.
            if (paymentInProgress.getAndSet(true)) {
                Log.i("Another checkout is under going");
                return;
            }

            CreditCardPromotionModel promo = null;
            // The first selected card promotion supplies payment parameters, unless the submit is
            // skipping payment details.
            List<CreditCardPromotionModel> promotions = cardInfo == null ? null : cardInfo.getPromotions();
            if (promotions != null) {
                for (CreditCardPromotionModel pm : promotions) {
                    if (pm.isSelected()) {
                        promo = pm;
                        break;
                    }
                }
            }

            PaymentParameters paymentParameters = null;
            if (!skipForNow && promo != null) {
                paymentParameters = promo.getPaymentParameters();
            }

            FragmentPaymentMethodsBinding opt = paymentViewModel;
            PaymentMethodsViewModel vm = opt == null ? null : opt.getViewModel();
            final JSONObject requestJson = new JSONObject();
            try {
                DecodeDineQrCodeResultModel qrCodeParams = null;
                if (getArguments() != null) {
                    qrCodeParams = getArguments().getParcelable("payment_qr_code_result");
                }
                if (qrCodeParams != null) {
                    if (qrCodeParams.poi != null) {
                        requestJson.put("PoiID", qrCodeParams.poi.poiId);
                        if (qrCodeParams.poi.dineInInfo != null) {
                            requestJson.put("referenceIdType", qrCodeParams.poi.dineInInfo.referenceIdType);
                            requestJson.put("referenceId", qrCodeParams.poi.dineInInfo.referenceId);
                            requestJson.put("tableName", qrCodeParams.poi.dineInInfo.tableName);
                        }
                    }
                    requestJson.put("regionId", qrCodeParams.regionId);
                }

                // The remark is sent only for a non-blank special request.
                if (!StringUtils.isBlank(specialRequest)) {
                    requestJson.put(remarkKey, specialRequest);
                }

                // Cutlery is sent only to say "none". Every other count, including the absent -1,
                // sends no key.
                if (cutleryNum == 0) {
                    requestJson.put(numOfCutleryKey, String.valueOf(0));
                }

                JSONObject contactInfo = new JSONObject();
                // Contact info is sent only when a name exists. The phone and country ID go with
                // it, the country ID being phoneAreaCodeId as a string.
                if (!StringUtils.isBlank(userName)) {
                    contactInfo.put(nameKey, userName);
                    contactInfo.put(phoneKey, phoneNum);
                    contactInfo.put(countryIdKey, String.valueOf(phoneAreaCodeId));
                    requestJson.put(contactInfoKey, contactInfo);
                }

                if (promoCode != null) {
                    requestJson.put(codeKey, promoCode);
                }

                if (checkoutCode != null) {
                    requestJson.put(deliveryCodeKey, checkoutCode.code);
                }

                // showUrgentOrderDialog removes this argument before resubmitting, so the retry is
                // sent without the urgent flag.
                if (getArguments() != null && getArguments().getBoolean("isUrgentOrder")) {
                    requestJson.put("isUrgentOrder", true);
                }

                // resolvePaymentGatewayId is called a second time to get the value that is put.
                if (cardInfo != null && resolvePaymentGatewayId() != null) {
                    requestJson.put(paymentGatewayAccountIdKey, resolvePaymentGatewayId());
                }
                if ((cardInfo != null) && (cardInfo.walletRegion != null)) {
                    requestJson.put("walletRegion", cardInfo.walletRegion);
                }

                // When skipForNow is true, the gateway, MPGS card data and promotion payment
                // parameters are all left out. placeOrder(true) uses this to submit the order
                // without the previously chosen payment details.
                if (!skipForNow) {
                    PaymentGateway gateway = null;
                    if (gatewayModel != null) {
                        // The gateway code is sent as a string here, while the payment-list
                        // request sends it as a number.
                        requestJson.put(gatewayKey, String.valueOf(gatewayModel.gateway));
                        gateway = PaymentGateway.fromCode(gatewayModel.gateway);
                    }
                    // Card data needs both a known gateway code and a stored card.
                    if ((gateway != null) && (mpgsModel != null)) {
                        JSONObject mpgsData = new JSONObject();
                        if (mpgsModel != null) {
                            mpgsData.put(userCreditCardIdKey, mpgsModel.userCreditCardId);
                            mpgsData.put(cardTypeKey, mpgsModel.cardType);
                            mpgsData.put(bankCodeKey, mpgsModel.bankCode);
                        }
                        // The session ID of a new card session wins over a non-blank session ID
                        // stored on the card.
                        if (creditCardSession != null) {
                            mpgsData.put(sessionIdKey, creditCardSession.sessionId);
                        } else if ((mpgsModel != null) && !StringUtils.isBlank(mpgsModel.sessionId)) {
                            mpgsData.put(sessionIdKey, mpgsModel.sessionId);
                        }
                        // Promotion parameters go inside mpgsData, so they are sent only when card
                        // data is sent.
                        if (paymentParameters != null) {
                            mpgsData.put(paymentGatewayAccountIdKey, paymentParameters.getPaymentGatewayAccountId());
                            mpgsData.put(membershipPointTypeKey, paymentParameters.getMembershipPointType());
                            mpgsData.put(useMembershipPointKey, paymentParameters.getUseMembershipPoint());
                        }
                        appendCardData(mpgsData);
                        requestJson.put(mpgsDataKey, mpgsData);
                    }
                }

                String checkoutType = getArguments().getString("checkout_type");
                // Packing rules for non-delivery POIs with takeaway info. Takeaway sends the
                // packing argument when present, else true for takeAwayMode above 0. Other types
                // send false for modes 1 and 2. For example, "dinein" with mode 1 sends false and
                // then switches the type to "takeaway".
                if (poiModel != null && poiModel.takeAwayInfo != null && !"takeaway/delivery".equals(checkoutType)) {
                    if ("takeaway".equals(checkoutType)) {
                        if (getArguments().getString("isRequiredPacking") != null) {
                            requestJson.put(isRequiredPackingKey, Boolean.parseBoolean(getArguments().getString("isRequiredPacking")));
                        } else if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                            requestJson.put(isRequiredPackingKey, true);
                        }
                    } else {
                        if (poiModel.takeAwayInfo.takeAwayMode == 1 || poiModel.takeAwayInfo.takeAwayMode == 2) {
                            requestJson.put(isRequiredPackingKey, false);
                        }
                    }
                    if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                        checkoutType = "takeaway";
                    }
                }


                // The dine-in-only or takeaway-only reason code overrides any packing value chosen
                // above. It is set from the arguments or by the service-choice dialogs.
                if (serviceNotAvailableReasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    if (!requestJson.isNull(isRequiredPackingKey)) {
                        requestJson.remove(isRequiredPackingKey);
                    }
                    requestJson.put(isRequiredPackingKey, false);
                } else if (serviceNotAvailableReasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
                    requestJson.put(isRequiredPackingKey, true);
                }

                // -2 marks an absent promotion ID. Any other stored int, including 0, is sent.
                if (getArguments().getInt(promotionIdKey, -2) != -2) {
                    requestJson.put(promotionIdKey, getArguments().getInt(promotionIdKey, -2));
                }

                HashMap<String, String> searchParams = null;
                try {
                    // searchParams is read from the host activity's intent. Any failure, such as
                    // an extra that is not a HashMap, is logged and leaves it null.
                    Intent intent = getActivity().getIntent();
                    searchParams = intent == null ? null : (HashMap<String, String>) intent.getSerializableExtra("searchParams");
                } catch (Exception e) {
                    Log.e("Error on pass searchParams", e);
                }

                String referrerPackageId = null;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    referrerPackageId = bundle.getString("ReferrerPackageId");
                }
                // The referrer package is sent as "package" only when it is non-empty.
                if (!TextUtils.isEmpty(referrerPackageId)) {
                    requestJson.put("package", referrerPackageId);
                }

                if (vm != null) {
                    if (clientOrderId != null) {
                        requestJson.put("clientOrderId", clientOrderId);
                        Log.d("Created new client order ID: " + clientOrderId);
                    }

                    // Only one selected earn option is sent, as a one-element array of its
                    // membership point type.
                    if (vm.getSelectedLoyaltyPointEarn() != null) {
                        JSONArray pointTypes = new JSONArray();
                        pointTypes.put(vm.getSelectedLoyaltyPointEarn()
                            .getMembershipPointType());
                        requestJson.put("loyaltyPointEarnPointTypes", pointTypes);
                    }
                }

                final List<String> installedThirdPartyAppList = ThirdPartyPaymentHelper.getAvailableAppIds();
                if (installedThirdPartyAppList != null && !installedThirdPartyAppList.isEmpty()) {
                    requestJson.put("gatewayAppInstalled", new JSONArray(installedThirdPartyAppList));
                }
                // Fixed success and cancel URLs are sent with every submit.
                requestJson.put("successUrl", "https://localhost/payment/success");
                requestJson.put("cancelUrl", "https://localhost/payment/cancel");

                if (opt != null) {
                    requestJson.put("orderSearchId", opt.getViewModel().getOrderSearchId().getValue());
                }

                String clientOrderId = this.clientOrderId;
                if (clientOrderId != null) {
                    requestJson.put("clientOrderId", clientOrderId);
                }

                appendExtraParams(requestJson);

                // A takeaway checkout on a party food basket posts to the "takeaway/partyfood"
                // type.
                if ("takeaway".equals(checkoutType)
                    && TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                    checkoutType = "takeaway/partyfood";
                }

                // A final copy, so the response callback can pass the promotion parameters to 3-D
                // Secure.
                final PaymentParameters theParameters = paymentParameters;
                TakeAwayManager.getInstance().submitCheckout(checkoutType,
                    cityId,
                    requestJson.toString(),
                    searchParams,
                    new IResponseHandler<TakeAwayCheckOutModel>() {
                        @Override
                        public void onFailure(int i, int i1, Exception e, TakeAwayCheckOutModel paidResultModel) {
                            handleSubmitFailure(i, i1, e, paidResultModel);
                        }

                        @Override
                        public void onSuccess(int i, int i1, byte[] bytes, TakeAwayCheckOutModel paidResultModel) {
                            handleSubmitSuccess(i, i1, bytes, paidResultModel);
                        }

                        void handleSubmitSuccess(int responseCode, int requestIndex, byte[] bytes, TakeAwayCheckOutModel response) {
                            try {
                                // The order ID and response are stored before routing. The cancel
                                // and third-party callbacks look them up later.
                                orderId = response.orderSearchId;
                                checkoutResult = response;
                                // Payment routing applies only when the server did not skip
                                // payment and the gateway is not UnionPay. Either of those cases
                                // goes to the bypass completion instead.
                                if (!CheckoutPaymentMethodsFragment.this.checkoutResult.skipPayment && (gatewayModel == null || gatewayModel.gateway != PaymentGateway.UnionPay.value())) {
                                    if ((response.urlPayment != null) && !TextUtils.isEmpty(response.urlPayment.getUrl())) {
                                        // An "InAppWebview" target, compared without case, opens
                                        // an in-app page. Long.parseLong throws on a non-numeric
                                        // transaction ID, and the catch below logs that.
                                        if ("InAppWebview".equalsIgnoreCase(response.urlPayment.getTarget())) {
                                            inAppWebPayment = new InAppWebPayment(response.urlPayment.getUrl(),
                                                response.orderSearchId,
                                                Long.parseLong(response.paymentTransactionId)
                                            );
                                            inAppWebPayment.open(CheckoutPaymentMethodsFragment.this);
                                        } else {
                                            // Any other URL target opens through openPaymentPage,
                                            // with the gateway resolved from its code.
                                            openPaymentPage(Uri.parse(response.urlPayment.getUrl()),
                                                gatewayModel == null ? null : PaymentGateway.fromCode(gatewayModel.gateway),
                                                "Takeaway",
                                                String.valueOf(response.orderSearchId)
                                            );
                                        }
                                    } else if (!TextUtils.isEmpty(response.url)) {
                                        openPaymentPage(Uri.parse(response.url),
                                            gatewayModel == null ? null : PaymentGateway.fromCode(gatewayModel.gateway),
                                            "Takeaway",
                                            String.valueOf(response.orderSearchId)
                                        );
                                    } else if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.WeChat.value() && response.wechatPayData != null) {
                                        launchWechatPay(getActivity(), response.wechatPayData, response.orderSearchId);
                                    } else if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.MineSec.value()) {
                                        // MineSec is sent to the failure handler with code -10,
                                        // which falls to the default snackbar showing the API
                                        // error text with -10.
                                        handleSubmitFailure(-10, 0, new Exception("SoftPhoneNotSupport"), null);
                                    } else if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.Alipay.value() && response.alipayData != null) {
                                        startAlipay(response.alipayData.parameters, response.orderSearchId);
                                    } else if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.UnionPayApp.value()) {
                                        launchUnionPay(response);
                                    } else {
                                        // 3-D Secure starts only when an interactor and a card
                                        // session exist. The session first gets the transaction ID
                                        // and, when billing is present, the final price. Without
                                        // both, nothing further happens.
                                        CreditCardSessionModel creditCardSession = CheckoutPaymentMethodsFragment.this.creditCardSession;
                                        if ((gatewayInteractor != null) && (creditCardSession != null)) {
                                            creditCardSession.paymentTransactionId = response.paymentTransactionId;
                                            if (response.billing != null) {
                                                creditCardSession.amount = response.billing.finalPrice;
                                            }
                                            gatewayInteractor.start3DSecureWithParameters(creditCardSession, cityId, getActivity(), theParameters);
                                        }
                                    }
                                } else {
                                    // The transaction ID string is converted with
                                    // StringUtils.toLong before the bypass completion.
                                    completeBypassPayment(response.orderSearchId, Long.valueOf(StringUtils.toLong((Object) checkoutResult.paymentTransactionId)));
                                }
                            } catch (Exception e) {
                                Log.d("Error on handle payment success", e);
                            } finally {
                                // The flag is cleared in finally, so exceptions in routing still
                                // allow a new submit.
                                paymentInProgress.set(false);
                            }
                        }

                        void handleSubmitFailure(int responseCode, int requestIndex, Exception e, TakeAwayCheckOutModel paymentResponse) {
                            try {
                                // The early return still runs the finally block below, so the flag
                                // is cleared even when no activity is left.
                                NorviTixSuperActivity context = getNorviTixSuperActivity();
                                if (context == null) {
                                    return;
                                }
                                // The pay button is re-enabled before any message, so the user can
                                // retry after each failure.
                                setPaymentEnabled(true);
                                dismissLoadingDialog();
                                switch (responseCode) {
                                    case 499:
                                        if (paymentResponse != null) {
                                            // A 499 with a body is handled by the shared
                                            // ApiManagerKt handler. Without a body, a network
                                            // snackbar appears.
                                            ApiManagerKt.handle499Error(context,
                                                paymentResponse.reasonCode,
                                                paymentResponse.message,
                                                paymentResponse.additionalInfo,
                                                null);
                                        } else {
                                            new SnackbarBuilder(context, rootView).show(Snackbar.LENGTH_SHORT, getString(R.string.empty_network_unavailable_message), R.drawable.common_toast_error);
                                        }
                                        break;
                                    case 417:
                                        // A 417 without a body shows nothing beyond the re-enabled
                                        // button.
                                        if (paymentResponse != null) {
                                            if (paymentResponse.reasonCode == OrderErrorEnum.LoyaltyProgramInsufficientAmount.value() ||
                                                paymentResponse.reasonCode == OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
                                                showLoyaltyError(paymentResponse.additionalInfo != null ? paymentResponse.additionalInfo.unavailableMembershipPointTypes : null, paymentResponse.reasonCode);
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value()) {
                                                showCreditCardError(paymentResponse.reasonCode);
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                                                showDineInOnlyDialog();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
                                                showTakeawayOnlyDialog();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.BizApiErrorPaymentOrderQRCodeException.value()) {
                                                ToastUtils.showIconToast(context, Gravity.BOTTOM,
                                                    getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                                                context.finish();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value()) {
                                                showOfferInvalidDialog();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value()) {
                                                showOfferQuotaFilledDialog();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value()) {
                                                showOfferUsedDialog();
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.ApiErrorUnavailableOffer.value()) {
                                                showUnavailableOfferDialog(paymentResponse.message, null, true);
                                            } else if (paymentResponse.reasonCode >= OrderErrorEnum.DiningOrderErrorPromoCodeInvalid.value() &&
                                                paymentResponse.reasonCode <= OrderErrorEnum.DiningOrderErrorPromoCodeInvalidAmount.value()) {
                                                showPromoError(paymentResponse);
                                            } else if (paymentResponse.reasonCode == OrderErrorEnum.ASAPDISABLED.value()) {
                                                showUrgentOrderDialog(paymentResponse.message);
                                            } else {
                                                // Unmatched 417 reasons end the activity with
                                                // RESULT_CANCELED and the response, gateway and card
                                                // session.
                                                returnCheckoutResult(paymentResponse);
                                            }
                                        }
                                        break;
                                    // 504 gets a timeout message, -1 a no-network message, and any
                                    // other code the API error text with that code.
                                    case 504:
                                        new SnackbarBuilder(context, rootView).show(Snackbar.LENGTH_SHORT, getString(R.string.alert_request_timeout), R.drawable.common_toast_error);
                                        break;
                                    case -1:
                                        new SnackbarBuilder(context, rootView).show(Snackbar.LENGTH_SHORT, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                                        break;
                                    default:
                                        new SnackbarBuilder(context, rootView).show(Snackbar.LENGTH_SHORT, getString(R.string.empty_api_error_message, responseCode), R.drawable.common_toast_error);
                                        break;
                                }
                            } catch (Exception e1) {
                                Log.d("Error on handle payment fail", e1);
                            } finally {
                                paymentInProgress.set(false);
                            }
                        }
                    },
                    this
                );
            } catch (Exception e) {
                // Reached when building the request throws. The flag must be cleared here because
                // no handler will run.
                dismissLoadingDialog();
                Toast.makeText(getContext(), getString(R.string.empty_general_api_error_message), Toast.LENGTH_SHORT).show();
                Log.e("Error", e);
                paymentInProgress.set(false);
            }
        }
    }

    /**
     * Without a UnionPay transaction reference, the order is cancelled and the pay button
     * re-enabled. Otherwise UnionPayHandler starts payment with this fragment as its callback,
     * after UnionPayApp is marked as the pending gateway. The app's result arrives in
     * onActivityResult.
     */
    protected void launchUnionPay(TakeAwayCheckOutModel response) {
        if (response == null ||
            response.unionPayAppData == null ||
            response.unionPayAppData.getTransactionReferenceId() == null) {
            Toast.makeText(getContext(), getString(R.string.payment_sr2_cancelledpayment), Toast.LENGTH_LONG).show();
            cancelOrder(orderId, "");
            setPaymentEnabled(true);
        } else {
            final UnionPayLauncher manager = new UnionPayHandler();
            setPendingGateway(PaymentGateway.UnionPayApp);
            manager.startPayment(getContext(), response.unionPayAppData.getTransactionReferenceId(), this);
        }
    }

    /**
     * Outcome callback for cancelOrderRequest. Without one, the cancel path finishes the activity
     * itself.
     */
    interface CancelCallback {
        void onCancelSuccess();

        void onCancelFailure();
    }

    /**
     * Sends the view model's client order ID as the transaction ID of the cancel request, with no
     * callback. So the activity finishes after the cancel, except on a 404.
     */
    @Override
    protected void cancelOrder(final String searchId, final String transactionId) {
        FragmentPaymentMethodsBinding event = paymentViewModel;
        PaymentMethodsViewModel vm = event == null ? null : event.getViewModel();

        cancelOrderRequest(searchId,
            vm == null ? null : vm.getClientOrderId().getValue(),
            null
        );
    }

    /**
     * Posts a gateway cancel for the order, with the dialog shown and the pay button re-enabled.
     * Results are ignored once the fragment is no longer active.
     */
    protected void cancelOrderRequest(final String searchId, final String transactionId, final CancelCallback callback) {
        Log.d("cancelOrder User backpress is not allowed when cancel action: " + transactionId);
        showLoadingDialog(false);
        setPaymentEnabled(true);
        // Maps the checkout to the cancel type: "dinein" gives the dine-in enum name, delivery
        // gives "takeaway/delivery", a party food basket gives "takeaway/partyfood", and
        // everything else gives the takeaway enum name.
        String checkoutType = "dinein".equals(getArguments().getString("checkout_type")) ? MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString()
            : ("takeaway/delivery".equals(getArguments().getString("checkout_type")) ? "takeaway/delivery"
            : (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal() ? "takeaway/partyfood"
                : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString()));
        TakeAwayManager.getInstance().cancelOrder(checkoutType,
            TakeAwayManager.TakeAwayApiMethod.gatewayCancelOrder,
            searchId,
            transactionId,
            cityId,
            new IResponseHandler<TASOrderStatusModel>() {
                @Override
                public void onFailure(int i, int i1, Exception e, TASOrderStatusModel model) {
                    handleCancelFailure(i, i1, e, model);
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bytes, TASOrderStatusModel model) {
                    handleCancelSuccess(i, i1, bytes, model);
                }

                void handleCancelSuccess(int responseCode, int requestIndex, byte[] bytes, TASOrderStatusModel cancelStatus) {
                    if (!isActive()) {
                        return;
                    }
                    if (callback == null) {
                        // Without a callback, a successful cancel finishes the activity with the
                        // order ID.
                        finishWithOrderId(searchId);
                    } else {
                        FragmentPaymentMethodsBinding event = paymentViewModel;
                        if (event != null) {
                            event.getViewModel();
                        }
                        callback.onCancelSuccess();
                    }
                }

                void handleCancelFailure(int responseCode, int requestIndex, Exception e, TASOrderStatusModel cancelStatus) {
                    if (!isActive()) {
                        return;
                    }
                    if (callback == null) {
                        // Without a callback, a 404 keeps the user on this screen, clearing the
                        // submit flag and the dialog. Every other failure finishes the activity.
                        if (responseCode == 404) {
                            paymentInProgress.set(false);
                            dismissLoadingDialog();
                        } else {
                            finishWithOrderId(searchId);
                        }
                    } else {
                        // With a callback, a 404 for a known transaction ID counts as a successful
                        // cancel, since the transaction was not found.
                        if ((responseCode == 404) && (transactionId != null)) {
                            Log.i("404 transcation not found for: " + transactionId);
                            FragmentPaymentMethodsBinding event = paymentViewModel;
                            if (event != null) {
                                event.getViewModel();
                            }
                            callback.onCancelSuccess();
                            return;
                        }
                        callback.onCancelFailure();
                    }
                }
            },
            this
        );
    }

    /**
     * Posts a plain cancel for the order. On success, delivery finishes with pendingOrderId and
     * the other types open the order detail. On failure, only the dialog is dismissed.
     */
    @Override
    protected void handlePaymentResult(final String searchId) {
        showLoadingDialog(false);
        String checkoutType = "dinein".equals(getArguments().getString("checkout_type")) ? MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString()
            : ("takeaway/delivery".equals(getArguments().getString("checkout_type")) ? "takeaway/delivery"
            : (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal() ? "takeaway/partyfood"
                : MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString()));
        TakeAwayManager.getInstance().cancelOrder(checkoutType,
            TakeAwayManager.TakeAwayApiMethod.cancelOrder,
            searchId,
            cityId,
            new IResponseHandler<TASOrderStatusModel>() {
                @Override
                public void onFailure(int i, int i1, Exception e, TASOrderStatusModel model) {
                    handleCancelError(i, i1, e, model);
                }

                @Override
                public void onSuccess(int i, int i1, byte[] bytes, TASOrderStatusModel model) {
                    handleCancelSuccess(i, i1, bytes, model);
                }

                void handleCancelSuccess(int responseCode, int requestIndex, byte[] bytes, TASOrderStatusModel cancelStatus) {
                    dismissLoadingDialog();
                    if ("takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
                        finishWithOrderId(pendingOrderId);
                    } else {
                        openOrderDetail(searchId, false);
                    }
                }

                void handleCancelError(int responseCode, int requestIndex, Exception e, TASOrderStatusModel cancelStatus) {
                    dismissLoadingDialog();
                }
            },
            this
        );
    }

    /**
     * Ends the host activity with RESULT_CANCELED and hands back the response, the chosen gateway
     * and the card session, so the caller can act on the unmatched error. The key "gateway_modle"
     * is used as it is written.
     */
    private void returnCheckoutResult(TakeAwayCheckOutModel paymentResponse) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("checkout_model", paymentResponse);
        intent.putExtra("gateway_modle", gatewayModel);
        intent.putExtra("current_credit_card_session_model", creditCardSession);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    /**
     * Stores the order ID first, even when the activity is gone. The Alipay payer is created once
     * and kept in bookingTime, so later calls reuse it and onResume can restart its timeout.
     */
    @Override
    protected void startAlipay(final String orderStatusUrl, final String orderSearchId) {
        pendingOrderId = orderSearchId;
        if (getActivity() == null) {
            return;
        }
        if (bookingTime == null) {
            bookingTime = new AlipayPayer(getActivity(), new AlipayPayer.PayCallback() {
                @Override
                public boolean isSkipTimeout() {
                    // Returning true after onCheckoutBack tells the payer to skip the timeout.
                    onCheckoutBack(orderSearchId);
                    return true;
                }

                @Override
                public void onTimeout() {
                }

                @Override
                public void onResult(String platformName) {
                    onCheckoutBack(orderSearchId);
                }
            });
        }
        bookingTime.startPay(orderStatusUrl, true);
    }

    /**
     * When the user returns from Alipay, delivery finishes with the order ID. Other types mark the
     * dine-in service status CancelledByUser and open the order detail. Nothing happens without
     * arguments.
     */
    private void onCheckoutBack(String orderSearchId) {
        if (getArguments() != null) {
            if ("takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
                finishWithOrderId(orderSearchId);
            } else {
                Log.d("onResume: goto order detail");
                notifyOrderStatus(TASOrderStatusEnum.CancelledByUser.value());
                openOrderDetail(orderSearchId, false);
            }
            setPaymentEnabled(true);
        }
    }

    /**
     * Changes the dine-in basket's service status only for a full-service QR code whose reference
     * ID and table name match the QR result in the arguments. Any other checkout or mismatch
     * leaves the status as it is.
     */
    private void notifyOrderStatus(int statusCode) {
        if ("dinein".equals(getArguments().getString("checkout_type")) && DineInBasketManager.getInstance() != null && DineInBasketManager.getInstance().getDineQrCodeResult() != null) {
            DecodeDineQrCodeResultModel qrResult = DineInBasketManager.getInstance().getDineQrCodeResult();
            if (qrResult.poi != null && qrResult.poi.dineInInfo != null
                && qrResult.poi.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                DecodeDineQrCodeResultModel params = null;
                if (getArguments() != null) {
                    params = getArguments().getParcelable("payment_qr_code_result");
                }
                PoiModel checkoutPoiInfo = qrResult.poi;
                if (params != null && params.poi != null && params.poi.dineInInfo != null && params.poi.dineInInfo.referenceId.equals(checkoutPoiInfo.dineInInfo.referenceId) && params.poi.dineInInfo.tableName.equals(checkoutPoiInfo.dineInInfo.tableName)) {
                    DineInBasketManager.getInstance().setServiceStatus(statusCode);
                }
            }
        }
    }

    /**
     * Offers to view an existing order. Confirming opens its detail screen.
     */
    private void showNewOrderDialog(final String searchId) {
        showSingleConfirmButtonDialog(getString(R.string.takeaway_payment_error_neworder),
            getString(R.string.takeaway_payment_error_neworder_vieworder),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openOrderDetail(searchId, false);
                }
            }, false
        );
    }

    /**
     * Yes resubmits with the takeaway-only reason code, so submitCheckout sends isRequiredPacking
     * true. No goes back from the activity.
     */
    private void showTakeawayOnlyDialog() {
        showCommonConfirmDialog(null,
            getString(R.string.foodcourt_nodinein_error),
            getString(R.string.yes),
            getString(R.string.no),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceNotAvailableReasonCode = OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value();
                    submitOrder();
                }
            },
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            },
            false,
            null
        );
    }

    /**
     * Yes resubmits with the dine-in-only reason code, so isRequiredPacking is sent as false. No
     * goes back.
     */
    private void showDineInOnlyDialog() {
        showCommonConfirmDialog(null,
            getString(R.string.foodcourt_notakeaway_error),
            getString(R.string.yes),
            getString(R.string.no),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceNotAvailableReasonCode = OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value();
                    submitOrder();
                }
            },
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            },
            false,
            null
        );
    }

    /**
     * Request code 10002, handled with the login and phone results in onActivityResult.
     */
    private void startDineInVerification() {
        Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("verification_type", "dinein");
        intent.putExtras(bundle);
        startActivityForResult(intent, 10002);
    }

    private void startPhoneVerification(String phoneNumber, String areaCode, String areaCodeId) {
        Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
        Bundle bundle = new Bundle();
        // Integer.parseInt throws for an area code ID that is not numeric. The launch uses request
        // code 10003.
        bundle.putInt("phoneAreaCodeId", Integer.parseInt(areaCodeId));
        bundle.putString("phoneCode", areaCode);
        bundle.putString("phoneNum", phoneNumber);
        bundle.putString("verification_type", "dinein");
        intent.putExtras(bundle);

        startActivityForResult(intent, 10003);
    }

    /**
     * Opens the order detail screen. The order type is dine-in or takeaway, and the success-source
     * extras depend on the checkout and the dine-in service state. It returns with a log when the
     * activity is gone.
     */
    private void openOrderDetail(String orderSearchId, boolean isReScanQrCodeEntry) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.w("activity is null!");
            return;
        }
        Intent intent = new Intent(activity, EmenuOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        String checkoutType = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putString("ReferrerPackageId", arguments.getString("ReferrerPackageId"));
            checkoutType = arguments.getString("checkout_type");
        }
        // Unlike the other overrides, this one has no delivery exclusion, so a delivery checkout
        // on a POI in takeaway mode is also shown as takeaway.
        if (poiModel != null && poiModel.takeAwayInfo != null && poiModel.takeAwayInfo.takeAwayMode > 0) {
            checkoutType = "takeaway";
        }

        if ("dinein".equals(checkoutType)) {
            bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
        } else {
            bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
        }

        bundle.putString("orderSearchId", orderSearchId);

        // Takeaway always gets the success source. Dine-in gets it except for full service, where
        // it needs the FullServicePreparingBill status. Delivery that was not switched to takeaway
        // gets neither key.
        if ("takeaway".equals(checkoutType)) {
            bundle.putString("submitSource", "from_checkout_form");
            bundle.putString("source", "success");
        } else if ("dinein".equals(checkoutType)) {
            if (DineInBasketManager.getInstance() != null && DineInBasketManager.getInstance().getDineQrCodeResult() != null) {
                DecodeDineQrCodeResultModel qrResult = DineInBasketManager.getInstance().getDineQrCodeResult();
                if (qrResult.poi != null && qrResult.poi.dineInInfo != null &&
                    qrResult.poi.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                    if (DineInBasketManager.getInstance().getServiceStatus() == TASOrderStatusEnum.FullServicePreparingBill.value()) {
                        bundle.putString("submitSource", "from_checkout_form");
                        bundle.putString("source", "success");
                    }
                } else {
                    bundle.putString("submitSource", "from_checkout_form");
                    bundle.putString("source", "success");
                }
            } else {
                bundle.putString("submitSource", "from_checkout_form");
                bundle.putString("source", "success");
            }
        }

        bundle.putBoolean("isReScanQrCodeEntry", isReScanQrCodeEntry);
        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Follows the view model's awaitingPaymentResult LiveData. It returns false when the binding
     * or view model is missing.
     */
    @Override
    public boolean isPaymentVisible() {
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            return paymentViewModel.getViewModel().getAwaitingPaymentResult().getValue();
        }
        return false;
    }

    /**
     * Login and verification results (10001 to 10003) store the sign-up flags and reload the
     * payment list on success, or go back otherwise. Any other result is treated as a UnionPay
     * result only while a payment result is awaited.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10001) || (requestCode == 10002) || (requestCode == 10003)) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    isNewUser = data.getBooleanExtra("isNewUser", false);
                    isBizRegister = data.getBooleanExtra("isBizRegister", false);
                }
                showLoadingView(View.VISIBLE);
                refreshPaymentMethods();
            } else {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        } else if ((paymentViewModel != null) && (paymentViewModel.getViewModel() != null) && Boolean.TRUE.equals(paymentViewModel.getViewModel().getAwaitingPaymentResult().getValue())) {
            onUnionPayResult(data);
        }
    }

    /**
     * Builds a log tag from the city, the POI and the payment step. Only dine-in appends the mode
     * of the POI's dine-in info. Any exception, such as a null poiModel, gives an empty string.
     */
    @Override
    protected String buildPaymentLogTag() {
        String checkoutType = "";
        if (getArguments() != null) {
            checkoutType = getArguments().getString("checkout_type");
        }
        try {
            PoiModel.TakeAwayInfo takeAwayInfo;
            if ("dinein".equals(checkoutType)) {
                takeAwayInfo = poiModel.dineInInfo;
            } else if ("takeaway/delivery".equals(checkoutType)) {
                takeAwayInfo = poiModel.deliveryInfo;
            } else {
                takeAwayInfo = TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal() ? poiModel.partyFoodInfo : poiModel.takeAwayInfo;
            }
            String baseScreenName = "CityId:" + cityId + "; POIID:" + getPoiId() + "; Sr:payment;";
            return "dinein".equals(getArguments().getString("checkout_type")) ? (baseScreenName + "Mode:" + takeAwayInfo.getModeForGA()) :
                (baseScreenName);
        } catch (Exception e) {
            Log.d("error on GA");
        }
        return "";
    }

    /**
     * Opens the detail of the last submitted order. isSuccess does not change the path.
     */
    @Override
    protected void onThirdPartyPaymentConfirm(boolean isSuccess) {
        String searchId = checkoutResult == null ? null : checkoutResult.orderSearchId;
        Log.d("onThirdPartyPaymentConfirm -> gotoOrderDetail(" + searchId + ", false)");
        openOrderDetail(searchId, false);
    }

    /**
     * Cancels the last submitted order when its ID is known. The cancel snackbar is shown only
     * while a context exists.
     */
    @Override
    protected void onThirdPartyPaymentCancel() {
        Log.d("onThirdPartyPaymentCancel -> cancelOrder(paidResultModel.orderSearchId)");

        if (checkoutResult != null && checkoutResult.orderSearchId != null) {
            cancelOrder(checkoutResult.orderSearchId, "");
        }
        if (getContext() == null) {
            return;
        }

        SnackbarBuilder.showMessage(rootView, getString(R.string.voucher_cancel_payment), R.drawable.common_toast_error);
    }

    /**
     * Maps promo reason codes to a message and shows a dialog. Both the OK button and the dialog's
     * second callback reopen the reward list.
     */
    private void showPaymentInfoError(CheckoutPaymentInfoModel checkoutPaymentInfoModel) {
        String msg = getString(R.string.promo_code_invalid_reselect);
        switch (checkoutPaymentInfoModel.reasonCode) {
            case 560: {
                if (checkoutPaymentInfoModel.additionalInfo != null &&
                    !StringUtils.isBlank(checkoutPaymentInfoModel.additionalInfo.getPriceTag())) {
                    // 560 uses the price tag from additionalInfo. A blank or missing tag keeps the
                    // default reselect message.
                    msg = getString(R.string.promo_code_error_invalid_amount, checkoutPaymentInfoModel.additionalInfo.getPriceTag());
                }
                break;
            }
            case 550: {
                msg = getString(R.string.promo_code_error_invalid_poi);
                break;
            }
            case 540:
                if (checkoutPaymentInfoModel.additionalInfo != null) {
                    // additionalInfo's per-head quota is preferred over the arguments' quota. With
                    // neither present, the default message stays.
                    msg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutPaymentInfoModel.additionalInfo.getMaxQuotaPerHead());
                } else if (checkoutPaymentInfoModel.arguments != null) {
                    msg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutPaymentInfoModel.arguments.maxQuotaPerHead);
                }
                break;
            case 530:
                msg = getString(R.string.promo_code_error_quota_filled);
                break;
            case 520:
                msg = getString(R.string.promo_code_error_invalid_service);
                break;
            case 510:
            case 500:
                msg = getString(R.string.promo_code_invalid_reselect);
                break;
            default:
                break;
        }
        showSingleConfirmButtonDialog(msg, getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardList(null, false, false);
            }
        }, b -> showRewardList(null, false, false), true);
    }

    /**
     * Same message mapping as showPaymentInfoError, but for a submit response. Quota and minimum
     * amount come from the response's promo code detail first, then from additionalInfo.
     */
    private void showPromoError(TakeAwayCheckOutModel paidResultModel) {
        String msg = getString(R.string.promo_code_invalid_reselect);
        if ((paidResultModel.reasonCode == 500)
            || (paidResultModel.reasonCode == 510)) {
            msg = getString(R.string.promo_code_invalid_reselect);
        } else if (paidResultModel.reasonCode == 520) {
            msg = getString(R.string.promo_code_error_invalid_service);
        } else if (paidResultModel.reasonCode == 530) {
            msg = getString(R.string.promo_code_error_quota_filled);
        } else if (paidResultModel.reasonCode == 540) {
            if ((paidResultModel.detail != null) && (paidResultModel.detail.promoCode != null)) {
                msg = getString(R.string.promo_code_error_invalid_peruser_limit, paidResultModel.detail.promoCode.maxPerUserQuota);
            } else if (paidResultModel.additionalInfo != null) {
                msg = getString(R.string.promo_code_error_invalid_peruser_limit, paidResultModel.additionalInfo.maxQuotaPerHead);
            }
        } else if (paidResultModel.reasonCode == 550) {
            msg = getString(R.string.promo_code_error_invalid_poi);
        } else if (paidResultModel.reasonCode == 560) {
            // The region's currency symbol is placed before the formatted minimum amount in the
            // 560 message.
            String symbol = RegionManager.getInstance(getActivity().getApplicationContext()).getCurrencySymbol(cityId);
            if ((paidResultModel.detail != null) && (paidResultModel.detail.promoCode != null)) {
                msg = getString(R.string.promo_code_error_invalid_amount,
                    symbol + FormatUtils.formatDecimalAuto(paidResultModel.detail.promoCode.minimumAmount)
                );
            } else if (paidResultModel.additionalInfo != null) {
                msg = getString(R.string.promo_code_error_invalid_amount,
                    symbol + FormatUtils.formatDecimalAuto((double) paidResultModel.additionalInfo.minSpendingAmount)
                );
            }
        }
        showSingleConfirmButtonDialog(msg, getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardList(null, false, false);
            }
        }, b -> showRewardList(null, false, false), true);
    }

    /**
     * Proceeding removes the urgent flag from the arguments and resubmits with payment details.
     * Going back ends the activity with the ASAPDISABLED value as its result code.
     */
    private void showUrgentOrderDialog(String errorMsg) {
        showCommonConfirmDialog(null,
            errorMsg,
            getString(R.string.takeaway_urgentorder_dialog_proceedpayment),
            getString(R.string.back),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getArguments().remove("isUrgentOrder");
                    submitCheckout(false);
                }
            },
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().setResult(OrderErrorEnum.ASAPDISABLED.value());
                    getActivity().finish();
                }
            });
    }

    /**
     * Cancels the in-app web order when its ID is known. Otherwise nothing happens.
     */
    @Override
    protected void onInAppPaymentCancel() {
        final String orderSearchId = inAppWebPayment != null ? inAppWebPayment.getOrderId() : null;
        if (orderSearchId != null) {
            cancelOrder(orderSearchId, "");
        }
    }

    /**
     * Completes the in-app web payment through the bypass path. It needs both the order ID and the
     * transaction ID.
     */
    @Override
    protected void startPaymentAuth() {
        final String orderSearchId = inAppWebPayment != null ? inAppWebPayment.getOrderId() : null;
        final Long paymentTransactionId = inAppWebPayment != null ? inAppWebPayment.getTransactionId() : null;
        if ((orderSearchId != null) && (paymentTransactionId != null)) {
            completeBypassPayment(orderSearchId, paymentTransactionId);
        }
    }

    /**
     * Builds the loyalty preview request and stores it with its service in the activity-scoped
     * LoyaltyRedeemLayerViewModel, then sends it. Failures are published as a status-and-exception
     * pair on that view model's previewError. The view model's loadingState flag spans the
     * request.
     */
    @Override
    public void loadLoyaltyPreview(final boolean reload) {
        if (getActivity() == null) {
            return;
        }

        final JSONObject requestJson = new JSONObject();
        try {
            MutableLiveData<RewardListRewardResponse> rewardLiveData = getPreviewLiveData();
            List<RewardListRewardResponse.RewardModelRequestModel> cashVoucherRequestModel = null;
            int[] programRequestModel = null;
            if ((rewardLiveData != null) && (rewardLiveData.getValue() != null)) {
                RewardListRewardResponse rewardData = rewardLiveData.getValue();
                cashVoucherRequestModel = new ArrayList<>();
                if (rewardData.getCashVouchers() != null) {
                    for (RewardListRewardResponse.RewardModel cashVoucher : rewardData.getCashVouchers()) {
                        // Unlike loadPaymentPreview, vouchers and offers that carry error text are
                        // left out even when selected.
                        if (cashVoucher.isSelected() && (TextUtils.isEmpty(cashVoucher.getErrorText()))) {
                            cashVoucherRequestModel.add(cashVoucher.toRequestModel());
                        }
                    }
                }

                List<Integer> programs = new ArrayList<>();
                if (rewardData.getExtraOffers() != null) {
                    for (RewardListRewardResponse.RewardModel program : rewardData.getExtraOffers()) {
                        if (program.isSelected() && (TextUtils.isEmpty(program.getErrorText()))) {
                            programs.add(program.getOfferId());
                        }
                    }
                }
                if (rewardData.getRevisitOffers() != null) {
                    for (RewardListRewardResponse.RewardModel program : rewardData.getRevisitOffers()) {
                        if (program.isSelected() && (TextUtils.isEmpty(program.getErrorText()))) {
                            programs.add(program.getOfferId());
                        }
                    }
                }
                programRequestModel = Ints.toArray(programs);
            }
            // 0 stands for no gateway. Only a gateway code above 0 is sent.
            int selectedGatewayId = (gatewayModel != null ? gatewayModel.gateway : 0);

            requestJson.put("regionId", cityId);
            requestJson.put("promoCode", promoCode);

            if ((cashVoucherRequestModel != null) && !cashVoucherRequestModel.isEmpty()) {
                // Lists are sent only when non-empty, converted to JSON with Gson.
                requestJson.put("cashVouchers", new JSONArray(new Gson().toJson(cashVoucherRequestModel)));
            }

            if ((programRequestModel != null) && (programRequestModel.length > 0)) {
                requestJson.put("offerIds", new JSONArray(new Gson().toJson(programRequestModel)));
            }

            requestJson.put("reload", reload);

            if (ThirdPartyPaymentHelper.getAvailableAppIds() != null) {
                // Installed payment apps are sent whenever the list is non-null, including when it
                // is empty.
                requestJson.put("gatewayAppInstalled", new JSONArray(new Gson().toJson(ThirdPartyPaymentHelper.getAvailableAppIds())));
            }
            if (selectedGatewayId > 0) {
                requestJson.put(gatewayKey, selectedGatewayId);
            }

            if (mpgsModel != null) {
                // The whole stored card model is serialised with Gson into mpgsData.
                requestJson.put(mpgsDataKey, new JSONObject(new Gson().toJson(mpgsModel)));
            }

            if (getRedeemableLoyaltyPoints() != null) {
                requestJson.put("loyaltyPointRedeem", new JSONArray(new Gson().toJson(getRedeemableLoyaltyPoints())));
            }

            // The client order ID comes from the argument here, not from the field, and is sent
            // only when that key exists.
            if (optArguments().containsKey("clientOrderId")) {
                requestJson.put("clientOrderId", optArguments().getString("clientOrderId", ""));
            }

            Double percentTips = null;
            Double amountTips = null;
            Boolean amlAutomatically = null;
            if ((paymentViewModel != null) && (paymentViewModel.getViewModel() != null)) {
                if (paymentViewModel.getViewModel().getTipsOption().getValue() != null) {
                    RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getTipsOption().getValue();
                    percentTips = tipsOption.getPercent();
                    amountTips = tipsOption.getAmount();
                }

                amlAutomatically = paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
            }

            if (percentTips != null) {
                requestJson.put("tipsPercent", percentTips);
            }
            if (amountTips != null) {
                requestJson.put("tipsAmount", amountTips);
            }
            if (amlAutomatically != null) {
                requestJson.put("amlToggleIsEnabled", amlAutomatically);
            }

            DecodeDineQrCodeResultModel qrCodeParams = null;
            if (getArguments() != null) {
                qrCodeParams = getArguments().getParcelable("payment_qr_code_result");
            }
            if (qrCodeParams != null) {
                if (qrCodeParams.poi != null) {
                    requestJson.put("PoiID", qrCodeParams.poi.poiId);
                    if (qrCodeParams.poi.dineInInfo != null) {
                        requestJson.put("referenceIdType", qrCodeParams.poi.dineInInfo.referenceIdType);
                        requestJson.put("referenceId", qrCodeParams.poi.dineInInfo.referenceId);
                    }
                }
                // Here the QR region is put after cityId, so it replaces cityId. In
                // loadPaymentInfo the order is the reverse.
                requestJson.put("regionId", qrCodeParams.regionId);
            }

            if (paymentViewModel != null) {
                requestJson.put("orderSearchId", paymentViewModel.getViewModel().getOrderSearchId().getValue());
            }
        } catch (Exception e) {
            // A failure while building is only logged. The request is still sent with whatever
            // keys were put before it.
            Log.e("error", e);
        }

        // Unlike the preview and payment-list paths, the POI takeaway mode does not change the
        // service here. Party food is chosen from the takeaway basket's type.
        final LoyaltyPreviewManager.Service service;
        final String checkoutType = getArguments().getString("checkout_type");
        if ("dinein".equals(checkoutType)) {
            service = LoyaltyPreviewManager.Service.DineIn;
        } else if ("takeaway/delivery".equals(checkoutType)) {
            service = LoyaltyPreviewManager.Service.Delivery;
        } else if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
            service = LoyaltyPreviewManager.Service.PartyFood;
        } else {
            service = LoyaltyPreviewManager.Service.TakeAway;
        }

        // The view model is scoped to the activity, so other screens of the same activity see the
        // stored request and its error state.
        final LoyaltyRedeemLayerViewModel loyaltyRewardViewModel = new ViewModelProvider(getActivity()).get(LoyaltyRedeemLayerViewModel.class);
        loyaltyRewardViewModel.setPreviewRequest(service, requestJson);

        showLoadingView(View.GONE);
        dismissLoadingDialog();
        if (paymentViewModel != null) {
            paymentViewModel.getViewModel().getLoadingState().setValue(true);
        }
        // Any earlier preview error is cleared before the new request starts.
        loyaltyRewardViewModel.getPreviewError().setValue(null);

        LoyaltyPreviewManager.INSTANCE.getLoyaltyPreview(getContext(), service, requestJson.toString(), new IResponseHandler<RewardListRewardResponse>() {
            @Override
            public void onFailure(int i, int i1, Exception e, RewardListRewardResponse model) {
                handleLoyaltyError(i, i1, e, model);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bytes, RewardListRewardResponse model) {
                handleLoyaltySuccess(i, i1, bytes, model);
            }

            void handleLoyaltySuccess(int responseCode, int requestIndex, byte[] bytes, RewardListRewardResponse paidResultModel) {
                onLoyaltyPreviewLoaded(paidResultModel);
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getLoadingState().setValue(false);
                }
            }

            void handleLoyaltyError(int responseCode, int requestIndex, Exception e, RewardListRewardResponse model) {
                // The error is published as a pair of the status code and the exception.
                loyaltyRewardViewModel.getPreviewError().setValue(new Pair<>(responseCode, e));
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getLoadingState().setValue(false);
                }
            }
        });
    }
}
