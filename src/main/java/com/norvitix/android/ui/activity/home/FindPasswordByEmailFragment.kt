/*
 * Runs the email step of password recovery. It either sends a "forgetPassword" code to the typed
 * address or checks a Facebook or Google token, then opens the next screen and passes that
 * screen's result back to the host activity. Both requests run in one coroutine held in
 * requestJob, and starting a new request cancels the old one. Each request greys out the submit
 * button and shows a loading dialog, then restores both through dismissLoadingDialog and
 * updateSubmitButton. Email errors go to the email field and social-login errors to a toast. A 499
 * response hands off to a captcha flow that calls sendEmailVerifyCode again.
 */
package com.norvitix.android.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.EmailConfirmCodeData
import com.norvitix.android.network.models.VerifyResponse
import com.norvitix.android.network.models.VerifySNSData
import com.norvitix.android.network.services.EmailService
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.EmailOPTActivity
import com.norvitix.android.ui.activity.member.InputEmailFragment
import com.norvitix.android.ui.activity.member.ResetPasswordActivity
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.CaptchaDialogHelper
import unnamed.FullServiceSettleAccountsDialog
import unnamed.ToastUtils

/**
 * Extends InputEmailFragment, which supplies the views and state used here: emailInput,
 * emailInputLayout, submitButton, phoneNum, phoneAreaCodeId, needVerify and requestFromOpenJob.
 */
class FindPasswordByEmailFragment : InputEmailFragment() {

    /**
     * Holds at most one running request, and each send or verify call replaces it. It is cancelled
     * in onDestroy because the coroutine scope is created fresh and is not tied to the fragment's
     * lifecycle.
     */
    private var requestJob: Job? = null
    private var email: String? = null
    private var shouldVerify: Boolean = false

    override fun loadData() {
        super.loadData()

        // With no arguments, shouldVerify stays false and email stays null, so the automatic send
        // below never fires.
        arguments?.let {
            shouldVerify = it.getBoolean("toVerify", false)
            email = it.getString("toEmail", null)
        }

        // The code is sent automatically on load only when opened with "toVerify" true, a
        // non-empty "toEmail", and no captcha passed yet. The request body reads the email from
        // emailInput, not from this field.
        if (shouldVerify && !TextUtils.isEmpty(email) && !validateEmail()) {
            sendEmailVerifyCode(null)
        }
    }

    override fun initView() {
        super.initView()

        // Both buttons act only when the host activity is a FullServiceSettleAccountsDialog;
        // otherwise a click does nothing.
        rootView.also {
            it.findViewById<View>(R.id.fbButton).setOnClickListener(this::onFacebookClick)
            it.findViewById<View>(R.id.googleButton).setOnClickListener(this::onGoogleClick)
        }
    }

    private fun onFacebookClick(v: View) {
        (activity as? FullServiceSettleAccountsDialog)?.loginWithFacebook()
    }

    private fun onGoogleClick(v: View) {
        (activity as? FullServiceSettleAccountsDialog)?.loginWithGoogle()
    }

