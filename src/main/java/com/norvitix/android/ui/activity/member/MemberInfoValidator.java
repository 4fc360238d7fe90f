/*
 * Provides static checks for the username, full-name and email fields of a registration form. Each
 * check reads the edit field's text and tries its rules in order, and the first rule that fails
 * sets the message from string resources. When a TextInputLayout is given, the result sets or
 * clears its error. When a callback is given, it receives the error flag and the message. The
 * return value is true when the input is invalid; til and callback may be null, but ted may not.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.norvitix.android.R;

import unnamed.FormatUtils;
import unnamed.StringUtils;

public class MemberInfoValidator {
    /**
     * Username rules, first match wins: empty, shorter than 2 characters, made only of digits,
     * then consecutive spaces. For example, "12345" passes the length rule and then gets the
     * pure-numbers message.
     */
    public static boolean isUsernameError(Context context, TextInputLayout til, TextInputEditText ted, ValidationCallback<Boolean, String> callback) {
        boolean isError = false;
        // This placeholder remains when no rule fails, so for valid input the callback receives
        // (false, "Error").
        String message = "Error";
        if (StringUtils.isEmpty(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_alert_missing_username);
        } else if (ted.getText().toString().length() < 2) {
            isError = true;
            message = context.getString(R.string.register_hint_length_username);
        } else if (!RegisterFragment.isNotDigitsOnly(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_hint_pure_numbers_input);
        } else if (RegisterFragment.hasConsecutiveSpaces(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_hint_two_space_input);
        }
        if (til != null) {
            if (isError) {
                til.setError(message);
            } else {
                til.setError(null);
                // Clearing the text alone leaves the error area enabled; turning it off removes
                // that area from the layout.
                til.setErrorEnabled(false);
            }

        }
        if (callback != null) {
            callback.onCallback(isError, message);
        }
        return isError;
    }

    /**
     * Full name has only one rule: it must not be empty.
     */
    public static boolean isFullnameError(Context context, TextInputLayout til, TextInputEditText ted, ValidationCallback<Boolean, String> callback) {
        boolean isError = false;
        String message = "Error";
        if (StringUtils.isEmpty(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_alert_missingfull_name);
        }
        if (til != null) {

            if (isError) {
                til.setError(message);
            } else {
                til.setError(null);
                til.setErrorEnabled(false);
            }
        }
        if (callback != null) {
            callback.onCallback(isError, message);
        }
        return isError;
    }

    public static boolean isEmailError(Context context, TextInputLayout til, TextInputEditText ted, ValidationCallback<Boolean, String> callback) {
        boolean isError = false;
        String message = "Error";
        if (StringUtils.isEmpty(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_alert_missing_email);
        } else if (!FormatUtils.isEmailAddress(ted.getText().toString())) {
            isError = true;
            message = context.getString(R.string.register_alert_invalid_email);
        }
        if (til != null) {

            if (isError) {
                til.setError(message);
            } else {
                til.setError(null);
                til.setErrorEnabled(false);
            }
        }
        if (callback != null) {
            callback.onCallback(isError, message);
        }
        return isError;
    }

    /**
     * Boolean and String here are the interface's own type-variable names, not the java.lang
     * types; the methods above supply java.lang.Boolean and String.
     */
    public interface ValidationCallback<Boolean, String> {
        void onCallback(Boolean isError, String errorMessage);
    }
}
