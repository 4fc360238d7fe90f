/*
 * Tells the server that the user has accepted a privacy policy update, then clears the local flag
 * that shows the dialog. The work runs on the IO dispatcher under a job owned by this view model,
 * which onCleared cancels.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class HomeViewModel(app: Application) : AndroidViewModel(app) {

    private val viewModelJob = SupervisorJob()

    private val mainScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    fun confirmPrivacyPolicyUpdate(context: Context?) {
        if (context == null) return

        // The flag is cleared only when no exception is thrown, and it is also cleared when the
        // service comes back null.
        mainScope.launch {
            try {
                val uaService = RetrofitModule().createApiService(context, UserPrefService::class.java)
                uaService?.apply {
                    postConfirmUpdateDialog()
                }
                ProfileStore.setShowPrivacyUpdateDialog(false);
            } catch (e: Exception) {
                Log.e("Exception on update ConfirmPrivacyPolicyUpdate", e)
            }
        }
    }
    public override fun onCleared() {
        super.onCleared()
        // This cancels running requests but leaves the job active; being a SupervisorJob, it does
        // not let one failed child cancel the others.
        viewModelJob.cancelChildren()
    }

}
