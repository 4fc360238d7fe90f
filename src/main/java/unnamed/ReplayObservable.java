/*
 * Multicasts one upstream subscription to many observers, connecting on demand. Subscribers attach
 * through ReplayOnSubscribe to the ReplayObserver held in a shared reference, which is created
 * when none exists or the last one has terminated. connect subscribes that same ReplayObserver to
 * the source once. Items go only to observers attached at that moment and nothing is buffered, so
 * a late subscriber sees only later items. Termination or dispose clears the reference, and the
 * next subscribe or connect starts a new cycle.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayObservable<T> extends ConnectableObservable<T> implements HasUpstreamObservableSource<T> {
    /**
     * The AtomicReference is the only link between ReplayOnSubscribe and connect, which is how
     * both reach the same ReplayObserver.
     */
    public static <T> ConnectableObservable<T> create(ObservableSource<T> observable) {
        ObservableSource<T> onSubscribe;
        AtomicReference<ReplayObserver<T>> onSubscribeRef = new AtomicReference();
        onSubscribe = new ReplayOnSubscribe(onSubscribeRef);
        return RxJavaPlugins.onAssembly((ConnectableObservable<T>) new ReplayObservable(onSubscribe, observable, onSubscribeRef));
    }

    private ReplayObservable(ObservableSource<T> onSubscribe, ObservableSource<T> source, AtomicReference<ReplayObserver<T>> current) {
        this.onSubscribe = onSubscribe;
        this.observable = source;
        this.current = current;
    }

    @Override
    public ObservableSource<T> source() {
        return this.observable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.onSubscribe.subscribe(observer);
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        ReplayObserver<T> conn;
        // Reuses the live ReplayObserver or installs a fresh one; a failed compareAndSet means
        // another thread changed the reference, so the loop re-reads it.
        while (true) {
            conn = (ReplayObserver) this.current.get();
            if (conn == null || conn.isDisposed()) {
                ReplayObserver<T> u = new ReplayObserver(this.current);
                if (this.current.compareAndSet(conn, u)) {
                    conn = u;
                    break;
                }
            } else {
                break;
            }
        }
        // Only the caller that flips the connected flag subscribes upstream.
        boolean doConnect = !conn.connected.get() && conn.connected.compareAndSet(false, true);
        try {
            // The callback receives the ReplayObserver as the connection's Disposable before
            // upstream is subscribed, so it can cancel before any item flows.
            connection.accept(conn);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        if (doConnect) {
            this.observable.subscribe((Observer) conn);
        }
    }

    final ObservableSource<T> onSubscribe;
    final AtomicReference<ReplayObserver<T>> current;
    final ObservableSource<T> observable;

    /**
     * The reference holds null before the child is attached, the parent ReplayObserver after that,
     * and this object itself once disposed.
     */
    static final class ReplayDisposable<T> extends AtomicReference<Object> implements Disposable {
        private static final long serialVersionUID = -1100270633763673112L;
        final Observer<? super T> child;

        ReplayDisposable(Observer<? super T> child) {
            this.child = child;
        }

        @Override
        public boolean isDisposed() {
            return get() == this;
        }

        @Override
        public void dispose() {
            Object o = getAndSet(this);
            if (!(o == null || o == this)) {
                ((ReplayObserver) o).remove(this);
            }
        }

        void setParent(ReplayObserver<T> p) {
            // If dispose ran between add and this call, the compareAndSet fails and the entry
            // removes itself from the array it was just added to.
            if (!compareAndSet(null, p)) {
                p.remove(this);
            }
        }
    }

    static final class ReplayObserver<T> implements Observer<T>, Disposable {
        final AtomicBoolean connected;
        final AtomicReference<ReplayObserver<T>> current;
        final AtomicReference<Disposable> upstream = new AtomicReference();
        final AtomicReference<ReplayDisposable<T>[]> subscribers = new AtomicReference(EMPTY);
        /**
         * Both arrays are empty and are told apart only by identity; TERMINATED means no further
         * subscribers are accepted.
         */
        static final ReplayDisposable[] EMPTY = new ReplayDisposable[0];
        static final ReplayDisposable[] TERMINATED = new ReplayDisposable[0];

        ReplayObserver(AtomicReference<ReplayObserver<T>> current) {
            this.current = current;
            this.connected = new AtomicBoolean();
        }

        @Override
        public void dispose() {
            // Only the first dispose cleans up. current is cleared only if it still points here,
            // so a newer observer installed by another thread is kept.
            if ((ReplayDisposable<T>[]) this.subscribers.getAndSet(TERMINATED) != TERMINATED) {
                this.current.compareAndSet(this, null);
                DisposableHelper.dispose(this.upstream);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.subscribers.get() == TERMINATED;
        }

        @Override
        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(this.upstream, s);
        }

        @Override
        public void onNext(T t) {
            // Iterates a snapshot, so a subscriber added during this call gets only later items.
            for (ReplayDisposable<T> rd : (ReplayDisposable[]) this.subscribers.get()) {
                rd.child.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.current.compareAndSet(this, null);
            ReplayDisposable<T>[] a = (ReplayDisposable<T>[]) this.subscribers.getAndSet(TERMINATED);
            if (a.length != 0) {
                for (ReplayDisposable<T> rd : a) {
                    rd.child.onError(e);
                }
                return;
            }
            // With no subscribers the error goes to the global RxJavaPlugins handler instead of
            // vanishing.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
            this.current.compareAndSet(this, null);
            for (ReplayDisposable<T> rd : this.subscribers.getAndSet(TERMINATED)) {
                rd.child.onComplete();
            }
        }

        /**
         * Copy-on-write: with 2 subscribers, a new array of 3 is built with rd at index 2. It
         * returns false once terminated, so the subscribe loop installs a fresh observer.
         */
        boolean add(ReplayDisposable<T> rd) {
            ReplayDisposable<T>[] a;
            ReplayDisposable[] b;
            do {
                a = this.subscribers.get();
                if (a == TERMINATED) {
                    return false;
                }
                int n = a.length;
                b = new ReplayDisposable[(n + 1)];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = rd;
            } while (!this.subscribers.compareAndSet(a, b));
            return true;
        }

        /**
         * A zero length covers both EMPTY and TERMINATED. For example, removing index 1 of 3
         * copies a[0] to b[0] and a[2] to b[1].
         */
        void remove(ReplayDisposable<T> rd) {
            ReplayDisposable<T>[] a;
            ReplayDisposable[] b;
            do {
                a = this.subscribers.get();
                int n = a.length;
                if (n == 0) {
                    return;
                }
                int j = -1;
                for (int i = 0; i < n; i++) {
                    if (a[i].equals(rd)) {
                        j = i;
                        break;
                    }
                }
                if (j < 0) {
                    return;
                }
                if (n == 1) {
                    b = EMPTY;
                } else {
                    b = new ReplayDisposable[(n - 1)];
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, ((n - j) - 1));
                }
            } while (!this.subscribers.compareAndSet(a, b));
        }
    }

    static final class ReplayOnSubscribe<T> implements ObservableSource<T> {
        private final AtomicReference<ReplayObserver<T>> current;

        ReplayOnSubscribe(AtomicReference<ReplayObserver<T>> current) {
            this.current = current;
        }

        @Override
        public void subscribe(Observer<? super T> child) {
            ReplayDisposable<T> rd = new ReplayDisposable(child);
            // The child gets its Disposable before attachment and may dispose at once; setParent
            // handles that case.
            child.onSubscribe(rd);
            while (true) {
                ReplayObserver<T> curr = (ReplayObserver) this.current.get();
                if (curr == null || curr.isDisposed()) {
                    ReplayObserver<T> u = new ReplayObserver(this.current);
                    if (!this.current.compareAndSet(curr, u)) {
                        continue;
                    }
                    curr = u;
                }
                if (curr.add(rd)) {
                    rd.setParent(curr);
                    return;
                }
            }
        }
    }
}
