package unnamed

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports the cover screen's cover: the frame on display in the preview, saved as a JPEG under the
 * app's cache, becomes the cover's snapshot. Gives its path, or null when no frame is on display.
 */
class CoverExporter(private val editorContext: IEditorContext) {
    suspend fun export(): String? {
        val bitmap = editorContext.getNleSession().mediaRuntimeApi.currDisplayImage ?: return null
        val file = withContext(Dispatchers.IO) {
            val dir = File(AppContextHolder.getContext().cacheDir, "cover_snapshot").apply { mkdirs() }
            File(dir, "template_cover_${System.currentTimeMillis()}.jpg").also { file ->
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        EditorContextHelper.getNleModel(editorContext).cover?.snapshot = NLEResourceNode().apply {
            resourceFile = file.absolutePath
            resourceType = NLEResType.IMAGE
        }
        return file.absolutePath
    }
}
