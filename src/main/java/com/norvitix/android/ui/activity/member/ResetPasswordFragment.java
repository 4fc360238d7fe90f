/*
 * Sets a new password at the end of the forgotten-password flow. The password must not be empty
 * and must be 6 to 20 characters long. It must also contain no Chinese and pass
 * LoginSecurityUtils. Once valid, submit builds a JSON body from the arguments: the work flow id,
 * the confirm code, an optional third-party token and the password. The request goes by email or
 * by phone depending on the "is_reset_password_by_email" argument. On success the activity
 * finishes with RESULT_OK; on failure the error is shown inline or as a toast.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.PasswordInputLayout;
import com.belritec.util.Log;

import org.json.JSONObject;

import unnamed.LoginSecurityUtils;
import unnamed.ResetPasswordClickListener;
import unnamed.StringUtils;

/**
 * Sets the new password at the end of the forgotten-password flow (ResetPasswordActivity). The
 * verified work flow id and confirm code (or the SNS token) come in the arguments, and the new
 * password goes to the phone or, for the email flow, the email "setforgetpassword" endpoint.
 */
public class ResetPasswordFragment extends NorviTixSuperFragment {

    /** True when the account has no email; the hint about it is shown then. */
    public static final String ARG_EMAIL_EMPTY = "ARG_EMAIL_EMPTY";

    private PasswordInputLayout passwordLayout;

    public static ResetPasswordFragment newInstance(Bundle arguments) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initView() {
        passwordLayout = rootView.findViewById(R.id.password_layout);
        // False when there are no arguments, which hides the hint.
        boolean emailEmpty = getArguments() != null && getArguments().getBoolean(ARG_EMAIL_EMPTY);
        rootView.findViewById(R.id.email_hint).setVisibility(emailEmpty ? View.VISIBLE : View.GONE);
        // The listener keeps this fragment, and dispatch receives it as args[0] and calls submit.
        rootView.findViewById(R.id.action_next).setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    public void loadData() {
    }

    /** The router of the click listener: its one entry (-856365673, 856365673) is the next button's click. */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        ((ResetPasswordFragment) args[0]).submit();
        return null;
    }

    private void submit() {
        String password = passwordLayout.getPasswordEditText().getText().toString();
        // The same checks as the registration password (PhoneRegisterInputUserInfoFragment).
        if (StringUtils.isEmpty(password)) {
            passwordLayout.showError(getString(R.string.register_alert_missing_password));
            return;
        } else if (password.length() < 6 || password.length() > 20) {
            passwordLayout.showError(getString(R.string.register_hint_password_numbers_input));
            return;
        } else if (RegisterFragment.containsChinese(password) || !LoginSecurityUtils.isValidPassword(password)) {
            passwordLayout.showError(getString(R.string.http_status_code_475));
            return;
        }
        passwordLayout.clearError();
        // Without arguments an empty Bundle is used. The work flow id is then sent as 0, and the
        // phone endpoint is chosen.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        JSONObject body = new JSONObject();
        try {
            body.put(Sr1Constant.WORK_FLOW_ID, args.getInt(Sr1Constant.WORK_FLOW_ID));
            // org.json's put with a null value removes the key, so a missing confirm code leaves
            // confirmCode out of the body.
            body.put("confirmCode", args.getString("confirmCode"));
            // The token is added only when it is non-empty.
            if (!StringUtils.isEmpty(args.getString(Sr1Constant.THIRD_PARTY_TOKEN))) {
                body.put(Sr1Constant.THIRD_PARTY_TOKEN, args.getString(Sr1Constant.THIRD_PARTY_TOKEN));
            }
            body.put(Sr1Constant.PASSWORD, password);
        } catch (Exception e) {
            Log.e("error", e);
        }
        // getBoolean defaults to false, so a missing flag selects the phone endpoint.
        UserPrefManager.ShareApiMethod method = args.getBoolean("is_reset_password_by_email")
                ? UserPrefManager.ShareApiMethod.findPasswordByEmail : UserPrefManager.ShareApiMethod.findPasswordByPhone;
        showLoadingDialog(false);
        UserPrefManager.getInstance().resetPassword(method, body.toString(), mCountryId, new IResponseHandler<String>() {
            @Override
            public void onSuccess(int statusCode, int code, byte[] data, String response) {
                // A callback that arrives after the fragment is no longer active touches no views.
                if (!isActive()) {
                    return;
                }
                dismissLoadingDialog();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onFailure(int statusCode, int code, Exception e, String response) {
                if (!isActive()) {
                    return;
                }
                dismissLoadingDialog();
                // A 475 status is shown on the password field. A status of -1 shows the
                // network-unavailable toast. Any other status is shown in the API error toast with
                // its number.
                if (statusCode == 475) {
                    passwordLayout.showError(getString(R.string.http_status_code_475));
                } else {
                    Toast.makeText(getActivity(), statusCode == -1 ? getString(R.string.empty_network_unavailable_message)
                            : getString(R.string.empty_api_error_message, statusCode), Toast.LENGTH_LONG).show();
                }
            }
        }, this);
    }
}
