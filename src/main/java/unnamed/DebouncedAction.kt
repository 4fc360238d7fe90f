package unnamed

/**
 * 防抖: 每次调用都会重新计时, 100ms 内没有新的调用时才执行 action
 */
class DebouncedAction(@JvmField val action: Runnable) : DebounceBase() {

    override fun reschedule() {
        // Removing the pending post first restarts the 100 ms wait on every call.
        handler.removeCallbacks(action)
        handler.postDelayed(action, 100)
    }
}
