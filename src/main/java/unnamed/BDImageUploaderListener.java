/*
 * Callback receiving results of type T and reporting whether a value exists.
 */
package unnamed;

public interface BDImageUploaderListener<T> {
    boolean hasValue();

    T getValue();

    void onResult(ResultHolder<T> resultHolder);
}
