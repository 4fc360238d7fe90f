/*
 * Range of items given by start and count; compareRange orders ranges by end position, and a range
 * equal to emptyMediaRange compares greater.
 */
package unnamed

data class MediaRange(val startPosition: Int, val totalCount: Int) {

    val endPosition: Int get() = startPosition + totalCount

    infix fun compareRange(type: MediaRange): Int {
        if (this == emptyMediaRange) return 1
        if (type == emptyMediaRange) return -1
        return endPosition - type.endPosition
    }

}
