/*
 * Passes on only those items whose key, taken by keyExtractor, differs by keyComparator from the
 * key of the item just before it. The first item always passes. subscribeActual picks one of two
 * subscriber variants depending on whether the downstream implements ConditionalSubscriber. Each
 * variant keeps lastKey and hasValue as its only state. When sourceMode is 0, items are filtered
 * in tryOnNext; otherwise they are filtered in poll. A dropped item that arrived through onNext is
 * made up for with a request for one more item upstream.
 */
package unnamed;

public final class DistinctUntilChangedFlowable<T, K> extends AbstractFlowable<T, T> {

    final KeyExtractor<? super T, K> keyExtractor;
    final KeyComparator<? super K, ? super K> keyComparator;

    public DistinctUntilChangedFlowable(Source<T> source,
                                        KeyExtractor<? super T, K> keyExtractor,
                                        KeyComparator<? super K, ? super K> keyComparator) {
        super(source);
        this.keyExtractor = keyExtractor;
        this.keyComparator = keyComparator;
    }

    @Override
    protected void subscribeActual(final DownstreamSubscriber<? super T> observer) {
        // A downstream that implements ConditionalSubscriber is wrapped in
        // DistinctUntilChangedSubscriber, and any other downstream in
        // DistinctUntilChangedConditionalSubscriber.
        if (observer instanceof ConditionalSubscriber) {
            source.subscribe(
                    new DistinctUntilChangedSubscriber<T, K>((ConditionalSubscriber<? super T>) observer,
                            keyExtractor, keyComparator));
        } else {
            source.subscribe(
                    new DistinctUntilChangedConditionalSubscriber<T, K>(observer, keyExtractor, keyComparator));
        }
    }

    static final class DistinctUntilChangedSubscriber<T, K> extends FuseableSubscriber<T, T> {

        final KeyExtractor<? super T, K> keyExtractor;
        final KeyComparator<? super K, ? super K> keyComparator;

        /**
         * Read only after hasValue is set; hasValue, not a null check, marks the first item, so a
         * null key can still be compared.
         */
        K lastKey;
        boolean hasValue;

        DistinctUntilChangedSubscriber(final ConditionalSubscriber<? super T> actual,
                                       final KeyExtractor<? super T, K> keyExtractor,
                                       final KeyComparator<? super K, ? super K> keyComparator) {
            super(actual);
            this.keyExtractor = keyExtractor;
            this.keyComparator = keyComparator;
        }

        @Override
        public void onNext(T value) {
            // False means nothing went downstream, so one item is requested to keep the
            // downstream's requested count whole.
            if (!tryOnNext(value)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T value) {
            if (done) {
                return false;
            }

            // in a fused mode the values are filtered in poll()
            if (sourceMode != 0) {
                // The downstream's own accept-or-reject answer is returned, so its rejections also
                // lead to a replacement request.
                return actual.tryOnNext(value);
            }

            K key;

            try {
                key = keyExtractor.apply(value);

                if (hasValue) {
                    boolean match = keyComparator.test(lastKey, key);
                    // lastKey is updated even on a match, so each key is compared only with its
                    // direct predecessor: keys A, A, B, B, A let through A, B, A.
                    lastKey = key;
                    if (match) {
                        return false;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable error) {
                // An error from the extractor or comparator ends the stream; true is returned so
                // no replacement is requested.
                fail(error);
                return true;
            }

            actual.onNext(value);
            return true;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            // Keeps taking queued items until one has a changed key; null means the queue has
            // nothing more right now.
            for (;;) {
                T item = queue.poll();
                if (item == null) {
                    return null;
                }

                // Exceptions here are not caught and leave through poll's throws clause to the
                // caller.
                K key = keyExtractor.apply(item);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return item;
                }

                if (!keyComparator.test(lastKey, key)) {
                    lastKey = key;
                    return item;
                } else {
                    lastKey = key;
                    // outside the synchronous fused mode a skipped item is replaced by a new request
                    if (sourceMode != 1) {
                        upstream.request(1);
                    }
                }
            }
        }

    }

    static final class DistinctUntilChangedConditionalSubscriber<T, K> extends FuseableConditionalSubscriber<T, T>
            implements ConditionalSubscriber<T> {

        final KeyExtractor<? super T, K> keyExtractor;
        final KeyComparator<? super K, ? super K> keyComparator;

        K lastKey;
        boolean hasValue;

        DistinctUntilChangedConditionalSubscriber(final DownstreamSubscriber<? super T> actual,
                                                  final KeyExtractor<? super T, K> keyExtractor,
                                                  final KeyComparator<? super K, ? super K> keyComparator) {
            super(actual);
            this.keyExtractor = keyExtractor;
            this.keyComparator = keyComparator;
        }

        @Override
        public void onNext(T value) {
            if (!tryOnNext(value)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T value) {
            if (done) {
                return false;
            }

            // in a fused mode the values are filtered in poll()
            if (sourceMode != 0) {
                // In this variant, fused values go through plain onNext and always count as
                // delivered.
                actual.onNext(value);
                return true;
            }

            K key;

            try {
                key = keyExtractor.apply(value);

                if (hasValue) {
                    // Same rule as the other variant: compare, then always remember the newest
                    // key.
                    boolean match = keyComparator.test(lastKey, key);
                    lastKey = key;
                    if (match) {
                        return false;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable error) {
                fail(error);
                return true;
            }

            actual.onNext(value);
            return true;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            for (;;) {
                T item = queue.poll();
                if (item == null) {
                    return null;
                }

                K key = keyExtractor.apply(item);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return item;
                }

                if (!keyComparator.test(lastKey, key)) {
                    lastKey = key;
                    return item;
                } else {
                    // Advances the key even when the item is skipped, matching the non-fused path.
                    lastKey = key;
                    // outside the synchronous fused mode a skipped item is replaced by a new request
                    if (sourceMode != 1) {
                        upstream.request(1);
                    }
                }
            }
        }

    }
}
