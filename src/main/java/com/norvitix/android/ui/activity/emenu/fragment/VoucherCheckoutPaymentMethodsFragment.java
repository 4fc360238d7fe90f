/*
 * Runs the voucher purchase checkout on top of PaymentMethodsFragment. It reads the voucher,
 * quantity, POI and date from the fragment arguments, requests a payment preview, a checkout quote
 * and a loyalty preview, then places the voucher order and hands off to whichever payment channel
 * the server response selects. A successful order is stored in orderResult, which the later steps
 * read: cancelling, opening the result page, and the PayPal and Alipay follow-up calls. Failures
 * are sorted by HTTP status and then by reasonCode into dialogs, snackbars, toasts or a refresh of
 * the payment methods. Results from the result page (request code 1) and the PayPal page (request
 * code 3) come back through onActivityResult.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CheckoutManager;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.ContactInfoModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.network.models.VoucherOrderStatus;
import com.norvitix.android.network.models.VoucherOrderStatusModel;
import com.norvitix.android.network.models.VoucherPurchaseErrorResponse;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.services.module.LoyaltyPreviewManager;
import com.norvitix.android.network.services.module.PaymentPreviewManager;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherPaymentResultActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherPaypalPaymentActivity;
import com.norvitix.android.ui.enums.AlipayResultEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UrlOpener;
import unnamed.UnionPayLauncher;
import unnamed.NullSafeUtils;
import unnamed.ThirdPartyPaymentHelper;
import unnamed.InAppWebPayment;
import unnamed.OrderResultHolder;
import unnamed.ReasonMessageMapper;
import unnamed.AnalyticsTracker;
import unnamed.UnionPayHandler;
import unnamed.AlipayPayer;
import unnamed.SnackbarBuilder;

/**
 * Builds voucher-specific request bodies from state that is not declared here and so comes from
 * the base class, such as promoCode, deliveryCode, gatewayModel, mpgsModel, cardInfo,
 * creditCardSession, regionId and paymentViewModel. The base class's hooks are overridden to call
 * the voucher endpoints.
 */
public class VoucherCheckoutPaymentMethodsFragment extends PaymentMethodsFragment {
    /**
     * Copied from the arguments in loadData and sent as couponId with the preview, checkout, order
     * and loyalty requests.
     */
    private int couponId;
    /**
     * Number of vouchers bought. It is sent with every request and passed to the result page.
     */
    private int quantity;
    /**
     * Optional. When set, its poiId goes into order requests as PoiID, and getPoiId falls back to
     * it when there is no gateway and no POI_LIST.
     */
    private PoiModel poi;
    private CouponModel coupon;
    /**
     * Null when the arguments carry no date. In that case the date key is left out of the order
     * body, the query params and the result page extras.
     */
    private String date;

    /**
     * Set by a successful placeOrder and again in startPaypalPayment. While it is null,
     * cancelOrder returns early and showNfcErrorDialog takes its prices from checkoutPaymentInfo.
     */
    private VoucherOrderResultModel orderResult;
    /**
     * Created lazily in handleHttp417Error the first time a 417 body carries a reasonCode.
     */
    private ReasonMessageMapper errorMapper;

    /**
     * The arguments must hold the keys read later, such as contactInfo, specialRequest,
     * voucher_title and photo_url. loadPaymentPreview and finishWithOrderId call getArguments()
     * without a null check.
     */
    public static VoucherCheckoutPaymentMethodsFragment newInstance(Bundle args) {
        VoucherCheckoutPaymentMethodsFragment checkoutFragment = new VoucherCheckoutPaymentMethodsFragment();
        checkoutFragment.setArguments(args);
        return checkoutFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is the tag name with couponId appended. For example, couponId 42 sends
        // the VoucherPayment tag followed by "42".
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.VoucherPayment.getGaTagName() + couponId);
        // bookingTime exists only after startAlipay has created it. Coming back to the screen
        // restarts its timeout so a pending Alipay payment keeps being watched.
        if (bookingTime != null) {
            bookingTime.startTimeout();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Defaults to true, so missing arguments leave the feature enabled.
        boolean should = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            couponId = bundle.getInt("couponId");
            quantity = bundle.getInt("quantity");
            poi = bundle.getParcelable("poiModel");
            coupon = bundle.getParcelable("COUPON_MODEL");
            date = bundle.getString("date", null);
            // A missing visit_count reads as -1. Any value of 0 or less keeps enabled true. For
            // example, visit_count 2 sets should to false and so enabled to false.
            should = bundle.getInt("visit_count", -1) <= 0;

            // Runs before the preview request so the coupon and POI are bound before any reward
            // data arrives.
            bindCouponModel(coupon, poi);
        }

