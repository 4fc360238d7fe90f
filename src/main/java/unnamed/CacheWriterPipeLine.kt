/*
 * A pass-through transformer that formats each object and writes it to a timestamped file through
 * Crypto. Any exception is logged and swallowed, so the same object is always returned.
 */
package unnamed

import kotlin.reflect.KClass

class CacheWriterPipeLine<T: Any>(private val pattern: Formatter?, private val kClass: KClass<T>, private val name: String, private val extension: String): Transformer<T, T> {

    override fun transform(o: T): T {
        try {
            // The file name is name, then timestamp, then extension; any existing file with that
            // name is deleted first.
            val filename: String = name + Crypto.timestamp() + extension
            if (Crypto.exists(filename)) {
                Crypto.delete(filename)
            }
            if (!Crypto.exists(name)) {
                Crypto.createFile(name, true)
            }
            // With a null formatter or a null format result, nothing is written.
            val content = pattern?.format(o, kClass)
            content?.let { Crypto.writeFile(filename, it, true) }
        } catch (e: Exception) {
            e.message?.let { Logger.error(TAG, it) }
        }
        return o
    }

    companion object {
        const val TAG = "CacheWriterPipeLine"
    }

}
