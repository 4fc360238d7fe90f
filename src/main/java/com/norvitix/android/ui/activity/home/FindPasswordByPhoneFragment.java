/*
 * Runs the phone-number step of password recovery. It sends a verification-code request for the
 * entered number and, depending on the server's status code, opens identity verification, starts
 * phone verification or shows an error. sendVerificationCode builds the JSON body and hands a
 * callback to PhoneManager. The callback stores the returned model in verificationModel and
 * reaches the fragment's members through static bridge methods, some of which route through
 * dispatch. onActivityResult chains the screens: a workflow result opens password reset, and a
 * reset or identity result is handed back to the host activity, which then finishes. initView
 * reads the arguments set by newInstance to fill the subtitle, the button text and an optional
 * prefilled number.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import unnamed.GridDistance;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.PhoneSMSRequest;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.member.InputPhoneFragment;
import com.norvitix.android.ui.activity.member.ResetPasswordActivity;
import com.norvitix.android.ui.activity.member.ResetPasswordFragment;
import com.norvitix.android.ui.activity.member.VerifyIdentityActivity;
import com.belritec.util.Log;
import unnamed.VEKeyValue;

import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AccountAction;
import unnamed.IndexHolder;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

/**
 * Builds on InputPhoneFragment and uses fields from it: rootView, phoneNumInput,
 * selectedPhoneArea, selectedPhoneAreaCodeId, regionId, quickLoginModel, subTitleView, nextButton
 * and verificationModel. It takes over the onNextStep hook to send the code request.
 */
public class FindPasswordByPhoneFragment extends InputPhoneFragment {
    // Counters stepped throughout the class; their parity guards branches that are never taken.
    private static int stateCounterA;
    private static int stateCounterB = 1;
    private static int tempState = 1;
    /**
     * Request code for the result that carries workFlowId and confirmCode. onActivityResult turns
     * an OK result with an intent into a call to openResetPasswordActivity.
     */
    public static final int REQUEST_WORKFLOW_ID = 1;
    /**
     * Argument key for the next button's label. A missing bundle, a missing key or an empty value
     * falls back to R.string.submit.
     */
    public static final String BUTTON_TEXT = "button_text";
    private static int stateValue;
    /**
     * Argument key for a value to prefill into the phone field. It is copied in only when
     * isValidPhoneInput accepts it.
     */
    public static final String PREFILL_PW = "prefillPw";
    /**
     * Request code for VerifyIdentityActivity. Any result except RESULT_CANCELED is passed to the
     * host activity, which then finishes.
     */
    public static final int REQUEST_VERIFY_IDENTITY = 3;
    public static final String SHOW_BOTTOM_TOAST = "show_bottom_toast";
    /**
     * Request code shared by EditPasswordActivity and ResetPasswordActivity. The host activity
     * finishes whatever result comes back under this code.
     */
    public static final int REQUEST_RESET_PASSWORD = 2;
    /**
     * Source table for decodeString. Every entry is converted before the requested slice is taken.
     */
    private static char[] encodedChars = {'\u42ea', '\u42a3', '\u42a0', '\u42a6', '\u42a0', '\u42b9', '\u42bb', '\u42b9'};

