package unnamed

/**
 * Subclasses must implement onStart and onStop. By default canHandle is true and status text is
 * null.
 */
abstract class HeartBeatListener {
    /**
     * 是否操作逻辑
     */
    open fun canHandle(): Boolean {
        return true
    }

    open fun getStatusText(status: Int): String? {
        return null
    }

    /**
     * 开始逻辑
     *
     * @param textStatus 文案
     */
    abstract fun onStart(textStatus: Int)

    open fun onIndexChanged(drawerId: Int) {}

    /**
     * 结束逻辑
     *
     * @param status 状态
     */
    abstract fun onStop(status: Int)
}
