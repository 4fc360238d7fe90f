/*
 * Supports a card-editing screen by exposing the bank model, loading, captcha and status flags,
 * and state for the card number field. It also derives a styled header from the model and fetches
 * captcha info. requestCaptcha keeps at most one request running. The request starts on the main
 * dispatcher, makes the network call on IO and hands the caller a success flag, a parsed body and
 * the HTTP code. onCleared cancels any request still running.
 */
package com.norvitix.android.ui.activity.member.payment.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.network.models.CaptchaInfoModel
import com.norvitix.android.network.services.CaptchaService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCreditCardViewModel(app: Application, val clickListener: View.OnClickListener): AndroidViewModel(app) {

    private var job: Job? = null
    val bankModel = MutableLiveData<BankModel>()
    val isLoading = MutableLiveData<Boolean>(false)
    val isCaptchaEnabled = MutableLiveData<Boolean>(true)
    val statusCode = MutableLiveData<Int>()
    // Set by EditCreditCardFragment: the card number field's clear and scan buttons, and the
    // detected card type's icon.
    val clearButtonVisible = MutableLiveData<Boolean>()
    val scanButtonVisible = MutableLiveData<Boolean>()
    val cardTypeIcon = MutableLiveData<Int?>()
    /**
     * Recomputed whenever bankModel is set; it is null when the model or its header is absent.
     */
    val addCardHeader: LiveData<Spanned?> = bankModel.map { mapAddCardHeader(it) }

    private fun mapAddCardHeader(model: BankModel?): Spanned? {
        model?.addCardHeader?.let {
            // Removes opening and closing p tags in any case and with any attributes, so "<P
            // class='x'>Hi</p>" becomes "Hi" before it goes into the single centred span.
            val filtered = it.replace(Regex("""</?\s*p(\s+.*?)?>""", RegexOption.IGNORE_CASE),"")
            val text = filtered.replace("""[\n\r]+""".toRegex(),"<br/>")
            return Html.fromHtml("<div style='text-align: center;'><span style=\"font-family:'Lato-Regular', 'PingFangTC-Regular'; font-size:14px; color:#3e3e3e; line-height:1.3; word-break:normal; \">" +
                    text +
                    "</span></div>")
        }
        return null
    }

    /**
     * With a null activity nothing is launched and completion is never called.
     */
    fun requestCaptcha(activity: Activity?, completion: (Boolean, CaptchaInfoModel?, statusCode: Int)->Unit) {
        activity?.let {
            // Cancelling the earlier job means only the newest request reaches its completion.
            job?.let { if (it.isActive) it.cancel() }
            job = CoroutineScope(Dispatchers.Main).launch {
                val response = try {
                    withContext(Dispatchers.IO) {
                        RetrofitModule().createApiService(it, CaptchaService::class.java)?.getCaptchaInfo()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                val isSuccessful = response?.isSuccessful == true
                // A non-successful response's error body is also parsed as CaptchaInfoModel, so
                // the caller may still get server fields; a missing or unparseable body gives
                // null.
                val body = if (isSuccessful) response?.body() else {
                    try {
                        if (response != null) {
                            response.errorBody()?.charStream()?.let {
                                val gson = Gson()
                                gson.fromJson(it, CaptchaInfoModel::class.java)
                            }
                        } else null
                    } catch (t: Throwable) {
                        null
                    }
                }
                // The code is -1 when there was no response at all, for example after an exception
                // or when no service was created.
                completion(isSuccessful, body, response?.code() ?: -1)
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        job?.let { if (it.isActive) it.cancel() }
    }
}
