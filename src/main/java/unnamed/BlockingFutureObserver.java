/*
 * Bridges a single-result callback source to a blocking Future. The latch starts at one and is
 * released by a success, an error or a cancellation. After that, the get methods return the stored
 * value, throw the stored error wrapped in ExecutionException, or throw CancellationException. The
 * state reference moves from null to the upstream resource (via onSubscribe), then to either this
 * object once a result arrives or the DISPOSED marker once cancelled, and every callback checks it
 * first.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link Future} that receives a single value or error through the observer callbacks
 * and lets callers block until it arrives; cancelling disposes the upstream subscription.
 *
 * @param <T> the value type
 */
public final class BlockingFutureObserver<T> extends CountDownLatch
        implements SingleResultObserver<T>, Future<T>, DisposableResource {

    /**
     * Written before countDown and read only after the latch opens, so the latch's memory
     * guarantees make the write visible to get callers.
     */
    T value;
    Throwable error;
    /**
     * Holds null before subscription, the upstream resource after it, this after a terminal event,
     * or DISPOSED after cancel.
     */
    final AtomicReference<DisposableResource> state = new AtomicReference<DisposableResource>();

    public BlockingFutureObserver() {
        super(1);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Retries when another thread changes the state between the read and the compare-and-set,
        // for example onSubscribe arriving mid-cancel.
        for (;;) {
            DisposableResource s = state.get();
            // A delivered result (state is this) or an earlier cancel makes cancellation fail and
            // return false.
            if (s == this || s == DisposableHelper.DISPOSED) {
                return false;
            }
            if (state.compareAndSet(s, DisposableHelper.DISPOSED)) {
                if (s != null) {
                    s.dispose();
                }
                // Releases blocked get callers, which then see the cancelled state and throw
                // CancellationException.
                countDown();
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return DisposableHelper.isDisposed(state.get());
    }

    @Override
    public boolean isDone() {
        return getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (getCount() != 0) {
            // The blocking check runs only when the call would really wait; an already completed
            // future returns without it.
            BlockingGuard.verifyNonBlocking();
            await();
        }
        // Cancellation is tested before the error, so a cancelled future never reports a late
        // error.
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return value;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0) {
            BlockingGuard.verifyNonBlocking();
            // await returns false when the timeout elapses before the latch opens.
            if (!await(timeout, unit)) {
                throw new TimeoutException();
            }
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return value;
    }

    @Override
    public boolean isDisposed() {
        return isDone();
    }

    @Override
    public void dispose() {
        // unsupported
    }

    @Override
    public void onSubscribe(DisposableResource s) {
        // If cancel already stored DISPOSED, setOnce disposes the incoming resource instead of
        // keeping it.
        DisposableHelper.setOnce(this.state, s);
    }

    @Override
    public void onSuccess(T t) {
        DisposableResource s = state.get();
        // A value arriving after cancellation is dropped and the latch is left as cancel set it.
        if (s == DisposableHelper.DISPOSED) {
            return;
        }
        value = t;
        // Marking the state as this makes a later cancel return false.
        state.compareAndSet(s, this);
        countDown();
    }

    @Override
    public void onError(Throwable t) {
        for (;;) {
            DisposableResource s = state.get();
            if (s == DisposableHelper.DISPOSED) {
                // Errors after cancellation cannot reach a caller, so they go to the global
                // handler rather than being silently lost.
                UndeliverableErrorHandler.handle(t);
                return;
            }
            error = t;
            if (state.compareAndSet(s, this)) {
                countDown();
                return;
            }
        }
    }
}
