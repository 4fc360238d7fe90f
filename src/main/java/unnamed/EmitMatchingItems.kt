/*
 * Emits each item matching predicate with its index; null items emit nothing.
 */
package unnamed

inline fun <DATA> ItemSource<DATA>.emitMatchingItems(
  crossinline predicate: (DATA) -> Boolean
) {
  items.value?.forEachIndexed { index, data ->
    if (predicate(data)) {
      emitMatch(data to index)
    }
  }
}
