@file:JvmName("ThreadListenerHolder")

package unnamed

/**
 * Per-thread listener; a thread that never set one reads the shared default.
 */
private val listenerHolder = ThreadLocal<ThreadListener<Thread>>()

// Falls back to the shared default when this thread has no listener of its own
@Suppress("UNCHECKED_CAST")
fun currentListener(): ThreadListener<Thread> =
    listenerHolder.get() ?: (DefaultThreadListener.DEFAULT as ThreadListener<Thread>)

/**
 * Marks this thread as having no listener, overriding the shared default.
 */
fun setNoListener() {
    listenerHolder.set(NoThreadListener.MARKER)
}

/**
 * False only after setNoListener on this thread; the shared default counts as set.
 */
fun isListenerSet() = currentListener() !== NoThreadListener.MARKER
