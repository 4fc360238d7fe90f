/*
 * Lets through only the first element for each key from keySelector. Keys are tracked in a
 * collection that is made fresh for each subscription. subscribeActual creates the collection and
 * wraps the downstream in DistinctSubscriber. When fusion is active, filtering moves from onNext
 * into poll. The collection is cleared on error, on completion and on clear, so seen keys are not
 * kept after the stream ends.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class DistinctOperator<T, K> extends SourceOperator<T, T> {
    final Callable<? extends Collection<? super K>> collectionSupplier;
    final KeySelector<? super T, K> keySelector;

    public DistinctOperator(Source<T> source, KeySelector<? super T, K> keySelector, Callable<? extends Collection<? super K>> collectionSupplier) {
        super(source);
        this.keySelector = keySelector;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    protected void subscribeActual(Downstream<? super T> subscriber) {
        Collection<? super K> collection;
        try {
            // If the supplier throws or returns null, the subscriber gets the error and the source
            // is never subscribed.
            collection = Checks.requireNonNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th) {
            // Fatal throwables are rethrown here instead of being delivered as an onError signal.
            ErrorHandling.throwIfFatal(th);
            EmptySubscription.error(th, subscriber);
            return;
        }
        this.source.subscribe(new DistinctSubscriber<T, K>(subscriber, this.keySelector, collection));
    }

    static final class DistinctSubscriber<T, K> extends BasicFuseableSubscriber<T, T> {
        final Collection<? super K> keySet;
        final KeySelector<? super T, K> keySelector;

        DistinctSubscriber(Downstream<? super T> actual, KeySelector<? super T, K> keySelector, Collection<? super K> collection) {
            super(actual);
            this.keySelector = keySelector;
            this.keySet = collection;
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // With sourceMode 0, elements are filtered here. In any other mode, the downstream
                // receives a null signal and pulls values through poll, which does the filtering.
                if (this.sourceMode == 0) {
                    boolean added;
                    try {
                        // Collection.add returns false when the key is already present. For keys
                        // a, b, a, the third element is dropped. With a collection that accepts
                        // duplicates, nothing is filtered.
                        added = this.keySet.add(Checks.requireNonNull(this.keySelector.apply(t), "The keySelector returned a null key"));
                    } catch (Throwable th) {
                        // A throwing selector or a null key ends the stream through fail instead
                        // of emitting.
                        fail(th);
                        return;
                    }
                    if (added) {
                        this.downstream.onNext(t);
                    } else {
                        // A dropped duplicate used up one requested slot without delivering, so
                        // one more is requested to keep the downstream's demand met.
                        this.upstream.request(1);
                    }
                } else {
                    this.downstream.onNext(null);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // After a terminal signal, later errors go to the global handler, so the downstream
            // sees at most one terminal event.
            if (this.done) {
                ErrorPlugins.onError(t);
                return;
            }
            this.done = true;
            this.keySet.clear();
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.keySet.clear();
                this.downstream.onComplete();
            }
        }

        @Override
        public int requestFusion(int mode) {
            return fuse(mode);
        }

        @Override
        public T poll() throws Exception {
            while (true) {
                T v = this.queue.poll();
                // A null from the queue means it is empty and is returned unchanged; any other
                // value is returned only if its key is new, otherwise the loop polls again.
                if (v == null || this.keySet.add(Checks.requireNonNull(this.keySelector.apply(v), "The keySelector returned a null key"))) {
                    return v;
                }
                // Duplicate dropped: in async mode ask upstream for a replacement
                if (this.sourceMode == 2) {
                    this.upstream.request(1);
                }
            }
        }

        @Override
        public void clear() {
            // Drops the seen keys together with the queued items.
            this.keySet.clear();
            super.clear();
        }
    }
}
