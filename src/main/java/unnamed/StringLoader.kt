/*
 * Declares a suspending loader that returns a string, or null, for two integer arguments.
 */
package unnamed

interface StringLoader {
    suspend fun load(first: Int, second: Int): String?
}
