/*
 * Minimal queue contract: offer adds one or two elements, and poll removes one and may throw.
 */
package unnamed;

public interface SimpleQueue<T> {

    void clear();

    boolean isEmpty();

    boolean offer(T newElement);

    boolean offer(T element1, T element2);

    T poll() throws Exception;
}
