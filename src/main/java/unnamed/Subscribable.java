/*
 * Source of T values that accepts an observer of T or any supertype.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(ValueObserver<? super T> observer);
}
