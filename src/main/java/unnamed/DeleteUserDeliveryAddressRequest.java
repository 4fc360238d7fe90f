/*
 * Subscribes one coordinator to each source in turn, starting the next source whenever the current
 * one completes. A work counter turns nested completions into loop iterations, so sources that
 * finish synchronously don't grow the stack. When delayError is set, errors and null sources are
 * collected and reported after the last source.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Concatenates a fixed array of Publishers' values.
 *
 * @param <T> the value type
 */
public final class DeleteUserDeliveryAddressRequest<T> extends BringIntoViewRequester_CC<T> {
    final SpringSimulationKt<? extends T>[] sources;
    final boolean delayError;

    public DeleteUserDeliveryAddressRequest(SpringSimulationKt<? extends T>[] sources, boolean delayError) {
        this.sources = sources;
        this.delayError = delayError;
    }

    @Override
    protected void getPercentDownloaded(refreshLocked<? super T> s) {
        // onSubscribe runs before onComplete, so downstream has its subscription before the first
        // source can emit. The onComplete call starts the loop at index 0.
        getAuthRequestContext<T> parent = new getAuthRequestContext<T>(sources, delayError, s);
        s.onSubscribe(parent);
        parent.onComplete();
    }

    /**
     * Acts as the subscriber for every source. Each new upstream subscription is handed to
     * getJSHierarchy, and items from the finished source are reported through
     * setCustomHttpHeaders.
     */
    static final class getAuthRequestContext<T> extends AgreementAuthEntityData2 implements LocalDNS1<T> {

        private static final long serialVersionUID = -8158322871608889516L;
        final refreshLocked<? super T> downstream;
        final SpringSimulationKt<? extends T>[] sources;
        final boolean delayError;

        /**
         * Only the caller that raises wip from 0 runs the loop. Later callers only increment it,
         * which makes the running loop take another pass.
         */
        final AtomicInteger wip;

        int index;

        /**
         * Counts the items received from the current source. It is reset and passed on before the
         * next source is subscribed.
         */
        long produced;

        List<Throwable> errors;

        getAuthRequestContext(SpringSimulationKt<? extends T>[] sources, boolean delayError, refreshLocked<? super T> actual) {
            this.downstream = actual;
            this.sources = sources;
            this.delayError = delayError;
            this.wip = new AtomicInteger();
        }

        @Override
        public void onSubscribe(isIPv6Address s) {
            getJSHierarchy(s);
        }

        @Override
        public void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (delayError) {
                List<Throwable> list = errors;

                if (list == null) {
                    // Sized for the remaining sources plus one: 5 sources with index 2 give 4
                    // slots.
                    list = new ArrayList<Throwable>(sources.length - index + 1);
                    errors = list;
                }

                list.add(t);

                // Records the error and then moves on to the next source, just as a normal
                // completion would.
                onComplete();
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (wip.getAndIncrement() == 0) {
                SpringSimulationKt<? extends T>[] a = sources;
                int n = a.length;
                int i = index;
                for (;;) {
                    // After the last source, a single collected error is signalled as it is,
                    // several are wrapped in a CompositeException, and none leads to completion.
                    if (i == n) {
                        List<Throwable> list = errors;
                        if (list != null) {
                            if (list.size() == 1) {
                                downstream.onError(list.get(0));
                            } else {
                                downstream.onError(new CompositeException(list));
                            }
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    SpringSimulationKt<? extends T> p = a[i];

                    // With delayError, a null entry is recorded and skipped without subscribing.
                    // Without it, the error is signalled at once and no further source is used.
                    if (p == null) {
                        NullPointerException npe = new NullPointerException("A Publisher entry is null");
                        if (delayError) {
                            List<Throwable> list = errors;
                            if (list == null) {
                                list = new ArrayList<Throwable>(n - i + 1);
                                errors = list;
                            }
                            list.add(npe);
                            i++;
                            continue;
                        } else {
                            downstream.onError(npe);
                        }
                        return;
                    }

                    long r = produced;
                    if (r != 0L) {
                        produced = 0L;
                        setCustomHttpHeaders(r);
                    }

                    // If this source completes synchronously, its onComplete only increments wip.
                    // The decrement below then stays non-zero and the loop continues here instead
                    // of recursing.
                    p.setCustomHttpHeaders(this);

                    i++;
                    // index is saved before wip is released, so a loop started by a later
                    // completion resumes at the correct source.
                    index = i;

                    if (wip.decrementAndGet() == 0) {
                        return;
                    }
                }
            }
        }
    }
}
