/*
 * Abstract reactive source whose operator methods wrap this source in operator objects and pass
 * each through RxPlugins.onAssembly before returning it. Subclasses supply subscribeActual, which
 * blockingGet and the non-positive branch of takeWith call directly. The bufferCount and
 * bufferTimed overloads fill in defaults, and every one of them ends in the five-argument
 * bufferTimed, which holds the argument checks. first, take and takeWith form a similar chain.
 */
package unnamed;

import io.reactivex.annotations.BackpressureKind;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public abstract class BaseFlowable<T> extends ReactiveSource<T> {

     /**
      * Doesn't wait: the result is whatever the subscriber recorded by the time subscribeActual
      * returns, so it reflects only what was delivered synchronously during that call.
      */
     public final Notification blockingGet() {
        BlockingGetSubscriber consumer = new BlockingGetSubscriber();
        subscribeActual(consumer);
        return consumer.value;
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "none")
     public ReactiveSource<T> hide() {
        return RxPlugins.onAssembly(new HideOperator(this));
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "none")
     public final ReactiveSource<T> bufferCount(int subscriberCount) {
        // Delegates with a zero-nanosecond timeout and the default scheduler, so only the count is
        // configurable here.
        return bufferTimed(subscriberCount, 0L, TimeUnit.NANOSECONDS, Schedulers.defaultScheduler());
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "io.reactivex:computation")
     public final ReactiveSource<T> bufferTimed(long timeout, TimeUnit unit) {
        // The count defaults to 1 and the computation scheduler is used.
        return bufferTimed(1, timeout, unit, Schedulers.computation());
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "custom")
     public final ReactiveSource<T> bufferTimed(long timeout, TimeUnit unit, Scheduler scheduler) {
        return bufferTimed(1, timeout, unit, scheduler);
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "io.reactivex:computation")
     public final ReactiveSource<T> bufferTimed(int subscriberCount, long timeout, TimeUnit unit) {
        return bufferTimed(subscriberCount, timeout, unit, Schedulers.computation());
    }

    @Experimental
    @BackpressureSupport(value = BackpressureKind.PASS_THROUGH)
    @SchedulerSupport(value = "custom")
     public final ReactiveSource<T> bufferTimed(int subscriberCount, long timeout, TimeUnit unit, Scheduler scheduler) {
        // The count must be positive, and unit and scheduler must be non-null. The timeout isn't
        // checked here, so a zero timeout, such as the one from bufferCount, reaches the operator
        // unchanged.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new HideOperator(
                this, subscriberCount, timeout, unit, scheduler));
    }

    public ReactiveSource<T> first() {
        // Same as take(1), which reaches takeWith with count 1 and so always builds a
        // TakeOperator.
        return take(1);
    }

    public ReactiveSource<T> take(int count) {
        return takeWith(count, Functions.setCustomHttpHeaders());
    }

    public ReactiveSource<T> takeWith(int count, Subscriber<? super Notification> delegate) {
        // A non-positive count subscribes immediately and returns this source unchanged
        if (count <= 0) {
            subscribeActual(delegate);
            return RxPlugins.passThrough(this);
        }
        return RxPlugins.onAssembly(new TakeOperator(this, count, delegate));
    }

    public abstract void subscribeActual(Subscriber<? super Notification> subscriber);
}
