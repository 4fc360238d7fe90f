/*
 * Empty open generic class marked deprecated, carrying only its type parameter.
 */
package unnamed

@Deprecated(message = "Will be removed")
open class DeprecatedHolder<T>
