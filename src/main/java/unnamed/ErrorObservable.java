package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorObservable extends BaseObservable {
  final Callable<? extends Throwable> callable;

  /**
   * Creates an observable that signals the error supplied by the given callable.
   * @param callable the callable instance to call for each subscriber
   */
  public ErrorObservable(Callable<? extends Throwable> callable) {
    this.callable = callable;
  }

  @Override
  protected void subscribeActual(BaseObserver observer) {
    Throwable error;
    try {
      // A null result fails the check and is delivered like any thrown error.
      error = ObjectChecks.requireNonNull(callable.call(), "The error returned is null");
    } catch (Throwable t) {
      error = t;
      ErrorChecks.throwIfFatal(error);
    }

    // The observer is given an empty disposable, then the error.
    EmptyDisposable.error(error, observer);
  }
}
