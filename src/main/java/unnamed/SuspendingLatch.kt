package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class SuspendingLatch {
  @Volatile
  private var suspension: Any? = null

  /**
   * Await this latch to be [released][release].
   */
  suspend fun await(test: () -> Boolean) {
    if (tryAcquire(test)) {
      return
    }

    // Not acquired: complete whatever job is currently pending.
    release()
  }

  /**
   * Release this latch.
   */
  fun release() {
    // getAndSet empties the slot atomically, so each stored job is completed by at most one
    // release; with nothing stored this is a no-op.
    val job = suspensionUpdater.getAndSet(this, null) as CompletableJob?
    job?.complete()
  }

  /**
   * Release this latch, handling the case where the [cause] [Throwable] is
   * not null.
   */
  fun release(cause: Throwable?) {
    // With no stored job, the cause is dropped.
    val job = suspensionUpdater.getAndSet(this, null) as CompletableJob? ?: return
    if (cause != null) {
      job.completeExceptionally(cause)
    } else {
      job.complete()
    }
  }

  /**
   * Attempt to acquire this latch, returns true and suspends until [released][release].
   */
  private suspend fun tryAcquire(test: () -> Boolean): Boolean {
    val job = Job()
    // The && short-circuits: test runs only after this call has stored its job, and a false result
    // leaves that job stored until release clears it.
    val acquired = suspensionUpdater.compareAndSet(this, null, job) && test()
    if (acquired) {
      job.join()
    }
    return acquired
  }

  private companion object {
    /**
     * Field updaters require the named field to be volatile, as suspension is.
     */
    private val suspensionUpdater = AtomicReferenceFieldUpdater.newUpdater(
      SuspendingLatch::class.java,
      Any::class.java,
      "suspension",
    )
  }
}
