/*
 * Converts a Long to Int for values below Int.MAX_VALUE; for other values, throws
 * IllegalArgumentException naming the source.
 */
package unnamed

internal inline fun Long.toIntChecked(sourceName: String): Int = if (this < Int.MAX_VALUE) {
    toInt()
} else {
    failLongToInt(this, sourceName)
}

internal fun failLongToInt(longValue: Long, name: String): Nothing {
    throw IllegalArgumentException("Long value $longValue of $name doesn't fit into 32-bit integer")
}
