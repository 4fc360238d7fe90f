/*
 * Requests a phone verification code for the phone held in a fragment's arguments and routes the
 * outcome to the next screen or message. sendVerificationCode builds a JSON body from the
 * arguments and sends it through the phone manager. It then branches on the statusCode value its
 * handler receives: captcha handling with a resend, a registered-phone dialog or registration
 * screen, the confirmation screen, a guest retry, or an error report. The dialog's buttons open
 * login or registration screens for result with REQUEST_LOGIN or REQUEST_REGISTER. All steps share
 * the fragment, region id, bizService, verificationType and callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import com.daltelor.R;
import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.RegisterVerificationPhoneActivity;
import com.norvitix.android.ui.activity.phoneVerification.VerificationPhoneConfirmActivity;
import com.norvitix.android.ui.activity.phoneVerification.VerificationPhoneConfirmFragment;
import com.norvitix.android.ui.enums.QuickLoginEnum;
import com.norvitix.android.ui.enums.RegisterMethod;
import com.belritec.util.Log;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Every step reads the fragment's arguments and starts follow-up activities from the fragment
 * itself, so their results return to that fragment under the request codes below.
 */
public class RegisterPhoneHelper {

    /**
     * Sent with the verification request and passed to the confirmation screen. The registration
     * screen takes its region from the application's region config instead.
     */
    private int regionId;
    public static final String ARG_BIZSERVICE = "ARG_BIZSERVICE";
    public static final String ARG_EMAIL = "ARG_EMAIL";
    public static final String ACTION_OVERRIDE_PHONE = "action_override_phone";
    public static final String KEY_VERIFICATION_TYPE = "verification_type";

    /**
     * Request codes for the login and registration screens opened from the registered-phone
     * dialog.
     */
    public final static int REQUEST_LOGIN = 1002;
    public final static int REQUEST_REGISTER = 1003;

    /**
     * Request code used when the confirmation screen is started from handleVerificationSuccess.
     */
    public static int REQUEST_VERIFICATION_CONFIRM = 1000;
    public static int REQUEST_PHONE_NUMBER = 1001;

    /**
     * Names of the registration method constants. In this class only JOB_METHOD is compared,
     * case-insensitively, against bizService.
     */
    public final static String TABLE_BOOKING_METHOD = RegisterMethod.TableBooking.name();
    public final static String VOUCHER_METHOD = RegisterMethod.Voucher.name();
    public final static String TAKE_AWAY_METHOD = RegisterMethod.TakeAway.name();
    public final static String OPEN_RICE_PAY_METHOD = RegisterMethod.NorviTixPay.name();
    public final static String DINE_IN_METHOD = RegisterMethod.Dinein.name();
    public final static String JOB_METHOD = RegisterMethod.Job.name();
    public final static String DELIVERY_METHOD = RegisterMethod.Delivery.name();

    private NorviTixSuperFragment fragment;
    /**
     * Cached from fragment.getArguments() at the start of sendVerificationCode and
     * handleVerificationSuccess.
     */
    private Bundle arguments;
    private String bizService;
    private String verificationType;
    /**
     * When set, it receives 492 in place of the digit-count message, but only in handleResponse.
     * handleFailure always shows the message.
     */
    private ImageLoadingTimeControllerListener<Integer> callback;

    /**
     * Leaves verificationType and callback null, so no verification type is forwarded and a 492
     * always shows a message.
     */
    public RegisterPhoneHelper(NorviTixSuperFragment fragment, int regionId, String bizService){
        this.fragment = fragment;
        this.regionId = regionId;
        this.bizService = bizService;
    }

    public RegisterPhoneHelper(NorviTixSuperFragment fragment, int regionId, String verificationType, String bizService, ImageLoadingTimeControllerListener<Integer> callback) {
        this.fragment = fragment;
        this.regionId = regionId;
        this.bizService = bizService;
        this.verificationType = verificationType;
        this.callback = callback;
    }

    /**
     * A fragment implementing this takes over error reporting from the built-in messages in the
     * branches that check for it.
     */
    public interface ErrorHandler{
        void onError(int statusCode, RegisterVerificationPhoneModel registerVerificationPhoneModel);
    }

