/*
 * Fetches the template category list once when the model is created and publishes it through
 * resultLiveData. A failed request posts an empty list and sets loaded to false, so observers can
 * tell a failure from a category list that is really empty.
 */
package com.talnenor.ui.template.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.CategoryCallback
import unnamed.OrderIdHelper
import unnamed.TalneNorSolution
import unnamed.TemplateCategory

class TemplateNetModel(val application: Application) : ViewModel() {

    private val netRequest = TalneNorSolution.getTemplateFetcher()
    val resultLiveData: MutableLiveData<List<TemplateCategory>> by lazy { MutableLiveData<List<TemplateCategory>>() }
    private val categoryListInfoUrl = "/api/categorylistinfo"
    /**
     * Starts true before any response arrives. Only onError sets it to false, and the next success
     * sets it back to true.
     */
    var loaded = true

    init {
        fetchCategories()
    }

    fun fetchCategories() {
        val param = mutableMapOf("order_id" to OrderIdHelper.getOrderId(application))
        // When the fetcher is null, no request is made and resultLiveData never receives a value.
        netRequest?.fetchCategoryList(
            categoryListInfoUrl, param,
            object : CategoryCallback {
                override fun onSuccess(categories: List<TemplateCategory>) {
                    loaded = true
                    // postValue delivers on the main thread whichever thread runs the callback.
                    resultLiveData.postValue(categories)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    loaded = false
                    resultLiveData.postValue(emptyList())
                }
            }
        )
    }

    override fun onCleared() {
        netRequest?.stop()
        super.onCleared()
    }
}
