/*
 * Asks the server to send an SMS verification code for the phone held in a fragment's arguments,
 * and routes the answer. The input fragment puts phoneAreaCodeId, phoneNum and phoneCode into its
 * arguments before creating this delegate, which reads them from the same Bundle. Status codes
 * 200, 493 and 494 with a response model move on to the confirm step. If the fragment is the
 * confirm fragment, that step is refreshed in place; otherwise
 * BookingVerificationPhoneConfirmActivity is started for a result. Errors go to the fragment's
 * ErrorCheck if it has one, to a snackbar, or for status 492 to the optional callback.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.PhoneManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import org.json.JSONObject;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public class BookingVerificationPhoneDelegate {

    /**
     * A fragment that implements this shows errors itself. It is checked before the 492 callback,
     * so for such fragments the callback never fires.
     */
    public interface ErrorCheck {
        public void error(int statusCode);

    }


    /**
     * Arguments key for the flow type; the confirm fragment reads it and maps it to a login
     * account type.
     */
    public static final String VERIFICATION_TYPE = "verification_type";
    /**
     * Request code used when starting the confirm activity, so the result comes back to the
     * fragment's onActivityResult.
     */
    public static       int    OWN_VERIFICATION_CODE     = 1000;
    public static       int    NOT_OWN_VERIFICATION_CODE = 1001;
    private NorviTixSuperFragment mFragment;
    private Bundle                args;
    private int                   mRegionID;
    /**
     * Set only by the second constructor; when it is present, status 492 goes here instead of to a
     * snackbar.
     */
    private ImageLoadingTimeControllerListener<Integer> callback;
    private String type;

    public BookingVerificationPhoneDelegate(NorviTixSuperFragment fragment, int regionID) {
        this.mFragment = fragment;
        // This is the fragment's own arguments Bundle, so later writes to it are also seen by the
        // fragment.
        this.args = fragment.getArguments();
        this.mRegionID = regionID;
    }

    public BookingVerificationPhoneDelegate(NorviTixSuperFragment fragment, int regionID,String type,ImageLoadingTimeControllerListener<Integer> callback) {
        this.mFragment = fragment;
        this.args = fragment.getArguments();
        this.mRegionID = regionID;
        this.type = type;
        this.callback = callback;
    }

    public void getVerificationCode() {
        // Without arguments there is no phone to send, so nothing happens and no loading dialog is
        // shown.
        if (args == null) {
            return;
        }
        String action = "";
        // Guests ask for a login-or-register code and members ask for a phone change.
        if (AuthStore.getIsGuest()) {
            action = "LoginOrRegister";
        } else {
            action = "changePhone";
        }
        // On each path that runs while the fragment is active, the loading dialog is dismissed
        // before anything else is shown.
        mFragment.showLoadingDialog(false);

        // The JSON body carries its own action, "OverridePhone", separate from the guest or member
        // action passed alongside it.
        JSONObject overridePhone = new JSONObject();
        try {
            overridePhone.put("countryId", args.getInt("phoneAreaCodeId")) ;
            overridePhone.put("phone", args.getString("phoneNum")) ;
            overridePhone.put("action", "OverridePhone");

        } catch (Exception e) {
            // A failed put is only logged, and the request is sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        PhoneManager.getInstance().sendPhoneVerificationCode(overridePhone.toString() , action,mRegionID, new IResponseHandler<RegisterVerificationPhoneModel>() {
            @Override
            public void onSuccess(int statusCode, int identifier, byte[] rawResponse, RegisterVerificationPhoneModel obj) {
                // A response for a fragment that is no longer active is dropped.
                if(!mFragment.isActive()){
                    return;
                }
                mFragment.dismissLoadingDialog();
                SnackbarBuilder tipBuilder = new SnackbarBuilder(mFragment.getContext(), mFragment.getView())
                        .setBackground(R.color.color_api_fail_bg)
                        .setTextSize(16)
                        .setTextColor(R.color.color_text_second_gray);
                if (obj != null) {
                    // 494 also moves forward, but without the "SMS sent" snackbar; see
                    // gotoVerificationConfirm.
                    if (statusCode == 200 || statusCode == 493 || statusCode == 494) {
                        gotoVerificationConfirm(obj, statusCode);
                    } else {
                        // The checks run in this order: -1 shows the network message, then
                        // ErrorCheck, then 492, then 504, and anything else shows the generic
                        // message with the status code. For example, 500 on a fragment without
                        // ErrorCheck shows the generic message with 500.
                        if (statusCode == -1) {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_network_unavailable_message), null);
                        } else if (mFragment instanceof ErrorCheck) {
                            ((ErrorCheck) mFragment).error(statusCode);
                        } else if (statusCode == 492) {
                            if (callback != null) {
                                callback.onCallback(492);
                            } else {
                                tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.phone_digit_not_enough), null);
                            }
                        } else if (statusCode == 504) {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.alert_request_timeout), null);
                        } else {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_api_error_message, statusCode), null);
                        }
                    }
                } else {
                    // A missing response model is handled like a failure code, so even 200 with no
                    // model shows the generic message with 200.
                    if (statusCode == -1) {
                        tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_network_unavailable_message), null);
                    } else if (mFragment instanceof ErrorCheck) {
                        ((ErrorCheck) mFragment).error(statusCode);
                    } else if (statusCode == 492) {
                        if (callback != null) {
                            callback.onCallback(492);
                        } else {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.phone_digit_not_enough), null);
                        }
                    } else if (statusCode == 504) {
                        tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.alert_request_timeout), null);
                    } else {
                        tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_api_error_message, statusCode), null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int identifier, Exception exception, RegisterVerificationPhoneModel rawErrorResponse) {
                if(!mFragment.isActive()){
                    return;
                }
                mFragment.dismissLoadingDialog();
                // On this path ErrorCheck is checked before -1, so an ErrorCheck fragment also
                // receives -1.
                if (mFragment instanceof ErrorCheck) {
                    ((ErrorCheck) mFragment).error(statusCode);
                } else {
                    SnackbarBuilder tipBuilder = new SnackbarBuilder(mFragment.getContext(), mFragment.getView())
                            .setBackground(R.color.color_api_fail_bg)
                            .setTextSize(16)
                            .setTextColor(R.color.color_text_second_gray);
                    if (statusCode == 492) {
                        if (callback != null) {
                            callback.onCallback(492);
                        } else {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.phone_digit_not_enough), null);
                        }
                    } else if (statusCode == 504) {
                        tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.alert_request_timeout), null);
                    } else if (statusCode == -1) {
                            tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_network_unavailable_message), null);
                    } else {
                        tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.empty_api_error_message, statusCode), null);
                    }
                }

            }
        }, mFragment);
    }

    /**
     * Passes the server's workflow id, status code, message and cooldown to the confirm step,
     * either in place or through a new activity.
     */
    private void gotoVerificationConfirm(RegisterVerificationPhoneModel obj, int statusCode) {
        if (obj == null){
            return;
        }

        // This is the resend from the confirm screen: the values are written into that fragment's
        // arguments and loadData redraws the screen.
        if (mFragment instanceof BookingVerificationPhoneConfirmFragment) {
            mFragment.getArguments().putInt("workFlowId", obj.userWorkFlowId);
            mFragment.getArguments().putInt("code", statusCode);
            mFragment.getArguments().putString("message", obj.getMessage());
            mFragment.getArguments().putInt("coolDownTimeInSeconds", obj.coolDownTimeInSeconds);
            ((BookingVerificationPhoneConfirmFragment) mFragment).loadData();
            if (statusCode != 494) {
                SnackbarBuilder tipBuilder = new SnackbarBuilder(mFragment.getContext(), mFragment.getView())
                        .setBackground(R.color.color_api_fail_bg)
                        .setTextSize(16)
                        .setTextColor(R.color.color_text_second_gray);
                tipBuilder.show(Snackbar.LENGTH_LONG, mFragment.getString(R.string.tablemap_booking_verificaiton_sms_sent), null);
            }
        } else {

            Intent intent = new Intent(mFragment.getActivity(), BookingVerificationPhoneConfirmActivity.class);
            // This is the same Bundle as the input fragment's arguments, so these keys are added
            // to that fragment too.
            Bundle b = args;
            b.putInt("regionId", mRegionID);
            b.putInt("workFlowId", obj.userWorkFlowId);
            b.putInt("code", statusCode);
            b.putString("message", obj.getMessage());
            b.putInt("coolDownTimeInSeconds", obj.coolDownTimeInSeconds);
            // type is only set by the second constructor. Without it, a VERIFICATION_TYPE already
            // in the arguments is passed along unchanged.
            if (!StringUtils.isEmpty(type)) {
                b.putString(BookingVerificationPhoneDelegate.VERIFICATION_TYPE, type);
            }
            intent.putExtras(b);
           mFragment.startActivityForResult(intent, BookingVerificationPhoneDelegate.OWN_VERIFICATION_CODE);
        }
    }
}
