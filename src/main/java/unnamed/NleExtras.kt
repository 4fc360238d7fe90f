/*
 * Reads and writes string transient extras on NLE segments and models: the video source type, the
 * small-window video path and the canvas width.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ugc.nlerecorder.VideoSourceType

/**
 * 设置视频文件来源类型
 * @param type 视频源类型 camera：相机、media：导入
 */
fun NLESegmentVideo.setVideoSourceType(type: VideoSourceType) {
    if (type == VideoSourceType.CAMERA) {
        this.setTransientExtra("VideoSourceType", "camera")
    } else {
        this.setTransientExtra("VideoSourceType", "media")
    }
}


/**
 * 获取视频文件来源
 * @return 视频源类型
 */
fun NLESegmentVideo.getVideoSourceType(): VideoSourceType {
    // A missing extra becomes empty, so any value other than "camera", including an unset one,
    // reads as MEDIA.
    val type: String = this.getTransientExtra("VideoSourceType") ?: ""
    return if ("camera" == type) {
        VideoSourceType.CAMERA
    } else {
        VideoSourceType.MEDIA
    }
}

/**
 * 获取小窗视频的路径
 */
fun NLEModel.getSmallWindowVideoPath(): String {
    return this.getTransientExtra("small_window_video_path")
}

/**
 * 设置小窗视频路径
 */
fun NLEModel.setSmallWindowVideoPath(path: String) {
    this.setTransientExtra("small_window_video_path", path)
}

/**
 * 设置画布宽度
 */
fun NLEModel.setCanvasWidth(width: Int) {
    // The width is stored as a decimal string, which getCanvasWidth parses back.
    this.setTransientExtra("canvasWidth", width.toString())
}


/**
 * 获取画布宽度
 */

fun NLEModel.getCanvasWidth(): Int {
    // A missing or empty extra yields 720; any other value goes through toInt, which throws on
    // non-numeric text.
    return if (this.getTransientExtra("canvasWidth").isNullOrEmpty()) {
        720
    } else {
        this.getTransientExtra("canvasWidth")?.toInt()!!
    }
}
