/*
 * Emits a single Boolean saying whether every upstream item passes the predicate. The first item
 * that fails disposes the upstream and emits false at once; a normal completion emits true. Errors
 * thrown by the predicate dispose the upstream and go downstream as onError. The done flag makes
 * sure downstream gets exactly one terminal outcome.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAll<T> extends AbstractObservableWithUpstream<T, java.lang.Boolean> {
    final Predicate<? super T> predicate;

    public ObservableAll(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super java.lang.Boolean> t) {
        source.subscribe(new AllObserver<T>(t, predicate));
    }

    static final class AllObserver<T> implements Observer<T>, Disposable {
        final Observer<? super java.lang.Boolean> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;
        boolean done;

        AllObserver(Observer<? super java.lang.Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream, so upstream is set only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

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
                // Fatal errors are rethrown; any other error cancels the source before being
                // reported.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // A single failing item decides the result, so the source is cancelled and done blocks
            // any later signal.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error that arrives after the result was sent is passed to the global handler
                // instead of downstream.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Reached only when no item failed, which includes an empty source, so the result is
            // true.
            downstream.onNext(true);
            downstream.onComplete();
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
