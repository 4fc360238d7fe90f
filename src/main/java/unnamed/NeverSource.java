/*
 * A reactive source that only signals onSubscribe with an empty subscription and never emits,
 * shared through a single INSTANCE.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class NeverSource extends ReactiveSource<Object> {
    public static final ReactiveSource<Object> INSTANCE = new NeverSource();

    @Override
    public void subscribeActual(ReactiveSubscriber<? super Object> subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
    }

    private NeverSource() {
    }
}
