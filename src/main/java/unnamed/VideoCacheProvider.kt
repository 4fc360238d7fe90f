/*
 * Lazily builds a single VideoCache with a 1 GiB limit and returns that same instance on later
 * calls.
 */
package unnamed

import android.content.Context
import java.io.File

object VideoCacheProvider {
    private var cached: VideoCache? = null

    /**
     * Get the [VideoCache], creating it on first use
     */
    fun getInfos(context: Context): VideoCache {
        // After the first call, the context argument is ignored.
        cached?.let { return it }
        val infos = createInfos(context)
        cached = infos
        return infos
    }

    private fun createInfos(context: Context): VideoCache {
        // getExternalFilesDir returns null when external storage is unavailable, so the cache then
        // goes under the internal files directory.
        val cacheDir = context.getExternalFilesDir("videoCache") ?: File(context.filesDir.absolutePath,
                "videoCache")
        return VideoCache.Builder(context)
                .cacheDir(cacheDir)
                .maxSize(1024L * 1024 * 1024)// 1 GiB
                .build()
    }
}
