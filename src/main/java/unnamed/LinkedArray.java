/*
 * Stores values in a chain of fixed-size arrays and replays them in insertion order. Each segment
 * has capacity slots for values plus one extra slot that points to the next segment, so add only
 * appends at the tail and never copies earlier items. Every traversal starts at head, reads slots
 * until the first null, then follows the link slot until it is null, so a null marks the end of
 * the stored items.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

public class LinkedArray<T> {

    final int capacity;
    final Object[] head;
    Object[] tail;
    /**
     * Count of used slots in the tail segment only, not the total number of items; it goes back to
     * 0 whenever a new segment starts.
     */
    int size;

    public LinkedArray(int capacity) {
        this.capacity = capacity;
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(T value) {
        int c = capacity;
        int s = size;
        // With capacity 2, adding a, b and c leaves head as [a, b, link] and a new tail [c, null,
        // null] with size 1.
        if (s == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            s = 0;
        }
        tail[s] = value;
        size = s + 1;
    }

    public void setFirst(T value) {
        head[0] = value;
    }

    public void forEachWhile(ItemPredicate<? super T> predicate) {
        Object[] a = head;
        int c = capacity;

        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }

                @SuppressWarnings("unchecked")
                T v = (T) o;
                if (predicate.test(v)) {
                    return;
                }
            }
            // The extra slot holds the next segment, and it is null in the tail, which ends the
            // outer loop.
            Object[] next = (Object[]) a[c];
            a = next;
        }
    }

    /**
     * Replays each stored notification to the observer through acceptFull and returns true as soon
     * as that call reports a terminal one; false means the items ran out first.
     */
    public <U> boolean acceptObserver(StreamObserver<? super U> observer) {
        Object[] a = head;
        int c = capacity;

        while (a != null) {

            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                } else {
                    if (NotificationLite.acceptFull(o, observer)) {
                        return true;
                    }
                }
            }
            Object[] next = (Object[]) a[c];
            a = next;
        }

        return false;
    }

    public <U> boolean acceptSubscriber(StreamSubscriber<? super U> subscriber) {
        Object[] a = head;
        int c = capacity;

        while (a != null) {

            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                } else {
                    if (NotificationLite.acceptFull(o, subscriber)) {
                        return true;
                    }
                }
            }
            Object[] next = (Object[]) a[c];
            a = next;
        }

        return false;
    }

    /**
     * Passes the same state to every predicate call, lets the predicate throw, and stops at the
     * first item for which it returns true.
     */
    public <S> void forEachWithState(S state, PairPredicate<? super S, ? super T> consumer) throws Exception {
        Object[] a = head;
        int c = capacity;
        while (a != null) {

            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    return;
                }

                @SuppressWarnings("unchecked")
                T v = (T) o;
                if (consumer.test(state, v)) {
                    return;
                }
            }
            Object[] next = (Object[]) a[c];
            a = next;
        }
    }

    public interface ItemPredicate<T> extends ValuePredicate<T> {
        @Override
        boolean test(T value);
    }
}