    /**
     * captchaRequestId is null on a first attempt. It carries an id only on the retry started from
     * the 499 captcha callback.
     */
    private fun sendEmailVerifyCode(captchaRequestId: String?) {

        // Cancelling first means only the newest request's response updates the views.
        requestJob?.cancel()
        requestJob = CoroutineScope(Dispatchers.Main).launch {

            // The button stays disabled and grey until a success or error branch calls
            // updateSubmitButton.
            submitButton.isEnabled = false
            submitButton.setTextColor(resources.getColor(R.color.dgy))

            showLoadingDialog(false)

            // The result is null when the service could not be created or the call threw an
            // exception. A null result skips all handling below.
            val response: Response<VerifyResponse>? = try {
                withContext(Dispatchers.IO) {
                    // The address sent is whatever emailInput holds when the request runs, not the
                    // "toEmail" argument.
                    val email = emailInput.text.toString()
                    // The phone number is sent only when needVerify is true; phoneAreaCodeId is
                    // always sent.
                    val requestData = EmailConfirmCodeData(email, "forgetPassword", if (needVerify) phoneNum else null, phoneAreaCodeId)

                    val service: EmailService? =
                        RetrofitModule().createApiService(context, EmailService::class.java)
                    service?.sendEmailVerifyCode(captchaRequestId, requestData)
                }
            } catch (ex: Exception) {
                // Cancellation is rethrown so that a superseded or destroyed request never shows
                // the network error or touches the views.
                if (ex is CancellationException) throw ex
                dismissLoadingDialog()
                updateSubmitButton()
                emailInputLayout.isErrorEnabled = true
                emailInputLayout.error = getString(R.string.empty_network_unavailable_message)
                null
            }

            response?.let {

                if (it.isSuccessful) {
                    dismissLoadingDialog()
                    updateSubmitButton()

                    // userWorkFlowId may be null, either because the body is missing or because
                    // the field is absent. It is forwarded as-is.
                    val workFlowId = it.body()?.userWorkFlowId
                    openEmailOpt(workFlowId)
                    // Returning here skips the error mapping below.
                    return@launch
                }

                dismissLoadingDialog()
                updateSubmitButton()

                // A null message leaves the email field untouched. The branches that return null
                // handle their own UI, either a dialog or the captcha flow.
                val message: String? = when (it.code()) {
                    470 -> {
                        getString(R.string.register_alert_invalid_email)
                    }

                    -1 -> {
                        getString(R.string.empty_network_unavailable_message)
                    }

                    480 -> {
                        getString(R.string.http_status_code_480)
                    }

                    481 -> {
                        getString(R.string.http_status_code_481)
                    }

                    482 -> {
                        getString(R.string.http_status_code_482)
                    }

                    483 -> {
                        getString(R.string.http_status_code_483)
                    }

                    471 -> {
                        getString(R.string.http_status_code_485)
                    }

                    469 -> {
                        getString(R.string.http_status_code_471)
                    }

                    485 -> {
                        getString(R.string.http_status_code_485)
                    }

                    417 -> {
                        // The error body is parsed as ApiErrorModel. If parsing fails, apiError is
                        // null, the message is null, and no error is shown.
                        val reader = it.errorBody()?.charStream()
                        val apiError = reader?.let { reader ->
                            runCatching {
                                Gson().fromJson(reader, ApiErrorModel::class.java)
                            }.getOrNull()
                        }

                        apiError?.let { model ->
                            when (model.reasonCode) {
                                // Reason 60002 opens the owner-change dialog instead of setting a
                                // field error. Every other reason, including 60005, shows the same
                                // wrong-email text.
                                60002 -> {
                                    showEmailOwnerChangeDialog()
                                    null
                                }

                                60005 -> {
                                    getString(R.string.forget_password_verify_email_wrong)
                                }

                                else -> {
                                    getString(R.string.forget_password_verify_email_wrong)
                                }
                            }
                        }
                    }

                    499 -> {
                        // Captcha required: resend with the captcha request id once it is received
                        val reader = it.errorBody()?.charStream()
                        val model = reader?.let { reader ->
                            runCatching {
                                Gson().fromJson(reader, VerifyResponse::class.java)
                            }.getOrNull()
                        }
                        // When the 499 body cannot be parsed, or the activity is not an
                        // NorviTixSuperActivity, nothing is shown and the button is left enabled.
                        model?.let { verifyResponse ->
                            (activity as? NorviTixSuperActivity)?.let { opSuperActivity ->
                                handle499Error(
                                    opSuperActivity, verifyResponse,
                                    object : CaptchaDialogHelper.CaptchaResultCallback {
                                        // The retry goes back through sendEmailVerifyCode, so the
                                        // button and loading dialog are handled again and the
                                        // captcha id is sent as a header argument.
                                        override fun onReceived(captchaRequestId: String?) {
                                            sendEmailVerifyCode(captchaRequestId)
                                        }
                                    }
                                )
                            }
                        }
                        // The captcha path never writes a field error.
                        null
                    }

                    else -> {
                        // Unlisted codes show a generic message with the code filled in. For
                        // example, a 500 response shows that template with 500.
                        getString(R.string.empty_api_error_message, it.code())
                    }
                }

                // The error is enabled and set only for a non-empty message.
                if (!message.isNullOrEmpty()) {
                    emailInputLayout.isErrorEnabled = true
                    emailInputLayout.error = message
                }
            }
        }
    }

    /**
     * "Continue" retries without the phone number, and the other button leaves the flow.
     */
    private fun showEmailOwnerChangeDialog() {
        showCommonConfirmDialog(
            null,
            getString(R.string.forget_password_verify_email_phoneownerchange),
            getString(R.string.button_continue), getString(R.string.alert_leave_now),
            ::onEmailOwnerConfirmed, ::onEmailOwnerCancelled
        )
    }

