/*
 * Turns a push-style ItemSource into a pull iterator that only ever sees the most recent signal.
 * Each iterator() call subscribes a fresh BlockingSubscriber, seeded with the given value, before
 * handing out its iterator. The subscriber overwrites one volatile slot on every value, error or
 * completion. The iterator reads that slot: hasNext caches it and turns false only after
 * completion, and next consumes the cache or reads the slot afresh. Values that arrive between two
 * reads are replaced and never queued.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Converts an {@link ItemSource} into an {@link Iterable}.
 *
 * @param <T> the value type
 */
public final class BlockingIterable<T> implements Iterable<T> {
    final ItemSource<T> source;

    final T value;

    public BlockingIterable(ItemSource<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingSubscriber<T> blockingSubscriber = new BlockingSubscriber<>(value);
        source.subscribe(blockingSubscriber);
        return blockingSubscriber.iterator();
    }

    static final class BlockingSubscriber<T> extends BaseObserver<T> {
        /**
         * The only state shared with the source's thread; volatile so the reading thread sees the
         * latest write, encoded by NotificationLite.
         */
        volatile Object latest;

        BlockingSubscriber(T value) {
            latest = NotificationLite.next(value);
        }

        @Override
        public void onComplete() {
            latest = NotificationLite.complete();
        }

        @Override
        public void onError(Throwable e) {
            latest = NotificationLite.error(e);
        }

        @Override
        public void onNext(T t) {
            latest = NotificationLite.next(t);
        }

        public BlockingItr iterator() {
            return new BlockingItr();
        }

        final class BlockingItr implements Iterator<T> {
            /**
             * Slot snapshot taken by hasNext for next to use; null tells next to read latest
             * itself.
             */
            private Object item;

            @Override
            public boolean hasNext() {
                // Each call re-reads latest, so two calls in a row can see different signals.
                Object o = item = latest;
                return !NotificationLite.isComplete(o);
            }

            @Override
            public T next() {
                try {
                    if (item == null) {
                        item = latest;
                    }
                    if (NotificationLite.isComplete(item)) {
                        throw new NoSuchElementException();
                    }
                    if (NotificationLite.isError(item)) {
                        throw ErrorHelper.wrapOrThrow(NotificationLite.getError(item));
                    }
                    return NotificationLite.getValue(item);
                } finally {
                    // Cleared even when throwing, so the following next call reads latest again
                    // instead of repeating this item.
                    item = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }
    }
}
