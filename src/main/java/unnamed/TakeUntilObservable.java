/*
 * Mirrors an upstream source to a downstream observer and completes right after forwarding the
 * first item that satisfies the predicate, disposing the upstream at that point. subscribeActual
 * wraps each downstream in a TakeUntilObserver, whose done flag gates onNext, onError and
 * onComplete so nothing reaches downstream after a terminal signal. A throwing predicate disposes
 * the upstream and becomes an error.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class TakeUntilObservable<T> extends UpstreamObservable<T, T> {
    final Predicate<? super T> predicate;

    public TakeUntilObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        this.source.subscribe(new TakeUntilObserver<>(t, this.predicate));
    }

    static final class TakeUntilObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;
        boolean done;

        TakeUntilObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        public void onSubscribe(Disposable s) {
            // validate rejects a second upstream and keeps the first; only then is this observer
            // handed downstream as its Disposable.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }

        }

        public void dispose() {
            this.upstream.dispose();
        }

        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public void onNext(T t) {
            if (!this.done) {
                // The item is forwarded before the predicate runs, so the matching item itself is
                // emitted; with x > 2 over 1, 3, 5, downstream sees 1, 3, then completion.
                this.downstream.onNext(t);

                boolean b;
                try {
                    b = this.predicate.test(t);
                } catch (Throwable e) {
                    // Fatal errors are rethrown; others stop the upstream and go through onError.
                    Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    this.onError(e);
                    return;
                }

                // completes after emitting the first item that matches the predicate
                if (b) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onComplete();
                }

            }
        }

        public void onError(Throwable t) {
            if (!this.done) {
                this.done = true;
                this.downstream.onError(t);
            } else {
                // An error after termination cannot go downstream, so it goes to the global RxJava
                // error handler.
                RxJavaPlugins.onError(t);
            }

        }

        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }

        }
    }
}