    /**
     * Handles statusCode 200, 493 and 494. If the fragment is already the confirmation fragment,
     * the results are written into its own arguments and it reloads. Otherwise the confirmation
     * activity is started with the arguments plus the results.
     */
    private void handleVerificationSuccess(RegisterVerificationPhoneModel registerVerificationPhoneModel, int statusCode) {
        arguments = fragment.getArguments();

        // A null model stops here. The loading dialog has already been dismissed by the caller.
        if (registerVerificationPhoneModel == null) {
            return;
        }

        if (fragment instanceof VerificationPhoneConfirmFragment) {
            fragment.getArguments().putInt("workFlowId", registerVerificationPhoneModel.userWorkFlowId);
            fragment.getArguments().putInt("code", statusCode);
            fragment.getArguments().putString("message", registerVerificationPhoneModel.getMessage());
            fragment.getArguments().putInt("coolDownTimeInSeconds", registerVerificationPhoneModel.coolDownTimeInSeconds);
            if (bizService != null) {
                fragment.getArguments().putString(ARG_BIZSERVICE, bizService);
            }
            ((VerificationPhoneConfirmFragment) fragment).loadData();

            // Every accepted code except 494 also shows a sent-SMS message with a success icon.
            if (statusCode != 494) {
                SnackbarBuilder toastHelper = new SnackbarBuilder(fragment.getContext(), fragment.getView());
                toastHelper.show(
                        Snackbar.LENGTH_LONG,
                        fragment.getString(R.string.tablemap_booking_verificaiton_sms_sent),
                        com.norvitix.android.R.drawable.success_toast_icon
                );
            }
        } else {
            Intent i = new Intent(fragment.getActivity(), VerificationPhoneConfirmActivity.class);
            // b is the same bundle reference held in arguments, so the puts below also land in
            // that bundle.
            Bundle b = arguments;
            b.putInt("regionId", regionId);
            b.putInt("workFlowId", registerVerificationPhoneModel.userWorkFlowId);
            b.putInt("code", statusCode);
            b.putString("message", registerVerificationPhoneModel.getMessage());
            b.putInt("coolDownTimeInSeconds", registerVerificationPhoneModel.coolDownTimeInSeconds);
            if (bizService != null) {
                b.putString(ARG_BIZSERVICE, bizService);
            }
            // Added only when non-empty; the three-argument constructor leaves it null.
            if (!StringUtils.isEmpty(verificationType)) {
                b.putString(KEY_VERIFICATION_TYPE, verificationType);
            }
            i.putExtras(b);
            fragment.startActivityForResult(i, REQUEST_VERIFICATION_CONFIRM);
        }
    }

    /**
     * Asks whether to log in with the already-registered phone or register it as new. The guard
     * skips the dialog when the fragment is inactive or detached.
     */
    private void showRegisteredPhoneDialog(final NorviTixSuperFragment fragment, final String captchaRequestId) {
        if (fragment == null || !fragment.isActive() || fragment.getActivity() == null) {
            return;
        }

        Context context = fragment.getActivity();
        String phoneNum = "";
        // With phoneCode 852 and phoneNum "12345678" the text becomes "+852 12345678". With no
        // arguments it stays empty.
        if (fragment.getArguments() != null) {
            phoneNum = fragment.getArguments().getString("phoneNum", "");
            phoneNum = String.format("+%s %s", fragment.getArguments().getInt("phoneCode", 0), phoneNum);
        }
        ThreeChooseDialog threeChooseDialog = new ThreeChooseDialog();
        Bundle bundle = new Bundle();
        threeChooseDialog.setIconResId(com.norvitix.android.R.drawable.a_common_alert);
        bundle.putString("message", context.getString(R.string.biz_service_guest_mode_registered_phone, phoneNum));
        bundle.putInt("messageTypeface", Typeface.NORMAL);
        bundle.putInt("messageFontSizeSp", 16);
        bundle.putString("button1String", context.getString(R.string.registration_exp_old_tel_verify_as_new_alert_login));
        bundle.putString("button2String", context.getString(R.string.registration_exp_old_tel_verify_as_new_alert_reg_as_new));
        // Button 1 opens login and button 2 opens registration, both with the current captcha id.
        // The third button is hidden, and touching outside does not close the dialog.
        threeChooseDialog.setButton1Listener(v -> openLoginActivity(fragment));
        threeChooseDialog.setButton2Listener(v -> openRegisterVerificationPhone(fragment, captchaRequestId));
        threeChooseDialog.setButton3Visible(false);
        threeChooseDialog.setButton3Listener(null);
        threeChooseDialog.setCancelOnTouchOutside(false);
        threeChooseDialog.setArguments(bundle);

        // commitAllowingStateLoss lets the dialog be added even if the fragment's state has
        // already been saved.
        fragment.getChildFragmentManager()
                .beginTransaction()
                .add(threeChooseDialog, ThreeChooseDialog.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens login prefilled with the phone, area code, email and bizService. It marks the request
     * as phone-registration-only, and as coming from jobs when bizService matches JOB_METHOD.
     */
    private void openLoginActivity(NorviTixSuperFragment fragment) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }

        final Intent intentLogin = new Intent(fragment.getContext(), ORLoginActivity.class);
        String newPhoneNum = "";
        String email = "";
        int newPhoneCode = 0;

        if (fragment.getArguments() != null) {
            newPhoneNum = fragment.getArguments().getString("phoneNum", "");
            newPhoneCode = fragment.getArguments().getInt("phoneCode", 0);
        }

        email = fragment.getArguments().getString(ARG_EMAIL);

        QuickLoginModel quickLoginModel = new QuickLoginModel(0, newPhoneCode, newPhoneNum, email, bizService);
        intentLogin.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        intentLogin.putExtra("registerPhoneOnly", true);
        if (bizService != null && bizService.equalsIgnoreCase(JOB_METHOD)) {
            intentLogin.putExtra("request_from_open_job", true);
        }

        fragment.startActivityForResult(intentLogin, REQUEST_LOGIN);
    }

