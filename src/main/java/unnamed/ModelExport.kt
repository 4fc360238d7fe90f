/*
 * Exports an NLE model to a file by gathering the session id, extra info and current display frame
 * from the session and passing them to ModelExporter.exportModelWithJson.
 */
package unnamed

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEModel
import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun exportModel(nleModel: NLEModel, session: INLEMediaSession, exportDir: String = "/sdcard/aweme/drafts", hasAudio: Boolean = false): File {
    val playerApi = session.playerApi
    val sessionId: String
    val extraInfo: String

    // A player API that doesn't implement PlayerInfoProvider gets empty strings for both values
    // instead of failing.
    if (playerApi is PlayerInfoProvider) {
        sessionId = playerApi.sessionId
        extraInfo = playerApi.extraInfo
    } else {
        sessionId = ""
        extraInfo = ""
    }
    
    // Frame currently on screen, or null when it can't be read.
    val coverFrame: Bitmap? = runCatching { session.mediaRuntimeApi.currDisplayImage }.getOrNull()

    return ModelExporter.exportModelWithJson(nleModel, sessionId, coverFrame, exportDir, hasAudio, extraInfo)
}
