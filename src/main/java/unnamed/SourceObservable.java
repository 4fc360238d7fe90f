/*
 * Adapts a completion-only source into an observable of any item type. Each subscription wraps the
 * downstream observer in a ForwardingObserver and subscribes that wrapper to the owner. The
 * wrapper relays completion and errors, and presents itself as an always-empty fusable queue.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceObservable<T> extends ObservableBase<T> {
    final CompletionSource owner;

    // Relays only completion and errors downstream; never emits items.
    static final class ForwardingObserver extends FusedQueueDisposable implements CompletionObserver {
        final StreamObserver<?> downstream;
        DisposableHandle upstream;

        @Override
        public void clear() {
        }

        @Override
        public boolean isEmpty() {
            // The queue never holds items, so fused consumers always find it empty and poll yields
            // null.
            return true;
        }

        public Void pollResult() throws Exception {
            return null;
        }

        @Override
        public int requestFusion(int mode) {
            // Grants only bit 2 of the requested fusion mode and refuses every other bit.
            return mode & 2;
        }

        @Override
        public Object poll() throws Exception {
            return pollResult();
        }

        ForwardingObserver(StreamObserver<?> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            // Needs onSubscribe to have run first, because upstream stays null until then.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(DisposableHandle disposable) {
            // validate rejects a second upstream by disposing it and keeping the first, so
            // downstream is notified only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public SourceObservable(CompletionSource owner) {
        this.owner = owner;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        this.owner.subscribe(new ForwardingObserver(observer));
    }
}
