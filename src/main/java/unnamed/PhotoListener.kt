package unnamed

import com.norvitix.android.network.models.PhotoModel

/**
 * More-photos source of a reel: PhotoManager holds it next to the photo list, ReelActivity calls
 * onLoadStart/onLoadEnd around its life and ReelViewModel pages through loadPhotos.
 */
interface PhotoListener {
    fun onLoadStart()

    fun onLoadEnd()

    /** Returns null when there is nothing more to load. */
    suspend fun loadPhotos(start: Int, count: Int): List<PhotoModel>?
}
