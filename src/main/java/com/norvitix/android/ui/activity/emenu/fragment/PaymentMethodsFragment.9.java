package com.norvitix.android.ui.activity.emenu.fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BypassPaymentCompleteResult;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.PaymentManager;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeFragment;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.PaymentCallback;
import unnamed.PaymentPopupHost;
import unnamed.PaymentSessionInfo;
import unnamed.PaymentViewModelHolder;
import unnamed.RuntimeExecutionException;
import unnamed.SSLContexts;
import unnamed.SelectionCompanion;
import unnamed.TransportInternal;

public abstract class PaymentMethodsFragment extends SecureSuperFragment  implements Gateway3DSecureCallback, SelectionCompanion, PaymentPopupHost {
    private static final String PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";

    protected View contentView;

    protected Button payButton;

    protected TextView titleText;

    private View headerView;
    private View dimView;
    private View bottomSheetView;
    private RelativeLayout overlayLayout;
    private View sheetContentView;
    private LinearLayout anchorLayout;

    protected boolean isDepositMode = false;

    public Boolean enabled;

    private boolean popupVisible;
    public GatewayModel.CardInfoModel cardInfo;

    public GatewayModel gatewayModel;

    public String promoCode = null;
    public CheckoutPaymentInfoModel checkoutInfo;

    public String orderId;
    public int regionId = 0;
    protected int createSource = 0;
    protected String errorMessage = null;
    protected CreditCardPromotionModel creditCardPromotion = null;
    private RecyclerView paymentMethodsRecyclerView;
    private List<PaymentAdModel.AdModel> adModels = null;
    private TransportInternal transport = null;

    public PaymentViewModelHolder paymentViewModel= null;

    RuntimeExecutionException authStateHolder;

    public PaymentCallback paymentListener = null;
    GatewayModel cachedGatewayModel = null;
    private Fragment currentFragment = null;
    private PaymentGateway selectedGateway = null;
    private boolean isButtonEnabled = false;

    private final View.OnClickListener fullStageClickListener =(view) -> onPayClick();
    private final View.OnClickListener togglePopupListener =(view) -> togglePaymentPopup();
    private final View.OnClickListener promoCodeClickListener = (view) -> showPromoCodePopup();

