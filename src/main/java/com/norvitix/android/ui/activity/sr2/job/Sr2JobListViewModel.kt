/*
 * Loads one page of jobs for a point of interest and hands the results to the UI through LiveData.
 * `loadJobs` starts a coroutine on the main dispatcher that bridges the callback-based
 * `JobManager` request into a suspending call, then picks a success or failure outcome. `poiId`
 * and `page` must be set, and `onSuccess` and `onFailure` assigned, before `loadJobs` is called.
 */
package com.norvitix.android.ui.activity.sr2.job

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.JobManager
import com.norvitix.android.network.models.job.JobListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.JobCallback
import unnamed.JobItemAdapter

class Sr2JobListViewModel(
    private val clickListener: View.OnClickListener,
    private val stats: JobCallback
) : ViewModel() {
    /**
     * The SupervisorJob parents every launched fetch, so `onCleared` can cancel them together.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val mutableJobList = MutableLiveData<JobListModel>()
    val jobList: LiveData<JobListModel> = mutableJobList
    /**
     * Must be assigned before a fetch completes, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSuccess: () -> Unit
    lateinit var onFailure: () -> Unit
    var errorCode = 0
    var page: Int = 0
    var poiId = 0

    companion object {
        const val PERCENT_DOWNLOADED = 8
    }

    fun loadJobs() {
        scope.launch {
            fetchJobs()
        }
    }

    private suspend fun fetchJobs() {
        loading.value = true
        val hasResult = withContext(Dispatchers.IO) {
            // Suspends until the handler calls `resume`, with true on success and false on
            // failure.
            suspendCoroutine<Boolean> { continuation ->
                JobManager.getInstance().getPoiJob(poiId, page, object : IResponseHandler<JobListModel> {
                    override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray?, baseModel: JobListModel?) {
                        loading.value = false
                        mutableJobList.value = baseModel
                        continuation.resume(true)
                    }

                    override fun onFailure(requestCode: Int, statusCode: Int, e: Exception?, errorResponse: JobListModel?) {
                        loading.value = false
                        // Stores the request code, not the HTTP status code.
                        errorCode = requestCode
                        continuation.resume(false)
                    }
                }, this@Sr2JobListViewModel.javaClass.name)
            }
        }

        val jobList = mutableJobList.value
        val list = jobList?.data
        // A successful response with an empty `data` list still goes to `onFailure`.
        if (hasResult && jobList != null && list != null && list.size > 0) {
            onSuccess()
            // The adapter receives the LiveData itself, not the snapshot read above.
            result.value = JobItemAdapter(mutableJobList, stats)
        } else {
            onFailure()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

    val loading = MutableLiveData<Boolean>()

    fun onClick(view: View) {
        clickListener.onClick(view)
    }

    val result = MutableLiveData<JobItemAdapter>()
}
