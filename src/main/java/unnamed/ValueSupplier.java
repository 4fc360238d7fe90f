/*
 * Single-method contract that produces a ValueResult of type T when asked.
 */
package unnamed;

public interface ValueSupplier<T> {
    ValueResult<T> getValue();
}
