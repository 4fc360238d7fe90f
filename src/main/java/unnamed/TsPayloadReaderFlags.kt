/*
 * Wraps a lazily created real-time waveform manager that is shared by every call. processSamples
 * feeds audio into it and returns the points it produced, and resetWaveform clears its state.
 */
package unnamed

import com.ss.android.ttve.model.VEWaveformVisualizer
import com.ss.android.dalrivio.VERTAudioWaveformMgr
import com.ss.android.dalrivio.VEUtils

object TsPayloadReaderFlags {
    private val waveformMgr: VERTAudioWaveformMgr by lazy {
        VEUtils.createRTAudioWaveformMgr(
            2,
            1,
            44100,
            33.32081F,
            VEWaveformVisualizer.MultiChannelMean or VEWaveformVisualizer.SampleMax
        )
    }

    fun processSamples(audio: ShortArray, count: Int): FloatArray {
        val len = waveformMgr.process(audio, 0, count)
        // The array is sized from the count that process reports, so getRemainedPoints fills it
        // exactly.
        val res = FloatArray(len)
        waveformMgr.getRemainedPoints(res, 0, res.size)
        return res
    }

    fun resetWaveform() {
        waveformMgr.reset()
    }
}
