/*
 * A predicate deciding whether a SegmentDownloaderSegment is accepted; implementations supply
 * accept.
 */
package unnamed

interface SegmentFilter {
    fun accept(segment: SegmentDownloaderSegment): Boolean
}
