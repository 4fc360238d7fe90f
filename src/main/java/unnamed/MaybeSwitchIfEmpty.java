/*
 * Exposes a MaybeSource as a Single. A value or error from the source goes straight to the
 * subscriber, while completion without a value subscribes the fallback SingleSource instead. One
 * observer serves both phases and keeps the active upstream Disposable in its own atomic
 * reference, so disposing it cancels whichever source is running. Once the source completes empty,
 * the observer clears that reference, and the fallback's observer stores its Disposable there.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSwitchIfEmpty<T> extends Single<T>
        implements HasUpstreamMaybeSource<T> {

    final SingleSource<? extends T> other;
    final MaybeSource<T> source;

    /**
     * Subscribes to the source MaybeSource and switches to the other
     * SingleSource if the source completes without a value.
     */
    public MaybeSwitchIfEmpty(MaybeSource<T> source, SingleSource<? extends T> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own observer, so the fallback is subscribed per subscriber, and
        // only after that subscriber's source completes empty.
        source.subscribe(new SwitchIfEmptyMaybeObserver<T>(observer, other));
    }

    @Override
    public MaybeSource<T> source() {
        return source;
    }

    static final class SwitchIfEmptyMaybeObserver<T>
        extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 4603919676453758899L;
        final SingleObserver<? super T> downstream;
        final SingleSource<? extends T> other;

        SwitchIfEmptyMaybeObserver(SingleObserver<? super T> observer, SingleSource<? extends T> other) {
            this.downstream = observer;
            this.other = other;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream receives this wrapper rather than d, so a later dispose also reaches
            // the fallback's Disposable once it replaces d.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            Disposable d = get();
            // Clearing the slot to null lets OtherMaybeObserver's setOnce succeed. If dispose
            // already ran, or wins the race and makes the compareAndSet fail, the fallback is
            // never subscribed.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                other.subscribe(new OtherMaybeObserver<T>(downstream, this));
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

        static final class OtherMaybeObserver<T> implements SingleObserver<T> {
            final SingleObserver<? super T> downstream;
            /**
             * The outer observer itself, whose slot this observer fills.
             */
            final AtomicReference<Disposable> parent;

            OtherMaybeObserver(SingleObserver<? super T> actual, AtomicReference<Disposable> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override public void onSubscribe(Disposable d) {
                // If the parent was disposed in the meantime, setOnce disposes d rather than
                // storing it.
                DisposableHelper.setOnce(parent, d);
            }

            @Override public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override public void onError(Throwable e) {
                downstream.onError(e);
            }
        }
    }
}
