/*
 * Runs the member login screen. setupViews binds the input fields, their error rows, the password
 * icons, the register, forgot-password, social and biometric entries. The login button checks the
 * input and calls AccountManager.performUserLogin with a LoginWorkerFragment$4 handler. On success
 * that handler starts auto login, fetches the profile and may store an encrypted password for
 * biometric login. On failure it maps the status code onto a field error or a snackbar and resets
 * the stores to a guest profile. The two success paths meet in resumeAfterLogin, which calls the
 * subclass's onLoginCompleted only once pendingRefresh and loginSuccess are both true. Results
 * from other screens come back through onActivityResult under request codes 1 to 4.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AccountAction;
import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.ForgotActivity;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import unnamed.AnalyticsTracker;
import unnamed.BiometricUtil;
import com.norvitix.android.manager.SettingManager;
import unnamed.DecodeCursor;
import unnamed.DecodeKeyHelper;
import unnamed.CommonUtils;
import unnamed.SnackbarBuilder;
import unnamed.PasswordCipher;
import unnamed.QuickLoginModel;
import unnamed.FacebookLoginHelper;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.StringUtils;
import android.graphics.ImageFormat;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import unnamed.AVMDLTaskEventID;
import kotlin.Unit;
import unnamed.CipherMath;
import unnamed.CipherState;
import unnamed.AutoLoginManager;
import unnamed.Validator;

/**
 * Subclasses supply onLoginCompleted. From LazyLoadFragment the class uses rootView, mRegionID,
 * mCountryId, showLoadingView, isActive and loadData. The fragment is the focus listener for both
 * text inputs, so onFocusChange sees focus changes of the user name and password fields only.
 */
public abstract class LoginWorkerFragment extends LazyLoadFragment implements View.OnFocusChangeListener {
    /**
     * Step counters used only inside decodeString. Each write takes a small sum modulo 128, so
     * they stay between 0 and 127.
     */
    private static int sDecodeFlowA;
    private static int sDecodeFlowB = 1;
    /**
     * sFlowA and sFlowB are step counters shared by nearly every method here. Each write is a
     * prior counter plus a small constant, reduced modulo 128. From the starting values 1 and 0
     * they therefore stay in 0..127 and the sums cannot overflow.
     */
    static int sFlowA = 1;
    /**
     * The request codes are written as literals at startActivityForResult (1, 2, 3) and in
     * onActivityResult. These constants have to keep the same values as those literals.
     */
    private static final int REQUEST_FORGOT_PASSWORD = 2;
    private static boolean sDecodeFromChars = true;
    /**
     * Visible to subclasses. onActivityResult treats code 4 as the biometric opt-in result: it
     * stores the current credentials, then rebuilds the biometric entry.
     */
    protected static final int REQUEST_ENABLE_BIOMETRIC = 4;
    private static final int REQUEST_REGISTER = 1;
    protected static final int REQUEST_CONTINUE_LOGIN = 3;
    private static boolean sDecodeFromBytes = true;
    static int sFlowB;
    /**
     * Read by decodeString. Each call maps every entry through DecoderCharMap.z into a fresh array
     * and leaves this array unchanged.
     */
    private static char[] sDecodeTable = {};
    /**
     * decodeString resolves this value through DecodeKeyHelper on every call and subtracts the
     * result from each char it looks up.
     */
    private static int sDecodeKey = -188615911;
    /**
     * Filled in setupViews from the request_from_open_job argument. It picks the colours of the
     * register link and the login button, is sent on to the register and forgot-password screens,
     * and stops handleLoginSuccess from calling onUserLoggedIn.
     */
    private boolean requestFromOpenJob;
    /**
     * The error rows and messages are package-visible so the nested handler and the anonymous
     * watchers can reach them. Showing an error row always goes with hiding the field's *_separate
     * divider, and the text watchers undo both as soon as the field is edited.
     */
    View passwordErrorLayout;
    private ConstraintLayout googleButton;
    TextView passwordErrorMsg;
    private ImageView clearPasswordButton;
    Button loginButton;
    private TextView registerButton;
    private LinearLayout socialLoginLayout;
    View usernameErrorLayout;
    TextInputEditText userNameInput;
    TextInputEditText passwordInput;
    TextView usernameErrorMsg;
    private ImageView showPasswordButton;
    private ConstraintLayout fbButton;
    /**
     * True while the password is shown in clear. Only the show-password click flips it. The login
     * handler clicks that button to mask the field again before sending, which keeps this flag and
     * the icon in step.
     */
    private boolean passwordVisible = false;
    /**
     * Set true by failure cases 479 and 481. The text watchers read it together with the
     * visibility of the error row.
     */
    boolean inputErrorFlag = false;
    /**
     * Holds the snackbar built for failure 481, so later taps, focus changes and edits can dismiss
     * it. It is null until that case occurs, and every reader checks it for null before use.
     */
    SnackbarBuilder messageBar = null;
    /**
     * Starts true. handleLoginSuccess sets it false before auto login, and the auto-login callback
     * and the handled Facebook result set it true again. resumeAfterLoginFor needs it true.
     */
    boolean pendingRefresh = true;
    /**
     * Set true only when the profile fetch succeeds while the fragment is active. No code in this
     * class sets it back to false.
     */
    private boolean loginSuccess = false;
    /**
     * Loaded in loadData from the activity intent's ARG_QUICK_LOGIN_MODEL. When present, its
     * getBizService value is the login token and the model is passed on to the register screen.
     */
    private QuickLoginModel quickLoginModel = null;

