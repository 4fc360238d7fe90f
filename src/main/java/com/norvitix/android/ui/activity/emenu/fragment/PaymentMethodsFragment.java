package com.norvitix.android.ui.activity.emenu.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.CreditCardPromotionModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.MpgsModel;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import unnamed.BookingSetting;
import unnamed.FragmentPaymentMethodsBinding;
import unnamed.GatewayLauncher;
import unnamed.PaymentGestureHandler;
import unnamed.PaymentSelectionListener;
import unnamed.PidHolder;
import unnamed.RecycleTracker;
import unnamed.RuntimeExecutionException;
import unnamed.SelectionCompanion;
import unnamed.SerializationHelper;
import unnamed.TakeAwayOrderManager;
import unnamed.TransportInternal;

public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, SelectionCompanion, PaymentSelectionListener {

    public static final String TAG = "PaymentMethodsFragment";

    /**
     * Sent as EXTRA_TYPE for booking checkouts.
     */
    public static final int TYPE_BOOKING = 6;
    public static final String themeModeKey = "themeMode";
    public static final String loyaltyPointEarnPointTypesKey = "loyaltyPointEarnPointTypes";
    public static final String clientOrderIdKey = "clientOrderId";

    private static final String waitDialogTag = "WaitForPaymentResultDialog";

    protected int cardCount = 0;
    public boolean hasNewCard = false;
    public boolean promoApplied = false;
    protected boolean isDepositMode = false;

    protected List<GatewayModel> gatewayModels;

    private RecyclerView recyclerView;
    protected View contentView;
    private LinearLayout summaryLayout;
    protected TextView titleText;
    protected TextView subtitleText;
    protected Button payButton;

    private View detailView;
    protected View contentView2;
    private ImageView backIcon;
    private ImageView closeIcon;

    private InfiniteCirclePageIndicator pageIndicator;
    private RMSSr2HeadViewPager headViewPager;

    private View bottomSheetView;
    public GatewayModel.CardInfoModel cardInfo;
    public CheckoutPaymentInfoModel checkoutInfo;
    public GatewayModel gatewayModel;
    public MpgsModel mpgsModel;
    public Boolean enabled;

    public String promoCode = null;
    protected String searchId = null;
    protected CreditCardPromotionModel creditCardPromotion = null;

    private Fragment activeFragment = null;

    private List<PaymentAdModel.AdModel> adModels = null;

    private boolean hasInitialized = false;
    private boolean spanStylesApplied = false;
    public CreditCardSessionModel creditCardSession;

    private PidHolder pidHolder = null;

    private TransportInternal paymentApiClient = null;

    protected boolean isLoadingPayment = false;
    protected String emptyText = "";
    protected String extraInfo = "";
    private boolean payClicked = false;

    private PaymentGateway selectedGateway = null;
    private boolean gatewaySelected = false;
    private TextView statusText;
    private TextView messageView;

    protected int createSource = 0;
    protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryCodeModel;

    protected BookingSetting bookingSetting = null;

    final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Only PaymentMethodsViewModel can be built. Any other class throws.
            if (modelClass == PaymentMethodsViewModel.class) {
                return (T) new PaymentMethodsViewModel(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppComponent().getRepository(),
                        PaymentMethodsFragment.this);
            } else {
                throw new IllegalArgumentException("Unsupported view model class - " + modelClass);
            }
        }
    };
    public FragmentPaymentMethodsBinding paymentViewModel = null;
    public RecycleTracker recycleTracker = null;
    private RelativeLayout containerLayout;

    private View containerView;
    RuntimeExecutionException executionError;
    private RuntimeExecutionException lastException;
    private View loadingView;
    public int selectedTab = 0;
    private View separatorView;

    private NorviTixToolBar toolBar;
    public CreditCardGatewayInteractor gatewayInteractor;
    public String orderId;

    private SerializationHelper serializationHelper = null;

    public PaymentGestureHandler tapGestureDetector;

    /**
     * Returns null when the fragment has no arguments, so callers must handle a null bundle.
     */
    private Bundle buildArgumentsBundle() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("themeMode", getArguments().getString("themeMode"));
        bundle.putBoolean("isEmbeddedFragment", true);
        // A missing quantity argument gives 0.
        bundle.putInt("EXTRA_QUANTITY", arguments.getInt("quantity"));
        // A missing clientOrderId argument is replaced by a new random UUID on every call, so two
        // bundles built without that argument carry different order ids.
        bundle.putString("clientOrderId", optArguments().getString("clientOrderId", UUID.randomUUID().toString()));

        // Prepare data
        final PoiModel restaurantModel = TakeAwayOrderManager.getInstance().getPoiModel();
        final TakeAwayCheckOutModel checkoutModel = (TakeAwayCheckOutModel) arguments.getParcelable("checkout_model");
        // EXTRA_TYPE and checkout_type are set only when a checkout_type argument is present. An
        // unrecognised type gets no EXTRA_TYPE, but its name is still copied.
        if (arguments.containsKey("checkout_type")) {
            final String checkoutType = arguments.getString("checkout_type");
            // Without a checkout model, the booking date, booking time and POI id are left out.
            if (checkoutModel != null) {
                if ("takeaway".equals(checkoutType)) {
                    bundle.putString("EXTRA_BOOKING_DATE", checkoutModel.pickupDate);
                    bundle.putString("EXTRA_BOOKING_TIME", checkoutModel.pickupTime);
                }
                bundle.putInt("EXTRA_POI_ID", checkoutModel.poiId);
            }
            if (promoCode != null) {
                bundle.putString("EXTRA_PROMO_CODE", promoCode);
            }
            if (checkoutType != null) {
                if ("takeaway".equals(checkoutType)) {
                    // Party-food takeaway is sent as type 10, and every other takeaway as type 1.
                    if (TakeAwayOrderManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                        bundle.putInt("EXTRA_TYPE", 10);
                    } else {
                        bundle.putInt("EXTRA_TYPE", 1);
                    }
                } else if (restaurantModel != null && restaurantModel.takeAwayInfo != null && restaurantModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal()) {
                    bundle.putInt("EXTRA_TYPE", 7);
                } else if ("dinein".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", 2);
                } else if ("voucher".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", 3);
                    if (arguments.containsKey("couponId")) {
                        bundle.putInt("EXTRA_COUPON_ID", arguments.getInt("couponId"));
                        // The coupon id is sent twice, as an int under EXTRA_COUPON_ID and as a
                        // string under couponId.
                        bundle.putString("couponId", "" + arguments.getInt("couponId"));
                    }
                } else if ("booking".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", TYPE_BOOKING);
                    bundle.putAll(buildBookingArgs());
                } else if ("orpay".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", 4);
                    bundle.putAll(buildLoyaltyArgs());
                } else if ("takeaway/delivery".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", 9);
                    bundle.putParcelable("deliveryCodeModel", deliveryCodeModel);
                }
                bundle.putString("checkout_type", checkoutType);
            }
        }
        return bundle;
    }

    private void selectCardGateway(GatewayModel gateway, GatewayModel.CardInfoModel cardInfo) {
        GatewayLauncher.status.setPending(true);
        // The status is marked pending before the attachment check, and the launch is skipped
        // while no activity is attached.
        if (getActivity() != null) {
            GatewayLauncher.launch(gateway, null, this, 5562);
        }
    }

    private void applyPromotion(CreditCardPromotionModel promotionModel) {
        // Returns without changing anything when no binding or view model is bound yet.
        final PaymentMethodsViewModel currentViewModel = (paymentViewModel == null ? null : paymentViewModel.getViewModel());
        if (currentViewModel == null) {
            return;
        }

        // Get card info
        final GatewayModel.CardInfoModel cardInfo = this.cardInfo;

        // Update the view model
        currentViewModel.getSelectedPromotion().setValue(promotionModel);
        // Deselect the offers of the other cards
        if ((gatewayModel != null) && (gatewayModel.cardInfos != null)) {
            for (GatewayModel.CardInfoModel cardInfoModel : gatewayModel.cardInfos) {
                // Offers are cleared only on other cards, compared by reference. Offers already
                // selected on the current card are left as they are.
                if ((cardInfoModel != null) && (cardInfoModel != cardInfo) && (cardInfoModel.offers != null)) {
                    for (TakeAwayCheckOutModel.BillingModel.OfferModel offerItem : cardInfoModel.offers) {
                        if (offerItem != null) {
                            offerItem.isSelected = false;
                        }
                    }
                }
            }
        }
        cardInfo.isSelected = true;
        // Keep a selected offer of this card, if there is one
        if ((cardInfo.offers != null) && !cardInfo.offers.isEmpty()) {
            // Makes sure the current card ends with at least one selected offer. An existing
            // selection is kept, otherwise the first non-null offer is chosen.
            boolean hasSelectedOffer = false;
            for (TakeAwayCheckOutModel.BillingModel.OfferModel offerItem : cardInfo.offers) {
                if (offerItem != null && offerItem.isSelected) {
                    hasSelectedOffer = true;
                    break;
                }
            }
            if (!hasSelectedOffer) {
                // Select the first available offer
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offerItem : cardInfo.offers) {
                    if (offerItem != null) {
                        offerItem.isSelected = true;
                        break;
                    }
                }
            }
        }
        // A new MpgsModel replaces the previous one on every call, so no card data from an earlier
        // selection carries over.
        final MpgsModel mpgsData = new MpgsModel();
        this.mpgsModel = mpgsData;
        mpgsData.userCreditCardId = cardInfo.userCreditCardId;
        if (cardInfo.metaData != null) {
            // Integer.parseInt throws NumberFormatException if cardType is null or not a decimal
            // integer. When metaData is null, cardType and bankCode keep their defaults.
            mpgsData.cardType = Integer.parseInt(cardInfo.metaData.cardType);
            mpgsData.bankCode = cardInfo.metaData.bankCode;
        }

        // Refresh data
        restoreScrollPosition();
        refreshPaymentMethods();
    }

    private void openEditCardScreen(CreditCardModel.CreditCardMetaData cardItem, int cardStatus, String fallbackCardId) {
        final Intent intent = new Intent(getActivity(), EditCreditCardActivity.class);
        // The edit action is passed as its ordinal under the simple class name of the Action enum.
        intent.putExtra(EditCreditCardActivity.Action.class.getSimpleName(), EditCreditCardActivity.Action.Edit.ordinal());
        String cardId;
        if (cardItem != null) {
            intent.putExtra("cardNumber", cardItem.ccn);
            intent.putExtra("cardName", cardItem.cardDisplayName);
            intent.putExtra("cardExpire", cardItem.expiry);
            intent.putExtra("cardType", cardItem.cardType);
            cardId = cardItem.userCreditCardId;
        } else {
            cardId = null;
        }
        intent.putExtra("cardStatus", cardStatus);
        // The card's own id is used when present. Otherwise fallbackCardId is used, both when
        // cardItem is null and when its id is null.
        intent.putExtra("cardId", cardId != null ? cardId : fallbackCardId);
        startActivityForResult(intent, 3634);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The view model is scoped to the activity, so the factory runs only when no instance
        // exists yet. A recreated fragment receives the existing instance, which was built with
        // the fragment that first created it.
        final PaymentMethodsViewModel currentViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);

        // The binding is stored in paymentViewModel before use, because applyPromotion reaches the
        // view model only through this field.
        final FragmentPaymentMethodsBinding paymentPageLayout = paymentViewModel = (FragmentPaymentMethodsBinding) DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToParent);

        // The view lifecycle owner is used so that bound LiveData stops updating once the view is
        // destroyed, even though the fragment itself may live on.
        paymentPageLayout.setLifecycleOwner(getViewLifecycleOwner());
        // Initialize view model
        currentViewModel.getPromotionClickListener().setValue(onPromotionClickListener);

        currentViewModel.setDisplayMode(getDisplayMode());
        paymentPageLayout.setViewModel(currentViewModel);
        return paymentPageLayout.getRoot();
    }

    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Enables the methods and then refreshes, so the refresh already sees the enabled
            // state.
            PaymentMethodsFragment.this.enabled = true;
            PaymentMethodsFragment.this.refreshPaymentMethods();
        }
    };

    GatewayModel pendingGateway = null;
    GatewayModel.CardInfoModel pendingCardInfo = null;
    CreditCardPromotionModel pendingPromotion = null;

    private final View.OnClickListener refreshClickListener = view -> refresh(null, false, false);

    private final View.OnClickListener deliveryClickListener = view -> showDeliveryOptions();

    private final View.OnClickListener togglePopupClickListener = view -> togglePaymentPopup();

    private final View.OnClickListener onCheckoutClickListener = view -> showPromoCodePopup();

    private final View.OnClickListener onPromotionClickListener = view -> {
        // Get card info
        final GatewayModel.CardInfoModel cardInfo = PaymentMethodsFragment.this.cardInfo;
        // The rewards sheet opens only when the current card exists and has a promotion list.
        if ((cardInfo == null ? null : cardInfo.getPromotions()) != null) {
            Log.d("Select promotions");
            final PaymentRewardsBottomSheetFragment paymentRewards = PaymentRewardsBottomSheetFragment.newInstance(cardInfo, getPromotionSheetStyle());
            paymentRewards.setOnPromotionSelected(selectedPromotion -> {
                Log.d("Selected promotion: " + selectedPromotion);
                // A null selection is logged and ignored, so the current promotion stays
                // unchanged.
                if (selectedPromotion == null) {
                    Log.wtf("Not possible! Reselect no reward!");
                } else {
                    applyPromotion(selectedPromotion);
                }
                // The listener is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
            paymentRewards.show(getChildFragmentManager(), null);
        } else {
            Log.wtf("null promotions!");
        }
    };

    private final View.OnClickListener lookupClickListener = new PaymentMethodsFragment$7(this);

    class PaymentPopupClickListener implements View.OnClickListener {
        private final List<GatewayModel> gatewayList;

        private int selectedIndex = -1;

        private PaymentPopupClickListener(List<GatewayModel> gatewayList) {
            this.gatewayList = gatewayList;
        }

        @Override
        public void onClick(View view) {
            final List<Integer> popupPaymentList = PaymentMethodsFragment.this.getPopupPaymentList();
            // Both card gateways available: let the user choose, else add a card of the one there is
            if (popupPaymentList.contains(PaymentGateway.MPGS.getCode()) && popupPaymentList.contains(PaymentGateway.UnionPay.getCode())) {
                PaymentMethodsFragment.this.showNewCardDialog();
            } else {
                PaymentMethodsFragment.this.addNewCard(popupPaymentList.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }

    private boolean isErrorShown = false;
    private boolean isLoading = false;
    private boolean isCheckoutLocked = false;

    private boolean isButtonEnabled = false;

    private FragmentManager.OnBackStackChangedListener backStackListener;
    private boolean isPaymentPending = false;

    private boolean layoutRequested;
    private LinearLayout payButtonContainer;
    private int retryCount;

    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created, which the Activity Result API requires. The result code is not checked, and a
     * result with no data or no search id is ignored.
     */
    private ActivityResultLauncher<Intent> paymentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                final String searchId = (result.getData() != null
                        ? result.getData().getStringExtra("ARG_PAYMENT_SEARCH_ID")
                        : null);
                if (searchId != null) {
                    onPaymentSearchIdReceived(searchId);
                }
            });


}
