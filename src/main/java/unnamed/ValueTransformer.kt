/*
 * Declares a transformation that turns any input, including null, into a non-null result.
 */
package unnamed

abstract class ValueTransformer {
    abstract fun `transform`(`input`: Any?): Any
}
