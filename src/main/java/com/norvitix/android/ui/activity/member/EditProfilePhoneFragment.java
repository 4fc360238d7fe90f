/*
 * Lets the user enter a new phone number on the profile screen and requests a verification code
 * for it under the changePhone purpose. onNextStep builds the request from the selected area and
 * the typed number and sends it. The response code then decides the next step: start phone
 * verification, retry through handle499Error with a fresh token, or show an error on the field or
 * in a snackbar. When a result with request code 1 and RESULT_OK arrives in onActivityResult, the
 * chosen area code id, area code and number are returned to the calling activity and this screen
 * closes. selectedPhoneArea, verificationModel and regionId are state inherited from
 * InputPhoneFragment.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.belritec.util.Log;

import org.json.JSONObject;

import unnamed.SnackbarBuilder;

public class EditProfilePhoneFragment extends InputPhoneFragment {

    public static EditProfilePhoneFragment newInstance(Bundle bundle) {
        EditProfilePhoneFragment f = new EditProfilePhoneFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        super.initView();
        subTitleView.setText(R.string.registration_update_phone_tips);
        nextButton.setText(R.string.button_submit);
    }

    @Override
    protected void onNextStep(String verifyToken) {
        // Nothing is sent, and no message is shown here, unless an area is selected and the number
        // passes isPhoneNumberValid().
        if (selectedPhoneArea != null && isPhoneNumberValid()) {
            showLoadingDialog(false);
            JSONObject body = new JSONObject();
            try {
                body.put("countryId", selectedPhoneAreaCodeId);
                body.put("phone", phoneNumInput.getText().toString());
            } catch (Exception e) {
                Log.e("Error", e);
            }
            // verifyToken is passed both to this request and, on a verification-start code, to
            // startPhoneVerification, so a token obtained through a 499 retry follows the whole
            // flow.
            PhoneManager.getInstance().sendPhoneVerificationCode(body.toString(), "changePhone", regionId, null, verifyToken, new IResponseHandler<RegisterVerificationPhoneModel>() {

                @Override
                public void onFailure(int code, int subCode, Exception throwable, RegisterVerificationPhoneModel response) {
                    if (isActive() == false) {
                        return;
                    }
                    dismissLoadingDialog();
                    // A 499 is passed to handle499Error with a callback that repeats this request
                    // using the token it supplies. This only happens when the host is an
                    // NorviTixSuperActivity; otherwise a 499 gets the generic error toast.
                    if (code == 499 && getActivity() instanceof NorviTixSuperActivity) {
                        ApiManagerKt.handle499Error((NorviTixSuperActivity) getActivity(), response, token -> onNextStep(token));
                    } else if (code == 492) {
                        showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                    } else if (code == -1) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, code), R.drawable.common_toast_error);
                    }

                }

                @Override
                public void onSuccess(int code, int subCode, byte[] responseBytes, RegisterVerificationPhoneModel registerVerificationPhoneModel) {
                    if (isActive() == false) {
                        return;
                    }
                    dismissLoadingDialog();
                    // The 499 retry and the start of verification both need a response model;
                    // without one, only the choice between the network snackbar and the generic
                    // snackbar is left.
                    if (registerVerificationPhoneModel != null) {
                        if (code == 499 && getActivity() instanceof NorviTixSuperActivity) {
                            ApiManagerKt.handle499Error((NorviTixSuperActivity) getActivity(), registerVerificationPhoneModel, token -> onNextStep(token));
                        } else if (code == 200) {
                            verificationModel = registerVerificationPhoneModel;
                            startPhoneVerification("changePhone", 200, verifyToken);
                        } else if (code == 490) {
                            // For 490 an error naming the account is shown only when the arguments
                            // carry userName; otherwise the loading dialog is dismissed and
                            // nothing else is shown.
                            if (getArguments() != null) {
                                if (getArguments().getString("userName") != null) {
                                    showPhoneError(getString(R.string.registration_exp_verify_account_tips2, getArguments().getString("userName")));
                                }
                            }
                        } else if (code == 493) {
                            verificationModel = registerVerificationPhoneModel;
                            startPhoneVerification("changePhone", 493, verifyToken);
                        } else if (code == 494) {
                            verificationModel = registerVerificationPhoneModel;
                            startPhoneVerification("changePhone", 494, verifyToken);
                        } else if (code == 492) {
                            showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                        } else if (code == -1) {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        } else {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, code), R.drawable.common_toast_error);
                        }
                    } else {
                        if (code == -1) {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        } else {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, code), R.drawable.common_toast_error);
                        }
                    }
                }
            }, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; any other result is ignored and the
        // screen stays open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            // phoneAreaCodeId is always returned, even when selectedPhoneArea is null and
            // phoneCode is left out.
            intent.putExtra("phoneAreaCodeId", selectedPhoneAreaCodeId);
            if (selectedPhoneArea != null) {
                // The area code is turned into a String by concatenation, so it must be read back
                // as a string extra. It is left out when selectedPhoneArea is null.
                intent.putExtra("phoneCode", "" + selectedPhoneArea.phoneAreaCode);
            }
            intent.putExtra("phoneNum", phoneNumInput.getText().toString());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
        }
    }
}
