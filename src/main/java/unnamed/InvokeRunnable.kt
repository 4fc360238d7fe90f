package unnamed

/**
 * [Runnable] that invokes [action].
 */
class InvokeRunnable(private val action: () -> Any) : Runnable {
    /**
     * The value returned by action is dropped.
     */
    override fun run() {
        action()
    }
}
