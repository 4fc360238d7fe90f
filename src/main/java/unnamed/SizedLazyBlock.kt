/*
 * Pairs an optional size with a block that produces a BufferTimeOut.
 */
package unnamed

class SizedLazyBlock(val size: Long? = null, val block: () -> BufferTimeOut )
