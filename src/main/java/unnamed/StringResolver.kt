/*
 * Declares a suspending lookup that turns two integers into a string.
 */
package unnamed

interface StringResolver {
    suspend fun resolve(first: Int, second: Int): String
}
