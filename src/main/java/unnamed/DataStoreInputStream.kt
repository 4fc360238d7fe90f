/*
 * Wraps an input stream so that closing it also marks the pipeline call's response as complete.
 */
package unnamed

import java.io.InputStream

class DataStoreInputStream(
  private val stream: InputStream,
  private val storeDefault: PipelineScope<ResponseContainer, ClientCall>
) : InputStream() {

  override fun read(): Int {
    return stream.read()
  }

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    return stream.read(b, off, len)
  }

  override fun available(): Int {
    return stream.available()
  }

  /**
   * The wrapped stream is released first, and only then is the response completed.
   */
  override fun close() {
    super.close()
    stream.close()
    storeDefault.context.response.complete()
  }
}
