/*
 * Single-method interface: subscribe takes an emitter of T and may throw any exception.
 */
package unnamed;

public interface ValueSource<T> {
    void subscribe(ValueEmitter<T> emitter) throws Exception;
}
