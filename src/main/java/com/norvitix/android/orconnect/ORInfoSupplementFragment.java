/*
 * A screen that collects an email, full name and phone number to fill in a user's profile, then
 * submits them to the server. loadData fetches the profile and prefills the fields, locking the
 * email if one is already set and the phone if it is already confirmed. The Next button validates
 * the input, then either submits the user info directly or first sends a phone-change verification
 * request. A successful verification comes back through onActivityResult and also ends in
 * submitUserInfo. The activity finishes with RESULT_OK after a successful submit and with
 * RESULT_CANCELED if the profile cannot be loaded; userProfile must be loaded before Next or
 * submitUserInfo run, because both read it without a null check.
 */
package com.norvitix.android.orconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.InputPhoneFragment;
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum;
import com.belritec.util.Log;

import java.util.List;

import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.InputValidator;
import unnamed.SnackbarBuilder;
import unnamed.PhoneAreaCodeAdapter;

public class ORInfoSupplementFragment extends InputPhoneFragment implements View.OnClickListener {

    private TextInputEditText emailEditText;
    private TextInputLayout emailInputLayout;

    private TextInputEditText fullnameEditText;
    private TextInputLayout fullnameInputLayout;

    private Spinner countrySpinner;
    /**
     * Area list read from RegionManager in loadData. selectPhoneArea returns early while it is
     * null, so the spinner gets no adapter until the list is loaded.
     */
    private List<PhoneAreaModel> phoneAreaList;
    private PhoneAreaCodeAdapter phoneAreaAdapter;

    /**
     * Profile from the last successful load. The confirm-status checks and submitUserInfo read it,
     * and onActivityResult changes its confirm status in place.
     */
    private UserProfileModel userProfile;

    public static ORInfoSupplementFragment newInstance(Bundle args) {
        ORInfoSupplementFragment fragment = new ORInfoSupplementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_or_info_supplement;
    }