    private fun onEmailOwnerConfirmed(v: View) {
        // Clearing phoneNum makes the retry send no phone number. It also means later screens
        // receive a null "phoneNum".
        phoneNum = null
        // The retry starts with no captcha id, just like a fresh submit.
        sendEmailVerifyCode(null)
    }

    private fun onEmailOwnerCancelled(v: View) {
        // RESULT_CANCELED is set before backing out, so the caller can tell this exit apart from a
        // completed reset.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.onBackPressed()
    }

    private fun openEmailOpt(userWorkFlowId: Int?) {
        val intent = Intent(activity, EmailOPTActivity::class.java)
        // The address is again read from the field, matching what the request sent.
        intent.putExtra("email", emailInput.text.toString())
        intent.putExtra("phoneNum", phoneNum)
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId)

        // "request_from_open_job" is added only when the fragment was created with arguments. A
        // null bundle in newInstance leaves the extra absent.
        if (arguments != null) {
            intent.putExtra("request_from_open_job", requestFromOpenJob)
        }

        // The cast to Serializable? picks the putExtra(String, Serializable) overload, since a
        // nullable Int cannot go to putExtra(String, Int). A null id is stored as null.
        intent.putExtra("userWorkFlowId", userWorkFlowId as Serializable?)

        // The result comes back through onActivityResult under REQUEST_EMAIL_OPT.
        startActivityForResult(intent, REQUEST_EMAIL_OPT)
    }

    /**
     * Re-enables the button and picks its text colour by requestFromOpenJob: color w when true,
     * color br otherwise.
     */
    private fun updateSubmitButton() {
        submitButton.isEnabled = true
        if (requestFromOpenJob) {
            submitButton.setTextColor(resources.getColor(R.color.w))
        } else {
            submitButton.setTextColor(resources.getColor(R.color.br))
        }
    }

    /**
     * A request is sent only when validateEmail() returns false. It always starts without a
     * captcha id.
     */
    override fun onSubmit() {
        if (!validateEmail()) {
            sendEmailVerifyCode(null)
        }
    }

    /**
     * @param snsType can be GOOGLE/FACEBOOK
     * @param thirdPartyToken can get from Google/ Facebook
     */
    fun verifySns(snsType: String, thirdPartyToken: String) {
        // Same cancel-then-replace pattern as sendEmailVerifyCode, sharing the same requestJob, so
        // an SNS check also cancels a pending email send.
        requestJob?.cancel()
        requestJob = CoroutineScope(Dispatchers.Main).launch {

            submitButton.isEnabled = false
            submitButton.setTextColor(resources.getColor(R.color.dgy))

            showLoadingDialog(false)

            val response: Response<VerifyResponse>? = try {
                withContext(Dispatchers.IO) {
                    val service: UserPrefService? =
                        RetrofitModule().createApiService(context, UserPrefService::class.java)
                    // Unlike the email request, phoneNum is sent whatever needVerify holds.
                    val body = VerifySNSData(thirdPartyToken, phoneNum, phoneAreaCodeId)

                    // Any snsType other than SNS_FACEBOOK, SNS_GOOGLE included, goes to
                    // validateGoogleStatus.
                    if (snsType == SNS_FACEBOOK) {
                        service?.validateFacebookStatus(body)
                    } else {
                        service?.validateGoogleStatus(body)
                    }
                }
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                dismissLoadingDialog()
                updateSubmitButton()
                // Network failures here show a toast rather than a field error.
                ToastUtils.showIconToast(
                    context,
                    Gravity.TOP,
                    getString(R.string.empty_network_unavailable_title),
                    R.drawable.no_network_toast_icon
                )
                null
            }

            response?.let {
                if (it.isSuccessful) {
                    dismissLoadingDialog()
                    updateSubmitButton()

                    // The token is passed on so the reset screen receives it as
                    // "third_party_token".
                    openResetPassword(snsType, it.body()?.userWorkFlowId, thirdPartyToken)
                } else {
                    dismissLoadingDialog()
                    updateSubmitButton()

                    // Reason 60004 opens the owner-changed dialog and returns null, so no toast
                    // appears. Reason 60003, other 417 reasons and unlisted codes all show the
                    // SNS-wrong text. Only -1 gets the network message.
                    val message = when (it.code()) {
                        417 -> {
                            val reader = it.errorBody()?.charStream()
                            val apiError = reader?.let { reader ->
                                runCatching {
                                    Gson().fromJson(reader, ApiErrorModel::class.java)
                                }.getOrNull()
                            }

                            apiError?.let { model ->
                                when (model.reasonCode) {
                                    60003 -> {
                                        getString(R.string.forget_password_verify_sns_wrong)
                                    }

                                    60004 -> {
                                        showSnsOwnerChangedDialog()
                                        null
                                    }

                                    else -> {
                                        getString(R.string.forget_password_verify_sns_wrong)
                                    }
                                }
                            }
                        }

                        -1 -> {
                            getString(R.string.empty_network_unavailable_message)
                        }

                        else -> {
                            getString(R.string.forget_password_verify_sns_wrong)
                        }
                    }

                    if (!message.isNullOrEmpty()) {
                        val errorCode = it.code()
                        // Codes -1 and 9999 get the no-network icon, and everything else gets the
                        // error icon. For example, a 417 with reason 60003 shows the SNS-wrong
                        // text with common_toast_error, while -1 shows the network message with
                        // no_network_toast_icon.
                        val icon =
                            if (errorCode == -1 || errorCode == 9999) {
                                R.drawable.no_network_toast_icon
                            } else {
                                R.drawable.common_toast_error
                            }
                        ToastUtils.showIconToast(
                            context, Gravity.TOP, message, icon
                        )
                    }
                }
            }
        }
    }

    private fun openResetPassword(verifySnsType: String?, workFlowId: Int?, thirdPartyToken: String) {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        intent.putExtra("phoneNum", phoneNum)
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId)
        intent.putExtra("third_party_token", thirdPartyToken)
        // The workFlowId extra has the same nullable Serializable overload as the email path, but
        // it goes under the key "workFlowId" here, not "userWorkFlowId".
        intent.putExtra("workFlowId", workFlowId as Serializable?)
        if (arguments != null) {
            intent.putExtra("request_from_open_job", requestFromOpenJob)
        }
        // The sign-in type string is stored under EXTRA_VERIFY_SNS_TYPE, so the reset screen knows
        // which provider was used.
        intent.putExtra(EXTRA_VERIFY_SNS_TYPE, verifySnsType)
        startActivityForResult(intent, REQUEST_RESET_PASSWORD)
    }

    private fun showSnsOwnerChangedDialog() {
        // Offers only a continue button, so the one way out is onSnsOwnerConfirmed.
        showSingleConfirmButtonDialog(
            getString(R.string.forget_password_verify_sns_phoneownerchange),
            getString(R.string.button_continue),
            ::onSnsOwnerConfirmed
        )
    }

    private fun onSnsOwnerConfirmed(v: View) {
        // RESULT_FIRST_USER marks this exit as distinct from both cancel and success.
        activity?.setResult(Activity.RESULT_FIRST_USER)
        activity?.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled code screen leaves this fragment open so the user can retry. Any other
        // result is forwarded unchanged and the activity finishes.
        if (requestCode == REQUEST_EMAIL_OPT) {

            if (resultCode != Activity.RESULT_CANCELED) {
                activity?.setResult(resultCode, data)
                activity?.finish()
            }
        } else if (requestCode == REQUEST_RESET_PASSWORD) {

            // On success, EXTRA_IS_BY_EMAIL is added, creating an empty Intent if none came back.
            // Any other result is forwarded unchanged.
            if (resultCode == Activity.RESULT_OK) {
                val intent = data ?: Intent()
                intent.putExtra(EXTRA_IS_BY_EMAIL, true)
                activity?.setResult(Activity.RESULT_OK, intent)
            } else {
                activity?.setResult(resultCode, data)
            }
            // Every result from the reset screen, including a cancel, finishes the activity.
            activity?.finish()
        }

        // The superclass still sees every request code, including the two handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any in-flight request so its coroutine does not update destroyed views.
        requestJob?.cancel()
    }

    companion object {

        /**
         * REQUEST_EMAIL_OPT and REQUEST_RESET_PASSWORD are the request codes that onActivityResult
         * uses to tell the two child screens apart.
         */
        const val REQUEST_EMAIL_OPT = 1

        private const val REQUEST_RESET_PASSWORD = 2905

        const val DEFAULT_LIMIT: Int = 8

        const val SNS_FACEBOOK = "facebook"

        const val SNS_GOOGLE = "google"

        const val EXTRA_VERIFY_SNS_TYPE = "verify_sns_type"

        const val EXTRA_IS_BY_EMAIL = "EXTRA_IS_BY_EMAIL"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = FindPasswordByEmailFragment().apply {
            arguments = bundle
        }
    }
}
