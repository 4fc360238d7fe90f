/*
 * Supplies a Result of type T on demand through one get call.
 */
package unnamed;

public interface ResultProvider<T>
{
    Result<T> get();
}
