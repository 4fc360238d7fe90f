/*
 * Holds one segment id string, exposed only through a getter.
 */
package unnamed

class SegmentKey(
    private val segmentId: String
) {

    fun getSegmentId(): String {
        return segmentId
    }
}
