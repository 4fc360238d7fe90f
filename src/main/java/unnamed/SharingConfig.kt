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

// The same strategy under the names the view models ask for it by.

val defaultSharingStarted: SharingStarted get() = sharingStarted

fun defaultSharingStarted(): SharingStarted = sharingStarted

object FlowSharing {
    @JvmStatic fun defaultStarted(): SharingStarted = sharingStarted
    @JvmStatic fun getDefaultStarted(): SharingStarted = sharingStarted
    @JvmStatic fun getSharingStarted(): SharingStarted = sharingStarted
}

object FlowSharingDefaults {
    @JvmStatic fun sharingStarted(): SharingStarted = unnamed.sharingStarted
}

object FlowSharingPolicy {
    @JvmStatic val started: SharingStarted get() = sharingStarted
}

object SharingPolicy {
    @JvmStatic fun defaultSharing(): SharingStarted = sharingStarted
    @JvmStatic fun defaultStarted(): SharingStarted = sharingStarted
}

object SharingStartedDefaults {
    @JvmStatic fun getDefault(): SharingStarted = sharingStarted
}
