/*
 * Runs a block with an instance acquired from an InstancePool, releasing it in finally so that it
 * is released even when the block throws.
 */
package unnamed

public inline fun <T, R> InstancePool<T>.useInstance(block: (T) -> R): R {
    val instance = acquire()
    try {
        return block(instance)
    } finally {
        release(instance)
    }
}

@Deprecated("Use useInstance instead", ReplaceWith("useInstance(block)"))
public inline fun <T, R> InstancePool<T>.use(block: (T) -> R): R {
    val instance = acquire()
    try {
        return block(instance)
    } finally {
        release(instance)
    }
}