    // Routes to one of the members below, picked by the key arguments.
    public static Object dispatch(Object[] args, int key, int mask, int noise) {
        int notMask = ~mask;
        // With notMask = ~mask, the two bracketed terms multiplied by -964 add up to -964 * (mask
        // - key - 1), so the whole expression reduces to selector = key + mask in 32-bit
        // wrap-around arithmetic. noise therefore never affects the choice. Example: -1176290495 +
        // 1176290498 = 3; 1365893067 + -1365893066 = 1; 160562484 + -160562482 = 2; -726145613 +
        // 726145613 = 0.
        int selector = key * -963 - 964 + mask * 965 + (~key | ~(notMask | noise)) * -964
                + (~(key | notMask) | ~(~noise | notMask)) * -964;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Any selector other than 1, 2 or 3, such as the 0 used by the 200 response,
                    // lands here. args is {fragment, model}. The model becomes the fragment's
                    // verificationModel and is also returned to the caller.
                    FindPasswordByPhoneFragment fragment = (FindPasswordByPhoneFragment) args[0];
                    RegisterVerificationPhoneModel model = (RegisterVerificationPhoneModel) args[1];
                    result = model;
                    int unused = 2 % 2;
                    int next = stateValue + 27;
                    tempState = next % 128;
                    int parity = next % 2;
                    fragment.verificationModel = model;
                    int next2 = stateValue + 61;
                    tempState = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    // Selector 3. args is {fragment, actionType, statusCode, token}, and the
                    // status code must be a Number because it is unboxed with intValue. The method
                    // starts phone verification and returns null.
                    FindPasswordByPhoneFragment fragment = (FindPasswordByPhoneFragment) args[0];
                    String actionType = (String) args[1];
                    int statusCode = ((Number) args[2]).intValue();
                    String token = (String) args[3];
                    int unused = 2 % 2;
                    int next = tempState + 3;
                    stateValue = next % 128;
                    int parity = next % 2;
                    fragment.startPhoneVerification(actionType, statusCode, token);
                    int next2 = tempState + 53;
                    stateValue = next2 % 128;
                    int parity2 = next2 % 2;
                    result = null;
                }
            } else {
                // Selector 2 gives the fragment's rootView through getRootView. The callback uses
                // it to anchor the generic error snackbar when the model is null.
                result = getRootView(args);
            }
        } else {
            // Selector 1 gives rootView through getRootViewChecked. The callback uses it to anchor
            // the no-network snackbar in the success path.
            result = getRootViewChecked(args);
        }
        return result;
    }

    /**
     * Static bridge that hands the response callback the fragment's rootView. It anchors the
     * generic error snackbar for unhandled success-path status codes.
     */
    static View access$7200(FindPasswordByPhoneFragment fragment) {
        int unused = 2 % 2;
        int next = stateValue + 31;
        tempState = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        if (parity == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Returns rootView for the no-network snackbar shown when the failure path receives -1.
     */
    static View access$8200(FindPasswordByPhoneFragment fragment) {
        int unused = 2 % 2;
        int next = stateValue + 111;
        tempState = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        int next2 = tempState + 27;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return rootView;
    }

    /**
     * Returns rootView for the generic error snackbar in the failure path, which covers every code
     * not matched earlier.
     */
    static View access$8300(FindPasswordByPhoneFragment fragment) {
        int unused = 2 % 2;
        int next = tempState + 77;
        stateValue = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        int next2 = stateValue + 57;
        tempState = next2 % 128;
        int parity2 = next2 % 2;
        return rootView;
    }

    /**
     * Reached only from a 200 response that has no positive workflow id and allows email or SNS
     * verification. It opens VerifyIdentityActivity for that model.
     */
    static void access$8400(FindPasswordByPhoneFragment fragment, RegisterVerificationPhoneModel model) {
        int unused = 2 % 2;
        int next = tempState + 51;
        stateValue = next % 128;
        int parity = next % 2;
        fragment.openVerifyIdentity(model);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = tempState + 105;
        stateValue = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes the 480 message from the failure path to showPhoneError.
     */
    static void access$8500(FindPasswordByPhoneFragment fragment, String message) {
        int unused = 2 % 2;
        int next = stateValue + 83;
        tempState = next % 128;
        int parity = next % 2;
        fragment.showPhoneError(message);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = tempState + 41;
        stateValue = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 83 / 0;
        }
    }

    /**
     * Used for status 494. It stores the model as verificationModel before the 494 phone
     * verification starts, and returns the same model.
     */
    static RegisterVerificationPhoneModel access$8600(FindPasswordByPhoneFragment fragment,
            RegisterVerificationPhoneModel model) {
        int unused = 2 % 2;
        int next = tempState + 25;
        stateValue = next % 128;
        int parity = next % 2;
        fragment.verificationModel = model;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = tempState + 65;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return model;
    }

    /**
     * Target of selector 2. args[0] must be the fragment, and only its rootView is read.
     */
    private static Object getRootView(Object[] args) {
        FindPasswordByPhoneFragment fragment = (FindPasswordByPhoneFragment) args[0];
        int unused = 2 % 2;
        int next = stateValue + 97;
        tempState = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        int next2 = tempState + 117;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return rootView;
    }

    /**
     * Passes the 492 message from the failure path to showPhoneError.
     */
    static void access$8700(FindPasswordByPhoneFragment fragment, String message) {
        int unused = 2 % 2;
        int next = tempState + 115;
        stateValue = next % 128;
        int parity = next % 2;
        fragment.showPhoneError(message);
        if (parity != 0) {
            throw null;
        }
        int next2 = stateValue + 47;
        tempState = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Starts phone verification for status 494. It uses the action name and the token that
     * produced the response.
     */
    static void access$8800(FindPasswordByPhoneFragment fragment, String actionType, int statusCode, String token) {
        int unused = 2 % 2;
        int next = tempState + 5;
        stateValue = next % 128;
        int parity = next % 2;
        fragment.startPhoneVerification(actionType, statusCode, token);
        int next2 = stateValue + 89;
        tempState = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Used for status 493. It stores the model as verificationModel and returns it, before
     * access$9200 starts the 493 verification.
     */
    static RegisterVerificationPhoneModel access$8900(FindPasswordByPhoneFragment fragment,
            RegisterVerificationPhoneModel model) {
        int unused = 2 % 2;
        int next = stateValue + 21;
        tempState = next % 128;
        int parity = next % 2;
        fragment.verificationModel = model;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = stateValue + 111;
        tempState = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model;
    }

    /**
     * Passes the 480 success-path message (phone number not registered yet) to showPhoneError.
     */
    static void access$9000(FindPasswordByPhoneFragment fragment, String message) {
        int unused = 2 % 2;
        int next = stateValue + 87;
        tempState = next % 128;
        int parity = next % 2;
        fragment.showPhoneError(message);
        int next2 = stateValue + 43;
        tempState = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Target of selector 1. It reads rootView from the fragment in args[0].
     */
    private static Object getRootViewChecked(Object[] args) {
        FindPasswordByPhoneFragment fragment = (FindPasswordByPhoneFragment) args[0];
        int unused = 2 % 2;
        int next = tempState + 67;
        stateValue = next % 128;
        int parity = next % 2;
        View rootView = fragment.rootView;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next2 = stateValue + 39;
        tempState = next2 % 128;
        int parity2 = next2 % 2;
        return rootView;
    }

    /**
     * Passes the 492 success-path message (not enough digits) to showPhoneError.
     */
    static void access$9100(FindPasswordByPhoneFragment fragment, String message) {
        int unused = 2 % 2;
        int next = stateValue + 11;
        tempState = next % 128;
        int parity = next % 2;
        fragment.showPhoneError(message);
        int next2 = tempState + 19;
        stateValue = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Starts phone verification with status 493 and the original token.
     */
    static void access$9200(FindPasswordByPhoneFragment fragment, String actionType, int statusCode, String token) {
        int unused = 2 % 2;
        int next = tempState + 41;
        stateValue = next % 128;
        int parity = next % 2;
        fragment.startPhoneVerification(actionType, statusCode, token);
        if (parity != 0) {
            int trap = 21 / 0;
        }
        int next2 = tempState + 67;
        stateValue = next2 % 128;
        if (next2 % 2 != 0) {
            int trap2 = 37 / 0;
        }
    }

    /**
     * Attaches the bundle as the fragment's arguments. initView and the result handlers later read
     * subTitle, button_text, prefillPw, resetPassword and request_from_open_job from it.
     */
    public static FindPasswordByPhoneFragment newInstance(Bundle bundle) {
        int unused = 2 % 2;
        FindPasswordByPhoneFragment fragment = new FindPasswordByPhoneFragment();
        fragment.setArguments(bundle);
        int next = tempState + 123;
        stateValue = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    @Override
    public void initView() {
        int unused = 2 % 2;
        // The parent's setup runs first, and the subtitle, button and phone field are configured
        // after it.
        super.initView();
        // A non-empty subTitle argument replaces the default hint. A missing bundle, a missing key
        // or an empty string all show forget_password_phone_tips.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("subTitle"))) {
            this.subTitleView.setText(getArguments().getString("subTitle"));
        } else {
            this.subTitleView.setText(R.string.forget_password_phone_tips);
        }
        buttonText: {
            // The button label follows the same rule as the subtitle: a non-empty button_text is
            // used, otherwise R.string.submit.
            if (getArguments() != null) {
                int next = stateValue + 101;
                tempState = next % 128;
                if (next % 2 == 0) {
                    boolean empty = TextUtils.isEmpty(getArguments().getString(BUTTON_TEXT));
                    int trap = 53 / 0;
                    if (empty) {
                        this.nextButton.setText(R.string.submit);
                        break buttonText;
                    }
                } else if (TextUtils.isEmpty(getArguments().getString(BUTTON_TEXT))) {
                    this.nextButton.setText(R.string.submit);
                    break buttonText;
                }
                this.nextButton.setText(getArguments().getString(BUTTON_TEXT));
                int next2 = tempState + 29;
                stateValue = next2 % 128;
                int parity = next2 % 2;
            } else {
                this.nextButton.setText(R.string.submit);
            }
        }
        if (getArguments() != null) {
            int next = tempState + 1;
            stateValue = next % 128;
            int parity = next % 2;
            // A prefilled value is set only when it fits the phone pattern. For example,
            // "0912345678" is copied into the field, while "+886912" is dropped because '+' is not
            // allowed.
            if (getArguments().getString(PREFILL_PW) != null) {
                int next2 = stateValue + 121;
                tempState = next2 % 128;
                if (next2 % 2 == 0) {
                    isValidPhoneInput(getArguments().getString(PREFILL_PW));
                    throw null;
                }
                if (isValidPhoneInput(getArguments().getString(PREFILL_PW))) {
                    int next3 = stateValue + 63;
                    tempState = next3 % 128;
                    int parity3 = next3 % 2;
                    TextInputEditText editText = this.phoneNumInput;
                    if (parity3 == 0) {
                        editText.setText(getArguments().getString(PREFILL_PW));
                        throw null;
                    }
                    editText.setText(getArguments().getString(PREFILL_PW));
                }
            }
        }
    }

    /**
     * Accepts an optional leading '-' or '=' followed by zero or more digits. So "", "=123" and
     * "-42" match, but "12 34" and "+1" do not. The whole string must match because of the ^ and $
     * anchors.
     */
    public static boolean isValidPhoneInput(String input) {
        int unused = 2 % 2;
        int next = tempState + 115;
        stateValue = next % 128;
        int parity = next % 2;
        boolean matches = Pattern.compile("^[-\\=]?[\\d]*$").matcher(input).matches();
        int next2 = tempState + 37;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return matches;
    }

    /**
     * Returns the parent's config, or AccountAction.EmptyAction.INSTANCE when that config is null.
     * Callers read the action name and workflow fields from this value.
     */
    public AccountAction getAccountAction() {
        int unused = 2 % 2;
        int next = stateValue + 11;
        tempState = next % 128;
        AccountAction action;
        resolved: {
            if (next % 2 == 0) {
                action = super.getConfig();
                int trap = 48 / 0;
                if (action != null) {
                    break resolved;
                }
            } else {
                action = super.getConfig();
                if (action != null) {
                    break resolved;
                }
            }
            int next2 = stateValue + 95;
            tempState = next2 % 128;
            if (next2 % 2 == 0) {
                AccountAction.EmptyAction fallback = AccountAction.EmptyAction.INSTANCE;
                ((Object) null).hashCode();
                throw null;
            }
            action = AccountAction.EmptyAction.INSTANCE;
        }
        int next3 = tempState + 5;
        stateValue = next3 % 128;
        if (next3 % 2 != 0) {
            throw null;
        }
        return action;
    }

    @Override
    protected void onNextStep(String sessionId) {
        // The value handed over by the parent's next-step flow becomes the token for the code
        // request. It is later reused for startPhoneVerification and kept for a 499 retry.
        sendVerificationCode(sessionId);
    }

    public void sendVerificationCode(String str) {
        int unused = 2 % 2;
        // Nothing is sent, and no loading dialog appears, unless an area code is selected and the
        // phone field holds text.
        if (this.selectedPhoneArea != null) {
            int next = tempState + 3;
            stateValue = next % 128;
            int parity = next % 2;
            if (StringUtils.isEmpty(this.phoneNumInput.getText().toString())) {
                int next2 = stateValue + 103;
                tempState = next2 % 128;
                int parity2 = next2 % 2;
            } else {
                // The dialog opened here is dismissed in either callback, but only while the
                // fragment is still active.
                showLoadingDialog(false);
                JSONObject jSONObject = new JSONObject();
                request: {
                    try {
                        // The body carries countryId and phone. Only a ChangePhone action adds the
                        // extra action field with the OverridePhone value.
                        jSONObject.put("countryId", this.selectedPhoneAreaCodeId);
                        jSONObject.put("phone", this.phoneNumInput.getText().toString());
                        if (!(getAccountAction() instanceof AccountAction.ChangePhone)) {
                            break request;
                        }
                        jSONObject.put("action", PhoneSMSRequest.PhoneSpecialActionType.OverridePhone.INSTANCE.getValue());
                    } catch (Exception e) {
                        // If building the JSON fails, the error is logged and the request still
                        // goes out with whatever fields were put before the failure.
                        Log.e("Error", e);
                        break request;
                    }
                    int next2 = tempState + 95;
                    stateValue = next2 % 128;
                    if (next2 % 2 != 0) {
                        int rem = 4 % 3;
                    }
                }
                // Arguments are the JSON body, the action name, regionId, the quick-login model's
                // biz service (or null without one), the token, the response handler and, last,
                // the fragment itself.
                PhoneManager.getInstance().sendPhoneVerificationCode(jSONObject.toString(),
                        getAccountAction().getActionName(), this.regionId,
                        this.quickLoginModel != null ? this.quickLoginModel.getBizService() : null,
                        str, new IResponseHandler<RegisterVerificationPhoneModel>() {
                    @Override
                    public void onFailure(int statusCode, int subCode, Exception error,
                            RegisterVerificationPhoneModel model) {
                        handleFailure(statusCode, subCode, error, model);
                    }

                    @Override
                    public void onSuccess(int statusCode, int subCode, byte[] body,
                            RegisterVerificationPhoneModel model) {
                        handleSuccess(statusCode, subCode, body, model);
                    }

                    public void handleSuccess(int statusCode, int subCode, byte[] body,
                            RegisterVerificationPhoneModel model) {
                        // A response that arrives after the fragment is no longer active is
                        // ignored, including the dialog dismissal.
                        if (FindPasswordByPhoneFragment.this.isActive()) {
                            FindPasswordByPhoneFragment.this.dismissLoadingDialog();
                            if (model != null) {
                                // A 499 under the base activity type goes to handle499Error, whose
                                // callback re-sends the request with the new token it receives. A
                                // 499 under any other host matches no later branch and ends in the
                                // generic error with code 499.
                                if (statusCode == 499
                                        && FindPasswordByPhoneFragment.this.getActivity() instanceof NorviTixSuperActivity) {
                                    ApiManagerKt.handle499Error((NorviTixSuperActivity) FindPasswordByPhoneFragment.this.getActivity(),
                                            model, newToken -> FindPasswordByPhoneFragment.this.sendVerificationCode(newToken));
                                } else if (statusCode == 200) {
                                    // For 200 the model is stored first, with dispatch keys that
                                    // sum to 0, before the branch below reads its workflow and
                                    // permission fields.
                                    RegisterVerificationPhoneModel storedModel = (RegisterVerificationPhoneModel) FindPasswordByPhoneFragment.dispatch(
                                            new Object[]{FindPasswordByPhoneFragment.this, model}, -726145613, 726145613,
                                            (int) System.currentTimeMillis());
                                    // With no positive workflow id and email or SNS allowed, the
                                    // user verifies identity first. Otherwise phone verification
                                    // starts with code 200. Examples: userWorkFlowId 5 starts
                                    // verification, and userWorkFlowId 0 with neither option
                                    // allowed also starts it.
                                    if (model.userWorkFlowId <= 0 && (model.isAllowEmail || model.isAllowSNS)) {
                                        FindPasswordByPhoneFragment.access$8400(FindPasswordByPhoneFragment.this, model);
                                    } else {
                                        FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                        String actionType = fragment.getAccountAction().getActionName();
                                        String token = str;
                                        // The keys sum to 3, so dispatch calls
                                        // startPhoneVerification with the action name, 200 and the
                                        // original token. The last value only fills the unused
                                        // noise slot.
                                        FindPasswordByPhoneFragment.dispatch(new Object[]{fragment, actionType,
                                                Integer.valueOf(200), token}, -1176290495, 1176290498, 200);
                                    }
                                } else if (statusCode == 493) {
                                    // 493 and 494 both store the model and then start phone
                                    // verification, each passing its own status code along.
                                    FindPasswordByPhoneFragment.access$8900(FindPasswordByPhoneFragment.this, model);
                                    FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                    FindPasswordByPhoneFragment.access$9200(fragment,
                                            fragment.getAccountAction().getActionName(), 493, str);
                                } else if (statusCode == 494) {
                                    FindPasswordByPhoneFragment.access$8600(FindPasswordByPhoneFragment.this, model);
                                    FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                    FindPasswordByPhoneFragment.access$8800(fragment,
                                            fragment.getAccountAction().getActionName(), 494, str);
                                } else if (statusCode == 480) {
                                    // 480 and 492 are shown as phone-field errors instead of a
                                    // snackbar.
                                    FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                    FindPasswordByPhoneFragment.access$9000(fragment,
                                            fragment.getString(R.string.phone_number_not_registered_yet));
                                } else if (statusCode == 492) {
                                    FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                    FindPasswordByPhoneFragment.access$9100(fragment,
                                            fragment.getString(R.string.phone_digit_not_enough));
                                } else if (statusCode == -1) {
                                    // -1 means the network was unavailable. The dispatch keys sum
                                    // to 1, so rootView anchors the no-network snackbar.
                                    SnackbarBuilder.showMessage((View) FindPasswordByPhoneFragment.dispatch(
                                            new Object[]{FindPasswordByPhoneFragment.this}, 1365893067, -1365893066,
                                            (int) System.currentTimeMillis()),
                                            FindPasswordByPhoneFragment.this.getString(R.string.empty_network_unavailable_message),
                                            R.drawable.no_network_toast_icon);
                                } else {
                                    // Any other code, for example 500, shows the generic API error
                                    // with that code put into the message.
                                    SnackbarBuilder.showMessage(FindPasswordByPhoneFragment.access$7200(FindPasswordByPhoneFragment.this),
                                            FindPasswordByPhoneFragment.this.getString(R.string.empty_api_error_message,
                                            Integer.valueOf(statusCode)), R.drawable.common_toast_error);
                                }
                            } else {
                                // A null model always gets the generic error, whatever the status
                                // code, even 200. The dispatch keys sum to 2 and yield rootView.
                                SnackbarBuilder.showMessage((View) FindPasswordByPhoneFragment.dispatch(
                                        new Object[]{FindPasswordByPhoneFragment.this}, 160562484, -160562482,
                                        (int) System.currentTimeMillis()),
                                        FindPasswordByPhoneFragment.this.getString(R.string.empty_api_error_message,
                                        Integer.valueOf(statusCode)), R.drawable.common_toast_error);
                            }
                        }
                    }

                    public void handleFailure(int statusCode, int subCode, Exception error,
                            RegisterVerificationPhoneModel model) {
                        // The failure path mirrors the success path's 499, 492, 480 and -1
                        // handling, but it has no 200, 493 or 494 branches and no model null
                        // check.
                        if (FindPasswordByPhoneFragment.this.isActive()) {
                            FindPasswordByPhoneFragment.this.dismissLoadingDialog();
                            // A 499 retries exactly as in the success path. It is handled only
                            // when the host is an NorviTixSuperActivity; otherwise it falls to the
                            // generic error toast.
                            if (statusCode == 499
                                    && FindPasswordByPhoneFragment.this.getActivity() instanceof NorviTixSuperActivity) {
                                ApiManagerKt.handle499Error((NorviTixSuperActivity) FindPasswordByPhoneFragment.this.getActivity(),
                                        model, newToken -> FindPasswordByPhoneFragment.this.sendVerificationCode(newToken));
                            } else if (statusCode == 492) {
                                FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                FindPasswordByPhoneFragment.access$8700(fragment,
                                        fragment.getString(R.string.phone_digit_not_enough));
                            } else if (statusCode == 480) {
                                FindPasswordByPhoneFragment fragment = FindPasswordByPhoneFragment.this;
                                FindPasswordByPhoneFragment.access$8500(fragment,
                                        fragment.getString(R.string.http_status_code_480));
                            } else if (statusCode == -1) {
                                SnackbarBuilder.showMessage(FindPasswordByPhoneFragment.access$8200(FindPasswordByPhoneFragment.this),
                                        FindPasswordByPhoneFragment.this.getString(R.string.empty_network_unavailable_message),
                                        R.drawable.no_network_toast_icon);
                            } else {
                                SnackbarBuilder.showMessage(FindPasswordByPhoneFragment.access$8300(FindPasswordByPhoneFragment.this),
                                        FindPasswordByPhoneFragment.this.getString(R.string.empty_api_error_message,
                                        Integer.valueOf(statusCode)), R.drawable.common_toast_error);
                            }
                        }
                    }
                }, this);
            }
        }
    }

    // Rebuilds a string from the encoded character table.
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        int unused = 2 % 2;
        IndexHolder cursor = new IndexHolder();
        // params holds offset, length, shift and rotation in that order. The result is written to
        // out[0], so out needs at least one slot.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = encodedChars;
        // Each table entry is passed through VEKeyValue.l into a new array, so encodedChars itself
        // is never modified.
        if (source != null) {
            int next = stateCounterB + 1;
            stateCounterA = next % 128;
            int parity = next % 2;
            int count = source.length;
            char[] decoded = new char[count];
            for (int index = 0; index < count; index++) {
                decoded[index] = VEKeyValue.l(source[index]);
            }
            source = decoded;
        }
        char[] chars = new char[length];
        // Copies length chars starting at offset, so offset + length must not exceed the table's
        // size of eight entries.
        System.arraycopy(source, offset, chars, 0, length);
        // Each char is combined with the previous output char, which starts as '\0'.
        // GridDistance.k is used where the flag is 1 and CharMix.o otherwise, so every output char
        // depends on all earlier ones. flags needs at least length entries.
        if (flags != null) {
            char[] mixed = new char[length];
            cursor.index = 0;
            char previous = '\0';
            while (cursor.index < length) {
                if (flags[cursor.index] == 1) {
                    mixed[cursor.index] = GridDistance.k(chars[cursor.index], previous);
                } else {
                    mixed[cursor.index] = unnamed.CharMix.o(chars[cursor.index], previous);
                }
                previous = mixed[cursor.index];
                unnamed.CursorStep.p(cursor, cursor);
                int next = stateCounterB + 57;
                stateCounterA = next % 128;
                int parity = next % 2;
            }
            chars = mixed;
        }
        if (rotation > 0) {
            int next = stateCounterA + 121;
            stateCounterB = next % 128;
            if (next % 2 == 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 1, length);
                System.arraycopy(copy, 1, chars, length << rotation, rotation);
                System.arraycopy(copy, rotation, chars, 1, length >> rotation);
            } else {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This is a left rotation by rotation places, which requires rotation <= length.
                // Example: "abcdefgh" with rotation 7 gives split 1, so chars[1..8) becomes
                // "abcdefg" and chars[0] becomes 'h', producing "habcdefg".
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
        }
        // Reversal runs after rotation, so the order matters. For example, "abc" rotated left by 1
        // is "bca", and reversed it becomes "acb".
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1];
                cursor.index++;
            }
            chars = reversed;
        }
        // Subtracts params[2], the same value as shift, from every char. The calls in this class
        // pass 0, so this step is skipped for them.
        if (shift > 0) {
            int next = stateCounterA + 57;
            stateCounterB = next % 128;
            int parity = next % 2;
            cursor.index = 0;
            while (cursor.index < length) {
                int next2 = stateCounterA + 13;
                stateCounterB = next2 % 128;
                int parity2 = next2 % 2;
                chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                cursor.index++;
            }
        }
        out[0] = new String(chars);
    }

    private void openResetPasswordActivity(int workFlowId, String confirmCode) {
        int unused = 2 % 2;
        int next = tempState + 3;
        stateValue = next % 128;
        if (next % 2 != 0) {
            getArguments();
            ((Object) null).hashCode();
            throw null;
        }
        // With resetPassword true, EditPasswordActivity opens with the account action carrying
        // workFlowId and confirmCode. Otherwise ResetPasswordActivity receives both as plain
        // extras. Both screens report back under REQUEST_RESET_PASSWORD.
        if (getArguments() != null && getArguments().getBoolean("resetPassword")) {
            Intent intent = new Intent(getActivity(), EditPasswordActivity.class);
            intent.putExtra("title", getString(R.string.changepassword_passwrodinput_title));
            intent.putExtra("has_password", false);
            intent.putExtra("is_reset_password", true);
            if (getAccountAction() != null) {
                int next2 = stateValue + 123;
                tempState = next2 % 128;
                if (next2 % 2 == 0) {
                    getAccountAction().setWorkFlowId(Integer.valueOf(workFlowId));
                    getAccountAction().setConfirmCode(confirmCode);
                    throw null;
                }
                // The workflow id and confirm code are written into the action object itself, so
                // they travel inside the config extra added below.
                getAccountAction().setWorkFlowId(Integer.valueOf(workFlowId));
                getAccountAction().setConfirmCode(confirmCode);
            }
            intent.putExtra("config", getAccountAction());
            startActivityForResult(intent, REQUEST_RESET_PASSWORD);
        } else {
            Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
            intent.putExtra("workFlowId", workFlowId);
            intent.putExtra("confirmCode", confirmCode);
            if (getArguments() != null) {
                int next2 = tempState + 63;
                stateValue = next2 % 128;
                int parity = next2 % 2;
                // request_from_open_job is copied from the arguments and defaults to false when
                // the key is absent.
                intent.putExtra("request_from_open_job", getArguments().getBoolean("request_from_open_job"));
            }
            String email;
            // ARG_EMAIL_EMPTY is true when no verification model is stored or when its email is
            // null or empty.
            if (verificationModel != null) {
                email = verificationModel.email;
            } else {
                int next2 = stateValue + 115;
                tempState = next2 % 128;
                int parity = next2 % 2;
                email = "";
            }
            intent.putExtra(ResetPasswordFragment.ARG_EMAIL_EMPTY, StringUtils.isEmpty(email));
            startActivityForResult(intent, REQUEST_RESET_PASSWORD);
        }
    }

    private void openVerifyIdentity(RegisterVerificationPhoneModel model) {
        int unused = 2 % 2;
        Intent intent = new Intent(getActivity(), VerifyIdentityActivity.class);
        // The email extra is added only for a non-empty email, so the identity screen sees no
        // email key otherwise.
        if (!TextUtils.isEmpty(model.email)) {
            int next = tempState + 47;
            stateValue = next % 128;
            if (next % 2 != 0) {
                intent.putExtra("email", model.email);
                ((Object) null).hashCode();
                throw null;
            }
            intent.putExtra("email", model.email);
            int next2 = stateValue + 119;
            tempState = next2 % 128;
            int parity = next2 % 2;
        }
        if (this.quickLoginModel != null) {
            int next = tempState + 75;
            stateValue = next % 128;
            int parity = next % 2;
            intent.putExtra("ARG_QUICK_LOGIN_MODEL", this.quickLoginModel);
        }
        // The phone number is sent as the field's current text, together with the selected area
        // code id.
        intent.putExtra("phoneNum", this.phoneNumInput.getText().toString());
        intent.putExtra("phoneAreaCodeId", this.selectedPhoneAreaCodeId);
        if (getArguments() != null) {
            intent.putExtra("request_from_open_job", getArguments().getBoolean("request_from_open_job"));
        }
        // At most one flag is set. Email and SNS both allowed gives verify_by_email_or_thrdparty,
        // email only gives verify_by_email, SNS only gives verify_by_thrdparty, and neither gives
        // no flag.
        verifyBy: {
            if (model.isAllowEmail) {
                int next = stateValue + 91;
                tempState = next % 128;
                if (next % 2 == 0) {
                    boolean allowSns = model.isAllowSNS;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (model.isAllowSNS) {
                    intent.putExtra("verify_by_email_or_thrdparty", true);
                    break verifyBy;
                }
            }
            if (model.isAllowEmail) {
                intent.putExtra("verify_by_email", true);
            } else if (model.isAllowSNS) {
                intent.putExtra("verify_by_thrdparty", true);
            }
        }
        // The outcome comes back to onActivityResult under REQUEST_VERIFY_IDENTITY.
        startActivityForResult(intent, REQUEST_VERIFY_IDENTITY);
        int next = stateValue + 87;
        tempState = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int unused = 2 % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_WORKFLOW_ID) {
            // A missing workFlowId arrives as -1, and a missing
            // confirmCode as null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                openResetPasswordActivity(intent.getIntExtra("workFlowId", -1), intent.getStringExtra("confirmCode"));
            }
        } else if (requestCode == REQUEST_RESET_PASSWORD) {
            // An OK reset answers the host with RESULT_OK. Any other code passes the child's
            // intent through unchanged, and the host activity finishes in every case.
            if (resultCode == Activity.RESULT_OK) {
                int next = stateValue + 95;
                tempState = next % 128;
                int parity = next % 2;
                if (intent != null) {
                    Intent result = new Intent();
                    // The reply carries the phone number from the field plus one extra copied from
                    // the child's result.
                    result.putExtra("phoneNum", this.phoneNumInput.getText().toString());
                    int[] keyParams = {0, 8, 0, 7};
                    byte[] keyFlags = {0, 1, 0, 0, 0, 0, 1, 0};
                    Object[] keyOut = new Object[1];
                    // Both extra names are rebuilt by decodeString from identical params, flags
                    // and reverse setting. The second name reads the child's extra, and the first
                    // labels it in the reply.
                    decodeString(keyParams, keyFlags, true, keyOut);
                    String key = ((String) keyOut[0]).intern();
                    Bundle extras = intent.getExtras();
                    int[] lookupParams = {0, 8, 0, 7};
                    byte[] lookupFlags = {0, 1, 0, 0, 0, 0, 1, 0};
                    Object[] lookupOut = new Object[1];
                    decodeString(lookupParams, lookupFlags, true, lookupOut);
                    result.putExtra(key, extras.getString(((String) lookupOut[0]).intern()));
                    getActivity().setResult(Activity.RESULT_OK, result);
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                }
            } else {
                getActivity().setResult(resultCode, intent);
            }
            getActivity().finish();
        } else if (requestCode == REQUEST_VERIFY_IDENTITY) {
            int next = tempState + 37;
            stateValue = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A cancelled identity check leaves the user on this screen.
            // Any other code is handed to the caller and the activity closes.
            if (resultCode != Activity.RESULT_CANCELED) {
                getActivity().setResult(resultCode, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * The dispatch keys sum to 1, so this returns rootView through getRootViewChecked.
     */
    static View access$9300(FindPasswordByPhoneFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 1365893067, -1365893066,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 3, so this starts phone verification. statusCode is both an argument and the
     * noise value, and the noise has no effect on which branch runs.
     */
    static void access$9400(FindPasswordByPhoneFragment fragment, String actionType, int statusCode, String token) {
        dispatch(new Object[]{fragment, actionType, Integer.valueOf(statusCode), token}, -1176290495, 1176290498,
                statusCode);
    }

    /**
     * The keys sum to 2, so this returns rootView through getRootView.
     */
    static View access$9500(FindPasswordByPhoneFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 160562484, -160562482,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 0, so dispatch stores the model as verificationModel and returns it.
     */
    static RegisterVerificationPhoneModel access$9600(FindPasswordByPhoneFragment fragment,
            RegisterVerificationPhoneModel model) {
        return (RegisterVerificationPhoneModel) dispatch(new Object[]{fragment, model},
                -726145613, 726145613, (int) System.currentTimeMillis());
    }
}