        showLoadingView(View.VISIBLE);
        // Both branches use the same emptyText; only the enabled flag differs.
        if (should) {
            enabled = true;
            emptyText = "v5_Voucher_Payment_Android";
        } else {
            enabled = false;
            emptyText = "v5_Voucher_Payment_Android";
        }
        extraInfo = "v5_Voucher_Loyaltyburn_Android";
        // Always a reload on first load. refreshPreview makes the same call.
        loadPaymentPreview(true);
    }

    @Override
    public void refreshPreview() {
        loadPaymentPreview(true);
    }

    @Override
    protected void updatePayButton() {
        payButton.setBackgroundResource(getButtonBackground());
    }

    @Override
    public void loadPaymentPreview(boolean reload) {
        // Starts from the typed promoCode. The first promo in the current preview that is selected
        // and has no error text replaces it.
        String promoCode = this.promoCode;
        if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null) {
            RewardListRewardResponse rewards = getPreviewLiveData().getValue();
            if (rewards.getPromoCodes() != null) {
                for (RewardListRewardResponse.RewardModel model : rewards.getPromoCodes()) {
                    if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                        promoCode = model.getPromoCode();
                        break;
                    }
                }
            }
        }
        // These stay null until a preview value exists. After that they are empty lists or arrays
        // when nothing is selected, so the server can tell "no preview yet" from "none chosen".
        List<RewardListRewardResponse.RewardModelRequestModel> cashVouchers = null;
        int[] offerIds = null;
        if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null) {
            RewardListRewardResponse rewards = getPreviewLiveData().getValue();
            cashVouchers = new ArrayList<>();
            if (rewards.getCashVouchers() != null) {
                for (RewardListRewardResponse.RewardModel model : rewards.getCashVouchers()) {
                    if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                        cashVouchers.add(model.toRequestModel());
                    }
                }
            }
            // Selected, error-free extra offers come first, then revisit offers, all in one list.
            // For example, extra offer 5 and revisit offer 9 both selected give offerIds {5, 9}.
            List<Integer> offerIdList = new ArrayList<>();
            if (rewards.getExtraOffers() != null) {
                for (RewardListRewardResponse.RewardModel model : rewards.getExtraOffers()) {
                    if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                        offerIdList.add(model.getOfferId());
                    }
                }
            }
            if (rewards.getRevisitOffers() != null) {
                for (RewardListRewardResponse.RewardModel model : rewards.getRevisitOffers()) {
                    if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                        offerIdList.add(model.getOfferId());
                    }
                }
            }
            offerIds = Ints.toArray(offerIdList);
        }
        // All three stay null when there is no view model or no tips option has been chosen, and
        // the preview request receives them as null.
        Double tipsPercent = null;
        Double tipsAmount = null;
        Boolean amlToggleIsEnabled = null;
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            if (paymentViewModel.getViewModel().getSelectedTipsOption().getValue() != null) {
                RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getSelectedTipsOption().getValue();
                tipsPercent = tipsOption.getPercent();
                tipsAmount = tipsOption.getAmount();
            }
            amlToggleIsEnabled = paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
        }
        String sessionId = null;
        if (paymentViewModel != null) {
            sessionId = paymentViewModel.getViewModel().getSessionId().getValue();
        }
        ContactInfoModel contactInfoModel = getArguments().getParcelable("contactInfo");
        Context context = getContext();
        // Returning here when detached means no loading flag is set, so nothing is left waiting
        // for a callback.
        if (context == null) {
            return;
        }
        showLoadingView(View.GONE);
        dismissLoadingDialog();
        if (paymentViewModel != null) {
            // Set before the request; both callbacks below set it back to false.
            paymentViewModel.getViewModel().getPreviewLoading().setValue(true);
        }
        // Sends the selected rewards, tips, AML toggle, redeemable loyalty points and installed
        // third-party app ids, so the quoted price reflects everything chosen on screen.
        PaymentPreviewManager.INSTANCE.getVoucherPaymentPreview(context, contactInfoModel, getArguments().getString("specialRequest"), regionId, promoCode, cashVouchers, offerIds, reload, ThirdPartyPaymentHelper.getAvailableAppIds(), quantity, couponId, tipsPercent, tipsAmount, amlToggleIsEnabled, getRedeemableLoyaltyPoints(), sessionId, null, "PaymentMethodsFragment",
                new IResponseHandler<RewardListRewardResponse>() {
                    @Override
                    public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, RewardListRewardResponse result) {
                        handleSuccess(responseCode, volleyErrorCode, response, result);
                    }

                    public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, RewardListRewardResponse result) {
                        // The base class gets the new rewards first; the loading indicators are
                        // cleared after.
                        onRewardListLoaded(result);
                        showLoadingView(View.GONE);
                        dismissLoadingDialog();
                        if (paymentViewModel != null) {
                            paymentViewModel.getViewModel().getPreviewLoading().setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, int volleyErrorCode, Exception error, RewardListRewardResponse result) {
                        handleFailure(responseCode, volleyErrorCode, error, result);
                    }

                    public void handleFailure(int responseCode, int volleyErrorCode, Exception error, RewardListRewardResponse result) {
                        showLoadingView(View.GONE);
                        dismissLoadingDialog();
                        if (paymentViewModel != null) {
                            paymentViewModel.getViewModel().getPreviewLoading().setValue(false);
                        }
                        // The retry action reruns this method with the same reload flag.
                        showConnectionError(volleyErrorCode, (view) -> {
                            loadPaymentPreview(reload);
                        });
                    }
                });
    }

    /**
     * True when the rewards list has a promo code selected without error text (the one
     * loadPaymentPreview sends in place of the typed code).
     */
    private boolean hasSelectedPromoCode(RewardListRewardResponse rewards) {
        if (rewards != null && rewards.getPromoCodes() != null) {
            for (RewardListRewardResponse.RewardModel model : rewards.getPromoCodes()) {
                if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void loadPaymentInfo(boolean reload) {
        if (gatewayModel != null) {
            PaymentGateway.fromCode(gatewayModel.gateway);
        }

        JSONObject root = new JSONObject();
        try {
            // The typed code is sent only when the preview has no selected, error-free promo. That
            // promo has already been sent by loadPaymentPreview. If the live data exists but holds
            // no value, hasSelectedPromoCode gets null and returns false, so the typed code is
            // sent.
            if (promoCode != null && (getPreviewLiveData() == null || !hasSelectedPromoCode(getPreviewLiveData().getValue()))) {
                root.put("promoCode", promoCode);
            }
            if (deliveryCode != null) {
                root.put("deliveryCode", deliveryCode.code);
            }
            if (gatewayModel != null) {
                root.put("gateway", gatewayModel.gateway);
                // Card metadata is nested under metaData only for the Google Pay gateway and only
                // when cardInfo carries metaData.
                if (gatewayModel.gateway == PaymentGateway.GooglePay.value() && cardInfo != null && cardInfo.metaData != null) {
                    JSONObject googlePayInfo = new JSONObject();
                    googlePayInfo.put("ccn", cardInfo.metaData.ccn);
                    googlePayInfo.put("cardType", cardInfo.metaData.cardType);
                    googlePayInfo.put("expiry", cardInfo.metaData.expiry);
                    googlePayInfo.put("cvv", cardInfo.metaData.cvv);
                    googlePayInfo.put("cardDisplayName", cardInfo.metaData.cardDisplayName);
                    googlePayInfo.put("bankBranchCode", cardInfo.metaData.bankBranchCode);
                    googlePayInfo.put("bankCode", cardInfo.metaData.bankCode);
                    googlePayInfo.put("bankName", cardInfo.metaData.bankName);
                    googlePayInfo.put("expiryMonth", cardInfo.metaData.expiryMonth);
                    googlePayInfo.put("expiryYear", cardInfo.metaData.expiryYear);
                    googlePayInfo.put("userCreditCardId", cardInfo.metaData.userCreditCardId);
                    googlePayInfo.put("isExpired", cardInfo.metaData.isExpired);
                    root.put("metaData", googlePayInfo);
                }
            }
            if (cardInfo != null) {
                if (cardInfo.walletRegion != null) {
                    root.put("walletRegion", cardInfo.walletRegion);
                }
            }

            if (cardInfo != null && cardInfo.getPromotions() != null) {
                // Only the first selected card promotion is sent; later selections are ignored.
                for (CreditCardPromotionModel model : cardInfo.getPromotions()) {
                    if (model.isSelected()) {
                        root.put("partnerPromotionId", model.getPromotionId());
                        break;
                    }
                }
            }
            root.put("quantity", quantity);
            root.put("couponId", couponId);
            if (mpgsModel != null) {
                JSONObject mpgsObj = new JSONObject();
                mpgsObj.put("userCreditCardId", mpgsModel.userCreditCardId);
                mpgsObj.put("cardType", mpgsModel.cardType);
                mpgsObj.put("bankCode", mpgsModel.bankCode);

                // saveCard is included only when a card session exists.
                if (creditCardSession != null) {
                    mpgsObj.put("saveCard", creditCardSession.saveCard);
                }
                appendCardData(mpgsObj);
                root.put("mpgsData", mpgsObj);
                // When no gateway was chosen, it is inferred from the card type. An Amex card
                // gives the Amex gateway, a UnionPay card the UnionPay gateway, and any other card
                // MPGS.
                if (gatewayModel == null) {
                    if (mpgsModel.cardType == PaymentCardType.AmericanExpress.getId()) {
                        root.put("gateway", PaymentGateway.Amex.value());
                    } else if (mpgsModel.cardType == PaymentCardType.UnionPay.getId()) {
                        root.put("gateway", PaymentGateway.UnionPay.value());
                    } else {
                        root.put("gateway", PaymentGateway.MPGS.value());
                    }
                }
            }
            root.put("regionId", regionId);
            // Contact info and specialRequest go out only when requireContactInfo is true.
            // specialRequest is still sent when contactInfo is missing.
            if (getArguments().getBoolean("requireContactInfo")) {
                ContactInfoModel contactInfoModel = getArguments().getParcelable("contactInfo");
                if (contactInfoModel != null) {
                    JSONObject contactObj = new JSONObject();
                    contactObj.put("name", contactInfoModel.name);
                    contactObj.put("email", contactInfoModel.email);
                    contactObj.put("phoneAreaCode", contactInfoModel.phoneAreaCode);
                    contactObj.put("phone", contactInfoModel.phone);
                    contactObj.put("dinerTitle", contactInfoModel.title);
                    root.put("contactInfo", contactObj);
                }
                root.put("specialRequest", getArguments().getString("specialRequest"));
            }
            List<String> gatewayAppInstalled = ThirdPartyPaymentHelper.getAvailableAppIds();
            // The key is omitted when no known payment apps are installed or the helper returns
            // null.
            if (gatewayAppInstalled != null && !gatewayAppInstalled.isEmpty()) {
                root.put("gatewayAppInstalled", new JSONArray(gatewayAppInstalled));
            }
            appendExtraParams(root);
        } catch (Exception e) {
            dismissLoadingDialog();
            Toast.makeText(getContext(), getString(R.string.empty_general_api_error_message), Toast.LENGTH_SHORT).show();
            Log.e("Error", e);
        }

        showLoadingView(View.GONE);
        dismissLoadingDialog();
        if (paymentViewModel != null) {
            paymentViewModel.getViewModel().getCheckoutLoading().setValue(true);
        }

        // The quote comes back as CheckoutPaymentInfoModel. Its billing drives the price shown and
        // the list of gateways.
        CheckoutManager.getInstance().getVoucherCheckoutPayment(regionId, couponId, quantity, root.toString(), new IResponseHandler<CheckoutPaymentInfoModel>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, CheckoutPaymentInfoModel result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, CheckoutPaymentInfoModel result) {
                // A successful quote clears the cached cart promo code and both flags. After that,
                // failures use the later-load branches in handleFailure.
                VoucherEditCartFragment.cachedPromoCode = null;
                isFirstLoad = false;
                hasNewCard = false;
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getCheckoutLoading().setValue(false);
                }
                dismissLoadingDialog();

                checkoutPaymentInfo = result;

                // Prices and gateways update only when billing is present; a result without
                // billing still replaces checkoutPaymentInfo.
                if (checkoutPaymentInfo != null && checkoutPaymentInfo.billing != null) {
                    updatePriceAndGateways(checkoutPaymentInfo.billing.totalPrice, checkoutPaymentInfo.billing.finalPrice,
                            checkoutPaymentInfo.gateway, checkoutPaymentInfo.availableOffers);
                }
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, CheckoutPaymentInfoModel result) {
                handleFailure(responseCode, volleyErrorCode, error, result);
            }

            public void handleFailure(int responseCode, int volleyErrorCode, Exception error, CheckoutPaymentInfoModel result) {
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getCheckoutLoading().setValue(false);
                }
                // For 417 with a parsed result, the reasonCode picks the dialog. With a null
                // result nothing is shown.
                if (responseCode == 417) {
                    if (result != null) {
                        if (result.reasonCode ==
                                OrderErrorEnum.LoyaltyProgramInsufficientAmount.value() ||
                                result.reasonCode ==
                                        OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
                            showLoyaltyError(
                                    result.additionalInfo == null ? null : result.additionalInfo.getUnavailableMembershipPointTypes(),
                                    result.reasonCode);
                        } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferInvalid.value() ||
                                result.reasonCode == 12010) {
                            showOfferInvalidDialog();
                        } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotafilled.value()) {
                            showOfferQuotaFilledDialog();
                        } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentOfferQuotaUsed.value()) {
                            showOfferUsedDialog();
                        } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorPaymentMpgsSessionExpired.value()) {
                            showCreditCardError(result.reasonCode);
                        }else if (result.reasonCode == OrderErrorEnum.ApiErrorUnavailableOffer.value()) {
                            showUnavailableOfferDialog(result.message, result.additionalInfo, false);
                        } else {
                            // Any other reason code is read again from the raw Volley error body
                            // by handleHttp417Error.
                            handleHttp417Error(error);
                        }
                    }
                } else if (responseCode == 499) {
                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                    // Nothing is shown when no NorviTixSuperActivity is available.
                    if (norviTixSuperActivity == null) {
                        return;
                    }

                    // for additionalInfo.url if exists, redirect to URL
                    if (result != null && result.additionalInfo != null && result.additionalInfo.getUrl() != null
                            && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                        UrlOpener.openUrl(norviTixSuperActivity, result.additionalInfo.getUrl());
                    } // for message if exists, show dialog with API message and retryAction
                    else if (result != null && result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        norviTixSuperActivity.showPromptDialog(-1,
                                null,
                                result.message,
                                null,
                                null, view -> refreshPaymentMethods(), null, null, false);
                    } // for toast message if exists, show toast with API message only
                    else if (result != null && result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(norviTixSuperActivity, result.message, Toast.LENGTH_LONG).show();
                    } else {
                        // Customized error messages
                        norviTixSuperActivity.showPromptDialog(-1,
                                null,
                                getString(R.string.empty_network_unavailable_message),
                                null,
                                null, view -> refreshPaymentMethods(), null, null, false);
                    }
                } else if (isFirstLoad) {
                    showConnectionError(responseCode, view -> refreshPaymentMethods());
                } else {
                    // After a newly added card, both the button and the dismiss handler show the
                    // loading dialog again and refresh, so the card can be fetched again.
                    if (hasNewCard) {
                        showSingleConfirmButtonDialog(getString(R.string.credit_card_cannot_get_info),
                                getString(R.string.retry_upload),
                                view -> {
                                    showLoadingDialog(false);
                                    refreshPaymentMethods();
                                },
                                dialog -> {
                                    showLoadingDialog(false);
                                    refreshPaymentMethods();
                                }, true);
                    } else {
                        showConnectionError(responseCode, view -> refreshPaymentMethods());
                    }
                }
            }
        }, this, reload);
    }

    @Override
    protected void submitOrder() {
        // reload is false, so placeOrder requires a gateway and includes gateway and card data.
        placeOrder(false);
    }

    @Override
    protected void placeOrder(boolean reload) {
        final PaymentParameters selectedSolution;
        // The first selected card promotion supplies the PaymentParameters. They are added to
        // mpgsData and passed on to 3-D Secure.
        List<CreditCardPromotionModel> cardPromotionList = cardInfo == null ? null : cardInfo.getPromotions();
        CreditCardPromotionModel selectedPromotionModel = null;
        if (cardPromotionList != null) {
            for (CreditCardPromotionModel model : cardPromotionList) {
                if (model.isSelected()) {
                    selectedPromotionModel = model;
                    break;
                }
            }
        }
        selectedSolution = selectedPromotionModel == null ? null : selectedPromotionModel.getPaymentParameters();

        JSONObject root = new JSONObject();

        try {
            // Unlike loadPaymentInfo, the typed promoCode is always sent here, whatever the
            // preview has selected.
            if (promoCode != null) {
                root.put("promoCode", promoCode);
            }
            if (deliveryCode != null) {
                root.put("deliveryCode", deliveryCode.code);
            }
            root.put("quantity", quantity);
            root.put("couponId", couponId);

            root.put("regionId", regionId);
            if (poi != null) {
                root.put("PoiID", String.valueOf(poi.poiId));
            }

            if (date != null) {
                root.put("date", date);
            }
            if (cardInfo != null) {
                if (resolvePaymentGatewayId() != null) {
                    root.put("paymentGatewayAccountId", resolvePaymentGatewayId());
                }
            }

            if (cardInfo != null) {
                if (cardInfo.walletRegion != null) {
                    root.put("walletRegion", cardInfo.walletRegion);
                }
            }

            // Without reload, a missing gatewayModel ends placeOrder right here, so no order
            // request is sent. Here the gateway goes out as a string, while loadPaymentInfo sends
            // it as a number.
            if (!reload) {
                if (gatewayModel == null) {
                    return;
                }
                root.put("gateway", String.valueOf(gatewayModel.gateway));
                if (mpgsModel != null) {
                    JSONObject mpgsObj = new JSONObject();
                    if (mpgsModel != null) {
                        mpgsObj.put("userCreditCardId", mpgsModel.userCreditCardId);
                        mpgsObj.put("cardType", mpgsModel.cardType);
                        mpgsObj.put("bankCode", mpgsModel.bankCode);
                    }
                    appendCardData(mpgsObj);
                    // The session id of a live card session wins. Otherwise the stored card's
                    // session id is used if it is non-empty, and if neither exists the key is left
                    // out.
                    if (creditCardSession != null) {
                        mpgsObj.put("sessionId", creditCardSession.sessionId);
                    } else if (mpgsModel != null && !NullSafeUtils.isNullOrEmpty(mpgsModel.sessionId)) {
                        mpgsObj.put("sessionId", mpgsModel.sessionId);
                    }
                    // Adds the promotion's account, point type and point-use flag when a card
                    // promotion was selected.
                    if (selectedSolution != null) {
                        mpgsObj.put("paymentGatewayAccountId", selectedSolution.getPaymentGatewayAccountId());
                        mpgsObj.put("membershipPointType", selectedSolution.getMembershipPointType());
                        mpgsObj.put("useMembershipPoint", selectedSolution.getUseMembershipPoint());
                    }
                    root.put("mpgsData", mpgsObj);
                }
            }
            if (getArguments() != null && getArguments().getBoolean("requireContactInfo")) {
                ContactInfoModel contactInfoModel = getArguments().getParcelable("contactInfo");
                if (contactInfoModel != null) {
                    JSONObject contactObj = new JSONObject();
                    contactObj.put("name", contactInfoModel.name);
                    contactObj.put("email", contactInfoModel.email);
                    contactObj.put("phoneAreaCode", contactInfoModel.phoneAreaCode);
                    contactObj.put("phone", contactInfoModel.phone);
                    contactObj.put("dinerTitle", contactInfoModel.title);
                    root.put("contactInfo", contactObj);
                }
                if (getArguments() != null) {
                    root.put("specialRequest", getArguments().getString("specialRequest"));
                }
            }
            List<String> gatewayAppInstalled = ThirdPartyPaymentHelper.getAvailableAppIds();
            if (gatewayAppInstalled != null && !gatewayAppInstalled.isEmpty()) {
                root.put("gatewayAppInstalled", new JSONArray(gatewayAppInstalled));
            }

            // Fixed success and cancel URLs are sent with the order body.
            root.put("successUrl", "https://localhost/payment/success");
            root.put("cancelUrl", "https://localhost/payment/cancel");

            // Runs after all the standard keys, inside the same try.
            appendExtraParams(root);
        } catch (Exception e) {
            dismissLoadingDialog();
            Toast.makeText(getContext(), getString(R.string.empty_general_api_error_message), Toast.LENGTH_SHORT).show();
            Log.e("Error", e);
        }

        // The query parameters repeat the main body fields. gateway is added only on a non-reload
        // order that has a gateway.
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(couponId));
        params.put("regionId", String.valueOf(regionId));
        params.put("quantity", String.valueOf(quantity));
        if (!reload && gatewayModel != null) {
            params.put("gateway", String.valueOf(gatewayModel.gateway));
        }
        if (promoCode != null) {
            params.put("promoCode", promoCode);
        }
        if (deliveryCode != null) {
            params.put("deliveryCode", deliveryCode.code);
        }
        if (poi != null) {
            params.put("PoiID", String.valueOf(poi.poiId));
        }
        if (date != null) {
            params.put("date", date);
        }
        Log.d("voucherOrder start");
        CouponManager.getInstance().voucherOrder(params, root.toString(), new IResponseHandler<VoucherOrderResultModel>() {

            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                // A null result does nothing, so the pay button stays in whatever state it was.
                if (result != null) {
                    orderResult = result;
                    orderId = result.internalReferenceId;
                    // Orders the server marks skipPayment, and any UnionPay gateway order, skip
                    // the payment channel. They complete at once using the transaction id.
                    boolean isPaidOrReservedVoucherOrder = orderResult.skipPayment;
                    if (isPaidOrReservedVoucherOrder || gatewayModel.gateway == PaymentGateway.UnionPay.value()) {
                        completeBypassPayment(String.valueOf(orderResult.transactionId), NullSafeUtils.toLong(orderResult.transactionId));
                    } else {
                        CreditCardSessionModel sessionModel = creditCardSession;
                        // The checks run in order and the first match wins: urlPayment, then the
                        // plain url, then the WeChat, MineSec, Alipay, PayPal and UnionPay app
                        // flows, and last 3-D Secure with the card session.
                        if (result.urlPayment != null && !TextUtils.isEmpty(result.urlPayment.getUrl())) {
                            // Only the target "InAppWebview", in any letter case, opens the in-app
                            // web payment. Any other target opens the payment page through
                            // openPaymentPage.
                            if ("InAppWebview".equalsIgnoreCase(result.urlPayment.getTarget())) {
                                inAppWebPayment = new InAppWebPayment(
                                        result.urlPayment.getUrl(),
                                        String.valueOf(result.transactionId),
                                        result.transactionId
                                );
                                inAppWebPayment.open(VoucherCheckoutPaymentMethodsFragment.this);
                            } else {
                                openPaymentPage(Uri.parse(result.urlPayment.getUrl()),
                                        PaymentGateway.fromCode(gatewayModel.gateway),
                                        "Voucher",
                                        String.valueOf(result.internalReferenceId));
                            }
                        } else if (!TextUtils.isEmpty(result.url)) {
                            openPaymentPage(Uri.parse(result.url),
                                    PaymentGateway.fromCode(gatewayModel.gateway),
                                    "Voucher",
                                    String.valueOf(result.internalReferenceId));
                        } else if (gatewayModel.gateway == PaymentGateway.WeChat.value() && result.wechatPayData != null) {
                            launchWechatPay(getActivity(), result.wechatPayData, result.internalReferenceId);
                        } else if (gatewayModel.gateway == PaymentGateway.MineSec.value()) {
                            // MineSec goes to this callback's own failure handler with code -10.
                            // That code is not a listed case, so it reaches the default error
                            // snackbar.
                            handleFailure(-10, 0, new Exception("SoftPhoneNotSupport"), null);
                        } else if (gatewayModel.gateway == PaymentGateway.Alipay.value() && result.alipayData != null) {
                            startAlipay(result.alipayData.parameters, result.internalReferenceId);
                        } else if (gatewayModel.gateway == PaymentGateway.PayPal.value()) {
                            startPaypalPayment(result);
                        } else if (gatewayModel.gateway == PaymentGateway.UnionPayApp.value()) {
                            startUnionPayApp(result);
                        } else if (gatewayInteractor != null && sessionModel != null) {
                            // The session gets the new transaction id, and the final price when
                            // billing is present, before 3-D Secure starts.
                            sessionModel.paymentTransactionId = String.valueOf(result.transactionId);
                            if (result.billing != null) {
                                sessionModel.amount = result.billing.finalPrice;
                            }
                            Log.d("voucherOrder check3dsEnrollment");
                            gatewayInteractor.start3DSecureWithParameters(sessionModel, regionId, getActivity(), selectedSolution);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, VoucherOrderResultModel result) {
                handleFailure(responseCode, volleyErrorCode, error, result);
            }

            public void handleFailure(int responseCode, int volleyErrorCode, Exception error, VoucherOrderResultModel result) {
                // The pay button is enabled again first, whatever the failure status.
                if (payButton != null) {
                    setPayButtonEnabled(true);
                }
                dismissLoadingDialog();
                switch (responseCode) {
                    // Status -1 is handled as a network error and shown as a snackbar.
                    case -1:
                        SnackbarBuilder.showMessage(rootView,
                                getString(R.string.voucher_network_error),
                                R.drawable.no_network_toast_icon);
                        break;
                    case 404:
                        showErrorDialog(getString(R.string.voucher_no_available_voucher), false);
                        break;
                    case 417:
                        // The reason code is read from the raw error body.
                        handleHttp417Error(error);
                        break;
                    case 499:
                        // Same server-driven 499 handling as the checkout quote, except the
                        // dialogs have no retry action. A null result shows nothing.
                        if (result != null) {
                            NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                            if (norviTixSuperActivity == null) {
                                return;
                            }

                            // for additionalInfo.url if exists, redirect to URL
                            if (result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && result.additionalInfo != null && result.additionalInfo.url != null) {
                                UrlOpener.openUrl(norviTixSuperActivity, result.additionalInfo.url);
                            } // for message if exists, show dialog with API message only
                            else if (result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE && result.message != null) {
                                norviTixSuperActivity.showPromptDialog(-1, null, result.message, null, null
                                        , null, null, null, false);
                            } // for toast message if exists, show toast with API message only
                            else if (result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST && result.message != null) {
                                Toast.makeText(norviTixSuperActivity, result.message, Toast.LENGTH_LONG).show();
                            } else {
                                // Customized error messages
                                norviTixSuperActivity.showPromptDialog(-1,
                                        null,
                                        getString(R.string.empty_network_unavailable_message),
                                        null,
                                        null, null, null, null, false);
                            }
                        }
                        break;
                    case 480:
                        // Only the no-quota case passes exitPage true, so OK finishes the screen
                        // with backToDetailPage.
                        showErrorDialog(getString(R.string.voucher_order_no_quota), true);
                        break;
                    case 481:
                        showErrorDialog(getString(R.string.voucher_not_enough_stock), false);
                        break;
                    case 482:
                        // The per-user limit is read from the error body arguments.
                        showOrderLimitError(error);
                        break;
                    default:
                        SnackbarBuilder.showMessage(rootView,
                                getString(R.string.voucher_order_api_error),
                                R.drawable.common_toast_error);
                        break;
                }
            }
        }, this);
    }

    /**
     * PayPal runs in its own activity with the order url. Its outcome comes back to
     * onActivityResult under request code 3, which reads orderResult.
     */
    private void startPaypalPayment(VoucherOrderResultModel result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        orderResult = result;
        Intent intent = new Intent(activity, VoucherPaypalPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("voucher_paypal_payment_url", result.url);
        intent.putExtras(bundle);
        // request code 3: PayPal payment page
        startActivityForResult(intent, 3);
    }

    protected void startUnionPayApp(VoucherOrderResultModel result) {
        // A transaction reference id is required. Without one the order is cancelled, a toast
        // shows the cancelled-payment message and the pay button is enabled again.
        if (result != null
                && result.unionPayAppData != null
                && result.unionPayAppData.getTransactionReferenceId() != null) {
            UnionPayLauncher unionPayWrapper = new UnionPayHandler();
            // UnionPayApp is recorded as the pending gateway before the app is launched with this
            // fragment as the callback target.
            setPendingGateway(PaymentGateway.UnionPayApp);
            unionPayWrapper.startPayment(getContext(), result.unionPayAppData.getTransactionReferenceId(), this);
        } else {
            Toast.makeText(getContext(), getString(R.string.payment_sr2_cancelledpayment), Toast.LENGTH_LONG).show();
            cancelOrder(orderId, "");
            setPayButtonEnabled(true);
        }
    }

    private void showOrderLimitError(Exception error) {
        try {
            // Stays "0" when the error is not a VolleyError or the body has no arguments. For
            // example, a body with arguments.maxQuotaPerHead 3 gives a message with "3".
            String maxQuotaPerHead = "0";
            if (error instanceof VolleyError) {
                String errorString = new String(((VolleyError) error).networkResponse.data);
                VoucherPurchaseErrorResponse errorResp = new Gson().fromJson(errorString, VoucherPurchaseErrorResponse.class);
                if (errorResp.arguments != null) {
                    maxQuotaPerHead = String.valueOf(errorResp.arguments.maxQuotaPerHead);
                }
            }
            showErrorDialog(getString(R.string.voucher_quantity_user_max_order, maxQuotaPerHead), false);
        } catch (Exception e) {
            Log.e("Error on handling HTTP 482 error", e);
        }
    }

    private void showPurchaseErrorDialog(VoucherPurchaseErrorResponse errorResp) {
        // The invalid-reselect message is the default. It stays for 460, 500 and 510 and for any
        // unlisted code.
        String errMsg = getString(R.string.promo_code_invalid_reselect);
        switch (errorResp.reasonCode) {
            case 460:
            case 500:
                errMsg = getString(R.string.promo_code_invalid_reselect);
                break;
            case 550:
                errMsg = getString(R.string.promo_code_error_invalid_poi);
                break;
            case 510:
                errMsg = getString(R.string.promo_code_invalid_reselect);
                break;
            case 520:
                errMsg = getString(R.string.promo_code_error_invalid_service);
                break;
            case 530:
                errMsg = getString(R.string.promo_code_error_quota_filled);
                break;
            case 540:
                // For 540, additionalInfo wins over arguments. If both are missing, the default
                // message stays.
                if (errorResp.additionalInfo != null) {
                    errMsg = getString(R.string.promo_code_error_invalid_peruser_limit, errorResp.additionalInfo.maxQuotaPerHead);
                } else if (errorResp.arguments != null) {
                    errMsg = getString(R.string.promo_code_error_invalid_peruser_limit, errorResp.arguments.maxQuotaPerHead);
                }
                break;
            case 560:
                if (errorResp.additionalInfo != null) {
                    // For 560 the amount message replaces the default only when priceTag is
                    // non-empty.
                    if (!NullSafeUtils.isNullOrEmpty(errorResp.additionalInfo.priceTag)) {
                        errMsg = getString(R.string.promo_code_error_invalid_amount, errorResp.additionalInfo.priceTag);
                    }
                }
                break;
            default:
                break;
        }
        // Both OK and dismissing the dialog call applyPromoCode with a null code.
        showSingleConfirmButtonDialog(errMsg, getString(R.string.ok),
                view -> applyPromoCode(null, false),
                dialog -> applyPromoCode(null, false), true);
    }

    private void handleHttp417Error(Exception error) {
        try {
            if (error instanceof VolleyError) {
                String errorString = new String(((VolleyError) error).networkResponse.data);
                VoucherPurchaseErrorResponse errorResp = new Gson().fromJson(errorString, VoucherPurchaseErrorResponse.class);
                // A body without a reasonCode, or a code not listed below, shows nothing.
                if (errorResp.reasonCode != null) {
                    if (errorMapper == null) {
                        errorMapper = new ReasonMessageMapper();
                    }
                    switch (errorResp.reasonCode) {
                        // 400 shows the unavailable-offer dialog with the server message.
                        case 400:
                            showUnavailableOfferDialog(errorResp.message, null, true);
                            break;
                        case 460:
                        case 500:
                        case 510:
                        case 520:
                        case 530:
                        case 540:
                        case 550:
                        case 560:
                            // All promo-code reasons go through showPurchaseErrorDialog, which
                            // picks the text per code.
                            showPurchaseErrorDialog(errorResp);
                            break;
                        case 700:
                        case 701:
                            showLoyaltyError(
                                    errorResp.additionalInfo != null ? errorResp.additionalInfo.unavailableMembershipPointTypes : null,
                                    errorResp.reasonCode.intValue());
                            break;
                        case 1000:
                        case 1001:
                            showErrorDialog(getString(R.string.voucher_payment_failed_login_error), false);
                            break;
                        case 2000:
                            showErrorDialog(getString(R.string.voucher_not_enough_stock_date), false);
                            break;
                        case 2010:
                            showOfferInvalidDialog();
                            break;
                        case 2011:
                            showOfferQuotaFilledDialog();
                            break;
                        case 2012:
                            showOfferUsedDialog();
                            break;
                        case 2100:
                            showErrorDialog(getString(R.string.voucher_order_redemption_select_location_invalid_error), false);
                            break;
                        case 10010:
                        case 10020:
                            // The mapper turns these two reason codes into string resource ids.
                            showErrorDialog(getString(errorMapper.getStringResId(errorResp.reasonCode.intValue())), false);
                            break;
                        case 12010:
                            // 12010 shows no message; it only reloads the payment methods.
                            refreshPaymentMethods();
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors and a null networkResponse end here, and nothing is shown to the user.
            Log.e("Error on handling HTTP 417 error", e);
        }
    }

    private void showErrorDialog(String msg, final boolean exitPage) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Every error dialog first sends a VOUCHERFAIL event tagged with region and voucher ids.
        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(),
                "CityID:" + regionId + "; VoucherID:" + couponId);

        final SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", msg);
        args.putString("btnString", getString(R.string.ok));
        dialog.setArguments(args);
        // Not cancelable, so the only way out is OK, which always leaves the screen.
        dialog.setCancelable(false);
        dialog.setOkListener(view -> {

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return;
            }
            dialog.dismissAllowingStateLoss();
            // exitPage returns RESULT_OK with backToDetailPage; otherwise the activity handles a
            // back press.
            if (exitPage) {
                Intent backIntent = new Intent();
                backIntent.putExtra("backToDetailPage", true);
                fragmentActivity.setResult(Activity.RESULT_OK, backIntent);
                fragmentActivity.finish();
            } else {
                fragmentActivity.onBackPressed();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void cancelOrder(final String orderId, String transactionId) {
        // The pay button is enabled again even when there is no order to cancel.
        setPayButtonEnabled(true);
        // orderResult is what gets sent to the cancel endpoint, so without a placed order nothing
        // is requested.
        if (orderResult == null) {
            Log.e("paidResultModel null");
            return;
        }

        showLoadingDialog(false);
        CouponManager.getInstance().cancelOrder(orderResult, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                dismissLoadingDialog();
                Log.d("Cancel order success: " + responseCode);
                try {
                    // The response string is parsed as an order status. Parse failures are logged
                    // and nothing else happens.
                    VoucherOrderStatusModel model = new Gson().fromJson(result, VoucherOrderStatusModel.class);
                    // Only a Paid status reacts. It offers to go to the result page with the
                    // orderId passed to cancelOrder. Any other status just closes the loading
                    // dialog.
                    if (model.getStatus() == VoucherOrderStatus.Paid) {
                        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
                        Bundle args = new Bundle();
                        args.putString("message", activity.getString(R.string.voucher_payment_error_neworder));
                        args.putString("btnString", activity.getString(R.string.voucher_payment_error_neworder_myvoucher));
                        dialog.setArguments(args);
                        dialog.setCancelable(false);
                        dialog.setOkListener(view -> {
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.e("Error on dismiss", e);
                            }
                            finishWithOrderId(orderId);
                        });

                        dialog.show(getChildFragmentManager(), null);
                    }
                } catch (Exception e) {
                    Log.e("Error on parse response", e);
                }
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, String result) {
                Log.e("Error on cancel order: " + responseCode);
                dismissLoadingDialog();
            }
        }, this);
    }

    @Override
    protected void finishWithOrderId(final String orderId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Opens the result page with success false. The full order goes through OrderResultHolder,
        // and the extras carry the main figures.
        Intent intent = new Intent(activity, VoucherPaymentResultActivity.class);

        if (getArguments() != null) {
            intent.putExtra("COUPON_MODEL", (CouponModel) getArguments().getParcelable("COUPON_MODEL"));
            intent.putExtra("isNewUser", getArguments().getBoolean("isNewUser", false));
            intent.putExtra("isBizRegister", getArguments().getBoolean("isBizRegister", false));
        }
        intent.putExtra("orderSearchId", orderId);

        if (orderResult != null) {
            OrderResultHolder.getInstance().setResult(orderResult);
            intent.putExtra("isForfeitCharged", orderResult.isForfeitCharged);
        }

        intent.putExtra("referenceNo", orderResult != null ? orderResult.referenceNo : null);
        intent.putExtra("quanity", quantity);
        if (orderResult != null && orderResult.priceTag != null) {
            // Both price extras are set only when the order has a priceTag.
            intent.putExtra("totalPrice", orderResult.price);
            intent.putExtra("totalPriceTag", orderResult.priceTag);
        }
        if (promoCode != null) {
            intent.putExtra("promoCode", promoCode);
        }
        if (deliveryCode != null) {
            intent.putExtra("deliveryCode", deliveryCode);
        }
        intent.putExtra("totalPoint", formatTotalPoint(quantity));
        intent.putExtra("success", false);
        intent.putExtra("voucher_title", getArguments().getString("voucher_title"));
        if (date != null) {
            intent.putExtra("date", date);
        }

        // Request code 1: a RESULT_OK from the result page finishes this activity in
        // onActivityResult.
        intent.putExtra("photo_url", getArguments().getString("photo_url"));
        // request code 1: payment result page
        startActivityForResult(intent, 1);
    }

    @Override
    protected int getPoiId() {
        // The POI is resolved in order: the gateway's poiId, the first entry of POI_LIST, the poi
        // field, and last coupon.poiId.
        if (gatewayModel != null) {
            return gatewayModel.poiId;
        }

        ArrayList<PoiModel> poiList = getArguments() != null ? getArguments().getParcelableArrayList("POI_LIST") : null;
        PoiModel poi;
        if (poiList != null && poiList.size() > 0) {
            poi = poiList.get(0);
        } else {
            poi = this.poi;
            if (poi == null) {
                // Reached only when there is no gateway, no POI_LIST and no poi. At that point
                // coupon must have been bound from the arguments.
                return coupon.poiId;
            }
        }
        return poi.poiId;
    }

    @Override
    protected int getCommodityType() {
        // -1 when no gateway has been chosen yet.
        return gatewayModel != null ? gatewayModel.commodityType : -1;
    }

    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        return GAActionGroupEnum.VoucherRelated;
    }

    @Override
    protected String buildPaymentLogTag() {
        // For example, regionId 1, couponId 42 and POI 7 give "CityId:1; VoucherId:42; POIID:7;
        // Sr:payment".
        return "CityId:" + regionId +
                "; VoucherId:" + couponId +
                "; POIID:" + getPoiId() +
                "; Sr:payment";
    }

    @Override
    protected void startAlipay(String payInfo, String transactionId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The payer is created once and reused. Its callback keeps the transactionId from the call
        // that created it.
        if (bookingTime == null) {
            bookingTime = new AlipayPayer(activity, new AlipayPayer.PayCallback() {

                @Override
                public boolean isSkipTimeout() {
                    return false;
                }

                @Override
                public void onResult(String result) {
                    if (result == null) {
                        result = "";
                    }
                    // the result looks like "resultStatus={...};result={...};memo={...}"
                    String[] resultArr = result.split(";");
                    String resultStatus = "";
                    String memo = "";
                    String message = "";
                    for (String r : resultArr) {
                        String key = r.substring(r.indexOf("{") + 1, r.indexOf("}"));
                        if (r.contains("resultStatus=")) {
                            resultStatus = key;
                        } else if (r.contains("result=")) {
                            message = key;
                        } else if (r.contains("memo=")) {
                            memo = key;
                        }
                    }

                    if (resultStatus.contains(AlipayResultEnum.OK.getCode())) {
                        // A success status submits memo, result and status to the server only when
                        // the result text is non-empty. Otherwise the failure snackbar is shown.
                        if (!NullSafeUtils.isNullOrEmpty(message) && !
                                NullSafeUtils.isNullOrEmpty(resultStatus)) {
                            Map<String, String> params = buildAlipayResultMap(memo, message, resultStatus);
                            submitAlipayResult(params);
                        } else {
                            dismissLoadingDialog();
                            publishEmptyState();
                        }
                    } else if (resultStatus.contains(AlipayResultEnum.ALIPAYBACKENDOVERTIME.getCode())
                            || resultStatus.contains(AlipayResultEnum.ALIPAYTRANSACTIONERROR.getCode())) {
                        showNfcErrorDialog();
                        dismissLoadingDialog();
                    } else if (resultStatus.contains(AlipayResultEnum.CANCELBYUSER.getCode())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("regionId", String.valueOf(orderResult.regionId));
                        params.put("internalReferenceId", String.valueOf(transactionId));
                        cancelAlipayPayment(params);
                        buildBookingJson();
                        dismissLoadingDialog();
                    } else if (resultStatus.contains(AlipayResultEnum.CONNECTIONERROR.getCode())) {
                        dismissLoadingDialog();
                        showNfcErrorDialog();
                    } else {
                        dismissLoadingDialog();
                        showNfcErrorDialog();
                    }
                    // Runs after every branch, so the user can pay again whatever the outcome.
                    setPayButtonEnabled(true);
                }

                @Override
                public void onTimeout() {
                    showNfcErrorDialog();
                }
            });
        }
        bookingTime.startPay(payInfo, true);
    }

    @Override
    protected void handlePaymentResult(String transactionId) {
        // do nothing
    }

    @Override
    protected void onThirdPartyPaymentConfirm(boolean cancel) {
        // With an order id the result page opens through finishWithOrderId. Without one,
        // showNfcErrorDialog opens it from the current data.
        if (!TextUtils.isEmpty(orderId)) {
            Log.d("onThirdPartyPaymentConfirm -> else($orderId, false)");
            finishWithOrderId(orderId);
        } else {
            showNfcErrorDialog();
        }
    }

    @Override
    protected void onThirdPartyPaymentCancel() {
        Log.d("onThirdPartyPaymentCancel -> cancelOrder");
        // The order is cancelled on the server only when an order with a reference id exists. The
        // cancel snackbar still shows whenever the fragment is attached.
        if (orderResult != null && orderResult.internalReferenceId != null) {
            cancelOrder(orderResult.internalReferenceId, "");
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        SnackbarBuilder.showMessage(rootView,
                getString(R.string.voucher_cancel_payment),
                R.drawable.common_toast_error);
    }

    private void cancelAlipayPayment(Map<String, String> params) {
        // Fire and forget: both callbacks are empty, so the outcome is not shown or retried.
        CouponManager.getInstance().onVoucherAlipayPaymentCancel(params, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, String result) {
            }
        }, VoucherCheckoutPaymentMethodsFragment.this);
    }

    /**
     * Keys memo, result and status carry the three parts parsed from the Alipay result string.
     */
    private Map<String, String> buildAlipayResultMap(String memo, String message, String resultStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("memo", memo);
        params.put("result", message);
        params.put("status", resultStatus);
        return params;
    }

    /**
     * Logs a VOUCHERCANCEL event and shows the cancelled-payment snackbar. It builds no JSON and
     * starts no request.
     */
    private void buildBookingJson() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERCANCEL.getGaTagName(), "CityID:" + regionId + "; VoucherID:" + couponId);
        SnackbarBuilder.showMessage(rootView,
                getString(R.string.voucher_cancel_payment),
                R.drawable.common_toast_error);
    }

    /**
     * Logs a VOUCHERFAIL event and shows the payment-failed snackbar. reportPaymentFailure behaves
     * the same way.
     */
    private void publishEmptyState() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(), "CityID:" + regionId + "; VoucherID:" + couponId);
        SnackbarBuilder.showMessage(rootView,
                getString(R.string.voucher_payment_fail),
                R.drawable.common_toast_error);
    }

    private void reportPaymentFailure() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERFAIL.getGaTagName(), "CityID:" + regionId + "; VoucherID:" + couponId);
        SnackbarBuilder.showMessage(rootView,
                getString(R.string.voucher_payment_fail),
                R.drawable.common_toast_error);
    }

    private void submitAlipayResult(Map<String, String> params) {
        // Submits the parsed Alipay result to the server. On success the result page opens through
        // showNfcErrorDialog.
        CouponManager.getInstance().onVoucherPaymentResult(params,
                CouponManager.OffersCouponManagerApiMethod.voucherOrderAlipayResult,
                1,
                new IResponseHandler<VoucherOrderResultModel>() {
                    @Override
                    public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                        handleSuccess(responseCode, volleyErrorCode, response, result);
                    }

                    public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                        dismissLoadingDialog();
                        showNfcErrorDialog();
                    }

                    @Override
                    public void onFailure(int responseCode, int volleyErrorCode, Exception error, VoucherOrderResultModel result) {
                        dismissLoadingDialog();
                        // Only 404, 462 and 463 show the failure snackbar; any other status opens
                        // the result page.
                        if (responseCode == 404 || responseCode == 462 || responseCode == 463) {
                            reportPaymentFailure();
                        } else {
                            showNfcErrorDialog();
                        }
                    }
                }, VoucherCheckoutPaymentMethodsFragment.this);
    }

    private void showNfcErrorDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, VoucherPaymentResultActivity.class);
        // The fragment's own arguments bundle is reused and written into, so these keys are added
        // to getArguments() as well.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (date != null) {
            bundle.putString("date", date);
        }
        bundle.putString("referenceNo", orderResult != null ? orderResult.referenceNo : null);
        bundle.putInt("quanity", quantity);
        // totalPoint is first set from formatTotalPoint. A non-empty pointTag on the order
        // replaces it.
        bundle.putString("totalPoint", formatTotalPoint(quantity));
        if (orderResult != null) {
            if (!NullSafeUtils.isNullOrEmpty(orderResult.pointTag)) {
                bundle.putString("totalPoint", orderResult.pointTag);
            } else {
                bundle.putString("totalPoint", formatTotalPoint(quantity));
            }
            OrderResultHolder.getInstance().setResult(orderResult);
            bundle.putDouble("totalPrice", orderResult.price);
            bundle.putString("totalPriceTag", orderResult.priceTag);
            bundle.putBoolean("isForfeitCharged", orderResult.isForfeitCharged);
        } else {
            // Without an order, the prices come from the last quote, so checkoutPaymentInfo and
            // its billing must be set. For example, sign "$" and finalPrice 12.5 give "$12.5"; "$"
            // is also used when the region has no price ranges.
            CountryModel.PriceRange priceRange = findPriceRange(activity);
            String priceCurrency = priceRange != null ? priceRange.sign : "$";
            bundle.putDouble("totalPrice", checkoutPaymentInfo.billing.finalPrice);
            bundle.putString("totalPriceTag", priceCurrency + checkoutPaymentInfo.billing.finalPrice);
        }
        bundle.putBoolean("success", false);

        intent.putExtras(bundle);
        // Request code 1, handled like the page opened by finishWithOrderId.
        startActivityForResult(intent, 1);
    }

    private CountryModel.PriceRange findPriceRange(Context context) {
        // Only the first price range of the region is used; null when the list is null or empty.
        List<CountryModel.PriceRange> priceRangeList = RegionManager.getInstance(context).getPriceRanges(regionId);
        return priceRangeList != null && priceRangeList.size() > 0 ? priceRangeList.get(0) : null;
    }

    private void submitPaypalSuccess(Map<String, String> params) {
        // Reports a completed PayPal payment. Its callbacks behave like those of
        // submitAlipayResult.
        CouponManager.getInstance().onVoucherPaypalPaymentSuccess(params, new IResponseHandler<VoucherOrderResultModel>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, VoucherOrderResultModel result) {
                dismissLoadingDialog();
                showNfcErrorDialog();
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, VoucherOrderResultModel result) {
                dismissLoadingDialog();
                if (responseCode == 404 || responseCode == 462 || responseCode == 463) {
                    reportPaymentFailure();
                } else {
                    showNfcErrorDialog();
                }
            }
        }, VoucherCheckoutPaymentMethodsFragment.this);
    }

    private void cancelPaypalPayment(Map<String, String> params) {
        // Fire and forget, like the Alipay cancel call.
        CouponManager.getInstance().onVoucherPaypalPaymentCancel(params, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, String result) {
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, String result) {
            }
        }, VoucherCheckoutPaymentMethodsFragment.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1: payment result page, 3: PayPal payment page
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // success
                Map<String, String> params = new HashMap<>();
                // The params stay empty when no order is stored, and the success call is still
                // made.
                if (orderResult != null) {
                    params.put("regionId", String.valueOf(orderResult.regionId));
                    params.put("internalReferenceId", String.valueOf(orderResult.internalReferenceId));
                }
                submitPaypalSuccess(params);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancel
                if (data != null && data.getBooleanExtra("isUserCancel", false)) {
                    Map<String, String> params = new HashMap<>();
                    if (orderResult != null) {
                        params.put("regionId", String.valueOf(orderResult.regionId));
                        params.put("internalReferenceId", String.valueOf(orderResult.internalReferenceId));
                    }
                    cancelPaypalPayment(params);
                }
                buildBookingJson();
                dismissLoadingDialog();
            } else if (resultCode == 3436435) {
                // paypal result fail
                dismissLoadingDialog();
                publishEmptyState();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onInAppPaymentCancel() {
        // The in-app web payment holds the order id it was opened with. Without it nothing is
        // cancelled.
        String orderId = inAppWebPayment != null ? inAppWebPayment.getOrderId() : null;
        if (orderId != null) {
            cancelOrder(orderId, "");
        }
    }

    @Override
    protected void startPaymentAuth() {
        String orderId = inAppWebPayment != null ? inAppWebPayment.getOrderId() : null;
        Long transactionId = inAppWebPayment != null ? inAppWebPayment.getTransactionId() : null;
        // The payment completes only when both the order id and the transaction id are known.
        if (orderId != null && transactionId != null) {
            completeBypassPayment(orderId, transactionId);
        }
    }

    @Override
    public void loadLoyaltyPreview(boolean reload) {
        // The activity is needed further down to scope the shared view model, so the method stops
        // when detached.
        if (getActivity() == null) {
            return;
        }

        JSONObject root = new JSONObject();
        try {
            // Selects cash vouchers and offers with the same rules as loadPaymentPreview. Here
            // they go into a JSON body instead of call arguments.
            List<RewardListRewardResponse.RewardModelRequestModel> cashVouchers = null;
            int[] offerIds = null;
            if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null) {
                RewardListRewardResponse rewards = getPreviewLiveData().getValue();
                cashVouchers = new ArrayList<>();
                if (rewards.getCashVouchers() != null) {
                    for (RewardListRewardResponse.RewardModel model : rewards.getCashVouchers()) {
                        if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                            cashVouchers.add(model.toRequestModel());
                        }
                    }
                }
                List<Integer> offerIdList = new ArrayList<>();
                if (rewards.getExtraOffers() != null) {
                    for (RewardListRewardResponse.RewardModel model : rewards.getExtraOffers()) {
                        if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                            offerIdList.add(model.getOfferId());
                        }
                    }
                }
                if (rewards.getRevisitOffers() != null) {
                    for (RewardListRewardResponse.RewardModel model : rewards.getRevisitOffers()) {
                        if (model.isSelected() && TextUtils.isEmpty(model.getErrorText())) {
                            offerIdList.add(model.getOfferId());
                        }
                    }
                }
                offerIds = Ints.toArray(offerIdList);
            }

            // 0 means no gateway, and the gateway key is sent only when the value is greater than
            // 0.
            int paymentGateway = gatewayModel != null ? gatewayModel.gateway : 0;

            root.put("regionId", regionId);
            root.put("promoCode", promoCode);
            if (cashVouchers != null && !cashVouchers.isEmpty()) {
                root.put("cashVouchers", new JSONArray(new Gson().toJson(cashVouchers)));
            }
            if (offerIds != null && offerIds.length > 0) {
                root.put("offerIds", new JSONArray(new Gson().toJson(offerIds)));
            }
            root.put("reload", reload);
            if (ThirdPartyPaymentHelper.getAvailableAppIds() != null) {
                root.put("gatewayAppInstalled", new JSONArray(new Gson().toJson(ThirdPartyPaymentHelper.getAvailableAppIds())));
            }
            if (paymentGateway > 0) {
                root.put("gateway", paymentGateway);
            }
            if (mpgsModel != null) {
                // The whole card model is serialized with Gson, unlike the hand-picked fields in
                // loadPaymentInfo.
                root.put("mpgsData", new JSONObject(new Gson().toJson(mpgsModel)));
            }
            if (getRedeemableLoyaltyPoints() != null) {
                root.put("loyaltyPointRedeem", new JSONArray(new Gson().toJson(getRedeemableLoyaltyPoints())));
            }
            Double tipsPercent = null;
            Double tipsAmount = null;
            Boolean amlToggleIsEnabled = null;
            if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
                if (paymentViewModel.getViewModel().getSelectedTipsOption().getValue() != null) {
                    RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getSelectedTipsOption().getValue();
                    tipsPercent = tipsOption.getPercent();
                    tipsAmount = tipsOption.getAmount();
                }
                amlToggleIsEnabled = paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
            }
            if (tipsPercent != null) {
                root.put("tipsPercent", tipsPercent);
            }
            if (tipsAmount != null) {
                root.put("tipsAmount", tipsAmount);
            }
            if (amlToggleIsEnabled != null) {
                root.put("amlToggleIsEnabled", amlToggleIsEnabled);
            }

            root.put("quantity", quantity);
            root.put("couponId", couponId);
        } catch (Exception e) {
            Log.e("error", e);
        }

        // Scoped to the activity, so the loyalty redeem layer shares the same request body and
        // error state.
        LoyaltyRedeemLayerViewModel loyaltyRedeemLayerViewModel = new ViewModelProvider(getActivity()).get(LoyaltyRedeemLayerViewModel.class);
        loyaltyRedeemLayerViewModel.setPreviewRequest(LoyaltyPreviewManager.Service.Voucher, root);
        showLoadingView(View.GONE);
        dismissLoadingDialog();
        if (paymentViewModel != null) {
            paymentViewModel.getViewModel().getLoyaltyLoading().setValue(true);
        }
        // The previous error is cleared before the request, so the layer only sees this request's
        // outcome.
        loyaltyRedeemLayerViewModel.getPreviewError().setValue(null);
        LoyaltyPreviewManager.INSTANCE.getLoyaltyPreview(getContext(), LoyaltyPreviewManager.Service.Voucher, root.toString(), new IResponseHandler<RewardListRewardResponse>() {
            @Override
            public void onSuccess(int responseCode, int volleyErrorCode, byte[] response, RewardListRewardResponse result) {
                handleSuccess(responseCode, volleyErrorCode, response, result);
            }

            public void handleSuccess(int responseCode, int volleyErrorCode, byte[] response, RewardListRewardResponse result) {
                onLoyaltyPreviewLoaded(result);
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getLoyaltyLoading().setValue(false);
                }
            }

            @Override
            public void onFailure(int responseCode, int volleyErrorCode, Exception error, RewardListRewardResponse result) {
                handleFailure(responseCode, volleyErrorCode, error, result);
            }

            public void handleFailure(int responseCode, int volleyErrorCode, Exception error, RewardListRewardResponse result) {
                // The layer receives the status code together with the exception.
                loyaltyRedeemLayerViewModel.getPreviewError().setValue(new Pair<>(responseCode, error));
                showLoadingView(View.GONE);
                dismissLoadingDialog();
                if (paymentViewModel != null) {
                    paymentViewModel.getViewModel().getLoyaltyLoading().setValue(false);
                }
            }
        });
    }

    /**
     * Returns an empty string for any quantity, so totalPoint is empty unless the order's pointTag
     * replaces it in showNfcErrorDialog.
     */
    private String formatTotalPoint(int quantity) {
        return "";
    }

    @Override
    protected int getPaymentFlowType() {
        return 3;
    }
}
