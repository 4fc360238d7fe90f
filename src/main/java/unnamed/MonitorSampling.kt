package unnamed

import java.util.UUID

import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * Decides once per process, from the hash of a random session id and the
 * sampling percentage, whether monitor events are sampled.
 */
object MonitorSampling {
    // Calling this loads the object, which runs the sampling decision.
    @JvmStatic
    fun warmUp() {}

    @JvmStatic
    var samplingPercent = 5
        private set
    val sessionId = UUID.randomUUID().toString()

    fun computeSampled(): Boolean {
        // hashCode % 100 lies in -99..99, so hash is 0..99.
        val hash = abs(sessionId.hashCode() % 100)
        AppLogger.getInstance().log("MonitorSampling hash $hash")
        AppLogger.getInstance().log("MonitorSampling samplingPercent $samplingPercent")
        // Exclusive check: at 5 percent, hashes 0 to 4 pass, five of 100.
        return hash < samplingPercent
    }

    /**
     * Stays below sessionId and samplingPercent so both are initialised first.
     */
    var sampled: Boolean = computeSampled()

    @JvmStatic
    fun updateSamplingPercent(percent: Int) {
        samplingPercent = if (percent in 0..100) percent else 5
        // sessionId never changes, so only the new percent changes the outcome.
        sampled = computeSampled()
    }
}
