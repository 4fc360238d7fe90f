/*
 * Runs the SMS step of a password reset. sendVerifyCode builds a PhoneSMSRequest from the phone
 * LiveData fields and sends it through PhoneService on the IO dispatcher. It then writes the
 * loading flag, status code and parsed RegisterVerificationPhoneModel back to LiveData.
 * handleVerifyResult maps that status to a one-shot navigation event to
 * RegisterVerificationPhoneActivity, an errorModel, or an error string. verifyType must be set
 * before sendVerifyCode runs. Each call cancels the previous job, so only the latest request
 * writes results.
 */
package com.norvitix.android.ui.activity.profile.resetPwd

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.PhoneSMSRequest
import com.norvitix.android.network.models.RegisterVerificationPhoneModel
import com.norvitix.android.network.services.PhoneService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.member.EditPasswordActivity
import com.norvitix.android.ui.activity.member.RegisterVerificationPhoneActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.NavigationEvent

class ResetPWDVerifyAccountViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val CODE_LENGTH = 8
    }

    val regionId = MutableLiveData<Int>()
    val phoneNumber = MutableLiveData<String>()
    val phoneAreaCodeId = MutableLiveData<Int>()
    val phoneCode = MutableLiveData<Int>()
    val isLoading = MutableLiveData(false)
    val statusCode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val errorModel = MutableLiveData<I499Model>()
    /**
     * Read inside the IO block, so if it is still unset the access throws there and ends in the
     * catch branch that reports the network-unavailable message.
     */
    lateinit var verifyType: String
    private var verifyJob: Job? = null
    val verifyModel = MutableLiveData<RegisterVerificationPhoneModel>()
    val navigationEvent = SingleLiveEvent<NavigationEvent>()

    // Shows the phone number with everything after the first four digits masked
    val maskedPhoneNumber: LiveData<String?> = phoneNumber.map { phone ->
        phone?.let {
            // The whole tail is replaced by exactly four asterisks, so "51234567" with phoneCode
            // 852 becomes "+852 5123****". Numbers of four or fewer characters are shown unmasked.
            // phoneCode is read only when phoneNumber changes.
            if (it.length > 4) {
                "+${phoneCode.value} ${it.replaceRange(4, it.length, "****")}"
            } else {
                "+${phoneCode.value} $it"
            }
        }
    }

    fun sendVerifyCode(captchaRequestId: String?) {
        verifyJob?.cancel()
        // The job runs on its own Main scope rather than viewModelScope, so it is cancelled by
        // hand here and in onCleared.
        verifyJob = CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            // Earlier results are cleared first so observers never see a stale model or status,
            // and handleVerifyResult does not act on an old verifyModel.
            statusCode.value = null
            verifyModel.value = null
            errorMessage.value = null
            errorModel.value = null
            var response: Response<RegisterVerificationPhoneModel>? = null
            try {
                response =
                    withContext(Dispatchers.IO) {
                        val phoneSMSRequest = PhoneSMSRequest(
                            phoneAreaCodeId.value ?: 0,
                            phoneNumber.value ?: "",
                            PhoneSMSRequest.PhoneSpecialActionType.SetStrongPassword.value
                        )
                        // If no service can be created, the block returns null, the response?.let
                        // below is skipped, and nothing further is posted.
                        val phoneService =
                            RetrofitModule().createApiService(
                                getApplication<Application>().applicationContext,
                                PhoneService::class.java
                            )
                                ?: return@withContext null
                        phoneService.sendPhoneSMS(captchaRequestId, verifyType, phoneSMSRequest)
                    }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled job stops quietly instead of being reported as a network
                // failure.
                throw e
            } catch (e: Exception) {
                // Here -1 marks a transport failure. The response stays null, so
                // handleVerifyResult is not reached from this path.
                statusCode.value = -1
                isLoading.value = false
                errorMessage.value =
                    getApplication<Application>().applicationContext.getString(R.string.empty_network_unavailable_title)
                errorModel.value = null
            }
            response?.let {
                statusCode.value = it.code()
                isLoading.value = false
                if (it.isSuccessful) {
                    verifyModel.value = it.body()
                } else {
                    // Error responses carry the same model shape. A body that fails to parse is
                    // dropped by runCatching, leaving verifyModel null, so handleVerifyResult does
                    // nothing.
                    it.errorBody()?.charStream()?.let {
                        kotlin.runCatching {
                            verifyModel.value =
                                Gson().fromJson(
                                    it,
                                    RegisterVerificationPhoneModel::class.java
                                )
                        }
                    }
                }
                handleVerifyResult(captchaRequestId)
            }
        }
    }

    private fun handleVerifyResult(captchaRequestId: String?) {
        verifyModel.value?.let {
            // 200, 493 and 494 all lead to the code-entry screen, which receives the actual status
            // under "code" to tell them apart.
            when (statusCode.value) {
                200, 493, 494 -> navigationEvent.value =
                    NavigationEvent(
                        1,
                        with(it) {
                            RegisterVerificationPhoneActivity::class
                        }, Bundle().apply {
                            putInt("phoneAreaCodeId", phoneAreaCodeId.value ?: 0)
                            putString("phoneNum", phoneNumber.value ?: "")
                            // Falls back to 852 when no phone code was set.
                            putInt("phoneCode", phoneCode.value ?: 852)
                            putInt("regionId", regionId.value ?: 0)
                            putInt("workFlowId", it.userWorkFlowId)
                            putString("type", verifyType)
                            putString("captchaRequestId", captchaRequestId)
                            putString("message", it.message)
                            putInt("code", statusCode.value ?: 200)
                            putInt("coolDownTimeInSeconds", it.coolDownTimeInSeconds)
                            // maskedPhoneNumber is a mapped LiveData, so "subTitle" is added only
                            // when it currently holds a value.
                            maskedPhoneNumber.value?.let {
                                putString(
                                    "subTitle",
                                    getApplication<Application>().getString(
                                        R.string.tablemap_sms_verification_description,
                                        maskedPhoneNumber.value
                                    )
                                )
                            }
                        }
                    )

                // A 499 passes the parsed model to errorModel for the screen to render, and sets
                // no navigation event.
                499 -> errorModel.value = it
                -1 -> {
                    navigationEvent.value = null
                    errorMessage.value =
                        getApplication<Application>().applicationContext.getString(R.string.empty_network_unavailable_title)
                }

                else -> {
                    // Clears any pending navigation so the error message is the only outcome.
                    navigationEvent.value = null
                    errorMessage.value =
                        getApplication<Application>().applicationContext.getString(R.string.empty_general_api_error_message)
                }
            }
        }
    }

    fun navigateToEditPassword() {
        navigationEvent.value =
            NavigationEvent(
                2,
                EditPasswordActivity::class,
                Bundle().apply {
                    putString(
                        "title",
                        getApplication<Application>().getString(R.string.changepassword_passwrodinput_title)
                    )
                    // Opens EditPasswordActivity flagged as a reset with no existing password.
                    putBoolean("is_reset_password", true)
                    putBoolean("hasPassword", false)
                }
            )
    }

    /**
     * The model is cleared and the hand-made job cancelled because nothing else stops it when the
     * ViewModel goes away.
     */
    public override fun onCleared() {
        super.onCleared()
        verifyModel.value = null
        verifyJob?.cancel()
        verifyJob = null
    }
}
