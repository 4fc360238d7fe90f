package unnamed;

/**
 * Subscriber that keeps the last received value; on error it drops the value and keeps the error.
 *
 * @param <T> the value type
 */
public final class ValueSubscriber<T> extends LatchSubscriber<T> {
  /**
   * Keeps only the latest value and does not count down, so it never releases waiters.
   */
  @Override public void onNext(T value) {
    this.value = value;
  }

  @Override public void onError(Throwable error) {
    value = null;
    this.error = error;
    countDown();
  }
}
