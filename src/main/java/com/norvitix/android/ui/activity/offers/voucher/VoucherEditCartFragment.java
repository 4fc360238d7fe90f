/*
 * Drives a voucher purchase form: it reads the coupon, the region and an optional order preview
 * from the fragment arguments, asks CouponManager for an order preview and binds quantity, price,
 * promo code, redemption date, location and contact fields from that model. Every preview request
 * goes through loadOrderPreview. A non-default request only redraws the form, while a default
 * request, sent after onPayClick has validated the input, opens the payment-method screen on
 * success. Child screens for login, phone verification, location, promo codes and payment answer
 * through onActivityResult, and the pendingRequests set stops each request code from being
 * launched again while its screen is open. Many private members are reached through the static
 * dispatch router and the access$ bridges, so the nested listener classes at the end work on the
 * same fragment state, and a promo code applied for one signed-in user is kept in static fields
 * for later instances used by that same user.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import unnamed.SpannableHelper;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import unnamed.DataStoreUtils;
import com.google.gson.Gson;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.ContactInfoModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.models.VoucherPreviewOrderErrorModel;
import com.norvitix.android.network.models.VoucherPurchaseErrorResponse;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.emenu.activity.VoucherCheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.NumberPicker;
import com.norvitix.android.ui.activity.widget.OfferReminder;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.RegisterPhoneHelper;
import com.norvitix.android.manager.SettingManager;
import unnamed.DecryptCursor;
import unnamed.CountFormatter;
import unnamed.SnackbarBuilder;
import unnamed.NetworkStatus;
import unnamed.PhoneAreaCodeAdapter;
import unnamed.ReasonMessageMapper;
import unnamed.QuickLoginModel;
import unnamed.RootCheckHelper;
import unnamed.StringUtils;
import unnamed.FormatUtils;
import unnamed.DateTextUtils;
import unnamed.CommonUtils;
import unnamed.UrlOpener;
import unnamed.VoucherCheckoutViewModel;
import com.norvitix.android.network.manager.VoucherCheckoutPaymentCacheManager;
import android.telephony.cdma.CdmaCellLocation;
import android.widget.ExpandableListView;
import bytekn.foundation.encryption.Padding;
import unnamed.ByteOutput;
import unnamed.CipherState;
import unnamed.RFC2109SpecProvider;
import unnamed.SingleValueAnimationKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;

/**
 * Implements OnFocusChangeListener itself so that doSetUpListeners can register the fragment on
 * the name, email and phone inputs; onFocusChange then validates a field as soon as it loses
 * focus.
 */
public class VoucherEditCartFragment extends NorviTixSuperFragment implements View.OnFocusChangeListener {
    /**
     * Request codes for startActivityForResult. onActivityResult compares against the literal
     * values 1, 2, 4 and 5 rather than these names, and the payment screen is started with code
     * 1110, which has no constant of its own.
     */
    public static final int REQUEST_CODE_PROMO_CODE = 5;
    public static final int REQUEST_CODE_CHECKOUT = 1;
    public static final int REQUEST_CODE_LOGIN = 2;
    public static final int REQUEST_CODE_PHONE_VERIFY = 3;
    public static final int REQUEST_CODE_POI_SELECTION = 4;
    public static final String EXTRA_PROMO_CODE_MODEL = "promo_code_model";
    public static final String EXTRA_PREVIEW_PROMO_CODE_MODEL = "preview_promo_code_model";
    public static final String EXTRA_VISIT_COUNT = "visit_count";
    public static final String EXTRA_VOUCHER_TITLE = "voucher_title";
    public static final String EXTRA_BACK_TO_DETAIL_PAGE = "backToDetailPage";
    /**
     * Static, so an applied promo code outlives this fragment. applyPromoCode stores it together
     * with cachedPromoCodeUserId, and newInstance and loadOrderPreview only let it count while
     * that id equals the user id AuthStore currently reports.
     */
    public static String cachedPromoCode;
    private static String cachedPromoCodeUserId;
    /**
     * The four key chars are assigned by initKeys from the static initializer and are read only by
     * decryptString.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    Drawable addDrawable;
    Drawable subDisableDrawable;
    private VoucherOrderPreviewModel orderPreviewModel;
    View paymentLayout;
    /**
     * Sent to the payment screen under EXTRA_VISIT_COUNT and incremented after each launch, so the
     * first launch sends 0 and the second sends 1.
     */
    private int visitCount;
    private TextView payTotalPriceText;
    private List<PhoneAreaModel> phoneAreaList;
    PhoneAreaCodeAdapter phoneAreaAdapter;
    View phoneErrorLayout;
    TextInputEditText phoneNumberInput;
    private View phoneNumberEmptyError;
    private TextView phoneErrorMessage;
    private View poiSelectionDivider;
    private TextView poiNameText;
    private View specialRequestCountLayout;
    private TextView poiAddressText;
    private View poiSelectionBar;
    private TextView promoCodeErrorText;
    private View pleaseSelectHint;
    View redeemDateErrorLayout;
    private TextView promoCodePriceText;
    private View promoCodeRemoveView;
    private View promoCodeErrorLayout;
    AppCompatSpinner phoneCodeSpinner;
    /**
     * The promo code currently applied, null when none is. When set, loadOrderPreview sends its
     * code, startPayment forwards the whole model and openPromoCodeList passes it to the list
     * screen.
     */
    private TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCode;
    /**
     * Formatted redemption date written by the date picker callback; startPayment adds it to the
     * intent only when it is non-null.
     */
    String selectedDate;
    private ScrollView scrollView;
    private View redeemDateLayout;
    TextInputEditText nameInput;
    /**
     * Location returned by the POI screen for request code 4; onPayClick refuses to continue while
     * it is null and the preview says the user must choose a location.
     */
    private PoiModel selectedPoi;
    private View payButton;
    PhoneAreaModel selectedPhoneArea;
    private View ageWarningCheckBoxLayout;
    private TextView specialRequestCount;
    private View specialRequestContainer;
    private ReasonMessageMapper promoCodeErrorMessages;
    TextView userTitleText;
    private OfferReminder offerReminder;
    private View ageWarningLayout;
    private View phoneCodeLayout;
    private boolean bizRegister;
    private TextView promoCodeText;
    private View promoCodeRemoveButton;
    Drawable addDisableDrawable;
    /**
     * Dialling code of selectedPhoneArea, while phoneAreaCodeId holds that area's id; only the id
     * is copied into contactInfo for requests and the payment screen.
     */
    int phoneAreaCode;
    private TextView redeemDateErrorText;
    TextInputLayout emailLayout;
    private TextView ageWarningText;
    private TextView checkoutText;
    private View promoCodeLayout;
    private boolean newUser;
    TextInputLayout nameLayout;
    private CouponModel couponModel;
    private TextView privacyText;
    NumberPicker numberPicker;
    private int couponId;
    Drawable subDrawable;
    private TextView voucherTitleText;
    TextInputEditText emailInput;
    private TextView unitPriceText;
    private View phoneInputLayout;
    private CheckBox ageWarningCheckBox;
    EditText specialRequestInput;
    private int voucherRegionId;
    private View promoCodeButton;
    TextView redeemDateText;
    /**
     * Set when the code selector is tapped before an area list exists, so that setDefaultPhoneArea
     * can open the spinner once the list has loaded.
     */
    private boolean openPhoneCodeWhenLoaded;
    private boolean checkoutInProgress = false;
    /**
     * -1 means no redemption date has been picked; onPayClick and loadOrderPreview test only the
     * year. selectedMonth holds a 1-based month, which is reduced by 1 wherever it goes into a
     * Calendar.
     */
    private int selectedYear = -1;
    int selectedMonth = -1;
    private int selectedDay = -1;
    private String dollarSign = "$";
    /**
     * -1 means no area chosen; setDefaultPhoneArea treats -1 as a reason to fall back to the
     * region's default area.
     */
    private int phoneAreaCodeId = -1;
    /**
     * Created, or taken from the preview, by the first bindContactInfo call and afterwards edited
     * in place from the inputs by loadOrderPreview and startPayment. While it is null the preview
     * request carries no contact info at all.
     */
    private ContactInfoModel contactInfo = null;
    /**
     * Request codes whose step is in progress. Each launcher checks and adds its code, and
     * onActivityResult removes the code of every result it receives, whatever the result code.
     * Single calls on the set are synchronized; a contains followed by add is only atomic where
     * the caller holds the fragment lock, as startPayment, startPhoneVerification,
     * openPromoCodeList, doStartPhoneVerification and showPoiSelectionSynchronized do.
     */
    private final Set<Integer> pendingRequests = Collections.synchronizedSet(new HashSet<>());

    static {
        // Runs once when the class is loaded, so the key chars are in place before decryptString
        // can run.
        initKeys();
    }

