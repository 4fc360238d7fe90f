/*
 * Wraps one Int in a data class, giving value-based equality, hashCode and copy.
 */
package unnamed

data class IntValue(val value: Int)
