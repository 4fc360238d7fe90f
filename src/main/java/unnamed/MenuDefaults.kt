/*
 * Returns shared defaults: one zero-capacity ByteBuffer and one AnchorIndex(0), the same instances
 * on every call.
 */
package unnamed

import java.nio.ByteBuffer

private val emptyByteBuffer: ByteBuffer = ByteBuffer.allocate(0)

private val zeroAnchorIndex = AnchorIndex(0)

fun emptyBuffer(): ByteBuffer = emptyByteBuffer

fun defaultAnchorIndex() = zeroAnchorIndex
