/*
 * Subscribes upstream with an unbounded request and delivers at most one result downstream. On
 * completion, complete(value) runs when hasValue is set, otherwise downstream just completes.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class SingleValueSubscriber<T, R> extends ScalarResultSubscription<R> implements UpstreamSubscriber<T> {

    private static final long serialVersionUID = 2984505488220891551L;

    protected UpstreamSubscription upstream;

    protected boolean hasValue;

    public SingleValueSubscriber(DownstreamSubscriber<? super R> actual) {
        super(actual);
    }

    @Override
    public void onSubscribe(UpstreamSubscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
            // Downstream receives this subscription before anything is requested; everything is
            // requested because only the final value is emitted.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The held value is dropped before the error is passed on.
        value = null;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (hasValue) {
            complete(value);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        upstream.cancel();
    }
}
