package unnamed

/**
 * Base implementation of a [Values]. Loading and storing the values is left
 * to subclasses.
 *
 * Value lists are sorted using the optional [Values.getOrderingKey],
 * if one is provided, otherwise the given order is kept.
 */
public abstract class SortedValuesStore<K, V> : Values<K, V> {

  final override fun putValues(key: K, values: List<V>?) {
    val existingValuesFunc = getOrderingKey()
    val sortedValues = when {
      // A null list stays null. sortedWith is stable and returns a new list, so values with equal
      // keys keep their given order.
      existingValuesFunc != null -> values?.sortedWith(KeyComparator(existingValuesFunc))
      else -> values
    }

    storeValues(key, sortedValues)
    // Callbacks receive the same sorted list that was stored.
    ValuesCallbacks.onValuesPut(this, key, sortedValues)
  }

  final override fun getValues(key: K): Single<OptionalValue<List<V>>> {
    // loadValues runs when getValues is called, not on subscription, since Single.just takes a
    // ready value.
    return Single.just(OptionalValues.toOptional(loadValues(key)))
  }

  final override fun allEntries(): Single<List<Pair<K, List<V>>>> {
    return Single.just(loadAllEntries())
  }

  final override fun flush() {
    flushValues()
  }

  /**
   * Load values corresponding to the given key.
   *
   * @param key The key with which the values are associated.
   * @return A list of values associated with the key.
   */
  protected abstract fun loadValues(key: K): List<V>

  /**
   * Store values with the given key.
   *
   * @param key The key with which new values are to be associated.
   * @param values The values that need to be saved in the store.
   */
  protected abstract fun storeValues(key: K, values: List<V>?)

  /**
   * Flush any unsaved values.
   */
  protected abstract fun flushValues()

  /**
   * Get all values from the store.
   *
   * @return The list of key-values pairs representing all entries.
   */
  protected abstract fun loadAllEntries(): List<Pair<K, List<V>>>

  /**
   * A custom comparator that orders values based on a provided ordering key.
   */
  class KeyComparator<T>(private val orderingKey: (T) -> Comparable<*>) : Comparator<T> {

    override fun compare(value1: T, value2: T): Int {
      val key1 = orderingKey(value1)
      val key2 = orderingKey(value2)
      // A null key sorts first. Keys 3 and 1 give a positive result, so value1 goes after value2.
      return compareValues(key1, key2)
    }
  }
}
