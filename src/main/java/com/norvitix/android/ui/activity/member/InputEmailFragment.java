/*
 * Abstract fragment for an email entry screen, used to recover a password or to verify an account
 * by email or by a third-party account. initView binds the views and attaches the listeners, and
 * loadData then reads the arguments to pick a mode and fill in the fields, so loadData relies on
 * those views already being bound. The submit button is enabled only while the field holds text. A
 * click is handed to the subclass through onSubmit, which can call validateEmail to show an inline
 * error.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.FormatUtils;
import unnamed.QuickLoginModel;
import unnamed.StringUtils;

public abstract class InputEmailFragment extends NorviTixSuperFragment {
    public int phoneAreaCodeId;
    public String phoneNum;
    public Button submitButton;
    /**
     * Set to true only by one of the three verify branches in loadData and left false for the
     * plain email-entry cases.
     */
    public boolean needVerify = false;
    protected boolean requestFromOpenJob = false;
    protected int regionId;
    protected TextView subTitle;
    protected View emailVerifyLayout;
    protected View socialSectionDivider;
    protected View thirdPartyVerifyLayout;
    public TextInputLayout emailInputLayout;
    public TextInputEditText emailInput;
    protected QuickLoginModel quickLoginModel;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_find_password_by_email;
    }

    @Override
    public void initView() {
        subTitle = rootView.findViewById(R.id.sub_title);
        emailVerifyLayout = rootView.findViewById(R.id.email_verify_layout);
        socialSectionDivider = rootView.findViewById(R.id.social_section_divider);
        thirdPartyVerifyLayout = rootView.findViewById(R.id.third_party_verify_layout);
        emailInputLayout = rootView.findViewById(R.id.email_input_layout);
        emailInput = rootView.findViewById(R.id.ed_email);
        submitButton = rootView.findViewById(R.id.btn_submit);
        // Listeners are attached here, after every view they touch has been looked up, because the
        // watcher and click handler use submitButton and emailInputLayout.
        setupListeners();
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            final Bundle args = getArguments();
            quickLoginModel = args.getParcelable("ARG_QUICK_LOGIN_MODEL");
            phoneNum = args.getString("phoneNum");
            phoneAreaCodeId = args.getInt("phoneAreaCodeId");
            // Falls back to the inherited mRegionID when the caller passed no "regionId".
            regionId = args.getInt("regionId", mRegionID);
            requestFromOpenJob = args.getBoolean("request_from_open_job", false);
            if (requestFromOpenJob) {
                submitButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
                submitButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
                // At this point the field is usually still empty, so this normally disables the
                // button until text is entered.
                submitButton.setEnabled((emailInput.getText() != null && emailInput.getText().length() > 0) ? true : false);
            }

            // The flags are checked in order and only the first match applies; for example, if
            // both "verify_by_email" and "verify_by_thrdparty" are true, the screen shows only the
            // email verify mode.
            if (args.getBoolean("verify_by_email", false)) {
                needVerify = true;
                subTitle.setText(getString(R.string.forget_password_verify_email, getArguments().getString("email")));
                submitButton.setText(R.string.personal_info_verify_button);

            } else if (args.getBoolean("verify_by_thrdparty", false)) {
                needVerify = true;
                // The third-party-only mode hides the email section and its divider, leaving just
                // the third-party options.
                emailVerifyLayout.setVisibility(View.GONE);
                socialSectionDivider.setVisibility(View.GONE);
                thirdPartyVerifyLayout.setVisibility(View.VISIBLE);
                submitButton.setText(R.string.personal_info_verify_button);

            } else if (args.getBoolean("verify_by_email_or_thrdparty", false)) {
                needVerify = true;
                subTitle.setText(getString(R.string.forget_password_verify_email, getArguments().getString("email")));
                socialSectionDivider.setVisibility(View.VISIBLE);
                thirdPartyVerifyLayout.setVisibility(View.VISIBLE);
                submitButton.setText(R.string.personal_info_verify_button);

            } else if (quickLoginModel != null && !TextUtils.isEmpty(quickLoginModel.getEmail())) {
                emailInput.setText(quickLoginModel.getEmail());
                // Puts the cursor after the prefilled text so the user can edit from the end.
                emailInput.setSelection(emailInput.getText().length());

                subTitle.setText(R.string.forget_password_email_tips);

            } else if (!TextUtils.isEmpty(getArguments().getString("email"))) {
                emailInput.setText(getArguments().getString("email"));
                emailInput.setSelection(emailInput.getText().length());
                subTitle.setText(R.string.forget_password_email_tips);
            } else {
                subTitle.setText(R.string.forget_password_email_tips);
            }

            if (args.getBoolean("request_from_open_job")) {
                submitButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
                submitButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
                submitButton.setEnabled((emailInput.getText() != null && emailInput.getText().length() > 0) ? true : false);
            }
        }
    }

    public void setupListeners() {
        emailInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Opens the soft keyboard whenever the field gains focus.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(emailInput, 0);
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only checks for non-empty text; the address format is checked later, in
                // validateEmail.
                if (s.length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
                // Any edit clears an error left by a previous validateEmail call.
                emailInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(false);
            }
        });

        submitButton.setOnClickListener(view -> onSubmit());
    }

    /**
     * Called on every submit click; subclasses decide what to send and when to validate.
     */
    abstract protected void onSubmit();

    /**
     * Shows an error on the email field when it is empty or invalid.
     *
     * @return true if the entered email has an error
     */
    protected boolean validateEmail() {
        boolean isError;
        String errorMsg;

        // An empty field gets the missing-email message; non-empty text that FormatUtils rejects,
        // such as "abc", gets the invalid-email message and returns true.
        if (StringUtils.isEmpty(emailInput.getText().toString())) {
            isError = true;
            errorMsg = getString(R.string.register_alert_missing_email);
        } else if (FormatUtils.isEmailAddress(emailInput.getText().toString())) {
            isError = false;
            errorMsg = "Error";
        } else {
            isError = true;
            errorMsg = getString(R.string.register_alert_invalid_email);
        }

        // Turns the error display on or off so the layout's error state always matches the
        // returned result.
        if (isError) {
            emailInputLayout.setErrorEnabled(true);
            emailInputLayout.setError(errorMsg);
        } else {
            emailInputLayout.setErrorEnabled(false);
            emailInputLayout.setError(null);
        }
        return isError;
    }
}
