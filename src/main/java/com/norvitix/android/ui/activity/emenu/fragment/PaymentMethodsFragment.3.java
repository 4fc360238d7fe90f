package com.norvitix.android.ui.activity.emenu.fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayMapUtilsKt;
import com.sylatix.gateway.android.sdk.NorviTixGateway;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.network.services.module.PaymentPreviewManager;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsFragment;
import com.norvitix.android.ui.activity.takeaway.checkout.FullAdBanner;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.CheckoutBannerChannelEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringUtils;
import unnamed.ProgressHolder;
import unnamed.PaymentSelectionListener;
import unnamed.TapGestureHelper;
import unnamed.PaymentMethodsCallback;
import unnamed.PaymentSessionStore;
import unnamed.PaymentResultHandler;
import unnamed.PaymentViewModelBinder;
import unnamed.FormatUtils;
import unnamed.SnackbarBuilder;

public abstract class PaymentMethodsFragment extends SecureSuperFragment implements
        Gateway3DSecureCallback, PaymentSelectionListener, PaymentMethodsCallback {

    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG = "WaitForPaymentResultDialog";

    protected int cardCount = 0;
    public boolean hasNewCard = false;
    public boolean selectionCleared = false;
    protected boolean isDepositMode = false;
    public String promoCode = null;
    protected CreditCardPromotionModel creditCardPromotion = null;
    private Fragment pendingFragment = null;
    private List<PaymentAdModel.AdModel> adList = null;
    private boolean adLoaded = false;
    protected String emptyText = "";
    private PaymentGateway selectedGateway = null;
    public int restaurantId = 0;
    protected int createSource = 0;
    public PaymentViewModelBinder paymentViewModel = null;

    public TapGestureHelper tapGestureDetector;
    public GatewayModel.CardInfoModel cardInfo;
    public MpgsModel mpgsModel;
    public GatewayModel currentGateway;
    protected List<GatewayModel> gatewayModels;
    public CreditCardGatewayInteractor gatewayInteractor;
    /**
     * Session of credit card
     */
    public CreditCardSessionModel creditCardSession;

    public CheckoutPaymentInfoModel checkoutInfo;
    public String orderId;
    public Boolean enabled;
    public PaymentResultHandler pendingResultHandler = null;

    /**
     * Snapshot of the previous selection. handleSelectionResult restores it when the selection
     * screen returns without RESULT_OK.
     */
    GatewayModel pendingGateway = null;
    GatewayModel.CardInfoModel pendingCardInfo = null;
    CreditCardPromotionModel pendingPromotion = null;

    ProgressHolder progressHolder;

    private RecyclerView recyclerView;

    private TextView totalText;

    private RelativeLayout adContainer;

    private TextView messageView;
    private final View.OnClickListener cancelClickListener = view -> onCancelClicked();

    private FragmentManager.OnBackStackChangedListener backStackListener;
    private View bottomDivider;
    protected TextView subtotalText;
    private ImageView arrowView;
    private final View.OnClickListener togglePopupClickListener = view -> togglePaymentPopup();
    private boolean newUserPending = false;
    private boolean layoutRequested;
    private View dividerView;
    protected TextView titleText;

    private RMSSr2HeadViewPager headerPager;
    private InfiniteCirclePageIndicator pageIndicator;

    class UnionPayClickListener implements View.OnClickListener {

        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private UnionPayClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View view) {
            List<Integer> codes = getSelectedCodes();
            // With both MPGS and UnionPay among the selected codes, the new-card dialog takes
            // priority over the UnionPay options.
            if (codes.contains(PaymentGateway.MPGS.getCode())
                    && codes.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                showUnionPayOptions(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }


    /**
     * paymentViewModel is nulled last. Callbacks that arrive later see null and skip their
     * view-model updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (paymentViewModel != null) {
            paymentViewModel.unbind();
        }
        if (gatewayInteractor != null) {
            gatewayInteractor.release();
        }
        if (pendingResultHandler != null) {
            pendingResultHandler.release();
        }
        PaymentSessionStore.clear();
        PaymentPreviewManager.INSTANCE.release("PaymentMethodsFragment");
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        paymentViewModel = null;
    }

    /* ************************************************************
     * CALLBACKS
     */

    @Override
    public void on3DSecureCancel() {
        dismissLoadingDialog();
        Context context = getContext();

        // The toast is skipped once the fragment is detached, but the order is still cancelled and
        // the state reset.
        if (context != null) {
            Toast.makeText(context, R.string.credit_card_cancel_payment, Toast.LENGTH_SHORT).show();
        }

        Log.d("cancelOrder", "3DSecureCancel");
        cancelOrder(orderId, "");

        resetPaymentState(true);
    }

    @Override
    public void on3DSecureComplete(GatewayMap gatewayMap) {
        // In the failure path, ORPaymentMethodsFragment gets the message through cancelOrder.
        // Every other subclass shows a toast and cancels with an empty message.
        if (GatewayMapUtilsKt.is3DSFailed(gatewayMap)) {
            dismissLoadingDialog();
            resetPaymentState(true);

            if (!(this instanceof ORPaymentMethodsFragment)) {

                SnackbarBuilder.showMessage(rootView, getString(R.string.credit_card_dont_process), R.drawable.common_toast_error);
                cancelOrder(orderId, "");
            } else {
                cancelOrder(orderId, getString(R.string.credit_card_dont_process));
            }
            resetPaymentState(true);
        } else {
            showLoadingDialog(false, R.drawable.loading_icon);
            // Only the first promotion marked selected is used. With none selected, the payment is
            // submitted with null parameters.
            CreditCardPromotionModel selectedPromotion = null;
            List<CreditCardPromotionModel> promotions = cardInfo == null ? null : cardInfo.getPromotions();

            if (promotions != null) {
                for (CreditCardPromotionModel promotion : promotions) {
                    if (promotion.isSelected()) {
                        selectedPromotion = promotion;
                        break;
                    }
                }
            }

            PaymentParameters paymentParameters = selectedPromotion == null ? null : selectedPromotion.getPaymentParameters();

            if (creditCardSession != null) {
                // An empty or missing id is written as null, so an id left on the session from an
                // earlier card is cleared.
                String userCreditCardId = mpgsModel != null
                        && !StringUtils.isEmpty(mpgsModel.userCreditCardId) ? mpgsModel.userCreditCardId : null;
                creditCardSession.userCreditCardId = userCreditCardId;
                // currentGateway is dereferenced here, so it must be set whenever a session
                // exists. Without a session, nothing is submitted and the loading dialog stays up.
                gatewayInteractor.submitPayment(
                        restaurantId,
                        creditCardSession,
                        PaymentGateway.fromCode(currentGateway.gateway),
                        paymentParameters);
            }
        }
    }

    /**
     * Only "success" and "fail" notify a result. "cancel" and any other value only log or are
     * ignored. Null data is ignored.
     */
    protected void onUnionPayResult(Intent data) {
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if ("success".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay success");
            notifyUnionPayResult(true);
        } else if ("fail".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay error");
            notifyUnionPayResult(false);
        } else if ("cancel".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay user cancel");
        }
    }

    /**
     * RESULT_OK means a new selection was made elsewhere, so the list is rebuilt. Any other result
     * restores the selection saved in the pending fields. A saved ClickToPay selection is never
     * restored and is cleared instead.
     */
    private void handleSelectionResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            hasNewCard = false;
            selectionCleared = true;
            refreshPaymentMethods();
        } else {
            if (pendingGateway != null && pendingGateway.gateway != PaymentGateway.ClickToPay.value()) {
                Log.d("Reset previous selection");
                currentGateway = pendingGateway;
                cardInfo = pendingCardInfo;
                if (cardInfo != null) {
                    cardInfo.isSelected = true;
                }
                PaymentMethodsViewModel viewModel = paymentViewModel == null ? null
                        : paymentViewModel.getViewModel();
                if (viewModel != null) {
                    viewModel.getSelectedPromotion().setValue(pendingPromotion);
                }
                restoreScrollPosition();
            } else {
                selectionCleared = false;
                cardInfo = null;
                currentGateway = null;
                restoreScrollPosition();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 3-D Secure result is consumed by the gateway and skips every branch below, including
        // the pending result handler and super.
        if (NorviTixGateway.handleNorviTix3DSecureResult(requestCode, resultCode, data, this)) {
            Log.d("MPGS handled result");
        } else {
            // The results of this chain still fall through to the request-code chain further down.
            // Only a result consumed by the pending result handler returns early.
            if (requestCode == 1005) {
                if (resultCode == Activity.RESULT_OK) {
                    onPaymentSucceeded();
                } else {
                    onPaymentCancelled();
                }
            } else if (requestCode == 5559) {
                if (resultCode == Activity.RESULT_OK) {
                    int addCardType = data.getIntExtra("ARG_ADD_CARD_TYPE", -1);
                    // A missing extra yields -1, which opens nothing.
                    if (addCardType == 0) {
                        openScanCard();
                    } else if (addCardType == 1) {
                        openAddCardDialog();
                    }
                }
            } else if (requestCode == 3635) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    cardCount++;
                    currentGateway = null;
                    // A card returned here replaces the current selection. Clearing currentGateway
                    // leaves the new card as the only selection until the list refreshes.
                    cardInfo = new GatewayModel.CardInfoModel();
                    cardInfo.metaData = data.getExtras().getParcelable("cardModel");
                    CreditCardSessionModel model = data.getExtras().getParcelable("cardSession");
                    if (model != null) {
                        try {
                            cardInfo.userCreditCardId = model.userCreditCardId;
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                    mpgsModel = new MpgsModel();
                    mpgsModel.userCreditCardId = cardInfo.userCreditCardId;
                    if (cardInfo.metaData != null) {
                        // cardType must be a decimal integer string, or parseInt throws
                        // NumberFormatException.
                        mpgsModel.cardType = Integer.parseInt(cardInfo.metaData.cardType);
                        mpgsModel.bankCode = cardInfo.metaData.bankCode;
                    }
                    hasNewCard = true;
                    refreshPaymentMethods();
                }
            } else if (requestCode == 3634) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        boolean isBindSuccess = data.getBooleanExtra("isBindSuccess", false);
                        String userCreditCardId = data.getExtras().getString("userCreditCardId", null);
                        int cardTypeInt = data.getExtras().getInt("cardType", -1);

                        // A card is counted only when binding succeeded and both the id and the
                        // card type came back. The card type is -1 when the extra is missing.
                        if (isBindSuccess && userCreditCardId != null && cardTypeInt != -1) {
                            cardCount++;
                            currentGateway = null;
                            GatewayModel.CardInfoModel cardInfo = new GatewayModel.CardInfoModel();
                            cardInfo.userCreditCardId = userCreditCardId;
                            this.cardInfo = cardInfo;
                            mpgsModel = new MpgsModel();
                            mpgsModel.userCreditCardId = userCreditCardId;
                            mpgsModel.cardType = cardTypeInt;
                            hasNewCard = true;
                        }
                    }
                    // The list refreshes on every RESULT_OK, even when the extras are missing or
                    // binding failed.
                    refreshPaymentMethods();
                }
            } else if (pendingResultHandler != null
                    && pendingResultHandler.onActivityResult(requestCode, resultCode, data)) {
                // the pending handler consumed the result
                return;
            }
            // Because of the fall-through above, this chain runs for every request code not
            // consumed earlier. A code that matches nothing here reaches onUnionPayResult whenever
            // a UnionPay payment is pending.
            if (requestCode == 19101 && resultCode == Activity.RESULT_OK) {
                if (ProfileStore.isIsNewUser()) {
                    newUserPending = true;
                }
                updateHeader(layoutRequested);
            } else if (requestCode == 5562) {
                handleSelectionResult(resultCode);
            } else if (paymentViewModel != null
                    && paymentViewModel.getViewModel() != null
                    && Boolean.TRUE.equals(paymentViewModel.getViewModel().getUnionPayPending().getValue())) {
                onUnionPayResult(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * createSource 201 selects the "r" variant of each style. The four getters below must stay in
     * step.
     */
    protected int getButtonBackground() {
        return createSource == 201 ? R.drawable.btn_pay_radius8_r : R.drawable.btn_pay_radius8_g;
    }

    protected int getTextColor() {
        return createSource == 201 ? R.color.lipstick : R.color.g;
    }

    protected int getArrowIcon() {
        return createSource == 201 ? R.drawable.ic_icon_arrow_r_g : R.drawable.icon_arrow_r_g;
    }

    protected int getBorderBackground() {
        return createSource == 201 ? R.drawable.payment_methods_border_r : R.drawable.payment_methods_border_dgr;
    }

    @SuppressWarnings("unchecked")
    protected void loadFullScreenAd(final String channelCode) {
        // Requests at most one full-screen ad. The banner list is always loaded after it, on
        // success or failure, while the fragment is active.
        TakeAwayManager.getInstance().getAdList(restaurantId, channelCode, null, 1,
                CheckoutBannerChannelEnum.FullScreenBanner.value(), getAdSource(), new IResponseHandler() {
                    @Override
                    public void onSuccess(int requestCode, int statusCode, byte[] rawData, Object responseObject) {
                        handleAdSuccess(requestCode, statusCode, rawData, (List<PaymentAdModel.AdModel>) responseObject);
                    }

                    @Override
                    public void onFailure(int requestCode, int statusCode, Exception error, Object responseObject) {
                        handleAdFailure(requestCode, statusCode, error, (List<PaymentAdModel.AdModel>) responseObject);
                    }

                    public void handleAdSuccess(int requestCode, int statusCode, byte[] rawData, List<PaymentAdModel.AdModel> adList) {
                        if (isActive()) {
                            if ((adList != null) && (!adList.isEmpty())) {
                                // Only the first ad is shown. Without a door photo, the banner URL
                                // stays empty while the ad's link is kept.
                                PaymentAdModel.AdModel ad = adList.get(0);

                                if (ad != null) {
                                    ArrayList<FullAdBanner.BannerItem> list = new ArrayList<>();
                                    String bannerUrl = "";

                                    if ((ad.doorPhoto != null)
                                            && (ad.doorPhoto.urls != null)) {
                                        bannerUrl = ad.doorPhoto.urls.getFull();
                                    }

                                    list.add(new FullAdBanner.BannerItem(bannerUrl, ad.url));

                                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();

                                    // Returning here also skips loadBannerList for this channel.
                                    if (norviTixSuperActivity == null) {
                                        return;
                                    }

                                    FullAdBanner.show(norviTixSuperActivity, list, true);
                                }
                            }
                            loadBannerList(channelCode);
                        }
                    }

                    public void handleAdFailure(int requestCode, int statusCode, Exception error, List<PaymentAdModel.AdModel> adList) {
                        if (isActive()) {
                            loadBannerList(channelCode);
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    protected void loadBannerList(final String channelCode) {
        // Requests at most ten banners.
        TakeAwayManager.getInstance().getAdList(restaurantId, channelCode, null, 10,
                CheckoutBannerChannelEnum.BannerList.value(), getAdSource(), new IResponseHandler() {
                    @Override
                    public void onSuccess(int requestCode, int statusCode, byte[] rawData, Object responseObject) {
                        handleBannerSuccess(requestCode, statusCode, rawData, (List<PaymentAdModel.AdModel>) responseObject);
                    }

                    @Override
                    public void onFailure(int requestCode, int statusCode, Exception error, Object responseObject) {
                        handleBannerFailure(requestCode, statusCode, error, (List<PaymentAdModel.AdModel>) responseObject);
                    }

                    public void handleBannerSuccess(int requestCode, int statusCode, byte[] rawData, List<PaymentAdModel.AdModel> adList) {
                        if (isActive()) {
                            // A null or empty list clears the stored ads and hides the container.
                            if ((adList == null) || (adList.isEmpty())) {
                                updateAdList(null);
                                adContainer.setVisibility(View.GONE);
                            } else {
                                updateAdList(adList);
                            }
                        }
                    }

                    // A failure leaves the previous ads and container visibility unchanged.
                    public void handleBannerFailure(int requestCode, int statusCode, Exception error, List<PaymentAdModel.AdModel> adList) {

                    }
                }
        );
    }

    private void updateAdList(List<PaymentAdModel.AdModel> adList) {
        // The list is kept even when the view model is gone, so it can be read later.
        this.adList = adList;
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            paymentViewModel.getViewModel().getAdList().setValue(this.adList);
        }
    }

    public void updatePriceAndGateways(double totalSavings, double grandTotal,
                                       List<GatewayModel> gateways, List<TakeAwayCheckOutModel.BillingModel.OfferModel> offers) {
        // With no gateways, only the empty state is published. Totals, promotion and selection are
        // left as they were.
        if (gateways == null || gateways.isEmpty()) {
            publishEmptyState();
            return;
        }

        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            boolean isGoogleCardSelected = false;
            // The flag is true if any Google Pay gateway has a selected card, and false otherwise,
            // including when Google Pay is absent.
            for (GatewayModel model : gateways) {
                if (model.gateway == PaymentGateway.GooglePay.value() && model.cardInfos != null && !model.cardInfos.isEmpty()) {
                    for (GatewayModel.CardInfoModel info : model.cardInfos) {
                        if (info != null && info.isSelected) {
                            isGoogleCardSelected = true;
                            break;
                        }
                    }
                }
            }
            paymentViewModel.getViewModel().getGooglePaySelected().setValue(isGoogleCardSelected);
        }

        gatewayModels = gateways;
        View priceLayout = rootView.findViewById(R.id.billing_price_layout);
        priceLayout.setVisibility(View.VISIBLE);

        // The first visible row is read before progressHolder.reset(). It is scrolled back to only
        // if the view is at least RESUMED.
        RecyclerView.LayoutManager layoutManager = null;
        int topItemIndex = 0;
        if (getPopupPaymentList() != null) {
            layoutManager = getPopupPaymentList().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                topItemIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
        }
        progressHolder.reset();

        String amount = getCurrencySymbol2() + FormatUtils.formatDecimalAuto(grandTotal);
        totalText.setText(amount);
        // Savings equal to the total hides the subtotal. Positive savings show it. Otherwise
        // visibility stays as before. For example, savings 0 against a total of 50 leaves the
        // subtotal untouched.
        if (totalSavings == grandTotal) {
            subtotalText.setVisibility(View.GONE);
        } else if (totalSavings > 0) {
            subtotalText.setVisibility(View.VISIBLE);
            subtotalText.setText(String.format("%s%s", getCurrencySymbol2(), FormatUtils.formatDecimalAuto(totalSavings)));
        }
        boolean isExclusiveOffer = checkoutInfo != null && checkoutInfo.isExclusiveOffer;
        boolean hasPromo = isPromoApplicable(gateways);

        PaymentMethodsViewModel viewModel = paymentViewModel == null ? null : paymentViewModel.getViewModel();
        // With a pending result handler, the promotion lookup waits until the handler is ready and
        // is skipped if the fragment has detached by then.
        if (hasPromo && pendingResultHandler != null) {
            boolean finalIsExclusiveOffer = isExclusiveOffer;
            PaymentMethodsViewModel finalViewModel = viewModel;
            pendingResultHandler.runWhenReady(ignored -> {
                if (!isDetached()) {
                    creditCardPromotion = findPromotion(gateways, false, 0, finalIsExclusiveOffer);
                    if (finalViewModel != null) {
                        finalViewModel.getSelectedPromotion().setValue(creditCardPromotion);
                    }
                }
                return null;
            });
        } else {
            creditCardPromotion = findPromotion(gateways, false, 0, isExclusiveOffer);
        }

        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && layoutManager != null) {
            Log.d("Restore to position: " + topItemIndex);
            layoutManager.scrollToPosition(topItemIndex);
        }
        if (viewModel != null) {
            // A promo code with showPromoCodeMsg set shows the no-conjunction message. A checkout
            // whose billing has no promo code shows the wrong-channel message. Without
            // checkoutInfo the message is cleared.
            if (promoCode != null) {
                if (checkoutInfo != null && checkoutInfo.showPromoCodeMsg) {
                    viewModel.getPromoCodeMessage().setValue(getString(R.string.voucher_promocode_no_conjun));
                } else if (checkoutInfo != null && (checkoutInfo.billing == null
                        || checkoutInfo.billing.promoCode == null)) {
                    viewModel.getPromoCodeMessage().setValue(getString(R.string.promocode_error_msg_wrongchannel));
                } else {
                    viewModel.getPromoCodeMessage().setValue(null);
                }
            } else {
                viewModel.getPromoCodeMessage().setValue(null);
            }
            // In the deferred path this publishes the previous promotion. The callback replaces it
            // once it runs.
            viewModel.getSelectedPromotion().setValue(creditCardPromotion);
        }

        // Runs after the selection and promotion are published.
        refreshTapGestures();
    }
}
