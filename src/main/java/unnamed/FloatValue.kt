/*
 * Wraps a single Float in a data class, giving value-based equality and copy.
 */
package unnamed

data class FloatValue(val value: Float)
