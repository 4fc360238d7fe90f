/*
 * A MutableList backed by an ArrayList, wrapped with Collections.synchronizedList only when
 * useConcurrency is true.
 */
package unnamed

import java.util.Collections

class OptionallySynchronizedList<V>(
    useConcurrency: Boolean = false,
) : MutableList<V> by (if (useConcurrency) Collections.synchronizedList(ArrayList<V>()) else ArrayList<V>())
