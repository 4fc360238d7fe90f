/*
 * Caches waveform arrays in memory for the process, keyed by path followed by duration, computing
 * missing ones with VEUtils on the IO dispatcher.
 */
package unnamed

import com.ss.android.ttve.model.VEWaveformVisualizer
import com.ss.android.dalrivio.VEUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MusicWaveCache {
    private val cache = hashMapOf<String, FloatArray>()

    /**
     * Returns the live map itself, not a copy.
     */
    fun getCache(): HashMap<String, FloatArray> = cache

    suspend fun getWaveform(path: String, duration: Int): FloatArray = withContext(
        Dispatchers.IO) {
        val cacheIndex = "$path$duration"
        synchronized(cache) { cache[cacheIndex] }?.let {
            return@withContext it
        }
        val musicWaveData = VEUtils.getMusicWaveData(
            path,
            VEWaveformVisualizer.MultiChannelMean or VEWaveformVisualizer.SampleMax,
            duration
        )
        // A null result is stored as an empty array, so later calls return it without recomputing.
        val vals = musicWaveData?.waveBean ?: floatArrayOf()
        synchronized(cache) { cache[cacheIndex] = vals }
        vals
    }
}
