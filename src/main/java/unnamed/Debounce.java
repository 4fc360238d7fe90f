/*
 * Shares one connection to a connectable source among its subscribers, connecting when a set
 * number have subscribed and disconnecting once the count falls back to zero, either at once or
 * after a scheduled delay. The shared DebounceEmitter's counter, done flag and timer change only
 * under this object's monitor. Each DebounceSubscriber's first terminal signal calls release, and
 * its first cancel calls emit, whose delayed task runs emitNow.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Debounce<T> extends StreamSource<T> {
    /**
     * Current shared emitter; it is null before the first subscriber and again after release or
     * emitNow clears it, so the next subscriber builds a fresh one.
     */
    DebounceEmitter connection;
    final int cleanup;
    final ConnectableSource<T> source;
    final TaskScheduler scheduler;
    /**
     * Delay before disconnecting after the count drops to zero; 0 disconnects at once without
     * using the scheduler.
     */
    final long timeout;
    final TimeUnit unit;

    public Debounce(ConnectableSource<T> source) {
        this(source, 1, 0, TimeUnit.NANOSECONDS, SchedulerPool.immediate());
    }

    public Debounce(ConnectableSource<T> source, int i, long j, TimeUnit timeUnit, TaskScheduler scheduler) {
        this.source = source;
        this.cleanup = i;
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> subscriber) {
        DebounceEmitter debounceEmitter;
        int i;
        synchronized (this) {
            debounceEmitter = this.connection;
            if (debounceEmitter == null) {
                debounceEmitter = new DebounceEmitter(this);
                this.connection = debounceEmitter;
            }
            long j = debounceEmitter.counter;
            // A subscriber arriving while a delayed disconnect is pending cancels it, keeping the
            // existing connection alive.
            if (j == 0 && debounceEmitter.timer != null) {
                debounceEmitter.timer.dispose();
            }
            debounceEmitter.counter = j + 1;
            // Connect only the first time the count reaches the threshold: with cleanup 2, the
            // first subscriber raises the count to 1 and waits, and the second raises it to 2,
            // sets done and triggers the connect.
            if (debounceEmitter.done || debounceEmitter.counter != ((long) this.cleanup)) {
                i = 0;
            } else {
                debounceEmitter.done = true;
                i = 1;
            }
        }
        // The new subscriber is attached to the source before any connect call, so it is in place
        // when the source starts emitting.
        this.source.subscribe(new DebounceSubscriber(subscriber, this, debounceEmitter));
        // Connect once the required number of subscribers is reached
        if (i != 0) {
            this.source.connect(debounceEmitter);
        }
    }

    void emit(DebounceEmitter debounceEmitter) {
        SwappableDisposable timer;
        synchronized (this) {
            if (this.connection == null || this.connection != debounceEmitter) {
                return;
            }
            debounceEmitter.counter--;
            // A disconnect starts only when the count reaches zero on an emitter that has already
            // connected.
            if (debounceEmitter.counter != 0 || !debounceEmitter.done) {
                return;
            } else if (this.timeout == 0) {
                emitNow(debounceEmitter);
                return;
            }
            // The timer holder is stored under the lock before scheduling, so a subscriber
            // arriving before the schedule call returns can find and dispose it.
            timer = new SwappableDisposable();
            debounceEmitter.timer = timer;
        }
        timer.replace(this.scheduler.schedule(debounceEmitter, this.timeout, this.unit));
    }

    void release(DebounceEmitter debounceEmitter) {
        synchronized (this) {
            if (this.connection != null) {
                if (this.connection == debounceEmitter) {
                    this.connection = null;
                    if (debounceEmitter.timer != null) {
                        debounceEmitter.timer.dispose();
                    }
                }
            }
            // The count drops even for an emitter that is no longer current, and the source is
            // disposed or reset once that emitter has no subscribers left.
            debounceEmitter.counter--;
            if (debounceEmitter.counter == 0) {
                ConnectableSource connectableSource = this.source;
                if (connectableSource instanceof DisposableResource) {
                    ((DisposableResource) connectableSource).dispose();
                } else if (connectableSource instanceof ResettableSource) {
                    ((ResettableSource) connectableSource).resetConnection((DisposableResource) debounceEmitter.get());
                }
            }
        }
    }

    void emitNow(DebounceEmitter debounceEmitter) {
        synchronized (this) {
            if (debounceEmitter.counter == 0) {
                // Checks again under the lock because a subscriber may have arrived, or the
                // emitter may have been replaced, after the timer was scheduled.
                if (debounceEmitter == this.connection) {
                    this.connection = null;
                    // The connection's resource is read before the emitter's reference is
                    // disposed, so it can still be handed to resetConnection.
                    DisposableResource resource = (DisposableResource) debounceEmitter.get();
                    DisposableHelper.dispose(debounceEmitter);
                    ConnectableSource connectableSource = this.source;
                    if (connectableSource instanceof DisposableResource) {
                        ((DisposableResource) connectableSource).dispose();
                    } else if (connectableSource instanceof ResettableSource) {
                        ((ResettableSource) connectableSource).resetConnection(resource);
                    }
                }
            }
        }
    }

    /**
     * Per-connection state: the atomic reference holds the resource the source passes to accept
     * when connecting, and run is the delayed-disconnect task.
     */
    static final class DebounceEmitter extends AtomicReference<DisposableResource> implements Runnable, ResourceConsumer {
        private static final long serialVersionUID = -4552101107598366241L;
        long counter;
        boolean done;
        final Debounce<?> parent;
        DisposableResource timer;

        @Override
        public void accept(Object obj) throws Exception {
            setResource((DisposableResource) obj);
        }

        DebounceEmitter(Debounce<?> debounce) {
            this.parent = debounce;
        }

        @Override
        public void run() {
            this.parent.emitNow(this);
        }

        public void setResource(DisposableResource resource) throws Exception {
            DisposableHelper.replace(this, resource);
        }
    }

    /**
     * The atomic flag lets only the first of onError, onComplete or cancel update the parent; a
     * later error goes to ErrorHooks instead of downstream.
     */
    static final class DebounceSubscriber<T> extends AtomicBoolean implements SourceSubscriber<T>, StreamSubscription {
        private static final long serialVersionUID = -7419642935409022375L;
        final DebounceEmitter emitter;
        final StreamSubscriber<? super T> downstream;
        final Debounce<T> parent;
        StreamSubscription upstream;

        DebounceSubscriber(StreamSubscriber<? super T> subscriber, Debounce<T> debounce, DebounceEmitter debounceEmitter) {
            this.downstream = subscriber;
            this.parent = debounce;
            this.emitter = debounceEmitter;
        }

        @Override
        public void onSubscribe(StreamSubscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable th) {
            if (compareAndSet(false, true)) {
                this.parent.release(this.emitter);
                this.downstream.onError(th);
                return;
            }
            ErrorHooks.onError(th);
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                this.parent.release(this.emitter);
                this.downstream.onComplete();
            }
        }

        @Override
        public void request(long j) {
            this.upstream.request(j);
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
            if (compareAndSet(false, true)) {
                this.parent.emit(this.emitter);
            }
        }
    }
}
