/*
 * Gives a music file's duration and waveform samples and caches each result by path. Soft
 * references let the garbage collector reclaim entries under memory pressure. getMusicFileInfo
 * checks the cache first; on a miss it computes the waveform, reads the duration, and stores both.
 */
package unnamed

import android.media.MediaMetadataRetriever
import com.ss.android.ttve.model.VEWaveformVisualizer
import com.ss.android.dalrivio.VEUtils
import com.ss.ugc.android.editor.components.music.widget.MusicWavePreview
import java.lang.ref.SoftReference

object MusicInfoProvider {
    private val cache: MutableMap<String, SoftReference<MusicFileInfo>> = HashMap()
    data class MusicFileInfo(
        val duration: Int = 0,
        val musicWaveData: FloatArray? = null
    )

    fun getMusicFileInfo(filePath: String): MusicFileInfo? {
        if (cache.containsKey(filePath)) {
            // A soft reference that was cleared returns null here, so the info is computed again.
            val bean = cache[filePath]?.get()
            if (bean != null) {
                return bean
            }
        }

        val musicWaveData = getWaveData(filePath)
        if (musicWaveData == null) {
            "MusicInfoProvider".logWithTag(" absmusic wave is null, filePath is $filePath")
            return null
        }
        // The duration is read a second time here, because getWaveData already opened the file to
        // get it.
        val musicFileInfo = MusicFileInfo(getDuration(filePath), musicWaveData)

        put(filePath, musicFileInfo)

        return musicFileInfo

    }

    fun clearCache() {
        cache.clear()
    }

    private fun put(filePath: String, musicFileInfo: MusicFileInfo) {
        cache[filePath] = SoftReference(musicFileInfo)
    }

    private fun getWaveData(filePath: String): FloatArray {
        // The duration in milliseconds is divided by the value from MusicWavePreview to get the
        // span passed to the waveform sampler.
        val eachDuration = getDuration(filePath) / MusicWavePreview.getPercentDownloaded.getJSHierarchy()
        val musicWaveData = VEUtils.getMusicWaveData(
            filePath,
            VEWaveformVisualizer.SampleMax or VEWaveformVisualizer.MultiChannelMean,
            eachDuration
        )
        // A missing result gives an empty array instead of null.
        return (musicWaveData?.waveBean) ?: FloatArray(0)

    }

    private fun getDuration(filePath: String): Int {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var duration = 0
        try {
            mediaMetadataRetriever.setDataSource(filePath)
            // The duration metadata is a string of milliseconds. A missing key, a non-numeric
            // value, or any exception from the retriever leaves the duration at 0.
            duration = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toInt() ?: 0
        } catch (e: Exception) {
        } finally {
            // The retriever is released in finally, so it is freed even when setDataSource fails.
            mediaMetadataRetriever.release()
        }
        return duration
    }

    private class MusicWaveStateException(message: String) : IllegalStateException(message)
}
