/*
 * Turns an upstream signal stream into one deferred result for a downstream observer. Subclasses
 * keep the pending result in the inherited value field, and completion either delivers it or
 * signals an empty result.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public abstract class AbstractDeferredObserver<T, R> extends DeferredResultDisposable<R> implements ResultObserver<T> {

    private static final long serialVersionUID = -266195175408988651L;

    protected TaskHandle upstream;

    public AbstractDeferredObserver(ResultObserver<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(TaskHandle upstream) {
        // validate refuses a second upstream handle, so upstream is set once before the downstream
        // receives this handle.
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        value = null;

        fail(throwable);
    }

    @Override
    public void onComplete() {
        R v = value;

        // A null value means nothing was stored, so completion is empty. The field is cleared
        // before delivery.
        if (v != null) {
            value = null;

            complete(v);
        } else {
            completeEmpty();
        }
    }

    @Override
    public void dispose() {
        // The result is disposed first and the upstream is cancelled next. This needs onSubscribe
        // to have run.
        super.dispose();

        upstream.dispose();
    }
}
