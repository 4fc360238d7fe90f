/*
 * Collects a phone number for an account that needs verifying and asks the server to send a
 * verification code for the "changePhone" purpose. It builds on InputPhoneFragment, which supplies
 * the phone input, the selected area, the region id, the loading dialog and
 * startPhoneVerification. Pressing next sends the request with an auth context, and the response
 * status picks one of four outcomes: start verification, an inline phone error, a snackbar, or a
 * retry with a new token. Selecting the skip menu item, or confirming the dialog shown after a
 * RESULT_OK in onActivityResult, closes the host activity with RESULT_OK.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.belritec.util.Log;

import org.json.JSONObject;

import unnamed.SnackbarBuilder;
import unnamed.StringUtils;

public class VerifyAccountInputPhoneFragment extends InputPhoneFragment {

    /**
     * Arguments are stored as given; initView and the 490 branch later read the "userName" string
     * from them, so callers pass it here.
     */
    public static VerifyAccountInputPhoneFragment newInstance(Bundle arguments) {
        VerifyAccountInputPhoneFragment f = new VerifyAccountInputPhoneFragment();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on this fragment's options menu so that onPrepareOptionsMenu runs and can add the
        // skip item.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The parent's setup runs first so that subTitleView and nextButton are ready; the
        // subtitle is then replaced with the account tip, which embeds the userName argument, and
        // the button is relabelled as submit.
        super.initView();
        subTitleView.setText(getString(R.string.registration_exp_verify_account_tips2, getArguments().getString("userName")));
        nextButton.setText(R.string.button_submit);
    }

    @Override
    protected void onNextStep(String authContext) {
        sendVerificationCode(authContext);
    }

    protected void sendVerificationCode(final String authContext) {
        // Nothing is sent, and no loading dialog appears, while no area is selected or the phone
        // field is empty.
        if (selectedPhoneArea == null || StringUtils.isEmpty(phoneNumInput.getText().toString())) {
            return;
        }
        // The loading dialog is shown before the request, and each handler branch dismisses it,
        // but only while the fragment is still active.
        showLoadingDialog(false);
        JSONObject obj = new JSONObject();
        // The body holds the selected area id under countryId and the raw phone text under phone,
        // for example {"countryId":<id>,"phone":"5550100"}; a failed put is only logged, and the
        // request still goes out with what was added.
        try {
            obj.put("countryId", selectedPhoneAreaCodeId);
            obj.put("phone", phoneNumInput.getText().toString());
        } catch (Exception error) {
            Log.e("Error" ,error);
        }
        // Sends the JSON string for the changePhone purpose with the parent's region id and the
        // auth context; both outcomes are routed to the named handler methods below.
        PhoneManager.getInstance().sendPhoneVerificationCode(obj.toString(), "changePhone", regionId, null, authContext, new IResponseHandler<RegisterVerificationPhoneModel>() {
            @Override
            public void onSuccess(int statusCode, int messageCode, byte[] responseBody, RegisterVerificationPhoneModel model) {
                handleSuccess(statusCode, messageCode, responseBody, model);
            }

            @Override
            public void onFailure(int statusCode, int messageCode, Exception error, RegisterVerificationPhoneModel model) {
                handleFailure(statusCode, messageCode, error, model);
            }

            public void handleSuccess(int statusCode, int messageCode, byte[] responseBody, RegisterVerificationPhoneModel model) {
                // A response that arrives after the fragment is no longer active is dropped, so no
                // view or dialog is touched.
                if (isActive()) {
                    dismissLoadingDialog();
                    if (model != null) {
                        // A 499 response goes through handle499Error only when the host activity
                        // is an NorviTixSuperActivity. Otherwise it falls through to the generic
                        // error message that shows the status code. The retry calls this method
                        // again, so the input checks and the loading dialog run again.
                        if (statusCode == 499 &&
                                getActivity() instanceof NorviTixSuperActivity) {
                            ApiManagerKt.handle499Error(((NorviTixSuperActivity) getActivity()), model, regenerateToken -> {
                                sendVerificationCode(regenerateToken);
                            });
                        } else if (statusCode == 200) {
                            // Statuses 200, 493 and 494 all store the returned model in
                            // verificationModel and start verification, passing the same status
                            // code along.
                            verificationModel = model;
                            startPhoneVerification("changePhone", statusCode, authContext);
                        } else if (statusCode == 490) {
                            // Status 490 shows the same account tip as the subtitle as the phone
                            // error.
                            showPhoneError(getString(R.string.registration_exp_verify_account_tips2, getArguments().getString("userName")));
                        } else if (statusCode == 493) {
                            
                            verificationModel = model;
                            startPhoneVerification("changePhone", statusCode, authContext);
                            
                        } else if (statusCode == 494) {
                            
                            verificationModel = model;
                            startPhoneVerification("changePhone", statusCode, authContext);
                            
                        } else if (statusCode == 492) {
                            // Status 492 uses the phone number hint text as the inline phone
                            // error.
                            showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                        } else if (statusCode == -1) {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        } else {
                            // Any other status shows the generic API error with the code filled
                            // in; a 500, for example, shows that message with 500 in it.
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                        }
                    } else {
                        // With no model, no status-specific branch runs, not even for 200, so the
                        // user only sees the network message or the generic error.
                        if (statusCode == -1) {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        } else {
                            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                        }
                    }
                }
            }

            public void handleFailure(int statusCode, int messageCode, Exception error, RegisterVerificationPhoneModel model) {
                if (isActive()) {
                    dismissLoadingDialog();
                    // The failure path has fewer cases: 499 retries with a new token as in the
                    // success path, 492 shows the phone hint, -1 shows the network message, and
                    // every other status shows the generic error with its code.
                    if (statusCode == 499 &&
                            getActivity() instanceof NorviTixSuperActivity) {
                        ApiManagerKt.handle499Error(((NorviTixSuperActivity) getActivity()), model, regenerateToken -> {
                            sendVerificationCode(regenerateToken);
                        });
                    } else if (statusCode == 492) {
                        showPhoneError(getString(R.string.tablemap_booking_phone_number_hint));
                    } else if (statusCode == -1) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                    }
                }

            }
        }, this);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuInflater inflater = getActivity().getMenuInflater();
        // onPrepareOptionsMenu can run many times, so the done menu is inflated only while its
        // item is missing, which keeps one item rather than adding duplicates.
        if (menu.findItem(R.id.action_done) == null) {
            inflater.inflate(R.menu.done, menu);
        }
        // setup title
        final MenuItem doneMenuItem = menu.findItem(R.id.action_done);
        doneMenuItem.setTitle(R.string.login_skip);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting any item ends the host activity with RESULT_OK, so skipping is reported to the
        // caller the same way as success.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK does anything; any other result code leaves this screen open and
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The dialog tells the user that the phone was updated and they are logged in; its OK
            // button sets RESULT_OK and finishes the activity, so the caller gets the result only
            // after that tap.
            SingleButtonConfirmDialogFragment dialogFragment = new SingleButtonConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putString("message", getString(R.string.phone_updated_and_login_success));
            dialogFragment.setArguments(args);
            dialogFragment.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
            // The dialog is added through the activity's fragment manager with the class name as
            // its tag; commit schedules the transaction rather than running it at once.
            getActivity().getSupportFragmentManager().beginTransaction().add(dialogFragment, SingleButtonConfirmDialogFragment.class
                    .getName()).commit();
        }
    }
}
