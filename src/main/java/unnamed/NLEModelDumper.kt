/*
 * Dumps an NLEModel into a new timestamped draft folder for debugging, and reads such a folder
 * back into an editor. exportModelToDir passes a fixed root to exportModelWithJson. That function
 * calls exportDraftFolder to write model.json, stage.json, the optional cover and the optional
 * resources, and then adds the VE text files. With resources requested, the copying and draft.json
 * are done on a background thread using a cloned model, so draft.json can appear after the folder
 * is returned. openEditor and exportDraftJson restore an editor from a folder's draft.json.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

const val TAG = "NLEDebugUtils"

/**
 * Export nlemodel and commited veModel and its resources
 *
 */
fun com.bytedance.ies.nle.editor_jni.NLEModel.exportModelToDir(
    veModel: String?,
    cover: Bitmap? = null,
    withResource: Boolean = false
): File {
    // veJson keeps its empty default here, so ve_model.json is never written through this entry
    // point.
    return exportModelWithJson(veModel, cover, "/sdcard/aweme/drafts", withResource)
}

/**
 * Export nlemodel and commited veModel and its resources
 *
 */
fun com.bytedance.ies.nle.editor_jni.NLEModel.exportModelWithJson(
    veModel: String?,
    cover: Bitmap? = null,
    localPath: String = "/sdcard/aweme/drafts",
    withResource: Boolean = false,
    veJson: String = "",
): File {
    // The folder and its model files exist before the VE texts are written. A failed VE write is
    // only reported through loggerListener, and nothing is reported if that listener is null.
    val dumpFolder = exportDraftFolder(localPath, cover, withResource)
    // Write VE sequence if not blank
    if (!veModel.isNullOrBlank()) {
        try {
            val f = File(dumpFolder, "ve_sequence.json")
            f.writeText(veModel)
        } catch (e: Exception) {
            OpArrayCompanion.loggerListener?.onLog(
                LogLevel.LEVEL_WARNING,
                "dump NLE: write ve sequnece json error! ${e.message}"
            )
        }
    }
    // veJson is a non-null String, so this only tests for blank text, and the default empty value
    // skips the file.
    if (!veJson.isNullOrBlank()) {
        try {
            val f = File(dumpFolder, "ve_model.json")
            f.writeText(veJson)
        } catch (e: Exception) {
            OpArrayCompanion.loggerListener?.onLog(
                LogLevel.LEVEL_WARNING,
                "dump NLE: write ve model json error! ${e.message}"
            )
        }
    }
    return dumpFolder
}

/**
 * Store nlemodel, its stage, optionally its resources and the cover into a new draft folder
 *
 */
fun com.bytedance.ies.nle.editor_jni.NLEModel.exportDraftFolder(
    localPath: String,
    cover: Bitmap? = null,
    withResource: Boolean = false
): File {
    // The folder name has millisecond precision, so two dumps in the same millisecond share a
    // folder and the later files overwrite the earlier ones.
    val timeStr = SimpleDateFormat("MM.dd-HHmmss.SSS", Locale.getDefault()).format(Date())
    val dumpFolder = File(localPath, "draft_" + timeStr)
    if (!dumpFolder.exists()) {
        dumpFolder.mkdirs()
    }
    Log.d("NLEModelUtils", "dump model to: ${dumpFolder.absolutePath}")
    // dump NLEModel Json
    File(dumpFolder, "model.json").apply {
        val str = toJsonString()
        this.writeText(str)
    }
    // Without a stage, only model.json is written and the function returns early, skipping
    // resources and the cover even if they were requested.
    if (this.stage == null) {
        Log.e(TAG, "storeNLEModel error: model.stage is null")
        return dumpFolder
    }
    // Dump NLE Stage Json
    File(dumpFolder, "stage.json").apply {
        val str = stage?.toJsonString() ?: "empty"
        this.writeText(str)
    }
    // Copy Resources
    if (withResource) {
        // Resource paths are rewritten on a deep clone of the stage, so the caller's model keeps
        // its original paths.
        val modelClone = NLEModel.dynamicCast(stage.deepClone())
        val editor = NLEEditor()
        editor.model = modelClone
        editor.commit()
        editor.done()
        // The caller is not joined to this thread, and any exception inside it is only logged.
        thread {
            try {
                val resFolder = File(dumpFolder, "resources/")
                if (!resFolder.exists()) {
                    resFolder.mkdirs()
                }
                // Copy resources
                val resources = editor.allResources
                resources.forEach { res ->
                    val srcFile = File(res.resourceFile)
                    if (res.hasResourceFile() && srcFile.exists()) {
                        var destFile = File(resFolder, srcFile.name)
                        var index = 1
                        // Name collisions get a counter prefix: if a.png is taken, the next try is
                        // 1_a.png, then 2_a.png.
                        while (destFile.exists()) {
                            destFile = File(resFolder, "${index++}_${srcFile.name}")
                        }
                        // The path is pointed into resources/ after a successful copy, so draft.json
                        // refers to the dumped copy. Sources with the same file name get distinct
                        // destinations.
                        Log.d(TAG, "Copy resource: ${srcFile.absolutePath}")
                        // With SKIP, a failed copy does not return false, so the exists check
                        // catches a destination that was never written.
                        if (!srcFile.copyRecursively(destFile, false) { file, e -> OnErrorAction.SKIP } || !destFile.exists()) {
                            Log.e(TAG, "Copy resource failed: ${srcFile.absolutePath}")
                        } else {
                            res.resourceFile = destFile.absolutePath
                        }
                    } else {
                        Log.w(TAG, "Resource not found: ${srcFile.absolutePath}")
                    }
                }
                // The rewritten paths are committed before store, following the same commit, done,
                // trim sequence that openEditor uses.
                editor.commit()
                editor.done()
                editor.trim(0, 0)
                // generate draft_json
                val draftJson = editor.store()
                File(dumpFolder, "draft.json").apply {
                    this.writeText(draftJson)
                }
            } catch (e: Exception) {
                Log.e("NLEDebugUtil", "write draft.json failed", e)
            }
        }
    }
    // Store cover if not null
    if (cover != null) {
        try {
            val f = File(dumpFolder, "draft_cover.png")
            val baos = ByteArrayOutputStream()
            // A failed PNG encode or write is only logged and does not stop the folder from being
            // returned.
            cover.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val coverData: ByteArray = baos.toByteArray()
            f.writeBytes(coverData)
        } catch (e: Exception) {
            Log.e("NLEDebugUtil", "write cover failed", e)
        }
    }
    return dumpFolder
}

/**
 * Create new NLEEditor with NLEModel from json file
 */
fun openEditor(folderPath: String): NLEEditor? {
    val folderFile = File(folderPath)
    // Null is returned only when the folder is missing, and a folder without draft.json makes
    // readText throw.
    if (!folderFile.exists()) {
        return null
    }

    val editor = NLEEditor()
    val drfatFile = File(folderFile, "draft.json")
    editor.restore(drfatFile.readText())
    editor.commit()
    editor.done()
    editor.trim(0, 0)
    return editor
}

fun exportDraftJson(folderPath: String): String? {
    val editor = openEditor(folderPath)
    return editor?.store()
}
