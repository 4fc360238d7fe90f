/*
 * Reads typed values by key and encodes any value to a string.
 */
package unnamed

interface ValueStore {

    fun <T> getValue(key: String, typeOfT: Class<T>): T

    fun <T> encode(thought: T): String
}
