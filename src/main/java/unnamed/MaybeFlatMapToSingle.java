/*
 * Subscribing wraps the downstream listener in a MappingObserver. A success value goes through the
 * mapper, and the returned single source is subscribed with an InnerObserver. The InnerObserver's
 * disposable replaces the source's in MappingObserver's own reference, so one dispose() call
 * reaches whichever stage is active. Source errors and completion pass straight down, so an empty
 * source completes downstream without a value.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

// Maps the success value of the source to a single-value source and relays that source's result.
public final class MaybeFlatMapToSingle<T, R> extends BaseMaybe<R> {
    final MaybeProvider<T> source;
    final MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper;

    public MaybeFlatMapToSingle(MaybeProvider<T> source, MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeListener<? super R> observer) {
        this.source.subscribe(new MappingObserver(observer, this.mapper));
    }

    /**
     * The inherited reference holds the current upstream disposable, first the Maybe source's and
     * later the mapped single's; this object is what downstream receives and disposes.
     */
    static final class MappingObserver<T, R> extends AtomicReference<DisposableResource> implements MaybeListener<T>, DisposableResource {
        private static final long serialVersionUID = 4827726964688405508L;
        final MaybeListener<? super R> downstream;
        final MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper;

        MappingObserver(MaybeListener<? super R> observer, MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((DisposableResource) get());
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            // setOnce keeps only the first disposable, and downstream's onSubscribe is called only
            // when storing succeeds, so downstream sees this wrapper once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            SingleProvider single;
            // The try covers both the mapper call and the null check, so any throwable from either
            // goes to onError and no single source is subscribed.
            try {
                single = NullChecks.requireNonNull(this.mapper.apply(t),
                                "The mapper returned a null SingleSource");
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                onError(th);
                return;
            }
            // Passing this as parent lets the inner subscription's disposable take the place of
            // the finished source's.
            InnerObserver innerObserver = new InnerObserver(this, this.downstream);
            single.subscribe(innerObserver);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }

    static final class InnerObserver<R> implements SingleListener<R> {
        final AtomicReference<DisposableResource> parent;
        final MaybeListener<? super R> downstream;

        InnerObserver(AtomicReference<DisposableResource> atomicReference, MaybeListener<? super R> observer) {
            this.parent = atomicReference;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            // replace swaps in the single's disposable without disposing the source's, which has
            // already signalled success; if the parent was already disposed, the new disposable is
            // disposed at once.
            DisposableHelper.replace(this.parent, disposable);
        }

        @Override
        public void onSuccess(R r) {
            // A single ends only in success or error, so this stage never sends onComplete
            // downstream.
            this.downstream.onSuccess(r);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }

}
