package com.norvitix.android.ui.activity.emenu.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import unnamed.ConfirmItem;
import unnamed.DeviceSecurity;
import unnamed.GatewayItem;
import unnamed.PaymentListener;
import unnamed.PaymentMethodsAdapter;
import unnamed.PaymentSelectionCallback;
import unnamed.PaymentToken;
import unnamed.RewardPaymentItem;
import unnamed.SessionInfo;
import unnamed.TapGestureDetector;

/**
 * Base fragment that builds the payment-method list from gateway models and tracks which card is
 * selected. It also receives 3-D Secure, payment-selection and payment callbacks.
 */
public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, PaymentSelectionCallback, PaymentListener {

    private static final String WAIT_DIALOG_TAG = "WaitForPaymentResultDialog";

    public TapGestureDetector tapGestureDetector;

    protected List<GatewayModel> gatewayModels;

    protected int cardCount = 0;

    public GatewayModel.CardInfoModel cardInfo;

    public GatewayModel selectedModel;

    public boolean hasSelectedCard = false;

    protected boolean isDepositMode = false;

    public MpgsModel mpgsModel;
    public CreditCardSessionModel creditCardSession;
    protected TextView titleText;
    PaymentMethodsAdapter paymentAdapter;
    private RelativeLayout contentLayout;
    private View loadingView;
    private TextView messageView;
    private TextView errorText;
    private List<PaymentAdModel.AdModel> adModels = null;
    public CheckoutPaymentInfoModel checkoutInfo;
    protected int createSource = 0;
    private PaymentToken paymentToken = null;

    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The list is rebuilt after enabled is set, so the refresh sees the new value.
            enabled = true;
            refreshPaymentMethods();
        }
    };

    class GatewayClickListener implements View.OnClickListener {
        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private GatewayClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            // When both MPGS and UnionPay codes are selected, the new-card dialog is shown.
            // Otherwise the payment choice is shown, flagged for UnionPay when its code is
            // present.
            List<Integer> selectedCodes = getSelectedCodes();
            if(selectedCodes.contains(PaymentGateway.MPGS.getCode()) && selectedCodes.contains(PaymentGateway.UnionPay.getCode())){
                showNewCardDialog();
            }else {
                showPaymentChoice(selectedCodes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }

    protected GatewayModel pendingGateway = null;

    private final View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks whose tag is not a GatewayModel leave pendingGateway unchanged.
            if (v.getTag() instanceof GatewayModel) {
                pendingGateway = (GatewayModel) v.getTag();
            }
        }
    };

    /**
     * Returns true if any entry is Google Pay. The list must not be null, and its entries must not
     * be null.
     */
    private boolean hasGooglePay(List<GatewayModel> gatewayModels){
        for(GatewayModel gatewayModel : gatewayModels){
            if(gatewayModel.gateway == PaymentGateway.GooglePay.value()){
                return true;
            }
        }
        return  false;
    }

    /**
     * Rebuilds the adapter from scratch and returns the selected promotion of a selected card. If
     * several match, the last one wins. This method mutates the caller's list and its card lists:
     * it removes Apple Pay and collapses Google Pay cards. The hasSeachGateway and cardType
     * arguments are only starting values that the loop may overwrite.
     */
    private CreditCardPromotionModel applyPaymentSelection(List<GatewayModel> gatewayModels, boolean hasSeachGateway, int cardType, boolean isOfferMode) {
        CreditCardPromotionModel selectedPromotion = null;
        this.paymentAdapter.reset();

        if (gatewayModels != null) {
            cardCount = 0;

            GatewayModel remove = null;
            // Only the first Apple Pay entry is removed, because of the break.
            for (GatewayModel gatewayModel : gatewayModels) { // skip apple pay
                if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.ApplePay.value()) {
                    remove = gatewayModel;
                    break;
                }
            }
            if (remove != null) {
                gatewayModels.remove(remove);
            }

            // Only the first Google Pay gateway with more than one card is merged. Its cards
            // collapse into the first non-null card. For example, cards [null, B with 2 offers, C
            // with 3 offers] become [B with 5 offers].
            for (GatewayModel gatewayModel : gatewayModels) { // merge Google Pay
                if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.GooglePay.value()
                        && gatewayModel.cardInfos != null && gatewayModel.cardInfos.size() > 1) {
                    List<GatewayModel.CardInfoModel> googleCards = gatewayModel.cardInfos;
                    GatewayModel.CardInfoModel first = null;
                    for (GatewayModel.CardInfoModel cardInfo : googleCards) {
                        if (cardInfo != null) {
                            first = cardInfo;
                            break;
                        }
                    }
                    if (first != null) { // found the first card in card infos
                        boolean isSelected = false;
                        if (first.isSelected) {
                            isSelected = true;
                        }
                        if (first.offers != null) {
                            // Every offer keeps its own card's metaData before the offers are
                            // pooled. This lets a merged offer still point at the card it came
                            // from.
                            for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : first.offers) {
                                if (offer != null) {
                                    if(offer.isSelected){
                                        isSelected = true;
                                    }
                                    offer.metaData = first.metaData;
                                }
                            }
                        }
                        for (GatewayModel.CardInfoModel cardInfo : gatewayModel.cardInfos) {
                            if(cardInfo==null||cardInfo==first){
                                continue;
                            }
                            if (cardInfo.isSelected) {
                                isSelected = true;
                            }
                            if (cardInfo.disabledOffers != null && !cardInfo.disabledOffers.isEmpty()) {
                                if(first.disabledOffers==null){
                                    first.disabledOffers=new ArrayList<>();
                                }
                                first.disabledOffers.addAll(cardInfo.disabledOffers);
                            }
                            if (cardInfo.offers != null && !cardInfo.offers.isEmpty()) {
                                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                                    if (offer != null) {
                                        offer.metaData = cardInfo.metaData;
                                    }
                                }
                                if(first.offers==null){
                                    first.offers=new ArrayList<>();
                                }
                                first.offers.addAll(cardInfo.offers);
                            }
                            if (cardInfo.promotions != null && !cardInfo.promotions.isEmpty()) {
                                if(first.promotions==null){
                                    first.promotions=new ArrayList<>();
                                }
                                first.promotions.addAll(cardInfo.promotions);
                            }
                        }
                        // The merged card counts as selected if any source card, or any offer of
                        // the first card, was selected.
                        first.isSelected = isSelected;
                        gatewayModel.cardInfos.clear();
                        gatewayModel.cardInfos.add(first);
                    }
                    break;
                }
            }
            // MPGS, Amex and UnionPay each cause a RewardPaymentItem to be appended after the
            // list, unless offer mode adds a ConfirmItem instead.
            for (GatewayModel gatewayModel : gatewayModels) {
                if (gatewayModel.gateway == PaymentGateway.MPGS.value()) {
                    hasSeachGateway = true;
                } else if (gatewayModel.gateway == PaymentGateway.Amex.value()) {
                    hasSeachGateway = true;
                } else if (gatewayModel.gateway == PaymentGateway.UnionPay.value()) {
                    hasSeachGateway = true;
                }

                PaymentGateway gateway = PaymentGateway.fromCode(gatewayModel.gateway, null);
                // A gateway with no cards is listed only if it can pay without a saved card. Any
                // other empty gateway is dropped.
                if (gatewayModel.cardInfos == null || gatewayModel.cardInfos.size() == 0) {
                    if (gateway == PaymentGateway.WeChat
                            || gateway == PaymentGateway.Alipay
                            || gateway == PaymentGateway.GooglePay
                            || gateway == PaymentGateway.UnionPayApp
                            || gateway == PaymentGateway.ClickToPay
                            || (gateway != null && gateway.isSupportedPayByUrl())) {

                        this.paymentAdapter.submit(new GatewayItem(this.editClickListener, gatewayModel, null, getRequestCode(), false, getPaymentToken(), createSource));
                    }
                    continue;
                }
                for (GatewayModel.CardInfoModel cardInfo : gatewayModel.cardInfos) {
                    if (cardInfo == null) {
                        continue;
                    }
                    // In offer mode, a card with neither offers nor disabled offers is not shown.
                    if (isOfferMode && (cardInfo.offers == null || cardInfo.offers.isEmpty())
                            && (cardInfo.disabledOffers == null || cardInfo.disabledOffers.isEmpty())) {
                        Log.d("Exclusive offer with card no offer. Skipped: " + cardInfo.userCreditCardId);
                        continue;
                    }
                    if(cardInfo.getPromotions() != null){
                        for(CreditCardPromotionModel m : cardInfo.getPromotions()){
                            if(cardInfo.isSelected && m.isSelected()){
                                selectedPromotion = m;
                            }
                        }
                    }

                    // This branch covers a card with no metaData on a gateway that needs a saved
                    // card. MineSec needs a saved card only when the device is not secure.
                    if (cardInfo.metaData == null && gateway != PaymentGateway.WeChat
                            && gateway != PaymentGateway.Alipay
                            && gateway != PaymentGateway.GooglePay
                            && !(gateway == PaymentGateway.MineSec && DeviceSecurity.isDeviceSecure())
                            && gateway != PaymentGateway.ClickToPay
                            && (gateway == null || !gateway.isSupportedPayByUrl())) {
                        // a card type without a saved card is shown as a placeholder when it carries offers or promotions
                        if (gateway != null && Arrays.asList(PaymentGateway.values()).contains(gateway)
                                && (cardInfo.offers != null && !cardInfo.offers.isEmpty()
                                || (cardInfo.disabledOffers != null && !cardInfo.disabledOffers.isEmpty())
                                || (cardInfo.getPromotions() != null && !cardInfo.getPromotions().isEmpty()))) {
                            // The placeholder copies the lists, so the adapter item does not share
                            // them with the server model.
                            GatewayModel.CardInfoModel dummy = new GatewayModel.CardInfoModel();
                            dummy.metaData = new CreditCardModel.CreditCardMetaData();
                            dummy.metaData.cardDisplayName = PaymentCardType.fromCode(gatewayModel.cardType).name();
                            dummy.offers = new ArrayList<>();
                            if (cardInfo.offers != null) {
                                dummy.offers.addAll(cardInfo.offers);
                            }
                            dummy.disabledOffers = new ArrayList<>();
                            if (cardInfo.disabledOffers != null) {
                                dummy.disabledOffers.addAll(cardInfo.disabledOffers);
                            }
                            List<CreditCardPromotionModel> promotions = new ArrayList<CreditCardPromotionModel>();
                            dummy.setPromotions(promotions);
                            if (cardInfo.getPromotions() != null){
                                promotions.addAll(cardInfo.getPromotions());
                            }
                            List<GatewayModel> gatewayList = new ArrayList<>();
                            gatewayList.add(gatewayModel);
                            cardType = gatewayModel.cardType;
                            if (promotions.isEmpty()) {
                                // The listener depends on the promotions. With none, it gets just
                                // this gateway. If no promotion has a pop-up point type, it gets
                                // the full gateway list. Otherwise the point type of the last
                                // promotion with a pop-up is used.
                                this.paymentAdapter.submit(new GatewayItem(new GatewayClickListener(gatewayList), gatewayModel, dummy,
                                        getRequestCode(), true, getPaymentToken(), createSource));
                            } else {
                                String awardType = null;
                                for (CreditCardPromotionModel promotion : promotions) {
                                    PaymentParameters parameters = promotion.getPopUp();
                                    if (parameters != null) {
                                        awardType = parameters.getMembershipPointType();
                                    }
                                }
                                if (awardType == null) {
                                    this.paymentAdapter.submit(new GatewayItem(new GatewayClickListener(gatewayModels), gatewayModel, dummy,
                                            getRequestCode(), true, getPaymentToken(), createSource));
                                } else {
                                    this.paymentAdapter.submit(new GatewayItem(new MembershipPointHeader(awardType), gatewayModel, dummy,
                                            getRequestCode(), true, getPaymentToken(), createSource));
                                }
                            }

                        }
                    } else {
                        // cardCount includes every card listed as a real entry, wallet entries
                        // included, but not placeholders.
                        this.cardCount++;
                        if (cardInfo.isSelected) {
                            this.cardInfo = cardInfo;
                            this.selectedModel = gatewayModel;
                            if (this.cardInfo.metaData != null) {
                                this.mpgsModel = new MpgsModel();
                                this.mpgsModel.userCreditCardId = this.cardInfo.userCreditCardId;
                                // parseInt throws NumberFormatException if the card type in
                                // metaData is not numeric.
                                this.mpgsModel.cardType = Integer.parseInt(this.cardInfo.metaData.cardType);
                                this.mpgsModel.bankCode = this.cardInfo.metaData.bankCode;
                            } else {
                                this.mpgsModel = null;
                            }
                        }
                        cardType = gatewayModel.cardType;
                        // The boolean is true only for an unselected ClickToPay card.
                        this.paymentAdapter.submit(new GatewayItem(this.editClickListener, gatewayModel, cardInfo, getRequestCode(), !cardInfo.isSelected && gateway == PaymentGateway.ClickToPay, getPaymentToken(), createSource));
                    }
                }
            }
        }

        if (isOfferMode) {
            this.paymentAdapter.submit(new ConfirmItem(cardType, this.confirmClickListener));
        } else if (hasSeachGateway) {
            GatewayModel.CardInfoModel dummy = new GatewayModel.CardInfoModel();

            RewardListRewardResponse response = null;
            if (getRewardListLiveData() != null && getRewardListLiveData().getValue() != null) {
                response = getRewardListLiveData().getValue();
            }
            dummy.offers = (checkoutInfo != null ? checkoutInfo.availableOffers : null);
            this.paymentAdapter.submit(new RewardPaymentItem(response, new GatewayClickListener(gatewayModels), dummy, getRequestCode(), getPaymentToken(), createSource));
        }

        // The adapter is refreshed before the selection is recomputed. Only the later calls see
        // the final selection.
        this.paymentAdapter.notifyDataSetChanged();

        this.hasSelectedCard = false;
        GatewayModel selectedGateway = null;
        GatewayModel.CardInfoModel selectedInfo = null;
        if (gatewayModels != null) {
            // The inner break stops at the first selected card of a gateway, but the outer loop
            // keeps going. The last gateway that has a selected card decides the selection.
            for (GatewayModel gatewayModel : gatewayModels) {
                if (gatewayModel.cardInfos != null) {
                    for (GatewayModel.CardInfoModel cardInfoModel : gatewayModel.cardInfos) {
                        if (cardInfoModel.isSelected) {
                            this.hasSelectedCard = true;
                            selectedGateway = gatewayModel;
                            selectedInfo = cardInfoModel;
                            break;
                        }
                    }
                }
            }
        }

        // With a non-null list and nothing selected, selectedModel and cardInfo become null. With
        // a null list, both keep their old values.
        if (gatewayModels != null) {
            this.selectedModel = selectedGateway;
            this.cardInfo = selectedInfo;
        }

        // These two run after the selection fields are final, so they reflect this rebuild.
        publishEmptyState();
        updateSelectedPaymentView();
        return selectedPromotion;
    }

    /**
     * Re-marks each card's isSelected from cardInfo, then scrolls back to the position that was
     * first visible before the refresh.
     */
    final void restoreScrollPosition() {
        RecyclerView.LayoutManager layoutManager;
        int pos = 0;
        if (getPopupPaymentList() != null) {
            layoutManager = this.getPopupPaymentList().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // The position is read before notifyDataSetChanged, while it still matches the
                // visible rows.
                pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
        } else {
            layoutManager = null;
        }
        if (this.gatewayModels == null) {
            return;
        }
        for (GatewayModel gatewayModel : this.gatewayModels) {
            if (gatewayModel.cardInfos != null) {
                for (GatewayModel.CardInfoModel cardInfoModel : gatewayModel.cardInfos) {
                    // A card without a userCreditCardId, such as a wallet entry, is matched by
                    // paymentGatewayAccountId instead.
                    boolean hit = cardInfoModel.userCreditCardId == null && this.cardInfo != null && this.cardInfo.paymentGatewayAccountId == cardInfoModel.paymentGatewayAccountId;
                    // If cardInfo is null, every card is deselected.
                    cardInfoModel.isSelected = this.cardInfo != null && (
                            (this.cardInfo.userCreditCardId != null && TextUtils.equals(this.cardInfo.userCreditCardId, cardInfoModel.userCreditCardId)) || hit);
                }
            }
        }
        this.paymentAdapter.notifyDataSetChanged();
        final RecyclerView.LayoutManager finalLayoutManager = layoutManager;
        int finalPos = pos;
        // getViewLifecycleOwner throws if the fragment has no view, so this must run while the
        // view exists. Scrolling is skipped unless the view is at least RESUMED and the list uses
        // a LinearLayoutManager.
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || finalLayoutManager == null) {
            return;
        }
        Log.d("Restore to position: " + finalPos);
        finalLayoutManager.scrollToPosition(finalPos);
    }

    /**
     * The card ID and session ID are null when no card is selected or no session exists. The rest
     * comes from SessionInfo.current.
     */
    public CreditCardUpdateRequest buildCardUpdateRequest(PaymentParameters paymentToken) {
        String userCreditCardId = this.cardInfo == null ? null : this.cardInfo.userCreditCardId;
        String sessionId = this.creditCardSession == null ? null : this.creditCardSession.sessionId;
        String deviceId = SessionInfo.current.getDeviceId();
        String appVersion = SessionInfo.current.getAppVersion();
        String authToken = SessionInfo.current.getUserToken();
        String language = SessionInfo.current.getLocale();
        return new CreditCardUpdateRequest(userCreditCardId, sessionId, null, deviceId, appVersion, authToken, language);
    }
}
