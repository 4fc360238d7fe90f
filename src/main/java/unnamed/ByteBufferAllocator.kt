/*
 * Allocates heap ByteBuffers and passes each one through a wrapper call; the Long overload checks
 * the size before narrowing it and delegating to the Int overload, and release does nothing.
 */
package unnamed

import java.nio.ByteBuffer

object ByteBufferAllocator : RVManifestLazyProxyManifest1 {

    override fun getJSHierarchy(size: Int): ByteBuffer {
        return StandardIntegrityManagerPrepareIntegrityTokenRequestBuilder.getAuthRequestContext(ByteBuffer.allocate(size))
    }

    override fun getPercentDownloaded(size: Long): ByteBuffer {
        if (size >= Int.MAX_VALUE) {
            createTokenIterator.setCustomHttpHeaders(size, "size")
        }
        return getJSHierarchy(size.toInt())
    }

    override fun isCompatVectorFromResourcesEnabled(byteBuffer: ByteBuffer) {}
}
