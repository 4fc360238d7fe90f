/*
 * Wraps a stream in a StreamMediaOutput fed by AppPrivacy's watermark source.
 */
package unnamed

import java.io.OutputStream

object MediaOutputFactory {
    @JvmStatic
    fun createWatermark(stream: OutputStream): MediaOutput {
        return StreamMediaOutput(AppPrivacy.instance.getWatermarkSource(), stream)
    }
}
