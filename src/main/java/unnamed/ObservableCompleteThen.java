/*
 * Relays every upstream item and error downstream. When the upstream completes, it subscribes the
 * same observer to a completion source, and downstream completes only after that source completes.
 * One CompleteThenObserver serves both stages: it is the handle given downstream, and its atomic
 * reference holds the current stage's handle, so dispose reaches whichever stage is active.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCompleteThen<T> extends ObservableWithUpstream<T, T> {
    final CompletionSource nextSource;

    public ObservableCompleteThen(UpstreamSource<T> source,
                                  CompletionSource nextSource) {
        super(source);
        this.nextSource = nextSource;
    }

    @Override
    protected void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new CompleteThenObserver<T>(observer, nextSource));
    }

    static final class CompleteThenObserver<T>
            extends AtomicReference<DisposableHandle>
            implements ValueObserver<T>, CompletionObserver, DisposableHandle {

        private static final long serialVersionUID = -1953724749712440952L;

        final ValueObserver<? super T> downstream;

        boolean switched;

        CompletionSource next;

        CompleteThenObserver(ValueObserver<? super T> downstream, CompletionSource next) {
            this.downstream = downstream;
            this.next = next;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // setOnce rejects a second handle while one is held; after dispose the reference stays
            // disposed, so a late handle is disposed instead.
            if (DisposableHelper.setOnce(this, d)) {
                // Downstream hears onSubscribe once, for the upstream, and not again when the
                // completion source subscribes.
                if (!switched) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        // After the upstream completes, switch over to the completion source once
        @Override
        public void onComplete() {
            if (switched) {
                downstream.onComplete();
            } else {
                switched = true;
                // Clearing the finished upstream's handle without disposing it lets setOnce accept
                // the completion source's handle; if already disposed, the reference stays
                // disposed.
                DisposableHelper.replace(this, null);
                CompletionSource n = next;
                next = null;
                n.subscribe(this);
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
    }
}
