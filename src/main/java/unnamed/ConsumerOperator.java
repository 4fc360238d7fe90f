/*
 * Wraps a source so that every item is handed to a consumer once it has been passed downstream.
 * Subscription picks one of two wrappers depending on whether the downstream subscriber is
 * conditional. When queue fusion is active, items are pulled through poll instead of being pushed
 * through onNext, so the consumer runs in poll. Without fusion it runs in onNext. A consumer
 * exception raised in onNext or tryOnNext goes to fail after the downstream has already seen the
 * value.
 */
package unnamed;

public final class ConsumerOperator<T> extends Observable<T, T> {

    final Consumer<? super T> consumer;

    public ConsumerOperator(ObservableSource<T> source, Consumer<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> t) {
        // Conditional subscribers get a wrapper that keeps tryOnNext, so the downstream can still
        // accept or reject each item on its own.
        if (t instanceof ConditionalSubscriber) {
            source.subscribe(new ConditionalDoOnNextSubscriber<T>((ConditionalSubscriber) t, consumer));
        } else {
            source.subscribe(new DoOnNextSubscriber<>(t, consumer));
        }
    }

    static final class DoOnNextSubscriber<T> extends BasicSubscriber<T, T> {
        final Consumer<? super T> consumer;

        DoOnNextSubscriber(Subscriber<? super T> actual, Consumer<? super T> consumer) {
            super(actual);
            this.consumer = consumer;
        }

        @Override
        public void onNext(T value) {
            // Once done is set, further items reach neither the downstream nor the consumer.
            if (done) {
                return;
            }

            downstream.onNext(value);

            // A fusionState of 0 means no fusion. In any fused state poll runs the consumer for
            // each dequeued item, so onNext leaves it out here.
            if (fusionState == 0) {
                try {
                    consumer.accept(value);
                } catch (Throwable ex) {
                    // The value has already gone downstream at this point, so a throwing consumer
                    // is reported through fail after delivery.
                    fail(ex);
                }
            }
        }



        @Override
        public int requestFusion(int mode) {
            // The negotiated mode is set through transitiveFusion. It decides whether the consumer
            // runs in onNext or in poll.
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            // A null from poll means there is no item, so the consumer sees only real items. An
            // exception it throws here goes to the caller of poll, not to fail.
            if (v != null) {
                consumer.accept(v);
            }
            return v;
        }

    }

    static final class ConditionalDoOnNextSubscriber<T> extends BasicConditionalSubscriber<T, T> {
        final Consumer<? super T> consumer;

        ConditionalDoOnNextSubscriber(ConditionalSubscriber<? super T> actual, Consumer<? super T> consumer) {
            super(actual);
            this.consumer = consumer;
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);

            if (fusionState == 0) {
                try {
                    consumer.accept(value);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Override
        public boolean tryOnNext(T value) {
            // b records whether the downstream accepted the item. The consumer runs either way,
            // and b is returned unchanged.
            boolean b = downstream.tryOnNext(value);
            try {
                consumer.accept(value);
            } catch (Throwable ex) {
                fail(ex);
            }
            return b;
        }


        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            if (v != null) {
                consumer.accept(v);
            }
            return v;
        }

    }
}
