/*
 * Holds one process-wide boolean, initially false, that is read and set atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object SharedFlag {
    val state = AtomicBoolean(false) // 使用AtomicBoolean保证线程安全
}
