/*
 * Holds state for a partner point-rate hint: loadPointRate fetches the rate once on an IO
 * coroutine and posts the body to pointRate, from which three flags derive which statements are
 * non-empty. regionId and partnerId are read when the coroutine runs, so set them before loading.
 * A non-success HTTP code goes to downloadProgress, and exceptions are only logged. Clearing the
 * view model cancels pending requests.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.network.models.UserPointRateModel
import com.norvitix.android.network.services.UserPointService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PartnerHintViewModel(app: Application): AndroidViewModel(app) {

    /**
     * type of point rate statement
     */
    enum class PointRateStatementType(val id: Int){
        Standard(1), Extra(2)
    }

    val hintShown: MutableLiveData<Boolean> = MutableLiveData()

    var partnerId: Int = 0
    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val downloadProgress = MutableLiveData<Int>()
    val pointRate = MutableLiveData<UserPointRateModel>()
    /**
     * These maps stay unset until pointRate gets a value; null and empty strings both count as
     * empty, so an extraStatement of "" makes hasBothStatements false.
     */
    val hasStandardStatement = pointRate.map { !it.standardStatement.isNullOrEmpty() }
    val hasExtraStatement = pointRate.map { !it.extraStatement.isNullOrEmpty() }
    val hasBothStatements = pointRate.map { !TextUtils.isEmpty(it.extraStatement) && !TextUtils.isEmpty(it.standardStatement) }
    val fontSize = MutableLiveData("12px")
    val accentColor = MutableLiveData("#009342")
    val textColor = MutableLiveData("#3e3e3e")
    var regionId: Int = 0

    /**
     * requests the point rate only once
     */
    fun loadPointRate(context: Context){
        // The flag is set before the request starts, so a second call returns here even if the
        // first request is still running or failed.
        if(hintShown.value == true){
            return
        }
        // setValue must be called on the main thread.
        hintShown.value = true
        requestPointRate(context)
    }

    private fun requestPointRate(context: Context){
        requestPointRate(context, pointRate)
    }

    private fun requestPointRate(context: Context, data: MutableLiveData<UserPointRateModel>){
        scope.launch {
            try {
                // If the created service is not a UserPointService, the coroutine ends without
                // posting anything.
                val service = RetrofitModule().createApiService(context, UserPointService::class.java, this@PartnerHintViewModel.regionId) as? UserPointService
                    ?: return@launch
                val response = service.getPointRate(this@PartnerHintViewModel.regionId, partnerId)
                response?.let {
                    if (it.isSuccessful) {
                        it.body()?.let { body -> data.postValue(body) }
                    } else {
                        // For a failed response such as 404, this posts 404, and pointRate keeps
                        // its previous value.
                        downloadProgress.postValue(it.code())
                    }
                }
            } catch (e: java.lang.Exception){
                Log.d("PrivacyViewModel:", e)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }
}
