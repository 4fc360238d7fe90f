/*
 * Adapts a completable source into a Maybe that never emits a value: subscribing wraps the
 * downstream Maybe receiver in a SourceObserver and subscribes that to the source. The observer
 * forwards onSubscribe, passing itself as the downstream's disposable, and relays completion as an
 * empty completion or passes errors on unchanged.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableToMaybe<T> extends AbstractMaybe<T> implements HasCompletableSource {
    final CompletableSubscribable source;

    public CompletableToMaybe(CompletableSubscribable source) {
        this.source = source;
    }

    @Override
    public CompletableSubscribable source() {
        return this.source;
    }

    @Override
    protected void subscribeActual(MaybeReceiver<? super T> observer) {
        // Each subscription builds its own SourceObserver, so subscribers share no state.
        this.source.subscribe(new SourceObserver<>(observer));
    }

    static final class SourceObserver<T> implements CompletableReceiver, DisposableResource {
        DisposableResource upstream;
        final MaybeReceiver<? super T> downstream;

        SourceObserver(MaybeReceiver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Swapping in the DISPOSED marker makes isDisposed report true from then on.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            // validate refuses a second disposable once upstream is set, so the downstream is told
            // about the subscription only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // Terminal events replace upstream with the DISPOSED marker, so isDisposed reads true
            // afterwards and a later dispose does not reach the finished source.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }
    }
}
