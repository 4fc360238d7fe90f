/*
 * Receives Item values, then completion or an error, and exposes disposal state and cancellation.
 */
package unnamed;

public interface Emitter {
  void onComplete();

  void onNext(Item value);

  void onError(Throwable t);

  boolean tryOnError(Throwable t);

  boolean isDisposed();

  void setCancellable(Cancellable cancellable);
}
