/*
 * Throw helpers for bad buffer position or limit changes, each always throwing
 * IllegalStateException. Returning Nothing lets callers use them where a value is expected, and
 * @PublishedApi lets public inline code call these internal functions.
 */
package unnamed

@PublishedApi
internal fun negativeShiftError(shift: Int): Nothing {
    throw IllegalStateException("Wrong buffer position change: negative shift $shift")
}

@PublishedApi
internal fun limitChangeNotAllowedError(): Nothing {
    throw IllegalStateException("Limit change is now allowed")
}

@PublishedApi
internal fun shiftBeyondSizeError(shift: Int, size: Int): Nothing {
    throw IllegalStateException(
        "Wrong buffer position change: $shift. Position should be moved " +
                "forward only by at most size bytes (size = $size)"
    )
}
