/*
 * Receives export setting choices. Resolution and fps picks each come with a String callback,
 * while onParamSet passes other settings by key.
 */
package unnamed

import com.ss.ugc.android.editor.base.controller.FPS
import com.ss.ugc.android.editor.base.controller.RESOLUTION

interface ExportParamCallback {
    // 选择分辨率
    fun onResolutionChanged(resolution: RESOLUTION,callback: (String)->Unit)

    // 选择 fps
    fun onFpsChanged(fps: FPS,callback: (String)->Unit)

    fun onParamSet(key: String, value: ExportParamValue)
}
