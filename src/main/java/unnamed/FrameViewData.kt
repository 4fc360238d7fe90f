package unnamed

/**
 * 帧视图参数
 *
 * [PX_MS] 像素与毫秒的比例
 *
 * [frameWidth] 单帧像素宽度
 */

data class FrameViewData (
    val PX_MS: Float,
    val frameWidth: Int,
)
