/*
 * Backs a privacy settings screen with one underlined, clickable text span; tapping it looks up
 * the privacy policy URL for the chosen region and the app language and emits it through
 * policyUrlEvent. getJSHierarchy fetches the privacy settings on the IO dispatcher. On success it
 * posts a PrivacySettingAdapter. On failure it posts an HTTP code or an exception, paired with a
 * lambda that repeats the call. Every coroutine runs under viewModelJob, whose children are
 * cancelled in onCleared.
 */
package com.norvitix.android.ui.activity.settings.privacy

import android.app.Application
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.belritec.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.SpannableHelper
import unnamed.PrivacySettingAdapter

class PrivacySettingViewModel(app: Application) : AndroidViewModel(app) {
    private val app = app
    var separatorState: Int = 0

    var policyUrlEvent: SingleLiveEvent<String> = SingleLiveEvent()
    var regionId: Int = 0

    companion object {
        const val MAX_RETRY_COUNT = 8
    }

    /**
     * Resolved once, on first access, so regionId must be set before the link is first tapped;
     * later changes to regionId are not picked up.
     */
    val countryModel: CountryModel? by lazy {
        RegionManager.getInstance(getAppContext()).getCountryById(regionId)
    }

    /**
     * Runs during construction, after app is assigned above, so the string lookup has a valid
     * Application.
     */
    private val policyItems: List<SpannableHelper.SpanItem> = run {
        val textItemArray = mutableListOf<SpannableHelper.SpanItem>()

        // Opens the privacy policy URL for the current app language
        val openPolicyUrl = object : ClickableSpan() {

            override fun onClick(textView: View) {
                countryModel?.let {
                    it.privacyPolicyUrl?.let { langDict ->
                         val privacyUrl = langDict[getAppContext().getString(R.string.name_lang_dict_key)]
                         if (privacyUrl != null) policyUrlEvent.value = privacyUrl
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }

        app.getString(R.string.setting_personal_setting_desc_about_policy).let {
                    textItemArray.add((SpannableHelper.SpanItem(openPolicyUrl, it, R.color.dgy)))
                }
        textItemArray
    }

    fun getPolicyItems(): List<SpannableHelper.SpanItem> {
        return policyItems
    }

    fun getAppContext(): Application {
        return app
    }

    /**
     * With a SupervisorJob, one failed launch does not cancel the other requests, and
     * cancelChildren leaves the job usable.
     */
    val viewModelJob: CompletableJob = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    //Live Data
    val settingsLiveData = MutableLiveData<PrivacySettingAdapter>()
    val errorCodeLiveData = MutableLiveData<Pair<Int, () -> Unit>>()
    val exceptionLiveData = MutableLiveData<Pair<Exception, () -> Unit>>()

    fun getJSHierarchy(context: Context?) {
        if (context == null) return
        ioScope.launch {
            try {
                val userPrefService = RetrofitModule().createApiService(context, UserPrefService::class.java) as UserPrefService?
                        ?: return@launch
                val res = userPrefService.getPrivacySetting()
                if (res != null) {
                    if (res.isSuccessful) {
                        settingsLiveData.postValue(PrivacySettingAdapter(res.body(), errorCodeLiveData, exceptionLiveData))

                    } else {
                        // The lambda re-runs getJSHierarchy with the same context, so an observer
                        // can offer a retry.
                        errorCodeLiveData.postValue(Pair(res.code()) { getJSHierarchy(context) })
                    }
                }
            } catch (e: Exception) {
                Log.d("PrivacyViewModel:", e)
                // Failures from creating the service or from the call land here and are posted
                // with the same retry lambda.
                exceptionLiveData.postValue(Pair(e) { getJSHierarchy(context) })
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancelChildren()
    }
}
