/*
 * Returns one shared object to every caller, for use as a common monitor.
 */
@file:JvmName("SharedLock")

package unnamed

private val lock = Any()

fun getLock(): Any = lock
