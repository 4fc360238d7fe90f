/*
 * Subscribes to several sources and mirrors only the first one that emits any signal, cancelling
 * all the others. subscribeActual gathers the sources from the array or, when that is null, from
 * the iterable; it completes at once for zero sources and subscribes a single source directly. For
 * two or more, an AmbCoordinator creates one AmbInnerObserver per source with a 1-based index and
 * subscribes them in order. The first inner observer to signal claims the shared winner counter
 * through tryWin, which disposes every other inner observer. From then on only the winner's
 * signals reach the downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AmbObservable<T> extends lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<T> {
    /**
     * Only one of sources and sourcesIterable is read: subscribeActual falls back to the iterable
     * only when this array is null.
     */
    final getOccupiedDepth<? extends T>[] sources;
    final Iterable<? extends getOccupiedDepth<? extends T>> sourcesIterable;

    public AmbObservable(getOccupiedDepth<? extends T>[] sources, Iterable<? extends getOccupiedDepth<? extends T>> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(CustomTabsClient25<? super T> observer) {
        int count;
        getOccupiedDepth[] sources = this.sources;
        if (sources == null) {
            // The buffer starts with 8 slots and grows by a quarter when full, for example 8 to
            // 10, then 12, then 15 (12 >> 2 is 3).
            sources = new getOccupiedDepth[8];
            try {
                count = 0;
                for (getOccupiedDepth source : this.sourcesIterable) {
                    if (source == null) {
                        // A null element ends the subscription with a NullPointerException as an
                        // error; no source has been subscribed yet at this point.
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                        return;
                    }
                    if (count == sources.length) {
                        getOccupiedDepth[] grown = new getOccupiedDepth[(count >> 2) + count];
                        System.arraycopy(sources, 0, grown, 0, count);
                        sources = grown;
                    }
                    sources[count] = source;
                    count++;
                }
            } catch (Throwable th) {
                maybeObtainChunkIndex.getJSHierarchy(th);
                EmptyDisposable.error(th, observer);
                return;
            }
        } else {
            count = sources.length;
        }
        // With no sources the observer just completes; with one source there is no race, so it is
        // subscribed straight to the observer without a coordinator.
        if (count == 0) {
            EmptyDisposable.complete(observer);
        } else if (count == 1) {
            sources[0].subscribe(observer);
        } else {
            new AmbCoordinator<T>(observer, count).subscribe(sources);
        }
    }

    /**
     * The AtomicReference holds this source's upstream disposable. The won flag is touched only by
     * this observer's own signals and caches a successful tryWin, so later signals skip the atomic
     * check.
     */
    static final class AmbInnerObserver<T> extends AtomicReference<getChildren> implements CustomTabsClient25<T> {
        private static final long serialVersionUID = -1185974347409665484L;
        boolean won;
        final AmbCoordinator<T> parent;
        final int index;
        final CustomTabsClient25<? super T> downstream;

        AmbInnerObserver(AmbCoordinator<T> parent, int index, CustomTabsClient25<? super T> downstream) {
            this.parent = parent;
            this.index = index;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(getChildren disposable) {
            // setOnce stores only the first disposable, so a dispose issued by tryWin before the
            // upstream calls onSubscribe still reaches that upstream.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onNext(T t) {
            if (this.won) {
                this.downstream.onNext(t);
            } else if (this.parent.tryWin(this.index)) {
                this.won = true;
                this.downstream.onNext(t);
            } else {
                ((getChildren) get()).dispose();
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.won) {
                this.downstream.onError(th);
            } else if (this.parent.tryWin(this.index)) {
                this.won = true;
                this.downstream.onError(th);
            } else {
                // A losing source's error is handed to createDrawableFactory.getJSHierarchy rather
                // than downstream, because the downstream now belongs to the winner.
                createDrawableFactory.getJSHierarchy(th);
            }
        }

        /**
         * Completion also counts as a first signal, so a source that completes before any other
         * emits wins and completes the downstream.
         */
        @Override
        public void onComplete() {
            if (this.won) {
                this.downstream.onComplete();
            } else if (this.parent.tryWin(this.index)) {
                this.won = true;
                this.downstream.onComplete();
            }
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }

    /**
     * Acts as the downstream's disposable. Disposing it sets winner to -1 and disposes every inner
     * observer.
     */
    static final class AmbCoordinator<T> implements getChildren {
        final CustomTabsClient25<? super T> downstream;
        final AmbInnerObserver<T>[] observers;
        // 1-based index of the first source that signalled, 0 while undecided, -1 once disposed
        final AtomicInteger winner = new AtomicInteger();

        AmbCoordinator(CustomTabsClient25<? super T> downstream, int count) {
            this.downstream = downstream;
            this.observers = new AmbInnerObserver[count];
        }

        public void subscribe(getOccupiedDepth<? extends T>[] sources) {
            AmbInnerObserver<T>[] observers = this.observers;
            int length = observers.length;
            for (int i = 0; i < length; i++) {
                observers[i] = new AmbInnerObserver<>(this, i + 1, this.downstream);
            }
            // winner is reset before onSubscribe so that a dispose made by the downstream inside
            // onSubscribe (which sets -1) stops the loop below from subscribing any source.
            this.winner.lazySet(0);
            this.downstream.onSubscribe(this);
            for (int i = 0; i < length; i++) {
                // The loop stops once a winner exists or the coordinator is disposed. For example,
                // if source 1 emits synchronously while it is being subscribed, sources 2 and
                // later are never subscribed.
                if (this.winner.get() == 0) {
                    sources[i].subscribe(observers[i]);
                } else {
                    return;
                }
            }
        }

        /**
         * Returns true only for the observer whose index is stored in winner. While winner is 0
         * the compareAndSet settles the race, and the winner disposes all the other observers. A
         * failed compareAndSet means another index won or the coordinator was disposed. The value
         * -1 never equals a 1-based index, so once disposed every caller gets false.
         */
        public boolean tryWin(int index) {
            int current = this.winner.get();
            boolean won = true;
            if (current == 0) {
                if (this.winner.compareAndSet(0, index)) {
                    AmbInnerObserver<T>[] observers = this.observers;
                    int length = observers.length;
                    for (int i = 0; i < length; i++) {
                        // Indexes are 1-based, so array slot i belongs to index i + 1.
                        if (i + 1 != index) {
                            observers[i].dispose();
                        }
                    }
                    return true;
                }
                won = false;
            } else if (current != index) {
                won = false;
            }
            return won;
        }

        @Override
        public void dispose() {
            // Setting -1 makes tryWin reject all later signals and ends subscribe's loop.
            if (this.winner.get() != -1) {
                this.winner.lazySet(-1);
                for (AmbInnerObserver<T> observer : this.observers) {
                    observer.dispose();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.winner.get() == -1;
        }
    }
}
