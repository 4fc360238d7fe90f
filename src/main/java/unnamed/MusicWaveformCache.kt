package unnamed

import androidx.collection.LruCache
import com.ss.android.ttve.model.VEWaveformVisualizer
import com.ss.android.dalrivio.VEUtils
import kotlin.ranges.LongRange

object MusicWaveformCache {
    const val DEFAULT_STEP_MS = 30000L
    private const val CACHE_SIZE = 10   // Number of tracks to keep in cache
    
    // LRU cache for wave data by audio file path
    private val cache = LruCache<String, DoubleArray>(CACHE_SIZE)

    /**
     * Gets wave data from cache or computes it if not present
     */
    fun getOrLoad(audioFilePath: String, loader: MusicWaveformCache.() -> DoubleArray): DoubleArray {
        // Lookup and put are not atomic, so concurrent calls for one path may each run the loader;
        // the last put is kept.
        var data = cache[audioFilePath]
        if (data == null) {
            data = loader(this)
            cache.put(audioFilePath, data)
        }
        return data
    }

    fun getTimedSamples(
        audioFilePath: String, 
        stepMs: Long = DEFAULT_STEP_MS,
        loader: MusicWaveformCache.() -> DoubleArray
    ): List<Pair<Long, Float>> {
        val waveData = getOrLoad(audioFilePath, loader)
        // Each sample gets index * stepMs as its start, e.g. index 2 with 30000 gives 60000 ms.
        return waveData.mapIndexed { index, value ->
            val startMs = index.toLong() * stepMs
            startMs to value.toFloat()
        }
    }

    fun toTimedSamples(
        waveData: List<Float>,
        stepMs: Long = DEFAULT_STEP_MS,
        range: LongRange? = null
    ): List<Pair<Long, Float>> {
        // Convert sample index to a timestamp
        return if (range != null) {
            waveData.mapIndexedNotNull { index, value -> 
                val timeMs = index * stepMs
                // Both ends of the range are inclusive.
                if (timeMs in range) {
                    timeMs to value
                } else null
            }
        } else {
            waveData.mapIndexed { index, value -> 
                (index * stepMs) to value 
            }
        }
    }

    /**
     * Calculates and returns wave data for an audio file
     */
    fun getWaveData(audioFilePath: String, duration: Long): FloatArray {
        return VEUtils.getMusicWaveData(
            audioFilePath,
            VEWaveformVisualizer.SampleMax or VEWaveformVisualizer.MultiChannelMean,
            (duration / DEFAULT_STEP_MS).toInt()
        )?.waveBean ?: floatArrayOf()
    }

    /**
     * Clears the waveform cache
     */
    fun clearCache() {
        cache.evictAll()
    }
}
