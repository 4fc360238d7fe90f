/*
 * Sends a resume-payment request for a take-away order and reports the outcome to an optional
 * listener on the main thread. Calls share one job field, so a new call cancels a request that is
 * still running. The network call runs on Dispatchers.IO. On failure, the error body is parsed
 * into the same model type.
 */
package com.norvitix.android.network.manager

import android.content.Context
import com.google.gson.Gson
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.services.ResumePaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ResumePaymentManager {

    /**
     * Holds the most recent request so that the next call can cancel it.
     */
    private var job: Job? = null
    fun requestResumePaymentTAS(
        context: Context?,
        regionId: Int,
        orderSearchId: String?,
        clientOrderId: String?,
        listener: IResponseHandler<TakeAwayCheckOutModel>?
    ) {
        // A null context returns right away, without calling the listener.
        if (context == null) {
            return
        }
        // Cancel a still running request before starting a new one
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }
        job = CoroutineScope(Dispatchers.Main).launch {
            val response = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    val apiService =
                        RetrofitModule().createApiService(context, ResumePaymentService::class.java)
                            ?: return@withContext null
                    apiService.requestResumePayment(
                        ResumePaymentService.Request(
                            regionId,
                            orderSearchId,
                            clientOrderId
                        )
                    )
                }
            }.getOrNull()
            // This throws if the job was cancelled during the IO call, so a request replaced by a
            // newer one never reaches the listener.
            ensureActive()
            if (response != null && response.isSuccessful) {
                listener?.onSuccess(response.code(), 0, null, response.body())
            } else {
                // An error body that cannot be parsed gives a null payload rather than an
                // exception.
                val errResponse = response?.errorBody()?.charStream()?.let { reader ->
                    kotlin.runCatching {
                        Gson().fromJson<TakeAwayCheckOutModel?>(reader, TakeAwayCheckOutModel::class.java)
                    }.getOrNull()
                }
                listener?.onFailure(response?.code() ?: -1, 0, null, errResponse)
            }
        }
    }
}
