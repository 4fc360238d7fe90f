package com.norvitix.android.ui.activity.takeaway.checkout;

import android.content.Context;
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

import unnamed.BasketHelper;
import unnamed.CheckoutStepHandler;
import unnamed.CipherState;
import unnamed.MemberPanel;
import unnamed.OfferAdapter;

public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    private static int sliceIndex;
    private static int sliceCursor = 1;
    public static final int REQUEST_CODE_CHECKOUT = 1110;
    public static final String pointModelKey = "point_model";
    public static final String PHONE_AREA_CODE_KEY = "phone_area_code";
    public static final String SERVICE_NOT_AVAILABLE_REASON_CODE_KEY = "serviceNotAvailableReasonCode";
    public static final String specialRequestKey = "special_request";
    public static final int VISIBILITY_GONE = 8;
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
    public static final String CUTLERY_NUM_KEY = "culery_num";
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
    BasketHelper basketHelper;
    private TextView deliveryText;
    TextView billingTextView;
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
    private OfferAdapter offerAdapter;
    String sessionToken;
    private RecyclerView billingRecyclerView;
    private CreditCardSessionModel creditCardSessionModel;
    private View ageDivider;
    private PhoneAreaModel selectedPhoneArea;
    private AppCompatSpinner phoneAreaSpinner;
    private TextInputLayout addressLayout;
    private View placeOrderButtonView;
    MemberPanel memberPanel;
    private View extraRow;
    private TextView subtotalText;
    private List<PhoneAreaModel> phoneAreas;
    private TextView remarkText;
    private View ageSeparatorView;
    private TextView pointsText;
    private CheckoutStepHandler checkoutStepHandler;
    private TextView cutleryText;
    private PoiModel poiModel;
    private View footerView;
    private int pendingRequestCode = -1;
    boolean codeHandledFlag = false;
    private TakeAwayManager.TakeAwayApiMethod promoApiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
    private String deeplinkPromoCode = null;
    private String deeplinkDeliveryCode = null;
    /**
     * -1 is outside every list index, so it can never be taken for a real spinner position.
     */
    private int selectedPhoneAreaIndex = -1;
    boolean pendingRefresh = false;
    boolean pendingReload = false;
    /**
     * Starts as null, not false, so readers must allow for an unset value.
     */
    private final AtomicReference<Boolean> retainFlag = new AtomicReference<>();
    private boolean isNewUser = false;
    private boolean isCheckoutBusy = false;
    /**
     * The wrapper synchronizes single add, remove and contains calls. Iterating still needs a lock
     * on the set itself.
     */
    private final Set<Integer> trackedIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Only CheckoutFormViewModel can be built. Any other class throws IllegalArgumentException, so
     * the unchecked cast below never hands back a model of the wrong type. Each call creates a
     * fresh instance.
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
    private ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // -1 is Activity.RESULT_OK. A cancelled or any other result is dropped with no
            // callback. The OK handler always runs before the after-OK step.
            if (result.getResultCode() == -1) {
                CheckoutFormFragment.accessOnResultOk(CheckoutFormFragment.this);
                CheckoutFormFragment.accessAfterResultOk(CheckoutFormFragment.this);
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
        // Worked example: key1 = -993008719 and key2 = 993008736 give a selector of 17. Callers
        // can therefore pass System.identityHashCode as key3 without changing the case.
        switch (key1 * -515 + key2 * 517 + (~(notKey2 | key3) | ~(notKey3 | key1) | key2OffKey3On) * -516
                + (~(key3 | (notKey2 | notKey1)) | ~(notKey1 | notKey3 | key2)) * 516
                + (~(notKey1 | key2) | key2OffKey3On) * 516) {
            case 1:
                result = stepCase1(args);
                break;
            case 2:
                result = stepCase2(args);
                break;
            case 3:
                result = stepCase3(args);
                break;
            case 4:
                result = stepCase4(args);
                break;
            case 5:
                result = stepCase5(args);
                break;
            case 6:
                result = stepCase6(args);
                break;
            case 7:
                result = stepCase7(args);
                break;
            case 8:
                {
                    // args[0] must be a CheckoutFormFragment; any other type throws
                    // ClassCastException.
                    CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
                    int zero = 2 % 2;
                    int next = stateCounter + 3;
                    // stateIndex and stateCounter are held in 0..127 by the % 128. For example,
                    // stateCounter 126 + 3 = 129 stores 1.
                    stateIndex = next % 128;
                    int parity = next % 2;
                    // 8 is View.GONE, so both the delivery pick-up container and the pick-up
                    // section take no layout space.
                    fragment.deliveryPickUpContainer.setVisibility(8);
                    fragment.pickUpSection.setVisibility(8);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.pickUpTimeIcon.getLayoutParams();
                    // 15 is RelativeLayout.CENTER_VERTICAL and -1 is RelativeLayout.TRUE, so the
                    // icon is centred vertically once the sections above are gone. The params are
                    // set back on the view so the changed rule takes effect in the next layout.
                    layoutParams.addRule(15, -1);
                    fragment.pickUpTimeIcon.setLayoutParams(layoutParams);
                    int after = stateIndex + 99;
                    stateCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 9:
                // requestNoDineInDialog calls back into this dispatcher with keys that sum to 10.
                // Case 9 therefore ends in the dialog shown by case 10.
                result = requestNoDineInDialog(args);
                break;
            case 10:
                {
                    CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
                    int zero = 2 % 2;
                    // The dialog has no title. "Yes" goes to onNoDineInConfirmed and "no" to
                    // onNoDineInDeclined; each receives the value the dialog passes to its
                    // callback.
                    fragment.showCommonConfirmDialog(null,
                            fragment.getString(com.norvitix.android.R.string.foodcourt_nodinein_error),
                            fragment.getString(com.norvitix.android.R.string.yes),
                            fragment.getString(com.norvitix.android.R.string.no),
                            value -> fragment.onNoDineInConfirmed(value), value -> fragment.onNoDineInDeclined(value));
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
                    // Returns the age divider view itself. Cases with no value, such as 8 and 10,
                    // leave result null.
                    result = fragment.ageDivider;
                    int after = counter + 63;
                    stateIndex = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 12:
                result = stepCase12(args);
                break;
            case 13:
                result = stepCase13(args);
                break;
            case 14:
                result = callShowNotEnoughStockDialog(args);
                break;
            case 15:
                result = stepCase15(args);
                break;
            case 16:
                result = callApplyCodes(args);
                break;
            case 17:
                result = stepCase17(args);
                break;
            case 18:
                result = stepCase18(args);
                break;
            case 19:
                result = stepCase19(args);
                break;
            case 20:
                result = stepCase20(args);
                break;
            case 21:
                result = stepCase21(args);
                break;
            case 22:
                result = stepCase22(args);
                break;
            case 23:
                result = stepCase23(args);
                break;
            case 24:
                result = stepCase24(args);
                break;
            case 25:
                result = stepCase25(args);
                break;
            case 26:
                result = stepCase26(args);
                break;
            case 27:
                result = stepCase27(args);
                break;
            // Any selector outside 1..27 goes to stepCaseDefault rather than returning null
            // directly.
            default:
                result = stepCaseDefault(args);
                break;
        }
        return result;
    }

    /**
     * Writes the decoded text into out[0]. The first four unpacked chars are never output; every
     * later char is XORed with one of them (index % 4) and then mixed. An unpacked array of
     * exactly four chars yields an empty string. A shorter one makes the String constructor throw
     * IndexOutOfBoundsException, because the count would be negative.
     */
    private static void decodeString(int seed, char[] input, Object[] out) {
        int zero = 2 % 2;
        CipherState state = new CipherState();
        // unpack receives decodeKey XORed with a fixed mask, while mix below receives the unmasked
        // decodeKey; the two keys are not interchangeable.
        char[] chars = CipherState.unpack(decodeKey ^ 0x54430540fa96a16L, input, seed);
        state.index = 4;
        while (state.index < chars.length) {
            int next = sliceIndex + 1;
            sliceCursor = next % 128;
            int parity = next % 2;
            // offset counts from zero at the first output char, so index 6 gives offset 2.
            state.offset = state.index - 4;
            chars[state.index] = PremiumMenuSubPoiFragment.CharMixer.mix(chars[state.index]
                    ^ chars[state.index % 4], state.offset,
                    decodeKey);
            KClasses.x(state, state);
            int after = sliceCursor + 25;
            sliceIndex = after % 128;
            int afterParity = after % 2;
        }
        // Skips the four key chars, so the result is always chars.length - 4 long.
        out[0] = new String(chars, 4, chars.length - 4);
    }

    /**
     * The static access methods below take the fragment explicitly, so code that holds only a
     * fragment reference can reach these private fields and methods.
     */
    static AtomicReference accessRetainFlag(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        // Returns the same AtomicReference the fragment holds, so a set through it is seen by the
        // fragment.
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
        // Only delegates; any view update logic lives in updateCheckoutView.
        fragment.updateCheckoutView();
        int after = stateCounter + 59;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    static void accessResetCheckoutState(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 49;
        stateIndex = next % 128;
        int parity = next % 2;
        fragment.resetCheckoutState();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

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

    static void accessReloadCheckout(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 47;
        stateIndex = next % 128;
        int parity = next % 2;
        fragment.reloadCheckout();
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

    static void accessUpdatePaymentSection(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateIndex + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.updatePaymentSection();
        int after = stateIndex + 117;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    static void accessStepCase17(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int next = stateCounter + 95;
        stateIndex = next % 128;
        int parity = next % 2;
        // Selector -993008719 + 993008736 = 17, which runs stepCase17. The identity hash code does
        // not affect the case.
        invokeStep(new Object[]{fragment}, -993008719, 993008736, System.identityHashCode(fragment));
        int after = stateIndex + 117;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 77 / 0;
        }
    }

    static CheckoutStepHandler accessCheckoutStepHandler(CheckoutFormFragment fragment) {
        int zero = 2 % 2;
        int stateIndex = CheckoutFormFragment.stateIndex;
        int next = stateIndex + 85;
        stateCounter = next % 128;
        int parity = next % 2;
        CheckoutStepHandler checkoutStepHandler = fragment.checkoutStepHandler;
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
     * args must hold the fragment followed by two Strings, passed to applyCodes in that order. A
     * non-String in either slot throws ClassCastException. The step has no value, so null is
     * returned.
     */
    private static Object callApplyCodes(Object[] args) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        int zero = 2 % 2;
        int next = stateIndex + 125;
        stateCounter = next % 128;
        int parity = next % 2;
        fragment.applyCodes(first, second);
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
        // Selector 632502550 + (-632502544) = 6, which runs stepCase6.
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
        // Selector -260025586 + 260025596 = 10, which runs the case that shows the no-dine-in
        // confirm dialog.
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
     * args[0] must be the fragment. The stock dialog step has no value, so null is returned.
     */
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

    /**
     * rootView is declared outside this class; this method hands it back unchanged, so it may be
     * null before the view exists.
     */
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
}
