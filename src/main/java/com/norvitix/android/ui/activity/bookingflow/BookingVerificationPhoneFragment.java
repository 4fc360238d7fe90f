/*
 * Phone-entry step of booking verification. On the next step it stores the chosen area code, the
 * typed number and the phone code in its arguments, and asks BookingVerificationPhoneDelegate to
 * send a code. The delegate then opens the confirm activity for a result. When that activity
 * returns RESULT_OK, this fragment passes the phone and the selected area up as its own activity's
 * result and closes. As an ErrorCheck, it shows request errors under the phone field instead of in
 * a snackbar.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.InputPhoneFragment;

public class BookingVerificationPhoneFragment extends InputPhoneFragment implements BookingVerificationPhoneDelegate.ErrorCheck{

    public static BookingVerificationPhoneFragment newInstance(Bundle args){
        BookingVerificationPhoneFragment fragment = new BookingVerificationPhoneFragment();
        // This removes phoneNum from the caller's Bundle itself, not from a copy.
        args.remove("phoneNum");
        fragment.setArguments(args);
        return  fragment;
    }


    @Override
    protected void onNextStep(String sessionId) {
        getVerificationCode();
    }

    @Override
    public void initView() {
        super.initView();
        // The "dinein" type gets the order wording; every other type gets the table booking
        // wording.
        if("dinein".equals(getArguments().getString(BookingVerificationPhoneDelegate.VERIFICATION_TYPE))){
            subTitleView.setText(R.string.order_verify_phone_number_description);
        }else {
            subTitleView.setText(R.string.tablemap_verify_phone_number_description);
        }

    }

    private void getVerificationCode(){
        // These keys are the ones the delegate reads when it builds the request.
        getArguments().putInt("phoneAreaCodeId", selectedPhoneAreaCodeId);
        getArguments().putString("phoneNum", phoneNumInput.getText().toString());
        getArguments().putInt("phoneCode", phoneCode);
        new BookingVerificationPhoneDelegate(BookingVerificationPhoneFragment.this, mRegionID)
                .getVerificationCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed up. The confirm screen can finish with RESULT_OK and no intent,
        // so an empty one is created to carry the extras.
        if(resultCode == Activity.RESULT_OK){
            if(data == null){
                data = new Intent();
            }
            data.putExtra("phone", phoneNumInput.getText().toString());
            data.putExtra("selectPhoneAreaModel", selectedPhoneArea);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void error(int statusCode) {
        // For example, 492 shows the not-enough-digits message, while -1 shows nothing here.
        if (statusCode == 492) {
            showPhoneError(getString(R.string.phone_digit_not_enough));
        } else if (statusCode == -1) {
            // no message shown for -1
        } else if (statusCode == 504) {
            showPhoneError(getString(R.string.alert_request_timeout));
        } else {
            showPhoneError(getString(R.string.empty_api_error_message, statusCode));
        }
    }
}
