package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Base observer that keeps the upstream resource so that it can be cancelled.
 *
 * @param <T> the value type
 */
public abstract class TEAudioHwEncoderAudioData<T> implements CustomTabsClient25<T> {
  private DisposableResource s;

  @Override
  public final void onSubscribe(DisposableResource s) {
    // Stores the upstream and calls onStart only when validation accepts it.
    if (SubscriptionValidator.validate(this.s, s, getClass())) {
      this.s = s;
      onStart();
    }
  }

  /**
   * Cancels the current upstream's connection.
   */
  protected final void cancel() {
      // Reads the old upstream before storing DISPOSED, so that one is disposed and later calls
      // see DISPOSED.
      DisposableResource s = this.s;
    this.s = DisposableHelper.DISPOSED;
    s.dispose();
  }

  /**
   * Called once the upstream has been set; subclasses may override it.
   */
  protected void onStart() {

  }
}
