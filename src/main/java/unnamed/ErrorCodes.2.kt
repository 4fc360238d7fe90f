package unnamed

/**
 *   VE SDKTools 模块错误码
 */
object ErrorCodes {

    /**
     * Bases sit 10000 apart: transition 10001, editor 20001, prefetch 30001.
     */
    const val EDITOR_CODE_BASE = 20001 // 编辑器错误码

    const val TRANSITION_CODE_BASE = 10001 // 转场相关错误码

    const val PREFETCH_CODE_BASE = 30001 // 预拉取相关错误码
}
