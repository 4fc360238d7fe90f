/*
 * Downloads a PDF from a URL on the IO dispatcher and saves its bytes locally, reporting the
 * outcome through two LiveData fields. loadPdf builds a Retrofit service on each call, fetches the
 * body, and hands the bytes to FileSaver under one fixed name. It then posts either the returned
 * path or a failure flag. onCleared cancels job, so loads are no longer started after the
 * ViewModel is cleared.
 */
package com.norvitix.android.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.services.module.DownloadPDFService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import unnamed.FileSaver

class PreViewPdfViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "PreViewPdfViewModel:"
        private const val CV_TEMP_NAME = "cvTemp.pdf"
    }

    /** Emits the path returned for the downloaded PDF */
    val pdfPath = MutableLiveData<String>("")
    /**
     * Starts false and is only ever set to true here, so once a load fails it stays true for later
     * calls.
     */
    val loadFailed = MutableLiveData<Boolean>(false)

    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Downloads the PDF for [pdfUrl] and stores it under [CV_TEMP_NAME].
     * The returned path is posted to [pdfPath]; [loadFailed] is set to true when
     * the path is empty or the download fails.
     */
    fun loadPdf(context: Context, pdfUrl: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val module = RetrofitModule()
                    // A null service ends the load without posting to either field, so observers
                    // see no change.
                    val service = module.createApiService(context, DownloadPDFService::class.java, true)
                        ?: return@withContext
                    // A null body likewise posts nothing; only a save result or an exception
                    // reaches the LiveData fields.
                    val body: ResponseBody? = service.getCorpJobPhoto(pdfUrl)
                    if (body != null) {
                        val localPath = FileSaver.save(
                            context,
                            CV_TEMP_NAME,
                            body.bytes()
                        )
                        // A null or empty path from FileSaver is treated as a failure.
                        if (!localPath.isNullOrEmpty()) {
                            pdfPath.postValue(localPath)
                        } else {
                            loadFailed.postValue(true)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the service call, from reading the bytes or from saving
                    // ends up here.
                    Log.e(TAG, e)
                    loadFailed.postValue(true)
                }
            }
        }
    }
}
