/*
 * Wraps a source so that subscribing to this object subscribes a Subscriber to the source. That
 * Subscriber forwards each item, error and completion straight to the downstream. It also stands
 * in as the downstream's handle: cancel disposes the upstream subscription received in
 * onSubscribe.
 */
package unnamed;

public final class GriverRVAppUpdaterImpl11<T> extends BringIntoViewRequester_CC<T> {
    private final lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<T> source;

    public GriverRVAppUpdaterImpl11(lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<T> source) {
        this.source = source;
    }

    @Override
    protected void getPercentDownloaded(refreshLocked<? super T> downstream) {
        this.source.subscribe(new Subscriber(downstream));
    }

    static final class Subscriber<T> implements CustomTabsClient25<T>, isIPv6Address {
        getChildren subscription;
        final refreshLocked<? super T> downstream;

        Subscriber(refreshLocked<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void cancel() {
            // subscription is null until onSubscribe runs, so cancel must not be called before it.
            this.subscription.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(getChildren subscription) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
        }

        /**
         * Demand is ignored; items pass on as the source emits them.
         */
        @Override
        public void request(long n) {
        }
    }
}
