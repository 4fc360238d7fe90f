/*
 * Keeps a dependency graph among tasks: each task holds the set of tasks it waits on and the set
 * waiting on it, both guarded by its own lock. addDependency records a link on both sides. When a
 * task finishes, complete or onError passes a snapshot of its dependents to onDependTaskFinished.
 * That method removes the finished task, and when none remain it reports a recorded failure, hands
 * the task to its holder, or passes completion straight on. Builder links tasks to a preload group
 * and registers them with a tracker.
 */
package unnamed

import java.util.HashSet

/**
 * Task that waits for its dependencies. Once they have all finished it is handed to its
 * holder, or, without a holder, its dependents are notified.
 */
abstract class ChainTask: ExecutableTask {
    /**
     * Exception info if sub-tasks failed.
     */
    private var failure: Exception? = null
    /**
     * Set under the lock together with failure and never cleared, so a later successful dependency
     * does not hide an earlier error.
     */
    private var hasFailure = false

    private val lock = TaskLock()
    private val dependents = HashSet<ChainTask>()
    /**
     * Tasks still awaited; the step that empties this set is what triggers this task.
     */
    private val dependencies = HashSet<ChainTask>()

    /**
     * If given, the task is handed to this holder once all dependencies have finished,
     * instead of notifying the dependents directly.
     */
    open var holder: TaskHolder? = null

    /**
     * Lets subclasses guard their own state with the same lock as the dependency sets.
     */
    protected fun getLockHandle(): TaskLock {
        return lock
    }

    /**
     * Notifies the dependents that this task has finished.
     */
    open fun complete() {
        notifyBehindTasksFinished()
    }

    /**
     * Calls when something was wrong; passes the error on to the dependents.
     */
    open fun onError(crypto: Exception) {
        notifyBehindTasksFinished(crypto)
    }

    /**
     * Runs block inline on the main thread, otherwise posts it through MainHandler instead of
     * running it on the calling thread.
     */
    protected fun runWhenReady(block: () -> Unit) {
        if (MainThreadChecker.isMainThread()) {
            block()
        } else {
            MainHandler.post(Runnable { block() })
        }
    }

    fun addDependency(dependency: ChainTask) {
        if (dependency != this) {
            lock.lock()
            try {
                dependencies.add(dependency)

            } finally {
                lock.unlock()
            }
            // Called after this lock is released, so two tasks' locks are never held at once.
            dependency.addDependent(this)
        }
    }

    fun removeDependency(dependency: ChainTask) {
        if (dependency != this) {
            lock.lock()
            try {
                dependencies.remove(dependency)

            } finally {
                lock.unlock()
            }
            dependency.removeDependent(this)
        }
    }

    private fun addDependent(dependent: ChainTask) {
        if (dependent != this) {
            lock.lock()
            try {
                dependents.add(dependent)

            } finally {
                lock.unlock()
            }
        }
    }

    private fun removeDependent(dependent: ChainTask) {
        if (dependent != this) {
            lock.lock()
            try {
                dependents.remove(dependent)
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Example: with dependencies A and B, A fails with e, so A is removed and e is recorded; B
     * then succeeds, the set empties, and onError(e) runs. A report that arrives when the set is
     * already empty returns early, so the task cannot fire twice.
     */
    private fun onDependTaskFinished(task: ChainTask, crypto: Exception? = null) {
        var allDone = false
        lock.lock()
        try {
            if (dependencies.isEmpty()) {
                return
            }

            dependencies.remove(task)
            allDone = dependencies.isEmpty()

            if (crypto != null) {
                hasFailure = true
                this.failure = crypto
            }
        } finally {
            lock.unlock()
        }

        // Runs outside the lock because onError, execute and notifying dependents reach other
        // tasks and their locks.
        if (allDone) {
            if (hasFailure) {
                onError(failure ?: RuntimeException("unknown error"))
            } else {
                val taskHolder = holder
                if (taskHolder != null) {
                    taskHolder.execute(this)
                } else {
                    notifyBehindTasksFinished()
                }
            }
        }
    }

    /**
     * @param[crypto] notify error info if task failed.
     */
    private fun notifyBehindTasksFinished(crypto: Exception? = null) {
        // Copies the dependents under the lock and calls them outside it, so callbacks can change
        // this set without concurrent modification.
        val dependents = HashSet<ChainTask>()
        lock.lock()
        try {
            if (this.dependents.isEmpty()) {
                return
            }
            dependents.addAll(this.dependents)
        } finally {
            lock.unlock()
        }
        for (task in dependents) {
            task.onDependTaskFinished(this, crypto)
        }
    }

    class Builder(private val holder: TaskHolder) {
        private val tracker = ChainTracker(holder)
        private val preloadGroup = PreloadGroupTask(holder)
        private var last: ChainTask = preloadGroup

        fun getHolder(): TaskHolder {
            return holder
        }

        fun getPreload(): ChainTask {
            return preloadGroup
        }

        /**
         * The first task gets the holder and waits on the preload group, so it starts only after
         * that group finishes.
         */
        fun start(first: ChainTask): Builder {
            first.holder = holder
            first.addDependency(preloadGroup)

            tracker.addFirstTask(first)
            last = first
            return this
        }

        fun then(task: ChainTask): Builder {
            // Makes last wait on task and registers task with the tracker; the preload link is
            // then dropped, leaving task as what last waits on.
            last.addDependency(task)

            tracker.addNextTask(task)

            // disconnect with the preload group.
            last.removeDependency(preloadGroup)
            return this
        }

        fun onSuccess(block: () -> Unit): Builder {
            tracker.setOnSuccess(block)
            return this
        }

        fun onFailure(block: (Exception) -> Unit): Builder {
            tracker.setOnFailure(block)
            return this
        }
    }
}
