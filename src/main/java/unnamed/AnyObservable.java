/*
 * Emits one Boolean: true as soon as any upstream item passes the predicate, or false if the
 * source completes with no match. subscribeActual wraps each downstream observer in a
 * PredicateObserver, which passes itself downstream as the Disposable and tests items one by one.
 * On the first match it disposes the upstream, emits true and completes. The done flag is shared
 * by all callbacks, so once a result, error or completion has been sent, later items are ignored
 * and later errors go to ErrorReporter.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AnyObservable<T> extends AbstractUpstream<T, java.lang.Boolean> {
    final ItemPredicate<? super T> predicate;

    public AnyObservable(ObservableSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super java.lang.Boolean> t) {
        source.subscribe(new PredicateObserver<T>(t, predicate));
    }

    static final class PredicateObserver<T> implements Observer<T>, Disposable {
        final Observer<? super java.lang.Boolean> downstream;
        final ItemPredicate<? super T> predicate;

        Disposable upstream;

        /**
         * Set on the first terminal event (match, error or completion) so that no second result or
         * terminal signal reaches downstream.
         */
        boolean done;

        PredicateObserver(Observer<? super java.lang.Boolean> actual, ItemPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; others cancel the upstream and then go through
                // onError, so the done guard and downstream error path apply as for an upstream
                // error.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (b) {
                // Marked done before disposing, so items or completion the upstream still sends
                // are dropped instead of producing a second result.
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // Downstream has already terminated, so this error cannot be delivered and is
                // reported globally instead.
                ErrorReporter.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Reached only if no item matched and nothing failed, so the answer is false.
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
