/*
 * Wraps one shared Glide disk LRU cache so that files, byte arrays and reports can be stored, read
 * and deleted by string key. Each key is wrapped in StringKey, and each kind of value goes through
 * its own writer.
 */
package unnamed

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper

import java.io.File

object DiskCacheStore {

    /**
     * Capped at 500 MiB in the app cache directory; while this is null, every call does nothing
     * and getFile returns null.
     */
    private val cache: DiskCache? =
        DiskLruCacheWrapper.get(StorageDirs.getCacheDir(), 500L * 1024 * 1024)

    fun getFile(key: String): File? = cache?.get(StringKey(key))

    fun putFile(key: String, file: File) {
        cache?.put(StringKey(key), FileCacheWriter(file))
    }

    fun putBytes(key: String, bytes: ByteArray) {
        cache?.put(StringKey(key), ByteArrayCacheWriter(bytes))
    }
    fun putReport(key: String,report: CacheReport){
        cache?.put(StringKey(key),ReportCacheWriter(report))
    }

    fun delete(key: String) {
        cache?.delete(StringKey(key))
    }
}
