/*
 * Loads photos for one point of interest page by page through SR2PhotoListManager, turning its
 * callback request into a suspend call. Each fetchMore call builds the request params from rows,
 * poiId and regionId, and takes the offset from how many photos have already been gathered rather
 * than from its start argument. A successful page is appended to photos, kept as lastPage, and
 * returned. hasMore stops further requests once a short page arrives. restoreState can seed photos
 * and params before fetching resumes.
 */
package unnamed

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.SR2PhotoListManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PhotoRootModel
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SubPhotoRepo(
    val rows: String,
    val poiId: String,
    val regionId: Int,
    val context: Context
) : PhotoPageRepository {

    /**
     * Set only by restoreState, to the number of restored photos.
     */
    var loadedCount = 0
    var hasMore: Boolean = true
    var photos = arrayListOf<PhotoModel>()
    var lastPage = arrayListOf<PhotoModel>()
    /**
     * Becomes true after the first success that carries a results list.
     */
    val loaded = AtomicBoolean(false)
    /**
     * The same map is reused by every request, so the four keys are overwritten each time, and any
     * other entries from restored params are sent as well.
     */
    var params: MutableMap<String, String> = HashMap()

    override suspend fun fetchMore(start: Int, size: Int): List<PhotoModel>? {
        // After a page shorter than rows arrives, every later call returns null without sending a
        // request.
        if (!hasMore) {
            return null
        }

        // The caller suspends on await until the callback resumes the inner coroutine.
        return CoroutineScope(Dispatchers.IO).async {
            lastPage = arrayListOf()
            suspendCoroutine<Unit> {
                // With rows "8", after two full pages photos.size is 16, so the next request sends
                // startat=16.
                params["startat"] = "${photos.size}"
                params["rows"] =rows
                params["poiid"] = poiId
                params["regionId"] = regionId.toString()
                var manager = SR2PhotoListManager.getInstance();
                manager.getSR2PhotoList(
                    context,
                    params,
                    object : IResponseHandler<PhotoRootModel> {
                        override fun onFailure(
                            p0: Int,
                            p1: Int,
                            p2: Exception?,
                            result: PhotoRootModel?
                        ) {
                            // On failure, photos and hasMore stay as they were, and an empty page
                            // is returned.
                            lastPage = arrayListOf()
                            it.resume(Unit)
                        }

                        override fun onSuccess(p0: Int, p1: Int, p2: ByteArray?, result: PhotoRootModel?) {
                            // A null result or a null results list leaves photos and hasMore unchanged.
                            if (result != null && result.results != null) {
                                loaded.set(true)
                                val tempPage: List<PhotoModel>? = result.results
                                // A page of at least rows photos means more may follow.
                                hasMore = tempPage != null && tempPage.size >= rows.toInt()
                                photos.addAll(result.results)
                                lastPage = result.results
                            }
                            it.resume(Unit)
                        }
                    },
                    PHOTO_REPO
                )
            }
            // Holds the page stored by the callback, which is empty after a failure.
            return@async lastPage
        }.await()
    }

    fun restoreState(photos: ArrayList<PhotoModel>,  params: MutableMap<String, String>?) {
        // Keeps the caller's list itself, so later fetches append to that same list.
        this.photos = photos
        if(params != null) this.params = params
        loadedCount = photos.size
    }

    override fun reset() {}

    override fun release() {}

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
        val PHOTO_REPO = "sr2subPhotoRepo"

    }
}
