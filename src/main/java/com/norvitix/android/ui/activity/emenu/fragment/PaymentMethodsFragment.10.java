package com.norvitix.android.ui.activity.emenu.fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.LanguageModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.SupportPaymentGatewayIcon;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.WechatPayData;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.wxapi.WXEntryActivity;
import com.belritec.util.Log;
import java.util.List;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;
import unnamed.ApiErrorHandler;
import unnamed.ApiErrorHandlerDefaults;
import unnamed.LoyaltyPointHelper;
import unnamed.NfcUtils;
import unnamed.PaymentClient;
import unnamed.PaymentPresenter;
import unnamed.PaymentSelectionListener;
import unnamed.PaymentTypeHelper;
import unnamed.ResultRouter;
import unnamed.SessionRefreshable;
import unnamed.WalletCounter;

/**
 * Base fragment of the payment methods screen: reward and loyalty redemption handling,
 * payment gateway selection, the NFC check and the credit card binding flow.
 */
public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, PaymentSelectionListener, ApiErrorHandler {
    public static final String LOYALTY_POINT_EARN_POINT_TYPES = "loyaltyPointEarnPointTypes";
    private static final String WAIT_PAYMENT_RESULT_DIALOG = "WaitForPaymentResultDialog";

    private RecyclerView paymentListView;
    private RMSSr2HeadViewPager headViewPager;
    private TextView hintText;
    private View paymentOptionView;
    private RelativeLayout bottomLayout;
    private LinearLayout loyaltyLayout;
    private NorviTixToolBar toolBar;
    private View progressView;

    public boolean hasNewCard = false;
    public boolean isLoading = false;
    protected boolean isDepositMode = false;
    public String paymentType = null;
    public String orderId;
    public GatewayModel selectedGateway;
    public Boolean enabled;
    protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
    protected CreditCardPromotionModel creditCardPromotion = null;
    public CreditCardSessionModel creditCardSession;
    WalletCounter walletCounter;
    private Fragment currentChildFragment = null;
    private List<PaymentAdModel.AdModel> adList = null;
    private boolean hasHandledRewards = false;
    private PaymentClient paymentApiClient = null;
    protected String emptyText = "";
    private boolean readOnly = false;
    public int selectedPosition = 0;
    protected int popupStep = 0;
    private ResultRouter resultRouter = null;
    public GatewayModel.CardInfoModel cardInfo;

    /**
     * Only the checkout subclass reads a theme mode from its arguments; every other subclass gets
     * an empty string.
     */
    protected String getThemeMode() {
        if (this instanceof CheckoutPaymentMethodsFragment) {
            return ((CheckoutPaymentMethodsFragment) this).getArguments().getString("themeMode");
        }
        return "";
    }

    protected abstract int getEmptyMessageResId();

    protected abstract void onPopupClick();

    protected abstract void onAddCardClick();

    protected abstract int getCardCount();

    protected abstract void onChildFragmentChanged();

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_checkout_payment_methods;
    }

    public boolean isReadOnly() {
        return false;
    }

    public int getPaymentFailResId() {
        return R.string.credit_card_payment_fail;
    }

    /**
     * Maps a loyalty redemption error to recovery steps and a dialog. Only the insufficient-amount
     * error drops the redemption and payment state. Partner failure keeps the redemption. Other
     * codes still unwind the child screens and refresh, but show no dialog.
     */
    protected void showLoyaltyError(List<String> variableIds, int errorCode) {
        if (errorCode == OrderErrorEnum.LoyaltyProgramInsufficientAmount.value()) {
            clearLoyaltyRedeem();
            clearPaymentState();
            refreshPaymentMethods();
            Log.d("Clear loyalty redeem");
        } else if (errorCode == OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
            Log.d("Keep loyalty redeem");

        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every child entry, so the user lands back
        // on the root payment screen.
        this.popBackStack(null);
        // The refresh waits 500 ms for the pop to settle. It is skipped if the fragment is no
        // longer active or has been detached in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isActive() && !isDetached()) {
                this.refreshContent();
            }
        }, 500);

        StringBuilder builder = new StringBuilder();
        // Titles of the failed redemptions are joined with HTML line breaks. Ids with no matching
        // redemption add no title. With null ids no dialog is shown at all.
        if (variableIds != null) {
            for (String var : variableIds) {
                if (builder.length() > 0) {
                    builder.append("<br/>");
                }
                CountryModel.LoyaltyPointRedeem r = LoyaltyPointHelper.findRedeem(var);
                if (r != null) {
                    builder.append(LanguageModel.getLang(r.title));
                }
            }

            if (errorCode == OrderErrorEnum.LoyaltyProgramInsufficientAmount.value()) {
                CommonConfirmDialogFragment f = new CommonConfirmDialogFragment();
                Bundle args = new Bundle();
                args.putString("message", String.format("%s<br/><br/><b>%s</b>",
                        getString(R.string.payment_loyalty_invalidamount_desc),
                        builder));
                args.putString("positiveBtnString", getString(R.string.payment_loyalty_balancenotenough_adjust_btn));
                f.setArguments(args);
                f.setHtmlMessage(true);
                f.setNegativeClickListener(null);
                f.setPositiveClickListener(null);
                // commitAllowingStateLoss lets the dialog appear even after the activity saved its
                // state. In that case it is not restored after recreation.
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(f, CommonConfirmDialogFragment.class.getName())
                            .commitAllowingStateLoss();
                }

            } else if (errorCode == OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
                CommonConfirmDialogFragment f = new CommonConfirmDialogFragment();
                Bundle args = new Bundle();
                args.putString("message", String.format("%s<br/><br/><b>%s</b>",
                        getString(R.string.payment_loyalty_callpartner_redeem_fail),
                        builder));
                args.putString("positiveBtnString", getString(R.string.ok));
                f.setArguments(args);
                f.setHtmlMessage(true);
                f.setNegativeClickListener(null);
                f.setPositiveClickListener(null);
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(f, CommonConfirmDialogFragment.class.getName())
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    public void notifyCreditCardSession() {
        // A session refresh is only requested when the client supports it, there is something to
        // pay and no load is running.
        double totalAmount = totalAmount();
        if (paymentApiClient instanceof SessionRefreshable
                && totalAmount > 0
                && !isLoading)
            ((SessionRefreshable) paymentApiClient).refreshSession();
    }

    protected void popBackStack(String name) {
        // popBackStackImmediate throws if the child manager has already saved its state or is
        // mid-transaction. The failure is logged rather than crashing the screen.
        try {
            getChildFragmentManager().popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Log.e("error", e);
        }
    }

    protected abstract void showProgress();

    /**
     * The billing's own symbol wins. When billing gives none, the region's symbol for
     * selectedPosition is used. Without any billing data the result is empty.
     */
    private String getCurrencySymbol() {
        if (getRewardResponseLiveData() != null
                && getRewardResponseLiveData().getValue() != null
                && getRewardResponseLiveData().getValue().getBilling() != null) {
            String cs1 = getRewardResponseLiveData().getValue().getBilling().getCurrencySymbol();
            return cs1 != null ? cs1 : RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrencySymbol(selectedPosition);
        } else return "";
    }

    /**
     * Only the first non-null response triggers navigation. Priority is reward list, then loyalty
     * points, then payment list. The flag is set even when none is prompted, so later responses
     * never navigate.
     */
    private void handleRewardResponse(RewardListRewardResponse data) {
        if (data == null) return;
        final boolean showRewardList = Boolean.TRUE.equals(data.getPromptRewardList());
        final boolean showLoyaltyPoints = Boolean.TRUE.equals(data.getPromptLoyaltyPointList());
        final boolean showPaymentList = Boolean.TRUE.equals(data.getPromptPaymentList());

        if (!hasHandledRewards) {
            if (showRewardList) {
                this.showPaymentList(null, false, false);
            } else if (showLoyaltyPoints) {
                this.refreshContent();
            } else if (showPaymentList) {
                this.togglePaymentPopup();
            }
        }
        hasHandledRewards = true;
    }

    public abstract void onRewardsLoaded();

    private void publishEmptyState() {
        if (getActivity() == null) return;
        // The view model is activity-scoped, so the value is shared with other fragments of the
        // same activity.
        PaymentMethodsViewModel vm = new ViewModelProvider(
                getActivity(), viewModelFactory
        ).get(PaymentMethodsViewModel.class);
        // postValue allows calling from a background thread. A count of zero or less means the
        // user has no card.
        vm.getEmptyCardState().postValue((walletCounter.getCount() <= 0));
    }

    private void publishPaymentIcons(List<SupportPaymentGatewayIcon> icons) {
        if (getActivity() == null) return;
        PaymentMethodsViewModel vm = new ViewModelProvider(
                getActivity(), viewModelFactory
        ).get(PaymentMethodsViewModel.class);
        // setValue requires the main thread, unlike publishEmptyState.
        vm.getPaymentGatewayIcons().setValue(icons);
    }

    /**
     * The promotion's gateway account wins over the selected card's. Example: promotion account 12
     * and card account 7 gives 12. With no promotion account it gives 7. With neither it gives
     * null.
     */
    public Integer resolvePaymentGatewayId() {
        PaymentParameters params = creditCardPromotion == null ? null
                : creditCardPromotion.getPaymentParameters();
        Integer gatewayId = (params != null && params.getPaymentGatewayAccountId() != null)
                ? params.getPaymentGatewayAccountId() : null;
        Integer gw = (cardInfo != null) ? Integer.valueOf(cardInfo.paymentGatewayAccountId) : null;
        return (gatewayId == null) ? gw : gatewayId;
    }

    protected abstract int getSelectedIndex();

    public void updatePromoVisibility() {
        if (getActivity() == null) return;
        MutableLiveData<RewardListRewardResponse> data = getRewardResponseLiveData();
        PaymentMethodsViewModel pm = new ViewModelProvider(getActivity()).get(PaymentMethodsViewModel.class);

        // Promo entry also needs response data that does not disable adding codes.
        boolean canAddPromo = data != null && data.getValue() != null && !data.getValue().getDisableAddPromoCode();
        if (currentChildFragment instanceof RewardListFragment) {
            pm.getShowAddPromoCode().setValue(canAddPromo);
        } else if (currentChildFragment instanceof PopupPaymentMethodsFragment) {
            // Inside the payment popup the promo entry shows only on the first back stack entry,
            // and only for payment types that allow promo codes.
            if (getChildFragmentManager().getBackStackEntryCount() == 1 && PaymentTypeHelper.isPromoCodeAllowed(paymentType)) {
                pm.getShowAddPromoCode().setValue(canAddPromo);
            } else {
                pm.getShowAddPromoCode().setValue(false);
            }
        } else {
            pm.getShowAddPromoCode().setValue(false);
        }
    }

    protected PaymentPresenter getPaymentActivityPresenter() {
        // Only activities based on PaymentMethodsBaseActivity supply a presenter; otherwise
        // callers get null.
        if (getActivity() instanceof PaymentMethodsBaseActivity) {
            return ((PaymentMethodsBaseActivity) getActivity()).getPaymentPresenter();
        }
        return null;
    }

    private void showNfcErrorDialog() {
        // nfcDialogShown stops repeated calls from stacking dialogs. It is cleared on dismiss, so
        // the prompt can return on a later check.
        if (!nfcDialogShown && getActivity() != null && !NfcUtils.isNfcEnabled(getActivity())) {
            nfcDialogShown = true;
            android.app.AlertDialog.Builder nfcErrorAlert = new android.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.payment_nfc_error_desc)
                    .setPositiveButton(R.string.payment_nfc_error_action, (dialog, which) -> {
                        Intent intent;
                        // Devices without a dedicated NFC settings screen are sent to the general
                        // wireless settings.
                        if (NfcUtils.hasNfcSettings()) {
                            intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        } else {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        }
                        startActivity(intent);
                    });
            nfcErrorAlert.setOnDismissListener(dialog -> nfcDialogShown = false);
            nfcErrorAlert.show();
        }
    }

    protected abstract void onCardResult(String cardId, String last4);

    public void launchWechatPay(Context context, WechatPayData wechatPayData, String paymentSearchId) {
        if (context == null || wechatPayData == null) {
            return;
        }
        // The loading dialog is closed before WeChat takes over. The payment result comes back
        // through paymentResultLauncher.
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.setClass(context, WXEntryActivity.class);
        intent.putExtra("ARG_WECHAT_PAY_DATA", wechatPayData);
        intent.putExtra("ARG_PAYMENT_SEARCH_ID", paymentSearchId);
        paymentResultLauncher.launch(intent);
    }

    @Override
    public void handleFragmentResult(NorviTixSuperFragment norviTixSuperFragment, String str) {
        // These ApiErrorHandler methods only delegate to ApiErrorHandlerDefaults, passing this
        // fragment as the handler.
        ApiErrorHandlerDefaults.handleFragmentResult(this, norviTixSuperFragment, str);
    }

    @Override
    public void handleFragmentResponse(NorviTixSuperFragment norviTixSuperFragment, Context context, Function2 function2, Response response, String str) {
        ApiErrorHandlerDefaults.handleFragmentResponse(this, norviTixSuperFragment, context, function2, response, str);
    }

    @Override
    public void showCardBindDialog(NorviTixSuperFragment norviTixSuperFragment, String str, String str2, int i, Function2 function2, View view) {
        ApiErrorHandlerDefaults.showCardBindDialog(this, norviTixSuperFragment, str, str2, i, function2, view);
    }

    @Override
    public APIControlledModel parseResponse(Response response) {
        return ApiErrorHandlerDefaults.parseResponse(this, response);
    }

    protected abstract void setDepositMode(boolean isDepositMode);

    public abstract void setGaEnabled(boolean willShow);

    protected abstract void showMessage(String message);

    protected abstract void showDialog(String title, String message);

    protected abstract void setLoading(boolean isLoading);

    protected abstract GAActionGroupEnum getGaAction();

    protected int getNormalBgResId() {
        return R.drawable.normal_reduce_bg;
    }

    protected int getOfferIconResId() {
        return R.drawable.icon_offer_amount_g;
    }

    protected abstract void onRefreshRequested();

    protected abstract void onPaymentMethodSelected(String paymentType);

    public abstract void setReadOnlyMode(boolean readOnly);

    public abstract void setPaymentEnabled(boolean enabled);

    private boolean nfcDialogShown = false;
    GatewayModel pendingGateway = null;

    private  final View.OnClickListener paymentListClickListener = v ->
            this.showPaymentList(null, false, false);

    private  final View.OnClickListener refreshClickListener = v -> this.refreshContent();

    private  final View.OnClickListener popupClickListener = v -> this.togglePaymentPopup();

    private  final View.OnClickListener gatewayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    class PaymentGatewayClickListener implements View.OnClickListener {
        private int selectedCode = -1;
        private final List<GatewayModel> gateways;

        private PaymentGatewayClickListener(final List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            List<Integer> codes = getPaymentGatewayCodes();
            // MPGS and UnionPay offered together leads to a warning instead of proceeding.
            // Otherwise the flow continues, told whether UnionPay is among the codes.
            if (codes.contains(PaymentGateway.MPGS.getCode())
                    && codes.contains(PaymentGateway.UnionPay.getCode())) {
                showUnionPayWarning();
            } else {
                handleUnionPay(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }

    private boolean isPaymentPending = false;
    private boolean isPopupShowing = false;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public class CardBindClickListener implements View.OnClickListener {
        private final String membershipType;

        private CardBindClickListener(String membershipType) {
            this.membershipType = membershipType;
        }

        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            BindCardBottomSheet sheet = BindCardBottomSheet.newInstance(activity, selectedPosition, membershipType);
            // The sheet is dismissed before the card editor opens. The editor receives the
            // membership type, and its result returns to onActivityResult under request code 3635.
            sheet.setPositiveClickListener(v1 -> {
                sheet.dismiss();
                Intent intent = new Intent(activity, EditCreditCardActivity.class);
                intent.putExtra("membershipType", membershipType);
                startActivityForResult(intent, 3635);
            });
            // The sheet is shown through the child fragment manager, so it is tied to this
            // fragment's lifecycle.
            sheet.show(getChildFragmentManager(), null);
        }
    }
}
