/*
 * A weak reference that also holds a key, so whoever drains the queue can tell which entry's
 * referent was collected.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class KeyedWeakReference<K, V>(
    val key: K,
    referent: V,
    queue: ReferenceQueue<V>,
) : WeakReference<V>(referent, queue)
