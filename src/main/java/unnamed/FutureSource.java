/*
 * Delivers the single result of a Future to an observer, blocking the subscribing thread in get.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * Wait for and relay the completion of a Future.
 */
public final class FutureSource<T> extends BaseObservable<T> {
    final Future<? extends T> future;
    final long timeout;
    final java.util.concurrent.TimeUnit unit;
    public FutureSource(Future<? extends T> future, long timeout, java.util.concurrent.TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        ScalarResultDisposable dd = new ScalarResultDisposable<T>(observer);
        observer.onSubscribe(dd);

        T v;
        try {
            // A null unit waits with no limit; otherwise a timeout arrives as an exception.
            if (unit != null) {
                v = future.get(timeout, unit);
            } else {
                v = future.get();
            }
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; others reach onError only if the observer has not
            // disposed.
            FatalErrors.throwIfFatal(ex);
            if (!dd.isDisposed()) {
                observer.onError(ex);
            }
            return;
        }
        // A null result is reported to the observer as a NullPointerException rather than
        // completed.
        if (v == null) {
            observer.onError(new NullPointerException("The future returned null"));
        } else {
            dd.complete(v);
        }
    }
}
