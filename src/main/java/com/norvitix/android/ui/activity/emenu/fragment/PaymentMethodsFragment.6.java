package com.norvitix.android.ui.activity.emenu.fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.R;
import com.norvitix.android.network.ThirdPartyLogItem;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.belritec.util.Log;
import com.peltero.sdk.headless.model.WrappedResult;
import com.peltero.sdk.headless.model.transaction.Transaction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import unnamed.BookingTime;
import unnamed.DiscountOfferItem;
import unnamed.PaymentApi;
import unnamed.PaymentDecorationItem;
import unnamed.PaymentListItem;
import unnamed.PaymentMethodCallback;
import unnamed.PaymentMethodsAdapter;
import unnamed.PaymentMonitoring;
import unnamed.PaymentSharedViewModel;
import unnamed.PaymentSummaryItem;
import unnamed.SelectedCardItem;
import unnamed.SelectionCompanion;
import unnamed.UiUtils;

public abstract class PaymentMethodsFragment extends SecureSuperFragment implements SelectionCompanion, PaymentMethodCallback, Gateway3DSecureCallback {

    private static final String WAIT_FOR_PAYMENT_RESULT_TAG = "WaitForPaymentResultDialog";
    public static final String clientOrderIdKey = "clientOrderId";
    public boolean needsRefresh = false;
    protected boolean isDepositMode = false;
    public String selectedPaymentKey = null;
    protected String pendingRequestKey = null;
    public GatewayModel gatewayModel;
    public GatewayModel.CardInfoModel cardInfo;
    public CheckoutPaymentInfoModel checkoutInfo;
    private Fragment childFragment = null;
    private List<PaymentAdModel.AdModel> adModels = null;
    private DiscountOfferItem rewardHelper = null;
    private PaymentListItem paymentApiClient = null;
    private PaymentMethodsAdapter adapter;
    private RelativeLayout deliveryPickUpLayout;
    private InfiniteCirclePageIndicator pageIndicator;
    private ImageView imageView;
    protected String emptyText = "";
    private PaymentGateway selectedGateway = null;
    private boolean gatewaySelected = false;
    protected int createSource = 0;
    protected BookingTime bookingTime = null;
    public PaymentSharedViewModel paymentViewModel = null;
    protected View headerView;
    private View contentView;
    private PaymentDecorationItem decoration = null;
    private View errorView;
    protected TextView titleText;
    private TextView totalText;
    protected TextView discountText;
    protected Button payButton;
    public CreditCardSessionModel creditCardSession;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    private final View.OnClickListener retryListener = v -> loadPaymentMethods(null, false, false);
    private final View.OnClickListener cardClickListener = v -> onPaymentCardClick();
    private final View.OnClickListener togglePaymentListener = v -> togglePaymentPopup();
    private final View.OnClickListener onCheckoutClickListener = v -> showPromoCodePopup();
    private final View.OnClickListener paymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ignores clicks while a payment is already in progress, so a double tap can't start a
            // second one; the first click sets the flag.
            if (paymentInProgress) {
                return;
            }
            paymentInProgress = true;
        }
    };
    private boolean amlInitialized = false;
    private boolean paymentInProgress = false;

    /**
     * Returns before changing any state when there is no activity.
     */
    protected void setSelectedGateway(PaymentGateway gateway) {
        if (gateway != null) {
            gateway.value();
        }
        if (getActivity() == null) {
            return;
        }

        selectedGateway = gateway;
        gatewaySelected = true;
        showPaymentInProgressDialog(gateway);
    }

    public void openPaymentPage(Uri paymentUrl, PaymentGateway gateway, String clientOrderId, String logCategory) {

        int gatewayValue = 0;
        if (gateway != null) {
            gatewayValue = gateway.value();
        }
        // The pre-auth event is logged before the activity check, so it is recorded even when the
        // fragment is detached; a null gateway is logged as 0.
        PaymentMonitoring.alertPreAuthPaymentEvent(new ThirdPartyLogItem(gatewayValue, clientOrderId, logCategory));

        if (getActivity() == null) {
            return;
        }

        selectedGateway = gateway;
        gatewaySelected = true;
        showPaymentInProgressDialog(gateway);
        try {
            // If no app can open the URL, the exception is only logged, and the wait dialog shown
            // above stays up.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, paymentUrl), 6);
        } catch (Exception e) {
            Log.e("error", e);
        }
    }

    protected void dismissPaymentInProgressDialog() {
        FragmentManager fm = getChildFragmentManager();
        Fragment frag = fm.findFragmentByTag(WAIT_FOR_PAYMENT_RESULT_TAG);
        // Assumes whatever holds this tag is a CommonConfirmDialogFragment. Dismissing with state
        // loss avoids a crash when this runs after the state is saved.
        if (frag != null) {
            ((CommonConfirmDialogFragment) frag).dismissAllowingStateLoss();
        }
    }

    protected void showPaymentInProgressDialog(PaymentGateway gateway) {
        // The loading dialog is closed first so it never sits under the wait dialog.
        this.dismissLoadingDialog();

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Avoid show two dialogs.
        FragmentManager fm = this.getChildFragmentManager();
        Fragment frag = fm.findFragmentByTag(WAIT_FOR_PAYMENT_RESULT_TAG);
        if (frag != null) {
            return;
        }

        CommonConfirmDialogFragment cd = new CommonConfirmDialogFragment();
        // Back and outside taps can't close the dialog, so the user has to pick a button; both
        // buttons reload the payment methods the same way.
        cd.setCancelable(false);

        Bundle bundle = new Bundle();
        bundle.putString("message", context.getString(R.string.payment_bocpay_payment_in_progress));
        bundle.putString("positiveBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_confirmpayment));
        bundle.putString("negativeBtnString", context.getString(R.string.payment_bocpay_payment_in_progress_cancelpayment));
        cd.setArguments(bundle);

        cd.setShowPositiveButton(true);
        cd.setShowNegativeButton(true);
        cd.setPositiveClickListener(v -> {
            Log.d(gateway + " confirm payment");
            loadPaymentMethods(false);
        });
        cd.setNegativeClickListener(v -> {
            Log.d(gateway + " confirm payment");
            loadPaymentMethods(false);
        });
        // Clears the gateway selection so later logic does not treat a cancelled wait as an active
        // gateway payment.
        cd.setOnCancelListener(v -> {
            selectedGateway = null;
            gatewaySelected = false;
        });
        // This literal must equal WAIT_FOR_PAYMENT_RESULT_TAG, or the duplicate check and
        // dismissPaymentInProgressDialog will not find the dialog.
        cd.show(getChildFragmentManager(), "WaitForPaymentResultDialog");
    }

    /**
     * Nothing happens, not even the loading dialog, when there is no payment API. amount must
     * parse as a BigDecimal and currency must be an ISO 4217 code, or the constructor and
     * Currency.getInstance throw before the transaction starts.
     */
    public final void submitCardPayment(
            String sessionId, String deviceId, String amount, String currency, String merchantName,
            String orderId, String txnRefId, List<String> txnDetails, String redirectUrl, String cancelUrl) {
        if (getPaymentApi() != null) {
            showLoadingDialog(false);
            getPaymentApi().startTransaction(
                    sessionId, deviceId, new BigDecimal(amount), merchantName, Currency.getInstance(currency), txnRefId, txnDetails, redirectUrl, cancelUrl,
                    new PaymentApi.TransactionCallback(orderId, txnRefId) {
                        @Override
                        public void onResult(WrappedResult<Transaction> result) {
                            if (result instanceof WrappedResult.Failure) {
                                final WrappedResult.Failure failure = (WrappedResult.Failure) result;
                                // For example, message "Declined" with code 51 shows "Declined
                                // (code:51)".
                                final String errMessage = String.format("%s (code:%s)", failure.getMessage(), failure.getCode());
                                Toast.makeText(PaymentMethodsFragment.this.getContext(), errMessage, Toast.LENGTH_SHORT).show();
                            }
                            // The order is checked on failure as well as success, so the
                            // server-side result decides the outcome.
                            PaymentMethodsFragment.this.checkPaymentResult(orderId);
                            PaymentMethodsFragment.this.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Always shows the loading dialog. Hiding clears the key only when it matches the current one,
     * ignoring case, so a late hide for another key keeps the current selection.
     */
    public final void setSelectedPaymentKey(String paymentIdentifier, boolean isShow) {
        showLoadingDialog(false);
        if (isShow)
            selectedPaymentKey = paymentIdentifier;
        else {
            if (selectedPaymentKey != null && selectedPaymentKey.equalsIgnoreCase(paymentIdentifier)) {
                selectedPaymentKey = null;
            }
        }
    }

    public final void setPendingRequestKey(String paymentIdentifier, boolean isShow) {
        showLoadingDialog(false);
        if (isShow)
            pendingRequestKey = paymentIdentifier;
        else {
            if (pendingRequestKey != null && pendingRequestKey.equalsIgnoreCase(paymentIdentifier)) {
                pendingRequestKey = null;
            }
        }
    }

    /**
     * Opens the promo popup only once a reward response has loaded and it allows adding a promo
     * code.
     */
    public final void triggerAddPromoClick() {
        MutableLiveData<RewardListRewardResponse> rewardListLiveData = getRewardListLiveData();
        if (rewardListLiveData == null) {
            return;
        }

        RewardListRewardResponse rlRespones = rewardListLiveData.getValue();
        if (rlRespones == null) {
            return;
        }

        if (!rlRespones.getDisableAddPromoCode()) {
            onCheckoutClickListener.onClick(null);
        }
    }

    /**
     * Rebuilds the list from scratch in a fixed order: decoration, then the discount offer row,
     * then exactly one payment row. The adapter must already exist.
     */
    public void updateRewardList(RewardListRewardResponse r) {
        adapter.clearItems();
        if (decoration != null) {
            adapter.addItem(decoration);
        }
        // The offer row is skipped for createSource 201 and when the response disables offers;
        // rewardHelper then keeps its earlier value.
        if (r != null && createSource != 201 && !r.getDisableDiscountOffer()) {
            adapter.addItem(rewardHelper = new DiscountOfferItem(r, getOfferPosition(), getOfferType(),
                    getCurrencySymbol2(), retryListener, cardClickListener));
        }
        // A balance of exactly zero counts as none.
        boolean hasBalance = getCreditBalance() > 0;
        if (r != null) {
            if (!isDepositMode) {
                adapter.addItem(paymentApiClient = new PaymentSummaryItem(null, r, getOfferPosition(), getOfferType(), getDisplayMode(), hasBalance, togglePaymentListener));
            } else if (gatewayModel != null && cardInfo != null) {
                adapter.addItem(paymentApiClient = new SelectedCardItem(gatewayModel, cardInfo, getOfferPosition(), togglePaymentListener, checkoutInfo));
            } else {
                adapter.addItem(paymentApiClient = new PaymentSummaryItem(null, r, getOfferPosition(), getOfferType(), getDisplayMode(), hasBalance, togglePaymentListener));
            }
        } else {
            adapter.addItem(paymentApiClient = new PaymentSummaryItem(null, r, getOfferPosition(), getOfferType(), getDisplayMode(), hasBalance, togglePaymentListener));
        }
        this.adapter.notifyDataSetChanged();
    }

    public void updatePriceViews(RewardListRewardResponse s) {
        // The AML listener is only attached while the view is live, because the bubble needs a
        // view and an activity.
        if (paymentViewModel != null && paymentViewModel.getAmlHelper() != null && isActive() && getView() != null && !isDetached()) {
            paymentViewModel.getAmlHelper().getRewardResponse().setValue(s);
            View amlViewMore = getView().findViewById(R.id.amlViewMore);
            paymentViewModel.getAmlHelper().setOnAmlMessageListener(p2 -> {
                if (amlViewMore != null) {
                    // The bubble is the screen width minus 24dp. For example, a 1080 px screen at
                    // density 3 gives 1080 − 72 = 1008 px. It closes after 10 s.
                    new BubbleMaker(getActivity(), R.layout.aml_popup_message, p2)
                            .setWidth((int) (UiUtils.getScreenWidth(getActivity()) - UiUtils.dpToPx(getActivity(), 24)))
                            .dismissTime(10000)
                            .make(amlViewMore, BubbleStyle.ArrowDirection.Down, 0);
                }
                return null;
            });
        }

        // In deposit mode with no child, or under the popup, checkoutInfo billing wins and the
        // method returns. Without that billing, it falls through to the response.
        if ((childFragment == null && isDepositMode) || (childFragment instanceof PopupPaymentMethodsFragment)) {
            if (checkoutInfo != null && checkoutInfo.billing != null) {
                double originalTotalPrice = checkoutInfo.billing.totalPrice;
                double finalPrice = checkoutInfo.billing.finalPrice;

                String displayFinalPrice = getCurrencySymbol2() + UiUtils.formatPrice(finalPrice);
                totalText.setText(displayFinalPrice);

                // Uses exact double equality. When the prices differ but the original is not
                // positive, discountText keeps whatever visibility it had.
                if (originalTotalPrice == finalPrice) {
                    discountText.setVisibility(View.GONE);
                } else {
                    if (originalTotalPrice > 0) {
                        discountText.setVisibility(View.VISIBLE);
                        discountText.setText(String.format("%s%s", getCurrencySymbol2(), UiUtils.formatPrice(originalTotalPrice)));
                    }
                }
                return;
            }
        }
        if (s != null && s.getBilling() != null) {
            // Missing totals count as 0, so a response with neither price hides the discount line.
            double originalTotalPrice = s.getBilling().getTotalPrice() == null ? 0.0D : s.getBilling().getTotalPrice();
            double finalPrice = s.getBilling().getFinalPrice() == null ? 0.0D : s.getBilling().getFinalPrice();

            String displayFinalPrice = getCurrencySymbol2() + UiUtils.formatPrice(finalPrice);
            totalText.setText(displayFinalPrice);

            if (originalTotalPrice == finalPrice) {
                discountText.setVisibility(View.GONE);
            } else {
                if (originalTotalPrice > 0) {
                    discountText.setVisibility(View.VISIBLE);
                    discountText.setText(String.format("%s%s", getCurrencySymbol2(), UiUtils.formatPrice(originalTotalPrice)));
                }
            }
        }
    }

    private void updateAmlToggle(RewardListRewardResponse s) {
        if (getActivity() == null) {
            return;
        }

        if (amlInitialized) {
            return;
        }

        // Runs only once per instance. The flag is set before the null check, so a null first
        // response uses up the one chance. The ViewModel is activity-scoped, so the default is
        // shared with other fragments of the activity.
        amlInitialized = true;
        if (s != null) {
            ViewModelProvider provider = new ViewModelProvider(getActivity(), viewModelFactory);
            PaymentMethodsViewModel amlViewModel = provider.get(PaymentMethodsViewModel.class);
            amlViewModel.getAmlToggleEnabled().setValue(s.getAmlToggleDefaultEnabled());
        }
    }

    class MethodClickListener implements View.OnClickListener {

        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private MethodClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            // A card that can go through both MPGS and UnionPay lets the user pick one of the two
            List<Integer> enabledGatewayCodes = getEnabledGatewayCodes();
            if (enabledGatewayCodes.contains(PaymentGateway.MPGS.getCode()) && enabledGatewayCodes.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                // Only one gateway path remains here; the UnionPay message appears only when
                // UnionPay is enabled.
                boolean showUnionPayMessage = enabledGatewayCodes.contains(PaymentGateway.UnionPay.getCode());
                showCardInputDialog(showUnionPayMessage);
            }
        }
    }

    public void showOfferInvalidDialog() {
        showSingleConfirmButtonDialog(getString(R.string.takeaway_offer_invalid), getString(R.string.ok), v -> {
            // Every offer on the card is deselected and a refresh is flagged. This dialog
            // re-toggles the popup, while the quota and used variants reload the list.
            if (cardInfo != null && cardInfo.offers != null) {
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    offer.isSelected = false;
                }
            }
            needsRefresh = true;
            togglePaymentPopup();
        });
    }

    public void showOfferQuotaFilledDialog() {
        showSingleConfirmButtonDialog(getString(R.string.paymentpage_offer_quotafilled), getString(R.string.ok), v -> {
            if (cardInfo != null && cardInfo.offers != null) {
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    offer.isSelected = false;
                }
            }
            needsRefresh = true;
            refreshPaymentMethods();
        });
    }

    public void showOfferUsedDialog() {
        showSingleConfirmButtonDialog(getString(R.string.paymentpage_offer_offerused), getString(R.string.ok), v -> {
            if (cardInfo != null && cardInfo.offers != null) {
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    offer.isSelected = false;
                }
            }
            needsRefresh = true;
            refreshPaymentMethods();
        });
    }

}
