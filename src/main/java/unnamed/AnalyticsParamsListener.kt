/*
 * Declares three callbacks: an int with a nullable string, media and text item lists with a model,
 * and a float.
 */
package unnamed

import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem
import com.bytedance.ies.nle.editor_jni.NLEModel

interface AnalyticsParamsListener {
    fun onIntStringParam(int: Int, string: String?)

    fun onMediaChanged(videoList: ArrayList<MediaItem>, effects: ArrayList<TextItem>, model: NLEModel)

    fun onFloatParam(duration: Float)
}
