package unnamed

import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings

/**
 * Stand-in for the video template SDK's missing ExportController (outside code, not served by any
 * registry): exports (compiles) a model to a video file through the native exporter, which is not
 * shipped. This plain stand-in exports nothing: every compile reports an error.
 */
class ExportController private constructor(val outputDir: String, private val editor: NLEEditor) {
    private var dataSource: NLEModel? = null

    val exporterApi = ExporterApi()

    fun setDataSource(model: NLEModel) {
        dataSource = model
    }

    class ExporterApi {
        fun compile(outputPath: String, settings: NLEVideoEncodeSettings, listener: INLEListenerCompile) {
            listener.onCompileError(-1, 0, 0f, "video exporter not available")
        }

        fun cancelCompile() {
        }
    }

    companion object {
        fun create(outputDir: String, config: Any?, editor: NLEEditor) = ExportController(outputDir, editor)
    }
}
