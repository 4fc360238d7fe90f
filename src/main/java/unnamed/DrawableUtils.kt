/*
 * Looks up and stores files in a single shared disk cache keyed by URL. Every method wraps the URL
 * in a CacheKey, and the put methods differ only in which writer supplies the content.
 */
package unnamed

import java.io.File

/**
 * The cache is created once, when this object is first used.
 */
object DrawableUtils {
    // Disk cache limited to 500 MB
    private val cache: FileDiskCache = RenderTextureUtils.createDiskCache(
        File(CachePaths.instance.cacheDirPath()),
        1024*1024*500
    )

    fun getFile(url: String): File? {
        return cache.get(CacheKey(url))
    }

    fun putFile(url: String, file: File) {
        cache.put(CacheKey(url), FileCacheWriter(file))
    }

    fun putBytes(url: String, bytes: ByteArray) {
        cache.put(CacheKey(url), ByteArrayCacheWriter(bytes))
    }

    fun putCallback(url: String, callback: CacheWriteCallback) {
        cache.put(CacheKey(url), CallbackCacheWriter(callback))
    }

    fun remove(url: String) {
        cache.delete(CacheKey(url))
    }
}