    @Override
    public void initView() {
        emailEditText = rootView.findViewById(R.id.email);
        emailInputLayout = rootView.findViewById(R.id.email_input_layout);

        fullnameEditText = rootView.findViewById(R.id.fullname);
        fullnameInputLayout = rootView.findViewById(R.id.fullname_input_layout);

        phoneNumInput = rootView.findViewById(R.id.phono_num);
        countrySpinner = (Spinner) rootView.findViewById(R.id.phono_code);
        int padding = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(16)},
                -1099337556, 1099337559, 16)).intValue();
        // The drop-down is the screen width less twice the padding returned by the dispatch call
        // above, so it leaves equal room on both sides.
        int dropDownWidth = CommonUtils.getScreenWidth(getContext()) - 2 * padding;
        countrySpinner.setDropDownWidth(dropDownWidth);

        nextButton = rootView.findViewById(R.id.action_next);

        bindListeners();
    }

    /**
     * Any edit to the phone number or area hides the shared phone error layout, and any edit to
     * email or name clears that field's error. A stale error therefore vanishes as soon as the
     * user starts correcting it.
     */
    private void bindListeners() {
        nextButton.setOnClickListener(this);
        phoneNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.error_layout).setVisibility(View.GONE);
            }
        });

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.error_layout).setVisibility(View.GONE);

                countrySpinner.setSelection(position);
                // Each selection refreshes the area model, its dial code and its code id.
                // submitPhoneChange sends the id as countryId, and submitUserInfo sends it with
                // the profile update.
                selectedPhoneArea = phoneAreaAdapter.getPhoneArea(position);
                phoneCode = selectedPhoneArea.phoneAreaCode;
                selectedPhoneAreaCodeId = selectedPhoneArea.phoneAreaCodeId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                emailInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(false);
            }
        });

        fullnameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fullnameInputLayout.setError(null);
                fullnameInputLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Selects the area whose code id matches phoneAreaId and falls back to the region's country
     * when none matches. It then builds a new adapter over the list and applies the found
     * position. The phoneCode argument is not read here.
     */
    private void selectPhoneArea(int phoneAreaId, int phoneCode) {
        if (phoneAreaList == null) {
            return;
        }
        int phoneAreaPos = -1;
        // The loop has no break, so if several entries share the id, the last one wins.
        for (int i = 0; i < phoneAreaList.size(); i++) {
            if (phoneAreaList.get(i).phoneAreaCodeId == phoneAreaId) {
                selectedPhoneArea = phoneAreaList.get(i);
                phoneAreaPos = i;
            }
        }
        // No area id matched. The region's country code is used, defaulting to "hk" when the
        // region has none, and matched against each entry's countryCode, again keeping the last
        // match.
        if (phoneAreaPos == -1) {
            // fall back to the region's country
            String countryCode = RegionManager.getInstance(getActivity()).getCountryCode(mRegionID);
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "hk";
            }
            // The prefilled number is cleared on this path. For example, if setPhoneAndArea fills
            // in "91234567" but the profile's area id is not in the list, the field ends up empty.
            phoneNumInput.setText("");
            for (int i = 0; i < phoneAreaList.size(); i++) {
                if (countryCode != null && countryCode.equals(phoneAreaList.get(i).countryCode)) {
                    selectedPhoneArea = phoneAreaList.get(i);
                    phoneAreaPos = i;
                }
            }
        }
        // The adapter is rebuilt on every call rather than reused, and onItemSelected reads areas
        // through this newest instance.
        phoneAreaAdapter = new PhoneAreaCodeAdapter(getContext(), phoneAreaList);
        countrySpinner.setAdapter(phoneAreaAdapter);
        countrySpinner.setSelection(phoneAreaPos);
    }

    @Override
    public void loadData() {
        // The area list must be loaded before the profile response arrives, because
        // setPhoneAndArea leads to selectPhoneArea, which needs it.
        phoneAreaList = RegionManager.getInstance(getContext()).getPhoneAreaList();
        showLoadingView(View.VISIBLE);
        UserProfileModel.getProfile(1, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int httpStatus, int statusCode, byte[] body, UserProfileModel userProfileModel) {
                if (!isActive()) {
                    return;
                }
                // The loading view stays visible if the response carries no model, because it is
                // hidden only inside this branch.
                if (userProfileModel != null) {
                    userProfile = userProfileModel;
                    showLoadingView(View.GONE);
                    setEmailText(userProfileModel.getEmail());
                    setFullnameText(userProfileModel.getFullname());
                    setPhoneAndArea(userProfileModel.getPhoneAreaCodeId(), userProfileModel.getPhoneAreaCode(), userProfileModel.getPhone());
                }
            }

            // Failing to load the profile ends the screen with RESULT_CANCELED instead of showing
            // an error, so the caller decides what to do next.
            @Override
            public void onFailure(int httpStatus, int errorStatus, Exception error, UserProfileModel userProfileModel) {
                if (!isActive()) {
                    return;
                }
                showLoadingView(View.GONE);
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        }, getTag());
    }

    /**
     * Fills in the number only when the profile has a positive dial code and a non-empty phone; in
     * either case the matching area is still selected. For example, code 852 with phone "91234567"
     * fills the field, while code 0 only selects an area.
     */
    private void setPhoneAndArea(int phoneAreaId, int phoneCode, String phone) {
        if (phoneCode > 0 && !TextUtils.isEmpty(phone)) {
            phoneNumInput.setText(phone);
            selectPhoneArea(phoneAreaId, phoneCode);
            // An already confirmed number is locked so the user cannot change it. onClick also
            // relies on this status to skip verification.
            if (userProfile.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()) {
                disablePhoneFields();
            }
        } else {
            selectPhoneArea(phoneAreaId, phoneCode);
        }
    }

    /**
     * Greys out and disables both phone inputs. onActivityResult also calls it after a successful
     * verification, so the confirmed number cannot be edited before the submit finishes.
     */
    private void disablePhoneFields() {
        phoneNumInput.setTextColor(ContextCompat.getColor(getContext(), R.color.dgy));

        // wait for the spinner to lay out its selected view
        countrySpinner.post(new Runnable() {
            @Override
            public void run() {
                TextView selected = (TextView) countrySpinner.getSelectedView();
                selected.setTextColor(ContextCompat.getColor(getContext(), R.color.dgy));
            }
        });

        countrySpinner.setEnabled(false);
        phoneNumInput.setEnabled(false);
    }

    private void setFullnameText(String fullname) {
        if (!TextUtils.isEmpty(fullname)) {
            fullnameEditText.setText(fullname);
        }
    }

    /**
     * An existing email is shown greyed out and cannot be edited. With an empty email, the field
     * stays editable and isEmailValid checks what the user types.
     */
    private void setEmailText(String email) {
        if (!TextUtils.isEmpty(email)) {
            emailEditText.setText(email);
            emailEditText.setEnabled(false);
            emailEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.dgy));
        }
    }

    /**
     * Only request code 1 is handled. RESULT_OK marks the in-memory profile as confirmed before
     * submitting, so a later Next press goes straight to submitUserInfo instead of asking for
     * verification again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    userProfile.setPhoneConfirmStatus(PhoneConfirmStatusEnum.active.value());
                    disablePhoneFields();
                    submitUserInfo(null);
                }
                break;
        }
    }

    /**
     * A confirmed phone needs no new verification, so the info is submitted directly. Otherwise a
     * verification code is requested first, and the user info is saved only after that flow
     * reports success.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_next) {
            if (!isInputValid()) {
                return;
            }
            if (userProfile.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()) {
                submitUserInfo(null);
            } else {
                submitPhoneChange(null);
            }
        }
    }

    /**
     * Requests a verification code for the entered number under the "changePhone" action. apiPath
     * is passed along to the request and to the verification step. If no area is chosen or the
     * number is empty, nothing is sent and no message is shown.
     */
    private void submitPhoneChange(String apiPath) {
        if (selectedPhoneArea == null
                || TextUtils.isEmpty(phoneNumInput.getText().toString())) {
            return;
        }

        // If a put fails, the error is only logged and the partly built JSON is still sent.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("countryId", selectedPhoneAreaCodeId);
            jsonObject.put("phone", phoneNumInput.getText().toString());
        } catch (Exception e) {
            Log.e("Error", e);
        }

        PhoneManager.getInstance().sendPhoneVerificationCode(jsonObject.toString(), "changePhone", regionId, null, apiPath,
                new IResponseHandler<RegisterVerificationPhoneModel>() {
                    @Override
                    public void onSuccess(int httpStatus, int statusCode, byte[] body,
                                          RegisterVerificationPhoneModel registerVerificationPhoneModel) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            if (registerVerificationPhoneModel != null) {
                                // Status 499 goes to the shared handler, which retries this method
                                // with the path it supplies. Statuses 200, 493 and 494 keep the
                                // returned model and start verification with that status. Status
                                // 490 shows a verify-account tip naming the profile's username,
                                // and 492 shows a phone-number hint under the phone field.
                                if (httpStatus == 499 && getActivity() instanceof NorviTixSuperActivity) {
                                    ApiManagerKt.handle499Error(
                                            (NorviTixSuperActivity) getActivity(),
                                            registerVerificationPhoneModel,
                                            s -> submitPhoneChange(s));
                                } else if (httpStatus == 200) {
                                    verificationModel = registerVerificationPhoneModel;
                                    startPhoneVerification("changePhone", 200, apiPath);
                                } else if (httpStatus == 490) {
                                    showPhoneError(getString(R.string.registration_exp_verify_account_tips2, userProfile.getUsername()));
                                } else if (httpStatus == 493) {
                                    verificationModel = registerVerificationPhoneModel;
                                    startPhoneVerification("changePhone", 493, apiPath);
                                } else if (httpStatus == 494) {
                                    verificationModel = registerVerificationPhoneModel;
                                    startPhoneVerification("changePhone", 494, apiPath);
                                } else if (httpStatus == 492) {
                                    showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                                } else if (httpStatus == -1) {
                                    SnackbarBuilder.showMessage(rootView,
                                            getString(R.string.empty_network_unavailable_message),
                                            R.drawable.no_network_toast_icon);
                                } else {
                                    SnackbarBuilder.showMessage(rootView,
                                            getString(R.string.empty_api_error_message, httpStatus),
                                            R.drawable.common_toast_error);
                                }
                            } else {
                                // Without a response model, only the network and generic messages
                                // can appear, because the status-specific branches above all need
                                // the model.
                                if (httpStatus == -1) {
                                    SnackbarBuilder.showMessage(rootView,
                                            getString(R.string.empty_network_unavailable_message),
                                            R.drawable.no_network_toast_icon);
                                } else {
                                    SnackbarBuilder.showMessage(rootView,
                                            getString(R.string.empty_api_error_message, httpStatus),
                                            R.drawable.common_toast_error);
                                }
                            }
                        }
                    }

                    // Failures follow the same 499, 492 and -1 handling as success. Verification
                    // is never started from here, so 200, 493 and 494 end in the generic error
                    // message.
                    @Override
                    public void onFailure(int httpStatus, int errorStatus, Exception error,
                                          RegisterVerificationPhoneModel registerVerificationPhoneModel) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            if (httpStatus == 499 && getActivity() instanceof NorviTixSuperActivity) {
                                ApiManagerKt.handle499Error(
                                        (NorviTixSuperActivity) getActivity(),
                                        registerVerificationPhoneModel,
                                        s -> submitPhoneChange(s));
                            } else if (httpStatus == 492) {
                                showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                            } else if (httpStatus == -1) {
                                SnackbarBuilder.showMessage(rootView,
                                        getString(R.string.empty_network_unavailable_message),
                                        R.drawable.no_network_toast_icon);
                            } else {
                                SnackbarBuilder.showMessage(rootView,
                                        getString(R.string.empty_api_error_message, httpStatus),
                                        R.drawable.common_toast_error);
                            }
                        }
                    }
                }, this);
    }


    /**
     * The base's next-step hook: this screen's own onClick chooses between the phone change and
     * submitUserInfo, so the hook submits the user info.
     */
    @Override
    protected void onNextStep(String sessionId) {
        submitUserInfo(sessionId);
    }

    /**
     * Sends the full name and email, plus the selected area code id and the profile's registration
     * country, as a profile update. apiPath is not read here. The loading view is shown before the
     * request and hidden in both callbacks.
     */
    public void submitUserInfo(String apiPath) {
        showLoadingView(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fullname", fullnameEditText.getText().toString());
            jsonObject.put("email", "" + emailEditText.getText().toString());
        } catch (Exception e) {
            Log.e("Error", e);
        }

        // On success the raw response body is stored as the user detail along with the parsed
        // model, and the activity finishes with RESULT_OK.
        UserPrefManager.getInstance().updateUserInfo(jsonObject.toString(), selectedPhoneAreaCodeId, userProfile.getRegisterCountry(),
                new IResponseHandler<UserProfileModel>() {
                    @Override
                    public void onSuccess(int httpStatus, int statusCode, byte[] body, UserProfileModel model) {
                        if (!isActive()) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        ProfileStore.saveUserDetail(getActivity(), model, new String(body));
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(int httpStatus, int errorStatus, Exception error, UserProfileModel model) {
                        if (!isActive()) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        // Chooses the message and icon. For example, status -1 sets the network
                        // message and icon, reaches default with a non-empty message, and shows
                        // the network snackbar. Status 500 gets the error icon and the generic
                        // message "with 500". Field errors such as 470 clear msg, so only the
                        // field error shows.
                        String msg = null;
                        int icon = 0;
                        if (httpStatus == -1) {
                            msg = getString(R.string.empty_network_unavailable_message);
                            icon = R.drawable.no_network_toast_icon;

                        } else {
                            icon = R.drawable.common_toast_error;
                        }
                        // Statuses 469 to 473 and 492 show an error on the matching field rather
                        // than a snackbar. Status 504 replaces the message with the timeout text
                        // but keeps the error icon.
                        switch (httpStatus) {
                            case 492:
                                showPhoneError(getString(R.string.phone_digit_not_enough));
                                msg = null;
                                break;
                            case 472:
                                fullnameInputLayout.setError(getString(R.string.register_hint_fullname_empty_input));
                                msg = null;
                                break;
                            case 473:
                                fullnameInputLayout.setError(getString(R.string.http_status_code_473));
                                msg = null;
                                break;
                            case 469:
                                emailInputLayout.setError(getString(R.string.register_alert_missing_email));
                                msg = null;
                                break;
                            case 470:
                                emailInputLayout.setError(getString(R.string.register_alert_invalid_email));
                                msg = null;
                                break;
                            case 471:
                                emailInputLayout.setError(getString(R.string.http_status_code_471));
                                msg = null;
                                break;
                            case 504:
                                msg = getString(R.string.alert_request_timeout);
                                break;
                            default:
                                if (TextUtils.isEmpty(msg)) {
                                    msg = getString(R.string.empty_api_error_message, httpStatus);
                                }
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            SnackbarBuilder.showMessage(rootView, msg, icon);
                        }
                    }
                }, getTag());
    }

    private boolean isFullnameValid() {
        return InputValidator.validateFullName(getContext(), fullnameInputLayout, fullnameEditText, null);
    }

    private boolean isEmailValid() {
        return InputValidator.validateEmail(getContext(), emailInputLayout, emailEditText, null, true);
    }

    /**
     * Adds the visible error on top of the base check. A non-empty but invalid number shows the
     * not-enough-digits message, while an empty field shows the required message.
     */
    public boolean isPhoneValid() {
        boolean validPhone = super.isPhoneNumberValid();
        if (!validPhone) {
            showPhoneError(getString(phoneNumInput.getText().toString().length() > 0 ?
                    R.string.phone_digit_not_enough : R.string.login_required));
        }
        return validPhone;
    }

    private boolean isInputValid() {
        // The non-short-circuit | runs all three validators, so every field shows its own error in
        // a single pass.
        boolean invalid = isEmailValid() | isFullnameValid() | !isPhoneValid();
        return !invalid;
    }
}
