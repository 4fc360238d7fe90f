/*
 * Reuses the phone-input screen to verify a number. It picks a subtitle from the fragment
 * arguments and the guest state, then records the entered phone details and asks
 * RegisterPhoneHelper to send a code, with this fragment acting as its error handler. When a later
 * screen returns RESULT_OK, the fragment builds a result intent with the phone data, sets it on
 * the host activity and finishes it. Helper error codes are turned into messages through
 * showPhoneError.
 */
package com.norvitix.android.ui.activity.phoneVerification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.network.models.RegisterVerificationPhoneModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.member.InputPhoneFragment
import unnamed.QuickLoginModel
import unnamed.RegisterPhoneHelper

class VerificationPhoneFragment : InputPhoneFragment(), RegisterPhoneHelper.ErrorHandler {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): VerificationPhoneFragment {
            val fragment = VerificationPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Precedence is "FS_GLAG" first, then guest state, then verification type. A guest with
        // "booking" gets the business subheader, but a signed-in user with "booking" falls to the
        // generic description.
        if (arguments != null && arguments!!.getBoolean("FS_GLAG", false)) {
            subTitleView.setText(R.string.voucher_otp_content)
        } else if (AuthStore.getIsGuest()) {
            when (arguments?.getString("verification_type")) {
                "dinein",
                "takeaway",
                "takeaway/delivery",
                "booking",
                "job_type"
                -> subTitleView.setText(R.string.biz_otp_subheader)
                else -> {
                    // For guests, any type outside the business list is treated the same way as
                    // for signed-in users.
                    if ("voucher" == arguments?.getString("verification_type")) {
                        subTitleView.setText(R.string.voucher_otp_content)
                    } else {
                        subTitleView.setText(R.string.tablemap_verify_phone_number_description)
                    }
                }
            }
        } else {
            if ("voucher" == arguments?.getString("verification_type")) {
                subTitleView.setText(R.string.voucher_otp_content)
            } else {
                subTitleView.setText(R.string.tablemap_verify_phone_number_description)
            }
        }
    }

    override fun onNextStep(phoneNum: String?) {
        // The entered phone details are written into the arguments Bundle next to the launch
        // extras, so they travel with the fragment's own arguments.
        arguments?.putInt("phoneAreaCodeId", selectedPhoneAreaCodeId)
        arguments?.putString("phoneNum", "${phoneNumInput.text}")
        arguments?.putInt("phoneCode", phoneCode)
        RegisterPhoneHelper(
            this,
            arguments?.getInt("regionId", mRegionID) ?: mRegionID,
            bizService
        ).sendVerificationCode(phoneNum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // A null result intent is replaced with an empty one, so the phone data can still be
            // returned.
            val intentData: Intent = intent ?: Intent()
            // A QuickLoginModel is added only for request codes 1002 and 1003, and only when the
            // returning screen did not already supply one; an existing model is kept.
            if ((requestCode == 1002 || requestCode == 1003)
                && intentData.getParcelableExtra<QuickLoginModel>("ARG_QUICK_LOGIN_MODEL") == null) {
                intentData.putExtra(
                    "ARG_QUICK_LOGIN_MODEL",
                    QuickLoginModel(
                        1,
                        phoneCode,
                        "${phoneNumInput.text}",
                        arguments?.getString("ARG_EMAIL"),
                        bizService
                    )
                )
            }
            // The phone number comes from the input field's current text, not from the number
            // passed to onNextStep.
            intentData.putExtra("phone", "${phoneNumInput.text}")
            intentData
                .putExtra("selectPhoneAreaModel", selectedPhoneArea)
                .let {
                    activity?.setResult(Activity.RESULT_OK, it)
                }
            // Any result other than RESULT_OK leaves the activity open with no result set here.
            activity?.finish()
        }
    }

    override fun onError(code: Int, model: RegisterVerificationPhoneModel?) {
        // -1 signals that no network was available
        when (code) {
            -1 -> showPhoneError(getString(R.string.empty_network_unavailable_message))
            504 -> showPhoneError(getString(R.string.alert_request_timeout))
            // Any code not listed, for example 500, is shown through the generic API error message
            // with the code formatted into it.
            492 -> showPhoneError(getString(R.string.phone_digit_not_enough))
            else -> showPhoneError(getString(R.string.empty_api_error_message, code))
        }
    }

}
