/*
 * Wraps an AtomicReference so that one value can be read, replaced or conditionally swapped across
 * threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class AtomicValue<V>(initialValue: V) {

    private val atomicReference = AtomicReference(initialValue)

    fun getValue() = atomicReference.get()

    fun setValue(newValue: V) {
        atomicReference.set(newValue)
    }

    /**
     * The comparison uses reference identity, not equals.
     */
    fun compareAndSet(expect: V, newValue: V) = atomicReference.compareAndSet(expect, newValue)
}
