/*
 * Logs the zoom capabilities and zoom changes the recorder reports, under the VideoCapture tag,
 * without acting on either. It also reports smooth zoom as not wanted.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import com.belritec.util.Log
import com.ss.android.dalrivio.VERecorder

class CameraZoomListener internal constructor() : VERecorder.VECameraZoomListener {
    override fun onZoomSupport(
        cameraType: Int,
        supportZoom: Boolean,
        smoothZoom: Boolean,
        maxZoom: Float,
        zoomRatios: List<Int>
    ) {
        // Only logs what the camera supports, including the maximum zoom and the ratio list.
        // Nothing is stored for later zoom requests.
        Log.d("VideoCapture", "onZoomSupport: " +
                "cameraType: $cameraType " +
                "supportZoom: $supportZoom " +
                "supportSmooth:$smoothZoom " +
                "maxZoom:$maxZoom " +
                "ratios:$zoomRatios"
        )
    }

    override fun onChange(cameraType: Int, value: Float, smoothZoomStopped: Boolean) {
        Log.d("VideoCapture", "onChange:  + cameraType:$cameraType zoomValue:$value stopped:$smoothZoomStopped")
    }

    /**
     * Always false, whatever the camera reports as supported.
     */
    override fun enableSmooth(): Boolean = false
}
