/*
 * Answers whether two maybe-style sources agree, by subscribing to both and comparing their
 * results through a predicate. The coordinator's atomic counter starts at the number of pending
 * sources. Each success or empty completion stores its result on its inner observer and counts
 * down, and the last one to finish reports to the downstream. An error from either source takes
 * the counter to zero at once, cancels the other source and is reported. Any later error goes to
 * the global error hook.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits whether both sources produced values accepted by the predicate,
 * or true when both completed without a value.
 */
public final class MediaItemLiveConfigurationBuilder<T> extends SingleBase<java.lang.Boolean> {

    final MaybeProducer<? extends T> source1;

    final MaybeProducer<? extends T> source2;

    /**
     * Called at most once, with both values, and only when both sources produced one; anything it
     * throws becomes the downstream error.
     */
    final PairPredicate<? super T, ? super T> zipper;

    public MediaItemLiveConfigurationBuilder(MaybeProducer<? extends T> source1,
                                             MaybeProducer<? extends T> source2, PairPredicate<? super T, ? super T> zipper) {
        this.source1 = source1;
        this.source2 = source2;
        this.zipper = zipper;
    }

    @Override
    protected void subscribeActual(SingleResultObserver<? super java.lang.Boolean> observer) {
        ZipCoordinator<T> parent = new ZipCoordinator<T>(observer, zipper);
        // The coordinator reaches the downstream before either source is subscribed, so the
        // downstream can dispose even while subscription is still under way.
        observer.onSubscribe(parent);
        parent.subscribe(source1, source2);
    }

    static final class ZipCoordinator<T> extends AtomicInteger implements DisposableHandle {

        final SingleResultObserver<? super java.lang.Boolean> downstream;

        final PairPredicate<? super T, ? super T> zipper;

        final ZipObserver<T> observer1;

        final ZipObserver<T> observer2;

        ZipCoordinator(SingleResultObserver<? super java.lang.Boolean> observer, PairPredicate<? super T, ? super T> zipper) {
            // One count per source not yet finished; zero means a result or error has already been
            // claimed.
            super(2);
            this.downstream = observer;
            this.zipper = zipper;
            this.observer1 = new ZipObserver<T>(this);
            this.observer2 = new ZipObserver<T>(this);
        }

        void subscribe(MaybeProducer<? extends T> source1, MaybeProducer<? extends T> source2) {
            source1.subscribe(observer1);
            source2.subscribe(observer2);
        }

        @Override
        public void dispose() {
            observer1.cancel();
            observer2.cancel();
        }

        @Override
        public boolean isDisposed() {
            // Looks only at the first observer's handle, since dispose cancels both together.
            return DisposableHelper.isDisposed(observer1.get());
        }

        void drain() {
            // Only the last of the two sources to finish compares the values.
            if (decrementAndGet() != 0) {
                return;
            }

            // Both observers have finished here; a null value means that source completed without
            // emitting.
            Object o1 = observer1.value;
            Object o2 = observer2.value;

            if (o1 != null && o2 != null) {
                boolean b;
                try {
                    b = zipper.test((T)o1, (T)o2);
                } catch (Throwable ex) {
                    // Fatal throwables are rethrown; all others go to the downstream as an error.
                    FatalErrors.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }
                downstream.onSuccess(b);
            } else {
                // One value and one empty completion gives false; two empty completions give true.
                downstream.onSuccess(o1 == null && o2 == null);
            }
        }

        void innerError(ZipObserver<T> sender, Throwable ex) {
            // A positive old count means no result has been sent yet, so this error wins: from 2,
            // or from 1 after the other source succeeded. An old count of 0 means the downstream
            // already got a signal.
            if (getAndSet(0) > 0) {
                if (sender == observer1) {
                    // Stops the source that has not failed so it sends nothing more.
                    observer2.cancel();
                } else {
                    observer1.cancel();
                }
                downstream.onError(ex);
            } else {
                ErrorHooks.onError(ex);
            }
        }
    }

    static final class ZipObserver<T> extends AtomicReference<DisposableHandle>
            implements MaybeResultObserver<T> {

        private static final long serialVersionUID = -3031974433025990931L;

        final ZipCoordinator<T> parent;

        /**
         * Set only by onSuccess and left null on empty completion; drain treats null as no value.
         */
        Object value;

        ZipObserver(ZipCoordinator<T> parent) {
            this.parent = parent;
        }

        public void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // Stores the upstream handle a single time so cancel can dispose it.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // Stored before drain so the last finisher reads both values.
            this.value = value;
            parent.drain();
        }

        @Override
        public void onError(Throwable ex) {
            parent.innerError(this, ex);
        }

        @Override
        public void onComplete() {
            parent.drain();
        }
    }
}
