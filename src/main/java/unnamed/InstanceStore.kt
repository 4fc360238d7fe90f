package unnamed

/**
 * Holds instances keyed by [InstanceKey].
 */
interface InstanceStore {
  /**
   * Returns the instance for [key] and removes it.
   *
   * @throws IllegalStateException when no instance is stored for [key].
   */
  fun <T> take(key: InstanceKey<T>): T {
    // get throws before remove runs, so a missing key leaves the store unchanged.
    val value = get(key)
    remove(key)
    return value
  }

  fun contains(key: InstanceKey<*>): Boolean

  fun <T> getOrNull(key: InstanceKey<T>): T?

  fun <T> put(key: InstanceKey<T>, value: T)

  fun <T> remove(key: InstanceKey<T>)

  /**
   * Returns the instance for [key].
   *
   * @throws IllegalStateException when no instance is stored for [key].
   */
  fun <T> get(key: InstanceKey<T>): T =
    getOrNull(key) ?: throw IllegalStateException("No instance for key $key")

  fun <T> getOrElse(key: InstanceKey<T>, defaultValue: () -> T): T

  fun keys(): List<InstanceKey<*>>

  /**
   * Returns the instance for [key], or null when none is stored, and removes it.
   */
  fun <T> takeOrNull(key: InstanceKey<T>): T? {
    // remove runs even when nothing is found; a stored null is removed and returned just like a
    // missing key.
    val value = getOrNull(key)
    remove(key)
    return value
  }
}