    // Routes calls to the members below; the case index works out to first + second.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // The noise value cancels out. With m = ~noise | first, the last term equals (first &
        // second) + (noise & ~first) and m equals -1 - (noise & ~first), so the noise parts and
        // the constants drop away. What is left is 495 * ((first | second) + (first & second)) -
        // 494 * (first + second), and since (first | second) + (first & second) equals first +
        // second, the whole expression is first + second.
        int mixed = ~noise | first;
        Object value;
        // Worked case: setUpListeners passes -1724238206 and 1724238224, which add up to 18 and
        // run doSetUpListeners. isPhoneInvalid passes two values that add up to 0, which no case
        // matches, so it lands on the default and runs doCheckPhoneNumber, as does any sum outside
        // 1 to 19.
        switch (first * -494 + second * -494 + ~(first | second) * -495 + mixed * 495 + (~(~first | ~second) | ~mixed) * 495) {
            case 1:
                value = doShowPoiSelection(args);
                break;
            case 2: {
                VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
                VoucherOrderPreviewModel.QuantityModel quantityModel = (VoucherOrderPreviewModel.QuantityModel) args[1];
                // Case 2, reached from updateForfeitValue: the forfeit label is visible only when
                // the matching quantity entry says a forfeit is charged, and hidden otherwise.
                if (quantityModel.isForfeitCharged) {
                    fragment.rootView.findViewById(R.id.voucher_promo_code_forfeit_value).setVisibility(View.VISIBLE);
                } else {
                    fragment.rootView.findViewById(R.id.voucher_promo_code_forfeit_value).setVisibility(View.GONE);
                }
                value = null;
                break;
            }
            case 3:
                value = doGetRootView(args);
                break;
            case 4:
                value = doSetSelectedDay(args);
                break;
            case 5:
                value = doGetPhoneAreaList(args);
                break;
            case 6:
                value = doStartPhoneVerification(args);
                break;
            case 7:
                value = doLoadOrderPreview(args);
                break;
            case 8:
                value = doGetSpecialRequestCount(args);
                break;
            case 9:
                value = doSetOrderPreviewModel(args);
                break;
            case 10:
                value = doRefreshContactInfo(args);
                break;
            case 11:
                value = doGetContactInfo(args);
                break;
            case 12:
                value = doStartPhoneVerificationRedirect(args);
                break;
            case 13:
                value = doCreateViewModel(args);
                break;
            case 14:
                value = doSetSelectedYear(args);
                break;
            case 15:
                value = doGetCouponModel(args);
                break;
            case 16:
                value = doGetOrderPreviewModel(args);
                break;
            case 17:
                value = doGetRootViewForBubble(args);
                break;
            case 18:
                value = doSetUpListeners(args);
                break;
            case 19:
                value = doSetPhoneAreaCodeId(args);
                break;
            default:
                value = doCheckPhoneNumber(args);
                break;
        }
        return value;
    }

    // Decodes an obfuscated string, two chars per block.
    private static void decryptString(int length, char[] data, Object[] out) {
        // The cursor's position only changes through the DataStoreUtils.w call at the end of each
        // pass; the loop itself reads the pair at cursor.position and cursor.position + 1 and
        // writes the result to the same two slots.
        DecryptCursor cursor = new DecryptCursor();
        char[] decrypted = new char[data.length];
        cursor.position = 0;
        char[] block = new char[2];
        while (cursor.position < data.length) {
            block[0] = data[cursor.position];
            block[1] = data[cursor.position + 1];
            int delta = 58224;
            // Each two-char block goes through 16 rounds. A round first recomputes block[1] from
            // block[0] using delta and key chars 0 and 1, then recomputes block[0] from the new
            // block[1] using key chars 2 and 3, with Interceptor4addFatigueAction.u combining the
            // parts; delta starts at 58224 and drops by 40503 per round.
            for (int round = 0; round < 16; round++) {
                char right = block[1];
                char left = block[0];
                char mixed = Interceptor4addFatigueAction.u(right, left + delta ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x9980280e9c6049ffL),
                        left >>> 5, cipherKey1);
                block[1] = mixed;
                block[0] = Interceptor4addFatigueAction.u(block[0],
                        mixed + delta ^ (mixed << 4) + (char) (int) (cipherKey2 ^ 0x9980280e9c6049ffL), mixed >>> 5,
                        cipherKey3);
                delta -= 40503;
            }
            decrypted[cursor.position] = block[0];
            decrypted[cursor.position + 1] = block[1];
            DataStoreUtils.w(cursor, cursor);
        }
        // Only the first length chars of the output array become the string stored in out[0].
        out[0] = new String(decrypted, 0, length);
    }

    /**
     * The access$ methods are static bridges used by the nested listener classes, which hold the
     * fragment in a field. Getters return a field, setters assign it and hand back the new value
     * (access$12800 stores a month and returns it), and the rest forward to private methods.
     */
    static void access$7200(VoucherEditCartFragment fragment) {
        fragment.refreshContactInfo();
    }

    static void access$8200(VoucherEditCartFragment fragment) {
        fragment.setDefaultPhoneArea();
    }

    static String access$8300(VoucherEditCartFragment fragment) {
        return fragment.selectedDate;
    }

    static void access$8400(VoucherEditCartFragment fragment) {
        fragment.startPhoneVerification();
    }

    static PhoneAreaCodeAdapter access$8500(VoucherEditCartFragment fragment) {
        return fragment.phoneAreaAdapter;
    }

    static ReasonMessageMapper access$8600(VoucherEditCartFragment fragment) {
        return fragment.promoCodeErrorMessages;
    }

    static TextInputEditText access$8700(VoucherEditCartFragment fragment) {
        return fragment.emailInput;
    }

    static OfferReminder access$8800(VoucherEditCartFragment fragment) {
        return fragment.offerReminder;
    }

    static void access$8900(VoucherEditCartFragment fragment) {
        fragment.startPayment();
    }

    static void access$9000(VoucherEditCartFragment fragment) {
        fragment.showPoiSelectionSynchronized();
    }

    static View access$9100(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$9200(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static TextView access$9300(VoucherEditCartFragment fragment) {
        return fragment.redeemDateText;
    }

    static View access$9400(VoucherEditCartFragment fragment) {
        return fragment.redeemDateErrorLayout;
    }

    static View access$9500(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$9600(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$9700(VoucherEditCartFragment fragment) {
        return fragment.paymentLayout;
    }

    static View access$9800(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$9900(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$10000(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$10100(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$10200(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static Drawable access$10300(VoucherEditCartFragment fragment) {
        return fragment.subDrawable;
    }

    static Drawable access$10400(VoucherEditCartFragment fragment) {
        return fragment.addDisableDrawable;
    }

    static Drawable access$10500(VoucherEditCartFragment fragment) {
        return fragment.addDrawable;
    }

    static Drawable access$10600(VoucherEditCartFragment fragment) {
        return fragment.subDisableDrawable;
    }

    static View access$10700(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$10800(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$10900(VoucherEditCartFragment fragment) {
        return fragment.phoneErrorLayout;
    }

    static View access$11000(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11100(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11200(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11300(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11400(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11500(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static View access$11600(VoucherEditCartFragment fragment) {
        return fragment.rootView;
    }

    static EditText access$11700(VoucherEditCartFragment fragment) {
        return fragment.specialRequestInput;
    }

    static TextView access$11800(VoucherEditCartFragment fragment) {
        return fragment.userTitleText;
    }

    static NumberPicker access$11900(VoucherEditCartFragment fragment) {
        return fragment.numberPicker;
    }

    /**
     * Setter bridges return the value they stored, so a caller can use the assignment as an
     * expression.
     */
    static PhoneAreaModel access$12000(VoucherEditCartFragment fragment, PhoneAreaModel phoneArea) {
        fragment.selectedPhoneArea = phoneArea;
        return phoneArea;
    }

    static ReasonMessageMapper access$12100(VoucherEditCartFragment fragment, ReasonMessageMapper messages) {
        fragment.promoCodeErrorMessages = messages;
        return messages;
    }

    static String access$12200(VoucherEditCartFragment fragment, String date) {
        fragment.selectedDate = date;
        return date;
    }

    static void access$12300(VoucherEditCartFragment fragment, VoucherOrderPreviewModel model) {
        fragment.applyPromoCode(model);
    }

    static TextInputEditText access$12400(VoucherEditCartFragment fragment) {
        return fragment.phoneNumberInput;
    }

    static AppCompatSpinner access$12500(VoucherEditCartFragment fragment) {
        return fragment.phoneCodeSpinner;
    }

    static void access$12600(VoucherEditCartFragment fragment, int quantity) {
        fragment.updateQuantity(quantity);
    }

    static TextInputLayout access$12700(VoucherEditCartFragment fragment) {
        return fragment.nameLayout;
    }

    static int access$12800(VoucherEditCartFragment fragment, int month) {
        fragment.selectedMonth = month;
        return month;
    }

    static Set access$12900(VoucherEditCartFragment fragment) {
        return fragment.pendingRequests;
    }

    static void access$13000(VoucherEditCartFragment fragment) {
        fragment.bindOrderPreview();
    }

    static TextInputEditText access$13100(VoucherEditCartFragment fragment) {
        return fragment.nameInput;
    }

    static TextInputLayout access$13200(VoucherEditCartFragment fragment) {
        return fragment.emailLayout;
    }

    static PhoneAreaModel access$13300(VoucherEditCartFragment fragment) {
        return fragment.selectedPhoneArea;
    }

    static int access$13400(VoucherEditCartFragment fragment, int code) {
        fragment.phoneAreaCode = code;
        return code;
    }

    static List access$13500(VoucherEditCartFragment fragment, List list) {
        fragment.phoneAreaList = list;
        return list;
    }

    /**
     * Lets nested classes show the preview error together with its retry action.
     */
    static void access$13600(VoucherEditCartFragment fragment, int status, boolean isDefaultRequest) {
        fragment.showPreviewConnectionError(status, isDefaultRequest);
    }

    /**
     * Case 9, reached through access$14800: replaces the preview model and returns the new one.
     */
    private static Object doSetOrderPreviewModel(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        VoucherOrderPreviewModel model = (VoucherOrderPreviewModel) args[1];
        fragment.orderPreviewModel = model;
        return model;
    }

    /**
     * Case 8: returns the counter label that $4 updates.
     */
    private static Object doGetSpecialRequestCount(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.specialRequestCount;
    }

    /**
     * Case 12, used for the preview reason codes 70000 and 1000 when the server sends phone
     * details. It repacks the same five arguments and sends them to case 6 (58349277 - 58349271 =
     * 6), doStartPhoneVerification, which performs the launch.
     */
    private static Object doStartPhoneVerificationRedirect(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        String phoneNum = (String) args[1];
        String phoneCode = (String) args[2];
        String phoneAreaCodeId = (String) args[3];
        Class cls = (Class) args[4];
        dispatch(new Object[]{fragment, phoneNum, phoneCode, phoneAreaCodeId, cls}, 58349277, -58349271,
                System.identityHashCode(fragment));
        return null;
    }

    private static Object doGetContactInfo(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.contactInfo;
    }

    /**
     * Case 7: unboxes the two flags for loadOrderPreview; a null Boolean in args would throw a
     * NullPointerException on unboxing.
     */
    private static Object doLoadOrderPreview(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        boolean isDefaultRequest = (Boolean) args[1];
        boolean removePromocodeIfFalse = (Boolean) args[2];
        fragment.loadOrderPreview(isDefaultRequest, removePromocodeIfFalse);
        return null;
    }

    /**
     * Case 4, used by the date picker callback to store the day of month.
     */
    private static Object doSetSelectedDay(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        int day = ((Number) args[1]).intValue();
        fragment.selectedDay = day;
        return day;
    }

    private static Object doGetRootView(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.rootView;
    }

    /**
     * Case 14, used by the date picker callback to store the year; any year other than -1 counts
     * as a chosen date.
     */
    private static Object doSetSelectedYear(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        int year = ((Number) args[1]).intValue();
        fragment.selectedYear = year;
        return year;
    }

    private static Object doGetRootViewForBubble(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.rootView;
    }

    private static Object doGetOrderPreviewModel(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.orderPreviewModel;
    }

    private static Object doGetCouponModel(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.couponModel;
    }

    private static Object doGetPhoneAreaList(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        return fragment.phoneAreaList;
    }

    /**
     * Case 19, called from the spinner listener with the id of the newly selected area.
     */
    private static Object doSetPhoneAreaCodeId(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        int codeId = ((Number) args[1]).intValue();
        fragment.phoneAreaCodeId = codeId;
        return codeId;
    }

    /**
     * Creates the fragment with the given arguments and drops the shared cached promo code when it
     * was stored for a different user than the one signed in now. With no stored user id the cache
     * is left unchanged.
     */
    public static VoucherEditCartFragment newInstance(Bundle bundle) {
        VoucherEditCartFragment fragment = new VoucherEditCartFragment();
        fragment.setArguments(bundle);
        if (cachedPromoCodeUserId != null) {
            if (!cachedPromoCodeUserId.equals(AuthStore.getOAuthSSOUserID())) {
                cachedPromoCode = null;
            }
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is the VoucherCheckout tag with the coupon id appended, so coupon 42
        // gives that tag followed by 42.
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.VoucherCheckout.getGaTagName() + couponId);
    }

    @Override
    public void initView() {
        // Looks up every view once so that other methods can use the fields. The payment bar and
        // the content container start hidden; handleSuccess shows the bar and bindOrderPreview
        // shows the container once a preview exists.
        this.scrollView = ((ScrollView) this.rootView.findViewById(R.id.scroll_view));
        this.paymentLayout = this.rootView.findViewById(R.id.payment_layout);
        this.paymentLayout.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.container_layout).setVisibility(View.GONE);
        this.unitPriceText = ((TextView) this.rootView.findViewById(R.id.voucher_total_price));
        this.voucherTitleText = ((TextView) this.rootView.findViewById(R.id.voucher_title));
        this.numberPicker = ((NumberPicker) this.rootView.findViewById(R.id.voucher_number_picker));
        this.numberPicker.setBg(getResources().getDrawable(R.drawable.separate_number_picker_bg));
        this.addDrawable = getResources().getDrawable(R.drawable.common_select_add_s_g);
        this.subDrawable = getResources().getDrawable(R.drawable.common_select_sub_g);
        this.addDisableDrawable = getResources().getDrawable(R.drawable.common_select_add_disable_s);
        this.subDisableDrawable = getResources().getDrawable(R.drawable.common_select_sub_disable_s);
        this.payButton = this.rootView.findViewById(R.id.btn_pay);
        this.payTotalPriceText = ((TextView) this.rootView.findViewById(R.id.pay_total_price));
        this.privacyText = ((TextView) this.rootView.findViewById(R.id.voucher_privacy));
        this.ageWarningLayout = this.rootView.findViewById(R.id.age_warning_layout);
        this.ageWarningCheckBoxLayout = this.rootView.findViewById(R.id.age_warning_check_box_layout);
        this.ageWarningCheckBox = ((CheckBox) this.rootView.findViewById(R.id.age_warning_check_box));
        this.ageWarningText = ((TextView) this.rootView.findViewById(R.id.age_warning));
        this.ageWarningText.setText(R.string.voucher_order_input_check_age_declare);
        this.redeemDateLayout = this.rootView.findViewById(R.id.layoutVoucherEditCartSelectRedeemDate);
        this.redeemDateText = ((TextView) this.rootView.findViewById(R.id.tvVoucherEditCartRedeemDate));
        this.poiSelectionBar = this.rootView.findViewById(R.id.poi_selection_bar);
        this.poiSelectionDivider = this.rootView.findViewById(R.id.poi_selection_bar_divider);
        this.poiNameText = ((TextView) this.rootView.findViewById(R.id.poi_name));
        this.poiAddressText = ((TextView) this.rootView.findViewById(R.id.poi_address));
        this.promoCodeButton = this.rootView.findViewById(R.id.btnVoucherPromoCode);
        this.promoCodeLayout = this.rootView.findViewById(R.id.layoutVoucherPromoCode);
        this.promoCodePriceText = ((TextView) this.rootView.findViewById(R.id.tvVoucherPromoCodePrice));
        this.promoCodeText = ((TextView) this.rootView.findViewById(R.id.tvVoucherPromoCode));
        this.promoCodeErrorLayout = this.rootView.findViewById(R.id.layoutVoucherPromoCodeError);
        this.promoCodeErrorText = ((TextView) this.rootView.findViewById(R.id.tvVoucherPromoCodeError));
        this.promoCodeRemoveButton = this.rootView.findViewById(R.id.btnVoucherRemovePromoCode);
        this.redeemDateErrorLayout = this.rootView.findViewById(R.id.layoutVoucherRedeemDateError);
        this.redeemDateErrorText = ((TextView) this.rootView.findViewById(R.id.tvVoucherRedeemDateErrorError));
        this.pleaseSelectHint = this.rootView.findViewById(R.id.please_select_hint);
        this.checkoutText = ((TextView) this.rootView.findViewById(R.id.checkout));
        this.offerReminder = ((OfferReminder) this.rootView.findViewById(R.id.offer_reminder));
        this.offerReminder.setThemeColor(ContextCompat.getColor(getActivity(), R.color.dr));
        this.nameLayout = ((TextInputLayout) this.rootView.findViewById(R.id.user_name_layout));
        this.nameLayout.setHint(getString(R.string.voucher_checkout_contact_name) + " *");
        this.nameInput = ((TextInputEditText) this.rootView.findViewById(R.id.user_name));
        this.userTitleText = ((TextView) this.rootView.findViewById(R.id.user_sex));
        this.emailLayout = ((TextInputLayout) this.rootView.findViewById(R.id.user_email_layout));
        this.emailLayout.setHint(getString(R.string.voucher_checkout_email) + " *");
        this.emailInput = ((TextInputEditText) this.rootView.findViewById(R.id.user_email));
        this.phoneNumberEmptyError = this.rootView.findViewById(R.id.phone_number_empty_error);
        this.phoneInputLayout = this.rootView.findViewById(R.id.applicant_phone_input_layout);
        this.phoneCodeLayout = this.rootView.findViewById(R.id.phono_code_layout);
        this.phoneCodeSpinner = ((AppCompatSpinner) this.rootView.findViewById(R.id.phono_code));
        // Drop-down width is the screen width minus the value CommonUtils.dispatch returns for
        // 162.
        this.phoneCodeSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext())
                - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(162)}, -1099337556, 1099337559, 162)).intValue());
        this.phoneNumberInput = ((TextInputEditText) this.rootView.findViewById(R.id.phono_num));
        this.phoneErrorLayout = this.rootView.findViewById(R.id.phone_error_layout);
        this.phoneErrorMessage = (TextView) this.rootView.findViewById(R.id.phone_error_message);
        this.specialRequestContainer = this.rootView.findViewById(R.id.special_request_container);
        this.specialRequestInput = (EditText) this.rootView.findViewById(R.id.special_request);
        this.specialRequestCountLayout = this.rootView.findViewById(R.id.special_request_count_layout);
        this.specialRequestCount = (TextView) this.rootView.findViewById(R.id.special_request_count);
        this.promoCodeRemoveView = this.rootView.findViewById(R.id.btVoucherRemovePromoCode);
        // Caps the contact name at 100 chars.
        this.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Listeners are attached last because doSetUpListeners dereferences the view fields
        // assigned above.
        setUpListeners();
    }

    @Override
    public void loadData() {
        // Every input comes from the arguments bundle. regionId is the voucher's own region and is
        // kept apart from mRegionID of the base class, which createViewModel, setDefaultPhoneArea,
        // openRewardDetail and the analytics event use instead.
        this.newUser = getArguments().getBoolean("isNewUser");
        this.bizRegister = getArguments().getBoolean("isBizRegister");
        this.couponId = getArguments().getInt("couponId");
        this.voucherRegionId = getArguments().getInt("regionId");
        this.couponModel = (CouponModel) getArguments().getParcelable("COUPON_MODEL");
        this.orderPreviewModel = (VoucherOrderPreviewModel) getArguments().getParcelable("orderPreviewModel");
        // The offer reminder request starts first and runs beside the preview request; its success
        // handler reprices only if a preview model exists by the time it answers.
        loadOfferReminder();
        // A preview handed in by the caller is bound straight away. Otherwise the first request is
        // non-default with removePromocodeIfFalse true, which lets a cached promo code of the same
        // user go along.
        if (this.orderPreviewModel == null) {
            loadOrderPreview(false, true);
        } else {
            bindOrderPreview();
        }
    }

    private void showPoiSelectionSynchronized() {
        // Locks on the fragment so the pending check and add in doShowPoiSelection cannot
        // interleave with the other launchers that lock the same object.
        synchronized (this) {
            dispatch(new Object[]{this}, -1302936549, 1302936550, System.identityHashCode(this));
        }
    }

    private static Object doCreateViewModel(Object[] args) {
        // Case 13: builds an enabled checkout view model for the current coupon, the base-class
        // region and a client id from CountFormatter, and forwards its connection errors to
        // onConnectionError. It observes with getViewLifecycleOwner, which throws while the
        // fragment has no view, so it has to run while the view exists.
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        VoucherCheckoutViewModel viewmodel = new VoucherCheckoutViewModel();
        viewmodel.setEnabled(true);
        viewmodel.setCoupon(fragment.couponModel);
        viewmodel.setRegionId(Integer.valueOf(fragment.mRegionID));
        viewmodel.setClientId((String) CountFormatter.dispatch(new Object[]{fragment.getContext()},
                1562908703, -1562908700, (int) System.currentTimeMillis()));
        viewmodel.getConnectionError().observe(fragment.getViewLifecycleOwner(), pair -> fragment.onConnectionError(pair));
        return viewmodel;
    }

    public void onConnectionError(Pair pair) {
        // The pair's first value says whether an error is pending and the second holds the HTTP
        // status; a retry started from here always sends a non-default preview request.
        if ((Boolean) pair.getFirst()) {
            showPreviewConnectionError(((Integer) pair.getSecond()).intValue(), false);
        }
    }

    private static Object doShowPoiSelection(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];

        // The bar appears only when the preview lists at least one POI and requires the user to
        // choose. Code 4 is added to pendingRequests when the bar is wired, not when the selection
        // screen opens, and is removed only when onActivityResult gets a result for 4, so later
        // calls return early until then.
        if (fragment.orderPreviewModel != null && fragment.orderPreviewModel.pois != null && !fragment.orderPreviewModel.pois.isEmpty()) {
            if (fragment.orderPreviewModel.isSelectPoiByUser) {
                if (fragment.pendingRequests.contains(4)) {
                    com.belritec.util.Log.w("Another request is under going: 4");
                    return null;
                }
                fragment.pendingRequests.add(4);
                fragment.poiSelectionBar.setVisibility(View.VISIBLE);
                fragment.poiSelectionDivider.setVisibility(View.VISIBLE);
                fragment.poiSelectionBar.setOnClickListener(view -> fragment.onPoiSelectionClick(view));
            }
        }
        return null;
    }

    public void onPoiSelectionClick(View view) {
        // Passes the POI list and the current choice, which may be null, and expects the chosen
        // PoiModel back under poiModel for request code 4.
        Intent intent = new Intent(getActivity(), VoucherPoiSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(VoucherPoiSelectionFragment.KEY_POI_LIST, (ArrayList) orderPreviewModel.pois);
        bundle.putParcelable("poiModel", selectedPoi);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }

    private void loadOrderPreview(final boolean isDefaultRequest, final boolean removePromocodeIfFalse) {
        // Builds two parts: query values in JsonObject2 and a JSON body. isDefaultRequest marks
        // the request sent by the pay button: only then are quantity, date and POI added, and
        // success moves on to startPayment instead of redrawing. removePromocodeIfFalse lets the
        // cached promo code be sent, makes handleSuccess reapply a returned promo code, and lets
        // promo errors clear the cache.
        showLoadingDialog(false);
        Map<String, String> JsonObject2 = new HashMap<>();
        JsonObject2.put("couponId", String.valueOf(this.couponId));
        JsonObject2.put("regionId", String.valueOf(this.voucherRegionId));
        if (isDefaultRequest) {
            // Quantity falls back to 0 when the picker is absent.
            JsonObject2.put("quantity", String.valueOf(numberPicker == null ? 0 : numberPicker.getNum()));
            if (selectedYear != -1) {
                Calendar calendar = Calendar.getInstance();
                // selectedMonth is 1-based while Calendar months start at 0, so a picked March (3)
                // becomes index 2; the day of month needs no shift.
                calendar.set(selectedYear, selectedMonth - 1, selectedDay);
                Date time = calendar.getTime();
                long uptimeMillis = SystemClock.uptimeMillis();
                int patternLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char[] encrypted = {};
                Object[] decrypted = new Object[1];
                decryptString(patternLength, encrypted, decrypted);
                // The date is sent formatted with the pattern decryptString produces.
                JsonObject2.put("date", DateTextUtils.formatDate(time, ((String) decrypted[0]).intern()));
            }

            // When a location has been picked, its id is added to the query as well.
            if (selectedPoi != null) {
                JsonObject2.put("", String.valueOf(selectedPoi.poiId));
            }
        }

        // An applied promo code always wins. The cached code is only a fallback, used when the
        // caller allows it and the cache belongs to the user signed in now.
        if (promoCode != null) {
            JsonObject2.put("promoCode", promoCode.code);
        } else if (removePromocodeIfFalse && cachedPromoCode != null && cachedPromoCodeUserId != null && cachedPromoCodeUserId.equals(AuthStore.getOAuthSSOUserID())) {
            JsonObject2.put("promoCode", cachedPromoCode);
        }

        JSONObject JsonObject = new JSONObject();
        try {
            // Inputs overwrite the stored contact fields only when they are non-empty, so a
            // cleared field keeps its old value in the request, while the area id is always
            // copied, even when it is still -1. The model is turned into JSON with Gson and parsed
            // again so it nests as an object in the body.
            if (contactInfo != null) {
                if (!TextUtils.isEmpty(nameInput.getText())) {
                    contactInfo.name = nameInput.getText().toString();
                }
                contactInfo.phoneAreaCode = phoneAreaCodeId;
                if (!TextUtils.isEmpty(phoneNumberInput.getText())) {
                    contactInfo.phone = phoneNumberInput.getText().toString();
                }
                if (!TextUtils.isEmpty(emailInput.getText())) {
                    contactInfo.email = emailInput.getText().toString();
                }

                String json = new Gson().toJson(contactInfo);
                JsonObject.put("contactInfo", new JSONObject(json));
            }

            // The special request goes into the body only when it is non-empty. A JSONException is
            // logged and the request is still sent with whatever was put before it.
            if (!TextUtils.isEmpty(specialRequestInput.getText())) {
                JsonObject.put("specialRequest", specialRequestInput.getText());
            }
        } catch (JSONException e) {
            Log.e("json error", e);
        }

        // Both callbacks cast the model they receive and pass it on to the typed handlers defined
        // below.
        CouponManager.getInstance().getVoucherOrderPreviewV2(JsonObject2, JsonObject, new IResponseHandler() {
            @Override
            public void onFailure(int httpStatus, int id, Exception ex, Object voucherOrderPreviewModel) {
                handleFailure(httpStatus, id, ex, ((VoucherOrderPreviewModel) voucherOrderPreviewModel));
            }

            @Override
            public void onSuccess(int httpStatus, int id, byte[] response, Object voucherOrderPreviewModel) {
                handleSuccess(httpStatus, id, response, ((VoucherOrderPreviewModel) voucherOrderPreviewModel));
            }


            public void handleSuccess(int httpStatus, int requestId, byte[] response, VoucherOrderPreviewModel voucherOrderPreviewModel) {
                // A null model keeps the previous preview. Once the fragment has no activity
                // nothing else runs, so a late response cannot touch detached views.
                if (voucherOrderPreviewModel != null) {
                    orderPreviewModel = voucherOrderPreviewModel;
                }
                if (getActivity() != null) {
                    dismissLoadingDialog();
                    paymentLayout.setVisibility(View.VISIBLE);
                    // Default requests come from onPayClick after validation, so success goes on
                    // to payment; all other requests redraw the form from the new model.
                    if (isDefaultRequest) {
                        startPayment();
                    } else {
                        bindOrderPreview();
                    }

                    // On a first-load response that carries a promo code, the code is set to the
                    // cached one and applied. applyPromoCode then sends a second, non-default
                    // request with removePromocodeIfFalse false, so this branch does not run again
                    // for that reply.
                    if (removePromocodeIfFalse && voucherOrderPreviewModel != null && voucherOrderPreviewModel.promoCode != null) {
                        voucherOrderPreviewModel.promoCode.code = VoucherEditCartFragment.cachedPromoCode;
                        applyPromoCode(voucherOrderPreviewModel);
                    }

                    // Shows the location bar after binding when the user must choose a location.
                    if (voucherOrderPreviewModel != null && voucherOrderPreviewModel.isSelectPoiByUser) {
                        showPoiSelectionSynchronized();
                    }
                }
            }


            public void handleFailure(int httpStatus, int requestId, Exception ex, VoucherOrderPreviewModel voucherOrderPreviewModel) {
                // Stores any model that came with the error, and closes the loading dialog before
                // the isActive check, so the dialog is dismissed even when the fragment is no
                // longer active.
                Integer loginRequestCode = 2;
                if (voucherOrderPreviewModel != null) {
                    orderPreviewModel = voucherOrderPreviewModel;
                }
                dismissLoadingDialog();
                if (!isActive()) {
                    return;
                }

                SnackbarBuilder toast;

                // 404 and 480 show a dialog whose click listener leaves the screen through
                // onBackPressed; 481 only shows a snackbar and keeps the form open.
                if (httpStatus == 404) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.voucher_no_available_voucher), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().onBackPressed();
                        }
                    }, null, null, false, 0);
                } else if (httpStatus == 480) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.voucher_order_no_quota), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().onBackPressed();
                        }
                    }, null, null, false, 0);
                } else if (httpStatus == 481) {
                    toast = new SnackbarBuilder(getContext(), rootView);
                    toast.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_not_enough_stock), R.drawable.common_toast_error);
                } else if (httpStatus == 482) {
                    // The per-user limit is read from the error body when the exception is a
                    // VolleyError and stays 0 when the body has no arguments. A body whose
                    // arguments carry maxQuotaPerHead 4 yields the message with 4, while any parse
                    // failure is logged and shows no snackbar.
                    String maxQuota = "0";
                    try {
                        if (ex instanceof VolleyError) {
                            String responseString = new String(((VolleyError) ex).networkResponse.data);
                            VoucherPurchaseErrorResponse model = new Gson().fromJson(responseString, VoucherPurchaseErrorResponse.class);
                            if (model.arguments != null)
                                maxQuota = String.valueOf(model.arguments.maxQuotaPerHead);
                        }
                        toast = new SnackbarBuilder(getContext(), rootView);
                        toast.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_quantity_user_max_order, maxQuota), R.drawable.common_toast_error);
                    } catch (Exception e) {
                        Log.e("Error on handling HTTP 482 error", e);
                    }

                } else if (httpStatus == 417) {
                    // Reason codes from the error body choose the follow-up. A non-Volley error or
                    // a body without a reason code does nothing, and any exception while parsing
                    // or launching is logged and falls back to the retry error.
                    try {
                        if (ex instanceof VolleyError) {
                            String responseString = new String(((VolleyError) ex).networkResponse.data);
                            VoucherPreviewOrderErrorModel model = new Gson().fromJson(responseString, VoucherPreviewOrderErrorModel.class);
                            if (model != null && model.reasonCode != null) {
                                if (promoCodeErrorMessages == null) {
                                    promoCodeErrorMessages = new ReasonMessageMapper();
                                }
                                switch (model.reasonCode) {
                                    // 70000 and 1000 start phone verification: with phone details
                                    // from the server they go through case 12 to open
                                    // PhoneNoVerifyActivity filled in, otherwise the plain
                                    // PhoneVerificationActivity opens.
                                    case 70000:
                                    case 1000:
                                        if (model.arguments == null) {
                                            startPhoneVerification();
                                        } else {
                                            VoucherEditCartFragment.dispatch(new Object[]{VoucherEditCartFragment.this,
                                                    model.arguments.phoneNumber,
                                                    model.arguments.phoneAreaCode,
                                                    model.arguments.phoneAreaCodeId,
                                                    PhoneNoVerifyActivity.class}, -1283750051, 1283750063,
                                                    (int) System.currentTimeMillis());
                                        }
                                        break;
                                    case 70010:
                                        startPhoneVerification();
                                        break;
                                    // 1001 opens login in phone-registration mode under request
                                    // code 2; if a login is already pending, the handler returns
                                    // at once. The login result either reloads the preview or
                                    // leaves the screen.
                                    case 1001:
                                        if (pendingRequests.contains(loginRequestCode)) {
                                            Log.w("Another request is under going: 2");
                                            return;
                                        }
                                        pendingRequests.add(loginRequestCode);
                                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                                        intent.putExtra("registerPhoneOnly", true);
                                        startActivityForResult(intent, 2);
                                        break;
                                    // Promo code rejections: the cached code is dropped only on a
                                    // first-load request, and the message text comes from
                                    // ReasonMessageMapper for that reason code.
                                    case 500:
                                    case 510:
                                    case 520:
                                    case 530:
                                    case 550:
                                    case 10010:
                                    case 10020:
                                        if (removePromocodeIfFalse) {
                                            cachedPromoCode = null;
                                        }
                                        SnackbarBuilder t3 = new SnackbarBuilder(getContext(), rootView);
                                        t3.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(promoCodeErrorMessages.getStringResId(model.reasonCode.intValue())), R.drawable.common_toast_error);
                                        break;
                                    // 540 fills the per-head quota into the message, or 0 when
                                    // additionalInfo is absent.
                                    case 540: {
                                        if (removePromocodeIfFalse) {
                                            cachedPromoCode = null;
                                        }
                                        t3 = new SnackbarBuilder(getContext(), rootView);
                                        t3.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(promoCodeErrorMessages.getStringResId(model.reasonCode.intValue()), Integer.valueOf(model.additionalInfo != null ? model.additionalInfo.maxQuotaPerHead : 0)), R.drawable.common_toast_error);
                                        break;
                                    }
                                    // 560 fills the price tag into the message, or 0 when
                                    // additionalInfo is absent.
                                    case 560: {
                                        if (removePromocodeIfFalse) {
                                            cachedPromoCode = null;
                                        }
                                        t3 = new SnackbarBuilder(getContext(), rootView);
                                        t3.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(promoCodeErrorMessages.getStringResId(model.reasonCode.intValue()), model.additionalInfo != null ? model.additionalInfo.priceTag : "0"), R.drawable.common_toast_error);
                                        break;
                                    }
                                    // 2000 and 2100 report an invalid date or location and leave
                                    // the form as it is.
                                    case 2000:
                                        t3 = new SnackbarBuilder(getContext(), rootView);
                                        t3.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_redemption_select_date_invalid_error), R.drawable.common_toast_error);
                                        break;
                                    case 2100:
                                        t3 = new SnackbarBuilder(getContext(), rootView);
                                        t3.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_redemption_select_location_invalid_error), R.drawable.common_toast_error);
                                        break;
                                    // Other reason codes fall back to the retry error.
                                    default:
                                        showPreviewConnectionError(httpStatus, isDefaultRequest);
                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error on launching phone verification", e);
                        showPreviewConnectionError(httpStatus, isDefaultRequest);
                    }
                } else if (httpStatus == 499) {
                    // 499 goes to the shared handler only while the host activity exists.
                    if (getNorviTixSuperActivity() != null) {
                        ApiManagerKt.handle499Error(getNorviTixSuperActivity(), voucherOrderPreviewModel, null);
                    }
                } else {
                    showPreviewConnectionError(httpStatus, isDefaultRequest);
                }
            }
        }, this);
    }

    private void showPreviewConnectionError(final int status, final boolean isDefaultRequest) {
        // Retry repeats the same kind of request but always with removePromocodeIfFalse false, so
        // a retry never falls back to the cached promo code.
        showConnectionError(status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOrderPreview(isDefaultRequest, false);
            }
        });
    }

    private void bindOrderPreview() {
        rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
        // A non-positive minimum is raised to 1 in the model itself, so every later reader sees at
        // least 1.
        if (orderPreviewModel.minQuantity <= 0) {
            orderPreviewModel.minQuantity = 1;
        }
        // The picker starts at 0, so the first bind sets its range and value. The range is set to
        // min - 1 up to max + 1 and $12 stops the picker on those outer values: with min 1 and max
        // 5 the range is 0 to 6 and 1 is selected. Later binds keep the user's number and only
        // reprice.
        if (numberPicker.getNum() == 0) {
            updateQuantity(orderPreviewModel.minQuantity);
            numberPicker.setRange(orderPreviewModel.minQuantity - 1, orderPreviewModel.maxQuantity + 1);
            numberPicker.setCurrentNum(orderPreviewModel.minQuantity);
        } else {
            updateQuantity(numberPicker.getNum());
        }
        // Start state: add shown enabled and subtract shown disabled; when min equals max the add
        // button is shown disabled as well.
        numberPicker.setAddDrawable(addDrawable);
        numberPicker.setSubDrawable(subDisableDrawable);
        if (orderPreviewModel.minQuantity == orderPreviewModel.maxQuantity) {
            numberPicker.setAddDrawable(addDisableDrawable);
        }
        unitPriceText.setText(orderPreviewModel.unitPriceTag);
        voucherTitleText.setText(orderPreviewModel.title);

        // contact info
        if (orderPreviewModel.requireContactInfo) {
            bindContactInfo();
        } else {
            rootView.findViewById(R.id.contact_info_layout).setVisibility(View.GONE);
        }

        setUpTncText();

        if (orderPreviewModel.showAlcoholTnc) {
            ageWarningLayout.setVisibility(View.VISIBLE);
        } else {
            ageWarningLayout.setVisibility(View.GONE);
        }

        // The date row is shown only when the preview lists at least one available date.
        if (orderPreviewModel.availableDate != null && orderPreviewModel.availableDate.size() > 0) {
            redeemDateLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setVisibility(View.VISIBLE);
        } else {
            redeemDateLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setVisibility(View.GONE);
        }

        // refreshContactInfo posts a padding update only when the payment bar and the contact
        // section are both visible.
        refreshContactInfo();
        // The separator above the age notice is shown only when the location bar, date row, promo
        // button, promo row and contact section are all gone.
        if (poiSelectionBar.getVisibility() == View.GONE) {
            if (redeemDateLayout.getVisibility() == View.GONE && promoCodeButton.getVisibility() == View.GONE) {
                if (promoCodeLayout.getVisibility() == View.GONE) {
                    if (rootView.findViewById(R.id.contact_info_layout).getVisibility() == View.GONE) {
                        rootView.findViewById(R.id.age_warning_separate).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.age_warning_separate).setVisibility(View.GONE);
                    }
                } else {
                    rootView.findViewById(R.id.age_warning_separate).setVisibility(View.GONE);
                }
            } else {
                rootView.findViewById(R.id.age_warning_separate).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.age_warning_separate).setVisibility(View.GONE);
        }

        // The coach mark waits 500 ms and checks isActive first, since the fragment may have left
        // by then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    showPromoCodeCoachMark();
                }
            }
        }, 500);
    }

    private static Object doSetUpListeners(Object[] args) {
        // Case 18. The numbered nested classes handle picker, spinner, text and title events,
        // while the lambdas route clicks to methods of this fragment.
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        fragment.numberPicker.setOnNumberChangedListener(new VoucherEditCartFragment$13(fragment));
        fragment.numberPicker.setOnInterceptListener(new VoucherEditCartFragment$12(fragment));
        fragment.payButton.setOnClickListener(view -> fragment.onPayClick(view));
        // Tapping anywhere on the row toggles the box.
        fragment.ageWarningCheckBoxLayout.setOnClickListener(view -> fragment.ageWarningCheckBox.setChecked(!fragment.ageWarningCheckBox.isChecked()));
        fragment.redeemDateLayout.setOnClickListener(view -> fragment.onRedeemDateClick(view));
        fragment.promoCodeButton.setOnClickListener(view -> fragment.openPromoCodeList());
        fragment.promoCodeRemoveView.setOnClickListener(view -> fragment.removePromoCode());
        fragment.promoCodeRemoveButton.setOnClickListener(view -> fragment.removePromoCode());
        // Tapping the applied promo row opens its reward detail. It reads promoCode.offerId, so it
        // expects a promo code to be set whenever that row can be tapped.
        fragment.rootView.findViewById(R.id.layoutVoucherPromoCode).setOnClickListener(view -> fragment.openRewardDetail(fragment.promoCode.offerId));
        fragment.phoneCodeSpinner.setOnItemSelectedListener(new VoucherEditCartFragment$18(fragment));
        fragment.phoneCodeLayout.setOnClickListener(view -> fragment.onPhoneCodeClick(view));
        fragment.nameInput.addTextChangedListener(new VoucherEditCartFragment$17(fragment));
        fragment.emailInput.addTextChangedListener(new VoucherEditCartFragment$19(fragment));
        fragment.phoneNumberInput.addTextChangedListener(new VoucherEditCartFragment$16(fragment));
        fragment.specialRequestInput.addTextChangedListener(new VoucherEditCartFragment$4(fragment));
        fragment.specialRequestInput.setOnFocusChangeListener((view, hasFocus) -> fragment.onSpecialRequestFocusChange(view, hasFocus));
        fragment.userTitleText.setOnClickListener(new VoucherEditCartFragment$1(fragment));
        fragment.rootView.findViewById(R.id.user_name_delete).setOnClickListener(view -> fragment.nameInput.setText(""));
        fragment.rootView.findViewById(R.id.phone_delete).setOnClickListener(view -> fragment.phoneNumberInput.setText(""));
        fragment.rootView.findViewById(R.id.email_delete).setOnClickListener(new VoucherEditCartFragment$3(fragment));
        // The fragment itself receives focus changes for these three inputs.
        fragment.nameInput.setOnFocusChangeListener(fragment);
        fragment.emailInput.setOnFocusChangeListener(fragment);
        fragment.phoneNumberInput.setOnFocusChangeListener(fragment);
        return null;
    }

    public void onPayClick(View view) {
        // Runs the root check first; a rooted device gets a warning dialog and nothing more.
        // Otherwise the checks run in the order location, redemption date, contact details, age
        // confirmation, and the first failure stops with a message or a scroll. When all pass, a
        // default preview request is sent, and its success opens payment.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        RootCheckHelper.checkRooted(this, isRooted -> {
            if (isRooted) {
                RootedDeviceWarningDialogFragment.createWarning(activity, false).show(getChildFragmentManager(), null);
                return Unit.INSTANCE;
            }
            VoucherOrderPreviewModel model = orderPreviewModel;
            if (model == null) {
                com.belritec.util.Log.wtf("orderPreviewModel is null");
                return Unit.INSTANCE;
            }

            if (model.isSelectPoiByUser && selectedPoi == null) {
                SnackbarBuilder t = new SnackbarBuilder(getContext(), rootView);
                t.setBackground(R.color.red_error_bg).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_redemption_select_location_error), R.drawable.common_toast_error);
                // 33 is View.FOCUS_UP, so the form scrolls to the top.
                scrollView.fullScroll(33);
                return Unit.INSTANCE;
            }

            if (model.availableDate != null && model.availableDate.size() > 0) {
                if (selectedYear == -1) {
                    SnackbarBuilder t = new SnackbarBuilder(getContext(), rootView);
                    t.setBackground(R.color.red_error_bg).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_redemption_select_redemption_date_error), R.drawable.common_toast_error);
                    scrollView.fullScroll(33);
                    return Unit.INSTANCE;
                }
            }

            // hasContactInfoError runs all three validators so every faulty field shows its error,
            // then the form scrolls to the bottom of the contact section.
            if (model.requireContactInfo && hasContactInfoError()) {
                scrollView.smoothScrollTo(0, rootView.findViewById(R.id.contact_info_layout).getBottom());
                return Unit.INSTANCE;
            }

            // The age confirmation only matters while its layout is visible.
            if (model.showAlcoholTnc && ageWarningLayout.getVisibility() == View.VISIBLE && !ageWarningCheckBox.isChecked()) {
                SnackbarBuilder t = new SnackbarBuilder(getContext(), rootView);
                t.setBackground(R.color.red_error_bg).show(Snackbar.LENGTH_SHORT, getString(R.string.voucher_order_input_check_age), R.drawable.common_toast_error);
                return Unit.INSTANCE;
            }

            // Without a network connection the request is not sent and a snackbar says so.
            if (NetworkStatus.isConnected(getContext())) {
                loadOrderPreview(true, false);
            } else {
                SnackbarBuilder t = new SnackbarBuilder(getContext(), rootView);
                t.setBackground(R.color.red_error_bg).setTextColor(R.color.w).show(Snackbar.LENGTH_SHORT, getString(R.string.empty_network_unavailable_title), R.drawable.no_network_toast_icon);
            }

            return Unit.INSTANCE;
        });
    }

    public void onRedeemDateClick(View view) {
        // Passes the available dates and the current choice, -1 for each part when none was made.
        // The sheet is added with commitAllowingStateLoss, so a commit after the state has been
        // saved does not throw.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("available_date_list", orderPreviewModel.availableDate);
        bundle.putInt("year", selectedYear);
        bundle.putInt("monthOfYear", selectedMonth);
        bundle.putInt("dayOfMonth", selectedDay);

        DatePickerBottomSheet dt = (DatePickerBottomSheet) DatePickerBottomSheet.dispatch(new Object[]{bundle},
                1309000373, -1309000372, (int) System.currentTimeMillis());
        // $15 receives the picked date and stores it.
        dt.setDateSelectionCallback(new VoucherEditCartFragment$15(this));
        getActivity().getSupportFragmentManager().beginTransaction().add(dt, "DatePickerBottomSheet").commitAllowingStateLoss();
    }

    public void onPhoneCodeClick(View view) {
        // A null or empty list starts a load and sets openPhoneCodeWhenLoaded. The spinner then
        // opens from setDefaultPhoneArea only if that method gets past its early return and finds
        // an area for the region.
        if (phoneAreaList == null) {
            openPhoneCodeWhenLoaded = true;
            loadPhoneAreaCodes();
        } else if (!phoneAreaList.isEmpty()) {
            phoneCodeSpinner.performClick();
        } else {
            openPhoneCodeWhenLoaded = true;
            loadPhoneAreaCodes();
        }
    }

    public void onSpecialRequestFocusChange(View view, boolean hasFocus) {
        // Acts only while special_request_separate is visible and hides that separator at the end,
        // so only the first focus counts. It shows the keyboard and the counter and, once the
        // payment bar has a height, pads the container by that height plus the CommonUtils value
        // for 20 minus the value for 4, and minus the value for 12 as well when no alcohol notice
        // is shown.
        if (hasFocus && rootView.findViewById(R.id.special_request_separate).getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(specialRequestInput, InputMethodManager.SHOW_IMPLICIT);
            specialRequestCountLayout.setVisibility(View.VISIBLE);
            if (paymentLayout.getHeight() > 0) {
                if (orderPreviewModel.showAlcoholTnc) {
                    rootView.findViewById(R.id.container_layout).setPadding(0, 0, 0, paymentLayout.getHeight()
                            + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()
                            - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue());
                } else {
                    rootView.findViewById(R.id.container_layout).setPadding(0, 0, 0, paymentLayout.getHeight()
                            + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()
                            - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue()
                            - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(12)}, -1099337556, 1099337559, 12)).intValue());
                }
            }
            specialRequestInput.setPadding(0,
                    ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(16)}, -1099337556, 1099337559, 16)).intValue(), 0, 0);
            rootView.findViewById(R.id.special_request_separate).setVisibility(View.GONE);
        }
    }

    private void startPayment() {
        // Guarded by request code 1110 under the fragment lock, so a second pay tap while the
        // payment screen is open only logs. The result for 1110 clears the guard in
        // onActivityResult.
        synchronized (this) {
            if (!pendingRequests.contains(1110)) {
                pendingRequests.add(1110);
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERPLACEORDER.getGaTagName(), "CityId:" + this.mRegionID + "; VoucherId:" + this.couponId);
                Intent intent = new Intent(getActivity(), VoucherCheckoutPaymentMethodsActivity.class);
                intent.putExtra("isNewUser", newUser);
                intent.putExtra("isBizRegister", bizRegister);
                intent.putExtra(EXTRA_VISIT_COUNT, visitCount);
                intent.putExtra("orderPreviewModel", orderPreviewModel);
                intent.putExtra("COUPON_MODEL", couponModel);
                intent.putExtra(EXTRA_VOUCHER_TITLE, couponModel.title);
                intent.putExtra("couponId", couponId);
                intent.putExtra("quantity", numberPicker == null ? 0 : numberPicker.getNum());
                intent.putExtra("checkout_type", "voucher");
                intent.putExtra("code", this.promoCode);
                intent.putExtra("photo_url", getArguments().getString("photo_url"));
                if (this.selectedPoi != null) {
                    intent.putExtra("poiModel", this.selectedPoi);
                }
                intent.putParcelableArrayListExtra("", (ArrayList) this.couponModel.pois);
                String str = this.selectedDate;
                if (str != null) {
                    intent.putExtra("date", str);
                }
                // When contact info is required the inputs replace the stored fields outright,
                // empty or not, unlike the preview request; this needs the contactInfo that
                // bindContactInfo creates for such previews.
                if (orderPreviewModel.requireContactInfo) {
                    intent.putExtra("requireContactInfo", true);
                    contactInfo.name = nameInput.getText().toString();
                    contactInfo.phoneAreaCode = phoneAreaCodeId;
                    contactInfo.phone = phoneNumberInput.getText().toString();
                    contactInfo.email = emailInput.getText().toString();
                    intent.putExtra("contactInfo", contactInfo);
                    if (!StringUtils.isEmpty(specialRequestInput.getText().toString())) {
                        intent.putExtra("specialRequest", specialRequestInput.getText().toString());
                    }
                }
                // Incremented after the extra is set, so the screen gets the count from before
                // this launch.
                visitCount++;
                startActivityForResult(intent, 1110);
            } else {
                com.belritec.util.Log.w("Another request is under going: 1110");
            }
        }
    }

    private void updateQuantity(int num) {
        // Finds the entry whose quantity equals num, shows its price tag and updates the reminder
        // discount and the forfeit label. dollarSign is taken from every entry visited, so it ends
        // as the sign of the matching entry, or of the last entry when none matches; no match
        // leaves the old total on screen.
        if (orderPreviewModel.quantity != null && orderPreviewModel.quantity.size() > 0) {
            for (VoucherOrderPreviewModel.QuantityModel quantityModel : orderPreviewModel.quantity) {
                this.dollarSign = quantityModel.dollarSign;
                if (quantityModel.quantity == num) {
                    payTotalPriceText.setText(quantityModel.priceTag);
                    offerReminder.updateDiscount(quantityModel.price, true);
                    NumberFormat labelTextColor = NumberFormat.getNumberInstance();
                    labelTextColor.setMaximumFractionDigits(2);
                    labelTextColor.setRoundingMode(RoundingMode.UP);
                    labelTextColor.setGroupingUsed(false);

                    updateForfeitValue(quantityModel);
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the guard for this request code before anything else, even when the activity is
        // gone or the result is a cancel, so the same step can be started again.
        this.pendingRequests.remove(requestCode);
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Request 1 with OK passes the data up and closes the activity; 1110 with OK leaves
        // through onBackPressed; other results for these codes keep the form.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (requestCode == 1110) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().onBackPressed();
            }
        } else if (requestCode == BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION) {
            // Phone verification: OK with a quick-login model sends the login flags and model to
            // the host and leaves; OK without one reloads the preview; any other result, including
            // OK without data, leaves the screen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                this.newUser = data.getBooleanExtra("isNewUser", false);
                QuickLoginModel loginModel = (QuickLoginModel) data.getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
                if (loginModel != null) {
                    this.bizRegister = data.getBooleanExtra("isBizRegister", false);
                    Intent intent = new Intent();
                    intent.putExtra("isNewUser", this.newUser);
                    intent.putExtra("isBizRegister", this.bizRegister);
                    intent.putExtra("ARG_QUICK_LOGIN_MODEL", loginModel);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    activity.onBackPressed();
                } else {
                    loadOrderPreview(false, false);
                }
            } else {
                activity.onBackPressed();
            }
        } else if (requestCode == 2) {
            // Login (2): success reloads the preview, anything else leaves the screen.
            if (resultCode == Activity.RESULT_OK) {
                loadOrderPreview(false, false);
            } else {
                activity.onBackPressed();
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // Location (4): a missing extra sets selectedPoi to null and bindPoi then ignores it,
            // leaving the old text on screen.
            PoiModel poiModel = null;
            if (data != null && data.getExtras() != null) {
                poiModel = (PoiModel) data.getExtras().get("poiModel");
            }
            this.selectedPoi = poiModel;
            bindPoi(poiModel);
        } else if (requestCode == 5) {
            // Promo list (5): OK with a code applies it, OK without data or without a usable code
            // removes the current code, and result code 2 removes it too; any other result keeps
            // it.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    VoucherOrderPreviewModel model = (VoucherOrderPreviewModel) data.getParcelableExtra("orderPreviewModel");
                    if (model == null || model.promoCode == null || model.promoCode.code == null) {
                        removePromoCode();
                    } else {
                        applyPromoCode(model);
                    }
                } else {
                    removePromoCode();
                }
            } else if (resultCode == 2) {
                removePromoCode();
            }
        }
        // The base class sees the result only after this fragment has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindPoi(PoiModel poiModel) {
        // A null location changes nothing. With a district, the name is shortened so that name
        // plus the district in brackets fits the label; while the hint is still shown, its width
        // and the label's end padding are added, since the hint is hidden below. A name A in
        // district B shows as A (B) when it fits.
        if (poiModel == null) return;
        if (poiModel.district != null) {
            int width = poiNameText.getWidth();
            if (pleaseSelectHint.getVisibility() == View.VISIBLE) {
                width += pleaseSelectHint.getWidth() + poiNameText.getPaddingEnd();
            }
            StringBuilder name = new StringBuilder()
                    .append(StringUtils.ellipsize(poiModel.name, poiNameText, "(" + poiModel.district.getName() + ")", width, "... "))
                    .append(" (").append(poiModel.district.getName()).append(')');
            poiNameText.setText(name);
        } else {
            poiNameText.setText(poiModel.name);
        }
        poiAddressText.setText(poiModel.address);
        pleaseSelectHint.setVisibility(View.GONE);
        poiAddressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setUpTncText() {
        // Builds three clickable spans in the terms sentence. The privacy and voucher terms spans
        // open links from the voucher region's country picked by the language key, and the voucher
        // terms span does nothing when no link exists for that language; the third span opens
        // TncActivity with the coupon's terms.
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        final CountryModel country = RegionManager.getInstance(activity.getApplicationContext()).getCountry(this.voucherRegionId);
        List<SpannableHelper.SpanItem> ClickableSpanList = new ArrayList<>();
        ClickableSpanList.add(new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (country != null && country.privacyPolicyUrl != null && !StringUtils.isEmpty(country.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.open(activity, country.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
                } else {
                    UrlOpener.open(activity, "");
                }
            }
        }, getString(R.string.voucher_order_tnc_privacy_part), R.color.dgy));
        ClickableSpanList.add(new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (country != null && country.voucherTncUrl != null && !StringUtils.isEmpty(country.voucherTncUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.open(activity, country.voucherTncUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }, getString(R.string.voucher_order_tnc_tnc_part), R.color.dgy));
        ClickableSpanList.add(new SpannableHelper.SpanItem(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TncActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.voucher_order_tnc_voucher_part));
                bundle.putString("", couponModel.tc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, getString(R.string.voucher_order_tnc_voucher_part), R.color.dgy));
        SpannableHelper.setSpannableText(this.privacyText, getString(R.string.voucher_order_tnc), ClickableSpanList);
    }

    public boolean isCheckoutInProgress() {
        return this.checkoutInProgress;
    }

    private void startPhoneVerification() {
        // Locks and guards on the phone-verification request code, so repeated 417 replies open
        // only one screen; its result comes back to the phone-verification branch of
        // onActivityResult.
        synchronized (this) {
            if (!this.pendingRequests.contains(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION)) {
                this.pendingRequests.add(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
                Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("verification_type", "voucher");
                bundle.putString("ARG_BIZSERVICE", RegisterPhoneHelper.VOUCHER_METHOD);
                intent.putExtras(bundle);
                startActivityForResult(intent, BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
            } else {
                Log.w("Another request is under going: " + BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
            }
        }
    }

    /**
     * Case 6. An empty code or area id becomes 0, then the id is parsed as an int, so a
     * non-numeric id throws NumberFormatException. It shares its guard with
     * startPhoneVerification, so neither screen is started while the other is pending.
     */
    private static Object doStartPhoneVerification(Object[] args) {
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        String phone = (String) args[1];
        String phoneCode = (String) args[2];
        String phoneAreaCodeId = (String) args[3];
        Class<?> cls = (Class<?>) args[4];
        synchronized (fragment) {
            if (StringUtils.isEmpty(phoneCode)) {
                phoneCode = "0";
            }
            if (StringUtils.isEmpty(phoneAreaCodeId)) {
                phoneAreaCodeId = "0";
            }
            if (!fragment.pendingRequests.contains(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION)) {
                fragment.pendingRequests.add(BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
                Intent intent = new Intent(fragment.getActivity(), cls);
                Bundle bundle = new Bundle();
                bundle.putInt("phoneAreaCodeId", Integer.parseInt(phoneAreaCodeId));
                bundle.putString("phoneCode", phoneCode);
                bundle.putString("phoneNum", phone);
                bundle.putString("verification_type", "voucher");
                intent.putExtras(bundle);
                fragment.startActivityForResult(intent, BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
            } else {
                Log.w("Another request is under going: " + BookingPreviewFragment.REQUEST_CODE_PHONE_VERIFICATION);
            }
        }
        return null;
    }

    private void openPromoCodeList() {
        // Guarded by code 5. Passes the coupon id under two keys, type 3, and the applied promo
        // code with its code string when one exists.
        synchronized (this) {
            if (!this.pendingRequests.contains(5)) {
                this.pendingRequests.add(5);

                Intent intent = new Intent(getActivity(), RewardListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_COUPON_ID", this.couponId);
                bundle.putString("couponId", String.valueOf(this.couponId));
                bundle.putInt("EXTRA_TYPE", 3);
                if (promoCode != null) {
                    bundle.putParcelable("promo_code_model", promoCode);
                    bundle.putString("EXTRA_PROMO_CODE", promoCode.code);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            } else {
                Log.w("Another request is under going: " + 5);
            }
        }
    }

    private void selectPromoCode() {
        openPromoCodeList();
    }

    private void removePromoCode() {
        // Returns early when detached. Clears the code and its error and re-enables pay, then
        // after 150 ms reloads the preview without the code if the activity still exists. The
        // shared cache and its user id are cleared as well, so no later instance reuses the code.
        Context context = getContext();
        if (context == null) {
            return;
        }
        this.payButton.setEnabled(true);
        promoCode = null;
        promoCodeErrorLayout.setVisibility(View.GONE);

        Toast.makeText(context, R.string.promo_code_delete_toast, Toast.LENGTH_LONG).show();

        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    loadOrderPreview(false, false);
                }
            }
        }, 150);

        rootView.findViewById(R.id.vVoucherPromoCodeSeparate).setVisibility(View.GONE);

        cachedPromoCode = null;
        cachedPromoCodeUserId = null;
    }

    private void applyPromoCode(VoucherOrderPreviewModel voucherOrderPreviewModel) {
        // Takes the promo code and the repriced quantity list from the given model into the
        // current preview and shows the code's name. A tag limits the name to one line and shows
        // the tag beside it; without a tag the name may wrap up to 100 lines. A fresh non-default
        // preview is then requested, which now sends this code, and the code and current user id
        // are cached afterwards for later instances.
        this.payButton.setEnabled(true);
        promoCode = voucherOrderPreviewModel.promoCode;
        orderPreviewModel.quantity = voucherOrderPreviewModel.quantity;
        promoCodeErrorLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(promoCode.tag)) {
            promoCodePriceText.setVisibility(View.VISIBLE);
            promoCodePriceText.setText(promoCode.tag);
            promoCodeText.setMaxLines(1);
            promoCodePriceText.setVisibility(View.VISIBLE);
        } else {
            promoCodePriceText.setVisibility(View.GONE);
            promoCodeText.setMaxLines(100);
            promoCodePriceText.setVisibility(View.GONE);
        }
        promoCodeText.setText(promoCode.name);
        rootView.findViewById(R.id.vVoucherPromoCodeSeparate).setVisibility(View.VISIBLE);

        loadOrderPreview(false, false);

        cachedPromoCode = voucherOrderPreviewModel.promoCode.code;
        cachedPromoCodeUserId = AuthStore.getOAuthSSOUserID();
    }

    private void showPromoCodeError(String failedMsg) {
        // Shows a promo code error message under the promo row and hides that row's separator.
        promoCodeErrorLayout.setVisibility(View.VISIBLE);
        promoCodeErrorText.setText(failedMsg);
        rootView.findViewById(R.id.vVoucherPromoCodeSeparate).setVisibility(View.GONE);
    }

    private void showRedeemDateError(String failedMsg) {
        // Shows a date error message and colours the date row separator with the error colour.
        redeemDateErrorLayout.setVisibility(View.VISIBLE);
        redeemDateErrorText.setText(failedMsg);
        rootView.findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setBackgroundColor(this.getResources().getColor(R.color.o));
    }

    private void loadOfferReminder() {
        // Skips when no coupon model was passed. On success, while the activity is alive and not
        // finishing, the reminder gets the offers and prices are refreshed at the minimum quantity
        // rather than the picker value; both outcomes end with refreshContactInfo.
        if (this.couponModel == null) {
            return;
        }
        Log.d("offerReminder", "get offerReminder");
        Map<String, String> map = new HashMap<>();
        map.put("couponId", String.valueOf(this.couponModel.couponId));
        map.put("regionId", String.valueOf(this.voucherRegionId));
        CouponManager.getInstance().getVoucherOffers(map, new IResponseHandler() {
            @Override
            public void onFailure(int httpStatus, int id, Exception ex, Object model) {
                handleResult(httpStatus, id, ex, ((MenuOffersModel) model));
            }

            @Override
            public void onSuccess(int httpStatus, int id, byte[] response, Object model) {
                handleResult(httpStatus, id, response, ((MenuOffersModel) model));
            }

            public void handleResult(int httpStatus, int id, byte[] response, MenuOffersModel model) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Log.d("offerReminder", "get success");
                    offerReminder.setModel(model);
                    if (orderPreviewModel != null) {
                        updateQuantity(orderPreviewModel.minQuantity);
                    }

                    refreshContactInfo();
                }
            }

            public void handleResult(int httpStatus, int id, Exception ex, MenuOffersModel model) {
                Log.d("offerReminder", "get failure,httpStatus=" + httpStatus);
                refreshContactInfo();
            }
        }, this.getClass().getName());
    }

    private void bindContactInfo() {
        // Shows the section; the setup below runs only on the first call, while contactInfo is
        // null, so later rebinds keep what the user typed.
        this.rootView.findViewById(R.id.contact_info_layout).setVisibility(View.VISIBLE);
        if (this.contactInfo == null) {
            // The area list comes from RegionManager here; loadPhoneAreaCodes may replace it
            // later.
            this.phoneAreaList = RegionManager.getInstance(this.getContext().getApplicationContext()).getPhoneAreaList();
            phoneAreaAdapter = new PhoneAreaCodeAdapter(getContext(), this.phoneAreaList);
            this.phoneCodeSpinner.setAdapter(phoneAreaAdapter);
            if (this.orderPreviewModel.contactInfo != null) {
                this.contactInfo = this.orderPreviewModel.contactInfo;
                if (!StringUtils.isEmpty(this.contactInfo.name)) {
                    this.nameInput.setText(this.contactInfo.name);
                }
                if (!StringUtils.isEmpty(this.contactInfo.email)) {
                    this.emailInput.setText(this.contactInfo.email);
                }
                if (!StringUtils.isEmpty(this.contactInfo.phone)) {
                    this.phoneNumberInput.setText(this.contactInfo.phone);
                    // A stored area id of -1 means none; otherwise the matching area is selected
                    // in the spinner. With no match the spinner keeps its default while
                    // phoneAreaCodeId already holds the stored id.
                    if (this.contactInfo.phoneAreaCode != -1) {
                        if (this.phoneAreaList != null && !this.phoneAreaList.isEmpty()) {
                            this.phoneAreaCodeId = this.contactInfo.phoneAreaCode;
                            for (PhoneAreaModel phoneArea : this.phoneAreaList) {
                                if (phoneArea.phoneAreaCodeId == this.phoneAreaCodeId) {
                                    this.selectedPhoneArea = phoneArea;
                                    this.phoneAreaCode = phoneArea.phoneAreaCode;
                                    this.phoneCodeSpinner.setSelection(this.phoneAreaList.indexOf(phoneArea));
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // No stored contact: a new model starts with title 1.
                this.contactInfo = new ContactInfoModel();
                this.contactInfo.title = 1;
            }
            if (this.contactInfo != null) {
                // Title 0 is treated as unset and becomes 1; 1 shows the Mr label and 2 the Ms
                // label, any other value leaves the label unchanged.
                if (this.contactInfo.title == 0) {
                    this.contactInfo.title = 1;
                }
                if (this.contactInfo.title == 1) {
                    this.userTitleText.setText(this.getString(R.string.mr));
                } else if (this.contactInfo.title == 2) {
                    this.userTitleText.setText(this.getString(R.string.ms));
                }
            }
        }
    }

    private void loadPhoneAreaCodes() {
        // Shows the loading view. On success the list is copied into a new ArrayList and a default
        // area is picked; on failure the loading view is hidden and the failure logged. Both
        // handlers return early when the fragment is inactive.
        showLoadingView(View.VISIBLE);
        MetaDataManager.getInstance().getPhoneAreaCode(new IResponseHandler() {
            @Override
            public void onFailure(int httpStatus, int id, Exception ex, Object phoneAreaList) {
                handleFailure(httpStatus, id, ex, ((List<PhoneAreaModel>) phoneAreaList));
            }

            @Override
            public void onSuccess(int httpStatus, int id, byte[] response, Object phoneAreaList) {
                handleSuccess(httpStatus, id, response, ((List<PhoneAreaModel>) phoneAreaList));
            }


            public void handleSuccess(int httpStatus, int id, byte[] response, List<PhoneAreaModel> list) {
                if (!isActive()) {
                    return;
                }

                showLoadingView(View.GONE);
                dismissLoadingDialog();

                VoucherEditCartFragment.this.phoneAreaList = new ArrayList<>();
                VoucherEditCartFragment.this.phoneAreaList.addAll(list);
                setDefaultPhoneArea();
            }

            public void handleFailure(int httpStatus, int id, Exception ex, List<PhoneAreaModel> list) {
                if (!isActive()) {
                    return;
                }

                showLoadingView(View.GONE);
                com.belritec.util.Log.v("RegionManger", "updatePhoneCountry API Fail");
            }
        });
    }

    private void setDefaultPhoneArea() {
        // Keeps the current area when both an id and a selection exist. Otherwise it uses
        // RegionManager's area for mRegionID; when one exists its id and code are stored, the
        // spinner gets a new adapter over phoneAreaList and a waiting tap opens it. When no area
        // is found nothing changes and the waiting tap stays pending.
        if (this.phoneAreaCodeId != -1) {
            if (this.selectedPhoneArea != null) {
                return;
            }
        }
        Context context = this.getContext();
        if (context != null) {
            this.selectedPhoneArea = RegionManager.getInstance(context).getPhoneArea(this.mRegionID);
            if (this.selectedPhoneArea != null) {
                this.phoneAreaCodeId = this.selectedPhoneArea.phoneAreaCodeId;
                this.phoneAreaCode = this.selectedPhoneArea.phoneAreaCode;
                phoneAreaAdapter = new PhoneAreaCodeAdapter(this.getContext(), this.phoneAreaList);
                this.phoneCodeSpinner.setAdapter(phoneAreaAdapter);
                if (this.openPhoneCodeWhenLoaded) {
                    this.openPhoneCodeWhenLoaded = false;
                    this.phoneCodeSpinner.performClick();
                }
            }
        }
    }

    private boolean hasContactInfoError() {
        // Uses | instead of || so all three validators run and each field shows its own error.
        boolean nameMissing = validateName();
        return isPhoneInvalid() | nameMissing | validateEmail();
    }

    private boolean validateName() {
        // True when the trimmed name is empty, in which case the error is shown; otherwise the
        // error is cleared.
        boolean z = false;
        if (this.nameInput.getText().toString().trim().length() == 0) {
            this.nameLayout.setErrorEnabled(true);
            this.nameLayout.setError(getString(R.string.voucher_checkout_fill_contact_alert));
            z = true;
        } else {
            this.nameLayout.setErrorEnabled(false);
            this.nameLayout.setError(null);
        }
        return z;
    }

    private boolean validateEmail() {
        // Shows the fill message for an empty address and the invalid message for an address
        // FormatUtils rejects, and clears the error otherwise.
        boolean isFill = false;
        if (this.emailInput.getText().toString().trim().length() == 0) {
            this.emailLayout.setErrorEnabled(true);
            this.emailLayout.setError(getString(R.string.voucher_checkout_fill_email_alert));
            isFill = true;
        } else if (!FormatUtils.isEmailAddress(this.emailInput.getText().toString().trim())) {
            this.emailLayout.setErrorEnabled(true);
            this.emailLayout.setError(getString(R.string.register_alert_invalid_email));
        } else {
            this.emailLayout.setErrorEnabled(false);
            this.emailLayout.setError(null);
        }
        return isFill;
    }

    private static Object doCheckPhoneNumber(Object[] args) {
        // Default case of dispatch, reached from isPhoneInvalid; true means the number is missing
        // or out of range. A hidden phone layout shows the empty-number error and an empty number
        // shows the fill message. With an area whose maxLenPhone and minLenPhone are both
        // positive, the length must lie between them, so min 8, max 8 and 7 digits fail with the
        // digit message; no area, a maxLenPhone of 0 or a minLenPhone of 0 accept any non-empty
        // number.
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        boolean mobileRequired = true;
        if (fragment.phoneInputLayout.getVisibility() == View.GONE) {
            fragment.phoneNumberEmptyError.setVisibility(View.VISIBLE);
        } else if (fragment.phoneNumberInput.getText().toString().trim().length() == 0) {
            fragment.phoneErrorLayout.setVisibility(View.VISIBLE);
            fragment.rootView.findViewById(R.id.separate).setVisibility(View.GONE);
            fragment.rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
            fragment.phoneErrorMessage.setText(fragment.getString(R.string.takeaway_checkout_fill_phone));
        } else {
            PhoneAreaModel phoneArea = fragment.selectedPhoneArea;
            if (phoneArea != null && phoneArea.maxLenPhone > 0) {
                if (fragment.selectedPhoneArea.minLenPhone <= 0) {
                    mobileRequired = false;
                } else if (fragment.phoneNumberInput.getText().toString().length() < fragment.selectedPhoneArea.minLenPhone
                        || fragment.phoneNumberInput.getText().toString().length() > fragment.selectedPhoneArea.maxLenPhone) {
                    fragment.phoneErrorLayout.setVisibility(View.VISIBLE);
                    fragment.rootView.findViewById(R.id.separate).setVisibility(View.GONE);
                    fragment.rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                    fragment.phoneErrorMessage.setText(fragment.getString(R.string.phone_digit_not_enough));
                } else {
                    mobileRequired = false;
                }
            } else {
                mobileRequired = false;
            }
        }
        return mobileRequired;
    }

    @Override
    public void showSingleItemDialog(DialogInterface.OnClickListener listener, Context context, String[] chatroomFacilityFloorDisplayModels) {
        // A plain list dialog; the listener receives the index of the tapped item.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(chatroomFacilityFloorDisplayModels, listener);
        builder.show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On losing focus the field is validated and all three delete buttons are hidden. On
        // gaining focus only the focused field's delete button is shown, and only when that field
        // has text.
        if (!hasFocus) {
            if (view == nameInput) {
                validateName();
            } else if (view == phoneNumberInput) {
                isPhoneInvalid();
            } else if (view == emailInput) {
                validateEmail();
            }
            rootView.findViewById(R.id.user_name_delete).setVisibility(View.GONE);
            rootView.findViewById(R.id.phone_delete).setVisibility(View.GONE);
            rootView.findViewById(R.id.email_delete).setVisibility(View.GONE);
        } else {
            if (view == nameInput && nameInput.getText().length() > 0) {
                rootView.findViewById(R.id.user_name_delete).setVisibility(View.VISIBLE);
            } else if (view == phoneNumberInput && phoneNumberInput.getText().length() > 0) {
                rootView.findViewById(R.id.phone_delete).setVisibility(View.VISIBLE);
            } else if (view == emailInput && emailInput.getText().length() > 0) {
                rootView.findViewById(R.id.email_delete).setVisibility(View.VISIBLE);
            }
        }
    }

    private static Object doRefreshContactInfo(Object[] args) {
        // Case 10. Acts only when the payment bar and the contact section are both visible, and
        // posts $11 after 100 ms; $11 then checks the bar's height before padding.
        VoucherEditCartFragment fragment = (VoucherEditCartFragment) args[0];
        if (fragment.paymentLayout.getVisibility() == View.VISIBLE) {
            if (fragment.rootView.findViewById(R.id.contact_info_layout).getVisibility() == View.VISIBLE) {
                fragment.rootView.postDelayed(new VoucherEditCartFragment$11(fragment), 100);
            }
        }
        return null;
    }

    private void openRewardDetail(int offerId) {
        // Opens the reward detail for the given offer with the base-class region, a selected flag
        // and the booking id from the arguments.
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        intent.putExtra("regionId", mRegionID);
        intent.putExtra("isSelected", true);
        intent.putExtra("bookingId", this.getArguments().getString("bookingId"));
        startActivity(intent);
    }

    private void showPromoCodeCoachMark() {
        // Needs an active fragment. The bubble above the pay button appears when the preference
        // manager allows this coach mark and either SettingManager has no cached date or today's
        // date, formatted and parsed again with the same pattern, is after the cached one. Each
        // showing records today's date through setLastPromoCodeDate, and a cached value that fails
        // to parse is only logged.
        if (!isActive()) {
            return;
        }

        // The key joins the activity's coach mark key with _INPUT_PROMO_CODE.
        String coachmark_key = getNorviTixSuperActivity().getCoachMarkKey() + "_INPUT_PROMO_CODE";
        if (((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getPreferenceManager().shouldShowCoachMark(coachmark_key)) {
            int patternLength = 10 - Color.green(0);
            char[] encrypted = {};
            Object[] decrypted = new Object[1];
            decryptString(patternLength, encrypted, decrypted);
            String datePattern = ((String) decrypted[0]).intern();
            SimpleDateFormat downloadDateFormat = new SimpleDateFormat(datePattern);
            String currentDate = downloadDateFormat.format(new Date());
            String lastCheckSpcPromoCode = SettingManager.getCachedLatestDateForVoucher();
            if (StringUtils.isEmpty(lastCheckSpcPromoCode)) {
                String content = getString(R.string.coachmark_checkout_addpromocode);

                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

                BubbleMaker maker = new BubbleMaker(getActivity(), R.layout.layout_new_text_bubble_for_checkout, content);
                maker.setPadding(padding).make(payButton, BubbleStyle.ArrowDirection.Down, 0);
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getPreferenceManager().setLastPromoCodeDate(currentDate);
            } else {
                try {
                    Date lastDate = downloadDateFormat.parse(lastCheckSpcPromoCode);
                    if (downloadDateFormat.parse(currentDate).after(lastDate)) {
                        String content = getString(R.string.coachmark_checkout_addpromocode);

                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

                        BubbleMaker maker = new BubbleMaker(getActivity(), R.layout.layout_new_text_bubble_for_checkout, content);
                        maker.setPadding(padding).make(payButton, BubbleStyle.ArrowDirection.Down, 0);
                        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                                2146535001, (int) System.currentTimeMillis())).getPreferenceManager().setLastPromoCodeDate(currentDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Assigns the key chars that every decryptString call reads.
     */
    static void initKeys() {
        cipherKey3 = '\u457b';
        cipherKey2 = '\ub24c';
        cipherKey0 = '\u28e0';
        cipherKey1 = '\ud162';
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_edit_cart;
    }

    private void refreshContactInfo() {
        // Routes to case 10 (716842652 - 716842642), doRefreshContactInfo.
        dispatch(new Object[]{this}, 716842652, -716842642, System.identityHashCode(this));
    }

    private void startPhoneNumberVerification(String phoneNum, String phoneCode, String phoneAreaCodeId, Class<?> cls) {
        // Routes to case 6, doStartPhoneVerification.
        dispatch(new Object[]{this, phoneNum, phoneCode, phoneAreaCodeId, cls}, 58349277, -58349271, System.identityHashCode(this));
    }

    private void updateForfeitValue(VoucherOrderPreviewModel.QuantityModel model) {
        // Routes to case 2, which shows or hides the forfeit label.
        dispatch(new Object[]{this, model}, -145286915, 145286917, System.identityHashCode(this));
    }

    private void setUpListeners() {
        // Routes to case 18, doSetUpListeners.
        dispatch(new Object[]{this}, -1724238206, 1724238224, System.identityHashCode(this));
    }

    private void showPoiSelection() {
        // Routes to case 1 without the fragment lock that showPoiSelectionSynchronized takes.
        dispatch(new Object[]{this}, -1302936549, 1302936550, System.identityHashCode(this));
    }

    private VoucherCheckoutViewModel createViewModel() {
        // Routes to case 13, doCreateViewModel.
        return (VoucherCheckoutViewModel) dispatch(new Object[]{this}, -2081251360, 2081251373,
                System.identityHashCode(this));
    }

    private boolean isPhoneInvalid() {
        // The two values add up to 0, which falls to the default case, doCheckPhoneNumber; true
        // means the number is invalid.
        return (Boolean) dispatch(new Object[]{this}, -1840867260, 1840867260,
                System.identityHashCode(this));
    }

    static int access$13700(VoucherEditCartFragment fragment, int day) {
        // These bridges go through dispatch: day to case 4, year to case 14, root view to cases 3
        // and 17, area list to 5, coupon to 15, contact info to 11, counter label to 8, area id to
        // 19, preview load to 7, verification redirect to 12, and preview set and get to 9 and 16.
        // The last argument varies from call to call but never changes the case.
        return ((Integer) dispatch(new Object[]{fragment, Integer.valueOf(day)}, 1893770881, -1893770877, day))
                .intValue();
    }

    static int access$13800(VoucherEditCartFragment fragment, int year) {
        return ((Integer) dispatch(new Object[]{fragment, Integer.valueOf(year)}, -1459696694, 1459696708, year))
                .intValue();
    }

    static View access$13900(VoucherEditCartFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -1514802290, 1514802293,
                (int) System.currentTimeMillis());
    }

    static List access$14000(VoucherEditCartFragment fragment) {
        return (List) dispatch(new Object[]{fragment}, 910599002, -910598997,
                (int) System.currentTimeMillis());
    }

    static CouponModel access$14100(VoucherEditCartFragment fragment) {
        return (CouponModel) dispatch(new Object[]{fragment}, -114204220, 114204235,
                (int) System.currentTimeMillis());
    }

    static ContactInfoModel access$14200(VoucherEditCartFragment fragment) {
        return (ContactInfoModel) dispatch(new Object[]{fragment}, -346315355, 346315366,
                (int) System.currentTimeMillis());
    }

    static TextView access$14300(VoucherEditCartFragment fragment) {
        return (TextView) dispatch(new Object[]{fragment}, -1306584220, 1306584228,
                (int) System.currentTimeMillis());
    }

    static View access$14400(VoucherEditCartFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -682920447, 682920464,
                (int) System.currentTimeMillis());
    }

    static int access$14500(VoucherEditCartFragment fragment, int codeId) {
        return ((Integer) dispatch(new Object[]{fragment, Integer.valueOf(codeId)}, -676809325, 676809344, codeId))
                .intValue();
    }

    static void access$14600(VoucherEditCartFragment fragment, boolean isDefaultRequest, boolean removePromocodeIfFalse) {
        dispatch(new Object[]{fragment, Boolean.valueOf(isDefaultRequest), Boolean.valueOf(removePromocodeIfFalse)}, 4828407, -4828400,
                (int) System.currentTimeMillis());
    }

    static void access$14700(VoucherEditCartFragment fragment, String phoneNum, String phoneCode, String phoneAreaCodeId, Class cls) {
        dispatch(new Object[]{fragment, phoneNum, phoneCode, phoneAreaCodeId, cls}, -1283750051, 1283750063,
                (int) System.currentTimeMillis());
    }

    static VoucherOrderPreviewModel access$14800(VoucherEditCartFragment fragment, VoucherOrderPreviewModel model) {
        return (VoucherOrderPreviewModel) dispatch(new Object[]{fragment, model}, -1416545975, 1416545984,
                (int) System.currentTimeMillis());
    }

    static VoucherOrderPreviewModel access$14900(VoucherEditCartFragment fragment) {
        return (VoucherOrderPreviewModel) dispatch(new Object[]{fragment}, -251011576, 251011592,
                (int) System.currentTimeMillis());
    }

    /**
     * Opens the title list from login_appellation_array, then writes the chosen label to the title
     * view and the chosen index into the contact info fetched through case 11.
     */
    public static class VoucherEditCartFragment$1 implements View.OnClickListener {
        final VoucherEditCartFragment voucherFragment;

        VoucherEditCartFragment$1(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onClick(View view) {
            final String[] titles = this.voucherFragment.getResources().getStringArray(R.array.login_appellation_array);
            this.voucherFragment.showSingleItemDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VoucherEditCartFragment.access$11800(VoucherEditCartFragment$1.this.voucherFragment).setText(titles[which]);
                    // Title index stored in the contact info is 1-based
                    ((ContactInfoModel) VoucherEditCartFragment.dispatch(new Object[]{VoucherEditCartFragment$1.this.voucherFragment}, -346315355, 346315366, (int) System.currentTimeMillis())).title = which + 1;
                }
            }, this.voucherFragment.getActivity(), titles);
        }
    }

    /**
     * Posted by doRefreshContactInfo. Once the payment bar has a height, it sets the container's
     * bottom padding to that height plus the CommonUtils value for 20 minus the value for 4, and
     * also minus the value for 12 when no alcohol notice is shown, the same sum
     * onSpecialRequestFocusChange uses.
     */
    static class VoucherEditCartFragment$11 implements Runnable {
        final VoucherEditCartFragment voucherFragment;

        VoucherEditCartFragment$11(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void run() {
            if (this.voucherFragment.isActive() && VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() > 0) {
                if (((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).showAlcoholTnc) {
                    VoucherEditCartFragment.access$9100(this.voucherFragment).findViewById(R.id.container_layout).setPadding(0, 0, 0, (VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue());
                } else {
                    ((View) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -1514802290, 1514802293, (int) System.currentTimeMillis())).findViewById(R.id.container_layout).setPadding(0, 0, 0, ((VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(12)}, -1099337556, 1099337559, 12)).intValue());
                }
                Log.d("BottomPadding");
            }
        }
    }

    /**
     * Stops the picker on the outer values that bindOrderPreview puts one past each bound: with
     * max 5 a step up to 6 is intercepted, and with min 1 a step down to 0 is.
     */
    static class VoucherEditCartFragment$12 implements NumberPicker.OnInterceptListener {
        final VoucherEditCartFragment voucherFragment;

        VoucherEditCartFragment$12(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public boolean onAddIntercept(int i) {
            return i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).maxQuantity + 1;
        }

        @Override
        public boolean onSubIntercept(int i) {
            return i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).minQuantity - 1;
        }
    }

    /**
     * Each change invalidates the VoucherCheckoutPaymentCacheManager cache, sets the button images
     * for the new value and reprices through updateQuantity. add always re-enables subtract and
     * shows add disabled at the maximum; sub always re-enables add and shows subtract disabled at
     * the minimum.
     */
    static class VoucherEditCartFragment$13 implements NumberPicker.OnNumberChangedListener {
        final VoucherEditCartFragment voucherFragment;

        VoucherEditCartFragment$13(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void add(int i) {
            VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
            VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10300(this.voucherFragment));
            if (i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).maxQuantity) {
                VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10400(this.voucherFragment));
            } else {
                VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10500(this.voucherFragment));
            }
            VoucherEditCartFragment.access$12600(this.voucherFragment, i);
        }

        @Override
        public void sub(int i) {
            VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
            VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10500(this.voucherFragment));
            if (i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).minQuantity) {
                VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10600(this.voucherFragment));
            } else {
                VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10300(this.voucherFragment));
            }
            VoucherEditCartFragment.access$12600(this.voucherFragment, i);
        }
    }

    /**
     * Date picker callback: stores year, month and day, formats the date into selectedDate, shows
     * it in the date row, hides the date error and restores the separator colour.
     */
    static class VoucherEditCartFragment$15 implements DatePickerBottomSheet.DateSelectionCallback {
        private static int decodeCounter;
        private static int decodeState = 1;
        private static int callCounter = 1;
        private static int callState;
        /**
         * Constants that decode combines with each output char.
         */
        private static long keyLong = 7491987331900312252L;
        private static int keyInt = -1146811716;
        private static char keyChar = '\uc9c4';
        final VoucherEditCartFragment voucherFragment;

        // Decodes an obfuscated string and stores it in out[0]
        private static void decode(char[] key, char xorChar, int offset, char[] seed, char[] encoded, Object[] out) {
            // Copies key and seed, XORs key[0] with xorChar and adds offset to seed[2], then
            // yields one output char per encoded char: each step moves the CipherState through the
            // helper calls, stores its value in a key entry and XORs that entry with the encoded
            // char and the three static constants.
            int unused = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= xorChar;
            seedCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] result = new char[encodedLength];
            state.index = 0;
            while (state.index < encodedLength) {
                int step = decodeCounter + 69;
                decodeState = step % 128;
                int parity = step % 2;
                int first = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
                int second = ByteOutput.b(state);
                Padding.getAuthRequestContext.c(state, keyCopy[state.index % 4] * 32718, seedCopy[first]);
                seedCopy[second] = RFC2109SpecProvider.e(keyCopy[second] * 32718, seedCopy[first]);
                keyCopy[second] = (char) state.value;
                int position = state.index;
                char encodedChar = encoded[state.index];
                result[position] = (char) (int) (keyCopy[second] ^ encodedChar ^ (keyLong ^ 0x67f8e2c8bba50abcL)
                        ^ (int) (keyInt ^ 0x67f8e2c8bba50abcL)
                        ^ (char) (int) (keyChar ^ 0x67f8e2c8bba50abcL));
                state.index++;
            }
            String decoded = new String(result);
            int step = decodeCounter + 15;
            decodeState = step % 128;
            int parity = step % 2;
            out[0] = decoded;
        }

        VoucherEditCartFragment$15(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onDateSelected(int i, int i2, int i3) {
            int unused = 2 % 2;
            int step = callCounter + 87;
            callState = step % 128;
            int parity = step % 2;
            ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(i)}, -1459696694, 1459696708, i)).intValue();
            VoucherEditCartFragment.access$12800(this.voucherFragment, i2);
            ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(i3)}, 1893770881, -1893770877, i3)).intValue();
            Calendar instance = Calendar.getInstance();
            instance.set(i, i2 - 1, i3);
            Date time = instance.getTime();
            VoucherEditCartFragment voucherEditCartFragment = this.voucherFragment;
            char[] key = {};
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char xorChar = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            char[] seed = {};
            char[] encoded = {};
            Object[] out = new Object[1];
            // decode provides the pattern used to format selectedDate.
            decode(key, xorChar, offset, seed, encoded, out);
            VoucherEditCartFragment.access$12200(voucherEditCartFragment, DateTextUtils.formatDate(time, ((String) out[0]).intern()));
            // The label and selectedDate hold the same string, which startPayment forwards;
            // loadOrderPreview does not read it and formats its own date from the stored parts.
            VoucherEditCartFragment.access$9300(this.voucherFragment).setText(VoucherEditCartFragment.access$8300(this.voucherFragment));
            VoucherEditCartFragment.access$9400(this.voucherFragment).setVisibility(View.GONE);
            VoucherEditCartFragment.access$9500(this.voucherFragment).findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setBackgroundColor(this.voucherFragment.getResources().getColor(R.color.separate_line));
            int nextStep = callState + 83;
            callCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                int unreachable = 46 / 0;
            }
        }
    }

    /**
     * Phone watcher: any edit hides the phone error and restores both separators, and the delete
     * button shows only while the field has text and focus.
     */
    static class VoucherEditCartFragment$16 implements TextWatcher {
        final VoucherEditCartFragment voucherFragment;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        VoucherEditCartFragment$16(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            VoucherEditCartFragment.access$10900(this.voucherFragment).setVisibility(View.GONE);
            VoucherEditCartFragment.access$11300(this.voucherFragment).findViewById(R.id.separate).setVisibility(View.VISIBLE);
            VoucherEditCartFragment.access$11400(this.voucherFragment).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() <= 0 || !VoucherEditCartFragment.access$12400(this.voucherFragment).isFocused()) {
                VoucherEditCartFragment.access$11600(this.voucherFragment).findViewById(R.id.phone_delete).setVisibility(View.GONE);
            } else {
                VoucherEditCartFragment.access$11500(this.voucherFragment).findViewById(R.id.phone_delete).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Name watcher: any edit clears the name error, and the delete button shows only while the
     * field has text and focus.
     */
    static class VoucherEditCartFragment$17 implements TextWatcher {
        final VoucherEditCartFragment voucherFragment;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        VoucherEditCartFragment$17(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            VoucherEditCartFragment.access$12700(this.voucherFragment).setErrorEnabled(false);
            VoucherEditCartFragment.access$12700(this.voucherFragment).setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() <= 0 || !VoucherEditCartFragment.access$13100(this.voucherFragment).isFocused()) {
                ((View) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -682920447, 682920464, (int) System.currentTimeMillis())).findViewById(R.id.user_name_delete).setVisibility(View.GONE);
            } else {
                VoucherEditCartFragment.access$11000(this.voucherFragment).findViewById(R.id.user_name_delete).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Spinner selection: restores the separators, hides the phone error, looks up the area at that
     * position in the adapter and stores it together with its dialling code and, through case 19,
     * its id.
     */
    static class VoucherEditCartFragment$18 implements AdapterView.OnItemSelectedListener {
        final VoucherEditCartFragment voucherFragment;

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        VoucherEditCartFragment$18(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
            VoucherEditCartFragment.access$10700(this.voucherFragment).findViewById(R.id.separate).setVisibility(View.VISIBLE);
            VoucherEditCartFragment.access$10800(this.voucherFragment).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
            VoucherEditCartFragment.access$10900(this.voucherFragment).setVisibility(View.GONE);
            // Selects the same position again on the spinner that raised the event.
            VoucherEditCartFragment.access$12500(this.voucherFragment).setSelection(i);
            VoucherEditCartFragment.access$12000(this.voucherFragment, VoucherEditCartFragment.access$8500(this.voucherFragment).getPhoneArea(i));
            VoucherEditCartFragment.access$13400(this.voucherFragment, VoucherEditCartFragment.access$13300(this.voucherFragment).phoneAreaCode);
            int phoneAreaCodeId = VoucherEditCartFragment.access$13300(this.voucherFragment).phoneAreaCodeId;
            ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(phoneAreaCodeId)}, -676809325, 676809344, phoneAreaCodeId)).intValue();
        }
    }

    /**
     * Email watcher: any edit clears the email error, and the delete button shows only while the
     * field has text and focus.
     */
    static class VoucherEditCartFragment$19 implements TextWatcher {
        final VoucherEditCartFragment voucherFragment;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        VoucherEditCartFragment$19(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            VoucherEditCartFragment.access$13200(this.voucherFragment).setErrorEnabled(false);
            VoucherEditCartFragment.access$13200(this.voucherFragment).setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() <= 0 || !VoucherEditCartFragment.access$8700(this.voucherFragment).isFocused()) {
                VoucherEditCartFragment.access$11200(this.voucherFragment).findViewById(R.id.email_delete).setVisibility(View.GONE);
            } else {
                VoucherEditCartFragment.access$11100(this.voucherFragment).findViewById(R.id.email_delete).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the email input when its delete button is tapped.
     */
    static class VoucherEditCartFragment$3 implements View.OnClickListener {
        final VoucherEditCartFragment voucherFragment;

        VoucherEditCartFragment$3(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void onClick(View view) {
            VoucherEditCartFragment.access$8700(this.voucherFragment).setText("");
        }
    }

    /**
     * After each edit, shows the special request length out of 100 in the counter label fetched
     * through case 8, for example 12/100 after twelve chars.
     */
    static class VoucherEditCartFragment$4 implements TextWatcher {
        final VoucherEditCartFragment voucherFragment;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        VoucherEditCartFragment$4(VoucherEditCartFragment voucherEditCartFragment) {
            this.voucherFragment = voucherEditCartFragment;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            ((TextView) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -1306584220, 1306584228, (int) System.currentTimeMillis())).setText(VoucherEditCartFragment.access$11700(this.voucherFragment).getText().toString().length() + "/100");
        }
    }
}
