/*
 * Serializes onNext, onError and onComplete calls to one StreamSubscriber or StreamObserver from
 * multiple threads, using a shared AtomicInteger counter and ErrorCollector that callers must pass
 * unchanged for every signal to the same consumer. Whoever moves the counter from zero emits; a
 * terminal signal arriving during onNext only bumps the counter, and the emitting thread delivers
 * it after its decrement.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializedEmitters {
    private SerializedEmitters() {
        throw new IllegalStateException("No instances!");
    }

    public static <T> void emitNext(StreamSubscriber<? super T> s, T t,
                                    AtomicInteger wip, ErrorCollector error) {
        // Items arriving while the counter is nonzero are not emitted.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(t);
            // A nonzero result after the decrement, e.g. 2 going to 1, means a terminal signal
            // arrived during onNext and was left for this thread to deliver.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
            }
        }
    }

    public static void emitError(StreamSubscriber<?> s, Throwable t,
                                 AtomicInteger wip, ErrorCollector error) {
        // When tryAddError returns false, the error goes to UndeliverableErrorHandler instead of
        // the consumer.
        if (error.tryAddError(t)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(error.terminate());
            }
        } else {
            UndeliverableErrorHandler.onError(t);
        }
    }

    public static void emitComplete(StreamSubscriber<?> s,
                                    AtomicInteger wip, ErrorCollector error) {
        // Only the caller that raises the counter from zero terminates; later callers leave
        // delivery to it or to the running emitNext.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    public static <T> void emitNext(StreamObserver<? super T> s, T t,
                                    AtomicInteger wip, ErrorCollector error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(t);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
            }
        }
    }

    public static void emitError(StreamObserver<?> s, Throwable t,
                                 AtomicInteger wip, ErrorCollector error) {
        if (error.tryAddError(t)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(error.terminate());
            }
        } else {
            UndeliverableErrorHandler.onError(t);
        }
    }

    public static void emitComplete(StreamObserver<?> s,
                                    AtomicInteger wip, ErrorCollector error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

}
