package unnamed

/**
 * 轨道面板时间状态
 *
 * @property maxTime 整体时间
 * @property maxMainTrackTime 主轨道时间
 */
data class TrackPanelTimeState(
    val maxTime: Long = 0L,
    val maxMainTrackTime: Long = 0L
)
