/*
 * Ties the camera preview to the recorder's lifecycle callbacks. On native init the recorder goes
 * to the view model's setPreview and the composer mode is set. Info type 1000 starts the preview
 * on the view model's cameraCapture, and 1001 stops it. Errors and hard-encoder init are ignored.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import com.belritec.util.Log
import com.ss.android.dalrivio.VEListener
import com.ss.android.dalrivio.VERecorder
import com.ss.android.dalrivio.camera.ICameraPreview

class RecorderStateListener internal constructor(
    private val recorder: VERecorder,
    private val model: VideoCaptureViewModel
) : VEListener.VERecorderStateExtListener {

    override fun onHardEncoderInit(enabled: Boolean) {}

    override fun onInfo(type: Int, code: Int, message: String) {
        when (type) {
            // recorder created
            1000 -> {
                Log.d("VideoCapture", "onInfo  create------------")
                // The nullable cast lets a null cameraCapture reach the recorder as a null
                // preview.
                recorder.startCameraPreview(model.cameraCapture as ICameraPreview?)
            }
            // recorder destroyed
            1001 -> {
                // Does nothing when cameraCapture is null.
                model.cameraCapture?.stopPreview()
                Log.d("VideoCapture", "onInfo  destroyed------------")
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {}

    override fun onNativeInit(code: Int, message: String) {
        Log.d("VideoCapture", "onNativeInit...ret:$code  msg:$message")
        (model::setPreview)(recorder)
        recorder.setComposerMode(1, 0)
    }
}
