/*
 * Wraps a ByteTask, forwarding process and setTimeout to it and adding each process call's
 * wall-clock time to an AtomicLong that callers may share.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** Atomically record elapsed time for the delegate call. */
public final class TimingTask implements ByteTask {
  private final ByteTask delegate;
  private final AtomicLong elapsedMillis;

  public TimingTask(ByteTask delegate, AtomicLong elapsedMillis) {
    this.delegate = delegate;
    this.elapsedMillis = elapsedMillis;
  }

  @Override public final byte[] process(byte[] input) throws IOException {
    long start = System.currentTimeMillis();
    byte[] output = delegate.process(input);
    // If the delegate throws, no time is added.
    long elapsed = System.currentTimeMillis() - start;
    elapsedMillis.addAndGet(elapsed);
    return output;
  }

  @Override public final void setTimeout(long duration, TimeUnit unit) {
    delegate.setTimeout(duration, unit);
  }

  /**
   * Release goes to TaskRegistry with this wrapper, not to the delegate.
   */
  @Override public void release() {
    TaskRegistry.onRelease(this);
  }
}
