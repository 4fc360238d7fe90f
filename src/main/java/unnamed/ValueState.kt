/*
 * Holds a current value that can be checked against start and end specs and rebuilt with another
 * value.
 */
package unnamed

interface ValueState<T> {
    fun currentValue(): T
    fun matchesEnd(endSpec: ValueSpec<T>): Boolean
    fun matchesStart(startSpec: ValueSpec<*>): Boolean
    fun <V : Any> withValue(value: V): ValueState<V>
    fun specWithTime(): Pair<ValueSpec<*>, Long>
}
