/*
 * subscribeActual wraps the downstream in one of two nested observers, choosing the conditional
 * one for a ConditionalObserver so tryOnNext answers pass back up. Both follow the same order: run
 * the matching callback, forward the signal, then run onAfterTerminateAction for terminal signals
 * and report its failures instead of forwarding them. When fused (sourceMode not 0), onNext only
 * pings downstream, and the callbacks run inside poll() as the downstream drains the inherited
 * queue. The inherited done flag blocks every signal after termination.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

/**
 * Calls the supplied callbacks for each signal of the source before relaying it downstream.
 *
 * @param <T> the value type
 */
public final class DoOnEachObservable<T> extends UpstreamObservable<T, T> {

    /**
     * The four callbacks are handed unchanged to whichever observer subscribeActual builds; the
     * operator itself never calls them.
     */
    final Consumer<? super T> onNextConsumer;
    final Consumer<? super Throwable> onErrorConsumer;
    final Action onCompleteAction;
    final Action onAfterTerminateAction;

    public DoOnEachObservable(Source<T> source,
                              Consumer<? super T> onNextConsumer,
                              Consumer<? super Throwable> onErrorConsumer,
                              Action onCompleteAction,
                              Action onAfterTerminate) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // A conditional downstream keeps its tryOnNext path only if the wrapper is conditional
        // too; a plain wrapper would hide it.
        if (observer instanceof ConditionalObserver) {
            source.subscribe(new DoOnEachConditionalObserver<>((ConditionalObserver<? super T>) observer, onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminateAction));
        } else {
            source.subscribe(new DoOnEachObserver<>(observer, onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminateAction));
        }
    }

    /**
     * Wrapper for plain observers; done, sourceMode, queue and downstream all come from
     * BaseObserver.
     */
    static final class DoOnEachObserver<T> extends BaseObserver<T, T> {

        final Consumer<? super T> onNextConsumer;
        final Consumer<? super Throwable> onErrorConsumer;
        final Action onCompleteAction;
        final Action onAfterTerminateAction;

        DoOnEachObserver(Observer<? super T> actual,
                         Consumer<? super T> onNextConsumer,
                         Consumer<? super Throwable> onErrorConsumer,
                         Action onCompleteAction,
                         Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T value) {
            // Items arriving after a terminal signal are dropped without any callback.
            if (done) {
                return;
            }

            // fused: values are taken through poll(), which runs the callbacks
            if (sourceMode != 0) {
                // The null is not a value: it only tells the downstream to pull, and poll()
                // supplies the real item.
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(value);
            } catch (Throwable e) {
                // A throwing onNextConsumer keeps this value from reaching downstream; the failure
                // goes to the inherited handleThrowable.
                handleThrowable(e);
                return;
            }
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error cannot be delivered downstream, so it is reported instead of
                // being lost.
                ErrorHandler.report(t);
                return;
            }
            // done is set before the callback, so any signal the callback triggers re-entrantly is
            // ignored or reported.
            done = true;

            boolean relay = true;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                // Fatal errors propagate at once; otherwise downstream gets one CompositeException
                // of the original and the callback failure, and relay keeps t from being sent
                // twice.
                FatalErrors.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                relay = false;
            }

            if (relay) {
                downstream.onError(t);
            }

            try {
                // Runs only after downstream has the error; a failure here has no subscriber left
                // to receive it, so it goes to ErrorHandler.
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorHandler.report(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                // done is set only after this callback succeeds, so if it throws, the stream is
                // not yet marked complete when handleThrowable receives the failure.
                onCompleteAction.run();
            } catch (Throwable e) {
                handleThrowable(e);
                return;
            }
            done = true;
            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorHandler.report(e);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return requestFusionInternal(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;

            try {
                // If the queue itself throws, onErrorConsumer sees the failure before it is
                // rethrown wrapped; if that callback also throws, both leave together in a
                // CompositeException.
                v = queue.poll();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                try {
                    onErrorConsumer.accept(e);
                } catch (Throwable ex) {
                    throw new CompositeException(e, ex);
                }
                throw ExceptionUtils.wrap(e);
            }

            if (v != null) {
                try {
                    // Each fused item runs onAfterTerminateAction once, whether onNextConsumer
                    // succeeds or throws, because the finally block covers the failure path.
                    onNextConsumer.accept(v);
                } catch (Throwable e) {
                    try {
                        FatalErrors.throwIfFatal(e);
                        try {
                            onErrorConsumer.accept(e);
                        } catch (Throwable ex) {
                            throw new CompositeException(e, ex);
                        }
                        throw ExceptionUtils.wrap(e);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }
                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }

            return v;
        }
    }

    /**
     * Conditional twin of DoOnEachObserver with the same callback order; the error callback field
     * is named onError here.
     */
    static final class DoOnEachConditionalObserver<T> extends ConditionalBaseObserver<T, T> {

        final Consumer<? super T> onNextConsumer;
        final Consumer<? super Throwable> onError;
        final Action onCompleteAction;
        final Action onAfterTerminateAction;

        DoOnEachConditionalObserver(ConditionalObserver<? super T> actual,
                                    Consumer<? super T> onNextConsumer,
                                    Consumer<? super Throwable> onError,
                                    Action onCompleteAction,
                                    Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onError = onError;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            // fused: values are taken through poll(), which runs the callbacks
            if (sourceMode != 0) {
                // As in the plain observer, null only asks the downstream to pull through poll().
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(value);
            } catch (Throwable e) {
                handleThrowable(e);
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public boolean tryOnNext(T value) {
            // tryOnNext skips the fused check and returns false when terminated or when the
            // callback throws, so the item counts as not taken.
            if (done) {
                return false;
            }

            try {
                onNextConsumer.accept(value);
            } catch (Throwable e) {
                handleThrowable(e);
                return false;
            }

            // The downstream's verdict is passed back as is; onNextConsumer has already run even
            // if the value is then rejected.
            return downstream.tryOnNext(value);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ErrorHandler.report(t);
                return;
            }
            done = true;

            boolean relay = true;
            try {
                onError.accept(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                relay = false;
            }

            if (relay) {
                downstream.onError(t);
            }

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorHandler.report(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                // A callback failure leaves done unset and goes to handleThrowable, as in the
                // plain observer.
                onCompleteAction.run();
            } catch (Throwable e) {
                handleThrowable(e);
                return;
            }
            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorHandler.report(e);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return requestFusionInternal(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;

            try {
                v = queue.poll();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                try {
                    onError.accept(e);
                } catch (Throwable ex) {
                    throw new CompositeException(e, ex);
                }
                throw ExceptionUtils.wrap(e);
            }

            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable e) {
                    try {
                        FatalErrors.throwIfFatal(e);
                        try {
                            onError.accept(e);
                        } catch (Throwable ex) {
                            throw new CompositeException(e, ex);
                        }
                        throw ExceptionUtils.wrap(e);
                    } finally {
                        // The finally block makes the after-terminate action run on the failure
                        // path too.
                        onAfterTerminateAction.run();
                    }
                }
                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }

            return v;
        }
    }
}
