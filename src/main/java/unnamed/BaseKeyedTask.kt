/*
 * Base for keyed tasks: start hands perform to TaskRunner through post, and cancel notifies any
 * TaskListener that the registry finds under the key. The started flag is the shared state. It
 * decides whether cancel runs onCancel and afterCancel.
 */
package unnamed

abstract class BaseKeyedTask(
private val featureKey: String?,
        private val token: TaskRegistry? = null,
) : KeyedTask {

        // Tasks without a key share the key "0".
override fun key() =
        if (featureKey == null) "0" else featureKey

        private var started = false

protected fun setStarted(booleanState: Boolean) {
        started = booleanState
}

protected fun isStarted() = started

protected abstract fun perform()

open fun release() {}

protected abstract fun onCancel()

override fun start() {
        // The flag is set before posting, so a cancel issued while perform is still queued already
        // counts the task as started.
        started = true
        post {
                perform()
        }
}

protected fun post(request: () -> Unit) {
        TaskRunner.execute(Runnable {
                request()
        })
}

// Notifies the registered listener; onCancel only runs when the task has not started.
override fun cancel() {
        featureKey?.let { key ->
                (token?.find(key) as? TaskListener)?.beforeCancel()
        }
        if (started) return
        onCancel()

        featureKey?.let { key ->
                (token?.find(key) as? TaskListener)?.afterCancel()
        }
}
}
