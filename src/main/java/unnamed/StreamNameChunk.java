/*
 * A lazily created, single-thread scheduled executor shared through `getInstance`. The nested
 * `Holder` is only initialised on first access, and class initialisation makes that creation
 * thread-safe.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

final class StreamNameChunk extends ScheduledThreadPoolExecutor {
  static StreamNameChunk getInstance() {
    return StreamNameChunk.Holder.INSTANCE;
  }

  private StreamNameChunk() {
    // `DiscardPolicy` silently drops tasks the executor rejects, such as those submitted after
    // shutdown.
    super(1, new ThreadPoolExecutor.DiscardPolicy());
  }

  static final class Holder {
    private static final StreamNameChunk INSTANCE = new StreamNameChunk();

    private Holder() {}
  }
}
