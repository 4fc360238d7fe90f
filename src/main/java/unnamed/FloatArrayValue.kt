/*
 * Plain holder for a list of floats, with data-class equality.
 */
package unnamed

data class FloatArrayValue(val value: List<Float>)
