/*
 * Runs the email one-time-code step of a password reset: sendCode asks the server to email a code,
 * and verifyCode checks the code the user types. Both coroutines run on the main thread and switch
 * to the IO dispatcher only for the network call. They report back through LiveData, mostly as a
 * loading flag, toasts or a navigation event. sendCode stores the workflow id from a successful
 * send in workFlowId, and verifyCode sends that id back, so a send has to succeed before a
 * verification can carry an id. Failed responses are turned into toast text by status code and by
 * the server's reasonCode.
 */
package com.norvitix.android.ui.activity.member

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.models.APIControlledModel
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.EmailConfirmCodeData
import com.norvitix.android.network.models.EmailVerifyConfirmCodeData
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.VerifyResponse
import com.norvitix.android.network.services.EmailService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.NavigationEvent
import unnamed.StringUtils
import unnamed.ToastUtils

class EmailOPTViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds only the verification coroutine, so a new verifyCode call or onCleared can cancel the
     * one in flight; coroutines started by sendCode are not stored here.
     */
    private var requestJob: Job? = null

    /**
     * Observed by the screen: isLoading is on for the length of each request, verifyEnabled blocks
     * resubmitting while a verification runs, and codeInvalid is raised for reason code 60002
     * instead of a toast.
     */
    val isLoading = SingleLiveEvent<Boolean>()
    val verifyEnabled = SingleLiveEvent<Boolean>()
    val navigation = SingleLiveEvent<NavigationEvent>()
    val codeInvalid = SingleLiveEvent<Boolean>()

    val email = MutableLiveData<String?>()
    val code = MutableLiveData<String?>()
    val requestId = MutableLiveData<Int?>()
    /**
     * Filled from the userWorkFlowId of a successful send response and read by verifyCode for both
     * the request body and the navigation bundle.
     */
    val workFlowId = MutableLiveData<Int?>()
    /**
     * Recomputed whenever email changes, putting the address into the formatted resource string.
     */
    val emailMessage: LiveData<String> =
        email.map {
            StringUtils.getFormattedString(this@EmailOPTViewModel, R.string.forget_password_verify_email_msg, it)
        }

    val errorMessage = MutableLiveData<String?>()

    val canResend = MutableLiveData(true)
    val errorCode = MutableLiveData<Int?>()
    val toastIcon = MutableLiveData<Int?>()

    val i499Event = SingleLiveEvent<I499Model>()

    // Set by the fragment from its arguments; the layout reads the button colour and text.
    val buttonTextColor = MutableLiveData<Int>()
    val buttonBackground = MutableLiveData<Int>()
    val buttonText = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String?>()
    val phoneAreaCodeId = MutableLiveData<Int?>()
    val phoneOwnerChangeEvent = SingleLiveEvent<Boolean>()

    /**
     * Builds the request body from email.value, code.value and requestId.value, and passes
     * emailAddress separately to the service call. If email.value is null or the service can't be
     * created, the response is null, so the call only clears the loading flag and shows nothing.
     */
    fun sendCode(emailAddress: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            val response: Response<VerifyResponse>? = try {
                withContext(Dispatchers.IO) {
                    email.value?.let { nonNullEmail ->
                        val emailBody =
                            EmailConfirmCodeData(
                                nonNullEmail,
                                "forgetPassword",
                                code.value,
                                requestId.value
                            )

                        RetrofitModule().createApiService(
                            getApplication<Application>().applicationContext,
                            EmailService::class.java
                        )?.sendEmailVerifyCode(emailAddress, emailBody)
                    }
                }
            } catch (ex: Exception) {
                // Any exception thrown while building or sending the request lands here, shows a
                // network-unavailable toast and yields null, which skips the response handling
                // below.
                isLoading.value = false
                ToastUtils.showIconToast(
                    getApplication<Application>().applicationContext,
                    Gravity.BOTTOM,
                    StringUtils.getString(this@EmailOPTViewModel, R.string.empty_network_unavailable_title),
                    R.drawable.common_toast_error
                )
                null
            }

            // Cleared on every path; the catch branch has already cleared it, so setting it again
            // does no harm.
            isLoading.value = false
            if (response != null) {
                if (response.isSuccessful) {
                    // A successful send turns off resending and clears any invalid-code flag left
                    // from an earlier attempt.
                    canResend.value = false
                    codeInvalid.value = false
                    workFlowId.value = response.body()?.userWorkFlowId
                    ToastUtils.showCustomToast(
                        getApplication<Application>().applicationContext,
                        StringUtils.getString(this@EmailOPTViewModel, R.string.login_reset_pw_email_resend_success),
                        Gravity.TOP,
                        R.color.bgy
                    )
                } else {
                    // Each branch yields the toast text. An empty string or null means no toast,
                    // because those cases are reported through i499Event or codeInvalid instead.
                    val message = when (response.code()) {
                        // A 499 response carries its details in the error body
                        499 -> {
                            // The error body is parsed as VerifyResponse and posted on i499Event.
                            // If the body is missing or won't parse, nothing is posted, and the
                            // branch still returns "", so no toast appears.
                            response.errorBody()?.charStream()?.let { charStream ->
                                val body = runCatching {
                                    Gson().fromJson(charStream, VerifyResponse::class.java)
                                }.getOrNull()
                                body?.let { i499Event.value = body }
                            }
                            ""
                        }

                        469 -> {
                            StringUtils.getString(this@EmailOPTViewModel, R.string.http_status_code_471)
                        }

                        471 -> {
                            StringUtils.getString(this@EmailOPTViewModel, R.string.http_status_code_482)
                        }

                        470 -> {
                            StringUtils.getString(this@EmailOPTViewModel, R.string.register_alert_invalid_email)
                        }

                        480 -> {
                            StringUtils.getString(this@EmailOPTViewModel, R.string.http_status_code_480)
                        }

                        417 -> {
                            // A missing or unparsable error body makes this whole branch null, so
                            // a 417 without a readable reason shows nothing.
                            response.errorBody()?.charStream()?.let { charStream ->
                                val body = runCatching {
                                    Gson().fromJson(charStream, ApiErrorModel::class.java)
                                }.getOrNull()
                                body?.let {
                                    when (it.reasonCode) {
                                        60002 -> {
                                            codeInvalid.value = true
                                            null
                                        }
                                        60005 -> StringUtils.getString(
                                            this@EmailOPTViewModel,
                                            R.string.forget_password_verify_email_wrong
                                        )
                                        else -> StringUtils.getString(
                                            this@EmailOPTViewModel,
                                            R.string.forget_password_verify_email_wrong
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // Any other status is put into a generic error string; for example, a
                            // 500 response formats that string with 500.
                            StringUtils.getFormattedString(
                                this@EmailOPTViewModel,
                                R.string.empty_api_error_message,
                                response.code()
                            )
                        }
                    }

                    if (!message.isNullOrEmpty()) {
                        // Status -1 or 9999 picks the no-network icon; every other failure gets
                        // the error icon.
                        val icon =
                            if (response.code() == -1 || response.code() == 9999) {
                                R.drawable.no_network_toast_icon
                            } else {
                                R.drawable.common_toast_error
                            }
                        ToastUtils.showIconToast(
                            getApplication<Application>().applicationContext,
                            Gravity.TOP,
                            message,
                            icon
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks the entered code against the stored workFlowId. On success it emits a navigation
     * event to ResetPasswordActivity that carries the workflow id, the code, the email and a
     * reset-by-email flag.
     */
    fun verifyCode(confirmCode: String) {
        // Cancelling first means only the latest verification can change the state or navigate.
        requestJob?.cancel()
        requestJob = CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            verifyEnabled.value = false
            val response: Response<APIControlledModel>? = try {
                withContext(Dispatchers.IO) {
                    val body = EmailVerifyConfirmCodeData(confirmCode, workFlowId.value)

                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        EmailService::class.java
                    )?.verifyEmailCode(body)
                }
            } catch (ex: CancellationException) {
                // Rethrown so a cancelled request ends the coroutine instead of being reported as
                // a network failure.
                throw ex
            } catch (ex: Exception) {
                isLoading.value = false
                ToastUtils.showIconToast(
                    getApplication<Application>().applicationContext,
                    Gravity.TOP,
                    StringUtils.getString(this@EmailOPTViewModel, R.string.empty_network_unavailable_title),
                    R.drawable.no_network_toast_icon
                )
                // Turned back on after a failure so the user can retry; after a success it stays
                // off while the screen navigates away.
                verifyEnabled.value = true
                null
            }

            isLoading.value = false
            if (response != null) {
                if (response.isSuccessful) {
                    val bundle = Bundle().apply {
                        // A missing workflow id is passed on as 0.
                        putInt("workFlowId", workFlowId.value ?: 0)
                        putString("confirmCode", confirmCode)
                        putString("email", email.value)
                        putBoolean("is_reset_password_by_email", true)
                    }
                    navigation.value = NavigationEvent(
                        2,
                        ResetPasswordActivity::class,
                        bundle
                    )
                } else {
                    // Turned back on for any error response, whatever the status or reason code.
                    verifyEnabled.value = true
                    val error = when (response.code()) {
                        417 -> {
                            response.errorBody()?.charStream()?.let { charStream ->
                                val body = runCatching {
                                    Gson().fromJson(charStream, ApiErrorModel::class.java)
                                }.getOrNull()
                                body?.let {
                                    // Reason 60002 only raises codeInvalid. Reason 60006 shows its
                                    // own toast and returns null, so the check below doesn't show
                                    // a second one. Any other reason returns the same text for the
                                    // common toast.
                                    when (it.reasonCode) {
                                        60002 -> {
                                            codeInvalid.value = true
                                            null
                                        }
                                        60006 -> {
                                            ToastUtils.showIconToast(
                                                getApplication<Application>().applicationContext,
                                                Gravity.TOP,
                                                StringUtils.getString(
                                                    this@EmailOPTViewModel,
                                                    R.string.login_verification_fail_toast_message
                                                ),
                                                R.drawable.common_toast_error
                                            )
                                            null
                                        }
                                        else -> StringUtils.getString(
                                            this@EmailOPTViewModel,
                                            R.string.login_verification_fail_toast_message
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // Every status other than 417 gets the same verification-failed text,
                            // whatever the body holds.
                            StringUtils.getString(this@EmailOPTViewModel, R.string.login_verification_fail_toast_message)
                        }
                    }

                    if (!error.isNullOrEmpty()) {
                        ToastUtils.showIconToast(
                            getApplication<Application>().applicationContext,
                            Gravity.TOP,
                            error,
                            R.drawable.common_toast_error
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending verification so its result isn't applied after the model is cleared.
        requestJob?.cancel()
        requestJob = null
    }
}
