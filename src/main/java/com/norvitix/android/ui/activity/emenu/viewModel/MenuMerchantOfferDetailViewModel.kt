/*
 * Loads the details of one menu offer through TakeAwayManager. It exposes the offer, a loading
 * flag, an error flag and the failure status code as LiveData for a screen to observe. Each call
 * to fetchMenuOfferDetail restarts the cycle.
 */
package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.MenuOfferModel
import java.util.HashMap

class MenuMerchantOfferDetailViewModel(application: Application) : AndroidViewModel(application) {
    var offerDetail = MutableLiveData<MenuOfferModel>()
    var isLoading = MutableLiveData<Boolean>()
    var hasError = MutableLiveData<Boolean>()
    var errorCode = MutableLiveData<Int>()
    /**
     * Clears hasError and sets isLoading before each request, so an earlier failure does not
     * linger. referenceId and poiId go into the parameter map, while offerId and offerKey are
     * passed to the manager as separate arguments.
     */
    fun fetchMenuOfferDetail(referenceId: String, poiId: Int, offerId: Int, offerKey: String) {
        isLoading.value = true
        hasError.value = false
        val param = HashMap<String, String>()
        param["referenceId"] = referenceId
        param["orPoiId"] = poiId.toString()

        TakeAwayManager.getInstance().getMenuOfferDetail(param, offerId, object : IResponseHandler<MenuOfferModel> {
            override fun onSuccess(statusCode: Int, requestId: Int, response: ByteArray?, data: MenuOfferModel?) {
                isLoading.value = false
                // A success with null data ends loading but leaves offerDetail at its previous
                // value and raises no error.
                data?.let { offerDetail.value = it }
            }

            override fun onFailure(statusCode: Int, requestId: Int, error: Exception?, data: MenuOfferModel?) {
                isLoading.value = false
                hasError.value = true
                // The status code from the failure callback is kept so observers can tell one
                // failure kind from another.
                errorCode.value = statusCode
            }
        }, offerKey)
    }
}
