package com.norvitix.android.ui.activity.emenu.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.google.gson.Gson;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.R;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.ApplicationInfoModel;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardNewCardDialogFragment;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.json.JSONObject;

import unnamed.AccountAction;
import unnamed.GooglePayCallback;
import unnamed.GooglePayManager;
import unnamed.PasswordCheckHelper;
import unnamed.PaymentResultCallback;
import unnamed.PaymentSharedState;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.RewardSection;
import unnamed.CommonUtils;
import unnamed.SectionAdapter;
import unnamed.SummarySection;
import unnamed.TapDetector;
import unnamed.UrlHandler;
import unnamed.AppConfigManager;

/**
 * Base fragment for the checkout payment-method screen. It receives 3-D Secure, Google Pay and
 * payment-result callbacks, and subclasses supply the response LiveData and order details.
 */
public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, GooglePayCallback, PaymentResultCallback {

    protected int cardCount = 0;

    protected int createSource = 0;
    protected String emptyText = "";
    protected TextView statusText;
    public CheckoutPaymentInfoModel checkoutInfo;
    public CreditCardSessionModel creditCardSession;
    public CreditCardGatewayInteractor gatewayInteractor;
    public Boolean enabled;
    public String selectedPromoCode = null;
    public TapDetector tapDetector;
    public int regionId = 0;
    public GatewayModel gatewayModel;
    public GooglePayManager googlePayManager = null;
    public String orderId;
    public PaymentSharedState paymentViewModel = null;
    SectionAdapter exceptionHandler;
    public boolean defaultSelected = false;
    private static final String WAIT_DIALOG_TAG = "WaitForPaymentResultDialog";
    // views
    private RelativeLayout containerLayout;
    private TextView headerText;
    private RecyclerView paymentList;
    private RMSSr2HeadViewPager viewPager;
    private View progressView;
    private View bottomView;
    private TextView messageView;
    private Fragment popupFragment = null;
    private List<PaymentAdModel.AdModel> paymentAds = null;
    private boolean disableAddPromo = false;
    private SectionAdapter callingPidException;
    private SummarySection callingPidMonitor = null;
    private PaymentGateway selectedGateway = null;
    private RewardSection recordListener = null;
    private boolean newCardRequested;
    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Re-enables the screen and reloads the payment methods.
            enabled = true;
            refreshPaymentMethods();
        }
    };
    GatewayModel pendingGateway = null;
    private boolean newUserHandled = false;
    private boolean weakPasswordConfirmed = false;
    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onActionClick();
        }
    };
    private final View.OnClickListener secondaryActionClickListener = new PaymentMethodsFragment$7(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Google Pay is set up only while a context is available.
        if (getContext() != null) {
            this.googlePayManager = GooglePayManager.getInstance();
            if (this.googlePayManager != null) {
                this.googlePayManager.init(getContext());
                googlePayManager.setCallback(this);
            }
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 when the argument is absent.
            createSource = bundle.getInt("createSource",0);
        }

    }

    /**
     * Handles a loaded reward and promo response. It stores the response in the LiveData before
     * binding the sections, because the sections read it back through getValue(). It finishes with
     * a reload only when the selected promo code has changed.
     */
    public void onRewardListLoaded(final RewardListRewardResponse response) {
        if (!isActive() || isDetached()) {
            return;
        }
        showPaymentGatewayIcons(response.getSupportPaymentGatewayIcons());
        // Gateway icons are already shown at this point, even if there is no LiveData to update.
        MutableLiveData<RewardListRewardResponse> fieldErrorFocusLabelTextColor = getResponseData();
        if (fieldErrorFocusLabelTextColor == null) {
            return;
        }

        fieldErrorFocusLabelTextColor.setValue(response);
        updateTapDetector();

        if (recordListener != null) {
            // Sections are bound only while they are still in the adapter. A section that has been
            // removed is skipped.
            if (callingPidException.indexOf(recordListener) != -1) {
                recordListener.bind(fieldErrorFocusLabelTextColor.getValue());
            }
        }

        if (callingPidMonitor != null) {
            if (callingPidException.indexOf(callingPidMonitor) != -1) {
                callingPidMonitor.bind(fieldErrorFocusLabelTextColor.getValue());
            }
        }

        if (fieldErrorFocusLabelTextColor.getValue() != null) {
            String promoCode = null;
            if(paymentViewModel != null && paymentViewModel.getViewModel() != null && getActivity() != null && getView() != null){
                paymentViewModel.getViewModel().getResponse().setValue(response);
                final View viewMoreView = getView().findViewById(R.id.amlViewMore);
                paymentViewModel.getViewModel().setOnMessageListener(s -> {
                    if(viewMoreView != null) {
                        // The bubble spans the screen less 24dp. For example, 1080px at density 3
                        // gives 1080 - 72 = 1008px.
                        int bubbleWidth = (int) (CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dpToPx(getActivity(), 24));
                        new BubbleMaker(getActivity(), R.layout.aml_popup_message, s)
                                .setWidth(bubbleWidth)
                                .dismissTime(10000)
                                .make(viewMoreView, BubbleStyle.ArrowDirection.Down, 0);
                    }
                    return null;
                });
            }
            updateHeader(response);

            // A null flag counts as false, so adding promo codes stays allowed.
            disableAddPromo = Boolean.TRUE.equals(fieldErrorFocusLabelTextColor.getValue().getDisableAddPromoCode());
            updatePromoCodes(fieldErrorFocusLabelTextColor.getValue());

            updatePaymentMethods(response);

            if (this.popupFragment == null) {
                PaymentMethodsViewModel paymentMethodsViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);
                ArrayList<PaymentMethodsViewModel.TipsOptionItem> tipsModelList = new ArrayList<>();
                if(fieldErrorFocusLabelTextColor.getValue().getTipsOptions() != null && !fieldErrorFocusLabelTextColor.getValue().getTipsOptions().isEmpty()){
                    List<RewardListRewardResponse.TipsOption> tipsOptionList = new ArrayList<>(fieldErrorFocusLabelTextColor.getValue().getTipsOptions());
                    // The default tips option always sits first, ahead of the server options.
                    tipsOptionList.add(0, paymentMethodsViewModel.getDefaultTipsOption().getValue());
                    RewardListRewardResponse.TipsOption previousTipsOption = null;
                    if (paymentViewModel != null) {
                        previousTipsOption = paymentViewModel.getViewModel().getSelectedTipsOption().getValue();
                    }
                    double previousTipsAmount = 0;
                    double previousTipsPct = 0;
                    if(previousTipsOption!=null && previousTipsOption.getAmount() != null) {
                        previousTipsAmount = previousTipsOption.getAmount();
                    }
                    if (previousTipsOption!=null && previousTipsOption.getPercent() != null) {
                        previousTipsPct = previousTipsOption.getPercent();
                    }
                    boolean isDefaultInCustomPrevious = false;
                    // An option is marked selected only when its amount is above zero and equals
                    // the previous amount, and its percent is null or equals the previous percent.
                    // For example, a previous tip of 10.0 at 5% matches an option of 10.0 with no
                    // percent. A zero-amount option never matches.
                    for (RewardListRewardResponse.TipsOption selectedTipsOption : tipsOptionList){
                        double selectedTipsAmount = selectedTipsOption.getAmount() != null?selectedTipsOption.getAmount():0;
                        boolean selected = selectedTipsAmount>0 && selectedTipsAmount == previousTipsAmount && (selectedTipsOption.getPercent() == null || selectedTipsOption.getPercent() == previousTipsPct);
                        if (selectedTipsAmount>0 && selectedTipsAmount == previousTipsAmount && (selectedTipsOption.getPercent() == null || selectedTipsOption.getPercent() == previousTipsPct)) {
                            isDefaultInCustomPrevious = true;
                        }
                        tipsModelList.add(new PaymentMethodsViewModel.TipsOptionItem(selected, selectedTipsOption));
                    }
                    // A previous tip that matches no listed option is kept as a selected custom
                    // entry at the top.
                    if(previousTipsOption != null && !isDefaultInCustomPrevious){
                        tipsModelList.add(0, new PaymentMethodsViewModel.TipsOptionItem(true, previousTipsOption));
                    }
                }
                // This is posted even when empty, so a response without tip options clears the old
                // items.
                paymentMethodsViewModel.getTipsItems().postValue(tipsModelList);
            }

            updateSummary(response);
            if (this.popupFragment == null) {
                // With no tip the button is always enabled. Otherwise it waits for a default
                // selection.
                if(getTipAmount() == 0){
                    setPaymentButtonEnabled(true);
                } else {
                    setPaymentButtonEnabled(this.defaultSelected);
                }

            }

            // If several promo codes are marked selected, the last one in the list wins. If none
            // is selected, the code is null.
            for (RewardListRewardResponse.RewardModel reward : fieldErrorFocusLabelTextColor.getValue().getPromoCodes()) {
                if (reward.isSelected()) {
                    promoCode = reward.getPromoCode();
                }
            }
            // The selection is unchanged (two nulls count as equal), so the method returns without
            // a reload. Reloading on every response would trigger another load for the same
            // selection.
            if (Objects.equals(this.selectedPromoCode, promoCode) && (this.selectedPromoCode == null || this.selectedPromoCode.equalsIgnoreCase(promoCode))) {
                return;
            }
            selectedPromoCode = promoCode;
            refreshPaymentMethods();
        } else {
            // A missing response value still updates the payment methods, passing null.
            updatePaymentMethods((RewardListRewardResponse) null);
        }
    }
    /**
     * Posted rather than set, so this may be called off the main thread. It is dropped when the
     * fragment is inactive or there is no popup LiveData.
     */
    public void postPopupResponse(final RewardListRewardResponse response) {
        if (!isActive() || isDetached()) {
            return;
        }
        if (getPopupResponseData() == null){
            return;
        }else {
            getPopupResponseData().postValue(response);
        }
    }

    public final void refreshPaymentMethods() {
        loadPaymentInfo(false);
    }

    /**
     * Chooses between password prompts and the card editor. The requested card kind is stored
     * first so it outlives any prompt. When application info is missing, both flags stay false and
     * the editor opens directly.
     */
    private void checkAddCard(boolean isNewCard) {
        newCardRequested = isNewCard;

        boolean blockAddCardWhenWeakPassword = false;
        boolean showChangePasswordAlertWhenAddCard = false;
        ApplicationInfoModel applicationInfo = AppConfigManager.getInstance().getApplicationInfo();
        if (applicationInfo != null) {
            blockAddCardWhenWeakPassword = AppConfigManager.getInstance().getApplicationInfo().getBlockAddCardWhenWeakPassword();
            showChangePasswordAlertWhenAddCard = AppConfigManager.getInstance().getApplicationInfo().getShowChangePasswordAlertWhenAddCard();
        }

        if (showChangePasswordAlertWhenAddCard) {

            // A new user is asked to set a password, and the editor is not opened on this path.
            if (ProfileStore.isIsNewUser() && !newUserHandled) {
                PasswordCheckHelper.showSetPassword(getNorviTixSuperActivity(), this);

            } else if (ProfileStore.isWeakPassword()) {

                // A weak password that was already confirmed opens the editor, unless config
                // blocks adding cards. In that case the change-password prompt is shown instead.
                if (weakPasswordConfirmed) {

                    if (!blockAddCardWhenWeakPassword) {
                        openCardFlow(isNewCard);
                    } else {
                        PasswordCheckHelper.showChangePassword(
                                getNorviTixSuperActivity(),
                                true, false, regionId, this, true,
                                AccountAction.Companion.of(ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value(), ProfileStore.isWeakPassword())
                        );
                    }
                } else {
                    // The editor opens from the profile callback. The password-check result only
                    // records the confirmation for the next attempt.
                    new PasswordCheckHelper(getNorviTixSuperActivity(), this.mCountryId, AuthStore.getOAuthSSOUserID(), new PasswordCheckHelper.ProfileCallback() {
                        @Override
                        public void onCallback(Object o) {
                            this.onProfileLoaded((UserProfileModel) o);
                        }

                        public void onProfileLoaded(final UserProfileModel userProfile) {
                            openCardFlow(isNewCard);

                        }
                    })
                            .checkPassword(this, regionId, true, false,
                                    true, new ImageLoadingTimeControllerListener() {
                                        @Override
                                        public void onCallback(Object o) {
                                            this.onPasswordChecked((Boolean) o);
                                        }

                                        public void onPasswordChecked(Boolean restPassword) {
                                            if (restPassword) {
                                                weakPasswordConfirmed = true;
                                            }
                                        }
                                    }, AccountAction.Companion.of(ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value(),
                                            ProfileStore.isWeakPassword()));
                }

            } else {
                openCardFlow(isNewCard);
            }
        } else {
            openCardFlow(isNewCard);
        }
    }

    private void openCardFlow(boolean isNewCard) {
        if (isNewCard) {
            openNewCardEditor();
        } else {
            openCheckoutCardEditor();
        }
    }

    /**
     * Never returns null. The list is empty when there is no response or no gateway list.
     */
    private List<Integer> supportedGatewayCodes() {
        ArrayList<Integer> results = new ArrayList<>();
        int[] responeGateways = null;

        MutableLiveData<RewardListRewardResponse> responseData = getResponseData();
        if (responseData != null && responseData.getValue() != null) {
            responeGateways = responseData.getValue().getSupportPaymentGateways();
        }

        if (responeGateways != null) {
            for (int supportedCode : responeGateways) {
                results.add(supportedCode);
            }
        }
        return results;
    }

    /**
     * checkoutInfo must be set, because its gateway list is passed as an ArrayList extra.
     */
    private void openCheckoutCardEditor() {
        if (!isActive() || isDetached()) {
            return;
        }
        Intent addCardIntent = new Intent(getActivity(), EditCreditCardActivity.class);
        addCardIntent.putExtra(EditCreditCardActivity.Action.class.getSimpleName(), EditCreditCardActivity.Action.AddFromCheckout.ordinal());
        addCardIntent.putExtra("numberOfCard", cardCount);
        addCardIntent.putExtra("type", getCardType());
        addCardIntent.putExtra("PoiID", getPoiId());
        addCardIntent.putExtra("serviceTypeInInteger", getServiceType());
        addCardIntent.putParcelableArrayListExtra("gateway", (ArrayList<GatewayModel>) checkoutInfo.gateway);
        // Request code 3635 marks the checkout-card editor, separate from 3634 for the new-card
        // editor.
        startActivityForResult(addCardIntent, 3635);
    }

    private void openNewCardEditor() {
        Intent addCardIntent = new Intent(getActivity(), EditCreditCardActivity.class);
        addCardIntent.putExtra(EditCreditCardActivity.Action.class.getSimpleName(), EditCreditCardActivity.Action.AddFromCheckout.ordinal());
        addCardIntent.putExtra("ARG_ADD_CARD_TYPE", 1);
        startActivityForResult(addCardIntent, 3634);
    }

    /**
     * Supported card types are passed only when the response lists them. Request code 5559 routes
     * the dialog's result back to this fragment.
     */
    private void showNewCardDialog() {
        Bundle myBundle = new Bundle();
        if (getResponseData() != null && getResponseData().getValue() != null &&
                getResponseData().getValue().getSupportCardTypes() != null) {
            myBundle.putIntArray("ARG_SUPPORTTED_CARD_TYPES",
                    getResponseData().getValue().getSupportCardTypes());
        }
        EditCreditCardNewCardDialogFragment
                editCreditCardNewCardDialogFragment = new EditCreditCardNewCardDialogFragment();
        myBundle.putInt("regionId", regionId);
        myBundle.putInt("countryId", mCountryId);
        myBundle.putBoolean("is_from_payment_flow", true);
        editCreditCardNewCardDialogFragment.setArguments(myBundle);
        editCreditCardNewCardDialogFragment.setTargetFragment(this, 5559);
        editCreditCardNewCardDialogFragment.show(getParentFragmentManager(), "EditCreditCardNewCardDialogFragment");
    }


    /**
     * Converts an arbitrary error payload into the model by round-tripping it through JSON.
     * Returns null for a null payload or for any conversion failure.
     */
    private CheckoutPaymentInfoModel parseCheckoutInfo(Object object) {
        Gson converter = new Gson();

        try {
            return object != null ? converter.fromJson(converter.toJson(object), CheckoutPaymentInfoModel.class) : null;
        } catch (Exception exception) {
            Log.e("Error on handle 499 error", exception);
            return null;
        }
    }

    /**
     * Picks the error display from the reason code: open a URL, show a dialog with retry, or show
     * a toast. Anything else falls back to a generic network message with retry. Nothing is shown
     * without an activity.
     */
    private void showCheckoutError(Object object) {
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }

        CheckoutPaymentInfoModel checkoutPaymentInfoModel = parseCheckoutInfo(object);

        if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.additionalInfo != null
                && checkoutPaymentInfoModel.additionalInfo.getUrl() != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
            UrlHandler.openUrl(activity, checkoutPaymentInfoModel.additionalInfo.getUrl());
        } else if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.message != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
            activity.showPromptDialog(-1, null, checkoutPaymentInfoModel.message, null, null, (View v) -> refreshPaymentMethods(), null, null, false);
        } else if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.message != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
            Toast.makeText(activity, checkoutPaymentInfoModel.message, Toast.LENGTH_LONG).show();
        } else {
            activity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, (View v) -> refreshPaymentMethods(), null, null, false);
        }
    }

    /**
     * The Google Pay token JSON is submitted with a request built from null payment parameters.
     */
    @Override
    public void onGooglePaySuccess(JSONObject jsonObject) {
        Log.d("GooglePayCallback:", "Success");
        this.gatewayInteractor.submitGooglePayment(regionId, creditCardSession, jsonObject, buildUpdateRequest((PaymentParameters) null));
    }

    /**
     * Hides the loading dialog, re-enables payment, resets the order status to empty and cancels
     * the gateway payment.
     */
    @Override
    public void onGooglePayCancelled() {
        Log.d("GooglePayCallback:", "Cancelled");
        Toast.makeText(getContext(), this.getString(R.string.payment_sr2_cancelledpayment), Toast.LENGTH_LONG).show();
        this.dismissLoadingDialog();
        setPaymentButtonEnabled(true);
        updatePaymentStatus(orderId, "");
        setPaymentButtonEnabled(true);
        gatewayInteractor.cancelPayment();
    }

    /**
     * Both branches only log. Every error, including a null flag, then ends as a cancellation.
     */
    @Override
    public void onGooglePayError(Boolean isApiLevel21Plus, String errorMessage) {
        if (isApiLevel21Plus != null && !isApiLevel21Plus) {
            Log.d("GooglePayCallback:", "Error:" + errorMessage);
        } else {
            Log.d("GooglePayCallback:", "Error(do nothing):" + errorMessage);

        }

        onGooglePayCancelled();
    }

    public SectionAdapter getCallingPidException() {
        return this.callingPidException;
    }

    public SectionAdapter getPaymentExceptionHandler() {
        return this.exceptionHandler;
    }

    /**
     * Returns null when the popup fragment is not attached under its tag.
     */
    public RecyclerView getPopupPaymentList() {
        Fragment selectedFragment = this.getChildFragmentManager().findFragmentByTag("PopupPaymentMethodsFragment");
        if (selectedFragment instanceof PopupPaymentMethodsFragment) {
            return ((PopupPaymentMethodsFragment) selectedFragment).getRecyclerView();
        }
        return null;
    }

    class PaymentClickListener implements View.OnClickListener {

        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private PaymentClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            List<Integer> codes = supportedGatewayCodes();
            // With MPGS and UnionPay both supported, the user chooses the card kind.
            if (codes.contains(PaymentGateway.MPGS.getCode()) && codes.contains(PaymentGateway.UnionPay.getCode())) {
                // both MPGS and UnionPay are supported: let the user choose the card type
                showNewCardDialog();
            } else {
                // A UnionPay-only setup opens the new-card editor. Otherwise the checkout-card
                // editor opens.
                checkAddCard(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }
}
