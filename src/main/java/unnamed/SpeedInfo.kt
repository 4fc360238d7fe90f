/*
 * Mutable holder for playback speed settings, with default speeds of 1 and the two known mode
 * values as constants.
 */
package unnamed

import android.graphics.PointF

data class SpeedInfo(
        var normalSpeed: Float = 1f,
        var resourceId: String = "",
        var mode: Int = 0,
        var name: String = "",
        var aveSpeed: Float = 1f,
        var curveSpeed: List<PointF>? = null
) {
    companion object {
        const val MODE_ZERO = 0
        const val MODE_ONE = 1
    }
}
