/*
 * Wraps a URI as a segment source. Its segment type is derived from the path, and its data is read
 * from the URL stream.
 */
package unnamed

import java.net.URI
import java.net.URL

class UriSegmentSource(
    val uri: URI,
    override val segment: SegmentType = SegmentType.fromPath(uri.path),
    override val length: Long? = null
) : SegmentSource.BaseSegmentSource() {
    constructor(url: URL, segment: SegmentType = SegmentType.fromPath(url.path)) : this(url.toURI(), segment, null)

    override fun openChannel(): DataChannel {
        // Each call opens a new stream.
        return uri.toURL().openStream().toDataChannel(pool = BufferPools.getDefaultPool())
    }
}
