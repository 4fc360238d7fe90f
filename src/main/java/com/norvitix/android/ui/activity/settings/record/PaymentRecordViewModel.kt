/*
 * Fetches payment transaction history one page at a time and publishes it through LiveData. Each
 * load runs the service call on the IO dispatcher, then returns to the main thread to publish
 * either the response body or an error code. The paging cursor and row count for each request come
 * from the last published response. All loads share one supervisor job, which is cancelled when
 * the ViewModel is cleared.
 */
package com.norvitix.android.ui.activity.settings.record

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.ORPaymentHistoryResponse
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.services.ORPaymentService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentRecordViewModel(app: Application) : AndroidViewModel(app) {

    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val paymentHistory = MutableLiveData<ORPaymentHistoryResponse>()
    val errorCode = MutableLiveData<Int>()

    val payments: MutableList<ORPaymentResponse> = ArrayList()

    init {
        // With no previous response, the first request goes out with a null cursor and
        // DEFAULT_ROWS, which is 20.
        paymentHistory.value = null
        loadPayments()
    }

    fun loadPayments() {
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val service = RetrofitModule().createApiService(getApplication<Application>().applicationContext, ORPaymentService::class.java)
                    service ?: return@withContext
                    val next = paymentHistory.value?.paging?.next
                    val rows = paymentHistory.value?.paging?.rows?: DEFAULT_ROWS
                    val call = service.getTransactionHistory(next, rows)
                    call ?: return@withContext
                    // LiveData's value setter must run on the main thread, so publishing switches
                    // back here.
                    withContext(Dispatchers.Main) {
                        if(call.isSuccessful) {
                            paymentHistory.value = call.body()
                        }
                        else {
                            Log.d("fetchData failed: " + call.code())
                            // The HTTP status of the failed response, such as 404, is passed on
                            // unchanged.
                            errorCode.value = call.code()
                        }
                    }

                }
            } catch (e: Exception) {
                // Any failure while fetching is reported with the error code -1
                Log.e("fetchData failed: -1", e)
                errorCode.value = -1
            }
        }
    }

    /**
     * Uses the cursor of the last response, so it requests the following page rather than the
     * first one again.
     */
    fun reload() {
        loadPayments()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
        const val DEFAULT_ROWS = 20

        const val EIGHT = 8
    }
}
