package unnamed

/**
 * Convert a value to a [ValueHolder], an empty one for null.
 */
inline fun <T> T?.toValueHolder(): ValueHolder<T> = if (this == null) {
    // Only null maps to empty; every other value is wrapped as is.
    ValueHolder.empty()
} else {
    ValueHolder(this)
}
