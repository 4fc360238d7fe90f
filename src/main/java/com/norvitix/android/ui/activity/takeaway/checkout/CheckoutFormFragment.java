/*
 * Runs the checkout form for takeaway, delivery and dine-in orders, and picks its basket manager,
 * promo-code endpoint and styling from the checkout_type argument. initView binds the views, and
 * loadData restores the contact details and starts the first checkout request. A bound checkout
 * model goes through bindCheckoutModel and populateCheckoutDetails into item rows, the price table
 * and the offer list, and redeemCode re-prices the order when the promo or delivery code changes.
 * Placing an order checks the age box, the delivery address and the contact fields, then sends the
 * form data for validation; the payment-methods, basket, address and verification screens return
 * through onActivityResult, which routes by request code. Many steps run through the static
 * invokeStep dispatcher, whose case number is the sum of its first two keys, and a shared set of
 * in-flight request codes stops any screen from being launched twice at once.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointInfoModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer.CardInfoModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.VerifyCodeDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.KClasses;
import android.os.Handler;
import unnamed.CipherState;
import unnamed.TakeawayOfferItem;
import com.norvitix.android.network.models.MenuOffersModel;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.belritec.util.Log;
import unnamed.CheckoutFormBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum;
import unnamed.MultiTypeAdapter;
import unnamed.ScreenUtil;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import unnamed.AnalyticsTracker;
import unnamed.DisplayUtil;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.UrgentOrderOption;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.enums.BillingDetailItemEnum;
import java.util.Iterator;
import unnamed.FormatUtils;
import android.text.style.ClickableSpan;
import androidx.annotation.StringRes;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EmenuCheckoutFormDataModel;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.base.VerifyInputDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.DeliveryCodePromptDialogFragment;
import java.util.ArrayList;
import unnamed.CheckoutFormDataCache;
import unnamed.SpannableHelper;
import unnamed.PhoneAreaCodeAdapter;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.RedeemCodeRequest;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.UrlOpener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import unnamed.CheckoutDisplayHelper;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import android.app.Activity;
import android.text.TextUtils;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;
import unnamed.TakeAwayBasketManager;
import unnamed.SnackbarBuilder;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import com.norvitix.android.network.models.MenuOfferModel;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import android.os.Parcelable;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.FoodCourtDineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import unnamed.RegisterPhoneHelper;

/**
 * Listens for clicks on every tappable form row, which onClick dispatches by view id. It also
 * listens for focus changes on the name and phone fields, and leaving either field validates it.
 * Many fields below are aliases: initView points several of them at the same view, so reading or
 * writing any alias touches that one view.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    private static int sliceIndex;
    private static int sliceCursor = 1;
    /**
     * Same value as ADD_CREDIT_CARD_REQUEST and FORM_REQUEST_CODE. It is the request code the
     * payment-methods activity is started with, and onActivityResult handles its result in the
     * 1110 branch: OK opens the order detail and CANCELED rebinds a returned checkout model.
     */
    public static final int REQUEST_CODE_CHECKOUT = 1110;
    public static final String pointModelKey = "point_model";
    public static final String PHONE_AREA_CODE_KEY = "phone_area_code";
    public static final String SERVICE_NOT_AVAILABLE_REASON_CODE_KEY = "serviceNotAvailableReasonCode";
    public static final String specialRequestKey = "special_request";
    public static final int VISIBILITY_GONE = View.GONE;
    public static final int ITEM_OUT_OF_STOCK_CODE = 11;
    public static final String USER_NAME_EXTRA = "userName";
    public static final String voucherKey = "voucher";
    public static final int STATE_READY = 1;
    private static final int DEFAULT_LIMIT = 10000;
    public static final String IS_FROM_CHECKOUT = "isFromCheckout";
    public static final int STATE_PAYING = 4;
    private static final int LOGIN_REQUEST_CODE = 10010;
    public static final String IS_HIDE_USER_INFO = "is_hide_user_info";
    public static final int STATE_EXPIRED = 9;
    public static final String WALKING_DISTANCE_MODEL_KEY = "walking_distance_model";
    public static final int STATE_CANCELLED = 7;
    /**
     * The key keeps the spelling culery_num, the same literal openCheckoutPaymentMethods uses when
     * it puts the cutlery choice on the payment intent.
     */
    public static final String CUTLERY_NUM_KEY = "culery_num";
    /**
     * These are values of the checkout_type argument, and initView, loadData and the submit paths
     * compare against them as literals. The party food path is never read from the argument:
     * submitCheckoutForm and submitCheckoutFormData derive it for party-food takeaway baskets.
     */
    public static final String DELIVERY_PATH = "takeaway/delivery";
    public static final String TAKEAWAY_TYPE = "takeaway";
    public static final String DINE_IN_TYPE = "dinein";
    public static final String CURRENT_CREDIT_CARD_SESSION_MODEL_KEY = "current_credit_card_session_model";
    static int stateIndex;
    public static final String BOOKING_TYPE = "booking";
    public static final String MENU_OFFER_MODEL_KEY = "menu_offer_model";
    public static final String PHONE_AREA_CODE_ID_KEY = "phone_area_code_id";
    public static final String PROMO_CODE_KEY = "promoCode";
    private static final String PROMOTION_ID_KEY = "promotionId";
    public static final String IS_URGENT_ORDER = "isUrgentOrder";
    public static final String IS_EMBEDDED_FRAGMENT = "isEmbeddedFragment";
    public static final String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public static final int STATE_FAILED = 6;
    private static long decodeKey = -8614483996718963546L;
    public static final int VOUCHER_REQUEST_CODE = 10001;
    public static final int STATE_PAID = 5;
    public static final int PROMO_REQUEST_CODE = 10004;
    public static final int STATE_CLOSED = 10;
    public static final String GATEWAY_MODEL_KEY = "gateway_modle";
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String IS_FROM_BASKET = "isFromBasket";
    public static final int ADDRESS_REQUEST_CODE = 10002;
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String ORPAY_TYPE = "orpay";
    public static final int PAYMENT_REQUEST_CODE = 10003;
    public static final String CHECKOUT_TYPE_KEY = "checkout_type";
    public static final String DELIVERY_CODE_KEY = "deliveryCode";
    public static final int STATE_LOADING = 2;
    public static final int STATE_SUBMITTING = 3;
    // Counters stepped throughout the class; their parity decides the branches that throw.
    static int stateCounter = 1;
    public static final String PARTY_FOOD_PATH = "takeaway/partyfood";
    private NestedScrollView nestedScrollView;
    private int pendingPhoneAreaIndex;
    private TextView timeText;
    private TextView discountText;
    private View phoneSection;
    private TextView serviceFeeText;
    private TextView pickUpTimeText;
    View infoView;
    private View addressSection;
    private TextView addressText;
    private TextView summaryText;
    private View phoneRow;
    private View contactSection;
    private LinearLayout checkoutContainerLayout;
    private View paymentRow;
    private CheckBox ageWarningCheck;
    TakeAwayBasketManager basketHelper;
    private TextView deliveryText;
    TextView billingTextView;
    /**
     * Billing of the checkout model on screen. populateCheckoutDetails copies it from
     * checkoutModel.billing on every run, so it also follows the billing that redeemCode and the
     * 10010 result write, and dispatch case 2 returns it.
     */
    TakeAwayCheckOutModel.BillingModel billingModel;
    private SwitchCompat rewardSwitch;
    private TextView pickUpLocationText;
    private View voucherRow;
    private View buttonView;
    private LinearLayout summaryLayout;
    private View headerView;
    private TextInputEditText phoneInput;
    private TextView phoneErrorMessage;
    private ProgressBar progressBar;
    private TextInputEditText addressEdit;
    private TextView editItem;
    private Sr2VoteWidget voteWidget;
    private TextView deliveryFeeText;
    private VerifyCodeDialogFragment verifyCodeDialog;
    Context appContext;
    private ImageView pickUpTimeIcon;
    private RelativeLayout deliveryPickUpContainer;
    private View pickUpTimeRow;
    private View phoneCodeLayout;
    private TextView taxText;
    private PointInfoModel pointInfo;
    private View phoneErrorLayout;
    /**
     * The checkout response the form is built from. bindCheckoutModel replaces it, while
     * redeemCode and the 10010 result overwrite only its billing and isForfeitCharged. redeemCode
     * reads its POI id and pickup time without a null check, so a code can be redeemed only after
     * a response has been bound.
     */
    TakeAwayCheckOutModel checkoutModel;
    private View dividerView;
    private TextView promoText;
    private View ageWarningHeader;
    private View deliveryPickUpTimeView;
    private View ageWarningDivider;
    private boolean isBizRegister;
    private TextView deliveryPickUpTimeText;
    private SwitchCompat rewardToggle;
    private TextInputEditText nameInput;
    private View pickUpSection;
    private View checkoutButtonView;
    private boolean defaultShowTimePicker;
    private boolean isDeliveryMode;
    private RelativeLayout pickUpLayout;
    private MultiTypeAdapter offerAdapter;
    String sessionToken;
    private RecyclerView billingRecyclerView;
    /**
     * Card session passed to the payment-methods activity under current_credit_card_session_model.
     * hasCreditCardSession only tests it for null, and that answer changes how
     * handleDeliveryLocation continues after the address checks.
     */
    private CreditCardSessionModel creditCardSessionModel;
    private View ageDivider;
    /**
     * Phone area shown in the code spinner. The spinner listener, populateCheckoutForm,
     * initPhoneAreaSelection and the phone-verification result set it. validatePhoneNumber reads
     * its minimum and maximum phone lengths, and when it is null the length check is skipped.
     */
    private PhoneAreaModel selectedPhoneArea;
    private AppCompatSpinner phoneAreaSpinner;
    private TextInputLayout addressLayout;
    private View placeOrderButtonView;
    View memberPanel;
    private View extraRow;
    private TextView subtotalText;
    private List<PhoneAreaModel> phoneAreas;
    private TextView remarkText;
    private View ageSeparatorView;
    private TextView pointsText;
    private Handler checkoutStepHandler;
    private TextView cutleryText;
    private PoiModel poiModel;
    private View footerView;
    /**
     * Despite the name, it holds the chosen phone area's phoneAreaCodeId, and -1 means none has
     * been chosen. initPhoneAreaSelection falls back to the region's default area while it is -1,
     * and saveUserInfo stores it as the contact's phoneAreaCodeId.
     */
    private int pendingRequestCode = -1;
    /**
     * Packing decision of the last form-data submission. submitCheckoutFormData sets it true when
     * packing is required and false when not, and copies it into isRequiredPacking only when a
     * packing value was put into the request.
     */
    boolean codeHandledFlag = false;
    private TakeAwayManager.TakeAwayApiMethod promoApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
    /**
     * Codes passed in the promoCode and deliveryCode arguments. bindCheckoutModel uses each one
     * once and then sets it to null, so only the first bound response re-applies them; later
     * responses fall back to the currently applied codes.
     */
    private String deeplinkPromoCode = null;
    private String deeplinkDeliveryCode = null;
    private int selectedPhoneAreaIndex = -1;
    boolean pendingRefresh = false;
    boolean pendingReload = false;
    private final AtomicReference<Boolean> retainFlag = new AtomicReference<>();
    /**
     * Set from the phone-verification result extras, false when the extra is absent.
     * openOrderDetail passes it, together with isBizRegister, to the order detail screen.
     */
    private boolean isNewUser = false;
    private boolean isCheckoutBusy = false;
    private final Set<Integer> trackedIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Factory that inflateView hands to ViewModelProvider. It builds CheckoutFormViewModel with no
     * arguments and throws IllegalArgumentException for any other class, so the provider for this
     * fragment can hold only that model.
     */
    private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass != CheckoutFormViewModel.class) {
                String name = String.valueOf(modelClass);
                throw new IllegalArgumentException("Unsupported view model class - " + name);
            }
            return (T) new CheckoutFormViewModel();
        }
    };
    /**
     * Registered in a field initializer, which runs early enough for registerForActivityResult,
     * since registration has to happen before the fragment is started. initView gives it to the
     * vote widget as its login launcher, so a successful login returns here.
     */
    private ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled or any other result is dropped with no
            // callback. The OK handler always runs before the after-OK step.
            if (result.getResultCode() == -1) {
                // Requests a new checkout through retryCheckoutForm, which is submitCheckoutForm
                // with both flags false; the vote widget then reloads its own data.
                CheckoutFormFragment.accessReloadCheckout(CheckoutFormFragment.this);
                voteWidget.refreshWidgetData();
            }
        }
    });
    private String isAuto = null;
    private Boolean codeHandledFlagValue = null;

    // The switch selector always evaluates to key1 + key2; key3 does not change the result.
    public static Object invokeStep(Object[] args, int key1, int key2, int key3) {
        int notKey2 = ~key2;
        int notKey3 = ~key3;
        int key2OffKey3On = ~(notKey3 | key2);
        int notKey1 = ~key1;
        Object result = null;
        // Worked example: onResume passes 835970382 and -835970377, which sum to 5, so sendGaEvent
        // runs; retryCheckoutForm's 200754956 and -200754943 give 13, which is submitCheckoutForm.
        // args[0] is the fragment in every case except 20, where it is the Bundle, and later
        // elements are the target's own arguments. A pair summing to 0, as validateFormFields and
        // onFocusChange pass, falls to the default case.
        switch (key1 * -515 + key2 * 517 + (~(notKey2 | key3) | ~(notKey3 | key1) | key2OffKey3On) * -516
                + (~(key3 | (notKey2 | notKey1)) | ~(notKey1 | notKey3 | key2)) * 516
                + (~(notKey1 | key2) | key2OffKey3On) * 516) {
            case 1:
                result = updateOrderButtonState(args);
                break;
            case 2:
                result = dispatchGetBillingModel(args);
                break;
            case 3:
                result = handleDeliveryLocation(args);
                break;
            case 4:
                result = callSetElevationValue(args);
                break;
            case 5:
                result = sendGaEvent(args);
                break;
            case 6:
                result = showOrderTimeUnavailableDialog(args);
                break;
            case 7:
                result = dispatchWithString(args);
                break;
            case 8:
                {
                    CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
                    int zero = 2 % 2;
                    int next = stateCounter + 3;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    // Case 8 hides the ASAP row and its separator. populateCheckoutDetails runs it
                    // when the response has no enabled urgent-order option, and
                    // resetAgeWarningSwitch runs it as well, so the urgent-order choice disappears
                    // in both situations.
                    fragment.deliveryPickUpContainer.setVisibility(View.GONE);
                    fragment.pickUpSection.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.pickUpTimeIcon.getLayoutParams();
                    // The icon is centred vertically once the sections above are gone. The params are
                    // set back on the view so the changed rule takes effect in the next layout.
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    fragment.pickUpTimeIcon.setLayoutParams(layoutParams);
                    int after = stateIndex + 99;
                    stateCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 9:
                result = requestNoDineInDialog(args);
                break;
            case 10:
                {
                    CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
                    int zero = 2 % 2;
                    // The dialog has no title. "Yes" goes to onRetryClicked and "no" to
                    // onBackClicked; each receives the value the dialog passes to its
                    // callback.
                    fragment.showCommonConfirmDialog(null,
                            fragment.getString(com.norvitix.android.R.string.foodcourt_nodinein_error),
                            fragment.getString(com.norvitix.android.R.string.yes),
                            fragment.getString(com.norvitix.android.R.string.no),
                            value -> fragment.onRetryClicked(value), value -> fragment.onBackClicked(value));
                    int next = stateIndex + 105;
                    stateCounter = next % 128;
                    int parity = next % 2;
                    break;
                }
            case 11:
                {
                    CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
                    int zero = 2 % 2;
                    int next = stateIndex + 27;
                    int counter = stateCounter = next % 128;
                    int parity = next % 2;
                    // Case 11 returns the age divider view; the special request watcher hides it
                    // whenever the payment method layout is gone.
                    result = fragment.ageDivider;
                    int after = counter + 63;
                    stateIndex = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 12:
                // Case 12 expects args[1] to be a Number, which handleCheckoutReasonCode fills
                // with the reason code; the scanner unboxes the value but nothing depends on it.
                result = launchDineInQrScanner(args);
                break;
            case 13:
                result = submitCheckoutForm(args);
                break;
            case 14:
                result = callShowNotEnoughStockDialog(args);
                break;
            case 15:
                result = isAgeWarningPending(args);
                break;
            case 16:
                result = callApplyCodes(args);
                break;
            case 17:
                result = submitCheckoutFormData(args);
                break;
            case 18:
                result = dispatchUpdateCheckoutForm(args);
                break;
            case 19:
                result = stepCase19(args);
                break;
            case 20:
                result = createInstance(args);
                break;
            case 21:
                result = showDeliveryUnavailableDialog(args);
                break;
            case 22:
                result = callGetRootView(args);
                break;
            case 23:
                result = dispatchOpenPaymentMethods(args);
                break;
            case 24:
                result = callRefreshFormState(args);
                break;
            case 25:
                result = isDeliveryCodeBlank(args);
                break;
            case 26:
                result = callGetTextInput(args);
                break;
            case 27:
                result = showUrgentOrderDialog(args);
                break;
            // Any selector outside 1..27 goes to updateContactError rather than returning null
            // directly.
            default:
                result = updateContactError(args);
                break;
        }
        return result;
    }

    private static void decodeString(int seed, char[] input, Object[] out) {
        int zero = 2 % 2;
        CipherState state = new CipherState();
        char[] chars = CipherState.unpack(decodeKey ^ 0x54430540fa96a16L, input, seed);
        state.index = 4;
        while (state.index < chars.length) {
            int next = sliceIndex + 1;
            sliceCursor = next % 128;
            int parity = next % 2;
            state.offset = state.index - 4;
            chars[state.index] = PremiumMenuSubPoiFragment.CharMixer.mix(chars[state.index]
                    ^ chars[state.index % 4], state.offset,
                    decodeKey);
            KClasses.x(state, state);
            int after = sliceCursor + 25;
            sliceIndex = after % 128;
            int afterParity = after % 2;
        }
        out[0] = new String(chars, 4, chars.length - 4);
    }

    static AtomicReference accessRetainFlag(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        AtomicReference<Boolean> retainFlag = fragment.retainFlag;
        if (parity == 0) {
            throw null;
        }
        return retainFlag;
    }

    static void accessUpdateCheckoutView(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 95;
        stateIndex = next % 128;
        int parity = next % 2;
        // Only delegates; any view update logic lives in populateCheckoutDetails.
        fragment.populateCheckoutDetails();
        int after = stateCounter + 59;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    static void accessResetCheckoutState(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 49;
        stateIndex = next % 128;
        int parity = next % 2;
        fragment.resetAgeWarningSwitch();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The form's payment state: the payment method the checkout response marks selected (the
     * CardInfoModel a payment-method selection yields). Null until a response selects one.
     */
    CardInfoModel selectedPaymentMethod;

    /**
     * True once initPayment has adopted a gateway that a checkout model marks as selected.
     */
    static boolean isPaymentReady(CheckoutFormFragment fragment) {
        return fragment.selectedPaymentMethod != null;
    }

    /**
     * Takes the first gateway the bound checkout model marks selected as the form's payment
     * method; with none selected the state stays unset, so the next response tries again.
     */
    static void initPayment(CheckoutFormFragment fragment) {
        TakeAwayCheckOutModel model = fragment.checkoutModel;
        if (model == null || model.gateways == null) {
            return;
        }
        // The first non-null gateway marked selected wins, and the loop stops there. Example:
        // gateways [unselected card, selected wallet, selected card] give the wallet. A list with
        // none selected leaves selectedPaymentMethod as it was.
        for (VoucherOrderPreviewModel.PaymentMethodModel gateway : model.gateways) {
            if (gateway != null && gateway.isSelected) {
                // Wraps the entry's card info, offer and gateway code as the CardInfoModel a
                // payment-method selection would produce, and sets isSelect so it reads as the
                // chosen method.
                CardInfoModel selected = new CardInfoModel(gateway.cardInfo, gateway.offer, PaymentGateway.fromCode(gateway.gateway));
                selected.isSelect = true;
                fragment.selectedPaymentMethod = selected;
                return;
            }
        }
    }

    // Rebuilds the checkout summary once the response's views have settled.
    static void refreshCheckout(CheckoutFormFragment fragment) {
        fragment.populateCheckoutDetails();
    }

    /**
     * Returns codeHandledFlag, the packing decision submitCheckoutFormData made for the last form
     * submission.
     */
    static boolean accessCodeHandledFlag(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int stateCounter = CheckoutFormFragment.stateCounter;
        int next = stateCounter + 43;
        stateIndex = next % 128;
        int parity = next % 2;
        boolean codeHandledFlag = fragment.codeHandledFlag;
        int after = stateCounter + 47;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return codeHandledFlag;
    }

    static Context accessAppContext(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 31;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        Context appContext = fragment.appContext;
        int after = index + 21;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return appContext;
    }

    /**
     * Used by the login launcher callback; it only forwards to retryCheckoutForm, which requests a
     * fresh checkout.
     */
    static void accessReloadCheckout(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 47;
        stateIndex = next % 128;
        int parity = next % 2;
        fragment.retryCheckoutForm();
        int after = stateIndex + 95;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    static void accessShowOrderUnavailableDialog(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        fragment.showOrderUnavailableDialog();
        if (parity != 0) {
            int crash = 23 / 0;
        }
        int after = stateCounter + 7;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 77 / 0;
        }
    }

    /**
     * Opens the payment-methods activity through openCheckoutPaymentMethods. That method skips the
     * launch while request 1110 is still in flight, so calling this twice starts one screen.
     */
    static void accessUpdatePaymentSection(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.openCheckoutPaymentMethods();
        int after = stateIndex + 117;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    static void accessStepCase17(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 95;
        stateIndex = next % 128;
        int parity = next % 2;
        // Selector -993008719 + 993008736 = 17, which runs submitCheckoutFormData. The identity hash code does
        // not affect the case.
        invokeStep(new Object[]{fragment}, -993008719, 993008736, System.identityHashCode(fragment));
        int after = stateIndex + 117;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 77 / 0;
        }
    }

    static Handler accessCheckoutStepHandler(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int stateIndex = CheckoutFormFragment.stateIndex;
        int next = stateIndex + 85;
        stateCounter = next % 128;
        int parity = next % 2;
        Handler checkoutStepHandler = fragment.checkoutStepHandler;
        int after = stateIndex + 65;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return checkoutStepHandler;
    }

    static void accessShowPriceChangedDialog(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 33;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.showPriceChangedDialog();
        int after = stateIndex + 69;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 11 / 0;
        }
    }

    /**
     * Case 16: args[1] is the promo code and args[2] the delivery code, and either may be null to
     * keep the current one. The retry buttons of redeemCode's 499 dialogs use this case to repeat
     * exactly the same redeem.
     */
    private static Object callApplyCodes(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        int zero = 2 % 2;
        int next = stateIndex + 125;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.redeemCode(first, second);
        if (parity == 0) {
            int crash = 97 / 0;
        }
        return null;
    }

    static void accessStepCase6(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 109;
        stateIndex = next % 128;
        int parity = next % 2;
        // Selector 632502550 + (-632502544) = 6, which runs showOrderTimeUnavailableDialog.
        invokeStep(new Object[]{fragment}, 632502550, -632502544, System.identityHashCode(fragment));
        int after = stateIndex + 101;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    // Shows the no-dine-in confirm dialog through the dispatcher.
    private static Object requestNoDineInDialog(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int next = stateCounter + 7;
        stateIndex = next % 128;
        int parity = next % 2;
        // Selector -260025586 + 260025596 = 10, the case that shows the no-dine-in confirm dialog
        // with its yes and no handlers.
        invokeStep(new Object[]{fragment}, -260025586, 260025596, System.identityHashCode(fragment));
        int after = stateIndex + 111;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Case 19 shows the cart-creation failure dialog, whose buttons close the screen with result 4
     * (clear all) or 3 (cancel).
     */
    private static Object stepCase19(Object[] args) {
        ((CheckoutFormFragment) args[0]).showCartCreateFailDialog();
        return null;
    }

    private static Object callShowNotEnoughStockDialog(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int next = stateIndex + 99;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.showNotEnoughStockDialog();
        if (parity == 0) {
            int crash = 87 / 0;
        }
        return null;
    }

    static View accessRootView(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 91;
        stateCounter = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        int after = stateCounter + 123;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return rootView;
    }

    static View accessAgeSeparatorView(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 125;
        stateCounter = next % 128;
        int parity = next % 2;
        View ageSeparatorView = fragment.ageSeparatorView;
        if (parity == 0) {
            throw null;
        }
        return ageSeparatorView;
    }
    public static final String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String POINT_MODEL_KEY = "point_model";

    public static final int CODE_TWO = 2;

    public static final int CODE_FIVE = 5;

    TextView totalPriceText;
    private View deliveryAddressLayout;
    private View deliveryTimeLayout;
    private View paymentMethodLayout;
    private View promoCodeLayout;
    private View deliveryPickUpLayout;
    View deliveryDateLayout;
    private TextView deliveryPickUpText;

    View bottomBar;

    private TextInputLayout phoneInputLayout;
    private List<PhoneAreaModel> phoneAreaList;

    private View ageInfoLayout;
    private View ageWarningLayout;
    private TextView ageWarningText;
    private TextView ageMessageText;
    private View ageSeparator;

    boolean primaryFlag = false;
    boolean secondaryFlag = false;

    // Counters updated by the generated control-flow checks in the helpers below.
    static int callCounter;

    static int callIndex = 1;

    /**
     * The access$ methods from here to access$11100 return a view field for the listeners in
     * setUpListeners. The phone watcher uses this one and access$9600 to show again the two
     * separators that a phone error hides.
     */
    static View access$9500(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 71;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        int i3 = callIndex + 125;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    static View access$9600(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 73;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        if (i2 == 0) {
            int i3 = 59 / 0;
        }
        int i3 = callCounter + 113;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Returns ageWarningLayout, which the special request watcher makes visible on every text
     * change.
     */
    static View access$9700(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 123;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        View ageWarningLayout = fragment.ageWarningLayout;
        int i3 = callIndex + 23;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 0 / 0;
        }
        return ageWarningLayout;
    }

    /**
     * Returns paymentMethodLayout. When it is gone, the special request watcher also swaps the age
     * info and age divider for the age separator.
     */
    static View access$9800(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 13;
        int i2 = callCounter = i1 % 128;
        int i3 = i1 % 2;
        View view = fragment.paymentMethodLayout;
        int i4 = i2 + 87;
        callIndex = i4 % 128;
        int i5 = i4 % 2;
        return view;
    }

    static View access$9900(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 99;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        View ageInfoLayout = fragment.ageInfoLayout;
        int i3 = callIndex + 47;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ageInfoLayout;
    }

    static View access$10000(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 37;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        View ageSeparator = fragment.ageSeparator;
        int i3 = callIndex + 57;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return ageSeparator;
    }

    /**
     * Returns ageWarningText, which initView pointed at the special request counter, so the
     * watcher's n/100 text is written into that counter.
     */
    static TextView access$10100(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 9;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        TextView view = fragment.ageWarningText;
        if (i2 != 0) {
            throw null;
        }
        return view;
    }

    static View access$10200(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 27;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        int i3 = callCounter + 31;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    static TextView access$10300(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 67;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        TextView view = fragment.totalPriceText;
        int i3 = callCounter + 21;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    static View access$10400(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 15;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        View deliveryPickUpLayout = fragment.deliveryPickUpLayout;
        int i3 = callIndex + 85;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return deliveryPickUpLayout;
    }

    static View access$10500(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 113;
        int i2 = i1 % 128;
        callCounter = i2;
        int i3 = i1 % 2;
        View view = fragment.deliveryAddressLayout;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 21;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    static TextView access$10600(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 101;
        int i2 = callCounter = i1 % 128;
        int i3 = i1 % 2;
        TextView ageMessageText = fragment.ageMessageText;
        int i4 = i2 + 3;
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 96 / 0;
        }
        return ageMessageText;
    }

    static View access$10700(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 63;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        if (i2 == 0) {
            int i3 = 26 / 0;
        }
        int i3 = callCounter + 81;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    static TextView access$10800(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 39;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        TextView view = fragment.deliveryPickUpText;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        callCounter += 91;
        callIndex = callCounter % 128;
        int i3 = callCounter % 2;
        return view;
    }

    static View access$10900(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 55;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        View view = fragment.deliveryDateLayout;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    static View access$11000(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 31;
        int i2 = callIndex = i1 % 128;
        int i3 = i1 % 2;
        View promoCodeLayout = fragment.promoCodeLayout;
        int i4 = i2 + 73;
        callCounter = i4 % 128;
        int i5 = i4 % 2;
        return promoCodeLayout;
    }

    static View access$11100(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 85;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        View rootView = fragment.rootView;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = callCounter + 93;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    /**
     * Case 7: args[1] is the dialog text, and both the fragment and the text are forwarded to
     * selector 27, showUrgentOrderDialog.
     */
    private static Object dispatchWithString(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        String s = (String) os[1];
        int i = 2 % 2;
        int i1 = callCounter + 5;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        invokeStep(new Object[]{fragment, s}, -1746415711, 1746415738, System.identityHashCode(fragment));
        int i3 = callIndex + 19;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Stores the area chosen in the spinner and returns it, so the listener can then read its code
     * and id through access$12000.
     */
    static PhoneAreaModel access$11200(CheckoutFormFragment fragment, PhoneAreaModel selectedPhoneArea) {
        int i = 2 % 2;
        int i1 = callIndex + 85;
        int i2 = i1 % 128;
        callCounter = i2;
        int i3 = i1 % 2;
        fragment.selectedPhoneArea = selectedPhoneArea;
        if (i3 != 0) {
            int i4 = 88 / 0;
        }
        i2 += 21;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return selectedPhoneArea;
    }

    static TakeAwayCheckOutModel.BillingModel access$11300(CheckoutFormFragment fragment,
            TakeAwayCheckOutModel.BillingModel model) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 111;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.billingModel = model;
        int i3 = callCounter + 73;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return model;
    }

    static List access$11400(CheckoutFormFragment fragment, List phoneAreaList) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 59;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.phoneAreaList = phoneAreaList;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        callCounter += 59;
        callIndex = callCounter % 128;
        int i3 = callCounter % 2;
        return phoneAreaList;
    }

    static void access$11500(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 31;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshFormState();
        if (i2 == 0) {
            throw null;
        }
        int i3 = callIndex + 105;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 62 / 0;
        }
    }

    static void access$11600(CheckoutFormFragment fragment, Class c) {
        int i = 2 % 2;
        int i1 = callIndex + 63;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.startPhoneVerificationActivity(c);
        int i3 = callIndex + 85;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 95 / 0;
        }
    }

    static void access$11700(CheckoutFormFragment fragment, String s) {
        int i = 2 % 2;
        int i1 = callCounter + 43;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleDineQrCode(s);
        int i3 = callCounter + 103;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 28 / 0;
        }
    }

    static View access$11800(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 21;
        int i2 = i1 % 128;
        callIndex = i2;
        int i3 = i1 % 2;
        View bottomBar = fragment.bottomBar;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 17;
        callCounter = i2 % 128;
        int i4 = i2 % 2;
        return bottomBar;
    }

    static VerifyCodeDialogFragment access$11900(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 69;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        VerifyCodeDialogFragment verifyCodeDialog = fragment.verifyCodeDialog;
        int i3 = callIndex + 45;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return verifyCodeDialog;
    }

    private static Object dispatchUpdateCheckoutForm(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        int i = 2 % 2;
        int i1 = callCounter + 37;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.populateCheckoutDetails();
        int i3 = callIndex + 125;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    static PhoneAreaModel access$12000(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 61;
        int i2 = i1 % 128;
        callCounter = i2;
        int i3 = i1 % 2;
        PhoneAreaModel selectedPhoneArea = fragment.selectedPhoneArea;
        if (i3 != 0) {
            throw null;
        }
        i2 += 17;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return selectedPhoneArea;
    }

    /**
     * phoneInputLayout is the user name layout, because initView aliases it, so the name watcher
     * clears the name error through this accessor.
     */
    static TextInputLayout access$12100(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 33;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        TextInputLayout phoneInputLayout = fragment.phoneInputLayout;
        if (i2 == 0) {
            throw null;
        }
        callCounter += 43;
        callIndex = callCounter % 128;
        int i3 = callCounter % 2;
        return phoneInputLayout;
    }

    private static Object dispatchGetBillingModel(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        int i = 2 % 2;
        int callIndex = CheckoutFormFragment.callIndex;
        int i1 = callIndex + 23;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        TakeAwayCheckOutModel.BillingModel model = fragment.billingModel;
        if (i2 != 0) {
            throw null;
        }
        callIndex += 79;
        callCounter = callIndex % 128;
        int i3 = callIndex % 2;
        return model;
    }

    static void access$12200(CheckoutFormFragment fragment, String s) {
        int i = 2 % 2;
        int i1 = callCounter + 81;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.showDeliveryErrorText(s);
        int i3 = callIndex + 13;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static boolean access$12300(CheckoutFormFragment fragment, boolean primaryFlag) {
        int i = 2 % 2;
        int i1 = callCounter + 99;
        int i2 = i1 % 128;
        callIndex = i2;
        int i3 = i1 % 2;
        fragment.primaryFlag = primaryFlag;
        if (i3 == 0) {
            throw null;
        }
        i2 += 51;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return primaryFlag;
    }

    /**
     * Selector 24 runs callRefreshFormState, which is refreshFormState, a new checkout request
     * with (false, true).
     */
    static void access$12400(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 85;
        callIndex = i1 % 128;
        if (i1 % 2 == 0) {
            invokeStep(new Object[]{fragment}, -464116124, 464116148, System.identityHashCode(fragment));
            int i2 = 11 / 0;
        } else {
            invokeStep(new Object[]{fragment}, -464116124, 464116148, System.identityHashCode(fragment));
        }
    }

    static void access$12500(CheckoutFormFragment fragment, MenuOffersModel model, double d, int i, int i1) {
        int i2 = 2 % 2;
        int i3 = callCounter + 65;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        fragment.showOfferHint(model, d, i, i1);
        int i5 = callIndex + 11;
        callCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    static void access$12600(CheckoutFormFragment fragment, TakeAwayCheckOutModel model) {
        int i = 2 % 2;
        int i1 = callIndex + 29;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.bindCheckoutModel(model);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = callCounter + 15;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Selector 13 runs submitCheckoutForm, with z becoming shouldShowNetworkError and z1 becoming
     * isFromLoginOrWeixinBind, boxed into args[1] and args[2].
     */
    static void access$12700(CheckoutFormFragment fragment, boolean z, boolean z1) {
        int i = 2 % 2;
        int i1 = callIndex + 117;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        Boolean b = z;
        Boolean b1 = z1;
        if (i2 != 0) {
            invokeStep(new Object[]{fragment, b, b1}, 200754956, -200754943,
                    System.identityHashCode(fragment));
            int i3 = 20 / 0;
        } else {
            invokeStep(new Object[]{fragment, b, b1}, 200754956, -200754943,
                    System.identityHashCode(fragment));
        }
        int i3 = callCounter + 123;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    static boolean access$12800(CheckoutFormFragment fragment, boolean secondaryFlag) {
        int i = 2 % 2;
        int callCounter = CheckoutFormFragment.callCounter;
        int i1 = callCounter + 7;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.secondaryFlag = secondaryFlag;
        int i3 = callCounter + 97;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return secondaryFlag;
    }

    /**
     * Selector 21 shows the delivery-unavailable dialog, whose buttons close the screen with
     * result 9.
     */
    static void access$12900(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 77;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        invokeStep(new Object[]{fragment}, 2095887247, -2095887226, System.identityHashCode(fragment));
        int i3 = callIndex + 81;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private static Object dispatchOpenPaymentMethods(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        int i = 2 % 2;
        int i1 = callCounter + 7;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.openCheckoutPaymentMethods();
        if (i2 == 0) {
            throw null;
        }
        return null;
    }

    // Branch counters shared with the other methods of this class.
    // State shared by the branch guards spread through the class.
    static int flowState;
    static int flowStep = 1;

    /**
     * Bundle argument Key.
     */
    public static final String ARG_IS_EMBEDDED_FRAGMENT = "isEmbeddedFragment";
    public static final String ARG_GATEWAY_MODEL = "gateway_modle";
    public static final String ARG_CHECKOUT_MODEL = "checkout_model";
    public static final String ARG_IS_FROM_BASKET = "isFromBasket";

    public static final int REQUEST_CODE_FIRST = 10002;
    public static final int REQUEST_CODE_SECOND = 10003;

    public static final int MODE_TWO = 2;

    public static final String PATH_PARTY_FOOD = "takeaway/partyfood";
    /**
     * Data binding of the form layout. inflateView creates it and onDestroyView unbinds and nulls
     * it, so every reader null-checks it before asking for the view model.
     */
    CheckoutFormBinding binding;

    /**
     * Case 4 stores here the phone area code that the spinner listener passes.
     */
    private int elevationValue;
    private TextInputEditText textInput;
    TakeAwayCheckOutModel checkOutModel;
    private AppCompatSpinner areaSpinner;
    TakeAwayBasketManager installRequestBuilder;
    String preloadKey;

    // Entry points that take their arguments packed in an array.
    private static Object callRefreshFormState(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = flowState + 31;
        flowStep = step % 128;
        int parity = step % 2;
        fragment.refreshFormState();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Case 4: args[1] is a Number. Its int value is stored and returned boxed, so the spinner
     * listener's cast of the result back to Integer succeeds.
     */
    private static Object callSetElevationValue(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int value = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int step = flowStep + 41;
        flowState = step % 128;
        int parity = step % 2;
        fragment.elevationValue = value;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    private static Object callGetTextInput(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 95;
        flowStep = step % 128;
        int parity = step % 2;
        TextInputEditText textInput = fragment.textInput;
        int nextStep = state + 123;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 80 / 0;
        }
        return textInput;
    }

    private static Object callGetRootView(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = flowState + 41;
        flowStep = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        if (parity == 0) {
            int crash = 93 / 0;
        }
        int nextStep = flowStep + 117;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 39 / 0;
        }
        return rootView;
    }

    /**
     * Case 20 builds a fragment whose arguments are args[0]. onCreate reads promotionId, promoCode
     * and deliveryCode from them, and other steps read checkout_type, poiModel and
     * ReferrerPackageId.
     */
    private static Object createInstance(Object[] args) {
        Bundle bundle = (Bundle) args[0];
        int zero = 2 % 2;
        final CheckoutFormFragment fragment = new CheckoutFormFragment();
        fragment.setArguments(bundle);
        int step = flowState + 109;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    /**
     * Reads the deep-link codes once, at creation, so that bindCheckoutModel can apply them to the
     * first bound response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = flowStep + 23;
        flowState = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt gives 0 when promotionId is absent. Here the value is only logged;
            // openCheckoutPaymentMethods and openBasket read it again with -2 standing for absent.
            int promotionId = args.getInt("promotionId");
            deeplinkPromoCode = args
                    .getString("promoCode");
            deeplinkDeliveryCode = args
                    .getString("deliveryCode");
            Log.d("promotionId: " + promotionId + ", deeplinkPromoCode: " + deeplinkPromoCode + ", deeplinkDeliveryCode: " + deeplinkDeliveryCode);
            int nextStep = flowState + 85;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    // The checkout form's layout (the one CheckoutFormBinding binds); inflateView inflates it.
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_takeaway_checkout;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        int zero = 2 % 2;
        // Scopes CheckoutFormViewModel to this fragment through viewModelFactory and gives it the
        // fragment, then inflates the layout with that model bound. The binding's lifecycle owner
        // is the view lifecycle, so LiveData-bound views stop updating once the view is destroyed.
        final CheckoutFormViewModel viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CheckoutFormViewModel.class);
        viewModel.getFragmentLiveData().setValue(this);
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, attachToRoot);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        View root = binding.getRoot();
        int step = flowState + 53;
        flowStep = step % 128;
        int parity = step % 2;
        return root;
    }

    // Control-flow counters; their parity selects some of the branches below.
    static int flowCounter;
    static int flowSeed = 1;

    public static final String OFFER_MENU_MODEL_KEY = "menu_offer_model";
    private LinearLayout checkoutContainer;
    private SwitchCompat asapSwitch;
    private SwitchCompat cutleryNumSwitch;
    TextView totalPriceView;
    private LinearLayout flexiblePriceLayout;
    private TextView promoCodeView;
    private View titlePromoCodeEditRemoveView;
    private TextView specialRequestCountView;
    private TextView promoCodePriceView;
    private View offerReminderLayout;
    private TextView offerReminderTitle;
    private ProgressBar offerReminderProgressBar;
    private View specialRequestCountLayout;
    private TextInputEditText specialRequestEdit;
    View promoCodeErrorLayout;
    private TextView promoCodeErrorText;
    private View placeOrderButton;
    private TextView asapDescView;
    private TextView asapTitleView;
    private View asapSeparator;
    private RelativeLayout asapLayout;
    private View editOrderItemView;
    private NestedScrollView scrollView;
    private TextView orderType;
    private TextView deliveryPickUpTime;
    private TextView deliveryPickUpLocationView;
    private TextView deliveryPickUpLocationDec;
    private View specialRequestContainer;
    private RelativeLayout pickTimeLayout;
    private TextView pickTimeView;
    private View pickUpLocationView;
    private TextInputLayout userNameLayout;
    private TextInputEditText userNameEdit;
    private View collapsedPhoneView;
    private View phoneNumberEmptyError;
    private View contactDetailsView;
    private AppCompatSpinner phoneCodeSpinner;
    private TextInputEditText phoneNumberEdit;
    private View ageWarningCheckBoxLayout;
    private CheckBox ageWarningCheckBox;
    private TextView ageWarning;
    private TextView tncView;
    private View cutleryNumLayout;
    private View voteWidgetTopMargin6;
    private View voteWidgetTopMargin13;
    private View voteWidgetTopMargin2;
    private TextView remarkView;


    Context context;
    TextView priceView;
    /**
     * Redeem endpoint that redeemCode calls. initView sets it per checkout type (delivery, party
     * food, takeaway or dine-in). loadData switches it back to the takeaway endpoint when the
     * POI's takeaway mode is on and the basket is not party food.
     */
    private TakeAwayManager.TakeAwayApiMethod promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;


    /**
     * Basket manager for this checkout, one of the DeliveryBasketManager, DineInBasketManager or
     * TakeAwayBasketManager singletons. It supplies the basket, the POI, the applied promo code
     * and the per-item flags, and bindCheckoutModel hands it each model it binds.
     */
    TakeAwayBasketManager checkoutConfig;


    /**
     * Finds the views, wires the listeners and configures the form for its checkout type, then
     * resolves the POI and finishes the activity when there is none. loadData reads poiModel and
     * the fields set here, and returns early while poiModel is null.
     */
    @Override
    public void initView() {
        int unusedRemainder = 2 % 2;
        int step = flowCounter + 67;
        flowSeed = step % 128;
        int stepParity = step % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The activity's pay layout stays hidden until submitCheckoutFormData makes it visible
        // again.
        activity.findViewById(R.id.pay_layout).setVisibility(View.GONE);
        // Chained assignments give several fields one view: scrollView, checkoutScrollView and
        // nestedScrollView are the same scroll view, so a scroll through any of them moves the
        // form. The same pattern repeats below for the name, phone, special request, cutlery and
        // promo views.
        nestedScrollView = checkoutScrollView = scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);
        tncTextView = tncView = (TextView) activity.findViewById(R.id.tnc);
        offerContainerView = offerReminderLayout = activity.findViewById(R.id.offer_reminder_layout);
        offerTextView = offerReminderTitle = (TextView) activity.findViewById(R.id.offer_reminder_title);
        offerDescView = remarkView = (TextView) activity.findViewById(R.id.remark);
        offerProgressBar = offerReminderProgressBar = (ProgressBar) activity.findViewById(R.id.offer_reminder_progress_bar);
        confirmOrderView = confirmButton = placeOrderButton = activity.findViewById(R.id.pay);
        subTotalView = priceView = (TextView) activity.findViewById(R.id.price);

        pickTimeLayout = (RelativeLayout) rootView.findViewById(R.id.pick_time_layout);
        pickupTimeView = pickTimeView = (TextView) rootView.findViewById(R.id.pick_time);

        deliveryPickUpContainer = asapLayout = (RelativeLayout) rootView.findViewById(R.id.relative_layout_asap);
        titleView = asapTitleView = (TextView) rootView.findViewById(R.id.text_view_asap_title);
        descriptionView = asapDescView = (TextView) rootView.findViewById(R.id.text_view_asap_desc);
        pickUpSection = asapSeparator = rootView.findViewById(R.id.view_asap_separator);
        urgentOrderSwitch = asapSwitch = (SwitchCompat) rootView.findViewById(R.id.switch_asap);
        pickUpTimeIcon = (ImageView) rootView.findViewById(R.id.image_view_pick_up_time_icon);

        orderType = (TextView) rootView.findViewById(R.id.order_type);
        pickUpTimeView = editOrderItemView = rootView.findViewById(R.id.edit_order_item);
        editItem = (TextView) rootView.findViewById(R.id.edit_item);
        checkoutContainer = (LinearLayout) rootView.findViewById(R.id.combol_set_items_layout);
        promoButton = pickUpLocationView = rootView.findViewById(R.id.layout_promo_code);

        // contactInputLayout, userNameLayout and phoneInputLayout are all the user name layout.
        // updateContactError puts the fill-contact error on it, and the name watcher clears it
        // again.
        contactInputLayout = userNameLayout = phoneInputLayout = (TextInputLayout) rootView.findViewById(R.id.user_name_layout);
        // deliveryCodeInput is this name field too, so isDeliveryCodeBlank tests the entered name;
        // saveUserInfo reads the same text through nameInput.
        nameInput = userNameInput = deliveryCodeInput = userNameEdit = (TextInputEditText) rootView.findViewById(R.id.user_name);

        contactView = collapsedPhoneView = rootView.findViewById(R.id.applicant_phone_promat_layout);
        phoneNumberEmptyError = rootView.findViewById(R.id.phone_number_empty_error);
        contactDetailsView = rootView.findViewById(R.id.applicant_phone_input_layout);
        phoneAreaLayout = phoneCodeLayout = rootView.findViewById(R.id.phono_code_layout);
        phoneCodeSpinner = (AppCompatSpinner) rootView.findViewById(R.id.phono_code);
        phoneCodeSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext()) - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(162)}, -1099337556, 1099337559, 162)).intValue());
        // phoneInput, phoneEditText, phoneNumberInput and phoneNumberEdit are one phone field.
        // Validation reads phoneInput, the verification result writes phoneEditText, and the
        // payment and verification intents read phoneNumberInput.
        phoneInput = phoneEditText = phoneNumberInput = phoneNumberEdit = (TextInputEditText) rootView.findViewById(R.id.phono_num);
        phoneErrorLayout = rootView.findViewById(R.id.phone_error_layout);
        phoneErrorMessage = (TextView) rootView.findViewById(R.id.phone_error_message);

        specialRequestView = specialRequestLayout = specialRequestContainer = rootView.findViewById(R.id.special_request_container);
        remarkInput = specialRequestInput = specialRequestEdit = textInput = (TextInputEditText) rootView.findViewById(R.id.special_request);
        specialRequestCountLayout = rootView.findViewById(R.id.special_request_count_layout);
        // ageWarningText is the special request counter, not the age text, and the special request
        // watcher writes its n/100 count here.
        ageWarningText = specialRequestCountView = (TextView) rootView.findViewById(R.id.special_request_count);
        noteView = cutleryNumLayout = rootView.findViewById(R.id.culery_num_layout);
        // cutlerySwitch, cutleryCheckBox and cutleryNumSwitch are one switch. The cutlery row
        // toggles cutlerySwitch, saveUserInfo saves cutleryCheckBox, and the payment intent reads
        // cutlerySwitch.
        cutlerySwitch = cutleryCheckBox = cutleryNumSwitch = (SwitchCompat) rootView.findViewById(R.id.culery_num_switch);

        context = rootView.getContext();
        // errorLayout and deliveryErrorText are the promo code error views. showDeliveryErrorText
        // and redeemCode's failure path fill them, and redeemCode shakes errorLayout when a promo
        // error closes the code dialog.
        errorLayout = promoCodeErrorLayout = rootView.findViewById(R.id.promo_code_error_layout);
        deliveryErrorText = promoCodeErrorText = (TextView) rootView.findViewById(R.id.promo_code_error_text);
        cancelView = buttonView = rootView.findViewById(R.id.remove_promo_code);
        totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
        priceTableContainer = flexiblePriceLayout = (LinearLayout) rootView.findViewById(R.id.flexible_price_layout);
        // discountView is the applied promo code row; onClick opens the reward detail of the
        // code's offer when a code is applied.
        discountView = promoCodeLayout = rootView.findViewById(R.id.promo_code_layout);
        // addressView is the promo code edit/remove title, and onClick treats it like the remove
        // button by requesting a new checkout.
        addressView = titlePromoCodeEditRemoveView = rootView.findViewById(R.id.title_promo_code_edit_remove);
        promoCodeNameText = promoCodeView = (TextView) rootView.findViewById(R.id.promo_code);
        promoCodePriceView = (TextView) rootView.findViewById(R.id.promo_code_price);

        // The content container stays hidden until bindCheckoutModel binds a response that has no
        // failed items.
        rootView.findViewById(R.id.container).setVisibility(View.GONE);
        billingRecyclerView = (RecyclerView) rootView.findViewById(R.id.offer_list);

        // Offers are listed vertically in a RecyclerView backed by MultiTypeAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billingRecyclerView.setLayoutManager(linearLayoutManager);

        offerAdapter = new MultiTypeAdapter();
        billingRecyclerView.setAdapter(offerAdapter);

        ageSeparator = rootView.findViewById(R.id.age_separate);
        ageWarningLayout = rootView.findViewById(R.id.age_warning_layout);
        paymentMethodLayout = rootView.findViewById(R.id.payment_method_layout);
        locationHintView = rootView.findViewById(R.id.location_hint_layout);
        ageDivider = rootView.findViewById(R.id.age_divider);
        promoCodeTagText = (TextView) rootView.findViewById(R.id.promo_code_tag);
        promoCodeHintView = rootView.findViewById(R.id.promo_code_hint);
        // footerView is the age check box row, so a tap anywhere in the row toggles the box.
        footerView = ageWarningCheckBoxLayout = rootView.findViewById(R.id.age_warning_check_box_layout);
        ageWarningCheckBox = (CheckBox) rootView.findViewById(R.id.age_warning_check_box);
        ageWarningCheckBox.setBackgroundResource(R.drawable.checkbox_cycler_o);
        ageWarning = (TextView) rootView.findViewById(R.id.age_warning);
        ageWarning.setText(R.string.takeaway_form_age_declare);

        deliveryPickUpTime = (TextView) rootView.findViewById(R.id.delivery_pick_up_time);
        addressLine3Text = deliveryPickUpLocationView = (TextView) rootView.findViewById(R.id.delivery_pick_up_location);
        addressDetailText = addressLabelView = deliveryPickUpLocationDec = (TextView) rootView.findViewById(R.id.delivery_pick_up_location_dec);

        sr2VoteWidget = voteWidget = (Sr2VoteWidget) rootView.findViewById(R.id.vote_widget_layout);
        pickUpSeparator = voteWidgetTopMargin6 = rootView.findViewById(R.id.vote_widget_layout_top_margin6);
        locationSeparator = voteWidgetTopMargin13 = rootView.findViewById(R.id.vote_widget_layout_top_margin13);
        bottomSeparator = voteWidgetTopMargin2 = rootView.findViewById(R.id.vote_widget_layout_top_margin2);
        voteWidget.setGotoLoginLauncher(activityResultLauncher);
        voteWidget.setShowLoading(loading -> {
            int unusedLoadingRemainder = 2 % 2;
            int loadingStep = flowSeed + 121;
            flowCounter = loadingStep % 128;
            if (loadingStep % 2 != 0) {
                isActive();
                throw null;
            }
            // Loading state is forwarded only while the fragment is active, so a widget callback
            // that arrives after the fragment has left does not touch the loading view.
            if (isActive()) {
                showLoadingView(loading);
                int shownStep = flowCounter + 107;
                flowSeed = shownStep % 128;
                int shownParity = shownStep % 2;
            }
            int endStep = flowSeed + 17;
            flowCounter = endStep % 128;
            if (endStep % 2 != 0) {
                int crash = 33 / 0;
            }
        });
        voteWidget.setGAScreenName(GAScreenNameEnum.TAKEAWAYCHECKOUT.getGaTagName());
        deliveryPickUpLayout = rootView.findViewById(R.id.delivery_pick_up_layout);
        // setUpListeners uses the views found above, so this call must stay after every
        // findViewById it relies on.
        setUpListeners();

        checkoutConfig = TakeAwayBasketManager.getInstance();


        Bundle argument = getArguments();
        // checkout_type picks the mode. takeaway/delivery and takeaway get their own branches, and
        // any other value takes the dine-in branch, including null or missing arguments. Example:
        // checkout_type dinein gets DineInBasketManager, hidden cutlery and special request rows,
        // the dine-in redeem endpoint and the dine-in progress drawable.
        if (argument != null && "takeaway/delivery".equals(argument.getString("checkout_type"))) {
            checkoutConfig = DeliveryBasketManager.getInstance();
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.GONE);
            orderType.setText(R.string.delivery_checkout_deliveryorder);
            cutleryNumLayout.setVisibility(View.VISIBLE);
            specialRequestContainer.setVisibility(View.VISIBLE);
            promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemDeliveryPromoCode;
            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.takeaway_offer_reminder));
        } else if (argument != null && "takeaway".equals(argument.getString("checkout_type"))) {
            checkoutConfig = TakeAwayBasketManager.getInstance();
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.VISIBLE);
            orderType.setText(R.string.takeaway_checkout_takeaway_order);
            cutleryNumLayout.setVisibility(View.VISIBLE);
            specialRequestContainer.setVisibility(View.VISIBLE);

            // Party food baskets redeem through the party food endpoint, and every other takeaway
            // basket uses the takeaway one.
            if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemPartyFoodPromoCode;
                int partyStep = flowCounter + 43;
                flowSeed = partyStep % 128;
                int partyParity = partyStep % 2;
            } else {
                promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
            }

            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.takeaway_offer_reminder));
        } else {
            checkoutConfig = DineInBasketManager.getInstance();
            rootView.findViewById(R.id.delivery_pick_up_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.pick_time_layout).setVisibility(View.GONE);
            orderType.setText(R.string.order_dine_in_order);
            cutleryNumLayout.setVisibility(View.GONE);
            specialRequestContainer.setVisibility(View.GONE);
            promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemDineinPromoCode;
            offerReminderProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.dine_offer_reminder));

            // A stored QR result whose dine-in info has a non-empty table name turns the order
            // type title into the table-number text.
            if (DineInBasketManager.getInstance().getDineQrCodeResult() != null) {
                DecodeDineQrCodeResultModel decodeDineQrCodeResultModel = DineInBasketManager.getInstance().getDineQrCodeResult();
                if (decodeDineQrCodeResultModel.poi != null) {
                    int poiStep = flowSeed + 7;
                    flowCounter = poiStep % 128;
                    if (poiStep % 2 != 0) {
                        PoiModel.TakeAwayInfo dineInInfo = decodeDineQrCodeResultModel.poi.dineInInfo;
                        throw null;
                    }
                    if (decodeDineQrCodeResultModel.poi.dineInInfo != null) {
                        int tableStep = flowSeed + 117;
                        flowCounter = tableStep % 128;
                        if (tableStep % 2 != 0) {
                            StringUtils.isEmpty(decodeDineQrCodeResultModel.poi.dineInInfo.tableName);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (!StringUtils.isEmpty(decodeDineQrCodeResultModel.poi.dineInInfo.tableName)) {
                            orderType.setText(getString(R.string.dinein_table_no, decodeDineQrCodeResultModel.poi.dineInInfo.tableName));
                        }
                    }
                }
            }
        }

        // The POI comes from the basket manager first, and from the poiModel argument only when
        // the manager has none.
        poiModel = checkoutConfig.getPoi();
        if (poiModel == null && argument != null) {
            int poiArgStep = flowCounter + 17;
            flowSeed = poiArgStep % 128;
            int poiArgParity = poiArgStep % 2;
            poiModel = (PoiModel) argument.getParcelable("poiModel");
        }

        // finish() only asks the activity to close and does not return, so return here to skip
        // the styling and loadOfferReminder() below while poiModel is null.
        if (poiModel == null) {
            activity.finish();
            return;
        }
        if (argument != null) {
            int argStep = flowCounter + 19;
            flowSeed = argStep % 128;
            int argParity = argStep % 2;
            if ("dinein".equals(argument.getString("checkout_type"))) {
                int dineInStep = flowSeed + 85;
                flowCounter = dineInStep % 128;
                int dineInParity = dineInStep % 2;
                // Dine-in uses the dinein_selector button and the o colours; every other mode
                // falls through to semi_o_selector and the or colours below.
                placeOrderButton.setBackgroundResource(R.drawable.dinein_selector);
                editItem.setTextColor(getResources().getColor(R.color.o));
                promoCodePriceView.setTextColor(getResources().getColor(R.color.o));
                promoCodeView.setTextColor(getResources().getColor(R.color.bgy));
                loadOfferReminder();
                // Returning here skips the takeaway styling below. Both paths end in
                // loadOfferReminder(), so each mode fills the offer menu exactly once.
                return;
            }
        }
        placeOrderButton.setBackgroundResource(R.drawable.semi_o_selector);
        editItem.setTextColor(getResources().getColor(R.color.or));
        promoCodePriceView.setTextColor(getResources().getColor(R.color.or));
        promoCodeView.setTextColor(getResources().getColor(R.color.bgy));
        loadOfferReminder();
    }
    public static final int FORM_REQUEST_CODE = 1110;
    public static final int CHECKOUT_REQUEST_CODE = 10001;
    public static final int SEPARATOR_STATE = 4;
    static int lastState;
    private View locationHintView;
    private View pickUpTimeView;
    private View contactView;
    private View addressView;
    private View cancelView;
    private View noteView;
    private View confirmOrderView;
    private View discountView;
    private TextInputEditText remarkInput;
    private View phoneAreaLayout;

    private View specialRequestView;

    private View pickUpSeparator;
    private View locationSeparator;
    private View bottomSeparator;


    /**
     * Takeaway promo endpoint default; redeem calls use promoCodeApiMethod.
     */
    private TakeAwayManager.TakeAwayApiMethod apiMethod
            = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
    TakeAwayBasketManager orderManager;
    String defaultRegionValue;
    boolean hideUserInfo = false;

    /**
     * Fills the form's static data once the views exist: phone areas, currency, special request
     * and user info visibility. It then shows the loading view, starts the first checkout request
     * and loads the vote widget.
     */
    @Override
    public void loadData() {
        Context context = getContext();
        // Returns early while the fragment has no context, or no POI (initView has then finished
        // the activity), before any view or manager is touched.
        if (context == null || poiModel == null)
            return;
        RegionManager regionManager = RegionManager.getInstance(context);
        // Phone areas cached by RegionManager. An empty or null list makes populateCheckoutForm
        // fetch them from the server instead.
        phoneAreaList = regionManager.getPhoneAreaList();
        Bundle bundle = getArguments();
        // Writes the takeaway default into the arguments bundle itself, so later readers of
        // checkout_type, such as sendGaEvent and submitCheckoutForm, see it.
        if (bundle != null && bundle.getString("checkout_type") == null) {
            bundle.putString("checkout_type", "takeaway");
        }
        // poiModel is non-null after the early return, so the region always comes from the POI
        // here.
        int regionId = poiModel != null ? poiModel.regionId : mRegionID;
        String regionValue = regionManager.getRegionValue(regionId);
        defaultRegionValue = regionValue;
        // currencySymbol and pricePrefix hold the same symbol. Item rows and offer hints use
        // currencySymbol, while redeemCode's total and minimum-amount message use pricePrefix.
        pricePrefix = currencySymbol = regionManager.getCurrencySymbol(regionId);

        if (poiModel != null && poiModel.takeAwayInfo != null) {
            // A POI with takeaway mode on redeems through the takeaway endpoint unless the basket
            // is party food, which overrides the dine-in endpoint initView may have chosen.
            if ((poiModel.takeAwayInfo.takeAwayMode > 0)) {
                if (TakeAwayBasketManager.getInstance().getTakeawayType() != TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                    promoCodeApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
                }
            }
        }


        // The special request row is hidden when the info for the current mode disables remarks.
        // With no info for that mode, the row keeps the visibility initView gave it.
        if (bundle != null && "dinein".equals(bundle.getString("checkout_type"))) {
            if (poiModel != null && poiModel.dineInInfo != null) {
                if (!poiModel.dineInInfo.isEnableRemark()) {
                    Log.d("DineIn hided special request");
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        } else if (bundle != null && "takeaway/delivery".equals(bundle.getString("checkout_type"))) {
            Log.d("Delivery hided special request");
            if (poiModel != null && poiModel.deliveryInfo != null) {
                if (!poiModel.deliveryInfo.isEnableRemark()) {
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        } else {
            Log.d("Takeaway hided special request");
            if (poiModel != null && poiModel.takeAwayInfo != null) {
                if (!poiModel.takeAwayInfo.isEnableRemark()) {
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        }

        // User info is hidden only for dine-in, and a full-service dine-in POI shows it again.
        // Example: dine-in at a full-service POI shows the name and phone section and fills it
        // through populateCheckoutForm.
        hideUserInfo = (bundle != null && "dinein".equals(bundle.getString("checkout_type")));
        if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
            hideUserInfo = false;
        }
        if (!hideUserInfo) {
            rootView.findViewById(R.id.takeaway_checkout_form_user_info_item).setVisibility(View.VISIBLE);
            populateCheckoutForm();
        } else {
            rootView.findViewById(R.id.takeaway_checkout_form_user_info_item).setVisibility(View.GONE);
        }

        boolean isPickUpLayoutVisible = bundle != null && "takeaway/delivery".equals(bundle.getString("checkout_type"));


        // The loading view stays up until a response handler hides it.
        showLoadingView(View.VISIBLE);
        retryCheckoutForm();

        // The vote widget data is keyed by POI id, region and the region's country.
        voteWidget.getVoteWidgetData(VoteWidgetSourceEnum.Takeaway.getValue(), poiModel.poiId, regionManager.getCountryId(regionId), regionId);
    }

    /**
     * Case 5 tracks the checkout screen for takeaway and dine-in, never for delivery. The screen
     * name is the GA tag followed by the POI id, and any exception is logged rather than thrown,
     * so tracking cannot break the resume.
     */
    private static Object sendGaEvent(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        try {
            boolean isDineIn = false;
            Bundle bundle = checkoutFormFragment.getArguments();
            if (bundle == null || !"takeaway/delivery".equals(bundle.getString("checkout_type"))) {
                if (bundle != null && "dinein".equals(bundle.getString("checkout_type"))) {
                    isDineIn = true;
                }
                int pid;
                if (checkoutFormFragment.checkoutModel != null) {
                    pid = checkoutFormFragment.checkoutModel.poiId;
                } else {
                    // Before the first response is bound, the POI id comes from the basket
                    // manager.
                    pid = checkoutFormFragment.checkoutConfig.getPoiId();
                }
                Context context = checkoutFormFragment.getContext();
                StringBuilder sb = new StringBuilder();
                // Example: a dine-in checkout for POI 42 is tracked as the self-order checkout tag
                // with 42 appended.
                sb.append(isDineIn ? GAScreenNameEnum.SELFORDERCHECKOUT.getGaTagName() : GAScreenNameEnum.TAKEAWAYCHECKOUT.getGaTagName());
                sb.append(pid);
                AnalyticsTracker.getInstance().trackScreen(context, sb.toString());
            }
        } catch (Exception e) {
            Log.e("Error on GA", e);
        }

        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Selector 5 runs sendGaEvent, so the screen is tracked every time the form resumes.
        invokeStep(new Object[]{this}, 835970382, -835970377, System.identityHashCode(this));
    }

    @Override
    public void onDestroyView() {
        // Unbinding detaches the binding from its views. Nulling it makes later readers, such as
        // bindCheckoutModel and redeemCode, skip the view model instead of using a stale one.
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
        binding = null;
    }

    /**
     * Attaches click, focus, text and layout listeners, so every view it touches must already have
     * been found by initView.
     */
    private void setUpListeners() {
        noteView.setOnClickListener(this);
        phoneAreaLayout.setOnClickListener(this);

        phoneCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection undoes a phone error by showing the separators and hiding the error,
                // and records the chosen area; selector 4 then stores the area code. Example: an
                // area with code 44 and id 3 leaves phoneAreaCode 44 and phoneAreaCodeId 3.
                CheckoutFormFragment.access$10200(CheckoutFormFragment.this).findViewById(R.id.separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.access$10700(CheckoutFormFragment.this).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.this.phoneErrorLayout.setVisibility(View.GONE);
                CheckoutFormFragment.this.phoneCodeSpinner.setSelection(position);
                PhoneAreaModel phoneArea = CheckoutFormFragment.this.phoneAreaAdapter.getPhoneArea(position);
                CheckoutFormFragment.access$11200(CheckoutFormFragment.this, phoneArea);
                int countCode = CheckoutFormFragment.access$12000(CheckoutFormFragment.this).phoneAreaCode;
                ((Integer) invokeStep(new Object[]{CheckoutFormFragment.this, Integer.valueOf(countCode)}, -565239239, 565239243, countCode)).intValue();
                // pendingRequestCode and phoneAreaCodeId both take the area id. saveUserInfo reads
                // the first, and the payment and verification intents read the second.
                CheckoutFormFragment.this.pendingRequestCode =
                        CheckoutFormFragment.access$12000(CheckoutFormFragment.this).phoneAreaCodeId;
                CheckoutFormFragment.this.phoneAreaCodeId = CheckoutFormFragment.this.pendingRequestCode;
                CheckoutFormFragment.this.phoneAreaCode = countCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the name field clears any fill-contact error on its layout.
                CheckoutFormFragment.access$12100(CheckoutFormFragment.this).setErrorEnabled(false);
                CheckoutFormFragment.access$12100(CheckoutFormFragment.this).setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the phone field hides the phone error and restores the two separators
                // that validatePhoneNumber hides.
                CheckoutFormFragment.this.phoneErrorLayout.setVisibility(View.GONE);
                CheckoutFormFragment.access$9500(CheckoutFormFragment.this).findViewById(R.id.separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.access$9600(CheckoutFormFragment.this).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // On each change, selector 26 returns the special request field and its background is
            // removed, then the age layout is made visible.
            @Override
            public void afterTextChanged(Editable s) {
                ((TextInputEditText) invokeStep(new Object[]{CheckoutFormFragment.this},
                        1383618077, -1383618051, (int) System.currentTimeMillis())).setBackground(null);
                CheckoutFormFragment.access$9700(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                // With the payment method layout gone, the age info and the age divider (selector
                // 11) are hidden and the age separator is shown instead.
                if (CheckoutFormFragment.access$9800(CheckoutFormFragment.this).getVisibility() == View.GONE) {
                    CheckoutFormFragment.access$9900(CheckoutFormFragment.this).setVisibility(View.GONE);
                    ((View) invokeStep(new Object[]{CheckoutFormFragment.this},
                            1634453212, -1634453201, (int) System.currentTimeMillis())).setVisibility(View.GONE);
                    CheckoutFormFragment.access$10000(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                }
                // The counter text is the field's length over 100; for example, hello gives 5/100.
                CheckoutFormFragment.access$10100(CheckoutFormFragment.this).setText(
                        ((TextInputEditText) invokeStep(new Object[]{CheckoutFormFragment.this},
                                1383618077, -1383618051, (int) System.currentTimeMillis())).getText().toString().length()
                                + "/100");
            }
        });

        // Every row below is routed through onClick by view id, and the name and phone fields
        // validate when they lose focus.
        footerView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        confirmOrderView.setOnClickListener(this);
        pickUpLocationView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        discountView.setOnClickListener(this);
        nameInput.setOnFocusChangeListener(this);
        phoneInput.setOnFocusChangeListener(this);

        pickUpTimeView.setOnClickListener(this);

        // The delivery time and location rows are looked up by id here rather than kept in fields.
        rootView.findViewById(R.id.delivery_pick_up_time_layout).setOnClickListener(this);

        rootView.findViewById(R.id.delivery_pick_up_location_layout).setOnClickListener(this);

        // Keeps the form content clear of the pay layout at the bottom of the screen.
        View footer = getActivity().findViewById(R.id.pay_layout);
        footer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // isHasPickUpLayout is true when the pickup layout is gone. Only when the vote widget
            // is gone too does the bottom padding add the amount CommonUtils.dispatch gives for
            // 10; otherwise it adds the amount for 0, on top of the pay layout's height. This runs
            // on every layout pass.
            boolean isHasPickUpLayout = deliveryPickUpLayout.getVisibility() == View.GONE;
            boolean voteLayout = voteWidget.getVisibility() == View.GONE;
            if (isHasPickUpLayout & voteLayout) {
                rootView.findViewById(R.id.content_layout).setPadding(
                        0,
                        0,
                        0,
                        footer.getHeight() + (int) CommonUtils.dispatch(new Object[]{getContext(), 10}, -1099337556, 1099337559, 10)
                );
            } else {
                rootView.findViewById(R.id.content_layout).setPadding(
                        0,
                        0,
                        0,
                        footer.getHeight() + (int) CommonUtils.dispatch(new Object[]{getContext(), 0}, -1099337556, 1099337559, 0)
                );
            }

        });

        deliveryPickUpLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Picks which vote-widget spacer shows. With the pickup layout visible, only the
            // top-margin-6 spacer shows. Otherwise, with a visible special request row, the
            // top-margin-13 spacer follows the location hint; without that row, the top-margin-2
            // spacer shows.
            if (deliveryPickUpLayout.getVisibility() == View.VISIBLE) {
                pickUpSeparator.setVisibility(View.VISIBLE);
                bottomSeparator.setVisibility(View.GONE);
                locationSeparator.setVisibility(View.GONE);
            } else {
                pickUpSeparator.setVisibility(View.GONE);
                if (specialRequestView.getVisibility() == View.VISIBLE) {
                    bottomSeparator.setVisibility(View.GONE);
                    if (locationHintView.getVisibility() == View.VISIBLE) {
                        locationSeparator.setVisibility(View.VISIBLE);
                    } else {
                        locationSeparator.setVisibility(View.GONE);
                    }
                } else {
                    bottomSeparator.setVisibility(View.VISIBLE);
                    locationSeparator.setVisibility(View.GONE);
                }
            }
        });
    }

    static int stepA, stepB = 1;
    public static final String HIDE_USER_INFO_EXTRA = "is_hide_user_info";
    public static final String DELIVERY_CODE_EXTRA = "deliveryCode";
    public static final String CARD_INFO_MODEL_EXTRA = "cardInfoModel";
    public static final String WALKING_DISTANCE_MODEL_EXTRA = "walking_distance_model";
    public static final int REQUEST_LIMIT = 5;
    public static final int PROMO_REQUEST = 2;
    String currencySymbol;
    private TextView pickupTimeView;

    TakeAwayBasketManager cartManager;
    private boolean showPhoneAreaAfterLoad;
    private TextView descriptionView;
    private TextView titleView;
    private TextView subTotalView;
    private LinearLayout priceTableContainer;
    private SwitchCompat cutlerySwitch;
    boolean promoLoginPending = false;

    private boolean loginRedirectPending = false;

    @Override
    public void onClick(View view) {
        // Clicks are handled under the fragment lock, the same lock the launch methods take, so a
        // click cannot interleave with a launch's in-flight check.
        synchronized (this){
            switch (view.getId()) {
                case R.id.promo_code_layout:
                    // With a code applied, the promo row opens that code's reward detail; with
                    // none, the tap does nothing.
                    if (checkoutConfig.getCheckoutCode() != null) {
                        applyOffer(checkoutConfig.getCheckoutCode().offerId);
                    }
                    break;

                case R.id.layout_promo_code:
                    // Guests go to phone verification first unless promoLoginPending is set, and
                    // loginRedirectPending records that the redirect happened.
                    if (AuthStore.getIsGuest() && !promoLoginPending) {
                        loginRedirectPending = true;
                        startPhoneVerificationActivity(PhoneVerificationActivity.class);
                    } else {
                        showPromoCodeDialog();
                    }
                    break;

                case R.id.title_promo_code_edit_remove:
                case R.id.remove_promo_code:
                    // Both the edit/remove title and the remove button run selector 13, a new
                    // checkout request with (true, false).
                    invokeStep(new Object[]{this, Boolean.valueOf(true), Boolean.valueOf(false)}, 200754956, -200754943, System.identityHashCode(this));
                    break;

                case R.id.pay:
                    // An unticked age box shows a snackbar and moves the box into view instead of
                    // placing the order. Otherwise selector 3, handleDeliveryLocation, checks the
                    // address and contact fields.
                    if (showAgeCheckAndScroll()) {
                        break;
                    }
                    invokeStep(new Object[]{this}, 942431601, -942431598, System.identityHashCode(this));
                    break;

                case R.id.phono_code_layout:
                    // With no areas loaded yet, the tap is remembered, so loadPhoneAreaCodes opens
                    // the spinner once the list arrives.
                    if (phoneAreaList != null && !phoneAreaList.isEmpty()) {
                        phoneCodeSpinner.performClick();
                    } else {
                        showPhoneAreaAfterLoad = true;
                        loadPhoneAreaCodes();
                    }
                    break;

                case R.id.applicant_phone_promat_layout:
                    // Expands the collapsed phone prompt into the area code and number inputs.
                    collapsedPhoneView.setVisibility(View.GONE);
                    contactDetailsView.setVisibility(View.VISIBLE);
                    break;

                case R.id.age_warning_check_box_layout:
                    ageWarningCheckBox.setChecked(!ageWarningCheckBox.isChecked());
                    break;

                case R.id.culery_num_layout:
                    cutlerySwitch.setChecked(!cutlerySwitch.isChecked());
                    break;

                case R.id.delivery_pick_up_time_layout:
                    // defaultShowTimePicker tells openBasket to open the delivery basket with the
                    // time picker, and retryCheckoutForm resets it.
                    defaultShowTimePicker = true;
                    openBasket();
                    break;

                case R.id.delivery_pick_up_location_layout:
                    openDeliveryAddressMap();
                    break;

                case R.id.edit_order_item:
                    openBasket();
                    break;

                case R.id.btn_delivery_code:
                    showDeliveryCodeDialog();
                    break;
                case R.id.layout_delivery_code:
                    // Edit reopens the delivery code dialog, and delete runs refreshFormState, a
                    // new checkout request.
                    showChooseOperationDialog(getString(R.string.takeaway_deliverycode_editdelete), getString(R.string.takeaway_deliverycode_edit), getString(R.string.takeaway_deliverycode_delete),
                            v -> {
                                int i = 2 % 2;
                                int i1 = stepA + 9;
                                stepB = i1 % 128;
                                int i2 = i1 % 2;
                                showDeliveryCodeDialog();
                                int i3 = stepA + 59;
                                stepB = i3 % 128;
                                if (i3 % 2 == 0) {
                                    throw null;
                                }
                            }, v -> {
                                int i = 2 % 2;
                                int i1 = stepB + 115;
                                stepA = i1 % 128;
                                int i2 = i1 % 2;
                                refreshFormState();
                                int i3 = stepB + 71;
                                stepA = i3 % 128;
                                if (i3 % 2 != 0) {
                                    throw null;
                                }
                            });
                    break;

                // Removing the delivery code also requests a new checkout through
                // refreshFormState.
                case R.id.btn_remove_delivery_code:
                    refreshFormState();
                    break;
            }
        }
    }

    /**
     * Rebuilds the summary from checkoutModel: pickup time, ASAP row, one row per successful item
     * with its modifiers and combo items, the price table, the total and the subtotal. While
     * checkoutModel is null it only clears the price table.
     */
    private void populateCheckoutDetails() {
        int i = 2 % 2;
        int i1 = stepB + 25;
        stepA = i1 % 128;
        int i2 = i1 % 2;
        // Cleared first, so repeated calls never stack price rows.
        priceTableContainer.removeAllViews();
        TakeAwayCheckOutModel checkoutModel = this.checkoutModel;
        if (checkoutModel != null) {
            int i3 = stepA + 9;
            stepB = i3 % 128;
            if (i3 % 2 == 0) {
                billingModel = checkoutModel.billing;
                pickupTimeView.setText(this.checkoutModel.pickupTimeText);
                UrgentOrderOption urgentOrderOption = this.checkoutModel.urgentOrderOption;
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            billingModel = checkoutModel.billing;
            pickupTimeView.setText(this.checkoutModel.pickupTimeText);
            // An urgent-order option that exists and is enabled fills the ASAP title and
            // description; otherwise selector 8 hides the ASAP row.
            if (this.checkoutModel.urgentOrderOption != null && this.checkoutModel.urgentOrderOption.getStatus()) {
                int i4 = stepA + 71;
                stepB = i4 % 128;
                if (i4 % 2 == 0) {
                    titleView.setText(this.checkoutModel.urgentOrderOption.getTitle());
                    descriptionView.setText(this.checkoutModel.urgentOrderOption.getDesc());
                    int i5 = 68 / 0;
                } else {
                    titleView.setText(this.checkoutModel.urgentOrderOption.getTitle());
                    descriptionView.setText(this.checkoutModel.urgentOrderOption.getDesc());
                }
            } else {
                invokeStep(new Object[]{this}, -1637171470, 1637171478, System.identityHashCode(this));
            }
            deliveryPickUpTime.setText(this.checkoutModel.pickupTimeText);
            if (this.checkoutModel.successfulItems != null) {
                int i4 = stepA + 97;
                stepB = i4 % 128;
                int i5 = i4 % 2;
                if (!this.checkoutModel.successfulItems.isEmpty()) {
                    LayoutInflater from = LayoutInflater.from(getContext());
                    checkoutContainer.setVisibility(View.VISIBLE);
                    checkoutContainer.removeAllViews();
                    // Each successful item gets a freshly inflated row, and null entries are
                    // skipped. The container is cleared just before, so a redraw replaces the rows
                    // instead of adding to them.
                    for (MenuCateGoryModel.MenuItemModel next : this.checkoutModel.successfulItems) {
                        if (next == null) {
                            continue;
                        }
                        View inflate = from.inflate(R.layout.takeaway_checkout_combol_set_item_layout, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.combol_count);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.combol_price);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.combol_items_layout);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.combol_title);
                        TextView textView4 = (TextView) inflate.findViewById(R.id.combol_set_modifier);
                        View findViewById = inflate.findViewById(R.id.error_layout);
                        List<MenuCateGoryModel.ComboSetModel> list = next.comboSet;
                        textView.setText(next.quantity + "x");
                        String str;
                        double unitPrice;
                        // Only a positive unit price is shown after the name. A free item shows
                        // its name alone and its price starts at 0.
                        if (next.unitPrice > 0.0d) {
                            str = currencySymbol + FormatUtils.formatDecimalAuto(next.unitPrice);
                            unitPrice = next.unitPrice;
                        } else {
                            str = "";
                            unitPrice = 0.0d;
                        }
                        if (!StringUtils.isEmpty(str)) {
                            String str2 = next.name + " " + str;
                            SpannableString spannableString = new SpannableString(str2);
                            // The whole title gets the BR18N style, and the price part is then
                            // overlaid with DGY15N.
                            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BR18N), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int indexOf = str2.indexOf(str);
                            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.DGY15N), indexOf, str.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView3.setText(spannableString);
                        } else {
                            textView3.setText(next.name);
                        }
                        if (next.modifiers != null) {
                            int i6 = stepB + 33;
                            stepA = i6 % 128;
                            int i7 = i6 % 2;
                            if (!next.modifiers.isEmpty()) {
                                textView4.setVisibility(View.VISIBLE);
                                StringBuilder sb = new StringBuilder();
                                // Modifier names are joined with commas, and priced modifiers get
                                // (+symbol amount) or (-symbol amount) using the absolute value.
                                // Their prices are summed into d. Example: Cheese at 5 and No
                                // sauce at -2 add 3 to the unit price.
                                Iterator<MenuCateGoryModel.MenuItemModel.ModifierModel> it = next.modifiers.iterator();
                                double d = 0.0d;
                                while (it.hasNext()) {
                                    int i8 = stepA + 71;
                                    stepB = i8 % 128;
                                    MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel;
                                    if (i8 % 2 == 0) {
                                        modifierModel = it.next();
                                        List<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel> modifierItems = modifierModel.modifierItems;
                                        int i9 = 51 / 0;
                                        if (modifierItems == null) {
                                            continue;
                                        }
                                    } else {
                                        modifierModel = it.next();
                                        if (modifierModel.modifierItems == null) {
                                            continue;
                                        }
                                    }
                                    if (!modifierModel.modifierItems.isEmpty()) {
                                        for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel : modifierModel.modifierItems) {
                                            if (modifierItemModel != null) {
                                                if (sb.length() != 0) {
                                                    sb.append(", ");
                                                }
                                                sb.append(modifierItemModel.name);
                                                if (modifierItemModel.unitPrice != 0.0d) {
                                                    d += modifierItemModel.unitPrice;
                                                    double abs = modifierItemModel.unitPrice;
                                                    if (modifierItemModel.unitPrice > 0.0d) {
                                                        sb.append(" (+");
                                                    } else {
                                                        abs = Math.abs(abs);
                                                        sb.append(" (-");
                                                    }
                                                    sb.append(currencySymbol);
                                                    sb.append(FormatUtils.formatDecimalAuto(abs));
                                                    sb.append(")");
                                                }
                                            }
                                        }
                                    }
                                }
                                // The unit price now includes the item's own modifiers; combo
                                // items are added below.
                                unitPrice += d;
                                if (sb.length() > 0) {
                                    textView4.setVisibility(View.VISIBLE);
                                    textView4.setText(sb.toString());
                                } else {
                                    textView4.setVisibility(View.GONE);
                                }
                            } else {
                                textView4.setVisibility(View.GONE);
                            }
                        } else {
                            textView4.setVisibility(View.GONE);
                        }
                        if (list != null && !list.isEmpty()) {
                            int i6 = stepA + 103;
                            stepB = i6 % 128;
                            if (i6 % 2 == 0) {
                                list.iterator();
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            // Each combo item adds its own positive price plus its modifiers,
                            // times its quantity. Example: base 30, modifier +5, and a combo item
                            // at +4 with a +1 modifier and quantity 2 give 30 + 5 + (4 + 1) x 2 =
                            // 45 per unit.
                            for (MenuCateGoryModel.ComboSetModel comboSetModel : list) {
                                if (comboSetModel == null || comboSetModel.comboItems == null || comboSetModel.comboItems.isEmpty()) {
                                    continue;
                                }
                                for (MenuCateGoryModel.ComboItemModel comboItemModel : comboSetModel.comboItems) {
                                    if (comboItemModel == null) {
                                        continue;
                                    }
                                    View inflate2 = from.inflate(R.layout.takeaway_combol_item, null);
                                    TextView textView5 = (TextView) inflate2.findViewById(R.id.subItemName);
                                    TextView textView6 = (TextView) inflate2.findViewById(R.id.subItemDesc);
                                    textView5.append("- ");
                                    textView5.append(comboItemModel.name);
                                    double d;
                                    if (comboItemModel.unitPrice > 0.0d) {
                                        textView5.append(" (+");
                                        textView5.append(currencySymbol);
                                        textView5.append(FormatUtils.formatDecimalAuto(comboItemModel.unitPrice));
                                        textView5.append(") ");
                                        d = comboItemModel.unitPrice + 0.0d;
                                    } else {
                                        d = 0.0d;
                                    }
                                    if (comboItemModel.quantity > 1) {
                                        textView5.append(" x ");
                                        textView5.append(String.valueOf(comboItemModel.quantity));
                                    }
                                    if (comboItemModel.modifiers != null && !comboItemModel.modifiers.isEmpty()) {
                                        textView6.setVisibility(View.VISIBLE);
                                        StringBuilder sb2 = new StringBuilder();
                                        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel2 : comboItemModel.modifiers) {
                                            if (modifierModel2.modifierItems != null && !modifierModel2.modifierItems.isEmpty()) {
                                                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel2 : modifierModel2.modifierItems) {
                                                    if (modifierItemModel2 != null) {
                                                        int i7 = stepB + 9;
                                                        stepA = i7 % 128;
                                                        int i8 = i7 % 2;
                                                        if (sb2.length() != 0) {
                                                            sb2.append(", ");
                                                        }
                                                        sb2.append(modifierItemModel2.name);
                                                        if (modifierItemModel2.unitPrice != 0.0d) {
                                                            d += modifierItemModel2.unitPrice;
                                                            double abs2 = modifierItemModel2.unitPrice;
                                                            if (abs2 > 0.0d) {
                                                                sb2.append(" (+");
                                                            } else {
                                                                abs2 = Math.abs(abs2);
                                                                sb2.append(" (-");
                                                            }
                                                            sb2.append(currencySymbol);
                                                            sb2.append(FormatUtils.formatDecimalAuto(abs2));
                                                            sb2.append(")");
                                                        }
                                                    }
                                                }
                                            }
                                            textView6.setText(sb2.toString());
                                        }
                                    } else {
                                        textView6.setVisibility(View.GONE);
                                    }
                                    linearLayout.addView(inflate2);
                                    unitPrice += d * comboItemModel.quantity;
                                }
                            }
                        }
                        textView2.setVisibility(View.VISIBLE);
                        // Line price is unit price times quantity; with the example above and
                        // quantity 2 the row shows 90.
                        textView2.setText(currencySymbol + FormatUtils.formatDecimalAuto(unitPrice * next.quantity));
                        // Items the basket flags as price-changed show their error layout in place
                        // of the separator.
                        TakeAwayCartItem cartItem = checkoutConfig.findItem(next.referenceId);
                        if (cartItem != null && cartItem.isShowPriceChanged) {
                            inflate.findViewById(R.id.combol_items_layout_separate).setVisibility(View.GONE);
                            findViewById.setVisibility(View.VISIBLE);
                        } else {
                            findViewById.setVisibility(View.GONE);
                            inflate.findViewById(R.id.combol_items_layout_separate).setVisibility(View.VISIBLE);
                        }
                        checkoutContainer.addView(inflate);
                    }
                }
            }
            if (this.checkoutModel.billing != null) {
                if (this.checkoutModel.billing.billingDetails != null) {
                    Iterator<TakeAwayCheckOutModel.BillingModel.BillingDetailModel> it4 = this.checkoutModel.billing.billingDetails.iterator();
                    int i4 = stepB + 33;
                    stepA = i4 % 128;
                    int i5 = i4 % 2;
                    while (it4.hasNext()) {
                        TakeAwayCheckOutModel.BillingModel.BillingDetailModel next2 = it4.next();
                        // Promo code and offer lines are left out of the price table, because they
                        // appear in the promo row and the offer list.
                        if (next2 != null && next2.type != BillingDetailItemEnum.BillingPriceTypePromoCode.value()
                                && next2.type != BillingDetailItemEnum.BillingPriceTypeOffer.value()) {
                            View inflate3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_flexible_price_table, priceTableContainer, false);
                            ((TextView) inflate3.findViewById(R.id.title)).setText(next2.name);
                            ((TextView) inflate3.findViewById(R.id.price)).setText(next2.tag);
                            priceTableContainer.addView(inflate3);
                        }
                    }
                }
                TakeAwayCheckOutModel.BillingModel billingModel2 = this.checkoutModel.billing;
                // The total shows the final price, and the activity's price view shows the
                // subtotal.
                totalPriceView.setText(currencySymbol + FormatUtils.formatDecimalAuto(this.checkoutModel.billing.finalPrice));
                subTotalView.setText(currencySymbol + FormatUtils.formatDecimalAuto(billingModel2.subTotalPrice));
            }
        }
    }

    /**
     * Shows the response's offers as TakeawayOfferItem rows in the or colour, or hides the list
     * when the offers are null or empty.
     */
    private void updateOfferList(final TakeAwayCheckOutModel.BillingModel billingModel) {
        int i = 2 % 2;
        if (billingModel.offers != null) {
            int i1 = stepB + 53;
            stepA = i1 % 128;
            if (i1 % 2 != 0) {
                int size = billingModel.offers.size();
                int i2 = 12 / 0;
                if (size <= 0) {
                    billingRecyclerView.setVisibility(View.GONE);
                    return;
                }
            } else if (billingModel.offers.size() <= 0) {
                billingRecyclerView.setVisibility(View.GONE);
                return;
            }
            // The adapter is cleared first, so a new response replaces the offers instead of
            // appending to them.
            offerAdapter.clearItems();
            for (TakeAwayCheckOutModel.BillingModel.OfferModel offerModel : billingModel.offers) {
                offerAdapter.addItem(new TakeawayOfferItem(offerModel, R.color.or));
                int i4 = stepB + 125;
                stepA = i4 % 128;
                int i5 = i4 % 2;
            }
            offerAdapter.notifyDataSetChanged();
            if (offerAdapter.getAdapterItems().size() > 0) {
                int i6 = stepA + 9;
                stepB = i6 % 128;
                if (i6 % 2 == 0) {
                    billingRecyclerView.setVisibility(1);
                    return;
                }
                billingRecyclerView.setVisibility(View.VISIBLE);
                return;
            }
            billingRecyclerView.setVisibility(View.GONE);
            return;
        }
        billingRecyclerView.setVisibility(View.GONE);
    }
    private static final int DELIVERY_PROMPT_REQUEST_CODE = 10010;
    static int sequenceCounter;

    static int sequenceState = 1;

    public static final int OPTION_TWO = 2;
    public static final String TAKEAWAY_PARTY_FOOD_PATH = "takeaway/partyfood";
    private TextInputEditText specialRequestInput;
    private SwitchCompat urgentOrderSwitch;
    private TextView tncTextView;

    private int selectedPhoneAreaCode;
    private PhoneAreaCodeAdapter phoneAreaAdapter;
    private boolean pendingSpinnerClick;

    /**
     * Populate checkout form information, which is retrieved from
     * the checkout data model
     */
    final void populateCheckoutForm() {
        int i = 2 % 2;
        TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPerson;
        // Contact details start from the response's contact person, when there is one.
        if (checkoutModel != null && checkoutModel.detail != null && checkoutModel.detail.contactPerson != null) {
            contactPerson = checkoutModel.detail.contactPerson;
        } else {
            int counter = sequenceCounter + 33;
            sequenceState = counter % 128;
            int parity = counter % 2;
            contactPerson = null;
        }
        // Saved form data wins field by field. A non-empty saved name or phone replaces the
        // response's value, and a saved phone brings its area code and id with it. Example:
        // response name A with saved name B shows B.
        if (CheckoutFormDataCache.getInstance().getFormData() != null) {
            EmenuCheckoutFormDataModel formData = CheckoutFormDataCache.getInstance().getFormData();
            if (CheckoutFormDataCache.getInstance().getFormData().contactPersonModel != null) {
                TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel savedContact = CheckoutFormDataCache.getInstance().getFormData().contactPersonModel;
                if (contactPerson == null) {
                    contactPerson = savedContact;
                } else {
                    if (!StringUtils.isEmpty(savedContact.name)) {
                        contactPerson.name = savedContact.name;
                    }
                    if (!StringUtils.isEmpty(savedContact.phone)) {
                        int counter = sequenceState + 83;
                        sequenceCounter = counter % 128;
                        if (counter % 2 != 0) {
                            contactPerson.phone = savedContact.phone;
                            contactPerson.phoneAreaCode = savedContact.phoneAreaCode;
                            contactPerson.phoneAreaCodeId = savedContact.phoneAreaCodeId;
                            throw null;
                        }
                        contactPerson.phone = savedContact.phone;
                        contactPerson.phoneAreaCode = savedContact.phoneAreaCode;
                        contactPerson.phoneAreaCodeId = savedContact.phoneAreaCodeId;
                    }
                }
            }
            if (!StringUtils.isEmpty(formData.specialReques)) {
                specialRequestInput.setText(formData.specialReques);
            }
            // The cutlery and urgent switches follow the saved data even when the saved value is
            // false.
            cutlerySwitch.setChecked(formData.hasCutlery);
            urgentOrderSwitch.setChecked(formData.isUrgentOrder);
        }
        if (contactPerson != null) {
            if (!StringUtils.isEmpty(contactPerson.name)) {
                nameInput.setText(contactPerson.name);
            }
            // A known phone expands the phone inputs and fills in the number.
            if (!StringUtils.isEmpty(contactPerson.phone)) {
                int counter = sequenceState + 37;
                sequenceCounter = counter % 128;
                if (counter % 2 != 0) {
                    collapsedPhoneView.setVisibility(82);
                } else {
                    collapsedPhoneView.setVisibility(View.GONE);
                }
                contactDetailsView.setVisibility(View.VISIBLE);
                phoneInput.setText(contactPerson.phone);
                // An area id other than -1 is looked up in the loaded areas, and a match becomes
                // the selected area with the spinner set to it. No match leaves the area for
                // initPhoneAreaSelection to pick.
                if (contactPerson.phoneAreaCodeId != -1 && phoneAreaList != null) {
                    int areaCounter = sequenceCounter + 63;
                    sequenceState = areaCounter % 128;
                    if (areaCounter % 2 == 0) {
                        phoneAreaList.isEmpty();
                        throw null;
                    }
                    if (!phoneAreaList.isEmpty()) {
                        pendingRequestCode = contactPerson.phoneAreaCodeId;
                        for (PhoneAreaModel phoneArea : phoneAreaList) {
                            if (phoneArea.phoneAreaCodeId == pendingRequestCode) {
                                selectedPhoneArea = phoneArea;
                                selectedPhoneAreaCode = phoneArea.phoneAreaCode;
                                phoneAreaAdapter = new PhoneAreaCodeAdapter(context, phoneAreaList);
                                phoneCodeSpinner.setAdapter(phoneAreaAdapter);
                                phoneCodeSpinner.setSelection(phoneAreaList.indexOf(phoneArea));
                                break;
                            }
                        }
                    }
                }
            } else {
                collapsedPhoneView.setVisibility(View.VISIBLE);
                contactDetailsView.setVisibility(View.GONE);
            }
        }
        // Loaded areas go straight to initPhoneAreaSelection. Otherwise they are fetched first,
        // and the fetch calls it on success.
        if (phoneAreaList != null && !phoneAreaList.isEmpty()) {
            initPhoneAreaSelection();
        } else {
            loadPhoneAreaCodes();
        }
    }

    /**
     * Makes the privacy and takeaway terms phrases in the terms text clickable. Each opens the
     * country's URL for the current language key and does nothing when the country or the URL is
     * missing; the country comes from the POI's region.
     */
    private void setupTncLinks() {
        int i = 2 % 2;
        int counter = sequenceCounter + 99;
        sequenceState = counter % 128;
        if (counter % 2 == 0) {
            getActivity();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            int exitCounter = sequenceCounter + 101;
            sequenceState = exitCounter % 128;
            if (exitCounter % 2 == 0) {
                int unused = 91 / 0;
            }
            return;
        }
        CountryModel countryModel = RegionManager.getInstance(activity).getCountry(poiModel.regionId);
        List<SpannableHelper.SpanItem> parts = new ArrayList<>();
        SpannableHelper.SpanItem privacyPart = new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) return;
                if (countryModel != null
                        && countryModel.privacyPolicyUrl != null
                        && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key))
                )) {
                    UrlOpener.openUrl(hostActivity, countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
        parts.add(privacyPart);
        SpannableHelper.SpanItem tncPart = new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) return;
                if (countryModel != null
                        && countryModel.takeAwayTncUrl != null
                        && !StringUtils.isEmpty(countryModel.takeAwayTncUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(hostActivity, countryModel.takeAwayTncUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        parts.add(tncPart);
        SpannableHelper.setSpannableText(tncTextView, getString(R.string.takeaway_checkout_order_tnc), parts);
    }

    /**
     * Applies the region's default phone area when none is chosen (id -1 or no area) and gives the
     * spinner an adapter; an area already chosen is left alone. It opens the spinner if
     * pendingSpinnerClick asked for that.
     */
    private void initPhoneAreaSelection() {
        int i = 2 % 2;
        int counter = sequenceState + 105;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
        if ((pendingRequestCode == -1) || (selectedPhoneArea == null)) {
            Context context = getContext();
            if (context == null) return;
            selectedPhoneArea = RegionManager.getInstance(context).getPhoneArea(poiModel.regionId);
            if (selectedPhoneArea != null) {
                pendingRequestCode = selectedPhoneArea.phoneAreaCodeId;
                selectedPhoneAreaCode = selectedPhoneArea.phoneAreaCode;
                phoneAreaAdapter = new PhoneAreaCodeAdapter(this.context, phoneAreaList);
                phoneCodeSpinner.setAdapter(phoneAreaAdapter);
                if (pendingSpinnerClick) {
                    pendingSpinnerClick = false;
                    phoneCodeSpinner.performClick();
                }
            }
        }
        int counterAfter = sequenceState + 85;
        sequenceCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * Opens the promo code dialog. Confirming shows the dialog's progress and redeems the typed
     * code, passing null so the current delivery code is kept.
     */
    private void showPromoCodeDialog() {
        int i = 2 % 2;
        showVerifyCodeDialog(R.string.takeaway_promocode, R.string.takeaway_promocode_no_conjun, R.string.takeaway_enter_promo_code, () -> {
            int j = 2 % 2;
            int counter = sequenceCounter + 27;
            sequenceState = counter % 128;
            int parity = counter % 2;
            verifyCodeDialog.showProgress();
            redeemCode(verifyCodeDialog.getInputText(), null);
            int counterAfter = sequenceCounter + 5;
            sequenceState = counterAfter % 128;
            int parityAfter = counterAfter % 2;
        });
        int counter = sequenceState + 11;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Adds the delivery code prompt, whose action opens the delivery code dialog.
     * commitAllowingStateLoss lets the prompt be added even after the activity has saved its
     * state.
     */
    private void showDeliveryCodePrompt() {
        int i = 2 % 2;
        DeliveryCodePromptDialogFragment prompt = DeliveryCodePromptDialogFragment.newInstance(view -> {
            int j = 2 % 2;
            int counter = sequenceCounter + 29;
            sequenceState = counter % 128;
            int parity = counter % 2;
            showDeliveryCodeDialog();
            int counterAfter = sequenceCounter + 93;
            sequenceState = counterAfter % 128;
            if (counterAfter % 2 == 0) {
                throw null;
            }
        });
        getChildFragmentManager()
                .beginTransaction()
                .add(prompt, DeliveryCodePromptDialogFragment.class.getName())
                .commitAllowingStateLoss();
        int counter = sequenceCounter + 19;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Confirming redeems the typed delivery code, passing null so the current promo code is kept.
     */
    private void showDeliveryCodeDialog() {
        int i = 2 % 2;
        showVerifyCodeDialog(
                R.string.takeaway_deliverycode,
                R.string.takeaway_deliverycode_desc,
                R.string.takeaway_enter_deliverycode_desc,
                () -> {
                    int j = 2 % 2;
                    int counter = sequenceState + 5;
                    sequenceCounter = counter % 128;
                    int parity = counter % 2;
                    verifyCodeDialog.showProgress();
                    redeemCode(null, verifyCodeDialog.getInputText());
                    int counterAfter = sequenceCounter + 43;
                    sequenceState = counterAfter % 128;
                    if (counterAfter % 2 == 0) {
                        throw null;
                    }
                }
        );
        int counter = sequenceCounter + 13;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Creates the code dialog and keeps it in verifyCodeDialog. redeemCode checks that field to
     * decide between its own loading dialog and the dialog's progress and error text. With no
     * context, no dialog is created.
     */
    private void showVerifyCodeDialog(
            @StringRes int title,
            @StringRes int message,
            @StringRes int hint,
            VerifyInputDialogFragment.InputConfirmListener callback
    ) {
        int i = 2 % 2;
        int counter = sequenceCounter + 27;
        sequenceState = counter % 128;
        int parity = counter % 2;
        Context context = getContext();
        if (context == null) return;
        verifyCodeDialog = (VerifyCodeDialogFragment.newInstance(context, title, message, hint));
        verifyCodeDialog.setInputConfirmListener(callback);
        verifyCodeDialog.setCallbackListener(dialog -> {
            int j = 2 % 2;
            int closeCounter = sequenceCounter + 59;
            sequenceState = closeCounter % 128;
            if (closeCounter % 2 == 0) {
                throw null;
            }
        });
        getChildFragmentManager()
                .beginTransaction()
                .add(verifyCodeDialog, VerifyCodeDialogFragment.class.getName())
                .commitAllowingStateLoss();
        int counterAfter = sequenceState + 19;
        sequenceCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * Edit/delete chooser whose message and button texts travel in the dialog's arguments under
     * message, positiveBtnString and negativeBtnString.
     */
    private void showChooseOperationDialog(String message, String positiveText, String negativeText, View.OnClickListener onPositiveClickListener, View.OnClickListener onNegativeClickListener) {
        int i = 2 % 2;
        ChooseOperationDialogFragment dialog = new ChooseOperationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveText);
        bundle.putString("negativeBtnString", negativeText);
        dialog.setArguments(bundle);
        dialog.setPositiveClickListener(onPositiveClickListener);
        dialog.setNegativeClickListener(onNegativeClickListener);
        getChildFragmentManager().beginTransaction().add(dialog, ChooseOperationDialogFragment.class.getName()).commitAllowingStateLoss();
        int counter = sequenceCounter + 13;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Requests a new checkout through selector 13; whether the flag pair is (false, true) or
     * (true, false) depends on the sequence counter.
     */
    private void updateFormState() {
        int i = 2 % 2;
        int counter = sequenceState + 63;
        sequenceCounter = counter % 128;
        if (counter % 2 != 0) {
            invokeStep(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(true)}, 200754956, -200754943, System.identityHashCode(this));
        } else {
            invokeStep(new Object[]{this, Boolean.valueOf(true), Boolean.valueOf(false)}, 200754956, -200754943, System.identityHashCode(this));
        }
        int counterAfter = sequenceCounter + 73;
        sequenceState = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Requests a new checkout through selector 13 with (false, true).
     */
    private void refreshFormState() {
        int i = 2 % 2;
        int counter = sequenceState + 17;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
        invokeStep(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(true)}, 200754956, -200754943, System.identityHashCode(this));
        int counterAfter = sequenceState + 125;
        sequenceCounter = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            int unused = 23 / 0;
        }
    }
    public static final String HIDE_USER_INFO_KEY = "is_hide_user_info";
    public static final String FROM_CHECKOUT_KEY = "isFromCheckout";
    public static final int REQUEST_CODE_PROMO_CODE = 10002;
    public static final int REQUEST_CODE_DELIVERY_CODE = 10003;
    private static final int REQUEST_CODE_PHONE_VERIFICATION = 10010;

    // Counters stepped along the control flow; their parity picks some branches
    static int branchCounter;
    static int branchSeed = 1;

    private Sr2VoteWidget sr2VoteWidget;

    private View checkoutCodeLayout;
    private TextView nameText;
    private TextView tagText;
    View codeHintView;
    private View submitButton;
    private final AtomicReference<Boolean> codeAppliedRef = new AtomicReference<>();

    /**
     * Adopts a checkout response. It hands the response to the basket manager, reports failed
     * items and stock or price changes, re-applies the promo and delivery codes, and shows the
     * offers, the age check and the terms.
     */
    private void bindCheckoutModel(final TakeAwayCheckOutModel takeAwayCheckOutModel) {
        int ignored = 2 % 2;
        // Stored first, because the steps below and the dialogs they open read the field.
        checkoutModel = takeAwayCheckOutModel;

        // Delivery checkouts run selector 1 to enable the pay button and fill in the address.
        if (checkoutConfig instanceof DeliveryBasketManager) {
            invokeStep(new Object[]{this}, -1627731177, 1627731178, System.identityHashCode(this));
        }

        // The view model is null once the binding is gone. postValue delivers the value on the
        // main thread later, so observers do not see it at once.
        final CheckoutFormViewModel checkoutFormViewModel = binding != null ? binding.getViewModel() : null;
        if (checkoutFormViewModel != null) {
            checkoutFormViewModel.getShowDeliveryCode().postValue(takeAwayCheckOutModel.showDeliveryCode);
        }

        checkoutConfig.applyCheckoutResult(checkoutModel, true);

        // Failed items stop here with the cart-fail dialog: the content container stays hidden and
        // no code is re-applied.
        if (checkoutModel.failedItems != null && !checkoutModel.failedItems.isEmpty()) {
            showCartCreateFailDialog();
        } else {
            populateCheckoutDetails();
            rootView.findViewById(com.norvitix.android.R.id.container).setVisibility(View.VISIBLE);

            // Stock and price changes each raise their own dialog, so both can appear.
            if (checkoutConfig.getQuantityChangedItem() != null) {
                int step = branchCounter + 27;
                branchSeed = step % 128;
                int parity = step % 2;
                showNotEnoughStockDialog();
            }

            if (checkoutConfig.getPriceChangedItem() != null) {
                showPriceChangedDialog();
            }

            // A code the basket manager already holds shows the promo row at once, before the
            // redeem below refreshes it.
            TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode = checkoutConfig.getCheckoutCode();
            if (checkoutCode != null) {
                promoButton.setEnabled(true);
                promoCodeLayout.setVisibility(View.VISIBLE);
                promoCodeNameText.setText(checkoutCode.name);
                promoCodeTagText.setText(checkoutCode.tag);
                promoCodeHintView.setVisibility(View.GONE);
            }

            // check promo code and delivery code
            String promoCode = deeplinkPromoCode;
            // A deep-link promo code is used once and then cleared; otherwise the currently
            // applied code is kept. Example: the first response with promoCode SAVE10 redeems
            // SAVE10, and later responses use the manager's code.
            if (promoCode == null) {
                promoCode = getCheckoutCode();
            } else {
                deeplinkPromoCode = null;
            }

            String deliveryCode = deeplinkDeliveryCode;
            if (deliveryCode == null) {
                deliveryCode = getDeliveryCode();

                // codeAppliedRef is set only while unset. It becomes true when the response asks
                // for the delivery code dialog, shows delivery codes, and the manager's loading
                // flag was set; getAndSet clears that flag, and it is checked only when the first
                // two conditions hold.
                if (checkoutConfig != null && codeAppliedRef.get() == null) {
                    codeAppliedRef.set(takeAwayCheckOutModel.showDeliveryCodeDialog
                                    && takeAwayCheckOutModel.showDeliveryCode
                                    && checkoutConfig.getLoadingFlag().getAndSet(false)
                    );
                }
            } else {
                deeplinkDeliveryCode = null;
                int step = branchSeed + 75;
                branchCounter = step % 128;
                int parity = step % 2;
            }

            if (!StringUtils.isEmpty(promoCode)) {
                promoCodeNameText.setText(promoCode);
                promoCodeHintView.setVisibility(View.GONE);
            }

            // With no code to apply, a pending prompt flag shows the delivery code prompt once,
            // because getAndSet(false) consumes it.
            if (promoCode == null && deliveryCode == null) {
                if (codeAppliedRef.getAndSet(false).booleanValue()) {
                    int step = branchCounter + 93;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    showDeliveryCodePrompt();
                }
            } else {
                Log.d("Re-apply PromoCode: " + promoCode
                        , ", DeliveryCode: " + deliveryCode);
                // Otherwise both codes are redeemed again, so the new response gets their
                // discounts.
                redeemCode(promoCode, deliveryCode);
            }

            // set billing items
            if (takeAwayCheckOutModel.billing != null) {
                updateOfferList(takeAwayCheckOutModel.billing);
            } else {
                billingRecyclerView.setVisibility(View.GONE);
            }

            // The age box is unticked on every bound response, so the user has to confirm again.
            if (checkoutModel.showAlcoholTnc) {
                ageSeparator.setVisibility(View.VISIBLE);
                ageWarningLayout.setVisibility(View.VISIBLE);
                ageWarningCheckBox.setChecked(false);
            } else {
                ageSeparator.setVisibility(View.GONE);
                ageWarningLayout.setVisibility(View.GONE);
                ageWarningCheckBox.setChecked(false);
            }
        }

        // The vote widget gets a top margin only while the age section is visible; otherwise the
        // margin is reset to 0.
        if (ageWarningLayout.getVisibility() == View.VISIBLE) {
            int step = branchSeed + 83;
            branchCounter = step % 128;
            LinearLayout.LayoutParams layoutParams;
            Object marginPx;
            if (step % 2 != 0) {
                layoutParams = (LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams();
                marginPx = CommonUtils.dispatch(new Object[]{getContext(), 57}, -1099337556, 1099337559, 57);
            } else {
                layoutParams = (LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams();
                marginPx = CommonUtils.dispatch(new Object[]{getContext(), 6}, -1099337556, 1099337559, 6);
            }
            layoutParams.topMargin = ((Integer) marginPx).intValue();
        } else {
            ((LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams()).topMargin = 0;
        }

        sr2VoteWidget.requestLayout();

        // Terms links are set only for takeaway. A POI with takeaway mode on counts as takeaway
        // unless the type is delivery, and an empty or missing type defaults to takeaway.
        String checkoutType = getArguments() == null ? null : getArguments().getString("checkout_type");
        if (poiModel != null && poiModel.takeAwayInfo != null) {
            int step = branchSeed + 121;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                getArguments();
                throw null;
            }
            if (getArguments() != null && !"takeaway/delivery".equals(getArguments().getString("checkout_type")) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                checkoutType = "takeaway";
            }
        }

        if (StringUtils.isEmpty(checkoutType)) {
            int step = branchCounter + 57;
            branchSeed = step % 128;
            int parity = step % 2;
            checkoutType = "takeaway";
        }
        if ("takeaway".equals(checkoutType)) {
            setupTncLinks();
        }
    }

    /**
     * Fetches phone areas with the loading view shown. On success it replaces phoneAreaList,
     * applies the default selection and opens the spinner if a tap was waiting. On failure it only
     * hides the loading view and logs.
     */
    private void loadPhoneAreaCodes() {
        int ignored = 2 % 2;
        showLoadingView(View.VISIBLE);
        MetaDataManager.getInstance().getPhoneAreaCode(new IResponseHandler<List<PhoneAreaModel>>() {

            @Override
            public void onFailure(int statusCode, int requestId, Exception exception, List<PhoneAreaModel> data) {
                showLoadingView(View.GONE);
                Log.v("RegionManger", "updatePhoneCountry API Fail");
            }

            @Override
            public void onSuccess(int statusCode, int requestId, byte[] content, List<PhoneAreaModel> data) {
                showLoadingView(View.GONE);
                dismissLoadingDialog();

                // A new list is built, so the list the field held before is not changed.
                phoneAreaList = new ArrayList<>();
                phoneAreaList.addAll(data);

                // Fill the spinner from the loaded list, and open it when a tap on the area code
                // row was waiting for the load.
                initPhoneAreaSelection();
                if (showPhoneAreaAfterLoad) {
                    showPhoneAreaAfterLoad = false;
                    if (phoneAreaAdapter == null) {
                        phoneAreaAdapter = new PhoneAreaCodeAdapter(context, phoneAreaList);
                        phoneCodeSpinner.setAdapter(phoneAreaAdapter);
                    }
                    phoneCodeSpinner.performClick();
                }
            }
        });
        int step = branchSeed + 83;
        branchCounter = step % 128;
        int parity = step % 2;
    }
    public static final String URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String CULERY_NUM_KEY = "culery_num";

    public static final int RESULT_CHANGE_TIME = 2;
    public static final int REQUEST_CODE_PROMO = 10002;
    public static final int REQUEST_CODE_DELIVERY = 10003;

    static int opCounter;
    static int opSeed = 1;
    private TextView labelView;
    TakeAwayBasketManager deliveryBuilder;

    /**
     * Redeems the promo code and the delivery code for the current order and updates the form
     * with the returned billing, or shows the matching error.
     */
    private void redeemCode(final String promoCode, final String deliveryCode) {
        // With the code dialog open, the dialog shows its own progress, so the loading dialog is
        // used only otherwise.
        if (verifyCodeDialog == null || !verifyCodeDialog.isDialogActive()) {
            showLoadingDialog(false);
        }

        final String _promoCode;
        final String _deliveryCode;

        // A null argument means keep the applied code. Example: redeemCode("ABC", null) while the
        // view model holds delivery code D1 sends ABC and D1.
        if (promoCode == null) {
            _promoCode = getCheckoutCode();
        } else {
            _promoCode = promoCode;
        }
        if (deliveryCode == null) {
            int i1 = opCounter + 105;
            opSeed = i1 % 128;
            int i2 = i1 % 2;
            _deliveryCode = getDeliveryCode();
            int i3 = opSeed + 79;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            int i1 = opSeed + 39;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            _deliveryCode = deliveryCode;
        }

        // The request takes the POI id, pickup time and pickup date from checkoutModel, so a code
        // is redeemed only after a response has been bound.
        RedeemCodeRequest redeemCodeRequest = new RedeemCodeRequest(_promoCode, String.valueOf(poiModel.regionId), String.valueOf(checkoutModel.poiId),
                checkoutModel.pickupTime, checkoutModel.pickupDate, _deliveryCode, isAuto);

        // promoCodeApiMethod selects the endpoint for the current mode.
        TakeAwayManager.getInstance().redeemCode(poiModel.regionId, redeemCodeRequest, promoCodeApiMethod, new IResponseHandler<TakeAwayCheckOutModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, TakeAwayCheckOutModel takeAwayCheckOutModel) {
                dismissLoadingDialog();
                // A response that arrives after the fragment became inactive only dismisses the
                // loading dialog.
                if (!isActive()) {
                    return;
                }

                // Without billing, nothing is applied and selector 18 redraws the summary from the
                // current model.
                if (null == takeAwayCheckOutModel || null == takeAwayCheckOutModel.billing) {
                    Log.e("Missing billing model");
                    invokeStep(new Object[]{CheckoutFormFragment.this}, -1924237402, 1924237420, (int) System.currentTimeMillis());
                    return;
                }

                VerifyCodeDialogFragment dialog = CheckoutFormFragment.this.verifyCodeDialog;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }

                // Only billing and isForfeitCharged are copied, and the rest of the current model
                // stays.
                CheckoutFormFragment.this.checkoutModel.billing = takeAwayCheckOutModel.billing;
                CheckoutFormFragment.this.checkoutModel.isForfeitCharged = takeAwayCheckOutModel.isForfeitCharged;
                CheckoutFormFragment.this.totalPriceView.setText(CheckoutFormFragment.this.pricePrefix + FormatUtils.formatDecimalAuto(CheckoutFormFragment.this.checkoutModel.billing.finalPrice));
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoModel = takeAwayCheckOutModel.billing.promoCode;
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryModel = takeAwayCheckOutModel.billing.deliveryCode;

                TakeAwayBasketManager deliveryBuilder = CheckoutFormFragment.this.checkoutConfig;

                // The manager takes the promo model, and null clears it. Its loading flag records
                // whether a delivery code was applied, and bindCheckoutModel reads that flag on
                // the next response.
                if (null != deliveryBuilder) {
                    deliveryBuilder.setCheckoutCode(promoModel);
                    deliveryBuilder.getLoadingFlag().set(deliveryModel != null);
                }

                // The returned promo model lacks the typed text, so the code used in the request
                // is stored back into it.
                if (null != promoModel) {
                    promoModel.code = _promoCode;
                    CheckoutFormFragment.this.promoButton.setEnabled(true);
                    CheckoutFormFragment.this.promoCodeLayout.setVisibility(View.VISIBLE);
                    CheckoutFormFragment.this.promoCodeNameText.setText(promoModel.name);
                    CheckoutFormFragment.this.promoCodeTagText.setText(promoModel.tag);
                    CheckoutFormFragment.this.errorLayout.setVisibility(View.GONE);
                    CheckoutFormFragment.this.promoCodeHintView.setVisibility(View.GONE);

                    if (takeAwayCheckOutModel.isForfeitCharged) {
                        CheckoutFormFragment.this.rootView.findViewById(R.id.promo_code_forfeit_value).setVisibility(View.VISIBLE);
                    } else {
                        CheckoutFormFragment.this.rootView.findViewById(R.id.promo_code_forfeit_value).setVisibility(View.GONE);
                    }

                } else {
                    CheckoutFormFragment.this.errorLayout.setVisibility(View.GONE);
                }


                // The view model's checkout code is the delivery code: getDeliveryCode reads it,
                // and the payment intent forwards it.
                CheckoutFormViewModel viewModel = (CheckoutFormFragment.this.binding == null) ? null : CheckoutFormFragment.this.binding.getViewModel();

                if (viewModel != null) {
                    if (deliveryModel != null) {
                        deliveryModel.code = _deliveryCode;
                    }
                    viewModel.getCheckoutCode().postValue(deliveryModel);
                }

                // A pending delivery-code prompt is shown once after a successful redeem.
                Boolean pending = CheckoutFormFragment.this.codeAppliedRef.getAndSet(false);
                if (null != pending && pending) {

                    showDeliveryCodePrompt();
                }

                // Selector 18 redraws the summary with the new billing.
                invokeStep(new Object[]{CheckoutFormFragment.this}, -1924237402, 1924237420, (int) System.currentTimeMillis());
            }

            @Override
            public void onFailure(int i, int i1, Exception e, TakeAwayCheckOutModel exceptionDetail) {
                // Failures need the hosting activity for their dialogs; without it, nothing else
                // happens.
                dismissLoadingDialog();

                NorviTixSuperActivity superActivity = getNorviTixSuperActivity();
                if (null == superActivity) {
                    return;
                }

                boolean isPromoCodeError = false;
                String errorMsg = getString(R.string.alert_request_timeout);
                // -1 means no network and 504 means timeout. Any other status outside 499 and 417
                // keeps the timeout message.
                if (i == -1) {
                    errorMsg = getString(R.string.empty_network_unavailable_message);

                } else if (i == 504) {
                    errorMsg = getString(R.string.alert_request_timeout);

                } else if (i == 499) {
                    // With 499 the server decides: open a URL, show its message with a retry
                    // (selector 16 redeems the same codes), show a toast, or show a generic retry
                    // dialog. A null detail shows nothing.
                    if (exceptionDetail != null) {
                        if (exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && exceptionDetail.additionalInfo != null && exceptionDetail.additionalInfo.url != null) {
                            UrlOpener.openUrl(superActivity,  exceptionDetail.additionalInfo.url);

                        } else if (exceptionDetail.message != null && exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                            superActivity.showPromptDialog(-1, null, exceptionDetail.message, null, null,  new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    invokeStep(new Object[]{CheckoutFormFragment.this, promoCode, deliveryCode}, -1477330275, 1477330291, (int) System.currentTimeMillis());
                                }
                            }, null, null, false);

                        } else if (exceptionDetail.message != null && exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                            Toast.makeText(superActivity, exceptionDetail.message, Toast.LENGTH_LONG).show();

                        } else {
                            superActivity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,  new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    invokeStep(new Object[]{CheckoutFormFragment.this, promoCode, deliveryCode}, -1477330275, 1477330291, (int) System.currentTimeMillis());
                                }
                            }, null, null, false);
                        }
                    }

                } else if (i == 417) {
                    // 417 reason codes: 500, 510, 520, 530, 540, 550 and 560 are promo code
                    // errors, and 501, 531, 541, 551 and 561 are delivery code errors. Unlisted
                    // codes keep the timeout message.
                    switch (exceptionDetail.reasonCode) {
                        case 500:
                            errorMsg = getString(R.string.promo_code_error_invalid);
                            isPromoCodeError = true;
                            break;
                        case 501:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid);
                            break;
                        case 510:
                            errorMsg = getString(R.string.promo_code_error_invalid);
                            isPromoCodeError = true;
                            break;
                        case 520:
                            errorMsg = getString(R.string.promo_code_error_invalid_service);
                            isPromoCodeError = true;
                            break;
                        case 530:
                            errorMsg = getString(R.string.promo_code_error_quota_filled);
                            isPromoCodeError = true;
                            break;
                        case 531:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_quota_filled);
                            break;
                        case 540:
                            // Example: reason 540 with maxPerUserQuota 3 fills the per-user
                            // message with 3, and -1 is shown when the detail is missing.
                            isPromoCodeError = true;

                            int maxPerUserQuota = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                maxPerUserQuota = exceptionDetail.detail.promoCode.maxPerUserQuota;
                            }
                            errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, maxPerUserQuota);
                            break;
                        case 541:
                            maxPerUserQuota = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                maxPerUserQuota = exceptionDetail.detail.promoCode.maxPerUserQuota;
                            }
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_peruser_limit, maxPerUserQuota);
                            break;

                        // 560 shows the minimum spend with the price prefix, and -1 when the
                        // detail is missing.
                        case 560:
                            isPromoCodeError = true;
                            double minimumAmount = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                minimumAmount = exceptionDetail.detail.promoCode.minimumAmount;
                            }
                            errorMsg = getString(R.string.promo_code_error_invalid_amount, CheckoutFormFragment.this.pricePrefix + FormatUtils.formatDecimalAuto(minimumAmount));
                            break;
                        case 550:
                            isPromoCodeError = true;
                            errorMsg = getString(R.string.promo_code_error_invalid_poi);
                            break;
                        case 551:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_poi);
                            break;
                        case 561:
                            String time = "";
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                time = exceptionDetail.detail.promoCode.displayTime;
                            }
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_ordertime, time);
                            break;
                    }

                    // A promo error also clears the delivery code in the view model.
                    if (isPromoCodeError) {
                        Log.w("Promo code error. Possible delivery code [" + _deliveryCode + "] error too. Removed it.");

                        CheckoutFormViewModel viewModel = (CheckoutFormFragment.this.binding == null) ? null : CheckoutFormFragment.this.binding.getViewModel();
                        if (null != viewModel) {
                            viewModel.getCheckoutCode().postValue(null);
                        }

                    }
                }

                // With the code dialog open, the error stays in the dialog, unless it is a promo
                // error from a call that passed a delivery code explicitly. In that case the
                // dialog closes and the promo error row shakes. Example: entering D1 in the
                // delivery dialog while the applied promo is invalid closes the dialog.
                if (CheckoutFormFragment.this.verifyCodeDialog != null && CheckoutFormFragment.this.verifyCodeDialog.isDialogActive()) {
                    if (false == isPromoCodeError || null == _deliveryCode || false == _deliveryCode.equals(deliveryCode)) {
                        CheckoutFormFragment.this.verifyCodeDialog.hideProgress();
                        CheckoutFormFragment.this.verifyCodeDialog.showError(errorMsg);
                        return;
                    } else {
                        CheckoutFormFragment.this.verifyCodeDialog.dismissAllowingStateLoss();

                        Context context = getContext();
                        if (context != null) {
                            View focusView = CheckoutFormFragment.this.errorLayout;
                            if (focusView != null) {
                                Log.d("focusView shake");
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                focusView.startAnimation(shake);
                            }
                        }
                    }
                }

                CheckoutFormViewModel viewModel = (CheckoutFormFragment.this.binding == null) ? null : CheckoutFormFragment.this.binding.getViewModel();

                // A promo error disables and hides the promo row, fills its name and tag from the
                // error detail or from the defaults, shows the message under it, and clears the
                // view model's promo message.
                if (isPromoCodeError) {
                    TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCodeModel = (null == exceptionDetail.detail) ? null : exceptionDetail.detail.promoCode;

                    CheckoutFormFragment.this.promoButton.setEnabled(false);
                    CheckoutFormFragment.this.promoCodeLayout.setVisibility(View.GONE);

                    if (promoCodeModel != null) {
                        CheckoutFormFragment.this.promoCodeTagText.setText(promoCodeModel.tag);
                        CheckoutFormFragment.this.promoCodeNameText.setText(promoCodeModel.name);
                    } else {
                        CheckoutFormFragment.this.promoCodeTagText.setText("");
                        CheckoutFormFragment.this.promoCodeNameText.setText(R.string.takeaway_promocode);
                    }
                    CheckoutFormFragment.this.errorLayout.setVisibility(View.VISIBLE);
                    CheckoutFormFragment.this.showDeliveryErrorText(errorMsg);

                    if (null != viewModel) {
                        viewModel.getPromoCode().postValue(null);
                    }

                } else {
                    // Other errors go to the view model: the message as promoCode, and the
                    // detail's promo model (or null) as checkoutCode.
                    if (viewModel != null) {
                        viewModel.getPromoCode().postValue(errorMsg);
                        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoModel = (exceptionDetail == null) ? null : exceptionDetail.detail == null ? null : exceptionDetail.detail.promoCode;
                        viewModel.getCheckoutCode().postValue(promoModel);
                    }
                }
            }

        }, this);
    }

    /**
     * Takes its arguments as an Object array; objArr[0] is the fragment. The title depends on the
     * builder. A DeliveryBasketManager gets the delivery text. Any other builder gets the takeaway
     * text when its type is NORMAL and the party pass title otherwise.
     */
    private static Object showOrderTimeUnavailableDialog(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        String string = "";
        int i = 2 % 2;
        int i2 = opSeed + 29;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            boolean z = checkoutFormFragment.checkoutConfig instanceof DeliveryBasketManager;
            ((Object) null).hashCode();
            throw null;
        }
        TakeAwayBasketManager checkoutFormBuilder = checkoutFormFragment.checkoutConfig;
        if (!(checkoutFormBuilder instanceof DeliveryBasketManager)) {
            if (checkoutFormBuilder.getTakeawayType() == TakeawayTypeEnum.NORMAL.ordinal()) {
                int i3 = opCounter + 39;
                opSeed = i3 % 128;
                int i4 = i3 % 2;
                string = checkoutFormFragment.getString(R.string.takeaway_order_time_unavailable);
            } else {
                string = checkoutFormFragment.getString(R.string.tas_party_pass_order_time_title);
            }
        } else {
            string = checkoutFormFragment.getString(R.string.delivery_order_time_unavailable);
        }
        String str = string;
        checkoutFormFragment.showSingleConfirmButtonDialog(str, checkoutFormFragment.getString(R.string.takeaway_change_time_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = CheckoutFormFragment.opSeed + 77;
                CheckoutFormFragment.opCounter = i2 % 128;
                int i3 = i2 % 2;
                FragmentActivity activity = checkoutFormFragment.getActivity();
                if (activity == null) {
                    return;
                }

                // Result 2 (RESULT_CHANGE_TIME) tells the caller the pickup time has to change;
                // the Intent carries no data.
                activity.setResult(CheckoutFormFragment.RESULT_CHANGE_TIME, new Intent());
                activity.finish();
                int i4 = CheckoutFormFragment.opCounter + 65;
                CheckoutFormFragment.opSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }, false);
        return null;
    }

    /**
     * Shown when the service is suspended. The takeaway type gets the too-busy text and other
     * types the unavailable text, and OK closes the screen with result 1.
     */
    final void showOrderUnavailableDialog() {
        String string;
        int i = 2 % 2;
        int i2 = opCounter + 101;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            "takeaway".equals(getArguments().getString("checkout_type"));
            ((Object) null).hashCode();
            throw null;
        } else if ("takeaway".equals(getArguments().getString("checkout_type"))) {
            int i3 = opCounter + 3;
            opSeed = i3 % 128;
            int i4 = i3 % 2;
            string = getString(R.string.takeaway_order_too_busy);
        } else {
            string = getString(R.string.order_basket_service_unavailable);
        }
        String str = string;
        showSingleConfirmButtonDialog(str, getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = opSeed + 125;
                opCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    FragmentActivity activity = getActivity();
                    int i3 = 48 / 0;
                    if (activity == null) {
                        return;
                    }
                    activity.setResult(1, new Intent());
                    activity.finish();
                    return;
                }
                FragmentActivity activity2 = getActivity();
                if (activity2 == null) {
                    int i4 = opSeed + 79;
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
                activity2.setResult(1, new Intent());
                activity2.finish();
            }
        }, false);
    }

    private void showWrongItemDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.tas_party_food_wrongitem_promoptmsg), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = opCounter + 41;
                opSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    getActivity();
                    ((Object) null).hashCode();
                    throw null;
                }
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // Result 11 with an empty Intent, used when the basket holds items not valid for
                // this order channel.
                activity.setResult(11, new Intent());
                activity.finish();
                int i3 = opCounter + 63;
                opSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }, false);
        int i4 = opCounter + 71;
        opSeed = i4 % 128;
        int i5 = i4 % 2;
    }
    public static final int REQUEST_CODE_TWO = 2;

    // Counters stepped by the parity checks spread through the class
    static int branchParity;
    static int branchOffset = 1;
    private View sectionView;
    private View secondSectionView;
    private TextInputLayout contactInputLayout;
    private TextInputEditText deliveryCodeInput;
    private PhoneAreaModel phoneAreaModel;
    private CheckoutDisplayHelper displayHelper;

    TakeAwayBasketManager requestBuilder;
    boolean hasPendingAction = false;
    boolean pendingRetry = false;

    private int errorCode = -1;

    final void showPriceChangedDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.takeaway_price_changed_dialog),
                getString(R.string.ok),
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchOffset + 53;
                    branchParity = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int i5 = branchOffset + 45;
                        branchParity = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    Intent output = new Intent();
                    output.putExtra("isFromCheckout", true);
                    // Result 6 (RESULT_CODE_PRICE_CHANGED), with isFromCheckout true, tells the
                    // caller that the prices changed during checkout.
                    activity.setResult(RESULT_CODE_PRICE_CHANGED, output);
                    activity.finish();
                }, false);
        int i1 = branchParity + 7;
        branchOffset = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Clear-all closes the screen with result 4 and cancel with result 3.
     */
    private void showCartCreateFailDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null,
                getString(R.string.takeaway_basket_item_unavailable),
                getString(R.string.takeaway_basket_clear_all),
                getString(R.string.cancel),
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchParity + 43;
                    branchOffset = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int i5 = branchOffset + 115;
                        branchParity = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    activity.setResult(4, new Intent());
                    activity.finish();
                },
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchOffset + 17;
                    branchParity = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int i5 = branchParity + 49;
                        branchOffset = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    activity.setResult(3, new Intent());
                    activity.finish();

                }, true, null);
        int i1 = branchParity + 27;
        branchOffset = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Yes in the no-dine-in dialog. All four error codes become the takeaway-only value, which
     * makes both submit paths send isRequiredPacking true and is forwarded to payment. With
     * pendingRetry set, it requests a new checkout; otherwise selector 17 submits the form data.
     */
    public void onRetryClicked(View view) {
        int i = 2 % 2;
        int i1 = branchOffset + 61;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        errorCode = orderErrorCode = lastReasonCode = serviceNotAvailableReasonCode = OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value();
        if (!!pendingRetry) {
            int i3 = branchOffset + 31;
            branchParity = i3 % 128;
            int i4 = i3 % 2;
            pendingRetry = false;
            retryCheckoutForm();
        } else {
            invokeStep(new Object[]{this}, -993008719, 993008736, System.identityHashCode(this));
            int i3 = branchParity + 123;
            branchOffset = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * No in the same dialog: it goes back only when pendingRetry is set, and otherwise does
     * nothing.
     */
    public void onBackClicked(View view) {
        int i = 2 % 2;
        int i1 = branchOffset + 99;
        int i2 = i1 % 128;
        branchParity = i2;
        int i3 = i1 % 2;
        if (!!!pendingRetry) {
            return;
        }
        i2++;
        branchOffset = i2 % 128;
        int i4 = i2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    /**
     * Dialog to apply only dine in option can continue checkout or exit
     */
    final void showDineInOnlyDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null,
                getString(R.string.foodcourt_notakeaway_error),
                getString(R.string.yes),
                getString(R.string.no),
                view -> {
                    int i3 = 2 % 2;
                    int i4 = branchOffset + 39;
                    branchParity = i4 % 128;
                    int i5 = i4 % 2;
                    // Yes: the codes become the dine-in-only value, so both submit paths send
                    // isRequiredPacking false and the cutlery choice is not forwarded to payment.
                    errorCode = orderErrorCode = lastReasonCode = serviceNotAvailableReasonCode = OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value();
                    if (pendingRetry) {
                        int i6 = branchParity + 67;
                        branchOffset = i6 % 128;
                        if (i6 % 2 == 0) {
                            pendingRetry = true;
                        } else {
                            pendingRetry = false;
                        }
                        retryCheckoutForm();
                    } else {
                        invokeStep(new Object[]{this}, -993008719, 993008736, System.identityHashCode(this));
                    }
                    int i6 = branchOffset + 49;
                    branchParity = i6 % 128;
                    int i7 = i6 % 2;
                }, view -> {
                    int i3 = 2 % 2;
                    int i4 = branchParity + 95;
                    branchOffset = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    if (pendingRetry) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.onBackPressed();
                    }
                    int i5 = branchParity + 11;
                    branchOffset = i5 % 128;
                    int i6 = i5 % 2;
                }, false, null);
        int i1 = branchOffset + 33;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * If coupon quota is not enough or available, dialog will be shown for edit/delete coupon
     */
    void showPromoCodeError(TakeAwayCheckOutModel checkoutModel) {
        int i = 2 % 2;
        String errorMsg = getString(R.string.promo_code_error_invalid);
        // Maps the reason code to a message: 500 and 510 invalid, 520 wrong service, 530 quota
        // filled, 540 per-user limit (from detail, else additionalInfo), 550 wrong POI and 560
        // minimum amount. Any other code keeps the invalid text.
        if (checkoutModel.reasonCode != 500 && checkoutModel.reasonCode != 510) {
            if (checkoutModel.reasonCode == 520) {
                errorMsg = getString(R.string.promo_code_error_invalid_service);
            } else if (checkoutModel.reasonCode == 530) {
                errorMsg = getString(R.string.promo_code_error_quota_filled);
            } else if (checkoutModel.reasonCode == 540) {
                if (checkoutModel.detail != null && checkoutModel.detail.promoCode != null) {
                    errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutModel.detail.promoCode.maxPerUserQuota);
                    int i1 = branchOffset + 7;
                    branchParity = i1 % 128;
                    int i2 = i1 % 2;
                } else if (checkoutModel.additionalInfo != null) {
                    errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutModel.additionalInfo.maxQuotaPerHead);
                }
            } else if (checkoutModel.reasonCode == 550) {
                errorMsg = getString(R.string.promo_code_error_invalid_poi);
            } else if (checkoutModel.reasonCode == 560 && checkoutModel.detail != null) {
                int i1 = branchOffset + 93;
                branchParity = i1 % 128;
                int i2 = i1 % 2;
                if (checkoutModel.detail.promoCode != null) {
                    errorMsg = getString(R.string.promo_code_error_invalid_amount, currencySymbol + FormatUtils.formatDecimalAuto(checkoutModel.detail.promoCode.minimumAmount));
                }
            }
        } else {
            errorMsg = getString(R.string.promo_code_error_invalid);
        }
        // Edit reopens the promo dialog, and delete requests a new checkout through selector 13
        // with (true, false).
        showChooseOperationDialog(errorMsg,
                getString(R.string.promo_code_edit_dialog_edit),
                getString(R.string.promo_code_edit_dialog_delete)
                , view -> {
                    int i3 = 2 % 2;
                    int i4 = branchOffset + 117;
                    branchParity = i4 % 128;
                    int i5 = i4 % 2;
                    showPromoCodeDialog();
                    if (i5 != 0) {
                        int i6 = 26 / 0;
                    }
                },
                view -> {
                    int i3 = 2 % 2;
                    int i4 = branchParity + 107;
                    branchOffset = i4 % 128;
                    int i5 = i4 % 2;
                    invokeStep(new Object[]{this, Boolean.valueOf(true), Boolean.valueOf(false)}, 200754956, -200754943, System.identityHashCode(this));
                    if (i5 == 0) {
                        throw null;
                    }
                    int i6 = branchOffset + 65;
                    branchParity = i6 % 128;
                    if (i6 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                });
    }
    public static final String TAKEAWAY_KEY = "takeaway";
    public static final String DINEIN_KEY = "dinein";

    public static final int RESULT_CODE_NOT_ENOUGH_STOCK = 5;
    public static final int RESULT_CODE_PRICE_CHANGED = 6;

    private void showNotEnoughStockDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.takeaway_basket_not_enough_stock), getString(R.string.ok), view1 -> {
            int i3 = 2 % 2;
            int i4 = branchParity + 5;
            branchOffset = i4 % 128;
            FragmentActivity activity;
            if (i4 % 2 == 0) {
                activity = getActivity();
                int i5 = 65 / 0;
                if (activity == null) {
                    return;
                }
            } else {
                activity = getActivity();
                if (activity == null) {
                    return;
                }
            }

            // Both buttons close the screen with result 5 (RESULT_CODE_NOT_ENOUGH_STOCK).
            activity.setResult(RESULT_CODE_NOT_ENOUGH_STOCK, new Intent());
            activity.finish();
            int i5 = branchOffset + 43;
            branchParity = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 8 / 0;
            }
        }, view1 -> {
            int i3 = 2 % 2;
            int i4 = branchParity + 9;
            branchOffset = i4 % 128;
            int i5 = i4 % 2;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                int i6 = branchOffset + 65;
                branchParity = i6 % 128;
                int i7 = i6 % 2;
                return;
            }

            activity.setResult(RESULT_CODE_NOT_ENOUGH_STOCK, new Intent());
            activity.finish();
        }, true);
        int i1 = branchParity + 45;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Request codes whose screens are open. Each launcher adds its code and refuses to start while
     * the code is present, and onActivityResult removes it; requestsInProgress is this same set.
     */
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<>());
    private static final int DINEIN_QRCODE_REQUEST_CODE = 49374;

    /**
     * Case 12 launches the QR scanner for the table code unless a scan is already running. The
     * previous QR result is cleared first, and onActivityResult's 49374 branch decodes the new
     * one.
     */
    private static Object launchDineInQrScanner(Object[] objArr) {
        final CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        ((Number) objArr[1]).intValue();
        synchronized (checkoutFormFragment) {
            if (!!checkoutFormFragment.pendingRequestCodes.contains(DINEIN_QRCODE_REQUEST_CODE)) {
                Log.w("Another request is under going: " + DINEIN_QRCODE_REQUEST_CODE);
            } else {
                checkoutFormFragment.pendingRequestCodes.add(DINEIN_QRCODE_REQUEST_CODE);
                checkoutFormFragment.checkoutConfig.setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                // ZXing's IntentIntegrator builds a QR-only scan intent for the app's scanner
                // activity, and the extras carry the prompt, slip and error texts.
                Intent intent = IntentIntegrator.forSupportFragment(checkoutFormFragment).setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(QRCodeScannerActivity.class).createScanIntent();
                intent.putExtra("PROMPT_MESSAGE", checkoutFormFragment.getString(R.string.themlisting_dinein_qr_scanner_title));
                intent.putExtra("scannerSlipMessage", checkoutFormFragment.getString(R.string.dinein_qr_table_slip));
                intent.putExtra("errorMessage", checkoutFormFragment.getString(R.string.dinein_qr_tableno_invalid));
                checkoutFormFragment.startActivityForResult(intent, DINEIN_QRCODE_REQUEST_CODE);
            }
            return null;
        }
    }

    private static Object handleDeliveryLocation(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        // An address error already on screen is shown again, and nothing is submitted.
        if (checkoutFormFragment.rootView.findViewById(R.id.delivery_location_error_layout).getVisibility() != View.VISIBLE) {
            if (checkoutFormFragment.checkoutConfig instanceof DeliveryBasketManager) {
                if (DeliveryBasketManager.getInstance().getSelectedAddress() == null) {
                    checkoutFormFragment.showDeliveryLocationError(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
                    int i1 = branchParity + 3;
                    branchOffset = i1 % 128;
                    int i2 = i1 % 2;
                    return null;
                }
                int i1 = branchOffset + 117;
                branchParity = i1 % 128;
                if (i1 % 2 != 0) {
                    StringUtils.isEmpty(DeliveryBasketManager.getInstance().getSelectedAddress().getLine2());
                    throw null;
                }
                if (StringUtils.isEmpty(DeliveryBasketManager.getInstance().getSelectedAddress().getLine2())) {
                    checkoutFormFragment.showDeliveryLocationError(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
                    int i2 = branchParity + 3;
                    branchOffset = i2 % 128;
                    int i3 = i2 % 2;
                    return null;
                }
            }
            // With a pending action and no card session, non-dine-in orders are submitted through
            // selector 17 without field validation, and dine-in does nothing.
            if (checkoutFormFragment.hasPendingAction && !checkoutFormFragment.hasCreditCardSession()) {
                if (!checkoutFormFragment.isDineInFlow()) {
                    invokeStep(new Object[]{checkoutFormFragment}, -993008719, 993008736, System.identityHashCode(checkoutFormFragment));
                }
            } else {
                // With no field errors and no card session, dine-in stops and other modes submit
                // through selector 17.
                if (!checkoutFormFragment.validateFormFields()) {
                    int i1 = branchParity + 117;
                    branchOffset = i1 % 128;
                    int i2 = i1 % 2;
                    if (!checkoutFormFragment.hasCreditCardSession()) {
                        if (checkoutFormFragment.isDineInFlow()) {
                            int i3 = branchParity + 3;
                            branchOffset = i3 % 128;
                            int i4 = i3 % 2;
                            return null;
                        }
                        invokeStep(new Object[]{checkoutFormFragment}, -993008719, 993008736, System.identityHashCode(checkoutFormFragment));
                        int i3 = branchParity + 3;
                        branchOffset = i3 % 128;
                        int i4 = i3 % 2;
                        return null;
                    }
                }
                // Reached on field errors or when a card session exists; the app bar collapses.
                FragmentActivity activity = checkoutFormFragment.getActivity();
                if (activity == null) {
                    return null;
                }
                AppBarLayout appbar = (AppBarLayout) activity.findViewById(R.id.appbar);
                if (appbar != null) {
                    appbar.setExpanded(false, true);
                }
            }
        } else {
            checkoutFormFragment.showDeliveryLocationError(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
        }
        int i1 = branchParity + 3;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * True when any contact field has an error. The non-short-circuit | runs both checks, so the
     * name error and the phone error are both shown at once.
     */
    private boolean validateFormFields() {
        int i = 2 % 2;
        int i1 = branchParity + 111;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        boolean z = (Boolean) invokeStep(new Object[]{this}, 432434507, -432434507,
                System.identityHashCode(this)) | validatePhoneNumber();
        int i3 = branchOffset + 109;
        branchParity = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    /**
     * Default case. It puts the fill-contact error on the name layout when selector 25 reports the
     * field blank, and clears it otherwise; it returns whether the error was set.
     */
    private static Object updateContactError(Object[] objArr) {
        boolean z2 = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        int i1 = branchOffset + 55;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        if (!(Boolean) invokeStep(new Object[]{checkoutFormFragment}, 2062347802, -2062347777, System.identityHashCode(checkoutFormFragment))) {
            checkoutFormFragment.contactInputLayout.setErrorEnabled(false);
            checkoutFormFragment.contactInputLayout.setError(null);
        } else {
            int i3 = branchParity + 25;
            branchOffset = i3 % 128;
            int i4 = i3 % 2;
            checkoutFormFragment.contactInputLayout.setErrorEnabled(true);
            checkoutFormFragment.contactInputLayout.setError(checkoutFormFragment.context.getString(R.string.takeaway_checkout_fill_contact));
            z2 = true;
        }
        int i3 = branchParity + 71;
        branchOffset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return z2;
    }

    /**
     * Returns true on a phone error. A collapsed phone section counts as an error and shows the
     * area code layout, and an empty number shows the fill-phone message; otherwise the length
     * must lie within the area's bounds.
     */
    private boolean validatePhoneNumber() {
        int i = 2 % 2;
        int visibility = contactDetailsView.getVisibility();
        boolean z = false;
        if (visibility == View.GONE) {
            phoneCodeLayout.setVisibility(View.VISIBLE);
            z = true;
        } else if (phoneInput.getText().toString().trim().length() == 0) {
            int i1 = branchOffset + 53;
            branchParity = i1 % 128;
            int i2 = i1 % 2;
            phoneErrorLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
            phoneErrorMessage.setText(context.getString(R.string.takeaway_checkout_fill_phone));
            z = true;
        } else {
            PhoneAreaModel phoneAreaModel = this.phoneAreaModel = this.selectedPhoneArea;
            if (phoneAreaModel != null) {
                int i1 = branchOffset + 37;
                branchParity = i1 % 128;
                int i2 = i1 % 2;
                // The bounds apply only when both are positive. Example: with min 8 and max 8,
                // 1234567 (7 digits) shows the digit error; the lengths count the text untrimmed.
                if (phoneAreaModel.maxLenPhone > 0) {
                    int i3 = branchParity + 35;
                    branchOffset = i3 % 128;
                    if (i3 % 2 == 0) {
                        int minLenPhone = this.phoneAreaModel.minLenPhone;
                        int i4 = 15 / 0;
                        if (minLenPhone <= 0) {
                            int i5 = branchOffset + 75;
                            branchParity = i5 % 128;
                            int i6 = i5 % 2;
                            return z;
                        }
                    } else if (this.phoneAreaModel.minLenPhone <= 0) {
                        int i4 = branchOffset + 75;
                        branchParity = i4 % 128;
                        int i5 = i4 % 2;
                        return z;
                    }
                    if (phoneInput.getText().toString().length() < this.phoneAreaModel.minLenPhone
                            || phoneInput.getText().toString().length() > this.phoneAreaModel.maxLenPhone) {
                        phoneErrorLayout.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.separate).setVisibility(View.GONE);
                        rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                        phoneErrorMessage.setText(context.getString(R.string.phone_digit_not_enough));
                        z = true;
                    }
                }
            }
        }
        int i1 = branchOffset + 75;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    private static Object isDeliveryCodeBlank(Object[] objArr) {
        boolean z = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        int i1 = branchOffset + 85;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        // deliveryCodeInput is the name field, so this tests whether the entered name is blank
        // after trimming.
        if (checkoutFormFragment.deliveryCodeInput.getText().toString().trim().length() == 0) {
            int i3 = branchOffset + 123;
            branchParity = i3 % 128;
            return i3 % 2 == 0 ? true : z;
        }
        return false;
    }

    private boolean isContactFilled() {
        int i = 2 % 2;
        int i1 = branchParity + 29;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        boolean z = true;
        if (i2 == 0 ? contactDetailsView.getVisibility() != 93 : contactDetailsView.getVisibility() != View.GONE) {
            if (phoneInput.getText().toString().length() == 0) {
                int i3 = branchOffset + 69;
                branchParity = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int i3 = branchOffset + 87;
                branchParity = i3 % 128;
                int i4 = i3 % 2;
                z = false;
            }
        }
        return z;
    }
    public static final String checkoutModelKey = "checkout_model";
    public static final String deliveryCodeKey = "deliveryCode";
    public static final String isFromBasketKey = "isFromBasket";
    public static final String isUrgentOrderKey = "isUrgentOrder";
    public static final String isFromCheckoutKey = "isFromCheckout";
    public static final String isEmbeddedFragmentKey = "isEmbeddedFragment";
    public static final int addressTooFarResultCode = 10;
    public static final int cannotFindPOIResultCode = 2;
    public static final int failureResultCode = 3;
    public static final String partyFoodPath = "takeaway/partyfood";
    static int currentState = 1;
    TakeAwayBasketManager checkoutRequestBuilder;
    private View promoButton;
    private boolean shouldClickConfirm = false;

    View errorLayout;
    private TextView deliveryErrorText;
    private NestedScrollView checkoutScrollView;
    private int phoneAreaCode;
    private TextView promoCodeTagText;
    private TextView addressLabelView;
    private View promoCodeHintView;
    private SwitchCompat ageWarningSwitch;
    private TextInputEditText phoneEditText;
    private View confirmButton;
    String pricePrefix;
    private TextView promoCodeNameText;

    /**
     * Case 15 returns true only when the age section is visible and its box is unticked.
     */
    private static Object isAgeWarningPending(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = CheckoutFormFragment.currentState + 7;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int visibility = checkoutFormFragment.ageWarningLayout.getVisibility();
            int trap = 58 / 0;
            if (visibility != View.VISIBLE) {
                return false;
            }
        } else if (checkoutFormFragment.ageWarningLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (!checkoutFormFragment.ageWarningCheckBox.isChecked()) {
            int state = CheckoutFormFragment.currentState;
            int next = state + 71;
            stateCounter = next % 128;
            int parity = next % 2;
            int after = state + 71;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    // Dine-in checkout: the "dinein" checkout_type argument, as the form setup reads it.
    private boolean isDineInFlow() {
        Bundle bundle = getArguments();
        return bundle != null && DINE_IN_TYPE.equals(bundle.getString("checkout_type"));
    }

    // A credit card session was passed in (it is forwarded with the order, see
    // current_credit_card_session_model).
    private boolean hasCreditCardSession() {
        return creditCardSessionModel != null;
    }

    /**
     * errorLayout is the promo error row, so the message appears under the promo code.
     */
    private void showDeliveryErrorText(String error) {
        int zero = 2 % 2;
        int step = currentState + 119;
        stateCounter = step % 128;
        int parity = step % 2;
        errorLayout.setVisibility(View.VISIBLE);
        deliveryErrorText.setText(error);
        int next = stateCounter + 123;
        currentState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Scrolls the form to the top once it is laid out, greys and disables the pay button and the
     * total, and shows the address error in place of the address detail. updateOrderButtonState
     * reverses all of this.
     */
    void showDeliveryLocationError(String errorMsg) {
        int zero = 2 % 2;
        int step = currentState + 15;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        checkoutScrollView.post(() -> {
            int innerZero = 2 % 2;
            int innerStep = stateCounter + 103;
            currentState = innerStep % 128;
            if (innerStep % 2 == 0) {
                isActive();
                ((Object) null).hashCode();
                throw null;
            }
            if (isActive()) {
                checkoutScrollView.fullScroll(View.FOCUS_UP);
                int innerNext = stateCounter + 5;
                currentState = innerNext % 128;
                int innerParity = innerNext % 2;
            }
        });
        placeOrderButton.setBackgroundResource(R.drawable.round_corner_r4_lgy_background);
        placeOrderButton.setEnabled(false);
        TextView orderButtonText = activity.findViewById(R.id.order_place_order);
        orderButtonText.setTextColor(getResources().getColor(R.color.cgy));
        totalPriceView.setTextColor(getResources().getColor(R.color.cgy));

        rootView.findViewById(R.id.delivery_location_error_layout).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.delivery_location_error)).setText(errorMsg);
        addressLabelView.setVisibility(View.GONE);
        int next = stateCounter + 27;
        currentState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Either button closes the screen with result 10 (addressTooFarResultCode).
     */
    private void showAddressTooFarDialog() {
        int zero = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.delivery_checkout_addresstoofar),
                getString(R.string.ok), v -> {
                    int innerZero = 2 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int innerStep = currentState + 37;
                        stateCounter = innerStep % 128;
                        int innerParity = innerStep % 2;
                        return;
                    }
                    activity.setResult(addressTooFarResultCode);
                    activity.finish();
                    int innerStep = currentState + 55;
                    stateCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        int trap = 73 / 0;
                    }
                }, v -> {
                    int innerZero = 2 % 2;
                    int innerStep = currentState + 81;
                    stateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int innerNext = stateCounter + 121;
                        currentState = innerNext % 128;
                        int innerNextParity = innerNext % 2;
                        return;
                    }
                    activity.setResult(addressTooFarResultCode);
                    activity.finish();
                }, true);
        int step = stateCounter + 43;
        currentState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case 21 shows the delivery-unavailable dialog, and both its confirm and its cancel close the
     * screen with result 9.
     */
    private static Object showDeliveryUnavailableDialog(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        checkoutFormFragment.showSingleConfirmButtonDialog(checkoutFormFragment.getString(R.string.delivery_order_delivery_unavailable),
                checkoutFormFragment.getString(R.string.ok), checkoutFormFragment::onDeliveryUnavailableConfirm,
                checkoutFormFragment::onDeliveryUnavailableCancel, true);
        int step = currentState + 41;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 62 / 0;
        }
        return null;
    }

    public void onDeliveryUnavailableConfirm(View dialogView) {
        int zero = 2 % 2;
        int step = currentState + 113;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            int next = stateCounter + 67;
            currentState = next % 128;
            int parity = next % 2;
            return;
        }
        activity.setResult(9);
        activity.finish();
    }

    public void onDeliveryUnavailableCancel(Boolean dialogView) {
        int zero = 2 % 2;
        int step = stateCounter + 37;
        currentState = step % 128;
        FragmentActivity activity;
        if (step % 2 == 0) {
            activity = getActivity();
            int trap = 59 / 0;
            if (activity == null) {
                return;
            }
        } else {
            activity = getActivity();
            if (activity == null) {
                return;
            }
        }
        activity.setResult(9);
        activity.finish();
        int next = currentState + 121;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Case 27: args[1] is the message. Proceed resets the age box and the ASAP row and opens
     * payment methods, while back only resets them.
     */
    private static Object showUrgentOrderDialog(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        String urgentOrderDialogContent = (String) args[1];
        int zero = 2 % 2;
        checkoutFormFragment.showCommonConfirmDialog(null, urgentOrderDialogContent,
                checkoutFormFragment.getString(R.string.takeaway_urgentorder_dialog_proceedorder),
                checkoutFormFragment.getString(R.string.back), checkoutFormFragment::onUrgentOrderProceed, checkoutFormFragment::onUrgentOrderBack);
        int step = stateCounter + 81;
        currentState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public void onUrgentOrderProceed(View dialogView) {
        int zero = 2 % 2;
        int step = stateCounter + 119;
        currentState = step % 128;
        int parity = step % 2;
        resetAgeWarningSwitch();
        openCheckoutPaymentMethods();
        int next = currentState + 69;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void onUrgentOrderBack(View dialogView) {
        int zero = 2 % 2;
        int step = currentState + 117;
        stateCounter = step % 128;
        int parity = step % 2;
        resetAgeWarningSwitch();
        if (parity != 0) {
            int trap = 50 / 0;
        }
        int next = currentState + 23;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Unticks the age box and runs selector 8, which hides the ASAP row.
     */
    private void resetAgeWarningSwitch() {
        int zero = 2 % 2;
        int step = currentState + 91;
        stateCounter = step % 128;
        int parity = step % 2;
        ageWarningCheckBox.setChecked(false);
        invokeStep(new Object[]{this}, -1637171470, 1637171478, System.identityHashCode(this));
        int next = stateCounter + 63;
        currentState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Clears the basket manager, opens the order detail for the new order and finishes this
     * screen.
     */
    private void openOrderDetail(String orderSearchId) {
        int zero = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        checkoutConfig.reset();
        Intent intent = new Intent(activity, EmenuOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // Order type is delivery when the argument says so. Otherwise it is dine-in, except that a
        // POI with takeaway mode on counts as takeaway.
        if (!"takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
            int step = stateCounter + 63;
            currentState = step % 128;
            if (step % 2 == 0) {
                getArguments().getString("checkout_type");
                throw null;
            }
            String checkoutType = getArguments().getString("checkout_type");
            PoiModel poi = this.poiModel;
            if (poi != null) {
                int next = stateCounter + 93;
                currentState = next % 128;
                int parity = next % 2;
                if (poi.takeAwayInfo != null && this.poiModel.takeAwayInfo.takeAwayMode > 0) {
                    int check = stateCounter + 67;
                    currentState = check % 128;
                    if (check % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    checkoutType = "takeaway";
                }
            }
            if ("dinein".equals(checkoutType)) {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
            } else {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
            }
        } else {
            bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal());
        }
        if (getArguments() != null) {
            int step = currentState + 25;
            stateCounter = step % 128;
            int parity = step % 2;
            bundle.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        // The detail screen also gets the pickup text, the new-user flags, and fixed submit-source
        // and success markers.
        bundle.putString("orderSearchId", orderSearchId);
        bundle.putString("time", checkoutModel.pickupTimeText);
        bundle.putBoolean("isNewUser", isNewUser);
        bundle.putBoolean("isBizRegister", isBizRegister);
        bundle.putString("submitSource", "from_checkout_form");
        bundle.putString("source", "success");
        intent.putExtras(bundle);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Routes results by request code. The in-flight code is released first, so its screen can be
     * opened again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int zero = 2 % 2;
        int step = stateCounter + 109;
        currentState = step % 128;
        int parity = step % 2;
        pendingRequestCodes.remove(requestCode);
        // Once the basket is empty, no result is handled at all. The host gets
        // RESULT_CANCELED and closes, because there is nothing left to check out. This
        // path and the other early returns never reach super.onActivityResult.
        if (checkoutConfig.isBasketEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            return;
        }
        // Phone verification OK: selector 24 requests a new checkout, the returned phone and area
        // fill the form, and an order that was waiting on verification is placed again by clicking
        // confirm.
        if (requestCode == BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                invokeStep(new Object[]{this}, -464116124, 464116148, System.identityHashCode(this));
                if (data != null) {
                    isNewUser = data.getBooleanExtra("isNewUser", false);
                    isBizRegister = data.getBooleanExtra("isBizRegister", false);
                    if (!StringUtils.isNullOrEmpty(data.getStringExtra("phone"))) {
                        phoneEditText.setText(data.getStringExtra("phone"));
                        int next = currentState + 65;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                    }
                    // A returned area replaces the selection, and the spinner moves to the entry
                    // with the same id.
                    PhoneAreaModel phoneArea = (PhoneAreaModel) data.getParcelableExtra("selectPhoneAreaModel");
                    selectedPhoneArea = phoneArea;
                    if (phoneArea != null) {
                        phoneAreaCode = phoneArea.phoneAreaCode;
                        pendingRequestCode = selectedPhoneArea.phoneAreaCodeId;
                        for (PhoneAreaModel area : phoneAreaList) {
                            if (area.phoneAreaCodeId == pendingRequestCode) {
                                phoneCodeSpinner.setSelection(phoneAreaList.indexOf(area));
                                break;
                            }
                        }
                    }
                }
                if (shouldClickConfirm) {
                    int next = stateCounter + 53;
                    currentState = next % 128;
                    int nextParity = next % 2;
                    shouldClickConfirm = false;
                    confirmButton.performClick();
                }
            } else {
                // A failed verification shows a snackbar and drops the waiting order.
                if (getActivity() != null) {
                    new SnackbarBuilder(getContext(), getActivity().findViewById(R.id.pay_layout))
                            .show(Snackbar.LENGTH_SHORT,
                            getString(R.string.promocode_register_error_exit),
                            Integer.valueOf(R.drawable.common_toast_error));
                }
                shouldClickConfirm = false;
            }
        } else if (requestCode == 1110) {
            // Payment screen. OK opens the order detail, CANCELED with a model rebinds it, and an
            // ASAP-disabled result resets the age box and hides the ASAP row.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int next = currentState + 57;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        openOrderDetail(data.getStringExtra("orderSearchId"));
                        throw null;
                    }
                    openOrderDetail(data.getStringExtra("orderSearchId"));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    int next = stateCounter + 49;
                    currentState = next % 128;
                    if (next % 2 == 0) {
                        TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                        throw null;
                    }
                    TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                    if (returnedModel != null) {
                        bindCheckoutModel(returnedModel);
                    }
                }
            } else if (resultCode == OrderErrorEnum.ASAPDISABLED.value()) {
                int next = stateCounter + 19;
                currentState = next % 128;
                if (next % 2 == 0) {
                    resetAgeWarningSwitch();
                    int trap = 75 / 0;
                } else {
                    resetAgeWarningSwitch();
                }
            }
        } else if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            // The basket closed with OK, so the checkout is requested again for the new basket.
            retryCheckoutForm();
        } else if (requestCode == 49374) {
            // Table QR scan: OK decodes the contents, and empty contents show a toast. Cancelling
            // before any checkout model exists closes the screen.
            if (resultCode == Activity.RESULT_OK) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result.getContents() == null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    Toast.makeText(activity, R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show();
                } else {
                    handleDineQrCode(result.getContents());
                }
            } else if (checkoutModel == null) {
                getActivity().finish();
            }
        } else {
            // Codes 10001, 10002 and 10003 (phone login, dine-in phone, phone with code) share the
            // tail below: OK requests a new checkout, and any other result goes back.
            if (requestCode != 10001 && requestCode != 10002) {
                int next = stateCounter + 123;
                currentState = next % 128;
                int nextParity = next % 2;
                if (requestCode != 10003) {
                    // 10004, a delivery address: a returned address becomes the selection,
                    // selector 1 refreshes the address row, and the checkout is requested again.
                    if (requestCode == 10004 && resultCode == Activity.RESULT_OK && data != null) {
                        if (data.getParcelableExtra("SelectedSupportedDeliveryAddress") != null) {
                            SupportedDeliveryAddressModel address = (SupportedDeliveryAddressModel) data.getParcelableExtra("SelectedSupportedDeliveryAddress");
                            if (address != null) {
                                DeliveryBasketManager.getInstance().setSelectedAddress(address);
                                invokeStep(new Object[]{this}, -1627731177, 1627731178,
                                        System.identityHashCode(this));
                                retryCheckoutForm();
                            }
                        }
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    // 10010 OK: a returned model's billing and promo code are applied the way a
                    // redeem applies them, and without a model the checkout is requested again.
                    // Selector 18 then redraws the summary.
                    if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
                        if (data != null
                                && data.getParcelableExtra("checkout_model") instanceof TakeAwayCheckOutModel) {
                            TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                            if (returnedModel != null) {
                                int nextStep = stateCounter + 119;
                                currentState = nextStep % 128;
                                if (nextStep % 2 == 0) {
                                    TakeAwayCheckOutModel.BillingModel billing = returnedModel.billing;
                                    throw null;
                                }
                                if (returnedModel.billing != null) {
                                    checkoutModel.billing = returnedModel.billing;
                                    checkoutModel.isForfeitCharged = returnedModel.isForfeitCharged;
                                    totalPriceView.setText(pricePrefix
                                            + FormatUtils.formatDecimalAuto(checkoutModel.billing.finalPrice));
                                    TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCode = returnedModel.billing.promoCode;
                                    TakeAwayBasketManager builder = checkoutConfig;
                                    if (builder != null) {
                                        builder.setCheckoutCode(promoCode);
                                    }
                                    if (promoCode != null) {
                                        promoCode.code = data.getStringExtra("EXTRA_PROMO_CODE");
                                        promoButton.setEnabled(true);
                                        promoCodeLayout.setVisibility(View.VISIBLE);
                                        promoCodeNameText.setText(promoCode.name);
                                        promoCodeTagText.setText(promoCode.tag);
                                        errorLayout.setVisibility(View.GONE);
                                        promoCodeHintView.setVisibility(View.GONE);
                                        if (returnedModel.isForfeitCharged) {
                                            rootView.findViewById(R.id.promo_code_forfeit_value)
                                                    .setVisibility(View.VISIBLE);
                                        } else {
                                            rootView.findViewById(R.id.promo_code_forfeit_value)
                                                    .setVisibility(View.GONE);
                                        }
                                    } else {
                                        errorLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            updateFormState();
                        }
                        invokeStep(new Object[]{this}, -1924237402, 1924237420, (int) System.currentTimeMillis());
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            // Example: the phone login (10001) cancelled runs onBackPressed and leaves the
            // checkout.
            if (resultCode == Activity.RESULT_OK) {
                int next = stateCounter + 19;
                currentState = next % 128;
                int nextParity = next % 2;
                retryCheckoutForm();
            } else {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.onBackPressed();
                int next = currentState + 105;
                stateCounter = next % 128;
                int nextParity = next % 2;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public static final String CREDIT_CARD_SESSION_KEY = "current_credit_card_session_model";
    public static final int REQUEST_CODE_PRIMARY = 1;
    public static final int REQUEST_CODE_SECONDARY = 2;

    // Branch state shared by the whole class; most methods step it on entry and exit.
    static int secondaryFlowState;
    static int primaryFlowState = 1;
    boolean skipSaveOnPause = false;

    View loadingView;

    private int orderErrorCode = -1;
    private SwitchCompat cutleryCheckBox;
    private String clientOrderId = null;

    /**
     * Returns true when the age box blocks the order, after showing a snackbar and moving the box
     * into view. Dine-in expands the app bar, and other modes scroll the form to the bottom.
     */
    private boolean showAgeCheckAndScroll() {
        if (!(Boolean) invokeStep(new Object[]{this}, 694272643, -694272628, System.identityHashCode(this))) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            int next = primaryFlowState + 67;
            secondaryFlowState = next % 128;
            return false;
        }
        new SnackbarBuilder(activity, activity.findViewById(R.id.pay_layout))
                .setBackground(R.color.red_error_bg)
                .show(
                        Snackbar.LENGTH_SHORT,
                        getString(R.string.takeaway_form_check_age),
                        Integer.valueOf(R.drawable.common_toast_error)
                );

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int next = secondaryFlowState + 47;
            primaryFlowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (DINE_IN_TYPE.equals(bundle.getString("checkout_type"))) {
                rootView.postDelayed(() -> {
                    int step = secondaryFlowState + 39;
                    primaryFlowState = step % 128;
                    FragmentActivity activitific = getActivity();
                    if (step % 2 == 0) {
                        int trap = 46 / 0;
                    }
                    if (activitific == null) {
                        return;
                    }
                    AppBarLayout appbar = activitific.findViewById(R.id.appbar);
                    if (appbar != null) {
                        appbar.setExpanded(true, true);
                        step = secondaryFlowState + 93;
                        primaryFlowState = step % 128;
                    }
                    step = primaryFlowState + 119;
                    secondaryFlowState = step % 128;
                }, -1);
                return true;
            }
        }
        nestedScrollView.post(() -> {
            int step = secondaryFlowState + 105;
            primaryFlowState = step % 128;
            nestedScrollView.fullScroll(step % 2 == 0 ? 1864 : NestedScrollView.FOCUS_DOWN);
        });
        return true;
    }

    /**
     * Requests a new checkout with both flags false and resets the time-picker flag.
     */
    final void retryCheckoutForm() {
        int next = secondaryFlowState + 111;
        primaryFlowState = next % 128;
        defaultShowTimePicker = false;
        invokeStep(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(false)}, 200754956, -200754943,
                System.identityHashCode(this));
        next = primaryFlowState + 3;
        secondaryFlowState = next % 128;
    }

    /**
     * Case 13: args[1] is shouldShowNetworkError and args[2] is isFromLoginOrWeixinBind, both
     * handed to PromoCodeResponseHandler. It sends the basket as JSON with mode-specific fields,
     * and a missing basket closes the screen.
     */
    private static Object submitCheckoutForm(Object[] params) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) params[0];
        boolean shouldShowNetworkError = (Boolean) params[1];
        boolean isFromLoginOrWeixinBind = (Boolean) params[2];
        int next = primaryFlowState + 87;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            fragment.clientOrderId = UUID.randomUUID().toString();
            fragment.checkoutConfig.getBasket();
            throw null;
        }
        // Each request gets a new client order id. The form data, basket and payment intents reuse
        // it until the next request.
        fragment.clientOrderId = UUID.randomUUID().toString();
        TakeAwayBasketItem model = fragment.checkoutConfig.getBasket();
        if (model != null) {
            next = secondaryFlowState + 21;
            primaryFlowState = next % 128;
            CommonLoadingFragment loadingFragment = null;
            try {
                // With no fragment manager, no request is sent.
                FragmentManager fm = fragment.getFragmentManager();
                if (fm == null) {
                    return null;
                }
                loadingFragment = new CommonLoadingFragment();
                loadingFragment.show(fm, null);
                // The basket is serialised through Gson, and the fields below are added with put,
                // which replaces any key of the same name.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(model));
                String checkoutType = null;

                Bundle args = fragment.getArguments();
                if (args != null) {
                    checkoutType = args.getString("checkout_type");
                }

                PoiModel poiModel = fragment.poiModel;
                if (poiModel != null) {
                    next = primaryFlowState + 125;
                    secondaryFlowState = next % 128;
                    // Packing for non-delivery POIs with takeaway info: takeaway with mode on
                    // sends true, and other types send false for mode 1 or 2; mode on also makes
                    // the type takeaway. Example: dinein at mode 1 sends false and checks out as
                    // takeaway.
                    if (poiModel.takeAwayInfo != null && args != null && !"takeaway/delivery".equals(args.getString("checkout_type"))) {
                        next = primaryFlowState + 45;
                        secondaryFlowState = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        if ("takeaway".equals(checkoutType)) {
                            if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                                jsonObject.put("isRequiredPacking", String.valueOf(true));
                            }
                        } else if (poiModel.takeAwayInfo.takeAwayMode == 1 || poiModel.takeAwayInfo.takeAwayMode == 2) {
                            jsonObject.put("isRequiredPacking", String.valueOf(false));
                        }
                        if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                            checkoutType = "takeaway";
                        }
                    }
                }

                // Party food baskets use the takeaway/partyfood path.
                if ("takeaway".equals(checkoutType)) {
                    next = primaryFlowState + 105;
                    secondaryFlowState = next % 128;
                    if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                        checkoutType = "takeaway/partyfood";
                    }
                }

                // An earlier dine-in-only or takeaway-only answer overrides packing with false or
                // true.
                if (fragment.orderErrorCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    jsonObject.put("isRequiredPacking", String.valueOf(false));
                } else if (fragment.orderErrorCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
                    jsonObject.put("isRequiredPacking", String.valueOf(true));
                }

                SupportedDeliveryAddressModel deliveryAddressModel = DeliveryBasketManager.getInstance().getSelectedAddress();
                // Dine-in adds the table from the stored QR result, and delivery adds the selected
                // address as JSON.
                if (DINE_IN_TYPE.equals(checkoutType)) {
                    DecodeDineQrCodeResultModel resultModel = DineInBasketManager.getInstance().getDineQrCodeResult();
                    if (resultModel != null) {
                        next = primaryFlowState + 51;
                        secondaryFlowState = next % 128;
                        if (resultModel.poi != null) {
                            next = secondaryFlowState + 113;
                            primaryFlowState = next % 128;
                            if (resultModel.poi.dineInInfo != null) {
                                jsonObject.put("tableName", resultModel.poi.dineInInfo.tableName);
                                jsonObject.put("referenceId", resultModel.poi.dineInInfo.referenceId);
                                jsonObject.put("referenceIdType", resultModel.poi.dineInInfo.referenceIdType);
                            }
                        }
                    }
                } else if ("takeaway/delivery".equals(checkoutType)) {
                    next = secondaryFlowState + 111;
                    primaryFlowState = next % 128;
                    if (deliveryAddressModel != null) {
                        String addressStr = new Gson().toJson(deliveryAddressModel);
                        JSONObject addressJson = new JSONObject(addressStr);
                        jsonObject.put("deliveryAddress", addressJson);
                    }
                }

                // A non-empty ReferrerPackageId argument is sent as package.
                String packageId = null;
                if (args != null) {
                    packageId = args.getString("ReferrerPackageId");
                }

                if (!TextUtils.isEmpty(packageId)) {
                    jsonObject.put("package", packageId);
                }

                String clientOrderId = fragment.clientOrderId;
                if (clientOrderId != null) {
                    jsonObject.put("clientOrderId", clientOrderId);
                }

                // The loading dialog is handed to the response handler together with both flags.
                TakeAwayManager.getInstance().getCheckoutFormData(
                        checkoutType,
                        fragment.poiModel.regionId,
                        jsonObject.toString(),
                        new PromoCodeResponseHandler(fragment, loadingFragment, shouldShowNetworkError, isFromLoginOrWeixinBind),
                        fragment);
                return null;
            } catch (Exception baseException) {
                Log.e("Error", baseException);
            }
            // Reached only when building or sending the request threw. It hides the inline loading
            // view and the loading dialog and offers a retry, which rebuilds the request with a new
            // clientOrderId.
            fragment.showLoadingView(View.GONE);
            if (loadingFragment != null) {
                loadingFragment.dismissAllowingStateLoss();
            }
            NorviTixSuperActivity activity = fragment.getNorviTixSuperActivity();
            if (activity == null) {
                return null;
            }
            activity.showConnectionError(-1, fragment::onConnectionErrorRetry);
            next = secondaryFlowState + 15;
            primaryFlowState = next % 128;
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return null;
    }

    /**
     * Retry button of the connection error dialog: requests the checkout again.
     */
    public void onConnectionErrorRetry(View view) {
        int next = primaryFlowState + 13;
        secondaryFlowState = next % 128;
        retryCheckoutForm();
        next = secondaryFlowState + 29;
        primaryFlowState = next % 128;
    }

    /**
     * Decodes a scanned table code, sending the region, country, POI and raw code. A result with
     * dine-in info is stored and selector 17 submits the form data; anything else shows the
     * invalid-table snackbar.
     */
    private void handleDineQrCode(String data) {
        showLoadingView(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("regionId", String.valueOf(poiModel.regionId));
        map.put("countryId", String.valueOf(mCountryId));
        map.put("PoiID", String.valueOf(poiModel.poiId));
        map.put("code", data);
        TakeAwayManager.getInstance().decodeDineQrCode(map, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int httpCode, int requestType, byte[] body, DecodeDineQrCodeResultModel resultModel) {
                showLoadingView(View.GONE);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (resultModel != null && resultModel.poi != null && resultModel.poi.dineInInfo != null) {
                    DineInBasketManager.getInstance().setDineQrCodeResult(resultModel);
                    CheckoutFormFragment.accessStepCase17(CheckoutFormFragment.this);
                } else {
                    SnackbarBuilder.showMessage(activity.findViewById(R.id.pay_layout),
                            getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                }
            }

            @Override
            public void onFailure(int errorCode, int requestType, Exception exception, DecodeDineQrCodeResultModel resultModel) {
                showLoadingView(View.GONE);
                Activity activity = getActivity();
                // 499 goes to the shared API handler. Other codes map -1, 0, 504 and 9999 to
                // network texts and everything else to invalid table, with the no-network icon for
                // -1 and 9999.
                if (errorCode == 499) {
                    NorviTixSuperActivity superActivity = getNorviTixSuperActivity();
                    if (superActivity != null) {
                        ApiManagerKt.handle499Error(superActivity, resultModel, null);
                    }
                } else {
                    if (activity == null) {
                        return;
                    }
                    getString(R.string.empty_api_error_message, errorCode);
                    String errorMessage;
                    int resource;
                    if (errorCode == -1) {
                        errorMessage = getString(R.string.empty_network_unavailable_title);
                    } else if (errorCode == 0) {
                        errorMessage = getString(R.string.empty_network_unavailable_message);
                    } else if (errorCode == 504) {
                        errorMessage = getString(R.string.alert_request_timeout);
                    } else if (errorCode == 9999) {
                        errorMessage = getString(R.string.empty_wifi_no_connection_title);
                    } else {
                        errorMessage = getString(R.string.dinein_qr_tableno_invalid);
                    }
                    if (errorCode == -1 || 9999 == errorCode) {
                        resource = R.drawable.no_network_toast_icon;
                    } else {
                        resource = R.drawable.common_toast_error;
                    }
                    SnackbarBuilder.showMessage(activity.findViewById(R.id.pay_layout), errorMessage, resource);
                }
            }
        }, this);
        int next = primaryFlowState + 109;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int next = primaryFlowState + 27;
        secondaryFlowState = next % 128;
        super.onDestroy();
        // checkoutContainer and checkoutConfig must be set by now, because both are used
        // without a null check.
        checkoutContainer.removeAllViews();
        checkoutConfig.clearItemFlags();
        next = primaryFlowState + 101;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * Leaving the name field validates it through selector 0 (updateContactError), and leaving the
     * phone field validates the number.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int next = primaryFlowState + 5;
        int state = next % 128;
        secondaryFlowState = state;
        if (!hasFocus) {
            if (view == nameInput) {
                state += 81;
                primaryFlowState = state % 128;
                if (state % 2 == 0) {
                    ((Boolean) invokeStep(new Object[]{this}, 432434507, -432434507,
                            System.identityHashCode(this))).booleanValue();
                    throw null;
                }
                ((Boolean) invokeStep(new Object[]{this}, 432434507, -432434507,
                        System.identityHashCode(this))).booleanValue();
            } else if (view == phoneInput) {
                validatePhoneNumber();
            }
        }
        next = primaryFlowState + 101;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private boolean isLoadingViewVisible() {
        int next = primaryFlowState + 109;
        secondaryFlowState = next % 128;
        boolean visible;
        if (loadingView.getVisibility() == View.VISIBLE) {
            next = secondaryFlowState + 69;
            primaryFlowState = next % 128;
            visible = true;
        } else {
            visible = false;
        }
        next = secondaryFlowState + 55;
        primaryFlowState = next % 128;
        return visible;
    }

    /**
     * Form input is saved on every pause unless skipSaveOnPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!skipSaveOnPause) {
            int next = secondaryFlowState + 37;
            primaryFlowState = next % 128;
            saveUserInfo();
            if (next % 2 == 0) {
                throw null;
            }
            next = primaryFlowState + 121;
            secondaryFlowState = next % 128;
        }
    }

    /**
     * Saves the name, phone, area, special request, cutlery and urgent flags to
     * CheckoutFormDataCache, which populateCheckoutForm reads back. It starts from the response's
     * contact person object, so that object is changed in place.
     */
    private void saveUserInfo() {
        int next;
        Log.d("saveUserInfo");
        EmenuCheckoutFormDataModel dataModel = new EmenuCheckoutFormDataModel();
        TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPersonModel = new TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel();
        if (checkoutModel != null && checkoutModel.detail != null) {
            next = primaryFlowState + 91;
            secondaryFlowState = next % 128;
            if (checkoutModel.detail.contactPerson != null) {
                contactPersonModel = checkoutModel.detail.contactPerson;
            }
        }
        if (!StringUtils.isEmpty(nameInput.getText().toString())) {
            next = secondaryFlowState + 51;
            primaryFlowState = next % 128;
            contactPersonModel.name = nameInput.getText().toString();
            if (next % 2 == 0) {
                int trap = 10 / 0;
            }
        }
        // A non-empty phone also stores the area id (pendingRequestCode) and the area code.
        if (!StringUtils.isEmpty(phoneInput.getText().toString())) {
            contactPersonModel.phone = phoneInput.getText().toString();
            contactPersonModel.phoneAreaCodeId = pendingRequestCode;
            contactPersonModel.phoneAreaCode = phoneAreaCode;
        }
        dataModel.contactPersonModel = contactPersonModel;

        if (!StringUtils.isEmpty(specialRequestInput.getText().toString())) {
            next = secondaryFlowState + 15;
            primaryFlowState = next % 128;
            dataModel.specialReques = specialRequestInput.getText().toString();
            if (next % 2 == 0) {
                int trap = 98 / 0;
            }
        }
        dataModel.hasCutlery = cutleryCheckBox.isChecked();
        dataModel.isUrgentOrder = urgentOrderSwitch.isChecked();

        CheckoutFormDataCache.getInstance().save(dataModel);
        next = primaryFlowState + 51;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    public static final String ORPAY_KEY = "orpay";
    public static final String EMBEDDED_FRAGMENT_KEY = "isEmbeddedFragment";

    public static final int DEFAULT_RETRY_LIMIT = 10;
    public static final int DEFAULT_STEP_COUNT = 2;
    public static final int SEVEN_CODE = 7;

    public static final int PHONE_REQUEST_CODE = 10001;
    public static final int DELIVERY_REQUEST_CODE = 10002;
    private int lastReasonCode = -1;
    boolean boolFlagL = false;
    private TextView offerTextView;
    private ProgressBar offerProgressBar;
    private View offerContainerView;
    private TextView offerDescView;

    static int sequenceSlot = 1;

    /**
     * Requests the offer reminder unless a code is applied. A success with offers shows the hint
     * styled for the mode, and anything else hides it.
     */
    private void loadOfferReminder() {
        int i = 2 % 2;
        int i1 = sequenceCounter + 21;
        sequenceSlot = i1 % 128;
        int i2 = i1 % 2;
        String checkoutType = null;
        TakeAwayBasketManager cartManager;
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
        resolveCheckoutCode:
        {
            if (i2 == 0) {
                Log.d("getOfferReminder");
                cartManager = checkoutConfig;
                int i3 = 50 / 0;
                if (cartManager == null) {
                    checkoutCode = null;
                    break resolveCheckoutCode;
                }
            } else {
                Log.d("getOfferReminder");
                cartManager = checkoutConfig;
                if (cartManager == null) {
                    checkoutCode = null;
                    break resolveCheckoutCode;
                }
            }
            int i3 = sequenceCounter + 117;
            sequenceSlot = i3 % 128;
            if (i3 % 2 == 0) {
                cartManager.getCheckoutCode();
                ((Object) null).hashCode();
                throw null;
            }
            checkoutCode = cartManager.getCheckoutCode();
        }
        // An applied checkout code hides the offer reminder.
        if (checkoutCode != null) {
            offerContainerView.setVisibility(View.GONE);
            return;
        }
        // Type for the request: the argument, or takeaway when the POI's takeaway mode is on and
        // the type is not delivery.
        Bundle arguments = getArguments();
        if (arguments != null) {
            checkoutType = arguments.getString("checkout_type");
        }
        PoiModel poiModel = this.poiModel;
        if (poiModel != null && poiModel.takeAwayInfo != null && this.poiModel.takeAwayInfo.takeAwayMode > 0) {
            int i3 = sequenceSlot + 119;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            if (arguments != null && !"takeaway/delivery".equals(arguments.getString("checkout_type"))) {
                checkoutType = "takeaway";
            }
        }
        TakeAwayManager instance = TakeAwayManager.getInstance();
        int regionId = this.poiModel.regionId;
        // The POI id comes from the response, or from the basket manager before the first
        // response.
        TakeAwayCheckOutModel currentModel = this.checkoutModel;
        int poiId;
        if (currentModel != null) {
            int i3 = sequenceSlot + 79;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            poiId = currentModel.poiId;
        } else {
            poiId = cartManager.getPoiId();
        }
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel = checkoutCode;
        instance.getOfferReminder(regionId, poiId, "", checkoutType, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, Object response) {
                onFailure(statusCode, requestCode, e, (MenuOffersModel) response);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] data, Object response) {
                onSuccess(statusCode, requestCode, data, (MenuOffersModel) response);
            }

            public void onSuccess(int statusCode, int requestCode, byte[] data, MenuOffersModel menuOffersModel) {
                showLoadingView(View.GONE);
                // The hint needs a bound response with billing and no applied code. Takeaway uses
                // the OR styles and other types the DINE styles.
                if (menuOffersModel != null && menuOffersModel.offers != null && menuOffersModel.offers.size() > 0) {
                    if (checkoutModel != null && checkoutModel.billing != null && checkoutCodeModel == null) {
                        if (arguments != null && "takeaway".equals(arguments.getString("checkout_type"))) {
                            showOfferHint(menuOffersModel, checkoutModel.billing.finalPrice, R.style.OR12B, R.style.OR14B);
                        } else {
                            showOfferHint(menuOffersModel, checkoutModel.billing.finalPrice, R.style.DINE12B, R.style.DINE14B);
                        }
                    }
                } else {
                    offerContainerView.setVisibility(View.GONE);
                }
            }

            public void onFailure(int statusCode, int requestCode, Exception e, MenuOffersModel menuOffersModel) {
                showLoadingView(View.GONE);
                offerContainerView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Shows the first unreached offer as spend-more text, or the last offer as obtained when every
     * offer is reached, and sets a progress bar toward the last offer. Hides the reminder when no
     * text results.
     */
    private void showOfferHint(MenuOffersModel menuOffersModel, double finalPrice, int offersHint, int gotOfferStyle) {
        int i = 2 % 2;
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (menuOffersModel != null && menuOffersModel.offers != null) {
            int i1 = sequenceCounter + 113;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                menuOffersModel.offers.isEmpty();
                throw null;
            }
            if (!menuOffersModel.offers.isEmpty()) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String currencySymbol = RegionManager.getInstance(context).getCurrencySymbol(poiModel.regionId);
                // Amounts use at most two decimals, so 50.5 shows as 50.5 and 50 as 50.
                NumberFormat decimalFormat = new DecimalFormat("#.##");
                // Show the first offer whose minimum spending has not been reached yet.
                for (MenuOfferModel menuOfferModel : menuOffersModel.offers) {
                    if (menuOfferModel == null) {
                        continue;
                    }
                    int i2 = sequenceSlot + 25;
                    sequenceCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // An offer without a tag, or with a minimum at or below the final price,
                    // counts as reached and is skipped. Example: minimums 100 and 200 at a price
                    // of 150 show the 200 offer with 50 to go.
                    if (menuOfferModel.descTag == null || Double.compare(menuOfferModel.minSpendingAmount, finalPrice) <= 0) {
                        continue;
                    }
                    int i4 = sequenceSlot + 7;
                    sequenceCounter = i4 % 128;
                    // At a final price of 0, the full minimum is shown and the text is centred.
                    if (Double.compare(finalPrice, 0.0) == 0) {
                        String string = getString(R.string.order_spend_more_get_offer, currencySymbol,
                                decimalFormat.format(menuOfferModel.minSpendingAmount), menuOfferModel.descTag);
                        spannableStringBuilder.append(string);
                        int lastIndexOf = string.lastIndexOf(menuOfferModel.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel.desc)) {
                            offerDescView.setText(" (" + menuOfferModel.desc + ")");
                            offerDescView.setVisibility(View.VISIBLE);
                        } else {
                            offerDescView.setVisibility(View.GONE);
                        }
                        spannableStringBuilder.clearSpans();
                        // The whole-text style is added first and the tag style second, so the
                        // tag's range takes the emphasised appearance.
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY14M), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, gotOfferStyle), lastIndexOf, lastIndexOf + menuOfferModel.descTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        offerTextView.setGravity(Gravity.CENTER);
                    } else {
                        String string = getString(R.string.order_spend_more_get_offer, currencySymbol,
                                decimalFormat.format(menuOfferModel.minSpendingAmount - finalPrice), menuOfferModel.descTag);
                        spannableStringBuilder.append(string);
                        int lastIndexOf = string.lastIndexOf(menuOfferModel.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel.desc)) {
                            offerDescView.setText(" (" + menuOfferModel.desc + ")");
                            offerDescView.setVisibility(View.VISIBLE);
                        } else {
                            offerDescView.setVisibility(View.GONE);
                        }
                        spannableStringBuilder.clearSpans();
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY12M), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, offersHint), lastIndexOf, lastIndexOf + menuOfferModel.descTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        offerTextView.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    offerTextView.setText(spannableStringBuilder);
                    break;
                }
                // The last offer is shown as obtained when no text was built. Otherwise, with a
                // positive price, it drives the progress bar.
                MenuOfferModel menuOfferModel2 = menuOffersModel.offers.get(menuOffersModel.offers.size() - 1);
                if (menuOfferModel2 != null) {
                    if (spannableStringBuilder.length() == 0 && menuOfferModel2.descTag != null) {
                        // Every offer has been reached: show the last one as obtained.
                        String string2 = getString(R.string.order_spend_got_offer, menuOfferModel2.descTag);
                        spannableStringBuilder.append(string2);
                        int lastIndexOf2 = string2.lastIndexOf(menuOfferModel2.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel2.desc)) {
                            offerDescView.setText(" (" + menuOfferModel2.desc + ")");
                            offerDescView.setVisibility(View.VISIBLE);
                        } else {
                            offerDescView.setVisibility(View.GONE);
                        }
                        spannableStringBuilder.clearSpans();
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY14M), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, gotOfferStyle), lastIndexOf2, lastIndexOf2 + menuOfferModel2.descTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        offerTextView.setGravity(Gravity.CENTER);
                        offerTextView.setText(spannableStringBuilder);
                        int i5 = sequenceCounter + 117;
                        sequenceSlot = i5 % 128;
                        int i6 = i5 % 2;
                    } else if (Double.compare(finalPrice, 0.0) > 0) {
                        int i5 = sequenceSlot + 65;
                        sequenceCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            offerProgressBar.setMax((int) (menuOfferModel2.minSpendingAmount / 10000.0));
                            offerProgressBar.setProgress((int) (finalPrice + 10000.0));
                            offerProgressBar.setVisibility(1);
                        } else {
                            // Both values are scaled by 10000 so cents survive the int cast.
                            // Example: minimum 200 and price 150 give max 2,000,000 and progress
                            // 1,500,000, which is 75 percent.
                            offerProgressBar.setMax((int) (menuOfferModel2.minSpendingAmount * 10000.0));
                            offerProgressBar.setProgress((int) (finalPrice * 10000.0));
                            offerProgressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (spannableStringBuilder.length() != 0) {
                    offerContainerView.setVisibility(View.VISIBLE);
                    return;
                }
                offerContainerView.setVisibility(View.GONE);
                return;
            }
        }
        offerContainerView.setVisibility(View.GONE);
    }

    /**
     * Case 17 submits the form data for validation once, because boolFlagL blocks repeats. It
     * shows the pay layout and the loading view, then sends the type, region, packing, codes,
     * urgent flag and client order id.
     */
    private static Object submitCheckoutFormData(Object[] objArr) {
        Boolean notRequiredPacking = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        // Ignore the request while a submission is already running.
        if (checkoutFormFragment.boolFlagL) {
            return null;
        }
        FragmentActivity activity = checkoutFormFragment.getActivity();
        if (activity == null) {
            return null;
        }
        // Set before the request is built, so a second call while this one is out returns at the
        // check above.
        checkoutFormFragment.boolFlagL = true;
        activity.findViewById(R.id.pay_layout).setVisibility(View.VISIBLE);
        checkoutFormFragment.showLoadingView(View.VISIBLE);
        Map<String, String> hashMap = new HashMap<>();
        Bundle arguments = checkoutFormFragment.getArguments();
        String str;
        if (arguments == null) {
            int i1 = sequenceSlot + 101;
            sequenceCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 80 / 0;
            }
            str = null;
        } else {
            str = arguments.getString("checkout_type");
        }
        PoiModel poiModel = checkoutFormFragment.poiModel;
        if (poiModel != null && poiModel.takeAwayInfo != null && arguments != null) {
            int i1 = sequenceSlot + 81;
            sequenceCounter = i1 % 128;
            if (i1 % 2 != 0) {
                "takeaway/delivery".equals(arguments.getString("checkout_type"));
                ((Object) null).hashCode();
                throw null;
            }
            // For non-delivery POIs with takeaway info: takeaway with mode on requires packing,
            // other types at mode 1 or 2 do not, and mode on turns the type into takeaway.
            if (!"takeaway/delivery".equals(arguments.getString("checkout_type"))) {
                if ("takeaway".equals(str)) {
                    int i2 = sequenceSlot + 117;
                    sequenceCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode > 0) {
                        int i4 = sequenceSlot + 25;
                        sequenceCounter = i4 % 128;
                        int i5 = i4 % 2;
                        hashMap.put("isRequiredPacking", String.valueOf(true));
                        checkoutFormFragment.codeHandledFlag = true;
                    }
                } else if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode == 1
                        || checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode == 2) {
                    hashMap.put("isRequiredPacking", String.valueOf(false));
                    checkoutFormFragment.codeHandledFlag = notRequiredPacking;
                }
                if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode > 0) {
                    str = "takeaway";
                }
            }
        }
        if ("takeaway".equals(str) && TakeAwayBasketManager.getInstance()
                .getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
            int i1 = sequenceSlot + 15;
            sequenceCounter = i1 % 128;
            int i2 = i1 % 2;
            str = "takeaway/partyfood";
        }
        // An earlier dine-in-only or takeaway-only reply overrides the packing value and the flag.
        if (checkoutFormFragment.lastReasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
            hashMap.put("isRequiredPacking", String.valueOf(false));
            checkoutFormFragment.codeHandledFlag = notRequiredPacking;
        } else if (checkoutFormFragment.lastReasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
            hashMap.put("isRequiredPacking", String.valueOf(true));
            checkoutFormFragment.codeHandledFlag = true;
        }
        // isRequiredPacking stays null when no packing value was sent, and
        // openCheckoutPaymentMethods forwards it only when it is set.
        checkoutFormFragment.isRequiredPacking = hashMap.containsKey("isRequiredPacking") ? checkoutFormFragment.codeHandledFlag : null;
        hashMap.put("regionId", String.valueOf(checkoutFormFragment.poiModel.regionId));
        if (str != null) {
            hashMap.put("checkout_type", str);
        }
        // Each code is sent only while it is applied.
        String promoCode = checkoutFormFragment.getCheckoutCode();
        if (promoCode != null) {
            hashMap.put("code", promoCode);
        }
        String deliveryCode = checkoutFormFragment.getDeliveryCode();
        if (deliveryCode != null) {
            hashMap.put("deliveryCode", deliveryCode);
        }
        // The urgent flag is sent only while the ASAP switch is visible.
        if (checkoutFormFragment.urgentOrderSwitch.getVisibility() == View.VISIBLE) {
            hashMap.put("isUrgentOrder", String.valueOf(checkoutFormFragment.urgentOrderSwitch.isChecked()));
        }
        String clientOrderId = checkoutFormFragment.clientOrderId;
        if (clientOrderId != null) {
            hashMap.put("clientOrderId", clientOrderId);
        }
        // The reply goes to CheckoutErrorResponseHandler.
        TakeAwayManager.getInstance().validateCheckoutFormData(hashMap,
                new CheckoutErrorResponseHandler(checkoutFormFragment), checkoutFormFragment);
        return null;
    }

    /**
     * Maps a checkout reason code to the matching dialog or screen.
     */
    private void handleCheckoutReasonCode(TakeAwayCheckOutModel takeAwayCheckOutModel) {
        int i = 2 % 2;
        if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTimeNotAvailable.value()) {
            invokeStep(new Object[]{this}, 632502550, -632502544, System.identityHashCode(this));
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()) {
            int i1 = sequenceCounter + 125;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showOrderUnavailableDialog();
                int i2 = 60 / 0;
            } else {
                showOrderUnavailableDialog();
            }
        } else if (takeAwayCheckOutModel.reasonCode >= OrderErrorEnum.DiningOrderErrorPromoCodeInvalid.value()
                && takeAwayCheckOutModel.reasonCode <= OrderErrorEnum.DiningOrderErrorPromoCodeInvalidAmount.value()) {
            // Every promo code error from PromoCodeInvalid to PromoCodeInvalidAmount, inclusive,
            // goes to showPromoCodeError.
            showPromoCodeError(takeAwayCheckOutModel);
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemUnavailable.value()) {
            // Failed items are written into the basket before the cart-fail dialog opens.
            ArrayList<MenuCateGoryModel.MenuItemModel> arrayList = takeAwayCheckOutModel.failedItems;
            if (arrayList != null) {
                Log.d("DiningOrderErrorItemUnavailable - Updated failed items.");
                checkoutConfig.updateMenuItems(arrayList);
            }
            showCartCreateFailDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemOutOfStock.value()) {
            int i1 = sequenceCounter + 87;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showNotEnoughStockDialog();
                ((Object) null).hashCode();
                throw null;
            }
            showNotEnoughStockDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
            int i1 = sequenceCounter + 117;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showPriceChangedDialog();
                throw null;
            }
            showPriceChangedDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
            int i1 = sequenceCounter + 41;
            sequenceSlot = i1 % 128;
            int i2 = i1 % 2;
            showDineInOnlyDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
            invokeStep(new Object[]{this}, -260025586, 260025596, System.identityHashCode(this));
            int i1 = sequenceCounter + 43;
            sequenceSlot = i1 % 128;
            int i2 = i1 % 2;
        } else {
            if (takeAwayCheckOutModel.reasonCode != OrderErrorEnum.ApiErrorQSTableNameNotAvailable.value()) {
                if (takeAwayCheckOutModel.reasonCode != OrderErrorEnum.ApiErrorQSMissingTableInfo.value()) {
                    // SMS verification: without arguments the dine-in verification opens, and with
                    // them the number, area code and id prefill it.
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()) {
                        if (takeAwayCheckOutModel.arguments == null) {
                            int i1 = sequenceSlot + 7;
                            sequenceCounter = i1 % 128;
                            int i2 = i1 % 2;
                            startDineInPhoneVerification();
                            return;
                        }
                        startPhoneVerificationWithCode(takeAwayCheckOutModel.arguments.phoneNumber,
                                takeAwayCheckOutModel.arguments.phoneAreaCode,
                                takeAwayCheckOutModel.arguments.phoneAreaCodeId);
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorNoLogin.value()) {
                        int i1 = sequenceSlot + 91;
                        sequenceCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            startPhoneLogin();
                            throw null;
                        }
                        startPhoneLogin();
                        return;
                    }
                    // Once a checkout model exists, every remaining code gets this retry dialog,
                    // so the address, delivery, cart and wrong-item cases below run only before
                    // the first bound response.
                    if (this.checkoutModel != null) {
                        showSingleConfirmButtonDialog(getString(R.string.http_status_code_400),
                                getString(R.string.alert_retry), view -> {
                            int i3 = 2 % 2;
                            int i4 = sequenceCounter + 123;
                            sequenceSlot = i4 % 128;
                            int i5 = i4 % 2;
                            retryCheckoutForm();
                            if (i5 == 0) {
                                throw null;
                            }
                        });
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.AddressOutOfServiceRegionError.value()) {
                        int i1 = sequenceCounter + 15;
                        sequenceSlot = i1 % 128;
                        if (i1 % 2 == 0) {
                            TakeAwayCheckOutModel currentModel = this.checkoutModel;
                            int i2 = 22 / 0;
                            if (currentModel == null) {
                                showAddressTooFarDialog();
                                return;
                            }
                        } else if (this.checkoutModel == null) {
                            showAddressTooFarDialog();
                            return;
                        }
                        showDeliveryLocationError(getString(R.string.delivery_checkout_addresstoofar));
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DeliveryServiceUnavailableError.value()) {
                        invokeStep(new Object[]{this}, 2095887247, -2095887226, System.identityHashCode(this));
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.TakeawayCreateCartFail.value()) {
                        int i1 = sequenceSlot + 103;
                        sequenceCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            showCartCreateFailDialog();
                            throw null;
                        }
                        showCartCreateFailDialog();
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.OrderItemNotValidInOrderChannelException.value()) {
                        showWrongItemDialog();
                        return;
                    }
                    // Any other code shows a connection error with status 417 and a retry.
                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                    if (norviTixSuperActivity == null) {
                        return;
                    }
                    norviTixSuperActivity.showConnectionError(417, view -> {
                        int i3 = 2 % 2;
                        int i4 = sequenceCounter + 83;
                        sequenceSlot = i4 % 128;
                        int i5 = i4 % 2;
                        retryCheckoutForm();
                        if (i5 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    });
                    return;
                }
                int i1 = sequenceSlot + 5;
                sequenceCounter = i1 % 128;
                int i2 = i1 % 2;
            }
            // Table related errors are handled together with the reason code.
            int reasonCode = takeAwayCheckOutModel.reasonCode;
            // Selector 12 opens the table QR scanner.
            invokeStep(new Object[]{this, Integer.valueOf(reasonCode)}, -1226962573, 1226962585, reasonCode);
        }
    }
    public static final String IS_URGENT_ORDER_EXTRA = "isUrgentOrder";
    public static final String CHECKOUT_MODEL_EXTRA = "checkout_model";
    public static final String PROMO_CODE_EXTRA = "promoCode";


    public static final int FORM_STEP_ID = 6;

    public static final int PHONE_VERIFICATION_REQUEST = 10003;

    CheckoutFormBinding checkoutViewModelHolder;
    private TextView addressDetailText;
    private TextView addressLine3Text;
    private TextInputEditText userNameInput;
    private TextInputEditText phoneNumberInput;
    private View specialRequestLayout;
    TextView placeOrderText;

    private int phoneAreaCodeId = -1;
    boolean skipContactDetails = false;

    private int serviceNotAvailableReasonCode = -1;

    private static final String DEFAULT_SHOW_TIME_PICKER = "default_show_time_picker";
    static int step = 1;
    TakeAwayBasketManager checkoutBuilder;

    public static final int DEFAULT_CHECKOUT_STEP = 2;

    private static final String CHECKOUT_TYPE_EXTRA = "checkout_type";
    private static final int ADD_CREDIT_CARD_REQUEST = 1110;
    private static final int ADD_DINEIN_PHONE_REQUEST = 10002;
    private static final int PHONE_LOGIN_REQUEST = 10001;
    private static final int BASKET_OPEN_REQUEST = 10000;
    private static final int DELIVERY_ADDRESS_REQUEST = 10004;

    /**
     * Alias of pendingRequestCodes, so the launch guards here and the QR scanner share one set.
     */
    private final Set<Integer> requestsInProgress = pendingRequestCodes;
    private Boolean isRequiredPacking = null;

    /**
     * Opens the payment-methods screen with the form's contact, cutlery, special request, packing,
     * codes and checkout model, and skips the launch while request 1110 is open. Non-delivery
     * orders also log a place-order event, and failures while logging are caught.
     */
    private void openCheckoutPaymentMethods() {

        synchronized (this) {
            if (requestsInProgress.contains(ADD_CREDIT_CARD_REQUEST)) {
                Log.w("Another request is under going: " + ADD_CREDIT_CARD_REQUEST);
                return;
            } else {
                requestsInProgress.add(ADD_CREDIT_CARD_REQUEST);
            }
            Intent intent = new Intent(getActivity(), CheckoutPaymentMethodsActivity.class);

            try {
                //for GA
                GAActionGroupEnum actionGroup = null;
                String actionName = null;
                String label = "";
                if (!"takeaway/delivery".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA))) {
                    if ("takeaway".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA))) {
                        actionGroup = GAActionGroupEnum.Takeaway;
                    } else {
                        actionGroup = GAActionGroupEnum.SelfOrder;
                    }
                    actionName = "takeaway".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA)) ? GAActionNameEnum.TAKEAWAYPLACEORDER.getGaTagName() : GAActionNameEnum.SELFORDERPLACEORDER.getGaTagName();

                    PoiModel.TakeAwayInfo takeAwayInfo = actionGroup == GAActionGroupEnum.SelfOrder ? poiModel.dineInInfo : null;
                    label = "CityID:" + poiModel.regionId + "; POIID:" + checkoutConfig.getPoiId() + " ; Sr:checkout;";
                    if (takeAwayInfo != null) {
                        label += "Mode:" + poiModel.dineInInfo.getModeForGA();
                    }

                    AnalyticsTracker.getInstance().trackEvent(getContext(), actionGroup.getGaTagName(), actionName, label);
                }
            } catch (Exception e) {
                Log.e("GA error", e);
            }


            if (getArguments() != null) {
                intent.putExtra("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
            }
            if (clientOrderId != null) {
                intent.putExtra("clientOrderId", clientOrderId);
            }
            intent.putExtra("current_credit_card_session_model", creditCardSessionModel);
            intent.putExtra("regionId", poiModel.regionId);
            String themeMode = getArguments().getString("checkout_type");
            if (themeMode.equals("dinein")) {
                intent.putExtra("themeMode", "dinein");
            }

            // A POI with takeaway mode on is sent as takeaway unless the type is delivery.
            if (poiModel != null && poiModel.takeAwayInfo != null && !"takeaway/delivery".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA)) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                themeMode = "takeaway";
            }
            if (isRequiredPacking != null)
                intent.putExtra("isRequiredPacking", String.valueOf(isRequiredPacking));
            intent.putExtra(CHECKOUT_TYPE_EXTRA, themeMode);
            intent.putExtra("checkout_model", checkoutModel);


            if (checkoutConfig != null) {
                intent.putExtra("code", checkoutConfig.getCheckoutCode());
            }

            final CheckoutFormViewModel checkoutViewModel = binding == null ? null : binding.getViewModel();

            // The delivery code is forwarded only after a successful submit.
            if (checkoutViewModel != null) {
                Boolean submitSuccess = checkoutViewModel.getSubmitSuccess().getValue();
                if (submitSuccess != null && submitSuccess) {
                    Parcelable deliveryCode = (Parcelable) checkoutViewModel.getCheckoutCode().getValue();
                    intent.putExtra("deliveryCode", deliveryCode);
                }
            }
            if (!skipContactDetails) {
                intent.putExtra(USER_NAME_EXTRA, userNameInput.getText().toString());
                intent.putExtra("phoneNum", phoneNumberInput.getText().toString());
                intent.putExtra("phone_area_code_id", phoneAreaCodeId);
                intent.putExtra("phone_area_code", phoneAreaCode);


                // Cutlery is -1 when the switch is on and 0 when it is off, and it is left out
                // after a dine-in-only reply.
                if (serviceNotAvailableReasonCode != OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    intent.putExtra("culery_num", cutlerySwitch.isChecked() ? -1 : 0);
                }
                if (specialRequestLayout.getVisibility() == View.VISIBLE) {
                    intent.putExtra("special_request", specialRequestInput.getText().toString());
                }
            }


            // -2 stands for a missing promotionId argument.
            int promotionId = getArguments().getInt("promotionId", -2);
            if (promotionId != -2) {
                intent.putExtra("promotionId", getArguments().getInt("promotionId", -2));
            }


            intent.putExtra("serviceNotAvailableReasonCode", serviceNotAvailableReasonCode);
            if (pointInfo != null) {
                intent.putExtra("point_model", pointInfo);
            }

            if (urgentOrderSwitch.getVisibility() == View.VISIBLE) {
                intent.putExtra(IS_URGENT_ORDER_EXTRA, urgentOrderSwitch.isChecked());
            }

            // searchParams from the hosting activity's intent are passed on, and any failure is
            // logged.
            try {
                Intent originalIntent = getActivity().getIntent();
                HashMap<String, Object> searchPms = null;
                if (originalIntent != null) {
                    searchPms = (HashMap<String, Object>) originalIntent.getSerializableExtra("searchParams");
                }
                if (searchPms != null) {
                    intent.putExtra("searchParams", searchPms);
                }
            } catch (Exception ex) {
                Log.e("Error on pass searchParams", ex);
            }
            // Started with 1110, so the onActivityResult 1110 branch receives the outcome.
            startActivityForResult(intent, ADD_CREDIT_CARD_REQUEST);


        }
    }


    /**
     * 10002 opens the dine-in phone verification, and its OK result requests a new checkout.
     */
    private void startDineInPhoneVerification() {
        synchronized (this) {
            if (requestsInProgress.contains(ADD_DINEIN_PHONE_REQUEST)) {
                Log.w("Another request is under going: " + ADD_DINEIN_PHONE_REQUEST);
                return;
            } else {
                requestsInProgress.add(ADD_DINEIN_PHONE_REQUEST);
            }
            Intent intent;
            Bundle data = new Bundle();
            intent = new Intent(getActivity(), PhoneVerificationActivity.class);
            data.putString("verification_type", "dinein");
            intent.putExtras(data);
            startActivityForResult(intent, ADD_DINEIN_PHONE_REQUEST);
        }
    }

    /**
     * 10003 opens verification prefilled from the server's arguments. phoneAreaCodeId must be a
     * decimal string, because parseInt throws on anything else.
     */
    private void startPhoneVerificationWithCode(String phoneNumber, String phoneCode, String phoneAreaCodeId) {
        synchronized (this) {
            if (requestsInProgress.contains(PHONE_VERIFICATION_REQUEST)) {
                Log.w("Another request is under going: " + PHONE_VERIFICATION_REQUEST);
                return;
            } else {
                requestsInProgress.add(PHONE_VERIFICATION_REQUEST);
            }

            Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
            Bundle data = new Bundle();
            data.putInt("phoneAreaCodeId", Integer.parseInt(phoneAreaCodeId));
            data.putString("phoneCode", phoneCode);
            data.putString("phoneNum", phoneNumber);
            data.putString("verification_type", "dinein");
            data.putString("ARG_BIZSERVICE", getBizService());


            intent.putExtras(data);
            startActivityForResult(intent, PHONE_VERIFICATION_REQUEST);

        }
    }

    /**
     * Maps the checkout type to a service name: dinein, takeaway/delivery, and takeaway for any
     * other value.
     */
    private String getBizService() {
        String biz_service = "";
        if (getArguments() == null) {
            biz_service = "";
        } else {
            biz_service = getArguments().getString(CHECKOUT_TYPE_EXTRA);
        }

        if (biz_service.equalsIgnoreCase("dinein")) {
            biz_service = RegisterPhoneHelper.DINE_IN_METHOD;
        } else if (biz_service.equalsIgnoreCase("takeaway/delivery")) {
            biz_service = RegisterPhoneHelper.DELIVERY_METHOD;
        } else {
            biz_service = RegisterPhoneHelper.TAKE_AWAY_METHOD;
        }
        return biz_service;
    }

    /**
     * 10001 opens a phone-only login, and an OK result requests a new checkout.
     */
    private void startPhoneLogin() {
        synchronized (this) {
            if (requestsInProgress.contains(PHONE_LOGIN_REQUEST)) {
                Log.w("Another request is under going: " + PHONE_LOGIN_REQUEST);
                return;
            } else {
                requestsInProgress.add(PHONE_LOGIN_REQUEST);
            }
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, PHONE_LOGIN_REQUEST);
        }
    }

    /**
     * Phone verification with the form's number and area. verification_type is the mode, and it is
     * takeaway for a POI with takeaway mode on or for an empty type. With no class given, dine-in
     * uses PhoneVerificationActivity and other modes PhoneNoVerifyActivity.
     */
    void startPhoneVerificationActivity(Class<?> activityClazz) {
        synchronized (this) {
            if (requestsInProgress.contains(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION)) {
                Log.w("Another request is under going: " + BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
                return;
            } else {
                requestsInProgress.add(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
            }

            Intent intent;
            Bundle data = new Bundle();
            data.putInt("phoneAreaCodeId", phoneAreaCodeId);
            data.putString("phoneCode", String.valueOf(phoneAreaCode));
            data.putString("phoneNum", phoneNumberInput.getText().toString());
            Bundle extras = getArguments();
            String themeMode = extras == null ? null : extras.getString(CHECKOUT_TYPE_EXTRA);
            if (poiModel != null && poiModel.takeAwayInfo != null && extras != null && !"takeaway/delivery".equals(extras.getString(CHECKOUT_TYPE_EXTRA)) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                themeMode = "takeaway";
            }
            data.putString("verification_type", StringUtils.isEmpty(themeMode) ? "takeaway" : themeMode);
            data.putString("ARG_BIZSERVICE", getBizService());

            if (activityClazz != null) {
                intent = new Intent(getActivity(), activityClazz);
            } else {
                if (extras != null && "dinein".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {
                    intent = new Intent(getActivity(), PhoneVerificationActivity.class);
                } else {
                    intent = new Intent(getActivity(), PhoneNoVerifyActivity.class);
                }
            }

            intent.putExtras(data);
            startActivityForResult(intent, BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
        }
    }

    /**
     * Opens the basket for the mode (delivery, takeaway, food-court dine-in or dine-in) with
     * request 10000, logging a basket event and passing the POI id and isFromCheckout.
     */
    private void openBasket() {
        synchronized (this) {
            if (requestsInProgress.contains(BASKET_OPEN_REQUEST)) {
                Log.w("Another request is under going: " + BASKET_OPEN_REQUEST);
                return;
            } else {
                requestsInProgress.add(BASKET_OPEN_REQUEST);
            }

            Intent intent;
            Bundle extras = getArguments();
            if (extras == null) {
                return;
            }
            //Delivery checkout
            if ("takeaway/delivery".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.Delivery.getGaTagName(),
                        GAActionNameEnum.DELIVERYBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutConfig.getPoiId() + " ;Sr:checkout"
                );

                intent = new Intent(getActivity(), DeliveryBasketActivity.class);

                if (clientOrderId != null) {
                    intent.putExtra("clientOrderId", clientOrderId);
                }

                intent.putExtra("SelectedSupportedDeliveryAddress", DeliveryBasketManager.getInstance().getSelectedAddress());
                // Delivery opens with the time-picker flags, which are written into the arguments
                // bundle itself.
                extras.putBoolean(DEFAULT_SHOW_TIME_PICKER, defaultShowTimePicker);
                extras.putBoolean("_SHOW_TIME_PICKER", true);
                intent.putExtras(extras);
            } else if ("takeaway".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.Takeaway.getGaTagName(),
                        GAActionNameEnum.TAKEAWAYBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutConfig.getPoiId() + " ;Sr:checkout"
                );

                //Takeaway checkout
                intent = new Intent(getActivity(), TakeAwayBasketActivity.class);
                intent.putExtras(extras);
            } else {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.SelfOrder.getGaTagName(),
                        GAActionNameEnum.SELFORDERBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutConfig.getPoiId() + " ;Sr:checkout"
                );


                //Dine in checkout
                if ((poiModel.takeAwayInfo != null)
                        && (poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal())) {

                    // Dine-in at a POI whose takeaway mode is above the default opens the
                    // food-court basket.
                    intent = new Intent(getActivity(), FoodCourtDineInBasketActivity.class);
                    intent.putExtras(extras);
                    intent.putExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME,
                            ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME);
                } else {

                    intent = new Intent(getActivity(), DineInBasketActivity.class);
                    intent.putExtras(extras);
                    intent.putExtra(CHECKOUT_TYPE_EXTRA, "dinein");
                }
            }

            int promotionId = getArguments().getInt("promotionId", -2);
            if (promotionId != -2) {
                intent.putExtra("promotionId", getArguments().getInt("promotionId", -2));
            }
            if (getArguments().getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
                intent.putExtra("is_show_top_poi_layout_and_hide_distance", getArguments().getBoolean("is_show_top_poi_layout_and_hide_distance", false));
            }

            intent.putExtra("poi_id", checkoutConfig.getPoiId());
            intent.putExtra("isFromCheckout", true);
            startActivityForResult(intent, BASKET_OPEN_REQUEST);

        }
    }

    /**
     * 10004 opens the address map with the POI and the current address, and an OK result with an
     * address requests a new checkout.
     */
    private void openDeliveryAddressMap() {
        synchronized (this) {
            if (requestsInProgress.contains(DELIVERY_ADDRESS_REQUEST)) {
                Log.w("Another request is under going: " + DELIVERY_ADDRESS_REQUEST);
                return;
            } else {
                requestsInProgress.add(DELIVERY_ADDRESS_REQUEST);
            }

            Context context = getContext();
            if (context == null) {
                return;
            }

            SupportedDeliveryAddressModel defaultAddress = DeliveryBasketManager.getInstance().getSelectedAddress();

            startActivityForResult(
                    DeliveryAddressMapActivity.createIntent(context, this.poiModel == null ? null : Integer.valueOf(this.poiModel.poiId), defaultAddress, true),
                    DELIVERY_ADDRESS_REQUEST
            );
        }
    }

    private static Object updateOrderButtonState(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        FragmentActivity activity = checkoutFormFragment.getActivity();
        if (activity == null) {
            return null;
        }

        checkoutFormFragment.placeOrderButton.setBackgroundResource(R.drawable.semi_o_selector);
        checkoutFormFragment.placeOrderButton.setEnabled(true);
        ((TextView) activity.findViewById(R.id.order_place_order)).setTextColor(checkoutFormFragment.getResources().getColor(R.color.w));
        checkoutFormFragment.totalPriceView.setTextColor(checkoutFormFragment.getResources().getColor(R.color.w));
        SupportedDeliveryAddressModel currentAddress = DeliveryBasketManager.getInstance().getSelectedAddress();
        if (currentAddress != null) {
            checkoutFormFragment.addressLine3Text.setText(currentAddress.getLine3());
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isEmpty(currentAddress.getLine2())) {
                checkoutFormFragment.addressDetailText.setTextAppearance(checkoutFormFragment.getContext(), R.style.DGY15N);
                sb.append(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
            } else {
                if (!StringUtils.isEmpty(currentAddress.getLine2())) {
                    sb.append(currentAddress.getLine2());
                }
                if (!StringUtils.isEmpty(currentAddress.getLine1())) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(currentAddress.getLine1());
                }
                checkoutFormFragment.addressDetailText.setTextAppearance(checkoutFormFragment.getContext(), R.style.DGY13N);
            }
            checkoutFormFragment.addressDetailText.setText(sb.toString());
        }
        checkoutFormFragment.rootView.findViewById(R.id.delivery_location_error_layout).setVisibility(VISIBILITY_GONE);
        checkoutFormFragment.addressDetailText.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Code text of the basket manager's applied promo code, or null when no code is applied.
     */
    private String getCheckoutCode() {
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = null;
        if (checkoutConfig != null) {
            code = checkoutConfig.getCheckoutCode();
        }

        if (code != null) {

            return code.code;
        }
        return null;
    }

    /**
     * The delivery code the view model holds (set by the last redeem), or null.
     */
    private String getDeliveryCode() {
        CheckoutFormViewModel viewModel = binding == null ? null : binding.getViewModel();
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = viewModel == null ? null : viewModel.getCheckoutCode().getValue();
        return code == null ? null : code.code;
    }

    /**
     * Opens the reward detail of the applied code's offer (VoucherEditCartFragment's promo code row
     * does the same).
     */
    private void applyOffer(int offerId) {
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        intent.putExtra("regionId", mRegionID);
        intent.putExtra("isSelected", true);
        startActivity(intent);
    }}
