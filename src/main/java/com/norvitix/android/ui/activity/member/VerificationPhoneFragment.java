/*
 * Verifies a phone number by SMS code inside an abstract fragment that subclasses finish through
 * onPhoneVerified. loadData reads the phone, region, workflow and captcha details from the
 * fragment arguments. Its "code" argument then decides whether to start a resend countdown, show
 * the maximum-attempts dialog or send a code at once. Each send goes through
 * PhoneManager.sendPhoneVerificationCode and keeps the returned model, whose workflow id then
 * overrides the argument value. Codes typed into the input helper go to submitVerification, which
 * posts them to PhoneManager.verifyPhone. loadData uses views bound in initView, so those views
 * must be bound first.
 */
package com.norvitix.android.ui.activity.member;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import unnamed.DateTextUtils;
import unnamed.CommonUtils;
import unnamed.QuickLoginModel;
import unnamed.SmsCountDownTimer;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import unnamed.CodeInputHelper;
import unnamed.VerifyFreeTextBinding;

/**
 * This fragment is to show verify phone layout for users to verify for the phone number
 */
public abstract class VerificationPhoneFragment extends NorviTixSuperFragment implements View.OnKeyListener {
    protected Button resendButton;
    protected TextView subTitle;
    protected TextView tncText;
    protected TextView personalDataStatement;
    protected View tncSeparate;

    /**
     * Sent as "countryId" in the send request, as a string.
     */
    protected int phoneAreaCodeId;
    protected String phoneNum;
    protected int phoneCode;
    /**
     * Passed to both the send and the verify request.
     */
    protected int regionId;

    /**
     * Holds the last code handed to submitVerification.
     */
    protected String confirmCode;
    protected String type;
    /**
     * Starts as the argument value and is overwritten by verificationModel.userWorkFlowId on each
     * submit once a send has returned a model.
     */
    protected int workFlowId;

    /**
     * When non-null, its biz service is sent as the "source" of both requests.
     */
    public QuickLoginModel quickLoginModel = null;
    private CodeInputHelper verifyFreeTextHelper = new CodeInputHelper();

    /**
     * captcha request id passed on to the send code request
     */
    private String captchaRequestId = null;

    /**
     * countdown for resend
     */
    private SmsCountDownTimer countDownTimer = null;
    private DropDownNotification notification;

    /**
     * Replaced on every send callback that brings a non-null model, including error codes; it
     * stays null if no send returned one, and then the argument workflow id is used.
     */
    private RegisterVerificationPhoneModel verificationModel;

    @Override
    public void initView() {
        resendButton = rootView.findViewById(R.id.resend_verify_code);
        subTitle = rootView.findViewById(R.id.sub_title);
        tncText = rootView.findViewById(R.id.tnc);
        tncSeparate = rootView.findViewById(R.id.tnc_separate);
        personalDataStatement = rootView.findViewById(R.id.personal_data_statement);

        // The callback drops empty input, so an empty code never starts a verify request.
        verifyFreeTextHelper.bind(VerifyFreeTextBinding.bindView(rootView.findViewById(R.id.verify_free_text_container)),
                s -> {
                    if (!StringUtils.isEmpty(s)) {
                        submitVerification(s);
                    }
                });

        setupResendClick();
    }


