/*
 * Holds a video's metadata and, on construction, copies each field into a string-keyed map under
 * the companion key constants, scaling bitrate and adding a width-by-height size string; callers
 * read that map through a copy or take four fields as an array.
 */
package unnamed

data class VideoMetaDataInfo(
    val path: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val rotation: Int = 0,
    val duration: Int = 4000,
    val bitrate: Int = 0,
    val fps: Int = 0,
    val codecId: Int = 0,
    // 原始视频长度
    val videoDuration: Int = 0,
    val codecInfo: String = "unknown"
) {
    companion object {
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val DURATION = "duration"
        const val BITRATE = "bitrate"
        const val FPS = "fps"
        const val PATH = "path"
        const val ROTATION = "rotation"
        const val CODEC = "codec"

        // 视频原始长度
        const val VIDEO_DURATION = "video_duration"
        const val VIDEO_SIZE = "video_size"
        const val CODEC_INFO = "codec_info"
    }

    /**
     * Filled only in init; as a body property it plays no part in equals or hashCode.
     */
    private val metaDataMap = hashMapOf<String, Any>()

    val map: HashMap<String, Any>
        get() = HashMap(metaDataMap)


    /**
     * Order is fixed: duration, width, height, rotation.
     */
    val intArray: IntArray
        get() = intArrayOf(duration, width, height, rotation)

    init {
        metaDataMap[PATH] = path
        metaDataMap[WIDTH] = width
        metaDataMap[HEIGHT] = height
        metaDataMap[ROTATION] = rotation
        metaDataMap[DURATION] = duration
        // Example: a bitrate of 2500 is stored as 2500000.
        metaDataMap[BITRATE] = bitrate * 1000
        metaDataMap[FPS] = fps
        metaDataMap[CODEC] = codecId
        metaDataMap[VIDEO_DURATION] = videoDuration
        metaDataMap[CODEC_INFO] = codecInfo
        // Example: width 1920 and height 1080 give "1920x1080".
        val videoSize = "$width" + "x" + height
        metaDataMap[VIDEO_SIZE] = videoSize
    }
}
