/*
 * Holds shared numeric defaults; DEFAULT_OFFSET is private to this file.
 */
package unnamed

const val DEFAULT_FLAGS = 5
private const val DEFAULT_OFFSET = 0L
