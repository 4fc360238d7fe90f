package unnamed

/**
 * 关键帧的基础信息
 */
data class KeyframeInfo(
    val slotId: Int,
    val trackId: Int,
    val filterType: String
)
