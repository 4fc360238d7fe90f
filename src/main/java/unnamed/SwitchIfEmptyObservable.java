/*
 * Subscribes the downstream observer to an upstream source and, when that source completes,
 * continues with a second value source. A single observer object serves both phases: it forwards
 * values and errors unchanged and holds whichever upstream disposable is current, so dispose
 * reaches the active one.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchIfEmptyObservable<R> extends ValueStream<R> {

    final UpstreamSource source;
    final ValueSource<? extends R> other;

    public SwitchIfEmptyObservable(UpstreamSource source, ValueSource<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(ValueObserver<? super R> observer) {
        SwitchIfEmptyObserver<R> parent = new SwitchIfEmptyObserver<R>(observer, other);
        // The downstream gets the disposable before the source is subscribed, so it can cancel
        // before any event arrives.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class SwitchIfEmptyObserver<R> extends AtomicReference<StreamDisposable> implements ValueObserver<R>, UpstreamObserver, StreamDisposable {

        private static final long serialVersionUID = -8948264376121066672L;

        final ValueObserver<? super R> downstream;

        ValueSource<? extends R> other;

        SwitchIfEmptyObserver(ValueObserver<? super R> actual, ValueSource<? extends R> other) {
            this.other = other;
            this.downstream = actual;
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Clearing other before subscribing makes the next completion, from the second source,
            // finish the downstream instead of switching again.
            ValueSource<? extends R> o = other;
            if (o == null) {
                downstream.onComplete();
            } else {
                other = null;
                o.subscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(StreamDisposable d) {
            // replace swaps in the second source's disposable without disposing the finished first
            // one.
            DisposableHelper.replace(this, d);
        }
    }
}
