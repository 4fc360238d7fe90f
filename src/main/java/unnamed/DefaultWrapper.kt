/*
 * Exposes one package-level Wrapper, built once with a null argument, for shared use.
 */
package unnamed

val wrapper: Wrapper = Wrapper(null)
