/*
 * Loads the home page's landmark section and handles taps on its rows. Landmarks for the current
 * region and choice entries for a search key are fetched in parallel on the IO dispatcher, and
 * each list is saved to HomeEditPickCache. A list that comes back null is read back from that
 * cache instead. Landmarks whose searchKey matches any choice are shuffled and added as rows to
 * the adapter published through getSectionLiveData. Tapping a row builds a Bundle and posts it
 * with the target activity class on navigationEvent; regionId and gaSource are read when a request
 * or tap runs, so set them before either.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.manager.MetaDataManager
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.network.models.LandmarkModel
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import unnamed.HomeEditPickCache
import unnamed.HomeGridTitleItem
import unnamed.HomeSectionSource
import unnamed.MultiTypeAdapter
import unnamed.SearchKeyHelper

class HomeLandmarkViewModel(application: Application) : AndroidViewModel(application),
    HomeSectionSource {

    /**
     * The title string is resolved lazily from the application context on its first use.
     */
    override fun getSectionTitle(): String = filterLandmarkText
    private val filterLandmarkText by lazy {
        getApplication<Application>().applicationContext.getString(R.string.filter_landmark)
    }

    /**
     * SupervisorJob keeps the scope usable after one load fails; onCleared cancels only its
     * children.
     */
    private val job = SupervisorJob()
    /**
     * The Main dispatcher lets LiveData.value be set directly inside launched coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Despite its name, this holds the section's row adapter, not an error state.
     */
    private val errorLiveData = MutableLiveData<MultiTypeAdapter>()
    override fun getSectionLiveData(): LiveData<MultiTypeAdapter> = errorLiveData

    /**
     * Each event is the int -1, the activity class to open and its extras Bundle.
     */
    val navigationEvent = SingleLiveEvent<Triple<Int, KClass<out Any>, Bundle>>()

    val navigationEventSource: LiveData<Triple<Int, KClass<out Any>, Bundle>>
        get() = navigationEvent

    var regionId = 0
    var gaSource: String = ""

    /**
     * Each call has its own isFirst flag, so only the first row of this load carries the section
     * title.
     */
    fun loadFeatureLandmarks(searchKey: String) {
        var isFirst = true

        scope.launch {
            try {
                var landmarks: List<LandmarkModel>? = null
                var choices: List<ChoiceModel>? = null
                // Both requests run at once and the list is built only after both finish; an
                // exception from either, such as from a cache save, goes to the catch and no rows
                // are added.
                awaitAll(
                    async {
                        landmarks = fetchLandmarks()
                        HomeEditPickCache.Companion.save(
                            getApplication<Application>(),
                            landmarks,
                            "HomeLandmarkViewModel_LandmarkModels"
                        )
                    },
                    async {
                        choices = fetchChoices(searchKey)
                        HomeEditPickCache.Companion.save(
                            getApplication<Application>(),
                            choices,
                            "HomeLandmarkViewModel_ChoiceModels"
                        )
                    }
                )

                // Observers get this new, empty adapter first, and the rows are then added to that
                // same instance.
                errorLiveData.value = MultiTypeAdapter()
                // Fall back to the cached lists when a request returned nothing
                if (landmarks == null) {
                    // Reads back the list stored under the same key that save used above.
                    landmarks =
                        HomeEditPickCache.Companion.load<List<LandmarkModel>>(
                            getApplication<Application>(),
                            LandmarkListTypeToken(),
                            "HomeLandmarkViewModel_LandmarkModels"
                        )
                }
                if (choices == null) {
                    choices =
                        HomeEditPickCache.Companion.load<List<ChoiceModel>>(
                            getApplication<Application>(),
                            ChoiceListTypeToken(),
                            "HomeLandmarkViewModel_ChoiceModels"
                        )
                }

                // With no choices, even after the cache, the adapter stays empty.
                choices?.run {
                    // Example: choices with keys A and B plus landmarks keyed A, A and C give the
                    // two A landmarks in random order; a choice key listed twice makes its
                    // landmarks appear twice.
                    val data: List<LandmarkModel>? = this.map { choice ->
                        landmarks?.filter {
                            it.searchKey == choice.searchKey
                        } ?: listOf()
                    }.flatten().shuffled().takeIf {
                        // An empty match turns into null, so forEach is skipped.
                        it.isNotEmpty()
                    }

                    data?.forEach { landmark ->
                        errorLiveData.value?.addItem(
                            HomeGridTitleItem(
                                landmark.nameLangDict[getApplication<Application>().applicationContext.getString(
                                    R.string.name_lang_dict_key
                                )],
                                { openLandmarkResults(landmark, this@HomeLandmarkViewModel, it) },
                                if (isFirst) getSectionTitle() else null
                            )
                        )
                        // Set after the first row, so the following rows get a null title.
                        isFirst = false
                    }
                }
            } catch (e: Exception) {
                Log.e("Error on setup feature landmark", e)
            }

        }
    }

    /**
     * MMS landmarks open MmsActivity, which also gets landmarkId as an int; others open
     * Sr1ListActivity. Both get a searchKey list holding landmarkId and regionId.
     */
    private fun openLandmarkResults(landmark: LandmarkModel, viewModel: HomeLandmarkViewModel, view: View) {
        val isMms = landmark.isMMS
        val clz = if (isMms) MmsActivity::class else Sr1ListActivity::class
        val bundle = Bundle()
        if (isMms) bundle.putInt("landmarkId", landmark.landmarkId)
        val searchKeyInfoModelList = ArrayList<Parcelable>()
        SearchKeyHelper.putSearchKey(searchKeyInfoModelList, "landmarkId", landmark.landmarkId.toString(), true, "")
        SearchKeyHelper.putSearchKey(searchKeyInfoModelList, "regionId", viewModel.regionId.toString(), true, "")
        bundle.putParcelableArrayList("searchKey", ArrayList(searchKeyInfoModelList))
        bundle.putInt("regionId", viewModel.regionId)
        // The same regionId is stored under two keys.
        bundle.putInt("TEMP_REGION_ID_KEY", viewModel.regionId)
        bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page)
        bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated)
        bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK)
        bundle.putString("GASource", viewModel.gaSource)

        // Setting the event's value needs the main thread, which the tap callback runs on.
        viewModel.navigationEvent.value = Triple(-1, clz, bundle)
    }

    private suspend fun fetchLandmarks(): List<LandmarkModel>? {
        // Failure resumes with null rather than throwing, so the caller falls back to the cache
        // and awaitAll still completes.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                MetaDataManager.getInstance().landmarksByRegion(regionId, object : IResponseHandler<List<LandmarkModel>> {
                    override fun onSuccess(requestCode: Int, statusCode: Int, responseBody: ByteArray?, result: List<LandmarkModel>?) {
                        continuation.resume(result)
                    }

                    override fun onFailure(requestCode: Int, statusCode: Int, error: Exception?, result: List<LandmarkModel>?) {
                        Log.d("HomeLandmark api error: $error")
                        continuation.resume(null)
                    }
                })
            }
        }
    }

    private suspend fun fetchChoices(searchKey: String): List<ChoiceModel>? {
        // The fixed "16" and the class name are passed to getHomeLandmark unchanged.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                HomeManager.getInstance().getHomeLandmark(
                    regionId,
                    "16",
                    searchKey,
                    object : IResponseHandler<List<ChoiceModel>> {
                        override fun onSuccess(requestCode: Int, statusCode: Int, responseBody: ByteArray?, result: List<ChoiceModel>?) {
                            continuation.resume(result)
                        }

                        override fun onFailure(requestCode: Int, statusCode: Int, error: Exception?, result: List<ChoiceModel>?) {
                            Log.d("HomeLandmark api error: $error")
                            continuation.resume(null)
                        }
                    },
                    HomeLandmarkViewModel::class.java.name
                )
            }
        }
    }

    /**
     * Cancels any load still running, so it adds no more rows after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
    }

}
