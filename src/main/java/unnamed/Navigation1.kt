package unnamed

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.SR2PhotoListManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PhotoRootModel
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Load-more source of a POI's photo list (Sr2SubPhotoFragment) for the reel opened from it: the
 * reel asks it for the next page of the same photo list request, and the list takes up the photos
 * the reel added (photosChanged) when it is shown again.
 */
class Navigation1(
    private val rows: String,
    private val poiId: String,
    private val regionId: Int,
    context: Context,
) : PhotoListener {
    private val appContext = context.applicationContext
    private val changed = AtomicBoolean(false)
    private var shownCount = 0
    private var loadedCount = 0

    @Volatile
    private var hasMore = true

    /** The list shows these photos; the next page starts after them. */
    fun setShownPhotos(photos: List<PhotoModel>) {
        shownCount = photos.size
        loadedCount = photos.size
    }

    fun getShownCount(): Int = shownCount

    fun setHasMore(more: Boolean) {
        hasMore = more
    }

    /** Set once the reel has loaded more photos; the list clears it when it takes them. */
    fun photosChanged(): AtomicBoolean = changed

    override fun onLoadStart() {
    }

    override fun onLoadEnd() {
    }

    override suspend fun loadPhotos(start: Int, count: Int): List<PhotoModel>? {
        if (!hasMore) return null
        val params = hashMapOf(
            "startat" to loadedCount.toString(),
            "rows" to rows,
            "poiid" to poiId,
            "regionId" to regionId.toString(),
        )
        val result = suspendCancellableCoroutine<PhotoRootModel?> { cont ->
            SR2PhotoListManager.getInstance().getSR2PhotoList(appContext, params, object : IResponseHandler<PhotoRootModel> {
                override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, obj: PhotoRootModel?) {
                    if (cont.isActive) cont.resume(obj)
                }

                override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: PhotoRootModel?) {
                    if (cont.isActive) cont.resume(null)
                }
            }, this)
        }
        val photos = result?.results ?: return null
        // A page shorter than the page size is the last one, as in the list's own loading.
        hasMore = photos.size >= (rows.toIntOrNull() ?: 0)
        if (photos.isNotEmpty()) {
            loadedCount += photos.size
            changed.set(true)
        }
        return photos
    }
}
