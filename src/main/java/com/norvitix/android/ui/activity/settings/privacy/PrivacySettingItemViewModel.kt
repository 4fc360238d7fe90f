/*
 * Backs a single privacy toggle row. Toggling posts the new enabled state for the row's setting
 * type to the user preference service on an IO coroutine. On success, the matching cached personal
 * setting in ProfileStore is updated. An HTTP failure or a thrown exception is posted to LiveData
 * passed in by the caller, each paired with a retry lambda that posts the same value again.
 * Requests run under a job whose children are cancelled when the ViewModel is cleared.
 */
package com.norvitix.android.ui.activity.settings.privacy

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.network.models.UserPrefRequest
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.belritec.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PrivacySettingItemViewModel(
        val setting: ShareSettingListModel,
        private val httpError: MutableLiveData<Pair<Int, (() -> Unit)>>,
        private val apiError: MutableLiveData<Pair<Exception, (() -> Unit)>>
) : ViewModel() {
    val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun onToggle(view: View, enabled: Boolean) {
        postSetting(view.context, enabled)
    }

    private fun postSetting(context: Context?, enabled: Boolean) {
        // A null context skips the request entirely and posts no error.
        context?.let {
            scope.launch {
                try {
                    var userPrefRequest = UserPrefRequest(setting.typeId, enabled)
                    // If the service or the response is null, the safe calls end the request
                    // without an error and without changing the cache.
                    RetrofitModule().createApiService(it, UserPrefService::class.java)?.postUserPrefSetting(userPrefRequest)?.let {
                        if (it.isSuccessful) {
                            // Only the first cached entry with the same typeId is changed. If none
                            // matches, nothing is updated.
                            ProfileStore.getPersonalSettings().firstOrNull { it.typeId == setting.typeId }?.apply {
                                this.isEnabled = enabled
                            }
                        } else {
                            // postValue is needed because this runs on an IO thread. The retry
                            // lambda captures context and enabled, so a retry resends the same
                            // value.
                            httpError.postValue(Pair(it.code()) { postSetting(context, enabled) })
                        }
                    }
                } catch (e: Exception) {
                    Log.d("PrivacyViewModel:", e)
                    apiError.postValue(Pair(e) { postSetting(context, enabled) })
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

    @Suppress("unused")
    companion object {
        const val DEFAULT_VALUE = 8
    }
}
