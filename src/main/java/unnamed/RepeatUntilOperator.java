/*
 * Repeats a source stream: each time it completes, a stop condition is checked, and if it is false
 * the source is subscribed again. The downstream sees a single subscription managed by a switching
 * arbiter. The arbiter carries over outstanding demand and cancellation from one subscription to
 * the next. Errors end the whole stream without any repeat.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatUntilOperator<T> extends AbstractUpstreamOperator<T, T> {
    final StopCondition booleanSupplier;

    public RepeatUntilOperator(FlowSource<T> source, StopCondition stop) {
        super(source);
        this.booleanSupplier = stop;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> s) {
        // The arbiter is handed downstream before the first subscribe, so requests and
        // cancellation made early are kept and applied to each inner subscription.
        SwitchingSubscription arbiter = new SwitchingSubscription();
        s.onSubscribe(arbiter);

        RepeatUntilSubscriber<T> parent = new RepeatUntilSubscriber<T>(s, this.booleanSupplier, arbiter, this.source);
        parent.drain();
    }

    static final class RepeatUntilSubscriber<T> extends AtomicInteger implements OperatorSubscriber<T> {

        private static final long serialVersionUID = -7098360935104053232L;
        final FlowSubscriber<? super T> actual;
        final FlowPublisher<? extends T> source;
        final SwitchingSubscription arbiter;
        final StopCondition stop;
        long produced;

        RepeatUntilSubscriber(FlowSubscriber<? super T> actual, StopCondition stop, SwitchingSubscription sa, FlowPublisher<? extends T> source) {
            this.actual = actual;
            this.arbiter = sa;
            this.source = source;
            this.stop = stop;
        }

        @Override
        public void onSubscribe(FlowSubscription d) {
            arbiter.setSubscription(d);
        }

        @Override
        public void onNext(T t) {
            ++produced;
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        /**
         * If the stop condition throws, fatal errors are rethrown and any other error goes
         * downstream as onError. A true result completes the stream, and false starts another
         * round.
         */
        @Override
        public void onComplete() {
            boolean b;


            try {
                b = stop.shouldStop();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                actual.onError(e);
                return;
            }
            if (b) {
                actual.onComplete();
            } else {
                drain();
            }
        }

        /**
         * The atomic counter acts as a work-in-progress count. Only the call that raises it from 0
         * runs the loop. A nested drain, for example from a source that completes synchronously
         * inside subscribe, only increments the count, and the loop repeats once more instead of
         * recursing. Before each new subscription, the items delivered so far are reported to the
         * arbiter. For example, if 3 items were emitted, then produced(3) lowers the remaining
         * demand by 3 so the next round does not get more than was requested.
         */
        void drain() {
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (arbiter.isCancelled()) {
                        return;
                    }
                    long p = produced;
                    if (p != 0L) {
                        produced = 0L;
                        arbiter.produced(p);
                    }
                    source.subscribe(this);
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
