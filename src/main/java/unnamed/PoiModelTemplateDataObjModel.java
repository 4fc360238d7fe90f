/*
 * Joins an array of single-value sources into a flow that emits each source's value, if it has
 * one, in array order and then completes. subscribeActual gives one SourceSubscriber to the
 * downstream as its subscription and starts draining; the same object is the observer passed to
 * each source in turn. Results land in the shared current slot, and drain forwards them under
 * downstream demand before it subscribes the next source, so sources run one after another.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the sources one after the other and emits their values in order.
 *
 * @param <T> the value type
 */
public final class PoiModelTemplateDataObjModel<T> extends BaseFlowable<T> {

    final SingleValueSource<? extends T>[] sources;

    public PoiModelTemplateDataObjModel(SingleValueSource<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(DownstreamSubscriber<? super T> observer) {
        SourceSubscriber<T> parent = new SourceSubscriber<>(observer, sources);
        observer.onSubscribe(parent);
        parent.drain();
    }

    static final class SourceSubscriber<T>
            extends AtomicInteger
            implements SingleValueObserver<T>, DemandSubscription {

        private static final long serialVersionUID = 3520831347801429610L;
        final DownstreamSubscriber<? super T> downstream;

        final SingleValueSource<? extends T>[] sources;

        final AtomicLong requested;

        /**
         * cancel disposes this, and drain checks it before each step and before each new
         * subscription.
         */
        final SequentialResource arbiter;

        /**
         * Index of the next source to subscribe; it changes only inside drain.
         */
        int index;

        /**
         * Values emitted so far, compared with requested to decide whether a held value may go
         * out.
         */
        long produced;

        final AtomicReference<Object> current;

        SourceSubscriber(DownstreamSubscriber<? super T> actual, SingleValueSource<? extends T>[] sources) {
            this.downstream = actual;
            this.sources = sources;
            this.requested = new AtomicLong();
            this.arbiter = new SequentialResource();
            // Starting with the completion marker makes the first drain subscribe sources[0] at
            // once, as if an earlier source had finished empty.
            this.current = new AtomicReference<Object>(NotificationLite.COMPLETE);
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureUtil.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            arbiter.dispose();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            arbiter.replace(d);
        }

        @Override
        public void onSuccess(T value) {
            current.lazySet(value);
            drain();
        }

        @Override
        public void onError(Throwable e) {
            // The error skips drain, and current stays empty, so later drains subscribe no further
            // source.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            current.lazySet(NotificationLite.COMPLETE);
            drain();
        }

        void drain() {
            // The inherited counter tracks pending work: only the caller that raises it from 0
            // runs the loop, and other callers only add a pass for it.
            if (getAndIncrement() != 0) {
                return;
            }

            final AtomicReference<Object> c = current;
            final DownstreamSubscriber<? super T> actual = downstream;
            final DisposableResource arbiter = this.arbiter;

            do {
                if (arbiter.isDisposed()) {
                    // Once cancelled, any held value is dropped and nothing more is signalled
                    // downstream.
                    c.lazySet(null);
                    return;
                }

                Object o = c.get();
                if (o != null) {
                    if (o != NotificationLite.COMPLETE) {
                        long p = produced;
                        // Without demand the value waits and the next source is not subscribed yet
                        if (p == requested.get()) {
                            // continue goes to the while check, so a later request re-enters drain
                            // to send the value.
                            continue;
                        }
                        produced = p + 1;
                        // The slot is cleared before onNext so a later pass cannot emit the same
                        // value twice.
                        c.lazySet(null);

                        actual.onNext((T) o);
                    } else {
                        c.lazySet(null);
                    }

                    if (!arbiter.isDisposed()) {
                        int idx = index;
                        // With two sources, index goes 0, 1, 2; when it equals the length 2, the
                        // last source has finished and downstream completes.
                        if (idx != sources.length) {
                            index = idx + 1;
                            sources[idx].subscribe(this);
                        } else {
                            actual.onComplete();
                            return;
                        }
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }
}
