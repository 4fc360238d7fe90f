/*
 * Loads search metadata for a region, either as a WorkManager job or directly in a coroutine.
 * enqueue puts the region id into the input data and schedules a one-time request that waits for a
 * network connection. WorkManager then runs doWork, which reads the id back and calls the injected
 * repository. fetchAndNotify skips WorkManager: it builds a repository by hand from the database
 * singleton and a Retrofit service, then passes the result to a callback. Both paths treat a true
 * result from loadMetaData as success and log the outcome the same way.
 */
package com.norvitix.android.ui.activity.search.usecase

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb
import com.belritec.util.Log

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DefaultSearchMetaDataRepository
import unnamed.LocalSearchMetaDataSource
import unnamed.RemoteSearchMetaDataSource
import unnamed.SearchMetaDataApi
import unnamed.SearchMetaDataRepository
import unnamed.ViewKtpostDelayedrunnable1
import dagger.assisted.AssistedInject

class FetchSearchMetaDataWorkerManager @AssistedInject constructor(
    @ViewKtpostDelayedrunnable1 private val context: Context,
    @ViewKtpostDelayedrunnable1 private val workerParams: WorkerParameters,
    private val fetcher: SearchMetaDataRepository,
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * This is the input data key, and enqueue writes it while doWork reads it, so both must
         * use this same constant.
         */
        private const val KEY_REGION_ID = "EXTRA_REGION_ID"
        const val TAG = "FetchSearchMetaDataWorkerManager"

        @JvmStatic
        fun enqueue(context: Context, regionId: Int, backOffTimeMillis: Long = 10000) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val fetchRequest = OneTimeWorkRequest.Builder(FetchSearchMetaDataWorkerManager::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, backOffTimeMillis, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(TAG)
                .setInputData(
                    Data.Builder()
                        .putInt(KEY_REGION_ID, regionId)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(fetchRequest)
            Log.d(TAG, "Fetch search meta data in background")
        }

        // Fetches immediately on the IO dispatcher instead of through WorkManager and reports the outcome.
        @JvmStatic
        fun fetchAndNotify(context: Context, regionId: Int,apiId:Int, callback: (Boolean) -> Void?) {
            // The scope is created here and not kept anywhere, and the callback is invoked on an
            // IO dispatcher thread rather than the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val searchMetaDataDb = SearchMetaDataDb.getInstance(context)
                val apiService = RetrofitModule().createApiService(
                    context,
                    SearchMetaDataApi::class.java,
                    apiId
                )
                val localDataSource = LocalSearchMetaDataSource(searchMetaDataDb)
                val middleware = RemoteSearchMetaDataSource(apiService)
                val responseValidator = DefaultSearchMetaDataRepository(middleware, localDataSource)
                val fetcher = responseValidator
                // The outcome test matches doWork, but here a failure only reaches the callback as
                // false and nothing is retried.
                if (fetcher.loadMetaData(regionId)) {
                    Log.d(TAG, "Fetch search meta data success")
                    callback(true)
                } else {
                    Log.d(TAG, "Fetch search meta data failure, retry later")
                    callback(false)
                }
            }
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // If the key is missing, region 0 is used.
        val regionId = workerParams.inputData.getInt(KEY_REGION_ID, 0)
        return@withContext if (fetcher.loadMetaData(regionId)) {
            Log.d(TAG, "Fetch search meta data success")
            Result.success()
        } else {
            Log.d(TAG, "Fetch search meta data failure, retry later")
            // retry() reschedules this same request using the backoff set in enqueue instead of
            // marking the work as failed.
            Result.retry()
        }
    }


}
