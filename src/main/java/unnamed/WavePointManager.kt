/*
 * Supplies waveform point lists for audio files through one shared instance. It tries an in-memory
 * LRU cache first, then a file in the app cache directory, and only then generates points from the
 * audio on a background IO coroutine. Results reach the caller only through the callback. Both
 * caches use the key from cacheKey. Generated lists are saved to disk and to memory, and the
 * oldest files are pruned to cap the directory size.
 */
package unnamed

import android.content.Context
import androidx.collection.LruCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WavePointManager private constructor() {
    private lateinit var waveDir: File
    /**
     * Default LruCache sizing counts entries, so at most CACHE_SIZE (20) lists stay in memory.
     */
    private val cache = LruCache<String, List<Float>>(CACHE_SIZE)
    private var initialized = false

    fun setup(context: Context) {
        if (initialized) {
            return
        }
        waveDir = File(context.cacheDir, "/CKEditor/WavePoint")
        if (!waveDir.exists()) {
            waveDir.mkdirs()
        }
    }

    fun getWavePointList(audioPath: String, duration: Long, callback: (List<Float>) -> Unit) {
        val key = cacheKey(audioPath, duration)
        // A memory hit calls back at once on the caller's thread and never starts the coroutine.
        cache.get(key)?.run {
            LogUtil.i(TAG, "getWavePointList: cache hint audioPath:$audioPath")
            callback(this)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val file = File(waveDir, key)
                if (file.exists()) {
                    // Saved entries end with ';', so "0.1;0.5;" splits into a trailing empty piece
                    // that mapNotNull drops, giving [0.1, 0.5].
                    val list = file.readText().split(";").mapNotNull { it.toFloatOrNull() }
                    callback(list)
                    putCache(key, list)
                } else {
                    val durationInfo = MediaDurationProvider.getDurationInfo(audioPath)
                    // The duration comes from the file, not the argument: 3 seconds gives 3000 ms,
                    // and missing info gives 0.
                    val actualDuration = (durationInfo?.seconds ?: 0) * 1000L
                    val list = WavePointGenerator.generate(audioPath, actualDuration).toList()
                    LogUtil.i(TAG, "getWavePointList: audioPath:$audioPath duration:$duration actualDuration:$actualDuration list:$list")
                    callback(list)
                    saveWavePoints(list, key)
                }
            } catch (t: Throwable) {
                LogUtil.e(TAG, "get wave point error: $t")
                // Any failure still answers the caller, with an empty list.
                callback(emptyList())
            }
        }
    }

    private fun saveWavePoints(list: List<Float>, fileName: String) {
        try {
            val listDataString = buildString {
                list.forEach { append(it).append(";") }
            }
            val files = waveDir.listFiles()?.toMutableList() ?: mutableListOf()
            // Drop the oldest files so the cache stays under MAX_FILES
            if (files.size >= MAX_FILES) {
                val deleteList = files.sortedBy { it.lastModified() }.toMutableList()
                // Deletes files oldest-first until fewer than MAX_FILES remain. For example, 50
                // files become 49, so the new file brings the count back to 50.
                while (deleteList.size >= MAX_FILES) {
                    deleteList.removeFirst().delete()
                }
            }
            val file = File(waveDir, fileName)
            file.createNewFile()
            file.writeText(listDataString)
            putCache(fileName, list)
        } catch (t: Throwable) {
            LogUtil.e(TAG, "save wave point data error: $t")
        }
    }

    private fun putCache(key: String, list: List<Float>) {
        cache.put(key, list)
    }

    private fun cacheKey(audioPath: String, duration: Long) = "${audioPath.hashCode()}_$duration"

    companion object {
        private const val TAG = "WavePointManager"
        private val instance = WavePointManager()
        private const val CACHE_SIZE = 20
        private const val MAX_FILES = 50
        fun getInstance(context: Context): WavePointManager {
            return instance.apply { setup(context) }
        }
    }
}
