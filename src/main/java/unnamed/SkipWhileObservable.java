/*
 * Wraps a source so each subscriber gets its own SkipWhileObserver, which tests items against the
 * predicate only until the first one fails. That item and all later ones go downstream untested,
 * while onError and onComplete are forwarded unchanged. If the predicate throws, the upstream is
 * disposed and the exception is sent as onError.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;

/**
 * Drops the items of the source while they satisfy the predicate. From the
 * first item that fails the test on, every item is passed downstream without
 * testing it again.
 *
 * @param <T>
 *            the value type
 */
public final class SkipWhileObservable<T> extends AbstractObservableWithUpstream<T, T> {
    final Predicate<? super T> predicate;

    public SkipWhileObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A fresh observer is created per subscription, so the done flag belongs to one subscriber
        // and is never shared.
        source.subscribe(new SkipWhileObserver<T>(observer, predicate));
    }

    static final class SkipWhileObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;

        final Predicate<? super T> predicate;

        Disposable upstream;

        // set once an item has failed the predicate; later items pass untested
        boolean done;

        SkipWhileObserver(Observer<? super T> actual,
                Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate returns false when upstream is already set, so only the first Disposable is
            // kept and downstream is told once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this rather than upstream, so its disposal goes through
                // dispose() below.
                this.downstream.onSubscribe(this);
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

        @Override
        public void onNext(T value) {
            // With predicate x < 3 and items 1, 2, 5, 1: 1 and 2 are dropped, 5 sets done and
            // passes, and the last 1 passes without a test.
            if(done) {
                downstream.onNext(value);
                return;
            }
            boolean b;
            try {
                b = this.predicate.test(value);
            } catch (Throwable e) {
                maybeObtainChunkIndex.getJSHierarchy(e);
                // Upstream is disposed before onError so it stops sending items once the error is
                // reported.
                this.upstream.dispose();
                this.downstream.onError(e);
                return;
            }
            // An item that passes the test is simply dropped, with no signal downstream.
            if (!b) {
                done = true;
                this.downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
