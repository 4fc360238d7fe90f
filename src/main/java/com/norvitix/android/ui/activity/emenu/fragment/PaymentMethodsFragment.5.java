package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayMapUtilsKt;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import unnamed.DeviceSecurity;
import unnamed.AnalyticsTracker;
import unnamed.GooglePayCallback;
import unnamed.GooglePayHelper;
import unnamed.MineSecSupport;
import unnamed.PaymentAuthSettings;
import unnamed.PaymentAuthenticator;
import unnamed.PaymentRequestError;
import unnamed.PaymentSelectionListener;
import unnamed.PaymentTapDetector;
import unnamed.PaymentViewModelHolder;
import unnamed.RootChecker;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, PaymentSelectionListener, GooglePayCallback {
    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG = "WaitForPaymentResultDialog";
    public GatewayModel.CardInfoModel cardInfo;
    public PaymentTapDetector tapDetector;
    public String orderId;
    private RMSSr2HeadViewPager headViewPager;
    protected int cardCount = 0;
    public boolean hasPendingRecord = false;
    protected String extraInfo = "";
    public int cityId = 0;
    protected int createSource = 0;
    public Boolean enabled;
    public CreditCardGatewayInteractor gatewayInteractor;
    public GatewayModel gatewayModel;
    public CheckoutPaymentInfoModel checkoutInfo;
    public MpgsModel mpgsModel;
    public CreditCardSessionModel creditCardSession;
    public String paymentReference = null;

    protected TextView titleText;
    PaymentRequestError paymentRequestError;
    private PaymentRequestError requestError;
    private List<PaymentAdModel.AdModel> adModels = null;
    private boolean isProcessing = false;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private LinearLayout contentLayout;
    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private boolean deviceRooted = false;
    private PaymentGateway selectedGateway = null;
    public PaymentViewModelHolder paymentViewModel = null;
    public GooglePayHelper googlePayHelper = null;
    GatewayModel pendingGateway = null;
    private final View.OnClickListener moreOptionsListener = view -> onMoreOptionsClicked();
    private final View.OnClickListener paymentOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    class PaymentOptionClickListener implements View.OnClickListener {
        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private PaymentOptionClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View view) {
            List availableIds = PaymentMethodsFragment.this.getSupportedGatewayCodes();
            // Both card gateways available: let the user pick which kind of card to add
            if (availableIds.contains(PaymentGateway.MPGS.getCode()) && availableIds.contains(PaymentGateway.UnionPay.getCode())) {
                PaymentMethodsFragment.this.showNewCardDialog();
            } else {
                // The flag is true only when UnionPay is supported, so an MPGS-only setup adds a
                // non-UnionPay card.
                PaymentMethodsFragment.this.addNewCard(availableIds.contains(Integer.valueOf(PaymentGateway.UnionPay.getCode())));
            }
        }
    }


    /**
     * Card flow: createSession, then onSessionCreated, then updateSession (or Google Pay), then
     * onSessionUpdated and submitPayment; onReadyToPay leads to pay, and onPaymentCompleted waits
     * for the result. gatewayModel must be non-null, since it is dereferenced below.
     */
    protected void startCreditCardPayment() {
        showLoadingDialog(false);

        // With no cardInfo or no selected promotion, selectedPromotion stays null and
        // paymentParameters is null.
        List<CreditCardPromotionModel> promotions = cardInfo == null ? null : cardInfo.getPromotions();
        // First promotion the user selected, if any
        CreditCardPromotionModel selectedPromotion = null;
        if (promotions != null) {
            Iterator<CreditCardPromotionModel> it = promotions.iterator();
            while (it.hasNext()) {
                CreditCardPromotionModel promotion = it.next();
                if (promotion.isSelected()) {
                    selectedPromotion = promotion;
                    break;
                }
            }
        }
        // The account id is the decimal form of the int, e.g. 42 becomes "42"; it is null when no
        // card is chosen.
        String paymentAccountId = cardInfo != null ? Integer.toString(cardInfo.paymentGatewayAccountId) : null;
        PaymentParameters paymentParameters = selectedPromotion != null ? selectedPromotion.getPaymentParameters() : null;
        gatewayInteractor = new CreditCardGatewayInteractor(new CreditCardGatewayInteractor.Callback() {
            @Override
            public void onSessionCreated(CreditCardSessionModel sessionModel) {
                Log.d("WTF: sessionCreate");
                PaymentMethodsFragment.this.creditCardSession = sessionModel;
                // An existing mpgsModel is reused. Card fields are overwritten only when cardInfo
                // is present, so with no cardInfo the values from an earlier card stay.
                if (mpgsModel == null) {
                    mpgsModel = new MpgsModel();
                }
                if (cardInfo != null) {
                    mpgsModel.userCreditCardId = cardInfo.userCreditCardId;
                    if (cardInfo.metaData != null) {
                        // cardType must be a decimal integer string; anything else throws
                        // NumberFormatException inside this callback.
                        mpgsModel.cardType = Integer.parseInt(cardInfo.metaData.cardType);
                        mpgsModel.bankCode = cardInfo.metaData.bankCode;
                    }
                }
                mpgsModel.sessionId = sessionModel.sessionId;
                if (checkoutInfo != null && checkoutInfo.billing != null) {
                    // The session amount is replaced by the checkout's final price, so the Google
                    // Pay charge uses the billing total.
                    sessionModel.amount = checkoutInfo.billing.finalPrice;
                }

                GatewayMap gatewayMap = new GatewayMap();
                if (cardInfo != null) {
                    String token = cardInfo.gatewayToken;
                    // A null token is sent as an empty string, so addToken never receives null.
                    GatewayMapUtilsKt.addToken(gatewayMap, token == null ? "" : token);
                }
                // Only an explicit TRUE selection takes the Google Pay path; null or false goes
                // through updateSession.
                if (paymentViewModel != null &&
                        paymentViewModel.getViewModel() != null &&
                        Boolean.TRUE.equals(paymentViewModel.getViewModel().isGooglePaySelected().getValue())) {
                    submitGooglePay(sessionModel, gatewayMap);
                } else {
                    CreditCardUpdateRequest updateRequest = PaymentMethodsFragment.this.buildUpdateRequest(paymentParameters);
                    gatewayInteractor.updateSession(cityId, sessionModel, gatewayMap, updateRequest);
                }
            }

            @Override
            public void onSessionUpdated(CreditCardSessionModel sessionModel) {
                Log.d("WTF: sessionUpdate");
                PaymentMethodsFragment.this.creditCardSession = sessionModel;
                PaymentMethodsFragment.this.submitPayment();
            }

            @Override
            public void on3DSInitRequired(CreditCardSessionModel sessionModel, CreditCard3dsInitModel threeDSecure) {
                Log.d( "on3DSIsRequired");
            }

            @Override
            public void on3DSRequired(CreditCardSessionModel sessionModel, CreditCard3dsModel threeDSecure) {
                Log.d( "on3DSIsRequired");
            }

            @Override
            public void onReadyToPay(CreditCardSessionModel sessionModel) {
                // An empty or missing saved-card id is sent as null, never as an empty string.
                sessionModel.userCreditCardId = mpgsModel != null && !StringUtils.isEmpty(mpgsModel.userCreditCardId)
                        ? mpgsModel.userCreditCardId
                        : null;
                gatewayInteractor.pay(cityId,
                        sessionModel,
                        PaymentGateway.fromCode(gatewayModel.gateway),
                        paymentParameters);
            }

            @Override
            public void onPaymentCompleted(CreditCardModel creditCardModel, String sessionId) {
                // The save-failure toast appears only when the session asked to save the card. The
                // payment still continues to the result wait.
                if (creditCardSession != null && creditCardSession.saveCard) {
                    if (creditCardModel == null || !creditCardModel.createTokenSuccess) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.credit_card_pay_save_fail), R.drawable.common_toast_error);
                    }
                }
                // The session is dropped here, so a later attempt creates a new one.
                PaymentMethodsFragment.this.creditCardSession = null;
                PaymentMethodsFragment.this.waitForPaymentResult(orderId);
            }

            @Override
            public void onError(int errorCode, int currErrorCode) {
                // Loading is dismissed, the order is cancelled and the pay button is re-enabled
                // before the context check, so these run even when the fragment is detached. Only
                // the message is skipped then.
                PaymentMethodsFragment.this.dismissLoadingDialog();
                Log.d("cancelOrder","creditCardPayment failed");
                PaymentMethodsFragment.this.cancelOrder(orderId, "");
                PaymentMethodsFragment.this.setPayButtonEnabled(true);
                Context context = PaymentMethodsFragment.this.getContext();
                if (context == null) {
                    return;
                }
                // 417 carries a gateway reason code, which showCreditCardError maps to a message.
                if (errorCode == 417) {
                    showCreditCardError(currErrorCode);
                } else {
                    Toast.makeText(context, getPaymentFailedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGatewayError(int errorCode, Object errorData, CreditCardGatewayInteractor.OnGatewayCall what) {
                // 499 is handled as a user cancellation and shows no error toast here. Other codes
                // are reparsed for a reasonCode (0 when unparseable) and routed through onError,
                // which also cancels the order.
                if (errorCode == 499) {
                    PaymentMethodsFragment.this.onPaymentCancelled(errorData);
                    Log.d("cancelOrder","creditCardPayment failed");
                    PaymentMethodsFragment.this.cancelOrder(orderId, "");
                    PaymentMethodsFragment.this.setPayButtonEnabled(true);
                } else {
                    CheckoutPaymentInfoModel model = PaymentMethodsFragment.this.parseCheckoutInfo(errorData);
                    onError(errorCode, model == null ? 0 : model.reasonCode);
                }
            }
        }, CreditCardGatewayInteractor.EntryPoint.PAYMENT)
                .setPaymentSource(getPaymentSource())
                .setPoiId(getPoiId());
        // The session is created with the gateway's regionId, while update and pay use cityId.
        gatewayInteractor.createSession(gatewayModel.regionId, null,
                PaymentGateway.fromCode(gatewayModel.gateway),
                null, paymentAccountId, paymentParameters);
        onCreditCardPaymentStarted();
    }


    private void submitGooglePay(com.norvitix.android.network.models.creditcard.CreditCardSessionModel sessionModel, GatewayMap gatewayMap){
        // Any exception while setting up Google Pay is reported through onGooglePayError and not
        // thrown on.
        try {
            this.googlePayHelper.setParameter(sessionModel.googlePayParameter);
            gatewayInteractor.payWithGooglePay(String.valueOf(sessionModel.amount),
                    getNorviTixSuperActivity(),
                    this,
                    gatewayMap,
                    googlePayHelper,
                    sessionModel.googlePayParameter,
                    sessionModel.merchantId);
        }catch (Exception e) {
            onGooglePayError();
        }
    }

    public void showCreditCardError(int currErrorCode) {
        String message;
        // Only 3000 also drops the session. 3020, 3050 and 3060 have their own messages, and any
        // other code gets the generic failure text.
        if (currErrorCode == 3000) {
            message = getString(R.string.credit_card_timeout_lose_info);
            creditCardSession = null;
        } else if (currErrorCode == 3020) {
            message = getString(R.string.credit_card_error_3020);
        } else if (currErrorCode == 3050) {
            message = getString(R.string.credit_card_error_3050);
        } else if (currErrorCode != 3060) {
            message = getString(R.string.credit_card_payment_fail);
        } else {
            message = getString(R.string.credit_card_error_3060);
        }

        SnackbarBuilder.showMessage(rootView, message, R.drawable.common_toast_error);
        setPayButtonEnabled(true);
        // The method list is reloaded after every card error shown here.
        reloadPaymentMethods();
    }

    /**
     * Returns true after showing the toast; callers must stop the payment.
     */
    protected boolean isPaymentRequestMissing() {
        if (gatewayModel == null) {
            Toast.makeText(getContext(), R.string.ugc_payment_method_error_msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    protected String buildPaymentLogTag() {
        // Example: cityId 1 and POI 5 give "CityId:1; POIID:5; Sr:payment".
        return "CityId:" + cityId + "; POIID:" + getPoiId() + "; Sr:payment";
    }

    // With Google Pay selected, a checkout without a promo code is returned to the caller as failed
    private void checkGooglePayCheckout() {
        // This applies only when a paymentReference exists. The caller receives reasonCode 500
        // with result code 0, which is Activity.RESULT_CANCELED.
        if ((Boolean) paymentViewModel.getViewModel().isGooglePaySelected().getValue() && paymentReference != null) {
            CheckoutPaymentInfoModel model = checkoutInfo;
            if (model != null && (model.billing == null || checkoutInfo.billing.promoCode == null)) {
                TakeAwayCheckOutModel checkoutModel = new TakeAwayCheckOutModel();
                checkoutModel.reasonCode = 500;
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("checkout_model", checkoutModel);
                // Extra keys are matched by exact string, so this spelling is the key's name.
                intent.putExtra("gateway_modle", gatewayModel);
                intent.putExtra("current_credit_card_session_model", creditCardSession);
                activity.setResult(0, intent);
                activity.finish();
            }
        }
    }

    protected void startPayment() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The MineSec path skips the Google Pay checkout check and payment authentication.
        // gatewayModel is dereferenced here only after the first two conditions hold.
        if (activity instanceof PaymentMethodsBaseActivity && MineSecSupport.isAvailable(activity)
                && gatewayModel.gateway == PaymentGateway.MineSec.value()) {
            ((PaymentMethodsBaseActivity) activity).prepareMineSec(getActivity(), this::startMineSecPayment);
            return;
        }
        checkGooglePayCheckout();
        PaymentAuthSettings authSettings = new PaymentAuthSettings(activity);
        GatewayModel gatewayModel2 = gatewayModel;
        boolean requireAuth = gatewayModel2 != null && Boolean.TRUE.equals(Boolean.valueOf(gatewayModel.requireAuthenication));
        boolean deviceSecure = DeviceSecurity.isDeviceSecure(activity);
        boolean force = authSettings.isPaymentAuthEnabled() == Boolean.TRUE;
        Runnable askForAuth = () -> {
            Log.d("Ask for payment auth");
            // Clearing old observers and posting null first keeps a leftover true or false from an
            // earlier prompt from firing this observer; the observer ignores null.
            PaymentAuthenticator.Companion.getAuthResult().removeObservers(getViewLifecycleOwner());
            PaymentAuthenticator.Companion.getAuthResult().postValue(null);
            PaymentAuthenticator.Companion.authenticate(this);
            PaymentAuthenticator.Companion.getAuthResult().observe(getViewLifecycleOwner(), it -> {
                if (it != null) {
                    // This is a one-shot observer: on the first non-null result it detaches itself
                    // and resets the value, so one prompt leads to at most one payment.
                    PaymentAuthenticator.Companion.getAuthResult().removeObservers(getViewLifecycleOwner());
                    PaymentAuthenticator.Companion.getAuthResult().postValue(null);
                    if (it) {
                        // Proceed to payment
                        FragmentActivity activity1 = getActivity();
                        if (activity1 == null) {
                            return;
                        }
                        proceedWithPayment(activity1);
                    } else {
                        Log.e("onAuthenticationError");
                        FragmentActivity activity1 = getActivity();
                        if (activity1 == null) {
                            return;
                        }
                        Toast.makeText(activity1, R.string.credit_card_cancel_payment, Toast.LENGTH_LONG).show();
                        setPayButtonEnabled(true);
                    }
                }
            });
        };
        // A gateway that requires authentication always prompts, whatever the device state. The
        // user's own setting prompts only while the device is secure; otherwise the setting is
        // switched off and payment goes ahead without a prompt.
        if (requireAuth) {
            askForAuth.run();
        } else if (force) {
            if (deviceSecure) {
                askForAuth.run();
                return;
            }
            Log.e("device is not secured any more. disable payment auth.");
            authSettings.setPaymentAuthEnabled(false);
            proceedWithPayment(activity);
        } else {
            proceedWithPayment(activity);
        }
    }

    protected void proceedWithPayment(Activity activity) {
        // The method returns silently only when both are null. With cardInfo set but no
        // gatewayModel, isPaymentRequestMissing shows a toast.
        if (cardInfo == null && gatewayModel == null) {
            return;
        }

        if (isPaymentRequestMissing()) {
            Log.i("checkPaymentMethodError true");
            return;
        }
        // For any other group the action name stays empty but the event is still sent.
        GAActionGroupEnum orderPage = this.getGaActionGroup();
        if (orderPage != null) {
            String actionName = "";
            if (orderPage == GAActionGroupEnum.Takeaway) {
                actionName = GAActionNameEnum.TAKEAWAYPAY.getGaTagName();
            } else if (orderPage == GAActionGroupEnum.SelfOrder) {
                actionName = GAActionNameEnum.SELFORDERPAY.getGaTagName();
            } else if (orderPage == GAActionGroupEnum.VoucherRelated) {
                actionName = GAActionNameEnum.VOUCHERPAY.getGaTagName();
            } else if (orderPage == GAActionGroupEnum.Delivery) {
                actionName = GAActionNameEnum.DELIVERYPAY.getGaTagName();
            }

            AnalyticsTracker.getInstance().trackEvent(activity,
                    orderPage.getGaTagName(),
                    actionName,
                    buildPaymentLogTag());
        }
        // Rooted devices only get a warning dialog instead of the payment flow
        RootChecker.checkRooted(this, (isRooted) -> {
            if (isRooted) {
                deviceRooted = true;
                RootedDeviceWarningDialogFragment fragment = RootedDeviceWarningDialogFragment.createWarning(activity, false);
                fragment.show(getChildFragmentManager(), null);
            } else {
                deviceRooted = false;
                // The pay button stays disabled until an error or cancellation path re-enables it.
                setPayButtonEnabled(false);
                // -1 is passed when no gateway is set.
                PaymentGateway gateway = PaymentGateway.fromCode(gatewayModel == null ? -1 : gatewayModel.gateway, null);

                // WeChat, Alipay, UnionPay and URL-based gateways submit directly; every other
                // gateway goes through a card session.
                if (gateway == PaymentGateway.WeChat || gateway == PaymentGateway.Alipay
                        || gateway == PaymentGateway.UnionPay || gateway.isSupportedPayByUrl()) {
                    showLoadingDialog(false);
                    submitPayment();
                } else {
                    startCreditCardPayment();
                }
            }
            // The Kotlin callback must return Unit.
            return Unit.INSTANCE;
        }, false);
    }

    public void finishWithCurrentSelection() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("gateway_modle", gatewayModel);
        data.putExtra("current_credit_card_session_model", creditCardSession);
        data.putExtra("CloseScanner", false);
        // Result code 0 is RESULT_CANCELED, and CloseScanner false tells the caller to keep the
        // scanner open.
        activity.setResult(0, data);
        activity.finish();
    }

    /**
     * Only the selection is reset; cardCount, orderId and the session are kept.
     */
    public void clearPaymentState() {
        this.hasPendingRecord = false;
        mpgsModel = null;
        cardInfo = null;
        gatewayModel = null;
    }

    public void clearRewardRedeem() {
        // The loyalty-point redemption is cleared on both responses, but only when the reward
        // response holds a value.
        if (!(getRewardResponse() == null || getRewardResponse().getValue() == null)) {
            if (!(getSelectedRewardResponse() == null || getSelectedRewardResponse().getValue() == null)) {
                getSelectedRewardResponse().getValue().setLoyaltyPointRedeem(null);
            }
            if (!(getRewardResponse() == null || getRewardResponse().getValue() == null)) {
                getRewardResponse().getValue().setLoyaltyPointRedeem(null);
            }
        }
    }

    protected void showOfferError(String errorMsg, TMOfferModel offer, boolean needForceUpdate) {
        // When the host is not an NorviTixSuperActivity, nothing is shown and the offer is not
        // reapplied.
        if (getActivity() != null && (getActivity() instanceof NorviTixSuperActivity)) {
            if (needForceUpdate) {
                ((NorviTixSuperActivity) getActivity()).showPromptDialog(-1, null, getString(R.string.reward_offer_block_error_invalid), getString(R.string.ok), null, (View.OnClickListener) view -> {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops the whole child
                    // back stack.
                    getChildFragmentManager().popBackStack((String) null, 1);
                    applyOffer(offer, false, true);
                }, null, null, false);
            } else {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                getChildFragmentManager().popBackStack((String) null, 1);
                applyOffer(offer, false, true);
            }
        }
    }
}
