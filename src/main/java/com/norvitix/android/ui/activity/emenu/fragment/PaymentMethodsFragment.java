/*
 * Drives a checkout payment screen: a bill list on the page, and a bottom sheet that hosts child
 * pages for payment methods, rewards, loyalty redemption, promo codes and tips. Preview data
 * arrives through activity-scoped view models, and onRewardListLoaded and updatePriceAndGateways
 * turn it into list rows, price text and the card selection held in cardInfo, selectedModel,
 * gatewayModel and mpgsModel. The pay button reads the sheet state and the open child page to
 * decide between confirming that page, paying, or placing a free order. Card payments then run
 * through CreditCardGatewayInteractor callbacks, 3-D Secure, Google Pay or third-party apps, and
 * activity results are routed by request code back into these flows. Subclasses supply order
 * submission, preview loading, cancellation and result handling through the abstract hooks;
 * inflateView must run before initView, since initView reads the binding it stores.
 */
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
import unnamed.AlipayPayer;
import unnamed.BookingSetting;
import unnamed.FragmentPaymentMethodsBinding;
import unnamed.PaymentGestureHandler;
import unnamed.PaymentSelectionListener;
import unnamed.PidHolder;
import unnamed.RecycleTracker;
import unnamed.RuntimeExecutionException;
import unnamed.ReferenceMaskKt;
import unnamed.SelectionCompanion;
import unnamed.SerializationHelper;
import unnamed.TakeAwayBasketManager;
import unnamed.TransportInternal;
import android.graphics.Paint;
import android.net.Uri;
import android.util.TypedValue;
import android.view.WindowManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.R;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.ThirdPartyPaymentModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import java.util.HashMap;
import unnamed.SpacingItemDecoration;
import unnamed.ScreenUtils;
import unnamed.Marker2;
import unnamed.DensityUtils;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import androidx.lifecycle.Lifecycle;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayMapUtilsKt;
import com.sylatix.gateway.android.sdk.NorviTixGateway;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.services.module.PaymentPreviewManager;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsFragment;
import com.norvitix.android.ui.activity.takeaway.checkout.FullAdBanner;
import com.norvitix.android.ui.enums.CheckoutBannerChannelEnum;
import java.util.ArrayList;
import unnamed.StringUtils;
import unnamed.PaymentResultHandler;
import unnamed.FormatUtils;
import unnamed.SnackbarBuilder;
import android.text.TextUtils;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import java.util.Arrays;
import unnamed.ConfirmItem;
import unnamed.BiometricSetupHelper;
import unnamed.CheckoutPaymentMethodItem;
import unnamed.MultiTypeAdapter;
import unnamed.PaymentToken;
import unnamed.CheckoutAddNewCardItem;
import unnamed.CtpCheckoutSession;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.ui.activity.base.PaymentMethodsBaseActivity;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import java.util.Iterator;
import unnamed.AnalyticsTracker;
import unnamed.GooglePayCallback;
import unnamed.GooglePayHandler;
import com.norvitix.android.manager.SettingManager;
import unnamed.BiometricUtil;
import unnamed.PaymentRequestError;
import unnamed.PaymentTapDetector;
import unnamed.RootCheckHelper;
import androidx.lifecycle.MutableLiveData;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.network.ThirdPartyLogItem;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.peltero.sdk.headless.model.WrappedResult;
import com.peltero.sdk.headless.model.transaction.Transaction;
import java.math.BigDecimal;
import java.util.Currency;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutOrRewardsItem;
import unnamed.MineSecUtil;
import unnamed.BillingSummaryPoiHeader;
import unnamed.PaymentMethodsAdapter;
import unnamed.SelectedCardItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.google.gson.Gson;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.ApplicationInfoModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardNewCardDialogFragment;
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum;
import java.util.Objects;
import org.json.JSONObject;
import unnamed.AccountAction;
import unnamed.GooglePayManager;
import unnamed.MpgsGooglePayHandler;
import unnamed.ResetPasswordFlow;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.RewardSection;
import unnamed.CommonUtils;
import unnamed.SummarySection;
import unnamed.UrlOpener;
import unnamed.AppConfigManager;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeFragment;
import org.json.JSONArray;
import unnamed.GestureDetectorHelper;
import unnamed.DateTextFormatter;
import com.norvitix.android.network.models.BypassPaymentCompleteResult;
import com.norvitix.android.ui.activity.member.payment.PaymentManager;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import org.json.JSONException;
import unnamed.ThirdPartyPaymentHelper;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.LanguageModel;
import com.norvitix.android.network.models.SupportPaymentGatewayIcon;
import com.norvitix.android.network.models.WechatPayData;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.wxapi.WXEntryActivity;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;
import unnamed.PointUtils;
import unnamed.DeviceSecurityUtils;
import unnamed.PaymentPresenter;
import unnamed.PaymentTypeHelper;
import unnamed.ResultRouter;
import unnamed.SessionRefreshable;
import unnamed.WalletCounter;

/**
 * Abstract base for the checkout payment screens. Subclasses implement the abstract hooks near the
 * end (order placement, previews, cancellation, result handling), while the 3-D Secure, Google Pay
 * and selection callbacks this class implements all lead back into the shared selection and
 * session state kept in the fields below.
 */
