/*
 * Declares a single operation that maps a string and integer flags to a string.
 */
package unnamed

public interface Resolver {
    abstract fun resolve(value: String, flags: Int): String
}