    /**
     * Opens the registration verification screen for the phone in the arguments. The area code id
     * is looked up from the code, and the region comes from the application's region config.
     */
    private void openRegisterVerificationPhone(NorviTixSuperFragment fragment, String captchaRequestId) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }

        String newPhoneNum = "";
        String email = "";
        int newPhoneCode = 0;


        if (fragment.getArguments() != null) {
            newPhoneNum = fragment.getArguments().getString("phoneNum", "");
            newPhoneCode = fragment.getArguments().getInt("phoneCode", 0);
        }

        email = fragment.getArguments().getString(ARG_EMAIL);

        Intent i = new Intent(fragment.getContext(), RegisterVerificationPhoneActivity.class);
        Bundle bundle = new Bundle();
        // Becomes -1 when the code is not in the region's phone area list.
        bundle.putInt("phoneAreaCodeId", getPhoneAreaCodeId(newPhoneCode));
        bundle.putString("phoneNum", newPhoneNum);
        bundle.putInt("phoneCode", newPhoneCode);
        bundle.putInt("regionId", ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getRegionConfig().getRegionId());
        bundle.putInt("workFlowId", 0);
        // Masks all but the first three digits: code 852 with "12345678" gives "+852 123****".
        // substring expects the number to have at least three characters.
        String message = fragment.getString(R.string.tablemap_sms_verification_description, ("+" + newPhoneCode + " " + newPhoneNum.substring(0, 3) + "****"));
        bundle.putString("subTitle", message);
        bundle.putString("type", "register");
        if (captchaRequestId != null) {
            bundle.putString("captchaRequestId", captchaRequestId);
        }
        bundle.putString("clientkey", bizService);
        bundle.putString("OverridePhone", "overridePhone");
        // These are fixed here rather than taken from a server response, as they are in
        // handleVerificationSuccess.
        bundle.putInt("code", -100);
        bundle.putInt("coolDownTimeInSeconds", 30);
        bundle.putBoolean("request_from_open_job", bizService != null && bizService.equalsIgnoreCase(JOB_METHOD));
        QuickLoginModel quickLoginModel = new QuickLoginModel(1, newPhoneCode, newPhoneNum, email, bizService);
        i.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        i.putExtras(bundle);

        fragment.startActivityForResult(i, REQUEST_REGISTER);
    }

    /**
     * Does nothing when the fragment has no arguments. Each response path that finds the fragment
     * active dismisses the loading dialog shown here. Resends triggered by captcha handling or the
     * guest retry call this method again.
     */
    public void sendVerificationCode(final String captchaRequestId) {

        arguments = fragment.getArguments();
        if (arguments == null) {
            return;
        }

        // Guest users request LoginOrRegister and others changePhone. The JSON action field below
        // is always OverridePhone.
        final String action = AuthStore.getIsGuest() ? "LoginOrRegister" : "changePhone";
        fragment.showLoadingDialog(false);
        JSONObject phoneVerificationObject = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever fields were
        // added.
        try {
            phoneVerificationObject.put("countryId", arguments.getInt("phoneAreaCodeId"));
            phoneVerificationObject.put("phone", arguments.getString("phoneNum"));
            phoneVerificationObject.put("action", "OverridePhone");
            phoneVerificationObject.put("source", bizService);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        PhoneManager.getInstance().sendPhoneVerificationCode(phoneVerificationObject.toString(), action, regionId, bizService, captchaRequestId, new IResponseHandler() {
            @Override
            public void onSuccess(int callerId, int statusCode, byte[] rawData, Object retData) {
                handleResponse(callerId, statusCode, rawData, (RegisterVerificationPhoneModel) retData);
            }

            @Override
            public void onFailure(int callerId, int statusCode, Exception error, Object retData) {
                handleFailure(callerId, statusCode, error, (RegisterVerificationPhoneModel) retData);
            }

            // Returns early when the fragment is no longer active, so nothing touches a view that
            // is gone after the asynchronous reply.
            public void handleResponse(int statusCode, int callerId, byte[] rawData, RegisterVerificationPhoneModel registerVerificationPhoneModel) {
                if (!fragment.isActive())
                    return;

                fragment.dismissLoadingDialog();

                if (registerVerificationPhoneModel != null) {
                    // Delegates 499 to the shared handler, which is given a lambda that resends
                    // with a new captcha id. If the host activity is not of that type, a 499 falls
                    // through to the generic error message at the end.
                    if (statusCode == 499 && fragment.getActivity() instanceof NorviTixSuperActivity) {
                        ApiManagerKt.handle499Error((NorviTixSuperActivity) fragment.getActivity(),
                                registerVerificationPhoneModel,
                                (String captchaRequestId) -> {
                                    sendVerificationCode(captchaRequestId);
                                }
                        );
                    } else if (statusCode == 417) {
                        // Only these two reason codes act. Any other 417 reason ends silently
                        // after the dialog is dismissed.
                        if (registerVerificationPhoneModel.getReasonCode() == QuickLoginEnum.PhoneAlreadyExistsException.getReasonCode()) {
                            // phoneNumAlreadyExistsException
                            showRegisteredPhoneDialog(fragment, captchaRequestId);
                        } else if (registerVerificationPhoneModel.getReasonCode() == QuickLoginEnum.NewPhoneException.getReasonCode()) {
                            openRegisterVerificationPhone(fragment, captchaRequestId);
                        }
                    } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == 493 || statusCode == 494) {
                        handleVerificationSuccess(registerVerificationPhoneModel, statusCode);
                    } else {
                        if (statusCode == -1) {
                            SnackbarBuilder.showMessage(fragment.getView(),
                                    fragment.getString(R.string.empty_network_unavailable_message),
                                    com.norvitix.android.R.drawable.no_network_toast_icon
                            );
                        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST && !AuthStore.getIsGuest()) {
                            // Happens once per chain: the retry runs with the guest flag set, so
                            // it sends LoginOrRegister. A second 400 then fails the guest check
                            // and reaches the error branches.
                            AuthStore.setIsGuest(true);
                            sendVerificationCode(null);
                        } else {
                            // An ErrorHandler fragment takes precedence over the 492, timeout and
                            // generic messages.
                            if (fragment instanceof ErrorHandler) {
                                ((ErrorHandler) fragment).onError(statusCode, registerVerificationPhoneModel);
                            } else {
                                if (statusCode == 492) {
                                    if (callback != null) {
                                        callback.onCallback(492);
                                    } else {
                                        SnackbarBuilder.showMessage(fragment.getView(),
                                                fragment.getString(R.string.phone_digit_not_enough),
                                                com.norvitix.android.R.drawable.common_toast_error
                                        );
                                    }
                                } else {
                                    // HTTP_GATEWAY_TIMEOUT is 504.
                                    if (statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                        SnackbarBuilder.showMessage(fragment.getView(),
                                                fragment.getString(R.string.alert_request_timeout),
                                                com.norvitix.android.R.drawable.common_toast_error
                                        );
                                    } else {
                                        // The status code is formatted into the message, so a 503
                                        // shows its number to the user.
                                        SnackbarBuilder.showMessage(fragment.getView(),
                                                fragment.getString(R.string.empty_api_error_message, statusCode),
                                                com.norvitix.android.R.drawable.common_toast_error
                                        );
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a model, 499, 417 and the success codes get no special handling and
                    // fall to the error reporting below.
                    if (statusCode == -1) {
                        SnackbarBuilder.showMessage(fragment.getView(),
                                fragment.getString(R.string.empty_network_unavailable_message),
                                com.norvitix.android.R.drawable.no_network_toast_icon
                        );
                    } else {
                        if (fragment instanceof ErrorHandler) {
                            ((ErrorHandler) fragment).onError(statusCode, registerVerificationPhoneModel);
                        } else if (statusCode == 492) {
                            if (callback != null) {
                                callback.onCallback(492);
                            } else {
                                SnackbarBuilder.showMessage(fragment.getView(),
                                        fragment.getString(R.string.phone_digit_not_enough),
                                        com.norvitix.android.R.drawable.common_toast_error
                                );
                            }
                        } else {
                            if (statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                SnackbarBuilder.showMessage(fragment.getView(),
                                        fragment.getString(R.string.alert_request_timeout),
                                        com.norvitix.android.R.drawable.common_toast_error
                                );
                            } else {
                                SnackbarBuilder.showMessage(fragment.getView(),
                                        fragment.getString(R.string.empty_api_error_message, statusCode),
                                        com.norvitix.android.R.drawable.common_toast_error
                                );
                            }
                        }
                    }
                }
            }

            // Unlike handleResponse, the ErrorHandler check comes first here, before 499. A 492
            // always shows the message and never uses callback.
            public void handleFailure(int statusCode, int callerId, Exception error, RegisterVerificationPhoneModel registerVerificationPhoneModel) {
                if (!fragment.isActive()) {
                    return;
                }
                fragment.dismissLoadingDialog();
                if (fragment instanceof ErrorHandler) {
                    ((ErrorHandler) fragment).onError(statusCode, registerVerificationPhoneModel);
                } else if (statusCode == 499 && fragment.getActivity() instanceof NorviTixSuperActivity) {
                    ApiManagerKt.handle499Error((NorviTixSuperActivity) fragment.getActivity(),
                            registerVerificationPhoneModel,
                            (String captchaRequestId) -> {
                                sendVerificationCode(captchaRequestId);
                            }
                    );
                } else if (statusCode == 492) {
                    SnackbarBuilder.showMessage(fragment.getView(),
                            fragment.getString(R.string.phone_digit_not_enough),
                            com.norvitix.android.R.drawable.common_toast_error
                    );
                } else if (statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    SnackbarBuilder.showMessage(fragment.getView(),
                            fragment.getString(R.string.alert_request_timeout),
                            com.norvitix.android.R.drawable.common_toast_error
                    );
                } else {
                    // Checked only after 499, 492 and 504, since -1 matches none of them.
                    if (statusCode == -1) {

                        SnackbarBuilder.showMessage(fragment.getView(),
                                fragment.getString(R.string.empty_network_unavailable_message),
                                com.norvitix.android.R.drawable.no_network_toast_icon
                        );
                    } else {
                        SnackbarBuilder.showMessage(fragment.getView(),
                                fragment.getString(R.string.empty_api_error_message, statusCode),
                                com.norvitix.android.R.drawable.common_toast_error
                        );
                    }
                }
            }
        }, fragment);
    }

    /**
     * Scans the region's phone area list and returns the id of the first entry whose code equals
     * the target. A list holding an entry with code 852 returns that entry's id for 852, and a
     * code absent from the list gives -1.
     */
    private int getPhoneAreaCodeId(int targetPhoneAreaCode) {
        List<PhoneAreaModel> phoneCodeList = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getPhoneAreaList();
        for (PhoneAreaModel phoneAreaModel : phoneCodeList) {
            if (phoneAreaModel.phoneAreaCode == targetPhoneAreaCode) {
                return phoneAreaModel.phoneAreaCodeId;
            }
        }
        return -1;
    }
}
