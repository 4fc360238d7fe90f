/*
 * Wraps a single Long in a data class, giving value-based equality, hashing and copy.
 */
package unnamed

data class LongValue(val value: Long)
