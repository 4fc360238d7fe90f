/*
 * Turns a stream source into a single Boolean result. Subscribing wraps the downstream result
 * observer in an AnyObserver. That observer tests each item; on the first match it disposes the
 * source and emits true. If the source completes first, it emits false, and source errors are
 * forwarded. The done flag lets at most one terminal signal reach downstream: once it is set,
 * later items are ignored and later errors go to StreamHooks.reportError. toStream passes the same
 * source and predicate to AnyMatchStream instead.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/* Emits true as soon as an item matches the predicate, false if the source completes without a match. */
public final class AnyMatchSingle<T> extends SingleValueSource<Boolean> implements StreamConvertible<Boolean> {
    final StreamSource<T> source;
    final ItemPredicate<? super T> predicate;

    static final class AnyObserver<T> implements StreamObserver<T>, DisposableHandle {
        boolean done;
        final ItemPredicate<? super T> predicate;
        final ResultObserver<? super Boolean> downstream;
        DisposableHandle upstream;

        AnyObserver(ResultObserver<? super Boolean> downstream, ItemPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(DisposableHandle upstream) {
            // validate accepts the handle only when none is stored yet. Downstream receives this
            // observer as its handle, so disposing the result disposes the source subscription.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean b;
                try {
                    b = this.predicate.test(t);
                } catch (Throwable e) {
                    ErrorChecks.throwIfFatal(e);
                    // A throwing predicate cancels the source before the error goes through
                    // onError, which sets done, so no further items are tested.
                    this.upstream.dispose();
                    onError(e);
                    return;
                }
                if (b) {
                    // done is set before disposing, so anything the source still delivers is
                    // dropped or reported instead of reaching downstream a second time.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(true);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                StreamHooks.reportError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Reached only when no item matched. For example, items 1, 3, 5 with an is-even
            // predicate end here with false.
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public AnyMatchSingle(StreamSource<T> source, ItemPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeObserver(ResultObserver<? super Boolean> observer) {
        this.source.subscribe(new AnyObserver<>(observer, this.predicate));
    }

    @Override
    public EventStream<Boolean> toStream() {
        return StreamHooks.wrap(new AnyMatchStream(this.source, this.predicate));
    }
}
