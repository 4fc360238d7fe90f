/*
 * Routes keyed tasks either to registered listeners or to an executor, and tracks each task while
 * it runs so it can be closed early. dispatch offers a task to every listener first, and runs it
 * on the executor only when no listener reports handling it. During that run the task sits in
 * results under its key, which is where closeAll and closeResult find it. shutdown stops the
 * executor only when the dispatcher was built enabled. Instances come from Builder or create, and
 * both fall back to a DefaultTaskExecutor when no executor is given.
 */
package unnamed

class TaskDispatcher private constructor(
    private var enabled: Boolean,
    var executor: TaskExecutor
) {
    private val listeners: ConfigurableMap<String, TaskListener> = ConfigurableMap()
    private val results: ConfigurableMap<String, KeyedTask> = ConfigurableMap(true)

    fun dispatch(result: KeyedTask) {
        var handled = false
        // Every listener is asked even after one has already handled the task.
        for (listener in listeners.values) {
            if (listener.handle(result)) handled = true
        }

        // A PreparableTask is prepared on the caller's thread, whether or not a listener handled
        // it, before any executor run starts.
        when (result) {
            is PreparableTask -> result.prepare()
        }

        if (!handled) {
            executor.execute(Runnable {
                results[result.key()] = result
                result.run()
                results.remove(result.key())
            })
        }
    }

    fun executeWithCallbacks(result: KeyedTask, onDone: () -> Unit, onError: (Exception) -> Unit) {
        executor.execute(Runnable {
            try {
                result.run()
            } catch (e: Exception) {
                onError(e)
            }
            // onDone also runs after onError, because the catch block does not return.
            onDone()
        })
    }

    fun shutdown() {
        if (enabled) executor.shutdown()
        // Tracked tasks are closed even when the executor is left running.
        closeAll()
    }

    fun closeAll() {
        if (results.isNotEmpty()) {
            for ((_, result) in results) {
                result.close()
            }
        }
        results.clear()
    }

    fun closeResult(key: String) {
        if (results.containsKey(key)) {
            results[key]?.let {
                it.close()
                results.remove(key)
            }
        }
    }

    fun addListener(key: String, listener: TaskListener) {
        listeners[key] = listener
    }

    fun notifyListener(key: String, flag: Boolean) {
        val listener = listeners[key]
        listener?.let {
            it.update(flag)
            // Puts the same listener back under its key after it is updated.
            listeners[key] = it
        }
    }

    fun listenersSnapshot(): MutableMap<String, TaskListener> {
        return listeners.toMutableMap()
    }

    class Builder {
        private var enabled: Boolean = false
        private var executor: TaskExecutor? = null

        fun setEnabled(value: Boolean) { enabled = value }
        fun isEnabled(): Boolean = enabled
        fun getExecutorOrNull(): TaskExecutor? = executor
        fun setExecutor(flags: TaskExecutor?) { executor = flags }

        fun enabled(value: Boolean): Builder { this.enabled = value; return this }
        fun executor(flags: TaskExecutor): Builder { this.executor = flags; return this }

        fun build(): TaskDispatcher {
            val enabledValue = enabled
            val executorValue = executor
            val finalExecutor = executorValue ?: DefaultTaskExecutor()
            return TaskDispatcher(enabledValue, finalExecutor)
        }
    }

    companion object {
        fun create(): TaskDispatcher = Builder().build()
    }
}