    @Override
    public void loadData() {
        // With no arguments nothing is read, every field keeps its default and no countdown or
        // send happens.
        if (getArguments() != null) {
            quickLoginModel = getArguments().getParcelable("ARG_QUICK_LOGIN_MODEL");
            captchaRequestId = getArguments().getString("captchaRequestId");
            phoneAreaCodeId = getArguments().getInt("phoneAreaCodeId");
            phoneNum = getArguments().getString("phoneNum");
            phoneCode = getArguments().getInt("phoneCode");
            regionId = getArguments().getInt("regionId");
            type = getArguments().getString("type");
            workFlowId = getArguments().getInt("workFlowId");

            subTitle.setText(R.string.registration_exp_4digit_tips);

            // A missing "coolDownTimeInSeconds" reads as 0, so a 200 or 493 without it goes to the
            // <= 0 branch of startCountdown and the resend button is enabled at once.
            if (getArguments().getInt("code") == 200) { //Success Send Message
                startCountdown(getArguments().getInt("coolDownTimeInSeconds"));
            } else if (getArguments().getInt("code") == 494) { //Reach maximum attempts
                showMaxAttemptsDialog();
            } else if (getArguments().getInt("code") == 493) {//Need CoolDown
                startCountdown(getArguments().getInt("coolDownTimeInSeconds"));
            } else if (getArguments().getInt("code") == -100) {
                // Sends right away with the captcha request id taken from the arguments.
                sendVerificationCode(captchaRequestId);
                resendButton.setText(R.string.registration_exp_send_sms_again);
            }
            if (getArguments() != null && getArguments().getBoolean("request_from_open_job", false)) {
                // In the open-job flow the continue button gets the open-job text colour and
                // background.
                Button btn = (Button) rootView.findViewById(R.id.continueButton);
                btn.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
                rootView.findViewById(R.id.continueButton).setBackgroundResource(R.drawable.blue_open_job_login_button);
            }
        }
    }

    private void setupResendClick() {
        // Manual resends pass no captcha id; a 499 reply can resend with the request id it
        // supplies.
        resendButton.setOnClickListener(view -> sendVerificationCode(null));
    }

    private void startCountdown(int countDownInSeconds) {
        // Zero or negative means no wait: the button is usable straight away.
        if (countDownInSeconds <= 0) {
            resendButton.setEnabled(true);
            resendButton.setText(R.string.registration_exp_send_sms_again);
        } else {
            // Any running timer is cancelled first, so only one countdown updates the button.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            // Seconds become milliseconds with 1000 ms ticks, e.g. 30 gives 30000 ms and 30 ticks
            // on resendButton.
            this.countDownTimer = new SmsCountDownTimer(getActivity(),
                    (long) countDownInSeconds * 1000, 1000, resendButton);
            this.countDownTimer.setTickFormat(getString(R.string.registration_exp_send_sms_again_sec));
            this.countDownTimer.setFinishedText(getString(R.string.registration_exp_send_sms_again));
            this.countDownTimer.setOnFinishListener(this::onCountdownFinished);

            this.countDownTimer.start();
            // The button stays disabled and greyed until the timer finishes.
            resendButton.setEnabled(false);
            resendButton.setTextColor(getResources().getColor(R.color.dgy_b6));
        }
    }

    private void onCountdownFinished() {
        // Cancelling and clearing the timer lets a later startCountdown build a fresh one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        resendButton.setEnabled(true);
        resendButton.setText(R.string.registration_exp_send_sms_again);
    }

