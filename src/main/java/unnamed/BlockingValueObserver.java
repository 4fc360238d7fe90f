/*
 * Lets a thread block until an asynchronous source delivers a single value, an error or
 * completion. The latch starts at one, and each of onSuccess, onError and onComplete stores its
 * result and counts it down, so the blocking methods wake after the first signal. The countDown
 * and await pair makes value and error written before the signal visible to the waiting thread. On
 * interruption or timeout the waiter sets done and disposes the upstream handle, and onSubscribe
 * disposes a handle that arrives after that.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BlockingValueObserver<T> extends CountDownLatch implements UnicodeExtensionKeys3<T>, getFirstNonAnchor, beehiveOptionsPicker<T> {

    T value;
    Throwable error;
    getChildren upstream;

    /**
     * Volatile because cancelUpstream may set it on a waiting thread while onSubscribe reads it on
     * the source's thread.
     */
    volatile boolean done;

    void cancelUpstream() {
        done = true;
        getChildren set = this.upstream;
        if (set != null) {
            set.dispose();
        }
    }

    public BlockingValueObserver() {
        super(1);
    }

    @Override
    public void onSubscribe(getChildren d) {
        this.upstream = d;
        // Covers cancellation that happened before the handle was delivered, when cancelUpstream
        // found upstream still null.
        if (done) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    public T blockingGet() {
        if (getCount() != 0) {
            try {
                drawHorizontalDivider.getJSHierarchy();
                await();
            } catch (InterruptedException ex) {
                cancelUpstream();
                throw setDisableParentScroll.getJSHierarchy(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw setDisableParentScroll.getJSHierarchy(ex);
        }
        // Null when the source completed without a value.
        return value;
    }

    public T blockingGet(T defaultValue) {
        if (getCount() != 0) {
            try {
                drawHorizontalDivider.getJSHierarchy();
                await();
            } catch (InterruptedException ex) {
                cancelUpstream();
                throw setDisableParentScroll.getJSHierarchy(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw setDisableParentScroll.getJSHierarchy(ex);
        }
        T v = value;
        // A null value, as after onComplete, falls back to defaultValue.
        return v != null ? v : defaultValue;
    }

    public Throwable blockingGetError() {
        if (getCount() != 0) {
            try {
                drawHorizontalDivider.getJSHierarchy();
                await();
            } catch (InterruptedException ex) {
                cancelUpstream();
                // Unlike the other methods, interruption is returned as the result instead of
                // thrown.
                return ex;
            }
        }
        // Null means the source succeeded or completed.
        return error;
    }

    public Throwable blockingGetError(long timeout, TimeUnit unit) {
        if (getCount() != 0) {
            try {
                drawHorizontalDivider.getJSHierarchy();
                // await returns false when the time runs out with the count still at one; the
                // upstream is then disposed before the timeout is thrown.
                if (!await(timeout, unit)) {
                    cancelUpstream();
                    throw setDisableParentScroll.getJSHierarchy(new TimeoutException());
                }
            } catch (InterruptedException ex) {
                cancelUpstream();
                throw setDisableParentScroll.getJSHierarchy(ex);
            }
        }
        return error;
    }

    public boolean blockingAwait(long timeout, TimeUnit unit) {
        if (getCount() != 0) {
            try {
                drawHorizontalDivider.getJSHierarchy();
                if (!await(timeout, unit)) {
                    cancelUpstream();
                    // A timeout is reported as false rather than thrown, while an error signal is
                    // rethrown below.
                    return false;
                }
            } catch (InterruptedException ex) {
                cancelUpstream();
                throw setDisableParentScroll.getJSHierarchy(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw setDisableParentScroll.getJSHierarchy(ex);
        }
        return true;
    }
}
