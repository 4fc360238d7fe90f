/*
 * Contract for registering a listener on a download segment, with an optional result callback.
 */
package unnamed

interface SegmentListenerHost {
    fun <T : SegmentListener> register(segment: SegmentDownloaderSegment, listener: T?, onResultListener: (T) -> Unit = {})
}
