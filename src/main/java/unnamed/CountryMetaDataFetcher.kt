/*
 * Merges overlapping requests for the country list into one background fetch and hands its result
 * to every waiting handler. Callers register through requestCountries, and if no fetch is running,
 * a coroutine on the IO dispatcher calls fetchCountries. That function wraps the callback-based
 * metadata call as a suspend function. On success, it also stores the countries in RegionManager,
 * copies each listed country's HTTPS host into MetaDataStore and saves the store. The result is
 * delivered on the main dispatcher while the object's lock is held, and the job reference is then
 * cleared so the next request starts a new fetch.
 */
package unnamed

import android.content.Context
import androidx.databinding.ObservableArrayList
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.MetaDataManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.store.MetaDataStore
import com.belritec.util.Log
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object CountryMetaDataFetcher {
    /**
     * Holds the fetch currently in flight; null or a completed job means the next request must
     * launch a new one.
     */
    private val job: AtomicReference<Job?> = AtomicReference()
    /**
     * Handlers waiting for the current fetch, in registration order; they are added and drained
     * only while the object's lock is held.
     */
    private val handlers: ObservableArrayList<IResponseHandler<List<CountryModel>?>> = ObservableArrayList()

    fun requestCountries(context: Context, handler: IResponseHandler<List<CountryModel>?>) {
        // Shares the lock with the delivery block, so a new handler either joins the queue before
        // it is drained or finds the job cleared and starts a fresh fetch.
        synchronized(this) {
            // The handler is queued before the job check so that a fetch already running will
            // still reach it.
            handlers.add(handler)
            val job = CountryMetaDataFetcher.job.get()
            // The isCompleted test also catches a job that finished without reaching the reset
            // below, for example when its coroutine threw.
            if (job == null || job.isCompleted) {
                Log.d("Create a getMetaDataCountries job")
                CountryMetaDataFetcher.job.set(CoroutineScope(Dispatchers.IO).launch {
                    val result = fetchCountries(context)
                    // Handlers are always called on the main dispatcher, whichever thread asked
                    // for the countries.
                    withContext(Dispatchers.Main) {
                        synchronized(CountryMetaDataFetcher) {
                        if (result.isSuccess) {
                            // Each handler is removed before it is called, so it runs once. A
                            // handler that calls requestCountries from its callback on this thread
                            // re-enters the lock, finds the job still active and is served in this
                            // same loop.
                            var h = handlers.removeFirstOrNull()
                            while (h != null) {
                                // The raw bytes are always passed as null; handlers get only the
                                // parsed list.
                                h.onSuccess(
                                    result.httpStatus, result.apiStatus,
                                    null, result.parsedObject
                                )
                                h = handlers.removeFirstOrNull()
                            }
                        } else {
                            var h = handlers.removeFirstOrNull()
                            while (h != null) {
                                h.onFailure(
                                    result.httpStatus, result.apiStatus,
                                    result.exception, result.parsedObject
                                )
                                h = handlers.removeFirstOrNull()
                            }
                        }
                        // Cleared inside the lock, after the queue is empty, so a request made
                        // after this point launches a new fetch.
                        CountryMetaDataFetcher.job.set(null)
                        }
                    }
                })

            } else {
                // if the job is running..
                // the flow will return when the result response.
                Log.d("getMetaDataCountries job is running. Wait for result")
            }
        }
    }

    const val defaultValue: Int = 8

    /**
     * Carries either callback's outcome out of the suspended call; exception is set only on
     * failure.
     */
    private data class GetCountriesResult(
        val isSuccess: Boolean,
        val httpStatus: Int,
        val apiStatus: Int,
        val parsedObject: List<CountryModel>? = null,
        val exception: Exception? = null
    )

    /**
     * Suspends until MetaDataManager invokes one of the handler's two methods, then returns that
     * outcome as a GetCountriesResult.
     */
    private suspend fun fetchCountries(context: Context): GetCountriesResult {
        return suspendCoroutine { continuation ->

            MetaDataManager.getInstance().getCountries(object : IResponseHandler<List<CountryModel>> {
                override fun onFailure(httpStatus: Int, apiStatus: Int, exception: Exception?, parsedObject: List<CountryModel>?) {
                    continuation.resume(
                        GetCountriesResult(
                            isSuccess = false,
                            httpStatus = httpStatus,
                            apiStatus = apiStatus,
                            parsedObject = parsedObject,
                            exception = exception
                        )
                    )
                }

                override fun onSuccess(httpStatus: Int, apiStatus: Int, bytes: ByteArray?, parsedObject: List<CountryModel>?) {

                    // The list goes to RegionManager before the domains are updated, even when it
                    // is null.
                    RegionManager.getInstance(
                        NorviTixApplication.getInstance(
                            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication
                    ).setCountries(parsedObject)
                    //let MetaDataStore change to correct domain
                    if (parsedObject != null) {
                        for (model in parsedObject) {
                            // Uppercasing with Locale.US lets "hk" match "HK". Codes not listed
                            // here are ignored. Both the plain and HTTPS domain fields receive the
                            // HTTPS host.
                            when (model.countryCode.uppercase(Locale.US)) {
                                "HK" -> {
                                    MetaDataStore.DOMAIN_HK = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_HK = model.apiHostHttps
                                }
                                "CN" -> {
                                    MetaDataStore.DOMAIN_CN = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_CN = model.apiHostHttps
                                }
                                "JP" -> {
                                    MetaDataStore.DOMAIN_JP = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_JP = model.apiHostHttps
                                }
                                "ID" -> {
                                    MetaDataStore.DOMAIN_ID = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_ID = model.apiHostHttps
                                }
                                "MY" -> {
                                    MetaDataStore.DOMAIN_MY = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_MY = model.apiHostHttps
                                }
                                "MO" -> {
                                    MetaDataStore.DOMAIN_MO = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_MO = model.apiHostHttps
                                }
                                "SG" -> {
                                    MetaDataStore.DOMAIN_SG = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_SG = model.apiHostHttps
                                }
                                "TH" -> {
                                    MetaDataStore.DOMAIN_TH = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_TH = model.apiHostHttps
                                }
                                "TW" -> {
                                    MetaDataStore.DOMAIN_TW = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_TW = model.apiHostHttps
                                }
                                "IN" -> {
                                    MetaDataStore.DOMAIN_IN = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_IN = model.apiHostHttps
                                }
                                "PH" -> {
                                    MetaDataStore.DOMAIN_PH = model.apiHostHttps
                                    MetaDataStore.DOMAIN_HTTPS_PH = model.apiHostHttps
                                }
                            }
                        }
                    }
                    // Saved before resuming, so the waiting handlers run only after the updated
                    // domains have been persisted; this also runs when the list is null.
                    MetaDataStore.save(context)
                    continuation.resume(
                        GetCountriesResult(
                            isSuccess = true,
                            httpStatus = httpStatus,
                            apiStatus = apiStatus,
                            parsedObject = parsedObject
                        )
                    )
                }
            })
        }
    }
}