public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback, SelectionCompanion, PaymentSelectionListener, GooglePayCallback {

    public static final String TAG = "PaymentMethodsFragment";

    /**
     * EXTRA_TYPE value for booking checkouts. buildArgumentsBundle puts it, and buildBookingArgs
     * puts it again inside the bundle merged with putAll, so the value is 6 either way.
     */
    public static final int TYPE_BOOKING = 6;
    /**
     * Argument keys. buildArgumentsBundle reads the same keys as string literals ("themeMode",
     * "clientOrderId"), so renaming a constant here would not change what that method reads.
     */
    public static final String themeModeKey = "themeMode";
    public static final String loyaltyPointEarnPointTypesKey = "loyaltyPointEarnPointTypes";
    public static final String clientOrderIdKey = "clientOrderId";

    /**
     * Tag of the payment-in-progress dialog. Several constants further down hold this same text,
     * and showPaymentInProgressDialog shows the dialog under the literal while looking it up by
     * WAIT_FOR_PAYMENT_RESULT_TAG, so every one of them finds the same dialog.
     */
    private static final String waitDialogTag = "WaitForPaymentResultDialog";

    /**
     * Number of real saved cards in the last built payment list. applyPaymentSelection resets it
     * to 0 and counts each card that has card data, a card added through results 3635 or 3634 adds
     * one, the card editor receives it as numberOfCard, and publishEmptyState reports an empty
     * state when it is 0 or less.
     */
    protected int cardCount = 0;
    /**
     * True after a card was just added or bound through onActivityResult (3635 or 3634); set back
     * to false when a ClickToPay selection returns RESULT_OK.
     */
    public boolean hasNewCard = false;
    public boolean promoApplied = false;
    /**
     * Set by the pay button: true after leaving the expanded payment-methods page, false after
     * leaving the reward list or loyalty layer. It decides whether the main page shows the chosen
     * card row (updateRewardList), whether the view model's confirm reloads methods or submits the
     * order, and which buttons updateBottomSheetState shows while the sheet is collapsed.
     */
    protected boolean isDepositMode = false;

    /**
     * Gateways last passed to updatePriceAndGateways. restoreScrollPosition walks them to re-mark
     * which card is selected, so their isSelected flags follow cardInfo after each of its calls.
     */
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
    /**
     * The card currently chosen. applyPaymentSelection replaces it with the selected card it
     * finds, card-adding results replace it with a new card model, and clearPaymentState empties
     * it. Payment, promotion and offer code all read from it, which is why most of them check it
     * for null first.
     */
    public GatewayModel.CardInfoModel cardInfo;
    public CheckoutPaymentInfoModel checkoutInfo;
    /**
     * Gateway the payment runs through. proceedWithPayment, startCreditCardPayment and the 3-D
     * Secure completion read its gateway code, and the latter two dereference it, so it must be
     * set before a card payment starts.
     */
    public GatewayModel gatewayModel;
    /**
     * Card data sent with the payment: rebuilt from cardInfo (card id, parsed card type, bank
     * code) whenever a card becomes selected, given the session id in onSessionCreated, and copied
     * into the loyalty arguments by buildLoyaltyArgs.
     */
    public MpgsModel mpgsModel;
    public Boolean enabled;

    /**
     * Promo code for this checkout. loadData takes it from the "code" argument or from
     * searchParams, applyPromoCode replaces or clears it, and it is sent in appendExtraParams and
     * in the child-page arguments. isPromoCodeMissing compares it with the code the checkout
     * billing accepted.
     */
    public String promoCode = null;
    protected String searchId = null;
    protected CreditCardPromotionModel creditCardPromotion = null;

    private Fragment activeFragment = null;

    private List<PaymentAdModel.AdModel> adModels = null;

    private boolean hasInitialized = false;
    public boolean isFirstLoad = true;
    private boolean spanStylesApplied = false;
    /**
     * Session of credit card
     */
    public CreditCardSessionModel creditCardSession;

    private PidHolder pidHolder = null;

    private NorviTixRecyclerViewItem paymentApiClient = null;

    protected boolean isLoadingPayment = false;
    protected String emptyText = "";
    protected String extraInfo = "";
    private boolean payClicked = false;

    /**
     * Set together with gatewaySelected when a third-party payment page is opened. While both are
     * set, onResume shows the payment-in-progress dialog again, and the dialog's close button
     * clears both. onCreditCardPaymentStarted also records the card gateway here but leaves
     * gatewaySelected as it is.
     */
    protected PaymentGateway selectedGateway = null;
    private boolean gatewaySelected = false;
    private TextView statusText;
    private TextView messageView;

    protected int createSource = 0;
    protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryCodeModel;

    protected BookingSetting bookingSetting = null;

    /**
     * Creates only PaymentMethodsViewModel, given the region id and this fragment; any other class
     * throws IllegalArgumentException. Every use in this class pairs it with the activity as
     * owner, so the instance is created once per activity, with the region id and fragment of the
     * first caller, and later lookups return that same instance.
     */
    final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass == PaymentMethodsViewModel.class) {
                return (T) new PaymentMethodsViewModel(mRegionID, PaymentMethodsFragment.this);
            } else {
                throw new IllegalArgumentException("Unsupported view model class - " + modelClass);
            }
        }
    };
    /**
     * Data binding of the page, whose view model is reached through getViewModel(). inflateView
     * sets it before initView reads it, and onDestroy unbinds and nulls it, which is why later
     * callbacks check it for null before use.
     */
    public FragmentPaymentMethodsBinding paymentViewModel = null;
    public RecycleTracker recycleTracker = null;
    // views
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
    protected unnamed.InAppWebPayment inAppWebPayment;

    private SerializationHelper serializationHelper = null;

    public PaymentGestureHandler tapGestureDetector;

    /**
     * Builds the arguments for the child pages opened in the sheet (reward list, promo code);
     * returns null when the fragment has no arguments. EXTRA_TYPE follows checkout_type, but a POI
     * whose take-away mode is above the default yields 7 for every type except "takeaway", because
     * that test comes before the other names: a "dinein" checkout at such a POI gets 7, not 2.
     * Without checkout_type only the four common entries are set.
     */
    private Bundle buildArgumentsBundle() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("themeMode", getArguments().getString("themeMode"));
        bundle.putBoolean("isEmbeddedFragment", true);
        bundle.putInt("EXTRA_QUANTITY", arguments.getInt("quantity"));
        // Without a clientOrderId argument a fresh random UUID is made on each call, so two child
        // pages opened from the same checkout receive different ids.
        bundle.putString("clientOrderId", optArguments().getString("clientOrderId", UUID.randomUUID().toString()));

        // Prepare data
        final PoiModel restaurantModel = TakeAwayBasketManager.getInstance().getPoi();
        final TakeAwayCheckOutModel checkoutModel = (TakeAwayCheckOutModel) arguments.getParcelable("checkout_model");
        // The checkout model may be absent; then no date, time or POI id is put, while the type
        // mapping below still runs.
        if (arguments.containsKey("checkout_type")) {
            final String checkoutType = arguments.getString("checkout_type");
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
                    // Party-food take-away is told apart from the ordinary kind by type 10 instead
                    // of 1.
                    if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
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
                        bundle.putString("couponId", "" + arguments.getInt("couponId"));
                    }
                } else if ("booking".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", TYPE_BOOKING);
                    // Merges the booking extras, whose apiParams JSON is built from the same
                    // arguments. The arguments were checked non-null above, so buildBookingArgs
                    // returns a bundle here.
                    bundle.putAll(buildBookingArgs());
                } else if ("orpay".equals(checkoutType)) {
                    bundle.putInt("EXTRA_TYPE", 4);
                    // The loyalty extras can replace entries put above, such as EXTRA_PROMO_CODE
                    // or EXTRA_TYPE, since putAll overwrites equal keys.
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

    /**
     * Starts the ClickToPay checkout for the chosen gateway under request code 5562, whose result
     * goes to handleSelectionResult. The session is flagged in progress before the activity check,
     * and while that flag is set appendCardData adds the session's correlation, flow and
     * transaction fields to the order JSON.
     */
    void selectCardGateway(GatewayModel gateway, GatewayModel.CardInfoModel cardInfo) {
        CtpCheckoutSession.INSTANCE.setInProgress(true);
        if (getActivity() != null) {
            CtpCheckoutSession.startCheckout(gateway, null, this, 5562);
        }
    }

    /**
     * Applies a promotion picked in the rewards sheet to the current card. Other cards lose their
     * offer choices, this card keeps its selected offer or else selects its first non-null one,
     * mpgsModel is rebuilt from the card, then selections are re-marked and the methods reload.
     * cardInfo must be non-null, and metaData.cardType must be numeric text for Integer.parseInt.
     * Example: card A has offer 1 selected and the user picks a promotion on current card B with
     * offers [null, 7]: A's offer 1 is cleared and B's offer 7 becomes selected.
     */
    void applyPromotion(CreditCardPromotionModel promotionModel) {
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
                // Compared by reference: only the very object held in cardInfo keeps its offer
                // choices.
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
        // A fresh MpgsModel drops any session id the previous one held; onSessionCreated fills it
        // in again on the next card payment.
        final MpgsModel mpgsData = new MpgsModel();
        this.mpgsModel = mpgsData;
        mpgsData.userCreditCardId = cardInfo.userCreditCardId;
        if (cardInfo.metaData != null) {
            mpgsData.cardType = Integer.parseInt(cardInfo.metaData.cardType);
            mpgsData.bankCode = cardInfo.metaData.bankCode;
        }

        // Refresh data
        restoreScrollPosition();
        refreshPaymentMethods();
    }

    /**
     * Opens the card editor in edit mode under request 3634, the code whose result branch reads
     * back the bound card. The card id comes from the card item when it has one, otherwise from
     * fallbackCardId.
     */
    void openEditCardScreen(CreditCardModel.CreditCardMetaData cardItem, int cardStatus, String fallbackCardId) {
        final Intent intent = new Intent(getActivity(), EditCreditCardActivity.class);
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
        intent.putExtra("cardId", cardId != null ? cardId : fallbackCardId);
        startActivityForResult(intent, 3634);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Activity-scoped through viewModelFactory, so every lookup of PaymentMethodsViewModel in
        // this class returns this same instance and its LiveData.
        final PaymentMethodsViewModel currentViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);

        final FragmentPaymentMethodsBinding paymentPageLayout = paymentViewModel = (FragmentPaymentMethodsBinding) DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToParent);

        // The binding observes LiveData with the view's lifecycle, so its bindings stop when the
        // view is destroyed even though the view model lives as long as the activity.
        paymentPageLayout.setLifecycleOwner(getViewLifecycleOwner());
        // Initialize view model
        currentViewModel.getPromotionClickListener().setValue(onPromotionClickListener);

        // The text colour follows createSource (see getTextColor), which onCreate read from the
        // arguments before the view is inflated.
        currentViewModel.setTextColorRes(getTextColor());
        paymentPageLayout.setViewModel(currentViewModel);
        return paymentPageLayout.getRoot();
    }

    // Re-enables the screen and reloads the payment methods.
    // The list is rebuilt after enabled is set, so the refresh sees the new value.
    private final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PaymentMethodsFragment.this.enabled = true;
            PaymentMethodsFragment.this.refreshPaymentMethods();
        }
    };

    /**
     * Selection saved before the user leaves for another choice. editClickListener stores the
     * tapped gateway, and handleSelectionResult puts the card, gateway and promotion back when
     * that choice returns without RESULT_OK, unless the saved gateway is ClickToPay.
     */
    GatewayModel pendingGateway = null;
    GatewayModel.CardInfoModel pendingCardInfo = null;
    CreditCardPromotionModel pendingPromotion = null;

    private final View.OnClickListener refreshClickListener = view -> showRewardList(null, false, false);

    private final View.OnClickListener deliveryClickListener = view -> showDeliveryOptions();

    private final View.OnClickListener togglePopupClickListener = view -> togglePaymentPopup();

    private final View.OnClickListener onCheckoutClickListener = view -> showPromoCodePopup();

    /**
     * Opens the rewards sheet for the current card's promotions; a chosen promotion goes to
     * applyPromotion. With no card or no promotions, and when the sheet reports a null choice,
     * only a log entry is written.
     */
    private final View.OnClickListener onPromotionClickListener = view -> {
        // Get card info
        final GatewayModel.CardInfoModel cardInfo = PaymentMethodsFragment.this.cardInfo;
        if ((cardInfo == null ? null : cardInfo.getPromotions()) != null) {
            Log.d("Select promotions");
            final PaymentRewardsBottomSheetFragment paymentRewards = PaymentRewardsBottomSheetFragment.createInstance(cardInfo, getButtonBackground());
            paymentRewards.setOnRewardSelectedListener(selectedPromotion -> {
                Log.d("Selected promotion: " + selectedPromotion);
                if (selectedPromotion == null) {
                    Log.wtf("Not possible! Reselect no reward!");
                } else {
                    applyPromotion(selectedPromotion);
                }
                return Unit.INSTANCE;
            });
            paymentRewards.show(getChildFragmentManager(), null);
        } else {
            Log.wtf("null promotions!");
        }
    };

    private final View.OnClickListener lookupClickListener = v -> showLoyaltyRedeemLayer();

    /**
     * Add-card click that reads only the preview's supported gateway codes. With both MPGS and
     * UnionPay codes the user picks a card kind in a dialog; otherwise checkAddCard runs, asked
     * for a new card only when UnionPay is among the codes.
     */
    class PaymentPopupClickListener implements View.OnClickListener {
        private final List<GatewayModel> gatewayList;

        private int selectedIndex = -1;

        private PaymentPopupClickListener(List<GatewayModel> gatewayList) {
            this.gatewayList = gatewayList;
        }

        @Override
        public void onClick(View view) {
            final List<Integer> popupPaymentList = PaymentMethodsFragment.this.supportedGatewayCodes();
            // Both card gateways available: let the user choose, else add a card of the one there is
            if (popupPaymentList.contains(PaymentGateway.MPGS.getCode()) && popupPaymentList.contains(PaymentGateway.UnionPay.getCode())) {
                PaymentMethodsFragment.this.showNewCardDialog();
            } else {
                PaymentMethodsFragment.this.checkAddCard(popupPaymentList.contains(PaymentGateway.UnionPay.getCode()));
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
     * Registered as a field initializer, which places the registration before the fragment reaches
     * STARTED, as the Activity Result API requires. launchWechatPay starts through it; a result
     * whose data carries ARG_PAYMENT_SEARCH_ID goes to handlePaymentResult, and one without it is
     * dropped.
     */
    private ActivityResultLauncher<Intent> paymentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                final String searchId = (result.getData() != null
                        ? result.getData().getStringExtra("ARG_PAYMENT_SEARCH_ID")
                        : null);
                if (searchId != null) {
                    handlePaymentResult(searchId);
                }
            });

  private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
  public static final String LOYALTY_POINT_EARN_POINT_TYPES = "loyaltyPointEarnPointTypes";
  /**
   * Together with isDepositMode this decides whether a tap on the collapsed pay button starts
   * payment authentication.
   */
  public boolean isCheckoutPending = false;
  public CheckoutPaymentInfoModel checkoutPaymentInfo;
  private ImageView popupBackButton;
  protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryCode;

  private LinearLayout promoCodeLayout;
  private ImageView promoCodeImage;
  private MultiTypeAdapter billDetailAdapter;
  private RecyclerView billDetailList;

  protected String pendingAction = null;
  private Fragment currentFragment = null;
  protected boolean filterSuggestionShown = false;
  private boolean isProcessingPayment = false;
  /**
   * When the view model's card-type filter is on, initView narrows this to the selected card's
   * type or to the gateway's supported types.
   */
  public GooglePayHandler cardTypeFilter = null;

  private final View.OnClickListener cancelClickListener = view -> showRewardList(null,
          false,
          false);
  private final View.OnClickListener popupClickListener = view -> {
    togglePaymentPopup();
  };

  private final View.OnClickListener paymentMethodClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
    }
  };

  private boolean isRewardPayable = false;
  private View payLayout;

  private RMSSr2HeadViewPager bannerPager;

  private InfiniteCirclePageIndicator bannerIndicator;
  private TextView billingPriceText;
  protected TextView originalPriceText;

  private View promoCodeLabel;
  private View dimView, dimViewTwo;
  private RelativeLayout bannerLayout;
  private NorviTixToolBar toolbar;
  MultiTypeAdapter secondaryAdapter;

  @Override
  public void initView() {
    // Saves the window's system UI flags before the sheet changes them; the sheet callback
    // restores exactly these flags when the sheet collapses.
    retryCount = getActivity().getWindow().getDecorView().getSystemUiVisibility();
    promoCodeLabel = rootView.findViewById(R.id.add_promocode_label);
    contentView = rootView.findViewById(R.id.add_promocode_btn);
    // Chained assignments make two fields point to one view, so code using either name touches the
    // same widget; the same holds for the chained lines below.
    checkoutBar = payLayout = rootView.findViewById(R.id.pay_layout);
    adContainer = bannerLayout = rootView.findViewById(R.id.banner_layout);
    // The banner row is one fifth of the screen width after subtracting a value from
    // CommonUtils.dispatch, so its height grows with the screen width.
    bannerLayout.getLayoutParams().height = (ScreenUtils.getScreenWidth(getContext())
            - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 32}, -1099337556, 1099337559, 32)).intValue()) / 5;
    bannerLayout.requestLayout();
    bannerPager = rootView.findViewById(R.id.view_pager_banners);
    bannerIndicator = rootView.findViewById(R.id.indicator);
    totalText = billingPriceText = rootView.findViewById(R.id.billing_price);
    discountText = subtotalText = originalPriceText = rootView.findViewById(R.id.original_price);
    // Strike-through for the pre-discount total that updatePriceAndGateways and updatePriceViews
    // write into this view.
    originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    titleText = rootView.findViewById(R.id.btn_promo_code);
    bottomSheetView = rootView.findViewById(R.id.popupContainer);
    popupBackButton = rootView.findViewById(R.id.popupBackButton);
    anchorLayout = promoCodeLayout = rootView.findViewById(R.id.linear_layout_add_promo_code);
    promoCodeImage = rootView.findViewById(R.id.image_view_add_promo_code);
    messageView = rootView.findViewById(R.id.popupAddPromoCode);
    overlayView = dimView = rootView.findViewById(R.id.dimView);
    // The dim layer starts transparent; the sheet callback sets it to 1 on expand and to 0 on
    // collapse.
    dimView.setAlpha(0f);

    layerContainerView = dimViewTwo = rootView.findViewById(R.id.dimView2);
    // Listening for clicks makes the second dim layer swallow taps, so touches behind the loyalty
    // layer, which receives this view as its content view, do not reach the page.
    dimViewTwo.setOnClickListener(v -> {
      // consume the click, do nothing
    });

    billDetailList = rootView.findViewById(R.id.billDetailList);

    rootView.findViewById(R.id.mToolbar).setElevation(0f);
    // Starts with the popup flagged as not shown; PopupPaymentMethodsFragment sets it once its
    // page is loaded, and the pay button lowers and raises it again.
    setPopupVisible(false);
    // When the child back stack empties, the sheet collapses because no page remains to show. The
    // top icon is a close cross for one page or none and a back arrow for deeper stacks: with the
    // reward list opened over the payment list (two entries) it shows back.
    backStackListener = () -> {
      if (getChildFragmentManager().getBackStackEntryCount() == 0) {
        if (bottomSheetView != null) {
          BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_COLLAPSED);

          if (getActivity() != null) {
            setSheetExpanded(false);
          }
        }
      }
      popupBackButton.setImageResource(getChildFragmentManager().getBackStackEntryCount() <= 1 ? R.drawable.ic_popup_close : R.drawable.ic_popup_back);
    };
    getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
    // Tracks which Marker2 page is on screen: set on resume, cleared on pause, each followed by
    // updateBottomSheetState. The false argument limits the callbacks to direct children. Promo
    // visibility is updated on every child resume, whatever its type.
    getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        if (f instanceof Marker2 && !f.isDetached()) {
          currentFragment = f;
          updateBottomSheetState();
        }
        updatePromoVisibility();
      }

      @Override
      public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        if (f instanceof Marker2 && !f.isDetached()) {
          currentFragment = null;
          updateBottomSheetState();
        }
      }
    }, false);

    toolbar = rootView.findViewById(R.id.mToolbar);
    // Inside a NorviTixSuperActivity the host toolbar is hidden and this page's toolbar becomes
    // the action bar, with its navigation icon acting as back.
    if (getActivity() instanceof NorviTixSuperActivity) {
      ((NorviTixSuperActivity) getActivity()).getToolbar().setVisibility(View.GONE);
      ((NorviTixSuperActivity) getActivity()).setSupportActionBar(toolbar);
      toolbar.setNavigationIcon(R.drawable.common_back_layer_list);
      toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    // The sheet cannot be dragged and peeks 0 px, so collapsed means hidden and only code opens
    // it.
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
    behavior.setDraggable(false);
    behavior.setPeekHeight(0);
    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        // Callbacks arriving after the fragment is no longer active or has been detached are
        // ignored.
        if (!isActive() || isDetached()) {
          return;
        }
        // On collapse the dim clears, the window flags saved in retryCount come back, and every
        // child page is popped, so the next opening builds a fresh page.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          dimView.setAlpha(0f);
          if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(retryCount);
          }
          popBackStack(null);
        }
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          dimView.setAlpha(1f);
        }

        updateBottomSheetState();
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
        // Do Nothing
      }
    });

    // 7 dp converted to pixels with the current display density, used as top and bottom spacing
    // between bill rows.
    int verticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
    // One adapter under four names: updateRewardList fills it through adapter, togglePaymentPopup
    // rebinds it through authStateHolder, and onRewardListLoaded looks up its summary sections
    // through callingPidException. Stable ids let rows keep their identity across rebuilds.
    adapter = callingPidException = authStateHolder = billDetailAdapter = new MultiTypeAdapter();
    billDetailAdapter.setHasStableIds(true);
    billDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
    billDetailList.addItemDecoration(new SpacingItemDecoration(0, verticalSpace, 0, verticalSpace, false, null));
    billDetailList.setAdapter(billDetailAdapter);

    // A second adapter, also under four names, for the payment method rows: applyPaymentSelection
    // fills it through paymentAdapter and updatePriceAndGateways clears it through progressHolder.
    // It is not attached to a list here; getPaymentExceptionHandler hands it out.
    paymentAdapter = progressHolder = exceptionHandler = secondaryAdapter = new MultiTypeAdapter();
    secondaryAdapter.setHasStableIds(true);

    payButton = rootView.findViewById(R.id.btn_pay);
    contentView2 = rootView.findViewById(R.id.btn_pay_dimmed);
    // The subclass hook runs only after the pay button and its dimmed twin have been looked up.
    updatePayButton();

    // on pay button clicked
    payButton.setOnClickListener(v -> {
      // What a tap does depends on the sheet state and its page. Expanded on the payment list: a
      // promo code the checkout did not accept reopens the popup flag with an invalid-code dialog,
      // otherwise the sheet collapses; deposit mode starts. Expanded on the reward list or loyalty
      // layer: the card choice is cleared and that page confirms. Collapsed: a pending deposit
      // checkout asks for payment authentication, a final price of 0 places the order, and any
      // other case does nothing here. Other states pop the payment list.
      setPopupVisible(false);
      if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
              && currentFragment instanceof PopupPaymentMethodsFragment) {

        if (isPromoCodeMissing()) {
          setPopupVisible(true);
          showInvalidPromoDialog();
        } else {
          behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        isDepositMode = true;
      } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && currentFragment instanceof RewardListFragment) {
        isDepositMode = false;
        clearPaymentState();
        onRewardSelected();
        RewardListFragment nonPayableLayerFragment = (RewardListFragment) currentFragment;
        nonPayableLayerFragment.performConfirmClick();
      } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && currentFragment instanceof LoyaltyRedeemLayerFragment) {
        isDepositMode = false;
        clearPaymentState();
        LoyaltyRedeemLayerFragment nonPayableLayerFragment = (LoyaltyRedeemLayerFragment) currentFragment;
        nonPayableLayerFragment.updateRedeemTotals();
      } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
        if (isCheckoutPending && isDepositMode) {
          startPaymentAuth();
        } else if (getFinalPrice() == 0) {
          placeOrder(true);
        }
      } else {
        getChildFragmentManager().popBackStack("PopupPaymentMethodsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    });

    // For Dimmed Pay Button
    contentView2.setOnClickListener(v -> {
      // The dimmed twin of the pay button opens the payment list, but only while no child page is
      // being tracked.
      if (currentFragment == null) {
        togglePaymentPopup();
      }
    });

    // Back from the sheet goes through the activity, so the back stack listener and the sheet
    // callback handle the closing.
    popupBackButton.setOnClickListener(v -> {
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
    });

    if (getActivity() != null) {
      messageView.setTextColor(ContextCompat.getColor(getActivity(), getTextColor()));
      promoCodeImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), getOfferIconResId()));
    }
    promoCodeLayout.setOnClickListener(onCheckoutClickListener);

    if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
      // Keeps the card-type filter in line with the chosen card: its own type when the metadata
      // names one, otherwise every type the gateway supports. The catch covers a missing
      // gatewayModel or binding; the card type text must be numeric, since only
      // NullPointerException is caught.
      paymentViewModel.getViewModel().getCreditCardMetaData().observe(this, metaData -> {
        try {
          Boolean filterEnabled = paymentViewModel.getViewModel().getCardTypeFilterEnabled().getValue();
          if (filterEnabled != null && filterEnabled && cardTypeFilter != null) {
            if (metaData != null && metaData.cardType != null && !metaData.cardType.isEmpty()) {
              cardTypeFilter.applyCardTypes(new int[]{Integer.parseInt(metaData.cardType)});
            } else {
              cardTypeFilter.applyCardTypes(gatewayModel.supportCardTypes);
            }
          }
        } catch (NullPointerException e) {
          Log.d("CreditCardMetaData: databinding cant be null");
        }
      });

      // Deposit mode only reloads the payment methods; in any other mode the subclass submits the
      // order.
      paymentViewModel.getViewModel().setOnConfirmClickListener(v -> {
        if (isDepositMode) {
          refreshPaymentMethods();
        } else {
          submitOrder();
        }
      });

      paymentViewModel.getViewModel().setOnDetailClickListener(v -> {
        showCheckoutDetails();
      });
      // Reacts to the reward-selectable flag once a preview exists. A selected reward outside the
      // preview's allowed offer types shows the AML error dialog. Otherwise deposit mode reloads
      // the methods and other modes toggle the sheet: expanded collapses, any other state expands.
      paymentViewModel.getViewModel().getRewardSelectable().observe(this, value -> {
        if (getPreviewLiveData() == null || getPreviewLiveData().getValue() == null) {
          return;
        }

        boolean isSelectable = value != null && value;
        boolean isRewardAvailable = false;
        if (isSelectable) {
          isRewardAvailable = hasEligibleRewards(getPreviewLiveData().getValue());
        }

        if (isDepositMode) {
          if (isRewardAvailable) {
            showAmlErrorDialog();
          } else {
            refreshPaymentMethods();
          }
        } else {
          if (isRewardAvailable) {
            showAmlErrorDialog();
          } else {
            setSheetExpanded(behavior.getState() != BottomSheetBehavior.STATE_EXPANDED);
          }
        }
      });
    }

    // The end icon gets a 3 dp right margin only while a promotion label is shown, and none
    // otherwise.
    paymentViewModel.getViewModel().getPromotionLabel().observe(getViewLifecycleOwner(), label -> {
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) paymentViewModel.endIconView.getLayoutParams();
      if (label != null && paymentViewModel.getViewModel().getShowPromotionLabel().getValue()) {
        lp.setMargins(0, 0, DensityUtils.dpToPx(getResources(), 3.0F), 0);
      } else {
        lp.setMargins(0, 0, 0, 0);
      }
      paymentViewModel.endIconView.setLayoutParams(lp);
    });

    paymentViewModel.getViewModel().getPromoCodeVisible().observe(getViewLifecycleOwner(), isPromoCodeVisible -> {
      if (isPromoCodeVisible) {
        promoCodeLayout.setVisibility(View.VISIBLE);
      } else {
        promoCodeLayout.setVisibility(View.GONE);
      }

    });

    // Copies the order search id from the arguments into the view model; null when the argument is
    // absent.
    paymentViewModel.getViewModel().getOrderSearchId().setValue(optArguments().getString("orderSearchId", null));
  }

  /**
   * True when any reward list holds a selected reward whose type is not among the preview's
   * allowed offer types; false with no preview or an empty allowed list. The checks stop at the
   * first list that hits. Example: allowed [1, 2] and a selected cash voucher of type 3:
   * isRewardTypeMatched returns false, this returns true, and the AML dialog opens.
   */
  private boolean hasEligibleRewards(RewardListRewardResponse rewards) {

    if (rewards == null) {
      return false;
    }

    List<Integer> allowOffer = rewards.getAsiaMilesAllowOfferType();

    if (allowOffer == null || allowOffer.isEmpty()) {
      return false;
    }
    boolean isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getCashVouchers());
    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getExtraOffers());
    }

    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getRevisitOffers());
    }

    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getPromoCodes());
    }

    return isEligibleCount;
  }

  // true unless a selected reward has a type outside the allowed offer types
  private boolean isRewardTypeMatched(List<Integer> allowOffer, List<RewardListRewardResponse.RewardModel> rewards) {
    // Empty or missing lists count as matched, so they cannot make hasEligibleRewards true.
    if (rewards == null || rewards.isEmpty() || allowOffer == null || allowOffer.isEmpty()) {
      return true;
    }
    for (RewardListRewardResponse.RewardModel model : rewards) {
      if (model != null && model.isSelected()) {
        if (!allowOffer.contains(model.getType())) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public void loadData() {
    getContext();

    // The promo code is read once: the "code" parcel wins, and only without it is searchParams
    // consulted; a failed cast there is logged and treated as absent. The delivery code is stored
    // in three fields that different code reads: checkoutCode, deliveryCodeModel for the delivery
    // child-page arguments, and deliveryCode.
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = arguments.getParcelable("code");
      if(code != null) {
        promoCode = code.code;
      } else {
        HashMap<String, String> searchParametersHashMap = null;
        try {
          searchParametersHashMap = (HashMap<String, String>) arguments.getSerializable("searchParams");
        } catch (Exception e) {
          Log.e("Error on pass searchParams", e);
        }
        if (searchParametersHashMap != null && searchParametersHashMap.containsKey("promoCode")) {
          promoCode = searchParametersHashMap.get("promoCode");
        }
      }
      checkoutCode = deliveryCodeModel = deliveryCode = arguments.getParcelable("deliveryCode");
    }
  }

  // When both MPGS and UnionPay are among the selected codes, the user chooses through a
            // dialog. Otherwise the card type follows whether UnionPay is present.
    // With both MPGS and UnionPay among the selected gateways a new-card dialog is shown.
            // Otherwise the card form opens, told only whether UnionPay is selected.
    // When both MPGS and UnionPay codes are selected, the new-card dialog is shown.
            // Otherwise the payment choice is shown, flagged for UnionPay when its code is
            // present.
    class GatewayClickListener implements View.OnClickListener {
    private final List<GatewayModel> gatewayModels;
    private int selectedIndex = -1;

    private GatewayClickListener(List<GatewayModel> gatewayModels) {
      this.gatewayModels = gatewayModels;
    }

    @Override
    public void onClick(View v) {
      List<Integer> cardTypes = supportedGatewayCodes();
      if(cardTypes.contains(PaymentGateway.MPGS.getCode()) && cardTypes.contains(PaymentGateway.UnionPay.getCode())) {
        showNewCardDialog();
      } else {
        checkAddCard(cardTypes.contains(PaymentGateway.UnionPay.getCode()));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning from an external payment page: the wait dialog comes back while a gateway is
    // marked selected, so the user can confirm or close it.
    if (gatewaySelected && selectedGateway != null) {
      showPaymentInProgressDialog(selectedGateway);
    }

    // Raised by the offer dialogs; while it stays set, every resume reloads the payment methods.
    if (needsRefresh) {
      refreshPaymentMethods();
    }

    // With the wait dialog up, a result URI left by the external payment is taken once
    // (getAndSet(null) clears it) and parsed for the current gateway. A parsed cancel goes to
    // onThirdPartyPaymentCancel and anything else to onThirdPartyPaymentConfirm with its success
    // flag; an unparsable result leaves the dialog in place.
    FragmentManager manager = getChildFragmentManager();
    Fragment fragment = manager.findFragmentByTag(WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG);
    if (fragment instanceof CommonConfirmDialogFragment) {
      Uri resultUri = ThirdPartyPaymentHelper.getPendingUri().getAndSet(null);
      if (resultUri != null && gatewayModel != null && gatewayModel.gateway > 0) {
        ThirdPartyPaymentModel model = ThirdPartyPaymentHelper.parseThirdPartyPayment(gatewayModel.gateway, resultUri);
        if (model != null) {
          CommonConfirmDialogFragment dialog = (CommonConfirmDialogFragment) fragment;
          dialog.dismiss();
          if (model.isCanceled()) {
            onThirdPartyPaymentCancel();
          } else {
            onThirdPartyPaymentConfirm(model.isSuccess());
          }
        }
      }

    }


  }

    /**
     * Same text as the other wait-dialog tags.
     */
    private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG = "WaitForPaymentResultDialog";
    /**
     * True after a ClickToPay selection returns RESULT_OK; false after one is abandoned with no
     * earlier selection to restore.
     */
    public boolean selectionCleared = false;
    private Fragment pendingFragment = null;
    private List<PaymentAdModel.AdModel> adList = null;
    private boolean adLoaded = false;
    /**
     * First argument of the ad requests and of the session created after 3-D Secure completes.
     */
    public int restaurantId = 0;
    /**
     * Restored from the saved selection after an abandoned choice and cleared when a card is
     * added; buildLoyaltyArgs sends its code as EXTRA_GATEWAY.
     */
    public GatewayModel currentGateway;
    /**
     * Defers the payment selection while Google Pay is offered (updatePriceAndGateways), may
     * consume activity results before the later request codes, and is released in onDestroy.
     */
    public PaymentResultHandler pendingResultHandler = null;

    MultiTypeAdapter progressHolder;

    private TextView totalText;

    private RelativeLayout adContainer;
    private View bottomDivider;
    protected TextView subtotalText;
    private ImageView arrowView;
    private boolean newUserPending = false;
    private View dividerView;

    private RMSSr2HeadViewPager headerPager;

    /**
     * Same decision as the other add-card listeners: both MPGS and UnionPay codes open the
     * card-kind dialog, otherwise checkAddCard asks for a new card only when UnionPay is
     * supported.
     */
    class UnionPayClickListener implements View.OnClickListener {

        private final List<GatewayModel> gateways;
        private int selectedIndex = -1;

        private UnionPayClickListener(List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View view) {
            List<Integer> codes = supportedGatewayCodes();
            if (codes.contains(PaymentGateway.MPGS.getCode())
                    && codes.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                checkAddCard(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }


    @Override
    public void onDestroy() {
        // Releases what this screen started: the binding, the card gateway interactor, the
        // deferred result handler, the shared ClickToPay session state and this screen's preview
        // manager entry. The binding is nulled last, so callbacks arriving afterwards see null and
        // skip their work.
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
        // CtpCheckoutSession is a single shared object, so resetting it keeps its in-progress flag
        // from reaching the next checkout's appendCardData.
        CtpCheckoutSession.reset();
        PaymentPreviewManager.INSTANCE.release("PaymentMethodsFragment");
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        paymentViewModel = null;
    }

    /* ************************************************************
     * CALLBACKS
     */

    @Override
    public void on3DSecureCancel() {
        // The user left 3-D Secure: the order created for it is cancelled with an empty message,
        // and the pay button becomes usable again.
        dismissLoadingDialog();
        Context context = getContext();

        if (context != null) {
            Toast.makeText(context, getCancelPaymentText(), Toast.LENGTH_SHORT).show();
        }

        Log.d("cancelOrder", "3DSecureCancel");
        cancelOrder(orderId, "");

        setPayButtonEnabled(true);
    }

    @Override
    public void on3DSecureComplete(GatewayMap gatewayMap) {
        // A failed 3-D Secure result cancels the order: ORPaymentMethodsFragment gets the message
        // inside cancelOrder, other screens show it as a snackbar and cancel with an empty one. On
        // success the selected promotion's payment parameters go with the session request, whose
        // response arrives through the interactor callbacks set up in startCreditCardPayment.
        if (GatewayMapUtilsKt.is3DSFailed(gatewayMap)) {
            dismissLoadingDialog();
            setPayButtonEnabled(true);

            if (!(this instanceof ORPaymentMethodsFragment)) {

                SnackbarBuilder.showMessage(rootView, getString(R.string.credit_card_dont_process), R.drawable.common_toast_error);
                cancelOrder(orderId, "");
            } else {
                cancelOrder(orderId, getString(R.string.credit_card_dont_process));
            }
            setPayButtonEnabled(true);
        } else {
            // The loading dialog stays until one of the interactor callbacks or a failure
            // dismisses it.
            showLoadingDialog(false, R.drawable.loading_icon);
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
                // An empty or missing card id is sent as null.
                String userCreditCardId = mpgsModel != null
                        && !StringUtils.isEmpty(mpgsModel.userCreditCardId) ? mpgsModel.userCreditCardId : null;
                creditCardSession.userCreditCardId = userCreditCardId;
                // Without a session, nothing is submitted and the loading dialog stays up.
                gatewayInteractor.createSessionWithParameters(
                        restaurantId,
                        creditCardSession,
                        PaymentGateway.fromCode(gatewayModel.gateway),
                        paymentParameters);
            }
        }
    }

    /**
     * Reads the UnionPay app's pay_result extra: "success" and "fail" confirm with the matching
     * flag, "cancel" is only logged, and a null intent is ignored.
     */
    protected void onUnionPayResult(Intent data) {
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if ("success".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay success");
            onThirdPartyPaymentConfirm(true);
        } else if ("fail".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay error");
            onThirdPartyPaymentConfirm(false);
        } else if ("cancel".equals(str)) {
            Log.d("PaymentMethodsFragment", "union pay user cancel");
        }
    }

    /**
     * Result of the ClickToPay selection (request 5562). RESULT_OK drops the new-card flag and
     * reloads. Otherwise the previous choice comes back from the pending fields, unless there was
     * none or it was ClickToPay itself, in which case the selection is emptied; both paths then
     * re-mark the list.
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
        // Handlers are tried in order: the gateway SDK's 3-D Secure result, then the Google Pay
        // helper, then request codes. The first chain covers 1005, 5559, 3635, 3634 and the
        // pending result handler. The second chain still runs after the first for every code, and
        // only a result consumed by the pending handler returns early, so a 3635 result, for
        // example, also reaches the UnionPay check or super.onActivityResult.
        if (NorviTixGateway.handleNorviTix3DSecureResult(requestCode, resultCode, data, this)) {
            Log.d("MPGS handled result");
        } else if (googlePayHelper != null && googlePayHelper.onActivityResult(requestCode, resultCode, data)) {
            Log.d("Google Pay handled result");
        } else {
            // The in-app payment step came back: RESULT_OK moves on to payment authentication,
            // anything else lets the subclass cancel.
            if (requestCode == 1005) {
                if (resultCode == Activity.RESULT_OK) {
                    startPaymentAuth();
                } else {
                    onInAppPaymentCancel();
                }
            } else if (requestCode == 5559) {
                // The card-kind dialog answered: kind 0 opens the checkout card editor, kind 1 the
                // new-card editor, any other value nothing. data must be non-null when the result
                // is RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    int addCardType = data.getIntExtra("ARG_ADD_CARD_TYPE", -1);
                    if (addCardType == 0) {
                        openCheckoutCardEditor();
                    } else if (addCardType == 1) {
                        openNewCardEditor();
                    }
                }
            } else if (requestCode == 3635) {
                // A card was added from checkout. It becomes the selection, with cardInfo built
                // from the returned card model and its id from the returned session, and mpgsModel
                // is rebuilt before the reload. The card type in the returned metadata must be
                // numeric text.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    cardCount++;
                    currentGateway = null;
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

                        // Only a successful bind with both an id and a type becomes the selection;
                        // a partial result still triggers the reload below.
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
                    refreshPaymentMethods();
                }
            } else if (pendingResultHandler != null
                    && pendingResultHandler.onActivityResult(requestCode, resultCode, data)) {
                // the pending handler consumed the result
                return;
            }
            // A password step that came back OK repeats checkAddCard for the card kind asked for
            // last. A new user is marked handled first, so checkAddCard moves past the password
            // step this time.
            if (requestCode == 19101 && resultCode == Activity.RESULT_OK) {
                if (ProfileStore.isIsNewUser()) {
                    newUserHandled = true;
                }
                checkAddCard(newCardRequested);
            } else if (requestCode == 5562) {
                handleSelectionResult(resultCode);
            } else if (paymentViewModel != null
                    && paymentViewModel.getViewModel() != null
                    && Boolean.TRUE.equals(paymentViewModel.getViewModel().getUnionPayAppSelected().getValue())) {
                // Any other result while the UnionPay app is the chosen method is read as its pay
                // result.
                onUnionPayResult(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * createSource comes from the "createSource" argument in onCreate; 201 picks the _r resource
     * set here and in the three getters below, any other value the default set.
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

    /**
     * Requests one full-screen ad for the channel and shows the first result as a full-screen
     * banner with its full-size photo, or an empty image URL when it has none. After success or
     * failure the banner list is requested, provided the fragment is still active; a missing super
     * activity ends the success path before that request.
     */
    @SuppressWarnings("unchecked")
    protected void loadFullScreenAd(final String channelCode) {
        TakeAwayManager.getInstance().getAdList(restaurantId, channelCode, null, 1,
                CheckoutBannerChannelEnum.FullScreenBanner.value(), getPoiId(), new IResponseHandler() {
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
                                PaymentAdModel.AdModel ad = adList.get(0);

                                if (ad != null) {
                                    ArrayList<FullAdBanner.AdItem> list = new ArrayList<>();
                                    String bannerUrl = "";

                                    if ((ad.doorPhoto != null)
                                            && (ad.doorPhoto.urls != null)) {
                                        bannerUrl = ad.doorPhoto.urls.getFull();
                                    }

                                    list.add(new FullAdBanner.AdItem(bannerUrl, ad.url));

                                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();

                                    if (norviTixSuperActivity == null) {
                                        return;
                                    }

                                    FullAdBanner.newInstance(norviTixSuperActivity, list, true);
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

    /**
     * Requests up to 10 banner ads. An empty result clears the stored list and hides the banner
     * area; a failure leaves the banners as they were.
     */
    @SuppressWarnings("unchecked")
    protected void loadBannerList(final String channelCode) {
        TakeAwayManager.getInstance().getAdList(restaurantId, channelCode, null, 10,
                CheckoutBannerChannelEnum.BannerList.value(), getPoiId(), new IResponseHandler() {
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
                            if ((adList == null) || (adList.isEmpty())) {
                                updateAdList(null);
                                adContainer.setVisibility(View.GONE);
                            } else {
                                updateAdList(adList);
                            }
                        }
                    }

                    public void handleBannerFailure(int requestCode, int statusCode, Exception error, List<PaymentAdModel.AdModel> adList) {

                    }
                }
        );
    }

    /**
     * Keeps the list and publishes it to the view model while the binding still exists.
     */
    private void updateAdList(List<PaymentAdModel.AdModel> adList) {
        this.adList = adList;
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            paymentViewModel.getViewModel().getAdList().setValue(this.adList);
        }
    }

    /**
     * Applies a loaded payment preview: Google Pay selection flag, price text, payment rows, promo
     * message and selected promotion. With no gateways only the empty state is published, leaving
     * price and rows as they were. The first visible row is remembered before the rows are rebuilt
     * and scrolled back to when the view is resumed.
     */
    public void updatePriceAndGateways(double totalSavings, double grandTotal,
                                       List<GatewayModel> gateways, List<TakeAwayCheckOutModel.BillingModel.OfferModel> offers) {
        if (gateways == null || gateways.isEmpty()) {
            publishEmptyState();
            return;
        }

        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            boolean isGoogleCardSelected = false;
            // Google Pay counts as selected when any of its cards is flagged selected;
            // startCreditCardPayment reads this flag to send the session to submitGooglePay
            // instead of updateSession.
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

        RecyclerView.LayoutManager layoutManager = null;
        int topItemIndex = 0;
        if (getPopupPaymentList() != null) {
            layoutManager = getPopupPaymentList().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                topItemIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
        }
        // Clears the payment rows (the same adapter as paymentAdapter) before they are rebuilt.
        progressHolder.clearItems();

        String amount = getCurrencySymbol() + FormatUtils.formatDecimalAuto(grandTotal);
        totalText.setText(amount);
        // totalSavings is shown struck through as the amount before discount. Equal to the total:
        // hidden. Different and above 0: shown. Example: 120 and 100 show "$100" with a struck
        // "$120"; a value of 0 or below leaves that line's visibility unchanged.
        if (totalSavings == grandTotal) {
            subtotalText.setVisibility(View.GONE);
        } else if (totalSavings > 0) {
            subtotalText.setVisibility(View.VISIBLE);
            subtotalText.setText(String.format("%s%s", getCurrencySymbol(), FormatUtils.formatDecimalAuto(totalSavings)));
        }
        boolean isExclusiveOffer = checkoutInfo != null && checkoutInfo.isExclusiveOffer;
        // With Google Pay offered and a deferred handler present, the rows are built only once
        // that handler is ready and the fragment is still attached. The promotion published
        // further down then holds the previous value until the deferred run replaces it.
        boolean hasPromo = hasGooglePay(gateways);

        PaymentMethodsViewModel viewModel = paymentViewModel == null ? null : paymentViewModel.getViewModel();
        if (hasPromo && pendingResultHandler != null) {
            boolean finalIsExclusiveOffer = isExclusiveOffer;
            PaymentMethodsViewModel finalViewModel = viewModel;
            pendingResultHandler.runWhenReady(ignored -> {
                if (!isDetached()) {
                    creditCardPromotion = applyPaymentSelection(gateways, false, 0, finalIsExclusiveOffer);
                    if (finalViewModel != null) {
                        finalViewModel.getSelectedPromotion().setValue(creditCardPromotion);
                    }
                }
                return null;
            });
        } else {
            creditCardPromotion = applyPaymentSelection(gateways, false, 0, isExclusiveOffer);
        }

        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && layoutManager != null) {
            Log.d("Restore to position: " + topItemIndex);
            layoutManager.scrollToPosition(topItemIndex);
        }
        // Promo message: a code the checkout flags with showPromoCodeMsg gets the no-conjunction
        // text, a code the billing did not take gets the wrong-channel text, and an accepted code
        // or no code clears the message.
        if (viewModel != null) {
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
            viewModel.getSelectedPromotion().setValue(creditCardPromotion);
        }

        // With MineSec as the selected gateway this checks that NFC is on.
        refreshTapGestures();
    }

    private static final String WAIT_DIALOG_TAG = "WaitForPaymentResultDialog";

    public GatewayModel selectedModel;

    /**
     * Recomputed at the end of applyPaymentSelection; true when any gateway has a selected card.
     */
    public boolean hasSelectedCard = false;
    MultiTypeAdapter paymentAdapter;
    private RelativeLayout contentLayout;
    private TextView errorText;
    private PaymentToken paymentToken = null;

    /**
     * Tap on a payment row: remembers the tagged gateway as the one to restore if the following
     * choice is abandoned.
     */
    private final View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof GatewayModel) {
                pendingGateway = (GatewayModel) v.getTag();
            }
        }
    };

    /**
     * True when any gateway carries the Google Pay code; the elements must be non-null.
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
     * Rebuilds the payment rows from the gateways and returns the selected card's chosen
     * promotion, or null. It changes the given list and its models: Apple Pay is removed and
     * several Google Pay cards are merged into one. cardCount, cardInfo, selectedModel and
     * mpgsModel are reset from the data, and the empty state and main payment row are published.
     * Gateways without cards only get a row when they are wallets, ClickToPay or pay-by-URL
     * gateways.
     */
    private CreditCardPromotionModel applyPaymentSelection(List<GatewayModel> gatewayModels, boolean hasSeachGateway, int cardType, boolean isOfferMode) {
        CreditCardPromotionModel selectedPromotion = null;
        this.paymentAdapter.clearItems();

        if (gatewayModels != null) {
            cardCount = 0;

            GatewayModel remove = null;
            // Only the first Apple Pay entry is removed; the list belongs to the caller, so the
            // caller sees the removal.
            for (GatewayModel gatewayModel : gatewayModels) { // skip apple pay
                if (gatewayModel != null && gatewayModel.gateway == PaymentGateway.ApplePay.value()) {
                    remove = gatewayModel;
                    break;
                }
            }
            if (remove != null) {
                gatewayModels.remove(remove);
            }

            // Only the first Google Pay gateway with two or more cards is merged. Its first
            // non-null card absorbs the others' offers, disabled offers and promotions, each offer
            // tagged with its own card's metadata, and is selected when any merged card or any
            // offer of the first card was. Example: cards G1 (offer a) and G2 (offer b, selected)
            // become one G1 holding [a, b], selected, with b keeping G2's metadata.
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
                        first.isSelected = isSelected;
                        gatewayModel.cardInfos.clear();
                        gatewayModel.cardInfos.add(first);
                    }
                    break;
                }
            }
            // A card gateway (MPGS, Amex or UnionPay) anywhere in the list adds the add-new-card
            // row at the end, unless offer mode adds the confirm row instead.
            for (GatewayModel gatewayModel : gatewayModels) {
                if (gatewayModel.gateway == PaymentGateway.MPGS.value()) {
                    hasSeachGateway = true;
                } else if (gatewayModel.gateway == PaymentGateway.Amex.value()) {
                    hasSeachGateway = true;
                } else if (gatewayModel.gateway == PaymentGateway.UnionPay.value()) {
                    hasSeachGateway = true;
                }

                PaymentGateway gateway = PaymentGateway.fromCode(gatewayModel.gateway, null);
                if (gatewayModel.cardInfos == null || gatewayModel.cardInfos.size() == 0) {
                    if (gateway == PaymentGateway.WeChat
                            || gateway == PaymentGateway.Alipay
                            || gateway == PaymentGateway.GooglePay
                            || gateway == PaymentGateway.UnionPayApp
                            || gateway == PaymentGateway.ClickToPay
                            || (gateway != null && gateway.isSupportedPayByUrl())) {

                        this.paymentAdapter.addItem(new CheckoutPaymentMethodItem(this.editClickListener, gatewayModel, null, getPaymentFlowType(), false, getThemeMode(), createSource));
                    }
                    continue;
                }
                for (GatewayModel.CardInfoModel cardInfo : gatewayModel.cardInfos) {
                    if (cardInfo == null) {
                        continue;
                    }
                    // In exclusive-offer mode a card with neither offers nor disabled offers gets
                    // no row.
                    if (isOfferMode && (cardInfo.offers == null || cardInfo.offers.isEmpty())
                            && (cardInfo.disabledOffers == null || cardInfo.disabledOffers.isEmpty())) {
                        Log.d("Exclusive offer with card no offer. Skipped: " + cardInfo.userCreditCardId);
                        continue;
                    }
                    // When several promotions of a selected card are flagged, the last one is
                    // returned.
                    if(cardInfo.getPromotions() != null){
                        for(CreditCardPromotionModel m : cardInfo.getPromotions()){
                            if(cardInfo.isSelected && m.isSelected()){
                                selectedPromotion = m;
                            }
                        }
                    }

                    // Wallets, ClickToPay, pay-by-URL gateways and MineSec on a secure device skip
                    // this branch even without metadata and are listed as real rows below.
                    if (cardInfo.metaData == null && gateway != PaymentGateway.WeChat
                            && gateway != PaymentGateway.Alipay
                            && gateway != PaymentGateway.GooglePay
                            && !(gateway == PaymentGateway.MineSec && BiometricSetupHelper.isDeviceSecure(requireContext()))
                            && gateway != PaymentGateway.ClickToPay
                            && (gateway == null || !gateway.isSupportedPayByUrl())) {
                        // a card type without a saved card is shown as a placeholder when it carries offers or promotions
                        if (gateway != null && Arrays.asList(PaymentGateway.values()).contains(gateway)
                                && (cardInfo.offers != null && !cardInfo.offers.isEmpty()
                                || (cardInfo.disabledOffers != null && !cardInfo.disabledOffers.isEmpty())
                                || (cardInfo.getPromotions() != null && !cardInfo.getPromotions().isEmpty()))) {
                            // The placeholder copies offers, disabled offers and promotions into
                            // fresh lists rather than sharing the card's lists; its display name
                            // is the card type's enum name.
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
                            // Click target of the placeholder: without promotions the add-card
                            // listener gets just this gateway; with promotions it gets all
                            // gateways, unless a promotion's popup names a membership point type,
                            // in which case the tap offers to bind a card for that membership (the
                            // last such type wins).
                            if (promotions.isEmpty()) {
                                this.paymentAdapter.addItem(new CheckoutPaymentMethodItem(new GatewayClickListener(gatewayList), gatewayModel, dummy,
                                        getPaymentFlowType(), true, getThemeMode(), createSource));
                            } else {
                                String awardType = null;
                                for (CreditCardPromotionModel promotion : promotions) {
                                    CreditCardPromotionModel.PopUp parameters = promotion.getPopUp();
                                    if (parameters != null) {
                                        awardType = parameters.getMembershipPointType();
                                    }
                                }
                                if (awardType == null) {
                                    this.paymentAdapter.addItem(new CheckoutPaymentMethodItem(new GatewayClickListener(gatewayModels), gatewayModel, dummy,
                                            getPaymentFlowType(), true, getThemeMode(), createSource));
                                } else {
                                    this.paymentAdapter.addItem(new CheckoutPaymentMethodItem(new CardBindClickListener(awardType), gatewayModel, dummy,
                                            getPaymentFlowType(), true, getThemeMode(), createSource));
                                }
                            }

                        }
                    } else {
                        // A real card: it is counted, and a selected one becomes cardInfo and
                        // selectedModel, with mpgsModel rebuilt from its metadata or set to null
                        // without it. An unselected ClickToPay card passes true as the row's fifth
                        // argument.
                        this.cardCount++;
                        if (cardInfo.isSelected) {
                            this.cardInfo = cardInfo;
                            this.selectedModel = gatewayModel;
                            if (this.cardInfo.metaData != null) {
                                this.mpgsModel = new MpgsModel();
                                this.mpgsModel.userCreditCardId = this.cardInfo.userCreditCardId;
                                this.mpgsModel.cardType = Integer.parseInt(this.cardInfo.metaData.cardType);
                                this.mpgsModel.bankCode = this.cardInfo.metaData.bankCode;
                            } else {
                                this.mpgsModel = null;
                            }
                        }
                        cardType = gatewayModel.cardType;
                        this.paymentAdapter.addItem(new CheckoutPaymentMethodItem(this.editClickListener, gatewayModel, cardInfo, getPaymentFlowType(), !cardInfo.isSelected && gateway == PaymentGateway.ClickToPay, getThemeMode(), createSource));
                    }
                }
            }
        }

        // cardType is the card type of the last gateway whose card produced a row, or the 0 passed
        // in when none did; the confirm row receives it.
        if (isOfferMode) {
            this.paymentAdapter.addItem(new ConfirmItem(cardType, this.confirmClickListener));
        } else if (hasSeachGateway) {
            GatewayModel.CardInfoModel dummy = new GatewayModel.CardInfoModel();

            RewardListRewardResponse response = null;
            if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null) {
                response = getPreviewLiveData().getValue();
            }
            dummy.offers = (checkoutInfo != null ? checkoutInfo.availableOffers : null);
            this.paymentAdapter.addItem(new CheckoutAddNewCardItem(response, new GatewayClickListener(gatewayModels), dummy, getPaymentFlowType(), getThemeMode(), createSource));
        }

        this.paymentAdapter.notifyDataSetChanged();

        // Recomputes the selection from the flags. The inner break stops at a gateway's first
        // selected card but the outer loop goes on, so with selections in two gateways the later
        // gateway's card ends up in cardInfo and selectedModel.
        this.hasSelectedCard = false;
        GatewayModel selectedGateway = null;
        GatewayModel.CardInfoModel selectedInfo = null;
        if (gatewayModels != null) {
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

        if (gatewayModels != null) {
            this.selectedModel = selectedGateway;
            this.cardInfo = selectedInfo;
        }

        publishEmptyState();
        updateSelectedPaymentView();
        return selectedPromotion;
    }

    /**
     * Besides scrolling back, this re-marks selections: each card becomes selected only when it
     * matches cardInfo by userCreditCardId, or, for a card with no id, by paymentGatewayAccountId.
     * Example: cardInfo with id "A" and account 7 selects card "A" and any id-less card on account
     * 7; a null cardInfo clears all. The popup list then scrolls back to its first visible row
     * when the view is resumed.
     */
    final void restoreScrollPosition() {
        RecyclerView.LayoutManager layoutManager;
        int pos = 0;
        if (getPopupPaymentList() != null) {
            layoutManager = this.getPopupPaymentList().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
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
                    boolean hit = cardInfoModel.userCreditCardId == null && this.cardInfo != null && this.cardInfo.paymentGatewayAccountId == cardInfoModel.paymentGatewayAccountId;
                    cardInfoModel.isSelected = this.cardInfo != null && (
                            (this.cardInfo.userCreditCardId != null && TextUtils.equals(this.cardInfo.userCreditCardId, cardInfoModel.userCreditCardId)) || hit);
                }
            }
        }
        this.paymentAdapter.notifyDataSetChanged();
        final RecyclerView.LayoutManager finalLayoutManager = layoutManager;
        int finalPos = pos;
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || finalLayoutManager == null) {
            return;
        }
        Log.d("Restore to position: " + finalPos);
        finalLayoutManager.scrollToPosition(finalPos);
    }

    /**
     * The card ID and session ID are null when no card is selected or no session exists. The rest
     * comes from CtpCheckoutSession.
     */
    public CreditCardUpdateRequest buildCardUpdateRequest(PaymentParameters paymentToken) {
        String userCreditCardId = this.cardInfo == null ? null : this.cardInfo.userCreditCardId;
        String sessionId = this.creditCardSession == null ? null : this.creditCardSession.sessionId;
        String correlationId = CtpCheckoutSession.INSTANCE.getCorrelationId();
        String merchantTransactionId = CtpCheckoutSession.INSTANCE.getMerchantTransactionId();
        String flowId = CtpCheckoutSession.INSTANCE.getFlowId();
        String panLastFour = CtpCheckoutSession.INSTANCE.getPanLastFour();
        return new CreditCardUpdateRequest(userCreditCardId, sessionId, null, correlationId, merchantTransactionId, flowId, panLastFour);
    }
    public PaymentTapDetector tapDetector;
    public boolean hasPendingRecord = false;
    /**
     * Region argument of the session create and update calls made from startCreditCardPayment, and
     * part of the payment log tag.
     */
    public int cityId = 0;
    /**
     * checkGooglePayCheckout acts only while this is set.
     */
    public String paymentReference = null;
    PaymentRequestError paymentRequestError;
    private PaymentRequestError requestError;
    protected boolean isProcessing = false;
    private View errorView;
    private View emptyView;
    private RelativeLayout rootLayout;
    /**
     * Result of the last root check in proceedWithPayment.
     */
    private boolean deviceRooted = false;
    /**
     * Created in onCreate. onActivityResult offers each result to it before the request codes, and
     * submitGooglePay gives it the session's Google Pay parameters.
     */
    public GooglePayHandler googlePayHelper = null;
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
            List availableIds = PaymentMethodsFragment.this.supportedGatewayCodes();
            // Both card gateways available: let the user pick which kind of card to add
            if (availableIds.contains(PaymentGateway.MPGS.getCode()) && availableIds.contains(PaymentGateway.UnionPay.getCode())) {
                PaymentMethodsFragment.this.showNewCardDialog();
            } else {
                PaymentMethodsFragment.this.checkAddCard(availableIds.contains(Integer.valueOf(PaymentGateway.UnionPay.getCode())));
            }
        }
    }


    /**
     * Starts a card payment. The interactor sends the card with the selected promotion's
     * parameters, then its callbacks run in turn: onSessionReady creates a session,
     * onSessionCreated fills mpgsModel and either pays with Google Pay or updates the session with
     * the card token, onSessionResult submits the order, and onCardSaved ends in
     * handlePaymentResult. Failures cancel the order and re-enable the pay button. gatewayModel
     * must be set.
     */
    protected void startCreditCardPayment() {
        showLoadingDialog(false);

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
        // The account id travels as text; with no card it is null.
        String paymentAccountId = cardInfo != null ? Integer.toString(cardInfo.paymentGatewayAccountId) : null;
        PaymentParameters paymentParameters = selectedPromotion != null ? selectedPromotion.getPaymentParameters() : null;
        gatewayInteractor = new CreditCardGatewayInteractor(new CreditCardGatewayInteractor.PaymentCallback() {
            @Override
            public void onSessionCreated(CreditCardSessionModel sessionModel) {
                Log.d("WTF: sessionCreate");
                PaymentMethodsFragment.this.creditCardSession = sessionModel;
                // Recreated when missing, since clearPaymentState can set it to null.
                if (mpgsModel == null) {
                    mpgsModel = new MpgsModel();
                }
                if (cardInfo != null) {
                    mpgsModel.userCreditCardId = cardInfo.userCreditCardId;
                    if (cardInfo.metaData != null) {
                        mpgsModel.cardType = Integer.parseInt(cardInfo.metaData.cardType);
                        mpgsModel.bankCode = cardInfo.metaData.bankCode;
                    }
                }
                mpgsModel.sessionId = sessionModel.sessionId;
                // The session carries the checkout's final price; submitGooglePay passes this
                // amount to the Google Pay request.
                if (checkoutInfo != null && checkoutInfo.billing != null) {
                    sessionModel.amount = checkoutInfo.billing.finalPrice;
                }

                GatewayMap gatewayMap = new GatewayMap();
                if (cardInfo != null) {
                    // A card without a gateway token is sent with an empty token.
                    String token = cardInfo.gatewayToken;
                    GatewayMapUtilsKt.addToken(gatewayMap, token == null ? "" : token);
                }
                // The view model's Google Pay flag, set in updatePriceAndGateways, picks the
                // wallet path.
                if (paymentViewModel != null &&
                        paymentViewModel.getViewModel() != null &&
                        Boolean.TRUE.equals(paymentViewModel.getViewModel().getGooglePaySelected().getValue())) {
                    submitGooglePay(sessionModel, gatewayMap);
                } else {
                    CreditCardUpdateRequest updateRequest = PaymentMethodsFragment.this.buildCardUpdateRequest(paymentParameters);
                    gatewayInteractor.updateSession(cityId, sessionModel, gatewayMap, updateRequest);
                }
            }

            @Override
            public void onSessionResult(CreditCardSessionModel sessionModel) {
                Log.d("WTF: sessionUpdate");
                PaymentMethodsFragment.this.creditCardSession = sessionModel;
                PaymentMethodsFragment.this.submitOrder();
            }

            @Override
            public void onSessionInit(CreditCardSessionModel sessionModel, CreditCard3dsInitModel threeDSecure) {
                Log.d( "on3DSIsRequired");
            }

            @Override
            public void onSession3ds(CreditCardSessionModel sessionModel, CreditCard3dsModel threeDSecure) {
                Log.d( "on3DSIsRequired");
            }

            @Override
            public void onSessionReady(CreditCardSessionModel sessionModel) {
                // An empty card id is sent as null.
                sessionModel.userCreditCardId = mpgsModel != null && !StringUtils.isEmpty(mpgsModel.userCreditCardId)
                        ? mpgsModel.userCreditCardId
                        : null;
                gatewayInteractor.createSessionWithParameters(cityId,
                        sessionModel,
                        PaymentGateway.fromCode(gatewayModel.gateway),
                        paymentParameters);
            }

            @Override
            public void onCardSaved(CreditCardModel creditCardModel, String sessionId) {
                // A failed token creation is reported only when the user asked to save the card;
                // the payment result is handled either way, after the session is dropped.
                if (creditCardSession != null && creditCardSession.saveCard) {
                    if (creditCardModel == null || !creditCardModel.createTokenSuccess) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.credit_card_pay_save_fail), R.drawable.common_toast_error);
                    }
                }
                PaymentMethodsFragment.this.creditCardSession = null;
                PaymentMethodsFragment.this.handlePaymentResult(orderId);
            }

            @Override
            public void onResult(int errorCode, int currErrorCode) {
                // The order is cancelled and the button re-enabled before the context check, so
                // both happen even after the fragment has lost its context. Status 417 shows the
                // text for the gateway's reason code; any other status shows a generic failure
                // toast.
                PaymentMethodsFragment.this.dismissLoadingDialog();
                Log.d("cancelOrder","creditCardPayment failed");
                PaymentMethodsFragment.this.cancelOrder(orderId, "");
                PaymentMethodsFragment.this.setPayButtonEnabled(true);
                Context context = PaymentMethodsFragment.this.getContext();
                if (context == null) {
                    return;
                }
                if (errorCode == 417) {
                    showCreditCardError(currErrorCode);
                } else {
                    Toast.makeText(context, getPaymentFailResId(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGatewayCall(int errorCode, Object errorData, CreditCardGatewayInteractor.OnGatewayCall what) {
                // Status 499 shows the server-controlled error (URL, dialog or toast). Any other
                // status is parsed for a reason code, 0 when it cannot be, and handled like
                // onResult.
                if (errorCode == 499) {
                    PaymentMethodsFragment.this.showCheckoutError(errorData);
                    Log.d("cancelOrder","creditCardPayment failed");
                    PaymentMethodsFragment.this.cancelOrder(orderId, "");
                    PaymentMethodsFragment.this.setPayButtonEnabled(true);
                } else {
                    CheckoutPaymentInfoModel model = PaymentMethodsFragment.this.parseCheckoutInfo(errorData);
                    onResult(errorCode, model == null ? 0 : model.reasonCode);
                }
            }
        }, CreditCardGatewayInteractor.EntryPoint.PAYMENT)
                .setPaymentSource(getCommodityType())
                .setPoiId(getPoiId());
        // gatewayModel must be set: its region and gateway code start the session.
        gatewayInteractor.sendCardWithParameters(gatewayModel.regionId, null,
                PaymentGateway.fromCode(gatewayModel.gateway),
                null, paymentAccountId, paymentParameters);
        // Marks the payment as running and records its gateway.
        onCreditCardPaymentStarted();
    }


    /**
     * Any exception while starting Google Pay takes the error path, which cancels the order like a
     * user cancel.
     */
    private void submitGooglePay(com.norvitix.android.network.models.creditcard.CreditCardSessionModel sessionModel, GatewayMap gatewayMap){
        try {
            this.googlePayHelper.applyParameter(sessionModel.googlePayParameter);
            gatewayInteractor.payWithGooglePay(String.valueOf(sessionModel.amount),
                    getNorviTixSuperActivity(),
                    this,
                    gatewayMap,
                    googlePayHelper,
                    sessionModel.googlePayParameter,
                    sessionModel.merchantId);
        }catch (Exception e) {
            onGooglePayError(null, e.getMessage());
        }
    }

    /**
     * Maps the reason code to a message: 3000, 3020, 3050 and 3060 have their own strings, every
     * other code the generic failure. For 3000 the session is dropped as well, so the next attempt
     * starts a new one. The button is re-enabled and the methods reloaded in every case. Example:
     * 3050 shows credit_card_error_3050; 4000 shows credit_card_payment_fail.
     */
    public void showCreditCardError(int currErrorCode) {
        String message;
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
        refreshPaymentMethods();
    }

    /**
     * Without a gateway the user is asked to pick a payment method and true is returned, which
     * stops proceedWithPayment.
     */
    protected boolean isPaymentRequestMissing() {
        if (gatewayModel == null) {
            Toast.makeText(getContext(), R.string.ugc_payment_method_error_msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Example: cityId 3 and POI 55 give "CityId:3; POIID:55; Sr:payment".
     */
    protected String buildPaymentLogTag() {
        return "CityId:" + cityId + "; POIID:" + getPoiId() + "; Sr:payment";
    }

    // With Google Pay selected, a checkout without a promo code is returned to the caller as failed
    private void checkGooglePayCheckout() {
        // This applies only when a paymentReference exists. The caller receives reasonCode 500
        // with RESULT_CANCELED.
        if (paymentViewModel.getViewModel().getGooglePaySelected().getValue() && paymentReference != null) {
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
                intent.putExtra("gateway_modle", gatewayModel);
                intent.putExtra("current_credit_card_session_model", creditCardSession);
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
            }
        }
    }

    /**
     * Entry point of a payment. MineSec hands off to the activity's preparation, which continues
     * at startMineSecPayment without authentication. Otherwise the Google Pay check may finish the
     * activity, which ends this call. Authentication is asked when the gateway requires it, or
     * when the payment-auth setting is on and the device is secure; with the setting on but the
     * device no longer secure, the setting is turned off and payment proceeds.
     */
    protected void startPayment() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof PaymentMethodsBaseActivity && MineSecUtil.isEnabled()
                && gatewayModel != null && gatewayModel.gateway == PaymentGateway.MineSec.value()) {
            ((PaymentMethodsBaseActivity) activity).prepareMineSec(getActivity(), this::startMineSecPayment);
            return;
        }
        // checkGooglePayCheckout can finish the activity; the isFinishing test below stops the
        // flow in that case.
        checkGooglePayCheckout();
        if (activity.isFinishing()) {
            return;
        }
        SettingManager authSettings = new SettingManager(activity);
        GatewayModel gatewayModel2 = gatewayModel;
        boolean requireAuth = gatewayModel2 != null && Boolean.TRUE.equals(Boolean.valueOf(gatewayModel.requireAuthenication));
        boolean deviceSecure = BiometricSetupHelper.isDeviceSecure(activity);
        boolean force = authSettings.getPaymentAuthEnabled() == Boolean.TRUE;
        Runnable askForAuth = () -> {
            Log.d("Ask for payment auth");
            // Observers are removed and the value reset to null before prompting, so a result left
            // from an earlier attempt cannot fire the new observer. The observer ignores null and
            // removes itself after the first real answer.
            BiometricUtil.INSTANCE.getAuthResult().removeObservers(getViewLifecycleOwner());
            BiometricUtil.INSTANCE.getAuthResult().postValue(null);
            BiometricUtil.INSTANCE.authenticateWithFallback(this);
            BiometricUtil.INSTANCE.getAuthResult().observe(getViewLifecycleOwner(), it -> {
                if (it != null) {
                    BiometricUtil.INSTANCE.getAuthResult().removeObservers(getViewLifecycleOwner());
                    BiometricUtil.INSTANCE.getAuthResult().postValue(null);
                    // True proceeds to payment; false shows the cancel text and re-enables the pay
                    // button.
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
                        Toast.makeText(activity1, getCancelPaymentText(), Toast.LENGTH_LONG).show();
                        setPayButtonEnabled(true);
                    }
                }
            });
        };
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
        // Nothing to pay with: neither a card nor a gateway is set.
        if (cardInfo == null && gatewayModel == null) {
            return;
        }

        if (isPaymentRequestMissing()) {
            Log.i("checkPaymentMethodError true");
            return;
        }
        // The analytics action follows the screen's group; groups outside the four listed send an
        // empty action name.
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
        RootCheckHelper.checkRooted(this, (isRooted) -> {
            if (isRooted) {
                deviceRooted = true;
                RootedDeviceWarningDialogFragment fragment = RootedDeviceWarningDialogFragment.createWarning(activity, false);
                fragment.show(getChildFragmentManager(), null);
            } else {
                deviceRooted = false;
                // The button stays disabled until a payment callback re-enables it. WeChat,
                // Alipay, UnionPay and pay-by-URL gateways submit the order straight away; every
                // other gateway goes through the card session in startCreditCardPayment. Example:
                // an Alipay gateway leads to submitOrder, an MPGS one to startCreditCardPayment.
                setPayButtonEnabled(false);
                PaymentGateway gateway = PaymentGateway.fromCode(gatewayModel == null ? -1 : gatewayModel.gateway, null);

                if (gateway == PaymentGateway.WeChat || gateway == PaymentGateway.Alipay
                        || gateway == PaymentGateway.UnionPay || (gateway != null && gateway.isSupportedPayByUrl())) {
                    showLoadingDialog(false);
                    submitOrder();
                } else {
                    startCreditCardPayment();
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void finishWithCurrentSelection() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Hands the current gateway and session back to the caller as a cancelled result and
        // closes the screen.
        Intent data = new Intent();
        data.putExtra("gateway_modle", gatewayModel);
        data.putExtra("current_credit_card_session_model", creditCardSession);
        data.putExtra("CloseScanner", false);
        // CloseScanner false tells the caller to keep the scanner open.
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }

    /**
     * Drops the card choice. togglePaymentPopup calls it outside deposit mode, so reopening the
     * payment list starts without a choice.
     */
    public void clearPaymentState() {
        this.hasPendingRecord = false;
        mpgsModel = null;
        cardInfo = null;
        gatewayModel = null;
    }

    /**
     * Removes the loyalty redemption from both the confirmed loyalty reward and the preview, but
     * only when a preview exists.
     */
    public void clearRewardRedeem() {
        if (!(getPreviewLiveData() == null || getPreviewLiveData().getValue() == null)) {
            if (!(getLoyaltyRedeemLiveData() == null || getLoyaltyRedeemLiveData().getValue() == null)) {
                getLoyaltyRedeemLiveData().getValue().setLoyaltyPointRedeem(null);
            }
            if (!(getPreviewLiveData() == null || getPreviewLiveData().getValue() == null)) {
                getPreviewLiveData().getValue().setLoyaltyPointRedeem(null);
            }
        }
    }

    protected void showUnavailableOfferDialog(String errorMsg, TMOfferModel offer, boolean needForceUpdate) {
        // When the host is not an NorviTixSuperActivity, nothing is shown and the offer is not
        // reapplied.
        if (getActivity() != null && (getActivity() instanceof NorviTixSuperActivity)) {
            // With needForceUpdate a prompt is shown first and the list reopens from its OK;
            // otherwise a toast shows the error and the list reopens at once. Either way every
            // child page is popped (1 is POP_BACK_STACK_INCLUSIVE) and the reward list comes back
            // in history mode with the offer attached.
            if (needForceUpdate) {
                ((NorviTixSuperActivity) getActivity()).showPromptDialog(-1, null, getString(R.string.reward_offer_block_error_invalid), getString(R.string.ok), null, (View.OnClickListener) view -> {
                    getChildFragmentManager().popBackStack((String) null, 1);
                    showRewardList(offer, false, true);
                }, null, null, false);
            } else {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                getChildFragmentManager().popBackStack((String) null, 1);
                showRewardList(offer, false, true);
            }
        }
    }

    private static final String WAIT_FOR_PAYMENT_RESULT_TAG = "WaitForPaymentResultDialog";
    /**
     * Raised by the offer dialogs; onResume reloads the methods while it is set.
     */
    public boolean needsRefresh = false;
    /**
     * This key and pendingRequestKey are set and cleared by the two setters further down.
     */
    public String selectedPaymentKey = null;
    protected String pendingRequestKey = null;
    private Fragment childFragment = null;
    private CheckoutOrRewardsItem rewardHelper = null;
    private MultiTypeAdapter adapter;
    private RelativeLayout deliveryPickUpLayout;
    private ImageView imageView;
    protected AlipayPayer bookingTime = null;
    protected View headerView;
    private NorviTixRecyclerViewItem decoration = null;
    protected TextView discountText;
    private final View.OnClickListener retryListener = v -> showRewardList(null, false, false);
    private final View.OnClickListener cardClickListener = v -> onPaymentCardClick();
    private final View.OnClickListener togglePaymentListener = v -> togglePaymentPopup();
    /**
     * Marks a payment as running; a tap while one is already running is ignored.
     */
    private final View.OnClickListener paymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (paymentInProgress) {
                return;
            }
            paymentInProgress = true;
        }
    };
    private boolean amlInitialized = false;
    private boolean paymentInProgress = false;

    /**
     * Marks a gateway as being paid and shows the wait dialog; without an activity nothing is
     * recorded.
     */
    protected void setPendingGateway(PaymentGateway gateway) {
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

    /**
     * Opens an external payment page. The log item, with the gateway code or 0 without a gateway,
     * is stored even when the fragment has no activity; then the gateway is marked selected, the
     * wait dialog shown and the URL opened under request code 6. A failure to start, such as no
     * app for the URL, is only logged, leaving the wait dialog up.
     */
    public void openPaymentPage(Uri paymentUrl, PaymentGateway gateway, String clientOrderId, String logCategory) {

        int gatewayValue = 0;
        if (gateway != null) {
            gatewayValue = gateway.value();
        }
        ThirdPartyPaymentHelper.setThirdPartyLogItem(new ThirdPartyLogItem(gatewayValue, clientOrderId, logCategory));

        if (getActivity() == null) {
            return;
        }

        selectedGateway = gateway;
        gatewaySelected = true;
        showPaymentInProgressDialog(gateway);
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, paymentUrl), 6);
        } catch (Exception e) {
            Log.e("error", e);
        }
    }

    /**
     * State loss is allowed so the dialog can be closed even after onSaveInstanceState.
     */
    protected void dismissPaymentInProgressDialog() {
        FragmentManager fm = getChildFragmentManager();
        Fragment frag = fm.findFragmentByTag(WAIT_FOR_PAYMENT_RESULT_TAG);
        if (frag != null) {
            ((CommonConfirmDialogFragment) frag).dismissAllowingStateLoss();
        }
    }

    /**
     * Shows the non-cancelable wait dialog; a second call while it exists does nothing. Both
     * buttons reload the payment info, and the close button clears the gateway marks so onResume
     * stops reopening the dialog.
     */
    protected void showPaymentInProgressDialog(PaymentGateway gateway) {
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
            loadPaymentInfo(false);
        });
        cd.setNegativeClickListener(v -> {
            Log.d(gateway + " confirm payment");
            loadPaymentInfo(false);
        });
        cd.setCloseClickListener(v -> {
            selectedGateway = null;
            gatewaySelected = false;
        });
        cd.show(getChildFragmentManager(), "WaitForPaymentResultDialog");
    }

    /** The activity's MineSec payment helper; null when the screen is not in a payment-methods activity. */
    private MineSecUtil getPaymentApi() {
        FragmentActivity activity = getActivity();
        return activity instanceof PaymentMethodsBaseActivity ? ((PaymentMethodsBaseActivity) activity).getHelper() : null;
    }

    /**
     * Runs a MineSec transaction through the activity's helper; without the helper nothing happens
     * and no loading dialog shows. amount must parse as a decimal and currency must be an ISO 4217
     * code, or the constructors throw. A failure is toasted as message plus code, for example
     * "Declined (code:51)", and the result is then handled the same way as a success.
     */
    public final void submitCardPayment(
            String sessionId, String deviceId, String amount, String currency, String merchantName,
            String orderId, String txnRefId, List<String> txnDetails, String redirectUrl, String cancelUrl) {
        if (getPaymentApi() != null) {
            showLoadingDialog(false);
            getPaymentApi().launchTransaction(
                    sessionId, deviceId, new BigDecimal(amount), merchantName, Currency.getInstance(currency), txnRefId, txnDetails, redirectUrl, cancelUrl,
                    new MineSecUtil.ResultCallback(orderId, txnRefId) {
                        @Override
                        public void onResult(WrappedResult<Transaction> result) {
                            if (result instanceof WrappedResult.Failure) {
                                final WrappedResult.Failure failure = (WrappedResult.Failure) result;
                                final String errMessage = String.format("%s (code:%s)", failure.getMessage(), failure.getCode());
                                Toast.makeText(PaymentMethodsFragment.this.getContext(), errMessage, Toast.LENGTH_SHORT).show();
                            }
                            PaymentMethodsFragment.this.handlePaymentResult(orderId);
                            PaymentMethodsFragment.this.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Shows the loading dialog in both cases. Clearing removes only a matching key, ignoring case:
     * key "ALIPAY" is cleared by "alipay" but kept for "WECHAT".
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

    /**
     * Same rules as setSelectedPaymentKey, applied to the pending request key.
     */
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
     * Opens the promo code page unless the preview disables adding codes; with no preview nothing
     * happens.
     */
    public final void triggerAddPromoClick() {
        MutableLiveData<RewardListRewardResponse> rewardListLiveData = getPreviewLiveData();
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
     * Rebuilds the main page's bill list: an optional header row, a rewards card (skipped for
     * createSource 201 or when the preview disables discount offers), then one payment row. That
     * row shows the chosen card only in deposit mode with both a gateway and a card; otherwise it
     * is the methods row, told whether anything is left to pay. Example: a final price of 0 gives
     * hasBalance false.
     */
    public void updateRewardList(RewardListRewardResponse r) {
        adapter.clearItems();
        if (decoration != null) {
            adapter.addItem(decoration);
        }
        if (r != null && createSource != 201 && !r.getDisableDiscountOffer()) {
            adapter.addItem(rewardHelper = new CheckoutOrRewardsItem(r, getTextColor(), getArrowIcon(),
                    getCurrencySymbol(), retryListener, cardClickListener));
        }
        boolean hasBalance = getFinalPrice() > 0;
        if (r != null) {
            if (!isDepositMode) {
                adapter.addItem(paymentApiClient = new PaymentMethodsAdapter(null, r, getTextColor(), getArrowIcon(), getBorderBackground(), hasBalance, togglePaymentListener));
            } else if (gatewayModel != null && cardInfo != null) {
                adapter.addItem(paymentApiClient = new SelectedCardItem(gatewayModel, cardInfo, getTextColor(), togglePaymentListener, checkoutInfo));
            } else {
                adapter.addItem(paymentApiClient = new PaymentMethodsAdapter(null, r, getTextColor(), getArrowIcon(), getBorderBackground(), hasBalance, togglePaymentListener));
            }
        } else {
            adapter.addItem(paymentApiClient = new PaymentMethodsAdapter(null, r, getTextColor(), getArrowIcon(), getBorderBackground(), hasBalance, togglePaymentListener));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Publishes the preview and hooks the AML info bubble (shown 10 s, 24 dp narrower than the
     * screen). Prices come from the checkout info when childFragment is null in deposit mode or
     * holds the payment list page; otherwise from the preview. Example: total 120 and final 100
     * show 100 with a struck 120; equal prices hide the struck line.
     */
    public void updatePriceViews(RewardListRewardResponse s) {
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null && isActive() && getView() != null && !isDetached()) {
            paymentViewModel.getViewModel().getResponse().setValue(s);
            View amlViewMore = getView().findViewById(R.id.amlViewMore);
            paymentViewModel.getViewModel().setOnMessageListener(p2 -> {
                if (amlViewMore != null) {
                    new BubbleMaker(getActivity(), R.layout.aml_popup_message, p2)
                            .setWidth(CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dpToPx(getActivity(), 24))
                            .dismissTime(10000)
                            .make(amlViewMore, BubbleStyle.ArrowDirection.Down, 0);
                }
                return null;
            });
        }

        if ((childFragment == null && isDepositMode) || (childFragment instanceof PopupPaymentMethodsFragment)) {
            if (checkoutInfo != null && checkoutInfo.billing != null) {
                double originalTotalPrice = checkoutInfo.billing.totalPrice;
                double finalPrice = checkoutInfo.billing.finalPrice;

                String displayFinalPrice = getCurrencySymbol() + FormatUtils.formatDecimalAuto(finalPrice);
                totalText.setText(displayFinalPrice);

                if (originalTotalPrice == finalPrice) {
                    discountText.setVisibility(View.GONE);
                } else {
                    if (originalTotalPrice > 0) {
                        discountText.setVisibility(View.VISIBLE);
                        discountText.setText(String.format("%s%s", getCurrencySymbol(), FormatUtils.formatDecimalAuto(originalTotalPrice)));
                    }
                }
                return;
            }
        }
        if (s != null && s.getBilling() != null) {
            double originalTotalPrice = s.getBilling().getTotalPrice() == null ? 0.0D : s.getBilling().getTotalPrice();
            double finalPrice = s.getBilling().getFinalPrice() == null ? 0.0D : s.getBilling().getFinalPrice();

            String displayFinalPrice = getCurrencySymbol() + FormatUtils.formatDecimalAuto(finalPrice);
            totalText.setText(displayFinalPrice);

            if (originalTotalPrice == finalPrice) {
                discountText.setVisibility(View.GONE);
            } else {
                if (originalTotalPrice > 0) {
                    discountText.setVisibility(View.VISIBLE);
                    discountText.setText(String.format("%s%s", getCurrencySymbol(), FormatUtils.formatDecimalAuto(originalTotalPrice)));
                }
            }
        }
    }

    /**
     * Sets the AML toggle's default from the first preview only, so later previews leave the
     * user's choice alone. The once-only flag is set even when the response is null.
     */
    private void updateAmlToggle(RewardListRewardResponse s) {
        if (getActivity() == null) {
            return;
        }

        if (amlInitialized) {
            return;
        }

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
            List<Integer> enabledGatewayCodes = supportedGatewayCodes();
            if (enabledGatewayCodes.contains(PaymentGateway.MPGS.getCode()) && enabledGatewayCodes.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                boolean showUnionPayMessage = enabledGatewayCodes.contains(PaymentGateway.UnionPay.getCode());
                checkAddCard(showUnionPayMessage);
            }
        }
    }

    /**
     * Clears the current card's offer choices, marks a reload for the next resume and toggles the
     * payment list. The quota-filled and offer-used variants below reload at once instead of
     * toggling.
     */
    public void showOfferInvalidDialog() {
        showSingleConfirmButtonDialog(getString(R.string.takeaway_offer_invalid), getString(R.string.ok), v -> {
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
    /**
     * Last promo code seen selected in a preview; onRewardListLoaded reloads the methods only when
     * it changes.
     */
    public String selectedPromoCode = null;
    public int regionId = 0;
    public GooglePayManager googlePayManager = null;
    MultiTypeAdapter exceptionHandler;
    /**
     * With a non-zero tip, onRewardListLoaded enables the pay button only while this is true.
     */
    public boolean defaultSelected = false;
    private TextView headerText;
    private RecyclerView paymentList;
    private RMSSr2HeadViewPager viewPager;
    private View progressView;
    private View bottomView;
    private Fragment popupFragment = null;
    private List<PaymentAdModel.AdModel> paymentAds = null;
    private boolean disableAddPromo = false;
    private MultiTypeAdapter callingPidException;
    private SummarySection callingPidMonitor = null;
    private RewardSection recordListener = null;
    /**
     * Card kind of the last checkAddCard call, repeated after the password step returns.
     */
    private boolean newCardRequested;
    /**
     * Set once the new-user password step came back OK, so checkAddCard does not start it again.
     */
    private boolean newUserHandled = false;
    /**
     * Set when the profile check reports the password handled; afterwards checkAddCard opens the
     * card flow, or the reset dialog when the config blocks weak passwords.
     */
    private boolean weakPasswordConfirmed = false;
    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onActionClick();
        }
    };
    private final View.OnClickListener secondaryActionClickListener = v -> showLoyaltyRedeemLayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Google Pay clients are set up here, before any view exists, with this fragment as
        // callback for both; without a context neither is created, and onActivityResult then skips
        // the Google Pay helper.
        if (getContext() != null) {
            this.googlePayManager = GooglePayManager.getInstance();
            if (this.googlePayManager != null) {
                this.googlePayManager.init(getContext());
                googlePayManager.setCallback(this);
            }
            googlePayHelper = new MpgsGooglePayHandler();
            googlePayHelper.initClient(getContext());
            googlePayHelper.registerListener(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // createSource must be read before the view is built, since the colour and drawable
            // getters used there depend on it.
            createSource = bundle.getInt("createSource",0);
        }

    }

    /**
     * Refreshes the page from a loaded reward preview: payment icons, the shared preview, summary
     * sections, the AML bubble and toggle, promo visibility, the bill list, tip options, the
     * one-time prompt and the pay button. It ends by reloading the payment methods only when the
     * selected promo code changed. The response is dereferenced at once, so callers must pass a
     * non-null one.
     */
    public void onRewardListLoaded(final RewardListRewardResponse response) {
        if (!isActive() || isDetached()) {
            return;
        }
        publishPaymentIcons(response.getSupportPaymentGatewayIcons());
        MutableLiveData<RewardListRewardResponse> fieldErrorFocusLabelTextColor = getPreviewLiveData();
        if (fieldErrorFocusLabelTextColor == null) {
            return;
        }

        fieldErrorFocusLabelTextColor.setValue(response);
        refreshTapGestures();

        // Sections already in the bill list are re-bound in place with the new preview.
        if (recordListener != null) {
            if (callingPidException.indexOfItem(recordListener) != -1) {
                recordListener.bind(fieldErrorFocusLabelTextColor.getValue());
            }
        }

        if (callingPidMonitor != null) {
            if (callingPidException.indexOfItem(callingPidMonitor) != -1) {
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
                        int bubbleWidth = CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dpToPx(getActivity(), 24);
                        new BubbleMaker(getActivity(), R.layout.aml_popup_message, s)
                                .setWidth(bubbleWidth)
                                .dismissTime(10000)
                                .make(viewMoreView, BubbleStyle.ArrowDirection.Down, 0);
                    }
                    return null;
                });
            }
            updateAmlToggle(response);

            disableAddPromo = Boolean.TRUE.equals(fieldErrorFocusLabelTextColor.getValue().getDisableAddPromoCode());
            updatePromoVisibility();

            updateRewardList(response);

            // Tip options are built only while no popup page is recorded.
            if (this.popupFragment == null) {
                PaymentMethodsViewModel paymentMethodsViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);
                ArrayList<PaymentMethodsViewModel.TipsOptionItem> tipsModelList = new ArrayList<>();
                if(fieldErrorFocusLabelTextColor.getValue().getTipsOptions() != null && !fieldErrorFocusLabelTextColor.getValue().getTipsOptions().isEmpty()){
                    List<RewardListRewardResponse.TipsOption> tipsOptionList = new ArrayList<>(fieldErrorFocusLabelTextColor.getValue().getTipsOptions());
                    // The default option goes first. An option is marked selected when its amount
                    // is above 0 and equals the previous tip's amount, and its percent is null or
                    // matches. A previous tip matching no option is put first, selected. Example:
                    // previous 8 with options 5 and 10 gives [8 selected, default, 5, 10];
                    // previous 5 with option 5 just marks that option.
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
                    for (RewardListRewardResponse.TipsOption selectedTipsOption : tipsOptionList){
                        double selectedTipsAmount = selectedTipsOption.getAmount() != null?selectedTipsOption.getAmount():0;
                        boolean selected = selectedTipsAmount>0 && selectedTipsAmount == previousTipsAmount && (selectedTipsOption.getPercent() == null || selectedTipsOption.getPercent() == previousTipsPct);
                        if (selectedTipsAmount>0 && selectedTipsAmount == previousTipsAmount && (selectedTipsOption.getPercent() == null || selectedTipsOption.getPercent() == previousTipsPct)) {
                            isDefaultInCustomPrevious = true;
                        }
                        tipsModelList.add(new PaymentMethodsViewModel.TipsOptionItem(selected, selectedTipsOption));
                    }
                    if(previousTipsOption != null && !isDefaultInCustomPrevious){
                        tipsModelList.add(0, new PaymentMethodsViewModel.TipsOptionItem(true, previousTipsOption));
                    }
                }
                // postValue delivers on the main thread later, so observers see the list after
                // this method returns.
                paymentMethodsViewModel.getTipsItems().postValue(tipsModelList);
            }

            handleRewardResponse(response);
            if (this.popupFragment == null) {
                // With no tip the pay button is enabled; with a tip it waits for defaultSelected.
                if(getTipAmount() == 0){
                    setPayButtonEnabled(true);
                } else {
                    setPayButtonEnabled(this.defaultSelected);
                }

            }

            // The last selected promo reward gives the code; getPromoCodes must not return null
            // here.
            for (RewardListRewardResponse.RewardModel reward : fieldErrorFocusLabelTextColor.getValue().getPromoCodes()) {
                if (reward.isSelected()) {
                    promoCode = reward.getPromoCode();
                }
            }
            // Stops when the code is unchanged. Example: null after null stops here; "SAVE10"
            // after null is stored and the methods reload.
            if (Objects.equals(this.selectedPromoCode, promoCode) && (this.selectedPromoCode == null || this.selectedPromoCode.equalsIgnoreCase(promoCode))) {
                return;
            }
            selectedPromoCode = promoCode;
            refreshPaymentMethods();
        } else {
            updateRewardList((RewardListRewardResponse) null);
        }
    }
    /**
     * postValue, so the loyalty layer's observers see the preview after this returns; an inactive
     * or detached fragment drops it.
     */
    public void onLoyaltyPreviewLoaded(final RewardListRewardResponse response) {
        if (!isActive() || isDetached()) {
            return;
        }
        if (getLoyaltyRedeemLiveData() == null){
            return;
        }else {
            getLoyaltyRedeemLiveData().postValue(response);
        }
    }

    /**
     * A plain reload: loadPaymentInfo with reload false.
     */
    public final void refreshPaymentMethods() {
        loadPaymentInfo(false);
    }

    /**
     * Gatekeeper before adding a card, driven by the app config. With the password alert off the
     * card flow opens at once. With it on, an unhandled new user first edits the password, whose
     * OK result re-enters here; a weak password is checked against the profile first, and once
     * confirmed the card flow opens, unless the config blocks weak passwords, which shows the
     * reset dialog instead. Other users go straight to the card flow.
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

            if (ProfileStore.isIsNewUser() && !newUserHandled) {
                ResetPasswordFlow.startEditPasswordActivity(getNorviTixSuperActivity(), this);

            } else if (ProfileStore.isWeakPassword()) {

                if (weakPasswordConfirmed) {

                    if (!blockAddCardWhenWeakPassword) {
                        openCardFlow(isNewCard);
                    } else {
                        ResetPasswordFlow.showResetPasswordDialogOrNavigate(
                                getNorviTixSuperActivity(),
                                true, false, regionId, this, true,
                                AccountAction.Companion.create(ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value(), ProfileStore.isWeakPassword())
                        );
                    }
                } else {
                    // The profile fetch opens the card flow from its profile callback, and its
                    // password callback marks the password confirmed when it reports true.
                    new ResetPasswordFlow(getNorviTixSuperActivity(), this.mCountryId, AuthStore.getOAuthSSOUserID(), new ResetPasswordFlow.ResetPasswordCallback() {
                        @Override
                        public void onCallback(UserProfileModel o) {
                            this.onProfileLoaded(o);
                        }

                        public void onProfileLoaded(final UserProfileModel userProfile) {
                            openCardFlow(isNewCard);

                        }
                    })
                            .fetchUserProfile(this, regionId, true, false,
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
                                    }, AccountAction.Companion.create(ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value(),
                                            ProfileStore.isWeakPassword()));
                }

            } else {
                openCardFlow(isNewCard);
            }
        } else {
            openCardFlow(isNewCard);
        }
    }

    /**
     * true opens the new-card editor (request 3634); false opens the checkout card editor (request
     * 3635).
     */
    private void openCardFlow(boolean isNewCard) {
        if (isNewCard) {
            openNewCardEditor();
        } else {
            openCheckoutCardEditor();
        }
    }

    /**
     * Payment gateway codes the preview supports, in the preview's order; an empty list without a
     * preview.
     */
    private List<Integer> supportedGatewayCodes() {
        ArrayList<Integer> results = new ArrayList<>();
        int[] responeGateways = null;

        MutableLiveData<RewardListRewardResponse> responseData = getPreviewLiveData();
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
     * Opens the checkout card editor (request 3635) with the card count, card type, POI, flow type
     * and gateways. checkoutInfo must be set and its gateway list must be an ArrayList for the
     * cast.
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
        addCardIntent.putExtra("serviceTypeInInteger", getPaymentFlowType());
        addCardIntent.putParcelableArrayListExtra("gateway", (ArrayList<GatewayModel>) checkoutInfo.gateway);
        startActivityForResult(addCardIntent, 3635);
    }

    /**
     * Kind 1 matches the 5559 branch, where kind 1 also leads here; the result comes back under
     * 3634.
     */
    private void openNewCardEditor() {
        Intent addCardIntent = new Intent(getActivity(), EditCreditCardActivity.class);
        addCardIntent.putExtra(EditCreditCardActivity.Action.class.getSimpleName(), EditCreditCardActivity.Action.AddFromCheckout.ordinal());
        addCardIntent.putExtra("ARG_ADD_CARD_TYPE", 1);
        startActivityForResult(addCardIntent, 3634);
    }

    /**
     * Dialog for choosing the card kind, given the preview's supported card types when known plus
     * the region and country ids. Its target request 5559 matches the onActivityResult branch that
     * reads ARG_ADD_CARD_TYPE.
     */
    private void showNewCardDialog() {
        Bundle myBundle = new Bundle();
        if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null &&
                getPreviewLiveData().getValue().getSupportCardTypes() != null) {
            myBundle.putIntArray("ARG_SUPPORTTED_CARD_TYPES",
                    getPreviewLiveData().getValue().getSupportCardTypes());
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
     * Converts any error object by serialising it to JSON with Gson and reading it back as
     * CheckoutPaymentInfoModel; null input or a failed conversion gives null.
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
     * Shows a server-chosen error by reason code: a URL opens, a dialog message prompts and
     * reloads on OK, a toast message toasts. Anything else, including an unparsable body, shows
     * the network-unavailable prompt, which also reloads.
     */
    private void showCheckoutError(Object object) {
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }

        CheckoutPaymentInfoModel checkoutPaymentInfoModel = parseCheckoutInfo(object);

        if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.additionalInfo != null
                && checkoutPaymentInfoModel.additionalInfo.getUrl() != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
            UrlOpener.openUrl(activity, checkoutPaymentInfoModel.additionalInfo.getUrl());
        } else if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.message != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
            activity.showPromptDialog(-1, null, checkoutPaymentInfoModel.message, null, null, (View v) -> refreshPaymentMethods(), null, null, false);
        } else if (checkoutPaymentInfoModel != null && checkoutPaymentInfoModel.message != null && checkoutPaymentInfoModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
            Toast.makeText(activity, checkoutPaymentInfoModel.message, Toast.LENGTH_LONG).show();
        } else {
            activity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, (View v) -> refreshPaymentMethods(), null, null, false);
        }
    }

    /**
     * The Google Pay token goes into the session update with no promotion parameters.
     * gatewayInteractor must exist, which holds on the path through submitGooglePay.
     */
    @Override
    public void onGooglePaySuccess(JSONObject jsonObject) {
        Log.d("GooglePayCallback:", "Success");
        this.gatewayInteractor.updateGooglePaySession(regionId, creditCardSession, jsonObject, buildCardUpdateRequest((PaymentParameters) null));
    }

    /**
     * A cancelled Google Pay payment toasts, cancels the order, re-enables the button and resets
     * the interactor's pending state.
     */
    @Override
    public void onGooglePayCancelled() {
        Log.d("GooglePayCallback:", "Cancelled");
        Toast.makeText(getContext(), this.getString(R.string.payment_sr2_cancelledpayment), Toast.LENGTH_LONG).show();
        this.dismissLoadingDialog();
        setPayButtonEnabled(true);
        cancelOrder(orderId, "");
        setPayButtonEnabled(true);
        gatewayInteractor.resetPending();
    }

    /**
     * The branches differ only in their log text; every error then runs the cancel path.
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

    public MultiTypeAdapter getCallingPidException() {
        return this.callingPidException;
    }

    public MultiTypeAdapter getPaymentExceptionHandler() {
        return this.exceptionHandler;
    }

    /**
     * The payment list page's RecyclerView, found by tag; null while that page is not added.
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
            if (codes.contains(PaymentGateway.MPGS.getCode()) && codes.contains(PaymentGateway.UnionPay.getCode())) {
                // both MPGS and UnionPay are supported: let the user choose the card type
                showNewCardDialog();
            } else {
                checkAddCard(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }
    /**
     * Enables the pay button while the payment list page is open (updateBottomSheetState).
     */
    public boolean paymentMethodChosen = false;
    public GestureDetectorHelper gestureDetector;
    protected String tempPromoCode = null;
    private Fragment currentChildFragment = null;
    protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
    private View overlayView;
    private View checkoutBar;
    private View layerContainerView;
    /**
     * Header row built once by bindPoiModel or bindCouponModel; while it is set, neither builds
     * another.
     */
    private BillingSummaryPoiHeader pendingOrder = null;


    /**
     * Adds the POI header to the top of the bill list once. Booking checkouts show date, time slot
     * and seat text; others show the pickup or arrival label with the checkout model's time text,
     * or an empty string when either is missing. regionId is taken from the POI. The header is not
     * inserted when the list already starts with one.
     */
    protected void bindPoiModel(PoiModel poiModel) {
        MutableLiveData<RewardListRewardResponse> responseMutableLiveData = getPreviewLiveData();
        if (responseMutableLiveData == null) {
            return;
        }
        if (poiModel != null && pendingOrder == null) {
            String datattext = null;
            Bundle arg = getArguments();
            if (arg != null) {
                String type = getArguments().getString("checkout_type", null);
                if ("booking".equals(type)) {
                    // Example: seat 4, slot "19:00", booking label L and formatted date D give
                    // "L：D 19:00, " followed by the seat text for 4, with a full-width colon.
                    String table = getString(R.string.tablemap_booking_seat_number, arg.getInt("seat", 0));
                    String timeText = arg.getString("timeSlot", "");
                    String bookingDate = arg.getString("booking_date", "");
                    String date = DateTextFormatter.formatDateOrToday(requireContext(), bookingDate);
                    datattext = String.format("%s：%s %s, %s", getString(R.string.booking_menu_payment_detail_dts), date, timeText, table);
                } else {
                    String dataHeader = null;
                    String dataText = null;

                    if (getArguments() != null) {
                        dataHeader = "takeaway/delivery".equals(type) ? getString(R.string.delivery_checkout_arrivaltime) :
                                getString(R.string.takeaway_checkout_pickup_time);
                        TakeAwayCheckOutModel checkOutModel = getArguments().getParcelable("checkout_model");
                        if (checkOutModel != null) {
                            dataText = checkOutModel.pickupTimeText;
                        }

                    }
                    if (dataHeader != null && dataText != null) {
                        datattext = String.format("%s：%s", dataHeader, dataText);
                    } else {
                        datattext = "";
                    }
                }
            }
            BillingSummaryPoiHeader model = new BillingSummaryPoiHeader(poiModel, responseMutableLiveData.getValue(), datattext);
            pendingOrder = model;
            regionId = poiModel.regionId;
            if (adapter.getAllItems().size() > 0) {
                Object holder = adapter.getAllItems().get(0);

                if (holder instanceof BillingSummaryPoiHeader) {
                    return;// 已经有数据了，不理会该数据更新
                }
            }
            adapter.addItem(0, pendingOrder);
        }
    }

    /**
     * Coupon variant of the header: its text shows the redemption date when the arguments carry
     * "date", otherwise it is null; regionId comes from the coupon.
     */
    protected void bindCouponModel(CouponModel couponModel, PoiModel model) {
        MutableLiveData<RewardListRewardResponse> responseMutableLiveData = getPreviewLiveData();
        if (responseMutableLiveData == null) {
            return;
        }
        if (couponModel != null && pendingOrder == null) {
            String datattext = null;
            Bundle args = getArguments();
            if (args != null && args.containsKey("date")) {
                datattext = String.format("%s：%s", getString(R.string.voucher_order_redemption_date), getArguments().getString("date", null));
            }
            BillingSummaryPoiHeader model2 = new BillingSummaryPoiHeader(couponModel, model, datattext, responseMutableLiveData.getValue());
            pendingOrder = model2;
            regionId = couponModel.regionId;
            if (adapter.getAllItems().size() > 0) {
                Object holder = adapter.getAllItems().get(0);
                if (holder instanceof BillingSummaryPoiHeader) {
                    return;// 已经有数据了，不理会该数据更新
                }
            }
            adapter.addItem(0, pendingOrder);
        }
    }

    /**
     * Booking extras for the child pages: type 6, the apiParams JSON, the promo code (both as
     * "code" and as EXTRA_PROMO_CODE), time slot, date, POI, and the booking and menu ids when
     * above 0.
     */
    private Bundle buildBookingArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = bundle.getParcelable("code");
        Bundle bookingArguments = new Bundle();
        bookingArguments.putInt("EXTRA_TYPE", TYPE_BOOKING);
        bookingArguments.putString("apiParams", buildBookingJson());

        if (code != null) {
            bookingArguments.putString("code", code.code);
        }

        if (getArguments().containsKey("timeSlotId")) {
            bookingArguments.putString("EXTRA_TIME_SLOT", getArguments().getString("timeSlotId"));
        }
        if (bundle.containsKey("booking_date")) {
            bookingArguments.putString("EXTRA_BOOKING_DATE", bundle.getString("booking_date"));
        }
        if (getArguments().containsKey("poi_id")) {
            bookingArguments.putInt("EXTRA_POI_ID", getArguments().getInt("poi_id"));
        }
        if (getArguments() != null) {
            int bookingID = getArguments().getInt("bookingId");
            if (bookingID > 0) {
                bookingArguments.putInt("EXTRA_BOOKING_ID", bookingID);
            }
            int bookingMenuId = getArguments().getInt("bookingMenuId");
            if (bookingMenuId > 0) {
                bookingArguments.putString("EXTRA_BOOKING_MENU", String.valueOf(bookingMenuId));
            }
        }
        if (code != null) {
            bookingArguments.putString("EXTRA_PROMO_CODE", code.code);
        }
        return bookingArguments;
    }

    /**
     * Builds the booking request JSON from the arguments. Menus: a selected listing with menus
     * sends each item with quantity above 0; otherwise a bookingMenuId argument, else an offerId
     * argument, else the offer model's id. A gift, when present, is added after either branch, and
     * offerIds is sent only when non-empty. Example: no listing, no menu id, offerId "12" and gift
     * 30 give offerIds [12, 30]. A failure such as a non-numeric offerId is printed and the JSON
     * built so far is returned.
     */
    private String buildBookingJson() {
        if (getArguments() == null) {
            return null;
        }

        BookingMenuRootListingModel listing = getArguments().getParcelable(BookingPreviewFragment.BookingMenuListingModel);

        TMOfferModel offer = getArguments().getParcelable(BookingPreviewFragment.AudioAttributesImplBaseParcelizer);
        TMOfferModel gift = getArguments().getParcelable(BookingPreviewFragment.AudioAttributesImplApi21Parcelizer);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PoiID", getArguments().getInt("poi_id"));
            jsonObject.put("regionId", getArguments().getString("regionId"));
            int seat = getArguments().getInt("seat");
            jsonObject.put("seat", seat);

            jsonObject.put("timeSlot", getArguments().getString("timeSlot"));
            jsonObject.put("bookingDate", getArguments().getString("booking_date"));

            JSONArray offerIds = new JSONArray();
            if (listing != null && listing.isSelected && listing.bookingMenuModels != null
                    && listing.bookingMenuModels.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                boolean isSelected = listing.isSelected;
                if (isSelected) {
                    // 添加booking Menu
                    for (BookingMenuModel model : listing.bookingMenuModels) {
                        if (model.getQuantity() > 0) {
                            JSONObject object = new JSONObject();
                            object.put("quantity", model.getQuantity());
                            object.put("bookingMenuId", model.getBookingMenuId());
                            jsonArray.put(object);
                        }
                    }

                    jsonObject.put("bookingMenu", jsonArray);
                }
            } else {
                // -1 marks a missing bookingMenuId argument.
                int menuId = getArguments().getInt("bookingMenuId", -1);
                if (menuId != -1) {
                    jsonObject.put("bookingMenuId", getArguments().getInt("bookingMenuId"));
                } else {
                    String offerId = getArguments().getString("offerId");
                    if (offerId != null) {
                        offerIds.put(Integer.parseInt(getArguments().getString("offerId")));
                    } else {
                        // 添加promotion和offer
                        if (offer != null) {
                            offerIds.put(offer.getOfferId());
                        }
                    }
                }
            }
            // 添加gift
            if (gift != null) {
                offerIds.put(gift.getOfferId());
            }

            if (offerIds.length() > 0) {
                jsonObject.put("offerIds", offerIds);
            }

            if (getArguments().getBoolean("is_edit_booking")) {
                String bookingId = getArguments().getString("bookingId");
                jsonObject.put("bookingId", bookingId);
            }

            String checkSum = getArguments().getString("checkSum");
            if (!StringUtils.isEmpty(checkSum)) {
                jsonObject.put("checkSum", getArguments().getString("checkSum"));
            }

            TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = getArguments().getParcelable("code");
            if (code != null) {
                if (!StringUtils.isEmpty(code.code)) {
                    jsonObject.put("promoCode", code.code);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Extras for the loyalty (orpay) checkout: gateway, the selected card offer (the last selected
     * one if several are), session id, a copy of mpgsModel with the save-card choice, type 4,
     * promo code and POI. An EXTRA_PAYMENT_SESSION_ID argument replaces the session id taken from
     * checkoutPaymentInfo.
     */
    private Bundle buildLoyaltyArgs() {
        Bundle bundle = new Bundle();

        if (currentGateway != null) {
            bundle.putInt("EXTRA_GATEWAY", currentGateway.gateway);
        }
        // 選中的優惠券ID
        if (cardInfo != null) {
            if (cardInfo.offers != null) {
                TakeAwayCheckOutModel.BillingModel.OfferModel selectedOffer = null;
                for (TakeAwayCheckOutModel.BillingModel.OfferModel offer : cardInfo.offers) {
                    if (offer.isSelected) {
                        selectedOffer = offer;
                    }
                }
                if (selectedOffer != null) {
                    bundle.putInt("EXTRA_COUPON_ID", selectedOffer.offerId);
                }
            }
        }
        if (checkoutPaymentInfo != null) {
            bundle.putString("EXTRA_SESSION_ID", checkoutPaymentInfo.paymentSessionId);
        }

        if (mpgsModel != null) {
            // A separate object is put, so the bundle does not hold mpgsModel itself.
            MpgsModel model = new MpgsModel();
            model.userCreditCardId = mpgsModel.userCreditCardId;
            model.cardType = mpgsModel.cardType;
            model.bankCode = mpgsModel.bankCode;
            model.sessionId = mpgsModel.sessionId;
            //  保存信用卡
            if (creditCardSession != null) {
                model.saveCard = creditCardSession.saveCard;
            }
            bundle.putParcelable("EXTRA_MPGS_MODEL", model);
        }
        bundle.putInt("EXTRA_TYPE", 4);
        if (promoCode != null) {
            bundle.putString("EXTRA_PROMO_CODE", promoCode);
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("EXTRA_POI_ID")) {
                bundle.putInt("EXTRA_POI_ID", getArguments().getInt("EXTRA_POI_ID"));
            }
            if (getArguments().containsKey("EXTRA_PAYMENT_SESSION_ID")) {
                bundle.putString("EXTRA_SESSION_ID", getArguments().getString("EXTRA_PAYMENT_SESSION_ID"));
            }
        }
        return bundle;
    }


    /**
     * Syncs the checkout bar with the sheet and its page. The bar hides under the promo code and
     * tips pages. Loyalty earnings show only when collapsed in deposit mode with payment info.
     * Collapsed: pay or deposit text, checkout enabled unless createSource is 201, amount visible,
     * and the pay button enabled when the final price is 0 or less or in deposit mode. Example:
     * collapsed, not deposit, price 50: button disabled; price 0: enabled.
     */
    protected void updateBottomSheetState() {
        if (!isActive() || isDetached()) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        PaymentMethodsViewModel model = new ViewModelProvider(getActivity(), viewModelFactory).get(PaymentMethodsViewModel.class);
        checkoutBar.setVisibility((currentChildFragment instanceof AddPromoCodeFragment) || (currentChildFragment instanceof TipsInputFragment) ? View.GONE : View.VISIBLE);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && isDepositMode && checkoutPaymentInfo != null) {
            model.getLoyaltyPointEarn().setValue(checkoutPaymentInfo.loyaltyPointEarn);
        } else {
            model.getLoyaltyPointEarn().setValue(null);
        }

        boolean isDeposit = false;
        String currency = "";
        RewardListRewardResponse response = getPreviewLiveData() == null || getPreviewLiveData().getValue() == null ? null : getPreviewLiveData().getValue();
        if (response != null) {
            isDeposit = Boolean.TRUE.equals(response.isDeposit());
            if (response.getBilling() != null && response.getBilling().getCurrency() != null) {
                currency = response.getBilling().getCurrency();
            }
        }
        model.getAmountTitle().postValue(isDeposit ? getString(R.string.payment_summary_depositamount_total, currency) :
                getString(R.string.order_amount_to_pay));
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

            model.getCheckoutButtonText().postValue(isDeposit ? getString(R.string.payment_summary_deposit_agree_button)
                    : getString(R.string.takeaway_checkout_pay));

            model.getCheckoutButtonEnabled().postValue(createSource != 201);

            model.getAmountVisible().postValue(true);
            model.getSecondaryButtonVisible().postValue(isDepositMode);
            setPayButtonEnabled(getFinalPrice() <= 0 || isDepositMode);
        } else {
            // Expanded: the reward list and loyalty layer show Continue with the amount hidden and
            // the pay button on; the payment list also shows the secondary button and enables pay
            // only once a method is chosen.
            if (currentChildFragment instanceof RewardListFragment) {
                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                setPayButtonEnabled(true);
            } else if (currentChildFragment instanceof LoyaltyRedeemLayerFragment) {

                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                setPayButtonEnabled(true);
            } else if (currentChildFragment instanceof PopupPaymentMethodsFragment) {
                model.getCheckoutButtonText().postValue(getString(R.string.button_continue));
                model.getCheckoutButtonEnabled().postValue(false);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(true);
                setPayButtonEnabled(paymentMethodChosen);
            } else {
                model.getCheckoutButtonText().postValue(isDeposit ? getString(R.string.payment_summary_deposit_agree_button)
                        : getString(R.string.takeaway_checkout_pay));

                model.getCheckoutButtonEnabled().postValue(createSource != 201);
                model.getAmountVisible().postValue(false);
                model.getSecondaryButtonVisible().postValue(false);
                setPayButtonEnabled(true);
            }

        }
    }

    /**
     * A promo code accepted on the add-promo-code page becomes this checkout's code; with reload
     * the preview is requested again with it.
     */
    public void applyPromoCode(String code, boolean reload) {
        promoCode = code;
        if (reload) {
            refreshPreview();
        }
    }

    /**
     * The reward list's own sheet callback; showRewardList swaps it on each call so only one stays
     * registered.
     */
    private BottomSheetBehavior.BottomSheetCallback rewardListSheetCallback = null;

    /**
     * 主动展示奖励列表
     */
    public void showRewardList(TMOfferModel actionModel, boolean shouldDepositCheckout, boolean historyMode) {

        // Opens the reward list in the expanded sheet, drawing behind the status bar. In history
        // mode the temporary promo code goes along. A reward list already present is popped before
        // the new one replaces the sheet's page, and the commit allows state loss. The preview
        // view model is told the list is visible, which onRewardSelected clears.
        if (getActivity() == null) {
            return;
        }
        if (bottomSheetView == null) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        overlayView.setAlpha(1);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);


        // Replaced on every call. On collapse it resets the deposit-checkout flag, but only when
        // this call asked for deposit checkout and the current response is a deposit payment.
        if (rewardListSheetCallback != null) {
            behavior.removeBottomSheetCallback(rewardListSheetCallback);
        }
        rewardListSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && shouldDepositCheckout && paymentViewModel != null) {
                    if (isDepositPayment(getPreviewLiveData().getValue())) {
                        paymentViewModel.getViewModel().getDepositCheckoutShown().setValue(false);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
        behavior.addBottomSheetCallback(rewardListSheetCallback);
        Bundle bundle = buildArgumentsBundle();
        if (bundle != null) {
            if (actionModel != null) {
                bundle.putParcelable("ADDITIONAL_INFO", actionModel);
            }
        }
        if (historyMode && tempPromoCode != null) {
            bundle.putString("EXTRA_TEMP_PROMO_CODE", tempPromoCode);

        }

        PaymentPreviewViewModel orderViewModel = new ViewModelProvider(getActivity()).get(PaymentPreviewViewModel.class);
        orderViewModel.getRewardListVisible().setValue(true);

        if (getChildFragmentManager().findFragmentByTag("RewardListFragment") != null) {
            getChildFragmentManager().popBackStack("RewardListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        RewardListFragment rewardListFragment = RewardListFragment.newInstance(bundle);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        currentChildFragment = rewardListFragment;
        fragmentTransaction = fragmentTransaction.replace(R.id.popupFragmentContainer, rewardListFragment, "RewardListFragment");
        fragmentTransaction.addToBackStack("RewardListFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Opens the loyalty redemption layer in the expanded sheet the same way as the reward list,
     * handing it the second dim layer as its content view.
     */
    public void showLoyaltyRedeemLayer() {
        if (getActivity() == null) {
            return;
        }
        if (bottomSheetView == null) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        overlayView.setAlpha(1);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);

        if (getChildFragmentManager().findFragmentByTag("LoyaltyRedeemLayerFragment") != null) {
            getChildFragmentManager().popBackStack("LoyaltyRedeemLayerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        LoyaltyRedeemLayerFragment rewardListFragment = LoyaltyRedeemLayerFragment.newInstance();
        rewardListFragment.setContentView(layerContainerView);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        currentChildFragment = rewardListFragment;
        fragmentTransaction = fragmentTransaction.replace(R.id.popupFragmentContainer, rewardListFragment, "LoyaltyRedeemLayerFragment");
        fragmentTransaction.addToBackStack("LoyaltyRedeemLayerFragment")
                .commitAllowingStateLoss();
    }
    private static final String PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
    private RelativeLayout overlayLayout;
    private View sheetContentView;
    private LinearLayout anchorLayout;

    private boolean popupVisible;

    // Set by PopupPaymentMethodsFragment once its page is loaded.
    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }

    protected String errorMessage = null;
    private RecyclerView paymentMethodsRecyclerView;
    private TransportInternal transport = null;

    // The bill list's adapter (joined in initView): togglePaymentPopup rebinds its rows after the
    // selected source is pushed into the view model.
    MultiTypeAdapter authStateHolder;
    GatewayModel cachedGatewayModel = null;

    private final View.OnClickListener fullStageClickListener =(view) -> onPayClick();
    private final View.OnClickListener togglePopupListener =(view) -> togglePaymentPopup();
    private final View.OnClickListener promoCodeClickListener = (view) -> showPromoCodePopup();

    // Enables or disables the pay button (the subclasses and the payment callbacks call it).
    protected void setPayButtonEnabled(boolean enabled) {
        payButton.setEnabled(enabled);
    }

    // The reward list applied an offer (RewardListViewModel): the popup closes and the preview is loaded with it.
    public void onRewardChecked(boolean reload) {
        togglePaymentPopup();
        loadPaymentPreview(reload);
    }

    /**
     * Opens or closes the payment list. Each call flips the pay button's enabled state before
     * anything else. Outside deposit mode the card choice is cleared first. With something to pay
     * the sheet expands and a fresh payment list replaces any old one, followed by the promo
     * coachmark check; with a final price of 0 or less every page is popped and the methods
     * reload.
     */
    public void togglePaymentPopup() {
        if (!isActive() || isDetached()) return;
        isButtonEnabled = !isButtonEnabled;
        payButton.setEnabled(isButtonEnabled);

        if (getActivity() == null || bottomSheetView == null){
            return;
        }

        if (paymentViewModel!= null && paymentViewModel.getViewModel() != null) {
            // The view model receives the source before the bill list rows rebind, so they read
            // the current value.
            paymentViewModel.getViewModel().getSelectedSource().setValue(createSource);
        }
        authStateHolder.notifyDataSetChanged();

        if(isDepositMode == false) {
            clearPaymentState();
        }

        if(getFinalPrice() > 0) {
            BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);
            dimView.setAlpha(1f);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getNorviTixSuperActivity().setStatusBarColor(Color.TRANSPARENT);

            Fragment fragment = getChildFragmentManager().findFragmentByTag("PopupPaymentMethodsFragment");
            if(fragment != null) {
                getChildFragmentManager().popBackStack("PopupPaymentMethodsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            this.currentChildFragment = this.currentFragment = PopupPaymentMethodsFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.popupFragmentContainer, this.currentFragment, "PopupPaymentMethodsFragment")
                    .addToBackStack("PopupPaymentMethodsFragment")
                    .commitAllowingStateLoss();
            if(this.currentFragment instanceof PopupPaymentMethodsFragment){
                showAddPromoCoachmark();
            }

        } else {
            getChildFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            refreshPaymentMethods();
        }
    }

    protected boolean hasPendingAction = false;
    /**
     * Resets three secure-store flags to false, each keyed by a class name plus a suffix, then
     * opens the promo code page in the expanded sheet. The first key is the one
     * showAddPromoCoachmark reads, so after this the coachmark check reads false.
     */
    public void showPromoCodePopup() {
        if ((getActivity() == null) || (bottomSheetView == null)) {
            return;
        }

        String memoPromoCode = PaymentMethodsFragment.class.getName() + "_INPUT_PROMO_CODE_FOR_POPUP";
        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSecureStore()
                .putBoolean(memoPromoCode, false);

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
        this.currentChildFragment = this.currentFragment = AddPromoCodeFragment.newInstance(bundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.popupFragmentContainer, this.currentFragment, "AddPromoCodeFragment")
                .addToBackStack("AddPromoCodeFragment")
                .commitAllowingStateLoss();
    }


    /**
     * Opens the tips page and requires a loaded preview; updateBottomSheetState hides the checkout
     * bar while it is current.
     */
    public void showTipsInputPopup() {
        MutableLiveData<RewardListRewardResponse> previewLiveData = getPreviewLiveData();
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
        this.currentChildFragment = this.currentFragment = TipsInputFragment.newInstance(regionId);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.popupFragmentContainer, this.currentFragment, "TipsInputFragment")
                .addToBackStack("TipsInputFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Pops every sheet page and reloads the methods.
     */
    public void dismissPopup() {
        getChildFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        refreshPaymentMethods();
    }


    /**
     * The shared preview held by the activity's PaymentPreviewViewModel; null once detached, which
     * most callers check.
     */
    protected MutableLiveData<RewardListRewardResponse> getPreviewLiveData() {
        if (getActivity() != null) {
            return new ViewModelProvider(getActivity()).get(PaymentPreviewViewModel.class).getRewardResponse();
        }
        return null;
    }

    protected MutableLiveData<RewardListRewardResponse> getLoyaltyRedeemLiveData() {
        if (getActivity() != null) {
            return new ViewModelProvider(getActivity()).get(LoyaltyRedeemLayerViewModel.class).getConfirmedReward();
        }
        return null;
    }

    /**
     * Keeps only entries whose redeem price is above 0; null when nothing is confirmed. Example:
     * prices 0, 20 and null keep one entry.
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

    /**
     * Adds the ClickToPay session fields to the order only while that session is in progress.
     */
    protected void appendCardData(JSONObject object) throws JSONException {
        if (CtpCheckoutSession.INSTANCE.isInProgress()) {
            object.put("correlationId", CtpCheckoutSession.INSTANCE.getCorrelationId());
            object.put("flowId", CtpCheckoutSession.INSTANCE.getFlowId());
            object.put("merchantTransactionId", CtpCheckoutSession.INSTANCE.getMerchantTransactionId());
            object.put("panLastFour", CtpCheckoutSession.INSTANCE.getPanLastFour());
        }
    }

    /**
     * Adds the checkout choices to the order JSON: promo code, selected cash vouchers as request
     * models, offer ids, tips, the AML toggle and loyalty redemptions. Reward, tip and toggle
     * fields need a preview; the promo code and loyalty points do not. Empty voucher and offer
     * arrays are still sent. Example: extra offer 11, revisit offer 12 and card offer 13 give
     * offerIds [11, 12, 13].
     */
    protected void appendExtraParams(JSONObject paymentJson) {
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
        List<RewardListRewardResponse.LoyaltyPointRedeem> redeemList = getRedeemableLoyaltyPoints();
        if (redeemList != null) {
            try {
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
            // Only the first selected offer of the card is sent.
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
                    RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getTipsOption().getValue();
                    tipsPercent = tipsOption.getPercent();
                    tipsAmount = tipsOption.getAmount();
                }
                isAmlToggleEnabled= paymentViewModel.getViewModel().getAmlToggleEnabled().getValue();
            }
        }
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

    /**
     * suppressAutoPopup masks the permission: while it is set the popup stays disabled.
     */
    public void setPaymentEnabled(boolean canOpenPopup) {
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            paymentViewModel.getViewModel().getPopupEnabled().setValue(canOpenPopup && !suppressAutoPopup);
        }
    }

    /**
     * True for a deposit payment (the preview's isDeposit; null counts as false).
     */
    private boolean isDepositPayment(RewardListRewardResponse response) {
        return response != null && Boolean.TRUE.equals(response.isDeposit());
    }

    /**
     * Amount of the tip applied to the order (the view model's tips option); 0 without one.
     */
    private double getTipAmount() {
        if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
            RewardListRewardResponse.TipsOption tipsOption = paymentViewModel.getViewModel().getTipsOption().getValue();
            if (tipsOption != null && tipsOption.getAmount() != null) {
                return tipsOption.getAmount();
            }
        }
        return 0;
    }

    /**
     * Final price from the preview; 0 when anything on the path is missing, which the pay-button
     * rules treat as nothing to pay.
     */
    protected double getFinalPrice() {
        double finalPrice = 0;
        if (getPreviewLiveData() != null && getPreviewLiveData().getValue() != null && getPreviewLiveData().getValue().getBilling() != null && getPreviewLiveData().getValue().getBilling().getFinalPrice() != null) {
            finalPrice = getPreviewLiveData().getValue().getBilling().getFinalPrice();
        }
        return finalPrice;
    }

    /**
     * Completes a payment that skips the card flow. Success finishes with the transaction id when
     * both the result and the id are present. Failure with status 417 and a reason code shows its
     * card error, otherwise a failure toast, then cancels the order; without an activity the
     * failure is ignored.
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
        PaymentManager.getInstance().bypassComplete(regionId, getPoiId(), jsonObject.toString(), new IResponseHandler() {
            @Override
            public void onFailure(int statuesCode, int dataLayer, Exception e, Object errorObj) {
                handleFailure(statuesCode, dataLayer, e, (BypassPaymentCompleteResult) errorObj);
            }

            @Override
            public void onSuccess(int statuesCode, int dataLayer, byte[] response, Object obj) {
                handleSuccess(statuesCode, dataLayer, response, (BypassPaymentCompleteResult) obj);
            }

            public void handleSuccess(int statuesCode, int dataLayer, byte[] response, BypassPaymentCompleteResult obj) {
                PaymentMethodsFragment.this.dismissLoadingDialog();

                if (obj != null && norviTixTransactionId != null) {
                    PaymentMethodsFragment.this.finishWithOrderId(norviTixTransactionId);
                }

            }

            public void handleFailure(int statuesCode, int dataLayer, Exception e, BypassPaymentCompleteResult errorObj) {
                if (PaymentMethodsFragment.this.getActivity() != null) {
                    PaymentMethodsFragment.this.dismissLoadingDialog();
                    if (statuesCode == 417 && errorObj != null && errorObj.getReasonCode() != null) {
                        PaymentMethodsFragment.this.showCreditCardError(errorObj.getReasonCode().intValue());
                    } else {
                        Toast.makeText(PaymentMethodsFragment.this.getActivity(), PaymentMethodsFragment.this.getString(R.string.credit_card_payment_fail), Toast.LENGTH_LONG).show();
                    }
                    if (norviTixTransactionId != null) {
                        Log.d("cancelOrder", "creditCardPayment failed");
                        PaymentMethodsFragment.this.cancelOrder(norviTixTransactionId, "");
                    }
                }
            }
        }, this.getClass().getName());

    }
    /**
     * True when the user entered a code but the checkout billing carries none. Example: promoCode
     * "SAVE" with billing.promoCode null gives true.
     */
    private boolean isPromoCodeMissing() {
        return checkoutInfo != null && checkoutInfo.billing != null && checkoutInfo.billing.promoCode == null && promoCode != null;
    }

    /**
     * Both the OK button and the dismiss callback clear the promo code and reload the preview.
     */
    private void showInvalidPromoDialog() {
        final View.OnClickListener okListener = v -> applyPromoCode(null, true);
        showSingleConfirmButtonDialog(getString(R.string.promo_code_invalid_reselect),
                getString(R.string.ok),
                okListener,
                b -> applyPromoCode(null, true),
                true);
    }

    /**
     * True when any reward list has an entry with error text.
     */
    protected boolean hasRewardErrors(RewardListRewardResponse previewModel) {
        return previewModel != null && (listHasError(previewModel.getCashVouchers()) || listHasError(previewModel.getExtraOffers()) || listHasError(previewModel.getRevisitOffers()) || listHasError(previewModel.getPromoCodes()));
    }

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

    /**
     * Waits 1 s so the payment page is in place, then shows the add-promo bubble on the promo row
     * only when the fragment is active, the row visible and the stored flag true.
     */
    private void showAddPromoCoachmark() {
        rootView.postDelayed(() -> {
            if (!isActive() || anchorLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            String memoPromoCode = PaymentMethodsFragment.class.getName() + "_INPUT_PROMO_CODE_FOR_POPUP";
            boolean showCoachmark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSecureStore().getBoolean(memoPromoCode);
            if (showCoachmark) {
                String text = getString(R.string.coachmark_addpromocode);
                new BubbleMaker(getActivity(), R.layout.layout_new_text_bubble, text).setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10, getResources().getDisplayMetrics())).makeWithoutArrow(anchorLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10, getResources().getDisplayMetrics()));
            }
        }, 1000);
    }

    /**
     * Skipped while the sheet is expanded. OK turns the AML toggle off; the other button drops the
     * promo code and reloads the preview. The dialog is added with state loss allowed.
     */
    private void showAmlErrorDialog() {
        if (BottomSheetBehavior.from(bottomSheetView).getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return;
        }
        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        dialogFragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("message", getContext().getString(R.string.payment_aml_error));
        args.putString("positiveBtnString", getContext().getString(R.string.payment_aml_error_back));
        args.putString("negativeBtnString", getContext().getString(R.string.payment_aml_error_editoffer));
        dialogFragment.setArguments(args);
        dialogFragment.setPositiveClickListener(view -> paymentViewModel.getViewModel().getAmlToggleEnabled().setValue(false));
        dialogFragment.setNegativeClickListener(view -> applyPromoCode(null, true));
        getChildFragmentManager().beginTransaction()
                .add(dialogFragment, "AmlErrorDialog")
                .commitAllowingStateLoss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Flags a payment screen for the third-party helper while this view exists; onDestroyView
        // clears the flag.
        ThirdPartyPaymentHelper.setPaymentFlag(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThirdPartyPaymentHelper.setPaymentFlag(false);
    }
    private static final String WAIT_PAYMENT_RESULT_DIALOG = "WaitForPaymentResultDialog";

    private RecyclerView paymentListView;
    private TextView hintText;
    private View paymentOptionView;
    private RelativeLayout bottomLayout;
    private LinearLayout loyaltyLayout;
    public String paymentType = null;
    WalletCounter walletCounter;
    private boolean hasHandledRewards = false;
    private boolean readOnly = false;
    public int selectedPosition = 0;
    protected int popupStep = 0;
    private ResultRouter resultRouter = null;

    /**
     * Only CheckoutPaymentMethodsFragment has a theme mode, read from its arguments, which must
     * exist; other screens get an empty string.
     */
    protected String getThemeMode() {
        if (this instanceof CheckoutPaymentMethodsFragment) {
            return ((CheckoutPaymentMethodsFragment) this).getArguments().getString("themeMode");
        }
        return "";
    }

    /**
     * Subclass hooks follow. The POI id feeds the ad requests, log tag, card editor and bypass
     * request.
     */
    protected abstract int getPoiId();

    /**
     * Reloads the preview; applyPromoCode calls it after changing the code.
     */
    protected abstract void refreshPreview();

    protected abstract void updatePayButton();

    protected abstract int getCommodityType();

    /**
     * Sends the order; the card session result and the wallet gateways lead here.
     */
    protected abstract void submitOrder();

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_checkout_payment_methods;
    }

    public boolean isReadOnly() {
        return false;
    }

    // Whether the screen waits for a payment result; CheckoutPaymentMethodsFragment answers from its view model.
    public boolean isPaymentVisible() {
        return false;
    }

    // The cancelled-payment text; BookingMenuPaymentMethodsFragment overrides it.
    protected int getCancelPaymentText() {
        return R.string.credit_card_cancel_payment;
    }

    public int getPaymentFailResId() {
        return R.string.credit_card_payment_fail;
    }

    /**
     * Handles a loyalty redemption error. Insufficient amount clears the redemption and the card
     * choice and reloads; a partner failure keeps them. Either way all pages close and the loyalty
     * layer reopens 500 ms later if the fragment is still active. The dialog lists the titles of
     * the given point types joined by <br/> and appears only when ids are given.
     */
    protected void showLoyaltyError(List<String> variableIds, int errorCode) {
        if (errorCode == OrderErrorEnum.LoyaltyProgramInsufficientAmount.value()) {
            clearRewardRedeem();
            clearPaymentState();
            refreshPaymentMethods();
            Log.d("Clear loyalty redeem");
        } else if (errorCode == OrderErrorEnum.LoyaltyProgramPartnerFail.value()) {
            Log.d("Keep loyalty redeem");

        }
        this.popBackStack(null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isActive() && !isDetached()) {
                this.showLoyaltyRedeemLayer();
            }
        }, 500);

        StringBuilder builder = new StringBuilder();
        if (variableIds != null) {
            for (String var : variableIds) {
                if (builder.length() > 0) {
                    builder.append("<br/>");
                }
                // Ids with no known point type add no title.
                CountryModel.LoyaltyPointRedeem r = PointUtils.getLoyaltyPointRedeem(var);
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
                f.setHideNegativeButton(true);
                f.setNegativeClickListener(null);
                f.setPositiveClickListener(null);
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
                f.setHideNegativeButton(true);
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

    /**
     * Refreshes the card session of the payment row when the row supports it, something is left to
     * pay and no loading is flagged.
     */
    public void notifyCreditCardSession() {
        double totalAmount = getFinalPrice();
        if (paymentApiClient instanceof SessionRefreshable
                && totalAmount > 0
                && !isLoading)
            ((SessionRefreshable) paymentApiClient).refreshSession();
    }

    /**
     * Expands or collapses the payment sheet; the sheet callback applies the dim layer and window
     * flags of the new state.
     */
    private void setSheetExpanded(boolean expanded) {
        if (bottomSheetView == null) {
            return;
        }
        BottomSheetBehavior.from(bottomSheetView).setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** The bar's detail link: the payment details sit in the sheet, so it opens the sheet. */
    private void showCheckoutDetails() {
        setSheetExpanded(true);
    }

    /** Leaving the reward list through the pay button clears the flag showRewardList set. */
    private void onRewardSelected() {
        if (getActivity() == null) {
            return;
        }
        new ViewModelProvider(getActivity()).get(PaymentPreviewViewModel.class).getRewardListVisible().setValue(false);
    }

    /** Tap to pay (MineSec) reads the card over NFC: with it selected, NFC switched off is reported. */
    private void refreshTapGestures() {
        if (selectedModel != null && selectedModel.gateway == PaymentGateway.MineSec.value()) {
            showNfcErrorDialog();
        }
    }

    /** The main page's payment row (the selected card in deposit mode) shows the selection held here. */
    private void updateSelectedPaymentView() {
        MutableLiveData<RewardListRewardResponse> preview = getPreviewLiveData();
        if (adapter == null || preview == null || preview.getValue() == null) {
            return;
        }
        updateRewardList(preview.getValue());
    }

    /** A card picked while MineSec is current: the main row follows it and NFC is checked for the tap. */
    void populateMineSecBindCardView() {
        updateSelectedPaymentView();
        showNfcErrorDialog();
    }

    /** The MineSec path after prepareMineSec: straight to the payment, without the authentication prompt. */
    private void startMineSecPayment() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        proceedWithPayment(activity);
    }

    /** The card payment under way: recorded as the gateway being paid (like openPaymentPage, without its wait dialog). */
    private void onCreditCardPaymentStarted() {
        paymentInProgress = true;
        if (gatewayModel != null) {
            selectedGateway = PaymentGateway.fromCode(gatewayModel.gateway);
        }
    }

    /** Card brand of the selected card (-1 without one), as the card editor's "type". */
    private int getCardType() {
        return mpgsModel != null ? mpgsModel.cardType : -1;
    }

    // Click targets of the listener fields: the rewards card's secondary action (the loyalty
    // layer), its primary (the reward list), the payment list and the pay button.
    private void onPaymentCardClick() {
        showLoyaltyRedeemLayer();
    }

    private void showDeliveryOptions() {
        showLoyaltyRedeemLayer();
    }

    private void onActionClick() {
        showRewardList(null, false, false);
    }

    private void onMoreOptionsClicked() {
        togglePaymentPopup();
    }

    private void onPayClick() {
        payButton.performClick();
    }

    /**
     * Immediate pop; a null name pops every page. Failures, such as popping after the state was
     * saved, are logged.
     */
    protected void popBackStack(String name) {
        try {
            getChildFragmentManager().popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Log.e("error", e);
        }
    }

    protected abstract void onThirdPartyPaymentCancel();

    /**
     * Currency symbol from the preview's billing, falling back to the region manager's symbol for
     * selectedPosition; an empty string without billing.
     */
    private String getCurrencySymbol() {
        if (getPreviewLiveData() != null
                && getPreviewLiveData().getValue() != null
                && getPreviewLiveData().getValue().getBilling() != null) {
            String cs1 = getPreviewLiveData().getValue().getBilling().getCurrencySymbol();
            return cs1 != null ? cs1 : RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrencySymbol(selectedPosition);
        } else return "";
    }

    /**
     * Opens at most one prompt, and only on the first preview: the reward list first, else the
     * loyalty layer, else the payment list.
     */
    private void handleRewardResponse(RewardListRewardResponse data) {
        if (data == null) return;
        final boolean showRewardList = Boolean.TRUE.equals(data.getPromptRewardList());
        final boolean showLoyaltyPoints = Boolean.TRUE.equals(data.getPromptLoyaltyPointList());
        final boolean showPaymentList = Boolean.TRUE.equals(data.getPromptPaymentList());

        if (!hasHandledRewards) {
            if (showRewardList) {
                this.showRewardList(null, false, false);
            } else if (showLoyaltyPoints) {
                this.showLoyaltyRedeemLayer();
            } else if (showPaymentList) {
                this.togglePaymentPopup();
            }
        }
        hasHandledRewards = true;
    }

    protected abstract void onInAppPaymentCancel();

    /**
     * Reports an empty card list to the view model when cardCount is 0 or less.
     */
    private void publishEmptyState() {
        if (getActivity() == null) return;
        PaymentMethodsViewModel vm = new ViewModelProvider(
                getActivity(), viewModelFactory
        ).get(PaymentMethodsViewModel.class);
        vm.getEmptyCardState().postValue((cardCount <= 0));
    }

    private void publishPaymentIcons(List<SupportPaymentGatewayIcon> icons) {
        if (getActivity() == null) return;
        PaymentMethodsViewModel vm = new ViewModelProvider(
                getActivity(), viewModelFactory
        ).get(PaymentMethodsViewModel.class);
        vm.getPaymentGatewayIcons().setValue(icons);
    }

    /**
     * The promotion's account id wins over the card's. Example: promotion 9 and card 4 give 9; no
     * promotion gives 4; neither gives null.
     */
    public Integer resolvePaymentGatewayId() {
        PaymentParameters params = creditCardPromotion == null ? null
                : creditCardPromotion.getPaymentParameters();
        Integer gatewayId = (params != null && params.getPaymentGatewayAccountId() != null)
                ? params.getPaymentGatewayAccountId() : null;
        Integer gw = (cardInfo != null) ? Integer.valueOf(cardInfo.paymentGatewayAccountId) : null;
        return (gatewayId == null) ? gw : gatewayId;
    }

    protected abstract int getPaymentFlowType();

    /**
     * Add-promo button: on the reward list when the preview allows it; on the payment list only as
     * the first page and for a payment type that allows codes; hidden for any other page.
     */
    public void updatePromoVisibility() {
        if (getActivity() == null) return;
        MutableLiveData<RewardListRewardResponse> data = getPreviewLiveData();
        PaymentMethodsViewModel pm = new ViewModelProvider(getActivity()).get(PaymentMethodsViewModel.class);

        boolean canAddPromo = data != null && data.getValue() != null && !data.getValue().getDisableAddPromoCode();
        if (currentChildFragment instanceof RewardListFragment) {
            pm.getShowAddPromoCode().setValue(canAddPromo);
        } else if (currentChildFragment instanceof PopupPaymentMethodsFragment) {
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
        if (getActivity() instanceof PaymentMethodsBaseActivity) {
            return ((PaymentMethodsBaseActivity) getActivity()).getPaymentPresenter();
        }
        return null;
    }

    /**
     * Shows the NFC prompt once at a time: the flag blocks repeats until it is dismissed. Its
     * button opens the NFC settings when the device has them, otherwise the wireless settings.
     */
    private void showNfcErrorDialog() {
        if (!nfcDialogShown && getActivity() != null && !DeviceSecurityUtils.isNfcEnabled(getActivity())) {
            nfcDialogShown = true;
            android.app.AlertDialog.Builder nfcErrorAlert = new android.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.payment_nfc_error_desc)
                    .setPositiveButton(R.string.payment_nfc_error_action, (dialog, which) -> {
                        Intent intent;
                        if (DeviceSecurityUtils.hasNfcSettings()) {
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

    protected abstract void cancelOrder(String orderId, String message);

    /**
     * Closes a booking-menu order after a cancelled or failed payment. Only the booking-menu screen
     * has such an order (it sends the close request, then calls this); the other screens have none.
     */
    protected void getBookingMenuOrderClose() {
    }

    /**
     * Starts the WeChat entry activity with the pay data and the search id, which comes back in
     * the result and goes to handlePaymentResult.
     */
    public void launchWechatPay(Context context, WechatPayData wechatPayData, String paymentSearchId) {
        if (context == null || wechatPayData == null) {
            return;
        }
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.setClass(context, WXEntryActivity.class);
        intent.putExtra("ARG_WECHAT_PAY_DATA", wechatPayData);
        intent.putExtra("ARG_PAYMENT_SEARCH_ID", paymentSearchId);
        paymentResultLauncher.launch(intent);
    }

    @Override
    public void showErrorMessage(NorviTixSuperFragment norviTixSuperFragment, String str) {
        // These SelectionCompanion methods only delegate to its defaults (ReferenceMask.kt), passing this
        // fragment as the handler.
        ReferenceMaskKt.showErrorToast(this, norviTixSuperFragment, str);
    }

    @Override
    public void showDialogMessage(NorviTixSuperFragment norviTixSuperFragment, Context context, Function2 function2, Response response, String str) {
        ReferenceMaskKt.showSuccessDialog(this, norviTixSuperFragment, context, function2, response, str);
    }

    @Override
    public void showCardBindDialog(NorviTixSuperFragment norviTixSuperFragment, String str, String str2, int i, Function2 function2, View view) {
        ReferenceMaskKt.onContinueBindBank(this, norviTixSuperFragment, str, str2, i, function2, view);
    }

    @Override
    public APIControlledModel getErrorModel(Response response) {
        return ReferenceMaskKt.parseErrorBody(this, response);
    }

    protected abstract void loadPaymentPreview(boolean reload);

    protected abstract void loadPaymentInfo(boolean reload);

    protected abstract void finishWithOrderId(String orderId);

    protected abstract void startAlipay(String payInfo, String orderId);

    protected abstract void placeOrder(boolean reload);

    protected abstract GAActionGroupEnum getGaActionGroup();

    protected int getNormalBgResId() {
        return R.drawable.normal_reduce_bg;
    }

    protected int getOfferIconResId() {
        return R.drawable.icon_offer_amount_g;
    }

    protected abstract void startPaymentAuth();

    protected abstract void handlePaymentResult(String orderId);

    protected abstract void onThirdPartyPaymentConfirm(boolean isSuccess);

    protected abstract void loadLoyaltyPreview(boolean reload);

    private boolean nfcDialogShown = false;

    private  final View.OnClickListener paymentListClickListener = v ->
            this.showRewardList(null, false, false);

    private  final View.OnClickListener gatewayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Another listener with the same add-card decision as GatewayClickListener.
     */
    class PaymentGatewayClickListener implements View.OnClickListener {
        private int selectedCode = -1;
        private final List<GatewayModel> gateways;

        private PaymentGatewayClickListener(final List<GatewayModel> gateways) {
            this.gateways = gateways;
        }

        @Override
        public void onClick(View v) {
            List<Integer> codes = supportedGatewayCodes();
            if (codes.contains(PaymentGateway.MPGS.getCode())
                    && codes.contains(PaymentGateway.UnionPay.getCode())) {
                showNewCardDialog();
            } else {
                checkAddCard(codes.contains(PaymentGateway.UnionPay.getCode()));
            }
        }
    }
    private boolean isPopupShowing = false;

    /**
     * Opens the bind-card sheet for the membership type; its positive button opens the card editor
     * with that type under request 3635, whose result becomes the new selection.
     */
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
            sheet.setPositiveClickListener(v1 -> {
                sheet.dismiss();
                Intent intent = new Intent(activity, EditCreditCardActivity.class);
                intent.putExtra("membershipType", membershipType);
                startActivityForResult(intent, 3635);
            });
            sheet.show(getChildFragmentManager(), null);
        }
    }}
