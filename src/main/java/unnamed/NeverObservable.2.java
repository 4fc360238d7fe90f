/*
 * Shared observable that on subscription only signals onSubscribe and never emits items,
 * completion or errors.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverObservable extends BaseObservable<Object> {

  public static final BaseObservable<Object> INSTANCE = new NeverObservable();

  private NeverObservable() {}

  @Override
  protected void subscribeActual(EventObserver<? super Object> observer) {
    observer.onSubscribe(EmptyDisposable.NEVER);
  }
}