    public void togglePaymentPopup() {
        if (!isActive() || isDetached()) return;
        // The flag flips on every call that passes the first check, even when the method then
        // returns early for a missing activity or sheet. Two such calls in a row leave the pay
        // button where it started.
        isButtonEnabled = !isButtonEnabled;
        payButton.setEnabled(isButtonEnabled);

        if (getActivity() == null || bottomSheetView == null){
            return;
        }

        // The selected source is pushed into the view model before authStateHolder is updated.
        if (paymentViewModel!= null && paymentViewModel.getViewModel() != null) {
            paymentViewModel.getViewModel().getSelectedSource().setValue(createSource);
        }
        authStateHolder.update();

        // In deposit mode the payment state is kept when the popup is toggled.
        if(isDepositMode == false) {
            clearPaymentState();
        }

        // A missing preview, billing or final price counts as 0 here. So with no price data the
        // sheet is never expanded: the child back stack is cleared and the methods are refreshed
        // instead.
        if(getFinalPrice() > 0) {
            BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);
            dimView.setAlpha(1f);
            // Together these four calls let the window draw under a transparent status bar, so the
            // dim layer also covers the status bar area.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);

            Fragment fragment = getChildFragmentManager().findFragmentByTag("PopupPaymentMethodsFragment");
            // An existing entry under this tag is popped first, so the back stack never holds two
            // copies of the popup.
            if(fragment != null) {
                getChildFragmentManager().popBackStack("PopupPaymentMethodsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            this.currentFragment = PopupPaymentMethodsFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.popupFragmentContainer, this.currentFragment, "PopupPaymentMethodsFragment")
                    .addToBackStack("PopupPaymentMethodsFragment")
                    .commitAllowingStateLoss();
            if(this.currentFragment instanceof PopupPaymentMethodsFragment){
                showAddPromoCoachmark();
            }

        } else {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, whichever
            // popup is showing.
            getChildFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            refreshPaymentMethods();
        }
    }

    protected boolean hasPendingAction = false;
    protected String emptyText = "";
    public void showPromoCodePopup() {
        if ((getActivity() == null) || (bottomSheetView == null)) {
            return;
        }

        // This key is built from the class name, so renaming the class changes the key. Writing
        // false here stops showAddPromoCoachmark from showing the bubble again once the promo
        // popup has been opened.
        String memoPromoCode = PaymentMethodsFragment.class.getName() + "_INPUT_PROMO_CODE_FOR_POPUP";
        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSecureStore()
                .putBoolean(memoPromoCode, false);

        // The promo code flags for the voucher cart and checkout screens are cleared as well,
        // using their own class-name keys.
        memoPromoCode = VoucherEditCartActivity.class.getName() + "_INPUT_PROMO_CODE";
        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSecureStore()
                .putBoolean(memoPromoCode, false);

        memoPromoCode = CheckoutFormActivity.class.getName() + "_INPUT_PROMO_CODE";
        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSecureStore()
                .putBoolean(memoPromoCode, false);

        BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);

        Bundle bundle = buildArgumentsBundle();
        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag("AddPromoCodeFragment");
        if (fragmentByTag != null) {
            getChildFragmentManager().popBackStack("AddPromoCodeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        this.currentFragment = AddPromoCodeFragment.newInstance(bundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.popupFragmentContainer, this.currentFragment, "AddPromoCodeFragment")
                .addToBackStack("AddPromoCodeFragment")
                .commitAllowingStateLoss();
    }


    public void showTipsInputPopup() {
        MutableLiveData<RewardListRewardResponse> previewLiveData = getPreviewLiveData();
        // The tips popup opens only when preview data has loaded.
        if (getActivity() == null || bottomSheetView == null || previewLiveData == null || previewLiveData.getValue() == null) {
            return;
        }
        dimView.setAlpha(1f);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);

        BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);

        Fragment fragment = getChildFragmentManager().findFragmentByTag("TipsInputFragment");
        if (fragment != null) {
            getChildFragmentManager().popBackStack("TipsInputFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        this.currentFragment = TipsInputFragment.newInstance(regionId);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.popupFragmentContainer, this.currentFragment, "TipsInputFragment")
                .addToBackStack("TipsInputFragment")
                .commitAllowingStateLoss();
    }

    public void dismissPopup() {
        getChildFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        refreshPaymentMethods();
    }


    /**
     * The view model is scoped to the activity, so fragments of the same activity share this data.
     * Returns null when the fragment has no activity.
     */
    protected MutableLiveData<RewardListRewardResponse> getPreviewLiveData() {
        if (getActivity() != null) {
            return new ViewModelProvider(getActivity()).get(PaymentPreviewViewModel.class).getRewardList();
        }
        return null;
    }

    protected MutableLiveData<RewardListRewardResponse> getLoyaltyRedeemLiveData() {
        if (getActivity() != null) {
            return new ViewModelProvider(getActivity()).get(LoyaltyRedeemLayerViewModel.class).getRewardList();
        }
        return null;
    }

    /**
     * Returns null when there is no loyalty data, and a possibly empty list otherwise. Entries
     * whose redeem price is null or not above 0 are dropped.
     */
    public List<RewardListRewardResponse.LoyaltyPointRedeem> getRedeemableLoyaltyPoints() {
        if (getLoyaltyRedeemLiveData() != null && getLoyaltyRedeemLiveData().getValue() != null && getLoyaltyRedeemLiveData().getValue().getLoyaltyPointRedeem() != null) {
            List<RewardListRewardResponse.LoyaltyPointRedeem> redeemableLoyaltyPoints = new ArrayList<>();
            for (RewardListRewardResponse.LoyaltyPointRedeem loyaltyPointRedeem : getLoyaltyRedeemLiveData().getValue().getLoyaltyPointRedeem()) {
                if (loyaltyPointRedeem.getRedeemPrice() != null && loyaltyPointRedeem.getRedeemPrice() > 0) {
                    redeemableLoyaltyPoints.add(loyaltyPointRedeem);
                }
            }
            return redeemableLoyaltyPoints;

        }
        return null;
    }

    protected void putAuthFields(JSONObject object) throws JSONException {
        // When no session info is available, the object is left unchanged.
        if (PaymentSessionInfo.INSTANCE.isAvailable()) {
            object.put("correlationId", PaymentSessionInfo.INSTANCE.getCorrelationId());
            object.put("flowId", PaymentSessionInfo.INSTANCE.getFlowId());
            object.put("merchantTransactionId", PaymentSessionInfo.INSTANCE.getMerchantTransactionId());
            object.put("panLastFour", PaymentSessionInfo.INSTANCE.getPanLastFour());
        }
    }

    /**
     * A null argument is a no-op. cashVouchers and offerIds are always written, even as empty
     * arrays. The other keys are added only when they have a value.
     */
    protected void fillPaymentJson(JSONObject paymentJson) {
        if (paymentJson == null) {
            return;
        }
        MutableLiveData<RewardListRewardResponse> previewLiveData = getPreviewLiveData();
        String promoCode = this.promoCode;
        Double tipsPercent = null;
        Double tipsAmount = null;
        JSONArray selectedRewardJsonArray = new JSONArray();
        JSONArray selectedOffers = new JSONArray();
        JSONArray jsonArray = null;
        // Loyalty redemption is read outside the preview check, so it can be sent even when there
        // is no preview data.
        List<RewardListRewardResponse.LoyaltyPointRedeem> redeemList = getRedeemableLoyaltyPoints();
        if (redeemList != null) {
            try {
                // The list is turned into JSON with Gson and parsed back. If parsing fails,
                // jsonArray stays null and the key is left out.
                jsonArray = new JSONArray(new Gson().toJson(getRedeemableLoyaltyPoints()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Boolean isAmlToggleEnabled = null;

        if (previewLiveData != null && previewLiveData.getValue() != null) {
            RewardListRewardResponse rewardResponse = previewLiveData.getValue();
            if (rewardResponse.getCashVouchers() != null) {
                for (RewardListRewardResponse.RewardModel reward : rewardResponse.getCashVouchers()) {
                    if (reward.isSelected()) {
                        try {
                            // A voucher that fails to convert is logged and skipped. The other
                            // selected vouchers are still sent.
                            selectedRewardJsonArray.put(new JSONObject(new Gson().toJson(reward.toRequestModel())));
                        } catch (JSONException e) {
                            Log.e("jsonError", e);
                        }
                    }
                }
            }
            if (rewardResponse.getExtraOffers() != null) {
                for (RewardListRewardResponse.RewardModel reward : rewardResponse.getExtraOffers()) {
                    if (reward.isSelected()) {
                        selectedOffers.put(reward.getOfferId());
                    }
                }
            }
            if (rewardResponse.getRevisitOffers() != null) {
                for (RewardListRewardResponse.RewardModel reward : rewardResponse.getRevisitOffers()) {
                    if (reward.isSelected()) {
                        selectedOffers.put(reward.getOfferId());
                    }
                }
            }
            // Only the first selected card offer is added. Its id goes into the same offerIds
            // array as the extra and revisit offers, with no removal of duplicates.
            if ((cardInfo != null) && (cardInfo.offers != null)) {
                TakeAwayCheckOutModel.BillingModel.OfferModel selectedOffer = null;
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    if (offer.isSelected) {
                        selectedOffer = offer;
                        break;
                    }
                }
                if (selectedOffer != null) {
                    selectedOffers.put(selectedOffer.offerId);
                }
            }
            if (paymentViewModel!=null&&paymentViewModel.getViewModel() != null) {
                if (paymentViewModel.getViewModel().getTipsOption().getValue() != null) {
                    RewardListRewardResponse.TipsOption tipsOption = (RewardListRewardResponse.TipsOption) paymentViewModel.getViewModel().getTipsOption().getValue();
                    tipsPercent = tipsOption.getPercent();
                    tipsAmount = tipsOption.getAmount();
                }
                isAmlToggleEnabled= (Boolean) paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
            }
        }
        // Keys are put in this order, and one JSONException skips every key after it. For example,
        // JSONObject.put rejects a NaN tips value, which would drop the AML flag and loyalty
        // redemption.
        try {
            if (promoCode != null) {
                paymentJson.put("promoCode", promoCode);
            }
            paymentJson.put("cashVouchers", selectedRewardJsonArray);
            paymentJson.put("offerIds", selectedOffers);
            if (tipsPercent != null) {
                paymentJson.put("tipsPercent", tipsPercent);
            }
            if (tipsAmount != null) {
                paymentJson.put("tipsAmount", tipsAmount);
            }
            if (isAmlToggleEnabled != null) {
                paymentJson.put("amlToggleIsEnabled", isAmlToggleEnabled);
            }

            if (jsonArray != null) {
                paymentJson.put("loyaltyPointRedeem", jsonArray);
            }
        } catch (JSONException e) {
            Log.e("json error", e);
        }
    }

    private boolean suppressAutoPopup = false;

    public void setPaymentEnabled(boolean canOpenPopup) {
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            // suppressAutoPopup overrides the caller: while it is set, the popup stays disabled
            // whatever is passed in.
            paymentViewModel.getViewModel().getPopupEnabled().setValue(canOpenPopup && !suppressAutoPopup);
        }
    }

    private double getFinalPrice() {
        double finalPrice = 0;
        if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null && getPreviewLiveData().getValue().getBilling() != null && getPreviewLiveData().getValue().getBilling().getFinalPrice() != null) {
            finalPrice = getPreviewLiveData().getValue().getBilling().getFinalPrice();
        }
        return finalPrice;
    }

    /**
     * groupId is optional and is sent as paymentTransactionId only when non-null. A JSON error is
     * logged and the request still goes out with whatever fields were set.
     */
    public void completeBypassPayment(final String norviTixTransactionId, Long groupId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("regionId", this.regionId);
            jsonObject.put("PoiID", getPoiId());
            if (groupId != null) {
                jsonObject.put("paymentTransactionId", groupId);
            }
        } catch (JSONException e) {
            Log.e("error", e);
        }

        showLoadingDialog(false);
        PaymentManager.getInstance().completeBypassPayment(regionId, getPoiId(), jsonObject.toString(), new IResponseHandler() {
            @Override
            public void onFailure(int statuesCode, int dataLayer, Exception e, Object errorObj) {
                handleFailure(statuesCode, dataLayer, e, (BypassPaymentCompleteResult) errorObj);
            }

            @Override
            public void onSuccess(int statuesCode, int dataLayer, byte[] response, Object obj) {
                handleSuccess(statuesCode, dataLayer, response, (BypassPaymentCompleteResult) obj);
            }

            // The loading dialog is always dismissed on success. After-payment handling needs both
            // a result object and a transaction id.
            public void handleSuccess(int statuesCode, int dataLayer, byte[] response, BypassPaymentCompleteResult obj) {
                PaymentMethodsFragment.this.dismissLoadingDialog();

                if (obj != null && norviTixTransactionId != null) {
                    PaymentMethodsFragment.this.creditCardAfterPaymentHandle(norviTixTransactionId);
                }

            }

            public void handleFailure(int statuesCode, int dataLayer, Exception e, BypassPaymentCompleteResult errorObj) {
                // When the fragment is no longer attached, nothing happens here: the dialog stays
                // and the order is not cancelled.
                if (PaymentMethodsFragment.this.getActivity() != null) {
                    PaymentMethodsFragment.this.dismissLoadingDialog();
                    // Status 417 with a reason code gets specific error handling. Any other
                    // failure shows the generic toast.
                    if (statuesCode == 417 && errorObj != null && errorObj.getReasonCode() != null) {
                        PaymentMethodsFragment.this.handlePaymentError(errorObj.getReasonCode().intValue());
                    } else {
                        Toast.makeText(PaymentMethodsFragment.this.getActivity(), PaymentMethodsFragment.this.getString(R.string.credit_card_payment_fail), Toast.LENGTH_LONG).show();
                    }
                    // The order is cancelled after a failure whenever a transaction id is known,
                    // whichever error path was taken.
                    if (norviTixTransactionId != null) {
                        Log.d("cancelOrder", "creditCardPayment failed");
                        PaymentMethodsFragment.this.cancelOrder(norviTixTransactionId, "");
                    }
                }
            }
        }, this.getClass().getName());

    }
    private boolean isPromoCodeMissing() {
        // True when a promo code was entered locally but the server billing carries none, meaning
        // the code was not applied.
        return checkoutInfo != null && checkoutInfo.billing != null && checkoutInfo.billing.promoCode == null && promoCode != null;
    }

    private void showInvalidPromoDialog() {
        // The button, its listener and the dialog's own callback all refresh the preview with no
        // promo code.
        final View.OnClickListener okListener = v -> refreshPreview(null, false, false);
        showSingleConfirmButtonDialog(getString(R.string.promo_code_invalid_reselect),
                getString(R.string.ok),
                okListener,
                b -> refreshPreview(null, false, false),
                true);
    }

    protected boolean hasRewardErrors(RewardListRewardResponse previewModel) {
        return previewModel != null && (listHasError(previewModel.getCashVouchers()) || listHasError(previewModel.getExtraOffers()) || listHasError(previewModel.getRevisitOffers()) || listHasError(previewModel.getPromoCodes()));
    }

    /**
     * Null entries are skipped, and the scan stops at the first entry with non-empty error text.
     */
    private boolean listHasError(List<RewardListRewardResponse.RewardModel> list) {
        boolean hasError = false;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).getErrorText())) {
                    hasError = true;
                    break;
                }
            }
        }
        return hasError;
    }

    private void showAddPromoCoachmark() {
        // The check runs 1000 ms later, so the fragment may be inactive or the anchor hidden by
        // then. Both are checked again before the bubble is drawn.
        rootView.postDelayed(() -> {
            if (!isActive() || anchorLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            String memoPromoCode = PaymentMethodsFragment.class.getName() + "_INPUT_PROMO_CODE_FOR_POPUP";
            boolean showCoachmark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSecureStore().getBoolean(memoPromoCode);
            if (showCoachmark) {
                String text = getString(R.string.coachmark_addpromocode);
                // -10 dp is turned into pixels for the display. At density 2.0 that is -20.0, and
                // the int cast gives -20 px.
                new BubbleMaker(getActivity(), R.layout.layout_new_text_bubble, text).setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10, getResources().getDisplayMetrics())).makeWithoutArrow(anchorLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10, getResources().getDisplayMetrics()));
            }
        }, 1000);
    }

    class GatewayClickListener implements View.OnClickListener {
        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private GatewayClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            List<Integer> codes = getSelectedGatewayCodes();
            // When both MPGS and UnionPay are among the selected codes, the user chooses through a
            // dialog. Otherwise the card type follows whether UnionPay is present.
            boolean needNewCard = codes.contains(PaymentGateway.MPGS.getCode()) && codes.contains(PaymentGateway.UnionPay.getCode());
            if (needNewCard) {
                showNewCardDialog();
            } else {
                boolean isUnionPay = codes.contains(PaymentGateway.UnionPay.getCode());
                addNewCard(isUnionPay);
            }
        }
    }

    private void showAmlErrorDialog() {
        // No dialog is shown while the bottom sheet is expanded.
        if (BottomSheetBehavior.from(bottomSheetView).getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return;
        }
        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        // The dialog cannot be dismissed without choosing. The positive button turns the AML
        // toggle off, and the negative one refreshes the preview.
        dialogFragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("message", getContext().getString(R.string.payment_aml_error));
        args.putString("positiveBtnString", getContext().getString(R.string.payment_aml_error_back));
        args.putString("negativeBtnString", getContext().getString(R.string.payment_aml_error_editoffer));
        dialogFragment.setArguments(args);
        dialogFragment.setPositiveClickListener(view -> paymentViewModel.getViewModel().getAmlToggleEnabled().setValue(false));
        dialogFragment.setNegativeClickListener(view -> refreshPreview(null, true, true));
        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, PAYMENT_RESULT_DIALOG_TAG)
                .commitAllowingStateLoss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set to true when the view is created and back to false when it is destroyed. The two
        // overrides must stay paired.
        SSLContexts.setActive(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SSLContexts.setActive(false);
    }

}
