package unnamed

import java.nio.ByteBuffer

/**
 * New code should use read { } instead, as the deprecation message states.
 */
@Deprecated(message = "Use read { } instead.")
public interface ByteBufferSession {
  /** Moves the session forward by [count] bytes. */
  public fun advance(count: Int)

  /** Returns a buffer starting at [offset] with at least [length] bytes. */
  public fun buffer(offset: Int, length: Int): ByteBuffer
}