    // Routes to one of the private static members below, selected by the argument values.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // For every seed the switch value works out to first + second: the bitwise terms cancel
        // bit by bit and leave each bit of first and second counted once. For example, -2077309675
        // + 2077309681 = 6 selects resumeAfterLoginFor, and -699778595 + 699778595 = 0 falls to
        // readRootViewFallback. seed therefore never changes which case runs.
        int notSeed = ~seed;
        int notFirst = ~first;
        int notSecond = ~second;
        int notFirstOrNotSecond = notFirst | notSecond;
        int notSeedOrNotSecond = notSeed | notSecond;
        Object result;
        switch (first * 193 + second * 193 + (~(notFirst | second) | notSeed) * -192
                + (~notSeedOrNotSecond | ~notFirstOrNotSecond) * -384
                + (~(first | second | seed) | (~(notSeedOrNotSecond | first) | ~(notFirstOrNotSecond | seed))) * 192) {
            // Callers by case. Case 1 (816062334, -816062333) comes from access$10900 and
            // handleLoginSuccess. Case 2 comes from access$10800 and handleLoginFailure. Case 3
            // comes from access$10600 and the password watcher. Case 4 comes from
            // applyQuickLoginModel and the end of setupViews.
            case 1:
                result = readOpenJobFlag(args);
                break;
            case 2:
                result = readRootView(args);
                break;
            case 3:
                result = readClearPasswordButton(args);
                break;
            case 4:
                result = applyQuickLoginModelFor(args);
                break;
            // Case 5 is the only one that reads a second argument: args[1] must be a Boolean or
            // the cast in sendPersonalStatusFor fails. Every case casts args[0] to
            // LoginWorkerFragment.
            case 5:
                result = sendPersonalStatusFor(args);
                break;
            case 6:
                result = resumeAfterLoginFor(args);
                break;
            default:
                result = readRootViewFallback(args);
                break;
        }
        return result;
    }

    /**
     * Returns mRegionID for the region part of the APPLOGIN analytics label in handleLoginSuccess.
     */
    static int access$7200(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 21;
        sFlowA = step % 128;
        int parity = step % 2;
        int regionId = fragment.mRegionID;
        if (parity == 0) {
            throw null;
        }
        int step2 = sFlowA + 49;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
        return regionId;
    }

    /**
     * Returns usernameErrorLayout. The user name watcher checks and hides it, and failure cases
     * 480, 482, 483 and 496 show it.
     */
    static View access$8200(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 99;
        int flow = sFlowA = step % 128;
        int parity = step % 2;
        View errorLayout = fragment.usernameErrorLayout;
        int step2 = flow + 121;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return errorLayout;
    }

    /**
     * Returns rootView. Failure case 479 uses it to hide password_separate before it shows the
     * password error row.
     */
    static View access$8300(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 35;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        int step2 = sFlowB + 69;
        sFlowA = step2 % 128;
        int parity2 = step2 % 2;
        return root;
    }

    /**
     * Returns passwordErrorMsg. Failure case 479 and the default case write their text into it.
     */
    static TextView access$8400(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 111;
        int flow = step % 128;
        sFlowA = flow;
        int parity = step % 2;
        TextView errorMsg = fragment.passwordErrorMsg;
        if (parity == 0) {
            int unreachable = 86 / 0;
        }
        flow += 41;
        sFlowB = flow % 128;
        int parity2 = flow % 2;
        return errorMsg;
    }

    /**
     * Returns rootView. The user name watcher uses it to show user_name_separate again after an
     * edit.
     */
    static View access$8500(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 23;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Returns rootView. Failure case 480 uses it to hide the user name divider.
     */
    static View access$8600(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 23;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        int step2 = sFlowA + 41;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            int unreachable = 89 / 0;
        }
        return root;
    }

    /**
     * Returns usernameErrorMsg. Failure cases 480, 482, 483 and 496 use it.
     */
    static TextView access$8700(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 39;
        int flow = step % 128;
        sFlowA = flow;
        int parity = step % 2;
        TextView errorMsg = fragment.usernameErrorMsg;
        if (parity == 0) {
            int unreachable = 22 / 0;
        }
        flow += 41;
        sFlowB = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return errorMsg;
    }

    /**
     * Returns rootView for failure case 482.
     */
    static View access$8800(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 77;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        int step2 = sFlowB + 3;
        sFlowA = step2 % 128;
        if (step2 % 2 == 0) {
            int unreachable = 39 / 0;
        }
        return root;
    }

    /**
     * Returns rootView for failure case 483.
     */
    static View access$8900(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 93;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        if (parity == 0) {
            int unreachable = 45 / 0;
        }
        int step2 = sFlowA + 73;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns rootView for the default failure case, which hides the password divider through it.
     */
    static View access$9000(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 17;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        int step2 = sFlowB + 85;
        sFlowA = step2 % 128;
        int parity2 = step2 % 2;
        return root;
    }

    /**
     * Returns passwordErrorLayout. The password watcher reads and hides it, and failure case 479
     * and the default case show it.
     */
    static View access$9100(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 47;
        sFlowA = step % 128;
        int parity = step % 2;
        View view = fragment.passwordErrorLayout;
        if (parity == 0) {
            throw null;
        }
        return view;
    }

    /**
     * Returns rootView. The password watcher uses it to show password_separate again.
     */
    static View access$9200(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowA + 77;
        sFlowB = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        if (parity != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns loginButton. The profile callbacks and the login failure handler use it to enable
     * the button that the login click disabled.
     */
    static Button access$9300(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowA + 125;
        int flow = step % 128;
        sFlowB = flow;
        int parity = step % 2;
        Button button = fragment.loginButton;
        if (parity != 0) {
            throw null;
        }
        flow++;
        sFlowA = flow % 128;
        if (flow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return button;
    }

    /**
     * Writes pendingRefresh and returns the written value. handleLoginSuccess passes false, and
     * the auto-login callback passes true.
     */
    static boolean access$9400(LoginWorkerFragment fragment, boolean value) {
        int unused = 2 % 2;
        int step = sFlowB + 67;
        int flow = sFlowA = step % 128;
        int parity = step % 2;
        fragment.pendingRefresh = value;
        int step2 = flow + 43;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Default case, reached when first + second is 0, as in access$10700 and the 496 branch. It
     * returns rootView.
     */
    private static Object readRootViewFallback(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        int step = sFlowB + 77;
        sFlowA = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        if (parity == 0) {
            int unreachable = 39 / 0;
        }
        int step2 = sFlowA + 85;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
        return root;
    }

    /**
     * Stores the snackbar builder as messageBar. Failure 481 calls it so later input events can
     * dismiss that snackbar.
     */
    static SnackbarBuilder access$9500(LoginWorkerFragment fragment, SnackbarBuilder messageBar) {
        int unused = 2 % 2;
        int step = sFlowB + 43;
        sFlowA = step % 128;
        int parity = step % 2;
        fragment.messageBar = messageBar;
        if (parity == 0) {
            throw null;
        }
        return messageBar;
    }

    /**
     * Dispatches case 6 (resumeAfterLoginFor). The profile success path and the auto-login
     * callback call it, and onLoginCompleted runs only for whichever of the two comes second.
     */
    static void access$9600(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowA + 91;
        sFlowB = step % 128;
        int parity = step % 2;
        dispatch(new Object[]{fragment}, -2077309675, 2077309681, System.identityHashCode(fragment));
        int step2 = sFlowA + 35;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Calls resendActivationEmail from the resend action that failure 481 attaches to its
     * snackbar.
     */
    static void access$9700(LoginWorkerFragment fragment, Context context, String account) {
        int unused = 2 % 2;
        int step = sFlowB + 91;
        sFlowA = step % 128;
        int parity = step % 2;
        fragment.resendActivationEmail(context, account);
        int step2 = sFlowA + 1;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes loginSuccess. The active branch of the profile success handler is its only caller,
     * and it passes true.
     */
    static boolean access$9800(LoginWorkerFragment fragment, boolean loginSuccess) {
        int unused = 2 % 2;
        int step = sFlowB + 33;
        int flow = sFlowA = step % 128;
        int parity = step % 2;
        fragment.loginSuccess = loginSuccess;
        int step2 = flow + 93;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return loginSuccess;
    }

    /**
     * Returns userNameInput. The login handler reads the user name for auto login, verification
     * and resending mail through it.
     */
    static TextInputEditText access$9900(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowA + 41;
        int flow = sFlowB = step % 128;
        int parity = step % 2;
        TextInputEditText input = fragment.userNameInput;
        int step2 = flow + 3;
        sFlowA = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return input;
    }

    /**
     * Case 1. Returns requestFromOpenJob boxed as an Object, and callers cast it to Boolean.
     */
    private static Object readOpenJobFlag(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        int step = sFlowB + 7;
        sFlowA = step % 128;
        int parity = step % 2;
        boolean fromOpenJob = fragment.requestFromOpenJob;
        if (parity == 0) {
            throw null;
        }
        return fromOpenJob;
    }

    /**
     * Returns messageBar, which may be null. The user name watcher checks it before dismissing.
     */
    static SnackbarBuilder access$10000(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 35;
        int flow = sFlowA = step % 128;
        int parity = step % 2;
        SnackbarBuilder bar = fragment.messageBar;
        int step2 = flow + 23;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bar;
    }

    /**
     * Case 2. Returns rootView, which handleLoginFailure uses as the anchor for its snackbar.
     */
    private static Object readRootView(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        int step = sFlowA + 105;
        sFlowB = step % 128;
        int parity = step % 2;
        View root = fragment.rootView;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step2 = sFlowB + 107;
        sFlowA = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Returns inputErrorFlag to the text watchers.
     */
    static boolean access$10100(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int flow = sFlowA;
        int step = flow + 7;
        sFlowB = step % 128;
        int parity = step % 2;
        boolean errorFlag = fragment.inputErrorFlag;
        int step2 = flow + 105;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
        return errorFlag;
    }

    /**
     * Writes inputErrorFlag and returns the written value. Failure cases 479 and 481 and the text
     * watchers call it.
     */
    static boolean access$10200(LoginWorkerFragment fragment, boolean inputErrorFlag) {
        int unused = 2 % 2;
        int step = sFlowA + 1;
        int flow = sFlowB = step % 128;
        int parity = step % 2;
        fragment.inputErrorFlag = inputErrorFlag;
        int step2 = flow + 19;
        sFlowA = step2 % 128;
        int parity2 = step2 % 2;
        return inputErrorFlag;
    }

    /**
     * Returns passwordInput. The password text is read through it for auto login, for the
     * verify-account extra and for the watcher's length check.
     */
    static TextInputEditText access$10300(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 37;
        int flow = sFlowA = step % 128;
        int parity = step % 2;
        TextInputEditText input = fragment.passwordInput;
        int step2 = flow + 109;
        sFlowB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return input;
    }

    /**
     * Returns mRegionID for BookmarkWidgetHelper.loadPoiCategories after a successful login.
     */
    static int access$10400(LoginWorkerFragment fragment) {
        int unused = 2 % 2;
        int step = sFlowB + 41;
        sFlowA = step % 128;
        int parity = step % 2;
        int regionId = fragment.mRegionID;
        int step2 = sFlowA + 77;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
        return regionId;
    }

    /**
     * Case 3. Returns clearPasswordButton for the password watcher, which shows it only while the
     * field has text.
     */
    private static Object readClearPasswordButton(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        int step = sFlowA + 123;
        sFlowB = step % 128;
        int parity = step % 2;
        ImageView clearButton = fragment.clearPasswordButton;
        if (parity != 0) {
            throw null;
        }
        return clearButton;
    }

    /**
     * Boxes status and dispatches case 5, which broadcasts it. handleLoginSuccess calls this with
     * true.
     */
    static void access$10500(LoginWorkerFragment fragment, boolean status) {
        int unused = 2 % 2;
        int step = sFlowA + 115;
        sFlowB = step % 128;
        int parity = step % 2;
        Boolean boxed = status;
        Object[] args = new Object[2];
        if (parity != 0) {
            args[0] = fragment;
            args[1] = boxed;
            dispatch(args, 1444714450, -1444714445, System.identityHashCode(fragment));
            int unreachable = 17 / 0;
        } else {
            args[0] = fragment;
            args[1] = boxed;
            dispatch(args, 1444714450, -1444714445, System.identityHashCode(fragment));
        }
    }

    /**
     * Needs a stored user name and an encrypted password that PasswordCipher can decrypt with the
     * application context. If either is missing or decryption returns null, nothing changes.
     * Otherwise it fills both fields, puts the cursor at the end of the password and clicks
     * loginButton, so the normal checks and the login request run.
     */
    private void loginWithSavedCredentials() {
        int unused = 2 % 2;
        if (getContext() == null) {
            return;
        }
        String encryptedPassword = AuthStore.getEncryptedPassword();
        String userName = AuthStore.getUserName();
        if (userName != null) {
            int step = sFlowB + 61;
            sFlowA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (encryptedPassword != null) {
                String password = new PasswordCipher(getContext().getApplicationContext()).decrypt(encryptedPassword);
                if (password != null) {
                    userNameInput.setText(userName);
                    passwordInput.setText(password);
                    passwordInput.requestFocus();
                    passwordInput.setFocusable(true);
                    passwordInput.setFocusableInTouchMode(true);
                    passwordInput.setSelection(password.length());
                    loginButton.performClick();
                    int step2 = sFlowA + 15;
                    sFlowB = step2 % 128;
                    int parity = step2 % 2;
                }
            }
        }
    }

    /**
     * The biometric entry is shown only when BiometricUtil reports that biometrics can be used,
     * login auth is enabled in SettingManager, and AuthStore holds both a user name and an
     * encrypted password. If any of these fails, the icon gets no listener and its parent keeps
     * the visibility set in the layout. setupViews calls this, and so does the request-4 result
     * after it stores credentials.
     */
    private void setupBiometricLogin() {
        int unused = 2 % 2;
        NorviTixApplication application = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis());
        SettingManager settings = new SettingManager(application);
        if (BiometricUtil.INSTANCE.canUseBiometrics()) {
            int step = sFlowA + 117;
            sFlowB = step % 128;
            if (step % 2 != 0) {
                settings.isLoginAuthEnabled();
                throw null;
            }
            if (settings.isLoginAuthEnabled() && AuthStore.getUserName() != null) {
                int step2 = sFlowA + 85;
                sFlowB = step2 % 128;
                if (step2 % 2 != 0) {
                    String encryptedPassword = AuthStore.getEncryptedPassword();
                    int unreachable = 76 / 0;
                    if (encryptedPassword == null) {
                        return;
                    }
                } else if (AuthStore.getEncryptedPassword() == null) {
                    return;
                }
                ImageView biometricIcon = (ImageView) rootView.findViewById(R.id.biometric_icon);
                // Each tap shows the loading view and starts the prompt flow straight away, in the
                // tap's own call.
                biometricIcon.setOnClickListener(clicked -> {
                    int clickUnused = 2 % 2;
                    showLoadingView(View.VISIBLE);
                    ((Runnable) () -> {
                        int runUnused = 2 % 2;
                        Log.d("Ask for login auth");
                        // Removing old observers and posting null before observing drops any
                        // earlier prompt result. postValue is delivered later on the main thread,
                        // so the new observer may first receive that null, and the null check
                        // below ignores it.
                        BiometricUtil.INSTANCE.getPromptResult().removeObservers(getViewLifecycleOwner());
                        BiometricUtil.INSTANCE.getPromptResult().postValue(null);
                        BiometricUtil.INSTANCE.getPromptResult().observe(getViewLifecycleOwner(), authenticated -> {
                            int observeUnused = 2 % 2;
                            if (authenticated != null) {
                                int observeStep = sFlowB + 121;
                                sFlowA = observeStep % 128;
                                if (observeStep % 2 == 0) {
                                    BiometricUtil.INSTANCE.getPromptResult()
                                            .removeObservers(getViewLifecycleOwner());
                                    BiometricUtil.INSTANCE.getPromptResult().postValue(null);
                                    authenticated.booleanValue();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // Removing the observer and posting null again means each prompt
                                // result is handled once, and the next tap starts from a cleared
                                // value.
                                BiometricUtil.INSTANCE.getPromptResult()
                                        .removeObservers(getViewLifecycleOwner());
                                BiometricUtil.INSTANCE.getPromptResult().postValue(null);
                                if (authenticated) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Log.d("Login authed");
                                    // The login button shows the spinner again for the request
                                    // it sends; offline or without a readable password it sends none.
                                    showLoadingView(View.GONE);
                                    loginWithSavedCredentials();
                                } else {
                                    // A failed or refused prompt only hides the loading view. The
                                    // fields and stored credentials stay as they are.
                                    Log.e("Login authentication error");
                                    if (getActivity() == null) {
                                        int observeStep2 = sFlowB + 19;
                                        sFlowA = observeStep2 % 128;
                                        int observeParity = observeStep2 % 2;
                                        return;
                                    }
                                    showLoadingView(View.GONE);
                                    int observeStep2 = sFlowA + 95;
                                    sFlowB = observeStep2 % 128;
                                    int observeParity = observeStep2 % 2;
                                }
                            }
                        });
                        // The prompt starts only after the observer is attached. BiometricUtil
                        // reports the outcome through getPromptResult, which the observer above
                        // handles.
                        BiometricUtil.INSTANCE.authenticateBiometric(this);
                        int runStep = sFlowB + 33;
                        sFlowA = runStep % 128;
                        int runParity = runStep % 2;
                    }).run();
                    int clickStep = sFlowB + 7;
                    sFlowA = clickStep % 128;
                    if (clickStep % 2 == 0) {
                        throw null;
                    }
                });
                // Fingerprint hardware with at least one enrolled fingerprint gets the touch icon.
                // Any other case, including hardware with nothing enrolled, gets the face icon.
                if (BiometricUtil.INSTANCE.hasFingerprintHardware(application)) {
                    int step3 = sFlowB + 17;
                    sFlowA = step3 % 128;
                    if (step3 % 2 == 0) {
                        BiometricUtil.INSTANCE.hasEnrolledFingerprints(application);
                        throw null;
                    }
                    if (BiometricUtil.INSTANCE.hasEnrolledFingerprints(application)) {
                        int step4 = sFlowB + 75;
                        sFlowA = step4 % 128;
                        int parity4 = step4 % 2;
                        biometricIcon.setImageResource(R.drawable.icon_biometric_touch_id);
                        int step5 = sFlowA + 55;
                        sFlowB = step5 % 128;
                        int parity5 = step5 % 2;
                    } else {
                        biometricIcon.setImageResource(R.drawable.icon_biometric_face_id);
                    }
                } else {
                    biometricIcon.setImageResource(R.drawable.icon_biometric_face_id);
                }
                ((View) biometricIcon.getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

    // Builds a string from the table, reading the given array from its end.
    private static void decodeString(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
        int unused = 2 % 2;
        // DecodeCursor holds the loop index and length. In the byte and char loops
        // ToastBridgeExtension.H moves cursor.index forward, while the int loop increments it
        // directly.
        DecodeCursor cursor = new DecodeCursor();
        char[] table = sDecodeTable;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int index = 0; index < length; index++) {
                mapped[index] = DecoderCharMap.z(table[index]);
            }
            table = mapped;
        }
        int key = DecodeKeyHelper.INSTANCE.resolve(sDecodeKey);
        // sDecodeFromBytes is tested first, then sDecodeFromChars, so each call reads only one
        // source array. The callers in onActivityResult pass null for ints and chars and rely on
        // the byte branch.
        if (sDecodeFromBytes) {
            cursor.length = bytes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                // Output position i reads source element length-1-i, so the string comes out in
                // reverse source order. The element plus offset indexes the mapped table, and the
                // key is subtracted from the char found there. With a three-element source,
                // result[0] comes from the last element and result[2] from the first.
                result[cursor.index] = (char) (table[bytes[cursor.length - 1
                        - cursor.index] + offset] - key);
                ToastBridgeExtension.H(cursor, cursor);
            }
            out[0] = new String(result);
            return;
        }
        if (sDecodeFromChars) {
            cursor.length = chars.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = sDecodeFlowA + 91;
                sDecodeFlowB = step % 128;
                int parity = step % 2;
                result[cursor.index] = (char) (table[chars[cursor.length - 1
                        - cursor.index] - offset] - key);
                ToastBridgeExtension.H(cursor, cursor);
            }
            String decoded = new String(result);
            int step = sDecodeFlowA + 49;
            sDecodeFlowB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            out[0] = decoded;
            return;
        }
        // The int branch works like the others but subtracts offset from each element before the
        // table lookup.
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            int step = sDecodeFlowB + 93;
            sDecodeFlowA = step % 128;
            int parity = step % 2;
            result[cursor.index] = (char) (table[ints[cursor.length - 1
                    - cursor.index] - offset] - key);
            cursor.index++;
            int step2 = sDecodeFlowA + 59;
            sDecodeFlowB = step2 % 128;
            int parity2 = step2 % 2;
        }
        out[0] = new String(result);
    }

    /**
     * Returns at once without an activity. Otherwise it binds every view field that onFocusChange,
     * the watchers, the login handler and onActivityResult use, so those expect this method to
     * have run on the current rootView. The quick-login model is applied last, after
     * registerButton has its listener, because mode 1 clicks that button.
     */
    public void setupViews() {
        int unused = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            AnalyticsTracker.getInstance().trackScreen(activity, GAScreenNameEnum.Login.getGaTagName());
        } catch (Exception e) {
            Log.e("Error on analytics track", e);
        }
        registerButton = (TextView) rootView.findViewById(R.id.registerButton);
        String signUpText = getString(R.string.login_sign_up_now);
        // With no arguments or no such key, the default false leaves requestFromOpenJob false.
        requestFromOpenJob = getArguments() != null
                && getArguments().getBoolean("request_from_open_job", false);
        String notMemberText = getString(R.string.login_not_member_yet);
        SpannableStringBuilder builder = new SpannableStringBuilder(notMemberText + " " + signUpText);
        Resources resources = getResources();
        int colorRes = requestFromOpenJob ? R.color.bu_open_job : R.color.red_error_bg;
        // The span covers the first place signUpText occurs in the joined text. With a 13-char
        // notMemberText and a 7-char signUpText the text is 21 chars, and the span runs from 14 to
        // 21. If notMemberText itself contained signUpText, that earlier copy would be coloured
        // instead.
        builder.setSpan(new ForegroundColorSpan(resources.getColor(colorRes)), builder.toString().indexOf(signUpText),
                builder.toString().indexOf(signUpText) + signUpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerButton.setText(builder);
        // The argument bundle is taken once here, and the register listener and the social
        // auto-click code below read it.
        Bundle arguments = getArguments();
        registerButton.setOnClickListener(clicked -> {
            int registerUnused = 2 % 2;
            FragmentActivity hostActivity = getActivity();
            if (hostActivity == null) {
                int registerStep = sFlowA + 93;
                sFlowB = registerStep % 128;
                int registerParity = registerStep % 2;
                Log.w("Detached from activity.");
                return;
            }
            try {
                AnalyticsTracker.getInstance()
                        .trackEvent(hostActivity, GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.USERSIGNUPINFO.getGaTagName(), "CityID:" + mRegionID + ";sr:login");
            } catch (Exception e) {
                Log.e("Error on analytics track", e);
            }
            Intent intent;
            chooseTarget: {
                // registerPhoneOnly takes priority over registerEmailOnly, and with neither set
                // ORRegisterActivity opens. isMustInputMoreInfo is added only when the argument is
                // stored as false, because a read with default true returns false only then. So
                // the extra added is false on both parity paths.
                if (arguments != null) {
                    int registerStep = sFlowB + 57;
                    sFlowA = registerStep % 128;
                    if (registerStep % 2 == 0) {
                        arguments.getBoolean("registerPhoneOnly");
                        throw null;
                    }
                    if (arguments.getBoolean("registerPhoneOnly")) {
                        intent = new Intent(hostActivity, PhoneRegisterActivity.class);
                        break chooseTarget;
                    }
                }
                if (arguments != null && arguments.getBoolean("registerEmailOnly")) {
                    intent = new Intent(hostActivity, EmailRegisterActivity.class);
                } else {
                    intent = new Intent(hostActivity, ORRegisterActivity.class);
                    if (arguments != null && !arguments.getBoolean("isMustInputMoreInfo", true)) {
                        int registerStep = sFlowB + 91;
                        sFlowA = registerStep % 128;
                        intent.putExtra("isMustInputMoreInfo",
                                registerStep % 2 == 0 ? arguments.getBoolean("isMustInputMoreInfo", false)
                                : arguments.getBoolean("isMustInputMoreInfo", true));
                    }
                }
            }
            // The quick-login model and the open-job flag go to the register screen. Its result
            // comes back to onActivityResult as request code 1.
            if (getActivity() != null) {
                int registerStep = sFlowA + 37;
                sFlowB = registerStep % 128;
                int registerParity = registerStep % 2;
                QuickLoginModel model = this.quickLoginModel;
                if (model != null) {
                    intent.putExtra("ARG_QUICK_LOGIN_MODEL", model);
                    int registerStep2 = sFlowA + 27;
                    sFlowB = registerStep2 % 128;
                    int registerParity2 = registerStep2 % 2;
                }
            }
            if (getArguments() != null) {
                intent.putExtra("request_from_open_job", requestFromOpenJob);
            }
            startActivityForResult(intent, 1);
        });
        setupBiometricLogin();
        usernameErrorLayout = rootView.findViewById(R.id.usernameErrorLayout);
        passwordErrorLayout = rootView.findViewById(R.id.passwordErrorLayout);
        usernameErrorMsg = (TextView) rootView.findViewById(R.id.usernameErrorMsg);
        passwordErrorMsg = (TextView) rootView.findViewById(R.id.passwordErrorMsg);
        userNameInput = (TextInputEditText) rootView.findViewById(R.id.user_name);
        String presetUsername = "";
        if (arguments != null) {
            presetUsername = arguments.getString("presetUsername", "");
        }
        if (!StringUtils.isNullOrEmpty(presetUsername)) {
            userNameInput.setText(presetUsername);
        }
        passwordInput = (TextInputEditText) rootView.findViewById(R.id.password);
        clearPasswordButton = (ImageView) rootView.findViewById(R.id.clear_recent);
        showPasswordButton = (ImageView) rootView.findViewById(R.id.show_password);
        TextView forgotButton = (TextView) rootView.findViewById(R.id.tv_login_forgot);
        passwordInput.setOnFocusChangeListener(this);
        userNameInput.setOnFocusChangeListener(this);
        // Tapping the password field dismisses an open 481 snackbar and does nothing else.
        passwordInput.setOnClickListener(clicked -> {
            int passwordUnused = 2 % 2;
            int passwordStep = sFlowA + 77;
            sFlowB = passwordStep % 128;
            SnackbarBuilder bar;
            if (passwordStep % 2 != 0) {
                bar = this.messageBar;
                int unreachable = 20 / 0;
                if (bar == null) {
                    return;
                }
            } else {
                bar = this.messageBar;
                if (bar == null) {
                    return;
                }
            }
            if (bar.getSnackbar() != null) {
                int passwordStep2 = sFlowA + 37;
                sFlowB = passwordStep2 % 128;
                int passwordParity2 = passwordStep2 % 2;
                this.messageBar.getSnackbar().dismiss();
                int passwordStep3 = sFlowB + 71;
                sFlowA = passwordStep3 % 128;
                int passwordParity3 = passwordStep3 % 2;
            }
        });
        // Action id 6 is the IME Done action. It submits through loginButton, hides the keyboard
        // and consumes the event. Any other action returns false, so the editor handles it as
        // usual.
        passwordInput.setOnEditorActionListener((editorView, actionId, event) -> {
            int editorUnused = 2 % 2;
            if (actionId == 6) {
                int editorStep = sFlowB + 51;
                sFlowA = editorStep % 128;
                int editorParity = editorStep % 2;
                loginButton.performClick();
                InputMethodManager inputManager = (InputMethodManager) editorView.getContext()
                        .getSystemService("input_method");
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(editorView.getWindowToken(), 0);
                    int editorStep2 = sFlowB + 13;
                    sFlowA = editorStep2 % 128;
                    int editorParity2 = editorStep2 % 2;
                }
                return true;
            }
            return false;
        });
        // Tapping the user name field likewise dismisses an open 481 snackbar.
        userNameInput.setOnClickListener(clicked -> {
            int nameUnused = 2 % 2;
            SnackbarBuilder bar = this.messageBar;
            if (bar != null && bar.getSnackbar() != null) {
                int nameStep = sFlowA + 81;
                sFlowB = nameStep % 128;
                int nameParity = nameStep % 2;
                this.messageBar.getSnackbar().dismiss();
            }
            int nameStep = sFlowA + 107;
            sFlowB = nameStep % 128;
            if (nameStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        // Any edit to the user name clears its error display: the divider comes back, the error
        // row hides, and a stored snackbar is dismissed.
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (LoginWorkerFragment.access$8200(LoginWorkerFragment.this).getVisibility() == View.VISIBLE
                        && LoginWorkerFragment.access$10100(LoginWorkerFragment.this)) {
                    LoginWorkerFragment.access$10200(LoginWorkerFragment.this, true);
                }
                LoginWorkerFragment.access$8500(LoginWorkerFragment.this).findViewById(R.id.user_name_separate)
                        .setVisibility(View.VISIBLE);
                LoginWorkerFragment.access$8200(LoginWorkerFragment.this).setVisibility(View.GONE);
                if (LoginWorkerFragment.access$10000(LoginWorkerFragment.this) != null) {
                    LoginWorkerFragment.access$10000(LoginWorkerFragment.this).dismiss();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // Any edit to the password clears its error display in the same way. It also shows the
        // clear icon, fetched through dispatch case 3, only while the field has text. For example,
        // deleting the last character hides the icon again.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (LoginWorkerFragment.access$9100(LoginWorkerFragment.this).getVisibility() == View.VISIBLE
                        && LoginWorkerFragment.access$10100(LoginWorkerFragment.this)) {
                    LoginWorkerFragment.access$10200(LoginWorkerFragment.this, true);
                }
                LoginWorkerFragment.access$9200(LoginWorkerFragment.this).findViewById(R.id.password_separate)
                        .setVisibility(View.VISIBLE);
                LoginWorkerFragment.access$9100(LoginWorkerFragment.this).setVisibility(View.GONE);
                if (LoginWorkerFragment.access$10300(LoginWorkerFragment.this).getText().length() > 0) {
                    ((ImageView) LoginWorkerFragment.dispatch(new Object[]{LoginWorkerFragment.this},
                            -1895045371, 1895045374, (int) System.currentTimeMillis())).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) LoginWorkerFragment.dispatch(new Object[]{LoginWorkerFragment.this},
                            -1895045371, 1895045374, (int) System.currentTimeMillis())).setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The open-job variant sets its own text colour list and background drawable. The default
        // variant sets only the text colour list and keeps the layout's background.
        Button button = (Button) rootView.findViewById(R.id.loginButton);
        loginButton = button;
        if (requestFromOpenJob) {
            int styleStep = sFlowA + 107;
            sFlowB = styleStep % 128;
            if (styleStep % 2 != 0) {
                button.setTextColor(AppCompatResources.getColorStateList(getContext(),
                        R.color.openjob_disabled_text_color));
                loginButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
                throw null;
            }
            button.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
            loginButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
        } else {
            button.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.bgy_dgy_b6_text_color));
        }
        // Click flow: mask a visible password, require the network, require a user name and then a
        // password, disable the button, hide the keyboard, show the loading view and send the
        // request.
        loginButton.setOnClickListener(clicked -> {
            int loginUnused = 2 % 2;
            FragmentActivity loginActivity = getActivity();
            if (loginActivity == null) {
                int loginStep = sFlowA + 109;
                sFlowB = loginStep % 128;
                int loginParity = loginStep % 2;
                Log.w("Detached from activity.");
                return;
            }
            // Clicking the toggle masks the text and keeps passwordVisible and the icon in step.
            if (passwordVisible) {
                showPasswordButton.performClick();
            }
            // Without a network the handler only shows a toast. The button stays enabled and no
            // error rows change.
            if (!DeviceUtil.isNetworkAvailable(loginActivity)) {
                Toast.makeText(loginActivity, getString(R.string.empty_network_unavailable_message), Toast.LENGTH_SHORT).show();
                return;
            }
            // The user name is checked first. When it is empty, the handler shows its error and
            // returns, so the password error appears only once a user name is present.
            boolean userNameEmpty = StringUtils.isNullOrEmpty(userNameInput.getText().toString());
            String passwordError = "Error";
            String userNameError;
            int hasUserNameError;
            if (userNameEmpty) {
                userNameError = getString(R.string.login_required);
                hasUserNameError = 1;
            } else {
                userNameError = "Error";
                hasUserNameError = 0;
            }
            int hasPasswordError;
            if (StringUtils.isNullOrEmpty(passwordInput.getText().toString())) {
                int loginStep = sFlowB + 115;
                sFlowA = loginStep % 128;
                int loginParity = loginStep % 2;
                passwordError = getString(R.string.register_alert_missing_password);
                hasPasswordError = 1;
            } else {
                hasPasswordError = 0;
            }
            if (hasUserNameError != 0) {
                int loginStep = sFlowB + 5;
                sFlowA = loginStep % 128;
                if (loginStep % 2 == 0) {
                    rootView.findViewById(R.id.user_name_separate).setVisibility(62);
                    usernameErrorLayout.setVisibility(1);
                    usernameErrorMsg.setText(userNameError);
                    return;
                }
                rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                usernameErrorLayout.setVisibility(View.VISIBLE);
                usernameErrorMsg.setText(userNameError);
                return;
            }
            // Reaching this point means the user name is filled, so any earlier user name error is
            // cleared before the password check.
            rootView.findViewById(R.id.user_name_separate).setVisibility(View.VISIBLE);
            usernameErrorLayout.setVisibility(View.GONE);
            // An empty password shows its error row under a hidden divider and stops before any
            // request.
            if (hasPasswordError != 0) {
                int loginStep = sFlowA + 95;
                sFlowB = loginStep % 128;
                if (loginStep % 2 != 0) {
                    rootView.findViewById(R.id.password_separate).setVisibility(50);
                } else {
                    rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
                }
                passwordErrorLayout.setVisibility(View.VISIBLE);
                passwordErrorMsg.setText(passwordError);
                return;
            }
            rootView.findViewById(R.id.password_separate).setVisibility(View.VISIBLE);
            passwordErrorLayout.setVisibility(View.GONE);
            // The button stays disabled while the request runs. The profile callbacks, the login
            // failure handler and onActivityResult enable it again.
            loginButton.setEnabled(false);
            // The keyboard is hidden only when some view in the activity has focus, because its
            // window token is needed.
            View currentFocus = loginActivity.getCurrentFocus();
            if (currentFocus != null) {
                int loginStep = sFlowA + 13;
                sFlowB = loginStep % 128;
                int loginParity = loginStep % 2;
                InputMethodManager inputManager = (InputMethodManager) loginActivity.getSystemService("input_method");
                if (inputManager != null) {
                    int loginStep2 = sFlowA + 7;
                    sFlowB = loginStep2 % 128;
                    if (loginStep2 % 2 != 0) {
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 1);
                    } else {
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
            showLoadingView(View.VISIBLE);
            String password = passwordInput.getText().toString();
            String userName = userNameInput.getText().toString();
            QuickLoginModel model = this.quickLoginModel;
            String loginToken;
            if (model != null) {
                // The quick login's client key, sent in the same slot as PhoneRegisterInputUserInfoFragment's.
                loginToken = model.getBizService();
                int loginStep = sFlowA + 11;
                sFlowB = loginStep % 128;
                int loginParity = loginStep % 2;
            } else {
                loginToken = "";
            }
            // activity is the host taken at the start of setupViews. password is the raw field
            // text, which the handler encrypts later for biometric login. The other optional
            // arguments are empty strings, and the region id is sent as a decimal string.
            AccountManager.getInstance()
                    .performUserLogin(loginActivity, userName, password, "", "", loginToken, AccountType.Normal,
                    "" + mRegionID, "", "", new LoginWorkerFragment$4(this, activity, password));
        });
        // HideReturnsTransformationMethod shows the text in clear and PasswordTransformationMethod
        // masks it. The icon changes to match, the cursor is put back at the end, and
        // passwordVisible is flipped last.
        showPasswordButton.setOnClickListener(clicked -> {
            int toggleUnused = 2 % 2;
            int toggleStep = sFlowB + 77;
            int toggleFlow = toggleStep % 128;
            sFlowA = toggleFlow;
            int toggleParity = toggleStep % 2;
            if (!passwordVisible) {
                toggleFlow += 73;
                sFlowB = toggleFlow % 128;
                int toggleParity2 = toggleFlow % 2;
                this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPasswordButton.setImageResource(R.drawable.a_common_hide);
                int toggleStep2 = sFlowA + 11;
                sFlowB = toggleStep2 % 128;
                int toggleParity3 = toggleStep2 % 2;
            } else {
                this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPasswordButton.setImageResource(R.drawable.a_common_show);
            }
            TextInputEditText input = this.passwordInput;
            input.setSelection(input.getText().toString().length());
            passwordVisible ^= true;
        });
        // Passing null means no email extra is added, so the forgot screen gets only the prefill,
        // open-job and quick-login extras.
        forgotButton.setOnClickListener(clicked -> {
            int forgotUnused = 2 % 2;
            int forgotStep = sFlowA + 23;
            sFlowB = forgotStep % 128;
            int forgotParity = forgotStep % 2;
            openForgotPassword((String) null);
            int forgotStep2 = sFlowA + 89;
            sFlowB = forgotStep2 % 128;
            if (forgotStep2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        // The Facebook button tracks the tap, then either shows a network toast or, only when the
        // host is a FullServiceSettleAccountsDialog, asks it to start Facebook login. Any other
        // host gets no action after the analytics event.
        socialLoginLayout = (LinearLayout) rootView.findViewById(R.id.socail_login_layout);
        (fbButton = (ConstraintLayout) rootView.findViewById(R.id.fbButton)).setOnClickListener(clicked -> {
            int fbUnused = 2 % 2;
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.USERLOGINFB.getGaTagName(), "CityID:" + mRegionID + ";sr:login");
            if (!DeviceUtil.isNetworkAvailable(getActivity())) {
                int fbStep = sFlowB + 121;
                sFlowA = fbStep % 128;
                int fbParity = fbStep % 2;
                Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
            } else if (getActivity() instanceof FullServiceSettleAccountsDialog) {
                ((FullServiceSettleAccountsDialog) getActivity()).loginWithFacebook();
                int fbStep = sFlowA + 65;
                sFlowB = fbStep % 128;
                int fbParity = fbStep % 2;
            }
        });
        (googleButton = (ConstraintLayout) rootView.findViewById(R.id.googleButton))
                .setOnClickListener(clicked -> {
            // The Google button follows the same rules as the Facebook one: a toast when offline,
            // and a loginWithGoogle call only for a FullServiceSettleAccountsDialog host.
            int googleUnused = 2 % 2;
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.USERLOGINGOOGLE.getGaTagName(), "CityID:" + mRegionID + ";sr:login");
            if (DeviceUtil.isNetworkAvailable(getActivity())) {
                if (getActivity() instanceof FullServiceSettleAccountsDialog) {
                    int googleStep = sFlowB + 121;
                    sFlowA = googleStep % 128;
                    int googleParity = googleStep % 2;
                    ((FullServiceSettleAccountsDialog) getActivity()).loginWithGoogle();
                }
            } else {
                int googleStep = sFlowA + 97;
                sFlowB = googleStep % 128;
                int googleParity = googleStep % 2;
                Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
            }
        });
        // Both social buttons and their row are made visible unconditionally before the auto-click
        // flags are read.
        fbButton.setVisibility(View.VISIBLE);
        googleButton.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.socail_login_layout).setVisibility(View.VISIBLE);
        // clickFB and clickGoogle let the caller start a social login as soon as the view is
        // built. Both are written back as false further down, so a later setupViews with the same
        // bundle does not click again.
        int clickFacebook = arguments != null && arguments.getBoolean("clickFB", false) ? 1 : 0;
        int clickGoogle;
        if (arguments != null) {
            int argsStep = sFlowB + 11;
            sFlowA = argsStep % 128;
            int argsParity = argsStep % 2;
            if (arguments.getBoolean("clickGoogle", false)) {
                clickGoogle = 1;
            } else {
                clickGoogle = 0;
            }
        } else {
            clickGoogle = 0;
        }
        if (clickFacebook != 0) {
            int argsStep = sFlowA + 89;
            sFlowB = argsStep % 128;
            int argsParity = argsStep % 2;
            fbButton.performClick();
            int argsStep2 = sFlowA + 47;
            sFlowB = argsStep2 % 128;
            int argsParity2 = argsStep2 % 2;
        }
        if (clickGoogle != 0) {
            googleButton.performClick();
        }
        // Resetting the flags in the argument bundle makes the auto-click happen once per bundle.
        if (arguments != null) {
            int argsStep = sFlowA + 85;
            sFlowB = argsStep % 128;
            int argsParity = argsStep % 2;
            arguments.putBoolean("clickFB", false);
            arguments.putBoolean("clickGoogle", false);
        }
        // Clearing the text fires the password watcher, which then hides this clear icon.
        clearPasswordButton.setOnClickListener(clicked -> {
            int clearUnused = 2 % 2;
            int clearStep = sFlowB + 19;
            sFlowA = clearStep % 128;
            int clearParity = clearStep % 2;
            passwordInput.setText("");
            int clearStep2 = sFlowB + 95;
            sFlowA = clearStep2 % 128;
            int clearParity2 = clearStep2 % 2;
        });
        // SDK mode hides the register link and shows the subtitle instead.
        if (NorviTixSuperActivity.isEnableSDKMode) {
            showSdkModeSubtitle();
        }
        // Case 4 (applyQuickLoginModelFor), run after every listener above is attached.
        dispatch(new Object[]{this}, -1798715176, 1798715180, System.identityHashCode(this));
    }

    /**
     * Opens ForgotActivity under request code 2. The result fills the fields and logs in again in
     * onActivityResult.
     */
    private void openForgotPassword(String email) {
        int unused = 2 % 2;
        AnalyticsTracker.getInstance()
                .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.USERPWDNEW.getGaTagName(), "CityID:" + mRegionID);
        Intent intent = new Intent(getActivity(), ForgotActivity.class);
        // The recovery pages send their code requests as the forget-password action.
        intent.putExtra(AccountAction.CONFIG, AccountAction.ForgetPassword.INSTANCE);
        // TextUtils.isEmpty treats null and "" alike, so the email extra is added only for a
        // non-empty value.
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra("email", email);
        }
        TextInputEditText input = this.userNameInput;
        // prefillPw gets the user name field's text, and only when it is non-empty.
        prefill: {
            if (input != null) {
                int step = sFlowA + 95;
                sFlowB = step % 128;
                if (step % 2 != 0) {
                    Editable text = input.getText();
                    int unreachable = 21 / 0;
                    if (text == null) {
                        break prefill;
                    }
                } else if (input.getText() == null) {
                    break prefill;
                }
                int step2 = sFlowA + 65;
                sFlowB = step2 % 128;
                if (step2 % 2 != 0) {
                    int length = this.userNameInput.getText().length();
                    int unreachable = 14 / 0;
                    if (length <= 0) {
                        break prefill;
                    }
                } else if (this.userNameInput.getText().length() <= 0) {
                    break prefill;
                }
                int step3 = sFlowB + 15;
                sFlowA = step3 % 128;
                if (step3 % 2 == 0) {
                    intent.putExtra("prefillPw", this.userNameInput.getText().toString());
                    throw null;
                }
                intent.putExtra("prefillPw", this.userNameInput.getText().toString());
            }
        }
        if (requestFromOpenJob) {
            intent.putExtra("request_from_open_job", true);
        }
        // loadData reads the model from the activity intent, but this copy comes from the fragment
        // arguments.
        if (getArguments() != null) {
            QuickLoginModel model = (QuickLoginModel) getArguments().getParcelable("ARG_QUICK_LOGIN_MODEL");
            if (model != null) {
                intent.putExtra("ARG_QUICK_LOGIN_MODEL", model);
            }
        }
        startActivityForResult(intent, 2);
    }

    /**
     * Case 4. Without an activity it does nothing. With a quick-login model in the activity
     * intent, a phone number goes into the user name and focus moves to the password; without one,
     * the user name gets focus.
     */
    private static Object applyQuickLoginModelFor(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        int step = sFlowA + 23;
        sFlowB = step % 128;
        apply: {
            if (step % 2 != 0) {
                FragmentActivity activity = fragment.getActivity();
                int unreachable = 98 / 0;
                if (activity == null) {
                    break apply;
                }
            } else if (fragment.getActivity() == null) {
                break apply;
            }
            QuickLoginModel model = (QuickLoginModel) fragment.getActivity().getIntent()
                    .getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
            if (model != null) {
                int step2 = sFlowB + 121;
                sFlowA = step2 % 128;
                if (step2 % 2 == 0) {
                    model.getPhoneNum();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (model.getPhoneNum() != null) {
                    fragment.userNameInput.setText(model.getPhoneNum());
                    fragment.passwordInput.requestFocus();
                } else {
                    fragment.userNameInput.requestFocus();
                }
                // Mode 1 opens registration at once through registerButton's listener. Any other
                // mode hides the register link entirely.
                if (model.getMode() == 1) {
                    int step3 = sFlowA + 57;
                    sFlowB = step3 % 128;
                    int parity3 = step3 % 2;
                    fragment.registerButton.performClick();
                    int step4 = sFlowB + 115;
                    sFlowA = step4 % 128;
                    int parity4 = step4 % 2;
                } else {
                    fragment.registerButton.setVisibility(View.GONE);
                }
            }
        }
        int stepEnd = sFlowA + 3;
        sFlowB = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * registerButton and rootView must be bound already, so this is called from setupViews only
     * after both exist.
     */
    private void showSdkModeSubtitle() {
        int unused = 2 % 2;
        int step = sFlowB + 109;
        sFlowA = step % 128;
        int parity = step % 2;
        registerButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
        int step2 = sFlowA + 37;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Does nothing without a fragment context. The request itself and the 485 toast use the
     * context argument, while the snackbar is anchored to rootView.
     */
    final void resendActivationEmail(Context context, String account) {
        int unused = 2 % 2;
        int step = sFlowB + 91;
        sFlowA = step % 128;
        if (step % 2 == 0) {
            getContext();
            throw null;
        }
        Context fragmentContext = getContext();
        if (fragmentContext == null) {
            return;
        }
        showLoadingView(View.VISIBLE);
        SnackbarBuilder resultBar = new SnackbarBuilder(fragmentContext, rootView);
        // Every outcome hides the loading view. Success shows login_verify_email. Status 485 shows
        // a toast with the http_status_code_480 text, and -1 shows the no-network message with its
        // icon. Any other failure code shows nothing.
        HomeManager.getInstance().resendActivationEmail(context, mRegionID, account, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int additionalCode, byte[] data, Object parsedData) {
                LoginWorkerFragment.this.showLoadingView(View.GONE);
                resultBar.show(Snackbar.LENGTH_LONG,
                        LoginWorkerFragment.this.getString(R.string.login_verify_email), null);
            }

            @Override
            public void onFailure(int statusCode, int additionalCode, Exception e, Object parsedData) {
                LoginWorkerFragment.this.showLoadingView(View.GONE);
                if (statusCode == 485) {
                    Toast.makeText(context, LoginWorkerFragment.this.getString(R.string.http_status_code_480), Toast.LENGTH_LONG)
                            .show();
                } else if (statusCode == -1) {
                    resultBar.show(Snackbar.LENGTH_LONG,
                            LoginWorkerFragment.this.getString(R.string.empty_network_unavailable_message),
                            Integer.valueOf(R.drawable.no_network_toast_icon));
                }
            }
        }, this);
        int step2 = sFlowA + 75;
        sFlowB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Case 5. It sends broadcast_personal_status with the boolean under the key status through
     * LocalBroadcastManager, which reaches only receivers in this process. Without an activity it
     * only logs a warning.
     */
    private static Object sendPersonalStatusFor(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        boolean status = (Boolean) args[1];
        int unused = 2 % 2;
        Intent intent = new Intent("broadcast_personal_status");
        intent.putExtra("status", status);
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            int step = sFlowA + 13;
            sFlowB = step % 128;
            int parity = step % 2;
            Log.w("detached from activity.");
            int step2 = sFlowB + 71;
            sFlowA = step2 % 128;
            if (step2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        return null;
    }

    /**
     * Only the password and user name fields register this listener. Any other view id changes
     * nothing.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int unused = 2 % 2;
        int id = view.getId();
        if (id != R.id.password) {
            int step = sFlowA + 85;
            sFlowB = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // When the user name field gains focus, a stored snackbar is dismissed.
            if (id == R.id.user_name) {
                if (hasFocus) {
                    SnackbarBuilder bar = this.messageBar;
                    if (bar != null && bar.getSnackbar() != null) {
                        int step2 = sFlowA + 89;
                        sFlowB = step2 % 128;
                        int parity2 = step2 % 2;
                        this.messageBar.getSnackbar().dismiss();
                    }
                    // Divider heights come from CommonUtils.dispatch with 2 while the field has
                    // focus and 1 when it does not, for both the normal and the error divider.
                    rootView.findViewById(R.id.user_name_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                            Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
                    rootView.findViewById(R.id.user_name_error_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                            Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
                } else {
                    rootView.findViewById(R.id.user_name_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                            Integer.valueOf(1)}, -1099337556, 1099337559, 1)).intValue();
                    rootView.findViewById(R.id.user_name_error_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                            Integer.valueOf(1)}, -1099337556, 1099337559, 1)).intValue();
                }
            }
        } else if (hasFocus) {
            // When the password field gains focus, it gets the same snackbar dismissal and thicker
            // dividers. The show-password icon appears, and the clear icon appears only if the
            // field has text.
            SnackbarBuilder bar = this.messageBar;
            if (bar != null && bar.getSnackbar() != null) {
                int step = sFlowB + 69;
                sFlowA = step % 128;
                int parity = step % 2;
                this.messageBar.getSnackbar().dismiss();
            }
            rootView.findViewById(R.id.password_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                    Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
            rootView.findViewById(R.id.password_error_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                    Integer.valueOf(2)}, -1099337556, 1099337559, 2)).intValue();
            showPasswordButton.setVisibility(View.VISIBLE);
            if (passwordInput.getText().length() > 0) {
                int step = sFlowA + 77;
                sFlowB = step % 128;
                if (step % 2 != 0) {
                    clearPasswordButton.setVisibility(1);
                } else {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                }
            } else {
                clearPasswordButton.setVisibility(View.GONE);
            }
        } else {
            // When the password field loses focus, its dividers go back to the thin height and
            // both password icons hide.
            rootView.findViewById(R.id.password_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                    Integer.valueOf(1)}, -1099337556, 1099337559, 1)).intValue();
            rootView.findViewById(R.id.password_error_separate).getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                    Integer.valueOf(1)}, -1099337556, 1099337559, 1)).intValue();
            showPasswordButton.setVisibility(View.GONE);
            clearPasswordButton.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the profile for mCountryId. Both callbacks return at once if the fragment has lost
     * its activity, so nothing is saved in that case.
     */
    public void fetchUserProfile() {
        int unused = 2 % 2;
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int additionalCode, Exception e, Object parsedData) {
                handleProfileFailure(statusCode, additionalCode, e, (UserProfileModel) parsedData);
            }

            @Override
            public void onSuccess(int statusCode, int additionalCode, byte[] data, Object parsedData) {
                handleProfileSuccess(statusCode, additionalCode, data, (UserProfileModel) parsedData);
            }

            // While active, it enables login again and saves the profile with the raw response
            // body as a string. It then starts a profile sync, hides loading, sets loginSuccess
            // and tries resumeAfterLogin. While inactive, it only saves and syncs through the
            // application object, so no onLoginCompleted is triggered from here.
            public void handleProfileSuccess(int statusCode, int additionalCode, byte[] data, UserProfileModel model) {
                FragmentActivity activity = LoginWorkerFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                if (LoginWorkerFragment.this.isActive()) {
                    LoginWorkerFragment.access$9300(LoginWorkerFragment.this).setEnabled(true);
                    ProfileStore.saveUserDetail(activity, model, new String(data));
                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getProfileSyncHelper().sync(activity);
                    LoginWorkerFragment.this.showLoadingView(View.GONE);
                    LoginWorkerFragment.access$9800(LoginWorkerFragment.this, true);
                    LoginWorkerFragment.access$9600(LoginWorkerFragment.this);
                } else {
                    ProfileStore.saveUserDetail((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis()), model, new String(data));
                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getProfileSyncHelper()
                            .sync((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis()));
                }
            }

            // Even though the login call itself succeeded, a failed profile fetch leaves the user
            // logged out. The auth and profile stores are cleared and a guest profile is created.
            // An ORLoginActivity host is also given RESULT_CANCELED.
            public void handleProfileFailure(int statusCode, int additionalCode, Exception e, UserProfileModel model) {
                FragmentActivity activity = LoginWorkerFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                LoginWorkerFragment.access$9300(LoginWorkerFragment.this).setEnabled(true);
                Toast.makeText(activity, "Get User Profile failure. HttpStatus: " + statusCode, Toast.LENGTH_LONG).show();
                if (activity instanceof ORLoginActivity) {
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                LoginWorkerFragment.this.showLoadingView(View.GONE);
                AuthStore.clear(activity);
                ProfileStore.clear(activity);
                ProfileStore.createGuestProfile(activity);
            }
        }, null);
        int step = sFlowA + 69;
        sFlowB = step % 128;
        if (step % 2 != 0) {
            int unreachable = 85 / 0;
        }
    }

    /**
     * Case 6. After login, pendingRefresh is false while the auto-login callback and the profile
     * fetch are pending. If the profile arrives first, loginSuccess becomes true but nothing runs;
     * the auto-login callback then sets pendingRefresh true and this call runs onLoginCompleted.
     * In the other order, the profile result makes the second call run it.
     */
    private static Object resumeAfterLoginFor(Object[] args) {
        LoginWorkerFragment fragment = (LoginWorkerFragment) args[0];
        int unused = 2 % 2;
        if (fragment.pendingRefresh) {
            int flow = sFlowA;
            int step = flow + 95;
            sFlowB = step % 128;
            int parity = step % 2;
            if (fragment.loginSuccess) {
                flow += 3;
                sFlowB = flow % 128;
                int parity2 = flow % 2;
                fragment.onLoginCompleted();
                int step2 = sFlowB + 33;
                sFlowA = step2 % 128;
                int parity3 = step2 % 2;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int unused = 2 % 2;
        // Every result first enables loginButton, which may still be disabled from a request sent
        // before the other screen opened.
        Button button = this.loginButton;
        if (button != null) {
            button.setEnabled(true);
        }
        // Request 1 is the register screen. A cancel that carries phoneNum fills the user name and
        // moves focus to the password.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                int step = sFlowA + 7;
                sFlowB = step % 128;
                int parity = step % 2;
                if (!StringUtils.isNullOrEmpty(data.getStringExtra("phoneNum"))) {
                    this.userNameInput.setText(data.getStringExtra("phoneNum"));
                    this.passwordInput.requestFocus();
                    this.passwordInput.setFocusable(true);
                    this.passwordInput.setFocusableInTouchMode(true);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // A successful phone-only registration closes this screen with RESULT_OK instead
                // of filling the form.
                if (getArguments() != null) {
                    int step = sFlowA + 23;
                    sFlowB = step % 128;
                    if (step % 2 != 0) {
                        boolean phoneOnly = getArguments().getBoolean("registerPhoneOnly");
                        int unreachable = 12 / 0;
                        if (phoneOnly) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().onBackPressed();
                            return;
                        }
                    } else if (getArguments().getBoolean("registerPhoneOnly")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().onBackPressed();
                        return;
                    }
                }
                if (data != null) {
                    // Email takes priority over userName as the value for the user name field.
                    if (!TextUtils.isEmpty(data.getStringExtra("email"))) {
                        int step = sFlowA + 43;
                        sFlowB = step % 128;
                        if (step % 2 != 0) {
                            this.userNameInput.setText(data.getStringExtra("email"));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        this.userNameInput.setText(data.getStringExtra("email"));
                    } else if (!TextUtils.isEmpty(data.getStringExtra("userName"))) {
                        this.userNameInput.setText(data.getStringExtra("userName"));
                    }
                    // The key of the password extra is built by decodeString. The password field
                    // is filled only when that extra is non-empty.
                    int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decodeString(null, offset, encoded, null, decoded);
                    if (!TextUtils.isEmpty(data.getStringExtra(((String) decoded[0]).intern()))) {
                        TextInputEditText input = this.passwordInput;
                        int offset2 = TextUtils.lastIndexOf("", '0') + 128;
                        byte[] encoded2 = {};
                        Object[] decoded2 = new Object[1];
                        decodeString(null, offset2, encoded2, null, decoded2);
                        input.setText(data.getStringExtra(((String) decoded2[0]).intern()));
                    }
                    this.passwordInput.requestFocus();
                    this.passwordInput.setFocusable(true);
                    this.passwordInput.setFocusableInTouchMode(true);
                    TextInputEditText input = this.passwordInput;
                    input.setSelection(input.getText().length());
                    // The success snackbar appears only when data came back. A RESULT_OK with no
                    // data changes nothing but the button state.
                    new SnackbarBuilder(getContext(), rootView).setBackground(R.color.br)
                            .show(Snackbar.LENGTH_LONG, getString(R.string.register_alert_successful),
                            Integer.valueOf(R.drawable.success_toast_icon));
                }
            }
        } else if (requestCode == 2) {
            // Request 2 is the forgot-password screen. With data, the user name gets phoneNum and
            // then email if that is non-empty. The password comes from the extra whose key
            // decodeString builds, and the login button is clicked so the new password is tried at
            // once.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int step = sFlowB + 25;
                    sFlowA = step % 128;
                    if (step % 2 == 0) {
                        this.userNameInput.setText(data.getStringExtra("phoneNum"));
                        boolean emailEmpty = TextUtils.isEmpty(data.getStringExtra("email"));
                        int unreachable = 41 / 0;
                        if (!emailEmpty) {
                            this.userNameInput.setText(data.getStringExtra("email"));
                        }
                    } else {
                        this.userNameInput.setText(data.getStringExtra("phoneNum"));
                        if (!TextUtils.isEmpty(data.getStringExtra("email"))) {
                            this.userNameInput.setText(data.getStringExtra("email"));
                        }
                    }
                    TextInputEditText input = this.passwordInput;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
                    byte[] encoded = {};
                    Object[] decoded = new Object[1];
                    decodeString(null, offset, encoded, null, decoded);
                    input.setText(data.getStringExtra(((String) decoded[0]).intern()));
                    this.passwordInput.requestFocus();
                    this.passwordInput.setFocusable(true);
                    this.passwordInput.setFocusableInTouchMode(true);
                    TextInputEditText focusedInput = this.passwordInput;
                    focusedInput.setSelection(focusedInput.getText().toString().length());
                    this.loginButton.performClick();
                } else {
                    // A RESULT_OK without data only shows the forgot-password success message.
                    new SnackbarBuilder(getContext(), rootView).setBackground(R.color.br)
                            .show(Snackbar.LENGTH_LONG, getString(R.string.login_forget_password_success_desc), null);
                }
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // A successful verify-account result (request 3) calls onLoginCompleted directly,
            // without checking pendingRefresh or loginSuccess.
            onLoginCompleted();
        } else if (requestCode == 4) {
            // Request 4 stores credentials only when the result is OK, both fields exist with text
            // objects, and login auth is enabled. The password is encrypted with PasswordCipher,
            // and nothing is stored if encryption returns null.
            saveCredentials: {
                if (resultCode == Activity.RESULT_OK && this.passwordInput != null) {
                    int step = sFlowB + 73;
                    sFlowA = step % 128;
                    if (step % 2 == 0) {
                        TextInputEditText input = this.userNameInput;
                        int unreachable = 67 / 0;
                        if (input == null) {
                            break saveCredentials;
                        }
                    } else if (this.userNameInput == null) {
                        break saveCredentials;
                    }
                    if (new SettingManager((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis()))
                            .isLoginAuthEnabled() && this.passwordInput.getText() != null
                            && this.userNameInput.getText() != null) {
                        String password = this.passwordInput.getText().toString();
                        String userName = this.userNameInput.getText().toString();
                        String encryptedPassword = new PasswordCipher((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                                -2146534999, 2146535001, (int) System.currentTimeMillis())).encrypt(password);
                        if (encryptedPassword != null) {
                            AuthStore.setUserName(userName);
                            AuthStore.setEncryptedPassword(encryptedPassword);
                            AuthStore.save(getContext());
                        }
                        // The biometric entry is rebuilt so the icon can appear now that
                        // credentials exist.
                        setupBiometricLogin();
                        int step2 = sFlowA + 35;
                        sFlowB = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                }
            }
            // For request 4, resume is attempted whatever the result code.
            dispatch(new Object[]{this}, -2077309675, 2077309681, System.identityHashCode(this));
        } else if (!FacebookLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            // Codes that FacebookLoginHelper does not handle go to the superclass. A handled
            // Facebook result sets pendingRefresh true and then attempts resume.
            super.onActivityResult(requestCode, resultCode, data);
            int step = sFlowB + 117;
            sFlowA = step % 128;
            int parity = step % 2;
        } else {
            pendingRefresh = true;
            dispatch(new Object[]{this}, -2077309675, 2077309681, System.identityHashCode(this));
        }
    }

    /**
     * Runs LazyLoadFragment's load first, then reads the quick-login model. getActivity() is used
     * without a null check, so this must be called while attached.
     */
    @Override
    public void loadData() {
        int unused = 2 % 2;
        int step = sFlowB + 57;
        sFlowA = step % 128;
        int parity = step % 2;
        super.loadData();
        quickLoginModel = (QuickLoginModel) getActivity().getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
        int step2 = sFlowB + 55;
        sFlowA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Only advances the step counters; visibility changes have no other effect on this screen.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        int unused = 2 % 2;
        int step = sFlowB + 35;
        sFlowA = step % 128;
        int parity = step % 2;
    }

    /**
     * Named entry for dispatch case 4.
     */
    private void applyQuickLoginModel() {
        dispatch(new Object[]{this}, -1798715176, 1798715180, System.identityHashCode(this));
    }

    /**
     * Named entry for dispatch case 5, with the status boxed into args[1].
     */
    private void broadcastPersonalStatus(boolean status) {
        dispatch(new Object[]{this, Boolean.valueOf(status)}, 1444714450, -1444714445,
                System.identityHashCode(this));
    }

    /**
     * Named entry for dispatch case 6.
     */
    private void resumeAfterLogin() {
        dispatch(new Object[]{this}, -2077309675, 2077309681, System.identityHashCode(this));
    }

    /**
     * Dispatch case 3; returns clearPasswordButton.
     */
    static ImageView access$10600(LoginWorkerFragment fragment) {
        return (ImageView) dispatch(new Object[]{fragment}, -1895045371, 1895045374,
                (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 0, the default; returns rootView.
     */
    static View access$10700(LoginWorkerFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -699778595, 699778595,
                (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 2; returns rootView.
     */
    static View access$10800(LoginWorkerFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -151731176, 151731178,
                (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 1; returns requestFromOpenJob.
     */
    static boolean access$10900(LoginWorkerFragment fragment) {
        return (Boolean) dispatch(new Object[]{fragment}, 816062334, -816062333,
                (int) System.currentTimeMillis());
    }

    /**
     * Called by resumeAfterLoginFor once both flags are set, and directly after a successful
     * verify-account result.
     */
    protected abstract void onLoginCompleted();

    /**
     * Response handler passed to performUserLogin. It holds the fragment, the host activity taken
     * when the request was sent, and the password text.
     */
    public static class LoginWorkerFragment$4 implements IResponseHandler {
        /**
         * Step counters for this handler. Every write is a sum reduced modulo 128.
         */
        private static int stateCounterA = 0;
        private static int stateCounterB = 1;
        private static int callCounter = 1;
        private static int sequenceCounter = 0;
        // Key table used by decryptString
        private static int[] cipherTable = {-1920089211, 1967724959, -79747804, 800423267, 1389964397, 1222916772, -483448708, -456114982, 568637994, -1371427440, 1881064550, -1435651071, 1840766270, 1505614409, 1272798410, 1583152874, -1108338755, -13617738};

        final LoginWorkerFragment loginFragment;

        /**
         * Used by the auto-login callback to save the Smart Lock user name, even if the fragment
         * has since lost its activity.
         */
        final FragmentActivity activity;

        /**
         * Holds the plain password text from the login click. handleLoginSuccess encrypts it with
         * PasswordCipher before storing it.
         */
        final String encryptedKey;

        LoginWorkerFragment$4(LoginWorkerFragment loginWorkerFragment, FragmentActivity fragmentActivity, String key) {
            this.loginFragment = loginWorkerFragment;
            this.activity = fragmentActivity;
            this.encryptedKey = key;
        }

        // Decodes an encoded string constant and stores it in out[0]
        private static void decryptString(int outputLength, int[] encoded, Object[] out) {
            int parity = 2 % 2;
            // CipherState carries the block index and the two 32-bit halves. output has two chars
            // per encoded int.
            CipherState ref = new CipherState();
            char[] block = new char[4];
            char[] output = new char[(encoded.length * 2)];
            int[] table = cipherTable;
            if (table != null) {
                int[] cloned = new int[table.length];
                for (int i = 0; i < cloned.length; i++) {
                    cloned[i] = AVMDLTaskEventID.d(table[i]);
                }
                table = cloned;
            }
            int[] shifted = new int[table.length];
            int[] source = cipherTable;
            if (source != null) {
                int[] cloned2 = new int[source.length];
                for (int i2 = 0; i2 < cloned2.length; i2++) {
                    cloned2[i2] = AVMDLTaskEventID.d(source[i2]);
                }
                source = cloned2;
            }
            // shifted receives the mapped key table, which must have at least 18 entries: the
            // rounds read indices 0 to 15 and the finish reads 16 and 17.
            System.arraycopy(source, 0, shifted, 0, shifted.length);
            ref.index = 0;
            while (ref.index < encoded.length) {
                int next = stateCounterB + 79;
                stateCounterA = next % 128;
                int nextParity = next % 2;
                // Each int yields two 16-bit chars, high half first. encoded[index] and
                // encoded[index+1] therefore become the left and right halves, and the array must
                // hold pairs.
                block[0] = (char) (encoded[ref.index] >> 16);
                block[1] = (char) encoded[ref.index];
                block[2] = (char) (encoded[ref.index + 1] >> 16);
                block[3] = (char) encoded[ref.index + 1];
                ref.left = (block[0] << 16) + block[1];
                ref.right = (block[2] << 16) + block[3];
                // CipherState.permuteKeys reorders the key copy before the rounds and again after
                // each block.
                CipherState.permuteKeys(shifted);
                // Sixteen rounds. Each one XORs the current key entry into left, lets
                // CipherMath.mix combine the substituted left with the state into temp, then moves
                // right to left and temp to right.
                for (int i3 = 0; i3 < 16; i3++) {
                    int next2 = stateCounterB + 7;
                    stateCounterA = next2 % 128;
                    int nextParity2 = next2 % 2;
                    ref.left ^= shifted[i3];
                    int temp = CipherMath.mix(ref, CipherState.substitute(ref.left), ref, ref);
                    ref.left = ref.right;
                    ref.right = temp;
                }
                // The swap undoes the exchange from the last round before the final two key
                // entries are XORed in.
                int temp2 = ref.left;
                ref.left = ref.right;
                ref.right = temp2;
                ref.right ^= shifted[16];
                ref.left ^= shifted[17];
                int high = ref.left;
                int low = ref.right;
                // The halves are split back into four chars and written at output positions
                // index*2 to index*2+3. advanceBlock then moves the index on.
                block[0] = (char) (ref.left >>> 16);
                block[1] = (char) ref.left;
                block[2] = (char) (ref.right >>> 16);
                block[3] = (char) ref.right;
                CipherState.permuteKeys(shifted);
                output[ref.index * 2] = block[0];
                output[(ref.index * 2) + 1] = block[1];
                output[(ref.index * 2) + 2] = block[2];
                output[(ref.index * 2) + 3] = block[3];
                StickyHeaderItemDecorationKt.advanceBlock(ref, ref);
            }
            // Only the first outputLength chars become the string, which drops any padding left in
            // the last block.
            out[0] = new String(output, 0, outputLength);
        }

        @Override
        public void onSuccess(int operationId, int resultCode, byte[] data, Object rawData) {
            int parity = 2 % 2;
            int next = sequenceCounter + 109;
            callCounter = next % 128;
            int nextParity = next % 2;
            // rawData is cast to OAuthModel, so a response of another type fails here before any
            // state changes.
            handleLoginSuccess(operationId, resultCode, data, (OAuthModel) rawData);
            if (nextParity == 0) {
                throw null;
            }
            int next2 = sequenceCounter + 53;
            callCounter = next2 % 128;
            int nextParity2 = next2 % 2;
        }

        /**
         * Returns without an activity. Otherwise it saves the profile store and hides loading. An
         * active fragment gets the full post-login sequence; an inactive one only fetches the
         * profile.
         */
        public void handleLoginSuccess(int operationId, int resultCode, byte[] data, OAuthModel model) {
            int parity = 2 % 2;
            FragmentActivity hostActivity = this.loginFragment.getActivity();
            if (hostActivity == null) {
                return;
            }
            ProfileStore.save(hostActivity);
            this.loginFragment.showLoadingView(View.GONE);
            if (this.loginFragment.isActive()) {
                // Loads the POI categories for the current region after login.
                BookmarkWidgetHelper.loadPoiCategories(LoginWorkerFragment.access$10400(this.loginFragment));
                this.loginFragment.showLoadingView(View.GONE);
                // pendingRefresh must be false before auto login starts, so the profile result
                // alone cannot trigger onLoginCompleted.
                LoginWorkerFragment.access$9400(this.loginFragment, false);
                String userName = LoginWorkerFragment.access$9900(this.loginFragment).getText().toString();
                // Auto login uses the user name and password as they are in the fields now. Its
                // callback records the Smart Lock user name, sets pendingRefresh true and tries
                // resume, returning Unit.
                AutoLoginManager.getInstance().autoLogin(hostActivity, userName, LoginWorkerFragment.access$10300(this.loginFragment).getText().toString(), () -> {
                    int lambdaParity = 2 % 2;
                    int lambdaNext = callCounter + 77;
                    sequenceCounter = lambdaNext % 128;
                    if (lambdaNext % 2 != 0) {
                        ProfileStore.setSmartLockUsername(userName);
                        ProfileStore.save(this.activity);
                        LoginWorkerFragment.access$9400(this.loginFragment, true);
                    } else {
                        ProfileStore.setSmartLockUsername(userName);
                        ProfileStore.save(this.activity);
                        LoginWorkerFragment.access$9400(this.loginFragment, true);
                    }
                    LoginWorkerFragment.access$9600(this.loginFragment);
                    Unit unit = Unit.INSTANCE;
                    int lambdaNext2 = callCounter + 13;
                    sequenceCounter = lambdaNext2 % 128;
                    int lambdaNextParity = lambdaNext2 % 2;
                    return unit;
                });
                // The application's onUserLoggedIn runs only when requestFromOpenJob (dispatch
                // case 1) is false.
                if (!(Boolean) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, 816062334, -816062333, (int) System.currentTimeMillis())) {
                    int next = callCounter + 123;
                    sequenceCounter = next % 128;
                    int nextParity = next % 2;
                    ((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).onUserLoggedIn();
                }
                // The analytics label combines region, language and app version. A tracking error
                // is logged and does not stop the login.
                try {
                    AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPLOGIN.getGaTagName(), "CityID:" + LoginWorkerFragment.access$7200(this.loginFragment) + ", Sr:OR count; Lang:" + hostActivity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                Validator.getInstance(hostActivity).clearHistory();
                // The profile fetch sets loginSuccess and leads, with the auto-login callback, to
                // onLoginCompleted.
                this.loginFragment.fetchUserProfile();
                // With login auth enabled, the password text is encrypted and stored with the user
                // name for biometric login. Nothing is stored when encryption returns null.
                if (new SettingManager((NorviTixApplication) NorviTixApplication.dispatchStatic(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).isLoginAuthEnabled()) {
                    String encryptedPassword = new PasswordCipher(hostActivity).encrypt(this.encryptedKey);
                    if (encryptedPassword != null) {
                        AuthStore.setUserName(userName);
                        AuthStore.setEncryptedPassword(encryptedPassword);
                        AuthStore.save(this.loginFragment.getContext());
                    }
                }
                // Broadcasts personal status true through dispatch case 5.
                LoginWorkerFragment.access$10500(this.loginFragment, true);
            } else {
                this.loginFragment.fetchUserProfile();
            }
            int tail = sequenceCounter + 39;
            callCounter = tail % 128;
            int tailParity = tail % 2;
        }

        @Override
        public void onFailure(int operationId, int resultCode, Exception exception, Object rawData) {
            int parity = 2 % 2;
            int next = callCounter + 93;
            sequenceCounter = next % 128;
            int nextParity = next % 2;
            // rawData is cast to OAuthModel as in onSuccess.
            handleLoginFailure(operationId, resultCode, exception, (OAuthModel) rawData);
            if (nextParity != 0) {
                throw null;
            }
            int next2 = callCounter + 93;
            sequenceCounter = next2 % 128;
            if (next2 % 2 != 0) {
                throw null;
            }
        }

        /**
         * Returns without an activity. Otherwise it hides loading and enables the login button,
         * then maps operationId to a screen, a field error or a snackbar.
         */
        public void handleLoginFailure(int operationId, int resultCode, Exception exception, OAuthModel model) {
            int parity = 2 % 2;
            int next = sequenceCounter + 11;
            callCounter = next % 128;
            int nextParity = next % 2;
            FragmentActivity hostActivity = this.loginFragment.getActivity();
            if (hostActivity == null) {
                return;
            }
            this.loginFragment.showLoadingView(View.GONE);
            LoginWorkerFragment.access$9300(this.loginFragment).setEnabled(true);
            // The snackbar is anchored to rootView (dispatch case 2), with white text on the red
            // error colour. Only case 481 shows it.
            View view = (View) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, -151731176, 151731178, (int) System.currentTimeMillis());
            SnackbarBuilder make = new SnackbarBuilder(hostActivity, view).setTextColor(R.color.w).setBackground(R.color.red_error_bg);
            // Status 491 opens VerifyAccountActivity. The password goes under the key that
            // decryptString builds, the user name goes under phone, and the result returns as
            // request 3.
            if (operationId == 491) {
                Intent intent = new Intent(hostActivity, VerifyAccountActivity.class);
                int nameLength = ImageFormat.getBitsPerPixel(0) + 9;
                int[] encodedName = {815517021, -1757090904, -2137926099, 685685456};
                Object[] decoded = new Object[1];
                decryptString(nameLength, encodedName, decoded);
                intent.putExtra(((String) decoded[0]).intern(), LoginWorkerFragment.access$10300(this.loginFragment).getText().toString());
                intent.putExtra("phone", LoginWorkerFragment.access$9900(this.loginFragment).getText().toString());
                this.loginFragment.startActivityForResult(intent, 3);
            } else {
                int counter = sequenceCounter;
                int next2 = counter + 33;
                callCounter = next2 % 128;
                // The code compared here depends on the parity of next2. When the comparison
                // fails, the else branch shows the http_status_code_496 text under the user name
                // field.
                if (next2 % 2 == 0 ? operationId != 30041 : operationId != 496) {
                    // Code 499 skips every field message; only the store reset below runs.
                    if (operationId != 499) {
                        counter += 105;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            // throws ArithmeticException
                            int trap = 32 / 0;
                        }
                        switch (operationId) {
                            // 479 is shown under the password field and sets inputErrorFlag.
                            case 479: {
                                LoginWorkerFragment.access$10200(this.loginFragment, true);
                                String string = this.loginFragment.getString(R.string.http_status_code_479);
                                LoginWorkerFragment.access$8300(this.loginFragment).findViewById(R.id.password_separate).setVisibility(View.GONE);
                                LoginWorkerFragment.access$9100(this.loginFragment).setVisibility(View.VISIBLE);
                                LoginWorkerFragment.access$8400(this.loginFragment).setText(string);
                                break;
                            }
                            // 480, 482 and 483 each show their own string under the user name
                            // field.
                            case 480: {
                                String string = this.loginFragment.getString(R.string.http_status_code_480);
                                LoginWorkerFragment.access$8600(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                                LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(View.VISIBLE);
                                LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                                break;
                            }
                            // 481 shows an indefinite snackbar with a resend action that mails the
                            // user name field's current text. The builder is stored so later input
                            // events can dismiss it.
                            case 481: {
                                LoginWorkerFragment.access$10200(this.loginFragment, true);
                                String string = this.loginFragment.getString(R.string.http_status_code_481);
                                LoginWorkerFragment.access$9500(this.loginFragment, make);
                                make.setAction(R.string.login_resend_email, clicked -> {
                                    int clickParity = 2 % 2;
                                    int clickNext = sequenceCounter + 89;
                                    callCounter = clickNext % 128;
                                    int clickNextParity = clickNext % 2;
                                    LoginWorkerFragment fragment = this.loginFragment;
                                    if (clickNextParity == 0) {
                                        LoginWorkerFragment.access$9700(fragment, hostActivity, LoginWorkerFragment.access$9900(fragment).getText().toString());
                                        throw null;
                                    }
                                    LoginWorkerFragment.access$9700(fragment, hostActivity, LoginWorkerFragment.access$9900(fragment).getText().toString());
                                });
                                make.show(Snackbar.LENGTH_INDEFINITE, string, Integer.valueOf(R.drawable.common_toast_error));
                                break;
                            }
                            case 482: {
                                String string = this.loginFragment.getString(R.string.http_status_code_482);
                                LoginWorkerFragment.access$8800(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                                LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(View.VISIBLE);
                                LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                                break;
                            }
                            case 483: {
                                String string = this.loginFragment.getString(R.string.http_status_code_483);
                                LoginWorkerFragment.access$8900(this.loginFragment).findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                                LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(View.VISIBLE);
                                LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                                break;
                            }
                            // Codes 0 and -1 show the general network text. Any other code is
                            // formatted into empty_api_error_message, so 500 gives that template
                            // filled with 500. Either way it appears under the password field.
                            default: {
                                String string = this.loginFragment.getString(R.string.empty_api_error_message, Integer.valueOf(operationId));
                                String message = operationId == 0 || operationId == -1 ? this.loginFragment.getString(R.string.general_network_error) : string;
                                LoginWorkerFragment.access$9000(this.loginFragment).findViewById(R.id.password_separate).setVisibility(View.GONE);
                                LoginWorkerFragment.access$9100(this.loginFragment).setVisibility(View.VISIBLE);
                                LoginWorkerFragment.access$8400(this.loginFragment).setText(message);
                                int next3 = sequenceCounter + 9;
                                callCounter = next3 % 128;
                                int nextParity3 = next3 % 2;
                                break;
                            }
                        }
                    }
                } else {
                    // Shows the 496 string under the user name field, reaching rootView through
                    // the default dispatch case.
                    String string = this.loginFragment.getString(R.string.http_status_code_496);
                    ((View) LoginWorkerFragment.dispatch(new Object[]{this.loginFragment}, -699778595, 699778595, (int) System.currentTimeMillis())).findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                    LoginWorkerFragment.access$8200(this.loginFragment).setVisibility(View.VISIBLE);
                    LoginWorkerFragment.access$8700(this.loginFragment).setText(string);
                }
            }
            // Every failure that gets past the activity check, including 491 and 499, clears the
            // auth and profile stores and creates a guest profile.
            AuthStore.clear(hostActivity);
            ProfileStore.clear(hostActivity);
            ProfileStore.createGuestProfile(hostActivity);
        }
    }
}