    protected void showErrorNotification(String text, int bgColorRes) {
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.error_mag_layout, null);
        errorView.setBackgroundColor(bgColorRes);
        // An alpha of 225 out of 255 leaves the background slightly see-through.
        errorView.getBackground().setAlpha(225);
        ((TextView) errorView.findViewById(R.id.error_msg)).setText(text);
        showNotification(errorView, (int) CommonUtils.dispatch(new Object[]{(Object) getActivity(), Integer.valueOf(53)}, -1099337556, 1099337559, 53));
    }

    protected void showNotification(View view, int gravity) {
        // The previous alert is removed first, so at most one notification is held at a time.
        if (this.notification != null) {
            this.notification.removeAlert();
            this.notification = null;
        }
        // Built as a non-focusable overlay window pinned to the top just below the status bar,
        // dismissing itself after 1000 ms.
        this.notification = new DropDownNotification.Builder(view, -1, gravity).setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE).setType(WindowManager.LayoutParams.TYPE_TOAST).setFormat(PixelFormat.TRANSPARENT).setGravity(Gravity.TOP).setDismissDuration(1000L).setAutoDismiss(true).setY(DateTextUtils.getStatusBarHeight(getActivity())).build();

        // Shown only when the new notification is not already visible.
        if (!this.notification.getVisible()) {
            this.notification.setNotificationVisible(true, 200L);
        }
    }


    @Override
    public void onStop() {
        if (this.notification != null) {
            // Hides the overlay when the fragment stops, so it does not stay on screen over
            // whatever comes next.
            this.notification.setNotificationVisible(false, 10L);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer ticks into the button after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        notification = null;
        super.onDestroy();
    }

    private void showMaxAttemptsDialog() {
        // The button is re-enabled even though further sends may still be refused.
        resendButton.setEnabled(true);
        resendButton.setText(R.string.registration_exp_send_sms_again);

        String strMessage;
        // The message always comes from the fragment arguments, even when a later 494 send
        // response triggers this, falling back to the default text when it is empty.
        if (!StringUtils.isEmpty(getArguments().getString("message"))) {
            strMessage = getArguments().getString("message");
        } else {
            strMessage = getString(R.string.verification_more_3_times);
        }
        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", strMessage);
        dialog.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, SingleButtonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * submit the verification code from user
     */
    protected void submitVerification(String Vcode) {
        confirmCode = Vcode;
        JSONObject jsonObject = new JSONObject();
        try {
            // A workflow id from the latest send response takes precedence over the one passed in
            // the arguments.
            if (verificationModel != null) {
                jsonObject.put("workFlowId", "" + verificationModel.userWorkFlowId);
                workFlowId = verificationModel.userWorkFlowId;
            } else {
                jsonObject.put("workFlowId", "" + workFlowId);
            }

            if (quickLoginModel != null) {
                jsonObject.put("source", quickLoginModel.getBizService());
            }
            jsonObject.put("confirmCode", confirmCode);

        } catch (Exception e) {
            Log.e("Error", e);
        }

        // The loading dialog is dismissed in each callback, but only while isActive holds.
        showLoadingDialog(false);
        PhoneManager.getInstance().verifyPhone(jsonObject.toString(), regionId,
                new IResponseHandler() {
                    @Override
                    public void onFailure(int resultCode, int successCode, Exception e, Object object) {
                        onVerifyFailure(resultCode, successCode, e, (String) object);
                    }

                    @Override
                    public void onSuccess(int resultCode, int successCode, byte[] response, Object object) {
                        onVerifySuccess(resultCode, successCode, response, (String) object);
                    }

                    protected void onVerifyFailure(int resultCode, int successCode, Exception e, String responseModel) {
                        // UI work runs only while the fragment is active, so a late response does
                        // not touch a detached view.
                        if (isActive()) {
                            dismissLoadingDialog();
                            int iconRes = R.drawable.common_toast_error;
                            String errorMessage;
                            // 487 means the code was rejected, -1 means no network, and any other
                            // code shows a generic message containing that number.
                            if (resultCode == 487) {
                                errorMessage = getString(R.string.login_verification_fail_toast_message);
                            } else if (resultCode == -1) {
                                errorMessage = getString(R.string.empty_network_unavailable_message);
                                iconRes = R.drawable.no_network_toast_icon;
                            } else {
                                errorMessage = getString(R.string.empty_api_error_message, resultCode);
                            }
                            SnackbarBuilder.showMessage(rootView, errorMessage, iconRes);
                            // Clears the input so the user can type the code again.
                            verifyFreeTextHelper.clear();
                        }
                    }

                    protected void onVerifySuccess(int resultCode, int successCode, byte[] response, String responseModel) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            // Completion is left to the subclass.
                            onPhoneVerified();
                        }
                    }

                }, this);
    }

    /**
     * Called once the server accepts the code, after the loading dialog is dismissed.
     */
    protected abstract void onPhoneVerified();

    protected void sendVerificationCode(String captchaRequestId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryId", "" + phoneAreaCodeId);
            jsonObject.put("phone", phoneNum);
            // Any non-null "OverridePhone" argument adds the override action, whatever its value.
            if (getArguments().getString("OverridePhone") != null) {
                jsonObject.put("action", "overridePhone");
            }

        } catch (Exception e) {
            Log.e("Error", e);
        }

        showLoadingDialog(false);
        // Without a quick-login model the source is null.
        String source = quickLoginModel != null ? quickLoginModel.getBizService() : null;
        PhoneManager.getInstance().sendPhoneVerificationCode(jsonObject.toString(), type, regionId, source, captchaRequestId,
                new IResponseHandler() {
                    @Override
                    public void onFailure(int resultCode, int responseCode, Exception e, Object object) {
                        handleSendFailure(resultCode, responseCode, e, (RegisterVerificationPhoneModel) object);
                    }

                    @Override
                    public void onSuccess(int resultCode, int responseCode, byte[] response, Object object) {
                        onSendSuccess(resultCode, responseCode, response, (RegisterVerificationPhoneModel) object);
                    }

                    protected void onSendSuccess(int resultCode, int responseCode, byte[] response, RegisterVerificationPhoneModel responseModel) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            if (responseModel != null) {
                                // Stored before the result code is checked, so even an error reply
                                // updates the workflow id used on submit.
                                verificationModel = responseModel;
                                // 499 is routed to handle499Error only from an
                                // NorviTixSuperActivity; from any other host it falls through to
                                // the generic error toast.
                                if (resultCode == 499 && getActivity() instanceof NorviTixSuperActivity) {
                                    // The resend lambda sends again with the request id produced
                                    // by the 499 handling.
                                    ApiManagerKt.handle499Error((NorviTixSuperActivity) getActivity(), responseModel, requestId -> sendVerificationCode(requestId));
                                } else if (resultCode == 200) {
                                    new SnackbarBuilder(getContext(), rootView)
                                            .show(Snackbar.LENGTH_LONG, getString(R.string.tablemap_booking_verificaiton_sms_sent), null);
                                    startCountdown(responseModel.coolDownTimeInSeconds);
                                } else if (resultCode == 493) {
                                    startCountdown(responseModel.coolDownTimeInSeconds);
                                } else if (resultCode == 494) {
                                    showMaxAttemptsDialog();
                                } else if (resultCode == 492) {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string.tablemap_booking_phone_number_hint), R.drawable.common_toast_error);
                                } else if (resultCode == -1) {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                                } else {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, resultCode), R.drawable.common_toast_error);
                                }
                            } else {
                                // Without a model only the network or generic message is shown and
                                // the countdown is left as it is.
                                if (resultCode == -1) {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                                } else {
                                    SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, resultCode), R.drawable.common_toast_error);
                                }
                            }
                        }
                    }

                    // Unlike the success path, failure neither stores the model nor handles 200,
                    // 493 or 494; those codes fall through to the generic message.
                    protected void handleSendFailure(int resultCode, int responseCode, Exception e, RegisterVerificationPhoneModel responseModel) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            if (resultCode == 499 && getActivity() instanceof NorviTixSuperActivity) {
                                ApiManagerKt.handle499Error((NorviTixSuperActivity) getActivity(), responseModel, requestId -> sendVerificationCode(requestId));
                            } else if (resultCode == 492) {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.tablemap_booking_phone_number_hint), R.drawable.common_toast_error);
                            } else if (resultCode == -1) {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                            } else {
                                SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, resultCode), R.drawable.common_toast_error);
                            }
                        }
                    }
                }, this);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete on an already empty field sets its text to empty again; returning false leaves
        // the key for normal handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
            Editable editText = ((EditText) v).getText();
            if (editText.length() == 0) {
                ((EditText) v).setText("");
            }
        }
        return false;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_verification_phone;
    }
}
