/*
 * Loads thumbnail bitmaps through three tiers: a memory ConcurrentHashMap, then a disk cache file,
 * then a fresh load. The fresh load decodes the path directly for images or generates a video
 * frame. Keys join the path, the frame time truncated to Int and a hash of the path with '#'. The
 * video branch turns a callback-based generator into a suspend call and stores its frame in
 * memory. retainKeys prunes memory entries outside a given set.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ThumbnailBitmapLoader : ImageLoadListener {
    private val cache : ConcurrentHashMap<String, Bitmap> = ConcurrentHashMap<String, Bitmap>()

    suspend fun loadBitmap(cropKey: String, scaleFactor: Long, width: Int, zoomLevel: Int, isImage: Boolean, ): Bitmap? {
        // Cache key: path, frame time and a hash of the path
        val cacheKey: String = cropKey + '#' + scaleFactor.toInt().toString() + '#' + KeyHasher.instance.hash(cropKey)
        val cached = cache[cacheKey]
        if (cached != null) {
            return cached
        }
        val cachedFile = ThumbnailDiskCache.instance.getCachedFile(cacheKey)
        if (cachedFile != null) {
            // A disk hit is decoded at the requested size and promoted to memory. If decoding
            // returns null, control falls through to a fresh load.
            val bitmap = this.loadWithOptions(cachedFile.absolutePath, width, zoomLevel)
            if (bitmap != null) {
                cache[cacheKey] = bitmap
                return bitmap
            }
        }
                // Direct image loads are not put in memory here; only generated video frames are.
                return if (!isImage) requestBitmap(
            cropKey,
            scaleFactor,
            width,
            zoomLevel
        ) else this.loadWithOptions(cropKey, width, zoomLevel)
            }
    private suspend fun loadWithOptions(str2: String, key: Int, zoomLevel: Int): Bitmap? {
        val ctx = AppContextProvider.instance.getContext()
        val options = ImageStyle.Builder().width(key).height(zoomLevel)
            .withScaleType(ImageView.ScaleType.CENTER_CROP)
            .build()

        return ImageLoaderHelper.instance.loadImage(ctx, str2, options)
            }

    private suspend fun requestBitmap(
        key: String,
        then: Long,
        width: Int,
        height: Int
    ): Bitmap? {
        return suspendCoroutine { cont ->
            try {
                val metaData = MetaDataRepository.instance.getMetaData(key)
                // Time-based generation is chosen when the key-frame count is below fps, for
                // example 10 key frames at 30 fps gives true.
                val isTimeBased = metaData.keyFrameCount < metaData.fps
                val generator = ThumbnailHelper.instance.createGenerator()
                generator.generateThumbnails(
                    key,
                    intArrayOf(then.toInt()),
                    -1,
                    height,
                    width,
                    height,
                    isTimeBased,
                    object : ThumbnailCallback {
                        override fun accept(bitmap: Bitmap?, index: Int): Boolean {
                            // The key is rebuilt from the callback's index, so it matches
                            // loadBitmap's key only when the index equals the requested time as
                            // Int.
                            val cacheKey =
                                key + '#' + index + '#' + KeyHasher.instance.hash(key)
                            if (bitmap != null) {
                                cache[cacheKey] = bitmap
                            }
                            cont.resume(bitmap)
                            return false
                        }
                    })
            } catch (e: Throwable) {
                // runCatching stops a second resume from throwing when the callback had already
                // resumed before the failure.
                runCatching { cont.resume(null) }
            }
        }
    }

    fun retainKeys(retainKeys: Set<String>) {
        // The set difference gives the cached keys missing from retainKeys, and each of them is
        // removed.
        val pruneKeys = cache.keys - retainKeys
        pruneKeys.forEach {
            cache.remove(it)
        }
    }

    override fun onImageLoaded(failed: LoadRequest, bitmap: Bitmap) {
    }
}
