/*
 * Holds one process-wide NLEModel and its media description. setModel replaces both at once, and
 * clear drops both.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import java.io.Serializable

object EditModelHolder {

    var nleModel: NLEModel? = null
        private set
    var mediaInfo: MediaInfo? = null
        private set

    fun setModel(nleModel: NLEModel?, mediaInfo: MediaInfo) {
        this.nleModel = nleModel
        this.mediaInfo = mediaInfo
    }


    // 置空数据
    fun clear() {
        nleModel = null
        mediaInfo = null
    }

    /**
     * Only path can be reassigned; size, type and duration are fixed.
     */
    class MediaInfo(
        var path: String,
        val width: Int,
        val height: Int,
        val isVideo: Boolean = false,
        val duration: Long = 0L
    ) : Serializable {


    }
}
