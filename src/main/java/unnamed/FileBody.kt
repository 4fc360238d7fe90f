/*
 * Exposes a file as a readable outgoing body whose content type defaults to one derived from the
 * file and whose length is the file's size.
 */
package unnamed

import java.io.File

class FileBody(
    val file: File,
    private val segment: ContentType
    = ContentType.fromFile(file)) : OutgoingBody.ReadableBody() {

    override fun getContentType(): ContentType {
        return segment
    }

    override fun getContentLength(): Long? {
        return file.length()
    }

    override fun openChannel(): ReadChannel {
        return file.openReadChannel()
    }

    override fun openRangeChannel(range: LongRange): ReadChannel {
        return file.openReadChannel(
            range.start, range.last)
    }
}
