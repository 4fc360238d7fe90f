/*
 * Backs a restaurant search screen. The bound keyword drives the visibility flags and the
 * recent-history tips. search() runs a delayed network query whose outcome lands in result,
 * loading and errorCode. openOrderActivity() fetches a POI through a callback API before starting
 * the ordering screen. Every coroutine runs on the main thread under the shared scopeJob and does
 * its blocking work on scopeContext, so onCleared can cancel them all together.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.View.VISIBLE
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.SearchService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.belritec.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvitix.android.ui.activity.member.RegisterFragment
import unnamed.SearchPoiAdapter
import unnamed.RecentSearchHistory
import unnamed.combine

class SearchPoiViewModel(application: Application): AndroidViewModel(application) {

    private val scopeContext = Dispatchers.IO + CoroutineName(javaClass.name)
    private val scopeJob = Job()
    /**
     * Holds only the latest search job, so the next search call can cancel it.
     */
    private val fetchJob = AtomicReference<Job>()
    val loading = MutableLiveData(false)
    private val statusCode = MutableLiveData<Int?>()
    private val error = MutableLiveData<Exception?>()
    /**
     * Emits the HTTP status when one is stored; otherwise -1 if an exception was recorded, or null
     * when neither is set. For example, a null status with an IOException stored gives -1.
     */
    val errorCode = combine(statusCode, error) { statusCode, error ->
        statusCode ?: error?.run { -1 }
    }
    val recentSearchHistory = RecentSearchHistory.load(application)
    val tips = MutableLiveData<List<QuickSearchTipModel>?>(recentSearchHistory?.items)
    val keyword = MutableLiveData("")
    val result = MutableLiveData<SearchPoiAdapter?>()
    /**
     * Emptying the keyword also reloads tips from the history, so entries added or cleared since
     * then appear. The clear control shows only when that history is non-empty.
     */
    val clearVisibility = keyword.map {
        if (it.isNullOrEmpty().not()) {
            HIDDEN
        } else {
            tips.value = recentSearchHistory?.items
            if (tips.value?.isNotEmpty() == true) VISIBLE else HIDDEN
        }
    }
    val keywordVisibility = keyword.map { if (it.isNullOrEmpty().not()) VISIBLE else HIDDEN }
    val clearKeywordClickListener = View.OnClickListener { keyword.value = "" }
    var fallbackClickListener: View.OnClickListener? = null
    var retryClickListener: View.OnClickListener? = null
    /**
     * Emptying keyword after wiping the history makes clearVisibility reload the now-cleared tips
     * and hide the control.
     */
    val refreshClickListener = View.OnClickListener {
        recentSearchHistory?.clear(application)
        keyword.value = ""
    }

    fun search(
        distanceType: Int,
        cuisine: String?,
        sel_RC: Boolean?,
        isPromo: Boolean?
    ) {
        // Cancelling first drops a search still waiting in its 500 ms delay, so quick keystrokes
        // send only the last request.
        fetchJob.get()?.cancel()
        result.value = null
        keyword.value.let { value ->
            if (value.isNullOrEmpty()) {
                loading.value = false
                return
            }

            // Keywords passing the check may be one character long, all others need at least two
            var firstWord: String? = null
            val isEn = RegisterFragment.containsChinese(value)
            if (isEn && value.length > 0) {
                firstWord = value
            } else if (!isEn && value.length >= 2) {
                firstWord = value
            }

            firstWord?.let { word ->
                CoroutineScope(Dispatchers.Main + scopeJob).launch {
                    loading.postValue(true)
                    // Resetting both sources means errorCode reflects only this search.
                    statusCode.value = null
                    error.value = null
                    // Cancellation and failures both yield a null response; only failures are
                    // logged and stored in error.
                    val response = try {
                        withContext(scopeContext) {
                            delay(500)
                            val searchService: SearchService? = RetrofitModule().createApiService(
                                getApplication(),
                                SearchService::class.java
                            )
                            searchService?.getRestaurants(distanceType, word, cuisine, sel_RC, isPromo)
                        }
                    } catch (e: CancellationException) { null } catch (e: Exception) {
                        Log.e("Get poi list error", e)
                        error.postValue(e)
                        null
                    }
                    // result is replaced only when the body lists at least one restaurant; an
                    // empty list leaves it null from the reset above.
                    response?.body()?.restaurants?.takeIf { it.isNotEmpty() }?.let { poiList ->
                        result.value = SearchPoiAdapter(keyword.value, poiList, fallbackClickListener)
                    }
                    // A 200 response clears statusCode, while any other code, such as 404, is
                    // stored and surfaces through errorCode.
                    statusCode.value = response?.code()?.takeIf { it != 200 }
                    loading.value = false
                }.also(fetchJob::set)
            }
        }
    }

    fun openOrderActivity(activity: Activity?, poiId: String?, evtPosition: Int) {
        CoroutineScope(Dispatchers.Main + scopeJob).launch {
            loading.setValue(true)
            var poiObject: PoiModel? = null
            withContext(scopeContext) {
                // suspendCoroutine turns the callback API into a suspension. Both callbacks resume
                // it, and poiObject stays null on failure.
                suspendCoroutine<Unit> { continuation ->
                    TakeAwayManager.getInstance().refreshBasketPoi(poiId, evtPosition, object : IResponseHandler<PoiModel> {
                        override fun onSuccess(type: Int, code: Int, data: ByteArray?, result: PoiModel?) {
                            poiObject = result
                            continuation.resume(Unit)
                        }

                        override fun onFailure(type: Int, code: Int, exception: java.lang.Exception?, result: PoiModel?) {
                            continuation.resume(Unit)
                        }
                    }, this)
                }
            }
            // Navigation happens only when a POI came back; loading is reset either way.
            poiObject?.let { poi ->
                val intent = Intent(activity, Scan2OrderActivity::class.java)
                intent.putExtras(Scan2OrderActivity.createArguments(poi, 1))
                activity?.startActivity(intent)
            }
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled, so scopeJob stays active.
        scopeJob.cancelChildren()
    }

    companion object {
        /**
         * GONE views take no layout space.
         */
        const val HIDDEN = View.GONE
    }
}
