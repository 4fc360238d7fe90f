/*
 * Delays subscribing the downstream observer to the source until a separate completion-only signal
 * finishes. subscribeActual only gives the holder an ObserverWrapper, and the wrapper reacts to
 * whatever the holder later delivers. Only onComplete subscribes the source. An error is forwarded
 * downstream instead, and the source is then never subscribed. The wrapper also serves as the
 * downstream's disposable, holding the upstream handle it received.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands an observer to the holder first; once that observer completes, the downstream
 * observer is subscribed to the source.
 *
 * @param <T> the value type of the source
 */
public final class ObservableWrapper<T> extends AbstractObservable<T> {

    final StreamSource<T> source;

    final ObserverHolder holder;

    public ObservableWrapper(StreamSource<T> source, ObserverHolder holder) {
        this.source = source;
        this.holder = holder;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        holder.setObserver(new ObserverWrapper<>(observer, source));
    }

    static final class ObserverWrapper<T> extends AtomicReference<DisposableHandle>
            implements CompletionObserver, DisposableHandle {

        private static final long serialVersionUID = -8565274649390031272L;

        final StreamObserver<? super T> downstream;

        final StreamSource<T> source;

        ObserverWrapper(StreamObserver<? super T> downstream, StreamSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // setOnce accepts only the first handle. The downstream is given this wrapper only
            // when that succeeds, so it receives onSubscribe at most once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            source.subscribe(new ResumeObserver<T>(this, downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
