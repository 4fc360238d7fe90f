package unnamed

import kotlinx.coroutines.flow.SharingStarted

// SharedFlow sharingStarted 配置。

/** 停止收集前的宽限期（毫秒） */
private const val STOP_TIMEOUT_MILLIS = 5_000L

/**
 * 标准 SharedFlow sharingStarted 策略。
 *
 * - 订阅者全部消失后等待 [STOP_TIMEOUT_MILLIS] 停止收集
 */
val sharingStarted = SharingStarted.WhileSubscribed(
    stopTimeoutMillis = STOP_TIMEOUT_MILLIS
)
