/*
 * Attaches or detaches AI matting on a track slot, then commits the change at the caller's commit
 * level. applyAIMatting builds a matting segment that spans the whole video and gives it a working
 * directory. The companion object derives that directory from the MD5 hex of the resource path, so
 * the same path always maps to the same directory under the app's files directory.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

@Suppress("unused")
class AIMattingServiceImpl(editorState: EditorState) :
    BaseEditorService(editorState,), AIMattingService {

    override fun applyAIMatting(trackSlot: NLETrackSlot, level: CommitLevel?) {
        // The resource file is force-unwrapped further down, so a slot whose resource has no file
        // throws a NullPointerException before anything is committed.
        val res = trackSlot.mainSegment.resource.resourceFile
        val aiMattingSegment = NLESegmentAIMatting().apply {
            aiMattingCilpStart = 0
            // The clip runs from 0 to the full resource duration, so the whole video is matted
            // rather than a trimmed range.
            aiMattingCilpEnd = NLESegmentVideo.dynamicCast(trackSlot.mainSegment).resource.duration
            archerStrategy = -1
            workSpace = getAiMattingPath(getEditorContext().activity as Context, res!!)
        }
        val algorithmMatting = NLEAIMatting().apply {
            segment = aiMattingSegment
        }
        EditorLogger.log("applyAIMatting: aiMattingSegment:${algorithmMatting.segment}")
        val nleMatting = algorithmMatting
        trackSlot.aiMatting = nleMatting
        commit(level,)
    }

    override fun removeAIMatting(trackSlot: NLETrackSlot, level: CommitLevel?) {
        trackSlot.aiMatting = null
        commit(level,)
    }

    companion object {
        const val AI_MATTING_DIR = "/CKEditor/AIMatting"

        /**
         * Hashes the UTF-8 bytes of the string and returns a lowercase hex string that is always
         * 32 characters long.
         */
        fun md5(string: String): String {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(string.toByteArray())
            val bi = BigInteger(1, digest)
            var hash = bi.toString(16)
            // BigInteger drops leading zeros: a digest whose first byte is 0x0a prints as 31 hex
            // characters, so one "0" is prepended to restore the width.
            while (hash.length < 32) {
                hash = "0$hash"
            }
            return hash
        }

        // Each resource gets its own workspace directory, named by the MD5 of its path.
        fun getAiMattingPath(context: Context, path: String): String {
            // Even though the child path starts with a slash, it resolves beneath filesDir; mkdirs
            // also creates the intermediate CKEditor folder.
            val dir = File(context.filesDir, AI_MATTING_DIR)
            val file = File(dir, md5(path))
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath
        }
    }
}
