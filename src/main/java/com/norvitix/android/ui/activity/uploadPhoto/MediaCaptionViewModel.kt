/*
 * Drives the caption screen's hashtag suggestions. postSearch debounces on the main looper. When
 * its runnable fires, it clears the list, stops if the caption is empty, and then either serves a
 * cached result or fetches tips from MediaService on the IO dispatcher. The results fill the
 * shared MultiTypeAdapter as HashTagItem rows. isLoading and finished tell observers whether a
 * search is running and whether it has settled, and cancelRequests and onCleared drop pending
 * work.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.network.models.HashTagModel
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.HashTagItem
import unnamed.MultiTypeAdapter
import com.norvitix.android.ui.activity.widget.ItemClickListener
import unnamed.StringUtils

class MediaCaptionViewModel(application: Application) : AndroidViewModel(application) {
    val captionText = MutableLiveData("")
    val captionHint = MutableLiveData(StringUtils.getString(this, R.string.publish_form_caption_placeholder))
    val captionCount = MutableLiveData("0/250")
    val emptyText = MutableLiveData("")
    val page = MutableLiveData<Int>()
    val categoryId = MutableLiveData<Int>()
    val keyword = MutableLiveData("")
    val isLoading = MutableLiveData<Boolean>()
    val finished = MutableLiveData<Boolean>()
    val adapter = MultiTypeAdapter()
    /**
     * The request in flight. Each run replaces it, and cancelRequests and onCleared cancel it.
     */
    var fetchJob: Job? = null
    private var pendingSearch: Runnable? = null
    /**
     * Results by keyword, including empty lists, so a repeated keyword with no tips shows the
     * typed-tag row without a new request. Only onCleared empties it.
     */
    private val cache = HashMap<String, List<HashTagModel>>()
    private val handler = Handler(Looper.getMainLooper())
    var userList: ItemClickListener<HashTagModel>? = null
    val regionId = MutableLiveData<Int>()
    val poiId = MutableLiveData<Int?>()
    // The tag being typed, as the fragment last cut it out of the caption.
    val updateHashTagSelectionItem = MutableLiveData<String?>()
    val hideCursorInput = MutableLiveData<Boolean>()
    val isSelectHashTag = MutableLiveData<Boolean>()
    // Suggested tags of the post being published; no screen of this build supplies them.
    var publishPostUIModel: PublishPostUIModel? = null

    class PublishPostUIModel(val mediaUploadHashTags: List<HashTagModel>?)

    companion object {
        const val MAX_HASH_TAGS = 20
        const val PAGE_SIZE = 8
    }

    /**
     * Also clears the list, so each search run starts from no rows and its results replace rather
     * than append.
     */
    fun cancelRequests() {
        fetchJob?.cancel()
        pendingSearch?.apply { handler.removeCallbacks(this) }
        adapter.clearItems()
        adapter.notifyDataSetChanged()
    }

    /**
     * Empties the list at once so old rows don't stay visible during the 500 ms wait.
     */
    fun restartSearch() {
        adapter.clearItems()
        postSearch()
    }

    fun postSearch() {
        // Dropping the earlier runnable collapses rapid calls: calls at 0, 200 and 400 ms give a
        // single run at 900 ms.
        pendingSearch?.apply { handler.removeCallbacks(this) }
        // Debounced: runs 500 ms after the last call
        val runnable = Runnable {
            cancelRequests()
            isLoading.value = true
            // finished starts true so the empty-caption exit below leaves the search settled. It
            // is set false only once a search really proceeds.
            finished.value = true
            if (captionText.value.isNullOrEmpty()) {
                showEmptyState()
                return@Runnable
            }
            finished.value = false
            Log.d("hashTagKeyword", keyword.value ?: "")
            // The cache is read only for a non-empty keyword, so an empty keyword always goes to
            // the network.
            if (!TextUtils.isEmpty(keyword.value) && cache.containsKey(
                    keyword.value
                )
            ) {
                showHashTags(cache[keyword.value])
                return@Runnable
            }
            fetchJob?.cancel()
            // This scope is not bound to the ViewModel, so the job stops only through fetchJob.
            fetchJob = CoroutineScope(Dispatchers.Main).launch {
                val searchKeyword = keyword.value
                val response: Response<List<HashTagModel>>? = try {
                    withContext(Dispatchers.IO + CoroutineName(javaClass.name)) {
                        val service =
                            RetrofitModule().createApiService(
                                getApplication<Application>().applicationContext,
                                MediaService::class.java
                            ) ?: return@withContext null
                        service.getHashTagTips(
                            page.value ?: 0,
                            categoryId.value,
                            searchKeyword
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so a superseded request ends quietly instead of
                    // adding the fallback row.
                    if (e is CancellationException) throw e
                    // Any other failure still offers the typed keyword as a tag, and the null
                    // result then marks the search finished.
                    addKeywordTag()
                    null
                }
                if (response == null) {
                    isLoading.value = false
                    finished.value = true
                    return@launch
                }
                // The keyword may have changed while the request was running.
                if (keyword.value != searchKeyword) {
                    postSearch()
                    return@launch
                }
                if (captionText.value.isNullOrEmpty()) {
                    showEmptyState()
                    return@launch
                }
                if (response.isSuccessful && response.body() != null) {
                    showHashTags(response.body())
                } else {
                    isLoading.value = false
                    finished.value = true
                }
            }
        }
        handler.postDelayed(runnable, 500L)
        pendingSearch = runnable
    }

    private fun showHashTags(tags: List<HashTagModel>?) {
        // Stored under the current keyword, which matches the searched one because of the keyword
        // check in postSearch.
        keyword.value?.let { its ->
            if (tags != null) {
                cache[its] = tags
            }
        }
        if (tags != null && tags.size > 0) {
            tags.forEach {
                adapter.addItem(HashTagItem(userList, it))
            }
        } else {
            val hashTag = HashTagModel(null, "#" + keyword.value)
            adapter.addItem(HashTagItem(userList, hashTag))
        }
        adapter.notifyDataSetChanged()
        finished.value = true
        isLoading.value = false
    }

    /**
     * Fallback after a failed request. It leaves finished to its caller.
     */
    private fun addKeywordTag() {
        isLoading.value = false
        if (keyword.value.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        val hashTag = HashTagModel(null, "#" + keyword.value)
        adapter.addItem(HashTagItem(userList, hashTag))
        adapter.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        isLoading.value = false
        finished.value = true
        cancelRequests()
    }

    /**
     * Stops the pending run and the request so nothing writes to the LiveData or adapter after the
     * ViewModel is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        cache.clear()
        pendingSearch?.apply { handler.removeCallbacks(this) }
        fetchJob?.cancel()
    }
}
