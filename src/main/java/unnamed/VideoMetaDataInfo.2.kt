package unnamed

/**
 * @param path 视频路径
 * @param width 原始视频的宽度
 * @param height 原始视频的高度
 * @param rotation 旋转角度
 * @param duration 原始视频的时长
 * @param longitude 拍摄视频的经度
 * @param latitude 拍摄视频的纬度
 * @param bitrate 码率
 * @param fps 帧率
 * @param codecId 解码器
 * @param videoDuration 视频时长
 * @param codecInfo 解码器信息
 *
 * 视频元数据信息
 */
data class VideoMetaDataInfo(
    val path: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val rotation: Int = 0,
    val duration: Int = 4000,
    val longitude: Int = 0,
    val latitude: Int = 0,
    val bitrate: Int = 0,
    val fps: Int = 0,
    val codecId: Int = 0,
    val videoDuration: Int = 0,
    val codecInfo: String = "unknown",
) {
    /**
     * Holds the values under the companion keys. It is filled once in init from the constructor
     * values, so copy() builds a fresh map. As a body property it is not part of equals or
     * hashCode.
     */
    private val metaMap = HashMap<String, Any>()

    init {
        metaMap[PATH] = path
        metaMap[WIDTH] = width
        metaMap[HEIGHT] = height
        metaMap[ROTATION] = rotation
        metaMap[DURATION] = duration
        metaMap[LONGITUDE] = longitude
        metaMap[LATITUDE] = latitude
        // Stored multiplied by 1000, e.g. 2500 becomes 2500000; the bitrate field itself keeps the
        // unscaled value.
        metaMap[BITRATE] = bitrate * 1000
        metaMap[FPS] = fps
        metaMap[CODEC] = codecId
        metaMap[VIDEO_DURATION] = videoDuration
        metaMap[CODEC_INFO] = codecInfo
        // Derived size string, e.g. width 1920 and height 1080 give "1920x1080".
        metaMap[VIDEO_SIZE] = "${width}x$height"
    }

    fun toIntArray(): IntArray {
        // Order is fixed: duration, width, height, rotation.
        return intArrayOf(duration, width, height, rotation)
    }

    /**
     * Returns a shallow copy, so callers cannot change the internal map.
     */
    fun toMap() = HashMap(metaMap)

    companion object {
        const val DURATION: String = "duration"
        const val WIDTH: String = "width"
        const val HEIGHT: String = "height"
        const val ROTATION: String = "rotation"
        const val LONGITUDE: String = "longitude"
        const val LATITUDE: String = "latitude"
        const val BITRATE: String = "bitrate"
        const val FPS: String = "fps"
        const val VIDEO_SIZE: String = "video_size"
        const val PATH: String = "path"
        const val VIDEO_DURATION: String = "video_duration"
        const val CODEC = "codec"
        const val CODEC_INFO = "codec_info"
    }
}
