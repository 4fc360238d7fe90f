/*
 * Runs the last step of a phone sign-up, where the user enters a user name, password, email and,
 * when the arguments ask for it, a full name. The next button validates every field locally, then
 * sends them through AccountManager.performUserLogin. On success the fragment stores the account,
 * fetches the profile and may start a biometric step. It then either opens EditProfileActivity or
 * hands the credentials back to the host activity and closes it. Handlers are reached through the
 * static dispatch switch, and nested listeners reach private state through the access$ helpers.
 * Listeners and validators use the view fields, so initView must run before any of them.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.zzi;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.ss.ttvideoengine.TTVideoEngineLooperThread;

import java.util.ArrayList;
import java.util.List;

import unnamed.DecodeState;
import unnamed.SpanUtils;
import unnamed.PasswordCipher;
import unnamed.QuickLoginModel;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import unnamed.LoginSecurityUtils;
import unnamed.UrlOpener;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Builds on NorviTixSuperFragment, which supplies rootView, mRegionID, mCountryId, isActive and
 * the loading dialog that the code below uses.
 */
public class PhoneRegisterInputUserInfoFragment extends NorviTixSuperFragment {

    /**
     * Request code for EditProfileActivity; onActivityResult matches it to finish the flow through
     * case 1.
     */
    public static final int FLAG_ENABLED = 1;
    /**
     * Read and written only through access$10400 and access$10700.
     */
    boolean loginInProgress = false;
    View emailSeparate;
    private ViewGroup emailLayout;
    ViewGroup emailErrorLayout;
    private TextView emailErrorText;
    private TextView fullNameErrorText;
    private View userNameContainer;
    private TextView tcTextView;
    /**
     * Starts empty, is replaced by the "clientkey" argument, and in quick-login mode by
     * getBizService; sent as the client key in performUserLogin.
     */
    private String clientKey = "";
    /**
     * Filled from the server's OAuthModel through case 7, saved to ProfileStore and copied into
     * the result intent by case 1.
     */
    private boolean isNewUser;
    /**
     * Comes from the "userInfoSupplementRequired" argument; when true the full-name row is shown
     * and validated, the full name is sent, and the supplement account type is used.
     */
    private boolean requiresUserInfoSupplement = false;
    private TextView subTitleText;
    private View fullNameSeparate;
    private ViewGroup fullNameLayout;
    ViewGroup fullNameErrorLayout;
    private TextView userNameErrorText;
    private TextView passwordErrorText;
    private TextInputEditText userNameInput;
    TextInputEditText passwordInput;
    private TextInputEditText emailInput;
    private TextInputEditText fullNameInput;
    ImageView clearRecentIcon;
    ImageView showPasswordIcon;
    protected Button nextButton;
    /**
     * Set by loadUserProfile before the profile request, and later passed by proceedAfterLogin to
     * openEditProfile.
     */
    private OAuthModel pendingModel;
    /**
     * Non-null in quick-login mode: the user-name rows are hidden, user-name checks are skipped,
     * the email is prefilled and case 1 reports isBizRegister as true.
     */
    private QuickLoginModel quickLoginModel = null;
    /**
     * Fixed inputs read by decodeString alongside the argument values.
     */
    private static int decodeKeyB = 694334414;
    private static int decodeKeyD = 773641105;
    private static int decodeKeyE = 1583794818;
    private static byte[] byteKeyTable = {-109, 87, -59, 41, -105, 58, -30, -70};

    private static short[] shortKeyTable;

    // Routes to one of the handlers below according to the selector arguments.
    public static Object dispatch(Object args[], int flags, int size, int size2) {
        int notSize = ~size;
        int notFlags = ~flags;
        int notSize2 = ~size2;
        Object result;
        // Per bit, this mix of products and bitwise terms always works out to flags + size with
        // int wraparound, and size2 cancels out. Callers may therefore pass any value there, such
        // as an identity hash, the clock or an error code. Example: 632032258 + (-632032255) = 3
        // selects proceedAfterLogin, while -211965567 + 211965567 = 0 matches no case and falls to
        // handleLoginError.
        switch (flags * 495 + size * -493 + (flags | notSize) * -988 + (size | notFlags | notSize2) * 494
                + (~(flags | size) | (~(notSize2 | size) | ~(notSize | notFlags))) * 494) {
            // Case 1 returns the entered credentials to the calling activity as RESULT_OK and
            // closes it. isNewUser and the quick-login flag must already be set, because they are
            // copied here.
            case 1: {
                // Reached with a sum of 1, from proceedAfterLogin, refreshDispatch or
                // onActivityResult; the input fields must already be bound by initView.
                PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
                Intent intent = new Intent();
                // The name and password are written to ProfileStore as well as to the intent, so
                // the caller can read them either way.
                ProfileStore.setUsername(fragment.userNameInput.getText().toString());
                ProfileStore.setTemporaryRegisterUserPassword(fragment.passwordInput.getText().toString());
                intent.putExtra("userName", fragment.userNameInput.getText().toString());
                // These values come from runtime calls and are fed to decodeString; the interned
                // text it returns becomes the extra key for the password.
                byte keyByte = (byte) TextUtils.getTrimmedLength("");
                int offset = View.getDefaultSize(0, 0) - 1996781736;
                int length = -1887050055 + (ViewConfiguration.getPressedStateDuration() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int key = -75 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                short keyShort = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 126);
                Object[] decoded = new Object[1];
                decodeString(keyByte, offset, length, key, keyShort, decoded);
                intent.putExtra(((String) decoded[0]).intern(), fragment.passwordInput.getText().toString());
                // isNewUser holds whatever case 7 stored after the server reply; if no reply set
                // it, the field default of false is sent.
                intent.putExtra("isNewUser", fragment.isNewUser);
                // isBizRegister is true exactly when the arguments carried a quick-login model.
                intent.putExtra("isBizRegister", fragment.quickLoginModel != null);
                // getActivity must be non-null here; finishing the host also ends this fragment.
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
                result = null;
                break;
            }
            // Sum 2, used by access$11100 when the full-name watcher restores the separator.
            case 2:
                result = getScheduleView(args);
                break;
            // Sum 3, from dispatchPlain, access$10300 and onActivityResult for request 30101.
            case 3:
                result = proceedAfterLogin(args);
                break;
            // Sum 4, from access$10200 and dispatchBoolean; the result is a Boolean that the
            // callers unbox.
            case 4:
                result = validateAll(args);
                break;
            // Sum 5, from access$10900 with an OAuthModel in args[1].
            case 5:
                result = handleLoginModel(args);
                break;
            // Sum 6, from access$10800.
            case 6:
                result = getFullNameErrorText(args);
                break;
            // Sum 7, from access$11000 and the registration success handler; it returns the stored
            // Boolean.
            case 7:
                result = setNewUserFlag(args);
                break;
            // Sum 8, from initView and dispatchPercent, to attach the input listeners.
            case 8:
                result = attachListeners(args);
                break;
            // Any unmatched sum lands here, and callers use sum 0 with the error code in args[1].
            default:
                result = handleLoginError(args);
                break;
        }
        // Void handlers yield null; only the callers of cases 2, 4, 6 and 7 cast the result.
        return result;
    }

