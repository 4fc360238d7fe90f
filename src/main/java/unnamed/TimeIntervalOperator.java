/*
 * Wraps each downstream subscriber so that it records the scheduler time at subscription. Each
 * item then goes on together with the gap since the previous reading. Errors, completion, requests
 * and cancellation pass through unchanged, so one item in always yields one item out.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.TimeUnit;

/**
 * Pairs each upstream item with the time elapsed since the previous item
 * (or since subscription), read from the scheduler in the given unit.
 *
 * @param <T> the upstream item type
 */
public final class TimeIntervalOperator<T> extends FullyDrawnReporterKt<T, com_alibaba_ariver_app_api_ExtOpt55<T>> {
    final setCrashed scheduler;
    final TimeUnit unit;

    public TimeIntervalOperator(BringIntoViewRequester_CC<T> source, TimeUnit unit, setCrashed scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    protected void getPercentDownloaded(refreshLocked<? super com_alibaba_ariver_app_api_ExtOpt55<T>> s) {
        setCustomHttpHeaders.getAuthRequestContext(new IntervalSubscriber<T>(s, unit, scheduler));
    }

    static final class IntervalSubscriber<T> implements LocalDNS1<T>, isIPv6Address {
        final refreshLocked<? super com_alibaba_ariver_app_api_ExtOpt55<T>> actual;

        final TimeUnit unit;

        final setCrashed scheduler;

        isIPv6Address s;

        /**
         * Holds the scheduler reading, in unit, taken at subscription or at the last item.
         */
        long lastTime;

        IntervalSubscriber(refreshLocked<? super com_alibaba_ariver_app_api_ExtOpt55<T>> actual, TimeUnit unit, setCrashed scheduler) {
            this.actual = actual;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(isIPv6Address s) {
            // validate fails if a subscription is already set, so the start time is taken only
            // once. It is stored before actual.onSubscribe, so a request that emits at once still
            // sees a valid lastTime.
            if (SubscriptionHelper.validate(this.s, s)) {
                this.lastTime = scheduler.getJSHierarchy(unit);
                this.s = s;
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.getJSHierarchy(unit);
            long last = lastTime;
            lastTime = now;
            // Example: a subscription read at 100 and items at 130 and 175 give deltas of 30 and
            // then 45.
            long delta = now - last;

            actual.onNext(new com_alibaba_ariver_app_api_ExtOpt55<T>(t, delta, unit));
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            // Demand is forwarded unchanged, because each upstream item maps to exactly one
            // downstream item.
            s.request(n);
        }

        @Override
        public void cancel() {
            s.cancel();
        }
    }
}
