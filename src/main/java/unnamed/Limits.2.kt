/*
 * Shared top-level limits for an item count and a buffer size.
 */
package unnamed

const val MAX_ITEMS = 1000
const val BUFFER_SIZE = 4096
