/*
 * Pages a region's point rewards from BookingManager into one list adapter, shows the point count
 * as text, and emits requests that open WebViewActivity. load() sets forInit to true, starts
 * fetchRewards on a main-thread scope and builds the country info adapter once. fetchRewards turns
 * the callback request into a suspending call and, on success, appends one RedeemAdapter per
 * reward and moves loadedCount forward as the next offset. Set cachedRegionId before the first
 * load or title access, assign onConnectionError before any request can fail, and use
 * requestGeneration to make older responses no-ops.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import unnamed.CommonUtils
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.PointsRoot
import com.norvitix.android.network.models.RewardsRoot
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.ListItemClickListener
import kotlin.Triple
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DisplayUtils
import unnamed.PointDiningAdapter
import unnamed.RedeemAdapter
import unnamed.MultiTypeAdapter
import unnamed.StringResources

class GiftRedemptionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A SupervisorJob keeps the scope usable after one fetch fails, and onCleared and
     * cancelAndReload cancel only its children, so load can launch again.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * True from load() until a response for the current generation arrives, and retryIfEmpty
     * treats false as idle.
     */
    val forInit = MutableLiveData<Boolean>()

    /**
     * -1 means unset: fetchRewards then uses the settings region id, and titleLazy uses the
     * settings country id.
     */
    var cachedRegionId = -1
    /**
     * Evaluated on first access only, so a later cachedRegionId does not change it, and it is null
     * when the country has no offer config.
     */
    private val titleLazy by lazy {
        val myRegionId = if (cachedRegionId > -1)
            RegionManager.getInstance(getApplication<Application>()).getCountryIdByRegionId(cachedRegionId) else NorviTixApplication.getInstance().getSettingManager().getCountryId()
        RegionManager.getInstance(getApplication<Application>()).getCountryModel(myRegionId)?.tmConfig?.offerConfig?.let {
            it.getDiscountTypeStringByTypeId(getApplication<Application>(), 3)
        }
    }
    /**
     * Also fixed at first access, and looked up with cachedRegionId as it is, including -1.
     */
    private val countryLazy by lazy {
        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryModel(cachedRegionId)
    }

    val infoLiveData = MutableLiveData<PointDiningAdapter>()
    /**
     * Holds the rewards list adapter, which stays null until the first successful response creates
     * it, and later pages are appended to that same instance.
     */
    val errorLiveData = MutableLiveData<MultiTypeAdapter>()
    /**
     * Set to 10 dp in pixels once at least one reward has been loaded.
     */
    val progressLiveData = MutableLiveData<Float>(0f)

    val title get() = titleLazy
    val countryModel get() = countryLazy

    /**
     * The Triple holds the request code (-1 here), the target activity and the extras.
     */
    val navigationEvent = SingleLiveEvent<Triple<Int, KClass<*>, Bundle>>()
    val startActivityEvent: LiveData<Triple<Int, KClass<*>, Bundle>> get() = navigationEvent

    // points url: first partner icon with pointType == 0
    val pointsUrl: String? get() = countryModel?.userPointPartnerIcon?.find { it.pointType == 0 }?.url
     private fun openWebView(pointsUrl: String?) {
        navigationEvent.value = Triple(-1, WebViewActivity::class, Bundle().apply {
            putString("url",pointsUrl)
        })
    }

    var errorCode = 0
    /**
     * Running count of rewards received, sent as the paging offset: pages of 20 and then 7 leave
     * it at 27, and the footer is hidden after the second page.
     */
    var loadedCount = 0
    /**
     * Incremented by cancelAndReload, and each fetch captures it so that callbacks from older
     * requests are ignored.
     */
    private var requestGeneration = 0

    private suspend fun fetchRewards() {
        // Captured before the thread switch: if a request starts at 0 and cancelAndReload makes
        // the counter 1, its callback just resumes null and leaves all state alone.
        val generation = requestGeneration
        withContext(Dispatchers.IO) {
            val regionId = if (cachedRegionId >= 0) {
                cachedRegionId
            } else NorviTixApplication.getInstance().getSettingManager().getRegionId()
            // Suspends until a handler callback calls resume, and each path resumes exactly once.
            suspendCoroutine<RewardsRoot?> { continuation ->

                BookingManager.getInstance().getPointsRewardList(
                    regionId, loadedCount,
                    object : IResponseHandler<RewardsRoot> {
                        override fun onFailure(statusCode: Int, requestCode: Int, exception: Exception?, response: RewardsRoot?) {
                            if (generation != requestGeneration) {
                                continuation.resume(null)
                                return
                            }
                            errorCode = statusCode
                            // onConnectionError is lateinit and must be assigned before a failure can
                            // arrive.
                            onConnectionError()
                            continuation.resume(null)

                            forInit.postValue(false)
                        }

                        override fun onSuccess(statusCode: Int, requestCode: Int, rawData: ByteArray?, response: RewardsRoot?) {
                            if (generation != requestGeneration) {
                                continuation.resume(null)
                                return
                            }
                            val root = response

                            val pointsCount = root?.pointCount ?: 0
                            // A missing response or count shows as 0 points, and the text falls
                            // back to "0" if formatting returns null.
                            urlLiveData.value = StringResources.formatString(this@GiftRedemptionViewModel, R.string.mypoints_gift_reddemable_points, pointsCount.toString()) ?: "0"
                            loadedCount += root?.data?.size ?: 0
                            if (errorLiveData.value == null){
                                errorLiveData.value = MultiTypeAdapter()
                            }
                            if (loadedCount > 0){
                                progressLiveData.value = CommonUtils.dpToPxFloat(getApplication<Application>().applicationContext, 10)
                            }

                            // Appends one RedeemAdapter per reward to the existing adapter, and
                            // fold only threads that adapter through.
                            root?.data?.fold(errorLiveData.value) { accumulator, reward ->

                                accumulator?.addItem(RedeemAdapter(reward, title, ListItemClickListener<Any?> {
                                    // The click payload is cast to a reward, and its redeemUrl
                                    // opens as a COMMON web view.
                                    val rwd = it as PointsRoot.Reward?
                                    navigationEvent.value = Triple(-1, WebViewActivity::class, Bundle().apply {
                                        putString("url",rwd?.redeemUrl)
                                        putSerializable("type", WebViewActivity.WebViewType.COMMON)
                                    })
                                }))
                                accumulator
                            }
                            errorLiveData.value?.notifyDataSetChanged()
                            // a full page of 20 rewards means more may follow
                            errorLiveData.value?.setShowFooter((root?.data?.size ?: 0) >= 20)

                            continuation.resume(root)
                            forInit.postValue(false)
                        }

                    }, this@withContext.javaClass.name
                )
            }
        }
    }
    lateinit var onConnectionError: () -> Unit
    val pointsLiveData: MutableLiveData<PointsRoot> = MutableLiveData()
     val urlLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Each call requests from offset loadedCount and does not clear the list.
     */
    fun load() {
        forInit.value = true
        scope.launch {
            fetchRewards()
        }
        // Built only once, and skipped when the country model is missing.
        if (infoLiveData.value == null) {
            RegionManager.getInstance(getApplication<Application>()).getCountryModel(cachedRegionId)
                ?.also {
                    val details = getApplication<Application>().getString(R.string.name_lang_dict_key)
                    infoLiveData.value = PointDiningAdapter(it, details, ::openWebView)
                }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

    fun cancelAndReload(){
        job.cancelChildren()
        // Incremented after cancelling so that any callback still pending from the old request is
        // discarded, while loadedCount and the list are kept.
        requestGeneration++
        load()
    }

    fun retryIfEmpty() {
        // Reloads only when idle and the adapter has no items; before the first success
        // errorLiveData is null, so the comparison is false and nothing reloads.
        if (forInit.value == false && errorLiveData.value?.adapterItems?.isEmpty() == true){
            load()
        }

    }

}
