package unnamed

import com.ss.ugc.android.editor.core.api.CommitLevel

/**
 * 修改clip的范围使用此事件
 *
 * @property startTime 开始时间
 * @property endTime 结束时间
 */
data class UpdateClipRangeEvent(
    val startTime: Long?,
    val endTime: Long?,
    val commitLevel: CommitLevel = CommitLevel.COMMIT
)
