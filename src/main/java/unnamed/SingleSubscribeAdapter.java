/*
 * Turns a SingleSource into a ValueStream. Each subscription wraps the downstream in a
 * ResultSubscriber, which forwards the single success value to complete and forwards errors to
 * onError. Cancelling it also disposes the upstream Disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleSubscribeAdapter<T> extends ValueStream<T> {

    final SingleSource<? extends T> source;

    public SingleSubscribeAdapter(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ValueSubscriber<? super T> t) {
        source.subscribe(new ResultSubscriber<T>(t));
    }

    static final class ResultSubscriber<T> extends CreateEmitter<T> implements SingleObserver<T> {

        private static final long serialVersionUID = 187782011903685568L;

        Disposable d;

        ResultSubscriber(ValueSubscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts only the first non-null Disposable. A second one
            // is disposed and reported, so downstream.onSubscribe runs at most once.
            if (DisposableHelper.validate(this.d, d)) {
                this.d = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void cancel() {
            super.cancel();
            // The emitter's own cancel runs first, then the upstream Disposable is disposed so the
            // source stops its work.
            d.dispose();
        }
    }
}
