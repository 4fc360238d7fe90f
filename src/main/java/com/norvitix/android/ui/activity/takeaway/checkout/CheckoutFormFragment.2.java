package com.norvitix.android.ui.activity.takeaway.checkout;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.VerifyCodeDialogFragment;
import java.util.List;

import unnamed.AndroidFontListTypefaceCompanion;

// Holds the key constants, the shared call counters, the view and model fields, and the helper
// methods that forward calls to the fragment's own methods.
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * These key strings are public so other classes can share them. Renaming a value breaks any
     * lookup that still uses the old string.
     */
    public static final String PROMO_CODE_KEY = "promoCode";
    public static final String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public static final String POINT_MODEL_KEY = "point_model";
    public static final String CURRENT_CREDIT_CARD_SESSION_MODEL_KEY = "current_credit_card_session_model";
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";

    public static final int CODE_TWO = 2;

    public static final int CODE_FIVE = 5;

    TextView totalPriceText;
    TakeAwayCheckOutModel.BillingModel billingModel;
    private View deliveryAddressLayout;
    private View deliveryTimeLayout;
    private View paymentMethodLayout;
    private View promoCodeLayout;
    private View deliveryPickUpLayout;
    View deliveryDateLayout;
    private TextView deliveryPickUpText;

    AndroidFontListTypefaceCompanion bottomBar;

    private TextInputLayout phoneInputLayout;

    private PhoneAreaModel selectedPhoneArea;
    private List<PhoneAreaModel> phoneAreaList;

    private View ageInfoLayout;
    private View ageWarningLayout;
    private TextView ageWarningText;
    private TextView ageMessageText;
    private View ageSeparator;
    private VerifyCodeDialogFragment verifyCodeDialog;

    /**
     * Both flags start false. access$12300 and access$12800 write them from outside the class and
     * return the value they stored.
     */
    boolean primaryFlag = false;
    boolean secondaryFlag = false;

    // Counters updated by the generated control-flow checks in the helpers below.
    static int callCounter;

    /**
     * Starts at 1, while callCounter starts at 0. Each helper adds an odd constant to one counter
     * and stores the sum mod 128 in the other, so every stored value stays in 0..127. Because the
     * constant is odd, the parity flips at each step. The branches below test that parity, so
     * which path a helper takes depends on how many helpers ran before it.
     */
    static int callIndex = 1;

    /**
     * Example with callIndex = 1: 1 + 71 = 72 goes to callCounter. Then 1 + 125 = 126 is even, so
     * the null dereference is skipped and rootView is returned.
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

    /**
     * The rootView field is read before either parity test. Any exit taken by an even sum happens
     * after the read.
     */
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
     * The local copy shadows the static callIndex, so both sums start from the same value even
     * though callCounter is written in between.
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
     * The second sum starts from the value just stored in callCounter, not from the static fields.
     * So callIndex ends as (callIndex + 13) % 128 + 87, reduced mod 128.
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
     * Only one parity test is made here, and it comes straight after the field read, with no
     * second counter update.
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

    /**
     * The shadowing local means both writes to callIndex start from the callCounter value seen on
     * entry. The second write replaces the first.
     */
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

    /**
     * Two tests are made in sequence. The assignment returns only when (callIndex + 113) % 128 is
     * even and that value plus 21 is odd.
     */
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

    /**
     * The += changes only the local copy. The static callCounter is left as it was, and only
     * callIndex receives the new value.
     */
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
     * os[0] must be a CheckoutFormFragment and os[1] a String, or the casts throw
     * ClassCastException. The method always returns null.
     */
    private static Object dispatchWithString(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        String s = (String) os[1];
        int i = 2 % 2;
        int i1 = callCounter + 5;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        // The last argument is System.identityHashCode, so it depends on this instance and not on
        // any overridden hashCode.
        dispatchCall(new Object[]{fragment, s}, -1746415711, 1746415738, System.identityHashCode(fragment));
        int i3 = callIndex + 19;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * The stored model is returned so the caller can assign and use it in one expression, as with
     * a plain Java assignment.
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

    /**
     * The list reference is stored, not a copy. Later changes the caller makes to that list are
     * seen by the fragment.
     */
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
        // This adds to the local copy only. The static callCounter keeps its entry value.
        callCounter += 59;
        callIndex = callCounter % 128;
        int i3 = callCounter % 2;
        return phoneAreaList;
    }

    /**
     * refreshForm runs before either parity test. Its effects are in place whichever way the
     * method leaves.
     */
    static void access$11500(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 31;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.refreshForm();
        if (i2 == 0) {
            throw null;
        }
        int i3 = callIndex + 105;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 62 / 0;
        }
    }

    /**
     * The Class argument goes unchanged to openScreen.
     */
    static void access$11600(CheckoutFormFragment fragment, Class c) {
        int i = 2 % 2;
        int i1 = callIndex + 63;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.openScreen(c);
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
        fragment.processInput(s);
        int i3 = callCounter + 103;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 28 / 0;
        }
    }

    static AndroidFontListTypefaceCompanion access$11800(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 21;
        int i2 = i1 % 128;
        callIndex = i2;
        int i3 = i1 % 2;
        AndroidFontListTypefaceCompanion bottomBar = fragment.bottomBar;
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

    /**
     * Same shape as dispatchWithString, with only the fragment in os[0]. updateCheckoutForm runs
     * before the counter update.
     */
    private static Object dispatchUpdateCheckoutForm(Object[] os) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) os[0];
        int i = 2 % 2;
        int i1 = callCounter + 37;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        fragment.updateCheckoutForm();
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
        // The local copy of callCounter is advanced here, and only callIndex is written back.
        callCounter += 43;
        callIndex = callCounter % 128;
        int i3 = callCounter % 2;
        return phoneInputLayout;
    }

    /**
     * The field is read directly, so the value last stored by access$11300 is returned as is.
     */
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
        // Only the local callIndex grows. The static callIndex is not written by this method.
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
        fragment.processText(s);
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
     * Both branches make the same dispatchCall with the same arguments. They differ only after it
     * returns, so the dispatch always runs first.
     */
    static void access$12400(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callCounter + 85;
        callIndex = i1 % 128;
        if (i1 % 2 == 0) {
            dispatchCall(new Object[]{fragment}, -464116124, 464116148, System.identityHashCode(fragment));
            int i2 = 11 / 0;
        } else {
            dispatchCall(new Object[]{fragment}, -464116124, 464116148, System.identityHashCode(fragment));
        }
    }

    /**
     * All four arguments pass unchanged to applyMenuOffer, with the double first and then the two
     * ints.
     */
    static void access$12500(CheckoutFormFragment fragment, MenuOffersModel model, double d, int i, int i1) {
        int i2 = 2 % 2;
        int i3 = callCounter + 65;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        fragment.applyMenuOffer(model, d, i, i1);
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
     * The two booleans are boxed because dispatchCall receives its arguments in an Object[]. Their
     * order in the array is z, then z1.
     */
    static void access$12700(CheckoutFormFragment fragment, boolean z, boolean z1) {
        int i = 2 % 2;
        int i1 = callIndex + 117;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        Boolean b = z;
        Boolean b1 = z1;
        if (i2 != 0) {
            // This is the same call as in the else branch. The extra statement after it runs only
            // once the dispatch has returned.
            dispatchCall(new Object[]{fragment, b, b1}, 200754956, -200754943,
                    System.identityHashCode(fragment));
            int i3 = 20 / 0;
        } else {
            dispatchCall(new Object[]{fragment, b, b1}, 200754956, -200754943,
                    System.identityHashCode(fragment));
        }
        int i3 = callCounter + 123;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Works like access$12300, except that no parity test can end it early. The flag is stored and
     * returned every time.
     */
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
     * Runs dispatchCall with only the fragment in the array. The second parity test comes after
     * the call.
     */
    static void access$12900(CheckoutFormFragment fragment) {
        int i = 2 % 2;
        int i1 = callIndex + 77;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        dispatchCall(new Object[]{fragment}, 2095887247, -2095887226, System.identityHashCode(fragment));
        int i3 = callIndex + 81;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * openCheckoutPaymentMethods runs before the parity test. A null return means it completed on
     * the odd path.
     */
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
}
