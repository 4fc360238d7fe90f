/*
 * Runs the phone-number step of sign-up and posts the country, phone, email and password fields to
 * PhoneManager as a "Register" verification request. loadData can prefill and lock the phone
 * fields from a QuickLoginModel in the host intent. onNextStep builds the JSON body and sends it,
 * and its callback routes each response code to verification, field errors, a retry with a new
 * captcha token, or the already-used dialog. That dialog's buttons either hand the phone number
 * back to the caller or resend with overridePhone set. onActivityResult finishes the host with
 * RESULT_OK and fills in the login details if none were returned.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import unnamed.YieldKt;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.QuickLoginModel;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public class PhoneRegisterFragment extends InputPhoneFragment {

    /**
     * Lookup grid that decodeString reads, one row after another; each entry is passed through
     * YieldKt.s before use.
     */
    private static char[] decodeTable = {};
    /**
     * After YieldKt.s, this gives the side length of the grid that decodeString uses to turn row
     * and column into a flat index.
     */
    private static char decodeKey = '\u2d2d';

    /**
     * Used by the already-used dialog: returns the typed phone number to the caller as the
     * "phoneNum" extra with RESULT_CANCELED, then leaves through onBackPressed.
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("phoneNum", phoneNumInput.getText().toString());
            getActivity().setResult(Activity.RESULT_CANCELED,intent);
            getActivity().onBackPressed();
        }
    };

    /**
     * Starts true so the first onResume after creation sends no screen event.
     */
    private boolean skipResume = true;

    /**
     * Once true, every later request sends "action":"overridePhone". It is set by quick-login
     * prefill and by the dialog's register button, and is never cleared here.
     */
    private boolean overridePhone = false;
    
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume is skipped; every later resume, such as a return from
        // verification, records the SIGNUPMOBILE screen.
        if (skipResume) {
            skipResume = false;
        } else {
            AnalyticsTracker.getInstance().trackScreen(getActivity(),GAScreenNameEnum.SIGNUPMOBILE.getGaTagName());
        }
    }

    public static PhoneRegisterFragment newInstance(Bundle bundle) {
        PhoneRegisterFragment fragment = new PhoneRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        subTitleView.setText(R.string.registration_exp_sms_input_guide);
    }

    @Override
    public void loadData() {
        if (getActivity() != null) {
            // With no QuickLoginModel extra, the screen stays as the plain phone form from the
            // parent.
            QuickLoginModel model = getActivity().getIntent().getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
            if (model != null) {
                int countryID = model.getPhoneCode();
                String phoneNum = model.getPhoneNum();
                // The country code is put into the arguments before super.loadData() runs, so it
                // is already there when the parent loads.
                getArguments().putInt("phoneCode",countryID);
                phoneNumInput.setText(phoneNum);
                // Phone code and number are locked so the prefilled values are what gets sent,
                // while email and password stay editable.
                rootView.findViewById(R.id.phono_code_layout).setEnabled(false);
                phoneCodeSpinner.setEnabled(false);
                phoneNumInput.setEnabled(false);
                subTitleView.setText(R.string.biz_service_guest_mode_sign_up_title);
                registerTncView.setVisibility(View.VISIBLE);
                emailInputLayout.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(model.getEmail())) {
                    emailInput.setText(model.getEmail());
                }
                emailInput.requestFocus();
                subTitleView.setVisibility(View.GONE);
                overridePhone = true;
            }
        }
        super.loadData();
    }

    @Override
    protected void onNextStep(String captchaToken) {
        // Without a selected area or a phone number the method returns at once: no loading dialog
        // and no request.
        if(selectedPhoneArea!=null && !StringUtils.isEmpty(phoneNumInput.getText().toString())){
            showLoadingDialog(false);

            JSONObject postData = new JSONObject();
            try {
                // Each field is null-checked on its own, so a null field leaves its key out of the
                // body instead of sending a null.
                final String phoneNum = phoneNumInput.getText()!=null?phoneNumInput.getText().toString():null;
                final String emailText = emailInput.getText()!= null?emailInput.getText().toString():null;
                final String additionalText = passwordInput.getText()!=null?passwordInput.getText().toString():null;
                postData.put("countryId", selectedPhoneAreaCodeId);
                if (phoneNum!=null) {
                    postData.put("phone", phoneNum);
                }
                if(emailText!=null){
                    postData.put("email", emailText);
                }
                if(additionalText!=null){
                    Object[] decoded = new Object[1];
                    // The JSON key for the password comes from decodeString; intern() returns the
                    // shared pooled copy of that key string.
                    decodeString(new char[]{}, 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (95 - View.MeasureSpec.getSize(0)), decoded);
                    postData.put(((String) decoded[0]).intern(), additionalText);
                }
                if(overridePhone){
                    postData.put("action", "overridePhone");
                }
            } catch (Exception e) {
                // A JSON error is only logged, and the request still goes out with whatever keys
                // were put before it.
                Log.e("Error", e);
            }

            // Both callbacks cast the model to RegisterVerificationPhoneModel and pass it to the
            // typed handlers below.
            PhoneManager.getInstance().sendPhoneVerificationCode(postData.toString(), "Register", regionId, null,captchaToken,new IResponseHandler() {
                @Override
                public void onFailure(int operationId, int requestId, Exception error, Object model) {
                    handleFailure(operationId, requestId, error, (RegisterVerificationPhoneModel) model);
                }

                @Override
                public void onSuccess(int operationId, int requestId, byte[] rawContent, Object model) {
                    handleSuccess(operationId, requestId, rawContent, (RegisterVerificationPhoneModel) model);
                }

                public void handleSuccess(int operationId, int requestId, byte[] rawContent, RegisterVerificationPhoneModel model) {
                    // Responses that arrive after the fragment is no longer active are dropped, so
                    // no dialog or view is touched.
                    if (isActive()) {
                        dismissLoadingDialog();
                        if (model != null) {
                            // Code 499 hands the model to handle499Error, whose callback calls
                            // onNextStep again with a new token. If the host is not a
                            // NorviTixSuperActivity, 499 falls through to the generic
                            // sign-up-failed message.
                            if (operationId == 499 && getActivity() instanceof NorviTixSuperActivity) {
                                ApiManagerKt.handle499Error(((NorviTixSuperActivity) getActivity()), model, newToken -> onNextStep(newToken));
                            } else if (operationId == 200) {
                                // Codes 200, 493 and 494 all keep the model and start
                                // verification; only the code passed on differs.
                                verificationModel = model;
                                startPhoneVerification("register", 200, captchaToken);
                            } else if(operationId == 471){
                                // 471 is shown on the email field, not as a snackbar.
                                emailInputLayout.setError(getString(R.string.http_status_code_471));
                                emailInputLayout.setErrorEnabled(true);
                            } else if (operationId == 490) {
                                // 490 opens the already-used dialog, with the email from the
                                // response when it has one.
                                showAlreadyUsedDialog(model.email);
                            } else if (operationId == 493) {
                                verificationModel = model;
                                startPhoneVerification("register", 493, captchaToken);
                            }else if (operationId == 494) {
                                verificationModel = model;
                                startPhoneVerification("register", 494, captchaToken);
                            } else if (operationId == 492) {
                                showPhoneError(getString(R.string.phone_digit_not_enough));
                            }else if (operationId == -1) {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                            }else {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.biz_service_guest_mode_sign_up_failed), R.drawable.common_toast_error);
                            }
                        } else {
                            // With no model, only -1 gets the offline message; any other code
                            // shows the generic API error with the code filled in.
                            if (operationId == -1) {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                            } else {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message,operationId), R.drawable.common_toast_error);
                            }
                        }
                    }
                }

                // Unlike success, failure is not checked for a null model, and it handles only
                // 499, 492 and -1; every other code gets the generic API error.
                public void handleFailure(int operationId, int requestId, Exception error, RegisterVerificationPhoneModel model) {
                    if (isActive()) {
                        dismissLoadingDialog();
                        if (operationId == 499 && getActivity() instanceof NorviTixSuperActivity) {
                            ApiManagerKt.handle499Error(((NorviTixSuperActivity) getActivity()), model, newToken -> onNextStep(newToken));
                        } else if (operationId == 492) {
                            showPhoneError(getString(R.string.phone_digit_not_enough));
                        } else if (operationId == -1) {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        } else {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message,operationId), R.drawable.common_toast_error);
                        }
                    }
                }
            },this);
        }
    }

    /**
     * Sends the same request again with overridePhone on and a null captcha token.
     */
    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            overridePhone = true;
            onNextStep(null);
        }
    };

    // Decodes an obfuscated string by pairwise lookup in the decode table and stores it in result[0].
    private static void decodeString(char[] input, int length, byte offset, Object[] result) {
        // The state holds the current pair index along with the rows and columns that the grid
        // branches read.
        CipherState state = new CipherState();
        char[] table = decodeTable;
        char[] mappedTable;
        if (table != null) {
            mappedTable = new char[table.length];
            for (int i = 0; i < table.length; i++) {
                mappedTable[i] = YieldKt.s(table[i]);
            }
        } else {
            mappedTable = table;
        }
        // Side length of the grid; flat index = row * size + column.
        char size = YieldKt.s(decodeKey);
        char[] output = new char[length];
        int pairLength;
        // For an odd length, the last character has no partner, so only the offset is subtracted
        // from it.
        if (length % 2 != 0) {
            pairLength = length - 1;
            output[pairLength] = (char) (input[pairLength] - offset);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.first = input[state.index];
                state.second = input[state.index + 1];
                // A pair of equal characters is not looked up in the grid; the offset is
                // subtracted from each.
                if (state.first == state.second) {
                    output[state.index] = (char) (state.first - offset);
                    output[state.index + 1] = (char) (state.second - offset);
                } else if (Position.r(state, state, size, state, state, size, state, state, size, state, state, size, state) == state.secondColumn) {
                    int firstIndex = AuxEffectInfo.v(state, state, size, size, state, state, size, size, state, size, state);
                    int secondIndex = state.secondRow * size + state.secondColumn;
                    output[state.index] = mappedTable[firstIndex];
                    output[state.index + 1] = mappedTable[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    // Same row: both columns move one step left and wrap around; with size 5,
                    // column 0 becomes (0 + 5 - 1) % 5 = 4.
                    state.firstColumn = (state.firstColumn + size - 1) % size;
                    state.secondColumn = (state.secondColumn + size - 1) % size;
                    int firstIndex = state.firstRow * size + state.firstColumn;
                    int secondIndex = state.secondRow * size + state.secondColumn;
                    output[state.index] = mappedTable[firstIndex];
                    output[state.index + 1] = mappedTable[secondIndex];
                } else {
                    // Different rows and columns: the pair swaps columns. With size 5, rows 1 and
                    // 3 and columns 2 and 4, the indexes are 1*5+4 = 9 and 3*5+2 = 17.
                    int firstIndex = state.firstRow * size + state.secondColumn;
                    int secondIndex = state.secondRow * size + state.firstColumn;
                    output[state.index] = mappedTable[firstIndex];
                    output[state.index + 1] = mappedTable[secondIndex];
                }
                state.index += 2;
            }
        }
        // The mask is applied to every character after the pair step, the odd last one included.
        for (int i = 0; i < length; i++) {
            output[i] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    private void showAlreadyUsedDialog(String email) {
        RegisterPhoneAreadyUsedDialog dialog = RegisterPhoneAreadyUsedDialog.newInstance(null, true);
        // Without an email the message shows "+code number"; with an email it uses the number
        // without the code, plus the email.
        String phoneNumStr = "+"+phoneCode+" "+phoneNumInput.getText().toString();
        String msg = getString(R.string.registration_exp_old_tel_verify_as_new_alert_without_email,phoneNumStr);

        if (!StringUtils.isEmpty(email)) {
            msg = getString(R.string.registration_exp_old_tel_verify_as_new_alert,phoneNumInput.getText().toString(), email);
        }

        Bundle bundle = new Bundle();
        bundle.putString("message",msg);
        dialog.setArguments(bundle);
        dialog.setLoginClickListener(loginClickListener);
        dialog.setRegisterClickListener(registerClickListener);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(dialog, RegisterPhoneAreadyUsedDialog.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored and the fragment stays open.
        if(resultCode == Activity.RESULT_OK) {
            if (data == null) {
                data = new Intent();
                // When verification returns no data, the result is built from ProfileStore: the
                // username, plus the temporary password under the key decodeString returns.
                data.putExtra("userName", ProfileStore.getUsername());
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] decoded = new Object[1];
                decodeString(new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, (byte) (96 - Long.signum(globalActionKeyTimeout)), decoded);
                data.putExtra(((String) decoded[0]).intern(), ProfileStore.getTemporaryRegisterUserPassword());
                // The temporary password is cleared once it has been copied into the result, so it
                // does not stay in ProfileStore.
                ProfileStore.setTemporaryRegisterUserPassword(null);
            }
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

}
