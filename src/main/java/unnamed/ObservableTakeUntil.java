/*
 * Mirrors items from the main source to the downstream observer until a second source emits any
 * item, completes or fails; then the main subscription is disposed and downstream gets completion
 * or that error. One TakeUntilMainObserver subscribes to the main source, while its inner
 * OtherObserver subscribes to the other source. Each side disposes the opposite subscription
 * before it terminates. Every downstream signal from either side goes through EventSerializer with
 * the same AtomicInteger and SerializerState.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTakeUntil<T, U> extends AbstractUpstreamObservable<T, T> {
    final SubscribableSource<? extends U> other;

    public ObservableTakeUntil(SubscribableSource<T> source, SubscribableSource<? extends U> other2) {
        super(source);
        this.other = other2;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> child) {
        TakeUntilMainObserver parent = new TakeUntilMainObserver<>(child);
        // Downstream receives its handle before either source is subscribed, so it can dispose
        // during the subscribe calls below.
        child.onSubscribe(parent);
        // The other source is subscribed first, so an immediate signal from it disposes
        // mainDisposable before the main source subscribes; setOnce in onSubscribe then disposes
        // the main source's handle.
        this.other.subscribe(parent.otherObserver);
        this.source.subscribe(parent);
    }

    /**
     * Extends AtomicInteger so this object can be passed to EventSerializer along with serializer;
     * it is also the DisposableHandle given to downstream.
     */
    static final class TakeUntilMainObserver<T, U> extends AtomicInteger implements StreamObserver<T>, DisposableHandle {
        private static final long serialVersionUID = 1418547743690811973L;
        final StreamObserver<? super T> downstream;
        final AtomicReference<DisposableHandle> mainDisposable;
        final TakeUntilMainObserver<T, U>.OtherObserver otherObserver;
        final SerializerState serializer;

        TakeUntilMainObserver(StreamObserver<? super T> actual) {
            this.downstream = actual;
            this.mainDisposable = new AtomicReference<>();
            this.otherObserver = new OtherObserver();
            this.serializer = new SerializerState();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.mainDisposable);
            DisposableHelper.dispose(this.otherObserver);
        }

        @Override
        public boolean isDisposed() {
            // Reflects only mainDisposable, not otherObserver.
            return DisposableHelper.isDisposed(this.mainDisposable.get());
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            DisposableHelper.setOnce(this.mainDisposable, d);
        }

        @Override
        public void onNext(T t) {
            EventSerializer.emitNext(this.downstream, t, this, this.serializer);
        }

        @Override
        public void onError(Throwable t) {
            // Stops the other source before forwarding, since the main stream has ended.
            DisposableHelper.dispose(this.otherObserver);
            EventSerializer.emitError(this.downstream, t, this, this.serializer);
        }

        @Override
        public void onComplete() {
            DisposableHelper.dispose(this.otherObserver);
            EventSerializer.emitComplete(this.downstream, this, this.serializer);
        }

        void otherError(Throwable ex) {
            DisposableHelper.dispose(this.mainDisposable);
            EventSerializer.emitError(this.downstream, ex, this, this.serializer);
        }

        void otherComplete() {
            DisposableHelper.dispose(this.mainDisposable);
            EventSerializer.emitComplete(this.downstream, this, this.serializer);
        }

        final class OtherObserver extends AtomicReference<DisposableHandle> implements StreamObserver<U> {
            private static final long serialVersionUID = -8693423678067375039L;

            @Override
            public void onSubscribe(DisposableHandle d) {
                DisposableHelper.setOnce(this, d);
            }

            // The first item from the other source ends the main stream.
            @Override
            public void onNext(U u) {
                // Disposes its own subscription because an item is not a terminal event, so the
                // other source would otherwise keep running.
                DisposableHelper.dispose(this);
                TakeUntilMainObserver.this.otherComplete();
            }

            @Override
            public void onError(Throwable e) {
                TakeUntilMainObserver.this.otherError(e);
            }

            @Override
            public void onComplete() {
                TakeUntilMainObserver.this.otherComplete();
            }
        }
    }
}
