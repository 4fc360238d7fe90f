/*
 * Loads a POI's photos page by page from SR2PhotoListManager and keeps every page it receives in
 * photos. Each call to the suspending getAuthRequestContext starts the next page at the current
 * size of photos, waits for the callback, and returns only that page. After a short page, hasMore
 * turns false and later calls return null without making a request.
 */
package unnamed

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.SR2PhotoListManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PhotoRootModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ZoomControlsBindingAdapter(
    private val context: Context,
    private val regionId: Int,
    private val poiId: Int,
    private val rowCount: Int,
) : AddPhoneContactBridgeExtension1 {

    var photos: ArrayList<PhotoModel> = ArrayList()
    val loaded = AtomicBoolean(false)
    var hasMore: Boolean = true
    var loadedCount: Int = 0
    var fetchedPhotos: ArrayList<PhotoModel> = ArrayList()

    /**
     * The request's start position comes from photos.size and its page size from rowCount.
     */
    override suspend fun getAuthRequestContext(offset: Int, limit: Int): List<PhotoModel>? {
        // Null means paging has ended, which differs from the empty list returned when a request
        // fails.
        if (!hasMore) {
            return null
        }

        return CoroutineScope(Dispatchers.IO).async {
            // This is reset before each request so that a failed or empty response returns an
            // empty list instead of the previous page.
            fetchedPhotos = ArrayList()
            // Suspends until the manager's callback resumes the continuation, and each callback
            // path resumes it exactly once.
            suspendCoroutine<Unit> { continuation ->
                val params = HashMap<String, String>()
                params["startat"] = photos.size.toString()
                params["rows"] = rowCount.toString()
                params["poiid"] = poiId.toString()
                params["regionId"] = regionId.toString()

                SR2PhotoListManager.getInstance().getSR2MenuList(
                    context,
                    params,
                    object : IResponseHandler<PhotoRootModel> {
                        override fun onSuccess(
                            requestId: Int,
                            statusCode: Int,
                            rawData: ByteArray?,
                            result: PhotoRootModel?
                        ) {
                            if (result != null && result.results != null) {
                                loaded.set(true)
                                // Fewer than rowCount results means there are no more pages
                                hasMore = result.results != null && (result.results?.size ?: 0) >= rowCount
                                // Appending here moves the next start position, so startat is 40
                                // after two full pages of 20.
                                photos.addAll(result.results)
                                fetchedPhotos = result.results
                            }
                            continuation.resume(Unit)
                        }

                        override fun onFailure(
                            requestId: Int,
                            statusCode: Int,
                            error: java.lang.Exception?,
                            result: PhotoRootModel?
                        ) {
                            // A failure changes no state, so the next call asks again from the
                            // same start position.
                            continuation.resume(Unit)
                        }

                    },
                    repoName()
                )
            }
            fetchedPhotos
        }.await()
    }

    override fun getAuthRequestContext() {}
    override fun setCustomHttpHeaders() {}

    fun replacePhotos(list: ArrayList<PhotoModel>) {
        // Swapping the list changes photos.size, so the next request's startat follows the length
        // of the new list.
        photos = list
        loadedCount = photos.size
    }

    companion object {
        private const val REPO_NAME = "sr2MenuRepo"
        fun repoName(): String = REPO_NAME
    }
}
