/*
 * Wraps a loaded value of type T as the successful LoadResult case.
 */
package unnamed

data class Success<T>(override val value: T) : LoadResult<T>()