    /**
     * The access$ helpers are static bridges that let the nested listener classes read or call
     * private members.
     */
    static QuickLoginModel access$7200(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.quickLoginModel;
    }

    static ImageView access$8200(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.clearRecentIcon;
    }

    static ImageView access$8300(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.showPasswordIcon;
    }

    /**
     * Several helpers under different names return the same rootView.
     */
    static View access$8400(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$8500(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$8600(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$8700(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static ViewGroup access$8800(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.emailErrorLayout;
    }

    static View access$8900(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.emailSeparate;
    }

    static View access$9000(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static ViewGroup access$9100(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.fullNameErrorLayout;
    }

    static TextView access$9200(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.emailErrorText;
    }

    static View access$9300(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9400(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9500(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9600(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9700(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9800(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    static View access$9900(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Starts the network call; the next button calls it only after validateAll passes.
     */
    static void access$10000(PhoneRegisterInputUserInfoFragment fragment) {
        fragment.performRegister();
    }

    static boolean access$10100(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.isNewUser;
    }

    /**
     * Sum 1100652631 + (-1100652627) = 4, so this runs validateAll and returns true only when no
     * field has an error.
     */
    static boolean access$10200(PhoneRegisterInputUserInfoFragment fragment) {
        return (Boolean) dispatch(new Object[]{fragment}, 1100652631, -1100652627, System.identityHashCode(fragment));
    }

    /**
     * Sum 3 runs proceedAfterLogin.
     */
    static void access$10300(PhoneRegisterInputUserInfoFragment fragment) {
        dispatch(new Object[]{fragment}, 632032258, -632032255, System.identityHashCode(fragment));
    }

    static boolean access$10400(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.loginInProgress;
    }

    static TextInputEditText access$10500(PhoneRegisterInputUserInfoFragment fragment) {
        return fragment.passwordInput;
    }

    /**
     * Sum 0 reaches handleLoginError; errorCode travels as args[1], and its copy in size2 has no
     * effect on the switch.
     */
    static void access$10600(PhoneRegisterInputUserInfoFragment fragment, int errorCode) {
        dispatch(new Object[]{fragment, Integer.valueOf(errorCode)}, -211965567, 211965567, errorCode);
    }

    /**
     * Returns the value just stored, the way an assignment expression does.
     */
    static boolean access$10700(PhoneRegisterInputUserInfoFragment fragment, boolean loginInProgress) {
        fragment.loginInProgress = loginInProgress;
        return loginInProgress;
    }

    /**
     * Sum 6 returns fullNameErrorText.
     */
    static TextView access$10800(PhoneRegisterInputUserInfoFragment fragment) {
        return (TextView) dispatch(new Object[]{fragment}, -564068596, 564068602, (int) System.currentTimeMillis());
    }

    /**
     * Sum 5 runs onLoginSuccess with the given model.
     */
    static void access$10900(PhoneRegisterInputUserInfoFragment fragment, OAuthModel model) {
        dispatch(new Object[]{fragment, model}, 1232994943, -1232994938, (int) System.currentTimeMillis());
    }

    /**
     * Sum 7 stores newUser in isNewUser and returns it.
     */
    static boolean access$11000(PhoneRegisterInputUserInfoFragment fragment, boolean newUser) {
        return (Boolean) dispatch(new Object[]{fragment, Boolean.valueOf(newUser)}, -1375514603, 1375514610,
                (int) System.currentTimeMillis());
    }

    /**
     * Sum 2 returns fullNameSeparate, which the full-name watcher shows again.
     */
    static View access$11100(PhoneRegisterInputUserInfoFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, -1900532476, 1900532478, (int) System.currentTimeMillis());
    }

    /**
     * Continues after the profile step: with "isMustInputMoreInfo" set it opens
     * EditProfileActivity, whose result comes back to onActivityResult as FLAG_ENABLED; otherwise
     * it goes straight to case 1.
     */
    private static Object proceedAfterLogin(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        if (fragment.getArguments() != null) {
            boolean key = fragment.getArguments().getBoolean("isMustInputMoreInfo", false);
            if (key) {
                // On the shown paths loadUserProfile has already stored pendingModel, and
                // openEditProfile reads its userName.
                fragment.openEditProfile(fragment.pendingModel);
            } else {
                // Sum 1 runs case 1, which returns RESULT_OK and finishes the activity.
                dispatch(new Object[]{fragment}, 1280333754, -1280333753, System.identityHashCode(fragment));
            }
        } else {
            // Without arguments there is no extra step, so the flow ends directly.
            dispatch(new Object[]{fragment}, 1280333754, -1280333753, System.identityHashCode(fragment));
        }
        return null;
    }

    /**
     * Each validator runs before the results are combined, so a single tap refreshes the error row
     * of every field.
     */
    private static Object validateAll(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        boolean userNameError = fragment.validateUserName();
        boolean passwordError = fragment.validatePassword();
        // Each validator returns true on error, so the result is true only when all four return
        // false. Example: a valid name with password "abc" gives passwordError true and a result
        // of false.
        boolean emailError = fragment.bindEmailError();
        // Returns false without checking anything when no full name is required.
        boolean supplementError = fragment.validateSupplement();
        boolean flag1 = false;
        if (!userNameError && !passwordError && !emailError && !supplementError) {
            flag1 = true;
        }
        return flag1;
    }

    /**
     * Needs the views bound in initView; each call adds another set of listeners, because
     * addTextChangedListener keeps earlier watchers.
     */
    private static Object attachListeners(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        fragment.passwordInput.addTextChangedListener(new PhoneRegisterInputUserInfoFragment$3(fragment));
        fragment.userNameInput.addTextChangedListener(new PhoneRegisterInputUserInfoFragment$9(fragment));
        fragment.passwordInput.setOnFocusChangeListener(new PhoneRegisterInputUserInfoFragment$8(fragment));
        // The clear icon empties the password field, not the user-name field.
        fragment.clearRecentIcon.setOnClickListener(new PhoneRegisterInputUserInfoFragment$6(fragment));
        fragment.showPasswordIcon.setOnClickListener(new PhoneRegisterInputUserInfoFragment$7(fragment));
        // The only path to performRegister is this button's listener, and only after validateAll
        // passes.
        fragment.nextButton.setOnClickListener(new PhoneRegisterInputUserInfoFragment$14(fragment));
        fragment.emailInput.addTextChangedListener(new PhoneRegisterInputUserInfoFragment$11(fragment));
        fragment.fullNameInput.addTextChangedListener(new PhoneRegisterInputUserInfoFragment$12(fragment));
        return null;
    }

    /**
     * Sends the form as a phone registration. The workflow id and confirm code come from the
     * arguments, so arguments must be set before this runs.
     */
    private void performRegister() {
        // The dialog is dismissed in onLoginSuccess or handleLoginError, and skipped if the
        // fragment is no longer active when the reply arrives.
        showLoadingDialog(false);
        // Bundle.getInt gives 0 when "workFlowId" is missing.
        int workflowId = getArguments().getInt("workFlowId");
        String confirmCode = getArguments().getString("confirmcode", "");
        // The full name is sent only in supplement mode, and is an empty string otherwise.
        String fullName = requiresUserInfoSupplement ? fullNameInput.getText().toString() : "";
        // A null field text is sent as an empty string.
        String email = emailInput.getText() != null ? emailInput.getText().toString() : "";
        String password = passwordInput.getText() != null ? passwordInput.getText().toString() : "";
        String username = userNameInput.getText() != null ? userNameInput.getText().toString() : "";
        // The region and workflow ids are sent as decimal strings, and the account type follows
        // requiresUserInfoSupplement.
        AccountManager.getInstance().performUserLogin(getActivity(), username, password, fullName, email, clientKey,
                requiresUserInfoSupplement ? AccountType.UserInfoSupplementPhoneRegister : AccountType.PhoneRegister,
                (new StringBuilder()).append(mRegionID).toString(), (new StringBuilder()).append(workflowId).toString(), confirmCode, new IResponseHandler() {

                    public void handleSuccess(int i, int n, byte[] x, OAuthModel oauthmodel) {
                        // Replies that arrive after the fragment stops being active are dropped,
                        // so no views are touched.
                        if (!PhoneRegisterInputUserInfoFragment.this.isActive()) {
                            return;
                        }
                        // Case 7 writes oauthmodel.isNewUser into the field and returns it, so the
                        // field receives the same value twice.
                        isNewUser = ((Boolean) dispatch(new Object[]{
                                PhoneRegisterInputUserInfoFragment.this, Boolean.valueOf(oauthmodel.isNewUser)},
                                -1375514603, 1375514610, (int) System.currentTimeMillis())).booleanValue();
                        ProfileStore.setIsNewUser(isNewUser);
                        // Continues with storing the login and loading the profile.
                        onLoginSuccess(oauthmodel);
                    }

                    public void handleFailure(int i, int n, Exception x, OAuthModel oauthmodel) {
                        if (PhoneRegisterInputUserInfoFragment.this.isActive()) {
                            // The first callback int is the error code handed to handleLoginError.
                            dispatchInt(i);
                        }
                    }

                    // Both adapters cast the untyped payload to OAuthModel; any other type throws
                    // ClassCastException.
                    @Override
                    public void onSuccess(int i, int n, byte[] x, Object y) {
                        handleSuccess(i, n, x, (OAuthModel) y);
                    }

                    @Override
                    public void onFailure(int i, int n, Exception x, Object y) {
                        handleFailure(i, n, x, (OAuthModel) y);
                    }

                });
    }

    /**
     * Runs after a successful registration: it preloads POI categories for the region, closes the
     * dialog, starts the profile fetch, refreshes settings and saves the encrypted password.
     */
    private void onLoginSuccess(OAuthModel model) {
        BookmarkWidgetHelper.loadPoiCategories(mRegionID);

        dismissLoadingDialog();
        ProfileStore.setUsername(model.userName);
        // Stores model as pendingModel and requests the profile; the next step starts from that
        // request's handler.
        loadUserProfile(model);
        // The device token is sent again for the signed-in user (as ConnectSNSFragment's
        // getUserManager().refresh after its login).
        NorviTixApplication app = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
        new SettingManager(app).refresh(app);
        // The password is taken again from the field and encrypted with PasswordCipher.
        String encryptedPassword = (new PasswordCipher(getContext())).encrypt(passwordInput.getText().toString());
        // When encrypt returns null, nothing is written and AuthStore keeps its earlier name and
        // password.
        if (encryptedPassword != null) {
            AuthStore.setUserName(model.userName);
            AuthStore.setEncryptedPassword(encryptedPassword);
            AuthStore.save(getContext());
        }
    }

    /**
     * Maps a failure code to the UI. Every code first closes the dialog and marks the account as
     * guest in AuthStore, then shows an inline field error or a snackbar.
     */
    private static Object handleLoginError(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        int errorCode = ((Number) args[1]).intValue();
        fragment.dismissLoadingDialog();
        AuthStore.setIsGuest(true);
        AuthStore.save(fragment.getContext().getApplicationContext());
        // Codes -1 and 0 show the network-unavailable snackbar.
        if (errorCode == -1 || errorCode == 0) {
            new SnackbarBuilder(fragment.getContext(), fragment.rootView).setBackground(R.color.o)
                    .show(Snackbar.LENGTH_LONG, fragment.getString(R.string.empty_network_unavailable_message),
                            Integer.valueOf(R.drawable.no_network_toast_icon));
            return null;
        }
        switch (errorCode) {
            // Email rejected: the email error row replaces its separator.
            case 471:
                fragment.emailErrorLayout.setVisibility(View.VISIBLE);
                fragment.emailSeparate.setVisibility(View.GONE);
                fragment.emailErrorText.setText(fragment.getString(R.string.http_status_code_471));
                return null;
            // Full-name error: the empty-input hint is shown in the full-name row.
            case 472:
                fragment.fullNameErrorText.setText(fragment.getString(R.string.register_hint_fullname_empty_input));
                fragment.fullNameErrorLayout.setVisibility(View.VISIBLE);
                fragment.fullNameSeparate.setVisibility(View.GONE);
                return null;
            // Codes 475 and 476 fill the password error row, with different messages.
            case 475:
                fragment.passwordErrorText.setText(fragment.getString(R.string.http_status_code_475));
                fragment.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
                return null;
            case 476:
                fragment.passwordErrorText.setText(fragment.getString(R.string.register_hint_password_empty_input));
                fragment.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
                return null;
            // Timeout snackbar.
            case 504:
                new SnackbarBuilder(fragment.getContext(), fragment.rootView).setBackground(R.color.o)
                        .show(Snackbar.LENGTH_LONG, fragment.getString(R.string.alert_request_timeout),
                                Integer.valueOf(R.drawable.common_toast_error));
                return null;
            // Codes 460 to 466, except 463, fill the user-name error row, each with its own
            // message.
            case 460:
                fragment.userNameErrorText.setText(fragment.getString(R.string.http_status_code_479));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            case 461:
                fragment.userNameErrorText.setText(fragment.getString(R.string.http_status_code_461));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            case 462:
                fragment.userNameErrorText.setText(fragment.getString(R.string.register_hint_two_space_input));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            case 464:
                fragment.userNameErrorText.setText(fragment.getString(R.string.register_hint_pure_numbers_input));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            case 465:
                fragment.userNameErrorText.setText(fragment.getString(R.string.register_hint_characters_numbers_input));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            case 466:
                fragment.userNameErrorText.setText(fragment.getString(R.string.http_status_code_466));
                fragment.rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
                return null;
            // Other codes show a generic snackbar with the code formatted in; for example, 500
            // fills empty_api_error_message with 500.
            default:
                new SnackbarBuilder(fragment.getContext(), fragment.rootView).setBackground(R.color.o)
                        .show(Snackbar.LENGTH_LONG, fragment.getString(R.string.empty_api_error_message, Integer.valueOf(errorCode)),
                                Integer.valueOf(R.drawable.common_toast_error));
                return null;
        }
    }

    /**
     * Fetches the profile for mCountryId; both outcomes end in the same continuation, case 3,
     * unless a biometric step takes over.
     */
    private void loadUserProfile(OAuthModel model) {
        // Stored first so that proceedAfterLogin can reach the login result later.
        pendingModel = model;
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler() {

            public void handleProfile(int i, int n, byte[] x, UserProfileModel userprofilemodel) {
                if (!PhoneRegisterInputUserInfoFragment.this.isActive()) {
                    return;
                }
                // On success the account leaves guest mode, the profile is saved, login state and
                // settings refresh, and only then does the flow continue.
                AuthStore.setIsGuest(false);
                ProfileStore.saveUserDetail(getActivity(), userprofilemodel);
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()))
                        .getLoginStateHelper().update(getActivity());
                new SettingManager(getContext().getApplicationContext()).refresh(getContext().getApplicationContext());
                // The quick-login flow always goes on to case 3. Otherwise case 3 runs only if
                // LoginSecurityUtils.launchBiometricLogin returns false (30101 reruns it).
                if (quickLoginModel != null) {
                    dispatchPlain();
                } else if (!LoginSecurityUtils.launchBiometricLogin(PhoneRegisterInputUserInfoFragment.this)) {
                    dispatchPlain();
                }
            }

            public void handleProfileFailure(int i, int n, Exception x, UserProfileModel userprofilemodel) {
                if (!PhoneRegisterInputUserInfoFragment.this.isActive()) {
                    return;
                }
                // On failure the stored account and profile are cleared and a guest profile is
                // made, yet the flow still continues as on success, so case 1 can still report
                // RESULT_OK.
                AuthStore.clear(getActivity());
                ProfileStore.clear(getActivity());
                ProfileStore.createGuestProfile(getActivity());
                new SettingManager(getContext().getApplicationContext()).refresh(getContext().getApplicationContext());
                if (quickLoginModel != null) {
                    dispatchPlain();
                } else if (!LoginSecurityUtils.launchBiometricLogin(PhoneRegisterInputUserInfoFragment.this)) {
                    dispatchPlain();
                }
            }

            // Both adapters cast the payload to UserProfileModel.
            @Override
            public void onSuccess(int i, int n, byte[] x, Object y) {
                handleProfile(i, n, x, (UserProfileModel) y);
            }

            @Override
            public void onFailure(int i, int n, Exception x, Object y) {
                handleProfileFailure(i, n, x, (UserProfileModel) y);
            }

        }, null);
    }

    /**
     * Binds every view first, reads the arguments, adjusts visibility by mode, then shows the
     * keyboard, attaches listeners and builds the terms text, in that order.
     */
    @Override
    public void initView() {
        userNameContainer = rootView.findViewById(R.id.user_name_container);
        userNameInput = (TextInputEditText) rootView.findViewById(R.id.user_name);
        passwordInput = (TextInputEditText) rootView.findViewById(R.id.password);
        emailInput = (TextInputEditText) rootView.findViewById(R.id.email);
        fullNameInput = (TextInputEditText) rootView.findViewById(R.id.fullname);
        clearRecentIcon = (ImageView) rootView.findViewById(R.id.clear_recent);
        showPasswordIcon = (ImageView) rootView.findViewById(R.id.show_password);
        nextButton = (Button) rootView.findViewById(R.id.action_next);
        userNameErrorText = (TextView) rootView.findViewById(R.id.usernameErrorMsg);
        passwordErrorText = (TextView) rootView.findViewById(R.id.passwordErrorMsg);
        emailErrorText = (TextView) rootView.findViewById(R.id.emailErrorMsg);
        fullNameErrorText = (TextView) rootView.findViewById(R.id.fullnameErrorMsg);
        tcTextView = (TextView) rootView.findViewById(R.id.textview_tc);
        emailLayout = (ViewGroup) rootView.findViewById(R.id.email_layout);
        emailErrorLayout = (ViewGroup) rootView.findViewById(R.id.emailErrorLayout);
        emailSeparate = rootView.findViewById(R.id.email_separate);
        fullNameLayout = (ViewGroup) rootView.findViewById(R.id.fullname_layout);
        fullNameErrorLayout = (ViewGroup) rootView.findViewById(R.id.fullnameErrorLayout);
        fullNameSeparate = rootView.findViewById(R.id.fullname_separate);
        subTitleText = (TextView) rootView.findViewById(R.id.sub_title);

        if (getArguments() != null) {
            // The client key defaults to empty when the argument is missing.
            clientKey = getArguments().getString("clientkey", "");
            quickLoginModel = (QuickLoginModel) getArguments().getParcelable("ARG_QUICK_LOGIN_MODEL");
            String key;
            if (quickLoginModel != null) {
                key = quickLoginModel.getBizService();
                clientKey = key;

                // Quick-login mode hides the user-name input here; the container and separator are
                // hidden further down.
                rootView.findViewById(R.id.user_name_input_layout).setVisibility(View.GONE);
            }

            // Opening from an open job only restyles the next button.
            if (getArguments().getBoolean("request_from_open_job")) {
                nextButton.setTextColor(getResources().getColor(R.color.w_dgy_color));
                nextButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
            }

            requiresUserInfoSupplement = getArguments().getBoolean("userInfoSupplementRequired", false);
            // The subtitle text is set whenever arguments exist, but the view is hidden below
            // unless the full name is required.
            subTitleText.setText(getString(R.string.register_third_party_title));
        }

        // With no arguments, requiresUserInfoSupplement stays false, so the subtitle is hidden and
        // the full-name row keeps its layout visibility.
        if (!requiresUserInfoSupplement) {
            subTitleText.setVisibility(View.GONE);
        } else {
            fullNameLayout.setVisibility(View.VISIBLE);
            fullNameSeparate.setVisibility(View.VISIBLE);
        }

        if (quickLoginModel != null) {
            userNameContainer.setVisibility(View.GONE);
            rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
            // The quick-login email is prefilled and gets focus, because the user-name field is
            // hidden.
            emailInput.setText(quickLoginModel.getEmail());
            emailInput.requestFocus();
        }

        ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(userNameInput, 0);

        // Sum 1206022070 + (-1206022062) = 8 runs attachListeners, after every field it uses has
        // been bound.
        dispatch(new Object[]{this}, 1206022070, -1206022062, System.identityHashCode(this));
        setupPrivacyText();

    }

    /**
     * Returns true when the user name has an error and updates its row. Checks run in order:
     * empty, fewer than 2 characters, digits only, consecutive spaces. Example: "12345" passes the
     * length check, then fails the digits check and shows the pure-numbers hint. In quick-login
     * mode it always returns false.
     */
    private boolean validateUserName() {
        String errorMessage;
        boolean hasError;
        if (quickLoginModel == null) {
            if (StringUtils.isEmpty(userNameInput.getText().toString())) {
                errorMessage = getString(R.string.register_alert_missing_username);
                hasError = true;
            } else if (userNameInput.getText().toString().length() < 2) {
                errorMessage = getString(R.string.register_hint_length_username);
                hasError = true;
            } else if (!RegisterFragment.isNotDigitsOnly(userNameInput.getText().toString())) {
                errorMessage = getString(R.string.register_hint_pure_numbers_input);
                hasError = true;
            } else if (RegisterFragment.hasConsecutiveSpaces(userNameInput.getText().toString())) {
                errorMessage = this.getString(R.string.register_hint_two_space_input);
                hasError = true;
            } else {
                // The placeholder message is never shown, because hasError is false on this path.
                errorMessage = "Error";
                hasError = false;
            }
        } else {
            errorMessage = "Error";
            hasError = false;
        }

        // Each call either shows the row with the message or hides it, so a correction clears a
        // stale error.
        if (hasError) {
            userNameErrorText.setText(errorMessage);
            rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.user_name_separate).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.usernameErrorLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.user_name_separate).setVisibility(View.VISIBLE);
        }

        return hasError;
    }

    /**
     * Returns true when the password has an error. It must be non-empty, 6 to 20 characters
     * inclusive, free of Chinese characters and accepted by LoginSecurityUtils.isValidPassword.
     * Example: a 5-character or 21-character password shows the length hint.
     */
    private boolean validatePassword() {
        String errorMessage;
        boolean hasError;
        if (StringUtils.isEmpty(passwordInput.getText().toString())) {
            errorMessage = getString(R.string.register_alert_missing_password);
            hasError = true;
        } else if (!(passwordInput.getText().toString().length() >= 6 && passwordInput.getText().toString().length() <= 20)) {
            errorMessage = getString(R.string.register_hint_password_numbers_input);
            hasError = true;
        } else if (RegisterFragment.containsChinese(passwordInput.getText().toString())) {
            errorMessage = getString(R.string.register_alert_invalid_password);
            hasError = true;
        } else if (!LoginSecurityUtils.isValidPassword(passwordInput.getText().toString())) {
            errorMessage = getString(R.string.http_status_code_475);
            hasError = true;
        } else {
            errorMessage = "Error";
            hasError = false;
        }

        // Same row handling as the user name, using the password rows.
        if (hasError) {
            passwordErrorText.setText(errorMessage);
            rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.password_separate).setVisibility(View.VISIBLE);
        }

        return hasError;
    }

    /**
     * Returns MemberInfoValidator's error result. The callback shows the email row only when its
     * first value is true and a message is given; this method never hides the row, which happens
     * only in the email watcher.
     */
    private boolean bindEmailError() {
        return MemberInfoValidator.isEmailError(getContext(), null, emailInput,
                new MemberInfoValidator.ValidationCallback() {
                    @Override
                    public void onCallback(Object valid, Object errorMessage) {
                        bindEmailText((Boolean) valid, (String) errorMessage);
                    }

                    public void bindEmailText(Boolean valid, String errorMessage) {
                        if (valid.booleanValue() && errorMessage != null) {
                            emailErrorLayout.setVisibility(View.VISIBLE);
                            emailSeparate.setVisibility(View.GONE);
                            emailErrorText.setText(errorMessage);
                        }
                    }

                });
    }

    /**
     * Because of the && short-circuit, the full name is checked only in supplement mode; otherwise
     * the result is false and no row changes.
     */
    private boolean validateSupplement() {
        return requiresUserInfoSupplement && MemberInfoValidator.isFullnameError(getContext(), null, fullNameInput,
                new MemberInfoValidator.ValidationCallback() {
                    @Override
                    public void onCallback(Object valid, Object errorMessage) {
                        bindFullName((Boolean) valid, (String) errorMessage);
                    }

                    public void bindFullName(Boolean valid, String errorMessage) {
                        if (valid.booleanValue() && errorMessage != null) {
                            fullNameErrorLayout.setVisibility(View.VISIBLE);
                            fullNameSeparate.setVisibility(View.GONE);
                            fullNameErrorText.setText(errorMessage);
                        }
                    }

                });
    }

    /**
     * Passes the phone number and area codes from the arguments, with -1 when an area code is
     * missing, plus the registered name. The request code FLAG_ENABLED routes its result to case
     * 1.
     */
    private void openEditProfile(OAuthModel model) {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("phoneNum", getArguments().getString("phoneNum"));
        intent.putExtra("phoneAreaCode", getArguments().getInt("phoneAreaCode", -1));
        intent.putExtra("phoneAreaCodeId", getArguments().getInt("phoneAreaCodeId", -1));
        intent.putExtra("userName", model.userName);
        intent.putExtra("isRegister", true);
        startActivityForResult(intent, FLAG_ENABLED);
    }

    /**
     * Skipped in SDK mode. Otherwise it builds the sentence "main privacy connector terms end" and
     * makes the privacy and terms phrases clickable through SpanUtils, matching the same strings.
     */
    private void setupPrivacyText() {
        NorviTixSuperActivity activity = (NorviTixSuperActivity) getActivity();
        if (!NorviTixSuperActivity.isEnableSDKMode) {
            // The country is read once, and both spans capture it.
            final CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountry(mRegionID);
            List<SpanUtils.ClickableItem> mobiles = new ArrayList<>();
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // The language-specific URL is used only when the country, its URL map and the
                    // entry for name_lang_dict_key all exist; any gap falls back to the other
                    // branch.
                    if (!(countryModel != null && countryModel.privacyPolicyUrl != null && !StringUtils.isEmpty(countryModel.privacyPolicyUrl
                            .get(getString(R.string.name_lang_dict_key))))) {
                        UrlOpener.open(getActivity(), "");
                        return;
                    } else {
                        UrlOpener.open(getActivity(), countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
                        return;
                    }
                }

            };
            mobiles.add(new SpanUtils.ClickableItem(clickableSpan, getString(R.string.register_privacy), R.color.dgy));
            clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    if (!(countryModel != null && countryModel.tncUrl != null && !StringUtils.isEmpty(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key))))) {
                        UrlOpener.open(getActivity(), "");
                        return;
                    } else {
                        UrlOpener.open(getActivity(), countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)));
                        return;
                    }
                }

            };
            mobiles.add(new SpanUtils.ClickableItem(clickableSpan, getString(R.string.register_terms), R.color.dgy));
            // The clickable phrases must appear in this text exactly as added to the list, or the
            // span cannot be matched.
            String MainStr = (new StringBuilder()).append(getString(R.string.register_main)).append(" ").append(getString(R.string.register_privacy)).append(" ").append(getString(R.string.register_contect)).append(" ").append(getString(R.string.register_terms)).append(getString(R.string.register_end)).toString();
            SpanUtils.setClickableText(tcTextView, MainStr, mobiles);
        }
    }

    /**
     * Request 30101 continues with case 3 after the biometric step. FLAG_ENABLED runs case 1
     * whatever the resultCode, so a cancelled profile edit still returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30101) {
            dispatch(new Object[]{this}, 632032258, -632032255, System.identityHashCode(this));
        } else if (requestCode == FLAG_ENABLED) {
            dispatch(new Object[]{this}, 1280333754, -1280333753, System.identityHashCode(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
    }

    /**
     * Layout that must contain every id looked up in initView and the validators.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_phone_register_input_user_info;
    }

    /**
     * Sum 1: case 1.
     */
    private void refreshDispatch() {
        dispatch(new Object[]{this}, 1280333754, -1280333753, System.identityHashCode(this));
    }

    /**
     * Sum 0: handleLoginError with the code.
     */
    private void dispatchInt(int errorCode) {
        dispatch(new Object[]{this, Integer.valueOf(errorCode)}, -211965567, 211965567, errorCode);
    }

    /**
     * Sum 4: validateAll.
     */
    private boolean dispatchBoolean() {
        return (Boolean) dispatch(new Object[]{this}, 1100652631, -1100652627, System.identityHashCode(this));
    }

    /**
     * Sum 8: attachListeners.
     */
    private void dispatchPercent() {
        dispatch(new Object[]{this}, 1206022070, -1206022062, System.identityHashCode(this));
    }

    /**
     * Sum 3: proceedAfterLogin.
     */
    private void dispatchPlain() {
        dispatch(new Object[]{this}, 632032258, -632032255, System.identityHashCode(this));
    }

    /**
     * The arguments are the only input channel; the keys read are clientkey,
     * ARG_QUICK_LOGIN_MODEL, request_from_open_job, userInfoSupplementRequired, workFlowId,
     * confirmcode, isMustInputMoreInfo, phoneNum, phoneAreaCode and phoneAreaCodeId.
     */
    public static PhoneRegisterInputUserInfoFragment newInstance(Bundle arguments) {
        PhoneRegisterInputUserInfoFragment phoneinputuserinfofragment = new PhoneRegisterInputUserInfoFragment();
        phoneinputuserinfofragment.setArguments(arguments);

        return phoneinputuserinfofragment;
    }

    // Rebuilds an obfuscated string from the key tables and stores it in data[0].
    private static void decodeString(byte b0, int offset, int length, int key, short s, Object data[]) {
        DecodeState decState = new DecodeState();
        StringBuilder sb = new StringBuilder();
        // The character count comes from a helper; the value -1 makes the code derive the count
        // from a table entry instead.
        int count = TTVideoEngineLooperThread.r(key, decodeKeyE);
        boolean selectKeyArray = count == -1;
        if (selectKeyArray) {
            byte keyArray[] = byteKeyTable;
            if (keyArray != null) {
                byte[] converted = new byte[keyArray.length];
                for (int i = 0; i < keyArray.length; i++) {
                    converted[i] = zzi.t(keyArray[i]);
                }
                keyArray = converted;
            }
            if (keyArray != null) {
                count = (byte) ((byte) (int) (byteKeyTable[TTVideoEngineLooperThread.r(length, decodeKeyD)] ^ 0x797701815e66cad6L)
                        + (int) (decodeKeyE ^ 0x797701815e66cad6L));
            } else {
                count = (short) ((short) (int) (shortKeyTable[length + (int) (decodeKeyD ^ 0x797701815e66cad6L)]
                        ^ 0x797701815e66cad6L) + (int) (decodeKeyE ^ 0x797701815e66cad6L));
            }
        }
        // A count of zero or less skips the loop, leaving an empty result.
        if (count > 0) {
            // The start index sets where the backward walk through the table begins.
            decState.index = length + count - 2 + (int) (decodeKeyD ^ 0x797701815e66cad6L) + (selectKeyArray ? 1 : 0);
            ((StringBuilder) com.bytedance.ttsdk.ttmp.R.q(decState, offset, decodeKeyB, sb)).append(decState.resultChar);
            decState.previousChar = decState.resultChar;

            byte keyArray[] = byteKeyTable;
            if (keyArray != null) {
                byte[] converted = new byte[keyArray.length];
                for (int i = 0; i < keyArray.length; i++) {
                    converted[i] = (byte) (int) (keyArray[i] ^ 0x797701815e66cad6L);
                }
                keyArray = converted;
            }
            // When the byte table is present, entries come from byteKeyTable; otherwise they come
            // from shortKeyTable.
            final boolean isKeyArrayDefined = keyArray != null;
            decState.counter = 1;
            // Each next character is the previous one plus (entry + s) XOR b0, with the index
            // moving down one entry per step, so every character depends on all the ones before
            // it.
            while (decState.counter < count) {
                if (isKeyArrayDefined) {
                    byte keyFactor = (byte) (int) (byteKeyTable[decState.index--] ^ 0x797701815e66cad6L);
                    decState.resultChar = (char) (decState.previousChar + ((byte) (keyFactor + s) ^ b0));
                } else {
                    short keyFactor2 = (short) (int) (shortKeyTable[decState.index--] ^ 0x797701815e66cad6L);
                    decState.resultChar = (char) (decState.previousChar + ((short) (keyFactor2 + s) ^ b0));
                }
                sb.append(decState.resultChar);
                decState.previousChar = decState.resultChar;
                decState.counter++;
            }
        }
        // data[0] is always written, even when no characters were produced.
        data[0] = sb.toString();
    }

    /**
     * Case 5: continues with onLoginSuccess for the given model.
     */
    private static Object handleLoginModel(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        OAuthModel oauthmodel = (OAuthModel) args[1];
        fragment.onLoginSuccess(oauthmodel);
        return null;
    }

    /**
     * Case 6: returns the full-name error text view.
     */
    private static Object getFullNameErrorText(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        return fragment.fullNameErrorText;
    }

    /**
     * Case 7: args[1] must be a Boolean; it is stored and returned.
     */
    private static Object setNewUserFlag(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        boolean aBoolean = (Boolean) args[1];
        fragment.isNewUser = aBoolean;
        return aBoolean;
    }

    /**
     * Case 2: returns the full-name separator.
     */
    private static Object getScheduleView(Object[] args) {
        PhoneRegisterInputUserInfoFragment fragment = (PhoneRegisterInputUserInfoFragment) args[0];
        return fragment.fullNameSeparate;
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The password
     * watcher: the clear icon shows only while the password field has text.
     */
    static final class PhoneRegisterInputUserInfoFragment$3 implements TextWatcher {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$3(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // TextUtils.isEmpty also counts null as empty, so the icon hides then too.
            PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The clear icon's
     * click: empties the password field and hides the icon.
     */
    static final class PhoneRegisterInputUserInfoFragment$6 implements View.OnClickListener {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$6(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Clearing the text also triggers the password watcher, which hides the icon as well.
            PhoneRegisterInputUserInfoFragment.access$10500(fragment).setText("");
            PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(View.GONE);
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The show-password
     * icon's click: toggles the password between hidden and plain text.
     */
    static final class PhoneRegisterInputUserInfoFragment$7 implements View.OnClickListener {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$7(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // When the field shows dots it switches to plain text, and the icon's selected state
            // tracks which mode is on.
            if (PhoneRegisterInputUserInfoFragment.access$10500(fragment).getTransformationMethod() instanceof PasswordTransformationMethod) {
                PhoneRegisterInputUserInfoFragment.access$10500(fragment).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                PhoneRegisterInputUserInfoFragment.access$8300(fragment).setSelected(true);
            } else {
                PhoneRegisterInputUserInfoFragment.access$10500(fragment).setTransformationMethod(PasswordTransformationMethod.getInstance());
                PhoneRegisterInputUserInfoFragment.access$8300(fragment).setSelected(false);
            }
            // Changing the transformation method resets the cursor, so it is put back at the end.
            PhoneRegisterInputUserInfoFragment.access$10500(fragment).setSelection(PhoneRegisterInputUserInfoFragment.access$10500(fragment).getText().length());
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The password
     * field's focus listener: the clear icon shows while the field is focused and has text.
     */
    static final class PhoneRegisterInputUserInfoFragment$8 implements View.OnFocusChangeListener {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$8(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Example: leaving the field hides the icon even if it holds text; focusing back shows
            // it again only when text is present.
            boolean show = hasFocus && !TextUtils.isEmpty(PhoneRegisterInputUserInfoFragment.access$10500(fragment).getText());
            PhoneRegisterInputUserInfoFragment.access$8200(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The user-name
     * watcher: once the field has text its error row is hidden again (the row validateUserName shows).
     */
    static final class PhoneRegisterInputUserInfoFragment$9 implements TextWatcher {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$9(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only non-empty text clears the row, so deleting everything leaves any error in
            // place.
            if (!TextUtils.isEmpty(editable)) {
                PhoneRegisterInputUserInfoFragment.access$8400(fragment).findViewById(R.id.usernameErrorLayout).setVisibility(View.GONE);
                PhoneRegisterInputUserInfoFragment.access$8500(fragment).findViewById(R.id.user_name_separate).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The email watcher:
     * once the field has text its error row is hidden again (the row bindEmailError shows).
     */
    static final class PhoneRegisterInputUserInfoFragment$11 implements TextWatcher {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$11(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                // Hides the email error row and shows its separator again.
                PhoneRegisterInputUserInfoFragment.access$8800(fragment).setVisibility(View.GONE);
                PhoneRegisterInputUserInfoFragment.access$8900(fragment).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The full-name
     * watcher: once the field has text its error row is hidden again (the row validateSupplement
     * shows).
     */
    static final class PhoneRegisterInputUserInfoFragment$12 implements TextWatcher {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$12(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                PhoneRegisterInputUserInfoFragment.access$9100(fragment).setVisibility(View.GONE);
                // access$11100 goes through dispatch with a sum of 2 to get fullNameSeparate.
                PhoneRegisterInputUserInfoFragment.access$11100(fragment).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A lost synthetic listener of PhoneRegisterInputUserInfoFragment, written from the access$
     * helpers the fragment keeps for it and from RegisterFragment's twin listener. The next button's
     * click: all four validators run (access$10200, no short-circuit), and the registration is sent
     * only when none reports an error.
     */
    static final class PhoneRegisterInputUserInfoFragment$14 implements View.OnClickListener {
        final PhoneRegisterInputUserInfoFragment fragment;

        PhoneRegisterInputUserInfoFragment$14(PhoneRegisterInputUserInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Sends the form only when access$10200 reports every field valid; otherwise the
            // validators have already shown the errors.
            if (PhoneRegisterInputUserInfoFragment.access$10200(fragment)) {
                PhoneRegisterInputUserInfoFragment.access$10000(fragment);
            }
        }
    }
}
