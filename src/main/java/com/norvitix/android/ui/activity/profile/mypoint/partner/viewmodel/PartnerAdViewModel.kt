/*
 * Loads a partner feature-item banner once per ViewModel and exposes it as LiveData. loadBanner
 * sets startedFlag and then starts a request on an IO coroutine scope. A successful body goes to
 * featureItemData, from which bannerState and promotions are derived, while a failed HTTP status
 * goes to countData. Running requests are cancelled when the ViewModel is cleared.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.MyPointFeatureItemModel
import com.norvitix.android.network.services.UserPointService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PartnerAdViewModel(app: Application) : AndroidViewModel(app) {

    // the selected item id
    var selectedItemId:Int? = null
    /**
     * pageIndex, pageSize, pointPage and selectedItemId are read when the request starts, so set
     * them before calling loadBanner.
     */
    var pageIndex =  0
    var pageSize =  0

    var pointPage :String = "OrPointPage"

    // if we get started
    val startedFlag: MutableLiveData<Boolean> = MutableLiveData()

    private val job: CompletableJob = SupervisorJob()
    /**
     * Because of the SupervisorJob, one failed child does not cancel the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    //return error code
    val countData = MutableLiveData<Int>()

    // binding
    val featureItemData = MutableLiveData<MyPointFeatureItemModel>()

    // whether to show banner, live data
    val bannerState:LiveData<Int> = featureItemData.map {
        // Null or empty banners give GONE.
        if (!it.banners.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
    val promotions:LiveData<List<PartnerPromotionModel>?> = featureItemData.map {
        it.pointResponses
    }

    fun loadBanner(context: Context) {
        // Later calls do nothing once the request has started; setting value means this must be
        // called on the main thread.
        if (startedFlag.value == true)
            return
        startedFlag.value = true
        fetchBanner(context)
    }

    private fun fetchBanner(context: Context) {
        requestBanner(context)
    }

    private fun requestBanner(context: Context) {
        scope.launch {
            try {
                // If no service can be created, the request ends without posting anything.
                val userPointService: UserPointService = RetrofitModule().createApiService(context, UserPointService::class.java) ?: return@launch
                val response = userPointService.getFeatureItemBanner(pointPage, pageSize, pageIndex, selectedItemId)
                if (response != null) {
                    if (response.isSuccessful) {
                        val partnerItems = response.body()
                        featureItemData.postValue(partnerItems)
                    } else {
                        // A non-successful response posts only its status code; featureItemData
                        // keeps its previous value.
                        countData.postValue(response.code())
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged, and no LiveData is updated.
                Log.d("$TAG:", e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // cancel running requests
        job.cancelChildren()
    }

    companion object {
        const val DEFAULT_VALUE = 8
        const val TAG = "PartnerAdViewModel"
    }
}
